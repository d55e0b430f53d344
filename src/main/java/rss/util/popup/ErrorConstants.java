package rss.util.popup;

/**
 * ErrorConstants.java
 * : message catalog. this catalog contains
 * mapping of enumerated constants to error code
 * units.
 * constants are assigned to standard error messages
 * which is used when there is no corresponding
 * message found.
 */
public interface ErrorConstants {
    /**
     * constants -
     * maps the constant to the error code message
     */
    int NULL_MESSAGE = 0x000001;
    /**
     * Popup.display also returns these as its status, where 0 means success, so no code here may
     * be 0.
     */
    int NO_PERS_FOUND = 0x00002;
    int FILE_NOT_FOUND = 0x00003;
}
