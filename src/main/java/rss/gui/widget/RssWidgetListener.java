package rss.gui.widget;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
 * The interface to implement to let other classes observe this class.
 */
public interface RssWidgetListener {


    /**
     * Method to let an internal class add itself and be
     * notified of the changes.
     * @param observer The class that should be added.
     */
    public void addRssWidgetListener(EventListener observer);


    /**
     * Method to let an internal class get the listener list.
     * @return The listener list.
     */
    public EventListenerList getRssListenerList();

}  // end interface
