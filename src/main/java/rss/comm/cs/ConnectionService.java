/*
 * Manages how the program reaches a device: it loads saved settings from connection.properties in
 * the program data directory, copies them into ConnectionInfoObject, shows a modal dialog built
 * around ConnectionScreen, and on Connect runs a Connector on a background thread that checks the
 * physical link. A successful check sets connection state 1 and writes the settings back to the
 * file. A cancel or a failure puts back the snapshot taken when the dialog opened. Settings travel
 * between methods as a 7-slot array: 0 connection type, 1 device type, 2 and 3 the serial
 * settings, 4 IP address, 5 multiplier, 6 phone number. The current interface, connector, dialog
 * and snapshot are static fields shared by the GUI thread and the Connector thread, and
 * m_semaphore guards the updates to connection state.
 */
package rss.comm.cs;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.comm.connection.ConnectionInfo;
import rss.comm.connection.ConnectionScreen;
import rss.comm.cs.ci.ConnectionInterface;
import rss.comm.cs.ci.ModemDeviceObject;
import rss.comm.cs.ci.SerialDeviceObject;
import rss.gui.shell.RssMain;
import rss.util.RSSException;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

/**
 * Every member is static and the only constructor is private, so code outside this class cannot
 * create an instance; callers use the static methods directly.
 */
public class ConnectionService implements RssConstants,RssErrorCodes {



	//For Class Name
	private final static String FILE =  "ConnectionService" ;
	/**
	 * Every connection info array built here has this many slots, in the order given in the
	 * overview.
	 */
	private static final int CONNECTION_INFO_SIZE = 7;

	/**
	 * These defaults fill the array whenever the properties file is missing or cannot be read; the
	 * IP address and phone number default to null.
	 */
	private static final String CONNECTION_TYPE_DEFAULT_VALUE = "serial";
	private static final String DEVICE_TYPE_DEFAULT_VALUE = "ASTRO-TAC 9600";
	private static final String BAUD_RATE_DEFAULT_VALUE = "9600";
	private static final String PORT_DEFAULT_VALUE = "COM1";
	private static final String IP_ADDRESS_DEFAULT_VALUE = null;
	private static final String MOSCAD_MULTIPLIER_DEFAULT_VALUE = "1";
	private static final String PHONE_NUMBER_DEFAULT_VALUE = null;
	/**
	 * One screen instance is shared by every opening of the dialog and by the Connector's status
	 * bar updates.
	 */
	public static ConnectionScreen m_connectionScreen = new ConnectionScreen ( );
	/**
	 * The path is resolved once, when the class loads, from the program data directory.
	 */
	static File file = new File( RssCommonProperties.getProgramDataDir() + File.separator + "connection.properties");
	//Device type lists keyed by connection type
	static Hashtable m_devicesByConnection = new Hashtable ( );
	/**
	 * These copies are refreshed only by getConnectionInfoFromFile and setConnectionInfoToDefault;
	 * the public getters below read ConnectionInfoObject instead.
	 */
	public static String m_connectionType = null;
	public static String m_deviceType = null;
	public static String m_serialBaudRate = null;
	public static String m_serialPort = null;
	public static String m_ipAddress = null;
	public static String m_moscadMultiplier = null;
	public static String m_phoneNumber = null;
	/**
	 * Holds either a SerialDeviceObject or a ModemDeviceObject, chosen from the connection type by
	 * connect() or connectBtnActionPerformed; it stays null until one of them runs.
	 */
	private  static ConnectionInterface m_connectionIfc;
	/**
	 * Created on the first displayConnectionScreen call and reused after that; until then the
	 * message boxes here get a null owner.
	 */
	private static JDialog m_window;
	/**
	 * One Properties object serves both reads and writes, and load adds to its entries, so a key
	 * missing from the file keeps whatever value an earlier load or store left in it.
	 */
	private static final Properties c_connectionProperty = new Properties ( );
	/**
	 * A file snapshot taken each time the dialog opens; cancelBtnActionPerformed and
	 * connectionFailed copy it back into ConnectionInfoObject.
	 */
	private static Object m_lastSuccessfulConnectionInfo[] = null;
	/**
	 * Lock taken around changes to ConnectionInfoObject so the GUI thread and the Connector thread
	 * do not interleave them.
	 */
	private static Object m_semaphore = new Object ( );
	/**
	 * The connector from the latest Connect press; it is null until the first press, and
	 * displayConnectionScreen reads its cancel flag after the dialog closes.
	 */
	private static Connector m_connector = null;


	/**
	*  <b>ConnectionService</b> :
	*  <br>constructor. The connectionService is responsible for update the GUI
	*
	*/

	private ConnectionService(String g_connectionType,String g_deviceType,String g_ipAddress) throws Exception
    	{
        	// Only stores the three values in the shared static fields.
        	m_connectionType = g_connectionType;
		m_deviceType     = g_deviceType;		
		m_ipAddress      = g_ipAddress;
		

       }

	/**
	*  <b>disconnect</b> :
	*  <br>This method disconnects from the device
	* @param    : void.
	* @return   : true/False.
	*/
	public static boolean disconnect() throws RSSException
	{

		// Defaults to false, so a connected state with no interface object returns false.
		boolean retCode = false;
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter disconnect()");
		
		// State 1 is set by updateConnectionInfo(true) and updateConnectionInfoInternal(true); any
		// other state counts as already disconnected and returns true.
		if( ConnectionInfoObject.getConnectionState() == 1 )
		{


			if (m_connectionIfc != null )
			{
				// The interface's result is returned, but the next call sets state 0 whether or
				// not the disconnect succeeded.
				retCode = m_connectionIfc.disconnect();
				updateConnectionInfo(false);
				
			}

		}
		else
		{
			retCode = true;
		}


		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit disconnect()");
		return retCode;
	}


	/**
	*  <b>connect</b> :
	*  <br>This method connects using the last saved connection settings
	* @param    : void.
	* @return   : true/False.
	*/

	public static boolean connect() throws RSSException
	{

		boolean retCode = false;
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter connect()" );
		// The file read cannot throw; if the file is missing or unreadable it shows an error box
		// and returns the defaults, which are then applied below.
		Object[] lastConnection = getConnectionInfoFromFile();

		setConnectionInfoToInfoObj(lastConnection );
		//serial Port
		if (ConnectionInfo.getConnectionType() == 0)
		{

			//the serial is not been connected yet
			if (m_connectionIfc != null && !(m_connectionIfc instanceof SerialDeviceObject))
				m_connectionIfc = new SerialDeviceObject();
			else if (m_connectionIfc == null)
				m_connectionIfc = new SerialDeviceObject();

			// Passes no screen, unlike the Connector, which passes m_connectionScreen to the same
			// check.
			retCode = m_connectionIfc.checkPhysicalConnection(null);

			if (retCode== true)
			{
				// Marks the link connected and saves the settings, without the success message or
				// closeScreen call that updateConnectionInfo(true) adds.
				updateConnectionInfoInternal( true );
			}
		}
		//Modem and the connection already exist
		else if (ConnectionInfo.getConnectionType() == 2)
		{
			// With no active modem link the dialog opens; changeConnection throws RSSException if
			// the user closes it without starting a connection or cancels, and that exception
			// leaves connect().
			if ( ModemDeviceObject.isModemConnectionActive() != true )
			{
				changeConnection();
			}

			// True if either link is active once the dialog has returned; a connection type other
			// than 0 or 2 skips both branches and returns false.
			retCode =  SerialDeviceObject.isSerialConnectionActive() || ModemDeviceObject.isModemConnectionActive();
		}



		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit connect()");
		return retCode;
	}

	/**
	*  <b>changeConnection</b> :
	*  <br>This method opens the changeConnection screen
	* @param    : void.
	* @return   : void.
	*/
	public static void changeConnection()throws RSSException
	{

		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter changeConnection()");
		// The saved settings, or the defaults, fill the screen's fields before the dialog is
		// shown.
		Object lastConnection[] = getConnectionInfoFromFile();	 //setup connection Data

		//call the connectionScreen to get updated Info
		displayConnectionScreen(lastConnection);


		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit changeConnection()");
	}

	/**
	*  <b>connect</b> :
	*  <br>This method stores the given connection settings in the info object
	* @param    : connection settings.
	* @return   : void.
	*/
	public static void connect(String g_connectionType,String g_deviceType,String g_serialPort,String g_baudRate,String g_ipAddress,String g_phoneNumber)
		throws RSSException
	{

		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter connect():" + "g_connectionType" + g_connectionType +"g_deviceType" + g_deviceType +"g_port"+g_serialPort +"g_baudRate" +g_baudRate + "g_ipAddress"+ g_ipAddress + "g_phoneNumber"+g_phoneNumber);
		// Slot 5 is always "1" here, and slot 4 is filled but not copied by
		// setConnectionInfoToInfoObj; this method only updates the info object and neither
		// connects nor writes the file.
		Object connectionInfo[] = new Object[CONNECTION_INFO_SIZE];
		connectionInfo[0] = g_connectionType;
		connectionInfo[1] = g_deviceType;
		connectionInfo[2] = g_serialPort;
		connectionInfo[3] = g_baudRate;
		connectionInfo[4] = g_ipAddress;
		connectionInfo[5] = "1";
		connectionInfo[6] = g_phoneNumber;

		setConnectionInfoToInfoObj(connectionInfo);	 //setup connection Data

	}

	/**
	*  <b>setConnectionInfoToInfoObj</b> :
	*  <br>
	* @param    : connectionInfo - Object array.
	* @return   : void.
	*/
	public static void setConnectionInfoToInfoObj(Object connectionInfo[])
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter setConnectionInfoToInfoObj():" + connectionInfo );

		// Slots 0 to 3 and 5 must be non-null or toString throws NullPointerException; a null slot
		// 6 becomes an empty string, and slot 4 is not read.
		ConnectionInfoObject.setConnectionType(connectionInfo[0].toString());
		ConnectionInfoObject.setDeviceType(connectionInfo[1].toString());
		ConnectionInfoObject.setBaudRate(connectionInfo[2].toString());
		ConnectionInfoObject.setPort(connectionInfo[3].toString());
		ConnectionInfoObject.setMoscadMultiplier(connectionInfo[5].toString());
		ConnectionInfoObject.setPhoneNumber(connectionInfo[6] == null ? "" : connectionInfo[6].toString());

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit setConnectionInfoToInfoObj()");
	}

	/**
	*  <b>displayConnectionScreen</b> :
	*  <br>
	* @param    : connectionInfo - Object array.
	* @return   : void.
	*/
	private static void displayConnectionScreen(Object connectionInfo[] )
		throws RSSException
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter displayConnectionScreen():" + connectionInfo );
		// Fills the GUI from the given array, then takes a fresh file snapshot to serve as the
		// restore point for cancel and failure.
		m_connectionScreen.setConnectionInfoOnGUI(connectionInfo);
		m_lastSuccessfulConnectionInfo = getConnectionInfoFromFile();
		// The dialog is modal, owned by the main window and fixed at 430 by 450 pixels.
		if (m_window == null )
		{
			m_window  = new JDialog(RssMain.getInstance() , "Connection Screen", true);
			m_window.pack ( );
			m_window.setSize(430,450);
			m_window.setResizable(false);
		}
		//Center the window
		m_window.setLocationRelativeTo(RssMain.getInstance());
		m_connectionScreen.displayConnectionScreen( m_window, m_connectionScreen );


		m_window.getContentPane().add(m_connectionScreen, BorderLayout.CENTER);
		// Marks a connector left from an earlier opening as cancelled, so the check after show()
		// only succeeds if Connect is pressed again during this opening, which creates a new
		// Connector with a clear flag.
		if ( m_connector!= null )
			m_connector.m_isCancel = true;

		//show the screen
		m_window.show();

		//when no connection was started or it was canceled
		if ( m_connector == null || m_connector.m_isCancel == true )
		{

			
			throw new RSSException( true,false, "write_operation_aborted");
		}
		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit displayConnectionScreen()");
	}



	/**
	*  <b>getConnectionInfoFromInfoObj</b> :
	*  <br>
	* @param    : void.
	* @return   : connectionInfo - Object array.
	*/
	private static Object[] getConnectionInfoFromInfoObj()
	{


		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter getConnectionInfoFromInfoObj()");
		// Returns the current info object values in the same slot order that
		// setConnectionInfoToFile writes.
		Object connectionInfo[] = new Object[CONNECTION_INFO_SIZE];

		connectionInfo[0]			= ConnectionInfoObject.getConnectionType();
		connectionInfo[1] 			= ConnectionInfoObject.getDeviceType();
		connectionInfo[2]			= ConnectionInfoObject.getBaudRate();
		connectionInfo[3]			= ConnectionInfoObject.getPort();
		connectionInfo[4]				= ConnectionInfoObject.getIpAddress();
		connectionInfo[5]			= ConnectionInfoObject.getMoscadMultiplier();
		connectionInfo[6]			= ConnectionInfoObject.getPhoneNumber();

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit displayConnectionScreen():" + connectionInfo );
		return connectionInfo;
	}


	/**
	*  <b>getConnectionInfoFromFile</b> :
	*  <br>This method reads the last successful connection setting from the connection.properties file
	*	which was stored during previous successful connection attempt.
	* @param    :void.
	* @return   :Object[].
	*/
	private static Object[] getConnectionInfoFromFile()
	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter getConnectionInfoFromInfoObj()");
		// Slot 4 has no property key and stays null after a read; a key missing from the file
		// leaves its slot null.
		Object connectionInfo[] = new Object[CONNECTION_INFO_SIZE];

		if (file.exists())
		{
			try
			{
				FileInputStream in = new FileInputStream(file);
				// Loads into the shared Properties object, so entries from earlier loads or stores
				// stay unless the file overrides them.
				c_connectionProperty.load(in);

				connectionInfo[0]			= c_connectionProperty.getProperty("connectionType" );
				connectionInfo[1] 			= c_connectionProperty.getProperty("deviceType");
				connectionInfo[2]			= c_connectionProperty.getProperty("serial.baudRate");
				connectionInfo[3]			= c_connectionProperty.getProperty("serial.port");
				connectionInfo[5]			= c_connectionProperty.getProperty("moscad.multiplier");
				connectionInfo[6]			= c_connectionProperty.getProperty("modem.phoneNumber");

				// Copies the values just read into the static fields, including the slot 4 that
				// was not read.
				m_connectionType = (String)connectionInfo[0];
				m_deviceType     =  (String)connectionInfo[1];
				m_serialBaudRate = (String)connectionInfo[2];
				m_serialPort     = (String)connectionInfo[3];
				m_ipAddress      = (String)connectionInfo[4];
				m_moscadMultiplier = (String)connectionInfo[5];
				m_phoneNumber    = (String)connectionInfo[6];
			}
			catch (IOException ioex)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION ,FILE ,"getConnectionInfoFromFile():" + ioex.toString());

				JOptionPane.showMessageDialog(m_window, "RSS cannot read the Properties file for this device.", "RSS Information",  JOptionPane.ERROR_MESSAGE);
				connectionInfo = setConnectionInfoToDefault();
			}
			catch (Exception Ex)
			{
				Audit.audit(AUDIT_UNEXPECTED_CONDITION ,FILE ,"getConnectionInfoFromFile():" + Ex.toString());

				JOptionPane.showMessageDialog(m_window, "RSS cannot read the Properties file for this device.", "RSS Information",  JOptionPane.ERROR_MESSAGE);
				connectionInfo = setConnectionInfoToDefault();
			}
		}
		else
		{
			// A missing file is handled like a read failure: a message box is shown and the
			// defaults are returned.
			Audit.audit(AUDIT_UNEXPECTED_CONDITION ,FILE ,"getConnectionSettingFromFile():" + "connection.properties");
			JOptionPane.showMessageDialog(m_window, "RSS cannot find the Properties file for this device.", "RSS Information",  JOptionPane.ERROR_MESSAGE);
			connectionInfo = setConnectionInfoToDefault();
		}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit getConnectionSettingFromFile():" + connectionInfo);
		return connectionInfo;
	}



	/**
	*  <b>setConnectionInfoToFile</b> :
	*  <br>This method writes the connection setting to the connection.properties file.
	* @param    :connectionInfo - Object array.
	* @return   :void.
	*/
	private static void setConnectionInfoToFile(Object connectionInfo[] )

	{
		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter setConnectionInfoToFile():" + connectionInfo);
		// The array allocated above is replaced straight away by the caller's array, so the values
		// are read from the caller's array.
		Object connectionInfoTemp[] = new Object[CONNECTION_INFO_SIZE];

		connectionInfoTemp = connectionInfo;

		try
		{
			// The keys are set one at a time, so a null slot partway through throws
			// NullPointerException after the earlier keys have changed in memory; the generic
			// handler then shows an error box and the file is not written.
			c_connectionProperty.setProperty("connectionType", connectionInfoTemp[0].toString());
			c_connectionProperty.setProperty("deviceType", connectionInfoTemp[1].toString());
			c_connectionProperty.setProperty("serial.baudRate", connectionInfoTemp[2].toString());
			c_connectionProperty.setProperty("serial.port", connectionInfoTemp[3].toString());
			c_connectionProperty.setProperty("moscad.multiplier", connectionInfoTemp[5].toString());
			c_connectionProperty.setProperty("modem.phoneNumber", connectionInfoTemp[6].toString());


			// Opening the stream truncates the file; store then writes every entry in the shared
			// Properties object, including keys from earlier loads.
			FileOutputStream out = new FileOutputStream(file);
			c_connectionProperty.store(out, "Connection Screen Info");
		}
		catch (IOException ioex)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION ,FILE ,"setConnectionInfoToFile():" + ioex.toString());
			JOptionPane.showMessageDialog(m_window, "RSS cannot save your information to the Properties file.", "RSS Information",  JOptionPane.ERROR_MESSAGE);
		}
		catch (Exception Ex)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION ,FILE ,"setConnectionInfoToFile():" + Ex.toString());
			JOptionPane.showMessageDialog(m_window, "RSS cannot save your information to the Properties file.", "RSS Information",  JOptionPane.ERROR_MESSAGE);
		}

		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit getConnectionSettingFromFile()");

	}

	/**
	*  <b>verifyDeviceType</b> :
	*  <br> this method always reports that the 2 device types differ.
	* @param    :	String s1, String s2 - device types
	* @return   : false
	*/
	public static boolean verifyDeviceType(String s1, String s2)
	{
		return false;
	}



/**
 * Runs when the dialog's Connect button is pressed: it reads the GUI values under the lock, picks
 * an interface, starts a Connector thread and returns without waiting for it.
 */
public static  void connectBtnActionPerformed( )
 {
    Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter connectBtnActionPerformed()" );
    Object connectionInfo[] = null;




	try
	{
		synchronized( m_semaphore )
 		{
		// m_window must already exist, so this is only usable after displayConnectionScreen has
		// run; the finally block also depends on it.
		m_window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        	Toolkit.getDefaultToolkit ( );
        	ImageIcon mainIcon = new ImageIcon ( );
        	
		//Get all the data from the GUI.
        	connectionInfo = m_connectionScreen.getConnectionInfoFromGUI();

		setConnectionInfoToInfoObj(connectionInfo);

        	// A new interface is built on each press, unlike connect(), which reuses a serial one;
        	// any other connection type keeps the previous interface.
        	if ( ConnectionInfo.getConnectionType() == 0 )
        	{
        		m_connectionIfc   = new  SerialDeviceObject ( );
        	}
        	else if ( ConnectionInfo.getConnectionType ( )  == 2 )
        	{
			m_connectionIfc = new ModemDeviceObject();
						
       		}

       		// A new Connector starts with its cancel flag clear, and the field now points to it,
       		// so cancel presses and displayConnectionScreen's check apply to this attempt.
       		m_connector = new Connector();
            	new Thread( m_connector ).start();

    
 		}
	}
	catch ( Exception e )
        {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION ,FILE ,e.toString()+" while trying to perform connection");
            // Cancelling the connector also sets connection state 0 through
            // updateConnectionInfo(false) before the error is shown.
            if ( m_connector != null )
            {
            	m_connector.cancel();
            }
            JOptionPane.showMessageDialog(m_window, "RSS is unable to establish a connection with this device.", "RSS Error",  JOptionPane.ERROR_MESSAGE);
            m_connectionScreen.resetScreenComponents();
        }
        finally
        {
            // Runs as soon as the thread starts, so the wait cursor covers only the setup above;
            // the Connector resets the cursor again when it finishes.
            m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit connectBtnActionPerformed()" );
}   /* end of connectBtnActionPerformed() */



/**
*  <b>checkIfConnectionChanged</b> :
*  <br>
* @param    :oldConnectionInfo - Old Info
* @param    :newConnectionInfo - new Info
* @return   : true/false
*/

public static boolean checkIfConnectionChanged(Object oldConnectionInfo[], Object newConnectionInfo[])
{
   	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter checkIfConnectionChanged():" );
   	// Returns false only when both the types and the IP addresses match ignoring case. Example:
   	// old type "serial" and new type "SERIAL" with equal address strings give false; a null old
   	// type or old address throws NullPointerException, which the catch turns into true.
   	boolean retValue = true;

   	String oldConnectionType     = null;
   	String newConnectionType     = null;
   	String oldIpAddress          = null;
   	String newIpAddress         = null;

   	try
    	{
    		oldConnectionType      = (String)oldConnectionInfo[0] ;
        	newConnectionType      = (String)newConnectionInfo[0] ;
        	oldIpAddress           = (String)oldConnectionInfo[4] ;
        	newIpAddress           = (String)newConnectionInfo[4] ;

        	if ( oldConnectionType.equalsIgnoreCase(newConnectionType)  == false )
        		retValue = true;
        	else if (  oldIpAddress.equalsIgnoreCase(newIpAddress)  == true )
        		retValue = false;
        	else
        		retValue = true;
    	}
    	catch(Exception ex)
    	{
        	Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"checkIfConnectionChanged():" +ex.toString());
        	Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit checkIfConnectionChanged() status = "+retValue);
    	}
    	return retValue;
}	// end of checkIfConnectionChanged()




/**
*  <b>cancelBtnActionPerformed</b> :
*  <br> this method will be invoked when the user presses cancel button. This will stop the connection operations
* @param    : JDialog / connectionScreen (contrainer)
* @return   : void
*/
public static void cancelBtnActionPerformed( JDialog frame )
{
   	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter cancelBtnActionPerformed():" + frame );
   	// Starting from OK means that with no active modem link the cancel goes ahead without asking.
   	int userSelect = JOptionPane.OK_OPTION;

    		// m_connector is null only until the first Connect press, so the else branch applies
    		// only before any attempt has been started.
    		if (  m_connector!= null )
    		{
    			if ( ModemDeviceObject.isModemConnectionActive() == true )
    			{
       				userSelect = JOptionPane.showConfirmDialog(RssMain.getInstance ( ), "Hanging Up will disconnect the remote modem. Do you wish to continue?",  "HangUp Current Connection?", JOptionPane.YES_NO_OPTION);
	   		}
    			// Answering No skips the cancel and the restore, but the dialog is still hidden
    			// further down.
    			if(userSelect != JOptionPane.NO_OPTION)
    			{
        			// Setting the cancel flag makes the Connector skip its success and failure
        			// handling; cancel also hangs up or disconnects and sets state 0.
        			m_connector.cancel();
        			m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
           			synchronized( m_semaphore )
           			{
              				// Puts back the settings saved when the dialog opened, undoing the GUI
              				// values that connectBtnActionPerformed applied.
              				setConnectionInfoToInfoObj(m_lastSuccessfulConnectionInfo);

           			}
        			m_connectionScreen.resetScreenComponents();
    				
			}

    		}
    		else	// After connected
    		{
    			if ( m_connectionIfc != null )
    			{
    				// The static cancel for the current interface type runs, and then the state is
    				// set to 0 through the internal update.
    				if ( m_connectionIfc instanceof SerialDeviceObject)
    					SerialDeviceObject.cancelConnection();
    				else
    					ModemDeviceObject.cancelConnection();

    				updateConnectionInfoInternal(false);
    			}

    		}

             //close the Connection Screen
             frame.setVisible(false);

         Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit cancelBtnActionPerformed()" );
    }
    /* end of cancelBtnActionPerformed() */

      /**
   *  <b>deviceTableToDeviceList</b> :
   *  <br> This method generates a device type list for a  connection type
   * @param    : String connType -> connection type that caused the event
   * @return   : the String inputTypes -> a list of device types for a connection type
   */
    public static String[]  deviceTableToDeviceList( String connType )
    {
   		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter deviceTableToDeviceList():" + connType );
    	String [] deviceTypeList = null;

    	// connType must be a key in the table; a missing key gives null, and the size call then
    	// throws NullPointerException.
    	Vector deviceListTemp = (Vector) m_devicesByConnection.get( connType );
    	deviceTypeList = new String[ deviceListTemp.size() ];
    	for ( int i = 0; i < deviceTypeList.length; i++ )
    	{
   		deviceTypeList[ i ] = (String ) deviceListTemp.elementAt( i );
    	}

    	Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit deviceTableToDeviceList():deviceTypeList" );
    	return deviceTypeList;
    }


    /**
    *  <b>setConnectionInfoToDefault</b> :
    *  <br> This method resets the connection info to the default values
    * @param    : void
    * @return   : Object [] of connection info ->
    */
   public static Object[] setConnectionInfoToDefault()
   {
   		Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter setConnectionInfoToDefault():" );
   		// Builds a new array on each call and also resets the static copies, so callers may change
   		// the result freely.
   		Object defaultConnectionInfo[] = new Object[CONNECTION_INFO_SIZE];

   		defaultConnectionInfo[0]                    = CONNECTION_TYPE_DEFAULT_VALUE;
   		defaultConnectionInfo[1]                    	= DEVICE_TYPE_DEFAULT_VALUE;
   		defaultConnectionInfo[2]                    = BAUD_RATE_DEFAULT_VALUE;
   		defaultConnectionInfo[3]                    	= PORT_DEFAULT_VALUE;
   		defaultConnectionInfo[4]                    	= IP_ADDRESS_DEFAULT_VALUE;
   		defaultConnectionInfo[5]              	= MOSCAD_MULTIPLIER_DEFAULT_VALUE;
   		defaultConnectionInfo[6]              	   = PHONE_NUMBER_DEFAULT_VALUE;

                m_connectionType = (String)defaultConnectionInfo[0];
		m_deviceType     =  (String)defaultConnectionInfo[1];
		m_serialBaudRate = (String)defaultConnectionInfo[2];
		m_serialPort     = (String)defaultConnectionInfo[3];
		m_ipAddress      = (String)defaultConnectionInfo[4];
		m_moscadMultiplier = (String)defaultConnectionInfo[5];
		m_phoneNumber    = (String)defaultConnectionInfo[6];

  		Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit setConnectionInfoToDefault():" + defaultConnectionInfo );

        	return defaultConnectionInfo;
    }


     private static void changeConnectionTypeToSerial( )
     {
     	Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter changeConnectionTypeToSerial()" );

     	Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit changeConnectionTypeToSerial()" );
     }


     /**
      * The Connector reports its result here: true sets state 1, saves the settings, shows a
      * success box and resets and closes the screen; false only sets state 0.
      */
     private static void updateConnectionInfo( boolean status )
     {

         // The lock is held while the success message box is open, so a Cancel press or another
         // Connect waits until the user dismisses it.
         synchronized ( m_semaphore )
         {
         	if( status )
		{
			ConnectionInfoObject.setConnectionState(1);
			ConnectionInfoObject.getDeviceType();

			setConnectionInfoToFile(getConnectionInfoFromInfoObj() );
			JOptionPane.showMessageDialog(m_window, "RSS successfully connected to this device.", "RSS Information",  JOptionPane.INFORMATION_MESSAGE);
			m_connectionScreen.resetScreenComponents();
			m_connectionScreen.closeScreen();



         	}
                else if( status == false )
                {
         		ConnectionInfoObject.setConnectionState(0);
                }	// end of else if
          }
    	}/* end of updateConnectionInfo(  ) */

     /**
      * Same state change and file write as updateConnectionInfo, but without the message box or
      * closing the screen; connect() and the cancel path use it.
      */
     public static void updateConnectionInfoInternal( boolean status )
     	{

	 	synchronized ( m_semaphore )
	 	{
	 		if( status )
		 	{
             ConnectionInfoObject.setConnectionState(1);
             
			ConnectionInfoObject.getDeviceType();

             setConnectionInfoToFile(getConnectionInfoFromInfoObj() );
			m_connectionScreen.resetScreenComponents();
		 	}
		else if( status == false )
		{
			ConnectionInfoObject.setConnectionState(0);
		}	// end of else if
	}
        }/* end of updateConnectionInfoInternal(  ) */

     	/**
     	 * Restores the snapshot taken when the dialog opened under the lock, then shows the error
     	 * outside the lock so the other thread is not blocked while it is open.
     	 */
     	private static void connectionFailed()
     	{

         	synchronized ( m_semaphore )
	 	{
			setConnectionInfoToInfoObj(m_lastSuccessfulConnectionInfo );
	 	}

            	JOptionPane.showMessageDialog(m_window, "RSS cannot establish a physical connection with this device.", "RSS Error",  JOptionPane.ERROR_MESSAGE);
         	m_connectionScreen.resetScreenComponents();


     	}

   /**
    * These getters all read ConnectionInfoObject, not the static fields that the file read sets.
    */
   public static String getConnectionType( )
   {
       return ConnectionInfoObject.getConnectionType();
   }


   public static String getDeviceType( )
   {
       return ConnectionInfoObject.getDeviceType();
   }

   public static String getSerialBaudRate( )
   {
       return ConnectionInfoObject.getBaudRate();
   }

   public static String getSerialPort( )
   {
       return ConnectionInfoObject.getPort();
   }

   public static String getPhoneNumber( )
   {
       return ConnectionInfoObject.getPhoneNumber();
   }

   public static String getIPAddress( )
   {
       return ConnectionInfoObject.getIpAddress();
   }

   public static String getMoscadMultiplier( )
   {
       return ConnectionInfoObject.getMoscadMultiplier();
   }   

    /**
     * One connection attempt on a background thread; m_isCancel is set from the GUI thread by
     * cancel() and displayConnectionScreen and read by run().
     */
    static class Connector implements Runnable
    {
 	private boolean m_isCancel = false;
 	
 	public Connector()
 	{
 		m_isCancel = false;
 	}

 	/**
 	 * The flag is set first so that run() skips its result handling; the state is then set to 0
 	 * whichever interface type is in use.
 	 */
 	public void cancel()
 	{
 		m_isCancel = true;
 		if ( m_connectionIfc instanceof ModemDeviceObject)
 		{
 			ModemDeviceObject modemDevice = null;
 			m_connectionScreen.m_statusBar.update("Attempting to hangup");
 			modemDevice = (ModemDeviceObject)m_connectionIfc;
			modemDevice.cancelConnection();
 			m_connectionScreen.m_statusBar.update(" ");
	
 		} else if ( m_connectionIfc instanceof SerialDeviceObject)
 		{
 			m_connectionScreen.m_statusBar.update("Attempting to disconnect");

 			SerialDeviceObject serialDevice = null;
 			serialDevice = (SerialDeviceObject)m_connectionIfc;
			serialDevice.cancelConnection();

 			m_connectionScreen.m_statusBar.update(" ");
		}
 		updateConnectionInfo( false );

	}

  	/**
  	 * The check can take a while, so the flag is read again after each yield, and a cancel that
  	 * arrives meanwhile stops both the success and the failure handling; an exception shows an
  	 * error box, and the cursor is reset in every case.
  	 */
  	public void run(  )
    	{
		 try
        	{
        		//check if the connection is establish using the new info
            		if(m_connectionIfc.checkPhysicalConnection(m_connectionScreen))
          		{
          		Thread.yield( );
	        	if ( m_isCancel != true )
	        	{
	        		Thread.yield( );
	        			if ( m_isCancel != true )
				      		updateConnectionInfo( true );

			}
		  }
		  else
	          {
	        	Thread.yield( );
	      		if ( m_isCancel != true )
	      			connectionFailed();
	  	  }
		}
        	catch(Exception ex)
        	{
            		Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE, "updateConnectionInfo(): " + ex.toString() );
            		JOptionPane.showMessageDialog(m_window, "RSS is unable to establish a connection with this device.", "RSS Error",  JOptionPane.ERROR_MESSAGE);
        	}
        	m_window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
 	}
    }



}
