/*
 * Stand-in for Sun's javax.comm (the Java Communications API), which no Maven
 * registry serves. Only the members Radio Service Software calls are here.
 */
package javax.comm;

import java.util.TooManyListenersException;

public abstract class SerialPort extends CommPort
{
    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    public abstract void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity)
        throws UnsupportedCommOperationException;

    public abstract void enableReceiveTimeout(int timeoutMs) throws UnsupportedCommOperationException;

    public abstract void setDTR(boolean dtr);

    public abstract void addEventListener(SerialPortEventListener listener) throws TooManyListenersException;

    public abstract void removeEventListener();

    public abstract void notifyOnDataAvailable(boolean enable);
}
