/*
 * Keeps a button's model in step with the widget focus events: when focus finally arrives and the
 * button is not armed, its pressed state is cleared, and when a focus gain is cancelled it is
 * disarmed and released. The base class logs each event at debug level, calling the log hooks
 * here, then calls the work hooks.
 */
package rss.gui.widget.evt;

import org.apache.log4j.Logger;

import rss.gui.widget.RssButton;

/**
 * Widget listener of a button.
 */
public class RssButtonWidgetListener extends DefaultRssWidgetListener {
  /** The listened button. */
  private RssButton m_button;

  /**
   * Construct a RssButtonWidgetListener instance.
   * 
   * @param source
   *          the listened button.
   */
  public RssButtonWidgetListener(RssButton source) {
    // The base class keeps the logger in a static field, so each new listener of any kind replaces
    // the logger that all of them use.
    super(Logger.getLogger(RssButtonWidgetListener.class));
    this.m_button = source;
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void finalFocusGainedEventWork(RssWidgetFocusEvent event) {
    // An armed button keeps its pressed state, so a click still in progress can complete.
    if (!this.m_button.getModel().isArmed()) {
      // not armed : release it
      this.m_button.getModel().setPressed(false);
    }
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventLog()
   */
  @Override
  protected void finalFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Making the button : " + this.m_button.getName()
          + " not pressed if it is not armed.");
    }
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void cancelFocusGainedEventWork(RssWidgetFocusEvent event) {
    // Disarming first means the following release cannot fire the button's action, since a default
    // button model fires only when released while armed.
    this.m_button.getModel().setArmed(false);
    this.m_button.getModel().setPressed(false);
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventLog()
   */
  @Override
  protected void cancelFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Making the button : " + this.m_button.getName() + " \"disarmed\".");
    }
  }

}
