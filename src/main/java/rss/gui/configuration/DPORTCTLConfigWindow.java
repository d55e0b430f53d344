/*
 * Builds a Swing configuration form for a port entry, with every field defined by DPORTCTLMetadata
 * and created through WidgetFactory. The constructor runs three steps in a fixed order:
 * initConfigWindow creates each widget from the metadata, initLayout places the widgets on a
 * GridBagLayout grid, and addFieldToConfigWindow registers them with the ConfigWindow base under
 * logical names. The widget fields start out null, so both later steps depend on initConfigWindow
 * having run first. The three output-level fields sit in a nested titled group with its own grid.
 * All other fields fill rows 0 to 16 of the window, and the button panel takes row 17.
 */
package rss.gui.configuration;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DPORTCTLMetadata;

public class DPORTCTLConfigWindow extends ConfigWindow {

    /**
     * Created during field initialization, which Java runs before the constructor body, so the
     * metadata is ready when initConfigWindow looks up fields by name. The same string names are
     * reused as logical names in addFieldToConfigWindow.
     */
    FormMetadata metaData = DPORTCTLMetadata.createInstance();
    private javax.swing.JFormattedTextField alt_data_site;
    private javax.swing.JFormattedTextField an_link_timer;
    private javax.swing.JFormattedTextField cur_chassis_num;
    private javax.swing.JFormattedTextField diu_rank;
    private javax.swing.JComboBox dssp_chassisnum;
    private javax.swing.JFormattedTextField input_digital;
    private javax.swing.JFormattedTextField in_level_diff;
    private javax.swing.JComboBox link_type;
    private javax.swing.JFormattedTextField output_analog;
    private javax.swing.JFormattedTextField output_idltone;
    private javax.swing.JFormattedTextField output_modem;
    private javax.swing.JFormattedTextField port_alias;
    private javax.swing.JFormattedTextField port_number;
    /**
     * Built by createLabelField with neither a caption label nor a unit label, and placed inside
     * the port number's field panel rather than in a grid row of its own.
     */
    private javax.swing.JLabel port_range_msg;
    private javax.swing.JComboBox port_type;
    private javax.swing.JButton prev_port_button;
    private javax.swing.JButton next_port_button;
    private javax.swing.JLabel alt_data_site_label;
    private javax.swing.JLabel an_link_timer_label;
    private javax.swing.JLabel cur_chassis_num_label;
    private javax.swing.JLabel diu_rank_label;
    private javax.swing.JLabel dssp_chassisnum_label;
    private javax.swing.JLabel input_digital_label;
    private javax.swing.JLabel in_level_diff_label;
    private javax.swing.JLabel link_type_label;
    private javax.swing.JLabel output_analog_label;
    private javax.swing.JLabel output_idltone_label;
    private javax.swing.JLabel output_modem_label;
    private javax.swing.JLabel port_alias_label;
    private javax.swing.JLabel port_number_label;
    private javax.swing.JLabel port_type_label;
    private javax.swing.JLabel in_level_diff_unit;
    private javax.swing.JLabel output_analog_unit;
    private javax.swing.JLabel output_idltone_unit;
    private javax.swing.JLabel output_modem_unit;
    private javax.swing.JLabel input_digital_unit;
    private javax.swing.JLabel an_link_timer_unit;
    /**
     * Nested panel that holds the analog, idle-tone and modem output rows; its grid rows 0 to 2
     * are separate from the window's own rows.
     */
    private javax.swing.JPanel output_level_grp_group;
    private javax.swing.JButton help_button;
    private javax.swing.JButton prev_comp_button;
    private javax.swing.JButton next_comp_button;
    /** Creates a new instance of DPORTCTLConfigWindow */
    public DPORTCTLConfigWindow() {
        // Widgets must exist before layout and registration use them; swapping these calls would
        // add or register null components.
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        // The chassis number field is the top row (row 0) of the form, so focus starts there.
        this.setFirstFocusableComponent(cur_chassis_num);
    }

    /**
     * This function adds all the fields to the generic ConfigWindow.
     */
    private void addFieldToConfigWindow() {
        // Add the fields to the ConfigWindow
        // This is done by providing a logical name for each component
        // added to the window, and passing the component to the appropriate
        // "addComponent" function.
        this.addComponent("cur_chassis_num", cur_chassis_num);
        // Each logical name is the same string used to look the field up in the metadata, keeping
        // registration and widget creation in step.
        this.addComponent("port_number", port_number);
        // Although port_range_msg is a JLabel, it is registered through the same addComponent call
        // as the editable fields.
        this.addComponent("port_range_msg", port_range_msg);
        this.addComponent("port_type", port_type);
        this.addComponent("port_alias", port_alias);
        this.addComponent("link_type", link_type);
        this.addComponent("in_level_diff", in_level_diff);
        this.addComponent("output_analog", output_analog);
        this.addComponent("output_idltone", output_idltone);
        this.addComponent("output_modem", output_modem);
        this.addComponent("input_digital", input_digital);
        this.addComponent("diu_rank", diu_rank);
        this.addComponent("an_link_timer", an_link_timer);
        this.addComponent("alt_data_site", alt_data_site);
        this.addComponent("dssp_chassisnum", dssp_chassisnum);

        // Buttons go through addButton instead of addComponent, under the same names used with
        // getButtonByName in initConfigWindow.
        this.addButton("help", help_button);
        this.addButton("prev_comp", prev_comp_button);
        this.addButton("prev_port", prev_port_button);
        this.addButton("next_port", next_port_button);
        this.addButton("next_comp", next_comp_button);
    }

    /**
     * This function adds all the fields to the ConfigWindow layout.
     */
    private void initLayout(){
        // The layout must be set before any add call below, because each add passes
        // GridBagConstraints.
        this.setLayout(new GridBagLayout());
        
        // Coordinates here refer to the group panel's own grid, so rows 0 to 2 do not clash with
        // rows 0 to 2 of the window.
        GridBagConstraints outputAnalogLabelConstraints = this.getDefaultLabelConstraints(0, 0);
        output_level_grp_group.add(output_analog_label, outputAnalogLabelConstraints);
        
        
        GridBagConstraints outputAnalogFieldConstraints = this.getDefaultFieldPanelConstraints(0, 0);
        JPanel outputAnalogPanel = this.getFieldPanel(output_analog, output_analog_unit);
        // Replaces the default insets on the field panel with a 65-pixel left gap and zero on the
        // other sides; this is done for each of the three rows inside the group.
        outputAnalogFieldConstraints.insets = new Insets(0,65,0,0);
        output_level_grp_group.add(outputAnalogPanel,outputAnalogFieldConstraints);


        GridBagConstraints outputIdltoneLabelConstraints = this.getDefaultLabelConstraints(0, 1);
        output_level_grp_group.add(output_idltone_label, outputIdltoneLabelConstraints);
       
        
        GridBagConstraints outputIdltoneFieldConstraints = this.getDefaultFieldPanelConstraints(0, 1);
        JPanel outputIdltonePanel = this.getFieldPanel(output_idltone, output_idltone_unit);
        outputIdltoneFieldConstraints.insets = new Insets(0,65,0,0);
        output_level_grp_group.add(outputIdltonePanel,outputIdltoneFieldConstraints);


        GridBagConstraints outputModemLabelConstraints = this.getDefaultLabelConstraints(0, 2);
        output_level_grp_group.add(output_modem_label, outputModemLabelConstraints);
       
        
        GridBagConstraints outputModemFieldConstraints = this.getDefaultFieldPanelConstraints(0, 2);
        JPanel outputModemPanel = this.getFieldPanel(output_modem, output_modem_unit);
        outputModemFieldConstraints.insets = new Insets(0,65,0,0);
        output_level_grp_group.add(outputModemPanel,outputModemFieldConstraints);

        
        // From here on, components go on the window's own grid; row 0 is reused because this is a
        // different container from the group.
        GridBagConstraints curChassisNumLabelConstraints = this.getDefaultLabelConstraints(0, 0);
        this.add(cur_chassis_num_label, curChassisNumLabelConstraints);

        
        GridBagConstraints curChassisNumFieldConstraints = this.getDefaultFieldPanelConstraints(0, 0);
        // Passing null for the unit gives a field panel without a unit label, as for every field
        // here whose metadata has no unit.
        this.add(this.getFieldPanel(cur_chassis_num, null), curChassisNumFieldConstraints);

        
        GridBagConstraints portNumberLabelConstraints = this.getDefaultLabelConstraints(0, 1);
        this.add(port_number_label, portNumberLabelConstraints);

        
        GridBagConstraints portNumberFieldConstraints = this.getDefaultFieldPanelConstraints(0, 1);
        // The port number's field panel also hosts the range message, so both share row 1 of the
        // window.
        JPanel portNumberPanel = this.getFieldPanel(port_number, null);
        GridBagConstraints constraints = new GridBagConstraints();
        
        constraints.gridx = 1;
        constraints.gridy = 0;
        // Column 1, row 0 of the field panel puts the message to the right of the number field;
        // WEST anchoring with NONE fill keeps it at its preferred size.
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = DEFAULT_INSETS;
        constraints.fill = GridBagConstraints.NONE;
        portNumberPanel.add(this.getFieldPanel(port_range_msg, null),constraints);
        // The panel is added to the window only after the message has been embedded in it.
        this.add(portNumberPanel, portNumberFieldConstraints);

        
        
        GridBagConstraints portTypeLabelConstraints = this.getDefaultLabelConstraints(0, 2);
        this.add(port_type_label, portTypeLabelConstraints);

        
        GridBagConstraints portTypeFieldConstraints = this.getDefaultFieldPanelConstraints(0, 2);
        this.add(this.getFieldPanel(port_type, null), portTypeFieldConstraints);

        
        GridBagConstraints portAliasLabelConstraints = this.getDefaultLabelConstraints(0, 3);
        this.add(port_alias_label, portAliasLabelConstraints);

        
        GridBagConstraints portAliasFieldConstraints = this.getDefaultFieldPanelConstraints(0, 3);
        this.add(this.getFieldPanel(port_alias, null), portAliasFieldConstraints);

        
        GridBagConstraints linkTypeLabelConstraints = this.getDefaultLabelConstraints(0, 4);
        this.add(link_type_label, linkTypeLabelConstraints);

        
        GridBagConstraints linkTypeFieldConstraints = this.getDefaultFieldPanelConstraints(0, 4);
        this.add(this.getFieldPanel(link_type, null), linkTypeFieldConstraints);

        
        // Row 5 is left to a spacer, separating the port identity rows 0 to 4 from the level rows;
        // rows 7 and 14 are used in the same way further down.
        this.addHorizontalSpacer(5);
        
        
        GridBagConstraints inLevelDiffLabelConstraints = this.getDefaultLabelConstraints(0, 6);
        this.add(in_level_diff_label, inLevelDiffLabelConstraints);

        
        GridBagConstraints inLevelDiffFieldConstraints = this.getDefaultFieldPanelConstraints(0, 6);
        this.add(this.getFieldPanel(in_level_diff, in_level_diff_unit), inLevelDiffFieldConstraints);


        this.addHorizontalSpacer(7);
        
        
        // The group starts at row 8, and the next field is placed at row 11, so rows 8 to 10
        // belong to the group, one for each of its inner rows.
        GridBagConstraints defaultGroupConstraints = this.getDefaultGroupConstraints(0, 8,2,3);
        this.add(output_level_grp_group, defaultGroupConstraints);

        
        // Row 11 comes straight after the group; if the group gains or loses rows, this row and
        // every one below must shift by the same amount.
        GridBagConstraints inputDigitalLabelConstraints = this.getDefaultLabelConstraints(0, 11);
        this.add(input_digital_label, inputDigitalLabelConstraints);

        
        GridBagConstraints inputDigitalFieldConstraints = this.getDefaultFieldPanelConstraints(0, 11);
        this.add(this.getFieldPanel(input_digital, input_digital_unit), inputDigitalFieldConstraints);

        
        GridBagConstraints diuRankLabelConstraints = this.getDefaultLabelConstraints(0, 12);
        this.add(diu_rank_label, diuRankLabelConstraints);

        
        GridBagConstraints diuRankFieldConstraints = this.getDefaultFieldPanelConstraints(0, 12);
        this.add(this.getFieldPanel(diu_rank, null), diuRankFieldConstraints);

        
        GridBagConstraints anLinkTimerLabelConstraints = this.getDefaultLabelConstraints(0, 13);
        this.add(an_link_timer_label, anLinkTimerLabelConstraints);

        
        GridBagConstraints anLinkTimerFieldConstraints = this.getDefaultFieldPanelConstraints(0, 13);
        this.add(this.getFieldPanel(an_link_timer, an_link_timer_unit), anLinkTimerFieldConstraints);

        
        // This spacer separates the rank and timer rows from the alternate data site and chassis
        // rows 15 and 16.
        this.addHorizontalSpacer(14);
        
        
        GridBagConstraints altDataSiteLabelConstraints = this.getDefaultLabelConstraints(0, 15);
        this.add(alt_data_site_label, altDataSiteLabelConstraints);

        
        GridBagConstraints altDataSiteFieldConstraints = this.getDefaultFieldPanelConstraints(0, 15);
        this.add(this.getFieldPanel(alt_data_site, null), altDataSiteFieldConstraints);

        
        GridBagConstraints dsspChassisnumLabelConstraints = this.getDefaultLabelConstraints(0, 16);
        this.add(dssp_chassisnum_label, dsspChassisnumLabelConstraints);

        
        GridBagConstraints dsspChassisnumFieldConstraints = this.getDefaultFieldPanelConstraints(0, 16);
        this.add(this.getFieldPanel(dssp_chassisnum, null), dsspChassisnumFieldConstraints);
        
        // A zero-sized empty panel fills column 2 of row 16, adding a grid cell without taking
        // visible space.
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(0,0));
        this.add(panel, this.getDefaultFieldPanelConstraints(2, 16));
        
        // The order of these calls sets the order of the buttons in the shared button panel: help,
        // previous component, previous port, next port, next component.
        this.addButtonInPanel(help_button);
        this.addButtonInPanel(prev_comp_button);
        this.addButtonInPanel(prev_port_button);
        this.addButtonInPanel(next_port_button);
        this.addButtonInPanel(next_comp_button);
        
        // Row 17 follows the last field row, 16; adding a field row below 16 means moving the
        // button panel down as well.
        GridBagConstraints defaultButtonPanelConstraints = this.getDefaultButtonPanelConstraints(0, 17);
        this.add(this.buttonPanel,defaultButtonPanelConstraints);   
    }

    /**
       This function initializes all the components in the window.
     */
    private void initConfigWindow(){
        // Each caption label is created empty and passed into the factory call for its field,
        // together with the field's metadata attributes and definition looked up by the same name.
        cur_chassis_num_label = WidgetFactory.getInstance().createLabel("");
        cur_chassis_num       = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("cur_chassis_num"), metaData.getFieldByName("cur_chassis_num"),cur_chassis_num_label,null);
        port_number_label     = WidgetFactory.getInstance().createLabel("");
        port_number           = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("port_number"), metaData.getFieldByName("port_number"),port_number_label,null);
        // The only field created with both the caption and unit arguments set to null.
        port_range_msg        = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("port_range_msg"), metaData.getFieldByName("port_range_msg"),null,null);
        port_type_label       = WidgetFactory.getInstance().createLabel("");
        // Combo boxes take the same metadata lookups as text fields; port_type, link_type and
        // dssp_chassisnum are the fields created this way.
        port_type             = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("port_type"),metaData.getFieldByName("port_type"),port_type_label,null);
        port_alias_label      = WidgetFactory.getInstance().createLabel("");
        port_alias            = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("port_alias"),metaData.getFieldByName("port_alias"),port_alias_label,null);
        link_type_label       = WidgetFactory.getInstance().createLabel("");
        link_type             = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("link_type"),metaData.getFieldByName("link_type"),link_type_label,null);
        in_level_diff_label   = WidgetFactory.getInstance().createLabel("");
        in_level_diff_unit    = WidgetFactory.getInstance().createLabel("");
        in_level_diff         = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("in_level_diff"),metaData.getFieldByName("in_level_diff"),in_level_diff_label,in_level_diff_unit);
        // The group is created before its three fields, and initLayout adds those fields to it, so
        // it must exist before layout runs.
        output_level_grp_group = WidgetFactory.getInstance().createGroup("Output Level");
        output_analog_label         = WidgetFactory.getInstance().createLabel("");
        output_analog_unit          = WidgetFactory.getInstance().createLabel("");
        // Number fields with a unit receive both their caption label and their unit label, and
        // initLayout later places both beside the field through getFieldPanel.
        output_analog               = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("output_analog"),metaData.getFieldByName("output_analog"),output_analog_label,output_analog_unit);
        output_idltone_label        = WidgetFactory.getInstance().createLabel("");
        output_idltone_unit         = WidgetFactory.getInstance().createLabel("");
        output_idltone              = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("output_idltone"),metaData.getFieldByName("output_idltone"),output_idltone_label,output_idltone_unit);
        output_modem_label          = WidgetFactory.getInstance().createLabel("");
        output_modem_unit           = WidgetFactory.getInstance().createLabel("");
        output_modem                = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("output_modem"),metaData.getFieldByName("output_modem"),output_modem_label,output_modem_unit);
        input_digital_label = WidgetFactory.getInstance().createLabel("");
        input_digital_unit  = WidgetFactory.getInstance().createLabel("");
        input_digital       = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("input_digital"),metaData.getFieldByName("input_digital"),input_digital_label,input_digital_unit);
        diu_rank_label  = WidgetFactory.getInstance().createLabel("");
        // diu_rank is created as a number field with no unit, so its field panel in initLayout is
        // built with a null unit.
        diu_rank        = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("diu_rank"), metaData.getFieldByName("diu_rank"),diu_rank_label,null);
        an_link_timer_label = WidgetFactory.getInstance().createLabel("");
        an_link_timer_unit  = WidgetFactory.getInstance().createLabel("");
        an_link_timer       = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("an_link_timer"),metaData.getFieldByName("an_link_timer"),an_link_timer_label,an_link_timer_unit);
        alt_data_site_label = WidgetFactory.getInstance().createLabel("");
        alt_data_site       = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("alt_data_site"),metaData.getFieldByName("alt_data_site"),alt_data_site_label,null);
        dssp_chassisnum_label = WidgetFactory.getInstance().createLabel("");
        dssp_chassisnum       = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("dssp_chassisnum"),metaData.getFieldByName("dssp_chassisnum"),dssp_chassisnum_label,null);
        // The help button gets the form's help tag from the metadata; the four navigation buttons
        // below pass null as their second argument.
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
        prev_comp_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("prev_comp"), null);
        prev_port_button  = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("prev_port"),null);
        next_port_button  =  WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("next_port"),null);
        next_comp_button  = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("next_comp"),null);
    }
    
}
