package rss.gui.widget;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import rss.controller.RssTreeNodeUserObject;

/**
 * The class used to render the node in the RssTree.
 */
class RssTreeNodeRenderer extends DefaultTreeCellRenderer {

    /** Contructor. */
    public RssTreeNodeRenderer() {
        super();
    }

    /** Overridden method from DefaultTreeCellRenderer.
     * @return Returns the component rendered for the node.
     * @param selected True if the node is selected
     * @param expanded True if the node is expanded.
     * @param value The object value of the node.
     * @param tree The tree in which this label is displayed.
     * @param leaf True if the node is a leaf of the tree.
     * @param hasFocus True if the label has the focus.
     * @param row The row where the node is located in the tree.
     */
    public Component getTreeCellRendererComponent(
                                JTree tree, Object value,
                                boolean selected, boolean expanded,
                                boolean leaf, int row, boolean hasFocus) {

        super.getTreeCellRendererComponent(tree, value, selected,
              expanded, leaf, row, hasFocus);

        // get the user object.
        Object userObject = ((DefaultMutableTreeNode)value).getUserObject();

        // if the object is a RssTreeNodeUserObject, set the enable state
        if (userObject instanceof RssTreeNodeUserObject) {
            this.setEnabled(((RssTreeNodeUserObject)userObject)
                             .getRSSItemInfo().isEnable());
            this.setDisabledIcon(getIcon());
        }

        return this;
    }
}  // end class
