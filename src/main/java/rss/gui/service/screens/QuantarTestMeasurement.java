package rss.gui.service.screens;

import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.GuiListener;
import rss.util.DeviceConstants;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * This class is a JPanel implementation used to display the Quantar Test and
 * Measurement screen.
 */
public class QuantarTestMeasurement extends JPanel implements RssConstants,
		DeviceErrorCodes, AsciiCmdsRulesTable, DeviceConstants, RssErrorCodes,
		ChangeListener {

	/**
	 * This constant is used for Audit and logging file name.
	 * 
	 */
	private static final String FILE = "QuantarTestMeasurement";

	/**
	 * This constant is used as menu item name to enter TestMeasurement screen.
	 */
	private final String MENU_ITEM_NAME = "Test And Measurement Screen";

	/**
	 * This constant is used to display station status ON.
	 */
	private final String STATION_STATUS_ON = "Station is Currently ACCESS ENABLED";

	/**
	 * This constant is used to display station status OFF.
	 */
	private final String STATION_STATUS_OFF = "Station is Currently ACCESS DISABLED";

	/**
	 * Button label shown while the station access is enabled.
	 */
	private final String STATION_STATUS_BTN_ON = "Access Disable";

	/**
	 * Button label shown while the station access is disabled.
	 */
	private final String STATION_STATUS_BTN_OFF = "Access Enable";

	/**
	 * This constant is used to display ASTRO Test Pattern tab name.
	 */
	private final String c_astroTestTabName = "ASTRO Test Pattern";

	/**
	 * This constant is used as a string to display BER and RSSI Measurement tab
	 * name.
	 */
	private final String c_astroBerRssiTabName = "ASTRO BER & RSSI Report";

	/**
	 * This constant is used as a string to display a message about Station
	 * Access Disabled.
	 */
	private final String c_noteMessage = "   The Station must be set to Access Disable in order to start any pattern transmission";

	/**
	 * This constant is used to display station is not keyed.
	 */
	private final String STATION_NOT_KEYED = "Not Keyed";

	/**
	 * This constant is used to display station is keyed.
	 */
	private final String STATION_KEYED = "Keyed";

	/**
	 * This constant is used to display unexpected condition.
	 */
	private final String UNABLE_TO_RETREIVE_CP_ST = "Unable to retreive the Station Type codeplug data";

	/**
	 * Component which controls the start and stop of the Astro Test Pattern
	 * processes.
	 */
	public QuantarAstroPattern m_astroTestPanel;

	/**
	 * Component which controls the start and stop of the Astro BER And RSSI
	 * measurement processes.
	 */
	public QuantarAstroBerAndRssiReportPanel m_astroBerAndRssiReportPanel;

	/**
	 * This component displays all the panels associated with the Astro Test and
	 * Measurement mode in separate tabs.
	 */
	public JTabbedPane m_testMeasurementTab;

	/**
	 * This String variable holds the type of the currently connected station:
	 * Astro CAI capable or Astro VSELP capable.
	 */
	public String m_stationType;

	/**
	 * This gui element is the <code>JDialog</code> window which contains this
	 * screen.
	 */
	public JDialog m_window = null;

	/**
	 * This static InfoPopup screen is used to display info popup screens
	 */
	public static InfoPopup infoPopup = new InfoPopup();

	/**
	 * This static ErrorPopup screen is used to display error popup screens
	 */
	public static ErrorPopup errorPopup = new ErrorPopup();

	/**
	 * This static ConfirmPopup window is used to display reset dialog and check
	 * the confirmation from user
	 */
	public static ConfirmationPopup cPop = new ConfirmationPopup();

	/**
	 * This component displays a message about the Station Access.
	 */
	public JLabel m_stationAccessNoteLbl = new JLabel();

	/**
	 * This is a boolean flag that is set when the user confirms a device
	 * reset.
	 */
	private boolean m_isResetConfirmed = false;

	/**
	 * This control enables the Station Access.
	 */
	public JButton m_stationAccessEnableBtn;

	/**
	 * This control disables the Station Access.
	 */
	public JButton m_stationAccessDisableBtn;

	/**
	 * This control used for restarting the connected RF device.
	 */
	public JButton m_stationResetBtn;

	/**
	 * This component displays Station Status.
	 */
	public JLabel m_stationStatusLbl = new JLabel();

	/**
	 * This component displays Station KeyUp/KeyDown status.
	 */
	public JLabel m_stationStatusKeyDekeyLbl = new JLabel();

	/**
	 * This component displays Station Note message.
	 */
	public JLabel m_stationNoteLbl = new JLabel();

	/**
	 * The current tab.
	 */
	public int m_currTabIndex = 0;

	/**
	 * The selected tab.
	 */
	public int m_newTabIndex = 0;

	/**
	 * The exit tab.
	 */
	public int m_exitTabIndex = 0;

	/**
	 * This control starts the ASTRO Test Pattern process.
	 */
	public JButton m_astroPanelTestBtn;

	/**
	 * This control updates the station note status message.
	 */
	public JButton m_updateStationNoteBtn = new JButton();

	/**
	 * A reference to the <code>Logger</code> class to be used by this class.
	 */
	private static Logger m_logger = Logger
			.getLogger(QuantarTestMeasurement.class.getName());

	/**
	 * A flag which indicates to the screen handler whether or not to close the
	 * port
	 */
	private boolean m_isClosePort = false;

	/**
	 * Listener used for the communication with the implementation class
	 * (Screen Maker)
	 */
	private GuiListener m_guiListener;

	/**
	 * This String variable holds the tab name at a tab index.
	 */
	private String m_tabTitle;

	/**
	 * Panel to display station access enable disable and reset button.
	 */
	private JPanel m_stationAccessPanel;

	/**
	 * Panel to display station status.
	 */
	private JPanel m_stationStatusPanel;

	/**
	 * Panel to display station note message.
	 */
	private JPanel m_stationNotePanel;

	/**
	 * JLabel to display message of station note.
	 */
	private JLabel m_noteMessageLbl;

	/**
	 * This HelpButton will change the help and its associated help to pertain
	 * to each particular screen.
	 */
	ServiceWindowHelpButton m_helpBtn = null;

	/**
	 * This Vector contains the help keyword for the BER measurement topic.
	 */
	Vector m_berHelpVect = new Vector();

	/**
	 * This Vector contains the help keyword for the test pattern topic.
	 */
	Vector m_tpHelpVect = new Vector();

	/**
	 * GuiWindowAdapter class object reference
	 */
	private GuiWindowAdapter m_exitWindowListener = new GuiWindowAdapter();

	/**
	 * QuantarTestMeasurement class Constructor handles to construct details of
	 * test and measurement screen
	 * 
	 */
	public QuantarTestMeasurement() {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter QuantarTestMeasurement:constructor");

		m_astroBerAndRssiReportPanel = new QuantarAstroBerAndRssiReportPanel();
		m_astroTestPanel = new QuantarAstroPattern();
		m_astroPanelTestBtn = new JButton();

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit QuantarTestMeasurement:constructor");
	}

	/**
	 * Builds the Test and Measurement screen with its tabs, station note,
	 * station access buttons and station status.
	 * 
	 * @param window
	 *            The <code>JDialog</code> reference for the GUI screen.
	 * @param statusBarListener
	 *            The <code>RssStatusBarListener</code> object that is
	 *            responsible for handling the entering/exiting of help buttons
	 *            and tasks
	 */
	public void buildScreen(JDialog window,
			RssStatusBarListener statusBarListener) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter QuantarTestMeasurement:buildScreen g_window = " + window
						+ "g_statusBarListener = " + statusBarListener);
		m_window = window;
		m_window.addWindowListener(m_exitWindowListener);

		setLayout(new GridBagLayout());

		m_astroTestPanel.buildScreen(m_window, statusBarListener);
		m_astroBerAndRssiReportPanel.buildScreen(m_window, statusBarListener);

		// Now build the tabbed pane
		m_testMeasurementTab = new JTabbedPane();

		m_testMeasurementTab
				.addTab(c_astroBerRssiTabName, m_astroBerAndRssiReportPanel);
		m_testMeasurementTab.addTab(c_astroTestTabName, m_astroTestPanel);

		GridBagAdder.add(this, m_testMeasurementTab, 0, 0, 1.0, 1.0, 1, 1,
				13, 2, 0, 0, 0, 0, 0);

		m_testMeasurementTab.addChangeListener(this);

		m_testMeasurementTab.setSelectedIndex(0);
		m_currTabIndex = m_testMeasurementTab.getSelectedIndex();
		m_newTabIndex = m_testMeasurementTab.getSelectedIndex();
		m_isClosePort = false;

		m_noteMessageLbl = new JLabel();
		m_noteMessageLbl.setText(c_noteMessage);

		GridBagAdder.add(this, m_noteMessageLbl, 0, 1, 0.0, 0.0, 1, 1, 15, 2,
				0, 0, 0, 0, 0);

		// container panel.
		JPanel notePanel = new JPanel();
		m_stationNoteLbl.setText("Station Note: ");
		m_stationNoteLbl
				.setToolTipText("Indicates the current station access status");

		GridBagAdder.add(notePanel, m_stationNoteLbl, 1, 1, 0.0, 0.0, 1, 1,
				10, 0, 0, 0, 50, 0, 0);

		m_stationAccessNoteLbl.setText(" ");

		GridBagAdder.add(notePanel, m_stationAccessNoteLbl, 1, 1, 0.0, 0.0, 1,
				1, 10, 0, 0, 0, 50, 0, 0);

		GridBagAdder.add(this, notePanel, 0, 2, 1.0, 0.0, 1, 1, 15, 2, 0, 0,
				0, 0, 0);

		JPanel buttonPanel = new JPanel();
		// Build the help keyword Vectors for the BER and test pattern tabs.
		m_berHelpVect.add("do_ber");
		m_tpHelpVect.add("do_test_pat");
		m_helpBtn = new ServiceWindowHelpButton(m_berHelpVect);

		GridBagAdder.add(buttonPanel, m_helpBtn, 0, 0, 1.0, 1.0, 0, 0, 10, 0,
				0, 0, 50, 0, 0);

		m_stationAccessEnableBtn = new JButton();
		m_stationAccessEnableBtn.setLabel("Access Enable");

		GridBagAdder.add(buttonPanel, m_stationAccessEnableBtn, 0, 0, 1.0,
				1.0, 0, 0, 10, 0, 0, 0, 50, 0, 0);

		m_stationAccessDisableBtn = new JButton();
		m_stationAccessDisableBtn.setLabel("Access Disable");

		GridBagAdder.add(buttonPanel, m_stationAccessDisableBtn, 0, 0, 1.0,
				1.0, 0, 0, 10, 0, 0, 0, 50, 0, 0);

		m_stationResetBtn = new JButton();
		m_stationResetBtn.setLabel("Reset");

		GridBagAdder.add(buttonPanel, m_stationResetBtn, 0, 0, 1.0, 1.0, 0, 0,
				10, 0, 0, 0, 50, 0, 0);

		m_stationStatusPanel = new JPanel();
		m_stationStatusLbl.setText("Station Status: ");
		m_stationStatusLbl
				.setToolTipText("Indicates the current station keyup status.");

		GridBagAdder.add(m_stationStatusPanel, m_stationStatusLbl, 1, 1, 0.0,
				0.0, 1, 1, 10, 0, 0, 0, 50, 0, 0);

		m_stationStatusKeyDekeyLbl.setText(" ");

		GridBagAdder.add(m_stationStatusPanel, m_stationStatusKeyDekeyLbl, 1,
				1, 0.0, 0.0, 1, 1, 10, 0, 0, 0, 50, 0, 0);

		GridBagAdder.add(this, buttonPanel, 0, 3, 1.0, 0.0, 1, 1, 15, 2, 0, 0,
				0, 0, 0);

		GridBagAdder.add(this, m_stationStatusPanel, 0, 4, 1.0, 0.0, 1, 1, 15,
				2, 0, 0, 0, 0, 0);

		// Set Tool tips
		m_stationAccessEnableBtn.setToolTipText("Enable the connected station");
		m_stationAccessDisableBtn
				.setToolTipText("Disable the connected station");
		m_stationResetBtn.setToolTipText("Resets the station");

		// Set help messages
		statusBarListener.registerComponent(m_stationAccessEnableBtn,
				"Click to Enable Access to the Station.");
		statusBarListener.registerComponent(m_stationAccessDisableBtn,
				"Click to Disable Access to the Station.");
		statusBarListener.registerComponent(m_stationResetBtn,
				"Reset the Station.");

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit QuantarTestMeasurement:buildScreen");
	}

	/**
	 * Updates the station keyed/not keyed status from the given station state.
	 * 
	 * @param error
	 *            error status
	 * @param state
	 *            station state active inactive
	 */
	public void updateStationNote(int error, String state) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter updateStationNote g_state" + state + "g_error" + error);

		if (error == 0 && state != null) {

			if (state.equalsIgnoreCase("ACTIVE")) {
				m_stationStatusKeyDekeyLbl.setText(STATION_KEYED);
			} else if (state.equalsIgnoreCase("INACTIVE")) {
				m_stationStatusKeyDekeyLbl.setText(STATION_NOT_KEYED);
			} else {
				Audit
						.audit(
								AUDIT_UNEXPECTED_CONDITION,
								FILE,
								"unable to update Station Note");
				unlockWindow();
				popupError(-393273);
			}

		} else {

			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"unable to update Station Note");
			unlockWindow();
			popupError(-393273);
		}

		unlockWindow();

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit updateStationNote ");

	}

	/**
	 * This function is used to interface with the implementation class.
	 * 
	 * @param g_guiListener
	 *            GuiListener object reference
	 */
	public void passGuiListener(GuiListener g_guiListener) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter passGuiListener");
		m_guiListener = g_guiListener;
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit passGuiListener");
	}

	/**
	 * This method handles tab-changes events.
	 * 
	 * @param changeEvent
	 *            ChangeEvent object describing the tab change.
	 */
	public void stateChanged(ChangeEvent changeEvent) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter stateChanged()");

		m_newTabIndex = m_testMeasurementTab.getSelectedIndex();
		m_tabTitle = m_testMeasurementTab.getTitleAt(m_currTabIndex);
		boolean proceed = true;

		if (m_newTabIndex != m_currTabIndex) {
			
			// Before switching to a new tab, check to see if we can exit.
			if (m_tabTitle.compareTo(c_astroTestTabName) == 0) {
				if (m_astroTestPanel.istestRunning()
						&& !m_astroTestPanel.isV52testRunning()) {					
					int dialogResult = JOptionPane.showConfirmDialog (RssMain.getInstance(), "Do you want to abort the Astro Test Pattern?","Abort Confirmation",JOptionPane.YES_NO_OPTION);
					if(dialogResult == JOptionPane.NO_OPTION){
						proceed = false;
					}
				}
			}
			if (m_astroBerAndRssiReportPanel.isAstroBerAndRssiRunning()
					&& m_tabTitle.compareTo(c_astroBerRssiTabName) == 0) {
				int dialogResult = JOptionPane.showConfirmDialog (RssMain.getInstance(), "Do you want to abort the Astro BER and RSSI Measurement?","Abort Confirmation",JOptionPane.YES_NO_OPTION);
				if(dialogResult == JOptionPane.NO_OPTION){
				  proceed = false;

			    }
				
			}
			
			if (proceed) {
			
				if (m_tabTitle.compareTo(c_astroTestTabName) == 0) {
					m_astroTestPanel.setAstroTestRunning(false);
					m_updateStationNoteBtn.doClick();
					m_helpBtn.updateKeywords(m_berHelpVect);						
				} else if (m_tabTitle.compareTo(c_astroBerRssiTabName) == 0) {
					
					m_astroBerAndRssiReportPanel.setAstroBerAndRssiRunning(false);
					m_astroBerAndRssiReportPanel.stopTestRunning();
					m_updateStationNoteBtn.doClick();
					m_helpBtn.updateKeywords(m_tpHelpVect);
				}
				// Start the exit process whenever a switch from one tab to another
				// tab happens, so any test on the current tab is stopped before
				// switching to the new tab.
				m_exitTabIndex = m_currTabIndex;
				m_guiListener.exitProcess();

				m_testMeasurementTab.setSelectedIndex(m_newTabIndex);
			
				m_currTabIndex = m_newTabIndex;

				m_tabTitle = m_testMeasurementTab.getTitleAt(m_currTabIndex);

				if (m_tabTitle.compareTo(c_astroTestTabName) == 0) {
					m_astroPanelTestBtn.doClick();					
				} else if (m_tabTitle.compareTo(c_astroBerRssiTabName) == 0) {
				}
				
			} else {
				// Retain the previous selected tab
				m_testMeasurementTab.setSelectedIndex(m_currTabIndex);
				m_currTabIndex = m_currTabIndex;
			}
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit stateChanged()");
	}

	/**
	 * Requests the codeplug field value and returns it as an int.
	 * 
	 * @param fieldName
	 *            A String representing the name of the field whose value is
	 *            being requested.
	 * @return <code>int</code> value of the field, or -1 if the value could
	 *         not be retrieved.
	 */
	private int getCPFieldIntValue(String fieldName) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter getCPFieldIntValue() ");

		String defaultValue = "";
		String fieldValue = null;
		int intValue = -1;

		try {
			fieldValue = DataHandler.getInstance().getCodeplugFieldValue(
					fieldName);
		} catch (RssCoreException rssCoreException) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"RSSCoreException: " + rssCoreException);
		}
		if (!(fieldValue == null)) {
			intValue = Integer.parseInt(fieldValue);
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit getCPFieldIntValue() ");
		return intValue;
	}

	/**
	 * Simply returns whether or not the currently connected station is ASTRO
	 * capable. This is determined based on the contents of the Station Type
	 * ASTRO and CAI ASTRO codeplug fields.
	 * 
	 * @return true - Boolean value indicating whether or not the station is
	 *         ASTRO capable. False is returned otherwise
	 */
	public boolean isAstroCapable() {

		boolean capable = true;
		int astroValue = 0;
		int caiAstroValue = 0;

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter isAstroCapable");
		
		//get ASTRO CODEPLUG FIELD VALUE
		astroValue = getCPFieldIntValue("station_info.station_info_table.station_type.astro");

		//get CAI-ASTRO CODEPLUG FIELD VALUE
		caiAstroValue = getCPFieldIntValue("station_info.station_info_table.station_type.cai_astro");
		
		if (astroValue == -1 || caiAstroValue == -1) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"isAstroCapable(): Could not get codeplug field values");
		}
		
		if (astroValue == 1 && caiAstroValue == 1) {
			// Astro CAI is enabled at the Station then flag: ASTRO CAI
			// CAPABLE
			m_stationType = "ASTRO CAI CAPABLE";
		} else if (astroValue == 1 && caiAstroValue == 0) {
			// Astro VSELP is enabled at the Station then flag: ASTRO VSELP
			// CAPABLE
			m_stationType = "ASTRO VSELP CAPABLE";
		} else {
			capable = false;
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit isAstroCapable " + capable);
		
		return capable;
	}

	/**
	 * This helper method is used to display popup info.
	 * 
	 * @param infoCode
	 *            info code returned from Screen Handler
	 */
	private void popupInfo(int infoCode) {
		if (QuantarTestMeasurementScreenMaker.m_Visible)
			infoPopup.display(infoCode);
	}

	/**
	 * This helper method is used to display popup error
	 * 
	 * @param errorCode
	 *            error code return from Screen Handler
	 */
	private void popupError(int errorCode) {
		if (QuantarTestMeasurementScreenMaker.m_Visible)
			errorPopup.display(errorCode);
	}

	/**
	 * Locks the window while a task is running. Currently only audits the
	 * call.
	 */
	public void lockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter lockWindow()");
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
	}

	/**
	 * Unlocks the window after a task following a lockWindow method call.
	 * Currently only audits the call.
	 */
	public void unlockWindow() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter unlockWindow()");
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
	}

	/**
	 * This function is used to give message when station reset is handled.
	 * 
	 * @param error
	 *            error status
	 */
	public void handleStationReset(int error) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter handleStationReset method ");

		if (error != 0) {

			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unable to handle reset. ");
			popupError(error);

		} else {
			RssWindowHandler.getInstance().closeCurrentWindow();
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit handleStationReset method ");

	}

	/**
	 * Closes the current screen, showing an error popup if needed.
	 * 
	 * @param error
	 *            error status
	 */
	public void closeScreen(int error) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter closeScreen method ");

		if (error != 0) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"Unable to close screen ");
			popupError(error);
		}
		if (isAstroRSSIBERMeasurementPanel()) 
		    m_astroBerAndRssiReportPanel.closeLogFile();
		
		QuantarTestMeasurementScreenMaker.m_Visible = false;

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit closeScreen method ");

	}

	/**
	 * This method use to determine whether astro test pattern tab is clicked.
	 * 
	 * @return boolean value
	 */
	public boolean isAstroTestPanel() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter isAstroTestPanel");
		boolean result = false;
		m_tabTitle = m_testMeasurementTab.getTitleAt(m_currTabIndex);
		if (m_tabTitle.compareTo(c_astroTestTabName) == 0
				&& !m_astroTestPanel.isV52testRunning()) {
			result = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit isAstroTestPanel");
		return result;
	}

	/**
	 * This method use to determine whether astro ber and rssi measurement tab
	 * is the tab being exited.
	 * 
	 * @return boolean value
	 */
	public boolean isAstroRSSIBERMeasurementPanel() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter isAstroMeasurementPanel");
		boolean result = false;
		m_tabTitle = m_testMeasurementTab.getTitleAt(m_exitTabIndex);
		if (m_tabTitle.compareTo(c_astroBerRssiTabName) == 0
				&& !m_astroTestPanel.isV52testRunning()) {
			result = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit isAstroMeasurementPanel");
		return result;
	}

	/**
	 * This method is used to update astro capable option.
	 * 
	 * @param error
	 *            error status
	 * @param hardwareVersion
	 *            hardware version
	 */
	public void updateHardwareVersion(int error, String hardwareVersion) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				" Enter updateHardwareVersion() g_error" + error
						+ "g_hardwareVers" + hardwareVersion);

		// Test for a success
		if (error == 0) {
			if (!(isAstroCapable())) {
				m_astroBerAndRssiReportPanel.setAstroCapable(false);
				m_testMeasurementTab.setEnabledAt(1, false);
			}

			// Check for an OmniTAC/AstroTAC instance that should not be
			// displayed
			if ((hardwareVersion.equals("OMNITAC"))
					|| (hardwareVersion.equals("ASTROTAC"))) {

				unlockWindow();
				errorPopup
						.display(-589824);
				QuantarTestMeasurementScreenMaker.m_Visible = false;
				RssWindowHandler.getInstance().closeServiceWindow();
				m_guiListener.exitProcess();
			}
		} else if ((error == -196414)
				|| (error == -196417)
				|| (error == -196412)
				|| (error == -196475)) {
			if (!(isAstroCapable())) {
				m_astroBerAndRssiReportPanel.setAstroCapable(false);
				m_testMeasurementTab.setEnabledAt(1, false);
			}
		} else {

			unlockWindow();
			errorPopup.display(error);
			QuantarTestMeasurementScreenMaker.m_Visible = false;
			RssWindowHandler.getInstance().closeServiceWindow();
			m_guiListener.exitProcess();
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit updateHardwareVersion()");
	}

	/**
	 * This method is used to handle start session method
	 * 
	 * @param status
	 *            start session status
	 */
	public void handleStartSession(int status) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter handleStartSession " + status);

		if (status != 0) {
			errorPopup.display(-589926);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit handleStartSession");
	}

	/**
	 * Opens a popup window asking the user to confirm the device reset.
	 * 
	 * @return true: true is returned if a device reset request is confirmed by
	 *         the user. false: Otherwise. In addition, if a device reset is
	 *         confirmed, the m_isResetConfirmed flag is also set.
	 */
	public boolean isDeviceReset() {

		boolean status = true;
		int transmitStatus = 0;

		Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),
				"Enter isDeviceReset()");

		// bring the popup requesting confirmation of the users action.
		cPop
				.display("You Have Requested To Reset The Connected Device. Do You Wish To Proceed?");

		status = cPop.getStatus();

		if (status) {
			// If a reset is confirmed, modify the ASCII command timeout
			// to allow for the extra delay caused by the reset sequence.
			System.setProperty("css.serialASCIITimeout", Integer.toString(20000));
			m_isResetConfirmed = status;
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),
				"Exit isDeviceReset(), arguments: rtnValue = ");

		return status;
	}

	/**
	 * Resets the ASCII command timeout to its non-reset value and shows an
	 * error popup if the reset failed.
	 * 
	 * @param error
	 *            The error code passed if an error occurs during a reset
	 */
	public void updateResetDependencies(int error) {

		Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),
				"Enter updateResetDependencies(), arguments: g_error = "
						+ error);

		// Restore the normal ASCII command timeout
		System.setProperty("css.serialASCIITimeout", Integer.toString(2500));
		if (error != 0) {
			errorPopup.display(error);
		}
		Audit.audit(AUDIT_EXIT_METHOD, this.toString(),
				"Exit updateResetDependencies()");
	}

	/**
	 * Returns the value of the m_isResetConfirmed flag to the calling object
	 * 
	 * @return m_isResetConfirmed Flag set if a device reset is requested
	 */
	public boolean isResetConfirmed() {
		return m_isResetConfirmed;
	}

	/**
	 * Updates the station enable status note.
	 * 
	 * @param error
	 *            The error code of the command
	 */
	public void updateStationEnableSet(int error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter updateStationEnabledSet g_error" + error);

		if (error == 0) {

			// lock main window
			lockWindow();

			try {
				// wait for the station to change its access state
				Thread.currentThread().sleep(4000);

			} catch (InterruptedException interruptedException) {
				unlockWindow();
			}
			unlockWindow();
			m_stationAccessNoteLbl.setText(STATION_STATUS_ON);

			m_astroBerAndRssiReportPanel.setStationAccessIsEnabled(true);
			m_astroTestPanel.setStationAccessIsEnabled(true);

		} else {

			Audit.audit(AUDIT_UNEXPECTED_CONDITION, this.toString(),
					"unable to update station status");
			errorPopup.display(error);

		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit updateStationEnabledSet ");

	}

	/**
	 * Updates the station disable status note.
	 * 
	 * @param error
	 *            The error code of the command
	 */
	public void updateStationDisableSet(int error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter updateStationDisabledSet g_error" + error);

		if (error == 0) {

			// lock main window
			lockWindow();

			try {
				// wait for the station to change its access state
				Thread.currentThread().sleep(4000);

			} catch (InterruptedException interruptedException) {
				unlockWindow();
			}

			m_stationAccessNoteLbl.setText(STATION_STATUS_OFF);

			m_astroBerAndRssiReportPanel.setStationAccessIsEnabled(false);
			m_astroTestPanel.setStationAccessIsEnabled(false);
			unlockWindow();
		} else {

			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					"unable to update station status");
			errorPopup.display(error);

		}

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit updateStationDisabledSet ");

	}

	/**
	 * Function that returns if the current screen is requesting to be closed or
	 * not.
	 * 
	 * @return boolean True = Screen wants to be closed, False Other Screen.
	 */
	public boolean isClosePort() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter isClosePort");
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Exit isClosePort");
		return m_isClosePort;
	}

	/**
	 * Displays an error popup if the communication port checking fails.
	 * 
	 * @param error
	 *            error status
	 */
	public void handleCheckPort(int error) {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
				"Enter handleCheckPort");
		if (error != 0)
			errorPopup.display(error);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
				"Exit handleCheckPort");

	}
	
	/**
	 * This class creates a custom WindowAdapter called when the Window close button is
	 * clicked.
	 */	
	class GuiWindowAdapter extends WindowAdapter {
			
		    @Override
		    public void windowClosing(WindowEvent e) {
		      m_isClosePort = true;
		      m_exitTabIndex = m_currTabIndex;
		    }
		}
	
}
