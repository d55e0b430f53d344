/*
 * Drives the Tools menu's device screens against a simulated station over the serial connection.
 * Each test opens a screen through its menu item and changes a setting. It then polls the station
 * until the value arrives and opens the screen again to see the value read back. The ServiceUser
 * rule supplies both the user helpers and the station, and every test runs between a
 * ConnectionService connect and disconnect.
 */
package rss.gui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import rss.comm.cs.ConnectionService;
import rss.gui.service.ServiceUser;
import station.StationSim;

/**
 * The Tools menu's device tools against a station stand-in over the serial port, each
 * opened from its menu item: what the user types and sets reaches the station, and the
 * screen opened again reads it back.
 */
public class DeviceToolsTest
{
    @Rule
    public ServiceUser user = new ServiceUser("QUANTAR", "quantar.cp");
    /**
     * Field initializers run in declaration order, so user is already built when its station is
     * read here.
     */
    private StationSim station = user.station;

    @Before
    public void connect() throws Exception
    {
        // A failed connect stops the test before any menu is used.
        assertTrue(ConnectionService.connect());
    }

    @After
    public void disconnect() throws Exception
    {
        ConnectionService.disconnect();
    }

    /**
     * Picks the Tools menu item, then takes the screen it should open by that screen's title.
     */
    private void open(String item, String window) throws Exception
    {
        user.menu("Tools", item);
        user.window(window);
    }

    @Test
    public void theIpAndPhysicalAddressSetAreStoredInTheStationAndReadBack() throws Exception
    {
        open("Set Device IP Address", "Set IP and MAC Address");
        // Waiting until the station's current address is on screen makes sure the screen has
        // finished reading before field 0 is overwritten.
        user.waitFor(station.getValue("ADDR IP"));
        user.type(0, "10.9.8.7");
        user.click("Set IP Address");
        // waitForStation polls the station, so the click must reach the station and not only
        // change the screen.
        user.waitForStation("ADDR IP", "10.9.8.7");
        user.type(1, "0800AB12CD34");
        user.click("Set Physical Address");
        user.waitForStation("ADDR PHYS", "0800AB12CD34");
        user.click("Close");

        // A fresh screen must show both values, read back from the station.
        open("Set Device IP Address", "Set IP and MAC Address");
        user.waitFor("10.9.8.7");
        user.waitFor("0800AB12CD34");
        user.click("Close");
    }

    @Test
    public void theDateAndTimeSetAreTheStationsClockOnTheNextRead() throws Exception
    {
        open("Set Device Date And Time", "Set Date And Time Screen");
        // 2023 is not a leap year, so 29 February is refused; the time typed stays in place for
        // the second try.
        user.type(0, "2023-02-29");
        user.type(1, "23:59:30");
        user.click("Apply");
        user.waitForMessage("Invalid date");
        user.type(0, "2024-02-29");
        user.click("Apply");
        user.waitUntil("the station's clock set", new Callable<Boolean>()
        {
            public Boolean call()
            {
                // The station writes its clock as year/month/day, a dot, then the time. Only the
                // minute is compared because the seconds keep running after 23:59:30.
                return Boolean.valueOf(station.getValue("TIME").startsWith("2024/02/29.23:59:"));
            }
        });
        user.click("Cancel");

        open("Set Device Date And Time", "Set Date And Time Screen");
        user.waitFor("2024-02-29");
        user.click("Cancel");
    }

    @Test
    public void aPasswordSetIsAskedForOnTheNextConnectionAndAWrongOneIsRefused() throws Exception
    {
        open("Set Device Password", "Set Device Password");
        user.type(1, "SECRET1");
        user.type(2, "SECRET1");
        user.click("OK");
        // A new password with a matching confirmation closes the dialog.
        user.waitForClosed();
        user.waitUntil("the password set", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf("SECRET1".equals(station.getPassword()));
            }
        });

        // a new connection finds the station asking for its password
        assertTrue(ConnectionService.disconnect());
        // With a password set, the station now greets this new connection with "Password:".
        assertTrue(ConnectionService.connect());
        assertEquals("Password:", station.getPrompt());
        // While the station asks for its password, the same menu item opens the password prompt
        // instead of the set screen.
        open("Set Device Password", "Station Password Prompt");
        user.type(0, "wrong99");
        user.click("OK");
        user.waitForMessage("Does Not Match The Connected Device Password");
        assertEquals("Password:", station.getPrompt());

        open("Set Device Password", "Station Password Prompt");
        // Typed in lower case, the password still unlocks a station given "SECRET1".
        user.type(0, "secret1");
        user.click("OK");
        user.window("Set Device Password");
        assertEquals("RSS:", station.getPrompt());
        user.click("Cancel");
    }

    @Test
    public void theStationDisabledAndEnabledIsTheStateReadAndShown() throws Exception
    {
        open("Enable/Disable Station", "Enable/Disable Station");
        user.waitFor("Enabled");
        user.click("Station Disable");
        // The station keeps disabled as STATION_DISABLE ON and enabled as OFF, and the screen
        // follows each change.
        user.waitForStation("STATION_DISABLE", "ON");
        user.waitFor("Disabled");
        user.click("Station Enable");
        user.waitForStation("STATION_DISABLE", "OFF");
        user.waitFor("Enabled");
        user.closeWindow();
    }
}
