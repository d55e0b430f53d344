package rss.util.popup;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.gui.shell.RssMain;

/**
 * InfoPopup.java
 * : sub class of 'popup'. this class displays
 * infrmation type of messages by using
 * JOptionPane showMessageDialog.
 */
public class InfoPopup extends Popup{
    public static final String FILE = "InfoPopup.java";

    /**
     * showDialog -
     * displays an information messages in the GUI window
     * message to be displayed
     */
    public void showDialog (String p_message) {
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "display information message message =" + p_message);
        // Blocks until the user closes the modal dialog; the main window given as parent decides
        // where it appears.
        JOptionPane.showMessageDialog(
                RssMain.getInstance(),
                p_message,
                "RSS Information",
                JOptionPane.INFORMATION_MESSAGE);
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "display information message message =" + p_message);        
    } 
}
