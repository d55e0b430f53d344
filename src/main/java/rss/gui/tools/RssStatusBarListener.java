package rss.gui.tools;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import rss.audit.Audit;
import rss.gui.shell.RssStatusBar;
import rss.util.RssConstants;

// This class listens for GUI elements to gain or lose focus and updates the RssStatusBar
public class RssStatusBarListener implements FocusListener, RssConstants  {

	private RssStatusBar m_statusBar;
	private Vector [] m_statusMessages;

	public RssStatusBarListener(RssStatusBar g_statusBar) {
		m_statusBar = g_statusBar;
		m_statusMessages = new Vector[2];
		m_statusMessages[0] = new Vector();
		m_statusMessages[1] = new Vector();
	}

	public void registerComponent(Component g_component, String g_msg) {
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter registerComponent() " +
				"arguments: g_component = " + g_component + ", g_msg = " + g_msg);

		g_component.addFocusListener(this);
		m_statusMessages[0].addElement(g_component);
		m_statusMessages[1].addElement(g_msg);

		Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit registerComponent()");
	}

	// g_component is the component whose status message will be updated with value in g_msg
	public void updateComponent(Component g_component, String g_msg) {
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter updateComponent() " +
				"arguments: g_component = " + g_component + ", g_msg = " + g_msg);
		boolean found = false;

		// search to find the component
		for (int i = 0; i < m_statusMessages[0].size(); i++) {
			if (g_component == m_statusMessages[0].elementAt(i)) {
				found = true;
				// found the component, so update the status message
				m_statusMessages[1].set(i, g_msg);
				break;
			}
		}

		// it wasn't found in the existing list, so register it and set the status message.
		if (!found) {
			registerComponent(g_component, g_msg);
		}

		Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit updateComponent()");

		// force the focus gained method to be called.
		focusGained(new FocusEvent(g_component, 1));
	}


	@Override
	public void focusGained(FocusEvent g_event) {
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter focusGained() " +
				"arguments: g_event = " + g_event);

		for (int i = 0; i < m_statusMessages[0].size(); i++) {
			if (g_event.getSource() == m_statusMessages[0].elementAt(i)) {
				m_statusBar.updateLabel((String) m_statusMessages[1].elementAt(i));
			}
		}

		Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit focusGained()");
	}


	@Override
	public void focusLost(FocusEvent g_event) {
		Audit.audit(AUDIT_ENTER_METHOD, this.toString(), "Enter focusLost() " +
				"arguments: g_event = " + g_event);

		m_statusBar.updateLabel("");

		Audit.audit(AUDIT_EXIT_METHOD, this.toString(), "Exit focusLost()");
	}
}
