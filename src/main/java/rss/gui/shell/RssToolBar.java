/*
 * Builds a fixed, non-floating toolbar of seven buttons for archive, device, codeplug properties,
 * connection and context-sensitive help actions. It also exposes methods that enable or disable
 * groups of those buttons. The constructor creates every button before any other method can run,
 * so the state methods always work on existing buttons. Each button reports clicks to its own
 * AppToolBarHandler, tagged with an action command string. The help button also has its cursor,
 * focus and selection driven through updateHelpButtonCursor.
 */
package rss.gui.shell;

import java.awt.Cursor;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JToolBar;

import org.apache.log4j.Logger;

import rss.controller.AppToolBarHandler;
import rss.gui.help.WhatIsCursor;
import rss.gui.widget.RssButton;
import rss.gui.widget.RssHelpButton;

/**
 * This class provides the <code>RSS</code> 
 * <code>JToolBar</code> implementation.
 */
public class RssToolBar extends JToolBar
{	
	// Tooltip strings.
	private static final String TOOLTIP_OPEN = "Open Codeplug Archive";
	/**
	 * Each of these strings serves two roles: it is the tooltip when the button's icon loads, and
	 * it is the button's visible text when the icon is missing.
	 */
	private static final String TOOLTIP_SAVE = "Save Codeplug Archive";
	private static final String TOOLTIP_READ = "Read Configuration From Device";
	private static final String TOOLTIP_WRITE = "Write Configuration To Device";
	private static final String TOOLTIP_PROPERTIES = "Open Codeplug Properties";
	private static final String TOOLTIP_CONNECTION = "Open Connection Screen";
	private static final String TOOLTIP_HELP = "Context Sensitive Help";
		
	private static Logger log = Logger.getLogger(RssToolBar.class.getName());
	  
	/**
	 * Only init assigns these fields, and it assigns every one of them, so the state methods below
	 * dereference them without null checks.
	 */
	private RssButton open;
	private RssButton save;
	private RssButton readFromDevice;
	private RssButton writeToDevice;
	private RssButton properties;
	private RssButton connectionConfiguration;
	private RssHelpButton contextSensitiveHelp;
	
	/**
	 * Default constructor.
	 */
	public RssToolBar()
	{
		// init must run here because startupState and the other state methods assume all seven
		// buttons already exist.
		init();
	}
	
	/**
	 * Initialize the <code>JToolBar</code>.
	 */
	private void init()
	{        
		// Every button follows the same recipe. Its icon is looked up from the classpath root. If
		// found, the button shows the icon with a tooltip. If not, an error is logged and the
		// button is labelled with the tooltip text so it still has a caption.
		URL imageURL = RssToolBar.class.getResource("/images/open.gif");
		
		if (imageURL != null)
		{
			ImageIcon imageIcon = new ImageIcon(imageURL);
			
			open = new RssButton(imageIcon);
			open.setToolTipText(TOOLTIP_OPEN);
		}
		else
		{
			log.error("Unable to find the icon [/images/open.gif]. Tooltip used instead.");
			
			open = new RssButton(TOOLTIP_OPEN);
		}
		
		// The name and the action command share one constant. The command is carried in every
		// ActionEvent this button fires, and a fresh AppToolBarHandler instance is attached to
		// each button.
		open.setName("OPEN_ARCHIVE");
		open.setActionCommand("OPEN_ARCHIVE");
		open.addActionListener(new AppToolBarHandler());
				
		imageURL = RssToolBar.class.getResource("/images/save.gif");
		
		if (imageURL != null)
		{
			ImageIcon imageIcon = new ImageIcon(imageURL);
			
			save = new RssButton(imageIcon);
			save.setToolTipText(TOOLTIP_SAVE);
		}
		else
		{
			log.error("Unable to find the icon [/images/save.gif]. Tooltip used instead.");
			
			save = new RssButton(TOOLTIP_SAVE);
		}
		
		save.setName("SAVE_ARCHIVE");
		save.setActionCommand("SAVE_ARCHIVE");
		save.addActionListener(new AppToolBarHandler());
		
		imageURL = RssToolBar.class.getResource("/images/read.gif");
		
		if (imageURL != null)
		{
			ImageIcon imageIcon = new ImageIcon(imageURL);
			
			readFromDevice = new RssButton(imageIcon);
			readFromDevice.setToolTipText(TOOLTIP_READ);
		}
		else
		{
			log.error("Unable to find the icon [/images/read.gif]. Tooltip used instead.");
			
			readFromDevice = new RssButton(TOOLTIP_READ);
		}
		
		readFromDevice.setName("READ_FROM_DEVICE");
		readFromDevice.setActionCommand("READ_FROM_DEVICE");
		readFromDevice.addActionListener(new AppToolBarHandler());
		
		imageURL = RssToolBar.class.getResource("/images/write.gif");
		
		if (imageURL != null)
		{
			ImageIcon imageIcon = new ImageIcon(imageURL);
			
			writeToDevice = new RssButton(imageIcon);
			writeToDevice.setToolTipText(TOOLTIP_WRITE);
		}
		else
		{
			log.error("Unable to find the icon [/images/write.gif]. Tooltip used instead.");
			
			writeToDevice = new RssButton(TOOLTIP_WRITE);
		}
		
		writeToDevice.setName("WRITE_TO_DEVICE");
		writeToDevice.setActionCommand("WRITE_TO_DEVICE");
		writeToDevice.addActionListener(new AppToolBarHandler());
		
		imageURL = RssToolBar.class.getResource("/images/properties.gif");
		
		if (imageURL != null)
		{
			ImageIcon imageIcon = new ImageIcon(imageURL);
			
			properties = new RssButton(imageIcon);
			properties.setToolTipText(TOOLTIP_PROPERTIES);
		}
		else
		{
			log.error("Unable to find the icon [/images/properties.gif]. Tooltip used instead.");
			
			properties = new RssButton(TOOLTIP_PROPERTIES);
		}
		
		properties.setName("OPEN_CODEPLUG_PROPERTIES");
		properties.setActionCommand("OPEN_CODEPLUG_PROPERTIES");
		properties.addActionListener(new AppToolBarHandler());
				
		imageURL = RssToolBar.class.getResource("/images/connection.gif");
		
		if (imageURL != null)
		{
			ImageIcon imageIcon = new ImageIcon(imageURL);
			
			connectionConfiguration = new RssButton(imageIcon);
			connectionConfiguration.setToolTipText(TOOLTIP_CONNECTION);
		}
		else
		{
			log.error("Unable to find the icon [/images/connection.gif]. Tooltip used instead.");
			
			connectionConfiguration = new RssButton(TOOLTIP_CONNECTION);
		}
		
		connectionConfiguration.setName("OPEN_CONNECTION_CONFIGURATION");
		connectionConfiguration.setActionCommand("OPEN_CONNECTION_CONFIGURATION");
		connectionConfiguration.addActionListener(new AppToolBarHandler());
		
		imageURL = RssToolBar.class.getResource("/images/whatsthis.gif");

		if (imageURL != null)
		{
			ImageIcon imageIcon = new ImageIcon(imageURL);

			// The help button is an RssHelpButton rather than an RssButton, because
			// updateHelpButtonCursor changes its selected and focusable state.
			contextSensitiveHelp = new RssHelpButton(imageIcon);
			contextSensitiveHelp.setToolTipText(TOOLTIP_HELP);
		}
		else
		{
			log.error("Unable to find the icon [/images/whatsthis.gif]. Tooltip used instead.");

			contextSensitiveHelp = new RssHelpButton(TOOLTIP_HELP);
		}

		contextSensitiveHelp.setName("CONTEXT_SENSITIVE_HELP");
		contextSensitiveHelp.setActionCommand("CONTEXT_SENSITIVE_HELP");
		contextSensitiveHelp.addActionListener(new AppToolBarHandler());
				
		// Separators split the buttons into groups: open and save; read and write; properties;
		// connection; help.
		add(open);
		add(save);
		addSeparator();
		add(readFromDevice);
		add(writeToDevice);
		addSeparator();
		add(properties);
		addSeparator();
		add(connectionConfiguration);
		addSeparator();
		add(contextSensitiveHelp);

		//Prevent the JToolBar from being dynamically docked.
		setFloatable(false);
	}

	/**
	 * Set the toolbar to startup state.
	 */
	public void startupState()
	{
		// Open, read-from-device and connection are left untouched, so they stay usable before
		// anything is loaded. Only these four are disabled.
		save.setEnabled(false);
		writeToDevice.setEnabled(false);
		properties.setEnabled(false);
		contextSensitiveHelp.setEnabled(false);
	}

	/**
	 * Set the state of the application to a new codeplug has been loaded.
	 */
	public void setNewCPLoadedState()
	{
		// Exactly reverses startupState, re-enabling the same four buttons.
		save.setEnabled(true);
		writeToDevice.setEnabled(true);
		properties.setEnabled(true);
		contextSensitiveHelp.setEnabled(true);
	}

	/**
	 * Toggles only the help button and leaves the rest of the toolbar as it is.
	 */
	public void disableContextSensitiveHelp()
	{
		contextSensitiveHelp.setEnabled(false);
	}

	public void enableContextSensitiveHelp()
	{
		contextSensitiveHelp.setEnabled(true);
	}

	public void updateHelpButtonCursor(Cursor cursor)
	{
		// The cursor is always applied. The cursor is compared by reference with the one
		// WhatIsCursor.getCursor() returns. For any other cursor, the button is also made
		// non-focusable and deselected. Passing the what-is cursor itself leaves selection and
		// focus alone.
		contextSensitiveHelp.setCursor(cursor);

		if(cursor != WhatIsCursor.getCursor())
		{
			contextSensitiveHelp.setFocusable(false);
			contextSensitiveHelp.setSelected(false);
		}
	}
}
