/*
 * Builds a modal "Status Report" dialog around a ComparatorStatusReportPanel and supplies the
 * three rule tables that drive it. The constructor fills the inherited listener, command and
 * updater tables. In these tables the same integer key ties a listener row to the command row and
 * to the updater row. buildService has to run before initialize: it creates the dialog and panel,
 * wraps each table in its rules object and links the CmdHandler, GuiListener and GuiUpdater.
 * initialize then starts the listener's process, and only on its first call.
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

public class ComparatorStatusReportPanelMaker extends ScreenMaker
        implements RssConstants, DeviceConstants, AsciiCmdsRulesTable {

    /**
     * The keys are written by name in all three tables, so changing a value here changes it in
     * every table at once. Rows 1 and 2 and the alert-button keys 10001 and 10002 are written as
     * literals and do not move with these names.
     */
    final int SCREEN_OC_NUM_KEY = 25;
    final int SCREEN_GET_SWDL_ID_KEY = 3;
    final int SCREEN_GET_STATION_NAME_KEY = 4;
    final int SCREEN_GET_SERIAL_NUMBER_KEY = 5;
    final int SCREEN_GET_DEVICE_DATE_TIME_KEY = 6;
    final int SCREEN_GET_STATION_CONTROL_FW_KEY = 7;
    /**
     * This old control-firmware key is gated by isOlderSystem, while the key above is gated by
     * isSystemValid. Both take getControlCardNb as their argument method and both map to
     * updateSoftwareVersionCCard.
     */
    final int SCREEN_GET_STATION_CONTROL_FW_OLD_KEY = 8;
    /**
     * The NEW and OLD wireline keys name the same test, isOlderSystem, with opposite
     * componentState values: FALSE for NEW and TRUE for OLD. Both map to updateStaWirelineFw with
     * the same arguments.
     */
    final int SCREEN_GET_STATION_WIRELINE_FW_KEY_NEW = 9;
    final int SCREEN_GET_STATION_WIRELINE_FW_KEY_OLD = 10;
    final int SCREEN_GET_CODEPLUG_VERSION_KEY = 11;
    final int SCREEN_GET_INTERNAL_STATUS_REPORT_KEY = 12;
    final int SCREEN_CLEAR_INTERNAL_STATUS_REPORT_KEY = 13;
    final int SCREEN_GET_HARDWARE_VERSION_KEY = 14;
    /**
     * This key appears in several isSystemValid listener rows, in a closeport command row, in a
     * wl_number/wl_nb/wl_ver command row, and in two updater rows: updateWirelineVer and
     * closeScreen.
     */
    final int GET_WIRELINE_VER = 15;

    /**
     * The panel created in buildService; the same instance is passed to both GuiListener and
     * GuiUpdater, so both work on one set of components.
     */
    private ComparatorStatusReportPanel m_gui;
    /**
     * Set by the first initialize call, and nothing shown resets it, so startProcess runs at most
     * once per maker instance.
     */
    private boolean screen_initialized = false;

    private static Logger m_logger = Logger
            .getLogger(ComparatorStatusReportPanelMaker.class.getName());

    public ComparatorStatusReportPanelMaker() {
        // The rows named "INI" cover the start-up keys 1 and 2, the OC number and the version
        // queries. Each row naming a panel button (m_clearAllBtn, m_refreshBtn, m_doSaveAlertsBtn,
        // m_stopAlertBtn) carries a key for that button. For m_clearAllBtn, the clear row gated by
        // isInternalReportNeedToClear is listed before the report row gated by
        // isReportTypeInternal. Rows for keys 1, 2, 10001 and 10002 carry no test method.
        m_guiListenerRulesTable = new Object[][] {
                //componentName, componentIndex,componentState,MethodToTestCondition,MethodArgumentsCondition,modelUpdate

                { "INI", new Integer(1), null, null,
                        null, new Boolean(true) },
                { "INI", new Integer(2), null, null,
                        null, new Boolean(true) },

                {   "INI", new Integer(SCREEN_OC_NUM_KEY), Boolean.TRUE,
                        "isSystemValid", null, Boolean.TRUE },

                { "INI", new Integer(SCREEN_GET_SWDL_ID_KEY),
                        Boolean.TRUE, "isHardwareVerOK", null, null },

                { "INI", new Integer(SCREEN_GET_DEVICE_DATE_TIME_KEY),
                        Boolean.TRUE, "isHardwareVerOK", null, null },

                { "INI", new Integer(SCREEN_GET_STATION_CONTROL_FW_KEY),
                        Boolean.TRUE, "isSystemValid", "getControlCardNb",
                        null },

                { "INI", new Integer(SCREEN_GET_STATION_CONTROL_FW_OLD_KEY),
                        Boolean.TRUE, "isOlderSystem", "getControlCardNb",
                        null },
                { "INI", new Integer(SCREEN_GET_SERIAL_NUMBER_KEY),
                        Boolean.TRUE, "isHardwareVerOK", null, null },

                {
                        "INI",
                        new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY_NEW),
                        Boolean.FALSE, "isOlderSystem", "getWirelineCardNb",
                        null },
                {
                        "INI",
                        new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY_OLD),
                        Boolean.TRUE, "isOlderSystem", "getWirelineCardNb",
                        null },

                {
                        "INI",
                        new Integer(GET_WIRELINE_VER),
                        Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                        null },

                {
                    "INI",
                    new Integer(GET_WIRELINE_VER),
                    Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                    null },

                {
                    "INI",
                    new Integer(GET_WIRELINE_VER),
                    Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                    null },

                {
                "INI",
                new Integer(GET_WIRELINE_VER),
                Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                null },

                {
                "INI",
                new Integer(GET_WIRELINE_VER),
                Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                null },

                {
                "INI",
                new Integer(GET_WIRELINE_VER),
                Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                null },

                {
                "INI",
                new Integer(GET_WIRELINE_VER),
                Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                null },

                {
                "INI",
                new Integer(GET_WIRELINE_VER),
                Boolean.TRUE, "isSystemValid", "getWirelineCardNb",
                null },

                { "INI", new Integer(SCREEN_GET_CODEPLUG_VERSION_KEY),
                        Boolean.TRUE, "isHardwareVerOK", null, null },

                { "INI", new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),
                        Boolean.TRUE, "isHardwareVerOK", null, null },

                { "m_clearAllBtn",
                        new Integer(SCREEN_CLEAR_INTERNAL_STATUS_REPORT_KEY),
                        Boolean.TRUE, "isInternalReportNeedToClear", null,
                        null },
                { "m_clearAllBtn",
                        new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),
                        Boolean.TRUE, "isReportTypeInternal", null, null },
                { "m_refreshBtn",
                        new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),
                        Boolean.TRUE, "isReportTypeInternal", null, null },
                { "m_doSaveAlertsBtn", new Integer(10001),
                        null, null, null, null },

                { "m_stopAlertBtn",
                        new Integer(10002), null,
                        null, null, null }, };

        // Each row gives a key, the command names, one argument type name per command name, and
        // the ErrMsg code. The control-firmware rows carry two names and the wireline rows three.
        // The clear-report key and key 10002 have null name and type lists, and carry only an
        // error code. Key 1 sends openport, and GET_WIRELINE_VER holds closeport.
        m_cmdHandlerRulesTable = new Object[][] {
                // ID
                // CmdList
                // ArgNamesList
                // ErrMsg
                { new Integer(1),
                        new String[] { "openport" },
                        new String[] { "String" }, new Integer(21000) },

                { new Integer(2),
                        new String[] { "hardwareVersion" },
                        new String[] { "String" }, new Integer(21162) },

                { new Integer(SCREEN_GET_SWDL_ID_KEY),
                        new String[] { "swdlId" },
                        new String[] { "String" }, new Integer(21150) },

                { new Integer(SCREEN_GET_STATION_NAME_KEY),
                        new String[] { "stationName" },
                        new String[] { "String" }, new Integer(21151) },

                { new Integer(SCREEN_GET_SERIAL_NUMBER_KEY),
                        new String[] { "serialNumber" },
                        new String[] { "String" }, new Integer(21152) },

                { new Integer(SCREEN_GET_DEVICE_DATE_TIME_KEY),
                        new String[] { "time" },
                        new String[] { "String" }, new Integer(21153) },

                { new Integer(SCREEN_OC_NUM_KEY),
                        new String[] { "ocnum" },
                        new String[] { "String" }, new Integer(22350) },

                { new Integer(SCREEN_GET_STATION_CONTROL_FW_KEY),
                        new String[] { "cc_number",
                                "sw_ver" },
                        new String[] { "String", "String" },
                        new Integer(22353) },

                { new Integer(SCREEN_GET_STATION_CONTROL_FW_OLD_KEY),
                        new String[] { "cc_number",
                                "sw_ver" },
                        new String[] { "String", "String" },
                        new Integer(22351) },

                {   new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY_NEW),
                        new String[] { "wl_number",
                                "wl_nb",
                                "wl_ver" },
                        new String[] { "String", "String",
                                "String" }, new Integer(22359) },

                {   new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY_OLD),
                        new String[] { "wl_number",
                                "wl_nb",
                                "wl_ver" },
                        new String[] { "String", "String",
                                "String" }, new Integer(22360) },

                { new Integer(
                        SCREEN_CLEAR_INTERNAL_STATUS_REPORT_KEY),
                        null,null, new Integer(21160) },

                { new Integer(SCREEN_GET_CODEPLUG_VERSION_KEY),
                        new String[] { "staCodePlugVer" },
                        new String[] { "String" }, new Integer(21157) },

                { new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),
                        new String[] { "devReport" },
                        new String[] { "String" }, new Integer(21158) },

                { new Integer(SCREEN_OC_NUM_KEY),
                        new String[] { "ocnum" },
                        new String[] { "String" }, new Integer(22350) },

                // In order to stop process we need to close port
                { new Integer(GET_WIRELINE_VER),
                        new String[] { "closeport" },
                        new String[] { "String" }, new Integer(21001) },

                { new Integer(10001),
                        new String[] { "realTimeDataPipe" },
                        new String[] { "Object" }, new Integer(25001) },
                { new Integer(10002),
                        null,null, new Integer(25002) },

                    {   new Integer(GET_WIRELINE_VER),
                            new String[] { "wl_number",
                                    "wl_nb",
                                    "wl_ver" },
                            new String[] { "String", "String",
                                    "String" }, new Integer(22359) }
        };

        // Each row gives a key, the name of the method to call for it and that method's argument
        // strings. updateStaWirelineFw serves both wireline keys and updateSoftwareVersionCCard
        // serves both control-firmware keys, so old and new variants end in the same method. Key 1
        // maps to handleStartSession, and keys 10001 and 10002 map to startRealTimeSession and
        // stopRealTimeSession.
        m_guiUpdaterRulesTable = new Object[][] {
                // ID
                // MethodName
                // MethodArgs
                { new Integer(1),
                        "handleStartSession", new String[] { "-2" } },
                {   new Integer(2),
                        "updateHardwareVersion",
                        new String[] { "-1" } },
                {   new Integer(SCREEN_GET_SWDL_ID_KEY),
                        "updateSwdlId",
                        new String[] { "-1" } },
                {   new Integer(SCREEN_GET_STATION_NAME_KEY),
                        "updateStationName",
                        new String[] { "-1" } },
                {   new Integer(SCREEN_GET_SERIAL_NUMBER_KEY),
                        "updateSerialNumber",
                        new String[] { "-1" } },
                {   new Integer(SCREEN_GET_DEVICE_DATE_TIME_KEY),
                        "updateDeviceDateTime",
                        new String[] { "-1" } },

                {   new Integer(GET_WIRELINE_VER),
                        "updateWirelineVer",
                        new String[] { "-1", "2" } },

                {   new Integer(SCREEN_GET_CODEPLUG_VERSION_KEY),
                        "updateCodeplugVer",
                        new String[] { "-1" } },

                {   new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY_NEW),
                        "updateStaWirelineFw",
                        new String[] { "-1", "2" } },

                {   new Integer(SCREEN_GET_STATION_WIRELINE_FW_KEY_OLD),
                        "updateStaWirelineFw",
                        new String[] { "-1", "2" } },

                {   new Integer(SCREEN_GET_INTERNAL_STATUS_REPORT_KEY),
                        "updateTable",
                        new String[] { "-1" } },

                {   new Integer(GET_WIRELINE_VER),
                        "closeScreen",
                        new String[] { "-2" } },

                {   new Integer(SCREEN_GET_STATION_CONTROL_FW_KEY),
                        "updateSoftwareVersionCCard",
                        new String[] { "-1", "1" } },
                {   new Integer(SCREEN_GET_STATION_CONTROL_FW_OLD_KEY),
                        "updateSoftwareVersionCCard",
                        new String[] { "-1", "1" } },
                {   new Integer(SCREEN_OC_NUM_KEY),
                        "setControlCardIDNumber",
                        new String[] { "-1" } },

                {   new Integer(10001),
                        "startRealTimeSession", new String[] { "-2" } },

                {   new Integer(10002),
                        "stopRealTimeSession", new String[] { "-2" } },

        };
    }

    /**
     * Starts the process of the listener that buildService assigned. The flag turns every later
     * call on this maker into a no-op.
     */
    @Override
    public void initialize() {
        if (!screen_initialized) {
            m_guiListener.startProcess();
            screen_initialized = true;
        }
    }

    /**
     * The order of steps matters here: the panel must exist before the GuiListener is built, and
     * the GuiListener before the GuiUpdater that receives it. The CmdHandler and the rules objects
     * are held only in locals, so afterwards they are reached through the listener and the
     * handler.
     */
    @Override
    public void buildService() {
        // This entry is paired with the exit entry at the end of the method. If an exception is
        // thrown in between, only the enter entry is written.
        Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),
                "Enter buildService()");

        // The core multiplexer is passed to the CmdHandler below as its protocol multiplexer.
        ProtocolMultiplexer asciiProtocolMultiplexer = ProtocolMultiplexer
                .getCoreProtocolMultiplexer();

        // Wraps the main window's status bar; it is handed to the panel in buildScreen.
        RssStatusBarListener statusBarListener = new RssStatusBarListener(
                RssMain.getInstance().getStatusBar());

        // create window
        m_window = new JDialog(RssMain.getInstance(), "Status Report", true);
        m_window.getContentPane().setLayout(new BorderLayout(0, 0));
        m_window.setModal(true);
        m_window.setResizable(false);
        // The size is fixed at 600x400, and resizing is turned off above, so this size also feeds
        // the centering below.
        m_window.setSize(600, 400);
        // Centers the dialog on the screen. For example, on a 1920x1080 screen the dialog is
        // placed at x = 960 - 300 = 660 and y = 540 - 200 = 340.
        int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        m_window.setLocation(screenWidth / 2 - m_window.getSize().width / 2,
                screenHeight / 2 - m_window.getSize().height / 2);

        // add gui component to screen
        m_gui = new ComparatorStatusReportPanel();
        // The panel builds its components with the dialog and the status-bar listener before it is
        // added to the content pane.
        m_gui.buildScreen(m_window, statusBarListener);
        m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

        CmdHandlerRules m_cmdHandlerRules = new CmdHandlerRules(
                m_cmdHandlerRulesTable);
        // "Status Report" is the name given to this handler, matching the dialog title.
        CmdHandler m_cmdHandler = new CmdHandler(m_cmdHandlerRules,
                "Status Report", asciiProtocolMultiplexer);

        GuiListenerRules m_guiListenerRules = new GuiListenerRules(
                m_guiListenerRulesTable);
        // Assigns the inherited m_guiListener, which initialize later uses to start the process.
        m_guiListener = new GuiListener(m_gui, m_window, m_cmdHandler,
                m_guiListenerRules);

        GuiUpdaterRules m_guiUpdaterRules = new GuiUpdaterRules(
                m_guiUpdaterRulesTable);
        // The updater is built from the updater rules, the panel and the listener, and then set on
        // the command handler.
        m_cmdHandler.setGuiUpdater(new GuiUpdater(m_guiUpdaterRules, m_gui,
                m_guiListener));
        Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit buildService()");
    }
}
