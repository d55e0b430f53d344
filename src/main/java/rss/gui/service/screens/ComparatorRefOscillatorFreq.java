/*
 * Swing panel for aligning a station's reference oscillator, plus the callbacks that show the
 * results of the station commands behind its buttons. buildScreen must run first: it lays out the
 * controls, stores the dialog and reads three codeplug reference fields. Those fields decide
 * between the UHSO layout and the standard one, and their string copies are kept for
 * notInternalStandard and exitCmdCalls. Each handle*, update* and getPA_Status callback takes an
 * error code and updates labels, the progress bar, button enablement, popups and the keyed and
 * auto-net flags. While auto-net runs, run() waits on a worker thread and clicks the status
 * button; handlePendStatus starts a new thread on every "UNLOCKED" reply, so polling continues
 * until another state arrives. Several methods set the JVM-wide css.serialASCIITimeout system
 * property.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.CmdHandler;
import rss.service.DataObject;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
*
* The ComparatorRefOscillatorFreq class will obtain user input to
* adjust the dac, reference oscillator frequency.
*
* This screen implements runnable in order to automatically perform
* status requests while the auto-net is in progress.
*
*/

public class ComparatorRefOscillatorFreq extends JPanel implements Runnable, RssConstants, 
                                    RssErrorCodes, AsciiCmdsRulesTable, DeviceErrorCodes
{
    /**
     * Source tag passed as the file argument of every Audit.audit call in this class.
     */
    public final static String FILE = "ComparatorRefOscillatorFreq.java";
	/**
	 * Shown by matchUHSO when its comparison of the three reference strings throws.
	 */
	private final String UNABLE_TO_RETREIVE_CP_REF =
	    "Unable to retreive the codeplug data for Frequency Reference for Ref Oscillator alignment";
//***************************************************************
//				S T A T I C   V A R I A B L E S
//***************************************************************
	private static Logger m_logger =
                     Logger.getLogger(ComparatorRefOscillatorFreq.class.getName());
    
    /**
    * DOWN_TEN_IMAGE_URL holds the name of the image to be used for the Down Ten button
    */
    private static final String DOWN_TEN_IMAGE_URL = "/images/down_ten.png";
    
    /**
    * DOWN_ONE_IMAGE_URL holds the name of the image to be used for the Down One button
    */
    private static final String DOWN_ONE_IMAGE_URL = "/images/down_one.png";

    /**
    * UP_ONE_IMAGE_URL holds the name of the image to be used for the Up One button
    */
    private static final String UP_ONE_IMAGE_URL = "/images/up_one.png";

    /**
    * UP_TEN_IMAGE_URL holds the name of the image to be used for the Up Ten button
    */
    private static final String UP_TEN_IMAGE_URL = "/images/up_ten.png";
    
   
    
//***************************************************************
//				I N S T A N C E   V A R I A B L E S
//***************************************************************
    public JPanel enableResetPanel;

    /**
     * Stepping buttons, created disabled in buildScreen; handleKeyupBtn enables them, while
     * handleDekeyBtn and an "INACTIVE" getPA_Status reply disable them again. keyPress clicks them
     * from the keyboard.
     */
    public JButton m_downTenBtn;                                                    
    public JButton m_downOneBtn;
    public JButton m_upByOneBtn;
    public JButton m_upByTenBtn;
    public JButton m_autoNet5MHzBtn;
    public JButton m_autoNet10MHzBtn;
    /**
     * A toggle button, so each click flips its selected state as well as firing its action.
     */
    public JToggleButton m_manualNetBtn;
    /**
     * Enabled or disabled together with m_manualNetBtn by the UHSO check at the end of
     * buildScreen.
     */
    public JButton m_UHSOEnableBtn;

    /**
     * m_keyupBtn, m_saveBtn and m_dekeyBtn go into the key panel. This class adds no action
     * listeners to any of these buttons.
     */
    public JButton m_keyupBtn;
    public JButton m_saveBtn;
    public JButton m_dekeyBtn;
    /**
     * Never added to any panel in buildScreen; updatePendNoFreq and the polling thread use it only
     * through doClick.
     */
    public JButton m_statusBtn;
    /**
     * Created in the constructor, unlike the other buttons, which stay null until buildScreen
     * runs.
     */
    public  JButton m_paStatus;
    /**
     * Set true by a successful keyup and false by a successful dekey; no method here reads it.
     */
    public boolean m_alignmentFlag = false;

    private JPanel m_oscillatorPanel;
    private JLabel m_statusLbl;
    private JLabel m_titleLbl;
    private JLabel m_info1Lbl;
    private JLabel m_info2Lbl;
    private JProgressBar m_progressBar;
    private JLabel m_txFreqTextLbl;
    private JLabel m_txFreqLbl;
    private JLabel m_mhzTextLbl;
    /**
     * Power-amplifier state from the last getPA_Status reply: true for "ACTIVE", false for
     * "INACTIVE". It starts false, so the step handlers warn that the device must be keyed until
     * an "ACTIVE" reply arrives.
     */
    private boolean m_stationStatus;

    private ErrorPopup      m_errorPopup = new ErrorPopup();
    private ConfirmationPopup   m_confirmPopup = new ConfirmationPopup();
    private InfoPopup       m_infoPopup = new InfoPopup();

    /**
     * Dialog passed to buildScreen; lockWindow, unlockWindow and getPA_Status enable or disable
     * it, so they must not run before buildScreen.
     */
    private JDialog m_window;
    /**
     * Keyed state changed by handleKeyupBtn, handleDekeyBtn and an "INACTIVE" getPA_Status reply,
     * and returned by isStationKeyed.
     */
    private boolean m_station_is_keyed = false;
    /**
     * True while auto-net runs. The polling thread reads it after each sleep, so clearing it stops
     * the next status click without interrupting the thread.
     */
    private boolean m_station_in_auto_net = false;
    /**
     * Set by handlePendAuto so the first poll after starting auto-net waits an extra 8000 ms;
     * run() clears it on that first pass.
     */
    private boolean m_auto_net_click = false;
    /**
     * Latest polling thread; only handlePendStatus, handlePendAuto and isStationInAutoNet assign
     * it, and nothing here joins or interrupts it.
     */
    private Thread m_thread = null;
    /**
     * Answer from the last auto-net abort prompt in isStationInAutoNet; requestToAbort returns it.
     */
    private boolean m_status = false;
    /**
     * Answer from the restart prompt shown by isAutoNetOff.
     */
    private boolean m_rtnValue;
    /**
     * String forms of the reference_type, reference_freq and ext_reference codeplug values,
     * written by matchUHSO. A failed read stores "-1". They stay null until matchUHSO first runs.
     */
    private String m_refType = null;
    private String m_refFreq = null;
    private String m_extRef = null;
    ServiceWindowHelpButton helpBtn = null;

    /**
    *  A flag to indicate whether the tab is being changed
    */
    private boolean m_isChangingTab = false;
//*******************************************************************
//     CONSTRUCTOR
//*******************************************************************
    public ComparatorRefOscillatorFreq()
    {
        // Only the PA status button is built here; every other widget is created in buildScreen.
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method" );
        m_paStatus = new JButton();
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method" );
    }
//*******************************************************************
//   buildScreen
//*******************************************************************
    public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener)
    {

        // Local panels hold one row each and are placed in m_oscillatorPanel by GridBagConstraints
        // rows 1 to 8, all in column 0.
        m_oscillatorPanel   = new JPanel();

        JPanel titlePanel   = new JPanel();
        m_titleLbl  = new JLabel();

        JPanel info1Panel   = new JPanel();
        m_info1Lbl  = new JLabel();

        JPanel info2Panel   = new JPanel();
        m_info2Lbl  = new JLabel();

        JPanel statusPanel  = new JPanel();
        m_statusLbl = new JLabel();

        JPanel progressPanel   = new JPanel();
        m_downTenBtn     = new JButton();
        m_downOneBtn     = new JButton();
        m_progressBar    = new JProgressBar();
        m_upByOneBtn     = new JButton();
        m_upByTenBtn     = new JButton();
        
        JPanel txFreqPanel    = new JPanel();
        m_txFreqTextLbl = new JLabel();
        m_txFreqLbl     = new JLabel();
        m_mhzTextLbl    = new JLabel();
        
        JPanel autoNetPanel   = new JPanel();
        m_autoNet5MHzBtn   = new JButton();
        m_autoNet10MHzBtn  = new JButton();
        m_manualNetBtn   = new JToggleButton();
        m_UHSOEnableBtn    = new JButton();
        
        JPanel keyPanel     = new JPanel();
        m_keyupBtn       = new JButton();
        m_saveBtn        = new JButton();
        m_dekeyBtn       = new JButton();
        m_statusBtn      = new JButton();




        GridBagConstraints gridBagConstraints;
        
        // Audit entry is recorded after the widgets are allocated, so a failure while building
        // them is never audited as an entry.
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method" + "g_window" + g_window +
                    "g_statusBarListener" + g_statusBarListener);
        
        // Kept so lockWindow, unlockWindow and getPA_Status can enable or disable the whole dialog
        // later.
        m_window = g_window;
        setLayout(new BorderLayout());
        
        // Keys are caught on the dialog, not this panel, and passed to keyPress, which turns them
        // into clicks on the stepping buttons.
        m_window.addKeyListener(new KeyAdapter() { public void keyPressed(KeyEvent e) { keyPress(e); } });

       /*
        *  Create the Internal Panels and layout components
        *
        */

        m_oscillatorPanel.setLayout(new GridBagLayout());
        // Fixed preferred size for the bordered grid that holds all the rows.
        m_oscillatorPanel.setPreferredSize(new Dimension(540, 270));
        m_oscillatorPanel.setBorder(new EtchedBorder());
      
        /**
        *  Add info 1 label to the info 1 panel and info 1 panel to the main panel
        */
        m_info1Lbl.setText("");
        info1Panel.add(m_info1Lbl);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        m_oscillatorPanel.add(info1Panel, gridBagConstraints);


        /**
        *  Add info 2 label to the info 2 panel and info 2 panel to the main panel
        */
        m_info2Lbl.setText("");
        info2Panel.add(m_info2Lbl);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        m_oscillatorPanel.add(info2Panel, gridBagConstraints);
        
        
        /**
        *  Add status label to the status panel and status panel to the main panel
        */
        m_statusLbl.setText("");
        m_statusLbl.setForeground(Color.blue);
        statusPanel.add(m_statusLbl);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        m_oscillatorPanel.add(statusPanel, gridBagConstraints);


        /**
        *  Add title label to the title panel and title panel to the main panel
        */
        m_titleLbl.setText("");
        m_titleLbl.setFont(new Font("Dialog", 1, 14));
        titlePanel.add(m_titleLbl);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        m_oscillatorPanel.add(titlePanel, gridBagConstraints);


        
       /**
        *  Set up the Down Ten control
        */
        m_downTenBtn.setPreferredSize(new Dimension(25, 25));
        m_downTenBtn.setMaximumSize(new Dimension(25, 25));
        // Each arrow icon is loaded from the classpath. If the resource is missing, getResource
        // returns null, the button falls back to a text arrow and the miss is logged.
        URL downTenUrl = ComparatorRefOscillatorFreq.class.getResource(DOWN_TEN_IMAGE_URL);
        if (downTenUrl != null)
        {
            ImageIcon icon = new ImageIcon(downTenUrl);
            m_downTenBtn.setIcon(icon);
        } else 
        {
            m_logger.error("Unable to find the icon [" + DOWN_TEN_IMAGE_URL + "]. Text used instead.");
            m_downTenBtn.setText("<<");
        }
        m_downTenBtn.setToolTipText("Decrement by 10");
        g_statusBarListener.registerComponent(m_downTenBtn, "Decremented by 10");
        m_downTenBtn.setMinimumSize(new Dimension(25, 25));
        // Stepping stays disabled until handleKeyupBtn reports a successful keyup.
        m_downTenBtn.setEnabled(false);
        progressPanel.add(m_downTenBtn);

        /**
        *  Set up the Down One control
        */
        m_downOneBtn.setPreferredSize(new Dimension(25, 25));
        m_downOneBtn.setMaximumSize(new Dimension(25, 25));
        URL downOneUrl = ComparatorRefOscillatorFreq.class.getResource(DOWN_ONE_IMAGE_URL);
        if (downOneUrl != null)
        {
            ImageIcon icon = new ImageIcon(downOneUrl);
            m_downOneBtn.setIcon(icon);
        } else 
        {
            m_logger.error("Unable to find the icon [" + DOWN_ONE_IMAGE_URL + "]. Text used instead.");
            m_downOneBtn.setText("<");
        }
        m_downOneBtn.setToolTipText("Decrement by 1");
        g_statusBarListener.registerComponent(m_downOneBtn, "Decremented by 1");
        m_downOneBtn.setMinimumSize(new Dimension(30, 30));
        m_downOneBtn.setEnabled(false);
        progressPanel.add(m_downOneBtn);
      
        /**
        *  Add the progress bar to the progress panel
        */
        m_progressBar.setPreferredSize(new Dimension(370, 25));
        m_progressBar.setMinimumSize(new Dimension(370, 25));
        // The bar's range is 1..100; the update methods scale each reading to a percentage before
        // calling setValue, and the model clamps values outside this range.
        m_progressBar.setMinimum(1);
        m_progressBar.setMaximum(100);
        m_progressBar.setToolTipText("Current Station Reference Value");
        progressPanel.add(m_progressBar); 

        /**
        *  Set up the Up One control
        */
        m_upByOneBtn.setPreferredSize(new Dimension(25, 25));
        m_upByOneBtn.setMaximumSize(new Dimension(25, 25));
        URL upOneUrl = ComparatorRefOscillatorFreq.class.getResource(UP_ONE_IMAGE_URL);
        if (upOneUrl != null)
        {
            ImageIcon icon = new ImageIcon(upOneUrl);
            m_upByOneBtn.setIcon(icon);
        } else 
        {
            m_logger.error("Unable to find the icon [" + UP_ONE_IMAGE_URL + "]. Text used instead.");
            m_upByOneBtn.setText(">");
        }
        m_upByOneBtn.setToolTipText("Increment by 1");
        g_statusBarListener.registerComponent(m_upByOneBtn, "Incremented by 1");
        m_upByOneBtn.setMinimumSize(new Dimension(25, 25));
        m_upByOneBtn.setEnabled(false);
        progressPanel.add(m_upByOneBtn);
        
        /**
        *  Set up the Up Ten control
        */
        m_upByTenBtn.setPreferredSize(new Dimension(25, 25));
        m_upByTenBtn.setMaximumSize(new Dimension(25, 25));
        URL upTenUrl = ComparatorRefOscillatorFreq.class.getResource(UP_TEN_IMAGE_URL);
        if (upTenUrl != null)
        {
            ImageIcon icon = new ImageIcon(upTenUrl);
            m_upByTenBtn.setIcon(icon);
        } else 
        {
            m_logger.error("Unable to find the icon [" + UP_TEN_IMAGE_URL + "]. Text used instead.");
            m_upByTenBtn.setText(">>");
        }
        m_upByTenBtn.setToolTipText("Increment by 10");
        g_statusBarListener.registerComponent(m_upByTenBtn, "Incremented by 10");
        m_upByTenBtn.setMinimumSize(new Dimension(25, 25));
        m_upByTenBtn.setEnabled(false);
        progressPanel.add(m_upByTenBtn);

        // All five controls of the progress row share one FlowLayout panel placed at grid row 5.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        m_oscillatorPanel.add(progressPanel, gridBagConstraints);
        
       
       /**
        *  Set up the transmit frequency text label
        */
        m_txFreqTextLbl.setText("Transmit Frequency");
        
       /**
        *  Set up the transmit frequency label
        */
        m_txFreqLbl.setText("N/A");
        
       /**
        *  Set up the MHz text label
        */
        m_mhzTextLbl.setText("MHz");
        txFreqPanel.add(m_txFreqTextLbl);
        txFreqPanel.add(m_txFreqLbl);
        txFreqPanel.add(m_mhzTextLbl);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        m_oscillatorPanel.add(txFreqPanel, gridBagConstraints);
        
       /**
        *  Add auto-net controls to the auto-net panel and auto-net panel to the main panel
        */
        m_autoNet5MHzBtn.setPreferredSize(new Dimension(125, 30));
        m_autoNet5MHzBtn.setMaximumSize(new Dimension(125, 30));
        m_autoNet5MHzBtn.setText("AUTO-NET 5 MHz");
        m_autoNet5MHzBtn.setToolTipText("AUTO-NET calibration at 5 MHz");
        g_statusBarListener.registerComponent(m_autoNet5MHzBtn, "Click this button to calibrate using an external reference of 5 MHz");
        m_autoNet5MHzBtn.setMinimumSize(new Dimension(125, 30));
        autoNetPanel.add(m_autoNet5MHzBtn);

        m_autoNet10MHzBtn.setPreferredSize(new Dimension(125, 30));
        m_autoNet10MHzBtn.setMaximumSize(new Dimension(125, 30));
        m_autoNet10MHzBtn.setText("AUTO-NET 10 MHz");
        m_autoNet10MHzBtn.setToolTipText("AUTO-NET calibration at 10 MHz");
        g_statusBarListener.registerComponent(m_autoNet10MHzBtn, "Click this button to calibrate using an external reference of 10 MHz");
        m_autoNet10MHzBtn.setMinimumSize(new Dimension(125, 30));
        autoNetPanel.add(m_autoNet10MHzBtn);

        m_manualNetBtn.setPreferredSize(new Dimension(125, 30));
        m_manualNetBtn.setMaximumSize(new Dimension(125, 30));
        m_manualNetBtn.setText("MANUAL NET");
        m_manualNetBtn.setToolTipText("Internal Oscillator 16.8 MHz Calibration");
        g_statusBarListener.registerComponent(m_manualNetBtn, "Perform manual adjustment");
        m_manualNetBtn.setMinimumSize(new Dimension(125, 30));
        autoNetPanel.add(m_manualNetBtn);

        m_UHSOEnableBtn.setPreferredSize(new Dimension(125, 30));
        m_UHSOEnableBtn.setMaximumSize(new Dimension(125, 30));
        m_UHSOEnableBtn.setText("UHSO ENABLE");
        m_UHSOEnableBtn.setToolTipText("Enable UHSO");
        g_statusBarListener.registerComponent(m_UHSOEnableBtn, "Click this button to enable UHSO");
        m_UHSOEnableBtn.setMinimumSize(new Dimension(125, 30));
        autoNetPanel.add(m_UHSOEnableBtn);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        m_oscillatorPanel.add(autoNetPanel, gridBagConstraints);
        
       
       /**
        *  Set up the key controls and add the key panel to the main panel
        */
        keyPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
        m_keyupBtn.setPreferredSize(new Dimension(75, 30));
        m_keyupBtn.setMaximumSize(new Dimension(75, 30));
        m_keyupBtn.setText("KEYUP");
        m_keyupBtn.setToolTipText("Keyup the Station");
        g_statusBarListener.registerComponent(m_keyupBtn, "Click this button to keyup the Station");
        m_keyupBtn.setMinimumSize(new Dimension(75, 30));

        m_saveBtn.setPreferredSize(new Dimension(75, 30));
        m_saveBtn.setMaximumSize(new Dimension(75, 30));
        m_saveBtn.setText("SAVE");
        m_saveBtn.setToolTipText("Saves The Adjustment To The Station");
        g_statusBarListener.registerComponent(m_saveBtn, "Click this button to save the adjustment to the Station");
        m_saveBtn.setMinimumSize(new Dimension(75, 30));

        m_dekeyBtn.setPreferredSize(new Dimension(75, 30));
        m_dekeyBtn.setMaximumSize(new Dimension(75, 30));
        m_dekeyBtn.setText("DEKEY");
        m_dekeyBtn.setToolTipText("Dekey the Station");
        g_statusBarListener.registerComponent(m_dekeyBtn, "Click this button to dekey the Station");
        m_dekeyBtn.setMinimumSize(new Dimension(75, 30));
        keyPanel.add(m_keyupBtn);
        keyPanel.add(m_saveBtn);
        keyPanel.add(m_dekeyBtn);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        m_oscillatorPanel.add(keyPanel, gridBagConstraints);
        
        // Standard layout when the codeplug does not match UHSO: the title is set, manual net and
        // UHSO enable are disabled and both auto-net buttons are enabled. A UHSO match leaves all
        // four buttons enabled and the title and info labels blank. matchUHSO also caches the
        // reference strings used later by notInternalStandard and exitCmdCalls.
        if (!matchUHSO())
        {
            m_titleLbl.setText("Reference Oscillator Frequency");
            m_manualNetBtn.setText("MANUAL NET");
            m_manualNetBtn.setToolTipText ("Perform Manual Alignment");
            m_info1Lbl.setText("");
            m_info2Lbl.setText("");
            m_manualNetBtn.setEnabled (false);
            m_UHSOEnableBtn.setEnabled (false);
            m_autoNet5MHzBtn.setEnabled (true);
            m_autoNet10MHzBtn.setEnabled (true);
        }
        // Single help topic key handed to the help button, which sits at the west of a panel along
        // the bottom edge.
        Vector parts = new Vector();
        parts.add("do_otac_pend");
        helpBtn = new ServiceWindowHelpButton(parts);
        add(m_oscillatorPanel, BorderLayout.CENTER);
        JPanel pnlHelp = new JPanel(new BorderLayout());
        pnlHelp.add(helpBtn,BorderLayout.WEST);
        add(pnlHelp,BorderLayout.SOUTH);
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen" );
    }

// private method for handling key presses
    private void keyPress(KeyEvent event)
    {
        // Page up or down steps by ten and the arrow keys step by one. Clicks on disabled buttons
        // do nothing, so the keys only act after a successful keyup.
        switch(event.getKeyCode())
        {
            case KeyEvent.VK_PAGE_UP:
                m_upByTenBtn.doClick();
                break;
            case KeyEvent.VK_PAGE_DOWN:
                m_downTenBtn.doClick();
                break;
            case KeyEvent.VK_UP:
                m_upByOneBtn.doClick();
                break;
            case KeyEvent.VK_DOWN:
                m_downOneBtn.doClick();
                break;
            // Numeric keypad 2 and 8 repeat the down and up arrow mapping.
            case KeyEvent.VK_NUMPAD2:
                m_downOneBtn.doClick();
                break;
            case KeyEvent.VK_NUMPAD8:
                m_upByOneBtn.doClick();
                break;
        }
    }


    /**
     * Decides whether a running auto-net may be stopped; m_isChangingTab picks between a yes/no
     * prompt and a plain notice.
     */
    public boolean isStationInAutoNet()
    {
    	
        // When auto-net is not running, nothing changes and the answer from the previous call is
        // returned.
        if(m_station_in_auto_net)
        {
     	   // During a tab change the user chooses; otherwise the user is only told that auto-net
     	   // stops, and the answer is forced to true.
     	   if (m_isChangingTab)
     	   {
     		   m_confirmPopup.showYesNoDialog("Auto-Net is already running, do you wish to abort Auto-Net?");
     		   m_status = m_confirmPopup.getStatus();
     	   }
     	   else
     	   {
     		   m_infoPopup.showDialog("Auto-Net is running. It will now be stopped.");
     		   m_status = true;
    	   }
        	
            // Stopping drops the thread reference and clears the flag. The sleeping polling thread
            // finds the flag false when it wakes and does not click the status button again.
            if (m_status)
            {
                   m_thread = null;
                m_statusLbl.setText(" ");
                      m_station_in_auto_net = false;
            }
        }

        // Also stored in m_status, so requestToAbort later gives the same answer.
        return m_status;
    }

    /**
     * Returns the answer recorded by the last isStationInAutoNet call that found auto-net running,
     * without prompting again.
     */
    public  boolean requestToAbort()
    {
        return m_status;
    }
    /**
    * This method will retrieve the codeplug field value for the provided field and
    * return the value as an int.
    *
    * @param g_fieldStr String that contains the name of the field.
    *
    * @return The value read from the codeplug in integer format.
    *         -1 is returned if an error occurs.
    *
    */
    private int getCPFieldIntValue(String g_fieldStr)
    {
        // Any failure, whether a core exception or text that is not an integer, gives -1. A field
        // whose stored value is -1 returns the same -1.
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getCPFieldIntValue() " );
        String cpFieldStr = null;
        int returnValue = -1;
        try
        {
            // On RssCoreException, cpFieldStr stays null and the parse step is skipped.
            DataHandler dataHandler = DataHandler.getInstance();
            cpFieldStr = dataHandler.getCodeplugFieldValue( g_fieldStr );
        }
        catch (RssCoreException e)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: " + e );
        }
        // A null field value skips parsing and leaves the -1 default.
        if ( cpFieldStr != null )
        {
            try
            {
                returnValue = Integer.parseInt( cpFieldStr );
            } catch ( NumberFormatException e)
            {
                returnValue = -1;
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() " );
        return returnValue;
    }
    /**
     * Returns true only when reference_freq is 0, ext_reference is 1 and reference_type is 2. It
     * caches all three values as strings for later calls. A read failure becomes "-1", so it never
     * matches.
     */
    public boolean matchUHSO()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter matchUHSO()" );
        boolean uhsoTag = false;
        int refType, refFreq, extRef;
        // The three fully qualified codeplug paths are read one at a time through
        // getCPFieldIntValue.
        refType  = getCPFieldIntValue( "station_info.station_info_table.hardware_configuration.control_board.reference_type" );
        
        refFreq  = getCPFieldIntValue( "station_info.station_info_table.hardware_configuration.control_board.reference_freq" );
        
        extRef   = getCPFieldIntValue( "station_info.station_info_table.hardware_configuration.control_board.ext_reference" );
        
        // Cached before the failure check, so a failed read still leaves "-1" for
        // notInternalStandard and exitCmdCalls to compare.
        m_refFreq   = Integer.toString (refFreq);
        m_extRef   = Integer.toString (extRef);
        m_refType   = Integer.toString (refType);
        
        // A failed read is only audited; the comparison below still runs on the "-1" strings.
        if (refType == -1 ||  refFreq == -1 || extRef == -1)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "matchUHSO: Could not get Codeplug field values" );
        }
        
        // Use these values to determine which screen to show.
        try
        {
            // Example: freq 0, ext 1, type 2 gives true; type 1 with the same other values gives
            // false.
            if (m_refFreq.equals("0") &&  m_extRef.equals("1") &&   m_refType.equals("2"))
            {
                uhsoTag = true;
            }
        }    
        catch(Exception e)
        {
            e.printStackTrace();
            m_errorPopup.display(UNABLE_TO_RETREIVE_CP_REF);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit matchUHSO() " );
        return uhsoTag;
    };

    /**
     * Both flag helpers read the codeplug again on each call through matchUHSO, which also
     * rewrites the cached strings.
     */
    public boolean isUHSOFlag()
    {
        return matchUHSO();
    }

    /**
     * Negation of isUHSOFlag, with the same fresh codeplug reads.
     */
    public boolean isNotUHSOFlag()
    {
        return !matchUHSO();
    }
    /**
     * Uses the strings cached by matchUHSO, so it needs buildScreen or matchUHSO to have run
     * first; before that the fields are null.
     */
    public boolean notInternalStandard()
    {
        boolean retval= false;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter notInternalStandard " );
       
        // Example: type "2", ext "1", freq "0" returns true; only "0", "0", "0" returns false. A
        // failed read cached as "-1" also returns true.
        if (m_extRef.equals("0") &&  m_refType.equals("0") &&   m_refFreq.equals("0"))
        {
            retval=  false;    //all reference fields zero means the internal standard is used
        }
        else
        {
            retval=  true;
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit notInternalStandard " );
        return retval;
    };
    /**
     * Returns true when auto-net may be started: either none is running, or the user confirms a
     * restart, which clears the running flag.
     */
    public boolean isAutoNetOff()
    {
        boolean retval= false;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Exit isAutoNetoff()" );
       
        // If the user declines the restart, retval stays false and the running auto-net flag is
        // left set.
        if (m_station_in_auto_net)
        {
            m_confirmPopup.display("Auto-Net is already running, do you wish to restart Auto-Net?");
            m_rtnValue = m_confirmPopup.getStatus();

            if (m_rtnValue)
            {//Restart Auto-Net
                m_station_in_auto_net = false;
                retval= true;
            }
        }
        else
        {
            retval= true;
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isAutoNetoff()" );
        return retval;
    }

    /**
     * Reflects the last keyup, dekey or "INACTIVE" PA report.
     */
    public boolean isStationKeyed()
    {
        return  m_station_is_keyed;
    }

    /**
     * The getRef*, getValue* and getTXSetFreq methods each build a new one-element parameter array
     * holding a fixed token; getValueOne and getValueTen also set the serial timeout.
     */
    public Object[] getRefINT ()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRefINT" );
    
        Object[] paramArray = new Object[1];
        paramArray[0] = "INT";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRefINT" + paramArray[0]);
        return paramArray;
    }
    public Object[] getRef5MHZ ()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRef5MHZ" );
        Object[] paramArray = new Object[1];
        paramArray[0] = "5MHZ";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRef5MHZ" + paramArray[0]);
        return paramArray;
     }
    public Object[] getRef10MHZ ()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRef10MHZ" );
        Object[] paramArray = new Object[1];
        paramArray[0] = "10MHZ";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRef10MHZ" + paramArray[0]);
        return paramArray;
     }
    public Object[] getRefEXT ()
    {
        
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRefEXT" );
        Object[] paramArray = new Object[1];
        paramArray[0] = "EXT";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRefEXT" +  paramArray[0]);
        return paramArray;
    }
    /**
     * Sets no value to return; it only writes css.serialASCIITimeout = 1500 into the JVM system
     * properties.
     */
    public void getStatusTimeOut()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getStatusTimeOut");
        // System properties are process-wide, so this value holds for every later reader until a
        // handler sets 2500.
        System.setProperty("css.serialASCIITimeout",Integer.toString(1500));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getStatusTimeOut");
    }
    
    /**
     * Step size of one for the stepping commands; it also lowers the serial timeout to 1500 first.
     */
    public Object[] getValueOne ()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getValueOne" );
        System.setProperty("css.serialASCIITimeout",Integer.toString(1500));
        Object[] paramArray = new Object[1];
        paramArray[0] = "1";
        Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit getValueOne" + paramArray[0]);
        return paramArray;
     }
    
    /**
     * Step size of ten; it also sets the timeout to 1500, like getValueOne.
     */
    public Object[] getValueTen ()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getValueTen");
        System.setProperty("css.serialASCIITimeout",Integer.toString(1500));
        Object[] paramArray = new Object[1];
        paramArray[0] = "10";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getValueTen" + paramArray[0]);
        return paramArray;
    }
    
    /**
     * Parameter array holding the single token "0".
     */
    public Object[] getTXSetFreq()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getTXSetFreq");
        Object[] paramArray = new Object[1];
        paramArray[0] = "0";
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getTXSetFreq" + paramArray[0]);
        return paramArray;
    }

    /**
     * Shows a standard-layout reading on the progress bar as 215 minus the reported value, both as
     * text and as a percentage of 215.
     */
    public void updatePendValue(int g_error, String g_pendValue)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updatePendValue g_pendValue " + g_pendValue + " g_error "+ g_error);
       // A non-zero error or a null value unlocks the window and reports the error code instead of
       // updating the bar.
       if ((g_error == 0) && (g_pendValue != null))
        {
            m_progressBar.setStringPainted(true);
            m_progressBar.setForeground(Color.BLUE);
            // Example: pend value "15" gives ref 200, shown as "200". A non-integer string throws
            // NumberFormatException out of this method.
            int ref = 215 - Integer.parseInt(g_pendValue);
            m_progressBar.setString(String.valueOf(ref));
            // Integer division truncates: 200 * 100 / 215 = 93. A negative ref gives a value below
            // 1, which the bar's model clamps.
            int progressValue = (ref * 100)/215;
            m_progressBar.setValue(progressValue);
        }
        else
        {
             Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update pend Value" );
            unlockWindow();
            popupError(g_error);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updatePendValue ");
    }
  
    /**
     * UHSO reading mapped onto the bar inverted over 0..4095, with only the bar's default
     * percentage string painted.
     */
    public void updateUHSOPendValue(int g_error, String g_pendValue)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateUHSOPendValue g_pendValue" + g_pendValue + " g_error " + g_error);

        if ((g_error == 0) && (g_pendValue != null))
        {
            m_progressBar.setStringPainted(true);
            // Non-integer text throws NumberFormatException out of this method.
            int val = Integer.parseInt(g_pendValue);
            // Example: val 2048 gives 204800 / 4095 = 50, so the bar shows 100 - 50 = 50. A val of
            // 0 gives 100, and values above 4095 go negative and are clamped.
            int progressValue = 100 - ((val * 100) / 4095);
            m_progressBar.setValue(progressValue);
        }
        else
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update pend Value" );
            unlockWindow();
            popupError(g_error);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateUHSOPendValue ");

    }
  
    /**
     * Shows the transmit frequency in MHz, then clicks the status button to ask for a fresh
     * reading; the window is unlocked on both paths.
     */
    public void updatePendNoFreq(int g_error, String g_pendValue)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateNoFreq NoFreq" + g_pendValue + " g_error "+ g_error);

        if ((g_error == 0) && (g_pendValue != null))
        {
            int divider = 1000000;
            // Hertz to MHz: "433000000" becomes 433.0, and Double.toString shows it as "433.0".
            double value = Double.parseDouble(g_pendValue) / divider;
            m_txFreqLbl.setText(Double.toString(value));
            // The status button's listeners run synchronously here, before the unlock below.
            m_statusBtn.doClick();
        }
        else
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to updateNoFreq" );
            unlockWindow();
            popupError(g_error);
        }
        // Runs after either branch, so the window is re-enabled whether or not the frequency came
        // back.
        unlockWindow();
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updatePendNoFreq ");

    }

    /**
     * Reacts to an auto-net lock status reply; g_pendStatus must be non-null when g_error is 0,
     * since equals is called on it.
     */
    public void handlePendStatus(int g_error, String g_pendStatus)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendStatus g_error " + g_error+ " g_pendStatus " + g_pendStatus);
        
        // Sets the timeout to 2500 before any branch, so even an error reply raises it.
        System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

        // A command error ends auto-net and clears the status message, so a polling thread stops
        // at its next wake-up.
        if (g_error != 0)        //Unable to perform Auto-Net
        {
            popupError(g_error);
            m_station_in_auto_net = false;
            m_statusLbl.setText("");         //Clear Message
        }
        else if ( g_pendStatus.equals("UNABLE_TO_LOCK") )
        {
            // An "UNABLE_TO_LOCK" reply is reported with a fixed code only while auto-net is
            // flagged as running; otherwise it is ignored.
            if(m_station_in_auto_net)
            {
                m_station_in_auto_net = false;
                popupError(-590200);
                m_statusLbl.setText("");   //Update status message
            }
        }
        else if ( g_pendStatus.equals("LOCKED"))  //Locked: Auto-Net Complete
        {
            // A "LOCKED" reply ends auto-net and tells the user alignment succeeded.
            m_station_in_auto_net = false;
            m_infoPopup.display("The Auto-Net Procedure Complete Internal Reference Has Been Successfully Aligned");
            m_statusLbl.setText("");    //Update status message
        }
        else if ( g_pendStatus.equals("UNLOCKED"))  //auto-net is running
        {
            // An "UNLOCKED" reply keeps auto-net going: a new thread waits 5000 ms and polls
            // again. Any other status string changes nothing.
            m_station_in_auto_net = true;
            m_statusLbl.setText("Auto-Net in progress, please wait...");
            // One thread per "UNLOCKED" reply; the previous thread has already finished its single
            // pass by this point.
            m_thread = new Thread(this);
            m_thread.start();
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendStatus");
        return;
    }

    /**
     * Only reports an error; a zero code changes nothing on screen.
     */
    public void handleSetRef(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleSetRef g_error "+ g_error);

        if (g_error != 0)
        {
            popupError(g_error);
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleSetRef");
        return;
    }

    /**
     * Result of a step-down command. m_stationStatus from the last PA report decides whether an
     * error is shown as its code or as the must-be-keyed message.
     */
    public void handlePendDnBtn(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendDnBtn g_error " + g_error);
       
        System.setProperty("css.serialASCIITimeout",Integer.toString(2500));
           
        // On error the window is unlocked. On success it stays as the caller left it, with the
        // keyed warning still shown if the PA was last reported inactive.
        if (g_error != 0)
        {
            // With the PA inactive, the device error code is replaced by the plain must-be-keyed
            // message.
            if (!m_stationStatus)
            {
                String message = "Connected Device Must Be Keyed Before This Procedure Can Be Performed";
                m_errorPopup.display(message);
            }
            else
            {
                popupError(g_error);
            }
           unlockWindow();
        }
        else if (!m_stationStatus)
            {
                // Success from the station does not hide a PA-inactive report; the user is still
                // warned.
                String message = "Connected Device Must Be Keyed Before This Procedure Can Be Performed";
                m_errorPopup.display(message);
            }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendDnBtn");
        return;
    }

    /**
     * Same logic as handlePendDnBtn, for the step-up command.
     */
    public void handlePendUpBtn(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendUpBtn g_error " + g_error);

      
        System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

        // Error path unlocks the window; the success path leaves the window state unchanged.
        if (g_error != 0)
        {
            if (!m_stationStatus)
            {
                String message = "Connected Device Must Be Keyed Before This Procedure Can Be Performed";
                m_errorPopup.display(message);
            }
            else
            {
                popupError(g_error);
            }
           unlockWindow();
        }
        else if (!m_stationStatus)
            {
                String message = "Connected Device Must Be Keyed Before This Procedure Can Be Performed";
                m_errorPopup.display(message);
            }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendUpBtn");
        return;
    }

    /**
     * Result of an auto-net start. On success the first polling thread starts and waits 8000 +
     * 5000 ms before its first status click.
     */
    public void handlePendAuto(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendAuto g_error " + g_error);

        if (g_error != 0)        //Auto-Net Lock Command
        {
            popupError(g_error);
            m_statusLbl.setText("");
        }
        else
        {
            //start up the thread to do status cmds
            m_auto_net_click = true;
            // The flag must be set before the thread starts, because run() does nothing when it
            // finds the flag false.
            m_station_in_auto_net = true;
            m_statusLbl.setText("Auto-Net in progress, please wait...");
            m_thread = new Thread(this);
            m_thread.start();
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendAuto");
        return;
    }


    /**
     * On a successful keyup the four stepping buttons are enabled and keyup is disabled until a
     * dekey, a save or an inactive PA report turns it back on.
     */
    public void handleKeyupBtn(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleKeyupBtn g_error " + g_error);

        if (g_error != 0)
        {
            popupError(g_error);
            m_statusLbl.setText("");
        }
        else
        {
            // Reported by isStationKeyed.
            m_station_is_keyed = true;
            m_downTenBtn.setEnabled(true);
            m_downOneBtn.setEnabled(true);
            m_upByOneBtn.setEnabled(true);
            m_upByTenBtn.setEnabled(true);

            // Disabled so the station is not keyed twice.
            m_keyupBtn.setEnabled(false);
            m_alignmentFlag = true;
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleKeyupBtn");
        return;
    }

    /**
     * Confirms a save; success enables keyup again but leaves the stepping buttons as they were.
     */
    public void handleSaveBtn(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleSaveBtn g_error " + g_error);

        System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

        if (g_error != 0)
        {
            popupError(g_error);
        }
        else
        {
            // Keyup comes back on after a save, although handleKeyupBtn had turned it off.
            m_keyupBtn.setEnabled(true);
            m_infoPopup.display("Reference Oscillator Alignment has been successfully saved!");
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleSaveBtn");
        return;
    }

    /**
     * Reports the warm-up command; success shows only an informational popup and changes no state.
     */
    public void handleWarmBtn(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWarmBtn g_error " + g_error);

        System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

        if (g_error != 0)
        {
            popupError(g_error);
        }
        else
        {
           m_infoPopup.display("Warming UHSO");
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWarmBtn");
        return;
    }
    /**
     * Undoes handleKeyupBtn on success: stepping is disabled, keyup is enabled, and the keyed and
     * alignment flags are cleared.
     */
    public void handleDekeyBtn(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleDekeyBtn g_error "+ g_error);

        if (g_error != 0)
        {
            popupError(g_error);
        }
        else
        {
           m_statusLbl.setText("");
            // isStationKeyed reports false from now on.
            m_station_is_keyed = false;
            m_downTenBtn.setEnabled(false);
            m_downOneBtn.setEnabled(false);
            m_upByOneBtn.setEnabled(false);
            m_upByTenBtn.setEnabled(false);

            m_keyupBtn.setEnabled(true);
            m_alignmentFlag = false;
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleDekeyBtn");
        return;
    }

    /**
     * Records the PA state reported by the station. "ACTIVE" and "INACTIVE" match in any letter
     * case; an error, null or any other text reports a fixed error code.
     */
    public void getPA_Status(int g_error,String g_state)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getPA_Status g_state" + g_state + "g_error" + g_error);
                                                       
        // An error or null state re-enables the dialog directly and reports the same fixed code as
        // the unknown-state branch.
        if((g_error != 0) || g_state == null)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to get PA Status" );
            // Same effect as unlockWindow, but with no audit entries.
            m_window.setEnabled(true);
            popupError(-393273);
        }
        else if( g_state.equalsIgnoreCase("ACTIVE"))
        {
            m_stationStatus = true;
        }
        else if(g_state.equalsIgnoreCase("INACTIVE"))
        {
            // An inactive PA resets the screen like a dekey, but leaves m_alignmentFlag unchanged.
            m_stationStatus = false;
            String message = "Connected Device Must Be Keyed Before This Procedure Can Be Performed";
                m_errorPopup.display(message);	
            m_statusLbl.setText("");
            m_station_is_keyed = false;
            m_downTenBtn.setEnabled(false);
            m_downOneBtn.setEnabled(false);
            m_upByOneBtn.setEnabled(false);
            m_upByTenBtn.setEnabled(false);

            // Keyup is offered again so the user can key the station before retrying.
            m_keyupBtn.setEnabled(true);
        }
        else
        {
            // An unrecognized state string is handled like an error.
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to get PA Status" );
            unlockWindow();
            popupError(-393273);
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getPA_Status ");
        return;
    }

    /**
     * The auto-net flag is cleared before the error check, so polling stops even if the abort
     * command failed.
     */
    public void handleStationAbort(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleStationAbort g_error " + g_error);
        m_station_in_auto_net = false;

        if(g_error != 0)
      {
         popupError(g_error);
      }

      Audit.audit(  AUDIT_APP_EXIT_METHOD, FILE, "Exit handleStationAbort");
    }

    /**
     * Unlike the other handlers, the error code goes straight to the popup instead of through
     * popupError; the result is the same.
     */
    public void handleTXSetFreq(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleTXSetFreq g_error " + g_error);
        
        if (g_error != 0)
        {
            m_errorPopup.display(g_error);
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleTXSetFreq");
    }

    /**
     * Disables the whole dialog; buildScreen must have set m_window first.
     */
    public void lockWindow()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter lockWindow()");
        m_window.setEnabled(false);
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
    }

    /**
     * Re-enables the dialog; several handlers call it on error so the user is not left with a
     * disabled window.
     */
    public void unlockWindow()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");
        m_window.setEnabled(true);
        Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit unlockWindow()");
    }

    /**
     * Every error code is shown through the shared ErrorPopup instance.
     */
    private void popupError(int g_errorCode)
    {
        m_errorPopup.display(g_errorCode);
    }

    /**
     * One polling pass per thread: sleep, then click the status button if auto-net is still
     * flagged. Stopping relies on other methods clearing m_station_in_auto_net.
     */
    public void run() 
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter run method" );
        try
        {
            // If auto-net already ended before this thread ran, it exits without sleeping.
            if (m_station_in_auto_net)
            {
                // The first pass after an auto-net start waits 8000 ms plus the usual 5000 ms;
                // later passes wait only 5000 ms.
                if (m_auto_net_click)
                {
                    m_auto_net_click = false;
                    // m_auto_net_click is cleared before sleeping, so only this pass takes the
                    // extra wait.
                    Thread.sleep(8000);
                }
                Thread.sleep(5000);
                // Checked again after sleeping because an abort, a lock report or an error may
                // have cleared the flag in the meantime.
                if (m_station_in_auto_net)
                {
                    // The status click leads, through handlePendStatus, to the next thread while
                    // the reply stays "UNLOCKED".
                    m_statusBtn.doClick();
                }
            }
        }catch (InterruptedException e)
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "run() catch exception" + e );
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit run method" );
    }
    /**
     * Sends one exit command chosen from the cached reference strings, so matchUHSO must have run.
     * It reports any error and returns true after every branch.
     */
    public boolean exitCmdCalls()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter exitCmdCalls method" );
        boolean status = true;
        DataObject normObj = null;
        // The command handler comes from ComparatorAlignmentScreenMaker and is called
        // synchronously for whichever request matches.
        CmdHandler cmdHandler = ComparatorAlignmentScreenMaker.getCmdHandler(); 
        // Example: ext "1", type "1", freq "0" sends request 74; freq "1" sends 75; type "2" with
        // freq "0" or "1" sends 76. Any other combination, such as all "0", sends nothing.
        if(m_extRef.equals("1") && m_refType.equals("1") &&   m_refFreq.equals("0"))//ext oscillator reference
        {
            normObj = cmdHandler.processSyncRequest(74);
            if( normObj.getError()!=0 )
                  popupError( normObj.getError() );
        }
        else if(m_extRef.equals("1") && m_refType.equals("1") &&
            m_refFreq.equals("1"))  //ext oscillator reference
        {
            normObj = cmdHandler.processSyncRequest(75);
            if( normObj.getError()!=0 )
                popupError( normObj.getError() );
        }
        else if(m_extRef.equals("1") && m_refType.equals("2") &&
               (m_refFreq.equals("0")|| m_refFreq.equals("1")))   //ext UHSO reference
        {
            // Both UHSO reference frequencies use the same request number.
            normObj = cmdHandler.processSyncRequest(76);
            if( normObj.getError()!=0 )
                popupError( normObj.getError() );
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit exitCmdCalls method" );
        // status is never reassigned, so true is returned whether or not a command was sent or
        // failed.
        return status;
    }
    /**
	 *  Method to indicate whether the tab is being changed
	 *  
	 * @param pIsChangingTab The new state of the tab
	 */
	public void setChangingTab(boolean pIsChangingTab)
	{
		// Read by isStationInAutoNet: true asks the user whether to abort a running auto-net,
		// false stops it after a notice.
		m_isChangingTab = pIsChangingTab;
	}
}
