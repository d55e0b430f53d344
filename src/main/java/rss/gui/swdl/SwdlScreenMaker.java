package rss.gui.swdl;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JDialog;

import rss.audit.Audit;
import rss.gui.shell.RssMain;
import rss.gui.tools.StatusBarListener;
import rss.gui.tools.UIStatusBar;
import rss.service.ScreenMaker;
import rss.util.RssConstants;

/**
 * Maker class for Software Download service in RSS.
 */
public class SwdlScreenMaker extends ScreenMaker implements RssConstants
{
   /** String used for usr audit. */
   private static final String FILE = "SwdlScreenMaker" ;

   /** Stores reference to Gui Screen */
   private SwdlScreen m_swdlScreen;

   /** Stores window used to hold Gui Screen */
   private JDialog m_window;

   /**
    * Default constructor.
    */
   public SwdlScreenMaker(){
   }
   
   /** 
    * This method allows the maker class to 
    * take any required actions before the screen becomes visible.
    */
   public void initialize()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter initialize()" ) ;     

      //Call initialize method of gui data object.
      m_swdlScreen.initialize();
      
      //Set visible parameter to true.
      m_window.show();

     Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit initialize()" ) ;        
   }

   /** 
    * This method builds the Service. After building the UI screen
    * to interact with the operator, this method instantiates all other necessary 
    * objects associated with this service.
    */
   public void buildService()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter buildService()" ) ;     

      //UIStatusBar and StatusBarListener
      UIStatusBar statusBar = new UIStatusBar();
      StatusBarListener statusBarListener = new StatusBarListener(statusBar);        

      //Create a dialog box.
      m_window = new JDialog(RssMain.getInstance(), "Software Download (Legacy Devices)", true);
      m_window.getContentPane().setLayout(new BorderLayout());
      m_window.getContentPane().add(statusBar, BorderLayout.SOUTH);
      m_window.setModal(true);
      m_window.setSize(580, 640);
      m_window.setResizable(false);
      
      //Centre the window on the screen
      int centreX = Toolkit.getDefaultToolkit().getScreenSize().width;
      int centreY = Toolkit.getDefaultToolkit().getScreenSize().height;
      m_window.setLocation( centreX/2 - m_window.getSize().width/2 , centreY/2 - m_window.getSize().height/2 ) ;
      
      //Build GUI Screen
      m_swdlScreen = new SwdlScreen();
      m_swdlScreen.buildScreen(m_window, statusBarListener) ;
      m_window.getContentPane().add(m_swdlScreen, BorderLayout.CENTER);
      m_window.show();

      Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit buildService()" ) ;        
    
   }

}
