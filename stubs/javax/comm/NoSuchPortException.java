/*
 * Stand-in for Sun's javax.comm (the Java Communications API), which no Maven
 * registry serves. Only the members Radio Service Software calls are here.
 */
package javax.comm;

public class NoSuchPortException extends Exception
{
    public NoSuchPortException(String message)
    {
        super(message);
    }
}
