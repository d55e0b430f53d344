package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Toolkit;

import javax.swing.JDialog;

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
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;

/**
 * Class used to orchestrate the buildup of the comparator Diagnostics screen and its
 * command handling.
 */
public class ComparatorDiagnosticsScreenMaker extends ScreenMaker implements DeviceErrorCodes, AsciiCmdsRulesTable, RssConstants {

    // Diagnostic Screen
    // GUI
    private ComparatorDiagnosticsScreen m_gui;

    private boolean screen_initialized = false;

    /**
     * Default constructor, it creates ALL rulesTables.
     */
    public ComparatorDiagnosticsScreenMaker() {
        m_guiListenerRulesTable = new Object[][]{
                {"X", new Integer(1), null, null, null, null},
                {"m_comparatorFanDiagPanel.m_fanOnBtn", new Integer(2), null, null, null, null},
                {"m_comparatorFanDiagPanel.m_fanAutoBtn", new Integer(3), null, null, null, null}
        };

        m_cmdHandlerRulesTable = new Object[][]{
                {new Integer(1), new String[]{"fanauto"}, new String[]{"String"}, new Integer(22301)},
                {new Integer(2), new String[]{"fanon"}, new String[]{"String"}, new Integer(22300)},
                {new Integer(3), new String[]{"fanauto"}, new String[]{"String"}, new Integer(22301)}
        };
        m_guiUpdaterRulesTable = new Object[][]{
                {new Integer(1), "m_comparatorFanDiagPanel.exitScreen", new String[]{"-1"}},
                {new Integer(2), "m_comparatorFanDiagPanel.updateFanONStatusLabel", new String[]{"-1"}},
                {new Integer(3), "m_comparatorFanDiagPanel.updateFanAutoStatusLabel", new String[]{"-1"}}
        };

    }

    /**
     * this methid invokes the start of one or more thread handling the GuiListener events.
     */
    @Override
    public void initialize() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, toString(), "Enter initialize()");

        if (screen_initialized == false) {
            m_guiListener.startProcess();
            screen_initialized = true;
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, toString(), "Exit initialize()");
    }

    /**
     * this java method buils the entire Diagnostic screen. It gets the GUI and handlers and links them.
     */
    @Override
    public void buildService() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, toString(), "Enter buildService() arguments: ");

        // Set up the listeners for this screen
        ProtocolMultiplexer coreprocMux = ProtocolMultiplexer.getCoreProtocolMultiplexer();

        // status bar help for this screen
        RssStatusBarListener statusBarListener = new RssStatusBarListener(RssMain.getInstance().getStatusBar());

        // main window
        m_window = new JDialog(RssMain.getInstance(), "Diagnostics Screen", true);

        // create a border layauout on its content
        m_window.getContentPane().setLayout(new BorderLayout());
        // modal
        m_window.setModal(true);
        // not resizable
        m_window.setResizable(false);
        // center the window
        int pWd = Toolkit.getDefaultToolkit().getScreenSize().width;
        int pHt = Toolkit.getDefaultToolkit().getScreenSize().height;
        m_window.setLocation((pWd / 2) - (m_window.getSize().width / 2),
                (pHt / 2) - (m_window.getSize().height / 2));

        // adapt the Screen to the existing version of the window object
        m_gui = new ComparatorDiagnosticsScreen();
        m_gui.buildScreen(m_window, statusBarListener);
        m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

        // Create Gui Listener
        CmdHandlerRules rulesForCmdHandler = new CmdHandlerRules(m_cmdHandlerRulesTable);
        CmdHandler cmdHandler = new CmdHandler(rulesForCmdHandler, "Diagnostics", coreprocMux);
        GuiListenerRules rulesForGuiListener = new GuiListenerRules(m_guiListenerRulesTable);
        m_guiListener = new GuiListener(m_gui, m_window, cmdHandler, rulesForGuiListener);

        // Create the GuiUpdater after the GuiListener because the GuiUpdater needs to access runtime objects from it
        GuiUpdaterRules rulesForGuiUpdater = new GuiUpdaterRules(m_guiUpdaterRulesTable);
        GuiUpdater guiUpdater = new GuiUpdater(rulesForGuiUpdater, m_gui, m_guiListener);
        cmdHandler.setGuiUpdater(guiUpdater);

        Audit.audit(AUDIT_APP_EXIT_METHOD, toString(), "Exit buildService()");
    }
}
