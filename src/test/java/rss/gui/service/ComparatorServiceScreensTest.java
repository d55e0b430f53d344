/*
 * These tests check the comparator's service screens against the StationSim that the ServiceUser
 * rule starts for the comparator device, with the comparator sample held as if read from it. Each
 * test may first preset station values with setValue and then opens a screen by its Service tree
 * name. Values read by a screen are checked by waiting for their text to appear on it. Actions are
 * checked by clicking and then waiting until the station holds the value the action sends, or
 * until the screen reports the result.
 */
package rss.gui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rss.datahandling.DataHandler;
import station.StationSim;

/**
 * The AstroTAC comparator's service screens, each opened from the Service tree against a
 * comparator stand-in: what they read shows the comparator's values, what they set reaches it.
 */
public class ComparatorServiceScreensTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public ServiceUser user = new ServiceUser("ASTROTAC", "comparator.cp");
    /**
     * This is the same StationSim that the rule starts before each test and stops after it.
     */
    private StationSim station = user.station;

    @Test
    public void theVersionScreenShowsTheControlAndWirelineCardVersions() throws Exception
    {
        station.setValue("OC 1 SW VER OC", "R030.01.002");
        station.setValue("OC 1 WL 3 SW VER WL", "R030.02.003");
        user.open("Version Screen");
        user.waitFor("R030.01.002");
        user.waitFor("R030.02.003");
        // The codeplug version the About box shows for the comparator sample is also expected on
        // the version screen.
        user.waitFor("3.02");
    }

    @Test
    public void theAlignmentScreenReadsTheOscillatorAndSetsBatteryEqualization() throws Exception
    {
        station.setValue("AL PEND", "100");
        station.setValue("PS BATT_TYPE", "NICAD");
        user.open("Alignment Screen");
        user.waitFor("115"); // the oscillator's value 100, shown as 215 - 100
        user.keyStepUpAndSaveTheOscillator(); // its value 100 to 101
        user.tab("Battery Equalization");
        user.click("Turn Equalization ON");
        user.waitForStation("PS EQUAL", "ON");
        user.waitFor("Equalization is ON.");
    }

    @Test
    public void theStatusReportShowsTheAlarmsAndSavesTheAlertLog() throws Exception
    {
        // The file given to the chooser when Save Alerts asks for one, which is read back below.
        user.file = new File(folder.getRoot(), "alerts.txt");
        user.open("Status Report Screen");
        user.waitFor("AC 1 WL 2 LINK FAILURE");
        user.click("Save Alerts");
        user.waitForMessage("All alerts were saved");
        String alerts = new String(Files.readAllBytes(user.file.toPath()), "UTF-8");
        assertTrue(alerts, alerts.contains("0003 2005/01/01.12:10:00 AC 1 WL 2 LINK RESTORED"));
    }

    @Test
    public void theLocalStatusVotesPortsTakesLocalControlAndSavesTheLinkDelaysToTheCodeplug() throws Exception
    {
        user.open("Status Panel Screen");
        user.waitFor("SITE 3");
        user.waitFor("DISABLED"); // local control off: the last line of the ports' status, which keeps the row selected from now on
        // Rows are counted from zero, so row 2 is port 3, as the answer awaited next confirms.
        user.selectRow(2);
        user.click("Toggle Vote Disable");
        user.waitFor("Local Vote Disabled"); // port 3, as the comparator answers
        user.click("Local Control");
        user.waitForStation("LCM", "ON");
        user.waitFor("ENABLED");
        user.click("Get Link Delays");
        user.waitFor("35"); // port 4
        user.click("Save Link Delays");
        user.waitForMessage("Link Delays Have Been Saved");
        String delay = "port_params_info.port_params_entry.digital_input_delay";
        // Save Link Delays writes into the held codeplug, where index 0 is port 1 and index 3 is
        // port 4, whose 35 was shown after Get Link Delays.
        assertEquals("20", DataHandler.getInstance().getCodeplugFieldValue(delay, 0));
        assertEquals("35", DataHandler.getInstance().getCodeplugFieldValue(delay, 3));
        user.close(); // leaving asks to end local control
        user.waitForStation("LCM", "OFF");
    }

    @Test
    public void theDiagnosticsFanTestTurnsTheFanOnAndBackToAuto() throws Exception
    {
        user.open("Diagnostics Screen");
        user.click("Fan On");
        // waitForStation polls the station until it holds the value the click should have sent.
        user.waitForStation("SC_FAN", "ON");
        user.waitFor("Fan Status: ON");
        user.click("Fan Auto");
        user.waitForStation("SC_FAN", "AUTO");
        user.waitFor("Fan Status: Auto");
    }
}
