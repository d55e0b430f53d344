/*
 * Dispatches Tools menu operations by name to the screen makers that open each tool. It first
 * closes the currently selected window and afterwards reopens it for the same item. Operations
 * that talk to a device check ConnectionInfoObject first. When the state is not 1, they offer a
 * popup that can open the connection screen, then check again before building anything. Set IP,
 * software download and station enable/disable makers are kept in static fields and reinitialized
 * on later calls, while password and date/time makers are created anew each time. A single shared
 * instance is handed out by getInstance.
 */
package rss.gui.tools;

import org.apache.log4j.Logger;

import rss.comm.cs.ConnectionInfoObject;
import rss.comm.cs.ConnectionService;
import rss.controller.RssWindowHandler;
import rss.gui.swdl.SwdlScreenMaker;
import rss.metadatainfo.RSSItemInfo;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;

public class WinRssToolsOperationalHandler implements RssConstants, RssErrorCodes
{
    /**
     * Created lazily on the first getInstance call; the private constructor keeps other code from
     * making more instances.
     */
    private static WinRssToolsOperationalHandler m_instance = null;
    private static PasswordProtectionScreenMaker m_passwordProtectionScreenMaker = null;
    private static SetDateAndTimeMaker m_setDateAndTimeMaker = null;
    private static SetIpScreenMaker m_setIpScreenMaker = null;
    //SWDL
    private static SwdlScreenMaker m_swdlScreenMaker;
    private static StationEnableDisableMaker m_stationEnDisMaker;
    
    /**
     * One popup is reused for every connection prompt; a true status after display leads to the
     * connection screen.
     */
    private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
    
    private final String TOOLS_NOT_CONNECTED_SERIAL = "Serial connection has not been established.\n Check the connection and communication settings.";
    private final String TOOLS_CONNECTION_REQUIRED = "Please connect to the device to perform this operation.";

    private static Logger m_logger = Logger.getLogger(WinRssToolsOperationalHandler.class);
    private WinRssToolsOperationalHandler()
    {
    }
    
    public static WinRssToolsOperationalHandler getInstance()
    {
        if ( m_instance == null )
        {
            m_instance = new WinRssToolsOperationalHandler();
        }
        return m_instance;
    }
    
    public void operationSelected( String operationName )
    {
        // Window type and item are read before the window is closed, because they are needed to
        // reopen it at the end.
        int selectedWindowType = RssWindowHandler.getInstance().getSelectedWindowType();
        RSSItemInfo selectedRSSItemInfo = 
            RssWindowHandler.getInstance().getSelectedRSSItemInfo();
        // If the window cannot be closed, no operation runs and nothing is reopened.
        if ( !RssWindowHandler.getInstance().closeCurrentWindow() )
        {
            m_logger.error("Unable to close the current window. The codeplug archive will NOT be loaded." );
            return;
        }
        
        // Names are compared ignoring case.
        if (operationName.equalsIgnoreCase("OPEN_CONNECTION_CONFIGURATION"))
        {
            handleConnectionScreen();
        }
        
        else if (operationName.equalsIgnoreCase("OPEN_SET_DEVICE_PASSWORD"))
        {
            if (ConnectionInfoObject.getConnectionState() != 1)
            {
                m_confirmPopup.display(TOOLS_NOT_CONNECTED_SERIAL);
                if (m_confirmPopup.getStatus())
                {
                    handleConnectionScreen();
                }
            }
            // This is a second check rather than an else, so a connection made through the screen
            // opened above is used straight away.
            if (ConnectionInfoObject.getConnectionState() == 1)
            {
                m_passwordProtectionScreenMaker = new PasswordProtectionScreenMaker();
                m_passwordProtectionScreenMaker.buildService();
            }
        }
        
        else if (operationName.equalsIgnoreCase("OPEN_SET_DEVICE_IP"))
        {
            // Any state other than 1, or an ethernet type, brings up the popup; the screen opens
            // only in state 1 with a serial or modem type, so another type in state 1 gets
            // neither.
            if (ConnectionInfoObject.getConnectionState() != 1  || 
                   ConnectionInfoObject.getConnectionType().equalsIgnoreCase("ethernet"))
            {
                m_confirmPopup.display(TOOLS_NOT_CONNECTED_SERIAL);
                if (m_confirmPopup.getStatus())
                {
                    handleConnectionScreen();
                }
            }
            if (ConnectionInfoObject.getConnectionState() == 1 &&
                    (ConnectionInfoObject.getConnectionType().equalsIgnoreCase("serial") ||
            		        ConnectionInfoObject.getConnectionType().equalsIgnoreCase("modem")))
            {
            	// First use builds the maker; later uses pass the operation name again and call
            	// initialize on the same maker.
            	if ( m_setIpScreenMaker == null )
            	{
            	    m_setIpScreenMaker = new SetIpScreenMaker();
            	    m_setIpScreenMaker.menuSelected(operationName);
                    m_setIpScreenMaker.buildService();
            	}
            	else
           	    {
           	        m_setIpScreenMaker.menuSelected(operationName);
           	        m_setIpScreenMaker.initialize();   	        
           	    }
            }
        }
        else if (operationName.equalsIgnoreCase("OPEN_SET_DEVICE_DATE_TIME"))
        {
            if (ConnectionInfoObject.getConnectionState() != 1)
            {
                m_confirmPopup.display(TOOLS_CONNECTION_REQUIRED);
                if (m_confirmPopup.getStatus())
                {
                    handleConnectionScreen();
                }
            }
            if (ConnectionInfoObject.getConnectionState() == 1)
            {
                m_setDateAndTimeMaker = new SetDateAndTimeMaker();
                m_setDateAndTimeMaker.buildService();
            }
        }
        else if ( operationName.equalsIgnoreCase("OPEN_SOFTWARE_DOWNLOAD"))
        {
        	// There is no connection check for this operation; the download maker is built once
        	// and reinitialized on later selections.
        	if ( m_swdlScreenMaker == null )
        	{
        		m_swdlScreenMaker = new SwdlScreenMaker();
        		m_swdlScreenMaker.buildService();
        	}
        	else
        	{
        		m_swdlScreenMaker.initialize();  	
        	}
        }
        
        else if ( operationName.equalsIgnoreCase("OPEN_STATION_ENABLE_DISABLE"))
        {
            if (ConnectionInfoObject.getConnectionState() != 1)
            {
                m_confirmPopup.display(TOOLS_CONNECTION_REQUIRED);
                if (m_confirmPopup.getStatus())
                {
                    handleConnectionScreen();
                }
            }
            if (ConnectionInfoObject.getConnectionState() == 1)
            {       
                // The station maker is built once; later selections call initialize, which reuses
                // the dialog built the first time.
                if ( m_stationEnDisMaker == null )
                {
                    m_stationEnDisMaker = new StationEnableDisableMaker();
                    m_stationEnDisMaker.buildService();
                }
                else
                {
                    m_stationEnDisMaker.initialize();   
                }
            }
            
        }
        else
        {
            // An unknown name is only logged at debug level; the closed window is still reopened
            // below.
            if ( m_logger.isDebugEnabled() )
            {
                m_logger.debug( "No such operation name exists: " + operationName );
            }
        }
        // Nothing is reopened when no item was selected; type 1 reopens a configuration window and
        // type 2 a service window.
        if ( selectedRSSItemInfo != null )
        {
           if ( selectedWindowType == 1 )
           {
               RssWindowHandler.getInstance().openConfigWindow( selectedRSSItemInfo );
           }
           else if ( selectedWindowType == 2 )
           {
               RssWindowHandler.getInstance().openServiceWindow( selectedRSSItemInfo );
           }
           else
           {
               // Any other type cannot be reopened, so it is logged as fatal and the method
               // returns.
               m_logger.fatal( "Unable to reopen the window that had to be closed. I was neither a configuration window or a service window." );
               return;
           }
        }
    }
    
    
    /**
     * Operational method; Bring up the connection screen.
     */
    public static void handleConnectionScreen()
    {
        m_logger.debug( "Enter ToolsOperationalHandler:handleConnectionScreen" );
        // Exceptions from changeConnection are logged and swallowed, so callers go on with
        // whatever connection state results.
        try
        {
            ConnectionService.changeConnection( );
        }
        catch ( Exception exc )
        {
            m_logger.error("Problem Writing To Device" +exc.getMessage(),exc);
        }
        m_logger.debug( "Exit ToolsOperationalHandler:handleConnectionScreen" );
    }    
}
