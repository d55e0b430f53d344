package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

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
 * This class will bring up the window, where in the Technician can access Reference Modulation
 * Alignment for Quantar. The GUI displays the details of REF MOD1 and REF MOD2 Alignment. <br>
 * A progressBar is used which displays the REFMOD <br>
 * user can augment/decrement the Ref Mod, by using Inc/Dec Buttons <br>
 * The Alignment functionality can be triggered using Alignment Buttons.<br>
 */

public class QuantarRefModCompensation extends JPanel implements RssConstants,
		RssErrorCodes, AsciiCmdsRulesTable, DeviceErrorCodes 
{
	/**
	 * The three texts that m_stationStatusLbl can show: the not-keyed text at build time and after
	 * a successful dekey or save, and the REFMOD1 or REFMOD2 text after a successful VCO1 or VCO2
	 * frequency update.
	 */
	private final String STATION_KEY_DEF_STATUS = "STATION CURRENTLY NOT KEYED";
	private final String STATION_KEY_REFMOD1_STATUS = "STATION IS KEYED ON REFMOD1";
	private final String STATION_KEY_REFMOD2_STATUS = "STATION IS KEYED ON REFMOD2";
	/**
	 * Upper end of the progress bar range, so the bar runs from 0 to 256.
	 */
	private final int REFM_STEP_SIZE = 256;
	public static final String FILE = "QuantarRefModCompensation";
	private final String  UNABLE_TO_RETREIVE_CP_REFMOD = "Unable to retreive the codeplug data for Ref Mod Compensation";
	/**
	 * Used only to log a button icon image that cannot be found on the classpath.
	 */
	private static Logger m_logger = Logger.getLogger(QuantarRefModCompensation.class.getName());
	

	/**
	 * Shows the REFMOD value last passed to updateRefModValue.
	 */
	private JProgressBar m_progressBar;
	/**
	 * These buttons are public, so outside code can reach them directly; no listener is attached
	 * to any of them here.
	 */
	public JButton m_incByOneBtn;
	public JButton m_incByTenBtn;
	public JButton m_decByTenBtn;
	public JButton m_decByOneBtn;
	public JButton m_refModOneBtn;
	public JButton m_refModTwoBtn;
	public JButton m_saveBtn;
	public JButton m_dekeyBtn;
	public JButton m_accessEnableBtn;
	public JButton m_accessDisableBtn;
	/**
	 * Set true when a VCO1 or VCO2 frequency update succeeds, and cleared by a successful dekey or
	 * save.
	 */
	public boolean m_alignmentFlag = false;
	/**
	 * Set true by both VCO frequency updates and cleared by a successful dekey or save;
	 * isStationKeyed only reads it.
	 */
	private boolean m_station_is_keyed = false;
	/**
	 * Station-type flags written on every call to updateCodeplugDependancies; they decide which
	 * alignment and access buttons are enabled.
	 */
	private boolean m_station_is_900 = false;
	private boolean m_station_is_simulcast = false;
	private boolean m_station_is_astro = false;
	private boolean m_station_is_secure = false;
	private boolean m_station_is_mixed_mode = false;

	private JLabel m_stationStatusLbl;
	/**
	 * Static, so one info popup is shared by every instance of this panel; it is used only to
	 * confirm a successful save.
	 */
	public static InfoPopup m_infoPopup = new InfoPopup();
	private JPanel m_jPanel1;
	private JPanel m_jPanel2;
	private JPanel m_jPanel3;
	private JPanel m_jPanel4;
	private JPanel m_jPanel5;
	private JPanel m_jPanel6;
	private JPanel m_jPanel7;
	private JLabel m_feqLabel;
	private JLabel m_feqLabelValue;
	private JLabel m_jLabel4;
	private JTextArea m_textArea;
	/**
	 * Shows error codes or message text for every failed command result and every refused
	 * precondition.
	 */
	private ErrorPopup m_errorPopup = new ErrorPopup();
	/**
	 * Dialog passed to buildScreen; handleStartSession hides it when the session fails to start.
	 */
	private JDialog m_window;


	/**
	 * QuantarRefModCompensation Constructor
	 *
	 */
	public QuantarRefModCompensation()
	{
		// Only writes audit entries; no components exist until buildScreen is called.
		Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation.java", "Enter constructor method");
		Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation.java", "Exit constructor method");
	}

	/**
	 * this routine sets up the layout.
	 *
	 * @param g_window JDialog
	 * @param g_statusBarListener RssStatusBarListener
	 * @see rss.gui.tools.RssStatusBarListener
	 */
	public void buildScreen( JDialog g_window,  RssStatusBarListener g_statusBarListener)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter buildScreen method" +
		  "g_window" + g_window + "g_statusBarListener" + g_statusBarListener);
		JPanel jPanel8;

		// The main grid panel goes in CENTER and the help button panel goes in SOUTH.
		setLayout(new BorderLayout());

		m_jPanel1 = new JPanel();
		jPanel8 = new JPanel();
		jPanel8.setPreferredSize(new Dimension( 500, 50 ));
		jPanel8.setMinimumSize(new Dimension( 500, 50 ));
		m_jPanel2 = new JPanel();
		m_stationStatusLbl = new JLabel();
		m_jPanel3 = new JPanel();
		m_decByTenBtn = new JButton();
		m_decByOneBtn = new JButton();
		m_progressBar = new JProgressBar(0, 256);
		m_incByOneBtn = new JButton();
		m_incByTenBtn = new JButton();
		m_jPanel4 = new JPanel();
		m_feqLabel = new JLabel();
		m_feqLabelValue = new JLabel();
		m_jLabel4 = new JLabel();
		m_jPanel5 = new JPanel();
		m_textArea = new JTextArea();
		m_jPanel6 = new JPanel();
		m_refModOneBtn = new JButton();
		m_refModTwoBtn = new JButton();
		m_saveBtn = new JButton();
		m_dekeyBtn = new JButton();
		m_jPanel7 = new JPanel();
		m_accessEnableBtn = new JButton();
		m_accessDisableBtn = new JButton();

		// Kept so that handleStartSession can close the dialog later.
		m_window = g_window;

		m_jPanel1.setLayout(new GridBagLayout());
		m_jPanel1.setBorder(new EtchedBorder());
		// Row 0 of the grid holds only the status label; its white opaque background sets it apart
		// from the panel.
		m_jPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 2));
		m_stationStatusLbl.setText(STATION_KEY_DEF_STATUS);
		m_stationStatusLbl.setBackground(Color.white);
		m_stationStatusLbl.setOpaque(true);
		m_jPanel2.add(m_stationStatusLbl);
      
		// Default constraints use relative placement, so this first component lands at grid cell
		// 0,0 above the rows placed with explicit gridy values.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

		m_jPanel1.add(m_jPanel2, gridBagConstraints1);
		m_jPanel3.setPreferredSize(new Dimension(350, 40));
		m_decByTenBtn.setPreferredSize(new Dimension(30, 30));
		m_decByTenBtn.setMaximumSize(new Dimension(30, 30));
	        // getResource returns null when the image is missing, so each arrow button falls back
	        // to a text label such as "<<" and logs an error instead of failing.
	        URL decByTen = QuantarRefModCompensation.class.getResource("/images/down_ten.png");
		if(decByTen != null){
		    ImageIcon decByTenImg = new  ImageIcon(decByTen);
		    m_decByTenBtn.setIcon(decByTenImg);
		}
		else {
			m_logger.error("Unable to find the icon [/images/down_ten.png]. Text used instead.");
			m_decByTenBtn.setText("<<");
		}
		m_decByTenBtn.setMinimumSize(new Dimension(30, 30));
		m_jPanel3.add(m_decByTenBtn);
		m_decByOneBtn.setPreferredSize(new Dimension(30, 30));
		m_decByOneBtn.setMaximumSize(new Dimension(30, 30));
		URL decByOne = QuantarRefModCompensation.class.getResource("/images/down_one.png");
		if(decByOne != null){
		    ImageIcon decByOneImg = new  ImageIcon(decByOne);
		     m_decByOneBtn.setIcon(decByOneImg);
		}
		else {
			m_logger.error("Unable to find the icon [/images/down_one.png]. Text used instead.");
			m_decByOneBtn.setText("<"); 
		}
		m_decByOneBtn.setMinimumSize(new Dimension(30, 30));
		m_jPanel3.add(m_decByOneBtn);
		// The bar sits between the two decrement buttons and the two increment buttons in the same
		// flow row.
		m_progressBar.setPreferredSize(new Dimension(200, 25));
		m_progressBar.setMinimumSize(new Dimension(200, 25));
		m_progressBar.setMinimum(0);
		m_progressBar.setMaximum(REFM_STEP_SIZE);
		m_jPanel3.add(m_progressBar);
		m_incByOneBtn.setPreferredSize(new Dimension(30, 30));
		m_incByOneBtn.setMaximumSize(new Dimension(30, 30));
		URL incByOne = QuantarRefModCompensation.class.getResource("/images/up_one.png");
		if(incByOne != null){
		    ImageIcon incByOneImg = new  ImageIcon(incByOne);
		    m_incByOneBtn.setIcon(incByOneImg);
		}
		else {
			m_logger.error("Unable to find the icon [/images/up_one.png]. Text used instead.");
			m_incByOneBtn.setText(">");
		}
		m_incByOneBtn.setMinimumSize(new Dimension(30, 30));
		m_jPanel3.add(m_incByOneBtn);
		m_incByTenBtn.setPreferredSize(new Dimension(30, 30));
		m_incByTenBtn.setMaximumSize(new Dimension(30, 30));

	    URL incByTenUrl = QuantarRefModCompensation.class.getResource("/images/up_ten.png");
		if(incByTenUrl != null){
		    ImageIcon incByTenImg = new ImageIcon(incByTenUrl);
		    m_incByTenBtn.setIcon(incByTenImg);
		}
		else {
			m_logger.error("Unable to find the icon [/images/up_ten.png]. Text used instead.");
		    m_incByTenBtn.setText(">>");
		}

		m_incByTenBtn.setMinimumSize(new Dimension(30, 30));
		m_jPanel3.add(m_incByTenBtn);
      
		// Each sub-panel is placed in column 0 with gridy from 1 to 5, which stacks the arrows
		// row, frequency row, instructions, alignment buttons and access buttons vertically.
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		m_jPanel1.add(m_jPanel3, gridBagConstraints2);
		// The bar starts at 0 and stays there until updateRefModValue reports a value.
		m_progressBar.setValue(0);
		m_feqLabel.setText("Current Frequency:");
		m_jPanel4.add(m_feqLabel);
		// Placeholder text that updateVcoOneFreq or updateVcoTwoFreq replaces with the frequency
		// in MHz.
		m_feqLabelValue.setText("0.000000");
		m_feqLabelValue.setBackground(Color.white);
		m_feqLabelValue.setOpaque(true);
		m_jPanel4.add(m_feqLabelValue);
		m_jLabel4.setText("MHz");
		m_jPanel4.add(m_jLabel4);
      
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 0;
		gridBagConstraints3.gridy = 2;
		m_jPanel1.add(m_jPanel4, gridBagConstraints3);
		m_textArea.setText
		(
		  "Keyup the station and observe the recovered audio waveform. Use the Right/Left\n" +
		  "Arrow Buttons to adjust Reference Modulation until the observed squarewave's\n" +
		  "horizontal portions are as near to a straight line as possible. A sloped straight\n" +
		  "line is OK. When done, press SAVE button after a REF MOD alignment is completed\n" +
		  "to save that alignment.\n" +
		  "Using ACCESS ENABLE, the technician can continue to ALIGN REF MOD1 while an\n" +
		  "external signal connected to the Gen TxDATA port is transmitted. Press SAVE when\n" +
		  "alignment is completed. Pressing ACCESS DISABLED returns the station to\n" +
		  "transmitting its own 10 Hz square wave. DO NOT USE the external signal to\n" +
		  "ALIGN REF MOD2. REF MOD2 aligns ASTRO Simulcast and must use the 10 Hz square wave.\n" +
		  "When alignment is completed, return the station mode to Access Disabled by pressing\n" +
		  "the ACCESS DISABLE button before exiting the screen."
		  );
		// Given the panel background and made read-only, so the instructions look like a label and
		// cannot be edited.
		m_textArea.setBackground((Color)UIManager.getDefaults().get("Panel.background"));
		m_textArea.setEditable(false);
		m_jPanel5.add(m_textArea);
      
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 3;	 
		m_jPanel1.add(m_jPanel5, gridBagConstraints4);
		m_jPanel6.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		m_refModOneBtn.setPreferredSize(new Dimension(125, 30));
		m_refModOneBtn.setMaximumSize(new Dimension(125, 30));
		m_refModOneBtn.setText("ALIGN REF MOD1");
		m_refModOneBtn.setMinimumSize(new Dimension(125, 30));
		m_jPanel6.add(m_refModOneBtn);
		m_refModTwoBtn.setPreferredSize(new Dimension(125, 30));
		m_refModTwoBtn.setMaximumSize(new Dimension(125, 30));
		m_refModTwoBtn.setText("ALIGN REF MOD2");
		m_refModTwoBtn.setMinimumSize(new Dimension(125, 30));
		m_jPanel6.add(m_refModTwoBtn);
		m_saveBtn.setPreferredSize(new Dimension(75, 30));
		m_saveBtn.setMaximumSize(new Dimension(75, 30));
		m_saveBtn.setText("SAVE");
		m_saveBtn.setMinimumSize(new Dimension(75, 30));
		m_jPanel6.add(m_saveBtn);
		m_dekeyBtn.setPreferredSize(new Dimension(75, 30));
		m_dekeyBtn.setMaximumSize(new Dimension(75, 30));
		m_dekeyBtn.setText("DEKEY");
		m_dekeyBtn.setMinimumSize(new Dimension(75, 30));
		// DEKEY stays disabled until a VCO1 or VCO2 frequency update succeeds, and a successful
		// dekey disables it again.
		m_dekeyBtn.setEnabled(false);
		m_jPanel6.add(m_dekeyBtn);
      
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 4;	 
		
		m_jPanel1.add(m_jPanel6, gridBagConstraints5);
		m_jPanel7.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 3));
		m_accessEnableBtn.setPreferredSize(new Dimension(125, 30));
		m_accessEnableBtn.setMaximumSize(new Dimension(125, 30));
		m_accessEnableBtn.setText("ACCESS ENABLE");
		m_accessEnableBtn.setMinimumSize(new Dimension(125, 30));
		m_jPanel7.add(m_accessEnableBtn);
		m_accessDisableBtn.setPreferredSize(new Dimension(125, 30));
		m_accessDisableBtn.setMaximumSize(new Dimension(125, 30));
		m_accessDisableBtn.setText("ACCESS DISABLE");
		m_accessDisableBtn.setMinimumSize(new Dimension(125, 30));
		m_jPanel7.add(m_accessDisableBtn);
      
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 0;
		gridBagConstraints6.gridy = 5;		
		m_jPanel1.add(m_jPanel7, gridBagConstraints6);
		add(m_jPanel1, BorderLayout.CENTER);
          
		// The help button receives a raw Vector with the single key "do_refm".
		Vector helpList = new Vector();
		helpList.add("do_refm");
		ServiceWindowHelpButton help = new ServiceWindowHelpButton(helpList);
		JPanel helpPanel = new JPanel(new BorderLayout());
		helpPanel.add(help, BorderLayout.WEST);          
		add(helpPanel, BorderLayout.SOUTH);          
          
		// Each button gets both a tooltip and a longer status-bar message registered with the
		// listener passed in.
		m_stationStatusLbl.setToolTipText("Station Key Status");
		m_progressBar.setToolTipText("Current REFMOD Value In The Station");
		g_statusBarListener.registerComponent(m_incByTenBtn, "Click this button To Increment The REFMOD Value By Ten.");
		m_incByTenBtn.setToolTipText("Increments The REFMOD Value By Ten");
		g_statusBarListener.registerComponent(m_incByOneBtn, "Click this button To Increment The REFMOD Value By One.");
		m_incByOneBtn.setToolTipText("Increments The REFMOD Value By One");
		g_statusBarListener.registerComponent(m_decByOneBtn, "Click this button To Decrement The REFMOD Value By One.");
		m_decByOneBtn.setToolTipText("Decrements The REFMOD Value By One");
		g_statusBarListener.registerComponent(m_decByTenBtn, "Click this button To Decrement The REFMOD Value By Ten.");
		m_decByTenBtn.setToolTipText("Decrements The REFMOD Value By Ten");
		g_statusBarListener.registerComponent(m_refModOneBtn, "Click this button To Align VCO1 On The Device.");
		m_refModOneBtn.setToolTipText("Aligns VCO1 On The Device");
		g_statusBarListener.registerComponent(m_refModTwoBtn, "Click this button To Align VCO2 On The Device.");
		m_refModTwoBtn.setToolTipText("Aligns VCO2 On The Device");
		g_statusBarListener.registerComponent(m_saveBtn, "Click this button To Save The Adjustment To The Station.");
		m_saveBtn.setToolTipText("Saves The Adjustment To The Station");
		g_statusBarListener.registerComponent(m_dekeyBtn, "Click this button To Dekey The Station.");
		m_dekeyBtn.setToolTipText("Dekeys The Station");
		g_statusBarListener.registerComponent(m_accessEnableBtn, "Click this button Set The Station in ACCESS ENABLED mode.");
		m_accessEnableBtn.setToolTipText("Sets Station Access As Enabled");
		g_statusBarListener.registerComponent(m_accessDisableBtn, "Click this button Set The Station in ACCESS DISABLED mode.");
		m_accessDisableBtn.setToolTipText("Sets Station Access As Disabled");
		Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit buildScreen Method()");
	}// buildScreen(JDialog g_window,RssStatusBarListener g_statusBarListener)

	/**
	 * handle isStationKeyed request
	 * 
	 * @return boolean true if keyed,false if not keyed
	 */      

	public boolean isStationKeyed()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter isStationKeyed");
	   // When the station is not keyed, this method shows an error popup itself before returning
	   // false, so callers need not report the refusal.
	   boolean keyStatus = false;
          
	   if( m_station_is_keyed == true ) 
	   {
	      keyStatus = true;
	   }
	   else 
	   {
	      m_errorPopup.display("Connected Device Must Be Keyed Before This Procedure Can Be Performed" );
	   }

	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit isStationKeyed" + keyStatus);
	   return keyStatus;
	}// isStationKeyed()
    

	/**
	 * checks the feature support
	 * 
	 * @return boolean true if device supports feature, false is not supported
	 */     
	public boolean isFeatureSupported()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter isFeatureSupported");
	   boolean featureStatus =  false;
          
	   // Delegates completely; calling it also has the side effects of updateCodeplugDependancies,
	   // namely the station flags, the button enabling and possibly an error popup.
	   if(updateCodeplugDependancies())
	      featureStatus = true; 
           Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit isFeatureSupported" + featureStatus);	   
	   return featureStatus;  
	}// isFeatureSupported()
	   

	/**
	 * update the Codeplug Dependancies of Ref Mod Alignment
	 * 
	 * @return boolean false if the hardware platform does not allow the alignment, otherwise true
	 */       
	public boolean updateCodeplugDependancies()
	{
	   // Stays true unless the Astro-TAC or board-enable check below refuses the alignment.
	   boolean featureStatus = true;
	   int i_freq_band,i_sim_cast,i_astro,i_secure_xl, i_secure_cfb, i_dig_conn,i_astroTac,i_boardEnabled;
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter updateCodeplugDependancies");
	   // A read failure returns -1, which is logged, but processing goes on; -1 matches none of
	   // the values tested below, so the related flag ends up false.
	   i_freq_band = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.freq_band");
	   if (i_freq_band == -1)
	   {
		 Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "updateCodeplugDependancies(): Could not get codeplug field value");
	   }
	   // Only a frequency band value of 12 sets the 900 flag; any other value, including -1,
	   // clears it.
	   if ( i_freq_band == 12 ) 
	   {
	      m_station_is_900 = true; 
	   }
	   else 
	   {
	      m_station_is_900 = false;
	   }
	   i_sim_cast = getCPFieldIntValue("station_info.station_info_table.station_type.simulcast");
	   if (i_sim_cast == -1)
	   {
		 Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "updateCodeplugDependancies(): Could not get codeplug field value");

	   }
	   if ( i_sim_cast == 1 ) 
	   {
	      m_station_is_simulcast = true;
	   }
	   else 
	   {
	      m_station_is_simulcast = false;
	   }
	   i_astro = getCPFieldIntValue("station_info.station_info_table.station_type.astro");
	   if (i_astro == -1)
	   {
		 Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "updateCodeplugDependancies(): Could not get codeplug field value");
	   }
	   if ( i_astro == 1 ) 
	   {
	      m_station_is_astro = true;
	   }
	   else 
	   {
	      m_station_is_astro = false;
	   }
	   i_secure_xl = getCPFieldIntValue("station_info.station_info_table.station_type.secure_xl");    
	   i_secure_cfb = getCPFieldIntValue("station_info.station_info_table.station_type.secure_cfb");    
	   if (i_secure_xl == -1 || i_secure_cfb == -1)
	   {
		 Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "updateCodeplugDependancies(): Could not get codeplug field value");
	   }
	   // The station counts as secure if either of the two secure fields reads 1.
	   if (i_secure_xl == 1 || i_secure_cfb == 1)
	   {
	      m_station_is_secure = true;
	   }
	   else 
	   {
	      m_station_is_secure = false;
	   }
	   i_dig_conn = getCPFieldIntValue("wl_board_info.wl_board_info_table.wl_features.digital_connection");
	   if (i_dig_conn == -1)
	   {
		 Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "updateCodeplugDependancies(): Could not get codeplug field value");
	   }
	   // Only a digital connection value of 3 sets the mixed-mode flag.
	   if ( i_dig_conn == 3 )
	   {
	      m_station_is_mixed_mode = true;
	   }
	   else
	   {
	      m_station_is_mixed_mode = false;
	   }
	    // These two fields alone decide the return value. The Astro-TAC check comes first, so when
	    // astrotac is 1 and board enable is 0 only the Astro-TAC popup appears. A -1 from a failed
	    // read refuses neither check.
	    i_astroTac = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");
	    i_boardEnabled =  getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
		if (i_astroTac == -1 || i_boardEnabled == -1)
		    {
		 	  Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "updateCodeplugDependancies(): Could not get codeplug field value");
		    }
		    if (i_astroTac == 1) {
		    	featureStatus = false;
		    	m_errorPopup.display("Alignment Cannot Be Performed Since Hardware Platform\n" +
		    			              "Is Astro-TAC Receiver On The Hardware Configuration Screen." );
		    }
		    else if (i_boardEnabled == 0) {
		    	featureStatus = false;
		    	m_errorPopup.display("Alignment Not Allowed Since Hardware Platform\n" +
			              "Is Quantar Satellite Receiver On The Hardware\n" +
			              "Configuration Screen." );
		    }
	   // REF MOD2 is enabled for an astro simulcast mixed-mode station, for a station that is
	   // neither 900 nor simulcast, or for a non-astro simulcast station. For example, an astro
	   // simulcast station without mixed mode, or a 900 non-simulcast station, reaches the final
	   // else and is disabled.
	   if ( m_station_is_astro && m_station_is_simulcast && m_station_is_mixed_mode ) 
	   {
	      m_refModTwoBtn.setEnabled(true);
	   }
	   else 
	   {
	      if (!m_station_is_900 && !m_station_is_simulcast ) 
	      {
		 m_refModTwoBtn.setEnabled(true);
	      }
	      else 
	      {
		 if (!m_station_is_astro && m_station_is_simulcast ) 
		 {
		    m_refModTwoBtn.setEnabled(true);
		 }
		 else 
		 {
		    m_refModTwoBtn.setEnabled(false);
		 }
	      }
	   }
	   // Both ACCESS buttons are available only on simulcast stations, whatever the other flags
	   // say.
	   if (m_station_is_simulcast) 
	   {
	      m_accessEnableBtn.setEnabled(true);	  
	      m_accessDisableBtn.setEnabled(true);	  
	   }
	   else
	   {
	      m_accessEnableBtn.setEnabled(false);	  
	      m_accessDisableBtn.setEnabled(false);	  
	   }
           Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit updateCodeplugDependancies " + featureStatus);		   
	   return featureStatus;
	}// updateCodeplugDependancies()
       

	/**
	 * Returns the RefModOne step value as the command argument
	 *
     * @see rss.comm.protocol.ascii.AsciiCmdsRulesTable
	 */      
	public Object[]  getRefModOneValue()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter getRefModOneValue");
	   String refModOneValue;
	   // The argument is a one-element array holding the step as a string, here "1" for a single
	   // step.
	   Object[] b = { null };
	   refModOneValue = "1";
	   b[0] = refModOneValue;
           Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit getRefModOneValue" + b[0]);	   
	      
	   return  b;
	}// getRefModOneValue()
    
	/**
	 * Returns the RefModTen step value as the command argument
	 *
     * @see rss.comm.protocol.ascii.AsciiCmdsRulesTable
	 */      
	public Object[] getRefModTenValue()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter getRefModTenValue");
	   String refModTenValue;
	   Object[] b = { null };
	   // Same one-element form as getRefModOneValue, but with the string "10" for a ten-step move.
	   refModTenValue = "10";
	   b[0] = refModTenValue;
           Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit getRefModTenValue" + b[0]);	   
   
	   return  b;
	}// getRefModTenValue()
    
	/**
	 * Returns the TXSetFreq argument, set to ZERO
	 *
     * @see rss.comm.protocol.ascii.AsciiCmdsRulesTable
	 */      
	public Object[]  getTXSetFreq()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter getTXSetFreq");
	   String tXSetFreq;
	   Object[] b = { null };
	   // The TX set-frequency argument is always the string "0" in a one-element array.
	   tXSetFreq = "0";
	   b[0] = tXSetFreq;
           Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit getTXSetFreq" + b[0]);	   
	   return  b;
	}// getTXSetFreq()
    

	/**
	 * Returns the TXSetPwr argument, set to ZERO
	 *
     * @see rss.comm.protocol.ascii.AsciiCmdsRulesTable
	 */      
	public Object[] getTXSetPwr()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter getTXSetPwr");
	   String tXSetPwr;
	   Object[] b = { null };
	   // The TX set-power argument is always the string "0" in a one-element array.
	   tXSetPwr = "0";
	   b[0] = tXSetPwr;
           Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit getTXSetPwr" + b[0]);	   
	   return  b;
	}// getTXSetPwr()
    
	/**
	 * sets timeout value to 10 sec
	 */ 
	public void setAlRefModTimeout()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "setAlRefModTimeout");
	   // The timeout is given in milliseconds, so 10000 is 10 seconds. It is stored as a JVM-wide
	   // system property, so it stays in force for the whole process until another setter here
	   // overwrites it.
	   int timeout = 10000;
	   System.setProperty("css.serialASCIITimeout", Integer.toString(timeout));
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "setAlRefModTimeout");
	}// setAlRefModTimeout()
    

	/**
	 * sets timeout value to 5 sec
	 */ 
	public void setRefModRdTimeout()
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "setRefModRdTimeout");
	   // Sets the same process-wide property to 5000 ms; the update methods below later reset it
	   // to 2500 ms.
	   int timeout = 5000;
	   System.setProperty("css.serialASCIITimeout", Integer.toString(timeout));
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "setRefModRdTimeout");
	}// setRefModRdTimeout()


	/**
	 * Handle Start Session
	 *
	 * @param error
	 */      

	public void  handleStartSession(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter handleStartSession" + error);
	   // On any non-zero error the popup shows the fixed code -70 instead of the error received,
	   // then hides the dialog, which needs m_window to have been set by buildScreen.
	   if (error != 0)
	   {
	      m_errorPopup.display(-70);
	      m_window.hide();
	   } 
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit handleStartSession");	   
	}// handleStartSession()

	public void  handleRefModUp(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "handleRefModUp");
	   // Only reports a failure; the progress bar changes only when updateRefModValue later
	   // reports the new value.
	   if (error != 0)
	   {
	      m_errorPopup.display(error);
	   } 
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "handleRefModUp");
	}// handleRefModUp()
	
	public void  handleRefModDn(int error)
	{
	   // Same as handleRefModUp for the decrement result: it only reports a failure and leaves the
	   // bar alone.
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "handleRefModDn");
	   if (error != 0)
	   {
	      
	      m_errorPopup.display(error);
	   } 
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "handleRefModDn");
    
	}

	/**
	 * Shows the VCO1 frequency in MHz, or displays the error in the popup window.
	 *
	 * @param error
	 * @param g_VcoOneFreq frequency in Hz
	 */      
	public void  updateVcoOneFreq(int error, String g_VcoOneFreq)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter updateVcoOneFreq g_VcoOneFreq" + g_VcoOneFreq + "g_error" + error);
	   double freqInMhz = 0.0;
	    // The keyed flag and the 2500 ms timeout are set before the error is checked, so they
	    // change even when this result reports a failure.
	    m_station_is_keyed = true;
	    System.setProperty("css.serialASCIITimeout", Integer.toString(2500));
	    if (error == 0 && g_VcoOneFreq != null)
	    {
	       // The device reports hertz. For example, "851012500" divided by 1,000,000 gives
	       // 851.0125, which Double.toString shows as "851.0125". A non-numeric string would throw
	       // NumberFormatException out of this method.
	       freqInMhz = Double.parseDouble(g_VcoOneFreq) / 1000000.0;
	       m_feqLabelValue.setText(Double.toString(freqInMhz));
	       m_stationStatusLbl.setText(STATION_KEY_REFMOD1_STATUS);
	       m_alignmentFlag = true;
	       m_dekeyBtn.setEnabled(true);
	    }
	    else
	    {  
	        Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "unable to update VCO1 Frequency");
		    // This branch also runs when error is 0 but the frequency string is null, and then 0
		    // is passed to the popup.
		    m_errorPopup.display(error);
	    }
	    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit updateVcoOneFreq ");
	    return;
	}
	/**
	 * Shows the VCO2 frequency in MHz, or displays the error in the popup window.
	 *
	 * @param error
	 * @param g_VcoTwoFreq frequency in Hz
	 */      
	public void  updateVcoTwoFreq(int error, String g_VcoTwoFreq)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter updateVcoTwoFreq g_VcoTwoFreq" + g_VcoTwoFreq + "g_error" + error);
	   // Same ordering as updateVcoOneFreq: the station is marked keyed and the timeout is reset
	   // to 2500 ms before the error is checked.
	   m_station_is_keyed = true;
	   System.setProperty("css.serialASCIITimeout", Integer.toString(2500));	   
	   if (error == 0 && g_VcoTwoFreq != null)
	   {
		  // Same hertz-to-MHz conversion as VCO1; the only other difference is that the status
		  // label shows the REFMOD2 text.
		  double freqInMhz = Double.parseDouble(g_VcoTwoFreq)/1000000.0;
		  m_feqLabelValue.setText(Double.toString(freqInMhz));
		  m_stationStatusLbl.setText(STATION_KEY_REFMOD2_STATUS);
		  m_alignmentFlag = true;
		  m_dekeyBtn.setEnabled(true);
	   }
	   else
	   {  
	        Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "unable to update VCO2 Frequency");
		    m_errorPopup.display(error);
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit updateVcoTwoFreq ");
	   return;
	}
	
	/**
	 * Shows the REFMOD value in the progress bar, or displays the error in the popup window.
	 *
	 * @param error
	 * @param g_refModValue
	 */    
	public void updateRefModValue(int error, String g_refModValue)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter updateRefModValue g_refModValue" + g_refModValue + "g_error" + error);
	   int val = 0;
	   // Resets the timeout to 2500 ms whether or not the read succeeded.
	   System.setProperty("css.serialASCIITimeout", Integer.toString(2500));
	   if (error == 0 && g_refModValue != null )
	   {
	  	 m_progressBar.setStringPainted(true);
	  	 m_progressBar.setForeground(java.awt.Color.BLUE);
	  	 // The bar's model clamps the value to the 0..256 range while the painted string shows the
	  	 // raw number. For example, "300" fills the bar to 256 but reads "300", and "-5" leaves
	  	 // the bar empty but reads "-5".
	  	 val = Integer.parseInt(g_refModValue);
	  	 m_progressBar.setValue(val);  
	  	 m_progressBar.setString(String.valueOf(val));
	   }
	   else
	   {  
	        Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarRefModCompensation", "unable to update RefMod Value");
		    // This one error code gets a custom keyup message; every other code goes to the popup
		    // as it is.
		    if (error  == -196409)
			  m_errorPopup.display("Host Error Recieved! You Must First Keyup The Station");
		    else
		      m_errorPopup.display(error);
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit updateRefModValue ");
	   return;
	}
	
	/**
	 * Handles the result of the Dekey command.
	 *
	 * @param error
	 */   
	public void  handleDekeyBtn(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "Enter handleDekeyBtn");
	   // A failed dekey leaves the keyed flag, the status text and the DEKEY button unchanged.
	   if (error != 0)
	   {
	      m_errorPopup.display(error);
	   }
	   else
	   {
	      // Undoes what a successful VCO frequency update set: the keyed flag, the status text,
	      // the alignment flag and the enabled DEKEY button.
	      m_station_is_keyed = false;
	      m_stationStatusLbl.setText(STATION_KEY_DEF_STATUS);
	      m_alignmentFlag = false;
	      m_dekeyBtn.setEnabled(false);
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "Exit handleDekeyBtn");
	}// handleDekeyBtn()
    
	/**
	 * Displays popup error message when the TXSetFreq command fails.
	 *
	 * @param error
	 */   
	public void  handleTXSetFreq(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "handleTXSetFreq");
	   if (error != 0)
	   {
	      m_errorPopup.display(error);
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "handleTXSetFreq");
	}// handleTXSetFreq()
    
	/**
	 * Displays popup error message when the TXSetPwr command fails.
	 *
	 * @param error
	 */   
	public void  handleTXSetPwr(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "handleTXSetPwr");
	   if (error != 0)
	   {
	      m_errorPopup.display(error);
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "handleTXSetPwr");
    
		   return;
	}// handleTXSetPwr()
    
	/**
	 * Handle TestToneOff
	 *
	 * @param error
	 */      
	public void  handleTestToneOff(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "handleTestToneOff");
	   if (error != 0)
	   {
	      m_errorPopup.display(error);
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "handleTestToneOff");
	}// handleTestToneOff()
    
	/**
	 * Displays popup error message when the EepRefModMinusOne command fails.
	 *
	 * @param error
	 */   
	public void  handleEepRefModMinusOne(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "handleEepRefModMinusOne");
	   if (error != 0)
	   {
	      m_errorPopup.display(error);
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "handleEepRefModMinusOne");

	}// handleEepRefModMinusOne()
    
	/**
	 * Saves the Ref Mod Value
	 *
	 * @param error
	 */      
	public void  handleRefModSave(int error)
	{
	   Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarRefModCompensation", "handleRefModSave");
	   if (error != 0)
	   {
	      // The same special error code as in updateRefModValue, here with a message asking for a
	      // keyup command first.
	      if (error  == -196409)
			  m_errorPopup.display("Host Error Recieved! You Must First Issue A Keyup Command");
		    else
			  m_errorPopup.display(error);
	   }
	   else
	   {
	      // A successful save clears the keyed and alignment flags and the status text but does
	      // not disable the DEKEY button, then confirms through the shared info popup.
	      m_station_is_keyed = false;
	      m_alignmentFlag = false;
	      m_stationStatusLbl.setText(STATION_KEY_DEF_STATUS);
	      m_infoPopup.display("Reference Modulation Alignment Has Been Successfully Saved!");
	   }
	   Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarRefModCompensation", "handleRefModSave");
	}// handleRefModSave()
    
	/**
	 * Reads a codeplug field as an integer.
	 *
	 * @param g_field codeplug field path
	 * @return int the field value, or -1 if it could not be read
	 */   
	private int getCPFieldIntValue(String g_field) 
	{
	    Audit.audit( AUDIT_APP_ENTER_METHOD,  "QuantarRefModCompensation",  "Enter getCPFieldIntValue() " );
	    String value = "";
	    String codeplugValue = null;
	    int intValue = -1;
	    
		try
		{
		    // An RssCoreException is only audited, so codeplugValue stays null and the method
		    // returns -1.
		    codeplugValue = DataHandler.getInstance().getCodeplugFieldValue(g_field);
		}
		catch (RssCoreException e)
		{
			 Audit.audit(AUDIT_UNEXPECTED_CONDITION,  "QuantarRefModCompensation",  "RSSCoreException: "  + e);
		}
		// -1 means either the read failed or the value was null; a non-numeric string is not
		// caught here and throws NumberFormatException to the caller.
		if(codeplugValue != null)
		    intValue = Integer.parseInt(codeplugValue);

		
		Audit.audit( AUDIT_APP_EXIT_METHOD,  "QuantarRefModCompensation",  "Exit getCPFieldIntValue() " );		    
		return intValue;	    
	}
}// QuantarRefModCompensation
