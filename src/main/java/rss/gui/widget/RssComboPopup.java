package rss.gui.widget;

import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;

import rss.gui.help.WhatIsCursor;

/**
 * RssComboPopup.java
 * 
 * <P>This is the poppup part of a RssComboBox </P>
 *
 */
public class RssComboPopup extends BasicComboPopup
{

	private RssComboBox m_rssComboBox;

	public RssComboPopup(RssComboBox comboBox) {
		super(comboBox);
		m_rssComboBox = comboBox;
	}

	public void show() {
		if (!this.m_rssComboBox.getCursor().equals(WhatIsCursor.getCursor())) { 
			if (m_rssComboBox.shouldShowPopup()) {
				//Need to do it this way because the list might not be created yet
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						superShow();
					}
				});
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						m_rssComboBox.repaint();
					}
				});
			} else {
				//We should show it next time
				m_rssComboBox.setShowPopup(true);
			}
		}
	}

	//Will be used in the invokeLater from the other Thread
	void superShow() {
		super.show();
	}

	public void hide() {
		boolean wasShowing = false;
		if (isShowing()) {
			wasShowing = true;
		}

		super.hide();
		
		if (wasShowing) {
			//It was showing... so now it is hidden, we check for changes
			//This might make it visible again but it will probably not notice since 
			//this thread is still active.  We suppose that it went to hide and didn't
			//go to a JMenuItem
			
			m_rssComboBox.checkValueChanged();
		}
	}

}
