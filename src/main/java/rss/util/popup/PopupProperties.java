/*
 * Loads the message table that Popup reads, keyed by numeric codes as text, from a classpath
 * resource when constructed, and lets further files on disk be merged in through a static method.
 * The constructor records the new instance in a static field, so addMessages always loads into the
 * most recently constructed table and returns -72 until one exists.
 */
package rss.util.popup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.gui.shell.RssMain;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class PopupProperties extends Properties implements RssConstants, RssErrorCodes {
    private static Properties c_property = null;

    public PopupProperties() 
    {
        // Set before loading, so the handle exists for addMessages even when the resource is
        // missing.
        c_property = this;
	InputStream propertiesFile;
	// Resolved from the root of the classpath; a null stream means the resource is absent, and the
	// table then stays empty unless addMessages fills it.
	propertiesFile  = PopupProperties.class.getResourceAsStream("/xmlfiles/rsserror.txt"); 
	if(propertiesFile != null) {
        	try {
	    		load(propertiesFile);
            	} catch (IOException e ) {
                    	// A read error is only audited and the constructor still completes.
                    	Audit.audit(AUDIT_UNEXPECTED_CONDITION, toString(), "File Not Found " +e.getMessage());
            	}
	
        }
        else {
                 Audit.audit(AUDIT_UNEXPECTED_CONDITION, toString(), "File Not found exception /xmlfiles/rsserror.txt");
                 JOptionPane.showMessageDialog(RssMain.getInstance(), "Unable to display messages " + "/xmlfiles/rsserror.txt",
                                          "Rss Error",
                                            JOptionPane.ERROR_MESSAGE);
	}
    }

    /**
     * addMessages -
     * loads further messages from the given file.
     * returns 0 on success, -72 if the file is missing
     * or no properties handle exists yet.
     */
    public static int addMessages(String p_filename) {
	int l_status = 0;
        File l_file = new File(p_filename);
	
	if(c_property != null){
        	if(l_file.exists()) {
                	// The path is resolved against the file system, not the classpath, and
                	// try-with-resources closes the stream; keys already present are replaced by
                	// the file's values.
                	try (FileInputStream propertiesFile1  = new FileInputStream(l_file)) {
              			c_property.load(propertiesFile1); 
                	} catch (IOException e ) {
                    		// A read failure is only audited, so the method still returns 0.
                    		Audit.audit(AUDIT_UNEXPECTED_CONDITION, "PopupProperties", "File Not Found " +e.getMessage());
                	}
            	}
            	else {
               		Audit.audit(AUDIT_UNEXPECTED_CONDITION, "PopupProperties", "File Not found exception " + p_filename);
			l_status = -72;
		}
        }
	else {
		Audit.audit(AUDIT_UNEXPECTED_CONDITION, "PopupProperties", "Handle of property is null ");
		l_status = -72;
	}
	return l_status;
    }
}
