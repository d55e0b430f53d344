package rss.comm.connection;

import rss.gui.shell.RssMain;
import rss.util.RssConstants;

public class ConnectionInfo implements RssConstants
{

  /**
   * System property key connection type.
   */
  static final String CONNECTION_TYPE_KEY =
  "CONNECTION_TYPE_KEY";

  /**
   * System property key connection state.
   */
  static final String CONNECTION_STATE_KEY =
  "CONNECTION_STATE_KEY";

  /**
   * System property key device IP address.
   */
  static final String DEVICE_IP_ADDRESS_KEY =
  "css.core.util.connection.deviceipaddress";

  /**
   * System property key serial port baud rate.
   */
  static final String SERIAL_PORT_BAUDRATE_KEY =
  "SERIAL_PORT_BAUDRATE_KEY";


  /**
   * System property key serial port name.
   */
  static final String SERIAL_PORT_NAME_KEY =
  "SERIAL_PORT_NAME_KEY";
  
  /**
   * System property key modem selection name.
   */
  static final String MODEM_SELECTION_NAME_KEY =
  "MODEM_SELECTION_NAME_KEY";
  
  /**
   * System property key phone number.
   */
  static final String PHONE_NUMBER_KEY =
  "PHONE_NUMBER_KEY";
  
  /**
   * System property key passward.
   */
  static final String PASSWARD_KEY =
  "PASSWARD_KEY";

  /**
   * Description: CONNECTED connection state
   */
  static final int CONNECTED = 1;

  /**
   * Description: DEVICE_TYPE
   */
  static final String DEVICE_TYPE = "DEVICE_TYPE";

  /**
   * Description: MOSCAD_MULTIPLIER
   */
  static final String MOSCAD_MULTIPLIER = "MOSCAD_MULTIPLIER";

  static final String CHECK_IF_READ = "css.core.io.check_if_read";

  /**
   * Get the connection type.
   *
   * @return the connection type
   */
  public static int getConnectionType()
  {
    String s = System.getProperty
    ( CONNECTION_TYPE_KEY, String.valueOf(0));
    return Integer.parseInt(s);
  }

  /**
   * Get the connection state.
   *
   * @return the connection state
   */
  public static int getConnectionState()
  {
    int connState;
    try
    {
      String connectionState = System.getProperty(CONNECTION_STATE_KEY);
      if (connectionState == null)
      {
        connState = 0;
        setConnectionState(connState);
      }
      else
        if (connectionState.equals(""))
        {
          connState = 0;
          setConnectionState(connState);
        }
        else
        {
          connState = Integer.parseInt(connectionState);
        }
    }
    catch(Exception e)
    {
      connState = 0;
    }
    return connState;
  }

  /**
   * Get the device IP address in the form of a string.
   *
   * @return the IP address
   */
  public static String getDeviceIpAddress()
  {
    return System.getProperty
    (DEVICE_IP_ADDRESS_KEY, "127.0.0.1");
  }

  /**
   * Get the serial port name.
   *
   * @return name of the serial port
   */
  public static String getSerialPortName()
  {
    return System.getProperty
    (SERIAL_PORT_NAME_KEY, "9600");
  }

  /**
   * Get the remote connection type selection.
   *
   */
  public static String getModemSelection()
  {
    return System.getProperty(MODEM_SELECTION_NAME_KEY);
  }  
  
  /**
   * Get the remote connection Phone Number
   *
   */
  public static String getPhoneNumber()
  {
    return System.getProperty(PHONE_NUMBER_KEY);
  }
  
  /**
   * Get the remote connection Passward.
   *
   * @return the remote connection password
   */
  public static String getPassword()
  {
    return System.getProperty(PASSWARD_KEY);
  }  
  
  /**
   * Get the serial port baud rate.
   *
   * @return the baud rate of the serial port
   */
  public static String getSerialPortbaudRate()
  {
    return System.getProperty(SERIAL_PORT_BAUDRATE_KEY);
  }

  /**
   * MOSCAD multiplier.
   *
   * @return moscad multiplier value
   */
  public static String getMoscadMultiplier()
  {
    return System.getProperty(MOSCAD_MULTIPLIER);
  }

  /**
   * Set device IP address in th form of the string.
   *
   * @param deviceIpAddr - the local device IP address
   */
  public static void setDeviceIpAddr(String deviceIpAddr)
  {
    System.getProperties().put(DEVICE_IP_ADDRESS_KEY, deviceIpAddr);
  }

  /**
   * Set the connection type.
   *
   * @param type the connection type
   */
  public static void setConnectionType(int type)
  {
    System.getProperties().put(CONNECTION_TYPE_KEY, String.valueOf(type));
  }

  /**
   * Set the connection state.
   *
   * @param connState the connection state
   */
  public static void setConnectionState(int connState)
  {
    System.getProperties().put(CONNECTION_STATE_KEY, String.valueOf(connState));
    
    // Update the status bar
    if ( connState == CONNECTED )
      RssMain.getInstance().getStatusBar().setConnected( true );
    else
      RssMain.getInstance().getStatusBar().setConnected( false );

  }

  /**
   * Set MOSCAD multiplier.
   *
   * @param multiplier moscad multiplier value
   */
  public static void setMoscadMultiplier(String multiplier)
  {
    System.getProperties().put(MOSCAD_MULTIPLIER, multiplier);
  }

  /**
   * Set serial port properties detail
   */
  public static void setSerialValues(String port, String baudRate)
  {
    System.getProperties().put(SERIAL_PORT_NAME_KEY,port);
    System.getProperties().put(SERIAL_PORT_BAUDRATE_KEY, baudRate);
  }

  /**
   * Set serial port Name
   */  
  public static void setPort(String port)
  {
    System.getProperties().put(SERIAL_PORT_NAME_KEY,port);
  }

  /**
   * Set serial Port BaudRate.
   */  
  public static void setBaudRate(String baudRate)
  {
    System.getProperties().put(SERIAL_PORT_BAUDRATE_KEY,baudRate);
  }
  
  
  /**
   * Set phone Number.
   */
  public static void setPhoneNumber(String phoneNum)
  {
    System.getProperties().put(PHONE_NUMBER_KEY,phoneNum);
  }  
  
  /**
   * Set Serial remote property
   */
  public static void setSerialRemoteValues(String baudRate,String modemSelect,
             String phoneNum,String passwd)
  {
    System.getProperties().put(SERIAL_PORT_BAUDRATE_KEY,baudRate);
    System.getProperties().put(MODEM_SELECTION_NAME_KEY,modemSelect);
    System.getProperties().put(PHONE_NUMBER_KEY,phoneNum);
    System.getProperties().put(PASSWARD_KEY,passwd);
  }  
  
  /**
   * Get the device type.
   *
   * @return the device type
   */
  public static String getDeviceType()
  {
    return System.getProperty(DEVICE_TYPE);

  }

  /**
   * Set the device type
   *
   * @param deviceType
   */
  public static void setDeviceType(String deviceType)
  {
    System.getProperties().put(DEVICE_TYPE, deviceType);
  }

  /**
   * Check if read
   *
   * @return the check if read status
   */
  public static boolean getCheckIfRead()
  {
    boolean checkIfReadStatus = true;

    if (System.getProperty(CHECK_IF_READ, "0").equalsIgnoreCase("0"))
    {
      checkIfReadStatus = false;
    }

    return checkIfReadStatus;
  }

  /**
   * Set the check if read status
   *
   * @param checkIfRead - true for check, false not
   */
  public static void setCheckIfRead(boolean checkIfRead)
  {
    if (checkIfRead == true)
    {
      System.getProperties().put(CHECK_IF_READ, "1");

    }
    else
    {
      System.getProperties().put(CHECK_IF_READ, "0");
    }
  }
  
  
}
