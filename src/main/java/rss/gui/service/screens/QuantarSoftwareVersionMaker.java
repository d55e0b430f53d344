/*
 * Builds the modal "Software Version" dialog and connects it to a table-driven command pipeline.
 * Three tables share the ids 1 to 11: the listener table lists events, the command table maps each
 * id to an ASCII command, parameter types and port, and the updater table maps each id to an
 * update method name on the screen. buildService creates the dialog, the screen panel, the help
 * button, the command handler, the listener and the updater, then attaches the updater to the
 * handler. initialize dereferences m_gui and m_guiListener, which only buildService assigns, so
 * buildService must run first.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.help.ServiceWindowHelpButton;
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
import rss.util.RssConstants;

/**
 * Uses AUDIT_ENTER_METHOD and AUDIT_EXIT_METHOD unqualified because the class implements the
 * constant interfaces RssConstants and AsciiCmdsRulesTable.
 */
public class QuantarSoftwareVersionMaker extends ScreenMaker implements RssConstants, AsciiCmdsRulesTable {
    private static Logger m_logger = Logger.getLogger(QuantarSoftwareVersionMaker.class.getName());
    private QuantarSoftwareVersion m_gui;
    /**
     * Source label passed to every Audit.audit call in this class.
     */
    private static final String FILE = "QuantarSoftwareVersionMaker.java";
    private UIStatusBar m_statusBar;

    public QuantarSoftwareVersionMaker() {
        super();

        // Rows 1 to 10 are "INI" events and row 11 is the "X" event. Each row's Integer matches a
        // command id below. Rows 1 and 2 name no check method, row 3 names "isHardwareValid", and
        // rows 4 to 10 name "isStationControlValid", each with Boolean.TRUE in the third column.
        // The last column is Boolean.TRUE only in rows 1 to 3.
        m_guiListenerRulesTable = new Object[][]
                {
                        {"INI", new Integer(1), null, null, null, Boolean.TRUE},
                        {"INI", new Integer(2), null, null, null, Boolean.TRUE},
                        {"INI", new Integer(3), Boolean.TRUE, "isHardwareValid", null, Boolean.TRUE},
                        {"INI", new Integer(4), Boolean.TRUE, "isStationControlValid", null, null},
                        {"INI", new Integer(5), Boolean.TRUE, "isStationControlValid", null, null},
                        {"INI", new Integer(6), Boolean.TRUE, "isStationControlValid", null, null},
                        {"INI", new Integer(7), Boolean.TRUE, "isStationControlValid", null, null},
                        {"INI", new Integer(8), Boolean.TRUE, "isStationControlValid", null, null},
                        {"INI", new Integer(9), Boolean.TRUE, "isStationControlValid", null, null},
                        {"INI", new Integer(10), Boolean.TRUE, "isStationControlValid", null, null},

                        {"X", new Integer(11), null, null, null, null}
                };

        /**
         * Communications Infrastructure
         * Each event is mapped to an ascii command.
         */
        m_cmdHandlerRulesTable =
                new Object[][]
                        {
                                // command.id	      op command  							    	parm list type				  port
                                {new Integer(1), new String[]{"openport"}, new String[]{"String"}, new Integer(21000)},
                                {new Integer(2), new String[]{"hardwareversion"}, new String[]{"String"}, new Integer(21162)},
                                {new Integer(3), new String[]{"stationcontrol"}, new String[]{"String"}, new Integer(21154)},
                                {new Integer(4), new String[]{"stationwireline"}, new String[]{"String"}, new Integer(21156)},
                                {new Integer(5), new String[]{"stationexciter"}, new String[]{"String"}, new Integer(21155)},
                                {new Integer(6), new String[]{"stationboot2", "TIME", "stamp"}, new String[]{"String", "String", "String"}, new Integer(21506)},
                                {new Integer(7), new String[]{"stationboot", "TIME", "stamp"}, new String[]{"String", "String", "String"}, new Integer(21505)},
                                {new Integer(8), new String[]{"codeplugversion"}, new String[]{"String"}, new Integer(21157)},
                                {new Integer(9), new String[]{"stationcontrol", "TIME", "stamp"}, new String[]{"String", "String", "String"}, new Integer(21902)},
                                {new Integer(10), new String[]{"stationwireline", "TIME", "stamp"}, new String[]{"String", "String", "String"}, new Integer(21903)},

                                {new Integer(11), new String[]{"closeport"}, new String[]{"String"}, new Integer(21001)}
                        };

        /**
         * Presentation Infrastructure
         * Each cmd id is mapped to corresponding GUI update method.
         */
        m_guiUpdaterRulesTable =
                new Object[][]
                        {
                                // cmd id		update method							args
                                {new Integer(1), "handleStartPortSession", new String[]{"-2"}},
                                {new Integer(2), "updateHardwareVersion", new String[]{"-1"}},
                                {new Integer(3), "updateStaControlFw", new String[]{"-1"}},
                                {new Integer(4), "updateStaWirelineFw", new String[]{"-1"}},
                                {new Integer(5), "updateStaExciterFw", new String[]{"-1"}},
                                {new Integer(6), "updateStationboot2", new String[]{"-1"}},
                                {new Integer(7), "updateStationboot", new String[]{"-1"}},
                                {new Integer(8), "updateCodeplugVer", new String[]{"-1"}},
                                {new Integer(9), "updateStationControlTimestamp", new String[]{"-1"}},
                                {new Integer(10), "updateStationWirelineTimestamp", new String[]{"-1"}},
                                {new Integer(11), "closeScreen", new String[]{"-2"}}
                        };

    }

    /**
     * reset the screen and start the listener process
     */
    @Override
    public void initialize() {
        // Logs method entry, paired with the exit audit at the end, so traces show initialize as
        // one bracketed span.
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter initialize()");

        // m_gui is still null here unless buildService already ran, in which case this throws
        // NullPointerException.
        m_gui.initialize();
        // Resetting the screen before starting the listener means the listener's event processing
        // begins against a freshly initialized screen.
        m_guiListener.startProcess();

        Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit initialize()");
    }

    /**
     * Assembles the dialog and the command pipeline; it assigns m_window, m_gui and m_guiListener,
     * which initialize relies on.
     */
    @Override
    public void buildService() {
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter buildService()");

        // get the multiplexer.
        ProtocolMultiplexer m_coreMux = ProtocolMultiplexer.getCoreProtocolMultiplexer();

        // create a window listener that will update the properties status bar.
        RssStatusBarListener statusBarListener = new RssStatusBarListener(RssMain.getInstance().getStatusBar());

        // Owned by the main RSS window and modal, so input to the owner is blocked while the
        // dialog is visible.
        m_window = new JDialog(RssMain.getInstance(), "Software Version", true);
        m_window.getContentPane().setLayout(new BorderLayout(0, 0));
        m_window.setSize(450, 250);
        m_window.setModal(true);
        // Software Version Screen should not be resizable.
        m_window.setResizable(false);

        // set location in middle of the screen
        final int width = Toolkit.getDefaultToolkit().getScreenSize().width;
        // Each call queries the toolkit's current screen size, and only width and height are kept.
        final int height = Toolkit.getDefaultToolkit().getScreenSize().height;
        // Centers the fixed 450x250 dialog. On a 1920x1080 screen, x = 960 - 225 = 735 and y = 540
        // - 125 = 415.
        m_window.setLocation(width / 2 - m_window.getSize().width / 2, height / 2 - m_window.getSize().height / 2);

        // The screen receives the status bar listener during buildScreen, before it is placed in
        // the center of the content pane.
        m_gui = new QuantarSoftwareVersion();
        m_gui.buildScreen(m_window, statusBarListener);
        m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

        // ServiceWindowHelpButton takes its help keys as a Vector, here holding the single key
        // "dswv01_screen_help".
        Vector vector = new Vector();
        vector.add("dswv01_screen_help");
        ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(vector);

        // A separate panel in the SOUTH region keeps the help button pinned to the lower-left
        // corner.
        JPanel help = new JPanel(new BorderLayout());
        help.add(helpButton, BorderLayout.WEST);
        m_window.getContentPane().add(help, BorderLayout.SOUTH);

        // The handler sends commands through the shared core multiplexer and is labelled with the
        // screen name.
        CmdHandlerRules cmdHandlerRules = new CmdHandlerRules(m_cmdHandlerRulesTable);
        CmdHandler cmdHandler = new CmdHandler(cmdHandlerRules, "Software Version Screen", m_coreMux);

        GuiListenerRules guiListenerRules = new GuiListenerRules(m_guiListenerRulesTable);
        // The listener receives the screen, the dialog and the handler, and it is stored in
        // m_guiListener so initialize can start it.
        m_guiListener = new GuiListener(m_gui, m_window,
                cmdHandler, guiListenerRules);

        // Build Presentation Infrastructure
        GuiUpdaterRules guiUpdaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
        // In the updater table, ids 1 and 11 carry argument "-2" and ids 2 to 10 carry "-1". The
        // updater needs the listener, so it is created after the listener.
        GuiUpdater guiUpdater = new GuiUpdater(guiUpdaterRules, m_gui, m_guiListener);
        // The handler was built before the updater existed, so the updater is attached here.
        // Without this call the handler has no updater to route command results to.
        cmdHandler.setGuiUpdater(guiUpdater);

        Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit buildService()");
    }
}
