package rss.gui.widget.evt;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import rss.gui.widget.RssTabbedPane;

/**
 * Change the selected index in a later call.
 */
public class RssTabbedWidgetListener extends DefaultRssWidgetListener {
  /** The listened tabbed pane. */
  private RssTabbedPane m_rssTabbedPane;

  /**
   * Construct a RssTabbedWidgetListener instance
   * 
   * @param source
   *          the listened tabbed pane.
   */
  public RssTabbedWidgetListener(RssTabbedPane source) {
    super(Logger.getLogger(RssTabbedPane.class));
    this.m_rssTabbedPane = source;
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventLog()
   */
  @Override
  protected void cancelFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Select (later) the selected tab to the previous one.");
    }
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void cancelFocusGainedEventWork(RssWidgetFocusEvent event) {
    // Restore the selection later, on the event dispatch thread
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Select the previously selected tab again
        RssTabbedWidgetListener.this.m_rssTabbedPane
            .setSelectedIndex(RssTabbedWidgetListener.this.m_rssTabbedPane.getOldSelectedIndex());
      }
    });
  }
  
}
