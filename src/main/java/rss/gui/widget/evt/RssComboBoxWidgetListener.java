package rss.gui.widget.evt;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

import rss.gui.widget.RssComboBox;
import rss.gui.widget.RssComboUI;
import rss.metadatainfo.FieldInfo;

/**
 * Knows when to pop the list of the combo down.
 */
public class RssComboBoxWidgetListener extends DefaultRssWidgetListener {
  /** logger */
  private static Logger log = Logger.getLogger(RssComboBoxWidgetListener.class.getName());

  /** The listened combo box. */
  private RssComboBox m_rssComboBox;

  /**
   * Construct a RssComboBoxWidgetListener instance
   * 
   * @param source
   *          the listened combo box.
   */
  public RssComboBoxWidgetListener(RssComboBox source) {
    super(Logger.getLogger(RssComboBoxWidgetListener.class));
    this.m_rssComboBox = source;
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventLog()
   */
  @Override
  protected void finalFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Popup the combo if needed, prepare to otherwise.");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void finalFocusGainedEventWork(RssWidgetFocusEvent event) {
    FieldInfo fieldInfo = this.m_rssComboBox.getFieldInfo();

    int index = 0;
    boolean found = false;
    // A null value counts as an empty string. It is trimmed and then compared to the CList
    // ignoring case.
    String value = fieldInfo.getValue() == null ? "" : fieldInfo.getValue().trim();
    String[] list = fieldInfo.getClist();

    // Check if the value is within the CLIST
    while ((!found) && (index < list.length)) {
      if (value.equalsIgnoreCase(list[index])) {
        found = true;
      }
      index++;
    }

    // A value missing from the CList is only logged, and the selection is left as it is.
    if (!found) {
      // The MDS is , in some way, incoherent with what contains the
      // combo
      log
          .error("[" + fieldInfo.getFieldName() + "] Currently selected value [" + value
              + "] is not in the CList");
    }

    // The popup opens only when the combo asks for it and its field is both enabled and visible.
    // Otherwise a disabled combo is closed, and focus returning to the same component sets the
    // flag so the popup opens on the next gain.
    if (!this.m_rssComboBox.shouldShowPopup() || !this.m_rssComboBox.getFieldInfo().isEnabled() || !this.m_rssComboBox.getFieldInfo().isVisible()) {
      if (!this.m_rssComboBox.isEnabled()) {
        this.m_rssComboBox.hidePopup();
      } else if (event.getLostComponent() == event.getGainedComponent()) {
        this.m_rssComboBox.setShowPopup(true);
      }
    } else {
      this.m_rssComboBox.showPopup();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusLostEventLog()
   */
  @Override
  protected void finalFocusLostEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Set combo not ready to popup (disarmed).");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#finalFocusLostEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void finalFocusLostEventWork(RssWidgetFocusEvent event) {
    this.m_rssComboBox.setShowPopup(false);
    // Only an RssComboUI has its button disarmed. Other UIs are left unchanged.
    this.disarmePopup();
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventLog()
   */
  @Override
  protected void cancelFocusGainedEventLog() {
    if (m_log.isDebugEnabled()) {
      m_log.debug("Set combo not ready to popup (disarmed).");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see rss.gui.widget.evt.DefaultRssWidgetListener#cancelFocusGainedEventWork(rss.gui.widget.evt.RssWidgetFocusEvent)
   */
  @Override
  protected void cancelFocusGainedEventWork(RssWidgetFocusEvent event) {
    JComponent lostComponent = event.getLostComponent();
    JComponent gainedComponent = event.getGainedComponent();

    // The show-popup flag is cleared when either side is null or focus moves between different
    // components. It is kept only when focus comes back to the same one.
    if ((lostComponent == null) || (gainedComponent == null)
        || !(lostComponent.equals(gainedComponent))) {
      this.m_rssComboBox.setShowPopup(false);
    }
    this.disarmePopup();
  }

  /**
   * Disarmes the "popup" action in the combo.
   */
  private void disarmePopup() {
    // When the focus is lost, the UI must disarme the button action
    // (which push down the popup)
    if (this.m_rssComboBox.getUI() instanceof RssComboUI) {
      ((RssComboUI) this.m_rssComboBox.getUI()).armedButton(false);
    }
  }
}
