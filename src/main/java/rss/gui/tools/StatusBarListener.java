/*
 * Shows a per-component hint in a status bar while that component has focus, and replaces the bar
 * text with an empty string when focus leaves. Two parallel Vectors hold components and messages
 * at matching indexes. registerComponent fills them, updateComponent changes them, and focusGained
 * searches them by identity.
 */
package rss.gui.tools;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import rss.audit.Audit;
import rss.util.RssConstants;

/**
 * The StatusBarListener class is given components and messages that it puts
 * into the status bar when the component obtains and looses focus.  Each
 * component has it's own message that will be displayed when the component
 * obtains focus.
 */
public class StatusBarListener implements FocusListener, RssConstants {

    private UIStatusBar m_statusBar;
    /**
     * Index 0 holds components and index 1 holds their messages; both grow together, so position i
     * pairs a component with its message.
     */
    private Vector[] m_statusMessages;

    public StatusBarListener(UIStatusBar sb) {
        m_statusBar = sb;
        m_statusMessages = new Vector[2];
        m_statusMessages[0] = new Vector();
        m_statusMessages[1] = new Vector();
    }

    public void registerComponent(Component g_component, String g_msg) {
        final String MSG = "Enter registerComponent() arguments: g_component = " + g_component 
        									+ ", g_msg = " + g_msg;
        Audit.audit(AUDIT_ENTER_METHOD, this.toString(), MSG);
        // There is no duplicate check: registering the same component twice adds a second pair,
        // and focusGained then shows the later message because it scans every entry without
        // stopping.
        g_component.addFocusListener(this);
        m_statusMessages[0].addElement(g_component);
        m_statusMessages[1].addElement(g_msg);
        Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit registerComponent()");
    }

    public void updateComponent(Component g_component, String g_msg) {
        final String MSG = "Enter updateComponent() arguments: g_component = " + g_component
        									+ ", g_msg = " + g_msg;
        Audit.audit(AUDIT_ENTER_METHOD, this.toString(), MSG);
        // check to see if the component is already registered, and update its message.
        boolean bFound = false;
        for (int i = 0; i < m_statusMessages[0].size(); i++) {
            // Matches by reference, not by equals, and only the first match is updated before the
            // loop breaks.
            if (g_component == m_statusMessages[0].elementAt(i)) {
                m_statusMessages[1].set(i, g_msg);
                bFound = true;
                break;
            }
        }
        if (!bFound) {
            // An unknown component is registered, so updateComponent also works as a first
            // registration.
            registerComponent(g_component, g_msg);
        }
        Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit updateComponent()");
        // Builds a focus event for the component so the new message shows at once, whether or not
        // the component actually has focus.
        focusGained(new FocusEvent(g_component, 1));
    }

    public void focusGained(FocusEvent g_event) {
    	final String MSG = "Enter focusGained() arguments: g_event = " + g_event;
        Audit.audit(AUDIT_ENTER_METHOD, this.toString(), MSG);
        for (int i = 0; i < m_statusMessages[0].size(); i++) {
            if (g_event.getSource() == m_statusMessages[0].elementAt(i)) {
                // No match leaves the bar unchanged.
                m_statusBar.update((String) m_statusMessages[1].elementAt(i));
            }
        }
        Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit focusGained()");
    }

    public void focusLost(FocusEvent g_event) {
    	final String MSG ="Enter focusLost() arguments: g_event = " + g_event;
        Audit.audit(AUDIT_ENTER_METHOD, this.toString(), MSG);
        // Any focus loss on a registered component replaces the bar text with an empty string,
        // whichever component lost it.
        m_statusBar.update("");
        Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit focusLost()");
    }
}
