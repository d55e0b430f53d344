package rss.gui.help;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * This class is just a resource. It cannot be instantiated and provides the
 * Cursor used by the Java IHM as its "What is?" cursor, together with the
 * name of that cursor.
 * 
 */
public class WhatIsCursor {
    private final static String WHATIS_CURSOR_NAME = "WhatIsCursor";
	private static Cursor whatIsCursor = null;

	private WhatIsCursor() { // This class is not supposed to be instantiated
	}

	public static Cursor getCursor() {
		if (whatIsCursor == null) {
            URL helpIconURL = WhatIsCursor.class.getResource("/images/whatis.png");
            if(helpIconURL != null) {
				ImageIcon imgIcon = new ImageIcon(helpIconURL);
				whatIsCursor = Toolkit.getDefaultToolkit().createCustomCursor(imgIcon
					.getImage(), new Point(5, 5), WHATIS_CURSOR_NAME);
			}
		}
		return whatIsCursor;
	}
    
    public static String getName() {return WHATIS_CURSOR_NAME;}
}
