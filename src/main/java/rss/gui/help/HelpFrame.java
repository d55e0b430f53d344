package rss.gui.help;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class displays a help message in a JFrame window.
 */
public class HelpFrame extends JFrame {
    private static ImageIcon helpIcon = null;

	static {
		// Get the help icon
		URL helpIconURL = HelpDialog.class.getResource("/images/helpicon.png");
	    if(helpIconURL != null) {
	       	helpIcon = new ImageIcon(helpIconURL);
        }
	}
	
    /**
     * Constructor. 
     * 
     * @param msg The help message which must be displayed. 
     * @param parent The Frame from which the help is requested.
     */
	public HelpFrame(Frame parent, String msg) {
    	super("RSS Help");
    	init(parent, msg);
    }


	private void init(Window parent, String msg) {
	    // Set the icon
		if(helpIcon != null) {
            this.setIconImage(helpIcon.getImage());
        }
		// Add the panel
		HelpContentPanel content = new HelpContentPanel(this, msg);
		getContentPane().add(content);
		//
		// Lay the window and make it visible
		pack();
		// Be able to close the window with the usual methods of closing
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				Window win = event.getWindow();
				win.dispose();
			}
		});
		//   
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
