package rss.gui.widget.evt;

import java.util.EventListener;

import javax.swing.JComponent;

/**
 * Listener told when a widget becomes visible or hidden for RSS (the core shows or
 * hides a field).
 */
public interface RssWidgetVisibilityListener extends EventListener
{
    void widgetIsRssVisible(JComponent component);

    void widgetIsRssHidden(JComponent component);
}
