/*
 * Builds a Swing configuration form whose fields are all described by one DIRSITEGMetadata
 * instance, arranged in a "System Information" group, a run of standalone rows, a "Wireline
 * Interface" group, one final row and a help button. The constructor creates every widget from the
 * metadata, then places them in a GridBagLayout, then registers them under their metadata names
 * with the inherited ConfigWindow helpers. That order is required, since layout and registration
 * both read the widget fields that initConfigWindow fills. The same string key links each metadata
 * lookup to its addComponent registration.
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
import rss.metadatainfo.configmetadata.DIRSITEGMetadata;

public class DIRSITEGConfigWindow extends ConfigWindow {
	/**
	 * Instance initializers run after super() returns and before the constructor body, so this
	 * metadata already exists when initConfigWindow looks up fields by name.
	 */
	FormMetadata metaData = DIRSITEGMetadata.createInstance();

	private JFormattedTextField system_id;

	private JFormattedTextField site_id;

	private JComboBox site_type;

	/**
	 * A JLabel rather than an input, built by createLabelField, so this value is shown but cannot
	 * be typed into here.
	 */
	private JLabel repeaters_at_site;

	private JComboBox fss_support;

	private JFormattedTextField min_rptr_trunk;

	private JFormattedTextField token_rptr;

	private JComboBox connect_tone;

	private JFormattedTextField access_code;

	private JComboBox voice_on_cntrl;

	private JComboBox max_cc_range;

	private JComboBox failsoft_mod;

	private JComboBox astro_wl_interf;

	private JComboBox ext_tx_clock;

	private JComboBox zc_parity;

	/**
	 * Each caption label is created with empty text and handed to the factory with its widget;
	 * this class never sets label text itself.
	 */
	private JLabel system_id_label;
	private JLabel site_id_label;
	private JLabel site_type_label;
	private JLabel repeaters_at_site_label;
	private JLabel fss_support_label;
	private JLabel min_rptr_trunk_label;
	private JLabel token_rptr_label;
	private JLabel connect_tone_label;
	private JLabel access_code_label;
	private JLabel voice_on_cntrl_label;
	private JLabel max_cc_range_label;
	private JLabel failsoft_mod_label;
	private JLabel astro_wl_interf_label;
	private JLabel ext_tx_clock_label;
	private JLabel zc_parity_label;

	/**
	 * Titled container panels; their child rows use their own grid indices starting at 0, separate
	 * from the outer form's indices.
	 */
	private JPanel systeminformation_group;

	private JPanel wirelineinterface_group;

	private JButton help_button;

	/**
	 * Calling initLayout or addFieldToConfigWindow before initConfigWindow would pass null fields
	 * to add, addComponent and setFirstFocusableComponent.
	 */
	public DIRSITEGConfigWindow() {
		super();
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		setFirstFocusableComponent(system_id);
	}

	/**
	 * Each key here is the same string used for the metadata lookup in initConfigWindow; renaming
	 * one without the other breaks the link between a widget and its metadata entry.
	 */
	private void addFieldToConfigWindow() {
		addComponent("system_id", system_id);
		addComponent("site_id", site_id);
		addComponent("site_type", site_type);
		addComponent("repeaters_at_site", repeaters_at_site);
		addComponent("fss_support", fss_support);
		addComponent("min_rptr_trunk", min_rptr_trunk);
		addComponent("token_rptr", token_rptr);
		addComponent("connect_tone", connect_tone);
		addComponent("access_code", access_code);
		addComponent("voice_on_cntrl", voice_on_cntrl);
		addComponent("max_cc_range", max_cc_range);
		addComponent("failsoft_mod", failsoft_mod);
		addComponent("astro_wl_interf", astro_wl_interf);
		addComponent("ext_tx_clock", ext_tx_clock);
		addComponent("zc_parity", zc_parity);

		// The help button is registered separately from the fields, under the metadata button name
		// "help".
		addButton("help", help_button);
	}

	/**
	 * Outer grid indices: the system group covers 0 to 3, standalone rows run 4 to 11, the
	 * wireline group covers 13 and 14, zc_parity sits at 16 and the button panel at 17.
	 */
	private void initLayout() {
		setLayout(new GridBagLayout());
		systeminformation_group.setLayout(new GridBagLayout());
		// Inside the group, each field takes a label cell and a field-panel cell with the same
		// second index, 0 to 3 for its four fields.
		GridBagConstraints gridBagConstraints = getDefaultLabelConstraints(0, 0);
		systeminformation_group.add(system_id_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 0);
		systeminformation_group.add(getFieldPanel(system_id, null),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 1);
		systeminformation_group.add(site_id_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 1);
		systeminformation_group.add(getFieldPanel(site_id, null),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 2);
		systeminformation_group.add(site_type_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 2);
		systeminformation_group.add(getFieldPanel(site_type, null),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 3);
		systeminformation_group.add(repeaters_at_site_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 3);
		systeminformation_group.add(
				getFieldPanel(repeaters_at_site, null), gridBagConstraints);
		// Built from (0, 0, 2, 4), matching the four rows the group holds, so the first standalone
		// row starts at index 4.
		GridBagConstraints gridBagConstraints20 = getDefaultGroupConstraints(0,
				0, 2, 4);
		add(systeminformation_group, gridBagConstraints20);
		// An empty panel placed with (3, 0, 1, 3); it contains nothing and only takes space in the
		// grid beside the group.
		JPanel verticalSpacingPanel2 = new JPanel();
		gridBagConstraints = getDefaultGroupConstraints(3, 0, 1, 3);
		add(verticalSpacingPanel2, gridBagConstraints);
		addHorizontalSpacer(3);

		// These seven rows are added directly to the window, not to a group, at indices 4 through
		// 11 in step with the group's span.
		gridBagConstraints = getDefaultLabelConstraints(0, 4);
		add(fss_support_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 4);
		add(getFieldPanel(fss_support, null), gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 5);
		add(min_rptr_trunk_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 5);
		add(getFieldPanel(min_rptr_trunk, null), gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 6);
		add(token_rptr_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 6);
		add(getFieldPanel(token_rptr, null), gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 7);
		add(connect_tone_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 7);
		add(getFieldPanel(connect_tone, null), gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 8);
		add(access_code_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 8);
		add(getFieldPanel(access_code, null), gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 9);
		add(voice_on_cntrl_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 9);
		add(getFieldPanel(voice_on_cntrl, null), gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 10);
		add(max_cc_range_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 10);
		add(getFieldPanel(max_cc_range, null), gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 11);
		add(failsoft_mod_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 11);
		add(getFieldPanel(failsoft_mod, null), gridBagConstraints);
		// Spacer at 12, between failsoft_mod at 11 and the wireline group starting at 13.
		addHorizontalSpacer(12);

		// Only two rows, 0 and 1, in the group's own grid; unlike systeminformation_group, this
		// method sets no layout on this panel.
		gridBagConstraints = getDefaultLabelConstraints(0, 0);
		wirelineinterface_group.add(astro_wl_interf_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 0);
		wirelineinterface_group.add(getFieldPanel(astro_wl_interf, null),
				gridBagConstraints);
		gridBagConstraints = getDefaultLabelConstraints(0, 1);
		wirelineinterface_group.add(ext_tx_clock_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 1);
		wirelineinterface_group.add(getFieldPanel(ext_tx_clock, null),
				gridBagConstraints);
		// Starts at 13 with a span of 2, covering 13 and 14, which is why the next spacer is at
		// 15.
		gridBagConstraints = getDefaultGroupConstraints(0, 13, 2, 2);
		add(wirelineinterface_group, gridBagConstraints);
		addHorizontalSpacer(15);

		// zc_parity stands outside both groups, at 16, directly after the spacer.
		gridBagConstraints = getDefaultLabelConstraints(0, 16);
		add(zc_parity_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0, 16);
		add(getFieldPanel(zc_parity, null), gridBagConstraints);

		// The help button has to be in buttonPanel before the panel is placed at 17, the last
		// index used.
		addButtonInPanel(help_button);

		gridBagConstraints = getDefaultButtonPanelConstraints(0, 17);
		add(buttonPanel, gridBagConstraints);
	}

	/**
	 * Every widget is made by the shared WidgetFactory from its metadata attributes and field
	 * entry, with its caption label passed in; none of these fields gets a unit label, so the last
	 * argument is null throughout.
	 */
	private void initConfigWindow() {
		systeminformation_group = WidgetFactory.getInstance().createGroup(
				"System Information");
		system_id_label = WidgetFactory.getInstance().createLabel("");
		// Built as a string field, not a number field, even though site_id below is numeric.
		system_id = WidgetFactory.getInstance().createStringField(
				metaData.getFieldAttrByName("system_id"),
				metaData.getFieldByName("system_id"), system_id_label, null);
		site_id_label = WidgetFactory.getInstance().createLabel("");
		// Number fields are used for site_id, min_rptr_trunk and token_rptr; the combo boxes take
		// their choices from the same metadata calls.
		site_id = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("site_id"),
				metaData.getFieldByName("site_id"), site_id_label, null);
		site_type_label = WidgetFactory.getInstance().createLabel("");
		site_type = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("site_type"),
				metaData.getFieldByName("site_type"), site_type_label, null);
		repeaters_at_site_label = WidgetFactory.getInstance().createLabel("");
		repeaters_at_site = WidgetFactory.getInstance().createLabelField(
				metaData.getFieldAttrByName("repeaters_at_site"),
				metaData.getFieldByName("repeaters_at_site"),
				repeaters_at_site_label, null);
		fss_support_label = WidgetFactory.getInstance().createLabel("");
		fss_support = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("fss_support"),
				metaData.getFieldByName("fss_support"), fss_support_label, null);
		min_rptr_trunk_label = WidgetFactory.getInstance().createLabel("");
		min_rptr_trunk = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("min_rptr_trunk"),
				metaData.getFieldByName("min_rptr_trunk"),
				min_rptr_trunk_label, null);
		token_rptr_label = WidgetFactory.getInstance().createLabel("");
		token_rptr = WidgetFactory.getInstance().createNumberField(
				metaData.getFieldAttrByName("token_rptr"),
				metaData.getFieldByName("token_rptr"), token_rptr_label, null);
		connect_tone_label = WidgetFactory.getInstance().createLabel("");
		connect_tone = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("connect_tone"),
				metaData.getFieldByName("connect_tone"), connect_tone_label,
				null);
		access_code_label = WidgetFactory.getInstance().createLabel("");
		access_code = WidgetFactory.getInstance().createStringField(
				metaData.getFieldAttrByName("access_code"),
				metaData.getFieldByName("access_code"), access_code_label, null);
		voice_on_cntrl_label = WidgetFactory.getInstance().createLabel("");
		voice_on_cntrl = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("voice_on_cntrl"),
				metaData.getFieldByName("voice_on_cntrl"),
				voice_on_cntrl_label, null);
		max_cc_range_label = WidgetFactory.getInstance().createLabel("");
		max_cc_range = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("max_cc_range"),
				metaData.getFieldByName("max_cc_range"), max_cc_range_label,
				null);
		failsoft_mod_label = WidgetFactory.getInstance().createLabel("");
		failsoft_mod = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("failsoft_mod"),
				metaData.getFieldByName("failsoft_mod"), failsoft_mod_label,
				null);
		// Groups are created here but filled only in initLayout, so creation order has no effect
		// on placement.
		wirelineinterface_group = WidgetFactory.getInstance().createGroup(
				"Wireline Interface");
		astro_wl_interf_label = WidgetFactory.getInstance().createLabel("");
		astro_wl_interf = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("astro_wl_interf"),
				metaData.getFieldByName("astro_wl_interf"),
				astro_wl_interf_label, null);
		ext_tx_clock_label = WidgetFactory.getInstance().createLabel("");
		ext_tx_clock = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("ext_tx_clock"),
				metaData.getFieldByName("ext_tx_clock"), ext_tx_clock_label,
				null);
		zc_parity_label = WidgetFactory.getInstance().createLabel("");
		zc_parity = WidgetFactory.getInstance().createComboBox(
				metaData.getFieldAttrByName("zc_parity"),
				metaData.getFieldByName("zc_parity"), zc_parity_label, null);

		// The form's help tag comes from the metadata, together with the "help" button definition.
		help_button = WidgetFactory.getInstance().createHelpButton(
				metaData.getButtonByName("help"), metaData.getFormHelpTag());
	}
}
