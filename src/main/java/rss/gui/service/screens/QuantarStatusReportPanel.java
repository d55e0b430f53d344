/*
 * Builds and runs a Swing status report screen for a station. It shows a grid of identity and
 * firmware labels, an alarm table, and help, Clear All, Save Report and Refresh buttons.
 * buildScreen must run first, because it sets m_window and creates m_model, which most other
 * methods use. Results arrive through the public update methods as an error code plus a string,
 * and each one fills a label, shows an error popup, or closes the window; handleError routes a
 * failure to the matching update method by name. updateTable empties the table and passes the
 * report text to parseAndStoreAlarm, which keeps lines containing ALARM and splits each into four
 * columns, while the legacy path loops on row requests through m_guiListener and updateTableLegacy
 * gathers the rows into a shared buffer. Save Report writes the label values and every table cell
 * to a text file the user chooses.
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.controller.RssSwingWorker;
import rss.controller.RssWindowHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.GuiListener;
import rss.util.CodeplugUtilities;
import rss.util.DeviceErrorCodes;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.RssGridBagConstraints;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * This class builds and manages the Quantar's Status Report screen on the front
 * end.
 *  
 */
public class QuantarStatusReportPanel extends JPanel implements RssConstants, DeviceErrorCodes, RssErrorCodes, ActionListener {
     /**
      * Label texts are padded with four spaces on each side, which widens the title cells of the
      * grid without extra insets; changing the padding shifts the layout.
      */
     private final String SOFTWARE_DOWNLOAD_ID = "    Software Download ID    ";
     private final String STATION_NAME = "    Station Name    ";
     private final String DEVICE_DATE_TIME = "    Device Date/Time    ";
     private final String SERIAL_NUMBER = "    Serial Number    ";
     private final String STATION_CONTROL_FW = "    Station Control FW    ";
     private final String STATION_EXCITER_FW = "    Station Exciter FW    ";
     private final String STATION_WIRELINE_FW = "    Station Wireline FW    ";
     private final String CODEPLUG_VERSION = "    Codeplug Version    ";
     /**
      * Used as the text of m_typeOfStatusReportLbl, which only appears on screen when
      * isIntellirepeater returns true during buildScreen.
      */
     private final String TYPE_OF_STATUS_REPORT = "    Type Of Status Report    ";
     /**
      * These two strings are the combo box items, and their order in m_reportsNames is what makes
      * index 0 mean Internal and index 1 mean External wherever the selected index is tested.
      */
     private final String INTERNAL = "Internal";
     private final String EXTERNAL = "External";

     /**
      * Column indexes into the four-entry columnNames array. buildTable uses them for widths and
      * tooltips, while parseAndStoreAlarm writes columns 0 to 3 by literal number, so both must
      * stay in step if columns are reordered.
      */
     private final int REPORT_FIRST_OCCURRENCE_COLUMN = 0;
     private final int REPORT_LAST_OCCURRENCE_COLUMN = 1;
     private final int REPORT_COUNT_COLUMN = 2;
     private final int REPORT_MESSAGE_COLUMN = 3;

     /**
      * Source name passed to every Audit.audit call in this class.
      */
     private static final String FILE = "QuantarStatusReportPanel";

     /**
      * isReportTypeInternal, isReportTypeExternal, the two clear prompts and writeLogToFile all
      * compare getSelectedIndex with 0 or 1 rather than reading the item text, so this order
      * carries meaning.
      */
     public String[]                m_reportsNames              = new String[] { INTERNAL, EXTERNAL };
     /**
      * Cast from the object passed to buildScreen and null before that call, so handleError,
      * closeScreen and every failure branch that hides the dialog need buildScreen to have run
      * first.
      */
     public JDialog                 m_window                   = null;

     /**
      * Each value label is set to N/A by buildScreen and is overwritten only by a successful
      * update call; writeLogToFile reads whatever text the labels hold at save time.
      */
     public JLabel                  m_swdlIdLbl               = new JLabel("N/A");
     public JLabel                  m_deviceDateTimeLbl       = new JLabel();
     public JLabel                  m_stationNameLbl          = new JLabel();
     public JLabel                  m_serialNumberLbl         = new JLabel();
     public JLabel                  m_staControlFwLbl         = new JLabel();
     public JLabel                  m_staExciterFwLbl         = new JLabel();
     public JLabel                  m_staWirelineFwLbl        = new JLabel();
     public JLabel                  m_codePlugVerLbl          = new JLabel();
     public JPanel                   m_buttonPanel              = new JPanel();

     public JLabel                  m_typeOfStatusReportLbl    = new JLabel(TYPE_OF_STATUS_REPORT);
     /**
      * A JComboBox built from an array selects its first item, so with no user change the index is
      * 0 and the report counts as Internal, even when the box is never added to the panel.
      */
     public JComboBox              m_typeOfStatusReportCbBox   = new JComboBox(m_reportsNames);

     public JScrollPane              m_tablePane                = new JScrollPane();

     /**
      * Replaced twice during buildScreen, first by a fresh JTable and then by the one buildTable
      * constructs on m_model; only that last instance is shown and used.
      */
     public JTable                    m_reportTableTbl          = new JTable();

     public JButton                   m_clearAllBtn             = new JButton();
     public JButton                   m_refreshBtn              = new JButton();
     public JButton                   m_saveReportBtn           = new JButton();

     /**
      * Null until buildScreen creates it. The table built in buildTable wraps this model, so
      * clearTable and parseAndStoreAlarm work on the same object through different references.
      */
     public DefaultTableModel         m_model              = null;

     /**
      * Set by passGuiListener; the legacy row loop in updateTable calls it, so it must be set
      * before that branch runs.
      */
     private GuiListener m_guiListener;
     /**
      * Counts row requests in the legacy loop. It is reset to 0 before each loop, incremented once
      * per request, and read by getAlarmReportNb.
      */
     private int m_alarmReportNb = 0;

     private static Logger m_logger =
          Logger.getLogger(QuantarStatusReportPanel.class.getName());

     /**
      * Gate checked by dumpString. actionPerformed sets it true just before a save and false for
      * any other event source.
      */
     private boolean m_storeHistory = false;
     /**
      * Becomes true when updateHardwareVersion accepts the hardware; nothing in this class sets it
      * back to false.
      */
     private boolean m_hardware_version = false;
     /**
      * Empty row array, so m_model starts with the four named columns and no rows.
      */
     private Object[][] data = new Object[][] {};
     private String[] columnNames = { "First Occurrence",
          "Last Occurrence",
          "Count",
          "Message" };

     /**
      * Holds the text of each legacy row as updateTableLegacy receives it, in arrival order and
      * with no separator added. updateTable empties it before each loop and parses it afterwards.
      */
     private StringBuffer m_alarmLegacyBuffer = new StringBuffer();
     /**
      * Loop flag for the legacy path: updateTable clears it and keeps requesting rows until
      * updateTableLegacy sets it on a nonzero code.
      */
     private boolean m_legacyAlarmNbMaxReached = false;

     /**
      * One instance of each popup is reused for every message. The overwrite prompt and both clear
      * prompts share m_confirmationPopup and read its status right after display.
      */
     ErrorPopup         m_errorPopup         = new ErrorPopup();
     ConfirmationPopup  m_confirmationPopup  = new ConfirmationPopup();
     InfoPopup          m_infoPopup          = new InfoPopup();

   //  *********************************************************************
   //  *                     C O N S T R U C T O R                         *
   //  *********************************************************************
   public QuantarStatusReportPanel() {

     // Only audits entry and exit; every widget is placed later by buildScreen, so the panel shows
     // nothing until that call.
     super();
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
   }

    /**
     * Lays the panel out on a GridBagLayout. Title labels go in columns 0 and 3 and value labels
     * in columns 2 and 4 over rows 0 to 3, an optional report-type row is row 4, the table spans
     * six cells in row 5, and the button strip is row 6. g_window must be a JDialog or the cast
     * throws ClassCastException, and g_statusBarListener must be non-null because three buttons
     * are registered with it.
     */
    public void buildScreen(Object g_window, RssStatusBarListener g_statusBarListener){
           Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen Method()"
                  +"g_window"+ g_window+ "g_statusBarListener"+ g_statusBarListener);
        // ***************************************************************
        // *    Create The Graphical User Interface With It's Features   *
        // ***************************************************************
        m_window = (JDialog)g_window;

        // This instance is discarded a few lines below, when buildTable assigns a new table bound
        // to m_model.
        m_reportTableTbl = new JTable();

        setLayout(new GridBagLayout());

        // Station information title labels
       JLabel softwareDownloadTitleLbl = new JLabel(SOFTWARE_DOWNLOAD_ID);
       softwareDownloadTitleLbl.setToolTipText("Unique ID assigned to the Station");
        add( softwareDownloadTitleLbl,
           new RssGridBagConstraints( 0, 0, // cell x, y
                                     1, 1, // cell width, height
                                     0, 0, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 0 ),0, 0 ) );

       JLabel deviceDateAndTitleLbl = new JLabel(DEVICE_DATE_TIME);
       deviceDateAndTitleLbl.setToolTipText("Date and Time in the device when the user enters the screen");
        add( deviceDateAndTitleLbl,
           new RssGridBagConstraints( 0, 1, // cell x, y
                                     1, 1, // cell width, height
                                      0, 0, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 0 ),0, 0 ) );

       JLabel stationControlFWTitleLbl = new JLabel(STATION_CONTROL_FW);
       stationControlFWTitleLbl.setToolTipText("Station Control Module Firmware Version");
        add( stationControlFWTitleLbl,
           new RssGridBagConstraints( 0, 2, // cell x, y
                                     1, 1, // cell width, height
                                      0, 0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 0 ),0, 0 ) );

        JLabel stationExciterFWTitleLbl = new JLabel(STATION_EXCITER_FW);
       stationExciterFWTitleLbl.setToolTipText("Station Exciter Module Firmware Version.");
        add( stationExciterFWTitleLbl,
           new RssGridBagConstraints( 0, 3, // cell x, y
                                     1, 1, // cell width, height
                                      0, 0, 
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 0 ), 0, 0 ) );

        // The report-type label and combo box are added in row 4 only for the one system type
        // isIntellirepeater accepts. Otherwise the combo still exists with index 0, so every
        // report is treated as Internal.
        if (isIntellirepeater()) {
             m_typeOfStatusReportLbl.setToolTipText("Type of Status Report to be displayed");
             add( m_typeOfStatusReportLbl,
                new RssGridBagConstraints( 0, 4, // cell x, y 
                                     1, 1, // cell width, height 
                                      0, 0, 
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.NONE, 
                                     new Insets( 15, 0, 0, 0 ), 
                                     0, 0 ) );
             m_typeOfStatusReportCbBox.setToolTipText("Type of Status Report to be displayed");
             // The combo box shares column 2 with the value labels and stretches horizontally; its
             // top and left insets of 20 set it off from the row above.
             add( m_typeOfStatusReportCbBox,
                new RssGridBagConstraints( 2, 4, // cell x, y 
                                     1, 1, // cell width, height 
                                      0, 0, 
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.HORIZONTAL, 
                                     new Insets( 20, 20, 0, 0 ), 
                                     0, 0 ) );
        }

        // The value labels are fields that outlive a single build, so setting N/A here overwrites
        // any text left from an earlier use before new values arrive.
        m_swdlIdLbl.setText("N/A");
        add( m_swdlIdLbl,
             new RssGridBagConstraints( 2, 0, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.NONE, 
                                     new Insets( 15, 0, 0, 30 ), 
                                     0, 0 ) );

        // Value labels sit in column 2, two cells right of their titles, with a 30-pixel right
        // inset before the second title column begins.
        m_deviceDateTimeLbl.setText("N/A");
        add( m_deviceDateTimeLbl,
             new RssGridBagConstraints( 2, 1, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.NONE, 
                                     new Insets( 15, 0, 0, 30 ), 
                                     0, 0 ) );

        m_staControlFwLbl.setText("N/A");
        add( m_staControlFwLbl,
             new RssGridBagConstraints( 2, 2, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 30 ),
                                     0, 0 ) );

        m_staExciterFwLbl.setText("N/A");
        add( m_staExciterFwLbl,
             new RssGridBagConstraints( 2, 3, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 30 ), 
                                     0, 0 ) );
 
       // The second title column at x 3 gets a 10-pixel left inset so it stays apart from the
       // value column before it.
       JLabel stationNameTitleLbl = new JLabel(STATION_NAME);
       stationNameTitleLbl.setToolTipText("Name given to the Station");
        add( stationNameTitleLbl, 
           new RssGridBagConstraints( 3, 0, // cell x, y
                                     1, 1, // cell width, height
                                     0, 0,
                                     GridBagConstraints.WEST,  
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 10, 0, 0 ), 
                                     0, 0 ) );

       JLabel serialNumberTitleLbl = new JLabel(SERIAL_NUMBER);
       serialNumberTitleLbl.setToolTipText("Serial Number of the Station");
        add( serialNumberTitleLbl,
           new RssGridBagConstraints( 3, 1, // cell x, y
                                     1, 1, // cell width, height
                                     0, 0,
                                     GridBagConstraints.WEST,  
                                     GridBagConstraints.NONE, 
                                     new Insets( 15, 10, 0, 0 ),
                                     0, 0 ) );

       JLabel wirelineFwTitleLbl = new JLabel(STATION_WIRELINE_FW);
       wirelineFwTitleLbl.setToolTipText("Wireline Module Firmware Version");
        add( wirelineFwTitleLbl,
           new RssGridBagConstraints( 3, 2, // cell x, y
                                     1, 1, // cell width, height
                                     0, 0,
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 10, 0, 0 ),
                                     0, 0 ) );

       JLabel codeplugVerTitleLbl = new JLabel(CODEPLUG_VERSION);
       codeplugVerTitleLbl.setToolTipText("Codeplug Version number of the station");
        add( codeplugVerTitleLbl,
           new RssGridBagConstraints( 3, 3, // cell x, y
                                     1, 1, // cell width, height
                                     0, 0,
                                     GridBagConstraints.WEST,  
                                     GridBagConstraints.NONE, 
                                     new Insets( 15, 10, 0, 0 ), 
                                     0, 0 ) );

        // Values for the second title column go to column 4, matching the titles in column 3 row
        // by row.
        m_stationNameLbl.setText("N/A");
        add( m_stationNameLbl,
             new RssGridBagConstraints( 4, 0, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.NONE, 
                                     new Insets( 15, 0, 0, 30 ), 
                                     0, 0 ) );

        m_serialNumberLbl.setText("N/A");
        add( m_serialNumberLbl,
             new RssGridBagConstraints( 4, 1, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 30 ), 
                                     0, 0 ) );

        m_staWirelineFwLbl.setText("N/A");
        add( m_staWirelineFwLbl,
             new RssGridBagConstraints( 4, 2, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 30 ), 
                                     0, 0 ) );

        m_codePlugVerLbl.setText("N/A");
        add( m_codePlugVerLbl,
             new RssGridBagConstraints( 4, 3, // cell x, y 
                                     1, 1, // cell width, height 
                                     0, 0, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE,
                                     new Insets( 15, 0, 0, 30 ), 
                                     0, 0 ) );


      // Add the scrollpane with the table containing the Alarms
      add( m_tablePane,
           new RssGridBagConstraints( 0, 5, // cell x, y
                                     6, 1, // cell width, height
                                     1, 1, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.BOTH, // fill the allowed space
                                     new Insets( 15, 0, 0, 0 ), //external padding
                                     700, 500 ) ); // internal padding ... scrolling size
      // The model is created here rather than with the fields, and buildTable must follow because
      // its JTable is constructed on m_model.
      m_model = new DefaultTableModel(data, columnNames);
      buildTable();
      // Putting the table into the viewport makes it the scroll pane's content. A Swing component
      // has a single parent, so this also removes it from any pane it was in before.
      m_tablePane.getViewport().add(m_reportTableTbl);

 
      //Build button panel
      m_buttonPanel.setLayout(new FlowLayout (FlowLayout.CENTER));

      //Add help and action buttons to the button panel
      Vector helpVector = new Vector();
      // The vector holds one help topic key, which ServiceWindowHelpButton receives.
      helpVector.add("alarm_screen_help");
      ServiceWindowHelpButton m_contextHelpBtn = new ServiceWindowHelpButton(helpVector);
      m_contextHelpBtn.setPreferredSize(new Dimension(120,30));
      m_contextHelpBtn.setMinimumSize(new Dimension(120,30));
      m_buttonPanel.add(m_contextHelpBtn);
      // Blank labels with a 30-pixel preferred width space out the buttons inside the centered
      // FlowLayout.
      JLabel FirstButtonSeparator = new JLabel("    ");
      FirstButtonSeparator.setPreferredSize(new Dimension(30,30));    
      m_buttonPanel.add(FirstButtonSeparator);
      m_clearAllBtn.setText("Clear All");
      m_clearAllBtn.setToolTipText("Clear displayed Report from the station");
      m_clearAllBtn.setPreferredSize(new Dimension(120,30));
      m_clearAllBtn.setMinimumSize(new Dimension(120,30));
      m_buttonPanel.add(m_clearAllBtn);
      JLabel SecondButtonSeparator = new JLabel("    ");
      SecondButtonSeparator.setPreferredSize(new Dimension(30,30));
      m_buttonPanel.add(SecondButtonSeparator);
      m_saveReportBtn.setText("Save Report");
      m_saveReportBtn.setToolTipText("Saves the displayed report to the file specified by the user");
      // Only Save Report registers this panel as its action listener; Clear All and Refresh get no
      // listener here, so actionPerformed only ever handles saves.
      m_saveReportBtn.addActionListener(this);
      m_saveReportBtn.setPreferredSize(new Dimension(120,30));
      m_saveReportBtn.setMinimumSize(new Dimension(120,30));
      m_buttonPanel.add(m_saveReportBtn);
      JLabel ThirdButtonSeparator = new JLabel("    ");
      ThirdButtonSeparator.setPreferredSize(new Dimension(30,30));
      m_buttonPanel.add(ThirdButtonSeparator);
      m_refreshBtn.setText("Refresh");
      m_refreshBtn.setToolTipText("Reread the report");
      m_refreshBtn.setPreferredSize(new Dimension(120,30));
      m_refreshBtn.setMinimumSize(new Dimension(120,30));
      m_buttonPanel.add(m_refreshBtn);
      add (m_buttonPanel,
      new RssGridBagConstraints (0, 6,
                      6, 1,
                      0, 0,
                      GridBagConstraints.WEST,
                      GridBagConstraints.HORIZONTAL,
                      new Insets (15, 0, 0,0),
                      0, 0) );

      // Add the status bar listener
      g_statusBarListener.registerComponent(m_refreshBtn, "Click this button to get the same type of report again");
      // Each button gets a status bar hint through the listener passed to buildScreen.
      g_statusBarListener.registerComponent(m_clearAllBtn, "Click this button to delete Displayed report from the station");
      g_statusBarListener.registerComponent(m_saveReportBtn, "Click this button to save the displayed report to a file");

      // Arrange focus traversal
      m_clearAllBtn.setNextFocusableComponent(m_refreshBtn);
      // Together with the line above, this forms a focus cycle from Clear All to Refresh to Save
      // Report and back to Clear All. The help button is not part of it.
      m_refreshBtn.setNextFocusableComponent(m_saveReportBtn);
      m_saveReportBtn.setNextFocusableComponent(m_clearAllBtn);

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");
   }

   /**
    * Stores the listener that updateTable's legacy loop calls, so it must be passed before a
    * report arrives with that error code.
    */
   public void passGuiListener(GuiListener g_guiListener) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter passGuiListener");
      m_guiListener = g_guiListener;
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit passGuiListener");    
   }

   /**
    * Creates the report table on m_model and fixes the column order. It turns off auto resize so
    * the preferred widths hold, tries to add header tooltips, and disables the editor text field.
    * It relies on m_model already holding four columns, because getColumn throws for a missing
    * index.
    */
   private void buildTable(){

      m_reportTableTbl = new JTable(m_model);

      m_reportTableTbl.getTableHeader().setReorderingAllowed(false);
      // With AUTO_RESIZE_OFF the columns keep widths of 125, 125, 50 and 500 pixels, a total of
      // 800, which can exceed the viewport and bring up a horizontal scroll bar.
      m_reportTableTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      // Set the preferred column widths
      TableColumnModel m_columnModel = m_reportTableTbl.getColumnModel();
      m_columnModel.getColumn(REPORT_FIRST_OCCURRENCE_COLUMN).setPreferredWidth(125);
      m_columnModel.getColumn(REPORT_LAST_OCCURRENCE_COLUMN).setPreferredWidth(125);
      m_columnModel.getColumn(REPORT_COUNT_COLUMN).setPreferredWidth(50);
      m_columnModel.getColumn(REPORT_MESSAGE_COLUMN).setPreferredWidth(500);

      m_reportTableTbl.setShowHorizontalLines(true);
      m_reportTableTbl.setShowVerticalLines(true);
      // createScrollPaneForTable returns a new scroll pane that is not kept; buildScreen places
      // the table into m_tablePane afterwards.
      m_reportTableTbl.createScrollPaneForTable(m_reportTableTbl);

      TableCellEditor cellEditor = null;

      // Set header tooltips
      TableCellRenderer renderer = null;
      // getHeaderRenderer returns the column's own header renderer, which is null unless one has
      // been set. The instanceof test is then false, and that tooltip is skipped without an
      // exception.
      renderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_FIRST_OCCURRENCE_COLUMN).getHeaderRenderer();
      if (renderer instanceof DefaultTableCellRenderer) {
         ((DefaultTableCellRenderer)renderer).setToolTipText("The First Occurrence Time Of The Event Reported");}
      renderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_LAST_OCCURRENCE_COLUMN).getHeaderRenderer();
      if (renderer instanceof DefaultTableCellRenderer) {
         ((DefaultTableCellRenderer)renderer).setToolTipText("The Last Occurrence Time Of The Event Reported");}
      renderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_COUNT_COLUMN).getHeaderRenderer();
      if (renderer instanceof DefaultTableCellRenderer) {
        ((DefaultTableCellRenderer)renderer).setToolTipText("The Number Of Occurrence Of The Event Reported");}
      renderer = m_reportTableTbl.getColumnModel().getColumn(REPORT_MESSAGE_COLUMN).getHeaderRenderer();
      if (renderer instanceof DefaultTableCellRenderer) {
        ((DefaultTableCellRenderer)renderer).setToolTipText("The Message Of The Event Reported");}

      // Disable table cell edit
      cellEditor = m_reportTableTbl.getCellEditor(0, 0);
      // getCellEditor(0, 0) resolves the editor from the class of column 0, not from a row, so it
      // works while the model has no rows. A DefaultTableModel reports Object for every column,
      // and the default Object editor wraps a JTextField, which is why this cast holds.
      JTextField cellTextField = (JTextField) cellEditor.getTableCellEditorComponent(m_reportTableTbl, null, true, 0,
            REPORT_FIRST_OCCURRENCE_COLUMN);
      // Disabling the editor's text field means an edit started on a cell shows a disabled field
      // that does not take typing.
      cellTextField.setEnabled(false);

      // Each block asks again for the editor of cell (0, 0), so all four act on the same default
      // Object editor and its single text field.
      cellEditor = m_reportTableTbl.getCellEditor(0, 0);
      cellTextField = (JTextField) cellEditor.getTableCellEditorComponent(m_reportTableTbl, null, true, 0,
            REPORT_LAST_OCCURRENCE_COLUMN);
      cellTextField.setEnabled(false);

      cellEditor = m_reportTableTbl.getCellEditor(0, 0);
      cellTextField = (JTextField) cellEditor.getTableCellEditorComponent(m_reportTableTbl, null, true, 0,
            REPORT_COUNT_COLUMN);
      cellTextField.setEnabled(false);

      cellEditor = m_reportTableTbl.getCellEditor(0, 0);
      cellTextField = (JTextField) cellEditor.getTableCellEditorComponent(m_reportTableTbl, null, true, 0,
            REPORT_MESSAGE_COLUMN);
      cellTextField.setEnabled(false);
   }

   // ******************************************************************
   // * This method is called to lock the window.
   // ******************************************************************
   public void lockWindow() {
      // Only writes the enter and exit audit entries; the window's enabled state is not touched.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter lockWindow()");
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
   } 
 
   // ******************************************************************
   // * This method is called to unlock the window.
   // ******************************************************************
   public void unlockWindow()
   {
      // Like lockWindow, this only audits, so the failure branches that call it change nothing but
      // the audit log; handleError re-enables m_window directly instead.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
   } 

   // ******************************************************************
   // * This method passes an error on to the update method named
   // * by g_methodName.
   // ******************************************************************
   public void handleError(int g_error, String g_methodName)
   {

      // Compares g_methodName ignoring case and calls the matching method with null data, so a
      // nonzero g_error takes that method's failure branch. For example, ("UPDATESERIALNUMBER", e)
      // reaches updateSerialNumber(e, null). The name closeSession maps to closeScreen, and an
      // unmatched name does nothing beyond re-enabling the window and auditing.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter handleError Method "+ 
                  "g_error"+ g_error+"g_methodName"+g_methodName);
      // Re-enabled for every name, including unmatched ones, before the target method runs.
      m_window.setEnabled(true);

      if (g_methodName.equalsIgnoreCase("updateHardwareVersion"))
        updateHardwareVersion(g_error, null); 
      else if (g_methodName.equalsIgnoreCase("updateSwdlId"))
        updateSwdlId(g_error, null);
     else if(g_methodName.equalsIgnoreCase("updateStationName"))
        updateStationName(g_error, null);
     else if (g_methodName.equalsIgnoreCase("updateSerialNumber"))
       updateSerialNumber(g_error, null);
      else if (g_methodName.equalsIgnoreCase("updateDeviceDateTime"))
        updateDeviceDateTime(g_error, null); 
      else if (g_methodName.equalsIgnoreCase("updateStaControlFw"))
        updateStaControlFw(g_error, null);
      else if(g_methodName.equalsIgnoreCase("updateStaExciterFw"))
        updateStaExciterFw(g_error, null);
     else if (g_methodName.equalsIgnoreCase("updateStaWirelineFw"))
        updateStaWirelineFw(g_error, null);
      else if (g_methodName.equalsIgnoreCase("updateCodeplugVer"))
        updateCodeplugVer(g_error, null); 
     else if (g_methodName.equalsIgnoreCase("updateTable"))
        updateTable(g_error, null);
     else if (g_methodName.equalsIgnoreCase("handleStartSession"))
       handleStartSession(g_error);
     else if (g_methodName.equalsIgnoreCase("closeSession"))
       closeScreen(g_error);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit handleError Method ");
   } 

   // ******************************************************************
   // * This method closes the screen.
   // ******************************************************************

   public void closeScreen(int g_error)
   {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter closeScreen method ");
      // Only hides the dialog and ignores g_error; unlike the failure branches elsewhere, it does
      // not call closeServiceWindow.
      m_window.setVisible(false);    
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit closeScreen method ");
   }

  // ******************************************************************
  // * This method closes the screen when there is a startSession error
  // * or disables the bottom buttons when a session is started.
  // ******************************************************************

   public void handleStartSession(int g_error){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter handleStartSession "+g_error);
        // A nonzero code shows its popup and closes both this dialog and the service window. Zero
        // disables the three action buttons, which stay disabled until updateTable enables them.
        if(g_error !=0){
            popupError(g_error);
            m_window.setVisible(false);
            RssWindowHandler.getInstance().closeServiceWindow();
        }
       // Disabling the bottom panel buttons until the initial values are retrieved
       else
       {
          m_clearAllBtn.setEnabled(false);
          m_saveReportBtn.setEnabled(false);
          m_refreshBtn.setEnabled(false);
       }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit handleStartSession");
   }

   // ******************************************************************
   // * This method is called when the hardware version is returned.
   // ******************************************************************
   public void updateHardwareVersion(int g_error, String g_hardwareVers)
   {
     // Has three outcomes: the hardware is accepted and m_hardware_version is set, the screen
     // closes with a popup, or a fixed set of error codes counts as acceptance. On success
     // g_hardwareVers must be non-null, and for either of the two names tested below the popup
     // shows the fixed code -589824 rather than g_error.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateHardwareVersion "+
                                    "g_error"+g_error+"g_hardwareVers"+g_hardwareVers);
     if (g_error == 0)
     {          
        // String.equals is case-sensitive, so only these exact spellings are rejected; any other
        // value, including an empty string, is accepted.
        if (!(g_hardwareVers.equals("OMNITAC")) &&
            !(g_hardwareVers.equals("ASTROTAC")))
           m_hardware_version= true;
        else
        {
           unlockWindow();
           popupError(-589824);
           m_window.setVisible(false);
           RssWindowHandler.getInstance().closeServiceWindow();
        }
       
     }
     else if (g_error == -196476 || 
              g_error == -131091)
     {
        // Same steps as the final else branch: a popup with the received code, then the dialog is
        // hidden and the service window closed.
        unlockWindow();
        popupError(g_error);
        m_window.setVisible(false);
        RssWindowHandler.getInstance().closeServiceWindow();
     }           
     else if (g_error == -196414 ||
              g_error == -196417 ||
              g_error == -196412 ||
              g_error == -196475)
     {
        // These four codes do not block the screen; they mark the hardware as acceptable, just as
        // a successful reply does.
        m_hardware_version= true;   
     }
     else
     {
        unlockWindow();
        popupError(g_error);
        m_window.setVisible(false);
        RssWindowHandler.getInstance().closeServiceWindow();
     }
     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateHardwareVersion");
   }

   // ******************************************************************
   // * This method queries if the hardware version is OK
   // ******************************************************************
     public boolean isHardwareVerOK()
     {
        // Returns the flag from updateHardwareVersion: false until an accepting call arrives, then
        // true for the rest of the panel's life.
        return m_hardware_version;
     }

   // ******************************************************************
   // * This method is called when the software download Id of the  
   // * station is returned .
   // ******************************************************************
   public void updateSwdlId(int g_error, String g_swdlId)
   {
     // On failure the label keeps its current text, N/A after buildScreen, and a fixed popup code
     // is shown instead of g_error; on success the label shows g_swdlId as given. The station
     // name, serial number, date/time, wireline and codeplug methods follow the same pattern, each
     // with its own fixed code.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateSwdlId "+
                                    "g_error"+g_error+"g_swdlId"+g_swdlId);
     if (g_error != 0)
     {
        unlockWindow();
        popupError(-589875);
     }
     else
        m_swdlIdLbl.setText(g_swdlId);
     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateSwdlId");
   }

   // ******************************************************************
   // * This method is called when the station name of the station is
   // * returned.
   // ******************************************************************
   public void updateStationName(int g_error, String g_stationName)
   {
     // Same pattern as updateSwdlId with its own fixed popup code; the dialog stays open after a
     // failure.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateStationName "+
                                    "g_error"+g_error+"g_stationName"+g_stationName);
     if (g_error != 0)
     {
        unlockWindow();
        popupError(-589876);
     }
     else
        m_stationNameLbl.setText(g_stationName);
     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateStationName");
   }
   // ******************************************************************
   // * This method is called when the Serial Number is returned.
   // ******************************************************************
   public void updateSerialNumber(int g_error, String g_serialNumber)
   {
     // A failure leaves m_serialNumberLbl unchanged and keeps the screen open, so a later save
     // writes the earlier text, which is N/A after a fresh build.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateSerialNumber "+
                                    "g_error"+g_error+"g_serialNumber"+g_serialNumber);
     if (g_error != 0)
     {
        unlockWindow();
        popupError(-589877);
     }
     else
        m_serialNumberLbl.setText(g_serialNumber);
     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateSerialNumber");
   }
   

   // ******************************************************************
   // * This method is called when Station Date/Time
   // * is returned.
   // ******************************************************************
   public void updateDeviceDateTime(int g_error, String g_time)
   {
     // The time string is shown verbatim with no parsing or formatting, so the same text appears
     // on screen and in saved reports.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateDeviceDateTime"+
                                    "g_error"+g_error+"g_time"+g_time);
     if (g_error != 0)
     {
        unlockWindow();
        popupError(-589878);
     }
     else
        m_deviceDateTimeLbl.setText(g_time);
     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateDeviceDateTime");
   }

   // ******************************************************************
   // * This method is called when StationControl Firmware Version is 
   // * returned.
   // ******************************************************************
   public void updateStaControlFw(int g_error, String g_staControlFw)
   {
     // Unlike its neighbors, this method shows no popup on failure; the label simply keeps its
     // current text.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateStaControlFw"+
                                    "g_error"+g_error+"g_staControlFw"+g_staControlFw);
     if(g_error == 0)
       m_staControlFwLbl.setText(g_staControlFw);
     
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateStaControlFw");
   }

   // ******************************************************************
   // * This method is called when StationExciter Firmware Version is 
   // * returned.
   // ******************************************************************
   public void updateStaExciterFw(int g_error, String g_staExciterFw)
   {
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateStaExciterFw"+
                                    "g_error"+g_error+"g_staExciterFw"+g_staExciterFw);
      // On failure the label is forced back to N/A without a popup, so an earlier value does not
      // stay on screen.
      if (g_error != 0)
       m_staExciterFwLbl.setText("N/A");
     else
        m_staExciterFwLbl.setText(g_staExciterFw);


     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateStaControlFw");
   }


   // ******************************************************************
   // * This method is called when StationWireline Firmware Version is 
   // * returned.
   // ******************************************************************
   public void updateStaWirelineFw(int g_error, String g_staWirelineFw)
   {
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateStaWirelineFw"+
                                    "g_error"+g_error+"g_staWirelineFw"+g_staWirelineFw);
      // A failure shows a fixed popup code and leaves the label unchanged.
      if (g_error != 0)
     {
        unlockWindow();
        popupError(-589880);
     }
     else
        m_staWirelineFwLbl.setText(g_staWirelineFw);
     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateStaWirelineFw");
   }

   // ******************************************************************
   // * This method is called when Code Plug version is returned.
   // ******************************************************************
   public void updateCodeplugVer(int g_error, String g_codePlugVer)
   {
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateCodeplugVer"+
                                    "g_error"+g_error+"g_codePlugVer"+g_codePlugVer);
     // The only value transformed before display: the raw version goes through
     // CodeplugUtilities.getConvertedCPVer, and that result is what both the label and saved
     // reports show.
     if (g_error != 0)
     {
        unlockWindow();
        popupError(-589882);
     }
     else
        m_codePlugVerLbl.setText(CodeplugUtilities.getConvertedCPVer(g_codePlugVer));
     Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateCodeplugVer");
   }

   // ******************************************************************
   // * This method is called when the alarm report is returned.
   // * On a legacy timeout the report is requested row by row;
   // * other errors close the screen.
   // ******************************************************************

   public void updateTable(int g_error, String g_devReport)
   {
     // Besides the row-by-row case, 131087 shows its own code and closes the screen, and any other
     // nonzero code shows a fixed connection message and closes it.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateTable"+
                                    "g_error"+g_error+"g_devReport"+g_devReport);


     // Cleared first, whatever g_error is, so a failed read never leaves old rows behind. After
     // every branch, including those that close the window, the three buttons are enabled again
     // and unlockWindow runs.
     clearTable();
     if(g_error !=0)
     {
        if(g_error == -196428)
        {
           // Request the report row by row until the device signals the end
           int rowNb = 18;
           // rowNb is passed unchanged on every request. Only m_alarmReportNb advances, counting
           // requests from 1, and getAlarmReportNb exposes it while the loop runs.
           m_legacyAlarmNbMaxReached = false;
           m_alarmLegacyBuffer.setLength(0);
           m_alarmReportNb = 0;
           // The loop has no request limit. It ends only when m_legacyAlarmNbMaxReached turns
           // true, which in this class only updateTableLegacy does on a nonzero code, so each
           // request must lead to that callback running before the flag is checked again.
           while (!m_legacyAlarmNbMaxReached)
           {
              m_alarmReportNb ++;
              m_guiListener.processRequestForTableRow(rowNb);               
           }
           // The buffer is parsed as one report string, so the collected rows must carry their own
           // newline characters for parseAndStoreAlarm to split them.
           g_devReport = m_alarmLegacyBuffer.toString();
           parseAndStoreAlarm(g_devReport);
        }
        else if(g_error == 131087)
        {
           unlockWindow();
           popupError(g_error);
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
        parseAndStoreAlarm(g_devReport);

     //Enable all bottom panel buttons once values are retrieved.
     m_clearAllBtn.setEnabled(true);
     m_saveReportBtn.setEnabled(true);
     m_refreshBtn.setEnabled(true);

     unlockWindow();
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Exit updateTable"+
                                    "g_error"+g_error+"g_devReport"+g_devReport);
   }

   // ******************************************************************
   // * Collects one legacy report row; an error marks the last row.
   // ******************************************************************
   public void updateTableLegacy(int g_error, String g_devReport)
   {
     // Appends one row on success. Any nonzero code, not just a particular one, ends the loop in
     // updateTable, and the text passed with that final call is dropped.
     Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Enter updateTableLegacy"+
                                    "g_error"+g_error+"g_devReport"+g_devReport);

      if(g_error == 0)
        m_alarmLegacyBuffer.append(g_devReport);
     else
        m_legacyAlarmNbMaxReached = true;
         
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  " Exit updateTableLegacy"+
                                   "g_error"+g_error+"g_devReport"+g_devReport);
   }


   
   public Object [] getAlarmReportNb()
   {
      m_logger.debug("Enter getAlarmReportNb");
      // Wraps the counter as a one-element array holding its decimal text; for example, a count of
      // 3 gives {"3"}.
      Object[] rowData = {new String("" + m_alarmReportNb)};
      m_logger.debug("Exit getAlarmReportNb");
      return rowData;
   }
   

   // ******************************************************************
   // * Parses the alarm report line by line and stores each alarm
   // * line as a row of the table.
   // ******************************************************************
   private void parseAndStoreAlarm(String g_tableData){

      // Works in two passes. First it splits the text on newlines, drops marker and non-alarm
      // lines, cuts each kept line to start at ALARM and compacts the kept lines to the front of
      // tableData. Then it appends that many empty rows and fills them by splitting each kept line
      // on spaces. Null or empty input returns at once and leaves the table as it is.
      StringTokenizer rowData = null;
      int numRecords = -1;
      // An empty array; DefaultTableModel pads each row added with it to the model's four columns,
      // filled with null.
      String tokens[][] = new String[][]{};

      if ((g_tableData == null) || (g_tableData.length() <= 0))
         return;
      // Break the string into separate records (terminated by newlines)
      rowData = new StringTokenizer(g_tableData, "\n");
      // StringTokenizer skips empty tokens, so blank lines and doubled newlines are not counted;
      // for "a\n\nb", countTokens is 2.
      numRecords = rowData.countTokens();

      int i;

      if (numRecords > 0)
      {
         // Empty the tableData so it can hold the proper number of rows.
         String [] tableData = new String [numRecords];
         // index is the next free slot. A dropped line is written to that slot and later
         // overwritten, because its index-=1 and the index+=1 at the end of the loop cancel. For
         // the lines kept, dropped, kept, index ends at 2, with the second kept line in slot 1.
         int index = 0;
         while (rowData.hasMoreTokens())
         {
            // Only one trailing carriage return is removed, so a report with CRLF line ends parses
            // the same as one with LF.
            tableData[index] = rowData.nextToken();

            // Remove any <cr> at the end of the string <if it exists>
            if (tableData[index].endsWith("\r")) 
               tableData[index] = tableData[index].substring(0, 
                     tableData[index].length() - 1) ;

            // remove the 'NOYB'
            if ((tableData[index].length()>13 && tableData[index].substring(13).equals("NOYB")))
            {
               // Reached when the text from offset 13 on is exactly NOYB, and the line is dropped.
               // The next test does the same for offset 8, and both run before the ALARM test, so
               // such a line is dropped even if it contains ALARM.
               index-=1;
            }
            else if ((tableData[index].length()>8 && tableData[index].substring(8).equals("NOYB")))
            {
               index-=1;
            }
              
            // remove everything before 'ALARM'
            else if (tableData[index].indexOf("ALARM") == -1)   
            {
               // Lines without ALARM are dropped. Kept lines are cut so ALARM is their first word;
               // for example, "12 ALARM 7 T1 T2 3 Fan failed" becomes "ALARM 7 T1 T2 3 Fan
               // failed".
               index-=1;
            }
            else             
               tableData[index] = tableData[index].substring(tableData[index].indexOf("ALARM"));

            index+=1;
         }

         // reset number of records
         numRecords = index;

         // populate the table body
         for ( i = 0; i <  numRecords; i++ )
            m_model.addRow(tokens);
         
         // addRow has already notified the table for each row; this event marks all rows as
         // changed, and repaint redraws the whole view.
         m_reportTableTbl.tableChanged(new TableModelEvent(m_model));
         m_reportTableTbl.repaint();

         // parse each record and store it in a row of the table
         StringTokenizer tablerows = null;
         // Rows are written at position recordInd, which matches the newly added rows because
         // updateTable cleared the table before calling this method.
         for (int recordInd = 0; recordInd < numRecords; recordInd++)
         {
            // Put line of String in tablerows for cells breakdown
            tablerows = new StringTokenizer(tableData[recordInd], " ");

            // Every kept line starts with ALARM, so it is at least five characters long and passes
            // this check.
            if (tableData[recordInd].length() >= 5)
            {
                  // omit leading word 'ALARM'
               if (tablerows.hasMoreTokens()) 
                  tablerows.nextToken();

                  // omit the second word
               if (tablerows.hasMoreTokens())
                  tablerows.nextToken();

                  // 1st column FirstOccurrenceTime
                  if (tablerows.hasMoreTokens())
                     m_reportTableTbl.setValueAt(tablerows.nextToken(), recordInd, 0); 

                  // 2nd column LastOccurrenceTime
                  if (tablerows.hasMoreTokens())
                     m_reportTableTbl.setValueAt(tablerows.nextToken(), recordInd, 1); 

                  // 3rd column Count
                  if (tablerows.hasMoreTokens())
                     m_reportTableTbl.setValueAt(tablerows.nextToken(), recordInd, 2); 

                  // After ALARM and the second word, the next three tokens fill columns 0 to 2,
                  // and the rest are joined into the message. For "ALARM 7 T1 T2 3 Fan failed" the
                  // row is T1, T2, 3 and " Fan failed", with a leading space because each word is
                  // added after a space. Missing tokens leave a cell null, and the message is then
                  // an empty string.
                  String alarmMessage = "";
                  // 4th column message
                  while (tablerows.hasMoreTokens())
                     alarmMessage  = alarmMessage + " " + tablerows.nextToken();

                  m_reportTableTbl.setValueAt(alarmMessage, recordInd, 3); 
            }
         }
      }
   }

 
   // ******************************************************************
   // * This method updates table and displays an 
   // * information or error popup to inform the user of the result.
   // ******************************************************************
   public void updateTableOnClear(int g_error){

      // A nonzero code shows its popup and closes the dialog and service window. Zero shows a
      // success message and then rereads the report by clicking Refresh through an RssSwingWorker
      // whose background step is empty.
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,  "Enter updateTableOnClear method ");

      if(g_error !=0)
      {
        popupError(g_error);
        m_window.setVisible(false);
        RssWindowHandler.getInstance().closeServiceWindow();
      }
      else
      {
        m_infoPopup.display("Device Reports Cleared Successfully");

        RssSwingWorker bgThread = new RssSwingWorker(RssMain.getInstance())
        {
          protected void doNonUILogic() throws RuntimeException
          {
          } // doNonUILogic

          protected void doUIUpdateLogic() throws RuntimeException
          {
          	// doClick fires the refresh button's action listeners just as a user click would, so
          	// the refresh logic is not repeated here.
          	m_refreshBtn.doClick();
          } // doUIUpdateLogic

        };
        bgThread.start();
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,  "Exit updateTableOnClear method ");
    }

    // ******************************************************************
      // * This method determines whether the Report Type is Internal
      // ******************************************************************
        public boolean isReportTypeInternal() {

            Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isReportTypeInternal");
            boolean isReportTypeInternal = false;

            // True only for index 0. With no selection the index is -1, which makes both this
            // method and isReportTypeExternal return false.
            if (m_typeOfStatusReportCbBox.getSelectedIndex() == 0)
                isReportTypeInternal = true;

            Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isReportTypeInternal(), " + "arguments: return value = " + isReportTypeInternal);
            return isReportTypeInternal;
        }
    // ******************************************************************
      // * This method determines whether the Report Type is External
      // ******************************************************************
        public boolean isReportTypeExternal() {

            Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isReportTypeExternal");
            boolean isReportTypeExternal = false;

            if (m_typeOfStatusReportCbBox.getSelectedIndex() == 1)
                isReportTypeExternal = true;

            Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isReportTypeExternal(), " + "arguments: return value = " + isReportTypeExternal);
            return isReportTypeExternal;
        }

        /** This method asks the user whether the internal report needs to be cleared
         * @return boolean
         */
          public boolean isInternalReportNeedToClear() {
              // Prompts only when Internal is selected. With External selected it returns false
              // without showing anything; otherwise it returns the popup's status, read right
              // after display.
              Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isInternalReportNeedToClear");
              boolean isInternalReportNeedToClear = false;
              if(m_typeOfStatusReportCbBox.getSelectedIndex() == 0 ){
                  m_confirmationPopup.display("All Internal Messages in Device Shall Be Cleared! Are You Sure You Want To Clear Messages?");
                  isInternalReportNeedToClear = m_confirmationPopup.getStatus();
              }
              Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isInternalReportNeedToClear(), " + "arguments: return value = " + isInternalReportNeedToClear);
              return isInternalReportNeedToClear;
          }


          /** This method asks the user whether the external report needs to be cleared
           * @return boolean
           */
            public boolean isExternalReportNeedToClear() {
                Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isExternalReportNeedToClear");
                boolean isExternalReportNeedToClear = false;
                // Mirror of isInternalReportNeedToClear for index 1, so for any given selection at
                // most one of the two methods prompts.
                if(m_typeOfStatusReportCbBox.getSelectedIndex() == 1 ){
                    m_confirmationPopup.display("All External Messages in Device Shall Be Cleared! Are You Sure You Want To Clear Messages?");
                    isExternalReportNeedToClear = m_confirmationPopup.getStatus();
                }
                Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isExternalReportNeedToClear(), " + "arguments: return value = " + isExternalReportNeedToClear);
                return isExternalReportNeedToClear;
            }
    // *****************************************************************************
    // *     actionPerformed                                    *
    // *****************************************************************************
    public void actionPerformed(ActionEvent e) {
        // Handles the save flow: choose a file, default the extension, confirm an overwrite, then
        // write. Any other event source only clears m_storeHistory.
        ConfirmationPopup g_confirmSaveFile = null, g_confirmOverwriteFile = null;
        File fileName = null;
        int selectedButton = 0;
        // Defaults to true, so a file that does not exist yet is written without a prompt; only an
        // existing file makes the result depend on the popup.
        boolean selectedOverwriteOption = true;
        Object[] options = null, choice = null;
        int defaultOption = 0;

        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter actionPerformed() " + e);

        if (e.getSource() == m_saveReportBtn) {
            // The chooser opens in the directory returned by RssCommonProperties.getUserDataDir,
            // and showSaveDialog stays modal over m_window until the user closes it.
            JFileChooser fileChooser = new JFileChooser(RssCommonProperties.getUserDataDir());
            selectedButton = fileChooser.showSaveDialog(m_window);
            // Cancel or an error in the dialog skips the save and leaves m_storeHistory as it was.
            if (selectedButton == JFileChooser.APPROVE_OPTION) {
                fileName = fileChooser.getSelectedFile();
                File actualFile = null;
                // A name containing any dot is kept as typed; otherwise .txt is appended. For
                // example, report becomes report.txt, while report.old and my.notes stay
                // unchanged.
                if (fileName.getName().indexOf('.') > -1)
                    actualFile = new File(fileName.getAbsolutePath());

                else
                    actualFile = new File(fileName.getAbsolutePath() + ".txt");
                // Existence is checked on the final name, after any .txt has been added, so typing
                // report prompts when report.txt already exists.
                if (actualFile.exists()) {
                    m_confirmationPopup.display("A File With That Name Already Exists.\n " +
                                                                   " Overwrite Existing File?");
                    selectedOverwriteOption=m_confirmationPopup.getStatus();
                }
                if (selectedOverwriteOption) {
                    // Must be set before writeLogToFile, because dumpString writes nothing while
                    // this flag is false.
                    m_storeHistory = true;
                    writeLogToFile(actualFile); 
                }// if
            }// if
        }// if
      else
        m_storeHistory = false;

      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit actionPerformed() ");
    }// actionPerformed

    /**
     * Builds the whole report as one string and hands it to dumpString. The string holds a
     * separator line, the eight label values, the report type, a column header, and then every
     * table cell followed by two tabs, with a blank line after each row. Line ends use the
     * platform line separator.
     */
    private void writeLogToFile(File file){
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter writeLogToFile() ");
        String allText  = "";
        String lineSeperator = System.getProperty("line.separator");
        String headerSeperator = "=================================================================" + lineSeperator + lineSeperator;

        allText  = headerSeperator
                      +"Software Download Id:    " + m_swdlIdLbl.getText() +  lineSeperator
                      +"StationName:             " + m_stationNameLbl.getText() + lineSeperator
                      +"Serial Number:           " + m_serialNumberLbl.getText() + lineSeperator
                      +"Device Date/Time:        " + m_deviceDateTimeLbl.getText() + lineSeperator
                      +"Station Control Fw:      " + m_staControlFwLbl.getText() +  lineSeperator
                      +"Station Exciter Fw:      " + m_staExciterFwLbl.getText() +  lineSeperator
                      +"Station Wireline Fw:     " + m_staWirelineFwLbl.getText() +  lineSeperator
                      +"CodePlug Version:        " + m_codePlugVerLbl.getText() +  lineSeperator + lineSeperator + lineSeperator;
        allText += "Type of Status Report:   ";
        allText = allText + "\t";
        // Index 0 prints Internal and any other value prints External, including -1 when nothing
        // is selected.
        if (m_typeOfStatusReportCbBox.getSelectedIndex()== 0)
            allText += "Internal" + lineSeperator + lineSeperator;
        else
            allText += "External" + lineSeperator + lineSeperator;

        allText += "============================================================================" + lineSeperator;
        allText += "First Occurrence"
            + "\t\t" + "Last Occurrence" + "\t\t\t" + "Count" + "\t\t" + "Message"
            + lineSeperator;
        allText += "============================================================================" + lineSeperator;

        for (int x = 0; x < m_reportTableTbl.getRowCount(); x++)
        {
            // Walks every column of every row; a cell the parser never set is null, and string
            // concatenation writes it as the text null.
            for (int y = 0; y < m_reportTableTbl.getColumnCount(); y ++)
                allText = allText + m_reportTableTbl.getValueAt(x, y) + "\t\t";

            //newline character
            allText += lineSeperator + lineSeperator;
        }
        // Writes the file only if m_storeHistory is true, which actionPerformed sets just before
        // calling here.
        dumpString(file, allText);
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit writeLogToFile method ");
    }

    // *******************************************************************
    // * dumpString                                                      *
    // * Writes the passed string to a text file.                        *
    // *******************************************************************
    private void dumpString(File g_file, String g_stringToAppend)
    {
        // FileWriter without an append flag replaces any existing content and encodes with the
        // platform default charset. On success an info popup confirms the save; an IOException is
        // shown in an error popup and audited, and nothing is rethrown.
        FileWriter g_fileWriter;

        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter appendString() ");

        if (m_storeHistory)
        {
            try 
            {
                g_fileWriter = new FileWriter(g_file);
                g_fileWriter.write(g_stringToAppend);
                g_fileWriter.flush();   
                g_fileWriter.close();
                m_infoPopup.display("Reports Saved Successfully");
            } catch (IOException ioe) 
            {
                m_errorPopup.display(
                        "Unable to write to File "  
                        + ioe);
                Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unable to write to File" + ioe);
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit appendString method ");
    }

   // ******************************************************************
   // * This method opens an error popup window so the user is notified of
   // * an error.
   // ******************************************************************
   private void popupError(int g_error)
   {
      // Passes the numeric code to ErrorPopup.display(int). Fixed texts bypass this method and go
      // to m_errorPopup directly.
      m_errorPopup.display(g_error);
   }

   // ******************************************************************
   // * This method clears all rows from the table model
   // ******************************************************************   
   private synchronized void clearTable()
   {
        // getDataVector returns the model's live row storage, so removing its elements empties the
        // model without firing an event. The explicit tableChanged and repaint then make the table
        // show the empty state, and the table's model and m_model are the same object after
        // buildTable.
        DefaultTableModel g_model = null;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter clearTable method ");            

        g_model = (DefaultTableModel)m_reportTableTbl.getModel();
        g_model.getDataVector().removeAllElements();
        m_reportTableTbl.tableChanged(new TableModelEvent(m_model));
        m_reportTableTbl.repaint();        

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit clearTable method ");            
    }

    // Checks whether the station's system type is an IntelliRepeater 6.0
    public boolean isIntellirepeater()
    {
        // Reads a system type field through DataStoreIf and compares it, ignoring case, with one
        // fixed string. A lookup failure is audited and leaves the value null, so the result is
        // false. buildScreen calls this to decide whether the report-type row is shown.
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isIntellirepeater() ");
        // get repeater type
        boolean isIntellirepeater = false;
        String repeaterType = null;
        try
        {
            repeaterType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        }
        catch(RssCoreException e)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException " + e);
        }
        if  (repeaterType != null && repeaterType.compareToIgnoreCase("INTELLIREPEATER 6.0") == 0)
            isIntellirepeater = true;
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Enter isIntellirepeater() ");
        return isIntellirepeater;
    }

}
