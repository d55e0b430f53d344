package rss.controller;

/**
 * Constants for the type of the currently selected window.
 */

public class SelectedWindowType {
    /**
     * Indicates NO window is selected.
     */
    public static final int NO_SELECTION = 0;

    /**
     * Indicates a configuration window is selected.
     */
    public static final int CONFIG_WINDOW = 1;

    /**
     * Indicates a service window is selected.
     */
    public static final int SERVICE_WINDOW = 2;

    /**
     * Private default constructor; this class only holds constants.
     */
    private SelectedWindowType() {
        //just created to declare this method private
    }
}//SelectedWindowType
