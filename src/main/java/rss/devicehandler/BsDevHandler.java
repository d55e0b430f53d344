/*
 * Bridges device-handler calls to the core. Commands and prompt changes go to the core protocol
 * multiplexer, and connecting goes through the connection service. One instance is created lazily
 * by getInstance and reused. Command results come back as a two-element array holding the error
 * code and the core reply.
 */
package rss.devicehandler;

import org.apache.log4j.Logger;

import rss.bridge.DevHandlerIf;
import rss.comm.cs.ConnectionService;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.service.DataObject;
import rss.util.RSSException;

public class BsDevHandler implements DevHandlerIf
{
    /**
     * Index of the Integer error code in the array returned by sendCommand.
     */
    private int COMMAND_ERROR = 0;

    /**
     * Index of the core reply in the array returned by sendCommand.
     */
    private int CORE_REPLY = 1;

    // Logger for this class
    private static Logger log = Logger.getLogger(BsDevHandler.class.getName());

    private static BsDevHandler m_instance = null;

    private BsDevHandler()
    {

    }

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static BsDevHandler getInstance()
    {
        if (m_instance == null)
        {
            m_instance = new BsDevHandler();
        }
        return m_instance;
    }

    /**
     * Delegates to sendCommand(String), so the result has the same two-element layout.
     */
    @Override
    public Object[] sendCommand(int cmdType, String cmd)
    {
        if (log.isDebugEnabled())
        {
            log.debug("begin sendCommand(int, String)");
        }
        Object[] cmdOut = sendCommand(cmd);
        if (log.isDebugEnabled())
        {
            log.debug("end sendCommand(int, String)");
        }
        return cmdOut;
    }

    @Override
    public int changePrompt(String prompt, String cmd)
    {
        int retError = -1; // error

        // The prompt terminator is the last word of the command
        String[] elems = cmd.split("\\s+");
        String metaStr;
        // A command made only of whitespace splits into an empty array, so the whole command
        // becomes the terminator. Otherwise "set prompt #" yields "#".
        if (elems.length == 0)
        {
            metaStr = cmd;
        }
        else
        {
            metaStr = elems[elems.length - 1];
        }

        log.debug("changePrompt prompt=" + prompt + " term=" + metaStr);
        // The multiplexer's return value replaces the initial -1 and is returned as is.
        retError = ProtocolMultiplexer.getCoreProtocolMultiplexer()
                .coreChangePromptCmd(prompt, metaStr);

        log.debug("end changePrompt(String, String)");
        return retError;
    }

    @Override
    public Object[] sendCommand(String cmd)
    {
        Object[] retVal = new Object[2];
        if (log.isDebugEnabled())
        {
            log.debug("sendCommand command=" + cmd);
        }

        DataObject dataObject = ProtocolMultiplexer.getCoreProtocolMultiplexer()
                .processCoreCmd(cmd);
        // Element 0 holds the boxed error code and element 1 holds the reply, both taken from the
        // returned DataObject.
        retVal[COMMAND_ERROR] = new Integer(dataObject.getError());
        retVal[CORE_REPLY] = dataObject.getCoreReply();
        if (log.isDebugEnabled())
        {
            log.debug("end sendCommand(String)");
        }
        return retVal;
    } 

    /**
     * This method will connect to the core
     * @return True if connected. False if not connected.
     */
    public boolean connect()
    {
        // assume failure until the connection service says connected
        boolean isConnected = false;

        try
        {
            // false if something went wrong
            isConnected = ConnectionService.connect();

        }
        catch (RSSException rssEx)
        {
            // On an RSSException the error is logged and false is returned.
            isConnected = false;
            log.error("Unable to open a connection.", rssEx);
        }
        finally
        {
            // Any other failure is swallowed and the current state returned
            return isConnected;
        }

    } // end connect
  
}
