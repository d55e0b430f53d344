package rss.comm.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;

import rss.TestInstall;
import rss.TestUser;
import rss.comm.cs.ConnectionService;
import rss.comm.cs.ci.ModemDeviceObject;
import station.StationSim;

/**
 * Tools > Connection Configuration on a fresh install, against the station stand-in:
 * the serial connection with its settings kept, the phone book, and the modem (its
 * configuration saved first) dialling the stand-in's modem front end.
 */
public class ConnectionScreenTest
{
    @ClassRule
    public static TestUser user = TestUser.startingTheProgram();

    private StationSim station;

    @After
    public void stop() throws Exception
    {
        ConnectionService.disconnect();
        station.stop();
    }

    private void openTheScreen(String... stationArgs) throws Exception
    {
        if (station == null)
        {
            station = new StationSim(stationArgs);
            TestInstall.useStation(station.start());
        }
        user.menu("Tools", "Connection Configuration");
        user.window("Connection Screen");
    }

    @Test
    public void aSerialConnectionKeepsItsSettingsAndThePhoneBookKeepsAnAddedEntry() throws Exception
    {
        openTheScreen("--port", "0", "--device", "QUANTAR");
        user.click("Modem");
        user.click("Phone Book");
        user.window("Phone Book");
        user.click("Add");
        user.window("Add Phone Book Entry");
        user.type(0, "NORTH HILL");
        user.type(1, "1");
        user.type(2, "555");
        user.type(3, "1234567");
        user.click("OK");
        user.window("Phone Book");
        user.click("Save");
        user.waitForMessage("The phone book has been saved");
        user.click("Cancel");
        user.window("Connection Screen");
        user.click("Phone Book");
        user.window("Phone Book");
        user.waitFor("1 (555) 1234567");
        user.click("Cancel");

        user.window("Connection Screen");
        user.click("Serial");
        user.type(0, "3");
        user.click("Connect/Dial");
        user.waitForMessage("successfully connected");
        user.window("Radio Service Software");
        user.waitFor("Connected");
        Properties kept = new Properties();
        FileInputStream in = new FileInputStream(new File(TestInstall.folder(), "data/connection.properties"));
        kept.load(in);
        in.close();
        assertEquals("serial", kept.getProperty("connectionType"));
        assertEquals("COM1", kept.getProperty("serial.port"));
        assertEquals("3", kept.getProperty("moscad.multiplier"));
    }

    @Test
    public void theModemConfigurationIsSavedOnAFreshInstallAndTheModemDialsTheStation() throws Exception
    {
        openTheScreen("--port", "0", "--modem", "--no-carrier", "5550000");
        user.click("Modem");
        user.click("Modem Configuration");
        user.waitForMessage("Unable to read the modem configuration file");
        user.window("Modem Configuration");
        user.click("Save");
        user.waitForMessage("The modem configuration has been saved");
        assertTrue(new File(TestInstall.folder(), "data/modem.cfg").isFile());
        user.click("Cancel");

        user.window("Connection Screen");
        user.type(0, "5551234");
        user.click("Connect/Dial");
        user.waitForMessage("successfully connected");
        user.waitForClosed();
        assertTrue(ModemDeviceObject.isModemConnectionActive());
        openTheScreen();
        user.click("Disconnect/Hang Up");
        user.waitUntil("the modem hung up", new java.util.concurrent.Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf(!ModemDeviceObject.isModemConnectionActive());
            }
        });

        // a number that does not answer fails the connection, with the modem's reply told
        openTheScreen();
        user.type(0, "5550000");
        user.click("Connect/Dial");
        user.waitForMessage("NO CARRIER");
        assertFalse(ModemDeviceObject.isModemConnectionActive());
    }
}
