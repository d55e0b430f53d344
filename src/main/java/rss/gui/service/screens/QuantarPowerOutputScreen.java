/*
 * Swing panel for aligning a station's power output: buildScreen lays out the rated power, a
 * wattmeter entry field, the transmit frequency, step-by-step instructions and five action
 * buttons, and the handle* methods each take an error code (zero meaning success) and update
 * buttons, the key-status label and popups. The get* methods build argument arrays from the
 * screen's fields. getCPFieldIntValue reads integer codeplug values through the DataHandler
 * singleton for the rated power, hardware-platform and booster-amp checks. buildScreen must run
 * before any other method, since it creates every component and stores the owning dialog.
 * passStationStatus must supply the key-status label before a successful keyup or dekey is
 * handled. State shared across calls includes the alignment flag, which of KEYUP/DEKEY is enabled,
 * and the JVM-wide css.serialASCIITimeout system property, which several methods overwrite.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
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
 * Implements the constant interfaces so their constants, such as the audit levels used throughout,
 * can be referred to unqualified.
 */
public class QuantarPowerOutputScreen extends JPanel implements RssConstants,
		RssErrorCodes, AsciiCmdsRulesTable, DeviceErrorCodes {
	
	/**
	 * Appended to the rejected text of the wattmeter field, so the popup reads e.g. "abc IS NOT A
	 * NUMBER...".
	 */
	private final String INCORRECT_NUMBER_INPUT = " IS NOT A NUMBER IN THE RANGE OF 0.01 to 500!";
	/**
	 * Appended to the parsed double, so an entry of 600 is reported as "600.0 NUMBER IS OUT OF
	 * RANGE!...".
	 */
	private final String NUMBER_OUT_OF_RANGE = " NUMBER IS OUT OF RANGE! Power Read on Wattmeter must be 0.01 to 500.";
	private final String STATION_NOT_KEYED = "Not Keyed";
	private final String STATION_KEYED = "Keyed";
	/**
	 * Source tag passed to every Audit call in this class except handleStartSession, which uses
	 * toString() instead.
	 */
	public static final String FILE = "QuantarPowerOutputScreen";
	private final String UNABLE_TO_RETREIVE_CP_HW_PLATFORM = "Unable to retreive the Hardware Platform codeplug data for Power Output Screen";
	private final String UNABLE_TO_RETREIVE_CP_BOOSTERAMP = "Unable to retreive the Booster Amp codeplug data for Power Output Screen ";
	/**
	 * Shown in a read-only text area whose tab size is set to 6, so the tab-indented Note lines
	 * stay aligned under each other.
	 */
	private final String POWER_OUTPUT_INSTRUCTION_TEXT =
					 "1) Press the PA INIT button."
					+"\n"
					+"2) KEYUP the Station."
					+"\n"
					+"3) Enter power read on the wattmeter."
					+"\n"
					+"4) Press the ADJUST button and wait for Station response."
					+"\n"
					+"5) If the Station is at desired power, press the SAVE button."
					+"\n"
					+"6) If the station is not at desired power, repeat steps 3 and 4."
					+"\n"+"\t"+"\n"
					+"Note:\tIf an error occurs during adjustment, press the PA INIT"
					+"\n"
					+"\tbutton to clear the error and set the PA to an initial"
					+"\n"
					+"\tvalue.  Restart the alignment process.";

	public JPanel m_enableResetPanel;
	public JButton m_PaInitBtn,m_keyupBtn,m_adjustBtn,m_saveBtn,m_dekeyBtn;
	/**
	 * Becomes true after a successful keyup and false after a successful dekey; PA INIT leaves it
	 * unchanged.
	 */
	public boolean m_alignmentFlag = false;
	
	private static Logger m_logger = Logger.getLogger(QuantarPowerOutputScreen.class.getName());
	private JPanel m_PowerOutputPanel,m_topPanel;
	private JLabel m_RatedPowerLabel1,m_desirePower,m_wattLabel3,
					m_wattMeterlabel4,m_wattLabel6,m_txFreqLabel7,
					m_txFreq,m_MHzLabel9;
	private JTextField m_actualPower;
	private JPanel m_midPanel;
	private JTextArea m_textStep10;
	private JPanel m_BotPanel;
	
	private ErrorPopup m_errorPopup = new ErrorPopup();
	private InfoPopup m_infoPopup = new InfoPopup();
	private JDialog m_window;
	/**
	 * Label owned elsewhere and handed in by passStationStatus; it stays null until then, and the
	 * success paths of the keyup and dekey handlers write to it.
	 */
	private JLabel m_keyStatusLbl; 
	
	/**
	 * Creates no components; the panel stays empty until buildScreen is called.
	 */
	public QuantarPowerOutputScreen() 
	{
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
	    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
	}
	
	/**
	 * Creates and lays out all components of the power output screen:
	 * the power/frequency information panel, the instruction text,
	 * the alignment buttons and the help button.
	 */
	public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener)
    {
		// Every component is created here rather than in field initialisers, so all fields except
		// the popups and logger are null until buildScreen runs.
		m_enableResetPanel = new JPanel();
	    m_PowerOutputPanel = new JPanel();
	    m_topPanel = new JPanel();
	    m_RatedPowerLabel1 = new JLabel();
	    m_desirePower = new JLabel();
	    m_wattLabel3= new JLabel();
	    m_wattMeterlabel4 = new JLabel();
	    m_actualPower = new JTextField();
	    m_wattLabel6 = new JLabel();
	    m_txFreqLabel7 = new JLabel();
	    m_txFreq = new JLabel();
	    m_MHzLabel9 = new JLabel();
	    m_midPanel = new JPanel();
	    m_textStep10 = new JTextArea();
	    m_BotPanel = new JPanel();
	    m_PaInitBtn = new JButton();
	    m_keyupBtn = new JButton();
	    m_adjustBtn = new JButton();
	    m_saveBtn = new JButton();
	    m_dekeyBtn = new JButton();	
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter buildScreen methodg_window" + g_window
                        + "g_statusBarListener" + g_statusBarListener);
        // Kept so unlockWindow can re-enable the dialog and handleStartSession can hide it.
        this.m_window = g_window;
        this.setLayout(new BorderLayout());
    
	    JPanel l_spacerPanel;
	    
	    // the panel for power output information
	    m_PowerOutputPanel.setLayout(new GridBagLayout());
	    // Preferred and minimum sizes match, so the layout will not shrink the information panel
	    // below 500x300.
	    m_PowerOutputPanel.setPreferredSize(new Dimension(500,300));
	    m_PowerOutputPanel.setBorder(new TitledBorder(new EtchedBorder(),""));
	    m_PowerOutputPanel.setMinimumSize(new Dimension(500, 300));
	    
	    
	    /**** space panel ******/
	    l_spacerPanel = new JPanel();
	    l_spacerPanel.setPreferredSize(new Dimension(500,50));
	    l_spacerPanel.setMinimumSize(new Dimension(500, 50));
	    
	    /*** top panel of the power output ***/
	    m_topPanel.setLayout(new GridBagLayout());
	    
	    m_RatedPowerLabel1.setMinimumSize(new Dimension(83, 16));
	    m_RatedPowerLabel1.setText("Rated Power Out");
	    m_RatedPowerLabel1.setToolTipText("Desired Power Output");
	    GridBagConstraints l_gbcRatedPowerLabel1 = new GridBagConstraints();
	    l_gbcRatedPowerLabel1.insets = new Insets(0, 3, 0, 3);
	    l_gbcRatedPowerLabel1.anchor = GridBagConstraints.EAST;
	    // These first three components keep the default RELATIVE gridx/gridy, so GridBagLayout
	    // places them side by side in row 0, columns 0 to 2; later rows set gridx/gridy
	    // explicitly.
	    m_topPanel.add(m_RatedPowerLabel1, l_gbcRatedPowerLabel1); 
	    
	    // Placeholder until getRatedPower fills in the codeplug value; getDesiredPower and
	    // getDesiredActualPower parse this text as a number.
	    m_desirePower.setText("0");
	    m_desirePower.setToolTipText("Desired Power Output");
	    m_desirePower.setBackground(Color.white);
	    m_desirePower.setOpaque(true);
	   
	    GridBagConstraints l_gbcdesirePower = new GridBagConstraints();
	    l_gbcdesirePower.insets = new Insets(0, 5, 0, 5);
	    l_gbcdesirePower.anchor = GridBagConstraints.EAST;
	    m_topPanel.add(m_desirePower, l_gbcdesirePower);
	    
	    m_wattLabel3.setText("WATTS");
	    m_wattLabel3.setToolTipText("Desired Power Output");
	    GridBagConstraints l_gbcwattLabel3 = new GridBagConstraints();
	    l_gbcwattLabel3.insets = new Insets(0, 5, 0, 5);
	    l_gbcwattLabel3.anchor = GridBagConstraints.WEST;
	    m_topPanel.add(m_wattLabel3, l_gbcwattLabel3);
	   
	    m_wattMeterlabel4.setText("Power Read on Wattmeter");
	    m_wattMeterlabel4.setToolTipText("Actual Power Output");
	    GridBagConstraints l_gbcwattMeterlabel4 = new GridBagConstraints();
	    l_gbcwattMeterlabel4.gridx = 0;
	    l_gbcwattMeterlabel4.gridy = 1;
	    l_gbcwattMeterlabel4.insets = new Insets(0, 3, 0, 3);
	    m_topPanel.add(m_wattMeterlabel4, l_gbcwattMeterlabel4);
	    
	    m_actualPower.setPreferredSize(new Dimension(65, 20));
	    m_actualPower.setToolTipText("Actual Power Output");
	    // Starts at 0.01, the lowest value isWattmeterInRange accepts and the same value it resets
	    // the field to after a rejected entry.
	    m_actualPower.setText("0.01"); 
	    m_actualPower.setHorizontalAlignment(JTextField.RIGHT);
	    m_actualPower.setMinimumSize(new Dimension(65, 20));
	    
	    GridBagConstraints l_gbcactualPower = new GridBagConstraints();
	    l_gbcactualPower.gridx = 1;
	    l_gbcactualPower.gridy = 1;
	    l_gbcactualPower.insets = new Insets(0, 5, 0, 5);
	    l_gbcactualPower.anchor = GridBagConstraints.EAST;
	    // Validation runs when the field permanently loses focus, not on every keystroke.
	    PowerReadFieldListener l_PowerReadListener = new PowerReadFieldListener();
	    m_actualPower.addFocusListener(l_PowerReadListener);
	    m_topPanel.add(m_actualPower,l_gbcactualPower);
	    
	    m_wattLabel6.setText("WATTS");
	    m_wattLabel6.setToolTipText("Actual Power Output");
	    GridBagConstraints l_gbcwattLabel6 = new GridBagConstraints();
	    l_gbcwattLabel6.gridx = 2;
	    l_gbcwattLabel6.gridy = 1;
	    l_gbcwattLabel6.insets = new Insets(0, 5, 0, 5);
	    l_gbcwattLabel6.anchor = GridBagConstraints.WEST;
	    m_topPanel.add(m_wattLabel6,l_gbcwattLabel6);
	    
	    m_txFreqLabel7.setText("Transmit Frequency");
	    m_txFreqLabel7.setToolTipText("The device transmit frequency");
	    GridBagConstraints l_gbctxFreqLabel7 = new GridBagConstraints();
	    l_gbctxFreqLabel7.gridx = 0;
	    l_gbctxFreqLabel7.gridy = 2;
	    l_gbctxFreqLabel7.insets = new Insets(0, 3, 0, 3);
	    l_gbctxFreqLabel7.anchor = GridBagConstraints.EAST;
	    m_topPanel.add(m_txFreqLabel7,l_gbctxFreqLabel7);
	    
	    m_txFreq.setText("0");
	    m_txFreq.setToolTipText("The device transmit frequency");
	    m_txFreq.setBackground(Color.white);
	    m_txFreq.setOpaque(true);
	    GridBagConstraints l_gbctxFreq = new GridBagConstraints();
	    l_gbctxFreq.gridx = 1;
	    l_gbctxFreq.gridy = 2;
	    l_gbctxFreq.insets = new Insets(0, 5, 0, 5);
	    l_gbctxFreq.anchor = GridBagConstraints.EAST;
	    m_topPanel.add(m_txFreq, l_gbctxFreq);
	    
	    m_MHzLabel9.setText("MHz");
	    m_MHzLabel9.setToolTipText("The device transmit frequency");
	    m_MHzLabel9.setHorizontalAlignment(SwingConstants.LEFT);
	    GridBagConstraints l_gbcMHzLabel9 = new GridBagConstraints();
	    l_gbcMHzLabel9.gridx = 2;
	    l_gbcMHzLabel9.gridy = 2;
	    l_gbcMHzLabel9.insets = new Insets(0, 5, 0, 5);
	    l_gbcMHzLabel9.anchor = GridBagConstraints.WEST;
	    m_topPanel.add(m_MHzLabel9,l_gbcMHzLabel9);
	    
	    GridBagConstraints l_gbctopPanel = new GridBagConstraints();
	    l_gbctopPanel.insets = new Insets(5, 0, 5, 0);
	    // Default constraints put the top panel in cell (0,0); the instructions and buttons follow
	    // in rows 1 and 2 of the same column.
	    m_PowerOutputPanel.add(m_topPanel,l_gbctopPanel);
	    
	   
	    /*** middle panel of the power output ***/
	    m_textStep10.setEditable(false);
	    m_textStep10.setTabSize(6);
	    m_textStep10.setText(POWER_OUTPUT_INSTRUCTION_TEXT);
	    // Matching the panel background makes the read-only instruction area look like static text
	    // instead of an input box.
	    m_textStep10.setBackground(this.getBackground());
	    m_midPanel.add(m_textStep10);
	    
	    GridBagConstraints l_gbcmidPanel = new GridBagConstraints();
	    l_gbcmidPanel.gridx = 0;
	    l_gbcmidPanel.gridy = 1;
	    l_gbcmidPanel.insets = new Insets(5, 0, 5, 0);
	    m_PowerOutputPanel.add(m_midPanel,l_gbcmidPanel);
	    
	    /*** Bottom panel of the power output ***/
	    m_PaInitBtn.setPreferredSize(new Dimension(70, 30));
	    m_PaInitBtn.setToolTipText("Reset Power Alignment to Default");
	    m_PaInitBtn.setMaximumSize(new Dimension(70, 30));
	    m_PaInitBtn.setText("PA INIT");
	    m_PaInitBtn.setMinimumSize(new Dimension(70, 30));
	    m_BotPanel.add(m_PaInitBtn);

	    m_keyupBtn.setPreferredSize(new Dimension(70, 30));
	    m_keyupBtn.setToolTipText("Keyup the Station");
	    // Registers hover text for the status bar; only KEYUP, DEKEY and the wattmeter field get
	    // status-bar text.
	    g_statusBarListener.registerComponent(
	    	m_keyupBtn,
	    	"Click the button to Keyup the Station");
	    m_keyupBtn.setMaximumSize(new Dimension(70, 30));
	    m_keyupBtn.setText("KEYUP");
	    m_keyupBtn.setMinimumSize(new Dimension(70, 30));
	    m_BotPanel.add(m_keyupBtn);
	    
	    m_adjustBtn.setPreferredSize(new Dimension(90, 30));
	    m_adjustBtn.setToolTipText("Set the actual power to the desire rated power out");
	    m_adjustBtn.setMaximumSize(new Dimension(90, 30));
	    m_adjustBtn.setText("ADJUST");
	    m_adjustBtn.setMinimumSize(new Dimension(90, 30));
	    m_BotPanel.add(m_adjustBtn);
	   
	    m_saveBtn.setPreferredSize(new Dimension(70, 30));
	    m_saveBtn.setToolTipText("Save power output changes to the device");
	    m_saveBtn.setMaximumSize(new Dimension(70, 30));
	    m_saveBtn.setText("SAVE");
	    m_saveBtn.setMinimumSize(new Dimension(70, 30));
	    m_BotPanel.add(m_saveBtn);

	    m_dekeyBtn.setPreferredSize(new Dimension(70, 30));
	    m_dekeyBtn.setToolTipText("Dekey the Station");
	    g_statusBarListener.registerComponent(
	    	m_dekeyBtn,
	    	"Click this button to Dekey The Station");
	    m_dekeyBtn.setMaximumSize(new Dimension(70, 30));
	    m_dekeyBtn.setText("DEKEY");
	    m_dekeyBtn.setMinimumSize(new Dimension(70, 30));
	    m_BotPanel.add(m_dekeyBtn);
   
	    GridBagConstraints l_gbcBotPanel = new GridBagConstraints();
	    l_gbcBotPanel.gridx = 0;
	    l_gbcBotPanel.gridy = 2;
	    l_gbcBotPanel.insets = new Insets(5, 0, 5, 0);
	    m_PowerOutputPanel.add(m_BotPanel,l_gbcBotPanel);
	    
	    this.add(m_PowerOutputPanel,BorderLayout.CENTER);
	    
        // The help button is given a one-entry list holding the help key for this screen and sits
        // at the left of a strip along the bottom.
        Vector<String> l_helpFiles = new Vector<String>();
        l_helpFiles.add("do_pwr3");
        ServiceWindowHelpButton l_helpButton = new ServiceWindowHelpButton(
                l_helpFiles);
        JPanel l_helpButtonPanel = new JPanel(new BorderLayout());
        l_helpButtonPanel.add(l_helpButton, BorderLayout.WEST);
        this.add(l_helpButtonPanel, BorderLayout.SOUTH);
        // The hint states the same 0.01 to 500 range that isWattmeterInRange enforces.
        g_statusBarListener.registerComponent(m_actualPower,
                "Power watt reading is range from 0.01 to 500");
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit buildScreen Method()");
    }
	
    /**
     * Returns the codeplug field parsed as an int, or -1 when the DataHandler lookup throws
     * RssCoreException or returns null; callers treat -1 as failure, so a stored value of -1 reads
     * the same as a failed lookup.
     */
    private int getCPFieldIntValue(String g_fieldName) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter getCPFieldIntValue() ");
        String l_value = "";
        String l_fieldName = null;
        int l_intValue = -1;
        try {
            l_fieldName = DataHandler.getInstance().getCodeplugFieldValue(
                    g_fieldName);
        }//end try
        catch (RssCoreException e) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: "
                    + e);
        }//end catch
        // A non-null value that is not an integer makes parseInt throw NumberFormatException,
        // which propagates to the caller.
        if (l_fieldName != null) {
            l_intValue = Integer.parseInt(l_fieldName);
        } //end if
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit getCPFieldIntValue() ");
        return l_intValue;
    }	
    /**
     * Obtain the desired rated power output from codeplug 
     * and post it on the screen
     */
    public void getRatedPower()
	{
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getRatedPower");
	    //Obtaining data from codeplug
	    int l_ratedPower = this
            .getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.ordered_power");
	    // This check and the else branch below both fire on failure, so one failed lookup writes
	    // two audit entries, and the label keeps its earlier text ("0" on first use).
	    if (l_ratedPower == -1) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "getRatedPower(): Could not get codeplug field value");
	    }//end if 
	    if (l_ratedPower != -1) {
	        m_desirePower.setText(Integer.toString(l_ratedPower));
	    }
	    else {
            Audit
                    .audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                            "getRatedPower: Could not get Codeplug field value");
	    }//end else
	    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRatedPower");
	}
    
    // post transmit frequencies on the screen
    public void updateTxFreq(int l_error,String g_txFreq){
        // The frequency string is taken as a whole number in Hz; a nonzero error code or a null
        // string skips the display and shows an error popup instead.
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateTxFreq g_txFreq" + g_txFreq + "g_error" + l_error);
        double l_txFreq;
        if (l_error == 0 && g_txFreq != null) {
            // Converts Hz to MHz, e.g. "851012500" gives 851.0125, which is displayed as
            // "851.0125".
            l_txFreq = Double.parseDouble(g_txFreq) / 1000000.0;
            m_txFreq.setText(Double.toString(l_txFreq));
        }//end if
        else {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,"unable to update Tx Frequency");
			// Enables the dialog before the error popup is displayed.
			unlockWindow();
			m_errorPopup.display(l_error);
        }//end else
        // The rated power is refreshed and the window unlocked on both paths, so the success and
        // error branches end in the same state.
        getRatedPower();
        unlockWindow();
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateTxFreq ");
    }

    // handle Pa Init button
	public void handlePaInitBtn(int g_error){
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePaInitBtn");
        // Success re-enables KEYUP and disables DEKEY but leaves the key-status label and the
        // alignment flag as they are.
        if (g_error != 0) {
            m_errorPopup.display(g_error);
        }//end if
        else {
            m_keyupBtn.setEnabled(true);
            m_dekeyBtn.setEnabled(false);
        }//end else
	    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePaInitBtn");
	}
	
	// handle keyup button
	public void handleKeyupBtn(int g_error){
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleKeyupBtn");
        // Success disables KEYUP, enables DEKEY and marks the station keyed; this path requires
        // passStationStatus to have been called.
        if (g_error == 0) {
            m_keyupBtn.setEnabled(false);
            m_dekeyBtn.setEnabled(true);
            m_keyStatusLbl.setText(STATION_KEYED);
            m_alignmentFlag = true;
        }//end if
        else {
			// On failure a fixed error code is shown instead of g_error.
			m_errorPopup.display(-610334);
        }//end else
	    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleKeyupBtn");
	}
	
	// handle Adjust button
    public void handleAdjustBtn(int g_error) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleAdjustBtn");
        // Only failures are reported; a successful adjust changes nothing on screen.
        if (g_error != 0) {
            m_errorPopup.display(g_error);
        }//end if
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleAdjustBtn ");
    }
    
    // handle Save Button
    public void handleSaveBtn(int g_error){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleSaveBtn");
        // Resets the global serial timeout property to 2500 on every save response, success or
        // failure, undoing the larger values set by setResponseTimeOut or setResponseTimeOut10.
        System.setProperty("css.serialASCIITimeout", Integer.toString(2500));
        if (g_error != 0) {
            m_errorPopup.display(g_error);
        }//end if
        else { // saving is Successful
            m_infoPopup.display("Power Output Alignment has been successfully saved!");
        }// end else
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleSaveBtn");
    }
    
    // handle Dekey button
    public void handleDekeyBtn(int g_error){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleDekeyBtn");
        // Mirrors handleKeyupBtn: success enables KEYUP, disables DEKEY, shows "Not Keyed" and
        // clears the alignment flag.
        if (g_error == 0) {
            m_keyupBtn.setEnabled(true);
            m_dekeyBtn.setEnabled(false);
            m_keyStatusLbl.setText(STATION_NOT_KEYED);
            m_alignmentFlag = false;
        }//end if
        else {
            m_errorPopup.display(g_error);
        }//end else
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleDekeyBtn");
    }
 
    // handle Transmit Freq while Adjust
    public void handleTXSetFreq(int g_error){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleTXSetFreq");
        // Reports nonzero codes only; success leaves the screen unchanged, the same as
        // handleTXSetPwr.
        if (g_error != 0) {
            m_errorPopup.display(g_error);
        }//end if
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleTXSetFreq");
    }
    
    // handle Transmit Power while Adjust
    public void handleTXSetPwr(int g_error){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleTXSetPwr");
        if (g_error != 0) {
            m_errorPopup.display(g_error);
        }//end if
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleTXSetPwr");
    }
    
    /**
     * Inner class, so it calls isWattmeterInRange on the enclosing screen; its boolean result is
     * ignored here, and only the popup and the field reset have an effect.
     */
    class PowerReadFieldListener extends FocusAdapter {
        public void focusLost(FocusEvent g_event) {
            Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                    "Enter PowerReadFieldListener::focusLost()");
            // Temporary focus loss, such as switching to another window, skips validation; the
            // exit audit entry is written only when validation ran.
            if (!g_event.isTemporary()) {
                isWattmeterInRange();
                Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                        "Exit PowerReadFieldListener::focusLost()");
			
            }
        }
    }
    
    /**
     * Validates the wattmeter text against the inclusive range 0.01 to 500; on any rejection it
     * shows a popup, puts "0.01" back in the field and returns false.
     */
    public boolean isWattmeterInRange(){
        boolean l_result = true;
        double l_wattValue = 0;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter isWattmeterInRange()");
        // if value is not a number or outside of range - show error
        try {
            // Any parse failure, including empty text, ends in the catch, which returns early
            // without the exit audit entry.
            l_wattValue = Double.parseDouble(m_actualPower.getText());
        }//end try 
        catch (Exception e) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "Unexpected chars in isWattmeterRange()" + e);
            m_errorPopup.display(m_actualPower.getText()
                    + INCORRECT_NUMBER_INPUT);
            m_actualPower.setText("0.01");
            return false;
        }//end catch 
        // Bounds are inclusive: 0.01 and 500 pass, while 0.009 or 500.5 are rejected and replaced
        // by "0.01".
        if (l_wattValue > 500 || l_wattValue < 0.01) {
            m_errorPopup.display(l_wattValue + NUMBER_OUT_OF_RANGE);
           m_actualPower.setText("0.01");
            l_result = false;
        }//end if
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit isWattmeterInRange()");
        return l_result;
    }
    
    /**
     * Returns a one-element argument array holding the rated power as a whole-number string.
     */
    public Object[] getDesiredPower(){
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
	    "Enter getDesiredPower");
	    Object[] l_array = new Object[1];
	    l_array[0] = null;
	    // Parsing as a double then casting truncates, so a label of "125" yields "125" and "12.9"
	    // would yield "12".
	    l_array[0] = Integer.toString((int)Double.parseDouble(m_desirePower.getText()));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
        "Enter getDesiredPower" + l_array[0]);
        return l_array;
    }
    
    /**
     * Returns a two-element argument array of rated and measured power, each scaled by 100 and
     * truncated to an integer string.
     */
    public Object[] getDesiredActualPower(){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
        "Enter getDesiredActualPower");
        Object[] l_array = new Object[2];
        l_array[0] = null;
        l_array[1] = null;
        // Example: rated "125" becomes "12500" and a wattmeter entry of "12.5" becomes "1250";
        // text that does not parse throws NumberFormatException before any timeout change.
        l_array[0] = Integer.toString((int)(Double.parseDouble(m_desirePower.getText())*100));
        l_array[1] = Integer.toString((int)(Double.parseDouble(m_actualPower.getText())*100));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
        "Exit getDesiredActualPower" + l_array[0]);
        // Raises the global serial timeout to 10000 as a side effect of building the arguments, so
        // it takes effect for whatever reads the property next.
        setResponseTimeOut10();
        return l_array;
    }
	
    /**
     * Always returns the constant argument "0"; no screen field is read.
     */
    public Object[] getTXSetFreq(){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getTXSetFreq");
        Object[] l_array = new Object[1];
        l_array[0] = null;
        l_array[0] = "0";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getTXSetFreq" + l_array[0]);
        return l_array;
    }
    /**
     * Same fixed "0" argument as getTXSetFreq.
     */
    public Object[] getTXSetPwr(){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getTXSetPwr");
        Object[] l_array = new Object[1];
        l_array[0] = null;
        l_array[0] = "0";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getTXSetPwr" + l_array[0]);
        return l_array;
    }
    /**
     * Sets the JVM-wide property, so every reader of css.serialASCIITimeout sees 20000 until
     * another method overwrites it.
     */
    public void setResponseTimeOut(){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setResponseTimeOut");
        System.setProperty("css.serialASCIITimeout", Integer.toString(20000));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setResponseTimeOut");
    }
    /**
     * Lower than setResponseTimeOut's 20000; handleSaveBtn later sets it to 2500.
     */
    public void setResponseTimeOut10(){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setResponseTimeOut10");
        System.setProperty("css.serialASCIITimeout", Integer.toString(10000));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setResponseTimeOut10");
    }

    /**
     * A nonzero code shows a fixed error code rather than g_error and hides the dialog; zero does
     * nothing beyond auditing.
     */
    public void handleStartSession(int g_error) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(), "Enter handleStartSession"+g_error);
        if(g_error != 0){
            m_errorPopup.display(-70);
            m_window.hide();
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit handleStartSession");
    }
	/**
	 * Needs buildScreen to have stored the dialog; it only enables the dialog and never disables
	 * it.
	 */
	public void unlockWindow() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");
		m_window.setEnabled(true);
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
	}

	private void popupError(int g_error)
	{
        // Display popup showing the error message
        m_errorPopup.display(g_error);
	}
	
    
    /**
     * True only when the receiver's astrotac_rcvr field is 0 and the power amp's board_enable
     * field is 1; a failed lookup of either field gives false without a popup.
     */
    public boolean isValidHardwarePlatform() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter isValidHardwarePlatform()");
        boolean l_result = false;
        String l_astrotacRcvr = "";
        String l_boardEnable = "";
        int l_intAstrotacRcvr = this.getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");
        int l_intBoardEnable = this.getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
        if (l_intAstrotacRcvr == -1 || l_intBoardEnable == -1) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "getRatedPower(): Could not get codeplug field value");
        }//end if 
        if (l_intAstrotacRcvr != -1 && l_intBoardEnable != -1) {
            l_astrotacRcvr= Integer.toString(l_intAstrotacRcvr);
            l_boardEnable= Integer.toString(l_intBoardEnable);
            try {
                // The values are compared as strings rebuilt from parsed ints, so a stored "01"
                // for board_enable still matches "1".
                if (l_astrotacRcvr.equals("0") && l_boardEnable.equals("1"))
                    l_result = true;
            } //end try 
            catch (Exception e) {
                e.printStackTrace();
                m_errorPopup.display(UNABLE_TO_RETREIVE_CP_HW_PLATFORM);
            } //end catch
        }//end if 
        else {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "isValidHardwarePlatform: Could not get Codeplug field value");
        }//end else
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Exit isValidHardwarePlatform");
        return l_result;
    }

    /**
     * True only when the booster_amp field is 1; any other value gives false silently, while a
     * failed lookup (-1) also shows a popup.
     */
    public boolean isBoosterAmp() {
        boolean l_result = false;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isBoosterAmp");
        int l_boosterAmp = this.getCPFieldIntValue("station_info.station_info_table.station_type.booster_amp");
        if (l_boosterAmp == -1) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "isBoosterAmp: Could not get Codeplug field value");
            m_errorPopup.display(UNABLE_TO_RETREIVE_CP_BOOSTERAMP);
        }//end if
        else if (l_boosterAmp == 1) {
            l_result = true;
        }//end elseif
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isBoosterAmp");
        return l_result;
    }

    /**
     * Stores the shared key-status label that the keyup and dekey handlers update; it must be
     * called before either handler takes its success path.
     */
    public void passStationStatus(JLabel g_lbl) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter passStationStatus ");
        m_keyStatusLbl = g_lbl;
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit passStationStatus ");
    }
}
