/*
 * Holds modem dialing settings: command strings sent to the modem, response strings to match
 * against, two integer timings, and three on/off flags, two of which pair with a value string.
 * Values are only stored and returned; nothing here checks, combines or sends them. Callers fill
 * the object through setters in any order and read it through getters.
 */
package rss.comm.cs;

public class ModemConfigObject
{
    /**
     * Each string field starts as an empty string, so an unset field reads as "" rather than null.
     */
    private String              modemInitStr = new String();
    private String              modemPrefixStr = new String();
    private String              modemSuffixStr = new String();
    private String              modemHangUpStr = new String();
    private String              modemConnectStr = new String();
    private String              modemBusyStr = new String();
    private String              modemFailure1Str = new String();
    private String              modemFailure2Str = new String();
    private String              modemFailure3Str = new String();
    private String              modemFailure4Str = new String();
    private String              modemDisableCallWaitVal = new String();
    /**
     * Both integer settings default to 0 and the two Boolean flags to false until a setter
     * replaces them.
     */
    private Integer             modemWaitForConnect = new Integer(0);
    private Integer             modemPauseBetCalls = new Integer(0);
    private String              modemOutsideLineVal = new String();
    private Boolean             modemOutsideLineFeat = new Boolean(false);
    private Boolean             modemDisableCallWaitFeat = new Boolean(false);
    private Boolean             modemDropDTR = new Boolean(false);


    /**
     * Leaves every field at its declared default; there is no constructor that takes initial
     * values.
     */
    public ModemConfigObject()
    {
    }

    public void setModemInitStr(String val)
    {
        // Stores a fresh copy of the argument, so the stored value is never the caller's own
        // String object. A null argument throws NullPointerException here, and the old value stays
        // in place. Setters up to and including setModemDisableCallWaitVal follow this same
        // pattern.
        modemInitStr = new String(val);
    }

    public String getModemInitStr()
    {
        return modemInitStr;
    }

    public void setModemPrefixStr(String val)
    {
        modemPrefixStr = new String(val);
    }

    public String getModemPrefixStr()
    {
        return modemPrefixStr;
    }

    public void setModemSuffixStr(String val)
    {
        modemSuffixStr = new String(val);
    }

    public String getModemSuffixStr()
    {
        return modemSuffixStr;
    }

    public void setModemHangUpStr(String val)
    {
        modemHangUpStr = new String(val);
    }

    public String getModemHangUpStr()
    {
        return modemHangUpStr;
    }

    public void setModemConnectStr(String val)
    {
        modemConnectStr = new String(val);
    }

    public String getModemConnectStr()
    {
        return modemConnectStr;
    }

    public void setModemBusyStr(String val)
    {
        modemBusyStr = new String(val);
    }

    public String getModemBusyStr()
    {
        return modemBusyStr;
    }

    public void setModemFailure1Str(String val)
    {
        modemFailure1Str = new String(val);
    }

    public String getModemFailure1Str()
    {
        return modemFailure1Str;
    }

    public void setModemFailure2Str(String val)
    {
        modemFailure2Str = new String(val);
    }

    public String getModemFailure2Str()
    {
        return modemFailure2Str;
    }

    public void setModemFailure3Str(String val)
    {
        modemFailure3Str = new String(val);
    }

    public String getModemFailure3Str()
    {
        return modemFailure3Str;
    }

    public void setModemFailure4Str(String val)
    {
        modemFailure4Str = new String(val);
    }

    public String getModemFailure4Str()
    {
        return modemFailure4Str;
    }

    public void setModemDisableCallWaitVal(String val)
    {
        modemDisableCallWaitVal = new String(val);
    }

    public String getModemDisableCallWaitVal()
    {
        return modemDisableCallWaitVal;
    }

    public void setModemWaitForConnect(Integer val)
    {
        // Unboxes the argument and stores a new Integer with the same value, so a null argument
        // throws NullPointerException and leaves the old value in place. setModemPauseBetCalls
        // works the same way.
        modemWaitForConnect = new Integer(val.intValue());
    }

    public Integer getModemWaitForConnect()
    {
        return modemWaitForConnect;
    }

    public void setModemPauseBetCalls(Integer val)
    {
        modemPauseBetCalls = new Integer(val.intValue());
    }

    public Integer getModemPauseBetCalls()
    {
        return modemPauseBetCalls;
    }

    public void setModemOutsideLineVal(String val)
    {
        // Unlike the other string setters, this one keeps the given reference without copying it.
        // A null argument is therefore accepted, and getModemOutsideLineVal then returns null.
        modemOutsideLineVal = val;
    }

    public String getModemOutsideLineVal()
    {
        return modemOutsideLineVal;
    }

    public void setModemOutsideLineFeat(Boolean val)
    {
        // Unboxes the argument into a new Boolean, so a null argument throws NullPointerException
        // and the previous flag stays in place. setModemDisableCallWaitFeat and setModemDropDTR
        // behave identically.
        modemOutsideLineFeat = new Boolean(val.booleanValue());
    }

    public Boolean getModemOutsideLineFeat()
    {
        return modemOutsideLineFeat;
    }

    public void setModemDisableCallWaitFeat(Boolean val)
    {
        modemDisableCallWaitFeat = new Boolean(val.booleanValue());
    }

    public Boolean getModemDisableCallWaitFeat()
    {
        return modemDisableCallWaitFeat;
    }

    public void setModemDropDTR(Boolean val)
    {
        modemDropDTR = new Boolean(val.booleanValue());
    }

    public Boolean getModemDropDTR()
    {
        return modemDropDTR;
    }

}
