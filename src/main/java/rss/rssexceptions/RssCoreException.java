/*
 * A checked RssException subtype that can be built with or without a message.
 */
package rss.rssexceptions;

public class RssCoreException extends RssException {

    public RssCoreException() {
        super();
    }

    public RssCoreException(String aErrorMessage) {
        super(aErrorMessage);
    }

}
