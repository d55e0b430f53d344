/*
 * Combo box UI delegate bound to one RssComboBox, which supplies the arrow button's help tag and
 * the popup.
 */
package rss.gui.widget;

import javax.swing.plaf.basic.BasicComboBoxUI;

import javax.swing.plaf.basic.ComboPopup;

import rss.gui.help.FieldHelpListener;

public class RssComboUI extends BasicComboBoxUI {

    private RssComboBox m_rssComboBox;
    
    public RssComboUI(RssComboBox rssComboBox) {
        super();
        m_rssComboBox = rssComboBox;
    }

    public void configureArrowButton() {
        super.configureArrowButton();
        // The help keyword and listener are attached only when the combo box has field info.
        if (m_rssComboBox.getFieldInfo() != null) {
            arrowButton.putClientProperty("HELP_KEYWORD", m_rssComboBox.getFieldInfo()
                    .getHelpTag());
            arrowButton.addMouseListener(new FieldHelpListener());
        }
    }
    
    public void armedButton(boolean b) {
        // Armed changes before pressed, so with a DefaultButtonModel, passing false does not fire
        // an action event.
        arrowButton.getModel().setArmed(b);
        arrowButton.getModel().setPressed(b);
    }
    
    /**
     * RssComboBox uses an extended popup (RssComboPopup extends basicComboPopup)
     * 
     */
    protected ComboPopup createPopup() {
        return new RssComboPopup(m_rssComboBox);
    }
    
}
