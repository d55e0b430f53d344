package rss.gui.service.screens;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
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
import rss.util.popup.ErrorPopup;

public class QuantarStationControl extends JPanel implements RssConstants, DeviceErrorCodes
{
	private final String c_moduleIdString = "Module ID"; 
	private final String c_stationIdString = "Station ID"; 

	// Class variable for us with Log4j
	private static Logger m_logger = Logger.getLogger(QuantarStationControl.class.getName());

	// Internal GUI Components
	private ErrorPopup m_errorPopup = new ErrorPopup();

	/** Name of this class*/
	private static final String FILE = "QuantarStatusControlMaker"; 

	JDialog m_window = null;

	// The following labels are used one per row and as
	// such should be named for the rows they represent.
	// The value labels are needed outside the
	// screen build method

	/** The Station Control Module ID. Read from data parcel.*/ 
	private JLabel m_SCModuleIDVal;

	/** The Station ID. Read from data parcel.*/ 
	private JLabel m_SCStationIDVal;

	/** The Wireline Module ID. Read from data parcel.*/ 
	private JLabel m_WLModuleIDVal;

	/** The Wireline Power Supply value. Read from data parcel.*/ 
	private JLabel m_WLPowerSupplyVal;

	/** The Wireline Neg Power Supply value. Read from data parcel.*/ 
	private JLabel m_WLNegPowerSupplyVal;
	
	/**defined just to populate the range column with empty strings*/
	private JLabel m_emptyLbl;

	/**used as foreground color marker for section headings */ 
	private JLabel m_grayLbl;

	//defining the column names for the metering table
        private String[] m_columnNames = {"Item", "Meter Value", "Range" };
	/**
	 * Constructor for the class. Does nothing
	 * except startup the audit entries
	 */
	public QuantarStationControl()
	{


		// Audit Begin
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");

		// Audit End
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
	}


	/**
	 * This function sets up the static and dynamic labels of the GUI.
	 *
	 * @param descriptorWindow The Service Tool actual window.
	 * @param statusBarListener The status bar listener if there is one.
	 */

	public void buildScreen(Object descriptorWindow, RssStatusBarListener statusBarListener)
	{
		// Audit the beginning of work
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen()");

        // Set to use a grid bag layout 
        setLayout(new GridBagLayout());
		
		// The Current module ID label
		JLabel stationControlLbl01 = new JLabel(c_moduleIdString); 
		stationControlLbl01.setToolTipText("Station Control Module ID"); 
		
		m_SCModuleIDVal = new JLabel("N/A");  
		
		JLabel stationControlLbl02 = new JLabel(c_stationIdString); 
		stationControlLbl02.setToolTipText("Unique Backplane Serial Number assigned to this station"); 
		
		m_SCStationIDVal = new JLabel("N/A"); 
	
		JLabel wirelineLbl01 = new JLabel(c_moduleIdString); 
		wirelineLbl01.setToolTipText(" Wireline Module ID"); 
		
		m_WLModuleIDVal = new JLabel("N/A"); 
		
		JLabel wirelineLbl02 = new JLabel("9.6V Power Supply"); 
		wirelineLbl02.setToolTipText("Wireline 9.6V Power Supply Value"); 
		
		m_WLPowerSupplyVal = new JLabel("N/A"); 
	
		JLabel wirelineLbl02Range = new JLabel("9.1 to 10.1 Volts"); 
	
		JLabel wirelineLbl03 = new JLabel("-9.6V Power Supply"); 
		wirelineLbl03.setToolTipText("Wireline -9.6V Power Supply"); 
		
		m_WLNegPowerSupplyVal = new JLabel("N/A"); 
	
		JLabel wirelineLbl03Range = new JLabel("-10.1 to -9.1 Volts");
		
		m_emptyLbl = new JLabel("");  		
	
		// Put the item labels in an array
		JLabel[] qMeterValuesLbleArray = new JLabel[] { stationControlLbl01,
			stationControlLbl02, 
			wirelineLbl01,
			wirelineLbl02,
			wirelineLbl03};
							
		// Put the value labels in an array
		JLabel[] qMeterSectionVals = new JLabel[] { m_SCModuleIDVal,
			m_SCStationIDVal, 
			m_WLModuleIDVal,
			m_WLPowerSupplyVal,
			m_WLNegPowerSupplyVal};

 // Put the ranges in an array
		JLabel[] meterValueRange = new JLabel[] { m_emptyLbl,
			m_emptyLbl, 
			m_emptyLbl,
			wirelineLbl02Range,
			wirelineLbl03Range};	
		

		// Create a gray label to use in multiple places
		m_grayLbl = new JLabel(" ");
		m_grayLbl.setOpaque(true);
		m_grayLbl.setBackground(this.getBackground());

		// Also create a section label
		JLabel SCLbl = new JLabel("Station Control");
		Font sectionFont = SCLbl.getFont();
		sectionFont = sectionFont.deriveFont(Font.BOLD);
		SCLbl.setFont(sectionFont);
		SCLbl.setOpaque(true);
		SCLbl.setBackground(this.getBackground());
		SCLbl.setForeground(this.getForeground());
		
					
		// Create a section label
		JLabel wirelinelLbl = new JLabel("Wireline");
		Font sectionFont2 = wirelinelLbl.getFont();
		sectionFont2 = sectionFont2.deriveFont(Font.BOLD);
		wirelinelLbl.setFont(sectionFont2);
		wirelinelLbl.setOpaque(true);
		wirelinelLbl.setBackground(this.getBackground());
		SCLbl.setForeground(this.getForeground());
		
// Create a 2D array to hold display data
		
		JLabel[][] qMeteringSystemTableData = new JLabel[][] { new JLabel[] { SCLbl, m_grayLbl, m_grayLbl},
			new JLabel[] { qMeterValuesLbleArray[0], qMeterSectionVals[0], meterValueRange[0] },
			new JLabel[] { qMeterValuesLbleArray[1], qMeterSectionVals[1], meterValueRange[1] },
			new JLabel[] { wirelinelLbl, m_grayLbl, m_grayLbl},
			new JLabel[] { qMeterValuesLbleArray[2], qMeterSectionVals[2], meterValueRange[2] },
			new JLabel[] { qMeterValuesLbleArray[3], qMeterSectionVals[3], meterValueRange[3] },			
			new JLabel[] { qMeterValuesLbleArray[4], qMeterSectionVals[4], meterValueRange[4] }
			};  

       
            // Create a table using the column models									
            JTable quantarMeteringTowerTable = new JTable(qMeteringSystemTableData, m_columnNames);
	    
	     ComponentTableCellRenderer renderer = new ComponentTableCellRenderer();
            	 quantarMeteringTowerTable.setDefaultRenderer(Object.class,renderer); 
            
	    QuantarMeteringTableModel dtm = new QuantarMeteringTableModel();
            dtm.setDataVector(qMeteringSystemTableData,m_columnNames);
            quantarMeteringTowerTable.setModel(dtm);
	    
	    quantarMeteringTowerTable.setShowHorizontalLines(true);
	    quantarMeteringTowerTable.setShowVerticalLines(true);
	    
	    //so that the top row in the table does not look out of place
	    JTableHeader th = quantarMeteringTowerTable.getTableHeader();
	    th.setReorderingAllowed(false);
	    th.setEnabled(false);
	    
	    
	    JScrollPane scrollPane = new JScrollPane(quantarMeteringTowerTable);
	    scrollPane.setPreferredSize(new Dimension(550,350));
	    
       GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor=GridBagConstraints.CENTER;
		gbc.fill= GridBagConstraints.BOTH;
		gbc.insets= new Insets(10,5,10,5);
		gbc.weightx=1;
		gbc.weighty=1;
       
	    m_window = (JDialog)descriptorWindow;
	    
	    add(scrollPane,gbc);

	    // Create a help button
            Vector hmids = new Vector();
            hmids.add("meter_wireline");

            ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(hmids);

	// Add the help button
            GridBagConstraints gbc2 = new GridBagConstraints();
            gbc2.gridx = 0;
            gbc2.gridy = 1;
            gbc2.anchor=GridBagConstraints.CENTER;
            gbc2.fill= GridBagConstraints.NONE;
            gbc2.insets= new Insets(10,5,10,5);
            gbc2.weightx=1;
            gbc2.weighty=1;

            add(helpButton, gbc2);

		// Audit End of work
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen()"); 
	}
//------------------------------------------------------------------------------
		public class ComponentTableCellRenderer implements TableCellRenderer
		{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
														  int row, int column)
			{
			return (Component) value;
			}

		}	
	/**
	 * This function sets the data in the labels on the screen
	 *
	 * @param rtData The Real Time Data object containing the data to be updated.
	 */
	public void realTimeUpdate(Object rtData)
	{
		// Audit the beginning of work
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter realTimeUpdate()");

		// Declare a couple of useful variables
		String s1;
		String QMString = "";
		String[] st = new String[12];
		
		try
		{
		 // Use the first value in the object
		s1 = (String) ((RealTimeDataObject)rtData).getValue(0);
		// load the values into the variables
		StringTokenizer stringParser = new StringTokenizer(s1,"=");
	
		for (int i=0; (stringParser.hasMoreTokens()&(i<2)); i++)
		{
			st[i] = stringParser.nextToken();
		}
		// Nothing to show without both a key and a value
		if (st[0]==null || st[1]==null)
		{
			return;
		}
		// Set the real data
		st[0] = st[0].trim();
		st[1] = st[1].trim();
		if (st[0].equalsIgnoreCase("SC_ID")) setStationCntrlModuleId(st[1]);
		if (st[0].equalsIgnoreCase("BPN_ID")) setStationCntrlStationId(st[1]);
		if (st[0].equalsIgnoreCase("WL_ID")) setWirelineModuleId(st[1]);
		if (st[0].equalsIgnoreCase("WL_9PT6V")) setWirelinePwrSupply(st[1]);
		if (st[0].equalsIgnoreCase("WL_NEG_9PT6V")) setWirelineNegPwrSupply(st[1]);

		} // end of try

		catch (Exception ex)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Error: "+ ex);
		}

		// Go repaint the form now that the values have changed
		repaint();

		// Audit the end of work
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit realTimeUpdate() ");
	}

	/**
	 * This function sets the data for station control module id label on the screen.
	 *
	 * @param g_moduleId the station control module id string
	 */
	public void setStationCntrlModuleId(String g_moduleId)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setStationCntrlModuleId()"+"g_moduleId"+g_moduleId);
		
			m_SCModuleIDVal.setText(g_moduleId);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setStationCntrlModuleId()");
	}
	/**
	 * This function sets the data for Station view.
	 *
	 * @param g_stationId the station id string
	 */
	public void setStationCntrlStationId(String g_stationId)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setStationCntrlStationId()"+"g_stationId"+g_stationId);
		
			m_SCStationIDVal.setText(g_stationId);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setStationCntrlStationId()");
	}

	/**
	 * This function sets the data for wireline module id label on the screen.
	 *
	 * @param g_moduleId the wireline module id string
	 */
	public void setWirelineModuleId(String g_moduleId)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setWirelineModuleId()"+"g_moduleId"+g_moduleId);
		
			m_WLModuleIDVal.setText(g_moduleId);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setWirelineModuleId()");
	}
	
	/**
	 * This function sets the data for power supply val on the screen.
	 *
	 * @param g_pwrSupplyVal the power supply string
	 */
	public void setWirelinePwrSupply(String g_pwrSupplyVal)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setWirelinePwrSupply()"+"g_pwrSupplyVal"+g_pwrSupplyVal);
		
			m_WLPowerSupplyVal.setText(g_pwrSupplyVal);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setWirelinePwrSupply()");
	}
	
	/**
	 * This function sets the data for negative power supply val on the screen.
	 *
	 * @param g_negPwrSupplyVal the negative power supply string
	 */
	public void setWirelineNegPwrSupply(String g_negPwrSupplyVal)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setWirelineNegPwrSupply()"+"g_negPwrSupplyVal"+g_negPwrSupplyVal);
		
			m_WLNegPowerSupplyVal.setText(g_negPwrSupplyVal);

		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setWirelineNegPwrSupply()");
	}
}
