package rss.gui.help;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Hashtable;
import java.util.Vector;

import rss.gui.shell.RssMain;

/**
 * This class is a kind of resource based on the data present in the help.xml
 * file on the program classpath. This XML file contains all the keyswords and
 * their corresponding help text. This class has been implemented as a singleton.
 */
public class HelpResource {
	private static HelpResource uniqueInstance = null;

	private Hashtable helpKeywords = null;

	/** Private Constructor. */
	private HelpResource() {
		HelpResourceParser parser = new HelpResourceParser("/xmlfiles/help.xml");
		helpKeywords = parser.parseFile();
	}

	public void displayHelp(Component source, String keyword) {
		Frame parentFrame = null;
		String helptext = null;
		//
		// Search for the keyword in the help resource to obtain the
		// corresponding helptext
		if (keyword != null) {
			helptext = (String) helpKeywords.get(keyword);
			if (helptext == null) {
				helptext = "No help available for '" + keyword + "'.";
			}
		} else {
			helptext = "No help available.";
		}
		//
		// Display the frame
		if (source instanceof Frame) { // source is a J(Configuration)Window
			parentFrame = (Frame) source;
			new HelpFrame(parentFrame, helptext);
		} else if (source instanceof Dialog) {
			new HelpDialog((Dialog) source, helptext);
		} else {
			// No frame or dialog found, base the help on the main window
			parentFrame = RssMain.getInstance();
			new HelpFrame(parentFrame, helptext);
		}
	}


	public String getHelpText(String keyword) {
		Object help = helpKeywords.get(keyword);
		if (help != null)
			return help.toString();
		else
			return null;
	}

	public void displayHelp(Component source, Vector keywordsList) {
		Frame parentFrame = null;
		String fullhelptext = null;
		StringBuffer messageBuffer = new StringBuffer();
		//
		// Search for the keyword in the help resource to obtain the
		// corresponding helptext
		if (keywordsList == null || keywordsList.size() < 1) {
			fullhelptext = "No help available.";
		} else {
			String helptext = null;
			for (int i = 0; i < keywordsList.size(); i++) {
				helptext = (String) helpKeywords.get((String) keywordsList
						.elementAt(i));
				if (helptext == null) {
					messageBuffer.append("No help available for '"
							+ (String) keywordsList.elementAt(i) + "'.\n");
				} else {
					messageBuffer.append(helptext + "\n");
				}
			}
			fullhelptext = messageBuffer.toString();
		}
		//
		// Display the frame
		if (source instanceof Frame) { // source is a J(Configuration)Window
			parentFrame = (Frame) source;
			new HelpFrame(parentFrame, fullhelptext);
		} else if (source instanceof Dialog) {
			new HelpDialog((Dialog) source, fullhelptext);
		} else {
			// No frame or dialog found, base the help on the main window
			parentFrame = RssMain.getInstance();
			new HelpFrame(parentFrame, fullhelptext);
		}
	}

	/**
	 * Resource is a singleton. Thus this method always return the same object.
	 * 
	 * @return The resource.
	 */
	public synchronized static HelpResource getInstance() {
		if (uniqueInstance == null) {
			uniqueInstance = new HelpResource();
		}
		return uniqueInstance;
	}

}
