package rss.gui.widget.evt;

import org.apache.log4j.Logger;

/**
 * Widget listener of a table.
 */
public class RssTableWidgetListener extends DefaultRssWidgetListener {
  /**
   * Construct a RssTableWidgetListener instance.
   */
  public RssTableWidgetListener() {
    super(Logger.getLogger(RssTableWidgetListener.class));
  }
}
