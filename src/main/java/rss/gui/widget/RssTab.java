package rss.gui.widget;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.Collections;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.focuspolicy.RssTabFocusPolicy;
import rss.gui.widget.evt.RssTabWidgetListener;
import rss.gui.widget.evt.RssWidgetVisibilityListener;

/**
 * This Class is a JComponent which is used similarly to a JPanel when building
 * up a panel in the Tabbed Pane, however, while the JPanel have a one-to-one
 * relationship with the tabs, the RssTab must have a one-to-many relationship with 
 * the JComponents inside.  This is because RssTab will only be visible in the 
 * tabbedpane if some widget within the RssTab is marked as visible.
 */ 
public class RssTab extends JPanel implements RssWidgetListener, 
										                          RssWidgetVisibilityListener,
										                          ContainerListener
{
    private static Logger log = Logger.getLogger(RssTab.class.getName());

	/**
	 * List object that stores the listeners that are specific to RssWidgets.
	 */
	private EventListenerList rssWidgetListener = new EventListenerList();
    /** 
     * WidgetFocusListener that is attached to this RssTab. This listener
     * keeps track of the focus of Components inside this panel.
     */
        private WidgetFocusListener focusListener;
        /** 
	 * The RssTabFocusPolicy object used for this RssTab. 
	 */
	private RssTabFocusPolicy m_focusPolicy;
	/**
	 * The title of this Tab
	 */
	private String m_title;	
	/**
	 * A list of components which are visible on the tab.
	 * Note: this is a list of components, not widgets.  Only components which
	 * are RssWidgetListeners are tracked.  If a child is a plain JPanel, the 
	 * JPanel's own children (one level deep) are tracked instead of the JPanel.
	 */
	private Vector m_visibleComponents;
	/**
	 * The RssTabbedPane which contains this Tab. The reference must be to the
	 * RssTabbedPane which was passed in the addTab method of JTabbedPane.
	 */
	private RssTabbedPane oldTabbedPane;
	
/**
 * RssTab Constructor.  The title will appear as the title of the Tab if the 
 * RssTab is nested in a RssTabbedPane.
 */
public RssTab(String name, String title)
{
	super();
	
	// Store the title, it is used as the title of the tab.
	m_title = title;
	
	// Add the initial WidgetFocusListener, which all components have
	focusListener = new WidgetFocusListener();
	addFocusListener(focusListener);
	addRssWidgetListener(focusListener);
	
	// Specify the focus policy for this tab.
	m_focusPolicy = new RssTabFocusPolicy();
	setFocusCycleRoot(true);
	setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
	setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
	setFocusTraversalPolicy(m_focusPolicy);

	// The layout for this Tab is a GridBagLayout. 
	setLayout(new GridBagLayout());
	setName(name + "_tab");
	
	m_visibleComponents = new Vector();
	addContainerListener(this);

	//We need to create invisble JPanel that will fill up the remaining space
	JPanel jpnl = null;
	GridBagConstraints gbc = new GridBagConstraints();
       	gbc.anchor = GridBagConstraints.NORTHWEST;
       	gbc.gridy = 511; // Always the "last row"
       	gbc.gridwidth = 0;
       	gbc.gridheight = 0;
       	gbc.weightx = 1; // Always fill horizontally
       	gbc.weighty = 1; // Always fill vertically
       	gbc.fill = GridBagConstraints.BOTH; // Make sure this sucker stays full so the whole tabbedpane is visible
       		
	jpnl = new JPanel();
	jpnl.setPreferredSize(new Dimension(0,0));
	add(jpnl, gbc);
	
	// Add the RssTabWidgetListener, which handles changes with this listener.
	addRssWidgetListener(new RssTabWidgetListener(this));
}
/**
 * Get the title this RssTab, its what will show up on the tab if the Tab is
 * visible inside a RssTabbedPane.
 */
public String getTitle()
{
	return m_title;
}
/**
 * Add an RssWidgetListener to this component.
 * @param listener EventListener object which is what will be used to handle
 * change events and key press events.
 * @see EventListener
 */
public void addRssWidgetListener(EventListener listener)
{
    rssWidgetListener.add(EventListener.class, listener);
}
/**
 * Get the EventListenerList associated with this JComponent.  For a this 
 * to be if any use, the list must contain EventListener objects which
 * implement RssWidgetListener.
 * <br>
 * If your class needs to fire events, it should keep the EventListenerList
 * created until the application quits, so that any other objects which need
 * to listen to the events stored in it can find it.
 */
public EventListenerList getRssListenerList()
{
    return rssWidgetListener;
}

/**
 * Implementation of RssWidgetVisibilityListener interface. This method will 
 * remove the tab from the tabbedpane if this is the last visibile component 
 * on the tab
 */
public void widgetIsRssHidden(javax.swing.JComponent comp)
{
	// Make sure we have a tabbed pane to use.
	RssTabbedPane tabbedPane = findParent();
	
	if (tabbedPane == null)
	{
		// somehow the tabbedPane is not valid.
		log.error("Unable to hide the RssTab [" + getName() + "], unable to find a tabbedPane to use.");
		return;
	}
	// Remove the component from this list, since its no longer visible on the 
	// tab.
	if (m_visibleComponents.indexOf(comp) != -1)
	{
		m_visibleComponents.remove(comp);
	}

	// If no visible components are left and the tab is still in the tabbed
	// pane, hide the tab.
	if (m_visibleComponents.size() == 0 && tabbedPane.indexOfTab(getTitle()) != -1)
	{
		tabbedPane.removeTabAt(tabbedPane.indexOfTab(getTitle()));

		// the tab may be invisible, fire events for that.
		if (log.isDebugEnabled())
			log.debug("Tab [" + getName() + "] must be invisible.");
		WidgetFocusListener.fireComponentRssHidden(this);
	}
	else if (m_visibleComponents.size() != 0) 
	{
		if (log.isDebugEnabled())
			log.debug("[" + m_visibleComponents.size() + "] other components in the tab [" + getName() + "] are still visible.");
	} 
}

/**
 * Implementation of RssWidgetVisibilityListener interface. This method will 
 * add the tab to the tabbed pane if it hasn't already been added.  If any other
 * any RssWidget becomes visible, it should call this method to put the tab back 
 * into the tabbed pane.
 */
public void widgetIsRssVisible(javax.swing.JComponent comp)
{
	// Make sure we have a tabbed pane to use.
	RssTabbedPane tabbedPane = findParent();
	
	if (tabbedPane == null)
	{
		// somehow the tabbedPane is not valid.
		log.error("Unable to make the RssTab [" + getName() + "] visible, unable to find a tabbedPane to use.");
		return;
	}

	// Add the component to the visibility list, if it isn't already in the 
	// list.
	if (m_visibleComponents.indexOf(comp) == -1)
	{
		m_visibleComponents.add(comp);
	}

	// If the tab is not in the tabbed pane yet, put it back.
	if (tabbedPane.indexOfTab(getTitle()) == -1)
	{
		// add it to the tabbed pane.
		tabbedPane.addTab(getTitle(), this);
		if (log.isDebugEnabled())
			log.debug("Tab [" + getName() + "] must be visible.");
		WidgetFocusListener.fireComponentRssVisible(this);
	}
	else 
	{
		if (log.isDebugEnabled())
			log.debug("Tab [" + getName() + "] is already visible.");
	} 
}
/**
 * Implementation for the ContainerListener.  We need to search through the 
 * component that was added to the container, try to find any other potential
 * children and setup their rigs, and this includes the component itself if 
 * it is a RssWidget.
 */
public void componentAdded(ContainerEvent e)
{
	if (e.getChild() != null)
	{
		//We want to process any children that were also added, allowed to add
		// them to the necessary handers or what ever.
		if (e.getChild() instanceof JPanel && !(e.getChild() instanceof RssGroupPanel) && !(e.getChild() instanceof RssTable)	)
		{
			// crawl through the children of the panel
			JPanel childPanel = (JPanel)e.getChild();
			
			// Note: we are only searching one level deep.
			for (int i = 0; i < childPanel.getComponents().length; i++)
			{
				if (childPanel.getComponents()[i] instanceof JComponent)
				{
					addComponent((JComponent) childPanel.getComponents()[i]);
				}
			}
		}
		else if (e.getChild() instanceof JComponent)
		{
			addComponent((JComponent) e.getChild());
		}
	}
	
}
/**
 * Implementation for ContainerListener.  If a component is removed that needs 
 * to be tracked, we must remove it from the visibility list.
 */
public void componentRemoved(ContainerEvent e)
{
	if (e.getChild() != null && e.getChild() instanceof RssWidgetListener &&
		e.getChild() instanceof JComponent)
	{
		JComponent comp = (JComponent)e.getChild();
		if (m_visibleComponents.indexOf(comp) != -1)
		{
			m_visibleComponents.remove(comp);
		}
	}
}
/**
 * This method will take a swing component and, if the component implements 
 * RssWidgetListener, it will attach this class as listener, so that it may
 * detect changes in the component's visibility.  This is used mainly to deal with
 * hiding the tab.
 * <br>
 * Because we are required to be a RssWidgetListener and because the event 
 * listener list is global to all RssWidgets, we have to make sure that we have 
 * not already been added.  We check the component's listener list for an RssTab
 * to do that.
 * 
 */
private void addComponent(JComponent comp)
{
	if (comp instanceof RssWidgetListener)
	{
		RssWidgetListener aRssWidget = (RssWidgetListener)comp;
		
		EventListenerList tmpList = aRssWidget.getRssListenerList();
	
		// We need to check if the comp's rssListnerList already has the listener
		// in it. 
		boolean found = false;
		if (tmpList != null)
		{
			for (int i = 0; i < tmpList.getListenerList().length && !found; i++)
			{
				if (tmpList.getListenerList()[i] instanceof RssTab)
				{
					found = true;
				}
			}
		}
	
		// If the listener was in comp's event list, then we don't have to add.	
		if (!found)
		{
			aRssWidget.addRssWidgetListener(this);
		}
		// Make sure we add the component into the list if it isn't already in the list.
		if (m_visibleComponents.indexOf(comp) == -1)
		{
			m_visibleComponents.add(comp);
		}
	}	
}
/**
 * Take a look at the oldTabbedPane object and determine if it needs to be set
 * or what it needs to be set to.
 */
private RssTabbedPane findParent()
{
	RssTabbedPane returnVal = null;
	
	// A tab removed from its tabbed pane has no parent, so fall back to the
	// remembered tabbed pane.
	if (getParent() == null)
	{
		returnVal = oldTabbedPane;
	}
	else if (getParent() instanceof RssTabbedPane)
	{
		if (oldTabbedPane == null)
		{
			// remember the parent pane the first time it is found.
			oldTabbedPane = (RssTabbedPane) getParent();
		}
		// explicitly cast the tabbed pane.
		returnVal = (RssTabbedPane) getParent();
	}
	return returnVal;
}
}
