package rss.gui.help;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

import rss.controller.RssWindowHandler;
import rss.gui.shell.RssConfigWindow;
import rss.gui.widget.RssHelpButton;

/**
 * This class is used as argument of Toolkit.addAWTEventListener() and receives
 * all AWTEvents. The difference between this class and the other
 * context-sensitive help classes in this package like FieldHelpListener is that
 * this class consumes the events of the whole GUI when the user asks for
 * context-sensitive help.
 */
public class ContextSensitiveHelpEventConsumer implements AWTEventListener {
	/**
	 * Called when the Object receives an AWTEvent. Mouse clicks are let through
	 * only inside configuration windows, dialogs, help frames and help
	 * buttons; all other mouse and key events are consumed.
	 */
	public void eventDispatched(AWTEvent event) {
		if (event instanceof MouseEvent) {
			MouseEvent me = (MouseEvent) event;
			//
			// Let the event pass only if it is a click
			if (me.getClickCount() > 0) {
				// Let the event pass only if it occurs inside a configuration
				// window, a dialog, a help frame or a help button
				Component c = null;
				Object source = me.getSource();
				if (source instanceof Component) {
					c = (Component) source;
					while (c.getParent() != null
							&& !(c instanceof RssConfigWindow)
							&& !(c instanceof JDialog) && !(c instanceof HelpFrame)
							&& !(c instanceof RssHelpButton)) {
						c = c.getParent();
					}
					if (c instanceof RssConfigWindow || 
                        c instanceof JDialog ||
						c instanceof HelpFrame ||
                        c instanceof RssHelpButton) 
                    {
						return;
					}
				}
			}
			// Consume the event
			me.consume();
		} else if (event instanceof KeyEvent) {
			KeyEvent ke = (KeyEvent) event;
			//
			// Exit the context sentive mode if the user has hit the ESCAPE key
			if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
				RssWindowHandler.getInstance().setContextSensitiveCursor(false);
			}
			// Consume the event
			ke.consume();
		}
	}
}
