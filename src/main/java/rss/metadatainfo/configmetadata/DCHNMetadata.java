/*
 * Builds the form description for a channel settings screen named "DCHN" and returns it as a
 * FormMetadata. The single static factory fills three parallel arrays: 40 FieldInfo entries
 * (label, unit, help tag, numeric range, choice list), 40 FieldAttribute entries (tooltip, length,
 * picture, decimals, range-check flag) and 5 ButtonActionInfo entries. Slot i of the FieldInfo
 * array and slot i of the FieldAttribute array always name the same field, in the same order as
 * the public name constants. Each call builds a fresh object graph, so no state is shared between
 * callers.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Custom Metadata API
 * 
 */
public class DCHNMetadata {

	/**
	 * Public names for the 40 fields, declared in the same order as the array slots built below.
	 * createInstance writes the names as string literals rather than using these constants, so
	 * renaming a value here does not rename the field on the form; keep the two in step by hand.
	 */
	public static final String CHANNEL						= "channel";
	public static final String CHANNEL_NUM					= "channel_num";
	public static final String RX_FREQ						= "rx_freq";
	public static final String TX_FREQ						= "tx_freq";
	public static final String RX2_FREQ						= "rx2_freq";
	public static final String TX_IDLE_FREQ					= "tx_idle_freq";
	public static final String MOD_TYPE						= "mod_type";
	public static final String RATED_DEV					= "rated_dev";
	public static final String CHN_SPACING					= "chn_spacing";
	public static final String CALLSIGN						= "callsign";
	public static final String CALLSIGN_WL					= "callsign_wl";
	public static final String ACC_TBL_NUM					= "acc_tbl_num";
	public static final String CARRIER_SQL_TRS				= "carrier_sql_trs";
	public static final String RX_ACTIVE					= "rx_active";
	public static final String RPTR_ACTIVE					= "rptr_active";
	public static final String RPTR_HOLDIN					= "rptr_holdin";
	public static final String RF_REPEATER_ACC				= "rf_repeater_acc";
	public static final String TX_PWR_OUT					= "tx_pwr_out";
	public static final String TX_PWR_OUT_BATT				= "tx_pwr_out_batt";
	public static final String LINE_TOT						= "line_tot";
	public static final String LOCAL_TOT					= "local_tot";
	public static final String RPTR_TOT						= "rptr_tot";
	public static final String MRTI_TOT						= "mrti_tot";
	public static final String ALARM_AIR					= "alarm_air";
	public static final String ALARM_WIRELINE				= "alarm_wireline";
	public static final String PRE_EMPHASIS					= "pre_emphasis";
	public static final String DE_EMPHASIS					= "de_emphasis";
	public static final String HI_PASS_FILTER				= "hi_pass_filter";
	public static final String CSQ_DELAY_TIME				= "csq_delay_time";
	public static final String RPTR_DOD						= "rptr_dod";
	public static final String RPTR_HOLDOFF					= "rptr_holdoff";
	public static final String COMPANDER					= "compander";
	public static final String NOISE_CANCELLER				= "noise_canceller";
	public static final String MRTI_OPERATION				= "mrti_operation";
	public static final String MONB4XMIT					= "monb4xmit";
	public static final String ILGL_CAR_SIGLVL				= "ilgl_car_siglvl";
	public static final String BRSTAT						= "brstat";
	public static final String DATA_POLARITY				= "data_polarity";
	public static final String PTT_PRIORITY					= "ptt_priority";
	public static final String REPEATER_BOOST				= "repeater_boost";
	/**
	 * Action names for the five buttons, in the same order as buttonActionInfo[0] to [4]. Like the
	 * field names, they are repeated as literals in createInstance and must be edited in both
	 * places.
	 */
	public static final String HELP							= "help";
	public static final String ADD_CHN						= "add_chn";
	public static final String PREV_CHN						= "prev_chn";
	public static final String NEXT_CHN						= "next_chn";
	public static final String DELETE_CHN					= "delete_chn";
	
	/**
	 * Assembles the whole form in one pass: form-level properties first, then the field array,
	 * then the attribute array, then the buttons, and finally returns the result. No input is read
	 * and nothing can fail except object creation, so every call yields an equal, independent
	 * description.
	 */
	public static FormMetadata createInstance() 
	{ 
		// Form-level identity: "DCHN" is the form name, "channel_screen" the help tag for the
		// screen as a whole, and the form starts enabled.
		FormMetadata formMetadata = new FormMetadata();
		formMetadata.setFormName("DCHN");
		formMetadata.setFormLabel("Channel Information");
		formMetadata.setFormHelpTag("channel_screen");
		formMetadata.setFormEnabled(true);
		
		/**
		 * Create field information for fields in Display Channel Information
		 */
		FieldInfo[] fieldInfo = new FieldInfo[40];
		// The array is created with exactly 40 slots, and slots 0 to 39 are each filled below, so
		// none is left null. Adding a field means growing this size, the FieldAttribute array size
		// and both index sequences together. The slots are written after this setter call, on the
		// same array object that was passed in.
		formMetadata.setFields(fieldInfo);
	
		// Slot 0 carries both a minimum and a maximum of 0, and its attribute in slot 0 turns
		// range checking on. The help tag equals the field name here, which is not true of every
		// field.
		fieldInfo[0] = new FieldInfo();
		fieldInfo[0].setFieldName("channel");
		fieldInfo[0].setLabel("Channel Number:");
		fieldInfo[0].setUnit("");
		fieldInfo[0].setHelpTag("channel");
		fieldInfo[0].setMinValue(0);
		fieldInfo[0].setMaxValue(0);
		fieldInfo[0].setColumn(-1);
		fieldInfo[0].setRow(-1);
		fieldInfo[0].setRowCount(-1);
		fieldInfo[0].setEnabled(true);
		fieldInfo[0].setVisible(true);
		
        // channel_num has an empty label and an empty help tag, and sets no min or max value, so
        // it relies on whatever FieldInfo holds by default. Its attribute gives it a 25-character
        // free-text picture.
        fieldInfo[1] = new FieldInfo();
        fieldInfo[1].setFieldName("channel_num");
        fieldInfo[1].setLabel("");
        fieldInfo[1].setUnit("");
        fieldInfo[1].setHelpTag("");
        fieldInfo[1].setColumn(-1);
        fieldInfo[1].setRow(-1);
        fieldInfo[1].setRowCount(-1);
        fieldInfo[1].setEnabled(true);
        fieldInfo[1].setVisible(true);
	
        // The four frequency fields (slots 2 to 5) share one pattern: unit "MHz", range 0 to
        // 999999999, and in the attribute array a length of 10, picture "###@######" and 6
        // decimals. The maximum has nine digits, the same as the nine '#' characters in the
        // picture, and the six '#' after the '@' line up with the decimal count of 6.
        fieldInfo[2] = new FieldInfo();
        fieldInfo[2].setFieldName("rx_freq");
        fieldInfo[2].setLabel("Rx1 Frequency:");
        fieldInfo[2].setUnit("MHz");
        fieldInfo[2].setHelpTag("rx_freq");
        fieldInfo[2].setMinValue(0);
        fieldInfo[2].setMaxValue(999999999);
        fieldInfo[2].setColumn(-1);
        fieldInfo[2].setRow(-1);
        fieldInfo[2].setRowCount(-1);
        fieldInfo[2].setEnabled(true);
        fieldInfo[2].setVisible(true);
	
        // Same range, unit and picture rules as rx_freq; change the four frequency slots together
        // to keep them consistent.
        fieldInfo[3] = new FieldInfo();
        fieldInfo[3].setFieldName("tx_freq");
        fieldInfo[3].setLabel("Tx Frequency:");
        fieldInfo[3].setUnit("MHz");
        fieldInfo[3].setHelpTag("tx_freq");
        fieldInfo[3].setMinValue(0);
        fieldInfo[3].setMaxValue(999999999);
        fieldInfo[3].setColumn(-1);
        fieldInfo[3].setRow(-1);
        fieldInfo[3].setRowCount(-1);
        fieldInfo[3].setEnabled(true);
        fieldInfo[3].setVisible(true);
        
        // The Rx2 label is distinct from "Rx1" in slot 2, although the unit, range and attributes
        // are identical.
        fieldInfo[4] = new FieldInfo();
        fieldInfo[4].setFieldName("rx2_freq");
        fieldInfo[4].setLabel("Rx2 Frequency:");
        fieldInfo[4].setUnit("MHz");
        fieldInfo[4].setHelpTag("rx2_freq");
        fieldInfo[4].setMinValue(0);
        fieldInfo[4].setMaxValue(999999999);
        fieldInfo[4].setColumn(-1);
        fieldInfo[4].setRow(-1);
        fieldInfo[4].setRowCount(-1);
        fieldInfo[4].setEnabled(true);
        fieldInfo[4].setVisible(true);
        
        // The last of the four frequency slots; its attribute in slot 5 also turns range checking
        // on.
        fieldInfo[5] = new FieldInfo();
        fieldInfo[5].setFieldName("tx_idle_freq");
        fieldInfo[5].setLabel("Tx Idle Frequency:");
        fieldInfo[5].setUnit("MHz");
        fieldInfo[5].setHelpTag("tx_idle_freq");
        fieldInfo[5].setMinValue(0);
        fieldInfo[5].setMaxValue(999999999);
        fieldInfo[5].setColumn(-1);
        fieldInfo[5].setRow(-1);
        fieldInfo[5].setRowCount(-1);
        fieldInfo[5].setEnabled(true);
        fieldInfo[5].setVisible(true);
        
        // mod_type is chosen from a list, not typed, which is why no min or max is set. Its
        // attribute tooltip asks for the Up/Dn arrow keys.
        fieldInfo[6] = new FieldInfo();
        fieldInfo[6].setFieldName("mod_type");
        fieldInfo[6].setLabel("Modulation Type:");
        fieldInfo[6].setUnit("");
        fieldInfo[6].setHelpTag("mod_type");
        fieldInfo[6].setColumn(-1);
        fieldInfo[6].setRow(-1);
        fieldInfo[6].setRowCount(-1);
        fieldInfo[6].setEnabled(true);
        fieldInfo[6].setVisible(true);
        // The list has a single entry, "ANALOG", yet the attribute length for this field is 17,
        // wider than the six characters the entry needs.
        String[] clist1 = {"ANALOG"};
        fieldInfo[6].setClist(clist1);
        
        fieldInfo[7] = new FieldInfo();
        fieldInfo[7].setFieldName("rated_dev");
        fieldInfo[7].setLabel("Tx Rated Deviation:");
        fieldInfo[7].setUnit("kHz");
        fieldInfo[7].setHelpTag("rated_dev");
        fieldInfo[7].setColumn(-1);
        fieldInfo[7].setRow(-1);
        fieldInfo[7].setRowCount(-1);
        fieldInfo[7].setEnabled(true);
        fieldInfo[7].setVisible(true);
        // Three choices, each exactly 5 characters ("2.500"), matching the attribute length of 5
        // set in slot 7.
        String[] clist2 = {"2.500","4.000","5.000"};
        fieldInfo[7].setClist(clist2);
        
        fieldInfo[8] = new FieldInfo();
        fieldInfo[8].setFieldName("chn_spacing");
        fieldInfo[8].setLabel("Receive Channel BW:");
        fieldInfo[8].setUnit("kHz Channel Spacing");
        fieldInfo[8].setHelpTag("chn_spacing");
        fieldInfo[8].setColumn(-1);
        fieldInfo[8].setRow(-1);
        fieldInfo[8].setRowCount(-1);
        fieldInfo[8].setEnabled(true);
        fieldInfo[8].setVisible(true);
        // Every entry is padded with spaces to exactly 15 characters, e.g. "NARROW     12.5" is 6
        // letters, 5 spaces and 4 characters of number. That equals the attribute length of 15 in
        // slot 8, so the bandwidth figures line up in one column; keep any new entry at 15
        // characters.
        String[] clist3 = {"NARROW     12.5","NARROW  12.5-15","WIDE      25-30", "NPSPAC       25"};
        fieldInfo[8].setClist(clist3);
        
        // callsign has neither a choice list nor a numeric range; its attribute makes it a
        // 15-character text entry with a tooltip asking the user to type it.
        fieldInfo[9] = new FieldInfo();
        fieldInfo[9].setFieldName("callsign");
        fieldInfo[9].setLabel("Call Sign:");
        fieldInfo[9].setUnit("");
        fieldInfo[9].setHelpTag("callsign");
        fieldInfo[9].setColumn(-1);
        fieldInfo[9].setRow(-1);
        fieldInfo[9].setRowCount(-1);
        fieldInfo[9].setEnabled(true);
        fieldInfo[9].setVisible(true);
        
        fieldInfo[10] = new FieldInfo();
        fieldInfo[10].setFieldName("callsign_wl");
        fieldInfo[10].setLabel("Call Sign Over Wireline:");
        fieldInfo[10].setUnit("");
        fieldInfo[10].setHelpTag("callsign_wl");
        fieldInfo[10].setColumn(-1);
        fieldInfo[10].setRow(-1);
        fieldInfo[10].setRowCount(-1);
        fieldInfo[10].setEnabled(true);
        fieldInfo[10].setVisible(true);
        // Two-state list; "DISABLED" is the longer entry at 8 characters, matching the attribute
        // length of 8.
        String[] clist4 = {"ENABLED","DISABLED"};
        fieldInfo[10].setClist(clist4);
        
        // acc_tbl_num is numeric, 0 to 16. The attribute gives length 3 and picture "UUU", and its
        // tooltip repeats the same 0 to 16 range, so both places must change together.
        fieldInfo[11] = new FieldInfo();
        fieldInfo[11].setFieldName("acc_tbl_num");
        fieldInfo[11].setLabel("Access Code Table:");
        fieldInfo[11].setUnit("");
        fieldInfo[11].setHelpTag("acc_tbl_num");
        fieldInfo[11].setMinValue(0);
        fieldInfo[11].setMaxValue(16);
        fieldInfo[11].setColumn(-1);
        fieldInfo[11].setRow(-1);
        fieldInfo[11].setRowCount(-1);
        fieldInfo[11].setEnabled(true);
        fieldInfo[11].setVisible(true);
	
        fieldInfo[12] = new FieldInfo();
        fieldInfo[12].setFieldName("carrier_sql_trs");
        fieldInfo[12].setLabel("Carrier Squelch Transition:");
        fieldInfo[12].setUnit("");
        // The help tag differs from the field name ("carrier_sql_trans_help" versus
        // "carrier_sql_trs"), so help lookups cannot be derived from field names.
        fieldInfo[12].setHelpTag("carrier_sql_trans_help");
        fieldInfo[12].setColumn(-1);
        fieldInfo[12].setRow(-1);
        fieldInfo[12].setRowCount(-1);
        fieldInfo[12].setEnabled(true);
        fieldInfo[12].setVisible(true);
        // Entries are "SHIFTED" and "NORMAL"; the longer is 7 characters, matching the attribute
        // length of 7.
        String[] clist5 = {"SHIFTED","NORMAL"};
        fieldInfo[12].setClist(clist5);
        
        fieldInfo[13] = new FieldInfo();
        fieldInfo[13].setFieldName("rx_active");
        fieldInfo[13].setLabel("Analog Rx Activation:");
        fieldInfo[13].setUnit("");
        fieldInfo[13].setHelpTag("rx_active");
        fieldInfo[13].setColumn(-1);
        fieldInfo[13].setRow(-1);
        fieldInfo[13].setRowCount(-1);
        fieldInfo[13].setEnabled(true);
        fieldInfo[13].setVisible(true);
        // Five activation modes. The longest entry, "SC=Carrier and PL/DPL", is 21 characters,
        // which is the attribute length of 21 in slot 13.
        String[] clist6 = {"ON=Unsquelched","OFF","S=Carrier Sql.","C=PL/DPL","SC=Carrier and PL/DPL"};
        fieldInfo[13].setClist(clist6);
        
        fieldInfo[14] = new FieldInfo();
        fieldInfo[14].setFieldName("rptr_active");
        fieldInfo[14].setLabel("Analog Rptr Activation:");
        fieldInfo[14].setUnit("");
        fieldInfo[14].setHelpTag("rptr_active");
        fieldInfo[14].setColumn(-1);
        fieldInfo[14].setRow(-1);
        fieldInfo[14].setRowCount(-1);
        fieldInfo[14].setEnabled(true);
        fieldInfo[14].setVisible(true);
        // Same five entries as rx_active, but built as a separate array, so no two fields are
        // handed one shared array object.
        String[] clist7 = {"ON=Unsquelched","OFF","S=Carrier Sql.","C=PL/DPL","SC=Carrier and PL/DPL"};
        fieldInfo[14].setClist(clist7);
        
        fieldInfo[15] = new FieldInfo();
        fieldInfo[15].setFieldName("rptr_holdin");
        fieldInfo[15].setLabel("Analog Rptr Hold-In:");
        fieldInfo[15].setUnit("");
        fieldInfo[15].setHelpTag("rptr_holdin");
        fieldInfo[15].setColumn(-1);
        fieldInfo[15].setRow(-1);
        fieldInfo[15].setRowCount(-1);
        fieldInfo[15].setEnabled(true);
        fieldInfo[15].setVisible(true);
        // Third copy of the activation list, again its own array; slots 13, 14 and 15 all use
        // attribute length 21.
        String[] clist8 = {"ON=Unsquelched","OFF","S=Carrier Sql.","C=PL/DPL","SC=Carrier and PL/DPL"};
        fieldInfo[15].setClist(clist8);
        
        fieldInfo[16] = new FieldInfo();
        fieldInfo[16].setFieldName("rf_repeater_acc");
        fieldInfo[16].setLabel("Analog Rptr Access:");
        fieldInfo[16].setUnit("");
        fieldInfo[16].setHelpTag("rf_repeater_acc");
        fieldInfo[16].setColumn(-1);
        fieldInfo[16].setRow(-1);
        fieldInfo[16].setRowCount(-1);
        fieldInfo[16].setEnabled(true);
        fieldInfo[16].setVisible(true);
        // Two choices; "MDC/TONE" needs 8 characters, while the attribute length in slot 16 is 15.
        String[] clist9 = {"NONE","MDC/TONE"};
        fieldInfo[16].setClist(clist9);
        
        // Both transmit power fields (slots 17 and 18) set min and max to 0, use unit "Watts", and
        // have range checking on with a 3-character "UUU" picture.
        fieldInfo[17] = new FieldInfo();
        fieldInfo[17].setFieldName("tx_pwr_out");
        fieldInfo[17].setLabel("Normal:");
        fieldInfo[17].setUnit("Watts");
        fieldInfo[17].setHelpTag("tx_pwr_out");
        fieldInfo[17].setMinValue(0);
        fieldInfo[17].setMaxValue(0);
        fieldInfo[17].setColumn(-1);
        fieldInfo[17].setRow(-1);
        fieldInfo[17].setRowCount(-1);
        fieldInfo[17].setEnabled(true);
        fieldInfo[17].setVisible(true);
        
        // The label is "Battery Backup:", while slot 17 uses "Normal:".
        fieldInfo[18] = new FieldInfo();
        fieldInfo[18].setFieldName("tx_pwr_out_batt");
        fieldInfo[18].setLabel("Battery Backup:");
        fieldInfo[18].setUnit("Watts");
        fieldInfo[18].setHelpTag("tx_pwr_out_batt");
        fieldInfo[18].setMinValue(0);
        fieldInfo[18].setMaxValue(0);
        fieldInfo[18].setColumn(-1);
        fieldInfo[18].setRow(-1);
        fieldInfo[18].setRowCount(-1);
        fieldInfo[18].setEnabled(true);
        fieldInfo[18].setVisible(true);
        
        fieldInfo[19] = new FieldInfo();
        // Slots 19 to 22 are the four timeout fields, each 0 to 2550 "sec". The attribute for each
        // uses length 4 and picture "UUUU", so the largest value, 2550, fits exactly in four
        // characters.
        fieldInfo[19].setFieldName("line_tot");
        fieldInfo[19].setLabel("Wireline:");
        fieldInfo[19].setUnit("sec");
        fieldInfo[19].setHelpTag("line_tot");
        fieldInfo[19].setMinValue(0);
        fieldInfo[19].setMaxValue(2550);
        fieldInfo[19].setColumn(-1);
        fieldInfo[19].setRow(-1);
        fieldInfo[19].setRowCount(-1);
        fieldInfo[19].setEnabled(true);
        fieldInfo[19].setVisible(true);
	
        fieldInfo[20] = new FieldInfo();
        fieldInfo[20].setFieldName("local_tot");
        fieldInfo[20].setLabel("Local:");
        fieldInfo[20].setUnit("sec");
        fieldInfo[20].setHelpTag("local_tot");
        fieldInfo[20].setMinValue(0);
        fieldInfo[20].setMaxValue(2550);
        fieldInfo[20].setColumn(-1);
        fieldInfo[20].setRow(-1);
        fieldInfo[20].setRowCount(-1);
        fieldInfo[20].setEnabled(true);
        fieldInfo[20].setVisible(true);
	
        fieldInfo[21] = new FieldInfo();
        fieldInfo[21].setFieldName("rptr_tot");
        fieldInfo[21].setLabel("Repeater:");
        fieldInfo[21].setUnit("sec");
        fieldInfo[21].setHelpTag("rptr_tot");
        fieldInfo[21].setMinValue(0);
        fieldInfo[21].setMaxValue(2550);
        fieldInfo[21].setColumn(-1);
        fieldInfo[21].setRow(-1);
        fieldInfo[21].setRowCount(-1);
        fieldInfo[21].setEnabled(true);
        fieldInfo[21].setVisible(true);
	
        // The label says "Phone Patch" while the matching tooltip in slot 22 calls the same value
        // the MRTI timeout.
        fieldInfo[22] = new FieldInfo();
        fieldInfo[22].setFieldName("mrti_tot");
        fieldInfo[22].setLabel("Phone Patch:");
        fieldInfo[22].setUnit("sec");
        fieldInfo[22].setHelpTag("mrti_tot");
        fieldInfo[22].setMinValue(0);
        fieldInfo[22].setMaxValue(2550);
        fieldInfo[22].setColumn(-1);
        fieldInfo[22].setRow(-1);
        fieldInfo[22].setRowCount(-1);
        fieldInfo[22].setEnabled(true);
        fieldInfo[22].setVisible(true);
	
        fieldInfo[23] = new FieldInfo();
        fieldInfo[23].setFieldName("alarm_air");
        fieldInfo[23].setLabel("Over Air:");
        fieldInfo[23].setUnit("");
        fieldInfo[23].setHelpTag("alarm_air");
        fieldInfo[23].setColumn(-1);
        fieldInfo[23].setRow(-1);
        fieldInfo[23].setRowCount(-1);
        fieldInfo[23].setEnabled(true);
        fieldInfo[23].setVisible(true);
        // Every two-state list in this form puts "ENABLED" first and "DISABLED" second, so
        // position 0 means the same thing in all of them; keep that order if lists are added.
        String[] clist10 = {"ENABLED","DISABLED"};
        fieldInfo[23].setClist(clist10);
        
        fieldInfo[24] = new FieldInfo();
        fieldInfo[24].setFieldName("alarm_wireline");
        fieldInfo[24].setLabel("Over Wireline:");
        fieldInfo[24].setUnit("");
        fieldInfo[24].setHelpTag("alarm_wireline");
        fieldInfo[24].setColumn(-1);
        fieldInfo[24].setRow(-1);
        fieldInfo[24].setRowCount(-1);
        fieldInfo[24].setEnabled(true);
        fieldInfo[24].setVisible(true);
        String[] clist11 = {"ENABLED","DISABLED"};
        fieldInfo[24].setClist(clist11);
        
        fieldInfo[25] = new FieldInfo();
        fieldInfo[25].setFieldName("pre_emphasis");
        fieldInfo[25].setLabel("Pre-emphasis:");
        fieldInfo[25].setUnit("");
        // Like slots 12 and 26 to 27, the help tag carries a "_help" suffix that the field name
        // lacks.
        fieldInfo[25].setHelpTag("pre_emph_help");
        fieldInfo[25].setColumn(-1);
        fieldInfo[25].setRow(-1);
        fieldInfo[25].setRowCount(-1);
        fieldInfo[25].setEnabled(true);
        fieldInfo[25].setVisible(true);
        String[] clist12 = {"ENABLED","DISABLED"};
        fieldInfo[25].setClist(clist12);
        
        fieldInfo[26] = new FieldInfo();
        fieldInfo[26].setFieldName("de_emphasis");
        fieldInfo[26].setLabel("De-emphasis:");
        fieldInfo[26].setUnit("");
        fieldInfo[26].setHelpTag("de_emph_help");
        fieldInfo[26].setColumn(-1);
        fieldInfo[26].setRow(-1);
        fieldInfo[26].setRowCount(-1);
        fieldInfo[26].setEnabled(true);
        fieldInfo[26].setVisible(true);
        String[] clist13 = {"ENABLED","DISABLED"};
        fieldInfo[26].setClist(clist13);
        
        fieldInfo[27] = new FieldInfo();
        fieldInfo[27].setFieldName("hi_pass_filter");
        fieldInfo[27].setLabel("Hi-Pass Filter:");
        fieldInfo[27].setUnit("");
        fieldInfo[27].setHelpTag("hi_pass_help");
        fieldInfo[27].setColumn(-1);
        fieldInfo[27].setRow(-1);
        fieldInfo[27].setRowCount(-1);
        fieldInfo[27].setEnabled(true);
        fieldInfo[27].setVisible(true);
        String[] clist14 = {"ENABLED","DISABLED"};
        fieldInfo[27].setClist(clist14);
        
        fieldInfo[28] = new FieldInfo();
        // Range 0 to 1000 with unit "msec"; the attribute in slot 28 sets length 4 and picture
        // "UUUU", so 1000 fits in four characters.
        fieldInfo[28].setFieldName("csq_delay_time");
        fieldInfo[28].setLabel("WL CSQ Mute Timer:");
        fieldInfo[28].setUnit("msec");
        fieldInfo[28].setHelpTag("csq_delay_time");
        fieldInfo[28].setMinValue(0);
        fieldInfo[28].setMaxValue(1000);
        fieldInfo[28].setColumn(-1);
        fieldInfo[28].setRow(-1);
        fieldInfo[28].setRowCount(-1);
        fieldInfo[28].setEnabled(true);
        fieldInfo[28].setVisible(true);
	
        fieldInfo[29] = new FieldInfo();
        // Drop-out delay reuses the 0 to 2550 "sec" range and four-character picture of the
        // timeout fields.
        fieldInfo[29].setFieldName("rptr_dod");
        fieldInfo[29].setLabel("Drop Out Delay:");
        fieldInfo[29].setUnit("sec");
        fieldInfo[29].setHelpTag("rptr_dod");
        fieldInfo[29].setMinValue(0);
        fieldInfo[29].setMaxValue(2550);
        fieldInfo[29].setColumn(-1);
        fieldInfo[29].setRow(-1);
        fieldInfo[29].setRowCount(-1);
        fieldInfo[29].setEnabled(true);
        fieldInfo[29].setVisible(true);
        
        fieldInfo[30] = new FieldInfo();
        fieldInfo[30].setFieldName("rptr_holdoff");
        fieldInfo[30].setLabel("Audio Hold-Off:");
        // Range 0 to 2550, but the unit here is "msec", not "sec"; the tooltip in slot 30 also
        // says msec.
        fieldInfo[30].setUnit("msec");
        fieldInfo[30].setHelpTag("rptr_holdoff_help");
        fieldInfo[30].setMinValue(0);
        fieldInfo[30].setMaxValue(2550);
        fieldInfo[30].setColumn(-1);
        fieldInfo[30].setRow(-1);
        fieldInfo[30].setRowCount(-1);
        fieldInfo[30].setEnabled(true);
        fieldInfo[30].setVisible(true);
        
        fieldInfo[31] = new FieldInfo();
        fieldInfo[31].setFieldName("compander");
        fieldInfo[31].setLabel("Compander:");
        fieldInfo[31].setUnit("");
        fieldInfo[31].setHelpTag("compander_help");
        fieldInfo[31].setColumn(-1);
        fieldInfo[31].setRow(-1);
        fieldInfo[31].setRowCount(-1);
        fieldInfo[31].setEnabled(true);
        fieldInfo[31].setVisible(true);
        String[] clist15 = {"ENABLED", "DISABLED"};
        fieldInfo[31].setClist(clist15);
        
        fieldInfo[32] = new FieldInfo();
        fieldInfo[32].setFieldName("noise_canceller");
        fieldInfo[32].setLabel("Noise Canceller:");
        fieldInfo[32].setUnit("");
        fieldInfo[32].setHelpTag("noise_canceller_help");
        fieldInfo[32].setColumn(-1);
        fieldInfo[32].setRow(-1);
        fieldInfo[32].setRowCount(-1);
        fieldInfo[32].setEnabled(true);
        fieldInfo[32].setVisible(true);
        String[] clist16 = {"ENABLED", "DISABLED"};
        fieldInfo[32].setClist(clist16);
	
        fieldInfo[33] = new FieldInfo();
        fieldInfo[33].setFieldName("mrti_operation");
        fieldInfo[33].setLabel("Phone Patch Operation:");
        fieldInfo[33].setUnit("");
        fieldInfo[33].setHelpTag("mrti_operation");
        fieldInfo[33].setColumn(-1);
        fieldInfo[33].setRow(-1);
        fieldInfo[33].setRowCount(-1);
        fieldInfo[33].setEnabled(true);
        fieldInfo[33].setVisible(true);
        String[] clist17 = {"ENABLED","DISABLED"};
        fieldInfo[33].setClist(clist17);
        
        // Another two-state list; its help tag is "monb4xmit_help", not the bare field name.
        fieldInfo[34] = new FieldInfo();
        fieldInfo[34].setFieldName("monb4xmit");
        fieldInfo[34].setLabel("Monitor Before Transmit:");
        fieldInfo[34].setUnit("");
        fieldInfo[34].setHelpTag("monb4xmit_help");
        fieldInfo[34].setColumn(-1);
        fieldInfo[34].setRow(-1);
        fieldInfo[34].setRowCount(-1);
        fieldInfo[34].setEnabled(true);
        fieldInfo[34].setVisible(true);
        String[] clist18 = {"ENABLED","DISABLED"};
        fieldInfo[34].setClist(clist18);
        
        fieldInfo[35] = new FieldInfo();
        fieldInfo[35].setFieldName("ilgl_car_siglvl");
        // The label carries "(-)" and the tooltip says -50 to -125 dBm, while the stored range is
        // the positive 50 to 125. The value is thus entered as a magnitude, e.g. typing 90 is read
        // by the label as -90 dBm.
        fieldInfo[35].setLabel("Illegal Carrier Signal Level (-):");
        fieldInfo[35].setUnit("dBm");
        fieldInfo[35].setHelpTag("ilgl_car_siglvl_help");
        // The only field whose minimum is above zero; the maximum 125 fits the three-character
        // "UUU" picture set in slot 35.
        fieldInfo[35].setMinValue(50);
        fieldInfo[35].setMaxValue(125);
        fieldInfo[35].setColumn(-1);
        fieldInfo[35].setRow(-1);
        fieldInfo[35].setRowCount(-1);
        fieldInfo[35].setEnabled(true);
        fieldInfo[35].setVisible(true);
        
        fieldInfo[36] = new FieldInfo();
        fieldInfo[36].setFieldName("brstat");
        fieldInfo[36].setLabel("BRStat:");
        fieldInfo[36].setUnit("");
        fieldInfo[36].setHelpTag("brstat_help");
        fieldInfo[36].setColumn(-1);
        fieldInfo[36].setRow(-1);
        fieldInfo[36].setRowCount(-1);
        fieldInfo[36].setEnabled(true);
        fieldInfo[36].setVisible(true);
        // Two-state list using the same ENABLED/DISABLED order as the others.
        String[] clist19 = {"ENABLED","DISABLED"};
        fieldInfo[36].setClist(clist19);
        
        fieldInfo[37] = new FieldInfo();
        fieldInfo[37].setFieldName("data_polarity");
        fieldInfo[37].setLabel("Rcv Signal Inversion:");
        fieldInfo[37].setUnit("");
        fieldInfo[37].setHelpTag("data_polarity");
        fieldInfo[37].setColumn(-1);
        fieldInfo[37].setRow(-1);
        fieldInfo[37].setRowCount(-1);
        fieldInfo[37].setEnabled(true);
        fieldInfo[37].setVisible(true);
        String[] clist20 = {"ENABLED", "DISABLED"};
        fieldInfo[37].setClist(clist20);
        
        // ptt_priority has no choice list and no numeric range; its attribute in slot 38 makes it
        // a 16-character text entry.
        fieldInfo[38] = new FieldInfo();
        fieldInfo[38].setFieldName("ptt_priority");
        fieldInfo[38].setLabel("PTT Priority:");
        fieldInfo[38].setUnit("");
        fieldInfo[38].setHelpTag("ptt_priority");
        fieldInfo[38].setColumn(-1);
        fieldInfo[38].setRow(-1);
        fieldInfo[38].setRowCount(-1);
        fieldInfo[38].setEnabled(true);
        fieldInfo[38].setVisible(true);
        
        // The last slot, index 39, so the 40-slot array is full; any new field goes in a new slot
        // 40 after growing both arrays.
        fieldInfo[39] = new FieldInfo();
        fieldInfo[39].setFieldName("repeater_boost");
        fieldInfo[39].setLabel("Analog Repeater Boost:");
        fieldInfo[39].setUnit("");
        fieldInfo[39].setHelpTag("repeater_boost");
        fieldInfo[39].setColumn(-1);
        fieldInfo[39].setRow(-1);
        fieldInfo[39].setRowCount(-1);
        fieldInfo[39].setEnabled(true);
        fieldInfo[39].setVisible(true);
        String[] clist21 = {"ENABLED", "DISABLED"};
        fieldInfo[39].setClist(clist21);
        
		/**
		 * Create Field Attributes for fields in Channel Screen
		 */
		FieldAttribute[] fieldAttribute = new FieldAttribute[40];
		// Same size, 40, as the FieldInfo array, and filled in the same order with the same names,
		// so index i pairs each attribute with its field. The slots are filled after this call on
		// the same array object.
		formMetadata.setFieldAttributes(fieldAttribute);
	
		// Range checking is switched on only for fields that are typed numbers or, in slot 7, a
		// numeric choice; plain text and two-state lists leave it unset.
		fieldAttribute[0] = new FieldAttribute();
		fieldAttribute[0].setFieldName("channel");
		fieldAttribute[0].setToolTip("");
		fieldAttribute[0].setLength(3);
		fieldAttribute[0].setFieldPicture("UUU");
		fieldAttribute[0].setRangeCheckingUsed(true);
		
        fieldAttribute[1] = new FieldAttribute();
        fieldAttribute[1].setFieldName("channel_num");
        fieldAttribute[1].setToolTip("");
        fieldAttribute[1].setLength(25);
        // A 25-character picture for a field whose FieldInfo has an empty label; no range check is
        // set.
        fieldAttribute[1].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!!!!!");
	
        fieldAttribute[2] = new FieldAttribute();
        fieldAttribute[2].setFieldName("rx_freq");
        fieldAttribute[2].setToolTip("");
        fieldAttribute[2].setLength(10);
        // Same length, picture and 6 decimals are repeated for slots 2 to 5; these must stay in
        // step with the 0 to 999999999 range in FieldInfo slots 2 to 5.
        fieldAttribute[2].setFieldPicture("###@######");
        fieldAttribute[2].setNumberOfDecimals(6);
        fieldAttribute[2].setRangeCheckingUsed(true);
	
        fieldAttribute[3] = new FieldAttribute();
        fieldAttribute[3].setFieldName("tx_freq");
        fieldAttribute[3].setToolTip("");
        fieldAttribute[3].setLength(10);
        fieldAttribute[3].setFieldPicture("###@######");
        fieldAttribute[3].setNumberOfDecimals(6);
        fieldAttribute[3].setRangeCheckingUsed(true);
        
        fieldAttribute[4] = new FieldAttribute();
        fieldAttribute[4].setFieldName("rx2_freq");
        fieldAttribute[4].setToolTip("");
        fieldAttribute[4].setLength(10);
        fieldAttribute[4].setFieldPicture("###@######");
        fieldAttribute[4].setNumberOfDecimals(6);
        fieldAttribute[4].setRangeCheckingUsed(true);
        
        fieldAttribute[5] = new FieldAttribute();
        fieldAttribute[5].setFieldName("tx_idle_freq");
        fieldAttribute[5].setToolTip("");
        fieldAttribute[5].setLength(10);
        fieldAttribute[5].setFieldPicture("###@######");
        fieldAttribute[5].setNumberOfDecimals(6);
        fieldAttribute[5].setRangeCheckingUsed(true);
        
        fieldAttribute[6] = new FieldAttribute();
        fieldAttribute[6].setFieldName("mod_type");
        // Tooltips for list fields tell the user to use the Up/Dn arrow keys, matching the fields
        // that have a choice list in FieldInfo.
        fieldAttribute[6].setToolTip("Use Up/Dn Arrow Keys To Select Modulation Type");
        fieldAttribute[6].setLength(17);
        fieldAttribute[6].setFieldPicture("!!!!!!!!!!!!!!!!!");
        
        fieldAttribute[7] = new FieldAttribute();
        fieldAttribute[7].setFieldName("rated_dev");
        fieldAttribute[7].setToolTip("Use Up/Dn Arrow Keys To Select Tx Rated Deviation");
        fieldAttribute[7].setLength(5);
        fieldAttribute[7].setFieldPicture("!!!!!");
        // Range checking is on even though FieldInfo slot 7 sets no min or max and offers a
        // three-entry list.
        fieldAttribute[7].setRangeCheckingUsed(true);
        
        fieldAttribute[8] = new FieldAttribute();
        fieldAttribute[8].setFieldName("chn_spacing");
        fieldAttribute[8].setToolTip("Use Up/Dn Arrow Keys To Select Channel Spacing");
        // Length 15 matches the padded width of every channel-spacing choice in FieldInfo slot 8.
        fieldAttribute[8].setLength(15);
        fieldAttribute[8].setFieldPicture("!!!!!!!!!!!!!!!");
	
        fieldAttribute[9] = new FieldAttribute();
        fieldAttribute[9].setFieldName("callsign");
        fieldAttribute[9].setToolTip("Please Enter The Call Sign");
        fieldAttribute[9].setLength(15);
        fieldAttribute[9].setFieldPicture("!!!!!!!!!!!!!!!");
        
        fieldAttribute[10] = new FieldAttribute();
        fieldAttribute[10].setFieldName("callsign_wl");
        fieldAttribute[10].setToolTip("Use Up/Dn Arrow Keys To Select Call Sign Over Wireline");
        fieldAttribute[10].setLength(8);
        fieldAttribute[10].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[11] = new FieldAttribute();
        fieldAttribute[11].setFieldName("acc_tbl_num");
        // The tooltip text repeats the 0 to 16 range that FieldInfo slot 11 enforces; both must
        // change together.
        fieldAttribute[11].setToolTip("Please Enter The Access Code Table. Valid Range Is 0 To 16");
        fieldAttribute[11].setLength(3);
        fieldAttribute[11].setFieldPicture("UUU");
        fieldAttribute[11].setRangeCheckingUsed(true);
	
        fieldAttribute[12] = new FieldAttribute();
        fieldAttribute[12].setFieldName("carrier_sql_trs");
        fieldAttribute[12].setToolTip("Use Up/Dn Arrow Keys To Select Carrier Squelch Transition.");
        fieldAttribute[12].setLength(7);
        fieldAttribute[12].setFieldPicture("!!!!!!!");
        
        fieldAttribute[13] = new FieldAttribute();
        fieldAttribute[13].setFieldName("rx_active");
        fieldAttribute[13].setToolTip("Use Up/Dn Arrow Keys To Select Rx Activation");
        // Length 21 is the width of the longest activation entry; slots 14 and 15 repeat it.
        fieldAttribute[13].setLength(21);
        fieldAttribute[13].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!");
        
        fieldAttribute[14] = new FieldAttribute();
        fieldAttribute[14].setFieldName("rptr_active");
        fieldAttribute[14].setToolTip("Use Up/Dn Arrow Keys To Select Repeater Activation");
        fieldAttribute[14].setLength(21);
        fieldAttribute[14].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!");
        
        fieldAttribute[15] = new FieldAttribute();
        fieldAttribute[15].setFieldName("rptr_holdin");
        fieldAttribute[15].setToolTip("Use Up/Dn Arrow Keys To Select Repeater Hold-In");
        fieldAttribute[15].setLength(21);
        fieldAttribute[15].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!");
        
        fieldAttribute[16] = new FieldAttribute();
        fieldAttribute[16].setFieldName("rf_repeater_acc");
        fieldAttribute[16].setToolTip("Use Up/Dn Arrow Keys To Select Rptr Access Preamble");
        fieldAttribute[16].setLength(15);
        fieldAttribute[16].setFieldPicture("!!!!!!!!!!!!!!!");
        
        fieldAttribute[17] = new FieldAttribute();
        fieldAttribute[17].setFieldName("tx_pwr_out");
        fieldAttribute[17].setToolTip("");
        fieldAttribute[17].setLength(3);
        fieldAttribute[17].setFieldPicture("UUU");
        // Three characters with range checking on, against the 0 to 0 range set in FieldInfo slot
        // 17.
        fieldAttribute[17].setRangeCheckingUsed(true);
        
        fieldAttribute[18] = new FieldAttribute();
        fieldAttribute[18].setFieldName("tx_pwr_out_batt");
        fieldAttribute[18].setToolTip("");
        fieldAttribute[18].setLength(3);
        fieldAttribute[18].setFieldPicture("UUU");
        fieldAttribute[18].setRangeCheckingUsed(true);
        
        fieldAttribute[19] = new FieldAttribute();
        fieldAttribute[19].setFieldName("line_tot");
        // Each timeout tooltip repeats the 0 to 2550 sec range from FieldInfo, so a range change
        // has to be made in both arrays.
        fieldAttribute[19].setToolTip("Enter The Wireline Time Out Time. Valid Range Is 0 - 2550 sec");
        fieldAttribute[19].setLength(4);
        fieldAttribute[19].setFieldPicture("UUUU");
        fieldAttribute[19].setRangeCheckingUsed(true);
	
        fieldAttribute[20] = new FieldAttribute();
        fieldAttribute[20].setFieldName("local_tot");
        fieldAttribute[20].setToolTip("Enter The Local Time Out Time. Valid Range Is 0 - 2550 sec");
        fieldAttribute[20].setLength(4);
        fieldAttribute[20].setFieldPicture("UUUU");
        fieldAttribute[20].setRangeCheckingUsed(true);
        
        fieldAttribute[21] = new FieldAttribute();
        fieldAttribute[21].setFieldName("rptr_tot");
        fieldAttribute[21].setToolTip("Enter The Repeater Time Out Time. Valid Range Is 0 - 2550 sec");
        fieldAttribute[21].setLength(4);
        fieldAttribute[21].setFieldPicture("UUUU");
        fieldAttribute[21].setRangeCheckingUsed(true);
        
        fieldAttribute[22] = new FieldAttribute();
        fieldAttribute[22].setFieldName("mrti_tot");
        fieldAttribute[22].setToolTip("Enter the MRTI Timeout Time. Valid Range is 0 - 2550 sec.");
        fieldAttribute[22].setLength(4);
        fieldAttribute[22].setFieldPicture("UUUU");
        fieldAttribute[22].setRangeCheckingUsed(true);
        
        fieldAttribute[23] = new FieldAttribute();
        fieldAttribute[23].setFieldName("alarm_air");
        fieldAttribute[23].setToolTip("Use Up/Dn Arrow Keys To Select Alarm Tone Over The Air");
        fieldAttribute[23].setLength(8);
        fieldAttribute[23].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[24] = new FieldAttribute();
        fieldAttribute[24].setFieldName("alarm_wireline");
        fieldAttribute[24].setToolTip("Use Up/Dn Arrow Keys To Select Alarm Tone Over The Wireline");
        fieldAttribute[24].setLength(8);
        fieldAttribute[24].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[25] = new FieldAttribute();
        fieldAttribute[25].setFieldName("pre_emphasis");
        fieldAttribute[25].setToolTip("Use Up/Dn Arrow Keys To Select Pre-emphasis");
        fieldAttribute[25].setLength(8);
        fieldAttribute[25].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[26] = new FieldAttribute();
        fieldAttribute[26].setFieldName("de_emphasis");
        fieldAttribute[26].setToolTip("Use Up/Dn Arrow Keys To Select De-emphasis");
        fieldAttribute[26].setLength(8);
        fieldAttribute[26].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[27] = new FieldAttribute();
        fieldAttribute[27].setFieldName("hi_pass_filter");
        fieldAttribute[27].setToolTip("Use Up/Dn Arrow Keys To Select Hi-Pass Filter");
        fieldAttribute[27].setLength(8);
        fieldAttribute[27].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[28] = new FieldAttribute();
        fieldAttribute[28].setFieldName("csq_delay_time");
        fieldAttribute[28].setToolTip("Enter The Wireline CSQ Mute Timer. Valid Range Is 0 - 1000 sec");
        // Length 4 holds the 1000 maximum from FieldInfo slot 28.
        fieldAttribute[28].setLength(4);
        fieldAttribute[28].setFieldPicture("UUUU");
        fieldAttribute[28].setRangeCheckingUsed(true);
        
        fieldAttribute[29] = new FieldAttribute();
        fieldAttribute[29].setFieldName("rptr_dod");
        fieldAttribute[29].setToolTip("Enter The Repeater Drop Out Delay. Valid Range Is 0 - 2550 sec");
        fieldAttribute[29].setLength(4);
        fieldAttribute[29].setFieldPicture("UUUU");
        // Range checking on for the drop-out delay, with the same four-character picture as the
        // timeouts.
        fieldAttribute[29].setRangeCheckingUsed(true);
        
        fieldAttribute[30] = new FieldAttribute();
        fieldAttribute[30].setFieldName("rptr_holdoff");
        fieldAttribute[30].setToolTip("Enter Rptr Audio Hold-Off Time. Valid Range is 0 - 2550 msec");
        fieldAttribute[30].setLength(4);
        fieldAttribute[30].setFieldPicture("UUUU");
        // Four characters hold the 2550 msec maximum of the hold-off field.
        fieldAttribute[30].setRangeCheckingUsed(true);
	
        fieldAttribute[31] = new FieldAttribute();
        fieldAttribute[31].setFieldName("compander");
        fieldAttribute[31].setToolTip("Use Up/Dn Arrow Keys To Select Compander");
        fieldAttribute[31].setLength(8);
        fieldAttribute[31].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[32] = new FieldAttribute();
        fieldAttribute[32].setFieldName("noise_canceller");
        fieldAttribute[32].setToolTip("Use Up/Dn Arrow Keys To Select Noise Canceller");
        fieldAttribute[32].setLength(8);
        fieldAttribute[32].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[33] = new FieldAttribute();
        fieldAttribute[33].setFieldName("mrti_operation");
        fieldAttribute[33].setToolTip("Use Up/Dn Arrow Keys To Select MRTI Operation");
        fieldAttribute[33].setLength(8);
        fieldAttribute[33].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[34] = new FieldAttribute();
        fieldAttribute[34].setFieldName("monb4xmit");
        fieldAttribute[34].setToolTip("Use Up/Dn Arrow Keys To Select MRTI Operation");
        fieldAttribute[34].setLength(8);
        fieldAttribute[34].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[35] = new FieldAttribute();
        fieldAttribute[35].setFieldName("ilgl_car_siglvl");
        fieldAttribute[35].setToolTip("Enter The Illegal Carrier Signal Level. Valid Range Is -50 to -125 dBm.");
        // Three characters hold the magnitude 50 to 125; the minus sign is not typed into the
        // field.
        fieldAttribute[35].setLength(3);
        fieldAttribute[35].setFieldPicture("UUU");
        fieldAttribute[35].setRangeCheckingUsed(true);
        
        fieldAttribute[36] = new FieldAttribute();
        fieldAttribute[36].setFieldName("brstat");
        fieldAttribute[36].setToolTip("Use Up/Dn Arrow Keys To Select BRStat.");
        fieldAttribute[36].setLength(8);
        fieldAttribute[36].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[37] = new FieldAttribute();
        fieldAttribute[37].setFieldName("data_polarity");
        fieldAttribute[37].setToolTip("Use Up/Dn Arrow Keys To Select Data Polarity");
        fieldAttribute[37].setLength(8);
        fieldAttribute[37].setFieldPicture("!!!!!!!!");
        
        fieldAttribute[38] = new FieldAttribute();
        fieldAttribute[38].setFieldName("ptt_priority");
        fieldAttribute[38].setToolTip("Please Enter The Push-To-Talk Priority");
        // A 16-character text picture for the priority, with no range check.
        fieldAttribute[38].setLength(16);
        fieldAttribute[38].setFieldPicture("!!!!!!!!!!!!!!!!");
        
        fieldAttribute[39] = new FieldAttribute();
        fieldAttribute[39].setFieldName("repeater_boost");
        fieldAttribute[39].setToolTip("Use Up/Dn Arrow Keys To Select Repeater Boost");
        fieldAttribute[39].setLength(8);
        // Slot 39 is last and pairs with FieldInfo slot 39, repeater_boost.
        fieldAttribute[39].setFieldPicture("!!!!!!!!");
        
		/**
		 * Create metadata for buttons on the form
		 */
		ButtonActionInfo[] buttonActionInfo = new ButtonActionInfo[5];
		// Exactly five buttons, filled in slots 0 to 4 below on the same array object passed here;
		// their order is help, add, previous, next, delete.
		formMetadata.setButtons(buttonActionInfo);
	
		// Action names here match the HELP to DELETE_CHN constants, but are written as literals,
		// so those constants must be kept equal to them.
		buttonActionInfo[0] = new ButtonActionInfo();
		buttonActionInfo[0].setActionName("help");
		buttonActionInfo[0].setActionLabel("Help");
		buttonActionInfo[0].setActionEnabled(true);
		buttonActionInfo[0].setButtonVisible(true);
	
		// Every button is created enabled and visible; nothing in this method disables one, e.g.
		// on the first or last channel.
		buttonActionInfo[1] = new ButtonActionInfo();
		buttonActionInfo[1].setActionName("add_chn");
		buttonActionInfo[1].setActionLabel("Add Channel");
		buttonActionInfo[1].setActionEnabled(true);
		buttonActionInfo[1].setButtonVisible(true);
	
		// Previous and next share the same enabled and visible settings and differ only in name
		// and label.
		buttonActionInfo[2] = new ButtonActionInfo();
		buttonActionInfo[2].setActionName("prev_chn");
		buttonActionInfo[2].setActionLabel("Previous Channel");
		buttonActionInfo[2].setActionEnabled(true);
		buttonActionInfo[2].setButtonVisible(true);
	
		buttonActionInfo[3] = new ButtonActionInfo();
		buttonActionInfo[3].setActionName("next_chn");
		buttonActionInfo[3].setActionLabel("Next Channel");
		buttonActionInfo[3].setActionEnabled(true);
		buttonActionInfo[3].setButtonVisible(true);
	
		// Last slot of the five-element array.
		buttonActionInfo[4] = new ButtonActionInfo();
		buttonActionInfo[4].setActionName("delete_chn");
		buttonActionInfo[4].setActionLabel("Delete Channel");
		buttonActionInfo[4].setActionEnabled(true);
		buttonActionInfo[4].setButtonVisible(true);
		
        // A new FormMetadata and new arrays are built on each call, so a caller may change the
        // returned object without affecting later calls.
        return formMetadata;
        
	}

}
