package rss.gui.help;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

/**
 * This class handles the "Help" buttons which are available in all service
 * windows of RSS.
 */
public class ServiceWindowHelpListener implements ActionListener {
    private static Logger log = Logger.getLogger(
                                    ServiceWindowHelpListener.class.getName());

	public void actionPerformed(ActionEvent event) {
        if (event.getSource() instanceof JComponent) {
            final JComponent component = (JComponent)event.getSource();

			// Retrieve the keywords attached to this help button. An help button
			// is some context sensitive and thus his keywords allow to fetch
			// the corresponding help text in the resource.
			Vector keywords = (Vector)component.getClientProperty("HELP_KEYWORDS");
			//
			// Retrieve the parent Dialog or Frame in order to base the help
			// frame on it.
			Object source = event.getSource();
			if (source instanceof Component) {
				Component refComponent = (Component) source;
				while (refComponent != null &&
						 !(refComponent instanceof Dialog) &&
						 !(refComponent instanceof Frame)) {
					refComponent = (refComponent.getParent());
				}
				//
				// Display the help frame
				HelpResource.getInstance().displayHelp(refComponent, keywords);
			} else {
				log.error("ServiceWindowHelpListener - source is not a Component");
			}

		}
	}
}
