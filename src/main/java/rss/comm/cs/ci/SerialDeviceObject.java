package rss.comm.cs.ci;

import rss.audit.Audit;
import rss.comm.connection.ConnectionScreen;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.util.RssConstants;

/**
 * Serial port implementation of the connection interface.
 */


public class SerialDeviceObject implements ConnectionInterface, RssConstants, AsciiCmdsRulesTable
{

	 private static final String FILE = "SerialDeviceObject";

   /*
    * The data object passed back and forth between modules.
    */

   protected DataObject m_dataObject;

   /*
    * The CmdHandler that will take care of multiplexing the messages
    * on to the correct Thread.
    */

   protected CmdHandler m_cmdHandler;

   /**
    * One static handler and one flag are shared by all instances and the static methods. Every
    * code sent below has a row in the table.
    */
   private static CmdHandler m_cmdHndlr;

   /*
    * The command table
    */

   static Object m_serialOperationTable[][] =
   {

		{ new Integer ( 21000 ) , null, null,

  								 new Integer( 21000 ) },

		 {new Integer(21005), null, null, new Integer( 21005 ) },

		 {new Integer(21001), null, null, new Integer( 21001 ) },

        {new Integer(21010), new String[]{"devicePrompt"},
                            new String[]{"String"}, new Integer(21010)},

        {new Integer(21033), new String[]{"deviceType"},
                            new String[]{"String"}, new Integer(21033)},

   };

   static
   {
         /*
          * Create the parsing rules object
          */

          CmdHandlerRules m_cmdHandlerRules = new CmdHandlerRules(m_serialOperationTable);

          m_cmdHndlr = new CmdHandler(m_cmdHandlerRules, "Connection Interface",
		                               ProtocolMultiplexer.getCoreProtocolMultiplexer());
   }

   private static boolean m_portOpen = false;


   public boolean disconnect()
   {
      boolean m_status = true;

      DataObject m_response = null;

	  if ( m_portOpen )
	  {
			// close the serial port
			m_response = m_cmdHndlr.processSyncRequest( 21001 );
			// Cleared whatever the close returns; a failure only shows in the return value. When
			// the port is not open nothing is sent and true is returned.
			m_portOpen = false;
	  }// end if

      if ( m_response != null && m_response.getError() != 0 )
      {
			m_status = false;
      }	// end if


      return m_status;
   }

   public boolean checkPhysicalConnection(ConnectionScreen p_screen)
   {
       Audit.audit ( AUDIT_APP_ENTER_METHOD, "SerialDeviceObject", "Enter checkPhysicalConnection" );

	   boolean m_status = true;

	   DataObject m_response = null;

	  /*
       ***********************************************************************
       *
       * close the port first if it is already open.
       *
       ***********************************************************************
       */

      if ( m_portOpen )
      {
         // The close result is ignored and m_portOpen is left as it is; it is set again only if
         // 21000 succeeds.
         m_cmdHndlr.processSyncRequest ( 21001 );
      }

      /*
        ***********************************************************************
        *
        * initialize the COM port
        *
        ***********************************************************************
       */

      m_response = m_cmdHndlr.processSyncRequest ( 21000 );

      if ( m_response.getError() == 0 )
      {
         // Set before 21005 is sent and kept if that request fails, so disconnect still closes the
         // port.
         m_portOpen = true;

         m_response = m_cmdHndlr.processSyncRequest ( 21005 );
      } // end if

      if ( m_response.getError() != 0 )
      {
		 m_status = false;
      } // end if

       Audit.audit ( AUDIT_APP_EXIT_METHOD, "SerialDeviceObject", "Exit checkPhysicalConnection "+m_status );

      return m_status;
   }

	public static boolean isSerialConnectionActive ()
	  {
      return m_portOpen;
	  }

	/**
 	 * Closes the serial port if it is open and marks the connection inactive.
	 */
	public static void cancelConnection ()
	{
		if ( m_portOpen )
		{
			 m_cmdHndlr.processSyncRequest( 21001 );
		}

		// Cleared even when the close is not sent or fails.
		m_portOpen = false;
	}
}
