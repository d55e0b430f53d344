/*
 * A checked base exception, extended by five of these exception classes, with an optional message.
 */
package rss.rssexceptions;

public class RssException extends Exception{

    public RssException(){
        super();
    }
    public RssException(String aMessage){
        super(aMessage);
    }

}
