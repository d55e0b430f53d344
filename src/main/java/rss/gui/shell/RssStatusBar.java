package rss.gui.shell;

import java.awt.Dimension;

import rss.gui.tools.UIStatusBar;

/**
 * The status bar of the RSS main window: a message area and, beside it, the state
 * of the connection to the device.
 */
public class RssStatusBar extends UIStatusBar
{
    public static final String CONNECTED = "Connected";
    public static final String DISCONNECTED = "Disconnected";

    private static final int MODE_AREA_WIDTH = 110;

    public RssStatusBar()
    {
        super(true);
        // the mode area shows the connection state, wide enough for its words
        getComponent(1).setPreferredSize(new Dimension(MODE_AREA_WIDTH, 0));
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
