package rss.gui.service.screens;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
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
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/**
 *
 * Quantar only. Displays the exciter and PA metering data.
 *
 */
public class QuantarExciterPA extends JPanel implements RssConstants, RssErrorCodes,DeviceErrorCodes
{

    /** Logger to use throughout. */
    private static Logger m_logger =  Logger.getLogger(QuantarExciterPA.class.getName() );
    /** Text on PA ON button */
    private final String c_paTestOnString = "PA TEST ON ";
    /** Text on PA OFF button */
    private final String c_paTestOffString = "PA TEST OFF";
    /** Text on KEY UP button */
    private final String c_keyupString = "   KEY UP  ";
    /** Text on DEKEY button */
    private final String c_dekeyString = "   DEKEY   ";
    /** Column names */
    private String [] m_columnNames = new String  [] {"Item", "Meter Value"};
    /** Exciter module ID label */
    private JLabel m_exciterModuleIdLbl;
    /** TX reflected voltage label */
    private JLabel m_txReflectedVoltageLbl;
    /** TX forward voltage label */
    private JLabel m_txForwardVoltageLbl;
    /** Power control voltage label */
    private JLabel m_powerControlVoltageLbl;
    /** VCO steering line voltage label */
    private JLabel m_vcoSteeringLineVoltageLbl;
    /** 10.2V exciter voltage label */
    private JLabel m_102VExciterVoltageLbl;
    /** 2.1 MHz reference level label */
    private JLabel m_21MHzReferenceLevelLbl;
    /** TX forward power label */
    private JLabel m_txForwardPowerLbl;
    /** TX reflected power label */
    private JLabel m_txReflectedPowerLbl;
    /** VSWR label */
    private JLabel m_vswrLbl;
    /** Externel TX forward power label */
    private JLabel m_extTxForwardPowerLbl;
    /** External TX reflected power label */
    private JLabel m_extTxReflectedPowerLbl;
    /** External VSWR label */
    private JLabel m_extVswrLbl;
    /** PA module ID label */
    private JLabel m_paModuleIdLbl;
    /** Final PA side A current label */
    private JLabel m_finalPaSideACurrentLbl;
    /** Final PA side B current label */
    private JLabel m_finalPaSideBCurrentLbl;
    /** Intermediate PA current label */
    private JLabel m_intermediatePACurrentLbl;
    /** Driver PA current label */
    private JLabel m_driverPACurrentLbl;
    /** OMMI control voltage label */
    private JLabel m_ommiControlVoltageLbl;
    /** Thermistor voltage label */
    private JLabel m_ThermistorVoltageLbl;
    /** Intermediate PA forward voltage label */
    private JLabel m_intermediatePAForwardVoltageLbl;
    /** Driver PA forward voltage label */
    private JLabel m_driverPAForwardVoltageLbl;
    /** Final PA forward voltage label */
    private JLabel m_finalPAForwardVoltageLbl;
    /** 28v PA voltage label */
    private JLabel m_28vPAVoltageLbl;
    /** 14.2v PA voltage label */
    private JLabel m_142vPAVoltageLbl;

    /** 'Exciter Module ID' label string */
    private JLabel c_exciterModuleIdLbl;
    /** 'TX reflected voltage' label string */
    private JLabel c_txReflectedVoltageLbl;
    /** 'TX forward voltage' label string */
    private JLabel c_txForwardVoltageLbl;
    /** 'Power control voltage' label string */
    private JLabel c_powerControlVoltageLbl;
    /** 'VCO Steering Line Voltage' label string */
    private JLabel c_vcoSteeringLineVoltageLbl;
    /** '10.2 V exciter voltage' label string */
    private JLabel c_102VExciterVoltageLbl;
    /** '2.1 MHz reference level' label string */
    private JLabel c_21MHzReferenceLevelLbl;
    /** 'TX forward power' label string */
    private JLabel c_txForwardPowerLbl;
    /** 'TX reflected power' label string */
    private JLabel c_txReflectedPowerLbl;
    /** 'VSWR' label string */
    private JLabel c_vswrLbl;
    /** 'External TX forward power' label string */
    private JLabel c_extTxForwardPowerLbl;
    /** 'External TX reflected power' label string */
    private JLabel c_extTxReflectedPowerLbl;
    /** 'External VSWR' label string */
    private JLabel c_extVswrLbl;
    /** 'PA Module ID' label string */
    private JLabel c_paModuleIdLbl;
    /** 'Final PA Side A Current' label string */
    private JLabel c_finalPaSideACurrentLbl;
    /** 'Final PA Side B Current' label string */
    private JLabel c_finalPaSideBCurrentLbl;
    /** 'Intermediate PA Current' label string */
    private JLabel c_intermediatePACurrentLbl;
    /** 'Driver PA Current' label string */
    private JLabel c_driverPACurrentLbl;
    /** 'OMMI Control Voltage' label string */
    private JLabel c_ommiControlVoltageLbl;
    /** 'Thermistor Voltage' label string */
    private JLabel c_ThermistorVoltageLbl;
    /** 'Intermediate PA Forward Voltage' label string */
    private JLabel c_intermediatePAForwardVoltageLbl;
    /** 'Driver PA Forward Voltage' label string */
    private JLabel c_driverPAForwardVoltageLbl;
    /** 'Final PA Forward Voltage' label string */
    private JLabel c_finalPAForwardVoltageLbl;
    /** '28 V PA Voltage' label string */
    private JLabel c_28vPAVoltageLbl;
    /** '14.2 V PA Voltage' label string */
    private JLabel c_142vPAVoltageLbl;

    /** Blank label used in the declaration of the table cell data structure */
    private JLabel m_blankLbl;
    /** Reference to status bar listener sent by service frame */
    private RssStatusBarListener m_statusBarListener;

    /** Displays service error codes. */
    private ErrorPopup m_errorPopup = new ErrorPopup();

//////////////////////////////////////////////////////////////////////////////
//    Begin Audit Constants
//////////////////////////////////////////////////////////////////////////////
    private static final String FILE = " QuantarExciterPA ";
//////////////////////////////////////////////////////////////////////////////
//    End Audit Constants
//////////////////////////////////////////////////////////////////////////////

    /** PA Test on button */
    public JButton m_paTestOnBtn= new JButton(c_paTestOnString);
    /** PA Test off button */
    public JButton m_paTestOffBtn= new JButton(c_paTestOffString);
    /** Keyup button */
    public JButton m_keyupBtn= new JButton(c_keyupString);
    /** Dekey button */
    public JButton m_dekeyBtn= new JButton(c_dekeyString);
    /** PA Status text */
    public JLabel m_paStatusLbl = new JLabel ("");
    /** Exits this screen */
    public JButton m_exitScreen = new JButton();
    /** String that indicates if PA is active */
    private final String PA_ACTIVE = "PA TEST MODE ACTIVE";
    /** String that indicates station is not keyed */
    private final String STATION_NOT_KEYED = "DeKeyed";
    /** String that indicates station is keyed */
    private final String STATION_KEYED = "Keyed";
    /** Status label indicating if the station is keyed */
    private JLabel m_keyStatusLbl;
    /** Service window that shows this screen */
    JDialog m_window = null;

    //////////////////////////////////////////////////////////////////////////////
    /**
     *Constructor
     */
    public QuantarExciterPA ( )
    {
        //AUDIT ENTER
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
        //END AUDIT ENTER

        //AUDIT EXIT
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
        //END AUDIT EXIT

    }


    /**
     * Builds the screen.
     */
    public void buildScreen (final JDialog      window,
                             RssStatusBarListener statusBarListener)
    {
        //AUDIT ENTER
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method ");
        //END AUDIT ENTER


        m_statusBarListener = statusBarListener;

        //Create the labels
        c_exciterModuleIdLbl = new JLabel( "Exciter Module ID ");
        c_exciterModuleIdLbl.setToolTipText("Frequency Band and Range of The Exciter");
        m_exciterModuleIdLbl = new JLabel  ("N/A");
        c_txReflectedVoltageLbl = new JLabel("Tx Reflected Voltage (Volts)");
        c_txReflectedVoltageLbl.setToolTipText("Voltage Read From the Reflected Power");
        m_txReflectedVoltageLbl = new JLabel  ("N/A");
        c_txForwardVoltageLbl= new JLabel("Tx Forward Voltage (Volts)");
        c_txForwardVoltageLbl.setToolTipText("Voltage Read From the Forward Power Sensor");
        m_txForwardVoltageLbl = new JLabel  ("N/A");
        c_powerControlVoltageLbl= new JLabel("Power Control Voltage (Volts)");
        c_powerControlVoltageLbl.setToolTipText("Voltage Applied To The Power Control Circuity");
        m_powerControlVoltageLbl = new JLabel  ("N/A");
        c_vcoSteeringLineVoltageLbl= new JLabel("VCO Steeering Line Voltage (Volts)");
        c_vcoSteeringLineVoltageLbl.setToolTipText("VCO steering Line Voltage");
        m_vcoSteeringLineVoltageLbl = new JLabel  ("N/A");
        c_102VExciterVoltageLbl= new JLabel("10.2 V Exciter Voltage (Volts)");
        c_102VExciterVoltageLbl.setToolTipText("Output Level Of The 10 Volt Regulator");
        m_102VExciterVoltageLbl = new JLabel  ("N/A");
        c_21MHzReferenceLevelLbl= new JLabel("2.1 MHz Reference Level (Volts)");
        c_21MHzReferenceLevelLbl.setToolTipText("Level Of The 2.1 MHz Frequency Reference Signal");
        m_21MHzReferenceLevelLbl= new JLabel  ("N/A");
        c_txForwardPowerLbl= new JLabel("Internal Tx Forward Power (Watts)");
        c_txForwardPowerLbl.setToolTipText("Level Of Transmitted Power");
        m_txForwardPowerLbl= new JLabel  ("N/A");
        c_txReflectedPowerLbl= new JLabel("Internal Tx Reflected Power (Watts)");
        c_txReflectedPowerLbl.setToolTipText("Level Of Reflected Power");
        m_txReflectedPowerLbl = new JLabel  ("N/A");
        c_vswrLbl= new JLabel("Internal VSWR");
        c_vswrLbl.setToolTipText("Transmitted Voltage Standing Wave Ratio");
        m_vswrLbl = new JLabel  ("N/A");
        c_extTxForwardPowerLbl= new JLabel("External Tx Forward Power (Watts)");
        c_extTxForwardPowerLbl.setToolTipText("Level Of Booster/Ext WM Transmitted Power");
        m_extTxForwardPowerLbl= new JLabel  ("N/A");
        c_extTxReflectedPowerLbl= new JLabel("External Tx Reflected Power (Watts)");
        c_extTxReflectedPowerLbl.setToolTipText("Level Of Booster/Ext WM Reflected Power");
        m_extTxReflectedPowerLbl= new JLabel  ("N/A");
        c_extVswrLbl= new JLabel("External VSWR");
        c_extVswrLbl.setToolTipText("Booster/Ext WM Transmitted Voltage Standing Wave Ratio");
        m_extVswrLbl= new JLabel  ("N/A");
        c_paModuleIdLbl= new JLabel( "PA Module ID ");
        c_paModuleIdLbl.setToolTipText("Frequency Band and Range of the Power Amplifier");
        m_paModuleIdLbl= new JLabel  ("N/A");
        c_finalPaSideACurrentLbl= new JLabel("Final PA Side A Current (Amps)");
        c_finalPaSideACurrentLbl.setToolTipText("Current Through The A Side Of the PA");
        m_finalPaSideACurrentLbl= new JLabel  ("N/A");
        c_finalPaSideBCurrentLbl= new JLabel("Final PA Side B Current (Amps)");
        c_finalPaSideBCurrentLbl.setToolTipText("Current Through the B side Of The PA");
        m_finalPaSideBCurrentLbl= new JLabel  ("N/A");
        c_intermediatePACurrentLbl= new JLabel("Intermediate PA Current (Amps)");
        c_intermediatePACurrentLbl.setToolTipText("Current Through the Intermediate Power Amplifier");
        m_intermediatePACurrentLbl= new JLabel  ("N/A");
        c_driverPACurrentLbl= new JLabel("Driver PA Current (Amps)");
        c_driverPACurrentLbl.setToolTipText("Current Through the Driver Stage");
        m_driverPACurrentLbl= new JLabel  ("N/A");
        c_ommiControlVoltageLbl= new JLabel("OMMI Control Voltage (Volts)");
        c_ommiControlVoltageLbl.setToolTipText("Voltage Applied To The OMNI Control Module");
        m_ommiControlVoltageLbl= new JLabel  ("N/A");
        c_ThermistorVoltageLbl= new JLabel("Thermistor Voltage (Volts)");
        c_ThermistorVoltageLbl.setToolTipText("Voltage Read From The Thermistor");
        m_ThermistorVoltageLbl= new JLabel  ("N/A");
        c_intermediatePAForwardVoltageLbl= new JLabel("Intermediate PA Forward Voltage (Volts)");
        c_intermediatePAForwardVoltageLbl.setToolTipText("Voltage Applied To the Intermediate PA");
        m_intermediatePAForwardVoltageLbl= new JLabel  ("N/A");
        c_driverPAForwardVoltageLbl= new JLabel("Driver PA Forward Voltage (Volts)");
        c_driverPAForwardVoltageLbl.setToolTipText("Voltage Applied To The Driver Module Of the PA");
        m_driverPAForwardVoltageLbl= new JLabel  ("N/A");
        c_finalPAForwardVoltageLbl= new JLabel("Final PA Forward Voltage (Volts)");
        c_finalPAForwardVoltageLbl.setToolTipText("Voltage Applied To The Final PA Module");
        m_finalPAForwardVoltageLbl= new JLabel  ("N/A");
        c_28vPAVoltageLbl= new JLabel("28 V PA Voltage (Volts) ");
        c_28vPAVoltageLbl.setToolTipText("Level Of the 28 Volts Line");
        m_28vPAVoltageLbl= new JLabel  ("N/A");
        c_142vPAVoltageLbl= new JLabel("14.2 V PA Voltage (Volts)");
        c_142vPAVoltageLbl.setToolTipText("Level Of the 14.2 Volts Line");
        m_142vPAVoltageLbl= new JLabel  ("N/A");

        //Placing the labels into the arrays for easier manipulation in the next Section
        JLabel[] colOneLabelArray = { c_exciterModuleIdLbl,c_paModuleIdLbl,
                                    c_txReflectedVoltageLbl,c_txForwardVoltageLbl,
                                    c_powerControlVoltageLbl,c_vcoSteeringLineVoltageLbl,
                                    c_102VExciterVoltageLbl,c_21MHzReferenceLevelLbl,
                                    c_txForwardPowerLbl,c_txReflectedPowerLbl,
                                    c_vswrLbl,c_extTxForwardPowerLbl,
                                    c_extTxReflectedPowerLbl,c_extVswrLbl,
                                    c_finalPaSideACurrentLbl,c_finalPaSideBCurrentLbl,
                                    c_intermediatePACurrentLbl,c_driverPACurrentLbl,
                                    c_ommiControlVoltageLbl,c_ThermistorVoltageLbl,
                                    c_intermediatePAForwardVoltageLbl,c_driverPAForwardVoltageLbl,
                                    c_finalPAForwardVoltageLbl,c_28vPAVoltageLbl,
                                    c_142vPAVoltageLbl
                                   };

        JLabel[] colTwoLabelArray= {m_exciterModuleIdLbl,m_paModuleIdLbl,
                                    m_txReflectedVoltageLbl,m_txForwardVoltageLbl,
                                    m_powerControlVoltageLbl,m_vcoSteeringLineVoltageLbl,
                                    m_102VExciterVoltageLbl,m_21MHzReferenceLevelLbl,
                                    m_txForwardPowerLbl,m_txReflectedPowerLbl,
                                    m_vswrLbl,m_extTxForwardPowerLbl,
                                    m_extTxReflectedPowerLbl,m_extVswrLbl,
                                    m_finalPaSideACurrentLbl,m_finalPaSideBCurrentLbl,
                                    m_intermediatePACurrentLbl,m_driverPACurrentLbl,
                                    m_ommiControlVoltageLbl,m_ThermistorVoltageLbl,
                                    m_intermediatePAForwardVoltageLbl,m_driverPAForwardVoltageLbl,
                                    m_finalPAForwardVoltageLbl,m_28vPAVoltageLbl,
                                    m_142vPAVoltageLbl};

        //Creating empty label as a space to appear above some of the widgets
        m_blankLbl = new JLabel (" ");
        m_blankLbl.setOpaque(true);
        m_blankLbl.setBackground(getBackground());

        //Declare the data structure which will hold the labels.
        JLabel[][] TableLabels = {  {colOneLabelArray[0],colTwoLabelArray[0]},
                                    {colOneLabelArray[1],colTwoLabelArray[1]},
                                    {m_blankLbl,m_blankLbl},
                                    {colOneLabelArray[2],colTwoLabelArray[2]},
                                    {colOneLabelArray[3],colTwoLabelArray[3]},
                                    {colOneLabelArray[4],colTwoLabelArray[4]},
                                    {colOneLabelArray[5],colTwoLabelArray[5]},
                                    {colOneLabelArray[6],colTwoLabelArray[6]},
                                    {colOneLabelArray[7],colTwoLabelArray[7]},
                                    {colOneLabelArray[8],colTwoLabelArray[8]},
                                    {colOneLabelArray[9],colTwoLabelArray[9]},
                                    {colOneLabelArray[10],colTwoLabelArray[10]},
                                    {colOneLabelArray[11],colTwoLabelArray[11]},
                                    {colOneLabelArray[12],colTwoLabelArray[12]},
                                    {colOneLabelArray[13],colTwoLabelArray[13]},
                                    {colOneLabelArray[14],colTwoLabelArray[14]},
                                    {colOneLabelArray[15],colTwoLabelArray[15]},
                                    {colOneLabelArray[16],colTwoLabelArray[16]},
                                    {colOneLabelArray[17],colTwoLabelArray[17]},
                                    {colOneLabelArray[18],colTwoLabelArray[18]},
                                    {colOneLabelArray[19],colTwoLabelArray[19]},
                                    {colOneLabelArray[20],colTwoLabelArray[20]},
                                    {colOneLabelArray[21],colTwoLabelArray[21]},
                                    {colOneLabelArray[22],colTwoLabelArray[22]},
                                    {colOneLabelArray[23],colTwoLabelArray[23]},
                                    {colOneLabelArray[24],colTwoLabelArray[24]}
                                 };

        //Create the Table with the labels
        JTable table = new JTable(TableLabels, m_columnNames);
        //Create a custom table renderer this is needed in order to get the labels to be recognized as components
        ComponentTableCellRenderer componentTableCellRenderer = new ComponentTableCellRenderer();
        //Set the renderer to the table
        table.setDefaultRenderer(Object.class,componentTableCellRenderer);
        //Create the table model
        QuantarMeteringTableModel tableModel = new QuantarMeteringTableModel();
        //Set the model to the new table
        tableModel.setDataVector(TableLabels, m_columnNames);
        table.setModel(tableModel);
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(true);
        JTableHeader tableHeader = table.getTableHeader();
        //Disable the reordering of  columns and the tableHeader
        tableHeader.setReorderingAllowed(false);
        tableHeader.setEnabled(false);
        //Add the Table to the scroll pane
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(550,350));
        //setting the service window
        m_window = window;

        //Add the scroll Pane to the QuantarExciterPA Panel
        GridBagAdder.add(this, scrollPane,
                         0, 0, 1.0, 0.0,
                         1,
                         1, 15,
                         2, 0, 0, 0, 0, 0);

        JPanel buttonContainerPanel = new JPanel ();
        JPanel paStatusPanel = new JPanel ();

        Vector helpFiles = new Vector();
        helpFiles.add("meter_exciter");
        helpFiles.add("meter_pa");
        ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(helpFiles);

        GridBagAdder.add(buttonContainerPanel, helpButton,
                         0,0,
                         1.0,1.0,
                         0,
                         0, 10,
                         0, 0, 0, 0, 0, 0);

        GridBagAdder.add(buttonContainerPanel, m_paTestOnBtn,
                         1,0,
                         1.0,1.0,
                         0,
                         0, 10,
                         0, 0, 0, 0, 0, 0);

        GridBagAdder.add(buttonContainerPanel, m_paTestOffBtn,
                         2,0,
                         1.0,1.0,
                         0,
                         0, 10,
                         0, 0, 0, 0, 0, 0);

        GridBagAdder.add(buttonContainerPanel, m_keyupBtn,
                         3,0,
                         1.0,1.0,
                         0,
                         0, 10,
                         0, 0, 0, 0, 0, 0);

        GridBagAdder.add(buttonContainerPanel, m_dekeyBtn,
                         4,0,
                         1.0,1.0,
                         0,
                         0, 10,
                         0, 0, 0, 0, 0, 0);

        m_paStatusLbl.setText(" ");
        m_paStatusLbl.setToolTipText("Indicates the current PA TEST Mode");
        paStatusPanel.add(m_paStatusLbl);

        GridBagAdder.add(paStatusPanel, m_paStatusLbl,
                         0,0,
                         1.0,1.0,
                         0,
                         0, 10,
                         0, 0, 0, 0, 0, 0);
        JPanel buttonStatusPanel = new JPanel ();
        buttonStatusPanel.setLayout(new GridLayout(2,1));

        buttonStatusPanel.add(buttonContainerPanel);
        buttonStatusPanel.add(paStatusPanel);

        //Add the button container Panel to the QuantarExciterPA Panel
        GridBagAdder.add(this, buttonStatusPanel,
                         0, 1,
                         1.0, 0.0,
                         1,
                         1, 15,
                         2, 0, 0, 0, 0, 0);

        // Initialize Buttons
        m_paTestOnBtn.setEnabled(true);
        m_paTestOffBtn.setEnabled(false);
        m_keyupBtn.setEnabled(true);
        m_dekeyBtn.setEnabled(true);

        statusBarListener.updateComponent (m_paTestOnBtn,
                                           "Click the button to turn test mode on");
        m_paTestOnBtn.setToolTipText( "Turn Test Mode On" );

        statusBarListener.updateComponent (m_paTestOffBtn,
                                           "Click the button to turn test mode off");
        m_paTestOffBtn.setToolTipText( "Turn Test Mode Off" );

        statusBarListener.registerComponent(m_keyupBtn,
                                            "Click the button to KeyUp the Station");

        m_keyupBtn.setToolTipText( "Keyup the Station." );

        statusBarListener.registerComponent(m_dekeyBtn,
                                            "Click this button to Dekey the station");

        m_dekeyBtn.setToolTipText( "Dekey the Station." );
        // Set focus
        helpButton.setNextFocusableComponent( m_paTestOnBtn );
        m_paTestOnBtn.setNextFocusableComponent( m_paTestOffBtn );
        m_paTestOffBtn.setNextFocusableComponent(m_keyupBtn);
        m_keyupBtn.setNextFocusableComponent(m_dekeyBtn);
        m_dekeyBtn.setNextFocusableComponent( helpButton );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen()");
        //END AUDIT EXIT

    } //end buildScreen


    //////////////////////////////////////////////////////////////////////////////
    /**
     *  Receives a Quantar RealTimeDataObject for processing.
     *  <br><br>This method checks for the integrity of the data and updates the
     *  frame if the data objects represents a change in the data being displayed.
     *  <br>
     *  The first value of the data object is a key/value pair string that represents
     *  a change in the state of a given device. The string is parsed and the associated
     *  set method is called to update the GUI.
     *
     * @param dataObject
     *
     */
    public void realTimeUpdate ( Object dataObject )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter realTimeUpdate()");
        //END AUDIT ENTER

        String token = "";
        String sN[] = new String [12];

        try
        {  //Get a RealTimeDataObject from the data. Pull data token from it
            token = (String) ((RealTimeDataObject) dataObject).getValue(0);

            // use StringToknizer to extract the parts of the received data
            StringTokenizer st = new StringTokenizer( token, "=" );

            int k = 0;

            while ( st.hasMoreTokens() & k < 2)
            {
                sN [ k ] = st.nextToken();
                k++;
            }

            for( int q = 0; q < 2; q++)
            {
            }
            if (( sN[0] == null ) || (sN[1] == null))
            {
                return;
            }
            else
            {
                sN[ 0 ] = sN[ 0 ].trim();
                sN[ 1 ] = sN[ 1 ].trim();
                if ( sN[0].equalsIgnoreCase("TX_PA_ID_A") )
                    setExciterModuleId(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_PA_ID_B") )
                    setPAModuleId(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_V_OMNI") )
                    setOmmiControl(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_PA_TEMP") )
                    setThermistor(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_IPA_VF") )
                    setIntermidatePAForward(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_DPA_VF") )
                    setDriverPAForward(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_FPA_VF") )
                    setFinalPAForward(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_VR") )
                    setTXReflected(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_VF") )
                    setTXForward(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_PCIC_VCTRL_DIV2") )
                    setPowerControl(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_SL_LEVEL_SYNTH") )
                    setVCOSteeringLine(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_2PT1_REF_LEVEL") )
                    set21MhzReferenceLevel(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_PF") )
                    setTxForwardPower(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_PR") )
                    setTxReflectedPower(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_VSWR") )
                    setVSWR(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("EXT_WM_PF") )
                    setExtTxForwardPower(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("EXT_WM_PR") )
                    setExtTxReflectedPower(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("EXT_WM_VSWR") )
                    setExtVSWR(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_FPA_I2_A") )
                    setFinalPASideA(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_FPA_I2_B") )
                    setFinalPASideB(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_28V") )
                    set28vPA(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_14PT2V") )
                    set142vPA(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_10PT2V") )
                    set102vExciter(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_IPA_I") )
                    setIntermediatePA(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("TX_DPA_I") )
                    setDriverPA(sN[1]);
                else
                if ( sN[0].equalsIgnoreCase("PA_FULL") )
                {
                    if ( sN[1].equalsIgnoreCase("OFF") )
                    {
                        m_keyStatusLbl.setText(STATION_NOT_KEYED);
                        m_keyupBtn.setEnabled(true);
                        m_dekeyBtn.setEnabled(false);

                    }
                    else
                    if ( sN[1].equalsIgnoreCase("LOW") )
                    {
                        m_keyStatusLbl.setText(STATION_KEYED);
                        m_keyupBtn.setEnabled(false);
                        m_dekeyBtn.setEnabled(true);
                    }
                    else
                    if ( sN[1].equalsIgnoreCase("FULL") )
                    {
                        m_keyStatusLbl.setText(STATION_KEYED);
                        m_keyupBtn.setEnabled(false);
                        m_dekeyBtn.setEnabled(true);
                    }
                }
                else
                if ( sN[0].equalsIgnoreCase("PA_TEST") )
                {
                    if ( sN[1].equalsIgnoreCase("ON") )
                    {
                        m_paTestOnBtn.setEnabled(false);
                        m_paTestOffBtn.setEnabled(true);
                        m_paStatusLbl.setText(PA_ACTIVE);
                    }
                    else
                    if ( sN[1].equalsIgnoreCase("OFF") )
                    {
                        m_paTestOnBtn.setEnabled(true);
                        m_paTestOffBtn.setEnabled(false);
                        m_paStatusLbl.setText(" ");
                    }
                }
                // else ignore  token because this panel will not use it
            }  // end if
            repaint();
        }  // end try block
        catch ( Exception e )
        {
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Error: " + e);
        }


        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit realTimeUpdate() ");
        //END AUDIT EXIT

    } // end realTimeUpdate method


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'Exciter ID' label on the Quantar Exciter PA Frame.
     *
     * @param exciterModuleId   the value received from a postal delivery
     */
    public void setExciterModuleId( String exciterModuleId)
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setExciterModuleId()g_exciterModuleId" + exciterModuleId);
        //END AUDIT ENTER

        m_exciterModuleIdLbl.setText(exciterModuleId);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setsetExciterModuleId()");
        //END AUDIT EXIT

    } //end setExciterModuleId


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'TX Reflected' label on the Quantar Exciter PA Frame.
     *
     * @param txReflected   the value received from a postal delivery
     */
    public void setTXReflected( String txReflected )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setTXReflected()g_txReflected" + txReflected);
        //END AUDIT ENTER

        m_txReflectedVoltageLbl.setText(txReflected);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setTXReflected()");
        //END AUDIT EXIT

    } //end setTXReflected


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'TX Forward' label on the Quantar Exciter PA Frame.
     *
     * @param txForward   the value received from a postal delivery
     */
    public void setTXForward( String txForward )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setTXForward()g_txForward" + txForward);
        //END AUDIT ENTER

        m_txForwardVoltageLbl.setText( txForward );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setTXForward()");
        //END AUDIT EXIT

    } //end setTXForward


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'Power Control' label on the Quantar Exciter PA Frame.
     *
     * @param powerControl   the value received from a postal delivery
     */
    public void setPowerControl( String powerControl )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, " Enter setPowerControl()g_powerControl" + powerControl);
        //END AUDIT ENTER

        m_powerControlVoltageLbl.setText( powerControl);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setPowerControl()");
        //END AUDIT EXIT

    } //end setPowerControl


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'VCO Steering Line' label on the Quantar Exciter PA Frame.
     *
     * @param vcoSteering   the value received from a postal delivery
     */
    public void setVCOSteeringLine( String vcoSteering )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setVCOSteeringLine()g_vcoSteeringLine" + vcoSteering);
        //END AUDIT ENTER

        m_vcoSteeringLineVoltageLbl.setText( vcoSteering );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setVCOSteeringLine()");
        //END AUDIT EXIT

    } //end setVCOSteeringLine


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for '10.2V Exciter' label on the Quantar Exciter PA Frame.
     *
     * @param _2v   the value received from a postal delivery
     */
    public void set102vExciter( String _2v )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set102vExciter()g_102VExciter" + _2v);
        //END AUDIT ENTER

        m_102VExciterVoltageLbl.setText(_2v);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set102vExciter()");
        //END AUDIT EXIT

    } //end set102vExciter


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for '2.1 MHZ Reference Level' label on the Quantar Exciter PA
    *Frame.
     *
     * @param level   the value received from a postal delivery
     */
    public void set21MhzReferenceLevel( String level )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set21MhzReferenceLevel()g_21MHzReferenceLevel" + level);
        //END AUDIT ENTER

        m_21MHzReferenceLevelLbl.setText(level);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set21MhzReferenceLevel()");
        //END AUDIT EXIT

    } //end set21MhzReferenceLevel


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'TX Forward Power' label on the Quantar Exciter PA Frame.
     *
     * @param power   the value received from a postal delivery
     */
    public void setTxForwardPower( String power )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setTxForwardPower()g_txForwardPower" + power);
        //END AUDIT ENTER

        m_txForwardPowerLbl.setText(power);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setTxForwardPower()");
        //END AUDIT EXIT

    } //end setTxForwardPower


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'TX REFLECTED POWER' label on the Quantar Exciter PA Frame.
     *
     * @param power   the value received from a postal delivery
     */
    public void setTxReflectedPower( String power )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setTxReflectedPower()g_txReflectedPower" + power);
        //END AUDIT ENTER

        m_txReflectedPowerLbl.setText(power);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setTxReflectedPower()");
        //END AUDIT EXIT

    } //end setTxReflectedPower


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'VSWR' label on the Quantar Exciter PA Frame.
     *
     * @param v   the value received from a postal delivery
     */
    public void setVSWR( String v )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setVSWR()g_vswr" + v);
        //END AUDIT ENTER

        m_vswrLbl.setText(v);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setVSWR()");
        //END AUDIT EXIT

    } //end setVSWR


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'EXT TX Forward Power' label on the Quantar Exciter PA Frame.
     *
     * @param power   the value received from a postal delivery
     */
    public void setExtTxForwardPower( String power )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setExtTxForwardPower()g_extTxForwardPower" + power);
        //END AUDIT ENTER

        m_extTxForwardPowerLbl.setText( power );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setExtTxForwardPower()");
        //END AUDIT EXIT

    } //end setExtTxForwardPower


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'EXT TX Reflected POWER' label on the Quantar Exciter PA
    *Frame.
     * @param power   the value received from a postal delivery
     */
    public void setExtTxReflectedPower( String power )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setExtTxReflectedPower()g_extTxReflectedPower" + power);
        //END AUDIT ENTER

        m_extTxReflectedPowerLbl.setText( power);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setExtTxReflectedPower()");
        //END AUDIT EXIT

    }


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'EXT VSWR' label on the Quantar Exciter PA Frame.
     *
     * @param v   the value received from a postal delivery
     */
    public void setExtVSWR( String v )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setExtVSWR()g_extVswr" + v);
        //END AUDIT ENTER

        m_extVswrLbl.setText(v);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setExtVSWR()");
        //END AUDIT EXIT

    } //end setExtVSWR


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'PA ID' label on the Quantar Exciter PA Frame.
     *
     * @param paId   the value received from a postal delivery
     */
    public void setPAModuleId( String paId )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setPAModuleId()g_paModuleId" + paId);
        //END AUDIT ENTER

        m_paModuleIdLbl.setText(paId );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setPAModuleId()");
        //END AUDIT EXIT

    } //end setPAModuleId


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'FPA SIDE A' label on the Quantar Exciter PA Frame.
     *
     * @param sidea   the value received from a postal delivery
     */
    public void setFinalPASideA( String sidea )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setFinalPASideA()g_finalPaSideA" + sidea);
        //END AUDIT ENTER

        m_finalPaSideACurrentLbl.setText( sidea );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setFinalPASideA()");
        //END AUDIT EXIT

    } //end setFinalPASideA


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'FPA SIDE B' label on the Quantar Exciter PA Frame.
     *
     * @param sideb   the value received from a postal delivery
     */
    public void setFinalPASideB( String sideb )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setFinalPASideB()g_finalPaSideB" + sideb);
        //END AUDIT ENTER

        m_finalPaSideBCurrentLbl.setText(sideb);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setFinalPASideB()");
        //END AUDIT EXIT

    } //end setFinalPASideB


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'INTERMEDIATE PA' label on the Quantar Exciter PA Frame.
     *
     * @param i   the value received from a postal delivery
     */
    public void setIntermediatePA( String i )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setIntermediatePA()g_intermediatePA" + i);
        //END AUDIT ENTER

        m_intermediatePACurrentLbl.setText(i);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setIntermediatePA()");
        //END AUDIT EXIT

    } //end setIntermediatePA


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'DRIVER PA' label on the Quantar Exciter PA Frame.
     *
     * @param pa   the value received from a postal delivery
     */
    public void setDriverPA( String pa )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setDriverPA()g_driverPA" + pa);
        //END AUDIT ENTER

        m_driverPACurrentLbl.setText(pa);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setDriverPA()");
        //END AUDIT EXIT

    } //end setDriverPA


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'OMMI' label on the Quantar Exciter PA Frame.
     *
     * @param ommi   the value received from a postal delivery
     */
    public void setOmmiControl( String ommi )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setOmmiControl()g_ommi" + ommi);
        //END AUDIT ENTER

        m_ommiControlVoltageLbl.setText(ommi);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setOmmiControl()");
        //END AUDIT EXIT

    } //end setOmmiControl


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'THERMISTOR' label on the Quantar Exciter PA Frame.
     *
     * @param thermistor   the value received from a postal delivery
     */
    public void setThermistor( String thermistor )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setThermistor()g_Thermistor" + thermistor);
        //END AUDIT ENTER

        m_ThermistorVoltageLbl.setText(thermistor);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setThermistor()");
        //END AUDIT EXIT

    } //end setThermistor


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'INTERMEDIATE PA FORWARD' label on the Quantar Exciter PA
    *Frame.
     *
     * @param ipa   the value received from a postal delivery
     */
    public void setIntermidatePAForward( String ipa )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setIntermidatePAForward()g_intermediatePAForward" + ipa);
        //END AUDIT ENTER

        m_intermediatePAForwardVoltageLbl.setText(ipa);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setIntermidatePAForward()");
        //END AUDIT EXIT

    } //end setIntermidatePAForward


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'DRIVER PA FORWARD' label on the Quantar Exciter PA Frame.
     *
     * @param dpa   the value received from a postal delivery
     */
    public void setDriverPAForward( String dpa )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setDriverPAForward()g_driverPAForward" + dpa);
        //END AUDIT ENTER

        m_driverPAForwardVoltageLbl.setText(dpa);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setDriverPAForward()");
        //END AUDIT EXIT

    } //end setDriverPAForward


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for 'FINAL PA FORWARD' label on the Quantar Exciter PA Frame.
     *
     * @param fpa   the value received from a postal delivery
     */
    public void setFinalPAForward( String fpa )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setFinalPAForward()g_finalPAForward" + fpa);
        //END AUDIT ENTER

        m_finalPAForwardVoltageLbl.setText(fpa  );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setFinalPAForward()");
        //END AUDIT EXIT

    } //end setFinalPAForward


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for '28v PA' label on the Quantar Exciter PA Frame.
     *
     * @param _28v   the value received from a postal delivery
     */
    public void set28vPA( String _28v )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set28vPA()g_28vPA" + _28v);
        //END AUDIT ENTER

        m_28vPAVoltageLbl.setText( _28v );

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set28vPA()");
        //END AUDIT EXIT

    } //end set28vPA


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Sets the value for '14.2v PA' label on the Quantar Exciter PA Frame.
     *
     * @param _142v   the value received from a postal delivery
     */
    public void set142vPA( String _142v )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter set142vPA()g_142vPA" + _142v);
        //END AUDIT ENTER

        m_142vPAVoltageLbl.setText(_142v);

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit set142vPA()");
        //END AUDIT EXIT

    } //end set142vPA


    //////////////////////////////////////////////////////////////////////////////
    /**
     *Calls the error popup as a result of a received error code.
     *
     * @param errorCode the value received from an ack received from DeviceControl protocol
    *handler callback.
     */
    private void popupError( int errorCode )
    {
        m_errorPopup.display( errorCode );

    } //end popupError


    //////////////////////////////////////////////////////////////////////////////
    /**
     *  <br><br>Updates GUI components dependent on the response received as a result
     *  of when the KEYUP button was pressed.
     *
     * @param errorCode the value received from an ack received from DeviceControl protocol
    *handler callback.
     */
    public void updateKeyupDependencies( int errorCode )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateDekeyDependencies() g_error" + errorCode);
        //END AUDIT ENTER

        if (errorCode != 0)
        {
            m_errorPopup.display( -610334 );
        }

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateKeyupDependencies() ");

        //END AUDIT EXIT

    } //end updateKeyupDependencies


    //////////////////////////////////////////////////////////////////////////////
    /**
     *  <br><br>Updates GUI components dependent on the response received as a result
     *  of when the DEKEY button was pressed.
     *
     * @param errorCode the value received from an ack received from DeviceControl protocol
    *handler callback.
     */
    public void updateDekeyDependencies( int errorCode )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateDekeyDependencies() g_error" + errorCode);
        //END AUDIT ENTER

        if (errorCode != 0)
        {
            if (errorCode == -131087)
            {
                popupError( -70 );
                m_exitScreen.doClick();
            }
            else
            {
                m_errorPopup.display( errorCode );
                m_exitScreen.doClick();
            }
        }

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateDekeyDependencies() ");

        //END AUDIT EXIT

    } //end updateDekeyDependencies


    //////////////////////////////////////////////////////////////////////////////
    /**
     *  <br><br>Updates GUI components dependent on the response received as a result
     *  of when the PA Test ON button was pressed.
     *
     * @param errorCode the value received from an ack received from DeviceControl protocol
    *handler callback.
     */
    public void updatePaOnDependencies( int errorCode )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updatePaOnDependencies() g_error" + errorCode );
        //END AUDIT ENTER

        if ( errorCode == 0 )
        {
            m_paTestOnBtn.setEnabled( false );
            m_paTestOffBtn.setEnabled( true );
            m_paStatusLbl.setText(PA_ACTIVE);
        }
        else
        {
            //Audit LOG
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unable to Turn PA Test On");
            //END AUDIT LOG

            m_errorPopup.display( errorCode );
        }  // end if/else block

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updatePaOnDependencies() ");

        //END AUDIT EXIT

    } //end updatePaOnDependencies


    //////////////////////////////////////////////////////////////////////////////
    /**
     *  <br><br>Updates GUI components dependent on the response received as a result
     *  of when the PA Test OFF button was pressed.
     *
     * @param errorCode the value received from an ack received from DeviceControl protocol
    *handler callback.
     */
    public void updatePaOffDependencies( int errorCode )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updatePaOffDependencies() g_error" + errorCode );
        //END AUDIT ENTER

        if ( errorCode == 0 )
        {
            m_paTestOnBtn.setEnabled( true );
            m_paTestOffBtn.setEnabled( false );
            m_paStatusLbl.setText( "" );
        }
        else
        {
            //Audit LOG
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Unable to Turn PA Test Off");
            //END AUDIT LOG

            if (errorCode == -131087)
            {
                popupError( -70 );
                m_exitScreen.doClick();
            }
            else
            {
                m_errorPopup.display( errorCode );
                m_exitScreen.doClick();
            }
        }  // end if/else block

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updatePaOffDependencies() ");

        //END AUDIT EXIT

    } //end updatePaOffDependencies


    //////////////////////////////////////////////////////////////////////////////
    /**
     *  <br><br>Updates GUI components once a response from the server has been received
     *  after pressing either the PA Test ON or PA Test OFF  buttons.
     *  <br>The state tells which PA test mode is now in effect, so the matching
     *  button can be enabled.
     *
     * @param errorCode the value received from an ack received from DeviceControl protocol
    *handler callback.
     * @param state   the PA test state, "ON" or "OFF"
     */
    public void updatePaTest( int errorCode, String state )
    {
        //Audit LOG
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updatePaTest g_state" + state + "g_error" + errorCode);
        //END AUDIT ENTER

        if ((errorCode == 0) && (state != null ))
        {
            if ( state.equalsIgnoreCase("ON") )
            {
                m_paTestOnBtn.setEnabled(false);
                m_paTestOffBtn.setEnabled(true);
                m_paStatusLbl.setText(PA_ACTIVE);
            }
            else if ( state.equalsIgnoreCase("OFF") )
            {
                m_paTestOnBtn.setEnabled(true);
                m_paTestOffBtn.setEnabled(false);
                m_paStatusLbl.setText(" ");
            }  // end if/else block
        }
        else
        {
            //Audit LOG
            Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "unable to update PaTest");
            //END AUDIT LOG
            if (errorCode == -131087)
            {
                popupError( -70 );
                m_window.setVisible(false);
            }
            else
            {
                m_errorPopup.display( -589884 );
                m_window.setVisible(false);
            }
        }  // end if/else block

        //Audit LOG
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updatePaTest ");

        //END AUDIT EXIT
    } //end updatePaTest


    //////////////////////////////////////////////////////////////////////////////
    /**
     * This method checks if the PA is active.
     *
     * @return
     */
    public boolean isPaActive()
    {
        //AUDIT ENTER
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isPaActive ");
        //END AUDIT ENTER

        //AUDIT EXIT
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isPaActive ");
        //END AUDIT EXIT

        return ( m_paStatusLbl.getText().equalsIgnoreCase(PA_ACTIVE) ) ? true : false;

    } //end isPaActive


    //////////////////////////////////////////////////////////////////////////////
    /**
     * This method assigns the reference for a label that indicates the station
     * key status.
     *
     * @param m_keyStatusLbl
     */
    public void passStationStatus( JLabel m_keyStatusLbl )
    {
        //AUDIT ENTER
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter passStationStatus ");
        //END AUDIT ENTER

        this.m_keyStatusLbl = m_keyStatusLbl;


        //AUDIT EXIT
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit passStationStatus ");
        //END AUDIT EXIT
    } //end passStationStatus


    //////////////////////////////////////////////////////////////////////////////
    /* This method checks if the PA is on.
     *
     * @return
     */
    public boolean isPaOn()
    {
        //AUDIT ENTER
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter isPaOn ");
        //END AUDIT ENTER

        //AUDIT EXIT
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit isPaOn ");
        //END AUDIT EXIT

        return (m_keyStatusLbl.getText().equalsIgnoreCase(STATION_KEYED)) ? true : false;

    } //end isPaOn


    /**
     * A custom class that will allow labels or other components to be added to tables.
     */
    public class ComponentTableCellRenderer implements TableCellRenderer
    {
        public Component getTableCellRendererComponent (JTable table, Object value,
                                                        boolean isSelected,
                                                        boolean hasFocus,
                                                        int row,
                                                        int column)
        {
            return (Component) value;
        }
    } //end subclass

} //end class
