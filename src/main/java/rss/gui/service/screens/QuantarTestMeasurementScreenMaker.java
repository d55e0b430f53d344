/*
 * Builds a modal test and measurement dialog and connects it to a command pipeline driven by rule
 * tables. The constructor fills three inherited tables. The first maps GUI names and states to
 * command IDs. The second gives each command ID its data names, data classes and expected reply
 * ID. The third maps each command ID to a method and its string parameters. buildService turns
 * these tables into rule objects, creates the panel, a CmdHandler on the core protocol multiplexer
 * and a GuiListener, and links them. initialize then starts the listener, once per instance, so
 * buildService must run before it.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Dimension;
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
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

/**
 * Builds the Test And Measurement screen and contains the rule tables that
 * control its events.
 */
public class QuantarTestMeasurementScreenMaker
    extends ScreenMaker
    implements AsciiCmdsRulesTable, RssConstants, RssErrorCodes,
    DeviceConstants, DeviceErrorCodes {
  /**
   * Source label for the audit entries of initialize and for the entry audit of buildService.
   */
  private static final String FILE = "QuantarTestMeasurementScreenMaker";

  // Controls the printing to the log file.
  private static Logger m_logger = Logger.getLogger(
      QuantarTestMeasurementScreenMaker.class
      .getName());

  // Starts the GuiListener process only the first time the screen is opened.
  private boolean screen_initialized = false;

  // The test and measurement panel shown in the dialog.
  private QuantarTestMeasurement m_gui;

  /**
   * Set once the service has been built.
   */
  public static boolean m_Visible = false;

  /**
   * Command IDs tie the three tables together, and a command ID can be reached from more than one
   * listener row. For example, m_startBerMeasurementBtn yields 12. Handler row 12 sends five
   * String values, TestPattern through DisplayType, and expects 21252. Updater row 12 calls
   * m_astroBerAndRssiReportPanel.updateBerDependencies with "-1", "2" and "4". Reply IDs can
   * repeat: commands 8 and 30 both send checkport and expect 21005. Command 8 still leads to
   * closeScreen and command 30 to handleStationReset, because the updater table is keyed by
   * command ID. Handler rows 3, 4, 5, 23, 25 and 26 carry no data names.
   */
  public QuantarTestMeasurementScreenMaker() {

    /**
     * Rules mapping screen states and GUI events to command IDs.
     */

    m_guiListenerRulesTable = new Object[][] {

        {
        "INI", new Integer(1), null , null , null, new Boolean(true)
    }

    ,
        {
        "INI", new Integer(2),
        null , null , "lockWindow", new Boolean(true)
    },
        {
        "INI", new Integer(6),
        null , null , null, null
    },
        {
        "INI", new Integer(10),
        null , null , null, null
    },
        {
        "INI", new Integer(11),
        null , null , null, null
    }

    ,
        {
        "X",                           new Integer(23),
        new Boolean(true),  "isAstroTestPanel",
        null, new Boolean(true),  new Boolean(true)
    },

        {
        "X",
        new Integer(8),
        null , null , null, null
    },
        /**
         * Disable the station access.
         */
        {
        "m_stationAccessDisableBtn",   new Integer(3),
        null , null , null, null
    },

    { "m_stationAccessEnableBtn", new Integer(4),
        null , null , null, null},

        /**
         * Reset.
         */
        {
        "m_stationResetBtn",           new Integer(5),
        Boolean.TRUE, "isDeviceReset",
        null, new Boolean(true)
    },
        {
        "m_stationResetBtn",           new Integer(30),
        Boolean.TRUE, "isResetConfirmed",
        null , null
    },

        {
        "m_updateStationNoteBtn",      new Integer(6),
        null , null , null, null
    },

        {
        "m_astroPanelTestBtn", new Integer(20),
        null , null , null, new Boolean(true)
        },
    {
        "m_astroPanelTestBtn",         new Integer(21),
        Boolean.TRUE, "m_astroTestPanel.verifyHardwareConfig",
        null , null
    },
        {
        "m_astroTestPanel.m_astroPanelTestBtn2", new Integer(24),
        Boolean.TRUE, "m_astroTestPanel.isDeviceV52",
        null , null
    },
        {
        "m_astroTestPanel.m_startPatternTransmissionBtn", new Integer(22),
        Boolean.FALSE, "m_astroTestPanel.isDeviceV52",
        "m_astroTestPanel.getAstroTone", null, new Boolean(true)
    },
        {
        "m_astroTestPanel.m_startPatternTransmissionBtn", new Integer(25),
        Boolean.TRUE, "m_astroTestPanel.isDeviceV52",
        null , new Boolean(true), new Boolean(true)
    },
        {
        "m_astroTestPanel.m_startPatternTransmissionBtn", new Integer(24),
        Boolean.TRUE, "m_astroTestPanel.isDeviceV52",
        null , null
    },
    { "m_astroTestPanel.m_startPatternTransmissionBtn", new Integer(6),null
        , null , null, null},

        {
        "m_astroTestPanel.m_stopPatternTransmissionBtn", new Integer(23),
        Boolean.FALSE, "m_astroTestPanel.isDeviceV52",
        null , null, new Boolean(true)
    },
        {
        "m_astroTestPanel.m_stopPatternTransmissionBtn", new Integer(26),
        Boolean.TRUE, "m_astroTestPanel.isDeviceV52",
        null , new Boolean(true), new Boolean(true)
    },
        {
        "m_astroTestPanel.m_stopPatternTransmissionBtn", new Integer(24),
        Boolean.TRUE, "m_astroTestPanel.isDeviceV52",
        null , null
    },
    { "m_astroTestPanel.m_stopPatternTransmissionBtn", new Integer(6),null
        , null , null, null},
    {
        "m_astroBerAndRssiReportPanel.m_startBerMeasurementBtn", new Integer(
        12),
        Boolean.FALSE, "m_astroBerAndRssiReportPanel." +
        "isBerTestRunningOnClick",
        "m_astroBerAndRssiReportPanel." +
        "getNeededBerMeasurementInfo", null
    },
        {
        "m_astroBerAndRssiReportPanel.m_berSendCmdBtn", new Integer(13),
        Boolean.TRUE, "m_astroBerAndRssiReportPanel.isDoBerClick",
        "m_astroBerAndRssiReportPanel." +
        "getNeededBerMeasurementInfo", null
    },
    {
        "m_astroBerAndRssiReportPanel.m_startRssiMeasurementBtn",
        new Integer(14),
        Boolean.FALSE, "m_astroBerAndRssiReportPanel.isRssiTestRunning",
        "m_astroBerAndRssiReportPanel." +
        "getNeededRssiMeasurementInfo", null
    },

    { "m_astroBerAndRssiReportPanel.m_rssiSendCmdBtn", new Integer(15),
        Boolean.TRUE, "m_astroBerAndRssiReportPanel.isDoRssiClick",
        "m_astroBerAndRssiReportPanel." +
        "getNeededRssiMeasurementInfo", null},

    };

    /*
     *           Integer commandId -command ID,
     *           String dataNames[] -data instance names,
     *           String dataClasses[] -data instance classes,
     *           Integer expectedReplyNum -expected reply ID
     */

    m_cmdHandlerRulesTable = new Object[][] {

        {
        new Integer(1),
        new String[] {
        "openport"},
        new String[] {
        "String"},
        new Integer(21000)
    },

                {
        new Integer(2),
        new String[] {
        "g_hardwareVers"},
        new String[] {
        "String"},
        new Integer(21162)
    },

                {
        new Integer(3),
        null, null, new Integer(21350)},

    { new Integer(4), null, null, new Integer(21351)},

    { new Integer(5), null, null, new Integer(21352)},

             {
        new Integer(6),
        new String[] {
        "stationNote"},
        new String[] {
        "String"},
        new Integer(21353)}, {
        new Integer(8),
        new String[] {
        "checkport"},
        new String[] {
        "String"},
        new Integer(21005)}, {
        new Integer(10
        ),
        new String[] {
        "g_rx1"}
        ,
        new String[] {
        "String"},
        new Integer(21450)},
        {
        new Integer(11),
        new String[] {
        "g_rx2"}
        ,
        new String[] {
        "String"},
        new Integer(21454)},
        {
        new Integer(12)
        ,
        new String[] {
        "TestPattern", "NumOfReports", "SamplesPerReport", "SampleTime",
        "DisplayType"},
        new String[] {
        "String", "String", "String", "String", "String"},
        new Integer(21252)}, {
        new Integer(13)
        ,
        new String[] {
        "TestPattern", "NumOfReports", "SamplesPerReport", "SampleTime",
        "DisplayType"},
        new String[] {
        "String", "String", "String", "String", "String"},
        new Integer(21252)}, {
        new Integer(14)
        ,
        new String[] {
        "NumOfReports", "SamplesPerReport", "DisplayType"},
        new String[] {
        "String", "String", "String"},
        new Integer(21253)}, {
        new Integer(15)
        ,
        new String[] {
        "NumOfReports", "SamplesPerReport", "DisplayType"},
        new String[] {
        "String", "String", "String"},
        new Integer(21253)}, {
        new Integer(20)
        ,
        new String[] {
        "g_txFreq"},
        new String[] {
        "String"},
        new Integer(21600)}, {
        new Integer(21)
        ,
        new String[] {
        "g_astroTone"}
        ,
        new String[] {
        "String"},
        new Integer(21850)}, {
        new Integer(22)
        ,
        new String[] {
        "g_astroTone"}
        ,
        new String[] {
        "String"},
        new Integer(21851)}, {
        new Integer(23)
        ,
        null
        ,
        null,
        new Integer(21852)},
        {
        new Integer(24)
        ,
        new String[] {
        "g_v52Status"},
        new String[] {
        "String"},
        new Integer(21853),
    },
        {
        new Integer(25)
        ,
        null,
        null,
        new Integer(21854)}, {
        new Integer(26)
        ,
        null,
        null,
        new Integer(21855)}, {
        new Integer(30), new String[] {
        "checkport"},
        new String[] {
        "String"},
        new Integer(21005)}};

    /*
          *   command ID,
          *   String met_name -name of the method to call,
          *   String param[] -parameters passed to the method
     */

    m_guiUpdaterRulesTable = new Object[][] {

        {
        new Integer(1),
        "handleStartSession",
        new String[] {
        "-2"}
    }

    ,
        {
        new Integer(2),
        "updateHardwareVersion",
        new String[] {
        "-1"}
    },

    { new Integer(3), "updateStationDisableSet", new String[] {
        "-2"}
    ,}, { new Integer(4), "updateStationEnableSet", new String[] {
        "-2"}
    ,}, { new Integer(5), "updateResetDependencies", new String[] {
        "-2"}
    ,},

    { new Integer(6), "updateStationNote", new String[] {
        "-1"}
    ,},

    { new Integer(8), "closeScreen", new String[] {
        "-2"}
    ,}, { new Integer(
        10),
        "m_astroBerAndRssiReportPanel.updateRx1Freq",
        new String[] {
        "-1"}
        ,}, {
        new Integer(11),
        "m_astroBerAndRssiReportPanel.updateRx2Freq",
        new String[] {
        "-1"}
        ,}, {
        new Integer(12),
        "m_astroBerAndRssiReportPanel.updateBerDependencies",
        new String[] {
        "-1", "2", "4"}
        ,}, {
        new Integer(13),
        "m_astroBerAndRssiReportPanel.sendBerCommand",
        new String[] {
        "-1", "2", "4"},

    }, {
        new Integer(14),
        "m_astroBerAndRssiReportPanel.updateRssiDependencies",
        new String[] {
        "-1", "1"}
        ,

    }, {
        new Integer(15),
        "m_astroBerAndRssiReportPanel.sendRssiCommand",
        new String[] {
        "-1", "1"}
        ,}, {
        new Integer(20),
        "m_astroTestPanel.updateTxFreq",
        new String[] {
        "-1"}
    }

        , {
        new Integer(21),
        "m_astroTestPanel.updateAstroTone",
        new String[] {
        "-1"}
    }, {
        new Integer(22),
        "m_astroTestPanel.updateSetAstroTone",
        new String[] {
        "-2"}
    }, {
        new Integer(23),
        "m_astroTestPanel.updateSetAstroToneOff",
        new String[] {
        "-2"}
    }, {
        new Integer(24)
        ,
        "m_astroTestPanel.updateGetV52",
        new String[] {
        "-1"}
    }, {
        new Integer(25),
        "m_astroTestPanel.handleSetV52On",
        new String[] {
        "-2"}
    }, {
        new Integer(26),
        "m_astroTestPanel.handleSetV52Off",
        new String[] {
        "-2"}
    },

                {
        new Integer(30)
        ,

        "handleStationReset", new String[] {
        "-2"}}};
  }

  /**
   * Starts the process of the GuiListener the first time the screen is
   * initialized.
   */
  @Override
  public void initialize() {
    // The entry and exit audits sit outside the guard, so every call is logged, including calls
    // made after the listener has started.
    Audit.audit(AUDIT_ENTER_METHOD, FILE,
                "Enter initialize()");
    // The flag belongs to this instance, so repeated calls on the same maker skip startProcess.
    if (!screen_initialized) {

      // m_guiListener is assigned in buildService. Calling initialize first would reach this line
      // before a listener built from this screen's rules exists.
      m_guiListener.startProcess();
      // The flag is set only after startProcess returns. If startProcess throws, the flag stays
      // false and the next call tries again.
      screen_initialized = true;
    }
    Audit.audit(AUDIT_EXIT_METHOD, FILE,
                "Exit initialize()");
  }

  /**
   * Method for building the whole service, including the dialog, the GUI and
   * the rule tables.
   */
  @Override
  public void buildService() {
    // The enter audit uses FILE as its label, while the exit audit at the end uses this object's
    // string form.
    Audit.audit(AUDIT_ENTER_METHOD, FILE,
                "Enter buildService()");
    // The shared core multiplexer is fetched here, not created. It is passed to the CmdHandler
    // below together with the name "measurement".
    ProtocolMultiplexer coreProtocolMultiplexer = ProtocolMultiplexer.
        getCoreProtocolMultiplexer();

    // Wraps the main window's status bar. The wrapper is handed to the panel through buildScreen.
    RssStatusBarListener statusBarListener = new RssStatusBarListener(
        RssMain.getInstance().getStatusBar());

    // The dialog's owner is the RssMain instance. Because the dialog is modal, showing it blocks
    // input to that owner until the dialog closes.
    m_window = new JDialog(RssMain.getInstance(), "Test And Measurement Screen", true); //Modal
    m_window.getContentPane().setLayout(new BorderLayout());
    // Repeats the modal flag already passed to the constructor, so the dialog's state does not
    // change.
    m_window.setModal(true);
    m_window.setResizable(true);
    // The size must be set before the location is computed, because the centering arithmetic reads
    // getSize(). Moving this line later would center the dialog using its earlier size.
    m_window.setSize(500, 540);
    // Centering example: on a 1920 by 1080 screen the dialog lands at x = 960 - 250 = 710 and y =
    // 540 - 270 = 270. On a screen narrower than 500 or shorter than 540, the matching coordinate
    // comes out negative.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int screenWidth = screenSize.width;
    int screenHeight = screenSize.height;

    // Center the dialog on the screen
    m_window.setLocation(screenWidth / 2 - m_window.getSize().width / 2,
                         screenHeight / 2 - m_window.getSize().height / 2);

    // Each buildService call creates a new panel in m_gui. The content pane, the listener, the
    // updater and passGuiListener all receive that same panel.
    m_gui = new QuantarTestMeasurement();

    // The panel builds its contents before it is added to the dialog, and it receives the dialog
    // and the status bar listener.
    m_gui.buildScreen(m_window, statusBarListener);

    // The panel goes in the CENTER region of the BorderLayout set above, so it fills the dialog's
    // content area.
    m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

    CmdHandlerRules cmdHandlerRules = new CmdHandlerRules(
        m_cmdHandlerRulesTable);
    // The handler is created with no updater. Its GuiUpdater is attached further down, once the
    // listener the updater needs exists.
    CmdHandler cmdHandler = new CmdHandler(cmdHandlerRules, "measurement",
                                           coreProtocolMultiplexer);

    // A name can have several rows. For example, m_stationResetBtn maps to command 5 paired with
    // isDeviceReset, and to command 30 paired with isResetConfirmed, each with Boolean.TRUE.
    GuiListenerRules rules = new GuiListenerRules(m_guiListenerRulesTable);
    //create GuiListener object
    m_guiListener = new GuiListener(m_gui, m_window, cmdHandler, rules);

    // Updater method names may be dotted, such as m_astroTestPanel.updateTxFreq. These begin with
    // a member name rather than a plain method of m_gui.
    GuiUpdaterRules guiUpdaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);

    // The GuiUpdater takes the listener, so this line must come after the listener is created. It
    // closes the chain from listener to handler to updater.
    cmdHandler.setGuiUpdater(new GuiUpdater(guiUpdaterRules, m_gui, m_guiListener));

    // The panel gets its listener only after the handler already has an updater. This way, replies
    // to commands the listener triggers have an updater to reach.
    m_gui.passGuiListener(m_guiListener);

    // Mark that the screen has been built
    m_Visible = true;

    // m_Visible, set just above, is static. Once any maker finishes buildService, every instance
    // sees it as true, and the shown code never clears it.
    Audit.audit(AUDIT_EXIT_METHOD, this.toString(),
                        "Exit buildService()");
  }

}
