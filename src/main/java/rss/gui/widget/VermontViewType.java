package rss.gui.widget;

/**
 * The class defining the various type of fields/widgets contained
 * in the Interface.
 */
public class VermontViewType {

    /** The String type of field. */
    public static int STRING_FIELD = 0;

    /** The Date type of field. */
    public static int DATE_FIELD = 1;

    /** The Time type of field. */
    public static int TIME_FIELD = 2;

    /** The Integer type of field. */
    public static int INTEGER_FIELD = 3;

    /** The Decimal type of field. */
    public static int DECIMAL_FIELD = 4;

    /** The Short Integer type of field. */
    public static int SHORT_INTEGER = 5;

    /** The Check Box type of field / widget. */
    public static int CHECKBOX_FIELD = 6;

    /** The Choice List type of field / widget. */
    public static int CHOICE_LIST_FIELD = 7;

    /** The Vermont Scrollable Region type of field / widget. */
    public static int SCROLLABLE_REGION_FIELD = 8;

    /** The Vermont Label type of field / widget. */
    public static int LABEL_FIELD = 10;

}
