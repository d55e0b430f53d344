/*
 * Builds a Swing configuration form whose seven numeric fields, each with a caption label and a
 * unit label, sit in a single "Timeout Timers" group above a help button. The constructor creates
 * the widgets from a DIRSITET1Metadata instance, lays them out in a GridBagLayout, registers them
 * under their metadata names and then sets initial focus. Layout and registration depend on the
 * widgets already existing, so initConfigWindow has to run first. Each field's string key is
 * shared between its metadata lookup and its addComponent registration.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DIRSITET1Metadata;

public class DIRSITET1ConfigWindow extends ConfigWindow {
	/**
	 * Set before the constructor body runs, so initConfigWindow can read field and button
	 * definitions from it.
	 */
	FormMetadata metaData = DIRSITET1Metadata.createInstance();

	private JFormattedTextField item17;

	private JFormattedTextField item18;

	private JFormattedTextField item19;

	private JFormattedTextField item20;

	private JFormattedTextField item21;

	private JFormattedTextField voc_act_time;

	private JFormattedTextField pend_emrg_req;

	private JLabel item17_label;
	private JLabel item18_label;
	private JLabel item19_label;
	private JLabel item20_label;
	private JLabel item21_label;
	private JLabel voc_act_time_label;
	private JLabel pend_emrg_req_label;

	/**
	 * Unit labels start empty and are given both to the factory and to getFieldPanel, so each
	 * field panel carries its unit next to the input.
	 */
	private JLabel item17_unit;
	private JLabel item18_unit;
	private JLabel item19_unit;
	private JLabel item20_unit;
	private JLabel item21_unit;
	private JLabel voc_act_time_unit;
	private JLabel pend_emrg_req_unit;
	
	private JPanel Timeout_timers_group;

	private JButton help_button;


	/**
	 * Focus goes to item17, the first row of the group, and only after the widgets have been
	 * built.
	 */
	public DIRSITET1ConfigWindow() {
		super();
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		setFirstFocusableComponent(item17);
	}

	/**
	 * Keys must match the names passed to getFieldByName in initConfigWindow.
	 */
	private void addFieldToConfigWindow() {
		addComponent("item17", item17);
		addComponent("item18", item18);
		addComponent("item19", item19);
		addComponent("item20", item20);
		addComponent("item21", item21);
		addComponent("voc_act_time", voc_act_time);
		addComponent("pend_emrg_req", pend_emrg_req);
		addButton("help", help_button);
	}

	/**
	 * Unlike the other form, nothing is placed directly in the window except the group, an empty
	 * spacer panel and the button panel.
	 */
	private void initLayout() {
		setLayout(new GridBagLayout());
		// Seven rows, 0 to 6 inside the group, each holding a label and a field panel that also
		// contains the unit label.
		GridBagConstraints gridBagConstraints = getDefaultLabelConstraints(0,
				0);
		Timeout_timers_group.add(item17_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 0);
		Timeout_timers_group.add(getFieldPanel(item17, item17_unit),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 1);
		Timeout_timers_group.add(item18_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 1);
		Timeout_timers_group.add(getFieldPanel(item18, item18_unit),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 2);
		Timeout_timers_group.add(item19_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 2);
		Timeout_timers_group.add(getFieldPanel(item19, item19_unit),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 3);
		Timeout_timers_group.add(item20_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 3);
		Timeout_timers_group.add(getFieldPanel(item20, item20_unit),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 4);
		Timeout_timers_group.add(item21_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 4);
		Timeout_timers_group.add(getFieldPanel(item21, item21_unit),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 5);
		Timeout_timers_group.add(voc_act_time_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 5);
		Timeout_timers_group.add(getFieldPanel(voc_act_time, voc_act_time_unit),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 6);
		Timeout_timers_group.add(pend_emrg_req_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 6);
		Timeout_timers_group.add(getFieldPanel(pend_emrg_req, pend_emrg_req_unit),
				gridBagConstraints);
		// Built from (0, 0, 2, 7) to match the seven rows, which puts the button panel at outer
		// index 7.
		GridBagConstraints gridBagConstraints20 = getDefaultGroupConstraints(0,
				0, 2, 7);
		add(Timeout_timers_group, gridBagConstraints20);
		// An empty panel placed with (3, 0, 1, 3) that only takes space in the grid.
		JPanel verticalSpacingPanel2 = new JPanel();
		gridBagConstraints = getDefaultGroupConstraints(3, 0, 1, 3);
		add(verticalSpacingPanel2, gridBagConstraints);
		// The button must be in buttonPanel before the panel itself is added to the window.
		addButtonInPanel(help_button);
		gridBagConstraints = getDefaultButtonPanelConstraints(0, 7);
		add(buttonPanel, gridBagConstraints);
	}

	/**
	 * All seven fields use createNumberField and follow the same pattern: caption label, unit
	 * label, then the field built from its metadata entry.
	 */
	private void initConfigWindow() {
		Timeout_timers_group = WidgetFactory.getInstance().createGroup(
				"Timeout Timers");
		item17_label = WidgetFactory.getInstance().createLabel("");
		// Created empty; this class never sets unit text itself.
		item17_unit = WidgetFactory.getInstance().createLabel("");
		item17 = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("item17"),
				metaData.getFieldByName("item17"), item17_label, item17_unit);
		item18_label = WidgetFactory.getInstance().createLabel("");
		item18_unit = WidgetFactory.getInstance().createLabel("");
		item18 = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("item18"),
				metaData.getFieldByName("item18"), item18_label, item18_unit);
		item19_label = WidgetFactory.getInstance().createLabel("");
		item19_unit = WidgetFactory.getInstance().createLabel("");
		item19 = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("item19"),
				metaData.getFieldByName("item19"), item19_label, item19_unit);
		item20_label = WidgetFactory.getInstance().createLabel("");
		item20_unit = WidgetFactory.getInstance().createLabel("");
		item20 = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("item20"),
				metaData.getFieldByName("item20"), item20_label, item20_unit);
		item21_label = WidgetFactory.getInstance().createLabel("");
		item21_unit = WidgetFactory.getInstance().createLabel("");
		item21 = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("item21"),
				metaData.getFieldByName("item21"), item21_label, item21_unit);
		voc_act_time_label = WidgetFactory.getInstance().createLabel("");
		voc_act_time_unit = WidgetFactory.getInstance().createLabel("");		
		voc_act_time = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("voc_act_time"),
				metaData.getFieldByName("voc_act_time"), voc_act_time_label, voc_act_time_unit);
		pend_emrg_req_label = WidgetFactory.getInstance().createLabel("");
		pend_emrg_req_unit = WidgetFactory.getInstance().createLabel("");		
		pend_emrg_req = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("pend_emrg_req"),
				metaData.getFieldByName("pend_emrg_req"), pend_emrg_req_label, pend_emrg_req_unit);
		// Uses the "help" button entry and the form's help tag from this form's metadata.
		help_button = WidgetFactory.getInstance().createHelpButton(
				metaData.getButtonByName("help"), metaData.getFormHelpTag());
	}
}
