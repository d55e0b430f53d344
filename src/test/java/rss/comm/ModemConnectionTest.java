package rss.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import rss.TestInstall;
import rss.TestUser;
import rss.comm.connection.ConnectionInfo;
import rss.comm.cs.ConnectionService;
import rss.comm.cs.ci.ModemDeviceObject;
import rss.gui.shell.RssMain;
import station.StationSim;

/**
 * The modem path: dialling the station stand-in's modem front end, a number that
 * does not answer, and the hang-up, as the Connection screen's Connect runs them.
 */
public class ModemConnectionTest
{
    private StationSim station;

    @BeforeClass
    public static void install() throws Exception
    {
        TestInstall.ensure();
        RssMain.getInstance().init();
    }

    @Before
    public void start() throws Exception
    {
        station = new StationSim("--port", "0", "--modem", "--no-carrier", "5550000");
        TestInstall.useStation(station.start());
    }

    @After
    public void stop() throws Exception
    {
        ConnectionService.disconnect();
        station.stop();
    }

    private ModemDeviceObject m_modem = new ModemDeviceObject();

    private boolean dial(String number)
    {
        ConnectionService.setConnectionInfoToInfoObj(new Object[] { "modem", "modem", "9600", "COM1", null, "1", number });
        return m_modem.checkPhysicalConnection(ConnectionService.m_connectionScreen);
    }

    @Test
    public void theModemDialsTheStationAndHangsUp() throws Exception
    {
        assertTrue(dial("5551234"));
        assertTrue(ModemDeviceObject.isModemConnectionActive());
        assertEquals(2, ConnectionInfo.getConnectionType());
        assertTrue(m_modem.disconnect());
        assertFalse(ModemDeviceObject.isModemConnectionActive());

        // a number that does not answer fails the connection, with the modem's reply told
        TestUser user = new TestUser();
        assertFalse(dial("5550000"));
        user.finish();
        assertFalse(ModemDeviceObject.isModemConnectionActive());
        assertTrue(user.messages.toString(), user.messages.toString().contains("NO CARRIER"));
    }
}
