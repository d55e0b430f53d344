/*
 * Builds a single-column Swing form for the HWCFG settings from DHWCFGMetadata, with combo boxes,
 * string and number fields, and help and validate buttons. The constructor first creates every
 * widget from the metadata and then lays them out on a GridBagLayout. Next it registers them with
 * the ConfigWindow base under their metadata names, and last it gives the first combo box initial
 * focus. The layout tracks rows with a running counter instead of fixed numbers, so the vertical
 * order of the fields follows the order of the statements in initLayout.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DHWCFGMetadata;

/**
 * Configuration window for the HWCFG settings.
 */
public class DHWCFGConfigWindow extends ConfigWindow {

    /**
     * Initialized before the constructor body runs, so initConfigWindow can read from it.
     */
    FormMetadata metaData = DHWCFGMetadata.createInstance();
    private JComboBox system_type;
    private JComboBox comparator_type;
    private JComboBox chassis_number;
    private JFormattedTextField serial_number;
    private JFormattedTextField comparator_name;
    private JComboBox battery;
    private JComboBox simulcast;
    private JFormattedTextField simul_lt_delay;
    private JComboBox vote_scan;
    private JFormattedTextField tsbk_preamble;
    private JLabel system_type_label;
    private JLabel comparator_type_label;
    private JLabel chassis_number_label;
    private JLabel serial_number_label;
    private JLabel comparator_name_label;
    private JLabel battery_label;
    private JLabel simulcast_label;
    private JLabel simul_lt_delay_label;
    private JLabel vote_scan_label;
    private JLabel tsbk_preamble_label;
    /**
     * Only the two numeric fields have unit labels; every other widget passes null in their place.
     */
    private JLabel simul_lt_delay_unit;
    private JLabel tsbk_preamble_unit;
    /**
     * Both buttons are registered by name and shown together in the inherited button panel.
     */
    private JButton help_button;
    private JButton validate_config_button;

    /**
     * Class constructor, call the parent then init itself.
     */
    public DHWCFGConfigWindow() {
        // Widgets must exist before initLayout and addFieldToConfigWindow read them, hence this
        // order; focus goes to system_type, which is in the top row.
        super();
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        setFirstFocusableComponent(system_type);
    }

    /**
     * Registers fields and buttons under the same names that initConfigWindow used to look them up
     * in metaData, so a key changed in one place must be changed in the other.
     */
    private void addFieldToConfigWindow() {
        addComponent("system_type", system_type);
        addComponent("comparator_type", comparator_type);
        addComponent("chassis_number", chassis_number);
        addComponent("serial_number", serial_number);
        addComponent("comparator_name", comparator_name);
        addComponent("battery", battery);
        addComponent("simulcast", simulcast);
        addComponent("simul_lt_delay", simul_lt_delay);
        addComponent("vote_scan", vote_scan);
        addComponent("tsbk_preamble", tsbk_preamble);
        addButton("help", help_button);
        // The validate button is registered through addButton like help, under its metadata name
        // "validate_config".
        addButton("validate_config", validate_config_button);
    }

    /**
     * Layout the configuration window's items on a single column.
     */
    private void initLayout() {
        // set the layout
        setLayout(new GridBagLayout());
        GridBagConstraints c;
        // Row counter: each label uses the current value and its field panel post-increments it,
        // so both land on the same row before the next pair moves down one row.
        int i = 0;

        // Tracing the counter: system_type lands on row 0, comparator_type on row 1,
        // chassis_number on row 2, and so on down to simul_lt_delay on row 7.
        c = getDefaultLabelConstraints(0, i);
        add(system_type_label, c);
        // Swapping this call with the label call above would put the label one row below its
        // field.
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(system_type, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(comparator_type_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(comparator_type, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(chassis_number_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(chassis_number, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(serial_number_label, c);

        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(serial_number, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(comparator_name_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(comparator_name, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(battery_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(battery, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(simulcast_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(simulcast, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(simul_lt_delay_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(simul_lt_delay, simul_lt_delay_unit), c);

        // leave white space before the next options with a spacer row
        super.addHorizontalSpacer(i++);
        // The spacer used row 8, so vote_scan sits on row 9 and tsbk_preamble on row 10.
        c = getDefaultLabelConstraints(0, i);
        add(vote_scan_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(vote_scan, null), c);

        c = getDefaultLabelConstraints(0, i);
        add(tsbk_preamble_label, c);
        c = getDefaultFieldPanelConstraints(0, i++);
        add(getFieldPanel(tsbk_preamble, tsbk_preamble_unit), c);

        // the buttons go under the last field of the form
        addButtonInPanel(help_button);
        // Buttons enter the panel in call order, help first and then validate.
        addButtonInPanel(validate_config_button);
        
        // After the last field i is 11, the row just below tsbk_preamble; nothing follows, so it
        // is not incremented.
        c = getDefaultButtonPanelConstraints(0, i);
        add(buttonPanel, c);
    }

    /**
     * initialize the widget under the control of the configuration window.
     */
    private void initConfigWindow() {
        // instantiate the labels, the components and associate them together
        system_type_label = WidgetFactory.getInstance().createLabel("");
        // Labels start empty and go to the factory together with the field's metadata entries, and
        // combo boxes receive null instead of a unit label.
        system_type = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("system_type"),
                metaData.getFieldByName("system_type"),
                system_type_label,
                null);

        comparator_type_label = WidgetFactory.getInstance().createLabel("");
        comparator_type = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("comparator_type"),
                metaData.getFieldByName("comparator_type"),
                comparator_type_label,
                null);

        chassis_number_label = WidgetFactory.getInstance().createLabel("");
        chassis_number = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("chassis_number"),
                metaData.getFieldByName("chassis_number"),
                chassis_number_label,
                null);

        serial_number_label = WidgetFactory.getInstance().createLabel("");
        // Serial number and comparator name are string fields with no unit label, so initLayout
        // also passes null for them to getFieldPanel.
        serial_number = WidgetFactory.getInstance().createStringField(
                metaData.getFieldAttrByName("serial_number"),
                metaData.getFieldByName("serial_number"),
                serial_number_label,
                null);

        comparator_name_label = WidgetFactory.getInstance().createLabel("");
        comparator_name = WidgetFactory.getInstance().createStringField(
                metaData.getFieldAttrByName("comparator_name"),
                metaData.getFieldByName("comparator_name"),
                comparator_name_label,
                null);

        battery_label = WidgetFactory.getInstance().createLabel("");
        battery = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("battery"),
                metaData.getFieldByName("battery"),
                battery_label,
                null);

        simulcast_label = WidgetFactory.getInstance().createLabel("");
        simulcast = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("simulcast"),
                metaData.getFieldByName("simulcast"),
                simulcast_label,
                null);

        simul_lt_delay_label = WidgetFactory.getInstance().createLabel("");
        simul_lt_delay_unit = WidgetFactory.getInstance().createLabel("");
        // Number fields get their own unit label as the fourth argument, which initLayout then
        // passes to getFieldPanel alongside the field.
        simul_lt_delay = WidgetFactory.getInstance().createNumberField(
                metaData.getFieldAttrByName("simul_lt_delay"),
                metaData.getFieldByName("simul_lt_delay"),
                simul_lt_delay_label,
                simul_lt_delay_unit);

        vote_scan_label = WidgetFactory.getInstance().createLabel("");
        vote_scan = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("vote_scan"),
                metaData.getFieldByName("vote_scan"),
                vote_scan_label,
                null);

        tsbk_preamble_label = WidgetFactory.getInstance().createLabel("");
        tsbk_preamble_unit = WidgetFactory.getInstance().createLabel("");
        tsbk_preamble = WidgetFactory.getInstance().createNumberField(
                metaData.getFieldAttrByName("tsbk_preamble"),
                metaData.getFieldByName("tsbk_preamble"),
                tsbk_preamble_label,
                tsbk_preamble_unit);

        // the help navigation button.
        help_button = WidgetFactory.getInstance().createHelpButton(
                metaData.getButtonByName("help"), metaData.getFormHelpTag());

        // the validate action button.
        validate_config_button = WidgetFactory.getInstance().createFormActionButton(
                metaData.getButtonByName("validate_config"), null);
    }
}
