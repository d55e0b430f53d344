package rss.util.popup;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.gui.shell.RssMain;

/**
 * ErrorPopup.java
 * : sub class of 'popup'. this class displays
 * error type of messages by using
 * JOptionPane showMessageDialog.
 */
public class ErrorPopup extends Popup{
    public static final String FILE = "ErrorPopup.java";

    /**
     * showDialog -
     * displays a error messages in the GUI window
     * message to be displayed
     */
    public void showDialog(String p_message) {
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "display error message message =" + p_message);
        // The dialog is modal, so this call blocks and the exit audit is written only after the
        // user dismisses it.
        JOptionPane.showMessageDialog(
                RssMain.getInstance(),
                p_message,
                "RSS Error",
                JOptionPane.ERROR_MESSAGE);
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "display error message message =" + p_message);            
    } 
}
