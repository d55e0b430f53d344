/*
 * Each test starts a StationSim QUANTAR station and connects to it through ConnectionService;
 * @After disconnects and stops the station. The tests cover rebuilding missing connection settings
 * and reading the station's codeplug and header. They also write form edits back and read them
 * again, fetch station facts with the validate_config action, and handle a station that errors or
 * stays silent. Several tests load a file codeplug first, so that what they read afterwards can
 * only have come from the station.
 */
package rss.datahandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import rss.TestInstall;
import rss.TestUser;
import rss.bridge.DataStoreIf;
import rss.comm.cs.ConnectionService;
import station.StationSim;

/**
 * Reading and writing the codeplug of a station stand-in, and validating the hardware
 * configuration from it, over the serial port as the program connects.
 */
public class DeviceTransferTest
{
    @Rule
    public TestUser user = new TestUser();

    private DataHandler dataHandler = DataHandler.getInstance();
    /**
     * A fresh station per test, since JUnit creates a new instance for each test.
     */
    private StationSim station = new StationSim("--port", "0", "--device", "QUANTAR");

    @Before
    public void connect() throws Exception
    {
        TestInstall.useStation(station.start());
        assertTrue(ConnectionService.connect());
    }

    @After
    public void disconnect() throws Exception
    {
        ConnectionService.disconnect();
        station.stop();
    }

    @Test
    public void withoutItsConnectionSettingsTheProgramConnectsWithTheDefaultsAndSavesThem() throws Exception
    {
        // The connection from @Before is closed first, so the next connect has to read the
        // settings file again.
        ConnectionService.disconnect();
        File settings = new File(TestInstall.folder(), "data/connection.properties");
        assertTrue(settings.delete());
        assertTrue(ConnectionService.connect());
        user.waitForMessage("RSS cannot find the Properties file");
        // The rebuilt file includes modem keys even though this connection is serial.
        assertTrue(new String(Files.readAllBytes(settings.toPath()), "UTF-8").contains("modem.phoneNumber="));
    }

    @Test
    public void theStationsCodeplugIsReadWithItsHeader() throws Exception
    {
        // The comparator codeplug is loaded first, so the cleared flag proves the device read
        // replaced it.
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromFile(CpControllerTest.COMPARATOR));
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromDevice());
        assertFalse(DataStoreIf.isComparatorCPLoaded());
        assertEquals("SAMPLE SITE", DataStoreIf.getFormFieldValue("DSTCG", "station_name"));
        assertEquals("7.27", dataHandler.getArchiveAttributes().getRawCodeplugVersion());
        // The header's IP address is the value the station holds under "ADDR IP".
        assertEquals(station.getValue("ADDR IP"), dataHandler.getArchiveAttributes().getCodeplugHeaderInformation().getIpAddress());
        assertEquals("R020.14.034", dataHandler.getArchiveAttributes().getCodeplugHeaderInformation().getApplication());
        assertTrue(user.messages.isEmpty());
    }

    @Test
    public void anEditedCodeplugWrittenToTheStationIsThereOnTheNextRead() throws Exception
    {
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromDevice());
        FormController forms = dataHandler.getFormController();
        assertTrue(forms.selectConfigWindow("DSTCG"));
        // -1, -1 address the unindexed field; the text given to unselectField is the edit, read
        // back after the save.
        assertTrue(forms.selectField("station_name", -1, -1));
        assertTrue(forms.unselectField("RIDGE TOP"));
        assertTrue(forms.closeConfigWindow());
        assertTrue(forms.selectConfigWindow("DWCSTATE"));
        assertTrue(forms.selectField("description", -1, -1));
        assertTrue(forms.unselectField("LIGHTS"));
        assertTrue(forms.closeConfigWindow());

        assertEquals(0, dataHandler.getCpController().saveConfigurationToDevice());
        // The codeplug and the wildcard data are stored apart on the station, so each edit is
        // checked in its own store.
        assertTrue(new String(station.getCodeplug(), "UTF-8").contains("station_name=RIDGE TOP"));
        assertTrue(new String(station.getWildcard(), "UTF-8").contains("description=LIGHTS"));

        // Loading the file replaces the edited codeplug in memory, so the values read next can
        // only come from the station.
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromFile(CpControllerTest.QUANTAR));
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromDevice());
        assertEquals("RIDGE TOP", DataStoreIf.getFormFieldValue("DSTCG", "station_name"));
        assertEquals("LIGHTS", DataStoreIf.getFormFieldValue("DWCSTATE", "description"));
    }

    @Test
    public void validatingTheHardwareConfigurationTakesTheStationsFacts() throws Exception
    {
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromDevice());
        // The station's values change after the read, so validation has to fetch them from the
        // station.
        station.setValue("STN NAME", "VALLEY");
        station.setValue("PA ORD_PWR", "40");
        FormController forms = dataHandler.getFormController();
        assertTrue(forms.selectConfigWindow("DSTCG"));
        forms.performFormAction("validate_config");
        assertEquals("VALLEY", dataHandler.getFieldInfo("station_name", -1, -1).getValue());
        // An ordered power of 40 shows as this rated text, with the two spaces the field holds.
        assertEquals("40  Watts with Triple Circulator", dataHandler.getFieldInfo("pa_rated", -1, -1).getValue());
        assertTrue(user.messages.get(0).contains("Updated from the station"));
        // a station value the field cannot hold is named and not stored
        station.setValue("STN NAME", "A NAME LONGER THAN 21 CHARACTERS");
        forms.performFormAction("validate_config");
        assertEquals("VALLEY", dataHandler.getFieldInfo("station_name", -1, -1).getValue());
        assertTrue(user.messages.get(1), user.messages.get(1).contains("\"A NAME LONGER THAN 21 CHARACTERS\" is not a valid"));
        forms.performFormAction("cancel");
        assertTrue(forms.closeConfigWindow());
    }

    @Test
    public void aStationErrorOrSilenceIsToldAndTheLoadedCodeplugStays() throws Exception
    {
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromFile(CpControllerTest.COMPARATOR));
        // Makes GET CP SIZE fail with error 12, which the message shows as ?(12).
        station.fail("GET CP SIZE", 12);
        assertTrue(dataHandler.getCpController().loadConfigurationFromDevice() != 0);
        assertTrue(user.messages.get(0), user.messages.get(0).contains("?(12)"));
        assertTrue(DataStoreIf.isComparatorCPLoaded());

        station.clearFaults();
        // Faults are cleared first, so only the unanswered RD CP makes this load fail.
        station.mute("RD CP");
        assertTrue(dataHandler.getCpController().loadConfigurationFromDevice() != 0);
        assertTrue(user.messages.get(1), user.messages.get(1).contains("did not answer"));
        // After both failures the comparator codeplug loaded at the start is still in place.
        assertTrue(DataStoreIf.isComparatorCPLoaded());
    }
}
