package rss.gui.widget;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * This class is the representation of a Rss help button.
 *
 */
public class RssHelpButton extends JToggleButton {

	public RssHelpButton(String text) {
		super(text);
		init();
	}

	public RssHelpButton(Icon icon) {
		super(icon);
		init();
	}
	
	/**
	 * Set the no focus property.
	 */
    private void init(){
        this.setFocusable(false);
    }
}
