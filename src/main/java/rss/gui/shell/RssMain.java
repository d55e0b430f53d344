/*
 * Builds and drives the application's main window: a lazily created singleton JFrame whose tree,
 * menu bar, tool bar, status bar and desktop pane are refreshed whenever it is notified through
 * update. main loads the common properties and, on success, runs create on a worker thread; create
 * sets up the look and feel, splash screen, log4j, XML parsers and core singletons, registers the
 * window as observer of DataHandler and RssWindowHandler, and finally calls init to build the
 * widgets. A null update argument rebuilds the GUI from the handlers' state, while a Cursor
 * argument switches context-sensitive help mode on or off by walking the component tree. Between
 * entering and leaving help mode, m_cursorsBank and a button client property hold each component's
 * original cursor and action listeners.
 */
package rss.gui.shell;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.tree.TreePath;

import org.apache.log4j.Appender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

import rss.bridge.DataStoreIf;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.controller.RssApplicationEventHandler;
import rss.controller.RssWindowHandler;
import rss.controller.WidgetFocusListener;
import rss.datahandling.DataHandler;
import rss.devicehandler.BsDevHandler;
import rss.gui.help.ContextSensitiveHelpEventConsumer;
import rss.gui.help.HelpResource;
import rss.gui.help.WhatIsCursor;
import rss.gui.widget.RssButton;
import rss.gui.widget.RssTree;
import rss.metadatainfo.RSSItemInfo;
import rss.util.GarbageCollector;
import rss.util.RssCommonProperties;
import rss.util.outputmodule.OutputModule;
import rss.util.popup.Popup;
import rss.util.popup.PopupProperties;

/**
 * Only one window exists: the constructor is private and every caller goes through getInstance,
 * which also makes it the Observer registered in create.
 */
public class RssMain extends JFrame implements Observer
{

	private final String TITLE = "Radio Service Software";
	private final String CP_RSS_LOADED_TITLE = "Radio Service Software - Base Radio";
	/**
	 * updateTitleBar picks one of these two titles by the kind of CP loaded, and startupState
	 * falls back to TITLE.
	 */
	private final String CP_COMPARATOR_LOADED_TITLE = "Radio Service Software - AstroTAC Comparator";

	/**
	 * Default size used by init when no complete size was saved in the preferences.
	 */
	private final Dimension FRAME_SIZE = new Dimension(800, 500);
	
	/**
	 * Client property key under which an RssButton's action listeners are parked while help mode
	 * is on.
	 */
	private final String ACTION_WHEN_NOT_HELP = "ACTION_WHEN_NOT_HELP";

	//Members
	private static Logger log = Logger.getLogger(RssMain.class.getName());
	/**
	 * Created on the first getInstance call, which can be the warning dialog in checkIfFileExist
	 * rather than create itself.
	 */
	private static RssMain instance = null;
	public static final boolean isSoftwareReleased = true;
	private JScrollPane m_treeScrollPane = null;
	private JScrollPane m_mainWindowScrollPane = null;
	private JDesktopPane m_mainWindowDesktopPane = null;
	private JSplitPane m_treeAndMainWindowSplit = null;
	private RssMenuBar m_appMenu = null;
	private RssToolBar m_appToolBar = null;
	private RssStatusBar m_statusBar = null;
	private RssConfigWindow m_configFrame = null;
	private RssTree m_rssTree = null;
	private JInternalFrame m_serviceFrame = null;
	private ContextSensitiveHelpEventConsumer m_eventConsumer = null;
	/**
	 * Maps each component to the cursor it had before help mode; an entry is only written when
	 * absent, so the first saved cursor is the one restored on every later exit.
	 */
	private Hashtable m_cursorsBank = new Hashtable();
	/**
	 * Captured in init right after the desktop is painted navy, so startupState can return to that
	 * color after a CP has replaced it.
	 */
	private Color m_initialBackgroundColor = null;

	//Constructor
	private RssMain()
	{
		// Repeats the locale setting of main so it also holds when the window is built without
		// going through main.
		Locale.setDefault(Locale.US);
		return;
	}

	/**
	 * Lazy creation with no locking; the first caller builds the frame, and later callers get the
	 * same object.
	 */
	public static RssMain getInstance()
	{
		if (instance == null) instance = new RssMain();
		return instance;
	}
	
	public RssTree getRssTreeInstance()
	{
		return m_rssTree;
	}
	

	/**
	 * When the common properties load, all further startup runs on an RssWorkerThread, and main
	 * returns at once; otherwise only an error dialog is shown.
	 */
	public static void main(String args[])
	{
		Locale.setDefault(Locale.US);
		if(RssCommonProperties.initialize())
		{
			new RssWorkerThread("Worker Thread").start();
		}
		else
		{
			try
			{
				// Look and feel is set here too so the fatal error dialog matches the system
				// style; any failure is ignored and the default look is kept.
				UIManager.setLookAndFeel(
						UIManager.getSystemLookAndFeelClassName());
				// Every menu item created after this point uses the named UI class instead of the
				// platform default.
				UIManager.getDefaults().put("MenuItemUI",
				"rss.gui.shell.WorkaroundMenuItemUI");
			}
			catch(ClassNotFoundException e){}
			catch(InstantiationException e){}
			catch(IllegalAccessException e){}
			catch(UnsupportedLookAndFeelException e){}
			
			// Invisible throwaway owner for the dialog, disposed as soon as the modal dialog
			// returns.
			JFrame frame = new JFrame();
			JOptionPane.showMessageDialog(frame,
					"RSS cannot read the Common Properties file." +
					"\nException: " + RssCommonProperties.getLastError() +
					"\nPlease check the software installation.",
					"RSS Fatal Error", JOptionPane.ERROR_MESSAGE);
			frame.dispose();
		}
	}

	/**
	 * Runs on the worker thread: each step below depends on the ones before it, and the splash
	 * progress runs from 10 to 100 before the splash may be closed.
	 */
	public static void create()
	{
		try
		{
			UIManager.setLookAndFeel(
					UIManager.getSystemLookAndFeelClassName());
			UIManager.getDefaults().put("MenuItemUI",
					"rss.gui.shell.WorkaroundMenuItemUI");
		}
		catch(ClassNotFoundException e)
		{
			log.error("Unable to set the Look and feel to the system one.", e);
		}
		catch(InstantiationException e)
		{
			log.error("Unable to set the Look and feel to the system one.", e);
		}
		catch(IllegalAccessException e)
		{
			log.error("Unable to set the Look and feel to the system one.", e);
		}
		catch(UnsupportedLookAndFeelException e)
		{
			log.error("Unable to set the Look and feel to the system one.", e);
		}

		final SplashScreen splash = new SplashScreen();
		// The splash is shown on the event dispatch thread, while loading continues on the worker
		// thread.
		SwingUtilities.invokeLater
		(
				new Runnable()
				{
					public void run()
					{splash.show();}
				}
		);
		
		// A log4j.properties file in the program files directory takes precedence; without it, the
		// settings come from RssLogProperties.
		String propertiesFile = RssCommonProperties.getProgramFilesDir() + File.separator + "log4j.properties";
		
		if((new File(propertiesFile)).exists())
		{
			//Configuration of the log tool (using the file)
			PropertyConfigurator.configure(propertiesFile);
		}
		else
		{
			//Configuration of the log tool (manual)
			PropertyConfigurator.configure(new RssLogProperties());
		}
		
		//Trying to set the parser from apache xerces
		System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
		// Both parser factories are fixed before any XML is parsed, so every later JAXP lookup
		// yields the Xerces implementations.
		System.setProperty("javax.xml.parsers.SAXParserFactory", "org.apache.xerces.jaxp.SAXParserFactoryImpl");

		// Progress values are fixed milestones, not measured work.
		splash.setProgress(10);
		
		//Verifying if the application needed file exists in the proper directories
		splash.setProgress(15);
		// May block startup with a modal warning dialog but never aborts it.
		checkIfFileExist();
		
		//Connecting the data handler to the core interface
		splash.setProgress(20);
		// The data handler is wired to its output and device back ends before the main window
		// registers as its observer below.
		DataHandler.getInstance().setCoreInterface(OutputModule.getInstance(), BsDevHandler.getInstance());
		splash.setProgress(25);
		
		// The garbage collector, protocol multiplexer and popup settings are global singletons
		// that must be ready before init builds any widget.
		GarbageCollector.getInstance().start();
		//Initalizing the protocol multiplexer
		ProtocolMultiplexer.setCoreProtocolMultiplexer(new ProtocolMultiplexer());		
		
		// Popups get their shared settings before init builds any widget that might use them.
		Popup.setPopupProperties(new PopupProperties());
		
		
		splash.setProgress(50);
		
		//Initialize the instance
		RssMain mainWindow = RssMain.getInstance();
		//adding the instance to the different classes to receive updates
		DataHandler.getInstance().addObserver(mainWindow);
		// From here, notifications from either handler reach update(Observable, Object).
		RssWindowHandler.getInstance().addObserver(mainWindow);
		
		//Initialiazing the help resource in a separate thread
		Thread helpLoader = new Thread("HelpResourceLoader")
		{
			// Touching the singleton is enough to load the help data; the low priority below keeps
			// this off the startup path.
			public void run()
			{
				HelpResource.getInstance();
				return;
			}
		};
		// Minimum priority lets init and the splash progress run ahead of help loading.
		helpLoader.setPriority(Thread.MIN_PRIORITY);
		helpLoader.start();
		
		splash.setProgress(80);
		
		//Initialize the application(buttons, menu...)
		mainWindow.init();
		// Progress reaches 100 only after init has built every widget.
		splash.setProgress(100);
		// Until now the splash cannot be dismissed, so it stays up for all of create.
		splash.enableClose();
	}

	/**
	 * A file counts as missing only when it exists neither on disk nor as a class resource; for
	 * example ERRMSG.xml is sought at programFilesDir/xmlfiles/ERRMSG.xml and then at the
	 * classpath root, while connection.properties has no leading slash and is resolved relative to
	 * this class's package.
	 */
	private static void checkIfFileExist()
	{
		Vector filesToCheck = new Vector();
		filesToCheck.add("/xmlfiles/help.xml");
		filesToCheck.add("/xmlfiles/rsserror.txt");
		filesToCheck.add("/xmlfiles/ERRMSG.xml");
		filesToCheck.add("connection.properties");

		
		Vector filesNotFound = new Vector();
		for (int i = 0; i < filesToCheck.size(); i++)
		{
			String fileName = (String)filesToCheck.get(i);
			String filePath = RssCommonProperties.getProgramFilesDir() + File.separator + fileName;
			// connection.properties is the only file looked for in the program data directory
			// instead of the program files directory.
			if(filesToCheck.get(i).toString().compareTo("connection.properties")==0)
				filePath = RssCommonProperties.getProgramDataDir() + File.separator + fileName;
			
			if (!(new File(filePath)).exists()
					&& RssMain.class.getResource(fileName) == null)
			{
				filesNotFound.add(fileName);
			}
		}
		
		if (filesNotFound.size() > 0)
		{
			String warningText = null;
			// With one missing file, the message names the directory it was expected in; with
			// several, it only lists the files.
			if (filesNotFound.size() == 1)
			{
				warningText = "The following file:\n" + "        - "
						+ filesNotFound.get(0) + "\n";
						
						if(filesNotFound.get(0).toString().compareTo("connection.properties")==0)
							warningText += ("\nWas not found in the directory ["
								+ RssCommonProperties.getProgramDataDir() + "]\n\n");
						else
							warningText += ("\nWas not found in the directory ["
									+ RssCommonProperties.getProgramFilesDir() + "]\n\n");
				
			}
			else
			{
				warningText = "The following files:\n";
				for (int i = 0; i < filesNotFound.size(); i++)
				{
					warningText += "        - " + filesNotFound.get(i) + "\n";
				}
				warningText += "\n"
						+ "Were not found in the proper application directories\n\n";
			}
			
			warningText += "Please check the software installation.";
			
			// Uses the main window as dialog parent, which creates the singleton early if create
			// has not reached getInstance yet.
			JOptionPane.showMessageDialog(getInstance(), warningText,
					"Warning", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Builds every widget once; the update paths dereference the fields set here, so notifications
	 * are only handled correctly after this has run.
	 */
	public void init()
	{
		// The root pane is named and watched for focus by WidgetFocusListener.
		this.getRootPane().addFocusListener(new WidgetFocusListener());
		this.getRootPane().setName("RssRootPane");
		// set the icon image
		URL logoImageLocator = RssMain.class
				.getResource("/images/winrss_logo_32x32.png");
		// The icon is optional; without the resource, the frame keeps the platform default icon.
		if (logoImageLocator != null)
		{
			ImageIcon logoImageIcon = new ImageIcon(logoImageLocator);
			Image logoImage = logoImageIcon.getImage();
			this.setIconImage(logoImage);
		}
		// start the widget initialization
		// control features
		m_rssTree = new RssTree();
		m_configFrame = new RssConfigWindow();
		// Both internal frames lose their border and title bar so they look like part of the main
		// window rather than floating windows.
		m_configFrame.setBorder(BorderFactory.createEmptyBorder());
		((BasicInternalFrameUI)m_configFrame.getUI()).setNorthPane(null);	
		// Arguments make the service frame neither resizable, closable, maximizable nor
		// iconifiable.
		m_serviceFrame = new JInternalFrame("ServiceFrame", false, false,
				false, false);
		// GridBagLayout lets updateService anchor a service dialog's content at the top left at
		// its own size.
		m_serviceFrame.getContentPane().setLayout(new GridBagLayout());
		m_serviceFrame.setBorder(BorderFactory.createEmptyBorder());
		((BasicInternalFrameUI)m_serviceFrame.getUI()).setNorthPane(null);
		// menu and status bar
		m_appMenu = new RssMenuBar();
		m_statusBar = new RssStatusBar();
		m_mainWindowDesktopPane = new JDesktopPane();
		m_mainWindowDesktopPane.add(m_configFrame);
		m_mainWindowDesktopPane.add(m_serviceFrame);
		// The navy backdrop is what the desktop shows before any CP is loaded.
		m_mainWindowDesktopPane.setBackground(new Color(0, 0, 128));
		// Read back after setting rather than reusing the constant, so startupState restores
		// exactly this value.
		m_initialBackgroundColor = m_mainWindowDesktopPane.getBackground();
		// scroll panes
		m_treeScrollPane = new JScrollPane(m_rssTree);
		m_treeScrollPane.setBorder(null);
		m_mainWindowScrollPane = new JScrollPane(m_mainWindowDesktopPane);
		m_mainWindowScrollPane.setBorder(null);
		// splitter
		m_treeAndMainWindowSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		m_treeAndMainWindowSplit.setOneTouchExpandable(false);
		m_treeAndMainWindowSplit.setLeftComponent(m_treeScrollPane);
		m_treeAndMainWindowSplit.setRightComponent(m_mainWindowScrollPane);
		// content pane
		startupState();
		m_appMenu.startupState();
		this.setJMenuBar(m_appMenu);
		// start intialize control features of the application toolbar
		m_appToolBar = new RssToolBar();
		m_appToolBar.startupState();
		getContentPane().add(m_appToolBar, BorderLayout.NORTH);
		// end intialize control features of the application tool bar
		getContentPane().add(m_treeAndMainWindowSplit, BorderLayout.CENTER);
		getContentPane().add(m_statusBar, BorderLayout.SOUTH);
		// general
		this.pack();
		// Closing the window does nothing by itself; handling is left to the listeners registered
		// below.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        RssApplicationEventHandler eventCollector = new RssApplicationEventHandler();
        this.addWindowListener(eventCollector);
        this.addWindowStateListener(eventCollector);
        this.addComponentListener(eventCollector);
		//Setting the frame size depending on the last save
		try
		{
			String Width = null;
			String Height = null;
			String isMaximized = null;
			try
			{
				// The saved window size and state are read from the system preference tree; a read
				// failure is logged, and the defaults are used.
				Preferences sysPrefs = Preferences.systemRoot();
				Width = sysPrefs.get("RSSMAIN_WIDTH",null);
				Height = sysPrefs.get("RSSMAIN_HEIGHT",null);
				isMaximized = sysPrefs.get("RSSMAIN_MAXIMIZED",null);
			}
			catch(Exception e)
			{log.error(e);}

			// Saved values are used only when all three are present; for example width "1024",
			// height "768" and maximized "true" give a 1024x768 frame that is then maximized,
			// while a value that is not a number throws into the outer catch and only maximizes.
			if( (isMaximized != null) && (Width != null)&&(Height != null))
			{
				int width = (new Integer(Width)).intValue();
				int height = (new Integer(Height)).intValue();
				Dimension size = new Dimension(width, height);
				RssMain.getInstance().setSize(size);
				// new Boolean(String) is true only for "true" in any letter case; any other text
				// leaves the frame at the saved size.
				if( (new Boolean(isMaximized)).booleanValue() )
					RssMain.getInstance().setExtendedState(Frame.MAXIMIZED_BOTH);
			}
			else
			{
				// First start, or an incomplete saved state: default 800x500 size, but maximized.
				RssMain.getInstance().setSize(FRAME_SIZE);
				RssMain.getInstance().setExtendedState(Frame.MAXIMIZED_BOTH);
			}
		}
		catch(Exception e)
		{
			// Any failure while applying the saved values still leaves the window maximized.
			RssMain.getInstance().setExtendedState(Frame.MAXIMIZED_BOTH);
		}
		
		//Centering the frame in the center of the screen
		this.setLocationRelativeTo(null);
				
		// This is the listener that lockAppForContextSensitiveHelp installs and
		// unlockAppForContextSensitiveHelp removes.
		m_eventConsumer = new ContextSensitiveHelpEventConsumer();
		return;
	}


	/**
	 * Disposing the main window ends the whole JVM, even if super.dispose throws.
	 */
	public void dispose()
	{
		try
		{
			super.dispose();
		}
		catch(Exception ex)
		{}
		System.exit(0);
	}

	/**
	 * Lets callers without an Observable rebuild the GUI, since the null argument routes to
	 * updateGui.
	 */
	public void update()
	{
		update(null, null);
		return;
	}

	/**
	 * Moves the current service dialog's content pane into the service frame, sizes the desktop to
	 * match so the scroll pane can scroll it, then hides the config frame and brings up the
	 * service frame.
	 */
	private void updateService()
	{
		m_appToolBar.disableContextSensitiveHelp();

		JDialog serviceDialog = RssWindowHandler.getInstance()
				.getCurrentServiceWindow();
		if (serviceDialog != null)
		{
			m_serviceFrame.getContentPane().removeAll();
			// Weights of 1.0 with fill NONE keep the content at its own size, anchored top left,
			// while the cell takes the free space.
			m_serviceFrame.getContentPane().add(serviceDialog.getContentPane(),
					new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
							GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
							new Insets(0, 0, 0, 0), 0, 0));
			m_serviceFrame.pack();
			// After pack, the frame is forced to the dialog's own size, which then drives the
			// desktop's preferred and minimum sizes.
			m_serviceFrame.setSize(serviceDialog.getSize());

			m_mainWindowDesktopPane.setPreferredSize(m_serviceFrame.getSize());
			m_mainWindowDesktopPane.setMinimumSize(m_serviceFrame.getSize());
		}
		else
		{
			log.fatal("Unable to update the current opened service window, the service dialog is null.");
		}

		try
		{
			// The config frame is told its model changed even though it is about to be hidden.
			m_configFrame.modelChanged();
			m_configFrame.setSelected(false);
			m_configFrame.setVisible(false);
			// Each of these frame state changes may be vetoed; a veto skips the remaining steps
			// and is only logged.
			m_serviceFrame.setMaximum(true);
			m_serviceFrame.setSelected(true);
			m_serviceFrame.setVisible(true);
		}
		catch(PropertyVetoException pve)
		{
			log.error("Unable to maximize the service internal frame.", pve);
		}
	}

	/**
	 * Mirror of updateService for the config frame; help mode is available only while a config
	 * window is shown.
	 */
	private void updateConfig()
	{
		m_appToolBar.enableContextSensitiveHelp();
		m_configFrame.modelChanged();
		m_mainWindowDesktopPane
				.setPreferredSize(m_configFrame.getPreferredSize());
		m_mainWindowDesktopPane.setMinimumSize(m_configFrame
				.getPreferredSize());

		try
		{
			m_serviceFrame.setSelected(false);
			m_serviceFrame.setVisible(false);
			m_configFrame.setMaximum(true);
			// setSelected is only called when needed, so an already selected frame is not selected
			// again.
			if(!m_configFrame.isSelected())
				m_configFrame.setSelected(true);
			m_configFrame.setVisible(true);
		}
		catch(PropertyVetoException pve)
		{
			log.error("Unable to maximize the config internal frame.", pve);
		}
	}

	private void updateTitleBar()
	{
		// DataStoreIf decides which of the two loaded titles is shown.
		if(DataStoreIf.isComparatorCPLoaded())
			setTitle(CP_COMPARATOR_LOADED_TITLE);
		else
			setTitle(CP_RSS_LOADED_TITLE);
	}

	/**
	 * Opens the tree pane 200 pixels wide and lets the desktop take the frame's own background
	 * instead of the startup navy.
	 */
	private void setNewCPLoadedState()
	{
		m_treeAndMainWindowSplit.setEnabled(true);
		m_treeAndMainWindowSplit.setDividerLocation(200);
		m_mainWindowDesktopPane.setBackground(this.getBackground());
	}

	/**
	 * Only null and Cursor arguments are handled; any other type is logged as an error and the GUI
	 * is left as it is.
	 */
	public void update(Observable observable, Object argument)
	{
		if(argument == null)
			updateGui();
		else
		{
			if(argument instanceof Cursor)
			{
				// The focus owner is captured first because the cursor walk changes focusability,
				// and focus is requested back once the walk is done.
				Component focusOwner = KeyboardFocusManager
						.getCurrentKeyboardFocusManager().getFocusOwner();
				updateCursor((Cursor)argument);
				if(focusOwner != null)
					focusOwner.requestFocusInWindow();
			}
			else
			{
				log.error("An update requested in RssMain was made "
						+ "with an unhandled argument type ["
						+ argument.getClass().getName() + "].");
			}

		}

	}

	public RssStatusBar getStatusBar()
	{return m_statusBar;}

	/**
	 * Refreshes tree and menus from the DataHandler, sets the startup or new-CP state on every
	 * widget, shows the frame matching the selected window type, and finally restores the tree
	 * selection if the refresh cleared it.
	 */
	private void updateGui()
	{
		RSSItemInfo opened = RssWindowHandler.getInstance()
				.getSelectedRSSItemInfo();
		// get the selection (may be used or not later but retrieve it anyway)
		TreePath savedSelection = m_rssTree.getSelectionPath();
		// Update the main tree
		RSSItemInfo[] configTreeInfo = DataHandler.getInstance()
				.getConfigTreeInfo();
		// A null array leaves that part of the tree and menu unchanged.
		if(configTreeInfo != null)
		{
			m_rssTree.setConfigTreeInfo(configTreeInfo);
			m_appMenu.updateConfigMenu(configTreeInfo, opened);
		}
		// Update the service tree
		RSSItemInfo[] serviceTreeInfo = DataHandler.getInstance()
				.getServiceTreeInfo();
		if(serviceTreeInfo != null)
		{
			m_rssTree.setServiceTreeInfo(serviceTreeInfo);
			m_appMenu.updateServiceMenu(serviceTreeInfo, opened);
		}
		// if an item is selected, select it in the tree
		if(opened != null)
		{
			// The tree follows the handler's open item, not the other way round.
			m_rssTree.setSelectedWindow(opened);
		}

		// Without a CP, the frame, tree, menu and tool bar all return to their startup state.
		if(!RssWindowHandler.getInstance().isCpLoaded())
		{
			startupState();
			m_rssTree.startupState();
			m_appMenu.startupState();
			m_appToolBar.startupState();
		}
		else
		{ // UpdateCP
			if(RssWindowHandler.getInstance().isNewCPLoaded())
			{
				setNewCPLoadedState();
				m_rssTree.setNewCPLoadedState();
				m_appMenu.setNewCPLoadedState();
				m_appToolBar.setNewCPLoadedState();
				updateTitleBar();
				// After a new CP loads, the first tree row is selected if nothing else is.
				if(m_rssTree.getSelectionCount() == 0)
				{
					m_rssTree.setSelectionRow(0);
				}
			}
		}

		// 0: no window, 1: config window, 2: service window
		switch(RssWindowHandler.getInstance().getSelectedWindowType())
		{
			case 0:
			{
				// Nothing open: both internal frames are hidden, and help mode is disabled.
				if(m_serviceFrame != null)
				{
					m_serviceFrame.setVisible(false);
				}
				if(m_configFrame != null)
				{
					m_configFrame.modelChanged();
					m_configFrame.setVisible(false);
				}
				m_appToolBar.disableContextSensitiveHelp();
				break;
			}
			case 1:
			{
				updateConfig();
				break;
			}
			case 2:
			{
				updateService();
				break;
			}
			default:
			{
				log.fatal("Unknown selectedWindowType");
				break;
			}
		}

		// Restores the selection saved at the start only if the rebuild left the tree with none
		// selected.
		if(m_rssTree.getSelectionCount() == 0 && savedSelection != null)
		{
			m_rssTree.setSelectionPath(savedSelection);
		}
	}

	private void startupState()
	{
		setTitle(TITLE);
		// Divider at 0 and a disabled split pane keep the tree hidden until a CP is loaded.
		m_treeAndMainWindowSplit.setDividerLocation(0);
		m_treeAndMainWindowSplit.setEnabled(false);
		m_mainWindowDesktopPane.setBackground(m_initialBackgroundColor);
	}

	/**
	 * Applies the cursor to the whole frame hierarchy, then installs the global event consumer
	 * only when the cursor is the exact WhatIsCursor object.
	 */
	private void updateCursor(Cursor cursor)
	{
		updateCursor(this, cursor);
		m_appToolBar.updateHelpButtonCursor(cursor);
		if(cursor == WhatIsCursor.getCursor())
			lockAppForContextSensitiveHelp();
		else
			unlockAppForContextSensitiveHelp();
	}

	/**
	 * Entering help: saves the component's current cursor once, then shows the help cursor;
	 * leaving: restores the saved cursor, where null means the component inherits its parent's
	 * cursor.
	 */
	private void updateCursor(Component component, Cursor cursor)
	{
		// Cursor switching compares by name, while the focus and listener handling below compares
		// by identity.
		if(cursor.getName().equals(WhatIsCursor.getName()))
		{
			if(m_cursorsBank.get(component) == null)
			{
				Cursor componentCursor = component.getCursor();
				// A component already showing the help cursor is not recorded, so the help cursor
				// itself is never stored as an original.
				if(!componentCursor.getName().equals(WhatIsCursor.getName()))
				{
					m_cursorsBank.put(component, componentCursor);
				}
			}
			component.setCursor(cursor);
		}
		else
		{
			component.setCursor((Cursor)m_cursorsBank.get(component));
		}

		if(cursor == WhatIsCursor.getCursor())
		{
			// Only the current focus owner stays focusable, so keyboard focus cannot move
			// elsewhere while in help mode.
			if(!component.equals(KeyboardFocusManager
					.getCurrentKeyboardFocusManager().getFocusOwner()))
			{
				component.setFocusable(false);
			}
			else
			{
				component.setFocusable(true);
			}
			// buttons outside combo boxes keep their listeners aside while in help mode
			if(component instanceof RssButton
					&& !(component.getParent() instanceof JComboBox))
			{
				RssButton button = (RssButton)component;
				ActionListener[] actionListeners = button.getActionListeners();
				// The array is stored before the listeners are removed, so leaving help mode can
				// re-add the same listeners in their original order.
				button.putClientProperty(ACTION_WHEN_NOT_HELP, actionListeners);
				for(int i = 0; i < actionListeners.length; i++)
					button.removeActionListener(actionListeners[i]);
			}
		}
		else
		{
			component.setFocusable(true);
			// restore the listeners kept aside while in help mode
			if(component instanceof RssButton
					&& !(component.getParent() instanceof JComboBox))
			{
				RssButton button = (RssButton)component;
				ActionListener[] savedActionWhenNoHilightMode = (ActionListener[])button
						.getClientProperty(ACTION_WHEN_NOT_HELP);
				// Null for buttons that were never parked, for example ones inside a container
				// that was hidden when help mode began.
				if(savedActionWhenNoHilightMode != null)
				{
					for(int i = 0; i < savedActionWhenNoHilightMode.length; i++)
						button.addActionListener(savedActionWhenNoHilightMode[i]);
					// Clearing the property keeps a second exit from adding the listeners twice.
					button.putClientProperty(ACTION_WHEN_NOT_HELP, null);
				}
			}
		}

		// recurse into the children of visible containers
		if(component instanceof Container && component.isVisible())
		{
			// Only visible containers are descended into, so hidden subtrees keep their state in
			// both directions.
			Container container = (Container)component;
			for(int i = 0; i < container.getComponentCount(); i++)
			{
				updateCursor(container.getComponent(i), cursor);
			}
		}
	}
	
	private void lockAppForContextSensitiveHelp()
	{
		// The same consumer is registered for both key and mouse events.
		Toolkit.getDefaultToolkit().addAWTEventListener(m_eventConsumer,
				AWTEvent.KEY_EVENT_MASK);
		Toolkit.getDefaultToolkit().addAWTEventListener(m_eventConsumer,
				AWTEvent.MOUSE_EVENT_MASK);
	}
	
	private void unlockAppForContextSensitiveHelp()
	{
		// A single remove call unregisters the consumer for every event mask it was added with.
		Toolkit.getDefaultToolkit().removeAWTEventListener(m_eventConsumer);
	}

	/**
	 * Inner class to display all the errors log messages
	 * 
	 */
	private final static class RssAppender implements Appender
	{

		// Members
		private JTextArea m_errorFrame = null;

		// Public
		public void doAppend(LoggingEvent event)
		{
			// Only ERROR and FATAL events are shown; lower levels are dropped.
			if(event != null && event.getLevel().isGreaterOrEqual(Level.ERROR))
			{ // handle errors
				// The error window is created on the first error and then reused for every later
				// one.
				if(m_errorFrame == null)
				{
					showErrorFrame();
				}
				// Concatenating with "" turns a null message into the text "null" instead of
				// throwing.
				m_errorFrame.append("" + event.getMessage() + "\n");
				// The stack trace, if any, is appended one line per element below the message.
				String[] strings = event.getThrowableStrRep();
				if(strings != null)
				{
					for(int i = 0; i < strings.length; i++)
						m_errorFrame.append(strings[i] + "\n");
				}
			}
			return;
		}

		/**
		 * Opens an 800x400 window at the screen's top-left corner holding a wrapping text area in
		 * a scroll pane.
		 */
		private void showErrorFrame()
		{
			JFrame errorFrame = new JFrame();
			errorFrame.setSize(800, 400);
			errorFrame.setLocation(0, 0);
			// create text area
			m_errorFrame = new JTextArea();
			m_errorFrame.setLineWrap(true);
			JScrollPane contentPane = new JScrollPane(m_errorFrame);
			contentPane
					.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			contentPane
					.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			errorFrame.getContentPane().add(contentPane);
			errorFrame.show();
		}

		/**
		 * Filters, name, layout and error handler are not kept: setters do nothing and getters
		 * return null, and requiresLayout is false because doAppend formats the text itself.
		 */
		public void addFilter(Filter arg0)
		{
		}

		public Filter getFilter()
		{
			return null;
		}

		public void clearFilters()
		{
		}

		public void close()
		{
		}

		public String getName()
		{
			return null;
		}

		/**
		 * Appender errors are printed to standard output rather than shown in the error window.
		 */
		public void error(Object arg0)
		{
			System.out.println(arg0);
		}

		public void setErrorHandler(ErrorHandler arg0)
		{
		}

		public org.apache.log4j.spi.ErrorHandler getErrorHandler()
		{
			return null;
		}

		public void setLayout(Layout arg0)
		{
		}

		public Layout getLayout()
		{
			return null;
		}

		public void setName(String arg0)
		{
		}

		public boolean requiresLayout()
		{
			return false;
		}

	}

	/**
	 * Runs create off the thread that called main, inside its own thread group.
	 */
	private final static class RssWorkerThread extends Thread
	{
		public RssWorkerThread(String name)
		{
			// The thread belongs to a new RssThreadGroup named "Worker Threads".
			super (new RssThreadGroup("Worker Threads"), name);
			return;
		}
		
		public void run()
		{
			RssMain.create();
			return;
		}
	}

}
