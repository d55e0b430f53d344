/*
 * Stand-in for Sun's javax.comm (the Java Communications API), which no Maven
 * registry serves. Only the members Radio Service Software calls are here.
 *
 * The ports are those named by the system property javax.comm.ports, for example
 * -Djavax.comm.ports=COM1=127.0.0.1:4001,COM2=127.0.0.1:4002 (default COM1=127.0.0.1:4001).
 * Each is a serial port carried over TCP to that address (see TcpSerialPort).
 */
package javax.comm;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CommPortIdentifier
{
    public static final int PORT_SERIAL = 1;

    static final String PORTS_PROPERTY = "javax.comm.ports";
    static final String DEFAULT_PORTS = "COM1=127.0.0.1:4001";

    // names of the ports that are open now; the setting is read again on each look-up
    private static final Set<String> m_ownedPorts = new HashSet<>();

    private final String m_name;
    private final String m_host;
    private final int m_tcpPort;

    private CommPortIdentifier(String name, String host, int tcpPort)
    {
        m_name = name;
        m_host = host;
        m_tcpPort = tcpPort;
    }

    public static Enumeration<CommPortIdentifier> getPortIdentifiers()
    {
        return Collections.enumeration(readPorts().values());
    }

    public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException
    {
        CommPortIdentifier id = readPorts().get(name);
        if (id == null)
        {
            throw new NoSuchPortException("no port " + name + " in " + PORTS_PROPERTY);
        }
        return id;
    }

    public int getPortType()
    {
        return PORT_SERIAL;
    }

    public String getName()
    {
        return m_name;
    }

    public CommPort open(String appName, int timeoutMs) throws PortInUseException
    {
        synchronized (m_ownedPorts)
        {
            if (!m_ownedPorts.add(m_name))
            {
                throw new PortInUseException(m_name + " is already open");
            }
        }
        return new TcpSerialPort(m_name, m_host, m_tcpPort);
    }

    // called once by TcpSerialPort when it is closed
    static void release(String name)
    {
        synchronized (m_ownedPorts)
        {
            m_ownedPorts.remove(name);
        }
    }

    // "NAME=host:port,NAME=host:port"; a bad entry is reported and left out
    private static Map<String, CommPortIdentifier> readPorts()
    {
        Map<String, CommPortIdentifier> ports = new LinkedHashMap<>();
        for (String entry : System.getProperty(PORTS_PROPERTY, DEFAULT_PORTS).split(","))
        {
            entry = entry.trim();
            int eq = entry.indexOf('=');
            int colon = entry.lastIndexOf(':');
            try
            {
                if (eq <= 0 || colon <= eq + 1)
                {
                    throw new NumberFormatException();
                }
                String name = entry.substring(0, eq).trim();
                int tcpPort = Integer.parseInt(entry.substring(colon + 1).trim());
                if (tcpPort < 1 || tcpPort > 65535)
                {
                    throw new NumberFormatException();
                }
                ports.put(name, new CommPortIdentifier(name, entry.substring(eq + 1, colon).trim(), tcpPort));
            }
            catch (NumberFormatException e)
            {
                if (entry.length() > 0)
                {
                    System.err.println(PORTS_PROPERTY + ": ignoring bad entry '" + entry + "'");
                }
            }
        }
        return ports;
    }
}
