/*
 * Stand-in for the Quantar base station / AstroTAC comparator (the device), not the
 * device's own software: it lets the program's own serial code run on a machine that
 * has no station.
 *
 * A TCP server on 127.0.0.1 that behaves, on the wire, as the station's service console
 * does. The program reaches it through the javax.comm stand-in (stubs/javax/comm), which
 * carries serial port COM1 to TCP 127.0.0.1:4001 (-Djavax.comm.ports=COM1=127.0.0.1:4001).
 */
package station;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The station stand-in: options, the server, and a small API for tests.
 *
 * <pre>
 * java station.StationSim [--port N] [--device QUANTAR|ASTROTAC] [--modem]
 *                         [--busy NUMBER]... [--no-carrier NUMBER]...
 *                         [--codeplug FILE] [--password P] [--ftp ADDRESS] [--trace]
 * </pre>
 *
 * With --ftp the station also has its IP side for software download (StationFtp): FTP
 * on ADDRESS port 21, e.g. 193.0.0.2 in a network namespace made for it (README.md).
 *
 * One client at a time: a new connection ends the one before (as a serial line has one
 * end). Each connection starts at the main prompt ]-O with echo on; the station's state
 * (values, clock, password, memories) lasts across connections.
 */
public final class StationSim
{
    /** The fault code that makes a command answer nothing at all. */
    static final int MUTE = Integer.MIN_VALUE;

    private static Logger log = Logger.getLogger(StationSim.class.getName());
    private static final String USAGE = "usage: station.StationSim [--port N] [--device QUANTAR|ASTROTAC] [--modem]"
                                        + " [--busy NUMBER] [--no-carrier NUMBER] [--codeplug FILE] [--password P]"
                                        + " [--ftp ADDRESS] [--trace]";

    private int m_port = 4001;
    private boolean m_modem;
    private boolean m_trace;
    private final List<String> m_busy = new ArrayList<String>();
    private final List<String> m_noCarrier = new ArrayList<String>();
    private final StationState m_state;
    private final Rules m_rules = new Rules();
    private final Map<String, Integer> m_faults = new LinkedHashMap<String, Integer>();
    private ScheduledExecutorService m_timer;
    private ServerSocket m_server;
    private Link m_link;
    private String m_ftpAddress;
    private StationFtp m_ftp;

    /**
     * A station set up by the same arguments as the command line.
     *
     * @throws IllegalArgumentException for an unknown option or a codeplug file that cannot be read
     */
    public StationSim(String... args)
    {
        String device = "QUANTAR";
        String codeplug = null;
        String password = "";
        for (int i = 0; i < args.length; i++)
        {
            String option = args[i];
            if (option.equals("--modem"))
            {
                m_modem = true;
            }
            else if (option.equals("--trace"))
            {
                m_trace = true;
            }
            else if (i + 1 < args.length && option.equals("--port"))
            {
                m_port = Integer.parseInt(args[++i]);
            }
            else if (i + 1 < args.length && option.equals("--device"))
            {
                device = args[++i].toUpperCase();
            }
            else if (i + 1 < args.length && option.equals("--codeplug"))
            {
                codeplug = args[++i];
            }
            else if (i + 1 < args.length && option.equals("--password"))
            {
                password = args[++i];
            }
            else if (i + 1 < args.length && option.equals("--ftp"))
            {
                m_ftpAddress = args[++i];
            }
            else if (i + 1 < args.length && option.equals("--busy"))
            {
                m_busy.add(digits(args[++i]));
            }
            else if (i + 1 < args.length && option.equals("--no-carrier"))
            {
                m_noCarrier.add(digits(args[++i]));
            }
            else
            {
                throw new IllegalArgumentException("unknown option " + option + "\n" + USAGE);
            }
        }
        if (!device.equals("QUANTAR") && !device.equals("ASTROTAC"))
        {
            throw new IllegalArgumentException("--device must be QUANTAR or ASTROTAC\n" + USAGE);
        }
        if (m_port < 0 || m_port > 65535)
        {
            throw new IllegalArgumentException("--port must be 0-65535\n" + USAGE);
        }
        boolean comparator = device.equals("ASTROTAC");
        m_state = new StationState(comparator, readCodeplug(codeplug, comparator), password);
    }

    private static byte[] readCodeplug(String name, boolean comparator)
    {
        File file = new File(name != null ? name : comparator ? "stubs/codeplug/comparator.cp" : "stubs/codeplug/quantar.cp");
        try
        {
            return Files.readAllBytes(file.toPath());
        }
        catch (IOException e)
        {
            if (name != null)
            {
                throw new IllegalArgumentException("cannot read the codeplug file " + file + ": " + e);
            }
            log.warn("no codeplug file " + file + ": the codeplug memory starts empty");
            return new byte[0];
        }
    }

    // ------------------------------------------------------------------ server

    /** Listens on 127.0.0.1 (and with --ftp on its FTP address) and returns the port (a free one for --port 0). */
    public synchronized int start() throws IOException
    {
        if (m_server != null)
        {
            return m_server.getLocalPort();
        }
        m_timer = Executors.newSingleThreadScheduledExecutor(daemons("station streams"));
        if (m_ftpAddress != null)
        {
            m_ftp = new StationFtp(this, m_ftpAddress);
            try
            {
                m_ftp.start();
            }
            catch (Exception e)
            {
                m_timer.shutdownNow();
                throw new IOException("cannot serve FTP on " + m_ftpAddress + ":21: " + e.getMessage(), e);
            }
        }
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), m_port));
        m_server = server;
        Thread acceptor = daemons("station " + server.getLocalPort()).newThread(new Runnable()
        {
            public void run()
            {
                accept();
            }
        });
        acceptor.start();
        log.info("station stand-in (" + (m_state.isComparator() ? "ASTROTAC" : "QUANTAR") + (m_modem ? ", modem" : "")
                 + ") listening on 127.0.0.1:" + server.getLocalPort());
        return server.getLocalPort();
    }

    /** Closes the server and the connection. */
    public void stop()
    {
        ServerSocket server;
        Link link;
        StationFtp ftp;
        synchronized (this)
        {
            server = m_server;
            link = m_link;
            ftp = m_ftp;
            m_server = null;
            m_link = null;
            m_ftp = null;
        }
        if (ftp != null)
        {
            ftp.stop();
        }
        if (link != null)
        {
            link.close();
        }
        if (server != null)
        {
            try
            {
                server.close();
            }
            catch (IOException e)
            {
                // closing anyway
            }
            m_timer.shutdownNow();
        }
    }

    private void accept()
    {
        while (true)
        {
            ServerSocket server;
            synchronized (this)
            {
                server = m_server;
            }
            if (server == null)
            {
                return;
            }
            Socket socket;
            try
            {
                socket = server.accept();
            }
            catch (IOException e)
            {
                return; // stopped
            }
            try
            {
                Link link = new Link(this, socket);
                Link before;
                synchronized (this)
                {
                    before = m_link;
                    m_link = link;
                }
                if (before != null)
                {
                    before.close();
                }
                log.info("connection from " + socket.getRemoteSocketAddress());
                daemons("station line").newThread(link).start();
            }
            catch (IOException e)
            {
                log.warn("cannot serve " + socket + ": " + e);
            }
        }
    }

    private static ThreadFactory daemons(final String name)
    {
        return new ThreadFactory()
        {
            public Thread newThread(Runnable r)
            {
                Thread thread = new Thread(r, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    // ------------------------------------------------------------------ API for tests

    /** Commands starting with commandPrefix (words compared without case) answer ?(n). */
    public void fail(String commandPrefix, int n)
    {
        synchronized (m_faults)
        {
            m_faults.put(normalize(commandPrefix), Integer.valueOf(n));
        }
    }

    /** Commands starting with commandPrefix answer nothing at all (the program times out). */
    public void mute(String commandPrefix)
    {
        synchronized (m_faults)
        {
            m_faults.put(normalize(commandPrefix), Integer.valueOf(MUTE));
        }
    }

    /** Commands answer normally again. */
    public void clearFaults()
    {
        synchronized (m_faults)
        {
            m_faults.clear();
        }
    }

    /** A copy of the codeplug memory. */
    public byte[] getCodeplug()
    {
        return m_state.codeplug().data();
    }

    /** A copy of the wildcard memory. */
    public byte[] getWildcard()
    {
        return m_state.wildcard().data();
    }

    /**
     * A state value as a GET reads it, by the command's words after GET or SET, e.g.
     * "ADDR IP", "STN NAME", "ACC_DIS", "STATION_DISABLE", "PTT", "PA TEST", "CHN CUR",
     * "AL SQ" (alignment values), "TIME", "CP ISV", "FW_VER SC.O" (version and timestamp),
     * "BPN", "SWDL MODE" (NORMAL, FLASH, or RESET while away); null if there is none.
     */
    public String getValue(String key)
    {
        String name = normalize(key);
        if (name.equals("TIME"))
        {
            return m_state.time();
        }
        if (name.equals("CP ISV"))
        {
            return m_state.codeplug().isv();
        }
        if (name.equals("WC ISV"))
        {
            return m_state.wildcard().isv();
        }
        if (name.equals("CP VER"))
        {
            return m_state.codeplugVersion();
        }
        return m_state.value(name);
    }

    /** Sets a state value, as SET would (key as for getValue). */
    public void setValue(String key, String value)
    {
        m_state.set(normalize(key), value);
    }

    /** The station's password ("" for none). */
    public String getPassword()
    {
        return m_state.getPassword();
    }

    /** The prompt of the console now (Password: while locked), or null without a call. */
    public String getPrompt()
    {
        Link link;
        synchronized (this)
        {
            link = m_link;
        }
        Console console = link != null ? link.console() : null;
        return console != null ? console.prompt() : null;
    }

    // ------------------------------------------------------------------ for the other classes

    StationState state()
    {
        return m_state;
    }

    Rules rules()
    {
        return m_rules;
    }

    ScheduledExecutorService timer()
    {
        return m_timer;
    }

    /** The FTP side, or null without --ftp. */
    synchronized StationFtp ftp()
    {
        return m_ftp;
    }

    boolean hasModem()
    {
        return m_modem;
    }

    boolean isBusy(String dialled)
    {
        return endsWithAny(dialled, m_busy);
    }

    boolean isNoCarrier(String dialled)
    {
        return endsWithAny(dialled, m_noCarrier);
    }

    /** The fault set for this command line, or null. */
    Integer fault(String line)
    {
        String command = normalize(line);
        synchronized (m_faults)
        {
            for (Map.Entry<String, Integer> e : m_faults.entrySet())
            {
                if (command.startsWith(e.getKey()))
                {
                    return e.getValue();
                }
            }
        }
        return null;
    }

    void trace(String direction, String text)
    {
        if (m_trace)
        {
            String shown = text.replace("\r", "\\r").replace("\n", "\\n");
            String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
            System.err.println(time + " " + direction + " " + shown);
        }
    }

    private static boolean endsWithAny(String dialled, List<String> numbers)
    {
        for (String number : numbers)
        {
            if (number.length() > 0 && dialled.endsWith(number))
            {
                return true;
            }
        }
        return false;
    }

    private static String digits(String number)
    {
        return number.replaceAll("[^0-9*#]", "");
    }

    private static String normalize(String text)
    {
        return Rules.join(Rules.split(text), 0, Rules.split(text).length).toUpperCase();
    }

    public static void main(String[] args) throws Exception
    {
        if (!Logger.getRootLogger().getAllAppenders().hasMoreElements())
        {
            BasicConfigurator.configure();
            Logger.getRootLogger().setLevel(Level.INFO);
        }
        StationSim station;
        try
        {
            station = new StationSim(args);
        }
        catch (IllegalArgumentException e)
        {
            System.err.println(e.getMessage());
            System.exit(2);
            return;
        }
        int port = station.start();
        System.out.println("station stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join(); // runs until killed
    }
}
