package rss.controller;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.gui.service.screens.QuantarAlignmentScreen;
import rss.gui.widget.RssTree;
import rss.gui.widget.evt.RssWidgetEventListener;
import rss.gui.widget.evt.RssWidgetFocusEvent;
import rss.metadatainfo.RSSItemInfo;
import rss.util.popup.ConfirmationPopup;

/**
 * Event handler for JTree events.
 * 
 */
public class RssTreeHandler implements TreeSelectionListener, TreeExpansionListener, TreeWillExpandListener, RssWidgetEventListener {
    /** Logger */
    private static Logger log = Logger.getLogger(RssTreeHandler.class.getName());

    /** The leaf currently being displayed */
    private TreePath selectedLeaf;

    private ConfirmationPopup m_confirmPopup;

    /**
     * Constructor
     */
    public RssTreeHandler() {
        m_confirmPopup = new ConfirmationPopup();

        selectedLeaf = null;
    }

    /**
     * Update RssMain for selected RSS Item
     * 
     * @param event
     *            TreeSelectionEvent
     */
    public void valueChanged(TreeSelectionEvent event) {
        if (event.getSource() instanceof RssTree) {
            RssTree tree = (RssTree) event.getSource();
            TreePath oldTreePath = event.getOldLeadSelectionPath();
            TreePath newTreePath = event.getNewLeadSelectionPath();

            tree.setOldTreePath(newTreePath);

            if (oldTreePath != null && newTreePath != null) {
                RSSItemInfo info = ((RssTreeNodeUserObject) ((DefaultMutableTreeNode) oldTreePath.getLastPathComponent()).getUserObject())
                        .getRSSItemInfo();

                // Window type 2 is the service window.
                if (info.getName().equals("Alignment Screen") && RssWindowHandler.getInstance().getSelectedWindowType() == 2) {
                    // The new window will not be the alignment screen, so we have to verify if
                    // leaving the alignment screen actually is ok by the user.
                    if (!QuantarAlignmentScreen.getIsLeavingAlignmentScreens() && !DataStoreIf.isComparatorCPLoaded()) {
                        // do this only if we're not already asking the user to leave.

                        m_confirmPopup
                                .showYesNoDialog("To leave the Alignment Screens the RSS will Access Enable the Station and reset it."
                                        + " Do you want to continue ?");
                        RssWindowHandler.getInstance().updateGUI();

                        if (!m_confirmPopup.getStatus()) {
                            tree.setSelectionPath(oldTreePath);
                            return;
                        }

                        // Remember that the user asked to leave the alignment screen.
                        QuantarAlignmentScreen.setIsLeavingAlignmentScreens(true);

                        // If a node is selected... 
                        if (!((DefaultMutableTreeNode) newTreePath.getLastPathComponent()).isLeaf()) {
                            // A node is selected.
                            // Remove the current service window when on the alignment window. This
                            // way the user cannot update the UI while waiting for user validation
                            // or while alignment screen fails.
                            RssWindowHandler.getInstance().closeCurrentWindow();
                            return;
                        }
                       
                        // A leaf is selected. Get the parent node.
                        TreePath parentPath = newTreePath.getParentPath();
                        
                        // poss. Services. If we are in a service...
                        if (parentPath != null) {
                            info = ((RssTreeNodeUserObject) ((DefaultMutableTreeNode) parentPath.getLastPathComponent()).getUserObject())
                                    .getRSSItemInfo();
                            
                            if (info.getName().equals("Service")) {
                                // Remove the current service window when on the alignment window. This
                                // way the user cannot update the UI while waiting for user validation
                                // or while alignment screen fails.
                                RssWindowHandler.getInstance().closeCurrentWindow();
                                return;
                            }
                        }
                    }
                }
                tree.setSavedTreePath(oldTreePath);
                displayFrame(newTreePath);
            }
        }
        else {
            log.error("The value changed event occured on a source that was not "
                    + "a RssTree. Nothing will be done.");
        }
    }

    /**
     * Empty handler
     * 
     * @param treeExpansionEvent
     *            Expansion event
     */
    public void treeExpanded(TreeExpansionEvent treeExpansionEvent) {
        // do nothing.
    }

    /**
     * Empty handler
     * 
     * @param treeExpansionEvent
     *            Expansion event
     */
    public void treeCollapsed(TreeExpansionEvent treeExpansionEvent) {
        // do nothing.
    }

    /**
     * Reselects the displayed leaf when one of its ancestors is expanded
     * 
     * @param treeExpansionEvent
     *            Expansion event
     */
    public void treeWillExpand(TreeExpansionEvent treeExpansionEvent) {
        TreePath path = treeExpansionEvent.getPath();

        if (selectedLeaf != null && path.isDescendant(selectedLeaf)) {
            ((JTree) treeExpansionEvent.getSource()).setSelectionPath(selectedLeaf);
        }
    }

    /**
     * Empty handler
     * 
     * @param treeExpansionEvent
     *            Expansion event
     */
    public void treeWillCollapse(TreeExpansionEvent treeExpansionEvent) {
        // do nothing.
    }

    /**
     * On final focus gained events, should display the final frame again.
     */
    public void finalFocusGainedEvent(RssWidgetFocusEvent event) {
        if (event.getGainedComponent() instanceof RssTree) {
            displayFrame(((RssTree) event.getGainedComponent()).getOldTreePath());
        }
        else {
            log.error("A final gained component event has been fired, though the gained "
                    + "component is not a RssTree. Nothing will be done.");
        }
    }

    /**
     * empty handler to fullfill implemented interface
     * 
     * @param event
     *            RssWidgetFocusEvent
     */
    public void finalFocusLostEvent(RssWidgetFocusEvent event) {
        // do nothing.
    }

    /**
     * empty handler to fullfill implemented interface
     * 
     * @param event
     *            RssWidgetFocusEvent
     */
    public void cancelFocusGainedEvent(RssWidgetFocusEvent event) {
        // do nothing.
    }

    /**
     * Display given frame type type
     * 
     * @param selectedLeaf
     *            Building block of tree to display
     */
    private void displayFrame(TreePath selectedLeaf) {
        if (selectedLeaf == null) {
            return;
        }

        DefaultMutableTreeNode selectedNode;
        selectedNode = (DefaultMutableTreeNode) selectedLeaf.getLastPathComponent();

        if (!selectedNode.isLeaf()) {
            return;
        }

        if (selectedNode.getUserObject() == null) {
            log.error("No user object on selected node");

            return;
        }

        if (!(selectedNode.getUserObject() instanceof RssTreeNodeUserObject)) {
            log.error("User object on selected node is not a RssTreeNodeUserObject");

            return;
        }

        this.selectedLeaf = selectedLeaf;

        RssTreeNodeUserObject userObject;
        userObject = (RssTreeNodeUserObject) selectedNode.getUserObject();

        RSSItemInfo itemInfo = userObject.getRSSItemInfo();

        // Change window if needed.
        switch (userObject.getWindowType()) {
        // No window selected
        case 0:
            log.fatal("No window selected");
            break;

        // Configuration window selected.
        case 1:
            String name = RssWindowHandler.getInstance().getSelectedWindowName();

            if (name != null) {
                if (!itemInfo.getName().equals(name)) {
                    RssWindowHandler.getInstance().openConfigWindow(itemInfo);
                }
            }
            else {
                RssWindowHandler.getInstance().openConfigWindow(itemInfo);
            }

            break;

        // Service window selected
        case 2:
            name = RssWindowHandler.getInstance().getSelectedWindowName();

            if (name != null) {
                if (!itemInfo.getName().equals(name)) {
                    RssWindowHandler.getInstance().openServiceWindow(itemInfo);
                }
            }
            else {
                RssWindowHandler.getInstance().openServiceWindow(itemInfo);
            }

            break;

        default:
            log.fatal("SelectedWindowType is of type unknown");
            break;
        }
    }
}
