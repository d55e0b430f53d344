/*
 * Builds the main window's menu bar and keeps it in step with the loaded codeplug. The constructor
 * fills File, Tools and Help through createItem, which gives each item an action command and a
 * listener. It also keeps the items that need a codeplug in m_codeplugItems, which startupState
 * disables and setNewCPLoadedState enables. The Configuration and Service menus start empty and
 * are rebuilt by fillMenu from RSSItemInfo arrays. fillMenu stores a signature string on the menu
 * so that an unchanged list is not rebuilt. ConfigMenuHandler opens the chosen form, and it asks
 * for confirmation first when the Alignment Screen is the one open.
 */
package rss.gui.shell;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.controller.AppToolBarHandler;
import rss.controller.OpHandler;
import rss.controller.RssApplicationEventHandler;
import rss.controller.RssWindowHandler;
import rss.controller.ServiceMenuHandler;
import rss.controller.ToolMenuHandler;
import rss.gui.service.screens.QuantarAlignmentScreen;
import rss.gui.widget.RssMenu;
import rss.metadatainfo.RSSItemInfo;
import rss.util.RssConstants;
import rss.util.popup.ConfirmationPopup;

/**
 * The menu bar of the RSS main window: File, Configuration, Service, Tools and Help.
 * The Configuration and Service menus hold one item per form and service screen of
 * the loaded codeplug, as the tree does.
 */
public class RssMenuBar extends JMenuBar implements RssConstants
{
    /**
     * Static so that the nested static FileMenuHandler can log through it as well as createItem.
     */
    private static Logger log = Logger.getLogger(RssMenuBar.class.getName());

    /**
     * One key with two uses: on a menu it holds the signature string of the last build, and on
     * each radio item it holds that item's RSSItemInfo, which ConfigMenuHandler reads back.
     */
    private static final String RSS_ITEM_INFO = "RSS_ITEM_INFO";

    private RssMenu m_fileMenu = new RssMenu("File");
    private RssMenu m_configMenu = new RssMenu("Configuration");
    private RssMenu m_serviceMenu = new RssMenu("Service");
    private RssMenu m_toolsMenu = new RssMenu("Tools");
    private RssMenu m_helpMenu = new RssMenu("Help");

    /** The items that need a codeplug. */
    private JMenuItem[] m_codeplugItems;

    /**
     * One handler instance is shared by every Configuration item, so its ConfirmationPopup is
     * reused on each click.
     */
    private ActionListener m_configListener = new ConfigMenuHandler();
    /**
     * Field initializers run in declaration order, so m_serviceMenu is already set when the
     * Service handler is built with it.
     */
    private ActionListener m_serviceListener = new ServiceMenuHandler(m_serviceMenu);

    /**
     * Every item created here starts enabled; nothing is disabled until startupState is called.
     */
    public RssMenuBar()
    {
        // the items the tool bar also has run through its handler, the others through the menu's
        ActionListener toolBarListener = new AppToolBarHandler();
        // FileMenuHandler picks its branch by action command, so the commands given with
        // fileListener here must match the strings it tests.
        ActionListener fileListener = new FileMenuHandler();
        m_fileMenu.setMnemonic('F');
        m_fileMenu.add(createItem("Open...", "OPEN_ARCHIVE", RssGuiFiles.ICON_URL_OPEN, toolBarListener));
        // Save is kept in a local, not added inline, because it must also go into m_codeplugItems
        // below.
        JMenuItem save = createItem("Save", "SAVE_ARCHIVE", RssGuiFiles.ICON_URL_SAVE, toolBarListener);
        JMenuItem saveAs = createItem("Save As...", "SAVE_AS_ARCHIVE", null, fileListener);
        m_fileMenu.add(save);
        m_fileMenu.add(saveAs);
        m_fileMenu.addSeparator();
        m_fileMenu.add(createItem("Read Configuration From Device", "READ_FROM_DEVICE", RssGuiFiles.ICON_URL_READ, toolBarListener));
        JMenuItem write = createItem("Write Configuration To Device", "WRITE_TO_DEVICE", RssGuiFiles.ICON_URL_WRITE, toolBarListener);
        m_fileMenu.add(write);
        m_fileMenu.addSeparator();
        JMenuItem merge = createItem(MERGE_WILDCARD_DATA_FROM_FILE_OPERATION, "MERGE_WILDCARD", null, fileListener);
        JMenuItem properties = createItem("Properties", "OPEN_CODEPLUG_PROPERTIES", RssGuiFiles.ICON_URL_PROPERTIES, toolBarListener);
        JMenuItem report = createItem("Report...", "SAVE_REPORT", null, fileListener);
        JMenuItem print = createItem("Print...", "PRINT_REPORT", null, fileListener);
        m_fileMenu.add(merge);
        m_fileMenu.add(properties);
        m_fileMenu.add(report);
        m_fileMenu.add(print);
        m_fileMenu.addSeparator();
        // Exit gets its own RssApplicationEventHandler instance rather than one of the shared
        // listeners.
        m_fileMenu.add(createItem("Exit", "EXIT", null, new RssApplicationEventHandler()));

        // All Tools items go through ToolMenuHandler; only Upgrade and Size are later kept for
        // codeplug toggling.
        ActionListener toolListener = new ToolMenuHandler();
        m_toolsMenu.setMnemonic('T');
        m_toolsMenu.add(createItem(CONNECTION_CONFIG_OPERATION, "OPEN_CONNECTION_CONFIGURATION", RssGuiFiles.ICON_URL_CONNECTION, toolListener));
        m_toolsMenu.add(createItem(SOFTWARE_DOWNLOAD_OPERATION, "OPEN_SOFTWARE_DOWNLOAD", null, toolListener));
        m_toolsMenu.addSeparator();
        m_toolsMenu.add(createItem(DEVICE_IP_OPERATION, "OPEN_SET_DEVICE_IP", null, toolListener));
        m_toolsMenu.add(createItem(DEVICE_DATE_OPERATION, "OPEN_SET_DEVICE_DATE_TIME", null, toolListener));
        m_toolsMenu.add(createItem(DEVICE_PASSWORD_OPERATION, "OPEN_SET_DEVICE_PASSWORD", null, toolListener));
        m_toolsMenu.add(createItem(STATION_ENABLE_DISABLE_OPERATION, "OPEN_STATION_ENABLE_DISABLE", null, toolListener));
        m_toolsMenu.addSeparator();
        JMenuItem upgrade = createItem("Upgrade Codeplug", "OPEN_CP_UPGRADE", null, toolListener);
        JMenuItem size = createItem("Codeplug Size", "OPEN_SHOW_CP_SIZE", null, toolListener);
        m_toolsMenu.add(upgrade);
        m_toolsMenu.add(size);

        m_helpMenu.setMnemonic('H');
        JMenuItem contextHelp = createItem("Context Sensitive Help", "CONTEXT_SENSITIVE_HELP", RssGuiFiles.ICON_URL_HELP, toolBarListener);
        m_helpMenu.add(contextHelp);
        m_helpMenu.add(createItem("About", "ABOUT", null, fileListener));

        m_configMenu.setMnemonic('C');
        m_serviceMenu.setMnemonic('S');

        // Open, Read, Exit, About and the first six Tools items are left out, so they stay usable
        // with no codeplug loaded.
        m_codeplugItems = new JMenuItem[] { save, saveAs, write, merge, properties, report, print, upgrade, size, contextHelp };

        // The menus appear left to right in the order they are added here.
        add(m_fileMenu);
        add(m_configMenu);
        add(m_serviceMenu);
        add(m_toolsMenu);
        add(m_helpMenu);
    }

    /**
     * A null iconUrl gives an item without an icon and no log entry. A path that getResource
     * cannot resolve against this class is logged, and the item is still returned, without its
     * icon.
     */
    private static JMenuItem createItem(String text, String command, String iconUrl, ActionListener listener)
    {
        JMenuItem item = new JMenuItem(text);
        if (iconUrl != null)
        {
            URL url = RssMenuBar.class.getResource(iconUrl);
            if (url != null)
            {
                item.setIcon(new ImageIcon(url));
            }
            else
            {
                log.error("Unable to find the icon [" + iconUrl + "].");
            }
        }
        // The handlers tell items apart only by this command string.
        item.setActionCommand(command);
        item.addActionListener(listener);
        return item;
    }

    /**
     * No codeplug is loaded: the items that need one are disabled, the
     * Configuration and Service menus emptied.
     */
    public void startupState()
    {
        setCodeplugItemsEnabled(false);
        // Emptying the menus also forces the next fillMenu to rebuild them, because it skips a
        // rebuild only when the menu still has items.
        m_configMenu.removeAll();
        m_serviceMenu.removeAll();
        m_configMenu.setEnabled(false);
        m_serviceMenu.setEnabled(false);
    }

    /**
     * A new codeplug is loaded: the items that need one are enabled.
     */
    public void setNewCPLoadedState()
    {
        // The Configuration and Service menus are enabled but not filled here; updateConfigMenu
        // and updateServiceMenu must still be called.
        setCodeplugItemsEnabled(true);
        m_configMenu.setEnabled(true);
        m_serviceMenu.setEnabled(true);
    }

    private void setCodeplugItemsEnabled(boolean enabled)
    {
        for (int i = 0; i < m_codeplugItems.length; i++)
        {
            m_codeplugItems[i].setEnabled(enabled);
        }
    }

    /**
     * Builds the Configuration menu: one item per visible form.
     */
    public void updateConfigMenu(RSSItemInfo[] configTreeInfo, RSSItemInfo opened)
    {
        // Configuration items show the label and are enabled by isEnable alone.
        fillMenu(m_configMenu, configTreeInfo, opened, m_configListener, false);
    }

    /**
     * Builds the Service menu: one item per service screen, enabled once the
     * codeplug has been read from the device.
     */
    public void updateServiceMenu(RSSItemInfo[] serviceTreeInfo, RSSItemInfo opened)
    {
        // Service items show the name and also need isHasReadFromDevice to be true before they can
        // be enabled.
        fillMenu(m_serviceMenu, serviceTreeInfo, opened, m_serviceListener, true);
    }

    /**
     * Infos and each of its entries must be non-null. For example, opened named "A" and one entry
     * named "F1", labelled "Freq", visible and enabled, gives the signature "A|F1Freqtruetrue" for
     * the Configuration menu. Hidden entries and the read-from-device state are part of the
     * signature, so a change in either brings a rebuild.
     */
    private void fillMenu(RssMenu menu, RSSItemInfo[] infos, RSSItemInfo opened, ActionListener listener, boolean service)
    {
        // the menu is rebuilt only when its items change: an open menu keeps its items
        StringBuffer items = new StringBuffer(opened == null ? "" : opened.getName());
        for (int i = 0; i < infos.length; i++)
        {
            items.append('|').append(infos[i].getName()).append(infos[i].getLabel()).append(infos[i].isVisible())
                .append(infos[i].isEnable() && (!service || RssWindowHandler.getInstance().isHasReadFromDevice()));
        }
        // When no entry is visible the menu stays empty, so it is rebuilt on every call.
        if (items.toString().equals(menu.getClientProperty(RSS_ITEM_INFO)) && menu.getItemCount() > 0)
        {
            return;
        }
        // The signature is stored before the rebuild, and the check above compares against it.
        menu.putClientProperty(RSS_ITEM_INFO, items.toString());
        menu.removeAll();
        // A fresh group for each rebuild keeps at most one item selected at a time.
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < infos.length; i++)
        {
            RSSItemInfo info = infos[i];
            // A hidden entry gets no item but still counts in the signature.
            if (!info.isVisible())
            {
                continue;
            }
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(service ? info.getName() : info.getLabel());
            item.putClientProperty(RSS_ITEM_INFO, info);
            item.setEnabled(info.isEnable() && (!service || RssWindowHandler.getInstance().isHasReadFromDevice()));
            // Items are matched to the opened item by name; with opened null, no item is selected.
            item.setSelected(opened != null && opened.getName().equals(info.getName()));
            item.addActionListener(listener);
            group.add(item);
            menu.add(item);
        }
    }

    /**
     * Runs the File and Help menu items the tool bar does not have.
     */
    private static class FileMenuHandler implements ActionListener
    {
        /**
         * Handles only the commands given to fileListener in the constructor; any other command is
         * logged and ignored.
         */
        public void actionPerformed(ActionEvent e)
        {
            String command = e.getActionCommand();
            OpHandler opHandler = OpHandler.getInstance();
            if ("SAVE_AS_ARCHIVE".equals(command))
            {
                opHandler.doArchiveSaveAs();
            }
            else if ("MERGE_WILDCARD".equals(command))
            {
                opHandler.mergeWildcard();
            }
            else if ("SAVE_REPORT".equals(command))
            {
                opHandler.saveCPReport();
            }
            else if ("PRINT_REPORT".equals(command))
            {
                opHandler.printCPReport();
            }
            else if ("ABOUT".equals(command))
            {
                opHandler.showAbout();
            }
            else
            {
                log.error("Unknown menu action [" + command + "]. Nothing will be done.");
            }
        }
    }

    /**
     * Opens the form of a Configuration menu item, as the tree does; leaving the
     * Alignment screen is asked first.
     */
    private static class ConfigMenuHandler implements ActionListener
    {
        /**
         * Reused across clicks; getStatus is read after showYesNoDialog returns, to get the user's
         * answer.
         */
        private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();

        public void actionPerformed(ActionEvent e)
        {
            // The source is one of the radio items from fillMenu, whose RSSItemInfo was stored
            // under RSS_ITEM_INFO.
            AbstractButton item = (AbstractButton) e.getSource();
            RSSItemInfo info = (RSSItemInfo) item.getClientProperty(RSS_ITEM_INFO);
            RSSItemInfo opened = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
            // The confirmation is asked only when the form open now is named "Alignment Screen"
            // and DataStoreIf.isComparatorCPLoaded() is false; in any other case the form opens
            // directly.
            if (opened != null && opened.getName().equals("Alignment Screen") && !DataStoreIf.isComparatorCPLoaded())
            {
                m_confirmPopup.showYesNoDialog("To leave the Alignment Screens the RSS will Access Enable the Station and reset it. Do you want to continue ?");
                // If the user answers No, the handler returns without opening the form or setting
                // the leaving flag.
                if (!m_confirmPopup.getStatus())
                {
                    item.setSelected(false);
                    return;
                }
                // The flag is set only after the user agrees, and before openConfigWindow is
                // called.
                QuantarAlignmentScreen.setIsLeavingAlignmentScreens(true);
            }
            RssWindowHandler.getInstance().openConfigWindow(info);
        }
    }
}
