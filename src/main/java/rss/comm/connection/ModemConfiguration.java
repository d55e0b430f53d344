/*
 * Shows a Swing dialog for editing modem command strings, line-conditioning options and expected
 * modem responses, and keeps them in a serialized Object array in the program data directory. On
 * open, the dialog reads the file into the shared static array, or falls back to built-in
 * defaults. It then snapshots the screen so Previous Settings can restore it. Save validates the
 * two numeric fields, writes the screen into the static array and serializes it. The static
 * getters re-read the file on every call and report the outcome through the caller's DataObject.
 * Send Control String issues a synchronous request through a command handler that all instances
 * share.
 */
package rss.comm.connection;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import rss.audit.Audit;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.help.ServiceWindowHelpButton;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * Implementing the constant interfaces lets names such as AUDIT_UNEXPECTED_CONDITION be used here
 * without qualification.
 */
public class ModemConfiguration extends JDialog implements RssConstants,
    RssErrorCodes, Serializable, AsciiCmdsRulesTable
{
    private final static String FILE = "ModemConfiguration";

    /** serialized file for modem configuration **/
    private final static String MODEM_CONFIG_FILE = "modem.cfg";

    /** modem default values **/
    private final static String MODEM_INIT_STRING = "ATE0Q0M0V1X4&K0S0=0";
    /**
     * Defaults below seed the fields at construction and are reapplied by loadDefaultValues; each
     * text default is trimmed before it is shown.
     */
    private final static String MODEM_DIAL_PREFIX = "ATDT";
    private final static String MODEM_DIAL_SUFFIX = "^M";
    private final static String MODEM_HANGUP_STRING = "+++ATH0";
    /**
     * Must equal an entry of MODEM_DROP_DTR_VAL so setSelectedItem finds it; getDropDTR compares
     * the saved value against this string ignoring case.
     */
    private final static String MODEM_DROP_DTR = "ENABLED";
    private final static String[] MODEM_DROP_DTR_VAL = { "ENABLED", "DISABLED" };
    private final static String MODEM_WAIT_CONNECT = "60";
    private final static String MODEM_REDIAL_PAUSE = "5";
    /**
     * Both checkbox defaults are unchecked, so updateLineConditioningElements leaves the matching
     * combo boxes disabled after defaults load.
     */
    private final static Boolean MODEM_OUTSIDE_LINE_SET = new Boolean(false);
    private final static Boolean MODEM_CALL_WAITING_SET =
        new Boolean(false);
    private final static String MODEM_CONNECT_RESP = "CONNECT";
    private final static String MODEM_BUSY_RESP = "BUSY";
    private final static String MODEM_FAIL1_RESP = "NO CARRIER";
    private final static String MODEM_FAIL2_RESP = "NO DIALTONE";
    private final static String MODEM_FAIL3_RESP = "ERROR";
    private final static String MODEM_FAIL4_RESP = "TIMEOUT";
    /**
     * These lists fill the editable combo boxes; DefaultComboBoxModel selects the first entry, so
     * "9" and "*70" are the default choices.
     */
    private final static String[] MODEM_OUTSIDE_LINE_VAL = { "9" };
    private final static String[] MODEM_CALL_WAITING_VAL =
        { "*70", "1170", "70#" };

    /** modem time constraints **/
    private final static int MODEM_MIN_WAIT_FOR_CALL = 10;
    private final static int MODEM_MIN_PAUSE_BET_CALL = 5;

    /** screen components **/
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanel m_commandStrPnl = new JPanel();
    private TitledBorder titledBorder1;
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JPanel m_lineCondPnl = new JPanel();
    private TitledBorder titledBorder2;
    private JPanel m_modemRespPnl = new JPanel();
    private TitledBorder titledBorder3;
    private JPanel m_cntrlStringPnl = new JPanel();
    private TitledBorder titledBorder4;
    private JPanel m_cmdBtnPnl = new JPanel();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
    private JLabel m_InitStrLbl = new JLabel();
    /**
     * Fields start with the defaults, but populateScreenData replaces their text with saved values
     * when the file can be read.
     */
    private JTextField m_initStrFld = new JTextField(MODEM_INIT_STRING);
    private JLabel m_dialPrefixLbl = new JLabel();
    private JLabel m_hangUpLbl = new JLabel();
    private JLabel m_dropDTRLbl = new JLabel();
    private JLabel m_waitForConnectLbl = new JLabel();
    private JLabel m_pauseBetweenCallsLbl = new JLabel();
    private JTextField m_dialPrefixFld = new JTextField(MODEM_DIAL_PREFIX);
    private JTextField m_hangUpFld = new JTextField(MODEM_HANGUP_STRING);
    private JTextField m_waitForConnectFld = new JTextField(MODEM_WAIT_CONNECT);
    private JComboBox m_dropDTRCB = new JComboBox(MODEM_DROP_DTR_VAL);
    private JTextField m_pauseBetweenCallsFld =
        new JTextField(MODEM_REDIAL_PAUSE);
    private JLabel m_secondsLbl = new JLabel();
    private JLabel m_seconds1Lbl = new JLabel();
    private JCheckBox m_accessOutsideLineCB = new JCheckBox("",
            MODEM_OUTSIDE_LINE_SET.booleanValue());
    private JCheckBox m_disableCallWaitingCB = new JCheckBox("",
            MODEM_CALL_WAITING_SET.booleanValue());
    private JComboBox m_accessOutsideLineVal = new JComboBox(MODEM_OUTSIDE_LINE_VAL);
    private JComboBox m_disableCallWaitingVal = new JComboBox(MODEM_CALL_WAITING_VAL);
    private JLabel m_connectLbl = new JLabel();
    private JLabel m_failure1Lbl = new JLabel();
    private JLabel m_failure2Lbl = new JLabel();
    private JLabel m_failure3Lbl = new JLabel();
    private JLabel m_failure4Lbl = new JLabel();
    private JLabel m_busyLbl = new JLabel();
    private JTextField m_connectFld = new JTextField(MODEM_CONNECT_RESP);
    private JTextField m_busyFld = new JTextField(MODEM_BUSY_RESP);
    private JTextField m_failure1Fld = new JTextField(MODEM_FAIL1_RESP);
    private JTextField m_failure2Fld = new JTextField(MODEM_FAIL2_RESP);
    private JTextField m_failure3Fld = new JTextField(MODEM_FAIL3_RESP);
    private JTextField m_failure4Fld = new JTextField(MODEM_FAIL4_RESP);
    /**
     * Static, so getControlString can read it without a dialog reference; its text is never put
     * into the config array or the file.
     */
    private static JTextField m_controlStringFld = new JTextField();
    private JButton m_controlStringBtn = new JButton();
    private JButton m_saveBtn = new JButton();
    private JButton m_previousSettingsBtn = new JButton();
    private JButton m_cancelBtn = new JButton();
    private JButton m_loadDefaultsBtn = new JButton();
    private ServiceWindowHelpButton m_helpBtn = null;
    private GridBagLayout gridBagLayout6 = new GridBagLayout();

    /** modem configuration data array **/
    private static Object[] m_configDataArray = new Object[17];
    /**
     * Snapshot of the values on screen when the dialog opened, restored by Previous Settings; it
     * is never written to the file.
     */
    private Object[] m_prevConfigDataArray = new Object[17];

    /** popup windows for user interaction **/
    private ErrorPopup m_errorPopup = new ErrorPopup();
    private InfoPopup m_infoPopup = new InfoPopup();

    /** misc. **/
    private ConnectionScreen m_screen;
    private static CmdHandler m_cmdHndlr;
    /**
     * One-row rule table for the command handler; 21014 is the same request id that the Send
     * Control String button passes to processSyncRequest.
     */
    static Object[][] m_modemCntrlOperationTable =
    { { new Integer(21014), null, null,
            new Integer(21014) } };

    /**
     * Runs once when the class loads, so every dialog and every static caller share one handler
     * built on the core protocol multiplexer.
     */
    static
    {
        CmdHandlerRules rules = new CmdHandlerRules(
                m_modemCntrlOperationTable);
        m_cmdHndlr = new CmdHandler(rules, "Connection Interface",
                ProtocolMultiplexer.getCoreProtocolMultiplexer());
    }

    /**
     * jbInit builds panels and listeners before populateScreenData fills them. Any exception is
     * audited and swallowed, so the caller still gets a dialog, possibly partly built. Centering
     * example: a 1280x1024 screen and a 700x450 dialog give location (290, 287).
     */
    public ModemConfiguration()
    {
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        try
        {
            jbInit();
            populateScreenData();
            setSize(700, 450);
            int width = Toolkit.getDefaultToolkit().getScreenSize().width;
            int height = Toolkit.getDefaultToolkit().getScreenSize().height;
            setLocation((width / 2) - (this.getSize().width / 2),
                    (height / 2) - (this.getSize().height / 2));
        }
        catch (Exception e)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,
                "ModemConfiguration", "ModemConfiguration(): " + e);
        }
    }

    /**
     * Same as the no-argument constructor, but passes the owner dialog and modal flag to JDialog.
     */
    public ModemConfiguration(Dialog d, boolean b)
    {
        super(d, b);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        try
        {
            jbInit();
            populateScreenData();
            setSize(700, 450);
            int width = Toolkit.getDefaultToolkit().getScreenSize().width;
            int height = Toolkit.getDefaultToolkit().getScreenSize().height;
            setLocation((width / 2) - (this.getSize().width / 2),
                    (height / 2) - (this.getSize().height / 2));
        }
        catch (Exception e)
        {
            Audit
                    .audit(AUDIT_UNEXPECTED_CONDITION,
                        "ModemConfiguration",
                        "ModemConfiguration(Dialog d,boolean b): " + e);
        }
    }

    // Component initialization
    private void jbInit() throws Exception
    {
        // set titles of panes
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(142, 142, 142)),
                "Command Strings");
        // Font style 1 is Font.BOLD; each of the four section titles uses the same bold 12-point
        // face.
        titledBorder1.setTitleFont(new java.awt.Font("Dialog", 1, 12));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(142, 142, 142)),
                "Line Conditioning");
        titledBorder2.setTitleFont(new java.awt.Font("Dialog", 1, 12));
        titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(142, 142, 142)),
                "Modem Response Strings");
        titledBorder3.setTitleFont(new java.awt.Font("Dialog", 1, 12));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(142, 142, 142)),
                "Control String");
        titledBorder4.setTitleFont(new java.awt.Font("Dialog", 1, 12));

        // set properties of JDialog
        this.setResizable(false);
        this.setTitle("Modem Configuration");
        this.getContentPane().setLayout(gridBagLayout1);

        // set properties of command strings sub-panel
        m_commandStrPnl.setBorder(titledBorder1);
        m_commandStrPnl.setLayout(gridBagLayout2);

        // set properties of line conditioning sub-panel
        m_lineCondPnl.setBorder(titledBorder2);
        m_lineCondPnl.setLayout(gridBagLayout5);

        // set properties of modem response strings sub-panel
        m_modemRespPnl.setBorder(titledBorder3);
        m_modemRespPnl.setLayout(gridBagLayout4);

        // set properties of control string sub-panel
        m_cntrlStringPnl.setBorder(titledBorder4);
        m_cntrlStringPnl.setLayout(gridBagLayout3);

        // set properties of save, cancel, previous settings sub-panel
        m_cmdBtnPnl.setLayout(gridBagLayout6);

        // set properties of everything in command strings sub-panel
        // and sub-panel's layout
        m_InitStrLbl.setText("Initialization");
        m_dialPrefixLbl.setText("Dial Prefix");
        m_hangUpLbl.setText("Hang Up");
        m_dropDTRLbl.setText("Drop DTR to Hangup");
        m_waitForConnectLbl.setText("Wait for Connect");
        m_pauseBetweenCallsLbl.setToolTipText("");
        m_pauseBetweenCallsLbl.setText("Pause between Calls");
        m_dialPrefixFld.setToolTipText("");
        m_secondsLbl.setText("seconds");
        m_seconds1Lbl.setText("seconds");

        // set properties of everything in line conditioning sub-panel
        // and sub-panel's layout
        m_accessOutsideLineCB
            .setText("To access an outside line, dial:");
        m_accessOutsideLineCB.setActionCommand("outSideLine");
        // Toggling either checkbox only refreshes the enabled state of its value combo; nothing is
        // saved until Save is pressed.
        m_accessOutsideLineCB
            .addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    m_accessOutsideLineCB_actionPerformed(e);
                }
            });
        m_disableCallWaitingCB.setText("To disable call waiting, dial:");
        m_disableCallWaitingCB.setActionCommand("disableCallWaiting");
        m_disableCallWaitingCB
            .addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    m_disableCallWaitingCB_actionPerformed(e);
                }
            });
        // Editable here, but updateLineConditioningElements resets editable and enabled from the
        // checkbox state once data is loaded.
        m_accessOutsideLineVal.setEditable(true);
        m_disableCallWaitingVal.setEditable(true);

        // set properties of everything in modem response strings sub-panel
        // and sub-panel's layout
        m_connectLbl.setText("Connect:");
        m_failure1Lbl.setText("Failure:");
        m_failure2Lbl.setText("Failure:");
        m_failure3Lbl.setText("Failure:");
        m_failure4Lbl.setText("Failure:");
        m_busyLbl.setText("Busy:");

        // set properties of everything in control string sub-panel
        // and sub-panel's layout
        m_controlStringBtn.setText("Send Control String");
        m_controlStringBtn
            .addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    m_controlStringBtn_actionPerformed(e);
                }
            });

        // set properties of each button on save, cancel,
        // previous settings panel
        m_saveBtn.setText("Save");
        m_saveBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_saveBtn_actionPerformed(e);
            }
        });
        m_previousSettingsBtn.setText("Previous Settings");
        m_previousSettingsBtn
            .addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    m_previousSettingsBtn_actionPerformed(e);
                }
            });
        m_cancelBtn.setText("Cancel");
        m_cancelBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_cancelBtn_actionPerformed(e);
            }
        });
        m_loadDefaultsBtn.setText("Load Defaults");
        m_loadDefaultsBtn
            .addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    m_loadDefaultsBtn_actionPerformed(e);
                }
            });

        // create vector of topics for help window
        Vector topics = new Vector();
        topics.addElement("modem_config");
        topics.addElement("init_str");
        topics.addElement("dial_suffix");
        topics.addElement("hangup_str");
        topics.addElement("drop_dtr");
        topics.addElement("wait_connect");
        topics.addElement("wait_btwn_calls");
        topics.addElement("connect_str");
        topics.addElement("busy_str");
        topics.addElement("failure_str");
        topics.addElement("control_str");
        m_helpBtn = new ServiceWindowHelpButton(topics);

        // add sub-panels and their components to JDialog's
        // content pane
        this.getContentPane().add(m_commandStrPnl, new GridBagConstraints(0,
                0, 1, 2, 0.5, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Within the command strings panel, labels sit in column 0, inputs in column 1, and the
        // "seconds" labels in column 2 beside rows 5 and 6.
        m_commandStrPnl.add(m_InitStrLbl, new GridBagConstraints(0, 0, 1, 1,
                0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_initStrFld, new GridBagConstraints(1, 0, 1, 1,
                0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_dialPrefixLbl, new GridBagConstraints(0, 1, 1,
                1, 0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_hangUpLbl, new GridBagConstraints(0, 3, 1, 1,
                0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_dropDTRLbl, new GridBagConstraints(0, 4, 1, 1,
                0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_waitForConnectLbl,
                new GridBagConstraints(0, 5, 1, 1, 0.5, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 10, 10), 0, 0));
        m_commandStrPnl.add(m_pauseBetweenCallsLbl,
                new GridBagConstraints(0, 6, 1, 1, 0.5, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 10, 10), 0, 0));
        m_commandStrPnl.add(m_dialPrefixFld, new GridBagConstraints(1, 1, 1,
                1, 0.5, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        m_commandStrPnl.add(m_hangUpFld, new GridBagConstraints(1, 3, 1, 1,
                0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_waitForConnectFld,
                new GridBagConstraints(1, 5, 1, 1, 0.5, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 10, 10), 0, 0));
        m_commandStrPnl.add(m_dropDTRCB, new GridBagConstraints(1, 4, 1, 1,
                0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_pauseBetweenCallsFld,
                new GridBagConstraints(1, 6, 1, 1, 0.5, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 10, 10), 0, 0));
        m_commandStrPnl.add(m_secondsLbl, new GridBagConstraints(2, 5, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        m_commandStrPnl.add(m_seconds1Lbl, new GridBagConstraints(2, 6, 1, 1,
                0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10),
                0, 0));
        this.getContentPane().add(m_lineCondPnl, new GridBagConstraints(1, 0,
                1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The checkbox gets weight 0.6 and the combo 0.4; the right inset of 50 keeps the combos
        // narrower than the column.
        m_lineCondPnl.add(m_accessOutsideLineCB,
                new GridBagConstraints(0, 0, 1, 1, 0.6, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(10, 10, 0, 0), 0, 0));
        m_lineCondPnl.add(m_disableCallWaitingCB,
                new GridBagConstraints(0, 1, 1, 1, 0.6, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 10,
                                10, 0), 0, 0));
        m_lineCondPnl.add(m_accessOutsideLineVal,
                new GridBagConstraints(1, 0, 1, 1, 0.4, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 10,
                                0, 50), 0, 0));
        m_lineCondPnl.add(m_disableCallWaitingVal,
                new GridBagConstraints(1, 1, 1, 1, 0.4, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 10,
                                10, 50), 0, 0));
        this.getContentPane().add(m_modemRespPnl, new GridBagConstraints(1,
                1, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Response panel is four columns of label/field pairs: connect and busy on row 0, the four
        // failure strings on rows 1 and 2.
        m_modemRespPnl.add(m_failure1Lbl, new GridBagConstraints(0, 1, 1, 1,
                0.2, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_failure2Lbl, new GridBagConstraints(2, 1, 1, 1,
                0.2, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_failure3Lbl, new GridBagConstraints(0, 2, 1, 1,
                0.2, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_failure4Lbl, new GridBagConstraints(2, 2, 1, 1,
                0.2, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_busyLbl, new GridBagConstraints(2, 0, 1, 1, 0.2,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_connectFld, new GridBagConstraints(1, 0, 1, 1,
                0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_busyFld, new GridBagConstraints(3, 0, 1, 1, 0.3,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_failure1Fld, new GridBagConstraints(1, 1, 1, 1,
                0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_failure2Fld, new GridBagConstraints(3, 1, 1, 1,
                0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_failure3Fld, new GridBagConstraints(1, 2, 1, 1,
                0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_failure4Fld, new GridBagConstraints(3, 2, 1, 1,
                0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        m_modemRespPnl.add(m_connectLbl, new GridBagConstraints(0, 0, 1, 1,
                0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        this.getContentPane().add(m_cntrlStringPnl, new GridBagConstraints(0,
                2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The field spans five columns; the button in column 2 uses fill NONE, so it keeps its
        // preferred size below the field.
        m_cntrlStringPnl.add(m_controlStringFld, new GridBagConstraints(0, 0,
                5, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
        m_cntrlStringPnl.add(m_controlStringBtn, new GridBagConstraints(2, 1,
                1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        this.getContentPane().add(m_cmdBtnPnl, new GridBagConstraints(0, 3,
                2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Buttons run left to right in columns 0 to 4: Save, Previous Settings, Cancel, Load
        // Defaults, Help.
        m_cmdBtnPnl.add(m_saveBtn, new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 0), 0, 0));
        m_cmdBtnPnl.add(m_previousSettingsBtn, new GridBagConstraints(1, 0,
                1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        m_cmdBtnPnl.add(m_cancelBtn, new GridBagConstraints(2, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        m_cmdBtnPnl.add(m_loadDefaultsBtn, new GridBagConstraints(3, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        m_cmdBtnPnl.add(m_helpBtn, new GridBagConstraints(4, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
    }

    /**
     * Standalone launch; pack() resizes the dialog to its preferred size, replacing the 700x450
     * set in the constructor.
     */
    public static void main(String[] args)
    {
        ModemConfiguration n = new ModemConfiguration();
        n.pack();
        n.setVisible(true);
    }

    // load the default values for the screen
    private void loadDefaultValues()
    {
        // Changes only the screen; the static array and the file stay unchanged until Save.
        m_initStrFld.setText(MODEM_INIT_STRING.trim());
        m_dialPrefixFld.setText(MODEM_DIAL_PREFIX.trim());
        m_hangUpFld.setText(MODEM_HANGUP_STRING.trim());
        m_dropDTRCB.setSelectedItem(MODEM_DROP_DTR);
        m_waitForConnectFld.setText(MODEM_WAIT_CONNECT.trim());
        m_pauseBetweenCallsFld.setText(MODEM_REDIAL_PAUSE.trim());
        m_accessOutsideLineCB
            .setSelected(MODEM_OUTSIDE_LINE_SET.booleanValue());
        // Replacing the model discards any value the user typed into the combo, and the new model
        // selects its first entry.
        m_accessOutsideLineVal
            .setModel(new DefaultComboBoxModel(MODEM_OUTSIDE_LINE_VAL));
        m_disableCallWaitingCB.setSelected(MODEM_CALL_WAITING_SET
            .booleanValue());
        m_disableCallWaitingVal
            .setModel(new DefaultComboBoxModel(MODEM_CALL_WAITING_VAL));
        m_connectFld.setText(MODEM_CONNECT_RESP.trim());
        m_busyFld.setText(MODEM_BUSY_RESP.trim());
        m_failure1Fld.setText(MODEM_FAIL1_RESP.trim());
        m_failure2Fld.setText(MODEM_FAIL2_RESP.trim());
        m_failure3Fld.setText(MODEM_FAIL3_RESP.trim());
        m_failure4Fld.setText(MODEM_FAIL4_RESP.trim());
        // Needed after the checkboxes are set, so the combos end up disabled when the defaults
        // leave both boxes unchecked.
        updateLineConditioningElements();
    }

    /**
     * Keeps each value combo both editable and enabled only while its checkbox is ticked;
     * unticked, the combo shows its value but can't be changed.
     */
    private void updateLineConditioningElements()
    {
        // now deal with whether we need to enable the dropdowns
        if (m_accessOutsideLineCB.isSelected())
        {
            m_accessOutsideLineVal.setEditable(true);
            m_accessOutsideLineVal.setEnabled(true);
        }
        else
        {
            m_accessOutsideLineVal.setEditable(false);
            m_accessOutsideLineVal.setEnabled(false);
        }
        if (m_disableCallWaitingCB.isSelected())
        {
            m_disableCallWaitingVal.setEditable(true);
            m_disableCallWaitingVal.setEnabled(true);
        }
        else
        {
            m_disableCallWaitingVal.setEditable(false);
            m_disableCallWaitingVal.setEnabled(false);
        }
    }

    // action performed method for checkbox
    void m_accessOutsideLineCB_actionPerformed(ActionEvent e)
    {
        updateLineConditioningElements();
    }

    // action performed method for checkbox
    void m_disableCallWaitingCB_actionPerformed(ActionEvent e)
    {
        updateLineConditioningElements();
    }

    // action performed method for send control string button
    void m_controlStringBtn_actionPerformed(ActionEvent e)
    {
        DataObject dataObj_Tx = new DataObject();
        DataObject dataObj_Rx;
        // Blocks until the handler answers; a nonzero error in the reply is shown as a coded error
        // popup, and nothing is shown on success.
        dataObj_Rx = m_cmdHndlr.processSyncRequest(21014);
        if (dataObj_Rx.getError() != 0)
        {
            // unable to send control string
            m_errorPopup.display(dataObj_Rx.getError());
        }
    }

    // action performed method for save button
    void m_saveBtn_actionPerformed(ActionEvent e)
    {
        // Save runs in a fixed order: validate wait, then validate pause, then copy the screen to
        // the array, then write the file.
        boolean waitForConnectValid, pauseBetweenCallsValid;

        // first do field validation
        waitForConnectValid = validateWaitForConnect();
        // Pause is checked only after wait passes, so one bad field shows one error popup and
        // nothing is written.
        if (waitForConnectValid)
        {
            pauseBetweenCallsValid = validatePauseBetCalls();

            // and update the config array and serialize them
            if (pauseBetweenCallsValid)
            {
                // Reached only when both numeric fields parse, so the Integer constructors in
                // updateConfigDataArray receive valid text.
                updateConfigDataArray();
                serialize();
            }
        }
        return;
    }

    /***************************************************************
     * Method: validateWaitForConnect
     * Description: checks the value of the Wait For Connect field
     * on the Modem Configuration screen. If it is lower than the min
     * allowed for this field, it is increased to this min and
     * an Information Popup is displayed informing the user. If
     * a non integer value is contained here, an Error Popup is
     * displayed.
     * Parameters:
     * Returned Value: true if the field holds an integer value
     ***************************************************************/
    private boolean validateWaitForConnect()
    {
        Integer waitForConnectInt;
        boolean isValid;
        isValid = false;
        try
        {
            // parseInt accepts no spaces or decimals: "30" passes, but " 30", "30.5", "" and
            // values beyond int range throw and reach the catch below.
            waitForConnectInt = Integer
                    .parseInt(m_waitForConnectFld.getText());
            // Example: "3" becomes "10" with an info popup and still counts as valid. Negative
            // numbers are raised the same way.
            if (waitForConnectInt < MODEM_MIN_WAIT_FOR_CALL)
            {
                // the field was lower than min allowed
                m_waitForConnectFld.setText(Integer
                        .toString(MODEM_MIN_WAIT_FOR_CALL));
                // let the user know what we did
                m_infoPopup.display("The Wait for Connect field was "
                        + "lower than the minumum allowed. " + "Set to minimum: "
                        + MODEM_MIN_WAIT_FOR_CALL);
            }
        }
        catch (Exception e1)
        {
            // The bad text stays in the field so the user can correct it; the caller skips saving.
            m_errorPopup
                    .display("Only integer values are allowed " + "for the Wait for Connect field.");
            isValid = false;
            return isValid;
        }
        // True also after a clamp, since the field then holds the minimum.
        isValid = true;
        return isValid;
    }

    /***************************************************************
     * Method: validatePauseBetCalls
     * Description: checks the value of the Pause Between Calls field
     * on the Modem Configuration screen. If it is lower than the min
     * allowed for this field, it is increased to this min and
     * an Information Popup is displayed informing the user. If
     * a non integer value is contained here, an Error Popup is
     * displayed.
     * Parameters:
     * Returned Value: true if the field holds an integer value
     ***************************************************************/
    private boolean validatePauseBetCalls()
    {
        Integer pauseBetweenCallsInt;
        boolean isValid;
        isValid = false;
        try
        {
            // Same parsing rules as validateWaitForConnect: spaces, decimals and out-of-range
            // numbers throw.
            pauseBetweenCallsInt = Integer
                    .parseInt(m_pauseBetweenCallsFld.getText());
            // Example: "2" becomes "5" with an info popup and the method returns true.
            if (pauseBetweenCallsInt < MODEM_MIN_PAUSE_BET_CALL)
            {
                // the field was lower than min allowed
                m_pauseBetweenCallsFld.setText(Integer
                        .toString(MODEM_MIN_PAUSE_BET_CALL));
                // let the user know what we did
                m_infoPopup.display("The Pause Between Calls "
                        + "field was lower than the minumum allowed. " + "Set to minimum: "
                        + MODEM_MIN_PAUSE_BET_CALL);
            }
        }
        catch (Exception e1)
        {
            m_errorPopup.display("Only integer values are allowed "
                    + "for the Pause Between Calls field.");
            isValid = false;
            return isValid;
        }
        isValid = true;
        return isValid;
    }

    // update the config data array
    private void updateConfigDataArray()
    {
        // update the array
        m_configDataArray[0] = m_initStrFld.getText();
        m_configDataArray[1] = m_dialPrefixFld.getText();
        m_configDataArray[3] = m_hangUpFld.getText();
        m_configDataArray[4] = m_dropDTRCB.getSelectedItem();
        // The numeric fields are stored as Integer objects, and the getters for slots 5 and 6 cast
        // to Integer.
        m_configDataArray[5] = new Integer(m_waitForConnectFld.getText());
        m_configDataArray[6] = new Integer(m_pauseBetweenCallsFld
                .getText());
        // Checkbox states are stored as Boolean objects for slots 7 and 9, matching the casts in
        // loadConfigData.
        if (m_accessOutsideLineCB.isSelected() == true)
            m_configDataArray[7] = new Boolean(true);
        else
            m_configDataArray[7] = new Boolean(false);
        // The combo's selected item is stored as given, which can be a value the user typed while
        // the combo was editable.
        m_configDataArray[8] = m_accessOutsideLineVal.getSelectedItem();
        if (m_disableCallWaitingCB.isSelected() == true)
            m_configDataArray[9] = new Boolean(true);
        else
            m_configDataArray[9] = new Boolean(false);
        m_configDataArray[10] = m_disableCallWaitingVal.getSelectedItem();
        m_configDataArray[11] = m_connectFld.getText();
        m_configDataArray[12] = m_busyFld.getText();
        m_configDataArray[13] = m_failure1Fld.getText();
        m_configDataArray[14] = m_failure2Fld.getText();
        m_configDataArray[15] = m_failure3Fld.getText();
        m_configDataArray[16] = m_failure4Fld.getText();
    }

    // action performed method for cancel button
    void m_cancelBtn_actionPerformed(ActionEvent e)
    {
        // Closes without writing anything; the next open reloads from the file.
        this.dispose();
    }

    // action performed method for load defaults button
    void m_loadDefaultsBtn_actionPerformed(ActionEvent e)
    {
        // Fills the screen with defaults only; Save must still be pressed to store them.
        loadDefaultValues();
        m_infoPopup.display(-506);
    }

    // serializes the modem configuration data
    private void serialize()
    {
        FileOutputStream fos;
        ObjectOutputStream out;
        try
        {
            // Target path is the program data directory plus modem.cfg; any existing file is
            // overwritten.
            fos = new FileOutputStream(RssCommonProperties
                    .getProgramDataDir()
                    + java.io.File.separator + MODEM_CONFIG_FILE);
            out = new ObjectOutputStream(fos);
            // The whole array goes out as one object, which unserialize reads back with a single
            // cast to Object[].
            out.writeObject(m_configDataArray);
            out.flush();
            out.close();
            m_infoPopup.display(-504);
        }
        catch (IOException i)
        {
            // Write errors are audited and reported with a coded popup; the screen and the
            // in-memory array keep the new values.
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,
                "ModemConfiguration", "serialize: " + i);
            m_errorPopup.display(-503);
        }
    }

    // unserializes the modem configuration data
    private static boolean unserialize()
    {
        FileInputStream fis;
        ObjectInputStream in;
        boolean successful = false;
        try
        {
            // A missing file raises FileNotFoundException, an IOException, so it is handled like
            // any read error and returns false.
            fis = new FileInputStream(RssCommonProperties
                    .getProgramDataDir()
                    + java.io.File.separator + MODEM_CONFIG_FILE);
            in = new ObjectInputStream(fis);
            // On success the static reference points at the array just read; on any failure it
            // keeps its earlier contents.
            m_configDataArray = (Object[]) in.readObject();
            in.close();
            successful = true;
        }
        catch (IOException i)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,
                "ModemConfiguration", "unserialize: " + i);
            successful = false;
        }
        catch (ClassNotFoundException c1)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,
                "ModemConfiguration", "unserialize: " + c1);
            successful = false;
        }
        return successful;
    }

    /**
     * Mirrors updateConfigDataArray slot for slot; the casts expect the types written there,
     * String, Integer or Boolean.
     */
    private void loadConfigData(Object[] configDataArray)
    {
        String initStr = null;
        String dialPrefix = null;
        String hangUpStr = null;
        Object dropDTR = null;
        Integer waitForConnect = null;
        Integer redialPause = null;
        Boolean outsideLine = null;
        Boolean callWaiting = null;
        String connect = null;
        String busy = null;
        String fail1 = null;
        String fail2 = null;
        String fail3 = null;
        String fail4 = null;

        initStr = (String) configDataArray[0];
        m_initStrFld.setText(initStr);
        dialPrefix = (String) configDataArray[1];
        m_dialPrefixFld.setText(dialPrefix);
        hangUpStr = (String) configDataArray[3];
        m_hangUpFld.setText(hangUpStr);
        dropDTR = configDataArray[4];
        m_dropDTRCB.setSelectedItem(dropDTR);
        waitForConnect = (Integer) configDataArray[5];
        m_waitForConnectFld.setText(waitForConnect.toString());
        redialPause = (Integer) configDataArray[6];
        m_pauseBetweenCallsFld.setText(redialPause.toString());
        outsideLine = (Boolean) configDataArray[7];
        m_accessOutsideLineCB.setSelected(outsideLine.booleanValue());
        // The list is rebuilt before the saved value is selected. JComboBox ignores a value
        // missing from the list unless the combo is editable, and here editability still reflects
        // the earlier checkbox state, because the refresh comes last.
        m_accessOutsideLineVal.setModel(new DefaultComboBoxModel(
                MODEM_OUTSIDE_LINE_VAL));
        m_accessOutsideLineVal.setSelectedItem(configDataArray[8]);
        callWaiting = (Boolean) configDataArray[9];
        m_disableCallWaitingCB.setSelected(callWaiting.booleanValue());
        m_disableCallWaitingVal.setModel(new DefaultComboBoxModel(
                MODEM_CALL_WAITING_VAL));
        m_disableCallWaitingVal.setSelectedItem(configDataArray[10]);
        connect = (String) configDataArray[11];
        m_connectFld.setText(connect);
        busy = (String) configDataArray[12];
        m_busyFld.setText(busy);
        fail1 = (String) configDataArray[13];
        m_failure1Fld.setText(fail1);
        fail2 = (String) configDataArray[14];
        m_failure2Fld.setText(fail2);
        fail3 = (String) configDataArray[15];
        m_failure3Fld.setText(fail3);
        fail4 = (String) configDataArray[16];
        m_failure4Fld.setText(fail4);
        // Run after both checkboxes are restored so the combos' enabled state matches them.
        updateLineConditioningElements();
    }

    // action performed method for previous settings button
    void m_previousSettingsBtn_actionPerformed(ActionEvent e)
    {
        // Restores the screen to its state when the dialog opened; the file is unchanged until
        // Save.
        loadConfigData(m_prevConfigDataArray);
        m_infoPopup.display(-505);
    }

    /**
     * Called once from each constructor, after jbInit, to fill the screen and take the Previous
     * Settings snapshot.
     */
    private void populateScreenData()
    {
        // first, deserialize the config data and load the values
        if (unserialize())
        {
            loadConfigData(m_configDataArray);
        }
        else
        {
            // On a failed read the user sees a coded error popup and the defaults are shown
            // instead.
            m_errorPopup.display(-501);
            loadDefaultValues();
        }

        // copy config data over to the previous config data array
        updateConfigDataArray();
        // Element-by-element copy, so the snapshot keeps the current values even after later edits
        // write new objects into the static array.
        for (int i = 0; i < m_configDataArray.length; i++)
            m_prevConfigDataArray[i] = m_configDataArray[i];
    }

    /**
     * Each getter follows one pattern: re-read the file, replace the static array, and return one
     * slot with error 0. On a failed read it returns null with error -501, so callers must check
     * the DataObject before using the value.
     */
    public static String getInitString(DataObject dataObject)
    {
        boolean opSuccessful;
        String initStr = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            initStr = (String) m_configDataArray[0];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return initStr;
    }

    /**
     * Returns slot 1, the dial prefix, read fresh from the file.
     */
    public static String getDialPrefixString(DataObject dataObject)
    {
        boolean opSuccessful;
        String dialPrefix = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            dialPrefix = (String) m_configDataArray[1];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return dialPrefix;
    }

    /**
     * Returns slot 3, the hang-up string.
     */
    public static String getHangUpString(DataObject dataObject)
    {
        boolean opSuccessful;
        String hangUpStr = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            hangUpStr = (String) m_configDataArray[3];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return hangUpStr;
    }

    /**
     * Converts the saved DTR choice to a Boolean: "ENABLED" in any case gives true, and any other
     * string gives false.
     */
    public static Boolean getDropDTR(DataObject dataObject)
    {
        boolean opSuccessful;
        String dropDTR = new String();
        Boolean dropDTRFeat = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            dropDTR = (String) m_configDataArray[4];
            if (dropDTR.equalsIgnoreCase(MODEM_DROP_DTR))
                dropDTRFeat = new Boolean(true);
            else
                dropDTRFeat = new Boolean(false);
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return dropDTRFeat;
    }

    /**
     * Returns slot 5, the number of seconds to wait for a connect, as saved after validation.
     */
    public static Integer getWaitForConnect(DataObject dataObject)
    {
        boolean opSuccessful;
        Integer waitForConnect = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            waitForConnect = (Integer) m_configDataArray[5];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return waitForConnect;
    }

    /**
     * Returns slot 6, the pause between calls in seconds.
     */
    public static Integer getPauseBetCalls(DataObject dataObject)
    {
        boolean opSuccessful;
        Integer pauseBetCalls = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            pauseBetCalls = (Integer) m_configDataArray[6];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return pauseBetCalls;
    }

    /**
     * Returns slot 7, whether the outside-line prefix checkbox was ticked; the prefix itself is in
     * slot 8.
     */
    public static Boolean getOutsideLineFeat(DataObject dataObject)
    {
        boolean opSuccessful;
        Boolean outsideLineFeat = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            outsideLineFeat = (Boolean) m_configDataArray[7];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return outsideLineFeat;
    }

    /**
     * Returns slot 8, the outside-line prefix; it can still hold a value while slot 7 is false.
     */
    public static String getOutsideLineFeatVal(DataObject dataObject)
    {
        boolean opSuccessful;
        String outsideLineFeatVal = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            outsideLineFeatVal = (String) m_configDataArray[8];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return outsideLineFeatVal;
    }

    /**
     * Returns slot 9, whether the call-waiting checkbox was ticked.
     */
    public static Boolean getCallWaitFeat(DataObject dataObject)
    {
        boolean opSuccessful;
        Boolean callWaitFeat = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            callWaitFeat = (Boolean) m_configDataArray[9];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return callWaitFeat;
    }

    /**
     * Returns slot 10, the call-waiting dial string.
     */
    public static String getCallWaitFeatVal(DataObject dataObject)
    {
        boolean opSuccessful;
        String callWaitFeatVal = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            callWaitFeatVal = (String) m_configDataArray[10];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return callWaitFeatVal;
    }

    /**
     * Returns slot 11, the expected connect response.
     */
    public static String getConnectString(DataObject dataObject)
    {
        boolean opSuccessful;
        String connectStr = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            connectStr = (String) m_configDataArray[11];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return connectStr;
    }

    /**
     * Reads the shared static text field directly, with no file access and no error reporting; the
     * result is whatever text the field holds at the time of the call.
     */
    public static String getControlString()
    {
        return m_controlStringFld.getText();
    }

    /**
     * Returns slot 12, the expected busy response.
     */
    public static String getBusytString(DataObject dataObject)
    {
        boolean opSuccessful;
        String busyStr = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            busyStr = (String) m_configDataArray[12];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return busyStr;
    }

    /**
     * Returns slot 13, the first failure response.
     */
    public static String getFailure1String(DataObject dataObject)
    {
        boolean opSuccessful;
        String failure1Str = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            failure1Str = (String) m_configDataArray[13];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return failure1Str;
    }

    /**
     * Returns slot 14, the second failure response.
     */
    public static String getFailure2String(DataObject dataObject)
    {
        boolean opSuccessful;
        String failure2Str = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            failure2Str = (String) m_configDataArray[14];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return failure2Str;
    }

    /**
     * Returns slot 15, the third failure response.
     */
    public static String getFailure3String(DataObject dataObject)
    {
        boolean opSuccessful;
        String failure3Str = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            failure3Str = (String) m_configDataArray[15];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return failure3Str;
    }

    /**
     * Returns slot 16, the fourth failure response and the last slot of the array.
     */
    public static String getFailure4String(DataObject dataObject)
    {
        boolean opSuccessful;
        String failure4Str = null;

        opSuccessful = unserialize();
        if (opSuccessful)
        {
            failure4Str = (String) m_configDataArray[16];
            dataObject.setError(0);
        }
        else
            dataObject.setError(-501);
        return failure4Str;
    }
}
