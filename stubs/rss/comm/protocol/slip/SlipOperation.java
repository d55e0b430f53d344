/*
 * Stand-in for the Windows SLIP dial-up facility (RAS) that RSS used to carry IP over
 * the serial line or the modem during software download; this machine has no such
 * facility. Bringing the link up takes the serial port (over the modem path the
 * modem has already dialled, through the program's own modem code), as the SLIP
 * driver did, and holds it until the link is hung up; the IP traffic itself reaches
 * the station stand-in at the address the SWDL settings give.
 */
package rss.comm.protocol.slip;

import javax.comm.CommPort;
import javax.comm.CommPortIdentifier;

import org.apache.log4j.Logger;

import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class SlipOperation implements RssConstants, RssErrorCodes
{
    private static Logger log = Logger.getLogger(SlipOperation.class.getName());

    private CommPort m_port;
    private int m_error;

    /**
     * @return SLIP_CONNECTED (30008) while the link is up, else SLIP_DISCONNECTED (30009)
     */
    public synchronized int slipStatus()
    {
        return (m_port != null) ? 30008 : 30009;
    }

    /**
     * Brings the link up over a serial port.
     *
     * @return 0, or SLIP_DRIVER_ERROR (-402) with the reason in slipGetError()
     */
    public synchronized int slipConnect(String serialPort, int baudrate, int devicePort)
    {
        if (m_port != null)
        {
            return 0;
        }
        try
        {
            m_port = CommPortIdentifier.getPortIdentifier(serialPort).open("SLIP", 2000);
            m_port.getInputStream();
            m_error = 0;
            log.info("SLIP link up on " + serialPort + " at " + baudrate + " baud, device port " + devicePort);
            return 0;
        }
        catch (Exception e)
        {
            log.error("Unable to bring the SLIP link up on " + serialPort, e);
            if (m_port != null)
            {
                m_port.close();
                m_port = null;
            }
            m_error = SLIP_CONN_ERROR;
            return SLIP_DRIVER_ERROR;
        }
    }

    /**
     * Brings the link up over the modem, on the port the modem is on.
     *
     * @return 0, or SLIP_DRIVER_ERROR (-402) with the reason in slipGetError()
     */
    public int slipConnectMdm(String serialPort, int baudrate, String phoneNumber, int devicePort)
    {
        return slipConnect(serialPort, baudrate, devicePort);
    }

    /**
     * Brings the link down.
     *
     * @return 0
     */
    public synchronized int slipHangUp()
    {
        if (m_port != null)
        {
            m_port.close();
            m_port = null;
        }
        return 0;
    }

    /**
     * @return the reason of the last failure (an RssErrorCodes value), 0 if none
     */
    public synchronized int slipGetError()
    {
        return m_error;
    }
}
