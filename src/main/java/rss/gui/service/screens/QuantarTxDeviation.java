/*
 * Swing panel for transmit deviation alignment on up to four frequencies. It shows each
 * frequency's stored deviation and lets the user key the station on one frequency. The user then
 * edits that frequency's deviation in kHz, and the panel returns all values in Hz for saving. The
 * public handlers take an error code where 0 means success: getTxDeviationData fills the fields,
 * the updateFreqNTxDeviation methods react to a keyup, handleDekey and updateTxDeviation react to
 * a dekey, and updateTxDeviationSave1 then updateTxDeviationSave2 react to a save. buildScreen
 * must run first, because it creates every component and stores the dialog that lockWindow,
 * unlockWindow and the error path use. The enabled state of each key button marks which
 * frequencies are in use, and validation and sendTxDeviationData read only those fields.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import rss.controller.RssWindowHandler;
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
 * Implements the constant interfaces so that names such as AUDIT_APP_ENTER_METHOD can be used
 * without qualification. As an ActionListener it receives Enter presses from the four deviation
 * text fields, which buildScreen registers.
 */
public class QuantarTxDeviation 
        extends JPanel 
        implements RssConstants, RssErrorCodes, AsciiCmdsRulesTable, DeviceErrorCodes, ActionListener
{
    /*******************************************************************************
    *  Field Name: FILE
    *  Purpose: The name of this file
    *******************************************************************************/
   public static final String FILE = "QuantarTxDeviation.java";
   
   /**
    * Deviation limits are in Hz, not kHz. The text fields hold kHz, so every check first
    * multiplies the entry by 1000; for example 2.5 kHz becomes 2500, which lies inside 1820 to
    * 10000.
    */
   private double TX_MIN_DEVIATION = 1820; /* 1.820 kHz */
   private double TX_MAX_DEVIATION = 10000; /* 10.000 kHz */

   private final String KEYED_ON_FREQ1 = "Station is Keyed on 1st Frequency.";
   private final String KEYED_ON_FREQ2 = "Station is Keyed on 2nd Frequency.";
   private final String KEYED_ON_FREQ3 = "Station is Keyed on 3rd Frequency.";
   private final String KEYED_ON_FREQ4 = "Station is Keyed on 4th Frequency.";
   /**
    * Appended after the rejected text in the validation catch blocks, giving for example
    * "Frequency 1 value abc IS NOT A NUMBER!".
    */
   private final String INCORRECT_NUMBER_INPUT = " IS NOT A NUMBER!";
    
   private final String c_titleFrequency1Border = "Frequency 1";
   private final String c_titleFrequency2Border = "Frequency 2";
   private final String c_titleFrequency3Border = "Frequency 3";
   private final String c_titleFrequency4Border = "Frequency 4";
   private final String UNABLE_TO_RETREIVE_CP_TD = "Unable to retreive the codeplug data for Tx Deviation Alignment";
   /**
    * Classpath location of the image placed on the button of the keyed frequency; the leading
    * slash makes the lookup start at the classpath root.
    */
   private static final String ON_LED_URL = "/images/green_light.png";
   
   public JLabel m_keyedOnLbl;
   public JLabel c_currentFreqLbl;
   public JLabel m_currentFreqLbl;  
      
   public JButton m_saveBtn;
   public JButton m_dekeyBtn;
   /**
    * Editable deviation in kHz for each frequency. All four start disabled and show "N/A". A
    * successful keyup enables only the field of the keyed frequency, and a successful dekey or
    * save disables all of them again.
    */
   public JTextField m_freq1DeviationTFld;
   public JTextField m_freq2DeviationTFld;
   public JTextField m_freq3DeviationTFld;
   public JTextField m_freq4DeviationTFld;
   /**
    * Besides keying, each button's enabled state marks whether its frequency is in use.
    * getTxDeviationData enables a button after reading its value, and the station-900 check
    * disables 3 and 4. Validation and sendTxDeviationData skip frequencies whose button is
    * disabled.
    */
   public JButton m_freq1KeyBtn;
   public JButton m_freq2KeyBtn;
   public JButton m_freq3KeyBtn;
   public JButton m_freq4KeyBtn;

   /**
    * Set to true by every successful keyup. Cleared by a successful save, or by a successful dekey
    * when every field still matches its stored value.
    */
   public boolean m_alignmentFlag = false;
   
   private static Logger m_logger = Logger.getLogger(QuantarTxDeviation.class.getName());
   
   private JLabel m_keyOnStatusLbl;
   private JLabel m_frequency1DeviationLbl;
   private JLabel m_frequency2DeviationLbl;
   private JLabel m_frequency3DeviationLbl;
   private JLabel m_frequency4DeviationLbl;   
   /**
    * Stored deviation, in kHz, shown under each field. handleDekey compares the fields against
    * these labels, and updateTxDeviationSave2 copies the field text into them after a save.
    */
   private JLabel m_currentDev1;
   private JLabel m_currentDev2;
   private JLabel m_currentDev3;
   private JLabel m_currentDev4;
   /**
    * Stays null when the image resource is not found; keyed buttons then only turn green.
    */
   private ImageIcon m_OnIcon = null;
   private URL m_OnIconURL = null;
   /**
    * Created once with the panel and reused for every message it shows.
    */
   private ErrorPopup m_errorPopup = new ErrorPopup();
   private InfoPopup m_infoPopup = new InfoPopup();
   /**
    * Set by buildScreen. lockWindow, unlockWindow and the error path of getTxDeviationData
    * dereference it, so they need buildScreen to have run first.
    */
   private JDialog m_window;
  
   
   /*
   init the class variable
   */
   public QuantarTxDeviation()
   {    
      // Only loads the keyed-indicator icon. No component exists until buildScreen is called, and
      // almost every other method uses those components.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
         "Enter constructor method");
      // If the resource lookup returns null, m_OnIcon stays null and the handlers skip setting an
      // icon.
      m_OnIconURL = QuantarRXWireline.class.getResource(ON_LED_URL);

      if (m_OnIconURL != null)
      {
          m_OnIcon = new ImageIcon(m_OnIconURL);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
   }
   
   /***************************************************************************
    * Function: buildScreen(JDialog g_window, 
                             RssStatusBarListener g_statusBarListener)
    * @param g_statusBarListener - the status bar to write the mouse moved text to
    * @param g_window
    * @return - void
    * Purpose: Build QuantarTxDeviation
    **************************************************************************/
   public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener)
   {
       
      // Creates and lays out every component, routes Enter in the text fields to actionPerformed,
      // registers the status bar hints and sets the focus order. Must run before the handlers,
      // validators and lock methods.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen " +
      "method" + "g_window" + g_window + "g_statusBarListener" + 
      g_statusBarListener);
      
      // Kept for lockWindow and unlockWindow, and for hiding the dialog when getTxDeviationData
      // reports an error.
      m_window = g_window;
         
      setLayout(new BorderLayout());
    
     
      JPanel txDeviationPanel = new JPanel();
      GridBagLayout txDeviationLayout = new GridBagLayout();
      JPanel frequency1Panel = new JPanel();
      GridBagLayout frequency1Layout = new GridBagLayout();
      GridBagLayout centerPanelLayout = new GridBagLayout();
      m_frequency1DeviationLbl = new JLabel();
      JPanel frequency2Panel = new JPanel();
      m_frequency2DeviationLbl = new JLabel();
      GridBagLayout frequency2Layout = new GridBagLayout();
      JPanel frequency3Panel = new JPanel();
      JLabel storedTitle3Lbl = new JLabel();
      GridBagLayout frequency3Layout = new GridBagLayout();
      JPanel frequency4Panel = new JPanel();
      GridBagLayout frequency4Layout = new GridBagLayout();
      m_frequency4DeviationLbl = new JLabel();
      JLabel storedTitle1Lbl = new JLabel();
      JLabel storedTitle2Lbl = new JLabel();
      m_frequency3DeviationLbl = new JLabel();
      JLabel storedTitle4Lbl = new JLabel();
      m_freq1DeviationTFld = new JTextField();
      m_freq2DeviationTFld = new JTextField();
      m_freq3DeviationTFld = new JTextField();
      m_freq4DeviationTFld = new JTextField();
      // The text sits left of the icon, so the green light added on keyup appears to the right of
      // the label. The fixed 125x25 preferred size keeps the four key buttons the same size.
      m_freq1KeyBtn = new JButton();
      m_freq1KeyBtn.setHorizontalTextPosition(SwingConstants.LEFT);
      m_freq1KeyBtn.setPreferredSize(new Dimension(125,25));
      m_freq2KeyBtn = new JButton();
      m_freq2KeyBtn.setHorizontalTextPosition(SwingConstants.LEFT);
      m_freq2KeyBtn.setPreferredSize(new Dimension(125,25));
      m_freq3KeyBtn = new JButton();
      m_freq3KeyBtn.setHorizontalTextPosition(SwingConstants.LEFT);
      m_freq3KeyBtn.setPreferredSize(new Dimension(125,25));
      m_freq4KeyBtn = new JButton();
      m_freq4KeyBtn.setHorizontalTextPosition(SwingConstants.LEFT);
      m_freq4KeyBtn.setPreferredSize(new Dimension(125,25));
      m_currentDev1 = new JLabel();
      m_currentDev2 = new JLabel();
      m_currentDev3 = new JLabel();
      m_currentDev4 = new JLabel();
      
      JPanel centerPanel = new JPanel();
      JLabel c_currentFreqLbl = new JLabel();
      m_currentFreqLbl = new JLabel();
      JLabel c_keyedOnLbl = new JLabel();
      m_keyOnStatusLbl = new JLabel();
      m_saveBtn = new JButton();
      m_dekeyBtn = new JButton();

      
      centerPanel.setLayout(centerPanelLayout);
      
      txDeviationPanel.setLayout(txDeviationLayout);
      frequency1Panel.setLayout(frequency1Layout);
      m_frequency1DeviationLbl.setToolTipText("Transmit Frequency " +
               "Deviation value for Frequency 1");
      m_frequency1DeviationLbl.setText("Deviation (kHz):");
      m_frequency1DeviationLbl.setVerticalAlignment(SwingConstants.TOP);
      m_frequency1DeviationLbl.setVerticalTextPosition(SwingConstants.TOP);
      m_frequency2DeviationLbl.setToolTipText("Transmit Frequency " +
               "Deviation value for Frequency 2");
      m_frequency2DeviationLbl.setText("Deviation (kHz):");
      frequency2Panel.setLayout(frequency2Layout);
      storedTitle3Lbl.setText("Stored Deviation:");
      frequency3Panel.setLayout(frequency3Layout);
      frequency1Panel.setBorder(BorderFactory.createEtchedBorder());
      frequency2Panel.setBorder(BorderFactory.createEtchedBorder());
      frequency3Panel.setBorder(BorderFactory.createEtchedBorder());
      frequency4Panel.setLayout(frequency4Layout);
      frequency4Panel.setBorder(BorderFactory.createEtchedBorder());
      m_frequency4DeviationLbl.setToolTipText("Transmit Frequency " +
               "Deviation value for Frequency 4");
      m_frequency4DeviationLbl.setText("Deviation (kHz):");
      storedTitle1Lbl.setText("Stored Deviation:");
      storedTitle2Lbl.setText("Stored Deviation:");
      m_frequency3DeviationLbl.setToolTipText("Transmit Frequency " +
               "Deviation value for Frequency 3");
      m_frequency3DeviationLbl.setText("Deviation (kHz):");
      storedTitle4Lbl.setText("Stored Deviation:");
      // Each field keeps at least 30x20 and starts as "N/A", which is not a number. If validation
      // reaches a field that still shows it, parsing fails and the not-a-number message appears.
      m_freq1DeviationTFld.setPreferredSize(new Dimension(30,20));
      m_freq1DeviationTFld.setMinimumSize(new Dimension(30,20));
      m_freq1DeviationTFld.setText("N/A");
      // Enter in this field fires actionPerformed, which clicks the matching key button.
      m_freq1DeviationTFld.addActionListener(this);
      m_freq2DeviationTFld.setPreferredSize(new Dimension(30,20));
      m_freq2DeviationTFld.setMinimumSize(new Dimension(30,20));
      m_freq2DeviationTFld.setText("N/A");
      m_freq2DeviationTFld.addActionListener(this);
      m_freq3DeviationTFld.setPreferredSize(new Dimension(30,20));
      m_freq3DeviationTFld.setMinimumSize(new Dimension(30,20));
      m_freq3DeviationTFld.setText("N/A");
      m_freq3DeviationTFld.addActionListener(this);
      m_freq4DeviationTFld.setPreferredSize(new Dimension(30,20));
      m_freq4DeviationTFld.setMinimumSize(new Dimension(30,20));
      m_freq4DeviationTFld.setText("N/A");
      m_freq4DeviationTFld.addActionListener(this);
      m_freq1KeyBtn.setToolTipText("Keyup the Station using Frequency 1");
      m_freq1KeyBtn.setText("Key On Freq1");
      m_freq2KeyBtn.setToolTipText("Keyup the Station using Frequency 2");
      m_freq2KeyBtn.setText("Key On Freq 2");
      m_freq3KeyBtn.setToolTipText("Keyup the Station using Frequency 3");
      m_freq3KeyBtn.setText("Key On Freq 3");
      m_freq4KeyBtn.setToolTipText("Keyup the Station using Frequency 4");
      m_freq4KeyBtn.setText("Key On Freq 4");
      m_currentDev1.setText("N/A");
      m_currentDev1.setToolTipText("Stored Deviation of Frequency 1");
      m_currentDev2.setText("N/A");
      m_currentDev2.setToolTipText("Stored Deviation of Frequency 2");
      m_currentDev3.setText("N/A");
      m_currentDev3.setToolTipText("Stored Deviation of Frequency 3");
      m_currentDev4.setText("N/A");
      m_currentDev4.setToolTipText("Stored Deviation of Frequency 4");
      
      txDeviationPanel.setBorder(BorderFactory.createEtchedBorder());
      c_currentFreqLbl.setToolTipText("Current Transmit Frequency");
      c_currentFreqLbl.setText("Current Frequency (MHz)");
      m_currentFreqLbl.setText("0.000000");
      c_keyedOnLbl.setText("Key On Status");
      c_keyedOnLbl.setToolTipText("Keyed On or Dekey Status");
      // The blank text gives the status label some width before any status exists. The same blank
      // string is written back when the station is dekeyed or the values are saved.
      m_keyOnStatusLbl.setText("                       ");
      m_saveBtn.setToolTipText("Save Transmit Information to the Station");
      m_saveBtn.setText("Save");
      m_dekeyBtn.setToolTipText("Dekey the Station");
      m_dekeyBtn.setText("Dekey");

      // txDeviationPanel stacks the four frequency panels in rows 0 to 3, each spanning both
      // columns. The current frequency is in row 4, the key status in row 5, and Save and Dekey in
      // row 6. Inside each frequency panel, row 0 holds the label, field and key button, and the
      // row below holds the stored value.
      centerPanel.add(txDeviationPanel, 
                      new GridBagConstraints(1, 0, 1, 3, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 43, 11));
      txDeviationPanel.add(frequency1Panel, 
                           new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 100, 0));
      frequency1Panel.add(m_freq1DeviationTFld,
                          new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 20, 0));
      frequency1Panel.add(m_frequency1DeviationLbl, 
                          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      frequency1Panel.add(storedTitle1Lbl,
                          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
      frequency1Panel.add(m_freq1KeyBtn,
                          new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
      frequency1Panel.add(m_currentDev1,
                           new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 20, 0));
      txDeviationPanel.add(frequency2Panel, 
                           new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 100, 0));
      frequency2Panel.add(storedTitle2Lbl,
                          new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
      frequency2Panel.add(m_frequency2DeviationLbl, 
                          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      frequency2Panel.add(m_freq2DeviationTFld,
                          new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 20, 0));
      frequency2Panel.add(m_freq2KeyBtn,
                          new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
      frequency2Panel.add(m_currentDev2,
                          new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 20, 0));
      txDeviationPanel.add(frequency3Panel, 
                           new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 100, 0));
      frequency3Panel.add(m_frequency3DeviationLbl, 
                          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      frequency3Panel.add(m_freq3DeviationTFld,
                          new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 20, 0));
      frequency3Panel.add(storedTitle3Lbl,
                          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
      frequency3Panel.add(m_freq3KeyBtn,
                          new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
      frequency3Panel.add(m_currentDev3,
                          new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 20, 0));
      txDeviationPanel.add(frequency4Panel, 
                           new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 100, 0));
      frequency4Panel.add(m_frequency4DeviationLbl, 
                          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      frequency4Panel.add(storedTitle4Lbl,
                          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 0, 0));
      frequency4Panel.add(m_freq4DeviationTFld,
                          new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 0, 20), 20, 0));
      frequency4Panel.add(m_freq4KeyBtn,
                          new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 20, 0, 0), 0, 0));
      frequency4Panel.add(m_currentDev4,
                          new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 5, 0), 20, 0));
      txDeviationPanel.add(m_currentFreqLbl,
                           new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 0), 90, 0));
      txDeviationPanel.add(c_currentFreqLbl,
                          new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 50, 0, 0), 0, 0));
      txDeviationPanel.add(c_keyedOnLbl,
                          new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 50, 10, 0), 0, 0));
      txDeviationPanel.add(m_keyOnStatusLbl,
                           new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 0), 90, 0)); 
      txDeviationPanel.add(m_saveBtn,
                          new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 50, 10, 0), 50, 0));
      txDeviationPanel.add(m_dekeyBtn,
                           new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 50, 0));

      
      // The content goes in the center and the help button at the bottom left, with the single
      // topic id listed here.
      add(centerPanel, BorderLayout.CENTER);
      Vector helpTopics = new Vector();
      helpTopics.add("do_txgn");
      // Add the 'Help' button
      ServiceWindowHelpButton helpBtn = new ServiceWindowHelpButton(helpTopics);
      JPanel helpPanel = new JPanel(new BorderLayout());
      helpPanel.add(helpBtn,BorderLayout.WEST);

      add(helpPanel,BorderLayout.SOUTH);
      
    
      // The fields stay disabled until a keyup succeeds, so no value can be typed before the
      // station is keyed on a frequency.
      m_freq1DeviationTFld.setEnabled(false);
      m_freq2DeviationTFld.setEnabled(false);
      m_freq3DeviationTFld.setEnabled(false);
      m_freq4DeviationTFld.setEnabled(false);
      
      // Queries the data store and possibly the codeplug while building the screen. When the check
      // reports a station 900, frequencies 3 and 4 cannot be keyed.
      if(isStation900())
      {
          m_freq3KeyBtn.setEnabled(false);
          m_freq4KeyBtn.setEnabled(false);
      }

      // Hover texts for the status bar. The range texts match the limits in TX_MIN_DEVIATION and
      // TX_MAX_DEVIATION.
      g_statusBarListener.registerComponent(m_freq1KeyBtn, "Click to Keyup the station using Frequency 1.");
      g_statusBarListener.registerComponent(m_freq2KeyBtn, "Click to Keyup the station using Frequency 2.");
      g_statusBarListener.registerComponent(m_freq3KeyBtn, "Click to Keyup the station using Frequency 3.");
      g_statusBarListener.registerComponent(m_freq4KeyBtn, "Click to Keyup the station using Frequency 4.");  
      g_statusBarListener.registerComponent(m_saveBtn, "Click to Save Transmit Information to the Station.");
      g_statusBarListener.registerComponent(m_dekeyBtn, "Click to Dekey the Station.");
      g_statusBarListener.registerComponent(m_freq1DeviationTFld,
                                            "Enter a value in the range 1.820 kHz to 10.000 kHz.");
      // Example of the dependent lower limit as the validators compute it: frequency 1 at 5.0 kHz
      // gives a 4.5 kHz minimum for frequency 2, and frequency 1 at 1.9 kHz gives 1.820 kHz,
      // because 90% would be only 1.71.
      g_statusBarListener.registerComponent(m_freq2DeviationTFld,
                                            "Enter a value between (90% of Frequency 1 if < 1.820, else 1.820) and 10.000 kHz.");
      g_statusBarListener.registerComponent(m_freq3DeviationTFld,
                                            "Enter a value in the range 1.820 kHz to 10.000 kHz.");
      g_statusBarListener.registerComponent(m_freq4DeviationTFld,
                                            "Enter a value between (90% of Frequency 3 if < 1.820, else 1.820) and 10.000 kHz.");

      // Tab order goes through each field and then its key button, for frequencies 1 to 4, then to
      // Save and Dekey.
      m_freq1DeviationTFld.setNextFocusableComponent(m_freq1KeyBtn);
      m_freq1KeyBtn.setNextFocusableComponent(m_freq2DeviationTFld);
      m_freq2DeviationTFld.setNextFocusableComponent(m_freq2KeyBtn);
      m_freq2KeyBtn.setNextFocusableComponent(m_freq3DeviationTFld);
      m_freq3DeviationTFld.setNextFocusableComponent(m_freq3KeyBtn);
      m_freq3KeyBtn.setNextFocusableComponent(m_freq4DeviationTFld);
      m_freq4DeviationTFld.setNextFocusableComponent(m_freq4KeyBtn);
      m_freq4KeyBtn.setNextFocusableComponent(m_saveBtn);
      m_saveBtn.setNextFocusableComponent(m_dekeyBtn);
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
      "Exit buildScreen Method()"
      );
      
   }
   
   /**************************************************************************
    * Function: getCPFieldIntValue(String g_codeplugField)
    * Method reads a codeplug field and converts it to an int
    * @param g_codeplugField - the name of the codeplug field
    * @return the field value, or -1 if it could not be read
    *************************************************************************/
   private int getCPFieldIntValue(final String g_codeplugField) 
   {
       // Reads a codeplug field through the DataHandler singleton and parses it as a base-10 int.
       Audit.audit(
               AUDIT_APP_ENTER_METHOD, 
               FILE,
               "Enter getCPFieldIntValue() ");
       
       // get the value of the field
       String fieldValue = null;
       // -1 is returned when the read throws or yields null; isStation900 tests for this value.
       int retVal = -1;
       try
       {
           // An RssCoreException is logged and leaves fieldValue null, so the method returns -1.
           fieldValue = DataHandler.getInstance().getCodeplugFieldValue(g_codeplugField);
       }
       catch (RssCoreException e) 
       {
           Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                   "RSSCoreException: " + e);
       }

       if (fieldValue != null)
       {
           // Text that is not a plain integer is not caught here, so a NumberFormatException
           // reaches the caller.
           retVal = Integer.parseInt(fieldValue);
       }
       Audit.audit(
               AUDIT_APP_EXIT_METHOD, 
               FILE,
               "Exit getCPFieldIntValue() ");
       
       return retVal;
   }

   /**************************************************************************
    * Function: isStation900()
    * Method interrogates codeplug database for PA freq band value
    * @return true if station has a Q900 PA
    *************************************************************************/
   public boolean isStation900() 
   {
       // Starts at 0, so on an Intellirepeater the codeplug is never read and the method returns
       // false without logging.
       int freqBand = 0;
       boolean retVal = false;

       // Check to see if this is an intellirepeater, if so we don't bother 
       // "getting" the codeplug field value
       if (!isIntellirepeater())
       {
        // get the value of the field
        final String codeplugField = "station_info.station_info_table.hardware_configuration.power_amp.freq_band";
        freqBand = getCPFieldIntValue(codeplugField);
       }
       
       // -1 means the codeplug read failed. It is logged, and the result stays false.
       if (freqBand == -1)
       {
           Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                   "isStation900(): " +
           "Could not get codeplug field value");
       }
       // Only a band value of 12 counts as a station 900. Any other value, including 0 and -1,
       // gives false.
       if (freqBand == 12)
       {
           retVal = true;
       }
       return retVal;
   }
   
   /**************************************************************************
    * Function: isIntellirepeater()
    * Checks if this computer is connected to an Intellirepeater 6.0
    * @return true if this is an Intellirepeater 6
    *************************************************************************/
    public boolean isIntellirepeater()
    {
       // Reads system_type from the data store form with id DSTCG and reports whether it equals
       // "INTELLIREPEATER 6.0", ignoring case.
       Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
           "Enter isIntellirepeater() ");
       
       int band = 0;
       String most_dstcg_system_type = null;
       try
       {
           // query the data store common area for the system type (the form id has to
           // be "DSTCG" for it to work).
           most_dstcg_system_type = DataStoreIf.getFormFieldValue("DSTCG", 
                   "system_type");
       }
       catch(RssCoreException e)
       {
          // A failed read is logged and leaves the type null, which produces false.
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                 "RssCoreException " + e);
       }
       
       boolean isVDISRepeater;
       // The null test comes first, so a failed lookup cannot throw. For example "intellirepeater
       // 6.0" matches and "INTELLIREPEATER 6.1" does not.
       if (most_dstcg_system_type != null
               && most_dstcg_system_type.compareToIgnoreCase("INTELLIREPEATER 6.0")==0)
       {
           isVDISRepeater =true;
       }
       else
       {
           isVDISRepeater =false;
       }
      
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
               "Exit isIntellirepeater() ");
       return  isVDISRepeater;
   }  
    
   /***********************************************************************
    * Function: setKeyupTimeout(void)
    * @return - void
    * Purpose: Set keyup timeout value for the VDIS
    **************************************************************************/
   public void setKeyupTimeout() 
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "setKeyupTimeout");

      // Raises the css.serialASCIITimeout system property to 10 * 1000 = 10000 for the keyup. Each
      // updateFreqNTxDeviation handler writes 2500 back, so the larger value lasts only until a
      // keyup result is handled.
      int testTimeout = 10 * 1000;

      // set keyup timeout
      System.setProperty("css.serialASCIITimeout",    
         Integer.toString(testTimeout));
       
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "setKeyupTimeout");
      
   }
   
   
   /***********************************************************************
    * Function: updateFreq1TxDeviation(int g_error, String g_frequency)
    * @param g_frequency - the frequency that was retrieved
    * @param g_error - whether there was an error or not
    * @return - void
    * Purpose: Last step in keyup up on frequency 1
    **************************************************************************/    
   public void updateFreq1TxDeviation(int g_error, String g_frequency)
   {
       // Handles the result of keying on frequency 1. With error 0 it enables only field 1, sets
       // the alignment flag, shows the RF frequency and moves the green indicator to button 1.
       // With any other code it only shows the error popup.
       Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
               "Enter updateFreq1TxDeviation g_error" + g_error + "g_frequency" + g_frequency);
       
       long frequency;
       double rfFrequency;
       
      // reset the serial timeout value
      System.setProperty("css.serialASCIITimeout", 
           Integer.toString(2500));
   
      // Whatever the error code, the timeout has already been put back to 2500 above.
      if(g_error == 0)
      {
          m_freq1DeviationTFld.setEnabled(true);
          m_freq1DeviationTFld.requestFocus();
          m_freq2DeviationTFld.setEnabled(false);
          m_freq3DeviationTFld.setEnabled(false);
          m_freq4DeviationTFld.setEnabled(false);
          
          m_alignmentFlag = true;
          
          try
          {
              // convert frequency retrieved
              frequency = Long.parseLong(g_frequency);
              // The frequency arrives in Hz, and dividing by 1000000.0 gives MHz; for example
              // "851012500" is shown as 851.0125.
              rfFrequency = frequency / 1000000.0;
              m_currentFreqLbl.setText(String.valueOf(rfFrequency));
              m_keyOnStatusLbl.setText("Keyed Up On Frequency 1");
              // Clears the indicator from the other three buttons, so only the keyed frequency
              // shows green and the light.
              m_freq2KeyBtn.setBackground(getBackground());
              m_freq2KeyBtn.setIcon(null);
              m_freq3KeyBtn.setBackground(getBackground());
              m_freq3KeyBtn.setIcon(null);
              m_freq4KeyBtn.setBackground(getBackground());
              m_freq4KeyBtn.setIcon(null);
              
              m_freq1KeyBtn.setBackground(Color.green);
              if (m_OnIcon != null) 
              {
                  m_freq1KeyBtn.setIcon(m_OnIcon);
              }              
          }
          catch(NumberFormatException e) 
          {
              // A non-numeric frequency only marks the frequency label as an error. The field
              // enable and alignment flag set above still stand.
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error formatting " +
                  "frequency 1 value", FILE);
              m_currentFreqLbl.setText("Error!");
          }
      }
      else
      {
          popupError(g_error);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
              "Exit updateFreq1TxDeviation ");
      
   }

   /***********************************************************************
    * Function: updateFreq2TxDeviation(int g_error, String g_frequency)
    * @param g_frequency - the frequency that was retrieved
    * @param g_error - whether there was an error or not
    * @return - void
    * Purpose: Last step in keyup up on frequency 2
    **************************************************************************/    
   public void updateFreq2TxDeviation(int g_error, String g_frequency)
   {
      // Same sequence as for frequency 1, applied to frequency 2. The Dekey button is enabled
      // first, before the error code is examined.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
          "Enter updateFreq2TxDeviation g_error" + g_error + 
          "g_frequency" + g_frequency);
      
      long frequency;
      double rfFrequency;
      
      // reset the serial timeout value
      System.setProperty("css.serialASCIITimeout", 
         Integer.toString(2500));
      // Dekey becomes available even when the keyup reported an error.
      m_dekeyBtn.setEnabled(true);
      if(g_error == 0)
      {
          m_freq2DeviationTFld.setEnabled(true);
          m_freq2DeviationTFld.requestFocus();
          m_freq1DeviationTFld.setEnabled(false);
          m_freq3DeviationTFld.setEnabled(false);
          m_freq4DeviationTFld.setEnabled(false);
          
          m_alignmentFlag = true;
          
          try
          {
              // convert frequency retrieved
              frequency = Long.parseLong(g_frequency);
              rfFrequency = frequency / 1000000.0;
              m_currentFreqLbl.setText(String.valueOf(rfFrequency));
              m_keyOnStatusLbl.setText("Keyed Up On Frequency 2");
              
              m_freq1KeyBtn.setBackground(getBackground());
              m_freq1KeyBtn.setIcon(null);
              m_freq3KeyBtn.setBackground(getBackground());
              m_freq3KeyBtn.setIcon(null);
              m_freq4KeyBtn.setBackground(getBackground());
              m_freq4KeyBtn.setIcon(null);
              
              m_freq2KeyBtn.setBackground(Color.green);
              
              if (m_OnIcon != null) 
              {
                  m_freq2KeyBtn.setIcon(m_OnIcon);
              }
          }
          catch(NumberFormatException e) 
          {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error formatting " +
                  "frequency 2 value", FILE);
              m_currentFreqLbl.setText("Error!");
          }   
      }
      else
      {
         popupError(g_error);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
              "Exit updateFreq2TxDeviation ");
      
   }

   /***********************************************************************
    * Function: updateFreq3TxDeviation(int g_error, String g_frequency)
    * @param g_frequency - the frequency that was retrieved
    * @param g_error - whether there was an error or not
    * @return - void
    * Purpose: Last step in keyup up on frequency 3
    **************************************************************************/    
   public void updateFreq3TxDeviation(int g_error, String g_frequency)
   {
      // Keyup handler for frequency 3: Dekey is enabled, then on error 0 only field 3 is editable
      // and button 3 carries the indicator.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
          "Enter updateFreq3TxDeviation g_error" + g_error + 
          "g_frequency" + g_frequency);
      
      long frequency;
      double rfFrequency;
      
      // reset the serial timeout value
      System.setProperty("css.serialASCIITimeout", 
              Integer.toString(2500));
      m_dekeyBtn.setEnabled(true);
      if(g_error == 0)
      {
          m_freq3DeviationTFld.setEnabled(true);
          m_freq3DeviationTFld.requestFocus();
          m_freq1DeviationTFld.setEnabled(false);
          m_freq2DeviationTFld.setEnabled(false);
          m_freq4DeviationTFld.setEnabled(false);
          
          m_alignmentFlag = true;
          
          try
          {
              // convert frequency retrieved
              frequency = Long.parseLong(g_frequency);
              rfFrequency = frequency / 1000000.0;
              m_currentFreqLbl.setText(String.valueOf(rfFrequency));
              m_keyOnStatusLbl.setText("Keyed Up On Frequency 3");
              
              m_freq1KeyBtn.setBackground(getBackground());
              m_freq1KeyBtn.setIcon(null);
              m_freq2KeyBtn.setBackground(getBackground());
              m_freq2KeyBtn.setIcon(null);
              m_freq4KeyBtn.setBackground(getBackground());
              m_freq4KeyBtn.setIcon(null);
              
              m_freq3KeyBtn.setBackground(Color.green);
              
              if (m_OnIcon != null) 
              {
                  m_freq3KeyBtn.setIcon(m_OnIcon);
              }
          }
          catch(NumberFormatException e) 
          {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
                      "Error formatting frequency 3 value", FILE);
              m_currentFreqLbl.setText("Error!");
          }
      }
      
      else
      {
         popupError(g_error);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
              "Exit updateFreq3TxDeviation ");

   }
   
   /***********************************************************************
    * Function: updateFreq4TxDeviation(int g_error, String g_frequency)
    * @param g_frequency - the frequency that was retrieved
    * @param g_error - whether there was an error or not
    * @return - void
    * Purpose: Last step in keyup up on frequency 4
    **************************************************************************/    
   public void updateFreq4TxDeviation(int g_error, String g_frequency)
   {
      // Keyup handler for frequency 4: Dekey is enabled, then on error 0 only field 4 is editable
      // and button 4 carries the indicator.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
          "Enter updateFreq4TxDeviation g_error" + g_error + 
          "g_frequency" + g_frequency);
      
      long frequency;
      double rfFrequency;
      
      // reset the serial timeout value
      System.setProperty("css.serialASCIITimeout", 
         Integer.toString(2500));
      m_dekeyBtn.setEnabled(true);
      if(g_error == 0)
      {
          m_freq4DeviationTFld.setEnabled(true);
          m_freq4DeviationTFld.requestFocus();
          m_freq1DeviationTFld.setEnabled(false);
          m_freq2DeviationTFld.setEnabled(false);
          m_freq3DeviationTFld.setEnabled(false);
          
          m_alignmentFlag = true;
          
          try
          {
              // convert frequency retrieved
              frequency = Long.parseLong(g_frequency);
              rfFrequency = frequency / 1000000.0;
              m_currentFreqLbl.setText(String.valueOf(rfFrequency));
              m_keyOnStatusLbl.setText("Keyed Up On Frequency 4");
              
              m_freq1KeyBtn.setBackground(getBackground());
              m_freq1KeyBtn.setIcon(null);
              m_freq2KeyBtn.setBackground(getBackground());
              m_freq2KeyBtn.setIcon(null);
              m_freq3KeyBtn.setBackground(getBackground());
              m_freq3KeyBtn.setIcon(null);
              m_freq4KeyBtn.setBackground(Color.green);
              if (m_OnIcon != null) 
              {
                  m_freq4KeyBtn.setIcon(m_OnIcon);
              }
          }
          catch(NumberFormatException e) 
          {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
                      "Error formatting frequency 4 value", FILE);
              m_currentFreqLbl.setText("Error!");
          }
      }
      
      else
      {
         popupError(g_error);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
              "Exit updateFreq4TxDeviation ");

   }
      
   /***********************************************************************
    * Function: updateTxDeviation(int g_error)
    * @param g_error - whether there was an error or not
    * @return - void
    * Purpose: Last step in dekeying station
    **************************************************************************/    
   public void updateTxDeviation(int g_error)
   {
      // Handles a dekey result. On success all fields are disabled, keys 1 and 2 are enabled
      // again, keys 3 and 4 follow the station-900 check, and the frequency label shows N/A. The
      // key indicators and status label are left unchanged.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
          "Enter updateTxDeviation g_error" + g_error);
      
      if(g_error == 0)
      {
          m_freq4DeviationTFld.setEnabled(false);
          m_freq1DeviationTFld.setEnabled(false);
          m_freq2DeviationTFld.setEnabled(false);
          m_freq3DeviationTFld.setEnabled(false); 
          m_freq1KeyBtn.setEnabled(true);
          m_freq2KeyBtn.setEnabled(true);
          // Runs the codeplug and data store check again on every successful dekey.
          boolean isQ900 = isStation900();
          m_freq3KeyBtn.setEnabled(!isQ900);
          m_freq4KeyBtn.setEnabled(!isQ900);
          m_currentFreqLbl.setText("N/A");
      }

      else
      {
         popupError(g_error);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
              "Exit updateTxDeviation ");

   }

   /************************************************************************
    * Function: validateTxValues()
    * Purpose: This method validate the all the textfield Values (ie. valid values)
    * @return - boolean g_isValid - true if Text Field values are valid
    **************************************************************************/
   public boolean validateTxValues()
   {
       // Checks the fields in order 1 to 4 and stops at the first bad one. On a failure it shows a
       // popup and, if that field is not yet editable, clicks its key button so the value can be
       // corrected while keyed. Returns true only when all in-use fields pass.
       boolean g_isValid = true;
       String freq1DeviationTFldValue = new String("");
       String freq2DeviationTFldValue = new String(""); 
       String freq3DeviationTFldValue = new String("");
       String freq4DeviationTFldValue = new String("");
       double rFDeviationValue = 0;
       double freq1TxDeviation = 0;
       double freq2TxDeviation = 0;
       double freq3TxDeviation = 0;
       double freq4TxDeviation = 0;
       boolean firstcond = true;
       boolean secondcond = true;
              
       Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
               "Enter validateTxValues ");
       
         
       // Frequency 1 is checked only while its key button is enabled.
       try
       {
           if(m_freq1KeyBtn.isEnabled())
           {
               freq1DeviationTFldValue = m_freq1DeviationTFld.getText();
               // check if Text Field is a valid value.
               freq1TxDeviation = Double.parseDouble(freq1DeviationTFldValue);
               
               // convert to Hz for Comparison
               rFDeviationValue = freq1TxDeviation * 1000.0;
               
               // Accepts 1820 to 10000 Hz inclusive: 10.0 kHz passes, while 1.8 kHz (1800 Hz) and
               // 10.5 kHz (10500 Hz) fail. rFDeviationValue keeps this Hz value for the frequency
               // 2 minimum below.
               if(rFDeviationValue < TX_MIN_DEVIATION || 
                       ((rFDeviationValue > TX_MAX_DEVIATION) && rFDeviationValue != 0))
               {
                   g_isValid = false;
                   
                   // display error popup;
                   popupError(-590129);
                   
                   // An editable field can be corrected at once. Otherwise a programmatic click on
                   // the key button runs that button's action listeners, just as a user press
                   // would.
                   if (m_freq1DeviationTFld.isEnabled())
                   {
                       return false;
                   }
                   m_freq1KeyBtn.doClick();
                   return false;
               }
           }            
       }
       catch(Exception e) 
       {
           // Reached when the text is not a number, such as "N/A" or the "Error!" left by
           // getTxDeviationData. The field is enabled before the click so it can be corrected.
           Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
                "chars in validateTxBtn" + e);
           m_errorPopup.display("Frequency 1 value " + freq1DeviationTFldValue +
                              INCORRECT_NUMBER_INPUT);
           
           g_isValid = false; 
           if (m_freq1DeviationTFld.isEnabled())
           {
               return false;
           }
           m_freq1DeviationTFld.setEnabled(true);
           m_freq1KeyBtn.doClick();
           return false;
       }
       try
       {
           // Frequency 2 is checked only while its key button is enabled.
           if(m_freq2KeyBtn.isEnabled())
           {
               freq2DeviationTFldValue = m_freq2DeviationTFld.getText();
               // check if Text Field is a valid value.
               freq2TxDeviation = Double.parseDouble(freq2DeviationTFldValue);
               // convert to Hz for Comparison
               if(secondcond)
               {
                   freq2TxDeviation = freq2TxDeviation * 1000.0;
                   
                   // Frequency 2 must be at least 90% of frequency 1, but never below 1820 Hz.
                   // Frequency 1 at 5.0 kHz gives 4500 Hz; at 1.9 kHz the 1710 result is raised to
                   // 1820. If frequency 1 was skipped, rFDeviationValue is 0 and the minimum is
                   // 1820.
                   double MIN_FREQ2_DEVIATION = (rFDeviationValue * 90) / 100;
                   if (MIN_FREQ2_DEVIATION < 1820)
                   {
                       MIN_FREQ2_DEVIATION = 1820;
                   }
                   
                   // Frequency 2 cannot be 0 here, because its minimum is always at least 1820 Hz.
                   if(freq2TxDeviation < MIN_FREQ2_DEVIATION || 
                                   ((freq2TxDeviation > TX_MAX_DEVIATION) && freq2TxDeviation != 0))
                   {
                       // Values above 1820 Hz that miss only the 90% minimum get a message naming
                       // that minimum. For example, frequency 1 at 5.0 and frequency 2 at 4.0 kHz
                       // gives "The minimum Freq2 is 4.5KHz…". Other failures get the numbered
                       // popup.
                       if (freq2TxDeviation < MIN_FREQ2_DEVIATION  && freq2TxDeviation > TX_MIN_DEVIATION && freq3TxDeviation < TX_MAX_DEVIATION)
                       {
                           m_errorPopup.display("The minimum Freq2 is " + MIN_FREQ2_DEVIATION/1000.0 + "KHz, please set Freq1 lower to lower the minimum on Freq2.");
                       }
                       else
                       {
                           popupError(-590130);
                       }
                       
                       if (m_freq2DeviationTFld.isEnabled())
                       {
                           return false;
                       }
                       m_freq2KeyBtn.doClick();
                       return false;
                   }
               }
           }           
       }
       catch(Exception e) 
       {
           Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
                "chars in validateTxBtn" + e);
           // Not-a-number handling for field 2, the same as for field 1: message, then enable the
           // field and key up if it is not already editable.
           m_errorPopup.display("Frequency 2 value " + freq2DeviationTFldValue +
                              INCORRECT_NUMBER_INPUT);
           if (m_freq2DeviationTFld.isEnabled())
           {
               return false;
           }
           m_freq2DeviationTFld.setEnabled(true);
           m_freq2KeyBtn.doClick();
           return false;
       }
       try
       {
           // Frequency 3 depends on no other field. Its Hz value stays in freq3TxDeviation and
           // sets the minimum for frequency 4.
           if(m_freq3KeyBtn.isEnabled())
           {
               freq3DeviationTFldValue = m_freq3DeviationTFld.getText();
               // check if Text Field is a valid value.
               freq3TxDeviation = Double.parseDouble(freq3DeviationTFldValue);
               
               // convert to Hz for Comparison 
               freq3TxDeviation = freq3TxDeviation * 1000.0; 
               
               // A value of exactly 0 passes, as does anything from 1820 to 10000 Hz. For example
               // 0.0 and 3.0 kHz pass, and 1.0 kHz fails.
               if((freq3TxDeviation != 0 || freq3TxDeviation != 0) &&
                   (freq3TxDeviation < TX_MIN_DEVIATION ||  
                       ((freq3TxDeviation > TX_MAX_DEVIATION) && freq3TxDeviation != 0)))
               {
                   // display error popup;
                   popupError(-590131);
                   g_isValid = false;
                   if (m_freq3DeviationTFld.isEnabled())
                   {
                       return false;
                   }
                   m_freq3KeyBtn.doClick();
                   return false;
               }
           }           
       }
       catch(Exception e) 
       {
           Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
                "chars in validateTxBtn" + e);
           m_errorPopup.display("Frequency 3 value " + freq3DeviationTFldValue +
                              INCORRECT_NUMBER_INPUT);
           g_isValid = false; 
           if (m_freq3DeviationTFld.isEnabled())
           {
               return false;
           }
           m_freq3DeviationTFld.setEnabled(true);
           m_freq3KeyBtn.doClick();
           return false;
       }
       try
       {
           // Frequency 4 is checked only while its key button is enabled.
           if(m_freq4KeyBtn.isEnabled())
           {
               freq4DeviationTFldValue = m_freq4DeviationTFld.getText();
               // check if Text Field is a valid value.
               freq4TxDeviation = Double.parseDouble(freq4DeviationTFldValue);
               
               // convert to Hz for Comparison
               if(secondcond)
               {
                   freq4TxDeviation = freq4TxDeviation * 1000.0;
                   // The frequency 4 minimum is 90% of frequency 3, raised to 1820 Hz. Frequency 3
                   // at 8.0 kHz gives 7200 Hz. If frequency 3 was 0 or skipped, the minimum is
                   // 1820.
                   double MIN_FREQ4_DEVIATION = (freq3TxDeviation * 90) / 100;
                   if (MIN_FREQ4_DEVIATION < 1820)
                   {
                       MIN_FREQ4_DEVIATION = 1820;
                   }
                   
                   // As with frequency 3, exactly 0 is accepted. Any other value must lie between
                   // the minimum and 10000 Hz.
                   if((freq4TxDeviation != 0 || freq4TxDeviation != 0)&&
                       (freq4TxDeviation < MIN_FREQ4_DEVIATION || 
                           ((freq4TxDeviation > TX_MAX_DEVIATION) && freq4TxDeviation != 0)))
                   {
                       // Values strictly between 1820 and 10000 Hz that miss only the 90% minimum
                       // get a message naming it. For example, frequency 3 at 8.0 and frequency 4
                       // at 7.0 kHz gives "The minimum Freq4 is 7.2KHz…".
                       if(freq4TxDeviation < MIN_FREQ4_DEVIATION && freq4TxDeviation > TX_MIN_DEVIATION && freq4TxDeviation < TX_MAX_DEVIATION)
                       {
                           m_errorPopup.display("The minimum Freq4 is " + MIN_FREQ4_DEVIATION/1000.0 + "KHz, please set Freq3 lower to lower the minimum on Freq4.");
                       }
                       else
                       {
                           popupError(-590132);
                       }
                       
                       g_isValid = false;
                       if (m_freq4DeviationTFld.isEnabled())
                       {
                           return false;
                       }
                       m_freq4KeyBtn.doClick();
                       return false;
                   }
               }
           }           
       }
       catch(Exception e) 
       {
           Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
                "chars in validateTxBtn" + e);
           m_errorPopup.display("Frequency 4 value " + freq4DeviationTFldValue +
                              INCORRECT_NUMBER_INPUT);
           g_isValid = false; 
           if (m_freq4DeviationTFld.isEnabled())
           {
               return false;
           }
           m_freq4DeviationTFld.setEnabled(true);
           m_freq4KeyBtn.doClick();
           return false;
       }
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                 "Exit validateTxValues" + 
                 g_isValid);
           
       
       // Every failing path above returns early, so g_isValid is still true when execution reaches
       // this point.
       return g_isValid;
        
   }
  
   /************************************************************************
   * Function: validateTxBtn()
   * Purpose: This method validate the same values into the textfield that
   * is reetrieve from the radio (ie. valid values)
   * @return - boolean g_isValid - true if values retrieved from radio are valid
   **************************************************************************/
  public boolean validateTxBtn()
  {
      // Applies the same range and 90% rules as validateTxValues but never clicks a key button. On
      // the first failure it shows the popup, enables that field for correction and returns false.
      boolean isValid = true;
      String freq1DeviationTFldValue = new String("");
      String freq2DeviationTFldValue = new String(""); 
      String freq3DeviationTFldValue = new String("");
      String freq4DeviationTFldValue = new String("");
      double rFDeviationValue = 0;
      double freq1TxDeviation = 0;
      double freq2TxDeviation = 0;
      double freq3TxDeviation = 0;
      double freq4TxDeviation = 0;
      boolean firstcond = true;
      boolean secondcond = true;
                  
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
          "Enter validateTxBtn ");
      
        
      try
      {
          // Unlike the other three, frequency 1 is read even when its key button is disabled. Text
          // such as "N/A" therefore fails here with the not-a-number popup.
          freq1DeviationTFldValue = m_freq1DeviationTFld.getText();
          // check if Text Field is a valid value.
          freq1TxDeviation = Double.parseDouble(freq1DeviationTFldValue);
          
          // convert to Hz for Comparison
          rFDeviationValue = freq1TxDeviation * 1000.0;
          
          if(rFDeviationValue < TX_MIN_DEVIATION || 
                  ((rFDeviationValue > TX_MAX_DEVIATION) && rFDeviationValue != 0))
          {
              isValid = false;
              
              // display error popup;
              popupError(-590129);
              
              // Enabling the field lets the user correct it without keying up.
              m_freq1DeviationTFld.setEnabled(true);
              return false;
          }
      }
      catch(Exception e) 
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
               "chars in validateTxBtn" + e);
          m_errorPopup.display("Frequency 1 value " + freq1DeviationTFldValue +
                             INCORRECT_NUMBER_INPUT);
          
          m_freq1DeviationTFld.setEnabled(true);
          isValid = false;    
          return false;
      }
      try
      {
          if(m_freq2KeyBtn.isEnabled())
          {
              freq2DeviationTFldValue = m_freq2DeviationTFld.getText();
              // check if Text Field is a valid value.
              freq2TxDeviation = Double.parseDouble(freq2DeviationTFldValue);
              // convert to Hz for Comparison
              if(secondcond)
              {
                  freq2TxDeviation = freq2TxDeviation * 1000.0;
                  
                  // Same 90% rule as validateTxValues: frequency 1 at 6.0 kHz requires at least
                  // 5.4 kHz on frequency 2.
                  double MIN_FREQ2_DEVIATION = (rFDeviationValue * 90) / 100;
                  if (MIN_FREQ2_DEVIATION < 1820)
                  {
                      MIN_FREQ2_DEVIATION = 1820;
                  }
                  
                  if(freq2TxDeviation < MIN_FREQ2_DEVIATION ||
                      ((freq2TxDeviation > TX_MAX_DEVIATION) && freq2TxDeviation != 0))
                  {
                      if (freq2TxDeviation < MIN_FREQ2_DEVIATION  && freq2TxDeviation > TX_MIN_DEVIATION && freq3TxDeviation < TX_MAX_DEVIATION)
                      {
                          m_errorPopup.display("The minimum Freq2 is " + MIN_FREQ2_DEVIATION/1000.0 + "KHz, please set Freq1 lower to lower the minimum on Freq2.");
                      }
                      else
                      {
                          popupError(-590130);
                      }
                      
                      // Leaves the station state untouched and only opens field 2 for editing.
                      m_freq2DeviationTFld.setEnabled(true);
                      return false;
                  }
              }
          }

      }
      catch(Exception e) 
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
               "chars in validateTxBtn" + e);
          m_errorPopup.display("Frequency 2 value " + freq2DeviationTFldValue +
                             INCORRECT_NUMBER_INPUT);
          m_freq2DeviationTFld.setEnabled(true);
          isValid = false;    
          return false;
      }
      try
      {
          if(m_freq3KeyBtn.isEnabled())
          {
              freq3DeviationTFldValue = m_freq3DeviationTFld.getText();
              // check if Text Field is a valid value.
              freq3TxDeviation = Double.parseDouble(freq3DeviationTFldValue);
              
              // convert to Hz for Comparison 
              freq3TxDeviation = freq3TxDeviation * 1000.0; 
              
              // Exactly 0 is accepted for frequency 3, as is any value from 1820 to 10000 Hz.
              if((freq3TxDeviation != 0 || freq3TxDeviation != 0) &&
                  (freq3TxDeviation < TX_MIN_DEVIATION ||  
                   ((freq3TxDeviation > TX_MAX_DEVIATION) && freq3TxDeviation != 0)))
              {
                  // display error popup;
                  popupError(-590131);
                  
                  m_freq3DeviationTFld.setEnabled(true);
                  isValid = false;
                  return false;
              }
          }
      }
      catch(Exception e) 
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
               "chars in validateTxBtn" + e);
          m_errorPopup.display("Frequency 3 value " + freq3DeviationTFldValue +
                             INCORRECT_NUMBER_INPUT);
          isValid = false;
          m_freq3DeviationTFld.setEnabled(true);
          return false;
      }
      try
      {
          if(m_freq4KeyBtn.isEnabled())
          {
              freq4DeviationTFldValue = m_freq4DeviationTFld.getText();
              // check if Text Field is a valid value.
              freq4TxDeviation = Double.parseDouble(freq4DeviationTFldValue);
              
              // convert to Hz for Comparison
              if(secondcond)
              {
                  freq4TxDeviation = freq4TxDeviation * 1000.0;
                  
                  // Frequency 3 at 0, or skipped because its key button is disabled, leaves the
                  // frequency 4 minimum at 1820 Hz.
                  double MIN_FREQ4_DEVIATION = (freq3TxDeviation * 90) / 100;
                  if (MIN_FREQ4_DEVIATION < 1820)
                  {
                      MIN_FREQ4_DEVIATION = 1820;
                  }
                  
                  if((freq4TxDeviation != 0 || freq4TxDeviation != 0)&&
                      (freq4TxDeviation < MIN_FREQ4_DEVIATION ||  
                          ((freq4TxDeviation > TX_MAX_DEVIATION) && freq4TxDeviation != 0)))
                  {
                      if(freq4TxDeviation < MIN_FREQ4_DEVIATION && freq4TxDeviation > TX_MIN_DEVIATION && freq4TxDeviation < TX_MAX_DEVIATION)
                      {
                          m_errorPopup.display("The minimum Freq4 is " + MIN_FREQ4_DEVIATION/1000.0 + "KHz, please set Freq3 lower to lower the minimum on Freq4.");
                      }
                      else
                      {
                          popupError(-590132);
                      }
                      
                      // Only field 4 is enabled for correction; the other fields keep their state.
                      m_freq4DeviationTFld.setEnabled(true);
                      isValid = false;
                      return false;
                  }
              }
          }
      }
      catch(Exception e) 
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unexpected " +
               "chars in validateTxBtn" + e);
          m_errorPopup.display("Frequency 4 value " + freq4DeviationTFldValue +
                             INCORRECT_NUMBER_INPUT);
          isValid = false;
          m_freq4DeviationTFld.setEnabled(true);
          return false;
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit validateTxBtn" + 
                isValid);
          
      
      // Every failing path returns early, so isValid is true when execution reaches this point.
      return isValid;
       
  }

  /*****************************************************************************
   * Function : getTxDeviationData()
   * @param g_error - whether there was an error or not
   * @param g_frequency1Data - Frequency 1
   * @param g_frequency2Data - Frequency 2
   * @param g_frequency3Data - Frequency 3
   * @param g_frequency4Data - Frequency 4
   * @return - void
   * Purpose - This function will retrieve the tx deviation values for all
   * four frequency field 
   ******************************************************************************/
  public void getTxDeviationData(int g_error, String g_frequency1Data, String g_frequency2Data, 
          String g_frequency3Data, String g_frequency4Data)
  {
      // Fills the screen from four deviation values given in Hz as decimal strings. On error 0,
      // each value is converted separately, so one bad value marks only its own field with
      // "Error!". Any other error closes the window.
      final int error = 0;
      final int FREQ1 = 0;
      final int FREQ2 = 1;
      final int KHz = 1000;
      double rfFrequencyK;
      
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
              "Enter getTxDeviationData() g_error " + g_error
              + "g_freq1 " + g_frequency1Data 
              + "g_freq2 " + g_frequency2Data
              + "g_freq3 " + g_frequency3Data
              + "g_freq4 " + g_frequency4Data);
      
      final int OUT_OF_RANGE = 1000;
      //check error
      if(g_error == error)
      {
          try 
          {
              // convert field retrieved to kHz value
              rfFrequencyK = Long.parseLong(g_frequency1Data) / (double)KHz;
              // Converts Hz to kHz; for example "2500" becomes 2.5. The same text goes into the
              // editable field and the stored label, so handleDekey and the save handler start
              // with matching pairs.
              m_freq1DeviationTFld.setText(String.valueOf(rfFrequencyK));
              m_currentDev1.setText(String.valueOf(rfFrequencyK));
              // Enabling the key button marks frequency 1 as in use for validation and sending. On
              // a parse failure the button keeps its previous state.
              m_freq1KeyBtn.setEnabled(true);
          } 
          
          catch(NumberFormatException e) 
          {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
                      "Error formatting frequency 1 value", FILE);
              // A parse failure leaves "Error!" in the field. The stored label keeps whatever it
              // showed before.
              m_freq1DeviationTFld.setText("Error!");
             
          }
          try 
          {
              // convert field retrieved to kHz value
              rfFrequencyK = Long.parseLong(g_frequency2Data) / (double)KHz;
              m_freq2DeviationTFld.setText(String.valueOf(rfFrequencyK));
              m_currentDev2.setText(String.valueOf(rfFrequencyK));
              m_freq2KeyBtn.setEnabled(true);  
             
          } 
          catch(NumberFormatException e) 
          {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
                      "Error formatting frequency 2 value", FILE);
              m_freq2DeviationTFld.setText("Error!");
          }
          
          // On a station 900, frequencies 3 and 4 show N/A and their key buttons are disabled, so
          // validation and sendTxDeviationData skip them. Otherwise they are converted like 1 and
          // 2. isStation900 is evaluated again for frequency 4.
          try 
          {
              // convert field retrieved to kHz value
              if(true != isStation900())
              {
                  rfFrequencyK = Long.parseLong(g_frequency3Data) / (double)KHz;
                  m_freq3DeviationTFld.setText(String.valueOf(rfFrequencyK));
                  m_currentDev3.setText(String.valueOf(rfFrequencyK));
                  m_freq3KeyBtn.setEnabled(true);
              }
              else
              {
                  m_freq3DeviationTFld.setText("N/A");
                  m_currentDev3.setText("N/A");
                  m_freq3KeyBtn.setEnabled(false);
              }
          } 
          catch(NumberFormatException e) 
          {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
                      "Error formatting frequency 3 value", FILE);
              m_freq3DeviationTFld.setText("Error!");
          }
          
          try 
          {
              // convert field retrieved to kHz value
              if(true != isStation900())
              {
                  rfFrequencyK = Long.parseLong(g_frequency4Data) / (double)KHz;
                  m_freq4DeviationTFld.setText(String.valueOf(rfFrequencyK));
                  m_currentDev4.setText(String.valueOf(rfFrequencyK));
                  m_freq4KeyBtn.setEnabled(true);  
              }
              else
              {
                  m_freq4DeviationTFld.setText("N/A");
                  m_currentDev4.setText("N/A");
                  m_freq4KeyBtn.setEnabled(false);              
              }
          } 
          catch(NumberFormatException e) 
          {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
                      "Error formatting frequency 4 value", FILE);
              m_freq4DeviationTFld.setText("Error!");
          }
              
          // Re-enables the dialog only after all four fields have been filled.
          unlockWindow();
      }
      
      else
      {
          // On failure the dialog is re-enabled and the error shown, then the dialog is hidden and
          // the current window is closed through RssWindowHandler.
          unlockWindow();
          popupError(g_error);
          m_window.setVisible(false);
          RssWindowHandler.getInstance().closeCurrentWindow(); 
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
              "Exit getTxDeviationData()");
  }
  
  /******************************************************************************* 
   * Function : sendTxDeviationData()
   * @return - Object[] frequencyValues - Four Frequency Values
   * Purpose - This function will send to the radio the Tx deviation values
   * after convert the value to hertz
   *******************************************************************************/    
  public Object[] sendTxDeviationData()
  {
      // Builds the four deviations in Hz as decimal strings. Each slot starts as "0" and is
      // replaced only for frequencies whose key button is enabled; on a station 900, for example,
      // slots 3 and 4 stay "0".
      Object[] frequencyValues = {new String("0") , new String("0") , new String("0") , new String("0")};
      int KHz = 1000;
      // The serial timeout property is set to 1000 before the values are built and returned.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "sendTxDeviationData() ");
      
      // Set the timeout to a minimum value, it will be reset later
      System.setProperty("css.serialASCIITimeout", "1000");
    
      try
      {  
          
          if(m_freq1KeyBtn.isEnabled())
          {
              // Convert frequency to hertz.
              double freq1 = Double.parseDouble(m_freq1DeviationTFld.getText());
              // Casting to long truncates: 2.5 kHz gives "2500", and 2.0005 kHz gives 2000.5, sent
              // as "2000".
              freq1 = freq1 * KHz;
              // save frequency
              frequencyValues[0] = String.valueOf((long)freq1);
          }
          
          if(m_freq2KeyBtn.isEnabled())
          {
              // Convert frequency to hertz.
              double freq2 = Double.parseDouble(m_freq2DeviationTFld.getText());
              freq2 = freq2 * KHz;
              // save frequency
              frequencyValues[1] = String.valueOf((long)freq2);
          }
          
          if(m_freq3KeyBtn.isEnabled())
          {
              // Convert frequency to hertz.
              double freq3 = Double.parseDouble(m_freq3DeviationTFld.getText());
              freq3 = freq3 * KHz;
              // save frequency
              frequencyValues[2] = String.valueOf((long)freq3);
          }
          
          if(m_freq4KeyBtn.isEnabled())
          {
              // Convert frequency to hertz.
              double freq4 = Double.parseDouble(m_freq4DeviationTFld.getText());
              freq4 = freq4 * KHz;
              // save frequency
              frequencyValues[3] = String.valueOf((long)freq4);
          }
      } 
      catch(NumberFormatException e) 
      {
          // A non-numeric field stops the conversion at that point. Earlier slots keep their
          // converted values, that slot and any later ones stay "0", and the array is still
          // returned.
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
                  "Error forming command." , FILE);
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
            "Exit sendTxDeviationData(), " + frequencyValues[0] + frequencyValues[1] + frequencyValues[2] + frequencyValues[3]);
                 
      return frequencyValues;
  }
  
  /******************************************************************************* 
   * Function: updateTxDeviationSave1(int g_error)
   * @param g_error - whether there was an error or not
   * @return - void
   * Purpose: Determine if the save command was sucessful or not
   *******************************************************************************/
  public void updateTxDeviationSave1(int g_error)
  {
      
      // First save stage. Success needs no change on screen; a non-zero code is logged and shown.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
          "updateTxDeviationSave arguments:" +
          " g_error" + g_error 
          );
      
      if(g_error != 0)
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
          "Unable to save1 tx deviations ");
          popupError(g_error);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "updateTxDeviationSave1 ");
      
  }    

  /******************************************************************************* 
   * Function: updateTxDeviationSave2(int g_error)
   * @param g_error - whether there was an error or not
   * @return - void
   * Purpose: Determine if the save command was sucessful or not
   *******************************************************************************/
  public void updateTxDeviationSave2(int g_error)
  {
      
      // Second save stage. On success it clears the key status and indicators, copies each field's
      // text into its stored label, disables every field, clears m_alignmentFlag and reports
      // success. On error it logs and shows the code.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
          "updateTxDeviationSave2 arguments:" +
          " g_error" + g_error 
          );
      
      if(g_error == 0)
      {
          m_keyOnStatusLbl.setText("                       ");
          m_freq1KeyBtn.setBackground(getBackground());
          m_freq1KeyBtn.setIcon(null);
          // The comparison only skips rewriting a label that already holds the same text; the end
          // state is the same either way.
          if(!m_freq1DeviationTFld.getText().equals(m_currentDev1.getText()))
          {
             m_currentDev1.setText(m_freq1DeviationTFld.getText());
          }
          m_freq2KeyBtn.setBackground(getBackground());
          m_freq2KeyBtn.setIcon(null);
          if(!m_freq2DeviationTFld.getText().equals(m_currentDev2.getText()))
          {
             m_currentDev2.setText(m_freq2DeviationTFld.getText());
          }
          m_freq3KeyBtn.setBackground(getBackground());
          m_freq3KeyBtn.setIcon(null);
          if(!m_freq3DeviationTFld.getText().equals(m_currentDev3.getText()))
          {
             m_currentDev3.setText(m_freq3DeviationTFld.getText());
          }
          m_freq4KeyBtn.setBackground(getBackground());
          m_freq4KeyBtn.setIcon(null);
          if(!m_freq4DeviationTFld.getText().equals(m_currentDev4.getText()))
          {
             m_currentDev4.setText(m_freq4DeviationTFld.getText());
          }
          
        m_freq1DeviationTFld.setEnabled(false);
        m_freq2DeviationTFld.setEnabled(false);
        m_freq3DeviationTFld.setEnabled(false);
        m_freq4DeviationTFld.setEnabled(false);

        // After the copy, every field equals its stored label, which matches the condition
        // handleDekey uses to clear the flag.
        m_alignmentFlag = false;    
        m_infoPopup.display("Tx Deviation Alignment Has Been Successfully Saved!");

      }
      else
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
          "Unable to save2 tx deviations ");
          popupError(g_error);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "updateTxDeviationSave2 ");
      
  }  
  
  /*******************************************************************************
   * Function: validateFreq1Deviation(String freq1DeviationTFldValue)
   * @param freq1DeviationTFldValue - The original frequency 1
   * @return - boolean - true if value for freq1DeviationTFldValue is valid, false if not
   * Purpose: Determine if the value for freq1DeviationTFldValue is valid or not 
   *******************************************************************************/
  public boolean validateFreq1Deviation(String freq1DeviationTFldValue)
  {     
    
      // Checks a frequency 1 entry in kHz. If it lies in range, the field is rewritten in
      // normalised form and focused. Any failure, including text that is not a number, shows the
      // numbered error popup and returns focus to the field.
      boolean isValid = true;
      long tempFreq1Deviation = 0;
      long freq1Deviation = 1;
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
         "Enter validateFreq1Deviation(), arguments:" +
          " freq1DeviationTFldValue " + freq1DeviationTFldValue );
 
      try
      {
          // Converted to whole Hz by truncation: "2.5559" gives 2555.9, kept as 2555.
          tempFreq1Deviation = 
              (long)(Double.parseDouble(freq1DeviationTFldValue) 
                      * 1000.0);

          // Accepts 1820 to 10000 Hz after truncation, so 10.0009 kHz passes as 10000, while 1.81
          // kHz and 10.01 kHz fail.
          if(tempFreq1Deviation >= (long)TX_MIN_DEVIATION  && 
                  (tempFreq1Deviation <= (long)TX_MAX_DEVIATION 
                          || tempFreq1Deviation == 0))
          {
            // The field is rewritten from the truncated Hz value; for example "3" becomes "3.0"
            // and "2.5559" becomes "2.555".
            freq1DeviationTFldValue = 
              String.valueOf(tempFreq1Deviation/1000.0);
            m_freq1DeviationTFld.setText(freq1DeviationTFldValue);
            m_freq1DeviationTFld.requestFocus();
              
          }
          else
          {
              isValid = false;
          }
      }
      
      catch(NumberFormatException e)
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "received an " +
                  "exception " + e);
          isValid = false;
      }
      
      if(!isValid)
      {
          // The same error code is used for out-of-range and non-numeric input, and by all four
          // single-field validators.
          popupError(-590134);
          m_freq1DeviationTFld.requestFocus();      
      }
    
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
          "Exit validateFreq1Deviation()" + isValid);
      
      return isValid;    
          
  }
    
  /*******************************************************************************
   * Function: validateFreq2Deviation(String freq1DeviationTFldValue, 
   * String freq2DeviationTFldValue)
   * @param freq1DeviationTFldValue - the first deviation frequency to compare
   * @param freq2DeviationTFldValue - the second deviation frequency to compare
   * @return - boolean - true if value is valid, false if not
   * Purpose: Determine if the values for freq1DeviationTFldValue and 
   * freq2DeviationTFldValue are valid or not 
   *******************************************************************************/
  public boolean validateFreq2Deviation(String freq1DeviationTFldValue, String freq2DeviationTFldValue)
  { 
    
      // Checks a frequency 2 entry against frequency 1. Both are truncated to whole Hz, the
      // minimum is 90% of frequency 1 but not below TX_MIN_DEVIATION, and the maximum is
      // TX_MAX_DEVIATION.
      long freq1Deviation = 0;
      long freq2Deviation = 0;
      boolean isValid = true;
      double MIN_FREQ2_DEVIATION;      
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
         "Enter validateFreq2Deviation(), arguments:" +
          " freq1DeviationTFldValue " + freq1DeviationTFldValue +
          "freq2DeviationTFldValue" + freq2DeviationTFldValue);      
      
      try
      {
          freq1Deviation = (long)(Double.parseDouble(freq1DeviationTFldValue)
                  * 1000.0);
          freq2Deviation = (long)(Double.parseDouble(freq2DeviationTFldValue)
                  * 1000.0);
          
          // Frequency 1 at 9.0 kHz gives 8100 Hz, so 8.0 kHz is rejected and 8.5 accepted.
          // Frequency 1 at 2.0 kHz gives 1800, which is raised to 1820.
          MIN_FREQ2_DEVIATION = (freq1Deviation * 90.0) / 100;
          if (MIN_FREQ2_DEVIATION < TX_MIN_DEVIATION)
          {
              MIN_FREQ2_DEVIATION = TX_MIN_DEVIATION;
          }
          
          // 0 fails here, because the minimum is never below 1820 Hz.
          if(freq2Deviation < MIN_FREQ2_DEVIATION || 
                  ((freq2Deviation > TX_MAX_DEVIATION) && freq2Deviation != 0))
          {
              isValid = false;
          }
          else
          {
            // Only a valid entry is rewritten, in the same truncated kHz form as
            // validateFreq1Deviation produces.
            freq2DeviationTFldValue = 
              
                 String.valueOf(freq2Deviation/1000.0);
            m_freq2DeviationTFld.setText(freq2DeviationTFldValue);
            m_freq2DeviationTFld.requestFocus();

          }
      }
      catch(NumberFormatException e)
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "received an " +
                  "exception " + e);
          isValid = false;
      }
      
      if(!isValid)
      {        
          // On failure field 2 keeps the text as typed and gets the focus back.
          popupError(-590134);
          m_freq2DeviationTFld.requestFocus();
      }
        
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
          "Exit validateFreq2Deviation()" + isValid);
    
      return isValid;    
      
  }
    
  /*******************************************************************************
   * Function: validateFreq3Deviation(String freq3DeviationTFldValue)
   * @param freq3DeviationTFldValue - The original frequency 3
   * @return - boolean - true if value for freq3DeviationTFldValue is valid, false if not
   * Purpose: Determine if the value for freq3DeviationTFldValue is valid or not 
   *******************************************************************************/
  public boolean validateFreq3Deviation(String freq3DeviationTFldValue)
  {     
     // Same range check and normalisation as validateFreq1Deviation, applied to field 3.
     long freq3Deviation = 1;
     long tempFreq3Deviation = 0;
     boolean isValid = true;
          
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
         "Enter validateFreq3Deviation(), arguments:" +
          " freq3DeviationTFldValue " + freq3DeviationTFldValue );
      
      try
      {
         // Truncated to whole Hz before the range test, the same as for frequency 1.
         tempFreq3Deviation = (long)(Double.parseDouble(freq3DeviationTFldValue)
                      * 1000.0);
         // Accepts 1820 to 10000 Hz after truncation; for example 1.5 kHz fails.
         if(tempFreq3Deviation >= (long)TX_MIN_DEVIATION && 
                  (tempFreq3Deviation <= (long)TX_MAX_DEVIATION 
                          || tempFreq3Deviation==0))
          {
              freq3Deviation = tempFreq3Deviation;
              freq3DeviationTFldValue = 
              String.valueOf(freq3Deviation/1000.0);
              m_freq3DeviationTFld.setText(freq3DeviationTFldValue);
              m_freq3DeviationTFld.requestFocus();
              
          }
          else
          {
              isValid = false;
          }
      }
      catch(NumberFormatException e)
      {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "received an " +
                  "exception " + e);
          isValid = false;
      }
      
      if(!isValid)
      {
          // On failure field 3 keeps the text as typed and gets the focus back.
          popupError(-590134);
          m_freq3DeviationTFld.requestFocus();      
      }
    
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
          "Exit validateFreq3Deviation()" + isValid);
      
      return isValid;    
          
  }

  /*******************************************************************************
   * Function: validateFreq4Deviation(String freq3DeviationTFldValue, 
   * String freq4DeviationTFldValue)
   * @param freq3DeviationTFldValue - the third deviation frequency to compare
   * @param freq4DeviationTFldValue - the fourth deviation frequency to compare
   * @return - boolean - true if value is valid, false if not
   * Purpose: Determine if the values for freq3DeviationTFldValue and 
   * freq4DeviationTFldValue are valid or not 
   *******************************************************************************/
  public boolean validateFreq4Deviation(String freq3DeviationTFldValue, String freq4DeviationTFldValue)
  { 
      // Same as validateFreq2Deviation, with frequency 3 setting the minimum for frequency 4.
      long freq3Deviation = 0;
      long freq4Deviation = 0;
      boolean isValid = true;
      double MIN_FREQ4_DEVIATION;
      
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
          "Enter validateFreq4Deviation(), arguments:" +
           " freq3DeviationTFldValue " + freq3DeviationTFldValue +
           "freq4DeviationTFldValue" + freq4DeviationTFldValue);      
      
       try
       {
          freq3Deviation = (long)(Double.parseDouble(freq3DeviationTFldValue)
                     * 1000.0);
          freq4Deviation = (long)(Double.parseDouble(freq4DeviationTFldValue)
                     * 1000.0);         
          // Frequency 3 at 4.0 kHz gives 3600 Hz, so 3.5 kHz fails and 4.0 passes. Below about
          // 2.022 kHz on frequency 3, the 1820 floor applies.
          MIN_FREQ4_DEVIATION = (freq3Deviation * 90.0) / 100;
          if (MIN_FREQ4_DEVIATION < TX_MIN_DEVIATION)
          {
              MIN_FREQ4_DEVIATION = TX_MIN_DEVIATION;
          }
          // 0 fails here, because the minimum is never below 1820 Hz.
          if(freq4Deviation < MIN_FREQ4_DEVIATION || 
                 ((freq4Deviation > TX_MAX_DEVIATION) && freq4Deviation != 0))
          {
             isValid = false;
          }
          else
          {
             freq4DeviationTFldValue = 
                 String.valueOf(freq4Deviation/1000.0);
             m_freq4DeviationTFld.setText(freq4DeviationTFldValue);
             m_freq4DeviationTFld.requestFocus();
          }
       }
       catch(NumberFormatException e)
       {
          Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "received an " +
                  "exception " + e);
          isValid = false;
       }
      
       if(!isValid)
       {
          // On failure field 4 keeps the text as typed and gets the focus back.
          popupError(-590134);
          m_freq4DeviationTFld.requestFocus();
       }
        
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
          "Exit validateFreq4Deviation()" + isValid);
    
       return isValid;
      
  }
  
  /**********************************************************************************
   * Function: actionPerformed(ActionEvent g_event)
   * @return - void
   * @param g_event - the action event that was fired
   * Purpose: Perform the appropriate action for each button event
   **********************************************************************************/      
  public void actionPerformed(ActionEvent g_event)
  {   
      final int ALL_OK = 0;
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
          "Enter actionPerformed() " + g_event);

      // Only the four deviation fields register this listener, so Enter in a field clicks its key
      // button and runs that button's listeners. Events from any other source fall through and
      // nothing happens.
      if(g_event.getSource() == m_freq1DeviationTFld)
      {
          m_freq1KeyBtn.doClick();
      }
      if(g_event.getSource() == m_freq2DeviationTFld)
      {
          m_freq2KeyBtn.doClick();
      }
      if(g_event.getSource() == m_freq3DeviationTFld)
      {
          m_freq3KeyBtn.doClick();      
      }   
      if(g_event.getSource() == m_freq4DeviationTFld)
      {
          m_freq4KeyBtn.doClick();
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
          "Exit actionPerformed() ");
  }
    
  /************************************************************************************
   * Function: getTXSetPwr(void)
   * @param none
   * @return Object[] values - the power value to send
   * Purpose: Returns the low power value for the set power command
   ***********************************************************************************/
  public Object[] getTXSetPwr()
  {
    
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
       "Enter getTXSetPwr");
      
      // Returns a new one-element argument array holding the fixed string "0" on every call.
      Object[] values = {null};
      final String lowPwr = "0";
                               
      values[0] = lowPwr;
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
              "Exit getTXSetPwr" + values[0]);
          
      return values;
  }
    
  /**************************************************************************
   * Function: lockWindow()
   * @param none
   * @return - void
   * Purpose: Disables the window.
   **************************************************************************/
  public void lockWindow() 
  {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter lockWindow()");
        // Disables the whole dialog; unlockWindow reverses this. Both need m_window, which
        // buildScreen sets.
        m_window.setEnabled(false);
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
  }
    
    /**************************************************************************
     * Function: unlockWindow()
     * @param none
     * @return - void
     * Purpose: Enables the window.
     **************************************************************************/
  public void unlockWindow() 
  {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");
        // Called by getTxDeviationData on both its success and error paths.
        m_window.setEnabled(true);
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
  }
  
  /**************************************************************************
   * Function: popupError(int g_error)
   * @param int g_error - the error to be displayed 
   * @return - void
   * Purpose : To display a popup for an error
   **************************************************************************/
  private void popupError(int g_error)
  {
      
        // Every numeric error code in this class goes through this single popup, whether it comes
        // from a handler argument or is a fixed one from validation.
        m_errorPopup.display(g_error);
            
  }
  /***********************************************************************
   * Function: handleDekey(int g_error)
   * @param g_error - whether there was an error or not
   * @return - void
   * Purpose: Last step in dekeying station
   **************************************************************************/    
  public void handleDekey(int g_error)
  {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleDekey");

      // Handles a dekey result. On success it removes every indicator, disables all fields and
      // blanks the status. Unlike updateTxDeviation, it does not re-enable the key buttons.
      if (g_error != 0)
      {
          popupError(g_error);
      }
      else
      {            
          m_freq1KeyBtn.setBackground(getBackground());
          m_freq1KeyBtn.setIcon(null);
          m_freq2KeyBtn.setBackground(getBackground());
          m_freq2KeyBtn.setIcon(null);
          m_freq3KeyBtn.setBackground(getBackground());
          m_freq3KeyBtn.setIcon(null);
          m_freq4KeyBtn.setBackground(getBackground());
          m_freq4KeyBtn.setIcon(null);
                
          m_freq1DeviationTFld.setEnabled(false);   
          m_freq2DeviationTFld.setEnabled(false);
          m_freq3DeviationTFld.setEnabled(false);   
          m_freq4DeviationTFld.setEnabled(false);   
          m_keyOnStatusLbl.setText("                       ");
          
          // The alignment flag is cleared only if every field still equals its stored label,
          // ignoring case. A field at 2.5 with stored 2.5 clears it, but a field changed to 2.6
          // and not saved keeps it true.
          if(m_freq1DeviationTFld.getText().equalsIgnoreCase(m_currentDev1.getText()) &&
                  m_freq2DeviationTFld.getText().equalsIgnoreCase(m_currentDev2.getText())
                  && m_freq3DeviationTFld.getText().equalsIgnoreCase(m_currentDev3.getText()) 
                  && m_freq4DeviationTFld.getText().equalsIgnoreCase(m_currentDev4.getText()))
          {
              m_alignmentFlag = false;
          }
      }

      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleDekey");
  }

  
    /***********************************************************************
     * Function: handleTxSetFreq(int g_error)
     * @param g_error - whether there was an error or not
     * @return - void
     * Purpose: Determines if frequency has been set properly
     **************************************************************************/
    public void handleTxSetFreq(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
                "handleTxSetFreq");
        
        // Only a failure needs action; a success code leaves the screen unchanged.
        if(g_error != 0)
        {
            popupError(g_error);
        }
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
                "handleTxSetFreq");
    }
    
    /***********************************************************************
     * Function: handleTestToneOff(int g_error)
     * @param g_error - whether there was an error or not
     * @return - void
     * Purpose: Determines if the command was sucessful or not
     **************************************************************************/
    public void handleTestToneOff(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
                "handleTestToneOff");
        
        // A non-zero result is shown to the user. Nothing else on the screen depends on this step.
        if(g_error != 0)
        {
            popupError(g_error);
        }
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
                "handleTestToneOff");
    }
    
    /***********************************************************************
     * Function: handleTxSetPwr(int g_error)
     * @param g_error - whether there was an error or not
     * @return - void
     * Purpose: Determines if the power was set correctly
     **************************************************************************/
    public void handleTxSetPwr(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, 
                "handleTXSetPwr");
        
        // A non-zero result is shown to the user; the power value itself comes from getTXSetPwr.
        if(g_error != 0)
        {
            popupError(g_error);
        }
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, 
                "handleTXSetPwr");
    }
    
    /************************************************************************
     * Function: handleEepTxDevMinusOne(int g_error)
     * @param  g_error - whether there was an error or not
     * @return - void
     * Purpose: This function handles the error of update of txdeviation values
     ************************************************************************/
    public void handleEepTxDevMinusOne(int g_error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleEepTxDevMinusOne");
        
        // A non-zero result is shown through the shared error popup; success leaves the screen
        // unchanged.
        if(g_error != 0)
        {
            popupError(g_error);
        }
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleEepTxDevMinusOne");
    }
}
