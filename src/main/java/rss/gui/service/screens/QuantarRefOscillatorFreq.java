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
*******************************************************************************
* A class to perform autonetting on the station using the AUTO-NET 5MHz and
* AUTO-NET 10MHz buttons.
******************************************************************************* 
*/
public class QuantarRefOscillatorFreq extends JPanel implements Runnable,
	                          RssConstants,
	                          RssErrorCodes,
	                          AsciiCmdsRulesTable,
	                          DeviceErrorCodes {
	/**
	* The name of this file.
	*/
	public static final String FILE = "QuantarRefOscillatorFreq.java";

    // Error Messages
	private final String UNABLE_TO_RETREIVE_CP_REF = "Unable to retreive the codeplug data for Frequency Reference for Ref Oscillator alignment";

	// image URL's
	private static final String DOWN_TEN_IMAGE_URL = "/images/down_ten.png";
	/**
	 * Classpath resource paths for the four step-button icons; buildScreen falls back to text
	 * labels ("<<", "<", ">", ">>") when a resource cannot be found.
	 */
	private static final String DOWN_ONE_IMAGE_URL = "/images/down_one.png";
	private static final String UP_ONE_IMAGE_URL = "/images/up_one.png";
	private static final String UP_TEN_IMAGE_URL = "/images/up_ten.png";

	private static Logger m_logger = Logger.getLogger(QuantarRefOscillatorFreq.class.getName());

	// GUI components
	public JPanel enableResetPanel;
	public JButton m_downTenBtn;
	public JButton m_downOneBtn;
	public JButton m_upByOneBtn;
	public JButton m_upByTenBtn;
	public JButton m_autoNet5MHzBtn;
	public JButton m_autoNet10MHzBtn;
	public JToggleButton m_manualNetBtn;
	public JButton m_UHSOEnableBtn;
	public JButton m_keyupBtn;
	public JButton m_saveBtn;
	public JButton m_dekeyBtn;
	public JButton m_statusBtn;
	public JButton m_exitExtRef;
	public JButton m_paStatus;
	/**
	 * True after a successful keyup and false again after a successful dekey; this class only
	 * writes it and never reads it.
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
	
	private RssStatusBarListener m_statusBarListener;

	// other vars
	private boolean m_stationStatus;
	// popups and prompt dialogs
	private ErrorPopup m_errorPopup = new ErrorPopup();
	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
	private InfoPopup m_infoPopup = new InfoPopup();
	private JDialog m_window;
	/**
	 * Set by handleKeyupBtn and cleared by handleDekeyBtn or by an INACTIVE reply in getPA_Status;
	 * isStationKeyed reports it.
	 */
	private boolean m_station_is_keyed = false;
	/**
	 * True while the Auto-Net polling loop should continue. run() checks it after sleeping, so
	 * clearing it here or in the abort and status handlers stops the next status click even if the
	 * thread is still asleep.
	 */
	private boolean m_station_in_auto_net = false;
	/**
	 * Set only by handlePendAuto, so the first run() after a fresh Auto-Net start waits 8000 ms
	 * extra before the usual 5000 ms delay.
	 */
	private boolean m_auto_net_click = false;
	/**
	 * Holds the most recently started polling thread; each restart replaces the reference with a
	 * new thread.
	 */
	private Thread m_thread = null;
	/**
	 * The last abort decision from isStationInAutoNet, also returned by requestToAbort; it keeps
	 * its value between calls.
	 */
	private boolean m_status = false;
	private boolean m_rtnValue;
	/**
	 * Tracks which layout is shown: true for the internal UHSO layout, false for the
	 * external-reference layout. It is set in buildScreen and flipped by setUHSOFlag.
	 */
	private boolean m_uhsoFlag = false;
	/**
	 * String forms of the reference type, reference frequency and external reference codeplug
	 * values, cached by matchUHSO. They hold "-1" when a field could not be read, and they stay
	 * null until matchUHSO has run.
	 */
	private String m_refType = null;
	private String m_refFreq = null;
	private String m_extRef = null;
	ServiceWindowHelpButton helpBtn = null;
	/**
	 * Chooses how isStationInAutoNet reacts: true asks the user to confirm the abort, false just
	 * informs and aborts.
	 */
	private boolean m_isChangingTab = false;
	/**
	 * Progress bar colour captured at the end of buildScreen, before updatePendValue paints it
	 * blue, so updateUHSOPendValue can restore it.
	 */
	private Color m_defaultProgressColor;

	/**
	 * Simple constructor
	 */
	public QuantarRefOscillatorFreq() {

		// Only m_paStatus is created here; every other component and m_window are assigned in
		// buildScreen, so handlers called before buildScreen would find null fields.
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");

		m_paStatus = new JButton();
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
	}



	/**
	* Called by the 'ScreenMaker' to create the window and all the components
	* for this window
	*
	* @param	g_window
	* The dialog to draw the components to
	*
	* @param	g_statusBarListener
	* The listener the components register their status bar texts with
	*/
	public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener) {

		// declare the panels / labels / buttons / textfields
		JPanel oscillatorPanel1 = new JPanel();
		// Lays out one column of sub-panels in a GridBagLayout, wires keyboard shortcuts on the
		// dialog, then calls matchUHSO to choose the mode, enabled buttons and help topic.
		JPanel oscillatorPanel2= new JPanel();
		JPanel oscillatorPanel3 = new JPanel();
		JPanel oscillatorPanel4 = new JPanel();
		JPanel oscillatorPanel5 = new JPanel();
		JPanel oscillatorPanel6 = new JPanel();
		JPanel oscillatorPanel7 = new JPanel();
		JPanel oscillatorPanel9 = new JPanel();

		// Each call creates new component instances and reassigns the public fields, so components
		// created by an earlier call are no longer referenced by this object.
		m_oscillatorPanel = new JPanel();
		m_titleLbl = new JLabel();
		m_info1Lbl = new JLabel();
		m_info2Lbl = new JLabel();
		m_statusLbl = new JLabel();
		m_downTenBtn = new JButton();
		m_downOneBtn = new JButton();
		m_progressBar = new JProgressBar();
		m_upByOneBtn = new JButton();
		m_upByTenBtn = new JButton();
		m_txFreqTextLbl = new JLabel();
		m_txFreqLbl = new JLabel();
		m_mhzTextLbl = new JLabel();
		m_autoNet5MHzBtn = new JButton();
		m_autoNet10MHzBtn = new JButton();
		m_manualNetBtn = new JToggleButton();
		m_UHSOEnableBtn = new JButton();
		m_keyupBtn = new JButton();
		m_saveBtn = new JButton();
		m_dekeyBtn = new JButton();
		m_statusBtn = new JButton();
		m_exitExtRef = new JButton();
	
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method" +
						"g_window" + g_window +	"g_statusBarListener" + g_statusBarListener);

		// The dialog is kept for lockWindow and unlockWindow, and the key listener is attached to
		// the dialog rather than to this panel, so the shortcuts in keyPress act on the dialog's
		// key events.
		m_window = g_window;
		this.setLayout(new BorderLayout());
		m_window.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                keyPress(e);
            }
        });

		// Must be assigned before the registerComponent calls below, which use this listener to
		// attach status bar texts.
		this.m_statusBarListener = g_statusBarListener;

		// build the screen 'm_oscillatorPanel' to store the other panels
		m_oscillatorPanel.setLayout(new GridBagLayout());
		// Sub-panels go in column 0 at gridy 1 through 8: two info labels, the status label, the
		// title, the step buttons with the progress bar, the transmit frequency, the mode buttons
		// and then the keyup row.
		m_oscillatorPanel.setPreferredSize(new Dimension(540, 270));
		m_oscillatorPanel.setBorder(new EtchedBorder());

		// first info label
		m_info1Lbl.setText("");
		oscillatorPanel1.add(m_info1Lbl);
		GridBagConstraints cons1 = new GridBagConstraints();
		cons1.gridx = 0;
		cons1.gridy = 1;
		m_oscillatorPanel.add(oscillatorPanel1, cons1);

		// second info label
		m_info2Lbl.setText("");
		oscillatorPanel2.add(m_info2Lbl);
		GridBagConstraints cons2 = new GridBagConstraints();
		cons2.gridx = 0;
		cons2.gridy = 2;
		m_oscillatorPanel.add(oscillatorPanel2, cons2);


		// status label
		m_statusLbl.setText("");
		m_statusLbl.setForeground(Color.blue);
		oscillatorPanel3.add(m_statusLbl);
		GridBagConstraints cons3 = new GridBagConstraints();
		cons3.gridx = 0;
		cons3.gridy = 3;
		m_oscillatorPanel.add(oscillatorPanel3, cons3);


		// title label
		m_titleLbl.setText("");
        m_titleLbl.setFont(new Font("Dialog", 1, 14));
        oscillatorPanel9.add(m_titleLbl);
		GridBagConstraints cons9 = new GridBagConstraints();
		cons9.gridx = 0;
		cons9.gridy = 4;
		m_oscillatorPanel.add(oscillatorPanel9, cons9);

		// build 'm_downTenBtn'
		m_downTenBtn.setPreferredSize(new Dimension(25, 25));
		m_downTenBtn.setMaximumSize(new Dimension(25, 25));
		// getResource returns null when the image is not on the classpath; in that case an error
		// is logged and a text arrow is used instead of the icon.
		URL url = QuantarRefOscillatorFreq.class.getResource(DOWN_TEN_IMAGE_URL);
		if (url != null) {
			ImageIcon icon = new ImageIcon(url);
			m_downTenBtn.setIcon(icon);
		}else {
			m_logger.error("Unable to find the icon [" + 
					  DOWN_TEN_IMAGE_URL + "]. Text used instead.");
			m_downTenBtn.setText("<<");
		}
		m_downTenBtn.setToolTipText("Decrement by 10");  
		m_statusBarListener.registerComponent(m_downTenBtn,"Decremented by 10");
		m_downTenBtn.setMinimumSize(new Dimension(25, 25));
		// Step buttons start disabled; handleKeyupBtn enables them only after a successful keyup.
		m_downTenBtn.setEnabled(false);
		oscillatorPanel4.add(m_downTenBtn);

		// build 'm_downOneBtn'
		m_downOneBtn.setPreferredSize(new Dimension(25, 25));
		m_downOneBtn.setMaximumSize(new Dimension(25, 25));
		url = QuantarRefOscillatorFreq.class.getResource(DOWN_ONE_IMAGE_URL);
		if (url != null) {
			ImageIcon icon = new ImageIcon(url);
			m_downOneBtn.setIcon(icon);
		}else {
			m_logger.error("Unable to find the icon [" + 
					  DOWN_ONE_IMAGE_URL + "]. Text used instead.");
			m_downOneBtn.setText("<");
		}
		m_downOneBtn.setToolTipText("Decrement by 1");  	
		m_statusBarListener.registerComponent(m_downOneBtn,"Decremented by 1");
		m_downOneBtn.setMinimumSize(new Dimension(30, 30));
		m_downOneBtn.setEnabled(false);
		oscillatorPanel4.add(m_downOneBtn);

		// build ' m_progressBar'
		m_progressBar.setPreferredSize(new Dimension(370, 25));
		m_progressBar.setMinimumSize(new Dimension(370, 25));
		// The bar's range is 1 to 100, so a computed value of 0 or below is shown at the minimum
		// of 1 and a value above 100 is shown at the maximum.
		m_progressBar.setMinimum(1);
		m_progressBar.setMaximum(100);
		m_progressBar.setToolTipText("Current Station Reference Value"); 
		oscillatorPanel4.add(m_progressBar);

		// build 'm_upByOneBtn'
		m_upByOneBtn.setPreferredSize(new Dimension(25, 25));
		m_upByOneBtn.setMaximumSize(new Dimension(25, 25));
		url = QuantarRefOscillatorFreq.class.getResource(UP_ONE_IMAGE_URL);
		if (url != null) {
			ImageIcon icon = new ImageIcon(url);
			m_upByOneBtn.setIcon(icon);
		} else {
			m_logger.error("Unable to find the icon [" + 
					  UP_ONE_IMAGE_URL + "]. Text used instead.");
			m_upByOneBtn.setText(">");
		}
		m_upByOneBtn.setToolTipText("Increment by 1");  	
		m_statusBarListener.registerComponent(m_upByOneBtn,"Incremented by 1");
		m_upByOneBtn.setMinimumSize(new Dimension(25, 25));
		m_upByOneBtn.setEnabled(false);
		oscillatorPanel4.add(m_upByOneBtn);

		// build 'm_upByTenBtn'
		m_upByTenBtn.setPreferredSize(new Dimension(25, 25));
		m_upByTenBtn.setMaximumSize(new Dimension(25, 25));
		url = QuantarRefOscillatorFreq.class.getResource(UP_TEN_IMAGE_URL);
		if (url != null) {
			ImageIcon icon = new ImageIcon(url);
			m_upByTenBtn.setIcon(icon);
		}else {
			m_logger.error("Unable to find the icon [" + 
					  UP_TEN_IMAGE_URL + "]. Text used instead.");
			m_upByTenBtn.setText(">>");
		}
	    m_upByTenBtn.setToolTipText("Increment by 10");
	    m_statusBarListener.registerComponent(m_upByTenBtn,"Incremented by 10");
		m_upByTenBtn.setMinimumSize(new Dimension(25, 25));
		m_upByTenBtn.setEnabled(false);
		oscillatorPanel4.add(m_upByTenBtn);

		// add the adjustment panel to 'm_oscillatorPanel'
		GridBagConstraints cons4 = new GridBagConstraints();
		cons4.gridx = 0;
		cons4.gridy = 5;
		 m_oscillatorPanel.add(oscillatorPanel4, cons4);

		// build label
		m_txFreqTextLbl.setText("Transmit Frequency");
		oscillatorPanel5.add(m_txFreqTextLbl);
		// Shows "N/A" until updatePendNoFreq writes a frequency in MHz.
		m_txFreqLbl.setText("N/A");
		oscillatorPanel5.add(m_txFreqLbl);
		m_mhzTextLbl.setText("MHz");
		oscillatorPanel5.add(m_mhzTextLbl);

		// add the transmit frequency panel to 'm_oscillatorPanel'
		GridBagConstraints cons5 = new GridBagConstraints();
		cons5.gridx = 0;
		cons5.gridy = 6;
		 m_oscillatorPanel.add(oscillatorPanel5, cons5);

		// build 'm_autoNet5MHzBtn'
		m_autoNet5MHzBtn.setPreferredSize(new Dimension(125, 30));
		m_autoNet5MHzBtn.setMaximumSize(new Dimension(125, 30));
		m_autoNet5MHzBtn.setText("AUTO-NET 5 MHz");
		m_autoNet5MHzBtn.setToolTipText("AUTO-NET calibration at 5 MHz");
		m_statusBarListener.registerComponent(m_autoNet5MHzBtn,"Click this button to calibrate using an external reference of 5 MHz");
		m_autoNet5MHzBtn.setMinimumSize(new Dimension(125, 30));
		oscillatorPanel6.add(m_autoNet5MHzBtn);

		// build 'm_autoNet10MHzBtn'
		m_autoNet10MHzBtn.setPreferredSize(new Dimension(125, 30));
		m_autoNet10MHzBtn.setMaximumSize(new Dimension(125, 30));
		m_autoNet10MHzBtn.setText("AUTO-NET 10 MHz");
		m_autoNet10MHzBtn.setToolTipText("AUTO-NET calibration at 10 MHz");
		m_statusBarListener.registerComponent(m_autoNet10MHzBtn,"Click this button to calibrate using an external reference of 10 MHz");
		m_autoNet10MHzBtn.setMinimumSize(new Dimension(125, 30));
		oscillatorPanel6.add(m_autoNet10MHzBtn);

		// build 'm_manualNetBtn'
		m_manualNetBtn.setPreferredSize(new Dimension(125, 30));
		m_manualNetBtn.setMaximumSize(new Dimension(125, 30));
		m_manualNetBtn.setText("MANUAL NET");
		m_manualNetBtn.setToolTipText("Internal Oscillator 16.8 MHz Calibration");
		m_statusBarListener.registerComponent(m_manualNetBtn,"Perform manual adjustment");
		m_manualNetBtn.setMinimumSize(new Dimension(125, 30));
		oscillatorPanel6.add(m_manualNetBtn);

		// build 'm_UHSOEnableBtn'
		m_UHSOEnableBtn.setPreferredSize(new Dimension(125, 30));
		m_UHSOEnableBtn.setMaximumSize(new Dimension(125, 30));
		m_UHSOEnableBtn.setText("UHSO ENABLE");
		m_UHSOEnableBtn.setToolTipText("Enable UHSO");
		m_statusBarListener.registerComponent(m_UHSOEnableBtn,"Click this button to enable UHSO");
		m_UHSOEnableBtn.setMinimumSize(new Dimension(125, 30));
		oscillatorPanel6.add(m_UHSOEnableBtn);

		// add the mode button panel to 'm_oscillatorPanel'
		GridBagConstraints cons6 = new GridBagConstraints();
		cons6.gridx = 0;
		cons6.gridy = 7;
		 m_oscillatorPanel.add(oscillatorPanel6, cons6);

		// build the panel holding 'm_keyupBtn', 'm_saveBtn' and 'm_dekeyBtn'

		// build 'm_keyupBtn'
		oscillatorPanel7.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		m_keyupBtn.setPreferredSize(new Dimension(75, 30));
		m_keyupBtn.setMaximumSize(new Dimension(75, 30));
		m_keyupBtn.setText("KEYUP");
		m_keyupBtn.setToolTipText("Keyup the Station");
		m_statusBarListener.registerComponent(m_keyupBtn,"Click this button to keyup the Station");
		m_keyupBtn.setMinimumSize(new Dimension(75, 30));
		oscillatorPanel7.add(m_keyupBtn);

		// build 'm_saveBtn'
		m_saveBtn.setPreferredSize(new Dimension(75, 30));
		m_saveBtn.setMaximumSize(new Dimension(75, 30));
		m_saveBtn.setText("SAVE");
		m_saveBtn.setToolTipText("Saves The Adjustment To The Station");
		m_statusBarListener.registerComponent(m_saveBtn,"Click this button to save the adjustment to the Station");
		m_saveBtn.setMinimumSize(new Dimension(75, 30));
		oscillatorPanel7.add(m_saveBtn);

		// build 'm_dekeyBtn'
		m_dekeyBtn.setPreferredSize(new Dimension(75, 30));
		m_dekeyBtn.setMaximumSize(new Dimension(75, 30));
		m_dekeyBtn.setText("DEKEY");
		m_dekeyBtn.setToolTipText("Dekey the Station");
		m_statusBarListener.registerComponent(m_dekeyBtn,"Click this button to dekey the Station");
		m_dekeyBtn.setMinimumSize(new Dimension(75, 30));
		oscillatorPanel7.add(m_dekeyBtn);

		// add the keyup panel to 'm_oscillatorPanel'
		GridBagConstraints keyUpPanel = new GridBagConstraints();
		keyUpPanel.gridx = 0;
		keyUpPanel.gridy = 8;
		 
		 m_oscillatorPanel.add(oscillatorPanel7, keyUpPanel);

		// check to see if UHSO is present
		if (!matchUHSO() ) {
			// External-reference layout: only the two AUTO-NET buttons are enabled, the info lines
			// are blank and the help button opens the do_station_pend topic.
			m_uhsoFlag = false;
			m_titleLbl.setText("Reference Oscillator Frequency");
			m_manualNetBtn.setText("MANUAL NET");
			m_manualNetBtn.setToolTipText("Perform Manual Alignment");
			m_info1Lbl.setText("");
			m_info2Lbl.setText("");
			m_manualNetBtn.setEnabled(false);
			m_UHSOEnableBtn.setEnabled(false);
			m_autoNet5MHzBtn.setEnabled(true);
			m_autoNet10MHzBtn.setEnabled(true);
			Vector<String> v_helpFile = new Vector<String>();

			v_helpFile.add("do_station_pend");
			helpBtn = new ServiceWindowHelpButton(v_helpFile);

		}

		// matchUHSO is called a second time here and re-reads the codeplug fields. With unchanged
		// values exactly one of the two branches runs, so helpBtn is set before it is added below.
		if (matchUHSO()) {
			m_uhsoFlag = true;
			m_titleLbl.setText("Internal UHSO");
			m_info1Lbl.setText("The Station should be powered up for 60 minutes before aligning.");
			m_info2Lbl.setText("Use UHSO ENABLE button to override the 7.5 minutes UHSO warm up timer.");
			m_manualNetBtn.setEnabled(true);
			m_manualNetBtn.setText("MANUAL NET");
			m_manualNetBtn.setToolTipText("Perform Manual Alignment");
			m_UHSOEnableBtn.setEnabled(true);
			m_autoNet5MHzBtn.setEnabled(false);
			m_autoNet10MHzBtn.setEnabled(false);
			Vector<String> v_helpFile = new Vector<String>();

			// Internal UHSO layout: MANUAL NET and UHSO ENABLE are enabled, the AUTO-NET buttons
			// are disabled and the help button opens the uhso_align_help topic.
			v_helpFile.add("uhso_align_help");
			helpBtn = new ServiceWindowHelpButton(v_helpFile);
		}

		this.add(m_oscillatorPanel,BorderLayout.CENTER);
		JPanel rowPanel = new JPanel(new BorderLayout());
		
		// helpBtn is assigned in one of the mode branches above.
		rowPanel.add(helpBtn, BorderLayout.WEST);
		this.add(rowPanel, BorderLayout.SOUTH);
		// Captured after the layout is built and before either pend update recolours the bar.
		m_defaultProgressColor = m_progressBar.getForeground();

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen");
	}

	/**
	 * Handles the navigation for keypress events.
	 * 
	 * @param event
	 */
	private void keyPress(KeyEvent event) {
		// Arrow Up and numpad 8 step up by 1, Arrow Down and numpad 2 step down by 1, and Page Up
		// and Page Down step by 10. doClick on a disabled button fires no action, so these keys
		// have no effect until a keyup enables the step buttons.
		switch (event.getKeyCode()) {
		// up
		case KeyEvent.VK_UP:
			m_upByOneBtn.doClick();
			break;
		// down
		case KeyEvent.VK_DOWN:
			m_downOneBtn.doClick();
			break;
		case KeyEvent.VK_NUMPAD8:
			m_upByOneBtn.doClick();
			break;
		case KeyEvent.VK_NUMPAD2:
			m_downOneBtn.doClick();
			break;
		case KeyEvent.VK_PAGE_UP:
			m_upByTenBtn.doClick();
			break;
		case KeyEvent.VK_PAGE_DOWN:
			m_downTenBtn.doClick();
			break;

		}
	}

	/**
	* If Auto-Net is running, asks (when changing tabs) or informs the user
	* that it will be stopped, and stops it when confirmed. Returns whether
	* the abort was confirmed.
	*/
	public boolean isStationInAutoNet() 
	{
         // Only an active Auto-Net triggers a popup. When changing tabs the user's yes or no
         // becomes m_status; otherwise the user is only informed and m_status is forced to true.
         if(m_station_in_auto_net)
         {
         	 if(m_isChangingTab)
			{
			
				m_confirmPopup.showYesNoDialog(
				"Auto-Net is already running, do you wish to abort Auto-Net?");
				m_status = m_confirmPopup.getStatus();
				
         		
			}
			else
			{
         		 m_infoPopup.showDialog(
				 "Auto-Net is running. It will now be stopped.");
         		 m_status = true;
			}
			
			
				if(m_status == true)
				{
			 		// Clearing m_station_in_auto_net is what ends polling: a sleeping run() checks
			 		// that flag after waking and skips its status click.
			 		m_thread = null;
			 		m_statusLbl.setText(" ");
					m_station_in_auto_net = false;
				}
         
         
		 }
		 // When Auto-Net is not running, the previous m_status is returned unchanged, which is
		 // false until an abort has been confirmed once.
		 return m_status;
	}
	
	public boolean requestToAbort()
	{
		 // Reports the decision stored by the last isStationInAutoNet call without showing any
		 // popup.
		 return m_status;
	}
	
	
	  private int getCPFieldIntValue(String FIELD_NAME) {
       
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getCPFieldIntValue() ");

		// Returns -1 when the codeplug lookup throws RssCoreException or yields null; matchUHSO
		// relies on this value to detect unread fields.
		String nameOfField = "";
		String value= null;
		int iValue = -1;
		try
		{
			value = DataHandler.getInstance().getCodeplugFieldValue(FIELD_NAME);
		}
		catch(RssCoreException cpEx)
		{
		  	
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: "+ cpEx);
		}
		// Only RssCoreException is caught above, so a value that Integer.parseInt rejects throws
		// NumberFormatException to the caller.
		if (value != null)
			iValue = Integer.parseInt(value);
			
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");

		return iValue;
	}

	/**
	* Reads the reference codeplug fields and returns true if they describe
	* an internal UHSO.
	*/
	public boolean matchUHSO() {
        // Reads reference type, reference frequency and external reference and reports UHSO only
        // for the exact combination type 2, frequency 0, external 1. It also caches all three
        // values for notInternalStandard and exitCmdCalls.
        boolean uhso = false;
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter matchUHSO()");

		int iRefType = getCPFieldIntValue(
											"station_info.station_info_table.hardware_configuration.control_board.reference_type");
       	int iRefFreq = getCPFieldIntValue(
											"station_info.station_info_table.hardware_configuration.control_board.reference_freq");
		int iExtRef  = getCPFieldIntValue(
											"station_info.station_info_table.hardware_configuration.control_board.ext_reference");
		// Unread fields are cached as "-1", which matches none of the combinations tested here or
		// in exitCmdCalls.
		m_refFreq = Integer.toString(iRefFreq);
		m_extRef  = Integer.toString(iExtRef);
		m_refType = Integer.toString(iRefType);

		// A failed read is only audited; the method continues and returns false, because "-1"
		// never matches.
		if (iRefType == -1 ||iRefFreq == -1 || iExtRef == -1)
		{
		 Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "matchUHSO: Could not get Codeplug field values");
		 
		}
		try {
			 //  Match the 'REFERENCE FREQUENCY', 'EXT REF' and 'REFERENCE TYPE' 
			 // fields for UHSO
			 if (m_refFreq.equals("0") && m_extRef.equals("1") && m_refType.equals("2") ) uhso = true;

        }
		catch(Exception e) {
		  e.printStackTrace();
		  m_errorPopup.display(UNABLE_TO_RETREIVE_CP_REF);
	    }   
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit matchUHSO() ");

		return uhso;
	}
	/**
	* This method returns true if the station is NOT configured for internal 
	* reference.
	 */
	public boolean notInternalStandard() {
		// Returns false only for the combination external 0, type 0, frequency 0; any other cached
		// combination, including unread "-1" values, returns true. It reads the strings cached by
		// matchUHSO, so buildScreen must have run first.
		boolean internalStandard = false;
        
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter notInternalStandard ");

        if (m_extRef.equals("0") && m_refType.equals("0") && m_refFreq.equals("0")) {
        	internalStandard = false; 	
        }
	    else
			   internalStandard = true;

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit notInternalStandard ");

		return internalStandard;
	}


	public boolean isAutoNetOff() 
	{	
		// With Auto-Net idle it returns true at once. Otherwise it asks whether to restart; a yes
		// clears m_station_in_auto_net, which stops the pending status click, and returns true,
		// while a no leaves the loop running and returns false.
		boolean autoNetOff = false;
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Exit isAutoNetoff()");

		if (m_station_in_auto_net)
        {
			
         	 m_confirmPopup.display("Auto-Net is already running, do you wish to restart Auto-Net?");
			 m_rtnValue = m_confirmPopup.getStatus();

			 if(m_rtnValue)
			 {
		         m_station_in_auto_net = false;
				 autoNetOff = true;
			 }
      	

		 }
         else
		 {
   	         autoNetOff = true;
           	
		 }

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isAutoNetoff()");

		return autoNetOff;
	}


	public boolean isUHSO(){
		// Re-reads the codeplug through matchUHSO. By contrast, isUHSOFlag reports the layout
		// currently shown, which setUHSOFlag may have toggled.
		boolean uhso = false;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isUHSO()");
		
		if (matchUHSO()) uhso = true;

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isUHSO() " + uhso);

		return uhso;
	}

	public boolean isStationKeyed(){
		return m_station_is_keyed;
	}

	public boolean notMatchUHSO(){
		// Also re-reads the codeplug on each call rather than using m_uhsoFlag.
		return !matchUHSO();
	}

	public boolean isUHSOFlag()
	{

	   // Reports the current layout flag, not the codeplug.
	   boolean uhso = false;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isUHSOFlag()");

		if (m_uhsoFlag) uhso = true;

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isUHSOFlag() " + uhso);

		return uhso;
	}

	public boolean isNotUHSOFlag()
	{

	    boolean notUHSO = false;
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isNotUHSOFlag()");

		if (!m_uhsoFlag) notUHSO = true;

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isNotUHSOFlag() " + notUHSO);

		return notUHSO;
	}

	public boolean  setUHSOFlag()
	{

		// Toggles between the two layouts and returns the new flag. Going from UHSO to external
		// re-enables AUTO-NET and disables UHSO ENABLE; the reverse restores the UHSO texts and
		// buttons, matching what buildScreen shows for each mode.
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setUHSOFlag()");

		if (m_uhsoFlag) {
			 m_uhsoFlag = false;
			 // In external mode the toggle button is labelled with the mode it would switch to,
			 // while in UHSO mode it reads MANUAL NET.
			 m_manualNetBtn.setText("UHSO");
     	     m_statusBarListener.updateComponent(m_manualNetBtn,"Click this toggle button to perform UHSO alignment");
			 m_manualNetBtn.setToolTipText("Perform UHSO Alignment");
             m_titleLbl.setText("Reference Oscillator Frequency");
			 m_info1Lbl.setText("");
			 m_info2Lbl.setText("");
  			 m_UHSOEnableBtn.setEnabled(false);
   			 m_autoNet5MHzBtn.setEnabled(true);
   			 m_autoNet10MHzBtn.setEnabled(true);
        }
		else {
		  m_uhsoFlag = true;
		  m_titleLbl.setText("Internal UHSO");
		  m_info1Lbl.setText("The Station should be powered up for 60 minutes before aligning.");
		  m_info2Lbl.setText("Use UHSO ENABLE button to override the 7.5 minutes UHSO warm up timer.");
		  m_manualNetBtn.setText("MANUAL NET");
		  m_manualNetBtn.setToolTipText("Perform Manual Alignment");
		  m_statusBarListener.updateComponent(m_manualNetBtn,"Click this toggle button to perform manual alignment");
    	  m_UHSOEnableBtn.setEnabled(true);
    	  m_autoNet5MHzBtn.setEnabled(false);
    	  m_autoNet10MHzBtn.setEnabled(false);
	    }
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setUHSOFlag() " + m_uhsoFlag);

		return m_uhsoFlag;

	}
	public Object[] setRefOscillatorUHSO()
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setRefOscillatorUHSO()");

		// Forcing the flag to false before calling setUHSOFlag makes the toggle always land in the
		// UHSO layout (flag true), whatever the previous state. The returned array is empty.
		Object[] returnObjs = new Object[0];
		m_uhsoFlag = false;
		setUHSOFlag();
		m_manualNetBtn.setSelected(false);
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setRefOscillatorUHSO() " + m_uhsoFlag);
		
		return returnObjs;

	}

	public Object[] getRefINT()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRefINT");

	    // Each of these getters returns a new one-element array holding a fixed string: "INT",
	    // "5MHZ", "10MHZ" or "EXT".
	    Object[] returnObjs = new Object[1];
		returnObjs[0] = "INT";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRefINT" + returnObjs[0]);

		return returnObjs;

	}

	public Object[] getRef5MHZ()
	{
	
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRef5MHZ");

	    Object[] returnObjs = new Object[1];
		returnObjs[0] = "5MHZ";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRef5MHZ" + returnObjs[0]);

		return returnObjs;
	}
	public Object[] getRef10MHZ()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRef10MHZ");

		Object[] returnObjs = new Object[1];
		returnObjs[0] = "10MHZ";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRef10MHZ" + returnObjs[0]);

		return returnObjs;
	}

	public Object[] getRefEXT()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter geRefEXT");

	    Object[] returnObjs = new Object[1];
		returnObjs[0] = "EXT";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRefEXT" + returnObjs[0]);

		return returnObjs;

	}
	public void getStatusTimeOut()
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getStatusTimeOut");

		// Sets the css.serialASCIITimeout system property to 1500, the lower of the two values
		// used here; handlePendStatus and several button handlers set it back to 2500.
		System.setProperty("css.serialASCIITimeout",Integer.toString(1500));

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getStatusTimeOut");

	}

	public Object[] getValueOne()
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getValueOne");

	    // getValueOne and getValueTen also lower the timeout to 1500 before returning their single
	    // step value, "1" or "10".
	    System.setProperty("css.serialASCIITimeout",Integer.toString(1500));
        Object[] returnObjs = new Object[1];
		returnObjs[0] = "1";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getValueOne" + returnObjs[0]);

		return returnObjs;

	}
    public Object[] getValueTen()
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getValueTen");

	    System.setProperty("css.serialASCIITimeout",Integer.toString(1500));

        Object[] returnObjs = new Object[1];
		returnObjs[0] = "10";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getValueTen" + returnObjs[0]);

		return returnObjs;

	}
    
	public Object[] getTXSetFreq()
	{
		
			Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getTXSetFreq");
			Object[] returnObjs = new Object[1];
			// Always returns a one-element array holding "0".
			returnObjs[0] = "0";
			Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getTXSetFreq" + returnObjs[0]);
			return returnObjs;
	}
	
	public void updatePendValue(int g_error, String g_pendValue)
	{
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updatePendValue g_pendValue " + g_pendValue + " g_error " + g_error);
	
		// Shows 215 minus the reply as text and as a percentage of 215, using integer division.
		// For example, a reply of "15" gives 200, shown as "200", and a bar value of 20000 / 215 =
		// 93. A non-numeric reply makes parseInt throw.
		if ((g_error == 0) && g_pendValue != null)
		{
			m_progressBar.setStringPainted(true);
			m_progressBar.setForeground(Color.BLUE);
			int intPendValue = Integer.parseInt(g_pendValue);
			// A reply above 215 gives a negative number; the bar then sits at its minimum while
			// the text still shows the negative value.
			int ans = 215 - intPendValue;
			String m_pend = String.valueOf(ans);         
			m_progressBar.setString(m_pend);
     		double percent = (ans * 100) / 215;
			m_progressBar.setValue((int)percent);
		}
		else 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update pend Value");
			unlockWindow();
			popupError(g_error);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updatePendValue ");

	}

	public void updateUHSOPendValue(int g_error, String g_pendValue)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateUHSOPendValue g_pendValue" + g_pendValue + " g_error " + g_error);

		// Shows the reply as an inverted percentage of 4095 with integer division. For example,
		// "1024" gives 100 - 102400 / 4095 = 100 - 25 = 75, shown as "75%". The bar colour is
		// reset to the default in case updatePendValue had turned it blue.
		if((g_error == 0) && g_pendValue != null)
		{
			m_progressBar.setStringPainted(true);
        	m_progressBar.setForeground(m_defaultProgressColor);
			int intPendValue = Integer.parseInt(g_pendValue);
			int val = 100 - (intPendValue * 100) / 4095;
											 
			m_progressBar.setString(String.valueOf(val) + "%");
			m_progressBar.setValue(val);
		}
		else 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update pend Value");
			unlockWindow();
			popupError(g_error);
		}
		 Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateUHSOPendValue ");

		 }
		 
	public void updatePendNoFreq(int g_error, String g_pendValue)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateNoFreq NoFreq" + g_pendValue + " g_error " + g_error);

		if ((g_error == 0) && g_pendValue != null)
		{
			
			// Converts the reply to MHz. For example, "146250000" becomes 146.25; the result is
			// then displayed and a status request is triggered through m_statusBtn.
			double setValue = Double.parseDouble(g_pendValue) / 1000000;
			m_txFreqLbl.setText(Double.toString(setValue));
			m_statusBtn.doClick();
		}
		else
		{
             Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to updateNoFreq");
		 	 unlockWindow();
			 popupError(g_error);
		}
		// The window is unlocked on both paths, so on an error unlockWindow runs twice, which has
		// no further effect.
		unlockWindow();
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updatePendNoFreq ");
	}	
	

	public void handlePendStatus(int g_error, String g_pendStatus)
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendStatus g_error " + g_error + " g_pendStatus " + g_pendStatus);


		// Raises the serial timeout to 2500 for every status reply, including the error path.
		System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

		// On an error the Auto-Net loop is ended: m_exitExtRef is clicked only if Auto-Net was
		// running, and the flag and status text are then cleared.
		if(g_error != 0)
		{
			popupError(g_error);

	     	if (m_station_in_auto_net)
     	          m_exitExtRef.doClick();
	        m_station_in_auto_net = false;
			m_statusLbl.setText("");
			
		}
		else
        if (g_pendStatus.equals("UNABLE_TO_LOCK"))
		{
		// UNABLE_TO_LOCK only acts while Auto-Net is running; it clears the flag before the popup,
		// so a sleeping poll cannot fire again, and then clicks m_exitExtRef.
		if (m_station_in_auto_net)
			{

                m_station_in_auto_net = false;
				
				popupError(-590200);
				
				m_statusLbl.setText(""); 
		        m_exitExtRef.doClick();
			}
		}
		else
		if (g_pendStatus.equals("LOCKED"))
		{
			// LOCKED shows the success popup and exits only if Auto-Net was running, but clears
			// the flag in either case.
			if (m_station_in_auto_net)
			{

			    m_infoPopup.display("The Auto-Net Procedure Complete Internal Reference Has Been Successfully Aligned");
			m_statusLbl.setText("");
			m_exitExtRef.doClick();
			}

			m_station_in_auto_net = false;

		}
		else
		if (g_pendStatus.equals("UNLOCKED"))
		{

     		 // UNLOCKED sets the running flag even if it was clear and starts a fresh polling
     		 // thread. Without m_auto_net_click that thread waits only 5000 ms before the next
     		 // status click, which repeats the cycle until another status ends it. Any other
     		 // status string changes nothing.
     		 m_station_in_auto_net = true;
			 m_statusLbl.setText("Auto-Net in progress, please wait...");
     		 m_thread = new Thread(this);
     		 m_thread.start();
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendStatus");


	}

  public void handleSetRef(int g_error)
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleSetRef g_error " + g_error);

		// Only reports an error; nothing changes on success.
		if(g_error != 0)
		{
			popupError(g_error);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleSetRef");

	}
public void handlePendDnBtn(int g_error)
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendDnBtn g_error " + g_error);

		System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

		if(g_error != 0)
		{    
			// While m_stationStatus is false, which is its value until getPA_Status reports
			// ACTIVE, the "must be keyed" message replaces the device error text. The window is
			// unlocked only on the error path; on success it stays as the caller left it.
			if (m_stationStatus== false)
			m_errorPopup.display("Connected Device Must Be Keyed Before This Procedure Can Be Performed");
			else 
			{
				popupError(g_error);
        	}
			unlockWindow();
		}
		else
		{
					
			if (m_stationStatus== false)
			m_errorPopup.display("Connected Device Must Be Keyed Before This Procedure Can Be Performed");
	     			 
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendDnBtn");
	}

public void handlePendUpBtn(int g_error)
	{
	
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendUpBtn g_error " + g_error);
		
		// Same handling as handlePendDnBtn, applied to the up step reply.
		System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

		if(g_error != 0)
		{
			
			if (m_stationStatus== false)
					
				
			m_errorPopup.display("Connected Device Must Be Keyed Before This Procedure Can Be Performed");
			else 
			{
				popupError(g_error);

			}
			unlockWindow();	

		}
		else
		{
			
			if (m_stationStatus== false)
		m_errorPopup.display("Connected Device Must Be Keyed Before This Procedure Can Be Performed");
		}			
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendUpBtn");
	}


public void handlePendAuto(int g_error)
	{

	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handlePendAuto g_error " + g_error);

    	// On success it marks Auto-Net as running and sets m_auto_net_click so the first poll
    	// waits 13000 ms in total (8000 ms plus 5000 ms) before clicking m_statusBtn.
    	if(g_error != 0)
		{
			popupError(g_error);

    		m_statusLbl.setText("");
		}
		else
		{
        	m_auto_net_click = true;

    	    m_station_in_auto_net = true;

			m_statusLbl.setText("Auto-Net in progress, please wait...");

    		m_thread = new Thread(this);

    		m_thread.start();

         	 }


		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handlePendAuto");

	}

	public void handleKeyupBtn(int g_error){


  	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleKeyupBtn g_error " + g_error);

    	// A successful keyup enables the four step buttons and disables KEYUP so it cannot be
    	// pressed twice; handleDekeyBtn, handleSaveBtn and an INACTIVE PA status re-enable it.
    	if(g_error != 0) {


			popupError(g_error);

    		m_statusLbl.setText("");

		}
		else {
             m_station_is_keyed = true;
			 m_downTenBtn.setEnabled(true);
			 m_downOneBtn.setEnabled(true);
             m_upByOneBtn.setEnabled(true);
             m_upByTenBtn.setEnabled(true);
			 m_keyupBtn.setEnabled(false);
			 m_alignmentFlag =true;

         }


		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleKeyupBtn");

	}

      public void handleSaveBtn(int g_error){


		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleSaveBtn g_error " + g_error);

		System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

		// A successful save re-enables KEYUP but leaves the step buttons and m_station_is_keyed
		// unchanged.
		if(g_error != 0)
		{
            popupError(g_error);
		}
		else
		{
             m_keyupBtn.setEnabled(true);
		     m_infoPopup.display("Reference Oscillator Alignment has been successfully saved!");


        }

	    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleSaveBtn");

	}

    public void handleWarmBtn(int g_error){


		 Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleWarmBtn g_error " + g_error);

		 System.setProperty("css.serialASCIITimeout",Integer.toString(2500));

		 // Raises the serial timeout to 2500, then only reports the result.
		 if(g_error != 0) {

			popupError(g_error);
		}
		else {

             m_infoPopup.display("UHSO has been set to warm");

        }


		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleWarmBtn");
	}

    public void handleDekeyBtn(int g_error){

  	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleDekeyBtn g_error " + g_error);

    	// Reverses handleKeyupBtn: it clears the keyed and alignment flags, disables the step
    	// buttons and re-enables KEYUP. On an error the state is left unchanged.
    	if(g_error != 0) {

			popupError(g_error);
		}

		else {

             m_statusLbl.setText("");

             m_station_is_keyed = false;

	         m_downTenBtn.setEnabled(false);

			 m_downOneBtn.setEnabled(false);

             m_upByOneBtn.setEnabled(false);

             m_upByTenBtn.setEnabled(false);

             m_keyupBtn.setEnabled(true);

			 m_alignmentFlag = false;


        }


		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleDekeyBtn");

	}
	public void getPA_Status(int g_error, String g_state){


   		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getPA_Status g_state" + g_state + "g_error" + g_error);
  
		// ACTIVE and INACTIVE are matched ignoring case. Any other string, or an error or null
		// state, unlocks the window and shows error -393273.
		if ((g_error == 0) && g_state != null){

			
			// ACTIVE only sets m_stationStatus, which stops handlePendDnBtn and handlePendUpBtn
			// from showing the "must be keyed" message.
			if (g_state.equalsIgnoreCase("ACTIVE")) {

				m_stationStatus= true;
				
							

		   }


	       else

	       if (g_state.equalsIgnoreCase("INACTIVE")) {

		   // INACTIVE shows the keyed warning and resets the screen to its unkeyed state, in the
		   // same way as handleDekeyBtn but without touching m_alignmentFlag.
		   m_stationStatus = false ; m_errorPopup.display("Connected Device Must Be Keyed Before This Procedure Can Be Performed");
		   m_statusLbl.setText("");
           m_station_is_keyed = false;
	       m_downTenBtn.setEnabled(false);
		   m_downOneBtn.setEnabled(false);
	       m_upByOneBtn.setEnabled(false);
           m_upByTenBtn.setEnabled(false);
           m_keyupBtn.setEnabled(true); 

		   }
		   
	       else
			   {
             Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "unable to get PA Status" );
	        
			unlockWindow();
			popupError(-393273);
	       }
			
	    }
		   else 
		{
             Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "unable to get PA Status" );
		     // Has the same effect as unlockWindow, but without the audit entries.
		     m_window.setEnabled(true);
			 popupError(-393273);
			 
		}
		

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getPA_Status ");

	}
	
	
    public void handleStationAbort(int g_error){


		 Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleStationAbort g_error " + g_error);

      	 // The running flag is cleared before the error check, so a pending poll is cancelled even
      	 // when the abort command reports an error.
      	 m_station_in_auto_net = false;


		if(g_error != 0)
			popupError(g_error);


	     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleStationAbort");


	}
	public void handleTXSetFreq(int g_error)
	{
		
		 Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleTXSetFreq g_error " + g_error);
		
		 // Only reports an error; it calls m_errorPopup directly, which has the same effect as
		 // popupError.
		 if(g_error != 0)
		 {
			 m_errorPopup.display(g_error);
		 }
		 
		 
		
		 Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleTXSetFreq");
		
	}

	/**
	 * Locks the parent window of this 'panel'.
	 */
	public void lockWindow() {


		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter lockWindow()");
        // Disabling the dialog blocks all input to it; the handlers call unlockWindow on their
        // error paths so the screen does not stay locked.
        m_window.setEnabled(false);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");


	}

	/**
	 * Unlocks the parent window for this 'panel'.
	 */
	public void unlockWindow() {


		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");


        // Re-enables the dialog that buildScreen stored; m_window must already be set.
        m_window.setEnabled(true);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
		

	}

	/**
	 * Displays the error popup for the given error code.
	 *
	 * @param   g_error
	 * The error code to display
	 */
	private void popupError(int g_error) {

         // Shows the popup text for the given numeric code.
         m_errorPopup.display(g_error); 
	    

	}

	/**
	 * If the station has been placed in Auto-Net mode then we don't want
	 * to stop monitoring the results from the CSD so the m_statusBtn
	 * is clicked here to ensure no operator intervention is required
	 */
	public void run() {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter run method");

                    
		// One poll per thread: it waits, then clicks m_statusBtn only if Auto-Net is still running
		// after the sleep. The next poll starts only when handlePendStatus receives UNLOCKED and
		// creates a new thread.
		try {

            if (m_station_in_auto_net) {

	             if (m_auto_net_click){

	                 m_auto_net_click = false;
	                 // The extra 8000 ms wait happens only on the first poll after handlePendAuto;
	                 // the flag is cleared first so later threads skip it.
	                 Thread.sleep(8000);
					 }

				 Thread.sleep(5000);
		     // Checked again after waking because an abort, an error or a final status may have
		     // cleared the flag during the sleep.
		     if (m_station_in_auto_net){

				 m_statusBtn.doClick(); 
		    
				}
			}
		}

		catch(InterruptedException ie) {


			// An interrupt ends this poll silently without a status click, and no further thread
			// is started from here.
			Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "run() catch exception" + ie);


		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit run method");


	}


	public boolean exitCmdCalls()
	{
	    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter exitCmdCalls method");

        // Sends at most one synchronous request, chosen from the codeplug strings cached by
        // matchUHSO, and shows any error it returns. It returns true regardless of the outcome.
        DataObject dataObject = null;
		CmdHandler cmdHandler = QuantarAlignmentScreenMaker.getCmdHandler();

		// External 1 with type 1 sends request 74 if frequency is 0 and request 75 if frequency is
		// 1. External 1 with type 2 and frequency 0 or 1 sends request 76. Any other combination,
		// including unread "-1" values, sends nothing.
		if (m_extRef.equals("1") && m_refType.equals("1") && m_refFreq.equals("0"))
		  {

			  dataObject = cmdHandler.processSyncRequest(74);

              if (dataObject.getError() != 0)
				  popupError(dataObject.getError());
		  }
		  else
		  if (m_extRef.equals("1") && m_refType.equals("1") && m_refFreq.equals("1"))
		  {
			  dataObject = cmdHandler.processSyncRequest(75);

			  if (dataObject.getError() != 0)
				  popupError(dataObject.getError());

		  }
		  else
		  if (m_extRef.equals("1") && m_refType.equals("2") && (m_refFreq.equals("0") || m_refFreq.equals("1")))
		  {
			  dataObject = cmdHandler.processSyncRequest(76);

              if (dataObject.getError() != 0)
				  popupError(dataObject.getError());
          }
          
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit exitCmdCalls method");

		// Errors from the request only produce a popup; they never change this return value.
		return true;

	}
	
	public void setChangingTab(boolean flag)
	{
	 // Set before isStationInAutoNet is called, to choose between a yes/no confirmation (true) and
	 // a plain notice (false).
	 m_isChangingTab = flag;
	}
}
