/*
 * Builds the metadata for an "RF Configuration" form named DRFCFG, which holds 18 radio settings
 * and a Help button. createInstance creates a FormMetadata, sets its form-level properties, and
 * fills two arrays of 18 entries each. One array holds FieldInfo records (label, unit, help tag,
 * and a choice list or numeric bounds); the other holds FieldAttribute records (tooltip, input
 * length, picture, decimals, range checking). A FieldInfo and its FieldAttribute are linked by the
 * same field-name constant and sit at the same index. The method builds everything from literals,
 * so each call returns an independent form and no state is shared between calls.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * The public String constants are the field keys. Each one is used twice, once in a FieldInfo and
 * once in the FieldAttribute at the same index, so renaming a value changes both records together.
 */
public class DRFCFGMetadata {
		//Field Name Constants
		public static final String REPEATER_OPER="repeater_oper";
		public static final String FAST_KEYUP="fast_keyup";
		public static final String MAX_DEVIATION="max_deviation";
		public static final String CAR_MALF_TOT="car_malf_tot";
		public static final String LOW_SPEED_DATA="low_speed_data";
		public static final String ANTENNA_RELAY="antenna_relay";
		public static final String ANT_RELAY_DELAY="ant_relay_delay";
		public static final String CALL_SIGN_INTER="call_sign_inter";
		public static final String LAST_ACTIVE_CHN="last_active_chn";
		public static final String STARTUP_CHN="startup_chn";
		public static final String FADE_TOLERANCE="fade_tolerance";
		public static final String RDLAP_REPEAT="rdlap_repeat";
		public static final String RDLAP_WL_DOD="rdlap_wl_dod";
		public static final String SIMUL_TX_FILTER="simul_tx_filter";
		public static final String SIMULCAST_PL_RB="simulcast_pl_rb";
		public static final String RX_FADE_TIMER="rx_fade_timer";
		public static final String FADE_EOM_TIMER="fade_eom_timer";
        public static final String ENHANCED_SQUELCH="enhanced_squelch";

		//Button Name Constants
		public static final String HELP="help";

	/**
	 * Builds a new FormMetadata on every call from literals only; it takes no input and reads no
	 * state. Field i and attribute i always describe the same setting.
	 */
	public static FormMetadata createInstance(){
		FormMetadata form = new FormMetadata();

		//Form Properties
		form.setFormName("DRFCFG");
		form.setFormLabel("RF Configuration");
		// The form help tag is separate from the per-field help tags set below.
		form.setFormHelpTag("rf_config_gen_help");
		form.setFormEnabled(true);

		//Form Fields
		FieldInfo[] fields = new FieldInfo[18];
		// The array size of 18 must equal the number of slots filled below (0 through 17). Writing
		// a slot at 18 without enlarging the array throws ArrayIndexOutOfBoundsException.
		// Enlarging the array without filling the new slot leaves a null entry.
		form.setFields(fields);
		fields[0] = new FieldInfo();
		fields[0].setFieldName(REPEATER_OPER);
		fields[0].setLabel("Repeater Operation:");
		fields[0].setUnit("");
		fields[0].setHelpTag("repeater_oper_help");
		// Column, row and row count are -1 for every field on this form; no field sets its own
		// position.
		fields[0].setColumn(-1);
		fields[0].setRow(-1);
		fields[0].setRowCount(-1);
		fields[0].setEnabled(true);
		fields[0].setVisible(true);
		{
			// Choice fields get a clist and no min/max. Their matching attribute uses an 8-or-more
			// character picture wide enough for the longest option; here "REPEATER" is 8
			// characters against a length of 8.
			String [] clist = {"REPEATER","BASE"};
			fields[0].setClist(clist);
		}

		fields[1] = new FieldInfo();
		fields[1].setFieldName(FAST_KEYUP);
		fields[1].setLabel("Fast Key-Up:");
		fields[1].setUnit("");
		fields[1].setHelpTag("fast_keyup_help");
		fields[1].setColumn(-1);
		fields[1].setRow(-1);
		fields[1].setRowCount(-1);
		fields[1].setEnabled(true);
		fields[1].setVisible(true);
		{
			// The longest option, "WIDEBAND", has 8 characters, but the matching attribute allows
			// 14.
			String [] clist = {"DISABLED","AUX TX","WIDEBAND"};
			fields[1].setClist(clist);
		}

		fields[2] = new FieldInfo();
		fields[2].setFieldName(MAX_DEVIATION);
		fields[2].setLabel("Max Deviation:");
		fields[2].setUnit("%");
		fields[2].setHelpTag("max_deviation_help");
		// Numeric fields carry min/max bounds instead of a clist, and their matching attribute
		// turns on range checking.
		fields[2].setMinValue(0);
		fields[2].setMaxValue(100);
		fields[2].setColumn(-1);
		fields[2].setRow(-1);
		fields[2].setRowCount(-1);
		fields[2].setEnabled(true);
		fields[2].setVisible(true);

		fields[3] = new FieldInfo();
		fields[3].setFieldName(CAR_MALF_TOT);
		fields[3].setLabel("Carrier Malfunction Timer:");
		fields[3].setUnit("sec");
		fields[3].setHelpTag("car_malf_tot_help");
		fields[3].setMinValue(1);
		// The upper bound of 254 needs three digits, which matches the length of 3 on this field's
		// attribute.
		fields[3].setMaxValue(254);
		fields[3].setColumn(-1);
		fields[3].setRow(-1);
		fields[3].setRowCount(-1);
		fields[3].setEnabled(true);
		fields[3].setVisible(true);

		fields[4] = new FieldInfo();
		fields[4].setFieldName(LOW_SPEED_DATA);
		fields[4].setLabel("Low Speed/PL Deviation:");
		fields[4].setUnit("%");
		fields[4].setHelpTag("low_speed_data_help");
		fields[4].setMinValue(0);
		// The bounds 0 and 250 agree with the tooltip's 0.0–25.0 % only when read in tenths, which
		// fits the one decimal set on this field's attribute. For example, 12.5 % would sit at 125
		// on that scale. Changing the bounds or the decimal count alone makes them disagree.
		fields[4].setMaxValue(250);
		fields[4].setColumn(-1);
		fields[4].setRow(-1);
		fields[4].setRowCount(-1);
		fields[4].setEnabled(true);
		fields[4].setVisible(true);

		fields[5] = new FieldInfo();
		fields[5].setFieldName(ANTENNA_RELAY);
		fields[5].setLabel("Antenna Relay:");
		fields[5].setUnit("");
		fields[5].setHelpTag("antenna_relay");
		fields[5].setColumn(-1);
		fields[5].setRow(-1);
		fields[5].setRowCount(-1);
		fields[5].setEnabled(true);
		fields[5].setVisible(true);
		{
			String [] clist = {"ENABLED","DISABLED"};
			fields[5].setClist(clist);
		}

		fields[6] = new FieldInfo();
		fields[6].setFieldName(ANT_RELAY_DELAY);
		fields[6].setLabel("Antenna Relay Delay:");
		fields[6].setUnit("msec");
		fields[6].setHelpTag("ant_relay_delay_help");
		// The range 30–900 ms fits the three-digit attribute length; a maximum of 1000 or more
		// would not.
		fields[6].setMinValue(30);
		fields[6].setMaxValue(900);
		fields[6].setColumn(-1);
		fields[6].setRow(-1);
		fields[6].setRowCount(-1);
		fields[6].setEnabled(true);
		fields[6].setVisible(true);

		fields[7] = new FieldInfo();
		fields[7].setFieldName(CALL_SIGN_INTER);
		fields[7].setLabel("Call Sign Interval:");
		fields[7].setUnit("min");
		fields[7].setHelpTag("call_sign_inter_help");
		fields[7].setMinValue(1);
		fields[7].setMaxValue(60);
		fields[7].setColumn(-1);
		fields[7].setRow(-1);
		fields[7].setRowCount(-1);
		fields[7].setEnabled(true);
		fields[7].setVisible(true);

		fields[8] = new FieldInfo();
		fields[8].setFieldName(LAST_ACTIVE_CHN);
		fields[8].setLabel("Startup On Last Active Channel:");
		fields[8].setUnit("");
		// Help tags do not always follow the field name, so code must read the tag from the record
		// rather than derive it.
		fields[8].setHelpTag("start_last_active_chn_help");
		fields[8].setColumn(-1);
		fields[8].setRow(-1);
		fields[8].setRowCount(-1);
		fields[8].setEnabled(true);
		fields[8].setVisible(true);
		{
			String [] clist = {"ENABLED","DISABLED"};
			fields[8].setClist(clist);
		}

		fields[9] = new FieldInfo();
		fields[9].setFieldName(STARTUP_CHN);
		fields[9].setLabel("Startup Channel:");
		fields[9].setUnit("");
		fields[9].setHelpTag("startup_chn_help");
		fields[9].setMinValue(1);
		// The channel bound is 16, but the attribute gives three characters of input.
		fields[9].setMaxValue(16);
		fields[9].setColumn(-1);
		fields[9].setRow(-1);
		fields[9].setRowCount(-1);
		fields[9].setEnabled(true);
		fields[9].setVisible(true);

		fields[10] = new FieldInfo();
		fields[10].setFieldName(FADE_TOLERANCE);
		fields[10].setLabel("ASTRO Fade Tolerance:");
		fields[10].setUnit("");
		fields[10].setHelpTag("fade_tolerance_help");
		fields[10].setColumn(-1);
		fields[10].setRow(-1);
		fields[10].setRowCount(-1);
		fields[10].setEnabled(true);
		fields[10].setVisible(true);
		{
			// The options are ordered from 1 to 3 frames.
			String [] clist = {"1 FRAME","2 FRAMES","3 FRAMES"};
			fields[10].setClist(clist);
		}

		fields[11] = new FieldInfo();
		fields[11].setFieldName(RDLAP_REPEAT);
		fields[11].setLabel("Repeat:");
		fields[11].setUnit("");
		fields[11].setHelpTag("rdlap_repeat_help");
		fields[11].setColumn(-1);
		fields[11].setRow(-1);
		fields[11].setRowCount(-1);
		fields[11].setEnabled(true);
		fields[11].setVisible(true);
		{
			String [] clist = {"ENABLED","DISABLED"};
			fields[11].setClist(clist);
		}

		fields[12] = new FieldInfo();
		fields[12].setFieldName(RDLAP_WL_DOD);
		fields[12].setLabel("Wireline Drop Out Delay:");
		fields[12].setUnit("sec");
		fields[12].setHelpTag("rdlap_wl_dod_help");
		fields[12].setMinValue(0);
		// The upper bound of 999 is the largest value three digits can hold, matching the
		// attribute length of 3.
		fields[12].setMaxValue(999);
		fields[12].setColumn(-1);
		fields[12].setRow(-1);
		fields[12].setRowCount(-1);
		fields[12].setEnabled(true);
		fields[12].setVisible(true);

		fields[13] = new FieldInfo();
		fields[13].setFieldName(SIMUL_TX_FILTER);
		fields[13].setLabel("ASTRO Tx Filter:");
		fields[13].setUnit("");
		fields[13].setHelpTag("simul_tx_filter_help");
		fields[13].setColumn(-1);
		fields[13].setRow(-1);
		fields[13].setRowCount(-1);
		fields[13].setEnabled(true);
		fields[13].setVisible(true);
		{
			// "NARROW PULSE" has 12 characters, the same as the 12-character length and picture of
			// this field's attribute.
			String [] clist = {"WIDE PULSE","NARROW PULSE"};
			fields[13].setClist(clist);
		}

		fields[14] = new FieldInfo();
		fields[14].setFieldName(SIMULCAST_PL_RB);
		fields[14].setLabel("ANALOG Simulcast Reverse Burst:");
		fields[14].setUnit("");
		// This help tag is not built from the field name SIMULCAST_PL_RB.
		fields[14].setHelpTag("simul_rev_burst_help");
		fields[14].setColumn(-1);
		fields[14].setRow(-1);
		fields[14].setRowCount(-1);
		fields[14].setEnabled(true);
		fields[14].setVisible(true);
		{
			String [] clist = {"INTERNAL","EXTERNAL"};
			fields[14].setClist(clist);
		}

		fields[15] = new FieldInfo();
		fields[15].setFieldName(RX_FADE_TIMER);
		fields[15].setLabel("Rx Code Detect Fade Timer:");
		fields[15].setUnit("msec");
		fields[15].setHelpTag("rx_code_timer_help");
		fields[15].setMinValue(0);
		// The bounds 0–9999 ms fill exactly the four-digit length set on this field's attribute.
		fields[15].setMaxValue(9999);
		fields[15].setColumn(-1);
		fields[15].setRow(-1);
		fields[15].setRowCount(-1);
		fields[15].setEnabled(true);
		fields[15].setVisible(true);

		fields[16] = new FieldInfo();
		fields[16].setFieldName(FADE_EOM_TIMER);
		fields[16].setLabel("Fade EOM Timer:");
		fields[16].setUnit("msec");
		fields[16].setHelpTag("fade_eom_timer_help");
		fields[16].setMinValue(0);
		fields[16].setMaxValue(9999);
		fields[16].setColumn(-1);
		fields[16].setRow(-1);
		fields[16].setRowCount(-1);
		fields[16].setEnabled(true);
		fields[16].setVisible(true);

        // Index 17 is the last slot of the 18-entry array; a new field needs a larger array and a
        // matching attribute slot.
        fields[17] = new FieldInfo();
		fields[17].setFieldName(ENHANCED_SQUELCH);
		fields[17].setLabel("Extended Squelch:");
		fields[17].setUnit("");
		fields[17].setHelpTag("enhanced_squelch_help");
		fields[17].setColumn(-1);
		fields[17].setRow(-1);
		fields[17].setRowCount(-1);
		fields[17].setEnabled(true);
		fields[17].setVisible(true);
		{
			String [] clist = {"ENABLED","DISABLED"};
			fields[17].setClist(clist);
		}

		//Field Attributes
		FieldAttribute[] fieldAttrs = new FieldAttribute[18];
		// The attribute array runs parallel to the field array and has the same size. Each entry
		// names its field with the same constant, so the two arrays must be extended together.
		form.setFieldAttributes(fieldAttrs);
		fieldAttrs[0] = new FieldAttribute();
		fieldAttrs[0].setFieldName(REPEATER_OPER);
		fieldAttrs[0].setToolTip("Use Up/Dn Arrow Keys To Select Repeater Operation");
		fieldAttrs[0].setLength(8);
		// Across all 18 attributes, the picture string has exactly as many characters as the
		// length passed to setLength. For example, "!!!!!!!!" has 8 characters and a length of 8.
		fieldAttrs[0].setFieldPicture("!!!!!!!!");

		fieldAttrs[1] = new FieldAttribute();
		fieldAttrs[1].setFieldName(FAST_KEYUP);
		fieldAttrs[1].setToolTip("Use Up/Dn Arrow Keys To Select Fast Key-Up");
		fieldAttrs[1].setLength(14);
		fieldAttrs[1].setFieldPicture("!!!!!!!!!!!!!!");

		fieldAttrs[2] = new FieldAttribute();
		fieldAttrs[2].setFieldName(MAX_DEVIATION);
		// The tooltip repeats the 0–100 bounds set on the field; if the bounds change, this text
		// must change with them.
		fieldAttrs[2].setToolTip("Enter Maximum Deviation Range: 0 - 100 %");
		fieldAttrs[2].setLength(3);
		fieldAttrs[2].setFieldPicture("UUU");
		// Range checking is switched on only for fields that were given min/max, never for
		// choice-list fields.
		fieldAttrs[2].setRangeCheckingUsed(true);

		fieldAttrs[3] = new FieldAttribute();
		fieldAttrs[3].setFieldName(CAR_MALF_TOT);
		fieldAttrs[3].setToolTip("Enter Carrier Malfunction Timer. Valid Range Is 1 to 254 sec.");
		fieldAttrs[3].setLength(3);
		fieldAttrs[3].setFieldPicture("UUU");
		fieldAttrs[3].setRangeCheckingUsed(true);

		fieldAttrs[4] = new FieldAttribute();
		fieldAttrs[4].setFieldName(LOW_SPEED_DATA);
		fieldAttrs[4].setToolTip("Enter Low Speed Data Deviation Range: 0.0 - 25.0 %");
		fieldAttrs[4].setLength(4);
		fieldAttrs[4].setFieldPicture("##@#");
		// The single decimal together with the 4-character picture leaves room for values such as
		// 25.0. The field's bounds 0–250 hold the same range without the point.
		fieldAttrs[4].setNumberOfDecimals(1);
		fieldAttrs[4].setRangeCheckingUsed(true);

		fieldAttrs[5] = new FieldAttribute();
		fieldAttrs[5].setFieldName(ANTENNA_RELAY);
		fieldAttrs[5].setToolTip("Use Up/Dn Arrow Keys To Select Antenna Relay");
		fieldAttrs[5].setLength(8);
		fieldAttrs[5].setFieldPicture("!!!!!!!!");

		fieldAttrs[6] = new FieldAttribute();
		fieldAttrs[6].setFieldName(ANT_RELAY_DELAY);
		fieldAttrs[6].setToolTip("Enter Antenna Relay Delay Range: 30 - 900 msec");
		fieldAttrs[6].setLength(3);
		fieldAttrs[6].setFieldPicture("UUU");
		fieldAttrs[6].setRangeCheckingUsed(true);

		fieldAttrs[7] = new FieldAttribute();
		fieldAttrs[7].setFieldName(CALL_SIGN_INTER);
		fieldAttrs[7].setToolTip("Enter Call Sign Interval Range: 1 - 60 Minutes");
		// The maximum of 60 minutes needs two digits, so this attribute's length and picture are
		// 2.
		fieldAttrs[7].setLength(2);
		fieldAttrs[7].setFieldPicture("UU");
		fieldAttrs[7].setRangeCheckingUsed(true);

		fieldAttrs[8] = new FieldAttribute();
		fieldAttrs[8].setFieldName(LAST_ACTIVE_CHN);
		fieldAttrs[8].setToolTip("Use Up/Dn Arrow Keys To Select Startup On Last Active Channel");
		fieldAttrs[8].setLength(8);
		fieldAttrs[8].setFieldPicture("!!!!!!!!");

		fieldAttrs[9] = new FieldAttribute();
		fieldAttrs[9].setFieldName(STARTUP_CHN);
		fieldAttrs[9].setToolTip("Enter Startup Channel Range: 1 - 16");
		// Length 3 is wider than the two digits the channel bound of 16 needs.
		fieldAttrs[9].setLength(3);
		fieldAttrs[9].setFieldPicture("UUU");
		fieldAttrs[9].setRangeCheckingUsed(true);

		fieldAttrs[10] = new FieldAttribute();
		fieldAttrs[10].setFieldName(FADE_TOLERANCE);
		fieldAttrs[10].setToolTip("Use Up/Dn Arrow Keys To Select ASTRO Fade Tolerance");
		fieldAttrs[10].setLength(8);
		fieldAttrs[10].setFieldPicture("!!!!!!!!");

		fieldAttrs[11] = new FieldAttribute();
		fieldAttrs[11].setFieldName(RDLAP_REPEAT);
		fieldAttrs[11].setToolTip("Use Up/Dn Arrow Keys To Select RDLAP Repeat");
		fieldAttrs[11].setLength(8);
		fieldAttrs[11].setFieldPicture("!!!!!!!!");

		fieldAttrs[12] = new FieldAttribute();
		fieldAttrs[12].setFieldName(RDLAP_WL_DOD);
		fieldAttrs[12].setToolTip("Enter RDLAP WL Drop Out Delay Range: 0 - 999 sec");
		fieldAttrs[12].setLength(3);
		fieldAttrs[12].setFieldPicture("UUU");
		fieldAttrs[12].setRangeCheckingUsed(true);

		fieldAttrs[13] = new FieldAttribute();
		fieldAttrs[13].setFieldName(SIMUL_TX_FILTER);
		fieldAttrs[13].setToolTip("Use Up/Dn Arrow Keys To Select Simulcast Tx Filter");
		// A length of 12 fits "NARROW PULSE" exactly, the longest option of this choice field.
		fieldAttrs[13].setLength(12);
		fieldAttrs[13].setFieldPicture("!!!!!!!!!!!!");

		fieldAttrs[14] = new FieldAttribute();
		fieldAttrs[14].setFieldName(SIMULCAST_PL_RB);
		fieldAttrs[14].setToolTip("Use Up/Dn Arrow Keys To Select Simulcast Reverse Burst");
		fieldAttrs[14].setLength(8);
		fieldAttrs[14].setFieldPicture("!!!!!!!!");

		fieldAttrs[15] = new FieldAttribute();
		fieldAttrs[15].setFieldName(RX_FADE_TIMER);
		fieldAttrs[15].setToolTip("Enter Rx Code Detect Fade Timer Range: 0 - 9999 msec");
		// Four digits cover the field's upper bound of 9999 msec.
		fieldAttrs[15].setLength(4);
		fieldAttrs[15].setFieldPicture("UUUU");
		fieldAttrs[15].setRangeCheckingUsed(true);

		fieldAttrs[16] = new FieldAttribute();
		fieldAttrs[16].setFieldName(FADE_EOM_TIMER);
		fieldAttrs[16].setToolTip("Enter Fade EOM Timer Range: 0 - 9999 msec");
		fieldAttrs[16].setLength(4);
		fieldAttrs[16].setFieldPicture("UUUU");
		fieldAttrs[16].setRangeCheckingUsed(true);

        fieldAttrs[17] = new FieldAttribute();
		fieldAttrs[17].setFieldName(ENHANCED_SQUELCH);
		fieldAttrs[17].setToolTip("Use Up/Dn Arrow Keys To Select Extended Squelch");
		fieldAttrs[17].setLength(8);
		fieldAttrs[17].setFieldPicture("!!!!!!!!");

		//Buttons
		ButtonActionInfo[] buttons = new ButtonActionInfo[1];
		// The button array has one slot; its action name is the HELP constant, so a handler
		// matching on "help" reaches this button.
		form.setButtons(buttons);
		buttons[0] = new ButtonActionInfo();
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);

		// The returned form carries the field, attribute and button arrays that were filled in
		// above.
		return form;
	}

}
