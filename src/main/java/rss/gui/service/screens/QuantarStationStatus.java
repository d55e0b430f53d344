/*
 * Shows the state of a connected station in a Swing panel with two titled boxes. The top box is a
 * general-status grid with buttons for intercom on/off, receiver squelch and local speaker volume;
 * the bottom box is an intellirepeater-status grid. buildScreen must run before the panel is
 * shown: it styles the components built by the field initialisers, places them in the two grids
 * and registers the buttons with the status-bar listener. Outside code writes device readings
 * through the set methods and reads them back through the get methods, so the texts of the value
 * labels are the only place those readings are kept. Each button action takes two calls. A request
 * method disables a button and, for volume and squelch, returns the value to send. The matching
 * update method waits about a second, shows an error popup for a nonzero code and, for volume and
 * squelch, enables the button again.
 */
package rss.gui.service.screens;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.gui.tools.RssStatusBarListener;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * Title:        CCS
 * Description:  Panel that holds general status and intellirepeater status
 */

public class QuantarStationStatus
       extends JPanel
       implements RssConstants, DeviceErrorCodes
{
    /**
     * Not attached to any container by the code here; this panel gets a fresh GridBagLayout in
     * buildScreen instead.
     */
    public GridBagLayout       gridBagLayout1      = new GridBagLayout();
    /**
     * Top box titled "General Status": a grid of five rows and four columns read as caption,
     * value, caption, value. It sits in row 0 of this panel.
     */
    public JPanel       m_genStatusPnl      = new JPanel();

    /**
     * Layout of the general-status box; buildScreen installs it, and every general-status cell
     * position comes from the constraints passed with each add call.
     */
    public GridBagLayout       gridBagLayout2      = new GridBagLayout();
    /**
     * Created in buildScreen, so this border and the one below stay null until buildScreen has
     * run.
     */
    public TitledBorder        titledBorder1;
    /**
     * Bottom box titled "Intellirepeater Status": a grid of four rows and four columns with the
     * same caption/value pattern. It sits in row 1 of this panel.
     */
    public JPanel              m_intelliStatusPnl  = new JPanel();

    public TitledBorder        titledBorder2;
    public GridBagLayout       gridBagLayout3      = new GridBagLayout();

    /**
     * The three flow layouts belong to the intercom, squelch and speaker-volume sub-panels.
     * buildScreen aligns them left so each caption and its buttons start at the left edge of their
     * grid cell.
     */
    public FlowLayout          flowLayout1         = new FlowLayout();
    public FlowLayout          flowLayout3         = new FlowLayout();

    /**
     * Holds the intercom caption and its ON/OFF buttons together in one cell of the general grid,
     * so that row has no separate caption cell in column 0.
     */
    public JPanel       intercomPnl         = new JPanel();
    public FlowLayout          flowLayout2         = new FlowLayout();
    public JPanel       rcvrSquelchPnl      = new JPanel();
    public JPanel       localSkrVolPnl      = new JPanel();
    /**
     * Each c_ label is a fixed caption; the m_...Lbl label placed beside it is the value cell that
     * the set methods write and the get methods read back.
     */
    public JLabel       c_stationOperMode   = new JLabel();
    public JLabel       m_stationOperationModeLbl   = new JLabel();
    public JLabel       c_stationUsage      = new JLabel();
    public JLabel       m_stationUsageLbl   = new JLabel();
    public JLabel       c_transmitter       = new JLabel();
    public JLabel       m_transmitterLbl        = new JLabel();
    public JLabel       c_paTestMode        = new JLabel();
    public JLabel       m_paTestModeLbl           = new JLabel();
    public JLabel       c_ac                = new JLabel();
    public JLabel       m_acLbl                   = new JLabel();
    public JLabel       c_receiver1         = new JLabel();
    public JLabel       m_receiver1Lbl      = new JLabel();
    public JLabel       c_receiver2         = new JLabel();
    public JLabel       m_receiver2Lbl      = new JLabel();
    public JLabel       c_rcvrSquelch       = new JLabel();
    public JLabel       m_rcvrSquelchLbl          = new JLabel();
    public JLabel       c_localSpkrVol      = new JLabel();
    /**
     * Uses the default JProgressBar range of 0 to 100; spkrVolUp and spkrVolDn compute the next
     * level from its value, and only setSpkrVol changes what it shows.
     */
    public JProgressBar m_localSpkrVolProg = new JProgressBar();
    public JLabel       c_site              = new JLabel(); 
    public JLabel       m_siteLbl                 = new JLabel(); 
    public JLabel       c_PIB               = new JLabel(); 
    public JLabel       m_pibLbl                  = new JLabel(); 
    public JLabel       c_transmit          = new JLabel(); 
    public JLabel       m_transmitLbl                   = new JLabel(); 
    public JLabel       c_receive                 = new JLabel(); 
    public JLabel       m_receiveLbl        = new JLabel(); 
    public JLabel       c_dlan1             = new JLabel(); 
    public JLabel       m_dlan1Lbl                = new JLabel(); 
    public JLabel       c_analogLink        = new JLabel(); 
    public JLabel       m_analogLinkLbl             = new JLabel(); 
    public JLabel       c_digitalLink       = new JLabel(); 
    public JLabel       m_digitalLinkLbl              = new JLabel(); 
    public JLabel       c_channelStatus           = new JLabel(); 
    public JLabel       m_channelStatusLbl        = new JLabel(); 
    public JLabel       c_intercom          = new JLabel();
    public JLabel       m_intercomLbl       = new JLabel();
    /**
     * buildScreen puts both toggle buttons in one ButtonGroup, so selecting one clears the other.
     */
    public JToggleButton m_intercomOnBtn    = new JToggleButton();
    public JToggleButton m_intercomOffBtn   = new JToggleButton();
    /**
     * Disabled by rcvrSquelchValue and enabled again only by updateRcvrSquelch.
     */
    public JButton       m_rcvrSquelchBtn     = new JButton("OFF/CSQ/PL");
    /**
     * The up and down buttons are disabled by spkrVolUp and spkrVolDn and enabled again by
     * updateSpkrVolUp and updateSpkrVolDn respectively.
     */
    public JButton       m_localSpkrUpBtn  = new JButton();
    public JButton       m_localSpkrDnBtn  = new JButton();
    /**
     * Source name passed to Audit by buildScreen and by the button request and update methods; the
     * plain setters and getters pass this.toString() instead.
     */
    private static final String FILE = "QuantarStationStatus";
    /**
     * Parent dialog handed to buildScreen; null until that call.
     */
    private JDialog             m_window;
    private ButtonGroup         m_intercomBtnGrp;
    private InfoPopup           m_infoPopup = new InfoPopup();
    /**
     * One popup shared by all update methods; each nonzero device error code is handed to it
     * unchanged.
     */
    private ErrorPopup          m_errorPopup = new ErrorPopup();
    private boolean             m_popupIsUp = false;
    private static Logger       m_logger =Logger.getLogger(QuantarStationStatus.class.getName());
    
    /**
    * Creates the Quantar Station Status Object.
     */
    public QuantarStationStatus()
    {
        // Nothing is built here. The components already exist from the field initialisers, but
        // they stay unstyled and unplaced until buildScreen is called.
        Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),"Enter constructor method");
        Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit constructor method");
    } // END QuantarStationStatus()


    /**
     * Builds the general status and intellirepeater status panels.
     * @param g_window JDialog representing the parent object.
     * @param g_statusBarListener listener the buttons' status bar texts are registered with.
     */
    public void buildScreen(JDialog g_window, RssStatusBarListener g_statusBarListener)
    {
        // The status-bar listener is first used when the intercom ON button is registered. A null
        // listener therefore throws partway through, after the borders and the early labels are
        // styled but before anything is added to a panel.
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method g_window"+g_window+"g_statusBarListener"+g_statusBarListener);

        // Only stored; buildScreen does not attach anything to the dialog.
        m_window  = g_window;
        // Replaces the panel's default layout with a two-row GridBagLayout that stacks the two
        // titled boxes.
        setLayout(new GridBagLayout());
        // Both titles use an etched edge with a white highlight and a (142,142,142) grey shadow;
        // font style 1 is Font.BOLD, so titles are bold Dialog at 12 points.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),"General Status");
        titledBorder1.setTitleFont(new java.awt.Font("Dialog", 1, 12));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),"Intellirepeater Status");
        titledBorder2.setTitleFont(new java.awt.Font("Dialog", 1, 12));
        m_genStatusPnl.setLayout(gridBagLayout2);
        m_genStatusPnl.setBorder(titledBorder1);
        m_intelliStatusPnl.setBorder(titledBorder2);
        m_intelliStatusPnl.setLayout(gridBagLayout3);
        c_stationOperMode.setForeground(Color.black);
        c_stationOperMode.setText("Station Operation Mode");
        c_stationOperMode.setToolTipText("Operational Mode of the Station");
        c_stationUsage.setForeground(Color.black);
        c_stationUsage.setText("Station Usage");
        c_stationUsage.setToolTipText("Current status of the usage of the station");
        // JLabel is not opaque by default, so without setOpaque(true) neither the white background
        // nor the status colours passed to the set methods would be painted.
        m_stationUsageLbl.setBackground(Color.white);
        m_stationUsageLbl.setForeground(Color.black);
        m_stationUsageLbl.setOpaque(true);
        // "N/A" is the placeholder every value label shows until a set method writes a reading;
        // initialize restores it.
        m_stationUsageLbl.setText("N/A");
        c_transmitter.setForeground(Color.black);
        c_transmitter.setText("Transmitter");
        c_transmitter.setToolTipText("Indicates the current state of the transmitter");
        m_transmitterLbl.setBackground(Color.white);
        m_transmitterLbl.setForeground(Color.black);
        m_transmitterLbl.setOpaque(true);
        m_transmitterLbl.setText("N/A");
        m_stationOperationModeLbl.setBackground(Color.white);
        m_stationOperationModeLbl.setForeground(Color.black);
        m_stationOperationModeLbl.setOpaque(true);
        m_stationOperationModeLbl.setText("N/A");
        c_paTestMode.setText("PA Test Mode");
        c_paTestMode.setToolTipText("Current status of the Power Amplifier");
        c_paTestMode.setForeground(Color.black);
        c_ac.setForeground(Color.black);
        c_ac.setText("AC");
        c_ac.setToolTipText("Current status of the Power Supply");
        c_receiver1.setForeground(Color.black);
        c_receiver1.setText("Receiver 1");
        c_receiver1.setToolTipText("Indicates the current state of receiver 1");
        c_receiver2.setText("Receiver 2");
        c_receiver2.setForeground(Color.black);
        c_receiver2.setToolTipText("Indicates the current state of receiver 2");
        m_paTestModeLbl.setText("N/A");
        m_paTestModeLbl.setOpaque(true);
        m_paTestModeLbl.setForeground(Color.black);
        m_paTestModeLbl.setBackground(Color.white);
        m_acLbl.setBackground(Color.white);
        m_acLbl.setForeground(Color.black);
        m_acLbl.setOpaque(true);
        m_acLbl.setText("N/A");
        m_intercomLbl.setText("N/A");
        m_intercomLbl.setOpaque(true);
        m_intercomLbl.setForeground(Color.black);
        m_intercomLbl.setBackground(Color.white);
        m_receiver1Lbl.setBackground(Color.white);
        m_receiver1Lbl.setForeground(Color.black);
        m_receiver1Lbl.setOpaque(true);
        m_receiver1Lbl.setText("N/A");
        m_receiver2Lbl.setText("N/A");
        m_receiver2Lbl.setOpaque(true);
        m_receiver2Lbl.setForeground(Color.black);
        m_receiver2Lbl.setBackground(Color.white);
        m_rcvrSquelchLbl.setBackground(Color.white);
        m_rcvrSquelchLbl.setForeground(Color.black);
        m_rcvrSquelchLbl.setOpaque(true);
        m_rcvrSquelchLbl.setText("N/A");
        intercomPnl.setLayout(flowLayout1);
        m_intercomOnBtn.setText("ON");
        // Insets(2, 1, 2, 1) leaves one pixel at each side of the text, keeping the small ON/OFF
        // buttons narrow enough to share the row with their caption.
        m_intercomOnBtn.setMargin(new Insets(2, 1, 2, 1));
        m_intercomOnBtn.setFont(new java.awt.Font("Dialog", 1, 10));
        m_intercomOnBtn.setToolTipText("Click to turn ON the Intercom");
        g_statusBarListener.registerComponent(m_intercomOnBtn, "Click to turn ON the Intercom");
        m_intercomOffBtn.setText("OFF");
        m_intercomOffBtn.setMargin(new Insets(2, 1, 2, 1));
        m_intercomOffBtn.setFont(new java.awt.Font("Dialog", 1, 10));
        m_intercomOffBtn.setToolTipText("Click to turn OFF the Intercom");
        g_statusBarListener.registerComponent(m_intercomOffBtn, "Click to turn OFF the Intercom");

        // A new group is built on each call, and both intercom buttons join it, so at most one of
        // them is selected at a time.
        m_intercomBtnGrp = new ButtonGroup();
        m_intercomBtnGrp.add(m_intercomOnBtn);
        m_intercomBtnGrp.add(m_intercomOffBtn);

        c_intercom.setText("Intercom");
        c_intercom.setToolTipText("Current status of the Intercom");
        c_intercom.setForeground(Color.black);
        c_intercom.setHorizontalTextPosition(SwingConstants.LEFT);
        // Flow layouts centre their row by default; LEFT keeps the intercom caption lined up with
        // the other captions in column 0.
        flowLayout1.setAlignment(FlowLayout.LEFT);
        rcvrSquelchPnl.setLayout(flowLayout2);
        m_rcvrSquelchBtn.setText("OFF/CSQ/PL");
        m_rcvrSquelchBtn.setMargin(new Insets(2, 1, 2, 1));
        m_rcvrSquelchBtn.setHorizontalTextPosition(SwingConstants.LEFT);
        m_rcvrSquelchBtn.setToolTipText("Click to change toggle receiver squelch mode");
        g_statusBarListener.registerComponent(m_rcvrSquelchBtn, "Click to toggle receiver squelch to mode");
        m_rcvrSquelchBtn.setFont(new java.awt.Font("Dialog", 1, 10));
        c_rcvrSquelch.setForeground(Color.black);
        c_rcvrSquelch.setToolTipText("Current status of the Receiver Squelch");
        c_rcvrSquelch.setHorizontalTextPosition(SwingConstants.LEFT);
        c_rcvrSquelch.setText("Rcvr. Squelch");
        flowLayout2.setAlignment(FlowLayout.LEFT);
        // The volume buttons use bold 12-point arrows, two points larger than the 10-point ON/OFF
        // and squelch buttons, so the single characters stay readable.
        m_localSpkrUpBtn.setFont(new java.awt.Font("Dialog", 1, 12));
        m_localSpkrUpBtn.setText(">");
        m_localSpkrUpBtn.setToolTipText("Click to increase the speaker volume");
        g_statusBarListener.registerComponent(m_localSpkrUpBtn, "Click to increase the speaker volume");
        m_localSpkrUpBtn.setMargin(new Insets(2, 1, 2, 1));
        // The down button is added to its panel before the up button, so the row reads caption,
        // "<", ">".
        m_localSpkrDnBtn.setFont(new java.awt.Font("Dialog", 1, 12));
        m_localSpkrDnBtn.setText("<");
        m_localSpkrDnBtn.setMargin(new Insets(2, 1, 2, 1));
        m_localSpkrDnBtn.setToolTipText("Click to decrease the speaker volume");
        g_statusBarListener.registerComponent(m_localSpkrDnBtn, "Click to decrease the speaker volume");
        c_localSpkrVol.setForeground(Color.black);
        c_localSpkrVol.setHorizontalTextPosition(SwingConstants.LEFT);
        c_localSpkrVol.setToolTipText("Current level of the local speaker volume");
        c_localSpkrVol.setText("Local Speaker Vol.");
        localSkrVolPnl.setLayout(flowLayout3);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        // The intellirepeater captions get the same black foreground and tooltip treatment as the
        // general captions, and their value labels start as opaque white "N/A".
        c_site.setForeground(Color.black);
        c_site.setText("Site");
        c_site.setToolTipText("Site name assigned to the connected station");
        m_siteLbl.setBackground(Color.white);
        m_siteLbl.setForeground(Color.black);
        m_siteLbl.setOpaque(true);
        m_siteLbl.setText("N/A");
        c_PIB.setForeground(Color.black);
        c_PIB.setText("PIB");
        c_PIB.setToolTipText("PIB status of the connected station");
        c_transmit.setForeground(Color.black);
        c_transmit.setText("Transmit");
        c_transmit.setToolTipText("Transmitter status of the connected station");
        c_receive.setForeground(Color.black);
        c_receive.setText("Receive");
        c_receive.setToolTipText("Receiver status of the connected station");
        c_dlan1.setForeground(Color.black);
        c_dlan1.setText("DLAN1");
        c_dlan1.setToolTipText("DLAN1 status of the connected station");
        c_analogLink.setForeground(Color.black);
        c_analogLink.setText("Analog Link");
        c_analogLink.setToolTipText("Analog Link status of the connected station");
        c_digitalLink.setForeground(Color.black);
        c_digitalLink.setText("Digital Link");
        c_digitalLink.setToolTipText("Digital Link status of the connected station");
        c_channelStatus.setForeground(Color.black);
        c_channelStatus.setText("Channel");
        c_channelStatus.setToolTipText("Status of the active channel");
        m_pibLbl.setText("N/A");
        m_pibLbl.setOpaque(true);
        m_pibLbl.setForeground(Color.black);
        m_pibLbl.setBackground(Color.white);
        m_transmitLbl.setBackground(Color.white);
        m_transmitLbl.setForeground(Color.black);
        m_transmitLbl.setOpaque(true);
        m_transmitLbl.setText("N/A");
        m_receiveLbl.setText("N/A");
        m_receiveLbl.setOpaque(true);
        m_receiveLbl.setForeground(Color.black);
        m_receiveLbl.setBackground(Color.white);
        m_dlan1Lbl.setBackground(Color.white);
        m_dlan1Lbl.setForeground(Color.black);
        m_dlan1Lbl.setOpaque(true);
        m_dlan1Lbl.setText("N/A");
        m_analogLinkLbl.setText("N/A");
        m_analogLinkLbl.setOpaque(true);
        m_analogLinkLbl.setForeground(Color.black);
        m_analogLinkLbl.setBackground(Color.white);
        m_digitalLinkLbl.setBackground(Color.white);
        m_digitalLinkLbl.setForeground(Color.black);
        m_digitalLinkLbl.setOpaque(true);
        m_digitalLinkLbl.setText("N/A");
        m_channelStatusLbl.setBackground(Color.white);
        m_channelStatusLbl.setForeground(Color.black);
        m_channelStatusLbl.setOpaque(true);
        m_channelStatusLbl.setText("N/A");
        // Title colours are set last, after both borders have been created and installed on their
        // panels.
        titledBorder1.setTitleColor(Color.black);
        titledBorder2.setTitleColor(Color.black);
        
        // Both boxes get weightx 100 and weighty 50 with fill BOTH, so they take the full width
        // and split any extra height equally between them.
        this.add(m_genStatusPnl,      new GridBagConstraints(0, 0, 1, 1, 100.0, 50.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // In the general grid only column 1 has a nonzero weightx (0.4), so GridBagLayout gives
        // all extra width to the first value column. Columns 0 and 2 keep their preferred widths,
        // and column 3 does too. Every row has weighty 0.2, so the five rows share extra height
        // equally.
        m_genStatusPnl.add(c_stationOperMode,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // Cells are placed only by each constraint's gridx and gridy, so the add calls can come in
        // any order; this one lands at column 1, row 1 beside the Transmitter caption.
        m_genStatusPnl.add(m_transmitterLbl,          new GridBagConstraints(1, 1, 1, 1, 0.4, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // Column 3 value labels have no left inset; the 50-pixel left inset on the column 2
        // captions is what separates the two caption/value pairs.
        m_genStatusPnl.add(m_stationUsageLbl,          new GridBagConstraints(3, 0, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_genStatusPnl.add(c_paTestMode,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_genStatusPnl.add(c_ac,                new GridBagConstraints(0, 3, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // Receiver captions sit in column 2 with a 50-pixel left inset, opposite Transmitter and
        // PA Test Mode in the same rows.
        m_genStatusPnl.add(c_receiver1,               new GridBagConstraints(2, 1, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 50, 0, 0), 0, 0));
        m_genStatusPnl.add(c_receiver2,                  new GridBagConstraints(2, 2, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 50, 0, 0), 0, 0));
        m_genStatusPnl.add(m_paTestModeLbl,         new GridBagConstraints(1, 2, 1, 1, 0.4, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_genStatusPnl.add(m_acLbl,                    new GridBagConstraints(1, 3, 1, 1, 0.4, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_genStatusPnl.add(m_intercomLbl,              new GridBagConstraints(1, 4, 1, 1, 0.4, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_genStatusPnl.add(m_receiver1Lbl,              new GridBagConstraints(3, 1, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_genStatusPnl.add(m_receiver2Lbl,            new GridBagConstraints(3, 2, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_genStatusPnl.add(m_rcvrSquelchLbl,             new GridBagConstraints(3, 3, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The volume bar takes the value cell in row 4, column 3, beside the sub-panel that holds
        // the volume caption and arrow buttons.
        m_genStatusPnl.add(m_localSpkrVolProg,          new GridBagConstraints(3, 4, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Unlike the other captions this one fills its cell in both directions; with weighty 0.2
        // shared by all rows, this mainly stretches the label to the full row height.
        m_genStatusPnl.add(c_stationUsage,          new GridBagConstraints(2, 0, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 50, 0, 0), 0, 0));
        m_genStatusPnl.add(c_transmitter,           new GridBagConstraints(0, 1, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_genStatusPnl.add( m_stationOperationModeLbl,       new GridBagConstraints(1, 0, 1, 1, 0.4, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // The intercom sub-panel has no left inset. FlowLayout's default 5-pixel gap comes before
        // its first component, so 0 + 5 puts the Intercom caption 5 pixels in, level with the
        // 5-pixel insets of the captions above it.
        m_genStatusPnl.add(intercomPnl,             new GridBagConstraints(0, 4, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // A null constraint is ordinary for FlowLayout, which places components in the order they
        // are added: caption, ON, OFF.
        intercomPnl.add(c_intercom, null);
        intercomPnl.add(m_intercomOnBtn, null);
        intercomPnl.add(m_intercomOffBtn, null);

        // The 45-pixel inset plus FlowLayout's 5-pixel leading gap gives 50, matching the inset of
        // the plain captions above in column 2.
        m_genStatusPnl.add(rcvrSquelchPnl,               new GridBagConstraints(2, 3, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 45, 0, 0), 0, 0));
        rcvrSquelchPnl.add(c_rcvrSquelch, null);
        rcvrSquelchPnl.add(m_rcvrSquelchBtn, null);
        // Same 45 + 5 arrangement as the squelch sub-panel, so the volume caption starts level
        // with the other column 2 captions.
        m_genStatusPnl.add(localSkrVolPnl,                new GridBagConstraints(2, 4, 1, 1, 0.0, 0.2
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 45, 0, 0), 0, 0));
        localSkrVolPnl.add(c_localSpkrVol, null);
        localSkrVolPnl.add(m_localSpkrDnBtn, null);
        localSkrVolPnl.add(m_localSpkrUpBtn, null);
        // The bottom box mirrors the top one's weights, so each box gets half of any extra height.
        this.add(m_intelliStatusPnl,       new GridBagConstraints(0, 1, 1, 1, 100.0, 50.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // In the intellirepeater grid every column has weightx 0.25, so the four columns share
        // extra width equally. The 50-pixel right inset on the column 1 values separates them from
        // the column 2 captions. This label has weighty 0.0, but a GridBagLayout row takes the
        // largest weight in it, and the Site caption's 0.25 still gives row 0 its quarter of extra
        // height.
        m_intelliStatusPnl.add(m_siteLbl,       new GridBagConstraints(1, 0, 1, 1, 0.25, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 50), 0, 0));
        m_intelliStatusPnl.add(c_PIB,          new GridBagConstraints(0, 1, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_intelliStatusPnl.add(c_transmit,           new GridBagConstraints(0, 2, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_intelliStatusPnl.add(c_receive,         new GridBagConstraints(0, 3, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // Column 2 captions (DLAN1, Analog Link, Digital Link, Channel) get a 50-pixel left inset;
        // their values in column 3 get only 5.
        m_intelliStatusPnl.add(c_dlan1,          new GridBagConstraints(2, 0, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 50, 0, 0), 0, 0));
        m_intelliStatusPnl.add(c_analogLink,        new GridBagConstraints(2, 1, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 50, 0, 0), 0, 0));
        m_intelliStatusPnl.add(c_digitalLink,       new GridBagConstraints(2, 2, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 50, 0, 0), 0, 0));
        m_intelliStatusPnl.add(c_channelStatus,          new GridBagConstraints(2, 3, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 50, 0, 0), 0, 0));
        m_intelliStatusPnl.add(m_pibLbl,           new GridBagConstraints(1, 1, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 50), 0, 0));
        m_intelliStatusPnl.add(m_transmitLbl,   new GridBagConstraints(1, 2, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 50), 0, 0));
        m_intelliStatusPnl.add(m_receiveLbl,  new GridBagConstraints(1, 3, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 50), 0, 0));
        m_intelliStatusPnl.add(m_dlan1Lbl,   new GridBagConstraints(3, 0, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_intelliStatusPnl.add(m_analogLinkLbl,new GridBagConstraints(3, 1, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_intelliStatusPnl.add(m_digitalLinkLbl, new GridBagConstraints(3, 2, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        m_intelliStatusPnl.add(m_channelStatusLbl, new GridBagConstraints(3, 3, 1, 1, 0.25, 0.25
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));

        // Added last but placed at column 0, row 0. With fill HORIZONTAL the label is stretched to
        // its cell width, so the EAST anchor has an effect only when the cell is narrower than the
        // label's preferred width.
        m_intelliStatusPnl.add(c_site,       new GridBagConstraints(0, 0, 1, 1, 0.25, 0.25
                ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen() ");
    }// END buildScreen

    /**
     * Puts all seventeen value labels back to opaque white "N/A", undoing any text and colour
     * written by the set methods. It does not touch the volume bar, the enabled or selected state
     * of any button, or the squelch caption changed by setSquelchLabel. The labels exist from
     * field initialisation, so this also runs before buildScreen, though buildScreen then
     * overwrites the same fields.
     */
    public void initialize ()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),"Enter initialize()");
       m_stationOperationModeLbl.setText("N/A");
       m_stationOperationModeLbl.setOpaque(true);
       m_stationOperationModeLbl.setBackground(Color.white);
       m_transmitterLbl.setText("N/A");
       m_transmitterLbl.setOpaque(true);
       m_transmitterLbl.setBackground(Color.white);
       m_paTestModeLbl.setText("N/A");
       m_paTestModeLbl.setOpaque(true);
       m_paTestModeLbl.setBackground(Color.white);
       m_acLbl.setText("N/A");
       m_acLbl.setOpaque(true);
       m_acLbl.setBackground(Color.white);
       m_intercomLbl.setText("N/A");
       m_intercomLbl.setOpaque(true);
       m_intercomLbl.setBackground(Color.white);
       m_stationUsageLbl.setText("N/A");
       m_stationUsageLbl.setOpaque(true);
       m_stationUsageLbl.setBackground(Color.white);
       m_receiver1Lbl.setText("N/A");
       m_receiver1Lbl.setOpaque(true);
       m_receiver1Lbl.setBackground(Color.white);
       m_receiver2Lbl.setText("N/A");
       m_receiver2Lbl.setOpaque(true);
       m_receiver2Lbl.setBackground(Color.white);
       m_rcvrSquelchLbl.setText("N/A");
       m_rcvrSquelchLbl.setOpaque(true);
       m_rcvrSquelchLbl.setBackground(Color.white);
       m_siteLbl.setText("N/A");
       m_siteLbl.setOpaque(true);
       m_siteLbl.setBackground(Color.white);
       m_pibLbl.setText("N/A");
       m_pibLbl.setOpaque(true);
       m_pibLbl.setBackground(Color.white);
       m_transmitLbl.setText("N/A");
       m_transmitLbl.setOpaque(true);
       m_transmitLbl.setBackground(Color.white);
       m_receiveLbl.setText("N/A");
       m_receiveLbl.setOpaque(true);
       m_receiveLbl.setBackground(Color.white);
       m_dlan1Lbl.setText("N/A");
       m_dlan1Lbl.setOpaque(true);
       m_dlan1Lbl.setBackground(Color.white);
       m_analogLinkLbl.setText("N/A");
       m_analogLinkLbl.setOpaque(true);
       m_analogLinkLbl.setBackground(Color.white);
       m_digitalLinkLbl.setText("N/A");
       m_digitalLinkLbl.setOpaque(true);
       m_digitalLinkLbl.setBackground(Color.white);
       m_channelStatusLbl.setText("N/A");
       m_channelStatusLbl.setOpaque(true);
       m_channelStatusLbl.setBackground(Color.white);
       
        Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit initialize()");
    }  // END initialize()
    
    /**
     * Writes text only; the background stays whatever buildScreen or initialize last set, because
     * this setter takes no colour.
     */
    public void setOperationalMode(String g_staMode)
       {
            Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),"Enter setOperationalMode()g_staMode"+g_staMode);
            m_stationOperationModeLbl.setText(g_staMode);
            Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setOperationalMode()");
       }     
    /**
     * Returns the label's current text, so it gives "N/A" until setOperationalMode runs or after
     * initialize.
     */
    public String getStationMode()
       {
            Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),"Enter getStationMode()");
             Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getStationMode()");
            return m_stationOperationModeLbl.getText();
       }      
    /**
     * Text only, like setOperationalMode; station usage has no status colour.
     */
    public void setStationUsage(String g_staUsage)
       {
             Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),"Enter setStationUsage()g_staUsage"+g_staUsage);
           m_stationUsageLbl.setText(g_staUsage);
           Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setStationUsage()");
       }      
    /**
     * Returns the displayed usage text, "N/A" before the first setStationUsage.
     */
    public String getStationUsage()
       {
                  Audit.audit(AUDIT_APP_ENTER_METHOD, this.toString(),"Enter getStationUsage()");
                  Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getStationUsage()");
            return m_stationUsageLbl.getText();
       }
    /**
     * Sets the text and colour together and repeats setOpaque(true) so the colour is painted. A
     * null colour makes the label inherit its parent's background under the usual AWT rule.
     */
    public void setReceiver1(String g_receiver, Color g_color)
       {
                 Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setReceiver1()g_receiver"+g_receiver);

                 m_receiver1Lbl.setText(g_receiver);
                 m_receiver1Lbl.setOpaque(true);
                 m_receiver1Lbl.setBackground(g_color);
                 Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setReceiver1()");
       }
    /**
     * Same pattern as setReceiver1, for the Receiver 2 cell in column 3, row 2.
     */
    public void setReceiver2(String g_receiver, Color g_color)
          {
              Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setReceiver2()g_receiver"+g_receiver);
                m_receiver2Lbl.setText(g_receiver);
                m_receiver2Lbl.setOpaque(true);
                m_receiver2Lbl.setBackground(g_color);
                Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setReceiver2()");
          }    
    /**
     * The displayed text is the only stored value; nothing here keeps the reading separately.
     */
    public String getReceiver1()
       {
               Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getReceiver1()");
               Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getReceiver1()");
           return m_receiver1Lbl.getText();
       }  
   public String getReceiver2()
  {
           Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getReceiver2()");
           Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getReceiver2()");
       return m_receiver2Lbl.getText();
  }  
                  /**
                   * Text plus status colour for the general-status Transmitter cell; the
                   * intellirepeater Transmit cell is written by setTransmit.
                   */
                  public void setTransmitter(String g_transmitter, Color g_color)
       {
                Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setTransmitter()g_transmitter"+g_transmitter);

                m_transmitterLbl.setText(g_transmitter);
                m_transmitterLbl.setOpaque(true);
                m_transmitterLbl.setBackground(g_color);
                Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setTransmitter()");
       }
    public String getTransmitter()
       {
                 Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getTransmitter()");
                 Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getTransmitter()");
           return m_transmitterLbl.getText();
       } 
    /**
     * Text only: the site name keeps its white background.
     */
    public void setSite(String g_site)
       {
           Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setSite()");
           m_siteLbl.setText(g_site);
           Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setSite()g_site"+g_site);
       }      
    /**
     * Returns the displayed site name, "N/A" until setSite runs.
     */
    public String getSite()
       {
                  Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getSite()");
                  Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getSite()");
           return m_siteLbl.getText();
       }       
    /**
     * Text plus status colour for the AC cell at column 1, row 3.
     */
    public void setAc(String g_ac, Color g_color)
       {
                 Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setAc()g_ac"+g_ac);
               m_acLbl.setText(g_ac);
               m_acLbl.setOpaque(true);
               m_acLbl.setBackground(g_color);
               Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setAc()");
       } 
    public String getAc()
       {
                Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getAc()");
                Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getAc()");
           return m_acLbl.getText();
       }    
   /**
    * Text plus status colour, following the same pattern as the other coloured setters.
    */
   public void setPIB(String g_pib, Color g_color)
       {
                  Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setPIB()g_pib"+g_pib);
                m_pibLbl.setText(g_pib);
                m_pibLbl.setOpaque(true);
                m_pibLbl.setBackground(g_color);
                Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setPIB()");
       } 
   public String getPIB()
       {
           Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getPIB()");
           Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getPIB()");
           return m_pibLbl.getText();
       }    
   /**
    * Writes the DLAN1 value cell at column 3, row 0 of the intellirepeater grid.
    */
   public void setDLAN1(String g_dlan1, Color g_color)
       {
                 Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setDLAN1()g_dlan1"+g_dlan1);

               m_dlan1Lbl.setText(g_dlan1);
            m_dlan1Lbl.setOpaque(true);
            m_dlan1Lbl.setBackground(g_color);
                 Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setDLAN1()");
       } 
   public String getDLAN1()
       {
               Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getDLAN1()");
               Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getDLAN1()");
           return m_dlan1Lbl.getText();
       }          
  /**
   * Writes the Analog Link value cell at column 3, row 1.
   */
  public void setAnalogLink(String g_AnalogLink, Color g_color)
       {
                    Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setAnalogLink()g_AnalogLink"+g_AnalogLink);

               m_analogLinkLbl.setText(g_AnalogLink);
            m_analogLinkLbl.setOpaque(true);
            m_analogLinkLbl.setBackground(g_color);
               Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setAnalogLink()");
       } 
   public String getAnalogLink()
       {
               Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getAnalogLink()");
               Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getAnalogLink()");
           return m_analogLinkLbl.getText();
       }   
  /**
   * Writes the intellirepeater Transmit cell at column 1, row 2, not the general Transmitter cell.
   */
  public void setTransmit(String g_Transmit, Color g_color)
       {
         Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setTransmit()g_Transmit"+g_Transmit);
        m_transmitLbl.setText(g_Transmit);
        m_transmitLbl.setOpaque(true);
        m_transmitLbl.setBackground(g_color);
         Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setTransmit()");
       } 
  public String getTransmit()
       {
               Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getTransmit()");
               Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getTransmit()");
           return m_transmitLbl.getText();
       }    
 /**
  * Writes the Digital Link value cell at column 3, row 2.
  */
 public void setDigitalLink(String g_DigitalLink, Color g_color)
       {
      Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setDigitalLink()g_DigitalLink"+g_DigitalLink);

               m_digitalLinkLbl.setText(g_DigitalLink);
            m_digitalLinkLbl.setOpaque(true);
            m_digitalLinkLbl.setBackground(g_color);
           Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setDigitalLink()");
       } 
 public String getDigitalLink()
       {
              Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getDigitalLink()");
              Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getDigitalLink()");
           return m_digitalLinkLbl.getText();
       }    
 /**
  * Writes the Channel value cell at column 3, row 3.
  */
 public void setChannelStatus(String g_ChannelStatus , Color g_color)
       {
              Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setChannelStatus()g_ChannelStatus"+g_ChannelStatus);

             m_channelStatusLbl.setText(g_ChannelStatus);
            m_channelStatusLbl.setOpaque(true);
            m_channelStatusLbl.setBackground(g_color);
              Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setChannelStatus()");
       } 
 public String getChannelStatus()
       {
               Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getChannelStatus()");
               Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getChannelStatus()");
           return m_channelStatusLbl.getText();
       } 
/**
 * Writes the intellirepeater Receive cell at column 1, row 3; the two general receiver cells have
 * their own setters.
 */
public void setReceive(String g_Receive, Color g_color)
       {
        Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setReceive()g_Receive"+g_Receive);

            m_receiveLbl.setText(g_Receive);
            m_receiveLbl.setOpaque(true);
            m_receiveLbl.setBackground(g_color);
            Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setReceive()");
       } 
public String getReceive()
       {
              Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getReceive()");
              Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getReceive()");
           return m_receiveLbl.getText();
       }   
/**
 * Writes the PA Test Mode cell at column 1, row 2 of the general grid.
 */
public void setPATestMode(String g_paTestMode, Color g_color)
       {
             Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setPATestMode()g_paTestMode"+g_paTestMode);

               m_paTestModeLbl.setText(g_paTestMode);
            m_paTestModeLbl.setOpaque(true);
            m_paTestModeLbl.setBackground(g_color);
                  Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setPATestMode()");
       } 
public String getPATestMode()
       {
              Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getPATestMode()");
              Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getPATestMode()");
           return m_paTestModeLbl.getText();
       }    
/**
 * rcvrSquelchValue later reads this text back to choose the next squelch mode, so the exact
 * strings written here, such as "UNSQUELCHED" or "CSQ", decide which mode is requested next.
 */
public void setRcvrSquelch(String g_RcvrSquelch, Color g_color)
       {
              Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setRcvrSquelch()g_RcvrSquelch"+g_RcvrSquelch);
               m_rcvrSquelchLbl.setText(g_RcvrSquelch);
            m_rcvrSquelchLbl.setOpaque(true);
            m_rcvrSquelchLbl.setBackground(g_color);
            Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setRcvrSquelch()");
       } 
/**
 * Returns whatever text setRcvrSquelch last wrote, or "N/A" after initialize.
 */
public String getRcvrSquelch()
       {
              Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getRcvrSquelch()");
              Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getRcvrSquelch()");
           return m_rcvrSquelchLbl.getText();
       }
 /**
  * Only the status label changes; the ON/OFF toggle buttons keep their own selected state.
  */
 public void setIntercom(String g_intercom, Color g_color)
       {
             Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setIntercom()g_intercom"+g_intercom);
           m_intercomLbl.setText(g_intercom);
           m_intercomLbl.setOpaque(true);
           m_intercomLbl.setBackground(g_color);
             Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setIntercom()");
       } 
public String getIntercom()
       {
             Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getIntercom()");
             Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getIntercom()");
           return m_intercomLbl.getText();
       }      
 
 /**
  * A null argument throws NullPointerException in the audit call, before the bar changes. The
  * Integer is unboxed for setValue, and the bar's model clamps it into 0..100, so 120 shows as 100
  * and -3 as 0.
  */
 public void setSpkrVol(Integer g_SpkrVol)
       {
             Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter setSpkrVol()g_SpkrVol"+g_SpkrVol.toString());
          m_localSpkrVolProg.setValue(g_SpkrVol);
             Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit setSpkrVol()");
       } 
/**
 * Returns the bar's progress string, not its number. With no string set, JProgressBar builds a
 * percentage from its value, so a value of 45 in the default 0..100 range reads back as "45%".
 */
public String getSpkrVol()
       {
             Audit.audit(AUDIT_ENTER_METHOD, this.toString(),"Enter getSpkrVol()");
             Audit.audit(AUDIT_APP_EXIT_METHOD, this.toString(),"Exit getSpkrVol()");
           return m_localSpkrVolProg.getString();
       }   
       
 /**
  * Disables the up button so no second request can start until updateSpkrVolUp runs. It returns a
  * one-element array holding the next level as a decimal string, for example 40 gives "45". The
  * bar is not changed here; setSpkrVol must be called with the accepted value.
  */
 public Object[] spkrVolUp()
 {
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter spkrVolUp");
             m_localSpkrUpBtn.setEnabled(false);
             Object[] l_object = { null } ; 
             // next volume level, capped at 100
             l_object[0] = Integer.toString((((m_localSpkrVolProg.getValue()+5)>100)?100:(m_localSpkrVolProg.getValue()+5)));
             Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit spkrVolUp"+l_object[0]);
             return l_object;
             
 }      
 /**
  * Mirror of spkrVolUp. It disables the down button until updateSpkrVolDn runs and returns the
  * lower level, for example 50 gives "45".
  */
 public Object[] spkrVolDn()
 {
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter spkrVolDn");

            m_localSpkrDnBtn.setEnabled(false);
             Object[] l_object = { null } ; 
             // next volume level, floored at 0
             l_object[0] = Integer.toString(((m_localSpkrVolProg.getValue()-5)<0)?0:(m_localSpkrVolProg.getValue()-5));
             Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit spkrVolDn"+l_object[0]);
             return l_object;
 }           
 /**
  * Ends the request started by spkrVolUp: g_error 0 means success, and any other value is audited
  * and shown in the error popup.
  */
 public void updateSpkrVolUp(int g_error)
 {
             
                // l_endTime starts at 0, so the first loop test is negative and the loop always
                // runs. It spins until more than 1000 ms have passed, and the calling thread does
                // nothing else for that time.
                long l_startTime = System.currentTimeMillis();
                long l_endTime = 0;
                Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter updateSpkrVolUp() g_error"+g_error);
                //busy wait of about one second to eliminate blinking
                while (((l_endTime - l_startTime)) <= 1000)
                 { l_endTime = System.currentTimeMillis() ; }
           // process/display the returned result
           if(g_error != 0x00)
           {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"unable to increase speaker volume");
              // The code is passed to the popup unchanged; this class does not interpret it.
              m_errorPopup.display(g_error);
           }
           // Runs for both success and failure, so a failed request does not leave the up button
           // disabled.
           m_localSpkrUpBtn.setEnabled(true);
           Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit updateSpkrVolUp()");
           
 }      
 /**
  * Ends the request started by spkrVolDn with the same one-second wait and the same error handling
  * as updateSpkrVolUp.
  */
 public void updateSpkrVolDn(int g_error)
 {
           long l_startTime = System.currentTimeMillis();
           long l_endTime = 0;
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter updateSpkrVolDn() g_error"+g_error);
            //busy wait of about one second to eliminate blinking
           while (((l_endTime - l_startTime)) <= 1000)
            { l_endTime = System.currentTimeMillis() ; }
           // process/display the returned result
           if(g_error != 0x00)
           {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"unable to decrease speaker volume");
              m_errorPopup.display(g_error);
           }
           // Enables the down button again whatever the outcome.
           m_localSpkrDnBtn.setEnabled(true);
                   Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit updateSpkrVolDn()");

 }       
/**
 * Only waits and reports: the intercom buttons' enabled and selected states are not changed here,
 * and the status label changes only through setIntercom.
 */
public void updateIntercomOn(int g_error)
{
           long l_startTime = System.currentTimeMillis();
           long l_endTime = 0;
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter updateIntercomOn() g_error"+g_error);
           //busy wait of about one second to eliminate blinking
           while (((l_endTime - l_startTime)) <= 1000)
            { l_endTime = System.currentTimeMillis() ; }
           // process/display the returned result
           if(g_error != 0)
           {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"unable turn intercom ON");
              m_errorPopup.display(g_error);
             
           }
           Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit updateIntercomOn()");
}                  
/**
 * Same wait and error report as updateIntercomOn; the intercom buttons are left as they are.
 */
public void updateIntercomOff(int g_error)
{
           long l_startTime = System.currentTimeMillis();
           long l_endTime = 0;
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter updateIntercomOff() g_error"+g_error);
            //busy wait of about one second to eliminate blinking
           while (((l_endTime - l_startTime)) <= 1000)
            { l_endTime = System.currentTimeMillis() ; }
           // process/display the returned result
           if(g_error != 0x00)
           {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"unable turn intercom OFF");
              m_errorPopup.display(g_error);
           }
           Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit updateIntercomOff()");

}          
/**
 * Ends the request started by rcvrSquelchValue. It waits, reports a nonzero code, then enables the
 * squelch button in both cases.
 */
public void updateRcvrSquelch(int g_error)
{
             long l_startTime = System.currentTimeMillis();
             long l_endTime = 0;
              Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter updateRcvrSquelch() g_error"+g_error);
             //busy wait of about one second to eliminate blinking
             while (((l_endTime - l_startTime)) <= 1000)
              { l_endTime = System.currentTimeMillis() ; }
             // process/display the returned result
             if(g_error != 0x00)
             {
              Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"unable to change squelch value");
               m_errorPopup.display(g_error);
             }
              m_rcvrSquelchBtn.setEnabled(true);
              Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit updateRcvrSquelch()");

}
/**
 * Changes only the caption beside the squelch button: true shows "Spkr. Squelch", false "Rcvr.
 * Squelch". The value label and the button are not touched.
 */
public void setSquelchLabel(boolean g_rcvrSquelch)
{
             if(g_rcvrSquelch==true)
               c_rcvrSquelch.setText("Spkr. Squelch");
             else
               c_rcvrSquelch.setText("Rcvr. Squelch");
                
}      
  
  /**
   * Returns true in every case. No method in this class calls setEnabled(true) on either intercom
   * button.
   */
  public boolean disableIntercomOnBtn()
       {
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter disableIntercomOnBtn");
            m_intercomOnBtn.setEnabled(false);
             Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit disableIntercomOnBtn");
            return true;
       }   
       
  /**
   * Same as disableIntercomOnBtn but for the OFF button; returns true in every case.
   */
  public boolean disableIntercomOffBtn()
       {
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter disableIntercomOffBtn");
            m_intercomOffBtn.setEnabled(false);
          Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit disableIntercomOffBtn");

            return true;
 
       }      
  /**
   * Disables the squelch button until updateRcvrSquelch runs and returns a one-element array
   * holding the mode to request next. The label is not changed here, so the following click still
   * sees the old mode until setRcvrSquelch writes the new one.
   */
  public Object[] rcvrSquelchValue()
       {
             Object[] l_object = { null } ; 
             Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter rcvrSquelchValue");

           // next squelch mode in the cycle OFF -> CSQ -> PL -> OFF
           String l_control;
           // Matching ignores case. "UNSQUELCHED" gives "CSQ", "csq" gives "PL", and "PL", "N/A"
           // or any other text gives "OFF". If setRcvrSquelch stored null, this call throws before
           // the button is disabled.
           if(m_rcvrSquelchLbl.getText().equalsIgnoreCase("UNSQUELCHED"))
            l_control="CSQ";
            else if(m_rcvrSquelchLbl.getText().equalsIgnoreCase("CSQ"))
            l_control="PL";
            else
            l_control="OFF";
            m_rcvrSquelchBtn.setEnabled(false);
            l_object[0] = l_control;
            Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit rcvrSquelchValue");
            return l_object;
          
       }      

}// END QuantarStationStatus
