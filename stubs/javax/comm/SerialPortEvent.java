/*
 * Stand-in for Sun's javax.comm (the Java Communications API), which no Maven
 * registry serves. Only the members Radio Service Software calls are here.
 */
package javax.comm;

import java.util.EventObject;

public class SerialPortEvent extends EventObject
{
    public static final int DATA_AVAILABLE = 1;

    private final int m_eventType;

    public SerialPortEvent(SerialPort source, int eventType)
    {
        super(source);
        m_eventType = eventType;
    }

    public int getEventType()
    {
        return m_eventType;
    }
}
