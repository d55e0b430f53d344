package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * Provides for calibrating a Quantar.
 */
public class QuantarRssiCalibration extends JPanel implements RssConstants,
		RssErrorCodes, ActionListener, DeviceErrorCodes

{
	public static final String FILE = "QuantarRssiCalibration.java";
	private final int MIN_RSSI_VALUE = -50;
	private final int MAX_RSSI_VALUE = -105;
	private final String UNABLE_TO_RETREIVE_CP_RSSI = "Unable to retreive the codeplug data for RSSI Calibration";
	static private Logger m_logger = Logger.getLogger(QuantarRssiCalibration.class.getName());
	private int m_current_rx1_channel;
	private int m_current_rx2_channel;
	private ErrorPopup m_errorPopup;
	private ConfirmationPopup m_confirmPopup;
	private InfoPopup m_infoPopup;

	public JButton m_rssiCalibrationBtn;
	public JToggleButton m_selectRX1ChnlTBtn;
	public JToggleButton m_selectRX2ChnlTBtn;

	private JTextField m_unmodulatedRFTFld;
	private JLabel m_stationStatusLbl;

	private JLabel m_rf1Lbl;

	private JLabel m_rf2Lbl;
	private JPanel m_rssiBtnPanel;
	private JDialog m_window;
	private int m_current_channel;

	private JLabel m_receiverChanLbl;
	private long m_receiverValue;

	public QuantarRssiCalibration() {

		m_errorPopup = new ErrorPopup();
		m_confirmPopup = new ConfirmationPopup();
		m_infoPopup = new InfoPopup();

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter constructor method");

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");

	}

	/**
	 * Build the alignment process screen. There will be no tab panes.
	 * 
	 * @param p_parent
	 *            Parent container
	 * @param p_statusBarListener
	 *            Status bar listener.
	 * 
	 */
	public void buildScreen(JDialog p_parent,
			RssStatusBarListener p_statusBarListener) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter buildScreen method" + "g_window" + p_parent
						+ "g_statusBarListener" + p_statusBarListener);

		// Set global vars
		m_window = p_parent;

		JPanel mainFrame = new JPanel();
		GridBagLayout mainFrameLayout = new GridBagLayout();

		m_receiverChanLbl = new JLabel();
		JLabel rfInputLbl = new JLabel();
		m_unmodulatedRFTFld = new JTextField();

		JLabel rxFreq1Lbl = new JLabel();
		m_rf1Lbl = new JLabel();

		JLabel rxFreq2Lbl = new JLabel();
		m_rf2Lbl = new JLabel();

		JPanel currentChannelPanel = new JPanel();
		GridBagLayout currentChannelPanelLayout = new GridBagLayout();

		JPanel rssiBtnPanel = new JPanel();
		m_rssiCalibrationBtn = new JButton();
		GridBagLayout rssiBtnPanelLayout = new GridBagLayout();

		m_selectRX1ChnlTBtn = new JToggleButton();
		m_selectRX2ChnlTBtn = new JToggleButton();

		m_stationStatusLbl = new JLabel("                                      ");
		JPanel statusPanel = new JPanel();
		JPanel ch1Panel = new JPanel();
		JLabel spacer = new JLabel();

		this.setLayout(new BorderLayout());
		this.add(mainFrame, BorderLayout.NORTH);

		// This sets up the help for this service... service key is do_rssi
		Vector myServiceLabels = new Vector();
		myServiceLabels.add("do_rssi");

		ServiceWindowHelpButton myButton = new ServiceWindowHelpButton(
				myServiceLabels);

		JPanel theSouthPanel = new JPanel(new BorderLayout());
		theSouthPanel.add(myButton, BorderLayout.WEST);
		this.add(theSouthPanel, BorderLayout.SOUTH);
		mainFrame.add(ch1Panel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));

		m_receiverChanLbl.setText("On Receiver n/a , Channel n/a");
		mainFrame.setLayout(mainFrameLayout);

		mainFrame.setToolTipText("Current Receiver and Channel");

		rfInputLbl.setToolTipText("Point at which RSSI Calibration alignment will be performed");
		rfInputLbl.setText("Unmodulated RF Signal Input (dBm):");
		m_unmodulatedRFTFld.setPreferredSize(new Dimension(30, 20));
		m_unmodulatedRFTFld.setMinimumSize(new Dimension(30, 20));
		m_unmodulatedRFTFld.setText("-90");
		m_unmodulatedRFTFld.addActionListener(this);

		rxFreq1Lbl.setToolTipText("Current Receive Frequency of the Station");
		rxFreq1Lbl.setText("Receive Frequency 1 (MHz):");
		m_rf1Lbl.setText("N/A");

		rxFreq2Lbl.setToolTipText("Current Receive Frequency of the Station");
		rxFreq2Lbl.setText("Receive Frequency 2 (MHz):");
		m_rf2Lbl.setText("N/A");

		currentChannelPanel.setLayout(currentChannelPanelLayout);
		currentChannelPanel.setBorder(new TitledBorder("Current Channel"));

		m_selectRX1ChnlTBtn
				.setToolTipText("Calibrate the station using Select RX1 Channel");
		m_selectRX1ChnlTBtn.setText("Select RX1 Channel");

		m_selectRX2ChnlTBtn
				.setToolTipText("Calibrate the station using Select RX2 Channel");
		m_selectRX2ChnlTBtn.setText(" Select RX2 Channel");

		// Add Select RX1 and Select RX2 to a button group
		ButtonGroup theSelectRxChnlGroup = new ButtonGroup();
		theSelectRxChnlGroup.add(m_selectRX1ChnlTBtn);
		theSelectRxChnlGroup.add(m_selectRX2ChnlTBtn);

		m_rssiCalibrationBtn.setToolTipText("Perform RSSI calibration");
		m_rssiCalibrationBtn.setText("Start RSSI Calibration");
		m_rssiCalibrationBtn.addActionListener(this);
		rssiBtnPanel.setLayout(rssiBtnPanelLayout);

		mainFrame.add(m_receiverChanLbl, new GridBagConstraints(0, 0, 1, 1, 0,
				0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
				new Insets(10, 0, 20, 0), 0, 0));

		mainFrame.add(rxFreq1Lbl, new GridBagConstraints(0, 2, 1, 2, 0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						20, 0, 10, 0), 0, 0));

		mainFrame.add(m_rf1Lbl, new GridBagConstraints(1, 2, 1, 1, 0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						20, 0, 10, 0), 0, 0));

		mainFrame.add(rxFreq2Lbl, new GridBagConstraints(0, 4, 1, 1, 0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		mainFrame.add(m_rf2Lbl, new GridBagConstraints(1, 3, 1, 2, 0, 0.0,
				GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));

		mainFrame.add(currentChannelPanel, new GridBagConstraints(0, 5, 3, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(20, 0, 20, 0), 29, 1));

		currentChannelPanel.add(m_selectRX1ChnlTBtn, new GridBagConstraints(0,
				0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 63, 0));

		currentChannelPanel.add(m_selectRX2ChnlTBtn, new GridBagConstraints(0,
				1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 63, 0));

		currentChannelPanel.add(statusPanel, new GridBagConstraints(0, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));

		statusPanel.add(m_stationStatusLbl, null);

		mainFrame.add(ch1Panel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		ch1Panel.add(rfInputLbl, null);
		ch1Panel.add(m_unmodulatedRFTFld, null);

		mainFrame.add(m_rssiCalibrationBtn, new GridBagConstraints(0, 7, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 30, 0, 0), 0, 0));

		mainFrame.add(spacer, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));

		// Register the components with status bar help texts
		p_statusBarListener.registerComponent(m_rssiCalibrationBtn,
				"Click to perform RSSI calibration.");
		p_statusBarListener.registerComponent(m_unmodulatedRFTFld,
				"Enter a value in the range -105 dBm to -50 dBm.");

		p_statusBarListener.registerComponent(m_selectRX1ChnlTBtn,
				"Click to perform RSSI calibration.");

		p_statusBarListener.registerComponent(m_selectRX2ChnlTBtn,
				"Click to perform RSSI calibration.");

		if (!isConventional()) {
			m_selectRX1ChnlTBtn.setVisible(false);
			m_selectRX2ChnlTBtn.setVisible(false);
			currentChannelPanel.setVisible(false);
			m_stationStatusLbl.setVisible(false);
			rxFreq2Lbl.setVisible(false);
			m_rf2Lbl.setVisible(false);
			m_receiverChanLbl.setVisible(false);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");
	}

	/**
	 * Callback from NCI getting Rx channel numbers for ID Number entered in the
	 * codeplug
	 * 
	 * @param p_error
	 *            The error code.
	 * @param p_curChan
	 *            The current Channel in USE by the Station
	 * 
	 */
	public void updateRxChan(int p_error, Integer p_curChan) {

		long g_rcv;

		Audit.audit(AUDIT_APP_ENTER_METHOD, toString(),
				" Enter updateRxChan() " + " g_error " + p_error + "g_curChan "
						+ p_curChan);

		if (p_error == 0) {
			// See if the channel is at RxFreq1 or RxFreq2
			g_rcv = new Integer(getCPFieldIntValue("channel_info.channel_data_array.rx_freq",
					p_curChan.intValue())).longValue();
			if (g_rcv == -1) {
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
						"updateRxChan(): Could not get codeplug field value");
			}
			m_current_channel = p_curChan.intValue();

			// if RxFreq1 is being updated
			if (g_rcv != 0) {
				m_receiverChanLbl.setText("On Receiver 1, Channel " + p_curChan);
			} else { // must be RxFreq2
				m_receiverChanLbl.setText("On Receiver 2, Channel " + p_curChan);
			}
		} else {
			m_errorPopup.display(p_error);
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeCurrentWindow();
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateRxChan()");
	}

	/**
	 * Callback from NCI to handle the select RX1 action
	 * 
	 * @param p_error
	 *            The error code.
	 */
	public void handleSelectRx1(int p_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSelectRx1");

		// Clear the change channels message
		m_stationStatusLbl.setText("                                      ");

		if (p_error != 0) {
			m_errorPopup.display(p_error);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSelectRx1");
	}

	/**
	 * Callback from NCI to handle the select RX2 action
	 * 
	 * @param p_error
	 *            The error code.
	 */
	public void handleSelectRx2(int p_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "handleSelectRx2");

		// Clear the change channels message
		m_stationStatusLbl.setText("                                      ");

		if (p_error != 0) {
			m_errorPopup.display(p_error);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "handleSelectRx2");
	}

	/**
	 * Callback from the NCI to get information required for SelectRx1 in order
	 * to properly validate information entered by the technician for which
	 * receiver frequency to be used for calibration
	 * 
	 * @return An Object array holding the channel number of RxFreq1 as a
	 *         String.
	 */
	public Object[] getRx1Chan() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getRx1Chan");

		m_stationStatusLbl.setText("Changing Channels, please wait...");

		Object return_val[] = { null };

		// And get the value to return
		return_val[0] = new String(new Integer(m_current_rx1_channel)
				.toString());

		if (m_receiverValue != 0) {
			m_receiverChanLbl.setText("On Receiver 1, Channel " + return_val[0]);
		} else {
			m_receiverChanLbl.setText("On Receiver 2, Channel " + return_val[0]);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRx1Chan"
				+ return_val[0]);

		return return_val;
	}

	/**
	 * Callback from the NCI to get information required for SelectRx2 in order
	 * to properly validate information entered by the technician for which
	 * receiver frequency to be used for calibration
	 * 
	 * @return An Object array holding the channel number of RxFreq2 as a
	 *         String.
	 */
	public Object[] getRx2Chan() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getRx2Chan");

		m_stationStatusLbl.setText("Changing Channels, please wait...");

		Object return_val[] = { null };

		// And get the value to return
		return_val[0] = new String(new Integer(m_current_rx2_channel)
				.toString());

		if (m_receiverValue != 0) {
			m_receiverChanLbl.setText("On Receiver 1, Channel " + return_val[0]);
		} else {
			m_receiverChanLbl.setText("On Receiver 2, Channel " + return_val[0]);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getRx2Chan"
				+ return_val[0]);

		return return_val;
	}

	/**
	 * Get a codeplug field value.
	 * 
	 * @param p_field
	 * @return the value as an int, or -1 if it could not be read
	 */
	private int getCPFieldIntValue(String p_field) {
		String return_val = new String();
		int return_int = -1; // invalid value
		String return_int_string = null;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter getCPFieldIntValue() ");

		try {
			return_int_string = DataHandler.getInstance()
					.getCodeplugFieldValue(p_field);
		} catch (RssCoreException g_rssCoreException) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: "
					+ g_rssCoreException);
		}

		if (return_int_string != null) {
			return_int = Integer.parseInt(return_int_string);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");

		return return_int;
	}

	/**
	 * Get a codeplug field value.
	 * 
	 * @param p_field
	 * @param p_index
	 * @return the value as an int, or -1 if it could not be read
	 */
	private int getCPFieldIntValue(String p_field, int p_index) {
		String return_val = new String();
		int return_int = -1; // invalid value
		String return_int_string = null;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter getCPFieldIntValue() ");

		try {
			return_int_string = DataHandler.getInstance()
					.getCodeplugFieldValue(p_field, p_index);
		} catch (RssCoreException g_rssCoreException) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: "
					+ g_rssCoreException);
		}

		if (return_int_string != null) {
			return_int = Integer.parseInt(return_int_string);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");

		return return_int;
	}

	/**
	 * Check if there are any analog conventional channels programmed to use the
	 * current receiver.
	 * 
	 * @return boolean
	 */
	public boolean Rx1ChanFound() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter Rx1ChanFound");

		boolean bool_return = false;
		int return_val = 0;
		long g_rxFreqValue = 0;
		int count;

		int g_index = 0;

		// Get the total number of channels in the codeplug
		count = (int) getCPFieldIntValue("channel_info.channel_data_array.numOfEntries");
		if (count == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Rx1ChanFound(): Could not get codeplug field value");
		}

		// Check if the total number of channels are greater than 0
		if (count > 0) {

			// Check each channel to see if there is a channel in the codeplug
			// that uses this receiver; channels are numbered from 1
			for (int i = 1; i <= count; i++) {

				g_rxFreqValue = new Integer(getCPFieldIntValue("channel_info.channel_data_array.rx_freq", i))
						.longValue();

				if (g_rxFreqValue == -1) {
					Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
							"Rx1ChanFound(): Could not get codeplug field value");
				}

				// A nonzero frequency means the channel uses this receiver
				if (g_rxFreqValue != 0 && g_rxFreqValue != -1) {
					m_receiverValue = g_rxFreqValue;
					bool_return = true;
					m_current_rx1_channel = i;
					break;
				}
			}
		}

		// Tell the user that no channel uses this receiver
		if (!bool_return) {
			m_errorPopup
					.display("No channels are programmed to use this receiver.");
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit Rx1ChanFound"
				+ bool_return);

		return bool_return;
	}

	/**
	 * Check if there are any analog conventional channels programmed to use the
	 * current receiver.
	 * 
	 * @return boolean
	 */
	public boolean Rx2ChanFound() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter Rx2ChanFound");

		boolean bool_return = false;
		int return_val = 0;
		long g_rxFreqValue = 0;
		int count;

		int g_index = 0;

		// Get the total number of channels in the codeplug
		count = (int) getCPFieldIntValue("extra_channel_info.extra_channel_info_table.numOfEntries");
		if (count == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Rx2ChanFound(): Could not get codeplug field value");
		}

		// Check if the total number of channels are greater than 0
		if (count > 0) {

			// Check each channel to see if there is a channel in the codeplug
			// that uses this receiver; channels are numbered from 1
			for (int i = 1; i <= count; i++) {

				g_rxFreqValue = new Integer(getCPFieldIntValue(
						"extra_channel_info.extra_channel_info_table.extra_channel_data.rx2_freq", i))
						.longValue();

				if (g_rxFreqValue == -1) {
					Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
							"Rx2ChanFound(): Could not get codeplug field value");
				}

				// A nonzero frequency means the channel uses this receiver
				if (g_rxFreqValue != 0 && g_rxFreqValue != -1) {
					m_receiverValue = g_rxFreqValue;
					bool_return = true;
					m_current_rx2_channel = i;
					break;
				}
			}
		}

		// Tell the user that no channel uses this receiver
		if (!bool_return) {
			m_errorPopup
					.display("No channels are programmed to use this receiver.");
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit Rx2ChanFound"
				+ bool_return);

		return bool_return;
	}

	/**
	 * Callback from NCI to set the initial receiver frequency.
	 * 
	 * @param p_error
	 *            The initial error code from the call to NCI requesting the
	 *            current Rx Frequency
	 * @param p_rx1Freq
	 *            The current Rx Frequency 1 in Hz
	 */
	public void updateRx1Freq(int p_error, String p_rx1Freq) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateRx1Freq "
				+ "g_rx1Freq" + p_rx1Freq + "g_error" + p_error);

		if (p_error == 0) {
			String formatted_freq = null;
			try {
				if (p_rx1Freq != null) {
					double freq = Double.parseDouble(p_rx1Freq) / 1000000;
					formatted_freq = new Double(freq).toString();
					m_rf1Lbl.setText(formatted_freq);
				} else {
					Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
							"Array length is 0 ");
					unlockWindow();
					popupError(-327691);
					m_rf1Lbl.setText("N/A");
				}
			} catch (Exception e) {
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
						"Invalid value of Rx frequency ");
				unlockWindow();
				popupError(-327691);
				m_rf1Lbl.setText("N/A");
			}
			unlockWindow();
		} else {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unable to get Rx freq ");
			unlockWindow();
			// Error -131087 is reported as error -70
			if (p_error == -131087) {
				popupError(-70);
			} else {
				popupError(p_error);
			}
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeCurrentWindow();
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateRx1Freq ");

	}

	/**
	 * Callback from NCI to set the initial receiver frequency.
	 * 
	 * @param p_error
	 *            The initial error code from the call to NCI requesting the
	 *            current Rx Frequency
	 * @param p_rx2Freq
	 *            The current Rx Frequency 2 in Hz
	 */
	public void updateRx2Freq(int p_error, String p_rx2Freq) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateRx2Freq "
				+ "g_rx2Freq" + p_rx2Freq + "g_error" + p_error);

		if (p_error == 0) {
			String formatted_freq = null;
			try {
				if (p_rx2Freq != null) {
					double freq = Double.parseDouble(p_rx2Freq) / 1000000;
					formatted_freq = new Double(freq).toString();
					m_rf2Lbl.setText(formatted_freq);
				} else {
					Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
							"Array length is 0 ");
					unlockWindow();
					popupError(-327691);
					m_rf2Lbl.setText("N/A");
				}
			} catch (Exception e) {
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
						"Invalid value of Rx2 frequency ");
				unlockWindow();
				popupError(-327691);
				m_rf2Lbl.setText("N/A");
			}
			unlockWindow();
		} else {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unable to get Rx2 freq ");
			unlockWindow();
			// Error -131087 is reported as error -70
			if (p_error == -131087) {
				popupError(-70);
			} else {
				popupError(p_error);
			}
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeCurrentWindow();
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateRx2Freq ");
	}

	/**
	 * Callback for RSSI Calibration function.
	 * 
	 * @param p_error
	 *            The error code.
	 */
	public void updateSetRssiCalibration(int p_error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter updateSetRssiCalibration g_error" + p_error);

		if (p_error == 0) {
			m_infoPopup.display("Calibration Process Is Complete.");
		} else {
			if (p_error == -70)
			{
				popupError(-590090);
			} else if (p_error == -196437) {
				popupError(-327682);
			} else {
				popupError(p_error);
			}
		}

		m_rssiCalibrationBtn.setEnabled(true);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit updateSetRssiCalibration");
	}

	/**
	 * Get the arguments for the RSSI calibration.
	 * 
	 * @return Object[] An Object array holding the negated unmodulated dBm
	 *         value, or null if the input is not a number.
	 * 
	 */
	public Object[] rssiCalibrate() {
		Object[] return_val = new Object[1];
		Object temp = null;
		int value;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter rssiCalibrate");

		String rfSignalInputString = m_unmodulatedRFTFld.getText();

		try {

			value = Integer.parseInt(rfSignalInputString) * (-1);
			return_val[0] = new Integer(value);
			// Disabled until the calibration result arrives
			m_rssiCalibrationBtn.setEnabled(false);
		} catch (NumberFormatException ex) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Invalid format of the unmodulated signal input");
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit rssiCalibrate, "
				+ return_val[0]);

		return return_val;
	}

	/**
	 * Validate the alignment data for type and range.
	 * 
	 * @param p_unmodulatedRfSignalInput
	 *            The data to validate
	 * @return true - valid data
	 * <p>
	 *         false - invalid data
	 */
	public boolean validateAlignData(String p_unmodulatedRfSignalInput) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter validateAlignData(), arguments: "
						+ "g_unmodulatedRfSignalInput ");

		boolean valid = true;

		try {
			Integer unmodulatedRfSignalInputInteger = new Integer(
					p_unmodulatedRfSignalInput);
			int value = Integer.parseInt(p_unmodulatedRfSignalInput);

			if (value > MIN_RSSI_VALUE || value < MAX_RSSI_VALUE) {
				valid = false;
			}
		} catch (NumberFormatException ex) {
			valid = false;
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Invalid format of the unmodulated signal input");
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit validateAlignData()");
		return valid;
	}

	/**
	 * Validate unmodulated RF signal input.
	 * 
	 * @return boolean - true: valid
	 *         <p>
	 *         false: invalid
	 */

	public boolean isRFSignalInputValid() {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter isRFSignalInputValid");

		boolean bool_return = true;
		int g_check;

		try {
			String g_str = m_unmodulatedRFTFld.getText();
			g_check = new Integer(m_unmodulatedRFTFld.getText()).intValue();
		} catch (Exception g_e) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unexpected chars in isRFSignalInputValid()" + g_e);

			// If the RF Signal Input is a character or blank,
			// reset the value to default & display a message.
			m_unmodulatedRFTFld.setText("-90");
			popupError(-327685);
			return false;
		}

		if ((g_check > MIN_RSSI_VALUE) || (g_check < MAX_RSSI_VALUE)) {
			bool_return = false;
			popupError(-327685);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isRFSignalInputValid");

		return bool_return;
	}

	/**
	 * Validate the unmodulated RF signal input when it is entered.
	 * 
	 * @param p_e
	 *            The ActionEvent
	 * 
	 */
	public void actionPerformed(ActionEvent p_e) {
		int return_val = 0;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter actionPerformed() " + p_e);

		// Check if the action came from the unmodulated input textfield.
		if ((p_e.getSource() == m_unmodulatedRFTFld)
				&& !validateAlignData(m_unmodulatedRFTFld.getText())) {
			popupError(-327685);
			m_unmodulatedRFTFld.setText("-90");
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit actionPerformed() ");
	}

	/**
	 * Pop up an error dialog box given the error code.
	 * 
	 * @param p_nErrorCode
	 *            The error code
	 */
	private void popupError(int p_nErrorCode) {
		m_errorPopup.display(p_nErrorCode);
	}

	/**
	 * Disable the parent window.
	 */
	public void lockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter lockWindow()");
		m_window.setEnabled(false);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
	}

	/**
	 * Enable the parent window.
	 */
	public void unlockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");
		m_window.setEnabled(true);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
	}

	/**
	 * Check if the system type is CONVENTIONAL.
	 * 
	 * @return true if conventional; otherwise false.
	 * 
	 */
	public boolean isConventional() {

		boolean bool_return = false;
		String value = null;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isConventional() ");

		try {
			value = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
		} catch (RssCoreException g_coreException) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"RssCoreException " + g_coreException);
		}

		if (value != null && value.compareToIgnoreCase("CONVENTIONAL") == 0) {
			bool_return = true;
		} else {
			bool_return = false;
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isConventional() ");
		return bool_return;
	}
}
