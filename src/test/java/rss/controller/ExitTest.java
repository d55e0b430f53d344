/*
 * Runs the program with a StationSim station it is connected to, then chooses File > Exit twice.
 * The confirmation is answered in advance, first with No and then with Yes. A replaced
 * SecurityManager turns System.exit into a recorded status and a SecurityException. The test then
 * checks whether the exit was called, whether the window is still showing and whether the
 * station's line is still open. The finally block removes the manager and stops the station, even
 * if a check fails.
 */
package rss.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.security.Permission;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;

import rss.TestInstall;
import rss.TestUser;
import rss.comm.connection.ConnectionInfo;
import rss.comm.cs.ConnectionService;
import rss.gui.shell.RssMain;
import station.StationSim;

/**
 * File > Exit of the program started as rss.sh starts it, connected to a station
 * stand-in: it asks; No keeps the program; Yes disconnects and ends the program, whose
 * System.exit a SecurityManager catches here (the test JVM goes on).
 */
public class ExitTest
{
    /**
     * A per-test rule, because this test ends the program it starts.
     */
    @Rule
    public TestUser user = TestUser.startingTheProgram();

    /**
     * A one-element array so the anonymous SecurityManager can write the exit status; -1 means
     * System.exit has not been called.
     */
    private final int[] m_exit = { -1 };

    @Test
    public void exitAsksThenDisconnectsTheStationAndEndsTheProgram() throws Exception
    {
        final StationSim station = new StationSim("--port", "0", "--device", "QUANTAR");
        TestInstall.useStation(station.start());
        System.setSecurityManager(new SecurityManager()
        {
            // An empty check allows every other permission, so only exits are intercepted.
            public void checkPermission(Permission permission)
            {
            }

            public void checkExit(int status)
            {
                m_exit[0] = status;
                // Throwing keeps System.exit from halting the test JVM after the status is
                // recorded.
                throw new SecurityException("the program's end, caught by the test");
            }
        });
        try
        {
            assertTrue(ConnectionService.connect());
            assertNotNull(station.getPrompt());

            // The answer is set before the menu is chosen, so the confirmation dialog finds it
            // when it opens.
            user.answer("really want to exit", "No");
            user.menu("File", "Exit");
            user.waitForMessage("really want to exit");
            user.waitUntil("the program kept", new Callable<Boolean>()
            {
                public Boolean call()
                {
                    return Boolean.valueOf(RssMain.getInstance().isShowing());
                }
            });
            // With No, System.exit was never reached.
            assertEquals(-1, m_exit[0]);
            assertEquals(1, ConnectionInfo.getConnectionState());

            user.answer("really want to exit", "Yes");
            user.menu("File", "Exit");
            user.waitUntil("the program's end", new Callable<Boolean>()
            {
                public Boolean call()
                {
                    return Boolean.valueOf(m_exit[0] == 0);
                }
            });
            assertFalse(RssMain.getInstance().isDisplayable());
            assertEquals(0, ConnectionInfo.getConnectionState());
            user.waitUntil("the station's line ended", new Callable<Boolean>()
            {
                public Boolean call()
                {
                    // The station reports no prompt once its line from the program is closed.
                    return Boolean.valueOf(station.getPrompt() == null);
                }
            });
        }
        finally
        {
            // Without this, later tests in the same JVM would still have their exits intercepted.
            System.setSecurityManager(null);
            station.stop();
        }
    }
}
