/*
 * Stand-in for the Quantar base station / AstroTAC comparator (the device), not the
 * device's own software: it lets the program's own software download code run on a
 * machine that has no station.
 *
 * The station's FTP side, as software download sees it at the station's IP address
 * (Ethernet, or SLIP over the serial line): an anonymous FTP server (Apache MINA
 * FtpServer, active mode) with the folders /dev/cmd and /dev/ram. Each command file put
 * to /dev/cmd is answered by the reply file the program reads back from /dev/ram; the
 * firmware images put to /dev/ram become the station's versions once the transfer
 * command file arrives, and the station then resets: its address leaves the loopback
 * for a while and comes back. That needs a network namespace of its own (see
 * README.md); anywhere else the address is left alone.
 */
package station;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.log4j.Logger;

/**
 * The command files, by their first word (the program writes them, see SwdlConfigUtilities):
 * <pre>
 * GET_FILE_INFO file out       → /dev/ram/out      FW_VER = version TIMESTAMP = yyyy/MM/dd HH:mm:ss
 * DECRYPT id id ...            → /dev/ram/bpn_stat DECRYPT OK, or DECRYPT FAILED (no id is the BPN)
 * SWDL yyyy/MM/dd HH:mm        → /dev/ram/dl_stat  SWDL OK, or SWDL INVALID_TIMESTAMP (not newer)
 * GET_MODE_INFO                → /dev/ram/fp_stat  MODE = NORMAL|FLASH
 * BUILD_ERROR_LOG_FILE ...     → /dev/ram/error_log; then ERASE_FLASH: sc.o erased, flash mode;
 *                                or NORMAL_MODE: a reset into normal mode
 * (the file flash_mode)        → flash mode
 * (any other file)             → the transfer command: programs the images, then resets
 * </pre>
 * A reset starts when the FTP session that asked for it ends. After programming, the
 * station finishes flashing with a longer reset once a session has read its version
 * back (the program waits for that over Ethernet), unless its console is used first.
 */
final class StationFtp
{
    static final String NORMAL = "NORMAL";
    static final String FLASH = "FLASH";
    static final String RESET = "RESET";
    /** The state value that holds the station's mode (getValue("SWDL MODE")). */
    static final String MODE = "SWDL MODE";

    private static Logger log = Logger.getLogger(StationFtp.class.getName());
    private static final Pattern VERSION = Pattern.compile("R[0-9]{3}\\.[0-9]{2}\\.[0-9]{3}");
    private static final String ASKED_VERSION = "station.askedVersion";
    /**
     * How long the station is away while it boots the firmware it was sent: long enough
     * that a program still busy with the session before (seen up to a few seconds) sees it go.
     */
    private static final long RESET_MS = 8000;
    /** How long it is away while it writes that firmware to flash (the program waits for 10 s or more). */
    private static final long FLASHING_MS = 12000;
    private static final long AFTER_SESSION_MS = 500;

    private final StationSim m_sim;
    private final StationState m_state;
    private final String m_address;
    private final File m_root;
    private final Map<String, byte[]> m_images = new LinkedHashMap<String, byte[]>();
    private final List<String> m_log = new ArrayList<String>();
    private FtpServer m_server;
    private long m_pendingReset;
    private boolean m_flashing;
    private boolean m_away;

    StationFtp(StationSim sim, String address) throws IOException
    {
        m_sim = sim;
        m_state = sim.state();
        m_address = address;
        m_root = Files.createTempDirectory("station-ftp").toFile();
        new File(m_root, "dev/cmd").mkdirs();
        new File(m_root, "dev/ram").mkdirs();
    }

    /** Listens on the address, port 21 (the program's fixed FTP port). */
    void start() throws FtpException
    {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(m_address);
        listener.setPort(21);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setActiveEnabled(true);
        data.setActiveIpCheck(false);
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        factory.addListener("default", listener.createListener());
        ConnectionConfigFactory connections = new ConnectionConfigFactory();
        connections.setAnonymousLoginEnabled(true);
        factory.setConnectionConfig(connections.createConnectionConfig());
        BaseUser anonymous = new BaseUser();
        anonymous.setName("anonymous");
        anonymous.setHomeDirectory(m_root.getAbsolutePath());
        anonymous.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        factory.getUserManager().save(anonymous);
        Map<String, org.apache.ftpserver.ftplet.Ftplet> ftplets = new LinkedHashMap<String, org.apache.ftpserver.ftplet.Ftplet>();
        ftplets.put("station", new Answers());
        factory.setFtplets(ftplets);
        m_server = factory.createServer();
        m_server.start();
        log.info("station FTP on " + m_address + ":21, files under " + m_root);
    }

    /** Stops the server; an address taken away by a reset comes back at once. */
    synchronized void stop()
    {
        if (m_server != null)
        {
            m_server.stop();
            m_server = null;
        }
        if (m_away)
        {
            ip("add");
            m_away = false;
        }
        delete(m_root);
    }

    private static void delete(File file)
    {
        File[] inside = file.listFiles();
        for (int i = 0; inside != null && i < inside.length; i++)
        {
            delete(inside[i]);
        }
        file.delete();
    }

    /**
     * The console's SWDL command (serial download): the timestamp, then flash mode; a
     * timestamp not newer than the firmware's is refused, as on the FTP side.
     */
    synchronized void swdlFromConsole(String stamp) throws StationState.Refused
    {
        if (!isNewer(stamp))
        {
            log("SWDL " + stamp + " FROM CONSOLE INVALID_TIMESTAMP");
            throw new StationState.Refused(StationState.INVALID_TIMESTAMP);
        }
        m_state.set("SWDL STAMP", stamp);
        log("SWDL " + stamp + " FROM CONSOLE");
    }

    /** @return true if a "date hh:mm" stamp is newer than the firmware's timestamp */
    private boolean isNewer(String stamp)
    {
        String[] current = Rules.split(firmware("sc.o"));
        return current.length < 3 || (stamp + ":00").compareTo(current[1] + " " + current[2]) > 0;
    }

    /** Any console line: a station at its prompt finishes flashing without waiting to be asked. */
    synchronized void consoleUsed()
    {
        m_flashing = false;
    }

    // ------------------------------------------------------------------ command files

    private final class Answers extends DefaultFtplet
    {
        public FtpletResult onUploadEnd(FtpSession session, FtpRequest request) throws FtpException, IOException
        {
            String path = request.getArgument().replace('\\', '/');
            File file = new File(m_root, path.startsWith("/") ? path.substring(1) : path);
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (path.startsWith("/dev/cmd/"))
            {
                command(session, file.getName(), new String(bytes, StandardCharsets.ISO_8859_1));
            }
            else
            {
                synchronized (StationFtp.this)
                {
                    m_images.put(file.getName(), bytes);
                }
                log.info("image " + path + " (" + bytes.length + " bytes)");
            }
            return FtpletResult.DEFAULT;
        }

        public FtpletResult onDisconnect(FtpSession session) throws FtpException, IOException
        {
            afterSession(session.getAttribute(ASKED_VERSION) != null);
            return FtpletResult.DEFAULT;
        }
    }

    private synchronized void command(FtpSession session, String name, String text) throws IOException
    {
        String[] lines = text.trim().split("\\s*[\\r\\n]+\\s*");
        String[] words = Rules.split(lines[0]);
        String first = words.length > 0 ? words[0].toUpperCase() : "";
        log.info("command file " + name + ": " + lines[0]);
        if (name.equals("flash_mode"))
        {
            setMode(FLASH);
            log("FLASH MODE " + first);
        }
        else if (first.equals("GET_FILE_INFO") && words.length > 2)
        {
            String[] version = Rules.split(firmware(words[1]));
            reply(words[2], "FW_VER = " + version[0] + " TIMESTAMP = " + Rules.join(version, 1, version.length));
            session.setAttribute(ASKED_VERSION, Boolean.TRUE);
        }
        else if (first.equals("DECRYPT"))
        {
            boolean known = false;
            for (int i = 1; i < words.length; i++)
            {
                known |= words[i].equals(m_state.value("BPN"));
            }
            reply("bpn_stat", "DECRYPT " + (known ? "OK" : "FAILED"));
            log("BACKPLANE ID " + (known ? "ACCEPTED" : "REFUSED"));
        }
        else if (first.equals("SWDL") && words.length > 2)
        {
            String stamp = words[1] + " " + words[2];
            boolean newer = isNewer(stamp);
            if (newer)
            {
                m_state.set("SWDL STAMP", stamp);
            }
            reply("dl_stat", "SWDL " + (newer ? "OK" : "INVALID_TIMESTAMP"));
            log("SWDL " + stamp + (newer ? "" : " INVALID_TIMESTAMP"));
        }
        else if (first.equals("GET_MODE_INFO"))
        {
            reply("fp_stat", "MODE = " + m_state.value(MODE));
        }
        else if (first.equals("BUILD_ERROR_LOG_FILE"))
        {
            reply("error_log", errorLog());
            String last = lines[lines.length - 1].toUpperCase();
            boolean erase = text.toUpperCase().contains("ERASE_FLASH");
            if (erase)
            {
                m_state.set("FW_VER SC.O", "NONE " + StationState.STAMP);
                setMode(FLASH);
                log("FLASH ERASED");
            }
            else if (last.equals("NORMAL_MODE"))
            {
                m_pendingReset = RESET_MS;
                log("NORMAL MODE");
            }
        }
        else
        {
            program();
        }
    }

    /** The transfer command file: the images received become the station's firmware. */
    private void program()
    {
        String stamp = m_state.value("SWDL STAMP");
        stamp = stamp != null ? stamp + ":00" : m_state.stamp();
        // Each image's bytes are scanned only for their first version string, which becomes its
        // FW_VER (UNKNOWN if none). Nothing is written to flash, unlike a real station, which
        // programs the images it was sent.
        for (Map.Entry<String, byte[]> image : m_images.entrySet())
        {
            Matcher version = VERSION.matcher(new String(image.getValue(), StandardCharsets.ISO_8859_1));
            String found = version.find() ? version.group() : "UNKNOWN";
            m_state.set("FW_VER " + image.getKey().toUpperCase(), found + " " + stamp);
            log("PROGRAMMED " + image.getKey() + " " + found);
        }
        m_images.clear();
        m_pendingReset = RESET_MS;
        m_flashing = true;
    }

    /** "version yyyy/MM/dd HH:mm:ss" of a station file, as GET FW_VER on the console answers. */
    private String firmware(String file)
    {
        String name = file.substring(file.lastIndexOf('/') + 1).toUpperCase();
        return m_state.value("FW_VER " + name, "FW_VER [%s]");
    }

    private void reply(String name, String text) throws IOException
    {
        Files.write(new File(m_root, "dev/ram/" + name).toPath(), (text + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    private String errorLog()
    {
        StringBuilder sb = new StringBuilder("ERROR LOG " + m_state.stamp() + " MODE " + m_state.value(MODE));
        for (String line : m_log)
        {
            sb.append("\r\n").append(line);
        }
        return sb.append("\r\nEND OF LOG").toString();
    }

    private void log(String event)
    {
        m_log.add(m_state.stamp() + " " + event);
    }

    private void setMode(String mode)
    {
        m_state.set(MODE, mode);
    }

    // ------------------------------------------------------------------ the reset

    /** After a session: the reset it asked for, or the end of flashing once the version was checked. */
    private synchronized void afterSession(boolean askedVersion)
    {
        long away = m_pendingReset;
        m_pendingReset = 0;
        if (away == 0 && askedVersion && m_flashing)
        {
            away = FLASHING_MS;
        }
        if (away == 0)
        {
            return;
        }
        if (away == FLASHING_MS)
        {
            m_flashing = false;
        }
        setMode(RESET);
        final boolean own = ownNamespace();
        log.info("station resets: away for " + away + " ms");
        // Outside a namespace of its own, the address stays up and only the mode shows RESET,
        // whereas a real station resetting leaves the network for that time.
        if (!own)
        {
            log.warn("not in a network namespace of its own: " + m_address + " stays (see README.md)");
        }
        final Runnable back = new Runnable()
        {
            public void run()
            {
                synchronized (StationFtp.this)
                {
                    if (m_away)
                    {
                        ip("add");
                        m_away = false;
                    }
                    setMode(NORMAL);
                }
                log.info("station back at " + m_address);
            }
        };
        final long awayMs = away;
        m_sim.timer().schedule(new Runnable()
        {
            public void run()
            {
                synchronized (StationFtp.this)
                {
                    if (own && m_server != null)
                    {
                        ip("del");
                        m_away = true;
                    }
                }
                // away for the whole time from the moment it went, however late that was
                m_sim.timer().schedule(back, awayMs, TimeUnit.MILLISECONDS);
            }
        }, AFTER_SESSION_MS, TimeUnit.MILLISECONDS);
    }

    /** Only a namespace whose one interface is the loopback, with the address on it, is touched. */
    private boolean ownNamespace()
    {
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            return interfaces.size() == 1 && interfaces.get(0).isLoopback()
                   && Collections.list(interfaces.get(0).getInetAddresses()).contains(InetAddress.getByName(m_address));
        }
        catch (IOException e)
        {
            return false;
        }
    }

    private void ip(String verb)
    {
        try
        {
            Process ip = new ProcessBuilder("ip", "addr", verb, m_address + "/32", "dev", "lo").inheritIO().start();
            if (ip.waitFor() != 0)
            {
                log.warn("ip addr " + verb + " " + m_address + " failed");
            }
        }
        catch (IOException e)
        {
            log.warn("cannot run ip: " + e);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
