package rss;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import rss.comm.protocol.ProtocolMultiplexer;
import rss.datahandling.DataHandler;
import rss.devicehandler.BsDevHandler;
import rss.gui.shell.RssMain;
import rss.util.RssCommonProperties;
import rss.util.outputmodule.OutputModule;
import rss.util.popup.Popup;
import rss.util.popup.PopupProperties;

/**
 * The program's install folder, made once per test JVM as rss.sh makes it:
 * common.properties naming it, the data folder with connection.properties for a serial
 * port COM1, the user folder. Either the program is started there as rss.sh starts it
 * (TestUser.startingTheProgram), or {@link #ensure()} sets up what RssMain's start sets
 * up for the core, its output module and its main window, without showing it.
 */
public final class TestInstall
{
    /**
     * UTF-8 both ways, so codeplug texts keep their characters whatever the platform's default
     * charset is.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static File m_home;
    private static boolean m_started;
    private static int m_copies;

    private TestInstall()
    {
    }

    /** The install folder, made on the first call. */
    public static synchronized File folder() throws IOException
    {
        // Made once per JVM under the class lock; every later call and every test class shares
        // this folder and its files.
        if (m_home == null)
        {
            File home = Files.createTempDirectory("rss-install").toFile();
            new File(home, "data/temp").mkdirs();
            new File(home, "user/archive").mkdirs();
            // Each path is the folder plus a suffix, e.g. /tmp/rss-installX gives
            // rss.data_dir=/tmp/rss-installX/data.
            write(new File(home, "common.properties"), "rss.install_dir=" + home.getPath() + "\nrss.data_dir="
                  + home.getPath() + "/data\nrss.user_dir=" + home.getPath() + "/user\nos.version=test\n");
            write(new File(home, "data/connection.properties"), "connectionType=serial\ndeviceType=serial\n"
                  + "serial.baudRate=9600\nserial.port=COM1\nmoscad.multiplier=1\nmodem.phoneNumber=\n");
            m_home = home;
        }
        return m_home;
    }

    /** Runs RssMain.main in the install folder, as rss.sh does (its splash then waits for Continue). */
    static synchronized void startProgram() throws IOException
    {
        String userDir = System.getProperty("user.dir");
        // user.dir points at the install only while main runs, then goes back for the rest of the
        // test JVM.
        System.setProperty("user.dir", folder().getPath());
        RssMain.main(new String[0]);
        System.setProperty("user.dir", userDir);
        // Set here too, so a later ensure() does not set up a second core and main window in the
        // same JVM.
        m_started = true;
    }

    /**
     * What RssMain's start sets up, once: its properties read in the install folder,
     * the core joined to the program's OutputModule and device handler, the protocol
     * multiplexer, the pop-up messages and the main window's parts (not shown).
     */
    public static synchronized File ensure() throws IOException
    {
        File home = folder();
        if (!m_started)
        {
            String userDir = System.getProperty("user.dir");
            System.setProperty("user.dir", home.getPath());
            boolean initialized = RssCommonProperties.initialize();
            // Restored before the check, so a failed initialize does not leave user.dir on the
            // install folder.
            System.setProperty("user.dir", userDir);
            if (!initialized)
            {
                throw new IOException(RssCommonProperties.getLastError());
            }
            DataHandler.getInstance().setCoreInterface(OutputModule.getInstance(), BsDevHandler.getInstance());
            ProtocolMultiplexer.setCoreProtocolMultiplexer(new ProtocolMultiplexer());
            Popup.setPopupProperties(new PopupProperties());
            RssMain.getInstance().init();
            m_started = true;
        }
        return home;
    }

    /** Points the serial port COM1 at a station stand-in's port. */
    public static void useStation(int port)
    {
        // A system property, so the last call wins; COM1 is the serial.port written in
        // connection.properties.
        System.setProperty("javax.comm.ports", "COM1=127.0.0.1:" + port);
    }

    /**
     * A copy of a sample codeplug (stubs/codeplug/NAME) in the install's archive folder,
     * each text of replacements (from, to, from, to...) replaced.
     */
    public static synchronized File codeplug(String sample, String... replacements) throws IOException
    {
        String text = new String(Files.readAllBytes(new File("stubs/codeplug", sample).toPath()), UTF8);
        // Pairs are taken in order, each on the text the earlier pairs left; an odd last element
        // has no partner and is ignored.
        for (int i = 0; i + 1 < replacements.length; i += 2)
        {
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        // The rising prefix (1-NAME, 2-NAME...) keeps copies of the same sample from overwriting
        // each other within one JVM.
        File copy = new File(folder(), "user/archive/" + (++m_copies) + "-" + sample);
        write(copy, text);
        return copy;
    }

    private static void write(File file, String text) throws IOException
    {
        Files.write(file.toPath(), text.getBytes(UTF8));
    }
}
