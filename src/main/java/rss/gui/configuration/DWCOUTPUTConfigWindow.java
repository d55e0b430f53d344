/*
 * Builds a Swing configuration form whose widgets are all defined by one FormMetadata object:
 * three titled groups ("Channel", "Multi-Coded Squelsh", "Access Code Table") of two combo boxes
 * each, a label field, a four-column table of output records, and help and set-to-default buttons.
 * The constructor creates every widget from metadata, places them in a GridBagLayout, then
 * registers them by name with the ConfigWindow base class. Each registration key matches the
 * metadata field or button name used to build that widget. Focus starts on the channel group combo
 * box.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.RssTable;
import rss.gui.widget.VermontViewType;
import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;
import rss.metadatainfo.configmetadata.DWCOUTPUTMetadata;

public class DWCOUTPUTConfigWindow extends ConfigWindow {
    /**
     * Instance field initializers run before the constructor body, so this metadata exists by the
     * time initConfigWindow reads it.
     */
    FormMetadata metaData = DWCOUTPUTMetadata.createInstance();

    private JComboBox channel_group;
    private JComboBox chnl_act_level;
    private JComboBox mcs_group;
    private JComboBox mcs_act_level;
    private JComboBox act_group;
    private JComboBox act_act_level;
    private JLabel dummy_string;
    private JLabel channel_group_label;
    private JLabel chnl_act_level_label;
    private JLabel mcs_group_label;
    private JLabel mcs_act_level_label;
    private JLabel act_group_label;
    private JLabel act_act_level_label;
    private JPanel gui_channel_group;
    private JPanel gui_mcs_group;
    private JPanel gui_act_group;
    private RssTable wc_output_rec;

    private JButton help_button;
    private JButton set_to_default_button;

    /**
     * The order matters: initLayout and addFieldToConfigWindow use fields that stay null until
     * initConfigWindow has run, and the focus target must already exist.
     */
    public DWCOUTPUTConfigWindow() {
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        setFirstFocusableComponent(channel_group);
    }

    /**
     * Only input widgets, the label field, the table and the buttons are registered; the group
     * panels and the combo box labels are not. Each key repeats the name passed to getFieldByName
     * or getButtonByName in initConfigWindow, so renaming a field means changing both places.
     */
    private void addFieldToConfigWindow() {
        addComponent("channel_group", channel_group);
        addComponent("chnl_act_level", chnl_act_level);
        addComponent("mcs_group", mcs_group);
        addComponent("mcs_act_level", mcs_act_level);
        addComponent("act_group", act_group);
        addComponent("act_act_level", act_act_level);

        addComponent("dummy_string", dummy_string);

        addComponent("wc_output_rec", wc_output_rec);

        addButton("help", help_button);
        addButton("set_to_default", set_to_default_button);
    }

    /**
     * Within each group panel, the label and field panel for the first combo box use row 0 and
     * those for the second use row 1. In the window, the groups go in channel, squelch, access
     * order, with second arguments 0, 3 and 6, then the label field at 9 and the button panel at
     * 20.
     */
    private void initLayout() {
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        gridBagConstraints = getDefaultLabelConstraints(0,0);
        gui_act_group.add(act_group_label, gridBagConstraints);
        gridBagConstraints = getDefaultFieldPanelConstraints(0,0);
        gui_act_group.add(getFieldPanel(act_group, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0,1);
        gui_act_group.add(act_act_level_label, gridBagConstraints);
        gridBagConstraints = getDefaultFieldPanelConstraints(0,1);
        gui_act_group.add(getFieldPanel(act_act_level, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0,0);
        gui_channel_group.add(channel_group_label, gridBagConstraints);
        gridBagConstraints = getDefaultFieldPanelConstraints(0,0);
        gui_channel_group.add(getFieldPanel(channel_group, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0,1);
        gui_channel_group.add(chnl_act_level_label, gridBagConstraints);
        gridBagConstraints = getDefaultFieldPanelConstraints(0,1);
        gui_channel_group.add(getFieldPanel(chnl_act_level, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0,0);
        gui_mcs_group.add(mcs_group_label, gridBagConstraints);
        gridBagConstraints = getDefaultFieldPanelConstraints(0,0);
        gui_mcs_group.add(getFieldPanel(mcs_group, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0,1);
        gui_mcs_group.add(mcs_act_level_label, gridBagConstraints);
        gridBagConstraints = getDefaultFieldPanelConstraints(0,1);
        gui_mcs_group.add(getFieldPanel(mcs_act_level, null), gridBagConstraints);

        gridBagConstraints = getDefaultGroupConstraints(0,0,2,3);
        add(gui_channel_group, gridBagConstraints);

        gridBagConstraints = getDefaultGroupConstraints(0,3,2,3);
        add(gui_mcs_group, gridBagConstraints);

        gridBagConstraints = getDefaultGroupConstraints(0,6,2,3);
        add(gui_act_group, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0,9);
        // Only this component's insets are replaced, with a 2-pixel left margin; the other values
        // from the default constraints stay.
        gridBagConstraints.insets = new Insets(0,2,0,0);
        add(getFieldPanel(dummy_string, null),gridBagConstraints);

        // The table constraints come from the region metadata, but gridwidth is then forced to 1
        // and the insets set to 10 top, 5 left, 2 bottom and 5 right, overriding what the helper
        // returned.
        gridBagConstraints = getDefaultFieldTableConstraints(metaData.getRegionbyName("wc_output_rec"), 2, 0);
        gridBagConstraints.gridwidth=1;
        gridBagConstraints.insets = new Insets(10,5,2,5);
        add(wc_output_rec, gridBagConstraints);

        // buttonPanel is inherited, and its buttons appear in the order they are added here: help
        // first, then set to default.
        addButtonInPanel(help_button);
        addButtonInPanel(set_to_default_button);
        gridBagConstraints = getDefaultButtonPanelConstraints(0,20);
        add(buttonPanel, gridBagConstraints);
    }

    /**
     * Each label is created with empty text and handed to createComboBox together with the field
     * attributes and field info looked up under the same name. The label must be created before
     * its combo box.
     */
    private void initConfigWindow() {
        gui_channel_group = WidgetFactory.getInstance().createGroup("Channel");
        channel_group_label = WidgetFactory.getInstance().createLabel("");
        channel_group = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("channel_group"),metaData.getFieldByName("channel_group"), channel_group_label, null);
        chnl_act_level_label = WidgetFactory.getInstance().createLabel("");
        chnl_act_level = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("chnl_act_level"),metaData.getFieldByName("chnl_act_level"), chnl_act_level_label, null);
        gui_mcs_group = WidgetFactory.getInstance().createGroup("Multi-Coded Squelsh");
        mcs_group_label = WidgetFactory.getInstance().createLabel("");
        mcs_group = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("mcs_group"),metaData.getFieldByName("mcs_group"), mcs_group_label, null);
        mcs_act_level_label = WidgetFactory.getInstance().createLabel("");
        mcs_act_level = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("mcs_act_level"),metaData.getFieldByName("mcs_act_level"), mcs_act_level_label, null);
        gui_act_group = WidgetFactory.getInstance().createGroup("Access Code Table");
        act_group_label = WidgetFactory.getInstance().createLabel("");
        act_group = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("act_group"),metaData.getFieldByName("act_group"), act_group_label, null);
        act_act_level_label = WidgetFactory.getInstance().createLabel("");
        act_act_level = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("act_act_level"),metaData.getFieldByName("act_act_level"), act_act_level_label, null);
        dummy_string = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("dummy_string"),metaData.getFieldByName("dummy_string"),null,null);

        // The region is fetched once and serves both the table's own field info and each column's
        // attributes. Columns are added in the order output_no, output_type, act_level,
        // output_grp_def. Only act_level uses CHOICE_LIST_FIELD; the other three use LABEL_FIELD.
        ScrollableRegion output_rec = metaData.getRegionbyName("wc_output_rec");
        wc_output_rec = WidgetFactory.getInstance().createFieldTable(metaData.getFieldAttrByName("wc_output_rec"), output_rec.toFieldInfo());
        wc_output_rec.addColumn(output_rec.getFieldAttrByName("output_no"),output_rec.getFieldByName("output_no"),VermontViewType.LABEL_FIELD);
        wc_output_rec.addColumn(output_rec.getFieldAttrByName("output_type"),output_rec.getFieldByName("output_type"),VermontViewType.LABEL_FIELD);
        wc_output_rec.addColumn(output_rec.getFieldAttrByName("act_level"),output_rec.getFieldByName("act_level"),VermontViewType.CHOICE_LIST_FIELD);
        wc_output_rec.addColumn(output_rec.getFieldAttrByName("output_grp_def"),output_rec.getFieldByName("output_grp_def"),VermontViewType.LABEL_FIELD);

        // Besides its own button metadata, the help button takes the form-level help tag.
        help_button = WidgetFactory.getInstance().createHelpButton(
                metaData.getButtonByName("help"),
                metaData.getFormHelpTag()
        );

        // The second argument is null here, the same way the other factory calls in this class
        // pass null for their trailing arguments.
        set_to_default_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("set_to_default"), null);
    }
}
