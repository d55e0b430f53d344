package rss.gui.service.screens;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.tools.RssStatusBarListener;
import rss.gui.tools.StatusBarListener;
import rss.rssexceptions.RssCoreException;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;

/**
 * Panel container for quantar metering screen
 */
public class QuantarMeteringScreen extends JPanel implements RssConstants, DeviceErrorCodes, AsciiCmdsRulesTable, RssErrorCodes,
    ChangeListener
{

    private final String STATION_STATUS_ON = "ACCESS ENABLED";
    private final String STATION_STATUS_OFF = "ACCESS DISABLED";
    private final String STATION_STATUS_BTN_ON = "Access Disable";
    private final String STATION_STATUS_BTN_OFF = "Access Enable";
    private static final String FILE = "QuantarMeteringScreen";
    private final String STATION_NOT_KEYED = "DeKeyed";
    private final String STATION_KEYED = "Keyed";
    private GuiWindowAdapter m_exitWindowListener = new GuiWindowAdapter();
    public JTabbedPane m_meteringScreenTab;
    public QuantarExciterPA m_exciterPA;
    public QuantarReceiverPanel m_receiver1;
    public QuantarReceiverPanel m_receiver2;
    public QuantarPowerSupply m_powerSupply;
    public QuantarUhso m_uhso;
    public QuantarStationControl m_stationControl;
    public JButton m_stationAccessEnableBtn;
    public JButton m_stationAccessDisableBtn;
    public JButton m_stationResetBtn;
    public JLabel m_stationStatusLbl;
    public JLabel m_stationStatus;
    public JLabel m_stationNoteLbl;
    public JLabel m_stationNote;
    public JButton m_exciterPAIni;
    public JButton m_receiver1Ini;
    public JButton m_receiver2Ini;
    public JButton m_powerSupplyIni;
    public JButton m_uhsoIni;
    public JButton m_stationControlIni;
    private QuantarMeteringScreenMaker m_meteringMaker;
    private String m_tabTitle;
    private boolean m_isCloseScreen = false;
    private boolean m_stationReset = false;
    private boolean m_isConventional = false;
    private boolean m_isDeviceCompatible = true;
    private StatusBarListener m_statusBarListener;
    private JDialog m_window;
    private ErrorPopup m_errorPopup = new ErrorPopup();
    private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
    private JPanel m_stationButtonPanel;
    private JPanel m_stationStatusPanel;
    private JPanel m_stationNotePanel;
    public int m_currTabIndex = 0;
    public int m_newTabIndex = 0;

    /**
    * Default Constructor for class QuantarMeteringScreen
    */
    public QuantarMeteringScreen()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter constructor method");
        m_exciterPA = new QuantarExciterPA();
        m_receiver1 = new QuantarReceiverPanel();
        m_isConventional = isConventional();
        if (m_isConventional)
        {
            m_receiver2 = new QuantarReceiverPanel();
        }
        m_powerSupply = new QuantarPowerSupply();
        m_uhso = new QuantarUhso();
        m_stationControl = new QuantarStationControl();
        m_exciterPAIni = new JButton();
        m_receiver1Ini = new JButton();
        m_receiver2Ini = new JButton();
        m_powerSupplyIni = new JButton();
        m_uhsoIni = new JButton();
        m_stationControlIni = new JButton();
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit constructor method");
    }


    /**
    * Build the base screen for this panel.
    */

    public void buildScreen(JDialog a_window, RssStatusBarListener a_statusBarListener)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter buildScreen method " + "g_window" + a_window + "g_statusBarListener = "
                + a_statusBarListener);
        this.m_window = a_window;
        m_window.addWindowListener(m_exitWindowListener);
        m_window.setSize(new Dimension(600, 600));
        m_window.getContentPane().add(this);
        this.setLayout(new GridBagLayout());
        m_exciterPA.buildScreen(m_window, a_statusBarListener);
        m_receiver1.buildScreen(m_window, a_statusBarListener);
        if (m_isConventional)
        {
            m_receiver2.buildScreen(m_window, a_statusBarListener);
        }
        m_powerSupply.buildScreen(m_window, a_statusBarListener);
        m_uhso.buildScreen(m_window, a_statusBarListener);
        m_stationControl.buildScreen(m_window, a_statusBarListener);
        m_meteringScreenTab = new JTabbedPane();
        m_meteringScreenTab.addTab("Exciter/PA", m_exciterPA);
        m_meteringScreenTab.addTab("Receiver1", m_receiver1);
        if (m_isConventional)
            m_meteringScreenTab.addTab("Receiver2", m_receiver2);
        m_meteringScreenTab.addTab("Power Supply", m_powerSupply);
        m_meteringScreenTab.addTab("UHSO", m_uhso);
        m_meteringScreenTab.addTab("Station Control / Wireline", m_stationControl);
        GridBagAdder
            .add(this, m_meteringScreenTab, 0, 0, 1.0, 1.0, 1, 1, 17, 1, 0, 10, 0, 0, 0);
        m_meteringScreenTab.addChangeListener(this);
        m_meteringScreenTab.setSelectedIndex(0);
        m_currTabIndex = m_meteringScreenTab.getSelectedIndex();
        m_newTabIndex = m_meteringScreenTab.getSelectedIndex();
        JPanel stationNotePanel = new JPanel();
        m_stationNote = new JLabel();
        m_stationNote.setText("Station Note: ");
        GridBagAdder.add(stationNotePanel, m_stationNote, 1, 1, 0.0, 0.0, 1, 1, 10, 0, 0, 0,
            50, 0, 0);
        m_stationNoteLbl = new JLabel();
        m_stationNoteLbl.setText(" ");
        m_stationNoteLbl.setToolTipText("Indicates the current station access status");
        GridBagAdder.add(stationNotePanel, m_stationNoteLbl, 1, 1, 0.0, 0.0, 1, 1, 10, 0, 0,
            0, 50, 0, 0);
        GridBagAdder.add(this, stationNotePanel, 0, 1, 1.0, 0.0, 1, 1, 15, 2, 0, 0, 0, 0, 0);
        JPanel stationButtonPanel = new JPanel();
        m_stationAccessEnableBtn = new JButton();
        m_stationAccessEnableBtn.setLabel("Access Enable");
        m_stationAccessEnableBtn.setToolTipText("Enable the connected station");
        a_statusBarListener.registerComponent(m_stationAccessEnableBtn,
            "Click the button to Enable the connected station");
        GridBagAdder.add(stationButtonPanel, m_stationAccessEnableBtn, 0, 0, 1.0, 1.0, 0, 0,
            10, 0, 0, 0, 50, 0, 0);
        m_stationAccessDisableBtn = new JButton();
        m_stationAccessDisableBtn.setLabel("Access Disable");
        m_stationAccessDisableBtn.setToolTipText("Disable the connected station");
        a_statusBarListener.registerComponent(m_stationAccessDisableBtn,
            "Click the button to Disable the connected station");
        GridBagAdder.add(stationButtonPanel, m_stationAccessDisableBtn, 0, 0, 1.0, 1.0, 0, 0,
            10, 0, 0, 0, 50, 0, 0);
        m_stationResetBtn = new JButton();
        m_stationResetBtn.setLabel("Reset");
        m_stationResetBtn.setToolTipText("Resets the station");
        a_statusBarListener.registerComponent(m_stationResetBtn,
            "Click the button to Reset the station");
        GridBagAdder.add(stationButtonPanel, m_stationResetBtn, 0, 0, 1.0, 1.0, 0, 0, 10, 0,
            0, 0, 50, 0, 0);
        JPanel stationStatusPanel = new JPanel();
        m_stationStatus = new JLabel();
        m_stationStatus.setText("Station Status: ");
        GridBagAdder.add(stationStatusPanel, m_stationStatus, 1, 1, 0.0, 0.0, 1, 1, 10, 0,
            0, 0, 50, 0, 0);
        m_stationStatusLbl = new JLabel();
        m_stationStatusLbl.setText(" ");
        m_stationStatusLbl.setToolTipText("Indicates the current station keyup status");
        m_exciterPA.passStationStatus(m_stationStatusLbl);
        GridBagAdder.add(stationStatusPanel, m_stationStatusLbl, 1, 1, 0.0, 0.0, 1, 1, 10,
            0, 0, 0, 50, 0, 0);
        GridBagAdder.add(this, stationButtonPanel, 0, 2, 1.0, 0.0, 1, 1, 15, 2, 0, 0, 0, 0, 0);
        GridBagAdder.add(this, stationStatusPanel, 0, 3, 1.0, 0.0, 1, 1, 15, 2, 0, 0, 0, 0, 0);
        lockWindow();
        m_isCloseScreen = false;
        setSize(600, 550);
        setPreferredSize(new Dimension(600, 550));
        setBorder(BorderFactory.createEtchedBorder());
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit buildScreen() method");

    }


    /**
    * isDeviceReset method is to display the confirmation message on the Station Resetting.
    * if Resetting confirmation is true then disable the window and set the
    * serial read timeout to 20 seconds
    * @return true if confirmation is true
    */
    public boolean isDeviceReset()
    {

        int errorCode = 0;
        Audit.audit(AUDIT_APP_ENTER_METHOD, toString(), "Enter isDeviceReset()");
        m_confirmPopup
            .display("You Have Requested To Reset The Connected Device. Do You Wish To Proceed?");
        boolean rtnValue = m_confirmPopup.getStatus();
        if (rtnValue)
        {
            System.setProperty("css.serialASCIITimeout", Integer.toString(20000));
            m_window.setEnabled(false);
        }
        m_stationReset = rtnValue;
        Audit.audit(AUDIT_APP_EXIT_METHOD, toString(),
            "Exit isDeviceReset(), arguments: rtnValue = " + rtnValue);
        return rtnValue;
    }


    /**
    * Returns the value of station reset
    * @return boolean
    */

    public boolean isResetConfirmed()
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, toString(), "Enter isResetConfirmed()");
        Audit.audit(AUDIT_APP_EXIT_METHOD, toString(),
            "Exit isResetConfirmed(), arguments: m_stationReset = " + m_stationReset);
        return m_stationReset;

    }


    /**
    * Following on from a call to isDeviceReset, restores the serial read timeout,
    * shows any reset error and closes this window
    * @param g_error error code in case of station reset failure
    */

    public void updateResetDependencies(int g_error)

    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, toString(),
            "Enter updateResetDependencies(), arguments: g_error = " + g_error);

        System.setProperty("css.serialASCIITimeout", Integer.toString(2500));
//        Intializing the timer to 2500 milliseconds.
        if (g_error != 0)
            popupError(g_error);
        m_window.setVisible(false);
        rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
        Audit.audit(AUDIT_EXIT_METHOD, toString(),
            "Exit updateResetDependencies()");
    }


    /**
     * On success sets the Station Note to ACCESS ENABLED, locks the window,
     * sleeps for 4 seconds and unlocks the window again. Otherwise the
     * corresponding error is shown.
     * 
     * @param g_error
     *            error code in case of station enabling failure
     *            from calling method
     * 
     */

    public void updateStationEnableSet(int g_error)

    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, toString(), "Enter updateStationEnabledSet "
            + "g_error" + g_error);

        if (g_error == 0)
        {
            m_stationNoteLbl.setText("ACCESS ENABLED");
            {
                lockWindow();
                m_window.setEnabled(true);

                try
                {
                    Thread.currentThread();
                    Thread.sleep(4000);
                }
                catch (java.lang.InterruptedException e)
                {
                    unlockWindow();
                }

                unlockWindow();
            }
        }
        else
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, toString(),
                "unable to update station status");
            if (g_error == -131087)
                popupError(-70);
            else
                popupError(g_error);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, toString(), "Exit updateStationEnabledSet ");
    }

    /**
    * On success sets the Station Note to ACCESS DISABLED, locks the window,
    * sleeps for 4 seconds and unlocks the window again. Otherwise the
    * corresponding error is shown.
    *
    * @param g_error error code in case of station disabling failure
    */

    public void updateStationDisableSet(int g_error)

    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, toString(), "Enter updateStationDisabledSet "
            + "g_error" + g_error);
        if (g_error == 0)
        {
            m_stationNoteLbl.setText("ACCESS DISABLED");
            {
                lockWindow();
                m_window.setEnabled(true);

                try
                {
                    Thread.currentThread();
                    Thread.sleep(4000);
                }
                catch (java.lang.InterruptedException e)
                {
                    unlockWindow();
                }

                unlockWindow();
            }
        }
        else
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, toString(),
                "unable to update station status");
            if (g_error == -131087)
                popupError(-70);
            else
                popupError(g_error);

        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, toString(),
            "Exit updateStationDisabledSet ");

    }

    /**
    * handleError for this class dispatches the error of enabling or disabling the station.
    * <p>
    * If the method name is updateStationEnableSet then call
    * updateStationEnableSet(g_error). if it is updateStationDisableSet
    * then call updateStationDisableSet(g_error). else return
    *
    * @param g_error error code returned from calling method.
    * @param g_methodName calling method name.
    */

    public void handleError(int g_error, String g_methodName)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter handleError" + g_error + "g_methodName" + g_methodName);

        if (g_methodName.equalsIgnoreCase("updateStationEnableSet"))
        {
            updateStationEnableSet(g_error);
        }
        else if (g_methodName.equalsIgnoreCase("updateStationDisableSet"))
        {
            updateStationDisableSet(g_error);
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen", "Exit handleError");
    }


    /**
     * updateHardwareVersion checks the hardware version of the connected device. An
     * OMNITAC or ASTROTAC device is incompatible and closes the screen; a failure,
     * except for some ignored error codes, shows the error and closes the screen.
     *
     * @param g_error error code to tell the execution status of calling method.
     * @param g_hardwareVers hardware version of the connected device.
     */


    public void updateHardwareVersion(int g_error, String g_hardwareVers)

    {


        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            " Enter updateHardwareVersion " + "g_error" + g_error + "g_hardwareVers"
                + g_hardwareVers);
        m_isDeviceCompatible = true;
        switch (g_error)
        {
            case 0:
                if (g_hardwareVers.equals("OMNITAC")
                    || g_hardwareVers.equals("ASTROTAC"))
                {
                    m_isDeviceCompatible = false;
                    unlockWindow();
                    popupError(-589824);
                    m_window.setVisible(false);
                    rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
                }
                break;
            case -196414:
            case -196417:
            case -196412:
            case -196475:
                break;
            case -131087:
                // Connection lost: close the screen.
                unlockWindow();
                popupError(-70);
                m_window.setVisible(false);
                rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
                break;
            default:
                unlockWindow();
                popupError(g_error);
                rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
                break;
        }
        Audit
            .audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
                " Exit updateHardwareVersion ");

    }


    /**
    * The closeScreen() method is used to handle the closing of the screen while
    * terminating the current metering screen session.
    *
    * <p> if there is no error while terminating the current metering session
    * then this sets the Visibility of the current screen to false
    *
    * @param g_error
    *            error code from the calling method
    */

    public void closeScreen(int g_error)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter closeScreen method ");
        if (g_error != 0)
        {
            switch (g_error)
            {
                case -131087:
                    // Connection lost: close the screen.
                    popupError(-70);
                    m_window.setVisible(false);
                    rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
                    break;
                default:
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarMeteringScreen",
                        "Unable to close screen ");
                    popupError(-85);
                    unlockWindow();
                    break;
            }
        }
        else
        {
            m_window.setVisible(false);
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit closeScreen method ");
    }


    /**
    * The method handleStartSession() will get the return value as input from the
    * caller-startSession()-. if there is no error then [lock Screen].if
    * there is any error then show the error and close the screen
    *
    * @param g_error
    *            The parameter <code>g_error</code> indicates whether
    *            [startSession()] returns an error or not.
    */

    public void handleStartSession(int g_error)

    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter handleStartSession" + g_error);
        if (g_error != 0)
        {
            popupError(-70);
            m_window.setVisible(false);
            rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
        }
        else
            lockWindow();
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit handleStartSession");
    }


    /**
    * The method updateStationStatus sets the station status label to Keyed if the
    * state is "ACTIVE" and to DeKeyed if it is "INACTIVE", and enables the key up or
    * dekey button accordingly. Any other state or an error is reported.
    *
    * @param g_error The parameter <code>g_error</code> indicates whether
    * [getKeyupStatus()] returns an error or not.
    * @param g_state The parameter <code>g_state</code> indicates the current station
    * status.
    */


    public void updateStationStatus(int g_error, String g_state)

    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter updateStationStatus " + "g_state" + g_state + "g_error" + g_error);
        if (g_error == 0 && g_state != null)
        {
            if (g_state.equalsIgnoreCase("ACTIVE"))
            {
                m_stationStatusLbl.setText(STATION_KEYED);
                m_exciterPA.m_keyupBtn.setEnabled(false);
                m_exciterPA.m_dekeyBtn.setEnabled(true);
            }
            else
            {
                if (g_state.equalsIgnoreCase("INACTIVE"))
                {
                    m_stationStatusLbl.setText(STATION_NOT_KEYED);
                    m_exciterPA.m_keyupBtn.setEnabled(true);
                    m_exciterPA.m_dekeyBtn.setEnabled(false);
                }
                else
                {
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarMeteringScreen",
                        "unable to update Station Note");
                    popupError(-393273);
                    unlockWindow();
                }
            }
        }
        else
        {
            unlockWindow();
            if (g_error == -131087)
            {
                popupError(-70);
                m_window.setVisible(false);
                rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
            }
            else
            {
                Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarMeteringScreen",
                    "unable to update Station Note");
                popupError(-393273);
                m_window.setVisible(false);
                rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit updateStationStatus ");

    }


    /**
    *  This method is to lock the station screen field properties.
    *
    */

    public void lockWindow()
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen", "Enter lockWindow()");
        m_meteringScreenTab.setEnabled(false);
        m_stationAccessDisableBtn.setEnabled(false);
        m_stationAccessEnableBtn.setEnabled(false);
        m_stationResetBtn.setEnabled(false);
        m_exciterPA.m_dekeyBtn.setEnabled(false);
        m_exciterPA.m_keyupBtn.setEnabled(false);
        m_exciterPA.m_paTestOnBtn.setEnabled(false);
        m_window.setEnabled(false);

        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen", "Exit lockWindow()");
    }


    /**
    * This method will enable the property fields of the station screen.
    *
    */

    public void unlockWindow()
    {

        Audit
            .audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen", "Enter unlockWindow()");
        m_meteringScreenTab.setEnabled(true);
        m_stationAccessDisableBtn.setEnabled(true);
        m_stationAccessEnableBtn.setEnabled(true);
        m_stationResetBtn.setEnabled(true);
        if (m_stationStatusLbl.getText().equalsIgnoreCase(STATION_KEYED))
        {
            m_exciterPA.m_dekeyBtn.setEnabled(true);
        }
        else
        {
            m_exciterPA.m_keyupBtn.setEnabled(true);
        }
        m_exciterPA.m_paTestOnBtn.setEnabled(true);
        m_window.setEnabled(true);
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit unlockWindow()");
    }


    /**
     * This method is to display the error message for the given error code.
     */
    private void popupError(int g_err)
    {

        m_errorPopup.display(g_err);
    }


    /**
     * This method is to triger the current doclick event and move from index to index event on the
     * particular tab.
     */
    public void stateChanged(ChangeEvent evt)
    {

        Audit
            .audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
                "Enter stateChanged()");
        m_newTabIndex = m_meteringScreenTab.getSelectedIndex();
        if (m_newTabIndex != m_currTabIndex & !m_isCloseScreen)
        {
            m_meteringScreenTab.setSelectedIndex(m_newTabIndex);
            m_currTabIndex = m_newTabIndex;
            m_tabTitle = m_meteringScreenTab.getTitleAt(m_currTabIndex);
            if (m_tabTitle.compareTo("Exciter/PA") == 0)
            {
                m_exciterPAIni.doClick();
            }
            if (m_tabTitle.compareTo("Receiver1") == 0)
            {
                m_receiver1Ini.doClick();
            }
            if (m_tabTitle.compareTo("Receiver2") == 0)
            {
                m_receiver2Ini.doClick();
            }
            if (m_tabTitle.compareTo("Power Supply") == 0)
            {
                m_powerSupplyIni.doClick();
            }
            if (m_tabTitle.compareTo("UHSO") == 0)
            {
                m_uhsoIni.doClick();
            }
            if (m_tabTitle.compareTo("Station Control / Wireline") == 0)
            {
                m_stationControlIni.doClick();
            }
        }
        Audit
            .audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
                "Exit stateChanged()");

    }


    /**
    * BaseScreenMaker will call the startRealTimeSession() method , which need to
    * implemented depending upon the type of service. If the startRealTimeSession()
    * method invocation is unsuccessful, the window is unlocked and the corresponding
    * error message will be displayed.
    *
    * @param g_error from startRealTimeSession() methos.
    */
    public void startRealTimeSession(int g_error)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter startRealTimeSession()" + "arguments: g_error = " + g_error);
        if (g_error != 0)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarMeteringScreen",
                "Error in Deregistering with the Device. Closing the Screen anyways");
            switch (g_error)
            {
                case -131087:
                    // Connection lost: close the screen.
                    popupError(-70);
                    m_window.setVisible(false);
                    rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
                    break;
                default:
                    unlockWindow();
                    popupError(-589826);
                    break;
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit startRealTimeSession()");
    }

    /**
     * BaseScreenMaker will call the stopRealTimeSession() method , which need to implemented
     * depending upon the type of service. If the stopRealTimeSession() method invocation is
     * unsuccessful, the corresponding error message will be popied up and Unlock the connected
     * station device.
     *
     * @param g_error from stopRealTimeSession() methos.
     */

    public void stopRealTimeSession(int g_error)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter stopRealTimeSession()" + "arguments: g_error = " + g_error);
        if (g_error != 0)
        {
            popupError(g_error);
            unlockWindow();
            if (g_error == -131087)
            {
                popupError(-70);
                m_window.setVisible(false);
                rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
            }
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit stopRealTimeSession()");
    }


    /**
     * realTimeUpdate() method passes the current metering information to the panel of the
     * currently selected tab.
     *
     * @param g_rtUpdataData object contain the current metering information.
     */

    public void realTimeUpdate(Object g_rtUpdataData)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter realTimeUpdate()");
        m_tabTitle = m_meteringScreenTab.getTitleAt(m_currTabIndex);
        if (m_tabTitle.compareTo("Exciter/PA") == 0)
        {
            m_exciterPA.realTimeUpdate(g_rtUpdataData);
        }
        else if (m_tabTitle.compareTo("Receiver1") == 0)
        {
            m_receiver1.realTimeUpdate(g_rtUpdataData);
        }
        else if (m_tabTitle.compareTo("Receiver2") == 0)
        {
            m_receiver2.realTimeUpdate(g_rtUpdataData);
        }
        else if (m_tabTitle.compareTo("Power Supply") == 0)
        {
            m_powerSupply.realTimeUpdate(g_rtUpdataData);
        }
        else if (m_tabTitle.compareTo("UHSO") == 0)
        {
            m_uhso.realTimeUpdate(g_rtUpdataData);
        }
        else if (m_tabTitle.compareTo("Station Control / Wireline") == 0)
        {
            m_stationControl.realTimeUpdate(g_rtUpdataData);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit realTimeUpdate()");

    }


    /**
     * Based on the DSTCG system type form field
     * return true or false
     * @return boolean
     */
    public boolean isConventional()
    {

        String sysType = null;
        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter isConventional() ");

        try
        {
            sysType = DataStoreIf.getFormFieldValue("DSTCG", "system_type");
        }
        catch (RssCoreException exp)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, "QuantarMeteringScreen",
                "RssCoreException " + exp);
        }
        boolean state;
        if (sysType != null && sysType.compareToIgnoreCase("CONVENTIONAL") == 0)
        {
            state = true;
        }
        else
        {
            state = false;
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit isConventional() ");
        return state;
    }


    /**
    * startMtrSession method shows the error of starting the metering session, if any,
    * and unlocks the window.
    *
    * @param g_error The parameter <code>g_error</code> is the error code of starting
    * the metering session.
    */
    public void startMtrSession(int g_error)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter startMtrSession()" + "arguments: g_error = " + g_error);
        if (g_error != 0)
        {
            popupError(g_error);
        }
        unlockWindow();
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen", "Exit startMtrSession()");

    }


    /**
    * isDeviceCompatible method is to return true if the device is compatible to the
    * screen.
    *
    * @return Boolean value true if the device is compatible to the screen.
    */
    public boolean isDeviceCompatible()

    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter isDeviceCompatible()");
        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen",
            "Exit isDeviceCompatible()");
        return m_isDeviceCompatible;
    }


    /**
     * stopMtrSession method will handle the error recieved from the stop session message and takes
     * the corresponding action accordingly.
     * 
     * If the error code is 0 (Success) then lock the window else if is 
     * -131087 (catastrophic) then close the window screen. Other wise, popup
     * the particular error and unlock the window. 
     * 
     * @param g_error
     *            The parameter <code>g_error</code> is the error code of
     *            stopping the session.
     * 
     */

    public void stopMtrSession(int g_error)
    {

        Audit.audit(AUDIT_APP_ENTER_METHOD, "QuantarMeteringScreen",
            "Enter stopMtrSession()" + "arguments: g_error = " + g_error);

        {
            if (g_error != 0)
            {
                if (g_error == -131087)
                {
                    m_window.setVisible(false);
                    rss.controller.RssWindowHandler.getInstance().closeCurrentWindow();
                }
                else
                {
                    popupError(g_error);
                    unlockWindow();
                }
            }
            else
            {
                lockWindow();
            }
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, "QuantarMeteringScreen", "Exit stopMtrSession()");
    }


    /**
     * This inner class listen to any close action on the metering window.
     */
    class GuiWindowAdapter extends WindowAdapter
    {

        /**
         * Window Closing event from the Frame
         *
         * @see java.awt.event.WindowListener
         */
        @Override
        public void windowClosing(WindowEvent evt)
        {

            m_isCloseScreen = true;
            m_window.setEnabled(false);
        }

    }
}
