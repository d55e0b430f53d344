/*
 * Pairs a menu name with its RSSItemInfo array, storing and returning the array reference as
 * given, not copied.
 */
package rss.metadatainfo;

public class MenuList
{
	private String name;
	private RSSItemInfo[] m_rssItemInfo;

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public RSSItemInfo[] getRSSItemInfo()
	{
		return m_rssItemInfo;
	}

	public void setRSSItemInfo( RSSItemInfo[] rssItemInfo )
	{
		this.m_rssItemInfo = rssItemInfo;
	}
}
