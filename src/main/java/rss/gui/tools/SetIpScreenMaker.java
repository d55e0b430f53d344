/*
 * Handles a tools-menu selection by probing the connected device through a small synchronous
 * command table, then opens the IP/MAC address dialog in the mode the probe found. buildService
 * creates the CmdHandler and immediately runs initialize. initialize opens the port, reads the
 * device prompt and, when needed, the hardware version, and sets m_rssPrompt from the replies. The
 * resulting SetIpAddressMaker is kept in a static field and reused while the mode matches the one
 * it was built with. menuSelected must be called before initialize, because the selection string
 * is dereferenced there.
 */
package rss.gui.tools;

import java.awt.Cursor;

import javax.swing.JDialog;
import javax.swing.JFrame;

import rss.audit.Audit;
import rss.comm.io.AsciiReadWriteCmdsRulesTable;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.shell.RssMain;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.service.ScreenMaker;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/**
 * File: SetIpScreenMaker.java
 * Module:  rss.gui.tools
 * Description: Set IP Address Menu 
 *
 */
public class SetIpScreenMaker extends ScreenMaker implements RssConstants,
        AsciiCmdsRulesTable, RssErrorCodes, AsciiReadWriteCmdsRulesTable {
    private final String FILE = "SetIpScreenMaker";
    /**
     * Keys into m_cmdHandlerRulesTable used with processSyncRequest; the prompt request passes
     * 21010 directly as its key.
     */
    final int OPEN_PORT_KEY = 1;
    final int HW_VER_KEY = 2;
    /** Ip Address Maker*/
    private static SetIpAddressMaker c_setIpAddressMaker;
    /** String for the device radio selected. */
    private static String DEVICE_IP_OPERATION = "Set Device IP Address";
    /** The screen's window */
    private JDialog m_window;
    private JFrame m_mainFrameHandle;
    /** The status bar */
    private UIStatusBar m_statusBar;
    /**
     * Keeps its previous value when the open-port or prompt request fails, because initialize
     * assigns it only on the reply branches.
     */
    private boolean m_rssPrompt = true;
    /**
     * The mode the cached c_setIpAddressMaker was built with; compared with m_rssPrompt to decide
     * whether that maker can be reused.
     */
    private boolean m_lastRssPrompt = true;
    private boolean m_paswdError = false;
    private DataObject m_dataObject;
    protected CmdHandler cmdHandler;
    private String m_toolsMenuSelection = null;
    ErrorPopup errPopup = new ErrorPopup();

    /**
     * Constructor
     */
    public SetIpScreenMaker() {
        m_cmdHandlerRulesTable = new Object[][] 
            { 
             { new Integer( OPEN_PORT_KEY ), new String[] { "openport" }, new String[] { "String" }, new Integer( 21000 ) } , 
             { new Integer( HW_VER_KEY ), new String[] { "hardwareVersion" }, new String[] { "String" }, new Integer( 21162 ) } ,
             { new Integer( 21010 ), new String[] { "devicePrompt" }, new String[] { "String" }, new Integer( 21010 ) } 

            };
    }

    /**
     * The stored value is compared with OPEN_SET_DEVICE_IP, ignoring case, in initialize; if it is
     * still null there, that comparison throws.
     */
    public void menuSelected(String toolsMenuSelection) {
        m_toolsMenuSelection = toolsMenuSelection;
    }

    /**
     * Display module initialization.
     */
    @Override
    public void initialize() {
        Audit.audit(AUDIT_ENTER_METHOD,FILE, "Exit initialize()");
        m_mainFrameHandle = RssMain.getInstance();
        m_mainFrameHandle.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        m_paswdError = false;
        // Each request is synchronous and returns a DataObject whose error 0 means success; each
        // later request is sent only after the earlier one succeeded.
        m_dataObject = cmdHandler.processSyncRequest(OPEN_PORT_KEY);
        if (m_dataObject.getError() == 0) {
            m_dataObject = cmdHandler.processSyncRequest(21010);
            String temp = (String) m_dataObject.getParameterValue("devicePrompt");
            if (m_dataObject.getError() == 0) {
                // A "CSS:" prompt, in any letter case, selects the non-prompt mode without reading
                // the hardware version.
                if (temp.equalsIgnoreCase("CSS:")) {
                    m_rssPrompt = false;
                } else {
                    m_dataObject = cmdHandler.processSyncRequest(HW_VER_KEY);
                    if (m_dataObject.getError() == 0) {

                        m_dataObject.convertAllTypeToDefault();
                        String hardwareVers = (String) m_dataObject.getParameterValue(0);
                        // Exact, case-sensitive match: "OMNITAC" sets m_rssPrompt to false, while
                        // "omnitac" falls through and sets it to true.
                        if (hardwareVers.equals("OMNITAC")
                                || hardwareVers.equals("ASTROTAC")) {
                            m_rssPrompt = false;
                        } else {
                            m_rssPrompt = true;
                        }

                    } else if ((m_dataObject.getError() == -196476)
                            || (m_dataObject.getError() == -131091)) {
                        // This flag stops the dialog from opening below. Any other version-read
                        // error falls back to the non-prompt mode instead.
                        m_paswdError = true;
                        errPopup.display(m_dataObject.getError());
                    } else {
                        m_rssPrompt = false;
                    }
                }
            } else {
                Audit.audit(AUDIT_ASCII_PROTOCOL,FILE,
                        "Check Prompt Failed");
            }
        } else {
            Audit.audit(AUDIT_ASCII_PROTOCOL,FILE, "Open port failed");
        }
        // Restores the default cursor on every path through the probe.
        m_mainFrameHandle.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        if (m_toolsMenuSelection.equalsIgnoreCase("OPEN_SET_DEVICE_IP")
                && !m_paswdError) {
            // A maker's rule tables are fixed when it is constructed, so it is rebuilt whenever
            // the detected mode differs from the one it was built with. For example, after a build
            // with false, a probe giving true creates a new maker with true and updates
            // m_lastRssPrompt.
            if (c_setIpAddressMaker != null && m_rssPrompt == m_lastRssPrompt) { 
                c_setIpAddressMaker.initialize();
            } else {
                c_setIpAddressMaker = new SetIpAddressMaker(m_rssPrompt);
                c_setIpAddressMaker.buildService();
                m_lastRssPrompt = m_rssPrompt;
            }
        }
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "Exit initialize()");
    }

    /**
     * Creates the command handler and initializes the screen.
     */
    @Override
    public void buildService() {
        Audit.audit(AUDIT_ENTER_METHOD,FILE, "Enter buildService()");
        CmdHandlerRules rules = new CmdHandlerRules(m_cmdHandlerRulesTable);
        // Must exist before initialize runs, since every probe request goes through it.
        cmdHandler = new CmdHandler(rules, "Set IP Address Screen",
                ProtocolMultiplexer.getCoreProtocolMultiplexer());
        initialize();
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "Exit buildService()");
    }
}
