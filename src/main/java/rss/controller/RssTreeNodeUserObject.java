package rss.controller;

import rss.metadatainfo.RSSItemInfo;

/**
 * This class is the implementation of the User Object in the for both the
 * Configuration and the Service block.
 */

public class RssTreeNodeUserObject {
    private RSSItemInfo rssItemInfo;
    private int windowType;

    /**
     * Constructor
     * 
     * @param rssItemInfo -
     *            The RSS Item Info associated with this tree node.
     * @param windowType -
     *            The type of window associated with this tree node.
     */
    public RssTreeNodeUserObject(RSSItemInfo rssItemInfo, int windowType) {
        super();

        this.rssItemInfo = rssItemInfo;
        this.windowType = windowType;
    }

    /**
     * Return Configuration or Service window type.
     * 
     * @return int
     */
    public int getWindowType() {
        return windowType;
    }

    /**
     * Return the RSS Item Info associated with this tree node.
     * 
     * @return RSSItemInfo
     */
    public RSSItemInfo getRSSItemInfo() {
        return rssItemInfo;
    }

    /**
     * Return the label of the RSS item
     * 
     * @return String
     */
    public String toString() {
        return rssItemInfo.getLabel();
    }
}
