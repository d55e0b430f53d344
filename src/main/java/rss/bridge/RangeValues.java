package rss.bridge;

/**
 * A range of IDs (hexadecimal) the user gives to add or delete.
 */
public class RangeValues
{
    private String m_low;
    private String m_high;

    public RangeValues(String low, String high)
    {
        m_low = low;
        m_high = high;
    }

    public String getLow()
    {
        return m_low;
    }

    public String getHigh()
    {
        return m_high;
    }
}
