/*
 * Tests the stand-in for Sun's javax.comm (the Java Communications API), which no Maven
 * registry serves: a serial port carried over TCP, here to a local ServerSocket.
 */
package javax.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TcpSerialPortTest
{
    private ServerSocket m_server;
    private SerialPort m_port;

    @Before
    public void setUp() throws Exception
    {
        m_server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty(CommPortIdentifier.PORTS_PROPERTY, "COMT=127.0.0.1:" + m_server.getLocalPort());
        m_port = (SerialPort) CommPortIdentifier.getPortIdentifier("COMT").open("test", 2000);
    }

    @After
    public void tearDown() throws Exception
    {
        m_port.close();
        m_server.close();
        System.clearProperty(CommPortIdentifier.PORTS_PROPERTY);
    }

    @Test
    public void readReturnsZeroOnTimeoutDataWhenSentAndThrowsWhenLineCloses() throws Exception
    {
        m_port.enableReceiveTimeout(300);
        InputStream in = m_port.getInputStream();
        Socket station = m_server.accept();
        byte[] buf = new byte[250];

        long start = System.nanoTime();
        assertEquals(0, in.read(buf));
        long waitedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        assertTrue("waited " + waitedMs + " ms", waitedMs >= 250 && waitedMs < 2000);

        station.getOutputStream().write("]-O\r\n".getBytes("US-ASCII"));
        assertEquals("]-O\r\n", new String(buf, 0, in.read(buf), "US-ASCII"));

        station.close();
        m_port.enableReceiveTimeout(5000);
        try
        {
            int len = in.read(buf);
            fail("read after the line closed returned " + len);
        }
        catch (IOException expected)
        {
            // javax.comm callers loop until a read gives 0, so -1 would hang them
        }
    }

    @Test
    public void dataAvailableIsFiredWhileNotificationIsOn() throws Exception
    {
        final CountDownLatch fired = new CountDownLatch(1);
        final int[] seen = new int[2];
        final InputStream in = m_port.getInputStream();
        Socket station = m_server.accept();
        m_port.addEventListener(new SerialPortEventListener()
        {
            public void serialEvent(SerialPortEvent event)
            {
                try
                {
                    seen[0] = event.getEventType();
                    seen[1] = in.available();
                }
                catch (IOException e)
                {
                    seen[1] = -1;
                }
                fired.countDown();
            }
        });
        m_port.notifyOnDataAvailable(true);

        station.getOutputStream().write("1234\r\n".getBytes("US-ASCII"));
        assertTrue("no DATA_AVAILABLE event", fired.await(5, TimeUnit.SECONDS));
        assertEquals(SerialPortEvent.DATA_AVAILABLE, seen[0]);
        assertEquals(6, seen[1]);
        station.close();
    }
}
