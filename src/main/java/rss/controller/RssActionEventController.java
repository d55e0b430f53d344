package rss.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

import rss.datahandling.DataHandler;
import rss.metadatainfo.ButtonActionInfo;
import rss.rssexceptions.FieldHasFocusException;
import rss.rssexceptions.RssCoreException;

/**
 * Action event controller of the form action buttons: it performs the button's form
 * action, with the button's FormActionCode before and after it; without one, the
 * field being edited is unselected first.
 */
public class RssActionEventController implements ActionListener
{
    private static Logger log = Logger.getLogger(RssActionEventController.class.getName());

    public RssActionEventController()
    {
    }

    public void actionPerformed(ActionEvent evt)
    {
        JComponent button = (JComponent) evt.getSource();
        ButtonActionInfo info = (ButtonActionInfo) button.getClientProperty("BUTTON_ACTION_INFO");
        FormActionCode actionCode = (FormActionCode) button.getClientProperty("FORM_ACTION_CODE");

        if (actionCode != null && !actionCode.prePerformFormAction())
        {
            log.error("The prePerform action failed, stopping the action process from here.");
            return;
        }
        // the field being edited is unselected (its value taken, the RSS focus cleared) first
        if (actionCode == null && RssWindowHandler.getInstance().getCurrentlySelectedField() != null
            && !RssWindowHandler.getInstance().unselectField())
        {
            log.error("The selected field could not be unselected, the action [" + info.getActionName() + "] is not performed.");
            return;
        }
        try
        {
            DataHandler.getInstance().getFormController().performFormAction(info.getActionName());
        }
        catch (FieldHasFocusException ex)
        {
            log.error("Unable to perform action, the field has the focus.");
        }
        catch (RssCoreException ex)
        {
            log.error("Unable to perform action [" + info.getActionName() + "].", ex);
        }
        if (actionCode != null)
        {
            actionCode.postPerformFormAction();
        }
    }
}
