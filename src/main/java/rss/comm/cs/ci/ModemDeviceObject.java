package rss.comm.cs.ci;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.comm.connection.ConnectionScreen;
import rss.comm.connection.ModemConfiguration;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.swdl.SwdlScreen;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.swdl.SwdlOperationHandler;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/**
 * Modem implementation of the connection interface. While dialing, a worker thread updates the
 * status bar of the ConnectionScreen (or the SWDL message pane); all other methods run on the
 * calling thread.
 */

public class ModemDeviceObject implements ConnectionInterface, RssConstants, RssErrorCodes, AsciiCmdsRulesTable
{
    private ErrorPopup m_errorPopup = new ErrorPopup();

    private static final int MODEM_INITIALIZATION = 0;

    private static final int MODEM_DIAL_STRING = 1;
    private static final int MODEM_DIAL_NUMBER = 2;
    private static final int MODEM_ABORT_CONNECTION = 3;
    private static final int MODEM_WAIT_REDIAL = 4;
    private static final int MODEM_END_SEQUENCE = 5;
    private static final int MODEM_IDLE_STATE = 6;

    /**
     * Both dialing methods share this static state. Only a successful configuration read sets it
     * to MODEM_INITIALIZATION. Every run ends at MODEM_ABORT_CONNECTION or MODEM_END_SEQUENCE, and
     * the starting value is MODEM_ABORT_CONNECTION, so after a failed read the dialing loop is
     * skipped.
     */
    private static int m_dialSequence = MODEM_ABORT_CONNECTION;

    private static final String FILE = "ModemDeviceObject";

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
     * One static handler serves every instance and the static methods, so all of them share a
     * single port state.
     */
    private static CmdHandler m_cmdHndlr;

    /*
     * variable used by the status bar worker thread.
     */

    private static StatusBarWorker m_sbUpdater = null;

    /*
     * variable used by the message pane worker thread.
     */

    private static SwdlMsgPaneWorker m_mpUpdater = null;

    /*
     * the thread that the status worker is running on.
     * Set when dialing starts, used in cancelConnection
     * to wait for the thread to end.
     */

    private static Thread m_statusThrd = null;

    /*
     * The command table
     */

    static Object m_modemOperationTable[][] =
            {

                    {new Integer(21013), null, null, new Integer(21013)},

                    {new Integer(21011), null, null, new Integer(21011)},

                    {new Integer(21012), null, null, new Integer(21012)},

                    {new Integer(21005), null, null, new Integer(21005)},

                    {new Integer(21001), null, null, new Integer(21001)},

                    {new Integer(21010), new String[]{"devicePrompt"},
                        new String[]{"String"}, new Integer(21010)},

                    {new Integer(21033), new String[]{"deviceType"},
                        new String[]{"String"}, new Integer(21033)},

            };

    /**
     * Each table row lists a command code, parameter names and types, and a second code. Every
     * code this class passes to processSyncRequest has a row, and getDeviceType reads the
     * "deviceType" parameter declared in the 21033 row. The handler is built when the class loads,
     * so the core protocol multiplexer is fetched on first use of this class.
     */
    static
    {
        /*
        * Create the parsing rules object
        */

        CmdHandlerRules m_cmdHandlerRules = new CmdHandlerRules(m_modemOperationTable);

        m_cmdHndlr = new CmdHandler(m_cmdHandlerRules, "Connection Interface",
                ProtocolMultiplexer.getCoreProtocolMultiplexer());
    }

    /**
     * Set only after a successful dial. Cleared by disconnect, by cancelConnection and by
     * accepting the hangup prompt.
     */
    private static boolean m_portOpen = false;

    /**
     * Clears m_portOpen before sending the close request, so the port counts as closed even if the
     * close fails; that failure only shows in the return value. When the port is not open nothing
     * is sent and true is returned.
     */
    public boolean disconnect()
    {
        boolean m_status = true;

        DataObject m_response = null;

        if ( m_portOpen )
        {
            m_portOpen = false;

            // close the modem port
            m_response = m_cmdHndlr.processSyncRequest( 21012 );
        }

        if ( m_response != null && m_response.getError() != 0 )
        {
            m_status = false;
        } // end if

        return m_status;
    }

    /*
     * Method: checkPhysicalConnection(ConnectionScreen)
     *
     * Initializes the modem and dials the remote modem, redialing while the remote modem is busy.
     * This method also handles all user requests to hang up while dialing.
     *
     * @param p_screen the screen whose status bar shows the dialing progress.
     *
     * @return true if successfully able to make a connection to a device, otherwise false
     *
     */

    public boolean checkPhysicalConnection(ConnectionScreen p_screen)
    {
        // The worker is created, and the status bar blanked, on every call, even when the existing
        // connection is kept. It is held in a static field so cancelConnection can reach it from
        // another thread.
        Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter checkPhysicalConnection");

        boolean m_status = true;

        int m_sequence = -1;
        
        // waitForConnect(s)

        int m_waitForConnect = 0;

        // pauseBetCalls(s)

        int m_pauseBetCalls = 0;

        // seconds left in the redial countdown.
        int m_countSec = 0;

        //Use the DataObject to determine the cause of a FAILURE type code.
        
        DataObject m_failureInformation = new DataObject();

        //Create the status bar worker.

        m_sbUpdater = new StatusBarWorker(p_screen);

        /*
         ***********************************************************************
         *
         * reset the timers.
         *
         ***********************************************************************
        */

        long m_startTimer = System.currentTimeMillis();

        // Refreshed at the end of every loop pass, so the redial countdown compares against the
        // time of the previous pass.
        long m_currentTimer = m_startTimer;

        // return a Data Object to capture local and call returned error response.
        DataObject m_response = new DataObject();

        /*
         ***********************************************************************
         *
         * set the error to default value to go through process
         *
         ***********************************************************************
         */

        m_response.setError ( 0 );

        /*
         ***********************************************************************
         *
         * check for an already open port if so ask for a hangup using the
         * user interface screens
         *
         ***********************************************************************
         */

        if ( m_portOpen )
        {
            // Declining keeps the open connection. The dialing block is skipped, 21005 is sent
            // again on the open port, and the result depends only on that request.
            int m_decision = JOptionPane.showConfirmDialog( p_screen.m_window, "The RSS is currently online with a remote modem.\n" +

                    "Do you wish to hangup the current connection?",

                    "HangUp Current Connection?", JOptionPane.YES_NO_OPTION );

            if ( m_decision == JOptionPane.YES_OPTION )
            {
                // m_portOpen is cleared whatever the close request returns.
                m_response = m_cmdHndlr.processSyncRequest ( 21012 );

                m_portOpen = false;
            } // end if
        } // end if

        /*
		 ***********************************************************************
		 *
		 * process request to go online
		 *
		 ***********************************************************************
		*/

        if ( !m_portOpen )
        {

            /*
			 ***********************************************************************
			 *
			 * get the waitForConnect value from the modem configuration.
			 *
			 ***********************************************************************
			*/

            Integer m_timeout = ModemConfiguration.getWaitForConnect( m_response );

            // use the value only if it was read successfully

            if ( m_response.getError() == 0 )
            {
                m_waitForConnect = m_timeout.intValue();
            } // end if

            /*
			 ***********************************************************************
			 *
			 * get the pauseBetCalls value from the modem configuration.
			 *
			 ***********************************************************************
			*/

            Integer m_pause = ModemConfiguration.getPauseBetCalls( m_response );

            // use the value only if it was read successfully

            if ( m_response.getError() == 0 )
            {
                m_pauseBetCalls = m_pause.intValue();
            } // end if

            //Prepare to process dialing, start the status bar worker thread.

            if ( m_response.getError() == 0 )
            {
                // A daemon thread, so a worker still running does not keep the JVM alive. It stays
                // in m_statusThrd for cancelConnection to join.
                m_statusThrd = new Thread ( m_sbUpdater );

                m_statusThrd.setDaemon(true);

                m_statusThrd.start();

                //Allow the dial sequence to be processed.

                m_dialSequence = MODEM_INITIALIZATION;

            } // end if
            else 
            {
                // A configuration read failure is reported as -501 in place of the error it
                // returned. m_dialSequence still holds the previous run's final state, so the loop
                // below is skipped and the method returns false.
                m_response.setError( -501 );

                m_errorPopup.display( m_response.getError() );
            } // end else

            /*
             ***********************************************************************
             *
             * process the dialing sequence UNTIL:
             *
             * (a) the response DataObject is not successfully back
             * (b) the user selects hangup
             *
             ***********************************************************************
             */

            while ( ( m_dialSequence != MODEM_ABORT_CONNECTION ) && ( m_dialSequence != MODEM_END_SEQUENCE ) )
            {
                // Dialing runs on the calling thread and each processSyncRequest blocks. A hangup
                // from cancelConnection only takes effect at the next hangUpRequested check, after
                // the request in progress returns.
                switch (m_dialSequence)
                {
                    case MODEM_INITIALIZATION:

                        //Update the status bar
                        m_sbUpdater.setStatus("Initializing Modem...");

                        //Send modem initialization
                        m_response = m_cmdHndlr.processSyncRequest(21013);

                        //Validate response and route
                        if (m_response.getError() == 0)
                        {
                            m_dialSequence = MODEM_DIAL_NUMBER;
                        } // end if
                        else
                        {
                            //Stop the status bar worker.

                            m_sbUpdater.stopUpdater();
                            //Jump out of dialing sequence
                            m_errorPopup.display( m_response.getError() );
                            // m_response keeps the error, so the method returns false and neither
                            // 21005 nor 21012 is sent.
                            m_dialSequence = MODEM_END_SEQUENCE;
                        } // end else

                        // A hangup overrides the end state set above; the result is false either
                        // way.
                        if ( m_sbUpdater.hangUpRequested() )
                        {
                            m_status = false;

                            m_dialSequence = MODEM_ABORT_CONNECTION;
                        } // end if

                        break;

                    // The worker counts waitForConnect seconds down on the status bar while the
                    // dial request below blocks. The count is display only and does not end or
                    // time the request.
                    case MODEM_DIAL_NUMBER:

                        /*
                         ***********************************************************************
                         *
                         * check if hung up first
                         *
                         ***********************************************************************
                         */

                        if ( m_sbUpdater.hangUpRequested() )
                        {
                            m_status = false;

                            m_dialSequence = MODEM_ABORT_CONNECTION;

                            break;
                        }

                        // Enter connect countdown sequence into the thread.

                        m_sbUpdater.enterConnectCD( m_waitForConnect );

                        //Dial the remote modem.

                        m_response = m_cmdHndlr.processSyncRequest ( 21011 );

                        //End the sequence unless the remote modem is busy

                        m_dialSequence = MODEM_END_SEQUENCE;

                        //Check FAILURE

                        if ( m_response.getError() != 0 )
                        {
                            // Only a busy reply (-131094) leads to a redial. Redialing repeats
                            // without limit until the line is not busy or a hangup is requested.
                            // Every other error ends dialing with a popup.
                            if ( m_response.getError() == -131094 )
                            {
                                // Remote modem busy: enter redial countdown sequence into the thread.

                                m_sbUpdater.enterReDialCD( m_pauseBetCalls );

                                //Make suitable parameters for the countdown sequence.

                                m_countSec = m_pauseBetCalls;

                                //Begin redial sequence

                                m_dialSequence = MODEM_WAIT_REDIAL;

                            } // end if

                            else if ( m_response.getError() == -131095 )
                            {
                                // Stop the updater before posting message
                                m_sbUpdater.stopUpdater();

                                // stopUpdater also sets the worker's final text to an empty
                                // string, so the worker clears the status bar as it exits instead
                                // of leaving a countdown beside the message.
                                m_errorPopup.display( "The modem returned " + ModemConfiguration.getFailure1String( m_failureInformation ) );

                                m_dialSequence = MODEM_END_SEQUENCE;

                            } // end else if

                            else if ( m_response.getError() == -131096 )
                            {
                                // Stop the updater before posting message
                                m_sbUpdater.stopUpdater();

                                m_errorPopup.display( "The modem returned " + ModemConfiguration.getFailure2String( m_failureInformation ) );

                                m_dialSequence = MODEM_END_SEQUENCE;

                            } // end else if

                            else if ( m_response.getError() == -131097 )
                            {
                                // Stop the updater before posting message
                                m_sbUpdater.stopUpdater();

                                m_errorPopup.display( "The modem returned " + ModemConfiguration.getFailure3String( m_failureInformation ) );

                                m_dialSequence = MODEM_END_SEQUENCE;

                            } // end else if

                            else if ( m_response.getError() == -131098 )
                            {
                                // Stop the updater before posting message
                                m_sbUpdater.stopUpdater();

                                m_errorPopup.display( "The modem returned " + ModemConfiguration.getFailure4String( m_failureInformation ) );

                                m_dialSequence = MODEM_END_SEQUENCE;

                            }// end else if

                            else
                            {
                                //Stop the status bar worker.

                                m_sbUpdater.stopUpdater();

                                //Jump out of dialing sequence

                                m_errorPopup.display( m_response.getError() );

                                m_dialSequence = MODEM_END_SEQUENCE;

                            } // end else

                        } // end if ( m_response... )

                        // check if the user hung up the connection using the bar
                        if ( m_sbUpdater.hangUpRequested() )
                        {
                            // stop dialing

                            m_status = false;

                            // end dialing
                            m_dialSequence = MODEM_ABORT_CONNECTION;
                        } // end if

                        break;

                    // This state never sleeps. Each pass yields and loops straight back, so the
                    // calling thread polls until the countdown ends. m_startTimer is reset only on
                    // a decrement, so the first decrement usually fires on the first pass. With
                    // pauseBetCalls 3 the count goes 3, 2, 1, 0, -1 at about 0, 1, 2 and 3
                    // seconds, so the redial follows about 3 seconds later. The worker keeps its
                    // own countdown from the same starting value, and the two counts are not
                    // synchronized.
                    case MODEM_WAIT_REDIAL:

                        /*
						 ***********************************************************************
						 *
						 * check if hung up first
						 *
						 ***********************************************************************
						*/

                        if ( m_sbUpdater.hangUpRequested() )
                        {
                            m_status = false;

                            //Jump out of dialing sequence
                            m_dialSequence = MODEM_ABORT_CONNECTION;

                            break;
                        }// end if ( m_sbUpdater.hangUpRequested() )
                        else
                        {
                            /**
							 * Yield to other threads for enough time for our
							 * countdown to be updated and sent to the status
							 * bar.
							 */

                            Thread.yield();

                            // get current system timer variable
                            // to decide PAUSE countdown

                            if ( ( m_countSec >= 0 ) && ( ( m_currentTimer - m_startTimer ) >= 1000 ) )
                            {
                                //Reset Timer to decide next countdown pause.

                                m_startTimer = m_currentTimer;

                                //Decrement the remaining seconds.
                                m_countSec--;

                            }

                            // countdown has ended, continue to dial.
                            if ( m_countSec < 0 )
                            {
                                // re-dial
                                m_dialSequence = MODEM_DIAL_NUMBER;
                            } // end if

                            // Both branches break, so this case never falls through into
                            // MODEM_IDLE_STATE.
                            break;
                        }

                    // Both branches leave the loop; a hangup only changes the returned status.
                    case MODEM_IDLE_STATE:

                        if ( m_sbUpdater.hangUpRequested() )
                        {
                            m_status = false;

                            m_dialSequence = MODEM_ABORT_CONNECTION;

                            break;
                        }

                        // nothing left to do in the idle state, so just exit.
                        m_dialSequence = MODEM_ABORT_CONNECTION;
                        break;

                    // Any unlisted state ends the loop without changing m_status.
                    default:
                        // route to flush sequence
                        m_dialSequence = MODEM_ABORT_CONNECTION;
                        break;

                } // end switch

                /*
                 ***********************************************************************
                 *
                 * set the current system timer during the object dispatch period
                 *
                 ***********************************************************************
                */

                m_currentTimer = System.currentTimeMillis();

            } // ( m_dialSequence != ...

            // The worker is told to stop but not joined; it exits on its next poll. m_sbUpdater is
            // cleared, so a later cancelConnection no longer flags this attempt, while
            // m_statusThrd keeps the thread reference.
            if (  ( m_statusThrd != null ) && m_statusThrd.isAlive() )
            {
                // stop the status bar thread
                m_sbUpdater.stopUpdater();
            }

            m_sbUpdater = null;
        } // end if ( !portOpen )

        // Success needs both no hangup and error 0. A hangup requested while the dial was blocking
        // can arrive after the line came up. That case has m_status false with error 0, so it
        // takes the 21012 branch below and the line is dropped.
        if ( m_status && m_response.getError() == 0 )
        {
            // Set before 21005 is sent and kept if that request fails, so disconnect or
            // cancelConnection still closes the port.
            m_portOpen = true;

            m_response = m_cmdHndlr.processSyncRequest( 21005 );
        } // end if
        else if ( m_response.getError() == 0 )
        {
            // hang up the line that was brought up before the hangup request
            m_cmdHndlr.processSyncRequest( 21012 );
        } // end else if

        if ( m_response.getError() != 0 )
        {
            m_status = false;

        } // end if
       
        Audit.audit( AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit checkPhysicalConnection " + m_status );

        return m_status;
    }

    /**
     * Modem connection used by software download. Progress is shown through the SWDL operation handler
     * instead of the status bar, and failures are returned to the caller instead of being displayed.
     *
     * @param p_screen the software download screen
     * @param m_swdlOpnHdlr the handler that shows the progress
     * @return a Vector holding the success flag (Boolean), the modem failure message (String) and the error code (Integer)
     */
    public static Vector modemSWDLConnect(SwdlScreen p_screen, SwdlOperationHandler m_swdlOpnHdlr)
    {
        // Same dialing sequence as checkPhysicalConnection, but nothing is displayed. Failures go
        // into the returned Vector, and no 21005 request follows a successful dial. When the port
        // is already open nothing is sent and [true, null, null] is returned.
        Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter modemSWDLConnect");

        boolean m_status = true;

        int m_sequence = -1;

        // waitForConnect(s)

        int m_waitForConnect = 0;

        // pauseBetCalls(s)

        int m_pauseBetCalls = 0;

        // seconds left in the redial countdown.
        int m_countSec = 0;

        //Use the DataObject to determine the cause of a FAILURE type code.

        DataObject m_failureInformation = new DataObject();

        //Create the message pane worker.

        m_mpUpdater = new SwdlMsgPaneWorker(p_screen, m_swdlOpnHdlr);

        /*
         ***********************************************************************
         *
         * reset the timers.
         *
         ***********************************************************************
        */

        long m_startTimer = System.currentTimeMillis();

        long m_currentTimer = m_startTimer;

        // return a Data Object to capture local and call returned error response.
        DataObject m_response = new DataObject();

        /*
         ***********************************************************************
         *
         * set the error to default value to go through process
         *
         ***********************************************************************
         */
        m_response.setError(0);

        // Index 1 of the result, set only for the four modem failure replies -131095 to -131098.
        String m_respString = null;
        // Index 2 of the result, set for a configuration read failure (-501), an initialization
        // failure and any dial error other than the four above and busy. At most one of the two
        // fields is set.
        Integer m_errorCode = null;

        /*
		 ***********************************************************************
		 *
		 * process request to go online
		 *
		 ***********************************************************************
		*/
        if (!m_portOpen)
        {
            /*
			 ***********************************************************************
			 *
			 * get the waitForConnect value from the modem configuration.
			 *
			 ***********************************************************************
			*/
            Integer m_timeout = ModemConfiguration.getWaitForConnect(m_response);

            // use the value only if it was read successfully

            if (m_response.getError() == 0)
            {
                m_waitForConnect = m_timeout.intValue();
            } // end if

            /*
			 ***********************************************************************
			 *
			 * get the pauseBetCalls value from the modem configuration.
			 *
			 ***********************************************************************
			*/
            Integer m_pause = ModemConfiguration.getPauseBetCalls(m_response);

            // use the value only if it was read successfully

            if (m_response.getError() == 0)
            {
                m_pauseBetCalls = m_pause.intValue();
            } // end if
            //Prepare to process dialing, start the message pane worker thread.
            if (m_response.getError() == 0)
            {
                // Kept in the same static m_statusThrd as the status bar worker, so
                // cancelConnection joins whichever worker was started last.
                m_statusThrd = new Thread(m_mpUpdater);

                m_statusThrd.setDaemon(true);
                m_statusThrd.start();
                //Allow the dial sequence to be processed.
                m_dialSequence = MODEM_INITIALIZATION;
            } // end if
            else
            {
                // As in checkPhysicalConnection, the loop below is then skipped because
                // m_dialSequence still holds the previous run's final state.
                m_response.setError(-501);
                // this error will be handled by the calling method.
                m_errorCode = new Integer(m_response.getError());
            } // end else

            /*
             ***********************************************************************
             *
             * process the dialing sequence UNTIL:
             *
             * (a) the response DataObject is not successfully back
             * (b) the user selects hangup
             *
             ***********************************************************************
             */
            while ((m_dialSequence != MODEM_ABORT_CONNECTION) && (m_dialSequence != MODEM_END_SEQUENCE))
            {
                switch (m_dialSequence)
                {
                    case MODEM_INITIALIZATION:

                        //Update the message pane
                        m_mpUpdater.setStatus("Initializing Modem...");
                        //Send modem initialization
                        m_response = m_cmdHndlr.processSyncRequest(21013);
                        //Validate response and route
                        if (m_response.getError() == 0)
                        {
                            m_dialSequence = MODEM_DIAL_NUMBER;
                        } // end if
                        else
                        {
                            //Stop the message pane worker.
                            m_mpUpdater.stopUpdater();
                            //Jump out of dialing sequence
                            m_errorCode = new Integer(m_response.getError());
                            m_dialSequence = MODEM_END_SEQUENCE;
                        } // end else
                        // Hangups here do not touch m_status; it is derived from hangUpRequested
                        // after the loop.
                        if (m_mpUpdater.hangUpRequested())
                        {
                            m_dialSequence = MODEM_ABORT_CONNECTION;
                        } // end if
                        break;
                    case MODEM_DIAL_NUMBER:
                         /*
                          ***********************************************************************
                          *
                          * check if hung up first
                          *
                          ***********************************************************************
                         */
                        if (m_mpUpdater.hangUpRequested())
                        {
                            m_dialSequence = MODEM_ABORT_CONNECTION;
                            break;
                        }
                        // Enter connect countdown sequence into the thread.
                        m_mpUpdater.enterConnectCD(m_waitForConnect);
                        //Dial the remote modem.
                        m_response = m_cmdHndlr.processSyncRequest(21011);
                        //End the sequence unless the remote modem is busy
                        m_dialSequence = MODEM_END_SEQUENCE;
                        //Check FAILURE
                        if (m_response.getError() != 0)
                        {
                            // Busy redials without limit, as in checkPhysicalConnection; no result
                            // field is set for it.
                            if (m_response.getError() == -131094)
                            {
                                // Remote modem busy: enter redial countdown sequence into the thread.
                                m_mpUpdater.enterReDialCD(m_pauseBetCalls);
                                //Make suitable parameters for the countdown sequence.
                                m_countSec = m_pauseBetCalls;
                                //Begin redial sequence
                                m_dialSequence = MODEM_WAIT_REDIAL;
                            } // end if
                            else if (m_response.getError() == -131095)
                            {
                                // Stop the updater before building the message
                                m_mpUpdater.stopUpdater();
                                // The text is returned instead of shown, and m_errorCode stays
                                // null, so the caller must look at index 1 as well as index 2.
                                m_respString = "The modem returned " + ModemConfiguration.getFailure1String(m_failureInformation);
                            } // end else if
                            else if (m_response.getError() == -131096)
                            {
                                // Stop the updater before building the message
                                m_mpUpdater.stopUpdater();
                                m_respString = "The modem returned " + ModemConfiguration.getFailure2String(m_failureInformation);
                            } // end else if
                            else if (m_response.getError() == -131097)
                            {
                                // Stop the updater before building the message
                                m_mpUpdater.stopUpdater();
                                m_respString = "The modem returned " + ModemConfiguration.getFailure3String(m_failureInformation);
                            } // end else if
                            else if (m_response.getError() == -131098)
                            {
                                // Stop the updater before building the message
                                m_mpUpdater.stopUpdater();
                                m_respString = "The modem returned " + ModemConfiguration.getFailure4String(m_failureInformation);
                            }// end else if
                            else
                            {
                                //Stop the message pane worker.
                                m_mpUpdater.stopUpdater();
                                //Jump out of dialing sequence
                                m_errorCode = new Integer(m_response.getError());
                            } // end else
                        } // end if ( m_response... )
                        // check if the user hung up the connection
                        if (m_mpUpdater.hangUpRequested())
                        {
                            m_dialSequence = MODEM_ABORT_CONNECTION;
                        } // end if
                        break;
                    // Same busy-polling countdown as in checkPhysicalConnection: pauseBetCalls 3
                    // gives a redial about 3 seconds later.
                    case MODEM_WAIT_REDIAL:
                        /*
					 ***********************************************************************
					 *
					 * check if hung up first
					 *
					 ***********************************************************************
					*/
                        if (m_mpUpdater.hangUpRequested())
                        {
                            m_dialSequence = MODEM_ABORT_CONNECTION;
                            break;
                        }// end if ( m_mpUpdater.hangUpRequested() )
                        else
                        {
                            /**
							 * Yield to other threads for enough time for our
							 * countdown to be updated and sent to the message
							 * pane.
							 */
                            Thread.yield();
                            // get current system timer variable
                            // to decide PAUSE countdown

                            if ((m_countSec >= 0) && ((m_currentTimer - m_startTimer) >= 1000))
                            {
                                //Reset Timer to decide next countdown pause.
                                m_startTimer = m_currentTimer;
                                //Decrement the remaining seconds.
                                m_countSec--;
                            }
                            // countdown has ended, continue to dial.
                            if (m_countSec < 0)
                            {
                                // re-dial
                                m_dialSequence = MODEM_DIAL_NUMBER;
                            } // end if
                            // Both branches break, so there is no fall-through into
                            // MODEM_IDLE_STATE.
                            break;
                        }
                    case MODEM_IDLE_STATE:

                        if (m_mpUpdater.hangUpRequested())
                        {
                            m_dialSequence = MODEM_ABORT_CONNECTION;
                            break;
                        }

                        // nothing left to do in the idle state, so just exit.
                        m_dialSequence = MODEM_ABORT_CONNECTION;
                        break;
                    default:
                        m_dialSequence = MODEM_ABORT_CONNECTION;
                        break;
                } // end switch
                /*
                 ***********************************************************************
                 *
                 * set the current system timer during the object dispatch period
                 *
                 ***********************************************************************
                */
                m_currentTimer = System.currentTimeMillis();
            } // ( m_dialSequence != ...
            if ((m_statusThrd != null) && m_statusThrd.isAlive())
            {
                // stop the message pane thread
                m_mpUpdater.stopUpdater();
            }
            // A hangup seen at any point, even after a successful dial, makes the result false. A
            // later cancelConnection cannot affect this attempt, because m_mpUpdater is cleared
            // next.
            m_status = !m_mpUpdater.hangUpRequested();
            m_mpUpdater = null;
            if (m_status && m_response.getError() == 0)
            {
                m_portOpen = true;
                m_status = true;
            } // end if
            else
            {
                // Error 0 here means the dial succeeded but a hangup was requested, so the line is
                // dropped. With an error, nothing is sent.
                if (m_response.getError() == 0)
                {
                    // hang up the line that was brought up before the hangup request
                    m_cmdHndlr.processSyncRequest(21012);
                }
                m_status = false;
            } // end if
        } // end if ( !portOpen )
        Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit modemSWDLConnect " + m_status);
        Vector retVec = new Vector();
        // Result layout: index 0 is the Boolean success flag, index 1 the failure text or null,
        // index 2 the Integer error code or null. For example, a -131095 reply gives [false, text,
        // null], and a hangup during a busy redial gives [false, null, null].
        retVec.add(0, new Boolean(m_status));
        retVec.add(1, m_respString);
        retVec.add(2, m_errorCode);
        return retVec;
    }

    /*
     * Method: getDeviceType()
     *
     * Method that queries the device connected to the port to determine the device that is connected.
     *
     * @return the last token of the device type reply, or null if the query failed.
     */

    public String getDeviceType()
    {
        Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter getDeviceType");

        String m_ident = null;
        // The value is read before the error check; on any error it is discarded and null is
        // returned.
        DataObject m_response = m_cmdHndlr.processSyncRequest(21033);
        m_ident = (String) m_response.getParameterValue("deviceType");
        // keep only the last token of the reply.
        if (m_response.getError() == 0)
        {
            if (m_ident != null)
            {
                // Splits on '=' and space and keeps the last token, so a reply like "X = Y" gives
                // "Y". A reply made only of those characters has no tokens and comes back
                // unchanged, and a null value stays null.
                StringTokenizer m_st = new StringTokenizer(m_ident, "= ");
                while (m_st.hasMoreTokens())
                {
                    m_ident = m_st.nextToken();
                } // end while
            } // end if
        } // end if
        else
        {
            m_ident = null;
        } // end else
        Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit getDeviceType");
        return m_ident;
    }

    /**
     * Static method that returns whether or not the modem connection is currently active.
     * @return true if the modem port is open
     */
    public static boolean isModemConnectionActive()
    {
        return m_portOpen;
    }

    /**
     * Method used to cancel a connection in progress that is stuck.
     */
    public static void cancelConnection()
    {
        // Called from a thread other than the one blocked in a dialing loop. Both workers are
        // flagged since either method may be dialing, and a worker already cleared after its loop
        // is skipped.
        if (m_sbUpdater != null)
        {
            //Request the status bar thread to hangup its connection.
            m_sbUpdater.requestHangUp();
        }
        if (m_mpUpdater != null)
        {
            m_mpUpdater.requestHangUp();
        }
        // requestHangUp does not end the worker. The worker exits only when the dialing loop sees
        // the flag and calls stopUpdater. The join therefore waits for the blocking request in
        // progress, up to 4000 ms, and then goes on regardless. m_statusThrd is never cleared, so
        // a later call joins a finished thread and returns at once.
        if (m_statusThrd != null)
        {
            try
            {
                //Wait up to four seconds for the worker thread to end.
                m_statusThrd.join(4000);

            } // end try

            catch (InterruptedException e)
            {
                // An interrupt only cuts the wait short; the close request below is still sent.
                Audit.audit(AUDIT_UNEXPECTED_CONDITION, "ModemDeviceObject", e.getMessage());

            } // end catch
        } // end if

        // Cleared before the close is sent, as in disconnect; the close result is ignored.
        if ( m_portOpen )
        {
            m_portOpen = false;

            m_cmdHndlr.processSyncRequest( 21012 );
        }// end if
    }

    /**
     * Inner Class: StatusBarWorker
     *
     * Inner class created in order to handle multi threaded access and updates of the statusBarDisplay on the
     * ConnectionScreen whenever a dial sequence is in progress.
     */
    static class StatusBarWorker implements Runnable
    {

        /**
         * One worker per dialing attempt. m_hangUpRequested is never reset, so a worker cannot be
         * reused after a hangup. The dialing thread writes these fields and the worker thread
         * reads them.
         */
        private ConnectionScreen m_connScr = null; //The ConnectionScreen instance that holds the display for the status bar.
        private static final int THREAD_IDLE = 0; //value representing idle thread
        private static final int THREAD_CONNECT_CD = 1; //value representing connect attempts countdown in progress
        private static final int THREAD_REDIAL_CD = 2; //value representing last connect failure countdown in progress
        private static final int THREAD_STOP = 3; //value representing thread stop request
        private static final int THREAD_UPDATE = 4; //value representing thread update once
        private static final int THREAD_HANGUP = 5; //value representing the modem connection should be cancelled.
        private int m_runStatus = THREAD_IDLE; //run state for the thread.
        private int m_timeout = 0; //The number of seconds left in the countdown
        private String m_updateString = null; //String to display upon single update.
        boolean m_hangUpRequested = false; //whether or not a user has requested the connection be hungup.

        /**
         * Method: setStatus
         * @param f_updateString
         *
         * Method that sets the status bar to f_updateString.
         */
        public void setStatus(String f_updateString)
        {
            // Shown on the worker's next poll, within about 50 ms. A second call before then
            // replaces the text, and a state change before the poll means it is never shown.
            m_updateString = f_updateString;
            //Update with the given string and then return to an idle state.
            m_runStatus = THREAD_UPDATE;
        }

        /**
         * Method: enterIdle
         *
         * Method that sets the state to idle so no status bar refreshes happen, until another method changes the state variable.
         */
        public void enterIdle()
        {
            m_runStatus = THREAD_IDLE;
        }

        /**
         * Method: enterConnectCD
         * @param f_seconds
         *
         * Method that makes the thread loop every second updating the status bar with timeout info.
        */
        public void enterConnectCD(int f_seconds)
        {
            // Counts f_seconds down to 0 and then leaves the bar showing 0 without going idle. For
            // example, enterConnectCD(30) shows 30 down to 0, one step per second.
            m_timeout = f_seconds;
            //Enter into connect countdown sequence
            m_runStatus = THREAD_CONNECT_CD;
        }

        /**
         * Method: enterReDialCD
         * @param f_time
         *
         * Method that makes the thread loop every second updating the status bar with last failure delay until redial info.
         */
        public void enterReDialCD(int f_time)
        {
            // Unlike the connect countdown, reaching -1 switches the worker to idle.
            m_timeout = f_time;
            //Enter into redial countdown sequence
            m_runStatus = THREAD_REDIAL_CD;
        }

        /**
         * Method: stopUpdater
         *
         * Sets the run state to a stop state
         */
        public void stopUpdater()
        {
            // run writes this empty text as it exits, so stopping clears the status bar.
            m_runStatus = THREAD_STOP;
            m_updateString = "";
        }

        /**
         * Method: requestHangUp
         *
         * Records that the user requested a hangup.
         */
        public void requestHangUp()
        {
            m_hangUpRequested = true;
            // Replaces any countdown, so the bar keeps its last text while the hangup is
            // processed. The dialing thread may overwrite this state afterwards, but the flag
            // stays set.
            m_runStatus = THREAD_HANGUP;
        }

        /**
         * Method: hangUpRequested
         *
         * Returns whether or not a hangup has been requested
         */
        public boolean hangUpRequested()
        {
            return m_hangUpRequested;
        }

        /**
         * Constructor: StatusBarWorker
         * @param f_connScr
         */
        public StatusBarWorker(ConnectionScreen f_connScr)
        {
            // The bar is blanked at once on the constructing thread, so a null screen throws here.
            m_connScr = f_connScr; //Set the connection screen.
            //Set the connection screens display to be blank.
            m_connScr.m_statusBar.update("");

        }

        /**
         * Method: run
         *
         * Runs the thread which continually updates the connection screen status bar based on the status sequence
         * entered.
         */
        public void run()
        {

            // Reset only when a countdown step is shown, so a countdown entered after more than a
            // second without a step shows its first value on the next poll.
            long m_startTimer = System.currentTimeMillis(); //time the thread last quit waiting.
            long m_currentTimer = m_startTimer; //temporary variable to hold the current time in milliseconds.

            //Loop until the stop thread status is set.
            while (m_runStatus != THREAD_STOP)
            {
                switch (m_runStatus)
                {
                    case THREAD_CONNECT_CD: //Count down waiting for the connection process to end until the timeout time is reached.
                        /**
                         * Check every 1000 milliseconds to see if a second has passed and if so, update the status bar and the iteration length.
                         */
                        if ((m_timeout >= 0) && ((m_currentTimer - m_startTimer) >= 1000))
                        {
                            //Update the status bar with an informational update.
                            m_connScr.m_statusBar.update("Attempting to connect. Timeout in: " + m_timeout + " seconds");
                            //Reset start timer to stop next countdown interval
                            m_startTimer = m_currentTimer;
                            //Decrement the status bar iteration length.
                            m_timeout--;
                        }
                        break;
                    case THREAD_REDIAL_CD: //Count down waiting for the delay between the connect failure and the redial connection attempt.
                        /**
                         * Check every 1000 milliseconds to see if a second has passed and if so, update the status bar and the iteration length.
                         */
                        if ((m_timeout >= 0) && ((m_currentTimer - m_startTimer) >= 1000))
                        {
                            //Update the status bar with an informational update.
                            m_connScr.m_statusBar.update("Remote modem is Busy. Waiting to re-dial in: " + m_timeout + " seconds");
                            //Reset start timer to stop next countdown interval
                            m_startTimer = m_currentTimer;
                            //Decrement the status bar iteration length.
                            m_timeout--;
                        }
                        if (m_timeout < 0) //m_timeout is less than or equal to negative one, enter into idle state.
                        {
                            m_runStatus = THREAD_IDLE;
                        }
                        break;
                    case THREAD_IDLE: //Do nothing
                        break;
                    case THREAD_UPDATE: //Update once with the string to display stored in the instance
                        m_connScr.m_statusBar.update(m_updateString);
                        //Reset the thread state to idle.
                        m_runStatus = THREAD_IDLE;
                        break;
                    case THREAD_HANGUP: //Do nothing while the hangup is processed.
                        break;
                    default:
                        //Reset the thread state to idle.
                        m_runStatus = THREAD_IDLE;
                        break;
                } //end switch

                // Polls every 50 ms. An interrupt is only audited and the loop goes on, so only
                // THREAD_STOP ends the thread.
                try
                {
                    /**
                     * Sleep so we cant do useless fast status updates
                     * and it frees up the cpu for other threads.
                     */
                    Thread.sleep(50);
                    /**
                     * Yield so we can possibly observe repaints of this
                     * thread.
                     */
                    Thread.yield();

                } // end try

                catch (InterruptedException e)
                {
                    //Audit the exception.
                    Audit.audit(AUDIT_FATAL_EXCEPTION, "ModemDeviceObject", "StatusBarWorker.run: " + e.toString());
                }

                //Update the current timer
                m_currentTimer = System.currentTimeMillis();
            } //end while
            // After stopUpdater this is an empty string and clears the bar.
            m_connScr.m_statusBar.update(m_updateString);
        }
    }

    /**
     * Same state machine as StatusBarWorker, writing through the SWDL operation handler. It shows
     * a hangup message and writes nothing when it exits.
     */
    static class SwdlMsgPaneWorker implements Runnable
    {

        private SwdlScreen m_swdlScr = null; //The SWDLScreen instance that holds the display for the message pane.
        private SwdlOperationHandler m_swdlOper = null;
        private static final int THREAD_IDLE = 0; //value representing idle thread
        private static final int THREAD_CONNECT_CD = 1; //value representing connect attempts countdown in progress
        private static final int THREAD_REDIAL_CD = 2; //value representing last connect failure countdown in progress
        private static final int THREAD_STOP = 3; //value representing thread stop request
        private static final int THREAD_UPDATE = 4; //value representing thread update once
        private static final int THREAD_HANGUP = 5; //value representing the modem connection should be cancelled.
        private int m_runStatus = THREAD_IDLE; //run state for the thread.
        private int m_timeout = 0; //The number of seconds left in the countdown
        private String m_updateString = null; //String to display upon single update.
        boolean m_hangUpRequested = false; //whether or not a user has requested the connection be hungup.

        /**
         * Method: setStatus
         * @param f_updateString
         *
         * Method that sets the message pane status to f_updateString.
         */
        public void setStatus(String f_updateString)
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter setStatus");
            m_updateString = f_updateString;
            //Update with the given string and then return to an idle state.
            m_runStatus = THREAD_UPDATE;
            Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit setStatus");
        }

        /**
         * Method: enterIdle
         *
         * Method that sets the state to idle so no refreshes happen, until another method changes the state variable.
         */
        public void enterIdle()
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter enterIdle");
            m_runStatus = THREAD_IDLE;
            Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit enterIdle");
        }

        /**
         * Method: enterConnectCD
         * @param f_seconds
         *
         * Method that makes the thread loop every second updating the status with timeout info.
        */
        public void enterConnectCD(int f_seconds)
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter enterConnectCD");
            m_timeout = f_seconds;
            //Enter into connect countdown sequence
            m_runStatus = THREAD_CONNECT_CD;
            Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit enterConnectCD");
        }

        /**
         * Method: enterReDialCD
         * @param f_time
         *
         * Method that makes the thread loop every second updating the status with last failure delay until redial info.
         */
        public void enterReDialCD(int f_time)
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter enterReDialCD");
            m_timeout = f_time;
            //Enter into redial countdown sequence
            m_runStatus = THREAD_REDIAL_CD;
            Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit enterReDialCD");
        }

        /**
         * Method: stopUpdater
         *
         * Sets the run state to a stop state
         */
        public void stopUpdater()
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter stopUpdater");
            m_runStatus = THREAD_STOP;
            // run writes nothing on exit, so this empty text is never shown and the pane keeps its
            // last message.
            m_updateString = "";
            Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit stopUpdater");
        }

        /**
         * Method: requestHangUp
         *
         * Records that the user requested a hangup.
         */
        public void requestHangUp()
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter requestHangUp");
            m_hangUpRequested = true;
            m_runStatus = THREAD_HANGUP;
            Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit requestHangUp");
        }

        /**
         * Method: hangUpRequested
         *
         * Returns whether or not a hangup has been requested
         */
        public boolean hangUpRequested()
        {
            return m_hangUpRequested;
        }

        /**
         * Constructor: SwdlMsgPaneWorker
         * @param f_swdlScr
         * @param f_swdlOper
         */
        public SwdlMsgPaneWorker(SwdlScreen f_swdlScr, SwdlOperationHandler f_swdlOper)
        {
            Audit.audit(AUDIT_APP_ENTER_METHOD, "ModemDeviceObject", "Enter SwdlMsgPaneWorker");
            // The pane is cleared here on the constructing thread, so a null f_swdlOper throws.
            m_swdlScr = f_swdlScr; //Set the swdl screen.
            m_swdlOper = f_swdlOper;
            //Clear the status display.
            m_swdlOper.updateGuiStatusNoInc("");
            Audit.audit(AUDIT_APP_EXIT_METHOD, "ModemDeviceObject", "Exit SwdlMsgPaneWorker");
        }

        /**
         * Method: run
         *
         * Runs the thread which continually updates the software download status based on the status sequence
         * entered.
         */
        public void run()
        {

            long m_startTimer = System.currentTimeMillis(); //time the thread last quit waiting.
            long m_currentTimer = m_startTimer; //temporary variable to hold the current time in milliseconds.

            //Loop until the stop thread status is set.
            while (m_runStatus != THREAD_STOP)
            {
                switch (m_runStatus)
                {
                    case THREAD_CONNECT_CD: //Count down waiting for the connection process to end until the timeout time is reached.
                        /**
                         * Check every 1000 milliseconds to see if a second has passed and if so, update the status and the iteration length.
                         */
                        if ((m_timeout >= 0) && ((m_currentTimer - m_startTimer) >= 1000))
                        {
                            //Update the status with an informational update.
                            m_swdlOper.updateGuiStatusNoInc("Attempting to connect. Timeout in: " + m_timeout + " seconds");
                            //Reset start timer to stop next countdown interval
                            m_startTimer = m_currentTimer;
                            //Decrement the iteration length.
                            m_timeout--;
                        }
                        break;
                    case THREAD_REDIAL_CD: //Count down waiting for the delay between the connect failure and the redial connection attempt.
                        /**
                         * Check every 1000 milliseconds to see if a second has passed and if so, update the status and the iteration length.
                         */
                        if ((m_timeout >= 0) && ((m_currentTimer - m_startTimer) >= 1000))
                        {
                            //Update the status with an informational update.
                            m_swdlOper.updateGuiStatusNoInc("Remote modem is Busy. Waiting to re-dial in: " + m_timeout + " seconds");
                            //Reset start timer to stop next countdown interval
                            m_startTimer = m_currentTimer;
                            //Decrement the iteration length.
                            m_timeout--;
                        }
                        if (m_timeout < 0) //m_timeout is less than or equal to negative one, enter into idle state.
                        {
                            m_runStatus = THREAD_IDLE;
                        }
                        break;
                    case THREAD_IDLE: //Do nothing
                        break;
                    case THREAD_UPDATE: //Update once with the string to display stored in the instance
                        m_swdlOper.updateGuiStatusNoInc(m_updateString);
                        //Reset the thread state to idle.
                        m_runStatus = THREAD_IDLE;
                        break;
                    // Rewritten every 50 ms until the dialing loop calls stopUpdater or the
                    // dialing thread sets another state.
                    case THREAD_HANGUP: //Show that the connection is being hung up.
                        m_swdlOper.updateGuiStatusNoInc("Attempting to hangup the connection...");
                        break;
                    default:
                        //Reset the thread state to idle.
                        m_runStatus = THREAD_IDLE;
                        break;
                } //end switch

                try
                {
                    /**
                     * Sleep so we cant do useless fast status updates
                     * and it frees up the cpu for other threads.
                     */
                    Thread.sleep(50);
                    /**
                     * Yield so we can possibly observe repaints of this
                     * thread.
                     */
                    Thread.yield();

                } // end try

                catch (InterruptedException e)
                {
                    //Audit the exception.
                    Audit.audit(AUDIT_FATAL_EXCEPTION, "ModemDeviceObject", "StatusBarWorker.run: " + e.toString());
                }

                //Update the current timer
                m_currentTimer = System.currentTimeMillis();
            } //end while
        }
    }
}
