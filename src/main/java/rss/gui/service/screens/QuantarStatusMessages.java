package rss.gui.service.screens;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.gui.tools.RssStatusBarListener;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**This file is a maker for the Station Status screen.
 *  It contains the logic to build the window, update it
 *  and return information about it.
 */
public class QuantarStatusMessages extends JPanel implements RssConstants, DeviceErrorCodes
{
         private final int REPORT_FIRST_OCCURRENCE_COLUMN=0;
         private final int REPORT_LAST_OCCURRENCE_COLUMN=1;
         private final int REPORT_COUNT_COLUMN=2;
         private final int REPORT_MESSAGE_COLUMN=3;
	/** Name of this class*/
	private static final String FILE = "QuantarStatusMessages"; 

	// Label texts shown on the window
	private String c_stationTime = "Station Time";
	private String c_stationDate = "Station Date";
	private String c_statusMessage ="Status Messages";
                                        
	// Class variable for us with Log4j
	private static Logger m_logger = Logger.getLogger(QuantarStatusMessages.class.getName());
        public DefaultTableModel m_model;
	
	//this is used to indicate the current row in the table to which data would be inserted
	public static int  x=0;
	                       
	//some data members
	private JDialog m_window;
        private JLabel m_stationTimeLbl;
        private JLabel m_stationDateLbl;
        protected JTable m_statusTable;
       
         // Internal GUI Components
	private InfoPopup  m_infoPopup=new InfoPopup();
	private ErrorPopup m_errorPopup = new ErrorPopup();

	private boolean m_popupIsUp = false;     

	/**
	 * Constructor for the class. Does not do anything
	 * except startup the auditing entries.
	 */
	public QuantarStatusMessages()
	{             
		// Audit Start Method 
		Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(), "Enter constructor method");
                
		// Audit End Method
		Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit constructor method");
	}//end of constructer


	/**
	 * This function sets up the static and dynamic labels of the GUI.
	 *
	 * @param descriptorWindow The Service Tool actual window.
	 * @param statusBarListener The status bar listener if there is one.
	 */

	public void buildScreen(JDialog descriptorWindow, RssStatusBarListener statusBarListener)
	{
		   // Audit Start Method
		    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method "+"g_window"+descriptorWindow+"g_statusBarListener"+statusBarListener);
                    m_window=descriptorWindow;
	    
                     //setting the layout of the window to grid bag layout
		    setLayout(new GridBagLayout());
		    
		    // Add the Heading label
		    JLabel label01=new JLabel();
		    label01.setText(c_stationTime);
		    label01.setToolTipText("Time stored in the station");
                      
	            // Construct the constraint
		    GridBagAdder.add(this, label01, 1, 5, (double) 0, (double) 0, 1, 2, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 150, 0, 0, 0);
                   
		    //creating station date label
		    JLabel label02=new JLabel();
		    label02.setText(c_stationDate);
		    label02.setToolTipText("Date stored in the station");
                       
	            // Construct the constraint
		    GridBagAdder.add(this, label02,4, 5, (double) 0, (double) 0, 1, 2, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 40, 0, 3, 0);
		
                     //adding one more label to the window
		   JLabel label03=new JLabel();
		   label03.setText(c_statusMessage);
		   label03.setToolTipText("Status Messages");
                   
	           // Construct the constraint
		   GridBagAdder.add(this,label03, 1, 5, (double) 0, (double) 0, 1, 2, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 3, 0, 3, 0);
       
                                          
                     
                    //creating m_stationTimeLbl
                     m_stationTimeLbl = new JLabel("N/A");
		    
	           // Construct the constraint
		   GridBagAdder.add(this, m_stationTimeLbl, 3, 5, (double) 0, (double) 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 20, 0, 0, 0);
                     
                   
                   //creating m_stationDateLbl
                     m_stationDateLbl = new JLabel("N/A");
		    
	           // Construct the constraint
		   GridBagAdder.add(this, m_stationDateLbl, 6, 5, (double) 0, (double) 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 10, 20, 0, 70, 0);
                 
	
                       //creating an array of strings to store the column names of table
                       Object[][] rowData = new Object[0][];
                        String[] columnNames = {"First Occurrence",
                                        "Last Occurrence",
                                        "Count",
                                        "Message" };
                       
                        //create table model object to hold the data for the table object
                         m_model=new DefaultTableModel(rowData,columnNames);
			
			//creating an new table object
                        m_statusTable=new JTable(m_model);
                        
                        //for table header
                        m_statusTable.getTableHeader().setReorderingAllowed(false);
                        
                        //turn off automatic column resizing
                        m_statusTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                        TableColumnModel colmod=m_statusTable.getColumnModel();
                         
                        //Setting the width of each column
                        colmod.getColumn(0).setPreferredWidth(125);
                        colmod.getColumn(1).setPreferredWidth(125);
                        colmod.getColumn(2).setPreferredWidth(50);
                        colmod.getColumn(3).setPreferredWidth(550);
                              
                        //for showing horizontal and vertical lines
                        m_statusTable.setShowHorizontalLines(true);
	                m_statusTable.setShowVerticalLines(true);
                         
                        
                        //creating scrollpane for specified jtable object	
                        JScrollPane myScrollPane = javax.swing.JTable.createScrollPaneForTable(m_statusTable);
                       
                        TableCellRenderer view = null;

			view = m_statusTable.getColumnModel().getColumn(REPORT_FIRST_OCCURRENCE_COLUMN).getHeaderRenderer();

			if (view instanceof DefaultTableCellRenderer)
			{
			    ((DefaultTableCellRenderer)view).setToolTipText("The First Occurrence Time Of The Event Reported");
			}
		         
                         view = null;

			view = m_statusTable.getColumnModel().getColumn(REPORT_LAST_OCCURRENCE_COLUMN).getHeaderRenderer();

			if (view instanceof DefaultTableCellRenderer)
			{
			    ((DefaultTableCellRenderer)view).setToolTipText("The Last Occurrence Time Of The Event Reported");
			}
			 view = null;

			view = m_statusTable.getColumnModel().getColumn(REPORT_COUNT_COLUMN).getHeaderRenderer();
                      
			if (view instanceof DefaultTableCellRenderer)
			{
			    ((DefaultTableCellRenderer)view).setToolTipText("The Number Of Occurrence Of The Event Reported");
			}
                          view = null;

			view = m_statusTable.getColumnModel().getColumn(REPORT_MESSAGE_COLUMN).getHeaderRenderer();

			if (view instanceof DefaultTableCellRenderer)
			{
			    ((DefaultTableCellRenderer)view).setToolTipText("The Message Of The Event Reported");
			}

                     
                     
                     //creating textfield object for column "First Occurrence"
                     JTextField first=(JTextField)m_statusTable.getCellEditor(0,0).getTableCellEditorComponent(m_statusTable,null,true,0,0);
                     first.setEnabled(false);
                     
                    //creating textfield object for column "Last Occurrence"
                     JTextField last=(JTextField)m_statusTable.getCellEditor(0,0).getTableCellEditorComponent(m_statusTable,null,true,0,1);
                     last.setEnabled(false);
                    
                     
                      //creating textfield object for column "Count"
                     JTextField count=(JTextField)m_statusTable.getCellEditor(0,0).getTableCellEditorComponent(m_statusTable,null,true,0,2);
                     count.setEnabled(false);
                    
                      //creating textfield object for column "Message"
                     JTextField message=(JTextField)m_statusTable.getCellEditor(0,0).getTableCellEditorComponent(m_statusTable,null,true,0,3);
                     message.setEnabled(false);
                    
                 
                  
	        // Construct the constraint
		GridBagAdder.add(this, myScrollPane,1, 6, 4.0, (double) 2, 6, 6, GridBagConstraints.WEST, GridBagConstraints.BOTH, 10, 0, 0, 0, 0);
                       				
	    	// Audit End Method
	    	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen() ");
	}//end of builscreen() 

	     

	/**
	 * This function intializes the GUI when the window is first put up on the screen.
	 */
	public void initialize()
	{
		// Audit Start Method 
		Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(), "Enter initialize()");
		 
           
		// Clear the table to prepare for new data
	         clearTable();
                 // Clear the station time label
                  m_stationTimeLbl.setText("N/A");
                 // Clear the station date label
                  m_stationDateLbl.setText("N/A");
		// Audit End Method 
		Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit initialize()");
	}//end of initialize method



	/**
	 * This function sets the station date in the m_stationDateLbl.
	 *
	 * @param g_date string
		*/
	public void setStationDate(String g_date)
	{
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter setStationDate()"+"g_date"+g_date );

		// Set the text to the new value
		m_stationDateLbl.setText(g_date);

		Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit setStationDate()");
	}//end of setStationDate() method



	/**
	 * This function returns the station date.
	 *
	
		*/
	public String getStationDate()
	{
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter getStationDate()");

		Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit getStationDate()");
		// Get the string data
		return ( m_stationDateLbl.getText());
	}//end of getStationDate() method



	/**
	 * This function sets the station time in the m_stationTimelbl.
	 *
	 * @param g_time  string
	 */
	public void setStationTime(String g_time)
	{
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter setStationTime()"+"g_time"+g_time); 

		// Set the text to the new value
		m_stationTimeLbl.setText(g_time);

		Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit setStationTime");
	}//end of setStationTime() method



	/**
	 * This function gets the station time in the m_stationTimelbl.
	 *
	
	 */
	public String getStationTime()
	{
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter getStationTime()");

		Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit getStationTime()");

		// Gets the string data
		return ( m_stationTimeLbl.getText());
	}//end of getStationTime() method

       
        /**
	 * This function fills the table with data.
	 *
	 * @param g_str the space separated status record
	 */
	public void updateTable(String  g_str)
	{
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter updateTable()"+"g_str"+g_str); 
                
                String string4="";
		
               // Do the parsing
		StringTokenizer st = new StringTokenizer(g_str," ");
		
	   // Initialize a temporary array to hold table data
		 Object[][] rowData=new Object[][]
			    {
                                               { " "," "," "," "},
			    };
		// Add the pile to the table
                m_model.addRow(rowData);
	      //Insert the data into particular cell 
	          m_statusTable.setValueAt(st.nextToken(),x,0);
	          m_statusTable.setValueAt(st.nextToken(),x,1);
	          m_statusTable.setValueAt(st.nextToken(),x,2);
	           while(st.hasMoreTokens())
	           {
		      string4=string4+" "+st.nextToken();
	              	                                                       
	           }
	            m_statusTable.setValueAt(string4,x,3);
	//x is global variable to indicate current row in table to which data should go
		 x++;
		
              Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit UpdateTable()");	 
		
		 
	}//end of updateTable() method



	     

	/**
	 * This function gets the Station status messages for printing.  
	 *
	
	 */
	public String getStationMessage()
	{
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter getStationMessage()" );

		//intialising an string to store the text to be printed
                 String string="";
		 string=string+"Status Message:   "+"\n";
                 string=string+"============================================================================"+"\n";
  	         string=string+"First Occurrence"+"\t\t"+"Last Occurrence"+"\t\t\t"+"Count"+"\t\t"+"Message"+"\n";
                 string=string+"============================================================================"+"\n";
                 for(int i=0;i<m_statusTable.getRowCount();i++)
		 { 
		    for(int j=0;j<m_statusTable.getColumnCount();j++)
		     {
		       Object obj=m_statusTable.getValueAt(i,j);
		   			    
		       string=string+obj+"\t\t";
		   }//end of inner for loop
                 
                   string=string+"\n\n\n";
		}//end of outer for loop	
		
		   Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit getStationMessage()");
		
		return string;
	
		 
	}//end of getStationMessage methods



	/**
	 * This function clears the table by removing all rows.
	 *
	
	 */
	private void clearTable()
	{
		// Audit Start Method 
		Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(), "Enter clearTable method ");
	        
		//gets the number of rows in the table
  		int rowIndex=m_statusTable.getRowCount( );
                
		//loop to remove all the elements of the table
		for (int i =0;i<rowIndex;i++)
		{
		    //removing the row of the table
		 m_model.removeRow(0);
		
		 } 
                 //reseting the counter x to zero 
                  x=0;
	         
	     // Audit End Method 
	     Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(), "Exit clearTable method ");
	}//end of clear table method



}//end of class
