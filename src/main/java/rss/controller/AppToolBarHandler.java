/*
 * Maps each tool bar action command to an operation on the OpHandler singleton, so the buttons run
 * the same handling as the menu. The connection configuration button passes its event on to a new
 * ToolMenuHandler, and unknown commands are only logged.
 */
package rss.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Logger;

/**
 * Handles the buttons of the application tool bar: each action command runs the
 * operation of the matching menu item.
 */
public class AppToolBarHandler implements ActionListener
{
    private static Logger log = Logger.getLogger(AppToolBarHandler.class.getName());

    public void actionPerformed(ActionEvent e)
    {
        String action = e.getActionCommand();
        // The singleton is fetched on every click, before the command is matched, even when the
        // command turns out to be unknown.
        OpHandler opHandler = OpHandler.getInstance();

        if ("OPEN_ARCHIVE".equals(action))
        {
            opHandler.doArchiveOpen();
        }
        else if ("SAVE_ARCHIVE".equals(action))
        {
            opHandler.doArchiveSave();
        }
        else if ("READ_FROM_DEVICE".equals(action))
        {
            opHandler.readCPFromDevice();
        }
        else if ("WRITE_TO_DEVICE".equals(action))
        {
            opHandler.writeCPToDevice();
        }
        else if ("OPEN_CODEPLUG_PROPERTIES".equals(action))
        {
            opHandler.showProperties();
        }
        else if ("OPEN_CONNECTION_CONFIGURATION".equals(action))
        {
            // The event is passed on unchanged, so the ToolMenuHandler receives the same
            // OPEN_CONNECTION_CONFIGURATION command.
            new ToolMenuHandler().actionPerformed(e);
        }
        else if ("CONTEXT_SENSITIVE_HELP".equals(action))
        {
            opHandler.contextSensitiveHelp();
        }
        else
        {
            // Any other command, null included, ends here. Calling equals on the literals keeps a
            // null command from throwing.
            log.error("Unknown tool bar action [" + action + "]. Nothing will be done.");
        }
    }
}
