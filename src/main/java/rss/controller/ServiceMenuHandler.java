/*
 * Handles a service-menu click by opening the service window described by the clicked item's
 * RSS_ITEM_INFO client property. If the Alignment Screen is showing and no comparator codeplug is
 * loaded, the user must first confirm leaving it. On yes the current window closes and nothing new
 * opens; on no the menu selection is put back on the Alignment Screen item.
 */
package rss.controller;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.gui.service.screens.QuantarAlignmentScreen;
import rss.gui.widget.RssMenu;
import rss.metadatainfo.RSSItemInfo;
import rss.util.popup.ConfirmationPopup;

public class ServiceMenuHandler implements ActionListener {
    private static Logger log = Logger
            .getLogger(ServiceMenuHandler.class.getName());

    /**
     * Menu whose buttons are reselected when the user refuses to leave the Alignment Screen.
     */
    private RssMenu serviceMenu;
    
    private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

    public ServiceMenuHandler(RssMenu menu) {
        serviceMenu = menu;
    }

    public void actionPerformed(ActionEvent e) {
        // Each guard below ends the handler with only a log entry, so a malformed menu item never
        // closes or opens a window.
        if (!(e.getSource() instanceof JComponent)) {
            log
                    .fatal("The source of the event is not a JComponent. Nothing will be done.");
            return;
        }

        JComponent menuItem = (JComponent) e.getSource();
        Object info = menuItem.getClientProperty("RSS_ITEM_INFO");

        if (info == null) {
            log.fatal("The associated window info is null. Nothing will be done.");
            return;
        }

        if (!(info instanceof RSSItemInfo)) {
            log
                    .fatal("The associated window info is not a RSSItemInfo instance. Nothing will be done.");
            return;
        }
        if(log.isDebugEnabled()){
            log.debug("ServiceMenuHandler");
        }
        
        // Tests the window currently shown, not the clicked item, because leaving the Alignment
        // Screen is what needs confirmation.
        RSSItemInfo serviceInfo = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
        if(serviceInfo != null && serviceInfo.getName().equals("Alignment Screen"))
        {
            boolean isCompScreen = DataStoreIf.isComparatorCPLoaded();
            if(!isCompScreen)
            {
                m_confirmPopup.showYesNoDialog("To leave the Alignment Screens the RSS will Access Enable the Station and reset it. Do you want to continue ?");
                // On yes, the leaving flag is set before closeCurrentWindow is called, and the
                // clicked service window is not opened on this path.
                if(m_confirmPopup.getStatus())
                {
                    QuantarAlignmentScreen.setIsLeavingAlignmentScreens(true);
                    RssWindowHandler.getInstance().closeCurrentWindow();
                    return;
                }
                else
                {
                    // Selects only the button whose text is Alignment Screen and clears all
                    // others, so the menu again matches the window still shown.
                    Component[] compnt = serviceMenu.getMenuComponents();
                    for(int i=0; i<compnt.length; i++)
                    {
                        if(compnt[i] instanceof AbstractButton)
                        {
                            AbstractButton btn = (AbstractButton)compnt[i];
                            if(btn.getText().equals("Alignment Screen"))
                                btn.setSelected(true);
                            else
                                btn.setSelected(false);
                        }
                    }
                    
                    return;
                }
            }
        }
        
        // Reads the same property validated above, so this cast cannot fail.
        RSSItemInfo selectedServiceMenuItemInfo = (RSSItemInfo) menuItem
                .getClientProperty("RSS_ITEM_INFO");
        RssWindowHandler.getInstance()
                .openServiceWindow(selectedServiceMenuItemInfo);
    }
}
