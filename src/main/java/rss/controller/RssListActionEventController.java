package rss.controller;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import rss.metadatainfo.FieldInfo;

/**
 * Action event controller for a list field that waits for its text field to
 * gain focus before handling the action.
 */
public class RssListActionEventController extends RssActionEventController {
    /** Internal text field */
    private JTextField m_textField;
    private String m_fieldName;
    /** Internal mutex */
    private Object m_mutex = new Object();

    /**
     * Contructor
     * 
     * @param textField
     *            JTextField
     * @param fieldName
     *            String
     */
    public RssListActionEventController(JTextField textField, String fieldName) {
        super();

        m_textField = textField;
        m_fieldName = fieldName;
    }

    /**
     * Catch action events from editable fields
     * 
     * @param evt
     *            ActionEvent
     */
    public void actionPerformed(final ActionEvent evt) {
        if (m_textField.hasFocus()) {
            super.actionPerformed(evt);
        }
        else {
            // Before waiting for this field to gain focus, call
            // the currently focused widget's focus listener's to verify the contents of the
            // widget.
            Component component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
            boolean verified = true;

            if (component instanceof JComponent) {
                JComponent currentFocusedComponent = (JComponent) component;

                FocusListener[] listeners = m_textField.getFocusListeners();

                for (int i = 0; i < listeners.length; i++) {
                    FocusListener focusListener = listeners[i];

                    if (focusListener instanceof WidgetFocusListener) {
                        verified = ((WidgetFocusListener) focusListener).verify(currentFocusedComponent, m_textField);
                    }
                    else {
                        continue;
                    }

                    if (!verified) {
                        // One listener could not be verified.
                        // stop iterating through the listeners.
                        break;
                    }
                }
            }

            if (verified) {
                // If one listener was not verified, the focus should stay with the
                // last widget that was focused.
                m_textField.requestFocusInWindow();

                // start a separate thread
                Thread thread = new Thread() {
                    public void run() {
                        // Loop through until the field has focus, or quit after 5 seconds.
                        boolean bFound = false;
                        int times = 0;

                        while (!bFound) {
                            FieldInfo info = RssWindowHandler.getInstance().getCurrentlySelectedField();

                            if (info != null && info.getFieldName().equals(m_fieldName)) {
                                bFound = true;
                            }
                            else {
                                if (times > 500) // 5 seconds.
                                {
                                    bFound = true;
                                }
                                else {
                                    times++;

                                    try {
                                        sleep(10);
                                    }
                                    catch (InterruptedException e) {
                                        ;
                                    }
                                }
                            }
                        }

                        // Reinvoke the action event if the field gained focus in time.
                        if (times <= 500) {
                            Runnable doWorkRunnable = new Runnable() {
                                public void run() {
                                    actionPerformed(evt);
                                }
                            };

                            SwingUtilities.invokeLater(doWorkRunnable);
                        }
                    }
                };

                thread.start();
            }
        }
    }
}
