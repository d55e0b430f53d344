package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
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
  * This is the secondary window of the QuantarSquelchAdjustWindow,
  * that displays the relevant info for the Quantar Squelch Adjust.
  *
  * This screen is a sub panel of the QuantarSquelchAdjustWindow screen.
  *
*/


public class QuantarSquelchAdjust extends JPanel implements RssConstants, RssErrorCodes, AsciiCmdsRulesTable, DeviceErrorCodes
{
	/***************************************************************************
	 *	Class data
	 **************************************************************************/

	//maximum raw squelch value, used to scale the progress bar
	private final int SQUELCH_MAX_VALUE = 127;

	/**File Name for auditing purposes */
	private static final String FILE = "QuantarSquelchAdjust.java";

	/**Unable to get codeplug data for system and squelch values*/
	private final String UNABLE_TO_RETREIVE_CP_SQUELCH =
			"Unable to retreive the codeplug data for Squelch Adjust";


	/**The URL string for the icon that represents the Min button*/
	private static final String MIN_IMAGE_URL = "/images/min.png";

	/**The URL string for the icon that represents the Down Ten button*/
	private static final String DOWN_TEN_IMAGE_URL = "/images/down_ten.png";

	/**The URL string for the icon that represents the Down One button*/
	private static final String DOWN_ONE_IMAGE_URL = "/images/down_one.png";

	/**The URL string for the icon that represents the Up One button*/
	private static final String UP_ONE_IMAGE_URL = "/images/up_one.png";

	/**The URL string for the icon that represents the Up Ten button*/
	private static final String UP_TEN_IMAGE_URL = "/images/up_ten.png";

	/**The URL string for the icon that represents the Max button*/
	private static final String MAX_IMAGE_URL = "/images/max.png";

	// initialize logger instance variable (use EXACT name of current class!)
	private static Logger m_logger =
		Logger.getLogger(QuantarSquelchAdjust.class.getName());

	public JLabel m_receiverModeValLbl;
	public JButton m_squelchFullOpenBtn = new JButton();
	public JButton m_decrement10Btn = new JButton();
	public JButton m_decrementOneBtn = new JButton();
	public JButton m_incrementOneBtn = new JButton();
	public JButton m_increment10Btn = new JButton();
	public JButton m_fullTightBtn = new JButton();
	public JTextField m_receiverFreq1Tfld = new JTextField();
	public JTextField m_receiveFreq2Tfld = new JTextField();
	public JButton m_selectRx1Btn = new JButton();
	public JButton m_selectRx2Btn = new JButton();
	public JButton m_selectNormalSqlBtn = new JButton();
	public JButton m_selectCSQSQLBtn = new JButton();
	public JButton m_saveBtn = new JButton();
	public boolean m_alignmentFlag = false;

	//controls what screen controls the will display based on
	//the determined radio type
	private boolean m_station_is_conventional = false;
	private boolean m_squelch_cmd_ret_ok = false;

	//local variable used to hold the number of the first rx channel number
	private int m_current_rx1_channel;

	//local variable used to hold the number of the 2nd rx channel number
	private int m_current_rx2_channel;

	//local variable used to hold the number of the current rx channel number
	private int m_current_channel;

	/***************************************************************************
	 *	Instance data
	 **************************************************************************/

	private JLabel m_statusLbl = new JLabel();
	private JLabel m_receiverChannelLbl = new JLabel();

	//objects used to display the current squelch value
	private JProgressBar m_squelshValueProgressBar= new JProgressBar();

	//objects used to display information and error dialogs
	private InfoPopup m_infoPopup = new InfoPopup();
	private ErrorPopup m_errorPopup = new ErrorPopup();
	private JLabel m_receiverModeLbl = new JLabel();
	private JDialog m_window;
	private long m_receiverValue;
	private boolean m_channelFound            = true;
	private boolean m_channel2Found            = true;
	
	/*****************************************************************************
	 *	Constructors
	 ****************************************************************************/


	/***************************************************************************
	 * Creates a QuantarSquelchAdjust.
	 *
	 **************************************************************************/
	public QuantarSquelchAdjust()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
	}//end of QuantarSquelchAdjust constructor

	/***************************************************************************
	 * This method intializes the GUI component that go with the Quantar
	 * command panel.
	 *
	 **************************************************************************/
	public void buildScreen(JDialog window, RssStatusBarListener g_statusBarListener)
	{

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method" + "g_window" + window + "g_statusBarListener" + g_statusBarListener);

		m_window = window;
		//set to BorderLayout
		this.setLayout(new BorderLayout());

		JLabel receiveFreq1Lbl = new JLabel();
		JLabel mhz1Lbl = new JLabel();
		JLabel receiveFreq2Lbl = new JLabel();
		JLabel mhz2Lbl = new JLabel();

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());


		JPanel rxSelectPanel = new JPanel();

		GridBagLayout rxSelectPanelLayout = new GridBagLayout();

		rxSelectPanel.setBorder(BorderFactory.createEtchedBorder());
		rxSelectPanel.setLayout(rxSelectPanelLayout);

		JPanel rxButtonPanel = new JPanel();

		GridBagLayout rxButtonPanelLayout = new GridBagLayout();

		rxButtonPanel.setLayout(rxButtonPanelLayout);

		JPanel sqlModePanel = new JPanel();

		sqlModePanel.setLayout(new GridBagLayout());

		JPanel sqlButtonPanel = new JPanel();

		sqlButtonPanel.setLayout(new GridBagLayout());

		JPanel freqPanel = new JPanel();

		GridBagLayout freqPanelLayout = new GridBagLayout();

		freqPanel.setLayout(rxButtonPanelLayout);

		//--------------------------------------------------------------------
		//set the minimize button properties
		//--------------------------------------------------------------------
		m_squelchFullOpenBtn.setToolTipText("Click to set squelch fully open");
		m_squelchFullOpenBtn.setPreferredSize(new Dimension(25,25));
		m_squelchFullOpenBtn.setMinimumSize(new Dimension(25,25));
		m_squelchFullOpenBtn.setMaximumSize(new Dimension(25,25));

		//quantar min button
		URL imageURL = QuantarSquelchAdjust.class.getResource(MIN_IMAGE_URL);

		//determine if url was found
		if(imageURL != null)
		{
			//create the icon
			ImageIcon icon = new ImageIcon(imageURL);

			//set the button icon
			m_squelchFullOpenBtn.setIcon(icon);
		}
		else
		{
			m_logger.error("Unable to find the icon [" +
						MIN_IMAGE_URL + "]. Text used instead.");

			//set the button icon using text
			m_squelchFullOpenBtn.setText("|<");
		}

		//--------------------------------------------------------------------
		//set the decrease button 10 properties
		//--------------------------------------------------------------------
		m_decrement10Btn.setToolTipText("Click to open squelch by 10 units");
		m_decrement10Btn.setPreferredSize(new Dimension(25,25));
		m_decrement10Btn.setMinimumSize(new Dimension(25,25));
		m_decrement10Btn.setMaximumSize(new Dimension(25,25));

		//quantar down x10 button
		imageURL = QuantarSquelchAdjust.class.getResource(DOWN_TEN_IMAGE_URL);

		//determine if url was found
		if(imageURL != null)
		{
			//create the icon
			ImageIcon icon = new ImageIcon(imageURL);

			//set the button icon
			m_decrement10Btn.setIcon(icon);
		}
		else
		{
			m_logger.error("Unable to find the icon [" +
						DOWN_TEN_IMAGE_URL + "]. Text used instead.");

			//set the button icon using text
			m_decrement10Btn.setText("<<");
		}

		//--------------------------------------------------------------------
		//set the decrease button 1 properties
		//--------------------------------------------------------------------
		m_decrementOneBtn.setToolTipText("Click to open squelch by 1 unit");
		m_decrementOneBtn.setPreferredSize(new Dimension(25,25));
		m_decrementOneBtn.setMinimumSize(new Dimension(25,25));
		m_decrementOneBtn.setMaximumSize(new Dimension(25,25));

		//quantar down button
		imageURL = QuantarSquelchAdjust.class.getResource(DOWN_ONE_IMAGE_URL);

		//determine if url was found
		if(imageURL != null)
		{
			//create the icon
			ImageIcon icon = new ImageIcon(imageURL);

			//set the button icon
			m_decrementOneBtn.setIcon(icon);
		}
		else
		{
			m_logger.error("Unable to find the icon [" +
						DOWN_ONE_IMAGE_URL + "]. Text used instead.");

			//set the button icon using text
			m_decrementOneBtn.setText("<");
		}

		//--------------------------------------------------------------------
		//set the up button 1 properties
		//--------------------------------------------------------------------
		m_incrementOneBtn.setToolTipText("Click to tighten squelch by 1 unit");
		m_incrementOneBtn.setPreferredSize(new Dimension(25,25));
		m_incrementOneBtn.setMinimumSize(new Dimension(25,25));
		m_incrementOneBtn.setMaximumSize(new Dimension(25,25));

		//quantar up button
		imageURL = QuantarSquelchAdjust.class.getResource(UP_ONE_IMAGE_URL);

		//determine if url was found
		if(imageURL != null)
		{
			//create the icon
			ImageIcon icon = new ImageIcon(imageURL);

			//set the button icon
			m_incrementOneBtn.setIcon(icon);
		}
		else
		{
			m_logger.error("Unable to find the icon [" +
						UP_ONE_IMAGE_URL + "]. Text used instead.");

			//set the button icon using text
			m_incrementOneBtn.setText(">");
		}

		//--------------------------------------------------------------------
		//set the up button 10 properties
		//--------------------------------------------------------------------
		m_increment10Btn.setToolTipText("Click to tighten squelch by 10 units");
		m_increment10Btn.setPreferredSize(new Dimension(25,25));
		m_increment10Btn.setMinimumSize(new Dimension(25,25));
		m_increment10Btn.setMaximumSize(new Dimension(25,25));

		//quantar up button
		imageURL = QuantarSquelchAdjust.class.getResource(UP_TEN_IMAGE_URL);

		//determine if url was found
		if(imageURL != null)
		{
			//create the icon
			ImageIcon icon = new ImageIcon(imageURL);

			//set the button icon
			m_increment10Btn.setIcon(icon);
		}
		else
		{
			m_logger.error("Unable to find the icon [" +
						UP_TEN_IMAGE_URL + "]. Text used instead.");

			//set the button icon using text
			m_increment10Btn.setText(">>");
		}

		//--------------------------------------------------------------------
		//set the maximize button properties
		//--------------------------------------------------------------------
		m_fullTightBtn.setToolTipText("Click to set squelch fully tight");
		m_fullTightBtn.setPreferredSize(new Dimension(25,25));
		m_fullTightBtn.setMinimumSize(new Dimension(25,25));
		m_fullTightBtn.setMaximumSize(new Dimension(25,25));

		//quantar max button
		imageURL = QuantarSquelchAdjust.class.getResource(MAX_IMAGE_URL);

		//determine if url was found
		if(imageURL != null)
		{
			//create the icon
			ImageIcon icon = new ImageIcon(imageURL);

			//set the button icon
			m_fullTightBtn.setIcon(icon);
		}
		else
		{
			m_logger.error("Unable to find the icon [" +
						MAX_IMAGE_URL + "]. Text used instead.");

			//set the button icon using text
			m_fullTightBtn.setText(">>");
		}

		//--------------------------------------------------------------------
		//set the selected receiver properties
		//--------------------------------------------------------------------
		m_receiverModeLbl.setToolTipText("Current Mode of the Receiver");
		m_receiverModeLbl.setText("Receiver Mode in:");

		//--------------------------------------------------------------------
		//set the receiver channel list
		//--------------------------------------------------------------------
		m_receiverChannelLbl.setToolTipText("Current Receiver and Channel");
		m_receiverChannelLbl.setText("On receiver 1 channel 1");

		//--------------------------------------------------------------------
		//set the squelch value properties
		//--------------------------------------------------------------------
		m_squelshValueProgressBar.setToolTipText("Displays current squelch value of range (0 - 127) in percentage format.");

		//--------------------------------------------------------------------
		//set the receiver frequency 1 text field
		//--------------------------------------------------------------------
		receiveFreq1Lbl.setToolTipText("Frequency for Receiver 1");
		receiveFreq1Lbl.setText("Receive Frequency 1:");

		m_receiverFreq1Tfld.setPreferredSize(new Dimension(60,20));
		m_receiverFreq1Tfld.setMinimumSize(new Dimension(60,20));
		m_receiverFreq1Tfld.setToolTipText("Frequency for Receiver 1");
		m_receiverFreq1Tfld.setEnabled(false);
		mhz1Lbl.setText("MHz");
		mhz2Lbl.setText("MHz");
		//--------------------------------------------------------------------
		//set the receiver frequency 2 text field
		//--------------------------------------------------------------------
		m_receiveFreq2Tfld.setPreferredSize(new Dimension(60,20));
		m_receiveFreq2Tfld.setMinimumSize(new Dimension(60,20));
		m_receiveFreq2Tfld.setToolTipText("Frequency for Receiver 2");
		m_receiveFreq2Tfld.setEnabled(false);

		receiveFreq2Lbl.setText("Receive Frequency 2:");
		receiveFreq2Lbl.setToolTipText("Frequency for Receiver 2");

		//--------------------------------------------------------------------
		//set the save button
		//--------------------------------------------------------------------
		m_saveBtn.setToolTipText("Click to save squelch value to station");
		m_saveBtn.setText("Save");

		//--------------------------------------------------------------------
		//set the select rx 1 button
		//--------------------------------------------------------------------
		m_selectRx1Btn.setToolTipText("Click to set current channel to a channel with an active Receiver 1");
		m_selectRx1Btn.setText("Select Receiver 1");

		//--------------------------------------------------------------------
		//set the select rx 2 button
		//--------------------------------------------------------------------
		m_selectRx2Btn.setToolTipText("Click to set current channel to a channel with an active Receiver 2");
		m_selectRx2Btn.setText("Select Receiver 2");

		//--------------------------------------------------------------------
		//set the select Normal SQL button
		//--------------------------------------------------------------------
		m_selectNormalSqlBtn.setToolTipText("Click to set receiver mode to Normal SQL");
		m_selectNormalSqlBtn.setText("Select Normal SQL");

		//--------------------------------------------------------------------
		//set the select CSQ SQL button
		//--------------------------------------------------------------------
		m_selectCSQSQLBtn.setToolTipText("Click to set receiver mode to Carrier Squelch");
		m_selectCSQSQLBtn.setText("Select Carrier Squelch");

		//--------------------------------------------------------------------
		//set the Status Label
		//--------------------------------------------------------------------
		m_statusLbl.setText(" ");
		m_statusLbl.setHorizontalAlignment(SwingConstants.CENTER);
		//get the radio type to determine what display to show
		if ( ! isConventional())
		{
			//if the station is not conventional, disable receiver selection
			m_selectRx1Btn.setEnabled(false);
			m_selectRx2Btn.setEnabled(false);
			m_receiveFreq2Tfld.setText("Not Applicable");
		}
		//--------------------------------------------------------------------
		//add the sllected receiver label
		//--------------------------------------------------------------------
		mainPanel.add(m_receiverModeLbl,
					  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
											 GridBagConstraints.NORTH,
											 GridBagConstraints.NONE,
											 new Insets(0, 0, 0, 0), 0, 20));


		sqlButtonPanel.add(m_squelchFullOpenBtn,
					new GridBagConstraints(0, 0, 1, 1, 0, 0,
											   GridBagConstraints.CENTER,
											   GridBagConstraints.NONE,
											   new Insets(0, 5, 0, 5),5,0));

		sqlButtonPanel.add(m_decrement10Btn,
					  new GridBagConstraints(1, 0, 1, 1, 0, 0,
											GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(0, 5, 0, 5),5,0));

		sqlButtonPanel.add(m_decrementOneBtn,
					  new GridBagConstraints(2, 0, 1, 1, 0, 0,
											GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(0, 5, 0, 5),5,0));

		sqlButtonPanel.add(m_squelshValueProgressBar,
					  new GridBagConstraints(3, 0, 2, 1, 0, 0,
											GridBagConstraints.CENTER,
											GridBagConstraints.BOTH,
											new Insets(0, 5, 0, 5),5,0));

		sqlButtonPanel.add(m_incrementOneBtn,
					  new GridBagConstraints(5, 0, 1, 1, 0, 0,
											GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(0, 5, 0, 5),5,0));

		sqlButtonPanel.add(m_increment10Btn,
					  new GridBagConstraints(6, 0, 1, 1, 0, 0,
											GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(0, 5, 0, 5),5,0));

		sqlButtonPanel.add(m_fullTightBtn,
					  new GridBagConstraints(7, 0, 1, 1, 0, 0,
											GridBagConstraints.CENTER,
											GridBagConstraints.NONE,
											new Insets(0, 5, 0, 5),5,0));
		//--------------------------------------------------------------------
		//add the sql buttons panel
		//--------------------------------------------------------------------
		mainPanel.add(sqlButtonPanel,
					  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 0, 20));


		//--------------------------------------------------------------------
		//add the receive channel label
		//--------------------------------------------------------------------
		mainPanel.add(m_receiverChannelLbl,
					  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.NONE,
											 new Insets(0, 0, 0, 0), 0, 20));

		//--------------------------------------------------------------------
		//add the frequency 1 label and text field
		//--------------------------------------------------------------------
		freqPanel.add(receiveFreq1Lbl,
					  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
											 GridBagConstraints.WEST,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 5, 5));

		freqPanel.add(m_receiverFreq1Tfld,
					  new GridBagConstraints(1, 0, 5, 1, 0.5, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 5, 5));
		freqPanel.add(mhz1Lbl,
					  new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0,
											 GridBagConstraints.EAST,
											 GridBagConstraints.BOTH,
											 new Insets(0, 5, 0, 0), 5, 5));

		//--------------------------------------------------------------------
		//add the frequency 2 label and text field
		//--------------------------------------------------------------------
		freqPanel.add(receiveFreq2Lbl,
					  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
											 GridBagConstraints.WEST,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 5, 5));

		freqPanel.add(m_receiveFreq2Tfld,
					  new GridBagConstraints(1, 1, 5, 1, 0.5, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(5, 0, 0, 0), 5, 5));

		freqPanel.add(mhz2Lbl,
					  new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0,
											 GridBagConstraints.EAST,
											 GridBagConstraints.BOTH,
											 new Insets(0, 5, 0, 0), 5, 5));
		//--------------------------------------------------------------------
		//add the freq panel to main panel
		//--------------------------------------------------------------------
		mainPanel.add(freqPanel,
					  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 0, 20));

		//--------------------------------------------------------------------
		//add receiver select panel
		//--------------------------------------------------------------------
		mainPanel.add(rxSelectPanel,
					  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 0, 20));


		//--------------------------------------------------------------------
		//add Normal SQL button
		//--------------------------------------------------------------------
		sqlModePanel.add(m_selectNormalSqlBtn,
					  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 5, 5));

		//--------------------------------------------------------------------
		//add CSQ SQL button
		//--------------------------------------------------------------------
		sqlModePanel.add(m_selectCSQSQLBtn,
					  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 5, 5));


		//--------------------------------------------------------------------
		//add select rx 1 button
		//--------------------------------------------------------------------
		rxButtonPanel.add(m_selectRx1Btn,
					  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.NONE,
											 new Insets(0, 0, 0, 0), 5, 5));

		//--------------------------------------------------------------------
		//add select rx 2 button
		//--------------------------------------------------------------------
		rxButtonPanel.add(m_selectRx2Btn,
					  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.NONE,
											 new Insets(0, 0, 0, 0), 5, 5));

		//--------------------------------------------------------------------
		//add the selected receiver panel
		//--------------------------------------------------------------------
		rxSelectPanel.add(rxButtonPanel,
					  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
											 GridBagConstraints.WEST,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 5, 5));

		rxSelectPanel.add(sqlModePanel,
					  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
											 GridBagConstraints.CENTER,
											 GridBagConstraints.BOTH,
											 new Insets(0, 0, 0, 0), 5, 5));

		//--------------------------------------------------------------------
		//add the save button
		//--------------------------------------------------------------------
		rxSelectPanel.add(m_saveBtn,
						  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
												 GridBagConstraints.EAST,
												 GridBagConstraints.NONE,
												 new Insets(0, 0, 0, 0), 5, 5));

		//--------------------------------------------------------------------
		//add the status label
		//--------------------------------------------------------------------
		rxSelectPanel.add(m_statusLbl,
						  new GridBagConstraints(0, 2, 3, 1, 0.0, 0.0,
												 GridBagConstraints.SOUTH,
												 GridBagConstraints.HORIZONTAL,
												 new Insets(0, 0, 0, 0), 5, 5));

		//add the raw panel to the screen panel
		this.add(mainPanel, BorderLayout.CENTER);

		//--------------------------------------------------------------------
		//add the context sensitive help button
		//--------------------------------------------------------------------

		//create the context sensitive help id list
		Vector helpIDList = new Vector();

		//add the help id
		helpIDList.add("do_sque");

		//create the help button panel
		ServiceWindowHelpButton helpButton =new ServiceWindowHelpButton(helpIDList);

		//create the panel
		JPanel helpButtonPanel = new JPanel(new BorderLayout());

		//add the help button
		helpButtonPanel.add(helpButton, BorderLayout.WEST);

		//add the help button panel to the south of the screen panel
		this.add(helpButtonPanel, BorderLayout.SOUTH);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen");

	}//end of buildScreen

	/***************************************************************************
	 * This method updates the SQL mode when the window is launched
	 *
	 **************************************************************************/
	public void updateSQLMode(int error, String sqlMode)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE," Enter updateSQLMode() " +
			"g_error" + error + "g_sqlMode" + sqlMode);

		//update squelch mode label
		if (error == 0)
		{
			m_receiverModeLbl.setText("Receiver Mode in: " + sqlMode + " SQL");
		}
		else if ((error == -196414)   ||
				 (error == -196417)   ||
				 (error == -196412) )
		{
			//these errors are not shown to the user
			m_receiverModeLbl.setText("Receiver Mode in:");
		}
		else
		{
			m_errorPopup.display(error);
			// now, blank out the 'LCD' so the user doesn't think the information is accurate()
			m_receiverModeLbl.setText("Receiver Mode in:");
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSQLMode()");

	}//end of updateSQLMode()



   /***************************************************************************
	* This method updates the Squelch value when the window is launched
	*
	* @param error - the error returned from the C layer.
	**************************************************************************/
	public void updateSquelchValue(int error, Integer squelchValue)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE," Enter updateSquelchValue() " + "g_error" + error + "g_squelchValue" +  squelchValue);

		//test for error
		if (error == 0)
		{

			setSquelchValue(squelchValue);
		}
		else
		{

			//display the error message
			m_errorPopup.display(error);

			//close the window
			m_window.setVisible(false);

		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSquelchValue()");

	}//end of updateSquelchValue()

	/***************************************************************************
	 * This method returns the receiver to the popup window so it can be
	 * passed to the next window.
	 *
	 * @return     - the first pop-up window receiver
	 **************************************************************************/
	public Object[] getRx1Chan()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getRx1Chan");

		//update text
		m_statusLbl.setText("Changing Channels, please wait...");

		//create return object
		Object[] rx1 = {null};

		//add Rx1 chan to return object
		rx1[0] = new String(new Integer(m_current_rx1_channel).toString());
		
		if (m_receiverValue != 0)
		{
			//update the receiver and channel
			m_receiverChannelLbl.setText("On Receiver 1, Channel " + rx1[0]);
		}
		else
		{
			//update the receiver and channel
			m_receiverChannelLbl.setText("On Receiver 2, Channel " + rx1[0]);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRx1Chan" + rx1[0]);
		return rx1;

	}//end of getRx1Chan

	/***************************************************************************
	 * This method returns the receiver 2 to the caller so that when the popup
	 * window apears, it can pass it along.
	 *
	 * @return - the pop-up window receiver 2
	 **************************************************************************/
	public Object[] getRx2Chan()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getRx2Chan");

		//update text
		m_statusLbl.setText("Changing Channels, please wait...");

		//create return object
		Object[] rx2 = {null};

		//add Rx2 channel
		rx2[0] = new String(new Integer(m_current_rx2_channel).toString());
		
		if (m_receiverValue != 0)
		{
			//update the receiver and channel
			m_receiverChannelLbl.setText("On Receiver 1, Channel " + rx2[0]);
		}
		else
		{
			//update the receiver and channel
			m_receiverChannelLbl.setText("On Receiver 2, Channel " + rx2[0]);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRx2Chan" + rx2[0]);
		return rx2;

	}//end of getRx2Chan

	/***************************************************************************
	 * This method returns the magnitude to decrease the squelch by when the
	 * down 10 button is pressed.
	 *
	 * @return - the value to adjust squelch by
	 **************************************************************************/
	public Object[] getSquelchTenVal()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getSquelchTenVal");

		//create return object
		Object[] squLvl = {null};

		//add value
		squLvl[0] = "10";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getSquelchTenVal" + squLvl[0]);
		return squLvl;

	}//end of getSquelchTenVal

	/***************************************************************************
	 * This method returns the magnitude to decrease the squelch by when the
	 * down 1 button is pressed.
	 *
	 * @return - the value to adjust squelch by
	 **************************************************************************/
	public Object[] getSquelchOneVal()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getSquelchOneVal");

		//create return object
		Object[] squLvl = {null};

		//add value
		squLvl[0] = "1";

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getSquelchOneVal" + squLvl[0]);

		return squLvl;

	}//end of getSquelchOneVal

	/***************************************************************************
	 * This method sets the squelsh progress bar value.
	 *
	 * @param squelchValue - the value as read from the C layer for the squelch
	 **************************************************************************/
	private void setSquelchValue(Integer squelchValue)
	{
		//set the progress bar properties
		m_squelshValueProgressBar.setStringPainted(true);
		m_squelshValueProgressBar.setForeground(Color.BLUE);

		//show the squelch value as a percentage of the maximum
 		m_squelshValueProgressBar.setValue((squelchValue.intValue() * 100) /
											SQUELCH_MAX_VALUE);

	}//end of setSquelchValue

	/***************************************************************************
	 * This method updates the frequency for receiver 1
	 *
	 * @param error    - the error as read from the C layer for the rx 1 frequency
	 * @param freq - the frequency as read from the C layer for the rx 1
	 **************************************************************************/
	public void updateRx1Freq(int error, Double freq)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE," Enter updateRx1Freq() " + "g_error" + error + "g_rx1FreqValue" + freq);

		Double freqMhz;

		//test for error
		if (error == 0)
		{
			//set the freq to MHz
			freqMhz = new Double(freq.doubleValue()/1000000);

			//set the frequency
			m_receiverFreq1Tfld.setText(freqMhz.toString());
		}
		else if ((error == -196414)   ||
				 (error == -196417)   ||
				 (error == -196412) )
		{
			//We should not display a message, as this current operation should be transparent to the user

			//display hardcoded value for now
			m_receiverFreq1Tfld.setText("0.000000");
		}
		else
		{
			//display the error message
			m_errorPopup.display(error);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateRx1Freq()");

	}//end of updateRx1Freq

	/***************************************************************************
	 * This method updates the frequency for receiver 2.
	 *
	 * @param error    - the error as read from the C layer for the rx 2 frequency
	 * @param freq - the frequency as read from the C layer for the rx 2
	 **************************************************************************/
	public void updateRx2Freq(int error, Double freq)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE," Enter updateRx2Freq() " +
			"g_error" + error + "g_rx2FreqValue" + freq);

		Double freqMhz;

		//test for error
		if (error == 0)
		{
			//set the freq to MHz
			freqMhz = new Double(freq.doubleValue()/1000000);

			//set the frequency
			m_receiveFreq2Tfld.setText(freqMhz.toString());
		}
		else if ((error == -196414)   ||
				 (error == -196417)   ||
				 (error == -196412) )
		{
			//We should not display a message, as this current operation
			//should be transparent to the user

			//display hardcoded value for now
			m_receiveFreq2Tfld.setText("0.000000");
		}
		else
		{
			//display the error message
			m_errorPopup.display(error);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateRx2Freq()");

	}//end of updateRx2Freq

	/***************************************************************************
	 * This method searches the codeplug for a channel that is not 0
	 *
	 * @return true  : if a non 0 channel was found
	 * @return false : if all channels are 0
	 **************************************************************************/
	public boolean Rx1ChanFound()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter Rx1ChanFound");

        boolean found = false;
        int     i     = 0;
        long returnValue = 0;
        int numberOfChannels = 0;

        numberOfChannels = getCPFieldIntValue("channel_info.channel_data_array.numOfEntries");
        if (numberOfChannels == -1)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Rx1ChanFound(): Could not get codeplug field value");
        }
        if (numberOfChannels > 0)
        {
            for (int index = 1; index <= numberOfChannels; index++)
            {
                returnValue = new Integer(getCPFieldIntValue("channel_info.channel_data_array.rx_freq", index)).longValue();
                if (returnValue == -1)
                {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Rx1ChanFound(): Could not get codeplug field value");
                }

                if ( (returnValue != 0) &&
                     (returnValue != -1) )
                {
                    m_receiverValue   = returnValue;
                    found             = true;
                    m_current_rx1_channel   = index;
                    break;
                }
            }
        }
        
        if (!found)
        {
            m_errorPopup.display("No channels are programmed to use this receiver.");
            m_channelFound		= found;
        }
        
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit Rx1ChanFound" + found);
        return found;

	}//end of Rx1ChanFound

	/***************************************************************************
	 * This method searches the codeplug for a channel that is not 0
	 *
	 * @return true  : if a non 0 channel was found
	 * @return false : if all channels are 0
	 **************************************************************************/
	public boolean Rx2ChanFound()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter Rx2ChanFound");

        boolean found = false;
        int     i     = 0;
        long returnValue = 0;
        int numberOfChannels = 0;

        numberOfChannels = getCPFieldIntValue("extra_channel_info.extra_channel_info_table.numOfEntries");
        if (numberOfChannels == -1)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Rx2ChanFound(): Could not get codeplug field value");
        }
        if (numberOfChannels > 0)
        {
            for (int index = 1; index <= numberOfChannels; index++)
            {
                returnValue = new Integer(getCPFieldIntValue("extra_channel_info.extra_channel_info_table.extra_channel_data.rx2_freq", index)).longValue();
                if (returnValue == -1)
                {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Rx2ChanFound(): Could not get codeplug field value");
                }

                if ( (returnValue != 0) &&
                     (returnValue != -1) )
                {
                    m_receiverValue   = returnValue;
                    found             = true;
                    m_current_rx2_channel   = index;
                    break;
                }
            }
        }
        
        if (!found)
        {
            m_errorPopup.display("No channels are programmed to use this receiver.");
            m_channel2Found			= found;
        }

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit Rx2ChanFound" + found);
        return found;

	}//end of Rx2ChanFound

	/***************************************************************************
	 * This method tells the control window that a non 0 channel was found in the
	 * codeplug
	 *
	 * @return true  : if a non 0 channel was found
	 * @return false : if all channels are 0
	 **************************************************************************/
	public boolean isRx1FoundForConv()
	{
		return m_station_is_conventional && m_channelFound;

	}//end of isRx1FoundForConv

	/***************************************************************************
	 * This method is called by the main squelch adjust control window to
	 * let the window know that at least one channel is non-zero in the codeplug
	 *
	 * @return boolean
	 **************************************************************************/
	public boolean isRX1Found()
	{
		return m_channelFound;
	
	}//end of isRX1Found
	
	/***************************************************************************
	 * This method is called by the main squelch adjust control window to
	 * let the window know that at least one channel is non-zero in the codeplug
	 *
	 * @return boolean
	 **************************************************************************/
	public boolean isChannel2Found()
	{
		return m_channel2Found;
	
	}//end of isChannel2Found

	/***************************************************************************
	 * This method updates the current active channel when the squelch adjust
	 * window is launched.
	 *
	 * @param error   - the error returned from the C layer.
	 * @param curChannel - the receiver and channel value as read from the C layer
	 **************************************************************************/
	public void checkCurChannel(int error, Integer curChannel)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE," Enter checkCurChannel() " + "g_error" + error + "g_curChan" + curChannel);

		//test for error
		if (error != 0)
		{
			//display the error message
			m_errorPopup.display(error);

			//close the window
			m_window.setVisible(false);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit checkCurChannel()");

	}//end of checkCurChannel

	/***************************************************************************
	 * This method updates the current receiver and channel value.
	 *
	 * @param error   - the error returned from the C layer.
	 * @param chan - the receiver and channel value as read from the C layer
	 **************************************************************************/
	public void updateRxChan(int error, Integer chan)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE," Enter updateRxChan() " + "g_error" + error + "g_curChan" + chan);
        long returnValue = 0;
		//test for error
		if (error == 0)
		{
            returnValue = new Integer(getCPFieldIntValue("channel_info.channel_data_array.rx_freq", chan.intValue())).longValue();
            if (returnValue == -1)
            {
                Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "updateRxChan(): Could not get codeplug field value");
            }
            m_current_channel	= chan;
            if (returnValue != 0)
            {
				//update the receiver and channel
				m_receiverChannelLbl.setText("On Receiver 1, Channel " + chan);
            }
            else
            {
				//update the receiver and channel
				m_receiverChannelLbl.setText("On Receiver 2, Channel " + chan);
            }
		}
		else
		{
			//display the error message
			m_errorPopup.display(error);

			//close the window
			m_window.setVisible(false);
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateRxChan()");

	}//end of updateRxChan
	
/*------------------------------------------------------------------------------------------------------------*/	

	public boolean SqCmdRetOK()
	{
		return m_squelch_cmd_ret_ok;
	}


    /**
      * This method sets the alignment and enables the 
      *  save button in the minimum squelch descrease cmd.
      *  @param error - the error returned from the C layer.
      *    
     **/
    public void handleSQOpen(int error)
    {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSQOpen");
         //test for error
        if (error != 0)
        {
             m_squelch_cmd_ret_ok = false;
             //display the error message
             m_errorPopup.display(error);
        }
        else
        {
             m_squelch_cmd_ret_ok = true;
             //set the flag to true in order to know if to leave or not
             m_alignmentFlag      = true;
            // Squelch value shall be zero after doing this command
            m_squelshValueProgressBar.setValue(0);
        }
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSQOpen");
        
    }//end of handleSQOpen
    /**
      * This method sets the alignment flag when 
      * the set Max cmd is successfull
      * @param error - the error returned from the C layer.
     **/
     public void handleSQTight(int error)
     {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSQTight");
         //test for error
         if (error != 0)
            {
                //display the error message
                 m_errorPopup.display(error);
            }
         else
            {
                // Squelch value shall be 100% after doing this command
                  m_squelshValueProgressBar.setValue(100);
                 // Set the alignment flag
                 m_alignmentFlag = true;
                 //maximum squelch commnad was successfull
                 m_squelch_cmd_ret_ok = true;
            }
         
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSQTight");
            
    }//end of handleSQTight

    /***************************************************************************
	 * This method updates the squelch mode label.
	 *
     * @param error - the error returned from the C layer.
	 **************************************************************************/
     
    public void handleSQLNormal(int error)
    {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSQLNormal");  
         
		//test for error
		if (error != 0)
		{
			//display the error message
			m_errorPopup.display(error);
		}
		else
		{
			//update the squelch mode
			m_receiverModeLbl.setText("Receiver Mode in: Normal SQL");
		}
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSQLNormal");       
    }//end of handleSQLNormal

	/***************************************************************************
	 * This method updates the squelch mode label.
	 *
     * @param error - the error returned from the C layer.
	 **************************************************************************/
    public void handleSQLCSQ(int error)
    {
       Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSQLCSQ");  
         //test for error
        if (error != 0)
        {
             //display the error message
             m_errorPopup.display(error);
        }
        else
        {
            //update the squelch mode
            m_receiverModeLbl.setText("Receiver Mode in: CSQ SQL");
        }
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSQLCSQ");       
    }//end of handleSQLCSQ

	/***************************************************************************
	 * This method updates the status label for selecting Rx 1.
	 *
     * @param error - the error returned from the C layer.
	 **************************************************************************/
    public void handleSelectRx1(int error)
    {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSelectRx1");  
            
        //update the status label
        m_statusLbl.setText(" ");
        //test for error
        if (error != 0)
        {
            //display the error message
            m_errorPopup.display(error);
        }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSelectRx1");       
    }//end of handleSelectRx1

	/***************************************************************************
	 * This method updates the status label for selecting Rx 2.
	 *
     * @param error - the error returned from the C layer.
	 **************************************************************************/
    public void handleSelectRx2(int error)
     {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSelectRx2");  
            
         //update the status label
        m_statusLbl.setText(" ");
        //test for error
        if (error != 0)
        {
            //display the error message
            m_errorPopup.display(error);
        }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSelectRx2");       
    }//end of handleSelectRx2

	/***************************************************************************
	 * This method shows a popup whether the save completed successfully or
	 * not.
	 *
     * @param error - the error returned from the C layer.
	 **************************************************************************/  
    public void handleSquelchSave(int error)
     {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSquelchSave");       
            
         //test for error
        if (error != 0)
        {
            //display the error message
            m_errorPopup.display(error);
        }
        else
        {
            //display success message
            m_infoPopup.display("Squelch Alignment Has Been Successfully Saved!");
            //no alignment to be saved
             m_alignmentFlag = false;
        }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSquelchSave");       
     }//end of handleSquelchSave



    /** 
      * This method sets the alignment flag to true so the squelch values can be saved.
      * @param error - the error returned from the C layer.
     **/
    public void handleSQDn (int error)
    {
          Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSQDn");            
          //test for error
          if (error != 0)
          {
              m_squelch_cmd_ret_ok = false;
              //display the error message
              m_errorPopup.display(error);
          }
          else
          {
              m_squelch_cmd_ret_ok = true;
              //set the flag to true in order to know if to leave or not
              m_alignmentFlag      = true;
          }
              
          Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSQDn");        
    }//end of handleSQDn

    /** 
      * This method sets the alignment flag to true so the squelch values can be saved.
      * @param error - the error returned from the C layer.
     **/
     
    public void handleSQUp (int error)
    {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSQUp");        
        //test for error
        if (error != 0)
        {
            m_squelch_cmd_ret_ok = false;
            
            //display the error message
            m_errorPopup.display(error);
        }
        else
        {
            m_squelch_cmd_ret_ok = true;
            //set the flag to true in order to know if to leave or not
            m_alignmentFlag      = true;
        }
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSQUp");        
     }//end of handleSQUp

    /***************************************************************************
    * Gets a values from the codeplug
    *
    * @param fieldName - string of the name of the fild to check
    * @return value    - the codeplug value for the field names
    **************************************************************************/
     private int getCPFieldIntValue(String fieldName)
     {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getCPFieldIntValue() ");
        String cpFileValue;
        String value = null;
        int Value = -1;
        cpFileValue = "";
       try
       {
          value = DataHandler.getInstance().getCodeplugFieldValue(fieldName);
       }
       catch (RssCoreException e)
       {
           Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: " + e);
       }  
       if (value != null)
       {
         Value = Integer.parseInt(value);
       }
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");
       return Value;
     }
     

    /***************************************************************************
     * Gets a values from the codeplug with a given channel
     *
     * @param fieldName - string of the name of the fild to check
     * @return value    - the codeplug value for the field names
     **************************************************************************/
      private int getCPFieldIntValue(String fieldName, int channel)
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getCPFieldIntValue() ");
         String cpFileValue;
         String value     = null;
         int    Value = -1;
         cpFileValue = "";
        try
        {
           value = DataHandler.getInstance().getCodeplugFieldValue(fieldName, channel);
        }
        catch (RssCoreException e)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: " + e);
        }  
        if (value != null)
        {
          Value = Integer.parseInt(value);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");
        return Value;
      }
     
     /**
       * Returns true if the station given is conventional   
      **/
       
     public boolean isConventional()
     {
         String      value     = null;
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isConventional() ");

        try
        {
            value = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        }
        catch (RssCoreException exception)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException "  + exception);
            
        }
        if (value != null && value.compareToIgnoreCase("CONVENTIONAL") == 0)
        {
            m_station_is_conventional = true;
        }
        else
        {
            // The station is not conventional
            m_station_is_conventional = false;
        }
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isConventional() ");
        return m_station_is_conventional;
     }

     /**
      * Clears the alignment flag.
      */
     public void setAlignmentFlagFalse()
     {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setAlignmentFlagFalse() ");
        m_alignmentFlag = false;
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setAlignmentFlagFalse() ");
     }
     
}//end of class QuantarSquelchAdjust
