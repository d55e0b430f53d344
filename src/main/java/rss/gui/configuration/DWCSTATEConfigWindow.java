package rss.gui.configuration;

import java.awt.Dimension;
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
import rss.metadatainfo.configmetadata.DWCSTATEMetadata;

/**
 * Configuration form panel for the DWCSTATE form. All field, table and button descriptors come
 * from one DWCSTATEMetadata instance. The widgets built from them are laid out in a GridBagLayout
 * and then registered by name with the ConfigWindow base.
 */
public class DWCSTATEConfigWindow extends ConfigWindow{

    /**
     * Holds the form descriptor that every widget in initConfigWindow is built from. The
     * constructor sets it before any widget is created, and it is never reassigned afterwards.
     */
    FormMetadata metaData;

    private JFormattedTextField description;
    private JLabel form_title;
    private JFormattedTextField jump_to_number;

    /**
     * Three state rows, each a combo box followed by a free-text value field. A condition combo
     * box sits between row 1 and row 2, and another between row 2 and row 3.
     */
    private JComboBox state_1;

    private JFormattedTextField state_1_value;

    private JComboBox condition_1;

    private JComboBox state_2;

    private JFormattedTextField state_2_value;

    private JComboBox condition_2;

    private JComboBox state_3;

    private JFormattedTextField state_3_value;

    /**
     * Each label is created with empty text and handed to the factory together with its field.
     * Only the labels are added to the layout; none of them is registered in
     * addFieldToConfigWindow.
     */
    private JLabel description_label;

    private JLabel jump_to_number_label;

    private JLabel state_1_label;

    private JLabel condition_1_label;

    private JLabel state_2_label;

    private JLabel condition_2_label;

    private JLabel state_3_label;

    /**
     * Titled container for the state and condition widgets. initLayout adds its children with
     * GridBagConstraints and then places the whole group in the main grid.
     */
    private JPanel state_and_cond_group;

    /**
     * Two parallel tables, Action and Inaction. Each shows eight rows and has a choice-list type
     * column and an integer value column, both taken from its own ScrollableRegion.
     */
    private RssTable action_table;

    private RssTable inaction_table;

    private JButton help_button;

    private JButton add_table_button;

    private JButton set_to_default_button;

    /**
     * Unlike the other action buttons, del_table and programming_rules do not go into the
     * inherited buttonPanel. They get a separate panel one row below it.
     */
    private JButton prev_table_button;
    private JButton next_table_button;
    private JButton del_table_button;
    private JButton programming_rules_button;

    /**
     * Order matters here. The metadata must exist before initConfigWindow reads it. initLayout and
     * addFieldToConfigWindow read the widget fields, so calling either of them before
     * initConfigWindow would pass null components.
     */
    public DWCSTATEConfigWindow() {
        super();

        metaData = DWCSTATEMetadata.createInstance();

        initConfigWindow();
        initLayout();

        this.addFieldToConfigWindow();

        // The description field gets initial focus, matching its place as the first registered
        // field.
        this.setFirstFocusableComponent(description);
    }

    /**
     * Registers each data widget and action button under a string key. Each key is the same name
     * used to look it up in the metadata in initConfigWindow, for example "state_1" or "help". The
     * labels, the state_and_cond_group panel and the spacer panels are not registered.
     */
    private void addFieldToConfigWindow() {

        addComponent("description", description);
        addComponent("form_title", form_title);
        addComponent("jump_to_number", jump_to_number);

        addComponent("state_1", state_1);
        addComponent("state_1_value", state_1_value);
        addComponent("condition_1", condition_1);

        addComponent("state_2", state_2);
        addComponent("state_2_value", state_2_value);
        addComponent("condition_2", condition_2);

        addComponent("state_3", state_3);
        addComponent("state_3_value", state_3_value);

        addComponent("action_table", action_table);
        addComponent("inaction_table", inaction_table);

        addButton("help", help_button);
        addButton("add_table", add_table_button);
        addButton("set_to_default", set_to_default_button);

        addButton("prev_table", prev_table_button);
        addButton("next_table", next_table_button);
        addButton("del_table", del_table_button);
        addButton("programming_rules", programming_rules_button);
    }

    private void initLayout() {
        // The window is itself the top-level panel, so the sections below are added directly to
        // it.
        JPanel main = this;

        //
        // CONFIG PATTERN
        //

        main.setLayout(new GridBagLayout());

        GridBagConstraints description_label_c = getDefaultLabelConstraints(0,0);
        main.add(description_label, description_label_c);

        GridBagConstraints description_c = getDefaultFieldPanelConstraints(0,0);
        main.add(getFieldPanel(description, null), description_c);

        GridBagConstraints form_title_c = getDefaultFieldPanelConstraints(2,0);
        main.add(getFieldPanel(form_title, null), form_title_c);

        GridBagConstraints jump_to_number_label_c = getDefaultLabelConstraints(4,0);
        main.add(jump_to_number_label, jump_to_number_label_c);

        GridBagConstraints jump_to_number_c = getDefaultFieldPanelConstraints(4,0);
        main.add(getFieldPanel(jump_to_number, null), jump_to_number_c);

        addHorizontalSpacer(1);


        //
        // STATE AND CONDITION
        //

        GridBagConstraints state_1_label_c = getDefaultLabelConstraints(0,0);
        // Inside the group, the labels are placed with label constraints at even x positions 0 to
        // 12. The field panels use field constraints at row 1.
        state_and_cond_group.add(state_1_label, state_1_label_c);

        GridBagConstraints state_1_c = getDefaultFieldPanelConstraints(-1,1);

        state_and_cond_group.add(getFieldPanel(state_1, null), state_1_c);

        GridBagConstraints state_1_value_c = getDefaultFieldPanelConstraints(2,1);
        // With weightx 0 this cell takes no share of extra width inside the group. The value box
        // therefore stays at its preferred width.
        state_1_value_c.weightx = 0.0;
        state_and_cond_group.add(getFieldPanel(state_1_value, null), state_1_value_c);

        GridBagConstraints condition_1_label_c = getDefaultLabelConstraints(4,0);
        state_and_cond_group.add(condition_1_label, condition_1_label_c);

        // Condition 1 is placed between the state 1 value and state 2, so the widgets read as
        // state, value, condition, state, and so on.
        GridBagConstraints condition_1_c = getDefaultFieldPanelConstraints(3,1);
        state_and_cond_group.add(getFieldPanel(condition_1, null), condition_1_c);

        GridBagConstraints state_2_label_c = getDefaultLabelConstraints(6,0);
        state_and_cond_group.add(state_2_label, state_2_label_c);

        GridBagConstraints state_2_c = getDefaultFieldPanelConstraints(5,1);
        state_2_c.weightx = 0.0;
        state_and_cond_group.add(getFieldPanel(state_2, null), state_2_c);

        GridBagConstraints state_2_value_c = getDefaultFieldPanelConstraints(7,1);
        state_2_value_c.weightx = 0.0;
        state_and_cond_group.add(getFieldPanel(state_2_value, null), state_2_value_c);

        GridBagConstraints condition_2_label_c = getDefaultLabelConstraints(10,0);
        state_and_cond_group.add(condition_2_label, condition_2_label_c);

        GridBagConstraints condition_2_c = getDefaultFieldPanelConstraints(9,1);
        state_and_cond_group.add(getFieldPanel(condition_2, null), condition_2_c);

        GridBagConstraints state_3_label_c = getDefaultLabelConstraints(12,0);
        state_and_cond_group.add(state_3_label, state_3_label_c);

        GridBagConstraints state_3_c = getDefaultFieldPanelConstraints(11,1);
        state_3_c.weightx = 0.0;
        state_and_cond_group.add(getFieldPanel(state_3, null), state_3_c);

        GridBagConstraints state_3_value_c = getDefaultFieldPanelConstraints(13,1);
        state_3_value_c.weightx = 0.0;
        state_and_cond_group.add(getFieldPanel(state_3_value, null), state_3_value_c);

        GridBagConstraints state_and_cond_group_c = getDefaultGroupConstraints(0,2,6,3);
        // With fill NONE the group keeps its preferred size instead of stretching to its grid
        // cell. Combined with the zero weights above, the row stays compact.
        state_and_cond_group_c.fill = GridBagConstraints.NONE;
        main.add(state_and_cond_group, state_and_cond_group_c);

        //
        //  TABLEAU
        //

        /* action */
        JPanel all_tables_group = new JPanel();
        all_tables_group.setLayout(new GridBagLayout());

        JPanel l_spacer = new JPanel();
        GridBagConstraints l_spacer_c = getDefaultFieldPanelConstraints(0,0);
        // The left and right spacers both carry weightx 1.0, so they grow by the same amount when
        // there is spare width. That keeps the two tables centred as a pair.
        l_spacer_c.weightx = 1.0;
        l_spacer_c.fill = GridBagConstraints.BOTH;
        all_tables_group.add(l_spacer, l_spacer_c);

        JPanel action_group = new JPanel();
        action_group.setLayout(new GridBagLayout());

        GridBagConstraints action_table_c = getDefaultFieldPanelConstraints(0,0);
        action_group.add(action_table , action_table_c);

        JPanel action_y_spacer = new JPanel();
        // The spacer's preferred size is zero, so it only takes leftover height. Its weighty of
        // 1.0 pushes the table to the top of its group rather than letting it float in the middle.
        action_y_spacer.setPreferredSize(new Dimension(0, 0));
        GridBagConstraints action_y_spacer_c = getDefaultFieldPanelConstraints(0,1);
        action_y_spacer_c.fill = GridBagConstraints.BOTH;
        action_y_spacer_c.weighty = 1.0;
        action_group.add(action_y_spacer, action_y_spacer_c);

        GridBagConstraints action_group_c = getDefaultFieldPanelConstraints(1,0);
        action_group_c.fill = GridBagConstraints.BOTH;
        all_tables_group.add(action_group, action_group_c);

        //spacer x
        JPanel spacer_x4 = new JPanel();
        // The 50 px preferred size with weightx 0 gives a gap between the tables that does not
        // grow when the window widens.
        spacer_x4.setPreferredSize(new Dimension(50, 50));
        GridBagConstraints spacer_x4_c = getDefaultFieldPanelConstraints(2,0);
        spacer_x4_c.weightx = 0.0;
        spacer_x4_c.fill = GridBagConstraints.BOTH;
        all_tables_group.add(spacer_x4, spacer_x4_c);

        /* inaction */
        JPanel inaction_group = new JPanel();
        inaction_group.setLayout(new GridBagLayout());

        GridBagConstraints inaction_table_c = getDefaultFieldPanelConstraints(0,0);
        inaction_group.add(inaction_table , inaction_table_c);

        // Same layout as the action group, so both tables stay top-aligned even if one group ends
        // up taller than the other.
        JPanel inaction_y_spacer = new JPanel();
        inaction_y_spacer.setPreferredSize(new Dimension(0, 0));
        GridBagConstraints inaction_y_spacer_c = getDefaultFieldPanelConstraints(0,1);
        inaction_y_spacer_c.weighty = 1.0;
        inaction_y_spacer_c.fill = GridBagConstraints.BOTH;
        inaction_group.add(inaction_y_spacer, inaction_y_spacer_c);

        GridBagConstraints inaction_group_c = getDefaultFieldPanelConstraints(3,0);
        inaction_group_c.fill = GridBagConstraints.BOTH;
        all_tables_group.add(inaction_group, inaction_group_c);

        JPanel r_spacer = new JPanel();
        GridBagConstraints r_spacer_c = getDefaultFieldPanelConstraints(4,0);
        r_spacer_c.weightx = 1.0;
        r_spacer_c.fill = GridBagConstraints.BOTH;
        all_tables_group.add(r_spacer, r_spacer_c);

        GridBagConstraints all_tables_group_c = getDefaultGroupConstraints(0,5,6,1);
        main.add(all_tables_group, all_tables_group_c);

        JPanel y_spacer = new JPanel();
        y_spacer.setPreferredSize(new Dimension(0, 0));
        // This zero-size filler with weightx 1.0 sits in row 5, at the position passed to the
        // helper. It soaks up horizontal slack in that row next to the tables group.
        GridBagConstraints y_spacer_c = getDefaultFieldPanelConstraints(6,5);
        y_spacer_c.fill = GridBagConstraints.BOTH;
        y_spacer_c.weightx = 1.0;
        main.add(y_spacer, y_spacer_c);

        //
        // BOUTONS
        //

        addButtonInPanel(help_button);
        super.addHorizontalSpacer(13);
        addButtonInPanel(add_table_button);
        addButtonInPanel(set_to_default_button);
        addButtonInPanel(prev_table_button);
        addButtonInPanel(next_table_button);

        GridBagConstraints button_group_c = getDefaultButtonPanelConstraints(0, 15);
        main.add(buttonPanel, button_group_c);

        // A plain JPanel uses FlowLayout by default, so del_table and programming_rules sit side
        // by side, centred, in row 16.
        JPanel del_table_panel = new JPanel();
        del_table_panel.add(del_table_button);
        del_table_panel.add(programming_rules_button);
        GridBagConstraints del_table_panel_constraints = getDefaultButtonPanelConstraints(0, 16);
        main.add(del_table_panel, del_table_panel_constraints);
    }

    private void initConfigWindow() {

        //
        // field
        //

        description_label = WidgetFactory.getInstance().createLabel("");
        description = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("description"), metaData.getFieldByName("description"), description_label, null);

        // The form title is a display-only label field with no separate caption label.
        form_title = WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("form_title"), metaData.getFieldByName("form_title"), null, null);

        jump_to_number_label = WidgetFactory.getInstance().createLabel("");
        jump_to_number = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("jump_to_number"), metaData.getFieldByName("jump_to_number"), jump_to_number_label, null);

        // The group is titled here, but nothing is added to it until initLayout runs.
        state_and_cond_group = WidgetFactory.getInstance().createGroup("State And Condition Settings");

        state_1_label = WidgetFactory.getInstance().createLabel("");
        state_1 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("state_1"), metaData.getFieldByName("state_1"), state_1_label, null);

        // Value fields get no label of their own. They share a row with the labelled state combo
        // they belong to.
        state_1_value = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("state_1_value"), metaData.getFieldByName("state_1_value"), null, null);

        condition_1_label = WidgetFactory.getInstance().createLabel("");
        condition_1 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("condition_1"), metaData.getFieldByName("condition_1"), condition_1_label, null);

        state_2_label = WidgetFactory.getInstance().createLabel("");
        state_2 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("state_2"), metaData.getFieldByName("state_2"), state_2_label, null);

        state_2_value = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("state_2_value"), metaData.getFieldByName("state_2_value"), null, null);

        condition_2_label = WidgetFactory.getInstance().createLabel("");
        condition_2 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("condition_2"), metaData.getFieldByName("condition_2"), condition_2_label, null);

        state_3_label = WidgetFactory.getInstance().createLabel("");
        state_3 = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("state_3"), metaData.getFieldByName("state_3"), state_3_label, null);

        state_3_value = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("state_3_value"), metaData.getFieldByName("state_3_value"), null, null);



        // The table's rows come from a ScrollableRegion rather than the top-level form. The table
        // is built from the region's field info, and its column descriptors are read from the
        // region too.
        ScrollableRegion action_region = metaData.getRegionbyName("action_table");
        action_table =  WidgetFactory.getInstance()
                .createFieldTable(metaData.getFieldAttrByName("action_table"), action_region.toFieldInfo());

        action_table.setTitledBorder("Action");
        // With show-all turned off, the table is limited to eight visible rows.
        action_table.setShowAllRow(false);
        action_table.setNbRowToDisplay(8);

        // Column order is type, then value: a choice list for the type and an integer field for
        // the value.
        action_table.addColumn(action_region.getFieldAttrByName("action_type"), action_region.getFieldByName("action_type"), VermontViewType.CHOICE_LIST_FIELD);
        action_table.addColumn(action_region.getFieldAttrByName("action_value"), action_region.getFieldByName("action_value"), VermontViewType.INTEGER_FIELD);

        ScrollableRegion inaction_region = metaData.getRegionbyName("inaction_table");
        // Mirrors the action table setup exactly, but uses the inaction region and its
        // inaction_type and inaction_value fields.
        inaction_table =  WidgetFactory.getInstance().createFieldTable(metaData.getFieldAttrByName("inaction_table"), inaction_region.toFieldInfo());

        inaction_table.setTitledBorder("Inaction");
        inaction_table.setShowAllRow(false);
        inaction_table.setNbRowToDisplay(8);


        inaction_table.addColumn(inaction_region.getFieldAttrByName("inaction_type"), inaction_region.getFieldByName("inaction_type"), VermontViewType.CHOICE_LIST_FIELD);
        inaction_table.addColumn(inaction_region.getFieldAttrByName("inaction_value"), inaction_region.getFieldByName("inaction_value"), VermontViewType.INTEGER_FIELD);

        //
        // button
        //
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
        add_table_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("add_table"), null);
        set_to_default_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("set_to_default"), null);
        prev_table_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("prev_table"), null);
        next_table_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("next_table"), null);
        del_table_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("del_table"), null);
        programming_rules_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("programming_rules"), "wc_rules");
    }
}
