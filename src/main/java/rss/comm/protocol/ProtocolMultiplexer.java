package rss.comm.protocol;

import rss.audit.Audit;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.comm.protocol.ascii.SerialAsciiOperation;
import rss.comm.protocol.ftp.FtpOperation;
import rss.service.DataObject;
import rss.util.RssConstants;
import rss.util.RssCoreErrorCodes;
import rss.util.RssErrorCodes;

/**
 *  This class is responsible to carry out site commands with ftp and ascii 
 *  command protocols and also core commands.
 * 
 * <h2><U><B>Functionality</B></U><h2>
 * <ul>
 *   <li>Create an appropriate object ( FtpOperation or SerialAsciiOperation ) for site commands.</li>
 *   <li>Operate site commands through appropriate object.</li>
 *   <li>Create an instance of the <code>SerialAsciiOperation</code> object for core commands.</li>
 *   <li>Operate core commands through <code>SerialAsciiOperation</code> object.</li>
 * 
 * </ul>
 * 
 * <h2><U><B>CONSTRACTION: </B></U></h2>
 * <ul>
 *   <li>This class has no constractor.</li>
 * 
 * </ul>
*/

public class ProtocolMultiplexer implements RssErrorCodes,RssConstants,AsciiCmdsRulesTable, RssCoreErrorCodes    
{
    /** Implemtaion purpose field */
    public static boolean m_available = true;
    

    /**
    * Hold the shared core object instance.
    */
    private static ProtocolMultiplexer m_coreProtocolMultiplexer;
    
    public static final long FTP_MAX_RANGE = 999L;
    public static final long CMD_PROTOCAL_MAX_RANGE = 19999L;
    public static final long ASCII_MAX_RANGE = 29999L;
    
    public static FtpOperation m_ftp; 
    public static SerialAsciiOperation m_ascii;

    //---------------------------------------------------------------------
    public int coreChangePromptCmd( String g_cmd, String g_prompt)
    {                           
        int error=0; // set the default!!!
        
        //Create a new DataObject for the request.        
        DataObject dataObject = new DataObject();        
        DataObject returnedDataObject = null;
        dataObject.setProtocolKey(21015);
        dataObject.setCoreCmd(g_cmd);        
        if(m_ascii == null)
            m_ascii = new SerialAsciiOperation();
        returnedDataObject =  m_ascii.doOperation(dataObject);
            
        error = returnedDataObject.getError();
        String coreRecieved = returnedDataObject.getCoreReply();   
        if ( ( coreRecieved!=null)&&(coreRecieved.length()==0) )
            error=-23;        
        else if ( (error == 0)&&(coreRecieved!=null) )
        {                                             
            if( coreRecieved.lastIndexOf(g_prompt) < 0 )
            error = -21;
        }   
        else if ( error==-19)
            ;
        else if (error == -575)
            ;
        else if (error == -220)
            ;
        else
            error= -20 ;            

        return error;
    }

    public DataObject processCoreCmd( String g_coreCmd )
    {  
        int error=0;
                
        DataObject dataRequest = new DataObject();
        dataRequest.setProtocolKey(21015);
        dataRequest.setCoreCmd(g_coreCmd);        
        if(m_ascii == null) 
            m_ascii = new SerialAsciiOperation();
        DataObject dataReply = m_ascii.doOperation(dataRequest);
            
        error = dataReply.getError();
        if ( error != -19 &&  error != 0 ) 
        { 
            dataReply.setError(-20);
        }        
        return dataReply;
    } 
    
    public DataObject process(DataObject g_dataRequest) 
    {
        DataObject dataReply = null;
        if(g_dataRequest.getProtocolKey() < FTP_MAX_RANGE)//if use ftp as protocol interface
        { 
            if(m_ftp == null)
                m_ftp = new FtpOperation();
            dataReply = m_ftp.doOperation(g_dataRequest);
            if(dataReply.getError() != 0) //encode the error codes
            {
                if(dataReply.getError() > 0)
                    dataReply.setError( (-1* dataReply.getError()) - 65536);
                else
                    dataReply.setError(dataReply.getError() - 65536);
            }
        }
        else if((g_dataRequest.getProtocolKey() < ASCII_MAX_RANGE) && (g_dataRequest.getProtocolKey() > CMD_PROTOCAL_MAX_RANGE))
        {
            if(m_ascii == null)
                m_ascii = new SerialAsciiOperation();
            dataReply = m_ascii.doOperation(g_dataRequest);
            if(dataReply.getError() != 0) //encode the error codes
            {
                if(dataReply.getError() > 0)
                    dataReply.setError((-1* dataReply.getError()) - 131072);
                else
                    dataReply.setError(dataReply.getError() - 131072);
            }
        }
        else
        {
            Audit.error(this.toString(), "process: undefined protocal key " + g_dataRequest.getProtocolKey());
        }
        return dataReply;
    }

    public static void setCoreProtocolMultiplexer(ProtocolMultiplexer coreProtocolMultiplexer)
    {
        m_coreProtocolMultiplexer = coreProtocolMultiplexer;
    }

    public static ProtocolMultiplexer getCoreProtocolMultiplexer()
    {
        return m_coreProtocolMultiplexer;
    }

}
