/*
 * Sets up a modal metering dialog and wires it to the device command pipeline through three rule
 * tables keyed by shared integer command keys. The constructor fills the tables: listener rules
 * tie GUI component names to command keys, handler rules turn each key into a command id with
 * optional parameters, and updater rules name the GUI method to call for each key. buildService
 * creates the dialog and screen, then wraps each table in its rules object and links handler,
 * listener and updater. initialize then starts the listener once, so buildService has to run
 * before it.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JDialog;

import org.apache.log4j.Logger;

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
 * The three tables are tied together only by the Integer keys: key 4, for example, is an "INI"
 * listener row, is sent as command id 21552, and its result goes to "startMtrSession"; a key that
 * appears in one table but not another has no match to follow.
 */
public class QuantarMeteringScreenMaker 
	extends ScreenMaker
	implements DeviceErrorCodes, AsciiCmdsRulesTable, RssConstants
{
	/**
	 * Log4j logger named after this class's fully qualified name.
	 */
	private static Logger m_logger =
		Logger.getLogger(QuantarMeteringScreenMaker.class.getName());
	
	//---------------------------------------------------------------------
	private QuantarMeteringScreen m_gui;
	/**
	 * Set on the first initialize call so that later calls on the same instance skip starting the
	 * listener a second time.
	 */
	private boolean screen_initialized = false;
	
	//---------------------------------------------------------------------
	public QuantarMeteringScreenMaker ()
	{
		// The rule tables are assigned to inherited fields after the superclass constructor has
		// run; each sub-screen group in the listener table repeats the keys 21, 10002 and 10001
		// and then adds its own key (11 to 16), and the two PA rows carry an extra seventh column
		// that the other rows lack.
		super();

		//------------------------------------------------------------------------------------------------
		m_guiListenerRulesTable = new Object[][]{
		/*	Component Name, condition, expected value, check method, ..., component active */

		/*----------------------------------------------------------------------------------------------*
		 * Misc dependent components 																			*
		 *----------------------------------------------------------------------------------------------*/
		  {"INI", new Integer(1), null,   null, null, Boolean.TRUE},
		  {"INI", new Integer(2), null,   null, null, Boolean.TRUE},
		  {"INI", new Integer(3), new Boolean(true),   "isDeviceCompatible", null, Boolean.TRUE},
		  {"INI", new Integer(35), null, null, null, Boolean.TRUE},
		  {"INI", new Integer(10001), null,   null, null, Boolean.TRUE},
		  {"INI", new Integer(4), null,   null, null, null},
		  
		/*---------------------------------------------------------------------------------------------* 
		 * Dependent components for the PA state
		 *---------------------------------------------------------------------------------------------*/
		  {"X", new Integer(32), new Boolean(true), "m_exciterPA.isPaOn", null, Boolean.TRUE, Boolean.TRUE},
		  {"X", new Integer(34), new Boolean(true), "m_exciterPA.isPaActive", null, Boolean.TRUE, Boolean.TRUE},
		  
		  /*----------------------------------------------------------------------------------------------*
		  * Window closing 																				 *
		  *----------------------------------------------------------------------------------------------*/
		  {"X", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"X", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"X", new Integer(22), null,   null, null, null},
		  
		  /*----------------------------------------------------------------------------------------------*
		   * PA Settings 																	 				 *
		   *----------------------------------------------------------------------------------------------*/
		  {"m_exciterPA.m_exitScreen", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"m_exciterPA.m_exitScreen", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"m_exciterPA.m_exitScreen", new Integer(22), null,   null, null, null},
		  
		  /*----------------------------------------------------------------------------------------------*
		   * Sub screen initialization																*
		   *----------------------------------------------------------------------------------------------*/
		  {"m_exciterPAIni", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"m_exciterPAIni", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"m_exciterPAIni", new Integer(10001), null,   null, null, Boolean.TRUE},
		  {"m_exciterPAIni", new Integer(11), null,   null, null, null},
		  
		  /*Rx1 */
		  {"m_receiver1Ini", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"m_receiver1Ini", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"m_receiver1Ini", new Integer(10001), null,   null, null, Boolean.TRUE},
		  {"m_receiver1Ini", new Integer(12), null,   null, null, null},
		  
		  /*Rx2 */
		  {"m_receiver2Ini", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"m_receiver2Ini", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"m_receiver2Ini", new Integer(10001), null,   null, null, Boolean.TRUE},
		  {"m_receiver2Ini", new Integer(13), null,   null, null, null},
		  
		  /*Power Supply */
		  {"m_powerSupplyIni", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"m_powerSupplyIni", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"m_powerSupplyIni", new Integer(10001), null,   null, null, Boolean.TRUE},
		  {"m_powerSupplyIni", new Integer(14), null,   null, null, null},
		  
		  /*UHSO */
		  {"m_uhsoIni", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"m_uhsoIni", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"m_uhsoIni", new Integer(10001), null,   null, null, Boolean.TRUE},
		  {"m_uhsoIni", new Integer(15), null,   null, null, null},
		  
		  /*Station Control */
		  {"m_stationControlIni", new Integer(21), null,   null, null, Boolean.TRUE},
		  {"m_stationControlIni", new Integer(10002), null,   null, null, Boolean.TRUE},
		  {"m_stationControlIni", new Integer(10001), null,   null, null, Boolean.TRUE},
		  {"m_stationControlIni", new Integer(16), null,   null, null, null},
		  
		  /*----------------------------------------------------------------------------------------------*
		   * Station Access and Reset																		 		 		*
		   *----------------------------------------------------------------------------------------------*/
		  {"m_stationAccessDisableBtn", new Integer(5), null,   null, null, null},
		  {"m_stationAccessEnableBtn", new Integer(6), null,   null, null, null},
		  {"m_stationResetBtn", new Integer(21), new Boolean(true), "isDeviceReset", null, Boolean.TRUE},
		  {"m_stationResetBtn", new Integer(10002), new Boolean(true), "isResetConfirmed", null, Boolean.TRUE},
		  {"m_stationResetBtn", new Integer(7), new Boolean(true), "isResetConfirmed", null, Boolean.TRUE},
		  {"m_stationResetBtn", new Integer(22), new Boolean(true), "isResetConfirmed", null, null},
		  
		  /*----------------------------------------------------------------------------------------------*
		   * Internal components																 			 *
		   *----------------------------------------------------------------------------------------------*/
		  {"m_exciterPA.m_keyupBtn", new Integer(31), null,   null, null, null},
		  {"m_exciterPA.m_dekeyBtn", new Integer(32), null,   null, null, null},
		  {"m_exciterPA.m_paTestOnBtn", new Integer(33), null,   null, null, null},
		  {"m_exciterPA.m_paTestOffBtn", new Integer(34), null,   null, null, null},
		}; 
		  	
		//------------------------------------------------------------------------------------------------
		// Command Handler Rules table
		m_cmdHandlerRulesTable = new Object[][]{
		  //  commandKey            parameters                    parameter dataTypes      command id
		  {new Integer(1)    , new String[] {"openport"}, new String[] {"String"}, new Integer(21000)},
		  {new Integer(2)       , new String[] {"hardwarevers"}, new String[] {"String"}, new Integer(21162)},
		  {new Integer(3)      , new String[] {"state"}, new String[] {"String"}, new Integer(21353)},
		  {new Integer(10001)    , new String[] {"realTimeDataPipe"}, new String[] {"Object"}, new Integer(21008)},
		  
		  {new Integer(4), null,null, new Integer(21552)},
		  {new Integer(5), null,null, new Integer(21350)},
		  {new Integer(6), null,null, new Integer(21351)},
		  {new Integer(7),null,null, new Integer(21352)},
		  {new Integer(11), null,null, new Integer(21552)},
		  {new Integer(12), null,null, new Integer(21554)},
		  {new Integer(13), null,null, new Integer(21563)},
		  {new Integer(14), null,null, new Integer(21556)},
		  {new Integer(15), null,null, new Integer(21558)},
		  {new Integer(16), null,null, new Integer(21550)},
		  {new Integer(21), null,null, new Integer(21562)},
		  {new Integer(10002), null,null, new Integer(21009)},
		  {new Integer(22), new String[] {"closeport"},new String[] {"String"},new Integer(21001)},
		  
		  {new Integer(31), null,null,new Integer(21207)},
		  {new Integer(32), null,null,new Integer(21206)},
		  {new Integer(33), null, null, new Integer(21560)},
		  {new Integer(34), null, null, new Integer(21561)},
		  {new Integer(35), new String[] {"state"}, new String[] {"String"}, new Integer(21565)},
		}; //end of m_cmdHandlerRulesTable


		  //------------------------------------------------------------------------------------------------	
		  // Gui Updater Rules Table	
		  m_guiUpdaterRulesTable = new Object[][]{
		  //   commandKey                          setGuiResponseActionName     	      parameters 
		  {new Integer(1)    ,    "handleStartSession"   , new String[] {"-2"}},
		  {new Integer(2)       ,    "updateHardwareVersion", new String[] {"-1"}},
		  {new Integer(3)      ,    "updateStationStatus", new String[] {"-1"}},
		  {new Integer(10001)    ,    "startRealTimeSession",    new String[] {"-2"}},
		  
		  {new Integer(4),   "startMtrSession"   ,new String[] {"-2"}},
		  {new Integer(5),    "updateStationDisableSet", new String[] {"-2"}},
		  {new Integer(6),   "updateStationEnableSet", new String[] {"-2"}},
		  {new Integer(7),    "updateResetDependencies", new String[] {"-2"}},
		  {new Integer(11),    "startMtrSession"   ,new String[] {"-2"}},
		  {new Integer(12),    "startMtrSession"   ,new String[] {"-2"}},
		  {new Integer(13),    "startMtrSession"   ,new String[] {"-2"}},
		  {new Integer(14),    "startMtrSession"   ,new String[] {"-2"}},
		  {new Integer(15),    "startMtrSession"   ,new String[] {"-2"}},
		  {new Integer(16),    "startMtrSession"   ,new String[] {"-2"}},
		  {new Integer(21),    "stopMtrSession"   ,new String[] {"-2"}},
		  {new Integer(10002),    "stopRealTimeSession",    new String[] {"-2"}},
		  {new Integer(22),    "closeScreen",    new String[] {"-2"}},
		  
		  {new Integer(31),    "m_exciterPA.updateKeyupDependencies"    ,new String[] {"-2"}},
		  {new Integer(32),    "m_exciterPA.updateDekeyDependencies"    ,new String[] {"-2"}},
		  {new Integer(33),    "m_exciterPA.updatePaOnDependencies"    ,new String[] {"-2"}},
		  {new Integer(34),    "m_exciterPA.updatePaOffDependencies"    ,new String[] {"-2"}},
		  {new Integer(35),    "m_exciterPA.updatePaTest"    ,new String[] {"-1"}},
		}; //end of m_guiUpdaterRulesTable
		
	}
	
	//---------------------------------------------------------------------
	@Override
	public void initialize()
	{
		// Entry and exit are recorded through Audit under the enter and exit constants, with
		// toString() as the source text.
		Audit.audit(AUDIT_APP_ENTER_METHOD, toString(),
					"Enter initialize()");
		
		// m_guiListener is assigned in buildService in the shown code, so this guard only works
		// after that method has built the listener.
		if(!screen_initialized)
		{
			// Starting the listener happens at most once per maker, however often the screen is
			// initialized again.
			m_guiListener.startProcess();
			// The flag is set only after startProcess returns, so if that call throws, the next
			// initialize tries again.
			screen_initialized = true;
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, toString(), "Exit initialize()");
	}

	//---------------------------------------------------------------------
	@Override
	public void buildService()
	{
		// The dialog, the screen and the command chain are built here on every call, and each call
		// replaces m_window and m_guiListener.
		Audit.audit(AUDIT_APP_ENTER_METHOD, toString(),
					"Enter buildService() arguments: ");
		
		// The shared core multiplexer is fetched here and passed to the command handler, which
		// uses it to send the table's command ids.
		ProtocolMultiplexer coreProtocolMultiplexer =
			ProtocolMultiplexer.getCoreProtocolMultiplexer();
		
		// Screen messages are routed to the main window's status bar through this listener, which
		// the screen gets when it is built.
		RssStatusBarListener listener =
			new RssStatusBarListener(RssMain.getInstance().getStatusBar());
		
		// The main shell instance owns the dialog, and the true flag makes it modal, so showing it
		// blocks input to the owner until it closes.
		m_window = new JDialog(RssMain.getInstance(),"Metering Screen", true);
		// BorderLayout lets the metering screen be added to the CENTER region below and fill the
		// content pane.
		m_window.getContentPane().setLayout(new BorderLayout());
		// This repeats the modal flag already given to the constructor.
		m_window.setModal(true);
		// Resizing is turned off so the dialog keeps the size set for it.
		m_window.setResizable(false);
		// Only the full screen width and height are read here; they are halved in the location
		// call below.
		int bcenter = Toolkit.getDefaultToolkit().getScreenSize().width;
		// Both toolkit calls return the same screen size, one used for its width and one for its
		// height.
		int vcenter = Toolkit.getDefaultToolkit().getScreenSize().height;
		// Centering subtracts half the dialog size from half the screen size: on a 1920 by 1080
		// screen a 400 by 300 dialog would land at (760, 390); the size used is whatever the
		// dialog has at this point, before the screen is added to it.
		m_window.setLocation(bcenter/2-m_window.getSize().width/2,vcenter/2-m_window.getSize().height/2);
		// A new screen instance is made on each build and kept in m_gui so the listener and
		// updater below act on the same object.
		m_gui = new QuantarMeteringScreen();
		// The screen builds its components against the dialog and status bar listener before it is
		// placed in the content pane.
		m_gui.buildScreen(m_window,listener);
		// After buildScreen has filled it, the screen is added as the dialog's only content.
		m_window.getContentPane().add(m_gui,BorderLayout.CENTER);
		
		// The handler rules wrap the key-to-command-id table, including the parameter names and
		// types for keys such as 1 ("openport") and 22 ("closeport").
		CmdHandlerRules cmdHandlerRules = new CmdHandlerRules(m_cmdHandlerRulesTable);
		
		// "Metering" is passed as a name string along with the multiplexer the commands go out
		// through.
		CmdHandler cmdHandler = new CmdHandler(cmdHandlerRules, "Metering", coreProtocolMultiplexer);
		
		// Listener rules are built from the component-to-key table so that GUI events can be
		// matched to command keys.
		GuiListenerRules guiListenerRules = new GuiListenerRules(m_guiListenerRulesTable);
		
		// The listener gets the screen, the dialog and the command handler, so it must be created
		// after the handler exists.
		m_guiListener = new GuiListener(m_gui, m_window, cmdHandler, guiListenerRules);		   
		
		// Updater rules map each command key to the screen method named in the table, for example
		// key 31 to m_exciterPA.updateKeyupDependencies.
		GuiUpdaterRules guiUpdaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
		
		// The updater needs both the screen and the listener, so it can only be built after the
		// listener.
		GuiUpdater guiUpdater = new GuiUpdater(guiUpdaterRules, m_gui, m_guiListener);
		
		// The handler is built before the listener and the listener before the updater, so the
		// handler gets its updater through this setter, which closes the chain from handler back
		// to GUI.
		cmdHandler.setGuiUpdater(guiUpdater);
		
		// The exit record is written only when every construction step above has finished without
		// throwing.
		Audit.audit(AUDIT_APP_EXIT_METHOD, toString(), "Exit buildService()");
	}
}
