/*
 * Builds a form for editing one wireline configuration record, with every widget generated from a
 * single metadata instance through the shared WidgetFactory. The constructor runs three steps in a
 * fixed order. initConfigWindow creates the tabs, groups, labels and fields. initLayout places
 * them on a GridBagLayout across three tabs. addFieldToConfigWindow registers each field by string
 * key with the ConfigWindow base. Both later steps dereference fields that only the first step
 * assigns, so reordering the calls leaves them null. The same key string is used for the metadata
 * lookup and for the registration of each field.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.RssTab;
import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DWIRELMetadata;

/**
 * Window for the wireline settings, split into a Wireline tab (with Comparator, Status Tone and
 * Wireline Squelch groups), a TRC tab and an Astro tab; the help button sits in the inherited
 * button panel.
 */
public class DWIRELConfigWindow extends ConfigWindow
{
	/**
	 * Instance field initializers run after super() returns and before the rest of the constructor
	 * body, so this metadata already exists when initConfigWindow looks up field attributes,
	 * fields and the help button.
	 */
	FormMetadata metaData = DWIRELMetadata.createInstance();

	/* Components */
	private JComboBox wireline_oper, con_priority;
	/**
	 * Numeric entries use JFormattedTextField and choice entries use JComboBox; the field type
	 * here must match the factory method called for it in initConfigWindow.
	 */
	private JFormattedTextField out_link_timer;
	private JComboBox equalization, astro_spectra, fallback_cabin;
	private JFormattedTextField fallback_timer;
	private JComboBox status_tone;
	private JFormattedTextField status_tone_frq;
	private JComboBox wl_squelch;
	private JFormattedTextField wlsq_threshold, wlsq_hysteresis;
	private JComboBox remote_control, trc_input, rx_secure_to_wl;
	private JFormattedTextField hlgt_frequency;
	private JComboBox auto_level_ctrl, wl_tx_notch, wl_rx_notch;
	private JFormattedTextField llgt_undetect;
	/**
	 * modem_rx_level is declared as a combo box but, unlike the other combo boxes, also has a unit
	 * label below.
	 */
	private JComboBox astro_wl_interf, alm, dlm, ext_tx_clock, modem_rx_level;
	private JFormattedTextField modem_tx_level;
	private JComboBox rt_rt_config, trc_detection_algorithm, function_tones_detected;

	/* Labels */
	private JLabel wireline_oper_label, con_priority_label, out_link_timer_label, equalization_label;
	/**
	 * Each label is created before its field and passed to the factory call that builds that
	 * field.
	 */
	private JLabel astro_spectra_label, fallback_cabin_label, fallback_timer_label;
	private JLabel status_tone_label;
	private JLabel status_tone_frq_label;
	private JLabel wl_squelch_label;
	private JLabel wlsq_threshold_label, wlsq_hysteresis_label;
	private JLabel remote_control_label, trc_input_label, rx_secure_to_wl_label;
	private JLabel hlgt_frequency_label, auto_level_ctrl_label, wl_tx_notch_label, wl_rx_notch_label, llgt_undetect_label;
	private JLabel astro_wl_interf_label;
	private JLabel alm_label, dlm_label, ext_tx_clock_label;
	private JLabel modem_rx_level_label, modem_tx_level_label, rt_rt_config_label;
	private JLabel trc_detection_algorithm_label, function_tones_detected_label;

	/* Units */
	private JLabel out_link_timer_unit;
	/**
	 * Unit labels exist only for fields that get a unit in initLayout; every other field passes
	 * null for the unit to both the factory and getFieldPanel.
	 */
	private JLabel fallback_timer_unit;
	private JLabel status_tone_frq_unit;
	private JLabel wlsq_threshold_unit, wlsq_hysteresis_unit;
	private JLabel hlgt_frequency_unit, llgt_undetect_unit;
	private JLabel modem_rx_level_unit, modem_tx_level_unit;

	/* Panels */
	private JPanel comparator_group, status_tone_group, wireline_squelch_group, trc_group, astro_group;
	/**
	 * Holds the three tabs in the order given to createTabbedPane; it is registered under its own
	 * name as a component of the window.
	 */
	private RssTabbedPane	m_tabbedPane;
	private RssTab	m_wirelineTab;
	private RssTab	m_trcTab;
	private RssTab	m_astroTab;

	/**
	 * Built from the form's button metadata and help tag, then registered and placed separately
	 * from the data fields.
	 */
	private JButton help_button;

	/**
	 * The calls below must keep this order: initConfigWindow assigns every widget, initLayout adds
	 * them to containers, and addFieldToConfigWindow registers them.
	 */
	public DWIRELConfigWindow()
	{
		super();
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		// Runs last, so wireline_oper has already been created and placed when it is marked as the
		// first component to take focus.
		setFirstFocusableComponent(wireline_oper);
	}

	/**
	 * Registers every data field with the base window under a key equal to the metadata name used
	 * to build it; a new field needs a matching key here and in initConfigWindow.
	 */
	private void addFieldToConfigWindow()
	{
		// register the tabbed pane as a component of the config window
		addComponent(m_tabbedPane.getName(), m_tabbedPane, false, true);

		// Fields on the Wireline tab outside any group.
		addComponent("wireline_oper", wireline_oper);
		addComponent("con_priority", con_priority);
		addComponent("remote_control", remote_control);
		addComponent("trc_input", trc_input);
		addComponent("out_link_timer", out_link_timer);
		addComponent("rx_secure_to_wl", rx_secure_to_wl);
		addComponent("equalization", equalization);

		// Comparator group fields.
		addComponent("astro_spectra", astro_spectra);
		addComponent("fallback_cabin", fallback_cabin);
		addComponent("fallback_timer", fallback_timer);

		// Status Tone group fields.
		addComponent("status_tone", status_tone);
		addComponent("status_tone_frq", status_tone_frq);

		// Wireline Squelch group fields.
		addComponent("wl_squelch", wl_squelch);
		addComponent("wlsq_threshold", wlsq_threshold);
		addComponent("wlsq_hysteresis", wlsq_hysteresis);

		// TRC tab fields.
		addComponent("hlgt_frequency", hlgt_frequency);
		addComponent("auto_level_ctrl", auto_level_ctrl);
		addComponent("wl_tx_notch", wl_tx_notch);
		addComponent("wl_rx_notch", wl_rx_notch);
		addComponent("llgt_undetect", llgt_undetect);
		addComponent("trc_detection_algorithm", trc_detection_algorithm);
		addComponent("function_tones_detected", function_tones_detected);

		// Astro tab fields.
		addComponent("astro_wl_interf", astro_wl_interf);
		addComponent("alm", alm);
		addComponent("dlm", dlm);
		addComponent("ext_tx_clock", ext_tx_clock);
		addComponent("modem_rx_level", modem_rx_level);
		addComponent("modem_tx_level", modem_tx_level);
		addComponent("rt_rt_config", rt_rt_config);

		// The help button goes through addButton rather than addComponent, keeping it apart from
		// the data fields.
		addButton("help", help_button);
	}

	/* Places labels and fields into their groups, the groups into the tabs,
	 * and the tabbed pane and button panel into the window.
	 */
	private void initLayout()
	{
		// Replaces the window's layout so every later add call on the window takes
		// GridBagConstraints.
		setLayout(new GridBagLayout());
	
		// Each row passes the same coordinate pair to the label helper and the field panel helper.
		// Each group's coordinates start again at 0 because a group is its own container.
		comparator_group.add(astro_spectra_label, getDefaultLabelConstraints(0, 0));
		// getFieldPanel wraps a field with its unit label; null is passed where the field has no
		// unit.
		comparator_group.add(getFieldPanel(astro_spectra, null), getDefaultFieldPanelConstraints(0, 0));

		comparator_group.add(fallback_cabin_label, getDefaultLabelConstraints(0, 1));
		comparator_group.add(getFieldPanel(fallback_cabin, null), getDefaultFieldPanelConstraints(0, 1));

		comparator_group.add(fallback_timer_label, getDefaultLabelConstraints(0, 2));
		comparator_group.add(getFieldPanel(fallback_timer, fallback_timer_unit), getDefaultFieldPanelConstraints(0, 2));

		// Status Tone group, two rows.
		status_tone_group.add(status_tone_label, getDefaultLabelConstraints(0, 0));
		status_tone_group.add(getFieldPanel(status_tone, null), getDefaultFieldPanelConstraints(0, 0));

		status_tone_group.add(status_tone_frq_label, getDefaultLabelConstraints(0, 1));
		status_tone_group.add(getFieldPanel(status_tone_frq, status_tone_frq_unit), getDefaultFieldPanelConstraints(0, 1));

		// Wireline Squelch group, three rows; both numeric rows carry units.
		wireline_squelch_group.add(wl_squelch_label, getDefaultLabelConstraints(0, 0));
		wireline_squelch_group.add(getFieldPanel(wl_squelch, null), getDefaultFieldPanelConstraints(0, 0));

		wireline_squelch_group.add(wlsq_threshold_label, getDefaultLabelConstraints(0, 1));
		wireline_squelch_group.add(getFieldPanel(wlsq_threshold, wlsq_threshold_unit), getDefaultFieldPanelConstraints(0, 1));

		wireline_squelch_group.add(wlsq_hysteresis_label, getDefaultLabelConstraints(0, 2));
		wireline_squelch_group.add(getFieldPanel(wlsq_hysteresis, wlsq_hysteresis_unit), getDefaultFieldPanelConstraints(0, 2));

		// TRC group, seven rows numbered 0 to 6.
		trc_group.add(hlgt_frequency_label, getDefaultLabelConstraints(0, 0));
		trc_group.add(getFieldPanel(hlgt_frequency, hlgt_frequency_unit), getDefaultFieldPanelConstraints(0, 0));

		trc_group.add(auto_level_ctrl_label, getDefaultLabelConstraints(0, 1));
		trc_group.add(getFieldPanel(auto_level_ctrl, null), getDefaultFieldPanelConstraints(0, 1));

		trc_group.add(wl_tx_notch_label, getDefaultLabelConstraints(0, 2));
		trc_group.add(getFieldPanel(wl_tx_notch, null), getDefaultFieldPanelConstraints(0, 2));

		trc_group.add(wl_rx_notch_label, getDefaultLabelConstraints(0, 3));
		trc_group.add(getFieldPanel(wl_rx_notch, null), getDefaultFieldPanelConstraints(0, 3));

		trc_group.add(llgt_undetect_label, getDefaultLabelConstraints(0, 4));
		trc_group.add(getFieldPanel(llgt_undetect, llgt_undetect_unit), getDefaultFieldPanelConstraints(0, 4));

		trc_group.add(trc_detection_algorithm_label, getDefaultLabelConstraints(0, 5));
		trc_group.add(getFieldPanel(trc_detection_algorithm, null), getDefaultFieldPanelConstraints(0, 5));

		trc_group.add(function_tones_detected_label, getDefaultLabelConstraints(0, 6));
		trc_group.add(getFieldPanel(function_tones_detected, null), getDefaultFieldPanelConstraints(0, 6));

		// Astro group, seven rows numbered 0 to 6; both modem level rows carry units, including
		// the combo box modem_rx_level.
		astro_group.add(astro_wl_interf_label, getDefaultLabelConstraints(0, 0));
		astro_group.add(getFieldPanel(astro_wl_interf, null), getDefaultFieldPanelConstraints(0, 0));

		astro_group.add(alm_label, getDefaultLabelConstraints(0, 1));
		astro_group.add(getFieldPanel(alm, null), getDefaultFieldPanelConstraints(0, 1));

		astro_group.add(dlm_label, getDefaultLabelConstraints(0, 2));
		astro_group.add(getFieldPanel(dlm, null), getDefaultFieldPanelConstraints(0, 2));

		astro_group.add(ext_tx_clock_label, getDefaultLabelConstraints(0, 3));
		astro_group.add(getFieldPanel(ext_tx_clock, null), getDefaultFieldPanelConstraints(0, 3));

		astro_group.add(modem_rx_level_label, getDefaultLabelConstraints(0, 4));
		astro_group.add(getFieldPanel(modem_rx_level, modem_rx_level_unit), getDefaultFieldPanelConstraints(0, 4));

		astro_group.add(modem_tx_level_label, getDefaultLabelConstraints(0, 5));
		astro_group.add(getFieldPanel(modem_tx_level, modem_tx_level_unit), getDefaultFieldPanelConstraints(0, 5));

		astro_group.add(rt_rt_config_label, getDefaultLabelConstraints(0, 6));
		astro_group.add(getFieldPanel(rt_rt_config, null), getDefaultFieldPanelConstraints(0, 6));
		
		// The Wireline tab pairs fields side by side, one pair at first argument 0 and one at 2,
		// for rows 0, 1 and 3. Row 2 is never used and equalization at row 4 has no partner.
		m_wirelineTab.add(wireline_oper_label, getDefaultLabelConstraints(0, 0));
		m_wirelineTab.add(getFieldPanel(wireline_oper, null), getDefaultFieldPanelConstraints(0, 0));

		m_wirelineTab.add(con_priority_label, 	 getDefaultLabelConstraints(2, 0));
		m_wirelineTab.add(getFieldPanel(con_priority, null), getDefaultFieldPanelConstraints(2, 0));
		
		m_wirelineTab.add(remote_control_label, getDefaultLabelConstraints(0, 1));
		m_wirelineTab.add(getFieldPanel(remote_control, null), getDefaultFieldPanelConstraints(0, 1));

		m_wirelineTab.add(trc_input_label, getDefaultLabelConstraints(2, 1));
		m_wirelineTab.add(getFieldPanel(trc_input, null), getDefaultFieldPanelConstraints(2, 1));
		
		m_wirelineTab.add(out_link_timer_label, 		getDefaultLabelConstraints(0, 3));
		m_wirelineTab.add(getFieldPanel(out_link_timer, out_link_timer_unit), getDefaultFieldPanelConstraints(0, 3));

		m_wirelineTab.add(rx_secure_to_wl_label, 	getDefaultLabelConstraints(2, 3));
		m_wirelineTab.add(getFieldPanel(rx_secure_to_wl, null), getDefaultFieldPanelConstraints(2, 3));
		
		m_wirelineTab.add(equalization_label, 		getDefaultLabelConstraints(0, 4));
		m_wirelineTab.add(getFieldPanel(equalization, null), getDefaultFieldPanelConstraints(0, 4));

		// The groups stack down the Wireline tab. Each group starts at the previous start plus the
		// previous fourth argument: 5 + 4 = 9 for Status Tone, 9 + 3 = 12 for Wireline Squelch,
		// and 12 + 5 = 17, the row later given to the button panel. Changing a group's size means
		// shifting the rows after it.
		m_wirelineTab.add(comparator_group, getDefaultGroupConstraints(0, 5, 2, 4));

		m_wirelineTab.add(status_tone_group, getDefaultGroupConstraints(0, 9, 2, 3));

		m_wirelineTab.add(wireline_squelch_group, getDefaultGroupConstraints(0, 12, 2, 5));
		
		
		// The default group constraints are adjusted for a single group filling a tab. With weight
		// 1.0 in both directions the cell takes all spare space. With fill NONE the group stays at
		// its preferred size, and the NORTHWEST anchor pins it to the top-left corner instead of
		// centring it.
		GridBagConstraints constraints = getDefaultGroupConstraints(0, 0, 0, 1);
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.NONE;
		m_trcTab.add(trc_group, constraints);
		
		// A fresh constraints object with the same settings is fetched for the Astro tab, so its
		// group sits top-left like the TRC group.
		constraints = getDefaultGroupConstraints(0, 0, 0, 1);
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.NONE;
		m_astroTab.add(astro_group, constraints);

		// The tabbed pane fills the first cell of the window's own grid, above the button panel.
		add(m_tabbedPane, getDefaultGroupConstraints(0, 0, 0, 1));	

		// The help button must be put into the inherited buttonPanel before that panel is added to
		// the window.
		addButtonInPanel(help_button);
		// Row 17 matches the end of the last Wireline tab group computed above.
		add(buttonPanel, getDefaultButtonPanelConstraints(0,17));	
	}

	/**
	 * Creates every widget. Tabs come first because the tabbed pane is built from an array of
	 * them. Groups are created here but stay empty until initLayout fills them.
	 */
	private void initConfigWindow()
	{
		// create tabs to hang on tabbedpane
		m_wirelineTab = new RssTab("wireline", "Wireline");
		// The first argument of each tab is a short key and the second its display text.
		m_trcTab = new RssTab("trc", "TRC");
		m_astroTab = new RssTab("astro", "Astro");
        
		// The array order sets the tab order: Wireline, TRC, Astro.
		m_tabbedPane = WidgetFactory.getInstance().createTabbedPane("basic_advanced", new RssTab[] {m_wirelineTab, m_trcTab, m_astroTab});
		
		// Wireline Tab: basic controls for wireline configuration data
		wireline_oper_label = WidgetFactory.getInstance().createLabel("");
		// Every field follows this pattern: a label, then a factory call with the field's
		// attribute and field entries, looked up by the same name, plus the label and an optional
		// unit label.
		wireline_oper = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("wireline_oper"), metaData.getFieldByName("wireline_oper"), wireline_oper_label, null);
		
		con_priority_label = WidgetFactory.getInstance().createLabel("");
		con_priority = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("con_priority"), metaData.getFieldByName("con_priority"), con_priority_label, null);

		out_link_timer_label = WidgetFactory.getInstance().createLabel("");
		out_link_timer_unit = WidgetFactory.getInstance().createLabel("");
		// Number fields get a unit label as the last argument, and that same label is later passed
		// to getFieldPanel.
		out_link_timer = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("out_link_timer"), metaData.getFieldByName("out_link_timer"), out_link_timer_label, out_link_timer_unit);

		equalization_label = WidgetFactory.getInstance().createLabel("");
		equalization = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("equalization"), metaData.getFieldByName("equalization"), equalization_label, null);

	    // Comparator Group
		comparator_group = WidgetFactory.getInstance().createGroup("Comparator");

		// Comparator fields are built right after their group, but only initLayout adds them to
		// it.
		astro_spectra_label = WidgetFactory.getInstance().createLabel("");
		astro_spectra = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("astro_spectra"), metaData.getFieldByName("astro_spectra"), astro_spectra_label, null);

		fallback_cabin_label = WidgetFactory.getInstance().createLabel("");
		fallback_cabin = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("fallback_cabin"), metaData.getFieldByName("fallback_cabin"), fallback_cabin_label, null);

		fallback_timer_label = WidgetFactory.getInstance().createLabel("");
		fallback_timer_unit = WidgetFactory.getInstance().createLabel("");
		fallback_timer = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("fallback_timer"), metaData.getFieldByName("fallback_timer"), fallback_timer_label, fallback_timer_unit);

		// Status Tone group and its two fields.
		status_tone_group = WidgetFactory.getInstance().createGroup("Status Tone");

		status_tone_label = WidgetFactory.getInstance().createLabel("");
		status_tone = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("status_tone"), metaData.getFieldByName("status_tone"), status_tone_label, null);

		status_tone_frq_label = WidgetFactory.getInstance().createLabel("");
		status_tone_frq_unit = WidgetFactory.getInstance().createLabel("");
		status_tone_frq = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("status_tone_frq"), metaData.getFieldByName("status_tone_frq"), status_tone_frq_label, status_tone_frq_unit);

		// Wireline Squelch group; its threshold and hysteresis fields are numeric and have units.
		wireline_squelch_group = WidgetFactory.getInstance().createGroup("Wireline Squelch");

		wl_squelch_label = WidgetFactory.getInstance().createLabel("");
		wl_squelch = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("wl_squelch"), metaData.getFieldByName("wl_squelch"), wl_squelch_label, null);
	    
		wlsq_threshold_label = WidgetFactory.getInstance().createLabel("");
		wlsq_threshold_unit = WidgetFactory.getInstance().createLabel("");
		wlsq_threshold = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("wlsq_threshold"), metaData.getFieldByName("wlsq_threshold"), wlsq_threshold_label, wlsq_threshold_unit);
		
		wlsq_hysteresis_label = WidgetFactory.getInstance().createLabel("");
		wlsq_hysteresis_unit = WidgetFactory.getInstance().createLabel("");
		wlsq_hysteresis = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("wlsq_hysteresis"), metaData.getFieldByName("wlsq_hysteresis"), wlsq_hysteresis_label, wlsq_hysteresis_unit);

		// These three fields are built after the groups but are placed directly on the Wireline
		// tab, not in a group.
		remote_control_label = WidgetFactory.getInstance().createLabel("");
		remote_control = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("remote_control"), metaData.getFieldByName("remote_control"), remote_control_label, null);

		trc_input_label = WidgetFactory.getInstance().createLabel("");
		trc_input = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("trc_input"), metaData.getFieldByName("trc_input"), trc_input_label, null);

		rx_secure_to_wl_label = WidgetFactory.getInstance().createLabel("");
		rx_secure_to_wl = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rx_secure_to_wl"), metaData.getFieldByName("rx_secure_to_wl"), rx_secure_to_wl_label, null);
			
		
		// TRC Group
		trc_group = WidgetFactory.getInstance().createGroup("TRC");

		// TRC group fields; only hlgt_frequency and llgt_undetect are numeric with units.
		hlgt_frequency_label = WidgetFactory.getInstance().createLabel("");
		hlgt_frequency_unit = WidgetFactory.getInstance().createLabel("");
		hlgt_frequency = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("hlgt_frequency"), metaData.getFieldByName("hlgt_frequency"), hlgt_frequency_label, hlgt_frequency_unit);

		auto_level_ctrl_label = WidgetFactory.getInstance().createLabel("");
		auto_level_ctrl = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("auto_level_ctrl"), metaData.getFieldByName("auto_level_ctrl"), auto_level_ctrl_label, null);

		wl_tx_notch_label = WidgetFactory.getInstance().createLabel("");
		wl_tx_notch = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("wl_tx_notch"), metaData.getFieldByName("wl_tx_notch"), wl_tx_notch_label, null);

		wl_rx_notch_label = WidgetFactory.getInstance().createLabel("");
		wl_rx_notch = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("wl_rx_notch"), metaData.getFieldByName("wl_rx_notch"), wl_rx_notch_label, null);

		llgt_undetect_label = WidgetFactory.getInstance().createLabel("");
		llgt_undetect_unit = WidgetFactory.getInstance().createLabel("");
		llgt_undetect = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("llgt_undetect"), metaData.getFieldByName("llgt_undetect"), llgt_undetect_label, llgt_undetect_unit);

		trc_detection_algorithm_label = WidgetFactory.getInstance().createLabel("");
		trc_detection_algorithm = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("trc_detection_algorithm"), metaData.getFieldByName("trc_detection_algorithm"), trc_detection_algorithm_label, null);

		function_tones_detected_label = WidgetFactory.getInstance().createLabel("");
		// Last TRC field, placed in row 6 of the TRC group.
		function_tones_detected = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("function_tones_detected"), metaData.getFieldByName("function_tones_detected"), function_tones_detected_label, null);	

		// ASTRO Group
		astro_group = WidgetFactory.getInstance().createGroup("ASTRO");

		// Astro group fields; all are combo boxes except modem_tx_level.
		astro_wl_interf_label = WidgetFactory.getInstance().createLabel("");
		astro_wl_interf = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("astro_wl_interf"), metaData.getFieldByName("astro_wl_interf"), astro_wl_interf_label, null);

		alm_label = WidgetFactory.getInstance().createLabel("");
		alm = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("alm"), metaData.getFieldByName("alm"), alm_label, null);

		dlm_label = WidgetFactory.getInstance().createLabel("");
		dlm = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("dlm"), metaData.getFieldByName("dlm"), dlm_label, null);

		ext_tx_clock_label = WidgetFactory.getInstance().createLabel("");
		ext_tx_clock = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("ext_tx_clock"), metaData.getFieldByName("ext_tx_clock"), ext_tx_clock_label, null);

		modem_rx_level_label = WidgetFactory.getInstance().createLabel("");
		modem_rx_level_unit = WidgetFactory.getInstance().createLabel("");
		// The only combo box created with a unit label instead of null; the same unit label is
		// used for its field panel in initLayout.
		modem_rx_level = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("modem_rx_level"), metaData.getFieldByName("modem_rx_level"), modem_rx_level_label, modem_rx_level_unit);

		modem_tx_level_label = WidgetFactory.getInstance().createLabel("");
		modem_tx_level_unit = WidgetFactory.getInstance().createLabel("");
		// Numeric field with a unit, placed in row 5 of the Astro group.
		modem_tx_level = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("modem_tx_level"), metaData.getFieldByName("modem_tx_level"), modem_tx_level_label, modem_tx_level_unit);

		rt_rt_config_label = WidgetFactory.getInstance().createLabel("");
		rt_rt_config = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("rt_rt_config"), metaData.getFieldByName("rt_rt_config"), rt_rt_config_label, null);

		// The help button is built from the form's "help" button metadata together with the
		// form-level help tag, both from the same metadata instance as the fields.
		help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
	}
}
