/*
 * Builds a form of four drop-down lists (failsoft, failsoft_mode, channel_no and vote_priority),
 * each with a label, plus a help button, all described by the DTRKOTACMetadata form. The
 * constructor creates the widgets first, then places them on a GridBagLayout, then registers each
 * one with the base ConfigWindow under the name used to look up its metadata, and finally gives
 * the first list initial focus. The layout and registration steps read the widget fields, so they
 * must run after initConfigWindow has filled them; otherwise they would be handed null widgets.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DTRKOTACMetadata;

public class DTRKOTACConfigWindow extends ConfigWindow {

	// Field declaration
	FormMetadata metaData = DTRKOTACMetadata.createInstance();
	private JComboBox failsoft;
	private JComboBox failsoft_mode;
	private JComboBox channel_no;
	private JComboBox vote_priority;
	private JLabel failsoft_label;
	private JLabel failsoft_mode_label;
	private JLabel channel_no_label;
	private JLabel vote_priority_label;

	private JButton help_button;

	// Field declaration end

	public DTRKOTACConfigWindow() {
		// Field initializers such as metaData run before this constructor body, so the metadata is
		// already available when the widgets are built here.
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		this.setFirstFocusableComponent(failsoft);
	}
	private void addFieldToConfigWindow() {
		// Field Map Add
		this.addComponent("failsoft",failsoft);
		// These keys match the names passed to getFieldAttrByName and getFieldByName in
		// initConfigWindow, which ties each widget to its metadata field.
		this.addComponent("failsoft_mode",failsoft_mode);
		this.addComponent("channel_no",channel_no);
		this.addComponent("vote_priority",vote_priority);

		//Button Map Add
		this.addButton("help",help_button);
	}

	private void initLayout() {
		// Panel and Static Area Initialize
		this.setLayout(new GridBagLayout());
		// Each row passes the same coordinates to the label and field-panel helpers, so a label
		// and its list share a row index from 0 to 3. The button panel takes index 4, after the
		// last list.
		GridBagConstraints c = getDefaultLabelConstraints(0,0);
		this.add(failsoft_label,c);
		c = getDefaultFieldPanelConstraints(0,0);
		// A null unit is passed here, matching the null unit given when the combo boxes are
		// created.
		this.add(getFieldPanel(failsoft,null),c);

		c = getDefaultLabelConstraints(0,1);
		this.add(failsoft_mode_label,c);
		c = getDefaultFieldPanelConstraints(0,1);
		this.add(getFieldPanel(failsoft_mode,null),c);

		c = getDefaultLabelConstraints(0,2);
		this.add(channel_no_label,c);
		c = getDefaultFieldPanelConstraints(0,2);
		this.add(getFieldPanel(channel_no,null),c);

		c = getDefaultLabelConstraints(0,3);
		this.add(vote_priority_label,c);
		c = getDefaultFieldPanelConstraints(0,3);
		this.add(getFieldPanel(vote_priority,null),c);

		this.addButtonInPanel(help_button);
		c = getDefaultButtonPanelConstraints(0,4);
		this.add(this.buttonPanel,c);
	}

	private void initConfigWindow() {
		// Label, Panel Initialize
		failsoft_label = WidgetFactory.getInstance().createLabel("");
		// Each label starts with empty text and is handed to createComboBox along with the field's
		// attributes and definition; the unit argument is null.
		failsoft = WidgetFactory.getInstance().
			createComboBox(metaData.getFieldAttrByName("failsoft"),metaData.getFieldByName("failsoft"),failsoft_label,null);

		failsoft_mode_label = WidgetFactory.getInstance().createLabel("");
		failsoft_mode = WidgetFactory.getInstance().
			createComboBox(metaData.getFieldAttrByName("failsoft_mode"),metaData.getFieldByName("failsoft_mode"),failsoft_mode_label,null);

		channel_no_label = WidgetFactory.getInstance().createLabel("");
		channel_no = WidgetFactory.getInstance().
			createComboBox(metaData.getFieldAttrByName("channel_no"),metaData.getFieldByName("channel_no"),channel_no_label,null);

		vote_priority_label = WidgetFactory.getInstance().createLabel("");
		vote_priority = WidgetFactory.getInstance().
			createComboBox(metaData.getFieldAttrByName("vote_priority"),metaData.getFieldByName("vote_priority"),vote_priority_label,null);


		// The help button takes its definition from the "help" button entry and its target from
		// the form's help tag.
		help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"),metaData.getFormHelpTag());
	}
}
