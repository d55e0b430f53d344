/*
 * Builds and drives a Swing panel that collects a timestamp, a station type, connection settings
 * and a firmware directory, then starts download, erase, normal-mode or status-log operations on
 * an SwdlOperationHandler and shows their progress. The constructor only sets defaults, so
 * buildScreen must run next: it creates every component, the polling timer and the handler, and
 * ends by calling initialize. Button clicks go through SwdlFieldListener, which validates the
 * inputs, calls one of the handler's do methods and starts the timer. Each timer tick, and each
 * Observer update from the handler, calls checkOperationStatus. That method polls the handler's
 * state to move the progress bar, extend the message pane and answer retry requests, and once the
 * state is no longer 1 or 3 it stops the timer and restores the screen. A download swaps the
 * action buttons for an abort button and progress bar, while the other operations instead show the
 * dialog's glass pane.
 */
package rss.gui.swdl;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.comm.CommPortIdentifier;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

import rss.audit.Audit;
import rss.bridge.BridgeController;
import rss.comm.connection.ModemPanel;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.StatusBarListener;
import rss.swdl.SwdlOperationHandler;
import rss.util.DateAndTimeValidater;
import rss.util.IpAddressValidater;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

public class SwdlScreen extends JPanel implements RssConstants,
                      RssErrorCodes,
                      Observer {

   /**
    * Class name passed to every Audit call, so the enter and exit records of each method and
    * handler can be traced to this screen.
    */
   private static final String FILE = "SwdlScreen";

   // config file name, looked up in the firmware directory
   private static final String   CFGFILE = "swdl.ini";

   /**
    * Label text for a connection radio button and also the value getConnectionType returns and the
    * do methods receive; handlers compare it case-insensitively to decide whether the IP address
    * must be validated.
    */
   private static final String ETHERNET = "Ethernet";

   private static final String SERIAL = "Serial";

   /**
    * Modem is the only connection type that enables the modem panel and replaces the baud list
    * with the single modem rate.
    */
   private static final String MODEM = "Modem";

   /**
    * Values of m_operationType. IDLE is set at construction and again by checkOperationStatus each
    * time an operation ends.
    */
   private static final int IDLE = 0;

   /**
    * Set only by programButtonHandler; in this mode checkOperationStatus advances the progress
    * bar, answers retry requests and, on an error, restores the normal buttons.
    */
   private static final int DOWNLOAD = 1;

   /**
    * Set by erase, normal mode and save status, which show the dialog's glass pane while they run
    * instead of swapping in the abort button.
    */
   private static final int OTHER = 2;

   /**
    * Dialog that hosts this panel, supplied by buildScreen; it is the parent of the file choosers,
    * the modem panel and the popups' context, and its glass pane is shown during non-download
    * operations.
    */
   private JDialog m_window;

   /**
    * Static handle to the most recently constructed instance, written by the constructor and
    * returned by getReference; the repaint calls after button swaps go through it.
    */
   private static SwdlScreen m_mainPanel=null;

   //button controls
   private JButton m_programButton;

   private JButton m_abortButton;

   private JButton m_eraseFlashButton;

   private JButton m_normalModeButton;

   private JButton m_saveStatusButton;

   private JButton m_browseButton;

   private JLabel  m_warningLabel;

   private JSeparator     m_separator;

   //text controls
   private JProgressBar m_progressBar;

   /**
    * Status pane created by createMsgPane and re-created by initialize or checkOperationStatus
    * only if still null. While an operation runs it holds the latest status message on its first
    * line followed by a growing row of asterisks.
    */
   private JTextPane    m_msgPane;

   //Firmware directory
   private JLabel m_firmwareDirLabel;

   private JTextField m_firmwareDirTextField;

   //Timestamp - Date / Time
   private JPanel m_timestampPanel;

   private JLabel m_dateLabel;

   private JTextField m_dateTextField;

   private JLabel   m_timeLabel;

   private JTextField m_timeTextField;

   // Connection Settings
   private JPanel m_connectionPanel;

   private JLabel m_connectTypeLabel;

   //Station Types
   private JPanel m_stationTypePanel;

   // modem panel
   private ModemPanel m_modemPanel;

   /**
    * Baud rates for serial software download.
    */
   public static String[] m_baudRates = {
                                  "9600",
                                  "38400"
                                 };

   /**
    * Baud rate for modem software download.
    */
   private static final String[] m_modemBaudrates = { "9600" };

   /**
    * Both station buttons belong to m_stationTypeGroup; their handler stores the matching station
    * type code and enables or disables Erase Flash.
    */
   private JRadioButton m_qntrFamilyBr;

   private JRadioButton m_astroTacCompBr;

   private ButtonGroup m_stationTypeGroup;

   //Type of the connected station.
   private int m_stationType;

   //Port the software will be downloaded in.
   private int m_stationPort;

   //Connection Settings
   private JRadioButton    m_connectTypeSerial;

   private JRadioButton    m_connectTypeEthernet;

   private JRadioButton    m_connectTypeModem;    

   private ButtonGroup     m_connectTypeGroup;

   private JLabel         m_serialPortLabel;


   private JLabel         m_ipAddressLabel;

   private JTextField     m_ipAddressTextField;


   private JComboBox      m_serialPortComboBox;

   private JLabel         m_baudrateLabel;

   private JComboBox      m_baudrateComboBox;

   private JLabel         m_stationPortLabel;

   private JComboBox      m_stationPortComboBox;

   /**
    * Shared popups reused for every validation error and confirmation; right after each display
    * the code reads m_confirmPopup.getStatus to get the user's yes or no.
    */
   private ErrorPopup    m_errorPopup;

   private ConfirmationPopup m_confirmPopup;

   private InfoPopup m_infoPopup;

   /**
    * Created in buildScreen with this screen registered as its Observer; checkOperationStatus
    * polls its state, status and error text, progress values and retry requests.
    */
   private SwdlOperationHandler  m_swdlHandler;

   /**
    * Polling timer built in buildScreen with a 500 ms period. Each operation handler sets a 50 ms
    * initial delay before starting it, and checkOperationStatus stops it once the handler reports
    * a finished state.
    */
   private Timer m_timer;

   /**
    * Holds IDLE, DOWNLOAD or OTHER; it picks how checkOperationStatus updates the screen while an
    * operation runs and how the error branch restores it at the end.
    */
   private int   m_operationType;

   private Cursor m_normalCursor;

   /**
    * Directory the Save Status chooser opens in; it starts at the user data directory and is
    * replaced by the parent directory of each file the user picks. When it is null the firmware
    * directory text is used instead.
    */
   private String m_statusLogDir;

   /**
    */
   public SwdlScreen() {
      // Only popups and default values are set up here; no Swing component exists until
      // buildScreen runs, so buildScreen must be called before initialize or any handler. The
      // defaults match the initially selected Quantar/Quantro button and the Front Port entry at
      // index 0.
      super();

      m_errorPopup = new ErrorPopup();
      m_confirmPopup = new ConfirmationPopup();
      m_infoPopup = new InfoPopup();
      m_timer = null;
      m_swdlHandler = null;
      m_operationType = IDLE;
      m_normalCursor = null;
      m_statusLogDir = RssCommonProperties.getUserDataDir();
      // default is Quantro/Quantar BR Family
      m_stationType = 30010;

      // default is Front Port
      m_stationPort = 30000;

      // set current instance as static
      m_mainPanel = this;
   }

   /**
    * Initializes the window contents.
    * Adds all the needed service screen components
    * to the JPanel and positions them.
    *
    */
   public void buildScreen ( JDialog window, StatusBarListener statusBarListener) {

      // Keeps the dialog for choosers, the modem panel and the glass pane, then builds every
      // component, wires listeners and layout, and finally calls initialize to fill in default
      // values.
      m_window = window;

      m_normalCursor = m_window.getCursor ();

      //Create a new listener for button,text component events
      SwdlFieldListener listener = new SwdlFieldListener ();

      // Add the window listener so that we can detect when the window is
      // going to be closed.
      m_window.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

      // With the default close action disabled, the close button does nothing by itself;
      // SwdlWindowHandler decides whether to hide the dialog and asks before abandoning a running
      // download.
      m_window.addWindowListener (new SwdlWindowHandler ());

      // The timer is created stopped; only the four operation handlers start it.
      m_timer = new Timer (500, new TimerListener());

      // A new handler is made on each build, and registering this screen as its Observer routes
      // every notification through update into checkOperationStatus.
      m_swdlHandler = new SwdlOperationHandler ();

      // Set the windows as the observer of this observable
      m_swdlHandler.addObserver ( this );

      // Firmware directory
      m_firmwareDirLabel = new JLabel ();

      m_firmwareDirTextField = new JTextField ();

      //status log
      m_progressBar = new JProgressBar ();

      // Buttons
      m_programButton = new JButton ();

      m_abortButton = new JButton ();

      m_eraseFlashButton = new JButton ();

      m_normalModeButton = new JButton ();

      m_saveStatusButton = new JButton ();

      m_browseButton = new JButton ();

      m_timestampPanel = new JPanel ();

      m_dateLabel = new JLabel ();

      m_dateTextField = new JTextField ();

      m_timeLabel   = new JLabel ();

      m_timeTextField = new JTextField ();

      // Connection Settings
      m_connectionPanel = new JPanel ();

      m_connectTypeLabel = new JLabel ();

      // Station Settings
      m_stationTypePanel = new JPanel ();     

      // Modem panel
      m_modemPanel = new ModemPanel();
      // The modem panel is given the dialog as parent here and again by initialize.
      m_modemPanel.setParent(m_window);

      // Quantar/Quantro starts selected, matching the default station type set in the constructor.
      m_qntrFamilyBr = new JRadioButton ("Quantar/Quantro BR Family", true);

      m_astroTacCompBr = new JRadioButton ("AstroTAC 3000 Comparator", false);

      m_stationTypeGroup = new ButtonGroup ();
      m_stationTypeGroup.add (m_qntrFamilyBr);
      m_stationTypeGroup.add (m_astroTacCompBr);


      m_connectTypeSerial = new JRadioButton (SERIAL, false);

      // Ethernet starts selected, so the IP field is active while the serial port, baud rate and
      // station port boxes are disabled further down and the modem panel is disabled.
      m_connectTypeEthernet = new JRadioButton (ETHERNET, true);

      m_connectTypeModem = new JRadioButton (MODEM, false); 

      m_connectTypeGroup = new ButtonGroup ();
      m_connectTypeGroup.add (m_connectTypeSerial);
      m_connectTypeGroup.add (m_connectTypeEthernet);
      m_connectTypeGroup.add (m_connectTypeModem);

      // IP Address
      m_ipAddressLabel = new JLabel ();

      m_ipAddressTextField = new JTextField ();

      // Station Port
      m_stationPortLabel = new JLabel ();

      // Serial Port
      m_serialPortLabel = new JLabel ();

      // Serial Port combo box
      m_serialPortComboBox = new JComboBox ();

      // baud rate label
      m_baudrateLabel = new JLabel ();

      //  baud rate combo box
      m_baudrateComboBox = new JComboBox ();

      // Station port
      m_stationPortComboBox = new JComboBox ();

      // warning
      m_warningLabel = new JLabel();

      //  separator
      m_separator = new JSeparator();

      // Fill the combo boxes
      createSerialPortList ( m_serialPortComboBox );
      // The serial baud list is loaded first with its first rate selected; choosing Serial or
      // Modem later replaces this model.
      m_baudrateComboBox.setModel( new DefaultComboBoxModel(m_baudRates));
      m_baudrateComboBox.setSelectedIndex(0);
      // Front Port is index 0 and Back Port index 1; the handlers map index 0 to 30000 and any
      // other index to 30001.
      m_stationPortComboBox.addItem(new String("Front Port"));
      m_stationPortComboBox.addItem((new String("Back Port")));
      m_stationPortComboBox.setSelectedIndex(0);

      // Set desired container characteristics
      this.setLayout(null);
      // The panel uses a null layout, so every component below is positioned by explicit
      // setLocation or setBounds calls.
      this.setPreferredSize( new Dimension ( 520, 360 ));
      this.setBorder (new CompoundBorder ( new MatteBorder(1, 1, 1, 1, Color.black),
                                           new SoftBevelBorder(SoftBevelBorder.RAISED)));
      this.setMinimumSize( new Dimension (520, 360 ));
      this.setAlignmentY((float)0.20);
      this.setMaximumSize( new Dimension (505, 360 ));
      
      // Label and font are set before getPreferredSize is read, so the label is sized to this text
      // in bold 12-point Dialog.
      m_warningLabel.setText("Note: Functionality is supported for Quantar/Quantro and AstroTAC 3000 Comparator stations only");
      m_warningLabel.setFont(new Font("Dialog", 1, 12));
      this.add( m_warningLabel );
      m_warningLabel.setLocation(10,10);
      m_warningLabel.setSize( m_warningLabel.getPreferredSize());

      // Set desired Timestamp section components
      m_timestampPanel.setLayout ( null );
      m_timestampPanel.setBorder (new TitledBorder(new EtchedBorder(), "Timestamp", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", 1, 12), Color.black));
      m_timestampPanel.setAlignmentY( (float) 0.10 );
      m_timestampPanel.setAlignmentX( (float) 0.10 );


      m_dateLabel.setText ( "Date (yyyy/mm/dd):" );
      m_dateLabel.setForeground (Color.black);
      m_timestampPanel.add( m_dateLabel );
      m_dateLabel.setLocation (30,20);
      m_dateLabel.setSize( m_dateLabel.getPreferredSize());
      m_dateLabel.setToolTipText("Current Date at which the Software is Downloaded to the Station");

      m_timestampPanel.add( m_dateTextField );
      // The shared listener validates the date on Enter and on a permanent focus loss; the current
      // date is written in by initialize.
      m_dateTextField.setBounds(200, 20, 110, 20);
      m_dateTextField.setRequestFocusEnabled( true );
      m_dateTextField.addFocusListener( listener );
      m_dateTextField.addActionListener( listener );
      // Focus order runs date, time, the two station buttons, Ethernet, Serial, Modem, serial
      // port, baud rate, station port, IP address, firmware directory, Browse, Program, Erase,
      // Normal Mode, Save Status and back to date.
      m_dateTextField.setNextFocusableComponent( m_timeTextField );
      statusBarListener.registerComponent( m_dateTextField,
                                           "Enter today's date in yyyy/mm/dd format" );


      m_timeLabel.setText ( "Time (HH:MM:SS):" );
      m_timeLabel.setForeground (Color.black);
      m_timestampPanel.add ( m_timeLabel );
      m_timeLabel.setLocation (30,50);
      m_timeLabel.setSize( m_timeLabel.getPreferredSize());
      m_timeLabel.setToolTipText("Current Time at which the Software is Downloaded into the Station");

      m_timestampPanel.add( m_timeTextField );
      m_timeTextField.setBounds(200, 50, 110, 20);
      m_timeTextField.setRequestFocusEnabled( true );
      m_timeTextField.addFocusListener( listener );
      m_timeTextField.addActionListener( listener );
      m_timeTextField.setNextFocusableComponent( m_qntrFamilyBr );
      statusBarListener.registerComponent( m_timeTextField,
                                           "Enter the current time in HH:MM:SS format" );
      // Add timestamp panel to the main panel
      this.add (m_timestampPanel);
      // The timestamp box sits under the warning label; the station settings box follows at y 120
      // and the connection box at y 210.
      m_timestampPanel.setBounds(10,30,340,80);

      // Set desired Station Type section components
      m_stationTypePanel.setLayout ( null );
      m_stationTypePanel.setBorder (new TitledBorder(new EtchedBorder(), "Station Settings", TitledBorder.LEFT, TitledBorder.TOP,  new Font("Dialog", 1, 12), Color.black));
      m_stationTypePanel.add( m_qntrFamilyBr );
      m_stationTypePanel.add( m_astroTacCompBr );

      m_stationTypePanel.setBounds(10,120,340,80);
      m_qntrFamilyBr.setBounds(30,20,200,20);
      m_astroTacCompBr.setBounds(30,50,200,20);

      // Each station button gets its own StationTypeHandler; the handler keeps no state and tells
      // the buttons apart by event source.
      m_qntrFamilyBr.addActionListener ( new StationTypeHandler() );
      m_qntrFamilyBr.setNextFocusableComponent( m_astroTacCompBr );
      statusBarListener.registerComponent( m_qntrFamilyBr,
                                           "Select Quantar/Quantro BR Family." );
      m_astroTacCompBr.addActionListener ( new StationTypeHandler() );
      m_astroTacCompBr.setNextFocusableComponent( m_connectTypeEthernet );
      statusBarListener.registerComponent( m_astroTacCompBr,
                                           "Select AstroTAC Comparator." );

      m_stationPortLabel.setText("Station Port");
      m_stationPortLabel.setForeground(Color.black);
      m_connectionPanel.add(m_stationPortLabel);
      // The station port row is placed in the connection panel at y 110, between the baud rate and
      // IP address rows.
      m_stationPortLabel.setBounds(30, 110, 100, 20);
      m_stationPortLabel.setToolTipText("Select the Station Port - Front Port or Back Port");

      // combo box for station port
      m_stationPortComboBox.setEditable( false );
      // Disabled until Serial or Modem is chosen, because Ethernet is the initial connection type.
      m_stationPortComboBox.setEnabled( false );
      m_connectionPanel.add( m_stationPortComboBox );
      m_stationPortComboBox.setBounds(200, 110, 110, 20);
      m_stationPortComboBox.setNextFocusableComponent( m_ipAddressTextField );
      statusBarListener.registerComponent( m_stationPortComboBox,
                                           "Select the station port from the drop down combo box" );

      // Set desired Connect Type section components
      m_connectionPanel.setLayout ( null );
      m_connectionPanel.setBorder (new TitledBorder(new EtchedBorder(), "Connection Settings", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", 1, 12), Color.black));

      m_connectTypeLabel.setText ( "Connection Type" );
      m_connectTypeLabel.setForeground (Color.black);
      m_connectionPanel.add( m_connectTypeLabel );
      m_connectTypeLabel.setBounds(30,20, 120, 20);
      m_connectTypeLabel.setToolTipText("Type of Connection to Device");

      // Connection type options
      m_connectionPanel.add( m_connectTypeEthernet );
      m_connectionPanel.add( m_connectTypeSerial );
      m_connectionPanel.add( m_connectTypeModem );

      // Connection radio buttons share one row with the Connection Type label; each gets its own
      // ConnectTypeHandler.
      m_connectTypeEthernet.setBounds(140, 20, 80, 20);
      m_connectTypeSerial.setBounds(230, 20, 80, 20);     
      m_connectTypeModem.setBounds(310, 20, 70, 20); 

      m_connectTypeEthernet.addActionListener ( new ConnectTypeHandler () );
      m_connectTypeEthernet.setNextFocusableComponent( m_connectTypeSerial );
      statusBarListener.registerComponent( m_connectTypeEthernet,
                                           "Select Ethernet connection type." );
      m_connectTypeSerial.addActionListener ( new ConnectTypeHandler () );
      m_connectTypeSerial.setNextFocusableComponent( m_connectTypeModem );
      statusBarListener.registerComponent( m_connectTypeSerial,
                                           "Select Serial connection type." );
      m_connectTypeModem.addActionListener ( new ConnectTypeHandler () );
      m_connectTypeModem.setNextFocusableComponent( m_serialPortComboBox );
      statusBarListener.registerComponent( m_connectTypeModem,
                                           "Select Modem connection type." );


      m_serialPortLabel.setText ( "Serial Port" );
      m_serialPortLabel.setForeground (Color.black);
      m_connectionPanel.add( m_serialPortLabel );
      m_serialPortLabel.setBounds(30,50,110,20);
      m_serialPortLabel.setToolTipText("Serial Port through which the device is connected");

      m_serialPortComboBox.setEditable( false );
      // Disabled for the initial Ethernet selection; the Serial and Modem handlers enable it.
      m_serialPortComboBox.setEnabled( false );
      m_connectionPanel.add( m_serialPortComboBox );
      m_serialPortComboBox.setBounds(200,50,110,20);
      m_serialPortComboBox.setNextFocusableComponent( m_baudrateComboBox );
      statusBarListener.registerComponent( m_serialPortComboBox,
                                           "Select the port number from the drop down combo box" );

      m_baudrateLabel.setText ( "Baud Rate" );
      m_baudrateLabel.setForeground (Color.black);
      m_connectionPanel.add( m_baudrateLabel );
      m_baudrateLabel.setBounds(30,80,100,20);
      m_baudrateLabel.setToolTipText("Select the Serial Connection Transfer Rate");

      m_baudrateComboBox.setEditable( false );
      m_baudrateComboBox.setEnabled( false );
      m_connectionPanel.add( m_baudrateComboBox );
      m_baudrateComboBox.setBounds(200,80,110,20);
      m_baudrateComboBox.setNextFocusableComponent( m_stationPortComboBox );
      statusBarListener.registerComponent( m_baudrateComboBox,
                                           "Select the baud rate from the drop down combo box" );
      // IP address row sits at the bottom of the connection panel and stays editable only while
      // Ethernet is selected.
      m_ipAddressLabel.setText ( "Device IP Address" );
      m_ipAddressLabel.setForeground (Color.black);
      m_connectionPanel.add( m_ipAddressLabel );
      m_ipAddressLabel.setBounds(30,140, 110, 20);
      m_ipAddressLabel.setToolTipText("Ethernet IP address for the Connected Device");


      m_ipAddressTextField.setRequestFocusEnabled( true );
      m_ipAddressTextField.addFocusListener( listener );
      m_ipAddressTextField.addActionListener( listener );
      m_ipAddressTextField.setNextFocusableComponent( m_firmwareDirTextField );
      statusBarListener.registerComponent( m_ipAddressTextField,
                                           "Each IP component must be from 0 to 255. No leading zeroes required" );
      m_connectionPanel.add( m_ipAddressTextField );
      m_ipAddressTextField.setBounds(200,140, 110, 20);

      // Add station settings and connection panels to the main panel
      this.add (m_stationTypePanel);
      this.add (m_connectionPanel);
      // The connection box spans y 210 to 380, where the modem box starts.
      m_connectionPanel.setBounds(10,210,400,170);

      // Add modem panel.
      this.add(m_modemPanel);
      m_modemPanel.setBounds(10,380,340,100);
      m_modemPanel.setBorder (new TitledBorder (new EtchedBorder(), "Modem Properties", TitledBorder.LEFT, TitledBorder.TOP,  new Font("Dialog", 1, 12), Color.black));
      // The modem panel starts disabled because Ethernet is the initial connection type; only
      // setModemConnectionType enables it.
      m_modemPanel.setModemPanelDisable();

      // Set FocusListener & ActionLister for Modem component
      m_modemPanel.m_phoneNumberFld.addFocusListener(listener);
      // The phone number field shares the listener, so the modem panel validates it on Enter and
      // on a permanent focus loss when it is not empty.
      m_modemPanel.m_phoneNumberFld.addActionListener(listener);


      // Set desired Main Panel section components

      // Add FW Directory Section
      m_firmwareDirLabel.setAlignmentX((float)0.5);
      m_firmwareDirLabel.setText ( "Firmware Directory:" );
      m_firmwareDirLabel.setForeground (Color.black);
      this.add ( m_firmwareDirLabel );
      m_firmwareDirLabel.setLocation (15,495);
      m_firmwareDirLabel.setSize( m_firmwareDirLabel.getPreferredSize());
      m_firmwareDirLabel.setToolTipText("Directory Of The New Software To Be Downloaded To The Station");

      this.add( m_firmwareDirTextField );
      // Firmware directory row sits below the modem box; its text is validated as an existing
      // directory and used to build the swdl.ini path.
      m_firmwareDirTextField.setBounds(120, 490, 200, 25);
      m_firmwareDirTextField.setRequestFocusEnabled( true );
      m_firmwareDirTextField.addFocusListener( listener );
      m_firmwareDirTextField.addActionListener( listener );
      m_firmwareDirTextField.setNextFocusableComponent( m_browseButton );
      statusBarListener.registerComponent( m_firmwareDirTextField,
                                           "Enter complete firmware directory path and name" );

      m_browseButton.setText ( "Browse" );
      this.add( m_browseButton );
      // Browse sits right of the firmware field and fills it from a directories-only chooser.
      m_browseButton.setBounds(325, 490, 75, 25);
      m_browseButton.addActionListener( listener );
      m_browseButton.setNextFocusableComponent( m_programButton );
      m_browseButton.setToolTipText("Browse for Firmware Directory");
      statusBarListener.registerComponent( m_browseButton,
                                           "Click to select a directory" );

      // Add Program, EraseFlash, NormalMode, SaveStatus, Help Buttons.
      // The abort button is only added while a download runs.
      m_programButton.setText( "Program Firmware" );
      this.add( m_programButton );
      // Program and Abort use identical bounds, so setAbortButtonSetting and
      // setNormalButtonSetting swap one for the other in the same place.
      m_programButton.setBounds(410, 40, 130, 30);
      m_programButton.addActionListener( listener );
      m_programButton.setNextFocusableComponent( m_eraseFlashButton );
      m_programButton.setToolTipText("Download Software To Device");
      statusBarListener.registerComponent( m_programButton,
                                           "Click to perform software download" );

      m_abortButton.setText( "Abort" );
      // Abort is configured now but not added to the panel; setAbortButtonSetting adds it when a
      // download starts.
      m_abortButton.setBounds(410, 40, 130, 30);

      m_abortButton.addActionListener( listener );
      m_abortButton.setNextFocusableComponent( m_dateTextField );
      m_abortButton.setToolTipText("Abort the Firmware Download Process");
      statusBarListener.registerComponent( m_abortButton,
                                           "Click to interrupt and stop the firmware download process" );

      // Erase Flash, Normal Mode and Save Status are stacked below Program at 40-pixel steps and
      // are removed together while a download runs.
      m_eraseFlashButton.setText( "Erase Flash" );
      this.add( m_eraseFlashButton );
      m_eraseFlashButton.setBounds(410, 80, 130, 30);
      m_eraseFlashButton.addActionListener( listener );
      m_eraseFlashButton.setNextFocusableComponent( m_normalModeButton );
      m_eraseFlashButton.setToolTipText("Erases the Current Firmware in the Device");
      statusBarListener.registerComponent( m_eraseFlashButton,
                                           "Click to erase the current firmware in the device" );

      m_normalModeButton.setText( "Normal Mode" );
      this.add( m_normalModeButton );
      m_normalModeButton.setBounds(410, 120, 130, 30);
      m_normalModeButton.addActionListener( listener );
      m_normalModeButton.setNextFocusableComponent( m_saveStatusButton );
      m_normalModeButton.setToolTipText("Changes the Device to Operate in Normal Mode");
      statusBarListener.registerComponent( m_normalModeButton,
                                           "Click to set the device to operate in Normal Mode" );

      m_saveStatusButton.setText( "Save Status" );
      this.add( m_saveStatusButton );
      m_saveStatusButton.setBounds(410, 160, 130, 30);
      m_saveStatusButton.addActionListener( listener );
      m_saveStatusButton.setNextFocusableComponent( m_dateTextField );
      m_saveStatusButton.setToolTipText("Retrieves the Log File from the Device");
      statusBarListener.registerComponent( m_saveStatusButton,
                                           "Click to retrieve the status log file from the device and save it locally" );

      // Associate the help files to the button
      Vector helpFiles = new Vector();
      helpFiles.add( "flash_screen_help" );
      helpFiles.add( "flash_time_help" );
      helpFiles.add( "flash_date_help" );
      helpFiles.add( "port_type_help" );
      helpFiles.add( "protocol_help" );
      helpFiles.add( "baud_rate_help" );
      helpFiles.add( "ip_addr_help" );
      helpFiles.add( "fw_dir_name_help" );
      // The help button gets the listed topic names; neither button swap method touches it, so it
      // stays on the panel during a download.
      ServiceWindowHelpButton m_dialogHelpButton = new ServiceWindowHelpButton ( helpFiles );
      this.add(m_dialogHelpButton);

      m_dialogHelpButton.setBounds(410, 200, 130, 30);

      // The progress bar is only added while a download runs.
      m_progressBar.setBorder ( new LineBorder(Color.black));
      // The bar spans the panel below the firmware row and is added only by setAbortButtonSetting;
      // during a download its maximum is replaced by the handler's task length.
      m_progressBar.setBounds(10, 520, 555, 14);
      m_progressBar.setMinimum(0);
      m_progressBar.setToolTipText("Current Progress Of The Firmware Download");
      m_progressBar.setMaximum(100);      

      // Adding message pane
      createMsgPane();

      this.add( m_separator );
      // The separator and the message pane below it close off the bottom of the panel.
      m_separator.setBounds(0, 535, 600, 20);

      // Now that all objects have been created
      // set them to their default values.
      this.initialize();
   }

   /**
    * Responsible for updating the displayed information to 
    * the desired default values.
    */
   public void initialize () {

      // Set date and time fields
      updateCurrentDateTime ();

      // Skips createMsgPane when the pane already exists, since each call to it adds another pane
      // to the panel.
      if ( m_msgPane == null )
      {
         createMsgPane();
      }

      // Clears any text left from an earlier operation.
      m_msgPane.setText ("");
      m_msgPane.setToolTipText("Current State Of The Firmware Download");

      // Put the dialog as parent
      m_modemPanel.setParent(m_window);
   }

   /**
    * Creates the message pane and adds it to the panel.
    */
   private void createMsgPane() {
      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter createMsgPane()" );

      // The pane is disabled so the user cannot type into it; only this class sets its text. It is
      // placed just under the separator.
      m_msgPane = new JTextPane();
      m_msgPane.setBorder ( new LineBorder(Color.black));
      m_msgPane.setBackground( Color.lightGray);
      m_msgPane.disable();

      this.add( m_msgPane );
      m_msgPane.setBounds(10, 539, 555, 40);

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit createMsgPane()" );
   }

   /**
    * @see java.util.Observer
    * This method is invoked when there is a change in operation
    * status. This method will query the status and update the progress
    * bar and message pane.
    *
    * @param observede Observable that has notified
    *
    * @param obj      Argument object
    *
    */
   public void update(Observable observede, Object obj) {

      // Update the status pane and progress bar
      checkOperationStatus();

   }

   /**
    *
    * This method replaces the text of the message pane.
    *
    * @param message  Text to display
    *
    */
   public void updateMsgPane( String message )
   {
      // Replaces the whole pane text; a later timer tick may append asterisks or replace it again.
      m_msgPane.setText ( message );
   }

   /**
    * This method returns the Software Download window.
    *
    * @return             JDialog from the Swdl Screen
    */
   public JDialog getDialog() {

      return m_window;
   }

   /**
    * Returns the instance the constructor last stored, or null if none has been constructed.
    */
   public static SwdlScreen getReference() { 

      return m_mainPanel;
   }

   /**
    *
    * This method returns the current selected connection type.
    *
    * @return         Returns the current selected connection type
    *
    */
   private String getConnectionType() {

      // Stays null if no connection button is selected; the group starts with Ethernet selected.
      String connType = null;

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter getConnectionType()" );

      // Checked in the order Serial, Ethernet, Modem; the button group allows one selection at a
      // time, so the order does not change the result.
      if (m_connectTypeSerial.isSelected () == true)
      {
         connType = SERIAL;
      }
      else if (m_connectTypeEthernet.isSelected() == true)
      {
         connType = ETHERNET;
      }
      else if ( m_connectTypeModem.isSelected() == true ) 
      {
         connType = MODEM;
      }

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit getConnectionType()" );

      return connType;
   }

   /**
    * Sets the current date time with formatting in the
    * Date and Time Field.
    */
   private void updateCurrentDateTime () {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter updateCurrentDateTime()" );

      // The time comes from BridgeController rather than the system clock. The patterns give a
      // four-digit year, two-digit month and day with slashes, and a 24-hour time, the layouts the
      // date and time validators check.
      Date date = BridgeController.getLocalTime();
      SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
      SimpleDateFormat tf = new SimpleDateFormat("HH:mm:ss");

      // Set the current date and time
      m_dateTextField.setText(df.format(date));
      m_timeTextField.setText(tf.format(date));

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit updateCurrentDateTime()" );
   }

   /**
    * Populates combo box with the serial port list.
    *
    * @param cb     Combo box that should have the port names added to it.
    *
    */
   private void createSerialPortList ( JComboBox cb ) {


      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter createSerialPortList()" );

      // Only identifiers whose port type equals this value are listed.
      final int PORT_TYPE = 1;

      Enumeration cplist = CommPortIdentifier.getPortIdentifiers();

      CommPortIdentifier cpi = null;

      // Parse through the list of com ports and
      // populate the port combo box with the serial ports.
      while (cplist.hasMoreElements()) {

         cpi = (CommPortIdentifier) cplist.nextElement();

         // Only serial ports are listed.
         if (cpi.getPortType () == PORT_TYPE) {
            // Port names are added in enumeration order; if none match, the box stays empty and
            // the selected serial port later passed to the handler is null.
            cb.addItem(cpi.getName());
         }
      }

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit createSerialPortList()" );

   }

   private void setQntrFamilyBrType () {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter setQntrFamilyBrType()" );

      // Erase Flash is enabled for this family, and the stored station type code is sent with
      // every later operation.
      m_eraseFlashButton.setEnabled(true);
      m_stationType = 30010;

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit setQntrFamilyBrType()" );
   }

   private void setAstroTacCompBrType () {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter setAstroTacCompBrType()" );

      // Erase Flash is disabled for the comparator; setNormalButtonSetting re-adds the button
      // without changing this flag, so it stays disabled after a download.
      m_eraseFlashButton.setEnabled(false);
      m_stationType = 30011;

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit setAstroTacCompBrType()" );
   }

   private void setEthernetConnectionType() {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter setEthernetConnectionType()" );

      // Ethernet disables the serial-side controls and the modem panel and makes the IP field
      // editable and enabled again.
      m_serialPortComboBox.setEnabled( false );
      m_baudrateComboBox.setEnabled( false );
      m_stationPortComboBox.setEnabled( false ); 

      m_ipAddressTextField.setEditable( true );
      m_ipAddressTextField.setEnabled( true );

      // Modem properties
      m_modemPanel.setModemPanelDisable();

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit setEthernetConnectionType()" );
   }

   private void setSerialConnectionType() {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter setSerialConnectionType()" );

      m_ipAddressTextField.setEditable( false );
      m_ipAddressTextField.setEnabled( false );

      // Serial enables the port, baud and station port controls and reloads the serial rate list;
      // a new DefaultComboBoxModel selects its first entry, so an earlier baud choice is lost.
      m_serialPortComboBox.setEnabled( true );
      m_baudrateComboBox.setEnabled( true );
      // Serial baud rates
      m_baudrateComboBox.setModel( new DefaultComboBoxModel( m_baudRates ) );
      m_stationPortComboBox.setEnabled( true ); 

      // Modem properties
      m_modemPanel.setModemPanelDisable();

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit setSerialConnectionType()" );
   }

   /* Modem properties */
   private void setModemConnectionType() {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter setModemConnectionType()" );

      m_ipAddressTextField.setEditable( false );
      m_ipAddressTextField.setEnabled( false );

      // Modem reuses the serial port and station port controls but limits the baud list to the
      // single modem rate and enables the modem panel for the phone number.
      m_serialPortComboBox.setEnabled( true );
      m_baudrateComboBox.setEnabled( true );
      // Add baud rate(s) information for software download via modem.
      m_baudrateComboBox.setModel( new DefaultComboBoxModel( m_modemBaudrates ) );
      m_stationPortComboBox.setEnabled( true ); 

      // Modem properties
      m_modemPanel.setModemPanelEnable();

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit setModemConnectionType()" );
   }

   /**
    * Enables the normal buttons and sets all their 
    * associated settings
    */

   private void setNormalButtonSetting () {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter setNormalButtonSetting()" );

      // The bar is reset before it is removed so nothing from the last download remains when it is
      // added again.
      m_progressBar.setValue(m_progressBar.getMinimum());

      // Abort and the bar leave and the four action buttons return to their old places, so no
      // bounds change is needed; adding a component already in the container just re-adds it.
      this.remove( m_abortButton );
      this.remove( m_progressBar );

      this.add( m_programButton );
      this.add( m_eraseFlashButton );

      this.add( m_normalModeButton );
      this.add( m_saveStatusButton );

      // Browse must point to Program again because Abort is no longer on the panel.
      m_browseButton.setNextFocusableComponent( m_programButton );

      m_programButton.requestFocus();

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit setNormalButtonSetting()" );
   }

   /**
    * Enables the Abort buttons and sets all their 
    * associated settings
    */

   private void setAbortButtonSetting () {

      Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter setAbortButtonSetting()" );

      // The action buttons are removed, so no second operation can be started from them while the
      // download runs.
      this.remove( m_programButton );
      this.remove( m_eraseFlashButton );

      this.remove( m_normalModeButton );
      this.remove( m_saveStatusButton );

      this.add( m_abortButton );
      this.add( m_progressBar );

      // The bar starts at zero; its maximum is taken from the handler's task length on the first
      // tick that sees DOWNLOAD.
      m_progressBar.setValue(0);
      m_browseButton.setNextFocusableComponent( m_abortButton );

      m_abortButton.requestFocus();

      Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit setAbortButtonSetting()" );
   }

   /**
    *
    * This method queries the operation handler for its state,
    * the current progress value and the current status message,
    * and updates the progress bar, message pane and buttons.
    *
    */
   private void checkOperationStatus () {

      // Recreates the pane if missing, because update may call this method whenever the handler
      // notifies.
      if ( m_msgPane == null )
      {
         createMsgPane();
      }

      // If finished and an exception has occured,
      // display an error dialog telling the user
      if ( m_swdlHandler.getState() == 2 )
      {
         // Polling stops first so later ticks do not repeat this handling, then the final status
         // text replaces the pane, or the pane is cleared when there is none.
         m_timer.stop();

         String s = m_swdlHandler.getStatusMessage();
         if (s != null)
         {
            m_msgPane.setText ( s );
         }
         else
         {
            m_msgPane.setText ( "" );
         }

         // The handler's error text is shown if present; only when it is null is the numeric error
         // code displayed instead.
         s = m_swdlHandler.getErrorMessage();
         if (s != null)
         {
            m_errorPopup.display(s);
         }
         else
         {
            m_errorPopup.display(m_swdlHandler.getErrorCode());
         }

         // The handler state is reset only after the error has been reported.
         m_swdlHandler.resetState();

         if (m_operationType == DOWNLOAD)
         {

            // A download restores the action buttons; erase, normal mode and save status hide the
            // glass pane they showed.
            setNormalButtonSetting();

            m_mainPanel.repaint();
         }
         else 
         {
            // a block operation
            m_window.getGlassPane().setVisible(false);
         }

         m_operationType = IDLE;

      }

      // if the operation is no longer in progress then stop the timer
      else if ( m_swdlHandler.getState() != 3 &&
                m_swdlHandler.getState() != 1 )
      {

         // Any state other than 1, 2 or 3 counts as a normal finish: polling stops, and a non-null
         // status message is shown both in the pane and in an info popup.
         m_timer.stop();

         //display status message popup
         String s = m_swdlHandler.getStatusMessage();
         if (s == null)
         {
            m_msgPane.setText ( "" );
         }
         else
         {
            m_msgPane.setText ( s );
            m_infoPopup.display ( s );
         }

         // This branch uses the abort button's visibility, not m_operationType, to tell a download
         // from the other operations. After a confirmed user abort the button is already gone, so
         // the glass pane branch runs.
         if (m_abortButton.isShowing())
         {
            setNormalButtonSetting();

            m_mainPanel.repaint();
         }
         else
         {
            // a block operation
            m_window.getGlassPane().setVisible(false);
         }

         // Returning to IDLE means the next tick, if any, no longer treats the screen as
         // downloading.
         m_operationType = IDLE;

      }
      else // Operation is in progress.
      {
         // Update the progress bar only for a download.
         if (m_operationType == DOWNLOAD)
         {
            // The handler's task length becomes the bar maximum, changed only when it differs.
            // Example: length 400 and progress value 100 show a quarter-full bar.
            int progress = m_swdlHandler.getTaskLength();
            if (progress != m_progressBar.getMaximum())
            {
               m_progressBar.setMaximum (progress);
            }
            m_progressBar.setValue(m_swdlHandler.getProgressValue());

            // When the handler asks for a retry, confirmation -213 is shown and the user's answer
            // is passed back through setUserRetryAnswer.
            if ( m_swdlHandler.getRequestForRetry ( ))
            {
               m_confirmPopup.display(-213);
               if (m_confirmPopup.getStatus() == true)
               {
                  m_swdlHandler.setUserRetryAnswer (true);
               }
               else
               {
                  m_swdlHandler.setUserRetryAnswer (false);
               }
            }
         }

         // With no new status message, the pane grows a row of asterisks as a progress indicator.
         String s = m_swdlHandler.getStatusMessage();
         if (s == null)
         {
            String text = m_msgPane.getText ();
            if (text != null)
            {
               int lineSeperatorPos = text.indexOf(System.getProperty("line.separator"));
               // If the pane has no separator, one is added to the local copy only, so lastLine is
               // just the separator and the asterisk is appended to the pane's own text.
               if (lineSeperatorPos == -1)
               {
                  text += System.getProperty("line.separator");
                  lineSeperatorPos = text.indexOf(System.getProperty("line.separator"));
               }
               // lastLine runs from the first separator to the end, separator included. With a
               // one-character separator, pane text 'Erasing' plus separator gives length 1; each
               // tick adds an asterisk, and once 79 are present the length is 80, so the next tick
               // rewrites the pane as 'Erasing', a separator and one asterisk.
               String lastLine = text.substring (lineSeperatorPos);

               // Restart the progress line at every multiple of 80 characters
               if ((lastLine.length() % 80) == 0)
               {
                  String textFirstLines = text.substring(0, lineSeperatorPos);
                  m_msgPane.setText ( textFirstLines + System.getProperty("line.separator") + "*");
               }
               else
               {
                  m_msgPane.setText ( m_msgPane.getText()+"*");
               }

            }

         }
         else
         {
            // A new status message replaces the pane and ends with a separator, starting a fresh
            // row for the asterisks.
            m_msgPane.setText( s + System.getProperty("line.separator")  );
         }

      }

   }
   ////////////////////////////////////////////////////////////////////////
   //
   // PRIVATE HANDLE CLASSES
   //
   ////////////////////////////////////////////////////////////////////////

   /**
    * This is the timer class that will checks for the operation state and the
    * new progress value periodically.
    *
    */
   class TimerListener implements ActionListener {
      /**
       *
       * adapter method for timer event
       * that updates the progressbar from the progress value.
       *
       * @param ae     Action Event
       */
      public void actionPerformed( ActionEvent ae ) {
         // Swing timers fire on the event dispatch thread, so each tick runs between, never
         // during, the button handlers.
         checkOperationStatus();
      }
   }

   /**
    *
    * Focus and action listener for the fields and buttons of the
    * Software Download screen
    *
    */
   class SwdlFieldListener extends FocusAdapter
      implements  ActionListener {

      /**
       *
       * Handle the event when the focus leaves
       *
       * @param fe  Focus Event
       */
      public void focusLost( FocusEvent fe ) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::focusLost()" );

         // Temporary losses, such as focus going to another window or a popup, are ignored; only a
         // permanent move to another component triggers validation.
         if ( !fe.isTemporary() )
         {
            Object source = fe.getSource();

            if (source == m_dateTextField)
            {
               // Empty fields are skipped on focus loss, so a blank field can be tabbed past; the
               // action buttons still validate the fields they need.
               if (   (( JTextField) source).getText() != null &&
                      (( JTextField) source).getText().length() > 0 )
               {
                  validateDateField (( JTextField ) source);
               }
            }
            else if (source == m_timeTextField)
            {
               if (   (( JTextField) source).getText() != null &&
                      (( JTextField) source).getText().length() > 0 )
               {
                  validateTimeField (( JTextField ) source);
               }
            }
            else if (source == m_ipAddressTextField)
            {
               if (   (( JTextField) source).getText() != null &&
                      (( JTextField) source).getText().length() > 0 )
               {
                  // validate the ip addr value
                  validateIpAddrField (( JTextField) source);
               }
            }
            else if (source == m_firmwareDirTextField)
            {
               if (   (( JTextField) source).getText() != null &&
                      (( JTextField) source).getText().length() > 0 )
               {
                  // validate the dir name
                  validateDirField (( JTextField) source);
               }
            }
            else if ( source == m_modemPanel.m_phoneNumberFld &&
                      m_modemPanel.m_phoneNumberFld.getText() != null &&
                      m_modemPanel.m_phoneNumberFld.getText().length() > 0 )
            {
               // Phone number checks are left entirely to the modem panel.
               m_modemPanel.validatePhoneNumber( m_modemPanel.m_phoneNumberFld.getText() );
            }
         }


         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::focusLost()" );
      }


      /**
       *
       * Callback from the buttons and text fields listed.
       *
       * @param ae     Action Event
       */
      public void actionPerformed( ActionEvent ae ) {

         // Enter in a text field runs the same validators as focus loss but without the empty
         // check; button clicks go to their handlers. Sources are matched by identity against this
         // screen's fields.
         Object source = ae.getSource();

         // standard swdl
         if (source == m_dateTextField)
         {
            validateDateField (( JTextField ) source);
         }
         else if (source == m_timeTextField)
         {
            validateTimeField (( JTextField ) source);
         }
         else if (source == m_ipAddressTextField)
         {
            // validate the ip addr value
            validateIpAddrField (( JTextField) source);
         }
         else if (source == m_firmwareDirTextField)
         {
            // validate the dir name
            validateDirField (( JTextField ) source );
         }
         else if ( source == m_browseButton )
         {
            browseButtonHandler();
         }
         else if ( source == m_programButton )
         {
            programButtonHandler();
         }
         else if ( source == m_abortButton )
         {
            abortButtonHandler();
         }
         else if ( source == m_eraseFlashButton )
         {
            eraseButtonHandler();
         }
         else if ( source == m_normalModeButton )
         {
            normalModeButtonHandler();
         }
         else if ( source == m_saveStatusButton )
         {
            saveStatusButtonHandler();
         }
         else if ( source == m_modemPanel.m_phoneNumberFld )
         {
            m_modemPanel.validatePhoneNumber( m_modemPanel.m_phoneNumberFld.getText() );
         }
      }

      /**
       *
       * This method validates the text field
       * date value that the user has entered.
       *
       * @param tf       Date text field
       *
       * @return         true if the date is valid else false
       */
      private boolean validateDateField ( JTextField tf ) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::validateDateField()" );

         // On failure focus returns to the date field and fixed error -205 is shown; the result
         // lets the button handlers stop at the first bad field.
         int status = 0;
         boolean isDateValid = true;
         // Check for date field validity
         status = DateAndTimeValidater.isValidDate( tf.getText(), "/" );
         if ( status != 0 )
         {
            isDateValid = false;
            m_dateTextField.requestFocus ();

            m_errorPopup.display ( -205 );
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::validateDateField()" );

         return isDateValid;
      }


      /**
       *
       * This method validates the text field
       * time value that the user has entered.
       *
       * @param tf       Time text field
       *
       * @return         Returns true if the text in the field is acceptable else
       *                 false.
       */
      private boolean validateTimeField( JTextField tf ) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::validateTimeField()" );

         int status = 0;
         // Same pattern as the date check, with fixed error -206 and focus returned to the time
         // field.
         boolean isTimeValid = true;
         // Check for time field validity
         status = DateAndTimeValidater.isValidTime( tf.getText() );
         if ( status != 0 )
         {
            isTimeValid = false;

            m_timeTextField.requestFocus ();

            m_errorPopup.display ( -206 );
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::validateTimeField()" );

         return isTimeValid;
      }

      /**
       *
       * This method validates the text field
       * ip address value that the user has entered.
       *
       * @param tf       IP address text field
       *
       * @return         Returns true if the text in the field is acceptable else
       *                 false.
       */
      private boolean validateIpAddrField ( JTextField tf ) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::validateIpAddrField()" );

         int status = 0;
         boolean isIpAddrValid = true;
         // Check for ip address field validity
         status = IpAddressValidater.validate( tf.getText() );
         // Unlike date and time, the error shown is the status value the validator returned, so
         // the message follows that value.
         if ( status != 0 )
         {
            isIpAddrValid = false;

            m_ipAddressTextField.requestFocus ();

            m_errorPopup.display ( status );
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::validateIpAddrField()" );

         return isIpAddrValid;
      }

      /**
       *
       * This method validates the text field
       * directory value that the user has entered.
       *
       * @param tf      Directory text field
       *
       * @return        true if success false otherwise
       */
      private boolean validateDirField ( JTextField tf ) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::validateDirField()" );

         // Only whether the path names an existing directory is checked; the presence of swdl.ini
         // inside it is not.
         File f = new File(tf.getText());
         boolean isDirValid = f.isDirectory();

         if (!isDirValid)
         {
            m_firmwareDirTextField.requestFocus ();

            m_errorPopup.display ( -210 );
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::validateDirField()" );

         return isDirValid;
      }

      private void browseButtonHandler () {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::browseButtonHandler()" );

         // With an empty field the chooser starts from a fixed default; on Unix this is
         // /mrss/quantar.
         String SEP = System.getProperty("file.separator");
         String initPath = m_firmwareDirTextField.getText();

         if (initPath == null || initPath.length() == 0)
         {
            // create a default file path
            // The default path will be <SEP>mrss<SEP>quantar
            initPath = SEP + "mrss" + SEP + "quantar";
         }


         File fileDir = new File ( initPath );
         JFileChooser c = new JFileChooser();
         c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY );

         // If the typed or default path is not an existing directory, the chooser opens at the
         // file-system root instead.
         if (fileDir.isDirectory())
         {
            c.setCurrentDirectory(fileDir);
         }
         else
         {
            // the default path will be the root fs
            c.setCurrentDirectory(new File(SEP));
         }

         int returnVal = c.showOpenDialog(m_window);
         if(returnVal == JFileChooser.APPROVE_OPTION)
         {
            // Only an approved choice changes the field, and the new path is not validated until
            // Enter, focus loss or a button press.
            String pathName = c.getSelectedFile().getAbsolutePath();

            m_firmwareDirTextField.setText(pathName);
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::browseButtonHandler()" );
      }

      private void programButtonHandler() {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::programButtonHandler()" );

         // Checks run in the order date, time, IP address (Ethernet only), firmware directory, and
         // stop at the first failure because each later one is guarded by inputValid; the failing
         // check has already shown its popup and refocused its field.
         boolean inputValid = true;
         inputValid = validateDateField (m_dateTextField);
         if (inputValid == true)
         {
            inputValid = validateTimeField (m_timeTextField);
         }
         // The connection type is copied into a new String before comparison; Serial and Modem
         // skip IP validation.
         String connectionType = new String ( getConnectionType () );
         if ((connectionType.equalsIgnoreCase( ETHERNET ) == true)
             && (inputValid == true))
         {
            inputValid = validateIpAddrField (m_ipAddressTextField);
         }

         // validate the dir name
         if (inputValid == true)
         {
            inputValid = validateDirField (m_firmwareDirTextField);
         }

         // if not valid return
         if (inputValid == true)
         {
            String delim = System.getProperty("file.separator");
            // The config path is the firmware directory plus swdl.ini, for example /fw/quantar
            // becomes /fw/quantar/swdl.ini on Unix.
            String cfgFile = m_firmwareDirTextField.getText() + delim + CFGFILE;

            String date = m_dateTextField.getText ();
            String time = m_timeTextField.getText ();

            String ipAddr = m_ipAddressTextField.getText ();
            // Every connection field is read and passed whatever the type, so the handler gets
            // serial port and baud rate even for Ethernet and the IP text for Serial.
            String serialPort = (String) m_serialPortComboBox.getSelectedItem();
            String baudrate = (String) m_baudrateComboBox.getSelectedItem ();

            // Index 0 (Front Port) maps to 30000 and index 1 (Back Port) to 30001.
            m_stationPort = m_stationPortComboBox.getSelectedIndex() == 0 ? 30000 : 30001;

            // abort is the button that is now present.
            setAbortButtonSetting ();

            // clear the message pane
            m_msgPane.setText ("");
            // The first tick comes 50 ms after start instead of the 500 ms period.
            m_timer.setInitialDelay(50);

            // do the download
            m_swdlHandler.doDownload( cfgFile, date, time, connectionType, 
                  ipAddr, serialPort, 
                  m_modemPanel.getPhoneNumber(),
                  baudrate, m_stationPort, m_stationType );

            // The timer is started and DOWNLOAD set after doDownload returns; since ticks run on
            // the event thread after this handler finishes, the first tick already sees DOWNLOAD.
            m_timer.start ();
            m_operationType = DOWNLOAD;

            // update the main screen
            m_mainPanel.repaint();
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::programButtonHandler()" );
      }

      private void abortButtonHandler() {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::abortButtonHandler()" );

         // Only state 1 is acted on; in any other state the click does nothing.
         if (m_swdlHandler.getState() == 1)
         {

            m_confirmPopup.display ( -207 );

            if (m_confirmPopup.getStatus() == true)
            {
               // The screen is reset at once, and abortDownload is queued with invokeLater so it
               // runs after events already waiting, such as the repaint. The timer keeps running
               // until a tick sees a finished state.
               setNormalButtonSetting ();

               m_msgPane.setText ("");

               m_mainPanel.repaint ();

               Runnable doPendingEvents = new Runnable () {
                  public void run () {
                     m_swdlHandler.abortDownload( );
                  }
               };

               SwingUtilities.invokeLater (doPendingEvents);
            }
         }


         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::abortButtonHandler()" );
      }

      private void eraseButtonHandler  () {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::eraseButtonHandler()" );

         // Same date, time and Ethernet IP checks as a download, but no firmware directory is
         // needed.
         boolean inputValid = true;
         inputValid = validateDateField (m_dateTextField);
         if (inputValid == true)
         {
            inputValid = validateTimeField (m_timeTextField);
         }
         String connectionType = new String (getConnectionType ());
         if (   (inputValid == true)
                && (connectionType.equalsIgnoreCase( ETHERNET ) == true))
         {
            inputValid = validateIpAddrField (m_ipAddressTextField);
         }

         // if not valid return
         if (inputValid == true)
         {
            // display warning
            InfoPopup infoPopup = new InfoPopup ();
            // A new InfoPopup shows warning -208, then the shared confirmation -209 decides
            // whether the erase runs.
            infoPopup.display(-208);
            m_confirmPopup.display(-209);

            // if approved, do the erase
            if (m_confirmPopup.getStatus() == true)
            {
               String date = m_dateTextField.getText ();
               String time = m_timeTextField.getText ();

               String ipAddr = m_ipAddressTextField.getText ();
               String serialPort = (String) m_serialPortComboBox.getSelectedItem();
               String baudrate = (String) m_baudrateComboBox.getSelectedItem ();

               // Station port is mapped the same way as for a download.
               m_stationPort = m_stationPortComboBox.getSelectedIndex() == 0 ? 30000 : 30001;

               // clear the message pane
               m_msgPane.setText ("");
               m_timer.setInitialDelay(50);

               // do the erase
               m_swdlHandler.doErase( date, time, connectionType, ipAddr, serialPort, m_modemPanel.getPhoneNumber(), baudrate, m_stationPort, m_stationType );

               m_timer.start ();

               // block the window while the operation runs
               m_operationType = OTHER;
               // The glass pane stays visible until checkOperationStatus sees a finished state and
               // hides it.
               m_window.getGlassPane().setVisible(true);
            }
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::eraseButtonHandler()" );
      }

      private void normalModeButtonHandler() {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::normalModeButtonHandler()" );

         // Normal mode needs no timestamp; only the Ethernet address is validated.
         boolean inputValid = true;

         String connectionType = new String (getConnectionType ());
         if (connectionType.equalsIgnoreCase( ETHERNET ) == true)
         {
            inputValid = validateIpAddrField (m_ipAddressTextField);
         }

         // if not valid return
         if (inputValid == true)
         {
            String ipAddr = m_ipAddressTextField.getText ();
            String serialPort = (String) m_serialPortComboBox.getSelectedItem();
            String baudrate = (String) m_baudrateComboBox.getSelectedItem ();

            // Station port is mapped from the combo box index as in the other handlers.
            m_stationPort = m_stationPortComboBox.getSelectedIndex() == 0 ? 30000 : 30001;

            // clear the message pane
            m_msgPane.setText ("");
            m_timer.setInitialDelay(50);

            // switch the device to normal mode
            m_swdlHandler.doNormalMode(connectionType, ipAddr, serialPort, m_modemPanel.getPhoneNumber(), baudrate, m_stationPort, m_stationType );

            m_timer.start ();

            // block the window while the operation runs
            m_operationType = OTHER;
            // The glass pane is shown until checkOperationStatus sees a finished state.
            m_window.getGlassPane().setVisible(true);
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::normalModeButtonHandler()" );
      }

      private void saveStatusButtonHandler() {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlFieldListener::saveStatusButtonHandler()" );

         // Save Status needs no timestamp or firmware directory; only the Ethernet address is
         // validated before choosing a file.
         boolean inputValid = true;

         String connectionType = new String (getConnectionType ());
         if (connectionType.equalsIgnoreCase( ETHERNET ) == true)
         {
            inputValid = validateIpAddrField (m_ipAddressTextField);
         }

         String initPath = null;

         // if not valid return
         if (inputValid == true)
         {
            // if m_statusLogDir is set, default to it, else default to
            // the firmware directory.
            if (m_statusLogDir != null)
            {
               initPath = m_statusLogDir;
            }
            else
            {
               initPath = m_firmwareDirTextField.getText();               
            }
            // If the start path is not an existing directory, the chooser opens at the root.
            File fileDir = new File ( initPath );
            JFileChooser c = new JFileChooser();
            // Files or directories can be picked, and the open dialog is relabelled Save As; the
            // chosen path is the destination passed to doSaveStatus.
            c.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            c.setApproveButtonText("Save As");


            if (fileDir.isDirectory())
            {
               // the directory is valid
               c.setCurrentDirectory(fileDir);
            }
            else
            {
               // the default path will be the root fs
               c.setCurrentDirectory(new File(System.getProperty("file.separator")));
            }

            int returnVal = c.showOpenDialog(m_window);
            if(returnVal == JFileChooser.APPROVE_OPTION)
            {
               // The parent directory is remembered for next time, for example
               // /data/logs/status.txt leaves /data/logs in m_statusLogDir.
               String pathName = c.getSelectedFile().getAbsolutePath();

               // remember the chosen directory for the next time
               m_statusLogDir = pathName.substring(0, pathName.lastIndexOf(System.getProperty("file.separator")));

               String ipAddr = m_ipAddressTextField.getText ();
               String serialPort = (String) m_serialPortComboBox.getSelectedItem();
               String baudrate = (String) m_baudrateComboBox.getSelectedItem ();

               m_stationPort = m_stationPortComboBox.getSelectedIndex() == 0 ? 30000 : 30001;

               // clear the message pane
               m_msgPane.setText ("");
               m_timer.setInitialDelay(50);

               // retrieve the status log
               m_swdlHandler.doSaveStatus(connectionType, 
                     ipAddr, serialPort, 
                     m_modemPanel.getPhoneNumber(), 
                     baudrate, pathName, m_stationPort, m_stationType );

               m_timer.start ();

               // block the window while the operation runs
               m_operationType = OTHER;
               // The glass pane is shown until checkOperationStatus sees a finished state.
               m_window.getGlassPane().setVisible(true);
            }
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlFieldListener::saveStatusButtonHandler()" );
      }
   }

   /**
    *
    * Window listener handling the closing of the dialog.
    *
    */
   class SwdlWindowHandler extends WindowAdapter {

      /**
       *
       * This handles the callback when the user
       * indicates that he wishes to close the dialog.
       *
       * A download in progress must be stopped
       *
       * @param we     Window Event
       */
      public void windowClosing(WindowEvent we) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter SwdlWindowHandler::windowClosing()" );

         // The dialog is hidden unless the user chooses to keep a running download going.
         boolean close = true;

         // If downloading, need to stop
         // If user response is negative,
         // don't exit out of dialog.
         if (m_swdlHandler.getState() == 1)
         {
            // The same confirmation -207 as the Abort button; its answer decides between aborting
            // and staying open.
            m_confirmPopup.display ( -207 );

            if (m_confirmPopup.getStatus() == true)
            {
               // stop any download that is in progress and hide the dialog
               m_swdlHandler.abortDownload( );
               // Here abortDownload runs immediately, before the buttons are restored, rather than
               // through invokeLater.
               setNormalButtonSetting ();
            }
            else
            {
               // No keep the window open.
               close = false;
            }
         }
         else if (m_swdlHandler.getState() == 3)
         {
            // State 3 is aborted without asking the user.
            m_swdlHandler.abortDownload( );
         }

         // The dialog is only hidden, not disposed, so its components and handler remain when it
         // is shown again.
         if (close == true)
         {
            // Can close the window now
            ( ( JDialog) we.getSource ( )).setVisible ( false );
         }

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit SwdlWindowHandler::windowClosing()" );
      }

   }

   /**
    * Listener for the two station-type buttons; it tells them apart by event source and applies
    * the matching station type.
    */
   class StationTypeHandler implements ActionListener {
      /**
       *
       * Handler for click of a radio button
       *
       * @param ae      Action event
       */
      public void actionPerformed( ActionEvent ae ) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter StationTypeHandler::actionPerformed()" );

         // The cast relies on this listener being registered only on the two station radio
         // buttons.
         JRadioButton button = ( JRadioButton   ) ae.getSource();
         if ( button == m_qntrFamilyBr )
         {
            setQntrFamilyBrType();
         }
         else  if ( button == m_astroTacCompBr )
         {
            setAstroTacCompBrType();
         }

         // Repaints the station box after the station type and Erase Flash state change.
         m_stationTypePanel.repaint();

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit StationTypeHandler::actionPerformed()" );
      }
   }

   /**
    * Listener for the three connection buttons; it only enables or disables inputs, and the chosen
    * type is read later through getConnectionType.
    */
   class ConnectTypeHandler implements ActionListener {

      /**
       *
       * Handler for click of a radio button
       *
       * @param ae      Action event
       */
      public void actionPerformed( ActionEvent ae ) {

         Audit.audit ( AUDIT_APP_ENTER_METHOD, FILE, "Enter ConnectTypeHandler::actionPerformed()" );

         JRadioButton button = ( JRadioButton   ) ae.getSource();
         if ( button == m_connectTypeEthernet )
         {
            setEthernetConnectionType();
         }
         else if ( button == m_connectTypeSerial )
         {
            setSerialConnectionType();
         }
         else if ( button == m_connectTypeModem )
         {
            setModemConnectionType();
         }


         // Repaints the connection box after its controls are enabled or disabled.
         m_connectionPanel.repaint();

         Audit.audit ( AUDIT_APP_EXIT_METHOD, FILE, "Exit ConnectTypeHandler::actionPerformed()" );
      }
   }
}
