/*
 * Builds a modal "ALIGNMENT" dialog and drives it through three rule tables instead of
 * hand-written event code. The constructor fills three tables. The command table keys commands by
 * id. The listener table ties screen components to those ids under named pre- and postconditions.
 * The updater table maps ids to display handler names. buildService then creates the screen, a
 * CmdHandler over the core protocol multiplexer, a GuiListener and a GuiUpdater from those tables,
 * and links them in a loop from screen to listener to handler to updater and back to the screen.
 * initialize starts the listener once, and the static getCmdHandler hands out the most recently
 * built handler inside the package.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JDialog;

import org.apache.log4j.Logger;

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

public class ComparatorAlignmentScreenMaker extends ScreenMaker implements RssConstants,
		AsciiCmdsRulesTable, DeviceErrorCodes {
	/**
	 * Shared by all instances; its debug lines trace entry to and exit from initialize and
	 * buildService.
	 */
	private static Logger m_logger = Logger
	.getLogger(ComparatorAlignmentScreenMaker.class.getName());
	/**
	 * Static, so every call to buildService on any instance replaces the handler that
	 * getCmdHandler returns; it stays null until the first build.
	 */
	private static CmdHandler m_cmdHandler = null;
	/**
	 * Created in buildService and handed to both the listener and the updater, so both act on this
	 * same screen object.
	 */
	private ComparatorAlignmentScreen m_gui;
	/**
	 * Per-instance guard that keeps initialize from starting the listener process more than once.
	 */
	private boolean screen_initialized=false;

	
	public ComparatorAlignmentScreenMaker(){
		// Each row holds an Integer id, an optional array of names with a matching array of type
		// names (both null in rows without them), and a fourth Integer. The ids are the keys the
		// listener and updater tables use. Id 6 has no row here, but both other tables use it for
		// a message from the station.
		m_cmdHandlerRulesTable = new Object[][] {
				//Id, AsciiCmd, Params
				{new Integer(1), new String[]{"openport"}, new String[]{"String"}, new Integer(21000)},		// Open Port
				{new Integer(2), new String[]{"hardwareversion"}, new String[]{"String"},new Integer(21162)},	// Hardware Version
				{new Integer(3), null, null, new Integer(21350)},		// Disable Station Touch Control
				{new Integer(4), null, null, new Integer(21351)},		// Enable Station Touch Control
				{new Integer(5), null, null, new Integer(21352)},						// Reset Station
				
				{new Integer(7), new String[]{"closeport"}, new String[]{"String"}, new Integer(21001)},	// Close Port
				{new Integer(8), new String[]{"checkport"}, new String[]{"String"}, new Integer(21005)},	// Check Port
				{new Integer(11), new String[]{"status"}, new String[]{"String"}, new Integer(21400)},		// Battery Equalization get Status
				{new Integer(12), null, null, new Integer(21402)},										// Battery Equalization set On
				{new Integer(13), null, null, new Integer(21401)},										// Battery Equalization set Off
				{new Integer(14), new String[]{"batteryType"}, new String[]{"String"},new Integer(21403)},	// Battery Equalization set battery type

			
				{new Integer(70), new String[]{"PendValue"}, new String[]{"String"}, new Integer(21610)},	//Output Frequency time out
				{new Integer(71), new String[]{"PendNoFreq"}, new String[]{"String"}, new Integer(21611)},	//Pendulum value time out
				{new Integer(72), new String[]{"StationStatus"}, new String[]{"String"}, new Integer(21612)},//Pendulum status (in alignment, out of alignment)
				{new Integer(73), null, null,new Integer(21618)},											//Set new freqency to pendulum
				{new Integer(74), null, null, new Integer(21619)},											// 5MHz selected for Station to adjust pendulum
				{new Integer(75), null, null, new Integer(21620)},											//10MHz selected for Station to adjust pendulum
				{new Integer(76), null, null,new Integer(21621)},											// Station not in Auto Net 
				{new Integer(77), null, null ,new Integer(21622)},											//Station Aborted Alignment
				{new Integer(78), new String[]{"UHSOPendValue"}, new String[]{"String"},new Integer(21623)},	//UHSO Freq time out
				{new Integer(79), new String[]{"UHSOPendUp"}, new String[]{"String"},new Integer(21624)},		//UHSO Pend Up
				{new Integer(80), new String[]{"UHSOPendDn"}, new String[]{"String"},new Integer(21625)},		//UHSO Pend Down
				{new Integer(81), null, null, new Integer(21626)},										//UHSO Keyup
				{new Integer(82), null, null ,new Integer(21627)},			
				{new Integer(83), new String[]{"PendUp"}, new String[]{"String"}, new Integer(21613)},	//Pend Up
				{new Integer(84), new String[]{"PendDn"}, new String[]{"String"}, new Integer(21614)},	//Pend Down
				{new Integer(85), null, null , new Integer(21615)},				//pend auto
				{new Integer(86), null, null, new Integer(21603)}, 				//pend keyup
				{new Integer(87), null, null, new Integer(21616)},				//pend save
			
				{new Integer(90), new String[]{"g_state"}, new String[]{"String"}, new Integer(21353)},
				
			};

		// Each row names a screen component (or "INI" or "X") and a command id, then an optional
		// sync flag, precondition and postcondition method names, and one or two trailing flags;
		// rows have six or seven entries. A component may have several rows. Each arrow button
		// lists id 90 first, then one move id for the UHSO case and another for the other case,
		// then 78 or 70. The preconditions isUHSOFlag and isNotUHSOFlag pick between those pairs.
		// For example, m_upByTenBtn uses 80 under isUHSOFlag and 84 under isNotUHSOFlag, both with
		// postcondition getValueTen.
		m_guiListenerRulesTable = new Object[][] {
				//ScreenID, ButtonId, SyncFlag, PreCondition, PostCondition, EventId, OPendingButtons
				{"INI", new Integer(1), null, null, null, new Boolean(true)},
				{"INI", new Integer(2), null, null, null, new Boolean(true)},
				{"INI", new Integer(78), new Boolean(true), "matchUHSO", null, new Boolean(true),
						new Boolean(true)},				//UHSO Freq time out
				{"INI", new Integer(70), new Boolean(true), "notMatchUHSO", null, new Boolean(true),
						new Boolean(true)},				//notUHSO Freq time out		
				{"INI", new Integer(71), null, null, null,null},		//Pendulum no value time out
				{"X",new Integer(77),new Boolean(true),"isRefOscFreqAbortAlign",null,new Boolean(true),
						new Boolean(true)},
				{"X",new Integer(8),new Boolean(false),"isClosePort",null,null,new Boolean(true)}, //checkport
				{"X",new Integer(7),new Boolean(true),"isClosePort",null,null}, //closeport
			
				{"m_battEquaInit", new Integer(11), null, null, null, new Boolean(true)},		//battery equalization get status Btn
				{"m_battEquaInit", new Integer(14), null, null, null, null},					//battery type				
				{"m_stationAccessEnableBtn",new Integer(4),null,null,null,new Boolean(true)},	//enable station (touch panel)
				{"m_stationAccessDisableBtn",new Integer(3),null,null,null,new Boolean(true)},	//disable station (touch panel)
				{"m_stationAccessDisableBtn",new Integer(6),null,null,null,null},				//message from station
				{"m_stationResetBtn",new Integer(5),new Boolean(true),"isDeviceReset",null,null},//station reset
				
				{"m_batteryEqualization.m_batteryOnBtn", new Integer(12), null, null, null, null, null},	//battey-on
				{"m_batteryEqualization.m_batteryOffBtn", new Integer(13), null, null, null, null}, 		//battery-off

				//Pendulum
				{"m_refOscillator.m_statusBtn", new Integer(72), Boolean.FALSE,
						"m_refOscillator.requestToAbort", "m_refOscillator.getStatusTimeOut",null},			
				{"m_refOscillator.m_downTenBtn",new Integer(90),null,null,null,new Boolean(true)},
				{"m_refOscillator.m_downTenBtn",new Integer(79),Boolean.TRUE,"m_refOscillator.isUHSOFlag",
						"m_refOscillator.getValueTen",null,new Boolean(true)},
				{"m_refOscillator.m_downTenBtn",new Integer(83),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
						"m_refOscillator.getValueTen",null,new Boolean(true)},
				{"m_refOscillator.m_downTenBtn",new Integer(78),Boolean.TRUE,"m_refOscillator.isUHSOFlag",
								null,null,new Boolean(true)},
				{"m_refOscillator.m_downTenBtn",new Integer(70),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
								null,null},
				{"m_refOscillator.m_downOneBtn",new Integer(90),null,null,null,new Boolean(true)},
				{"m_refOscillator.m_downOneBtn",new Integer(79),Boolean.TRUE,"m_refOscillator.isUHSOFlag",
					"m_refOscillator.getValueOne",null,new Boolean(true)},
				{"m_refOscillator.m_downOneBtn",new Integer(83),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
					"m_refOscillator.getValueOne",null,new Boolean(true)},
				{"m_refOscillator.m_downOneBtn",new Integer(78),Boolean.TRUE,"m_refOscillator.isUHSOFlag",
									null,null,new Boolean(true)},
				{"m_refOscillator.m_downOneBtn",new Integer(70),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
									null,null},
				{"m_refOscillator.m_upByOneBtn",new Integer(90),null,null,null,new Boolean(true)},
				{"m_refOscillator.m_upByOneBtn",new Integer(80),Boolean.TRUE,"m_refOscillator.isUHSOFlag",
						"m_refOscillator.getValueOne",null,new Boolean(true)},
				{"m_refOscillator.m_upByOneBtn",new Integer(84),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
						"m_refOscillator.getValueOne",null,new Boolean(true)},
				{"m_refOscillator.m_upByOneBtn",new Integer(78),Boolean.TRUE,"m_refOscillator.isUHSOFlag",						
								null,null,new Boolean(true)},
				{"m_refOscillator.m_upByOneBtn",new Integer(70),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
								null,null},
				{"m_refOscillator.m_upByTenBtn",new Integer(90),null,null,null,new Boolean(true)},
				{"m_refOscillator.m_upByTenBtn",new Integer(80),Boolean.TRUE,"m_refOscillator.isUHSOFlag",
					"m_refOscillator.getValueTen",null,new Boolean(true)},
				{"m_refOscillator.m_upByTenBtn",new Integer(84),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
					"m_refOscillator.getValueTen",null,new Boolean(true)},
				{"m_refOscillator.m_upByTenBtn",new Integer(78),Boolean.TRUE,"m_refOscillator.isUHSOFlag",						
									null,null,new Boolean(true)},
				{"m_refOscillator.m_upByTenBtn",new Integer(70),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
									null,null},
				{"m_refOscillator.m_autoNet5MHzBtn",new Integer(74),Boolean.TRUE,
						"m_refOscillator.isAutoNetOff", "m_refOscillator.getRef5MHZ",new Boolean(true), new Boolean(false)},
				{"m_refOscillator.m_autoNet5MHzBtn",new Integer(85),null,null,null,null},
				{"m_refOscillator.m_autoNet10MHzBtn",new Integer(75),Boolean.TRUE,
							"m_refOscillator.isAutoNetOff", "m_refOscillator.getRef10MHZ",new Boolean(true),new Boolean(false)},
				{"m_refOscillator.m_autoNet10MHzBtn",new Integer(85),null,null,null,null},
				{"m_refOscillator.m_manualNetBtn",new Integer(77),Boolean.TRUE,
						"m_refOscillator.isStationInAutoNet",null,new Boolean(true),new Boolean(true)},
				{"m_refOscillator.m_manualNetBtn",new Integer(76),Boolean.TRUE,
						"m_refOscillator.isNotUHSOFlag",null,null,new Boolean(true)},
				{"m_refOscillator.m_manualNetBtn",new Integer(71),null,null,null,null},
				{"m_refOscillator.m_UHSOEnableBtn",new Integer(81),null,null,null,null},							
				{"m_refOscillator.m_keyupBtn",new Integer(78),Boolean.TRUE,"m_refOscillator.isUHSOFlag",
							null,null,new Boolean(true)},
				{"m_refOscillator.m_keyupBtn",new Integer(70),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",
							null,null,new Boolean(true)},
				{"m_refOscillator.m_keyupBtn",new Integer(86),null,null,null,null},
				{"m_refOscillator.m_keyupBtn",new Integer(6),null,null,null,null},			
				{"m_refOscillator.m_saveBtn",new Integer(82),Boolean.TRUE,"m_refOscillator.isUHSOFlag",null,
								new Boolean(true),new Boolean(true)},
				{"m_refOscillator.m_saveBtn",new Integer(87),Boolean.TRUE,"m_refOscillator.isNotUHSOFlag",null,
									new Boolean(true),new Boolean(true)},
				{"m_refOscillator.m_saveBtn",new Integer(6),null,null,null,null},
				{"m_refOscillator.m_dekeyBtn",new Integer(6),null,null,null,null},
			};
	
		// Maps each id to a display handler name and a one-element parameter array holding "-1" or
		// "-2". Dotted names such as "m_refOscillator.handleSetRef" prefix the handler with a
		// field-like name. Several ids share a handler: 74, 75 and 76 go to handleSetRef, 79 and
		// 83 to handlePendDnBtn, 80 and 84 to handlePendUpBtn, and 82 and 87 to handleSaveBtn.
		m_guiUpdaterRulesTable = new Object[][] {
				//`EventID`, `DisplHandler`, `CondParams`
				{new Integer(1), "handleStartSession", new String[]{"-2"}},  /*UNSOLICITED openport and inital call to status */
				{new Integer(2), "updateHardwareVersion", new String[]{"-1"}},
				{new Integer(3), "updateStationDisableSet",  new String[]{"-2"}},
				{new Integer(4), "updateStationEnableSet", new String[]{"-2"}},
				{new Integer(5), "updateResetDependencies",  new String[]{"-2"}},
				{new Integer(6), "updateStationNote", new String[]{"-1"}},
				{new Integer(7), "closeScreen", new String[]{"-2"}},
				{new Integer(8), "handleCheckPort", new String[]{"-2"}},
				{new Integer(11), "m_batteryEqualization.updateBatteryEqualization", new String[]{"-1"}},
				{new Integer(12), "m_batteryEqualization.updateBatteryEqualizationSetOn", new String[]{"-2"}},
				{new Integer(13), "m_batteryEqualization.updateBatteryEqualizationSetOff", new String[]{"-2"}},
				{new Integer(14), "m_batteryEqualization.updateBatteryType", new String[]{"-1"}},
				{new Integer(70), "m_refOscillator.updatePendValue", new String[]{"-1"}},
				{new Integer(71), "m_refOscillator.updatePendNoFreq", new String[]{"-1"}},
				{new Integer(72), "m_refOscillator.handlePendStatus", new String[]{"-1"}},//Pendulum status (in alignment, out of alignment)
				{new Integer(74), "m_refOscillator.handleSetRef", new String[]{"-2"}},
				{new Integer(75), "m_refOscillator.handleSetRef", new String[]{"-2"}},
				{new Integer(76), "m_refOscillator.handleSetRef", new String[]{"-2"}},
				{new Integer(77), "m_refOscillator.handleStationAbort", new String[]{"-2"}},
				{new Integer(78), "m_refOscillator.updateUHSOPendValue", new String[]{"-1"}},
				{new Integer(79), "m_refOscillator.handlePendDnBtn", new String[]{"-2"}},
				{new Integer(80), "m_refOscillator.handlePendUpBtn", new String[]{"-2"}},
				{new Integer(81), "m_refOscillator.handleWarmBtn", new String[]{"-2"}},
				{new Integer(82), "m_refOscillator.handleSaveBtn", new String[]{"-2"}},
				{new Integer(83), "m_refOscillator.handlePendDnBtn", new String[]{"-2"}},
				{new Integer(84), "m_refOscillator.handlePendUpBtn", new String[]{"-2"}},
				{new Integer(85), "m_refOscillator.handlePendAuto", new String[]{"-2"}},				
				{new Integer(86), "m_refOscillator.handleKeyupBtn", new String[]{"-2"}},
				{new Integer(87), "m_refOscillator.handleSaveBtn", new String[]{"-2"}},
				{new Integer(90), "m_refOscillator.getPA_Status", new String[]{"-1"}},
			
			};
}
	
	/**
	 * Starts the listener process on the first call only; later calls just log. m_guiListener is
	 * assigned in buildService, so that method has to run before this one.
	 */
	@Override
	public void initialize(){
		
		
		m_logger.debug("Enter " + "initialize()");
	
		if (screen_initialized == false)
		{
			m_guiListener.startProcess();
			// The flag is set after startProcess, so if that call throws, the flag stays false and
			// the next initialize tries again.
			screen_initialized=true;
		}
		m_logger.debug("Exit " + "initialize()");	
	}
	
	/**
	 * Builds the dialog and screen, then the command handler, listener and updater, in the order
	 * their constructors need each other.
	 */
	@Override
	public void buildService(){
		m_logger.debug("Enter " + "buildService()" +
				" arguments: ");
		// The core multiplexer is the channel handed to the CmdHandler below.
		ProtocolMultiplexer coreProtocolMultiplexer =
			ProtocolMultiplexer.getCoreProtocolMultiplexer();

		// Wraps the main window's status bar and is given to the screen when it is built.
		RssStatusBarListener rssStatusBarListener =
			new RssStatusBarListener(RssMain.getInstance().getStatusBar());

		// Owned by the main window and modal, so while it is shown it blocks input to that window.
		m_window = new JDialog(RssMain.getInstance(),"ALIGNMENT" ,true);
		m_window.getContentPane().setLayout(new BorderLayout());
		m_window.setModal(true);
		m_window.setResizable(true);  
		m_window.setSize(600, 650);
		// Centers the 600x650 dialog on the screen. On a 1920x1080 display it lands at x = 960 -
		// 300 = 660 and y = 540 - 325 = 215.
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		int h = Toolkit.getDefaultToolkit().getScreenSize().height;
		m_window.setLocation(w / 2 - m_window.getSize().width / 2,
				h / 2 - m_window.getSize().height / 2);
		
		// The screen is built against the dialog before it is added to it, and before the listener
		// and updater, which both take it.
		m_gui = new ComparatorAlignmentScreen();
		m_gui.buildScreen(m_window, rssStatusBarListener);
		m_window.getContentPane().add(m_gui,BorderLayout.CENTER);
		
		/** Create CmdHandler **/
		CmdHandlerRules cmdHandlerRules = new CmdHandlerRules(m_cmdHandlerRulesTable);
		// Assigns the static field, so from here on getCmdHandler returns this new handler for
		// every instance.
		m_cmdHandler = new CmdHandler(cmdHandlerRules, 
				"Alignment", coreProtocolMultiplexer);
		
		GuiListenerRules guiListenerRules = new GuiListenerRules(m_guiListenerRulesTable);
		
		// The listener receives the screen, the dialog, the command handler and the listener rules
		// built from the table above.
		m_guiListener = new GuiListener(m_gui, 
				m_window,	m_cmdHandler, guiListenerRules);
		GuiUpdaterRules guiUpdaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
 		// Built after the listener because it takes the listener as an argument, along with the
 		// updater rules and the screen.
 		GuiUpdater guiUpdater = new GuiUpdater(
				guiUpdaterRules , m_gui, m_guiListener);
 		// Only now does the handler get its updater, which closes the loop from handler through
 		// updater to the handlers named in the updater table.
 		m_cmdHandler.setGuiUpdater(guiUpdater);
 		
  		// The screen is given the listener last, once the listener, handler and updater are all
  		// linked.
  		m_gui.passGuiListener(m_guiListener);
  		
		m_logger.debug("Exit " + "buildService()");
	}
	
	/**
	 * Package-private, so classes in this package can reach the handler of the last built dialog;
	 * returns null if buildService has not run yet.
	 */
	static CmdHandler getCmdHandler()
	{
		return m_cmdHandler;
	}
		
}
