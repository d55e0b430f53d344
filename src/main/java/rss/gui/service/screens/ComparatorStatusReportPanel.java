/*
 * Swing panel that shows a device's identity and firmware values above a four-column table of
 * report lines, and saves either that table or a streamed alert log to a text file. buildScreen
 * must run first, since it stores the parent dialog and creates the table model that every later
 * method uses. The update methods are callbacks that each take an error code and a value: on zero
 * they fill one label or the table, otherwise they show an error or close the window, and
 * handleError routes failures to them by method name. Saving alerts opens the file and writes a
 * header, then realTimeUpdate appends each streamed line until a line containing DONE closes the
 * modal progress popup. stopRealTimeSession then closes the file and tells the user whether the
 * save finished.
 */
package rss.gui.service.screens;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.controller.OpHandler;
import rss.controller.RssWindowHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.service.NotFoundException;
import rss.service.RealTimeDataObject;
import rss.util.CodeplugUtilities;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.RssGridBagConstraints;
import rss.util.outputmodule.OutputModule;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * Acts as the listener for the two save buttons and for the cancel button of the progress popup;
 * constants such as AUDIT_APP_ENTER_METHOD are used unqualified, so they come from this class or
 * the implemented interfaces.
 */
public class ComparatorStatusReportPanel extends JPanel implements RssConstants, DeviceErrorCodes, RssErrorCodes, ActionListener 
{
	 // labels
	 final private String SOFTWARE_DOWNLOAD_ID = "    Software Download ID    ";
	 /**
	  * The padding spaces inside these texts widen each label cell in the grid, which spaces the
	  * columns apart.
	  */
	 final private String STATION_NAME = "    AstroTAC Name    ";
	 final private String DEVICE_DATE_TIME = "    Device Date/Time    ";
	 final private String SERIAL_NUMBER = "    Serial Number    ";
	 final private String STATION_CONTROL_FW = "    AstroTAC Control FW    ";
	 final private String STATION_WIRELINE_FW = "    AstroTAC Wireline FW    ";	 
	 final private String CODEPLUG_VERSION = "    Codeplug Version    ";
	 final private String TYPE_OF_STATUS_REPORT = "    Type Of Status Report    ";
	 
	 // number of the first wireline
	 final private int WIRELINE_NUMBER = 1;
	
	 // column identifier
	 final private int REPORT_FIRST_OCCURRENCE_COLUMN = 0;
	 
	 /**
	  * Indices 0 to 3 follow the order of columnNames and the model columns, and are used both for
	  * setValueAt and for the header written to the saved report.
	  */
	 final private int REPORT_LAST_OCCURRENCE_COLUMN = 1;
	 
	 final private int REPORT_COUNT_COLUMN = 2;
	 
	 final private int REPORT_MESSAGE_COLUMN = 3;
	
	 // instance of the parent window
	 public JDialog m_window = null;
	 
	 /**
	  * Source name passed with every audit record this class writes.
	  */
	 private static final String FILE = "ComparatorStatusReportPanel";
	
	 
	 // labels
	 
	 public JLabel m_swdlIdLbl = new JLabel ("N/A"); 
	 
	 
	 /**
	  * Value labels start empty; buildScreen sets each to N/A, and an update callback overwrites
	  * it only when its error code is zero.
	  */
	 public JLabel m_deviceDateTimeLbl = new JLabel (); 
	 
	 /**
	  * Filled by updateStationName but never added to the panel, so its text only appears in the
	  * saved report.
	  */
	 public JLabel m_stationNameLbl = new JLabel ();
	 
	 public JLabel m_serialNumberLbl = new JLabel ();
	 
	 public JLabel m_staControlFwLbl = new JLabel ();
	 
	 public JLabel m_staWirelineFwLbl = new JLabel ();
	 
	 public JLabel m_codePlugVerLbl = new JLabel (); 
	 
	 /**
	  * Holds the help button and the four action buttons in a centred flow row under the table.
	  */
	 public JPanel m_buttonPanel = new JPanel ();   
		 
	 public JLabel m_typeOfStatusReportLbl = new JLabel ("    Type Of Status Report    ");
	 
	 // scroll pane holding the report table
	 public JScrollPane m_tablePane = new JScrollPane ();			 
	
	// table to display the Status Report
	public JTable m_reportTableTbl =  new JTable ();
						
	// Buttons
	
	 public JButton m_clearAllBtn = new JButton (); 
		 
	 /**
	  * Only the two save buttons get this panel as a listener; clear and refresh get no listener
	  * from this class, and updateTableOnClear reaches the refresh button's listeners through
	  * doClick.
	  */
	 public JButton m_refreshBtn = new JButton ();
	 
	 public JButton m_saveReportBtn = new JButton ();
	 
	 public JButton m_saveAlertsBtn = new JButton ();
	 
	 /**
	  * Never added to the panel; writeAlertsToFile clicks it once the file header is written, so
	  * any listener on it is notified only after that point.
	  */
	 public JButton m_doSaveAlertsBtn = new JButton ();
	 
	 /**
	  * Created in buildScreen from data and columnNames; clearTable and updateTable change its
	  * rows in place, so it must exist before either runs.
	  */
	 public DefaultTableModel  m_model = null ;
	 
	 /**
	  * Used only to log a missing value in realTimeUpdate.
	  */
	 private static Logger m_logger = Logger.getLogger(ComparatorStatusReportPanel.class.getName());
	 
	 // used for writing from the table to a file
	 private FileWriter m_logOutputfile=null;
	 
	 /**
	  * Open from the Save Alerts click until closeAlertFile runs, and appendAlert writes nothing
	  * while it is null; m_logOutputfile, by contrast, is opened and closed within a single Save
	  * Report click.
	  */
	 private FileWriter m_alertsOutputfile=null;
	 
	 /**
	  * Becomes true when updateHardwareVersion accepts the reported hardware or one of its
	  * tolerated error codes; read by isHardwareVerOK.
	  */
	 private boolean m_hardware_version = false;
	 
	 /**
	  * Empty row array, so the model starts with zero rows and only the four headers.
	  */
	 private Object data[][] = {};
	 
	 private String[] columnNames = { "First Occurrence",
				 					  "Last Occurrence",
				 					  "Count",
				 					  "Message"};
	 /**
	  * Popup helpers reused for every message; a confirmation result is read back with getStatus
	  * right after display.
	  */
	 ErrorPopup m_errorPopup = new ErrorPopup ();
	 ConfirmationPopup m_confirmationPopup = new ConfirmationPopup ();
	 InfoPopup m_infoPopup = new InfoPopup ();
	 /**
	  * Set true after the first control-card firmware read fails; isOlderSystem also reports true
	  * whenever m_isSystemValid is false.
	  */
	 private boolean m_isOlderSystem = false;
	 /**
	  * Control card number returned by both card-number getters; buildScreen sets it to an empty
	  * string, and setControlCardIDNumber then stores the real value or N/A.
	  */
	 private String m_ccNumber = "N/A";
	 /**
	  * Becomes false only when setControlCardIDNumber receives an error.
	  */
	 private boolean m_isSystemValid = false;
	
	// button shown on the save progress form 
	public JButton m_stopAlertBtn = new JButton("Cancel");
	
	// popup used to show the progress in saving the report
	private AlertsPopup m_alertsPopup;
	
	// used to know the operation is done or it has been aborted
	private boolean m_alertsSavedDone = false;
	
	// used to keep track of the wireline whose version is read next
	private int m_wlNumberID = WIRELINE_NUMBER;
	/**
	 * Wireline firmware texts indexed by wireline number minus one; a slot that was never filled
	 * prints as null in the alerts header, which lists all eight.
	 */
	private String m_wlVer[] = new String[8];

	 /* -------------------------------------------------
		 * Standard Constructor
		 * -------------------------------------------------*/
		public ComparatorStatusReportPanel()
		{
			// Nothing is built here; buildScreen does all the setup and must be called before any
			// callback.
			Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter constructor method");
			Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit constructor method");
		}

		/**
		 * Takes the parent window as Object and casts it to JDialog, so any other non-null type
		 * fails here with ClassCastException. Lays out two label/value pairs in grid columns 0/2
		 * and 3/4, the table in row 5 and the buttons in row 6, then resets the control-card and
		 * system-state fields.
		 */
		public void buildScreen (Object g_window, RssStatusBarListener g_statusBarListener)
		{
			JLabel hint = null;
			Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter buildScreen Method()" + "g_window" + g_window + "g_statusBarListener" + g_statusBarListener);
			
			// The callbacks use m_window to hide or re-enable the dialog, so none of them can run
			// before this assignment.
			m_window = (JDialog)g_window;
			// This empty table is discarded when buildTable creates the table bound to m_model.
			m_reportTableTbl = new JTable();		
			this.setLayout(new GridBagLayout());
			
			hint = new JLabel (SOFTWARE_DOWNLOAD_ID);			
			hint.setToolTipText("Unique ID assigned to the Station");
			// Each row label sits in column 0 or 3 with its value in column 2 or 4; the extra
			// right inset on the values separates the two pairs.
			this.add(hint, new RssGridBagConstraints(0, 0, 1, 1, 0, 0, 
	                GridBagConstraints.WEST, GridBagConstraints.NONE, 
	                new Insets (15,0,0,0) , 0, 0));
			
			hint = new JLabel (DEVICE_DATE_TIME);			
			hint.setToolTipText("Date and Time in the device when the user enters the screen");		
			this.add(hint, new RssGridBagConstraints(0, 1, 1, 1, 0, 0, 
	                GridBagConstraints.WEST, GridBagConstraints.NONE, 
	                new Insets(15,0,0,0), 0, 0));
			
			hint = new JLabel (STATION_CONTROL_FW);			
			hint.setToolTipText("Station Control Module Firmware Version");		
			this.add(hint, new RssGridBagConstraints(0, 2, 1, 1, 0, 0, 
	                GridBagConstraints.WEST, GridBagConstraints.NONE, 
	                new Insets(15,0,0,0), 0, 0));
				 
			m_swdlIdLbl.setText("N/A");
			this.add(m_swdlIdLbl, new RssGridBagConstraints(2, 0, 1, 1, 0, 0, 
			          GridBagConstraints.WEST, GridBagConstraints.NONE, 
			          new Insets(15,0,0,30), 0, 0));
			 
			m_deviceDateTimeLbl.setText("N/A");
			this.add(m_deviceDateTimeLbl, new RssGridBagConstraints(2, 1, 1, 1, 0, 0, 
			          GridBagConstraints.WEST, GridBagConstraints.NONE, 
			          new Insets(15,0,0,30), 0, 0));
			
			m_staControlFwLbl.setText("N/A");
			this.add(m_staControlFwLbl, new RssGridBagConstraints(2, 2, 1, 1, 0, 0,
			          GridBagConstraints.WEST, GridBagConstraints.NONE, 
			          new Insets(15,0,0,30), 0, 0));
			
			hint = new JLabel (SERIAL_NUMBER);			
			hint.setToolTipText("Serial Number of the Station");		
			this.add(hint, new RssGridBagConstraints(3, 0, 1, 1, 0, 0, 
	                GridBagConstraints.WEST, GridBagConstraints.NONE, 
	                new Insets (15,10,0,0) , 0, 0));
			
			hint = new JLabel (STATION_WIRELINE_FW);			
			hint.setToolTipText("Wireline Module Firmware Version");		
			this.add(hint, new RssGridBagConstraints(3, 1, 1, 1, 0, 0, 
	                GridBagConstraints.WEST, GridBagConstraints.NONE, 
	                new Insets(15,10,0,0), 0, 0));
			
			hint = new JLabel (CODEPLUG_VERSION);			
			hint.setToolTipText("Codeplug Version number of the station");		
			this.add(hint, new RssGridBagConstraints(3, 2, 1, 1, 0, 0, 
	                GridBagConstraints.WEST, GridBagConstraints.NONE, 
	                new Insets(15,10,0,0), 0, 0));						 
			
			// The station name is set but not placed; only the serial number value goes into this
			// grid cell.
			m_stationNameLbl.setText("N/A");	
			m_serialNumberLbl.setText("N/A");			 
			this.add(m_serialNumberLbl, new RssGridBagConstraints(4, 0, 1, 1, 0, 0, 
			          GridBagConstraints.WEST, GridBagConstraints.NONE, 
			          new Insets(15,0,0,30), 0, 0));
			 
			m_staWirelineFwLbl.setText("N/A");
			this.add(m_staWirelineFwLbl, new RssGridBagConstraints(4, 1, 1, 1, 0, 0,
			          GridBagConstraints.WEST, GridBagConstraints.NONE, 
			          new Insets(15,0,0,30), 0, 0));
			
			m_codePlugVerLbl.setText("N/A");
			this.add(m_codePlugVerLbl, new RssGridBagConstraints(4, 2, 1, 1, 0, 0,
			          GridBagConstraints.WEST, GridBagConstraints.NONE, 
			          new Insets(15,0,0,30), 0, 0));

			// The table pane spans all six grid columns and takes all spare space; the 700 by 500
			// internal padding enlarges both its minimum and its preferred size.
			this.add(m_tablePane, new RssGridBagConstraints(0, 5, 6, 1, 1, 1, 
			          GridBagConstraints.WEST, GridBagConstraints.BOTH, 
			          new Insets(15,0,0,0), 700, 500));
			
			// The model must exist before buildTable binds the new JTable to it, and only that new
			// table is then put into the scroll pane's viewport.
			m_model = new DefaultTableModel (data,columnNames);		
			buildTable();
			m_tablePane.getViewport().add(m_reportTableTbl);
			m_buttonPanel.setLayout( new FlowLayout(FlowLayout.CENTER));				 
					 
			// One help topic key is passed to the help button.
			Vector list = new Vector();
			list.add("alarm_screen_help");
			
			ServiceWindowHelpButton helpWindow= new ServiceWindowHelpButton(list);

			helpWindow.setPreferredSize(new Dimension(120,30));
			helpWindow.setMinimumSize(new Dimension(120,30));
			m_buttonPanel.add(helpWindow);

			// Every button gets the same 120 by 30 preferred and minimum size, so the flow row
			// stays even.
			m_clearAllBtn.setText("Clear All");
			m_clearAllBtn.setToolTipText("Clear displayed Report from the station");
			m_clearAllBtn.setPreferredSize(new Dimension (120, 30));
			m_clearAllBtn.setMinimumSize(new Dimension (120, 30));
			m_buttonPanel.add(m_clearAllBtn);
			
			m_saveReportBtn.setText("Save Report");		
			m_saveReportBtn.setToolTipText("Saves the displayed report to the file specified by the user");
			// The Save Report and Save Alerts clicks go to actionPerformed; the clear and refresh
			// buttons get no listener from this class.
			m_saveReportBtn.addActionListener(this);
			m_saveReportBtn.setPreferredSize(new Dimension (120, 30));
			m_saveReportBtn.setMinimumSize(new Dimension (120, 30));
			m_buttonPanel.add(m_saveReportBtn);
	
			m_saveAlertsBtn.setText("Save Alerts");
			m_saveAlertsBtn.setToolTipText("Saves the alerts to the file specified by the user");
			m_saveAlertsBtn.addActionListener(this);
			m_saveAlertsBtn.setPreferredSize(new Dimension (120, 30));
			m_saveAlertsBtn.setMinimumSize(new Dimension (120, 30));
			m_buttonPanel.add(m_saveAlertsBtn);

			m_refreshBtn.setText("Refresh");				
			m_refreshBtn.setToolTipText("Reread the report");	
			m_refreshBtn.setPreferredSize(new Dimension (120, 30));
			m_refreshBtn.setMinimumSize(new Dimension (120, 30));
			m_buttonPanel.add(m_refreshBtn);
			

			this.add(m_buttonPanel, new RssGridBagConstraints(0, 6, 6, 1, 0, 0, 
			            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			            new Insets(15,0,0,0), 0, 0));
			
			// Status bar hints for each button; a null listener passed in fails here with
			// NullPointerException.
			g_statusBarListener.registerComponent(m_refreshBtn,"Click this button to get the same type of report again");				
			g_statusBarListener.registerComponent(m_clearAllBtn,"Click this button to delete Displayed report from the station");						
			g_statusBarListener.registerComponent(m_saveReportBtn,"Click this button to save the displayed report to a file");		
			g_statusBarListener.registerComponent(m_saveAlertsBtn,"Click this button to save the alerts to a file");		
			
			// Tab order cycles clear, refresh, save report, save alerts and back to clear,
			// skipping the help button.
			m_clearAllBtn.setNextFocusableComponent(m_refreshBtn);
			m_refreshBtn.setNextFocusableComponent(m_saveReportBtn);
			m_saveReportBtn.setNextFocusableComponent(m_saveAlertsBtn);
			m_saveAlertsBtn.setNextFocusableComponent(m_clearAllBtn);
			
			
			// Every screen starts as a valid, newer system with no control card number; later
			// callbacks change these values.
			m_ccNumber = "";
			m_isSystemValid = true;
			m_isOlderSystem = false;
       
       		// The cancel button is shared by every progress popup, so its listener is added once
       		// here rather than once per popup.
       		m_stopAlertBtn.addActionListener(this);
			Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit buildScreen Method()");
			
		}
		
		  /**
		   * Replaces m_reportTableTbl with a table on m_model, so it must run after the model is
		   * created. Auto-resize is off, so the fixed widths of 125, 125, 50 and 500 pixels stay
		   * as set, and the pane scrolls sideways when it is narrower than their 800-pixel total.
		   */
		  private void buildTable()
		  {
		  		m_reportTableTbl = new JTable(m_model);
				// Header dragging is disabled, so view column indices stay equal to the model
				// indices used by setValueAt and by the report writer.
				m_reportTableTbl.getTableHeader().setReorderingAllowed(false);
				m_reportTableTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				
				
				TableColumnModel theColumnModel = m_reportTableTbl.getColumnModel();
				theColumnModel.getColumn(0).setPreferredWidth(125);
				theColumnModel.getColumn(1).setPreferredWidth(125);
				theColumnModel.getColumn(2).setPreferredWidth(50);
				theColumnModel.getColumn(3).setPreferredWidth(500);
				
				m_reportTableTbl.setShowHorizontalLines(true);
				m_reportTableTbl.setShowVerticalLines(true);
				
				// A tooltip is set only when the column has its own header renderer of the default
				// class; otherwise the header gets no tooltip.
				TableCellRenderer tableCellRenderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_FIRST_OCCURRENCE_COLUMN).getHeaderRenderer();
			
				if (tableCellRenderer instanceof DefaultTableCellRenderer)
				{
				   ((DefaultTableCellRenderer)tableCellRenderer).setToolTipText("The First Occurrence Time Of The Event Reported");
				}
				
				 tableCellRenderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_LAST_OCCURRENCE_COLUMN).getHeaderRenderer();
				  
				if (tableCellRenderer instanceof DefaultTableCellRenderer)
				{
					((DefaultTableCellRenderer)tableCellRenderer).setToolTipText("The Last Occurrence Time Of The Event Reported");
				}			     
				
			    tableCellRenderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_COUNT_COLUMN).getHeaderRenderer();
				if (tableCellRenderer instanceof DefaultTableCellRenderer)
				{
				    ((DefaultTableCellRenderer)tableCellRenderer).setToolTipText("The Number Of Occurrence Of The Event Reported");
				}			     
			    
			     tableCellRenderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_MESSAGE_COLUMN).getHeaderRenderer();
				  
				if (tableCellRenderer instanceof DefaultTableCellRenderer)
				{
					((DefaultTableCellRenderer)tableCellRenderer).setToolTipText("The Message Of The Event Reported");
				}	
				 
				// Not to allow editing anything in the Table
				JTextField tf = (JTextField) (m_reportTableTbl.getCellEditor(0,0).getTableCellEditorComponent(m_reportTableTbl, null, true, 0, 0));
				// The editor is fetched for row 0 of an empty table, which works because the
				// editor is chosen by column class and not by row data; disabling the text field
				// stops a double-click from changing report text.
				tf.setEnabled(false);
				
				tf = (JTextField) (m_reportTableTbl.getCellEditor(0,0).getTableCellEditorComponent(m_reportTableTbl, null, true, 0, 1));
				tf.setEnabled(false);
				
				tf = (JTextField) (m_reportTableTbl.getCellEditor(0,0).getTableCellEditorComponent(m_reportTableTbl, null, true, 0, 2));
				tf.setEnabled(false);
				
				tf = (JTextField) (m_reportTableTbl.getCellEditor(0,0).getTableCellEditorComponent(m_reportTableTbl, null, true, 0, 3));
				tf.setEnabled(false);
				
		  }	
		
		 /**
     * <p>Returns the control card nb associated with this screen.</p>
     * 
     * @return an Object[] of dimension 1.
     */
    public Object[] getControlCardNb ()
    {
    	// Single-element array holding the current control card number, for callers that take
    	// request parameters as an Object array.
    	return new Object[] 
    	        { m_ccNumber };
    }
    
    /**
     * Called for each line streamed while alerts are saved. The line is uppercased first, so the
     * file holds uppercase text and the DONE and DEBUG> checks ignore case. A value that is not a
     * RealTimeDataObject holding a String throws ClassCastException here.
     */
    public void realTimeUpdate (Object g_data)
    {
        try 
        {
            RealTimeDataObject dataObject = (RealTimeDataObject) g_data;
            String report = (String) dataObject.getValue(0);
            report = report.toUpperCase();
            
            // The flag is set before the click because closeAlertFile later reads it to choose the
            // all-saved message over the partial one, and the click disposes the progress popup
            // through actionPerformed.
            if (report.indexOf("DONE") >= 0)
            {
                // saving of the alerts is done, close the progress popup
                m_alertsSavedDone = true;
                m_stopAlertBtn.doClick(); 
            }
            else if (report.indexOf("DEBUG>") < 0 )
            {
        		// Blank lines are still written, which keeps the file's line layout, but only
        		// lines with text advance the popup counter; for example, a line of two spaces is
        		// written and not counted.
        		appendAlert(report);                
                if (report.trim().length() > 0)
                {
                    m_alertsPopup.incrementAlert(); 
                }
            }         
        } 
        catch (NotFoundException e)  
        {
            // A missing value is logged and that line is skipped; the save goes on.
            m_logger.error (e);
        }
    }
    
    /**
     * <p>Called when the realtime session is started with the device as a result of a command</p>
     * 
     * <p>In case of error, the error is shown to the user.</p>
     * 
     * @param g_error the error code result of the last transaction.
     */
    public void startRealTimeSession (int g_error)
    {
      
    	Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter " +
                 "startRealTimeSession()" +
                 "arguments: " +
                 "g_error = " + g_error);
        
        // A zero code does nothing beyond auditing. One specific code shows a different error and
        // closes both this dialog and the current window; any other non-zero code only re-enables
        // the window and shows a fixed error, leaving the screen open.
        if (g_error != 0) 
        {
        	Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"Error in Deregistering with the Device. Closing the Screen anyways");
        	
        	if (g_error == -131087)
    		{
    			popupError (-70);
    			m_window.setVisible(false);    
    			RssWindowHandler.getInstance().closeCurrentWindow();     			
    		}
    		else
    		{
    			unlockWindow();
    			popupError(-589826); 
    		}
        }               
         
        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
                 "startRealTimeSession()");
    }
    
    /** <P>Called when the realtime session with the devices is stopped.</p>
     * <p>Note that the session can be started and stopped several times.</p>
     * 
     * <p>Closes the alerts file and tells the user how the saving ended.</p>
     * 
     * <p>Is always paired with startRealTimeSession().</p>
     * @param error the error code of the stop operation
     */
    public void stopRealTimeSession (int error)
    {
    	Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter " +
                "stopRealTimeSession()" +
                "arguments: " +
                "g_error = " + error);
        // A non-zero error is shown first; for the same closing code used in startRealTimeSession,
        // a second popup follows and the window closes.
        if (error != 0)
        { 		  
    		popupError(error);
    		unlockWindow();
        }            
        
        if (error == -131087)
		{
			popupError (-70);
			m_window.setVisible(false);
			RssWindowHandler.getInstance().closeCurrentWindow();     	
		}
        // Runs on every path, so the user always gets a saved or partially saved message, even
        // after a failed stop.
        closeAlertFile();
        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
                 "stopRealTimeSession()");
    }
    
    
    /**
     * <p>Returns the wireline card nb associated with this screen.</p>
     * <p>The parameters are first the control card number, then the wireline number.</p>
     * 
     * @return an Object[] of dimension 2.
     */
    public Object[] getWirelineCardNb () 
    {
    	// Pairs the control card number with the current wireline counter as a string; for
    	// example, card "2" with counter 3 gives {"2", "3"}. updateWirelineVer advances the
    	// counter after each reply, so repeated requests walk through the wirelines in order.
    	return new Object[] { m_ccNumber, m_wlNumberID +
    	        ""};
    }
    
	/**
	 * Both lock and unlock only write audit entry and exit records; they change no component
	 * state.
	 */
	public void lockWindow ()
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter lockWindow()");
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit lockWindow()");
	}
	
	
	public void unlockWindow ()
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter unlockWindow()");
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit unlockWindow()");
	}
	
	
	/**
	 * Re-enables the parent dialog, then calls the callback named by methodName, ignoring case,
	 * with a null value. Because the success paths of those callbacks read the value, the error
	 * passed here must be non-zero. An unknown name only re-enables the dialog, and closeSession
	 * maps to closeScreen.
	 */
	public void handleError(int error,String methodName) 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter handleError Method " +
				"g_error" + error +"g_methodName" + methodName);	
		
		m_window.setEnabled(true);
		
		if (methodName.equalsIgnoreCase("updateHardwareVersion")) 
		{
			updateHardwareVersion(error,null);
		}
		else 
		if (methodName.equalsIgnoreCase("updateSwdlId")) 
		{
			updateSwdlId(error,null);
		}	
		else
		 if (methodName.equalsIgnoreCase("updateStationName")) 
		 {
			 updateStationName(error,null);
		 }	
		else
		if (methodName.equalsIgnoreCase("updateSerialNumber")) 
		{
			updateSerialNumber(error,null);
		}	
		else
		if (methodName.equalsIgnoreCase("updateDeviceDateTime")) 
		{
		  updateDeviceDateTime(error,null);
		}	
		else
		if (methodName.equalsIgnoreCase("updateSoftwareVersionCCard")) 
		{
			updateSoftwareVersionCCard(error,null);
		}	
		else if (methodName.equalsIgnoreCase("updateStaWirelineFw")) 
        {
		  updateStaWirelineFw(error,null);
        }
		else
		if (methodName.equalsIgnoreCase("updateCodeplugVer")) 
		{
			updateCodeplugVer(error,null);
		}
		else
		if (methodName.equalsIgnoreCase("updateTable")) 
		{
			updateTable(error,null);
		}
		else
		if (methodName.equalsIgnoreCase("handleStartSession")) 
		{
			handleStartSession(error);
		}
		else
		if (methodName.equalsIgnoreCase("closeSession")) 
		{
			closeScreen(error);
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit handleError Method ");	
	}
	
	    /**
	     * Only hides the dialog; unlike the error paths, it does not ask the window handler to
	     * close the service window.
	     */
	    public void closeScreen (int error)
	    {
	    	Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter closeScreen method ");
	    	 
	    	m_window.setVisible(false);
	        		
	    	Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit closeScreen method ");
	    	
	    }   
    
	      
	public void handleStartSession(int error) 
	{
		 Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter handleStartSession " + error);	
		 

		 // A failed start shows the error, hides the dialog and closes the service window. A
		 // successful start disables all four action buttons until updateTable re-enables them
		 // when the report arrives.
		 if (error != 0)
		    { 		  
				popupError (error);
				m_window.setVisible(false);    
				RssWindowHandler.getInstance().closeServiceWindow(); 		    							   
		    }		    	
			else
			{
				m_clearAllBtn.setEnabled(false);
				m_saveReportBtn.setEnabled(false);
				m_saveAlertsBtn.setEnabled(false);
				m_refreshBtn.setEnabled(false);	
			}		
		 Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit handleStartSession");	
	}
	
	 /**
	  * <p>Checks the hardware version reported by the device and sets a flag when it is usable.</p>
	  * <p>On an unsupported hardware or a fatal error the screen is closed.</p>
	  * 
	  * @param error the error code as provided by any transaction with a Device.
	  * @param hardwareVers a string representing the version of the hardware.
	  */ 	

	public void updateHardwareVersion (int error,String hardwareVers)
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateHardwareVersion " + 
				"g_error" + error + 
				"g_hardwareVers" + hardwareVers);	
		// if no error 
		if (error == 0)
		{
			// Only two exact, case-sensitive hardware strings are accepted; any other value closes
			// the screen with a fixed error. A zero error with a null value throws
			// NullPointerException here.
			if ( (hardwareVers.equals("OMNITAC")) ||     
				   (hardwareVers.equals("ASTROTAC")) ) //omnitac and astrotac			    			
			{			    	
				m_hardware_version = true;
			} 
		    else 
		    {			    	
		    	unlockWindow(); //enable all buttons.
		    	popupError(-589824);			    	
		    	m_window.setVisible(false);
		    	RssWindowHandler.getInstance().closeServiceWindow();
			}
		}
		else if(error == -196476 || error == -131091 )
		{
			// These two codes close the screen and show the code itself.
			unlockWindow(); //enable all buttons.
	    	popupError(error);			    	
	    	m_window.setVisible(false);
	    	RssWindowHandler.getInstance().closeServiceWindow();
		}
		else if(error == -196414 || error == -196417 ||
	            error == -196412 || error == -196475 )
		{			    	
			// These four codes are tolerated, and the hardware is treated as usable just as after
			// a successful read.
			m_hardware_version = true;
		}
		else
		{
			// Any other non-zero code also closes the screen.
			unlockWindow(); //enable all buttons.
	    	popupError(error);			    	
	    	m_window.setVisible(false);
	    	RssWindowHandler.getInstance().closeServiceWindow();
		}
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateHardwareVersion");
	}
	
	 /**
	  * <p>Method provided to test if the hardware was incorrect
	  * 
	  * <p>If it was the screen will not be shown.</p>
	  * @return true is the CC hardware is OK, else false.
	  */
	public boolean isHardwareVerOK ()
	{
		// Stays false until updateHardwareVersion accepts the hardware, so a caller checking it
		// after that callback knows whether to show the screen.
		return m_hardware_version;
	}
	
	public boolean isSystemValid ()
	{
		return m_isSystemValid;
	}
	
	public boolean isOlderSystem ()
	{
		// An invalid system counts as older, whatever m_isOlderSystem holds.
		if (!isSystemValid()) return true;
		return m_isOlderSystem;		
	}
	
	public void updateSwdlId(int error, String swdlId) 
	{		
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateSwdlId " + "g_error" + error + "g_swdlId" + swdlId);
		
		
		// On failure the label keeps its previous text (N/A after buildScreen) and a fixed
		// per-field error is shown; the station name, serial number, date/time, wireline and
		// codeplug callbacks follow the same pattern.
		if (error != 0) 
		{
				unlockWindow();    
				popupError(-589875);
		}		
		else 
		{
			m_swdlIdLbl.setText(swdlId);
		}
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateSwdlId");
	}
	
	public void updateStationName(int error, String stationName) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateStationName " + "g_error" + error + "g_stationName" + stationName);
		
		
		if (error != 0) 
		{
				unlockWindow();    
				popupError(-589876);
		}		
		else 
		{
			m_stationNameLbl.setText(stationName);
		}
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateStationName");
	}
	
	public void updateSerialNumber(int error, String serialNumber) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateSerialNumber " + "g_error" + error + "g_serialNumber" + serialNumber);
		
		
		if (error != 0) 
		{
				unlockWindow();    
				popupError(-589877);
		}
		else 
		{
			m_serialNumberLbl.setText(serialNumber);
		 
		}
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateSerialNumber");
	}
	
	
	public void updateDeviceDateTime(int error, String time) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateDeviceDateTime" + "g_error" + error + "g_time" + time);
		
		
		if (error != 0) 
		{
				unlockWindow();    
				popupError(-589878);
		}
		else 
		{
			// Dots become spaces, so "A.B" shows as "A B"; writeAlertsToFile later splits this
			// label at its first space into date and time.
			String dateTimeStr = time.replace('.',' '); 
			m_deviceDateTimeLbl.setText(dateTimeStr);
		}			
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateDeviceDateTime");
	}
	
	
	public void updateSoftwareVersionCCard(int error, String softwareVers) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateSoftwareVersionCard1 " + "g_error" + error + "g_softwareVers" + softwareVers);
		
		
		// A failure here never shows an error. The first failure only marks the system as older
		// and keeps the label, while a failure that arrives with the flag already set changes the
		// label to Not available. buildScreen clears the flag, so a fresh screen needs two
		// failures before that text appears.
		if (error != 0) 
		{			
			if(m_isOlderSystem) 
			{
				m_staControlFwLbl.setText("Not available");
			}
			
			m_isOlderSystem = true;
		}
		else
		{
			m_staControlFwLbl.setText(softwareVers);
		}
		
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateSoftwareVersionCard1");
	}
	
    /**
     * <p>Method is called to set the control card number obtained by the main screen.</p>
     * 
     * @param p_error obtained by the controller to test if the transaction was successful.
     * @param p_ccNumber the number of the Control Card.
     * 
     * @return true if the window can be used, else returns false.
     */
    public boolean setControlCardIDNumber (int p_error, String p_ccNumber)
    {  
    	// An error marks the whole screen unusable: the card number becomes N/A, the dialog is
    	// hidden, and false tells the caller not to go on; isOlderSystem then reports true.
    	if (p_error != 0)
    	{
    		m_ccNumber = "N/A";
    		
    		// Display a popup that this system does not support this feature
    		m_errorPopup.display("Feature Not Supported");
    		m_window.setVisible(false);
    		m_isSystemValid = false;
    		return false;
    	}	
    	else
    	{
    		// Stored as given; both card-number getters hand it to later requests.
    		m_ccNumber = p_ccNumber;
    	}
    	
    	return true;
    }
	
	public void updateStaWirelineFw(int error, String staWirelineFw) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateStaWirelineFw" + "g_error" + error + "g_staWirelineFw" + staWirelineFw);
		
		
		if (error != 0) 
		{
				unlockWindow();    
				popupError(-589880);				
		}
		else 
		{
			m_staWirelineFwLbl.setText(staWirelineFw);
		}
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateStaWirelineFw");
	}
	
	
	public void updateCodeplugVer(int error, String codePlugVer) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateCodeplugVer" + "g_error" + error + "g_codePlugVer" + codePlugVer);
		
		
		if (error != 0) 
		{
				unlockWindow();    
				popupError(-589882);
				
		}
		else 
		{
			// The raw version goes through CodeplugUtilities.getConvertedCPVer before it is
			// displayed.
			m_codePlugVerLbl.setText( CodeplugUtilities.getConvertedCPVer(codePlugVer));				
		}
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateCodeplugVer");
	}
	
	/**
	 * Rebuilds the table from the whole report text on each call, clearing old rows first, so a
	 * failed refresh leaves the table empty. Only lines containing ALARM are kept, with the text
	 * before ALARM cut off, and each kept line is split on spaces into a marker, a number, first
	 * time, last time, count and message words.
	 */
	public void updateTable(int error, String devReport) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateTable" + "g_error" + error + "g_devReport" + devReport);
		
		clearTable();
		
		if (error != 0)
		{	
			
			// One code is shown as the error itself; any other failure shows a fixed connection
			// message. Both paths close the service window.
			if(error == 131087)
			{
				unlockWindow();    
				popupError(error);
				m_window.setVisible(false);		  
				RssWindowHandler.getInstance().closeServiceWindow();
			}
			else
			{
				unlockWindow();    
				m_errorPopup.display("Unable To Establish Connection. Report Has Not Been Received");
				m_window.setVisible(false);		  
				RssWindowHandler.getInstance().closeServiceWindow();	
			}
						
		}  
		else 
		{ 			
			// size stays -1 for a null or empty report, so no rows are added and the table stays
			// empty.
			int size = -1;
			StringTokenizer st = null;
			String dummy[][] = new String[0][];
			
			if (devReport !=null) 
			{	
				if (devReport.length () > 0)
				{
					st = new StringTokenizer(devReport, "\n");
					// countTokens skips empty tokens, so blank lines between newlines add no rows.
					size = st.countTokens();
				}
			}
			
					
			if (size > 0) 
			{	
				int i = 0;
				String[] text = new String[size];
								
			// i counts kept lines. A rejected line decrements i before the shared increment, so
			// the next line overwrites its slot; for example, the lines "x" and "ALARM a" give i =
			// 1 with text[0] = "ALARM a".
			while (st.hasMoreTokens()) 
			{
				text[i] = st.nextToken();
				// substring(13) is the text after the first 13 characters, so this matches only a
				// 17-character line whose last four characters are NOYB.
				if(text[i].length()>13 && text[i].substring(13).equals("NOYB"))
				{
					i=i-1; // ignore all those statements which ends with NOYB
				}
				else if(text[i].indexOf("ALARM") == -1 ) 
				{
						i=i-1; // ignore the lines until the ALARM starts
				}
				else 
				{
					// Cuts everything before the first ALARM; for example, "xx ALARM 1 t1 t2 3
					// TEXT" becomes "ALARM 1 t1 t2 3 TEXT".
					text[i] = text[i].substring(text[i].indexOf("ALARM"));
				}
				i++;
			}
			
			// Empty rows are added first so that setValueAt below has cells to fill; addRow pads
			// the zero-length array with nulls up to four columns.
			for (int j = 0; j < i ; j++)	
			{
				m_model.addRow(dummy);							
			}
			
			// Tells the table that the whole model changed, so its row count is current before the
			// cells are set.
			m_reportTableTbl.tableChanged(new TableModelEvent(m_model));
			m_reportTableTbl.repaint();	
			
					for (int j = 0; j < i; j++) 
					{	
						StringTokenizer st2 = new StringTokenizer (text[j], " ");
						
						// Every kept line starts with ALARM, so each one is at least five
						// characters long.
						if (text[j].length() >= 5) // to make sure that not a single or null value is sent.
						{
							st2.nextToken(); // rotate past the word "ALARM"
							st2.nextToken(); // rotate past the number printed out before the time
						    // In the example above, the tokens after ALARM and 1 give t1 as the
						    // first occurrence, t2 as the last and 3 as the count.
						    m_reportTableTbl.setValueAt( st2.nextToken() , j, REPORT_FIRST_OCCURRENCE_COLUMN); // get's the first occurance
						    m_reportTableTbl.setValueAt( st2.nextToken() , j, REPORT_LAST_OCCURRENCE_COLUMN); // get's the Last occurance
						    m_reportTableTbl.setValueAt( st2.nextToken() , j, REPORT_COUNT_COLUMN); // get's the Count occurance
						    
						    // The remaining tokens are rejoined with a space before each one, so
						    // the message keeps a leading space, as in " TEXT", and runs of spaces
						    // in the line collapse to one.
						    String temp1 ="";							    
						    while(st2.hasMoreTokens())
						    {						    	
						    	temp1 = temp1  + " " + st2.nextToken();
						    }
						    String temp2 ="";
						    
						    //eliminate <CR> at the end (if present)
						    if (temp1.length() > 0 && temp1.charAt(temp1.length()-1)==0xd)
						    	temp2 = temp1.substring(0,temp1.length()-1);
						    else 
						    	temp2 = temp1.substring(0,temp1.length());	
						    
						    // A trailing carriage return from CRLF input is removed before the
						    // message is stored; a line with no message words stores an empty
						    // string.
						    m_reportTableTbl.setValueAt( temp2 , j, REPORT_MESSAGE_COLUMN); // get's the Message
						}						
					}		
				}		
		}
		// The buttons come back after both outcomes, including the error paths that have already
		// closed the window.
		m_clearAllBtn.setEnabled(true);
		m_saveReportBtn.setEnabled(true);
		m_saveAlertsBtn.setEnabled(true);
		m_refreshBtn.setEnabled(true);
		
		unlockWindow();
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Exit " +
				"updateTable" + "g_error" + error + "g_devReport" + devReport);
		
	}
	
	
	/**
	 * <p>Called once the reports in the station have been deleted; refreshes the table
	 * or closes the screen on error.</p>
	 *
	 */
	public void updateTableOnClear (int error) 
	{
		// On success the refresh button is clicked in code, so its listeners request the report
		// again; on failure the screen closes.
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter updateTableOnClear method ");
		
		if (error != 0)
		{	
			popupError(error);
			m_window.setVisible(false);		  
			RssWindowHandler.getInstance().closeServiceWindow();
						
		}  
		else 	
		{	
			m_infoPopup.display("Device Reports Cleared Successfully");
			m_refreshBtn.doClick();
		}
		 Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit updateTableOnClear method ");
	}
	
	public boolean isReportTypeInternal ()
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter " +
		"isReportTypeInternal");			
		
		// Fixed to true, which matches the Internal type written into every saved report.
		boolean isInternal = true;
		
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " + 
		"isReportTypeInternal(), " +
		"arguments: " +
		"return value = " + isInternal);
		
		return isInternal;
	}
	public boolean isInternalReportNeedToClear ()
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter " +
                "isInternalReportNeedToClear");
        		
		
		// Returns the answer read from the confirmation popup right after it is displayed; false
		// tells the caller to leave the device's messages alone.
		m_confirmationPopup.display("All Internal Messages in Device Shall Be Cleared! Are You Sure You Want To Clear Messages?");
		boolean status = m_confirmationPopup.getStatus();
		
       
        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " + 
               "isInternalReportNeedToClear(), " +
               "arguments: " +
               "return value = " + status);
        
        return status;
	}
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent g_event)
	{
	    
		// Stays true when the chosen file does not exist, so a new file is written without asking.
		boolean isOverWritable = true;
		File new_file=null;
		
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter actionPerformed() " + g_event);
		 
		if (g_event.getSource() == m_saveReportBtn)
		{
			// A null result from the chooser ends the action with nothing written.
			new_file = OpHandler.getInstance().saveReport();
	
			//overwrite the existing file?
			if (new_file != null)
			{	
				File file;
			    // A name without a dot gets .txt, so "report" becomes "report.txt" while
			    // "notes.log" is kept; the existence check uses the final name.
			    if ( new_file.getName().indexOf('.') > -1 ) 
				{
				    file   = new File(new_file.getAbsolutePath());								 
				}
				else 
				{
				    file = new File(new_file.getAbsolutePath()+".txt");
				}
				if (file.exists())  
				{
					m_confirmationPopup.display("A File With That Name Already Exists.\n"+ 
							"  Overwrite Existing File?");
					isOverWritable = m_confirmationPopup.getStatus();
				}
				
				// Declining the overwrite leaves isOverWritable false, and nothing is written.
				// FileWriter truncates an existing file.
				if (isOverWritable)
				{
					try 
					{    
						// The writer is opened, filled with one string and closed within this
						// click, then reset to null.
						m_logOutputfile=new FileWriter(file);				
						writeLogToFile();
						
						//close 
						m_logOutputfile.close();
						m_logOutputfile=null;	
						m_infoPopup.display("Reports Saved Successfully");
						
					}
					catch (IOException error )
					{
					    m_errorPopup.display( "Unable to write (" +error.getMessage() + ")");
					    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE, "Unable to create file for writing " + error);
					}
				}					
			}
		}
		else if (g_event.getSource() == m_saveAlertsBtn)
		{
			// Saving alerts only goes on when this output-module popup returns 0; any other result
			// ends the click.
			if (OutputModule.getInstance().popup(-271,"","","","",1) ==0)
			{
				// Uses the same chooser, extension and overwrite rules as Save Report.
				new_file = OpHandler.getInstance().saveReport();
				
				//overwrite the existing file?
				if (new_file != null)
				{	
					File file;
				    if ( new_file.getName().indexOf('.') > -1 ) 
					{
					    file   = new File(new_file.getAbsolutePath());								 
					}
					else 
					{
					    file = new File(new_file.getAbsolutePath()+".txt");
					}
					if (file.exists())  
					{
						m_confirmationPopup.display("A File With That Name Already Exists.\n"+ 
								"  Overwrite Existing File?");
						isOverWritable = m_confirmationPopup.getStatus();
					}
					
					if (isOverWritable)
					{
						try 
						{    
							// Order matters here: the writer must be open before writeAlertsToFile
							// writes the header and clicks m_doSaveAlertsBtn. The modal popup
							// shown next blocks this handler until the cancel button or a DONE
							// line disposes it. The writer stays open after this block, and
							// closeAlertFile closes it when the session stops.
							m_alertsOutputfile=new FileWriter(file);	
							writeAlertsToFile();
							
							// A new popup is made for each save, so its counter restarts at 1.
							m_alertsPopup = new AlertsPopup();
							m_alertsPopup.show();
						}
						catch (IOException error )
						{
						    m_errorPopup.display( "Unable to write (" +error.getMessage() + ")");
						    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE, "Unable to create file for writing " + error);
						}
					}					
				}
			}
		}
        else if (g_event.getSource() == m_stopAlertBtn)
        {
            // Reached both by the user's cancel and by realTimeUpdate's click on DONE; a user
            // cancel leaves m_alertsSavedDone false, so closeAlertFile later reports a partial
            // save.
            m_alertsPopup.dispose();
        }
		else
		{
		    Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"Unknown event source:" + g_event.getSource());
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit actionPerformed() ");
		
	}
	
	public void updateWirelineVer(int error, String wirelineVers) 
	{
		Audit.audit (AUDIT_APP_ENTER_METHOD,FILE," Enter " +
				"updateWirelineVer " + "g_error" + error + "g_softwareVers" + wirelineVers);
		
		
		// Replies are expected in wireline order starting at 1. Each call fills slot m_wlNumberID
		// - 1 and advances the counter, so the third reply fills m_wlVer[2]; a failure stores Not
		// available instead of a version. The array has eight slots, one per call.
		if (error != 0) 
		{					
			wirelineVers = "Not available";				
		}

		m_wlVer[m_wlNumberID -1] = wirelineVers;
		m_wlNumberID ++;
		
		Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit " +
				"updateWirelineVer");
	}
	
	
	/**
	 * <p>Appends the current report in the table to the log file for printing purposes</p>
	 *
	 */
	 private void writeLogToFile() 
	 {
	        // Builds the whole report as one string: a divider, the seven label values, a fixed
	        // report type, the column header between two dividers, then each row with every cell
	        // followed by two tabs and a blank line after the row. It reads the table, so it saves
	        // exactly what updateTable last parsed. appendLog writes it to m_logOutputfile, which
	        // must already be open.
	        Audit.audit (AUDIT_APP_ENTER_METHOD,FILE,"Enter writeLogToFile() ");
	         
	        String fileLog ="";
	        String newLine = System.getProperty("line.separator");		        
	        String divertyre ="=================================================================" + newLine + newLine;
	        
	         fileLog += divertyre;
	         
	        // labels used in this screen
	         fileLog += "Software Download Id:    " + m_swdlIdLbl.getText() + newLine;
	         fileLog += "Station Name:             " + m_stationNameLbl.getText() + newLine;
	         fileLog += "Serial Number:           " + m_serialNumberLbl.getText() + newLine;
	         fileLog += "Device Date/Time:        "+ m_deviceDateTimeLbl.getText() + newLine;
	         fileLog += "Station Control Fw:      "+ m_staControlFwLbl.getText() + newLine;
	         fileLog += "Station Wireline Fw:     " + m_staWirelineFwLbl.getText() + newLine;	 
	         fileLog += "CodePlug Version:        " + m_codePlugVerLbl.getText() + newLine + newLine + newLine;
		         	 	         
	        // Statement to clarify the type of the report
	        fileLog += "Type of Status Report:   " + "\t";
               // The saved report always states Internal, which matches isReportTypeInternal.
               String typeOfStatusReport =  "Internal"; 
             fileLog += typeOfStatusReport + newLine + newLine;
	           
	        
	         // adding the table message to the print log
	         String theHeader = "============================================================================" + newLine;
	         fileLog += theHeader;
	        
	          // creating the column header for writing to the log file
	         fileLog += columnNames [REPORT_FIRST_OCCURRENCE_COLUMN] + "\t\t" +
	                    columnNames [REPORT_LAST_OCCURRENCE_COLUMN]  + "\t\t\t" +
	                    columnNames [REPORT_COUNT_COLUMN]            + "\t\t" +
	                    columnNames [REPORT_MESSAGE_COLUMN]	  + newLine;
	        
	         theHeader = "============================================================================" + newLine;
	         fileLog += theHeader;
	        
	         // the values in the table are written tab separated
	         for (int i = 0; i < m_reportTableTbl.getRowCount(); i++)
	         {
	            // Cells are read through the table view; with column reordering off, view order
	            // equals model order.
	            for (int j= 0; j < m_reportTableTbl.getColumnCount(); j++)
	            {
	               fileLog += m_reportTableTbl.getValueAt(i,j) + "\t\t";
	            }
	            
	            fileLog += newLine + newLine;
	         }
	        
	         appendLog(fileLog);
	        
	        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit writeLogToFile method ");
	}
	 
    /**
     * <p>Writes the header of the alert report to the alerts file and starts the saving of the alerts</p>
     * 
     */private void writeAlertsToFile() 
     {
            // Resets m_alertsSavedDone, so a save that never sees DONE is reported as partial. The
            // header lists the device date and time, the control firmware label, all eight
            // wireline slots numbered 0 to 7, and the codeplug label.
            StringBuffer alertsToFile = new StringBuffer ();
            Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter writeLogToFile() ");
            m_alertsSavedDone = false;
            String newLine = System.getProperty("line.separator");                      
            
            alertsToFile.append("ASTROTAC 3000 COMPARATOR ALERT REPORT" + newLine);
            alertsToFile.append("-------------------------------------" + newLine);
            alertsToFile.append(newLine);
            alertsToFile.append(newLine);
            String theDateTime = m_deviceDateTimeLbl.getText();
            // Splits at the first space: "D T" gives date "D" and time " T" with its leading space
            // kept, and a label with no space gives the whole text as the date and an empty time.
            int theSpace = theDateTime.indexOf(' ') < 0 ? theDateTime.length() : theDateTime.indexOf(' ');
            String theDate = theDateTime.substring(0, theSpace);
            String theTime = theDateTime.substring(theSpace);
            alertsToFile.append("Device Date: " + theDate + newLine); 
            alertsToFile.append("Device Time: " + theTime + newLine);               
            alertsToFile.append(newLine);
            alertsToFile.append("AC Card 1 FW    :       " + m_staControlFwLbl.getText() + newLine);
            for (int i = 0; i < 8; i++) {
                alertsToFile.append("AC 1 WL Board " + i + " :       " + m_wlVer[i] + newLine);
            }
            alertsToFile.append("CodePlug Version:       " + m_codePlugVerLbl.getText() + newLine + newLine + newLine);
                                                                            
             appendAlert(alertsToFile.toString());                      
                            
            // Clicking the hidden button last means the header is already in the file before any
            // streamed alert can be appended.
            m_doSaveAlertsBtn.doClick();
            
            Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit writeLogToFile method ");
    }
	
	
	 private void appendLog(String g_log) 
	    {
	     Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter appendString() ");
	     
	     // Write failures are shown to the user and audited here instead of being passed back to
	     // the caller.
	     try
	     {
	        
	        m_logOutputfile.write(g_log);
	        m_logOutputfile.flush();
	     }
	     catch (IOException e) 
			{
	         m_errorPopup.display("Unable to write to File" + e);
				Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE, "Unable to write to File" + e);
			}
	     
	    
	     Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit appendString method ");
	    }
	 
    /**
     * <p>Appends a String buffer to the Alerts file</p><p>The file writer will be valid until closeAlertFile() is called</p>
     * @param g_log String to write
     */
    private void appendAlert(String g_log) 
    {
        // Each call adds the platform line separator, so one streamed line becomes one file line,
        // and flushing after every write keeps the file current if the session stops early. Calls
        // made while no writer is open are ignored.
        Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter appendString() ");
        
        if (m_alertsOutputfile != null)
        {        
            try                     
            {                                       
                String newLine = System.getProperty("line.separator");
                m_alertsOutputfile.write(g_log + newLine);
                m_alertsOutputfile.flush();
            }
            catch (IOException e)                   
            {
                m_errorPopup.display("Unable to write to File" + e);
                Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE, "Unable to write to File" + e);
            }                                                               
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit appendString method ");
    }
    
    /**
     * <p>Close the current alarm file and signal to the user the status of the alarm file operation</p>
     *
     */
    private void closeAlertFile ()
    {
        // Runs from stopRealTimeSession on every path; the message depends only on
        // m_alertsSavedDone, so it appears even when no alert file was opened.
        Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter appendString() ");
        
        try                     
        {                                   
            if (m_alertsSavedDone)
            {
                JOptionPane.showMessageDialog(RssMain.getInstance(),"All alerts were saved","Alert Saved",JOptionPane.INFORMATION_MESSAGE);                    
            }
            else
            {
                JOptionPane.showMessageDialog(RssMain.getInstance(),"Alerts were partially saved","Alert Partially Saved",JOptionPane.INFORMATION_MESSAGE);
            }                
            // The null check covers a stop that arrives without any save having opened a file.
            if (m_alertsOutputfile != null)
            {
                m_alertsOutputfile.flush();            
                m_alertsOutputfile.close();
            }
            
        }
        catch (IOException e)                   
        {
            m_errorPopup.display("Unable to write to File" + e);
            Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE, "Unable to write to File" + e);
        }                                                               
        Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit appendString method ");
    }
	 
	    
    /**
     * Shows a numeric error code through the shared error popup.
     */
    private void popupError(int error)
    {
        m_errorPopup.display (error);
    }
    
    /**
     * <p>Clears the Table.</p>
     *
     */
    private synchronized void clearTable ()
    {
        // Rows are removed straight from the model's data vector, which fires no event, so
        // tableChanged is called by hand to make the table drop them. Synchronized on the panel,
        // so two clears cannot run at once.
        TableModel model = null;
        Audit.audit (AUDIT_APP_ENTER_METHOD,FILE, 
            "Enter clearTable method ");
        model = m_reportTableTbl.getModel();
        ((DefaultTableModel)model).getDataVector().removeAllElements();
        m_reportTableTbl.tableChanged(new TableModelEvent(m_model));
        m_reportTableTbl.repaint();
        
        Audit.audit (AUDIT_APP_EXIT_METHOD,FILE,"Exit clearTable method ");
    }
    
    /**
     * 
     * <p>Inner class for having a popup with a label that will show the progress of the saving operation</p>
     *
     */
    private class AlertsPopup extends JDialog
    {
        /**
         * The counter starts at 1, so the label reads "Saving Alarm #1" before any alert arrives.
         */
        private int m_nb = 1;
        JLabel m_label = new JLabel("Saving Alarm #" + m_nb);
        
        public AlertsPopup()
        {
            // Modal dialog owned by the main window, so show() blocks the caller until dispose.
            // The shared cancel button is added to each new popup, and since a Swing component has
            // only one parent, it moves over from any earlier popup.
            super(RssMain.getInstance(),"Saving Alerts",true);
            JPanel p = new JPanel();
            p.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            p.add(m_label,gbc); 
            gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.gridx = 0;
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.gridy = 10;
            p.add(m_stopAlertBtn,gbc);
            getContentPane().add(p);
            setSize(new Dimension(150,100));
            
            this.setLocationRelativeTo(RssMain.getInstance());
            
        }
        
        /**
         * Called once per non-blank streamed line; after three such lines the label reads "Saving
         * alarm #4", because the count starts at 1.
         */
        public void incrementAlert()
        {
            m_nb++;
            m_label.setText("Saving alarm #" + m_nb);
            repaint();
        }
    }
}
