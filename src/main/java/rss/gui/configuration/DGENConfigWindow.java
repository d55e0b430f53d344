/*
 * Builds a Swing form for the DGEN settings from the DGENMetadata description. The form has four
 * combo boxes, two numeric fields in an "Analog" group, three numeric fields in a "Digital" group,
 * two string fields and a help button. The constructor runs three private steps in a fixed order.
 * initConfigWindow creates every widget from the metadata, initLayout places them on a
 * GridBagLayout, and addFieldToConfigWindow registers each one with the ConfigWindow base under
 * its metadata name. Layout and registration both read the widget fields, so they must run after
 * creation.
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
import rss.metadatainfo.configmetadata.DGENMetadata;

/**
 * Configuration window for the DGEN settings.
 */
public class DGENConfigWindow extends ConfigWindow {

    /**
     * Set by a field initializer, which Java runs after super() returns and before the rest of the
     * constructor body, so it is already available when initConfigWindow reads field attributes
     * and definitions from it.
     */
    FormMetadata metaData = DGENMetadata.createInstance();
    /**
     * Each combo box, formatted field, label and group declared below stays null until
     * initConfigWindow assigns it.
     */
    private JComboBox voice_repeat;
    private JComboBox vote_priority;
    private JComboBox src_base_prior;
    private JComboBox diu_repeat;
    private JFormattedTextField ana_rep_hang;
    private JFormattedTextField ana_con_hang;
    private JFormattedTextField dig_rep_hang;
    private JFormattedTextField dig_con_hang;
    private JFormattedTextField dig_datcon_hang;
    private JFormattedTextField def_tx_st_addr;
    private JFormattedTextField ht_hdlc_address;
    /**
     * Each label is handed to the factory together with its widget, so the two are built as a
     * pair; the *_unit labels are used only by the formatted fields, which show them beside the
     * input.
     */
    private JLabel voice_repeat_label;
    private JLabel vote_priority_label;
    private JLabel src_base_prior_label;
    private JLabel diu_repeat_label;
    private JLabel ana_rep_hang_label;
    private JLabel ana_con_hang_label;
    private JLabel dig_rep_hang_label;
    private JLabel dig_con_hang_label;
    private JLabel dig_datcon_hang_label;
    private JLabel def_tx_st_addr_label;
    private JLabel ht_hdlc_address_label;
    private JLabel ana_rep_hang_unit;
    private JLabel ana_con_hang_unit;
    private JLabel dig_rep_hang_unit;
    private JLabel dig_con_hang_unit;
    private JLabel dig_datcon_hang_unit;
    private JLabel def_tx_st_addr_unit;
    private JLabel ht_hdlc_address_unit;
    /**
     * Separate panels whose contents use their own grid coordinates starting at (0, 0); each panel
     * is then placed as one block in this window's grid.
     */
    private JPanel analog_group;
    private JPanel digital_group;
    private JButton help_button;

    /**
     * Class constructor
     */
    public DGENConfigWindow() {
        // The order matters: initLayout and addFieldToConfigWindow read the widget fields, which
        // stay null until initConfigWindow has run, and focus is set last, on the combo box in the
        // top row.
        super();
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();
        setFirstFocusableComponent(voice_repeat);
    }

    /**
     * methods for internal use
     */
    private void addFieldToConfigWindow() {
        // Each key equals the name used to look the field up in metaData, so a new field needs the
        // same string here and in initConfigWindow.
        addComponent("voice_repeat", voice_repeat);
        addComponent("vote_priority", vote_priority);
        addComponent("src_base_prior", src_base_prior);
        addComponent("diu_repeat", diu_repeat);
        addComponent("ana_rep_hang", ana_rep_hang);
        addComponent("ana_con_hang", ana_con_hang);
        addComponent("dig_rep_hang", dig_rep_hang);
        addComponent("dig_con_hang", dig_con_hang);
        addComponent("dig_datcon_hang", dig_datcon_hang);
        addComponent("def_tx_st_addr", def_tx_st_addr);
        addComponent("ht_hdlc_address", ht_hdlc_address);

        // Buttons are registered through addButton, apart from the fields, under the metadata
        // button name "help".
        addButton("help", help_button);
    }

    /**
     * Layout the configuration window's items.
     */
    private void initLayout() {
        // set the layout
        setLayout(new GridBagLayout());
        GridBagConstraints c;

        // Rows 0 to 3 of the window hold the four combo boxes, and each row pairs a label cell
        // with a field panel cell built from the same (0, row) arguments.
        c = getDefaultLabelConstraints(0, 0);
        add(voice_repeat_label, c);

        c = getDefaultFieldPanelConstraints(0, 0);
        // Combo boxes pass null as the second argument of getFieldPanel because they have no unit
        // label.
        add(getFieldPanel(voice_repeat, null), c);

        c = getDefaultLabelConstraints(0, 1);
        add(vote_priority_label, c);

        c = getDefaultFieldPanelConstraints(0, 1);
        add(getFieldPanel(vote_priority, null), c);

        c = getDefaultLabelConstraints(0, 2);
        add(src_base_prior_label, c);

        c = getDefaultFieldPanelConstraints(0, 2);
        add(getFieldPanel(src_base_prior, null), c);

        c = getDefaultLabelConstraints(0, 3);
        add(diu_repeat_label, c);

        c = getDefaultFieldPanelConstraints(0, 3);
        add(getFieldPanel(diu_repeat, null), c);

        // the analog group goes under the general fields
        c = getDefaultLabelConstraints(0, 0);
        // These coordinates are relative to the analog group panel, so its rows restart at 0
        // rather than continuing the window's row count.
        analog_group.add(ana_rep_hang_label, c);

        c = getDefaultFieldPanelConstraints(0, 0);
        analog_group.add(getFieldPanel(ana_rep_hang, ana_rep_hang_unit), c);

        c = getDefaultLabelConstraints(0, 1);
        analog_group.add(ana_con_hang_label, c);

        c = getDefaultFieldPanelConstraints(0, 1);
        analog_group.add(getFieldPanel(ana_con_hang, ana_con_hang_unit), c);

        // The group takes window row 4, and its last argument, 2, matches its two inner rows, so
        // the next block starts at row 6 = 4 + 2.
        c = getDefaultGroupConstraints(0, 4, 2, 2);
        add(analog_group, c);

        // add glue on the right hand side of the line above.
        add(new JPanel(), getDefaultGroupConstraints(2, 4, 1, 1));

        // the digital group is under the analog group on the left side.        
        c = getDefaultLabelConstraints(0, 0);
        // The digital group's rows also restart at 0 inside its own panel, and it holds three
        // rows.
        digital_group.add(dig_rep_hang_label, c);

        c = getDefaultFieldPanelConstraints(0, 0);
        digital_group.add(getFieldPanel(dig_rep_hang, dig_rep_hang_unit), c);

        c = getDefaultLabelConstraints(0, 1);
        digital_group.add(dig_con_hang_label, c);

        c = getDefaultFieldPanelConstraints(0, 1);
        digital_group.add(getFieldPanel(dig_con_hang, dig_con_hang_unit), c);

        c = getDefaultLabelConstraints(0, 2);
        digital_group.add(dig_datcon_hang_label, c);

        c = getDefaultFieldPanelConstraints(0, 2);
        digital_group.add(getFieldPanel(dig_datcon_hang, dig_datcon_hang_unit), c);

        // Placed at window row 6 with 3 as the last argument, so the fields that follow begin at
        // row 9 = 6 + 3.
        c = getDefaultGroupConstraints(0, 6, 2, 3);
        add(digital_group, c);

        add(new JPanel(), getDefaultGroupConstraints(0, 6, 1, 1));

        // the final edits are done under the digital group on the left
        c = getDefaultLabelConstraints(0, 9);
        // The two string fields sit on rows 9 and 10, and their unit labels go to getFieldPanel in
        // the same way as the numeric fields' labels.
        add(def_tx_st_addr_label, c);

        c = getDefaultFieldPanelConstraints(0, 9);
        add(getFieldPanel(def_tx_st_addr, def_tx_st_addr_unit), c);

        c = getDefaultLabelConstraints(0, 10);
        add(ht_hdlc_address_label, c);

        c = getDefaultFieldPanelConstraints(0, 10);
        add(getFieldPanel(ht_hdlc_address, ht_hdlc_address_unit), c);


        // the buttons go under everything
        addButtonInPanel(help_button);

        // Row 11 is the first row after the last string field; buttonPanel is inherited from
        // ConfigWindow and already holds the help button added just above.
        c = getDefaultButtonPanelConstraints(0, 11);

        add(buttonPanel, c);
    }

    /**
     * initialize the widget under the control of the configuration window.
     */
    private void initConfigWindow() {

        // instantiate the labels, the components and associate them together
        voice_repeat_label = WidgetFactory.getInstance().createLabel("");
        // Labels start with empty text and go to the factory together with the field's attribute
        // and definition entries from metaData; combo boxes get null in place of a unit label.
        voice_repeat = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("voice_repeat"),
                metaData.getFieldByName("voice_repeat"),
                voice_repeat_label,
                null);

        vote_priority_label = WidgetFactory.getInstance().createLabel("");
        vote_priority = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("vote_priority"),
                metaData.getFieldByName("vote_priority"),
                vote_priority_label,
                null);

        src_base_prior_label = WidgetFactory.getInstance().createLabel("");
        src_base_prior = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("src_base_prior"),
                metaData.getFieldByName("src_base_prior"),
                src_base_prior_label,
                null);

        diu_repeat_label = WidgetFactory.getInstance().createLabel("");
        diu_repeat = WidgetFactory.getInstance().createComboBox(
                metaData.getFieldAttrByName("diu_repeat"),
                metaData.getFieldByName("diu_repeat"),
                diu_repeat_label,
                null);

        // The "Analog" panel must exist before initLayout adds its two fields to it, which the
        // constructor's call order ensures.
        analog_group = WidgetFactory.getInstance().createGroup("Analog");

        ana_rep_hang_label = WidgetFactory.getInstance().createLabel("");
        ana_rep_hang_unit = WidgetFactory.getInstance().createLabel("");
        // Numeric fields take a unit label as the fourth argument, unlike the combo boxes above.
        ana_rep_hang = WidgetFactory.getInstance().createNumberField(
                metaData.getFieldAttrByName("ana_rep_hang"),
                metaData.getFieldByName("ana_rep_hang"),
                ana_rep_hang_label,
                ana_rep_hang_unit);

        ana_con_hang_label = WidgetFactory.getInstance().createLabel("");
        ana_con_hang_unit = WidgetFactory.getInstance().createLabel("");
        ana_con_hang = WidgetFactory.getInstance().createNumberField(
                metaData.getFieldAttrByName("ana_con_hang"),
                metaData.getFieldByName("ana_con_hang"),
                ana_con_hang_label,
                ana_con_hang_unit);

        // Created, like the analog group, before initLayout fills it with its three fields.
        digital_group = WidgetFactory.getInstance().createGroup("Digital");

        dig_rep_hang_label = WidgetFactory.getInstance().createLabel("");
        dig_rep_hang_unit = WidgetFactory.getInstance().createLabel("");
        dig_rep_hang = WidgetFactory.getInstance().createNumberField(
                metaData.getFieldAttrByName("dig_rep_hang"),
                metaData.getFieldByName("dig_rep_hang"),
                dig_rep_hang_label,
                dig_rep_hang_unit);

        dig_con_hang_label = WidgetFactory.getInstance().createLabel("");
        dig_con_hang_unit = WidgetFactory.getInstance().createLabel("");
        dig_con_hang = WidgetFactory.getInstance().createNumberField(
                metaData.getFieldAttrByName("dig_con_hang"),
                metaData.getFieldByName("dig_con_hang"),
                dig_con_hang_label,
                dig_con_hang_unit);

        dig_datcon_hang_label = WidgetFactory.getInstance().createLabel("");
        dig_datcon_hang_unit = WidgetFactory.getInstance().createLabel("");
        dig_datcon_hang = WidgetFactory.getInstance().createNumberField(
                metaData.getFieldAttrByName("dig_datcon_hang"),
                metaData.getFieldByName("dig_datcon_hang"),
                dig_datcon_hang_label,
                dig_datcon_hang_unit);

        def_tx_st_addr_label = WidgetFactory.getInstance().createLabel("");
        def_tx_st_addr_unit = WidgetFactory.getInstance().createLabel("");
        // The two address fields are built as string fields rather than number fields, though each
        // still gets a unit label.
        def_tx_st_addr = WidgetFactory.getInstance().createStringField(
                metaData.getFieldAttrByName("def_tx_st_addr"),
                metaData.getFieldByName("def_tx_st_addr"),
                def_tx_st_addr_label,
                def_tx_st_addr_unit);

        ht_hdlc_address_label = WidgetFactory.getInstance().createLabel("");
        ht_hdlc_address_unit = WidgetFactory.getInstance().createLabel("");
        ht_hdlc_address = WidgetFactory.getInstance().createStringField(
                metaData.getFieldAttrByName("ht_hdlc_address"),
                metaData.getFieldByName("ht_hdlc_address"),
                ht_hdlc_address_label,
                ht_hdlc_address_unit);


        // the help navigation button.
        help_button = WidgetFactory.getInstance().createHelpButton(
                metaData.getButtonByName("help"), metaData.getFormHelpTag());
    }

}
