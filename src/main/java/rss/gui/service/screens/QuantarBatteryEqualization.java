/*
 * Builds a Swing panel that lets the user turn battery equalization on and off on a connected
 * device, and refreshes that panel from device replies. buildScreen must run first. It stores the
 * dialog and creates the text area, status label and two buttons that every update method later
 * reads or changes. The update methods take an error code, and sometimes a state or battery type,
 * from a reply. They switch which button is enabled, set the label text and m_alignmentFlag, show
 * error popups, and in some paths re-enable the stored dialog. isQuantro reads three codeplug
 * fields to choose the note text and whether both buttons start disabled.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.datahandling.DataHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;

/**
 * Implements the constant interfaces so AUDIT_* and the error constants can be used without
 * qualification.
 */
public class QuantarBatteryEqualization extends JPanel implements RssConstants, RssErrorCodes, DeviceErrorCodes {

  private static Logger m_logger = Logger.getLogger(QuantarBatteryEqualization.class.getName());

  // String constants
  private final String BATEQ_LABEL_ON = "Equalization is ON.";
  /**
   * isBatteryEqualizationOn compares the label against BATEQ_LABEL_ON, so the label text doubles
   * as the stored equalization state.
   */
  private final String BATEQ_LABEL_OFF = "Equalization is OFF.";
  private final String BATEQ_BTN_ON = "Turn Equalization ON";
  private final String BATEQ_BTN_OFF = "Turn Equalization OFF";

  private static final String FILE = "QuantarBatteryEqualization";

  /**
   * Shown as a text message, not an error key, by the catch block in isQuantro.
   */
  private final String UNABLE_TO_RETREIVE_CP_HW_PLATFORM =
    "Unable to retreive the Hardware Platform codeplug data for Battery Equalization";

  /**
   * Appended to the text area in numeric order by buildScreen. Each piece ends in its own newline,
   * so every constant becomes one line.
   */
  private final String c_batteryEqualizationNote2 =
    "In order to maintain proper charge and capacity, some batteries\n";
  private final String c_batteryEqualizationNote3 = "require periodic equalization.\n";
  private final String c_batteryEqualizationNote4 =
    "When equalization is turned ON, the connected device will equalize\n";
  private final String c_batteryEqualizationNote5 =
    "for a period of time and then it will turn equalization OFF. The user is\n";
  private final String c_batteryEqualizationNote6 =
    "given the capacity to turn OFF equalization overriding the timer\n";
  private final String c_batteryEqualizationNote7 =
    "established in the connected device.  The timer is dependent on\n";
  private final String c_batteryEqualizationNote8 = "the type of battery selected\n";
  /**
   * Notes 9 to 11 are indented with spaces so the battery type names and hour values line up in
   * columns.
   */
  private final String c_batteryEqualizationNote9 =
    "         Lead Acid Non-Linear : Not Equalized\n";
  private final String c_batteryEqualizationNote10 =
    "         Lead Acid Linear    : 72 Hours\n";
  private final String c_batteryEqualizationNote11 =
    "         NICAD               : 48 Hours \n";
  private final String c_batteryEqualizationNote12 =
    "For Quantro Stations, equalize batteries by flipping FLOAT/EQUALIZE\n";
  private final String c_batteryEqualizationNote13 =
    "switch on station power supply to EQUALIZE and manually time\n";
  private final String c_batteryEqualizationNote14 = "equalization process.\n";

  /**
   * Null until buildScreen runs. Every update method calls setEnabled on both buttons, so none may
   * be called before buildScreen.
   */
  public JButton m_batteryOnBtn;
  public JButton m_batteryOffBtn;
  /**
   * Set true when an ON state or a successful set-on reply arrives, and false for OFF.
   * updateBatteryType and failures leave it unchanged.
   */
  public boolean m_alignmentFlag = false;

  private ErrorPopup m_errorPopup = new ErrorPopup();
  private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

  private JTextArea m_batteryEquValueTArea;
  private JLabel m_equalStatusLbl;
  /**
   * Assigned only in buildScreen. unlockWindow dereferences it, which is another reason
   * buildScreen must be called first.
   */
  private JDialog m_window;

  public QuantarBatteryEqualization() {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization", "Enter constructor method");

    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit constructor method");

  }

  /**
   * Lays out four grid rows: note text in row 0, status label in row 1, the on and off buttons
   * side by side in row 2, and the help button in row 3. It also registers both buttons with the
   * status bar listener.
   */
  public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener) {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization",
        "Enter buildScreen methodg_window" + g_window + "g_statusBarListener" + g_statusBarListener);

    m_window = g_window;

    setLayout(new GridBagLayout());
    m_batteryEquValueTArea = new JTextArea();
    m_batteryEquValueTArea.append(c_batteryEqualizationNote2);
    m_batteryEquValueTArea.append(c_batteryEqualizationNote3);
    m_batteryEquValueTArea.append("\n");
    m_batteryEquValueTArea.append(c_batteryEqualizationNote4);
    m_batteryEquValueTArea.append(c_batteryEqualizationNote5);
    m_batteryEquValueTArea.append(c_batteryEqualizationNote6);
    m_batteryEquValueTArea.append(c_batteryEqualizationNote7);
    m_batteryEquValueTArea.append(c_batteryEqualizationNote8);
    m_batteryEquValueTArea.append("\n");
    m_batteryEquValueTArea.append(c_batteryEqualizationNote9);
    m_batteryEquValueTArea.append(c_batteryEqualizationNote10);
    m_batteryEquValueTArea.append(c_batteryEqualizationNote11);
    m_batteryEquValueTArea.append("\n");
    // isQuantro is evaluated here and again below, and each call reads the three codeplug fields
    // afresh.
    if (isQuantro()) {
      m_batteryEquValueTArea.append(c_batteryEqualizationNote12);
      m_batteryEquValueTArea.append(c_batteryEqualizationNote13);
      m_batteryEquValueTArea.append(c_batteryEqualizationNote14);
    } else {
      // Three blank lines stand in for the three isQuantro-only note lines, so the text area keeps
      // the same line count either way.
      m_batteryEquValueTArea.append("\n");
      m_batteryEquValueTArea.append("\n");
      m_batteryEquValueTArea.append("\n");
    }
    m_batteryEquValueTArea.setEditable(false);
    // Copies the panel background so the read-only text area blends into the panel.
    m_batteryEquValueTArea.setBackground(getBackground());
    GridBagAdder.add(this, m_batteryEquValueTArea, 0, 0, 0.0, 0.0, 1,
        GridBagConstraints.HORIZONTAL, 10, 2, 0, 0, 0, 0, 0);
    m_equalStatusLbl = new JLabel();
    m_equalStatusLbl.setBackground(Color.white);
    m_equalStatusLbl.setOpaque(true);
    // Starts as OFF until a reply calls one of the update methods. Before any reply,
    // isBatteryEqualizationOn therefore returns false.
    m_equalStatusLbl.setText(BATEQ_LABEL_OFF);
    GridBagAdder.add(this, m_equalStatusLbl, 0, 1, 0.0, 0.0, 1,
        GridBagConstraints.HORIZONTAL, 10, 0, 0, 0, 0, 0, 0);

    m_batteryOnBtn = new JButton();
    m_batteryOnBtn.setLabel(BATEQ_BTN_ON);
    m_batteryOnBtn.setToolTipText("Turn the Battery Equalizer ON");
    // All three sizes are set to 200 by 25 so the two buttons match in size.
    m_batteryOnBtn.setMaximumSize(new Dimension(200, 25));
    m_batteryOnBtn.setSize(new Dimension(200, 25));
    m_batteryOnBtn.setPreferredSize(new Dimension(200, 25));
    m_batteryOffBtn = new JButton();
    m_batteryOffBtn.setLabel(BATEQ_BTN_OFF);
    m_batteryOffBtn.setToolTipText("Turn the Battery Equalizer OFF");
    m_batteryOffBtn.setMaximumSize(new Dimension(200, 25));
    m_batteryOffBtn.setSize(new Dimension(200, 25));
    m_batteryOffBtn.setPreferredSize(new Dimension(200, 25));

    // This only sets the starting state. A later updateBatteryEqualization or set-on or set-off
    // reply enables one of the buttons again.
    if (isQuantro()) {
      m_batteryOnBtn.setEnabled(false);
      m_batteryOffBtn.setEnabled(false);
    }
    GridBagAdder.add(this, m_batteryOnBtn, 0, 2, 0.5, 0.0, 1, 1, 10, 0, 10, 0, 10, 0, 0);
    GridBagAdder.add(this, m_batteryOffBtn, 1, 2, 0.5, 0.0, 1, 1, 10, 0, 10, 0, 10, 0, 0);

    // The help button gets a one-element list holding a single help section key.
    Vector pagedHelpSections = new Vector();
    pagedHelpSections.add("battery_equ_help");
    ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(pagedHelpSections);
    JPanel helpPanel = new JPanel(new BorderLayout());
    helpPanel.add(helpButton, BorderLayout.WEST);
    GridBagAdder.add(this, helpPanel, 0, 3, 0.0, 0.0, 1, 1, 17,
        0, 0, 0, 0, 0, 0);

    // Registers hint text that the status bar listener associates with each button.
    g_statusBarListener.registerComponent(m_batteryOnBtn, "Click to turn Equalization ON");
    g_statusBarListener.registerComponent(m_batteryOffBtn, "Click to turn Equalization OFF");
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit buildScreen Method()");

  }

  /**
   * Handles a state reply. A zero error with state "on" or "off" in any letter case sets the
   * buttons, label and flag. For example, (0, "On") disables ON, enables OFF and sets the flag
   * true. Any other state, a null state or a non-zero error shows the fixed key -393272, whatever
   * g_error holds.
   */
  public void updateBatteryEqualization(int g_error, String g_state) {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization",
        "Enter updateBatteryEqualization g_state" + g_state + "g_error" + g_error);

    if ((g_error == 0) && (g_state != null)) {
      if (g_state.equalsIgnoreCase("ON")) {
        m_batteryOnBtn.setEnabled(false);
        m_batteryOffBtn.setEnabled(true);
        m_equalStatusLbl.setText(BATEQ_LABEL_ON);
        m_alignmentFlag = true;
      } else if (g_state.equalsIgnoreCase("OFF")) {
        m_batteryOnBtn.setEnabled(true);
        m_batteryOffBtn.setEnabled(false);
        m_equalStatusLbl.setText(BATEQ_LABEL_OFF);
        m_alignmentFlag = false;
      } else {
        // Unlike updateBatteryType, the actual g_error value is not passed on to the popup.
        Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization", "unable to update battery equalization");
        unlockWindow();
        popupError(-393272);
      }
    } else {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization", "unable to update battery equalization");
      unlockWindow();
      popupError(-393272);
    }

    // Runs on every path, so the dialog is re-enabled after success as well as after an error.
    unlockWindow();
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit updateBatteryEqualization ");

  } // End updateBatteryEqualization()

  /**
   * Only a type of "NONE" in any letter case changes the screen. It disables both buttons and
   * replaces the label text, which also makes isBatteryEqualizationOn false. Any other type leaves
   * the buttons as they were. When g_error is 0, g_batteryType must be non-null because it is
   * dereferenced.
   */
  public void updateBatteryType(int g_error, String g_batteryType) {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization",
        "Enter updateBatteryType g_batteryType" + g_batteryType + "g_error" + g_error);
    if (g_error == 0) {
      if (g_batteryType.equalsIgnoreCase("NONE")) {
        m_batteryOnBtn.setEnabled(false);
        m_batteryOffBtn.setEnabled(false);
        m_equalStatusLbl.setText("NO Battery Configured");
      }
    } else {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization", "unable to update Battery Type");
      unlockWindow();
      // Here the received error code itself is shown, unlike the fixed key in
      // updateBatteryEqualization.
      popupError(g_error);
    }

    unlockWindow();
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit updateBatteryType ");

  } // End updateBatteryType ()

  /**
   * Handles the reply to a set-on request. Unlike the two update methods above, it never calls
   * unlockWindow, so the dialog's enabled state is left as it was.
   */
  public void updateBatteryEqualizationSetOn(int g_error) {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization",
        "Enter updateBatteryEqualizationSetOn g_error" + g_error);

    if (g_error == 0) {

      m_batteryOnBtn.setEnabled(false);
      m_batteryOffBtn.setEnabled(true);
      m_equalStatusLbl.setText(BATEQ_LABEL_ON);
      m_alignmentFlag = true;
    } else {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization", "unable to update battery equalization");
      // This device error is shown to the user as a different error code
      if (g_error == -131087) {
        popupError(-70);
      } else {
        popupError(g_error);
      }
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit updateBatteryEqualizationSetOn ");

  } // End updateBatteryEqualizationSetOn()

  /**
   * Mirror of updateBatteryEqualizationSetOn for the set-off reply. It has the same error
   * remapping and also does not call unlockWindow.
   */
  public void updateBatteryEqualizationSetOff(int g_error) {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization",
        "Enter updateBatteryEqualizationSetOff g_error" + g_error);

    if (g_error == 0) {

      m_batteryOnBtn.setEnabled(true);
      m_batteryOffBtn.setEnabled(false);
      m_equalStatusLbl.setText(BATEQ_LABEL_OFF);
      m_alignmentFlag = false;
    } else {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization", "unable to update battery equalization");
      // This device error is shown to the user as a different error code
      if (g_error == -131087) {
        popupError(-70);
      } else {
        popupError(g_error);
      }
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit updateBatteryEqualizationSetOff ");

  } // End updateBatteryEqualizationSetOff()

  /**
   * Derives the answer from the label rather than from m_alignmentFlag. Only the exact ON text,
   * ignoring case, gives true. The OFF text and "NO Battery Configured" both give false.
   */
  public boolean isBatteryEqualizationOn() {

    boolean flag = true;
    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization", "Enter isBatteryEqualizationOn ");
    if (!m_equalStatusLbl.getText().equalsIgnoreCase(BATEQ_LABEL_ON)) {
      flag = false;
    }
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit isBatteryEqualizationOn ");
    return flag;

  } // End isBatteryEqualizationOn()

  /**
   * Sets the stored dialog enabled. Called from the two update methods, on both their error and
   * their success paths.
   */
  public void unlockWindow() {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization", "Enter unlockWindow()");
    m_window.setEnabled(true);
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit unlockWindow()");

  } // End unlockWindow()

  /**
   * Passes a numeric error key to the shared ErrorPopup. isQuantro calls display directly with a
   * text message instead.
   */
  private void popupError(int errorKey) {

    m_errorPopup.display(errorKey);

  } // End popupError()

  /**
   * Reads the form field "system_type" of form "DSTCG" from the data store. Returns true only when
   * it equals "CONVENTIONAL", ignoring case. A lookup exception is only audited.
   */
  public boolean isConventional() {

    String system_type = null;
    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization", "Enter isConventional() ");

    try {
      system_type = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
    } catch (RssCoreException e) {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization", "RssCoreException " + e);
    }
    boolean flag;
    if (system_type.compareToIgnoreCase("CONVENTIONAL") == 0) {
      flag = true;
    } else {
      flag = false;
    }
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit isConventional() ");
    return flag;

  } // End isConventional()

  /**
   * Same lookup as isConventional, but it matches the whole string "INTELLIREPEATER 6.0" ignoring
   * case. For example, "Intellirepeater 6.0" gives true, while "INTELLIREPEATER" gives false.
   */
  public boolean isIntellirepeater() {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization", "Enter isIntellirepeater() ");
    String system_type = null;
    try {
      system_type = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
    } catch (RssCoreException e) {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization", "RssCoreException " + e);
    }

    boolean flag;
    if (system_type.compareToIgnoreCase("INTELLIREPEATER 6.0") == 0) {
      flag = true;
    } else {
      flag = false;
    }
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit isIntellirepeater() ");
    return flag;

  } // End isIntellirepeater()

  /**
   * Returns the codeplug field value as an int, or -1 when the lookup throws or returns null. For
   * example, "1" gives 1. A field that really holds -1 cannot be told apart from a failed lookup.
   */
  private int getCPFieldIntValue(String g_fieldpath) {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization", "Enter getCPFieldIntValue() ");
    String value = "";
    String str = null;
    int intValue = -1;
    // The exception is audited and swallowed, so str stays null and the method falls through to
    // return -1.
    try {
      str = DataHandler.getInstance().getCodeplugFieldValue(g_fieldpath);
    } catch (RssCoreException e) {
      Audit.audit(RssConstants.AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: " + e);
    }
    if (str != null) {
      intValue = Integer.parseInt(str);
    }
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit getCPFieldIntValue() ");
    return intValue;

  }

  /**
   * True only when astrotac_rcvr is 0, power-amp board_enable is 1 and pa_type is 1. For example,
   * 0, 1, 1 gives true, and 0, 1, 2 gives false. Any failed read yields -1, which can never match,
   * so the result is false.
   */
  public boolean isQuantro() {

    Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarBatteryEqualization", "Enter isQuantro()");
    String cp_path_field1 = "";
    String cp_path_field2 = "";
    String cp_path_field3 = "";
    String cp_value_field1 = "";
    String cp_value_field2 = "";
    String cp_value_field3 = "";

    int field1 = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr");
    int field2 = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.board_enable");
    int field3 = getCPFieldIntValue("station_info.station_info_table.hardware_configuration.power_amp.pa_type");

    // Only audits the failure. Execution continues, and the -1 values then fail the comparison
    // below.
    if (field1 == -1 || field2 == -1 || field3 == -1) {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarBatteryEqualization",
          "isQuantro(): Could not get codeplug field values");
    }

    // The ints are turned back into decimal strings so they can be compared with the literal codes
    // "0" and "1".
    String value1 = Integer.toString(field1);
    String value2 = Integer.toString(field2);
    String value3 = Integer.toString(field3);

    boolean flag = false;

    // CP Values for Quantro
    try {
      if (value1.equals("0") && value2.equals("1") && value3.equals("1")) {
        flag = true;
      }
    } catch (Exception e) {
      Audit.audit(RssConstants.AUDIT_UNEXPECTED_CONDITION, FILE, e.getMessage());
      m_errorPopup.display(this.UNABLE_TO_RETREIVE_CP_HW_PLATFORM);
    }
    Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarBatteryEqualization", "Exit isQuantro() ");
    return flag;

  }

}
