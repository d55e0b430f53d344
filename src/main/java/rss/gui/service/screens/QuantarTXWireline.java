package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.GuiListener;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * this class manages the GUI screen TX WIRELINE
 * 
 */
public class QuantarTXWireline extends JPanel implements RssConstants,
		RssErrorCodes, DeviceErrorCodes {
	private final String WIRELINE2_4 = "2 OR 4-WIRE TX WIRELINE INPUT CALIBRATION";

	private final String WIRELINE6_8 = "6 OR 8-WIRE TX WIRELINE INPUT CALIBRATION";

	private final int MIN_VALUE = -35;

	private final int MAX_VALUE = 0;

	private final String UNABLE_TO_RETREIVE_CP_TXWL = "Unable to retreive the codeplug data for TX Wireline alignment";

	private final String c_procedureCal1 = "In a 4 wire configuration, "
			+ "input a 1 KHz Tone to Line 1.\n"
			+ "In a 2 wire configuration input a 1KHz Tone to Line 2.\n"
			+ "The input level, 0 to -35 dBm, is selected by the installer.\n"
			+ "After calibration, this input level will result in 60% of TX "
			+ "Rated Deviation.\n"
			+ "To perform and store the calibration, press the "
			+ "\"Tx Wireline Calibration\" button.";

	private final String c_procedureCal2 = "To align Line 1, input a 1 KHz Tone to Line 1.\n"
			+ "To align Line 3, input a 1 KHz Tone to Line 3.\n"
			+ "The input level, 0 to -35 dBm, is selected by the installer.\n"
			+ "After calibration, this input level will result in 60% of TX Rated Deviation\n"
			+ "TX Wireline 1 Calibration\" button for Line 1 and the \"TX Wireline 3 \n"
			+ "Calibration\" button for Line 3, in order to perform and save the calibration \n"
			+ "for the corresponding line.\n"
			+ "NOTE: Both lines 1 and 3 have to be aligned and must be \n"
			+ "saved separately";

	public JTextField m_txWireline1CurrentTfld;

	public JTextField m_txWirelineStoredTfld;

	public JTextField m_txWireline3CurrentTfld;

	public JTextField m_txWireline3StoredTfld;

	public JTextField m_currentThresholdTfld;

	public JTextField m_hysteresisTfld;

	public JTextField m_transmitTfld;

	public JButton m_keyUpBtn;

	public JButton m_dekeyBtn;

	public JButton m_txWireline1CalBtn;

	public JButton m_txWireline3CalBtn;

	public JLabel m_wirelineTitle;

	public boolean m_WirelineSquelchEnabled = false; // product info

	public boolean m_AutomaticLevelControlEnabled = false; // product info

	public boolean m_isWireline4 = false;

	public boolean m_isWireline6 = false;

	public boolean m_isWireline8 = false;

	public boolean m_isHWWireline8 = false; // audio board on back plane

	public boolean m_isFullDuplex = false;

	public boolean m_alignmentFlag = false;

	public boolean m_txWireline3CurrentDisabled = false; // for 4wire boards

	private static Logger m_logger = Logger.getLogger(QuantarTXWireline.class
			.getName());

	private String m_levelVal1 = "0";

	private String m_levelVal2 = "0";

	private GuiListener m_guiListener;

	private ErrorPopup m_errorPopup = new ErrorPopup();

	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

	private InfoPopup m_infoPopup = new InfoPopup();

	private JDialog m_window; // save the window that displays this panel

	private int m_squelshThresholdValue; // codeplug squelch threshold

	private int m_hysteresisValue; // codeplug squelch hysteresis

	private boolean m_prerelease7 = false;

	private JTextArea m_calProcedureTextArea1;

	/**
	 * The Trace FILE Tag
	 */
	private static final String FILE = "QuantarTXWireline";

	/**
	 * Constructor.
	 */
	public QuantarTXWireline() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "constructor method");
		if (!isIntellirepeater()) {
			readCodePlug();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "constructor method");
	}

	/***************************************************************************
	 * This method builds the QuantarTXWireline screen
	 * 
	 * @param g_window
	 *            the dialog box reference if the service software
	 * 
	 * @param g_statusBarListener
	 *            the status bar reference
	 **************************************************************************/
	public void buildScreen(JDialog g_window,
			RssStatusBarListener g_statusBarListener) {
		JPanel rootPanel = new JPanel();
		GridBagLayout gridBagLayout1 = new GridBagLayout();
		JPanel levelRootPanel = new JPanel();
		GridBagLayout levelRootLayout = new GridBagLayout();
		JLabel labelLevelLine1 = new JLabel();
		ServiceWindowHelpButton helpButton;
		JLabel labelSquelchThreshold = new JLabel();
		JLabel labelLevelLine3 = new JLabel();
		JLabel labelStored = new JLabel();
		JLabel labelCurrent = new JLabel();
		m_wirelineTitle = new JLabel();
		m_txWireline1CurrentTfld = new JTextField();
		m_txWireline1CurrentTfld.setFocusTraversalKeysEnabled(false);
		m_txWirelineStoredTfld = new JTextField();
		m_txWireline3CurrentTfld = new JTextField();
		m_txWireline3CurrentTfld.setFocusTraversalKeysEnabled(false);
		m_txWireline3StoredTfld = new JTextField();
		m_currentThresholdTfld = new JTextField();
		m_hysteresisTfld = new JTextField();
		JLabel m_currentTxLevel1UnitLbl = new JLabel();
		JLabel m_currentTxLevel3UnitLbl = new JLabel();
		JLabel m_squelchUnitLbl = new JLabel();
		JLabel m_storedTxLevel1UnitLbl = new JLabel();
		JLabel m_storedTxLevel3UnitLbl = new JLabel();
		JLabel m_hysteresisLbl = new JLabel();
		JLabel m_squelchUnitLbl2 = new JLabel();
		JPanel transmiFrequencyPanel = new JPanel();
		GridBagLayout transmitFrequencyLayout = new GridBagLayout();
		JPanel calibrationProcedurePanel = new JPanel();
		GridBagLayout calibrationProcedureLayout = new GridBagLayout();
		JLabel txFrequencyLbl = new JLabel();
		m_transmitTfld = new JTextField();
		JLabel m_statusLbl = new JLabel();
		JLabel c_reminderToSelect = new JLabel();
		JLabel c_tx1klSelected = new JLabel();
		JLabel c_stepsIncluded = new JLabel();
		JLabel c_keyUpClicked = new JLabel();
		JLabel c_reviewManual = new JLabel();
		JLabel c_calibrationSaved = new JLabel();
		m_keyUpBtn = new JButton();
		m_dekeyBtn = new JButton();
		m_txWireline1CalBtn = new JButton();
		m_txWireline3CalBtn = new JButton();
		m_calProcedureTextArea1 = new JTextArea();

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "buildScreen methodg_window" + g_window
				+ "g_statusBarListener" + g_statusBarListener);
		// put interfaces to the main window and to the status bar
		m_window = g_window;

		this.setLayout(new BorderLayout());
		this.add(rootPanel, BorderLayout.CENTER);

		Vector helpTopics = new Vector();

		// add the help
		helpTopics.add("do_txwi");
		helpTopics.add("ref_level_hlp");
		helpButton = new ServiceWindowHelpButton(helpTopics);

		JPanel helpPanel = new JPanel(new BorderLayout());
		helpPanel.add(helpButton, BorderLayout.WEST);
		add(helpPanel, BorderLayout.SOUTH);

		m_txWireline1CurrentTfld.setPreferredSize(new Dimension(23, 21));
		m_txWirelineStoredTfld.setPreferredSize(new Dimension(23, 21));
		m_txWireline3CurrentTfld.setPreferredSize(new Dimension(23, 21));
		m_txWireline3StoredTfld.setPreferredSize(new Dimension(23, 21));
		m_hysteresisTfld.setPreferredSize(new Dimension(23, 21));
		m_currentThresholdTfld.setPreferredSize(new Dimension(23, 21));
		m_transmitTfld.setPreferredSize(new Dimension(23, 21));

		rootPanel.setLayout(gridBagLayout1);
		levelRootPanel.setLayout(levelRootLayout);
		labelCurrent.setText("Current");
		labelStored.setText("Stored");
		labelLevelLine3.setText("Tx Wireline Level Line 3 (1KHz)");
		labelSquelchThreshold
				.setText("Current Tx Wireline Squelch Threshold:");
		labelLevelLine1.setText("Tx Wireline Level Line 1 (1KHz)");
		levelRootPanel.setLayout(levelRootLayout);
		m_txWireline1CurrentTfld.setToolTipText("TX Wireline Level Line 1");
		m_txWireline1CurrentTfld.setText("  ");
		m_txWirelineStoredTfld.setToolTipText("Stored TX Wireline Level Line 1");
		m_txWirelineStoredTfld.setText("  ");
		m_txWireline3CurrentTfld.setToolTipText("TX Wireline Level Line 3");
		m_txWireline3CurrentTfld.setText("  ");
		m_txWireline3StoredTfld.setToolTipText("Stored TX Wireline Level Line 3");
		m_txWireline3StoredTfld.setText("  ");
		m_currentThresholdTfld
				.setToolTipText("TX Wireline Squelch Threshold value");
		m_currentThresholdTfld.setText("  ");
		m_hysteresisTfld.setToolTipText("Hysteresis Value");
		m_hysteresisTfld.setText("  ");
		m_currentTxLevel1UnitLbl.setText("dBm");
		m_currentTxLevel3UnitLbl.setText("dBm");
		m_squelchUnitLbl.setText("dBm");
		m_storedTxLevel1UnitLbl.setText("dBm");
		m_storedTxLevel3UnitLbl.setText("dBm");
		m_hysteresisLbl.setText("Hysteresis:");
		m_hysteresisTfld.setEnabled(false);
		m_currentThresholdTfld.setEnabled(false);
		m_txWirelineStoredTfld.setEnabled(false);
		m_txWireline3StoredTfld.setEnabled(false);
		m_squelchUnitLbl2.setText("dBm");
		transmiFrequencyPanel.setLayout(transmitFrequencyLayout);
		calibrationProcedurePanel.setLayout(calibrationProcedureLayout);
		transmiFrequencyPanel.setBorder(BorderFactory.createEtchedBorder());
		calibrationProcedurePanel.setBorder(new TitledBorder(
				"Calibration Procedure"));
		txFrequencyLbl.setText("Transmit Frequency (MHz):");
		txFrequencyLbl.setToolTipText("Transmit Frequency Value");
		m_transmitTfld.setText("  ");
		m_calProcedureTextArea1.setToolTipText("Calibration Procedure steps");
		m_calProcedureTextArea1.setBackground(SystemColor.text);
		m_keyUpBtn.setToolTipText("Press to KeyUp the station");
		m_keyUpBtn.setText("KeyUp");
		m_dekeyBtn.setToolTipText("Press to DeKey the station");
		m_dekeyBtn.setText("Dekey");
		m_txWireline1CalBtn
				.setToolTipText("Press to save calibration values to the station");
		m_txWireline1CalBtn.setText("Tx Wireline 1 Calibration");
		m_txWireline3CalBtn
				.setToolTipText("Press to save calibration values to the station");
		m_txWireline3CalBtn.setText("Tx Wireline 3 Calibration");
		m_transmitTfld.setEnabled(false);
		m_calProcedureTextArea1.setEditable(false);
		m_calProcedureTextArea1.setFocusable(false);
		rootPanel.add(levelRootPanel, new GridBagConstraints(0, 1, 5, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		levelRootPanel.add(labelStored, new GridBagConstraints(3, 0, 2, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 15, 0, 0), 0, 0));
		levelRootPanel.add(labelCurrent, new GridBagConstraints(1, 0, 2, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		levelRootPanel.add(m_txWireline1CurrentTfld, new GridBagConstraints(1,
				1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 20, 10, 10), 18, 0));
		levelRootPanel.add(m_txWirelineStoredTfld, new GridBagConstraints(3, 1,
				1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 50, 10, 0), 18, 0));
		levelRootPanel.add(m_txWireline3CurrentTfld, new GridBagConstraints(1,
				2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 20, 10, 10), 18, 0));
		levelRootPanel.add(m_txWireline3StoredTfld, new GridBagConstraints(3, 2,
				1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 50, 10, 0), 18, 0));
		levelRootPanel.add(m_currentThresholdTfld, new GridBagConstraints(1, 3,
				1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 20, 10, 10), 18, 0));
		levelRootPanel.add(m_currentTxLevel1UnitLbl, new GridBagConstraints(2,
				1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
		levelRootPanel.add(m_currentTxLevel3UnitLbl, new GridBagConstraints(2,
				2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
		levelRootPanel.add(labelLevelLine1, new GridBagConstraints(0, 1, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(10, 0, 10, 10), 0, 0));
		levelRootPanel.add(m_squelchUnitLbl, new GridBagConstraints(2, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 0, 10, 0), 0, 0));
		levelRootPanel.add(m_storedTxLevel1UnitLbl, new GridBagConstraints(4, 1,
				1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		levelRootPanel.add(m_storedTxLevel3UnitLbl, new GridBagConstraints(4, 2,
				1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		levelRootPanel.add(labelSquelchThreshold, new GridBagConstraints(0, 3,
				1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(10, 0, 10, 10), 0, 0));
		levelRootPanel.add(labelLevelLine3, new GridBagConstraints(0, 2, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(10, 0, 10, 10), 0, 0));
		levelRootPanel.add(m_squelchUnitLbl2, new GridBagConstraints(5, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
		// adds hysteresis label and field
		levelRootPanel.add(m_hysteresisLbl, new GridBagConstraints(3, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 50, 10, 0), 0, 0));
		levelRootPanel.add(m_hysteresisTfld, new GridBagConstraints(4, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 19, 0));
		rootPanel.add(transmiFrequencyPanel, new GridBagConstraints(0, 2, 6, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 251, 0));
		transmiFrequencyPanel.add(txFrequencyLbl, new GridBagConstraints(0, 0,
				1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
		transmiFrequencyPanel.add(m_transmitTfld, new GridBagConstraints(1, 0,
				4, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(10, 25, 10, 25), 79, 0));
		rootPanel.add(calibrationProcedurePanel, new GridBagConstraints(0, 3, 6,
				1, 0.0, 0.0, GridBagConstraints.SOUTH,
				GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 2, 0));
		calibrationProcedurePanel.add(m_calProcedureTextArea1,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		rootPanel.add(m_keyUpBtn, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 0, 0, 0), 0, 0));
		rootPanel.add(m_txWireline3CalBtn, new GridBagConstraints(3, 4, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 15, 0, 0), 0, 0));
		rootPanel.add(m_dekeyBtn, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(5,
						15, 0, 15), 0, 0));
		rootPanel.add(m_txWireline1CalBtn, new GridBagConstraints(2, 4, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 15, 0, 15), 0, 0));
		rootPanel.add(m_wirelineTitle, new GridBagConstraints(0, 0, 4, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 15, 0), 0, 0));
		if (m_isHWWireline8 == false) {
			m_wirelineTitle.setText(WIRELINE2_4);
			m_calProcedureTextArea1.setText(c_procedureCal1);

			m_txWireline3CurrentTfld.setEnabled(false);
			m_txWireline3CurrentDisabled = true;
			m_txWireline3CalBtn.setEnabled(false);

		} else {
			m_wirelineTitle.setText(WIRELINE6_8);
			m_calProcedureTextArea1.setText(c_procedureCal2);
		}
		if (m_WirelineSquelchEnabled != true) {
			m_currentThresholdTfld.setText(" "); // empty value
			m_currentThresholdTfld.setEnabled(false);
			m_hysteresisTfld.setText(" ");
			m_hysteresisTfld.setEnabled(false);
		} else {
			m_currentThresholdTfld.setText(String
					.valueOf(m_squelshThresholdValue));
			m_hysteresisTfld.setText(String.valueOf(m_hysteresisValue));
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "buildScreen Method()");
	}

	/**
	 * This method is called when the TX Frequency is requested from the device
	 * 
	 * @param g_txFreq
	 *            the TX frequency sent from the device
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void updateTxFreq(int g_error, String g_txFreq) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "updateTxFreq g_txFreq" + g_txFreq + "g_error" + g_error);
		double freq;
		if (g_error == 0 && g_txFreq != null) {
			try {
				freq = Double.parseDouble(g_txFreq) / 1E06; // value in MHz
				// value of string to be shown
				m_transmitTfld.setText(Double.toString(freq));
			} catch (NumberFormatException e) {
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Invalid "
						+ "format of the TX frequency");
			}
		} else {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to "
					+ "update Tx Frequency");
			unlockWindow();
			m_errorPopup.display(g_error);

		}
		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "updateTxFreq ");
	}

	/**
	 * This method is called when the Line 1 level is received from the device
	 * 
	 * @param g_wire24data
	 *            String sent from the device
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void updateLevelLine1(int g_error, String g_wire24data) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "updateLevelLine1 g_wire24data" + g_wire24data + " g_error"
				+ g_error);
		if (g_error != 0) {
			if (g_error == -196414 || g_error == -196412)
			// prerelease 7
			{
				m_prerelease7 = true;
				m_txWireline3CurrentDisabled = true;
				m_txWireline1CurrentTfld.setEnabled(false);

				m_txWirelineStoredTfld.setEnabled(false);
				m_txWireline3CurrentTfld.setEnabled(false);

				m_txWireline3StoredTfld.setEnabled(false);
				m_currentThresholdTfld.setText(" "); // empty
				m_currentThresholdTfld.setEnabled(false);
				m_hysteresisTfld.setText(" "); // empty
				m_hysteresisTfld.setEnabled(false);
				if (m_isWireline6 == false && m_isWireline8 == false
						&& m_AutomaticLevelControlEnabled == true)
				// if WL6,WL8 cannot have prerelease 7 station
				{
					// cannot retreive the codeplug for the TXWL parameters
					m_errorPopup.display(-590223);
				}
			} else {
				m_errorPopup.display(g_error);
			}
		} else {
			m_txWireline1CurrentTfld.setText(g_wire24data);
			m_txWirelineStoredTfld.setText(g_wire24data);
		}
		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "updateLevelLine1");
	}

	/**
	 * This method is called when the Line 3 level is received from the device
	 * 
	 * @param g_wire68data
	 *            String sent from the device
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void updateLevelLine3(int g_error, String g_wire68data) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "updateLevelLine3 g_wire68data" + g_wire68data + " g_error"
				+ g_error);
		if (g_error != 0) {
			if (g_error == -196414 || g_error == -196412)
			// prerelease 7
			{
				m_prerelease7 = true;
				m_txWireline3CurrentDisabled = true;
				m_txWireline1CurrentTfld.setEnabled(false);
				m_txWirelineStoredTfld.setEnabled(false);
				m_txWireline3CurrentTfld.setEnabled(false);
				m_txWireline3StoredTfld.setEnabled(false);
				m_currentThresholdTfld.setText(" "); // empty
				m_currentThresholdTfld.setEnabled(false);
				m_hysteresisTfld.setText(" "); // empty
				m_hysteresisTfld.setEnabled(false);
				if (m_isWireline6 == false && m_isWireline8 == false
						&& m_AutomaticLevelControlEnabled == true)
				// if WL6,WL8 cannot have prerelease 7 station
				{
					// cannot retreive the codeplug for the TXWL parameters
					m_errorPopup.display(-590223);
				}
			} else {
				m_errorPopup.display(g_error);
			}
		} else {
			m_txWireline3CurrentTfld.setText(g_wire68data);
			m_txWireline3StoredTfld.setText(g_wire68data);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "updateLevelLine3");
	}

	/**
	 * Returns the flag wherther station is pre-release 7 or not
	 * 
	 * @return pre-release 7 or not
	 */
	public boolean is_prerelease7() {
		return m_prerelease7;
	}

	/**
	 * Returns the flag whether squelch threshold is enabled or not
	 * 
	 * @return true/false
	 */
	public boolean is_wirelineSquelchEnabled() {
		return m_WirelineSquelchEnabled;
	}

	/**
	 * Returns the flag whether Automatic Level Control is enabled or not
	 * 
	 * @return true/false
	 */
	public boolean is_AutomaticLevelControlEnabled() {
		return m_AutomaticLevelControlEnabled;
	}

	/**
	 * Returns the current Line 1 level as an integer string
	 * 
	 * @return levelVal1
	 */
	public Object[] getLevelVal1() {
		String str;
		Object levelVal1[] = { null };
		int val1;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "getLevelVal1()");
		str = m_txWireline1CurrentTfld.getText();

		try {
			val1 = (int) Double.parseDouble(str);
			levelVal1[0] = Integer.toString(val1);
		} catch (NumberFormatException e) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Invalid "
					+ "format of the level Value");
			m_txWireline1CurrentTfld.requestFocus();
		}
		Audit
				.audit(AUDIT_APP_EXIT_METHOD, FILE, "getLevelVal1()");
		return levelVal1;
	}

	/**
	 * Returns the current Line 3 level as an integer string
	 * 
	 * @return levelVal2
	 */
	public Object[] getLevelVal2() {
		String str;
		Object levelVal2[] = { null };
		int val2;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "getLevelVal2()");
		str = m_txWireline3CurrentTfld.getText();

		try {
			val2 = (int) Double.parseDouble(str);
			levelVal2[0] = Integer.toString(val2);
		} catch (NumberFormatException e) {
			m_txWireline3CurrentTfld.requestFocus();
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Invalid "
					+ "format of the level Value");
		}
		Audit
				.audit(AUDIT_APP_EXIT_METHOD, FILE, "getLevelVal2()");
		return levelVal2;
	}

	/**
	 * Checks that the given level is a number within the allowed range
	 * 
	 * @param g_refVal1
	 *            String filled
	 * 
	 * @return true/false
	 */
	public boolean validateTXWirelineValid(String g_refVal1) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "validateTXWireline1Valid g_refVal1 " + g_refVal1);
		double val2;
		boolean b_valid = true;

		try {
			// convert the string to a number
			val2 = Double.parseDouble(g_refVal1);
			if (val2 < MIN_VALUE) {
				b_valid = false;
			}
			if (val2 > MAX_VALUE) {
				b_valid = false;
			}
		} catch (NumberFormatException e) {
			b_valid = false;
			Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
					+ "validateTXWireline1Valid= " + b_valid);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "validateTXWireline1Valid");
		return b_valid;
	}

	/**
	 * This method is called when TX Wireline1 value is filled and user press
	 * Enter
	 * 
	 * @return true/false
	 */
	public boolean isCurrentTXWireline1Valid() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "isCurrentTXWireline1Valid");
		boolean b_valid = true;
		boolean b_success = true;

		b_valid = validateTXWirelineValid(m_txWireline1CurrentTfld.getText());

		if (!b_valid) {
			b_success = false;
			m_txWireline1CurrentTfld.requestFocus();
			m_errorPopup.display(-590224);
		} else {
			m_levelVal1 = m_txWireline1CurrentTfld.getText();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "isCurrentTXWireline1Valid");
		return b_success;
	}

	/**
	 * This method is called when TX Wireline3 value is filled and user press
	 * Enter
	 * 
	 * @return true/false
	 */
	public boolean isCurrentTXWireline3Valid() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "isCurrentTXWireline3Valid");
		boolean b_valid = true;
		boolean b_success = true;

		b_valid = validateTXWirelineValid(m_txWireline3CurrentTfld.getText());

		if (!b_valid) {
			b_success = false;
			m_txWireline3CurrentTfld.requestFocus();
			m_errorPopup.display(-590224);
		} else
		// check if current value is different from previous one for wireline 3
		{
			if (m_levelVal2.equalsIgnoreCase(m_txWireline3CurrentTfld.getText())) // if
																					// they
			// match from
			// previous
			// values
			{
				b_success = false;
			} else {
				m_levelVal2 = m_txWireline3CurrentTfld.getText();
			}
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "isCurrentTXWireline3Valid");
		return b_success;
	}

	/**
	 * This method is called when after sending Request to the window to update
	 * the value
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void updateCurrentTXWire1(int g_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "updateCurrentTXWire1 g_error " + g_error);

		if (g_error != 0) {
			m_txWireline1CurrentTfld.requestFocus();
			popupError(g_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "updateCurrentTXWire1");
	}

	/**
	 * This method is called when after sending Request to the window to update
	 * the value
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void updateCurrentTXWire3(int g_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Exit "
				+ "updateCurrentTXWire3 g_error " + g_error);

		if (g_error != 0) {
			m_txWireline3CurrentTfld.requestFocus();
			popupError(g_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "updateCurrentTXWire3");
	}

	/**
	 * This method is called when after sending actions to the window - Dekey
	 * Button
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void handleDekey(int g_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleDekey g_error "
				+ g_error);

		if (g_error != 0) {
			unlockWindow();
			if (g_error != -196412) {
				popupError(g_error);
			}
		} else {
			m_alignmentFlag = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleDekey");
	}

	/**
	 * This method is called when after sending actions to the window - Keyup
	 * Button
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void handleKeyup(int g_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleKeyup g_error "
				+ g_error);

		if (g_error != 0) {

			popupError(g_error);

		} else {
			m_alignmentFlag = true; // in alignment
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleKeyup");
	}

	/**
	 * This method is called when after sending actions to the window - Txlevel
	 * 1 Button
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void handleTxWirelineCalibration1(int g_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"handleTxWirelineCalibration1 g_error " + g_error);
		if (g_error != 0) {
			popupError(g_error);
		} else {
			m_infoPopup.display("TX Wireline Alignment Has Been Successfully Saved");

		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"handleTxWirelineCalibration1");
	}

	/**
	 * This method is called when after sending actions to the window - Txlevel
	 * 3 Button
	 * 
	 * @param g_error
	 *            the error value
	 */
	public void handleTxWirelineCalibration3(int g_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"handleTxWirelineCalibration3 g_error " + g_error);
		if (g_error != 0) {
			popupError(g_error);
		} else {
			m_infoPopup.display("TX Wireline Alignment Has Been Successfully Saved");

		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"handleTxWirelineCalibration3");
	}

	/**
	 * Description: This method gets an integer value from the codeplug
	 * 
	 * @param g_CPFieldName
	 *            the codeplug field from which we want to grab the value
	 * @return the integer codeplug field value, -1 if error
	 */
	private int getCPFieldIntValue(String g_CPFieldName) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "getCPFieldIntValue() ");
		int ret = -1; // value to return
		String value = "";
		String cpValue = null;
		try {
			cpValue = DataHandler.getInstance().getCodeplugFieldValue(
					g_CPFieldName);
		} catch (RssCoreException ex) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"RSSCoreException: " + ex);
		}

		// Extract the data from the response
		if (cpValue != null) {
			value = cpValue;
			ret = Integer.parseInt(value);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "getCPFieldIntValue() ");
		return ret;
	}

	/**
	 * This method checks for a full duplex 4 wire station that is also 6 or 8
	 * wire
	 * 
	 * @return true/false
	 */
	public boolean is6_8Wireline() {
		return ((m_isWireline6 || m_isWireline8) && m_isFullDuplex && m_isWireline4);
	}

	/**
	 * This method is called to see if the hardware configuration is 8 wire
	 * 
	 * @return true/false
	 */
	public boolean isHWWireline8() {
		return (m_isHWWireline8);
	}

	/**
	 * Description:This method gets all the correspondent data from the codeplug
	 * file and set up the alignments parameters
	 * <p>
	 */
	private void readCodePlug() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "readCodePlug");
		int tempVal = getCPFieldIntValue("wl_board_info.wl_board_info_table.wl_features.wl_tx_alc");
		if (tempVal == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}
		if (tempVal == 1) {
			m_AutomaticLevelControlEnabled = true;
		}

		tempVal = getCPFieldIntValue("wl_board_info.wl_board_info_table.wl_features_2.wl_sq_enabled");
		if (tempVal == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}
		if (tempVal == 1) {
			m_WirelineSquelchEnabled = true;
		}
		tempVal = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.wireline_1.four_wire");
		if (tempVal == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}
		if (tempVal == 1) {
			m_isWireline4 = true;
		}

		tempVal = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.wireline_1.six_wire");
		if (tempVal == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}
		if (tempVal == 1) {
			m_isWireline6 = true;
		}

		tempVal = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.wireline_1.eight_wire");
		if (tempVal == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}
		if (tempVal == 1) {
			m_isWireline8 = true;
		}

		String str = null;
		try {
			str = DataStoreIf.getFormFieldValue("DSTCG", "wireline");
		} catch (RssCoreException e) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException " + e);
		}
		if (str != null && str.equals("8-WIRE")) {
			m_isHWWireline8 = true; // back plane
		}

		tempVal = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.wireline_1.full_duplex");
		if (tempVal == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}
		if (tempVal == 1) {
			m_isFullDuplex = true;

		}
		/*
		 * Get here for checking the threshold and hysteresis value
		 */
		m_squelshThresholdValue = getCPFieldIntValue("wl_board_info.wl_board_info_table.wl_sq_threshold");
		if (m_squelshThresholdValue == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}

		m_hysteresisValue = getCPFieldIntValue("wl_board_info.wl_board_info_table.wl_sq_hysteresis");
		if (m_hysteresisValue == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateCodeplugDependancies(): "
					+ "Could not get codeplug field value");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "readCodePlug ");
	}

	/**
	 * This method locks the screen is called to waits the response for a tab
	 */
	public void lockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "lockWindow()");
		m_window.setEnabled(false);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "lockWindow()");
	}

	/**
	 * This method unlocks the screen is called when the response for a tab
	 * finishes
	 * 
	 */
	public void unlockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "unlockWindow()");
		m_window.setEnabled(true);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "unlockWindow()");
	}

	/**
	 * Description: This function allows to send the error popup window
	 * 
	 * @param g_error
	 *            the response code
	 */
	private void popupError(int g_error) {
		m_errorPopup.display(g_error);
	}

	/**
	 * Description: This function allows to determine if the current station is
	 * a Intellirepeater or not
	 * 
	 * @return true/false
	 */
	public boolean isIntellirepeater() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "isIntellirepeater() ");
		boolean intelliStation = false;
		String str = null;
		try {
			str = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
		} catch (RssCoreException e) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"RssCoreException " + e);
		}

		if (str != null && str.compareToIgnoreCase("INTELLIREPEATER 6.0") == 0) {
			intelliStation = true;
		} else {
			intelliStation = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "isIntellirepeater() ");
		return intelliStation;
	}

	/**
	 * This method passes the parent event listener
	 * 
	 * @param g_guiListener
	 */
	public void passGuiListener(GuiListener g_guiListener) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter "
				+ "passGuiListener");
		TxWirelineKeyListener kl = new TxWirelineKeyListener();
		m_guiListener = g_guiListener;
		m_txWireline1CurrentTfld.addKeyListener(kl);
		m_txWireline3CurrentTfld.addKeyListener(kl);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit "
				+ "passGuiListener");
	}

	/**
	 * This method validates the Wireline3 value if it differs from the stored
	 * one
	 * 
	 * @return true/false
	 */
	public boolean validateWirelineLine3() {
		boolean ret = false;
		if (!m_txWireline3CurrentTfld.getText().equals(
				m_txWireline3StoredTfld.getText())) {
			ret = isCurrentTXWireline3Valid();
		}
		return (ret);
	}

	/**
	 * This method validates the Wireline1 value if it differs from the stored
	 * one
	 * 
	 * @return true/false
	 */
	public boolean validateWirelineLine1() {
		boolean ret = false;
		if (!m_txWireline1CurrentTfld.getText().equals(
				m_txWirelineStoredTfld.getText())) {
			ret = isCurrentTXWireline1Valid();
		}
		return (ret);
	}

	/**
	 * Local Class to listen to the key events
	 * 
	 */
	class TxWirelineKeyListener extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent ke) {
			Container focusCycleRoot = null;
			FocusTraversalPolicy policy = null;
			JTextField source = null;

			Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter "
					+ "TxWirelineKeyListener::keyPressed()");
			if ((ke.getKeyCode() == KeyEvent.VK_TAB) && ke.isShiftDown()) {
				source = (JTextField) ke.getSource();
				focusCycleRoot = source.getFocusCycleRootAncestor();
				policy = focusCycleRoot.getFocusTraversalPolicy();
				policy.getComponentBefore(focusCycleRoot, source)
						.requestFocusInWindow();
			}
			if (((ke.getKeyCode() == KeyEvent.VK_TAB) || (ke.getKeyCode() == KeyEvent.VK_ENTER))
					&& !ke.isShiftDown()) {
				source = (JTextField) ke.getSource();
				focusCycleRoot = source.getFocusCycleRootAncestor();
				policy = focusCycleRoot.getFocusTraversalPolicy();
				policy.getComponentAfter(focusCycleRoot, source)
						.requestFocusInWindow();
				Integer row = (Integer) m_guiListener.getHashTable().get(
						ke.getSource());
				// when the focus changes, set the data and go to the next row
				if (row != null) {
					m_guiListener.processRequestForTableRow(row);
				}
				ke.consume();
			}
			Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit "
					+ "TxWirelineKeyListener::keyPressed()");
		}
	}
}
