/*
 * Configures the Quantar status panel as a modal dialog and wires it to the command framework. The
 * constructor only fills three rule tables that share integer action IDs. The listener table maps
 * a component name, or INI or X, to an action ID. The command table maps that ID to command
 * strings and a sequence number, and the updater table maps it to a method name. buildService then
 * creates the dialog and panel and chains CmdHandler, GuiListener and GuiUpdater from those
 * tables; initialize must run after it, because it uses the panel and listener that buildService
 * assigns.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.gui.tools.UIStatusBar;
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
 * This class is the ScreenMaker class for Quantar Device Status Panel.
 */
public class QuantarStatusPanelMaker extends ScreenMaker implements DeviceErrorCodes,
	AsciiCmdsRulesTable, RssConstants {
    
    // backlink to the form itself
    private QuantarStatusPanel m_gui;
	
    private static Logger m_logger = 
        Logger.getLogger(QuantarStatusPanelMaker.class.getName());

	/**
	 * Fills only the three rule tables and creates no Swing objects; buildService later wraps each
	 * table in its rules object.
	 */
	public QuantarStatusPanelMaker() {

        // Rows follow the header above. The first column is the source: a component field name,
        // which may be dotted into m_stationStatus, or INI or X. Then come the action ID, a state
        // value paired with a byGuiState method name, and a Command method name. One ID can appear
        // under several sources: 17, 10002 and 16 occur under X, m_resetBtn and m_exitScreen
        // alike. The m_resetBtn rows are told apart by the isDeviceReset and resetChoice names.
        m_guiListenerRulesTable = new Object[][] {
            // status      actionId      state       byGuiState      Command                       user
            
            // Events from outside.
            {"INI", new Integer(1),                     null,          null,    null,                       new Boolean(true), new Boolean(true)},
            
            {"INI", new Integer(3),                     null,          null,    "lockWindow",               new Boolean(true), new Boolean(true)},     
            {"INI", new Integer(4),                     Boolean.FALSE, "isHardwareCheckFailed", null,       new Boolean(true), new Boolean(true)},     
            {"INI", new Integer(5),                     Boolean.FALSE, "isHardwareCheckFailed", null,       new Boolean(true), new Boolean(true)},     
            {"INI", new Integer(6),                     Boolean.FALSE, "isHardwareCheckFailed", null,       new Boolean(true), new Boolean(true)},     

            {"INI", new Integer(24),                    null,           null,   null,               new Boolean(true), new Boolean(true)},     
                      
            {"INI", new Integer(27),                    Boolean.FALSE, "isHardwareCheckFailed", null,       new Boolean(true), new Boolean(true)},    

            {"INI", new Integer(7),                     Boolean.FALSE,  "isHardwareCheckFailed", null,   null, new Boolean(true)},     
            
            {"X",   new Integer(15),                    null,           null,    null,               new Boolean(true)},     
            {"X",   new Integer(17),                    null,           null,    null,               new Boolean(true)},
            {"X",   new Integer(10002),                 null,           null,    null,               new Boolean(true)},  
            {"X",   new Integer(16),                    null,           null,    null,               null},

            {"m_hardwareStatus.m_startRapMode",                new Integer(10001),                    Boolean.FALSE, "isHardwareCheckFailed", null,               null},
            {"m_startFPMSession",                           new Integer(2),                       Boolean.FALSE, "isHardwareCheckFailed", null,               null},
            
            {"m_resetBtn",                new Integer(17),              Boolean.TRUE,  "isDeviceReset",        null,       new Boolean(true), new Boolean(true)},
            {"m_resetBtn",                new Integer(10002),           Boolean.TRUE,  "resetChoice",       null,       new Boolean(true), new Boolean(true)},
            {"m_resetBtn",                new Integer(9),               Boolean.TRUE,  "resetChoice",       null,       new Boolean(true), new Boolean(true)},
            {"m_resetBtn",                new Integer(16),              Boolean.TRUE,  "resetChoice",       null,       null},

            {"m_channelEnableBtn",      new Integer(10),     null,       null,       null,       null,       null},
            {"m_channelDisableBtn",     new Integer(11),     null,       null,       null,       null},
            {"m_accessDisableBtn",      new Integer(12),     null,       null,       null,       null,       new Boolean(true)},
            {"m_accessEnableBtn",       new Integer(13),     null,       null,       null,       null},
            {"m_keyUpBtn",              new Integer(14),     null,       null,       null,       null,       new Boolean(true)},
            {"m_dekeyBtn",              new Integer(15),     null,       null,       null,       null},

            // Enable-disable Intercom
            {"m_stationStatus.m_intercomOnBtn",    new Integer(18),  Boolean.TRUE,  "m_stationStatus.disableIntercomOnBtn",    null, null},
            {"m_stationStatus.m_intercomOffBtn",   new Integer(19),  Boolean.TRUE,  "m_stationStatus.disableIntercomOffBtn",   null, null},
            
            {"m_stationStatus.m_localSpkrUpBtn",        new Integer(20),       null,       null,       "m_stationStatus.spkrVolUp",       null},
            {"m_stationStatus.m_localSpkrDnBtn",        new Integer(21),       null,       null,       "m_stationStatus.spkrVolDn",       null},
            {"m_stationStatus.m_rcvrSquelchBtn",        new Integer(22),       null,       null,       "m_stationStatus.rcvrSquelchValue",       null},
            
            {"m_exitScreen",                  new Integer(17),           null,  null,        null,       Boolean.TRUE},     
            {"m_exitScreen",                  new Integer(10002),        null,  null,        null,       Boolean.TRUE},
            {"m_exitScreen",                  new Integer(16),           null,  null,        null,       null},  
            
            {"m_nextChanBtn",                 new Integer(25),            null,  null,        "getNextChnValue",       null},
            {"m_prevChanBtn",                 new Integer(26),            null,  null,        "getPrevChnValue",       null},

        };
        
        // Each row gives an action ID, the command strings sent for it, the expected response
        // types and a sequence number. Rows with null commands, such as 2, 17, 10002, 9 and 10 to
        // 15, carry only the sequence number. IDs 25 and 26 share the Channel command and the same
        // sequence number. Their direction comes from the listener table, where 25 names
        // getNextChnValue and 26 names getPrevChnValue.
        m_cmdHandlerRulesTable = new Object[][] {
		    // commandID						commands											responseIDs			sequenceNumber
		    {new Integer(1),		new String[]{"openport"},				new String[]{"String"},			new Integer(21000)},
		    {new Integer(3),	new String[]{"hardwareversion"},		new String[]{"String"},	new Integer(21162)},
		    {new Integer(4),	new String[]{"firmwareversion"},		new String[]{"String"},	new Integer(21154)},
		    {new Integer(5),	new String[]{"frontpanelversion"},	new String[]{"String"},	new Integer(20210)},
		    {new Integer(6),	new String[]{"SerialNumber"},		new String[]{"String"},	new Integer(21152)},
		    {new Integer(7),	new String[]{"StationName"},		new String[]{"String"},	new Integer(21151)},
		    {new Integer(24),	new String[]{"MaxChannels"},		new String[]{"String"},	new Integer(20218)},
		    {new Integer(10001),				new String[]{"realTimeDataPipe"},	                                                new String[]{"Object"},	   			  new Integer(21008)},
		    {new Integer(2),							        null,								 null,	   			  new Integer(21200)},
		    {new Integer(17),						null,								 null,	   			  new Integer(21201)},
		    {new Integer(10002),				            null,		                         null,	   			  new Integer(21009)},
		    {new Integer(9),				       null,								 null,	   		new Integer(21352)},
		    {new Integer(16),					 new String[]{"closeport"},	new String[]{"String"},	new Integer(21001)},
		    
		    {new Integer(10),		null, null,	new Integer(21202)},
		    {new Integer(11),		null, null,	new Integer(21203)},
		    {new Integer(12),		null, null,	new Integer(21204)},
		    {new Integer(13),	    null, null,	new Integer(21205)},
            {new Integer(14),                null, null, new Integer(21207)},
		    {new Integer(15),				null, null,	new Integer(21206)},
		    
		    {new Integer(18),          new String[]{"IntComStatus"},   new String[]{"String"},    new Integer(20214)},
		    {new Integer(19),         new String[]{"IntComStatus"},   new String[]{"String"},    new Integer(20215)},
		    {new Integer(20),              new String[]{"SpkrVol"},   new String[]{"String"},    new Integer(20216)},
		    {new Integer(21),              new String[]{"SpkrVol"},   new String[]{"String"},    new Integer(20217)},
		    {new Integer(22),  new String[]{"SquelchVal"},   new String[]{"String"},    new Integer(20211)},
		   
		    {new Integer(25),               new String[]{"Channel"},    new String[]{"String"},    new Integer(20219)},
		    {new Integer(26),               new String[]{"Channel"},    new String[]{"String"},    new Integer(20219)},
		    
		    {new Integer(27),   new String[]{"status"},				new String[]{"String"},	new Integer(22250)},
        };
        
        // Maps each action ID to a method name; a dotted name such as
        // m_stationStatus.updateIntercomOn is a path through the m_stationStatus member. IDs 17,
        // 10002 and 16 all end in closeScreen, the same IDs the m_exitScreen, m_resetBtn and X
        // listener rows produce, and 25 and 26 both end in updateSetChannel.
        m_guiUpdaterRulesTable = new Object[][] {
            // actionId						         method Names
            {new Integer(1),			   "handleStartSession",        new String[]{"-2"}},	
            {new Integer(3),	   "updateHardwareVersion",     new String[]{"-1"}},	
            {new Integer(4),	   "updateFirmwareVersion",     new String[]{"-1"}},	
            {new Integer(5),	   "updateFrontPanelVersion",   new String[]{"-1"}},
            {new Integer(6),	       "m_hardwareStatus.updateSerialNumber",       new String[]{"-1"}},		
            {new Integer(7),          "m_hardwareStatus.updateStationName",        new String[]{"-1"}},
            
            {new Integer(9), "updateResetDependencies", new String[]{"-2"}},			    
            {new Integer(10001),      "startRealTimeSession",          new String[]{"-2"}},	
            {new Integer(2),                     "startFpmSession",               new String[]{"-2"}},	           
            {new Integer(17), "closeScreen", new String[]{"-2"}},
            {new Integer(10002), "closeScreen", new String[]{"-2"}},
            {new Integer(16), "closeScreen", new String[]{"-2"}},
            
            {new Integer(10), "updateChannelEnable", new String[]{"-2"}},
            {new Integer(11), "updateChannelDisable", new String[]{"-2"}},
             
            {new Integer(12), "updateAccessDisable", new String[]{"-2"}},
            {new Integer(13), "updateAccessEnable", new String[]{"-2"}},
            
            {new Integer(14), "updateKeyUpDependencies", new String[]{"-2"}},
            {new Integer(15), "updateDekeyDependencies", new String[]{"-2"}},
            
            {new Integer(18),			   "m_stationStatus.updateIntercomOn",     new String[]{"-2"}},
            {new Integer(19),			   "m_stationStatus.updateIntercomOff",     new String[]{"-2"}},
            
            {new Integer(20),                "m_stationStatus.updateSpkrVolUp",          new String[]{"-2"}},
            {new Integer(21),                "m_stationStatus.updateSpkrVolDn",          new String[]{"-2"}},
            {new Integer(22),    "m_stationStatus.updateRcvrSquelch",      new String[]{"-2"}},            
            
            {new Integer(24),	   		"updateMaxChannel",            new String[]{"-1"}},
            
            {new Integer(25),	        "updateSetChannel",          new String[]{"-2"}},	
            {new Integer(26),	        "updateSetChannel",          new String[]{"-2"}},

            {new Integer(27),	        "updateAccessStatusGet",          new String[]{"-1"}},
       };
    }
	
    /**
     * m_gui is null until buildService assigns it, so calling this first throws
     * NullPointerException. The panel is initialized before the listener's process is started.
     */
    @Override
    public void initialize() {

	    Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(), "Enter initialize()");
				
	    m_gui.initialize();
	    m_guiListener.startProcess();

	    Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit initialize()");
    }
    
	/**
	 * Creates the dialog and panel first, because the listener and updater built below both take
	 * the panel.
	 */
	@Override
	public void buildService() {

	    Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(), "Enter buildService() arguments: ");

	    ProtocolMultiplexer protocolMultiplexer = ProtocolMultiplexer.getCoreProtocolMultiplexer();
	    
	    UIStatusBar statusBar = new UIStatusBar();	

	    // Wraps the main window's status bar; this listener is what the panel receives in
	    // buildScreen.
	    RssStatusBarListener rssStatusBarListener = new RssStatusBarListener(RssMain.getInstance().getStatusBar());
		
		// The dialog is owned by the main frame from RssMain.getInstance() and is modal, so it
		// blocks input to that frame while shown.
		m_window = new JDialog(RssMain.getInstance(), "STATUS PANEL DISPLAY", true);
		
		m_window.getContentPane().setLayout(new BorderLayout(0, 0));
		
		m_window.setModal(true);
		m_window.setResizable(true);
		m_window.setSize(650,500);
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		int h = Toolkit.getDefaultToolkit().getScreenSize().height;
		// Centres the dialog using the size set just above. On a 1920x1080 screen with 650x500, x
		// = 960 - 325 = 635 and y = 540 - 250 = 290. setSize must come first, since getSize()
		// supplies the offsets.
		m_window.setLocation(w / 2 - m_window.getSize().width / 2, h / 2 - m_window.getSize().height / 2);
		    
		m_gui = new QuantarStatusPanel();
		// The panel builds its components with the dialog and status-bar listener before it is
		// added to the content pane.
		m_gui.buildScreen(m_window, rssStatusBarListener);
		m_gui.setPreferredSize( new Dimension( 650,500 ) );
		m_window.getContentPane().add(m_gui, BorderLayout.CENTER);
		   
	    // Build Command Handler
	    CmdHandlerRules cmdHandlerRules = 
	        new CmdHandlerRules(m_cmdHandlerRulesTable);
	    // The handler takes the command rules and the core multiplexer fetched above, under the
	    // name "Status Panel".
	    CmdHandler cmdHandler = new CmdHandler(cmdHandlerRules, 
	       "Status Panel", protocolMultiplexer);
	    
	    
	    // Build Gui Listener. 
	    GuiListenerRules gLstRules = 
	        new GuiListenerRules(m_guiListenerRulesTable);
	    // The listener gets the panel, dialog, handler and listener rules. It is stored in the
	    // inherited field whose process initialize starts.
	    m_guiListener = new GuiListener(m_gui, m_window, cmdHandler, gLstRules);
	    
	    
	    // Build GuiUpdater	
	    GuiUpdaterRules rules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
	    // The updater needs both the panel and the listener, and the listener needs the handler,
	    // so the handler cannot receive the updater at construction. The updater is attached
	    // afterwards through setGuiUpdater.
	    cmdHandler.setGuiUpdater(new GuiUpdater(rules, m_gui, m_guiListener));
	    
	    Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),
		"Exit buildService()");
	}
}
