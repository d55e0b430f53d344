package rss.gui.focuspolicy;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Vector;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

import rss.gui.widget.RssTab;
import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.RssTable;
import rss.gui.widget.RssValidate;

public abstract class AbstractRssFocusPolicy extends FocusTraversalPolicy
{
    /**
     * FORWARD and BACKWARD are +1 and -1 so they can be added to a list index to step to a
     * neighbour. UNKNOWN_DIRECTION is -2 so it never equals either.
     */
    public static final int FORWARD = 1;
    public static final int BACKWARD = -1;
    public static final int UNKNOWN_DIRECTION = -2;

    public static final int EQUAL = 0;

    private static Logger log = Logger.getLogger(AbstractRssFocusPolicy.class.getName());

    /**
     * Traversal order is the order of registration. Duplicates are not rejected, and lookups find
     * the first match.
     */
    private Vector components = new Vector();


    protected Vector getComponents()
    {
        return this.components;
    }


    public void addComponent(JComponent component)
    {
        addComponent(this.components.size(), component);
    }


    public void addComponent(int index, JComponent component)
    {
        this.components.add(index, component);
    }


    public void removeComponent(JComponent component)
    {
        this.components.remove(component);
    }


    /**
     * The container argument is ignored here and in the first/last lookups. Only the registered
     * list is used.
     */
    public Component getDefaultComponent(Container container)
    {
        return getFirstComponent(container);
    }


    public Component getFirstComponent(Container container)
    {
        if (getComponents()!=null && getComponents().size()>0)
            return (Component)getComponents().get(0);
        else
        {
            log.error("Unable to get the first component in the focus policy, "
                    + "there is no component at all.");
            return null;
        }
    }


    public Component getLastComponent(Container container)
    {
        if (getComponents()!=null && getComponents().size()>0)
            return (Component)getComponents().get(getComponents().size()-1);
        else
        {
            log.error("Unable to get the last component in the focus policy, "
                    + "there is no component at all.");
            return null;
        }
    }


    /**
     * Get the first focusable component
     * @param container
     * @return Component or <CODE>null</CODE>
     */
    public Component getFirstFocusableComponent(Container container)
    {
        // Registration order decides the start. Descending into a nested pane only happens if this
        // first entry is itself enabled and visible.
        Component firstComp = getFirstComponent(container);
        if (firstComp!=null)
        {
            if (firstComp.isEnabled() && isComponentVisible(firstComp))
            {
                // A tabbed pane is not a stopping point. Focus goes into its selected tab, whose
                // policy must be an AbstractRssFocusPolicy or the cast fails.
                if (firstComp instanceof RssTabbedPane)
                {
                    RssTabbedPane pane = (RssTabbedPane)firstComp;
                    RssTab tab = (RssTab)pane.getComponentAt(pane.getSelectedIndex());
                    AbstractRssFocusPolicy policy = (AbstractRssFocusPolicy)tab.getFocusTraversalPolicy();
                    firstComp = policy.getFirstFocusableComponent(tab.getFocusCycleRootAncestor());
                }
                return firstComp;
            }
            else
            {
                // If the first entry is disabled or hidden, step forward from it to the next
                // focusable one.
                return getFocusableComponent(firstComp, FORWARD);
            }

        }
        else
            log.error("Unable to get the first focusable component in the focus policy.");

        return null;
    }


    /**
     * Get the next (forward) or previous (backward) focusable component which follows the offsetComponent.
     * If no focusable component is found, null is returned.
     * @param offsetComponent
     * @param offset Either BACKWARD or FORWARD
     * @return Either a Component (not null) or null
     */
    public Component getFocusableComponent(Component offsetComponent, int offset)
    {
        Component newOffsetComponent = null;

        // Each guard returns null before the loop, so the loop can rely on a root and a policy
        // being present.
        if (offset!=BACKWARD && offset!=FORWARD)
        {
            log.error("Unable to get the next focusable component in the policy, " +
                    "the offset has to be either [BACKWARD] or [FORWARD].");
            return null;
        }
        else if (offsetComponent==null)
        {
            log.fatal("Unable to get the next focusable component in the policy, " +
                    "the current component is null.");
            return null;
        }
        else if (offsetComponent.getFocusCycleRootAncestor()==null)
        {
            log.fatal("Unable to get the next focusable component in the policy, " +
                    "the current component has no FocusCycleRoot.");
            return null;
        }
        else if (offsetComponent.getFocusCycleRootAncestor().getFocusTraversalPolicy()==null)
        {
            log.fatal("Unable to get the next focusable component in the policy, " +
                    "unable to find a focus policy.");
            return null;
        }
        else
            newOffsetComponent = offsetComponent;

        // Each step asks the policy of the current component's own focus cycle root, not this
        // policy. This lets traversal move in and out of nested roots. Disabled or hidden
        // components are skipped, and a null from any policy ends the search.
        do
        {
            if (offset==FORWARD)
            {
                newOffsetComponent = newOffsetComponent.getFocusCycleRootAncestor().getFocusTraversalPolicy()
                .getComponentAfter(newOffsetComponent.getFocusCycleRootAncestor(), newOffsetComponent);
            }
            else if (offset==BACKWARD)
            {
                newOffsetComponent = newOffsetComponent.getFocusCycleRootAncestor().getFocusTraversalPolicy()
                .getComponentBefore(newOffsetComponent.getFocusCycleRootAncestor(), newOffsetComponent);
            }
        } while (newOffsetComponent!=null && ((!newOffsetComponent.isEnabled()) || (!isComponentVisible(newOffsetComponent))));

        if (newOffsetComponent==null)
            log.warn("Unable to find the next focusable component. [null] will be returned.");

        return newOffsetComponent;
    }


    /**
     * Get the navigation offset between two components in their common policy
     * @param start start component
     * @param offset component
     * @return BACKWARD, FORWARD, EQUAL or UNKNOWN_DIRECTION
     */
    public int getComponentOffset(Component start, Component offset)
    {
        if (start==null)
        {
            log.error("Unable to get a navigation direction, the start component is null.");
            return UNKNOWN_DIRECTION;
        }
        else if (offset==null)
        {
            log.error("Unable to get a navigation direction, the offset component is null.");
            return UNKNOWN_DIRECTION;
        }
        // Both arrays run from the outermost focus cycle root inward, and neither contains the
        // component itself.
        Container[] startAncestors = getComponentAncestors(start);
        Container[] offsetAncestors = getComponentAncestors(offset);

        int i = 0;
        // Roots are matched by name, not identity. The loop stops at the first level where the
        // names differ.
        while ((i<startAncestors.length && i<offsetAncestors.length) &&
                (startAncestors[i].getName().equals(offsetAncestors[i].getName())))
        {
            i++;
        }

        // Step back so i points at the deepest root both components share.
        i--;

        if (startAncestors[i].getName().equals(offsetAncestors[i].getName()))
        {
            AbstractRssFocusPolicy policy =
                (AbstractRssFocusPolicy)startAncestors[i].getFocusTraversalPolicy();

            if (policy==null)
            {
                log.error("Unable to find the offset between [" + start.getName() + "] and [" + offset.getName() +
                        "], unable to synchronize the focus policy roots.");
                return UNKNOWN_DIRECTION;
            }

            // Compare positions within the shared root's policy. On each side, use the child root
            // one level below it, or the component itself when the shared root is its innermost
            // root.
            int startComponent = -1;
            if (i<startAncestors.length-1)
                startComponent = policy.getComponentIndex(startAncestors[i+1]);
            else if (i==startAncestors.length-1)
                startComponent = policy.getComponentIndex(start);
            else
            {
                log.error("Unable to find the offset between [" + start.getName() + "] and [" + offset.getName() +
                    "], unable to find a correct ancestor for the start component.");
                return UNKNOWN_DIRECTION;
            }

            if (startComponent==-1)
            {
                log.error("Unable to find the start component [" + start.getName() + "].");
                return UNKNOWN_DIRECTION;
            }

            int offsetComponent = -1;
            if (i<offsetAncestors.length-1)
                offsetComponent = policy.getComponentIndex(offsetAncestors[i+1]);
            else if (i==offsetAncestors.length-1)
                offsetComponent = policy.getComponentIndex(offset);
            else
            {
                log.error("Unable to find the offset between [" + start.getName() + "] and [" + offset.getName() +
                "], unable to find a correct ancestor for the offset component.");
                return UNKNOWN_DIRECTION;
            }

            if (offsetComponent==-1)
            {
                log.error("Unable to find the offset component [" + offset.getName() + "].");
                return UNKNOWN_DIRECTION;
            }

            // Wrapping from the last entry to the first counts as one step forward, and the
            // reverse as one step back. With 5 entries, index 4 to 0 gives FORWARD and 0 to 4
            // gives BACKWARD. The size used is this policy's list.
            if (startComponent==(components.size()-1) && offsetComponent==0)
                return FORWARD;
            else if (startComponent==0 && offsetComponent==(components.size()-1))
                return BACKWARD;
            else if (startComponent<offsetComponent)
                return FORWARD;
            else if (startComponent==offsetComponent)
            {
                // At the same index, moving from a container into something it holds is forward,
                // and moving out of it to the container is backward.
                if (start instanceof Container)
                {
                    if (((Container)start).isAncestorOf(offset))
                        return FORWARD;
                    else
                        return EQUAL;
                }
                else if (offset instanceof Container)
                {
                    if (((Container)offset).isAncestorOf(start))
                        return BACKWARD;
                    else
                        return EQUAL;
                }
                else
                    return EQUAL;
            }
            else if (startComponent>offsetComponent)
                return BACKWARD;
            else
            {
                log.error("Unable to find the offset between [" + start.getName() + "] and [" + offset.getName() + "].");
                return UNKNOWN_DIRECTION;
            }
        }
        else
        {
            log.error("Unable to find the offset between [" + start.getName() + "] and [" + offset.getName() +
                        "], unable to find a common ancestor.");
            return UNKNOWN_DIRECTION;
        }
    }


    /**
     * Get the ancestors of a component in the widget tree
     * @param component
     * @return Array of Container which are ancestors of the component
     */
    private Container[] getComponentAncestors(Component component)
    {
        // Only focus cycle roots are collected, not every parent. Inserting at 0 puts the
        // outermost root first.
        Container parent = component.getFocusCycleRootAncestor();
        Vector ancestors = new Vector();

        while (parent!=null)
        {
            ancestors.add(0, parent);
            parent = parent.getFocusCycleRootAncestor();
        }

        Container[] ret = new Container[ancestors.size()];

        for (int i=0 ; i<ancestors.size() ; i++)
            ret[i] = (Container)ancestors.get(i);

        return ret;
    }


    public int getComponentIndex(Component comp)
    {
        // The name is only required for logging. The lookup below compares by identity, so an
        // equal but different instance is not found.
        if (comp.getName()==null || comp.getName().equals(""))
        {
            log.error("Unable to get the component [" + comp.toString() +
                    "] index, it has no name.");
            return -1;
        }
        else
        {
            String compName = comp.getName();

            int ret = 0;

            // Returns -1 for an empty list, a missing component or an unnamed component. Callers
            // treat -1 as not found.
            if (this.components==null || this.components.size()==0)
            {
                log.error("Unable to get the component [" + compName + "] index, "
                        + "there is no component at all.");
                return -1;
            }
            else
            {
                boolean found = false;
                int i = 0;

                while (i<this.components.size() && found==false)
                {
                    if (this.components.get(i)==comp)
                    {
                        found = true;
                        ret = i;
                    }

                    i++;
                }

                if (!found)
                {
                    log.error("Unable to find the component [" + compName + "] index.");
                    return -1;
                }
                else
                    return ret;
            }
        }
    }


    /**
     * On a bad direction or a table without a policy, the table itself is returned so focus still
     * lands somewhere.
     */
    protected Component getComponentWhenEnteringTable(int direction, RssTable rssTable)
    {
        if ((direction!=BACKWARD) && (direction!=FORWARD))
            log.error("Unable to get the component when entering an RssTable, "
                    + "the direction has to be either [BACKWARD] or [FORWARD].");
        else if (rssTable.getFocusTraversalPolicy()==null)
            log.error("Unable to get the component when entering an RssTable, " +
                    "its focus policy is null");
        else
        {
            FocusTraversalPolicy rssTablePolicy = rssTable.getFocusTraversalPolicy();

            // Entering forward lands on the table's first cell component, and entering backward
            // lands on its last.
            if (direction==FORWARD)
                return rssTablePolicy.getFirstComponent(rssTable);
            else //direction==BACKWARD
                return rssTablePolicy.getLastComponent(rssTable);
        }

        return rssTable;
    }


    protected Component getComponentWhenLeavingTabbedPane(int direction, RssTabbedPane rssTabbedPane)
    {
        if ((direction!=BACKWARD) && (direction!=FORWARD))
        {
            log.error("Unable to get the component when leaving an RssTabbedPane, "
                    + "the direction has to be either [BACKWARD] or [FORWARD].");

            return null;
        }

        // Leaving forward from the pane header moves into the selected tab's first component.
        if (direction==FORWARD)
        {
            if (!(rssTabbedPane.getSelectedComponent() instanceof RssTab))
            {
                log.error("Unable to get the component when leaving the TabbedPane [" + rssTabbedPane.getName() +
                        "], its selected component is not an RssTab.");
                return null;
            }
            else
            {
                RssTab selectedTab = (RssTab)rssTabbedPane.getSelectedComponent();
                if (selectedTab.getFocusTraversalPolicy()==null)
                {
                    log.error("Unable to get the component when leaving the TabbedPane [" + rssTabbedPane.getName() +
                            "], its selected component tab has a null focus policy.");
                    return null;
                }
                else
                {
                    return selectedTab.getFocusTraversalPolicy().getFirstComponent(selectedTab);
                }
            }
        }
        else // direction==BACKWARD
        {
            int index = getComponentIndex(rssTabbedPane);

            if (index==-1)
            {
                log.error("Unable to get the component when leaving the TabbedPane [" + rssTabbedPane.getName() +
                        "], it is not found in it's parent focus cycle root.");
                return null;
            }

            // direction is BACKWARD (-1) here, so index+direction is the entry registered just
            // before the pane.
            return (Component)getComponents().get(index+direction);
        }
    }


    protected Component getComponentWhenEnteringTabbedPane(int direction, RssTabbedPane rssTabbedPane)
    {
        if ((direction!=BACKWARD) && (direction!=FORWARD))
        {
            log.error("Unable to get the component when entering an RssTabbedPane, "
                    + "the direction has to be either [BACKWARD] or [FORWARD].");

            return null;
        }

        // Entering forward stops on the pane itself, so the tab header takes focus before the
        // tab's contents.
        if (direction==FORWARD)
            return rssTabbedPane;
        else // direction==BACKWARD
        {
            // Entering backward skips the header and lands on the last component of the selected
            // tab.
            if (!(rssTabbedPane.getSelectedComponent() instanceof RssTab))
            {
                log.error("Unable to get the component when leaving the TabbedPane [" + rssTabbedPane.getName() +
                        "], its selected component is not an RssTab.");
                return null;
            }
            else
            {
                RssTab selectedTab = (RssTab)rssTabbedPane.getSelectedComponent();
                if (selectedTab.getFocusTraversalPolicy()==null)
                {
                    log.error("Unable to find a focus policy in the selected tab, nothing will be done.");
                    return null;
                }
                else
                    return selectedTab.getFocusTraversalPolicy().getLastComponent(selectedTab);
            }
        }
    }


    /**
     * For an RssValidate the visibility is taken from its field info
     * @param component
     * @return true if component is visible
     */
    protected boolean isComponentVisible(Component component)
    {
        // An RssValidate counts as visible according to its field info, regardless of the Swing
        // visibility flag.
        if (component instanceof RssValidate)
        {
            return ((RssValidate)component).getFieldInfo().isVisible();
        }
        else
            return component.isVisible();
    }
}
