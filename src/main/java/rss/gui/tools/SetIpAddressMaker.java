/*
 * Builds and shows the modal dialog for setting a device's IP and MAC address. The constructor
 * chooses one of two sets of rule tables: command, GUI listener and GUI updater. buildService
 * creates the dialog and the SetIpAddress panel, wraps the command table in a CmdHandler on the
 * core protocol multiplexer, wires a GuiListener to that handler and gives the handler a
 * GuiUpdater holding both panel and listener. initialize reuses those objects to show the dialog
 * again, so buildService must run first. Both paths start processing and show the window only
 * while the connection check passes.
 */
package rss.gui.tools;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JDialog;

import rss.audit.Audit;
import rss.comm.connection.ConnectionInfo;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.shell.RssMain;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.GuiListener;
import rss.service.GuiListenerRules;
import rss.service.GuiUpdater;
import rss.service.GuiUpdaterRules;
import rss.service.ScreenMaker;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/**
 * File: SetIpAddressMaker.java
 * Module:  rss.gui.tools
 * Description: Set IP and MAC Address 
 *
 */
public class SetIpAddressMaker extends ScreenMaker implements RssConstants,
        AsciiCmdsRulesTable, RssErrorCodes {
    /**
     * Tag passed to every Audit call in this class so its log entries can be told apart.
     */
    private final String FILE = "SetIpAddressMaker";
    /** The GUI */
    private SetIpAddress m_gui;
    /** The screen's window */
    private JDialog m_window;
    /** The status bar */
    private UIStatusBar m_statusBar;

    // Selects which set of command, listener and updater rules the screen uses
    private boolean m_rssPrompt = true;

    /**
     * Constructs the Set IP/MAC Address screen maker.
     */
    public SetIpAddressMaker(boolean rssPrompt) {
        // Kept so buildService can hand it to SetIpAddress.buildScreen; the tables are fixed here,
        // so switching mode needs a new maker instance.
        m_rssPrompt = rssPrompt;
        if (!m_rssPrompt) {

            // Each row holds a key, parameter names, parameter types and a number. The same
            // integer key reappears in the listener and updater tables below, so rows with one key
            // belong together; for example, key 5 is fired by m_setDeviceIpAddressBtn and answered
            // by updateDeviceSetIPAddress.
            m_cmdHandlerRulesTable = new Object[][] 
 { 
            
            { new Integer( 1 ), new String[] { "openport" }, new String[] { "String" }, new Integer( 21000 ) } ,
            { new Integer( 3 ), new String[] { "ipaddress" }, new String[] { "String" }, new Integer( 21020 ) } ,
            { new Integer( 4 ), new String[] { "physicaladdress" }, new String[] { "String" }, new Integer( 21021 ) } ,
            { new Integer( 5 ), new String[] { "ipaddress" }, new String[] { "String" }, new Integer( 21022 ) } ,
            { new Integer( 6 ), new String[] { "physicaladdress" }, new String[] { "String" }, new Integer( 21023 ) } ,
            { new Integer( 7 ), new String[] { "closeport" }, new String[] { "String" }, new Integer( 21001 ) } ,
            { new Integer( 8 ), null, null , new Integer( 21352 ) } 
             };
            // Each row names a trigger (INI, X or a panel field name) and the command key it runs.
            // Button rows also name a check method such as isIpValid and an action method. These
            // are plain strings, so renaming a panel member means editing this table too.
            m_guiListenerRulesTable = new Object[][] 
 { 
            { "INI", new Integer( 1 ), null, null, null, new Boolean( true ) } ,
            { "INI", new Integer( 3 ), null, null, null, new Boolean( true ) } ,
            { "INI", new Integer( 24 ), null, null, null, null } ,
            { "INI", new Integer( 4 ), null, null, null, null } ,
            { "INI", new Integer( 20 ), null, null, null, null } ,
            { "INI", new Integer( 21 ), null, null, null, null } ,
            { "X", new Integer( 7 ), null, null, null, null } ,
            { "m_setDeviceIpAddressBtn", new Integer( 5 ), new Boolean( 
                                                                      true ), 
           "isIpValid", "setDeviceIpAddress", null } ,
            { "m_setEthernetPhysicalAddressBtn", new Integer( 6 ), new Boolean( 
                                                                              true ), 
           "isEthernetPhysicalAddressValid", "setEthernetPhysicalAddress", 
           null } ,
            { "m_restartBtn", new Integer( 8 ), new Boolean( true ), "isDeviceRestart", 
             null, null } 
            };
            // Maps each command key to the name of the panel method that receives its reply; key 0
            // goes to handleError, a row that only this mode's table has.
            m_guiUpdaterRulesTable = new Object[][] 
 { 
             { new Integer( 1 ), "handleStartSession", new String[] { "-2" } } ,
             { new Integer( 3 ), "updateDeviceIPAddress", new String[] { "-1" } } ,
             { new Integer( 4 ), "updateEthernetPhysical", new String[] { "-1" } } ,
             { new Integer( 5 ), "updateDeviceSetIPAddress", new String[] { "-2" } } ,
             { new Integer( 6 ), "updateSetEthernetPhysicalAddress", new String[] { "-2" } } ,
             { new Integer( 7 ), "closeScreen", new String[] { "-2" } } ,
             { new Integer( 8 ), "updateResetDependencies", new String[] { "-2" } } ,
      { new Integer( 0 ), "handleError", null } 
             };
        } else {

            // Same column layout as the other mode but with different keys: the port is opened
            // under key 3 and closed under key 10, and the address reads use keys 1 and 2.
            m_cmdHandlerRulesTable = new Object[][] 
 { 

                { new Integer( 3 ), new String[] { "openport" }, new String[] { "String" }, new Integer( 21000 ) } , 
                { new Integer( 1 ), new String[] { "ipaddress" }, new String[] { "String" }, new Integer( 21508 ) } , 
                { new Integer( 2 ), new String[] { "physicaladdress" }, new String[] { "String" }, new Integer( 21509 ) } , 
                { new Integer( 5 ), new String[] { "ipaddress" }, new String[] { "String" }, new Integer( 21704 ) } , 
                { new Integer( 6 ), new String[] { "physicaladdress" }, new String[] { "String" }, new Integer( 21705 ) } , 
                { new Integer( 9 ), null, null , new Integer( 21352 ) } , 
                { new Integer( 10 ), new String[] { "closeport" }, new String[] { "String" }, new Integer( 21001 ) } 

            };
            // The restart button maps to key 9 here rather than 8, matching this mode's command
            // table.
            m_guiListenerRulesTable = new Object[][] 
 { 
                { "INI", new Integer( 3 ), null, null, null, new Boolean( true ) } , 
                { "INI", new Integer( 1 ), null, null, null, new Boolean( true ) } , 
                { "INI", new Integer( 2 ), null, null, null, null } , 
                { "X", new Integer( 10 ), null, null, null, null } , 


                { "m_setDeviceIpAddressBtn", new Integer( 5 ), new Boolean( 
                                                                            true ), 
            "isIpValid", "setDeviceIpAddress", null } , 


                { "m_setEthernetPhysicalAddressBtn", new Integer( 6 ), new Boolean( 
                                                                                    true ), 
            "isEthernetPhysicalAddressValid", "setEthernetPhysicalAddress", 
           null } , 
                { "m_restartBtn", new Integer( 9 ), new Boolean( true ), "isDeviceRestart", 
              null, null } 

            };
            // Unlike the other mode's updater table, this one has no key 0 row.
            m_guiUpdaterRulesTable = new Object[][] { 

                    { new Integer( 3 ), "handleStartSession", new String[] { 
                        "-2" } }, 
                    { new Integer( 1 ), "updateDeviceIPAddress", new String[] { 
                        "-1" } }, 
                    { new Integer( 2 ), "updateEthernetPhysical", new String[] { 
                        "-1" } }, 
                    { new Integer( 5 ), "updateDeviceSetIPAddress", new String[] { 
                        "-2" } }, 
                    { new Integer( 6 ), "updateSetEthernetPhysicalAddress", 
                                    new String[] { "-2" } }, 
                    { new Integer( 9 ), "updateResetDependencies", new String[] { 
                        "-2" } }, 
                    { new Integer( 10 ), "closeScreen", new String[] { 
                        "-2" } } 



            };

        }

    }

    /**
     * Prepares all objects which are being displayed.
     */
    @Override
    public void initialize() {
        Audit.audit(AUDIT_ENTER_METHOD,FILE, "Enter initialize()");

        // Reuse path: m_gui, m_window and m_guiListener must already have been set by
        // buildService, or this throws NullPointerException; when the check fails, only the error
        // popup appears.
        if (isConnectedSerial()) {
            m_gui.initialize();
            m_guiListener.startProcess();
            // startProcess is called before show() because show() on a modal dialog does not
            // return until the dialog is closed.
            m_window.show();
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "Exit initialize()");
    }

    /**
     * Builds the screen and its command handling, then displays it.
     */
    @Override
    public void buildService() {
        Audit.audit(AUDIT_ENTER_METHOD,FILE, "Enter buildService()");

        ProtocolMultiplexer coreProtocolMultiplexer = ProtocolMultiplexer.getCoreProtocolMultiplexer();
        m_statusBar = new UIStatusBar();

        // The main frame is the owner, so setLocationRelativeTo below centres the dialog on it,
        // and the modal flag blocks input to the frame while the dialog is open.
        m_window = new JDialog(RssMain.getInstance(), "Set IP and MAC Address",
                true);
        m_window.getContentPane().setLayout(new BorderLayout());
        m_window.getContentPane().add(m_statusBar, BorderLayout.SOUTH);
        m_window.setModal(true);
        m_window.setResizable(false);
        m_window.setSize(550, 250);
        m_window.setLocationRelativeTo(
                RssMain.getInstance());

        // Create Screen
        m_gui = new SetIpAddress();

        m_window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The panel receives the window, the status bar and the mode flag chosen in the
        // constructor, so its layout matches the rule tables in use.
        m_gui.buildScreen(m_window, m_statusBar, m_rssPrompt);
        m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

        // Create command handler 
        CmdHandlerRules rules = new CmdHandlerRules(m_cmdHandlerRulesTable);
        // Creation order matters: the listener needs this handler and the GuiUpdater needs the
        // listener, so the handler gets its updater only after both exist.
        CmdHandler handler = new CmdHandler(rules, "Set IP Address Screen",
                coreProtocolMultiplexer);
        // Create the listener 
        GuiListenerRules guiListenerRules = new GuiListenerRules(
                m_guiListenerRulesTable);
        m_guiListener = new GuiListener(m_gui, m_window, handler,
                guiListenerRules);
        // Set the gui updater 
        GuiUpdaterRules guiUpdaterRules = new GuiUpdaterRules(
                m_guiUpdaterRulesTable);
        handler.setGuiUpdater(new GuiUpdater(guiUpdaterRules, m_gui,
                m_guiListener));

        // The connection is checked only after everything is built, so a failed check leaves a
        // built but hidden dialog that a later initialize call can show.
        if (isConnectedSerial()) {
            m_window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            m_guiListener.startProcess();
            m_window.show();
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "Exit buildService()");
    }

    // Shows an error and returns false unless connected over connection type 0 or 2
    private boolean isConnectedSerial() {
        boolean connected = true;

        // Both conditions must hold: state 1, and type 0 or 2. For example, state 1 with type 1
        // fails the type test, shows popup -40 and returns false; state 0 fails whatever the type.
        if ((ConnectionInfo.getConnectionState() != 1)
                || ((ConnectionInfo.getConnectionType() != 0) && (ConnectionInfo.getConnectionType() != 2))) {
            new ErrorPopup().display(-40);

            connected = false;
        }
        return connected;
    }

}
