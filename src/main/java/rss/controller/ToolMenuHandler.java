/*
 * Runs a tool-menu command by closing the current window and dispatching the action command to
 * OpHandler or WinRssToolsOperationalHandler. Afterwards it reopens the closed window if that
 * window was a configuration window. If the Alignment Screen is showing without a comparator
 * codeplug, the user must confirm first. Four device commands then only close the screen, while
 * the others continue through the normal close-and-run path.
 */
package rss.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.gui.service.screens.QuantarAlignmentScreen;
import rss.gui.tools.WinRssToolsOperationalHandler;
import rss.metadatainfo.RSSItemInfo;
import rss.util.popup.ConfirmationPopup;

public class ToolMenuHandler implements ActionListener{
    private static Logger log = Logger.getLogger(ToolMenuHandler.class.getName());

    private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
    
    public void actionPerformed(ActionEvent e){
        // Captured before any window is closed, because they later decide which window to reopen.
        int curSelectedWinType = RssWindowHandler.getInstance().getSelectedWindowType();
        RSSItemInfo serviceInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
        String action = e.getActionCommand();

        if(serviceInfo != null && serviceInfo.getName().equals("Alignment Screen"))
        {
            boolean isCompScreen = DataStoreIf.isComparatorCPLoaded();
            if(!isCompScreen)
            {
                m_confirmPopup.showYesNoDialog("To leave the Alignment Screens the RSS will Access Enable the Station and reset it. Do you want to continue ?");
                // A refusal ends the handler with no window closed and no command run.
                if(!m_confirmPopup.getStatus())
                {
                    return;
                }
                QuantarAlignmentScreen.setIsLeavingAlignmentScreens(true);
                
                // A null command still falls through to the close-and-run step below, where it is
                // logged again.
                if(action == null){
                    log.error("The action is null. Nothing will be done.");
                }else{
                    // These four commands stop after closing the alignment screen and are not
                    // dispatched here.
                    if("OPEN_SET_DEVICE_IP".equals(action) ||
                            "OPEN_SET_DEVICE_DATE_TIME".equals(action) ||
                            "OPEN_STATION_ENABLE_DISABLE".equals(action) ||
                            "OPEN_SET_DEVICE_PASSWORD".equals(action)
                    ){
                            // close the alignment screen 
                            RssWindowHandler.getInstance().closeCurrentWindow();
                            return;
                        }                    
                }
            }
        }
        
        // A command runs only after the current window closes successfully; otherwise nothing runs
        // and nothing is reopened.
        if(RssWindowHandler.getInstance().closeCurrentWindow()){
            //proceed to execute the command
            if(action == null){
                log.error("The action is null. Nothing will be done.");
            }else{
                // Codeplug upgrade and size go to OpHandler; every other command, connection
                // configuration included, is passed by name to WinRssToolsOperationalHandler.
                if ("OPEN_CP_UPGRADE".equals(action))
                {
                    //brings up Upgrade Cp Dialog
                    OpHandler.getInstance().showUpgradeCodeplug();
                }else if("OPEN_SHOW_CP_SIZE".equals(action)){
                    OpHandler.getInstance().showCodeplugSize();
                }else if(action.equals("OPEN_CONNECTION_CONFIGURATION")){
                	//open the connection configuration screen
                	WinRssToolsOperationalHandler.getInstance().operationSelected(action);                	    
                }else{
                	WinRssToolsOperationalHandler.getInstance().operationSelected(action);                	    
                }
            }
            
            //reopen the closed window
            if(serviceInfo != null){
                // A configuration window is reopened with its saved item info, a service window
                // stays closed, and any other type is only logged.
                if(curSelectedWinType == SelectedWindowType.CONFIG_WINDOW){
                    RssWindowHandler.getInstance().openConfigWindow(serviceInfo);
                }else if(curSelectedWinType == SelectedWindowType.SERVICE_WINDOW){
                    //don't reopen a service window
                }else{
                    log.fatal("Unable to reopen the window that had to be closed. I was neither a configuration window or a service window.");
                }
            }
        }else{
            log.error("Unable to close the current window. The codeplug archive will NOT be loaded.");
        }
    }
}
