/*
 * A checked exception carrying a message plus fatal and shown flags; the one-argument constructor
 * makes it fatal, and the shown flag stays true unless the three-argument constructor sets it.
 */
package rss.util;

/**
 * Custom exception for RSS classes.
 *
 */
public class RSSException
        extends Exception
{
    private boolean m_isFatal;
    private boolean m_display = true;

    public RSSException(String str)
    {
        this(true, str);
    }

    public RSSException(boolean isFatal, String str)
    {
        super(str);
        m_isFatal = isFatal;
    }

    public RSSException(boolean isFatal, boolean display, String str)
    {
        super(str);
        m_isFatal = isFatal;
        m_display = display;
    }

    public boolean isFatal()
    {
        return m_isFatal;
    }

    public boolean isShown()
    {
        return m_display;
    }
}
