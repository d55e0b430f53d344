/*
 * Reacts to focus events on a tree widget by using and then clearing the item selection the tree
 * remembers. When focus is gained while an item is remembered, the tree's selected window is set
 * back to that item and a debug line names it; otherwise the inherited logging runs. Each work
 * step here, for gained, lost or cancelled focus, ends by setting the remembered item to null.
 */
package rss.gui.widget.evt;

import org.apache.log4j.Logger;

import rss.gui.widget.RssTree;

public class RssTreeWidgetListener extends DefaultRssWidgetListener {
  /** The listened tree. */
  private RssTree m_rssTree;

  /**
   * Construct a RssTreeWidgetListener instance
   * 
   * @param source
   *          the listened tree.
   */
  public RssTreeWidgetListener(RssTree source) {
    // Logs under this class's name through the inherited logger.
    super(Logger.getLogger(RssTreeWidgetListener.class));
    this.m_rssTree = source;
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventLog()
   */
  @Override
  protected void finalFocusGainedEventLog() {
    if (this.m_rssTree.getSelectedRSSItemInfo() != null) {
      // The check skips building the message string when debug logging is off.
      if (m_log.isDebugEnabled()) {
        m_log.debug("Set selection in tree to window : "
            + this.m_rssTree.getSelectedRSSItemInfo().getName());
      }
    } else {
      super.finalFocusGainedEventLog();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void finalFocusGainedEventWork(RssWidgetFocusEvent event) {
    if (this.m_rssTree.getSelectedRSSItemInfo() != null) {
      // Come back to the selected window
      this.m_rssTree.setSelectedWindow(this.m_rssTree.getSelectedRSSItemInfo());
    }
    // Cleared after restoring, so a later focus gain restores nothing unless an item is remembered
    // again.
    this.m_rssTree.setSelectedRSSItemInfo(null);
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusLostEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void finalFocusLostEventWork(RssWidgetFocusEvent event) {
    this.m_rssTree.setSelectedRSSItemInfo(null);
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void cancelFocusGainedEventWork(RssWidgetFocusEvent event) {
    // Clear the selection in the m_rssTree
    this.m_rssTree.setSelectedRSSItemInfo(null);
  }

}
