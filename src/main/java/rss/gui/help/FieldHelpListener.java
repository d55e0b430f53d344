package rss.gui.help;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

import org.apache.log4j.Logger;

import rss.controller.RssWindowHandler;
import rss.gui.shell.RssMain;
import rss.gui.widget.RssButton;
import rss.gui.widget.RssCheckBox;
import rss.gui.widget.RssComboBox;
import rss.gui.widget.RssValidate;

/**
 * This class is registered to the whole set of RSS widgets when the context
 * sensitive help is is use ('What is ?' button). Every mouse click activating
 * a widget will transmit a MouseEvent to this listener.
 * 
 * @see rss.gui.widget.RssValidate
 */
public class FieldHelpListener extends MouseAdapter {
	private static Logger log = Logger.getLogger(FieldHelpListener.class
			.getName());

	/**
	 * Inherited from MouseListener.
	 */
	public void mouseClicked(MouseEvent event) {
		if (!(event.getSource() instanceof JComponent)) {
			// Should not occur
			log.error("The source is not a JComponent");
			return;
		}
		//
		// Check if the cursor is the one for the Context Sensitive Help i.e.
		// that the 'What Is ?' button is pushed
		JComponent source = (JComponent) event.getSource();
		if (source.getCursor() != WhatIsCursor.getCursor()) {
			if (log.isDebugEnabled()) {
				log.debug("No help, the cursor is not the help one.");
			}
			return;
		}
		//
		// Check if the widget is not inside an invisible component
		if (source instanceof RssValidate) {
			RssValidate rss = (RssValidate) source;
			if (!rss.getFieldInfo().isVisible()) {
				if (log.isDebugEnabled()) {
					log.debug("No help, the component is invisible");
				}
				return;
			}
		}
		//
		// Retrieve the keyword attached to the clicked field in order to search
		// the corresponding help text in the resource.
		String keyword = (String) source.getClientProperty("HELP_KEYWORD");
		//
		// Display the help frame
		HelpResource.getInstance().displayHelp(RssMain.getInstance(), keyword);
		//
		// Set the cursor back to the default cursor. it is the job of one
		// listener, it could have been done in the RssWindowHandler (which
		// triggers the context sensitive help mode).
		RssWindowHandler.getInstance().setContextSensitiveCursor(false);
		//
		// If it was a combo box, hide the pop-up window
		if (event.getComponent() instanceof RssComboBox) {
			RssComboBox rcb = (RssComboBox) event.getComponent();
			rcb.hidePopup();
		}
		//
		// The following lines are needed (1) for using the visual states of RSS
		// Buttons and (2) for enabling/disabling the context-sensitive help for
		// check boxes. Don't remove them.
		if (event.getComponent() instanceof JButton
				&& event.getComponent().getParent() instanceof RssComboBox) {
			RssComboBox rcb = (RssComboBox) event.getComponent().getParent();
			rcb.hidePopup();
		} else if (event.getComponent() instanceof RssButton) {
			// Nothing to do here
		} else if (event.getComponent() instanceof RssCheckBox) {
			RssCheckBox rcb = (RssCheckBox) event.getComponent();
			rcb.setSelected(!rcb.isSelected());
		}
	}
}
