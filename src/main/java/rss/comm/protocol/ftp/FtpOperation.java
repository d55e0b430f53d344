package rss.comm.protocol.ftp;

import java.util.Hashtable;

import rss.audit.Audit;
import rss.comm.connection.ConnectionInfo;
import rss.service.DataObject;
import rss.service.RealTimeData;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

/**
 * Implements the following FTP primitives:
 * (Note: each primitive should have a corresponding DataObject primitive)
 *  Open session to an FTP Server 
 *  Close session from an FTP Server.
 *  FTP Get file from an FTP Server.
 *  FTP Get From FTP Server to memory.
 *  FTP Put file to an FTP Server.
 *  FTP Put file to an FTP Server from memory.
 *  FTP single Get file from an FTP Server.
 *  FTP single Get From FTP Server to memory.
 *  FTP single Put file to an FTP Server.
 *  FTP single Put file  from memory to an FTP Server.
 */
public class FtpOperation implements RssConstants, RssErrorCodes {
	static final String CSS_LOGIN_PASS = "anonymous";
	static final String CSS_LOGIN_NAME = "anonymous";
	
	private Hashtable m_SessionsTable;		// A hash table of keys and FtpSession sessions.
	
    /**
     * This method is the main ftp primitive implemntation manager
     * It recives a data object and sends it to the appropiete implementation method.
     *
     * @Precond. A connection with an FTP server should be establised
     * @param g_dObj a data object to be initiated on the ftp server  
     * @return DataObject with result stated, or null if the operation is not defined
     */
    public DataObject doOperation(DataObject g_dObj) {
    	DataObject l_retObj = null;
    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doOperation: arguments="+g_dObj.toString());
        switch (g_dObj.getProtocolKey()) {
    	    case 1:
    	    	l_retObj = openSession(g_dObj);
    	    	break;
    	    case 2:
     	    	l_retObj = closeSession(g_dObj);
    	    	break;
    	    case 3:
           	   	l_retObj = doFtpGet(g_dObj);
    	    	break;
    	    case 4:
           	   	l_retObj = doFtpGetToBuff(g_dObj);
    	    	break;
    	    case 5:
           	   	l_retObj = doFtpPut(g_dObj);
    	    	break;
    	    case 6:
           	   	l_retObj = doFtpPutFromBuff(g_dObj);
    	    	break;
    	    case 7:
        	   	l_retObj = doOneFtpGet(g_dObj);
    	   	break;
 	    case 8:
    	   	l_retObj = doOneFtpGetToBuff(g_dObj);
	    	break;
 	    case 9:
    	   	l_retObj = doOneFtpPut(g_dObj);
	    	break;
 	    case 10:
    	   	l_retObj = doOneFtpPutFromBuff(g_dObj);
	    	break;
    	    default:
    	    	Audit.audit(AUDIT_UNEXPECTED_CONDITION, this.toString(), "doOperation: Error Operation Not defined .."+g_dObj.toString());
    	    	g_dObj.setError(-6);
    	    	break;
    	}
    	Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doOperation return="+g_dObj.toString());
        return l_retObj;
    }

    private String getDeviceIpAddress(){

    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter getDeviceIpAddress:");
    	Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit getDeviceIpAddress return="+ConnectionInfo.getDeviceIpAddress());
		return ConnectionInfo.getDeviceIpAddress();
    }

	/**
     * Creates an open session to an ftp Server.
     *
     * @Precond. A connection with an FTP server should be establised
     * @param g_dObj DataObject with Session name set.
     * @return DataObject with result stated
     * If the session name specified exist the old session is lost.
     * @Postcond The new session should be either in the SessionName in success or in error message otherwise.
     */
    private DataObject openSession(DataObject g_dObj) {
    	FtpSession l_ftp;
    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter openSession: arguments="+g_dObj.toString());
    	l_ftp = new FtpSession();
    	try {
    		l_ftp.login(getDeviceIpAddress(), CSS_LOGIN_NAME, CSS_LOGIN_PASS);
    		if(m_SessionsTable==null)
    			m_SessionsTable = new Hashtable();
    		m_SessionsTable.put(g_dObj.getSessionName(),l_ftp);
    	} catch (FtpErrorException e) {
    		g_dObj.setError(-1);			
		}catch (FtpProtocolErrorException e) {
			g_dObj.setError(-1);			
		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit openSession return="+g_dObj.toString());
        return g_dObj;
    }

	/**
     * Closes an ftp Server session.
     *
     * @Precond. A connection with an FTP server should be established
     * @Precond. session name should have been used to open an FTP session.
     * @param g_dObj DataObject with session name set.
     * @return DataObject with result stated    
     * @Postcond The session should be closed completly. 
      */
    private DataObject closeSession(DataObject g_dObj) {
    	FtpSession l_ftp;
    	
    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter closeSession() arguments: g_dObj ="+g_dObj.toString());
    	if(m_SessionsTable==null) {
    		g_dObj.setError(-2);
    	} else {
    		l_ftp = (FtpSession) m_SessionsTable.get(g_dObj.getSessionName());
    		if (l_ftp==null) {
        		g_dObj.setError(-2);
    		} else {
    			try {
					l_ftp.logoff();
				} catch (FtpErrorException e) {
		    		g_dObj.setError(-3);
				} catch (FtpProtocolErrorException e) {
		    		g_dObj.setError(-3);
				}
    		}
    	}
    	Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit closeSession() return="+g_dObj.toString());
        return g_dObj;
    }

/**
 * ftp Get from an ftp Server.
 *
 * @Precond. A connection with an FTP server should be establised
 * @Precond. session name should have been used to open an ftp session.
 * @param g_dObj DataObject with session name set.
 * @return DataObject with result stated      
 */
    private DataObject doFtpGet(DataObject g_dObj) {
    	FtpSession l_ftp;
    	
    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpGet() arguments: g_dObj ="+g_dObj.toString());
    	if(m_SessionsTable==null) {
    		g_dObj.setError(-2);
    	} else {
    		l_ftp = (FtpSession) m_SessionsTable.get(g_dObj.getSessionName());
    		if (l_ftp==null) {
        		g_dObj.setError(-2);
    		} else {
    			g_dObj= doFtpGet(g_dObj, l_ftp);
    		}
    	}
    	Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpGet() return="+g_dObj.toString());
        return g_dObj;
    }
    
	private DataObject doFtpGet(DataObject g_dObj, FtpSession g_ftp) {
		
	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpGet() arguments: g_dObj ="+g_dObj.toString()+" g_ftp= "+g_ftp);
		// A data get primitive.
		try {
			g_ftp.get( (String) g_dObj.getParameterValue("destination"), 
					   (String) g_dObj.getParameterValue("source"));
		} catch (FtpErrorException e) {
    		g_dObj.setError(-4);
		}catch (FtpProtocolErrorException e) {
    		g_dObj.setError(-4);
    		
		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpGet() return="+g_dObj.toString());
		return g_dObj;							
	}
	
/**
 * ftp Get To buffer from an ftp Server.
 *
 * @Precond. A connection with an FTP server should be establised
 * @Precond. session name should have been used to open an ftp session.
 * @param g_dObj DataObject with session name set.
 * @return DataObject with result stated      
 */
    public DataObject doFtpGetToBuff(DataObject g_dObj) {
    	FtpSession l_ftp;
    	
    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpGetToBuf() arguments: g_dObj ="+g_dObj.toString());
    	if(m_SessionsTable==null) {
    		g_dObj.setError(-2);
    	} else {
    		l_ftp = (FtpSession) m_SessionsTable.get(g_dObj.getSessionName());
    		if (l_ftp==null) {
        		g_dObj.setError(-2);
    		} else {
    			g_dObj= doFtpGetToBuff(g_dObj, l_ftp);
    		}
    	}
    	Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpGetToBuf() return="+g_dObj.toString());
        return g_dObj;
    }
    
	public DataObject doFtpGetToBuff(DataObject g_dObj, FtpSession g_ftp) {
		
	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpGetToBuf() arguments: g_dObj ="+g_dObj.toString()+" g_ftp= "+g_ftp);
		// A data get primitive.
		try {
			byte[] l_data = g_ftp.getToBuff( 	(String) g_dObj.getParameterValue("source"));
			RealTimeData l_rtD = new RealTimeData();
			l_rtD.setData(l_data);
			g_dObj.setParameterValue("buff", l_rtD);
		} catch (FtpErrorException e) {
    		g_dObj.setError(-4);
		}catch (FtpProtocolErrorException e) {
    		g_dObj.setError(-4);
    		
		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpGetToBuf() return="+g_dObj.toString());
		return g_dObj;								
	}

    /**
     * ftp Put an open file to an ftp Server.
     *
     * The file name are saved in the DataObject as parameters
 	 * @Precond. A connection with an FTP server should be establised
 	 * @Precond. session name should have been used to open an ftp session.
     * @param g_dObj DataObject with session name set
     * @return DataObject with result stated      
     */
    public DataObject doFtpPut(DataObject g_dObj) {
    	FtpSession l_ftp;
    	
    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpPut() arguments: g_dObj ="+g_dObj.toString());
    	if(m_SessionsTable==null) {
    		g_dObj.setError(-2);
    	} else {
    		l_ftp = (FtpSession) m_SessionsTable.get(g_dObj.getSessionName());
    		if (l_ftp==null) {
        		g_dObj.setError(-2);
    		} else {
    			g_dObj= doFtpPut(g_dObj, l_ftp);
    		}
    	}
    	Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpPut() return="+g_dObj.toString());
        return g_dObj;
    }

    public DataObject doFtpPut(DataObject g_dObj, FtpSession g_ftp ) {
    	
	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpPut() arguments: g_dObj ="+g_dObj.toString()+" g_ftp= "+g_ftp);

		try {
			g_ftp.put((String) g_dObj.getParameterValue("source"),					
					  (String) g_dObj.getParameterValue("destination"));
		} catch (FtpErrorException e) {
    		g_dObj.setError(-5);
		}catch (FtpProtocolErrorException e) {
    		g_dObj.setError(-5);
		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpPut() return="+g_dObj.toString());
		return g_dObj;							
	}

    
    /**
     * ftp Put from a memory buffer to an ftp Server.
     *
     * The buffer and destination file name are saved in the DataObject as parameters
 	 * @Precond. A connection with an FTP server should be establised
 	 * @Precond. session name should have been used to open an ftp session.
     * @param g_dObj DataObject with session name set
     * @return DataObject with result stated      
     */
    public DataObject doFtpPutFromBuff(DataObject g_dObj) {
    	FtpSession l_ftp;
    	
    	Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpPutFromBuf() arguments: g_dObj ="+g_dObj.toString());
    	if(m_SessionsTable==null) {
    		g_dObj.setError(-2);
    	} else {
    		l_ftp = (FtpSession) m_SessionsTable.get(g_dObj.getSessionName());
    		if (l_ftp==null) {
        		g_dObj.setError(-2);
    		} else {
    			g_dObj= doFtpPutFromBuff(g_dObj, l_ftp);
    		}
    	}
    	Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpPutFromBuf() return="+g_dObj.toString());
        return g_dObj;
    }

    public DataObject doFtpPutFromBuff(DataObject g_dObj, FtpSession g_ftp ) {
    	
	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doFtpPutFromBuf() arguments: g_dObj ="+g_dObj.toString()+" g_ftp= "+g_ftp);

		try {
			g_ftp.putFromBuff(((RealTimeData) g_dObj.getParameterValue("buff")).getBinaryData(),
							(String) g_dObj.getParameterValue("destination"));
		} catch (FtpErrorException e) {
    		g_dObj.setError(-5);
		}catch (FtpProtocolErrorException e) {
    		g_dObj.setError(-5);
		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doFtpPutFromBuf() return="+g_dObj.toString());
		return g_dObj;							
	}

    /**
     * Single ftp Get operation.
     *
     * @param g_dObj a data object to be initiated on the ftp server  
     * @return DataObject with result stated
     */
	private DataObject doOneFtpGet(DataObject g_dObj) {

	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doOneFtpGet() arguments: g_dObj ="+g_dObj.toString());

		FtpSession l_ftp;
		try {
			
			l_ftp = new FtpSession();
			l_ftp.login(getDeviceIpAddress(), CSS_LOGIN_NAME, CSS_LOGIN_PASS);
			g_dObj = doFtpGet(g_dObj, l_ftp);
			l_ftp.logoff();
		} catch (Exception e) {
    		g_dObj.setError(-4);

		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doOneFtpGet() return="+g_dObj.toString());
		return g_dObj;							
	}

    /**
     * Single ftp Put operation.
     *
     * @param g_dObj a data object to be initiated on the ftp server  
     * @return DataObject with result stated
     */
	private DataObject doOneFtpPut(DataObject g_dObj) {

	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doOneFtpGet() arguments: g_dObj ="+g_dObj.toString());

		FtpSession l_ftp;
		try {
			
			l_ftp = new FtpSession();
			l_ftp.login(getDeviceIpAddress(), CSS_LOGIN_NAME, CSS_LOGIN_PASS);
			g_dObj = doFtpPut(g_dObj, l_ftp);
			l_ftp.logoff();
		} catch (Exception e) {
    		g_dObj.setError(-5);

		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doOneFtpGet() return="+g_dObj.toString());
		return g_dObj;							
	}

    /**
     * Single ftp Put operation from buffer.
     *
     * @param g_dObj a data object to be initiated on the ftp server  
     * @return DataObject with result stated
     */
	private DataObject doOneFtpPutFromBuff(DataObject g_dObj) {

	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doOneFtpPutFromBuff() arguments: g_dObj ="+g_dObj.toString());

		FtpSession l_ftp;
		try {
			
			l_ftp = new FtpSession();
			l_ftp.login(getDeviceIpAddress(), CSS_LOGIN_NAME, CSS_LOGIN_PASS);
			g_dObj = doFtpPutFromBuff(g_dObj, l_ftp);
			l_ftp.logoff();
		} catch (Exception e) {
    		g_dObj.setError(-5);

		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doOneFtpPutFromBuff() return="+g_dObj.toString());
		return g_dObj;							
	}

    /**
     * Single ftp GET TO buff operation.
     *
     * @param g_dObj a data object to be initiated on the ftp server  
     * @return DataObject with result stated
     */
	private DataObject doOneFtpGetToBuff(DataObject g_dObj) {

	    Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter doOneFtpGetToBuff() arguments: g_dObj ="+g_dObj.toString());

		FtpSession l_ftp;
		try {
			
			l_ftp = new FtpSession();
			l_ftp.login(getDeviceIpAddress(), CSS_LOGIN_NAME, CSS_LOGIN_PASS);
			g_dObj = doFtpGetToBuff(g_dObj, l_ftp);
			l_ftp.logoff();
		} catch (Exception e) {
    		g_dObj.setError(-4);

		}
	    Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit doOneFtpGetToBuff() return="+g_dObj.toString());
		return g_dObj;							
	}


}
