/*
 * Builds the comparator's modal "Local Status" dialog and the three rule tables that route each
 * command code from listener to command handler to GUI updater. The constructor fills the tables,
 * and buildService creates the window and the ComparatorLocalStatusScreen panel. It then wraps
 * each table in its rules object and wires a CmdHandler, a GuiListener and a GuiUpdater around
 * that panel. initialize starts the listener's processing, and only on its first call. It uses the
 * m_guiListener that buildService assigns, so buildService has to run first. Every command code in
 * the listener table also has one row in the command handler table and one in the updater table.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JDialog;

import rss.audit.Audit;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.GuiListener;
import rss.service.GuiListenerRules;
import rss.service.GuiUpdater;
import rss.service.GuiUpdaterRules;
import rss.service.ScreenMaker;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;

/**
* The ComparatorLocalStatusScreenMaker class builds the Comparator's<br>
* Local Status service window and its listener, command and updater rule tables.
*/

@SuppressWarnings("deprecation")
public class ComparatorLocalStatusScreenMaker extends ScreenMaker implements DeviceErrorCodes, AsciiCmdsRulesTable,RssConstants
{
	/** The local status panel shown in the window */
	private ComparatorLocalStatusScreen m_gui;  
	
	/**Flag for screen initialization*/	
	private boolean screen_initialized = false;

	/**
	* Constractor<br>
	*/
	public ComparatorLocalStatusScreenMaker() 
	{
		// Listener rules keyed by the command code in the second column, for example code 11 on
		// row "m_lcm_on". That code leads to request 22453 in the handler table and to handleLCMOn
		// in the updater table. Codes 14 to 17 name "getSelectedPort" in their fifth column. The
		// rows from code 10 onward are shorter than the INI rows, and the code 11 to 17 rows have
		// six entries instead of seven.
		m_guiListenerRulesTable = new Object[][] {
 
			//opcode		command code
			//
			 { "INI" ,                new Integer(1)    , null,                      null,              null, new Boolean(true) ,       new Boolean(true)  },
			 { "INI" ,                new Integer(2)    , null,                      null,              null, null        ,       null        },  
			 { "INI" ,                new Integer(3)    , Boolean.TRUE,              "isExpandedChassis",  null, null        ,       null        }, 
			 { "INI" ,                new Integer(4)    , Boolean.TRUE,              "isHardwareValid", null, new Boolean(true),       new Boolean(false)        }, 
			 { "INI" ,                new Integer(10001),   null  ,       null,              null, null        ,       new Boolean(true)        }, 
			 { "X"   ,                new Integer(77), new Boolean(true), "isLCMAbort", null, new Boolean(true)   ,       new Boolean(true)        },
			 { "X"   ,                new Integer(10002),Boolean.TRUE,"isHardwareValid", null, new Boolean(true) ,       new Boolean(true)        },
			 
			 //active				command
			 {"X"					,new Integer(10)				,		null,				null,		null,			null,			null},		 
			 
			 //active				command code
			 
			 {"m_lcm_on",			new Integer(11),		null,				null,		null,			null}, 
			 {"m_lcm_off",			new Integer(12),		null,				null,		null,			null}, 
			 {"m_getLinkDelays", 	new Integer(13),		null,				null,		null,			null}, 
			 {"m_do_vtdisable_off",new Integer(14),		null,				null,		"getSelectedPort",	null}, 
			 {"m_do_vtdisable_on",new Integer(15),		null,				null,		"getSelectedPort",	null}, 
			 {"m_do_forceVote_off",new Integer(16),		null,				null,		"getSelectedPort",	null}, 
			 {"m_do_forceVote_on",new Integer(17),		null,				null,		"getSelectedPort",	null}
			 
			                                                                                                                              
				};                                                                                                                            
		
		// Each row pairs a command code with method names, matching parameter types and a request
		// number. Codes 10002, 11, 12, 13 and 77 carry no names or types, only a request number.
		// Codes 12 and 77 share request 22454. Codes 14 to 17 each take one String "selectedport"
		// and differ only in their request number.
		m_cmdHandlerRulesTable = new Object[][] {
			
			//cmd code               	 methodname		       methodparams	       request type
			//
			  {new Integer(1),              new String[]{"openport"},       new String[]{"String"},       new Integer(21000)     },
			  {new Integer(2),              new String[]{"comp_mode"},   new String[]{"String"},  new Integer(22450)  }, 
			  {new Integer(3),              new String[]{"chassis_num"},       new String[]{"String"},      new Integer(22451)     },    
			  {new Integer(4),              new String[]{"hardwareversion"},new String[]{"String"},       new Integer(21162)             },    
			  {new Integer(10001),      new String[]{"realTimeDataPipe"},       new String[]{"Object"}, new Integer(21016)      },    
			  {new Integer(10002),       null,                   null,                          new Integer(21017)       },    
			  {new Integer(10),       		new String[]{"closeport"},               new String[]{"String"},               new Integer(21001)},
 			  {new Integer(11),     		null,                   null,                          new Integer(22453)              },
 			  {new Integer(12),     		null,                   null,                          new Integer(22454)            },
			  {new Integer(13),     		null,                   null,                          new Integer(22452)            },
			  {new Integer(14),     		new String[]{"selectedport"},                   new String[]{"String"},                          new Integer(22458)            },
			  {new Integer(15),     		new String[]{"selectedport"},                   new String[]{"String"},                          new Integer(22457)            },
			  {new Integer(16),     		new String[]{"selectedport"},                   new String[]{"String"},                          new Integer(22456)            },
			  {new Integer(17),     		new String[]{"selectedport"},                   new String[]{"String"},                          new Integer(22455)            },
			  {new Integer(77),       	null,               null,                    new Integer(22454)}
							};
		// Maps each command code to a handler method name on the screen panel. Codes 12 and 77
		// both map to handleLCMOff. Codes 2, 3 and 4 pass "-1", and every other row passes "-2".
		m_guiUpdaterRulesTable = new Object[][] {
				
			//cmd code                			method name							method params
			
			{new Integer(1),						"handleStartSession",				new String[]{"-2"}},
			{new Integer(2),						"handleGetCompMode",				new String[]{"-1"}}, 
			{new Integer(3),						"handleGetCompNum",                 new String[]{"-1"}}, 
			{new Integer(4),						"handleGetHardwareVersion",         new String[]{"-1"}}, 
			{new Integer(10001),                 "startRealTimeSession",             new String[]{"-2"}},
			{new Integer(10002),                  "stopRealTimeSession",              new String[]{"-2"}},
			{new Integer(10),						"closeScreen",						new String[]{"-2"}},
			{new Integer(11),						"handleLCMOn",						new String[]{"-2"}},
			{new Integer(12),						"handleLCMOff",						new String[]{"-2"}},
			{new Integer(13),						"handleGetLinkDelays",				new String[]{"-2"}},
			{new Integer(14),						"handleVoteDisableOff",				new String[]{"-2"}},
			{new Integer(15),						"handleVoteDisableOn",				new String[]{"-2"}},
			{new Integer(16),						"handleForceVoteOff",				new String[]{"-2"}},
			{new Integer(17),						"handleForceVoteOn",				new String[]{"-2"}},
			{new Integer(77),						"handleLCMOff",						new String[]{"-2"}}
													};
	}
	
	
	/**
	* Starts the GUI listener the first time the screen is initialized.
	*/
	@Override
	public void initialize() 
	{
	
		// The maker's toString() is the audit tag, so entries from different maker instances carry
		// their own tag.
		Audit.audit(AUDIT_APP_ENTER_METHOD, toString() , "Enter initialize()");
		// Without this guard, a repeat call to initialize would start the listener's processing
		// again.
		if (!screen_initialized)
		{
	
			// Start listening for key strokes for this screen
			m_guiListener.startProcess();
	
			// The flag is set after startProcess returns, so if startProcess throws, the flag
			// stays false and a later call tries again.
			screen_initialized = true;
		}
	
		Audit.audit(AUDIT_APP_EXIT_METHOD, toString() , "Exit initialize()");
	
	}

	/**
	* <b>buildService<b> creates the JDialog window that holds the GUI and the <br>KEY listener. 
	* The <b> method overrides buildService() method in ScreenMaker</b> <br>
	* THis method does several things:<br>
	* <ul>
	* 	<li>Get an instance to the core comm interface.</li>
	*	<li>Create a window with the title "Local Status"</li>
	* 	<li>Initialize this window layout, size and location.</li>
	*	<li>Create a Local Status panel and add it to the window</li>
	*	<li>Create the command handler, the GUI listener and the GUI updater</li>
	*	
	* </ul>
	* 
	*/
	
	@Override
	public void buildService() 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, toString() , "Enter buildService() arguments: ");

		// get an instance to the core comm interface
		ProtocolMultiplexer coreMultiplexer = ProtocolMultiplexer.getCoreProtocolMultiplexer();
		RssMain rssMain = RssMain.getInstance();
		// Status bar hints from the panel's buttons go to the main window's status bar through
		// this listener.
		RssStatusBarListener statusBarListener = new RssStatusBarListener(rssMain.getStatusBar());
			
				
		// Create a window with the title message
		m_window = new JDialog(rssMain, "Local Status", true);
		m_window.getContentPane().setLayout(new BorderLayout());
		// Fixed size of 450 by 250; setResizable(false) below keeps it that way, and the centering
		// math uses this size.
		m_window.setSize(450, 250);
		m_window.setModal(true);
		m_window.setResizable(false);
		int screenX = Toolkit.getDefaultToolkit().getScreenSize().width;
		int screenY  = Toolkit.getDefaultToolkit().getScreenSize().height;
		// Centers the dialog using integer division. For example, a 1920 by 1080 screen gives (960
		// - 225, 540 - 125) = (735, 415).
		m_window.setLocation((screenX / 2) - (m_window.getSize().width / 2), (screenY / 2) - (m_window.getSize().height / 2));

		// The panel has to exist and be built before the listener and updater are created, because
		// both are given this same m_gui.
		m_gui = new ComparatorLocalStatusScreen();
		m_gui.buildScreen(m_window, statusBarListener);
		m_window.getContentPane().add(m_gui, BorderLayout.CENTER);
		
		CmdHandlerRules cmdHandlerRules      = new CmdHandlerRules(m_cmdHandlerRulesTable);
		CmdHandler cmdHandler;
		// The handler gets its rule table, the "Local Status" name and the core multiplexer
		// obtained above.
		cmdHandler = new CmdHandler( cmdHandlerRules, "Local Status", coreMultiplexer);

		
		GuiListenerRules guiListenerRules    = new GuiListenerRules(m_guiListenerRulesTable);
		// Assigns the inherited listener field that initialize later starts. The handler and
		// window passed here are the ones created above.
		m_guiListener        = new GuiListener(m_gui, m_window,cmdHandler, guiListenerRules);
		GuiUpdaterRules guiUpdaterRules      = new GuiUpdaterRules(m_guiUpdaterRulesTable);
		// Created after the listener because the updater is given m_guiListener.
		GuiUpdater guiUpdater        = new GuiUpdater(guiUpdaterRules, (ComparatorLocalStatusScreen)m_gui, m_guiListener);
		// Until this call the command handler has no updater attached; this line links the handler
		// back to the updater and closes the loop.
		cmdHandler.setGuiUpdater(guiUpdater);


		Audit.audit(AUDIT_APP_EXIT_METHOD, toString(), "Exit buildService()");

	}
}
