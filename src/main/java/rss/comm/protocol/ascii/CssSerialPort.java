package rss.comm.protocol.ascii;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.TooManyListenersException;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;
import javax.comm.UnsupportedCommOperationException;

import rss.audit.Audit;
import rss.comm.cs.ci.ModemDeviceObject;
import rss.service.DataObject;
import rss.service.RealTimeDataObject;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

/**
 * This class does the job of initializing ports,
 * Send data to the device and start listening for
 * Responses from the device.
 */

public class CssSerialPort implements RssConstants, AsciiCmdsRulesTable, RssErrorCodes {
  static final String FILE = "CssSerialPort";
  final static int PORT_INI_TIMEOUT = 2000;
  final static byte NULL_BYTE = 0x00;
  final static byte CR_BYTE = 0x0D;
  final static byte LF_BYTE = 0x0A;
  final static byte SPACE_BYTE = 0x20;
  final static byte R = 0x52;
  final static byte A = 0x41;
  final static byte P = 0x50;
  final static byte COLON = 0x3A;

  private SerialPort m_serialPort;
  private InputStream m_inputStream;
  private OutputStream m_outputStream;
  private static Object m_mutex = new Object();

  private boolean m_portIntialize=false;
  private String m_port;
  private String m_baudRate;

  private boolean m_portLocked=false; // a boolean to indicate whether a rtobj has been recd from the lib

  private boolean m_portTempChange=false; // this variable indicates that if its necessary to cancel out the locks imposed
                                          // during a temporary forcefull obtaining of the port

   // an Obj Stream to communicate with the Lib Object being supplied
  private ObjectOutputStream m_objOutStream=null;
   // an Output Stream to connect to the Pipe
  private PipedOutputStream m_outStream=null;
  // a String member to hold the prompt of the Device so recevied from it before issuing a Real Time Command
  private String m_realTimePrompt="";

  public boolean m_multiLineResponse=false;
  /**
  *   This method starts by opening the port and creating of the streams.
  *   And then it will initializes the serial port properties.
  *
  *   @return int: success/error code
  */
  public int openPort()  {
    int status=0;
    CommPortIdentifier portIdentifier = null;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter openPort:" );
    try {
      portIdentifier = CommPortIdentifier.getPortIdentifier(m_port);
    } catch (NoSuchPortException nspe) {
      Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "openPort: SERIAL_NO_SUCH_PORT_EXIST:" +SERIAL_NO_SUCH_PORT_EXIST );
      status= SERIAL_NO_SUCH_PORT_EXIST;
    }
    synchronized (m_mutex) {
      if (status== 0) {
	if (portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL){
          try {
            m_serialPort = (SerialPort) portIdentifier.open("CSS",PORT_INI_TIMEOUT);
            m_inputStream = m_serialPort.getInputStream();
            m_outputStream = m_serialPort.getOutputStream();
            int baudrate=Integer.parseInt(m_baudRate);
            m_serialPort.setSerialPortParams(baudrate,SerialPort.DATABITS_8,SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            m_serialPort.enableReceiveTimeout(2500 * Integer.parseInt(System.getProperty("MOSCAD_MULTIPLIER",Integer.toString(1))));
            m_portIntialize = true;
          } catch (PortInUseException piue) {
            Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "openPort: SERIAL_PORT_IN_USE:" +SERIAL_PORT_IN_USE);
            status= SERIAL_PORT_IN_USE;
          } catch (IOException ioue) {
            Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "openPort: SERIAL_CAN_NOT_OPEN_IO_STREAMS:" +SERIAL_CAN_NOT_OPEN_IO_STREAMS);
            status= SERIAL_CAN_NOT_OPEN_IO_STREAMS;
          } catch (UnsupportedCommOperationException ucoe){
            Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "openPort: SERIAL_UNSUPPORTED_COMM_OPERATION:" +SERIAL_UNSUPPORTED_COMM_OPERATION );
            status= SERIAL_UNSUPPORTED_COMM_OPERATION;
          } catch (NumberFormatException nfe) {
            Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "openPort: SERIAL_INVALID_PORT_BAUDRATE:" +SERIAL_INVALID_PORT_BAUDRATE );
            status= SERIAL_INVALID_PORT_BAUDRATE;
          } catch (Exception e) {
            Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "openPort: SERIAL_FAILED_OPEN_PORT:" +SERIAL_FAILED_OPEN_PORT);
            status= SERIAL_FAILED_OPEN_PORT;
          }
        }else {
          Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "openPort: SERIAL_NOT_SERIAL_PORT_TYPE:" +SERIAL_NOT_SERIAL_PORT_TYPE);
          status= SERIAL_NOT_SERIAL_PORT_TYPE;
        }
      }
    }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit openPort status ="+status );
    return status;
  }

  /** This method starts the seesion
    *
    *  @param DataObject g_dataObj the Data Obj from the Lib fuction
    *
    *  @return int an Int indicating wht type of err occured
    */
  public int startSession(DataObject g_dataObj) {
    int status=0;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter startSession() arguments: g_dataObj = "+g_dataObj.toString() );
      if(g_dataObj.getProtocolKey() == 21008){
        m_realTimePrompt="RAP:";
      }
      else if(g_dataObj.getProtocolKey() == 25001){
        m_realTimePrompt="DEBUG>";
      }
      else if(g_dataObj.getProtocolKey() == 21016){
        m_realTimePrompt="LS:";
      }
      else {
        status = -1;
	Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "doOperation: Real Time SERIAL_CMD_OPERATION_NOT_SUPPORTED" +
		    " for ProtocolKey ="+g_dataObj.getProtocolKey());
      }
      if(status==0){
        try{
          PipedInputStream in = ( PipedInputStream) g_dataObj.getParameterValue(0);
          m_outStream= new PipedOutputStream(in);
          m_objOutStream= new ObjectOutputStream(m_outStream);
          m_portLocked=true;
          new ResponseListener();
	}catch(IOException ioe){
          Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "PIPE Creation Error" );
          status=-3;
	}
      }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit startSession() and the status ="+status );
    return status;
  }
  /*
  A simple function to close the associated IOStreams
  */
  public void stopSession()  {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter stopSession()" );
    m_portLocked=false;
    m_realTimePrompt="";
    m_serialPort.notifyOnDataAvailable(false);
    m_serialPort.removeEventListener();
    try{
      if(m_objOutStream!=null){
        m_objOutStream.flush();
	m_objOutStream.close();
      }
      m_objOutStream=null;
      if(m_outStream!=null){
        m_outStream.close();
      }
      m_outStream=null;
    }catch(IOException ioe){
      Audit.audit(AUDIT_UNEXPECTED_CONDITION,toString(), "Error closing Out Stream" );
    }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit stopSession()" );
  }

  /**
  * This Method Uses the method below.....
  *
  * @param String g_data a String commmand to be send
  *
  * @param timeout int Timeout varibale
  *
  * @return String : string result of the command issued
  */
  public synchronized String sendMdmSyncData(String g_data, int timeout) throws IOException, SerialCmdTimeOutException{
    String status=null;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter sendMdmSyncData: g_data = "+g_data );
    g_data=g_data +"\r";
    status= sendMdmSyncData(g_data.getBytes(), timeout);
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit sendMdmSyncData return ="+status );
    return status;
  }
  /*
  * This is a great  function which takes a byte array and sends that
  * to the OutputStream for writting to the Port.....
  * It has internal loop which determines the way of receiving the command....
  * It has internal handling of reading and echoing of the commands recd....
  * A special note for the timeout maintenance involved...
  *
  */
  public String  sendMdmSyncData(byte g_data[], int timeout) throws IOException, SerialCmdTimeOutException{
    int len=0;
    byte[] g_temp=null;
    String str=null;
    long start= System.currentTimeMillis();
    long current=start;
    long timeout1 = 0;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter sendMdmSyncData: arguments: g_data "+g_data );
    try{
      timeout1 = timeout*1000;
      m_serialPort.enableReceiveTimeout((int)timeout1+1000);
    } catch (UnsupportedCommOperationException ucoe){
      Audit.audit(AUDIT_UNEXPECTED_CONDITION,toString(), "UnsupportedCommOperationException "+ucoe );
    }
    try {
      g_temp = new byte[250];
      m_outputStream.write(g_data);
      while(true){
        len=0;
        len=m_inputStream.read(g_temp);
        if(len==0 && (current-start) > timeout1){
          if(m_portTempChange){
            // the un locking of the serial port
            m_portTempChange=false;
            m_portLocked=true;
          }
	  throw new SerialCmdTimeOutException("timeout Cmd: "+new String(g_data));
        }
        if(len==0){
          current= System.currentTimeMillis();
	  continue;
        }
        try{
          if(!m_multiLineResponse){
            m_serialPort.enableReceiveTimeout(100 * Integer.parseInt(System.getProperty("MOSCAD_MULTIPLIER",Integer.toString(1))));
          }
        } catch (UnsupportedCommOperationException ucoe){
          Audit.audit(AUDIT_UNEXPECTED_CONDITION,toString(), "UnsupportedCommOperationException "+ucoe );
        }
        str=new String(g_temp,0,len);
        do {
          g_temp = new byte[250];
          len=m_inputStream.read(g_temp);
          if(len > 0){
            String str1= new String(g_temp,0,len);
            str=str +str1;
          }
	} while(len != 0);
        break;
      }
    }catch(IOException ioe) {
      throw ioe;
    }
    str= str.trim();
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit sendMdmSyncData status =" + str );
    return (str);
  }
  /**
  * @param String g_data
  * @return String : string result of the command issued
  * This method appends the CR_BYTE to the Cmd recd for execution,
  * and then executes the command.....
  *
  */
  public String sendSyncData(String g_data) throws IOException,SerialCmdTimeOutException{
    String status=null;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter sendSyncData: g_data = "+g_data );
    g_data=g_data +"\r";
    status= sendSyncData(g_data.getBytes());
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit sendSyncData return ="+status );
    return status;
  }

  public synchronized String  sendSyncData(byte g_data[]) throws IOException, SerialCmdTimeOutException{
    int len=0;
    int count=0;
    int attemps=0;
    byte[] g_temp=null;
    String str=null;
    // extra receive timeout applied while a modem connection is active
    int modemTimeout=0;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter sendSyncData: arguments: g_data "+g_data );
    try{
      String timeout = System.getProperty("css.serialASCIITimeout", Integer.toString(2500));
      String multiplier = System.getProperty("MOSCAD_MULTIPLIER",Integer.toString(1));
      if(ModemDeviceObject.isModemConnectionActive()){
        m_serialPort.enableReceiveTimeout(Integer.parseInt(timeout) * Integer.parseInt(multiplier) + modemTimeout);
      }
      else{
        m_serialPort.enableReceiveTimeout(Integer.parseInt(timeout) * Integer.parseInt(multiplier));
      }
    } catch (UnsupportedCommOperationException ucoe){
      ucoe.printStackTrace();
    }

    try {
      g_temp = new byte[250];
      while(attemps < 3 && count == 0 ) {
        m_outputStream.write(g_data);
	attemps++;
        len=0;
        len=m_inputStream.read(g_temp);
        if((len == 0) && (attemps == 3)){
          if(m_portTempChange){
            // the un locking of the serial port
            m_portTempChange=false;
            m_portLocked=true;
          }
	  throw new SerialCmdTimeOutException("timeout Cmd: "+new String(g_data));
        }
        if(len==0) {
          continue;
        }
        try{
          if(!m_multiLineResponse){
            if(ModemDeviceObject.isModemConnectionActive())
              m_serialPort.enableReceiveTimeout(modemTimeout + 100 * Integer.parseInt(System.getProperty("MOSCAD_MULTIPLIER",Integer.toString(1))));
            else
              m_serialPort.enableReceiveTimeout(100 * Integer.parseInt(System.getProperty("MOSCAD_MULTIPLIER",Integer.toString(1))));
          }
        } catch (UnsupportedCommOperationException ucoe){
          ucoe.printStackTrace();
        }
        str=new String(g_temp,0,len);
        do {
          g_temp = new byte[250];
          len=m_inputStream.read(g_temp);
          if(len > 0){
            String str1= new String(g_temp,0,len);
            str=str +str1;
            count+=len;
          }
	} while(len != 0);
        break;
      }
    }catch(IOException ioe) {
      throw ioe;
    }
    str= str.trim();
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit sendSyncData status =" + str );
    return (str);
  }

  /** A method to send a CR to The Device
    * This method has logic to ask for a prompt from the
    * Device without getting affected by the reading thread....
    * No arguments are required....
    * @return String : a prompt string
    */
  public synchronized String sendCr() throws IOException, SerialCmdTimeOutException{
    String rtnStr=null;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter sendCr: ");
    if(m_portLocked){
      // just a kind of locking of the serial port
      m_portLocked=false;
      m_portTempChange=true;
      rtnStr=sendSyncData("");
      RealTimeDataObject rtObj= new RealTimeDataObject();
      rtObj.insertValue("Data","String",rtnStr+" = ");
      try{
        m_objOutStream.writeObject(rtObj);
      }catch(IOException ioe){
        Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "Exception occured while writing the RealTimeObject to the out Stream" );
      }
      // the un locking of the serial port
      m_portTempChange=false;
      m_portLocked=true;
    }else{
      rtnStr=sendSyncData("");
    }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit sendCr rtnStr ="+rtnStr );
    return rtnStr;
  }
  /*
  * @return String the Port Id
  *
  */
  public String getPort() {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter getPort: " );
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit getPort: m_port ="+m_port );
    return m_port;
  }

  /*
  * A simple function to return whether the port has been initializd
  * @return boolean
  */
  public boolean isPortIntialized() {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter isPortIntialized: " );
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit isPortIntialized: m_portIntialize ="+m_portIntialize );
    return m_portIntialize;
  }
//    sets the DTR line of the serial port
  public void setDTR(boolean bit) {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter setDTR: " );
    m_serialPort.setDTR(bit);
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit setDTR: " );
  }
  /*
  * A simple method to return the value of the baudrate
  * @return String
  */
  public String getBaudRate() {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter getBaudRate: " );
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit getBaudRate: m_baudRate ="+m_baudRate );
    return m_baudRate;
  }
  /*
  * @param String The new Port no to be chngd
  */
  public void setPort(String m_port) {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter setPort: " );
    this.m_port = m_port;
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit setPort: " );
  }
  /*
  * @param String The new Baudrate no to be chngd
  */
  public void setBaudRate(String m_baudRate) {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter setBaudRate: " );
    this.m_baudRate = m_baudRate;
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit setBaudRate: " );
  }

  public void closePort() {
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter closePort: " );
    synchronized (m_mutex) {
      if(m_serialPort!=null){
        m_portIntialize=false;
        m_serialPort.close();
      }
    }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit closePort: " );
  }
  public boolean isPortActive(){
    boolean val=true;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter isPortActive: " );
    try{
      sendSyncData("");
    }catch(IOException ioe){
      val=false;
    }catch(SerialCmdTimeOutException ste){
      val=false;
    }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit isPortActive: return = "+val );
    return val;
  }
  public String getDevicePrompt(){
    String temp=null;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter getDevicePrompt: " );
    try{
      temp =sendSyncData("");
      temp =sendSyncData("");
    }catch(IOException ioe){
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "getDevicePrompt: IOException " + ioe);
      temp = null;
    }catch(SerialCmdTimeOutException ste) {
      temp = null;
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "getDevicePrompt: SerialCmdTimeOutException " + ste);
    }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit getDevicePrompt: return = "+temp );
    return temp;
  }
  public int switchToSlipMode(){
    return -1;
  }
  public int switchToAsciiMode(){
    return -1;
  }
  public int sendAsyncData(String g_data){
    int status=0;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter sendAsyncData: g_data = "+g_data );
    g_data=g_data +"\r";
    status= sendAsyncData(g_data.getBytes());
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit sendAsyncData return ="+status );
    return status;
  }
  public int sendAsyncData(byte g_data[]){
    int status=0;
    Audit.audit(AUDIT_ENTER_METHOD,toString(), "Enter sendAsyncData: arguments: g_data "+g_data );
    try {
      m_outputStream.write(g_data);
    }catch (IOException ie){
        Audit.audit(AUDIT_UNEXPECTED_CONDITION,toString(), "sendAsyncData: "+ie );
	status= -16;
    }
    Audit.audit(AUDIT_EXIT_METHOD,toString(), "Exit sendASyncData: status = "+status );
    return status;
  }
  public boolean isPortLocked(){
    return m_portLocked || m_portTempChange;
  }
  public String getRealTimePrompt(){
    return m_realTimePrompt;
  }
  public String[] getAllLocalPcPorts(){
    return null;
  }
  public void addPortListener(){
  }
  public void removePortListener(){
  }
  public boolean isDeviceInSlipMode(){
    return false;
  }
  /**
  * An Inner Class to implement Listener.
  **/
  class ResponseListener  implements SerialPortEventListener
  {
    private String m_oldResponseStr="";
    public ResponseListener ()  {
      try {
        m_serialPort.addEventListener(this);
      } catch	(TooManyListenersException ex){
	Audit.audit(AUDIT_UNEXPECTED_CONDITION,toString(), "ResponseListener: "+ex	);
      }
      m_serialPort.notifyOnDataAvailable(true);
    }

    public void serialEvent(SerialPortEvent evt) {
      switch(evt.getEventType()) {
      case SerialPortEvent.DATA_AVAILABLE:
        startReading();
        break;
      }
    }
    // the flow of code here will is extended to publish RT telemtry values once, they are received from a CI Device
   private synchronized void startReading(){
      byte[] rep=new byte[2048];
      String comm="";
      try {
        while ( m_inputStream.available() > 0 && m_portLocked ) {
          rep= new byte[2048];
          m_inputStream.read(rep);
  	  // convert the returned byte array into a String for parsing
          String readStr="";
     	  readStr=new String(rep);
          int lnFeenIndx=0;
          while((lnFeenIndx=readStr.indexOf("\r")) != -1){
            comm=readStr.substring(0,lnFeenIndx);
            // the crlf is skipped here
            readStr=readStr.substring(lnFeenIndx+2);
            comm=m_oldResponseStr+comm;
            m_oldResponseStr="";
            comm=comm.trim();
            if(!comm.equals(m_realTimePrompt)){
              if(comm.startsWith(m_realTimePrompt)){
                comm=comm.substring(m_realTimePrompt.length());
              }
              RealTimeDataObject rtObj= new RealTimeDataObject();
              rtObj.insertValue("Data","String",comm);
              try{
                m_objOutStream.writeObject(rtObj);
              }catch(IOException ioe){
                Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "Exception occured while writing the RealTimeObject to the out Stream" );
              }
            }
            comm="";
          }// end While
          // logic for the space issue
          boolean headFlag=false;
          boolean tailFlag=false;
          int headpos=readStr.indexOf(" ");
          int tailpos=readStr.lastIndexOf(" ");
          if(headpos==0){
            headFlag=true;
          }
          if(tailpos>0){
            String componentStr= readStr.substring(tailpos+1,tailpos+2);
            char charAtArr[]=componentStr.toCharArray();
            if(charAtArr[0]==0){
              tailFlag=true;
            }
          }
          readStr=readStr.trim();
          if(headFlag){
            readStr= " "+readStr;
          }
          if(tailFlag){
            readStr= readStr+" ";
          }
          m_oldResponseStr=m_oldResponseStr+readStr;
	}
      } catch (IOException ie){
        Audit.audit(AUDIT_FATAL_EXCEPTION,toString(), "Exception occured while reading the Real Time Data from the in Stream" );
      }
    } // end of startReading
  } // end of inner class

}
