/*
 * Shows a two-column table of receiver metering readings, with a caption column and a value
 * column, and keeps the value column current from real-time messages. buildScreen creates every
 * label, puts them in a table drawn by the inner component renderer, and lays the table and a help
 * button out in a grid bag. Each realTimeUpdate call parses one "name=value" string. It passes the
 * value to the setter for that reading, which rewrites the text of the matching value label inside
 * the table, and then repaints. buildScreen must run before realTimeUpdate or any setter, because
 * the labels stay null until it does.
 */
package rss.gui.service.screens;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.service.RealTimeDataObject;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/**
 * Implements the constant interfaces so their constants can be used here without qualification.
 */
public class QuantarReceiverPanel
	extends JPanel
	implements RssConstants, RssErrorCodes, DeviceErrorCodes
{

	private static Logger m_logger = Logger.getLogger(QuantarReceiverPanel.class.getName());

	private ErrorPopup			m_errorPopup = new ErrorPopup();
	/**
	 * Source name passed to every Audit call in this class.
	 */
	private static final String FILE = "QuantarReceiverPanel";
	/**
	 * Holds the dialog passed to buildScreen.
	 */
	JDialog m_window = null;

	// m labels dynamically updated by realtime
	private JLabel		m_moduleIdLbl;
	/**
	 * Each value label becomes the second cell of a table row. The setters change the text of that
	 * same object, so a new reading shows on the next repaint without any change to the table
	 * model.
	 */
	private JLabel		m_mainPowerSupplyVoltageLbl;
	private JLabel		m_regulted10vSupplyLbl;
	private JLabel		m_analog5vSupplyLbl;
	private JLabel		m_steeringLineLevelofOSC1Lbl;
	private JLabel		m_steeringLineLevelofOSC2Lbl;
	private JLabel		m_21MHzReferenceLevelLbl;
	private JLabel		m_oscillator1LockIndicatorLbl;
	private JLabel		m_injectionLevelLbl;
	private JLabel		m_preampBiasLbl;
	private JLabel		m_adSelfCheckLbl;

	/**
	 * Caption labels for the first column; buildScreen sets their text and tooltips once.
	 */
	private JLabel		c_moduleIdString;
	private JLabel		c_mainPowerSuppplyVoltageString;
	private JLabel		c_regulated10VSuppplyString;
	private JLabel		c_analog5VSuppplyString;
	private JLabel		c_steeringLineLevelOSC1String;
	private JLabel		c_steeringLineLevelOSC2String;
	private JLabel		c_21MHzReferenceLevelString;
	private JLabel		c_oscillator1LockIndicatorString;
	private JLabel		c_injectionLevelString;
	private JLabel		c_preampBiasString;
	private JLabel		c_adSelfCheckString;

	/**
	 * One label instance fills both cells of the spacer row. It is opaque with the panel's
	 * background, so the gap row takes the panel colour rather than the table's.
	 */
	private JLabel		m_jLabelBlank;

	/**
	 * Column headers, used both when the table is built and when its model is replaced.
	 */
	private String [] m_columnNames = { "Item", "Meter Value" };

	/**
	 * Only audits entry and exit; the panel has no content until buildScreen is called.
	 */
	public QuantarReceiverPanel()
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
	}

	/**
	 * Every label is created here rather than at declaration, so the setters depend on this method
	 * having run first.
	 */
	public void buildScreen(JDialog window, RssStatusBarListener statusBar)
	{
		m_moduleIdLbl						= new JLabel();
		m_mainPowerSupplyVoltageLbl				= new JLabel();
		m_regulted10vSupplyLbl					= new JLabel();
		m_analog5vSupplyLbl					= new JLabel();
		m_steeringLineLevelofOSC1Lbl				= new JLabel();
		m_steeringLineLevelofOSC2Lbl				= new JLabel();
		m_21MHzReferenceLevelLbl				= new JLabel();
		m_oscillator1LockIndicatorLbl				= new JLabel();
		m_injectionLevelLbl					= new JLabel();
		m_preampBiasLbl						= new JLabel();
		m_adSelfCheckLbl					= new JLabel();

		c_moduleIdString					= new JLabel();
		c_mainPowerSuppplyVoltageString				= new JLabel();
		c_regulated10VSuppplyString				= new JLabel();
		c_analog5VSuppplyString					= new JLabel();
		c_steeringLineLevelOSC1String				= new JLabel();
		c_steeringLineLevelOSC2String				= new JLabel();
		c_21MHzReferenceLevelString				= new JLabel();
		c_oscillator1LockIndicatorString			= new JLabel();
		c_injectionLevelString					= new JLabel();
		c_preampBiasString					= new JLabel();
		c_adSelfCheckString					= new JLabel();

		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen()");

		m_jLabelBlank = new JLabel(" ");
		m_jLabelBlank.setOpaque(true);
		m_jLabelBlank.setBackground(this.getBackground());

		m_window = window;

		// Value labels read "N/A" until the first matching real-time message arrives.
		m_mainPowerSupplyVoltageLbl.setText("N/A");
		m_regulted10vSupplyLbl.setText("N/A");
		m_analog5vSupplyLbl.setText("N/A");
		m_analog5vSupplyLbl.setToolTipText("N/A");

		m_steeringLineLevelofOSC1Lbl.setText("N/A");
		m_steeringLineLevelofOSC2Lbl.setText("N/A");
		m_21MHzReferenceLevelLbl.setText("N/A");
		m_oscillator1LockIndicatorLbl.setText("N/A");
		m_injectionLevelLbl.setText("N/A");
		m_preampBiasLbl.setText("N/A");
		m_adSelfCheckLbl.setText("N/A");

		// String labels for quantar status
		c_moduleIdString.setText("Module ID");
		c_moduleIdString.setToolTipText("Frequency Band and Range of The Receiver");
		c_mainPowerSuppplyVoltageString.setText("Main Power Supply Voltage");
		c_mainPowerSuppplyVoltageString.setToolTipText("Value of The 14 Volt Power Supply");
		c_regulated10VSuppplyString.setText("Regulated 10 V Supply");
		c_regulated10VSuppplyString.setToolTipText("Level of The 10 Volt Regulator");
		c_analog5VSuppplyString.setText("Analog 5 V Supply");
		c_analog5VSuppplyString.setToolTipText("Level of The 5 Volt Regulator");
		c_steeringLineLevelOSC1String.setText("Steering Line Level Of OSC1");
		c_steeringLineLevelOSC1String.setToolTipText("Level of The Steering Line of The Receiver VCO");
		c_steeringLineLevelOSC2String.setText("Steering Line Level Of OSC2");
		c_steeringLineLevelOSC2String.setToolTipText("Level of The Steering Line of The Abacus Local Oscillator");
		c_21MHzReferenceLevelString.setText("2.1 MHz Reference Level");
		c_21MHzReferenceLevelString.setToolTipText("Level Of The 2.1 MHz Reference Signal");
		c_oscillator1LockIndicatorString.setText("Oscillator 1 Lock Indicator");
		c_oscillator1LockIndicatorString.setToolTipText("Lock Indication For The Receiver VCO");
		c_injectionLevelString.setText("Injection Level");
		c_injectionLevelString.setToolTipText("Injection Level To The Mixer");
		c_preampBiasString.setText("Preamp Bias");
		c_preampBiasString.setToolTipText("Bias Level Of The Receiver Preamplifier");
		c_adSelfCheckString.setText("A/D Self Check");
		c_adSelfCheckString.setToolTipText("Nominal Value of 2.5 Volts");


		m_moduleIdLbl.setText("N/A");

		// the status labels and their corrasponding field
		JLabel [] labels = {c_moduleIdString, c_mainPowerSuppplyVoltageString,
				c_regulated10VSuppplyString, c_analog5VSuppplyString,
				c_steeringLineLevelOSC1String, c_steeringLineLevelOSC2String,
				c_21MHzReferenceLevelString, c_oscillator1LockIndicatorString,
				c_injectionLevelString, c_preampBiasString, c_adSelfCheckString};

		// Parallel to labels: index i of both arrays forms row i of the table, so the two arrays
		// must stay in the same order.
		JLabel [] labels1 = {m_moduleIdLbl, m_mainPowerSupplyVoltageLbl,
				m_regulted10vSupplyLbl,  m_analog5vSupplyLbl,
				m_steeringLineLevelofOSC1Lbl, m_steeringLineLevelofOSC2Lbl,
				m_21MHzReferenceLevelLbl, m_oscillator1LockIndicatorLbl,
				m_injectionLevelLbl, m_preampBiasLbl, m_adSelfCheckLbl};

		// Twelve rows: row 0 is the module ID, row 1 is the blank spacer, and rows 2 to 11 hold
		// the other ten readings in array order.
		Object [][] c_meterSetData =
		{
			{labels[0], labels1[0]},
			{m_jLabelBlank, m_jLabelBlank},
			{labels[1], labels1[1]},
			{labels[2], labels1[2]},
			{labels[3], labels1[3]},
			{labels[4], labels1[4]},
			{labels[5], labels1[5]},
			{labels[6], labels1[6]},
			{labels[7], labels1[7]},
			{labels[8], labels1[8]},
			{labels[9], labels1[9]},
			{labels[10], labels1[10]},
		};

		JTable table = new JTable(c_meterSetData, m_columnNames);

		// the cells hold labels, so render them as components
		ComponentTableCellRenderer comprender = new ComponentTableCellRenderer();
		// The cells hold JLabels rather than strings, so this renderer returns each label itself
		// instead of painting its text form.
		table.setDefaultRenderer(Object.class, comprender);


		// The table's model is replaced with one loaded with the same rows and headers. The
		// default renderer set above belongs to the table, so it stays in effect after setModel.
		QuantarMeteringTableModel model = new QuantarMeteringTableModel();
		model.setDataVector(c_meterSetData, m_columnNames);
		table.setModel(model);


		table.setShowHorizontalLines(true);
		table.setShowVerticalLines(true);

		JTableHeader header = table.getTableHeader();
		// Column dragging is off and the header is disabled, so the columns stay in their Item,
		// Meter Value order.
		header.setReorderingAllowed(false);
		header.setEnabled(false);


		JScrollPane scroller = new JScrollPane(table);
		// Preferred size of 550 by 350 pixels for the scrolled table.
		scroller.setPreferredSize(new Dimension(550, 350));

		// add screen contents
		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10,5,10,5);
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(scroller, gridBagConstraints);

		// Two help topic keys are handed to the help button in a raw Vector.
		Vector adds = new Vector();
		adds.add("meter_receiver");
		adds.add("meter_receiver2");
		ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(adds);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10,5,10,5);
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(helpButton, gridBagConstraints);

		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");
	}

	/**
	 * Expects a RealTimeDataObject whose value at index 0 is a String. For example, "RX_10V =
	 * 9.98" splits on '=' into "RX_10V " and " 9.98". After trimming, the value goes to
	 * setRegulated10vSupply("9.98"). RX and RX2 names feed the same labels, so whichever receiver
	 * reported last is what shows.
	 */
	public void realTimeUpdate(Object obj)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter realTimeUpdate()");
		String r = "";

		String [] str = new String[12];

		try
		{
			// get the "name=value" metering string
			String metParams = (String)((RealTimeDataObject)obj).getValue(0);

			StringTokenizer tok = new StringTokenizer(metParams, "=");

			// Reads at most two tokens, so a third part is dropped: "A=B=C" gives name "A" and
			// value "B".
			for(int i = 0; tok.hasMoreTokens()&i < 2; i++)
				str[i] = tok.nextToken();
			for(int m = 0; m < 2; m++) { }

			// A string with no '=', or with text on only one side, yields fewer than two tokens.
			// "=5" yields only "5" because StringTokenizer skips the leading delimiter. In these
			// cases the method returns here, skipping the repaint and the exit audit.
			if ((str[0] == null)||(str[1] == null))
				return;

			str[0] = str[0].trim();
			str[1] = str[1].trim();

			// Names match case-insensitively. An unknown name matches no branch and changes
			// nothing, but the panel still repaints.
			if ((str[0].equalsIgnoreCase("RX_ID"))||(str[0].equalsIgnoreCase("RX2_ID")))
				setReceiverModuleId(str[1]);
			else if((str[0].equalsIgnoreCase("RX_APLUS"))||(str[0].equalsIgnoreCase("RX2_APLUS")))
				setPowerSupply(str[1]);
			else if((str[0].equalsIgnoreCase("RX_10V"))||(str[0].equalsIgnoreCase("RX2_10V")))
				setRegulated10vSupply(str[1]);
			else if((str[0].equalsIgnoreCase("RX_5V"))||(str[0].equalsIgnoreCase("RX2_5V")))
				setAnalog5vSupply(str[1]);
			else if((str[0].equalsIgnoreCase("RX_SL_LO1"))||(str[0].equalsIgnoreCase("RX2_SL_LO1")))
				setSteeringLineLevel1(str[1]);
			else if((str[0].equalsIgnoreCase("RX_SL_LO2"))||(str[0].equalsIgnoreCase("RX2_SL_LO2")))
				setSteeringLineLevel2(str[1]);
			else if((str[0].equalsIgnoreCase("RX_REF_LEVEL"))||(str[0].equalsIgnoreCase("RX2_REF_LEVEL")))
				set21MHzReferenceLevel(str[1]);
			else if((str[0].equalsIgnoreCase("RX_LO1_LOCK"))||(str[0].equalsIgnoreCase("RX2_LO1_LOCK")))
				setOscillatorLock(str[1]);
			else if((str[0].equalsIgnoreCase("RX_INJ_LEVEL"))||(str[0].equalsIgnoreCase("RX2_INJ_LEVEL")))
				setInjectionLevel(str[1]);
			else if((str[0].equalsIgnoreCase("RX_PRE_BIAS"))||(str[0].equalsIgnoreCase("RX2_PRE_BIAS")))
				setPreampBias(str[1]);
			else if((str[0].equalsIgnoreCase("RX_AD_CHK"))||(str[0].equalsIgnoreCase("RX2_AD_CHK")))
				setAdSelfCheck(str[1]);
		}
		catch (Exception e)
		{
			// Any failure during parsing or routing is only audited, not rethrown, so the caller's
			// update loop keeps running.
			Audit.audit(RssConstants.AUDIT_UNEXPECTED_CONDITION, FILE, "Error: " + e);

		}
		// Runs after a handled update or a caught exception. The early return above is the only
		// path that skips it.
		repaint();
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit realTimeUpdate() ");
	}

	/**
	 * setup the receiver module id and its corresponding frequency band and range
	 * @param g_recModuleId
	 */
	public void setReceiverModuleId(String g_recModuleId)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setReceiverModuleId()g_recModuleId"+ g_recModuleId);
		// The text is shown exactly as received, with no parsing, units or range check; the same
		// holds for every setter below.
		m_moduleIdLbl.setText(g_recModuleId);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setReceiverModuleId()");
	}

	/**
	 * setup the power supply
	 * @param g_mainPowerSuppply  14v + - in dc
	 */
	public void setPowerSupply(String g_mainPowerSuppply)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setPowerSupply()g_mainPowerSuppply"+ g_mainPowerSuppply);
		// Replaces the main supply reading shown in row 2 of the table.
		m_mainPowerSupplyVoltageLbl.setText(g_mainPowerSuppply);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setPowerSupply()");
	}

	/**
	 * setup the regulated 10V
	 * @param g_regulated10V
	 */
	public void setRegulated10vSupply(String g_regulated10V)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setRegulated10vSupply()g_regulated10V"+ g_regulated10V);
		// Replaces the 10 V regulator reading shown in row 3.
		m_regulted10vSupplyLbl.setText(g_regulated10V);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setRegulated10vSupply()");
	}

	/**
	 * setup the Analog 5V
	 * @param g_analog5V
	 */
	public void setAnalog5vSupply(String g_analog5V)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setAnalog5vSupply()g_analog5V"+ g_analog5V);
		// Replaces only the text; the "N/A" tooltip set in buildScreen stays as it is.
		m_analog5vSupplyLbl.setText(g_analog5V);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setAnalog5vSupply()");
	}

	/**
	 * setup the steering line level of the OSC1, which is the Vco
	 * @param g_steeringLineOSC1
	 */
	public void setSteeringLineLevel1(String g_steeringLineOSC1)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setSteeringLineLevel1()g_steeringLineOSC1"+ g_steeringLineOSC1);
		// Replaces the OSC1 steering line reading shown in row 5.
		m_steeringLineLevelofOSC1Lbl.setText(g_steeringLineOSC1);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setSteeringLineLevel1()");
	}

	/**
	 * setup the steering line level of the OSC2
	 * @param g_steeringLineOSC2
	 */
	public void setSteeringLineLevel2(String g_steeringLineOSC2)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setSteeringLineLevel2()g_steeringLineOSC2"+ g_steeringLineOSC2);
		// Replaces the OSC2 steering line reading shown in row 6.
		m_steeringLineLevelofOSC2Lbl.setText(g_steeringLineOSC2);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setSteeringLineLevel2()");
	}

	/**
	 * setup the 2.1MHz Reference level
	 * @param g_21MHzReferenceLevel
	 */
	public void set21MHzReferenceLevel(String g_21MHzReferenceLevel)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter set21MHzReferenceLevel()g_21MHzReferenceLevel"+ g_21MHzReferenceLevel);
		// Replaces the reference level reading shown in row 7.
		m_21MHzReferenceLevelLbl.setText(g_21MHzReferenceLevel);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit set21MHzReferenceLevel()");
	}

	/**
	 * setup the Oscillator lock indicator
	 * @param g_oscillator1LockIndicator
	 */
	public void setOscillatorLock(String g_oscillator1LockIndicator)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setOscillatorLock()g_oscillator1LockIndicator"+ g_oscillator1LockIndicator);
		// The lock indicator is shown as the received text, not turned into a yes or no state.
		m_oscillator1LockIndicatorLbl.setText(g_oscillator1LockIndicator);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setOscillatorLock()");
	}

	/**
	 * setup the injection level
	 * @param g_injectionLevel
	 */
	public void setInjectionLevel(String g_injectionLevel)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setInjectionLevel()g_injectionLevel"+ g_injectionLevel);
		// Replaces the injection level reading shown in row 9.
		m_injectionLevelLbl.setText(g_injectionLevel);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setInjectionLevel()");
	}

	/**
	 * setup the preamp Bias
	 * @param g_preampBias
	 */
	public void setPreampBias(String g_preampBias)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setPreampBias()g_preampBias"+ g_preampBias);
		// Replaces the preamp bias reading shown in row 10.
		m_preampBiasLbl.setText(g_preampBias);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setPreampBias()");
	}

	/**
	 * setup the AD
	 * @param g_adSelfCheck
	 */
	public void setAdSelfCheck(String g_adSelfCheck)
	{
		Audit.audit(RssConstants.AUDIT_APP_ENTER_METHOD, FILE, "Enter setAdSelfCheck()g_adSelfCheck"+ g_adSelfCheck);
		// Replaces the A/D self check reading shown in the last row.
		m_adSelfCheckLbl.setText(g_adSelfCheck);
		Audit.audit(RssConstants.AUDIT_APP_EXIT_METHOD, FILE, "Exit setAdSelfCheck()");
	}

	private void popupError(int errorNum)
	{
		// Shows the popup for the given error code through the shared ErrorPopup instance.
		m_errorPopup.display(errorNum);
	}

	/**
	 * Returns the cell's own component, so each label paints itself. isSelected and hasFocus are
	 * ignored, which means selecting or focusing a cell does not change how it looks.
	 */
	public class ComponentTableCellRenderer extends Object implements TableCellRenderer
	{
		public ComponentTableCellRenderer()	{  }

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			  // Every cell in this table holds a JLabel. A value that is not a Component would
			  // throw a ClassCastException here while painting.
			  return (Component)value;
		}
	}
}
