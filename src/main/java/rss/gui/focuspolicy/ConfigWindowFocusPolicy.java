/*
 * Finds the next or previous component of a focus cycle from its position in getComponents,
 * wrapping from the last entry to the first and from the first to the last. Entry into tables and
 * tabbed panes, and exit from a focused tabbed pane, go to the shared helpers.
 */
package rss.gui.focuspolicy;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;

import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.RssTable;

/**
 * Focus policy of the ConfigWindow
 */
public class ConfigWindowFocusPolicy extends AbstractRssFocusPolicy
{
    public Component getComponentAfter(Container container, Component component)
    {
        return getComponent(container, component, FORWARD);
    }


    public Component getComponentBefore(Container container, Component component)
    {
        return getComponent(container, component, BACKWARD);
    }


    /**
     * Direction is added to the index as an offset. The end checks below run first, so index plus
     * direction stays inside the list.
     */
    private Component getComponent(Container container, Component component, int direction)
    {
        int componentIndex = getComponentIndex(component);

        // A component the policy does not list gives null. At the ends the cycle wraps: BACKWARD
        // from index 0 returns the last component.
        if (componentIndex==-1)
            return null;
        else if (componentIndex==0 && direction==BACKWARD)
            return getLastComponent(container);
        else if (componentIndex==(getComponents().size()-1) && direction==FORWARD)
            return getFirstComponent(container);
        else if (component instanceof RssTabbedPane &&
                component.equals(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()))
        {
            // Taken only when the tabbed pane itself owns keyboard focus. A pane that is merely
            // listed falls through to the neighbour checks.
            return getComponentWhenLeavingTabbedPane(direction, (RssTabbedPane)component);
        }
        else if (getComponents().get(componentIndex+direction) instanceof RssTable)
        {
            return getComponentWhenEnteringTable(direction,
                    (RssTable)getComponents().get(componentIndex+direction));
        }
        else if (getComponents().get(componentIndex+direction) instanceof RssTabbedPane)
        {
            return getComponentWhenEnteringTabbedPane(direction,
                    (RssTabbedPane)getComponents().get(componentIndex+direction));
        }
        else
        {
            // For example, FORWARD from index 1 of three components returns the entry at index 2.
            return (Component)getComponents().get(componentIndex+direction);
        }
    }

}
