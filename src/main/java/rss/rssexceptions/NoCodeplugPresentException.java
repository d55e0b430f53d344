/*
 * A checked RssException subtype that has a single no-argument constructor.
 */
package rss.rssexceptions;

public class NoCodeplugPresentException extends RssException {

    public NoCodeplugPresentException() {
        super();
    }

}
