package rss.gui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rss.TestUser;
import rss.controller.RssWindowHandler;
import rss.controller.ServiceMenuHandler;
import rss.gui.service.screens.QuantarMeteringScreen;
import rss.gui.service.screens.QuantarUhso;
import rss.gui.widget.RssMenu;
import station.StationSim;

/**
 * The Quantar service screens, each opened from the Service tree against a Quantar
 * station stand-in: what they read shows the station's values, what they set reaches it.
 * The codeplug is the sample with simulcast and an 8-wire wireline, which enables the
 * alignment tabs of those.
 */
public class QuantarServiceScreensTest
{
    /**
     * Holds the reports and logs the screens write; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The strings after the codeplug name come in pairs, a setting followed by the one used in its
     * place, which turns simulcast on and the wireline to 8 wire.
     */
    @Rule
    public ServiceUser user = new ServiceUser("QUANTAR", "quantar.cp", "simulcast_oper=DISABLED", "simulcast_oper=ENABLED",
                                              "wireline_oper=4 WIRE FULL DUPLEX", "wireline_oper=8 WIRE FULL DUPLEX");
    private StationSim station = user.station;

    private String read(File file) throws Exception
    {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void theVersionScreenShowsTheStationsFirmwareAndCodeplugVersions() throws Exception
    {
        station.setValue("FW_VER SC.O", "R021.05.001 2006/03/04 05:06:07");
        station.setValue("FW_VER BOOT.O", "R021.01.009 2006/01/02 03:04:05");
        // Both firmware versions and the first one's date are set above; 7.27 is not set in this
        // test.
        user.open("Version Screen");
        user.waitFor("R021.05.001");
        user.waitFor("2006/03/04 05:06:07");
        user.waitFor("R021.01.009");
        user.waitFor("7.27");
    }

    @Test
    public void aStationRefusingAReadIsReportedToTheUser() throws Exception
    {
        station.fail("GET HW_VER", 28);
        user.select("Version Screen");
        // The whole message is compared, error number and text included, and the test then waits
        // until no service window is current.
        assertEquals("Host Error Received ?(28): Argument out of range.", user.waitForMessage("?(28)"));
        user.waitUntil("the screen closed", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf(RssWindowHandler.getInstance().getCurrentServiceWindow() == null);
            }
        });
    }

    @Test
    public void theAlignmentScreenAccessDisablesTheStationAlignsOnEveryTabAndResetsTheStationWhenLeft() throws Exception
    {
        station.setValue("AL PEND", "100");
        // Of these four values, 3400 is looked for on the TX Deviation tab as 3.4.
        station.setValue("AL TXDEV", "3100 3200 3300 3400");
        // 452012500 and 457012500 are shown in MHz as 452.0125 and 457.0125 on the Power Output
        // and RSSI Calibration tabs.
        station.setValue("TX FREQ", "452012500");
        station.setValue("RX FREQ", "457012500");
        station.setValue("AL REFMOD", "77");
        station.setValue("PS BATT_TYPE", "NICAD");
        station.setValue("AL SQ", "96");
        station.setValue("AL RXWL C1 1KHZ", "-12.0");
        station.setValue("AL RXWL C2 1KHZ", "-11.0");
        station.setValue("AL TXWL C1", "-9");
        station.setValue("AL LTO", "7.5");

        user.open("Alignment Screen");
        user.waitForMessage("put into Access Disable mode");
        user.waitForStation("ACC_DIS", "ON");
        user.waitFor("115"); // the oscillator's value 100, shown as 215 - 100
        user.keyStepUpAndSaveTheOscillator(); // its value 100 to 101

        // Each pair is a tab title and a text that tab must show from the values set above.
        String[][] tabs = {
            {"TX Deviation", "3.4"},
            {"Power Output", "452.0125"},
            {"RSSI Calibration", "457.0125"},
            {"Squelch Adjust", "75%"}, // 96 of 127
            {"RX Wireline (line 2)", "-12.0"},
            {"RX Wireline (line 4)", "-11.0"},
            {"TX Wireline", "-9"},
            {"Astro Simulcast Test Pattern", "7.5"},
        };
        for (String[] tab : tabs)
        {
            user.tab(tab[0]);
            user.waitFor(tab[1]);
        }
        // These two tabs are checked after a button press: ALIGN REF MOD1 brings up AL REFMOD's
        // 77, and the battery button sets PS EQUAL on the station.
        user.tab("Reference Modulation Compensation");
        user.click("ALIGN REF MOD1");
        user.waitFor("77");
        user.tab("Battery Equalization");
        user.click("Turn Equalization ON");
        user.waitForStation("PS EQUAL", "ON");

        // leaving by the Service menu asks to reset the station
        JMenuItem metering = new JMenuItem("Metering Screen");
        metering.putClientProperty("RSS_ITEM_INFO", user.item("Metering Screen"));
        new ServiceMenuHandler(new RssMenu("Service")).actionPerformed(new ActionEvent(metering, ActionEvent.ACTION_PERFORMED, ""));
        user.waitForMessage("To leave the Alignment Screens the RSS will Access Enable the Station and reset it");
        user.waitForMessage("successfully put into Access Enable mode and reset");
        assertEquals("OFF", station.getValue("ACC_DIS"));
    }

    @Test
    public void theMeteringScreenShowsEachModulesLiveReadingsAndSetsThePaTestMode() throws Exception
    {
        // BPN's value is looked for on the Station Control / Wireline tab; the kit numbers on the
        // other tabs are not set in this test.
        station.setValue("BPN", "1234512345");
        user.open("Metering Screen");
        user.waitFor("TLF1960A"); // the exciter, from the TX_PA_P1 stream
        user.click("PA TEST ON");
        user.waitForStation("PA TEST", "ON");
        user.waitFor("PA TEST MODE ACTIVE");
        user.click("PA TEST OFF");
        user.waitForStation("PA TEST", "OFF");

        String[][] tabs = {
            {"Receiver1", "CLN1283A"},
            {"Receiver2", "CLN1283A"},
            {"Power Supply", "CPN1047A"},
            {"UHSO", "CLN1359A"},
            {"Station Control / Wireline", "1234512345"},
        };
        for (String[] tab : tabs)
        {
            user.tab(tab[0]);
            user.waitFor(tab[1]);
        }
        // the UHSO readings fill the width of their tab, inside its margins
        assertEquals(Integer.valueOf(590), TestUser.onEdt(new Callable<Integer>()
        {
            public Integer call()
            {
                for (Component c : RssWindowHandler.getInstance().getCurrentServiceWindow().getContentPane().getComponents())
                {
                    if (c instanceof QuantarMeteringScreen)
                    {
                        QuantarUhso uhso = ((QuantarMeteringScreen) c).m_uhso;
                        uhso.setSize(600, 500); // as a tab of that size lays it out
                        uhso.doLayout();
                        return Integer.valueOf(uhso.getComponent(0).getWidth());
                    }
                }
                return null;
            }
        }));
    }

    @Test
    public void theStatusReportShowsTheStationsAlarmsSavesAndClearsThem() throws Exception
    {
        station.setValue("STN SN", "473CSR0042");
        // Set before the screen opens; it is the file the saved report is read back from.
        user.file = new File(folder.getRoot(), "report.txt");
        user.open("Status Report Screen");
        user.waitFor("473CSR0042");
        user.waitFor("PA LOW POWER");
        user.click("Save Report");
        user.waitForMessage("Reports Saved Successfully");
        // RX1 SYNTH UNLOCKED is not waited for on screen, so this checks the saved report holds
        // alarms beyond the one waited for above.
        assertTrue(read(user.file).contains("RX1 SYNTH UNLOCKED"));
        user.click("Clear All");
        user.waitForMessage("Device Reports Cleared Successfully");
        // Clear All must take the alarm off the screen, not only report success.
        user.waitForGone("PA LOW POWER");
    }

    @Test
    public void theTestAndMeasurementScreenMeasuresTheRssiIntoItsLogAndTransmitsATestPattern() throws Exception
    {
        // The reading the screen shows, -73, is the second value of this RSSI answer.
        station.setValue("DSP RSSI 1 1 SHORT", "1 -73 100");
        user.file = new File(folder.getRoot(), "rssi.txt");
        user.open("Test And Measurement Screen");
        user.waitFor("456.0125");
        user.click("Start RSSI Measurement");
        user.waitFor("-73");
        user.click("Start Log");
        user.waitFor("Stop Log");
        // Changed after Start Log, so the log read at the end holds the later -74 reading, with a
        // tab after its label.
        station.setValue("DSP RSSI 1 1 SHORT", "1 -74 100");
        user.waitFor("-74");
        user.click("Stop RSSI Measurement");
        user.click("Stop Log");
        user.waitFor("Start Log");
        assertTrue(read(user.file).contains("Received Signal Strength (dBm):\t-74"));

        user.click("Access Disable"); // a pattern goes out only with access disabled
        user.waitForStation("ACC_DIS", "ON");
        user.tab("ASTRO Test Pattern");
        user.click("Start Pattern Transmission");
        user.waitForStation("ASTRO_TONE", "STD_DEV");
    }

    @Test
    public void theStatusPanelShowsTheStationsStatusLiveAndLogsIt() throws Exception
    {
        station.setValue("STN SN", "473CSR0042");
        station.setValue("TX FREQ", "452012500");
        user.file = new File(folder.getRoot(), "panel.txt");
        user.open("Status Panel Screen");
        user.waitFor("473CSR0042");
        user.waitFor("452.0125"); // from the front panel stream
        user.click("Start Log");
        user.waitFor("Stop Log");
        user.click("Access Disable");
        user.waitForStation("ACC_DIS", "ON");
        user.tab("Station Status");
        user.waitFor("ACCESS DISABLED");
        user.tab("Status Messages");
        user.waitFor("PA LOW POWER");
        user.click("Stop Log");
        user.waitFor("Start Log");
        String log = read(user.file);
        // The log is the assertion's message, so a failure prints what was written.
        assertTrue(log, log.contains("473CSR0042") && log.contains("ACCESS DISABLED"));
    }
}
