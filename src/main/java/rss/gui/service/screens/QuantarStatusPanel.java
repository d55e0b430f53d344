/*
 * Drives the status part of a station service window: it builds three tabs (hardware status,
 * station status, status messages) above two rows of control buttons, and a controller then pushes
 * results into it through the update, start and realTimeUpdate methods. buildScreen must run
 * first, because it stores the dialog that lockWindow, unlockWindow and the failure paths hide and
 * close, and it creates the tab pane that initialize selects. The version replies set the front
 * panel flag, which decides which real time keys realTimeUpdate acts on. Each "key=value" message
 * updates a field on one of the tabs and the key state, and while logging is on it also appends to
 * a text file. Two ReceiverState objects keep the lock, fail and active reports for each receiver
 * and repaint only the fields those reports affect. The start log button opens a file and writes a
 * snapshot of every field, then appendString adds most later changes until the button or
 * closeScreen stops logging.
 */
package rss.gui.service.screens;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.BridgeController;
import rss.bridge.DataStoreIf;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.RealTimeDataObject;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * Status panel of the Quantar service screen.
 */
public class QuantarStatusPanel extends JPanel implements RssConstants, DeviceErrorCodes, AsciiCmdsRulesTable, RssErrorCodes, ActionListener
{

	/**
	 * Instance fields are initialised in textual order, so these labels already hold their text
	 * when the JButton initialisers further down read them. Moving them below the buttons would
	 * leave the buttons unlabelled. isChannelDisable and isStationDekey compare the button labels
	 * against these same strings.
	 */
	String m_startLogBtnLblStr = "Start Log";
	String m_stopLogBtnLblStr = "Stop Log";
	String m_dekeyLblStr = "Dekey";
	String m_keyUpLblStr = "KeyUp";
	String m_channelDisableLblStr = "IR Channel Disable";
	String m_channelEnableLblStr = "IR Channel Enable";
	String m_accessDisableLblStr = "Access Disable";
	String m_accessEnableLblStr = "Access Enable";
	String m_resetLblStr = "Reset";
	String m_hardwareStatusName = "Hardware Status";
	String m_stationStatusName = "Station Status";
	String m_statusMessagesName = "Status Mesages";
	String m_nextChanLblStr = "Next Channel";
	String m_prevChanLblStr = "Prev. Channel";

	/**
	 * Display texts written into the status tabs and the log. Several carry the same words (FAILED
	 * and AC_FAILED, ON and AC_ON, OFF and AC_OFF), so a shown value cannot tell which constant
	 * set it.
	 */
	static final String OPERATIONAL = "OPERATIONAL";
	static final String FIVEMHZ_NET = "5MHZ NET";
	static final String FAILED = "FAILED";
	static final String WARNING = "WARNING";
	static final String LOCKED = "LOCKED";
	static final String UNLOCKED = "UNLOCKED";
	static final String USHO_COLD = "USHO COLD";
	static final String BOGUS = "BOGUS";
	static final String CONTROL = "CONTROL";
	static final String CONTROL_ACTMAST = "CONTROL/ACTIVE MASTER";
	static final String FAILSOFT = "FAILSOFT";
	static final String FAILSOFT_ACTMAST = "FAILSOFT/ACTIVE MASTER";
	static final String FORCED_SIMUL = "FORCED SIMULCAST";
	static final String NORMAL_SIMUL = "NORMAL SIMULCAST";
	static final String VOICE_SCAN = "VOICE/SCANNING";
	static final String VOICE_ACTMAST = "VOICE/ACTIVE MASTER";
	static final String VOICE = "VOICE";
	static final String V_52 = "V.52";
	static final String ACTIVE = "ACTIVE";
	static final String INACTIVE = "INACTIVE";
	static final String PA_FAIL = "PA FAIL";
	static final String PA_FULL = "PA FULL";
	static final String PA_INACTIVE = "PA INACTIVE";
	static final String PA_LOW = "PA LOW";
	static final String PA_TEST = "PA TEST";
	static final String ENABLED = "ENABLED";
	static final String DISABLED = "DISABLED";
	static final String AC_ON = "ON";
	static final String AC_OFF = "OFF";
	static final String AC_FAILED = "FAILED";
	static final String LOCAL = "LOCAL";
	static final String LOCALTRUNKING = "LOCAL TRUNKING";
    static final String TEST = "TEST";
    static final String WIDE = "WIDE";
    static final String WIDETRUNKING = "WIDE TRUNKING";
    static final String NO_STATE = "NO STATE";
    static final String ACCESS_DISABLED = "ACCESS DISABLED";
    static final String STATION_KEYED = "Station is Keyed";
    static final String STATION_DEKEYED = "Station is DeKeyed";
    static final String ON = "ON";
    static final String OFF = "OFF";
    static final String INSTALLED = "INSTALLED";
    static final String NOT_INSTALLED = "NOT INSTALLED";

	/**
	 * Station type codes compared with the integer read from the codeplug field station_type in
	 * updateV24LinkState. Only STATION_TYPE_CAI_CAPABLE (3) takes part in a decision there.
	 */
	static final int STATION_TYPE_UNKNOWN = 0;
	static final int STATION_TYPE_ANALOG_ONLY = 1;
	static final int STATION_TYPE_ASTRO_CAPABLE = 2;
	static final int STATION_TYPE_CAI_CAPABLE = 3;
	static final int STATION_TYPE_SEC_XL_CAPABLE = 4;
	static final int STATION_TYPE_SEC_CFB_CAPABLE = 5;

	/**
	 * Wireline interface codes compared with the codeplug field digital_connection. Values 2 and 3
	 * both count as a V.24 capable link in updateV24LinkState.
	 */
	static final int WIRELINE_INTERFACE_UNKNOWN = 0;
	static final int WIRELINE_INTERFACE_MODEM = 1;
	static final int WIRELINE_INTERFACE_V24_ONLY = 2;
	static final int WIRELINE_INTERFACE_V24_HYBRID = 3;

	/**
	 * The value of the transmitter board_enable codeplug field that realTimeUpdate treats as a
	 * fitted transmitter. Any other result, including -1 when the field cannot be read, is shown
	 * as NOT INSTALLED.
	 */
	static final int TX_BOARD_DISABLED = 0;
	static final int TX_BOARD_ENABLED  = 1;

	public JTabbedPane m_statusPanelTab;
	public QuantarHardwareStatus m_hardwareStatus ;
	public QuantarStationStatus m_stationStatus;
	public QuantarStatusMessages m_statusMessages;
	public JButton m_channelDisableBtn = new JButton(m_channelDisableLblStr);
	public JButton m_channelEnableBtn = new JButton(m_channelEnableLblStr);
	public JButton m_accessDisableBtn = new JButton(m_accessDisableLblStr);
	public JButton m_accessEnableBtn = new JButton(m_accessEnableLblStr);
	public JButton m_nextChanBtn = new JButton(m_nextChanLblStr);
	public JButton m_prevChanBtn = new JButton(m_prevChanLblStr);
	public JButton m_dekeyBtn = new JButton(m_dekeyLblStr);
	public JButton m_keyUpBtn = new JButton(m_keyUpLblStr);
	public JButton m_resetBtn = new JButton(m_resetLblStr);
	/**
	 * Set by updateHardwareVersion only for an unsupported model or an error it does not accept,
	 * and cleared at the start of each call, so isHardwareCheckFailed reflects only the latest
	 * hardware reply.
	 */
	public boolean m_HardwareCheckFailed = false;
	/**
	 * A copy of the last answer from the confirmation popup in isDeviceReset. resetChoice returns
	 * it later, so a caller can check the choice without showing the popup again.
	 */
	public boolean m_resetChoice = false;
	/**
	 * Buttons with no label that are never placed in the layout here. startRealTimeSession and the
	 * key result handlers call doClick on them, which runs whatever action listeners are attached.
	 */
	public JButton   m_startFPMSession=new JButton();
	public JButton   m_exitScreen=new JButton();

	/**
	 * The highest channel number, stored by updateMaxChannel and used by getNextChnValue and
	 * getPrevChnValue to wrap around. It stays 0 until that reply arrives, so stepping back from
	 * channel 1 before then yields "0".
	 */
	public int m_maxStationChannel=0;

	//Logger for this class
	private static Logger m_logger =  Logger.getLogger(QuantarStatusPanel.class .getName());

	private JDialog m_window ;
	/**
	 * Set by checkApplicationType for the 6.0 IntelliRepeater type, after which realTimeUpdate
	 * ignores INTCOM messages. m_frontPanel01 below starts true, is changed only by
	 * updateFrontPanelVersion, and picks which real time keys realTimeUpdate acts on.
	 */
	private boolean m_IR50 = false;// set for IntelliRepeater 6.0
	//false when front panel version 3 is connected
	private boolean m_frontPanel01 = true;

	/**
	 * Adapter for receiver 1: the shared ReceiverState logic calls these three hooks, and they
	 * write to the receiver 1 fields of the two tabs. The anonymous class is created during field
	 * initialisation, before the constructor assigns m_hardwareStatus and m_stationStatus. It
	 * still works because it reads those outer fields when a hook is called, not when it is built.
	 */
	private ReceiverState m_Rx1 =
		new ReceiverState() {
			public void showHsSyn(String text, Color color) {
				m_hardwareStatus.setRx1Synthesizer(text, color);
			}
			public void showHsRec(String text, Color color) {
				m_hardwareStatus.setReceiver1(text, color);
			}
			public void showSsRec(String text, Color color) {
				m_stationStatus.setReceiver1(text, color);
			}
		};

	/**
	 * The same adapter for receiver 2, writing to the receiver 2 and Rx2 synthesizer fields. Its
	 * state is kept apart, so RX2 messages change this receiver without disturbing receiver 1.
	 */
	private ReceiverState m_Rx2 =
		new ReceiverState() {
			public void showHsSyn(String text, Color color) {
				m_hardwareStatus.setRx2Synthesizer(text, color);
			}
			public void showHsRec(String text, Color color) {
				m_hardwareStatus.setReceiver2(text, color);
			}
			public void showSsRec(String text, Color color) {
				m_stationStatus.setReceiver2(text, color);
			}
		};

	/**
	 * Latched from RPTR ACT MAST messages. On a front panel 01 connection it turns the CONTROL,
	 * FAILSOFT and VOICE modes into their ACTIVE MASTER forms, so it only affects RPTR MODE
	 * messages that arrive after it.
	 */
	private boolean m_IsActMastMode = false;
	/**
	 * Decides the key status label, and which of the KeyUp and Dekey buttons is enabled, at the
	 * end of every realTimeUpdate. PA_FULL reports set and clear it, and a successful dekey also
	 * clears it; updateKeyUpDependencies leaves it alone.
	 */
	private boolean m_IsStationKeyed = false;
	private boolean m_IsAccessEnabled = false;

	private ErrorPopup m_errorPopup = new ErrorPopup();
	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
	private InfoPopup ipPopup = null;
	private JButton m_startLogBtn = new JButton(m_startLogBtnLblStr);
	private JLabel m_keyStatusLbl = new JLabel(STATION_KEYED);
	/**
	 * m_storeHistory gates appendString, and m_out is the open log writer. actionPerformed sets
	 * both when logging starts; actionPerformed or closeScreen clear the flag and close the writer
	 * when it stops.
	 */
	private boolean m_storeHistory = false;
	private FileWriter m_out = null;
	/**
	 * Formats the device's local time for the START and STOP LOG lines: year, month and day, a
	 * slash, then 24-hour hours, minutes and seconds.
	 */
	SimpleDateFormat m_formatter = new SimpleDateFormat ("yyyy-MM-dd/HH:mm:ss");
	private static final String FILE = "QuantarStatusPanel";
	private JPanel stationButtonPanel1 = new JPanel();
	private JPanel stationButtonPanel2 = new JPanel();

	private ServiceWindowHelpButton helpBtn = null;
	private String applicationType = null;

	/**
	 *   Constructor
	 *   Initialize the member variables
	 */
	public QuantarStatusPanel() {
		// The three tab panels are created here but built only in buildScreen. Most methods rely
		// on the dialog and tab pane that buildScreen stores, so buildScreen has to be called
		// before them.
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter QuantarStatusPanel()");
		m_hardwareStatus = new QuantarHardwareStatus();
		m_stationStatus = new QuantarStationStatus();
		m_statusMessages = new QuantarStatusMessages();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit QuantarStatusPanel()");
	}

	/**
	 * This function is called to create the Status Panel.
	 * It initializes the layout and lays out the panels in the screen.
	 */
	public void buildScreen(JDialog parent, RssStatusBarListener g_statusBarListener) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter buildScreen method g_window" +parent+ "g_statusBarListener" +g_statusBarListener);
		// Runs before anything is laid out because it creates helpBtn, which is added to the
		// second button row below. It also sets the enabled state of the channel buttons that are
		// about to be shown.
		checkApplicationType();
		m_window = parent;

		this.setLayout(new GridBagLayout());

		// The parent dialog and status bar listener are passed on, so each tab builds its own
		// contents before it is added to the tab pane. The order of the addTab calls fixes the tab
		// indices 0 to 2, and initialize selects index 0, the hardware tab.
		m_hardwareStatus.buildScreen(m_window, g_statusBarListener);
		m_stationStatus.buildScreen(m_window, g_statusBarListener);
		m_statusMessages.buildScreen(m_window, g_statusBarListener);


		m_statusPanelTab = new JTabbedPane();
		m_statusPanelTab.addTab(m_hardwareStatusName, m_hardwareStatus);
		m_statusPanelTab.addTab(m_stationStatusName, m_stationStatus);
		m_statusPanelTab.addTab("Status Messages", m_statusMessages);



		stationButtonPanel1.setLayout(new GridBagLayout());
		stationButtonPanel2.setLayout(new GridBagLayout());

		m_keyStatusLbl.setHorizontalAlignment(JLabel.CENTER);
		
		GridBagAdder.add(stationButtonPanel1, m_keyStatusLbl,0,0,0,0,1,6,10,2,0,0,10,0,0);
		
		m_channelEnableBtn.setToolTipText("Enable the IR Channel");
		GridBagAdder.add(stationButtonPanel1, m_channelEnableBtn,0,1,0,0,1,1,10,2,0,0,10,0,0);
		m_channelDisableBtn.setToolTipText("Disable the IR Channel");
		GridBagAdder.add(stationButtonPanel1, m_channelDisableBtn,1,1,0,0,1,1,10,2,0,0,10,0,0);
		m_accessEnableBtn.setToolTipText("Enable Channel Access");
		GridBagAdder.add(stationButtonPanel1,m_accessEnableBtn,2,1,0,0,1,1,10,2,0,0,10,0,0);
		m_accessDisableBtn.setToolTipText("Disable Channel Access");
		GridBagAdder.add(stationButtonPanel1,m_accessDisableBtn,3,1,0,0,1,1,10,2,0,0,10,0,0);
		m_prevChanBtn.setToolTipText("Change to previous channel");
		GridBagAdder.add(stationButtonPanel1,m_prevChanBtn,4,1,0,0,1,1,10,2,0,0,10,0,0);
		m_nextChanBtn.setToolTipText("Change to next channel");
		GridBagAdder.add(stationButtonPanel1,m_nextChanBtn,5,1,0,0,1,1,10,2,0,0,10,0,0);

		GridBagAdder.add(stationButtonPanel2,helpBtn,0,0,0,0,1,1,10,2,0,0,0,0,0);
		m_keyUpBtn.setToolTipText("Turn on Station Transmitter");
		GridBagAdder.add(stationButtonPanel2,m_keyUpBtn,1,0,0,0,1,1,10,2,0,0,0,0,0);
		m_dekeyBtn.setToolTipText("Turn off Station Transmitter");
		GridBagAdder.add(stationButtonPanel2,m_dekeyBtn,2,0,0,0,1,1,10,2,0,0,0,0,0);
		m_resetBtn.setToolTipText("Resets the station");
		GridBagAdder.add(stationButtonPanel2,m_resetBtn,3,0,0,0,1,1,10,2,0,0,0,0,0);
		m_startLogBtn.setToolTipText("Starts/Stops the storing of event logs");
		// Only the log button is wired to this panel's actionPerformed, which is why that method
		// treats every event as a start or stop of logging without checking the source. No other
		// button gets a listener here.
		m_startLogBtn.addActionListener(this);
		GridBagAdder.add(stationButtonPanel2,m_startLogBtn,4,0,0,0,1,1,10,2,0,0,0,0,0);
		GridBagAdder.add(this, m_statusPanelTab,0,0,1,0,1,1,10,2,0,0,0,0,0);
		GridBagAdder.add(this, stationButtonPanel1,0,1,1,0,1,1,10,2,0,0,0,0,0);
		GridBagAdder.add(this, stationButtonPanel2,0,2,1,0,1,1,10,2,0,0,0,0,0);

		// Each registration gives the status bar a hint text for one button; the KeyUp and Dekey
		// buttons share the same text.
		g_statusBarListener.registerComponent(m_channelDisableBtn, "Click the button to Disable the IR channel");
		g_statusBarListener.registerComponent(m_channelEnableBtn, "Click the button to Enable the IR channel");
		g_statusBarListener.registerComponent(m_accessDisableBtn,"Click the button to Disable Channel Access");
		g_statusBarListener.registerComponent(m_accessEnableBtn,"Click the button to Enable Channel Access");
		g_statusBarListener.registerComponent(m_prevChanBtn,"Click the button to go to the previous Channel");
		g_statusBarListener.registerComponent(m_nextChanBtn,"Click the button to go to the next Channel");
		g_statusBarListener.registerComponent(m_dekeyBtn, "Click the button to change the Station Transmitter");
		g_statusBarListener.registerComponent(m_keyUpBtn, "Click the button to change the Station Transmitter");
		g_statusBarListener.registerComponent(m_resetBtn, "Click this button to reset the station");
		g_statusBarListener.registerComponent(m_startLogBtn, "Click this button to start/stop the storing of event logs");

		//set the focus order
		m_channelEnableBtn.setNextFocusableComponent(m_channelDisableBtn);
		m_channelDisableBtn.setNextFocusableComponent(m_accessDisableBtn);
		m_accessDisableBtn.setNextFocusableComponent(m_prevChanBtn);
		m_prevChanBtn.setNextFocusableComponent(m_nextChanBtn);
		m_nextChanBtn.setNextFocusableComponent(m_keyUpBtn);
		m_keyUpBtn.setNextFocusableComponent(m_dekeyBtn);
		m_dekeyBtn.setNextFocusableComponent(m_resetBtn);
		m_resetBtn.setNextFocusableComponent(m_startLogBtn);
		// Linking the log button back to m_channelEnableBtn closes the chain, so focus traversal
		// cycles through the buttons.
		m_startLogBtn.setNextFocusableComponent(m_channelEnableBtn);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit buildScreen() ");

	}

	/**
	 * Enables the buttons and help file matching the system type.
	 */
	private void checkApplicationType()
	{
		try
		{
			// The system type comes from the system_type field of the DSTCG form. Every decision
			// below compares it ignoring case, and the checks do not exclude one another, so one
			// call can set several groups of buttons.
			applicationType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
		}
		catch(RssCoreException e)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException "+e);
			// Falling back to an empty string keeps the comparisons below from throwing. An empty
			// type matches none of the named types, so it takes the same path as an unknown one:
			// the IR channel buttons off, the dfp01 help file, and channel stepping off.
			applicationType = "";
		}
		if  (applicationType.equalsIgnoreCase("INTELLIREPEATER 6.0"))
		{
			m_IR50 = true;
			m_stationStatus.m_intercomOffBtn.setEnabled(false);
			m_stationStatus.m_intercomOnBtn.setEnabled(false);
			m_stationStatus.m_rcvrSquelchBtn.setEnabled(false);
			m_stationStatus.m_localSpkrDnBtn.setEnabled(false);
			m_stationStatus.m_localSpkrUpBtn.setEnabled(false);
		}
		// Only the 3.0/3.5 and 2.0.3/2.7E IntelliRepeater types get the IR channel buttons enabled
		// and the dfp02 help file. Every other type, including 6.0, gets the buttons disabled and
		// dfp01. Each call replaces helpBtn with a new help button.
		if (applicationType.equalsIgnoreCase("INTELLIREPEATER 3.0/3.5") ||(applicationType.equalsIgnoreCase("INTELLIREPEATER 2.0.3/2.7E")))
		{
			m_channelDisableBtn.setEnabled(true);
			m_channelEnableBtn.setEnabled(true);
			Vector fileNameVector = new Vector();
			fileNameVector.add("dfp02_help");
			helpBtn = new ServiceWindowHelpButton(fileNameVector);
		}
		else
		{
			m_channelDisableBtn.setEnabled(false);
			m_channelEnableBtn.setEnabled(false);
			Vector fileNameVector = new Vector();
			fileNameVector.add("dfp01_help");
			helpBtn = new ServiceWindowHelpButton(fileNameVector);
		}
		// Channel stepping is offered only for the CONVENTIONAL type. For example, a CONVENTIONAL
		// system ends up with Next and Prev enabled, the IR channel buttons disabled, and the
		// dfp01 help file.
		if (!applicationType.equalsIgnoreCase("CONVENTIONAL"))
		{
			m_nextChanBtn.setEnabled(false);
			m_prevChanBtn.setEnabled(false);
		}
		else
		{
			m_nextChanBtn.setEnabled(true);
			m_prevChanBtn.setEnabled(true);
					
		}
	}

	/**
	 * This function is called whenever the application is opened.
	 * It initializes all the tables in the screen to their initial values.
	 */
	public void initialize() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter initialize()");
		// Re-reads the system type each time the application is opened, so the button states
		// follow the type currently configured, then resets each tab.
		checkApplicationType();
		m_statusPanelTab.setSelectedIndex(0);
		m_hardwareStatus.initialize();
		m_stationStatus.initialize();
		m_statusMessages.initialize();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit initialize()");
	}

	/**
	 * Handles the hardware version reply; closes the window on an unsupported model or error.
	 */
	public void updateHardwareVersion(int g_error, String g_hardwareVers)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateHardwareVersion g_error" +g_error+ "g_hardwareVers" +g_hardwareVers);
		// Cleared first, so a successful reply after an earlier failure reports success.
		m_HardwareCheckFailed = false;
		if (g_error==0)
		{
			// A reply naming either of these two models counts as unsupported. The window is
			// unlocked so the error popup can be used, the failure flag is set, and the service
			// window is hidden and closed.
			if(g_hardwareVers.equals("OMNITAC") || g_hardwareVers.equals("ASTROTAC") )
			{
				unlockWindow();
				 m_HardwareCheckFailed = true;
				m_errorPopup.display(-589824);
				m_window.setVisible(false);
				RssWindowHandler.getInstance().closeServiceWindow();
			}
		}
		else if ((g_error != -196414) && (g_error != -196417) && (g_error != -196412) && (g_error != -196475))
		{
			// A non-zero error closes the window the same way unless it is one of the four codes
			// in the condition above. Those four leave the flag false and make no change to the
			// window.
			m_HardwareCheckFailed = true;
			unlockWindow();
			m_errorPopup.display(g_error);
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeServiceWindow();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateHardwareVersion");
	}

	/**
	 * Handles the firmware version reply and sets the squelch label accordingly.
	 * @param g_error error code
	 * @param g_firmwareVers firmware version
	 */
	public void updateFirmwareVersion(int g_error, String g_firmwareVers)
	{
		Object unused = null;
		int n_bTextCodeplug = 0;
		int n_sTextCodeplug = 0;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateFirmwareVersion g_error" +g_error+ "g_firmwareVers" +g_firmwareVers);
		if (g_error==0)
		{
			// The version is split on dots; the first field is skipped and the second and third
			// are read as integers. Too few fields or a non-numeric field throws, the catch below
			// swallows it, and the squelch label stays as it was.
			StringTokenizer stFirmware = new StringTokenizer(g_firmwareVers, ".");
			try
			{
				if(stFirmware != null)
				{
					stFirmware.nextToken();
					n_bTextCodeplug = Integer.parseInt(stFirmware.nextToken());
					n_sTextCodeplug = Integer.parseInt(stFirmware.nextToken());
					// Both numbers must be below their limits. For a version of the form x.3.10, 3
					// is under 4 and 10 is under 11, so setSquelchLabel(true); x.3.11 or x.4.0
					// give false.
					if(n_bTextCodeplug < 4 &&  n_sTextCodeplug < 11 )
					{
						m_stationStatus.setSquelchLabel(true);
					}
					else
					{
						m_stationStatus.setSquelchLabel(false);
					}
				}
			}
			catch(Exception e)
			{
				//malformed version strings are ignored
			}
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateFirmwareVersion");
	}

	/**
	 * Disables the window.
	 */
	public void lockWindow()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter lockWindow()");
		// Disables the whole dialog; unlockWindow re-enables it, and the version and session
		// handlers call unlockWindow on their outcomes. Both methods need buildScreen to have
		// stored m_window.
		m_window.setEnabled(false);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit lockWindow()");
	}

	/**
	 * Enables the window.
	 */
	public void unlockWindow()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter lockWindow()");
		m_window.setEnabled(true);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit lockWindow()");
	}

	/**
	 * This function is called when the front panel version is
	 * retrieved or timed out while retrieving.
	 * @param g_error Error code updated by the Timer for the communication Timeout
	 * @param g_frontPanelVer Version retreived from the CSS of the front panel.
	 */
	public void updateFrontPanelVersion(int g_error, String g_frontPanelVer)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateFrontPanelVersion() g_error" +g_error+ "g_frontPanelVer" +g_frontPanelVer);
		if (g_error == 0)
		{
			// Only a reported version of exactly "3" switches the panel to the newer front panel
			// handling (m_frontPanel01 false). Any other version, and the three tolerated error
			// codes below, keep the front panel 01 handling. Messages processed before this reply
			// use that default.
			if(g_frontPanelVer.equals("3"))
			{
				unlockWindow();
				m_frontPanel01 = false;
			}
			else
			{
				unlockWindow();
				m_frontPanel01 = true;
			}
	  	}
	  	else
	  	{
	  		// Any error other than the three listed unlocks the window, shows the error and closes
	  		// the service window. The version string is not read on this path, which is why
	  		// handleError can pass null.
	  		if ( (g_error != -196414) &&(g_error != -196417) &&(g_error != -196412))
	  		{
	  			
	  			unlockWindow();
				m_errorPopup.display(g_error);
				m_window.setVisible(false);
				RssWindowHandler.getInstance().closeServiceWindow();
	  		}
	  		else
	  		{
				unlockWindow();
				m_frontPanel01 = true;
	  		}
	  	}
	  	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateFrontPanelVersion");
	}

	/**
	 * Asks the user to confirm a device reset.
	 * @return true if the reset was confirmed
	 */
	public boolean isDeviceReset() {
		int retValue = 0;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter isDeviceReset()");

		// The status of the confirmation popup is read after display returns, and the answer is
		// also kept in m_resetChoice.
		m_confirmPopup.display("You Have Requested To Reset The Connected Device. Do You Wish To Proceed?");
		boolean rtnValue = m_confirmPopup.getStatus();

		m_resetChoice = rtnValue;

			if (rtnValue == true)
			{
				// A confirmed reset raises the css.serialASCIITimeout system property to 20000.
				// updateResetDependencies sets it back to 2500 whatever the outcome, so the two
				// calls form a pair.
				System.setProperty("css.serialASCIITimeout", Integer.toString(20000));
			}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit isDeviceReset()"+", arguments: rtnValue = " + rtnValue);
		return rtnValue;
	}

	/**
	 * Returns the answer recorded by the last isDeviceReset call, or false if it has never run.
	 */
	public boolean resetChoice()
	{
		return m_resetChoice;
	}
	/**
	 * Handles the result of a station reset.
	 * @param g_error error code
	 */
	public void updateResetDependencies(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateResetDependencies(), arguments: g_error = " + g_error);
			// Restores the serial timeout that isDeviceReset raised before the result is examined.
			// A failed reset shows an error and leaves the window open; a successful one hides and
			// closes the service window.
			System.setProperty("css.serialASCIITimeout",Integer.toString(2500));
		if(g_error != 0){
			m_errorPopup.display(-589830);
		
		}
		else{			
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeServiceWindow();	
		}		
		Audit.audit(AUDIT_EXIT_METHOD, FILE,  "Exit updateResetDependencies()");
	}

	/**
	 * This function is called by the controller.
	 * @param g_error Error Codes for the different actions perfomed
	 */
	public void updateChannelDisable(int g_error)
	{
		long currentTime = System.currentTimeMillis();
		long timeSpent = 0;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateChannelDisable() g_error" +g_error);
		if(g_error == 0)
		{
			// On success the method spins, re-reading the clock until more than 4000 ms have
			// passed since entry, and only then swaps the IR channel buttons so that Enable is the
			// action offered. timeSpent starts at 0, so the first test is always true and the loop
			// runs at least once. The calling thread is held for the whole wait.
			while(timeSpent - currentTime <= 4000)
			{
				timeSpent = System.currentTimeMillis();
			}
			m_channelDisableBtn.setEnabled(false);
			m_channelEnableBtn.setEnabled(true);
		}
		else
		{
			m_errorPopup.display(g_error);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "unable to update channel");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateChannelDisable()");
	}

	/**
	 * This function is called by the controller.
	 * @param g_error Error Codes for the different actions perfomed
	 */
	public void updateChannelEnable(int g_error)
	{
		long currentTime = System.currentTimeMillis();
		long timeSpent = 0;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateChannelEnable() g_error" +g_error);
		if(g_error == 0)
		{
			// Mirrors updateChannelDisable: after the same wait of more than 4000 ms, Disable
			// becomes the action offered. On error the buttons are left as they were and the error
			// is shown.
			while(timeSpent - currentTime <= 4000)
			{
				timeSpent = System.currentTimeMillis();
			}
			m_channelDisableBtn.setEnabled(true);
			m_channelEnableBtn.setEnabled(false);
		}
		else
		{
			m_errorPopup.display(g_error);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "unable to update channel");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateChannelEnable()");
	}

	/**
	 * Returns false when the channel disable button shows its default label.
	 */
	public boolean isChannelDisable()
	{
		boolean rtnValue = true;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter isChannelDisable() ");
		// The result depends only on the button's label: false when it equals
		// m_channelDisableLblStr ignoring case, true otherwise, whatever the button's enabled
		// state.
		if(m_channelDisableBtn.getLabel().equalsIgnoreCase(m_channelDisableLblStr))
		{
			rtnValue = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit isChannelDisable() ");
		return rtnValue;
	}

	/**
	 * Handles the result of a channel change.
	 */
	public void updateSetChannel(int g_error)
	{
		long currentTime = System.currentTimeMillis();
		long timeSpent = 0;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateSetChannel() g_error" +g_error);
		if(g_error == 0)
		{
			// On success the wait is more than 1000 ms. Both channel buttons are re-enabled on
			// success and failure alike, undoing the disable that getNextChnValue or
			// getPrevChnValue applied when the request was made.
			while(timeSpent - currentTime <= 1000)
			{
				timeSpent = System.currentTimeMillis();
			}
		}
		else
		{
			m_errorPopup.display(g_error);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "unable to change channel");
		}
		m_nextChanBtn.setEnabled(true);
		m_prevChanBtn.setEnabled(true);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateSetChannel()");
	}

	/**
	 * This function is called by the controller.
	 * @param g_error Error Codes for the different actions perfomed
	 */
	public void updateAccessDisable(int g_error)
	{
		long currentTime = System.currentTimeMillis();
		long timeSpent = 0;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateAccessDisable() g_error" +g_error);
		// Both access buttons are disabled before the wait, so neither can be pressed while the
		// result is applied. Success leaves Access Enable as the only action; failure restores
		// Access Disable, the state from before the request.
		m_accessDisableBtn.setEnabled(false);
		m_accessEnableBtn.setEnabled(false);
		if(g_error == 0)
		{
			while(timeSpent - currentTime <= 1000)
			{
				timeSpent = System.currentTimeMillis();
			}
			m_accessDisableBtn.setEnabled(false);
			m_accessEnableBtn.setEnabled(true);
		}
		else
		{
			m_accessDisableBtn.setEnabled(true);
			m_accessEnableBtn.setEnabled(false);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "unable to update Channel Status");
			m_errorPopup.display(g_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateAccessDisable() ");
	}

	/**
	 * This function is called by the controller.
	 * @param g_error Error Codes for the different actions perfomed
	 */
	public void updateAccessEnable(int g_error)
	{
		long currentTime = System.currentTimeMillis();
		long timeSpent = 0;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateAccessEnable() g_error" +g_error);
		// The same sequence as updateAccessDisable with the roles swapped: success leaves Access
		// Disable available, and failure puts Access Enable back.
		m_accessDisableBtn.setEnabled(false);
		m_accessEnableBtn.setEnabled(false);
		if(g_error == 0)
		{
			while(timeSpent - currentTime <= 1000)
			{
				timeSpent = System.currentTimeMillis();
			}
			m_accessDisableBtn.setEnabled(true);
			m_accessEnableBtn.setEnabled(false);
		}
		else
		{
			m_accessDisableBtn.setEnabled(false);
			m_accessEnableBtn.setEnabled(true);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "unable to update Channel Status");
			m_errorPopup.display(g_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateAccessEnable() ");
	}

	/**
	 * Returns false when the access disable button is labelled "Disable Access".
	 */
	public boolean isAccessDisable()
	{
		boolean rtnValue = true;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter isAccessDisable() ");
		// Compares the access disable button's label with the literal "Disable Access", ignoring
		// case. A match gives false; any other label gives true.
		if(m_accessDisableBtn.getLabel().equalsIgnoreCase("Disable Access"))
		{
			rtnValue = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit isAccessDisable() ");
		return rtnValue;
	}

	/**
	 * Handles the result of a dekey request.
	 */
	public void updateDekeyDependencies(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateDekeyDependencies() g_error" +g_error);
		if(g_error == 0)
		{
			// A successful dekey updates m_IsStationKeyed, the buttons and the key status label
			// together. The next realTimeUpdate rebuilds all three from m_IsStationKeyed, so a
			// later PA_FULL report can override them.
			m_IsStationKeyed = false;
			m_dekeyBtn.setEnabled(false);
			m_keyUpBtn.setEnabled(true);
			m_keyStatusLbl.setText(STATION_DEKEYED);
		}
		else
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "unable to update station status");
			m_errorPopup.display(g_error);
			// On failure the error is shown and then m_exitScreen is clicked, which runs whatever
			// listener is attached to that button.
			m_exitScreen.doClick();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateDekeyDependencies() ");
	}

	/**
	 * Handles the result of a key up request.
	 */
	public void updateKeyUpDependencies(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateKeyUpDependencies() g_error" +g_error);
		if(g_error == 0)
	    {
			// Unlike the dekey handler, a successful key up only swaps the buttons.
			// m_IsStationKeyed and the label change later, through a PA_FULL report and the
			// closing block of realTimeUpdate.
			m_dekeyBtn.setEnabled(true);
			m_keyUpBtn.setEnabled(false);
		}
		else
	    {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "unable to update station status");
			m_errorPopup.display(g_error);
			m_exitScreen.doClick();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateKeyUpDependencies() ");
	}

	/**
	 * Stores the highest channel number of the station.
	 *
	 * @param g_error error code
	 * @param g_maxChn highest channel number
	 */
	public void updateMaxChannel(int g_error , String g_maxChn)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateMaxChannel() g_error" +g_error);
	    // The error code is only audited. g_maxChn is parsed as a decimal integer whatever the
	    // code, so a null or non-numeric value throws NumberFormatException to the caller and
	    // m_maxStationChannel keeps its previous value.
	    m_maxStationChannel = Integer.parseInt(g_maxChn);
	    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateMaxChannel() ");
	}

	/**
	 * This function is called for checking whether hardware check failed or not.
	 */
	public boolean isHardwareCheckFailed()
	{
		return m_HardwareCheckFailed;
	}

	/**
	 * Returns false when the dekey button shows its default label.
	 */
	public boolean isStationDekey()
	{
		boolean isDekey = true;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter isStationDekey() ");
		if(m_dekeyBtn.getLabel().equalsIgnoreCase(m_dekeyLblStr))
		{
			isDekey = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit isStationDekey() ");
		return isDekey;
	}

	/**
	 *
	 * This function is called whenever there is some error.
	 * @param err Error Codes for the different actions perfomed
	 * @param methodName name of the method the error belongs to
	 */
	public void handleError(int err , String methodName)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter handleError()"+err+"g_methodName"+methodName);
		// Routes an error to the handler named by methodName, compared ignoring case. The version
		// handlers get a null version string, which their non-zero error branches never read. A
		// name that matches none of the four is only audited.
		if (methodName.equalsIgnoreCase("updateHardwareVersion"))
		{
			this.updateHardwareVersion(err,null);
		}
		else if (methodName.equalsIgnoreCase("updateFrontPanelVersion"))
		{
			this.updateFrontPanelVersion(err,null);
		}
		else if (methodName.equalsIgnoreCase("handleStartSession"))
		{
			handleStartSession(err);
		}
		else if (methodName.equalsIgnoreCase("closeSession"))
		{
			closeScreen(err);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit handleError()");
	}

	/**
	 * Stops event logging when the session is closed.
	 * @param err error code
	 */
	public void closeScreen(int err)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter closeScreen()");
		if(err == 0)
		{
			// Clearing m_storeHistory first stops appendString from writing to the writer that is
			// closed below. The footer is written only if a writer was ever opened, and the log
			// button's text is reset either way.
			m_storeHistory = false;
			try
			{
				Date now = BridgeController.getLocalTime();
                String dte = m_formatter.format(now);
                if(m_out != null)
                {
                	m_out.write("=================================================================================\n");
                	m_out.write("  STOP LOG TIME  : " + dte + "\n");
                	m_out.flush();
                	m_out.close();
                }
          	}
			catch(IOException e)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "Unable to close file for writing"+e);
			}
			m_startLogBtn.setText(m_startLogBtnLblStr);
		}
		else
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "Unable to close screen ");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit closeScreen() ");
	}
	/**
	 * Unlocks the window and closes it if the front panel session failed.
	 */
	public void startFpmSession(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter startFpmSession()"+"arguments: g_error = " + g_error);
		// The window is unlocked whatever the result; a non-zero error also shows the error and
		// closes the service window.
		unlockWindow();
		if(g_error != 0)
		{
			m_errorPopup.display(g_error);
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeServiceWindow();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit startFpmSession()");
	}
	/**
	 * This function updates the V24Link field on m_hardwareStatus
	 */
	private void updateV24LinkState()
	{
		String valueFieldStr = "station_info.station_info_table.hardware_configuration.station_type";

		// station_type and digital_connection are read from the codeplug as integers, -1 when
		// unavailable. For example, type 3 with connection 2 or 3 shows INSTALLED in green. Type 3
		// with connection 1, or any other type, shows N/A in white.
		int stationType = getCPFieldIntValue(valueFieldStr);

		valueFieldStr = "wl_board_info.wl_board_info_table.wl_features.digital_connection";
		int wireLine = getCPFieldIntValue(valueFieldStr);

		if ((stationType == STATION_TYPE_CAI_CAPABLE) &&
				((wireLine == WIRELINE_INTERFACE_V24_ONLY) ||
						(wireLine == WIRELINE_INTERFACE_V24_HYBRID)))
		{
			m_hardwareStatus.setV24Link(INSTALLED, Color.green);
		}
		else
		{
			m_hardwareStatus.setV24Link("N/A", Color.white);
		}
	}

	/**
	 * This function retrieves value from codeplug
	 * @param cpFieldName name of codeplug field
	 * @return int value of codeplug field, -1 if not available
	 */
	private int getCPFieldIntValue(String cpFieldName)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter getCPFieldIntValue() ");
		String sKey = null;
		int tempValue = -1;
		try
		{
			sKey = DataHandler.getInstance().getCodeplugFieldValue(cpFieldName);
		}
		catch(RssCoreException exc)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "RSSCoreException: " + exc);
		}
		// An RssCoreException and a null value both give -1. A value that is present but not a
		// decimal integer makes parseInt throw NumberFormatException, which is not caught here;
		// when the caller is realTimeUpdate, its outer catch absorbs it.
		if(sKey!=null)
	    {
	    	tempValue = Integer.parseInt(sKey);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit getCPFieldIntValue() ");
		return tempValue;
	}


	/**
	 * This function is called to start a session with the connected device.
	 * It updates the Panels with the data retrieved from the connected device.
	 * @param g_error Error Codes for the different actions perfomed
	 */
	public void startRealTimeSession(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter startRealTimeSession()"+"arguments: g_error = " + g_error);
		// A non-zero error is reported but does not stop the method: the receivers are still reset
		// and m_startFPMSession is still clicked.
		if(g_error != 0)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "Error in Deregistering with the Device. Closing the Screen anyways");
			unlockWindow();
			m_errorPopup.display(-589826);
		}
		// Resetting both receivers to UNKNOWN makes the first lock message of the new session a
		// non-trivial change, so it repaints the receiver fields as well as the synthesizer. clear
		// itself repaints nothing.
		m_Rx1.clear();
		m_Rx2.clear();
		// doClick runs the listeners attached to m_startFPMSession. The power supply is then shown
		// as installed, and the V.24 link is worked out from the codeplug.
		m_startFPMSession.doClick();
		m_hardwareStatus.setPowerSupply(INSTALLED, Color.green);
		updateV24LinkState();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit startRealTimeSession()");
	}

	/**
	 * Applies a real time "key=value" status update from the device.
	 */
	public void realTimeUpdate(Object object)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter realTimeUpdate()");
		String mainString = "";
		Object rValue = null;
		try
		{
			// The payload is the first value of the RealTimeDataObject, cast to String, split on
			// "=" and trimmed piece by piece. So "RPTR TX FREQ = 851.0125" gives the key "RPTR TX
			// FREQ" and the value "851.0125". Only the first two pieces are used. A matching key
			// that arrives without "=" has no strTokens[1], so its branch throws
			// ArrayIndexOutOfBoundsException; the outer catch logs it, and the key state block at
			// the end is skipped.
			String strTokens[] = ((String)((RealTimeDataObject)object).getValue(0)).split("=");
			if( strTokens == null )
			{
				strTokens[0] = " ";
			}
			else
			{
				for(int tempTokCount = 0; tempTokCount < strTokens.length; tempTokCount++)
				{
					strTokens[tempTokCount] = (strTokens[tempTokCount]).trim();
				}
				// Branches are tested in order and the first match wins. Many keys have two
				// branches split by m_frontPanel01, and several are accepted for only one front
				// panel type. A key that matches no branch, including one rejected by the front
				// panel test, falls to the final else. Each logged change writes a timestamp line
				// taken from the status messages tab, then the field's new text; appendString
				// drops both unless logging is on.
				if(strTokens[0].equalsIgnoreCase("CHN"))
				{
					m_hardwareStatus.setChannelNumber((strTokens[1]));
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Channel Number:          " + m_hardwareStatus.getChannelNumber() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR RX FREQ"))
				{
					m_hardwareStatus.setRx1Frequency((strTokens[1]));
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Rx 1 Frequency:            " + m_hardwareStatus.getRx1Frequency() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR RX2 FREQ"))
				{
					m_hardwareStatus.setRx2Frequency((strTokens[1]));
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Rx 2 Frequency:            " + m_hardwareStatus.getRx2Frequency() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR TX FREQ"))
				{
					m_hardwareStatus.setTxFrequency((strTokens[1]));
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Tx Frequency:            " + m_hardwareStatus.getTxFrequency() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RX1_FAIL") && m_frontPanel01)
				{
					// RX1_FAIL and RX2_FAIL are honoured only on a front panel 01 connection. The
					// text goes to the receiver's ReceiverState, which decides whether any field
					// is repainted.
					m_Rx1.parseFail(strTokens[1]);
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Receiver 1:              " + m_hardwareStatus.getReceiver1() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RX2_FAIL") && m_frontPanel01)
				{
					m_Rx2.parseFail(strTokens[1]);
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Receiver 2:              " + m_hardwareStatus.getReceiver2() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("TX_LOCK") && !m_frontPanel01)
				{
					// On the newer front panel the exciter follows the synthesizer. synth stays
					// true for every value except ON, so OFF, NO_STATE and any unknown text all
					// show the exciter as FAILED, while ON shows LOCKED and OPERATIONAL.
					boolean synth = true;
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_hardwareStatus.setTxSynthesizer(LOCKED, Color.green);
						synth = false;
					}
					else if(strTokens[1].equalsIgnoreCase("OFF"))
					{
						m_hardwareStatus.setTxSynthesizer(UNLOCKED, Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("NO_STATE"))
					{
						m_hardwareStatus.setTxSynthesizer(NO_STATE, Color.lightGray);
					}
					else
					{
						m_hardwareStatus.setTxSynthesizer(strTokens[1], Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Tx Synthesizer:          " + m_hardwareStatus.getTxSynthesizer() + "\n");

					if(synth)
					{
						m_hardwareStatus.setExciter(FAILED, Color.red);
					}
					else
					{
						m_hardwareStatus.setExciter(OPERATIONAL, Color.green);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Exciter:                 " + m_hardwareStatus.getExciter() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("TX_LOCK") && m_frontPanel01)
				{
					// On front panel 01 the transmitter board_enable codeplug field is read for
					// every TX_LOCK message. If it is not 1, both the synthesizer and the exciter
					// show NOT INSTALLED. With the board fitted, any value other than ON or OFF
					// shows DISABLED and also marks the exciter FAILED.
					if( getCPFieldIntValue("station_info.station_info_table.hardware_configuration.transmitter.board_enable") == TX_BOARD_ENABLED )
					{
						boolean synth = true;
						if(strTokens[1].equalsIgnoreCase("ON"))
						{
							m_hardwareStatus.setTxSynthesizer(LOCKED, Color.green);
							synth = false;
						}
						else if(strTokens[1].equalsIgnoreCase("OFF"))
						{
							m_hardwareStatus.setTxSynthesizer(UNLOCKED, Color.red);
						}
						else
						{
							m_hardwareStatus.setTxSynthesizer(DISABLED, Color.white);
						}
						appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
						appendString("Tx Synthesizer:          " + m_hardwareStatus.getTxSynthesizer() + "\n");

						if(synth)
						{
							m_hardwareStatus.setExciter(FAILED, Color.red);
						}
						else
						{
							m_hardwareStatus.setExciter(OPERATIONAL, Color.green);
						}
						appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
						appendString("Exciter:                 " + m_hardwareStatus.getExciter() + "\n");
					}
					else
					{
						m_hardwareStatus.setTxSynthesizer(NOT_INSTALLED, Color.white);
						appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
						appendString("Tx Synthesizer:          " + m_hardwareStatus.getTxSynthesizer() + "\n");

						m_hardwareStatus.setExciter(NOT_INSTALLED, Color.white);
						appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
						appendString("Exciter:                 " + m_hardwareStatus.getExciter() + "\n");
					}
				}
				else if(strTokens[0].equalsIgnoreCase("RX_LOCK"))
				{
					// The front panel flag is passed along because ReceiverState shows NO_STATE
					// and unrecognised lock texts differently on each panel type.
					m_Rx1.parseLock(strTokens[1], m_frontPanel01);
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Rx 1 Synthesizer:          " + m_hardwareStatus.getRx1Synthesizer() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RX2_LOCK"))
				{
					m_Rx2.parseLock(strTokens[1], m_frontPanel01);
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Rx 2 Synthesizer:          " + m_hardwareStatus.getRx2Synthesizer() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("PA STATUS") && !m_frontPanel01)
				{
					// Alarm severities from the newer front panel map to three levels. CRITICAL
					// and MAJOR show FAILED in red; MINOR, WARNING and INDETERMINATE show WARNING
					// in yellow; NO_STATE and any other text are shown in grey.
					if(strTokens[1].equalsIgnoreCase("ENABLED"))
					{
						m_hardwareStatus.setPowerAmplifier(OPERATIONAL, Color.green);
					}
					else if((strTokens[1]).equalsIgnoreCase("CRITICAL") || (strTokens[1]).equalsIgnoreCase("MAJOR"))
					{
						m_hardwareStatus.setPowerAmplifier(FAILED, Color.red);
					}
					else if( (strTokens[1]).equalsIgnoreCase("MINOR") || (strTokens[1]).equalsIgnoreCase("WARNING") || (strTokens[1]).equalsIgnoreCase("INDETERMINATE"))
					{
						m_hardwareStatus.setPowerAmplifier(WARNING, Color.yellow);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_hardwareStatus.setPowerAmplifier(NO_STATE, Color.lightGray);
					}
					else
					{
						m_hardwareStatus.setPowerAmplifier(strTokens[1], Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("PA_FAIL") && m_frontPanel01)
				{
					// ON shows the amplifier as FAILED. OFF sets it to INACTIVE unless the field
					// currently reads FULL, so the FULL set by PA_FULL is kept. Any other value
					// changes nothing but is still logged.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_hardwareStatus.setPowerAmplifier(FAILED, Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("OFF"))
					{
						if( (m_hardwareStatus.getPowerAmplifier()).equalsIgnoreCase("FULL")) {
						// status retain
						} else {
							m_hardwareStatus.setPowerAmplifier(INACTIVE, Color.white);
						}
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("PA_FULL") && m_frontPanel01)
				{
					// On front panel 01, PA_FULL also decides m_IsStationKeyed: LOW and FULL mean
					// keyed, and OFF means dekeyed. OFF resets the amplifier to INACTIVE only when
					// it is not showing FAILED, so a failure stays visible. Other values change
					// neither the flag nor the field.
					if( strTokens[1].equalsIgnoreCase("OFF") && !(m_hardwareStatus.getPowerAmplifier()).equalsIgnoreCase(FAILED)) {
						m_IsStationKeyed = false;
						m_hardwareStatus.setPowerAmplifier(INACTIVE, Color.white);
					} else if( strTokens[1].equalsIgnoreCase("OFF") && (m_hardwareStatus.getPowerAmplifier()).equalsIgnoreCase(FAILED) ) {
						m_IsStationKeyed = false;
					}
					else if(strTokens[1].equalsIgnoreCase("LOW"))
					{
						m_IsStationKeyed = true;
						m_hardwareStatus.setPowerAmplifier("LOW", Color.yellow);
					}
					else if (strTokens[1].equalsIgnoreCase("FULL"))
					{
						m_IsStationKeyed = true;
						m_hardwareStatus.setPowerAmplifier("FULL", Color.green);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("STN REF STATUS") && !m_frontPanel01)
				{
					// On the newer panel ACTIVE, INACTIVE and COLD map to OPERATIONAL, FAILED and
					// USHO COLD, NO_STATE shows NO STATE, and anything else is shown as received.
					// The front panel 01 branch below has only the first three and otherwise
					// leaves the field unchanged.
					if(strTokens[1].equalsIgnoreCase("ACTIVE"))
					{
						m_hardwareStatus.setExternalRef(OPERATIONAL, Color.green);
					}
					else if(strTokens[1].equalsIgnoreCase("INACTIVE"))
					{
						m_hardwareStatus.setExternalRef(FAILED, Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("COLD"))
					{
						m_hardwareStatus.setExternalRef(USHO_COLD, Color.yellow);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_hardwareStatus.setExternalRef(NO_STATE, Color.lightGray);
					}
					else
					{
						m_hardwareStatus.setExternalRef(strTokens[1], Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("External Ref:            " + m_hardwareStatus.getExternalRef() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("STN REF STATUS") && m_frontPanel01)
				{
					if(strTokens[1].equalsIgnoreCase("ACTIVE"))
					{
						m_hardwareStatus.setExternalRef(OPERATIONAL, Color.green);
					}
					else if(strTokens[1].equalsIgnoreCase("INACTIVE"))
					{
						m_hardwareStatus.setExternalRef(FAILED, Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("COLD"))
					{
						m_hardwareStatus.setExternalRef(USHO_COLD, Color.yellow);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("External Ref:            " + m_hardwareStatus.getExternalRef() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("SC STATUS") && !m_frontPanel01)
				{
					// Unlike PA STATUS, every alarm severity, CRITICAL included, maps the control
					// field to WARNING in yellow and never to FAILED.
					if(strTokens[1].equalsIgnoreCase("ENABLED"))
					{
						m_hardwareStatus.setControl(OPERATIONAL, Color.green);
					}
					else if((strTokens[1]).equalsIgnoreCase("CRITICAL") || (strTokens[1]).equalsIgnoreCase("MAJOR") ||
								(strTokens[1]).equalsIgnoreCase("MINOR") || (strTokens[1]).equalsIgnoreCase("WARNING")||
								(strTokens[1]).equalsIgnoreCase("INDETERMINATE"))
					{
						m_hardwareStatus.setControl(WARNING, Color.yellow);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_hardwareStatus.setControl(NO_STATE, Color.lightGray);
					}
					else
					{
						m_hardwareStatus.setControl(strTokens[1], Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Control:                 " + m_hardwareStatus.getControl() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("CTRL_ON") && m_frontPanel01)
				{
					// On front panel 01 three keys write the control field (CTRL_ON, CTRL_FAIL and
					// 5MHZ_NET), so it shows whichever arrived last. CTRL_ON and CTRL_FAIL act
					// only on ON; other values leave the field as it is but are still logged.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_hardwareStatus.setControl(OPERATIONAL, Color.green);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Control:                 " + m_hardwareStatus.getControl() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("CTRL_FAIL") && m_frontPanel01)
				{
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_hardwareStatus.setControl(FAILED, Color.red);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Control:                 " + m_hardwareStatus.getControl() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("5MHZ_NET") && m_frontPanel01)
				{
					// 5MHZ_NET ON shows 5MHZ NET in green. Any other value blanks the field to a
					// single space in white, replacing whatever CTRL_ON or CTRL_FAIL last set.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_hardwareStatus.setControl(FIVEMHZ_NET, Color.green);
					}
					else
					{
						String clearField = " ";
						m_hardwareStatus.setControl(clearField, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Control:                 " + m_hardwareStatus.getControl() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR MODE") && !m_frontPanel01)
				{
					// On the newer panel each known mode maps to its own text and anything
					// unrecognised is shown as BOGUS; m_IsActMastMode is not consulted here.
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setStationUsage(BOGUS);
					}
					else if(strTokens[1].equalsIgnoreCase("CONTROL") )
					{
						m_stationStatus.setStationUsage(CONTROL);
					}
					else if(strTokens[1].equalsIgnoreCase("FAILSOFT"))
					{
						m_stationStatus.setStationUsage(FAILSOFT);
					}
					else if(strTokens[1].equalsIgnoreCase("VOICE"))
					{
						m_stationStatus.setStationUsage(VOICE);
					}
					else if(strTokens[1].equalsIgnoreCase("V.52"))
					{
						m_stationStatus.setStationUsage(V_52);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setStationUsage(NO_STATE);
					}
					else
					{
						m_stationStatus.setStationUsage(BOGUS);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("StationUsage:            " + m_stationStatus.getStationUsage() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR MODE") && m_frontPanel01)
				{
					// On front panel 01, BOGUS and unknown modes leave the usage unchanged.
					// CONTROL, FAILSOFT and VOICE take their ACTIVE MASTER form when the last RPTR
					// ACT MAST value was anything but NO. For example, RPTR ACT MAST=YES followed
					// by RPTR MODE=VOICE shows VOICE/ACTIVE MASTER.
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						// usage is left unchanged
					}
					else if(strTokens[1].equalsIgnoreCase("CONTROL") )
					{
						if(m_IsActMastMode){
							m_stationStatus.setStationUsage(CONTROL_ACTMAST);
						}
						else{
							m_stationStatus.setStationUsage(CONTROL);
							}
					}
					else if(strTokens[1].equalsIgnoreCase("FAILSOFT"))
					{
						if(m_IsActMastMode) {
							m_stationStatus.setStationUsage(FAILSOFT_ACTMAST);
						}
						else {
							m_stationStatus.setStationUsage(FAILSOFT);
						}
					}
					else if(strTokens[1].equalsIgnoreCase("FORCED_SIMULCAST"))
					{
						m_stationStatus.setStationUsage(FORCED_SIMUL);
					}
					else if(strTokens[1].equalsIgnoreCase("NORMAL_SIMULCAST"))
					{
						m_stationStatus.setStationUsage(NORMAL_SIMUL);
					}
					else if(strTokens[1].equalsIgnoreCase("SCAN"))
					{
						m_stationStatus.setStationUsage(VOICE_SCAN);
					}
					else if(strTokens[1].equalsIgnoreCase("VOICE") )
					{
						if(m_IsActMastMode) {
							m_stationStatus.setStationUsage(VOICE_ACTMAST);
						}
						else {
							m_stationStatus.setStationUsage(VOICE);
						}
					}
					else if(strTokens[1].equalsIgnoreCase("V.52"))
					{
						m_stationStatus.setStationUsage(V_52);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Station Usage:           " + m_stationStatus.getStationUsage() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR ACT MAST"))
				{
					// Any value other than NO, even an empty one, turns active master mode on.
					// Nothing is displayed or logged; the flag only shapes later RPTR MODE
					// messages.
					if(strTokens[1].equalsIgnoreCase("NO"))
					{
						m_IsActMastMode = false;
					}
					else
					{
						m_IsActMastMode = true;
					}
				}
				else if(strTokens[0].equalsIgnoreCase("RX1_ACTIVE"))
				{
						// RX1_ACTIVE is handled for both front panel types, while RX2_ACTIVE below
						// needs front panel 01. ReceiverState shows the result only once a lock
						// report has shown the receiver present.
						m_Rx1.parseActive(strTokens[1], m_frontPanel01);
						appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
						appendString("Receiver 1:              " + m_stationStatus.getReceiver1() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RX2_ACTIVE") && m_frontPanel01)
				{
					m_Rx2.parseActive(strTokens[1], m_frontPanel01);
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Receiver 2:              " + m_stationStatus.getReceiver2() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("PA_FAIL") && !m_frontPanel01)
				{
					// On the newer panel the PA state goes to the transmitter field of the station
					// tab. OFF sets PA INACTIVE only when getTransmitter() does not return the
					// PA_FULL String object, as compared with !=.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_stationStatus.setTransmitter(PA_FAIL, Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("OFF") && m_stationStatus.getTransmitter() != PA_FULL)
					{
						m_stationStatus.setTransmitter(PA_INACTIVE, Color.white);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setTransmitter(NO_STATE, Color.lightGray);
					}
					else
					{
						m_stationStatus.setTransmitter(strTokens[1], Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Transmitter:             " + m_stationStatus.getTransmitter() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("PA_FULL") && !m_frontPanel01)
				{
					// On the newer panel PA_FULL drives m_IsStationKeyed: FULL and LOW mean keyed,
					// and OFF means dekeyed when the field is not the PA_FAIL object. An OFF while
					// PA_FAIL is shown falls through to the last branch and displays the raw text
					// OFF in grey, leaving the flag unchanged.
					if( strTokens[1].equalsIgnoreCase("OFF") && m_stationStatus.getTransmitter() != PA_FAIL) {
						m_stationStatus.setTransmitter(PA_INACTIVE, Color.white);
						m_IsStationKeyed=false;
					}
					else if(strTokens[1].equalsIgnoreCase("FULL"))
					{
						m_stationStatus.setTransmitter(PA_FULL, Color.green);
						m_IsStationKeyed=true;
					}
					else if(strTokens[1].equalsIgnoreCase("LOW"))
					{
						m_stationStatus.setTransmitter(PA_LOW, Color.yellow);
						m_IsStationKeyed = true;
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setTransmitter(NO_STATE, Color.lightGray);
					}
					else
					{
						m_stationStatus.setTransmitter(strTokens[1], Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Transmitter:             " + m_stationStatus.getTransmitter() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("PA_TEST") && !m_frontPanel01)
				{
					// PA_TEST writes to the transmitter field on the newer panel: ON shows PA
					// TEST, and anything else blanks the field to an empty string. On front panel
					// 01 the same key goes to the separate PA test mode field further down.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_stationStatus.setTransmitter(PA_TEST, Color.yellow);
					}
					else
					{
						m_stationStatus.setTransmitter("",Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Transmitter:             " + m_stationStatus.getTransmitter() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("TX_INHIBIT") && m_frontPanel01)
				{
					// TX_INHIBIT is handled only on front panel 01 and is not logged. The
					// board_enable codeplug value decides between INHIBITED or ENABLED on one side
					// and NOT INSTALLED on the other.
					if( getCPFieldIntValue("station_info.station_info_table.hardware_configuration.transmitter.board_enable") == TX_BOARD_ENABLED )
					{
						if(strTokens[1].equalsIgnoreCase("ON"))
						{
							m_stationStatus.setTransmitter("INHIBITED", Color.white);
						}
						else
						{
							m_stationStatus.setTransmitter(ENABLED, Color.white);
						}
					} else {
						m_stationStatus.setTransmitter(NOT_INSTALLED, Color.white);
					}
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR SITE STATUS") && !m_frontPanel01)
				{
					// On the newer panel, site values are shown as their own words, NO_STATE as NO
					// STATE, and unknown values as received.
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setSite(BOGUS);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLED"))
					{
						m_stationStatus.setSite(DISABLED);
					}
					else if(strTokens[1].equalsIgnoreCase("FAILSOFT") )
					{
						m_stationStatus.setSite(FAILSOFT);
					}
					else if(strTokens[1].equalsIgnoreCase("LOCAL"))
					{
						m_stationStatus.setSite(LOCAL);
					}
					else if(strTokens[1].equalsIgnoreCase("TEST"))
					{
						m_stationStatus.setSite(TEST);
					}
					else if(strTokens[1].equalsIgnoreCase("WIDE"))
					{
						m_stationStatus.setSite(WIDE);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setSite(NO_STATE);
					}
					else
					{
						m_stationStatus.setSite(strTokens[1]);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Site:                    " + m_stationStatus.getSite() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR SITE STATUS") && m_frontPanel01)
				{
					// On front panel 01, LOCAL and WIDE show as LOCAL TRUNKING and WIDE TRUNKING,
					// and unknown values leave the site unchanged.
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setSite(BOGUS);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLED"))
					{
						m_stationStatus.setSite(DISABLED);
					}
					else if(strTokens[1].equalsIgnoreCase("FAILSOFT") )
					{
						m_stationStatus.setSite(FAILSOFT);
					}
					else if(strTokens[1].equalsIgnoreCase("LOCAL"))
					{
						m_stationStatus.setSite(LOCALTRUNKING);
					}
					else if(strTokens[1].equalsIgnoreCase("TEST"))
					{
						m_stationStatus.setSite(TEST);
					}
					else if(strTokens[1].equalsIgnoreCase("WIDE"))
					{
						m_stationStatus.setSite(WIDETRUNKING);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Site:                    " + m_stationStatus.getSite() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("AC_ON") && !m_frontPanel01)
				{
					// On the newer panel the AC field also shows NO_STATE and raw values in grey.
					// The front panel 01 branch reacts only to ON and OFF, and AC_FAIL=ON there
					// overwrites the field with FAILED until the next AC_ON.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_stationStatus.setAc(AC_ON, Color.green);
					}
					else if(strTokens[1].equalsIgnoreCase("OFF"))
					{
						m_stationStatus.setAc(AC_OFF, Color.red);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setAc(NO_STATE, Color.lightGray);
					}
					else
					{
						m_stationStatus.setAc(strTokens[1], Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("AC:                      " + m_stationStatus.getAc() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("AC_ON") && m_frontPanel01)
				{
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_stationStatus.setAc(AC_ON, Color.green);
					}
					else if(strTokens[1].equalsIgnoreCase("OFF"))
					{
						m_stationStatus.setAc(AC_OFF, Color.red);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("AC:                      " + m_stationStatus.getAc() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("AC_FAIL") && m_frontPanel01)
				{
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_stationStatus.setAc(AC_FAILED, Color.red);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("AC:                      " + m_stationStatus.getAc() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("PA_TEST") && m_frontPanel01)
				{
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_stationStatus.setPATestMode(ON, Color.yellow);
					}
					else
					{
						m_stationStatus.setPATestMode(OFF, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("PA Test Mode:            " + m_stationStatus.getPATestMode() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("CHN STATUS"))
				{
					// Channel status also sets which buttons can be used. ENABLED and DISABLED
					// swap the IR channel buttons, ACC_DIS leaves only Access Enable, and NO_STATE
					// or other texts touch no button.
					if(strTokens[1].equalsIgnoreCase("ENABLED"))
					{
						m_stationStatus.setChannelStatus(ENABLED, Color.green);
						m_channelDisableBtn.setEnabled(true);
						m_channelEnableBtn.setEnabled(false);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLED"))
					{
						m_stationStatus.setChannelStatus(DISABLED, Color.red);
						m_channelDisableBtn.setEnabled(false);
						m_channelEnableBtn.setEnabled(true);
					}
					else if(strTokens[1].equalsIgnoreCase("ACC_DIS"))
					{
						m_stationStatus.setChannelStatus(ACCESS_DISABLED, Color.red);
						m_accessDisableBtn.setEnabled(false);
						m_accessEnableBtn.setEnabled(true);
					}
					else if((strTokens[1]).equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setChannelStatus(NO_STATE, Color.white);
					}
					else
					{
						m_stationStatus.setChannelStatus(strTokens[1],Color.lightGray);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Channel:                 " + m_stationStatus.getChannelStatus() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("TIME"))
				{
					// The value is split on "." into the station date and then the time, which are
					// stored on the status messages tab and used in the timestamp line of later
					// log entries. A value with fewer than two pieces throws
					// NoSuchElementException, which the outer handler catches. Nothing is logged
					// for this key.
					StringTokenizer strTokenizer = new StringTokenizer(strTokens[1],".");
					String date = strTokenizer.nextToken();
					String time = strTokenizer.nextToken();
					m_statusMessages.setStationDate(date);
					m_statusMessages.setStationTime(time);
				}
				else if(strTokens[0].equalsIgnoreCase("WL_ON")||strTokens[0].equalsIgnoreCase("WL_FAIL"))
				{
					// WL_ON and WL_FAIL share the wireline field, so the later message wins. WL_ON
					// OFF shows OFF, WL_FAIL ON shows FAILED, and WL_FAIL OFF leaves the field as
					// it was.
					if(strTokens[0].equalsIgnoreCase("WL_ON"))
					{
						if(strTokens[1].equalsIgnoreCase("ON"))
						{
							m_hardwareStatus.setWireline(ON, Color.green);
						}
						else if(strTokens[1].equalsIgnoreCase("OFF"))
						{
							m_hardwareStatus.setWireline(OFF, Color.white);
						}
					}
					else if(strTokens[0].equalsIgnoreCase("WL_FAIL"))
					{
						if(strTokens[1].equalsIgnoreCase("ON"))
						{
							m_hardwareStatus.setWireline(FAILED, Color.red);
						}
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
						appendString("Wireline:                 " + m_hardwareStatus.getWireline() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("BOOSTER_FAIL"))
				{
					// Any value other than ON or OFF marks the high power booster as NOT
					// INSTALLED.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_hardwareStatus.sethighPwrBooster(FAILED, Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("OFF"))
					{
						m_hardwareStatus.sethighPwrBooster(OPERATIONAL, Color.green);
					}
					else
					{
						m_hardwareStatus.sethighPwrBooster(NOT_INSTALLED, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("High Power Booster:      " + m_hardwareStatus.gethighPwrBooster() + "\n");
				}
		     else if(strTokens[0].equalsIgnoreCase("RPTR PIB STATUS"))
				{
					// PIB, analog link (RPTR WL STATUS), transmit, digital link (RPTR DLM STATUS)
					// and receive status share the same seven value words, matched ignoring case.
					// An unrecognised word leaves the field unchanged but is still logged. In
					// these five, only MALFUNCTION is red; DLAN1 below knows just UP and DOWN.
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setPIB(BOGUS, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE"))
					{
						m_stationStatus.setPIB(DISABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE_DIAG") )
					{
						m_stationStatus.setPIB("DIAG DISABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE"))
					{
						m_stationStatus.setPIB(ENABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE_DIAG"))
					{
						m_stationStatus.setPIB("DIAG ENABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("MALFUNCTION"))
					{
						m_stationStatus.setPIB("MALFUNCTION", Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setPIB(NO_STATE, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("PIB:      " + m_stationStatus.getPIB() + "\n");
				}
			    else if(strTokens[0].equalsIgnoreCase("RPTR DLAN1 STATUS"))
				{
					if(strTokens[1].equalsIgnoreCase("UP"))
					{
						m_stationStatus.setDLAN1("UP", Color.green);
					}
					else if(strTokens[1].equalsIgnoreCase("DOWN"))
					{
						m_stationStatus.setDLAN1("DOWN", Color.red);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("DLAN1:                   " + m_stationStatus.getDLAN1() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR WL STATUS"))
				{
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setAnalogLink(BOGUS, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE"))
					{
						m_stationStatus.setAnalogLink(DISABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE_DIAG") )
					{
						m_stationStatus.setAnalogLink("DIAG DISABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE"))
					{
						m_stationStatus.setAnalogLink(ENABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE_DIAG"))
					{
						m_stationStatus.setAnalogLink("DIAG ENABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("MALFUNCTION"))
					{
						m_stationStatus.setAnalogLink("MALFUNCTION", Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setAnalogLink(NO_STATE, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Analog Link:             " + m_stationStatus.getAnalogLink() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR TX STATUS"))
				{
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setTransmit(BOGUS, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE"))
					{
						m_stationStatus.setTransmit(DISABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE_DIAG") )
					{
						m_stationStatus.setTransmit("DIAG DISABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE"))
					{
						m_stationStatus.setTransmit(ENABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE_DIAG"))
					{
						m_stationStatus.setTransmit("DIAG ENABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("MALFUNCTION"))
					{
						m_stationStatus.setTransmit("MALFUNCTION", Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setTransmit(NO_STATE, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Transmit:                 " + m_stationStatus.getTransmit() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR DLM STATUS"))
				{
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setDigitalLink(BOGUS, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE"))
					{
						m_stationStatus.setDigitalLink(DISABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE_DIAG") )
					{
						m_stationStatus.setDigitalLink("DIAG DISABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE"))
					{
						m_stationStatus.setDigitalLink(ENABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE_DIAG"))
					{
						m_stationStatus.setDigitalLink("DIAG ENABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("MALFUNCTION"))
					{
						m_stationStatus.setDigitalLink("MALFUNCTION", Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setDigitalLink(NO_STATE, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Digital Link:            " + m_stationStatus.getDigitalLink() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("RPTR RX STATUS"))
				{
					if(strTokens[1].equalsIgnoreCase("BOGUS"))
					{
						m_stationStatus.setReceive(BOGUS, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE"))
					{
						m_stationStatus.setReceive(DISABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("DISABLE_DIAG") )
					{
						m_stationStatus.setReceive("DIAG DISABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE"))
					{
						m_stationStatus.setReceive(ENABLED, Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("ENABLE_DIAG"))
					{
						m_stationStatus.setReceive("DIAG ENABLED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("MALFUNCTION"))
					{
						m_stationStatus.setReceive("MALFUNCTION", Color.red);
					}
					else if(strTokens[1].equalsIgnoreCase("NO_STATE"))
					{
						m_stationStatus.setReceive(NO_STATE, Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Receive:                 " + m_stationStatus.getReceive() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("SQ"))
				{
					// OFF shows UNSQUELCHED, INH shows INHIBITED, and PL and CSQ show themselves;
					// other values leave the field unchanged.
					if(strTokens[1].equalsIgnoreCase("OFF"))
					{
						m_stationStatus.setRcvrSquelch("UNSQUELCHED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("INH"))
					{
						m_stationStatus.setRcvrSquelch("INHIBITED", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("PL") )
					{
						m_stationStatus.setRcvrSquelch("PL", Color.white);
					}
					else if(strTokens[1].equalsIgnoreCase("CSQ"))
					{
						m_stationStatus.setRcvrSquelch("CSQ", Color.white);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Rcvr Squelch:            " + m_stationStatus.getRcvrSquelch() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("INTCOM") && !m_IR50)
				{
					// INTCOM is skipped on the 6.0 IntelliRepeater, where checkApplicationType
					// disabled the intercom buttons, and it then falls to the final else.
					// Otherwise the reported state marks the matching button selected and enables
					// only the opposite one.
					if(strTokens[1].equalsIgnoreCase("ON"))
					{
						m_stationStatus.setIntercom(ON, Color.yellow);
						m_stationStatus.m_intercomOnBtn.setSelected(true);
						m_stationStatus.m_intercomOnBtn.setEnabled(false);
						m_stationStatus.m_intercomOffBtn.setEnabled(true);
					}
					else if(strTokens[1].equalsIgnoreCase("OFF"))
					{
						m_stationStatus.setIntercom(OFF, Color.white);
						m_stationStatus.m_intercomOffBtn.setSelected(true);
						m_stationStatus.m_intercomOnBtn.setEnabled(true);
						m_stationStatus.m_intercomOffBtn.setEnabled(false);
					}
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Intercom:                " + m_stationStatus.getIntercom() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("SPKRVOL"))
				{
					// The volume is parsed as a decimal integer; non-numeric text throws
					// NumberFormatException, which the outer catch logs.
					m_stationStatus.setSpkrVol(new Integer(strTokens[1].toString()));
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString("Spkr. Vol.:                " + m_stationStatus.getSpkrVol() + "\n");
				}
				else if(strTokens[0].equalsIgnoreCase("ALARM"))
				{
					// The raw alarm text is passed to the status messages tab's table, and the log
					// line is that tab's current station message.
					m_statusMessages.updateTable(strTokens[1]);
					appendString("Station Time/Date        " + m_statusMessages.getStationTime() + "\t" + m_statusMessages.getStationDate() + "\n");
					appendString(m_statusMessages.getStationMessage() + "\n");
				}
				//any other key falls back to the normal operational mode
				else
				{
					// Reached by every unrecognised key, and by keys rejected for the current
					// front panel type or for the 6.0 type. For example, RX1_FAIL on the newer
					// panel ends up here and sets the operational mode to NORMAL.
					m_stationStatus.setOperationalMode("NORMAL");
				}
			}

			// Runs after every message that passes the chain without an exception, not only PA
			// reports. The key label and the KeyUp and Dekey buttons are therefore always rebuilt
			// from m_IsStationKeyed, overriding the buttons set by updateKeyUpDependencies.
			if(m_IsStationKeyed)
			{
				m_keyStatusLbl.setText(STATION_KEYED);
				m_dekeyBtn.setEnabled(true);
				m_keyUpBtn.setEnabled(false);
			}
			else
			{
				m_keyStatusLbl.setText(STATION_DEKEYED);
				m_dekeyBtn.setEnabled(false);
				m_keyUpBtn.setEnabled(true);
			}

		}
		catch (Exception e)
	   {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "Error: " + e);
	   }
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit realTimeUpdate() ");
	}

	/**
	 * Closes the window if the real time session could not be started.
	 */
	public void handleStartSession(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter handleStartSession "+g_error);
		// A failed start shows a fixed error code rather than the one received, then hides and
		// closes the service window.
		if(g_error != 0)
		{
			m_errorPopup.display(-589828);
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeServiceWindow();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit handleStartSession");
	}


	/**
	 * Works out which channel to request and disables the Next button until updateSetChannel
	 * re-enables it. The shown channel is compared as text with m_maxStationChannel: with a
	 * maximum of 16, "16" gives "1" and "5" gives "6". A non-numeric channel text that is not the
	 * maximum makes parseInt throw NumberFormatException.
	 */
	public Object[] getNextChnValue()
	{
		Object retVal[] = new Object[1];
		int channel = 1;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter getNextChnValue");

		m_nextChanBtn.setEnabled(false);
		if((m_hardwareStatus.getChannelNumber()).equalsIgnoreCase(String.valueOf(m_maxStationChannel)))
		{
			channel = 1;
		}
		else
			channel = Integer.parseInt(m_hardwareStatus.getChannelNumber()) + 1;
		retVal[0] = String.valueOf(channel);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit getNextChnValue");
		return retVal;
	}

	/**
	 * Counterpart of getNextChnValue: "1" wraps to m_maxStationChannel, for example 16, and any
	 * other number steps down by one, so "5" gives "4". The channel is returned as a String in a
	 * one-element array.
	 */
	public Object[] getPrevChnValue()
	{
		Object retVal[] = new Object[1];
		int channel = 1;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter getPrevChnValue");
		m_prevChanBtn.setEnabled(false);
		if((m_hardwareStatus.getChannelNumber()).equalsIgnoreCase("1"))
		{
			channel = m_maxStationChannel;
		}
		else
			channel = Integer.parseInt(m_hardwareStatus.getChannelNumber()) - 1;
		retVal[0] = String.valueOf(channel);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit getPrevChnValue");
		return retVal;
	}


	/**
	  * Starts event logging to a user chosen file, or stops it if it is running.
	  * @param ae the button event
	  */
	public void actionPerformed(ActionEvent ae) {
		int result = 0;
		Object returnValueObj[] = null;
		Object object[] = null;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter actionPerformed() "+ ae);
		// The button text is compared by reference with m_startLogBtnLblStr. It is only ever set
		// to the two label fields, so a match takes the start path and anything else the stop
		// path.
		if (m_startLogBtn.getText() == m_startLogBtnLblStr) {
			// The save dialog opens in the user data directory. Cancelling or closing it leaves
			// logging off and the button unchanged.
			JFileChooser fc = new JFileChooser(RssCommonProperties.getUserDataDir());
			int returnVal = fc.showSaveDialog(m_window);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File file = fc.getSelectedFile();
				File outputFile = null;
				// A name without a dot gets ".txt" appended, so "station" becomes "station.txt",
				// while "station.log" and "v1.2" are used as given.
				if (file.getName().indexOf('.') > -1) {
					outputFile = new File(file.getAbsolutePath());
				} else {
					outputFile = new File(file.getAbsolutePath() + ".txt");
				}
				try {
					// An existing file that cannot be written or is hidden only shows an error
					// popup and leaves logging off. Otherwise FileWriter replaces its contents
					// from the start.
					if(outputFile.exists())
	                {
	                    if(outputFile.canWrite() == false)
	                    {
	                        m_errorPopup.display(-262185);
	                    }
	                    else if(outputFile.isHidden() == true)
	                    {
	                        m_errorPopup.display(-262186);
	                    }
	                    else
	                    {
	                        // m_storeHistory and m_out must be set before startWriteToFile runs,
	                        // because it writes the snapshot through appendString, which does
	                        // nothing while the flag is false. If opening or writing fails, the
	                        // catch clears the flag again so later updates are not logged.
	                        m_storeHistory = true;
	                        m_out  = new FileWriter(outputFile);
							Date now = BridgeController.getLocalTime();
            				String dte = m_formatter.format(now);
	                		m_out.write("  START LOG TIME  : " + dte + "\n");
	                		m_out.flush();
	                		startWriteToFile();
	                		m_startLogBtn.setText(m_stopLogBtnLblStr);
	                    }
	                }
	                else
	                {
						// A new file goes through the same steps as a writable existing one.
						m_storeHistory = true;
						m_out  = new FileWriter(outputFile);
						Date now = BridgeController.getLocalTime();
        				String dte = m_formatter.format(now);

                		m_out.write("  START LOG TIME  : " + dte + "\n");
                		m_out.flush();
                		startWriteToFile();
                		m_startLogBtn.setText(m_stopLogBtnLblStr);
                	}
				}
				catch(IOException e){
						m_storeHistory = false;
						Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "Unable to create file for writing"+e);
				}
			}
		}
		else{
			// Stop path: the flag is cleared before the footer is written, so appendString writes
			// nothing further. Then the writer is closed and the button returns to its start
			// label. An IOException is only audited, and the button still resets.
			m_storeHistory = false;
			try
			{
				Date now = BridgeController.getLocalTime();
                String dte = m_formatter.format(now);
				m_out.write("=================================================================================\n");
                m_out.write("  STOP LOG TIME  : " + dte + "\n");
                m_out.flush();
                m_out.close();
          	}
			catch(IOException e)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "Unable to close file for writing"+e);
			}
        	m_startLogBtn.setText(m_startLogBtnLblStr);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit actionPerformed() ");
	}

	/**
	 * Writes the current configuration and status as the log header.
	 */
	public void startWriteToFile()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter startWriteToFile()");
	// Builds the whole header as one string, covering the station configuration, the hardware tab
	// values, the station tab values and the status message table, all read from the fields as
	// currently shown. It then writes the string with a single appendString call. The operational
	// mode line is always written as NORMAL rather than read from a field.
	String at = new String("=================================================================================\n");
	at += "            STATION CONFIGURATION :       " + "\n";
	at += "=================================================================================" + "\n";
	at += "Serial Number:           " + m_hardwareStatus.getSerialNumber() + "\n";
	at += "StationName:             " + m_hardwareStatus.getStationName() + "\n";
	at += "Channel Number:          " + m_hardwareStatus.getChannelNumber() + "\n";
	at += "Rx 1 Frequency:          " + m_hardwareStatus.getRx1Frequency() + "\n";
	at += "Rx 2 Frequency:          " + m_hardwareStatus.getRx2Frequency() + "\n";
	at += "Tx Frequency:            " + m_hardwareStatus.getTxFrequency() + "\n";
	at += "\n";
	at += "=================================================================================" + "\n";
	at += "            INITIAL HARDWARE STATUS AT LOG TIME :    " + "\n";
	at += "=================================================================================" + "\n";
	at += "Exciter:                 " + m_hardwareStatus.getExciter() + "\n";
	at += "Receiver 1:              " + m_hardwareStatus.getReceiver1() + "\n";
	at += "Tx Synthesizer:          " + m_hardwareStatus.getTxSynthesizer() + "\n";
	at += "Rx 1 Synthesizer:        " + m_hardwareStatus.getRx1Synthesizer() + "\n";
	at += "Power Amplifier:         " + m_hardwareStatus.getPowerAmplifier() + "\n";
	at += "Receiver 2:              " + m_hardwareStatus.getReceiver2() + "\n";
	at += "External Ref:            " + m_hardwareStatus.getExternalRef() + "\n";
	at += "Rx 2 Synthesizer:        " + m_hardwareStatus.getRx2Synthesizer() + "\n";
	at += "Control:                 " + m_hardwareStatus.getControl() + "\n";
	at += "Power Supply:            " + m_hardwareStatus.getPowerSupply() + "\n";
	at += "Wireline:                " + m_hardwareStatus.getWireline() + "\n";
	at += "V.24:                    " + m_hardwareStatus.getV24Link() + "\n";
	at += "High Power Booster:      " + m_hardwareStatus.gethighPwrBooster() + "\n";
	at += "\n";
	at += "\n";
	at += "=================================================================================" + "\n";
	at += "            INITIAL STATION STATUS AT LOG TIME :    " + "\n";
	at += "=================================================================================" + "\n";
	at += "Station Operational Mode: NORMAL" + "\n";
	at += "StationUsage:            " + m_stationStatus.getStationUsage() + "\n";
	at += "Transmitter:             " + m_stationStatus.getTransmitter() + "\n";
	at += "Receiver 1:              " + m_stationStatus.getReceiver1() + "\n";
	at += "PA Test Mode:            " + m_stationStatus.getPATestMode() + "\n";
	at += "Receiver 2:              " + m_stationStatus.getReceiver2() + "\n";
	at += "AC:                      " + m_stationStatus.getAc() + "\n";
	at += "\n";
	at += "Rcvr Squelch:            " + m_stationStatus.getRcvrSquelch() + "\n";
	at += "\n";
	at += "Intercom:                " + m_stationStatus.getIntercom() + "\n";
	at += "\n";
	at += "Local Spkr. Vol:         " + m_stationStatus.getSpkrVol() + "\n";
	at += "\n";
	at += "Site:                    " + m_stationStatus.getSite() + "\n";
	at += "DLAN1:                   " + m_stationStatus.getDLAN1() + "\n";
	at += "PIB:                     " + m_stationStatus.getPIB() + "\n";
	at += "Analog Link:             " + m_stationStatus.getAnalogLink() + "\n";
	at += "Transmit:                " + m_stationStatus.getTransmit() + "\n";
	at += "Digital Link:            " + m_stationStatus.getDigitalLink() + "\n";
	at += "Receive:                 " + m_stationStatus.getReceive() + "\n";
	at += "Channel:                 " + m_stationStatus.getChannelStatus() + "\n";

	at += "\n";
	at += "\n";
	at += "Status Message:   "+"\n";
	at += "\n";
	at += "============================================================================" + "\n";
	at += "First Occurrence"+"\t\t"+"Last Occurrence"+"\t\t\t"+"Count"+"\t\t"+"Message"+"\n";
	at += "============================================================================" + "\n";

	// Each table cell is followed by two tabs and each row by three newlines; an empty table
	// leaves just the column heading.
	for(int row = 0; row < m_statusMessages.m_statusTable.getRowCount(); row++)
	{
		for(int col = 0; col < m_statusMessages.m_statusTable.getColumnCount(); col++)
		{
			at += m_statusMessages.m_statusTable.getValueAt(row , col) + "\t\t";
		}
		at += "\n\n\n";
	}
	at += "=================================================================================" + "\n";
	at += "             REAL TIME UPDATE :    " + "\n";
	at += "=================================================================================" + "\n";
	at += "\n";
	appendString(at);
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Exit startWriteToFile()");
	}

	/**
	 * Writes the text to the log file while logging is active.
	 * @param str text to write
	 */
	public void appendString(String str)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter appendString()");
		// Each write is flushed at once, so the file is current after every entry. An IOException
		// is audited but does not turn logging off, so later calls try again.
		if(m_storeHistory)
		{
			try{
				m_out.write(str);
				m_out.flush();
			}
			catch(IOException e)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,  "Unable to write to File"+e);
			}
		}
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Exit appendString()");
	}
	
	/**
	 * abstract class to handle the interdependencies of Receiver Lock, Active and Fail messages
	 *
	 */
	private abstract class ReceiverState
	{
		/**
		 * Each subclass decides where the three texts go: the synthesizer field on the hardware
		 * tab, the receiver field on the hardware tab, and the receiver field on the station tab.
		 */
		abstract public void showHsSyn(String text, Color color);
		abstract public void showHsRec(String text, Color color);
		abstract public void showSsRec(String text, Color color);

		/**
		 * Returns every state to UNKNOWN and both extra texts to null without touching the screen,
		 * so the next parse call for each state always counts as a change.
		 */
		public void clear()
		{
			m_Lock = UNKNOWN;
			m_LockExt = null;
			m_LookFp01 = UNKNOWN;
			m_Fail = UNKNOWN;
			m_Active = UNKNOWN;
			m_ActiveExt = null;
			m_ActiveFp01 = UNKNOWN;
		}

		public void parseLock(String text, boolean fp01)
		{
			// look records the front panel type of the report, BL_TRUE for front panel 01 and
			// BL_FALSE otherwise, never UNKNOWN. Texts other than the four known words are kept as
			// LOCK_EXT with the raw text. For example, "PARTIAL" is shown as it is on the newer
			// panel and as NOT INSTALLED on front panel 01.
			int look = fp01 ? BL_TRUE: BL_FALSE;
			if(text.equalsIgnoreCase("ON")) {
				setLockState( LOCK_ON, look, "" );
			} else if(text.equalsIgnoreCase("OFF")) {
				setLockState( LOCK_OFF, look, "" );
			} else if(text.equalsIgnoreCase("NO_STATE")) {
				setLockState( LOCK_NO_STATE, look, "" );
			} else if(text.equalsIgnoreCase("NOT_INST")) {
				setLockState( LOCK_NOT_INST, look, "" );
			} else {
				setLockState( LOCK_EXT, look, text );
			}
		}

		public void parseFail(String text)
		{
			// Only ON counts as a failure. Every other text, NO_STATE included, becomes FAIL_OFF
			// and shows OPERATIONAL once the receiver is present.
			if(text.equalsIgnoreCase("ON")) {
				setFailState( FAIL_ON );
			} else {
				setFailState( FAIL_OFF );
			}
		}

		public void parseActive(String text, boolean fp01)
		{
			// Mirrors parseLock for the active state. An unrecognised text is kept in m_ActiveExt
			// and shown in grey on the newer panel, while on front panel 01 displaySsRec leaves
			// the field unchanged for it.
			int active = fp01 ? BL_TRUE: BL_FALSE;
			if(text.equalsIgnoreCase("ON")) {
				setActiveState( ACTIVE_ON, active, "" );
			}
			else if(text.equalsIgnoreCase("OFF")) {
				setActiveState( ACTIVE_OFF, active, "" );
			}
			else if(text.equalsIgnoreCase("NO_STATE")) {
				setActiveState( ACTIVE_NO_STATE, active, "" );
			}
			else {
				setActiveState( ACTIVE_EXT, active, text );
			}
		}

		/**
		 * @param lock new lock state
		 * @param look front panel flag
		 * @param ext raw text for an unrecognised state
		 */
		private void setLockState( int lock, int look, String ext )
		{
			// compareTo is reached only when lock equals m_Lock. m_LockExt is null only while
			// m_Lock is UNKNOWN, which the parse methods never pass, so compareTo never sees null.
			// Any change in lock, panel type or raw text counts as a change.
			if(lock==m_Lock && look==m_LookFp01 && ext.compareTo(m_LockExt)==0)
			{  // no change
			} else {
				// the receiver fields are refreshed only when the previous state was unknown
				// or the installed state changes
				boolean trivial = m_Lock != UNKNOWN && !((m_Lock==LOCK_NOT_INST) ^ (lock==LOCK_NOT_INST));
				// The new state is stored before any display call, because the display methods
				// read these fields rather than the arguments.
				m_Lock = lock;  m_LookFp01 = look;  m_LockExt = ext;
				displayHsSec();
				// Worked through: UNKNOWN to LOCK_ON is not trivial and repaints all three fields.
				// LOCK_ON to LOCK_OFF is trivial and repaints only the synthesizer. LOCK_ON to
				// LOCK_NOT_INST flips the installed test and repaints the receivers as NOT
				// INSTALLED. Only LOCK_NOT_INST is tested, so on front panel 01 a change to
				// NO_STATE, which isAbsent also counts as absent, repaints just the synthesizer.
				if(!trivial) {
					displayHsRec();  displaySsRec();
				}
			}
		}

		/**
		 * @param state new fail state
		 */
		private void setFailState( int state )
		{
			// Repeated fail reports are ignored. A new one is stored even when the receiver is not
			// yet known to be present, and it is shown later when a lock report makes the
			// non-trivial change that repaints the receiver fields.
			if( state == m_Fail) {
				return;
			}
			m_Fail = state;
			if( isPresent() ) {
				displayHsRec();
				displaySsRec();
			}
		}

		/**
		 * @param active new active state
		 * @param look front panel flag
		 * @param ext raw text for an unrecognised state
		 */
		private void setActiveState( int active, int look, String ext )
		{
			if(active==m_Active && look==m_ActiveFp01 && ext.compareTo(m_ActiveExt)==0)
			{  // no change
			} else {
				m_Active = active;  m_ActiveFp01 = look;  m_ActiveExt = ext;
				// The active state only affects the receiver field on the station tab, so only
				// that is repainted, and only once a lock report has shown the receiver present.
				// Earlier reports are kept and appear on that lock change.
				if( isPresent() ) {
					displaySsRec();
				}
			}
		}

		/**
		 * display on the screen
		 */
		private void displayHsRec()
		{
			// An absent receiver shows NOT INSTALLED whatever its fail state; otherwise m_Fail
			// decides, with N/A before any fail report. The "???" default is reached only if
			// m_Fail holds a value outside its three constants.
			if( isAbsent() ) {
				showHsRec( NOT_INSTALLED, Color.white );
			}
			else switch (m_Fail)
			{
			  case UNKNOWN: showHsRec( "N/A", Color.white );  break;
			  case FAIL_ON: showHsRec( FAILED, Color.red );  break;
			  case FAIL_OFF: showHsRec( OPERATIONAL, Color.green );  break;
			  default: showHsRec( "???", Color.red );
			}
		}

		/**
		 * display on the screen
		 */
		private void displayHsSec()
		{
			// The mapping follows the panel type of the last lock report. On the newer panel every
			// lock value has its own text. On front panel 01, NO_STATE and raw texts fall to the
			// default and show NOT INSTALLED, which agrees with the isAbsent rule for that panel.
			if(BL_FALSE==m_LookFp01) switch( m_Lock )
			{
			  case UNKNOWN: showHsSyn( "N/A", Color.white );  break;
			  case LOCK_ON: showHsSyn( LOCKED, Color.green );  break;
			  case LOCK_OFF: showHsSyn( UNLOCKED, Color.red );  break;
			  case LOCK_NO_STATE: showHsSyn( NO_STATE, Color.lightGray );  break;
			  case LOCK_NOT_INST: showHsSyn( NOT_INSTALLED, Color.white );  break;
			  case LOCK_EXT: showHsSyn( m_LockExt, Color.lightGray );  break;
			  default: showHsSyn( "???", Color.red );
			}
			else switch( m_Lock)
			{
			  case UNKNOWN: showHsSyn( "N/A", Color.white );  break;
			  case LOCK_ON: showHsSyn( LOCKED, Color.green );  break;
			  case LOCK_OFF: showHsSyn( UNLOCKED, Color.red );  break;
			  case LOCK_NOT_INST: showHsSyn( NOT_INSTALLED, Color.white );  break;
			  default:
				showHsSyn("NOT INSTALLED", Color.white);
			}
		}

		/**
		 * display on the screen
		 */
		private void displaySsRec()
		{
			// Precedence is absent first, then failed, then the active report, so a failure hides
			// any active state until a fail report other than ON arrives.
			if( isAbsent() ) {
				showSsRec( NOT_INSTALLED, Color.white );
				return;
			}
			if( m_Fail == FAIL_ON ) {
				showSsRec( FAILED, Color.red );
				return;
			}
			if(BL_FALSE==m_ActiveFp01) switch( m_Active )
			{
			  case UNKNOWN: showSsRec( "N/A", Color.white );  break;
			  case ACTIVE_ON: showSsRec( ACTIVE, Color.green );  break;
			  case ACTIVE_OFF: showSsRec( INACTIVE, Color.white );  break;
			  case ACTIVE_NO_STATE: showSsRec( NO_STATE, Color.lightGray );  break;
			  case ACTIVE_EXT: showSsRec( m_ActiveExt, Color.lightGray );  break;
			  default: showSsRec( "???", Color.red );
			}
			else switch( m_Active )
			{
			  case UNKNOWN: showSsRec( "N/A", Color.white );  break;
			  case ACTIVE_ON: showSsRec( ACTIVE, Color.green );  break;
			  case ACTIVE_OFF: showSsRec( INACTIVE, Color.white );  break;
			  // On front panel 01, NO_STATE and raw active texts leave the receiver field on the
			  // station tab showing whatever it last showed.
			  default:
				;  // nothing displayed/cleared
			}
		}

		/**
		 * @return true if the receiver is reported as not installed
		 */
		private boolean isAbsent()
		{
			// Whether a receiver is absent depends on the panel type of the last lock report. On
			// front panel 01 any known lock other than ON or OFF counts, so NO_STATE, NOT_INST and
			// raw texts all mean absent; on the newer panel only NOT_INST does. With no lock
			// report yet, the receiver is not absent.
			if( m_LookFp01 == BL_TRUE) {
				return m_Lock!=UNKNOWN && m_Lock!=LOCK_ON && m_Lock!=LOCK_OFF;
			} else if( m_LookFp01 == BL_FALSE) {
				return m_Lock==LOCK_NOT_INST;
			} else {
				return false;
			}
		}

		/**
		 * @return true if the receiver lock state is known and the receiver is installed
		 */
		private boolean isPresent()
		{
			// Present means a lock report exists and does not mark the receiver absent; fail and
			// active reports are displayed only while this holds.
			return m_Lock!=UNKNOWN && !isAbsent();
		}

		/**
		 * These shadow the outer class constants of the same names and carry identical text, so
		 * either set of names shows the same words.
		 */
		static final String OPERATIONAL = "OPERATIONAL";
		static final String FAILED = "FAILED";
		static final String WARNING = "WARNING";
		static final String LOCKED = "LOCKED";
		static final String UNLOCKED = "UNLOCKED";
		static final String NO_STATE = "NO STATE";
		static final String NOT_INSTALLED = "NOT INSTALLED";
		static final String ACTIVE = "ACTIVE";
		static final String INACTIVE = "INACTIVE";

		/**
		 * For every field, 0 means no report yet. The lock, fail and active codes reuse the same
		 * small numbers, so a code only has meaning against the constants of its own field.
		 * BL_FALSE and BL_TRUE record the panel type of a report.
		 */
		static final int UNKNOWN = 0;
		static final int BL_FALSE = 1;
		static final int BL_TRUE = 2;
		static final int LOCK_ON = 1;
		static final int LOCK_OFF = 2;
		static final int LOCK_NO_STATE = 3;
		static final int LOCK_NOT_INST = 4;
		static final int LOCK_EXT = 5;
		private int m_Lock = UNKNOWN;
		private String m_LockExt;
		private int m_LookFp01 = UNKNOWN;
		static final int FAIL_ON = 1;
		static final int FAIL_OFF = 2;
		private int m_Fail = UNKNOWN;
		static final int ACTIVE_ON = 1;
		static final int ACTIVE_OFF = 2;
		static final int ACTIVE_NO_STATE = 3;
		static final int ACTIVE_EXT = 4;
		private int m_Active = UNKNOWN;
		private String m_ActiveExt;
		private int m_ActiveFp01 = UNKNOWN;
	}
	
	/**
	 * Enables the access buttons from the access status value.
	 * @param g_error error code
	 * @param g_value hexadecimal status value
	 */
	public void updateAccessStatusGet(int g_error, String g_value){

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateAccessStatusGet g_error "+g_error+"g_value " +g_value);
		// A null value changes nothing. Otherwise the character at index 15 is read as a hex
		// digit, and its lowest bit decides access. An even digit such as "A" means accessible and
		// leaves Access Disable as the action offered; an odd digit such as "B" means not
		// accessible. A shorter string throws StringIndexOutOfBoundsException to the caller, and
		// g_error is only audited.
		if (g_value != null)
		{
			char value = g_value.toUpperCase().charAt(15);
			switch (value)
			{
				case '0':
				case '2':
				case '4':
				case '6':
				case '8':
				case 'A':
				case 'C':
				case 'E':
						/*
						 * Accessible, So Enable the button "Access Disable"
						 */
						m_accessDisableBtn.setEnabled(true);
						m_accessEnableBtn.setEnabled(false);
						break;

				case '1':
				case '3':
				case '5':
				case '7':
				case '9':
				case 'B':
				case 'D':
				case 'F':
						/*
						 * Not Accessible, So enable the button "Access Enable"
						 */
						m_accessDisableBtn.setEnabled(false);
						m_accessEnableBtn.setEnabled(true);
						break;
				// A character that is not a hex digit is handled like the not-accessible case,
				// offering Access Enable.
				default:
					/*
					 * In Error Scenario
					 */
						m_accessDisableBtn.setEnabled(false);
						m_accessEnableBtn.setEnabled(true);

			}

		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateAccessStatusGet");
	}

}
