package rss.gui.service.screens;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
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
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.gui.tools.StatusBarListener;
import rss.gui.widget.RssTree;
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
 * Description: This class defines the GUI layout for the QuantarAlignmentScreens
 */
public class QuantarAlignmentScreen extends JPanel implements RssConstants,DeviceErrorCodes,RssErrorCodes,
                                                              AsciiCmdsRulesTable, ChangeListener{

    /** Define a static logger variable so that it references the Logger instance named QuantarAlignmentScreen */
    private static Logger m_logger = Logger.getLogger(QuantarAlignmentScreen.class.getName());

    /** Define String constants for the station access note */
    private final String STATION_STATUS_ON                  = "Station is Currently ACCESS ENABLED";
    private final String STATION_STATUS_OFF                 = "Station is Currently ACCESS DISABLED";
    /** Define String constants for the station access button */
    private final String STATION_STATUS_BTN_ON              = "Access Disable";
    private final String STATION_STATUS_BTN_OFF             = "Access Enable";
    /** Define a String constant holding the name of this screen */
    private static final String FILE                        = "QuantarAlignmentScreen";

    /** Define a String constant to store the NOT KEYED for m_stationStatusKeyDekeyLbl*/
    private final String STATION_NOT_KEYED                  = "Not Keyed";
    /** Define a String constant to store the KEYED for m_stationStatusKeyDekeyLbl*/
    private final String STATION_KEYED                      = "Keyed";
    /** Define String constants to store the tooltips for the Astro Simulcast Test Pattern tab*/
    private final String ASTRO_SIMULCAST_TOOLTIPTAB             = "Astro Simulcast Test Pattern is enabled if station type is ASTRO CAPABLE or ASTRO CAI CAPABLE";
    private final String ASTRO_SIMULCAST_QTRSAT_TOOLTIPTAB     = "Hardware Platform is Quantar Satellite Receiver: Alignment Cannot be performed";
    private final String ASTRO_SIMULCAST_TACRCVR_TOOLTIPTAB     = "Hardware Platform is Astro-TAC Receiver: Alignment Cannot be performed ";

   /** Define a String constant to store the tooltip for the TX Wireline tab*/
    private final String TX_WIRELINE_TOOLTIPTAB                     = "Tx Wireline is enabled if Automatic Level Control is DISABLED And Wireline Squelch is ENABLED";

   /** Define a String constant to store the tooltip for the TDATA Calibration tab*/
    private final String TDATA_TOOLTIPTAB                           = "TDATA Calibration is available only for non simulcast Trunking System and The Hardware Platform can not be Astro-TAC Receiver or Quantar Satellite Receiver";
    /** Define a String constant to store the tooltip for the RX Wireline tabs on IR stations*/
    private final String RX_WIRELINE_IR_TOOLTIPTAB                  = "RX Wireline alignment is not applicable for IR 5.0/6.0 Stations";
    /** Define a String constant to store the tooltip for the TX Wireline tab on IR stations*/
    private final String TX_WIRELINE_IR_TOOLTIPTAB                  = "TX Wireline alignment is not applicable for IR 5.0/6.0 Stations";
    /** Define a String constant to store the tooltip for the Squelch Adjust tab on IR stations*/
    private final String SQUELCH_IR_TOOLTIPTAB                      = "Squelch Adjust is not applicable for IR 5.0/6.0 Stations";
    /** Define a String constant to store the tooltip for the TDATA Calibration tab on IR stations*/
    private final String TDATA_IR_TOOLTIPTAB                        = "Tdata Calibration is not applicable for IR 5.0/6.0 Stations";
    /** Define a String constant to store the tooltip for the RX Wireline (line 4) tab*/
    private final String RX_WIRELINE_4_TOOLTIPTAB                   = "RX Wireline (line 4) alignment is not applicable for 2-4 wire station";

    /** Define a String constant to store the tooltip for tabs disabled on DBS/DSSIII stations*/
    private final String DSSIII_QDBS_TOOLTIPTAB                     = "This alignment is not applicable for DBS/DSSIII station";

    /** Define a String constant to store the message shown when the frequency reference data can't be read*/
    private final String UNABLE_TO_RETREIVE_CP_REF                  = "Unable to retreive the Frequency Reference codeplug data for Ref Oscillator alignment";
    /** Define a String constant to store the message shown when the hardware platform data can't be read*/
    private final String UNABLE_TO_RETREIVE_CP_HP                   = "Unable to retreive the Hardware Platform codeplug data";
    /** Define a String constant to store the message shown when the station type data can't be read*/
    private final String UNABLE_TO_RETREIVE_CP_ST                   = "Unable to retreive the Station Type codeplug data";
    /** Define a String constant to store the message shown when the wireline data can't be read*/
    private final String UNABLE_TO_RETREIVE_CP_WL                   = "Unable to retreive the Wireline codeplug data";

     /** Define a String constant to store the message shown when the simulcast data can't be read*/
    private final String UNABLE_TO_RETREIVE_CP_SIM                  = "Unable to retreive the Simulcast Operation codeplug data";

    /** Define String constants for the system types */
    private final String INTELLIREPEATER_6_0                        = "INTELLIREPEATER 6.0";

    private final String INTELLIREPEATER                            = "INTELLIREPEATER";

    private final String TRUNKING_6809_SMARTZONE                    = "TRUNKING (6809 SMARTZONE)";

    private final String TRUNKING_6809_SMARTNET                    = "TRUNKING (6809 SMARTNET)";

    /** Define String constants for the station keyup states */
    private final String ACTIVE                    = "ACTIVE";

    private final String INACTIVE                    = "INACTIVE";

    /** Define String constants for the unsupported hardware versions */
    private final String OMNITAC                    = "OMNITAC";

    private final String ASTROTAC                    = "ASTROTAC";

    /** Define String constants for the DBS/DSSIII system types */
    private final String QDBS                     = "QUANTAR DATA BASE STATION";
    private final String DSSIII                     = "DSSIII";
    /** Define String constants to store the messages shown after leaving the alignment screen*/
    private final String ERROR_LEAVING_ALIGNMENT_SCREEN          = "An error occurred. RSS lost communication with the Station. " +
                                                                    "User needs to manually put the Station into Access Enable mode and reset it.";
    private final String SUCCESS_LEAVING_ALIGNMENT_SCREEN          =  "The Station has been successfully put into Access Enable mode and reset.";

    /** Define a variable to signal that this dialog window is to be closed*/
    private boolean m_isClosePort = false;

    /** Define a static(for now) variable to hold whether or not we are leaving
    * tabbed alignment screens.*/
    private static boolean m_isLeavingAlignmentScreens = false;

    /** Define a public boolean variable m_hardwareVers. This variable is set to true once
     *  the hardware version has been validated */
    public boolean m_hardwareVers = false;

    /** Define a public boolean variable m_WirelineSquelchEnabled, read from the codeplug */
    public boolean m_WirelineSquelchEnabled = false;

    /** Define a public boolean variable m_AutomaticLevelControlEnabled, read from the codeplug */
    public boolean m_AutomaticLevelControlEnabled = false;

    /** Define a public boolean variable m_isWireline4 */
    public boolean m_isWireline4 = false;
    /** Define a public boolean variable m_isWireline6 */
    public boolean m_isWireline6 = false;
    /** Define a public boolean variable m_isWireline8 */
    public boolean m_isWireline8 = false;
    /** Define a public boolean variable m_isFullDuplex */
    public boolean m_isFullDuplex = false;

    /** Define a public JTabbedPane that will contain all of the individual tabs associated
      * with this alignment screen */
    public JTabbedPane m_alignmentScreenTab;

    /** Define an instance of the public QuantarRefOscillatorFreq class */
    public QuantarRefOscillatorFreq  m_refOscillator;

    /** Define an instance of the public QuantarTxDeviation class */
    public QuantarTxDeviation m_txDeviation;

    /** Define an instance of the public QuantarPowerOutputScreen class */
    public QuantarPowerOutputScreen m_powerOutput;

     /** Define an instance of the public QuantarRssiCalibration class */
    public QuantarRssiCalibration        m_rssiCalibration;

    /** Define an instance of the public QuantarRefModCompensation class */
    public QuantarRefModCompensation    m_refModCompensation;

    /** Define an instance of the public QuantarBatteryEqualization class */
    public QuantarBatteryEqualization   m_batteryEqualization;

    /** Define an instance of the public QuantarSquelchAdjust class */
    public QuantarSquelchAdjust m_squelshAdjust;
    /** Define an instance of the public QuantarRXWireline  class */
    public QuantarRXWireline m_rxWireline2;

    /** Define an instance of the public QuantarRXWireline class */
    public QuantarRXWireline m_rxWireline4;

    /** Define an instance of the public QuantarTXWireline  class */
    public QuantarTXWireline m_txWireline;

    /** Define an instance of the public QuantarAstroSimulcastTestPattern class */
    public QuantarAstroSimulcastTestPattern m_astroSimulcast;

    /** Define an instance of the public QuantarTdata class */
    public QuantarTdata m_tdata;

    /** Define a JButton for station mode ACCESS ENABLED */
    public JButton m_stationAccessEnableBtn;

    /** Define a JButton for station mode ACCESS DISABLED */
    public JButton m_stationAccessDisableBtn;

    /** Define a JButton for station reset */
    public JButton m_stationResetBtn;

    /** Define a station status label */
    public JLabel m_stationStatusLbl;

    /** Define a station status label */
    public JLabel m_stationStatusKeyDekeyLbl;

    /** Define a station status label */
    public JLabel m_disableStationLbl;

    /** Define a station note label */
    public JLabel m_stationNoteLbl;

    /** Define a station access note label */
    public JLabel m_stationAccessNoteLbl;

    /** Define a public variable to hold the current index of the tab*/
    public int m_currTabIndex = 0;

    /** Define a public variable to hold the new index of the tab*/
    public int m_newTabIndex = 0;

    /** Define a public variable to hold the index of the tab being exited*/
    public int m_exitTabIndex = 0;

    /** Buttons for different alignment screen    */
    public JButton m_txWirelineInit, m_txDeviationInit,m_rssiCalInit,
                    m_refCalInit,m_squAdjustInit,m_astroSimulInit,
                    m_battEquaInit,m_powerOutInit,m_rxWireline2Init,
                    m_rxWireline4Init, m_tdataInit;

    /** Define to store the title of the current selected tabs */
    private String m_tabTitle ;

    /** Define a status bar listener window */
    private StatusBarListener m_statusBarListener ;

    /** Define a private dialog window for this class */
    private JDialog m_window;


    /** define an instance of the ErrorPopup class */
    private ErrorPopup m_errorPopup   = new ErrorPopup();

    /** define an instance of the ConfirmationPopup class */
     private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

     /** define an instance of the InfoPopup class */
     private InfoPopup m_infoPopup = new InfoPopup();

    /** Define an panel to hold the stationAccessBtn.    */
    private JPanel m_stationAccessPanel;

    /** Define an panel to hold the stationSatusLbl.    */
    private JPanel m_stationStatusPanel;

    /** Define an panel to hold the stationNoteLbl.    */
    private JPanel m_stationNotePanel ;

     /** Define an panel to hold the stationPanel.    */
    private JPanel m_reminderPanel;

    /** Define an instance of a GuiListener class */
   private GuiListener m_guiListener;

    /** Define a Adapter listener for the dialog window*/
    private GuiWindowAdapter m_exitWindowListener = new GuiWindowAdapter();

    /** Define a variable to hold the uhso flag*/
    private boolean m_uhsoFlag = false;

    /** Define a variable to hold the Reference Type */
    private String  m_refType               = null;

    /** Define a variable to hold the Reference Frequency */
    private String  m_refFreq                = null;

    /** Define a variable to hold the External Reference Frequency*/
    private String  m_extRef             = null;

    /** Define a thread variable */
    private Thread m_thread = null;

    /** Define a station on flag. true if station is ON, otherwise false */
    private boolean m_station_on            = false;

    /** hold the icon for the tabs */
    private ImageIcon m_tabIcon = null;

    /** Location of icon image */
    private URL m_tabIconURL = null;

    /** Set while the user is leaving the alignment screen rather than changing tabs */
    boolean m_exitingScreen = true;

    /**
     * Constructor method for the QuantarAlignmentScreen Screen
     */
    public QuantarAlignmentScreen(){
    m_logger.debug("Enter constructor method");
    // initialize instance variables
    m_tabIconURL = QuantarAlignmentScreen.class.getResource("/images/tab_icon.png");

    if (m_tabIconURL != null) {
        m_tabIcon = new ImageIcon(m_tabIconURL);
    }

    m_refOscillator      = new QuantarRefOscillatorFreq();
    m_txDeviation        = new QuantarTxDeviation();
    m_powerOutput        = new QuantarPowerOutputScreen();
    m_rssiCalibration    = new QuantarRssiCalibration();
    m_refModCompensation = new QuantarRefModCompensation();
    m_batteryEqualization = new QuantarBatteryEqualization();
    m_squelshAdjust      = new QuantarSquelchAdjust();
    m_rxWireline2        = new QuantarRXWireline(false);
    m_rxWireline4        = new QuantarRXWireline(true);
    m_txWireline         = new QuantarTXWireline();
    m_astroSimulcast     = new QuantarAstroSimulcastTestPattern();
    m_tdata              = new QuantarTdata();
        m_txWirelineInit      = new JButton();
    m_txDeviationInit      = new JButton();
    m_rssiCalInit              = new JButton();
    m_refCalInit              = new JButton();
    m_squAdjustInit      = new JButton();
    m_astroSimulInit    = new JButton();
    m_battEquaInit              = new JButton();
    m_powerOutInit          = new JButton();
    m_rxWireline2Init      = new JButton();
    m_rxWireline4Init      = new JButton();
    m_tdataInit            = new JButton();
    if (!isIntellirepeater_6_0()) {
        readCodeplug();
    }
    m_logger.debug("Exit constructor method");

    } //end constructor method

   /**
    * Build the graphical user interface
    *
    * @param rssHebMessagesDlg The dialog window hosting this screen.
    * @param g_statusBarListener Status bar listener.
    */
   public void buildScreen(JDialog rssHebMessagesDlg, RssStatusBarListener g_statusBarListener){
    m_logger.debug("Enter buildScreen method " +
            "g_window" +  rssHebMessagesDlg +
            "g_statusBarListener = " + g_statusBarListener);

    // Save input param values in local storage
    this.m_window             = rssHebMessagesDlg;
    // Adding an exit listener for this frame
    this.m_window.addWindowListener(m_exitWindowListener);

    //set its layout
    setLayout(new GridBagLayout() );

    //  Call the buildScreen methods for the alignment tab components
    m_refOscillator.buildScreen(this.m_window, g_statusBarListener);
    m_txDeviation.buildScreen(this.m_window, g_statusBarListener);
    m_powerOutput.buildScreen(this.m_window, g_statusBarListener);
    m_rssiCalibration.buildScreen(this.m_window, g_statusBarListener);
    m_refModCompensation.buildScreen(this.m_window, g_statusBarListener);
    m_batteryEqualization.buildScreen(this.m_window, g_statusBarListener);
    m_squelshAdjust.buildScreen(this.m_window, g_statusBarListener);
    m_rxWireline2.buildScreen(this.m_window, g_statusBarListener);
    m_rxWireline4.buildScreen(this.m_window, g_statusBarListener);
    m_txWireline.buildScreen(this.m_window, g_statusBarListener);
    m_astroSimulcast.buildScreen(this.m_window, g_statusBarListener);
    m_tdata.buildScreen(this.m_window, g_statusBarListener);


    // Instantiate the tabs associated with this alignment screen screen
    m_alignmentScreenTab = new JTabbedPane();

    // Add an instance of the reference oscillator class from the QuantarRefOscillatorFreq class
    m_alignmentScreenTab.addTab("Reference Oscillator", m_tabIcon, m_refOscillator);
    // Add an instance of the class from the QuantarTxDeviation class
    m_alignmentScreenTab.addTab("TX Deviation", m_tabIcon, m_txDeviation);
    // Add an instance of the class from the QuantarPowerOutputScreen class
    m_alignmentScreenTab.addTab("Power Output", m_tabIcon, m_powerOutput);
    // Add an instance of the class from the QuantarRssiCalibration class
    m_alignmentScreenTab.addTab("RSSI Calibration", m_tabIcon, m_rssiCalibration);
    // Add an instance of the class from the QuantarRefModCompensation class
    m_alignmentScreenTab.addTab("Reference Modulation Compensation", m_tabIcon, m_refModCompensation);
    // Add an instance of the class from the QuantarBatteryEqualization class
    m_alignmentScreenTab.addTab("Battery Equalization", m_tabIcon, m_batteryEqualization);
    // Add an instance of the class from the QuantarSquelchAdjust class
    m_alignmentScreenTab.addTab("Squelch Adjust", m_tabIcon, m_squelshAdjust);
    // Add an instance of the class from the QuantarRXWireline class
    m_alignmentScreenTab.addTab("RX Wireline (line 2)", m_tabIcon, m_rxWireline2);
    // Add an instance of the class from the QuantarRXWireline class
    m_alignmentScreenTab.addTab("RX Wireline (line 4)", m_tabIcon, m_rxWireline4);
    // Add an instance of the class from the QuantarTXWireline  class
    m_alignmentScreenTab.addTab("TX Wireline", m_tabIcon, m_txWireline);
    // Add an instance of the class from the QuantarAstroSimulcastTestPattern  class
    m_alignmentScreenTab.addTab("Astro Simulcast Test Pattern", m_tabIcon, m_astroSimulcast);
    // Add an instance of the class from the QuantarTdata  class
    m_alignmentScreenTab.addTab("TDATA Calibration", m_tabIcon, m_tdata);

    // Add the tabbed panel to the main panel
    GridBagAdder.add(this, m_alignmentScreenTab,
                                    0,0, 1.0, 1.0,
                                    1,1,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.BOTH,
                                    0,0,0,0,0);

    // Add Change Listener to m_alignmentScreenTab
    m_alignmentScreenTab.addChangeListener(this);

    // Make first Tab as a default Tab.
    m_alignmentScreenTab.setSelectedIndex(0);

    // Set current and new index of the selected tab.
    m_currTabIndex = m_alignmentScreenTab.getSelectedIndex();
    m_newTabIndex  = m_alignmentScreenTab.getSelectedIndex();

    m_isClosePort = false;
    m_isLeavingAlignmentScreens = false;


    // Quantar Satellite Receiver : Quantar Alignment not allowed for Quantar Satellite Receivers
    // Only enabled if The Station Type is ASTRO CAPABLE, ASTRO CAI CAPABLE SIMULCAST
    // Disabled if the Hardware Platform is Quantar Satellite Receiver or ASTRO-TAC Receiver.

    if (!isAstroCapable()){
            // Removing Astro Simulcast Tab from the existing Alignment Screen.
        m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"));

        // Insert a new tab "Astro Simulcast Test Pattern", which will be disabled.
        m_alignmentScreenTab.insertTab("Astro Simulcast Test Pattern", null,
                                     m_astroSimulcast, ASTRO_SIMULCAST_TOOLTIPTAB, 10);

        m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"), false);
        //Now Astro Simulcast Tab will be disabled in the alignment Screen
    }else{
        // Check if the Hardware Platform is Quantar Satellite Receiver or Not.
        if (isQuantarSatelliteRcvr()){

            // Removing Astro Simulcast Tab from the existing Alignment Screen.
            m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"));

            // Insert a new tab "Astro Simulcast Test Pattern", which will be disabled.
            m_alignmentScreenTab.insertTab("Astro Simulcast Test Pattern", null,
                                         m_astroSimulcast, ASTRO_SIMULCAST_QTRSAT_TOOLTIPTAB, 10);

            m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"), false);

            // Removing TX deviation Tab from the existing Alignment Screen.
            m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TX Deviation"));

            // Insert a new tab "TX Deviation", which will be disabled.
            m_alignmentScreenTab.insertTab("TX Deviation", null,
                                         m_txDeviation,ASTRO_SIMULCAST_QTRSAT_TOOLTIPTAB , 10);

            m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TX Deviation"), false);
        }else if(isAstroTAC_Rcvr()){
                // Removing Astro Simulcast Tab from the existing Alignment Screen.
                m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"));

                // Insert a new tab "Astro Simulcast Test Pattern", which will be disabled.
                m_alignmentScreenTab.insertTab("Astro Simulcast Test Pattern", null,
                                             m_astroSimulcast, ASTRO_SIMULCAST_TACRCVR_TOOLTIPTAB, 10);

                m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"), false);

                // Removing TX deviation Tab from the existing Alignment Screen.
                m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TX Deviation"));

                // Insert a new tab "TX Deviation", which will be disabled.
                m_alignmentScreenTab.insertTab("TX Deviation", null,
                                             m_txDeviation,ASTRO_SIMULCAST_TACRCVR_TOOLTIPTAB , 10);

                m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TX Deviation"), false);
        }
    }

    //************************************** CODEPLUG DATA BASED **************************************************/
    if (isIntellirepeater()){
        // Removing TDATA Calibration Tab from the existing Alignment Screen.
        m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TDATA Calibration"));

        // Insert a new tab "TDATA Calibration", which will be disabled.
        m_alignmentScreenTab.insertTab("TDATA Calibration", null, m_tdata, TDATA_IR_TOOLTIPTAB, 11);

        m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TDATA Calibration"), false);

        // Removing Astro Simulcast Tab from the existing Alignment Screen.
        m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"));

        // Insert a new tab "Astro Simulcast Test Pattern", which will be disabled.
        m_alignmentScreenTab.insertTab("Astro Simulcast Test Pattern", null,
                                     m_astroSimulcast, ASTRO_SIMULCAST_TOOLTIPTAB, 10);

        m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"), false);
    }else{

    // TX Wireline    : Tx Wireline is enabled if Automatic Level Control is DISABLED And Wireline Squelch is ENABLED
        if ((!m_txWireline.is_wirelineSquelchEnabled()) && (m_txWireline.is_AutomaticLevelControlEnabled())){
          // Removing TX Wireline Tab from the existing Alignment Screen.
          m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TX Wireline"));

          // Insert a new tab "TX Wireline", which will be disabled.
          m_alignmentScreenTab.insertTab("TX Wireline", null, m_txWireline,
                                          TX_WIRELINE_TOOLTIPTAB, 9);
          m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TX Wireline"), false);
        }

      /** TDATA Calibration: Not Applicable to Simulcast and NonTrunking Station*/
      /** TDATA Calibration: Not Applicable/Disabled if Hardware Platform is Quantar Satellite Recive or Astro-TAC Receiver*/
      // TDATA Calibration is enabled only if the Trunking System is non simulcast and The Hardware Platform
      // can not be Astro-TAC Receiver or Quantar Satellite Receiver.
        if (isQuantarSatelliteRcvr() || isAstroTAC_Rcvr() || !isTrunking6809() || isSimulcast()){
            // Removing TDATA Calibration Tab from the existing Alignment Screen.
            m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TDATA Calibration"));

            // Insert a new tab "TDATA Calibration", which will be disabled.
            m_alignmentScreenTab.insertTab("TDATA Calibration", null, m_tdata, TDATA_TOOLTIPTAB, 11);

            m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TDATA Calibration"), false);
        }
          // Astro Simulcast Test Pattern : Not Applicable/Disabled if the station is not simulcast
        if (!isSimulcast()){
          // Removing Astro Simulcast Tab from the existing Alignment Screen.
          m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"));

          // Insert a new tab "Astro Simulcast Test Pattern", which will be disabled.
          m_alignmentScreenTab.insertTab("Astro Simulcast Test Pattern", null,
                                        m_astroSimulcast, ASTRO_SIMULCAST_TOOLTIPTAB, 10);
          m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"), false);
        }
    }


    if (isQDBS() || isDSSIII()) {
      // Bypassing RX WIRELINE : Not Applicable/Disabled if Station Type is DBS
      // Removing RX Wireline Tab from the existing Alignment Screen.
      m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("RX Wireline (line 2)"));

      // Insert a new tab "RX Wireline", which will be disabled.
      m_alignmentScreenTab.insertTab("RX Wireline (line 2)", null,
                                      m_rxWireline2, DSSIII_QDBS_TOOLTIPTAB, 8);
      m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("RX Wireline (line 2)"), false);
      // Bypassing TX WIRELINE : Not Applicable/Disabled if Station Type is DBS
      // Removing TX Wireline Tab from the existing Alignment Screen.
      m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TX Wireline"));
      // Insert a new tab "tx Wireline", which will be disabled.
      m_alignmentScreenTab.insertTab("TX Wireline", null,
                                      m_txWireline, DSSIII_QDBS_TOOLTIPTAB, 8);
      m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TX Wireline"), false);
      // Astro Simulcast Test Pattern : Not Applicable/Disabled if Station Type is  DBS
      // Removing Astro Simulcast Tab from the existing Alignment Screen.
      m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"));

      // Insert a new tab "Astro Simulcast Test Pattern", which will be disabled.
      m_alignmentScreenTab.insertTab("Astro Simulcast Test Pattern", null,
                                      m_astroSimulcast, DSSIII_QDBS_TOOLTIPTAB, 8);
      m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("Astro Simulcast Test Pattern"), false);
      // TDATA Calibration : Not Applicable/Disabled if Station Type is  DBS
      // Removing TDATA Calibration Tab from the existing Alignment Screen.
      m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TDATA Calibration"));

      // Insert a new tab "TDATA Calibration", which will be disabled.
      m_alignmentScreenTab.insertTab("TDATA Calibration", null, m_tdata, DSSIII_QDBS_TOOLTIPTAB, 8);
      m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TDATA Calibration"), false);
    } // if

    if (!isQDBS() && !isDSSIII() && !isIntellirepeater() && is8Wireline()) {
        m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("RX Wireline (line 4)"));
        m_alignmentScreenTab.insertTab("RX Wireline (line 4)", null, m_rxWireline4,
                                          RX_WIRELINE_4_TOOLTIPTAB, 8);
        m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("RX Wireline (line 4)"), true);
    } else {
        // Removing RX Wireline (line 4) Tab from the existing Alignment Screen.
        m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("RX Wireline (line 4)"));

        // Insert a new tab "RX Wireline (line 4)", which will be disabled.
        m_alignmentScreenTab.insertTab("RX Wireline (line 4)", null, m_rxWireline4, RX_WIRELINE_4_TOOLTIPTAB, 8);

        m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("RX Wireline (line 4)"), false);
    } // if

    //****************************************************************************************************************************/
    // Create new panel to hold the lable
    JPanel stationNotePanel = new JPanel();

    // Create instance of a label
    m_stationNoteLbl = new JLabel();

    // Set the caption of this label and add the label to the new panel
    m_stationNoteLbl.setText("Station Note: ");
    m_stationNoteLbl.setToolTipText("Indicates the current station access status");
    GridBagAdder.add(stationNotePanel, m_stationNoteLbl,
                                    1,1,
                                    0.0, 0.0,
                                    1, 1,
                                    GridBagConstraints.CENTER,GridBagConstraints.NONE,
                                    0,0,50,0,0);
     // Create instance of a label
    m_stationAccessNoteLbl = new JLabel();

    // Leave this label blank and add the label to the new panel
    m_stationAccessNoteLbl.setText(" ");
    m_stationAccessNoteLbl.setToolTipText("Indicates the current station access status");
    GridBagAdder.add(stationNotePanel, m_stationAccessNoteLbl,
                                    1,1,
                                    0.0, 0.0,
                                    1, 1,
                                    GridBagConstraints.CENTER,GridBagConstraints.NONE,
                                    0,0,50,0,0);
    GridBagAdder.add(this, stationNotePanel,
                                    0,1, 1.0, 0.0,
                                    1,1,
                                    GridBagConstraints.SOUTH,
                                    GridBagConstraints.HORIZONTAL,
                                    0,0,0,0,0);
   // Create new panel to hold the status label
    m_stationStatusPanel = new JPanel();

    // Create instance of a label
    m_stationStatusLbl = new JLabel();

    // Set the caption of this label and add the label to the new panel
    m_stationStatusLbl.setText("Station Status: ");
    m_stationStatusLbl.setToolTipText("Indicates the current station keyup status");
    GridBagAdder.add(m_stationStatusPanel, m_stationStatusLbl,
                                    1,1,
                                    0.0, 0.0,
                                    1, 1,
                                    GridBagConstraints.CENTER,GridBagConstraints.NONE,
                                    0,0,50,0,0);

    m_stationStatusKeyDekeyLbl = new JLabel();

    m_stationStatusKeyDekeyLbl.setText(" ");
    //keep a reference to the action
    m_powerOutput.passStationStatus(m_stationStatusKeyDekeyLbl );
    m_tdata.passStationStatus(m_stationStatusKeyDekeyLbl );
    GridBagAdder.add(m_stationStatusPanel, m_stationStatusKeyDekeyLbl,
                                    1,1,
                                    0.0, 0.0,
                                    1, 1,
                                    GridBagConstraints.CENTER,GridBagConstraints.NONE,
                                    0,0,50,0,0);


    // Add this new panel to the bottom of the main screen
    GridBagAdder.add(this, m_stationStatusPanel,
                                    0,3, 1.0, 0.0,
                                    1,1,
                                    GridBagConstraints.SOUTH,
                                    GridBagConstraints.HORIZONTAL,
                                    0,0,0,0,0);
   m_logger.debug("Exit buildScreen() method");

}// end of buildScreen

    public boolean haltProcess(){
          boolean haltFlag = false;
          if (m_txWireline.is_prerelease7() && !m_txWireline.is6_8Wireline() && m_txWireline.is_AutomaticLevelControlEnabled()){
              // When Prerelease 7 and not a 6/8 Wireline and ALC is enabled, the TX Wireline tab is disabled.
              // Removing TX Wireline Tab from the existing Alignment Screen.
              m_alignmentScreenTab.remove(m_alignmentScreenTab.indexOfTab("TX Wireline"));

              // Insert a new tab "TX Wireline", which will be disabled.
              m_alignmentScreenTab.insertTab("TX Wireline", null, m_txWireline,
                                              TX_WIRELINE_TOOLTIPTAB, 9);

              m_alignmentScreenTab.setEnabledAt(m_alignmentScreenTab.indexOfTab("TX Wireline"), false);
              haltFlag = true;
          }
          return haltFlag;
    }

    /**
    * method to update dependencies.
    *
    * @param g_error The error or success code.
    */
    public void updateResetDependencies(int g_error){
    m_logger.debug("Enter updateResetDependencies(), " + "arguments: g_error = " + g_error);
    System.setProperty("css.serialASCIITimeout",Integer.toString(2500));
        m_window.setEnabled(true);
    if (g_error != 0 ){
        m_errorPopup.display(ERROR_LEAVING_ALIGNMENT_SCREEN);
    } else {
                m_infoPopup.showDialog(SUCCESS_LEAVING_ALIGNMENT_SCREEN);
        // Sets the tree selection to the top of the tree.
        RssTree zeTree = RssMain.getInstance().getRssTreeInstance();
        if(zeTree != null) {
            zeTree.setSelectionRow(0);
        } } m_logger.debug("Exit updateResetDependencies()");
    } /**
    * Updates system depending on the status of the station.
    * @param g_error error or success code
    */
    public void updateStationEnableSet(int g_error){
    m_logger.debug("Enter updateStationEnabledSet " +
                   "g_error" + g_error);
    if (g_error == 0){
            // lock the window
            lockWindow();
            //wait for four seconds
            try{   Thread.currentThread().sleep(4000);  }
            catch (InterruptedException ie){
                // unlock the window
                unlockWindow();
            } // end catch stmt
            // unlock the window
            unlockWindow();
            m_stationAccessNoteLbl.setText(this.STATION_STATUS_ON);
    } else {
        // notify the user
        m_logger.error("unable to update station status");
                m_errorPopup.display(ERROR_LEAVING_ALIGNMENT_SCREEN);
    } // end if-else statement
    m_logger.debug("Exit updateStationEnabledSet");
    } // end updateStationEnableSet

    /**
    * Updates system depending on the status of the station.
    * @param g_error error or success code
    */
    public void updateStationDisableSet(int g_error){
    m_logger.debug("Enter updateStationDisabledSet " +
                   "g_error" + g_error);
    if (g_error == 0){
        lockWindow();
        //wait for four seconds
        try{   Thread.currentThread().sleep(4000);  }
        catch (InterruptedException ie){
            // unlock the window
            unlockWindow();
        } // end catch stmt
        // unlock the window
        unlockWindow();
         m_stationAccessNoteLbl.setText(this.STATION_STATUS_OFF);
    } else {
        // notify the user
        m_logger.error("unable to update station status");
        m_errorPopup.display(g_error);
        RssWindowHandler.getInstance().openPreviouslyOpenedWindow();
    }
    m_logger.debug("Exit updateStationDisabledSet");
    } // end updateStationDisableSet

    /**
    * Handle any errors that might occur from the rpc request, by
    * informing the user.
    * @param g_error error or success code
    * @param g_methodName name of the method to call, parameter in the find
    *        method
    */
    public void handleError(int g_error, String g_methodName){
    m_logger.debug("Enter handleError" +
                   g_error +
                   "g_methodName" + g_methodName);
    // check to which field the error was made
    if( g_methodName.equalsIgnoreCase ("updateStationEnableSet") ){
        updateStationEnableSet(g_error);
    }else if( g_methodName.equalsIgnoreCase ("updateStationDisableSet") ){
        updateStationDisableSet(g_error);
         }
    m_logger.debug("Exit handleError");
    } //end handleError


   /**
    * Update the revision information once it has been sent from
    * the RPC layer.
    * @param g_error error or success code
    * @param g_hardwareVers the hardware version of the station
    */
    public void updateHardwareVersion(int g_error, String g_hardwareVers ){
    m_logger.debug(" Enter updateHardwareVersion " +
                   "g_error" + g_error +
                   "g_hardwareVers" + g_hardwareVers);
    // check to see if the update was successful
    if ( g_error == 0 ){
        if (g_hardwareVers.equals(this.OMNITAC) || (g_hardwareVers.equals(this.ASTROTAC))){
            //Error message pops up and closes the window
            m_errorPopup.display(-589824);
            m_window.setVisible(false);
            RssWindowHandler.getInstance().closeCurrentWindow();
        }else{
            m_hardwareVers = true;
        }
    }else{
        if ((g_error == -196414)
            || ( g_error == -196417)
            || ( g_error == -196412)
            || (g_error == -196475)){
               m_hardwareVers = true;
        }else{
     	    //unable to retrieve the version of the hardware
   	        //Error message pops up and closes the window
            m_errorPopup.display(g_error);
            m_window.setVisible(false);
                    RssWindowHandler.getInstance().closeCurrentWindow();
        }
     }// end else g_error == 0
    }// end updateHardwareVersion(int g_error,String g_hardwareVers)

    /**
     * This method tells whether the hardware version of the station
     * has been validated.
     */
    public boolean isHardwareValid(){
    return m_hardwareVers;
    }// end valedHardwareVersion()

    /**
     * This method signals that the dialog window is to be closed.
     *
     * @param g_error any errors that might have occurred
     */
    public void closeScreen(int g_error){
    m_logger.debug("Enter closeScreen()");
    m_isClosePort = true;
    m_logger.debug("Exit closeScreen()");
    } // end closeScreen

    /**
     * This method handles the response from the rpc for starting a session
     *
     * @param g_error Seeing if any errors occured.
     */
    public void handleStartSession(int g_error){
    m_logger.debug("Enter handleStartSession" +  g_error);
    if (g_error != 0){
        // notify the user of the error
        m_errorPopup.display(-70);
        m_window.hide();
    } //end if statement
        m_logger.debug("Exit handleStartSession");
    } //end handleStartSession

    /**
     * This method handles the rpc callback from the checkPort(). This
     * Method checks to see if the protocol is free or not.
    *
     * @param g_error the error code
     */
    public void handleCheckPort (int g_error) {
       m_logger.debug("Enter handleCheckPort");
    // Check if an error occurs or not
    if (g_error != 0){
        m_errorPopup.display(g_error);
    }
       // tell the user that the current alignment will be stopped
      if (m_exitingScreen &&
            ((m_tabTitle.compareTo("Power Output") == 0 && m_powerOutput.m_alignmentFlag)||
             (m_tabTitle.compareTo("Reference Modulation Compensation") == 0 && m_refModCompensation.m_alignmentFlag)||
             (m_tabTitle.compareTo("TX Deviation") == 0 && m_txDeviation.m_alignmentFlag)||
             (m_tabTitle.compareTo("RX Wireline (line 2)") == 0 && m_rxWireline2.m_alignmentFlag)||
             (m_tabTitle.compareTo("RX Wireline (line 4)") == 0 && m_rxWireline4.m_alignmentFlag)||
             (m_tabTitle.compareTo("Squelch Adjust") == 0 && m_squelshAdjust.m_alignmentFlag)||
             (m_tabTitle.compareTo("Astro Simulcast Test Pattern") == 0 && m_astroSimulcast.m_alignmentFlag)||
             (m_tabTitle.compareTo("TX Wireline") == 0 && m_txWireline.m_alignmentFlag)||
             (m_tabTitle.compareTo("TDATA Calibration") == 0 && m_tdata.m_alignmentFlag))){
          m_infoPopup.display("The current alignment will be stopped." );
    }
        //  the following boolean is set to indicate that we
        // are in transition from another tab behind the alignment screen
        // back into the tabbed alignments screen.
        m_exitingScreen = true;

       m_logger.debug("Exit handleCheckPort");
    } // end handleCheckPort

    /**
     * This method updates the station note.
     *
     * @param g_error Seeing if any errors occured.
     * @param g_state The state of the station.
     */
    public void updateStationNote(int g_error,String g_state){
    m_logger.debug("Enter updateStationNote " + "g_state" + g_state + "g_error" + g_error);
    // check if an error occured, or not the correct input was returned
    if (g_error != 0 || g_state == null) {
        m_logger.error("unable to update Station Note");
        unlockWindow();
        popupError ( -393273 );
    } else{
        // check to see how the station status needs to be updated
        if (g_state.equalsIgnoreCase(ACTIVE)) {
            m_stationStatusKeyDekeyLbl.setText(STATION_KEYED);
        } else if(g_state.equalsIgnoreCase(INACTIVE)) {
            m_stationStatusKeyDekeyLbl.setText(STATION_NOT_KEYED);
        } else { // unrecognized state property, notify user
            m_logger.error("unable to update Station Note");
            unlockWindow();
            popupError ( -393273 );
        } }// end if-else statement
     unlockWindow();
        m_logger.debug("Exit updateStationNote ");
    } // end updateStationNote

    /*
    *method to lock the current window frame
    *in order to prevent the user from doing the alignments.
    */
    public void lockWindow(){
    m_logger.debug("Enter lockWindow()");
    m_window.setEnabled(false);
    m_logger.debug("Exit lockWindow()");
    }

    // Method to unlock the current window frame
    public void unlockWindow(){
    m_logger.debug("Enter unlockWindow()");
    m_window.setEnabled(true);
        m_logger.debug("Exit unlockWindow()");
    }

    /**
     * This method notifies the user of the error that has occurred.
     *
     * @param g_error contains the error code
     */
    private void popupError(int g_error){
    m_errorPopup.display(g_error);
    } // end popupError

    /**
     * This method is being implemented to handle change events
     * like a user changing the selected tab.
     *
     * @param g_evt contains information about the state change event.
     */
    public void stateChanged(ChangeEvent g_evt ) {
        m_refOscillator.setChangingTab(true);
        m_exitingScreen = false;
        m_logger.debug("Enter stateChanged()");
        // Get current selected tab and set it to the m_newTabIndex
        m_newTabIndex = m_alignmentScreenTab.getSelectedIndex();
        // Get the title of the tab being left
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_currTabIndex);

        // Modify index only if Tab index is different
        if (m_newTabIndex != m_currTabIndex){
            boolean exitTab = true; 

            //  if we are exiting the battery equalization panel then
            // give a reminder to the user.
            if (m_tabTitle.compareTo("Battery Equalization") == 0 && m_batteryEqualization.m_alignmentFlag ){
                m_infoPopup.display("Battery Equalization Will Remain On." );
            }
            // Asks the user if the current alignment will be aborted
            if ((m_tabTitle.compareTo("Power Output") == 0 && m_powerOutput.m_alignmentFlag)||
                (m_tabTitle.compareTo("Reference Modulation Compensation") == 0 && m_refModCompensation.m_alignmentFlag)||
                (m_tabTitle.compareTo("TX Deviation") == 0 && m_txDeviation.m_alignmentFlag)||
                (m_tabTitle.compareTo("RX Wireline (line 2)") == 0 && m_rxWireline2.m_alignmentFlag)||
                (m_tabTitle.compareTo("RX Wireline (line 4)") == 0 && m_rxWireline4.m_alignmentFlag)||
                (m_tabTitle.compareTo("Squelch Adjust") == 0 && m_squelshAdjust.m_alignmentFlag)||
                (m_tabTitle.compareTo("Astro Simulcast Test Pattern") == 0 && m_astroSimulcast.m_alignmentFlag)||
                (m_tabTitle.compareTo("TX Wireline") == 0 && m_txWireline.m_alignmentFlag)||
                (m_tabTitle.compareTo("TDATA Calibration") == 0 && m_tdata.m_alignmentFlag)){
                  // ask the user if the alignment should be aborted.
                  m_confirmPopup.display("Do you want to abort the current alignment?");
                  exitTab = m_confirmPopup.getStatus();
            }
            // Allow the user to switch into a different tab.
            if (exitTab){

                // Clear the alignment flag of the tab being left.
                if (m_tabTitle.compareTo("Power Output") == 0 ){
                  m_powerOutput.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("Reference Modulation Compensation") == 0 ){
                  m_refModCompensation.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("TX Deviation") == 0 ){
                  m_txDeviation.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("RX Wireline (line 2)") == 0 ){
                  m_rxWireline2.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("RX Wireline (line 4)") == 0 ){
                  m_rxWireline4.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("Squelch Adjust") == 0 ){
                  m_squelshAdjust.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("Astro Simulcast Test Pattern") == 0 ){
                  m_astroSimulcast.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("TX Wireline") == 0 ){
                  m_txWireline.m_alignmentFlag = false;
                } else if (m_tabTitle.compareTo("TDATA Calibration") == 0 ){
                  m_tdata.m_alignmentFlag = false;
                }

                // call the exit process for the tab being left
                m_exitTabIndex = m_currTabIndex;
                m_guiListener.exitProcess();

                // Set the newTab index to the exitTab index
                m_exitTabIndex = m_newTabIndex;
                // set the current selected tab
                m_alignmentScreenTab.setSelectedIndex(m_newTabIndex);
                // record the new current tab index
                m_currTabIndex = m_newTabIndex;
                // Get the title of the newly current selected tab
                m_tabTitle = m_alignmentScreenTab.getTitleAt(m_currTabIndex);

                // Clicks the init button associated with the newly selected tab
                // to make sure that its initialization is performed
                if (m_tabTitle.compareTo("Power Output") == 0 ){
                    m_powerOutInit.doClick();
                    if (m_powerOutput.isBoosterAmp()){
                      m_infoPopup.display("Warning: All alignments shall be done by monitoring the output of PA, not the output of the booster Amp." );
                    }
                    if (!m_powerOutput.isValidHardwarePlatform()){
                      m_infoPopup.display("Alignment Cannot Be Performed Since HW Platform Is Not Quantar Or Quantro On The Hardware Configuration Screen." );
                      m_window.setVisible(false);
                    }
                }else if (m_tabTitle.compareTo("Reference Modulation Compensation") == 0 ){
                  // Hide the window if the feature isn't supported.
                    if (!m_refModCompensation.isFeatureSupported()){
                        m_window.setVisible(false);
                    }
                } else if (m_tabTitle.compareTo("RX Wireline (line 2)") == 0 ){
                    m_rxWireline2Init.doClick();
                } else if (m_tabTitle.compareTo("RX Wireline (line 4)") == 0 ){
                    m_rxWireline4Init.doClick();
                } else if (m_tabTitle.compareTo("Battery Equalization") == 0 ){
                    m_battEquaInit.doClick();
                } else if (m_tabTitle.compareTo("TDATA Calibration") == 0 ){
                    m_tdataInit.doClick();
                } else if (m_tabTitle.compareTo("TX Wireline") == 0 ){
                      m_txWirelineInit.doClick();
                      if (m_AutomaticLevelControlEnabled && !m_WirelineSquelchEnabled){
                          if (is6_Wireline()){
                            popupError( -590221);
                          }
                          if (is8_Wireline()){
                            popupError( -590222);
                          }
                      }
                } else if (m_tabTitle.compareTo("TX Deviation") == 0 ){
                    m_txDeviationInit.doClick();
                } else if (m_tabTitle.compareTo("RSSI Calibration") == 0 ){
                    m_rssiCalInit.doClick();
                } else if (m_tabTitle.compareTo("Reference Oscillator") == 0 ){
                    m_refCalInit.doClick();
                } else if (m_tabTitle.compareTo("Squelch Adjust") == 0 ){
                   m_squelshAdjust.setAlignmentFlagFalse();
                    m_squAdjustInit.doClick();
                } else if (m_tabTitle.compareTo("Astro Simulcast Test Pattern") == 0 ){
                    m_astroSimulInit.doClick();
                }
                // User chooses to cancel the abort action
            } else {
                // Retrieve the current selected alignment tab and set it to Alignment Screen.
                m_alignmentScreenTab.setSelectedIndex(m_currTabIndex);
                m_currTabIndex = m_currTabIndex;
           }
        }  // If two selected tabs are the same, we do nothing
       m_logger.debug("Exit stateChanged()");
       m_refOscillator.setChangingTab(false);
    } //end stateChanged method

    /**
     * This method passes the rss_listener to the appopriate tab
     *
     * @param g_guiListener An instance of the GuiListener
     */
    public void passGuiListener(GuiListener g_guiListener){
      m_logger.debug("Enter passGuiListener");
      this.m_guiListener = g_guiListener;
      m_rxWireline2.passGuiListener(m_guiListener);
      m_rxWireline4.passGuiListener(m_guiListener);
      m_txWireline.passGuiListener(m_guiListener);
      m_astroSimulcast.passGuiListener(m_guiListener);
      m_logger.debug("Exit passGuiListener");
    } // end passGuiListener

       /**
    * This method gets the integer value of a field in the codeplug.
    *
    * @param   g_property the name of the field in the codeplug.
    * @return  The field value, or -1 if it could not be retrieved
    */
    private int getCPFieldIntValue(String g_property){
        m_logger.debug("Enter getCPFieldIntValue() ");
        String cpFieldValue = "";
        String r_fieldValue = null;
        int intFieldValue = -1;
        try{
            r_fieldValue = DataHandler.getInstance().getCodeplugFieldValue(g_property);
        }catch(RssCoreException e){
            m_logger.error("RSSCoreException: ", e);
        } //end try-catch
        if( r_fieldValue != null ){
            intFieldValue = Integer.parseInt(r_fieldValue);
        } //end if statement
        m_logger.debug("Exit getCPFieldIntValue()");
        return intFieldValue;
    }// end getCPFieldIntValue

    /**
     * This method determines if the current station's standard is UHSO
     * by examining the s/w codeplug.
     *
     * @return True if standard matches UHSO, false otherwise.
     */
    public boolean matchUHSO(){
    m_logger.debug("Enter matchUHSO()");
            boolean r_uhso = false;
    // Define variables to hold CodePlug values
    int intRefType             = -1;
    int intRefFreq         = -1;
    int intExtRef          = -1;

    intRefType = getCPFieldIntValue("station_info."+
                                 "station_info_table."+
                                 "hardware_configuration."+
                                 "control_board."+
                                 "reference_type");
    intRefFreq = getCPFieldIntValue("station_info."+
                                 "station_info_table."+
                                 "hardware_configuration."+
                                 "control_board."+
                                 "reference_freq");
    intExtRef = getCPFieldIntValue("station_info."+
                                 "station_info_table."+
                                 "hardware_configuration."+
                                 "control_board."+
                                 "ext_reference");

    m_refFreq            = Integer.toString(intRefFreq);
    m_extRef              = Integer.toString(intExtRef);
    m_refType            = Integer.toString(intRefType);

    // log when any of the codeplug fields could not be read
    if ((intRefType == -1) || (intRefFreq == -1)
        || (intExtRef == -1)){
        m_logger.error("matchUHSO: Could not get Codeplug field values");
    }// if

        // Check if the Reference Type value is uhso or not.
    try{
            if (m_refFreq.equals("0") && m_extRef.equals("1") && m_refType.equals("2")){
                r_uhso = true;
        }
    }catch (Exception e){
      e.printStackTrace();
      // Unable to retreive the Frequency Reference codeplug data for Ref Oscillator alignment message box will be displayed
      m_errorPopup.display(UNABLE_TO_RETREIVE_CP_REF);
    }
    m_logger.debug("Exit matchUHSO() ");
            return r_uhso && isHardwareValid();
    } // end matchUHSO

    /**
     * This method determines if the current station's standard is not
     * UHSO by examining the s/w codeplug.
     *
     * @return True if standard doesn't match UHSO, false otherwise.
     */
    public boolean notMatchUHSO(){
        return !matchUHSO() && isHardwareValid();
    } // end notMatchUHSO

    /**
     * This method determines if the current station's standard is a
     * non-internal standard by examining the codeplug.
     *
     * @return True if standard doesn't match, false if the standard is
     *         internal.
     */
    public boolean notInternalStandard(){
        boolean r_notIntStd = false;

    m_logger.debug("Enter notInternalStandard ");
    matchUHSO();
    try{
        if (m_extRef.equals("0") && m_refType.equals("0") && m_refFreq.equals("0")){
            r_notIntStd = false;
        } else {
            r_notIntStd = true;
        }
    }catch (Exception e){
      e.printStackTrace();
    }
    m_logger.debug("Exit notInternalStandard ");
    return r_notIntStd && isHardwareValid();
    } // end notIntStandard


    /**
     * This method determines if the current station's standard is an
     * internal standard by examining the codeplug.
     *
     * @return True if the standard is internal, false otherwise.
     */
    public boolean matchInternalStandard(){
        return !notInternalStandard() && isHardwareValid();
    } // end matchInternalStandard


    public boolean matchExternal5Mhz(){
        boolean r_matchFlag = false;

        m_logger.debug("Enter matchExternal5Mhz ");
        matchUHSO();
       try{
          if (m_extRef.equals("1") && m_refType.equals("1") && m_refFreq.equals("0")){
              r_matchFlag = true;
            }
       }catch (Exception e){
      e.printStackTrace();
    }
        m_logger.debug("Exit matchExternal5Mhz ");
        return r_matchFlag && isHardwareValid();
    }// end matchExternal5Mhz

    public boolean matchExternal10Mhz(){
        boolean r_matchFlag = false;

        m_logger.debug("Enter matchExternal10Mhz ");
        matchUHSO();
        try{
          if (m_extRef.equals("1") && m_refType.equals("1") && m_refFreq.equals("1")){
              r_matchFlag = true;
           }
       }catch (Exception e){
          e.printStackTrace();
       }
        m_logger.debug("Exit matchExternal10Mhz ");
        return r_matchFlag && isHardwareValid();

    }// end matchExternal10Mhz

    /**
    * This method fetches the system type from the data store. Then, it determines
    * if the system type is Intellirepeater 6.0 or not.
    *
    * @return The boolean value returned by this method.
    */
    public boolean isIntellirepeater_6_0(){
        m_logger.debug("Enter isIntellirepeater_6_0() ");
        String g_systemType = null;
        int ii              = 0;
        boolean r_flag      = false;
        try{
            g_systemType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        }catch (RssCoreException e){
            m_logger.error("RssCoreException ", e);
        } //end try-catch
        // Determine whether the system type retrieved is Intellirepeater 6.0
        if( (g_systemType != null) && (g_systemType.indexOf(INTELLIREPEATER_6_0)) != -1){
            r_flag = true;
        } //end if statement
        m_logger.debug("Exit isIntellirepeater_6_0() ");
        return r_flag;
    }// isIntellirepeater_6_0

    public boolean isIntellirepeater(){
        m_logger.debug("Enter isIntellirepeater() ");
        String g_systemType = null;
        int ii         = 0;
        boolean r_flag = false;

        try{
           g_systemType = DataStoreIf.getFormFieldValue("DSTCG","system_type");
        }catch (RssCoreException e){
        m_logger.error ("RssCoreException " , e);
        } //end try-catch
        // Determine whether the system type retrieved is Intellirepeater but not 6.0
        if ((g_systemType != null) && (g_systemType.indexOf(INTELLIREPEATER_6_0) ) == -1
            && (g_systemType.indexOf(INTELLIREPEATER)) != -1){
        r_flag = true;
        } //end if statement
            m_logger.debug("Exit isIntellirepeater() ");
    return r_flag;
    }// isIntellirepeater

    public boolean isQDBS(){
        m_logger.debug("Enter isQDBS() ");
        String g_systemType = null;
        int ii              = 0;
        boolean r_flag      = false;
        try{
            g_systemType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        }catch (RssCoreException e){
            m_logger.error("RssCoreException ", e);
        } //end try-catch
        // Determine whether the system type retrieved is QUANTAR DATA BASE STATION
        if( (g_systemType != null) && (g_systemType.indexOf(QDBS)) != -1){
            r_flag = true;
        } //end if statement
        m_logger.debug("Exit isQDBS() ");
        return r_flag;
    }// isQDBS

    public boolean isDSSIII(){
        m_logger.debug("Enter isDSSIII() ");
        String g_systemType = null;
        int ii              = 0;
        boolean r_flag      = false;
        try{
            g_systemType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        }catch (RssCoreException e){
            m_logger.error("RssCoreException ", e);
        } //end try-catch
        // Determine whether the system type retrieved is DSSIII
        if( (g_systemType != null) && (g_systemType.indexOf(DSSIII)) != -1){
            r_flag = true;
        } //end if statement
        m_logger.debug("Exit isDSSIII() ");
        return r_flag;
    }// isDSSIII

    public boolean is6_Wireline(){
        if (m_isWireline4 && m_isWireline6 && !m_isWireline8 && m_isFullDuplex){
           return true;
        }else{
           return false;
        }
    }
    public boolean is8_Wireline(){
        if (m_isWireline4 && !m_isWireline6 && m_isWireline8 && m_isFullDuplex){
           return true;
        }else{
           return false;
        }
    }

    public boolean isAstroCapable(){
        boolean r_astroCap = true;
        int intStaTypeValue = 0;
        int intAstroCaiType = 0;
        Object r_staTypeValue = null;
    m_logger.debug("Enter isAstroCapable");
        // Get the station type codeplug data.
    intStaTypeValue = getCPFieldIntValue("station_info."+
                                         "station_info_table."+
                                         "station_type."+
                                         "astro");
    intAstroCaiType = getCPFieldIntValue("station_info."+
                                         "station_info_table."+
                                         "station_type."+
                                         "cai_astro");
    if ((intStaTypeValue == -1) || (intAstroCaiType == -1)){
        // The codeplug values could not be retrieved
            m_errorPopup.display(UNABLE_TO_RETREIVE_CP_ST);
    }else{
        // Checking the station type value if it is astro capable
            if ((intStaTypeValue == 1) && (intAstroCaiType == 1)){
            r_astroCap = true;
            }else if ((intStaTypeValue == 1) && (intAstroCaiType == 0)){
            r_astroCap = true;
            }else{
                r_astroCap = false;
            }
    }
    m_logger.debug("Exit isAstroCapable " + r_astroCap);
        return r_astroCap;
     }

    public boolean isAstroTAC_Rcvr(){
        boolean r_astroTACRcvr = false;
        int intPowerAmp = 0;
        int intAstroTACRcvr = 0;
    m_logger.debug("Enter isAstroTAC_Receiver");
        // Get the hardware platform codeplug data.
    intPowerAmp = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
    intAstroTACRcvr = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");
    if ((intPowerAmp == -1) || (intAstroTACRcvr == -1)){
        // The codeplug values could not be retrieved
            m_errorPopup.display(UNABLE_TO_RETREIVE_CP_HP);
    }else{
        // Astro-TAC receiver without a power amplifier
            if ((intAstroTACRcvr == 1) && (intPowerAmp == 0)){
            r_astroTACRcvr = true;
            }
    }
    m_logger.debug("Exit isAstroTAC_Receiver " + r_astroTACRcvr);
        return r_astroTACRcvr;
     }

    public boolean isQuantarSatelliteRcvr(){
        boolean r_QuantarSatelliteRcvr = false;
        int intPowerAmp = 0;
        int intAstroTACRcvr = 0;
    m_logger.debug("Enter isQuantarSatelliteRcvr");
        // Get the hardware platform codeplug data.
    intPowerAmp = getCPFieldIntValue("station_info."+
                                         "station_info_table."+
                                         "hardware_configuration."+
                                         "power_amp."+
                                         "board_enable");
    intAstroTACRcvr = getCPFieldIntValue("station_info."+
                                         "station_info_table."+
                                         "hardware_configuration."+
                                         "receiver_1."+
                                         "astrotac_rcvr");
    if ((intPowerAmp == -1) || (intAstroTACRcvr == -1)){
        // The codeplug values could not be retrieved
            m_errorPopup.display(UNABLE_TO_RETREIVE_CP_HP);
    }else{
        // Neither a power amplifier nor an Astro-TAC receiver
            if ((intPowerAmp == 0) && (intAstroTACRcvr == 0)){
            r_QuantarSatelliteRcvr = true;
            }
    }
    m_logger.debug("Exit isQuantarSatelliteRcvr " + r_QuantarSatelliteRcvr);
        return r_QuantarSatelliteRcvr;
     }

    private void readCodeplug(){
        boolean r_fieldsRetrieved = true; //assume success
        m_logger.debug("Enter readCodePlug");
        int cpValue = getCPFieldIntValue("wl_board_info."+
                                         "wl_board_info_table."+
                                         "wl_features."+
                                         "wl_tx_alc");
        if (cpValue == -1){
               r_fieldsRetrieved = false; //error detected
        } else if (cpValue == 1){
                m_AutomaticLevelControlEnabled = true;
        }
        cpValue = getCPFieldIntValue("wl_board_info."+
                                         "wl_board_info_table."+
                                         "wl_features_2."+
                                         "wl_sq_enabled");
        if (cpValue == -1){
               r_fieldsRetrieved = false; //error detected
        } else if (cpValue == 1){
                m_WirelineSquelchEnabled = true;
        }
        cpValue = getCPFieldIntValue("station_info."+
                                     "station_info_table."+
                                     "hardware_configuration."+
                                     "wireline_1."+
                                     "four_wire");
            if (cpValue == -1){
               r_fieldsRetrieved = false; //error detected
            } else if (cpValue == 1){ //if can support four wire
        m_isWireline4 = true;
        }
        cpValue = getCPFieldIntValue("station_info."+
                                     "station_info_table."+
                                     "hardware_configuration."+
                                     "wireline_1."+
                                     "six_wire");
        if (cpValue == -1){
               r_fieldsRetrieved = false; //error detected
        } else if (cpValue == 1){ //if can support six wire
                m_isWireline6 = true;
        }
        cpValue = getCPFieldIntValue("station_info."+
                                     "station_info_table."+
                                     "hardware_configuration."+
                                     "wireline_1."+
                                     "eight_wire");
        if (cpValue == -1){
               r_fieldsRetrieved = false; //error detected
            } else if (cpValue == 1){ //if can support eight wire
        m_isWireline8 = true;
        }
        cpValue = getCPFieldIntValue("station_info."+
                                     "station_info_table."+
                                     "hardware_configuration."+
                                     "wireline_1."+
                                     "full_duplex");
        if (cpValue == -1){
               r_fieldsRetrieved = false; //error detected
            } else if (cpValue == 1){ //if can support Full Duplex
        m_isFullDuplex = true;
        }
        if (r_fieldsRetrieved == false){
          // Unable to retreive the Wireline codeplug data message box will be displayed
            m_errorPopup.display ( UNABLE_TO_RETREIVE_CP_WL );
        } //if cpCheckerror
        m_logger.debug("Exit readCodePlug");
    } // end readCodeplug

    public boolean is6_8Wireline(){
        return ( ( m_isWireline6 || m_isWireline8 ) && m_isFullDuplex && m_isWireline4);
    }

    public boolean is8Wireline(){
        return ( m_isWireline8 && m_isFullDuplex && m_isWireline4);
    }

    public boolean isRefModCompensation(){
        m_logger.debug("Enter isRefModCompensation");
        boolean r_RefModComFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("Reference Modulation Compensation") == 0 ){
            r_RefModComFlag = true;
        }
        m_logger.debug("Exit isRefModCompensation");
        return r_RefModComFlag;
    }

    public boolean isPowerOutput(){
        m_logger.debug("Enter isPowerOutput");
        boolean r_PowerOutputFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("Power Output") == 0 ){
            r_PowerOutputFlag = true;
        }
        m_logger.debug("Exit isPowerOutput");
        return r_PowerOutputFlag;
    }

    public boolean isTxDeviation(){
        m_logger.debug("Enter isTxDeviation");
        boolean r_TxDevFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("TX Deviation") == 0 ){
            r_TxDevFlag = true;
        }
        m_logger.debug("Exit isTxDeviation");
        return r_TxDevFlag;
    }

    public boolean isRefOscFreq(){
        m_logger.debug("Enter isRefOscFreq");
        boolean r_RefOscFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("Reference Oscillator") == 0 ){
            r_RefOscFlag = true;
        }
        m_logger.debug("Exit isRefOscFreq");
        return r_RefOscFlag;
    }

    public boolean isRefOscFreqAbortAlign(){
        m_logger.debug("Enter isRefOscFreq");
        boolean r_RefOscFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);

            r_RefOscFlag = m_refOscillator.isStationInAutoNet();
            m_refOscillator.exitCmdCalls();
           m_logger.debug("Exit isRefOscFreq");
        return r_RefOscFlag;
    }

    public boolean isAstroSimulcast(){
        m_logger.debug("Enter isAstroSimulcast");
        boolean r_AstroSimulFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("Astro Simulcast Test Pattern") == 0 ){
            r_AstroSimulFlag = true;
        }
        m_logger.debug("Exit isAstroSimulcast");
        return r_AstroSimulFlag;
    }
    public boolean isTxWireline(){
        m_logger.debug("Enter isTxWireline");
        boolean r_TxWirelineFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("TX Wireline") == 0 ){
            r_TxWirelineFlag = true;
        }
        m_logger.debug("Exit isTxWireline");
        return r_TxWirelineFlag;
    }

    public boolean isTdata(){
        m_logger.debug("Enter isTdata");
        boolean r_TdataFlag = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("TDATA Calibration") == 0 ){
            r_TdataFlag = true;
        }
        m_logger.debug("Exit isTdata");
        return r_TdataFlag;
    }
    public boolean isRxWireline2(){
        m_logger.debug("Enter isRxWireline2");
        boolean r_RxWireline2 = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("RX Wireline (line 2)") == 0 ){
            r_RxWireline2 = true;
        }
        m_logger.debug("Exit isRxWireline2");
        return r_RxWireline2;
    }
    public boolean isRxWireline4(){
        m_logger.debug("Enter isRxWireline4");
        boolean r_RxWireline4 = false;
        m_tabTitle = m_alignmentScreenTab.getTitleAt(m_exitTabIndex);
        if (m_tabTitle.compareTo("RX Wireline (line 4)") == 0 ){
            r_RxWireline4 = true;
        }
        m_logger.debug("Exit isRxWireline4");
        return r_RxWireline4;
    }

    public boolean isTrunking6809(){
        String g_systemType = null;
        boolean r_flag = false;
        m_logger.debug("Enter isTrunking6809() ");
        try{
            g_systemType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
         }catch (RssCoreException e){
            m_logger.error("RssCoreException ", e);
         } //end try-catch
        // Determine whether the system type retrieved is TRUNKING (6809 SMARTZONE) or TRUNKING (6809 SMARTNET)
        if( g_systemType == null || ((g_systemType.compareToIgnoreCase(TRUNKING_6809_SMARTZONE)) != 0 &&  (g_systemType.compareToIgnoreCase(TRUNKING_6809_SMARTNET)) != 0)){
        }else{
            r_flag = true;
        }//end if statement
        m_logger.debug("Exit isTrunking6809() ");
        return r_flag;
    }

    public boolean isSimulcast(){
        boolean r_SimulcastFlag = true; //assumed when the value can't be read
        m_logger.debug("Enter isSimulcast");
        int cpValue = getCPFieldIntValue("station_info."+
                                         "station_info_table."+
                                         "station_type."+
                                         "simulcast");
        if (cpValue == -1){
            // Unable to retreive the Simulcast Operation codeplug data message box will be displayed
            m_errorPopup.display ( UNABLE_TO_RETREIVE_CP_SIM );
        } else if (cpValue != 1){
                r_SimulcastFlag = false;
        }
        m_logger.debug("Exit isSimulcast" + r_SimulcastFlag);
        return r_SimulcastFlag;
     }

    public boolean isClosePort(){
            m_logger.debug("Enter isClosePort");
            m_logger.debug("Exit isClosePort");
            return m_isClosePort;
    }// end isClosePort()

    /**
     * Getter method used for determing if we are leaving the tabbed alignment screens
     * @return Are we leaving Alignment Screens ??
     */
    public static boolean getIsLeavingAlignmentScreens() {
        return m_isLeavingAlignmentScreens;
    }

    /**
     * Set whether or not we are leaving the tabbed alignment screens.
     * @param leaving Are We leaving Alignment Screens
     */
    public static void setIsLeavingAlignmentScreens(boolean leaving) {
        m_isLeavingAlignmentScreens = leaving;
    }


    /*****************************************************************************
     *  Class definition for an inner class that extends the
     *  WindowAdapter
     */
    class GuiWindowAdapter extends WindowAdapter{

        /**
         * The user is closing the window.
         *
         * @param g_we incoming event
         */
        public void windowClosing(WindowEvent g_we){
            m_isClosePort = true;
                m_exitTabIndex = m_currTabIndex;
    }  //windowClosing
    } // GuiWindowAdapter
} // end QuantarAlignmentScreen
