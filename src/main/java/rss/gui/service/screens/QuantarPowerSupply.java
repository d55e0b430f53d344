/*
 * Shows a power supply metering screen as a three-column table (item, meter value, range) and
 * fills in its values from real-time updates. A caller first calls buildScreen, which creates
 * every label, places them in the table and lays out the table above a help button. The table
 * cells hold the JLabel objects themselves, and a renderer paints each one as it is.
 * realTimeUpdate parses a "name=level" string and passes the level to one of the setters, which
 * change the text of a value label; the repaint that follows makes the table show the new text.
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

public class QuantarPowerSupply extends JPanel 
implements RssConstants, RssErrorCodes, DeviceErrorCodes {
			   
	/**
	* This is the Logger used to emit messages for tracking within this class
	*/
	private static Logger m_logger = 
		Logger.getLogger(QuantarPowerSupply.class.getName());

	//**********************************************************************
	// private members
	//**********************************************************************
	JDialog m_window = null;
	private JPanel PowerSupplyPanel;
	/**
	 * The c_ labels hold the item names in the first column, the m_...Lbl labels hold the live
	 * values in the second, and the m_...Rng labels hold the fixed range text in the third. All
	 * are null until buildScreen runs, so each setter needs buildScreen to have been called first.
	 */
	private JLabel c_valueLbl;
	private JLabel c_rangeLbl;
	private JLabel c_moduleIDLbl;
	private JLabel c_28VPowerSupplyLbl;
	private JLabel c_14VPowerSupplyLbl;
	private JLabel c_5VPowerSupplyLbl;
	private JLabel c_batteryChargerLbl;
	private JLabel c_batteryTemperatureLbl;
	private JLabel c_heatsinkTemperatureLbl;
	private JLabel m_moduleIDLbl;
	private JLabel m_28VPowerSupplyLbl;
	private JLabel m_14VPowerSupplyLbl;
	private JLabel m_5VPowerSupplyLbl;
	private JLabel m_batteryChargerLbl;
	private JLabel m_batteryTemperatureLbl;
	private JLabel m_heatsinkTemperatureLbl;
	private JLabel m_28VPowerSupplyRng;
	private JLabel m_14VPowerSupplyRng;
	private JLabel m_5VPowerSupplyRng;
	private JLabel m_batteryChargerRng;
	private JLabel m_batteryTemperatureRng;
	private JLabel m_heatsinkTemperatureRng;
	/**
	 * m_emptyLbl fills the range cell of the module ID row, which has no range. m_grayLbl is one
	 * label shared by all three cells of the separator row.
	 */
	private JLabel m_emptyLbl;
	private JLabel m_grayLbl;
                   
    /* Data for Table */
	private String m_columnNames[] = {
		"Item", "Meter Value", "Range"
	};
    /* this is the error message popup dialog */
    private ErrorPopup m_errorPopup = new ErrorPopup( );
	//**********************************************************************
	// private constants
	//**********************************************************************
	private static final String FILE = "QuantarPowerSupply.java";
                                     
	//**********************************************************************
	// public methods
	//**********************************************************************
	/**
	* QuantarPowerSupply Default Constructor
	*/
	public QuantarPowerSupply( ) {
		// Only audits entry and exit; no components exist until buildScreen is called.
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
	        "Enter constructor method");

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	        "Exit constructor method");
	}

	/**
	* Builds the power supply metering GUI.
	*/
	public void buildScreen( JDialog parent_window,
							 RssStatusBarListener statusListener  ) {
		/*
		 * Construct components
		 */
		 c_moduleIDLbl =  new JLabel();
		 // Every call creates new labels, so the setters always write to the labels from the most
		 // recent build.
		 c_28VPowerSupplyLbl =  new JLabel();
		 c_14VPowerSupplyLbl =  new JLabel();
		 c_5VPowerSupplyLbl = new JLabel();
		 c_batteryChargerLbl =  new JLabel();
		 c_batteryTemperatureLbl =  new JLabel();
		 c_heatsinkTemperatureLbl = new JLabel();
		 m_moduleIDLbl =  new JLabel();
		 m_28VPowerSupplyLbl =  new JLabel();
		 m_14VPowerSupplyLbl = new JLabel();
		 m_5VPowerSupplyLbl = new JLabel();
		 m_batteryChargerLbl = new JLabel();
		 m_batteryTemperatureLbl = new JLabel();
		 m_heatsinkTemperatureLbl = new JLabel();
		 m_28VPowerSupplyRng =  new JLabel();
		 m_14VPowerSupplyRng = new JLabel();
		 m_5VPowerSupplyRng = new JLabel();
		 m_batteryChargerRng = new JLabel();
		 m_batteryTemperatureRng = new JLabel();
		 m_heatsinkTemperatureRng = new JLabel();

		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
	        "Enter buildScreen method");

	
		// Initialize some label values
		m_emptyLbl = new JLabel(" ");
		m_grayLbl  = new JLabel(" ");
		// A JLabel is not opaque by default and would not paint its background. Opaque, and in the
		// panel's own color, it makes the separator row look like a gap in the table.
		m_grayLbl.setOpaque(true);
		m_grayLbl.setBackground(getBackground());

		c_moduleIDLbl.setText("Module ID");
		c_moduleIDLbl.setToolTipText("Power Supply does not have a Module ID");
		c_28VPowerSupplyLbl.setText("28 V Power Supply");
		c_28VPowerSupplyLbl.setToolTipText("Level of the 28 Volt Regulator");
		c_14VPowerSupplyLbl.setText("14 V Power Supply");
		c_14VPowerSupplyLbl.setToolTipText("Level of the 14 Volt Regulator");
		c_5VPowerSupplyLbl.setText("5 V Power Supply");
		c_5VPowerSupplyLbl.setToolTipText("Level of the 5 Volt Regulator");
		c_batteryChargerLbl.setText("Battery Charger Voltage - AC Only");
		c_batteryChargerLbl.setToolTipText("Voltage to charge battery");
		c_batteryTemperatureLbl.setText("Battery Temperature");
		c_batteryTemperatureLbl.setToolTipText("Temperature measured by the sensor");
		c_heatsinkTemperatureLbl.setText("Heatsink Temperature");
		c_heatsinkTemperatureLbl.setToolTipText("Temperature on the heat sink");
		// Values read "N/A" until the first matching update arrives.
		m_moduleIDLbl.setText("N/A");
		m_28VPowerSupplyLbl.setText("N/A");
		m_14VPowerSupplyLbl.setText("N/A");
		m_5VPowerSupplyLbl.setText("N/A");
		m_batteryChargerLbl.setText("N/A");
		m_batteryTemperatureLbl.setText("N/A");
		m_heatsinkTemperatureLbl.setText("N/A");
		// The range texts are only shown; no code here compares a received level against them.
		m_28VPowerSupplyRng.setText("27.0  to 30.0  Volts");
		m_14VPowerSupplyRng.setText("13.4  to 14.9  Volts");
		m_5VPowerSupplyRng.setText("  4.8  to   5.3   Volts");
		m_batteryChargerRng.setText("  0.0  to  35.2  Volts");
		m_batteryTemperatureRng.setText("  -40  to + 66   degress C");
		m_heatsinkTemperatureRng.setText("  -40  to +100  degress C");

    /* Initialize data for table */
    JLabel labels[] = {    c_moduleIDLbl,
                           c_28VPowerSupplyLbl,
                           c_14VPowerSupplyLbl,
                           c_5VPowerSupplyLbl,
                           c_batteryChargerLbl,
                           c_batteryTemperatureLbl,
                           c_heatsinkTemperatureLbl
                      };

    // Index i in labels, label_2 and label_3 is one logical row, so the three arrays must stay in
    // the same order.
    JLabel label_2[] = {   m_moduleIDLbl,
                           m_28VPowerSupplyLbl,
                           m_14VPowerSupplyLbl,
                           m_5VPowerSupplyLbl,
                           m_batteryChargerLbl,
                           m_batteryTemperatureLbl,
                           m_heatsinkTemperatureLbl
                       };

    JLabel label_3[] = {   m_emptyLbl,
                           m_28VPowerSupplyRng,
                           m_14VPowerSupplyRng,
                           m_5VPowerSupplyRng,
                           m_batteryChargerRng,
                           m_batteryTemperatureRng,
                           m_heatsinkTemperatureRng
                       };


 
	// Row 0 is the module ID, row 1 is the gray separator, and rows 2 to 7 are the six readings.
	// So table row k (k >= 2) shows index k-1 of the three label arrays.
	JLabel rowData[][] = {
             { labels[0],label_2[0],label_3[0]    },
             { m_grayLbl, m_grayLbl, m_grayLbl },
             { labels[1],label_2[1],label_3[1]    },
             { labels[2],label_2[2],label_3[2]    },
             { labels[3],label_2[3],label_3[3]    },
             { labels[4],label_2[4],label_3[4]    },
             { labels[5],label_2[5],label_3[5]    },
             { labels[6],label_2[6],label_3[6]    }
	};
                   
	// Each cell value is a JLabel, not a string. The Object renderer below returns that label
	// directly, so changing a label's text changes what its cell paints.
	JTable table = new JTable(rowData,m_columnNames);
	ComponentTableCellRenderer cr = new ComponentTableCellRenderer();
	table.setDefaultRenderer(Object.class, cr);
	// The custom model is loaded with the same rows and column names and replaces the model the
	// JTable constructor built, so the table shows these labels through this model.
	QuantarMeteringTableModel model = new QuantarMeteringTableModel();
	model.setDataVector(rowData,m_columnNames);
	table.setModel(model);
             
	table.setShowHorizontalLines(true);           
	table.setShowVerticalLines(true);           
                   
	/* Get the table header */
	JTableHeader th = table.getTableHeader();
	// Column order must match the order of the row arrays, so the user may not drag columns. The
	// header is also disabled.
	th.setReorderingAllowed(false);
    th.setEnabled(false);
                   
	JScrollPane jsp = new JScrollPane(table);
	// Asks the layout for 550 by 350 pixels for the scrolled table.
	jsp.setPreferredSize(new Dimension(550, 350));
                   
	/*
	* Add the table to this panel
	*/
	setLayout(new GridBagLayout());
	// The table sits at grid row 0 and the help button at row 1. Both have weight 1 and fill BOTH,
	// so they share extra space in both directions.
	GridBagConstraints constraints = new GridBagConstraints();
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.fill = GridBagConstraints.BOTH;
	// TOP LEFT BOTTOM RIGHT
	constraints.insets = new Insets(10,5,10,5);
	constraints.weightx = 1;
	constraints.weighty = 1;


    /* Save the parent window */
    m_window = parent_window;
		    
	add(jsp, constraints);

	Vector subjects = new Vector();
	// The single subject "meter_power_supply" is handed to the help button.
	subjects.add("meter_power_supply");
    ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(subjects);

	constraints = new GridBagConstraints();
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.fill = GridBagConstraints.BOTH;
	// TOP LEFT BOTTOM RIGHT
	constraints.insets = new Insets(10,5,10,5);
	constraints.weightx = 1;
	constraints.weighty = 1;
	add(helpButton, constraints);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	        "Exit buildScreen Method()" );
	}

	/**
	* Parses a "name=level" update and shows the level in the matching row.
	*/
	public void realTimeUpdate( Object rt ){
	// For example, a value of "PS_28V = 28.1" splits into "PS_28V " and " 28.1". After trimming,
	// set28VPowerSupply receives "28.1" and the 28 V row shows it after the repaint.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter realTimeUpdate()");

	String result = "";
	// Only the first two slots are ever filled.
	String[] items = new String[12];

	try {
		// value = name=level
		String value = (String) ((RealTimeDataObject)rt).getValue(0);
		// Runs of "=" act as one separator and are never returned as tokens. So "PS_5V=" or "=5.0"
		// give only one token, and "a=b=c" gives "a" and "b", with "c" ignored.
		StringTokenizer st = new StringTokenizer( value,"=");
		// At most two tokens are read, the name and the level.
		for (int i = 0; ((st.hasMoreTokens()) & (i < 2)); ++i) {
			items[i] = st.nextToken();
		}

		for (int i = 0; i < 2; ++i) {
		}

		// verify the string name is non null
		if ((items[0] == null) || (items[1] == null))
		{
			// something is wrong
			return;
		}

		// Remove any white spaces
		items[0] = items[0].trim();
		items[1] = items[1].trim();

		// check the name of the items and update the appropriate side
		if (items[0].equalsIgnoreCase("PS_MOD_ID")) {
			// module id
			setModuleID( items[1] );
		} else if (items[0].equalsIgnoreCase("PS_28V")) {
			// 28 volt level
			set28VPowerSupply( items[1] );
		} else if (items[0].equalsIgnoreCase("PS_14V")) {
			// 14 volt level
			set14VPowerSupply( items[1] );
		} else if (items[0].equalsIgnoreCase("PS_5V")) {
			// 5 volt level
			set5VPowerSupply( items[1] );
		} else if (items[0].equalsIgnoreCase("PS_BAT_TEMP")) {
			// Battery temperature
			setBatteryTemperature( items[1] );
		} else if (items[0].equalsIgnoreCase("PS_HS_TEMP")) {
			// Heatsink temperature
			setHeatsinkTemperature( items[1] );
		}else if (items[0].equalsIgnoreCase("PS_BAT_CHR_VOLT")) {
			// Battery charger voltage
			setBatteryCharger( items[1] );
		}

	}
	catch( Exception e ) {
		// A value that is not a RealTimeDataObject holding a String, or a setter called before
		// buildScreen, ends here. The failure is audited, and execution goes on to the repaint.
		Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
		   "Error: " + e );
	}

	// update the screen to display the new value
	repaint();

	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit realTimeUpdate() ");
	}

	/**
	* Shows the module ID.
	*/
	public void setModuleID( String id ){
	// Sets the text of the value label as given, with no parsing or unit added. Called directly
	// before buildScreen, it throws because the label is still null; through realTimeUpdate that
	// throw is caught and audited.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter setModuleID()g_moduleID" + id );

	// update the gui
	m_moduleIDLbl.setText( id );

	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit setModuleID()");

	}

	/**
	* Shows the 28 V power supply level.
	*/

	public void set28VPowerSupply( String level ){
	// The level string is shown verbatim in the 28 V row.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter set28VPowerSupply()g_28V" + level );

	// update the gui
	m_28VPowerSupplyLbl.setText( level );

	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit set28VPowerSupply()");

	}

	/**
	* Shows the 14 V power supply level.
	*/

	public void set14VPowerSupply( String level ){
	// Writes the level into the 14 V row; the audit message texts here differ from the method's
	// name.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter setChannelNumber()g_14V" + level );

	// update the gui
	m_14VPowerSupplyLbl.setText( level );
	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit setStationUsage()");

	}

	/**
	* Shows the 5 V power supply level.
	*/
	public void set5VPowerSupply( String level ){
	// Writes the level into the 5 V row.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter set5VPowerSupply()g_5V" + level );

	// update the gui
	m_5VPowerSupplyLbl.setText( level );

	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit set5VPowerSupply()");

	}

	/**
	* Shows the battery charger voltage.
	*/
	public void setBatteryCharger( String level ){
	// Writes the level into the battery charger row.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter setBatteryCharger()g_batteryCharger" + level );

	// update the gui
	m_batteryChargerLbl.setText( level );

	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit setBatteryCharger()");

	}

	/**
	* Shows the battery temperature.
	*/
	public void setBatteryTemperature( String level ){
	// Writes the level into the battery temperature row.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter setBatteryTemperature()g_batteryTemp" + level );

	// update the gui
	m_batteryTemperatureLbl.setText( level );

	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit setBatteryTemperature()");

	}

	/**
	* Shows the heatsink temperature.
	*/
	public void setHeatsinkTemperature( String level ){
	// Writes the level into the heatsink temperature row.
	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
		"Enter setHeatsinkTemperature()g_heatsinkTemp" + level );

	// update the gui
	m_heatsinkTemperatureLbl.setText( level );

	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
	   "Exit setHeatsinkTemperature()");

	}

	 /**
	  * Renderer that shows each cell by returning the cell's own Component. It ignores selection
	  * and focus, so selected or focused cells look the same as any other.
	  */
	 public class ComponentTableCellRenderer implements TableCellRenderer {
        // Render the component contained in a table cell as is
        public Component
        getTableCellRendererComponent(
								  JTable table,
								  Object value, 
								  boolean isSelected, 
								  boolean hasFocus, 
								  int row, 
								  int column ) {
            // Every cell value must be a Component; any other value would make this cast throw.
            return (Component) value;
        }
    }
    
} //class QuantarPowerSupply
