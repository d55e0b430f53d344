package rss;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

import rss.comm.protocol.ProtocolMultiplexer;
import rss.util.RssCommonProperties;
import rss.util.popup.Popup;
import rss.util.popup.PopupProperties;

/**
 * The program's install folder for the tests that talk to a station stand-in, made
 * once per test run as rss.sh makes it: common.properties, connection.properties for
 * a serial port COM1 and the modem configuration's defaults; then what RssMain sets
 * up at start.
 */
public final class TestInstall
{
    private static File m_home;

    private TestInstall()
    {
    }

    public static synchronized File ensure() throws IOException
    {
        if (m_home != null)
        {
            return m_home;
        }
        File home = Files.createTempDirectory("rss-install").toFile();
        new File(home, "data/temp").mkdirs();
        new File(home, "user/archive").mkdirs();
        write(new File(home, "common.properties"), "rss.install_dir=" + home.getPath() + "\nrss.data_dir="
              + home.getPath() + "/data\nrss.user_dir=" + home.getPath() + "/user\nos.version=test\n");
        write(new File(home, "data/connection.properties"), "connectionType=serial\ndeviceType=serial\n"
              + "serial.baudRate=9600\nserial.port=COM1\nmoscad.multiplier=1\nmodem.phoneNumber=\n");
        ObjectOutputStream modem = new ObjectOutputStream(new FileOutputStream(new File(home, "data/modem.cfg")));
        modem.writeObject(new Object[] { "ATE0Q0M0V1X4&K0S0=0", "ATDT", null, "+++ATH0", "ENABLED", Integer.valueOf(10),
            Integer.valueOf(1), Boolean.FALSE, "9", Boolean.FALSE, "*70", "CONNECT", "BUSY", "NO CARRIER", "NO DIALTONE",
            "ERROR", "TIMEOUT" });
        modem.close();

        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", home.getPath());
        boolean initialized = RssCommonProperties.initialize();
        System.setProperty("user.dir", userDir);
        if (!initialized)
        {
            throw new IOException(RssCommonProperties.getLastError());
        }
        ProtocolMultiplexer.setCoreProtocolMultiplexer(new ProtocolMultiplexer());
        Popup.setPopupProperties(new PopupProperties());
        m_home = home;
        return home;
    }

    /** Points the serial port COM1 at a station stand-in's port. */
    public static void useStation(int port)
    {
        System.setProperty("javax.comm.ports", "COM1=127.0.0.1:" + port);
    }

    private static void write(File file, String text) throws IOException
    {
        Files.write(file.toPath(), text.getBytes(Charset.forName("UTF-8")));
    }
}
