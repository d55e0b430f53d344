package rss.gui.widget;

/**
 * This class houses the shared properties between most of the other RssWidgets
 * and/or JComponents used in the framework.  The goal for creating these
 * properties is to standardize their use. Ideally, any other properties which are
 * put into this class can be factored out into superclasses.
 */
public class RssProperties {
    /**
     * DBFiled Label property 
     */
    public final static String FIELD_LABEL = "FIELD_LABEL";
    /**
     * DBFiled Units property 
     */
    public final static String FIELD_UNIT = "FIELD_UNIT";
    /**
     * Help keyword.  There can be only one of these per RssWidget. 
     */
    public final static String HELP_KEYWORD = "HELP_KEYWORD";
    /**
     * List of Help keywords.  This is a List of Strings.  There can be many of 
     * these per RssWidget.
     */
    public final static String HELP_KEYWORDS = "HELP_KEYWORDS";
    
    /** 
     * RssItemInfo, which is more or less a RIL description
     * for a DBField
     */
    public final static String RSS_ITEM_INFO = "RSS_ITEM_INFO";
    
    /**
     * Button action info property
     */
     public final static String BUTTON_ACTION_INFO = "BUTTON_ACTION_INFO";
    /**
     * Code describing a button action.
     */
    public final static String FORM_ACTION_CODE = "FORM_ACTION_CODE";

    private RssProperties() {
        super();
    }
}
