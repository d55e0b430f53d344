package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.controller.RssSwingWorker;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.service.GuiListener;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 QuantarAstroSimulcastTestPattern.java is part of the Astro Test GUI. It shows
 the current transmit frequency and ASTRO launch time offset of the station and
 lets the user set the offset and start or stop the simulcast test pattern.
 */
public class QuantarAstroSimulcastTestPattern extends JPanel implements RssConstants, RssErrorCodes, AsciiCmdsRulesTable, DeviceErrorCodes {
  private static Logger m_logger = Logger.getLogger(QuantarAstroSimulcastTestPattern.class.getName());

  //Static String variables to GUI commponent names
  private final String c_startPatternTx = "Start Simulcast Test Pattern";
  /**
   * Two spaces before "Simulcast". isInitiateTestPattern compares against the start label only.
   */
  private final String c_stopPatternTx = "Stop  Simulcast Test Pattern";
  /**
   * Microseconds. The status bar hint in buildScreen spells out the same 0-975.2 range, so change
   * both together.
   */
  private final double MIN_VALUE = 0;
  private final double MAX_VALUE = 975.200;
  public static final String FILE = "QuantarAstroSimulcastTestPattern.java";
  private final String INTELLIREPEATER = "INTELLIREPEATER";

  //Reference to the parent window
  private JDialog m_window;

  private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
  private InfoPopup m_infoPopup = new InfoPopup();
  private ErrorPopup m_errorPopup = new ErrorPopup();

  //Reference to RssStatusBarListener
  private RssStatusBarListener m_statusBarListener;

  public JLabel m_currentTransmitFreqLbl;
  public JTextField m_currentAstroLaunchTimeOffsetTfld;
  public JTextField m_desiredAstroLaunchTimeTfld;
  public JButton m_startSimulcastTestPatternBtn;
  public JButton m_stopSimulcastTestPatternBtn;
  public JButton m_saveBtn;
  private GuiListener m_guiListener;
  /**
   * True after the pattern starts. Cleared when it stops or when the NVM save fails.
   */
  public boolean m_alignmentFlag = false;

  public QuantarAstroSimulcastTestPattern() {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
  }

  /**
   * Builds the components of the panel.
   * @param window the parent window
   * @param g_statusBarListener listener showing the status bar help messages
   */
  public void buildScreen(JDialog window, RssStatusBarListener g_statusBarListener) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method" +
        "g_window" + window +
        "g_statusBarListener" + g_statusBarListener);

    //Assign the reference of the parent window
    m_window = window;

    JLabel jLabel1;
    GridBagLayout gridBagLayout1;
    JLabel jLabel2;
    JLabel jLabel3;

    setLayout(new BorderLayout());
    m_statusBarListener = g_statusBarListener;
    JPanel topPnl = new JPanel();
    gridBagLayout1 = new GridBagLayout();
    jLabel1 = new JLabel();
    m_currentTransmitFreqLbl = new JLabel();
    jLabel2 = new JLabel();
    m_currentAstroLaunchTimeOffsetTfld = new JTextField();
    jLabel3 = new JLabel();
    m_desiredAstroLaunchTimeTfld = new JTextField();
    m_startSimulcastTestPatternBtn = new JButton(c_startPatternTx);
    m_stopSimulcastTestPatternBtn = new JButton(c_stopPatternTx);
    m_saveBtn = new JButton();

    jLabel1.setToolTipText("Current Station Transmission frequency");
    jLabel1.setText("Current Transmit Frequency (MHz): ");
    topPnl.setLayout(gridBagLayout1);

    m_currentTransmitFreqLbl.setText("N/A");

    jLabel2.setToolTipText("Current ASTRO Launch Time Offset");
    jLabel2.setText("Current ASTRO Launch Time Offset (us): ");

    // A blank placeholder, shown until the first launch time offset response fills it in.
    m_currentAstroLaunchTimeOffsetTfld.setText("  ");
    m_currentAstroLaunchTimeOffsetTfld.setPreferredSize(new Dimension(30, 20));
    m_currentAstroLaunchTimeOffsetTfld.setMinimumSize(new Dimension(30, 20));
    m_currentAstroLaunchTimeOffsetTfld.setEnabled(false);    

    jLabel3.setText("Desired ASTRO Launch Time Offset (us):");
    jLabel3.setToolTipText("Desired ASTRO Launch Time Offset");

    m_desiredAstroLaunchTimeTfld.setPreferredSize(new Dimension(30, 20));
    m_desiredAstroLaunchTimeTfld.setMinimumSize(new Dimension(30, 20));
    m_desiredAstroLaunchTimeTfld.setToolTipText("Desired ASTRO Launch Time Offset");
    m_desiredAstroLaunchTimeTfld.setText("");

    m_startSimulcastTestPatternBtn.setToolTipText("Press to start the simulcast test pattern");
    m_stopSimulcastTestPatternBtn.setToolTipText("Press to stop the simulcast test pattern");
    m_saveBtn.setToolTipText("Press to save current offset to station NVM");
    m_saveBtn.setText("Save Offset");

    topPnl.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(40, 0, 20, 0), 0, 0));
    topPnl.add(m_currentTransmitFreqLbl, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 10, 20, 0), 27, 0));

    topPnl.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 0, 0), 0, 0));
    topPnl.add(m_currentAstroLaunchTimeOffsetTfld, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                                          , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 30, 0, 0), 0, 0));

    topPnl.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 30, 0, 0), 0, 0));
    topPnl.add(m_desiredAstroLaunchTimeTfld, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                                                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 30, 0, 0), 0, 0));

    topPnl.
        add(m_startSimulcastTestPatternBtn, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 0, 0, 0), 0, 0));

    topPnl.
        add(m_stopSimulcastTestPatternBtn, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 0, 0, 0), 0, 0));

    topPnl.
        add(m_saveBtn, new GridBagConstraints(0, 5, 2, 1, 0.0, 0.0
                                              , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(30, 20, 0, 0), 0, 0));

    // Register status bar help msgs
    g_statusBarListener.registerComponent(m_desiredAstroLaunchTimeTfld,
                                          "Press <Enter> To Send New Time. Range: 0-975.2");
    g_statusBarListener.registerComponent(m_startSimulcastTestPatternBtn,
                                          "Start Simulcast Test Pattern");
    g_statusBarListener.registerComponent(m_stopSimulcastTestPatternBtn,
                                          "Stop Simulcast Test Pattern");

    //if Intellirepeater disable the test pattern and save buttons
    if (isIntellirepeater()){
        m_startSimulcastTestPatternBtn.setEnabled(false);
        m_stopSimulcastTestPatternBtn.setEnabled(false);
        m_saveBtn.setEnabled(false);
    }
    add(topPnl, BorderLayout.CENTER);
    Vector helpVector = new Vector();
    helpVector.add("desired_launch_help");
    ServiceWindowHelpButton sewcb = new ServiceWindowHelpButton(helpVector);
    JPanel serviceWindowButtonPnl = new JPanel(new BorderLayout());
    serviceWindowButtonPnl.add(sewcb, BorderLayout.WEST);
    add(serviceWindowButtonPnl, BorderLayout.SOUTH);

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen method");
  }

  /**
   * @return a one element array holding the desired launch time offset as
   * string, or null if the entered text is not a number
   */
  public Object[] getLto() {
    // Always one element. The element is null when the entered text is not a number.
    Object[] result = {
        null};
    String ltoStr = null;

    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getLto()");

    ltoStr = m_desiredAstroLaunchTimeTfld.getText();

    try {
      double ltoVal = Double.parseDouble(ltoStr);
      // Normalises the text through a double, e.g. "12" becomes "12.0". Empty or non-numeric text
      // leaves result[0] null. The range is not checked here; validateLto does that.
      result[0] = Double.toString(ltoVal);
    }
    catch (NumberFormatException e) {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Invalid format of the Launch Offset Value");
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getLto(), " + result[0]);

    return result;
  }

  /**
   * Shows the TX frequency, given in Hz, in MHz in the GUI.
   * @param g_error
   * @param g_txFreq
   */
  public void updateTxFreq(int g_error, String g_txFreq) {
    double tempHertz = 0, tempMhz;

    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter updateTxFreq g_txFreq" + g_txFreq + "g_error" + g_error);

    if ( (g_error == 0) && (g_txFreq != null)) {
      try {
        //update m_currentTransmitFreqLbl in the GUI
        tempHertz = Double.parseDouble(g_txFreq);
        // Hertz to megahertz, e.g. "851012500" becomes 851.0125 and is shown as "851.0125".
        tempMhz = tempHertz / 1000000;
        m_currentTransmitFreqLbl.setText(Double.toString(tempMhz));
      }
      catch (NumberFormatException e) {
        Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Invalid format of the TX frequency");
      }
    }
    else if ( (g_error == -196412) ||
             (g_error == -196413) ||
             (g_error == -131073)) {
      //Site problem, no error popup.
    }
    else {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update Tx Frequency");
      // The parent is re-enabled before the popup appears. The call after the if chain runs on
      // every path and just sets enabled to true again.
      unlockWindow();
      m_errorPopup.display(g_error);
    } //end else

    unlockWindow();
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateTxFreq ");
  }

  /***
    Prints the current launch time offset into the
    m_currentAstroLaunchTimeOffsetTfld field in the GUI
   */
  public void updateLaunchTimeOffset(int g_error, String g_lto) {

    double tempftime;
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateLaunchTimeOffset g_error" +
                g_error + "g_lto " + g_lto);

    // On an error or a null value, every control is disabled and a popup is shown. If the value
    // cannot be parsed, no control changes and no popup appears.
    if ( (g_error == 0) && (g_lto != null)) {
      try {
        tempftime = Double.parseDouble(g_lto);

        m_currentAstroLaunchTimeOffsetTfld.setText(Double.toString(tempftime));
        m_startSimulcastTestPatternBtn.setEnabled(true);
        m_stopSimulcastTestPatternBtn.setEnabled(false);
        m_saveBtn.setEnabled(true);
        m_currentAstroLaunchTimeOffsetTfld.setEnabled(true);
        m_desiredAstroLaunchTimeTfld.setEnabled(true);
      }
      catch (NumberFormatException npe) {
        Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Invalid format of the Launch Offset Value");
      }
    }
    else {
      m_startSimulcastTestPatternBtn.setEnabled(false);
      m_stopSimulcastTestPatternBtn.setEnabled(false);
      m_saveBtn.setEnabled(false);
      m_currentAstroLaunchTimeOffsetTfld.setEnabled(false);
      m_desiredAstroLaunchTimeTfld.setEnabled(false);

      m_errorPopup.display(g_error);
    } //end else

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateLaunchTimeOffset");
  } //end updateLaunchTimeOffset

  /**
   This method is invoked when the response for
   the set LTO is returned.
   @param g_error The result code of the transmission that was sent. The value is
   "0" if no errors occurred.
   **/
  public void updateLto(int g_error) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateLto(), arguments: g_error" + g_error);

    if (g_error != 0) {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Error on getting Launch Time Offset");
      m_errorPopup.display(g_error);
    }
    else {
      // Copies the field text as typed, so "5" shows as "5", while a value read back through
      // updateLaunchTimeOffset shows as "5.0".
      m_currentAstroLaunchTimeOffsetTfld.setText(m_desiredAstroLaunchTimeTfld.getText());
      m_startSimulcastTestPatternBtn.requestFocus();
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateLto()");
  }//updateLto

  /**
   This method is invoked when the response for
   the set LTO to NVM is returned.
   @param g_error The result code of the transmission that was sent. The value is
   "0" if no errors occurred.
   **/
  public void updateStoredLto(int g_error) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateStoredLto(), arguments: g_error" + g_error);

    if (g_error != 0) {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, this.toString(), "Error on getting Launch Time Offset");
      // A fixed code is shown instead of g_error. A failed NVM save also clears the alignment
      // flag.
      m_errorPopup.display(-327693);
      m_alignmentFlag = false;
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStoredLto()");
  }

  /***
    This method is invoked when the response for
    the initiate test pattern call is returned.
    @param g_error The result code of the transmission that was sent. The value is
    "0" if no errors occurred.
   */
  public void updateInitiateTestPattern(int g_error) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateInitiateTestPattern() g_error" + g_error);

    if (g_error == 0) {
      //Only the stop button is usable while the pattern runs
      m_startSimulcastTestPatternBtn.setEnabled(false);
      m_stopSimulcastTestPatternBtn.setEnabled(true);
      m_alignmentFlag = true;
    }
    else {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Error on updating test pattern");
      // On failure, the buttons and m_alignmentFlag keep their previous state.
      m_errorPopup.display(g_error);
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateInitiateTestPattern()");
  }//updateInitiateTestPattern

  /**
   * This method is invoked when the response for
   the stop test pattern call is returned.
   @param g_error The result code of the transmission that was sent. The value is
   "0" if no errors occurred.
   */
  public void updateStopTestPattern(int g_error) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateStopTestPattern(), arguments: g_error" + g_error);

    if (g_error == 0) {
      //Only the start button is usable while the pattern is stopped
      m_startSimulcastTestPatternBtn.setEnabled(true);
      m_stopSimulcastTestPatternBtn.setEnabled(false);
      m_alignmentFlag = false;
    }
    else {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Error on updating test pattern");
      // On failure, the stop button stays enabled, so isPatternNeedToStop still reports a running
      // pattern.
      m_errorPopup.display(-327689);
    }
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStopTestPattern()");
  }//updateStopTestPattern

  /**
   This method is invoked when the response for
   the reset Lto call is returned.
   @param g_error The result code of the transmission that was sent. The value is
   "0" if no errors occurred.
   */
  public void updateResetLto(int g_error) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateResetLto, arguments: g_error" + g_error);

    // Only audits; a reset response changes nothing on the panel.
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit  updateResetLto");
  } //updateResetLto

  /**
   * Checks that the entered launch time offset is a number within
   * MIN_VALUE and MAX_VALUE.
   * @param g_lto the entered launch time offset
   * @return true if the launch time offset is valid
   */
  public boolean validateLto(String g_lto) {
    boolean result = true;
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter validateLto(), arguments: g_lto = " + g_lto);

    try {
      double timeValue = Double.parseDouble(g_lto);
      // Both ends are inclusive: 0 and 975.2 pass, while -0.1 and 975.2001 fail.
      if (timeValue < MIN_VALUE || timeValue > MAX_VALUE) {
        result = false;
      }
    } //end try Double
    catch (NumberFormatException e) {
      result = false;
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit validateLto()= " + result);
    } //end catch

    return result;
  }// validateLto

  /**
   * Validates the desired launch time offset and shows an error if it is invalid.
   * @return true if the desired launch time offset is valid
   */
  public boolean isLtoValid() {
    boolean result = true;

    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isLtoValid()");

    result = validateLto(m_desiredAstroLaunchTimeTfld.getText());

    if (result == false) {
      // The popup appears only while the measurement screen is visible. The method still returns
      // false when the popup is suppressed.
      popupError(-327686);
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isLtoValid(), arguments: result = " + result);

    return result;
  }

  /***
     This method checks whether the "Stop Simulcast Test Pattern" button
     is enabled, i.e. the test pattern is running. If it is, return TRUE
   */
  public boolean isPatternNeedToStop() {
    boolean result = false;

    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isPatternNeedToStop()");

    // The enabled state of the stop button is the only record of a running pattern.
    // updateInitiateTestPattern enables it on success, while updateStopTestPattern and
    // updateLaunchTimeOffset disable it, so any other code that toggles this button changes what
    // callers are told here.
    if (m_stopSimulcastTestPatternBtn.isEnabled()) {
      result = true;
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isPatternNeedToStop(), arguments: result = " + result);

    return result;
  } //isPatternNeedToStop

  /***
    This method checks if the label of the button is set to
    "Start Simulcast Test Pattern". If it is, return TRUE
   */
  public boolean isInitiateTestPattern() {
    boolean result = false;

    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isInitiateTestPattern()");

    // Compares against the start label only, ignoring case, so the result depends on the button
    // text and not on whether the button is enabled. This class sets the label once in
    // buildScreen, so after that the check holds true until other code relabels the button.
    if (m_startSimulcastTestPatternBtn.getText().equalsIgnoreCase(c_startPatternTx)) {
      result = true;
    }

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isPatternRunning()" +
                ", arguments: result = " + result);

    return result;
  }

  public boolean isIntellirepeater()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isIntellirepeater() ");
    int result = 0;
    String form_value;
    try {
      form_value = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
    }
    catch (RssCoreException e) {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException "+e);
      form_value=null;
    }
    boolean retVal;
    // Substring match, case-sensitive. A failed lookup counts as not an Intellirepeater, so the
    // buttons stay enabled.
    if (form_value != null && form_value.indexOf(INTELLIREPEATER) != -1) {
      retVal=true;
    }
    else {
      retVal= false;
    }


    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isIntellirepeater() ");
    return retVal;
  } //end isIntellirepeater

  /**
     This method will lock the parent window
   */
  public void lockWindow() {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter lockWindow()");

    // m_window is set in buildScreen, so this and unlockWindow need buildScreen to have run first.
    m_window.setEnabled(false);

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit lockWindow()");
  } //lockWindow

  /**
     This method will unlock the parent window
   */
  public void unlockWindow() {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");

    m_window.setEnabled(true);

    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
  } //unlockWindow

  /**
     @param g_errorCode - An integer value corresponding to the error that
     occurred.
   */
  private void popupError(int g_errorCode) {
    if (QuantarTestMeasurementScreenMaker.m_Visible == true) {
      m_errorPopup.display(g_errorCode);
    }
  } //end popupError

  /**
   * Must follow buildScreen, which creates the field. Each call adds another focus listener, so
   * calling this twice sends two requests per focus loss.
   */
  public void passGuiListener(GuiListener listener) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter passGuiListener");
    //add focus listener
    AstroSimulcastFieldListener fl = new AstroSimulcastFieldListener();
    m_guiListener=listener;
    m_desiredAstroLaunchTimeTfld.addFocusListener(fl);
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit passGuiListener");
  }


  /**
     NestedClass Listener on the focus of the desired launch time offset field
   */
  class AstroSimulcastFieldListener extends FocusAdapter{

  public void focusLost(FocusEvent e) {
    Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter AstroSimulcastFieldListener::focusLost()");
    // Temporary focus loss, such as switching to another window, is ignored, so a request goes out
    // only when focus moves for good. A field missing from the listener's table gives a null
    // index, and then nothing is sent.
    if (e.isTemporary() == false) {
      Integer index = (Integer)m_guiListener.getHashTable().get(e.getSource());
      if (index != null){
        // The request is handed to a worker whose UI step is empty, so the panel changes only when
        // a response reaches one of the update methods.
        RssSwingWorker rssSwingWorker = new RssSwingWorker(RssMain.getInstance()) {
              protected void doNonUILogic() throws RuntimeException {
                    m_guiListener.processRequestForTableRow(index.intValue());
              }
              protected void doUIUpdateLogic() throws RuntimeException {
              }
             };
        rssSwingWorker.start();

      }
    Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit AstroSimulcastFieldListener::focusLost()");
      }
    }
  }

} //end class QuantarAstroSimulcastTestPattern
