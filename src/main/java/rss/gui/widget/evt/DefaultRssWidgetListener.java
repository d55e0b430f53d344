package rss.gui.widget.evt;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

/**
 * Base widget listener: logs the focus events and delegates the work to overridable methods.
 */
public abstract class DefaultRssWidgetListener implements RssWidgetEventListener {
  /** The logger used by the listeners. */
  protected static Logger m_log = null;

  /**
   * Construct a DefaultRssWidgetListener instance.
   * 
   * @param log
   *          the logger to use.
   */
  public DefaultRssWidgetListener(Logger log) {
    DefaultRssWidgetListener.m_log = log;
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.RssWidgetEventListener#finalFocusLostEvent(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  public void finalFocusLostEvent(RssWidgetFocusEvent event) {
    JComponent lostComponent = event.getLostComponent();
    JComponent gainedComponent = event.getGainedComponent();

    if (m_log.isDebugEnabled()) {
      m_log.debug("***********************************");
      m_log.debug("Final Focus lost event on a : " + lostComponent.getClass().getName());
      m_log.debug("Lost component name : " + lostComponent.getName());
      if (gainedComponent == null) {
        m_log.debug("There is no gained component");
      } else {
        m_log.debug("Gained component name : " + gainedComponent.getName());
      }
      this.finalFocusLostEventLog();
      m_log.debug("***********************************");
    }
    finalFocusLostEventWork(event);
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.RssWidgetEventListener#finalFocusGainedEvent(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  public void finalFocusGainedEvent(RssWidgetFocusEvent event) {
    JComponent lostComponent = event.getLostComponent();
    JComponent gainedComponent = event.getGainedComponent();

    if (m_log.isDebugEnabled()) {
      m_log.debug("*************************************");
      m_log.debug("Final Focus gained event for a : " + gainedComponent.getClass().getName());
      if (lostComponent == null) {
        m_log.debug("There is no lost component");
      } else {
        m_log.debug("Lost component name : " + lostComponent.getName());
      }
      m_log.debug("Gained component name : " + gainedComponent.getName());
      this.finalFocusGainedEventLog();
      m_log.debug("*******************************");
    }
    finalFocusGainedEventWork(event);
  }

  /* (non-Javadoc)
   * @see rss.gui.widget.evt.RssWidgetEventListener#cancelFocusGainedEvent(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  public void cancelFocusGainedEvent(RssWidgetFocusEvent event) {
    JComponent lostComponent = event.getLostComponent();
    JComponent gainedComponent = event.getGainedComponent();

    if (m_log.isDebugEnabled()) {
      m_log.debug("*******************************");
      m_log.debug("Cancel Focus event on a : " + gainedComponent.getClass().getName());
      m_log.debug("WasLoosing component name : " + lostComponent.getName());
      m_log.debug("WasGaining component name : " + gainedComponent.getName());
      this.cancelFocusGainedEventLog();
      m_log.debug("*******************************");
    }
    cancelFocusGainedEventWork(event);
  }

  /**
   * Work done on a final focus lost event.
   * 
   * @param event
   *          the focus event.
   */
  protected void finalFocusLostEventWork(RssWidgetFocusEvent event) {
    // Nothing to do by default
  }

  /**
   * Logs the work done on a final focus lost event.
   */
  protected void finalFocusLostEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Nothing to do");
    }
  }

  /**
   * Work done on a final focus gained event.
   * 
   * @param event
   *          the focus event.
   */
  protected void finalFocusGainedEventWork(RssWidgetFocusEvent event) {
    // Nothing to do by default
  }

  /**
   * Logs the work done on a final focus gained event.
   */
  protected void finalFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Nothing to do");
    }
  }

  /**
   * Work done on a cancelled focus gained event.
   * 
   * @param event
   *          the focus event.
   */
  protected void cancelFocusGainedEventWork(RssWidgetFocusEvent event) {
    // Nothing to do by default
  }

  /**
   * Logs the work done on a cancelled focus gained event.
   */
  protected void cancelFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Nothing to do");
    }
  }
}
