/*
 * Builds and drives a Swing panel that runs Quantar ASTRO bit error rate (BER) and received signal
 * strength (RSSI) measurements, showing receiver frequencies, settings and results, and optionally
 * logging results to a text file. The get methods turn the combo box settings into argument arrays
 * for a measurement command and set the serial timeout system property. Response callbacks then
 * show the values, and while a run is on they click hidden buttons whose listeners start the next
 * request. Run state is kept in the text of two hidden labels (START/STOP), in the button
 * captions, in m_countBer and in the static m_testStopped flag, all shared by these callbacks.
 * buildScreen must run before any method that touches the components, and the log writer `out` is
 * shared by all the writing methods until closeLogFile sets it back to null.
 */
package rss.gui.service.screens;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import rss.bridge.BridgeController;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.util.DeviceConstants;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;

/**
 * Panel showing the astro BER and RSSI report for the Quantar.
 * 
 */

public class QuantarAstroBerAndRssiReportPanel extends JPanel implements RssConstants, DeviceErrorCodes, DeviceConstants, AsciiCmdsRulesTable, RssErrorCodes {
    private static Logger m_logger = Logger.getLogger(QuantarAstroBerAndRssiReportPanel.class.getName());
    private static final String FILE = "QuantarTestMeasurementScreen:AstroBerAndRssiReportPanel"; //$NON-NLS-1$
    
    //component titles
    final String c_titlePatternTypeStr = "Settings";
    final String c_titleResultsStr = "Results";
    final String c_titleRxFreq = "Received Frequency";
    
    final String c_startRssiBtnLbl = "Start RSSI Measurement";
    final String c_stopRssiBtnLbl = "Stop RSSI Measurement";
    final String c_startBerMeasurementBtnLbl = "Start BER Measurement";
    final String c_stopBerMeasurementBtnLbl = "Stop BER Measurement";
    final String c_startLogBtnLbl = "Start Log";
    final String c_stopLogBtnLbl = "Stop Log";


    // Values that get sent in a get command
    final String PATTERN_V52 = "V52";
    /**
     * Command token that getSelectedPatternType returns for the "Project 25" combo entry; "V.52"
     * maps to PATTERN_V52.
     */
    final String PATTERN_PROJECT25 = "APCO";
    final String NUMBER_OF_REPORTS = "1";
    /**
     * Also used as a divisor for the BER sampling period: a "10" second selection gives 10 / 5 =
     * 2.0 seconds per sample.
     */
    final String SAMPLES_PER_REPORT_BER = "5";
    /**
     * RSSI asks for one sample per report, and its sampling period selection is not sent at all.
     */
    final String SAMPLES_PER_REPORT_RSSI = "1";
    final String DISPLAY = "SHORT";

    //serial timeouts (mSec) used for the different sampling periods
    
    public static int DEFAULT_WAIT_TIME = 4000;
    /**
     * Written to the css.serialASCIITimeout system property when the "10" sampling period is
     * chosen, on every BER request after the first; HUNDRED_SEC_WAIT_TIME is used for "100",
     * DEFAULT_WAIT_TIME for anything else.
     */
    public static int TEN_SEC_WAIT_TIME = 16500;
    public static int HUNDRED_SEC_WAIT_TIME = 142500;
    
    /**
     * Static, so it is shared by every instance. The argument builders set it to false, and
     * stopping or an error response sets it to true; isLogFileClosed reads it.
     */
    public static boolean m_testStopped = false;

    /**
     * STOP and START are the only texts put into the hidden labels m_berItemProp and
     * m_rssiItemProp, which act as run flags.
     */
    private final String STOP = "STOP";
    private final String START = "START";

    //panel components
    private JLabel  c_bitErrorRateLbl,
             c_patternTypeLbl,
             c_samplingPeriodLbl,
             c_receivedSignalLbl;

    // These labels show N/A until something is received.
    public JLabel 	m_bitErrorRateValueLbl,
                    m_receivedSignalValueLbl,
                    m_receivedFreqValueLbl,
                    m_receivedFreq2ValueLbl;

    private JComboBox m_patternTypeCbBox;
    private JComboBox m_samplingPeriodCbBox;

    public JButton m_startBerMeasurementBtn;
    public JButton m_startRssiMeasurementBtn;
    public JButton m_saveLogBtn;

    // These Buttons are not shown, they are used for doclick()-s
    public JButton m_berSendCmdBtn = new JButton("m_berSendCmdBtn");
    public JButton m_rssiSendCmdBtn = new JButton("m_rssiSendCmdBtn");
    /**
     * 0 means the next BER argument build sends "0.2" as the sampling period. A successful loop
     * response or isDoBerClick sets it to 1, and stopBer and isBerTestRunningOnClick reset it to
     * 0.
     */
    public int m_countBer = 0;

    /**
     * Static popups, so all instances share the same error and confirmation dialogs.
     */
    public static ErrorPopup m_errorPopup = new ErrorPopup();
    public static ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

    // Properties for start and stop.
    private JLabel m_berItemProp = new JLabel(STOP);
    /**
     * These labels are never added to the layout; their text is just the START/STOP flag that the
     * response callbacks read to decide whether to keep looping.
     */
    private JLabel m_rssiItemProp = new JLabel(STOP);

    private FileWriter m_fileWriter = null;
    /**
     * Formats BridgeController.getLocalTime() as year-month-day/hour:minute:second for the START
     * and STOP LOG TIME lines.
     */
    private SimpleDateFormat m_formatter = new SimpleDateFormat("yyyy-MM-dd/HH:mm:ss");

    //Data members
    private QuantarTestMeasurement m_testMeasurement;
    private JDialog m_window;
    /**
     * Log writer. Null means no log is open, and writeToLogFile then quietly skips each write.
     */
    private FileWriter out = null;

    // true while a measurement is running.
    private boolean m_measurementRunning = false;
    /**
     * Kept so stopBer and stopRssi can re-apply the last capability after they re-enable the
     * controls.
     */
    private boolean m_isAstroCapable = true;
    /**
     * Kept so stopRssi can restore the BER button state through setStationAccessIsEnabled.
     */
    private boolean m_stationAccessEnabled = true;


    /**
     * Only the save log button and its listener are made here. Every other component is created by
     * buildScreen, so buildScreen must run before any method that uses them.
     */
    public QuantarAstroBerAndRssiReportPanel() {

        //log button
        ButtonActionEvent saveLogBtnLsnr = new ButtonActionEvent();
        m_saveLogBtn = new JButton();
        m_saveLogBtn.addActionListener(saveLogBtnLsnr);

    }



    /**
     * Builds the astro BER and RSSI report screen.
     * @return 1
     */
    public int buildScreen (JDialog parentWindow, RssStatusBarListener statusBarListener) {
    	// These texts are parsed as integers and compared as strings by the BER methods, and the
    	// pattern texts must match the strings in getSelectedPatternType (ignoring case). Changing
    	// a label here changes which command token and timeout are chosen.
    	String[] comboBoxSamplingStr = { "1", "10", "100" };
        //combo box items
        String[] comboBoxPatternTypeStr = {
                "V.52",
                "Project 25"
        };
        m_logger.debug("Enter method buildScreen()");
		this.m_window = parentWindow;
        // Sections stack down one column: frequencies in row 0, settings in row 1, results in row
        // 2, measurement buttons in row 3 and the log button in row 4.
        setLayout (new GridBagLayout());


		/************** Current Frequency ************/
		//  Handles the current frequency of the Rx 1 and Rx 2
		JPanel recFreqPanel = new JPanel();
		recFreqPanel.setLayout(new GridBagLayout());

		JLabel titleRxFreq = new JLabel ("Receiver Frequency 1 (MHz)");
		GridBagAdder.add (recFreqPanel, titleRxFreq, 0, 0, 0.0, 0.0, 1, 1,
						  GridBagConstraints.WEST, GridBagConstraints.NONE,
														   0, 30, 1, 20, 0);
		m_receivedFreqValueLbl = new JLabel("N/A");
		GridBagAdder.add (recFreqPanel, m_receivedFreqValueLbl, 1, 0, 0.0, 0.0, 1, 1,
								  GridBagConstraints.WEST, GridBagConstraints.NONE,
														   0, 80, 1, 20, 0);
		JLabel titleRxFreq2 = new JLabel ("Receiver Frequency 2 (MHz)");
		GridBagAdder.add (recFreqPanel, titleRxFreq2, 0, 1, 0.0, 0.0, 1, 1,
						  GridBagConstraints.WEST, GridBagConstraints.NONE,
														   0, 30, 1, 20, 0);
		m_receivedFreq2ValueLbl = new JLabel("N/A");
		GridBagAdder.add (recFreqPanel, m_receivedFreq2ValueLbl, 1, 1, 0.0, 0.0, 1, 1,
								  GridBagConstraints.WEST, GridBagConstraints.NONE,
														   0, 80, 1, 20, 0);
		GridBagAdder.add (this, recFreqPanel, 0, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 15, 0, 0, 10, 0);

        /************** SETTINGS ************/
        // Settings section
        JPanel settingsPanel = new JPanel();
        settingsPanel.setBorder(BorderFactory.createTitledBorder(c_titlePatternTypeStr));
        settingsPanel.setLayout(new GridBagLayout());

        // Pattern Type section
        c_patternTypeLbl = new JLabel ("Pattern Type");
        GridBagAdder.add (settingsPanel, c_patternTypeLbl, 0, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 25, 1, 20, 0);

        m_patternTypeCbBox = new JComboBox(comboBoxPatternTypeStr);
        GridBagAdder.add (settingsPanel, m_patternTypeCbBox, 1, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 90, 1, 30, 0);

        c_samplingPeriodLbl = new JLabel ("Sampling Period (sec)");
        GridBagAdder.add (settingsPanel, c_samplingPeriodLbl, 0, 1, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 25, 1, 20, 0);

        m_samplingPeriodCbBox = new JComboBox(comboBoxSamplingStr);
        GridBagAdder.add (settingsPanel, m_samplingPeriodCbBox, 1, 1, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 90, 1, 30, 0);

        GridBagAdder.add (this, settingsPanel, 0, 1, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 5, 0, 1, 10, 0);

        /************** RESULTS ************/
        // Results Section
        JPanel resultsPanel = new JPanel();
        resultsPanel.setBorder(BorderFactory.createTitledBorder (c_titleResultsStr));
        resultsPanel.setLayout(new GridBagLayout());

        c_bitErrorRateLbl = new JLabel ("Bit Error Rate (%)");
        GridBagAdder.add (resultsPanel, c_bitErrorRateLbl, 0, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 0, 1, 30, 0);

        m_bitErrorRateValueLbl = new JLabel("N/A");
        GridBagAdder.add (resultsPanel, m_bitErrorRateValueLbl, 1, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 35, 1, 60, 0);

        c_receivedSignalLbl = new JLabel ("Received Signal Strength (dBm)");
        GridBagAdder.add (resultsPanel, c_receivedSignalLbl, 0, 1, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 0, 1, 30, 0);

        m_receivedSignalValueLbl = new JLabel("N/A");
        GridBagAdder.add (resultsPanel, m_receivedSignalValueLbl, 1, 1, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 35, 1, 60, 0);

        GridBagAdder.add (this, resultsPanel, 0, 2, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 0, 10, 10, 0);

        /************** START MEASUREMENT BUTTONS ************/
        // Buttons measurement panel
        JPanel measurementBtnPanel = new JPanel();
        measurementBtnPanel.setLayout(new GridBagLayout());

        m_startBerMeasurementBtn = new JButton (c_startBerMeasurementBtnLbl);
        GridBagAdder.add (measurementBtnPanel, m_startBerMeasurementBtn, 0, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 3, 0, 0, 0, 0);
        // The BER button starts disabled. Only setStationAccessIsEnabled(false) on an
        // astro-capable station, or stopBer, enables it.
        m_startBerMeasurementBtn.setEnabled(false);

        m_startRssiMeasurementBtn = new JButton (c_startRssiBtnLbl);
        GridBagAdder.add (measurementBtnPanel, m_startRssiMeasurementBtn, 1, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 3, 20, 0, 0, 0);

        GridBagAdder.add (this, measurementBtnPanel, 0, 3, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 10, 10, 20, 0);


        /************** LOG SAVE BUTTON ************/
        // Log file save button
        JPanel logBtnPanel = new JPanel();
        logBtnPanel.setLayout(new GridBagLayout());

        // The caption also serves as the log on/off state: logToFile opens a file while it reads
        // Start Log and closes the file otherwise.
        m_saveLogBtn.setText (c_startLogBtnLbl);
        m_saveLogBtn.setToolTipText("Starts/stops logging report to file");
        GridBagAdder.add (logBtnPanel, m_saveLogBtn, 0, 0, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.NONE, 0, 30, 10, 15, 0);

        statusBarListener.registerComponent(m_saveLogBtn, "Click on button to start/stop saving report to file.");
        GridBagAdder.add (this, logBtnPanel, 0, 4, 0.0, 0.0, 1, 1,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 0, 0, 20, 0);

    	titleRxFreq.setToolTipText("Frequency value for Station Receiver 1");
        titleRxFreq2.setToolTipText("Frequency value for Station Receiver 2");
        statusBarListener.registerComponent(m_patternTypeCbBox, "Click and select one of the two pattern types.");
        c_patternTypeLbl.setToolTipText("Pattern types.");
        statusBarListener.registerComponent(m_samplingPeriodCbBox, "Click and select length of time between report updates.");
        c_samplingPeriodLbl.setToolTipText("Length of time between report updates.");
        statusBarListener.registerComponent(m_startBerMeasurementBtn, "Click the button to start/stop BER reporting");
        m_startBerMeasurementBtn.setToolTipText("Initiates or terminates BER measurement");
        statusBarListener.registerComponent(m_startRssiMeasurementBtn, "Click the button to start/stop RSSI reporting");
        m_startRssiMeasurementBtn.setToolTipText("Starts/stops RSSI reporting");
        c_bitErrorRateLbl.setToolTipText("Measured value of bit error rate");
        c_receivedSignalLbl.setToolTipText("Measured value of received signal strength level");
        // setToolTipText keeps only the latest text, so this replaces the tooltip set on
        // titleRxFreq a few lines above.
        titleRxFreq.setToolTipText("Frequency to which the receiver is tuned");

        m_logger.debug("Exit method buildScreen()");
        // Always returns 1; there is no failure path.
        return 1;
    }



	//******************************************************************************
    public void updateRx1Freq(int status, String freq) {
        m_logger.debug("Enter updateRx1Freq " + status + freq);
        // Status 0 means the reading is valid. freq is divided by 1,000,000 for the MHz label, so
        // "851012500" shows 851.0125. Text that is not a whole number, or any nonzero status,
        // shows "Error!".
        if (status == 0) {
			try {
				double rxFreqMHz =
					Long.parseLong(freq) / 1000000.0;
				m_receivedFreqValueLbl.setText(String.valueOf(rxFreqMHz));
			}
			catch (NumberFormatException e) {
				m_logger.error ("Error formatting frequency value");
				m_receivedFreqValueLbl.setText ("Error!");
			}
		}
		else {
			m_receivedFreqValueLbl.setText ("Error!");
		}
		m_logger.debug("Exit updateRx1Freq");
    }
	//******************************************************************************
    public void updateRx2Freq(int status, String freq) {
        m_logger.debug("updateRx2Freq " + status + freq);
        if (status == 0) {
			try {
				double rxFreqMHz =
					Long.parseLong(freq) / 1000000.0;
				m_receivedFreq2ValueLbl.setText(String.valueOf(rxFreqMHz));
			}
			catch (NumberFormatException e) {
				m_logger.error ("Error formatting frequency value");
				m_receivedFreq2ValueLbl.setText ("Error!");
			}
		}
		else {
			m_receivedFreq2ValueLbl.setText ("Error!");
		}
        // Unlike updateRx1Freq, this also calls unlockWindow, which only writes debug lines.
        unlockWindow();
		m_logger.debug("updateRx2Freq");
    }
    //******************************************************************************
    private String getSelectedPatternType() {
        m_logger.debug("Enter getSelectedPatternType");
        String patternType = null;
        String combo = null;
        combo = (String) m_patternTypeCbBox.getSelectedItem();

        // Maps the visible combo text to the command token: "V.52" becomes "V52" and "Project 25"
        // becomes "APCO".
        if (combo.equalsIgnoreCase ("V.52"))
            patternType = PATTERN_V52;
        else if (combo.equalsIgnoreCase("Project 25"))
            patternType = PATTERN_PROJECT25;
        m_logger.debug("Exit getSelectedPatternType " + patternType);
        return new String(patternType);
    }



    //******************************************************************************
    /** Returns the needed information for the ASTRO BER Measurement
      * @return Object [] containing the needed information for the cmd to be send to the DCM
      */
    public Object [] getNeededBerMeasurementInfo() {
        m_logger.debug("Enter getNeededBerMeasurementInfo");
        // Slot order is pattern, number of reports, samples per report, sampling period, display
        // mode.
        Object[] bErTestData = {null,null,null,null,null};
        int nrep = 1;
        int srep = 5;
        float dsp_time = 0.2F;
        // Marks a test as in progress, so isLogFileClosed answers true from now until a stop or an
        // error.
        m_testStopped = false;

        // Get the selected value for the pattern type
        try {
            // Selected sampling period (sec) divided by the samples per report.
            final String  SAMPLING_PER = Float.toString(((float) Integer.parseInt((String)(m_samplingPeriodCbBox.getSelectedItem())) / Integer.parseInt (SAMPLES_PER_REPORT_BER)));
            // setting the time-out to the appropriate selection


            // The first time through through the class it sends 0.2 as the sampling period thereafter
            // it will send the actual time.
            if (m_countBer == 0) {
                bErTestData[0] = getSelectedPatternType();
                bErTestData[1] = NUMBER_OF_REPORTS;
                bErTestData[2] = SAMPLES_PER_REPORT_BER;
                bErTestData[3] = "0.2";
                bErTestData[4] = DISPLAY;
            }
            else {
                bErTestData[0] =  getSelectedPatternType();
                bErTestData[1] = NUMBER_OF_REPORTS;
                bErTestData[2] = SAMPLES_PER_REPORT_BER;
                bErTestData[3] = SAMPLING_PER;
                bErTestData[4] = DISPLAY;

                // Chooses the serial timeout from the sampling period text: "10" gives 16500,
                // "100" gives 142500, and "1" falls back to 4000.
                if (((String)(m_samplingPeriodCbBox.getSelectedItem())).equalsIgnoreCase("10")) {
                    System.getProperties().put("css.serialASCIITimeout", Integer.toString(TEN_SEC_WAIT_TIME));
                }

                else if (((String)(m_samplingPeriodCbBox.getSelectedItem())).equalsIgnoreCase("100")) {
                    System.getProperties().put("css.serialASCIITimeout", Integer.toString(HUNDRED_SEC_WAIT_TIME));
                } else {
                    System.getProperties().put("css.serialASCIITimeout", Integer.toString(DEFAULT_WAIT_TIME));
                }
            }
        }
        catch (NumberFormatException e) {
            m_logger.error("Error forming command.");
        }
        m_logger.debug("Exit getNeededBerMeasurementInfo " + bErTestData[0] + bErTestData[1] + bErTestData[2] + bErTestData[3] + bErTestData[4]);
        return bErTestData;
    }
    //******************************************************************************
    /* Return the needed information to do a rssi test
    */
    public Object [] getNeededRssiMeasurementInfo() {
        m_logger.debug("Enter getNeededRssiMeasurementInfo");
        m_testStopped = false;
        Object[] rssiTestData = new Object[3];
        // Constants that get sent to the command
        // setting the time-out to the appropriate selection
        System.getProperties().put("css.serialASCIITimeout", Integer.toString(DEFAULT_WAIT_TIME));
        rssiTestData[0] = NUMBER_OF_REPORTS;
        rssiTestData[1] = SAMPLES_PER_REPORT_RSSI;
        rssiTestData[2] = DISPLAY;
        m_logger.debug("Exit getNeededRssiMeasurementInfo " + rssiTestData[0] + rssiTestData[1] + rssiTestData[2]);
        return rssiTestData;
    }




    //******************************************************************************
    /** Sends an exexute command to the dcm
    */
    public void sendBerCommand(int status,String rssi,String ber) {
        m_logger.debug("Enter QuantarTestMeasurement:sendBerCommand"+status + rssi+ber);
        // A successful response marks the measurement as running and shows both values (which are
        // also logged) before the loop decision below.
        if (status == 0) {
            m_measurementRunning = true;
            updateRssiValue(rssi);
            updateBerValue(ber);
        }
        else {
            m_logger.error("Response error.");
        }

        // While the BER flag is START, each response clicks the hidden button again if the
        // screen's m_Visible flag is set, so its listeners issue the next request. A failed
        // response clicks it too, so a run keeps going past errors until the flag becomes STOP.
        if (m_berItemProp.getText().equals(START)) {
            if (status == 0) {
                if (QuantarTestMeasurementScreenMaker.m_Visible)
                	m_berSendCmdBtn.doClick();
                // From now on getNeededBerMeasurementInfo sends the chosen sampling period instead
                // of 0.2.
                m_countBer = 1;
            }
            else {
                m_logger.error("Response error.");
                if (QuantarTestMeasurementScreenMaker.m_Visible)
                	m_berSendCmdBtn.doClick();
            }
        }
        else {
            // The flag was set to STOP by a click or by stopTestRunning, so this response ends the
            // run and restores the controls.
            stopBer();
        }
        m_logger.debug("Exit sendBerCommand");
    }


    //******************************************************************************
    /** Sends an exexute command to the dcm
     */
    public void sendRssiCommand(int status,String rssi) {
    	m_logger.debug("Enter sendRssiCommand"+status + rssi);

        // When the flag is STOP nothing happens here; stopRssi is called by whoever set the flag.
        if (m_rssiItemProp.getText().equalsIgnoreCase(START)) {
        	if (status == 0) {
                m_measurementRunning = true;
                if (QuantarTestMeasurementScreenMaker.m_Visible) {
             	   // doClick runs the button's action listeners before it returns, so they run
             	   // before the new value is shown and logged.
             	   m_rssiSendCmdBtn.doClick();
                   updateRssiValue(rssi);
                }
            }
            else {
            	m_logger.error("Response error.");
            	if (QuantarTestMeasurementScreenMaker.m_Visible) {
            		m_rssiSendCmdBtn.doClick();
            		updateRssiValue(rssi);
            	}
            }
    	}
    	m_logger.debug("Exit sendRssiCommand");
    }



    // ******************************************************************************************
    /**
     * Shows the received signal strength and writes it to the log file.
     */
    public void updateRssiValue(String rssi) {
    	m_logger.debug("Enter updateRssiValue"+rssi);
        // Also appends a line such as "Received Signal Strength (dBm):\t-80.5" to the log if one
        // is open.
        m_receivedSignalValueLbl.setText(rssi);
        writeToLogFile("\n" + c_receivedSignalLbl.getText() + ":\t" + m_receivedSignalValueLbl.getText());
        m_logger.debug("Exit updateRssiValue");
    }

    // ******************************************************************************************
    /**
     * Shows the bit error rate and writes it to the log file.
     */
    public void updateBerValue(String ber) {
        m_logger.debug("Enter updateBerValue"+ber);
        // Also appends a line such as "Bit Error Rate (%):\t0.01" to the log if one is open.
        m_bitErrorRateValueLbl.setText(ber);
        writeToLogFile("\n" + c_bitErrorRateLbl.getText() + ":\t" + m_bitErrorRateValueLbl.getText());
        m_logger.debug("Exit updateBerValue");
    }



    //******************************************************************************
    public void updateBerDependencies(int status,String rssi,String ber) {
        m_logger.debug("Enter updateBerDependencies"+status);
        if (status == 0) {
            m_measurementRunning = true;
            QuantarTestMeasurementScreenMaker.m_Visible = true;
            updateRssiValue (rssi);
            updateBerValue (ber);
            // Only the first successful response of a run switches the UI into running mode,
            // writes the BER header to an open log, sets the flag to START and clicks the hidden
            // button to start the loop. Later calls just show the values.
            if (!(isBerTestRunning())) {
                m_startBerMeasurementBtn.setText(c_stopBerMeasurementBtnLbl);
                m_samplingPeriodCbBox.setEnabled(false);
                m_patternTypeCbBox.setEnabled(false);

                m_startRssiMeasurementBtn.setEnabled(false);
                if (out != null)
                    writeBerParams();
                m_berItemProp.setText(START);
                m_berSendCmdBtn.doClick();
            }
        }
        else {
        	// Any nonzero status marks the test stopped and shows the status in the error popup;
        	// the UI is left in its non-running state.
        	m_testStopped = true;
            if (status == -393271)
                m_errorPopup.display(status);
            else
                m_errorPopup.display(status);
        }
        m_logger.debug("Exit updateBerDependencies");
    }



    //******************************************************************************
    public void stopBer() {
    	m_logger.debug("Enter stopBer");
    	// Resetting the counter makes the next run start with the 0.2 second request again.
    	m_countBer = 0;
        m_testStopped = true;
        m_measurementRunning = false;
        m_startBerMeasurementBtn.setText(c_startBerMeasurementBtnLbl);

        m_startBerMeasurementBtn.setEnabled(true);
        m_samplingPeriodCbBox.setEnabled(true);
        m_startRssiMeasurementBtn.setEnabled(true);
        m_saveLogBtn.setEnabled(true);
        m_patternTypeCbBox.setEnabled(true);
        // Called last, so on a station that is not astro capable it disables again the combos and
        // BER button that were just enabled.
        setAstroCapable(m_isAstroCapable);
        m_logger.debug("Exit stopBer");
    }

    public void waitForBer() {
    	m_logger.debug("Enter waitForBer");
        // Puts the caption back but keeps the BER and log buttons disabled. stopBer re-enables
        // them when the next response finds the STOP flag.
        m_startBerMeasurementBtn.setText(c_startBerMeasurementBtnLbl);
        m_startBerMeasurementBtn.setEnabled(false);
        m_saveLogBtn.setEnabled(false);
        m_logger.debug("Exit waitForBer");
    }

    //******************************************************************************
    public void updateRssiDependencies(int status,String rssi) {
        m_logger.debug("Enter updateRssiDependencies"+status);
        if (status == 0) {
            m_measurementRunning = true;
            QuantarTestMeasurementScreenMaker.m_Visible = true;
            updateRssiValue(rssi);
            if (!(isRssiTestRunning())) {
                m_startRssiMeasurementBtn.setText(c_stopRssiBtnLbl);
                m_samplingPeriodCbBox.setEnabled(false);
                // RSSI runs alone, so the BER result is reset to N/A and the BER controls are
                // locked for the run.
                m_bitErrorRateValueLbl.setText("N/A");
                m_startBerMeasurementBtn.setEnabled(false);
                m_patternTypeCbBox.setEnabled(false);

                if (out != null)
                    writeRssiParams();
                m_rssiItemProp.setText(START);
                m_rssiSendCmdBtn.doClick();
            }
        }
        else {
        	m_testStopped = true;
            // A nonzero status other than -393271 is shown as the fixed code -589929 instead of
            // the status received.
            if (status == -393271)
                m_errorPopup.display(status);
            else
                m_errorPopup.display(-589929);
        }
        m_logger.debug("Exit updateRssiDependencies");
    }

    //******************************************************************************
    public void stopRssi() {
        m_logger.debug("Enter stopRssi");
        m_testStopped = true;
        m_measurementRunning = false;
        m_startRssiMeasurementBtn.setText(c_startRssiBtnLbl);
        // Restores the BER button from the saved station access flag; the RSSI button itself was
        // never disabled during the run.
        setStationAccessIsEnabled(m_stationAccessEnabled);
        m_samplingPeriodCbBox.setEnabled(true);
        m_saveLogBtn.setEnabled(true);
        m_patternTypeCbBox.setEnabled(true);
        setAstroCapable(m_isAstroCapable);
        m_logger.debug("Exit stopRssi");
    }

    //******************************************************************************
    public boolean isBerTestRunning() {
        boolean isRunning = false;
        m_logger.debug("Enter isBerTestRunning");

        // Reads only the hidden flag, not the button caption.
        if ((m_berItemProp.getText()).equals(START))
            isRunning = true;
        m_logger.debug("Exit isBerTestRunning false");
        return isRunning;
    }

    //******************************************************************************
    public boolean isBerTestRunningOnClick() {
    	m_logger.debug("Enter isBerTestRunningOnClick");
        boolean doBer = false;
		// Zeroed on every click, so a run started after this sends 0.2 first.
		m_countBer = 0;

        // Returns true when the caller should not start a run: either the click stopped a running
        // test (flag set to STOP and controls locked) or the user declined the 100 second warning.
        // Returning false means go ahead and start.
        if ((m_berItemProp.getText()).equals(START)) {
            m_berItemProp.setText(STOP);
            doBer = true; // Just clicked on a running BER test.
            waitForBer();
        }
        // if sampling period is set to 100 sec lock the screen skip the first action performed.
        else if ( ((String)(m_samplingPeriodCbBox.getSelectedItem())).equalsIgnoreCase("100") ) {
   		    m_confirmPopup.display("Running this test will lock the screen for at least\n" +
    					"100 secs before you can abort. Do you wish to continue?");
            // getStatus true means the user agreed to continue, so the start goes ahead.
            if (m_confirmPopup.getStatus()) {
                doBer = false;
            }
            else {
                doBer = true;
            }
        }
        m_logger.debug("Exit isBerTestRunningOnClick");
        return doBer;
    }

    //******************************************************************************
    /*
    * @returns true if this is the first time the user has clicked the start BER button
    */
    public boolean isDoBerClick() {
        boolean doBer = false;
        m_logger.debug("Enter isDoBerClick");
        // True only while the BER flag is START; it also sets m_countBer so later requests use the
        // chosen sampling period.
        if ((m_berItemProp.getText()).equals(START)) {
            doBer = true;
            m_countBer = 1;
        }
        m_logger.debug("Exit isDoBerClick");
        return doBer;
    }

    //******************************************************************************
    public void stopTestRunning() {
        // Uses the button captions to detect a running test, and sets each flag to STOP before
        // stopping so that a late response does not click the hidden buttons again.
        if ((m_startRssiMeasurementBtn.getText()).equals(c_stopRssiBtnLbl)) {
            m_rssiItemProp.setText(STOP);
            stopRssi();
        }
        if ((m_startBerMeasurementBtn.getText()).equals(c_stopBerMeasurementBtnLbl)) {
            m_berItemProp.setText(STOP);
            stopBer();
        }
    }

    //******************************************************************************
    public boolean isRssiTestRunning() {
        boolean doRssi = true;
        m_logger.debug("Enter isRssiTestRunning");

        // This check has side effects. If RSSI is running it sets the flag to STOP, stops it and
        // returns true. Otherwise it sets the sampling period back to the first entry ("1") and
        // returns false.
        if ((m_startRssiMeasurementBtn.getText()).equals(c_stopRssiBtnLbl)) {
            doRssi = true;
            // Just clicked on a running rssi test.
            m_rssiItemProp.setText(STOP);
            stopRssi();

        }
        else {
           doRssi = false;
           m_samplingPeriodCbBox.setSelectedIndex(0);
        }
        m_logger.debug("Exit isRssiTestRunning");
        return doRssi;
    }
        
    //******************************************************************************
    public boolean isRssiRunning() {
    	boolean isRssiRunning;
        m_logger.debug("Enter isRssiRunning");

        // A pure read based on the RSSI button caption.
        if ((m_startRssiMeasurementBtn.getText()).equals(c_stopRssiBtnLbl)) {
        	isRssiRunning = true;
        }
        else {
           isRssiRunning = false;
        }
        m_logger.debug("Exit isRssiRunning");
        return isRssiRunning;
    }

    //******************************************************************************
    /*
    * @returns true if this is the first time the user has clicked the start RSSI button
    */
    public boolean isDoRssiClick() {
    	m_logger.debug("Enter isDoRssiClick");
        boolean doRssi = false;

        // Compared ignoring case, unlike the BER flag checks, which use equals.
        if (m_rssiItemProp.getText().equalsIgnoreCase(START))
            doRssi = true;
        m_logger.debug("Exit isDoRssiClick");
        return doRssi;
    }

    //******************************************************************************
    public void writeBerParams() {

       m_logger.debug("Enter writeBerParams");
       writeToLogFile("\n----------  BER Test Started -----------\n");

       // The pattern line is written only when the selection maps to one of the two known tokens.
       if (getSelectedPatternType().compareTo(PATTERN_V52) == 0 )
          writeToLogFile ("\n Pattern Type:"+ getSelectedPatternType());
       else if (getSelectedPatternType().compareTo(PATTERN_PROJECT25) == 0)
          writeToLogFile ("\n Pattern Type:"+ getSelectedPatternType());

          writeToLogFile ("\n Sampling Period Selection:"+ m_samplingPeriodCbBox.getSelectedItem());
          writeToLogFile ("\n\n-------------  BER Data ----------------\n");
          m_logger.debug("Exit writeBerParams");
    }

    public void setAstroBerAndRssiRunning(boolean isAstroBerAndRssiRunning) {
    	// Sets the value that isAstroBerAndRssiRunning returns; response callbacks and stop
    	// methods also change it.
    	this.m_measurementRunning = isAstroBerAndRssiRunning;
    }


    //******************************************************************************
    /**
     * Enables or disables the components for astro ber and rssi.
     * @param isAstroCapable true if astro ber is available
     *
     */
    public void setAstroCapable(boolean isAstroCapable) {
    	// Enabling does not turn the BER button back on; that is left to setStationAccessIsEnabled
    	// and stopBer. Disabling also turns the BER button off.
    	if (isAstroCapable) {
    		m_patternTypeCbBox.setEnabled (true);
    		m_samplingPeriodCbBox.setEnabled(true);
    		m_isAstroCapable = true;
    	}
    	else {
    		m_patternTypeCbBox.setEnabled (false);
    		m_samplingPeriodCbBox.setEnabled(false);
    		m_startBerMeasurementBtn.setEnabled(false);
    		m_isAstroCapable = false;
    	}
    }
    
    

    //******************************************************************************
    /**
     * Disables the BER button when true, otherwise enables it if astro capable.
     */
    public void setStationAccessIsEnabled(boolean enableBerMeasurementBtn) {
    	m_stationAccessEnabled = enableBerMeasurementBtn;
    	// The parameter works in reverse: true disables the BER button, and false enables it only
    	// if the station is astro capable. The value is stored so stopRssi can apply it again.
    	if (enableBerMeasurementBtn) {
        	m_startBerMeasurementBtn.setEnabled(false);
        }
        else {
        	if(m_isAstroCapable) {
        		m_startBerMeasurementBtn.setEnabled(true);
        	}
        }
    }

    //******************************************************************************
    public void writeRssiParams() {
       m_logger.debug("Enter writeRssiParams");
       writeToLogFile("\n----------  RSSI Test Started -----------\n");
       writeToLogFile ("\n Sampling Period Selection:"+ m_samplingPeriodCbBox.getSelectedItem());
       writeToLogFile ("\n-------------  RSSI Data ----------------\n");
       m_logger.debug("Exit writeRssiParams");
    }

    //******************************************************************************
    private void logToFile() {
        File file = null;
        JFileChooser chooser = null;
        File newFileName = null;
        String fName = null;
        StringBuffer dateStamp = null;
        
        m_logger.debug("Enter logToFile()");
        // Toggles by the button caption: Start Log opens a new file, any other caption closes the
        // current one.
        if (m_saveLogBtn.getText() == c_startLogBtnLbl) {
            chooser = new JFileChooser(RssCommonProperties.getUserDataDir());
            if (chooser.showSaveDialog(RssMain.getInstance()) == chooser.APPROVE_OPTION) {
                newFileName = chooser.getSelectedFile();
                // A name without a dot gets ".txt" added, so "run1" becomes "run1.txt" while
                // "run1.log" is kept as it is.
                if (newFileName.getName().indexOf('.') > -1)
                    file = new File(newFileName.getAbsolutePath());
                else
                    file = new File(newFileName.getAbsolutePath() + ".txt");
                try {
                	// FileWriter overwrites an existing file with the same name.
                	out = new FileWriter(file);
                	Date localTime = BridgeController.getLocalTime();
                	String dateTime = m_formatter.format(localTime);
                	out.write("START LOG TIME : " + dateTime + "\n");
                    out.flush();
                    // Writes the banner and, if a test is already running, its parameters, so a
                    // log started during a run still has a header.
                    startWriteToFile();
                    // The caption changes only after the file opened and the first line was
                    // written; on IOException it stays Start Log.
                    m_saveLogBtn.setText(c_stopLogBtnLbl);
                }
                catch (IOException ex) {
                    m_errorPopup.display("Unable to create log file! " + ex);
                    m_logger.error("Unable to create log file.", ex);
                }
            }
        }
        else {
            // If writing the footer throws, closeLogFile is skipped and the caption stays Stop
            // Log, so the next click tries to close again.
            try {
            	Date localTime = BridgeController.getLocalTime();
            	String dateTime = m_formatter.format(localTime);
            	
            	if (out != null) {
            		out.write("\n=======================================================\n");
            		out.write("STOP LOG TIME :  " + dateTime + "\n");
            	}
            	closeLogFile();
                m_saveLogBtn.setText(c_startLogBtnLbl);
            }
            catch (IOException ex) {
                m_errorPopup.display("Unable to close log file! " + ex);
                m_logger.error("Unable to close log file.", ex);
            }
        }
        m_logger.debug("Exit logToFile()");
    }

    //******************************************************************************
    private void startWriteToFile() {
        m_logger.debug("Enter startWriteToFile");
        
        writeToLogFile("ASTRO BIT ERROR RATE AND RECEIVED SIGNAL STRENGTH LOG\n");
        writeToLogFile("-----------------------------------------------------\n");
        
        // If both flags read START, only the BER parameters are written.
        if ((m_berItemProp.getText()).equals(START))
           writeBerParams();
        else if ((m_rssiItemProp.getText()).equals(START))
           writeRssiParams();
        m_logger.debug("Exit writeInitialDataToLog");
    }

    //******************************************************************************
    private void writeToLogFile(String data) {
    	m_logger.debug("Enter writeToLogFile"+data);
        // Writes are not flushed here, so text may stay buffered in the FileWriter until
        // closeLogFile closes it. Each failed write shows its own popup.
        if (out != null) {
            try {
                out.write(data);
            }
            catch (IOException ex) {
                m_errorPopup.display("Could not write to file! " + ex);
                m_logger.error("Could not write to file.", ex);
            }
        }
        m_logger.debug("Exit writeToLogFile");
    }

    //******************************************************************************
    public boolean isLogFileClosed() {
    	boolean isLogFileClosed = true;
        m_logger.debug("Enter isLogFileClosed");
        // Returns false only when a test has stopped and a log is still open; while a test runs it
        // returns true even if a log is open.
        if (m_testStopped) {
            if (out == null)
                isLogFileClosed = true;
            else
                isLogFileClosed = false;
        }
        m_logger.debug("Exit isLogFileClosed");
        return isLogFileClosed;
    }

    //******************************************************************************
    public void closeLogFile() {
    	m_logger.debug("Enter closeLogFile");
        // Sets the serial timeout property to 2500 whether or not a log was open.
        System.getProperties().put("css.serialASCIITimeout", Integer.toString(2500));
        try {
            if (out != null) {
                out.close();
                // Clearing the writer makes later writeToLogFile calls skip their writes and lets
                // logToFile open a fresh file.
                out = null;
            }
        }
        catch (IOException ex) {
            m_errorPopup.display("Could not close file! " + ex);
            m_logger.error("Could not close file.", ex);
        }
        m_logger.debug("Exit closeLogFile");
    }

    //******************************************************************************
    // Action event listeners for the buttons
    class ButtonActionEvent implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            // Only the save log button is wired to this listener, so other sources are ignored.
            if (event.getSource() == m_saveLogBtn) {
                logToFile();
            }
        }
    }

    //******************************************************************************
     boolean isAstroBerAndRssiRunning() {
    	 m_logger.debug("Enter isAstroBerAndRssiRunning");
    	 // True after any successful response and false after stopBer, stopRssi or
    	 // setAstroBerAndRssiRunning(false).
    	 return m_measurementRunning;
    }



	//*****************************************************************************
	public void lockWindow() {
    	// Only writes debug lines; no component is locked.
    	m_logger.debug("Enter lockWindow()");

    	m_logger.debug("Exit lockWindow()");
	}

	//*****************************************************************************
	public void unlockWindow() {
    	m_logger.debug("Enter unlockWindow()");

    	m_logger.debug("Exit unlockWindow()");
	}

	//*****************************************************************************
    private void popupError(int status) {
    	// Shows the status popup only while QuantarTestMeasurementScreenMaker.m_Visible is set.
    	if (QuantarTestMeasurementScreenMaker.m_Visible) {
    		m_errorPopup.display(status);
    	}
    }

}//end class
