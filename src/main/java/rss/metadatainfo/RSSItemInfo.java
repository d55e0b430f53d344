/*
 * Menu entry type whose two constructors only forward to MenuItem, adding no state.
 */
package rss.metadatainfo;

import rss.bridge.MenuItem;

public class RSSItemInfo extends MenuItem
{
	public RSSItemInfo()
	{
		super();
	}

	public RSSItemInfo( boolean isEnabled, String text, String helpText )
	{
		super( isEnabled, text, helpText );
	}
}
