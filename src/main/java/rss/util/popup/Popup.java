/*
 * Maps numeric message keys to text held in a shared PopupProperties table and passes the
 * resulting string to showDialog, which the subclasses override to open a JOptionPane of their
 * kind; in this base class it only writes an audit entry. setPopupProperties must run before
 * either display overload that takes a key, because both read the static handle directly. On
 * failure the display methods return a status code from ErrorConstants and open their own error
 * dialog instead, so no text reaches showDialog.
 */
package rss.util.popup;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import rss.audit.Audit;
import rss.gui.shell.RssMain;
import rss.util.RssConstants;

/*Popup looks up the message text for
 an error code in the message properties
 and hands it to the showDialog of the
 concrete message displayer. */

public class Popup implements RssConstants, ErrorConstants {
    private static final String FILE = "Popup.java";

    /**
     * m_popupPropertiesHndl : handle of the properties
     * which contain the error messages to be popped up
     */
    protected static PopupProperties m_popupPropertiesHndl;

    /**
     * The handle is static, so one table serves every Popup subclass instance, and setting it
     * again replaces it for all of them.
     */
    public static void setPopupProperties(PopupProperties p_popupProp) {
        m_popupPropertiesHndl = p_popupProp;
    }

    /**
     * display -
     * looks up the message for the key and replaces each %S
     * token in it with the next of the given values.
     * returns 0 on success, NULL_MESSAGE if no message exists
     * for the key, NO_PERS_FOUND if the message has no %S token.
     */
    public int display(int p_key, String p_value[]) {

        String tmpStr = "";
        String l_stringFromProp = "";
        int index = 0;
        int count = 0;
        int flag = 0;
        int l_status = 0;
        int l_stringFound = 0;
        String l_key = null;
        String l_value[] = null;
        // Holds the whitespace-separated words of the stored message; words equal to %S are
        // replaced in place by the caller's values.
        Vector l_message = new Vector();

        Audit.audit(AUDIT_ENTER_METHOD, FILE, "Display message g_key =" + p_key + " g_value =" + p_value);
        if(0 == l_status)
        {
            // Keys are stored as decimal text, so key 2 is looked up as "2".
            l_key = new Integer(p_key).toString();
            l_stringFromProp = m_popupPropertiesHndl.getProperty(l_key);
            if (null == l_stringFromProp) {
                l_status = NULL_MESSAGE;
                JOptionPane.showMessageDialog(RssMain.getInstance(),
                        "Error in getting message from Properties: " + l_key,
                        "Rss Error",
                        JOptionPane.ERROR_MESSAGE);
            }
            else if (0 == l_status) {

                // StringTokenizer splits on whitespace, so runs of spaces, tabs or newlines in the
                // stored message collapse into the single spaces added when the text is rebuilt
                // below.
                StringTokenizer st = new StringTokenizer(l_stringFromProp);
                while (st.hasMoreTokens()) {
                    l_message.addElement(st.nextToken());
                }
                try{
                    // Substitution only runs when there are fewer values than words; e.g. "File %S
                    // not found" has four words, so one value "a.txt" fills it, while four or more
                    // values skip the loop, leave l_stringFound at 0 and give NO_PERS_FOUND.
                    if( p_value.length < l_message.size()){
                        for (int i = 0; i < l_message.size(); i++) {                            
                            if( l_message.elementAt(i).toString().equalsIgnoreCase("%S")){
                                l_stringFound = 1;
                                // Values are used in order; if the message has more %S words than
                                // values, p_value[count] throws, the catch below audits it, and
                                // the words replaced before that stay replaced, so the call still
                                // returns 0 with the remaining %S words shown as they are.
                                l_message.setElementAt(p_value[count], i);
                                count++;
                            }//end of if
                        } //end of for
                    } // end of if
                } // end of try
                catch(Exception e){
                    Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "Array out of bound g_value " + p_value);                
                }
                if (0 == l_stringFound) {
                    l_status = NO_PERS_FOUND;
                    Audit.error(FILE, "%S not found in message");
                    JOptionPane.showMessageDialog(RssMain.getInstance(),
                            "Error in getting message from Properties: " + l_stringFromProp,
                            "Rss Error",
                            JOptionPane.ERROR_MESSAGE);
                }

                // Status is still 0 here only when the key was found and at least one %S was
                // replaced.
                if (0 == l_status)
                {
                    for (int i = 0; i < l_message.size(); i++) {
                        // Each word gets a trailing space, so the shown text ends with one space,
                        // e.g. "File a.txt not found ".
                        tmpStr = tmpStr + l_message.elementAt(i).toString() + " ";

                    }
                    this.showDialog(tmpStr);

                }

            }
            
            

        }     
        Audit.audit(AUDIT_EXIT_METHOD, FILE, "DISPLAY MESSAGE VALUE message =" + tmpStr);
        Audit.audit(AUDIT_EXIT_METHOD, FILE, "STATUS OF POPUP status =" + l_status);
        return l_status;
    } 

    /**
     * Shows the given text as is, with no lookup or %S substitution; only null is rejected, with
     * NULL_MESSAGE.
     */
    public int display(String p_msg)
    {
        int l_status = 0;
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "Display message g_msg =" + p_msg);
        if(0 == l_status)
        {
            if(null == p_msg)
            {
                l_status = NULL_MESSAGE;
                JOptionPane.showMessageDialog(RssMain.getInstance(), "Error in getting message from Properties: " + p_msg, "Rss Error", JOptionPane.ERROR_MESSAGE);
            }
            else
                this.showDialog(p_msg);
        }
        Audit.audit(AUDIT_EXIT_METHOD, FILE, "DISPLAY MESSAGE VALUE message =" + p_msg);
        Audit.audit(AUDIT_EXIT_METHOD, FILE, "STATUS OF POPUP status =" + l_status);
        return l_status;
    }

    /**
     * Shows the stored message for the key unchanged, so any %S in it is displayed literally
     * rather than replaced.
     */
    public int display(int p_key) {
        String tmpStr = "";
        int l_status = 0;        
        String l_stringFromProp = null;
        String l_key = null;
        Audit.audit(AUDIT_ENTER_METHOD, FILE, "Display message g_key =" + p_key);
        if(0 == l_status)
        {
            l_key = new Integer(p_key).toString();
            l_stringFromProp = m_popupPropertiesHndl.getProperty(l_key);
            if (null == l_stringFromProp) {
                l_status = NULL_MESSAGE;
                JOptionPane.showMessageDialog(RssMain.getInstance(), "Error in getting message from Properties: " + l_key, "RSS Error", JOptionPane.ERROR_MESSAGE);
            }
            else
                this.showDialog(l_stringFromProp);                
        }
        Audit.audit(AUDIT_EXIT_METHOD, FILE, "DISPLAY MESSAGE VALUE message =" + l_stringFromProp);
        Audit.audit(AUDIT_EXIT_METHOD, FILE, "STATUS OF POPUP status =" + l_status);
        return l_status;
    } 

    /**
     * Subclasses override this to open their dialog, and the display methods call it through this,
     * so the override runs; a plain Popup only audits the text.
     */
    public void showDialog(String p_msg)
    {
        Audit.audit(AUDIT_EXIT_METHOD, FILE, "DISPLAY MESSAGE VALUE g_msg    =" + p_msg);
    }
}
