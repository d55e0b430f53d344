package rss.gui.widget.evt;

import javax.swing.JComponent;

public class RssWidgetFocusEvent {

  /** The component losing the focus. */
  private JComponent lostComponent;
  
  /** The component gaining the focus. */
  private JComponent gainedComponent;

  /**
   * Construct a RssWidgetFocusEvent instance
   * 
   * @param loosing
   *          the component losing the focus.
   * @param earning
   *          the component gaining the focus.
   */
  public RssWidgetFocusEvent(JComponent loosing, JComponent earning) {
    this.lostComponent = loosing;
    this.gainedComponent = earning;
  }

  /**
   * Returns the component gaining the focus.
   * 
   * @return the gained component.
   */
  public JComponent getGainedComponent() {
    return this.gainedComponent;
  }

  /**
   * Returns the component losing the focus.
   * 
   * @return the lost component.
   */
  public JComponent getLostComponent() {
    return this.lostComponent;
  }
}
