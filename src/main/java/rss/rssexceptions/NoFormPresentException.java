/*
 * A checked RssException subtype that carries no message and no extra state.
 */
package rss.rssexceptions;

public class NoFormPresentException extends RssException {

    public NoFormPresentException() {
        super();
    }

}
