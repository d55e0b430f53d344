package rss.gui.widget;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.EventListener;

import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

import rss.bridge.DataStoreIf;
import rss.controller.RssTreeHandler;
import rss.controller.RssTreeNodeUserObject;
import rss.controller.RssWindowHandler;
import rss.controller.WidgetFocusListener;
import rss.gui.widget.evt.RssTreeWidgetListener;
import rss.metadatainfo.RSSItemInfo;

/**
 * The tree listing the configuration and service windows.
 */
public class RssTree extends JTree implements RssWidgetListener {

    /**
     * Base Radio root node name.
     */
    public static final String ROOT_RSS_NODE_NAME = "Base Radio";

    /**
     * AstroTAC Comparator root node name.
     */
    public static final String ROOT_COMPARATOR_NODE_NAME =
                                                       "AstroTAC Comparator";

    /**
     * Configuration node name.
     */
    public static final String CONF_NODE_NAME = "Configuration";

    /**
     * Service node name.
     */
    public static final String SERVICE_NODE_NAME = "Service";

    /** The log4j logger. */
    private static Logger log = Logger.getLogger(RssTree.class.getName());

    /** The listener list to register it with the different components. */
    private EventListenerList rssWidgetListener =
                                              new EventListenerList();

    /**
     * The user object for the root node.
     */
    private RssTreeNodeUserObject rootUserObject;

    /** The top node of this tree. */
    private DefaultMutableTreeNode rootNode;

    /**
     * The user object for the configuration node.
     */
    private RssTreeNodeUserObject configurationUserObject;

    /** The configuration node. */
    private DefaultMutableTreeNode configuration;

    /**
     * The user object for the service node.
     */
    private RssTreeNodeUserObject serviceUserObject;

    /** The service node. */
    private DefaultMutableTreeNode service;

    /**
     * Field indicating if the key released event of a key down or key up event
     * caused by an attempt of going on a disable node shall be processed.
     */
    private boolean shallProcessKeyReleased = true;

    /**
     * The member to store the old selected path.
     */
    private TreePath oldTreePath = null;

    /**
     * The member to store the TreePath to select when the focus goes back
     * to this tree.
     */
    private TreePath savedTreePath = null;

    /**
     * The member to store the selected RSSItemInfo when the tree is not
     * selectable at the beginning of the selection process.
     */
    private RSSItemInfo selectedRSSItemInfo = null;

    /** Default Constructor. */
    public RssTree() {

        super();
        this.setName("RssTree");
        // The "JTree.lineStyle" client property set to "Angled" asks the Metal look and feel to
        // draw angled connecting lines.
        this.putClientProperty("JTree.lineStyle", "Angled");

        // set the renderer
        this.setCellRenderer(
                  new RssTreeNodeRenderer());

        // create the object of the root node
        rootUserObject = new RssTreeNodeUserObject(new RSSItemInfo(true,
                ROOT_COMPARATOR_NODE_NAME,
                ROOT_COMPARATOR_NODE_NAME), 0);

        // create the root
        rootNode = new DefaultMutableTreeNode(rootUserObject);

        // creating the configuration node
        configurationUserObject = new RssTreeNodeUserObject(
              new RSSItemInfo(true, CONF_NODE_NAME, CONF_NODE_NAME),
              0);
        configuration = new DefaultMutableTreeNode(configurationUserObject);

        // create the service node
        serviceUserObject = new RssTreeNodeUserObject(new RSSItemInfo(true,
                  SERVICE_NODE_NAME, SERVICE_NODE_NAME),
                  0);
        service = new DefaultMutableTreeNode(serviceUserObject);

        // add the configuration node and service node
        rootNode.add(configuration);
        rootNode.add(service);

        // set the selection mode to a single selection
        this.getSelectionModel().setSelectionMode(
                               TreeSelectionModel.SINGLE_TREE_SELECTION);

        // The model is created only after both top nodes are attached to the root, so the first
        // display already contains Configuration and Service.
        this.setModel(new DefaultTreeModel(rootNode));

        // create the RssTreeHandler
        RssTreeHandler handler = new RssTreeHandler();

        // add the tree listener
        this.addTreeSelectionListener(handler);

        // add the tree expansion listener
        this.addTreeExpansionListener(handler);

        // add the tree will expand listener
        this.addTreeWillExpandListener(handler);

        // add a focus listener to set the focus state
        WidgetFocusListener listener = new WidgetFocusListener();
        this.addFocusListener(listener);


        // The same WidgetFocusListener is registered twice: as an AWT focus listener and in the
        // Rss widget listener list. Both entries are stored under the EventListener.class key.
        this.addRssWidgetListener(listener);

        // add a listener to respond when the focus is lost and transfered
        // into the tree
        this.addRssWidgetListener(
                                  new RssTreeWidgetListener(this));
    }


    /**
     * Method to get the tree path which contains the Rss window to select
     * back. This situation occurs when the focus owner is another
     * RssWidgetListener.
     *
     * @return Returns the savedTreePath.
     */
    public TreePath getSavedTreePath() {
        // This class never assigns savedTreePath itself. It stays null until setSavedTreePath is
        // called.
        return savedTreePath;
    }


    /**
     * Method to set the tree path which contains the Rss window to select
     * back.
     *
     * @param savedTreePath The savedTreePath to set.
     */
    public void setSavedTreePath(TreePath savedTreePath) {
        this.savedTreePath = savedTreePath;
    }


    /**
     * Method to get the old selected tree path.
     *
     * @return Returns the oldTreePath.
     */
    public TreePath getOldTreePath() {
        // Like savedTreePath, this stays null until setOldTreePath is called.
        return oldTreePath;
    }


    /**
     * Method to set the new previously selected tree path.
     *
     * @param oldTreePath The oldTreePath to set.
     */
    public void setOldTreePath(TreePath oldTreePath) {
        this.oldTreePath = oldTreePath;
    }


    /**
     * Register the specified class as an observer of the
     * RssWidget.
     * @param observer The class that should be added.
     */
    public void addRssWidgetListener(EventListener observer) {

        // adds the specified EventListener in the list of Rss
        //  widget listeners
        rssWidgetListener.add(EventListener.class, observer);

    }  // end addRssWidgetListener(EventListener)


    /**
     * Method to return the EventListenerList.
     *
     * @return The EventListenerList.
     */
    public EventListenerList getRssListenerList() {

            // This returns the live list, so anything added to it is registered with this tree.
            return rssWidgetListener;

    }  // end getRssListenerList()


    /** This method should fill the tree with the configuration
     * information needed.
     *
     * @param configTreeInfo The array of RSSItemInfo objects
     * with the necessary info to attach to each new nodes.
     */
    public void setConfigTreeInfo(RSSItemInfo[] configTreeInfo) {

        // check to see if a comparator is loaded
        if (DataStoreIf.isComparatorCPLoaded()) {
            // create a new object for the root node
            rootUserObject = new RssTreeNodeUserObject(new RSSItemInfo(
                                   true, ROOT_COMPARATOR_NODE_NAME,
                                   ROOT_COMPARATOR_NODE_NAME),
                                   0);
        } else {  // a base radio has been loaded
            // The root is named after whatever was loaded: the comparator name when DataStoreIf
            // reports a comparator, otherwise the base radio name.
            rootUserObject = new RssTreeNodeUserObject(new RSSItemInfo(
                                   true, ROOT_RSS_NODE_NAME,
                                   ROOT_RSS_NODE_NAME),
                                   0);
        }

        // The root node instance is kept and only its user object is replaced, so paths that
        // already contain rootNode still refer to it. rootUserObject must be updated too, because
        // setSelectedWindow matches the root by that object's name.
        rootNode.setUserObject(rootUserObject);

        // remove all the children of configuration.
        configuration.removeAllChildren();

        // parse the configTreeInfo array to create each node
        if (configTreeInfo != null) {

            // An empty array leaves Configuration without children. A null array logs an error and
            // skips the reload.
            for (int i = 0; i < configTreeInfo.length; i++) {

                RSSItemInfo configInfo = configTreeInfo[i];

                // Elements must not be null, since isVisible is called on each one. Invisible
                // entries get no node at all and cannot be selected by name.
                if (configInfo.isVisible()) {

                    RssTreeNodeUserObject userObject = new
                             RssTreeNodeUserObject(configInfo,
                                         1);
                    DefaultMutableTreeNode node = new DefaultMutableTreeNode(
                                         userObject);
                    // Adding children to the node fires no model event. The reload of the
                    // configuration subtree after the loop is what makes the JTree show the new
                    // children.
                    configuration.add(node);
                }
            }

            ((DefaultTreeModel)this.getModel()).reload(configuration);

        } else {
            log.error("The list of configuration windows is null. The "
                    + "configuration tree node will be empty.");
        }
    }


    /** This method should fill the tree with the service
     * information needed.
     *
     * @param serviceTreeInfo The array of RSSItemInfo objects
     * with the necessary info to attach to each new nodes.
     */
    public void setServiceTreeInfo(RSSItemInfo[] serviceTreeInfo) {

        // remove all the children of service.
        service.removeAllChildren();

        // parse the serviceTreeInfo array to create each node
        if (serviceTreeInfo != null) {

            for (int i = 0; i < serviceTreeInfo.length; i++) {

                RSSItemInfo serviceInfo = serviceTreeInfo[i];

                // Invisible entries get no node. For visible ones, the enable flag of the passed
                // RSSItemInfo itself is overwritten with (configured enable AND
                // hasReadFromDevice). For example, an entry configured as enabled is shown
                // disabled until the device has been read.
                if (serviceInfo.isVisible()) {

                    // keep the node enabled only if the configuration enables
                    // it and the flag hasReadFromDevice is true
                    serviceInfo.setEnable(serviceInfo.isEnable() && RssWindowHandler.getInstance().isHasReadFromDevice());

                    RssTreeNodeUserObject userObject = new
                            RssTreeNodeUserObject(serviceInfo,
                            2);
                    DefaultMutableTreeNode node = new
                            DefaultMutableTreeNode(userObject);
                    // As with the configuration node, the reload after the loop is what publishes
                    // these added children to the view.
                    service.add(node);
                }
            }

            ((DefaultTreeModel)this.getModel()).reload(service);
        } else {
            log.error("The list of configuration windows is null. The service "
                    + "tree node will be empty.");
        }
    }


    /**
     * This method should set the tree to the startupState.
     * It will then be ready to start again. Will take care
     * of removing all children from the configuration and service nodes.
     */
    public void startupState() {

        // we should remove all the children of the configuration and all the
        // children of the service node.
        configuration.removeAllChildren();
        service.removeAllChildren();
    }


    /** The method to make the tree ready to work when a
     * new CP has been loaded.
     * The service node children enable state will be set
     * according to the hasReadFromDevice flag in the RssWindowHandler.
     */
    public void setNewCPLoadedState() {

        // modify every child of the service node (if it is
        // not null) and change their enable state
        // according to the flag hasReadFromDevice
        if (service != null) {

            // Warnings number the children from 1, so child index 0 is reported as node #1.
            for (int i = 0; i < service.getChildCount(); i++) {
                boolean valid = true;
                // retrieve the child service node

                // first we check if the child is a DefaultMutableTreeNode
                if (!(service.getChildAt(i) instanceof DefaultMutableTreeNode)) {
                    log.warn("The node #" + (i + 1) + " of the service node "
                          + "is not of an expected type. Cannot update its "
                          + "status according to the [readFromDevice] flag value.");
                    valid = false;
                }
                DefaultMutableTreeNode child = (DefaultMutableTreeNode)
                                                        service.getChildAt(i);

                // now we check if the user object of the child node is a RssTreeNodeUserObject
                if (valid && !(child.getUserObject() instanceof RssTreeNodeUserObject)) {
                    log.warn("The node #" + (i + 1) + " of the service node "
                            + "has an unknown user object. Cannot update its "
                            + "status according to the [readFromDevice] flag value.");
                    valid = false;
                }
                RssTreeNodeUserObject userObject = (RssTreeNodeUserObject)
                                                        child.getUserObject();

                // we can check now if the RSSItemInfo exists in the userObject.
                if (valid) {
                    RSSItemInfo rssItemInfo = userObject.getRSSItemInfo();
                    if (rssItemInfo == null) {
                        log.warn("The node #" + (i + 1) + " of the service node "
                                + "has no info info attached to it. Cannot update its "
                                + "status according to the [readFromDevice] flag value.");
                    } else {
                        // Here the enable state is set from the hasReadFromDevice flag alone, not
                        // combined with the state given in setServiceTreeInfo. A child that was
                        // disabled by configuration therefore becomes enabled when the flag is
                        // true.
                        rssItemInfo.setEnable(RssWindowHandler.getInstance().isHasReadFromDevice());
                    }
                }
            }
        }
        // expand the root node
        this.expandRow(0);

    }


    /** The method to select a specific node in this tree.
     *
     * @param item The RSSItemInfo representing the node to
     * select. We use the name property to search the item.
     */
    public void setSelectedWindow(RSSItemInfo item) {

        if (item == null) {
            // A null item only clears the current selection; nothing is searched.
            removeSelectionPath(this.getSelectionPath());
            log.info("Tree Selection Removed");
            return;
        }
        // try to find the specified node
        boolean hasFound = false;
        // Search order is the root, then Configuration, then Service, then the configuration
        // children, then the service children, and the first name match wins. For example, a
        // configuration window named "Service" would select the top Service node instead of
        // itself.
        TreePath pathToExpand = null;

        // we search the node according to the name of the RSSItemInfo.
        String itemName = item.getName();

        // if the itemName is null, we abort the operation.
        if (itemName == null) {
            log.error("Trying to search for a node name set up to [null]. Nothing will be done.");
            return;
        }

        // first, try to find the node in the first level of children of the
        // tree
        if (itemName.equals(rootUserObject.getRSSItemInfo().getName())) {
            hasFound = true;
            pathToExpand = new TreePath(rootNode.getPath());
        } else if (itemName.equals(configurationUserObject.getRSSItemInfo()
                .getName())) {
            hasFound = true;
            pathToExpand = new TreePath(configuration.getPath());
        } else if (itemName.equals(serviceUserObject.getRSSItemInfo().getName())) {
            hasFound = true;
            pathToExpand = new TreePath(service.getPath());
        }

        // search in the configuration node
        for (int i = 0; i < configuration.getChildCount() && !hasFound; i++) {
            // This assumes every child is a DefaultMutableTreeNode holding a RssTreeNodeUserObject
            // with non-null info. setConfigTreeInfo and setServiceTreeInfo only add such nodes.
            DefaultMutableTreeNode child = (DefaultMutableTreeNode)
                                                 configuration.getChildAt(i);
            RssTreeNodeUserObject userObject = (RssTreeNodeUserObject)
                                                   (child.getUserObject());

            // test for the name of the RSSItemInfo
            if (itemName.equals(userObject.getRSSItemInfo().getName())) {
                hasFound = true;
                pathToExpand = new TreePath(child.getPath());
            }
        }

        // search in the service node
        for (int i = 0; i < service.getChildCount() && !hasFound; i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode)
                                                 service.getChildAt(i);
            RssTreeNodeUserObject userObject = (RssTreeNodeUserObject)
                                                   (child.getUserObject());
            // test for the name of the RSSItemInfo
            if (itemName.equals(userObject.getRSSItemInfo().getName())) {
                hasFound = true;
                pathToExpand = new TreePath(child.getPath());
            }
        }

        // if the boolean is false, we have an unknown node name
        if (!hasFound) {
            log.error("Unable to find the item [" + itemName + "].");
            return;
        }
        if (pathToExpand == null) {
            log.error("Unable to select the item [" + itemName + "], the found "
                    + "path is null.");
            return;
        }
        // here, the node has been found and contains a valid object.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                          pathToExpand.getLastPathComponent();
        // A node without a RssTreeNodeUserObject, or whose info is null, counts as enabled and is
        // always selected.
        if (!(node.getUserObject() instanceof RssTreeNodeUserObject)) {
            expandPath(pathToExpand);
            // superSetSelectionPath is used instead of setSelectionPath because the overriding
            // setSelectionPath calls back into this method. Calling it here would recurse without
            // end.
            superSetSelectionPath(pathToExpand);
            return;
        }
        // now we should get the RSSItemInfo to see if it is an enabled node
        RSSItemInfo rssItem = ((RssTreeNodeUserObject)(node.getUserObject()))
                                    .getRSSItemInfo();
        if (rssItem == null) {
            expandPath(pathToExpand);
            superSetSelectionPath(pathToExpand);
            return;
        }
        if (rssItem.isEnable()) {
            // selecting the new node
            expandPath(pathToExpand);
            superSetSelectionPath(pathToExpand);
        } else {
            // A disabled node is neither expanded nor selected, and the current selection is kept.
            if (log.isDebugEnabled()) {
                log.debug("The node to select is disabled");
            }
        }

    }


    /**
     * Method to call the super implementation of setting the selection path
     * to a specified TreePath.
     *
     * @param path The TreePath representing the path to select..
     */
    private void superSetSelectionPath(TreePath path) {

        // we set the selection path
        super.setSelectionPath(path);
    }


    /** Overridden method from class JTree so that disabled nodes are not
     * selected. When another Rss widget owns the focus, the item to select
     * is only stored.
     *
     * @param path The path representing the node to select.
     */
    public void setSelectionPath(TreePath path) {

        if (path == null) {
            log.fatal("The selected path is null");
            // A null path is passed through unchanged so that JTree clears the selection.
            superSetSelectionPath(path);
            return;
        }

        // Nodes this class cannot inspect are never blocked. They fall back to the default JTree
        // selection.
        if (!(path.getLastPathComponent()
                  instanceof DefaultMutableTreeNode)) {

            log.error("The node is not a DefaultMutableTreeNode, it will be"
                    + " selectable");
            superSetSelectionPath(path);
            return;

        }

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                          path.getLastPathComponent();

        if (!(node.getUserObject() instanceof RssTreeNodeUserObject)) {

            log.error("The node object is not a RssTreeNodeUserObject, it will"
                    + " be selectable");
            superSetSelectionPath(path);
            return;

        }

        // From here on only the item is kept, not the path. setSelectedWindow searches the tree
        // again by name, so if two nodes share a name, the first match in search order is selected
        // even when path points at the other one.
        RSSItemInfo item = ((RssTreeNodeUserObject)node.getUserObject())
                                        .getRSSItemInfo();

        if (item == null) {

            log.error("The node RSSItemInfo is null, it will be selectable");
            superSetSelectionPath(path);
            return;

        }

        // retrieve the current focus owner
        Component focusOwner = KeyboardFocusManager
        .getCurrentKeyboardFocusManager().getFocusOwner();

        // if the focus owner is null, we set the selection to the specified
        // item
        if (focusOwner == null) {
            // With no focus owner at all, the selection is made immediately.
            setSelectedWindow(item);
            return;
        }

        // if the focus owner is this tree, we also make the selection because
        // the focus is on this component
        if (focusOwner == this) {
            // This check must stay ahead of the RssWidgetListener test below. This tree is itself
            // a RssWidgetListener, so it would otherwise only store the item and never select it.
            setSelectedWindow(item);
            return;
        }

        // if the focus owner is another Rss widget, we only store the item
        // to select
        if (focusOwner instanceof RssWidgetListener) {
            // Another Rss widget holds the focus, so the tree selection is left unchanged. The
            // item is kept in selectedRSSItemInfo until it is overwritten and can be read back
            // through getSelectedRSSItemInfo.
            this.selectedRSSItemInfo = item;
        } else {
            // Any focus owner that is not a Rss widget also gets the selection immediately.
            setSelectedWindow(item);
        }
    }


    /**
     * Method to return the selectedRSSItemInfo.
     *
     * @return Returns the selectedRSSItemInfo.
     */
    public RSSItemInfo getSelectedRSSItemInfo() {
        return selectedRSSItemInfo;
    }


    /**
     * Method to set the selectedRSSItemInfo.
     *
     * @param selectedRSSItemInfo The selectedRSSItemInfo to set.
     */
    public void setSelectedRSSItemInfo(final RSSItemInfo selectedRSSItemInfo) {
        this.selectedRSSItemInfo = selectedRSSItemInfo;
    }


    /** Overridden method from class JTree so that the arrow keys skip
     * disabled nodes.
     *
     * @param event The key event to be processed.
     */
    protected void processKeyEvent(KeyEvent event) {

        // Only KEY_PRESSED events for the four arrow keys are intercepted. If the node an arrow
        // would reach is disabled, the pressed event is not passed on, so the selection stays
        // where it is. KEY_TYPED events and all other keys always go to the default handler.
        if (event.getID() == KeyEvent.KEY_PRESSED) {


            // the arrow keys must not move the selection onto a disabled
            // node
            if (event.getKeyCode() == KeyEvent.VK_UP) {

                keyUpEvent(event);

            } else if (event.getKeyCode() == KeyEvent.VK_DOWN) {

                keyDownEvent(event);

            } else if (event.getKeyCode() == KeyEvent.VK_RIGHT) {

                keyRightEvent(event);

            } else if (event.getKeyCode() == KeyEvent.VK_LEFT) {

                keyLeftEvent(event);

            } else {  // all other type of keys are treated by the super
                super.processKeyEvent(event);
            }  // end if

        } else if (event.getID() == KeyEvent.KEY_RELEASED) {

            // A KEY_RELEASED event is forwarded only while shallProcessKeyReleased is true. The
            // arrow handlers set it to false when they refuse a move, so the release belonging to
            // that refused press is dropped too.
            if (shallProcessKeyReleased) {
                super.processKeyEvent(event);
            }

        } else {
            super.processKeyEvent(event);
        }  // end if
    }


    /**
     * Method to handle an <-- key event. If the selected node is already
     * expanded and has children, the basic key handler will be used, else this
     * will be treated as an up key event.
     *
     * @param event The keyEvent to handle.
     */
    private void keyLeftEvent(KeyEvent event) {

        // Without a selection there is no target to check, so the default Left handling applies.
        if (this.getSelectionPath() == null) {
            log.error("There is no selection. Default key handler will be used.");
            super.processKeyEvent(event);
            return;
        }

        if (!(this.getSelectionPath().getLastPathComponent()
                  instanceof DefaultMutableTreeNode)) {

            log.error("The node is not a DefaultMutableTreeNode, it will be"
                    + " selectable with the keyboard");
            super.processKeyEvent(event);
            return;

        }

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                          this.getSelectionPath()
                                              .getLastPathComponent();

        // now we have to verify the expansion of this node and if it has
        // children.
        if (node.getChildCount() > 0
            && this.isExpanded(new TreePath(node.getPath()))) {

            // here, we use the super event
            super.processKeyEvent(event);
            // An expanded node with children is left to the default handler, which collapses it.
            return;

        }

        // here, the node has no child or it is not expanded, the move to the
        // left has to be treated as an up movement
        this.keyUpEvent(event);
    }


    /**
     * Method to handle an --> key event. If the selected node has children
     * and is not expanded, the basic key handler will be used, else this
     * will be treated as an down key event.
     *
     * @param event The keyEvent to handle.
     */
    private void keyRightEvent(KeyEvent event) {

        if (this.getSelectionPath() == null) {
            log.error("There is no selection. Default key handler will be used.");
            super.processKeyEvent(event);
            return;
        }

        if (!(this.getSelectionPath().getLastPathComponent()
                  instanceof DefaultMutableTreeNode)) {

            log.error("The node is not a DefaultMutableTreeNode, it will be"
                    + " selectable with the keyboard");
            super.processKeyEvent(event);
            return;

        }

        // A collapsed node with children is left to the default handler, which expands it. A leaf
        // or an already expanded node is checked as a Down move.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                          this.getSelectionPath()
                                               .getLastPathComponent();

        // now we have to verify the expansion of this node and if it has
        // children.
        if (node.getChildCount() > 0
            && !this.isExpanded(new TreePath(node.getPath()))) {

            // here, we use the super event
            super.processKeyEvent(event);
            // The check below is that of a Down move. If it passes, the event still goes to the
            // default handler with its own key code.
            return;

        }

        // here, the node has no child or it is expanded, the move to the
        // right has to be treated as a down movement
        this.keyDownEvent(event);
    }


    /**
     * Method to handle an <up> key event.
     *
     * @param event The keyEvent to handle.
     */
    private void keyUpEvent(KeyEvent event) {

        if (this.getSelectionPath() == null) {
            log.error("There is no selection. Default key handler will be used.");
            super.processKeyEvent(event);
            return;
        }

        if (!(this.getSelectionPath().getLastPathComponent()
                  instanceof DefaultMutableTreeNode)) {

            log.error("The node is not a DefaultMutableTreeNode, it will be"
                    + " selectable with the keyboard");
            super.processKeyEvent(event);
            return;

        }

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                          this.getSelectionPath()
                                              .getLastPathComponent();

        // The root has no row above it, so Up is left to the default handler.
        if (node.equals(this.getModel().getRoot())) {

            super.processKeyEvent(event);
            return;

        }

        if (!(node.getParent() instanceof DefaultMutableTreeNode)) {

            log.error("The node's parent is not a DefaultMutableTreeNode,"
                    + " it will be selectable with the keyboard");
            super.processKeyEvent(event);
            return;

        }

        // The parent is the target when there is no previous sibling, as for the first child of
        // Configuration.
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();

        // now we should verify if the previous sibling is an enabled node or if
        // there is no previous sibling. In such case, the parent should be
        // selectable.
        DefaultMutableTreeNode sibling = (DefaultMutableTreeNode)
                                              node.getPreviousSibling();

        // getPreviousSibling is null for a first child.
        if (sibling != null) {

            // first take the last child if there is some
            if (sibling.getChildCount() > 0
                && this.isExpanded(new TreePath(sibling.getPath()))) {

                // Only one level below the previous sibling is looked at. For example, with
                // Service selected and Configuration expanded with three children, the target is
                // Configuration's third child.
                if (!(sibling.
                        getChildAt(sibling.getChildCount() - 1) instanceof
                        DefaultMutableTreeNode)) {

                    log.error("The node's previous sibling last child"
                        + " is not a DefaultMutableTreeNode, it will be"
                        + " selectable with the keyboard");
                    super.processKeyEvent(event);
                    return;
                }

                DefaultMutableTreeNode child = (DefaultMutableTreeNode)
                                           sibling.
                                      getChildAt(sibling.getChildCount() - 1);

                if (!(child.getUserObject() instanceof
                        RssTreeNodeUserObject)) {

                    log.error("The node to select user object is not a RssTreeNodeUserObject,"
                            + " it will be selectable with the keyboard");
                    super.processKeyEvent(event);
                    return;
                }

                // get the RSSItemInfo object
                RSSItemInfo rssItem = ((RssTreeNodeUserObject)child.getUserObject())
                                                      .getRSSItemInfo();

                if (rssItem == null) {
                    log.error("The node to select RSSItemInfo is null,"
                            + " it will be selectable with the keyboard");
                    super.processKeyEvent(event);
                    return;
                }

                if (rssItem.isEnable()) {
                    super.processKeyEvent(event);
                    return;
                }

                // The pressed event is not forwarded, so the selection does not move onto the
                // disabled node. Clearing the flag makes processKeyEvent drop the matching
                // KEY_RELEASED as well.
                this.shallProcessKeyReleased = false;

            } else {  // we take the sibling itself because it is not expanded

                // A collapsed or childless previous sibling is itself the row above.
                if (!(sibling.getUserObject() instanceof
                        RssTreeNodeUserObject)) {

                    log.error("The node to select user object is not a RssTreeNodeUserObject,"
                            + " it will be selectable with the keyboard");
                    super.processKeyEvent(event);
                    return;

                }

                // get the RSSItemInfo object
                RSSItemInfo rssItem = ((RssTreeNodeUserObject)sibling.getUserObject())
                                            .getRSSItemInfo();

                if (rssItem == null) {
                    log.error("The node to select RSSItemInfo is null,"
                            + " it will be selectable with the keyboard");
                    super.processKeyEvent(event);
                    return;
                }

                if (rssItem.isEnable()) {
                    super.processKeyEvent(event);
                    return;
                }

                this.shallProcessKeyReleased = false;
            }

        } else {  // there is no previous sibling, we take the parent

            // With no previous sibling, the row above is the parent. For example, moving up from
            // Configuration reaches the root.
            if (!(parent.getUserObject() instanceof
                    RssTreeNodeUserObject)) {

                log.error("The node to select user object is not a RssTreeNodeUserObject,"
                        + " it will be selectable with the keyboard");
                super.processKeyEvent(event);
                return;
            }

            // get the RSSItemInfo object
            RSSItemInfo rssItem = ((RssTreeNodeUserObject)parent.getUserObject())
                                        .getRSSItemInfo();

            if (rssItem == null) {
                log.error("The node to select RSSItemInfo is null,"
                        + " it will be selectable with the keyboard");
                super.processKeyEvent(event);
                return;
            }

            if (rssItem.isEnable()) {
                super.processKeyEvent(event);
                return;
            }

            this.shallProcessKeyReleased = false;
        }
    }


    /**
     * Method to handle an <down> key event.
     *
     * @param event The keyEvent to handle.
     */
    private void keyDownEvent(KeyEvent event) {

        if (this.getSelectionPath() == null) {
            log.error("There is no selection. Default key handler will be used.");
            super.processKeyEvent(event);
            return;
        }

        if (!(this.getSelectionPath().getLastPathComponent()
                  instanceof DefaultMutableTreeNode)) {

            log.error("The node is not a DefaultMutableTreeNode, it will be"
                    + " selectable with the keyboard");
            super.processKeyEvent(event);
            return;

        }

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)
                                          this.getSelectionPath()
                                            .getLastPathComponent();

        // The root is exempt here because it has no parent at all.
        if (!node.equals(this.getModel().getRoot())
             && !(node.getParent() instanceof DefaultMutableTreeNode)) {

            log.error("The node's parent is not a DefaultMutableTreeNode,"
                    + " it will be selectable with the keyboard");
            super.processKeyEvent(event);
            return;

        }

        // This is null only when the selection is the root.
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent();

        // if the node is expanded, the first child is the node to reach and
        // it has to be enabled
        if (node.getChildCount() > 0 && this.isExpanded(this.getSelectionPath())) {

            // An expanded node with children moves down to its first child. For example, an
            // expanded Configuration moves to its first window.
            if (!(node.getChildAt(0) instanceof DefaultMutableTreeNode)) {

                log.error("The node's first child is not a DefaultMutableTreeNode,"
                          + " it will be selectable with the keyboard");
                super.processKeyEvent(event);
                return;

            }

            DefaultMutableTreeNode firstChild = (DefaultMutableTreeNode)
                                                       node.getChildAt(0);

            if (!(firstChild.getUserObject() instanceof
                    RssTreeNodeUserObject)) {

                log.error("The node to select user object is not a RssTreeNodeUserObject,"
                          + " it will be selectable with the keyboard");
                super.processKeyEvent(event);
                return;

            }

            // get the RSSItemInfo object
            RSSItemInfo rssItem = ((RssTreeNodeUserObject)firstChild.getUserObject())
                                           .getRSSItemInfo();

            if (rssItem == null) {
                log.error("The node to select RSSItemInfo is null,"
                        + " it will be selectable with the keyboard");
                super.processKeyEvent(event);
                return;
            }

            if (rssItem.isEnable()) {
                super.processKeyEvent(event);
                return;
            }

            this.shallProcessKeyReleased = false;

        } else {  // next sibling

            // For a collapsed or childless node, the row below is the next sibling.
            DefaultMutableTreeNode sibling = (DefaultMutableTreeNode)
                                                  node.getNextSibling();

            if (sibling != null) {

                if (!(sibling.getUserObject() instanceof
                        RssTreeNodeUserObject)) {

                    log.error("The node to select user object is not a RssTreeNodeUserObject,"
                            + " it will be selectable with the keyboard");
                    super.processKeyEvent(event);
                    return;

                }

                // get the RSSItemInfo object
                RSSItemInfo rssItem = ((RssTreeNodeUserObject)sibling.getUserObject())
                                             .getRSSItemInfo();

                if (rssItem == null) {
                    log.error("The node to select RSSItemInfo is null,"
                            + " it will be selectable with the keyboard");
                    super.processKeyEvent(event);
                    return;
                }

                if (rssItem.isEnable()) {
                    super.processKeyEvent(event);
                    return;
                }

                this.shallProcessKeyReleased = false;

            } else {  // there is no next sibling, we take the parent next
                      // sibling

                // the root has no parent, the default handler is used
                if (parent == null) {
                    // This is reached only when the root is selected and is collapsed or has no
                    // children.
                    super.processKeyEvent(event);
                    return;
                }

                // For a last child, the row below is the parent's next sibling. For example, the
                // last configuration window moves down to Service.
                DefaultMutableTreeNode parentSibling = (DefaultMutableTreeNode)
                                                            parent.getNextSibling();

                // walk up the parents looking for a next sibling
                while (parent == null && parentSibling == null) {

                    if (!(parent.getParent() instanceof DefaultMutableTreeNode)) {
                        log.error("A parent is not a DefaultMutableTreeNode,"
                          + " it will be selectable with the keyboard");
                        super.processKeyEvent(event);
                        return;
                    }

                    parent = (DefaultMutableTreeNode)parent.getParent();
                    parentSibling = (DefaultMutableTreeNode)
                                                    parent.getNextSibling();

                }  // end while

                // no next sibling found, the default handler is used
                if (parentSibling == null) {
                    // Nothing lies below the selection, so the default handler gets the event.
                    super.processKeyEvent(event);
                    return;
                } else {  // the parent sibling is a valid node, we take it

                    if (!(parentSibling.getUserObject() instanceof
                            RssTreeNodeUserObject)) {

                        log.error("The node to select user object is not a RssTreeNodeUserObject,"
                                + " it will be selectable with the keyboard");
                        super.processKeyEvent(event);
                        return;

                    }

                    // get the RSSItemInfo object
                    RSSItemInfo rssItem = ((RssTreeNodeUserObject)parentSibling
                                                 .getUserObject())
                                                 .getRSSItemInfo();

                    if (rssItem == null) {
                        log.error("The node to select RSSItemInfo is null,"
                                + " it will be selectable with the keyboard");
                        super.processKeyEvent(event);
                        return;
                    }

                    if (rssItem.isEnable()) {
                        super.processKeyEvent(event);
                        return;
                    }

                    this.shallProcessKeyReleased = false;
                }
            }
        }
    }
}  // end class
