package rss.comm.cs;

import rss.audit.Audit;
import rss.comm.connection.ConnectionInfo;
import rss.util.RssConstants;

/**
 * This class provides static getter/setter methods for the
 * connection information fields kept in ConnectionInfo.
 *
 */

public class ConnectionInfoObject
implements RssConstants
{
	/**
	 * FILE is used in auditing
	 */
     private static final String FILE = "ConnectionInfoObject";
	/**
	 * the connection type, either serial or modem
	 */
	public static String m_connectionType = null;
	/**
	 * the device type of the gateway
	 */
     public static String m_deviceType = null;
    /**
     * port refer to the comm port used for serial connection
     */
     public static String m_port = null;

    /**
     * baudrate refer to the speed at which the device communicates.
     */
     public static String m_baudRate = null;

    /**
     * ip address of the device
     */
     public static String m_ipAddress = null;
    /**
     * contains the moscad multiplier
     */
     public static String m_moscadMultiplier = null;
    /**
     * contains the phone number used for modem connection
     */
     public static String m_phoneNumber = null;
    /**
     * contains the connectionstate
     */
     public static int m_connectionState = 0;

    public ConnectionInfoObject() {
    Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter ConnectionInfoObject ");
    Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit ConnectionInfoObject ");
    }
    /**
     * Get method for connection state which tells about the current state of
     * the connection.
     *
     * @return state of the connection.
     */

	public static int getConnectionState()
	{
		m_connectionState = ConnectionInfo.getConnectionState();
		return m_connectionState;
	}
    /**
     * get method to retrive the connection used like serial or modem
     * @return connectionType.
     */
     public static String getConnectionType() {
     Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter getConnectionType ");
     	// connection type 0 is serial, anything else is treated as modem
     	if (ConnectionInfo.getConnectionType() == 0)
     	{
     		m_connectionType = "serial";
     	}
     	else
 	    	m_connectionType = "modem";
 	    Audit.audit(AUDIT_APP_EXIT_METHOD,
      		FILE,
	  "Exit getConnectionType "+
	  "m_connectionType "+
	  	m_connectionType);

        return m_connectionType;
     }
	 /**
	  * Retrieves the device type used for the connection.
	  * @return Device Type
	  */
     public static String getDeviceType() {
	 Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter getDeviceType ");

         m_deviceType = ConnectionInfo.getDeviceType();
	 Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit getDeviceType "+
	"m_deviceType "+
	m_deviceType);

        return m_deviceType;

     }
     /**
      * To retrive the comm port name used for serial connection
      * @return comm port used
      */
     public static String getPort() {
	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter getPort ");

         m_port = ConnectionInfo.getSerialPortName();
	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit getPort "+
	"m_port "+
	m_port);

        return m_port;

     }
     /**
      * To get the baud rate of the serial port
      * @return baud rate of the serial port.
      */
     public static String getBaudRate() {
	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter getBaudRate ");

         m_baudRate = ConnectionInfo.getSerialPortbaudRate();
	 Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit getBaudRate "+
	"m_baudRate "+
	m_baudRate);

         return m_baudRate;
     }
     /**
      * get method to retrive the ip address of the device
      * @return ipaddress
      */
     public static String getIpAddress() {
	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter getIpAddress ");

         m_ipAddress = ConnectionInfo.getDeviceIpAddress();
	 Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit getIpAddress "+
	"m_ipAddress "+
	m_ipAddress);

         return m_ipAddress;

     }
     /**
      * Retrive the moscad multiplier
      * @return multiplier
      */
     public static String getMoscadMultiplier() {
	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter m_moscadMultiplier ");

         m_moscadMultiplier = ConnectionInfo.getMoscadMultiplier();
	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit m_moscadMultiplier "+
	"m_moscadMultiplier "+
	m_moscadMultiplier);

         return m_moscadMultiplier;

     }
     /**
      * Get method to retrieve phonenumber used for modem connection
      * @return phone number used for connection.
      */
     public static String getPhoneNumber() {
	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter getPhoneNumber() ");

         m_phoneNumber = ConnectionInfo.getPhoneNumber();
	 Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit getPhoneNumber() "+
	"m_phoneNumber "+
	m_phoneNumber);

         return m_phoneNumber;

     }
     /**
      *  Sets the type of connection, either serial or modem.
      *
      * @param connectionType set the type of connection used
      */
    public static void setConnectionType(String connectionType) {
    	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter setConnectionType "+
	"g_connectionType "+
	connectionType);

       	m_connectionType = connectionType;
	// "serial" maps to type 0, everything else to type 2
	if ((m_connectionType.equalsIgnoreCase("serial")) == true)
            ConnectionInfo.setConnectionType(0);
	 else
	    ConnectionInfo.setConnectionType(2);
    	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit setConnectionType ");
        }
      /**
       * sets the type of device of the gateway
       * @param deviceType the device type of the gateway
       */

     public static void setDeviceType(String deviceType) {
    	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter setDeviceType "+
	"g_deviceType "+
	deviceType);

    	 m_deviceType = deviceType;
      	ConnectionInfo.setDeviceType(m_deviceType);
    	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit setDeviceType ");

     }
     /**
      * To set the comm port used for the serial connection .
      * @param port gives the port used to communicate
      */
     public static void setPort(String port) {
    	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter setPort "+
	"g_port "+
	port);

         m_port = port;
         ConnectionInfo.setPort(m_port);
    	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit setPort ");

     }
     /**
      * THis method gets called to set the Baudrate for the comm port.
      * @param baudRate set the baudrate for the port.
      */
     public static void setBaudRate(String baudRate) {
    	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter setBaudRate "+
	"g_baudRate "+
	baudRate);

         m_baudRate = baudRate;
         ConnectionInfo.setBaudRate(m_baudRate);
    	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit setBaudRate ");

     }

     /**
      *
      * @param ipAddress sets the ip Address of the device.
      */
     public static void setIpAddress(String ipAddress) {
    	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter setIpAddress "+
	"g_ipAddress "+
	ipAddress);

         m_ipAddress = ipAddress;
         ConnectionInfo.setDeviceIpAddr(m_ipAddress);
    	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit setIpAddress ");

     }
     /**
      * sets the moscad Multiplier
      * @param moscadMultiplier
      */
     public static void setMoscadMultiplier(String moscadMultiplier) {
    	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter setMoscadMultiplier "+
	"g_moscadMultiplier "+
	moscadMultiplier);

         m_moscadMultiplier = moscadMultiplier;
         ConnectionInfo.setMoscadMultiplier(m_moscadMultiplier);
    	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit setMoscadMultiplier ");

     }
     /**
      *
      * @param phoneNumber sets the phone number used for the connection.
      */
     public static void setPhoneNumber(String phoneNumber) {
    	Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter setPhoneNumber() "+
	"g_phoneNumber "+
	phoneNumber);

         m_phoneNumber = phoneNumber;
         ConnectionInfo.setPhoneNumber(m_phoneNumber);
    	Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit setPhoneNumber() ");

     }
     /**
      * set method for connection state which tells about the current state of
      * the connection.
      * @param connectionState
      */
      public static void setConnectionState(int connectionState)
      {
          m_connectionState = connectionState;
          ConnectionInfo.setConnectionState(m_connectionState);
      }
}
