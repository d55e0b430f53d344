package rss.gui.widget.evt;

import java.util.EventListener;

public interface RssWidgetEventListener extends EventListener {

  /**
   * Called when a component finally loses the focus.
   * @param event
   *          the complete event.
   */
  void finalFocusLostEvent(RssWidgetFocusEvent event);

  /**
   * Called when a component finally gains the focus.
   * @param event
   *          the complete event.
   */
  void finalFocusGainedEvent(RssWidgetFocusEvent event);

  /**
   * Called when a focus gain is cancelled.
   * @param event
   *          the complete event.
   */
  void cancelFocusGainedEvent(RssWidgetFocusEvent event);

}
