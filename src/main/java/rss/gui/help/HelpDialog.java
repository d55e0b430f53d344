package rss.gui.help;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * This class displays a help message in a JDialog window.<BR>
 */
public class HelpDialog extends JDialog {

	/**
	 * Constructor. (ensure for each HelpDialog created that there is also a
	 * Dialog provided).
	 * 
	 * @param msg
	 *            The help message which must be displayed.
	 * @param parent
	 *            The Dialog which will be the parent of this help dialog.
	 */
	public HelpDialog(Dialog parent, String msg) {
    	super(parent, "RSS Help", false);
    	init(parent, msg);
    }


	private void init(Window parent, String msg) {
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
