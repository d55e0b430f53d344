/*
 * Lays out and drives the panel that lets the user permanently enable or disable a station:
 * wrapped warning text, Station Enable, Station Disable and Help buttons, and a status label. The
 * constructor only creates the components. buildScreen configures and places them and stores the
 * dialog, so it must run before any method that touches m_window. The update and close methods
 * take an error code, where 0 means success, and either refresh the status label or show an error
 * popup and hide the window, tracking visibility in m_showScreen. The confirmation methods ask the
 * user before a reset, and isHardwareValid reports the flag set by updateHardwareVersion.
 */
package rss.gui.tools;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import rss.audit.Audit;
import rss.gui.help.ServiceWindowHelpButton;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * File: StationEnableDisable.java
 * Module:  rss.gui.tools
 * Description: This Class defines the Station Enable Disable Screen Layout.
 *
 */
public class StationEnableDisable extends JPanel implements RssConstants,
        RssErrorCodes {
    /**
     * "Disabled" is shown when the disable setting is on, so the ON and OFF constant names read
     * the opposite way to the label text.
     */
    private final String STATION_DISABLE_ON = "Disabled";
    private final String STATION_DISABLE_OFF = "Enabled";
    private final String STATION_DISABLE_UNKN = "Unknown";
    /** Enable station button */
    public JButton m_enableBtn;
    /** Disable station button */
    public JButton m_disableBtn;
    /** Help Button */
    public ServiceWindowHelpButton m_helpBtn;
    /** Window to display this screen */
    private JDialog m_window;
    /** The error handler */
    private ErrorPopup m_errorPopup = new ErrorPopup();
    /** The information */
    private InfoPopup m_infoPopup = new InfoPopup();
    /** The confirmation handler */
    private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
    /** The warning text area */
    private JTextArea m_warningTArea;
    private JLabel m_currentStateLbl;
    private JLabel m_currentState;
    private static final String FILE = "StationEnableDisable";
    /**
     * Set to true once a hardware-version reply is accepted; no code here sets it back to false,
     * so it stays true for the panel's lifetime.
     */
    private boolean m_hardwareVers = false;
    /**
     * Public record of whether the window should be visible: methods that hide the window set it
     * to false, and initialize sets it back to true.
     */
    public boolean m_showScreen = true;

    /**
     * Constructs the GUI.
     */
    public StationEnableDisable() {

        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method ");
        // Created here so they are non-null before buildScreen, which only configures and places
        // them.
        m_warningTArea = new JTextArea();
        m_currentState = new JLabel();
        m_disableBtn = new JButton();
        m_enableBtn = new JButton();
        m_currentStateLbl = new JLabel();
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
    }

    /**
     * Builds the GUI.
     * @param window - The Window object for the screen.
     * @param statusBar - The status bar.
     */
    public void buildScreen(JDialog window, StatusBarListener statusBar) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter buildScreen g_window " + window
                + "g_statusBarListener " + statusBar);
        // Holds the three buttons in its first row and the status caption and value in its second,
        // below the warning text.
        JPanel bottomPanel = new JPanel();
        m_window = window;
        setLayout(new GridBagLayout());

        // Setup the text area.
        m_warningTArea.setPreferredSize(new Dimension(400, 200));
        m_warningTArea.setBorder(BorderFactory.createEtchedBorder(
                EtchedBorder.LOWERED));
        m_warningTArea.setText(
                "This screen will allow you to permanently enable or permanently disable the station.\n\nThe Station Enable and Station Disable commands will reset the station. Remember that if the station resets 10 times within 10 minutes, the station will go into RSS only mode.  To recover from this, send another Station Enable command.");
        // The panel's background is copied and editing is turned off, so the text area reads as a
        // fixed message rather than an input field.
        m_warningTArea.setBackground(getBackground());
        m_warningTArea.setEditable(false);
        m_warningTArea.setLineWrap(true);
        m_warningTArea.setWrapStyleWord(true);
        GridBagAdder.add(this, m_warningTArea, 0, 0, 0, 0, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 0, 0,
                0, 0, 0, 0);

        // Setup the button panel.
        bottomPanel.setLayout(new GridBagLayout());
        GridBagAdder.add(this, bottomPanel, 0, 1, 0, 0, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 5, 0,
                5, 0, 0, 0);

        // Setup the enable button.
        m_enableBtn.setToolTipText("Enable the station.");
        m_enableBtn.setText("Station Enable");
        GridBagAdder.add(bottomPanel, m_enableBtn, 0, 0, 0, 0, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, 0, 0, 0, 10,
                0, 0);

        // Setup the disable button.
        m_disableBtn.setToolTipText("Disable the station.");
        m_disableBtn.setText("Station Disable");
        GridBagAdder.add(bottomPanel, m_disableBtn, 1, 0, 0, 0, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, 0, 0, 0, 10,
                0, 0);

        // Setup the help button.
        Vector services = new Vector();
        // The help button receives a list holding the single key station_enadis_help.
        services.add("station_enadis_help");
        m_helpBtn = new ServiceWindowHelpButton(services);
        m_helpBtn.setToolTipText("Provides screen help.");
        m_helpBtn.setText("Help");
        GridBagAdder.add(bottomPanel, m_helpBtn, 2, 0, 0, 0, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, 0, 0, 0, 0,
                0, 0);

        // Create the status caption label.
        m_currentStateLbl.setToolTipText("Indicates the current station state.");
        m_currentStateLbl.setHorizontalAlignment(SwingConstants.RIGHT);
        m_currentStateLbl.setText("Station Status:");
        GridBagAdder.add(bottomPanel, m_currentStateLbl, 0, 1, 0, 0, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 0, 0, 0, 10,
                10, 0);

        // Create the status value label.
        m_currentState.setToolTipText("Indicates the current station state.");
        m_currentState.setHorizontalAlignment(SwingConstants.LEFT);
        m_currentState.setText(" ");
        GridBagAdder.add(bottomPanel, m_currentState, 1, 1, 0, 0, 1, 2,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0,
                0, 0);

        statusBar.registerComponent(m_enableBtn,
                new String("Click the button to enable the station."));
        statusBar.registerComponent(m_disableBtn,
                new String("Click the button to disable the station."));

        // The wait cursor stays until a reply handler resets it. updateStationStatusGet, the two
        // set handlers and closeScreen restore the default cursor; handleStartSession and
        // updateHardwareVersion leave it unchanged.
        m_window.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen");
    }

    /**
     * Initializes the GUI.
     */
    public void initialize() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize ");
        
        // Clears the status shown by the previous session and marks the screen as showable again
        // before any new reply arrives.
        m_currentState.setText(" ");
        m_showScreen = true;
        m_window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize");
    }

    /**
     * Closes the screen if the session could not be started.
     * @param errorCode - The error which occurred.
     */
    public void handleStartSession(int errorCode) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter handleStartSession g_error " + errorCode);

        // Any nonzero code shows popup -70, not the code received, and hides the window;
        // m_showScreen is left unchanged here.
        if (errorCode != 0) {
            m_errorPopup.display(-70);
            m_window.hide();
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleStartSession");
    }

    /**
     * Hardware Version.
     * @param errorCode - The error which occurred.
     * @param dataValue - The hardware version read from the station.
     */
    public void updateHardwareVersion(int errorCode, String dataValue) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateHardwareVersion g_error " + errorCode
                + "g_hardwareVers " + dataValue);

        if (errorCode != 0) {

            // The four listed codes are treated as a valid version and the screen stays open. Any
            // other nonzero code is shown as it is, and the window is hidden.
            switch (errorCode) {
                case -196414:
                case -196417:
                case -196412:
                case -196475:
                    m_hardwareVers = true;
                    break;
                default:

                    m_errorPopup.display(errorCode);
                    m_showScreen = false;
                    m_window.setVisible(m_showScreen);
            }
        } else {

            // Exact-case match; for these two versions popup -181 is shown, the window is hidden
            // and m_hardwareVers keeps its previous value.
            if (dataValue.equals("OMNITAC") || dataValue.equals("ASTROTAC")) {
                m_errorPopup.display(-181);
                m_showScreen = false;
                m_window.setVisible(m_showScreen);
            } else {

                m_hardwareVers = true;
            }
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit updateHardwareVersion");
    }

    /**
     * Closes the screen.
     * @param errorCode - The error which occurred.
     */
    public void closeScreen(int errorCode) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter closeScreen g_error " + errorCode);
        // Hides the window whatever the error code is; the code is only written to the audit log.
        m_showScreen = false;
        m_window.setVisible(m_showScreen);

        m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit closeScreen");
    }

    /**
     * Interprets the bit mask.
     * @param errorCode - The error which occurred.
     * @param value - received station status value
     */
    public void updateStationStatusGet(int errorCode, String value) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateStationStatusGet " + "g_error " + errorCode
                + "g_value " + value);

        // Error occurred
        if (errorCode != 0) {
            m_errorPopup.display(errorCode);
            m_showScreen = false;
            m_window.setVisible(m_showScreen);
        } else {
            // Determine state of station
            try {
                // Reads the character at index 17 as a hex digit. 8 to B (bit 3 set, bit 2 clear)
                // mean Enabled; C to F (both bits set) mean Disabled; 0 to 7 or any other
                // character mean Unknown. For example, a 'd' at index 17 becomes 'D' and shows
                // Disabled. A value shorter than 18 characters throws IndexOutOfBoundsException,
                // which is caught below and also shows Unknown.
                switch (value.toUpperCase().charAt(17)) {

                    case '8':
                    case '9':
                    case 'A':
                    case 'B':
                        m_currentState.setText(STATION_DISABLE_OFF);
                        break;
                    case 'C':
                    case 'D':
                    case 'E':
                    case 'F':
                        m_currentState.setText(STATION_DISABLE_ON);
                        break;
                    default:
                        m_currentState.setText(STATION_DISABLE_UNKN);
                }
            } catch (IndexOutOfBoundsException ex) {
                m_currentState.setText(STATION_DISABLE_UNKN);
            }

        }
        // Runs on both branches, so the wait cursor set by buildScreen or initialize is always
        // cleared here.
        m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit updateStationStatusGet");
    }

    /**
     * Determines if the enable station procedure was successful.
     * @param errorCode - The errorCode which occurred.
     */
    public void updateStationEnableSet(int errorCode) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateStationEnableSet g_error " + errorCode);

        // On success the label is set from the command outcome without reading the status again;
        // on failure the label keeps its old text and the window stays open.
        if (errorCode == 0) {
            m_currentState.setText(STATION_DISABLE_OFF);
        } else {
            m_errorPopup.display(errorCode);
        }

        m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                " Exit updateStationEnableSet");
    }

    /**
     * Determines if the disable station procedure was successful.
     * @param errorCode - The error which occurred.
     */
    public void updateStationDisableSet(int errorCode) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateStationDisableSet g_error " + errorCode);

        if (errorCode == 0) {
            m_currentState.setText(STATION_DISABLE_ON);
        } else {
            m_errorPopup.display(errorCode);
        }

        m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit updateStationDisableSet");
    }

    /**
     * Asks the user to confirm if the station is to enabled.
     * @return the decision made by the user.
     */
    public boolean isEnableConfirmed() {

        boolean enableStation;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter isEnableConfirmed ");
        // The answer is read with getStatus after display returns; the same popup object serves
        // both confirmation methods.
        m_confirmPopup.display(
                "You Have Chosen to Enable The Station. This Will Reset The Station. Do you want to continue?");
        enableStation = m_confirmPopup.getStatus();

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit isEnableConfirmed enableStation " + enableStation);

        return enableStation;
    }

    /**
     * Asks the user to confirm if the station is to be disabled.
     * @return the decision made by the user.
     */
    public boolean isDisableConfirmed() {
        boolean disableStation;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter isDisableConfirmed ");
        m_confirmPopup.display(
                "You Have Chosen to Disable The Station. This Will Reset The Station. Do you want to continue?");
        disableStation = m_confirmPopup.getStatus();

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit isDisableConfirmed disableStation " + disableStation);

        return disableStation;
    }

    /**
     * Checks if Hardware Value is vaild .
     */
    public boolean isHardwareValid() {
        // False until updateHardwareVersion accepts a version or one of its listed error codes.
        return m_hardwareVers;
    }
}
