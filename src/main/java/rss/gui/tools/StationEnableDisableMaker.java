/*
 * Builds the modal Enable/Disable Station dialog and wires it to the command machinery through
 * three rule tables filled in the constructor. The command handler table lists what is sent for
 * each numbered line. The listener table ties screen events to those line numbers, and the updater
 * table names the screen method that receives each line's reply. buildService must run once before
 * initialize, because only buildService creates the dialog, screen, handler, listener and updater
 * that initialize reuses.
 */
package rss.gui.tools;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JDialog;

import rss.audit.Audit;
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

/**
 * Make the screen that will display the Tools/EnableDisable Screen.
 *
 */
public class StationEnableDisableMaker extends ScreenMaker implements RssConstants,
                                                        AsciiCmdsRulesTable {

    private static final String FILE = "StationEnableDisableMaker";

    /**
     * Screen panel created in buildService; its m_showScreen flag decides whether the dialog is
     * made visible.
     */
    private StationEnableDisable m_gui;
    /**
     * Modal dialog owned by the main window, with the screen in the centre and the status bar at
     * the bottom.
     */
    private JDialog m_window;

    /**
     * build the StationEnableDisableMaker.
     */
    public StationEnableDisableMaker() {
        // Rows are keyed by the number in their first column, and the other two tables refer to
        // those numbers; rows 5 and 6 send no command and return nothing here, and keep only the
        // value in the timeout column.
        m_cmdHandlerRulesTable = new Object[][] {
                // line, send command, returnDesc, timeout (in msecs)
                {new Integer(1), new String[] {"openport"},
                    new String[] {"String"}, new Integer(21000)},
                {new Integer(2), new String[] {"hardwareversion"},
                    new String[] {"String"}, new Integer(21162)},
                {new Integer(3), new String[] {"status"},
                    new String[] {"String"}, new Integer(22250)},
                {new Integer(4), new String[] {"closeport"},
                    new String[] {"String"}, new Integer(21001)},
                {new Integer(5), null, null, new Integer(22251)},
                {new Integer(6), null, null, new Integer(22252)},};

        m_guiListenerRulesTable = new Object[][] {
                // command
                // lineNum, focusOwnership, buttonOwnership, methodName,
                // methodParms, enableStatus
                {"INI", new Integer(1), null, null, null, new Boolean(true)},
                {"INI", new Integer(2), null, null, null, new Boolean(true)},
                {"INI", new Integer(3), new Boolean(true),
                    "isHardwareValid", null, null},
                {"X", new Integer(4), null, null, null, null},
                {"m_enableBtn", new Integer(5), new Boolean(true),
                    "isEnableConfirmed", null, null},
                {"m_disableBtn", new Integer(6), new Boolean(true),
                    "isDisableConfirmed", null, null},};

        
        m_guiUpdaterRulesTable = new Object[][] {
                // cmdHandlerLineNum methodName parms
                {new Integer(1), "handleStartSession",
                    new String[] {"-2"}}, 
                {new Integer(2), "updateHardwareVersion",
                    new String[] {"-1"}}, 
                {new Integer(3), "updateStationStatusGet",
                    new String[] {"-1"}}, 
                {new Integer(4), "closeScreen", new String[] {"-2"}}, 
                {new Integer(5), "updateStationEnableSet", new String[] {"-2"}}, 
                {new Integer(6), "updateStationDisableSet", new String[] {"-2"}},
            };
    }

    /**
     * Display the screen.
     */
    @Override
    public void initialize() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");
        // Reuse path: the screen and listener built earlier are started again instead of
        // rebuilding the dialog.
        m_gui.initialize();
        m_guiListener.startProcess();
        // On a modal dialog, setVisible(true) blocks until the dialog closes, so the lines after
        // it run only after that.
        m_window.setVisible(m_gui.m_showScreen);
        // Please wait cursor
        m_window.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()");
    }

    /**
     * build the services for the StationEnableDisable Screen.
     */
    @Override
    public void buildService() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildService()");

        // Every command for this screen goes through the shared core multiplexer.
        ProtocolMultiplexer pm = ProtocolMultiplexer.getCoreProtocolMultiplexer();

        UIStatusBar statusBar = new UIStatusBar();
        // Passed to the screen so it can register components whose focus hints go into the status
        // bar at the bottom of the dialog.
        StatusBarListener statusListener = new StatusBarListener(statusBar);

        m_window = new JDialog(RssMain.getInstance(), "Enable/Disable Station", true);
        m_window.getContentPane().setLayout(new BorderLayout());
        m_window.getContentPane().add(statusBar, BorderLayout.SOUTH);
        m_window.setSize(500, 320);
        m_window.setModal(true);
        m_window.setResizable(false);
        m_window.setLocationRelativeTo(RssMain.getInstance());

        // The screen is built into the dialog before the listener is made, since the listener
        // constructor takes the screen.
        m_gui = new StationEnableDisable();
        m_gui.buildScreen(m_window, statusListener);
        m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

        // handler
        CmdHandlerRules rules = new CmdHandlerRules(m_cmdHandlerRulesTable);
        // The handler gets the command rules and the multiplexer; its updater is attached further
        // down.
        CmdHandler handler = new CmdHandler(rules, "Enable Disable Station", pm);

        // listener
        GuiListenerRules listRules = new GuiListenerRules(m_guiListenerRulesTable);

        m_guiListener = new GuiListener(m_gui, m_window, handler, listRules);

        // updater
        GuiUpdaterRules updaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
        // The updater needs both the screen and the listener, so it is attached to the handler
        // only after both exist.
        handler.setGuiUpdater(new GuiUpdater(updaterRules, m_gui, m_guiListener));


        // Please wait cursor
        m_window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // startProcess runs before setVisible because the modal dialog's setVisible(true) blocks
        // until the dialog is closed.
        m_guiListener.startProcess();
        m_window.setVisible(m_gui.m_showScreen);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildService()");

    }
}
