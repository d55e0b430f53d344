package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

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
import rss.util.popup.ErrorPopup;

/**
 * Battery Equalizer diagnostic screen (part of the Service Menu).  This
 * screen provides the ability, through a user interface, to turn on and turn off battery equalization by
 * controling the ON/OFF parameter for a comparator unit.  You can find in this class methods to set the control
 * parameter.
 */
public class ComparatorBatteryEqualization extends JPanel implements RssConstants, RssErrorCodes, DeviceErrorCodes {

    // Battery Equalization
    private final String BATEQ_LABEL_ON = "Equalization is ON.";
    private final String BATEQ_LABEL_OFF = "Equalization is OFF.";
    private final String BATEQ_BTN_ON = "Turn Equalization ON";
    private final String BATEQ_BTN_OFF = "Turn Equalization OFF";

    /**
     * Tag that identifies this class in every audit entry.
     */
    private final static String FILE = "ComparatorBatteryEqualization";
    private final String UNABLE_TO_RETREIVE_CP_HW_PLATFORM = "Unable to retreive the Hardware Platform codeplug data for Battery Equalization";

    // Battery Equalization String Messages
    private final String c_batteryEqualizationNote2 = "In order to maintain proper charge and capacity, some batteries\n";
    private final String c_batteryEqualizationNote3 = "require periodic equalization.\n";
    private final String c_batteryEqualizationNote4 = "When equalization is turned ON, the connected device will equalize\n";
    private final String c_batteryEqualizationNote5 = "for a period of time and then it will turn equalization OFF. The user is\n";
    private final String c_batteryEqualizationNote6 = "given the capacity to turn OFF equalization overriding the timer\n";
    private final String c_batteryEqualizationNote7 = "established in the connected device.  The timer is dependent on\n";
    private final String c_batteryEqualizationNote8 = "the type of battery selected\n";
    private final String c_batteryEqualizationNote9 = "         Lead Acid Non-Linear : Not Equalized\n";
    private final String c_batteryEqualizationNote10 = "         Lead Acid Linear    : 72 Hours\n";
    private final String c_batteryEqualizationNote11 = "         NICAD               : 48 Hours \n";
    private final String c_batteryEqualizationNote12 = "For Quantro Stations, equalize batteries by flipping FLOAT/EQUALIZE\n";
    private final String c_batteryEqualizationNote13 = "switch on station power supply to EQUALIZE and manually time\n";
    private final String c_batteryEqualizationNote14 = "equalization process.\n";

    // GuiListener references battery Equalization buttons
    public JButton m_batteryOnBtn;
    /**
     * Public so a listener can attach to them. Both are null until buildScreen runs.
     */
    public JButton m_batteryOffBtn;

    // Battery Equalization
    public boolean m_alignmentFlag = false;
    // used to display error messages
    private ErrorPopup m_errorPopup = new ErrorPopup();

    // used to update the screen

    private JTextArea m_batteryEquValueTArea;
    private JLabel m_equalStatusLbl;

    /**
     * Null until buildScreen. unlockWindow dereferences it.
     */
    private JDialog m_window;

    /**
     * Default Constructor
     */
    public ComparatorBatteryEqualization() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
    }

    /**
     * this method is repsponsible to create the Battery Equalizer screen
     *
     * @param g_window            the dialog that contains this screen
     * @param g_statusBarListener the status bar associated with this window
     */
    public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method" + "g_window" + g_window + "g_statusBarListener" + g_statusBarListener);

        // The dialog is kept for unlockWindow. buildScreen must run before any update method or
        // unlockWindow, because the controls and m_window are only created here.
        m_window = g_window;

        this.setLayout(new GridBagLayout());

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
        // Quantro stations are equalized manually at the power supply
        if (isQuantro()) {
            // isQuantro reads three codeplug fields on every call. It is evaluated again below
            // when the buttons are created.
            m_batteryEquValueTArea.append(c_batteryEqualizationNote12);
            m_batteryEquValueTArea.append(c_batteryEqualizationNote13);
            m_batteryEquValueTArea.append(c_batteryEqualizationNote14);
        } else {
            // Three blank lines stand in for the three Quantro lines, so the text area has the
            // same line count on both branches.
            m_batteryEquValueTArea.append("\n");
            m_batteryEquValueTArea.append("\n");
            m_batteryEquValueTArea.append("\n");
        }
        m_batteryEquValueTArea.setEditable(false);
        // Matching the panel background makes the read-only text look like part of the screen
        // rather than an input box.
        m_batteryEquValueTArea.setBackground(this.getBackground());

        GridBagAdder.add(this, m_batteryEquValueTArea, 0, 0, 0.0, 0.0,
                1, 2, 10, 2,
                0, 0, 0, 0, 0);

        m_equalStatusLbl = new JLabel();
        // The white background only paints because the label is made opaque on the next line.
        m_equalStatusLbl.setBackground(Color.white);
        m_equalStatusLbl.setOpaque(true);
        // The label starts at OFF until the first status update arrives. Until then
        // isBatteryEqualizationOn returns false.
        m_equalStatusLbl.setText(BATEQ_LABEL_OFF);

        GridBagAdder.add(this, m_equalStatusLbl, 0, 1, 0.0, 0.0,
                1, 2, 10, 0,
                0, 0, 0, 0, 0);

        m_batteryOnBtn = new JButton();
        m_batteryOnBtn.setLabel(BATEQ_BTN_ON);
        m_batteryOnBtn.setToolTipText("Turn the Battery Equalizer ON");
        m_batteryOnBtn.setMaximumSize(new Dimension(200, 25));
        m_batteryOnBtn.setSize(new Dimension(200, 25));
        // All three sizes are set to 200x25 so both buttons keep the same size whatever the layout
        // asks for.
        m_batteryOnBtn.setPreferredSize(new Dimension(200, 25));

        m_batteryOffBtn = new JButton();
        m_batteryOffBtn.setLabel(BATEQ_BTN_OFF);
        m_batteryOffBtn.setToolTipText("Turn the Battery Equalizer OFF");
        m_batteryOffBtn.setMaximumSize(new Dimension(200, 25));
        m_batteryOffBtn.setSize(new Dimension(200, 25));
        m_batteryOffBtn.setPreferredSize(new Dimension(200, 25));

        // If station is a Quantro, then disable battery equalization ON/OFF buttons
        if (isQuantro()) {
            // On a Quantro both buttons start disabled, since equalization there is done with the
            // switch on the power supply.
            m_batteryOnBtn.setEnabled(false);
            m_batteryOffBtn.setEnabled(false);
        }

        GridBagAdder.add(this, m_batteryOnBtn, 0, 2, 0.5, 0.0,
                1, 1, 10, 0,
                10, 0, 10, 0, 0);
        GridBagAdder.add(this, m_batteryOffBtn, 1, 2, 0.5, 0.0,
                1, 1, 10, 0,
                10, 0, 10, 0, 0);

        //we need to create a vector and add the all help topics associated with this screen
        Vector topics = new Vector();
        // The topic key must match a help topic id known to the help button.
        topics.add("otac_bateq_help");

        //we need to fetch the context sensitive help button all ready to built (contains listener)
        ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(topics);

        JPanel p = new JPanel(new BorderLayout());
        p.add(helpButton, BorderLayout.WEST);

        GridBagAdder.add(this, p, 0, 3, 0.0, 0.0,
                1, 1, 17, 0,
                0, 0, 0, 0, 0);

        // listen for mouse clicks to the g_batteryOnBtn and g_batteryOffButton to display help text within the status bar
        g_statusBarListener.registerComponent(m_batteryOnBtn, "Click to turn Equalization ON");
        g_statusBarListener.registerComponent(m_batteryOffBtn, "Click to turn Equalization OFF");

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");

    }

    /**
     * This method sets the g_alignmentFlag, Equalization Status Label, g_batteryOnBtn and g_batteryOffBtn
     * depending on the value of g_state passed to this method.  This method is called from the GuiUpdater class.
     * If the g_state is ON then we disable the g_batteryOnBtn and enable the g_batteryOffBtn, if the g_state is
     * OFF then we enable the g_batteryOnBtn and disable the g_batteryOffBtn, and finally if we could not
     * determine the status then we pop up an error.
     *
     * @param g_error GUI error code
     * @param g_state contains the battery equalizer status
     */
    public void updateBatteryEqualization(int g_error, String g_state) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateBatteryEqualization " + "g_state" + g_state + "g_error" + g_error);

        // check if we receive no errors from the power supply
        if ((g_error == 0) && (g_state != null)) {
            // check g_state
            if (g_state.equalsIgnoreCase("ON")) {
                m_batteryOnBtn.setEnabled(false);
                m_batteryOffBtn.setEnabled(true);
                m_equalStatusLbl.setText(BATEQ_LABEL_ON);
                // The flag is kept in step with the label on every successful update.
                m_alignmentFlag = true;
            } else {

                // Matching ignores case, so "on" and "Off" are accepted. Any other text, including
                // an empty string, is treated as an error.
                if (g_state.equalsIgnoreCase("OFF")) {
                    m_batteryOnBtn.setEnabled(true);
                    m_batteryOffBtn.setEnabled(false);
                    m_equalStatusLbl.setText(BATEQ_LABEL_OFF);

                    m_alignmentFlag = false;
                } else {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                            "unable to update battery equalization");
                    // GuiUpdater received an error, unlock the window
                    unlockWindow();
                    // A fixed code is shown here because g_error can be 0 when the state string is
                    // neither ON nor OFF.
                    popupError(-393272);
                }
            }
        } else {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "unable to update battery equalization");
            // GuiUpdater received an error, unlock the window
            unlockWindow();
            // Both a nonzero g_error and a null state end here with the same fixed code. The
            // passed g_error is not shown.
            popupError(-393272);
        }

        // Runs on every path. The error paths also unlock before the popup, so the window is
        // enabled again whether the state was accepted or not.
        unlockWindow();

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit updateBatteryEqualization ");
    }

    /**
     * This method disables the g_batteryOnBtn and g_batteryOffBtn (all battery equalization control related buttons)  depending on the
     * value of g_batteryType passed to this method.  This method is called from the GuiUpdater class.
     * If the g_batteryType is none then we disable the g_batteryOnBtn and g_batteryOffBtn
     *
     * @param g_error       GUI error code
     * @param g_batteryType value of battery type configured for the station
     */
    public void updateBatteryType(int g_error, String g_batteryType) {
        // Only the type NONE changes anything. Other types leave the buttons and label as they
        // are. When g_error is 0, g_batteryType must not be null.
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateBatteryType " + "g_batteryType" + g_batteryType + "g_error" + g_error);

        // check if we receive no errors from the power supply
        if (g_error == 0) {
            // check g_batteryType
            if (g_batteryType.equalsIgnoreCase("NONE")) {
                // disable the g_batteryOnBtn and g_batteryOffBtn all battery equalization buttons
                m_batteryOnBtn.setEnabled(false);
                m_batteryOffBtn.setEnabled(false);
                // update label
                m_equalStatusLbl.setText("NO Battery Configured");
            }
        } else {
            // GuiUpdater reported an error
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "unable to update Battery Type");
            // GuiUpdater received an error, unlock the window
            unlockWindow();
            // popup the error message
            popupError(g_error);
        }
        // unlocked the window so the user can do operations
        unlockWindow();

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit updateBatteryType ");
    }

    /**
     * Updates button and label states after equalization was turned ON.
     *
     * @param g_error GUI error code
     */
    public void updateBatteryEqualizationSetOn(int g_error) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateBatteryEqualizationSetOn " + "g_error" + g_error);

        // Buttons and label change only when the device accepted the request. On an error they
        // stay as they were.
        if (g_error == 0) {
            // enable/disable buttons
            m_batteryOnBtn.setEnabled(false);
            m_batteryOffBtn.setEnabled(true);

            // change label to ON
            m_equalStatusLbl.setText(BATEQ_LABEL_ON);
            m_alignmentFlag = true;

        } else {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "unable to update battery equalization");
            // Only -131087 is swapped for -70 before display. Every other nonzero code is shown as
            // received.
            if (g_error == -131087) {
                popupError(-70);
            } else {
                popupError(g_error);
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit updateBatteryEqualizationSetOn ");
    }

    /**
     * Updates button and label states after equalization was turned OFF.
     *
     * @param g_error GUI error code
     */
    public void updateBatteryEqualizationSetOff(int g_error) {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter updateBatteryEqualizationSetOff " + "g_error" + g_error);

        if (g_error == 0) {
            m_batteryOnBtn.setEnabled(true);
            m_batteryOffBtn.setEnabled(false);

            // change label to OFF
            m_equalStatusLbl.setText(BATEQ_LABEL_OFF);

            m_alignmentFlag = false;

        } else {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                    "unable to update battery equalization");
            // Same remapping as the set-on handler, so both directions report the same error.
            // Unlike the two update methods, neither set handler calls unlockWindow.
            if (g_error == -131087) {
                popupError(-70);
            } else {
                popupError(g_error);
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit updateBatteryEqualizationSetOff ");
    }

    /**
     * @return true if the status shows equalization ON, false otherwise
     */
    public boolean isBatteryEqualizationOn() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,
                "Enter isBatteryEqualizationOn ");

        boolean flag = true;

        // The on/off state is read back from the label text, not from m_alignmentFlag, so renaming
        // BATEQ_LABEL_ON changes the result. The initial OFF text and "NO Battery Configured" both
        // count as off.
        if (!m_equalStatusLbl.getText().equalsIgnoreCase(BATEQ_LABEL_ON)) {
            flag = false;
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,
                "Exit isBatteryEqualizationOn ");

        return flag;
    }

    /**
     * this method sets the main window (parent window) enabled (ready to accept actions)
     */
    public void unlockWindow() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter unlockWindow()");
        // window un locked
        m_window.setEnabled(true);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit unlockWindow()");
    }

    /**
     * Add a popup to report errors
     *
     * @param g_error error code
     */
    private void popupError(int g_error) {
        // Every error popup from this screen goes through this shared ErrorPopup instance.
        m_errorPopup.display(g_error);
    }


    /**
     * Determines whether this unit is a conventional or inteligent repeater based on the
     * DSTCG system_type.
     *
     * @return true if it is conventional, false otherwise
     */
    public boolean isConventional() {
        boolean flag;
        String sysType = null;
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isConventional() ");

        try {
            sysType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        } catch (RssCoreException rssce) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException " + rssce);
        }

        // The whole value must match, ignoring case. "Conventional" matches, "CONVENTIONAL 2" does
        // not.
        if (sysType.compareToIgnoreCase("CONVENTIONAL") == 0) {
            flag = true;
        } else {
            flag = false;
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isConventional() ");
        return flag;
    }

    /**
     * Determines whether this unit is an intelirepeater unit
     *
     * @return true if it is an isntelirepeater, false otherwise
     */
    public boolean isIntellirepeater() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isIntellirepeater() ");
        boolean flag;
        String sysType = null;

        try {
            sysType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        } catch (RssCoreException rssce) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RssCoreException " + rssce);
        }

        // Only this exact version string matches, ignoring case. Any other system_type value
        // returns false.
        if (sysType.compareToIgnoreCase("INTELLIREPEATER 6.0") == 0) {
            flag = true;
        } else {
            flag = false;
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isIntellirepeater() ");
        return flag;
    }

    /**
     * Helper method to retrieve the codeplug field
     *
     * @return value of requested codeplug field, or -1 if it could not be read
     */
    private int getCPFieldIntValue(String r_field) {

        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getCPFieldIntValue() ");

        String value = null;
        // -1 means the read failed, the value was null, or it was not numeric. For example, "abc"
        // gives -1. A field actually stored as -1 cannot be told apart from these.
        int iValue = -1;

        try {
            value = DataHandler.getInstance().getCodeplugFieldValue(r_field);
        } catch (RssCoreException rssce) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "RSSCoreException: " + rssce);
        }
        if (value != null) {
            try {
                iValue = Integer.parseInt(value);
            }
            catch (NumberFormatException nfe) {
                iValue = -1;
            }
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit getCPFieldIntValue() ");
        return iValue;
    }

    /**
     * Check to see if the station is a Quantro.  3 codeplug fields determine this:
     * 1. station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr = 0 (FALSE)
     * 2. station_info.station_info_table.hardware_configuration.power_amp.board_enable = 1 (TRUE)
     * 3. station_info.station_info_table.hardware_configuration.power_amp.pa_type = 1
     *
     * @return True if the station is a Quantro
     */
    public boolean isQuantro() {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isQuantro()");
        boolean isQuantro = false;
        String value1, value2, value3;
        value1 = "";
        value2 = "";
        value3 = "";

        int i_value1, i_value2, i_value3;

        String r_field1 = "station_info.station_info_table.hardware_configuration.receiver_1.astrotac_rcvr";
        String r_field2 = "station_info.station_info_table.hardware_configuration.power_amp.board_enable";
        String r_field3 = "station_info.station_info_table.hardware_configuration.power_amp.pa_type";

        i_value1 = getCPFieldIntValue(r_field1);
        i_value2 = getCPFieldIntValue(r_field2);
        i_value3 = getCPFieldIntValue(r_field3);

        // A failed read is only audited and the check carries on. A -1 never equals 0 or 1, so any
        // failed field makes the result false.
        if ((i_value1 == -1) ||
                (i_value2 == -1) ||
                (i_value3 == -1)) {
            // DataStore Error
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "isQuantro(): " +
                    "Could not get codeplug field values");
        }

        // The ints are turned back into text for the comparison. The values 0, 1, 1 become "0",
        // "1", "1" and mark a Quantro. Any other combination does not.
        value1 = Integer.toString(i_value1);
        value2 = Integer.toString(i_value2);
        value3 = Integer.toString(i_value3);

        try {
            if (value1.equals("0") &&
                    value2.equals("1") &&
                    value3.equals("1")) {

                isQuantro = true;
            }
        }
        catch (Exception e) {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, e.getMessage());
            // Shown only if the comparison block throws. In that case isQuantro stays false.
            m_errorPopup.display(UNABLE_TO_RETREIVE_CP_HW_PLATFORM);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isQuantro() ");
        return isQuantro;

    }
}
