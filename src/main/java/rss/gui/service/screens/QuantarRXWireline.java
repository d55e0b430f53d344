/*
 * Swing panel for receive-wireline alignment. It shows current and stored values for the 1 KHz
 * wireline level, LO and HI boost equalization, HI boost frequency, and the status and alert tone
 * levels, and lets the user edit the current ones. buildScreen must run first: it creates every
 * component, reads station capabilities from the codeplug and from a data store form field, and
 * enables or disables whole sections. The get* methods read the edited fields, and the is*InRange
 * methods validate them, showing their own popup on failure. The update* methods take a station
 * reply with an error code, fill the current and stored fields, and re-enable the dialog. The
 * handle* methods react to tone and write results by recoloring the active Tone On button, setting
 * status-bar hints and moving focus, and a focus listener added by passGuiListener forwards each
 * edited field to the GuiListener.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.GuiListener;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;

/**
 * The implemented interfaces contribute constants to this class, for example the AUDIT_ codes that
 * are used unqualified throughout.
 */
public class QuantarRXWireline extends JPanel implements RssConstants, RssErrorCodes, AsciiCmdsRulesTable, DeviceErrorCodes
{
	/**
	 * Each range message is appended to the rejected text or value. For example, entering 5 on a
	 * codeplug whose version field is 27 or higher shows "5.0 IS NOT A NUMBER IN THE RANGE OF
	 * -20.0 TO 0.0".
	 */
	private final String INCORRECT_RXWIRELINE_LEVEL = " IS NOT A NUMBER IN THE RANGE OF -20.0 TO 0.0";

	/**
	 * Whole-number variant of the wireline message, used when the codeplug version field is 26 or
	 * lower, where the level is parsed as an int.
	 */
	private final String INCORRECT_RXWIRELINE_LEVEL_INT = " IS NOT A NUMBER IN THE RANGE OF -20 TO 0";

	private final String INCORRECT_LOWBOOST_LEVEL = " IS NOT A NUMBER IN THE RANGE OF 0.0 TO 6.0";

	private final String INCORRECT_HIGHBOOST_LEVEL = " IS NOT A NUMBER IN THE RANGE OF 0.0 TO 9.0";

	private final String INCORRECT_HIGHBOOSTFREQ_LEVEL = " IS NOT A NUMBER IN THE RANGE OF 2000 TO 3000";

	private final String INCORRECT_STATUSTONE_LEVEL = " IS NOT A NUMBER IN THE RANGE OF -30.0 TO 6.0";

	private final String INCORRECT_ALERTTONE_LEVEL = " IS NOT A NUMBER IN THE RANGE OF -45.0 TO 0.0";

	/**
	 * Shown by every update* method when the station reply cannot be parsed in the expected
	 * format.
	 */
	private final String INCORRECT_LEVEL = " THE LEVEL RETURNED BY THE STATION IS NOT A NUMBER";

	private final String UNABLE_TO_RETREIVE_CP_RXWL = "Unable to retreive the codeplug data for RX Wireline alignment";

	/**
	 * Classpath resource for the icon on the active Tone On button. If it is missing, the
	 * constructor leaves toneOnIcon null and the buttons only turn green.
	 */
	private static final String TONE_ON_LIGHT_URL = "/images/green_light.png";

	/**
	 * These controls are public fields. The class attaches no action listeners to the buttons
	 * itself; it only sizes, enables and recolors them.
	 */
	public JButton m_rxWirelineToneOnBtn;

	public JButton m_lBToneOnBtn;

	public JButton m_hBToneOnBtn;

	public JButton m_setFreqBtn;

	public JButton m_statusToneOnBtn;

	public JTextField m_currentLowBoost;

	public JTextField m_currentHighBoost;

	public JTextField m_currentHighBoostFreq;

	public JTextField m_currentRxWireline;

	public JTextField m_currentStatusTone;

	public JTextField m_currentAlertTone;

	public JTextField m_storedAlertTone;

	public JButton m_toneOffBtn;

	public JButton m_saveBtn;

	/**
	 * Set to true by a successful 1 KHz, LO boost, HI boost or status tone handler and back to
	 * false by handleTestToneOff. handleSetFreq leaves it unchanged.
	 */
	public boolean m_alignmentFlag = false;

	public boolean m_ATSupported = true;

	private static Logger m_logger = Logger.getLogger(QuantarRXWireline.class
		.getName());

	private ErrorPopup m_errorPopup = new ErrorPopup();

	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

	/**
	 * Dialog that lockWindow disables and unlockWindow re-enables. It is null until buildScreen
	 * stores it, so both methods fail if called earlier.
	 */
	private JDialog m_window;

	private static final String FILE = "QuantarRXWireline";

	private boolean m_isLine4 = false;

	private JPanel m_rxWirelinePanel;

	private JPanel m_equalizationPanel;

	private JPanel m_statusTonePanel;

	private JPanel m_toneOffSavePanel;

	private JLabel m_currentLbl;

	private JLabel m_storedLbl;

	private JLabel m_current2Lbl;

	private JLabel m_stored2Lbl;

	private JLabel m_current3Lbl;

	private JLabel m_stored3Lbl;

	private JLabel m_dbmLbl;

	private JLabel m_dbm2Lbl;

	private JLabel m_dbm3Lbl;

	private JLabel m_dbLbl;

	private JLabel m_db2Lbl;

	private JLabel m_db3Lbl;

	private JLabel m_db4Lbl;

	private JLabel m_db5Lbl;

	private JLabel m_db6Lbl;

	private JLabel m_db7Lbl;

	private JLabel m_db8Lbl;

	private JLabel m_hzLbl;

	private JLabel m_hz2Lbl;

	private JLabel m_rxWirelineLbl;

	private JLabel m_peakAudioLevelLbl;

	private JTextField m_currentPeakAudioLevel;

	private JTextField m_storedRxWireline;

	private JLabel m_lowBoostLbl;

	private JLabel m_highBoostLbl;

	private JLabel m_highBoostFreqLbl;

	private JTextField m_storedLowBoost;

	private JTextField m_storedHighBoost;

	private JTextField m_storedHighBoostFreq;

	private JLabel m_statusToneLbl;

	private JLabel m_statusAlertToneLbl;

	private JTextField m_storedStatusTone;

	/**
	 * Capability flags start false in the constructor and are filled by readCodePlug or the
	 * intellirepeater branch of buildScreen. They decide which sections are enabled and whether
	 * isStatusToneBitEnabled and isEqualizationEnabled pass.
	 */
	private boolean m_astroStation;

	private boolean m_intellirepeaterStation;

	private boolean m_comparatorStation;

	private boolean m_wirelineStatusToneEnabled;

	private boolean m_wirelineEqualizationEnabled;

	/**
	 * Receives per-field hint text. The tone handlers set a hint on the active field and clear the
	 * other fields with empty strings.
	 */
	private RssStatusBarListener m_statusBarListener;

	/**
	 * Set by passGuiListener. The focus listener uses its hash table to map a field that lost
	 * focus to a table row.
	 */
	private GuiListener m_guiListener;

	/**
	 * Outcome of the last isHighBoostFreqInRange call, returned by isHighBoostFreqInRange1 without
	 * validating again. It is false before any check.
	 */
	private boolean m_isHbfreqInRange;

	private URL toneOnIconURL = null;

	private ImageIcon toneOnIcon = null;

	/**
	 * Only records the variant and loads the icon. No components exist until buildScreen is
	 * called.
	 */
	public QuantarRXWireline(boolean p_isLine4)
	{
		this.m_isLine4 = p_isLine4;

		m_astroStation = false;
		m_intellirepeaterStation = false;
		m_comparatorStation = false;
		m_wirelineStatusToneEnabled = false;
		m_wirelineEqualizationEnabled = false;

		// getResource returns null when the image is not on the classpath, and the null check
		// tolerates that.
		toneOnIconURL = QuantarRXWireline.class.getResource(TONE_ON_LIGHT_URL);
		if (toneOnIconURL != null)
		{
			toneOnIcon = new ImageIcon(toneOnIconURL);
		}

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
	}

	/**
	 * Builds four stacked panels (wireline level, equalization, status/alert tone, Tone Off/Save)
	 * plus a help button, then reads the station capabilities and enables sections. It must run
	 * before any other method that touches components, including passGuiListener, because it
	 * creates every field and stores the dialog and the status-bar listener.
	 */
	public void buildScreen(JDialog p_Window, RssStatusBarListener p_statusBarListener)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen methodg_window" + p_Window
			+ "g_statusBarListener" + p_statusBarListener);

		this.m_window = p_Window;
		this.m_statusBarListener = p_statusBarListener;

		this.setLayout(new GridBagLayout());

		// With FlowLayout and fixed preferred sizes in a 595-wide panel, the components wrap into
		// rows. The 370 and 125 wide headers fill the first row because the 100-wide button no
		// longer fits after them. The button, label, fields and unit labels form the next row, and
		// the 265-wide peak label starts another.
		m_rxWirelinePanel = new JPanel();
		m_rxWirelinePanel.setBorder(BorderFactory.createTitledBorder(""));
		m_rxWirelinePanel.setPreferredSize(new Dimension(595, 100));
		m_rxWirelinePanel.setMinimumSize(new Dimension(595, 100));
		m_rxWirelinePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 7));

		// Taller than the other section panels (147 instead of 100) because it holds three control
		// rows under its header: LO boost, HI boost and HI boost frequency.
		m_equalizationPanel = new JPanel();
		m_equalizationPanel.setBorder(BorderFactory
			.createTitledBorder("RX Wireline Equalization - Spectra/Digi/ASTRO-TAC"));
		m_equalizationPanel.setPreferredSize(new Dimension(595, 147));
		m_equalizationPanel.setMinimumSize(new Dimension(595, 147));
		m_equalizationPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 7));

		m_statusTonePanel = new JPanel();
		m_statusTonePanel.setBorder(BorderFactory.createTitledBorder(""));
		m_statusTonePanel.setPreferredSize(new Dimension(595, 100));
		m_statusTonePanel.setMinimumSize(new Dimension(595, 100));
		m_statusTonePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 7));

		// Borderless row for the two shared buttons. A fixed-width blank label added below pushes
		// them to the right.
		m_toneOffSavePanel = new JPanel();
		m_toneOffSavePanel.setPreferredSize(new Dimension(595, 40));
		m_toneOffSavePanel.setMinimumSize(new Dimension(595, 40));
		m_toneOffSavePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 7, 10));

		// The Current and Stored headers are right-aligned in fixed widths and repeated with
		// identical sizes in all three section panels, so the sections share the same column look.
		m_currentLbl = new JLabel("Current", SwingConstants.RIGHT);
		m_currentLbl.setPreferredSize(new Dimension(370, 20));
		m_currentLbl.setMinimumSize(new Dimension(370, 20));
		m_currentLbl.setFont(m_currentLbl.getFont().deriveFont(Font.BOLD));

		m_storedLbl = new JLabel("Stored", SwingConstants.RIGHT);
		m_storedLbl.setPreferredSize(new Dimension(125, 20));
		m_storedLbl.setMinimumSize(new Dimension(125, 20));
		m_storedLbl.setFont(m_storedLbl.getFont().deriveFont(Font.BOLD));

		m_dbmLbl = new JLabel("dBm", SwingConstants.LEFT);
		m_dbmLbl.setPreferredSize(new Dimension(80, 20));
		m_dbmLbl.setMinimumSize(new Dimension(80, 20));

		m_dbm2Lbl = new JLabel("dBm", SwingConstants.LEFT);
		m_dbm2Lbl.setPreferredSize(new Dimension(30, 20));
		m_dbm2Lbl.setMinimumSize(new Dimension(30, 20));

		m_dbm3Lbl = new JLabel("dBm", SwingConstants.LEFT);
		m_dbm3Lbl.setPreferredSize(new Dimension(80, 20));
		m_dbm3Lbl.setMinimumSize(new Dimension(80, 20));

		m_dbLbl = new JLabel("dB", SwingConstants.LEFT);
		m_dbLbl.setPreferredSize(new Dimension(80, 20));
		m_dbLbl.setMinimumSize(new Dimension(80, 20));

		m_db2Lbl = new JLabel("dB", SwingConstants.LEFT);
		m_db2Lbl.setPreferredSize(new Dimension(30, 20));
		m_db2Lbl.setMinimumSize(new Dimension(30, 20));

		m_db3Lbl = new JLabel("dB", SwingConstants.LEFT);
		m_db3Lbl.setPreferredSize(new Dimension(80, 20));
		m_db3Lbl.setMinimumSize(new Dimension(80, 20));

		m_db4Lbl = new JLabel("dB", SwingConstants.LEFT);
		m_db4Lbl.setPreferredSize(new Dimension(30, 20));
		m_db4Lbl.setMinimumSize(new Dimension(30, 20));

		m_db5Lbl = new JLabel("dB", SwingConstants.LEFT);
		m_db5Lbl.setPreferredSize(new Dimension(80, 20));
		m_db5Lbl.setMinimumSize(new Dimension(80, 20));

		m_db6Lbl = new JLabel("dB", SwingConstants.LEFT);
		m_db6Lbl.setPreferredSize(new Dimension(30, 20));
		m_db6Lbl.setMinimumSize(new Dimension(30, 20));

		m_db7Lbl = new JLabel("dB", SwingConstants.LEFT);
		m_db7Lbl.setPreferredSize(new Dimension(80, 20));
		m_db7Lbl.setMinimumSize(new Dimension(80, 20));

		m_db8Lbl = new JLabel("dB", SwingConstants.LEFT);
		m_db8Lbl.setPreferredSize(new Dimension(30, 20));
		m_db8Lbl.setMinimumSize(new Dimension(30, 20));

		m_hzLbl = new JLabel("Hz", SwingConstants.LEFT);
		m_hzLbl.setPreferredSize(new Dimension(80, 20));
		m_hzLbl.setMinimumSize(new Dimension(80, 20));

		m_hz2Lbl = new JLabel("Hz", SwingConstants.LEFT);
		m_hz2Lbl.setPreferredSize(new Dimension(30, 20));
		m_hz2Lbl.setMinimumSize(new Dimension(30, 20));

		m_rxWirelineToneOnBtn = new JButton("Tone On");
		m_rxWirelineToneOnBtn.setHorizontalTextPosition(SwingConstants.LEFT);
		m_rxWirelineToneOnBtn.setToolTipText("Press to turn on the 1 KHz tone");
		m_rxWirelineToneOnBtn.setPreferredSize(new Dimension(100, 20));
		m_rxWirelineToneOnBtn.setMinimumSize(new Dimension(100, 20));

		m_rxWirelineLbl = new JLabel("RX Wireline Level (1 KHz)          ", SwingConstants.RIGHT);
		m_rxWirelineLbl.setPreferredSize(new Dimension(245, 20));
		m_rxWirelineLbl.setMinimumSize(new Dimension(245, 20));
		m_rxWirelineLbl.setFont(m_rxWirelineLbl.getFont().deriveFont(Font.BOLD));

		m_peakAudioLevelLbl = new JLabel("Peak Audio Level          ", SwingConstants.RIGHT);
		m_peakAudioLevelLbl.setPreferredSize(new Dimension(265, 20));
		m_peakAudioLevelLbl.setMinimumSize(new Dimension(250, 20));
		m_peakAudioLevelLbl.setFont(m_peakAudioLevelLbl.getFont().deriveFont(Font.BOLD));

		// Current fields start as N/A and stay editable so the user can type a new level. The
		// matching stored fields are made read-only at the end of buildScreen.
		m_currentRxWireline = new JTextField("N/A");
		m_currentRxWireline.setToolTipText("RX Wireline Alignment 1 KHz tone");
		m_currentRxWireline.setPreferredSize(new Dimension(45, 20));
		m_currentRxWireline.setMinimumSize(new Dimension(45, 20));

		// Read-only because its value is derived from the wireline level by updateRxWireline and
		// handleWriteRxWireline, never typed.
		m_currentPeakAudioLevel = new JTextField("N/A");
		m_currentPeakAudioLevel.setEditable(false);
		m_currentPeakAudioLevel.setToolTipText("Peak Audio Level");
		m_currentPeakAudioLevel.setPreferredSize(new Dimension(45, 20));
		m_currentPeakAudioLevel.setMinimumSize(new Dimension(45, 20));

		m_storedRxWireline = new JTextField("N/A");
		m_storedRxWireline.setToolTipText("Stored RX Wireline Alignment 1 KHz tone");
		m_storedRxWireline.setPreferredSize(new Dimension(45, 20));
		m_storedRxWireline.setMinimumSize(new Dimension(45, 20));

		m_rxWirelinePanel.add(m_currentLbl);
		m_rxWirelinePanel.add(m_storedLbl);
		m_rxWirelinePanel.add(m_rxWirelineToneOnBtn);
		m_rxWirelinePanel.add(m_rxWirelineLbl);
		m_rxWirelinePanel.add(m_currentRxWireline);
		m_rxWirelinePanel.add(m_dbmLbl);
		m_rxWirelinePanel.add(m_storedRxWireline);
		m_rxWirelinePanel.add(m_dbm2Lbl);
		m_rxWirelinePanel.add(m_peakAudioLevelLbl);
		m_rxWirelinePanel.add(m_currentPeakAudioLevel);
		m_rxWirelinePanel.add(m_dbm3Lbl);

		GridBagAdder.add(this, m_rxWirelinePanel, 0, 0, 0.0, 0.0, 1, 1,
			GridBagConstraints.EAST, GridBagConstraints.NONE, 0, 0, 0, 0, 0);

		m_current2Lbl = new JLabel("Current", SwingConstants.RIGHT);
		m_current2Lbl.setPreferredSize(new Dimension(370, 20));
		m_current2Lbl.setMinimumSize(new Dimension(370, 20));
		m_current2Lbl.setFont(m_current2Lbl.getFont().deriveFont(Font.BOLD));

		m_stored2Lbl = new JLabel("Stored", SwingConstants.RIGHT);
		m_stored2Lbl.setPreferredSize(new Dimension(125, 20));
		m_stored2Lbl.setMinimumSize(new Dimension(125, 20));
		m_stored2Lbl.setFont(m_stored2Lbl.getFont().deriveFont(Font.BOLD));

		m_lBToneOnBtn = new JButton("Tone On");
		m_lBToneOnBtn.setToolTipText("Press to turn on the LO Boost tone");
		m_lBToneOnBtn.setPreferredSize(new Dimension(100, 20));
		m_lBToneOnBtn.setMinimumSize(new Dimension(100, 20));
		m_lBToneOnBtn.setHorizontalTextPosition(SwingConstants.LEFT);

		m_hBToneOnBtn = new JButton("Tone On");
		m_hBToneOnBtn.setToolTipText("Press to turn on the HI Boost tone");
		m_hBToneOnBtn.setPreferredSize(new Dimension(100, 20));
		m_hBToneOnBtn.setMinimumSize(new Dimension(100, 20));
		m_hBToneOnBtn.setHorizontalTextPosition(SwingConstants.LEFT);

		m_setFreqBtn = new JButton("Set Freq");
		m_setFreqBtn.setToolTipText("Press to set the HI Boost tone Frequency");
		m_setFreqBtn.setPreferredSize(new Dimension(100, 20));
		m_setFreqBtn.setMinimumSize(new Dimension(100, 20));
		m_setFreqBtn.setHorizontalTextPosition(SwingConstants.LEFT);

		m_lowBoostLbl = new JLabel("LO Boost Adjust Level @400 Hz          ",
			SwingConstants.RIGHT);
		m_lowBoostLbl.setFont(m_lowBoostLbl.getFont().deriveFont(Font.BOLD));
		m_lowBoostLbl.setPreferredSize(new Dimension(245, 20));
		m_lowBoostLbl.setMinimumSize(new Dimension(245, 20));

		m_highBoostLbl = new JLabel("HI Boost Adjust Level @ 2500 Hz          ",
			SwingConstants.RIGHT);
		m_highBoostLbl.setFont(m_highBoostLbl.getFont().deriveFont(Font.BOLD));
		m_highBoostLbl.setPreferredSize(new Dimension(245, 20));
		m_highBoostLbl.setMinimumSize(new Dimension(245, 20));

		m_highBoostFreqLbl = new JLabel("HI Boost Frequency          ",
			SwingConstants.RIGHT);
		m_highBoostFreqLbl.setFont(m_highBoostFreqLbl.getFont().deriveFont(Font.BOLD));
		m_highBoostFreqLbl.setPreferredSize(new Dimension(245, 20));
		m_highBoostFreqLbl.setMinimumSize(new Dimension(245, 20));

		m_currentLowBoost = new JTextField("N/A");
		m_currentLowBoost.setToolTipText("LO Boost Adjust Level");
		m_currentLowBoost.setPreferredSize(new Dimension(45, 20));
		m_currentLowBoost.setMinimumSize(new Dimension(45, 20));

		m_currentHighBoost = new JTextField("N/A");
		m_currentHighBoost.setToolTipText("HI Boost Adjust Level");
		m_currentHighBoost.setPreferredSize(new Dimension(45, 20));
		m_currentHighBoost.setMinimumSize(new Dimension(45, 20));

		m_currentHighBoostFreq = new JTextField("N/A");
		m_currentHighBoostFreq.setToolTipText("HI Boost Frequency Level");
		m_currentHighBoostFreq.setPreferredSize(new Dimension(45, 20));
		m_currentHighBoostFreq.setMinimumSize(new Dimension(45, 20));

		m_storedLowBoost = new JTextField("N/A");
		m_storedLowBoost.setToolTipText("Stored LO Boost Adjust Level");
		m_storedLowBoost.setPreferredSize(new Dimension(45, 20));
		m_storedLowBoost.setMinimumSize(new Dimension(45, 20));

		m_storedHighBoost = new JTextField("N/A");
		m_storedHighBoost.setToolTipText("Stored HI Boost Adjust Level");
		m_storedHighBoost.setPreferredSize(new Dimension(45, 20));
		m_storedHighBoost.setMinimumSize(new Dimension(45, 20));

		m_storedHighBoostFreq = new JTextField("N/A");
		m_storedHighBoostFreq.setToolTipText("Stored HI Boost Frequency Level");
		m_storedHighBoostFreq.setPreferredSize(new Dimension(45, 20));
		m_storedHighBoostFreq.setMinimumSize(new Dimension(45, 20));

		m_equalizationPanel.add(m_current2Lbl);
		m_equalizationPanel.add(m_stored2Lbl);
		m_equalizationPanel.add(m_lBToneOnBtn);
		m_equalizationPanel.add(m_lowBoostLbl);
		m_equalizationPanel.add(m_currentLowBoost);
		m_equalizationPanel.add(m_dbLbl);
		m_equalizationPanel.add(m_storedLowBoost);
		m_equalizationPanel.add(m_db2Lbl);
		m_equalizationPanel.add(m_hBToneOnBtn);
		m_equalizationPanel.add(m_highBoostLbl);
		m_equalizationPanel.add(m_currentHighBoost);
		m_equalizationPanel.add(m_db3Lbl);
		m_equalizationPanel.add(m_storedHighBoost);
		m_equalizationPanel.add(m_db4Lbl);
		m_equalizationPanel.add(m_setFreqBtn);
		m_equalizationPanel.add(m_highBoostFreqLbl);
		m_equalizationPanel.add(m_currentHighBoostFreq);
		m_equalizationPanel.add(m_hzLbl);
		m_equalizationPanel.add(m_storedHighBoostFreq);
		m_equalizationPanel.add(m_hz2Lbl);

		GridBagAdder.add(this, m_equalizationPanel, 0, 1, 0.0, 0.0, 1, 1,
			GridBagConstraints.EAST, GridBagConstraints.NONE, 0, 0, 0, 0, 0);

		m_current3Lbl = new JLabel("Current", SwingConstants.RIGHT);
		m_current3Lbl.setPreferredSize(new Dimension(370, 20));
		m_current3Lbl.setMinimumSize(new Dimension(370, 20));
		m_current3Lbl.setFont(m_current3Lbl.getFont().deriveFont(Font.BOLD));

		m_stored3Lbl = new JLabel("Stored", SwingConstants.RIGHT);
		m_stored3Lbl.setPreferredSize(new Dimension(125, 20));
		m_stored3Lbl.setMinimumSize(new Dimension(125, 20));
		m_stored3Lbl.setFont(m_stored3Lbl.getFont().deriveFont(Font.BOLD));

		m_statusToneOnBtn = new JButton("Tone On");
		m_statusToneOnBtn.setToolTipText("Press to turn on the Status Tone");
		m_statusToneOnBtn.setPreferredSize(new Dimension(100, 20));
		m_statusToneOnBtn.setMinimumSize(new Dimension(100, 20));
		m_statusToneOnBtn.setHorizontalTextPosition(SwingConstants.LEFT);

		m_statusToneLbl = new JLabel("Status Tone Level Below Peak Audio          ",
			SwingConstants.RIGHT);
		m_statusToneLbl.setFont(m_statusToneLbl.getFont().deriveFont(Font.BOLD));
		m_statusToneLbl.setPreferredSize(new Dimension(245, 20));
		m_statusToneLbl.setMinimumSize(new Dimension(245, 20));

		m_currentStatusTone = new JTextField("N/A");
		m_currentStatusTone.setToolTipText("Status Tone Level");
		m_currentStatusTone.setPreferredSize(new Dimension(45, 20));
		m_currentStatusTone.setMinimumSize(new Dimension(45, 20));

		m_storedStatusTone = new JTextField("N/A");
		m_storedStatusTone.setToolTipText("Stored Status Tone Level");
		m_storedStatusTone.setPreferredSize(new Dimension(45, 20));
		m_storedStatusTone.setMinimumSize(new Dimension(45, 20));

		m_statusAlertToneLbl = new JLabel("Alert Tone Level Below Peak Audio          ",
			SwingConstants.RIGHT);
		m_statusAlertToneLbl.setFont(m_statusToneLbl.getFont().deriveFont(Font.BOLD));
		m_statusAlertToneLbl.setPreferredSize(new Dimension(350, 20));
		m_statusAlertToneLbl.setMinimumSize(new Dimension(340, 20));

		m_currentAlertTone = new JTextField("N/A");
		m_currentAlertTone.setToolTipText("Alert Tone Level");
		m_currentAlertTone.setPreferredSize(new Dimension(45, 20));
		m_currentAlertTone.setMinimumSize(new Dimension(45, 20));

		m_storedAlertTone = new JTextField("N/A");
		m_storedAlertTone.setToolTipText("Stored Alert Tone Level");
		m_storedAlertTone.setPreferredSize(new Dimension(45, 20));
		m_storedAlertTone.setMinimumSize(new Dimension(45, 20));

		m_statusTonePanel.add(m_current3Lbl);
		m_statusTonePanel.add(m_stored3Lbl);
		m_statusTonePanel.add(m_statusToneOnBtn);
		m_statusTonePanel.add(m_statusToneLbl);
		m_statusTonePanel.add(m_currentStatusTone);
		m_statusTonePanel.add(m_db5Lbl);
		m_statusTonePanel.add(m_storedStatusTone);
		m_statusTonePanel.add(m_db6Lbl);

		m_statusTonePanel.add(m_statusAlertToneLbl);
		m_statusTonePanel.add(m_currentAlertTone);
		m_statusTonePanel.add(m_db7Lbl);
		m_statusTonePanel.add(m_storedAlertTone);
		m_statusTonePanel.add(m_db8Lbl);

		GridBagAdder.add(this, m_statusTonePanel, 0, 2, 0.0, 0.0, 1, 1, GridBagConstraints.EAST,
			GridBagConstraints.NONE, 0, 0, 0, 0, 0);

		m_toneOffBtn = new JButton("Tone Off");
		m_toneOffBtn.setToolTipText("Press to turn current tone off");
		m_toneOffBtn.setPreferredSize(new Dimension(85, 20));
		m_toneOffBtn.setMinimumSize(new Dimension(85, 20));

		m_saveBtn = new JButton("Save");
		m_saveBtn.setToolTipText("Press to save current values");
		m_saveBtn.setPreferredSize(new Dimension(85, 20));
		m_saveBtn.setMinimumSize(new Dimension(85, 20));

		// Spacer of width 383 that, together with the two 85-wide buttons and the gaps, fills
		// roughly the 595-wide row, leaving Tone Off and Save at the right end.
		JLabel blankLbl1 = new JLabel("", SwingConstants.LEFT);

		blankLbl1.setPreferredSize(new Dimension(383, 20));
		blankLbl1.setMinimumSize(new Dimension(383, 20));

		m_toneOffSavePanel.add(blankLbl1);
		m_toneOffSavePanel.add(m_toneOffBtn);
		m_toneOffSavePanel.add(m_saveBtn);

		GridBagAdder.add(this, m_toneOffSavePanel, 0, 3, 0.0, 0.0, 1, 1, GridBagConstraints.EAST,
			GridBagConstraints.NONE, 0, 0, 0, 0, 0);

		Vector<String> helpFileEntries = new Vector<String>();

		if (!m_isLine4)
		{
			helpFileEntries.add("rxwi_adjust_help");
			helpFileEntries.add("rxwi_1khz_tone_help");
			helpFileEntries.add("lo_boost_level_help");
			helpFileEntries.add("hi_boost_level_help");
			helpFileEntries.add("hi_boost_freq_help");
			helpFileEntries.add("align_status_tone_help");
			helpFileEntries.add("rxwi_tone_level_help");
		}
		else
		{
			helpFileEntries.add("rxwi4_adjust_help");
			helpFileEntries.add("rxwi_1khz_tone_help");
		}

		ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(helpFileEntries);

		JPanel helpButtonPanel = new JPanel(new BorderLayout());
		helpButtonPanel.add(helpButton, BorderLayout.WEST);

		GridBagAdder.add(this, helpButtonPanel, 0, 4, 0.0, 0.0, 1, 1, GridBagConstraints.WEST,
			GridBagConstraints.NONE, 0, 0, 0, 0, 0);

		// Intellirepeater stations skip the astro and status-tone codeplug reads, so
		// m_astroStation and m_wirelineStatusToneEnabled stay false. Setting
		// m_intellirepeaterStation alone is enough for isStatusToneBitEnabled to pass.
		if (!(isIntellirepeater()))
		{
			readCodePlug();
		}
		else
		{
			m_intellirepeaterStation = true;
			readCodePlugComparator();
			readCodePlugEqualization();
		}

		// Equalization is usable when the station is a comparator or its wireline board reports
		// the RX equalizer. For example, a comparator whose equalizer field reads 0 still gets
		// editable LO/HI boost fields. This line must follow the codeplug reads above, which set
		// both flags.
		boolean isEnabled = (m_comparatorStation || m_wirelineEqualizationEnabled);

		// Disabling a JPanel does not cascade to its children in Swing, so every field, button and
		// label of the section is toggled one by one.
		m_equalizationPanel.setEnabled(isEnabled);
		m_currentLowBoost.setEditable(isEnabled);
		m_currentHighBoost.setEditable(isEnabled);
		m_currentHighBoostFreq.setEditable(isEnabled);
		m_currentLowBoost.setEnabled(isEnabled);
		m_currentHighBoost.setEnabled(isEnabled);
		m_currentHighBoostFreq.setEnabled(isEnabled);
		m_storedLowBoost.setEnabled(isEnabled);
		m_storedHighBoost.setEnabled(isEnabled);
		m_storedHighBoostFreq.setEnabled(isEnabled);
		m_lBToneOnBtn.setEnabled(isEnabled);
		m_hBToneOnBtn.setEnabled(isEnabled);
		m_setFreqBtn.setEnabled(isEnabled);
		m_lowBoostLbl.setEnabled(isEnabled);
		m_highBoostLbl.setEnabled(isEnabled);
		m_highBoostFreqLbl.setEnabled(isEnabled);
		m_current2Lbl.setEnabled(isEnabled);
		m_stored2Lbl.setEnabled(isEnabled);
		m_dbLbl.setEnabled(isEnabled);
		m_db2Lbl.setEnabled(isEnabled);
		m_db3Lbl.setEnabled(isEnabled);
		m_db4Lbl.setEnabled(isEnabled);
		m_hzLbl.setEnabled(isEnabled);
		m_hz2Lbl.setEnabled(isEnabled);

		if (m_isLine4)
		{
			m_lBToneOnBtn.setEnabled(false);
			m_hBToneOnBtn.setEnabled(false);
			m_setFreqBtn.setEnabled(false);
			m_currentLowBoost.setEnabled(false);
			m_currentHighBoost.setEnabled(false);
			m_currentHighBoostFreq.setEnabled(false);
			m_storedLowBoost.setEnabled(false);
			m_storedHighBoost.setEnabled(false);
			m_storedHighBoostFreq.setEnabled(false);
			m_statusToneOnBtn.setEnabled(false);
			m_currentStatusTone.setEnabled(false);
			m_storedStatusTone.setEditable(false);
			m_currentAlertTone.setEnabled(false);
			m_storedAlertTone.setEnabled(false);
		}
		else if (m_astroStation == true)
		{
			m_statusToneLbl.setText("Status Tone-Analog Idle Link Check          ");
			m_db5Lbl.setText("dBm");
			m_db6Lbl.setText("dBm");
		}

		// Stored columns only mirror values read back from the station. They are set read-only
		// here for every variant, and no method in this class makes them editable again.
		m_storedRxWireline.setEditable(false);
		m_storedLowBoost.setEditable(false);
		m_storedHighBoost.setEditable(false);
		m_storedHighBoostFreq.setEditable(false);
		m_storedStatusTone.setEditable(false);
		m_storedAlertTone.setEditable(false);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");
	}

	/**
	 * Disables the whole dialog. The update* methods call unlockWindow on every path, including
	 * parse failures and non-zero error codes, so the dialog does not stay locked after a reply.
	 */
	public void lockWindow()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter lockWindow()");

		m_window.setEnabled(false);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
	}

	public void unlockWindow()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");

		m_window.setEnabled(true);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
	}

	/**
	 * Shows the popup for a numeric error code. Range and parse failures instead call display with
	 * a message string.
	 */
	private void popupError(int p_error)
	{
		m_errorPopup.display(p_error);
	}

	public boolean isLine4()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isLine4");
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isLine4");
		return m_isLine4;

	}

	/**
	 * Returns a one-element Object array holding the current wireline level as text, formatted for
	 * the codeplug version. With version field 27 or higher, "-7" becomes "-7.0"; with 26 or lower
	 * it stays "-7". isRxWirelineInRange applies the same version switch and parse, so a true
	 * result from it means this parse succeeds.
	 */
	public Object[] getRxWireline()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getRxWireline");
		Object[] valueList = new Object[]
		{ null };

		String cpVersion = DataHandler.getInstance().getArchiveAttributes()
			.getRawCodeplugVersion();
		// The \Q.\E quoting makes the dot literal; a plain "." in a regex matches any character.
		// For example, a version string "X.27.1" splits into X, 27 and 1, and the second part
		// selects the format.
		String[] split = cpVersion.split("\\Q.\\E");

		int codeplugVersion = Integer.parseInt(split[1]);
		if (codeplugVersion >= 27)
		{

			valueList[0] = String.valueOf(Double.parseDouble(m_currentRxWireline
				.getText()));
		}
		else if (codeplugVersion <= 26)
		{

			valueList[0] = String.valueOf(Integer.parseInt(m_currentRxWireline.getText()));
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRxWireline" + valueList[0]);
		return valueList;
	}

	/**
	 * Returns the raw field text without parsing it. isLowBoostInRange is what checks that the
	 * text is a number from 0.0 to 6.0.
	 */
	public Object[] getLowBoost()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getLowBoost");
		Object[] valueList = new Object[]
		{ null };

		valueList[0] = m_currentLowBoost.getText();

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getLowBoost" + valueList[0]);

		return valueList;

	}

	/**
	 * Returns the raw HI boost text unparsed, in the same one-element array form.
	 * isHighBoostInRange checks it against 0.0 to 9.0.
	 */
	public Object[] getHighBoost()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getHighBoost");
		Object[] valueList = new Object[]
		{ null };

		valueList[0] = m_currentHighBoost.getText();

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getHighBoost" + valueList[0]);
		return valueList;

	}

	/**
	 * Parses as a double and then casts to int, which truncates toward zero. For example, "2500.9"
	 * is sent as "2500" and "2500" stays "2500", so decimal input that passed the range check
	 * still yields a whole frequency.
	 */
	public Object[] getHighBoostFreq()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getHighBoostFreq");
		Object[] valueList = new Object[]
		{ null };

		valueList[0] = Integer.toString((int) Double
			.parseDouble(m_currentHighBoostFreq.getText()));

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getHighBoostFreq" + valueList[0]);
		return valueList;
	}

	/**
	 * Normalizes the text through a double. For example, "-12" becomes "-12.0", and non-numeric
	 * text throws NumberFormatException to the caller.
	 */
	public Object[] getStatusTone()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getStatusTone");
		Object[] valueList = new Object[]
		{ null };

		double statusTone = Double.parseDouble(m_currentStatusTone.getText());

		valueList[0] = Double.toString(statusTone);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getStatusTone" + valueList[0]);

		return valueList;
	}

	/**
	 * Same normalization as getStatusTone for the alert tone field. For example, "-20" is returned
	 * as "-20.0".
	 */
	public Object[] getAlertTone()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getAlertTone");
		Object[] valueList = new Object[]
		{ null };

		double alertTone = Double.parseDouble(m_currentAlertTone.getText());

		valueList[0] = Double.toString(alertTone);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getAlertTone" + valueList[0]);
		return valueList;
	}

	/**
	 * Handles a station reply for the wireline level. On error code 0 with non-null text, it
	 * writes the level to both current and stored fields in the codeplug-version format and
	 * derives the peak audio level. On any other reply it shows the error code and leaves the
	 * fields as they were.
	 */
	public void updateRxWireline(int p_error, String p_rxWireline)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateRxWireline"
			+ " g_rxWireline" + p_rxWireline + "g_error" + p_error);

		if (p_error == 0 && p_rxWireline != null)
		{
			try
			{
				String cpVersion = DataHandler.getInstance().getArchiveAttributes()
					.getRawCodeplugVersion();
				String[] split = cpVersion.split("\\Q.\\E");

				int codeplugVersion = Integer.parseInt(split[1]);
				if (codeplugVersion >= 27)
				{

					// For example, a reply of "-8" shows "-8.0" with version field 27 and "-8"
					// with version 26. With version 26, a reply of "-8.5" makes the Integer
					// constructor throw, which the catch turns into the INCORRECT_LEVEL popup. A
					// malformed version string inside this try ends the same way.
					m_currentRxWireline.setText(new Double(p_rxWireline).toString());
					m_storedRxWireline.setText(new Double(p_rxWireline).toString());
				}
				else if (codeplugVersion <= 26)
				{

					m_currentRxWireline.setText(new Integer(p_rxWireline).toString());
					m_storedRxWireline.setText(new Integer(p_rxWireline).toString());
				}
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars returned by the station" + err);
				unlockWindow();
				m_errorPopup.display(INCORRECT_LEVEL);
				return;
			}

			// Re-parses the text just written, so it works for both formats. For example, -10
			// gives (-100 + 44) / 10 = -5.6 for the peak level.
			double x = Double.parseDouble(m_currentRxWireline.getText());

			// peak audio level is 4.4 dB above the wireline level
			double y = (x * 10 + 44) / 10;
			m_currentPeakAudioLevel.setText(Double.toString(y));
			m_currentPeakAudioLevel.repaint();

		}
		else
		{
			// Non-zero code or null text: the dialog is unlocked before popupError, so the error
			// appears over an enabled window.
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"unable to update Rx Wireline Level(1khz)");
			unlockWindow();
			popupError(p_error);

		}

		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateRxWireline");
	}

	/**
	 * Same pattern as updateRxWireline for a decimal level. For example, a reply of "3" is shown
	 * as "3.0" in both the current and stored fields, and no peak level is derived.
	 */
	public void updateLowBoost(int p_error, String p_lowBoost)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateLowBoost" + " g_lowBoost"
			+ p_lowBoost + "g_error" + p_error);
		if (p_error == 0 && p_lowBoost != null)
		{
			double level;
			try
			{
				level = Double.parseDouble(p_lowBoost);
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars returned by the station" + err);
				unlockWindow();
				m_errorPopup.display(INCORRECT_LEVEL);
				return;
			}
			m_currentLowBoost.setText(Double.toString(level));
			m_storedLowBoost.setText(Double.toString(level));
		}
		else
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"unable to update LO Boost Adjust Level");
			unlockWindow();
			popupError(p_error);
		}

		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateLowBoost");

	}

	/**
	 * Same pattern as updateLowBoost. For example, a reply of "4.5" fills both HI boost fields
	 * with "4.5", and "abc" ends in the INCORRECT_LEVEL popup.
	 */
	public void updateHighBoost(int p_error, String p_highBoost)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateHighBoost" + " g_highBoost"
			+ p_highBoost + "g_error" + p_error);
		if (p_error == 0 && p_highBoost != null)
		{
			double level;
			try
			{
				level = Double.parseDouble(p_highBoost);
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars returned by the station" + err);
				unlockWindow();
				m_errorPopup.display(INCORRECT_LEVEL);
				return;
			}
			m_currentHighBoost.setText(Double.toString(level));
			m_storedHighBoost.setText(Double.toString(level));
		}
		else
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"unable to update HI Boost Adjust Level");
			unlockWindow();
			popupError(p_error);
		}

		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateHighBoost");
	}

	/**
	 * Parses with Long.parseLong, so only a whole-number reply is accepted. For example, "2500" is
	 * shown as 2500, but "2500.0" ends in the INCORRECT_LEVEL popup.
	 */
	public void updateHighBoostFreq(int p_error, String p_highBoostFreq)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateHighBoostFreq"
			+ " g_highBoostFreq" + p_highBoostFreq + "g_error" + p_error);
		if (p_error == 0 && p_highBoostFreq != null)
		{
			long freq;
			try
			{
				freq = Long.parseLong(p_highBoostFreq);
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars returned by the station" + err);
				unlockWindow();
				m_errorPopup.display(INCORRECT_LEVEL);
				return;
			}
			m_currentHighBoostFreq.setText(Long.toString(freq));
			m_storedHighBoostFreq.setText(Long.toString(freq));
		}
		else
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"unable to update HI Boost Frequency");
			unlockWindow();
			popupError(p_error);
		}

		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateHighBoostFreq");
	}

	/**
	 * Same pattern as updateLowBoost for the status tone. For example, "-12" is shown as "-12.0"
	 * in both the current and stored fields.
	 */
	public void updateStatusTone(int p_error, String p_statusTone)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateStatusTone" + " g_statusTone"
			+ p_statusTone + "g_error" + p_error);
		if (p_error == 0 && p_statusTone != null)
		{
			double level;
			try
			{
				level = Double.parseDouble(p_statusTone);
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars returned by the station" + err);
				unlockWindow();
				m_errorPopup.display(INCORRECT_LEVEL);
				return;
			}
			m_currentStatusTone.setText(Double.toString(level));
			m_storedStatusTone.setText(Double.toString(level));
		}
		else
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update Status Tone");
			unlockWindow();
			popupError(p_error);
		}

		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStatusTone");
	}

	/**
	 * Unlike the other update methods, this one has a third outcome. Three specific error codes
	 * quietly disable the current alert tone field instead of showing a popup.
	 */
	public void updateAlertTone(int p_error, String p_alertTone)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateAlertTone" + " g_alertTone"
			+ p_alertTone + "g_error" + p_error);
		if (p_error == 0 && p_alertTone != null)
		{
			double level;
			try
			{
				level = Double.parseDouble(p_alertTone);
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars returned by the station" + err);
				unlockWindow();
				m_errorPopup.display(INCORRECT_LEVEL);
				return;
			}
			m_currentAlertTone.setText(Double.toString(level));
			m_storedAlertTone.setText(Double.toString(level));
		}
		// alert tone not supported by the station: disable the field
		else if (((p_error == -196414)
			|| (p_error == -196417) || (p_error == -196412)))
		{

			// No popup is shown for these codes, and the stored alert tone keeps its value. No
			// method in this class re-enables the field afterwards.
			m_currentAlertTone.setEditable(false);
			m_currentAlertTone.setEnabled(false);
		}
		else
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update Alert Tone");
			unlockWindow();
			popupError(p_error);
		}

		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateAlertTone");
	}

	/**
	 * On success, returns all four Tone On buttons to the idle look and clears the hints, then
	 * clears m_alignmentFlag. On a non-zero code, it only shows the error, and buttons and flag
	 * keep their tone-on state.
	 */
	public void handleTestToneOff(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleTestToneOff");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		else
		{
			// Using the panel's own background undoes the green set by a tone-on handler, and
			// clearing the icon removes the light.
			m_rxWirelineToneOnBtn.setBackground(this.getBackground());
			m_rxWirelineToneOnBtn.setIcon(null);
			m_lBToneOnBtn.setBackground(this.getBackground());
			m_lBToneOnBtn.setIcon(null);
			m_hBToneOnBtn.setBackground(this.getBackground());
			m_hBToneOnBtn.setIcon(null);
			m_statusToneOnBtn.setBackground(this.getBackground());
			m_statusToneOnBtn.setIcon(null);

			m_statusBarListener.updateComponent(m_currentRxWireline, "");
			m_statusBarListener.updateComponent(m_currentLowBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoostFreq, "");
			m_statusBarListener.updateComponent(m_currentStatusTone, "");
			// Moving focus to Save makes the field that held focus lose it, so the focus listener
			// forwards that field if it is mapped.
			m_saveBtn.requestFocus();
			m_alignmentFlag = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleTestToneOff ");
	}

	/**
	 * On success, marks the 1 KHz button as the only active tone (green, plus the icon when it
	 * loaded) and resets the other three buttons. It then puts the enter hint on the wireline
	 * field and focuses it, so leaving that field later triggers the focus listener.
	 */
	public void handleTestToneRxWireline(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleTestToneRxWireline");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		else
		{
			m_rxWirelineToneOnBtn.setBackground(Color.green);
			if (toneOnIcon != null)
			{
				m_rxWirelineToneOnBtn.setIcon(toneOnIcon);
			}
			m_lBToneOnBtn.setBackground(this.getBackground());
			m_lBToneOnBtn.setIcon(null);
			m_hBToneOnBtn.setBackground(this.getBackground());
			m_hBToneOnBtn.setIcon(null);
			m_statusToneOnBtn.setBackground(this.getBackground());
			m_statusToneOnBtn.setIcon(null);

			m_statusBarListener.updateComponent(m_currentRxWireline,
				"Press enter to send value to station. 1KHz Tone Active.");
			m_statusBarListener.updateComponent(m_currentLowBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoostFreq, "");
			m_statusBarListener.updateComponent(m_currentStatusTone, "");
			m_currentRxWireline.requestFocus();
			m_alignmentFlag = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleTestToneRxWireline ");
	}

	/**
	 * Same as handleTestToneRxWireline but activates the LO boost button, hint and field.
	 */
	public void handleTestToneLowBoost(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleTestToneLowBoost");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		else
		{
			m_rxWirelineToneOnBtn.setBackground(this.getBackground());
			m_rxWirelineToneOnBtn.setIcon(null);
			m_lBToneOnBtn.setBackground(Color.green);
			if (toneOnIcon != null)
			{
				m_lBToneOnBtn.setIcon(toneOnIcon);
			}
			m_hBToneOnBtn.setBackground(this.getBackground());
			m_hBToneOnBtn.setIcon(null);
			m_statusToneOnBtn.setBackground(this.getBackground());
			m_statusToneOnBtn.setIcon(null);

			m_statusBarListener.updateComponent(m_currentRxWireline, "");
			m_statusBarListener.updateComponent(m_currentLowBoost,
				"Press enter to send value to station. LO Boost Tone Active.");
			m_statusBarListener.updateComponent(m_currentHighBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoostFreq, "");
			m_statusBarListener.updateComponent(m_currentStatusTone, "");
			m_currentLowBoost.requestFocus();
			m_alignmentFlag = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleTestToneLowBoost ");
	}

	/**
	 * Same as handleTestToneRxWireline but activates the HI boost button and focuses the HI boost
	 * level field.
	 */
	public void handleTestToneHighBoost(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleTestToneHighBoost");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		else
		{
			m_rxWirelineToneOnBtn.setBackground(this.getBackground());
			m_rxWirelineToneOnBtn.setIcon(null);
			m_lBToneOnBtn.setBackground(this.getBackground());
			m_lBToneOnBtn.setIcon(null);
			m_hBToneOnBtn.setBackground(Color.green);
			if (toneOnIcon != null)
			{
				m_hBToneOnBtn.setIcon(toneOnIcon);
			}
			m_statusToneOnBtn.setBackground(this.getBackground());
			m_statusToneOnBtn.setIcon(null);

			m_statusBarListener.updateComponent(m_currentRxWireline, "");
			m_statusBarListener.updateComponent(m_currentLowBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoost,
				"Press enter to send value to station. HI Boost Tone Active.");
			m_statusBarListener.updateComponent(m_currentHighBoostFreq, "");
			m_statusBarListener.updateComponent(m_currentStatusTone, "");
			m_currentHighBoost.requestFocus();
			m_alignmentFlag = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleTestToneHighBoost ");
	}

	/**
	 * Only reports a non-zero code; a successful reply changes nothing on screen.
	 */
	public void handleFreqTestTone(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleFreqTestTone");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleFreqTestTone ");
	}

	/**
	 * On success, shows the HI boost button as active like handleTestToneHighBoost, but puts the
	 * hint on the frequency field and focuses it. m_alignmentFlag is not touched.
	 */
	public void handleSetFreq(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleSetFreq");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		else
		{
			m_rxWirelineToneOnBtn.setBackground(this.getBackground());
			m_rxWirelineToneOnBtn.setIcon(null);
			m_lBToneOnBtn.setBackground(this.getBackground());
			m_lBToneOnBtn.setIcon(null);
			m_hBToneOnBtn.setBackground(Color.green);
			if (toneOnIcon != null)
			{
				m_hBToneOnBtn.setIcon(toneOnIcon);
			}
			m_statusToneOnBtn.setBackground(this.getBackground());
			m_statusToneOnBtn.setIcon(null);

			m_statusBarListener.updateComponent(m_currentRxWireline, "");
			m_statusBarListener.updateComponent(m_currentLowBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoostFreq,
				"Press enter to send value to station. HI Boost Tone Active.");
			m_statusBarListener.updateComponent(m_currentStatusTone, "");
			m_currentHighBoostFreq.requestFocus();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleSetFreq ");
	}

	public void handleTestToneStatusTone(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleTestToneStatusTone");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		else
		{
			m_rxWirelineToneOnBtn.setBackground(this.getBackground());
			m_rxWirelineToneOnBtn.setIcon(null);
			m_lBToneOnBtn.setBackground(this.getBackground());
			m_lBToneOnBtn.setIcon(null);
			m_hBToneOnBtn.setBackground(this.getBackground());
			m_hBToneOnBtn.setIcon(null);
			m_statusToneOnBtn.setBackground(Color.green);
			if (toneOnIcon != null)
			{
				m_statusToneOnBtn.setIcon(toneOnIcon);
			}

			m_statusBarListener.updateComponent(m_currentRxWireline, "");
			m_statusBarListener.updateComponent(m_currentLowBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoost, "");
			m_statusBarListener.updateComponent(m_currentHighBoostFreq, "");
			m_statusBarListener.updateComponent(m_currentStatusTone,
				"Press enter to send value to station. Status Tone Active.");
			m_currentStatusTone.requestFocus();
			m_alignmentFlag = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleTestToneStatusTone ");
	}

	/**
	 * After a successful write, recomputes the peak level from the field text. For example, -3
	 * gives (-30 + 44) / 10 = 1.4. The text is parsed unguarded, so the field must already hold a
	 * number, as isRxWirelineInRange confirms.
	 */
	public void handleWriteRxWireline(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWriteRxWireline");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		else
		{
			double x = Double.parseDouble(m_currentRxWireline.getText());
			double y = (x * 10 + 44) / 10;

			m_currentPeakAudioLevel.setText(Double.toString(y));
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWriteRxWireline ");
	}

	/**
	 * This write handler, like the status, alert tone and save handlers below it, only shows a
	 * non-zero code. The typed value stays in the current field, and the stored field is not
	 * updated.
	 */
	public void handleWriteLowBoost(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWriteLowBoost");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWriteLowBoost ");
	}

	public void handleWriteHighBoost(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWriteHighBoost");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWriteHighBoost ");
	}

	public void handleWriteHighBoostFreq(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWriteHighBoostFreq");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWriteHighBoostFreq ");
	}

	public void handleWriteStatusTone(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWriteStatusTone");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWriteStatusTone ");
	}

	public void handleWriteAlertTone(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWriteStatusTone");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWriteStatusTone ");
	}

	public void handleSave(int p_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleSave");
		if (p_error != 0)
		{
			popupError(p_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleSave ");
	}

	/**
	 * Gate for status tone operations. It passes for astro stations, intellirepeaters, or a
	 * wireline board with the status tone feature. Otherwise it shows error -590201 itself and
	 * returns false, so callers need no popup of their own.
	 */
	public boolean isStatusToneBitEnabled()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isStatusToneBitEnabled");
		boolean returnValue = false;

		if (m_astroStation || m_intellirepeaterStation || m_wirelineStatusToneEnabled)
		{
			returnValue = true;
		}

		if (!returnValue)
		{
			popupError(-590201);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isStatusToneBitEnabled");
		return returnValue;
	}

	/**
	 * Checks only the RX equalizer codeplug flag. When that flag is false, it shows error -590202
	 * itself and returns false.
	 */
	public boolean isEqualizationEnabled()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isEqualizationEnabled");

		if (!m_wirelineEqualizationEnabled)
		{
			popupError(-590202);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isEqualizationEnabled");

		return m_wirelineEqualizationEnabled;
	}

	/**
	 * Resets the flag, then sets it only when the comparator field reads exactly 1. A value of 0,
	 * the -1 returned for a missing or unreadable field, or any other value leaves it false.
	 */
	private void readCodePlugComparator()
	{
		String tag;
		m_comparatorStation = false;

		tag = "station_info.station_info_table.station_type.comparator";
		int cpFieldValue = getCPFieldIntValue(tag);

		if (cpFieldValue == -1)
		{
			// log error, cannot get field value
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"readCodePlug(): Could not get codeplug field value");
		}

		if (cpFieldValue == 1)
		{
			m_comparatorStation = true;
		}
	}

	/**
	 * Same rule as readCodePlugComparator for the wireline board's RX equalizer feature: only a
	 * field value of exactly 1 enables equalization.
	 */
	private void readCodePlugEqualization()
	{
		String tag;
		m_wirelineEqualizationEnabled = false;

		tag = "wl_board_info.wl_board_info_table.wl_features.wl_rx_equalizer";
		int cpFieldValue = getCPFieldIntValue(tag);

		if (cpFieldValue == -1)
		{
			// log error, cannot get field value
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"readCodePlug(): Could not get codeplug field value");
		}

		if (cpFieldValue == 1)
		{
			m_wirelineEqualizationEnabled = true;
		}
	}

	/**
	 * Reads, in order, the astro type, the intellirepeater system type, the comparator type, the
	 * status tone feature and the RX equalizer. The astro and status tone flags only move from
	 * false to true here. The comparator and equalizer flags are reset and read again on each
	 * call.
	 */
	private void readCodePlug()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter readCodePlug");
		String tag;

		// check if this is astro station type
		tag = "station_info.station_info_table.station_type.astro";
		int cpFieldValue = getCPFieldIntValue(tag);
		if (cpFieldValue == -1)
		{
			// log error, cannot get field value
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"readCodePlug(): Could not get codeplug field value");
		}

		// if station is astro, mark that it is so
		if (cpFieldValue == 1)
		{
			m_astroStation = true;
		}

		// buildScreen reaches this method only after isIntellirepeater returned false, so on that
		// path this repeats the same data store query.
		if (isIntellirepeater())
		{
			m_intellirepeaterStation = true;
		}

		readCodePlugComparator();

		// check if wireline board has status tone enabled feature
		tag = "wl_board_info.wl_board_info_table.wl_features.status_tone_enabled";
		cpFieldValue = getCPFieldIntValue(tag);
		if (cpFieldValue == -1)
		{
			// log error, cannot get field value
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"readCodePlug(): Could not get codeplug field value");
		}

		// if wireline board has status tone enabled feature, mark that it is so
		if (cpFieldValue == 1)
		{
			m_wirelineStatusToneEnabled = true;
		}

		readCodePlugEqualization();

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit readCodePlug ");
	}

	/**
	 * Get the Codeplug Field Value for the string tag
	 * @param p_tag The string key
	 * @return cpFieldIntValue
	 */
	private int getCPFieldIntValue(String p_tag)
	{
		// Returns -1 when DataHandler throws or returns null, and callers treat -1 as unreadable.
		// Non-null text is parsed as a decimal int, so "1" gives 1 and "0" gives 0.
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getCPFieldIntValue() ");

		String cpFieldValue = "";
		String rtnValue = null;
		int cpFieldIntValue = -1;

		try
		{
			rtnValue = DataHandler.getInstance().getCodeplugFieldValue(p_tag);

		}
		catch (RssCoreException e)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: " + e);
		}

		if (rtnValue != null)
		{
			cpFieldValue = rtnValue;

			cpFieldIntValue = Integer.parseInt(cpFieldValue);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");
		return cpFieldIntValue;

	}

	/**
	 * Must follow buildScreen, which creates the six current fields. One listener instance serves
	 * all six, and each call adds another listener to every field. The GuiListener is stored
	 * before any focus event can reach the listener.
	 */
	public void passGuiListener(GuiListener p_guiListener)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter passGuiListener");
		FocusListener fListener = new RxWirelineFieldListener();
		this.m_guiListener = p_guiListener;

		m_currentRxWireline.addFocusListener(fListener);
		m_currentLowBoost.addFocusListener(fListener);
		m_currentHighBoost.addFocusListener(fListener);
		m_currentHighBoostFreq.addFocusListener(fListener);
		m_currentStatusTone.addFocusListener(fListener);
		m_currentAlertTone.addFocusListener(fListener);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit passGuiListener");

	}

	/**
	 * Uses the same codeplug version switch as getRxWireline. Version field 27 and higher accepts
	 * decimals from -20.0 to 0.0, and 26 and lower accepts whole numbers from -20 to 0, with both
	 * bounds inclusive. For example, "-20.5" fails on 27, and "-7.5" fails on 26 because it is not
	 * an integer. Every failure shows its own popup before returning false.
	 */
	public boolean isRxWirelineInRange()
	{
		boolean rtnValue = false;
		double level = 0.0;
		int rxlInt = 0;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isRxWirelineInRange()");
		String cpVersion = DataHandler.getInstance().getArchiveAttributes()
			.getRawCodeplugVersion();
		String[] split = cpVersion.split("\\Q.\\E");

		int codeplugVersion = Integer.parseInt(split[1]);
		if (codeplugVersion >= 27)
		{

			try
			{
				level = Double.parseDouble(m_currentRxWireline.getText());
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars in isRxWirelineInRange()" + err);
				m_errorPopup.display(m_currentRxWireline.getText()
					+ INCORRECT_RXWIRELINE_LEVEL);

				return false;
			}

			// Inclusive bounds: -20.0 and 0.0 pass, while 0.1 shows "0.1 IS NOT A NUMBER IN THE
			// RANGE OF -20.0 TO 0.0".
			if ((level > 0.0) || (level < -20.0))
			{ // we are out of range
				m_errorPopup.display(level + INCORRECT_RXWIRELINE_LEVEL);

			}
			else
			{
				// we are in range
				rtnValue = true;
			}
		}

		else if (codeplugVersion <= 26)
		{
			try
			{
				rxlInt = Integer.parseInt(m_currentRxWireline.getText());
			}
			catch (Exception err)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars in isRxWirelineInRange()" + err);
				m_errorPopup.display(m_currentRxWireline.getText()
					+ INCORRECT_RXWIRELINE_LEVEL_INT);

				return false;
			}

			if ((rxlInt > 0) || (rxlInt < -20))
			{ // we are out of range
				m_errorPopup.display(rxlInt + INCORRECT_RXWIRELINE_LEVEL_INT);

			}
			else
			{
				// we are in range
				rtnValue = true;
			}
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isRxWirelineInRange(), arguments: "
			+ "rtnValue = " + rtnValue);
		return rtnValue;

	}
	/**
	 * Inclusive range 0.0 to 9.0. For example, 9.0 passes, 9.01 shows the range popup with 9.01,
	 * and non-numeric text shows the popup with the raw text.
	 */
	public boolean isHighBoostInRange()
	{
		boolean rtnValue = false;
		double level;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isHighBoostInRange()");
		try
		{
			level = Double.parseDouble(m_currentHighBoost.getText());
		}
		catch (Exception err)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"Unexpected chars in isHighBoostInRange()" + err);
			m_errorPopup.display(m_currentHighBoost.getText()
				+ INCORRECT_HIGHBOOST_LEVEL);
			return false;
		}

		if ((level > 9.0) || (level < 0.0))
		{ // we are out of range
			m_errorPopup.display(level + INCORRECT_HIGHBOOST_LEVEL);

		}
		else
		{
			// we are in range
			rtnValue = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isHighBoostInRange(), arguments: "
			+ "rtnValue = " + rtnValue);
		return rtnValue;
	}

	/**
	 * Accepts decimals such as 2500.5, which getHighBoostFreq later truncates to 2500. The bounds
	 * 2000 and 3000 are inclusive. The cache is cleared to false first, so a parse failure leaves
	 * it false.
	 */
	public boolean isHighBoostFreqInRange()
	{
		boolean rtnValue = false;
		double freq;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isHighBoostFreqInRange()");
		m_isHbfreqInRange = false;
		try
		{
			freq = Double.parseDouble(m_currentHighBoostFreq.getText());
		}
		catch (Exception err)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"Unexpected chars in isHighBoostFreqInRange()" + err);
			m_errorPopup.display(m_currentHighBoostFreq.getText()
				+ INCORRECT_HIGHBOOSTFREQ_LEVEL);
			return false;
		}

		if ((freq > 3000) || (freq < 2000))
		{ // we are out of range
			m_errorPopup.display(freq + INCORRECT_HIGHBOOSTFREQ_LEVEL);

		}
		else
		{
			// we are in range
			rtnValue = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isHighBoostFreqInRange(), arguments: "
			+ "rtnValue = " + rtnValue);
		m_isHbfreqInRange = rtnValue;
		return rtnValue;
	}

	/**
	 * Returns the cached outcome of the last isHighBoostFreqInRange call without reading the
	 * field. If the text changed since that call, the result describes the old text.
	 */
	public boolean isHighBoostFreqInRange1()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isHighBoostFreqInRange1()");
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isHighBoostFreqInRange1()");
		return m_isHbfreqInRange;
	}

	/**
	 * Inclusive range -30.0 to 6.0. For example, -30.0 passes and -30.5 shows "-30.5 IS NOT A
	 * NUMBER IN THE RANGE OF -30.0 TO 6.0".
	 */
	public boolean isStatusToneInRange()
	{
		boolean rtnValue = false;
		double level;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isStatusToneInRange()");
		try
		{
			level = Double.parseDouble(m_currentStatusTone.getText());
		}
		catch (Exception err)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"Unexpected chars in isStatusToneInRange()" + err);
			m_errorPopup.display(m_currentStatusTone.getText()
				+ INCORRECT_STATUSTONE_LEVEL);
			return false;
		}

		if ((level > 6.0) || (level < -30.0))
		{ // we are out of range
			m_errorPopup.display(level + INCORRECT_STATUSTONE_LEVEL);

		}
		else
		{
			// we are in range
			rtnValue = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isStatusToneInRange(), arguments: "
			+ "rtnValue = " + rtnValue);
		return rtnValue;
	}

	/**
	 * Inclusive range -45.0 to 0.0. For example, 0.0 passes and 1.0 fails with the range popup.
	 */
	public boolean isAlertToneInRange()
	{
		boolean rtnValue = false;
		double level;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isAlertToneInRange()");
		try
		{
			level = Double.parseDouble(m_currentAlertTone.getText());
		}
		catch (Exception err)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"Unexpected chars in isAlertToneInRange()" + err);
			m_errorPopup.display(m_currentAlertTone.getText()
				+ INCORRECT_ALERTTONE_LEVEL);
			return false;
		}

		if ((level > 0.0) || (level < -45.0))
		{ // we are out of range
			m_errorPopup.display(level + INCORRECT_ALERTTONE_LEVEL);

		}
		else
		{
			// we are in range
			rtnValue = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isAlertToneInRange(), arguments: "
			+ "rtnValue = " + rtnValue);
		return rtnValue;
	}

	/**
	 * Inclusive range 0.0 to 6.0. For example, 6.0 passes, -0.5 fails, and text like "six" shows
	 * "six IS NOT A NUMBER IN THE RANGE OF 0.0 TO 6.0".
	 */
	public boolean isLowBoostInRange()
	{
		boolean rtnValue = false;
		double level;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isLowBoostInRange()");
		try
		{
			level = Double.parseDouble(m_currentLowBoost.getText());
		}
		catch (Exception err)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
				"Unexpected chars in isLowBoostInRange()" + err);
			m_errorPopup.display(m_currentLowBoost.getText() + INCORRECT_LOWBOOST_LEVEL);
			return false;
		}

		if ((level > 6.0) || (level < 0.0))
		{ // we are out of range
			m_errorPopup.display(level + INCORRECT_LOWBOOST_LEVEL);

		}
		else
		{
			// we are in range
			rtnValue = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isLowBoostInRange(), arguments: "
			+ "rtnValue = " + rtnValue);
		return rtnValue;
	}

	/**
	 * Reads system_type from the DSTCG form and compares the whole string case-insensitively with
	 * INTELLIREPEATER 6.0. For example, "intellirepeater 6.0" matches, but "INTELLIREPEATER 6.1"
	 * does not. A data store exception or a null value gives false.
	 */
	public boolean isIntellirepeater()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isIntellirepeater() ");
		String systemTypeStr = null;
		boolean returnValue = false;
		try
		{

			systemTypeStr = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
		}
		catch (RssCoreException e)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException " + e);
		}

		if (systemTypeStr != null && systemTypeStr.compareToIgnoreCase("INTELLIREPEATER 6.0") == 0)
		{
			returnValue = true;
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isIntellirepeater() ");

		return returnValue;
	}

	/**
	 * Listener for textField selection Overrides focusLost.
	 */

	class RxWirelineFieldListener extends FocusAdapter
	{
		/**
		 * Forwards a field that lost focus to the GuiListener under the row number its hash table
		 * maps the component to. Temporary losses, such as focus moving to another window, are
		 * ignored, so switching away does not send a value. Components without a mapping are
		 * skipped.
		 */
		@Override
		public void focusLost(FocusEvent fe)
		{
			Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter RxWirelineFieldListener::focusLost()");
			if (!fe.isTemporary())
			{
				Integer rowNumber = null;

				// The hash table is keyed by the component itself, and its values are cast to
				// Integer row numbers.
				rowNumber = (Integer) m_guiListener.getHashTable().get(fe.getSource());
				if (rowNumber != null)
				{
					m_guiListener.processRequestForTableRow(rowNumber);
				}
				Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
					"Exit RxWirelineFieldListener::focusLost()");
			}
		}
	}
}
