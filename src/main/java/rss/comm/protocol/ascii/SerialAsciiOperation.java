/*
 * Drives a line-based ASCII command protocol over a serial port and a dial-up modem, handling one
 * DataObject request per doOperation call and choosing the work by its protocol key and key.
 * Table-driven commands go through doCmd: buildCmd fills "[%s]" slots from the request's
 * parameters, changePrompt moves the device to the prompt the rules table requires, the command is
 * sent, checkForReplyError screens the reply, and updateDataObjFromReply copies reply tokens back
 * into the parameters. State shared across calls is the port, the open-request count kept by
 * openPort and closePort, and m_index, which doCmd sets before checkForReplyError reads it.
 * Failures are mostly reported as negative codes set on the DataObject, not as exceptions. The
 * modem methods read settings from ModemConfiguration, stop at the first read error, and send AT
 * strings through the same port.
 */
package rss.comm.protocol.ascii;

import java.io.IOException;
import java.util.StringTokenizer;

import rss.audit.Audit;
import rss.comm.connection.ConnectionInfo;
import rss.comm.connection.ModemConfiguration;
import rss.comm.cs.ModemConfigObject;
import rss.comm.cs.ci.ModemDeviceObject;
import rss.service.DataObject;
import rss.service.NotFoundException;
import rss.util.PasswordPromptScreen;
import rss.util.RssConstants;
import rss.util.RssCoreErrorCodes;
import rss.util.RssErrorCodes;

/**
 * The implemented interfaces supply the unqualified constants used throughout, such as the AUDIT_
 * levels passed to Audit.audit, since the class has no other source for them.
 */
public class SerialAsciiOperation implements RssConstants,
                                             AsciiCmdsRulesTable,
                                             RssErrorCodes,
                                             RssCoreErrorCodes
{

    /**
     * Tag passed as the source name in every Audit call made here.
     */
    private final String FILE="SerialAsciiOperation";
    /**
     * Command table wrapper, indexed by the position that getIndex returns for a protocol key;
     * doCmd and checkForReplyError read the command template, expected reply, prompt before the
     * command and prompt after it through this index.
     */
    private AsciiCmdParsingRules m_rules;
    private CssSerialPort m_serialPort=null;
    /**
     * Rows whose column 0 is a prompt name and whose column 1 is the string sent to reach that
     * prompt; setPrompt scans it linearly.
     */
    private Object[][] m_promptRules=null;
    private String m_currentPrompt = null;
    private boolean m_promptChanged=true;
    /**
     * Replaced by a new screen each time a password is asked for; only its cancel flag and
     * password field are read.
     */
    private PasswordPromptScreen m_passwordPromptScreen=null;
    /**
     * Rules-table index of the command in progress; doCmd sets it first so that
     * checkForReplyError, whether called from doCmd or from showPasswordPrompt, checks against the
     * same rule.
     */
    private int m_index=0;
    /**
     * Count of openPort calls not yet matched by closePort; openPort increments it on success or
     * when the port is already open, and closePort decrements it before deciding whether to close
     * the physical port.
     */
    private int m_TotalSessionOpen = 0;

    /**
     * Timeouts handed to sendMdmSyncData for the init sequence (and the ATS7 setting), hang-up
     * string and control string respectively.
     */
    private static final int MODEM_INIT_TIMEOUT    = 10;
    private static final int MODEM_HANGUP_TIMEOUT  = 3;
    private static final int MODEM_CNTRL_TIMEOUT   = 3;

    /**
     * Appended after the call-waiting and outside-line codes in the dial string so the modem
     * pauses before dialing on.
     */
    private static final char MODEM_PAUSE_STRING = ',';   // Pause character


    /**
     * SerialAsciiOperation Contructor
     */
    public SerialAsciiOperation() {
        // Builds the command rules, an unopened port and the prompt table; the port is opened
        // later by initiatePort through openPort.
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter SerialAsciiOperation:");

        m_rules=new AsciiCmdParsingRules(AsciiCmdsRulesTable.ASCII_CMDS_RULES_TABLE);

        m_serialPort = new CssSerialPort();

        m_promptRules=AsciiCmdsRulesTable.SESSION_TABLE;

        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit SerialAsciiOperation ");
    }


    /**
     * Main operation that processes the transactions sent to serial port
     * based on data object sent to it.
     * @param  a_args   data object that has cmd key and others to process the request
     * @return          data object with the response back from the device
     */
    public DataObject doOperation (DataObject a_args) {

        // Keys are tested in a fixed order: protocol keys 21000 to 21015 are matched first
        // whatever getKey returns, then getKey 10001 and 10002 select the session group, and
        // anything else goes through the rules table with retries.
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter doOperation: arguments="+a_args.toString());

        // Each of these branches hands the whole request to a dedicated method and stores the
        // object it returns.
        if(a_args.getProtocolKey() == 21000) {
           a_args=openPort(a_args);
        }
        else if(a_args.getProtocolKey() == 21001) {
           a_args=closePort(a_args);
        }
        else if(a_args.getProtocolKey() == 21005) {
           a_args=checkSerialConnection(a_args);
        }
        else if(a_args.getProtocolKey() == 21010) {
           a_args=checkDevicePrompt(a_args);
        }
        else if(a_args.getProtocolKey() == 21011) {
           a_args=dialModem(a_args);
        }
        else if(a_args.getProtocolKey() == 21012) {
           a_args=hangupModem(a_args);
        }
        else if(a_args.getProtocolKey() == 21013) {
           a_args=initModem(a_args);
        }
        else if(a_args.getProtocolKey() == 21014) {
           a_args=cntrlModem(a_args);
        }
        else if(a_args.getProtocolKey() == 21015) {
           a_args=doCoreCmd(a_args);
        }
        else if(a_args.getKey()==10001) {

            // Each 10001 case returns the device to its main prompt, switches to the named prompt
            // and calls startSession only if changePrompt returned 0; a failure while reaching the
            // main prompt sets -15 or -16 but execution still continues into changePrompt.
            if(a_args.getProtocolKey() == 21008) {
                try {
                    setDeviceToMainPrompt();
                } catch (SerialCmdTimeOutException exp1) {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"setDeviceToMainPrompt: "+exp1);
                    a_args.setError(-15);
                } catch (IOException excp) {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"setDeviceToMainPrompt: "+excp);
                    a_args.setError(-16);
                }
                int ret_code=changePrompt("RAP:");
                if(ret_code!=0) {
                    a_args.setError(ret_code);
                }
                else {
                    ret_code=m_serialPort.startSession(a_args);
                    if(ret_code!=0) {
                        a_args.setError(ret_code);
                    }
                }
            }
            else if(a_args.getProtocolKey() == 25001) {
                try {
                    setDeviceToMainPrompt();
                } catch (SerialCmdTimeOutException exp1) {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"setDeviceToMainPrompt: "+exp1);
                    a_args.setError(-15);
                } catch (IOException excp) {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"setDeviceToMainPrompt: "+excp);
                    a_args.setError(-16);
                }
                int ret_code=changePrompt("DEBUG>");
                if(ret_code!=0) {
                    a_args.setError(ret_code);
                }
                else {
                    ret_code=m_serialPort.startSession(a_args);
                    if(ret_code!=0) {
                        a_args.setError(ret_code);
                    }
                    else {
                        ret_code=listAllAlerts();
                        if(ret_code!=0) {
                            a_args.setError(ret_code);
                        }
                    }
                }
            }
            else if(a_args.getProtocolKey() == 21016) {
                try {
                    setDeviceToMainPrompt();
                } catch (SerialCmdTimeOutException exp1) {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"setDeviceToMainPrompt: "+exp1);
                    a_args.setError(-15);
                } catch (IOException excp) {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"setDeviceToMainPrompt: "+excp);
                    a_args.setError(-16);
                }
                int ret_code=changePrompt("LS:");
                if(ret_code!=0) {
                    a_args.setError(ret_code);
                }
                else {
                    ret_code=m_serialPort.startSession(a_args);
                    if(ret_code!=0) {
                        a_args.setError(ret_code);
                    }
                }
            }
            else {
                // Any other protocol key under getKey 10001 is rejected with -1.
                Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,
                        "doOperation: Real Time SERIAL_CMD_OPERATION_NOT_SUPPORTED for ProtocolKey ="+a_args.getProtocolKey());
                a_args.setError(-1);
            }

        }
        else if(a_args.getKey()==10002) {

            // Inside a session the command runs through doCmd only when the port is initialized,
            // and stopSession is called afterwards whether or not the command ran or was found in
            // the table.
            if(a_args.getProtocolKey() == 21009) {
                try {
                    if(m_serialPort.isPortIntialized()) {
                        int index=m_rules.getIndex(a_args.getProtocolKey());
                        a_args=doCmd(a_args,index);
                    }
                    else {
                        Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_PORT_NOT_OPEN:-12");
                        a_args.setError(-12);
                    }
                }catch (NotFoundException exp1) { //ProtocolKey is not found
                    Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_CMD_OPERATION_NOT_SUPPORTED for ProtocolKey ="+a_args.getProtocolKey());
                    a_args.setError(-1);
                }
                m_serialPort.stopSession();
            }
            if(a_args.getProtocolKey() == 25002) {
                try {
                    if(m_serialPort.isPortIntialized()) {
                        int index=m_rules.getIndex(a_args.getProtocolKey());
                        a_args=doCmd(a_args,index);
                    }
                    else {
                        Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_PORT_NOT_OPEN:-12");
                        a_args.setError(-12);
                    }
                }catch (NotFoundException exp1) { //ProtocolKey is not found
                    Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_CMD_OPERATION_NOT_SUPPORTED for ProtocolKey ="+a_args.getProtocolKey());
                    a_args.setError(-1);
                }
                m_serialPort.stopSession();
            }
            if(a_args.getProtocolKey() == 21017) {
                try {
                    if(m_serialPort.isPortIntialized()) {
                        int index=m_rules.getIndex(a_args.getProtocolKey());
                        a_args=doCmd(a_args,index);
                    }
                    else {
                        Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_PORT_NOT_OPEN:-12");
                        a_args.setError(-12);
                    }
                }catch (NotFoundException exp1) { //ProtocolKey is not found
                    Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_CMD_OPERATION_NOT_SUPPORTED for ProtocolKey ="+a_args.getProtocolKey());
                    a_args.setError(-1);
                }
                m_serialPort.stopSession();
            }
            else {
                Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,
                        "doOperation: Real Time SERIAL_CMD_OPERATION_NOT_SUPPORTED for ProtocolKey ="+a_args.getProtocolKey());
            }
        }
        else {
            // Default path: the protocol key is looked up in the rules table, and a key with no
            // rule gives -1 through NotFoundException.
            try {
                if(m_serialPort.isPortIntialized()) {
                    int count=0;
                    int index=m_rules.getIndex(a_args.getProtocolKey());
                    //save the parameters in case we need to resend the command.
                    Object[] tempObj = null;
                    if (a_args.getParameterValuesArray() != null) {
                       tempObj = new Object[a_args.getParameterValuesArray().length];
                       for(int i = 0; i < tempObj.length; i++)
                           tempObj[i] = a_args.getParameterValue(i);
                    }
                    a_args=doCmd(a_args,index);
                    // Error -13 (a failed or mismatched command) triggers up to two resends, so a
                    // command is sent at most three times; the error is cleared and the saved
                    // parameters restored before each attempt.
                    while((count<2) && (a_args.getError() == -13)) {
                       count++;
                       a_args.setError(0);
                       if (tempObj != null)
                           for(int i = 0; i < tempObj.length; i++)
                              a_args.setParameterValue(i,tempObj[i]);
                       a_args=doCmd(a_args,index);
                    }
                }
                else {
                    Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_PORT_NOT_OPEN:-12");
                    a_args.setError(-12);
                }
            }
            catch (NotFoundException exp1) { //ProtocolKey is not found
                Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_CMD_OPERATION_NOT_SUPPORTED for ProtocolKey ="+a_args.getProtocolKey());
                a_args.setError(-1);
            }
            catch (Exception exp1) {
                Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: General Exception ="+exp1+" "+a_args.getProtocolKey());
                a_args.setError(-13);
            }
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit doOperation return="+a_args.toString());
        return  a_args;
    }

    /**
     * open session on port
     */
    private DataObject openPort(DataObject a_dObj)
    {
        // A fresh open counts only if initiatePort returns 0; on failure the count is unchanged
        // and that code becomes the request's error.
        int ret_code = 0;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter openPort: arguments="+a_dObj.toString());
        // Do not bother opening the port if it is already opened.
        if (m_serialPort.isPortIntialized() == false) {
            ret_code = initiatePort();
            if (ret_code == 0) {
                m_TotalSessionOpen++;
            } else {
                Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"doOperation: SERIAL_FAIL_TO_OPEN_SERIAL_PORT:"+ret_code);
                a_dObj.setError(ret_code);
            }
        } else {
            m_TotalSessionOpen++;
        }

        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit openPort return="+a_dObj.toString());
        return  a_dObj;
    }

    /**
     * Checks that an initialized port is still active
     */
    private DataObject checkSerialConnection(DataObject a_dObj) {
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter checkSerialConnection: arguments="+a_dObj.toString());
        // An uninitialized port is not reported here; only a port that is initialized but no
        // longer active gives -18.
        if (m_serialPort.isPortIntialized()) {
            if (m_serialPort.isPortActive() == false) {
                a_dObj.setError(-18);
            }
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit checkSerialConnection return="+a_dObj.toString());
        return a_dObj;
    }

    /**
     * get the device prompt
     */
    private DataObject checkDevicePrompt(DataObject a_dObj) {
        String devicePrompt = null;
        String promptArray[] = null;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter checkDevicePrompt: arguments="+a_dObj.toString());
        try {
            devicePrompt = m_serialPort.getDevicePrompt();
            if (devicePrompt == null) {
                a_dObj.setError(-1);
            } else {
                // Only the last line of the prompt output is stored in parameter 0, e.g.
                // "line1\r\nline2" gives "line2"; a reply of just "\r\n" splits to an empty array,
                // and the resulting index exception is caught and turned into -1.
                promptArray = devicePrompt.split("\r\n");
                a_dObj.setParameterValue(0,promptArray[promptArray.length -1] );
            }
        }
        catch (Exception exp1) {
                Audit.audit(AUDIT_FATAL_EXCEPTION,FILE,"checkDevicePrompt: General Exception ="+exp1+" "+a_dObj.getProtocolKey());
                a_dObj.setError(-1);
        }

        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit checkDevicePrompt return="+a_dObj.toString());
        return  a_dObj;
    }

    /**
     * close session on port
     */
    private DataObject closePort(DataObject a_dObj)
    {
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter closePort: arguments="+a_dObj.toString());
        // The count going below zero is only logged; nothing is closed in that case.
        if (m_TotalSessionOpen < 0) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"closePort: closing port that is not open :m_TotalSessionOpen"+m_TotalSessionOpen);
        } else {
            if (m_serialPort.isPortIntialized()) {
                m_TotalSessionOpen--;
                // The physical port is closed whenever the decremented count is still zero or more
                // and no modem connection is active, so an active modem call keeps the port open
                // across closePort calls.
                if(m_TotalSessionOpen >= 0 && !ModemDeviceObject.isModemConnectionActive()) {
                    m_serialPort.closePort();
                }
            }
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit closePort return="+a_dObj.toString());
        return a_dObj;
    }

    /**
     * do Core Cmd
     */
    private DataObject doCoreCmd(DataObject a_dObj)
    {
        int ret_code = 0;
        String reply = null;
        String coreCmd = null;

        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter doCoreCmd: arguments="+a_dObj.toString());
        try {
            // getCoreCmd can throw NotFoundException, which skips sending; the error is reset to 0
            // before any send so a stale code does not carry over.
            coreCmd = a_dObj.getCoreCmd();
            a_dObj.setError(ret_code);

            // While the port is locked, raw core commands are refused with -19 and nothing is
            // sent.
            if (m_serialPort.isPortLocked()) {
                a_dObj.setError(-19);
            }
            else {
                // Core commands are read as single-line replies; the flag is set again after the
                // exchange.
                m_serialPort.m_multiLineResponse = false;
                reply = m_serialPort.sendSyncData(coreCmd);

                // Did we get a "Password:" prompt?
                if(reply.indexOf("Password:") != -1) {
                    // Show the password dialog.
                    ret_code = showPasswordPromptCore();
                    // If the command was not cancelled, then the password
                    // should have been accepted.  Send a "\n" to get the
                    // prompt back.
                    if(ret_code == 0)
                        reply = m_serialPort.sendSyncData("\n");
                }

                m_serialPort.m_multiLineResponse = false;
                // The reply is stored even when the password step failed; a cancelled password
                // (-19) is reported as -220, and any other nonzero code is passed through
                // unchanged.
                a_dObj.setCoreReply(reply);
                if(ret_code != -19
                   && ret_code != 0) {
                    a_dObj.setError(ret_code);
                }
                else if(ret_code == -19) {
                    a_dObj.setError(-220);
                }
            }
        } catch (NotFoundException exp) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"changePrompt: "+exp);
            ret_code = -1;
        } catch (IOException excp) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: "+excp);
            ret_code = -16;
            a_dObj.setError(ret_code);
        } catch (SerialCmdTimeOutException exp1) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: SERIAL_CMD_RESPONSE_TIMEOUT "+exp1);
            ret_code = -15;
            a_dObj.setError(ret_code);
        } catch (SerialCmdFailedException exp3) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: "+exp3);
            ret_code = -13;
            a_dObj.setError(ret_code);
        } finally {
            // Returning from finally hands back a_dObj on every path, with the error code set by
            // whichever catch ran.
            Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit doCoreCmd return="+a_dObj.toString());
            return  a_dObj;
        }
    }

    /**
     * Control a Serial ascii operation protocol key and performs the
     * necessary actions to execute the ascii cmd through a serial port.
     * @param  a_dObj   data object that has cmd key and others to process the request
     * @param  a_action   index of the ascii cmd in the rules table
     * @return          data object with the response from the device
     */
    private DataObject doCmd(DataObject a_dObj,int a_action)
    {
        String cmdToSend=null;
        String reply=null;
        int ret_code = 0;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter doCmd: arguments="+a_dObj.toString());
        // m_index must be set before anything that can call checkForReplyError, including the
        // password step.
        m_index=a_action;
        try {
            // buildCmd throws SerialCmdFailedException when a parameter is missing, which lands in
            // the -13 catch below and so can trigger the retry in doOperation.
            cmdToSend = buildCmd(m_rules.getCmd(a_action),a_dObj);
            // A locked port means a session is running; only commands whose required prompt equals
            // the session's real-time prompt may be sent, and they go out with sendAsyncData, so
            // no reply is parsed or validated here.
            if(m_serialPort.isPortLocked()) {
                  if(m_rules.getPreCmdPromptMode(a_action).equals(m_serialPort.getRealTimePrompt())) {
                      // STOP and EXIT go out without the carriage return that every other session
                      // command is preceded by.
                      if(!(cmdToSend.equalsIgnoreCase("STOP") || cmdToSend.equalsIgnoreCase("EXIT"))) {
                          try {
                             reply = m_serialPort.sendCr();
                          } catch (IOException excp) {
                              Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: "+excp);
                              ret_code = -16;
                          } catch (SerialCmdTimeOutException exp1) {
                              Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: "+exp1);
                              ret_code = -15;
                          }
                      }
                      if(ret_code == 0) {
                         ret_code = m_serialPort.sendAsyncData(cmdToSend);
                      }
                      if(ret_code != 0) {
                         a_dObj.setError(ret_code);
                      }
                  }
                  else {
                      // A command needing a different prompt is refused with -1 rather than
                      // switching prompts mid-session.
                      Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,
                        "The command requested can't be sent in " + m_serialPort.getRealTimePrompt() + " Mode: ");
                      a_dObj.setError(-1);
                  }
            } else {
               // Outside a session the device is moved to the required prompt first; if that fails
               // nothing is sent and changePrompt's code becomes the error.
               ret_code=changePrompt(m_rules.getPreCmdPromptMode(a_action));
               if((ret_code==0))  {
                  // Only protocol keys 21158 and 21159 are read as multi-line replies; the flag is
                  // put back to false once the exchange ends.
                  if ((a_dObj.getProtocolKey() == 21158)
                        || (a_dObj.getProtocolKey() == 21159)) {
                     m_serialPort.m_multiLineResponse = true;
                  } else {
                      m_serialPort.m_multiLineResponse = false;
                  }

                  // Send the command to the device, but the response may still be empty.
                  reply = m_serialPort.sendSyncData(cmdToSend);

                  // Did we get a "Password:" prompt?
                  if(reply.indexOf("Password:") != -1) {
                      // Show the password dialog.
                      ret_code = showPasswordPrompt();
                      // If the command was not cancelled, then the password
                      // should have been accepted.  Send a "\n" to get the
                      // prompt back.
                      if(ret_code == 0)
                          reply = m_serialPort.sendSyncData("\n");
                  }

                  m_serialPort.m_multiLineResponse = false;
                  if (ret_code == 0) {
                    // Device errors and token mismatches are checked only when no password step
                    // failed.
                    ret_code=checkForReplyError(reply);
                  }
                  if(ret_code==0)  {
                     // handleEmptyString runs before parsing so an empty value after "=" still
                     // yields a token for its "[%s]" slot.
                     reply = handleEmptyString(reply);
                    String cmdPrompt = m_rules.getCmdPromptMode(a_action);
                    // The expected pattern is the rule's reply template followed by its prompt, or
                    // just the prompt when the rule has no reply template.
                    a_dObj=updateDataObjFromReply(reply,buildReplyValidationStr(m_rules.getReply(a_action),m_rules.getCmdPromptMode(a_action)),a_dObj, cmdPrompt);
                  }
               } // if
               if(ret_code != 0) {
                  a_dObj.setError(ret_code);
               }
            }
        }
        catch (NotFoundException exp1) { // PrePrompt is not found
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: "+exp1);
            ret_code = -1;
        }
        catch (IOException excp) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: "+excp);
            ret_code = -16;
            a_dObj.setError(ret_code);
        }
        catch (SerialCmdTimeOutException exp1) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: SERIAL_CMD_RESPONSE_TIMEOUT "+exp1);
            ret_code = -15;
            a_dObj.setError(ret_code);
        }
        catch (SerialCmdFailedException exp3) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"doCmd: "+exp3);
            ret_code = -13;
            a_dObj.setError(ret_code);
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit doCmd return="+a_dObj.toString());
        return  a_dObj;
    }

    /**
     * Check For Reply Errors
     * @param  a_reply   reply String
     * @return          error code
     */
    private int checkForReplyError(String a_reply) {
        int ret_code=0;
        String cmdPromptMode = null, g_reply=null;
        String expectedReply=null;
        String cmdSent=null;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter checkForReplyError: arguments g_reply ="+a_reply);
        g_reply = a_reply;
        // All checks use the rule at m_index, so this must run after doCmd has set it, including
        // when called with the reply to a password.
        cmdPromptMode = m_rules.getCmdPromptMode(m_index);
        expectedReply = m_rules.getReply(m_index);
        cmdSent = m_rules.getCmd(m_index);
        StringTokenizer st = new StringTokenizer(g_reply);
        StringTokenizer cmd = new StringTokenizer(cmdSent);
      // The loop is left by break on every path; it repeats only while reply tokens keep matching
      // the command template.
      do {
            // check for errors in the device reply
           if (g_reply.indexOf("?(") != -1) {
              try {
                    // A device error of the form "?(n)" becomes -(n) - 65328, e.g. "?(12)" gives
                    // -12 - 65328 = -65340; a non-numeric n, or a ")" that comes before the "?(",
                    // is caught and gives -14.
                    String errStr = g_reply.substring(g_reply.indexOf("?(") + 2,
                                                      g_reply.indexOf(")"));
                    ret_code = Integer.parseInt(errStr);
                    ret_code = ret_code * -1; // Making the error code negative
                    ret_code = ret_code - 65328;
              } catch(NumberFormatException nfe) {
                  Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,nfe.toString());
                  ret_code = -14;
              } catch(Exception e) {
                  Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,e.toString());
                  ret_code = -14;
              }
              break;
            }
            else if (g_reply.indexOf("RSS:") != -1) {
               break;
            }
            // When the rule has an expected reply, no token check is made here;
            // updateDataObjFromReply matches that pattern later.
            if (expectedReply != null) {
                    break;
            }

            // Otherwise reply tokens are compared in step with the command template: a "[%s]"
            // template token matches anything, and the reply is accepted once its last token
            // equals the prompt or once it runs out of tokens. E.g. template "A [%s]", prompt
            // "P:", reply "A 7 P:" gives 0, while reply "B 7 P:" gives -13.
            if (st.hasMoreTokens()) {
                    String s1 = st.nextToken();
                if(s1.equals( cmdPromptMode) && (st.hasMoreTokens() == false)) {
                    break;
                }
                    else if(cmd.hasMoreTokens() == true){
                        String s2 = cmd.nextToken();

                        if(!s1.equals(s2)) {
                            if(!s2.equalsIgnoreCase("[%s]")) {
                                ret_code = -13;
                                Audit.audit(AUDIT_ASCII_PROTOCOL,FILE,"ERROR: not getting the expected reply");
                                break;
                            }
                        }
                }
                    else
                    {
                        // A reply with more tokens than the template, other than the trailing
                        // prompt, is treated as a mismatch.
                        ret_code = -13;
                        Audit.audit(AUDIT_ASCII_PROTOCOL,FILE,"ERROR: not getting the expected reply");
                        break;
                    }
            }
            else {
                    break;
            }
        } while(true);
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit checkForReplyError return="+ret_code);
        return  ret_code;
    }
    /**
     * Inserts N/A into a reply whose value after "=" is empty
     * @param  a_reply   reply String
     * @return          the reply, with N/A added where needed
     */
    private String handleEmptyString(String a_reply) {
        String dtuReply = a_reply;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter handleEmptyString:");
        // Adds N/A to the reply.
        // Example : EXAMPLE : ACCESS:RSS:0X0000 R1->IT -S =RSS:0X0000
        int index = dtuReply.indexOf("=");
        int index2 = dtuReply.indexOf("RSS:", index);
        if (index > 0 && index2 > 0 && index2-index <= 4) {
            String dtuReply1 = dtuReply.substring(0, index + 2);
            String dtuReply2 = dtuReply.substring(index2 - 3);
            if (index2 - index == 4)
                dtuReply = dtuReply1 + "N/A" + dtuReply2;
            else
                dtuReply = dtuReply1 + " N/A" + dtuReply2;
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit handleEmptyString g_reply = "+dtuReply);
        return dtuReply;
    }
    /**
     * Build String Cmd that will be send to the serial port and rectified the
     * strings to be sent to the ENS/DTU by repacing the "[%s]" with the parameters
     * values specified in the data object.
     * @param  a_cmd   the cmd string that needs rectification
     * @param  a_dObj   data object that has values that will replace the "[%s]"
     * @return          new a_cmd with values in [%s]" is replaced
     */
    private String buildCmd (String a_cmd,DataObject a_dObj) throws SerialCmdFailedException
    {
        String retCmd=null;
        retCmd=a_cmd;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter buildCmd: arguments g_cmd ="
                            +a_cmd+" g_dObj:"+a_dObj.toString());
        // Commands without "[%s]" are returned exactly as given, with no trailing space.
        if(isDataRequierdForCmd(a_cmd)) {
            String cmdChar=null;
            StringTokenizer st=null;
            st =new StringTokenizer(a_cmd);
            StringBuffer sb=new StringBuffer();
            int index=-1;
            // Tokens are rejoined with single spaces and the "[%s]" slots are filled in order from
            // parameter 0 up, e.g. "SET [%s] [%s]" with parameters 5 and "ON" gives "SET 5 ON "
            // with a trailing space.
            while(st.hasMoreTokens()) {
                cmdChar=st.nextToken();
                if(cmdChar.equals("[%s]")) {
                    index++;
                    try {
                        // A missing slot or a null value fails here; error -3 is set, but doCmd
                        // catches the thrown exception and overwrites it with -13.
                        cmdChar=a_dObj.getParameterValue(index).toString();
                    } catch( Exception exp ) {
                        Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,exp.toString());
                        a_dObj.setError(-3);
                        throw new SerialCmdFailedException("Failed to prepare Cmd:"+a_cmd+" For Sending. Exception :"+exp);
                    }
                }
                sb.append(cmdChar+" ");
            }
            retCmd=sb.toString();
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit buildCmd return="+retCmd);
        return	retCmd;
    }


    /**
     * Build String for the expected replay prompt
     * @param  a_expectedReply
     * @param  a_expectedPrompt
     * @return          string for the expected replay prompt, which is
     * expected replay + prompt
     */
    private String buildReplyValidationStr (String a_expectedReply,String a_expectedPrompt)
    {
        String retString=null;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter buildReplyValidationStr: arguments g_expectedReply ="
                     +a_expectedReply+" g_expectedPrompt:"+a_expectedPrompt);
        // E.g. reply "V= [%s]" and prompt "P:" give "V= [%s] P:"; a null reply gives just "P:".
        if(a_expectedReply==null)
            retString= a_expectedPrompt;
        else
            retString=a_expectedReply+" "+a_expectedPrompt;

        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit buildReplyValidationStr return="+retString);
        return retString;
    }


    /**
     * Update data Object to set the parameters after getting response from
     *      serial port and comparing it to a pattern pattern
     * @param  a_rpy   the reply string it has to be "not null"
     * @param  a_expectedReplyStr  the reply string it has to be "not null"
     * @param  a_dObj   data object that has values that will be set from the a_rpy
     * @param  a_cmdPrompt  prompt expected at the end of the reply
     * @return data object that has rectified with values from the a_rpy and/or ret_code
     *             in the response
     */
    private DataObject updateDataObjFromReply (String a_rpy,String a_expectedReplyStr,DataObject a_dObj, String a_cmdPrompt)
    throws SerialCmdFailedException
    {
        StringTokenizer st2=null;
        StringTokenizer st3=null;
        int index=-1;
        boolean found = false;


        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter updateDataObjFromReply: arguments g_reply ="
            + a_rpy + " g_expectedReply =" + a_expectedReplyStr + " g_dObj =" + a_dObj.toString());
        st2=new StringTokenizer(a_expectedReplyStr);
        st3 = new StringTokenizer(a_rpy);
        // A pattern of one or two tokens starting with "[%s]" stores the whole reply, cut at the
        // last occurrence of the prompt, as parameter 0; e.g. pattern "[%s] P:" and reply "a b P:"
        // store "a b ", and a reply without the prompt is stored whole.
        if ((st2.countTokens() < 3) && st2.nextToken().equals("[%s]")) {
           index++;
           int lastIndex = a_rpy.lastIndexOf(a_cmdPrompt);
           if(lastIndex < 0)
              a_dObj.setParameterValue(index, a_rpy);
           else
              a_dObj.setParameterValue(index, a_rpy.substring(0, lastIndex));

        }
        else {
          // The tokenizer is rebuilt because the countTokens/nextToken test above has already used
          // up its first token.
          st2=new StringTokenizer(a_expectedReplyStr);

          while(st2.hasMoreTokens()) {
             String expStr=st2.nextToken();
             // A literal pattern token is searched for forward through the reply, skipping
             // anything in between, while each "[%s]" takes the very next reply token. E.g.
             // pattern "V= [%s] P:" with reply "x V= 42 P:" skips "x", matches "V=", stores "42"
             // in parameter 0, then matches "P:".
             if(!expStr.equals("[%s]")) {
                found = false;
                while (st3.hasMoreTokens()) {
                   String str = st3.nextToken();
                   if(expStr.equals(str)) {
                      found = true;
                      break;
                   }
                }
                // A literal not found, or a value slot with no reply token left, sets -3 and
                // throws; doCmd turns the exception into -13.
                if (found == false) {
                   a_dObj.setError(-3);
                   throw new SerialCmdFailedException(a_rpy);
                }
             }
             else {
                index++;
                if (!st3.hasMoreTokens()) {
                   a_dObj.setError(-3);
                   throw new SerialCmdFailedException(a_rpy);
                }
                a_dObj.setParameterValue(index,st3.nextToken());
             }
          }
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit updateDataObjFromReply return="+a_dObj.toString());
        return	a_dObj;
    }


    /**
     * Checks whether the cmd has "[%s]" placeholders for parameter values
     * @param  a_cmd   the cmd string
     * @return true if the cmd needs parameter values
     */
    boolean isDataRequierdForCmd(String a_cmd)
    {
        boolean retFlag=false;

        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter isDataRequierdForCmd: arguments g_cmd ="+a_cmd);
        // A null command needs no data, so the result is false.
        if(a_cmd != null) {
           if((a_cmd.indexOf("[%s]")) >=0)
               retFlag=true;
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit isDataRequierdForCmd return="+retFlag);
        return	retFlag;
    }



    /**
     * Initiate the serial port
     */
    int initiatePort()
    {
        int retCode=0;

        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter intiatePort:");

        // Only connection types 0 and 2 open the serial port, using the name and baud rate from
        // ConnectionInfo; any other type gives -10 without touching the port.
        if (ConnectionInfo.getConnectionType() == 0
                || ConnectionInfo.getConnectionType() == 2) {
           m_serialPort.setPort(ConnectionInfo.getSerialPortName());
           m_serialPort.setBaudRate(ConnectionInfo.getSerialPortbaudRate());
              retCode=m_serialPort.openPort();
        } else {
           Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"Connection type is not set to serial in System.property  ");
           retCode = -10;
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit initiatePort return="+retCode);
        return  retCode;
    }


    private String setDeviceToMainPrompt() throws IOException, SerialCmdTimeOutException {
        String rpy=null;
        // The carriage-return reply is tested for "]-O", and EXIT is then sent up to three times
        // until a reply contains it; the last reply is returned even if it never does, without
        // raising an error.
        rpy = m_serialPort.sendCr();
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter setDeviceToMainPrompt:");
        int try_count=0;
        /* to avoid hanging here lets try it three times */
        while(rpy.indexOf("]-O") == -1 & try_count<3) {
            rpy = m_serialPort.sendSyncData("EXIT");
            try_count++;
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit setDeviceToMainPrompt return="+rpy);
        return rpy;
    }

    private void setPrompt(String a_prompt) throws NotFoundException,SerialCmdFailedException,IOException,SerialCmdTimeOutException{
        int rule_index;
        String resp=null;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter setPrompt: arguments: g_prompt ="+a_prompt);
        rule_index=-1;
        // The first row whose column 0 equals the prompt name is used; a name not in the table
        // raises NotFoundException, which changePrompt turns into -1.
        for(int i=0; i<m_promptRules.length;i++) {
              if(a_prompt.equals(m_promptRules[i][0])) {
                   rule_index=i;
                   break;
              }
        }

        if(rule_index==-1)
           throw new NotFoundException ("set " + a_prompt + " prompt not defined");

        resp = m_serialPort.sendSyncData((String) m_promptRules[rule_index][1]);
        // The reply to the switching string must contain the prompt name, otherwise
        // SerialCmdFailedException follows, which changePrompt reports as -17.
        if(resp.indexOf(a_prompt) !=-1) {
            //do nothing proceed to the next stage
        }
        else {
            throw new SerialCmdFailedException ("can't set device prompt to" + a_prompt);
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit setPrompt ");
    }

    /**
     * Change the prompt mode based on the prompt name
     */
    int changePrompt(String prompt)
    {
        String rpy=null;
        int ret_code = 0;

        try {
            // A carriage return probes the current prompt; if its reply already contains the
            // target prompt, nothing more is sent.
            rpy = m_serialPort.sendCr();

            // Did we get a "Password" prompt? If so, go to the password prompt.
            if(rpy.indexOf("Password:") != -1) {
                // A "Password:" reply is answered first, and a cancelled or rejected password
                // stops the prompt change with that code.
                ret_code = showPasswordPrompt();
            }

            if(ret_code == 0
               & rpy.indexOf(prompt) == -1) {
                  // To switch, the device is taken back to the main prompt and echo is turned off;
                  // setPrompt then runs unless the main-prompt reply text is itself contained in
                  // the target prompt name.
                  String dPrompt = setDeviceToMainPrompt();
                  m_serialPort.sendSyncData("PCTL -ECHO OFF");
                  if (prompt.indexOf(dPrompt) == -1) {
                        setPrompt(prompt);
                  }
            }
        } catch (NotFoundException exp) {
            // Codes returned: -1 for a prompt missing from the table, -17 for a failed switch or
            // any other exception, -16 for I/O errors and -15 for a timeout.
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"changePrompt: "+exp);
            ret_code = -1;
        } catch (SerialCmdFailedException exp1) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"changePrompt: "+exp1);
            ret_code = -17;
        } catch (IOException excp) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"changePrompt: "+excp);
            ret_code = -16;
        } catch (SerialCmdTimeOutException exp3) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"changePrompt: "+exp3);
            ret_code = -15;
        } catch (Exception exp4) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"changePrompt: "+exp4);
            ret_code = -17;
        }
        return ret_code;
    }


    /**
     * List All Alerts
     */
    int listAllAlerts()   {
        int ret_code = 0;

        try {
            // the session's listener reads the alerts, up to DONE
            ret_code = m_serialPort.sendAsyncData("LIST_ALL_ALERTS");
       } catch (Exception exp4) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"listAllAlertsPrompt: "+exp4);
            ret_code = -17;
        }
        return ret_code;
    }


    /**
     * Show password prompt
     */
    private int showPasswordPrompt()
      throws NotFoundException,SerialCmdFailedException,IOException,
        SerialCmdTimeOutException
    {
        int ret_code=0;
        String password=null;
        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter showPasswordPrompt");
        m_passwordPromptScreen=new PasswordPromptScreen();
        // The cancel flag is read straight after the screen is constructed; a cancel gives -19 and
        // sends nothing.
        if(m_passwordPromptScreen.m_passwordPrompt.m_CancelPressed) {
             ret_code = -19;
        }
        else {
             // The password is sent upper-cased, and the device's reply is screened with
             // checkForReplyError against the rule at m_index.
             password=m_passwordPromptScreen.m_passwordPrompt.m_passwordFld.getText().toUpperCase();
             ret_code = checkForReplyError(m_serialPort.sendSyncData(password));
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit showPasswordPrompt");
        return  ret_code;
    }

    /**
     * Show password prompt
     */
    private int showPasswordPromptCore()
      throws NotFoundException,SerialCmdFailedException,IOException,
        SerialCmdTimeOutException
    {
        int ret_code=0;
        String password=null;
        String reply = null;

        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter showPasswordPrompt");
        m_passwordPromptScreen=new PasswordPromptScreen();
        // Same dialog as showPasswordPrompt, but the reply is not screened for device errors:
        // after the password and a newline, a reply still containing "Password" gives -575.
        if(m_passwordPromptScreen.m_passwordPrompt.m_CancelPressed) {
             ret_code = -19;
        }
        else {
             password=m_passwordPromptScreen.m_passwordPrompt.m_passwordFld.getText().toUpperCase();
             reply = m_serialPort.sendSyncData(password);
             reply = m_serialPort.sendSyncData("\n");
             if (reply.indexOf("Password") != -1)
                 ret_code = -575;
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit showPasswordPrompt");
        return  ret_code;
    }



   /**
    * dialModem
    * @param dObj - DataObject
    */
   private DataObject dialModem(DataObject dObj) {
          ModemConfigObject modemConfig = new ModemConfigObject();
          DataObject tmpObj = new DataObject();
          String reply = null;
          StringBuffer dialStr =  new StringBuffer();

          Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter dialModem: arguments="+dObj.toString());

          // Settings are read one after another into the scratch object, and each read happens
          // only while no earlier read has set an error; that error is then copied to the request.
          modemConfig.setModemPrefixStr(ModemConfiguration.getDialPrefixString(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemBusyStr(ModemConfiguration.getBusytString(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemWaitForConnect(ModemConfiguration.getWaitForConnect(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemConnectStr(ModemConfiguration.getConnectString(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemFailure1Str(ModemConfiguration.getFailure1String(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemFailure2Str(ModemConfiguration.getFailure2String(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemFailure3Str(ModemConfiguration.getFailure3String(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemFailure4Str(ModemConfiguration.getFailure4String(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemOutsideLineFeat(ModemConfiguration.getOutsideLineFeat(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemOutsideLineVal(ModemConfiguration.getOutsideLineFeatVal(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemDisableCallWaitFeat(ModemConfiguration.getCallWaitFeat(tmpObj));
          if (tmpObj.getError() == 0)
             modemConfig.setModemDisableCallWaitVal(ModemConfiguration.getCallWaitFeatVal(tmpObj));

          dObj.setError(tmpObj.getError());

          try {
             if (dObj.getError() == 0) {
                // openPort adds one to the open count, and each failure branch below calls
                // closePort to take it back off.
                dObj = openPort(dObj);
                if (dObj.getError() == 0) {
                   // Dial string order is prefix, then the call-waiting code and a pause, then the
                   // outside-line code and a pause, each only if its feature is on, then the phone
                   // number; e.g. prefix P, codes C and O give "P" + "C," + "O," + number.
                   dialStr.append(modemConfig.getModemPrefixStr());
                   if (modemConfig.getModemDisableCallWaitFeat()) {
                      dialStr.append(modemConfig.getModemDisableCallWaitVal());
                      dialStr.append(MODEM_PAUSE_STRING);
                   }
                   if (modemConfig.getModemOutsideLineFeat()) {
                      dialStr.append(modemConfig.getModemOutsideLineVal());
                      dialStr.append(MODEM_PAUSE_STRING);
                   }
                   dialStr.append(ConnectionInfo.getPhoneNumber());
                   // ATS7 sets the modem's wait-for-carrier register to the configured wait, and
                   // the same value is used as the timeout for the dial command itself.
                   m_serialPort.sendMdmSyncData("ATS7="+modemConfig.getModemWaitForConnect().intValue(), MODEM_INIT_TIMEOUT);
                   reply = m_serialPort.sendMdmSyncData(dialStr.toString(),modemConfig.getModemWaitForConnect().intValue());

                   // Check the reply for the failure, busy and connect strings
                   if(reply.lastIndexOf(modemConfig.getModemFailure1Str()) != -1) {
                      closePort(dObj);
                      dObj.setError(-23);
                   } else if(reply.lastIndexOf(modemConfig.getModemFailure2Str()) != -1) {
                      closePort(dObj);
                      dObj.setError(-24);
                   } else if(reply.lastIndexOf(modemConfig.getModemFailure3Str()) != -1) {
                      closePort(dObj);
                      dObj.setError(-25);
                   } else if(reply.lastIndexOf(modemConfig.getModemFailure4Str()) != -1) {
                      closePort(dObj);
                      dObj.setError(-26);
                   } else if(reply.lastIndexOf(modemConfig.getModemBusyStr()) != -1) {
                      closePort(dObj);
                      dObj.setError(-22);
                   } else if(reply.lastIndexOf(modemConfig.getModemConnectStr()) != -1) {
                      dObj.setError(0);
                   } else {
                      closePort(dObj);
                      dObj.setError(-1);
                   }
                }
             } else {
                // Reached when a setting could not be read; closePort is still called and the
                // request gets -501.
                closePort(dObj);
                dObj.setError(-501);
             }
          } catch(SerialCmdTimeOutException exp1) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"dialModem: SERIAL_CMD_RESPONSE_TIMEOUT "+exp1);
             closePort(dObj);
             dObj.setError(-15);
          } catch (IOException excp) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"dialModem: "+excp);
             closePort(dObj);
             dObj.setError(-16);
          } finally {
              Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit dialModem return="+dObj.toString());
              return dObj;
          }
   }

   /**
    * initModem
    * @param dObj - DataObject
    */
   private DataObject initModem(DataObject dObj) {
          ModemConfigObject modemConfig = new ModemConfigObject();
          DataObject tmpObj = new DataObject();
          String reply = null;

          Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter initModem: arguments="+dObj.toString());

          try {
             modemConfig.setModemInitStr(ModemConfiguration.getInitString(tmpObj));
             dObj.setError(tmpObj.getError());
             if (dObj.getError() == 0) {
                dObj = openPort(dObj);
                if (dObj.getError() == 0) {
                   // The standard reset, echo-off, verbal-result and DTR-hang-up commands are sent
                   // first, and their replies are ignored; only the configured init string's reply
                   // decides success.
                   m_serialPort.sendMdmSyncData("ATZ",MODEM_INIT_TIMEOUT);
                   m_serialPort.sendMdmSyncData("ATE0",MODEM_INIT_TIMEOUT);
                   m_serialPort.sendMdmSyncData("ATV1",MODEM_INIT_TIMEOUT);
                   m_serialPort.sendMdmSyncData("AT&D2",MODEM_INIT_TIMEOUT);

                   reply = m_serialPort.sendMdmSyncData(modemConfig.getModemInitStr(),MODEM_INIT_TIMEOUT);
                   // Success requires "OK" in the reply to the init string; otherwise the port is
                   // closed and -21 is set, the same code used on a timeout.
                   if(reply.lastIndexOf("OK") == -1) {
                      closePort(dObj);
                      dObj.setError(-21);
                   } else {
                      dObj.setError(0);
                   }
                }
             } else {
                // A settings read failure gives -501 here without opening or closing the port.
                dObj.setError(-501);
             }
          } catch(SerialCmdTimeOutException exp1) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"initModem: "+exp1);
             closePort(dObj);
             dObj.setError(-21);
          } catch (IOException excp) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"initModem: "+excp);
             closePort(dObj);
             dObj.setError(-16);
          } finally {
             Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit initModem return="+dObj.toString());
             return dObj;
          }
   }

   /**
    * cntrlModem
    * @param dObj - DataObject
    */
   private DataObject cntrlModem(DataObject dObj) {
          ModemConfigObject modemConfig = new ModemConfigObject();
          DataObject tmpObj = new DataObject();
          String modemCntrlStr = null;

          Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter cntrlModem: arguments="+dObj.toString());

          try {
             modemConfig.setModemDropDTR(ModemConfiguration.getDropDTR(tmpObj));
             dObj.setError(tmpObj.getError());
             if (dObj.getError() == 0) {
                // The control string is sent only while a modem connection is active, otherwise
                // -28; this method neither opens nor closes the port.
                if(ModemDeviceObject.isModemConnectionActive()) {
                   if (modemConfig.getModemDropDTR()) {
                      m_serialPort.setDTR(false);
                   }
                   modemCntrlStr = ModemConfiguration.getControlString();
                   try {
                      m_serialPort.sendMdmSyncData(modemCntrlStr, MODEM_CNTRL_TIMEOUT);
                   } finally {
                      // DTR is raised again in finally, so it is restored even when the send
                      // throws.
                      m_serialPort.setDTR(true);
                   }
                } else {
                   // No modem connection.
                   dObj.setError(-28);
                }
             } else {
                dObj.setError(-501);
             }
          } catch(SerialCmdTimeOutException exp1) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"cntrlModem: "+exp1);
             dObj.setError(-15);
          } catch (IOException excp) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"cntrlModem: "+excp);
             dObj.setError(-16);
          } finally {
             Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit cntrlModem return="+dObj.toString());
             return dObj;
          }
   }

   /**
    * hangupModem
    * @param dObj - DataObject
    */
   private DataObject hangupModem(DataObject dObj) {
          DataObject tmpObj = new DataObject();
          ModemConfigObject modemConfig= new ModemConfigObject();

          Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter hangupModem: arguments="+dObj.toString());

          try {
             modemConfig.setModemHangUpStr(ModemConfiguration.getHangUpString(tmpObj));
             // The drop-DTR setting is read only if the hang-up string was read without error.
             if (tmpObj.getError() == 0)
                modemConfig.setModemDropDTR(ModemConfiguration.getDropDTR(tmpObj));
             if (tmpObj.getError() == 0) {
                // With no initialized port nothing is sent and the request keeps its incoming
                // error.
                if (m_serialPort.isPortIntialized() == true) {
                   if (modemConfig.getModemDropDTR()) {
                      m_serialPort.setDTR(false);
                   }

                   try {
                      m_serialPort.sendMdmSyncData(modemConfig.getModemHangUpStr(), MODEM_HANGUP_TIMEOUT);
                   } finally {
                      m_serialPort.setDTR(true);
                      dObj = closePort(dObj);
                   }
                }
             } else {
                dObj.setError(-501);
             }
          } catch(SerialCmdTimeOutException exp1) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"hangupModem: "+exp1);
             dObj.setError(-21);
          } catch (IOException excp) {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"hangupModem: "+excp);
             dObj.setError(-16);
          } finally {
             Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit hangupModem return="+dObj.toString());
             return dObj;
          }
   }


    /**
     * Just for testing
     */
    public static void main(String args[]) {
        DataObject cmd=new DataObject();
        SerialAsciiOperation ddd=new SerialAsciiOperation();
        // Opens the port, sends protocol key 21022 with two parameters through the rules-table
        // path, then closes the port, all on one reused request object.
        cmd.setProtocolKey(21000);
        ddd.doOperation(cmd);
        cmd.setProtocolKey(21022);
        cmd.addParameterValueArray(new Object[2]);
        cmd.setParameterValue(0,"203.0.113.59");
        ddd.doOperation(cmd);
        cmd.setProtocolKey(21001);
        ddd.doOperation(cmd);
    } // main method
  }
