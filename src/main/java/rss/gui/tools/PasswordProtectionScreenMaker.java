package rss.gui.tools;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JDialog;

import rss.audit.Audit;
import rss.comm.cs.ConnectionInfoObject;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.shell.RssMain;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.service.GuiListener;
import rss.service.GuiListenerRules;
import rss.service.GuiUpdater;
import rss.service.GuiUpdaterRules;
import rss.service.ScreenMaker;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/**
 * This class is the Maker Class for the change password protection service. 
 * It is the entry point for all Passord Protection operations.
 *
 */

public class PasswordProtectionScreenMaker extends ScreenMaker implements  RssConstants,  AsciiCmdsRulesTable, RssErrorCodes
{

   /** File name for auditing    */
   public static final String FILE = "PasswordProtectionScreenMaker.java" ;
   
   private PasswordProtectionScreen m_passwordProtectionScreen;

   /** Stores window used to hold Gui Screen */
   private JDialog m_window;


   /** Stores reference command handler.*/
   protected CmdHandler m_cmdHandler ;

   private boolean m_prompt = false;

   protected DataObject m_dataObject ;
	
	//An Instance of error popuo class
	private ErrorPopup errorPopup = new ErrorPopup();   


   /**
   * This method verifies whether the prompt is currently present.
   *
   * @return true if the prompt is present.
   */
   private boolean checkPrompt(){


		Object syncHeldObject = null;

        Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter checkPrompt Method");

		//Opening the port.
		syncHeldObject = m_cmdHndlr.processSyncRequest(21000);
		
		//Reading the device prompt.
		syncHeldObject = m_cmdHndlr.processSyncRequest(21010);

		Object response = null ;
		String output;
		boolean permitpAccessflag = false;

		response = ((DataObject)syncHeldObject).getParameterValue("devicePrompt");
		output = (String)response;

         //Access is permitted only for the known device prompts.
         if( ((DataObject)syncHeldObject).getError() == 0 && (output.equalsIgnoreCase("RSS:") || output.equalsIgnoreCase("]-O") || 
		    output.equalsIgnoreCase("RAP:") || output.equalsIgnoreCase("Password:"))){

  			permitpAccessflag = true;
		 }

       Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit checkPrompt Method");

	   return permitpAccessflag;

	}

	
   public PasswordProtectionScreenMaker()
   {
	  Audit.audit(AUDIT_ENTER_METHOD,toString(),"Enter Constructor Method" ) ;

	   m_prompt =  checkPrompt();

	   //Check whether the prompt is currently present.
	    if(m_prompt)
		{
			//Verify whether connection is Serial of Modem.
			if( ConnectionInfoObject.getConnectionType().equalsIgnoreCase("serial") || ConnectionInfoObject.getConnectionType().equalsIgnoreCase("modem") )
			{
			
				//Command Handler Rules Table
				m_cmdHandlerRulesTable =    new Object [][] { {new Integer(  1), new String  [] { "openport"},
																						 new String  [] { "String"}  ,
																						 new Integer(21000)} ,
												  {new Integer(  2), new String  [] { "HWVersion"},
																						 new String  [] { "String"}  ,
																						 new Integer(21162)} ,
												  {new Integer(  3), new String  [] { "PaswdState"},
																						 new String  [] { "String"}  ,
																						 new Integer(21950)} ,
												  {new Integer(  4), new String  [] { "CurrentPaswd","NewPaswd","ConfirmNewPaswd"},
																						 new String  [] { "String","String","String"}  ,
																						 new Integer(21951)} ,
                                                                   {new Integer(  5), new String  [] { "closeport"},                                         
                                                                                                     new String  [] { "String"}  ,
                                                                                                     new Integer(21001)} };
				
                  
				//GuiListener Rules Table
				m_guiListenerRulesTable =  new Object[][] { {  "INI" , new Integer(  1), null, null, null, new Boolean(true) } ,
																				{  "INI" , new Integer(  2), null, null, "lockWindow", Boolean.TRUE } ,
																				{  "INI" , new Integer(  3), null, null, null, null} ,
																				{  "X", new Integer(  5), null, null, null, null} ,
																				{  "m_cancelBtn", new Integer(  5), null, null, null, null} ,
																				{ "m_okBtn", new Integer(  4), Boolean.TRUE, "isPasswordValid", "setPasswords", null}   };
				
                                                                 
                
				m_guiUpdaterRulesTable = new Object[][]  {   { new Integer(  1), "handleStartSession", new String[] {"-2"} } ,
																					{ new Integer(  2), "updateHardwareVersion", new String[] {"-1"} },
																					{ new Integer(  3),	"updatePaswdState",	new String[] {"-1"} },
																					{ new Integer(  4),	"handlePaswdSet",	new String[] {"-2"} } ,
                                                                    {  new Integer(5), "closeScreen", new String[] {"-2"}}
																												};				
			}//if
		else
		{
			errorPopup.display("RSS does not support password protection for this hardware version");

		}
    }//if

    else
    {
	  errorPopup.display("RSS does not support password protection for this hardware version");
    }//if
	
     Audit.audit(AUDIT_EXIT_METHOD,toString(),"Exit Constructor method" ) ;
   }

  	//Command Handler RULES Table
  	static Object[][] m_serialOperationTable   = new Object[][]
	{  
	  
      { new Integer(  21000), null, null , new Integer( 21000 ) },
      {new Integer(  21010), new String  [] { "devicePrompt"},
                                     new String  [] { "String"}  ,
                                     new Integer( 21010 ) }
   
	};
	
  	private static CmdHandler m_cmdHndlr = new CmdHandler( new CmdHandlerRules( m_serialOperationTable ), "Set Device Password" ,ProtocolMultiplexer.getCoreProtocolMultiplexer());	

  /**
  * This method is called everytime when Password change
  * Password Protection service is selected from the menu. It
  * does the job to be done at initialize.  This resets the GUI, and the
  * make class. In the event, the service window is not visibyle it makes
  * it as visible.
  */   
   public void initialize()
   {

      Audit.audit(AUDIT_ENTER_METHOD,toString(),"Enter initialize()") ;   
      m_window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      //Reinitialize gui data object.
      m_passwordProtectionScreen.initialize();     

      //Reset all the guilistener values.
      m_guiListener.startProcess() ;
      
      m_window.setVisible(true) ;
      m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      Audit.audit(AUDIT_EXIT_METHOD,toString(),"Exit initialize()") ;        
   }

   /** 
    * This method builds the Service. 
    * After building the UI screen to interact with the operator, this method
    * instantiates all other necessary objects associated with this service. 
    */
   
   public void buildService()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter buildService()" ) ;     

      //Creation of the Command Handler
      ProtocolMultiplexer protocolMultiplexer = ProtocolMultiplexer.getCoreProtocolMultiplexer();

      //Create a statusbar object and listener.
      UIStatusBar statusBar = new UIStatusBar();
      StatusBarListener statusBarListener = new StatusBarListener(statusBar);  
		
      m_window = new JDialog( RssMain.getInstance(),"Set Device Password", true);
      m_window.getContentPane().setLayout(new BorderLayout());
      m_window.getContentPane().add(statusBar, BorderLayout.SOUTH);
      m_window.setModal(true);
      m_window.setSize(275,240);
      m_window.setResizable(false);
      m_window.setLocationRelativeTo(RssMain.getInstance());
          
      m_passwordProtectionScreen = new PasswordProtectionScreen();
      m_passwordProtectionScreen.buildScreen(statusBarListener,m_window);
      

      m_window.getContentPane().add(m_passwordProtectionScreen,BorderLayout.CENTER);
      
      ///////////Command Handler Rules Table////////////
      CmdHandlerRules commandHandlerRules = new CmdHandlerRules(m_cmdHandlerRulesTable);


      //Build the command handler                   
      CmdHandler commandHandler = new CmdHandler(commandHandlerRules, "Set Device Password",protocolMultiplexer);
      ///////////Gui Listener Rules Table////////////
      GuiListenerRules guiListenerRules = new GuiListenerRules(m_guiListenerRulesTable);

      //Build the GuiListener                   
      m_guiListener = new GuiListener(m_passwordProtectionScreen, m_window, commandHandler, guiListenerRules);
		
      ///////////Gui Updater Rules Table////////////
      GuiUpdaterRules guiUpdaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
      //Build the GuiUpdater            
      GuiUpdater guiUpdater = new GuiUpdater(guiUpdaterRules, m_passwordProtectionScreen, m_guiListener);
      commandHandler.setGuiUpdater(guiUpdater);     
      m_guiListener.startProcess();
      m_window.setVisible(m_passwordProtectionScreen.m_showScreen);
		  
      
      Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit buildService()" ) ;        

   }

}
