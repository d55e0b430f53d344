/*
 * Builds a panel for choosing a serial port and a baud rate. The port box is filled once, at
 * construction, with the names of the serial ports javax.comm reports, and both baud lists hold
 * only "9600". Callers preset the boxes with setSerialPanelValues, switch the baud list with
 * setSerialBaudRates or setModemBaudRates, and toggle editing. They then read the choices back
 * through getPort and getBaudRate. Every public method except enablePanel and disablePanel writes
 * enter and exit audit records.
 */
package rss.comm.connection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.audit.Audit;
import rss.util.RssConstants;

public class SerialPanel
    extends JPanel
    implements RssConstants
{

  private static final String FILE = "SerialPanel";

  public final String SERIAL_PORT_STRING = "Serial Port";
  public final String BAUD_RATE_STRING = "Baud Rate";
  /**
   * Baud choices for the direct serial list; setSerialBaudRates builds a fresh combo model from
   * its current contents on each call.
   */
  public static String[] m_baudRates =
  {
    "9600"};

  private static final String[] m_modemBaudrates =
  {
    "9600"};
  private JLabel m_serialPortLbl;
  private JLabel m_baudRateLbl;
  public JComboBox m_serialPortCBox;
  public JComboBox m_baudRateCBox;
  private JPanel m_serialPanelInt_1;
  private JPanel m_serialPanelInt_2;
  GridBagConstraints gridBagConstraints_1;
  GridBagConstraints gridBagConstraints_2;

  public SerialPanel()
  {
    super();
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SerialPanel ");
    initComponents();
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SerialPanel ");
  }

  /**
   * Builds the port and baud rate labels, combo boxes and layout panels.
   */
  private void initComponents()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter initComponents ");
    m_serialPortLbl = new JLabel();
    m_baudRateLbl = new JLabel();
    m_serialPortCBox = new JComboBox();
    // Filled from the port enumeration before the box is placed; it stays empty when no serial
    // ports are found.
    createSerialPortList(m_serialPortCBox);
    m_baudRateCBox = new JComboBox(m_baudRates);

    m_serialPanelInt_1 = new JPanel();
    m_serialPanelInt_2 = new JPanel();

    // A 2x2 grid fills row by row, so the four adds below put the port label and box on the first
    // row and the baud label and box on the second, with 10-pixel gaps.
    m_serialPanelInt_1.setLayout(new GridLayout(2, 2, 10, 10));
    // Preferred, maximum and minimum are set to the same value, so the grid asks for 225 by 55
    // pixels whatever its contents.
    m_serialPanelInt_1.setPreferredSize(new Dimension(225, 55));
    m_serialPanelInt_1.setMaximumSize(new Dimension(225, 55));
    m_serialPanelInt_1.setMinimumSize(new Dimension(225, 55));

    gridBagConstraints_1 = new java.awt.GridBagConstraints();
    gridBagConstraints_1.gridx = 0;
    gridBagConstraints_1.gridy = 0;
    gridBagConstraints_1.insets = new java.awt.Insets(25, 10, 25, 0);
    gridBagConstraints_1.anchor = java.awt.GridBagConstraints.WEST;
    add(m_serialPanelInt_1, gridBagConstraints_1);

    m_serialPanelInt_2.setPreferredSize(new Dimension(130, 55));
    m_serialPanelInt_2.setMaximumSize(new Dimension(130, 55));
    m_serialPanelInt_2.setMinimumSize(new Dimension(130, 55));

    gridBagConstraints_2 = new java.awt.GridBagConstraints();
    gridBagConstraints_2.gridx = 1;
    gridBagConstraints_2.gridy = 0;
    gridBagConstraints_2.insets = new java.awt.Insets(25, 10, 25, 25);
    gridBagConstraints_2.anchor = java.awt.GridBagConstraints.WEST;
    add(m_serialPanelInt_2, gridBagConstraints_2);

    m_serialPortLbl.setText(SERIAL_PORT_STRING);
    m_serialPortLbl.setPreferredSize(new Dimension(15, 20));
    m_serialPortLbl.setMaximumSize(new Dimension(15, 20));
    m_serialPortLbl.setMinimumSize(new Dimension(15, 20));
    m_serialPanelInt_1.add(m_serialPortLbl);

    m_serialPortCBox.setPreferredSize(new Dimension(15, 24));
    m_serialPortCBox.setMaximumSize(new Dimension(15, 24));
    m_serialPortCBox.setMinimumSize(new Dimension(15, 24));
    m_serialPanelInt_1.add(m_serialPortCBox);

    m_baudRateLbl.setText(BAUD_RATE_STRING);
    m_baudRateLbl.setPreferredSize(new Dimension(15, 20));
    m_baudRateLbl.setMaximumSize(new Dimension(15, 20));
    m_baudRateLbl.setMinimumSize(new Dimension(15, 20));
    m_serialPanelInt_1.add(m_baudRateLbl);

    m_baudRateCBox.setPreferredSize(new Dimension(15, 24));
    m_baudRateCBox.setMaximumSize(new Dimension(15, 24));
    m_baudRateCBox.setMinimumSize(new Dimension(15, 24));
    m_serialPanelInt_1.add(m_baudRateCBox);

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit initComponents ");
  }

  /**
   * Only port affects the port selection; serial is only written to the audit log, and the baud
   * box is set to "9600". If port is not in the list, the uneditable box keeps its current
   * selection.
   */
  public void setSerialPanelValues(String serial, String port)
  {

    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter setSerialPanelValues g_baudRate " + serial
                + "g_comPort " + port);

    m_serialPortCBox.setSelectedItem(port);
    m_baudRateCBox.setSelectedItem("9600");
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setSerialPanelValues ");
  }

  /**
   * Affects only the port box and leaves the baud box as it is, unlike enablePanel and
   * disablePanel, which change both.
   */
  public void setSerialPanelEnable()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setSerialPanelEnable ");

    this.m_serialPortCBox.setEnabled(true);

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setSerialPanelEnable ");

  }

  public void setSerialBaudRates()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setSerialBaudRates ");
    // A new DefaultComboBoxModel built from a non-empty array selects its first item, so any
    // earlier baud selection is dropped.
    m_baudRateCBox.setModel(new DefaultComboBoxModel(m_baudRates));

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setSerialBaudRates ");
  }

  public void setModemBaudRates()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setModemBaudRates ");
    m_baudRateCBox.setModel(new DefaultComboBoxModel(m_modemBaudrates));

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setModemBaudRates ");
  }

  public void setSerialPanelDisable()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setSerialPanelDisable ");

    this.m_serialPortCBox.setEnabled(false);

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setSerialPanelDisable ");

  }

  public String getBaudRate()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getBaudRate ");
    String baudRate = null;
    // Returns null when nothing is selected; the cast expects string items, which both baud lists
    // hold.
    baudRate = (String)m_baudRateCBox.getSelectedItem();
    Audit.audit(AUDIT_APP_EXIT_METHOD,
                  FILE, "Exit getBaudRate baudRate " + baudRate);
    return baudRate;
  }

  public String getPort()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getPort ");
    String port = null;
    // Null when no serial port was found, since the box is then empty.
    port = (String)m_serialPortCBox.getSelectedItem();
    Audit.audit(AUDIT_APP_EXIT_METHOD,
                  FILE, "Exit getPort port " + port);
    return port;
  }

  public void disablePanel()
  {
    m_baudRateCBox.setEnabled(false);
    m_serialPortCBox.setEnabled(false);
  }

  public void enablePanel()
  {
    m_baudRateCBox.setEnabled(true);
    m_serialPortCBox.setEnabled(true);
  }

  private void createSerialPortList(JComboBox box)
 {
   Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter createSerialPortList()");
   Enumeration portList = CommPortIdentifier.getPortIdentifiers();

   while (portList.hasMoreElements())
   {
     CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
     // Only serial ports are listed; other port types that javax.comm reports, such as parallel
     // ones, are skipped. Names are added in enumeration order.
     if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL)
     {
       box.addItem(portId.getName());
     }
   }
   Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit createSerialPortList()");
 }

}
