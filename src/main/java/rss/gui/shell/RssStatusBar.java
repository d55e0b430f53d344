package rss.gui.shell;

import rss.gui.tools.UIStatusBar;

/**
 * The status bar of the RSS main window: a message area and, beside it, the state
 * of the connection to the device.
 */
public class RssStatusBar extends UIStatusBar
{
    public static final String CONNECTED = "Connected";
    public static final String DISCONNECTED = "Disconnected";

    public RssStatusBar()
    {
        super(true);
        setConnected(false);
    }

    /**
     * Shows a message in the message area.
     *
     * @param message the message
     */
    public void updateLabel(String message)
    {
        update(message);
    }

    /**
     * Shows the state of the connection to the device.
     *
     * @param connected true when a device is connected
     */
    public void setConnected(boolean connected)
    {
        updateMode(connected ? CONNECTED : DISCONNECTED);
    }
}
