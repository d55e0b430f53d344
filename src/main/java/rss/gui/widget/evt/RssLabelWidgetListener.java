package rss.gui.widget.evt;

import org.apache.log4j.Logger;

/**
 * Widget listener of a label.
 */
public class RssLabelWidgetListener extends DefaultRssWidgetListener {
  /**
   * Construct a RssLabelWidgetListener instance.
   */
  public RssLabelWidgetListener() {
    super(Logger.getLogger(RssLabelWidgetListener.class));
  }
}
