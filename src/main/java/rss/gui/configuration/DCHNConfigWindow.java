/*
 * Builds a Swing form for one channel record of a DCHN configuration and wires every input to the
 * field and button definitions held in a DCHNMetadata instance. Construction runs in a fixed
 * order. initConfigWindow asks the shared WidgetFactory for each label, unit label, field, group
 * panel, tab and button, keyed by metadata field names. initLayout then places those widgets with
 * GridBagLayout onto the window, a Basic tab, an Advanced tab and titled group panels.
 * addFieldToConfigWindow registers each field and button with the inherited ConfigWindow under the
 * same names, so the metadata keys tie creation and registration together.
 */
package rss.gui.configuration;

import java.awt.Dimension;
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
import rss.metadatainfo.configmetadata.DCHNMetadata;

/**
 * Leans on inherited helpers for everything beyond widget placement: constraint builders, spacers,
 * field panels, the button panel and component registration.
 */
public class DCHNConfigWindow extends ConfigWindow {

	/**
	 * Instance initializers run before the constructor body, so this metadata is already in place
	 * when initConfigWindow reads field and button definitions from it.
	 */
	FormMetadata metaData = DCHNMetadata.createInstance();

	/**
	 * Number field for the channel number. It sits above the tabs on the window itself and is made
	 * the first focusable component once construction finishes.
	 */
	private JFormattedTextField channel;
	/**
	 * Display-only counterpart built by createLabelField with no caption or unit label. It is
	 * registered like an input but never edited through a text field.
	 */
	private JLabel channel_num;
	private JFormattedTextField rx_freq;
	private JFormattedTextField tx_freq;
	private JFormattedTextField rx2_freq;
	private JFormattedTextField tx_idle_freq;
	/**
	 * Raw JComboBox types are kept as written. Each combo's contents come from the metadata passed
	 * to createComboBox, not from anything in this class.
	 */
	private JComboBox mod_type;
	private JComboBox rated_dev;
	private JComboBox chn_spacing;
	private JFormattedTextField callsign;
	private JComboBox callsign_wl;
	private JFormattedTextField acc_tbl_num;
	private JComboBox carrier_sql_trs;
	private JComboBox rx_active;
	private JComboBox rptr_active;
	private JComboBox rptr_holdin;
	private JComboBox rf_repeater_acc;
	private JFormattedTextField tx_pwr_out;
	private JFormattedTextField tx_pwr_out_batt;
	private JFormattedTextField line_tot;
	private JFormattedTextField local_tot;
	private JFormattedTextField rptr_tot;
	private JFormattedTextField mrti_tot;
	private JComboBox alarm_air;
	private JComboBox alarm_wireline;
	private JComboBox pre_emphasis;
	private JComboBox de_emphasis;
	private JComboBox hi_pass_filter;
	private JFormattedTextField csq_delay_time;
	private JFormattedTextField rptr_dod;
	private JFormattedTextField rptr_holdoff;
	private JComboBox compander;
	private JComboBox noise_canceller;
	private JComboBox mrti_operation;
	private JComboBox monb4xmit;
	private JFormattedTextField ilgl_car_siglvl;
	private JComboBox brstat;
	private JComboBox data_polarity;
	private JFormattedTextField ptt_priority;
	private JComboBox repeater_boost;
	private JLabel channel_label;
	private JLabel rx_freq_label;
	private JLabel tx_freq_label;
	private JLabel rx2_freq_label;
	private JLabel tx_idle_freq_label;
	private JLabel mod_type_label;
	private JLabel rated_dev_label;
	private JLabel chn_spacing_label;
	private JLabel callsign_label;
	private JLabel callsign_wl_label;
	private JLabel acc_tbl_num_label;
	private JLabel carrier_sql_trs_label;
	private JLabel rx_active_label;
	private JLabel rptr_active_label;
	private JLabel rptr_holdin_label;
	private JLabel rf_repeater_acc_label;
	private JLabel tx_pwr_out_label;
	private JLabel tx_pwr_out_batt_label;
	private JLabel line_tot_label;
	private JLabel local_tot_label;
	private JLabel rptr_tot_label;
	private JLabel mrti_tot_label;
	private JLabel alarm_air_label;
	private JLabel alarm_wireline_label;
	private JLabel pre_emphasis_label;
	private JLabel de_emphasis_label;
	private JLabel hi_pass_filter_label;
	private JLabel csq_delay_time_label;
	private JLabel rptr_dod_label;
	private JLabel rptr_holdoff_label;
	private JLabel compander_label;
	private JLabel noise_canceller_label;
	private JLabel mrti_operation_label;
	private JLabel monb4xmit_label;
	private JLabel ilgl_car_siglvl_label;
	private JLabel brstat_label;
	private JLabel data_polarity_label;
	private JLabel ptt_priority_label;
	private JLabel repeater_boost_label;
	private JLabel rx_freq_unit;
	private JLabel tx_freq_unit;
	private JLabel rx2_freq_unit;
	private JLabel tx_idle_freq_unit;
	private JLabel rated_dev_unit;
	private JLabel chn_spacing_unit;
	private JLabel tx_pwr_out_unit;
	private JLabel tx_pwr_out_batt_unit;
	private JLabel line_tot_unit;
	private JLabel local_tot_unit;
	private JLabel rptr_tot_unit;
	private JLabel mrti_tot_unit;
	private JLabel csq_delay_time_unit;
	private JLabel rptr_dod_unit;
	private JLabel rptr_holdoff_unit;
	private JLabel ilgl_car_siglvl_unit;
	/**
	 * Titled panels from WidgetFactory.createGroup. Each gets its own grid, so the coordinates
	 * used when filling a group are local to that group, not to the tab that holds it.
	 */
	private JPanel Call_Sign_group;
	private JPanel Tx_Power_Out_group;
	private JPanel Time_Out_Timers_group;
	private JPanel Alarm_Tone_group;
	private JPanel Audio_Filters_group;
	private JPanel SECURENET_group;
	private JPanel Repeater_group;
	private JPanel Hear_Clear_group;
	/**
	 * Holds the two tabs in the order basic, then advanced. The pane itself is registered under
	 * whatever name the factory gave it.
	 */
	private RssTabbedPane m_tabbedPane;
	private RssTab m_advancedTab;
	private RssTab m_basicTab;
	/**
	 * Form action buttons built from the metadata's button definitions. help_button is built
	 * separately with the form's help tag.
	 */
	private JButton add_chn_button;
	private JButton prev_chn_button;
	private JButton next_chn_button;
	private JButton delete_chn_button;
	private JButton help_button;

	/**
	 * The three steps must stay in this order. initLayout and addFieldToConfigWindow both
	 * dereference the fields initConfigWindow assigns, so swapping the order would hit null
	 * widgets. Focus is set last, after channel exists and is registered.
	 */
	public DCHNConfigWindow() {
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		setFirstFocusableComponent(channel);
	} // end of DCHNConfigWindow

	/**
	 * Registers each widget with ConfigWindow under the exact metadata name used to build it in
	 * initConfigWindow. A new field needs the same string in both places. Plain labels and unit
	 * labels are not registered; only their owning fields are.
	 */
	private void addFieldToConfigWindow() {
		addComponent("channel", channel);
		// This uses the four-argument overload, unlike the other components, and the key comes
		// from the pane's own getName rather than a literal.
		addComponent(m_tabbedPane.getName(), m_tabbedPane, false, true);
		addComponent("channel_num", channel_num);
		addComponent("rx_freq", rx_freq);
		addComponent("tx_freq", tx_freq);
		addComponent("rx2_freq", rx2_freq);
		addComponent("tx_idle_freq", tx_idle_freq);
		addComponent("mod_type", mod_type);
		addComponent("rated_dev", rated_dev);
		addComponent("chn_spacing", chn_spacing);
		addComponent("callsign", callsign);
		addComponent("callsign_wl", callsign_wl);
		addComponent("acc_tbl_num", acc_tbl_num);
		addComponent("carrier_sql_trs", carrier_sql_trs);
		addComponent("rx_active", rx_active);
		addComponent("rptr_active", rptr_active);
		addComponent("rptr_holdin", rptr_holdin);
		addComponent("rf_repeater_acc", rf_repeater_acc);
		addComponent("tx_pwr_out", tx_pwr_out);
		addComponent("tx_pwr_out_batt", tx_pwr_out_batt);
		addComponent("line_tot", line_tot);
		addComponent("local_tot", local_tot);
		addComponent("rptr_tot", rptr_tot);
		addComponent("mrti_tot", mrti_tot);
		addComponent("alarm_air", alarm_air);
		addComponent("alarm_wireline", alarm_wireline);
		addComponent("pre_emphasis", pre_emphasis);
		addComponent("de_emphasis", de_emphasis);
		addComponent("hi_pass_filter", hi_pass_filter);
		addComponent("csq_delay_time", csq_delay_time);
		addComponent("rptr_dod", rptr_dod);
		addComponent("rptr_holdoff", rptr_holdoff);
		addComponent("compander", compander);
		addComponent("noise_canceller", noise_canceller);
		addComponent("mrti_operation", mrti_operation);
		addComponent("data_polarity", data_polarity);
		addComponent("ptt_priority", ptt_priority);
		addComponent("repeater_boost", repeater_boost);
		addComponent("monb4xmit", monb4xmit);
		addComponent("ilgl_car_siglvl", ilgl_car_siglvl);
		addComponent("brstat", brstat);

		// The button keys match the names passed to metadata.getButtonByName in initConfigWindow.
		// Registration order here differs from the visual order set in initLayout.
		addButton("help", help_button);
		addButton("add_chn", add_chn_button);
		addButton("prev_chn", prev_chn_button);
		addButton("next_chn", next_chn_button);
		addButton("delete_chn", delete_chn_button);
	} // end of addFieldToConfigWindow

	/**
	 * Lays out three grids. The window holds the channel row, the tabbed pane and the button
	 * panel. The Basic tab uses a running row counter y. The Advanced tab uses mostly fixed rows,
	 * with y reused for its right-hand column. Each label and its field panel are given the same
	 * logical column and row, and the two constraint helpers turn that pair into actual cell
	 * placement.
	 */
	private void initLayout() {
		this.setLayout(new GridBagLayout());
		GridBagConstraints constraints;
		// On the Basic tab y tracks the row reached so far. Several blocks place rows at y+1 … y+n
		// and only then advance y, so each block must bump y by the number of rows it used.
		int y = 0;
		// #0;
		constraints = getDefaultLabelConstraints(0, 0);
		// The channel label and field go straight onto the window, not a tab, so they stay visible
		// whichever tab is selected.
		this.add(channel_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		this.add(getFieldPanel(channel, null), constraints);
		// channel_num
		addVerticalSpacer(2, m_basicTab);
		// y is still 0, so channel_num shares the channel row, starts at logical column 2 and
		// spans 3 columns.
		constraints = getDefaultFieldPanelConstraints(2, y);
		constraints.gridwidth = 3;
		this.add(getFieldPanel(channel_num, null), constraints);		
		// The Basic tab's first rows start at y = 2, after the rows the window-level channel line
		// used.
		y = y + 2;
		addHorizontalSpacer(1);
		// #1
		// rx_freq_label;
		constraints = getDefaultLabelConstraints(0, y);
		// Row y = 2 holds receive on the left (column 0) and transmit on the right (column 3).
		// Every numeric field here is wrapped with its unit label by getFieldPanel.
		m_basicTab.add(rx_freq_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y);
		m_basicTab.add(getFieldPanel(rx_freq, rx_freq_unit), constraints);
		// tx_freq_label
		constraints = getDefaultLabelConstraints(3, y);
		m_basicTab.add(tx_freq_label, constraints);
		constraints = getDefaultFieldPanelConstraints(3, y);
		m_basicTab.add(getFieldPanel(tx_freq, tx_freq_unit), constraints);
		// After this increment, row 3 holds rx2_freq and tx_idle_freq in the same two columns.
		y++;
		// #2
		// rx2_freq
		constraints = getDefaultLabelConstraints(0, y);
		m_basicTab.add(rx2_freq_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y);
		m_basicTab.add(getFieldPanel(rx2_freq, rx2_freq_unit), constraints);
		// tx_idle_freq_label
		constraints = getDefaultLabelConstraints(3, y);
		m_basicTab.add(tx_idle_freq_label, constraints);
		constraints = getDefaultFieldPanelConstraints(3, y);
		m_basicTab.add(getFieldPanel(tx_idle_freq, tx_idle_freq_unit), constraints);
		y++;
		//
		// #3
		// mod_type
		constraints = getDefaultLabelConstraints(0, y+1);
		m_basicTab.add(mod_type_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+1);
		m_basicTab.add(getFieldPanel(mod_type, null), constraints);
		// #4
		// rated_dev
		constraints = getDefaultLabelConstraints(0, y+2);
		m_basicTab.add(rated_dev_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+2);
		m_basicTab.add(getFieldPanel(rated_dev, rated_dev_unit), constraints);
		// #5
		// chn_spacing
		constraints = getDefaultLabelConstraints(0, y+3);
		m_basicTab.add(chn_spacing_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+3);
		// chn_spacing spans 3 columns, like channel_num, so its combo and unit label can reach
		// past column 3.
		constraints.gridwidth = 3;
		m_basicTab.add(getFieldPanel(chn_spacing, chn_spacing_unit), constraints);
		// Advancing by 3 makes y = 7, the row chn_spacing used, so the next block's y+1 starts at
		// row 8.
		y = y + 3;
		// #6
		// Call_Sign_group
		constraints = getDefaultLabelConstraints(0, 0);
		Call_Sign_group.add(callsign_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		Call_Sign_group.add(getFieldPanel(callsign, null), constraints);
		constraints = getDefaultLabelConstraints(0, 1);
		Call_Sign_group.add(callsign_wl_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 1);
		Call_Sign_group.add(getFieldPanel(callsign_wl, null), constraints);
		// With y = 7 this places the group with the arguments 0, 8, 3, 2, and the group takes rows
		// 8 and 9 of the Basic tab.
		constraints = getDefaultGroupConstraints(0, y+1, 3, 2);
		m_basicTab.add(Call_Sign_group, constraints);
		// y becomes 9, the group's last row, so the single rows that follow start at 10.
		y = y + 2;

		// #7
		// acc_tbl_num
		constraints = getDefaultLabelConstraints(0, y+1);
		m_basicTab.add(acc_tbl_num_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+1);
		m_basicTab.add(getFieldPanel(acc_tbl_num, null),constraints);
		// #8
		// carrier_sql_trs
		constraints = getDefaultLabelConstraints(0, y+2);
		m_basicTab.add(carrier_sql_trs_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+2);
		m_basicTab.add(getFieldPanel(carrier_sql_trs, null), constraints);
		// #9
		// rx_active
		constraints = getDefaultLabelConstraints(0, y+3);
		m_basicTab.add(rx_active_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+3);
		m_basicTab.add(getFieldPanel(rx_active, null), constraints);
		// #10
		// rptr_active
		constraints = getDefaultLabelConstraints(0, y+4);
		m_basicTab.add(rptr_active_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+4);
		m_basicTab.add(getFieldPanel(rptr_active, null), constraints);
		// #11
		// rptr_holdin
		constraints = getDefaultLabelConstraints(0, y+5);
		m_basicTab.add(rptr_holdin_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+5);
		m_basicTab.add(getFieldPanel(rptr_holdin, null), constraints);
		// #12
		// rf_repeater_acc
		constraints = getDefaultLabelConstraints(0, y+6);
		m_basicTab.add(rf_repeater_acc_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, y+6);
		m_basicTab.add(getFieldPanel(rf_repeater_acc, null), constraints);
		
		// empty filler taking up the remaining vertical space
		JPanel jpanel = new JPanel();
		jpanel.setPreferredSize(new Dimension(0, 0));
		constraints = getDefaultFieldPanelConstraints(0, y+7);
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		m_basicTab.add(jpanel, constraints);
		
		// #13
		// Tx_Power_Out_group
		constraints = getDefaultLabelConstraints(0, 0);
		Tx_Power_Out_group.add(tx_pwr_out_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		Tx_Power_Out_group.add(getFieldPanel(tx_pwr_out, tx_pwr_out_unit), constraints);
		// Inside this group the battery-power field sits in local column 2 on the same row as
		// tx_pwr_out, so the two share one line.
		constraints = getDefaultLabelConstraints(2, 0);
		Tx_Power_Out_group.add(tx_pwr_out_batt_label, constraints);
		constraints = getDefaultFieldPanelConstraints(2, 0);
		Tx_Power_Out_group.add(getFieldPanel(tx_pwr_out_batt, tx_pwr_out_batt_unit),
							   constraints);

		// Every left-column group passes width 2, which keeps logical columns 0–3 for them and
		// leaves column 4 onward free for the right-hand column.
		constraints = getDefaultGroupConstraints(0, 0, 2, 1);
		m_advancedTab.add(Tx_Power_Out_group, constraints);

		// #14
		// Time_Out_Timers_group
		constraints = getDefaultLabelConstraints(0, 0);
		Time_Out_Timers_group.add(line_tot_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		Time_Out_Timers_group.add(getFieldPanel(line_tot, line_tot_unit), constraints);
		constraints = getDefaultLabelConstraints(2, 0);
		Time_Out_Timers_group.add(local_tot_label, constraints);
		constraints = getDefaultFieldPanelConstraints(2, 0);
		Time_Out_Timers_group.add(getFieldPanel(local_tot, local_tot_unit), constraints);
		constraints = getDefaultLabelConstraints(0, 1);
		Time_Out_Timers_group.add(rptr_tot_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 1);
		Time_Out_Timers_group.add(getFieldPanel(rptr_tot, rptr_tot_unit), constraints);
		constraints = getDefaultLabelConstraints(2, 1);
		Time_Out_Timers_group.add(mrti_tot_label, constraints);
		constraints = getDefaultFieldPanelConstraints(2, 1);
		Time_Out_Timers_group.add(getFieldPanel(mrti_tot, mrti_tot_unit), constraints);
		constraints = getDefaultGroupConstraints(0, 1, 2, 2);
		m_advancedTab.add(Time_Out_Timers_group, constraints);

		// #15
		// Alarm_Tone_group
		constraints = getDefaultLabelConstraints(0, 0);
		Alarm_Tone_group.add(alarm_air_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		Alarm_Tone_group.add(getFieldPanel(alarm_air, null), constraints);
		constraints = getDefaultLabelConstraints(2, 0);
		Alarm_Tone_group.add(alarm_wireline_label, constraints);
		constraints = getDefaultFieldPanelConstraints(2, 0);
		Alarm_Tone_group.add(getFieldPanel(alarm_wireline, null), constraints);
		constraints = getDefaultGroupConstraints(0, 3, 2, 2);
		m_advancedTab.add(Alarm_Tone_group, constraints);

		// #16
		// Audio_Filters_group
		constraints = getDefaultLabelConstraints(0, 0);
		Audio_Filters_group.add(pre_emphasis_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		Audio_Filters_group.add(getFieldPanel(pre_emphasis, null), constraints);
		constraints = getDefaultLabelConstraints(0, 1);
		Audio_Filters_group.add(de_emphasis_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 1);
		Audio_Filters_group.add(getFieldPanel(de_emphasis, null), constraints);
		// hi_pass_filter goes to local column 2 of row 1, beside de_emphasis, so pre_emphasis is
		// alone on row 0 of this group.
		constraints = getDefaultLabelConstraints(2, 1);
		Audio_Filters_group.add(hi_pass_filter_label, constraints);
		constraints = getDefaultFieldPanelConstraints(2, 1);
		Audio_Filters_group.add(getFieldPanel(hi_pass_filter, null), constraints);
		constraints = getDefaultGroupConstraints(0, 5, 2, 2);
		m_advancedTab.add(Audio_Filters_group, constraints);

		// #17
		// SECURENET_group
		constraints = getDefaultLabelConstraints(0, 0);
		SECURENET_group.add(csq_delay_time_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		SECURENET_group.add(getFieldPanel(csq_delay_time, csq_delay_time_unit), constraints);
		constraints = getDefaultGroupConstraints(0, 7, 2, 1);
		m_advancedTab.add(SECURENET_group, constraints);

		// #18
		// Repeater_group
		constraints = getDefaultLabelConstraints(0, 0);
		Repeater_group.add(rptr_dod_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		Repeater_group.add(getFieldPanel(rptr_dod, rptr_dod_unit), constraints);
		constraints = getDefaultLabelConstraints(0, 1);
		Repeater_group.add(rptr_holdoff_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 1);
		Repeater_group.add(getFieldPanel(rptr_holdoff, rptr_holdoff_unit), constraints);
		// The right-hand column starts at logical column 4. Repeater takes rows 0–1 and Hear Clear
		// rows 2–3, leaving rows from 4 onward for the single settings below.
		constraints = getDefaultGroupConstraints(4, 0, 2, 2);
		m_advancedTab.add(Repeater_group, constraints);

		// #19
		// Hear_Clear_group
		constraints = getDefaultLabelConstraints(0, 0);
		Hear_Clear_group.add(compander_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
		Hear_Clear_group.add(getFieldPanel(compander, null), constraints);
		constraints = getDefaultLabelConstraints(0, 1);
		Hear_Clear_group.add(noise_canceller_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 1);
		Hear_Clear_group.add(getFieldPanel(noise_canceller, null), constraints);
		constraints = getDefaultGroupConstraints(4, 2, 2, 2);
		m_advancedTab.add(Hear_Clear_group, constraints);
		// y is reset to 4 because the Basic-tab value (9) no longer applies. Here it counts rows
		// in the Advanced tab's right column, directly under Hear Clear.
		y = 4;

		// #20
		// mrti_operation
		constraints = getDefaultLabelConstraints(4, y);
		m_advancedTab.add(mrti_operation_label, constraints);
		constraints = getDefaultFieldPanelConstraints(4, y);
		m_advancedTab.add(getFieldPanel(mrti_operation, null), constraints);
		y++;

		// #21
		// data_polarity
		constraints = getDefaultLabelConstraints(4, y);
		m_advancedTab.add(data_polarity_label, constraints);
		constraints = getDefaultFieldPanelConstraints(4, y);
		m_advancedTab.add(getFieldPanel(data_polarity, null), constraints);
		y++;

		// #22
		// ptt_priority
		constraints = getDefaultLabelConstraints(4, y);
		m_advancedTab.add(ptt_priority_label, constraints);
		constraints = getDefaultFieldPanelConstraints(4, y);
		m_advancedTab.add(getFieldPanel(ptt_priority, null), constraints);
		y++;

		// #23
		// repeater_boost
		constraints = getDefaultLabelConstraints(4, y);
		m_advancedTab.add(repeater_boost_label, constraints);
		constraints = getDefaultFieldPanelConstraints(4, y);
		m_advancedTab.add(getFieldPanel(repeater_boost, null), constraints);
		y++;

		// #24
		// monb4xmit
		constraints = getDefaultLabelConstraints(4, y);
		m_advancedTab.add(monb4xmit_label, constraints);
		constraints = getDefaultFieldPanelConstraints(4, y);
		m_advancedTab.add(getFieldPanel(monb4xmit, null), constraints);
		y++;

		// #25
		// ilgl_car_siglvl
		constraints = getDefaultLabelConstraints(4, y);
		m_advancedTab.add(ilgl_car_siglvl_label, constraints);
		constraints = getDefaultFieldPanelConstraints(4, y);
		m_advancedTab.add(getFieldPanel(ilgl_car_siglvl,
										ilgl_car_siglvl_unit), constraints);
		y++;

		// #26
		// brstat
		constraints = getDefaultLabelConstraints(4, y);
		m_advancedTab.add(brstat_label, constraints);
		constraints = getDefaultFieldPanelConstraints(4, y);
		m_advancedTab.add(getFieldPanel(brstat, null), constraints);
		// After brstat y is 11. It is bumped once more below, and that value later feeds the
		// button panel placement.
		y++;

		// blank column soaking up the remaining horizontal space
		constraints = new GridBagConstraints();
		constraints.gridx = 8;
		constraints.gridy = 0;
		// In GridBagConstraints a gridheight of 0 equals REMAINDER, so this blank panel runs from
		// row 0 through the last row of column 8.
		constraints.gridheight = 0;
		// A weight of 99 against the other cells' weights gives almost all extra horizontal space
		// to this column, which keeps the settings packed to the left as the window widens.
		constraints.weightx = 99.0;
		JPanel jblank = new JPanel();
		m_advancedTab.add(getFieldPanel(jblank, null), constraints);
		y++;


		// The tabbed pane is placed on the window with the arguments 0, 5, 0, 1, so it sits below
		// the channel row.
		constraints = getDefaultGroupConstraints(0, 5, 0, 1);
		// tab pannel at left
		this.add(m_tabbedPane, constraints);

		// button pannel at left
		addButtonInPanel(help_button);
		addButtonInPanel(add_chn_button);
		addButtonInPanel(prev_chn_button);
		addButtonInPanel(next_chn_button);
		addButtonInPanel(delete_chn_button);

		// y is 12 here, so the row argument is 29. It depends on every y++ above, so adding or
		// removing an Advanced-tab row moves this value too.
		constraints = getDefaultButtonPanelConstraints(0, y+17);
		this.add(buttonPanel, constraints);
	}

	/**
	 * Creates every widget from metadata. The field name string is used twice per call, once for
	 * attributes and once for the field definition, and must match a name in DCHNMetadata and the
	 * key used in addFieldToConfigWindow.
	 */
	private void initConfigWindow() {
		// The first argument of each RssTab is an identifier and the second is the tab title. The
		// array order passed to createTabbedPane sets tab order.
		m_basicTab = new RssTab("basic", "Basic");
		m_advancedTab = new RssTab("advanced", "Advanced");
		m_tabbedPane = WidgetFactory.getInstance().createTabbedPane(
			"basic_advanced", new RssTab[] { m_basicTab, m_advancedTab });
		
		// Captions are created empty and handed to the factory with the field's metadata. This
		// class never sets label or unit text itself, so both come through the factory call.
		channel_label = WidgetFactory.getInstance().createLabel("");
		channel = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("channel"),
			metaData.getFieldByName("channel"),	channel_label, null);
		// Both the caption and unit slots are null here, which is why initLayout places
		// channel_num without a separate label.
		channel_num = WidgetFactory.getInstance().createLabelField(
			metaData.getFieldAttrByName("channel_num"),
			metaData.getFieldByName("channel_num"),	null, null);
		rx_freq_label = WidgetFactory.getInstance().createLabel("");
		rx_freq_unit = WidgetFactory.getInstance().createLabel("");
		rx_freq = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("rx_freq"),
			metaData.getFieldByName("rx_freq"), rx_freq_label, rx_freq_unit);
		tx_freq_label = WidgetFactory.getInstance().createLabel("");
		tx_freq_unit = WidgetFactory.getInstance().createLabel("");
		tx_freq = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("tx_freq"),
			metaData.getFieldByName("tx_freq"), tx_freq_label, tx_freq_unit);
		rx2_freq_label = WidgetFactory.getInstance().createLabel("");
		rx2_freq_unit = WidgetFactory.getInstance().createLabel("");
		rx2_freq = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("rx2_freq"),
			metaData.getFieldByName("rx2_freq"), rx2_freq_label, rx2_freq_unit);
		tx_idle_freq_label = WidgetFactory.getInstance().createLabel("");
		tx_idle_freq_unit = WidgetFactory.getInstance().createLabel("");
		tx_idle_freq = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("tx_idle_freq"),
			metaData.getFieldByName("tx_idle_freq"),
			tx_idle_freq_label, tx_idle_freq_unit);
		mod_type_label = WidgetFactory.getInstance().createLabel("");
		mod_type = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("mod_type"),
			metaData.getFieldByName("mod_type"), mod_type_label, null);
		rated_dev_label = WidgetFactory.getInstance().createLabel("");
		rated_dev_unit = WidgetFactory.getInstance().createLabel("");
		rated_dev = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("rated_dev"),
			metaData.getFieldByName("rated_dev"), 
			rated_dev_label, rated_dev_unit);
		chn_spacing_label = WidgetFactory.getInstance().createLabel("");
		chn_spacing_unit = WidgetFactory.getInstance().createLabel("");
		chn_spacing = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("chn_spacing"),
			metaData.getFieldByName("chn_spacing"), 
			chn_spacing_label, chn_spacing_unit);
		// Each group panel is created before the fields that go into it, though they are only
		// joined in initLayout.
		Call_Sign_group = WidgetFactory.getInstance().createGroup("Call Sign");
		callsign_label = WidgetFactory.getInstance().createLabel("");
		// Built with createStringField rather than createNumberField, even though the field type
		// is JFormattedTextField like the numeric ones.
		callsign = WidgetFactory.getInstance().createStringField(
			metaData.getFieldAttrByName("callsign"),
			metaData.getFieldByName("callsign"), callsign_label, null);
		callsign_wl_label = WidgetFactory.getInstance().createLabel("");
		callsign_wl = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("callsign_wl"),
			metaData.getFieldByName("callsign_wl"), callsign_wl_label, null);
		acc_tbl_num_label = WidgetFactory.getInstance().createLabel("");
		acc_tbl_num = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("acc_tbl_num"),
			metaData.getFieldByName("acc_tbl_num"),
			acc_tbl_num_label, null);
		carrier_sql_trs_label = WidgetFactory.getInstance().createLabel("");
		carrier_sql_trs = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("carrier_sql_trs"),
			metaData.getFieldByName("carrier_sql_trs"),
			carrier_sql_trs_label, null);
		rx_active_label = WidgetFactory.getInstance().createLabel("");
		rx_active = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("rx_active"),
			metaData.getFieldByName("rx_active"), rx_active_label, null);
		rptr_active_label = WidgetFactory.getInstance().createLabel("");
		rptr_active = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("rptr_active"),
			metaData.getFieldByName("rptr_active"), rptr_active_label, null);
		rptr_holdin_label = WidgetFactory.getInstance().createLabel("");
		rptr_holdin = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("rptr_holdin"),
			metaData.getFieldByName("rptr_holdin"), rptr_holdin_label, null);
		rf_repeater_acc_label = WidgetFactory.getInstance().createLabel("");
		rf_repeater_acc = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("rf_repeater_acc"),
			metaData.getFieldByName("rf_repeater_acc"),
			rf_repeater_acc_label, null);
		Tx_Power_Out_group = WidgetFactory.getInstance().createGroup(
			"Tx Power Out");
		tx_pwr_out_label = WidgetFactory.getInstance().createLabel("");
		tx_pwr_out_unit = WidgetFactory.getInstance().createLabel("");
		tx_pwr_out = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("tx_pwr_out"),
			metaData.getFieldByName("tx_pwr_out"), 
			tx_pwr_out_label, tx_pwr_out_unit);
		tx_pwr_out_batt_label = WidgetFactory.getInstance().createLabel("");
		tx_pwr_out_batt_unit = WidgetFactory.getInstance().createLabel("");
		tx_pwr_out_batt = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("tx_pwr_out_batt"),
			metaData.getFieldByName("tx_pwr_out_batt"), 
			tx_pwr_out_batt_label, tx_pwr_out_batt_unit);
		Time_Out_Timers_group = WidgetFactory.getInstance().createGroup(
			"Time Out Timers");
		line_tot_label = WidgetFactory.getInstance().createLabel("");
		line_tot_unit = WidgetFactory.getInstance().createLabel("");
		line_tot = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("line_tot"),
			metaData.getFieldByName("line_tot"), 
			line_tot_label, line_tot_unit);
		local_tot_label = WidgetFactory.getInstance().createLabel("");
		local_tot_unit = WidgetFactory.getInstance().createLabel("");
		local_tot = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("local_tot"),
			metaData.getFieldByName("local_tot"),
			local_tot_label, local_tot_unit);
		rptr_tot_label = WidgetFactory.getInstance().createLabel("");
		rptr_tot_unit = WidgetFactory.getInstance().createLabel("");
		rptr_tot = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("rptr_tot"),
			metaData.getFieldByName("rptr_tot"),
			rptr_tot_label, rptr_tot_unit);
		mrti_tot_label = WidgetFactory.getInstance().createLabel("");
		mrti_tot_unit = WidgetFactory.getInstance().createLabel("");
		mrti_tot = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("mrti_tot"),
			metaData.getFieldByName("mrti_tot"),
			mrti_tot_label, mrti_tot_unit);
		Alarm_Tone_group = WidgetFactory.getInstance().createGroup(
			"Alarm Tone");
		alarm_air_label = WidgetFactory.getInstance().createLabel("");
		alarm_air = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("alarm_air"),
			metaData.getFieldByName("alarm_air"), alarm_air_label, null);
		alarm_wireline_label = WidgetFactory.getInstance().createLabel("");
		alarm_wireline = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("alarm_wireline"),
			metaData.getFieldByName("alarm_wireline"), 
			alarm_wireline_label, null);
		Audio_Filters_group = WidgetFactory.getInstance().createGroup(
			"Audio Filters");
		pre_emphasis_label = WidgetFactory.getInstance().createLabel("");
		pre_emphasis = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("pre_emphasis"),
			metaData.getFieldByName("pre_emphasis"), 
			pre_emphasis_label, null);
		de_emphasis_label = WidgetFactory.getInstance().createLabel("");
		de_emphasis = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("de_emphasis"),
			metaData.getFieldByName("de_emphasis"), 
			de_emphasis_label, null);
		hi_pass_filter_label = WidgetFactory.getInstance().createLabel("");
		hi_pass_filter = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("hi_pass_filter"),
			metaData.getFieldByName("hi_pass_filter"),
			hi_pass_filter_label, null);
		SECURENET_group = WidgetFactory.getInstance().createGroup("SECURENET");
		csq_delay_time_label = WidgetFactory.getInstance().createLabel("");
		csq_delay_time_unit = WidgetFactory.getInstance().createLabel("");
		csq_delay_time = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("csq_delay_time"),
			metaData.getFieldByName("csq_delay_time"), 
			csq_delay_time_label, csq_delay_time_unit);
		Repeater_group = WidgetFactory.getInstance().createGroup("Repeater");
		rptr_dod_label = WidgetFactory.getInstance().createLabel("");
		rptr_dod_unit = WidgetFactory.getInstance().createLabel("");
		rptr_dod = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("rptr_dod"),
			metaData.getFieldByName("rptr_dod"), rptr_dod_label, rptr_dod_unit);
		rptr_holdoff_label = WidgetFactory.getInstance().createLabel("");
		rptr_holdoff_unit = WidgetFactory.getInstance().createLabel("");
		rptr_holdoff = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("rptr_holdoff"),
			metaData.getFieldByName("rptr_holdoff"),
			rptr_holdoff_label, rptr_holdoff_unit);
		Hear_Clear_group = WidgetFactory.getInstance()
			.createGroup("Hear Clear");
		compander_label = WidgetFactory.getInstance().createLabel("");
		compander = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("compander"),
			metaData.getFieldByName("compander"), compander_label, null);
		noise_canceller_label = WidgetFactory.getInstance().createLabel("");
		noise_canceller = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("noise_canceller"),
			metaData.getFieldByName("noise_canceller"),
			noise_canceller_label, null);
		mrti_operation_label = WidgetFactory.getInstance().createLabel("");
		mrti_operation = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("mrti_operation"),
			metaData.getFieldByName("mrti_operation"), 
			mrti_operation_label, null);
		monb4xmit_label = WidgetFactory.getInstance().createLabel("");
		monb4xmit = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("monb4xmit"),
			metaData.getFieldByName("monb4xmit"), 
			monb4xmit_label, null);
		ilgl_car_siglvl_label = WidgetFactory.getInstance().createLabel("");
		ilgl_car_siglvl_unit = WidgetFactory.getInstance().createLabel("");
		ilgl_car_siglvl = WidgetFactory.getInstance().createNumberField(
			metaData.getFieldAttrByName("ilgl_car_siglvl"),
			metaData.getFieldByName("ilgl_car_siglvl"), 
			ilgl_car_siglvl_label, ilgl_car_siglvl_unit);
		brstat_label = WidgetFactory.getInstance().createLabel("");
		brstat = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("brstat"),
			metaData.getFieldByName("brstat"), brstat_label, null);
		data_polarity_label = WidgetFactory.getInstance().createLabel("");
		data_polarity = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("data_polarity"),
			metaData.getFieldByName("data_polarity"),
			data_polarity_label, null);
		ptt_priority_label = WidgetFactory.getInstance().createLabel("");
		// ptt_priority also uses the string-field factory, the only Advanced-tab setting besides
		// the numeric ones that is typed text rather than a combo.
		ptt_priority = WidgetFactory.getInstance().createStringField(
			metaData.getFieldAttrByName("ptt_priority"),
			metaData.getFieldByName("ptt_priority"), 
			ptt_priority_label, null);
		repeater_boost_label = WidgetFactory.getInstance().createLabel("");
		repeater_boost = WidgetFactory.getInstance().createComboBox(
			metaData.getFieldAttrByName("repeater_boost"),
			metaData.getFieldByName("repeater_boost"),
			repeater_boost_label, null);

		// Each action button is looked up by name in the metadata. The second argument is null for
		// all four, unlike the help button, which gets the form's help tag.
		add_chn_button = WidgetFactory.getInstance().createFormActionButton(
			metaData.getButtonByName("add_chn"), null);
		prev_chn_button = WidgetFactory.getInstance().createFormActionButton(
			metaData.getButtonByName("prev_chn"), null);
		next_chn_button = WidgetFactory.getInstance().createFormActionButton(
			metaData.getButtonByName("next_chn"), null);
		delete_chn_button = WidgetFactory.getInstance().createFormActionButton(
			metaData.getButtonByName("delete_chn"), null);
		// The help button receives metadata.getFormHelpTag(), so its target comes from the form
		// metadata rather than this window.
		help_button = WidgetFactory.getInstance().createHelpButton(
			metaData.getButtonByName("help"), metaData.getFormHelpTag());
	}
}
