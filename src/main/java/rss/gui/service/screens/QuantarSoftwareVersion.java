/*
 * Shows a station's firmware versions, build timestamps and codeplug version in a dialog, as six
 * rows that each hold a fixed description label followed by value labels. buildScreen must run
 * first: it creates every label, lays out the rows and stores the parent dialog that the error
 * paths later hide. initialize resets every value label to "N/A" and both validity flags to true,
 * so it can run before each new read. The update methods then receive a query's error code and
 * result. On success they write the text into their row; on failure they leave, blank or reset it,
 * show an error popup, or close the dialog.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.controller.RssWindowHandler;
import rss.gui.tools.RssStatusBarListener;
import rss.util.CodeplugUtilities;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/*
 * This is the software version for screen
 */
public class QuantarSoftwareVersion extends JPanel implements RssConstants, RssErrorCodes, DeviceErrorCodes {
    /**
     * Cleared only when updateHardwareVersion rejects the hardware string. It is read by
     * isHardwareValid and isStationControlValid, and initialize sets it back to true.
     */
    private boolean m_hardware_vers = true;
    private static Logger m_logger = Logger.getLogger(QuantarSoftwareVersion.class.getName());
    /**
     * Parent dialog, set by buildScreen from its parameter of the same name. Every path that hides
     * the screen uses it, so those calls need buildScreen to have run first.
     */
    JDialog m_window = null;
    private JPanel SoftwareVersionPanel;
    /**
     * Labels prefixed c_ carry the fixed row descriptions; they are set once in buildScreen and
     * never changed afterwards.
     */
    private JLabel c_stationControlFirmwareLbl;
    private JLabel c_stationWirelineFirmwareLbl;
    private JLabel c_stationExciterFirmwareLbl;
    private JLabel c_stationBoot2FirmwareLbl;
    private JLabel c_stationBoot1FirmwareLbl;
    private JLabel c_codeplugLbl;
    /**
     * Labels prefixed m_ carry values read from the station. Each starts as "N/A" and is rewritten
     * by initialize and the update methods; the exciter row has no timestamp label.
     */
    private JLabel m_stationControlFirmwareLbl;
    private JLabel m_stationWirelineFirmwareLbl;
    private JLabel m_stationExciterFirmwareLbl;
    private JLabel m_stationBoot2FirmwareLbl;
    private JLabel m_stationBoot1FirmwareLbl;
    private JLabel m_codeplugLbl;
    private JLabel m_scTimestampLbl;
    private JLabel m_swTimestampLbl;
    private JLabel m_sb2TimestampLbl;
    private JLabel m_sb1TimestmpLbl;
    /**
     * One popup instance is reused, through popupError, for every error this screen reports.
     */
    private ErrorPopup m_errorPopup = new ErrorPopup();

    /**
     * Combined with m_hardware_vers in isStationControlValid; within this class it is only ever
     * set to true.
     */
    private boolean m_stationOk = true;

    /**
     * Source name passed with most Audit calls from this class.
     */
    private static final String FILE = "QuantarSoftwareVersion";

    /**
     * Only records entry and exit; no components exist until buildScreen is called.
     */
    public QuantarSoftwareVersion() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
    }

    /**
     * Creates all labels and row panels fresh and points the fields at them, so every other method
     * depends on this having run. The parameter shadows the field until it is copied below.
     */
    public void buildScreen(JDialog m_window, RssStatusBarListener listener) {
        SoftwareVersionPanel = new JPanel();
        JPanel controlPanel = new JPanel();
        JPanel wirelinePanel = new JPanel();
        JPanel exciterPanel = new JPanel();
        JPanel boot2Panel = new JPanel();
        JPanel boot1Panel = new JPanel();
        JPanel codeplugPanel = new JPanel();
        c_stationControlFirmwareLbl = new JLabel();
        c_stationWirelineFirmwareLbl = new JLabel();
        c_stationExciterFirmwareLbl = new JLabel();
        c_stationBoot2FirmwareLbl = new JLabel();
        c_stationBoot1FirmwareLbl = new JLabel();
        c_codeplugLbl = new JLabel();
        m_stationControlFirmwareLbl = new JLabel();
        m_stationWirelineFirmwareLbl = new JLabel();
        m_stationExciterFirmwareLbl = new JLabel();
        m_stationBoot2FirmwareLbl = new JLabel();
        m_stationBoot1FirmwareLbl = new JLabel();
        m_codeplugLbl = new JLabel();
        m_scTimestampLbl = new JLabel();
        m_swTimestampLbl = new JLabel();
        m_sb2TimestampLbl = new JLabel();
        m_sb1TimestmpLbl = new JLabel();

        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method" + "g_window" + m_window + "g_statusBarListener" + listener);

        // set the passed in parent window reference
        this.m_window = m_window;

        // Six rows, one column, 2-pixel horizontal and vertical gaps. The row panels below are
        // added from the top in this order: control, wireline, exciter, boot2, boot1, codeplug.
        SoftwareVersionPanel.setLayout(new GridLayout(6, 1, 2, 2));

        // Add Station Control Firmware Description
        controlPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        c_stationControlFirmwareLbl.setText("Station Control Firmware ");
        c_stationControlFirmwareLbl.setToolTipText("Station Control Firmware Version");
        // Description labels are 150x20, firmware value labels 100x20 and timestamp labels 150x20,
        // which keeps the left-aligned columns lined up across rows.
        c_stationControlFirmwareLbl.setPreferredSize(new Dimension(150, 20));
        controlPanel.add(c_stationControlFirmwareLbl);

        // Add Station Control Firmware Value
        m_stationControlFirmwareLbl.setText("N/A");
        m_stationControlFirmwareLbl.setToolTipText("Station Control Firmware Version");
        m_stationControlFirmwareLbl.setPreferredSize(new Dimension(100, 20));
        controlPanel.add(m_stationControlFirmwareLbl);
        // Add Station Control Timestamp Value
        m_scTimestampLbl.setText("N/A");
        m_scTimestampLbl.setPreferredSize(new Dimension(150, 20));
        controlPanel.add(m_scTimestampLbl);
        SoftwareVersionPanel.add(controlPanel);

        // S/W ver pannel
        wirelinePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Add Station Wireline Firmware Description
        c_stationWirelineFirmwareLbl.setText("Station Wireline Firmware ");
        c_stationWirelineFirmwareLbl.setToolTipText("Wireline Board Firmware Version");
        c_stationWirelineFirmwareLbl.setPreferredSize(new Dimension(150, 20));
        wirelinePanel.add(c_stationWirelineFirmwareLbl);

        // Add Station Wireline Firmware Value
        m_stationWirelineFirmwareLbl.setText("N/A");
        m_stationWirelineFirmwareLbl.setToolTipText("Wireline Board Firmware Version");
        m_stationWirelineFirmwareLbl.setPreferredSize(new Dimension(100, 20));
        wirelinePanel.add(m_stationWirelineFirmwareLbl);
        // Add Station Wireline Timestamp Value
        m_swTimestampLbl.setText("N/A");
        m_swTimestampLbl.setPreferredSize(new Dimension(150, 20));
        wirelinePanel.add(m_swTimestampLbl);
        SoftwareVersionPanel.add(wirelinePanel);
        // Exciter pannel
        exciterPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Add Station Exciter Firmware Description
        c_stationExciterFirmwareLbl.setText("Station Exciter Firmware ");
        c_stationExciterFirmwareLbl.setToolTipText("Exciter Module Firmware Version");
        c_stationExciterFirmwareLbl.setPreferredSize(new Dimension(150, 20));
        exciterPanel.add(c_stationExciterFirmwareLbl);

        // Add Station Exciter Firmware Value
        m_stationExciterFirmwareLbl.setText("N/A");
        m_stationExciterFirmwareLbl.setToolTipText("Exciter Module Firmware Version");
        m_stationExciterFirmwareLbl.setPreferredSize(new Dimension(100, 20));
        exciterPanel.add(m_stationExciterFirmwareLbl);
        // The exciter row gets only description and value labels, so no exciter timestamp is ever
        // shown.
        SoftwareVersionPanel.add(exciterPanel);

        //Add Station boot2 Firmware pannel
        boot2Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Add Station boot2 Firmware Description
        c_stationBoot2FirmwareLbl.setText("Station Boot2 Firmware ");
        c_stationBoot2FirmwareLbl.setToolTipText("Boot2 Firmware Version");
        c_stationBoot2FirmwareLbl.setPreferredSize(new Dimension(150, 20));
        boot2Panel.add(c_stationBoot2FirmwareLbl);

        // Add Station boot2 Firmware Value
        m_stationBoot2FirmwareLbl.setText("N/A");
        m_stationBoot2FirmwareLbl.setToolTipText("Boot2 Firmware Version");
        m_stationBoot2FirmwareLbl.setPreferredSize(new Dimension(100, 20));
        boot2Panel.add(m_stationBoot2FirmwareLbl);
        // Add Station boot2 Timestamp Value
        m_sb2TimestampLbl.setText("N/A");
        m_sb2TimestampLbl.setPreferredSize(new Dimension(150, 20));
        boot2Panel.add(m_sb2TimestampLbl);
        SoftwareVersionPanel.add(boot2Panel);

        // add boot1 pannel
        boot1Panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Add Station boot1 Firmware Description
        c_stationBoot1FirmwareLbl.setText("Station Boot1 Firmware ");
        c_stationBoot1FirmwareLbl.setToolTipText("Boot1 Firmware Version");
        c_stationBoot1FirmwareLbl.setPreferredSize(new Dimension(150, 20));
        boot1Panel.add(c_stationBoot1FirmwareLbl);

        // Add Station boot1 Firmware Value
        m_stationBoot1FirmwareLbl.setText("N/A");
        m_stationBoot1FirmwareLbl.setToolTipText("Boot1 Firmware Version");
        m_stationBoot1FirmwareLbl.setPreferredSize(new Dimension(100, 20));
        boot1Panel.add(m_stationBoot1FirmwareLbl);
        // Add Station boot1 Timestamp Value
        m_sb1TimestmpLbl.setText("N/A");
        m_sb1TimestmpLbl.setPreferredSize(new Dimension(150, 20));
        boot1Panel.add(m_sb1TimestmpLbl);
        SoftwareVersionPanel.add(boot1Panel);

        //Add codeplug pannel
        codeplugPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Add Station codeplug Description
        c_codeplugLbl.setText("Codeplug Version ");
        c_codeplugLbl.setToolTipText("Station Codeplug Version");
        c_codeplugLbl.setPreferredSize(new Dimension(150, 20));
        codeplugPanel.add(c_codeplugLbl);
        // Add Station codeplug Value
        m_codeplugLbl.setText("N/A");
        m_codeplugLbl.setToolTipText("Station Codeplug Version");
        // The codeplug value label is 150 wide rather than the 100 used by the firmware value
        // labels.
        m_codeplugLbl.setPreferredSize(new Dimension(150, 20));
        codeplugPanel.add(m_codeplugLbl);
        SoftwareVersionPanel.add(codeplugPanel);

        this.add(SoftwareVersionPanel, BorderLayout.CENTER);
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");
    }

    /**
     * Returns the screen to its blank state before a new set of queries. Every value label,
     * timestamps included, goes back to "N/A", and both flags return to true so an earlier
     * rejected hardware check does not carry over.
     */
    public void initialize() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");
        m_stationControlFirmwareLbl.setText("N/A");
        m_stationWirelineFirmwareLbl.setText("N/A");
        m_stationExciterFirmwareLbl.setText("N/A");
        m_stationBoot2FirmwareLbl.setText("N/A");
        m_stationBoot1FirmwareLbl.setText("N/A");
        m_scTimestampLbl.setText("N/A");
        m_swTimestampLbl.setText("N/A");
        m_codeplugLbl.setText("N/A");
        m_sb2TimestampLbl.setText("N/A");
        m_sb1TimestmpLbl.setText("N/A");
        m_stationOk = true;
        m_hardware_vers = true;

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()");
    }

    /*
    close the screen on a query error or on unsupported hardware
     */
    public void updateHardwareVersion(int errorCode, String hardwareVers) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateHardwareVersion " +
                "g_error" + errorCode + "g_hardwareVers" + hardwareVers);
        // With error 0 the hardware string is compared, so it must be non-null then or equals
        // throws. A match on either listed name shows a fixed error popup, hides the dialog,
        // clears m_hardware_vers and closes the current window; any other name leaves the screen
        // as is.
        switch (errorCode) {
            case 0:
                if (hardwareVers.equals("OMNITAC") || hardwareVers.equals("ASTROTAC")) {
                    popupError(-589824);
                    m_window.setVisible(false);
                    m_hardware_vers = false;
                    RssWindowHandler.getInstance().closeCurrentWindow();
                }
                break;
            // these error codes leave the screen open
            case -196414:
            case -196417:
            case -196412:
            case -196475:
                break;
            // Any other nonzero code is shown as-is in the popup, then the current window is
            // closed and the dialog hidden. m_hardware_vers keeps its value, so isHardwareValid
            // still returns true afterwards.
            default:
                popupError(errorCode);
                RssWindowHandler.getInstance().closeCurrentWindow();
                m_window.setVisible(false);
                break;
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateHardwareVersion");
    }

    /**
     * Returns false only after updateHardwareVersion rejected the hardware, until initialize runs
     * again.
     */
    public boolean isHardwareValid() {
        return m_hardware_vers;
    }

    /**
     * True only while both flags are true. For example, after a rejected hardware string it
     * returns false even though m_stationOk is still true.
     */
    public boolean isStationControlValid() {
        return m_stationOk && m_hardware_vers;
    }

    /**
     * On a failed query the label keeps whatever it held, which is "N/A" after initialize.
     * updateStationControlTimestamp also writes this same label.
     */
    public void updateStaControlFw(int errorCode, String staControlFw) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateStaControlFw" + "g_error" + errorCode + "g_staControlFw" + staControlFw);

        // only update the GUI if the query was successful.
        if (errorCode == 0) {
            m_stationControlFirmwareLbl.setText(staControlFw);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStaControlFw");
    }

    /**
     * Unlike the control row, a failure here resets the value to "N/A" and shows no popup.
     */
    public void updateStaExciterFw(int errorCode, String staExciterFw) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateStaExciterFw" + "g_error" + errorCode + "g_staExciterFw" + staExciterFw);
        // only update the GUI if the query was successful.
        if (errorCode != 0) {
            m_stationExciterFirmwareLbl.setText("N/A");
        } else {
            m_stationExciterFirmwareLbl.setText(staExciterFw);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStaExciterFw");
    }

    /**
     * A failure shows a fixed error popup and keeps the old label text.
     * updateStationWirelineTimestamp later reads the text stored here, so this should be called
     * before it.
     */
    public void updateStaWirelineFw(int errorCode, String staWirelineFw) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateStaWirelineFw" + "g_error" + errorCode + "g_staWirelineFw" + staWirelineFw);

        // only update the GUI if the query was successful.
        if (errorCode != 0) {
            popupError(-589880);
        } else {
            m_stationWirelineFirmwareLbl.setText(staWirelineFw);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStaWirelineFw");
    }

    /**
     * On success the raw version is passed through CodeplugUtilities.getConvertedCPVer before
     * display. On failure a fixed error popup appears and the label is unchanged.
     */
    public void updateCodeplugVer(int errorCode, String codePlugVer) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateCodeplugVer" + "g_error" + errorCode + "g_codePlugVer" + codePlugVer);

        // only update the GUI if the query was successful.
        if (errorCode != 0) {
            popupError(-589882);
        } else {
            m_codeplugLbl.setText(CodeplugUtilities.getConvertedCPVer(codePlugVer));
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateCodeplugVer");
    }

    /**
     * On failure only the timestamp is blanked to a single space, and the firmware label keeps its
     * text. On success it overwrites the firmware label and joins date and time with one space, so
     * date D and time T show as "D T".
     */
    public void updateStationControlTimestamp(int errorCode, String staControlFw, String staControlTimestampDate, String staControlTimestampTime) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateStationControlTimestamp" + "g_error" + errorCode + "g_staControl" + staControlFw);

        // only update the GUI if the query was successful.
        if (errorCode != 0) {
            m_scTimestampLbl.setText(" ");
        } else {
            m_stationControlFirmwareLbl.setText(staControlFw);
            m_scTimestampLbl.setText(staControlTimestampDate + " " + staControlTimestampTime);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStationControlTimestamp");
    }

    /**
     * The staWireline value is only audited, never displayed. For example, if updateStaWirelineFw
     * set the label to "Disabled", the case-insensitive check skips the update and the timestamp
     * keeps its previous text.
     */
    public void updateStationWirelineTimestamp(int errorCode, String staWireline, String s5700WirelineFwDate, String s5700WirelineFwTime) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateStationWirelineTimestamp" +
                "g_error" + errorCode + "g_staWireline" + staWireline);

        // only update the GUI if the query was successful.
        if (errorCode != 0) {
            m_swTimestampLbl.setText(" ");
        } else {
            if (!m_stationWirelineFirmwareLbl.getText().equalsIgnoreCase("DISABLED")) {   //if wireline not present show firware date blank
                m_swTimestampLbl.setText(s5700WirelineFwDate + " " + s5700WirelineFwTime);
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStationWirelineTimestamp");
    }

    /**
     * The boot rows differ from control and wireline: a failed query resets the timestamp to "N/A"
     * rather than blanking it, and the firmware label is left unchanged.
     */
    public void updateStationboot2(int errorCode, String staboot2Fw, String staboot2FwDate, String staboot2FwTime) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateStationboot2" + "g_error" + errorCode + "g_staBoot2" + staboot2Fw);

        // only update the GUI if the query was successful.
        if (errorCode != 0) {
            m_sb2TimestampLbl.setText("N/A");
        } else {
            m_stationBoot2FirmwareLbl.setText(staboot2Fw);
            m_sb2TimestampLbl.setText(staboot2FwDate + " " + staboot2FwTime);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStationboot2");
    }

    /**
     * Same handling as updateStationboot2, but for the boot1 row.
     */
    public void updateStationboot(int errorCode, String staboot1Fw, String staboot1FwDate, String staboot1FwTime) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateStationboot" + "g_error" + errorCode + "g_staBoot" + staboot1Fw);

        // only update the GUI if the query was successful.
        if (errorCode != 0) {
            m_sb1TimestmpLbl.setText("N/A");
        } else {
            m_stationBoot1FirmwareLbl.setText(staboot1Fw);
            m_sb1TimestmpLbl.setText(staboot1FwDate + " " + staboot1FwTime);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateStationboot");
    }

    /**
     * A failed port session start shows a fixed error popup and hides the dialog; success does
     * nothing visible. The dialog is hidden directly here, without asking RssWindowHandler to
     * close the current window.
     */
    public void handleStartPortSession(int errorCode) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleStartSession" + errorCode);
        if (errorCode != 0) {
            popupError(-70);
            m_window.hide();
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleStartSession");
    }

    /**
     * Every error popup from this screen goes through this one helper and the shared ErrorPopup
     * instance.
     */
    private void popupError(int errorcode) {
        m_errorPopup.display(errorcode);
    }

    /**
     * The dialog is hidden whatever the error code. A nonzero code first logs an unexpected
     * condition and shows a fixed error popup.
     */
    public void closeScreen(int errorCode) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, "FILE", "Enter closeScreen method ");
        if (errorCode != 0) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, "FILE", "Unable to close screen ");
            popupError(-85);
        }
        m_window.setVisible(false);
        Audit.audit(AUDIT_APP_EXIT_METHOD, "FILE", "Exit closeScreen method ");
    }
}
