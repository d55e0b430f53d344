package rss.gui.widget;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.util.Collections;
import java.util.EventListener;

import javax.swing.JTabbedPane;
import javax.swing.event.EventListenerList;

import rss.controller.WidgetFocusListener;
import rss.gui.focuspolicy.RssTabbedPaneFocusPolicy;
import rss.gui.help.WhatIsCursor;
import rss.gui.widget.evt.RssTabbedWidgetListener;

/**
 * This class is a JTabbedPane which has been customized to work with the 
 * RssFramework GUI system.  This class also implements RssWidgetListener, so 
 * that we can listen for and fire off various events as state changes to valuable
 * pieces of data.
 * <br>
 */

public class RssTabbedPane extends JTabbedPane implements RssWidgetListener
{
	// index remembered by setSelectedIndex
	private int oldSelectedIndex = -1;
	/**
	 * List object that stores the listeners that are specific to RssWidgets.
	 */
	private EventListenerList rssWidgetListener = new EventListenerList();
        /** 
	 * WidgetFocusListener that is attached to this JComponent. 
	 */
	private WidgetFocusListener focusListener;
    /** 
     * The RssTabbedPaneFocusPolicy object used for this component. 
     */
    private RssTabbedPaneFocusPolicy m_focusPolicy;

/**
 * Creates a new RssTabbedPane instance.
 */
public RssTabbedPane(String tabbedPaneName, RssTab[] tabs)
{
	super();
	setName(tabbedPaneName + "_tabbedPane");
	if (tabs != null)
	{
		for (int i = 0; i < tabs.length; i++)
		{
			RssTab aTab = tabs[i];
			addTab(aTab.getTitle(), aTab);
		}
	}

	// Specify the focus policy for this tab.
	m_focusPolicy = new RssTabbedPaneFocusPolicy();
	setFocusCycleRoot(true);
	setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
	setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
	setFocusTraversalPolicy(m_focusPolicy);

   // Add the initial WidgetFocusListener, which all components have
	focusListener = new WidgetFocusListener();
	addFocusListener(focusListener);
	addKeyListener(focusListener);
	addRssWidgetListener(focusListener);
	
	// Add the RssTabbedWidgetListener, which handles changes with this listener.
	addRssWidgetListener(new RssTabbedWidgetListener(this));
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

public int getOldSelectedIndex()
{
	return oldSelectedIndex;
}

public void setSelectedIndex(int index)
{
	// If the cursor is the "What Is Cursor", ignore the tab change.
	Cursor cursor = getCursor();
	if (cursor.getName() == WhatIsCursor.getName())
		return;
	int oldSelectedIndex = getSelectedIndex();
	
	super.setSelectedIndex(index);
	Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	if (comp != null && comp.getFocusCycleRootAncestor() != null &&
		comp.getFocusCycleRootAncestor() instanceof RssTab)
	{
		this.oldSelectedIndex = oldSelectedIndex;
	} else	{
		this.oldSelectedIndex = index;
	}
}

}
