package rss.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import rss.TestInstall;
import rss.comm.connection.ConnectionInfo;
import rss.comm.cs.ConnectionService;
import rss.gui.shell.RssMain;
import rss.gui.shell.RssStatusBar;
import station.StationSim;

/**
 * File > Exit and the window's close button: once confirmed, RssApplicationEventHandler
 * disconnects from the station (ConnectionService.disconnect) before the program ends.
 * The end itself (RssMain.dispose, System.exit) would end the test run, so this runs the
 * disconnect step and sees it from both ends of the line.
 */
public class ExitDisconnectTest
{
    private StationSim station = new StationSim("--port", "0", "--device", "QUANTAR");

    @BeforeClass
    public static void install() throws Exception
    {
        TestInstall.ensure();
        if (RssMain.getInstance().getStatusBar() == null)
        {
            RssMain.getInstance().init();
        }
    }

    @After
    public void stop()
    {
        station.stop();
    }

    @Test(timeout = 60000)
    public void theExitsDisconnectEndsTheStationsLineAndShowsDisconnected() throws Exception
    {
        TestInstall.useStation(station.start());
        assertTrue(ConnectionService.connect());
        assertEquals(RssStatusBar.CONNECTED, RssMain.getInstance().getStatusBar().getMode(null));
        assertNotNull(station.getPrompt());

        assertTrue(ConnectionService.disconnect());
        assertEquals(0, ConnectionInfo.getConnectionState());
        assertEquals(RssStatusBar.DISCONNECTED, RssMain.getInstance().getStatusBar().getMode(null));
        while (station.getPrompt() != null)
        {
            Thread.sleep(50);
        }
        assertNull(station.getPrompt());
    }
}
