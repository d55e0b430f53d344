/*
 * Builds the Swing configuration form described by DSCANLMetadata. initConfigWindow creates every
 * widget and label from the form metadata, initLayout places them in a GridBagLayout grid with a
 * scrolling channel table and a button panel below, and addFieldToConfigWindow registers them with
 * the ConfigWindow base class by name. The constructor runs these in a set order because layout
 * and registration both read the widget fields that initConfigWindow assigns. Four combo boxes
 * fill column 0, rows 0–3, and five number fields with unit labels fill column 2, rows 0–4.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.RssTable;
import rss.gui.widget.VermontViewType;
import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;
import rss.metadatainfo.configmetadata.DSCANLMetadata;

public class DSCANLConfigWindow extends ConfigWindow {
    //-- Metadata of the form ----
    FormMetadata metaData = DSCANLMetadata.createInstance();

    //-- Form field of the window ----

    private JComboBox scan_at_reset;
    private JComboBox priority_chnl;
    private JComboBox float_priority;
    private JComboBox channel_marking;
    /**
     * Unlike the combo boxes, each number field gets its own unit label, which initLayout places
     * beside the field.
     */
    private JFormattedTextField scan_delay;
    private JFormattedTextField pri_scan_delay;
    private JFormattedTextField scan_sample;
    private JFormattedTextField rx_qualify_tm;
    private JFormattedTextField resume_scan_tm;

    //-- Labels ----
    private JLabel scan_at_reset_label;
    private JLabel priority_chnl_label;
    private JLabel float_priority_label;
    private JLabel channel_marking_label;
    private JLabel scan_delay_label;
    private JLabel pri_scan_delay_label;
    private JLabel scan_sample_label;
    private JLabel rx_qualify_tm_label;
    private JLabel resume_scan_tm_label;

    //-- Units associated to field ----
    private JLabel scan_delay_unit;
    private JLabel pri_scan_delay_unit;
    private JLabel scan_sample_unit;
    private JLabel rx_qualify_tm_unit;
    private JLabel resume_scan_tm_unit;

    //-- Region of the configuration window ----
    private RssTable scan_chnl_list;

    //-- Buttons ----
    private JButton help_button;

    //-- Basic Method for the config. window ----

    /**
     * Constructor of the DSCAN-L config window.
     */
    public DSCANLConfigWindow() {
        // Widgets must exist before initLayout and addFieldToConfigWindow use them; run in any
        // other order, those calls would receive null fields.
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        // The first combo box, at the top of column 0, is named as the first component to take
        // focus.
        setFirstFocusableComponent(scan_at_reset);

    }

    //-- Private method ----
    private void addFieldToConfigWindow() {

        // Each widget is registered under the same name used to fetch its metadata in
        // initConfigWindow; keep the key and the metadata name identical when renaming a field.
        super.addComponent("scan_at_reset", scan_at_reset);
        super.addComponent("scan_delay", scan_delay);
        super.addComponent("priority_chnl", priority_chnl);
        super.addComponent("pri_scan_delay", pri_scan_delay);
        super.addComponent("float_priority", float_priority);
        super.addComponent("scan_sample", scan_sample);
        super.addComponent("channel_marking", channel_marking);
        super.addComponent("rx_qualify_tm", rx_qualify_tm);
        super.addComponent("resume_scan_tm", resume_scan_tm);

        // The channel table is registered through the same method as the single-value fields,
        // under its region name.
        super.addComponent("scan_chnl_list", scan_chnl_list);

        // The key "help" matches the button name read from the metadata in initConfigWindow.
        super.addButton("help", help_button);

    }


    /**
     * Initialize the layout of the config. window.
     */
    private void initLayout() {

        setLayout(new GridBagLayout());

        GridBagConstraints constraints;

        // A label and its field panel get the same (x, y) arguments; the two helpers decide how
        // they share that grid position.
        constraints = getDefaultLabelConstraints(0, 0);
        add(scan_at_reset_label, constraints);
        constraints = getDefaultFieldPanelConstraints(0, 0);
        // Combo boxes have no unit, so null is passed where the number fields pass their unit
        // label.
        add(super.getFieldPanel(scan_at_reset, null), constraints);

        constraints = getDefaultLabelConstraints(0, 1);
        add(priority_chnl_label, constraints);
        constraints = getDefaultFieldPanelConstraints(0, 1);
        add(super.getFieldPanel(priority_chnl, null), constraints);

        constraints = getDefaultLabelConstraints(0, 2);
        add(float_priority_label, constraints);
        constraints = getDefaultFieldPanelConstraints(0, 2);
        add(super.getFieldPanel(float_priority, null), constraints);

        constraints = getDefaultLabelConstraints(0, 3);
        add(channel_marking_label, constraints);
        constraints = getDefaultFieldPanelConstraints(0, 3);
        add(super.getFieldPanel(channel_marking, null), constraints);

        // The second column starts at x = 2, so rows 0–3 of the two columns line up side by side.
        constraints = getDefaultLabelConstraints(2, 0);
        add(scan_delay_label, constraints);
        constraints = getDefaultFieldPanelConstraints(2, 0);
        add(super.getFieldPanel(scan_delay, scan_delay_unit), constraints);

        constraints = getDefaultLabelConstraints(2, 1);
        add(pri_scan_delay_label, constraints);
        constraints = getDefaultFieldPanelConstraints(2, 1);
        add(super.getFieldPanel(pri_scan_delay, pri_scan_delay_unit), constraints);

        constraints = getDefaultLabelConstraints(2, 2);
        add(scan_sample_label, constraints);
        constraints = getDefaultFieldPanelConstraints(2, 2);
        add(super.getFieldPanel(scan_sample, scan_sample_unit), constraints);

        constraints = getDefaultLabelConstraints(2, 3);
        add(rx_qualify_tm_label, constraints);
        constraints = getDefaultFieldPanelConstraints(2, 3);
        add(super.getFieldPanel(rx_qualify_tm, rx_qualify_tm_unit), constraints);

        constraints = getDefaultLabelConstraints(2, 4);
        add(resume_scan_tm_label, constraints);
        constraints = getDefaultFieldPanelConstraints(2, 4);
        add(super.getFieldPanel(resume_scan_tm, resume_scan_tm_unit), constraints);

        // The spacer sits at row 9, between the last field row (4) and the table at row 10.
        super.addHorizontalSpacer(9);

        // The table's constraints come from its region metadata. The anchor is overwritten
        // afterwards, so it is centered whatever the helper set.
        constraints = getDefaultFieldTableConstraints(metaData.getRegionbyName("scan_chnl_list"), 0, 10);
        constraints.anchor = GridBagConstraints.CENTER;
        add(scan_chnl_list, constraints);

        // An empty panel takes grid position (4, 10), on the same row as the table.
        add(new JPanel(), getDefaultGroupConstraints(4, 10, 1, 1));

        super.addButtonInPanel(help_button);

        // The button panel goes at row 200, well below every other row, so it stays last even if
        // rows are added above it.
        constraints = getDefaultButtonPanelConstraints(0, 200);

        this.add(super.buttonPanel, constraints);

    }


    /**
     * Initialize graphical widget of the config. window.
     */
    private void initConfigWindow() {

        // Labels start with empty text; each is passed to the factory together with its field's
        // metadata, so any text it shows is set there.
        scan_at_reset_label = WidgetFactory.getInstance().createLabel("");
        // The last argument is the unit label. Combo boxes get null, while the number fields below
        // pass their unit labels.
        scan_at_reset = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("scan_at_reset"), metaData.getFieldByName("scan_at_reset"), scan_at_reset_label, null);

        priority_chnl_label = WidgetFactory.getInstance().createLabel("");
        priority_chnl = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("priority_chnl"), metaData.getFieldByName("priority_chnl"), priority_chnl_label, null);

        float_priority_label = WidgetFactory.getInstance().createLabel("");
        float_priority = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("float_priority"), metaData.getFieldByName("float_priority"), float_priority_label, null);

        channel_marking_label = WidgetFactory.getInstance().createLabel("");
        channel_marking = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("channel_marking"), metaData.getFieldByName("channel_marking"), channel_marking_label, null);

        scan_delay_label = WidgetFactory.getInstance().createLabel("");
        scan_delay_unit = WidgetFactory.getInstance().createLabel("");
        scan_delay = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("scan_delay"), metaData.getFieldByName("scan_delay"), scan_delay_label, scan_delay_unit);

        pri_scan_delay_label = WidgetFactory.getInstance().createLabel("");
        pri_scan_delay_unit = WidgetFactory.getInstance().createLabel("");
        pri_scan_delay = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("pri_scan_delay"), metaData.getFieldByName("pri_scan_delay"), pri_scan_delay_label, pri_scan_delay_unit);

        scan_sample_label = WidgetFactory.getInstance().createLabel("");
        scan_sample_unit = WidgetFactory.getInstance().createLabel("");
        scan_sample = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("scan_sample"), metaData.getFieldByName("scan_sample"), scan_sample_label, scan_sample_unit);

        rx_qualify_tm_label = WidgetFactory.getInstance().createLabel("");
        rx_qualify_tm_unit = WidgetFactory.getInstance().createLabel("");
        rx_qualify_tm = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("rx_qualify_tm"), metaData.getFieldByName("rx_qualify_tm"), rx_qualify_tm_label, rx_qualify_tm_unit);

        resume_scan_tm_label = WidgetFactory.getInstance().createLabel("");
        resume_scan_tm_unit = WidgetFactory.getInstance().createLabel("");
        resume_scan_tm = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("resume_scan_tm"), metaData.getFieldByName("resume_scan_tm"), resume_scan_tm_label, resume_scan_tm_unit);

        // scan_chnl_list region
        ScrollableRegion regionbyName = metaData.getRegionbyName("scan_chnl_list");
        // The table is built from the region's own field info rather than from top-level form
        // fields.
        scan_chnl_list = WidgetFactory.getInstance().createFieldTable(metaData.getFieldAttrByName("scan_chnl_list"), regionbyName.toFieldInfo());
        // Instead of growing to show every row, the table shows a fixed height of eight rows.
        scan_chnl_list.setShowAllRow(false);
        scan_chnl_list.setNbRowToDisplay(8);
        // Column metadata is read from the region, not the form. The columns are added in display
        // order: channel_no as a label, scan and tx_slave as choice lists, and dummy as a label.
        scan_chnl_list.addColumn(regionbyName.getFieldAttrByName("channel_no"), regionbyName.getFieldByName("channel_no"), VermontViewType.LABEL_FIELD);
        scan_chnl_list.addColumn(regionbyName.getFieldAttrByName("scan"), regionbyName.getFieldByName("scan"), VermontViewType.CHOICE_LIST_FIELD);
        scan_chnl_list.addColumn(regionbyName.getFieldAttrByName("tx_slave"), regionbyName.getFieldByName("tx_slave"), VermontViewType.CHOICE_LIST_FIELD);
        scan_chnl_list.addColumn(regionbyName.getFieldAttrByName("dummy"), regionbyName.getFieldByName("dummy"), VermontViewType.LABEL_FIELD);

        // The help button takes its definition from the "help" button metadata and is tied to the
        // form's help tag.
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());

    }
}
