/*
 * Holds a codeplug's header as seven strings, one per name in KEYS. CodeplugText reads and writes
 * them by index through get and set, while callers outside the package use the named getters.
 */
package rss.bridge;

/**
 * The header of a codeplug: the device it was read from and that device's
 * addresses and firmware versions.
 */
public class CodeplugHeaderInformation
{
    /**
     * The order of these names fixes the index that each getter reads, 0 for deviceId through 6
     * for wireline, and the "header." keys that CodeplugText writes.
     */
    static final String[] KEYS = { "deviceId", "ipAddress", "physicalAddress", "application", "boot1", "boot2", "wireline" };

    /**
     * Parallel to KEYS: m_values[i] holds the value for KEYS[i].
     */
    private String[] m_values = new String[KEYS.length];

    CodeplugHeaderInformation()
    {
        for (int i = 0; i < KEYS.length; i++)
        {
            // Starts every value empty rather than null, so each getter and CodeplugText's
            // escaping always get a string.
            m_values[i] = "";
        }
    }

    String get(int index)
    {
        return m_values[index];
    }

    void set(int index, String value)
    {
        // Null is stored as "", so a value read back is never null.
        m_values[index] = (value == null) ? "" : value;
    }

    public String getDeviceId()
    {
        return m_values[0];
    }

    public String getIpAddress()
    {
        return m_values[1];
    }

    public String getPhysicalAddress()
    {
        return m_values[2];
    }

    public String getApplication()
    {
        return m_values[3];
    }

    public String getBoot1()
    {
        return m_values[4];
    }

    public String getBoot2()
    {
        return m_values[5];
    }

    public String getWireline()
    {
        return m_values[6];
    }
}
