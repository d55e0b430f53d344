/*
 * Combines an RssTextField with up and down buttons and sends both the arrow keys and the buttons
 * to form actions named by the two given codes. The text field's final-focus events set
 * hasFinalFocus. updateComponent combines that flag with the FieldInfo's enabled flag to enable
 * the buttons, and uses the visibility flag to show or hide them. Each action is wrapped by
 * UpDownFormAction, which clears the currently selected field before the action and selects it
 * again afterwards. The text field must already carry a FieldInfo when the list is built, and
 * setFieldInfo must run before updateComponent.
 */
package rss.gui.widget;

import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.FormActionCode;
import rss.controller.RssListActionEventController;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.widget.evt.RssWidgetEventListener;
import rss.gui.widget.evt.RssWidgetFocusEvent;
import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.FieldHasFocusException;
import rss.rssexceptions.NoFormPresentException;
import rss.rssexceptions.RssCoreException;
import rss.rssexceptions.WidgetValidationException;

/**
 * This class represent a standard Rss List widget. Its constructor takes a rss
 * text field and concatenates the up and down buttons to it.
 * 
 */
public class RssList extends JPanel implements RssValidate {
    private static Logger log = Logger.getLogger(RssList.class.getName());

    private EventListenerList rssWidgetListener;

    private FieldInfo info;

    private RssTextField textField;

    private JButton m_buttonUp;

    private JButton m_buttonDown;

    private FieldAttribute attribute;

    /**
     * Set only by the focus listener added in the constructor, and read again in updateComponent.
     */
    private boolean hasFinalFocus = false;

    /**
     * This constructor take in entry a rssTextField and the two code for the up
     * and the down action. This method create the gui for this list and add the
     * text field to it.
     */
    public RssList(RssTextField field, final String upButtonCode, final String downButtonCode, Icon iconUp, Icon iconDown) {
        this.rssWidgetListener = new EventListenerList();
        this.textField = field;

        // Works on key release: VK_DOWN sends downButtonCode and VK_UP sends upButtonCode, while
        // any other key leaves s null and nothing happens.
        this.textField.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {

            }

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {
                String s = null;
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    s = downButtonCode;
                } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                    s = upButtonCode;
                }

                if (s != null) {
                    // Each key release gets a fresh action object, which holds the selection saved
                    // by prePerform until postPerform restores it.
                    UpDownFormAction action = new UpDownFormAction();
                    // If the current field cannot be deselected, the form action is skipped and no
                    // restore is attempted.
                    if (!action.prePerformFormAction()) {
                        log.error("The prePerform action failed, stopping the action process from here.");
                        return;
                    }
                    try {
                        DataHandler.getInstance().getFormController().performFormAction(s);
                    } catch (FieldHasFocusException ex) {
                        log.error("Unable to perform action, the field has the focus.");
                    } catch (RssCoreException ex) {
                        log.error("Unable to perform action.", ex);
                    }

                    // Reached after either caught exception too, so the saved selection is
                    // restored even when the action failed.
                    action.postPerformFormAction();
                }
            }

        });

        // Set the panel layout as very flexible
        this.setLayout(new GridBagLayout());
        GridBagConstraints c;

        // Create the button with the needed code and action handler
        ButtonActionInfo upActionInfo = new ButtonActionInfo(upButtonCode, null, true, true);
        ButtonActionInfo downActionInfo = new ButtonActionInfo(downButtonCode, null, true, true);

        // Reads the text field's FieldInfo at construction, so a field without one throws a
        // NullPointerException here.
        RssListActionEventController upController = new RssListActionEventController(textField, textField.getFieldInfo().getFieldName());
        RssListActionEventController downController = new RssListActionEventController(textField, textField.getFieldInfo().getFieldName());

        // Each button gets its own UpDownFormAction, separate from the ones the key handler
        // creates.
        m_buttonUp = new RssFormActionButton(upActionInfo, new UpDownFormAction(), upController);
        m_buttonDown = new RssFormActionButton(downActionInfo, new UpDownFormAction(), downController);

        // A listener is needed to listen when an event is fired to signal the
        // text
        // field got the focus
        textField.addRssWidgetListener(new RssWidgetEventListener() {
            public void finalFocusLostEvent(RssWidgetFocusEvent event) {
                hasFinalFocus = false;
                updateButtonState(hasFinalFocus);
            }

            public void finalFocusGainedEvent(RssWidgetFocusEvent event) {
                hasFinalFocus = true;
                updateButtonState(hasFinalFocus);
            }

            // A cancelled focus gain is handled like a loss, so the buttons are disabled.
            public void cancelFocusGainedEvent(RssWidgetFocusEvent event) {
                hasFinalFocus = false;
                updateButtonState(hasFinalFocus);
            }
        });

        // The buttons never take the focus
        m_buttonUp.setFocusable(false);
        m_buttonDown.setFocusable(false);
        m_buttonUp.setMargin(new Insets(1, 1, 1, 1));
        m_buttonDown.setMargin(new Insets(1, 1, 1, 1));
        m_buttonUp.setIcon(iconUp);
        m_buttonDown.setIcon(iconDown);
        m_buttonUp.setFocusPainted(false);
        m_buttonDown.setFocusPainted(false);

        // The text field spans rows 0 and 1 of column 0, and the up and down buttons are stacked
        // in column 1 beside it.
        c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 2;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.BOTH;
        this.add(textField, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.BOTH;
        this.add(m_buttonUp, c);

        c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 1;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.BOTH;
        this.add(m_buttonDown, c);

        // By default the buttons stay disabled
        this.updateButtonState(false);
    }

    /*
     * This method enable or disable the button up and down, it takes a boolean
     * as parameter.
     */
    private void updateButtonState(boolean is_enable) {
        // The two buttons always share the same enabled state.
        m_buttonUp.setEnabled(is_enable);
        m_buttonDown.setEnabled(is_enable);
    }

    public void addRssWidgetListener(EventListener listener) {
        rssWidgetListener.add(EventListener.class, listener);
    }

    public EventListenerList getRssListenerList() {
        return rssWidgetListener;
    }

    public FieldInfo getFieldInfo() {
        return this.info;
    }

    public FieldAttribute getFieldAttribute() {
        return this.attribute;
    }

    public void setFieldInfo(FieldInfo info) {
        this.info = info;
        // Keeps the list and its text field on the same FieldInfo, so textField.updateComponent
        // reads the data this list checks.
        textField.setFieldInfo(info);
    }

    protected void paintComponent(Graphics g) {
        FieldInfo info = getFieldInfo();

        if (info == null) {
            log.fatal("FieldInfo is null, default paint of the List.");
            super.paintComponent(g);
        } else if (info.isVisible()) {
            super.paintComponent(g);
        } else {
            // If the list is not visible we set the pen to background color.
            g.setColor(getParent().getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    protected void paintBorder(Graphics g) {
        FieldInfo info = getFieldInfo();

        if (info == null) {
            log.fatal("FieldInfo is null, default paint of the List's border.");
            super.paintBorder(g);
        } else if (info.isVisible()) {
            super.paintBorder(g);
        }
    }

    protected void paintChildren(Graphics g) {
        FieldInfo info = getFieldInfo();

        if (info == null) {
            log.fatal("FieldInfo is null, default paint of the List's border.");
            super.paintChildren(g);
        } else if (info.isVisible()) {
            // While the info is hidden, the text field and buttons are not drawn, whatever their
            // own state.
            super.paintChildren(g);
        }
    }

    public boolean validateWidget() throws WidgetValidationException {

        // Nothing is checked here, so validation of the list always succeeds.
        return true;
    }

    public void updateComponent() {
        textField.updateComponent();
        // The buttons are enabled only when the info is enabled and the field holds the final
        // focus: an enabled field without focus gives true && false, which keeps them disabled.
        updateButtonState(getFieldInfo().isEnabled() && hasFinalFocus);
        // The buttons follow the field's visibility; getFieldInfo must return non-null here.
        m_buttonDown.setVisible(getFieldInfo().isVisible());
        m_buttonUp.setVisible(getFieldInfo().isVisible());
    }

    /**
     * This inner class define the necessary actions to perform before and after
     * a button action fired.
     */
    private class UpDownFormAction implements FormActionCode {

        /**
         * Null means no field was selected when the action started, so postPerform has nothing to
         * restore.
         */
        private FieldInfo m_selectedFieldInfo = null;

        public boolean prePerformFormAction() {

            // Save the field info of the field with the current focus
            m_selectedFieldInfo = RssWindowHandler.getInstance().getCurrentlySelectedField();

            if (m_selectedFieldInfo != null) {
                // The result of unselectField decides whether the action goes ahead.
                return RssWindowHandler.getInstance().unselectField(false);
            }
            return true;
        }

        public void postPerformFormAction() {

            // Restore the original field with focus, if necessary
            if (m_selectedFieldInfo != null) {
                try {
                    // Selects the saved field again by name, row and column, then records it as
                    // the current selection in the window handler.
                    DataHandler.getInstance().getFormController().selectField(m_selectedFieldInfo.getFieldName(),
                        m_selectedFieldInfo.getRow(), m_selectedFieldInfo.getColumn());
                    RssWindowHandler.getInstance().setCurrentlySelectedField(m_selectedFieldInfo);
                } catch (NoFormPresentException ex) {
                }
            }
        }
    }
}
