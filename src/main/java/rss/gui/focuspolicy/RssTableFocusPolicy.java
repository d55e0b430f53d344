/*
 * Finds the neighbour of a component inside an RssTable, stepping by index within the table's
 * components. At either end it does not wrap. Instead it asks the table's focus cycle root
 * ancestor, through that ancestor's own policy, for the component before or after the table as a
 * whole, so traversal continues in the enclosing cycle. A container that is not an RssTable, a
 * missing ancestor or an ancestor without a policy is logged and gives null. Interior steps into
 * nested tables and tabbed panes use the shared helpers.
 */
package rss.gui.focuspolicy;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;

import org.apache.log4j.Logger;

import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.RssTable;

/**
 * Focus policy of an RssTable
 */
public class RssTableFocusPolicy extends AbstractRssFocusPolicy
{
    private static Logger log = Logger.getLogger(RssTableFocusPolicy.class.getName());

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
        // This runs before the container check, so a component the policy does not list returns
        // null without logging.
        int componentIndex = getComponentIndex(component);

        if (componentIndex == -1)
            return null;
        else if (!(container instanceof RssTable))
        {
            log.error("The focus cycle root is not an RssTable.");
            return null;
        }
        else if (componentIndex == 0 && direction == BACKWARD)
        {
            // if the focus is on the first component of the RssTable,
            // the previous component is the one before the RssTable
            // in the policy of its focus cycle root
            Container rssTabbedPane = container.getFocusCycleRootAncestor();

            // The ancestor may be any Container. Each null case here is logged and returns null
            // rather than being dereferenced.
            if (rssTabbedPane == null)
            {
                log.error("Unable to find the component before [" + component.getName() +
                    "] in the focus policy, the focus cycle root of the rsstable is null.");
                return null;
            }
            else if (rssTabbedPane.getFocusTraversalPolicy() == null)
            {
                log.error("Unable to find the component before [" + component.getName() +
                       "] in the focus policy, the focus cycle root [" + container.getName() + "] has a null focus policy.");
                return null;
            }
            else
                return rssTabbedPane.getFocusTraversalPolicy().getComponentBefore(rssTabbedPane, container);
        }
        else if (componentIndex == (getComponents().size()-1) && direction == FORWARD)
        {
            // Mirror of the backward case. The table, not the component inside it, is passed as
            // the reference, so the answer is what the enclosing policy puts after the whole
            // table.
            Container rssTabbedPane = container.getFocusCycleRootAncestor();
            if (rssTabbedPane == null)
            {
                log.error("Unable to find the component after [" + component.getName() +
                    "] in the focus policy, the focus cycle root of the rsstable is null.");
                return null;
            }
            else if (rssTabbedPane.getFocusTraversalPolicy() == null)
            {
                log.error("Unable to find the component after [" + component.getName() +
                       "] in the focus policy, the focus cycle root [" + container.getName() + "] has a null focus policy.");
                return null;
            }
            else
            {
                return rssTabbedPane.getFocusTraversalPolicy().getComponentAfter(rssTabbedPane, container);
            }
        }
        else if (component instanceof RssTabbedPane &&
                component.equals(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()))
        {
            // Taken only when the tabbed pane itself owns keyboard focus; otherwise the neighbour
            // checks below decide.
            return getComponentWhenLeavingTabbedPane(direction, (RssTabbedPane)component);
        }
        else if (getComponents().get(componentIndex+direction) instanceof RssTable)
        {
            // For example, FORWARD from index 0 when index 1 is a nested RssTable lets the helper
            // pick the target instead of returning the nested table.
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
            // Ordinary neighbour at index plus direction, reached only after the end checks have
            // kept that index in range.
            return (Component)getComponents().get(componentIndex+direction);
        }
    }
}
