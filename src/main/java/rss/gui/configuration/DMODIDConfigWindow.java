/*
 * Builds the configuration form for the DMODID data: one block table above a panel with help, add
 * and delete buttons. The table shows block number, low id and high id as labels, plus a
 * choice-list "mod" column. The constructor creates the widgets from the DMODID metadata, lays
 * them out, registers them under their metadata names and gives the table first focus.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;

import rss.gui.widget.RssTable;
import rss.gui.widget.VermontViewType;
import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;
import rss.metadatainfo.configmetadata.DMODIDMetadata;

/**
 * <pre>
 *    Config window for the DMODID form
 * </pre>
 */
public class DMODIDConfigWindow extends ConfigWindow
{

    /** Master DMODID form meta data */
    FormMetadata metaData = DMODIDMetadata.createInstance();

    /** Block table */
    private RssTable block_rec;

    /** Help button */
    private JButton help_button;

    /** Add Block button */
    private JButton add_button;

    /** Delete Block button */
    private JButton delete_button;

    /**
     * Default constructor
     * 
     */
    public DMODIDConfigWindow()
    {
        // initConfigWindow must run first, because the layout and registration steps read the
        // table and button fields it assigns.
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        setFirstFocusableComponent(block_rec);
    }

    /**
     * Registers the table and buttons with the window.
     */
    private void addFieldToConfigWindow()
    {
        // The registration names match the metadata region and button names used to build each
        // widget.
        addComponent("block_rec", block_rec);
        addButton("help", help_button);
        addButton("add", add_button);
        addButton("delete", delete_button);
    }

    /**
     * Lays out the form.
     */
    private void initLayout()
    {
        // Set initial layout
        setLayout(new GridBagLayout());

        /********************************************************/
        /*** Block Number Table ***/
        /********************************************************/
        ScrollableRegion region = metaData.getRegionbyName("block_rec");
        // The table's grid constraints come from the same "block_rec" region metadata that defines
        // its columns.
        GridBagConstraints c = getDefaultFieldTableConstraints(region,
                                                               0,
                                                               0);
        add(block_rec, c);

        // Compute the table's preferred size before the buttons are laid out
        block_rec.getPreferredSize();

        // The buttons go into the inherited buttonPanel in display order: help, add, delete.
        addButtonInPanel(help_button);

        addButtonInPanel(add_button);

        addButtonInPanel(delete_button);
        // Row 55 places the button panel below the table, which starts at row 0.
        c = getDefaultButtonPanelConstraints(0, 55);
        add(buttonPanel, c);
    }

    /**
     * Construct all the widgets for the GUI
     */
    private void initConfigWindow()
    {
        /********************************************************/
        /*** Block Number ***/
        /********************************************************/
        ScrollableRegion region = metaData.getRegionbyName("block_rec");
        // The table is built from the region's field info, and its columns are added in display
        // order.
        block_rec = WidgetFactory.getInstance().createFieldTable(metaData.getFieldAttrByName("block_rec"),
                                                                 region.toFieldInfo());
        // Add columns
        block_rec.addColumn(region.getFieldAttrByName("block_no"),
                            region.getFieldByName("block_no"),
                            VermontViewType.LABEL_FIELD);
        block_rec.addColumn(region.getFieldAttrByName("lo_id"),
                            region.getFieldByName("lo_id"),
                            VermontViewType.LABEL_FIELD);
        block_rec.addColumn(region.getFieldAttrByName("hi_id"),
                            region.getFieldByName("hi_id"),
                            VermontViewType.LABEL_FIELD);
        // "mod" is the only choice-list column; the block number and both id columns are
        // display-only labels.
        block_rec.addColumn(region.getFieldAttrByName("mod"), region.getFieldByName("mod"), VermontViewType.CHOICE_LIST_FIELD);

        // Help
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());

        // Add
        add_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("add"), null);

        // Delete
        delete_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("delete"), null);

    }
}
