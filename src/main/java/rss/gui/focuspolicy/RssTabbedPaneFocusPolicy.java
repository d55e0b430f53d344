/*
 * Keeps focus on the tabbed pane. Both lookups return the container itself whatever component is
 * given, so this policy never moves focus into the pane.
 */
package rss.gui.focuspolicy;

import java.awt.Component;
import java.awt.Container;

/**
 * Focus policy of an RssTabbedPane
 */
public class RssTabbedPaneFocusPolicy extends AbstractRssFocusPolicy
{
    public Component getComponentAfter(Container container, Component component)
    {
        return container;
    }


    public Component getComponentBefore(Container container, Component component)
    {
        return container;
    }

}
