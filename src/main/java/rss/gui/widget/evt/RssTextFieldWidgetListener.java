package rss.gui.widget.evt;

import org.apache.log4j.Logger;

/**
 * Widget listener of a text field.
 */
public class RssTextFieldWidgetListener extends DefaultRssWidgetListener {
  /**
   * Construct a RssTextFieldWidgetListener instance.
   */
  public RssTextFieldWidgetListener() {
    super(Logger.getLogger(RssTextFieldWidgetListener.class));
  }
}
