package rss.gui.help;

import java.util.Vector;

import javax.swing.JButton;

import org.apache.log4j.Logger;

/**
 * This class overrides the JButton. As instance variable, it keeps a vector of
 * keywords which help to search in the HelpResource for the correct help
 * message. The vector can be replaced with updateKeywords(Vector).
 */
public class ServiceWindowHelpButton extends JButton {
	private static Logger log = Logger.getLogger(ServiceWindowHelpButton.class
			.getName());

	/**
	 * A handy vector which keeps all the keywords needed for showing next the
	 * right message.
	 */
	private Vector m_keywords = null;

	/** Constructor. */
	public ServiceWindowHelpButton(Vector keywords) {
		super();
		super.setText("Help");
		super.setToolTipText("Help Button");
		super.addActionListener(new ServiceWindowHelpListener());
		m_keywords = keywords;
		putClientProperty("HELP_KEYWORDS", m_keywords);
	}

	Vector getKeywords() {
		return m_keywords;
	}

	public void updateKeywords(Vector keywords) {
		m_keywords = keywords;
		putClientProperty("HELP_KEYWORDS", m_keywords);
	}

}
