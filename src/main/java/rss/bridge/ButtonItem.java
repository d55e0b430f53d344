package rss.bridge;

/**
 * The state of a form action button, by its action name.
 */
public class ButtonItem
{
    private String m_keyAction;
    private boolean m_state;
    private boolean m_visibility;

    ButtonItem(String keyAction, boolean state, boolean visibility)
    {
        m_keyAction = keyAction;
        m_state = state;
        m_visibility = visibility;
    }

    public String getKeyAction()
    {
        return m_keyAction;
    }

    public boolean getState()
    {
        return m_state;
    }

    public boolean getVisibility()
    {
        return m_visibility;
    }
}
