/*
 * A checked RssException subtype that is always built without a message.
 */
package rss.rssexceptions;

public class FormBusyException extends RssException {

    public FormBusyException() {
        super();
    }

}
