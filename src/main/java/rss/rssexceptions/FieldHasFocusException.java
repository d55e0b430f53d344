/*
 * A checked RssException subtype that has only a no-message constructor.
 */
package rss.rssexceptions;

public class FieldHasFocusException extends RssException {

    public FieldHasFocusException() {
        super();
    }

}
