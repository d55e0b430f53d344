/*
 * Stand-in for the Windows SLIP dial-up facility (RAS) that RSS used to carry IP over
 * the serial line or the modem during software download; this machine has no such
 * facility. Bringing the link up takes the serial port, as the SLIP driver did (over
 * the modem path it first dials the station, as the dial-up entry did), and holds it
 * until the link is hung up. No IP goes over the line: the station stand-in's FTP side
 * is reached at the address the SWDL settings give (css.swdl.frontPortIp,
 * css.swdl.backPortIp), in the network namespace README.md describes.
 */
package rss.comm.protocol.slip;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.comm.CommPort;
import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

import org.apache.log4j.Logger;

import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class SlipOperation implements RssConstants, RssErrorCodes
{
    private static Logger log = Logger.getLogger(SlipOperation.class.getName());

    /** How long the modem may take to answer a dial with CONNECT. */
    private static final long DIAL_TIMEOUT_MS = 60000;

    private CommPort m_port;
    private boolean m_dialled;
    private int m_error;

    /**
     * @return SLIP_CONNECTED (30008) while the link is up, else SLIP_DISCONNECTED (30009)
     */
    public synchronized int slipStatus()
    {
        return (m_port != null) ? SLIP_CONNECTED : SLIP_DISCONNECTED;
    }

    /**
     * Brings the link up over a serial port.
     *
     * @return 0, or SLIP_DRIVER_ERROR (-402) with the reason in slipGetError()
     */
    public synchronized int slipConnect(String serialPort, int baudrate, int devicePort)
    {
        return connect(serialPort, baudrate, null, devicePort);
    }

    /**
     * Brings the link up over the modem on the port: dials the number and waits for CONNECT.
     *
     * @return 0, or SLIP_DRIVER_ERROR (-402) with the reason in slipGetError()
     */
    public synchronized int slipConnectMdm(String serialPort, int baudrate, String phoneNumber, int devicePort)
    {
        return connect(serialPort, baudrate, phoneNumber, devicePort);
    }

    private int connect(String serialPort, int baudrate, String phoneNumber, int devicePort)
    {
        if (m_port != null)
        {
            return 0;
        }
        try
        {
            m_port = CommPortIdentifier.getPortIdentifier(serialPort).open("SLIP", 2000);
            m_port.getInputStream();
            if (phoneNumber != null)
            {
                m_dialled = true;
                if (!dial(phoneNumber))
                {
                    throw new IOException("no CONNECT from the modem for " + phoneNumber);
                }
            }
            m_error = 0;
            log.info("SLIP link up on " + serialPort + " at " + baudrate + " baud" + (phoneNumber != null ? " to " + phoneNumber : "")
                     + ", device port " + devicePort);
            return 0;
        }
        catch (Exception e)
        {
            log.error("Unable to bring the SLIP link up on " + serialPort + ": " + e);
            close();
            m_error = SLIP_CONN_ERROR;
            return SLIP_DRIVER_ERROR;
        }
    }

    /** ATDT number, then the modem's answer: true on CONNECT. */
    private boolean dial(String phoneNumber) throws Exception
    {
        ((SerialPort) m_port).enableReceiveTimeout(500);
        m_port.getOutputStream().write(("ATDT" + phoneNumber + "\r").getBytes(StandardCharsets.ISO_8859_1));
        InputStream in = m_port.getInputStream();
        StringBuilder answer = new StringBuilder();
        byte[] buffer = new byte[256];
        long end = System.currentTimeMillis() + DIAL_TIMEOUT_MS;
        while (System.currentTimeMillis() < end)
        {
            int n = in.read(buffer);
            answer.append(new String(buffer, 0, Math.max(n, 0), StandardCharsets.ISO_8859_1));
            String text = answer.toString();
            if (text.contains("CONNECT"))
            {
                return true;
            }
            if (text.contains("BUSY") || text.contains("NO CARRIER") || text.contains("NO DIALTONE") || text.contains("ERROR"))
            {
                return false;
            }
        }
        return false;
    }

    /**
     * Brings the link down (over the modem: hangs up first).
     *
     * @return 0
     */
    public synchronized int slipHangUp()
    {
        if (m_port != null && m_dialled)
        {
            try
            {
                m_port.getOutputStream().write("+++ATH0\r".getBytes(StandardCharsets.ISO_8859_1));
            }
            catch (IOException e)
            {
                log.debug("hang-up: " + e);
            }
        }
        close();
        return 0;
    }

    private void close()
    {
        if (m_port != null)
        {
            m_port.close();
            m_port = null;
            log.info("SLIP link down");
        }
        m_dialled = false;
    }

    /**
     * @return the reason of the last failure (an RssErrorCodes value), 0 if none
     */
    public synchronized int slipGetError()
    {
        return m_error;
    }
}
