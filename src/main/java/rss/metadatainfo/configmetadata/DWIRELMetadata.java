/*
 * Builds the description of a wireline configuration form as one FormMetadata: twenty-nine input
 * fields, a matching array of twenty-nine display attributes, and a single help button. All of it
 * comes from the static factory createInstance, which creates a new form object on each call and
 * keeps no state between calls. A FieldInfo and its FieldAttribute are tied together only by
 * sharing the same name constant, and both arrays also list the fields in the same order. The two
 * arrays and the button array are handed to the form while their slots are still empty and are
 * filled afterwards.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

//*************************************************************************************************************
//
//    Description:  FormMetaData Instances for the DWIREL
//
//    Class Name:   DWIRELMetadata
//    Base Class:   Not Applicable
//
//*************************************************************************************************************

public class DWIRELMetadata {

	// form constants
	public static final String WIRELINE_OPER = "wireline_oper";
	/**
	 * Each constant is used twice, as the name of a FieldInfo and as the name of the
	 * FieldAttribute that styles it. That shared string is the only link between the two, so
	 * changing a value here changes both sides together, while typing a literal in one place would
	 * break the pairing.
	 */
	public static final String CON_PRIORITY = "con_priority";
	public static final String OUT_LINK_TIMER = "out_link_timer";
	public static final String EQUALIZATION = "equalization";
	public static final String ASTRO_SPECTRA = "astro_spectra";
	public static final String FALLBACK_CABIN = "fallback_cabin";
	public static final String FALLBACK_TIMER = "fallback_timer";
	public static final String STATUS_TONE = "status_tone";
	public static final String STATUS_TONE_FRQ = "status_tone_frq";
	public static final String WL_SQUELCH = "wl_squelch";
	public static final String WLSQ_THRESHOLD = "wlsq_threshold";
	public static final String WLSQ_HYSTERESIS = "wlsq_hysteresis";
	public static final String REMOTE_CONTROL = "remote_control";
	public static final String TRC_INPUT = "trc_input";
	public static final String RX_SECURE_TO_WL = "rx_secure_to_wl";
	public static final String HLGT_FREQUENCY = "hlgt_frequency";
	public static final String AUTO_LEVEL_CTRL = "auto_level_ctrl";
	public static final String WL_TX_NOTCH = "wl_tx_notch";
	public static final String WL_RX_NOTCH = "wl_rx_notch";
	public static final String LLGT_UNDETECT = "llgt_undetect";
	public static final String ASTRO_WL_INTERF = "astro_wl_interf";
	public static final String ALM = "alm";
	public static final String DLM = "dlm";
	public static final String EXT_TX_CLOCK = "ext_tx_clock";
	public static final String MODEM_RX_LEVEL = "modem_rx_level";
	public static final String MODEM_TX_LEVEL = "modem_tx_level";
	public static final String RT_RT_CONFIG = "rt_rt_config";
	public static final String TRC_DETECTION_ALGORITHM = "trc_detection_algorithm";
	public static final String FUNCTION_TONES_DETECTED = "function_tones_detected";
	// Button constants
	public static final String HELP = "help";

	
	/**
	 * Fills every property of the form by hand in a fixed sequence: form identity, then the 29
	 * fields, then the 29 attributes, then the buttons. Nothing is computed or read from outside.
	 * To add a field, enlarge both arrays, add a new last index to each, and declare a new name
	 * constant for it.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata form = new FormMetadata();
		
		// The form name and help tag are set separately from the visible label, so renaming what
		// the user sees leaves the form's name and help lookup unchanged.
		form.setFormName("DWIREL");
		form.setFormLabel("Wireline Configuration");
		form.setFormHelpTag("wireline_config_gen_help");
		form.setFormEnabled(true);
		
		// create the fields
		FieldInfo[] fields = new FieldInfo[29];
		// The array is sized 29 and indices 0 through 28 are all assigned below, so no slot is
		// left null when the method returns. Whether the form sees these later assignments depends
		// on setFields keeping this same array object.
		form.setFields(fields);
		
		fields[0] = new FieldInfo();
		fields[0].setFieldName(WIRELINE_OPER);
		fields[0].setLabel("Wireline Operation:");
		fields[0].setUnit("");
		fields[0].setHelpTag("wireline_oper_help");
		// Every field in this form passes -1 for column, row and row count alike, so no field here
		// gets a layout position of its own.
		fields[0].setColumn(-1);
		fields[0].setRow(-1);
		fields[0].setRowCount(-1);
		fields[0].setEnabled(true);
		fields[0].setVisible(true);
		// The fields fall into two kinds. Fields that get a setClist are picked from a fixed list,
		// and their attributes leave range checking unset. Fields that get setMinValue and
		// setMaxValue have no list, and their attributes turn range checking on. Here that gives
		// 21 list fields and 8 numeric ones, 29 in total.
		fields[0].setClist(new String[] {"2 WIRE HALF DUPLEX" ,
				"4 WIRE HALF DUPLEX" ,"4 WIRE FULL DUPLEX",
				"8 WIRE FULL DUPLEX"});
		
		fields[1] = new FieldInfo();
		fields[1].setFieldName(CON_PRIORITY);
		fields[1].setLabel("Console Priority:");
		fields[1].setUnit("");
		fields[1].setHelpTag("con_priority_help");
		fields[1].setColumn(-1);
		fields[1].setRow(-1);
		fields[1].setRowCount(-1);
		fields[1].setEnabled(true);
		fields[1].setVisible(true);
		fields[1].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[2] = new FieldInfo();
		fields[2].setFieldName(OUT_LINK_TIMER);
		fields[2].setLabel("Outbound Analog Link Timer:");
		// The unit string is free text shown beside the value. Other fields here use "msec", "Hz",
		// "dBm", "dB" and "" for none.
		fields[2].setUnit("sec");
		fields[2].setHelpTag("outbound_link_timer_help");
		// The bound of 20 to 300 is written out again in the tooltip of attrs[2], so changing one
		// bound means editing that text as well.
		fields[2].setMinValue(20);
		fields[2].setMaxValue(300);
		fields[2].setColumn(-1);
		fields[2].setRow(-1);
		fields[2].setRowCount(-1);
		fields[2].setEnabled(true);
		fields[2].setVisible(true);
		
		fields[3] = new FieldInfo();
		fields[3].setFieldName(EQUALIZATION);
		fields[3].setLabel("Equalization:");
		fields[3].setUnit("");
		fields[3].setHelpTag("equalization_help");
		fields[3].setColumn(-1);
		fields[3].setRow(-1);
		fields[3].setRowCount(-1);
		fields[3].setEnabled(true);
		fields[3].setVisible(true);
		fields[3].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[4] = new FieldInfo();
		fields[4].setFieldName(ASTRO_SPECTRA);
		fields[4].setLabel("Comparator:");
		fields[4].setUnit("");
		fields[4].setHelpTag("astro_spectra_help");
		fields[4].setColumn(-1);
		fields[4].setRow(-1);
		fields[4].setRowCount(-1);
		fields[4].setEnabled(true);
		fields[4].setVisible(true);
		fields[4].setClist(new String[] {"NONE", "SPECTRA-TAC" , 
				"DIGI-TAC"});
		
		fields[5] = new FieldInfo();
		fields[5].setFieldName(FALLBACK_CABIN);
		fields[5].setLabel("Fall Back In-Cabinet Repeat:");
		fields[5].setUnit("");
		fields[5].setHelpTag("fallback_cabin_help");
		fields[5].setColumn(-1);
		fields[5].setRow(-1);
		fields[5].setRowCount(-1);
		fields[5].setEnabled(true);
		fields[5].setVisible(true);
		fields[5].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[6] = new FieldInfo();
		fields[6].setFieldName(FALLBACK_TIMER);
		fields[6].setLabel("Fall Back Time:");
		// For this field the unit is "msec", while OUT_LINK_TIMER above uses "sec". Bounds are
		// plain integers in whatever unit the string names.
		fields[6].setUnit("msec" );
		fields[6].setHelpTag("fallback_timer_help");
		// A minimum of 0 makes zero a valid time here. The maximum of 10000 needs five digits,
		// which matches attrs[6] length 5.
		fields[6].setMinValue(0);
		fields[6].setMaxValue(10000);
		fields[6].setColumn(-1);
		fields[6].setRow(-1);
		fields[6].setRowCount(-1);
		fields[6].setEnabled(true);
		fields[6].setVisible(true);
		
		fields[7] = new FieldInfo();
		fields[7].setFieldName(STATUS_TONE);
		fields[7].setLabel("Status Tone:");
		fields[7].setUnit("");
		fields[7].setHelpTag("status_tone_help");
		fields[7].setColumn(-1);
		fields[7].setRow(-1);
		fields[7].setRowCount(-1);
		fields[7].setEnabled(true);
		fields[7].setVisible(true);
		fields[7].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[8] = new FieldInfo();
		fields[8].setFieldName(STATUS_TONE_FRQ);
		fields[8].setLabel("Status Tone Frequency:");
		fields[8].setUnit("Hz");
		fields[8].setHelpTag("status_tone_frq_help");
		// The 300 to 3400 Hz range reappears in the tooltip of attrs[8].
		fields[8].setMinValue(300);
		fields[8].setMaxValue(3400);
		fields[8].setColumn(-1);
		fields[8].setRow(-1);
		fields[8].setRowCount(-1);
		fields[8].setEnabled(true);
		fields[8].setVisible(true);
		
		fields[9] = new FieldInfo();		
		fields[9].setFieldName(WL_SQUELCH);
		fields[9].setLabel("Wireline Squelch:");
		fields[9].setUnit("");
		// The three squelch fields, WL_SQUELCH, WLSQ_THRESHOLD and WLSQ_HYSTERESIS, all use the
		// help tag "wl_squelch_hlp", so they open the same help entry.
		fields[9].setHelpTag("wl_squelch_hlp");
		fields[9].setColumn(-1);
		fields[9].setRow(-1);
		fields[9].setRowCount(-1);
		fields[9].setEnabled(true);
		fields[9].setVisible(true);
		fields[9].setClist(new String[] {"ENABLED","DISABLED"});
		
		fields[10] = new FieldInfo();		
		fields[10].setFieldName(WLSQ_THRESHOLD);
		fields[10].setLabel("Squelch Threshold (-):");
		fields[10].setUnit("dBm");
		fields[10].setHelpTag("wl_squelch_hlp");
		// The bounds are positive, 20 to 50, and hold the size of the threshold. The minus sign is
		// carried by the "(-)" in the label, and the tooltip of attrs[10] gives the same span as
		// -20 to -50 dBm. A two-digit width, attrs[10] length 2, fits 50.
		fields[10].setMinValue(20);
		fields[10].setMaxValue(50);
		fields[10].setColumn(-1);
		fields[10].setRow(-1);
		fields[10].setRowCount(-1);
		fields[10].setEnabled(true);
		fields[10].setVisible(true);
		
		fields[11] = new FieldInfo();		
		fields[11].setFieldName(WLSQ_HYSTERESIS);
		fields[11].setLabel("Squelch Hysteresis:");
		fields[11].setUnit("dB");
		fields[11].setHelpTag("wl_squelch_hlp");
		// Hysteresis runs from 1 to 6 dB. Its largest value is a single digit, so attrs[11] uses
		// length 1.
		fields[11].setMinValue(1);
		fields[11].setMaxValue(6);
		fields[11].setColumn(-1);
		fields[11].setRow(-1);
		fields[11].setRowCount(-1);
		fields[11].setEnabled(true);
		fields[11].setVisible(true);
		
		fields[12] = new FieldInfo();
		fields[12].setFieldName(REMOTE_CONTROL);
		fields[12].setLabel("Remote Control Type:");
		fields[12].setUnit("");
		fields[12].setHelpTag("remote_control_help");
		fields[12].setColumn(-1);
		fields[12].setRow(-1);
		fields[12].setRowCount(-1);
		fields[12].setEnabled(true);
		fields[12].setVisible(true);
		// The list order NONE, TRC, ASTRO gives each choice its position, so inserting an entry in
		// the middle shifts the position of every later choice.
		fields[12].setClist(new String[] {"NONE", "TRC", "ASTRO"});
		
		fields[13] = new FieldInfo();
		fields[13].setFieldName(TRC_INPUT);
		fields[13].setLabel("TRC Input:");
		fields[13].setUnit("");
		fields[13].setHelpTag("trc_input_help");
		fields[13].setColumn(-1);
		fields[13].setRow(-1);
		fields[13].setRowCount(-1);
		fields[13].setEnabled(true);
		fields[13].setVisible(true);
		fields[13].setClist(new String[] {"LINE 1", "LINE 3"});
		
		fields[14] = new FieldInfo();
		fields[14].setFieldName(RX_SECURE_TO_WL);
		fields[14].setLabel("Rx Securenet/Astro To Wireline:");
		fields[14].setUnit("");
		// Help tags do not always follow the field name. For example, OUT_LINK_TIMER uses
		// "outbound_link_timer_help", and the notch fields use tags ending in "_filter_help". Each
		// tag has to be checked on its own line.
		fields[14].setHelpTag("rx_secure_to_wl_help");
		fields[14].setColumn(-1);
		fields[14].setRow(-1);
		fields[14].setRowCount(-1);
		fields[14].setEnabled(true);
		fields[14].setVisible(true);
		fields[14].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[15] = new FieldInfo();
		fields[15].setFieldName(HLGT_FREQUENCY);
		fields[15].setLabel("HLGT Frequency:");
		// The 5 Hz step exists only in this unit text. The field data itself carries just the 1900
		// and 3000 bounds.
		fields[15].setUnit("Hz         (Use 5 Hz increments)");
		fields[15].setHelpTag("hlgt_frequency_help");
		fields[15].setMinValue(1900);
		fields[15].setMaxValue(3000);
		fields[15].setColumn(-1);
		fields[15].setRow(-1);
		fields[15].setRowCount(-1);
		fields[15].setEnabled(true);
		fields[15].setVisible(true);
		
		fields[16] = new FieldInfo();
		fields[16].setFieldName(AUTO_LEVEL_CTRL);
		fields[16].setLabel("Automatic Level Control:");
		fields[16].setUnit("");
		fields[16].setHelpTag("auto_level_ctrl_help");
		fields[16].setColumn(-1);
		fields[16].setRow(-1);
		fields[16].setRowCount(-1);
		fields[16].setEnabled(true);
		fields[16].setVisible(true);
		fields[16].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[17] = new FieldInfo();
		fields[17].setFieldName(WL_TX_NOTCH);
		fields[17].setLabel("Tx Notch Filter:");
		fields[17].setUnit("");
		fields[17].setHelpTag("wl_tx_notch_filter_help");
		fields[17].setColumn(-1);
		fields[17].setRow(-1);
		fields[17].setRowCount(-1);
		fields[17].setEnabled(true);
		fields[17].setVisible(true);
		fields[17].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[18] = new FieldInfo();
		fields[18].setFieldName(WL_RX_NOTCH);
		fields[18].setLabel("Rx Notch Filter:");
		fields[18].setUnit("");
		fields[18].setHelpTag("wl_rx_notch_filter_help");
		fields[18].setColumn(-1);
		fields[18].setRow(-1);
		fields[18].setRowCount(-1);
		fields[18].setEnabled(true);
		fields[18].setVisible(true);
		fields[18].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[19] = new FieldInfo();
		fields[19].setFieldName(LLGT_UNDETECT);
		fields[19].setLabel("LLGT Undetect Time:");
		// As with HLGT_FREQUENCY, the 5 msec step is stated only in the unit text. The numeric
		// limits are 60 to 2000, and the four-digit width in attrs[19] fits 2000.
		fields[19].setUnit("msec      (Use 5 msec increments)");
		fields[19].setHelpTag("llgt_undetect_help");
		fields[19].setMinValue(60);
		fields[19].setMaxValue(2000);
		fields[19].setColumn(-1);
		fields[19].setRow(-1);
		fields[19].setRowCount(-1);
		fields[19].setEnabled(true);
		fields[19].setVisible(true);
		
		fields[20] = new FieldInfo();
		fields[20].setFieldName(ASTRO_WL_INTERF);
		fields[20].setLabel("Wireline Interface:");
		fields[20].setUnit("");
		fields[20].setHelpTag("astro_wl_interf_help");
		fields[20].setColumn(-1);
		fields[20].setRow(-1);
		fields[20].setRowCount(-1);
		fields[20].setEnabled(true);
		fields[20].setVisible(true);
		// The longest entry, "V.24 HYBRID", is 11 characters, the same as the length given to
		// attrs[20].
		fields[20].setClist(new String[] {"MODEM","V.24 ONLY", "V.24 HYBRID"});
		
		fields[21] = new FieldInfo();
		fields[21].setFieldName(ALM);
		fields[21].setLabel("Analog Idle Link Check:");
		fields[21].setUnit("");
		fields[21].setHelpTag("alm_help");
		fields[21].setColumn(-1);
		fields[21].setRow(-1);
		fields[21].setRowCount(-1);
		fields[21].setEnabled(true);
		fields[21].setVisible(true);
		fields[21].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[22] = new FieldInfo();
		fields[22].setFieldName(DLM);
		fields[22].setLabel("Digital Idle Link Check:");
		fields[22].setUnit("");
		fields[22].setHelpTag("dlm_help");
		fields[22].setColumn(-1);
		fields[22].setRow(-1);
		fields[22].setRowCount(-1);
		fields[22].setEnabled(true);
		fields[22].setVisible(true);
		fields[22].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[23] = new FieldInfo();
		fields[23].setFieldName(EXT_TX_CLOCK);
		fields[23].setLabel("External Transmit Clock:");
		fields[23].setUnit("");
		fields[23].setHelpTag("ext_tx_clock_help");
		fields[23].setColumn(-1);
		fields[23].setRow(-1);
		fields[23].setRowCount(-1);
		fields[23].setEnabled(true);
		fields[23].setVisible(true);
		fields[23].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[24] = new FieldInfo();
		fields[24].setFieldName(MODEM_RX_LEVEL);
		fields[24].setLabel("Modem Input Level - Tx WL:");
		fields[24].setUnit("dBm");
		fields[24].setHelpTag("modem_rx_level_help");
		fields[24].setColumn(-1);
		fields[24].setRow(-1);
		fields[24].setRowCount(-1);
		fields[24].setEnabled(true);
		fields[24].setVisible(true);
		// This level has a unit of dBm but is chosen from two range strings rather than typed as a
		// number, so its attribute has no range checking. The entry "0  To -28" has two spaces,
		// which makes it 9 characters, the same as "-9 To -37" and the same as attrs[24] length 9.
		fields[24].setClist(new String[] {"0  To -28", "-9 To -37"});
		
		fields[25] = new FieldInfo();
		fields[25].setFieldName(MODEM_TX_LEVEL);
		fields[25].setLabel("Modem Output Level - Rx WL:");
		fields[25].setUnit("dBm");
		fields[25].setHelpTag("modem_tx_level_help");
		// This is the only field with a negative minimum. Its range of -20 to 0 needs room for a
		// sign, so "-20" takes three characters, which matches attrs[25] length 3 and its "999"
		// picture rather than the "U" pictures of the other numeric fields.
		fields[25].setMinValue(-20);
		fields[25].setMaxValue(0);
		fields[25].setColumn(-1);
		fields[25].setRow(-1);
		fields[25].setRowCount(-1);
		fields[25].setEnabled(true);
		fields[25].setVisible(true);
		
		fields[26] = new FieldInfo();
		fields[26].setFieldName(RT_RT_CONFIG);
		fields[26].setLabel("RT/RT Configuration:");
		fields[26].setUnit("");
		fields[26].setHelpTag("rt_rt_config_help");
		fields[26].setColumn(-1);
		fields[26].setRow(-1);
		fields[26].setRowCount(-1);
		fields[26].setEnabled(true);
		fields[26].setVisible(true);
		fields[26].setClist(new String[] {"ENABLED", "DISABLED"});
		
		fields[27] = new FieldInfo();
		fields[27].setFieldName(TRC_DETECTION_ALGORITHM);
		fields[27].setLabel("TRC detection algorithm:");
		fields[27].setUnit("");
		fields[27].setHelpTag("trc_detection_algorithm_help");
		fields[27].setColumn(-1);
		fields[27].setRow(-1);
		fields[27].setRowCount(-1);
		fields[27].setEnabled(true);
		fields[27].setVisible(true);
		fields[27].setClist(new String[] {"NORMAL", "TIGHT"});
		
		fields[28] = new FieldInfo();
		fields[28].setFieldName(FUNCTION_TONES_DETECTED);
		fields[28].setLabel("Function Tones detected:");
		fields[28].setUnit("");
		fields[28].setHelpTag("function_tones_detected_help");
		fields[28].setColumn(-1);
		fields[28].setRow(-1);
		fields[28].setRowCount(-1);
		fields[28].setEnabled(true);
		fields[28].setVisible(true);
		// The choices are the strings "1" and "2", not numbers, and attrs[28] length 1 fits
		// either.
		fields[28].setClist(new String[] {"1", "2" });
		
		//set the field attributes
		FieldAttribute[] attrs = new FieldAttribute[29];
		// The attribute array has the same size, 29, as the field array, and slot i is filled for
		// the same field as fields[i]. Keeping that order makes it easy to compare the two blocks,
		// even though matching is by name.
		form.setFieldAttributes(attrs);
		
		attrs[0] = new FieldAttribute();
		attrs[0].setFieldName(WIRELINE_OPER);
		attrs[0].setToolTip("Use Up/Dn Arrow Keys To Select Wireline Operation");
		// For list fields, the length is usually the longest choice. "DISABLED" is 8 characters,
		// which is why the ENABLED/DISABLED fields use 8. This entry is wider: 21 against an
		// 18-character longest choice. ASTRO_SPECTRA is wider as well: 23 against "SPECTRA-TAC" at
		// 11.
		attrs[0].setLength(21);
		// The picture strings are written to the same width as setLength, for example "UU" for
		// length 2 and "999" for length 3.
		attrs[0].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!");
		
		attrs[1] = new FieldAttribute();
		attrs[1].setFieldName(CON_PRIORITY);
		attrs[1].setToolTip("Use Up/Dn Arrow Keys To Select Console Priority");
		attrs[1].setLength(8);
		attrs[1].setFieldPicture("!!!!!!!!");
		
		
		attrs[2] = new FieldAttribute();
		attrs[2].setFieldName(OUT_LINK_TIMER);
		attrs[2].setToolTip("Enter Outbound Analog Link Timer Range: 20 - 300 sec");
		// Here the width is 5 although the largest allowed value, 300, has three digits.
		attrs[2].setLength(5);
		attrs[2].setFieldPicture("UUUUU");
		// Range checking is turned on in exactly the eight attributes whose fields set a minimum
		// and maximum, so a new numeric field needs both this flag and the bounds on its
		// FieldInfo.
		attrs[2].setRangeCheckingUsed(true);
		
		attrs[3] = new FieldAttribute();
		attrs[3].setFieldName(EQUALIZATION);
		attrs[3].setToolTip("Use Up/Dn Arrow Keys To Select Equalization");
		attrs[3].setLength(8);
		attrs[3].setFieldPicture("!!!!!!!!");
		
		
		attrs[4] = new FieldAttribute();
		attrs[4].setFieldName(ASTRO_SPECTRA);
		attrs[4].setToolTip("Use Up/Dn Arrow Keys To Select Comparator");
		attrs[4].setLength(23);
		attrs[4].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!!!");
		
		
		attrs[5] = new FieldAttribute();
		attrs[5].setFieldName(FALLBACK_CABIN);
		attrs[5].setToolTip("Use Up/Dn Arrow Keys To Select Fall Back In-Cabinet Repeat");
		attrs[5].setLength(8);
		attrs[5].setFieldPicture("!!!!!!!!");
		
		
		attrs[6] = new FieldAttribute();
		attrs[6].setFieldName(FALLBACK_TIMER);
		attrs[6].setToolTip("Enter Fall Back Timer Range: 0 - 10000 msec");
		attrs[6].setLength(5);
		attrs[6].setFieldPicture("UUUUU");
		attrs[6].setRangeCheckingUsed(true);
		
		
		attrs[7] = new FieldAttribute();
		attrs[7].setFieldName(STATUS_TONE);
		attrs[7].setToolTip("Use Up/Dn Arrow Keys To Select Status Tone");
		attrs[7].setLength(8);
		attrs[7].setFieldPicture("!!!!!!!!");
		
		
		attrs[8] = new FieldAttribute();
		attrs[8].setFieldName(STATUS_TONE_FRQ);
		attrs[8].setToolTip("Enter Status Tone Frequency Range: 300 - 3400 Hz");
		attrs[8].setLength(5);
		attrs[8].setFieldPicture("UUUUU");
		attrs[8].setRangeCheckingUsed(true);
		
		
		attrs[9] = new FieldAttribute();
		attrs[9].setFieldName(WL_SQUELCH);
		attrs[9].setToolTip("Use Up/Dn Arrow Keys To Select Wireline Squelch.");
		attrs[9].setLength(8);
		attrs[9].setFieldPicture("!!!!!!!!");
		
		attrs[10] = new FieldAttribute();
		attrs[10].setFieldName(WLSQ_THRESHOLD);
		// The tooltip shows the threshold with its minus sign, while fields[10] stores the
		// positive magnitude, 20 to 50.
		attrs[10].setToolTip("Please Enter A Squelch Threshold. Valid range is -20 to -50 dBm.");
		attrs[10].setLength(2);
		attrs[10].setFieldPicture("UU");
		attrs[10].setRangeCheckingUsed(true);
		
		attrs[11] = new FieldAttribute();
		attrs[11].setFieldName(WLSQ_HYSTERESIS);
		attrs[11].setToolTip("Please Enter A Squelch Hysteresis. Valid range is 1 to 6 dB.");
		attrs[11].setLength(1);
		attrs[11].setFieldPicture("U");
		attrs[11].setRangeCheckingUsed(true);
		
		attrs[12] = new FieldAttribute();
		attrs[12].setFieldName(REMOTE_CONTROL);
		attrs[12].setToolTip("Use Up/Dn Arrow Keys To Select Remote Control");
		attrs[12].setLength(5);
		attrs[12].setFieldPicture("!!!!!");
		
		
		attrs[13] = new FieldAttribute();
		attrs[13].setFieldName(TRC_INPUT);
		// This is the only list tooltip here that does not name its field.
		attrs[13].setToolTip("Use Up/Dn Arrow Keys to Select");
		attrs[13].setLength(6);
		attrs[13].setFieldPicture("!!!!!!");
		
		
		attrs[14] = new FieldAttribute();
		attrs[14].setFieldName(RX_SECURE_TO_WL);
		attrs[14].setToolTip("Use Up/Dn Arrow Keys To Select Rx Securenet To Wireline");
		attrs[14].setLength(8);
		attrs[14].setFieldPicture("!!!!!!!!");
		
		
		attrs[15] = new FieldAttribute();
		attrs[15].setFieldName(HLGT_FREQUENCY);
		attrs[15].setToolTip("Enter HLGT Frequency Range Is 1900 - 3000 Hz.");
		attrs[15].setLength(4);
		attrs[15].setFieldPicture("UUUU");
		attrs[15].setRangeCheckingUsed(true);
		
		
		attrs[16] = new FieldAttribute();
		attrs[16].setFieldName(AUTO_LEVEL_CTRL);
		attrs[16].setToolTip("Use Up/Dn Arrow Keys To Select Automatic Level Control");
		attrs[16].setLength(8);
		attrs[16].setFieldPicture("!!!!!!!!");
		
		
		attrs[17] = new FieldAttribute();
		attrs[17].setFieldName(WL_TX_NOTCH);
		attrs[17].setToolTip("Use Up/Dn Arrow Keys To Select Tx Notch Filter");
		attrs[17].setLength(8);
		attrs[17].setFieldPicture("!!!!!!!!");
		
		
		attrs[18] = new FieldAttribute();
		attrs[18].setFieldName(WL_RX_NOTCH);
		attrs[18].setToolTip("Use Up/Dn Arrow Keys To Select Rx Notch Filter");
		attrs[18].setLength(8);
		attrs[18].setFieldPicture("!!!!!!!!");
		
		
		attrs[19] = new FieldAttribute();
		attrs[19].setFieldName(LLGT_UNDETECT);
		attrs[19].setToolTip("Enter LLGT Undetect Time Range: 60 - 2000 msec");
		attrs[19].setLength(4);
		attrs[19].setFieldPicture("UUUU");
		attrs[19].setRangeCheckingUsed(true);
		
		attrs[20] = new FieldAttribute();
		attrs[20].setFieldName(ASTRO_WL_INTERF);
		attrs[20].setToolTip("Use Up/Dn Arrow Keys To Select Wireline Interface");
		attrs[20].setLength(11);
		attrs[20].setFieldPicture("!!!!!!!!!!!");
		
		
		attrs[21] = new FieldAttribute();
		attrs[21].setFieldName(ALM);
		attrs[21].setToolTip("Use Up/Dn Arrow Keys To Select Analog Idle Link Check");
		attrs[21].setLength(8);
		attrs[21].setFieldPicture("!!!!!!!!");
		
		
		attrs[22] = new FieldAttribute();
		attrs[22].setFieldName(DLM);
		attrs[22].setToolTip("Use Up/Dn Arrow Keys To Select Digital Idle Link Check");
		attrs[22].setLength(8);
		attrs[22].setFieldPicture("!!!!!!!!");
		
		
		attrs[23] = new FieldAttribute();
		attrs[23].setFieldName(EXT_TX_CLOCK);
		attrs[23].setToolTip("Use Up/Dn Arrow Keys To Select External Transmit Clock");
		attrs[23].setLength(8);
		attrs[23].setFieldPicture("!!!!!!!!");
		
		
		attrs[24] = new FieldAttribute();
		attrs[24].setFieldName(MODEM_RX_LEVEL);
		attrs[24].setToolTip("Use Up/Dn Arrow Keys To Select Modem Rx Level");
		attrs[24].setLength(9);
		attrs[24].setFieldPicture("!!!!!!!!!");
		
		
		attrs[25] = new FieldAttribute();
		attrs[25].setFieldName(MODEM_TX_LEVEL);
		// The tooltip states the range as "0 To -20", upper bound first. The stored bounds in
		// fields[25] are min -20 and max 0.
		attrs[25].setToolTip("Enter Modem Tx Level Range: 0 To -20");
		attrs[25].setLength(3);
		attrs[25].setFieldPicture("999");
		attrs[25].setRangeCheckingUsed(true);
		
		
		attrs[26] = new FieldAttribute();
		attrs[26].setFieldName(RT_RT_CONFIG);
		attrs[26].setToolTip("Use Up/Dn Arrow Keys To Select RT/RT Configuration");
		attrs[26].setLength(8);
		attrs[26].setFieldPicture("!!!!!!!!");
		
		
		attrs[27] = new FieldAttribute();
		attrs[27].setFieldName(TRC_DETECTION_ALGORITHM);
		attrs[27].setToolTip("Use Up/Dn Arrow Keys To Select TRC detection algorithm");
		attrs[27].setLength(6);
		attrs[27].setFieldPicture("!!!!!!");
		
		
		attrs[28] = new FieldAttribute();
		attrs[28].setFieldName(FUNCTION_TONES_DETECTED);
		attrs[28].setToolTip("Use Up/Dn Arrow Keys To Select number of Function Tones detected");
		attrs[28].setLength(1);
		attrs[28].setFieldPicture("!");
		
		// define the buttons
		ButtonActionInfo[] buttons = new ButtonActionInfo[1];
		// One slot holds the help button. Like the field arrays, it is attached before being
		// filled.
		form.setButtons(buttons);
		
		buttons[0] = new ButtonActionInfo();
		// The action name is the HELP constant, "help". It is declared next to the field constants
		// but names a button, not a field.
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		
		// A new FormMetadata is built and returned on each call, so changes a caller makes to one
		// returned form do not affect forms built by later calls.
		return  form;
		
	}
}
