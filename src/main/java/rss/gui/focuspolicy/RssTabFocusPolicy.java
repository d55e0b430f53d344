/*
 * Finds the neighbour of a component inside a tab, stepping by index within the tab's components.
 * The tab must be an RssTab whose parent is an RssTabbedPane; otherwise the error is logged and
 * null is returned. At the ends it leaves the tab instead of wrapping. Backward it lands on the
 * tabbed pane, and forward it goes to whatever the pane's focus cycle root puts after the pane.
 * Interior steps into tables and tabbed panes use the shared helpers.
 */
package rss.gui.focuspolicy;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;

import org.apache.log4j.Logger;

import rss.gui.widget.RssTab;
import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.RssTable;

/**
 * Focus policy of an RssTab
 */
public class RssTabFocusPolicy extends AbstractRssFocusPolicy
{
    private static Logger log = Logger.getLogger(RssTabFocusPolicy.class.getName());

    public Component getComponentAfter(Container container, Component component)
    {
        return getComponent(container, component, FORWARD);
    }


    public Component getComponentBefore(Container container, Component component)
    {
        return getComponent(container, component, BACKWARD);
    }


    private Component getComponent(Container container, Component component, int direction)
    {
        // This runs before the type checks, so an unknown component yields null without a log
        // entry.
        int componentIndex = getComponentIndex(component);

        if (componentIndex==-1)
            return null;
        else if (!(container instanceof RssTab))
        {
            log.error("The focus cycle root is not a RssTab.");
            return null;
        }
        else if (!(container.getParent() instanceof RssTabbedPane))
        {
            log.error("The parent of the RssTab ["+container.getName()+"] is not a RssTabbedPane.");
            return null;
        }
        // The cast holds because each failed check above has already returned.
        RssTabbedPane parent = (RssTabbedPane)container.getParent();
        // Forward from the last component asks the policy of the pane's focus cycle root for the
        // component after the pane itself. The step therefore resumes in the enclosing cycle, past
        // the whole tabbed pane.
        if (componentIndex==0 && direction==BACKWARD)
            // if the focus is on the first component of the RssTab,
            // the previous component is the RssTabbedPane
            // holding the tabs
            return parent;
        else if (componentIndex==(getComponents().size()-1) && direction==FORWARD)
            return parent.getFocusCycleRootAncestor().getFocusTraversalPolicy().
                getComponentAfter(parent.getFocusCycleRootAncestor(), parent);
        else if (component instanceof RssTabbedPane &&
                component.equals(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()))
        {
            // Used only while the tabbed pane holds keyboard focus, not merely because it is
            // listed.
            return getComponentWhenLeavingTabbedPane(direction, (RssTabbedPane)component);
        }
        else if (getComponents().get(componentIndex+direction) instanceof RssTable)
        {
            // For example, FORWARD onto a listed RssTable lets the helper choose the target
            // instead of returning the table itself.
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
            // Ordinary neighbour at index plus direction, reached only when it is neither a table
            // nor a tabbed pane.
            return (Component)getComponents().get(componentIndex+direction);
        }
    }
}
