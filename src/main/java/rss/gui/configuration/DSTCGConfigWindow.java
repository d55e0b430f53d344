/*
 * Builds a Swing configuration form whose widgets are all described by a DSTCG form metadata
 * instance. The constructor runs three steps in a fixed order. initConfigWindow creates every
 * label, field, group and button from the metadata. initLayout places them on a GridBagLayout grid
 * and inside an Options group. addFieldToConfigWindow registers fields and buttons by name with
 * the ConfigWindow base class. The visible validate button is rewired to show a wait cursor and
 * click a second, unplaced button built from the same metadata entry, so the action runs through
 * that second button's listeners.
 */
package rss.gui.configuration;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DSTCGMetadata;

public class DSTCGConfigWindow extends ConfigWindow {

    /**
     * Source for every widget in the form. Each getFieldAttrByName and getFieldByName call below
     * looks up an entry by the same string key that addFieldToConfigWindow later registers, so
     * renaming a field means changing both places. Field initializers run after super() returns,
     * so this is set before the constructor body runs but is not yet set while the ConfigWindow
     * constructor runs.
     */
    FormMetadata metaData = DSTCGMetadata.createInstance();

    /**
     * Text entry fields: serial_number and station_name come from createStringField, while
     * site_number further down comes from createNumberField.
     */
    private JFormattedTextField serial_number;
    private JFormattedTextField station_name;
    /**
     * Selection fields, each built by createComboBox from the metadata entry of the same name; the
     * declarations use the raw JComboBox type.
     */
    private JComboBox hw_platform;
    private JComboBox system_type;
    private JComboBox modulation;
    private JComboBox rx_freq_band;
    private JComboBox pa_freq_band;
    private JComboBox rx_freq_band2;
    private JComboBox ir_freq_band;
    private JComboBox pa_rated;
    private JComboBox power_supply;
    private JComboBox battery_type;

    private JComboBox wireline;
    private JComboBox wildcard_oper;
    private JComboBox ref_selection;
    private JComboBox simulcast_oper;
    private JComboBox multi_coded_sq;
    private JComboBox mrti_interface;
    private JComboBox scan_rcvr_opt;
    /**
     * Number field that is laid out inside the Options group, unlike the two string fields, which
     * sit on the main grid.
     */
    private JFormattedTextField site_number;
    private JComboBox ext_wattmeter;
    private JComboBox main_standby;

    /**
     * Each label is created with empty text and handed to the factory together with its field's
     * metadata; it is then placed on the grid separately from the field it belongs to.
     */
    private JLabel serial_number_label;
    private JLabel station_name_label;
    private JLabel hw_platform_label;
    private JLabel system_type_label;
    private JLabel modulation_label;
    private JLabel rx_freq_band_label;
    private JLabel pa_freq_band_label;
    private JLabel rx_freq_band2_label;
    private JLabel ir_freq_band_label;
    private JLabel pa_rated_label;
    private JLabel power_supply_label;
    private JLabel battery_type_label;

    private JLabel wireline_label;
    private JLabel wildcard_oper_label;
    private JLabel ref_selection_label;
    private JLabel simulcast_oper_label;
    private JLabel multi_coded_sq_label;
    private JLabel mrti_interface_label;
    private JLabel scan_rcvr_opt_label;
    private JLabel site_number_label;
    private JLabel ext_wattmeter_label;
    private JLabel main_standby_label;

    /**
     * Only the three frequency-band combos have unit labels. Each unit label is passed to the
     * factory and to getFieldPanel alongside its combo, while every other field passes null in
     * both places.
     */
    private JLabel rx_freq_band_unit;
    private JLabel pa_freq_band_unit;
    private JLabel rx_freq_band2_unit;

    /**
     * Sub-panel holding the second block of ten fields; its grid coordinates restart at (0,0)
     * independently of the window's grid.
     */
    private JPanel options_group;

    private JButton help_button;
    private JButton validate_config_button;
	/**
	 * Second button built from the same "validate_config" metadata entry. It is never added to the
	 * layout or registered with addButton; the visible validate_config_button triggers it through
	 * doClick.
	 */
	private JButton validate_config_button_form;

    /**
     * The call order matters: initLayout and addFieldToConfigWindow read the widget fields, which
     * stay null until initConfigWindow has assigned them.
     */
    public DSTCGConfigWindow() {
        super();
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();

        // serial_number is passed the (0,0) constraints, so focus starts at the first field of the
        // grid.
        setFirstFocusableComponent(serial_number);
    }

    /**
     * Registers each widget under its metadata key, using the same keys as initConfigWindow. Only
     * the visible help and validate buttons are registered; validate_config_button_form is not.
     */
    private void addFieldToConfigWindow() {
        addComponent("serial_number", serial_number);
        addComponent("station_name", station_name);
        addComponent("hw_platform", hw_platform);
        addComponent("system_type", system_type);
        addComponent("modulation", modulation);
        addComponent("rx_freq_band", rx_freq_band);
        addComponent("pa_freq_band", pa_freq_band);
        addComponent("rx_freq_band2", rx_freq_band2);
        addComponent("ir_freq_band", ir_freq_band);
        addComponent("pa_rated", pa_rated);
        addComponent("power_supply", power_supply);
        addComponent("battery_type", battery_type);

        addComponent("wireline", wireline);
        addComponent("wildcard_oper", wildcard_oper);
        addComponent("ref_selection", ref_selection);
        addComponent("simulcast_oper", simulcast_oper);
        addComponent("multi_coded_sq", multi_coded_sq);
        addComponent("mrti_interface", mrti_interface);
        addComponent("scan_rcvr_opt", scan_rcvr_opt);
        addComponent("site_number", site_number);
        addComponent("ext_wattmeter", ext_wattmeter);
        addComponent("main_standby", main_standby);

        addButton("help", help_button);
        addButton("validate_config", validate_config_button);
    }

    /**
     * Main-grid labels and field panels receive the same coordinate pair from
     * getDefaultLabelConstraints and getDefaultFieldPanelConstraints. One index takes the values 0
     * and 3 for the two pairs on a line. The other index steps from 0 to 8, skipping 2, 6 and 9
     * for horizontal spacers. For example, serial_number uses (0,0), station_name uses (3,0), and
     * addVerticalSpacer(2) falls between them.
     */
    private void initLayout() {
        GridBagConstraints gridBagConstraints;
        setLayout(new GridBagLayout());

        gridBagConstraints = getDefaultLabelConstraints(0, 0);
        add(serial_number_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 0);
        // getFieldPanel wraps the field together with its unit label, or with null when the field
        // has no unit.
        add(getFieldPanel(serial_number, null), gridBagConstraints);

        // Index 2 lies between the first pair, at 0, and the second pair, at 3.
        addVerticalSpacer(2);

        gridBagConstraints = getDefaultLabelConstraints(3, 0);
        add(station_name_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(3, 0);
        add(getFieldPanel(station_name, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 1);
        add(hw_platform_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 1);
        add(getFieldPanel(hw_platform, null), gridBagConstraints);

        // Horizontal spacers at 2, 6 and 9 take exactly the index values that no label or field
        // uses on the main grid.
        addHorizontalSpacer(2);

        // hw_platform at (0,1) and pa_rated at (0,7) have no partner at index 3, so those slots
        // stay empty.
        gridBagConstraints = getDefaultLabelConstraints(0, 3);
        add(system_type_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 3);
        add(getFieldPanel(system_type, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(3, 3);
        add(modulation_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(3, 3);
        add(getFieldPanel(modulation, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 4);
        add(rx_freq_band_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 4);
        // One of three rows that pass a unit label to getFieldPanel instead of null.
        add(getFieldPanel(rx_freq_band, rx_freq_band_unit), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(3, 4);
        add(pa_freq_band_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(3, 4);
        add(getFieldPanel(pa_freq_band, pa_freq_band_unit), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 5);
        add(rx_freq_band2_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 5);
        add(getFieldPanel(rx_freq_band2, rx_freq_band2_unit), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(3, 5);
        add(ir_freq_band_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(3, 5);
        add(getFieldPanel(ir_freq_band, null), gridBagConstraints);

        addHorizontalSpacer(6);

        gridBagConstraints = getDefaultLabelConstraints(0, 7);
        add(pa_rated_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 7);
        add(getFieldPanel(pa_rated, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 8);
        add(power_supply_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 8);
        add(getFieldPanel(power_supply, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(3, 8);
        add(battery_type_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(3, 8);
        add(getFieldPanel(battery_type, null), gridBagConstraints);

        addHorizontalSpacer(9);

        // These widgets go into options_group rather than the window, so coordinates restart at
        // (0,0). The partner index here is 2 instead of 3, and the second index runs from 0 to 4,
        // giving five lines of two fields each.
        gridBagConstraints = getDefaultLabelConstraints(0, 0);
        options_group.add(wireline_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 0);
        options_group.add(getFieldPanel(wireline, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(2, 0);
        options_group.add(wildcard_oper_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(2, 0);
        options_group.add(getFieldPanel(wildcard_oper, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 1);
        options_group.add(ref_selection_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 1);
        options_group.add(getFieldPanel(ref_selection, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(2, 1);
        options_group.add(simulcast_oper_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(2, 1);
        options_group.add(getFieldPanel(simulcast_oper, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 2);
        options_group.add(multi_coded_sq_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 2);
        options_group.add(getFieldPanel(multi_coded_sq, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(2, 2);
        options_group.add(mrti_interface_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(2, 2);
        options_group.add(getFieldPanel(mrti_interface, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 3);
        options_group.add(scan_rcvr_opt_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 3);
        options_group.add(getFieldPanel(scan_rcvr_opt, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(2, 3);
        options_group.add(site_number_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(2, 3);
        options_group.add(getFieldPanel(site_number, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(0, 4);
        options_group.add(ext_wattmeter_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(0, 4);
        options_group.add(getFieldPanel(ext_wattmeter, null), gridBagConstraints);

        gridBagConstraints = getDefaultLabelConstraints(2, 4);
        options_group.add(main_standby_label, gridBagConstraints);

        gridBagConstraints = getDefaultFieldPanelConstraints(2, 4);
        options_group.add(getFieldPanel(main_standby, null), gridBagConstraints);

        // The Options group enters the main grid at (0,10), just past the last horizontal spacer
        // at 9, with 5 and 5 as the remaining arguments.
        gridBagConstraints = getDefaultGroupConstraints(0, 10, 5, 5);
        add(options_group, gridBagConstraints);

        // Empty panel at (6,10) beside the Options group; it holds no widgets and only occupies
        // grid space.
        JPanel componentFillerPanel = new JPanel();
        gridBagConstraints = getDefaultGroupConstraints(6, 10, 1, 3);
        add(componentFillerPanel, gridBagConstraints);

        // buttonPanel is inherited from ConfigWindow. Only the help and visible validate buttons
        // go into it, and the panel is placed at index 15, below the Options group at 10.
        addButtonInPanel(help_button);
        addButtonInPanel(validate_config_button);

        gridBagConstraints = getDefaultButtonPanelConstraints(0, 15);
        add(buttonPanel, gridBagConstraints);
    }

    /**
     * Every widget is built through the WidgetFactory singleton from the metadata attributes and
     * field definition for its key, plus its label and optional unit label. This must finish
     * before initLayout runs. validate_config_button_form must also be assigned before
     * validate_config_button can be clicked.
     */
    private void initConfigWindow() {

        serial_number_label = WidgetFactory.getInstance().createLabel("");
        serial_number = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("serial_number"),
                metaData.getFieldByName("serial_number"), serial_number_label, null);

        station_name_label = WidgetFactory.getInstance().createLabel("");
        station_name = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("station_name"),
                metaData.getFieldByName("station_name"), station_name_label, null);

        hw_platform_label = WidgetFactory.getInstance().createLabel("");
        hw_platform = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("hw_platform"),
                metaData.getFieldByName("hw_platform"), hw_platform_label, null);

        system_type_label = WidgetFactory.getInstance().createLabel("");
        system_type = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("system_type"),
                metaData.getFieldByName("system_type"), system_type_label, null);

        modulation_label = WidgetFactory.getInstance().createLabel("");
        modulation = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("modulation"),
                metaData.getFieldByName("modulation"), modulation_label, null);

        rx_freq_band_label = WidgetFactory.getInstance().createLabel("");
        rx_freq_band_unit = WidgetFactory.getInstance().createLabel("");
        rx_freq_band = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_freq_band"),
                metaData.getFieldByName("rx_freq_band"), rx_freq_band_label, rx_freq_band_unit);

        pa_freq_band_label = WidgetFactory.getInstance().createLabel("");
        pa_freq_band_unit = WidgetFactory.getInstance().createLabel("");
        pa_freq_band = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("pa_freq_band"),
                metaData.getFieldByName("pa_freq_band"), pa_freq_band_label, pa_freq_band_unit);

        rx_freq_band2_label = WidgetFactory.getInstance().createLabel("");
        rx_freq_band2_unit = WidgetFactory.getInstance().createLabel("");
        rx_freq_band2 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_freq_band2"),
                metaData.getFieldByName("rx_freq_band2"), rx_freq_band2_label, rx_freq_band2_unit);

        ir_freq_band_label = WidgetFactory.getInstance().createLabel("");
        ir_freq_band = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("ir_freq_band"),
                metaData.getFieldByName("ir_freq_band"), ir_freq_band_label, null);

        pa_rated_label = WidgetFactory.getInstance().createLabel("");
        pa_rated = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("pa_rated"),
                metaData.getFieldByName("pa_rated"), pa_rated_label, null);

        power_supply_label = WidgetFactory.getInstance().createLabel("");
        power_supply = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("power_supply"),
                metaData.getFieldByName("power_supply"), power_supply_label, null);

        battery_type_label = WidgetFactory.getInstance().createLabel("");
        battery_type = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("battery_type"),
                metaData.getFieldByName("battery_type"), battery_type_label, null);

        // Group titled "Options"; it must exist before initLayout adds the option fields to it.
        options_group = WidgetFactory.getInstance().createGroup("Options");

        wireline_label = WidgetFactory.getInstance().createLabel("");
        wireline = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("wireline"),
                metaData.getFieldByName("wireline"), wireline_label, null);

        wildcard_oper_label = WidgetFactory.getInstance().createLabel("");
        wildcard_oper = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("wildcard_oper"),
                metaData.getFieldByName("wildcard_oper"), wildcard_oper_label, null);

        ref_selection_label = WidgetFactory.getInstance().createLabel("");
        ref_selection = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("ref_selection"),
                metaData.getFieldByName("ref_selection"), ref_selection_label, null);

        simulcast_oper_label = WidgetFactory.getInstance().createLabel("");
        simulcast_oper = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("simulcast_oper"),
                metaData.getFieldByName("simulcast_oper"), simulcast_oper_label, null);

        multi_coded_sq_label = WidgetFactory.getInstance().createLabel("");
        multi_coded_sq = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("multi_coded_sq"),
                metaData.getFieldByName("multi_coded_sq"), multi_coded_sq_label, null);

        mrti_interface_label = WidgetFactory.getInstance().createLabel("");
        mrti_interface = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("mrti_interface"),
                metaData.getFieldByName("mrti_interface"), mrti_interface_label, null);

        scan_rcvr_opt_label = WidgetFactory.getInstance().createLabel("");
        scan_rcvr_opt = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("scan_rcvr_opt"),
                metaData.getFieldByName("scan_rcvr_opt"), scan_rcvr_opt_label, null);

        site_number_label = WidgetFactory.getInstance().createLabel("");
        site_number = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("site_number"),
                metaData.getFieldByName("site_number"), site_number_label, null);

        ext_wattmeter_label = WidgetFactory.getInstance().createLabel("");
        ext_wattmeter = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("ext_wattmeter"),
                metaData.getFieldByName("ext_wattmeter"), ext_wattmeter_label, null);

        main_standby_label = WidgetFactory.getInstance().createLabel("");
        main_standby = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("main_standby"),
                metaData.getFieldByName("main_standby"), main_standby_label, null);

        // The help button receives the form's help tag from the metadata, while the validate
        // button is created with null as its second argument.
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
        validate_config_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("validate_config"), null);
        
        // Replace the button's default listeners with one that shows a wait cursor and clicks a separate form button.
        ActionListener[] actionListeners = validate_config_button.getActionListeners();

        // Copying the listeners into an array first lets the loop remove them without changing the
        // list it walks. Afterwards the button has no listeners at all, so a click runs only the
        // listener added below and none of the listeners that createFormActionButton attached.
        for (int i = 0; i < actionListeners.length; i++) {
            validate_config_button.removeActionListener(actionListeners[i]);
        }

        // The inner listener reads validate_config_button_form when it is clicked, not when it is
        // created, so it can be built here while that field is still null. doClick then fires the
        // form button's own listeners on the same thread, inside the wait-cursor wrapper.
        ActionListener listener = createCursorSetterListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                validate_config_button_form.doClick();
            }
        });

        validate_config_button.addActionListener(listener);
        
		// Assigned after the listener that uses it. Without this assignment the field stays null,
		// and a click on validate_config_button throws a NullPointerException from doClick.
		validate_config_button_form = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("validate_config"), null);
    }
    
    /**
     * Wraps any listener so the window shows a wait cursor while that listener runs. The finally
     * block restores the default cursor even when the wrapped listener throws, so the window never
     * keeps the wait cursor after an exception.
     */
    public ActionListener createCursorSetterListener(final ActionListener mainActionListener) {
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                try {
                    // DSTCGConfigWindow.this names the enclosing window, because a plain this
                    // inside the anonymous class would refer to the listener, which has no
                    // setCursor method.
                    DSTCGConfigWindow.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    mainActionListener.actionPerformed(event);

                } finally {
                    DSTCGConfigWindow.this.setCursor(Cursor.getDefaultCursor());
                }
            }
        };

        return listener;
    }
}
