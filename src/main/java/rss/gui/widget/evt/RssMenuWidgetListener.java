package rss.gui.widget.evt;

import javax.swing.MenuSelectionManager;

import org.apache.log4j.Logger;

/**
 * Widget listener of a menu.
 */
public class RssMenuWidgetListener extends DefaultRssWidgetListener {

  /**
   * Construct a RssMenuWidgetListener instance.
   */
  public RssMenuWidgetListener() {
    super(Logger.getLogger(RssMenuWidgetListener.class));
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventLog()
   */
  @Override
  protected void cancelFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Clear selected path in the MenuSelectionManager");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void cancelFocusGainedEventWork(RssWidgetFocusEvent event) {
    // Clear the selection in the MenuSelectionManager
    MenuSelectionManager.defaultManager().clearSelectedPath();
  }
}
