/*
 * Builds a configuration form for a frequency band plus three receive blocks and three transmit
 * blocks, each block holding a base frequency, a channel spacing choice and a channel count. The
 * constructor runs three steps in a fixed order. initConfigWindow creates every widget from the
 * DIFREMetadata instance, initLayout places them in a GridBagLayout with the blocks inside an
 * inner group panel, and addFieldToConfigWindow registers them with ConfigWindow under their
 * metadata names. Both later steps read the widget fields, so they depend on initConfigWindow
 * having run first; otherwise they would receive null components.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DIFREMetadata;

public class DIFREConfigWindow extends ConfigWindow
{
    
    /**
     * Header texts for the four columns of the block grid; initLayout places them in row 0 of
     * group1_group at x indices 0, 1, 3 and 5.
     */
    private final String COLUMN1_LABEL = "Block #";
    private final String COLUMN2_LABEL = "Base Frequency (MHz)";
    private final String COLUMN3_LABEL = "Channel Spacing";
    private final String COLUMN4_LABEL = "# of Channel";

    /**
     * Metadata source for every widget in this form. As an instance field initializer it is
     * assigned before the constructor body runs, so initConfigWindow can already read it.
     */
    FormMetadata metaData = DIFREMetadata.createInstance();
    /**
     * freq_band is built with createLabelField rather than a number field, and it is the only
     * component registered with an extra false argument in addFieldToConfigWindow.
     */
    private JLabel freq_band;
    /**
     * Fields numbered 1 to 3 with the rx_ and num_chan_rx prefixes make up the three receive rows;
     * those with the tx_ and num_chan_tx prefixes make up the three transmit rows.
     */
    private JFormattedTextField rx_base_freq1;
    private JComboBox rx_chn_spacing1;
    private JFormattedTextField num_chan_rx1;
    private JFormattedTextField rx_base_freq2;
    private JComboBox rx_chn_spacing2;
    private JFormattedTextField num_chan_rx2;
    private JFormattedTextField rx_base_freq3;
    private JComboBox rx_chn_spacing3;
    private JFormattedTextField num_chan_rx3;
    private JFormattedTextField tx_base_freq1;
    private JComboBox tx_chn_spacing1;
    private JFormattedTextField num_chan_tx1;
    private JFormattedTextField tx_base_freq2;
    private JComboBox tx_chn_spacing2;
    private JFormattedTextField num_chan_tx2;
    private JFormattedTextField tx_base_freq3;
    private JComboBox tx_chn_spacing3;
    private JFormattedTextField num_chan_tx3;
    /**
     * Row label and unit label JLabels exist only for the base frequency fields. The spacing and
     * channel-count fields are built with null label and unit, so those columns are identified
     * only by the header row.
     */
    private JLabel freq_band_label;
    private JLabel rx_base_freq1_label;
    private JLabel rx_base_freq2_label;
    private JLabel rx_base_freq3_label;
    private JLabel tx_base_freq1_label;
    private JLabel tx_base_freq2_label;
    private JLabel tx_base_freq3_label;
    private JLabel rx_base_freq1_unit;
    private JLabel rx_base_freq2_unit;
    private JLabel rx_base_freq3_unit;
    private JLabel tx_base_freq1_unit;
    private JLabel tx_base_freq2_unit;
    private JLabel tx_base_freq3_unit;
    /**
     * Inner panel holding the header row and all six block rows; it is created in initConfigWindow
     * and added to the window as one component.
     */
    private JPanel group1_group;
    private JButton help_button;

    /**
     * Initial focus goes to rx_base_freq1, the first receive block's base frequency, not to
     * freq_band, which is a label field.
     */
    public DIFREConfigWindow()
    {
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        setFirstFocusableComponent(rx_base_freq1); 
    }     

    /**
     * Registers each widget with ConfigWindow under the same string used to look up its metadata
     * in initConfigWindow, so a renamed field must be changed in both places together. The help
     * button likewise uses "help", matching getButtonByName("help").
     */
    private void addFieldToConfigWindow() {

        // Only freq_band passes the third false argument to addComponent; every other field uses
        // the two-argument form.
        addComponent("freq_band", freq_band, false);
        addComponent("rx_base_freq1", rx_base_freq1);
        addComponent("rx_chn_spacing1", rx_chn_spacing1);
        addComponent("num_chan_rx1", num_chan_rx1);
        addComponent("rx_base_freq2", rx_base_freq2);
        addComponent("rx_chn_spacing2", rx_chn_spacing2);
        addComponent("num_chan_rx2", num_chan_rx2);
        addComponent("rx_base_freq3", rx_base_freq3);
        addComponent("rx_chn_spacing3", rx_chn_spacing3);
        addComponent("num_chan_rx3", num_chan_rx3);
        addComponent("tx_base_freq1", tx_base_freq1);
        addComponent("tx_chn_spacing1", tx_chn_spacing1);
        addComponent("num_chan_tx1", num_chan_tx1);
        addComponent("tx_base_freq2", tx_base_freq2);
        addComponent("tx_chn_spacing2", tx_chn_spacing2);
        addComponent("num_chan_tx2", num_chan_tx2);
        addComponent("tx_base_freq3", tx_base_freq3);
        addComponent("tx_chn_spacing3", tx_chn_spacing3);
        addComponent("num_chan_tx3", num_chan_tx3);
        addButton("help", help_button);
    }

    /**
     * Fills two levels of GridBagLayout. group1_group receives the header row and the block rows,
     * then the window itself receives the band row, a spacer, the group, an empty filler panel and
     * the button panel. Most constraints come from a ConfigWindow helper with their anchor
     * overridden to CENTER; freq_band's field panel, the group and the button panel keep the
     * helper's anchor.
     */
    private void initLayout() {

        setLayout(new GridBagLayout());



        // Row 0 of the group holds the column headers, placed with the label helper at x indices
        // 0, 1, 3 and 5, while block fields below use the field panel helper at 0, 2 and 4.
        // Changing either set of indices can shift the headers relative to their columns.
        GridBagConstraints block_id_label_cstr = getDefaultLabelConstraints(0 ,0);
        block_id_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(new JLabel(COLUMN1_LABEL),
                block_id_label_cstr);


        GridBagConstraints rx_base_freq_label_cstr = getDefaultLabelConstraints(1 ,0);
        rx_base_freq_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(new JLabel(COLUMN2_LABEL),
                rx_base_freq_label_cstr);

        GridBagConstraints rx_chn_spacing_label_cstr = getDefaultLabelConstraints(3 ,0);
        rx_chn_spacing_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(new JLabel(COLUMN3_LABEL),
                rx_chn_spacing_label_cstr);

        GridBagConstraints number_of_channel_label_cstr = getDefaultLabelConstraints(5 ,0);
        number_of_channel_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(new JLabel(COLUMN4_LABEL),
                number_of_channel_label_cstr);

        // Each block row passes x index 0 to both the label helper (row label) and the field panel
        // helper (base frequency panel). Only the frequency panel carries a unit label; the
        // spacing and count panels get null for the unit.
        GridBagConstraints rx_base_freq1_label_cstr = getDefaultLabelConstraints(0 ,1);
        rx_base_freq1_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(rx_base_freq1_label,
                rx_base_freq1_label_cstr);

        GridBagConstraints rx_base_freq1_cstr = getDefaultFieldPanelConstraints(0 ,1);
        rx_base_freq1_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(rx_base_freq1, rx_base_freq1_unit),
                rx_base_freq1_cstr);

        GridBagConstraints rx_chn_spacing1_cstr = getDefaultFieldPanelConstraints(2 ,1);
        rx_chn_spacing1_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(rx_chn_spacing1, null),
                rx_chn_spacing1_cstr);

        GridBagConstraints num_chan_rx1_cstr = getDefaultFieldPanelConstraints(4 ,1);
        num_chan_rx1_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(num_chan_rx1, null),
                num_chan_rx1_cstr);

        // Second receive block, same pattern as row 1 but at row 2.
        GridBagConstraints rx_base_freq2_label_cstr = getDefaultLabelConstraints(0 ,2);
        rx_base_freq2_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(rx_base_freq2_label,
                rx_base_freq2_label_cstr);

        GridBagConstraints rx_base_freq2_cstr = getDefaultFieldPanelConstraints(0 ,2);
        rx_base_freq2_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(rx_base_freq2, rx_base_freq2_unit),
                rx_base_freq2_cstr);

        GridBagConstraints rx_chn_spacing2_cstr = getDefaultFieldPanelConstraints(2 ,2);
        rx_chn_spacing2_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(rx_chn_spacing2, null),
                rx_chn_spacing2_cstr);

        GridBagConstraints num_chan_rx2_cstr = getDefaultFieldPanelConstraints(4 ,2);
        num_chan_rx2_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(num_chan_rx2, null),
                num_chan_rx2_cstr);

        // Third receive block at row 3, the last receive row before the spacer.
        GridBagConstraints rx_base_freq3_label_cstr = getDefaultLabelConstraints(0 ,3);
        rx_base_freq3_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(rx_base_freq3_label,
                rx_base_freq3_label_cstr);

        GridBagConstraints rx_base_freq3_cstr = getDefaultFieldPanelConstraints(0 ,3);
        rx_base_freq3_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(rx_base_freq3, rx_base_freq3_unit),
                rx_base_freq3_cstr);

        GridBagConstraints rx_chn_spacing3_cstr = getDefaultFieldPanelConstraints(2 ,3);
        rx_chn_spacing3_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(rx_chn_spacing3, null),
                rx_chn_spacing3_cstr);

        GridBagConstraints num_chan_rx3_cstr = getDefaultFieldPanelConstraints(4 ,3);
        num_chan_rx3_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(num_chan_rx3, null),
                num_chan_rx3_cstr);

        // Row 4 of the group holds only a horizontal spacer, splitting receive rows 1 to 3 from
        // transmit rows 5 to 7. Inserting a row here would require moving the transmit rows down.
        addHorizontalSpacer(4, group1_group);

        // The transmit rows repeat the receive row pattern exactly, at rows 5, 6 and 7.
        GridBagConstraints tx_base_freq1_label_cstr = getDefaultLabelConstraints(0 ,5);
        tx_base_freq1_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(tx_base_freq1_label,
                tx_base_freq1_label_cstr);

        GridBagConstraints tx_base_freq1_cstr = getDefaultFieldPanelConstraints(0 ,5);
        tx_base_freq1_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(tx_base_freq1, tx_base_freq1_unit),
                tx_base_freq1_cstr);

        GridBagConstraints tx_chn_spacing1_cstr = getDefaultFieldPanelConstraints(2 ,5);
        tx_chn_spacing1_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(tx_chn_spacing1, null),
                tx_chn_spacing1_cstr);

        GridBagConstraints num_chan_tx1_cstr = getDefaultFieldPanelConstraints(4 ,5);
        num_chan_tx1_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(num_chan_tx1, null),
                num_chan_tx1_cstr);

        GridBagConstraints tx_base_freq2_label_cstr = getDefaultLabelConstraints(0 ,6);
        tx_base_freq2_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(tx_base_freq2_label,
                tx_base_freq2_label_cstr);

        GridBagConstraints tx_base_freq2_cstr = getDefaultFieldPanelConstraints(0 ,6);
        tx_base_freq2_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(tx_base_freq2, tx_base_freq2_unit),
                tx_base_freq2_cstr);

        GridBagConstraints tx_chn_spacing2_cstr = getDefaultFieldPanelConstraints(2 ,6);
        tx_chn_spacing2_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(tx_chn_spacing2, null),
                tx_chn_spacing2_cstr);

        GridBagConstraints num_chan_tx2_cstr = getDefaultFieldPanelConstraints(4 ,6);
        num_chan_tx2_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(num_chan_tx2, null),
                num_chan_tx2_cstr);

        GridBagConstraints tx_base_freq3_label_cstr = getDefaultLabelConstraints(0 ,7);
        tx_base_freq3_label_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(tx_base_freq3_label,
                tx_base_freq3_label_cstr);

        GridBagConstraints tx_base_freq3_cstr = getDefaultFieldPanelConstraints(0 ,7);
        tx_base_freq3_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(tx_base_freq3, tx_base_freq3_unit),
                tx_base_freq3_cstr);

        GridBagConstraints tx_chn_spacing3_cstr = getDefaultFieldPanelConstraints(2 ,7);
        tx_chn_spacing3_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(tx_chn_spacing3, null),
                tx_chn_spacing3_cstr);

        GridBagConstraints num_chan_tx3_cstr = getDefaultFieldPanelConstraints(4 ,7);
        num_chan_tx3_cstr.anchor = GridBagConstraints.CENTER;
        group1_group.add(getFieldPanel(num_chan_tx3, null),
                num_chan_tx3_cstr);

        // From here on, components go into the window itself, not the group. The band label and
        // its field panel take the window's row 0, which is separate from the group's own row 0.
        GridBagConstraints freq_band_label_cstr = getDefaultLabelConstraints(0 ,0);
        freq_band_label_cstr.anchor = GridBagConstraints.CENTER;
        add(freq_band_label,
                freq_band_label_cstr);

        GridBagConstraints freq_band_cstr = getDefaultFieldPanelConstraints(0, 0);
        add(getFieldPanel(freq_band, null), freq_band_cstr);
        
        // Row 1 of the window is a spacer between the band row and the group.
        addHorizontalSpacer(1);
        
        // The group starts at row 2, below the band row and the spacer.
        GridBagConstraints group1_group_cstr = getDefaultGroupConstraints(0, 2, 2, 9);
        add(group1_group, group1_group_cstr);

        // An empty JPanel is added through the group helper at x index 3; it holds no components
        // and only occupies that grid area.
        add(new JPanel(), getDefaultGroupConstraints(3, 0, 1, 3));
        
        // The help button is placed into the inherited buttonPanel, which is then added to the
        // window at row 11, below the group.
        addButtonInPanel(help_button);

        GridBagConstraints button_panel_cstr = getDefaultButtonPanelConstraints(0, 11);
        add(buttonPanel, button_panel_cstr);
    }

    /**
     * Builds every widget from metaData, looking up each field's attributes and definition by the
     * same name. Base frequency fields are also given their label and unit JLabels, which
     * initLayout later places beside them.
     */
    private void initConfigWindow() {
        // The band label is created with an extra true argument, unlike the empty labels created
        // for the block rows.
        freq_band_label = WidgetFactory.getInstance().createLabel("", true);
        freq_band = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("freq_band"),
                metaData.getFieldByName("freq_band"), freq_band_label, null);
        // The group is created with an empty title string.
        group1_group = WidgetFactory.getInstance().createGroup("");

        rx_base_freq1_label = WidgetFactory.getInstance().createLabel("");
        rx_base_freq1_unit = WidgetFactory.getInstance().createLabel("");
        rx_base_freq1 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("rx_base_freq1"),
                metaData.getFieldByName("rx_base_freq1"), rx_base_freq1_label, rx_base_freq1_unit);
        // Channel spacing is a combo box and channel count a number field; neither is given a
        // label or unit JLabel.
        rx_chn_spacing1 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_chn_spacing1"),
                metaData.getFieldByName("rx_chn_spacing1"), null, null);
        num_chan_rx1 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("num_chan_rx1"),
                metaData.getFieldByName("num_chan_rx1"), null, null);

        rx_base_freq2_label = WidgetFactory.getInstance().createLabel("");
        rx_base_freq2_unit = WidgetFactory.getInstance().createLabel("");
        rx_base_freq2 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("rx_base_freq2"),
                metaData.getFieldByName("rx_base_freq2"), rx_base_freq2_label, rx_base_freq2_unit);
        rx_chn_spacing2 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_chn_spacing2"),
                metaData.getFieldByName("rx_chn_spacing2"), null, null);
        num_chan_rx2 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("num_chan_rx2"),
                metaData.getFieldByName("num_chan_rx2"), null, null);


        rx_base_freq3_label = WidgetFactory.getInstance().createLabel("");
        rx_base_freq3_unit = WidgetFactory.getInstance().createLabel("");
        rx_base_freq3 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("rx_base_freq3"),
                metaData.getFieldByName("rx_base_freq3"), rx_base_freq3_label, rx_base_freq3_unit);
        rx_chn_spacing3 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_chn_spacing3"),
                metaData.getFieldByName("rx_chn_spacing3"), null, null);
        num_chan_rx3 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("num_chan_rx3"),
                metaData.getFieldByName("num_chan_rx3"), null, null);


        tx_base_freq1_label = WidgetFactory.getInstance().createLabel("");
        tx_base_freq1_unit = WidgetFactory.getInstance().createLabel("");
        tx_base_freq1 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("tx_base_freq1"),
                metaData.getFieldByName("tx_base_freq1"), tx_base_freq1_label, tx_base_freq1_unit);
        tx_chn_spacing1 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("tx_chn_spacing1"),
                metaData.getFieldByName("tx_chn_spacing1"), null, null);
        num_chan_tx1 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("num_chan_tx1"),
                metaData.getFieldByName("num_chan_tx1"), null, null);

        tx_base_freq2_label = WidgetFactory.getInstance().createLabel("");
        tx_base_freq2_unit = WidgetFactory.getInstance().createLabel("");
        tx_base_freq2 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("tx_base_freq2"),
                metaData.getFieldByName("tx_base_freq2"), tx_base_freq2_label, tx_base_freq2_unit);
        tx_chn_spacing2 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("tx_chn_spacing2"),
                metaData.getFieldByName("tx_chn_spacing2"), null, null);
        num_chan_tx2 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("num_chan_tx2"),
                metaData.getFieldByName("num_chan_tx2"), null, null);

        tx_base_freq3_label = WidgetFactory.getInstance().createLabel("");
        tx_base_freq3_unit = WidgetFactory.getInstance().createLabel("");
        tx_base_freq3 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("tx_base_freq3"),
                metaData.getFieldByName("tx_base_freq3"), tx_base_freq3_label, tx_base_freq3_unit);
        tx_chn_spacing3 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("tx_chn_spacing3"),
                metaData.getFieldByName("tx_chn_spacing3"), null, null);
        num_chan_tx3 = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("num_chan_tx3"),
                metaData.getFieldByName("num_chan_tx3"), null, null);

	    // The help button takes both the form's "help" button metadata and the form-wide help tag.
	    help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());

    }
}
