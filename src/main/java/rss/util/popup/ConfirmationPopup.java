package rss.util.popup;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.gui.shell.RssMain;

/**
 * ConfirmationPopup.java
 * : sub class of 'popup'. this class displays
 * confirmation type of messages by using
 * JOptionPane showConfirmDialog.
 */
public class ConfirmationPopup extends Popup{
    public static final String FILE = "ConfirmationPopup.java";
    /**
     * Holds the answer to the most recent dialog only; it stays false until a dialog has been
     * answered.
     */
    private boolean m_popupStatus = false;

    /**
     * showDialog -
     * displays an ok/cancel type of minor messages in the GUI window
     * message to be displayed
     */
    public void showDialog (String p_message){
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "display confirm message message =" + p_message );
        showDialog(p_message, JOptionPane.OK_CANCEL_OPTION);
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "display confirm message message =" + p_message + 
        "PopupStatus "  + " m_popupStatus = " + m_popupStatus );
    }

    /**
     * Same as showDialog(String) but with Yes/No buttons; read the answer through getStatus
     * afterwards.
     */
    public void showYesNoDialog(String p_message){
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "display confirm message message =" + p_message );
        showDialog(p_message, JOptionPane.YES_NO_OPTION);
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "display confirm message message =" + p_message + 
        "PopupStatus "  + " m_popupStatus = " + m_popupStatus );  	
    }

    private void showDialog(String p_message, int p_option){
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "display confirm message message =" + p_message );
        int i = JOptionPane.showConfirmDialog(
                RssMain.getInstance(),
                p_message,
                "RSS Confirmation",
                p_option);

        // YES_OPTION and OK_OPTION share one value, so this covers both forms; No, Cancel or
        // closing the window all give false.
        m_popupStatus = (i == JOptionPane.YES_OPTION);         
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "display confirm message message =" + p_message + 
        "PopupStatus "  + " m_popupStatus = " + m_popupStatus );
    } 

    /**
     * getstatus -
     * boolean value of confirmation received
     *
     * m_popupStatus
     */
    public boolean getStatus()
    {
        Audit.audit(AUDIT_EXIT_METHOD,FILE, "PopupStatus" + "m_popupStatus = " + m_popupStatus);
        return m_popupStatus;
    }
}
