/*
 * Builds a modal software-version dialog and connects it to a command pipeline described by three
 * rule tables that share integer keys. The constructor only fills the tables. buildService creates
 * the dialog and its ComparatorSoftwareVersion panel, a CmdHandler holding the core protocol
 * multiplexer, a GuiListener and a GuiUpdater, then links the updater back into the handler.
 * initialize must run after buildService, because it calls into the panel and listener that
 * buildService creates and would throw a NullPointerException if they were still null. Rows that
 * share a key describe one step: a listener row, a command row with its parameter names, and an
 * updater row naming a method.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;

import rss.audit.Audit;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.GuiListener;
import rss.service.GuiListenerRules;
import rss.service.GuiUpdater;
import rss.service.GuiUpdaterRules;
import rss.service.ScreenMaker;
import rss.util.RssConstants;

/**
 * Implementing RssConstants and AsciiCmdsRulesTable lets the AUDIT_ENTER_METHOD and
 * AUDIT_EXIT_METHOD constants used below be written unqualified; the three rule tables and
 * m_window and m_guiListener are inherited fields, since none is declared here.
 */
public class ComparatorSoftwareVersionMaker extends ScreenMaker
	implements RssConstants,AsciiCmdsRulesTable
{      
	/**
	 * Stays null until buildService assigns it, so initialize depends on buildService having run
	 * first.
	 */
	private ComparatorSoftwareVersion m_gui;	 
	/**
	 * Passed as the source name on every Audit call in this class, so enter and exit records can
	 * be matched to this screen.
	 */
	private static final String FILE = "ComparatorSoftwareVersionMaker.java";
	                
	/**
	 * Only assigns the three inherited rule tables; no Swing object, handler or listener exists
	 * until buildService runs.
	 */
	public ComparatorSoftwareVersionMaker() 
	{
		// Each row is a state string ("INI" or "X"), an integer key, a Boolean, a method name, a
		// second method name and a final Boolean; the second row carries one extra trailing null.
		// The key list 1, 2, 3, 10 to 19, 20, 30, 31, 40, 50, 51 and 60 matches the keys of the
		// other two tables exactly. Keys 20 to 51 each fill eight rows in a row that differ in
		// nothing. Key 30 (FALSE, isOlderSystem) and key 31 (TRUE, isOlderSystem) differ only in
		// that Boolean, and key 50 and key 51 differ in the same way.
		m_guiListenerRulesTable = new Object[][] {
			
		   //Class-type ASCII_START_SESSION_EVENT
		   {"INI",  new Integer(1),  null, null,   null,  Boolean.TRUE},

		   //Class-type ASCII_RSET_WO_CONF_EVENT 
		   {"INI",  new Integer(2),  null, null,   null,        null,     Boolean.TRUE},

		   //Class-type ASCII_OCNUM_EVENT
		   {"INI",  new Integer(3),  Boolean.TRUE, "isSystemValid", null, Boolean.TRUE},

		   //Class-type ASCII_SW_VER_CC_REQ_EVENT
		   {"INI",   new Integer(10),  Boolean.TRUE, "isSystemValid",  
		    "getControlCardNb",  null},
	       {"INI",   new Integer(11),    Boolean.TRUE, "isOlderSystem", "getControlCardNb", null},
	       {"INI",   new Integer(12),    Boolean.TRUE, "isSystemValid", "getControlCardNb", null},
	       {"INI",   new Integer(13),    Boolean.TRUE, "isSystemValid", "getControlCardNb", null},
	       {"INI",   new Integer(14),    Boolean.TRUE, "isSystemValid", "getControlCardNb", null},
	       {"INI",   new Integer(15),     Boolean.TRUE, "isOlderSystem", "getControlCardNb", null}, 
	       {"INI",   new Integer(16),     Boolean.TRUE, "isSystemValid", "getControlCardNb", null},
	       {"INI",   new Integer(17),    Boolean.TRUE, "isSystemValid", "getControlCardNb", null},
	       {"INI",   new Integer(18),      Boolean.TRUE, "isSystemValid", "getControlCardNb", null},
	       {"INI",   new Integer(19),      Boolean.TRUE, "isSystemValid", "getControlCardNb", null},

		   //Class-type   ASCII_SW_VER_CC_WRAD_EVENT                     
		   {"INI",   new Integer(20),  Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},                                                             
		   {"INI",   new Integer(20),   Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},
		   {"INI",   new Integer(20),   Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},
		   {"INI",   new Integer(20),   Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},
		   {"INI",   new Integer(20),   Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},
		   {"INI",   new Integer(20),   Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},
		   {"INI",   new Integer(20),   Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},
		   {"INI",   new Integer(20),   Boolean.TRUE, "isSystemValid", "getWirelineCardNb",  null},

		   //Class-type ASCII_SW_VER_CC_WRAD_EVENT
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},  
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",   "getWirelineCardNb", null},
		   {"INI", new Integer(30), Boolean.FALSE,"isOlderSystem",   "getWirelineCardNb", null},

		   //Class-type ASCII_SW_VER_CC_WRAD_EVENT
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null}, 
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null},
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem",   "getWirelineCardNb", null},
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem",   "getWirelineCardNb", null},
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null}, 
		   {"INI",  new Integer(31), Boolean.TRUE,"isOlderSystem","getWirelineCardNb", null},

		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",  "getWirelineCardNb", null},  
		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",  "getWirelineCardNb", null},  
		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",  "getWirelineCardNb", null},  
		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",  "getWirelineCardNb", null},  
		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",  "getWirelineCardNb", null},  
		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",   "getWirelineCardNb", null},  
		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",   "getWirelineCardNb", null},  
		   {"INI", new Integer(40), Boolean.TRUE,"isSystemValid",  "getWirelineCardNb", null},
           
           //Class-type ASCII_SW_VER_CC_WRAD_EVENT
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},  
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",   "getWirelineCardNb", null},
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",   "getWirelineCardNb", null},
           {"INI", new Integer(50), Boolean.FALSE,"isOlderSystem",  "getWirelineCardNb", null},

           //Class-type ASCII_SW_VER_CC_WRAD_EVENT
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null}, 
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null},
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null},
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null},
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem",   "getWirelineCardNb", null},
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem",   "getWirelineCardNb", null},
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem",  "getWirelineCardNb", null}, 
           {"INI",  new Integer(51), Boolean.TRUE,"isOlderSystem","getWirelineCardNb", null},

		   //Class-type ASCII_CLOSE_PORT_SESSION_EVENT
		   {"X",  new Integer(60),  null, null, null, null}
		};


		// Each row is a key, an array of parameter names, a same-length array of type names (all
		// "String") and an integer code. Keys 10 to 17 take two parameters (cc_number, sw_ver).
		// Keys 18, 19 and the session rows take one. Keys 20 to 51 take three (wl_number, wl_nb,
		// wl_ver). Paired keys such as 10 and 11 differ only in that final code.
		m_cmdHandlerRulesTable = new Object[][] {
		
		   //Class-type ASCII_START_SESSION_EVENT			   
			{new Integer(1),  new String[]{"openport"},   new String[]{"String"},  new Integer(21000)},			   
			//Class-type ASCII_RSET_WO_CONF_EVENT    
			{new Integer(2),  new String[]{"hardwareversion"},new String[]{"String"},new Integer(21162)},
			//Class-type ASCII_OCNUM_EVENT
			{new Integer(3),  new String[]{"ocnum"}, new String[]{"String"}, new Integer(22350)},
						
			//Class-type ASCII_SW_VER_CC_REQ_EVENT
			{new Integer(10),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22353)},                                                                                
			{new Integer(11),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22351)},
			{new Integer(12),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22355)}, 
			{new Integer(13),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22356)},
			{new Integer(14),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22354)},
			{new Integer(15),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22352)},                                                                               
			{new Integer(16),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22357)},   
					                                                                                                                                                                                                                                                   
			{new Integer(17),new String[]{"cc_number", "sw_ver"}, new String[]{"String", "String"}, new Integer(22358)},   
			{new Integer(18),new String[]{"bb_id"},  new String[]{"String"}, new Integer(21150)},  
			{new Integer(19),new String[]{"cp_ver"}, new String[]{"String"}, new Integer(21157)},
			 
			//Class-type ASCII_SW_VER_CC_WRAD_EVENT                     
			{new Integer(20),new String[]{"wl_number", "wl_nb", "wl_ver"}, new String[]{"String", "String", "String"}, new Integer(22363)},                                                                                
            
            //Class-type ASCII_SW_VER_CC_WRAD_EVENT
			{new Integer(30),new String[]{"wl_number", "wl_nb", "wl_ver"}, new String[]{"String", "String", "String"}, new Integer(22359)},                                                                                
			//Class-type ASCII_SW_VER_CC_WRAD_EVENT
			{new Integer(31),new String[]{"wl_number", "wl_nb", "wl_ver"}, new String[]{"String", "String", "String"}, new Integer(22360)},                                                                                

            //Class-type ASCII_SW_VER_CC_WRAD_EVENT
			{new Integer(40),new String[]{"wl_number", "wl_nb", "wl_ver"}, new String[]{"String", "String", "String"}, new Integer(22364)},                                                                                
			
            //Class-type ASCII_SW_VER_CC_WRAD_EVENT
            {new Integer(50),new String[]{"wl_number", "wl_nb", "wl_ver"}, new String[]{"String", "String", "String"}, new Integer(22361)},                                                                                
            //Class-type ASCII_SW_VER_CC_WRAD_EVENT
            {new Integer(51),new String[]{"wl_number", "wl_nb", "wl_ver"}, new String[]{"String", "String", "String"}, new Integer(22362)},                                                                                

            //Class-type ASCII_CLOSE_PORT_SESSION_EVENT
            {new Integer(60),new String[]{"closeport"},  new String[]{"String"},new Integer(21001)}                                                                        
		   };

		
		// Each row maps a key to a method name and a String array whose length matches how many
		// values that key uses. Keys 10 and 11 both name updateSoftwareVersionCCard, and keys 14
		// and 15 both name updateSoftwarePartNumberCCard. Keys 30 and 31 share updateWirelineVer,
		// and keys 50 and 51 share updateWirelinePartNumber. In each pair the two rows differ only
		// in their command code and listener condition. Key 60 names closeScreen and, like key 1,
		// uses the single entry "-2".
		m_guiUpdaterRulesTable = new Object[][] {
        //Class-type ASCII_START_SESSION_EVENT
		{new Integer(1),  "handleStartPortSession", new String[]{"-2"}},		
		//Class-type ASCII_RSET_WO_CONF_EVENT
		{new Integer(2),  "updateHardwareVersion",  new String[]{"-1"}},
			            
		//Class-type ASCII_OCNUM_EVENT
		{new Integer(3),  "setControlCardIDNumber", new String[]{"-1"}},
			              
		//Class-type ASCII_SW_VER_CC_REQ_EVENT
		{new Integer(10), "updateSoftwareVersionCCard",   new String[]{"-1", "1"}},
		{new Integer(11), "updateSoftwareVersionCCard",   new String[]{"-1", "1"}},
		{new Integer(12), "updateSoftwareVersionBoot1",   new String[]{"-1", "1"}},
		{new Integer(13), "updateSoftwareVersionBoot2",   new String[]{"-1", "1"}},
		{new Integer(14), "updateSoftwarePartNumberCCard",new String[]{"-1", "1"}},
		{new Integer(15), "updateSoftwarePartNumberCCard",new String[]{"-1", "1"}},
		{new Integer(16), "updateSoftwarePartNumberBoot1",new String[]{"-1", "1"}},
		{new Integer(17), "updateSoftwarePartNumberBoot2",new String[]{"-1", "1"}},
		{new Integer(18), "updateBackPlaneID",            new String[]{"-1"}},
		{new Integer(19), "updateCPVersion",              new String[]{"-1"}},

		//Update wireline.
		{new Integer(20), "updateWirelineBootVer",        new String[]{"-1", "2"}},
		
        //Update wireline version.
		{new Integer(30), "updateWirelineVer",   new String[]{"-1", "2"}},
		{new Integer(31), "updateWirelineVer",   new String[]{"-1", "2"}},
        
        //Update wireline.
        {new Integer(40), "updateWirelineBootPartNumber",   new String[]{"-1", "2"}},
        
        //Update wireline part number.
        {new Integer(50), "updateWirelinePartNumber",   new String[]{"-1", "2"}},
        {new Integer(51), "updateWirelinePartNumber",   new String[]{"-1", "2"}},

	    {new Integer(60), "closeScreen", new String[]{"-2"}} //Class-type ASCII_CLOSE_PORT_SESSION_EVENT
		};
	}




	/**
	 * This method is invoked by the window maker. 
	 */
	public void initialize()
	{
	  // Paired with the exit record below; the exit record is skipped if either call in between
	  // throws.
	  Audit.audit(AUDIT_ENTER_METHOD, FILE,"Enter initialize()");
		
	  // The panel is initialized before the listener's thread is started, so the screen is set up
	  // before that thread begins its work.
	  m_gui.initialize();
	  m_guiListener.startProcess();     //Start a thread to process events from the events queue.
	  
	  Audit.audit(AUDIT_EXIT_METHOD, FILE,"Exit initialize()");
	}



	/**
	 * This method is invoked by the window maker. 
	 * The default implementation builds the required 
	 * service components. The methods in charge of 
	 * building screen's components are invoked.
	 */
	public void buildService()
	{
	  // Must run before initialize; it assigns m_gui, m_window and m_guiListener, which initialize
	  // then uses.
	  Audit.audit(AUDIT_ENTER_METHOD, FILE,"Enter buildService()");
	  
	  // Fetched once and handed only to the CmdHandler built below; this class sends nothing
	  // through it directly.
	  ProtocolMultiplexer coreProtocolMultiplexer = ProtocolMultiplexer.getCoreProtocolMultiplexer();
	  
	  //  get the status bar from the main screen 
	  RssStatusBarListener statusBar = 
	            new RssStatusBarListener(RssMain.getInstance().getStatusBar());
	  
	  // The owner is the main RssMain window. The third argument already makes the dialog modal,
	  // so once shown it blocks input to the owner until it is hidden.
	  m_window = new JDialog(RssMain.getInstance(),"Software Version",true);
	  // Zero gaps: the version panel fills CENTER and the help strip takes SOUTH, with no spacing
	  // between them.
	  m_window.getContentPane().setLayout(new BorderLayout (0,0));
	  // The size is fixed before the position is computed, because the centering below reads
	  // getSize().
	  m_window.setSize(700,400);
	  m_window.setModal(true);
	  // With resizing off, the 700 by 400 size set above is the size that is always shown.
	  m_window.setResizable(false);
	  
	  // Centers on the whole screen, not on the owner window. For example, on a 1920 by 1080
	  // screen the dialog's 700 by 400 gives x = 960 - 350 = 610 and y = 540 - 200 = 340.
	  int xPos = Toolkit.getDefaultToolkit().getScreenSize().width;
	  int yPos = Toolkit.getDefaultToolkit().getScreenSize().height;
	  // If the screen is smaller than the dialog, the computed position is negative and the
	  // dialog's top-left corner falls off-screen.
	  m_window.setLocation((xPos / 2) - (m_window.getSize().width / 2),
	                       (yPos / 2) - (m_window.getSize().height / 2));
	  
	  // builds the gui component.
	  m_gui = new ComparatorSoftwareVersion();
	  
	  // Send the window and the statusBar to the gui
	  // for he can add his components into it.
	  m_gui.buildScreen(m_window, statusBar);

	  // add gui to the window.
	  m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

	  // Holds the single help key for this screen; ServiceWindowHelpButton receives the whole
	  // list.
	  Vector helpKeys = new Vector();
	  helpKeys.add("dswv02_screen_help");
	  ServiceWindowHelpButton helpButton =
	    new ServiceWindowHelpButton(helpKeys); 

	  // The button sits at WEST inside its own BorderLayout panel, so it keeps its preferred width
	  // at the left while the panel stretches across the SOUTH edge.
	  JPanel helpButtonPanel = new JPanel(new BorderLayout());
	  helpButtonPanel.add(helpButton, BorderLayout.WEST);	  

	  // The help strip is added only after the panel is in CENTER, so the content pane holds both
	  // regions before any service objects are built.
	  m_window.getContentPane().add(helpButtonPanel, BorderLayout.SOUTH);
	   	    
	// Construct the CmdHandlerRules object.
	  CmdHandlerRules cmdHandlerRules = new CmdHandlerRules(m_cmdHandlerRulesTable);
	  
	  // Construct the CmdHandler.
	  CmdHandler cmdHandler = 
	          new CmdHandler(cmdHandlerRules, "Software Version Screen", 
	                         coreProtocolMultiplexer);

	  // Construct the GuiListenerRules object.
	  GuiListenerRules guiListenerRules = 
	                   new GuiListenerRules(m_guiListenerRulesTable);

	  // Construct the GuiListener.
	  m_guiListener = new GuiListener(m_gui, m_window, cmdHandler, guiListenerRules);
	
	  // Construct the GuiUpdaterRules object.
	  GuiUpdaterRules guiUpdaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);

	  // Gets the same panel and listener instances as the rest of the service, so updates and
	  // listening act on one screen.
	  GuiUpdater guiUpdater = new GuiUpdater(guiUpdaterRules,
	                                           m_gui, 
	                                           m_guiListener);

      // Set afterwards, not passed to the constructor, because the CmdHandler must exist before
      // the GuiListener and the GuiListener before the GuiUpdater. This setter closes that loop,
      // giving the handler its updater.
      cmdHandler.setGuiUpdater(guiUpdater); //Set guiUpdater to the cmdHandler.	   
  	  
	  
	  // Reached only if every construction step above succeeded; otherwise m_guiListener may be
	  // left unassigned for initialize.
	  Audit.audit(AUDIT_EXIT_METHOD, FILE,"Exit buildService()");
	}
}
