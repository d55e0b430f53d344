/*
 * Builds a form from the DWCINPUTMetadata description, plus help and set-to-default buttons. The
 * form holds two titled groups of drop-down lists ("Channel" and "Access Code Table"), a label
 * field named dummy_string, and a table of records from the wc_input_rec scrollable region. The
 * groups and the label field are stacked at the first coordinate 0, and the table is placed at a
 * first coordinate of 2 beside them. The constructor creates all widgets, lays them out, registers
 * fields and buttons with the base ConfigWindow by their metadata names, and focuses
 * channel_group; the middle two steps depend on the widgets already existing.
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
import rss.metadatainfo.configmetadata.DWCINPUTMetadata;

public class DWCINPUTConfigWindow extends ConfigWindow {

	// Field declaration
	FormMetadata metaData = DWCINPUTMetadata.createInstance();
	private JComboBox channel_group;
	private JComboBox chnl_act_level;
	private JComboBox act_group;
	private JComboBox act_act_level;
	/**
	 * dummy_string is created as a label field with neither a caption label nor a unit label, yet
	 * it is registered as a component like the lists.
	 */
	private JLabel dummy_string;
	private JLabel channel_group_label;
	private JLabel chnl_act_level_label;
	private JLabel act_group_label;
	private JLabel act_act_level_label;
	private JPanel gui_channel_group;
	private JPanel gui_act_group;
	/**
	 * The table's columns are fixed in initConfigWindow from the field definitions of the
	 * wc_input_rec region.
	 */
	private RssTable wc_input_rec;

	private JButton help_button;
	private JButton set_to_default_button;
	// Field declaration end

	public DWCINPUTConfigWindow() {
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		this.setFirstFocusableComponent(channel_group);


	}
	private void addFieldToConfigWindow() {
		// Field Map Add
		this.addComponent("channel_group",channel_group);
		this.addComponent("chnl_act_level",chnl_act_level);
		this.addComponent("act_group",act_group);
		this.addComponent("act_act_level",act_act_level);
		this.addComponent("dummy_string",dummy_string);
		// The table is registered as a single component under its region name, alongside the four
		// lists and the label field.
		this.addComponent("wc_input_rec",wc_input_rec);

		//Button Map Add
		this.addButton("help",help_button);
		// Both buttons are registered by name. set_to_default is created in initConfigWindow with
		// a null second argument.
		this.addButton("set_to_default",set_to_default_button);
	}

	private void initLayout() {
		// Panel and Static Area Initialize
		this.setLayout(new GridBagLayout());

		// The same helpers are used inside each group panel, so each group's rows count from 0 in
		// that panel's own grid.
		GridBagConstraints c = getDefaultLabelConstraints(0,0);

		gui_channel_group.add(channel_group_label,c);
		c = getDefaultFieldPanelConstraints(0,0);
		gui_channel_group.add(getFieldPanel(channel_group,null),c);

		c = getDefaultLabelConstraints(0,1);
		gui_channel_group.add(chnl_act_level_label,c);
		c = getDefaultFieldPanelConstraints(0,1);
		gui_channel_group.add(getFieldPanel(chnl_act_level,null),c);

		c = getDefaultLabelConstraints(0,0);
		gui_act_group.add(act_group_label,c);
		c = getDefaultFieldPanelConstraints(0,0);
		gui_act_group.add(getFieldPanel(act_group,null),c);

		c = getDefaultLabelConstraints(0,1);
		gui_act_group.add(act_act_level_label,c);
		c = getDefaultFieldPanelConstraints(0,1);
		gui_act_group.add(getFieldPanel(act_act_level,null),c);

		// The Channel group starts at row index 0 and the Access Code Table group at 3, each with
		// a last argument of 3. dummy_string then follows at index 6.
		c = getDefaultGroupConstraints(0,0,2,3);
		this.add(gui_channel_group,c);

		c = getDefaultGroupConstraints(0,3,2,3);
		this.add(gui_act_group,c);

		c = getDefaultFieldPanelConstraints(0,6);
		// Replaces the helper's insets with a 2 pixel left gap only.
		c.insets = new Insets(0,2,0,0);
		this.add(getFieldPanel(dummy_string,null),c);

		//DataTable
		c =getDefaultFieldTableConstraints(metaData.getRegionbyName("wc_input_rec"),2,0);

		// Overrides the span set by the region-based helper to a single cell, and sets the insets
		// to 10 top, 5 left, 2 bottom and 5 right.
		c.gridwidth=1;
		c.insets = new Insets(10,5,2,5);

		this.add(wc_input_rec,c);

		this.addButtonInPanel(help_button);
		this.addButtonInPanel(this.set_to_default_button);
		// Row index 20 is far past the last used index of 6. GridBagLayout gives zero size to rows
		// that hold no component, so the button panel simply lands below everything else.
		c = getDefaultButtonPanelConstraints(0,20);
		this.add(this.buttonPanel,c);
	}

	private void initConfigWindow() {
		// Label, Panel Initialize
		gui_channel_group = WidgetFactory.getInstance().createGroup("Channel");
		channel_group_label = WidgetFactory.getInstance().createLabel("");
		channel_group = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("channel_group"),metaData.getFieldByName("channel_group"),channel_group_label, null);
		chnl_act_level_label = WidgetFactory.getInstance().createLabel("");
		chnl_act_level = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("chnl_act_level"),metaData.getFieldByName("chnl_act_level"),chnl_act_level_label,null);

		gui_act_group = WidgetFactory.getInstance().createGroup("Access Code Table");
		act_group_label = WidgetFactory.getInstance().createLabel("");
		act_group= WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("act_group"),metaData.getFieldByName("act_group"),act_group_label,null);
		act_act_level_label = WidgetFactory.getInstance().createLabel("");
		act_act_level = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("act_act_level"),metaData.getFieldByName("act_act_level"),act_act_level_label,null);
		dummy_string= WidgetFactory.getInstance().createLabelField(metaData.getFieldAttrByName("dummy_string"),metaData.getFieldByName("dummy_string"),null,null);
		//DataTable
		ScrollableRegion wcInputRec_Region = metaData.getRegionbyName("wc_input_rec");
		// The table is made from the region's attributes and its field list. Columns are then
		// added one per call, in the order written below.
		wc_input_rec= WidgetFactory.getInstance().createFieldTable(metaData.getFieldAttrByName("wc_input_rec"),
																wcInputRec_Region.toFieldInfo());
		wc_input_rec.addColumn(wcInputRec_Region.getFieldAttrByName("input_no"),wcInputRec_Region.getFieldByName("input_no"),VermontViewType.LABEL_FIELD);
		wc_input_rec.addColumn(wcInputRec_Region.getFieldAttrByName("input_type"),wcInputRec_Region.getFieldByName("input_type"),VermontViewType.LABEL_FIELD);
		// act_level is the only column given CHOICE_LIST_FIELD; the other three columns use
		// LABEL_FIELD.
		wc_input_rec.addColumn(wcInputRec_Region.getFieldAttrByName("act_level"),wcInputRec_Region.getFieldByName("act_level"),VermontViewType.CHOICE_LIST_FIELD);
		wc_input_rec.addColumn(wcInputRec_Region.getFieldAttrByName("input_grp_def"),wcInputRec_Region.getFieldByName("input_grp_def"),VermontViewType.LABEL_FIELD);

		help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"),metaData.getFormHelpTag());
		// Unlike the help button, this action button is built from its "set_to_default" entry
		// alone, with null in place of a help tag.
		set_to_default_button= WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("set_to_default"),null);
	}
}
