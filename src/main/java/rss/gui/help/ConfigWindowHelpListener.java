package rss.gui.help;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

/**
 * This class handles the "Help" buttons which are available in some
 * configuration windows. An object of this class does nothing but displaying
 * a help window which contains a help message.
 */
public class ConfigWindowHelpListener implements ActionListener {
    private static Logger log = Logger.getLogger
        (ConfigWindowHelpListener.class.getName());

    /**
     * Gets called by the HelpButton object when the user pushes this button.
     * As parameter, it passes the source of the event i.e. the HelpButton
     * itself.
     */
    public void actionPerformed(ActionEvent event) {
	    if(event.getSource() instanceof JComponent) {
            final JComponent component = (JComponent)event.getSource();
            
            //Retrieve the keyword attached to this help button. An help button
            //is some context sensitive and thus his keyword allow to fetch
			//the corresponding help text in the resource.
			String keyword = (String)component.getClientProperty
                ("HELP_KEYWORD");
            
            // Retrieve the parent Dialog or Frame in order to
			// base the help frame on it.
		    Object source = event.getSource();
		    if(source instanceof Component) {
		        Component refComponent = (Component)source;
			    while(refComponent != null && 
                      !(refComponent instanceof Dialog) &&
                      !(refComponent instanceof Frame))
                {
				    refComponent = refComponent.getParent();
                }
			    //
			    // Display the help frame
                HelpResource.getInstance().displayHelp(refComponent, keyword);
			}
		    else {
                log.error("ConfigWindowHelpListener - source is not a Component");
            }
            
        }
	}
}
