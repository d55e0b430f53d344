package rss.gui.widget.evt;

import java.awt.Component;

import org.apache.log4j.Logger;

import rss.gui.focuspolicy.RssTabFocusPolicy;
import rss.gui.widget.RssTab;
import rss.gui.widget.RssTabbedPane;

/**
 * Set the focus on the first focusable element of the tab.
 */
public class RssTabWidgetListener extends DefaultRssWidgetListener {
  /** The listened tab. */
  private RssTab m_rssTab;

  /**
   * Construct a RssTabWidgetListener instance
   * 
   * @param source
   *          the listened tab.
   */
  public RssTabWidgetListener(RssTab source) {
    super(Logger.getLogger(RssTabWidgetListener.class));
    this.m_rssTab = source;
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventLog()
   */
  @Override
  protected void finalFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log
          .debug("Selected default component (if any) of the new selected tab (if any).");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void finalFocusGainedEventWork(RssWidgetFocusEvent event) {
    if (!(this.m_rssTab.getParent() instanceof RssTabbedPane)) {
      m_log
          .error("The parent of the tab [" + this.m_rssTab.getTitle()
              + "] is not an RssTabbedPane. No focus can be made.");
      return;
    }
    RssTabbedPane pane = (RssTabbedPane) this.m_rssTab.getParent();
    int selectedIndex = pane.getSelectedIndex();

    // The selected index is changed ?
    if (selectedIndex == -1) {
      // No tab selected : nothing to do
      return;
    } else if (!(pane.getOldSelectedIndex() == selectedIndex)) {
      // Select a default component for the newly selected tab, if
      // possible
      if (this.m_rssTab.getFocusTraversalPolicy() == null) {
        m_log
            .error("There is no focus policy on the selected tab. No focus can be made.");
        return;
      } else if (!(this.m_rssTab.getFocusTraversalPolicy() instanceof RssTabFocusPolicy)) {
        m_log
            .error("The focus policy on the selected tab is not an [RssTabFocusPolicy]. No focus can be made.");
        return;
      }

      RssTabFocusPolicy policy =
          (RssTabFocusPolicy) this.m_rssTab.getFocusTraversalPolicy();
      // Get the first focusable component
      Component component = policy.getFirstFocusableComponent(this.m_rssTab);

      if (component == null) {
        m_log
            .error("There is no focusable component on the selected tab. No focus can be made.");
        return;
      }
      component.requestFocusInWindow();
    }
  }

}
