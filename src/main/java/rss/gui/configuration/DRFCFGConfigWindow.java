/*
 * Builds a Swing configuration form whose 18 input widgets (9 combo boxes and 9 number fields),
 * labels and unit labels are all produced by the shared WidgetFactory from the field and button
 * descriptions in one FormMetadata instance. The constructor runs three steps in a fixed order:
 * create every widget, place them on a GridBagLayout, then register each input under its metadata
 * name with the ConfigWindow base class. Six fields are nested inside three titled group panels,
 * which then sit in the main grid beside empty padding panels. A help button and the inherited
 * button panel take the bottom row.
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
import rss.metadatainfo.configmetadata.DRFCFGMetadata;

/**
 * A config window (view) that allows user to configure CFG related attributes.
 */
public class DRFCFGConfigWindow extends ConfigWindow
{
	// MODULE DATA SECTION /////////////////////////////////
	FormMetadata metaData = DRFCFGMetadata.createInstance();

	// UI WIDGETS SECTION //////////////////////////////////
	private JComboBox repeater_oper;
	/**
	 * Combo boxes are built from choice metadata and number fields from numeric metadata. The
	 * factory call that creates each one decides which kind a field gets, so changing a field's
	 * kind means changing both its declaration here and its factory call.
	 */
	private JComboBox fast_keyup;
	private JFormattedTextField max_deviation;
	private JFormattedTextField car_malf_tot;
	private JFormattedTextField low_speed_data;
	private JComboBox antenna_relay;
	private JFormattedTextField ant_relay_delay;
	private JFormattedTextField call_sign_inter;
	private JComboBox last_active_chn;
	private JFormattedTextField startup_chn;
	private JComboBox fade_tolerance;
	private JComboBox rdlap_repeat;
	private JFormattedTextField rdlap_wl_dod;
	private JComboBox simul_tx_filter;
	private JComboBox simulcast_pl_rb;
	private JFormattedTextField rx_fade_timer;
	private JFormattedTextField fade_eom_timer;
	private JComboBox enhanced_squelch;
	/**
	 * Labels are created with empty text and handed to the factory together with the field's
	 * metadata. The factory receives the label, so the form itself never sets label text.
	 */
	private JLabel repeater_oper_label;
	private JLabel fast_keyup_label;
	private JLabel max_deviation_label;
	private JLabel car_malf_tot_label;
	private JLabel low_speed_data_label;
	private JLabel antenna_relay_label;
	private JLabel ant_relay_delay_label;
	private JLabel call_sign_inter_label;
	private JLabel last_active_chn_label;
	private JLabel startup_chn_label;
	private JLabel fade_tolerance_label;
	private JLabel rdlap_repeat_label;
	private JLabel rdlap_wl_dod_label;
	private JLabel simul_tx_filter_label;
	private JLabel simulcast_pl_rb_label;
	private JLabel rx_fade_timer_label;
	private JLabel fade_eom_timer_label;
	private JLabel enhanced_squelch_label;
	/**
	 * Only eight of the nine number fields have a unit label. startup_chn and every combo box pass
	 * null for the unit, both to the factory and to getFieldPanel.
	 */
	private JLabel max_deviation_unit;
	private JLabel car_malf_tot_unit;
	private JLabel low_speed_data_unit;
	private JLabel ant_relay_delay_unit;
	private JLabel call_sign_inter_unit;
	private JLabel rdlap_wl_dod_unit;
	private JLabel rx_fade_timer_unit;
	private JLabel fade_eom_timer_unit;
	/**
	 * Titled sub-panels ("Antenna", "PACKET DATA", "Securenet"), each holding two fields.
	 * initLayout fills each one before adding it to the main grid.
	 */
	private JPanel antenna_group;
	private JPanel astro_rdlap_group;
	private JPanel securenet_group;
	/**
	 * Created from the "help" button metadata and the form's help tag, registered by addButton and
	 * shown through the inherited buttonPanel.
	 */
	private JButton help_button;

	// CONSTRUCTORS SECTION ////////////////////////////////
	/**
	 * Constructs a DRFCFGConfigWindow object.
	 */
	public DRFCFGConfigWindow()
	{
		// Must run first, because initLayout and addFieldToConfigWindow both read the widget
		// fields, which stay null until this call. metaData is already set here, since field
		// initializers run before the constructor body.
		initConfigWindow();
		// Lays out the widgets before they are registered. Swapping this with the next call only
		// changes the order of the two steps, as long as both come after initConfigWindow.
		initLayout();
		addFieldToConfigWindow();

		// Keyboard focus starts on the top-left field of the form, row 0.
		setFirstFocusableComponent(repeater_oper);
	}

	// MODULE METHODS SECTION //////////////////////////////
	/**
	 * Add all the input fields and buttons in the window.
	 */
	private void addFieldToConfigWindow()
	{
		// Each key must match the name passed to metaData.getFieldByName/getFieldAttrByName for
		// the same widget in initConfigWindow. A misspelled key would register the widget under a
		// name the metadata does not use.
		addComponent("repeater_oper", repeater_oper);
		addComponent("fast_keyup", fast_keyup);
		addComponent("max_deviation", max_deviation);
		addComponent("car_malf_tot", car_malf_tot);
		addComponent("low_speed_data", low_speed_data);
		addComponent("antenna_relay", antenna_relay);
		addComponent("ant_relay_delay", ant_relay_delay);
		addComponent("call_sign_inter", call_sign_inter);
		addComponent("last_active_chn", last_active_chn);
		addComponent("startup_chn", startup_chn);
		addComponent("fade_tolerance", fade_tolerance);
		addComponent("rdlap_repeat", rdlap_repeat);
		addComponent("rdlap_wl_dod", rdlap_wl_dod);
		addComponent("simul_tx_filter", simul_tx_filter);
		addComponent("simulcast_pl_rb", simulcast_pl_rb);
		addComponent("rx_fade_timer", rx_fade_timer);
		addComponent("fade_eom_timer", fade_eom_timer);
		addComponent("enhanced_squelch", enhanced_squelch);

		// Registered separately from the 18 input components through addButton, under the same
		// "help" name used to fetch its metadata.
		addButton("help", help_button);
	}

	/**
	 * Lay out the widgets for this window.
	 */
	private void initLayout()
	{
		// The main window and each group panel are laid out independently. Group rows restart at 0
		// inside their panel, while main-grid rows run from 0 to 21.
		setLayout(new GridBagLayout());
		// gbc and cons are reassigned before every add call, so no constraints object is shared
		// between two components.
		GridBagConstraints gbc = null;
		GridBagConstraints cons = null;

		// antenna_relay radio config field and group box
		// ////////////////////////////////////////////////////
		gbc = getDefaultLabelConstraints(0, 0);
		// Inside a group, the label and its field panel get identical (column, row) arguments. The
		// two constraint helpers are what separate them.
		antenna_group.add(antenna_relay_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 0);
		// antenna_relay is a combo box with no unit, so null is passed as the unit label.
		antenna_group.add(getFieldPanel(antenna_relay, null), cons);

		// ant_relay_delay radio config field
		gbc = getDefaultLabelConstraints(0, 1);
		antenna_group.add(ant_relay_delay_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 1);
		antenna_group.add(getFieldPanel(ant_relay_delay, ant_relay_delay_unit), cons);

		// rdlap_repeat and rdlap_wl_dod radio config fields and group box
		// //////////////////////////////////////////////////////////
		gbc = getDefaultLabelConstraints(0, 0);
		// Same two-row pattern as the Antenna group: a combo box at row 0 and a number field with
		// its unit at row 1.
		astro_rdlap_group.add(rdlap_repeat_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 0);
		astro_rdlap_group.add(getFieldPanel(rdlap_repeat, null), cons);

		gbc = getDefaultLabelConstraints(0, 1);
		astro_rdlap_group.add(rdlap_wl_dod_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 1);
		astro_rdlap_group.add(getFieldPanel(rdlap_wl_dod, rdlap_wl_dod_unit), cons);

		// rx_fade_timer and fade_eom_timer radio config fields and group box
		// ///////////////////////////////////////////////////////
		gbc = getDefaultLabelConstraints(0, 0);
		// Both Securenet fields are numeric, so each carries its own unit label.
		securenet_group.add(rx_fade_timer_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 0);
		securenet_group.add(getFieldPanel(rx_fade_timer, rx_fade_timer_unit), cons);

		gbc = getDefaultLabelConstraints(0, 1);
		securenet_group.add(fade_eom_timer_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 1);
		securenet_group.add(getFieldPanel(fade_eom_timer, fade_eom_timer_unit), cons);

		// repeater_oper
		gbc = getDefaultLabelConstraints(0, 0);
		// Main-grid fields take consecutive rows 0 to 4 before the first group.
		add(repeater_oper_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 0);
		add(getFieldPanel(repeater_oper, null), cons);

		// fast_keyup
		gbc = getDefaultLabelConstraints(0, 1);
		add(fast_keyup_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 1);
		add(getFieldPanel(fast_keyup, null), cons);

		// max_deviation
		gbc = getDefaultLabelConstraints(0, 2);
		add(max_deviation_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 2);
		add(getFieldPanel(max_deviation, max_deviation_unit), cons);

		// car_malf_tot
		gbc = getDefaultLabelConstraints(0, 3);
		add(car_malf_tot_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 3);
		add(getFieldPanel(car_malf_tot, car_malf_tot_unit), cons);

		// low_speed_data
		gbc = getDefaultLabelConstraints(0, 4);
		add(low_speed_data_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 4);
		add(getFieldPanel(low_speed_data, low_speed_data_unit), cons);

		// antenna_relay radio config group box
		gbc = getDefaultGroupConstraints(0, 5, 2, 3);
		add(antenna_group, gbc);

		// dummy group box for padding
		add(new JPanel(), getDefaultGroupConstraints(2, 5, 1, 1));

		// call_sign_inter
		gbc = getDefaultLabelConstraints(0, 8);
		add(call_sign_inter_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 8);
		add(getFieldPanel(call_sign_inter, call_sign_inter_unit), cons);

		// last_active_chn
		gbc = getDefaultLabelConstraints(0, 9);
		add(last_active_chn_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 9);
		add(getFieldPanel(last_active_chn, null), cons);

		// startup_chn
		gbc = getDefaultLabelConstraints(0, 10);
		add(startup_chn_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 10);
		// startup_chn is a number field created without a unit label, so its panel gets null like
		// the combo boxes.
		add(getFieldPanel(startup_chn, null), cons);

		// fade_tolerance
		gbc = getDefaultLabelConstraints(0, 11);
		add(fade_tolerance_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 11);
		add(getFieldPanel(fade_tolerance, null), cons);

		// rdlap_repeat and rdlap_wl_dod group box
		gbc = getDefaultGroupConstraints(0, 12, 2, 3);
		add(astro_rdlap_group, gbc);

		// dummy group box for padding
		add(new JPanel(), getDefaultGroupConstraints(2, 12, 1, 1));

		// simul_tx_filter
		gbc = getDefaultLabelConstraints(0, 15);
		add(simul_tx_filter_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 15);
		add(getFieldPanel(simul_tx_filter, null), cons);

		// simulcast_pl_rb
		gbc = getDefaultLabelConstraints(0, 16);
		add(simulcast_pl_rb_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 16);
		add(getFieldPanel(simulcast_pl_rb, null), cons);

		// rx_fade_timer and fade_eom_timer group box
		gbc = getDefaultGroupConstraints(0, 18, 2, 3);
		add(securenet_group, gbc);

		// dummy group box for padding
		add(new JPanel(), getDefaultGroupConstraints(2, 18, 1, 1));

		// enhanced_squelch
		gbc = getDefaultLabelConstraints(0, 17);
		add(enhanced_squelch_label, gbc);
		cons = getDefaultFieldPanelConstraints(0, 17);
		add(getFieldPanel(enhanced_squelch, null), cons);

		// help button
		addButtonInPanel(help_button);
		gbc = getDefaultButtonPanelConstraints(0, 21);
		add(buttonPanel, gbc);
	}

	/**
	 * Initialize config window and all of its internal components. Sets up the properties of the entire window.
	 */
	private void initConfigWindow()
	{
		// Each label is created before its widget because the factory call for the widget takes
		// the label as an argument.
		repeater_oper_label = WidgetFactory.getInstance().createLabel("");
		// Both the field attributes and the field value are looked up by the same name string.
		// That name is reused in addFieldToConfigWindow.
		repeater_oper = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("repeater_oper"), metaData.getFieldByName("repeater_oper"), repeater_oper_label,
		    null);

		fast_keyup_label = WidgetFactory.getInstance().createLabel("");
		fast_keyup = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("fast_keyup"), metaData.getFieldByName("fast_keyup"), fast_keyup_label, null);

		max_deviation_label = WidgetFactory.getInstance().createLabel("");
		max_deviation_unit = WidgetFactory.getInstance().createLabel("");
		// Number fields take a unit label as their fourth argument. For example, max_deviation
		// gets max_deviation_unit, and getFieldPanel later places that same label in its panel.
		max_deviation = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("max_deviation"), metaData.getFieldByName("max_deviation"), max_deviation_label,
		    max_deviation_unit);

		car_malf_tot_label = WidgetFactory.getInstance().createLabel("");
		car_malf_tot_unit = WidgetFactory.getInstance().createLabel("");
		car_malf_tot = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("car_malf_tot"), metaData.getFieldByName("car_malf_tot"), car_malf_tot_label,
		    car_malf_tot_unit);

		low_speed_data_label = WidgetFactory.getInstance().createLabel("");
		low_speed_data_unit = WidgetFactory.getInstance().createLabel("");
		low_speed_data = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("low_speed_data"), metaData.getFieldByName("low_speed_data"), low_speed_data_label,
		    low_speed_data_unit);

		// Group panels are created here but only filled in initLayout. The title string is the
		// only argument the factory receives.
		antenna_group = WidgetFactory.getInstance().createGroup("Antenna");

		antenna_relay_label = WidgetFactory.getInstance().createLabel("");
		antenna_relay = WidgetFactory.getInstance()
								.createComboBox(metaData.getFieldAttrByName("antenna_relay"), 
							                    metaData.getFieldByName("antenna_relay"), 
							                    antenna_relay_label,
							                    null);

		ant_relay_delay_label = WidgetFactory.getInstance().createLabel("");
		ant_relay_delay_unit = WidgetFactory.getInstance().createLabel("");
		ant_relay_delay = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("ant_relay_delay"), metaData.getFieldByName("ant_relay_delay"), ant_relay_delay_label,
		    ant_relay_delay_unit);

		call_sign_inter_label = WidgetFactory.getInstance().createLabel("");
		call_sign_inter_unit = WidgetFactory.getInstance().createLabel("");
		call_sign_inter = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("call_sign_inter"), metaData.getFieldByName("call_sign_inter"), call_sign_inter_label,
		    call_sign_inter_unit);

		last_active_chn_label = WidgetFactory.getInstance().createLabel("");
		last_active_chn = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("last_active_chn"), metaData.getFieldByName("last_active_chn"), last_active_chn_label,
		    null);

		startup_chn_label = WidgetFactory.getInstance().createLabel("");
		// The one number field built without a unit: null is passed where the other number fields
		// pass their unit label.
		startup_chn = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("startup_chn"), metaData.getFieldByName("startup_chn"), startup_chn_label, null);

		fade_tolerance_label = WidgetFactory.getInstance().createLabel("");
		fade_tolerance = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("fade_tolerance"), metaData.getFieldByName("fade_tolerance"), fade_tolerance_label, null);

		// Holds rdlap_repeat and rdlap_wl_dod, created right below.
		astro_rdlap_group = WidgetFactory.getInstance().createGroup("PACKET DATA");

		rdlap_repeat_label = WidgetFactory.getInstance().createLabel("");
		rdlap_repeat = WidgetFactory.getInstance()
								.createComboBox(metaData.getFieldAttrByName("rdlap_repeat"), 
							                    metaData.getFieldByName("rdlap_repeat"), 
							                    rdlap_repeat_label,
							                    null);

		rdlap_wl_dod_label = WidgetFactory.getInstance().createLabel("");
		rdlap_wl_dod_unit = WidgetFactory.getInstance().createLabel("");
		rdlap_wl_dod = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("rdlap_wl_dod"), metaData.getFieldByName("rdlap_wl_dod"), rdlap_wl_dod_label,
		    rdlap_wl_dod_unit);

		simul_tx_filter_label = WidgetFactory.getInstance().createLabel("");
		simul_tx_filter = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("simul_tx_filter"), metaData.getFieldByName("simul_tx_filter"), simul_tx_filter_label,
		    null);

		simulcast_pl_rb_label = WidgetFactory.getInstance().createLabel("");
		simulcast_pl_rb = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("simulcast_pl_rb"), metaData.getFieldByName("simulcast_pl_rb"), simulcast_pl_rb_label,
		    null);

		// Holds the two fade timers, rx_fade_timer and fade_eom_timer.
		securenet_group = WidgetFactory.getInstance().createGroup("Securenet");

		rx_fade_timer_label = WidgetFactory.getInstance().createLabel("");
		rx_fade_timer_unit = WidgetFactory.getInstance().createLabel("");
		rx_fade_timer = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("rx_fade_timer"), metaData.getFieldByName("rx_fade_timer"), rx_fade_timer_label,
		    rx_fade_timer_unit);

		fade_eom_timer_label = WidgetFactory.getInstance().createLabel("");
		fade_eom_timer_unit = WidgetFactory.getInstance().createLabel("");
		fade_eom_timer = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("fade_eom_timer"), metaData.getFieldByName("fade_eom_timer"), fade_eom_timer_label,
		    fade_eom_timer_unit);

		enhanced_squelch_label = WidgetFactory.getInstance().createLabel("");
		enhanced_squelch = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("enhanced_squelch"), metaData.getFieldByName("enhanced_squelch"), enhanced_squelch_label,
		    null);

		// Unlike the input widgets, the help button takes button metadata plus the form-wide help
		// tag, and it gets no label.
		help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
	}
}
