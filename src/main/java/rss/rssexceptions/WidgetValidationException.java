/*
 * A checked exception that requires a message and extends Exception directly rather than
 * RssException.
 */
package rss.rssexceptions;

public class WidgetValidationException extends Exception
{
    public WidgetValidationException( String aMessage)
    {
          super( aMessage );
    }

}
