package rss.gui.tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import rss.audit.Audit;

/**
 * The UIStatusBar class sets up a message area beside an editing mode
 * area.  When the use of the editing mode area is selected the UIStatusBar
 * allows a message area and a mode area.
 *
 */
public class UIStatusBar extends JPanel {

	public static final String FILE = "UIWindow";

	private JLabel messageLabel;
	private JLabel modeLabel;

	// Preferred width of the mode area.
	private static final int MODE_LABEL_LENGTH = 75;

	/**
	 * Create the UIStatusBar without a mode area.
	 *
	 */	
	public UIStatusBar() {
		this(false);
	}

	/**
	 * Create the UIStatusBar with a mode area.  The arguement indicates if
	 * the UIStatusBar is used in an edit mode.  When this argument is true
	 * a mode area is added to the panel.
	 *
	 * @param editMode A boolean value that determines if a mode area should 
	 * 		be added.<br>
	 * 		true (with mode area); false (without mode area)   
	 */
	public UIStatusBar(boolean editMode) {

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);
		messageLabel = new JLabel("        ", JLabel.LEFT);
		messageLabel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		c.weightx = 1.0;
		c.gridx = 0;
		c.gridy = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(messageLabel, c);
		add(messageLabel);
		if (editMode) {
			modeLabel = new JLabel(" ", JLabel.LEFT);
			modeLabel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			modeLabel.setPreferredSize(new Dimension(MODE_LABEL_LENGTH, 0));
			c.weightx = 0.0;
			c.gridx = 1;
			c.gridy = 0;
			c.fill = GridBagConstraints.VERTICAL;
			c.anchor = GridBagConstraints.EAST;
			c.anchor = GridBagConstraints.EAST;
			gridbag.setConstraints(modeLabel, c);
			add(modeLabel);
		}
	}

	/**
	 * Update the message area with the message that is to be displayed.
	 *
	 * @param message A String to be displayed in the message area.
	 */
	public void update(String message) {
		messageLabel.setText(" " + message + " ");
	}

	public String getMessage() {
		return messageLabel.getText().trim();
	}

	/**
	 * Returns the current mode value displayed.
	 *
	 * @return A String indicating the current mode, or null without a mode area.
	 */
	public String getMode(String val) {
		String mode = null;
		if (modeLabel != null) {
			mode = modeLabel.getText().trim();
		}
		return mode;
	}

	/**
	 * Update the mode area of the UIStatusBar with the editing mode.
	 *
	 * @param mode A String indicating the mode to be displayed.
	 */
	public void updateMode(String mode) {
		if (modeLabel != null) {
			modeLabel.setText(" " + mode + " ");
		} else {
			Audit.error(FILE, "updateMode called without a mode area defined.");
		}
	}

	/**
	 * Create a test UIStatusBar.
	 */
	public static void main(String[] args) {

		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
			Audit.error(FILE, "Error loading look and feel: " + ex);
		}

		UIStatusBar statusBar = new UIStatusBar();
		UIStatusBar statusBar2 = new UIStatusBar(true);

		statusBar.update("message from one.");
		statusBar2.update("message from two.");
		statusBar2.updateMode("update all");

		JFrame frame = new JFrame();
		frame.getContentPane().add(statusBar, BorderLayout.NORTH);
		frame.getContentPane().add(statusBar2, BorderLayout.SOUTH);
		frame.pack();
		frame.setSize(new Dimension(500, 100));
		frame.show();

		try {
			new Thread();
			Thread.sleep(1000);
		} catch (Exception ev) { }
		statusBar2.updateMode("new");
		try {
			new Thread();
			Thread.sleep(1000);
		} catch (Exception ev) { }
		statusBar2.update("New Message 2");
		statusBar.update("New Message 1");
		try {
			new Thread();
			Thread.sleep(1000);
		} catch (Exception ev) { }
		statusBar2.updateMode("here is some long text.");

	}

}
