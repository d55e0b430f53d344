/*
 * Builds a Swing button, from an icon or text, that keeps its own list of RSS widget listeners
 * next to the usual AWT listeners. Both constructors create a button-specific listener and then
 * run init. init attaches one WidgetFocusListener for focus, key and mouse events, then registers
 * it and the button listener in the list that getRssListenerList returns.
 */
package rss.gui.widget;

import java.util.EventListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.event.EventListenerList;

import rss.controller.WidgetFocusListener;
import rss.gui.widget.evt.RssButtonWidgetListener;

public class RssButton extends JButton implements RssWidgetListener {

	private EventListenerList rssWidgetListener = new EventListenerList();
	private WidgetFocusListener focusListener;
	private RssButtonWidgetListener m_buttonRssWidgetListener;
	
	public RssButton(Icon icon) {
		super(icon);
		// Created before init, because init registers it.
		m_buttonRssWidgetListener = new RssButtonWidgetListener(this);
		init();
	}

	public RssButton(String s) {
		super(s);
		m_buttonRssWidgetListener = new RssButtonWidgetListener(this);
		init();
	}

	private void init() {
		focusListener = new WidgetFocusListener();
		this.addFocusListener(focusListener);
		this.addKeyListener(focusListener);
		this.addMouseListener(focusListener);
		this.addRssWidgetListener(focusListener);
		this.addRssWidgetListener(m_buttonRssWidgetListener);
	}

	/* (non-Javadoc)
	 * @see rss.gui.widget.RssWidgetListener#addRssWidgetListener(java.util.EventListener)
	 */
	public void addRssWidgetListener(EventListener listener) {
		// Every listener is stored under the EventListener.class key, so callers read them back
		// with getListeners(EventListener.class).
		rssWidgetListener.add(EventListener.class, listener);
	}

	/* (non-Javadoc)
	 * @see rss.gui.widget.RssWidgetListener#getRssListenerList()
	 */
	public EventListenerList getRssListenerList() {
		return rssWidgetListener;
	}
		
}
