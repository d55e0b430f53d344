/*
 * Stand-in for Sun's javax.comm (the Java Communications API), which no Maven
 * registry serves. Only the members Radio Service Software calls are here.
 *
 * This serial port is carried over TCP to the station stand-in, at the address the
 * javax.comm.ports setting gives for the port's name (see CommPortIdentifier).
 * The connection is made when the streams are first asked for. Reads keep the
 * javax.comm receive-timeout rule: they return at once with what is there, or 0
 * after the timeout, and throw IOException (never return -1) once the line is closed.
 * TCP has no DTR line: setDTR sends DTR_ESCAPE and 0 (low) or 1 (high) in the byte
 * stream to the station stand-in, and a data byte DTR_ESCAPE goes out twice.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.TooManyListenersException;
import java.util.concurrent.TimeUnit;

class TcpSerialPort extends SerialPort
{
    private static final int CONNECT_TIMEOUT_MS = 5000;

    /** Marks a DTR change in the bytes sent to the station stand-in (station.Link reads it). */
    private static final int DTR_ESCAPE = 0xFF;

    private final String m_name;
    private final String m_host;
    private final int m_tcpPort;
    private final InputStream m_inputStream = new PortInputStream();
    private final OutputStream m_outputStream = new PortOutputStream();

    private Socket m_socket;
    private volatile boolean m_closed;
    private volatile int m_timeoutMs = -1; // below 0: reads wait until data comes
    private volatile SerialPortEventListener m_listener;
    private volatile boolean m_notifyDataAvailable;

    // bytes received and not yet read; guarded by m_lock
    private final Object m_lock = new Object();
    private byte[] m_buffer = new byte[4096];
    private int m_count;
    private boolean m_lineClosed;

    TcpSerialPort(String name, String host, int tcpPort)
    {
        m_name = name;
        m_host = host;
        m_tcpPort = tcpPort;
    }

    public InputStream getInputStream() throws IOException
    {
        connect();
        return m_inputStream;
    }

    public OutputStream getOutputStream() throws IOException
    {
        connect();
        return m_outputStream;
    }

    public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
        throws UnsupportedCommOperationException
    {
        // Only checks the ranges: nothing is set on the TCP line, unlike javax.comm, which applies
        // the speed and framing to the port.
        if (baudRate <= 0 || dataBits < 5 || dataBits > 8 || stopBits < 1 || stopBits > 3 || parity < 0 || parity > 4)
        {
            throw new UnsupportedCommOperationException("unsupported parameters " + baudRate + "," + dataBits
                                                        + "," + stopBits + "," + parity);
        }
    }

    public void enableReceiveTimeout(int timeoutMs) throws UnsupportedCommOperationException
    {
        if (timeoutMs < 0)
        {
            throw new UnsupportedCommOperationException("negative receive timeout " + timeoutMs);
        }
        m_timeoutMs = timeoutMs;
    }

    public void setDTR(boolean dtr)
    {
        try
        {
            connect();
            synchronized (m_outputStream)
            {
                m_socket.getOutputStream().write(new byte[] { (byte) DTR_ESCAPE, (byte) (dtr ? 1 : 0) });
            }
        }
        catch (IOException e)
        {
            // no line to the station: there is nothing to tell
        }
    }

    public void addEventListener(SerialPortEventListener listener) throws TooManyListenersException
    {
        synchronized (m_lock)
        {
            if (m_listener != null)
            {
                throw new TooManyListenersException();
            }
            m_listener = listener;
        }
    }

    public void removeEventListener()
    {
        m_listener = null;
    }

    public void notifyOnDataAvailable(boolean enable)
    {
        m_notifyDataAvailable = enable;
    }

    public synchronized void close()
    {
        if (m_closed)
        {
            return;
        }
        m_closed = true;
        m_listener = null;
        if (m_socket != null)
        {
            try
            {
                m_socket.close();
            }
            catch (IOException e)
            {
                // closing anyway
            }
        }
        synchronized (m_lock)
        {
            m_lock.notifyAll();
        }
        CommPortIdentifier.release(m_name);
    }

    private synchronized void connect() throws IOException
    {
        if (m_closed)
        {
            throw new IOException("port " + m_name + " is closed");
        }
        if (m_socket != null)
        {
            return;
        }
        Socket socket = new Socket();
        try
        {
            socket.connect(new InetSocketAddress(m_host, m_tcpPort), CONNECT_TIMEOUT_MS);
            socket.setTcpNoDelay(true);
        }
        catch (IOException e)
        {
            socket.close();
            close(); // give the port back: the caller never closes a port that failed to open
            throw new IOException("cannot connect " + m_name + " to " + m_host + ":" + m_tcpPort + ": " + e.getMessage(), e);
        }
        m_socket = socket;
        final InputStream socketIn = socket.getInputStream();
        Thread reader = new Thread(new Runnable()
        {
            public void run()
            {
                pump(socketIn);
            }
        }, "javax.comm " + m_name);
        reader.setDaemon(true);
        reader.start();
    }

    // reader thread: moves bytes from the socket to m_buffer and fires DATA_AVAILABLE outside any lock
    private void pump(InputStream socketIn)
    {
        byte[] chunk = new byte[2048];
        try
        {
            int n;
            while ((n = socketIn.read(chunk)) > 0)
            {
                synchronized (m_lock)
                {
                    if (m_count + n > m_buffer.length)
                    {
                        m_buffer = Arrays.copyOf(m_buffer, Math.max(2 * m_buffer.length, m_count + n));
                    }
                    System.arraycopy(chunk, 0, m_buffer, m_count, n);
                    m_count += n;
                    m_lock.notifyAll();
                }
                SerialPortEventListener listener = m_listener;
                if (listener != null && m_notifyDataAvailable && !m_closed)
                {
                    try
                    {
                        listener.serialEvent(new SerialPortEvent(this, SerialPortEvent.DATA_AVAILABLE));
                    }
                    catch (RuntimeException e)
                    {
                        e.printStackTrace(); // a faulty listener must not stop the port
                    }
                }
            }
        }
        catch (IOException e)
        {
            // the line is gone, or close() closed the socket
        }
        synchronized (m_lock)
        {
            m_lineClosed = true;
            m_lock.notifyAll();
        }
    }

    // unbuffered: every write goes out at once, in one TCP write, with DTR_ESCAPE doubled
    private class PortOutputStream extends OutputStream
    {
        public void write(int b) throws IOException
        {
            write(new byte[] { (byte) b }, 0, 1);
        }

        public void write(byte[] b, int off, int len) throws IOException
        {
            byte[] escaped = new byte[2 * len];
            int n = 0;
            for (int i = off; i < off + len; i++)
            {
                escaped[n++] = b[i];
                if ((b[i] & 0xFF) == DTR_ESCAPE)
                {
                    escaped[n++] = b[i];
                }
            }
            synchronized (this)
            {
                m_socket.getOutputStream().write(escaped, 0, n);
            }
        }
    }

    private class PortInputStream extends InputStream
    {
        public int read(byte[] b, int off, int len) throws IOException
        {
            if (len == 0)
            {
                return 0;
            }
            int timeoutMs = m_timeoutMs;
            long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(Math.max(timeoutMs, 0));
            synchronized (m_lock)
            {
                try
                {
                    while (m_count == 0 && !m_lineClosed && !m_closed)
                    {
                        if (timeoutMs < 0)
                        {
                            m_lock.wait();
                        }
                        else
                        {
                            long leftMs = TimeUnit.NANOSECONDS.toMillis(deadline - System.nanoTime());
                            if (leftMs <= 0)
                            {
                                break;
                            }
                            m_lock.wait(leftMs);
                        }
                    }
                }
                catch (InterruptedException e)
                {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("read interrupted");
                }
                if (m_closed)
                {
                    throw new IOException("port " + m_name + " is closed");
                }
                if (m_count > 0)
                {
                    int n = Math.min(len, m_count);
                    System.arraycopy(m_buffer, 0, b, off, n);
                    System.arraycopy(m_buffer, n, m_buffer, 0, m_count - n);
                    m_count -= n;
                    return n;
                }
                if (m_lineClosed)
                {
                    throw new IOException("line " + m_name + " (" + m_host + ":" + m_tcpPort + ") is closed");
                }
                return 0; // receive timeout
            }
        }

        // a single byte cannot report "0 bytes", so a timeout here is an InterruptedIOException
        public int read() throws IOException
        {
            byte[] one = new byte[1];
            if (read(one, 0, 1) == 0)
            {
                throw new InterruptedIOException("receive timeout");
            }
            return one[0] & 0xFF;
        }

        public int available() throws IOException
        {
            synchronized (m_lock)
            {
                return m_count;
            }
        }
    }
}
