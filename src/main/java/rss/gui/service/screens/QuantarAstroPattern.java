/*
 * Builds a Swing panel for choosing an Astro test pattern, starting or stopping its transmission,
 * and showing the station's transmit frequency and active pattern. buildScreen must run first,
 * because it creates every widget and stores the dialog that lockWindow and unlockWindow enable
 * and disable. The update and handle methods take an error code plus an optional value as the
 * result of a request. They rewrite the status label and swap the start and stop buttons through
 * patternStartedUpdate and patternStopUpdate. The flags m_testRunning, m_V52TestRunning,
 * m_patternTestState and m_v52Station carry state between those results. Callers read some of it
 * back through istestRunning, isV52testRunning and isDeviceV52.
 */
package rss.gui.service.screens;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.audit.Audit;
import rss.datahandling.DataHandler;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.util.DeviceConstants;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

public class QuantarAstroPattern extends JPanel implements RssConstants,DeviceErrorCodes,DeviceConstants {
	
	public String m_hardwareVers = null;

    /**
     * Matches the position of "C4FM MOD" in the pattern choices built in buildScreen (index 3 of
     * 4).
     */
    private static  final int    C4FM_PatternIndex = 3;

	private final String ASTRO_TEST_PATTERN = "No Test Patterns Active.";
	private final String ASTRO_TEST_PATTERN_STD_DEV = "Std Dev Is On.";
	private final String ASTRO_TEST_PATTERN_LOW_DEV = "Low Dev Is On.";
	private final String ASTRO_TEST_PATTERN_V52 = "V.52 Test Pattern Is On.";
	private final String ASTRO_TEST_PATTERN_C4FM = "C4FM Test Pattern Is On.";
	private final String V52_ON = "V.52 Is On.";
	private final String V52_OFF = "V.52 Is Off.";
	private static final int V52 = 1;
	private static final int SYMBOL_RATE = 2;
	private static final int TEST_TONE = 3;
	private static final int C4FM = 4;
	private static final int LOW_DEVIATION = 6;
	
	/**
	 * Source tag passed to every Audit call in this class.
	 */
	private static final String FILE = "QuantarTestMeasurementScreen:AstroTestPanelTab";

	/**
	 * Static, so every instance of this panel shares the same three popup objects.
	 */
	public static ErrorPopup m_errorPopup = new ErrorPopup();
	public static InfoPopup m_infoPopup = new InfoPopup();
	public static ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

	public JLabel m_transmitFreqValueLbl;
	public JComboBox m_selectedTxPatternCbBox;
	public JButton m_startPatternTransmissionBtn;
	public JButton m_stopPatternTransmissionBtn;
	
	public JLabel m_astroToneStatusLbl;
	
	public JLabel c_transmitFreqLbl;
	
	/**
	 * Created in the constructor but never added to this panel; updateAstroTone clicks it in code
	 * to fire whatever action listeners are attached to it.
	 */
	public JButton m_astroPanelTestBtn2;
	
	private boolean m_patternTestState = false;
	private boolean m_testRunning=false;
	private boolean m_V52TestRunning=false;
	private JDialog m_window;
	
	private String c_startPatternTx = "Start Pattern Transmission";
	private String c_stopPatternTx = "Stop Pattern Transmission";
	
	/**
	 * Once set to true by one of the three error codes below, nothing in this class clears it, so
	 * it stays true for the life of the panel.
	 */
	private boolean m_v52Station;
	
	public QuantarAstroPattern()
	{
		super();
		m_astroPanelTestBtn2 = new JButton();
	}
	/**
	 * Lays out three rows: frequency and pattern selector, status label, then the start and stop
	 * buttons. Both buttons share grid cell (0,0) of the button pane, so only the visible one
	 * takes the space. Always returns 1.
	 */
	public int buildScreen(JDialog window, RssStatusBarListener statusBarListener) {
		
		final String[] patternChoices = { "STD DEV", "LOW DEV", "V.52", "C4FM MOD"};
		JLabel currentLabel;
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter QuantarAstroPattern:buildScreen" + statusBarListener);

		m_window = window;
		setLayout(new GridBagLayout());

		JPanel currentFreqPane = new JPanel();
		currentFreqPane.setLayout(new GridBagLayout());

		/***********************************
		 * Current Transmit Frequency Value
		 */
		
	
		c_transmitFreqLbl = new JLabel ("Transmit Frequency (MHz)");
		GridBagAdder.add(currentFreqPane, c_transmitFreqLbl, 0, 0, 0.0, 0.0, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.NONE, 10, 3, 1, 3, 0);
		
		m_transmitFreqValueLbl = new JLabel("N/A");
		GridBagAdder.add(currentFreqPane, m_transmitFreqValueLbl, 1, 0, 50.0, 0.0, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 10, 50, 1, 10, 0);
		
		/***********************************
		 * Transmit Pattern Gui
		 */		
		currentLabel = new JLabel("Select Pattern to Transmit");
		GridBagAdder.add(currentFreqPane, currentLabel, 0, 1, 0.0, 0.0, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.NONE, 10, 3, 1, 3, 0);
				
		m_selectedTxPatternCbBox = new JComboBox(patternChoices);
		GridBagAdder.add(currentFreqPane, m_selectedTxPatternCbBox, 1, 1, 50.0, 0.0, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 10, 50, 1, 10, 0);
		
		GridBagAdder.add(this, currentFreqPane, 0, 0, 0.0, 0.0, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 10, 3, 1, 10, 0);

		/******************************
		 * Current Astro Pattern Status
		 */

		JPanel astroStatusPane = new JPanel();
		m_astroToneStatusLbl = new JLabel();
		m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN);
		GridBagAdder.add(astroStatusPane, m_astroToneStatusLbl, 0, 0, 0.0, 0.0, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, 10, 50, 1, 10, 0);
		GridBagAdder.add(this, astroStatusPane, 0, 1, 0.0, 0.0, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, 10, 3, 1, 10, 0);

		/******************************
		 * Panels to stack the bottom part into the main test measurement screen separately
		 */

		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new GridBagLayout());
		/***************************************************************************
		 * Buttons for starting and stopping Pattern Transmission according to type
		 */
		m_startPatternTransmissionBtn = new JButton(c_startPatternTx);
		GridBagAdder.add(buttonPane, m_startPatternTransmissionBtn, 0, 0, 0.0, 0.0, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, 20, 00, 20, 00, 0);
				
		m_stopPatternTransmissionBtn = new JButton(c_stopPatternTx);
		// The stop button goes in the same cell as the start button; the two patternXxxUpdate
		// methods swap their visibility so one replaces the other.
		GridBagAdder.add(buttonPane, m_stopPatternTransmissionBtn, 0, 0, 0.0, 0.0, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, 20, 00, 20, 00, 0);

		GridBagAdder.add(this, buttonPane, 0, 2, 0.0, 0.0, 1, 1, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, 10, 3, 1, 3, 0);

		/* Only one button is visible and enabled at a time */
		m_stopPatternTransmissionBtn.setEnabled(false);
		m_stopPatternTransmissionBtn.setVisible(false);

		
		
		/********************************************
		 * Registering all the GUI fields
		 */
		c_transmitFreqLbl.setToolTipText("Current Transmit Frequency of the Station");
		statusBarListener.registerComponent(m_selectedTxPatternCbBox, "Choose one of the patterns from the given choices");	
		
		currentLabel.setToolTipText("Identifies the type of pattern to generate");
		statusBarListener.registerComponent(m_startPatternTransmissionBtn, "Click to start/stop generating the chosen pattern.");
		m_startPatternTransmissionBtn.setToolTipText("Start/Stop generating the chosen pattern");

		// Only patternStopUpdate or setStationAccessIsEnabled(false) enables it later.
		m_startPatternTransmissionBtn.setEnabled(false); // Start button is initially disabled
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit QuantarAstroPattern:buildScreen");

		return 1;
	}
	
	/**
	 * Reads a codeplug field as an int and returns -1 when DataHandler throws RssCoreException or
	 * returns null. A non-numeric value makes Integer.parseInt throw NumberFormatException out of
	 * this method.
	 */
	private int getCPFieldIntValue(String Field)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getCPFieldIntValue() ");
		
		String value = "";
		String fieldValue = null;
		int g_fieldValue = -1;
		
		try {
				fieldValue = DataHandler.getInstance().getCodeplugFieldValue(Field);
		}catch (RssCoreException exception) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: " + exception);
		}
		
		if (fieldValue != null)
			g_fieldValue = Integer.parseInt(fieldValue);
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");
		
		return(g_fieldValue);
	}

	/**
	 * True only when astrotac_rcvr reads 1 and board_enable reads 0. A -1 from a failed read is
	 * audited but can never satisfy the test, so a failed read gives false.
	 */
	public boolean isAstroTAC_Rcvr()
	{
		boolean g_isAstroTAC_Rcvr = false;
		
		int g_SpeechRcvrOption = 0;
		int g_astrotacRcvr = 0;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isAstroTAC_Receiver");
		
		/*
		 * CPField Value checks to determine the board configuration
		 */
		
		g_SpeechRcvrOption = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
		g_astrotacRcvr = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");
		
		// Only audited; the method carries on with the -1 values.
		if ((g_SpeechRcvrOption == -1) || (g_astrotacRcvr == -1))
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "isAstroTAC_Rcvr(): Could not get codeplug field value");
		}
		
		if ((g_astrotacRcvr == 1) && (g_SpeechRcvrOption == 0))
		{
			g_isAstroTAC_Rcvr = true;
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isAstroTAC_Receiver " + g_isAstroTAC_Rcvr);
		
		return(g_isAstroTAC_Rcvr);

	}
	
	/**
	 * True only when both board_enable and astrotac_rcvr read 0, so a failed read (-1) gives
	 * false.
	 */
	public boolean isQuantarSatelliteRcvr()
	{
		boolean g_isQuantarSatelliteRcvr = false;
		
		int g_SpeechRcvrOption = 0;
		int g_astrotacRcvr = 0;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isQuantarSatelliteRcvr");
		
		/*
		 * CPField Value checks to determine the board configuration
		 */
		
		g_SpeechRcvrOption = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
		g_astrotacRcvr = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");
		
		if ((g_SpeechRcvrOption == -1) || (g_astrotacRcvr == -1))
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "isQuantarSatelliteRcvr(): Could not get codeplug field value");
		}
		
		if ((g_SpeechRcvrOption == 0) && (g_astrotacRcvr == 0))
		{
			g_isQuantarSatelliteRcvr = true;
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isQuantarSatelliteRcvr " + g_isQuantarSatelliteRcvr);
		
		return(g_isQuantarSatelliteRcvr);

	}
	
	/**
	 * Both checks always run, but they need astrotac_rcvr to be 0 and 1 respectively, so at most
	 * one popup appears. For example, board_enable 0 with astrotac_rcvr 1 fails only the second
	 * check. Needs buildScreen first, because it touches the start button.
	 */
	public boolean verifyHardwareConfig()
	{
		boolean g_verifyHardwareConfig = true;
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter method verifyHardwareConfig()");

		// Check for valid hardware configuration		
		
		if (isQuantarSatelliteRcvr())
		{
			g_verifyHardwareConfig = false;
			
			// Unsupported configuration: disable the start button and popup a message.
			
			m_startPatternTransmissionBtn.setEnabled(false);
			
			popupError(-589932);
		}	
		
		if (isAstroTAC_Rcvr())
		{
			g_verifyHardwareConfig = false;
			
			// Unsupported configuration: disable the start button and popup a message.
			
			m_startPatternTransmissionBtn.setEnabled(false);
			
			popupError(-589931);
		}		

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit method verifyHardwareConfig()");
		
		return(g_verifyHardwareConfig);
	}

	/**
	 * Returns the cached m_v52Station flag without querying the device, and re-enables the dialog
	 * as a side effect.
	 */
	public boolean isDeviceV52() {
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isDeviceV52");
		
		boolean v52;
		v52 = false;
		int error = 0;
				
		if (m_v52Station)
		{
			v52 = true;
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isDeviceV52" + v52);
		
		unlockWindow();
		
		return v52;
	}

	/*
	 * This method updates the displayed transmit frequency (given in Hz, shown in MHz)
	 */

	public void updateTxFreq(int g_error, String g_txFreq) {
		// Converts Hz to MHz, for example "450012500" / 1000000.0 gives 450.0125, shown through
		// Double.toString.
		double MHZ = 1000000.0;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateTxFreq g_error" + g_error + "g_txFreq" + g_txFreq);

		// The dialog stays disabled while the label is rewritten and is re-enabled before
		// returning.
		lockWindow();
		
		if (g_error == 0 && g_txFreq != null) {
			double txFreq = Double.parseDouble((g_txFreq)) / MHZ;
			m_transmitFreqValueLbl.setText(Double.toString(txFreq));
		} else {
			// On error or null, both frequency labels are hidden rather than left at "N/A". This
			// popup bypasses popupError, so it shows even when the measurement screen is not
			// visible.
			m_transmitFreqValueLbl.setVisible(false);
			c_transmitFreqLbl.setVisible(false);
			
			m_errorPopup.display(g_error);			
		}
		
		unlockWindow();
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateTxFreq ");
	}

	/*
	 * This method updates the displayed astro pattern from the reported tone
	 */

	public void updateAstroTone(int g_error, String g_astroTone) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateAstroTone g_error" + g_error + "g_astroTone" + g_astroTone);
		
		if (g_error == 0 && g_astroTone != null) {
				
				if(g_astroTone.equalsIgnoreCase("STD_DEV"))
				{
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_STD_DEV);
					m_selectedTxPatternCbBox.setSelectedItem("STD DEV");
					patternStartedUpdate();
				}
				else if(g_astroTone.equalsIgnoreCase("LOW_DEV"))
				{
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_LOW_DEV);
					m_selectedTxPatternCbBox.setSelectedItem("LOW DEV");
					patternStartedUpdate();
				}
				else if(g_astroTone.equalsIgnoreCase("V52"))
				{
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_V52);					
					m_selectedTxPatternCbBox.setSelectedItem("V.52");
					m_V52TestRunning = true;
					patternStartedUpdate();
				}
				else if(g_astroTone.equalsIgnoreCase("C4FM"))
				{
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_C4FM);
					m_selectedTxPatternCbBox.setSelectedItem("C4FM MOD");
					patternStartedUpdate();
				}
				else if(g_astroTone.equalsIgnoreCase("OFF"))
				{
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN);
				}
		} else {
			// These three codes mark the station as V.52 and hand off to the listeners of
			// m_astroPanelTestBtn2 instead of reporting an error; the dialog is not unlocked on
			// this path.
			if((g_error == -196414)||(g_error == -196417)
					||(g_error == -196412)) {		
				m_v52Station = true;
				m_astroPanelTestBtn2.doClick();
			} else {
				unlockWindow();
				popupError(g_error);
			}
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateAstroTone ");		
	}

	/*
	 * This method gets the selected astro pattern type from the combo box  
	 */

	public Object[] getAstroTone() {
		String g_astroTone = null;
		Object[] toneParam = { g_astroTone };

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getAstroTone ");
		String selectedPattern = (String)m_selectedTxPatternCbBox.getSelectedItem();
		
		if (selectedPattern != null) {
			
			if(selectedPattern.equalsIgnoreCase("STD DEV"))					
				toneParam[0] = "STD_DEV";
			else if(selectedPattern.equalsIgnoreCase("LOW DEV"))
				toneParam[0] = "LOW_DEV";
			else if(selectedPattern.equalsIgnoreCase("V.52"))
				toneParam[0] = "V52";
			else if(selectedPattern.equalsIgnoreCase("C4FM MOD"))
				toneParam[0] = "C4FM";
		}
		else {
			m_infoPopup.display("Please Select a Test Pattern to Generate.");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getAstroTone " + toneParam[0]);
		return toneParam;
	}

	/*
	 * This method updates the display after a set astro pattern request
	 */

	public void updateSetAstroTone(int g_error) {

		String g_astroTone = null;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateSetAstroTone g_error" + g_error);
		
		String selectedPattern = (String)m_selectedTxPatternCbBox.getSelectedItem();
				
		// Once m_v52Station is true, every later call goes to the else branch even when g_error is
		// 0.
		if (g_error == 0 && selectedPattern != null && (!m_v52Station)) {
			// Set before matching the label, so it becomes true even if the selection matches none
			// of the four choices.
			m_testRunning=true;
			if(selectedPattern.equalsIgnoreCase("STD DEV"))
			{
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_STD_DEV);
					patternStartedUpdate();
			} else if(selectedPattern.equalsIgnoreCase("LOW DEV")) {
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_LOW_DEV);
					patternStartedUpdate();
				
			}else if(selectedPattern.equalsIgnoreCase("V.52")) {
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_V52);					
					m_V52TestRunning=true;
					patternStartedUpdate();
			}else if(selectedPattern.equalsIgnoreCase("C4FM MOD")) {
					m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN_C4FM);
					patternStartedUpdate();
			} 			
		} 
		else {
			// The three codes only set the V.52 flag here; unlike updateAstroTone, nothing is
			// clicked and the dialog is not unlocked.
			if((g_error == -196414)||(g_error == -196417)
					||(g_error == -196412)) {		
				m_v52Station = true;
			} else {			
				popupError(g_error);
			}
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSetAstroTone ");
	}
	
	/*
	 * This method updates the display after a set astro pattern off request
	 */
	public void updateSetAstroToneOff(int g_error) {
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateSetAstroToneOff g_error" + g_error);
					
		if (g_error == 0 && (!m_v52Station)) {
			m_astroToneStatusLbl.setText(ASTRO_TEST_PATTERN);			
			m_V52TestRunning=false;
			patternStopUpdate();
			
		} 
		else {
			if((g_error == -196414)||(g_error == -196417)
					||(g_error == -196412)) {		
				m_v52Station = true;
			} else {
				popupError(g_error);
			}
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSetAstroToneOff ");
	}
	
	/*
	 * This method updates the displayed V52 status
	 */
	
	public void updateGetV52(int g_error, String g_v52Status) {
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "updateGetV52 g_error" + g_error + "g_v52Status"
				+ g_v52Status);

		if (g_error == 0 && g_v52Status != null) {

			if (g_v52Status.equalsIgnoreCase("ON"))
				m_astroToneStatusLbl.setText(V52_ON);
			else
				m_astroToneStatusLbl.setText(V52_OFF);

		} else {
			if ((g_error == -196414)
					|| (g_error == -196417)
					|| (g_error == -196412)) {

				m_astroToneStatusLbl.setText(V52_OFF);

			} else {
				// Together with the call after the branch, this unlocks the dialog twice on this
				// path; every path ends with the dialog enabled.
				unlockWindow();
				popupError(g_error);
			}
		}
		unlockWindow();
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateGetV52  ");
	}

	

	/*
	 * This method handles the result of a set V52 on request
	 */

	public void handleSetV52On(int g_error) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSetV52On");

		if (g_error != 0) {				
			popupError(g_error);						

		} else {
			m_testRunning = true;
			patternStartedUpdate();
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSetV52On");
	}
	
	/*
	 * This method handles the result of a set V52 off request
	 */
	
	public void handleSetV52Off(int g_error) {
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSetV52Off");
	
		if (g_error != 0) {
				popupError(g_error);						

		} else {
			// patternStopUpdate already clears m_testRunning, so the assignment after it repeats
			// that; m_V52TestRunning is left unchanged.
			patternStopUpdate();
			m_testRunning = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSetV52Off");
	}

	
	/**
	 * Inverted on purpose in effect: enable true disables the start button, and enable false
	 * enables it.
	 */
	public void setStationAccessIsEnabled(boolean enable) {
		if (enable == true) {
			m_startPatternTransmissionBtn.setEnabled(false);
		} else {
			m_startPatternTransmissionBtn.setEnabled(true);
		}
	}

	/**
	 * Always returns a one-element array holding "0", whatever the station state.
	 */
	public Object[] getTXSetPwr()
	{
			Object[] txSetPwr = { null };
			Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getTXSetPwr");
			
			/*
			 * Power level is always 0
			 */
			
			txSetPwr[0] = "0";
				
			Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getTXSetPwr" + txSetPwr[0]);
			
			return(txSetPwr);
	}	
	
	/**
	 * Always returns a one-element array holding "0".
	 */
	public Object[] getTXSetFreq()
	{
			Object[] txSetFreq = { null };
			Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getTXSetFreq");
			
			txSetFreq[0] = "0";
				
			Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getTXSetFreq" + txSetFreq[0]);
			
			return(txSetFreq);
	}
	
	/**
	 * Hides and disables the start button and shows the stop button in the same cell, then moves
	 * focus to it.
	 */
	public void patternStartedUpdate()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter method patternStartedUpdate()");
		
		m_patternTestState = true;
		
		m_startPatternTransmissionBtn.setEnabled(false);
		m_startPatternTransmissionBtn.setVisible(false);
		
		m_stopPatternTransmissionBtn.setEnabled(true);
		m_stopPatternTransmissionBtn.setVisible(true);
		m_stopPatternTransmissionBtn.requestFocus();
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit method patternStartedUpdate()");
	}
	
	/**
	 * The opposite swap to patternStartedUpdate, which also clears m_testRunning.
	 */
	public void patternStopUpdate()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter method patternStopUpdate()");

		m_patternTestState = false;
		m_testRunning = false;
		m_stopPatternTransmissionBtn.setEnabled(false);
		m_stopPatternTransmissionBtn.setVisible(false);
		
		m_startPatternTransmissionBtn.setEnabled(true);
		m_startPatternTransmissionBtn.setVisible(true);
		m_startPatternTransmissionBtn.requestFocus();
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit method patternStopUpdate()");
	}
	
	public boolean istestRunning()
	{
		// Only the enter event is audited; there is no matching exit entry.
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "istestRunning()");
		
		return m_testRunning;
	}
	public boolean isV52testRunning()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "isV52testRunning()");
		
		return m_V52TestRunning;
	}
	
	public void setAstroTestRunning(boolean isRunning)
	{
		m_testRunning = isRunning;
	}
	
	/**
	 * Disables the whole dialog saved by buildScreen; calling it before buildScreen throws
	 * NullPointerException because m_window is still null.
	 */
	public void lockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter lockWindow()");
		m_window.setEnabled(false);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
	}

	public void unlockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");
		m_window.setEnabled(true);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
	}

	/**
	 * Shows the error only while QuantarTestMeasurementScreenMaker.m_Visible is true; otherwise
	 * the error is dropped without an audit entry.
	 */
	private void popupError(int g_error) {
		if(QuantarTestMeasurementScreenMaker.m_Visible){
			m_errorPopup.display(g_error);
		}
	}
}
