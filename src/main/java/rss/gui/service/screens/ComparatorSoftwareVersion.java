package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import rss.audit.Audit;
import rss.controller.RssWindowHandler;
import rss.gui.shell.RssMain;
import rss.gui.tools.RssStatusBarListener;
import rss.util.CodeplugUtilities;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

public class ComparatorSoftwareVersion extends JPanel implements RssConstants, RssErrorCodes, DeviceErrorCodes
{

    private static final int WL_BOOT_VERSION_COLUM_IDX     = 1;
    private static final int WL_VERSION_COLUM_IDX          = 2;
    private static final int WL_BOOT_PART_NB_COLUM_IDX     = 3;
    private static final int WL_PART_NB_COLUM_IDX          = 4;

    private final int ROW_COUNT = 8; // number of wireline boards on the Comparator

    private JDialog m_window = null;

    private JLabel m_softwareVersionCard1 = new JLabel();
    private JLabel m_softwareVersionBoot1 = new JLabel();
    private JLabel m_softwareVersionBoot2 = new JLabel();
    private JLabel m_softwarePartNbCard1  = new JLabel();
    private JLabel m_softwarePartNbBoot1  = new JLabel();
    private JLabel m_softwarePartNbBoot2  = new JLabel();
    private JLabel m_backPlaneID          = new JLabel();
    private JLabel m_cpVersion            = new JLabel();

    private static final String[] COLUMN_NAMES =
    {
        "WL Board",         "Boot SW Version",      "Wireline SW Version",
        "Boot SW Part Number",  "Wireline SW Part Number"
    };
    private DefaultTableModel m_wlTableModel = new NotEditableTableModel(COLUMN_NAMES, ROW_COUNT);

    private ErrorPopup m_errorPopup = new ErrorPopup();

    private static final String FILE = "ComparatorSoftwareVersion";

    private int    m_wlNumberID = 0;             // Wireline board counter, incremented for each wireline card request
    private String m_ccNumber   = "N/A";         // AC Number, N/A when not available
    private JLabel m_ccardTitleLabel;            // Control Card Title Label

    private boolean m_isOlderSystem = false;     // True when the connected system is an older one
    private boolean m_isSystemValid = false;     // System Valid True/False flag


    /**
     * Constructor
     */
    public ComparatorSoftwareVersion()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
    }

    /**
     * Called to build the Gui elements for this screen
     *
     * @param window            dialog hosting this screen
     * @param statusBarListener status bar listener
     */
    public void buildScreen(JDialog window, RssStatusBarListener statusBarListener)
    {
        // Build the panel for the Control Card versions
        JPanel swVersionPanel = new JPanel();

        JLabel versionTitle  = new JLabel("Control Card");
        JLabel swVersion    = new JLabel("Software Version");
        JLabel swPartNumber = new JLabel("SW Part Number");
        JLabel backPlaneID  = new JLabel("BackPlane ID:");
        JLabel cpVersion    = new JLabel("CP Version:");

        versionTitle.setFont(versionTitle.getFont().deriveFont(Font.BOLD));
        swVersion.setFont(swVersion.getFont().deriveFont(Font.BOLD));
        swPartNumber.setFont(swPartNumber.getFont().deriveFont(Font.BOLD));
        backPlaneID.setFont(backPlaneID.getFont().deriveFont(Font.BOLD));
        cpVersion.setFont(cpVersion.getFont().deriveFont(Font.BOLD));

        // Panel values for Control Card(CC) Software versions and CC Hardware versions
        // Display default title for AC 1, updated once the control card number is known
        m_ccardTitleLabel = new JLabel("AC 1");
        m_ccardTitleLabel.setToolTipText("Current Control Card number");
        JLabel boot1 = new JLabel("Boot1");
        JLabel boot2 = new JLabel("Boot2");

        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen methodg_window"+window+"g_statusBarListener"+statusBarListener);

        m_window = window;

        swVersionPanel.setLayout(new GridLayout(7, 3, 10, 10));
        swVersionPanel.add(versionTitle);
        swVersionPanel.add(swVersion);
        swVersionPanel.add(swPartNumber);

        swVersionPanel.add(m_ccardTitleLabel);
        swVersionPanel.add(m_softwareVersionCard1);
        swVersionPanel.add(m_softwarePartNbCard1);

        swVersionPanel.add(boot1);
        swVersionPanel.add(m_softwareVersionBoot1);
        swVersionPanel.add(m_softwarePartNbBoot1);

        swVersionPanel.add(boot2);
        swVersionPanel.add(m_softwareVersionBoot2);
        swVersionPanel.add(m_softwarePartNbBoot2);

        swVersionPanel.add(new JLabel());  // dummy label
        swVersionPanel.add(new JLabel());  // dummy label
        swVersionPanel.add(new JLabel());  // dummy label

        swVersionPanel.add(backPlaneID);
        swVersionPanel.add(m_backPlaneID);
        swVersionPanel.add(new JLabel());  // dummy label

        swVersionPanel.add(cpVersion);
        swVersionPanel.add(m_cpVersion);
        swVersionPanel.add(new JLabel());  // dummy label

        // This is for the bottom panel
        FontMetrics fm = RssMain.getInstance().getGraphics().getFontMetrics();

        // Create JTable, set the model and turn off reordering
        JTable table=new JTable(m_wlTableModel);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getTableHeader().setReorderingAllowed(false);
        table.setMinimumSize(table.getPreferredSize());

        // Set size of columnns in accordance with header names
        TableColumnModel columnModel = table.getColumnModel();
        for (int i = 0; i < COLUMN_NAMES.length; ++i)
        {
            TableColumn column = columnModel.getColumn(i);
            column.setMinWidth(fm.stringWidth(COLUMN_NAMES[i] + 10));
            column.setMaxWidth(fm.stringWidth(COLUMN_NAMES[i] + 10));
        }
        table.setToolTipText("Displays the Software Version and software Part Number for every wireline board on the comparator");

        // Use scroll pane to put borders/header around scrolling table
        JScrollPane scrollPane=new JScrollPane(table);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Size scrollPane to fit columns
        Dimension size = table.getPreferredSize();
        size.height += 22;
        scrollPane.setPreferredSize(size);

        // Add the table to the panel
        JPanel wirelineInfoPanel = new JPanel();
        wirelineInfoPanel.add(scrollPane);

        // SW Control Panel and WL Info Panel gets added to top level screen GridBagLayout
        JPanel versionScreen = new JPanel();
        versionScreen.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();

        // add the swVersionPanel to the GridBagLayout panel
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets = new Insets(0, 0, 15, 0);
        versionScreen.add(swVersionPanel, gc);

        // add the wirelineInfoPanel to the GridBagLayout panel
        gc.gridy=1;
        versionScreen.add(wirelineInfoPanel, gc);

        // Complete the screen building process by assigning the constructed panel to the center region
        add(versionScreen, BorderLayout.CENTER);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen Method()");
    }

    /**
     * Called for any data initialization
     */
    public void initialize()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");

        m_wlNumberID = 0;

        m_softwareVersionCard1.setText("");
        m_softwareVersionCard1.setToolTipText("Control Card Software Version");

        m_softwareVersionBoot1.setText("");
        m_softwareVersionBoot1.setToolTipText("Software Version for Boot 1");

        m_softwareVersionBoot2.setText("");
        m_softwareVersionBoot2.setToolTipText("Software Version for Boot 2");

        m_softwarePartNbCard1.setText("");
        m_softwarePartNbCard1.setToolTipText("Control Card Part Number");

        m_softwarePartNbBoot1.setText("");
        m_softwarePartNbBoot1.setToolTipText("Part Number for Boot 1");

        m_softwarePartNbBoot2.setText("");
        m_softwarePartNbBoot2.setToolTipText("Part Number for Boot 2");

        m_backPlaneID.setText("");
        m_backPlaneID.setToolTipText("Backplane ID value");

        m_cpVersion.setText("");
        m_cpVersion.setToolTipText("Comparator Codeplug Version");

        m_ccNumber      = "";
        m_isSystemValid = true;
        m_isOlderSystem = false;

        String [][] table =
        {
            { "001", "", "", "", "" },
            { "002", "", "", "", "" },
            { "003", "", "", "", "" },
            { "004", "", "", "", "" },
            { "005", "", "", "", "" },
            { "006", "", "", "", "" },
            { "007", "", "", "", "" },
            { "008", "", "", "", "" }
        };

        for (int row = 0; row < table.length; row++)
        {
            for (int col = 0; col < table[row].length; col++)
            {
                m_wlTableModel.setValueAt(table[row][col], row, col);
            }
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()");
    }

    /**
     * Returns the Control Card Number
     *
     * @return the Control Card number;
     */
    public Object[] getControlCardNb()
    {
        return new Object[] { m_ccNumber };
    }

    /**
     * @return the control card number and the next wireline card number.
     */
    public Object[] getWirelineCardNb()
    {
        // Reset counter after the last board, it will increment to 1
        if (m_wlNumberID >= ROW_COUNT)
        {
            m_wlNumberID = 0;
        }

        return new Object[] { m_ccNumber, "" + ++m_wlNumberID };
    }



    /**
     * Updates the hardware version
     *
     * @param error           Error return code from the protocol
     * @param hardwareVersion Hardware Version
     */
    public boolean updateHardwareVersion(int error, String hardwareVersion)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateHardwareVersion g_error"+error+"g_hardwareVers"+hardwareVersion);

        if (error != 0)
        {
            if (error == -196414 ||
                error == -196417 ||
                error == -196412 ||
                error == -196475 )
            {
                m_isSystemValid = true; // system needs to be valid to further fetch Version and Part Numbers
            }
            else
            {
                m_cpVersion.setText("Not available");
                popupError(error);
                m_window.setVisible(false);
            }
        }
        else if (hardwareVersion.equals("OMNITAC") ||
                 hardwareVersion.equals("ASTROTAC")  )
        {
            // Good, it is ok omnitac, astrotac
            m_isSystemValid = true;
        }
        else
        {
            // Not Omnitac(astrotac)
            m_errorPopup.display("The device you are connected to is incompatible with the codeplug version that is loaded. The screen will close.");
            m_window.setVisible(false);
            m_isSystemValid = false;
            RssWindowHandler.getInstance().closeServiceWindow();

        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateHardwareVersion");
        return m_isSystemValid;
    }


    /**
     * Update control card number method
     *
     * @param error        Error return code from the protocol
     * @param ccardIDNumber The Control Card Number
     * @return true if successfull
     */
    public boolean setControlCardIDNumber(int error, String ccardIDNumber)
    {
        if (error != 0)
                {
                    m_ccNumber = "N/A";
                    m_errorPopup.display("Feature Not Supported");
                    m_window.setVisible(false);
                    m_isSystemValid = false;
                    return  false;
                }

        m_ccNumber = ccardIDNumber;

        m_ccardTitleLabel.setText("AC " + m_ccNumber);

        return  true;
    }


    /**
     * @return true if the connected system is an older system or is not valid
     */
    public boolean isOlderSystem()
    {
        if (!isSystemValid()) return true;  // consider a system that is not valid as old system

        return m_isOlderSystem;
    }

    /**
     * @return true if system is valid system
     */
    public boolean isSystemValid()
    {
        return m_isSystemValid;
    }

    /**
     * Updates the software version
     *
     * @param error        Error return code from the protocol
     * @param softwareVers Software Version
     */
    public void updateSoftwareVersionCCard(int error, String softwareVers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateSoftwareVersionCard1 g_error"+error+"g_softwareVers"+softwareVers);

        if (error != 0)
        {
            if (m_isOlderSystem)
            {
                m_softwareVersionCard1.setText("Not available");
            }
            m_isOlderSystem = true;
        }
        else
        {
            //Display Software Value
            m_softwareVersionCard1.setText(softwareVers);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSoftwareVersionCard1");
    }

    /**
     * Updates the software version
     *
     * @param error Error return code from the protocol
     * @param softwareVers Software Version
     */
    public void updateSoftwareVersionBoot1(int error, String softwareVers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateSoftwareVersionBoot1 g_error"+error+"g_softwareVers"+softwareVers);

        if (error != 0)
        {
            m_softwareVersionBoot1.setText("Not available");
        }
        else
        {
            //Display Software Value
            m_softwareVersionBoot1.setText(softwareVers);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSoftwareVersionBoot1");
    }

    /**
     * Updates the software version
     *
     * @param error Error return code from the protocol
     * @param softwareVers Software Version
     */
    public void updateSoftwareVersionBoot2(int error, String softwareVers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateSoftwareVersionBoot1 g_error"+error+"g_softwareVers"+softwareVers);

        if (error != 0)
        {
            m_softwareVersionBoot2.setText("Not available");
        }
        else
        {
            //Display Software Value
            m_softwareVersionBoot2.setText(softwareVers);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSoftwareVersionBoot1");
    }


    /**
     * Updates the software Part Number
     *
     * @param error                Error return code from the protocol
     * @param softwarePartNumbers Software partnumber
     */
    public void updateSoftwarePartNumberCCard(int error, String softwarePartNumbers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateSoftwarePartNumberCCard g_error"+error+"g_softwarePartNumber"+softwarePartNumbers);

        if (error != 0)
        {
            m_softwarePartNbCard1.setText("Not available");
        }
        else
        {
            //Display Software Value
            m_softwarePartNbCard1.setText(softwarePartNumbers);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSoftwarePartNumberCCard");
    }

    /**
     * Updates the software Part Number
     *
     * @param error                Error return code from the protocol
     * @param softwarePartNumbers Software partnumber
     */
    public void updateSoftwarePartNumberBoot1(int error, String softwarePartNumbers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateSoftwarePartNumberBoot1 g_error"+error+"g_softwarePartNumber"+softwarePartNumbers);

        if (error != 0)
        {
            m_softwarePartNbBoot1.setText("Not available");
        }
        else
        {
            //Display Software Value
            m_softwarePartNbBoot1.setText(softwarePartNumbers);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSoftwarePartNumberBoot1");
    }

    /**
     * Updates the software Part Number
     *
     * @param error                Error return code from the protocol
     * @param softwarePartNumbers Software partnumber
     */
    public void updateSoftwarePartNumberBoot2(int error, String softwarePartNumbers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateSoftwarePartNumberBoot2 g_error"+error+"g_softwarePartNumber"+softwarePartNumbers);

        if (error != 0)
        {
            m_softwarePartNbBoot2.setText("Not available");
        }
        else
        {
            //Display Software Value
            m_softwarePartNbBoot2.setText(softwarePartNumbers);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateSoftwarePartNumberBoot2");
    }

    /**
     * Updates backplane ID number
     *
     * @param error             Error return code from the protocol
     * @param backPlaneIDNumber Backplane ID
     */
    public void updateBackPlaneID(int error, String backPlaneIDNumber)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateBackPlaneID g_error"+error+"g_backPlaneID"+backPlaneIDNumber);

        if (error != 0)
        {
            m_backPlaneID.setText("Not available");
        }
        else
        {
            //Display Software Value
            m_backPlaneID.setText(backPlaneIDNumber);
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateBackPlaneID");
    }

    /**
     * Updates codeplug version
     *
     * @param error     Error return code from the protocol
     * @param cpVersion Codeplug version
     */
    public void updateCPVersion(int error, String cpVersion)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateCPVersion g_error"+error+"g_cpVersion"+cpVersion);

        if (error != 0)
        {
            m_cpVersion.setText("Not available");
        }
        else
        {
            //Display Software Value
            m_cpVersion.setText( CodeplugUtilities.getConvertedCPVer(cpVersion) );
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateCPVersion");
    }

    /**
     * Updates the wireline boot software version
     */
    public void updateWirelineBootVer(int error, String softwareVers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateWirelineBootVer g_error"+error+"g_softwareVers"+softwareVers);

        if (error != 0)
        {
            softwareVers = "Not available";
        }

        int row = m_wlNumberID - 1;
        m_wlTableModel.setValueAt(softwareVers, row, WL_BOOT_VERSION_COLUM_IDX);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateWirelineBootVer");
    }

    /**
     * Updates the wireline software version
     */
    public void updateWirelineVer(int error, String softwareVers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateWirelineVer g_error"+error+"g_softwareVers"+softwareVers);

        if (error != 0)
        {
            softwareVers = "Not available";
        }

        int row = m_wlNumberID - 1;
        m_wlTableModel.setValueAt(softwareVers, row, WL_VERSION_COLUM_IDX);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateWirelineVer");
    }

    /**
     * Updates the wireline boot software part number
     */
    public void updateWirelineBootPartNumber(int error, String softwarePartNumbers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateWirelineBootPartNumber g_error"+error+"g_softwareVers"+softwarePartNumbers);

        if (error != 0)
        {
            softwarePartNumbers = "Not available";
        }

        int row = m_wlNumberID - 1;
        m_wlTableModel.setValueAt(softwarePartNumbers, row, WL_BOOT_PART_NB_COLUM_IDX);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateWirelineBootPartNumber");
    }

    /**
     * Updates the wireline software part number
     */
    public void updateWirelinePartNumber(int error, String softwarePartNumbers)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter updateWirelinePartNumber g_error"+error+"g_softwareVers"+softwarePartNumbers);

        if (error != 0)
        {
            softwarePartNumbers = "Not available";
        }

        int row = m_wlNumberID - 1;
        m_wlTableModel.setValueAt(softwarePartNumbers, row, WL_PART_NB_COLUM_IDX);

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateWirelinePartNumber");
    }

    /**
     * Handles errors that occur during the start session process
     *
     * @param error The error code returned from the protocol
     */
    public void handleStartPortSession(int error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter handleStartSession"+error);

        // Display prompt if error occurred
        if (error != 0)
        {
            popupError(-70);
            m_window.hide();
        }

        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit handleStartSession");
    }

    /**
     * Handles errors
     *
     * @param errorCode error code
     */
    private void popupError(int errorCode)
    {
        m_errorPopup.display(errorCode);
    }

    public void closeScreen(int error)
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, "FILE", "Enter closeScreen method ");

        if(error != 0)
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, "FILE", "Unable to close screen ");
            popupError(-85);
        }
        m_window.setVisible(false);

        Audit.audit(AUDIT_APP_EXIT_METHOD, "FILE", "Exit closeScreen method ");
    }


    /**
    * NotEditableTableModel
    * Defines the DefaultTableModel to disable editing the component
    */
    private class NotEditableTableModel extends DefaultTableModel
    {
        public NotEditableTableModel(Object[] columnNames, int rowCount)
        {
            super(columnNames, rowCount);
        }

        public boolean isCellEditable(int rowIndex, int mColIndex)
        {
            return false;
        }
    }

}
