/*
 * A Swing menu named after its own text that keeps a separate listener list, which callers fill
 * and read back.
 */
package rss.gui.widget;

import java.util.EventListener;

import javax.swing.JMenu;
import javax.swing.event.EventListenerList;

import rss.controller.WidgetFocusListener;
import rss.gui.widget.evt.RssMenuWidgetListener;

public class RssMenu extends JMenu implements RssWidgetListener {
	
	/**
	 * Every entry is stored under the EventListener.class key, so readers must query with that
	 * key.
	 */
	private EventListenerList rssWidgetListener;
	
	private WidgetFocusListener focusListener;
	
	public RssMenu(String text) {
		super(text);
		
		this.rssWidgetListener = new EventListenerList();
		
		this.setName(text);
		
		// Without focusability the focus listener would receive no focus events.
		this.setFocusable(true);
		this.focusListener = new WidgetFocusListener();
		this.addFocusListener(focusListener);
		this.addKeyListener(focusListener);
		// The same listener is registered for focus, key and widget events.
		this.addRssWidgetListener(this.focusListener);
		
		addRssWidgetListener(new RssMenuWidgetListener());
	}

	public void addRssWidgetListener(EventListener listener) {
		rssWidgetListener.add(EventListener.class, listener);
	}

	public EventListenerList getRssListenerList() {
		return rssWidgetListener;
	}
}
