package rss.util.popup;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.gui.shell.RssMain;

/**
 * WarningPopup.java
 * : sub class of 'popup'. this class displays
 * warning type of messages by using
 * JOptionPane showMessageDialog.
 */
public class WarningPopup extends Popup{
    public static final String FILE = "WarningPopup.java";

    /**
     * showDialog -
     * displays an risky notices in the GUI window
     * message to be displayed
     */
    public void showDialog (String p_message) {
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "display warning message message =" + p_message);
        // Blocks until the user closes the modal warning dialog; the main window given as parent
        // decides where it appears.
        JOptionPane.showMessageDialog(
                RssMain.getInstance(),
                p_message,
                "RSS Warning",
                JOptionPane.WARNING_MESSAGE);
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "display warning message message =" + p_message);
    }
}
