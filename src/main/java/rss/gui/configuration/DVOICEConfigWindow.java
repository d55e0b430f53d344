/*
 * Builds a form of seven numeric fields and one drop-down list from the DVOICEMetadata
 * description, plus a help button. Each field has a label, and each number field also has a unit
 * label. Three widgets (voicehold_op, first_vote_hld and vote_hold) sit inside a titled "Analog
 * Vote" group panel with its own grid, while the rest are placed directly on the window. The
 * constructor creates every widget, then lays them out, then registers them with the base
 * ConfigWindow by the names used for their metadata, and finally focuses vote_sample. Layout and
 * registration read the widget fields, so this order must be kept.
 */
package rss.gui.configuration;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DVOICEMetadata;

public class DVOICEConfigWindow extends ConfigWindow {
	// Field declaration
	FormMetadata metaData = DVOICEMetadata.createInstance();
	private JFormattedTextField vote_sample;
	private JFormattedTextField first_vote_set;
	private JComboBox voicehold_op;
	private JFormattedTextField first_vote_hld;
	private JFormattedTextField vote_hold;
	private JFormattedTextField vote_switch;
	private JFormattedTextField line_trans_set;
	private JFormattedTextField vote_hyst;
	private JLabel vote_sample_label;
	private JLabel first_vote_set_label;
	private JLabel voicehold_op_label;
	private JLabel first_vote_hld_label;
	private JLabel vote_hold_label;
	private JLabel vote_switch_label;
	private JLabel line_trans_set_label;
	private JLabel vote_hyst_label;
	/**
	 * Unit labels start empty and are handed to createNumberField with their field. Only the
	 * number fields get one, so voicehold_op has no unit label.
	 */
	private JLabel vote_sample_unit;
	private JLabel first_vote_set_unit;
	private JLabel first_vote_hld_unit;
	private JLabel vote_hold_unit;
	private JLabel vote_switch_unit;
	private JLabel line_trans_set_unit;
	private JLabel vote_hyst_unit;
	/**
	 * Holds the three analog vote rows. Its children use grid coordinates local to this panel,
	 * starting again at row 0.
	 */
	private JPanel analog_vote_group;
	private JButton help_button;

	// Field declaration end

	public DVOICEConfigWindow() {
		// metaData is set by its field initializer before this body runs, so initConfigWindow can
		// read it.
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		this.setFirstFocusableComponent(vote_sample);

	}
	private void addFieldToConfigWindow() {
		// Field Map Add
		this.addComponent("vote_sample",vote_sample);
		this.addComponent("first_vote_set",first_vote_set);
		// voicehold_op is registered like the other fields even though it sits in the nested group
		// panel rather than directly on the window.
		this.addComponent("voicehold_op",voicehold_op);
		this.addComponent("first_vote_hld",first_vote_hld);
		this.addComponent("vote_hold",vote_hold);
		this.addComponent("vote_switch",vote_switch);
		this.addComponent("line_trans_set",line_trans_set);
		this.addComponent("vote_hyst",vote_hyst);

		//Button Map Add
		this.addButton("help",help_button);
	}

	private void initLayout() {
		// Panel and Static Area Initialize
		this.setLayout(new GridBagLayout());
		// Rows 0 and 1 on the window hold vote_sample and first_vote_set. The group goes in next,
		// and the fields after it resume at row index 5.
		GridBagConstraints c = getDefaultLabelConstraints(0,0);
		this.add(vote_sample_label,c);
		c = getDefaultFieldPanelConstraints(0,0);
		this.add(getFieldPanel(vote_sample,vote_sample_unit),c);

		c = getDefaultLabelConstraints(0,1);
		this.add(first_vote_set_label,c);
		c = getDefaultFieldPanelConstraints(0,1);
		this.add(getFieldPanel(first_vote_set,first_vote_set_unit),c);

		// Analog Vote group
		c = getDefaultLabelConstraints(0,0);
		// The same constraint helpers are reused inside the group panel, so these coordinates
		// restart at 0 and count rows within the group, not the window.
		analog_vote_group.add(voicehold_op_label,c);
		c = getDefaultFieldPanelConstraints(0,0);
		JPanel tmpPanel = getFieldPanel(voicehold_op,null);
		// Insets take top, left, bottom and right, so this replaces the helper's insets with a 30
		// pixel left gap only. The same gap is set for the two rows below, keeping the three group
		// fields aligned.
		c.insets = new Insets(0,30,0,0);
		analog_vote_group.add(tmpPanel,c);

		// First_vote_hld
		c = getDefaultLabelConstraints(0,1);
		analog_vote_group.add(first_vote_hld_label,c);
		c = getDefaultFieldPanelConstraints(0,1);
		tmpPanel =getFieldPanel(first_vote_hld,first_vote_hld_unit);
		c.insets = new Insets(0,30,0,0);
		analog_vote_group.add(tmpPanel,c);

		// Vote Hold
		c = getDefaultLabelConstraints(0,2);
		analog_vote_group.add(vote_hold_label,c);
		c = getDefaultFieldPanelConstraints(0,2);
		tmpPanel = getFieldPanel(vote_hold,vote_hold_unit);
		c.insets = new Insets(0,30,0,0);
		analog_vote_group.add(tmpPanel,c);

		// The group is placed from index 2 with a last argument of 3, and the next window row uses
		// index 5. This leaves indexes 2 to 4 to the group's three inner rows.
		c = getDefaultGroupConstraints(0,2,2,3);
		this.add(analog_vote_group,c);

		c = getDefaultGroupConstraints(2,2,1,1);
		// An empty panel with a preferred size of 0 by 0 goes at the first argument of 2 beside
		// the group, filling that cell without taking up space.
		JPanel dummy_panel = new JPanel();
		dummy_panel.setPreferredSize(new Dimension(0,0));
		this.add(dummy_panel,c);

		c = getDefaultLabelConstraints(0,5);
		this.add(vote_switch_label,c);
		c = getDefaultFieldPanelConstraints(0,5);
		this.add(getFieldPanel(vote_switch,vote_switch_unit),c);

		c = getDefaultLabelConstraints(0,6);
		this.add(line_trans_set_label,c);
		c = getDefaultFieldPanelConstraints(0,6);
		this.add(getFieldPanel(line_trans_set,line_trans_set_unit),c);

		c = getDefaultLabelConstraints(0,7);
		this.add(vote_hyst_label,c);
		c = getDefaultFieldPanelConstraints(0,7);
		this.add(getFieldPanel(vote_hyst,vote_hyst_unit),c);

		this.addButtonInPanel(help_button);
		// The button panel takes index 8, one past vote_hyst at 7, which keeps it below every
		// field.
		c = getDefaultButtonPanelConstraints(0,8);
		this.add(this.buttonPanel,c);
	}

	private void initConfigWindow() {
		// Label, Panel Initialize
		vote_sample_label = WidgetFactory.getInstance().createLabel("");
		vote_sample_unit = WidgetFactory.getInstance().createLabel("");
		vote_sample = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("vote_sample"),metaData.getFieldByName("vote_sample"),vote_sample_label,vote_sample_unit);
		first_vote_set_label = WidgetFactory.getInstance().createLabel("");
		first_vote_set_unit = WidgetFactory.getInstance().createLabel("");
		first_vote_set = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("first_vote_set"),metaData.getFieldByName("first_vote_set"),first_vote_set_label,first_vote_set_unit);

		// createGroup is given the visible title "Analog Vote". The group must exist before
		// initLayout adds its three rows to it.
		analog_vote_group = WidgetFactory.getInstance().createGroup("Analog Vote");
		voicehold_op_label = WidgetFactory.getInstance().createLabel("");
		// The drop-down gets a label but a null unit, unlike the number fields around it.
		voicehold_op = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("voicehold_op"),metaData.getFieldByName("voicehold_op"),voicehold_op_label,null);

		first_vote_hld_label = WidgetFactory.getInstance().createLabel("");
		first_vote_hld_unit = WidgetFactory.getInstance().createLabel("");
		first_vote_hld = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("first_vote_hld"),metaData.getFieldByName("first_vote_hld"),first_vote_hld_label,first_vote_hld_unit);

		vote_hold_label = WidgetFactory.getInstance().createLabel("");
		vote_hold_unit = WidgetFactory.getInstance().createLabel("");
		vote_hold = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("vote_hold"),metaData.getFieldByName("vote_hold"),vote_hold_label,vote_hold_unit);

		vote_switch_label = WidgetFactory.getInstance().createLabel("");
		vote_switch_unit = WidgetFactory.getInstance().createLabel("");
		vote_switch = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("vote_switch"),metaData.getFieldByName("vote_switch"),vote_switch_label,vote_switch_unit);

		line_trans_set_label = WidgetFactory.getInstance().createLabel("");
		line_trans_set_unit = WidgetFactory.getInstance().createLabel("");
		line_trans_set = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("line_trans_set"),metaData.getFieldByName("line_trans_set"),line_trans_set_label,line_trans_set_unit);

		vote_hyst_label = WidgetFactory.getInstance().createLabel("");
		vote_hyst_unit = WidgetFactory.getInstance().createLabel("");
		vote_hyst = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("vote_hyst"),metaData.getFieldByName("vote_hyst"),vote_hyst_label,vote_hyst_unit);

		// The help button comes from the "help" button entry and the form's help tag.
		help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"),metaData.getFormHelpTag());
	}
}
