/*
 * Shows UHSO metering readings in a three-column Swing table whose cells hold JLabel components
 * directly, with a help button below it. buildScreen creates every label, fills in the fixed item
 * names and range texts and lays out the panel, so it must run before any update. realTimeUpdate
 * then takes one "name=value" reading at a time, matches the name against a fixed set of keys and
 * hands the trimmed value to the setter that rewrites the matching "Meter Value" label. The labels
 * are the shared state: the table cells and the setters reference the same JLabel objects, so
 * setting a label's text and repainting is enough to change the table.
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
 * The unqualified AUDIT_ codes used throughout come from the constant interfaces this panel
 * implements.
 */
public class QuantarUhso extends JPanel implements RssConstants, RssErrorCodes, DeviceErrorCodes {

   private static Logger m_logger = Logger.getLogger(QuantarUhso.class.getName());

   // Labels of the panel which are constant
   private JLabel c_valueLbl;
   private JLabel c_rangeLbl;
   private JLabel c_moduleIDLbl;
   private JLabel c_142VoltSupplyInLbl;
   private JLabel c_10VoltRegulatorLbl;
   private JLabel c_5VoltSupplyInLbl;
   private JLabel c_8VoltOscReferenceLbl;
   private JLabel c_oscStrLineLbl;
   private JLabel c_OscFrequencyLbl;
   private JLabel c_vTempRt200Lbl;
   private JLabel c_5MhzReferenceLbl;
   
   // Labels which can change
   private JLabel m_moduleIDLbl;
   private JLabel m_142VoltSupplyInLbl;
   private JLabel m_10VoltRegulatorLbl;
   private JLabel m_5VoltSupplyInLbl;
   private JLabel m_8VoltOscReferenceLbl;
   private JLabel m_oscStrLineLbl;
   private JLabel m_oscFrequencyLbl;
   private JLabel m_vTempRt200Lbl;
   private JLabel m_5MhzReferenceLbl;
   
   // Labels which can't change at all
   private JLabel m_142VoltSupplyInRng;
   private JLabel m_10VoltRegulatorRng;
   private JLabel m_5VoltSupplyInRng;
   private JLabel m_8VoltOscReferenceRng;
   private JLabel m_oscStrLineRng;
   private JLabel m_oscFrequencyRng;
   private JLabel m_vTempRt200Rng;
   /**
    * One shared blank label fills the range cell of the Module ID row and of the 5 MHz Reference
    * row, since neither has a range.
    */
   private JLabel m_emptyLbl;
   /**
    * Opaque blank label painted in the panel's background colour; all three cells of the separator
    * row reference this single instance.
    */
   private JLabel m_grayLbl;

   /**
    * Header texts, in the same order as the columns of itemData.
    */
   private String[] m_columnNames = {"Item", "Meter Value", "Range"};
   private ErrorPopup m_errorPopup = new ErrorPopup();
   /**
    * Holds the dialog passed to buildScreen; it stays null until buildScreen runs.
    */
   JDialog m_window = null;
   private static final String FILE = "QuantarUhso";

   /**
    * Only records audit entries; no component exists until buildScreen is called.
    */
   public QuantarUhso() {
      Audit.audit (AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");

      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
   }

   /**
    * Creates the labels, puts them into the table and adds the table and help button to this
    * panel; calling a setter before this method runs throws a NullPointerException because the
    * labels are still null.
    */
   public void buildScreen(JDialog window, RssStatusBarListener f_listenerHandle) {

      // Initialize the Jlabels
      c_valueLbl = new JLabel();
      c_rangeLbl = new JLabel();
      c_moduleIDLbl = new JLabel();
      c_142VoltSupplyInLbl = new JLabel();
      c_10VoltRegulatorLbl = new JLabel();
      c_5VoltSupplyInLbl = new JLabel();
      c_8VoltOscReferenceLbl = new JLabel();
      c_oscStrLineLbl = new JLabel();
      c_OscFrequencyLbl = new JLabel();
      c_vTempRt200Lbl = new JLabel();
      c_5MhzReferenceLbl = new JLabel();
      m_moduleIDLbl = new JLabel();
      m_142VoltSupplyInLbl = new JLabel();
      m_10VoltRegulatorLbl = new JLabel();
      m_5VoltSupplyInLbl = new JLabel();
      m_8VoltOscReferenceLbl = new JLabel();
      m_oscStrLineLbl = new JLabel();
      m_oscFrequencyLbl = new JLabel();
      m_vTempRt200Lbl = new JLabel();
      m_5MhzReferenceLbl = new JLabel();
      m_142VoltSupplyInRng = new JLabel();
      m_10VoltRegulatorRng = new JLabel();
      m_5VoltSupplyInRng = new JLabel();
      m_8VoltOscReferenceRng = new JLabel();
      m_oscStrLineRng = new JLabel();
      m_oscFrequencyRng = new JLabel();
      m_vTempRt200Rng = new JLabel();

      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method");

      m_emptyLbl = new JLabel (" ");
      m_grayLbl = new JLabel (" ");
      // A JLabel is transparent by default, so without setOpaque the background colour set next
      // would not be painted.
      m_grayLbl.setOpaque(true);
      m_grayLbl.setBackground(getBackground());

      c_moduleIDLbl.setText("Module ID");
      c_moduleIDLbl.setToolTipText("Level of Uhso Module");
      c_142VoltSupplyInLbl.setText("14.2 Volt Supply In");
      c_142VoltSupplyInLbl.setToolTipText
         ("Currently Measured Voltage of the A+ Signal");
      c_10VoltRegulatorLbl.setText("10 Volt Regulator");
      c_10VoltRegulatorLbl.setToolTipText
         ("Currently Measured Voltage of the 10 V Regulator");
      c_5VoltSupplyInLbl.setText("5 Volt Supply In");
      c_5VoltSupplyInLbl.setToolTipText
         ("Currently Measured Voltage of the 5 Volt");
      c_8VoltOscReferenceLbl.setText("8 Volt OSC Reference");
      c_8VoltOscReferenceLbl.setToolTipText
         ("Measured Value of Internal 8 Volt Regulator");
      c_oscStrLineLbl.setText("OSC Str Line (0-8V)");
      c_oscStrLineLbl.setToolTipText("Steering Line Voltage Input");
      c_OscFrequencyLbl.setText("OSC Frequency");
      c_OscFrequencyLbl.setToolTipText("5MHz Signal Generated");
      c_vTempRt200Lbl.setText("VTemp RT200");
      c_vTempRt200Lbl.setToolTipText("Temperature in the UHSO");
      c_5MhzReferenceLbl.setText("5 MHz Reference");
      c_5MhzReferenceLbl.setToolTipText("5 MHz Signal Received");

      // "N/A" stays in a value cell until a reading with the matching key arrives.
      m_moduleIDLbl.setText("N/A");
      m_142VoltSupplyInLbl.setText("N/A");
      m_10VoltRegulatorLbl.setText("N/A");
      m_5VoltSupplyInLbl.setText("N/A");
      m_8VoltOscReferenceLbl.setText("N/A");
      m_oscStrLineLbl.setText("N/A");
      m_oscFrequencyLbl.setText("N/A");
      m_vTempRt200Lbl.setText("N/A");
      m_5MhzReferenceLbl.setText("N/A");

      // Leading and inner spaces line the numbers up roughly by eye in the Range column.
      m_142VoltSupplyInRng.setText("11.3   to   17.0   Volts");
      m_10VoltRegulatorRng.setText(" 8.0   to   12.0    Volts");
      m_5VoltSupplyInRng.setText(" 4.0   to    6.0     Volts");
      m_8VoltOscReferenceRng.setText(" 6.4   to    9.6     Volts");
      m_oscStrLineRng.setText(" 0.0   to    9.6     Volts");
      m_oscFrequencyRng.setText(" 1.0   to   10.0    Volts");
      m_vTempRt200Rng.setText(" -30   to    +70   degrees C");

      // Upper, Middle and Lower hold the three columns; row i of the table takes element i of each
      // array.
      JLabel[] Upper = {c_moduleIDLbl, c_142VoltSupplyInLbl, 
                        c_10VoltRegulatorLbl, c_5VoltSupplyInLbl, 
                        c_8VoltOscReferenceLbl, c_oscStrLineLbl, 
                        c_OscFrequencyLbl, c_vTempRt200Lbl, c_5MhzReferenceLbl};

      JLabel[] Middle = {m_moduleIDLbl, m_142VoltSupplyInLbl, 
                         m_10VoltRegulatorLbl, m_5VoltSupplyInLbl, 
                         m_8VoltOscReferenceLbl, m_oscStrLineLbl, 
                         m_oscFrequencyLbl, m_vTempRt200Lbl, m_5MhzReferenceLbl};

      JLabel[] Lower = {m_emptyLbl, m_142VoltSupplyInRng, 
                        m_10VoltRegulatorRng, m_5VoltSupplyInRng, 
                        m_8VoltOscReferenceRng, m_oscStrLineRng, 
                        m_oscFrequencyRng, m_vTempRt200Rng, m_emptyLbl};

      // Ten rows: Module ID first, then a blank separator row, then the eight measured items, so
      // Upper[1] appears in table row 2.
      JLabel[][] itemData = {
                  { Upper[0], Middle[0], Lower[0] },
                  { m_grayLbl, m_grayLbl, m_grayLbl},
                  { Upper[1], Middle[1], Lower[1] },
                  { Upper[2], Middle[2], Lower[2] },
                  { Upper[3], Middle[3], Lower[3] },
                  { Upper[4], Middle[4], Lower[4] },
                  { Upper[5], Middle[5], Lower[5] },
                  { Upper[6], Middle[6], Lower[6] },
                  { Upper[7], Middle[7], Lower[7] },
                  { Upper[8], Middle[8], Lower[8] }
           };

      // The table is first built over the same arrays, and its model is replaced below by a
      // QuantarMeteringTableModel filled with the identical data and headers.
      JTable table = new JTable(itemData, m_columnNames);
      ComponentTableCellRenderer renderer = new ComponentTableCellRenderer();

      // Without this renderer, cells would be shown as the labels' toString text rather than as
      // the labels themselves.
      table.setDefaultRenderer(Object.class, renderer);
      QuantarMeteringTableModel model = new QuantarMeteringTableModel();

      model.setDataVector(itemData, m_columnNames);
      table.setModel(model);
      table.setShowHorizontalLines(true);
      table.setShowVerticalLines(true);
      JTableHeader head = table.getTableHeader();
      // Column order must stay fixed because itemData places names, values and ranges by column
      // index.
      head.setReorderingAllowed(false);
      head.setEnabled(false);

      // The scroll pane keeps the header visible and asks for 550 by 350 pixels.
      JScrollPane scrollpane = new JScrollPane(table);
      scrollpane.setPreferredSize(new Dimension(550,350));
      setLayout(new GridBagLayout());
      GridBagConstraints gbc;
      gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets = new Insets(10,5,10,5);
      gbc.weightx = 1.0;
      // Weights of 1.0 in both directions, here and for the help button, split any extra space
      // between the two grid rows.
      gbc.weighty = 1.0;

      m_window = window;
      add(scrollpane, gbc);

      // Add the help
      Vector contextNames = new Vector();
      contextNames.add("meter_uhso");
      ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(contextNames);
      gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 1;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets = new Insets(10,5,10,5);
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      add(helpButton, gbc);
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");

   } // end of build method

   /**
    * Returns the cell value cast to Component, so every cell value must be a Component; any other
    * value type makes the cast throw ClassCastException during painting.
    */
   public class ComponentTableCellRenderer implements TableCellRenderer {

      public Component getTableCellRendererComponent(JTable table, Object value, 
                                                     boolean isSelected, boolean hasFocus, int row, int column) {
         // Every cell holds the label component itself
         return (Component)value;
      }

   }

   /**
    * Handles one reading per call: for example "UHSO_10V= 9.8" is split into "UHSO_10V" and "
    * 9.8", trimmed to "9.8", and shown in the 10 Volt Regulator row. Key matching ignores case,
    * and an unknown key changes nothing.
    */
   public void realTimeUpdate (Object meterData) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter realTimeUpdate()");
      String item = "";
      String[] tempinfo = new String[12];

      try {
         // A meterData that is not a RealTimeDataObject, or whose value 0 is not a String, throws
         // ClassCastException, which the catch below records.
         String strt1 = (String)((RealTimeDataObject)meterData).getValue(0);
         // StringTokenizer skips empty tokens, so "=5" gives the single token "5" and is dropped
         // by the null check on the value.
         StringTokenizer st = new StringTokenizer (strt1,"=");
         int i = 0;

         // Split the "name=value" pair
         for (i = 0; st.hasMoreTokens() & (i < 2); i++) {
            tempinfo[i] = (String) st.nextToken();
         }

         for (i=0; i<2; i++) {
         }

         // A missing name or value returns at once, which also skips the repaint and the exit
         // audit; an input with no '=' returns this way.
         if (tempinfo[0] == null) {
            return;
         } else {
            tempinfo[0] = tempinfo[0].trim();
         }

         if (tempinfo[1] == null) {
            return;
         } else {
            tempinfo[1] = tempinfo[1].trim();
         }

         if (tempinfo[0].equalsIgnoreCase("UHSO_MOD_ID")) {
            setModuleID(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_14PT2")) {
            set14VSupplyIn(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_10V")) {
            set10VRegulator(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_5V")) {
            set5VSupplyIn(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_8V")) {
            set8VOscReference(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_OSC_STR")) {
            setOscStrLine(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_OSC_FREQ")) {
            setOscFrequency(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_VTEMP1")) {
            setVTempRt200(tempinfo[1]);
         } else if (tempinfo[0].equalsIgnoreCase("UHSO_5MHZ_ACT")) {
            set5MHzReference(tempinfo[1]);
         }
      } catch (Exception e) {
         // Any failure, such as a non-numeric 5 MHz flag, is recorded here and the label keeps its
         // previous text, after which the repaint still runs.
         Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, 
                     "Error: " + e);
      }

      // Repaints the panel so the table redraws the label text just set.
      repaint();

      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit realTimeUpdate() ");

   }

   /**
    * Each setter writes the value verbatim into its label in the Meter Value column and records it
    * in the audit entry; it does no parsing or range check.
    */
   public void setModuleID (String g_moduleID) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setModuleID()"+
                  "g_moduleID"+g_moduleID);
      m_moduleIDLbl.setText(g_moduleID);
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setModuleID()");

   }

   public void set14VSupplyIn (String g_14VSupply) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set14VSupplyIn()"+
                  "g_14VSupply"+g_14VSupply);
      m_142VoltSupplyInLbl.setText(g_14VSupply); 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set14VSupplyIn()");

   }

   public void set10VRegulator (String g_10VReg) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set1VRegulator()"+
                  "g_10VReg"+g_10VReg);
      m_10VoltRegulatorLbl.setText(g_10VReg); 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set1VRegulator()");

   }

   public void set5VSupplyIn (String g_5VSupply) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set5VSupplyIn()"+
                  "g_5VSupply"+g_5VSupply);
      m_5VoltSupplyInLbl.setText(g_5VSupply); 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set5VSupplyIn()");

   }

   public void set8VOscReference (String g_8VOscRef) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set8VOscReference()"+
                  "g_8VOscRef"+g_8VOscRef);
      m_8VoltOscReferenceLbl.setText(g_8VOscRef); 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set8VOscReference()");

   }

   public void setOscStrLine (String g_oscStr) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setOscStrLine()"+
                  "g_oscStr"+g_oscStr);
      m_oscStrLineLbl.setText(g_oscStr); 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setOscStrLine()");

   }

   public void setOscFrequency (String g_oscFreq) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setOscFrequency()"+
                  "g_oscFreq"+g_oscFreq);
      m_oscFrequencyLbl.setText(g_oscFreq); 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setOscFrequency()");

   }

   public void setVTempRt200 (String g_vTemp) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setVTempRt200()"+
                  "g_vTemp"+g_vTemp);
      m_vTempRt200Lbl.setText(g_vTemp); 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setVTempRt200()");

   }

   /**
    * Unlike the other setters, this one turns a numeric flag into a word instead of showing the
    * value itself.
    */
   public void set5MHzReference (String g_5Ref) {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set5MHzReference()"+
                  "g_5Ref" + g_5Ref);
      int activeFlag;
      // A value that is not a plain integer throws NumberFormatException out of this method;
      // through realTimeUpdate the value is already trimmed, so " 1 " still parses.
      activeFlag = Integer.parseInt(g_5Ref);

      // Only exactly 1 means ACTIVE: "1" gives ACTIVE, while "0", "2" or "-1" all give INACTIVE.
      if (activeFlag == 1) {
         m_5MhzReferenceLbl.setText("ACTIVE"); 
      } else {
         m_5MhzReferenceLbl.setText("INACTIVE"); 
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set5MHzReference()");

   }

}
