/*
 * Holds one form action button's action name, label, enabled state and visibility in four fields,
 * each with a getter and a setter.
 */
package rss.metadatainfo;

/**
 * This class contains the definition of one form action button: the action name
 * shared with the RSS core, its label and its state.
 */
public class ButtonActionInfo
{
    /**
     * RssActionEventController passes this name to performFormAction and writes it into its log
     * messages.
     */
    private String  action_name;
    private String  action_label;
    private boolean action_enabled;
    private boolean button_visible;

    /**
     * This constructor leaves the name and label null and both flags false until the setters are
     * called.
     */
    public ButtonActionInfo()
    {
    }

    public ButtonActionInfo( String actionName, String actionLabel, boolean actionEnabled, boolean buttonVisible )
    {
        this.action_name = actionName;
        this.action_label = actionLabel;
        this.action_enabled = actionEnabled;
        this.button_visible = buttonVisible;
    }

    public String getActionName()
    {
        return action_name;
    }

    public void setActionName( String name )
    {
        this.action_name = name;
    }

    public String getActionLabel()
    {
        return action_label;
    }

    public void setActionLabel( String label )
    {
        this.action_label = label;
    }

    public boolean isActionEnabled()
    {
        return action_enabled;
    }

    public void setActionEnabled( boolean enabled )
    {
        this.action_enabled = enabled;
    }

    public boolean isButtonVisible()
    {
        return button_visible;
    }

    public void setButtonVisible( boolean visible )
    {
        this.button_visible = visible;
    }
}
