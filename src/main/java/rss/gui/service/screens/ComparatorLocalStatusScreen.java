/*
 * Shows and controls the status of up to 80 comparator ports, grouped as five chassis of 16, in a
 * Swing panel inside a service dialog. buildScreen must run first: it fills m_portVector with 80
 * blank PortInfo records and stores the dialog that the handlers later hide. Text lines arriving
 * through realTimeUpdate are parsed by keyword into those records, and updateTable then copies the
 * 16 records of the chassis named in m_CurrChassisVal into the table model. Port commands are not
 * sent from here; the buttons click public helper buttons whose listeners are registered outside
 * this class, and the handle* methods only report the outcome or close the window. Link delays are
 * range-checked across all ports before being written to the codeplug through DataStoreIf.
 */
package rss.gui.service.screens;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.bridge.DataStoreIf;
import rss.controller.RssWindowHandler;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.service.RealTimeDataObject;
import rss.util.DeviceErrorCodes;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.outputmodule.OutputModule;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * The unqualified AUDIT_* codes used throughout come through the implemented constant interfaces,
 * since no other import supplies them.
 */
public class ComparatorLocalStatusScreen
	extends JPanel
	implements	
		RssConstants,
		RssErrorCodes,
		DeviceErrorCodes,
		ActionListener
	{
	/**
	 * Five chassis of NUM_OF_PORTS ports each (5 x 16 = 80); sizes m_portVector and bounds both
	 * passes of doSaveDelays.
	 */
	static final int MAX_IO_PORTS = 80;
	/**
	 * Ports per chassis, so it is both the table page size and the divisor that turns a 0-based
	 * port index into a chassis index.
	 */
	static final int NUM_OF_PORTS = 16;
	/**
	 * Code passed to OutputModule when handleGetCompNum reports a comparator number other than
	 * PRIMARY.
	 */
	static final int EXPANDED_ERROR = -295;
	private static Logger m_logger = 
		Logger.getLogger(ComparatorLocalStatusScreen.class.getName());
	/**
	 * Set by buildScreen; the session and hardware checks hide it before asking RssWindowHandler
	 * to close the service window.
	 */
	private JDialog					m_window;
    /**
     * Becomes true only when handleGetCompMode reports EXPANDED; nothing here sets it back to
     * false.
     */
    private boolean m_expandedChassis = false;
    
    /**
     * m_CurrChassisVal names the chassis page on screen; updateTable, translatePort and the paging
     * methods all match its text against m_chassisLookUp, so it must stay one of those five
     * strings.
     */
    private JLabel m_CurrChassisLbl = new JLabel("Current Chassis Number: ");
    private JLabel m_CurrChassisVal = new JLabel("PRIMARY");
	private JLabel m_VotedPortLbl = new JLabel("Voted Port: ");
	private JLabel m_VotedPortVal = new JLabel("");
    private JLabel m_ChassisLbl = new JLabel("Chassis: ");
    private JLabel m_ChassisVal = new JLabel("");
    /**
     * isLCMAbort reads the text of m_ControlModeVal, not m_controlModeState, to decide whether to
     * warn.
     */
    private JLabel m_ControlModeLbl = new JLabel("Local Control Mode: ");
    private JLabel m_ControlModeVal = new JLabel("UNKNOWN");
    /**
     * Placed on the screen but given no listener by this class; only its tooltip and position are
     * set here.
     */
    public JButton m_getLinkDelays = new JButton("Get Link Delays");
	private JButton m_prevComp = new JButton("Previous Comparator");
	private JButton m_nextComp = new JButton("Next Comparator");
	private JButton m_localCntrl = new JButton("Local Control");
	
	/**
	 * The LCM helper buttons are never added to a panel; actionPerformed fires them with doClick
	 * so that their registered listeners send the actual request.
	 */
	public JButton m_lcm_on = new JButton("Turns LCM ON");
	public JButton m_lcm_off = new JButton("Turns LCM OFF");
	
    private JButton m_saveLinkDelays = new JButton("Save Link Delays");
	
	private JButton m_toggleVtDisable = new JButton("Toggle Vote Disable");
	/**
	 * Clicked by doVoteDisable: the on helper unless the port is already Local Vote Disabled, in
	 * which case the off helper.
	 */
	public JButton m_do_vtdisable_on = new JButton("Vote Disable helper button");
	public JButton m_do_vtdisable_off = new JButton("Vote Disable helper button");
	
    private JButton m_toggleFVT = new JButton("Toggle Force Vote");
    
	/**
	 * Clicked by doForceVote depending on whether the selected port already carries the force-vote
	 * flag.
	 */
	public JButton m_do_forceVote_on = new JButton("Force Vote helper button");
	public JButton m_do_forceVote_off = new JButton("Force Vote helper button");
    
	
	/**
	 * updateTable writes 16 rows of 7 columns into this model's data array: local port number,
	 * alias, state, HDLC address, link delay, voted flag and force-vote flag.
	 */
	private LocStatTableModel      m_model = new LocStatTableModel();
	private JTable                 m_statTbl = new JTable(m_model);
    private JScrollPane    m_sp = new JScrollPane(m_statTbl);
	private GridBagLayout m_gbLayout = new GridBagLayout();
	private JPanel southPanel = new JPanel(m_gbLayout);
	private ErrorPopup				m_errorPopup      = new ErrorPopup();
	private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
	private InfoPopup          m_infoPopup  = new InfoPopup();	
	private static final String FILE = " ComparatorLocalStatusScreen";
	 
	/**
	 * Holds one PortInfo per port, at index global port number minus 1; indexes 0-15 belong to
	 * PRIMARY, 16-31 to SECONDARY1 and so on up to 64-79 for SECONDARY4.
	 */
	private Vector m_portVector = new Vector(MAX_IO_PORTS);
	/**
	 * Indexed by chassis number, which is a 0-based port index divided by 16, e.g. index 37 gives
	 * 2, SECONDARY2.
	 */
	private String[] m_chassisLookUp = new String[]{"PRIMARY",
	                                                "SECONDARY1",
	                                                "SECONDARY2",
	                                                "SECONDARY3",
	                                                "SECONDARY4"};

    /**
     * Indexed by the digit for each port in an S state line; index 0 means keep the current state
     * and is never stored, while 5, 6, 7 and 11 mark states that refuse vote commands.
     */
    private String [] m_stateLookUp = new String [] { "No Change", 
    												 "Idle", 
                                                     "Analog Voice", 
                                                     "Digital Voice",
                                                     "Digital Data",
                                                     "Failed",
                                                     "Disabled",
                                                     "Voted Disabled",
                                                     "Data 12",
                                                     "Data 18",
                                                     "Data Control",
                                                     "Local Vote Disabled"};
	/**
	 * Names for the m_stateLookUp indexes; the checks below use the matching literal numbers, e.g.
	 * m_stateLookUp[5] is Failed and m_stateLookUp[11] is Local Vote Disabled.
	 */
	private static final int STATE_NO_CHANGE = 0;
	private static final int  STATE_IDLE = 1;
	private static final int STATE_ANALOG_VOICE = 2;
	private static final int STATE_DIGITAL_VOICE = 3;
	private static final int STATE_DIGITAL_DATA = 4;
	private static final int STATE_FAILED = 5;
	private static final int STATE_DISABLED = 6;
	private static final int STATE_VOTED_DISABLED = 7;
	private static final int STATE_DATA_12 = 8;
	private static final int STATE_DATA_18 = 9;
	private static final int STATE_DATA_CONTROL = 10;
	private static final int STATE_LOCAL_VOTE_DISABLED = 11;

	/**
	 * Column 4 of the table holds the link delay, matching the column updateTable fills from
	 * getLinkDelay.
	 */
	private static final int LINK_DELAY_COL = 4;
    /**
     * Mirrors the last LCM line received; actionPerformed uses it to choose which LCM helper to
     * click.
     */
    private boolean m_controlModeState = false;
	/**
	 * Cleared by handleGetCompNum when the comparator is not PRIMARY; read through
	 * isHardwareValid.
	 */
	private boolean m_hardwareValid = true;
	/**
	 * Largest allowed spread in ms between the highest and lowest link delay before doSaveDelays
	 * refuses to save.
	 */
	private static final int INPUT_DELAY_RANGE = 100;


	/**
	 * Builds nothing beyond the field initialisers; the layout, listeners and port records come
	 * from buildScreen.
	 */
	public ComparatorLocalStatusScreen()
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
		}


	/**
	 * Performs only the entry and exit audit calls.
	 */
	public void initialize( )
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter initialize()");
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit initialize()");
		}


	/**
	 * Lays out the panel and creates the port records, so it must run before realTimeUpdate or any
	 * handler; every PortInfo, listener and window reference used later comes from this call.
	 */
	public void buildScreen( JDialog window, RssStatusBarListener statusBarListener)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method ");

		m_window = window;
		
		/* 
		 * Initializing all the port vector
		 */
		for (int i = 0; i < MAX_IO_PORTS; i++)
			{
			PortInfo info = new PortInfo();
			m_portVector.add(info);
			}
		/*
		 * this screen main panel layout
		 */
		setLayout(new BorderLayout());
		
		/*
		 * action listener
		 */
		m_localCntrl.addActionListener ( this );
		// Only these six screen buttons route to actionPerformed; the public helper buttons and
		// m_getLinkDelays get no listener from this class.
		m_prevComp.addActionListener ( this );
		m_nextComp.addActionListener ( this );
		m_toggleVtDisable.addActionListener ( this );
		m_toggleFVT.addActionListener( this );
		m_saveLinkDelays.addActionListener( this );
	    
		/*
		 * Set tooltip text
		 */
		m_ControlModeLbl.setToolTipText("Control Mode Status");
		m_getLinkDelays.setToolTipText("Press to retrieve the port link delays from the comparator.");
		m_CurrChassisLbl.setToolTipText("Current Chassis");
		m_VotedPortLbl.setToolTipText("Voted Port");
		m_ChassisLbl.setToolTipText("Voted Port Chassis");
		m_toggleFVT.setToolTipText("Press to toggle the Force Vote status for the selected port");
		m_toggleVtDisable.setToolTipText("Press to toggle the Vote Disable status for the selected port");
		m_getLinkDelays.setToolTipText("Press to get the Link Delays from the Comparator.");
		m_prevComp.setToolTipText("Press to retrieve previous comparator status.");
		m_nextComp.setToolTipText("Press to retrieve next comparator status.");
		m_localCntrl.setToolTipText("Press to toggle the local control mode");
		m_saveLinkDelays.setToolTipText("Press to save Link Delays to codeplug.");
		
		/*
		 * Setting up current chassis number 
		 * and control mode panel 
		 */
		m_CurrChassisLbl.setHorizontalAlignment(JLabel.LEFT);
		m_CurrChassisLbl.setFont(m_CurrChassisLbl.getFont().deriveFont(Font.BOLD));
		m_CurrChassisVal.setHorizontalAlignment(JLabel.LEFT);
		m_ControlModeLbl.setHorizontalAlignment(JLabel.CENTER);
		m_ControlModeLbl.setFont(m_ControlModeLbl.getFont().deriveFont(Font.BOLD));
		m_ControlModeVal.setHorizontalAlignment(JLabel.CENTER);
		m_VotedPortLbl.setHorizontalAlignment(JLabel.CENTER);
		m_VotedPortLbl.setFont(m_VotedPortLbl.getFont().deriveFont(Font.BOLD));
		m_VotedPortVal.setHorizontalAlignment(JLabel.CENTER);
		m_ChassisLbl.setHorizontalAlignment(JLabel.CENTER);
		m_ChassisLbl.setFont(m_ChassisLbl.getFont().deriveFont(Font.BOLD));
		m_ChassisVal.setHorizontalAlignment(JLabel.CENTER);
		
		// Columns stay fixed so that column 0 is always the local port number that
		// getSelectedPort, doVoteDisable and doForceVote read by index.
		m_statTbl.getTableHeader().setReorderingAllowed(false); 
		m_statTbl.getTableHeader().setResizingAllowed(false);
		
		// Each vote command acts on one port, so only one row can be selected.
		m_statTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    
		// Fixed 700 by 290 size for the table area, which holds one chassis of 16 rows.
		m_sp.setSize(700, 290);
	    m_sp.setMinimumSize(new Dimension(700, 290));
	    m_sp.setPreferredSize(new Dimension(700, 290));
           
		JPanel CurrChassisPanel = new JPanel();
		CurrChassisPanel.setLayout(new FlowLayout());
		CurrChassisPanel.add(m_CurrChassisLbl);
		CurrChassisPanel.add(m_CurrChassisVal);
        add(CurrChassisPanel, BorderLayout.NORTH);
	
		add(m_sp, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
 
		// Row of four cells: voted-port label and value, then its chassis label and value, filled
		// by updateVotedPortandChassis.
		JPanel votedPortLbl = new JPanel();
		votedPortLbl.setLayout(new GridLayout(1,4));
		votedPortLbl.add(m_VotedPortLbl);
		votedPortLbl.add(m_VotedPortVal);
		votedPortLbl.add(m_ChassisLbl);
		votedPortLbl.add(m_ChassisVal);
		JPanel controlModeLbl = new JPanel();
		controlModeLbl.setLayout(new GridLayout(1,2));
		controlModeLbl.add(m_ControlModeLbl);
		controlModeLbl.add(m_ControlModeVal);
		 
		/*
		 * The south panel is GridBagLayout based,
		 * so it is built with GridBagConstraints.
		 */
		GridBagConstraints gbConstraints = null;
		
		// Grid row 0: the voted-port panel spans columns 0-1 and the control-mode panel spans
		// columns 2-3; rows 1 and 2 below hold four single-cell buttons each.
		gbConstraints = new GridBagConstraints
		(0, 0, 2, 1, 
		 0.0, 0.0,
		 GridBagConstraints.CENTER,
		 GridBagConstraints.HORIZONTAL,
		 new Insets(0, 0,0, 0),
		 0, 0);	
		southPanel.add(votedPortLbl, gbConstraints);
		
		gbConstraints = new GridBagConstraints
		(2, 0, 2, 1,
		 0.0, 0.0,
		 GridBagConstraints.CENTER,
		 GridBagConstraints.HORIZONTAL,
		 new Insets(0, 0, 0, 0),
		 0, 0 );
		southPanel.add(controlModeLbl, gbConstraints);
		
		// Chassis paging stays off until handleGetCompMode reports an expanded comparator;
		// otherwise only the PRIMARY page can be shown.
		m_prevComp.setEnabled(false);		
		gbConstraints = new GridBagConstraints(
			0, 1, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		southPanel.add(m_prevComp, gbConstraints);
		m_nextComp.setEnabled(false);
		gbConstraints = new GridBagConstraints(
			1, 1, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		southPanel.add(m_nextComp, gbConstraints);
		
		gbConstraints = new GridBagConstraints(
			2, 1, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		southPanel.add(m_getLinkDelays, gbConstraints);
		
		gbConstraints = new GridBagConstraints(
			3, 1, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		southPanel.add(m_saveLinkDelays, gbConstraints);
			
		gbConstraints = new GridBagConstraints(
			0, 2, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		// The help button opens the single topic listed in this vector.
		Vector m_helpTopics = new Vector();
		m_helpTopics.add( "local_status_screen_help" );
		ServiceWindowHelpButton    m_helpButton =
			new ServiceWindowHelpButton( m_helpTopics );
		southPanel.add(m_helpButton, gbConstraints);
		
		gbConstraints = new GridBagConstraints(
			1, 2, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		southPanel.add(m_localCntrl, gbConstraints);
		
		gbConstraints = new GridBagConstraints(
			2, 2, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		southPanel.add(m_toggleFVT, gbConstraints);
		
		gbConstraints = new GridBagConstraints(
			3, 2, 1, 1,
			0.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(5,5,5,5),
			5, 5);
		southPanel.add(m_toggleVtDisable, gbConstraints);
			
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen()");
		}


	/**
	 * On a nonzero error it shows a fixed error code rather than the one received; the screen
	 * stays open.
	 */
	public void startRealTimeSession( int error )
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter startRealTimeSession()" +
			"arguments: "+ "g_error = " + error );
	      
		if ( error != 0 )
			{
			m_errorPopup.display( -589826 );	    	  
			}	
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit startRealTimeSession()");
		}


	/**
	 * Unlike startRealTimeSession, it shows the error code it is given.
	 */
	public void stopRealTimeSession( int error )
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE,
			"Enter stopRealTimeSession()" +
			"arguments: "+
		    "g_error = " + error );
		if ( error != 0 )
			{
			m_errorPopup.display( error );
			}
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit stopRealTimeSession()");
		}


	/**
	 * Takes the first value of the RealTimeDataObject as one text line and dispatches on its first
	 * token: AL sets a port alias, HA an HDLC address, FV the force-voted port, VV the voted port,
	 * S a block of 16 port states, LCM the local control mode and LD a port link delay.
	 * Synchronized so that two updates do not interleave their edits of m_portVector. Any
	 * exception, such as a non-numeric port, a port outside 1-80 or a line too short, is audited
	 * and the table is not refreshed for that line.
	 */
	public synchronized void realTimeUpdate( Object dataObject )
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter realTimeUpdate()" );
		String str[];
		
	   
	    try
	    	{
	    	// Trimming first and splitting on one or more spaces means repeated spaces yield no
	    	// empty tokens, e.g. "LD  5  12" gives ["LD", "5", "12"].
	    	str = ((String)(( RealTimeDataObject )dataObject).getValue(0)).trim().split(" +");

	    	if ( str == null)
	    		{	    	
	    		str[0] = " ";
	    		}else
			    {
			    for ( int i = 0; i < str.length; ++i )
			    	{ str[i] = str[i].trim();       	
			    	}	    	  
			    }
	    	
	    	// indexOf matches the keyword anywhere in the first token and the tests run in this
	    	// order, so the first keyword found wins.
	    	if ( str[0].indexOf( "AL" ) != -1 ) 
				{
				// Port numbers arrive 1-based; "AL 17 ..." selects index 16, port 1 of SECONDARY1.
				PortInfo tempPort = (PortInfo)m_portVector.elementAt(Integer.parseInt( str[1] ) - 1 );
				
						
				if( str[2] != null)
					{
					String newString = "";
					// Everything after the port number is rejoined with single spaces, so "AL 3
					// North Hill" gives the alias "North Hill".
					for ( int i = 2; i < str.length; i++)
						{
							newString = newString + str[i].toString() + " ";
						}
					tempPort.setAlias(newString.trim());
					} else {
							tempPort.setAlias(" ");
						}
				
				m_portVector.setElementAt(tempPort,Integer.parseInt( str[1] ) - 1);
				} else if ( str[0].indexOf( "HA" ) != -1 )
					{
					PortInfo tempPort = (PortInfo)m_portVector.elementAt(Integer.parseInt( str[1] ) - 1 );
					if( str[2] != null)
						{
						// A port that is Disabled, Failed or Voted Disabled shows a blank HDLC
						// address whatever value arrives.
						if ( tempPort.getState().equalsIgnoreCase(m_stateLookUp[6]) ||
						 tempPort.getState().equalsIgnoreCase(m_stateLookUp[5]) ||
						 tempPort.getState().equalsIgnoreCase(m_stateLookUp[7]))
							{
							 tempPort.setHdlcAddress(" ");
							 m_portVector.setElementAt(tempPort,Integer.parseInt( str[1] ) - 1);
							} else 
								{
							    tempPort.setHdlcAddress(str[2].toString());
							    m_portVector.setElementAt(tempPort,Integer.parseInt( str[1] ) - 1);
								}
						}
					} else if ( str[ 0 ].indexOf( "FV" ) != -1 )
			    		{
						// A positive number marks that port as the only force-voted one; 0 or
						// below clears the flag on every port.
						setForceVote(Integer.parseInt(str[ 1 ]));
		    		    } else if ( str[ 0 ].indexOf( "VV" ) != -1 )
		    		    	{
		    		    	// Same pattern as FV, but for the voted-port flag.
		    		    	setVoteDisable(Integer.parseInt(str[ 1 ]));
		    		    	} else if ( str[ 0 ].indexOf( "S" ) != -1 )
		    		    		{
		    		    		// The character after S is the block number and the second token
		    		    		// holds one state character per port, e.g. "S2 ..." updates ports
		    		    		// 17 to 32.
		    		    		setPortStates(String.valueOf(str[0].charAt(1)),str[ 1 ].toString());
		    		    		    	} else if ( str[ 0 ].indexOf( "LCM" ) != -1 )
						    		    		{
						    		    		// Any value other than ON, ignoring case, counts as
						    		    		// off.
						    		    		setLocalControlMode( str[ 1 ].toString() );
						    		    		} else if ( str[ 0 ].indexOf( "LD" ) != -1 )
						    		    			{
								    		    	PortInfo tempPort = (PortInfo)m_portVector.elementAt(Integer.parseInt( str[1] ) - 1 );
								            	 	if( str[2] != null)
								            	 		{
								            	 		 tempPort.setLinkDelay( str[2].toString());
								            	 		m_portVector.setElementAt(tempPort,Integer.parseInt( str[1] ) - 1);
								            	 		}
								    		    		} else 
								    		    			{
						    	// An unrecognised keyword is audited, but updateTable below still
						    	// runs.
						    	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, 
						    	"Error: command not recongnize" + str[ 0 ] );	    		    	    	    				    	    	    
								    		    			}
	    		    	    	    	    
	    		    		   
	    	// Refreshes the visible page after every parsed line, since any branch may have
	    	// changed a port on that chassis.
	    	updateTable();
	    	} catch ( Exception e )
	    		{
	    		Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE,
	    			"Error: " + e );
	    		}	    
	
			Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit realTimeUpdate() ");
		}
		
		
	/**
	 * A failed session start shows a fixed error code, then hides and closes the service window.
	 */
	public void handleStartSession(int g_error)	
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter handleStartSession "+ g_error );
		
		if ( g_error != 0 )
			{
			m_errorPopup.display( -589828 );
			m_window.setVisible( false );
			RssWindowHandler.getInstance().closeServiceWindow();
			}
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleStartSession");
		}
	
	/**
	 * On success the version string must equal one of two exact, case-sensitive values or the
	 * window closes with a fixed error; on failure the four listed codes are tolerated and leave
	 * the screen open, while any other code is shown before closing.
	 */
	public void handleGetHardwareVersion( int g_error, String g_hardwareVers)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleGetHardwareVersion "
				+ "g_error" + g_error + "g_hardwareVers" + g_hardwareVers);
		
		if (  g_error == 0 )
			{
			if ( !g_hardwareVers.equals("OMNITAC") && !g_hardwareVers.equals("ASTROTAC") )
				{
				m_errorPopup.display( -589824 );
				m_window.setVisible( false );
				RssWindowHandler.getInstance().closeServiceWindow();
				}	
			} else if ( g_error != -196414 &&
				    	g_error != -196417 &&
				    	g_error != -196412 &&
				    	g_error != -196475 )
		   					{
		   					m_errorPopup.display( g_error );
		   					m_window.setVisible( false );
		   					RssWindowHandler.getInstance().closeServiceWindow();
		   					}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleGetHardwareVersion");
		}
	
	/**
	 * Applies one state character per port to a block of 16 ports: block n covers indexes 16 x
	 * (n-1) up to 16 x n - 1. 'a' or 'A' sets Data Control, 'b' or 'B' sets Local Vote Disabled
	 * and clears both vote flags, and a digit selects m_stateLookUp by value, with 0 keeping the
	 * current state. A non-numeric block number returns with no change; a character whose numeric
	 * value exceeds 11, or a string shorter than 16, throws part way through, after earlier ports
	 * of the block are already set, and realTimeUpdate catches it.
	 */
	private void setPortStates(String commandNum,String stateStr)
		{
		int startPort;
		try
            {
            startPort = 0 + (16 * (Integer.parseInt( commandNum )  - 1));
            } catch ( NumberFormatException e )
            {
            	return;
            }
		// For block "3" this gives 32 to 48, ports 33-48, all on SECONDARY2.
		int endPort = 16 * Integer.parseInt( commandNum );
		int	pos = 0;
		for ( int i = startPort; i < endPort; i++, pos++ )
			{
				PortInfo tempPort = (PortInfo)m_portVector.elementAt( i );
				 
				if ( stateStr.charAt(pos) == 'a' || stateStr.charAt(pos) == 'A')
			        	 {
			        	 	tempPort.setState(m_stateLookUp[10]);
			        	 } else if ( stateStr.charAt(pos) == 'b' || stateStr.charAt(pos) == 'B' )
			        		 	{
			        		 		tempPort.setState(m_stateLookUp[11]);
				        		 	tempPort.setVotedPort(false);
		            		 		tempPort.setForceVote(false);
			        		 		// The voted-port labels are refreshed at once because this
			        		 		// port may have been the voted one.
			        		 		updateVotedPortandChassis();
			        		 	}
			        	else
			        		{
			        		int portNumber = Character.getNumericValue( stateStr.charAt(pos));
			        		// Even when the state is kept, the Failed and Disabled checks below
			        		// still apply to the kept state.
			        		if ( portNumber != STATE_NO_CHANGE)
		            			{
		            			tempPort.setState(m_stateLookUp[portNumber]);
		            			}
			        		
			        		// A Failed or Disabled port loses both vote flags and its HDLC
			        		// address; e.g. '5' in position 0 of block 2 makes index 16 Failed and
			        		// clears its flags.
			        		if ( tempPort.getState().equalsIgnoreCase(m_stateLookUp[5]) || 
			        			 tempPort.getState().equalsIgnoreCase(m_stateLookUp[6]))
			        			{
		            			tempPort.setVotedPort(false);
		            		 	tempPort.setForceVote(false);
		            		 	tempPort.setHdlcAddress(" ");
		            			updateVotedPortandChassis();
			        			}
			        		// Voted Disabled clears only the HDLC address and leaves the vote
			        		// flags as they were.
			        		if ( tempPort.getState().equalsIgnoreCase(m_stateLookUp[7]) )
			        			{
			        			tempPort.setHdlcAddress(" ");
			        			}
			        		}           	 
			    m_portVector.setElementAt( tempPort, i);
			    }
	    }

	public boolean isExpandedChassis()
		{
		return this.m_expandedChassis;
		}
	
	/**
	 * Asks the user only when the control-mode label reads ENABLED, and returns the Yes/No status
	 * from the confirmation popup; it returns false when the mode is not enabled or when a
	 * RuntimeException is logged.
	 */
	public boolean isLCMAbort()
		{
		boolean result = false;
		try
			{
			Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter isLCMAbort " );
			
			if ( m_ControlModeVal.getText().equalsIgnoreCase("ENABLED") )
				{
				m_confirmPopup.showYesNoDialog(
				"WARNING: You Have Left The Comparator\n"
				+ "In Local Control Mode.\n"
				+ "This Disables Remote Control Commands.\n"
				+ "Do You Want To Turn OFF Local Control Mode?\n");
				result = m_confirmPopup.getStatus();
				}
			Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit isLCMAbort");
			}
		catch (RuntimeException  e)
			{
			m_logger.error(e);
			}
		return result;
		}
	
	private void setExpandedChassis( boolean b )
		{
		this.m_expandedChassis = b;
		}
	
	/**
	 * Keeps at most one force-voted port: all flags are cleared before the chosen port is set. A
	 * port that is Failed, Disabled, Voted Disabled or Local Vote Disabled is ignored and every
	 * flag stays as it was, while a number of 0 or below clears all flags.
	 */
	private void setForceVote(int portNumber)
		{
		PortInfo tempPort = null;
		if ( portNumber > 0 )
			{
		    tempPort = (PortInfo)m_portVector.elementAt(portNumber - 1 );
		    if ( !tempPort.getState().equalsIgnoreCase(m_stateLookUp[5]) &&
		    	 !tempPort.getState().equalsIgnoreCase(m_stateLookUp[6]) &&
		 	     !tempPort.getState().equalsIgnoreCase(m_stateLookUp[7]) &&
		 	     !tempPort.getState().equalsIgnoreCase(m_stateLookUp[11]))
				{
				clearPortForceVotes();
	    		tempPort.setForceVote(true);
	    		m_portVector.setElementAt(tempPort,portNumber - 1);
	    		updateVotedPortandChassis();
				}
		    } else 
		    	{
		    	clearPortForceVotes();
		    	updateVotedPortandChassis();
		    	}

		updateTable();
		}
	
	/**
	 * Same rules as setForceVote, applied to the voted-port flag, which also drives the voted-port
	 * labels.
	 */
	private void setVoteDisable(int portNumber)
		{
		PortInfo tempPort = null;
		if ( portNumber > 0 )
			{
		    tempPort = (PortInfo)m_portVector.elementAt(portNumber - 1 );
		    if ( !tempPort.getState().equalsIgnoreCase(m_stateLookUp[5]) &&
			    	 !tempPort.getState().equalsIgnoreCase(m_stateLookUp[6]) &&
			 	     !tempPort.getState().equalsIgnoreCase(m_stateLookUp[7]) &&
			 	     !tempPort.getState().equalsIgnoreCase(m_stateLookUp[11]))
					{
			    	clearPortVotes();
			    	tempPort.setVotedPort(true);
			    	m_portVector.setElementAt(tempPort,portNumber - 1);
			    	updateVotedPortandChassis();
					}
			} else 
				{
				clearPortVotes();
				updateVotedPortandChassis();
				}
		updateTable();
		}
	
	/**
	 * Clears the voted flag on every port and returns the index of the last port that had it set,
	 * or -1 when none did.
	 */
	private int clearPortVotes()
		{
		PortInfo tempPort = null;
		int returnValue = -1;
		for ( int i = 0; i < m_portVector.size(); i++)
			{
			tempPort = (PortInfo)m_portVector.elementAt(i);
			if ( tempPort != null) 
				{
				if (tempPort.getVotedPort())
					{
			    	returnValue = i;
					}
				tempPort.setVotedPort(false);
				}
			}
		return returnValue;
		}
	
	/**
	 * Returns the first index whose voted flag is set, or -1; setVoteDisable keeps at most one
	 * set, so first and only coincide.
	 */
	private int getVotedPort()
		{
		PortInfo tempPort = null;
		int returnValue = -1;
		for ( int i = 0; i < m_portVector.size(); i++)
			{
			tempPort = (PortInfo)m_portVector.elementAt(i);
			if ( tempPort != null) 
				{
				if (tempPort.getVotedPort())
					{
			    	returnValue = i;
			    	break;
					}
				}
			}
		return returnValue;
		}
	
	/**
	 * Force-vote counterpart of clearPortVotes: clears every flag and returns the last index that
	 * had it, or -1.
	 */
	private int clearPortForceVotes()
		{
		PortInfo tempPort = null;
		int returnValue = -1;
		for ( int i = 0; i < m_portVector.size(); i++)
			{
			tempPort = (PortInfo)m_portVector.elementAt(i);
			if ( tempPort != null) 
				{
				if (tempPort.getForceVote())
					{
			    	returnValue = i;
					}
				tempPort.setForceVote(false);
				}
			}
		return returnValue;
		}	
	
	/**
	 * Returns the first force-voted index, or -1.
	 */
	private int getForceVotedPort()
		{
		PortInfo tempPort = null;
		int returnValue = -1;
		for ( int i = 0; i < m_portVector.size(); i++)
			{
			tempPort = (PortInfo)m_portVector.elementAt(i);
			if ( tempPort != null) 
				{
				if (tempPort.getForceVote())
					{
			    	returnValue = i;
			    	break;
					}
				}
			}
		return returnValue;
		}	
	
	/**
	 * Turns the voted 0-based index into chassis and local port; e.g. index 37 gives chassis 37 /
	 * 16 = 2, SECONDARY2, and port 37 % 16 + 1 = 6. With no voted port both labels are blanked.
	 */
	private void updateVotedPortandChassis()
		{
		int tempValue = 0;
		//Finding the voted ports.	
		tempValue = getVotedPort();
		if ( tempValue != -1)
			{
			m_ChassisVal.setText(getPortChassis(tempValue));
			tempValue = ( tempValue % NUM_OF_PORTS ) + 1;
			m_VotedPortVal.setText(  String.valueOf( tempValue) );
			} else
				{
				m_ChassisVal.setText("");
				m_VotedPortVal.setText("");	
				}    
		}
	
	/**
	 * Expects a 0-based index from 0 to 79, which maps to chassis 0 to 4.
	 */
	private String getPortChassis(int portNumber)
		{
		int index = 0;
		index = portNumber / NUM_OF_PORTS;
		return 	m_chassisLookUp[index];
		}
			
	/**
	 * Updates both the label that isLCMAbort reads and the flag that actionPerformed reads, so the
	 * two stay in step.
	 */
	private void setLocalControlMode(String onOrOff)
		{
		if ( onOrOff.equalsIgnoreCase("ON"))
			{
			m_ControlModeVal.setText("ENABLED");
			m_controlModeState = true;
			} else 
				{
				m_ControlModeVal.setText("DISABLED");
				m_controlModeState = false;
				}
		}
	
	/**
	 * Copies the 16 records for the chassis named in m_CurrChassisVal into the table model and
	 * tells the table to redraw. The selected row is saved first and set again afterwards, because
	 * fireTableDataChanged clears the JTable selection.
	 */
	private void updateTable()
		{
		PortInfo tempPort = null;
		
		int selectedRow = m_statTbl.getSelectedRow();
		
		int tempStart = 0;
		int tempFinish = NUM_OF_PORTS;
		int index = 0;
		/* the chassis lookup is:
		 * 			chassis_lookup[0]: "PRIMARY"
		 * 			chassis_lookup[1]: "SECONDARY1"
		 * 			chassis_lookup[2]: "SECONDARY2"
		 * 			chassis_lookup[3]: "SECONDARY3"
		 * 			chassis_lookup[4]: "SECONDARY4"
		 */
		if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[0]))
		    {
			tempStart = 0;
			tempFinish = NUM_OF_PORTS;
		    } else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[1]))
		    	{
				tempStart = NUM_OF_PORTS;
				tempFinish = NUM_OF_PORTS * 2;
		    	} else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[2]))
			    	{
					tempStart = NUM_OF_PORTS * 2;
					tempFinish = NUM_OF_PORTS * 3;
			    	} else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[3]))
					    	{
							tempStart = NUM_OF_PORTS * 3;
							tempFinish = NUM_OF_PORTS * 4;
					       	} else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[4]))
							    	{
									tempStart = NUM_OF_PORTS * 4;
									tempFinish = NUM_OF_PORTS * 5;
							       	}	    	
		
		/*
		 * filling the table model with the ports of the current chassis
		 */
		
		
		for (int j = tempStart; j < tempFinish; j++)
			{
		    // Column 0 holds the local number 1-16 rather than the global one; translatePort adds
		    // the chassis offset back when a command needs the port.
		    tempPort = (PortInfo)m_portVector.elementAt(j);
			 	 	
			    	m_model.data[index][0] = String.valueOf(index+1);
			    	m_model.data[index][1] = tempPort.getAlias();
			    	m_model.data[index][2] = tempPort.getState();
			    	m_model.data[index][3] = tempPort.getHdlcAddres();
			    	m_model.data[index][4] = tempPort.getLinkDelay();
			    	m_model.data[index][5] = (new Boolean(tempPort.getVotedPort()));
			    	m_model.data[index][6] = (new Boolean(tempPort.getForceVote()));               	

			    	index++;
			    }
		
		m_model.fireTableDataChanged();
		m_statTbl.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
		}

	/**
	 * Only an error-free EXPANDED reply enables chassis paging; any other reply leaves the flag
	 * false and the paging buttons disabled.
	 */
	public void handleGetCompMode(int g_error, String g_compMode)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleGetCompMode "
			+ "g_error" + g_error + "g_compMode" + g_compMode);
		
		if ( (g_error == 0) && ( g_compMode.equalsIgnoreCase( "EXPANDED" ) ) )
			{
			m_expandedChassis = true;
			m_nextComp.setEnabled(true);
			m_prevComp.setEnabled(true);
			}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleGetCompMode");
		}
	
	/**
	 * On success a PRIMARY reply is written into the voted-port chassis label, and any other
	 * comparator number pops up EXPANDED_ERROR, marks the hardware invalid and closes the window.
	 * On failure nothing changes.
	 */
	public void handleGetCompNum(int g_error, String g_compNum)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleGetCompNum "
			+ "g_error" + g_error + "g_compNum" + g_compNum);
		
		if ( g_error == 0 )
			{
			if ( g_compNum.equalsIgnoreCase( "PRIMARY" ) )
				{
				m_ChassisVal.setText(g_compNum);
				}
			else
				{
				OutputModule.getInstance().popup( EXPANDED_ERROR,
					"", "", "", "", 0 );
				m_hardwareValid = false;
				m_window.setVisible( false );
				RssWindowHandler.getInstance().closeServiceWindow();
				}
			}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleGetCompNum");
		}
	
	public boolean isHardwareValid()
		{
		return this.m_hardwareValid;
		}


	/**
	 * Only the six buttons registered in buildScreen reach this method, so casting the source to
	 * JButton holds. Each branch either clicks a helper button or edits the screen locally.
	 */
	public void actionPerformed(ActionEvent e)
		{
		JButton source = (JButton)e.getSource();
		
		if ( source == m_localCntrl )
			{
			// The LCM button toggles: when local control is reported on it fires the off helper,
			// otherwise the on helper.
			if ( m_controlModeState )
				{
			    m_lcm_off.doClick();	
				} else
					{
					m_lcm_on.doClick();	
					}
			} else if ( source == m_prevComp )
				{
				gotoPrevComp();
				} else if ( source == m_nextComp )
					{
			    	gotoNextComp();
					} else if ( source == m_toggleVtDisable )
						{
				    	doVoteDisable();
						} else if ( source == m_toggleFVT )
							{
				    		doForceVote();
							} else if ( source == m_saveLinkDelays )
								{
					    		doSaveDelays();
								}
		}
	
	/**
	 * Returns a one-element array holding the selected port's global number as a string, or a null
	 * element when no row is selected; e.g. row "3" on the SECONDARY1 page gives "19".
	 */
	public Object[] getSelectedPort()
		{
		Object[] portNumber = new Object[1];
		portNumber[0] = null;
		int row = m_statTbl.getSelectedRow();
		if (row != -1)
			{
			portNumber[0] = Integer.toString(translatePort(Integer.parseInt((String)m_statTbl.getModel().getValueAt(row, 0))));
			}
		return portNumber;
		}
	
	/**
	 * Runs two passes over all 80 ports. The first skips Disabled ports and tracks the smallest
	 * and largest non-blank delay with their 1-based port numbers. If the spread exceeds
	 * INPUT_DELAY_RANGE a warning is shown and nothing is saved; otherwise the second pass writes
	 * every non-blank delay, Disabled ports included. A delay that is not an integer throws
	 * NumberFormatException out of this handler before anything is saved.
	 */
	private void doSaveDelays()
		{
		int linkDelay = -1;
		boolean rangeCheck = false;
		int minDigIPDelay = 999;
		int lowestDigIPDelayPort = 0;
		int maxDigIPDelay = 0;
		int highestDigIPDelayPort = 0;
		PortInfo tempPort = null;
		String tempLinkDelay = "";
		
		/*****************Range Checking*******************************/
		for ( int i = 0; i < MAX_IO_PORTS ; i++)
			{ 
			tempPort = (PortInfo)m_portVector.elementAt( i );
			if (!(tempPort.getState().equalsIgnoreCase(m_stateLookUp [6])))
				{
				tempLinkDelay = tempPort.getLinkDelay();
				linkDelay = -1;
				if ( tempLinkDelay.trim().length() > 0)
					{
					linkDelay = (new Integer(tempLinkDelay)).intValue();
					}
					
				if ( linkDelay > -1 )
					{
					rangeCheck = true;
					// Example: port 1 at 10 ms and port 5 at 120 ms leave min 10 on port 1 and max
					// 120 on port 5, a spread of 110.
					if ( linkDelay < minDigIPDelay )
						{
						minDigIPDelay = linkDelay;
						lowestDigIPDelayPort = i + 1;
						}
					if ( linkDelay > maxDigIPDelay )
						{
						maxDigIPDelay = linkDelay;
						highestDigIPDelayPort = i + 1;
						}
					}
				}
			}
		
		
		// With no delays at all rangeCheck stays false, so the save branch runs, writes nothing
		// and still shows the saved message.
		if(rangeCheck == true && maxDigIPDelay - minDigIPDelay > INPUT_DELAY_RANGE )
			{
			m_errorPopup.display(
					"Warning: The Range Of Digital Input\n" +
					"Delays For Ports Exceeds 100 msec.\n" +
					"Lowest-#" + lowestDigIPDelayPort + ": " + 
					 minDigIPDelay + " ms; " +
					 "Highest-#" + highestDigIPDelayPort + ": " +
					 maxDigIPDelay + " ms");
			} else
				{
				for ( int i = 0; i < MAX_IO_PORTS ; i++)
					{ 	
					tempPort = (PortInfo)m_portVector.elementAt( i );
					tempLinkDelay = tempPort.getLinkDelay(); 
					
					if ( tempLinkDelay.trim().length() > 0)
						{
				        // The codeplug entry index is the 0-based port index, and the delay is
				        // stored as the string it arrived as.
				        DataStoreIf.setIndexedCodeplugFieldValue(i,"port_params_info.port_params_entry.digital_input_delay", tempLinkDelay);
						}
		        
					}
				
				m_infoPopup.display(
						"Link Delays Have Been Saved To\n" +
						"The PC Codeplug Image. To Update\n" +
						"Link Delay Values On Comparator,\n" +
						"Save The Codeplug To The Comparator.\n");
				}
		
		}
		
	/**
	 * Ports that are Failed or Disabled are refused with a popup, but a Voted Disabled port is
	 * accepted. A port already Local Vote Disabled gets the off helper and any other port the on
	 * helper.
	 */
	private void doVoteDisable()
		{
		int rowSelected = m_statTbl.getSelectedRow();
		PortInfo tempPort = null;
		if ( rowSelected != -1)
			{
		    String portNumber = (String)m_statTbl.getModel().getValueAt(rowSelected, 0);
			tempPort = (PortInfo)m_portVector.elementAt(translatePort(Integer.parseInt(portNumber)) - 1);
			if ( !tempPort.getState().equalsIgnoreCase(m_stateLookUp [5]) &&
				 !tempPort.getState().equalsIgnoreCase(m_stateLookUp [6]))
			    {
				if ( tempPort.getState().equalsIgnoreCase(m_stateLookUp [11] ))
				    {
					m_do_vtdisable_off.doClick();
					} else
						{
				        m_do_vtdisable_on.doClick();
						}
			    } else
				    {
				    m_errorPopup.display("This port cannot receive the command" +
				    		" because of its state");
			    	}
			} else
				{
				m_errorPopup.display("Please select a port to issue the command.");
				}
		}

	/**
	 * Converts a local table number 1-16 into a global 1-based port by adding 16 times the chassis
	 * index, e.g. 3 on SECONDARY2 gives 35. It returns -1 if the label names no chassis.
	 */
	private int translatePort(int pn)
		{
		int portN = -1;
		if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[0]))
			{
			portN = pn;
			} else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[1]))
				{
				portN = 16 + pn;
				} else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[2]))
					{
					portN = 32 + pn;
					} else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[3]))
						{
						portN = 48 + pn;
						} else if ( m_CurrChassisVal.getText().equalsIgnoreCase(m_chassisLookUp[4]))
							{
							portN = 64 + pn;
							}    
		return portN;
		}
	
	/**
	 * Refuses Failed, Disabled, Voted Disabled and Local Vote Disabled ports, and otherwise fires
	 * the off or on helper according to the port's current force-vote flag.
	 */
	private void doForceVote()
		{
		int rowSelected = m_statTbl.getSelectedRow();
		PortInfo tempPort = null;
		if ( rowSelected != -1)
			{
		    String portNumber = (String)m_statTbl.getModel().getValueAt(rowSelected, 0);
			tempPort = (PortInfo)m_portVector.elementAt(translatePort(Integer.parseInt(portNumber)) - 1);
			if ( !tempPort.getState().equalsIgnoreCase(m_stateLookUp [5]) &&
				 !tempPort.getState().equalsIgnoreCase(m_stateLookUp [6]) &&
				 !tempPort.getState().equalsIgnoreCase(m_stateLookUp [7]) &&
				 !tempPort.getState().equalsIgnoreCase(m_stateLookUp [11]) )
		    	{
				if ( tempPort.getForceVote())
				    {
					m_do_forceVote_off.doClick();
					} else
						{
				        m_do_forceVote_on.doClick();
						}
		    	} else
		    		{
		    		m_errorPopup.display(	"This port cannot receive the command" +
		    				" because of its state");
		    		}
			} else
				{
				m_errorPopup.display("Please select a port to issue the command.");
				}
		}

	/**
	 * Moves to the next chassis with wraparound, so SECONDARY4 goes to PRIMARY; an unmatched label
	 * also lands on PRIMARY because nextVal starts at 0.
	 */
	private void gotoNextComp()
		{
		String currentComp = m_CurrChassisVal.getText();
		int nextVal = 0;
		for ( int i = 0; i < m_chassisLookUp.length; i++)
			{
			if (currentComp.equalsIgnoreCase(m_chassisLookUp[i]))
				{
				nextVal = (i + 1) % m_chassisLookUp.length;
				break;
				}
			}
		m_CurrChassisVal.setText(m_chassisLookUp[nextVal]);
		updateTable();
		}
	
	/**
	 * Moves to the previous chassis: PRIMARY wraps to SECONDARY4, and for any other match i - 1 is
	 * already in range. An unmatched label lands on PRIMARY.
	 */
	private void gotoPrevComp()
		{
		String currentComp = m_CurrChassisVal.getText();
		int prevVal = 0;
		for ( int i = ( m_chassisLookUp.length - 1 ); i >= 0 ; i--)
			{
			if (currentComp.equalsIgnoreCase(m_chassisLookUp[i]))
				{
			    if ( i == 0 )
			    	{
			    	prevVal = m_chassisLookUp.length - 1;
			    	} else 
						{ 
			    		prevVal = (i - 1) % m_chassisLookUp.length;
			    		}
				break;
			    }
			}
		m_CurrChassisVal.setText(m_chassisLookUp[prevVal]);
		updateTable();
		}
	
	/**
	 * This and the handlers below only show a nonzero error code; none of them edits port data,
	 * which changes only through realTimeUpdate.
	 */
	public void handleLCMOn(int g_error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleLCMOn "
			+ "g_error" + g_error);
		
		if ( g_error != 0)
			{
			m_errorPopup.display( g_error );						
			}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleLCMOn");
		}
	
	public void handleLCMOff(int g_error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleLCMOff "
			+ "g_error" + g_error);
		
		if ( g_error != 0)
			{
			m_errorPopup.display( g_error );						
			}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleLCMOff");
		}

	/**
	 * Shows a nonzero error from the link-delay request; any delays received arrive as LD lines
	 * through realTimeUpdate.
	 */
	public void handleGetLinkDelays(int g_error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleGetLinkDelays "
			+ "g_error" + g_error);
		
		if ( g_error != 0)
			{
			m_errorPopup.display( g_error );						
			}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleGetLinkDelays");
		}
	
	public void handleVoteDisableOff(int g_error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleVoteDisableOff "
			+ "g_error" + g_error);
		
		if ( g_error != 0)
			{
		    m_errorPopup.display( g_error );						
			}
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleVoteDisableOff");		
		}
	
	public void handleVoteDisableOn(int g_error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleVoteDisableOn "
			+ "g_error" + g_error);
		
		if ( g_error != 0)
			{
			m_errorPopup.display( g_error );						
			}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleVoteDisableOn");
		}
	
	public void handleForceVoteOff(int g_error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleForceVoteOff "
			+ "g_error" + g_error);
		
		if ( g_error != 0)
			{
			m_errorPopup.display( g_error );						
			}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleForceVoteOff");
		}
	
	public void handleForceVoteOn(int g_error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, " Enter handleForceVoteOn "
			+ "g_error" + g_error);
		
		if ( g_error != 0)
			{
			m_errorPopup.display( g_error );						
			}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit handleForceVoteOn");
		}
	
	/**
	 * Performs only the entry and exit audit calls; the error argument is not read.
	 */
	public void closeScreen(int error)
		{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter closeScreen()");
		
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit closeScreen()");
		}
	}
