package rss.gui.shell;

/**
 * A class for the constant information of RSS GUI.
 */
public class RssGuiFiles {
    /**
     * The properties file used by the logging system.
     */
    public static final String RSS_LOG_FILE = "log4j.properties";

    /**
     * The filename of rss help.
     */
    public static final String RSS_HELP_FILE = "/xmlfiles/help.xml";

    /**
     * The rss error message file.
     */
    public static final String ERROR_TXTFILE = "/xmlfiles/rsserror.txt";

    /**
     * The connection properties filename.
     */
    public static final String CONNECTION_PROPERTIES_FILE = "connection.properties";

    /**
     * The error message file.
     */
    public static final String ERROR_XMLFILE = "/xmlfiles/ERRMSG.xml";

    public static final String RSS_CORE_DLL = "rsscore";

    public static final String RSS_CORE_ENC_DEC = "ENC_DEC.DAT";
    public static final String RSS_CORE_SWAP = "SWAPFILE.RSC";

    /**
     * The url of the rss splash image.
     */
    public static final String SPLASH_IMAGE_URL = "/images/rss_splash_screen.png";

    /**
     * The windows's icon in RSS title bar.
     */
    public static final String ICON_FRAME = "/images/winrss_logo_32x32.png";

    /**
    *The icon in RSS help dialog
    */
    public static final String ICON_HELP_DIALOG = "/images/helpicon.png";


    /**
     * The URL of the image for the Open menuitem.
     */
    public static final String ICON_URL_OPEN = "/images/open.gif";

    /**
     * The URL of the image for the Save menuitem.
     */
    public static final String ICON_URL_SAVE = "/images/save.gif";

    /**
     * The URL of the image for the Read menuitem.
     */
    public static final String ICON_URL_READ = "/images/read.gif";

    /**
     * The URL of the image for the Write menuitem.
     */
    public static final String ICON_URL_WRITE = "/images/write.gif";

    /**
     * The URL of the image for the Properties menuitem.
     */
    public static final String ICON_URL_PROPERTIES = "/images/properties.gif";

    /**
     * The URL of the image for the connection menuitem.
     */
    public static final String ICON_URL_CONNECTION = "/images/connection.gif";

    /**
     * The URL of the image for the Help menuitem.
     */
    public static final String ICON_URL_HELP = "/images/whatsthis.gif";

    /**
     * The URL of the image for the Previous page button.
     */
    public static final String ICON_URL_PREV = "/images/prev.png";

    /**
     * The URL of the image for the Next page button.
     */
    public static final String ICON_URL_NEXT = "/images/next.png";

    /**
     * The URL of the image for the Add row button.
     */
    public static final String ICON_URL_ADD = "/images/add.png";

    /**
     * The URL of the image for the Delete row button.
     */
    public static final String ICON_URL_DELETE = "/images/delete.png";

    /**
     * The URL of the image for the Up row button.
     */
    public static final String ICON_URL_UP = "/images/up.png";

    /**
     * The URL of the image for the Down row button.
     */
    public static final String ICON_URL_DOWN = "/images/down.png";



    /**
     * The URL of the image for the "what is" mouse cursor.
     */
    public static final String WHAT_IS_CURSOR =
            "/images/whatis.png";

    /**
     * The URL of the down-ten image.
     */
    public static final String DOWN_TEN_IMAGE_URL =
            "/images/down_ten.png";


    /**
     * The URL of the down-one image.
     */
    public static final String DOWN_ONE_IMAGE_URL =
            "/images/down_one.png";


    /**
     * The URL of the up-one image.
     */
    public static final String UP_ONE_IMAGE_URL =
            "/images/up_one.png";

    /**
     * The URL of the up-ten image.
     */
    public static final String UP_TEN_IMAGE_URL =
            "/images/up_ten.png";

    public static final String TAB_ICON = "/images/tab_icon.png";


    /**
     * Private to disallow instantiation of this class.
     */
    private RssGuiFiles() {
    }
}
