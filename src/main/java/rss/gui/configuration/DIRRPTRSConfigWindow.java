/*
 * Shows a configuration form with a single repeater summary table and two buttons, help and
 * reorder. The constructor builds the table and buttons from the DIRRPTRSMetadata instance, lays
 * them out, registers them with ConfigWindow by name and gives the table first focus, in that
 * order. Layout and registration read the fields that initConfigWindow assigns, so
 * initConfigWindow must run first.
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
import rss.metadatainfo.configmetadata.DIRRPTRSMetadata;

public class DIRRPTRSConfigWindow extends ConfigWindow
{
    FormMetadata metaData = DIRRPTRSMetadata.createInstance();
    private RssTable repeater_sum;
    private JButton help_button;
    private JButton reorder_rptrs_button;

    public DIRRPTRSConfigWindow()
    {
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        setFirstFocusableComponent(repeater_sum);
    }     

    private void addFieldToConfigWindow() {
        addComponent("repeater_sum", repeater_sum);
        addButton("help", help_button);
        addButton("reorder_rptrs", reorder_rptrs_button);
    }

    private void initLayout() {

        setLayout(new GridBagLayout());
        // The table's constraints are derived from the same "repeater_sum" region that defines its
        // columns.
        GridBagConstraints repeater_sum_cstr = getDefaultFieldTableConstraints(metaData.getRegionbyName("repeater_sum"),0 ,0);
        add(repeater_sum, repeater_sum_cstr);

        addButtonInPanel(help_button);
        addButtonInPanel(reorder_rptrs_button);

        // Row 250 puts the button panel below the table, which sits at row 0.
        GridBagConstraints button_panel_cstr = getDefaultButtonPanelConstraints(0, 250);
        add(buttonPanel, button_panel_cstr);
    }

    /**
     * The table's columns come from the "repeater_sum" scrollable region. It displays 13 rows
     * rather than all rows, and desired_rpt_pos is the only column created with STRING_FIELD,
     * while the other four use LABEL_FIELD.
     */
    private void initConfigWindow() {
        ScrollableRegion fieldList = metaData.getRegionbyName("repeater_sum");
        repeater_sum = WidgetFactory.getInstance().createFieldTable(metaData.getFieldAttrByName("repeater_sum"),fieldList.toFieldInfo());
        repeater_sum.setShowAllRow(false);
        repeater_sum.setNbRowToDisplay(13);
        repeater_sum.addColumn(fieldList.getFieldAttrByName("current_rpt_pos"),fieldList.getFieldByName("current_rpt_pos"),
                VermontViewType.LABEL_FIELD);
        repeater_sum.addColumn(fieldList.getFieldAttrByName("desired_rpt_pos"),fieldList.getFieldByName("desired_rpt_pos"),
                VermontViewType.STRING_FIELD);
        repeater_sum.addColumn(fieldList.getFieldAttrByName("rptr_serial_num"),fieldList.getFieldByName("rptr_serial_num"),
                VermontViewType.LABEL_FIELD);
        repeater_sum.addColumn(fieldList.getFieldAttrByName("rptr_rx_freq"),fieldList.getFieldByName("rptr_rx_freq"),
                VermontViewType.LABEL_FIELD);
        repeater_sum.addColumn(fieldList.getFieldAttrByName("rptr_tx_freq"),fieldList.getFieldByName("rptr_tx_freq"),
                VermontViewType.LABEL_FIELD);

	    help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
        // The reorder button is created as a form action button with null as its second argument,
        // whereas the help button receives the form help tag.
        reorder_rptrs_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("reorder_rptrs"), null);

    }
}
