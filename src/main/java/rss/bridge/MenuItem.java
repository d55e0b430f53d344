/*
 * Holds one menu entry: a form name, its label, and enable and visibility flags. Menu.items
 * creates each item enabled, with the form's label. For a station codeplug, it then sets
 * visibility from Menu.isShown.
 */
package rss.bridge;

/**
 * An item of the configuration menu: a form of the loaded codeplug.
 */
public class MenuItem
{
    private boolean m_enable;
    /**
     * Items start visible, so comparator items, whose visibility Menu.items never sets, are all
     * shown.
     */
    private boolean m_visible = true;
    private String m_name;
    private String m_label;

    public MenuItem()
    {
    }

    public MenuItem(boolean enable, String name, String label)
    {
        m_enable = enable;
        m_name = name;
        m_label = label;
    }

    public boolean isEnable()
    {
        return m_enable;
    }

    public void setEnable(boolean enable)
    {
        m_enable = enable;
    }

    public boolean isVisible()
    {
        return m_visible;
    }

    public void setVisible(boolean visible)
    {
        m_visible = visible;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getLabel()
    {
        return m_label;
    }

    public void setLabel(String label)
    {
        m_label = label;
    }
}
