package rss.gui.help;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * This class implements a panel which contains a JEditorPane containing the
 * text of the help. This panel is used by the two help window classes HelpFrame
 * and HelpDialog, which are the two different forms we can use for showing
 * context-sensitive help.
 */
public class HelpContentPanel extends JPanel {
	private final Dimension DEFAULT_DIM = new Dimension(650, 300);
	private final int BUTTON_PANEL_HEIGHT = 25;

	private static final Logger log = Logger.getLogger(
                                                HelpContentPanel.class.getName());
	private JEditorPane helpTxt = null;

	/** Constructor. */
	public HelpContentPanel(Window parent, String message) {
		init(parent, message);
	}

	/** The JEditorPane created here will contain the text of the message. */
	private void init(final Window parent, final String message) {
		// Init the JEditorPane
		helpTxt = new JEditorPane();
        helpTxt.setContentType("text/plain");	
        helpTxt.setFont(new Font("courier", Font.PLAIN, 12));	
		helpTxt.setEditable(false);
		helpTxt.setFocusable(false);
		helpTxt.setText(message);
		helpTxt.setCaretPosition(0);
        helpTxt.setSize(new Dimension(DEFAULT_DIM.width, DEFAULT_DIM.height
               - BUTTON_PANEL_HEIGHT));

		// Init the JScrollPane
		JScrollPane jScrollPane = new JScrollPane(helpTxt);
		jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jScrollPane.setHorizontalScrollBarPolicy
                        (JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPane.setPreferredSize(DEFAULT_DIM);
        jScrollPane.setMinimumSize(DEFAULT_DIM);

		// Init the close button
		final JButton finalCloseButton = new JButton("Close");
		finalCloseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				parent.dispose();
			}
		});
		JPanel closeButtonPanel = new JPanel();
		closeButtonPanel.add(finalCloseButton, BorderLayout.CENTER);
		// Assemble the whole thing
		setLayout(new BorderLayout());
		add(jScrollPane, BorderLayout.CENTER);
		add(closeButtonPanel, BorderLayout.SOUTH);
		//
		// Set the close button as the default button
		if (parent instanceof JFrame) {
			((JFrame) parent).getRootPane().setDefaultButton(finalCloseButton);
		} else if (parent instanceof JDialog) {
			((JDialog) parent).getRootPane().setDefaultButton(finalCloseButton);
		} else {
			log
					.warn("The parent is unknown and the close button could not have been set up "
							+ "as the default one.");
		}
		// / Invoke focus request on close Button.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				finalCloseButton.requestFocusInWindow();
			}
		});
       
	}

}
