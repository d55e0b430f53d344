/*
 * Configures the fixed-size modal Status Report dialog for the Quantar device. The constructor
 * fills three rule tables keyed by shared integer action IDs, most given by the SCREEN_ constants.
 * They map INI, X or a panel component to an ID, the ID to command strings and a sequence number,
 * and the ID to a method name. buildService creates the dialog and panel, chains CmdHandler,
 * GuiListener and GuiUpdater, and gives the panel its listener. initialize starts the listener at
 * most once per maker and must follow buildService.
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
import rss.util.DeviceConstants;
import rss.util.RssConstants;

public class QuantarStatusReportPanelMaker extends ScreenMaker 
									implements
                                    RssConstants, DeviceConstants,
									AsciiCmdsRulesTable {

    /**
     * These constants are action IDs used as keys in all three tables and run from 3 to 14. The
     * literal 1 and 2 cover open port and hardware version, and the literal 15 covers close port.
     */
    final int SCREEN_GET_SWDL_ID_KEY = 3;
    final int SCREEN_GET_STATION_NAME_KEY = 4;
    final int SCREEN_GET_SERIAL_NUMBER_KEY = 5;
    final int SCREEN_GET_DEVICE_DATE_TIME_KEY = 6;
    final int SCREEN_GET_STATION_CONTROL_FW_KEY = 7;
    final int SCREEN_GET_STATION_EXCITER_FW_KEY = 8;
    final int SCREEN_GET_STATION_WIRELINE_FW_KEY = 9;
    final int SCREEN_GET_CODEPLUG_VERSION_KEY = 10;
    final int SCREEN_GET_INTERNAL_STATUS_REPORT_KEY = 11;
    final int SCREEN_GET_EXTERNAL_STATUS_REPORT_KEY = 12;
    final int SCREEN_CLEAR_INTERNAL_STATUS_REPORT_KEY = 13;
    final int SCREEN_CLEAR_EXTERNAL_STATUS_REPORT_KEY = 14;
    final int SCREEN_GET_HARDWARE_VERSION_KEY = 16;

	// Legacy Alarm Screen ONLY  
    final static int LEGACY_ALARM_RD = 17;
    
    // backlink to the form itself
	private QuantarStatusReportPanel m_gui;
	/**
	 * Set by the first initialize call, so later calls skip startProcess.
	 */
	private boolean screen_initialized = false;
	
	private static Logger m_logger = 
        Logger.getLogger(QuantarStatusReportPanelMaker.class.getName());

	/**
	 * Fills only the rule tables; buildService turns them into rules objects.
	 */
	public QuantarStatusReportPanelMaker() {

	    // INI rows for IDs 3 to 11 each carry Boolean.TRUE with the byGuiState name
	    // isHardwareVerOK, while IDs 1 and 2 have no such condition. The combo box and refresh
	    // button each have two rows, 11 under isReportTypeInternal and 12 under
	    // isReportTypeExternal. The clear button pairs 13 and 14 with the two need-to-clear names.
	    // Only the report table row names a Command method, getAlarmReportNb.
	    m_guiListenerRulesTable = new Object[][] {
	            // status      actionId                  state       byGuiState               Command           user
            
	            // Events from outside.
	            {"INI",     new Integer(1),       null,       null,                       null,           new Boolean(true)},
	            {"INI",     new Integer(2),       null,       null,                       null,           new Boolean(true)},
	            {"INI",     new Integer(SCREEN_GET_SWDL_ID_KEY),     Boolean.TRUE,  "isHardwareVerOK",       null,       null},		     
	            {"INI",     new Integer(SCREEN_GET_STATION_NAME_KEY), Boolean.TRUE,  "isHardwareVerOK",     null,       null},     
	            {"INI",     new Integer(SCREEN_GET_SERIAL_NUMBER_KEY), Boolean.TRUE, "isHardwareVerOK",     null,       null},     
	            {"INI",     new Integer(SCREEN_GET_DEVICE_DATE_TIME_KEY), Boolean.TRUE,  "isHardwareVerOK", null,       null},     
	            {"INI",     new Integer(SCREEN_GET_STATION_CONTROL_FW_KEY), Boolean.TRUE, "isHardwareVerOK",     null,       null},     
	            {"INI",     new Integer(SCREEN_GET_CODEPLUG_VERSION_KEY), Boolean.TRUE,  "isHardwareVerOK",     null,       null},     
	            {"INI",     new Integer(SCREEN_GET_STATION_EXCITER_FW_KEY), Boolean.TRUE,"isHardwareVerOK",  null,       null},     
	            {"INI",     new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY), Boolean.TRUE,  "isHardwareVerOK", null,     null},     
	            {"INI",     new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY), Boolean.TRUE,  "isHardwareVerOK", null,  null},             
	            
	            {"X",   new Integer(15),      null,       null,                       null,       null},     
	            
	            // Action events from the m_gui.	                
	    		{"m_typeOfStatusReportCbBox",      new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),	 Boolean.TRUE,       "isReportTypeInternal",      null,       null},
	    		{"m_typeOfStatusReportCbBox",      new Integer(SCREEN_GET_EXTERNAL_STATUS_REPORT_KEY),	 Boolean.TRUE,       "isReportTypeExternal",      null,       null},
	    		{"m_clearAllBtn",      new Integer(SCREEN_CLEAR_INTERNAL_STATUS_REPORT_KEY),	 Boolean.TRUE,       "isInternalReportNeedToClear",      null,       null},
	    		{"m_clearAllBtn",      new Integer(SCREEN_CLEAR_EXTERNAL_STATUS_REPORT_KEY),	 Boolean.TRUE,       "isExternalReportNeedToClear",      null,       null},
	    		{"m_refreshBtn",      new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),	 Boolean.TRUE,       "isReportTypeInternal",      null,       null},
	    		{"m_refreshBtn",      new Integer(SCREEN_GET_EXTERNAL_STATUS_REPORT_KEY),	 Boolean.TRUE,       "isReportTypeExternal",      null,       null},            
	    		{"m_reportTableTbl",      new Integer(LEGACY_ALARM_RD),	 null,       null,      "getAlarmReportNb",        null}
	        };
		    
		    // IDs 11 and 12 send the same devReport command and differ only in sequence number.
		    // The clear IDs 13 and 14 send no command strings, and LEGACY_ALARM_RD sends
		    // devReportNb.
		    m_cmdHandlerRulesTable = new Object[][] {
			    // commandID						    commands								     		responseIDs			Command Description
			    {new Integer(1),		new String[]{"openport"},					new String[]{"String"},		new Integer(21000)},
			    {new Integer(2),	new String[]{"hardwareVersion"},		new String[]{"String"},	      new Integer(21162)},
			    {new Integer(SCREEN_GET_SWDL_ID_KEY),	     new String[]{"swdlId"},		        new String[]{"String"},	            new Integer(21150)},
			    {new Integer(SCREEN_GET_STATION_NAME_KEY),	new String[]{"stationName"},		new String[]{"String"},		        new Integer(21151)},
			    {new Integer(SCREEN_GET_SERIAL_NUMBER_KEY),	new String[]{"serialNumber"},		new String[]{"String"},		        new Integer(21152)},
			    {new Integer(SCREEN_GET_DEVICE_DATE_TIME_KEY),	new String[]{"time"},		new String[]{"String"},		        new Integer(21153)},
			    {new Integer(SCREEN_GET_STATION_CONTROL_FW_KEY),	new String[]{"staControlFW"},		new String[]{"String"},	            new Integer(21154)},
			    {new Integer(SCREEN_GET_CODEPLUG_VERSION_KEY),	new String[]{"staCodePlugVer"},	new String[]{"String"},	            new Integer(21157)},
			    {new Integer(SCREEN_GET_STATION_EXCITER_FW_KEY),	new String[]{"staExciterFW"},		new String[]{"String"},	            new Integer(21155)},
			    {new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY),	new String[]{"staWirelineFW"},	new String[]{"String"},	new Integer(21156)},
			    {new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),	new String[]{"devReport"},	new String[]{"String"},	                        new Integer(21158)},
			    {new Integer(SCREEN_GET_EXTERNAL_STATUS_REPORT_KEY),	new String[]{"devReport"},	new String[]{"String"},	                        new Integer(21159)},
			    {new Integer(SCREEN_CLEAR_INTERNAL_STATUS_REPORT_KEY),	null,	null,	                        new Integer(21160)},
			    {new Integer(SCREEN_CLEAR_EXTERNAL_STATUS_REPORT_KEY),	null,	null,	                       new Integer(21161)},
			    {new Integer(15),	new String[]{"closeport"},	new String[]{"String"},	            new Integer(21001)},
			    
			    {new Integer(LEGACY_ALARM_RD),	new String[]{"devReportNb"},	new String[]{"String"},	new Integer(21163)},
		    };
		    
		    // The internal and external report IDs both end in updateTable, and both clear IDs end
		    // in updateTableOnClear. ID 15 ends in closeScreen, the same ID whose command row
		    // sends closeport.
		    m_guiUpdaterRulesTable = new Object[][] {
		        // actionId						                 method Names
		        {new Integer(1),	                   "handleStartSession",            new String[]{"-2"}},	
		        {new Integer(2),         "updateHardwareVersion",         new String[]{"-1"}},	
		        {new Integer(SCREEN_GET_SWDL_ID_KEY),	                   "updateSwdlId",                      new String[]{"-1"}},	
		        {new Integer(SCREEN_GET_STATION_NAME_KEY),                 "updateStationName",             new String[]{"-1"}},
		        {new Integer(SCREEN_GET_SERIAL_NUMBER_KEY),	               "updateSerialNumber",        new String[]{"-1"}},		
		        {new Integer(SCREEN_GET_DEVICE_DATE_TIME_KEY),             "updateDeviceDateTime",          new String[]{"-1"}},	        
		        {new Integer(SCREEN_GET_STATION_CONTROL_FW_KEY),	       "updateStaControlFw",       new String[]{"-1"}},	        
		        {new Integer(SCREEN_GET_CODEPLUG_VERSION_KEY),	           "updateCodeplugVer",          new String[]{"-1"}},		        
		        {new Integer(SCREEN_GET_STATION_EXCITER_FW_KEY),	       "updateStaExciterFw",      new String[]{"-1"}},	        
		        {new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY),	   "updateStaWirelineFw",     new String[]{"-1"}},	         
		        {new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),	   "updateTable",     new String[]{"-1"}},	                    	        
		        {new Integer(SCREEN_GET_EXTERNAL_STATUS_REPORT_KEY),	   "updateTable",     new String[]{"-1"}},	                		        
		        {new Integer(SCREEN_CLEAR_INTERNAL_STATUS_REPORT_KEY),	   "updateTableOnClear",    new String[]{"-2"}},	         	        
		        {new Integer(SCREEN_CLEAR_EXTERNAL_STATUS_REPORT_KEY),	   "updateTableOnClear",    new String[]{"-2"}},	        		        		        
		        {new Integer(15), "closeScreen", new String[]{"-2"}},
		        
		        {new Integer(LEGACY_ALARM_RD),	        "updateTableLegacy",          new String[]{"-1"}},		        
		    };
		}
	
	/**
	 * m_guiListener is used directly, so buildService must run first. Any call after the first
	 * does nothing, because screen_initialized stays true.
	 */
	@Override
	public void initialize() {
		
	    if(!screen_initialized)
	    {
	        m_guiListener.startProcess();
	        this.screen_initialized = true;
	    }
    }
    
	@Override
	public void buildService() {

	    Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(), "Enter buildService()");

	    ProtocolMultiplexer protocolMultiplexer = ProtocolMultiplexer.getCoreProtocolMultiplexer();
	    

	    RssStatusBarListener rssStatusBarListener = new RssStatusBarListener(RssMain.getInstance().getStatusBar());
		
		m_window = new JDialog(RssMain.getInstance(), "Status Report", true);
		
		m_window.getContentPane().setLayout(new BorderLayout(0, 0));
		
		m_window.setModal(true);
		// Fixed 600x400. Centring on a 1920x1080 screen gives x = 960 - 300 = 660 and y = 540 -
		// 200 = 340.
		m_window.setResizable(false);
		m_window.setSize(600,400);
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		int h = Toolkit.getDefaultToolkit().getScreenSize().height;
		m_window.setLocation(w / 2 - m_window.getSize().width / 2, h / 2 - m_window.getSize().height / 2);
		    
		m_gui = new QuantarStatusReportPanel();
		// No preferred size is set on this panel; BorderLayout.CENTER sizes it to the content area
		// of the fixed dialog.
		m_gui.buildScreen(m_window, rssStatusBarListener);
		
		m_window.getContentPane().add(m_gui, BorderLayout.CENTER);
		   
	    // Build Command Handler
	    CmdHandlerRules cmdHandlerRules = 
	        new CmdHandlerRules(m_cmdHandlerRulesTable);
	    // The handler takes the command rules and the core multiplexer, under the name "Status
	    // Report".
	    CmdHandler cmdHandler = new CmdHandler(cmdHandlerRules, 
	       "Status Report", protocolMultiplexer);
	    
	    
	    // Build Gui Listener. 
	    GuiListenerRules gLstRules = 
	        new GuiListenerRules(m_guiListenerRulesTable);
	    // The listener gets the panel, dialog, handler and listener rules, and is kept in the
	    // inherited field that initialize starts.
	    m_guiListener = new GuiListener(m_gui, m_window, cmdHandler, gLstRules);
	    
	    // Build GuiUpdater	
	    GuiUpdaterRules rules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
	    // The updater needs the listener just built, so it is attached to the handler afterwards.
	    // The listener must also exist before passGuiListener below.
	    cmdHandler.setGuiUpdater(new GuiUpdater(rules, m_gui, m_guiListener));
	    
	    // Pass a reference of the guiListener instance to the gui object.
	    // We need this to send an event to itself.
	    m_gui.passGuiListener(m_guiListener);
	    
	    Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit buildService()");
	}
}
