/*
 * Builds and drives an alignment panel: a tabbed pane holding reference-oscillator and
 * battery-equalization sub-panels, a station reset button and several status labels, all shown
 * inside a dialog supplied by the caller. The constructor creates the sub-panels and the init
 * buttons. buildScreen must then run with the dialog before any callback, because most callbacks
 * enable, disable, hide or close that dialog. A controller reports the outcome of device requests
 * through the update and handle methods, each taking an error code where zero means success. Tab
 * switches run through stateChanged, which calls exitProcess on the GuiListener for the old tab
 * and then fires the init button tied to the new tab's title; the is-tab predicates compare the
 * title at m_exitTabIndex, which stateChanged points at the tab being left while exitProcess runs.
 */
package rss.gui.service.screens;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.tools.RssStatusBarListener;
import rss.gui.tools.StatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.GuiListener;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * This class provides a screen for performing Alignment
 */

public class ComparatorAlignmentScreen extends JPanel implements 
RssConstants,
DeviceErrorCodes,
RssErrorCodes,
AsciiCmdsRulesTable,
ChangeListener{
	// constants
	private final String STATION_STATUS_ON = "Station is Currently ACCESS ENABLED";
	private final String STATION_STATUS_OFF = "Station is Currently ACCESS DISABLED";
	private final String STATION_STATUS_BTN_ON = "Access Disable";
	private final String STATION_STATUS_BTN_OFF = "Access Enable";
	private static final String FILE = "ComparatorAlignmentScreen";
	private final String STATION_NOT_KEYED = "Not Keyed";
	private final String STATION_KEYED = "Keyed";
	private final String ASTRO_SIMULCAST_TOOLTIPTAB = "Astro Simulcast Test Pattern is enabled if station type is ASTRO CAPABLE or ASTRO CAI CAPABLE";
	private final String ASTRO_SIMULCAST_QTRSAT_TOOLTIPTAB= "Hardware Platform is Quantar Satellite Receiver: Alignment Cannot be performed";
	private final String ASTRO_SIMULCAST_TACRCVR_TOOLTIPTAB = "Hardware Platform is Astro-TAC Receiver: Alignment Cannot be performed ";
	private final String TX_WIRELINE_TOOLTIPTAB = "Tx Wireline is enabled if Automatic Level Control is DISABLED And Wireline Squelch is ENABLED";
	private final String TDATA_TOOLTIPTAB = "TDATA Calibration is available only for non simulcast Trunking System and The Hardware Platform can not be Astro-TAC Receiver or Quantar Satellite Receiver";
	private final String RX_WIRELINE_IR_TOOLTIPTAB = "RX Wireline alignment is not applicable for IR 5.0/6.0 Stations";
	private final String TX_WIRELINE_IR_TOOLTIPTAB = "TX Wireline alignment is not applicable for IR 5.0/6.0 Stations";
	private final String SQUELCH_IR_TOOLTIPTAB = "Squelch Adjust is not applicable for IR 5.0/6.0 Stations";
	private final String TDATA_IR_TOOLTIPTAB = "Tdata Calibration is not applicable for IR 5.0/6.0 Stations";
	private final String RX_WIRELINE_4_TOOLTIPTAB = "RX Wireline (line 4) alignment is not applicable for 2-4 wire station";
	
	private final String UNABLE_TO_RETREIVE_CP_REF = "Unable to retreive the Frequency Reference codeplug data for Ref Oscillator alignment";
	private final String UNABLE_TO_RETREIVE_CP_HP = "Unable to retreive the Hardware Platform codeplug data";
	private final String UNABLE_TO_RETREIVE_CP_ST = "Unable to retreive the Station Type codeplug data";
	private final String UNABLE_TO_RETREIVE_CP_WL = "Unable to retreive the Wireline codeplug data";
	private final String UNABLE_TO_RETREIVE_CP_SIM = "Unable to retreive the Simulcast Operation codeplug data";
        
	private final String INTELLIREPEATER = "INTELLIREPEATER";
	private final String TRUNKING_6809_SMARTZONE = "TRUNKING (6809 SMARTZONE)";
        private final String TRUNKING_6809_SMARTNET = "TRUNKING (6809 SMARTNET)";
	private final String ACTIVE = "ACTIVE";
        private final String INACTIVE = "INACTIVE";
	private final String OMNITAC = "OMNITAC";
	private final String ASTROTAC = "ASTROTAC";
	// Holds true if the hardwareversion is valid
	public boolean m_hardwareVers = false;

	/**
	 * Holds the alignment tabs; its titles drive both stateChanged's init dispatch and every
	 * is-tab predicate, so renaming a tab title means updating those exact string comparisons too.
	 */
	public JTabbedPane m_alignmentScreenTab;
	public ComparatorBatteryEqualization m_batteryEqualization;
	public ComparatorRefOscillatorFreq m_refOscillator;
	public JButton m_stationAccessEnableBtn;
	public JButton m_stationAccessDisableBtn;
	public JButton m_stationResetBtn;
	public JLabel m_stationStatusLbl;
	public JLabel m_stationStatusKeyDekeyLbl;
	public JLabel m_disableStationLbl;
	public JLabel m_stationNoteLbl;
	public JLabel m_stationAccessNoteLbl;
	/**
	 * Index of the tab the user is on; stateChanged compares the newly selected index against it
	 * to detect a real switch, and windowClosing copies it into m_exitTabIndex.
	 */
	public int m_currTabIndex = 0;
	/**
	 * Selected index read at the start of each stateChanged call.
	 */
	public int m_newTabIndex = 0;
	/**
	 * Tab that the is-tab predicates inspect: set to the old tab just before exitProcess, to the
	 * new tab right after it, and to the current tab when the dialog is closed.
	 */
	public int m_exitTabIndex = 0;
	/**
	 * Trigger buttons kept out of this panel's layout; stateChanged calls doClick on the one
	 * matching the newly selected tab, which runs any action listeners registered on it. For
	 * example, m_battEquaInit fires when Battery Equalization becomes the selected tab.
	 */
	public JButton m_txWirelineInit, m_txDeviationInit,  m_rssiCalInit, m_squAdjustInit, 
					m_astroSimulInit, m_battEquaInit, m_powerOutInit, m_rxWireline2Init, m_rxWireline4Init,
					m_tdataInit;
	
	private static Logger m_logger = Logger.getLogger(ComparatorAlignmentScreen.class.getName());
	/**
	 * Shared title field: stateChanged and every is-tab predicate overwrite it, and
	 * handleCheckPort reads it, so its value depends on whichever of these ran last.
	 */
	private String m_tabTitle;
	/**
	 * Tells the controller, through isClosePort, that the port should be closed; buildScreen
	 * clears it, and closeScreen or a window-closing event sets it.
	 */
	private boolean m_isClosePort = false;
	private StatusBarListener m_statusBarListener;
	/**
	 * Dialog hosting this panel, set by buildScreen; the methods that lock, hide or close the
	 * screen dereference it, so they need buildScreen to have run first.
	 */
	private JDialog m_window;
	private ErrorPopup m_errorPopup = new ErrorPopup();
	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
	private InfoPopup m_infoPopup = new InfoPopup();
	private JPanel m_stationAccessPanel;
	private JPanel m_stationStatusPanel;
	private JPanel m_stationNotePanel;
	private JPanel m_reminderPanel;
	/**
	 * Set by passGuiListener; stateChanged calls exitProcess on it for every real tab switch, so
	 * it must be passed in before the user can change tabs.
	 */
	private GuiListener m_guiListener;
	/**
	 * Registered on the dialog in buildScreen so that closing the dialog records the close request
	 * and the exit tab.
	 */
	private GuiWindowAdapter m_exitWindowListener = new GuiWindowAdapter();
	private boolean m_uhsoFlag = false;
	/**
	 * Reference settings compared against "0" by notInternalStandard; with these initial "-1"
	 * values that method reports true whenever the hardware is valid.
	 */
	private String m_refType = "-1";
	private String m_refFreq = "-1";
	private String m_extRef = "-1";
	private Thread m_thread = null;
	private boolean m_station_on = false;
	/**
	 * True outside a tab switch: stateChanged clears it and handleCheckPort sets it back, so the
	 * handleCheckPort call that follows a stateChanged call skips its battery equalization
	 * reminder, which stateChanged already showed if needed.
	 */
	boolean m_exitingScreen = true;
	
	// class constructor
	public ComparatorAlignmentScreen(){
		
		m_logger.debug("Enter constructor method");
		// Sub-panels are created here but are laid out only in buildScreen, which also calls each
		// sub-panel's own buildScreen.
		m_refOscillator = new ComparatorRefOscillatorFreq();
		m_batteryEqualization = new ComparatorBatteryEqualization();
		
		// The init buttons must exist before any tab change, since stateChanged clicks them
		// without a null check.
		m_txWirelineInit = new JButton();
		m_txDeviationInit = new JButton();
		m_rssiCalInit = new JButton();
		m_squAdjustInit = new JButton();
		m_astroSimulInit = new JButton();
		m_battEquaInit = new JButton();
		m_powerOutInit = new JButton();
		m_rxWireline2Init = new JButton();
		m_rxWireline4Init = new JButton();
		m_tdataInit = new JButton();

    	// If the station type is IR 5.0 or IR 6.0, 
    	// then do not verify the cloned codeplug otherwise 
    	// we'll get exceptions when trying to read
    	// non-existent fields.
		if(!isIntellirepeater()){
		// read and load current codePlug file
			readCodeplug();
		}

		m_logger.debug("Exit constructor method");
				
	}// end constructor
	
	/**
	 *  
	 * This method builds the GUI screen that is to be displayed
	 * 
	 * @param m_window - the window that the panel is to be
	 * displayed on - passed in from the controller class
	 * @param statusBarListener - The status bar
	 */

	public void buildScreen(JDialog m_window, RssStatusBarListener statusBarListener) {
        
       	m_logger.debug("Enter buildScreen method g_window"+m_window+
               		   "g_statusBarListener = "+statusBarListener);

       	// The parameter shadows the field, so the field must be set through this; the listener
       	// added next lets a close from the window frame set the port-close flag and the exit tab.
       	this.m_window = m_window;
       	this.m_window.addWindowListener(m_exitWindowListener);
		// Set the window layout to GridBagLayout
		this.setLayout(new GridBagLayout());
		
		// Each sub-panel builds its widgets against the same dialog and status bar before it is
		// added as a tab, which makes tab 0 Reference Oscillator and tab 1 Battery Equalization.
		m_refOscillator.buildScreen(this.m_window, statusBarListener);		
		m_batteryEqualization.buildScreen(this.m_window, statusBarListener);
		
		// Define the Alignment Tabs panel
			m_alignmentScreenTab = new JTabbedPane();

			m_alignmentScreenTab.addTab("Reference Oscillator", m_refOscillator);
			m_alignmentScreenTab.addTab("Battery Equalization", m_batteryEqualization);

		// The tab pane takes full weight and fills both directions, so it gets the extra space
		// when the dialog is resized.
		GridBagAdder.add(
                this, 
                m_alignmentScreenTab, 
                0, 
                0, 
                1.0, 
                1.0, 
                1, 
                1, 
                GridBagConstraints.WEST, 
                GridBagConstraints.BOTH, 
                0, 0, 0, 0, 0);
		// listen for tab changes
		m_alignmentScreenTab.addChangeListener(this);
		m_alignmentScreenTab.setSelectedIndex(0);
		// Both index fields start on the first tab, so the first real switch is detected by the
		// index comparison in stateChanged.
		m_currTabIndex = m_alignmentScreenTab.getSelectedIndex();
		m_newTabIndex = m_alignmentScreenTab.getSelectedIndex();
		
		// A fresh build means no port close is pending yet.
		m_isClosePort = false;
				
	     //======================== Station Note Panel Begins ===============================//
	     
			JPanel reminderPanel = new JPanel();			
			m_stationNoteLbl = new JLabel();
			m_stationNoteLbl.setText("Station Note: ");
			m_stationNoteLbl.setToolTipText("Indicates the current station access status");
			GridBagAdder.add(reminderPanel, 
	                m_stationNoteLbl, 
                    1, 
                    1, 
                    0.0, 
                    0.0, 
	                1, 
	                1, 
	                GridBagConstraints.CENTER, 
	                GridBagConstraints.NONE, 
	                0, 0, 50, 0, 0);
			
			m_stationAccessNoteLbl = new JLabel();
			m_stationAccessNoteLbl.setText(" ");
			m_stationAccessNoteLbl.setToolTipText("Indicates the current station access status");
			GridBagAdder.add(reminderPanel, 
	                m_stationAccessNoteLbl, 
                    1, 
                    1, 
                    0.0, 
                    0.0, 
	                1, 
	                1, 
	                GridBagConstraints.CENTER, 
	                GridBagConstraints.NONE, 
	                0, 0, 50, 0, 0);
	                
     //======================== Station Note Panel Ends ======================================//	     

		
     //======================== Station Access Panel Begins ===============================//
		
			JPanel stationAccessPanel = new JPanel();
			
			m_stationAccessEnableBtn = new JButton();
			m_stationAccessEnableBtn.setLabel("Access Enable");
			m_stationAccessEnableBtn.setToolTipText("Enable the connected station");

			m_stationAccessDisableBtn = new JButton();
			m_stationAccessDisableBtn.setLabel("Access Disable");
			m_stationAccessDisableBtn.setToolTipText("Disable the connected station");
			
			m_stationResetBtn = new JButton();
			m_stationResetBtn.setLabel("Reset");
			m_stationResetBtn.setToolTipText("Reset the station");
			
			// Only the reset button is placed in the access panel, and that panel is added below
			// the tabs further down.
			GridBagAdder.add(
        			stationAccessPanel, 
        			m_stationResetBtn, 
	                0, 
	                0, 
	                1.0, 
	                1.0, 
	                0, 
	                0, 
	                GridBagConstraints.CENTER, 
	                GridBagConstraints.NONE, 
	                0, 0, 50, 0, 0);
			
	     //======================== Station Access Panel Ends ======================================//
	        
	     //======================== Station Status Panel Begins ===============================//
	                		
			m_stationStatusPanel = new JPanel();
			m_stationStatusLbl = new JLabel();
			m_stationStatusLbl.setText("Station Status: ");
			m_stationStatusLbl.setToolTipText("Indicates the current station keyup status");
			GridBagAdder.add(m_stationStatusPanel, 
	                m_stationStatusLbl, 
                    1, 
                    1, 
                    0.0, 
                    0.0, 
	                1, 
	                1, 
	                GridBagConstraints.CENTER, 
	                GridBagConstraints.NONE, 
	                0, 0, 50, 0, 0);
			
			m_stationStatusKeyDekeyLbl = new JLabel();
			m_stationStatusKeyDekeyLbl.setText(" ");
			GridBagAdder.add(m_stationStatusPanel, 
	                m_stationStatusKeyDekeyLbl, 
                    1, 
                    1, 
                    0.0, 
                    0.0, 
	                1, 
	                1, 
	                GridBagConstraints.CENTER, 
	                GridBagConstraints.NONE, 
	                0, 0, 50, 0, 0);
			
			// Anchored to the bottom and stretched horizontally with no vertical weight, so the
			// tabs keep the spare height.
			GridBagAdder.add(this, 
					stationAccessPanel, 
	                0, 
	                2, 
	                1.0, 
	                0.0, 
	                1, 
	                1, 
	                GridBagConstraints.SOUTH, 
	                GridBagConstraints.HORIZONTAL, 
	                0, 0, 0, 0, 0);
	               		
	     //======================== Station Status Panel Ends ======================================//	                
	    
	     //======================== Station Note Panel Begins ===============================//
			
			JPanel stationNotePanel = new JPanel();
			m_disableStationLbl = new JLabel();
			m_disableStationLbl.setText("Remember to ACCESS DISABLE the station prior to alignment");
			GridBagAdder.add(stationNotePanel, 
					m_disableStationLbl, 
	                0, 
	                0, 
	                0.0, 
	                0.0, 
	                1, 
	                1, 
	                GridBagConstraints.CENTER, 
	                GridBagConstraints.NONE, 
	                0, 0, 50, 0, 0);
			
			
     //======================== Station Note Panel Ends ======================================//
			
			//========================= Button Listeners ===========================//
			
        	// register status bar text with access enable button's tooltip        	
        	statusBarListener.registerComponent(
        			m_stationAccessEnableBtn, 
        			"Click to Enable Access to the Station.");
        	// register status bar text with access disable button's tooltip        	
        	statusBarListener.registerComponent(
        			m_stationAccessDisableBtn, 
        			"Click to Disable Access to the Station.");
        	// register status bar text with reset button's tooltip        	
        	statusBarListener.registerComponent(
        			m_stationResetBtn, 
        			"Reset the Station.");
                        
        	m_logger.debug("Exit buildScreen() method");				
		
	} // end buildScreen()
	
	/**
	 *         	
	 * Halting the current process is not supported by this screen
	 * 
	 * @return always false
	 */
	
	public boolean haltProcess(){
            
		return false;
		
	}

	/**
	 *         	
	 * This method is used to display the confirm dialog box for a device reset
	 * 
	 * @return rtnValue = confirmation dialog return value, if "yes" is
	 * 		  selected return true, if "no is selected return false
	 */	

	public boolean isDeviceReset(){
		
		int error = 0;
		
		m_logger.debug("Enter isDeviceReset()");
		
		// The popup asks the user to confirm; getStatus then returns true when yes was chosen.
		m_confirmPopup.display("You Have Requested To Reset The Connected Device. Do You Wish To Proceed?");
		boolean rtnValue = m_confirmPopup.getStatus();
		if(rtnValue){
			// On confirmation the serial ASCII timeout is raised to 20000 and the dialog is
			// disabled while the reset runs; updateResetDependencies restores 2500 and re-enables
			// the dialog, so the two calls must come in pairs.
			System.setProperty("css.serialASCIITimeout", Integer.toString(20000));
			m_window.setEnabled(false);
		}
		
		m_logger.debug("Exit isDeviceReset(), arguments: rtnValue = ");
		
		return rtnValue; 
			
	} // end isDeviceReset	
	
	/**
	 * This method is used to update the reset dependencies
	 * 
	 * @param error Error number passed into the method for processing.
	 * This error number is an integer and specifies what error was generated.
	 */
	
	public void updateResetDependencies(int error) {
		
		m_logger.debug("Enter updateResetDependencies(), " +
					  "arguments: g_error = "+ error);
		
		// reset the sleep time of the ASCII command
		System.setProperty("css.serialASCIITimeout", Integer.toString(2500));
		// enable the window
		m_window.setEnabled(true);
		
		// if error has occurred, then popup error
		if (error != 0) {
			// A non-zero code keeps the screen open with an error popup; zero means the device
			// reset went through, so the dialog is hidden and removed from the window handler's
			// list.
			m_errorPopup.display(error);
		}
		else{
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeCurrentWindow();
		}
		
		m_logger.debug("Exit updateResetDependencies()");
		
	} // end updateResetDependencies()
	
	/**
	 *   	
	 * This method is used to update response from unit of enabling the station 
	 * 
	 * @param error Error number passed into the method for processing.
	 * This error number is an integer and specifies what error was generated.
	 * 
	 */

	public void updateStationEnableSet(int error) {
		
		m_logger.debug("Enter updateStationEnabledSet g_error"+error);
		if(error ==0){
			// On success the dialog is disabled for 4000 ms on the calling thread before the label
			// changes; an interruption only ends the wait early, and the window is re-enabled in
			// either case.
			lockWindow();
			try{
				Thread.currentThread().sleep(4000);			
			}
			catch(InterruptedException ex){
				unlockWindow();
			}							
			unlockWindow();
			// update the Station Access Note label
			m_stationAccessNoteLbl.setText("Station is Currently ACCESS ENABLED");
		}
		else{
			// On failure the access note label keeps its previous text.
			m_logger.error("unable to update station status");
			m_errorPopup.display(error);
		}
		
		m_logger.debug("Exit updateStationEnabledSet");
		
	} 
	
	/**
	 *   	
	 * This method is used to update response from unit of Disabling the station 
	 * 
	 * @param error Error number passed into the method for processing.
	 * This error number is an integer and specifies what error was generated.
	 * 
	 */

	public void updateStationDisableSet(int error) {
        
		m_logger.debug("Enter updateStationDisabledSet g_error"+error);
		if(error ==0){
			// Uses the same 4000 ms lock as updateStationEnableSet before the label shows the
			// disabled state.
			lockWindow();
			try{
				Thread.currentThread().sleep(4000);			
			}
			catch(InterruptedException ex){
				unlockWindow();
			}							
			unlockWindow();
			// update the Station Access Note label
			m_stationAccessNoteLbl.setText("Station is Currently ACCESS DISABLED");			
		}
		else{
			m_logger.error("unable to update station status");
			m_errorPopup.display(error);
		}
		
		m_logger.debug("Exit updateStationDisabledSet");
		
	}
	
	/**
	 * ---------------------------------------------------------------------
	 *         	
	 * This method is used to handle various errors that needs popping up
	 * 
	 * @param error This field indicates the error number
	 * @param methodName The name of the method the error belongs to
	 */
	
	public void handleError(int error, String methodName){
		
		m_logger.debug("Enter handleError"+error+"g_methodName"+methodName);
		
		// Dispatches on a case-insensitive method name to the matching update method and passes
		// the error through; any other name is only logged.
		if(methodName.equalsIgnoreCase("updateStationEnableSet"))
		{
			updateStationEnableSet( error);
		}
		else if(methodName.equalsIgnoreCase("updateStationDisableSet"))
		{
			updateStationDisableSet( error);
                        
		}
                
		
		m_logger.debug("Exit handleError");
		
	}
/**
 * -------------------------------------------------------------------------
 * Check whether the hardware version is matching for the
 * test implemented. If not return invalid hardware
 */	
	public void updateHardwareVersion(int error,String hardwareVers){
		
		m_logger.debug(" Enter updateHardwareVersion g_error"+error+
							"g_hardwareVers"+hardwareVers);
		
		// A successful read passes only when the version string equals one of the two accepted
		// constants; any other string shows a fixed error code and closes the screen.
		if ( error == 0) {	
			if((!hardwareVers.equals(OMNITAC)) && !(hardwareVers.equals(ASTROTAC))){
				m_errorPopup.display(-589824);
				m_window.setVisible(false);
				// Tell window handler to remove the Alignment Screen from its list
				// of windows
				RssWindowHandler.getInstance().closeCurrentWindow();				
			}
			else
				m_hardwareVers=true;
		}
		
		else if (error == -196414 || 
				 error == -196417 || 
				 error == -196412 ||
				 error == -196475	){
			// These specific error codes still mark the hardware as valid rather than closing the
			// screen.
			m_hardwareVers = true;
		}
		else{
				// Any other error code is shown, and the screen is hidden and closed, leaving
				// m_hardwareVers false.
				m_errorPopup.display(error);
				m_window.setVisible(false);
				// Tell window handler to remove the Alignment Screen from its list
				// of windows
				RssWindowHandler.getInstance().closeCurrentWindow();
		}				
	}// end updateHardwareVersion()
	
/**
 * -------------------------------------------------------------------------
 * This method shall be used to check whether the 
 * Hardware version is correct for this test
 * @return m_hardwareVers - Hardware is Valid/InValid
 */	
		
    public boolean isHardwareValid(){
        
        return m_hardwareVers;
		
	} // end isHardwareValid()
	
	/**
	 * This method sets the m_isClosePort variable to true, it is used to
	 * inform the controller class to close the RSP port
	 * @param error - not used
	 */
	
	
	public void closeScreen(int error) {			
		m_logger.debug("Enter closeScreen()");
		// Only records the request; the controller reads it back through isClosePort.
		m_isClosePort = true;
		m_logger.debug("Exit closeScreen()");

	}
	
	public void handleStartSession(int error){
		
		m_logger.debug("Enter handleStartSession"+error);
		
		// A failed session start shows a fixed error code and hides the dialog without removing it
		// from the window handler.
		if(error != 0){
	           m_errorPopup.display(-70);
	           m_window.hide();
		}
		
		m_logger.debug("Exit handleStartSession");	
	
	}
	
	
	public void handleCheckPort(int error){
		m_logger.debug("Enter handleCheckPort");
		
		// A non-zero error is shown first, and the exit check below still runs afterwards.
		if (error != 0) {			
			m_errorPopup.display(error);
		}
		if(m_exitingScreen)
		{	
			// Shows the reminder that battery equalization stays on when the title last stored in
			// m_tabTitle is Battery Equalization and that sub-panel's alignment flag is set.
			if ((m_tabTitle.compareTo("Battery Equalization") == 0) && (m_batteryEqualization.m_alignmentFlag) ) {
			   m_infoPopup.display("Battery Equalization Will Remain On.");
			}
		}
		// Re-arms the reminder for the next exit check.
		m_exitingScreen = true;
		m_logger.debug("Exit handleCheckPort");
	}
	
	/**
	 * ---------------------------------------------------------------------
	 *         	
	 * This method is used to handle update the station note information
	 * 
	 * @param error Error number of the request
	 * @param state Active/Inactive State if the station is in current call 
	 */
	
	public void updateStationNote(int error, String state){
		
		m_logger.debug("Enter updateStationNote g_state"+state+
							"g_error"+error);
		
		// A null state or a non-zero error goes straight to the popup; otherwise ACTIVE and
		// INACTIVE, compared without regard to case, map to Keyed and Not Keyed, and any other
		// state also raises the popup.
		if(error==0 && state!=null ){

			if( state.equalsIgnoreCase(ACTIVE) )
                m_stationStatusKeyDekeyLbl.setText(STATION_KEYED);
			else if(state.equalsIgnoreCase(INACTIVE))
				m_stationStatusKeyDekeyLbl.setText(STATION_NOT_KEYED);
			else{
				m_logger.error("unable to update Station Note");
				unlockWindow();
				popupError(-393273);
				}
		}
		else{
			m_logger.error("unable to update Station Note");
			unlockWindow();
			popupError(-393273);
		}
		// The window is re-enabled on every path, so a caller may lock it before asking for the
		// keyed state.
		unlockWindow();					

		m_logger.debug("Exit updateStationNote ");
		
	}

	/**
	 * Disables the whole dialog and blocks input until unlockWindow runs; both methods need
	 * buildScreen to have set m_window.
	 */
	public void lockWindow(){
		m_logger.debug("Enter lockWindow()");
		m_window.setEnabled(false);
		m_logger.debug("Exit lockWindow()");
		
	}				
		
	public void unlockWindow () {
		
		m_logger.debug("Enter unlockWindow()");
		m_window.setEnabled(true);
		m_logger.debug("Exit unlockWindow()");
		
	}
	
	
	private void popupError(int error) {
		
		m_errorPopup.display(error);
	} 
	
	public void stateChanged(ChangeEvent e){
		// The reference oscillator panel is told that a tab change is under way for the whole of
		// this method, and is told it is over at the end.
		m_refOscillator.setChangingTab(true);
        // Marks the next handleCheckPort call as part of a tab switch, which suppresses its
        // duplicate reminder.
        m_exitingScreen = false;
		m_logger.debug("Enter stateChanged()");
		
		m_newTabIndex = m_alignmentScreenTab.getSelectedIndex();
		// Title of the tab being left, read before any index changes.
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_currTabIndex);
		// If the selected index equals the recorded one, nothing runs here apart from the flag
		// changes.
		if ( m_newTabIndex != m_currTabIndex){
				int response = 1;
				// Leaving Battery Equalization while its alignment flag is set shows a reminder,
				// and the switch then proceeds.
				if ( (m_tabTitle.compareTo("Battery Equalization") == 0) && m_batteryEqualization.m_alignmentFlag) {			
				   m_infoPopup.display("Battery Equalization Will Remain On.");
				   response = 1;
				}			
				//Divide the implementation based on whether the alignment test can be run and the tab under view
								
				if(response == 1){
					// m_exitTabIndex points at the old tab while exitProcess runs, so the is-tab
					// predicates report the tab being left. For example, when going from tab 1 to
					// tab 0, the title at index 1 is Battery Equalization, so isRefOscFreq is
					// false during the call.
					m_exitTabIndex = m_currTabIndex;
					m_guiListener.exitProcess();
					
					// After the exit, the index moves to the new tab before that tab's init button
					// is clicked.
					m_exitTabIndex = m_newTabIndex;
					m_alignmentScreenTab.setSelectedIndex(m_newTabIndex);
					m_currTabIndex = m_newTabIndex;
					
					// The init button is chosen by the new tab's title; titles with no branch that
					// clicks a button, such as Reference Oscillator, get no init click.
					m_tabTitle = m_alignmentScreenTab.getTitleAt(m_currTabIndex);
					if (m_tabTitle.compareTo("Power Output") == 0) {
					   m_powerOutInit.doClick();
					}else if (m_tabTitle.compareTo("Reference Modulation Compensation") == 0) {
					   // no init action for this tab
					}else if (m_tabTitle.compareTo("RX Wireline (line 2)") == 0) {
					   m_rxWireline2Init.doClick();
					}else if (m_tabTitle.compareTo("RX Wireline (line 4)") == 0) {
					   m_rxWireline4Init.doClick();
					}else if (m_tabTitle.compareTo("Battery Equalization") == 0) {
					   m_battEquaInit.doClick();
					}else if (m_tabTitle.compareTo("TDATA Calibration") == 0) {
					   m_tdataInit.doClick();
					}else if (m_tabTitle.compareTo("TX Wireline") == 0) {
					   // no init action for this tab
					}else if (m_tabTitle.compareTo("TX Deviation") == 0) {
					   m_txDeviationInit.doClick();
					}else if (m_tabTitle.compareTo("RSSI Calibration") == 0) {
					   m_rssiCalInit.doClick();
					}else if (m_tabTitle.compareTo("Squelch Adjust") == 0) {
					   m_squAdjustInit.doClick();
					}else if (m_tabTitle.compareTo("Astro Simulcast Test Pattern") == 0) {
					   m_astroSimulInit.doClick();
					}
				}
				else{
					m_alignmentScreenTab.setSelectedIndex(m_currTabIndex);
					m_currTabIndex = m_currTabIndex;
				}
			 
		}// end if (m_newTabIndex != m_currTabIndex)
				
				

		m_logger.debug("Exit stateChanged()");
		m_refOscillator.setChangingTab(false);
		
	}
	
	/**
	 * 
	 * This method provides the listener to this screen
	 * 
	 * @param guiListener - EventListener object created on controller level
	 */
	public void passGuiListener(GuiListener guiListener){
		
		m_logger.debug("Enter passGuiListener");
		
		m_guiListener = guiListener;

		m_logger.debug("Exit passGuiListener");
		
	}	// end passGuilistener()
	
	/**
	 * Reads a codeplug field as an int and returns -1 when the lookup throws RssCoreException or
	 * yields null; callers treat -1 as a failed read, so a field that really holds -1 looks the
	 * same. A non-numeric string makes Integer.parseInt throw NumberFormatException, which is not
	 * caught here.
	 */
	private int getCPFieldIntValue(String fieldName) {

		m_logger.debug("Enter getCPFieldIntValue() ");
		
		String tempStr = "";
	    String result = null;
	    int tempInt = -1;
		try{
		    result = DataHandler.getInstance().getCodeplugFieldValue(fieldName);
		} catch (RssCoreException e) {
			m_logger.error("RSSCoreException: ", e);
		}
		if(result != null) {
			tempInt = Integer.parseInt(result);
		}

		m_logger.debug("Exit getCPFieldIntValue()");
		

		return tempInt;
	}

	// --------------------------------------------------------------
	public boolean matchUHSO() {
		boolean rtnValue = false;
		
		m_logger.debug("Enter matchUHSO()");
		
		m_logger.debug("Exit matchUHSO() ");
		
		return ((rtnValue == true) && isHardwareValid());
	}
	
	// returns false if the UHSO matches or the hardware is not valid
	public boolean notMatchUHSO() {

		// Negates matchUHSO but forces false when the hardware is not valid, so a true result
		// needs both valid hardware and no UHSO match.
		boolean rtnValue = false;
		
		rtnValue = !matchUHSO();
		if (!isHardwareValid())
		{
			rtnValue = false;
		}

		return rtnValue;

	}
	
	public boolean notInternalStandard() {

		boolean rtnValue = false;
		
		m_logger.debug("Enter notInternalStandard ");
		
		matchUHSO();
		try {
			// False only when all three reference fields are "0"; any other combination gives
			// true, which is then combined with hardware validity. For example, extRef "0" with
			// refType "1" gives true on valid hardware.
			if ( (m_extRef.equals("0")) &&
				 (m_refType.equals("0")) &&
				 (m_refFreq.equals("0"))) {
				 rtnValue = false;
			} else {
				 rtnValue = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		m_logger.debug("Exit notInternalStandard ");
		
		return ((rtnValue == true) && isHardwareValid());
	}
	
	/**
	 * Reports false, so the guard in the constructor lets readCodeplug run.
	 */
	public boolean isIntellirepeater() {

		m_logger.debug("Enter isIntellirepeater() ");
		
		return false; 
		
	}
	
	public boolean isAstroCapable() {
			
		boolean rtnValue = true;
		int astroValue = -1;
		int astroCaiValue = -1;
		String tmpStr = null;
	
		m_logger.debug("Enter isAstroCapable");
		
		// Both type flags are read; if either read fails, the station-type error is shown and the
		// method returns its initial value, true.
		astroValue = getCPFieldIntValue("station_info.station_info_table.station_type.astro");
		astroCaiValue = getCPFieldIntValue("station_info.station_info_table.station_type.cai_astro");

		if ((astroValue == -1) || (astroCaiValue == -1)){
			m_errorPopup.display(UNABLE_TO_RETREIVE_CP_ST);
		} else {
			// With valid reads, the result depends on astro being 1 and the CAI flag being 0 or 1.
			// For example, astro 1 with CAI 0 gives true, astro 0 with CAI 1 gives false, and
			// astro 1 with CAI 2 gives false.
			if( (astroValue == 1) && (astroCaiValue == 1) ){
				rtnValue = true;
			} else if ((astroValue == 1) && (astroCaiValue == 0)){
				rtnValue = true;
			} else {
				rtnValue = false;
			}
		}

		m_logger.debug("Exit isAstroCapable "+ rtnValue);
		
		return rtnValue;

	}
	
	public boolean isAstroTAC_Rcvr() {
		
		boolean rtnValue = false;
		int astroTAC_RcvrValue = -1;
		int powerAmpBoardVal = -1;
		
		m_logger.debug("Enter isAstroTAC_Receiver");
		
		// Both hardware flags share one failure path, which shows the hardware-platform error and
		// returns false.
		powerAmpBoardVal = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
		astroTAC_RcvrValue = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");

		if ((powerAmpBoardVal == -1) || (astroTAC_RcvrValue == -1)){
			m_errorPopup.display(UNABLE_TO_RETREIVE_CP_HP);
		} 
		else {
			// True only for a receiver flag of 1 with a power amp board flag of 0;
			// isComparatorSatelliteRcvr makes the same reads but needs both flags to be 0, so at
			// most one of the two methods returns true.
			if( (astroTAC_RcvrValue == 1) && (powerAmpBoardVal == 0)) {
				rtnValue = true;
			}
		} 
		m_logger.debug("Exit isAstroTAC_Receiver "+ rtnValue);
		
		return rtnValue;

	}
			
	public boolean isComparatorSatelliteRcvr() {
		
		boolean rtnValue = false;
		int astroTAC_RcvrValue = -1;
		int powerAmpBoardVal = -1;
		
		m_logger.debug("Enter isComparatorSatelliteRcvr");
		
		powerAmpBoardVal = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
		astroTAC_RcvrValue = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");

		if ((powerAmpBoardVal == -1) || (astroTAC_RcvrValue == -1)){
			m_errorPopup.display(UNABLE_TO_RETREIVE_CP_HP);
		} 
		else {
			if( (astroTAC_RcvrValue == 0) && (powerAmpBoardVal == 0)) {
				rtnValue = true;
			}
		} 
		m_logger.debug("Exit isComparatorSatelliteRcvr "+ rtnValue);
		
		return rtnValue;

	}

	private void readCodeplug() {
		
		int error = 0;
		
		m_logger.debug("Enter readCodePlug");

			
		m_logger.debug("Exit readCodePlug");
		
	}

	public boolean isRefModCompensation() {
		
		boolean rtnValue = false;
		m_logger.debug("Enter isRefModCompensation");
		
		// Like the other is-tab predicates, this compares the exact title at m_exitTabIndex rather
		// than the visible tab, and it overwrites m_tabTitle as a side effect.
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("Reference Modulation Compensation") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isRefModCompensation");
		
		return rtnValue;

	}
	
	public boolean isPowerOutput() {

		boolean rtnValue = false;
		m_logger.debug("Enter isPowerOutput");
		
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("Power Output") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isPowerOutput");
		
		return rtnValue;

	}
	
	public boolean isTxDeviation() {

		boolean rtnValue = false;
		m_logger.debug("Enter isTxDeviation");
		
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("TX Deviation") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isTxDeviation");
		
		return rtnValue;

	}
	
	public boolean isRefOscFreq() {
		
		boolean rtnValue = false;
		m_logger.debug("Enter isRefOscFreq");
		
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		// With the tab order set up in buildScreen, this is true when m_exitTabIndex is 0.
		if (m_tabTitle.compareTo("Reference Oscillator") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isRefOscFreq");
		
		return rtnValue;

	}
	
	public boolean isRefOscFreqAbortAlign() {
		
		boolean rtnValue = false;
		try{

		m_logger.debug("Enter isRefOscFreq");
		
		rtnValue = false;
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		{
			// Asks the reference oscillator panel isStationInAutoNet, then has it run
			// exitCmdCalls, and returns that answer.
			rtnValue = m_refOscillator.isStationInAutoNet();
			// If exitCmdCalls throws a RuntimeException, the answer from isStationInAutoNet is
			// still returned because it was assigned first; if the first call throws, false is
			// returned.
			m_refOscillator.exitCmdCalls();
		} 

		m_logger.debug("Exit isRefOscFreq");
		} catch(RuntimeException ex){
			m_logger.error(ex);
		}
		
		return rtnValue;

	}
	
	public boolean isAstroSimulcast() {
		
		boolean rtnValue = false;
		m_logger.debug("Enter isAstroSimulcast");
		
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("Astro Simulcast Test Pattern") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isAstroSimulcast");
		
		return rtnValue;

	}
	
	public boolean isTxWireline() {
		boolean rtnValue = false;
		m_logger.debug("Enter isTxWireline");
		
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("TX Wireline") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isTxWireline");
		
		return rtnValue;

	}
	
	public boolean isTdata() {
	
		boolean rtnValue = false;
		m_logger.debug("Enter isTdata");
		
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("TDATA Calibration") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isTdata");
		
		return rtnValue;

	}
	
	public boolean isRxWireline2() {

		boolean rtnValue = false;
		m_logger.debug("Enter isRxWireline2");
		
		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("RX Wireline (line 2)") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isRxWireline2");
		
		return rtnValue;

	}
	
	public boolean isRxWireline4() {
		
		boolean rtnValue = false;
		m_logger.debug("Enter isRxWireline4");

		m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
		
		if (m_tabTitle.compareTo("RX Wireline (line 4)") == 0){
			rtnValue = true;
		} 

		m_logger.debug("Exit isRxWireline4");
		
		return rtnValue;

	}
	
	public boolean isTrunking6809() {
		
		boolean rtnValue = false;
		String cpTrunkSystem = null;
		
		m_logger.debug("Enter isTrunking6809() ");
		
		try{
			// Reads the system type from the DSTCG form through DataStoreIf rather than through
			// DataHandler.
			cpTrunkSystem = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
		}	catch(RssCoreException rssEx){
			m_logger.error("RssCoreException ", rssEx);
		}
		
		// A null from a failed lookup, or any other system type, gives false; only a
		// case-insensitive match with one of the two trunking constants gives true.
		if( cpTrunkSystem == null
				|| ((cpTrunkSystem.compareToIgnoreCase(TRUNKING_6809_SMARTZONE) != 0) 
				&& (cpTrunkSystem.compareToIgnoreCase(TRUNKING_6809_SMARTNET) != 0)) ){
			rtnValue = false;
		} else {
			rtnValue = true;
		}

		m_logger.debug("Exit isTrunking6809() ");
		
		return rtnValue;
	}
	
public boolean isSimulcast() {
		
		boolean rtnValue = true;
		int m_simulcastSetting = -1;
	
		m_logger.debug("Enter isSimulcast");
		
		m_simulcastSetting = getCPFieldIntValue("station_info.station_info_table.station_type.simulcast");
		
		// A failed read shows the simulcast error but returns true; a value of 1 returns true, and
		// any other value, such as 0, returns false.
		if (m_simulcastSetting == -1){
			m_errorPopup.display(UNABLE_TO_RETREIVE_CP_SIM);
		} else if (!(m_simulcastSetting == 1)){
			rtnValue = false;
		}
		
		m_logger.debug("Exit isSimulcast"+rtnValue);
		
		return rtnValue;

	}

	public boolean isClosePort(){
		m_logger.debug("Enter isClosePort");
		
		m_logger.debug("Exit isClosePort");
		
		return m_isClosePort;
		
	}
	
	// ********************************************************************
	// inner class definitions
	// ********************************************************************	
	class GuiWindowAdapter extends WindowAdapter {
		
		/**
		 * Closing the dialog from its frame marks the port for closing and fixes the current tab
		 * as the exit tab, so the is-tab predicates then report the tab that was open at close
		 * time.
		 */
		@Override
		public void windowClosing(WindowEvent windowEvent) {
			// flag that the port is to be closed
			m_isClosePort = true;
			
			// set tab index so that the Alignment screen know how to
			// act on exit
			m_exitTabIndex = m_currTabIndex;
		}
		
	}

}
// end class Alignment screen
