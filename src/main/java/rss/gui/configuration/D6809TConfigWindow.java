/*
 * Builds a Swing form for the D6809T settings. Each widget is created from the attribute and field
 * entries that D6809TMetadata supplies, placed on a GridBagLayout, and then registered under the
 * same name used for its metadata lookup. The constructor fixes the order: initConfigWindow
 * creates every label, field, group panel and the help button, initLayout places them, and
 * addFieldToConfigWindow registers them. Two group panels, Failsoft and Tickle Source, hold their
 * own label and field rows. The remaining fields and the button panel sit directly in the window.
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
import rss.metadatainfo.configmetadata.D6809TMetadata;

public class D6809TConfigWindow extends ConfigWindow
{
	/**
	 * Field initializers run after super() and before the rest of the constructor body, so this is
	 * set before initConfigWindow reads field, button and help-tag entries from it.
	 */
	FormMetadata metaData = D6809TMetadata.createInstance();
	
	//top-level widgets
	private JComboBox rstat_mode;
	
	//groups
	private JComboBox failsoft;
	private JComboBox line_trc_encode;
	private JComboBox carrier_squelch;
	private JComboBox dual_ct_only;
	private JComboBox failsoft_mod;
	private JComboBox trk_tickle_src;
	
	//scalars
	private JFormattedTextField trk_tickle_tot; 
	private JFormattedTextField csc_log_chan;
	private JFormattedTextField system_id;
	private JComboBox rx_discrim;

	//labels
	private JLabel rstat_mode_label;
	private JLabel failsoft_label;
	private JLabel line_trc_encode_label;
	private JLabel carrier_squelch_label;
	private JLabel dual_ct_only_label;
	private JLabel failsoft_mod_label;
	private JLabel trk_tickle_src_label;
	private JLabel trk_tickle_tot_label;
	private JLabel csc_log_chan_label;
	private JLabel system_id_label;
	private JLabel rx_discrim_label;
	
	//units
	private JLabel trk_tickle_tot_unit;
	
	private JPanel failsoft_group;
	private JPanel trunkingTickle_group;
	private JButton help_button;

	public D6809TConfigWindow()
	{
		super();
		
		// Creation has to come first. initLayout calls add on failsoft_group and
		// trunkingTickle_group, which stay null until this call sets them, so swapping the calls
		// would throw a NullPointerException.
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		setFirstFocusableComponent(rstat_mode);
	}

	
	/**
	 * Each widget is registered under the exact string initConfigWindow used for its metadata
	 * lookup, so a renamed field must change in both places. The help button goes through
	 * addButton instead of addComponent.
	 */
	private void addFieldToConfigWindow()
	{
		addComponent("rstat_mode", rstat_mode);
		addComponent("failsoft", failsoft);
		addComponent("line_trc_encode", line_trc_encode);
		addComponent("carrier_squelch", carrier_squelch);
		addComponent("dual_ct_only", dual_ct_only);
		addComponent("failsoft_mod", failsoft_mod);		
		addComponent("trk_tickle_src", trk_tickle_src);
		addComponent("trk_tickle_tot", trk_tickle_tot);		
		addComponent("csc_log_chan", csc_log_chan);
		addComponent("system_id", system_id);
		addComponent("rx_discrim", rx_discrim);
		addButton("help", help_button);
	}
	
	private void initLayout()
	{
		GridBagConstraints gridBagConstraints ;
		JPanel fieldPanel ;

		setLayout(new GridBagLayout());
		
		// Window row 0 holds rstat_mode. getFieldPanel gets null because this field has no unit
		// label.
		gridBagConstraints = getDefaultLabelConstraints(0,0);
		add(rstat_mode_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,0);
		fieldPanel = getFieldPanel(rstat_mode, null);
		add(fieldPanel,gridBagConstraints);
		
		//group one
		gridBagConstraints = getDefaultLabelConstraints(0,0);
		// Coordinates restart at 0 because they position rows inside failsoft_group rather than in
		// the window; its five entries take rows 0 to 4.
		failsoft_group.add(failsoft_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,0);
		fieldPanel = getFieldPanel(failsoft, null);
		failsoft_group.add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,1);
		failsoft_group.add(line_trc_encode_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,1);
		fieldPanel = getFieldPanel(line_trc_encode, null);
		failsoft_group.add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,2);
		failsoft_group.add(carrier_squelch_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,2);
		fieldPanel = getFieldPanel(carrier_squelch, null);
		failsoft_group.add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,3);
		failsoft_group.add(dual_ct_only_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,3);
		fieldPanel = getFieldPanel(dual_ct_only, null);
		failsoft_group.add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,4);
		failsoft_group.add(failsoft_mod_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,4);
		fieldPanel = getFieldPanel(failsoft_mod, null);
		failsoft_group.add(fieldPanel,gridBagConstraints);
		
		// The group is placed at window row 1 with a fourth argument of 5, matching its five rows.
		// The Tickle Source group then starts at row 6 = 1 + 5.
		gridBagConstraints = getDefaultGroupConstraints(0,1,2,5);
		add(failsoft_group,gridBagConstraints);
		
		//spacer panel
		add(new JPanel(), getDefaultGroupConstraints(3,0,1,3));
		
		//group trunking
		gridBagConstraints = getDefaultLabelConstraints(0,0);
		trunkingTickle_group.add(trk_tickle_src_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,0);		
		fieldPanel = getFieldPanel(trk_tickle_src, null);
		trunkingTickle_group.add(fieldPanel,gridBagConstraints);

		gridBagConstraints = getDefaultLabelConstraints(0,1);
		trunkingTickle_group.add(trk_tickle_tot_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,1);
		// trk_tickle_tot is the only field in this form given a unit label, the same object that
		// was passed to createNumberField.
		fieldPanel = getFieldPanel(trk_tickle_tot, trk_tickle_tot_unit);
		trunkingTickle_group.add(fieldPanel,gridBagConstraints);		
		
		// Row 6 with a fourth argument of 2 puts the next window row at 8 = 6 + 2, where
		// csc_log_chan sits. Growing either group means moving every later row number.
		gridBagConstraints = getDefaultGroupConstraints(0,6,2,2);
		add(trunkingTickle_group,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,8);
		add(csc_log_chan_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,8);
		fieldPanel = getFieldPanel(csc_log_chan, null);
		add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,9);
		add(system_id_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,9);
		fieldPanel = getFieldPanel(system_id,null);
		add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,10);
		add(rx_discrim_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,10);
		fieldPanel = getFieldPanel(rx_discrim,null);
		add(fieldPanel,gridBagConstraints);
		
		//button panel
		addButtonInPanel (help_button);	
		// The inherited buttonPanel, filled by addButtonInPanel just above, takes row 11, directly
		// below rx_discrim at row 10.
		gridBagConstraints = getDefaultButtonPanelConstraints(0,11);
		add(buttonPanel, gridBagConstraints);
	}

	private void initConfigWindow()
	{
		// Every field follows one pattern. An empty label is created first and passed, with the
		// field's attribute and field entries looked up by name, to the factory method for its
		// widget type. Fields without a unit pass null as the last argument.
		WidgetFactory widgetFactory = WidgetFactory.getInstance();
		
		rstat_mode_label = widgetFactory.createLabel("");
		rstat_mode =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("rstat_mode"),
				metaData.getFieldByName("rstat_mode"),
				rstat_mode_label,
				null);
		
		failsoft_group = widgetFactory.createGroup("Failsoft");
		failsoft_label = widgetFactory.createLabel("");
		failsoft =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("failsoft"),
				metaData.getFieldByName("failsoft"),
				failsoft_label,
				null);
		
		line_trc_encode_label = widgetFactory.createLabel("");
		line_trc_encode =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("line_trc_encode"),
				metaData.getFieldByName("line_trc_encode"),
				line_trc_encode_label,
				null);
		
		carrier_squelch_label = widgetFactory.createLabel("");
		carrier_squelch =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("carrier_squelch"),
				metaData.getFieldByName("carrier_squelch"),
				carrier_squelch_label,
				null);
		
		dual_ct_only_label = widgetFactory.createLabel("");
		dual_ct_only =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("dual_ct_only"),
				metaData.getFieldByName("dual_ct_only"),
				dual_ct_only_label,
				null);
		
		failsoft_mod_label = widgetFactory.createLabel("");
		failsoft_mod =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("failsoft_mod"),
				metaData.getFieldByName("failsoft_mod"),
				failsoft_mod_label,
				null);		
		
		trunkingTickle_group = widgetFactory.createGroup("Tickle Source");
		trk_tickle_src_label = widgetFactory.createLabel("");
		trk_tickle_src =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("trk_tickle_src"),
				metaData.getFieldByName("trk_tickle_src"),
				trk_tickle_src_label,
				null);
		
		trk_tickle_tot_label = widgetFactory.createLabel("");
		// The unit label is created before the number field so the same object reaches
		// createNumberField here and getFieldPanel in initLayout.
		trk_tickle_tot_unit = widgetFactory.createLabel("");
		trk_tickle_tot =
			widgetFactory.createNumberField(
				metaData.getFieldAttrByName("trk_tickle_tot"),
				metaData.getFieldByName("trk_tickle_tot"),
				trk_tickle_tot_label,
				trk_tickle_tot_unit);
		
		csc_log_chan_label = widgetFactory.createLabel("");
		csc_log_chan =
			widgetFactory.createNumberField(
				metaData.getFieldAttrByName("csc_log_chan"),
				metaData.getFieldByName("csc_log_chan"),
				csc_log_chan_label,
				null);
		
		system_id_label = widgetFactory.createLabel("");
		// system_id comes from createStringField while csc_log_chan and trk_tickle_tot come from
		// createNumberField; all three are held as JFormattedTextField.
		system_id =
			widgetFactory.createStringField(
				metaData.getFieldAttrByName("system_id"),
				metaData.getFieldByName("system_id"),
				system_id_label,
				null);
		
		rx_discrim_label = widgetFactory.createLabel("");
		rx_discrim =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("rx_discrim"),
				metaData.getFieldByName("rx_discrim"),
				rx_discrim_label,
				null);
		
		// The help button takes its button entry and the form's help tag from the same metadata.
		// initLayout places it and addFieldToConfigWindow registers it under help.
		help_button = widgetFactory.createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
		
	}
}
