/*
 * Runs SwdlOperationHandler's operations (program firmware over Ethernet or serial, erase, normal
 * mode, save status) against a simulated station whose FTP side listens on 193.0.0.2. Each test
 * starts a fresh station and points the install and css.swdl.frontPortIp at it. It then starts one
 * operation and polls the handler until the handler is idle or in error. Finally it checks the
 * station's firmware versions and SWDL MODE. The system properties a test changes are saved before
 * it and put back after it.
 */
package rss.swdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rss.TestInstall;
import rss.util.popup.PopupProperties;
import station.StationSim;

/**
 * Software download, as the SWDL screen's buttons run it, against the station stand-in
 * with its FTP side on 193.0.0.2: the address on the loopback of the network namespace
 * the tests run in (src/test/netns/bin/java), so that the station's reset can take it
 * away and give it back. Without that namespace these tests are skipped (in CI they fail).
 */
public class SwdlOperationHandlerTest
{
    private static final String STATION_IP = "193.0.0.2";
    /**
     * The station's SC.O firmware version before any download; tests that must leave the firmware
     * alone compare against it.
     */
    private static final String BEFORE = "R020.14.034 2005/01/01 12:00:00";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * setUp saves each of these properties and tearDown restores it, or clears it if it was unset.
     */
    private static final String[] SETTINGS = {"javax.comm.ports", "css.swdl.frontPortIp"};

    private final String[] settings = new String[SETTINGS.length];
    private StationSim station;
    private SwdlOperationHandler handler;
    private String firmwareDir;
    private String date;
    private String time;

    @BeforeClass
    public static void install() throws Exception
    {
        TestInstall.ensure();
        // getByInetAddress gives null when no interface holds the address, so namespace is false
        // outside the network namespace.
        NetworkInterface lo = NetworkInterface.getByInetAddress(InetAddress.getByName(STATION_IP));
        boolean namespace = lo != null && lo.isLoopback();
        String why = "no network namespace with " + STATION_IP + " on its loopback (src/test/netns/bin/java)";
        // In CI a missing namespace fails the class; elsewhere the assumption below skips every
        // test.
        if ("true".equals(System.getenv("CI")))
        {
            assertTrue(why, namespace); // CI runs as root: the namespace must be there
        }
        Assume.assumeTrue(why, namespace);
    }

    @Before
    public void setUp() throws Exception
    {
        for (int i = 0; i < SETTINGS.length; i++)
        {
            settings[i] = System.getProperty(SETTINGS[i]);
        }
        station = new StationSim("--port", "0", "--device", "QUANTAR", "--ftp", STATION_IP);
        TestInstall.useStation(station.start());
        System.setProperty("css.swdl.frontPortIp", STATION_IP);
        handler = new SwdlOperationHandler();
        // The firmware set is the directory that holds the swdl.ini test resource.
        firmwareDir = new File(getClass().getResource("/swdl/swdl.ini").toURI()).getParent();
        // Date and time are read once, so the values passed to the handler and the values the
        // checks expect are the same.
        Date now = new Date();
        date = new SimpleDateFormat("yyyy/MM/dd").format(now);
        time = new SimpleDateFormat("HH:mm:ss").format(now);
    }

    @After
    public void tearDown()
    {
        station.stop();
        for (int i = 0; i < SETTINGS.length; i++)
        {
            if (settings[i] != null)
            {
                System.setProperty(SETTINGS[i], settings[i]);
            }
            else
            {
                System.clearProperty(SETTINGS[i]);
            }
        }
    }

    /** Waits for the operation to end; returns its status message, or fails with its error. */
    private String finish(int seconds) throws InterruptedException
    {
        String message = null;
        // The deadline uses long arithmetic: 180 seconds gives 180000 ms.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end)
        {
            String status = handler.getStatusMessage();
            // Keeps the last non-null status, because the handler may return null between
            // messages.
            message = status != null ? status : message;
            int state = handler.getState();
            if (state == SwdlOperationHandler.SWDL_ERROR)
            {
                throw new AssertionError("error " + handler.getErrorCode() + ": " + handler.getErrorMessage());
            }
            if (state == SwdlOperationHandler.SWDL_IDLE)
            {
                // The status is read again on reaching idle, because the final message may have
                // been set after the read above.
                String last = handler.getStatusMessage();
                return last != null ? last : message;
            }
            Thread.sleep(200);
        }
        // On timeout the message gives the last status and the station's mode, to show where the
        // operation stalled.
        throw new AssertionError("still running after " + seconds + " s, last status: " + message + ", station "
                                 + station.getValue("SWDL MODE"));
    }

    private void waitForMode(String mode, int seconds) throws InterruptedException
    {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!mode.equals(station.getValue("SWDL MODE")) && System.currentTimeMillis() < end)
        {
            Thread.sleep(100);
        }
        // Checked once more after the loop, so a timeout fails showing the mode the station was
        // in.
        assertEquals(mode, station.getValue("SWDL MODE"));
    }

    private void programFirmware(String connection)
    {
        // Only the connection type differs between the download tests: "Ethernet" or "Serial".
        handler.doDownload(firmwareDir + File.separator + "swdl.ini", date, time, connection, STATION_IP, "COM1", "",
                           "9600", 30000, 30010);
    }

    @Test
    public void programFirmwareOverEthernetGivesTheStationTheNewVersions() throws Exception
    {
        assertEquals(BEFORE, station.getValue("FW_VER SC.O"));
        programFirmware("Ethernet");
        assertEquals("Download completed", finish(180));
        // The station stamps each version with the date and the time cut to the minute with
        // seconds 00, so 14:37:52 gives 14:37:00.
        String stamp = date + " " + time.substring(0, 5) + ":00";
        assertEquals("R020.14.040 " + stamp, station.getValue("FW_VER SC.O"));
        assertEquals("R020.14.041 " + stamp, station.getValue("FW_VER DSP.O"));
        assertEquals("NORMAL", station.getValue("SWDL MODE"));
    }

    @Test
    public void programFirmwareOverSerialGoesThroughSlip() throws Exception
    {
        programFirmware("Serial");
        assertEquals("Download completed", finish(180));
        assertEquals("R020.14.040 " + date + " " + time.substring(0, 5) + ":00", station.getValue("FW_VER SC.O"));
        assertEquals("NORMAL", station.getValue("SWDL MODE"));
    }

    @Test
    public void aWrongBackplaneIdIsRefusedWithItsMessage() throws Exception
    {
        // A backplane number that the station refuses for every ID in the BPID file.
        station.setValue("BPN", "5555555555");
        programFirmware("Ethernet");
        long end = System.currentTimeMillis() + 60000;
        // Waits up to 60 s for the handler to leave the download state.
        while (handler.getState() == SwdlOperationHandler.SWDL_DOWNLOAD && System.currentTimeMillis() < end)
        {
            Thread.sleep(200);
        }
        assertEquals(SwdlOperationHandler.SWDL_ERROR, handler.getState());
        assertEquals(-204, handler.getErrorCode());
        // The error code is also the key of its popup text.
        assertEquals("The station did not accept any ID in the BPID file.", new PopupProperties().getProperty("-204"));
        assertEquals(BEFORE, station.getValue("FW_VER SC.O"));
        assertEquals("NORMAL", station.getValue("SWDL MODE"));
    }

    @Test
    public void abortStopsTheDownloadBeforeTheFirmwareIsSent() throws Exception
    {
        programFirmware("Ethernet");
        // Aborting only once the station has reached FLASH mode tests an abort in the middle of
        // the operation.
        waitForMode("FLASH", 60);
        handler.abortDownload();
        // The handler is already idle when abortDownload returns.
        assertEquals(SwdlOperationHandler.SWDL_IDLE, handler.getState());
        assertEquals("Download aborted", handler.getStatusMessage());
        Thread.sleep(10000); // the download would have sent the firmware by now
        assertEquals(BEFORE, station.getValue("FW_VER SC.O"));
    }

    @Test
    public void eraseFlashLeavesTheStationInFlashMode() throws Exception
    {
        handler.doErase(date, time, "Ethernet", STATION_IP, "COM1", "", "9600", 30000, 30010);
        assertEquals("Erase firmware command sent", finish(60));
        assertEquals("FLASH", station.getValue("SWDL MODE"));
        // After an erase the station reports its version as NONE.
        assertTrue(station.getValue("FW_VER SC.O").startsWith("NONE"));
    }

    @Test
    public void normalModeTakesTheStationOutOfFlashMode() throws Exception
    {
        // The station is put in FLASH mode first, so the command has a mode to change.
        station.setValue("SWDL MODE", "FLASH");
        handler.doNormalMode("Ethernet", STATION_IP, "COM1", "", "9600", 30000, 30010);
        assertEquals("Normal Mode command sent", finish(60));
        // The station's mode may change after the handler reports the command sent, so it is
        // polled for up to 30 s.
        waitForMode("NORMAL", 30);
    }

    @Test
    public void saveStatusWritesTheStationsLogToTheFile() throws Exception
    {
        File log = new File(folder.getRoot(), "status.txt");
        handler.doSaveStatus("Ethernet", STATION_IP, "COM1", "", "9600", log.getPath(), 30000, 30010);
        assertEquals("Status file is save as " + log.getPath(), finish(60));
        // ISO-8859-1 maps every byte to a character, so any byte in the log can be read.
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.ISO_8859_1);
        // The file's text is the assertion message, so a failure shows what was written.
        assertTrue(text, text.startsWith("ERROR LOG ") && text.contains("MODE NORMAL") && text.trim().endsWith("END OF LOG"));
    }
}
