/*
 * Stand-in for the Quantar base station / AstroTAC comparator (the device), not the
 * device's own software: it lets the program's own serial code run on a machine that
 * has no station.
 *
 * One TCP connection, that is one serial line to the station: the bytes in, the writes
 * out, and with --modem a Hayes modem in front of the station's console.
 */
package station;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

/**
 * Reads lines ended by CR (LFs are dropped) and hands them to the console, or to the
 * modem while it is in command mode. Modem: AT commands answer OK (echoed while E1),
 * ATD number answers CONNECT 9600 (or BUSY / NO CARRIER for the numbers set so) and
 * then the line is the station's console; "+++" with a guard time, or "+++" followed by
 * an AT command on the same line, returns to command mode; ATH hangs up. DTR, which
 * javax.comm.TcpSerialPort sends as DTR_ESCAPE and 0 (low) or 1 (high) in the byte
 * stream (a data byte DTR_ESCAPE comes twice): while it is low the modem is in command
 * mode and keeps the call, which carries on when it is raised again.
 */
final class Link implements Runnable
{
    private static Logger log = Logger.getLogger(Link.class.getName());
    private static final int POLL_MS = 100;
    private static final long GUARD_MS = 1000;
    private static final int DTR_ESCAPE = 0xFF;

    private final StationSim m_sim;
    private final Socket m_socket;
    private final OutputStream m_out;
    private final StringBuilder m_line = new StringBuilder();
    private Console m_call;          // the station's console, while a call is up (always, without a modem)
    private boolean m_online;        // bytes go to the console (not to the modem)
    private boolean m_modemEcho = true;
    private boolean m_verbose = true;
    private long m_lastByte = System.currentTimeMillis();
    private boolean m_quietBeforeEscape;
    private boolean m_dtrEscape;     // the last byte was DTR_ESCAPE
    private boolean m_heldByDtr;     // DTR went low during the call: it goes on when DTR is raised
    private volatile boolean m_closed;

    Link(StationSim sim, Socket socket) throws IOException
    {
        m_sim = sim;
        m_socket = socket;
        m_socket.setTcpNoDelay(true);
        m_socket.setSoTimeout(POLL_MS);
        m_out = socket.getOutputStream();
        if (!sim.hasModem())
        {
            m_call = new Console(sim, this);
            m_online = true;
        }
    }

    synchronized Console console()
    {
        return m_call;
    }

    public void run()
    {
        byte[] buffer = new byte[1024];
        try
        {
            InputStream in = m_socket.getInputStream();
            while (!m_closed)
            {
                int n;
                try
                {
                    n = in.read(buffer);
                }
                catch (SocketTimeoutException e)
                {
                    guardTime();
                    continue;
                }
                if (n < 0)
                {
                    break;
                }
                for (int i = 0; i < n; i++)
                {
                    int b = buffer[i] & 0xFF;
                    if (m_dtrEscape)
                    {
                        m_dtrEscape = false;
                        if (b == DTR_ESCAPE)
                        {
                            received((char) b);
                        }
                        else
                        {
                            dtr(b != 0);
                        }
                    }
                    else if (b == DTR_ESCAPE)
                    {
                        m_dtrEscape = true;
                    }
                    else
                    {
                        received((char) b);
                    }
                }
            }
        }
        catch (IOException e)
        {
            log.debug("line closed: " + e.getMessage());
        }
        finally
        {
            close();
        }
    }

    /** Writes text in one write, as the station sends one burst. */
    void send(String text)
    {
        if (m_closed)
        {
            return;
        }
        m_sim.trace(">>", text);
        try
        {
            synchronized (m_out)
            {
                m_out.write(text.getBytes(StandardCharsets.ISO_8859_1));
                m_out.flush();
            }
        }
        catch (IOException e)
        {
            log.debug("cannot write: " + e.getMessage());
            close();
        }
    }

    void close()
    {
        Console call;
        synchronized (this)
        {
            m_closed = true;
            call = m_call;
            m_call = null;
        }
        try
        {
            m_socket.close(); // first: it frees a console blocked in a write
        }
        catch (IOException e)
        {
            // closing anyway
        }
        if (call != null)
        {
            call.close();
        }
    }

    private void received(char c)
    {
        long now = System.currentTimeMillis();
        if (c == '+' && m_line.length() == 0)
        {
            m_quietBeforeEscape = now - m_lastByte >= GUARD_MS;
        }
        m_lastByte = now;
        if (c == '\n')
        {
            return;
        }
        if (c != '\r')
        {
            m_line.append(c);
            return;
        }
        String line = m_line.toString();
        m_line.setLength(0);
        m_sim.trace("<<", line + "\r");
        Console call;
        synchronized (this)
        {
            call = m_online ? m_call : null;
        }
        if (call == null)
        {
            modem(line);
        }
        else if (m_sim.hasModem() && line.startsWith("+++"))
        {
            // "+++AT..." in one burst: escape to command mode and run the command
            escape();
            String command = line.substring(3);
            if (command.trim().length() == 0)
            {
                result("OK");
            }
            else
            {
                modem(command);
            }
        }
        else
        {
            call.line(line);
        }
    }

    /** "+++" alone, with a guard time of silence before and after it: command mode. */
    private void guardTime()
    {
        if (m_online && m_sim.hasModem() && m_quietBeforeEscape && "+++".equals(m_line.toString())
            && System.currentTimeMillis() - m_lastByte >= GUARD_MS)
        {
            m_line.setLength(0);
            m_sim.trace("<<", "+++");
            escape();
            result("OK");
        }
    }

    private synchronized void escape()
    {
        m_online = false;
    }

    /** DTR low: the modem takes commands and keeps the call; raised again: the call carries on. */
    private synchronized void dtr(boolean high)
    {
        m_sim.trace("<<", "(DTR " + (high ? "high" : "low") + ")");
        if (!m_sim.hasModem())
        {
            return;
        }
        if (!high && m_online)
        {
            m_online = false;
            m_heldByDtr = true;
        }
        else if (high && m_heldByDtr)
        {
            m_online = m_call != null;
            m_heldByDtr = false;
        }
    }

    // ------------------------------------------------------------------ the modem in command mode

    private void modem(String line)
    {
        StringBuilder echo = new StringBuilder();
        if (m_modemEcho)
        {
            echo.append(line).append('\r');
        }
        String text = line.trim().toUpperCase();
        if (text.startsWith("+++"))
        {
            text = text.substring(3); // the escape, while already in command mode (DTR low)
        }
        if (!text.startsWith("AT"))
        {
            if (echo.length() > 0)
            {
                send(echo.toString()); // not a command: the modem ignores it
            }
            return;
        }
        String result = "OK";
        String body = text.substring(2);
        for (int i = 0; i < body.length(); i++)
        {
            char c = body.charAt(i);
            if (c == 'D')
            {
                result = dial(body.substring(i + 1));
                break;
            }
            String digits = digitsAt(body, i + 1);
            if (c == 'E')
            {
                m_modemEcho = !digits.equals("0");
            }
            else if (c == 'V')
            {
                m_verbose = !digits.equals("0");
            }
            else if (c == 'Z')
            {
                m_modemEcho = true;
                m_verbose = true;
            }
            else if (c == 'H')
            {
                hangUp();
            }
            else if (c == 'O')
            {
                result = online();
            }
            else if (c == 'S')
            {
                while (i + 1 < body.length() && "0123456789=?".indexOf(body.charAt(i + 1)) >= 0)
                {
                    i++; // Sn=v or Sn?
                }
                continue;
            }
            else if (c == '&' && i + 1 < body.length())
            {
                i++; // &K0, &D2, ...
                digits = digitsAt(body, i + 1);
            }
            i += digits.length();
        }
        send(echo + code(result));
    }

    private void result(String result)
    {
        send(code(result));
    }

    private String code(String result)
    {
        if (m_verbose)
        {
            return "\r\n" + result + "\r\n";
        }
        String[] verbose = {"OK", "CONNECT", "RING", "NO CARRIER", "ERROR", "", "NO DIALTONE", "BUSY"};
        for (int i = 0; i < verbose.length; i++)
        {
            if (result.startsWith(verbose[i]) && verbose[i].length() > 0)
            {
                return i + "\r";
            }
        }
        return "4\r";
    }

    private static String digitsAt(String text, int from)
    {
        int end = from;
        while (end < text.length() && Character.isDigit(text.charAt(end)))
        {
            end++;
        }
        return text.substring(Math.min(from, text.length()), end);
    }

    private String dial(String rest)
    {
        String number = rest.startsWith("T") || rest.startsWith("P") ? rest.substring(1) : rest;
        String digits = number.replaceAll("[^0-9*#]", "");
        if (digits.length() == 0 || m_sim.isNoCarrier(digits))
        {
            return "NO CARRIER";
        }
        if (m_sim.isBusy(digits))
        {
            return "BUSY";
        }
        hangUp();
        log.info("call from the modem to " + number);
        synchronized (this)
        {
            m_call = new Console(m_sim, this);
            m_online = true;
        }
        return "CONNECT 9600";
    }

    private String online()
    {
        synchronized (this)
        {
            if (m_call == null)
            {
                return "NO CARRIER";
            }
            m_online = true;
        }
        return "CONNECT 9600";
    }

    private void hangUp()
    {
        Console call;
        synchronized (this)
        {
            call = m_call;
            m_call = null;
            m_online = false;
        }
        if (call != null)
        {
            log.info("modem hung up");
            call.close();
        }
    }
}
