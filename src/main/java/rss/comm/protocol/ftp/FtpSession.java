/*
 * Implements an FTP client that logs in over a control connection on port 21 and moves files or
 * byte arrays in active mode. Call `login` first: it sets the socket, reader and writer that every
 * later command and reply uses, and `logoff` sends QUIT and closes that socket. Each transfer
 * opens a listening socket on a free local port and announces it with PORT. It then checks the
 * PORT reply, sends TYPE and RETR or STOR, and accepts the server's data connection. After
 * streaming the bytes, it reads the final reply. The transfer type is static, so it is shared by
 * every session.
 */
package rss.comm.protocol.ftp;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

import rss.audit.Audit;
import rss.util.RssConstants;

public class FtpSession implements RssConstants
{
	/**
	 * Tag passed as the source name in every `Audit` call from this class.
	 */
	private final String FILE = "FtpSession";

  /*Constants*/
  static final int CONNECTION_FAILED        		    = -30;
  static final int LOGIN_FAILED             		    = -31;
  static final int LOGOFF_FAILED            		    = -32;
  static final int FTP_INVALID_RESPOND_FORMAT       = -40;
  static final int FTP_NOT_READY_YET                = 120;
  static final int FTP_SERVICE_READY                = 220;
  static final int FTP_NEED_PASSWORD                = 331;
  static final int FTP_LOGIN_OK                     = 230;
  static final int FTP_LOGOFF_OK                    = 221;
  static final int FTP_COMMAND_OK                   = 200;
  static final int FTP_REQUESTED_FILE_SUCCESSFUL    = 226;
  static final int FTP_REQUESTED_FILE_COMPLETED     = 250;
  /**
   * Used as the exact success code for PORT and TYPE. It is also the bound that ends
   * `getLastResponse`'s loop, and plus 99 gives 299, the highest reply RETR or STOR may return
   * without failing.
   */
  static final int POSITIVE_COMPLETION_REPLY        = 200;
  static final int GENERAL_FAILURE                  = -1;
  static final String USER_CMD                      = "USER ";
  static final String PASS_CMD                      = "PASS ";
  static final String LOGOFF_CMD                    = "QUIT";
  static final String PORT_CMD                      = "PORT ";
  static final String TYPE_CMD                      = "TYPE ";
  static final String GET_CMD                       = "RETR ";
  static final String PUT_CMD                       = "STOR ";
  static final String BINARY                        = "I";
  static final String ASCII                         = "A";
  static final int CONTROL_PORT                     = 21;
  static final int DATA_PORT                        = 20;
  
  /**
   * Static, so `setTransferType` and the constructor change the type for all instances at once.
   */
  private static String m_type                          = BINARY;
	/*end of Constants*/
   
	/*Members*/
	private BufferedReader m_inputStream;
  private PrintWriter m_outputStream;
  private Socket m_socketDescriptor;
  private String m_host; 
  /*end of Members*/
  
  
  public void login( String ip, 
  									 String user, 
  									 String password)
  									 throws FtpProtocolErrorException, 
  									 				FtpErrorException
  {
  	int status = 0; 
    Audit.audit(AUDIT_ENTER_METHOD, FILE, "login: arguments= g_ip =" + ip + " g_user =" + user + " g_password =" + (password == null ? null : "***"));
    
    // Null arguments are rejected before any socket is opened.
    if ( ip==null || user==null  || password==null )
    {
    	Audit.audit ( AUDIT_UNEXPECTED_CONDITION, FILE, "login: passing null g_ip =" + ip + " g_user =" + user + " g_password =" + (password == null ? null : "***") );
    	throw new FtpErrorException("passing null arguments", GENERAL_FAILURE);
    }
    
    m_host = ip;
    // `openFtpConnection` returns 0 or CONNECTION_FAILED; only on 0 is the greeting read, so
    // status then holds its code, e.g. 220.
    status = openFtpConnection();
    if ( status == 0 )
    {
      status = getResponse();  
    }
    // A greeting other than 220, such as 120 or a negative read error, skips USER/PASS and falls
    // through to the throw below.
    if ( status == FTP_SERVICE_READY )
    {
      try
      {
        sendFtpCommand( USER_CMD+user );
        status = getResponse();
        // PASS is sent only after 331; a server answering USER with 230 directly ends login
        // without a password.
        if ( status == FTP_NEED_PASSWORD )
        {
          sendFtpCommand( PASS_CMD+password );
          status = getResponse();
        }
      }
      catch ( Exception e )
      {
      	status = LOGIN_FAILED;
        Audit.audit ( AUDIT_UNEXPECTED_CONDITION , FILE , "login: status="+status+" " + e);
      }
    }    
    // Example: 530 after PASS throws FtpProtocolErrorException(530), while -30 from a failed
    // connect throws FtpErrorException(-30).
    if ( status != FTP_LOGIN_OK )
    {    	
    	if(status > 0)
    	{
    		throw new FtpProtocolErrorException(status);
    	}
    	
    	throw new FtpErrorException(status);
    }
    Audit.audit( AUDIT_EXIT_METHOD, FILE, "login: return="+status );
  }
  
  private int openFtpConnection()
  {
  	int status = 0;
    Audit.audit(AUDIT_ENTER_METHOD, FILE, "openFtpConnection:");
    try
    {
      // Replaces any earlier control socket and streams of this session.
      m_socketDescriptor = new Socket(m_host, CONTROL_PORT );
      m_inputStream = new BufferedReader(new InputStreamReader(m_socketDescriptor.getInputStream())); 
      // Autoflush is on, so each `println` in `sendFtpCommand` is sent immediately without an
      // explicit flush.
      m_outputStream = new PrintWriter(m_socketDescriptor.getOutputStream(),true);
    }
    catch (UnknownHostException e) 
    {
    	status = CONNECTION_FAILED;
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE ,"openFtpConnection: m_host="+m_host+" "+e);
    } 
    catch (IOException e) 
    {
    	status = CONNECTION_FAILED;
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE ,"openFtpConnection: m_host="+m_host+" "+e);
    }
    Audit.audit(AUDIT_EXIT_METHOD, FILE, "openFtpConnection: status="+status);
    return status;
  }
    	
  /**
   * Skips preliminary replies, where codes 1 to 199 make it read again. It stops at the first code
   * of 200 or more, or at zero or below, which are local errors from `getResponse`. Example: 150
   * then 226 returns 226.
   */
  private synchronized int getLastResponse(){
  
		int status = 0;
    Audit.audit(AUDIT_ENTER_METHOD, FILE, "getLastResponse:");
		/* skip preliminary replies until a final reply or an error arrives */
		do
		{
			status = getResponse();
		}
		while ( status < POSITIVE_COMPLETION_REPLY && status > 0);

    Audit.audit(AUDIT_EXIT_METHOD, FILE, "getLastResponse: return="+status);
		return status;
  }
    
  /**
   * Reads one complete reply and returns its three-digit code. Failures map to codes instead of
   * exceptions. A null line at end of stream causes a NullPointerException, which returns -40, as
   * does a non-numeric prefix. A line shorter than three characters throws
   * StringIndexOutOfBoundsException, which the generic handler turns into -30.
   */
  private synchronized int getResponse(){
  
		int status = 0;
    String response = null;
    Audit.audit(AUDIT_ENTER_METHOD, FILE, "getResponse:");
    try
    {
    	/* skip the continuation lines of a multi-line reply */
    	response = m_inputStream.readLine();
    	// The length check guards `charAt(3)`. A dash in the fourth position marks a multi-line
    	// reply, e.g. "220-Welcome". The loop then reads until a line starting "220 " and takes
    	// the code from that line.
    	if( response.length() > 3 && response.charAt(3) == '-' )
      {
      	String last = response.substring(0,3) + " ";
      	do
      	{
  				response = m_inputStream.readLine();
  			}
  			while( !response.startsWith(last) );
  		}
      status = Integer.parseInt(response.substring(0,3));
    }
    catch( NumberFormatException e )
    {
    	status = FTP_INVALID_RESPOND_FORMAT;
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "getResponse: response="+response+" "+e);
    }
    catch( NullPointerException e )
    {
    	status = FTP_INVALID_RESPOND_FORMAT;
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "getResponse: response="+response+" "+e);
    }
    catch (IOException e)
    {
    	status = CONNECTION_FAILED;
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "getResponse: response="+response+" "+e);
    }
    catch (Exception e)
    {
    	status = CONNECTION_FAILED;
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "getResponse: response="+response+" "+e);
    }        
    Audit.audit(AUDIT_EXIT_METHOD, FILE, "getResponse: return="+status);
    return status;
  }
  
  private synchronized void sendFtpCommand(String query){
  
    // Arguments of PASS commands are masked in the audit log; the password still goes to the
    // server as given.
    Audit.audit(AUDIT_ENTER_METHOD, FILE, "sendFTPCommand: arguments= "+(query.startsWith(PASS_CMD) ? PASS_CMD+"***" : query) );
    m_outputStream.println(query);
    Audit.audit(AUDIT_EXIT_METHOD, FILE, "sendFTPCommand: return= void" );  
  }
  
  /**
   * Needs a prior successful `login`; otherwise the null writer's NullPointerException is caught
   * and reported as LOGOFF_FAILED.
   */
  public void logoff() throws FtpProtocolErrorException, FtpErrorException{
  	
  	int status = 0;
    Audit.audit(AUDIT_ENTER_METHOD, FILE,"logoff: arguments= N/A" );
    try{
      sendFtpCommand( LOGOFF_CMD );
      status = getResponse();        
    }
    catch( Exception e )
    {
    	status = LOGOFF_FAILED;
    }
    // The socket is closed whether or not QUIT succeeded, and close errors are only audited so the
    // status check below still runs.
    try
    {
      m_socketDescriptor.close();
    }
    catch( Exception e )
    {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "logoff: close failed " + e);
    }
    // Expects 221, using the same sign rule as `login`: positive codes throw
    // FtpProtocolErrorException, negative ones FtpErrorException.
    if ( status != FTP_LOGOFF_OK )
    {
    	if(status > 0)
    	{
    		throw new FtpProtocolErrorException(status);
    	}
    	
    	throw new FtpErrorException(status);
    }
    Audit.audit(AUDIT_EXIT_METHOD, FILE, "logoff: status="+status);
  }
  
  public FtpSession()
  {
		// Resets the static type, undoing any earlier `setTransferType` call for every session.
		m_type = BINARY;
	}
	
	/**
	 * Returns a listener for the data connection after sending PORT but does not read PORT's
	 * reply; callers must read it next. Any failure, including the FtpErrorException thrown
	 * inside, is caught by the outer handler and rewrapped with its text.
	 */
	private ServerSocket startUpLocalServer() throws FtpErrorException{
		
		ServerSocket localServer = null;
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "startUpLocalServer: arguments=N/A ");
		try
		{
		  try
		  { 
		  	/* Open a server socket on a free local port for the data connection*/
    		localServer = new ServerSocket(0);
				
		  }
		  catch( IOException e){
		 		
		 		Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "startUpLocalServer:Could not initiate server port for listening:" + e);
		    throw new FtpErrorException("Could not initiate server port for listening:  "+e);
		  }
			// Port 0 above lets the operating system pick a free port; this reads which one it
			// chose.
			int m_localDataPort = localServer.getLocalPort();
		
			/* get my address from socket to compose the remote side address*/
			byte[] inetAddress = m_socketDescriptor.getLocalAddress().getAddress();
			// Java bytes are signed, so each is widened and shifted into 0..255, e.g. byte -64
			// becomes 192. Only the first four bytes of the address are used.
			short[] myByteAddress = new short[4];
			for (int i=0;i<=3;i++)
			{
				myByteAddress[i] = inetAddress[i];
				if (myByteAddress[i]<0) myByteAddress[i]+=256;
			}
			
			// The port is split into high and low bytes: port 50000 (0xC350) gives 195,80, so the
			// command reads e.g. "PORT 192,168,1,10,195,80".
			sendFtpCommand( PORT_CMD + myByteAddress[0]+","+myByteAddress[1]+","+myByteAddress[2]+","+
															myByteAddress[3]+","+((m_localDataPort & 0xff00) >> 8)+","+
															(m_localDataPort & 0x00ff) );
		}
		catch(Exception e)
		{
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "startUpLocalServer:Exception:" + e );
			throw new FtpErrorException(e.toString());
		}
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "startUpLocalServer: return="+localServer );
		return(localServer);
	}
	
	/**
	 * `filename` is the local file written and `destinatiotn` the remote path sent with RETR.
	 */
	public void get ( String filename, 
									 	String destinatiotn ) 
									 	throws FtpErrorException, 
									 				 FtpProtocolErrorException
  {
  	get( filename, destinatiotn, false );
  	return;
  }
	
	/**
	 * `filename` is the local file read and `destination` the remote path sent with STOR.
	 */
	public void put(String filename, 
								  String destination ) 
								  throws FtpErrorException,
								  			 FtpProtocolErrorException
  {
  	put(filename,destination, false, null);
  	return;
  }
  
  /**
   * Passes a null local name with the buffer flag, so `get` collects the data in memory and
   * returns it.
   */
  public byte[] getToBuff ( String destinatiotn ) 
  													throws FtpErrorException, 
  																 FtpProtocolErrorException
  {
  	byte[] buf;
  	Audit.audit(AUDIT_ENTER_METHOD, FILE, "getToBuff: arguments= g_destination" + destinatiotn );
  	buf = get( null, destinatiotn, true );
  	// Logs the whole received content, decoded with the platform charset.
  	Audit.audit(AUDIT_EXIT_METHOD, FILE, "getToBuff: buf="+ new String(buf) );
  	return buf;
  }
  
	public void putFromBuff(byte[] buf, 
								  				String destination ) 
								  				throws FtpErrorException,
								  					 		 FtpProtocolErrorException
  {
  	Audit.audit(AUDIT_ENTER_METHOD, FILE, "putFromBuf: arguments= g_buf: " + buf + "");
  	// Checked here before any network traffic. An empty array passes and results in a STOR of zero
  	// bytes.
  	if ( buf==null || destination==null)
  	{
  		
  		FtpErrorException e = new FtpErrorException("putFromBuf: passing null"  + "  g_buf =" + buf + " " + "g_destination ="+destination);
  		Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, e.toString());
  		throw e;
  	}
  	put(null, destination, true, buf);
  	Audit.audit(AUDIT_EXIT_METHOD, FILE, "putFromBuf:return void");
  	return;
  }
  
  /**
   * Step order matters. The PORT reply is pending from `startUpLocalServer`, then TYPE and RETR
   * are sent, each reply is checked, and only then is the data connection accepted.
   */
  private byte[] get( String filename, 
  									  String destinatiotn,
  									  boolean isToBuff ) throws FtpErrorException {
  	
  	ServerSocket localServer = null;
  	int status = 0;
  	byte[] serialized = null;
  	Audit.audit( AUDIT_ENTER_METHOD, FILE, "get: arguments= g_filename:"+filename+" g_destination"+destinatiotn);
    try
    {
      localServer = startUpLocalServer();
      // Reads the reply to the PORT command that `startUpLocalServer` already sent.
      status = getResponse();
      if ( status != POSITIVE_COMPLETION_REPLY )
      {
      	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "get:FTP command failed PORT  error:" + status );
      	throw new FtpProtocolErrorException(PORT_CMD,status);
      }      
      sendFtpCommand( TYPE_CMD + m_type );
      status = getResponse();
      if ( status != POSITIVE_COMPLETION_REPLY )
      {
        Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "get:FTP command failed TYPE  error:" + status );
        throw new FtpProtocolErrorException(TYPE_CMD,status);
      }      
      
      sendFtpCommand( GET_CMD + destinatiotn );
      status = getResponse();
      // Any reply up to 299, such as 150 or 125, lets the transfer proceed to the data connection.
      if (status > POSITIVE_COMPLETION_REPLY + 99 )
      {
        Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "get:FTP command failed RETR  error:" + status );
      	throw new FtpProtocolErrorException( GET_CMD , status);
      }
    }
    catch( FtpErrorException ftpErr )
    {
    	// FtpErrorException is rethrown as is, so the generic handler below does not wrap it a
    	// second time.
    	throw ftpErr;
    }
    catch ( Exception e )
    {
      Audit.audit( AUDIT_UNEXPECTED_CONDITION , FILE , "get:Exception:in initiate GET_CMD " + e);
      throw new FtpErrorException(e.toString());
    }
    Socket connection = null;
    try 
    {
      // The server must connect within 3000 ms; a timeout raises SocketTimeoutException, an
      // InterruptedIOException, handled by the first catch.
      localServer.setSoTimeout(3000);
      connection = localServer.accept();
    }
	  catch (InterruptedIOException e) 
    {
	  	FtpErrorException err = new FtpErrorException("localServer connection was timed out:" + status+" "+e.toString() );
	  	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "get:" + err );
	  	throw err;
    } 
    catch (IOException e) 
    {
    	FtpErrorException err = new FtpErrorException("Server socket failed to accept: " + e.toString());
    	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "get:" + err );
    	throw err;
    }
    
    try 
    {
	    InputStream fis = connection.getInputStream ();
	    byte[] buf = new byte[1024];
	    int nRead, count = 0;
	    FileOutputStream fos = null;
	    ByteArrayOutputStream baos = null;
	    DataOutputStream dos = null;
    	 
	    // The flag selects the in-memory stream or the local file as the target; the unused one
	    // stays null.
	    if (isToBuff){
	    	baos = new ByteArrayOutputStream();
	    	dos = new DataOutputStream( baos );
	    }
	    else
	    	fos = new FileOutputStream ( filename );
	    // Reads until the server closes the data connection, which marks the end of the file.
	    while ((nRead = fis.read(buf)) != -1) {
	    	if (isToBuff)
	    		dos.write(buf, 0, nRead);
	    	else
	    		fos.write ( buf , 0 , nRead );
	    }
	    if (isToBuff)
	    	serialized = baos.toByteArray();
	    // The data sockets are closed before reading the final reply, and the listener is released
	    // since each transfer opens a new one.
	    fis.close();
	    connection.close();
	    localServer.close();
	    if (fos != null)
	    	fos.close();
	    // Skips any further preliminary replies and waits for the transfer's final reply.
	    status = getLastResponse();
    	// Both 226 and 250 count as a completed transfer; anything else becomes
    	// FtpProtocolErrorException.
    	if ( status != FTP_REQUESTED_FILE_COMPLETED && status != FTP_REQUESTED_FILE_SUCCESSFUL )
    	{
      	FtpProtocolErrorException ftpSeverErr = new FtpProtocolErrorException(GET_CMD,status);
      	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "get:" + ftpSeverErr );
      	throw ftpSeverErr;
    	}
    }
    catch (IOException e) 
    {
      FtpErrorException err = new FtpErrorException("Server Socket failed to get data:" + localServer.getLocalPort() + " " + e.toString());
      Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "get:" + err );
      throw err;
    }
    catch (Exception e)
    {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "get:" + e );
      throw new FtpErrorException(e.toString());
    }
    Audit.audit( AUDIT_EXIT_METHOD,FILE,"get: status=" + status);
    return serialized;
  }
  
  /**
   * Follows the same PORT, TYPE, STOR order as `get`, but writes the local file or the given array
   * to the accepted data connection.
   */
  private void put ( String filename, 
									   String destination,
									   boolean isFromBuf, 
									   byte[] bufToSend ) throws FtpErrorException{
  	
  	ServerSocket localServer = null;
  	int status = 0;
  	Audit.audit(AUDIT_ENTER_METHOD, FILE, "put: arguments= g_filename: " + filename + " g_destination: "+ destination );
  	try
    {
      localServer = startUpLocalServer();
      status = getResponse();
      if (status != POSITIVE_COMPLETION_REPLY )
      {
      	Audit.audit( AUDIT_UNEXPECTED_CONDITION,FILE,"put:FTP command failed PORT  error:" + status );
      	throw new FtpProtocolErrorException(PORT_CMD,status);
      }
      
      sendFtpCommand( TYPE_CMD + m_type );
      status = getResponse();
      if ( status != POSITIVE_COMPLETION_REPLY )
      {
      	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "put:FTP command failed TYPE  error:" + status );
      	throw new FtpProtocolErrorException(TYPE_CMD,status);
      }
      sendFtpCommand( PUT_CMD+destination );
      status = getResponse();
      
      if ( status > POSITIVE_COMPLETION_REPLY + 99 )
      {
      	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "put:FTP command failed STOR  error:" + status );
      	throw new FtpProtocolErrorException(PUT_CMD,status);
      }
    }
    catch( FtpErrorException ftpErr )
    {
    	throw ftpErr;
    }
    catch( Exception e )
    {
    	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "put:Exception:in initiate PUT_CMD " + e);
    	throw new FtpErrorException(e.toString());
    }
    Socket connection = null;
    
    try 
    {
    	// Same 3000 ms limit for the server to open the data connection.
    	localServer.setSoTimeout(3000);
    	connection = localServer.accept();
    }
    catch (InterruptedIOException e) 
    {
    	FtpErrorException err = new FtpErrorException("localServer connection was timed out:" + status+" "+e.toString() );
    	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "put:" + err );
    	throw err;            
    }
    catch( IOException e )
    {
    	FtpErrorException err = new FtpErrorException("Server socket failed to accept: " + e.toString());
    	Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "put:" + err );
      throw err;
    }  	
    try 
    {
    	OutputStream fos = connection.getOutputStream ();
      FileInputStream fis = null;
    	ByteArrayInputStream bais = null;
      byte[] buf = new byte[2048];
      int nRead = 0;

      // Reads either the local file or the byte array in 2048-byte chunks into the data
      // connection.
      if (!isFromBuf)
      {
      	fis = new FileInputStream (filename);
      	while ((nRead = fis.read(buf)) != -1) 
        {
        	fos.write(buf, 0, nRead);
        }
      	fis.close();
      }
      else
      {
      	bais = new ByteArrayInputStream (bufToSend);
        while ((nRead = bais.read(buf)) != -1) 
        {
          fos.write(buf, 0, nRead);
        }
      	bais.close();
      }
      // Closing the data output tells the server the file has ended; the final reply is sent only
      // after that, so this must come before `getLastResponse`.
      fos.close();
      connection.close();
      localServer.close();
      // As in `get`, preliminary replies are skipped, and 226 or 250 is required.
      status = getLastResponse();
    	if ( status != FTP_REQUESTED_FILE_COMPLETED && status != FTP_REQUESTED_FILE_SUCCESSFUL )
      {
      	FtpProtocolErrorException ftpSeverErr = new FtpProtocolErrorException(GET_CMD,status);
      	Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "put:" + ftpSeverErr);
      	throw ftpSeverErr;
    	}
  	}
    catch( IOException e )
    {
    	FtpErrorException err = new FtpErrorException("Server Socket failed to put data:"+localServer.getLocalPort()+ " "+e.toString()); 
    	Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"put:" + err );
      throw err;
    }
    catch( Exception e )
    {
      Audit.audit( AUDIT_UNEXPECTED_CONDITION, FILE, "put:" + e );
      throw new FtpErrorException(e.toString()); 
    }  
    Audit.audit( AUDIT_EXIT_METHOD, FILE, "put: status=" + status );
  }
  /* 0 selects binary transfer, anything else ASCII */
  public static void setTransferType(int type)
  {
  	// Static like `m_type`, so the choice holds for every session until changed again or a new
  	// FtpSession is constructed.
  	if (type == 0)
  		m_type = BINARY;
  	else
  		m_type = ASCII;
  }
}
