package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * QuantarTdata
 * The panel to perform the TDATA functions which are as follows:<BR>
 * 1. The TX freqency is displayed once it has been read from the station.<BR>
 * 2. Subsequently, the low speed deviation is calculated from the codeplug values and 
 * is displayed.<BR>
 * 3. The TDATA calibration command is sent.<BR>
 * 4. The operator keys the station.<BR>
 * 5. The operator dekeys the station. 
 *
 */
public class QuantarTdata extends    JPanel 
                          implements RssConstants, RssErrorCodes, 
                          					AsciiCmdsRulesTable, DeviceErrorCodes {
    private final String STATION_NOT_KEYED = "Not Keyed";
    private final String STATION_KEYED = "Keyed";
    
	// Used for audit
	public static final String FILE = "QuantarTdata";
    // Error messages
	private final String INCORRECT_RATED_DEVIATION = 
	    "Incorrect Rated Deviation Value in Codeplug";
	private final String INCORRECT_LOW_SPEED_DEVIATION = 
	    "Incorrect Low Speed Deviation Level in Codeplug";
	private final String INCORRECT_TX_FREQ = 
	    "Incorrect TX Frequency returned from the station";
	/** buttons -<BR>
	 * 1. m_tdataBtn - Calibrate the TDATA input level.<BR>
	 * 2. m_keyupBtn - Key Up the station.<BR>
	 * 3. m_dekeyBtn - DeKey the station.
	 */
	public JButton m_tdataBtn;
	public JButton m_keyupBtn;
    public JButton m_dekeyBtn;
    // True while the station is keyed
    public boolean m_alignmentFlag = false;  
    private static Logger m_logger;
    private JPanel m_tdataPanel;
    private JPanel m_topPanel;        // Top panel
    private JLabel m_tdataLabel;
    private JLabel m_txFreqLabel;
    private JLabel m_deviationLabel;
    private JLabel m_mhzLabel;
    private JLabel m_hzLabel;
    private JLabel m_txFreq;
    private JLabel m_deviation;
    private JPanel m_midPanel;        // Middle panel
    private JTextArea m_textStep;
    private JPanel m_BotPanel;        // Bot panel
    private JLabel m_keyStatusLbl;
	// Popup that displays the error and status messages
    private ErrorPopup m_errorPopup; 
    private InfoPopup m_infoPopup;
    // The service window pointer
    private JDialog m_window;

	static {
		m_logger = Logger.getLogger(QuantarTdata.class.getName());
		
	}    

	public QuantarTdata() {    	
        m_errorPopup = new ErrorPopup();  
        m_infoPopup = new InfoPopup();  
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
	}
	  
	/**
	 * buildScreen
	 * 	Description - Builds the passed Tdata screen. Called to display the 
	 *                tdata calibration screen.
	 * 
	 *  Input - JDialog g_window - The service window pointer.
	 *          RssStatusBarListener g_statusBarListener
	 * 
	 *  Output - None
	 *  
	 */
	public void buildScreen(JDialog g_window, 
	                                RssStatusBarListener g_statusBarListener) {
        m_tdataPanel = new JPanel();
        m_topPanel = new JPanel();
        m_midPanel = new JPanel();
        m_BotPanel = new JPanel();
        m_tdataLabel = new JLabel();
        m_txFreqLabel = new JLabel();
        m_deviationLabel = new JLabel();
        
        m_mhzLabel = new JLabel();
        m_hzLabel = new JLabel();
        m_txFreq = new JLabel();
        m_deviation = new JLabel();
        m_textStep = new JTextArea();
        m_tdataBtn = new JButton();
        m_keyupBtn = new JButton();
        m_dekeyBtn = new JButton();
        
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method" +
                "g_window" + g_window + "g_statusBarListener" +
                g_statusBarListener);
        
        m_window = g_window;
        
        setLayout(new BorderLayout());
        m_tdataPanel.setLayout(new GridBagLayout());
        m_tdataPanel.setPreferredSize(new Dimension(500, 300));
        TitledBorder tdataBorder = new TitledBorder(new EtchedBorder(), "");
        m_tdataPanel.setBorder(tdataBorder);
        m_tdataPanel.setMinimumSize(new Dimension(500, 300));
        
        JPanel statusDisplayPanel = new JPanel();
        statusDisplayPanel.setPreferredSize(new Dimension(500, 50));
        statusDisplayPanel.setMinimumSize(new Dimension(500, 50));
        
    // Top panel
        m_topPanel.setLayout(new GridBagLayout());
        
        m_tdataLabel.setMinimumSize(new Dimension(83, 16));
        m_tdataLabel.setText("TDATA INPUT CALIBRATION");
        GridBagConstraints gridBag00 = new GridBagConstraints();
        gridBag00.insets = new Insets(2, 3, 2, 3);
        gridBag00.anchor = GridBagConstraints.EAST;
        m_topPanel.add(m_tdataLabel, gridBag00);
        
        m_txFreqLabel.setText("TRANSMIT FREQUENCY:");
        GridBagConstraints gridBag01 = new GridBagConstraints();
        gridBag01.gridx = 0;
        gridBag01.gridy = 1;
        gridBag01.insets = new Insets(2, 3, 2, 3);
        m_topPanel.add(m_txFreqLabel, gridBag01);
        
        m_txFreq.setText("0.000000");
        m_txFreq.setBackground(Color.white);
        m_txFreq.setOpaque(true);
        m_txFreq.setMinimumSize(new Dimension(65, 16));
        GridBagConstraints gridBag03 = new GridBagConstraints();
        gridBag03.gridx = 1;
        gridBag03.gridy = 1;
        gridBag03.insets = new Insets(2, 3, 2, 3);
        gridBag03.anchor = GridBagConstraints.EAST;
        m_topPanel.add(m_txFreq, gridBag03);
        
        m_mhzLabel.setText("MHz");
        GridBagConstraints gridBag05 = new GridBagConstraints();
        gridBag05.gridx = 2;
        gridBag05.gridy = 1;
        gridBag05.insets = new Insets(2, 3, 2, 3);
        gridBag05.anchor = GridBagConstraints.WEST;
        m_topPanel.add(m_mhzLabel, gridBag05);
        
        m_deviationLabel.setText(
        		"This Calibration will result in a low speed deviation of ");
        GridBagConstraints gridBag10 = new GridBagConstraints();
        gridBag10.gridx = 0;
        gridBag10.gridy = 2;
        gridBag10.insets = new Insets(2, 3, 2, 3);
        gridBag10.anchor = GridBagConstraints.EAST;
        m_topPanel.add(m_deviationLabel, gridBag10);
        
        m_deviation.setText("0");
        m_deviation.setBackground(Color.white);
        m_deviation.setOpaque(true);
        GridBagConstraints gridBag13 = new GridBagConstraints();
        gridBag13.gridx = 1;
        gridBag13.gridy = 2;
        gridBag13.insets = new Insets(2, 3, 2, 3);
        gridBag13.anchor = GridBagConstraints.EAST;
        m_topPanel.add(m_deviation, gridBag13);
        
        m_hzLabel.setText("Hz");
        m_hzLabel.setHorizontalAlignment(SwingConstants.LEFT);
        GridBagConstraints gridBag15 = new GridBagConstraints();
        gridBag15.gridx = 2;
        gridBag15.gridy = 2;
        gridBag15.insets = new Insets(2, 3, 2, 3);
        gridBag15.anchor = GridBagConstraints.WEST;
        m_topPanel.add(m_hzLabel, gridBag15);
        
        GridBagConstraints gridBag21 = new GridBagConstraints();
        gridBag21.insets = new Insets(5, 0, 5, 0);
        m_tdataPanel.add(m_topPanel, gridBag21);
        
    // Middle panel
        m_textStep.setEditable(false);
        m_textStep.setTabSize(6);
        m_textStep.setText( 
            "1. Connect the 6809 Central to the Base Station.\n"
            + "2. Ensure that the station is in Access Disable mode.\n"
            + "3. Press TDATA CAL button to calibrate and to save the " 
            + "calibration.\n\n\n"
            + "Optionally, Keyup the station and monitor the recovered TDATA,\n"
            + "low speed signalling, on a communication analyzer to verify \n"
            + "that the 6809 central is providing TDATA to the station.");
        m_textStep.setBackground(getBackground());
        m_midPanel.add(m_textStep);
        
        GridBagConstraints gridBag40 = new GridBagConstraints();
        gridBag40.gridx = 0;
        gridBag40.gridy = 1;
        gridBag40.insets = new Insets(5, 0, 5, 0);
        m_tdataPanel.add(m_midPanel, gridBag40);
        
    // Bot panel
        m_tdataBtn.setPreferredSize(new Dimension(70, 30));
        m_tdataBtn.setToolTipText("Calibrate the Voice Channel"
                + " TDATA Transmit Input Level");
        g_statusBarListener.registerComponent(m_tdataBtn, 
                "Click the button to Calibrate the Voice Channel"
                + " TDATA Transmit Input Level");
        m_tdataBtn.setMaximumSize(new Dimension(100, 30));
        m_tdataBtn.setText("TDATA CAL");
        m_tdataBtn.setMinimumSize(new Dimension(100, 30));
        m_tdataBtn.setPreferredSize(new Dimension(100, 30));
        m_BotPanel.add(m_tdataBtn);
        m_keyupBtn.setPreferredSize(new Dimension(70, 30));
        m_keyupBtn.setToolTipText("Turn TDATA On and Keyup the Station");
        g_statusBarListener.registerComponent(m_keyupBtn, "Click the button to"
                + " Turn TDATA On and Keyup the Station");
        m_keyupBtn.setMaximumSize(new Dimension(70, 30));
        m_keyupBtn.setText("KEYUP");
        m_keyupBtn.setMinimumSize(new Dimension(70, 30));
        m_BotPanel.add(m_keyupBtn);
        
        m_dekeyBtn.setPreferredSize(new Dimension(70, 30));
        m_dekeyBtn.setToolTipText("Turn TDATA Off and Dekey the Station");
        g_statusBarListener.registerComponent(m_dekeyBtn, "Click this button to"
                + " Turn TDATA Off and Dekey the Station");
        m_dekeyBtn.setMaximumSize(new Dimension(70, 30));
        m_dekeyBtn.setText("DEKEY");
        m_dekeyBtn.setMinimumSize(new Dimension(70, 30));
        m_BotPanel.add(m_dekeyBtn);
        
        
        GridBagConstraints gridBag50 = new GridBagConstraints();
        gridBag50.gridx = 0;
        gridBag50.gridy = 2;
        gridBag50.insets = new Insets(5, 0, 5, 0);
        m_tdataPanel.add(m_BotPanel, gridBag50);
        
        add(m_tdataPanel, BorderLayout.CENTER);
        
        Vector<String> helpFiles = new Vector<String>();
        helpFiles.add("tdata_deviation_help");
        ServiceWindowHelpButton button = new 
        ServiceWindowHelpButton(helpFiles);
        JPanel helpPanel = new JPanel(new BorderLayout());
        helpPanel.add(button, BorderLayout.WEST);
        add(helpPanel, BorderLayout.SOUTH);
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
                "Exit buildScreen Method()");
        
	}	
	
	/**
	 * getDeviation
	 * 	Description - Performs the computation of the deviation for 
	 * 	              low speed.
	 * 
	 *  Input - None
	 * 
	 *  Output - None
	 *  
	 */
	public void getDeviation() {
		String ratedDeviation = "";
		String lowSpeedDeviation = "";
			
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getDeviation");
		
		// Get the rated deviation value
		try {
			ratedDeviation = DataHandler.getInstance()
    	         .getCodeplugFieldValue(
    	        		 "channel_info.channel_data_array.rated_deviation", 1);
			
		}catch ( RssCoreException rssE ) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, 
					"RSSCoreException: " + rssE);
		}

		try {
			lowSpeedDeviation = DataHandler.getInstance()
		          .getCodeplugFieldValue(
		        		  "station_info.station_info_table.low_speed_data_dev");				
		}catch ( RssCoreException rssE ) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, 
					"RSSCoreException: " + rssE);
		}
		
		// Convert the passed in deviation to double.
		double ratedDev;

		try {
			ratedDev = Double.parseDouble(ratedDeviation);
		} catch( Exception excp ){
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, 
					"Unexpected chars in rated " +
					"deviation codeplug field" + excp);
			unlockWindow();
			m_errorPopup.display(INCORRECT_RATED_DEVIATION);
			return;
		}
        
		 // Convert the passed in low speed deviation level and 
		 // low speed deviation to double.
		double lowDev;		
		 
        
		try {
			lowDev = Double.parseDouble(lowSpeedDeviation);
            
		}catch( Exception excp ){
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, 
					"Unexpected chars in low Speed Deviation" +
					" Level codeplug field" + excp);
			unlockWindow();
			m_errorPopup.display(INCORRECT_LOW_SPEED_DEVIATION);
			return;
	    }
		
		// Perform the calculation to display the low speed deviation
		double calcDev = lowDev * ratedDev / 1000.00;
        
		m_deviation.setText( Integer.toString((int) calcDev ));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getDeviation");
	}

	/**
	 * updateTxFreq
	 * 	Description - Method updates the transmit frequency and deviation
	 * 	              displayed on the screen.
	 * 
	 *  Input - int errorCode - Error code.
	 *          String txFreq - Tx frequency.
	 * 
	 *  Output - None
	 *  
	 */
	public void updateTxFreq(int errorCode, String txFreq) {
        
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
		        "Enter updateTxFreq g_txFreq" + txFreq + "g_error" + errorCode);
		
		// Store the received data into a variable
		double freq;
	    
	    if ( errorCode == 0 && txFreq != null) {
            
            try {

            		// Convert the passed string into a double
                freq = Double.parseDouble(txFreq);               
            	
            } catch( Exception excp ){
            	
            	Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, 
            			"Unexpected chars in returned " +
            			"TX Freq from the station" + excp);
            	unlockWindow();
            	
            	m_errorPopup.display(INCORRECT_TX_FREQ);
            	return;
            }

            // Transmit the passed in transmit frequency to the display 
            // converting into Mhz.
            m_txFreq.setText(Double.toString( freq / 1000000.00));
	    } else {	    	 
        	Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, 
					"unable to update Tx Frequency" );
        	unlockWindow();
        	// Only this error code is shown to the user
	    	if ( errorCode == -196495 ) {
		    	m_errorPopup.display(errorCode);
		    }
	    }
	    // Unlock the window
	    unlockWindow();
	    
	    getDeviation();
	    
	    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateTxFreq ");
	}
	
	/**
	 * handleKeyupBtn
	 * 	Description - This method is a callback method. Once the response is 
	 *                received for the command, this method is invoked. If no
	 *                errors have occurred, the keyup button is disabled and 
	 *                the dekey button is enebled. Otherwise, the error is 
	 *                displayed.
	 * 
	 *  Input - int errorCode - Error code.
	 * 
	 *  Output - None
	 * 
	 */
	public void handleKeyupBtn(int errorCode) { 
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleKeyupBtn");

        // Set the serial ASCII response time out to 2.5 seconds.
        System.setProperty("css.serialASCIITimeout", 
        		Integer.toString(2500));

		// If no error has occurred, smart toggle the Keyup and Dekey button
		// Also, change the station status label to "Keyed".
        if (errorCode == 0) {
        	
            m_keyupBtn.setEnabled(false);
            m_dekeyBtn.setEnabled(true);
            m_keyStatusLbl.setText(STATION_KEYED);
            m_alignmentFlag = true;
        } else {
        	
        	// Display the error code, if an error has occurred
        	m_errorPopup.display(errorCode);
            
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleKeyupBtn");	
	}

	/**
	 * handleTdata
	 * 	Description - This method is a callback method. Once the response is 
	 *                received for the command, this method is invoked. No
	 *                action is taken on the response.
	 * 
	 *  Input - int errorCode - Error code.
	 * 
	 *  Output - None
	 *
	 */
	public void handleTdata(int errorCode) {
		
	     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleTdata");
	     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleTdata ");
	}
	
	/**
	 * handleTdataCalBtn
	 * 	Description - This method is a callback method. Once the response is 
	 *                received for the command, this method is invoked. The
	 *                serial response time out is set to 2.5 seconds and either
	 *                the error or a success message is displayed.
	 * 
	 *  Input - int errorCode - Error code.
	 * 
	 *  Output - None
	 * 
	 */
    public void handleTdataCalBtn(int errorCode) {
    
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleTdataCalBtn");
        
	    // Set the serial ASCII response time out to 2.5 seconds.
        System.setProperty("css.serialASCIITimeout", 
        		Integer.toString(2500));
         
        if (errorCode != 0) {
            
            // Display the error code, if an error has occurred
            m_errorPopup.display(errorCode);
        }else{
        	m_infoPopup.display("TDATA Calibration has been " +
        			"successfully saved");
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleTdataCalBtn");	
	}	
	
	/**
	 * handleDekeyBtn
	 * 	Description - This method is a callback method. Once the response is 
	 *                received for the command, this method is invoked. If no
	 *                errors have occured, the dekey button is disabled and 
	 *                the keyup button is enebled.
	 * 
	 *  Input - int errorCode - Error code.
	 * 
	 *  Output - None
	 *  
	 */
    public void handleDekeyBtn(int errorCode) {
	    
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleDekeyBtn");
	    
	    // If no error has occurred, smart toggle the Keyup and Dekey button
		// Also, change the station status label to "Not Keyed".
	    if (errorCode == 0) {
           
	    	// Set the buttons
            m_keyupBtn.setEnabled(true);
            m_dekeyBtn.setEnabled(false);
            m_keyStatusLbl.setText(STATION_NOT_KEYED);
            m_alignmentFlag = false;
            
        } else {
            
            // Otherwise, display the error 
            m_errorPopup.display(errorCode);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleDekeyBtn");	
	}
    /**
	 * handleTXSetFreq
	 * 	Description - This method is a callback method. Once the response is 
	 *                received for the command, this method is invoked. If an
	 *                error has occured, it is displayed.
	 * 
	 *  Input - int errorCode - Error code.
	 * 
	 *  Output - None
	 *  
	 */
	public void handleTXSetFreq(int errorCode) {
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleTXSetFreq");
		
		if (errorCode != 0) {
			// Display the error code, if an error has occurred
			m_errorPopup.display(errorCode);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleTXSetFreq");	
	}
	
	/** 
	 * getTXSetFreq()
	 *  Description - This method returns the tx set freq for the command.
	 *  
	 *  Input - None
	 *  
	 *  Output - Object[] - The array of tx frequency.
	 *  
	 */
	public Object[] getTXSetFreq() {
	
	   Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getTXSetFreq");

	   Object[] txFreq = new Object[1];
       // A fixed frequency of "0" is always returned.
       txFreq[0] = "0";
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, ""
       		+ "Exit getTXSetFreq" + txFreq[0]);
       
       return txFreq;
	}
	
	
	  /**
	 * setResponseTimeOut10()
	 * 	Description - This method sets the response time out to 10 seconds.
	 * 
	 *  Input - None
	 * 
	 *  Output - None
	 */
    public void setResponseTimeOut10() {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setResponseTimeOut10");
        // Set the time out to 10 seconds
        System.setProperty("css.serialASCIITimeout", 
        		Integer.toString(10000));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setResponseTimeOut10");
    }
    
    public void setResponseTimeOut3() {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setResponseTimeOut3");
        // Set the time out to 3 seconds
        System.setProperty("css.serialASCIITimeout", 
        		Integer.toString(3000));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setResponseTimeOut3");
    } 
    
    /*
     * unlockWindow
	 * 	Description - Unlocks the input on the window such that the user
	 *                can interact with the window again.
	 * 
	 *  Input - None
	 * 
	 *  Output - None
     */
    public void unlockWindow() {
     
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                            "Enter unlockWindow()");	
        
        // Enable the window such that user interaction is possible again
        m_window.setEnabled(true);
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                            "Exit unlockWindow()");	
        
    }
    
    /**
     * popupError
     * 	Description -  Displays the given error code in the error popup.
     *                 
     *  Input - int errorCode : Error code that is to be sent to 
     *                          the error popup.
     *                 
     *  Output - None
     *                 
     */
    private void popupError(int errorCode) {
        m_errorPopup.display(errorCode);
    }	    
    
    
    /**
     * passStationStatus
     * 	Description - Stores the label that shows whether the station
     *                is keyed.
     *                 
     *  Input - JLabel statusLbl - The station status label.
     *                                
     *  Output - None
     *                 
     */
    public void passStationStatus(JLabel statusLbl) {
    	
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
             "Enter passStationStatus ");	
      this.m_keyStatusLbl = statusLbl; 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
              "Exit passStationStatus ");	
    }
}
