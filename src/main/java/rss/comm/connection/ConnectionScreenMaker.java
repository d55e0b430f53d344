/*
 * Builds the connection dialog and ties a ConnectionScreen into the rule-driven CmdHandler,
 * GuiListener and GuiUpdater services, whose tables and listener field are inherited from
 * ScreenMaker. The constructor only fills the three rule tables. buildService creates and centres
 * the dialog, lays out the screen, builds the handlers from the tables, links them and shows the
 * window. initialize restarts the listener and shows the window again, so it depends on
 * buildService having set m_window and m_guiListener first.
 */
package rss.comm.connection;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JDialog;

import rss.audit.Audit;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.GuiListener;
import rss.service.GuiListenerRules;
import rss.service.GuiUpdater;
import rss.service.GuiUpdaterRules;
import rss.service.ScreenMaker;
import rss.util.RssConstants;

// Class definition
public class ConnectionScreenMaker extends ScreenMaker implements
    RssConstants{

  // Name of file
  public static final String FILE="ConnectionScreenMaker";

  // Variables
  private ConnectionScreen m_gui;
  /**
   * Created in buildService and null before that.
   */
  private JDialog m_window;

  /**
   * Builds the rule tables for the connection screen.
   */
  public ConnectionScreenMaker(ConnectionScreen gui)
  {
    // The command rule table is left empty, so CmdHandler is built from zero rules.
    m_gui = gui;

    //  CmdHandlerRules table empty
    m_cmdHandlerRulesTable = new Object[][]
    {
    };

    // The trigger number in column 1 links each row to the row in m_guiUpdaterRulesTable with the
    // same number. For example, trigger 7 on the modem radio button maps to
    // "m_modemPanel.setModemPanelEnable". Trigger 9 also enables the serial panel for modem links.
    m_guiListenerRulesTable = new Object[][]
{
// Format
// Column 0 - Component Name- street Name of the component in gui
// Column 1 - Trigger Type
// Column 2 - Enable / Disable a component
// Column 3 - Set/Reset focus for GUI Component
// Column 4 - Trigger Component
// Column 5 - Trigger Owner string( Component who uses this trigger)

      {"m_connectionTypePanel.m_ethernetConnectionRBtn",new Integer(1),
      null,null,"m_ethernetPanel.setEthernetPanelEnable",null},
      {"m_connectionTypePanel.m_ethernetConnectionRBtn",new Integer(2),
      null,null,"m_serialPanel.setSerialPanelDisable",null},
      {"m_connectionTypePanel.m_ethernetConnectionRBtn",new Integer(3),
      null,null,"m_modemPanel.setModemPanelDisable",null},

      {"m_connectionTypePanel.m_serialConnectionRBtn",new Integer(4),
      null,null,"m_serialPanel.setSerialPanelEnable",null},
      {"m_connectionTypePanel.m_serialConnectionRBtn",new Integer(5),
      null,null,"m_ethernetPanel.setEthernetPanelDisable",null},
      {"m_connectionTypePanel.m_serialConnectionRBtn",new Integer(6),
      null,null,"m_modemPanel.setModemPanelDisable",null},

      {"m_connectionTypePanel.m_modemConnectionRBtn",new Integer(7),
      null,null,"m_modemPanel.setModemPanelEnable",null},
      {"m_connectionTypePanel.m_modemConnectionRBtn",new Integer(8),
      null,null,"m_ethernetPanel.setEthernetPanelDisable",null},
      {"m_connectionTypePanel.m_modemConnectionRBtn",new Integer(9),
      null,null,"m_serialPanel.setSerialPanelEnable",null},

      {"m_connectionBtnPanel.m_connectBtn",new Integer(10),
      null,null,"connectBtnActionPerformed",null},
      {"m_connectionBtnPanel.m_cancelBtn",new Integer(11),
      null,null,"cancelBtnActionPerformed",null}
};

    // Column 0 holds the trigger number and column 1 the method name string; column 2 is null in
    // every row.
    m_guiUpdaterRulesTable = new Object[][]
{
      {new Integer(1),"m_ethernetPanel.setEthernetPanelEnable",null},
      {new Integer(2),"m_serialPanel.setSerialPanelDisable",null},
      {new Integer(3),"m_modemPanel.setModemPanelDisable",null},


      {new Integer(4),"m_serialPanel.setSerialPanelEnable",null},
      {new Integer(5),"m_ethernetPanel.setEthernetPanelDisable",null},
      {new Integer(6),"m_modemPanel.setModemPanelDisable",null},

      {new Integer(7),"m_modemPanel.setModemPanelEnable",null},
      {new Integer(8),"m_ethernetPanel.setEthernetPanelDisable",null},
      {new Integer(9),"m_serialPanel.setSerialPanelEnable",null},


     {new Integer(10),"connectBtnActionPerformed",null},
     {new Integer(11),"cancelBtnActionPerformed",null}
    };


  }//end of constructor

  /**
   * initialize.
   */
  public void initialize()
  {
    Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter initialize()");

    m_guiListener.startProcess();

    m_window.show();

    Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit initialize()");
  }//end of initialize

  /**
   * Ties the service to a JDialog instance and shows it.
   */
  public void buildService()
  {
    Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter buildService()");

    // pack runs before setSize, so the fixed 455 by 800 size replaces the packed size.
    m_window = new JDialog();
    m_window.pack();
    m_window.setSize(455,800);
    int width = Toolkit.getDefaultToolkit().getScreenSize().width;
    int height = Toolkit.getDefaultToolkit().getScreenSize().height;
    // Centres the dialog using integer division. On a 1920 by 1080 screen, x = 960 - 227 = 733 and
    // y = 540 - 400 = 140.
    m_window.setLocation(width/2 - m_window.getSize().width/2 , height/2 - m_window.getSize().height/2);
    // Passes the screen as its own target panel, so its sub-panels are laid out inside it. The
    // screen is then added at CENTER, next to the status bar at SOUTH.
    m_gui.displayConnectionScreen(m_window,m_gui);
    m_window.getContentPane().add(m_gui, BorderLayout.CENTER);


    CmdHandlerRules cRules = new CmdHandlerRules(m_cmdHandlerRulesTable);

    CmdHandler cHandler = new CmdHandler(cRules,"Connection Screen",null);

    GuiListenerRules listenRules = new GuiListenerRules( m_guiListenerRulesTable);
    m_guiListener = new GuiListener(m_gui,m_window, cHandler,listenRules);

    GuiUpdaterRules updRules = new GuiUpdaterRules( m_guiUpdaterRulesTable);

    GuiUpdater gUpdate = new GuiUpdater(updRules, m_gui,m_guiListener);

    // The handler is created without an updater and receives one here, because the updater can
    // only be built after the listener exists.
    cHandler.setGuiUpdater(gUpdate);
    m_guiListener.startProcess();

    m_window.show();

    Audit.audit(AUDIT_EXIT_METHOD,FILE,"Exit buildService()");

  }//end of buildService

}//end of class




/*********************************************************************************/
/*                      END OF  ConnectionScreenMaker.java                       */
/*********************************************************************************/
