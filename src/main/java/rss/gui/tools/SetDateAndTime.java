/*
 * Backs a Swing panel, shown inside a JDialog, that reads, checks and writes a device's date, time
 * and NTP overwrite flag next to the PC's own clock. buildScreen must run first: it lays out the
 * PC labels, the device text fields and the button row, and stores the dialog that every later
 * method uses for visibility and cursor changes. initialize refreshes the PC clock labels and
 * clears the device fields. The isValid* methods check the typed text, and the set* builders turn
 * it into one-element argument arrays. The update* and handle* callbacks take result codes, then
 * fill the fields, show popups, reset the wait cursor and sometimes hide the dialog.
 */
package rss.gui.tools;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import rss.audit.Audit;
import rss.bridge.BridgeController;
import rss.comm.connection.ConnectionInfo;
import rss.gui.help.ServiceWindowHelpButton;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * This class is the JPanel for changing the device date and time.
 */

public class SetDateAndTime extends JPanel
											implements RssConstants, ActionListener, RssErrorCodes
{
	final int JANUARY_DAYS = 31;
	final int FEBRUARY_DAYS = 28;
	/**
	 * isValidDate uses this 29-day limit for February only when isLeapYear is true; in other years
	 * the 28-day entry in m_daysOfMonth applies.
	 */
	final int FEBRUARY_DAYS_LEAP_YEAR = 29;
	final int MARCH_DAYS = 31;
	final int APRIL_DAYS = 30;
	final int MAY_DAYS = 31;
	final int JUNE_DAYS = 30;
	final int JULY_DAYS = 31;
	final int AUGUST_DAYS = 31;
	final int SEPTEMBER_DAYS = 30;
	final int OCTOBER_DAYS = 31;
	final int NOVEMBER_DAYS = 30;
	final int DECEMBER_DAYS = 31;
	/**
	 * Compared against the parsed 1-based month in isValidDate to decide whether the leap-year
	 * rule is tried.
	 */
	final int FEBRUARY = 2;
	/**
	 * Encoding of the NTP overwrite checkbox: setNtpOverwriteValue sends "1" or "2", and
	 * updateNtpOverwriteGet selects the box only when the value is 1.
	 */
	final int BOX_CHECKED = 1;
	final int BOX_UNCHECKED = 2;

	/**
	 * Hold either text the user typed or a value filled in from the device; the validators and the
	 * setDateTimeValue, setDeviceDate and setDeviceTime builders all read these fields directly.
	 */
	private JTextField m_dateTFld;
	private JTextField m_timeTFld;

	/**
	 * Its state is read by setNtpOverwriteValue and written by updateNtpOverwriteGet, and
	 * setDeviceState enables it only while the device state is 1.
	 */
	private JCheckBox m_ntpOverwriteCkBox;
	/**
	 * Public, and given no listener in this class, so other code can reach the OK and Apply
	 * buttons.
	 */
	public JButton m_okBtn;
	public JButton m_applyBtn;
	private JButton m_cancelBtn;
	private ServiceWindowHelpButton m_helpBtn;

	/**
	 * Created in buildScreen from a single getLocalTime snapshot and overwritten by initialize;
	 * these are display-only.
	 */
	private JLabel  m_pcDate;
	private JLabel	 m_pcTime;

	private ErrorPopup	m_errorPopup = new ErrorPopup();
	private InfoPopup	m_infoPopup = new InfoPopup();

	/**
	 * isValidDateAndTime resets this flag to true, and a validation failure or a non-zero result
	 * in updateDateTimeSet or updateDateTimeSetApply clears it; wasDateAndTimeSet also requires
	 * m_isDeviceActive.
	 */
	public boolean    m_dateTimeSet = true;			// set to false if invalid date or time string
	/**
	 * initialize sets this flag to true, and setDeviceState clears it for any state other than 1,
	 * for an error code, or on NumberFormatException.
	 */
	public boolean	 m_isDeviceActive = true;

	/**
	 * Indexed by month minus one, so January is index 0; February holds 28 here and the leap-year
	 * case is handled separately in isValidDate.
	 */
	private int[] m_daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	/**
	 * Null until buildScreen runs, so calling initialize or any update/handle callback first fails
	 * on this reference.
	 */
	private JDialog m_window;
	
	/**
	 * True if the screen is in view
	 */
	boolean m_showScreen = true;
	/**
 * The name of this service screen file name
 */
private static final String FILE = "SetDateAndTimeScreen";

	/**
	 * Only writes audit records and builds nothing; all components come from buildScreen, which
	 * must run before any other method here.
	 */
	public SetDateAndTime()
	{
	  Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime Constructor");

	  Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime Constructor ");
	}


	/**
	 * Builds the Set Date And Time Screen
	 * @param g_window The JDialog which to place the panel
	 * @param g_statusBar The UIStatusBar in which to place the Interactive Status
	 */
	public void buildScreen(JDialog g_window, UIStatusBar g_statusBar)
	{
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter buildScreen() arguments: g_window = " + g_window + ", g_statusBar = " + g_statusBar );
		// Stored so that the callbacks can later hide the dialog and switch its cursor.
		m_window = g_window;	
		this.setLayout(new GridBagLayout());
		JPanel pcDateTimeGrp = new JPanel();
		pcDateTimeGrp.setName("PC Date and Time");
		pcDateTimeGrp.setLayout(new GridBagLayout());
		JLabel pcDate = new JLabel("Date");
		pcDate.setToolTipText(new String("Current date on PC. Use Windows' Control Panel to change."));
		GridBagAdder.add(pcDateTimeGrp, pcDate,
			0, 0,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			10, 10, 5, 90,
			0);
		
		// Both PC labels are formatted from this one Date, so the shown date and time come from
		// the same instant.
		Date currentDate = BridgeController.getLocalTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		m_pcDate = new JLabel(dateFormat.format(currentDate));
		GridBagAdder.add(pcDateTimeGrp, m_pcDate, 
			1, 0,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			10,  60, 5, 70,
			0);

		JLabel pcTime = new JLabel("Time");
		pcTime.setToolTipText(new String("Current time on PC. Use Windows' Control Panel to change."));
		GridBagAdder.add(pcDateTimeGrp, pcTime,
			0, 1,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			 0, 10, 5, 90,
			0);
		
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		m_pcTime = new JLabel(timeFormat.format(currentDate));
		GridBagAdder.add(pcDateTimeGrp, m_pcTime, 
			1, 1,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			0,  60, 5, 70,
			0);
		
		pcDateTimeGrp.setBorder(BorderFactory.createTitledBorder("PC Date And Time"));
		GridBagAdder.add(this, pcDateTimeGrp, 
			0, 0,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    0, 0, 10,0,
			0);

		JPanel devDateTimeGrp = new JPanel();
		devDateTimeGrp.setName("Device Date and Time");
		devDateTimeGrp.setLayout(new GridBagLayout());
		JLabel devDate = new JLabel("Date (YYYY-MM-DD)");
		devDate.setToolTipText("Displays device date in YYYY-MM-DD");
		GridBagAdder.add(devDateTimeGrp, devDate,
			0, 0,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			10, 10, 5, 40,
			0);
			
		// Eleven columns fits "YYYY-MM-DD", but the fixed 200x20 preferred, minimum and maximum
		// sizes decide the real width under GridBagLayout.
		m_dateTFld = new JTextField(11);
		// Pressing Enter in this field fires actionPerformed, which runs isValidDate on the
		// current text.
		m_dateTFld.addActionListener(this);
		m_dateTFld.setPreferredSize(new Dimension(200, 20));
		m_dateTFld.setMaximumSize(new Dimension(200, 20));
		m_dateTFld.setMinimumSize(new Dimension(200, 20));
		GridBagAdder.add(devDateTimeGrp, m_dateTFld, 
			1, 0,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			10, 20, 5, 10,
			0);
		
		JLabel devTime = new JLabel("Time (HH:MM:SS)");
		devTime.setToolTipText("Displays device time in HH:MM:SS");
		GridBagAdder.add(devDateTimeGrp, devTime,
			0, 1,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			 0, 10, 5, 40,
			0);
		
		m_timeTFld = new JTextField(11);
		// Pressing Enter here triggers isValidTime through actionPerformed.
		m_timeTFld.addActionListener(this);
		m_timeTFld.setPreferredSize(new Dimension(200, 20));
		m_timeTFld.setMaximumSize(new Dimension(200, 20));
		m_timeTFld.setMinimumSize(new Dimension(200, 20));
		GridBagAdder.add(devDateTimeGrp, m_timeTFld, 
			1, 1,
			.5, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			0,  20, 5, 10,
			0);
		
		
		m_ntpOverwriteCkBox = new JCheckBox("NTP Overwrite");

		devDateTimeGrp.setBorder(BorderFactory.createTitledBorder("Device Date And Time"));
		GridBagAdder.add(this, devDateTimeGrp, 
			0, 1,
			1, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		    0, 0, 10,0,
			0);

		
		//////////////////////////////////////////////////////////////////////////////////
		//																				//
		//		Everything beyond this point is in the southern part of the panel		//
		//																				//
		//////////////////////////////////////////////////////////////////////////////////


		JPanel p = new JPanel();

		
		p.setLayout(new GridBagLayout());

		//Add Ok button
		m_okBtn = new JButton("OK");
		m_okBtn.setToolTipText(new String("Close the screen after setting the device date and time"));
		GridBagAdder.add(p, m_okBtn, 
			0, 0,
			.0, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			10, 15, 0, 15,
			0);

		//Add Apply button
		m_applyBtn = new JButton("Apply");
		m_applyBtn.setToolTipText(new String("Program the device's internal date and time"));
		GridBagAdder.add(p, m_applyBtn, 
			1, 0,
			.0, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			10, 10, 0, 15,
			0);		
			
		//Add Cancel button
		m_cancelBtn = new JButton("Cancel");
		// Only Cancel and the two text fields are wired to this panel's actionPerformed.
		m_cancelBtn.addActionListener(this);
		m_cancelBtn.setToolTipText(new String("Close the screen without setting the device date and time"));
		GridBagAdder.add(p, m_cancelBtn, 
			2, 0,
			.0, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			10, 10, 0, 20,
			0);


		// The two help topic ids are given to ServiceWindowHelpButton in this order.
		Vector helpIds = new Vector();
		helpIds.add("fp_date_help");
		helpIds.add("fp_time_help");
		m_helpBtn = new ServiceWindowHelpButton(helpIds);

		m_helpBtn.setToolTipText(new String("Provides help for this screen"));
		GridBagAdder.add(p, m_helpBtn,
			3, 0,
			.0, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			10, 10, 0, 20,
			0);


		// add the button panel at the bottom of the panel.

		GridBagAdder.add(this, p, 
			0, 2,
			1, 0,
			1, 1,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			10, 0, 0, 0,
			0);

		// Each registerComponent call pairs a control with the hint text given for it.
		StatusBarListener l = new StatusBarListener(g_statusBar);
		l.registerComponent(m_dateTFld, new String("Enter the device date in YYYY-MM-DD format."));
		l.registerComponent(m_timeTFld, new String("Enter the device time in HH:MM:SS format."));
		l.registerComponent(m_okBtn, new String("Click this button to exit the screen after setting the device date and time."));
		l.registerComponent(m_applyBtn, new String("Click this button to set device date and time."));
		l.registerComponent(m_cancelBtn, new String("Click this button to exit the screen without setting the device date and time."));
		l.registerComponent(m_helpBtn, new String("Click this button to get help on this screen."));
		// The wait cursor stays until a callback such as updateDateTimeGet or actionPerformed
		// switches it back to the default.
		m_window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:buildScreen ");
	}

	/**
	 * Initializes the Set Date And Time Screen
	 */
	public void initialize()
	{
		// Assumes the device is active until setDeviceState reports otherwise.
		m_isDeviceActive = true;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:initialize");
		Date currentTime = BridgeController.getLocalTime();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		m_pcDate.setText(dateFormat.format(currentTime));
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		m_pcTime.setText(timeFormat.format(currentTime));
		// Empties the device fields so that no values from an earlier session stay visible before
		// updateDateTimeGet or updateDateTimeInit fills them.
		m_dateTFld.setText("");
		m_timeTFld.setText("");
		m_window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:initialize ");
	}

	/**
	 * Handles events from "buttons".
	 * 
	 * @param g_e the ActionEvent
	 */
	public void actionPerformed(ActionEvent g_e)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter actionPerformed Command:" + g_e.getActionCommand() + " Param:" +g_e.paramString());

		// Picks the branch by comparing the event source by reference with each registered
		// component.
		if (g_e.getSource() == m_cancelBtn)
		{
			m_showScreen = false;
			m_window.setVisible(m_showScreen);
		}
		else if (g_e.getSource() == m_dateTFld)
		{
			// isValidDate already shows error popup -57 and moves focus back to the field, so this
			// branch only writes an audit record.
			if (isValidDate() == false)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error parsing date", FILE);
			}
		}	
		else if (g_e.getSource() == m_timeTFld)
		{
			if (isValidTime() == false)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error parsing time", FILE);
			}
		}	
		// Runs for every event, including Cancel, which clears any wait cursor that is still set.
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:actionPerformed ");
	}

/**
 * Handles the result of starting a session; closes the screen on error.
 * @param g_error Error code.
 */
	public void handleStartSession(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:handleStartSession " + g_error);
		// Any non-zero code shows popup -84 and hides the dialog; zero leaves the screen as it is.
		if (g_error != 0)
		{
			m_errorPopup.display(-84);
			m_showScreen = false;
			m_window.setVisible(m_showScreen);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
					"Unable to initialize screen.", "SetDateAndTimeScreen");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:handleStartSession");
	}

	public void updateHardwareVersion(int g_error, String g_hardwareVers)
	{		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateHardwareVersion() g_error" + g_error + "g_hardwareVers" + g_hardwareVers);
		// On success, the dialog closes with popup -176 unless the version string is
		// "INTELLIREPEATER" after the reassignment below.
		if (g_error == 0)
		{
			if (!g_hardwareVers.equals("OMNITAC") || !g_hardwareVers.equals("ASTROTAC"))
			{
				g_hardwareVers = "INTELLIREPEATER";
			}
			if (!g_hardwareVers.equals("INTELLIREPEATER"))
			{
				m_errorPopup.display(-176);
				m_showScreen = false; 
				m_window.setVisible(false);
			}
		}
		// these errors are ignored; any other error is shown and the screen is closed
		else if (g_error != -196414 &&
                 g_error != -196417 &&
                 g_error != -196412 &&
                 g_error != -196475)
		{
			m_errorPopup.display(g_error);
			m_showScreen = false;
			m_window.setVisible(m_showScreen);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateHardwareVersion()");
	}


	/**
	 * Builds the arguments for the device setDateTime
	 * @return Object[]
	 */
	public Object[] setDateTimeValue()
	{
		Object[] data;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:setDateTimeValue");
		// SimpleDateFormat is lenient by default, so an out-of-range value such as month 13 rolls
		// into the next year instead of raising ParseException.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateTimeString = new String(m_dateTFld.getText() + " " + m_timeTFld.getText());
		try {
			Date date = dateFormat.parse(dateTimeString);
			// Milliseconds are divided down to seconds and cast to int, which keeps only the low
			// 32 bits; for example 2024-01-01 00:00:00 in UTC gives 1704067200.
			int seconds = (int)(date.getTime() / 1000);
			Integer secondsInteger = new Integer(seconds);
			data = new Object[1];
			// The seconds value is sent as its decimal string, not as an Integer.
			data[0] = secondsInteger.toString();
		}
		catch(ParseException pe) {
			m_errorPopup.display(-63);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error parsing date and time", "SetDateAndTimeScreen");
			// On a parse failure the array still has one element, but that element is null, so
			// callers receive the same shape in both cases.
			data = new Object[] { null };
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:setDateTimeValue data=" + data);
		return data;
	}
	public Object[] setDeviceDate()
	{
		String dateString = null;
		// Starts out as a single null element, which is returned unchanged when parsing fails.
		Object[] data = new Object[] { null };
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setDeviceDate");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = new String(m_dateTFld.getText());
		try {
			Date date = dateFormat.parse(dateStr);
			// Reformats only the separators: "2024-03-05" becomes "2024/03/05".
			dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			dateString = dateFormat.format(date);
			data[0] = dateString;
		}
		catch(ParseException pe) {
			m_errorPopup.display(-63);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error parsing date and time", "SetDateAndTimeScreen");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:setDeviceDate dateString=" + dateString);
		return data;
	}

	public Object[] setDeviceTime()
	{
		String timeString = null;
		Object[] data = new Object[] { null };
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setDeviceTime");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
		String timeStr = new String(m_timeTFld.getText());
		try {
			// Parsing and then formatting again pads the text to two digits: "9:5:7" becomes
			// "09:05:07".
			timeString = timeFormat.format(timeFormat.parse(timeStr));
			data[0] = timeString;
		}
		catch(ParseException pe) {
			m_errorPopup.display(-63);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error parsing date and time", "SetDateAndTimeScreen");
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:setDeviceTime timeString=" + timeString);
		return data;
	}
	/**
	 * Updates the components of the Date And Time Screen
	 * @param g_error
	 * @param g_dateTimeValue1
	 */
	public void updateDateTimeGet(int g_error, Integer g_dateTimeValue1)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDateTimeGet g_error" + g_error + "g_dateTimeValue1" + g_dateTimeValue1);
		// A non-zero code leaves the fields as they are and shows popup -59.
		if (g_error == 0)
		{
			/**
			 * The value is seconds since 1970 held in an int; treat it as unsigned
			 * and convert it to milliseconds for a java Date.
			 */
			Integer integerTemp = g_dateTimeValue1;
			int intTemp = integerTemp.intValue();
			// Widening keeps the sign, and the mask below clears the upper 32 bits: an int of -1
			// becomes 4294967295 seconds, not -1.
			long longTemp = intTemp;
			long timeToSet = 0;
			timeToSet = longTemp;
			//Gets rid of signedness.
			timeToSet &= 0xFFFFFFFFL;
			// Converts seconds to the milliseconds that java.util.Date expects; for example
			// 1704067200 becomes 1704067200000.
			timeToSet *= 1000;
			Date dateFromSeconds = new Date(timeToSet);
		
			// Formatting uses the JVM default time zone, so the same seconds value shows different
			// fields on PCs in different zones.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			m_dateTFld.setText(dateFormat.format(dateFromSeconds));
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
			m_timeTFld.setText(timeFormat.format(dateFromSeconds));
		}
		else 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with getting Date and Time value.", "Error=" +g_error);
			m_errorPopup.display(-59);
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDateTimeGet");
	}

	public void updateDateTimeInit(int g_error, String g_dateTime)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDateTimeInit g_error" + g_error + "g_dateTime" + g_dateTime);
		if (g_error == 0)
		{
			// Expects the device format with a dot between date and time; "2024/03/05.14:30:00"
			// fills the fields with "2024-03-05" and "14:30:00".
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd.HH:mm:ss");
			try {
				Date date = dateFormat.parse(g_dateTime);
				dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				m_dateTFld.setText(dateFormat.format(date));
				SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
				m_timeTFld.setText(timeFormat.format(date));
			}
			catch(ParseException pe) {
				// A badly formed string only writes an audit record: no popup is shown and the
				// fields keep their earlier text.
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, "Error parsing date and time", "SetDateAndTimeScreen");
			}
		}
		else 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with getting Date and Time value.", "Error=" +g_error);
			m_errorPopup.display(-59);
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDateTimeInit");
	}

	/**
	 * Builds array for setNtpOverwrite
	 * @return Object[]
	 */
	public Object[] setNtpOverwriteValue() 
	{
		Object[] data;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:setNtpOverwriteValue ");
		// The selected box maps to "1" and the clear box to "2", following BOX_CHECKED and
		// BOX_UNCHECKED.
		if (m_ntpOverwriteCkBox.isSelected()) {
			data = new Object[] {new Integer(BOX_CHECKED).toString()};
		}
		else {
			data = new Object[] {new Integer(BOX_UNCHECKED).toString()};
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:setNtpOverwriteValue data=" + data);
		return data;
	}

	/**
	 * Updates components of the Date And Time Screen
	 * @param g_error
	 * @param g_value
	 */
	public void updateNtpOverwriteGet(int g_error, Integer g_value) 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateNtpOverwriteGet Value=" + g_value);
		if (g_error == 0) 
		{
			// Only the value 1 selects the box; 2 or any other number clears it.
			if (g_value.intValue() == BOX_CHECKED) 
			{
					m_ntpOverwriteCkBox.setSelected(true);
			}
			else 
			{
					m_ntpOverwriteCkBox.setSelected(false);
			}
		}
		else 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with getting NTP Overwrite value.", "Error=" +g_error);
			m_errorPopup.display(-61);
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateNtpOverwriteGet g_value=" + g_value);
	}

	/**
	 * Updates the time
	 * @param g_error
	 */
	public void updateDateTimeSet(int g_error) 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDateTimeSet : g_error " + g_error);
		// On failure the screen stays open and m_dateTimeSet is cleared; on success the dialog is
		// hidden.
		if (g_error != 0) 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with setting date and time", "Error=" +g_error);
			m_errorPopup.display(-60);
			m_dateTimeSet = false;
		}
		else
		{
			m_showScreen = false;
			m_window.setVisible(m_showScreen);
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDateTimeSet");
	}
/**
 * update device date
 * @param g_error Error code.
 */
	public void updateDeviceDate(int g_error) 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDeviceDate : g_error " + g_error);
		// Only failures are reported here; success shows nothing and never hides the dialog, and
		// the success popup comes from the time and NTP callbacks.
		if (g_error != 0) 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with setting date", "Error=" +g_error);
			m_errorPopup.display(-60);
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDeviceDate");
	}
/**
 * update deviceTime method
 * @param g_error Error code.
 */
	public void updateDeviceTime(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDeviceTime : g_error " + g_error);
		// Success both hides the dialog and shows the "set correctly" popup, which is the closing
		// step of the OK path for separate date and time writes.
		if (g_error != 0) 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with setting time", "Error=" + g_error);
			m_errorPopup.display(-60);
		}
		else
		{
			m_showScreen = false;
			m_window.setVisible(m_showScreen);
			m_infoPopup.display("Date and Time set correctly");
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDeviceTime");
	}
	/**
	 * Updates the time
	 * @param g_error
	 */
	public void updateDateTimeSetApply(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDateTimeSet : g_error " + g_error);
		// Same as updateDateTimeSet except that success leaves the dialog open, as Apply needs.
		if (g_error != 0)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION,
				"Error with setting date and time", "Error=" + g_error);
			m_errorPopup.display(-60);
			m_dateTimeSet = false;
		}

		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDateTimeSet");
	}
/**
 * update device date
 * @param g_error Error code.
 */
	public void updateDeviceDateApply(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDeviceDate : g_error " + g_error);
		if (g_error != 0) 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with setting date", "Error=" + g_error);
			m_errorPopup.display(-60);
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDeviceDate");
	}
/**
 * update deviceTime method
 * @param g_error Error code.
 */
	public void updateDeviceTimeApply(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateDeviceTime : g_error " + g_error);
		if (g_error != 0) 
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with setting time", "Error=" + g_error);
			m_errorPopup.display(-60);
		}
		else
		{
			// Reports success without hiding the dialog, unlike updateDeviceTime.
			m_infoPopup.display("Date and Time set correctly");
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateDeviceTime");
	}
	
	public void updateNtpOverwriteSet(int g_error) 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateNtpOverwriteSet g_error" + g_error);
		if (g_error != 0) 
		{
			// The Apply variant of the NTP result: it shows a popup either way but never closes
			// the screen.
			m_errorPopup.display(-60);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with setting NTP overwrite", "Error=" +g_error);
		}
		else 
		{
			m_infoPopup.display("Date and Time set correctly");
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateNtpOverwriteSet");
	}
	
	public void updateNtpOverwriteSetAfterOk(int g_error) 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:updateNtpOverwriteSetOk g_error " + g_error);
		if (g_error != 0) 
		{
			m_errorPopup.display(-60);
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, 
				"Error with setting NTP overwrite", "Error=" +g_error);
		}
		else
		{
			// The OK variant: on success it hides the dialog before showing the info popup.
			m_showScreen = false;
			m_window.setVisible(m_showScreen);
			m_infoPopup.display("Date and Time set correctly");
		}
		m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:updateNtpOverwriteSetOk");
	}

	/**
	 * Is m_dateTimeSet field true?
	 * @return boolean
	 */
	public boolean wasDateAndTimeSet()
	{
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit wasDateAndTimeSet");
		// Both the last validation or set result and the device state must be true.
		if( m_dateTimeSet && m_isDeviceActive)
			return true;
		else
			return false;
	}
	public boolean isDeviceActive()
	{
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isDeviceActive");
		return m_isDeviceActive;
	}
	/**
	 * Returns true if the date and time fields are validated
	 * @return boolean
	 */
	public boolean isValidDateAndTime()
	{
	   boolean isValid = true;
	   Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:isValidDateAndTime");
	   // Resetting the flag first means that only this run's checks decide it; isValidTime runs
	   // only when the date passes, so at most one error popup appears.
	   m_dateTimeSet = true;
		if (isValidDate() == true)
		{
			if (isValidTime() == true)
			{
		    	isValid = true;
			}
	    	else
	    	{
		    	isValid = false;
		    	m_dateTimeSet = false;
		    }
	    }
		else
		{
		   	isValid = false;
		   	m_dateTimeSet = false;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:isValidDateAndTime isValid " + isValid);
		return isValid;
	}

	/**
	 * Keeps track of device's current state.
	 * @param g_error
	 * @param g_state
	 */
	public void setDeviceState(int g_error, Integer g_state)
	{
		// Starts at the active value, but it is replaced by g_state before being tested.
		int state = 1;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:setDeviceState");
		try
		{
			state = (g_state).intValue();
			// An error code disables the checkbox and marks the device inactive whatever the state
			// value is.
			if (g_error == 0)
			{
		    	// Only state 1 counts as active; for example 0 or 2 both disable the NTP checkbox.
		    	if (state == 1)
				{
					m_isDeviceActive = true;
				  m_ntpOverwriteCkBox.setEnabled(true);
				}
			    else
			    {
					m_isDeviceActive = false;
				  	m_ntpOverwriteCkBox.setEnabled(false);
			    }
		    }
		    else
		    {
			  	m_isDeviceActive = false;
			  	m_ntpOverwriteCkBox.setEnabled(false);
		    }
		}
		catch (NumberFormatException nfe)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, "SetDateAndTimeScreen", "received an exception " + nfe);
		  m_isDeviceActive = false;
		  m_ntpOverwriteCkBox.setEnabled(false);
		}
	}

	/**
	 * Checks to make sure date is valid: three numeric parts in the
	 * YYYY-MM-DD format with the year, month and day in range.
	 * @return boolean
	 */
	public boolean isValidDate()
	{
		String yearString1 = new String("");
		String monthString1 = new String("");
		String dayString1 = new String("");
		String dateString1 = m_dateTFld.getText();
		boolean isValid = true;
		boolean isNFE = false;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:isValidDate");
		
		// Splits on "-" and needs exactly three tokens; "2024-03" gives two tokens and is rejected
		// without any parsing.
		StringTokenizer dateTokens = new StringTokenizer(dateString1, "-");
		if (dateTokens.countTokens() != 3)
		{
			isValid = false;
		}
		else
		{
			int year;
			int month;
			int day;
			yearString1 = dateTokens.nextToken();
			monthString1 = dateTokens.nextToken();
			dayString1 = dateTokens.nextToken();
			try
			{
				year = Integer.parseInt(yearString1);
				month = Integer.parseInt(monthString1);
				day = Integer.parseInt(dayString1);
				// A year outside 1970 to 2034 fails only when the ConnectionInfo clause is also
				// true.
				if ( (year < 1970 || year > 2034) && !(ConnectionInfo.getConnectionType() ==0 && ConnectionInfo.getConnectionType() == 2))
				{
					isValid = false;
				}
				else
				{
					if( month >= 1 && month <=12)
					{
						// The table limit is checked first; for example "2024-02-29" exceeds entry
						// 1 (28), so the February branch runs and accepts it because 2024 is a
						// leap year and 29 is within FEBRUARY_DAYS_LEAP_YEAR.
						if (day < 1 || day > m_daysOfMonth[month-1])
						{
							if (month == FEBRUARY)
							{				
								if(isLeapYear(year))
								{
									if (day < 1 || day > FEBRUARY_DAYS_LEAP_YEAR)
									{
										isValid = false;
									}
								}
								else
								{
									// For example, "2023-02-29" ends here because 2023 is not a
									// leap year.
									isValid = false;
								}
							}
							else
							{
								// Other months have no second chance, so "2024-04-31" fails
								// because April's entry is 30.
								isValid = false;
							}
						}
					}
					else
					{
						isValid = false;
					}
				}
			}
			catch (NumberFormatException nfe)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, "SetDateAndTimeScreen", "received an exception " + nfe);
				m_errorPopup.display(-57);
				// Recording that the catch block already showed popup -57 stops the check below
				// from showing it a second time.
				isNFE = true;
				isValid = false;
				m_dateTFld.requestFocus();
			}
		}
		// A single popup and focus request cover both a wrong token count and an out-of-range
		// value.
		if (isNFE == false)
		{
			if (isValid == false)
			{
				m_errorPopup.display(-57);
				m_dateTFld.requestFocus();
			}
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:isValidDate isValid=" + isValid);
		return isValid;
	}

	/**
	 * Checks to make sure time is valid. Makes sure ranges are valid.
	 * @return boolean
	 */
	public boolean isValidTime()
	{
		String hourString1 = new String("");
		String minuteString1 = new String(""); 
		String secondString1 = new String(""); 
		String timeString1 = m_timeTFld.getText();
		boolean isValid = true;
		boolean isNFE = false;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:isValidTime");
		
		// Splits on ":" and needs exactly three numeric tokens; single digits are accepted, so
		// "9:5:7" passes.
		StringTokenizer timeTokens = new StringTokenizer(timeString1, ":");
		if (timeTokens.countTokens() != 3)
		{
			isValid = false;
		}
		else
		{
			int hour;
			int minute;
			int second;
			hourString1 = timeTokens.nextToken();
			minuteString1 = timeTokens.nextToken();
			secondString1 = timeTokens.nextToken();
			try
			{
				hour = Integer.parseInt(hourString1);
				minute = Integer.parseInt(minuteString1);
				second = Integer.parseInt(secondString1);
				// Seconds are checked first, then minutes, then hours; the first value out of
				// range sets the result, so "24:00:00" fails only at the hour check.
				if (second < 0 || second > 59)	
				{
					isValid = false;
				}
				else
				{
					if (minute < 0 || minute > 59)
					{
						isValid = false;
					}
					else
					{
						if (hour < 0 || hour > 23)
						{
							isValid = false;
						}
					}
				}
			}
			catch (NumberFormatException nfe)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION, "SetDateAndTimeScreen", "received an exception " + nfe);
				m_errorPopup.display(-58);
				// As in isValidDate, this flag stops popup -58 from being shown twice for text
				// that is not numeric.
				isNFE = true;
				isValid = false;
				m_timeTFld.requestFocus();
			}
		}
		if (isNFE == false)
		{
			if (isValid == false)
			{
				m_errorPopup.display(-58);
				m_timeTFld.requestFocus();
			}
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:isValidTime isValid=" + isValid);
		return isValid;
	}

	/**
	 * Checks for leap year in validate date
	 * @param g_year
	 * @return boolean
	 */
	boolean isLeapYear(int g_year)
	{
		int year = g_year;
		boolean isLeap = false;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:isLeapYear g_year=" + g_year);
		// Century years need divisibility by 400: 1900 is not a leap year, 2000 is, and 2024
		// passes through the divide-by-4 branch.
		if((year % 100) == 0)
		{
			if ((year % 400) == 0)
			{
				isLeap = true;
			}
		}
		else
		{
			if ((year % 4) == 0)
			{
				isLeap = true;
			}
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:isLeapyear isLeap = " + isLeap);
		return isLeap;
	}
	/**
	 * Checks to see if the device is SC
	 * @return boolean
	 */
	public boolean isDeviceSC()
	{
		// Nothing changes this variable after it is set, so the method returns false every time.
		boolean isSC = false;
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SetDateAndTime:isDeviceSC");
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:isDeviceSC isSC = " + isSC);
		return isSC;
	}

	/**
	 * Handles the end of a session and closes the screen.
	 * @param g_error Error code.
	 */
	public void handleEndSession(int g_error)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, 
			FILE, "Enter SetDateAndTime:handleEndSession " + g_error);
		// An error adds popup -85, but the dialog is hidden whatever the code is.
		if( g_error != 0)
		{
			m_errorPopup.display(-85);
		}
		m_showScreen = false;
		m_window.setVisible(m_showScreen);
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SetDateAndTime:handleEndSession");
	}
}
