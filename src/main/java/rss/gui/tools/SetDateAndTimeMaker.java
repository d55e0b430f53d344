/*
 * Builds a modal date-and-time dialog whose device commands depend on the link. The constructor
 * first probes the device prompt through a shared static handler. It then fills the inherited
 * command, listener and updater rule tables with one of two sets: one for a serial or modem link
 * that answered a known prompt, one for an ethernet link that did not. buildService turns those
 * tables into a CmdHandler, a GuiListener bound to the SetDateAndTime panel and a GuiUpdater
 * attached to the handler, so it must run after the constructor. initialize then sets up the panel
 * and shows the window.
 */
package rss.gui.tools;

import java.awt.BorderLayout;

import javax.swing.JDialog;

import rss.audit.Audit;
import rss.comm.cs.ConnectionInfoObject;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.shell.RssMain;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.service.GuiListener;
import rss.service.GuiListenerRules;
import rss.service.GuiUpdater;
import rss.service.GuiUpdaterRules;
import rss.service.ScreenMaker;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

public class SetDateAndTimeMaker extends ScreenMaker implements RssConstants,RssErrorCodes, AsciiCmdsRulesTable {

	/**
	 * Ids for the serial-path rows. Each id links a command row, the listener rows that send it
	 * and the updater that receives its reply. The OK and Apply pairs map to the same device
	 * numbers (21301, 21302) but to different updater methods.
	 */
	final int GET_DATE_TIME = 1;
	final int SET_DEVICE_DATE_OK = 2;
	final int SET_DEVICE_TIME_OK = 3;
	final int SET_DEVICE_DATE_APPLY = 4;
	final int SET_DEVICE_TIME_APPLY = 5;
	private SetDateAndTime m_gui;
	private JDialog m_window;
	private UIStatusBar m_statusBar;
	private boolean m_prompt = false;
	protected DataObject m_dataObject;
	private ErrorPopup errorPopup = new ErrorPopup();

	/**
	 * Static handler built once for the class and used only by checkPrompt, before any per-screen
	 * handler exists.
	 */
	private static CmdHandler m_cmdHndlr;
	protected CmdHandler m_cmdHandler;
	private static final String FILE = "SetDateAndTimeMaker";

	/**
	 * Each row gives an id, parameter names, parameter types and a last number that here equals
	 * the id. Row 21010 returns a single String named devicePrompt.
	 */
	static Object[][] m_serialOperationTable = {
		{new Integer(21000),null,null,new Integer(21000)},
		{new Integer(21010),new String[]{"devicePrompt"},new String[]{"String"},new Integer(21010)},
	};

	static {
		CmdHandlerRules _rules = new CmdHandlerRules(m_serialOperationTable);
		// Runs once when the class loads, so the probe handler is ready before the first
		// constructor call.
		m_cmdHndlr = new CmdHandler(_rules, "Set Date And Time Screen", ProtocolMultiplexer.getCoreProtocolMultiplexer());

	}
	/*
	  * 	Checks whether the device answers with one of the known prompts
	  */
	private boolean checkPrompt(){
		boolean _result = false;
		DataObject _dataObject = null;
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter checkPrompt Method" );
		// Operation 21000 is sent first, but only the reply to 21010 below decides the result.
		_dataObject = m_cmdHndlr.processSyncRequest(21000);
		// request the device prompt
		_dataObject = m_cmdHndlr.processSyncRequest(21010);
		// The cast expects a String value, and the checks that follow ignore case, so "rss:"
		// matches as well as "RSS:".
		String device_response = (String) _dataObject.getParameterValue("devicePrompt");
		// The result is true only when the handler reports error 0 and the prompt is one of these
		// four strings. Any other reply leaves it false.
		if(_dataObject.getError() == 0 &&
			(device_response.equalsIgnoreCase("RSS:") ||
				device_response.equalsIgnoreCase("]-O") ||
				device_response.equalsIgnoreCase("RAP:") ||
				device_response.equalsIgnoreCase("Password:"))){
			_result = true;
		}
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit checkPrompt Method"  );

		return _result;
	}

	public SetDateAndTimeMaker() {
		// The probe runs for every connection type, including ethernet. Its answer together with
		// the connection type selects the branch below.
		boolean _prompt = checkPrompt();
		if ((_prompt == true)&&((ConnectionInfoObject.getConnectionType()).equalsIgnoreCase("serial")
				||(ConnectionInfoObject.getConnectionType()).equalsIgnoreCase("modem"))){
			// Serial-path tables. Ids 10 and 30 carry openport and closeport. The INI rows send
			// 10, 101 and GET_DATE_TIME, and X sends 30. Each OK or Apply press sends a date row
			// and then a time row, each naming isValidDateAndTime and a setter. Apply also
			// re-sends GET_DATE_TIME so the panel can refresh.
			m_cmdHandlerRulesTable = new Object[][]{
					{new Integer(10),new String[]{"openport"},new String[]{"String"},new Integer(21000)},
					{new Integer(101),new String[]{"HWVersion"},new String[]{"String"},new Integer(21162)},
					{new Integer(GET_DATE_TIME),new String[]{"DeviceDateTime"},new String[]{"String"},new Integer(21300)},
					{new Integer(SET_DEVICE_DATE_OK),new String[]{"DeviceDate"},new String[]{"String"},new Integer(21301)},
					{new Integer(SET_DEVICE_TIME_OK),new String[]{"DeviceTime"},new String[]{"String"},new Integer(21302)},
					{new Integer(SET_DEVICE_DATE_APPLY),new String[]{"DeviceDate"},new String[]{"String"},new Integer(21301)},
					{new Integer(SET_DEVICE_TIME_APPLY),new String[]{"DeviceTime"},new String[]{"String"},new Integer(21302)},
					{new Integer(30),new String[]{"closeport"},new String[]{"String"},new Integer(21001)}

			};

			// specify the gui listeners
			m_guiListenerRulesTable = new Object[][]{
					{"INI", new Integer(10), null, null, null,Boolean.TRUE},
					{"INI", new Integer(101), null, null, null,Boolean.TRUE},
					{"INI", new Integer(GET_DATE_TIME), null, null, null,null},
					{"X", new Integer(30), null, null, null,null},
					{"m_okBtn", new Integer(SET_DEVICE_DATE_OK),Boolean.TRUE,"isValidDateAndTime","setDeviceDate",Boolean.TRUE},
					{"m_okBtn", new Integer(SET_DEVICE_TIME_OK),Boolean.TRUE,"isValidDateAndTime","setDeviceTime",null},
					{"m_applyBtn", new Integer(SET_DEVICE_DATE_APPLY),Boolean.TRUE,"isValidDateAndTime","setDeviceDate",Boolean.TRUE},
					{"m_applyBtn", new Integer(SET_DEVICE_TIME_APPLY),Boolean.TRUE,"isValidDateAndTime","setDeviceTime",Boolean.TRUE},
					{"m_applyBtn", new Integer(GET_DATE_TIME), null, null, null,null},
			};

			// specify gui updaters
			m_guiUpdaterRulesTable = new Object[][]{
					{new Integer(10),"handleStartSession",
						new String[]{"-2"}},
						{new Integer(101),"updateHardwareVersion",
							new String[]{"-1"}},
							{new Integer(GET_DATE_TIME),"updateDateTimeInit",
								new String[]{"-1"}},
								{new Integer(SET_DEVICE_DATE_OK),"updateDeviceDate",
									new String[]{"-2"}},
									{new Integer(SET_DEVICE_TIME_OK),"updateDeviceTime",
										new String[]{"-2"}},
										{new Integer(SET_DEVICE_DATE_APPLY),"updateDeviceDateApply",
											new String[]{"-2"}},
											{new Integer(SET_DEVICE_TIME_APPLY),"updateDeviceTimeApply",
												new String[]{"-2"}},
												{new Integer(30),"handleEndSession",
													new String[]{"-2"}},
			};
		}
		else if ((_prompt==false)&&(ConnectionInfoObject.getConnectionType()).equalsIgnoreCase("ethernet")){



			// Ethernet tables. The three INI ids (0, 6, 1) share number 1004 with Integer values,
			// and the four button ids (2 to 5) share 1005 with int values. OK sends 2 then 4, and
			// Apply sends 3, 5 and then re-sends 0. The NTP rows name wasDateAndTimeSet as their
			// checker.
			m_cmdHandlerRulesTable = new Object[][]{
					{new Integer(0),new String[]{"nmaDateTime"},new String[]{"Integer"},new Integer(1004)},
					{new Integer(6),new String[]{"nmaDeviceState"},new String[]{"Integer"},new Integer(1004)},
					{new Integer(1),new String[]{"nmaNtpOverwrite"},new String[]{"Integer"},new Integer(1004)},
					{new Integer(2),new String[]{"nmaDateTime"},new String[]{"int"},new Integer(1005)},
					{new Integer(3),new String[]{"nmaDateTime"},new String[]{"int"},new Integer(1005)},
					{new Integer(4),new String[]{"nmaNtpOverwrite"},new String[]{"int"},new Integer(1005)},
					{new Integer(5),new String[]{"nmaNtpOverwrite"},new String[]{"int"},new Integer(1005)},
			};

			// specify the gui listeners
			m_guiListenerRulesTable = new Object[][]{
					{"INI", new Integer(0), null, null, null,null},
					{"INI", new Integer(6), new Boolean(true), "isDeviceSC", null,null},
					{"INI", new Integer(1), new Boolean(true), "isDeviceActive", null,null},
					{"m_okBtn", new Integer(2),new Boolean(true),"isValidDateAndTime","setDateTimeValue",new Boolean(true)},
					{"m_okBtn", new Integer(4),new Boolean(true),"wasDateAndTimeSet","setNtpOverwriteValue",null},
					{"m_applyBtn", new Integer(3),new Boolean(true),"isValidDateAndTime","setDateTimeValue",new Boolean(true) },
					{"m_applyBtn", new Integer(5),new Boolean(true),"wasDateAndTimeSet","setNtpOverwriteValue",new Boolean(true)},
					{"m_applyBtn", new Integer(0), null, null, null,null},
			};

			// specify gui updaters
			m_guiUpdaterRulesTable = new Object[][]{
					{new Integer(0),"updateDateTimeGet", new String[]{"-1"}},
					{new Integer(6),"setDeviceState", new String[]{"-1"}},
					{new Integer(1),"updateNtpOverwriteGet", new String[]{"-1"}},
					{new Integer(2),"updateDateTimeSet", new String[]{"-2"}},
					{new Integer(4),"updateNtpOverwriteSetAfterOk", new String[]{"-2"}},
					{new Integer(3),"updateDateTimeSetApply", new String[]{"-2"}},
					{new Integer(5),"updateNtpOverwriteSet", new String[]{"-2"}},

			};
		}
		else if ((_prompt == false)&&((ConnectionInfoObject.getConnectionType()).equalsIgnoreCase("serial")
				||(ConnectionInfoObject.getConnectionType()).equalsIgnoreCase("modem"))) {
			// This branch sets no rule tables. Neither does any combination that no branch
			// matches, such as an ethernet link that did answer a prompt.
			errorPopup.display("This operation is not supported for the "+
					"serial connection type.");
		}

	}

	/**
	 * Uses m_gui, m_guiListener and m_window, which are all created in buildService, so that
	 * method must have run first.
	 */
	@Override
	public void initialize() {
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");

		m_gui.initialize();
		m_guiListener.startProcess();

		// The dialog is modal, so this call blocks until the window closes, and the exit audit is
		// written only afterwards.
		m_window.setVisible(true);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()" );
	}

	@Override
	public void buildService() {

		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter buildService()" );

		ProtocolMultiplexer _coreProtocolMultiplexer = ProtocolMultiplexer.getCoreProtocolMultiplexer();

		m_statusBar = new UIStatusBar();

		// The dialog is owned by the main window and is modal. The setModal call below sets the
		// same flag again.
		m_window = new JDialog(RssMain.getInstance(), "Set Date And Time Screen", true);

		m_window.getContentPane().setLayout(new BorderLayout());
		m_window.getContentPane().add(m_statusBar, BorderLayout.SOUTH);

		m_window.setModal(true);
		m_window.setResizable(false);

		// The size is fixed at 400 by 300, cannot be resized, and is centred on the main window.
		m_window.setSize(400, 300);
		m_window.setLocationRelativeTo(RssMain.getInstance());

		m_gui = new SetDateAndTime();
		// The panel gets the window and status bar before it is placed in the centre of the
		// content pane.
		m_gui.buildScreen(m_window, m_statusBar);

		m_window.getContentPane().add(m_gui, BorderLayout.CENTER);

		// create the cmdHandler
		CmdHandlerRules _rules = new CmdHandlerRules(m_cmdHandlerRulesTable);
		// Each screen gets its own handler, built from the table the constructor chose. It is
		// separate from the static probe handler but uses the same core multiplexer.
		CmdHandler _cmdHandler =
			new CmdHandler(_rules, "Set Date And Time Screen", _coreProtocolMultiplexer);

		// create the guiListener
		GuiListenerRules _guiListenerRules = new GuiListenerRules(m_guiListenerRulesTable);
		m_guiListener = new GuiListener(m_gui, m_window, _cmdHandler, _guiListenerRules);

		// create the guiUpdater
		GuiUpdaterRules _guiUpdaterRules = new GuiUpdaterRules(m_guiUpdaterRulesTable);
		// The updater receives the panel and the listener, and the handler receives the updater.
		// This joins listener, handler and updater, using the method names in the updater table.
		_cmdHandler.setGuiUpdater(new GuiUpdater(_guiUpdaterRules, m_gui, m_guiListener));

		// Start the GUI listeners
		m_guiListener.startProcess();
		// Visibility follows the panel's m_showScreen flag. When that flag is true, this modal
		// call blocks here until the dialog closes.
		m_window.setVisible(m_gui.m_showScreen);

		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit buildService()" );
	}
}
