package rss.util;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Given a server name, determines if it is currently reachable by the local
 * machine by opening a connection to its echo service on port 7.
 * <p/>
 * Usage:
 * <code><pre>
 * public static void main(String[] args) {
 * <p/>
 * boolean result = new Ping().ping(args[0], 2);
 * if (result) {
 * System.out.println(args[0] + " responded.");
 * }
 * else {
 * System.out.println(args[0] + " did not respond.");
 * }
 * }
 * </pre></code>
 */
public class Ping
{
    private static final int ECHO_PORT = 7;
    private static final int FTP_PORT = 21;

    // Valid return states.
    private static final int CONNECTED = 1;
    private static final int TIMEDOUT = 0;
    private static final int CANCELLED = 2;

    private boolean m_error = false;

    private static final int TIMEOUT_PERIOD = 4000;

    private SocketThread m_socketThread;

    public Ping()
    {
    }

    /**
     * Pings a machine via port 7 to see if it is alive. The thread only stays
     * alive for a specified timeout period (TIMEOUT_PERIOD), so the caller can
     * expect a return value in a finite time.
     *
     * @param server - server to ping
     * @param numOfTries - number of tries before failing
     */
    public boolean ping(String server, int numOfTries)
    {
        int value = CANCELLED;
        boolean connected = false;

        for (int i = 0; i < numOfTries && !connected; ++i) {
            value = doPing(server);

            if (value == CONNECTED) {
                connected = true;
            }
            else if (value == CANCELLED) {
                return connected;
            }
        }
        return connected;
    }

    /**
     * Stop a ping.
     */
    private void stop()
    {
        m_socketThread = null;
    }

    /**
     * Performs a single ping
     *
     * @param server
     */
    private int doPing(String server)
    {
        m_error = false;
        m_socketThread = new SocketThread(server);
        m_socketThread.start();

        int value = CONNECTED;
        final long startTime = System.currentTimeMillis();

        // Wait for the thread to complete...
        while (m_socketThread.isAlive()) {
            try {
                Thread.sleep(500); // Sleep a little bit.

                // Verify how long it is taking to ping.
                long endTime = System.currentTimeMillis();
                if (endTime > startTime + TIMEOUT_PERIOD) {
                    stop();
                    value = TIMEDOUT;
                    break;
                }
            }
            catch (InterruptedException ex) {
                stop();
                value = CANCELLED;
                break;
            }
        }

        if (m_error)
            value = TIMEDOUT;

        return value;
    }

    class SocketThread
            extends Thread
    {
        String m_hostname;

        SocketThread(String hostname)
        {
            super();
            m_hostname = hostname;
        }

        void setHostName(String hostname)
        {
            m_hostname = hostname;
        }

        public void run()
        {
            try {
                Socket s2 = new Socket(m_hostname, ECHO_PORT);
                s2.close();
            }
            catch (ConnectException ce) {
                // Server doesn't support echo, so we are good.
                ;
            }
            catch (UnknownHostException uhe) {
                m_error = true;
            }
            catch (IOException ioe) {
                m_error = true;
            }
        }

    }
}
