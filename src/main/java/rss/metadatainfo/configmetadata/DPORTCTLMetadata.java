/*
 * Builds the description of the DPORTCTL form as a FormMetadata object: fifteen input fields, an
 * attribute record for each field, and five buttons. createInstance is the only entry point, and
 * every call allocates new objects, so callers share no state and need no call order. Field
 * records and attribute records go into two 15-slot arrays in the same order, slots 0 to 14, and
 * each pair carries the same name constant. Numeric fields get minimum and maximum values on the
 * FieldInfo side and the same range as tooltip text on the FieldAttribute side. Three fields get a
 * fixed list of choices instead of bounds.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Holds only constants and one static factory; no instance state is created or kept.
 */
public class DPORTCTLMetadata
{
	/**
	 * Each field constant is passed to setFieldName on both the FieldInfo and the FieldAttribute
	 * of one field, so changing a value here renames both records together and keeps them paired
	 * by name.
	 */
	public static final String CUR_CHASSIS_NUM = "cur_chassis_num"; 
	public static final String PORT_NUMBER = "port_number";
	public static final String PORT_RANGE_MSG = "port_range_msg";
	public static final String PORT_TYPE = "port_type";
	public static final String PORT_ALIAS = "port_alias";
	public static final String LINK_TYPE = "link_type";
	public static final String IN_LEVEL_DIFF = "in_level_diff";
	public static final String OUTPUT_ANALOG = "output_analog";
	public static final String OUTPUT_IDLTONE = "output_idltone";
	public static final String OUTPUT_MODEM = "output_modem";
	public static final String INPUT_DIGITAL = "input_digital";
	public static final String DIU_RANK = "diu_rank";
	public static final String AN_LINK_TIMER = "an_link_timer";
	public static final String ALT_DATA_SITE = "alt_data_site";
	public static final String DSSP_CHASSISNUM = "dssp_chassisnum";
	
	/**
	 * Action names for the five buttons built at the end of createInstance, which fill slots 0 to
	 * 4 in the order HELP, PREV_COMP, PREV_PORT, NEXT_PORT, NEXT_COMP.
	 */
	public static final String HELP = "help";
	public static final String PREV_COMP = "prev_comp";
	public static final String PREV_PORT = "prev_port";
	public static final String NEXT_PORT = "next_port";
	public static final String NEXT_COMP = "next_comp";

	/**
	 * Returns a newly built form description in three blocks: fields, then attributes, then
	 * buttons. Each block creates its array, hands it to the metadata, and then fills every slot
	 * by explicit index.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata metadata = new FormMetadata();
		
		metadata.setFormName("DPORTCTL");
		// The form label is left empty; the form is set apart by its name DPORTCTL and its help
		// tag.
		metadata.setFormLabel("");
		metadata.setFormHelpTag("otac_dportctl_hlp");
		metadata.setFormEnabled(true);
		
		// The size 15 must match the fields added below, which fill indexes 0 to 14; adding a
		// field means growing this array and the attribute array together and keeping the slot
		// order the same in both.
		FieldInfo[] fieldInfoList = new FieldInfo[15];
		metadata.setFields(fieldInfoList);		
		
		// Every field in this method sets column, row and row count to -1 and is enabled and
		// visible. Only the name, label, unit, help tag, bounds and choice list differ from field
		// to field.
		FieldInfo fieldInfoCurChassisNum = new FieldInfo();
		fieldInfoCurChassisNum.setFieldName(CUR_CHASSIS_NUM);
		fieldInfoCurChassisNum.setLabel("Current Chassis #:");
		fieldInfoCurChassisNum.setUnit("");
		// This field and PORT_RANGE_MSG are the only two with an empty help tag.
		fieldInfoCurChassisNum.setHelpTag("");
		fieldInfoCurChassisNum.setColumn(-1);
		fieldInfoCurChassisNum.setRow(-1);
		fieldInfoCurChassisNum.setRowCount(-1);
		fieldInfoCurChassisNum.setEnabled(true);
		fieldInfoCurChassisNum.setVisible(true);
		fieldInfoList[0] = fieldInfoCurChassisNum;		
		
		FieldInfo fieldInfoPortNumber = new FieldInfo();
		fieldInfoPortNumber.setFieldName(PORT_NUMBER);
		fieldInfoPortNumber.setLabel("Port Number:");
		fieldInfoPortNumber.setUnit("");
		fieldInfoPortNumber.setHelpTag("otac_port_no_hlp");
		// Bounds 1 to 16 are repeated as text in the PORT_NUMBER tooltip. Nothing here derives one
		// from the other, so the two must be edited together.
		fieldInfoPortNumber.setMinValue(1);
		fieldInfoPortNumber.setMaxValue(16);
		fieldInfoPortNumber.setColumn(-1);
		fieldInfoPortNumber.setRow(-1);
		fieldInfoPortNumber.setRowCount(-1);
		fieldInfoPortNumber.setEnabled(true);
		fieldInfoPortNumber.setVisible(true);
		fieldInfoList[1] = fieldInfoPortNumber;		
		
		// Has no label, unit, help tag or bounds, and its attribute does not turn on range
		// checking.
		FieldInfo fieldInfoPortRangeMsg = new FieldInfo();
		fieldInfoPortRangeMsg.setFieldName(PORT_RANGE_MSG);
		fieldInfoPortRangeMsg.setLabel("");
		fieldInfoPortRangeMsg.setUnit("");
		fieldInfoPortRangeMsg.setHelpTag("");
		fieldInfoPortRangeMsg.setColumn(-1);
		fieldInfoPortRangeMsg.setRow(-1);
		fieldInfoPortRangeMsg.setRowCount(-1);
		fieldInfoPortRangeMsg.setEnabled(true);
		fieldInfoPortRangeMsg.setVisible(true);
		fieldInfoList[2] = fieldInfoPortRangeMsg;
		
		FieldInfo fieldInfoPortType = new FieldInfo();
		fieldInfoPortType.setFieldName(PORT_TYPE);
		fieldInfoPortType.setLabel("Port Type:");
		fieldInfoPortType.setUnit("");
		fieldInfoPortType.setHelpTag("otac_port_type_hlp");
		fieldInfoPortType.setColumn(-1);
		fieldInfoPortType.setRow(-1);
		fieldInfoPortType.setRowCount(-1);
		fieldInfoPortType.setEnabled(true);
		fieldInfoPortType.setVisible(true);
		// Three choices in this order. The attribute length of 16 equals the longest entry,
		// STATION/RECEIVER, which has 16 characters.
		String[] portTypeClist = {"DISABLED", "STATION/RECEIVER", "DIU"};
		fieldInfoPortType.setClist(portTypeClist);		
		fieldInfoList[3] = fieldInfoPortType;
		
		FieldInfo fieldInfoPortAlias = new FieldInfo();
		fieldInfoPortAlias.setFieldName(PORT_ALIAS);
		fieldInfoPortAlias.setLabel("Port Alias:");
		fieldInfoPortAlias.setUnit("");
		fieldInfoPortAlias.setHelpTag("otac_port_alias_hlp");
		fieldInfoPortAlias.setColumn(-1);
		fieldInfoPortAlias.setRow(-1);
		fieldInfoPortAlias.setRowCount(-1);
		fieldInfoPortAlias.setEnabled(true);
		fieldInfoPortAlias.setVisible(true);
		fieldInfoList[4] = fieldInfoPortAlias;
		
		FieldInfo fieldInfoLinkType = new FieldInfo();
		fieldInfoLinkType.setFieldName(LINK_TYPE);
		fieldInfoLinkType.setLabel("Link Type:");
		fieldInfoLinkType.setUnit("");
		fieldInfoLinkType.setHelpTag("otac_link_type_hlp");
		fieldInfoLinkType.setColumn(-1);
		fieldInfoLinkType.setRow(-1);
		fieldInfoLinkType.setRowCount(-1);
		fieldInfoLinkType.setEnabled(true);
		fieldInfoLinkType.setVisible(true);
		// Six choices. The longest, the HYBRID LINK entry with an external clock, has exactly 37
		// characters, which is the length set on the LINK_TYPE attribute.
		String[] linkTypeClist = {"MODEM - 37 dBm", "MODEM - 28 dBm", "V.24 LINK - EXTERNAL TRANSMIT CLOCK", "V.24 LINK - INTERNAL TRANSMIT CLOCK", "HYBRID LINK - EXTERNAL TRANSMIT CLOCK", "HYBRID LINK - INTERNAL TRANSMIT CLOCK"};
		fieldInfoLinkType.setClist(linkTypeClist);
		fieldInfoList[5] = fieldInfoLinkType;
		
		FieldInfo fieldInfoInLevelDiff = new FieldInfo();
		fieldInfoInLevelDiff.setFieldName(IN_LEVEL_DIFF);
		fieldInfoInLevelDiff.setLabel("Input Level Differential:");
		fieldInfoInLevelDiff.setUnit("dB");
		fieldInfoInLevelDiff.setHelpTag("otac_in_level_diff_help");
		// Range -20 to 3 dB. The lower bound -20 needs three characters, and the attribute length
		// is 3.
		fieldInfoInLevelDiff.setMinValue(-20);
		fieldInfoInLevelDiff.setMaxValue(3);
		fieldInfoInLevelDiff.setColumn(-1);
		fieldInfoInLevelDiff.setRow(-1);
		fieldInfoInLevelDiff.setRowCount(-1);
		fieldInfoInLevelDiff.setEnabled(true);
		fieldInfoInLevelDiff.setVisible(true);
		fieldInfoList[6] = fieldInfoInLevelDiff;
		
		// The analog and idle tone levels share the range -20 to 0 dBm, while the modem level
		// below allows up to 3 dBm.
		FieldInfo fieldInfoOutputAnalog = new FieldInfo();
		fieldInfoOutputAnalog.setFieldName(OUTPUT_ANALOG);
		fieldInfoOutputAnalog.setLabel("Analog:");
		fieldInfoOutputAnalog.setUnit("dBm");
		fieldInfoOutputAnalog.setHelpTag("otac_out_analog_hlp");
		fieldInfoOutputAnalog.setMinValue(-20);
		fieldInfoOutputAnalog.setMaxValue(0);
		fieldInfoOutputAnalog.setColumn(-1);
		fieldInfoOutputAnalog.setRow(-1);
		fieldInfoOutputAnalog.setRowCount(-1);
		fieldInfoOutputAnalog.setEnabled(true);
		fieldInfoOutputAnalog.setVisible(true);
		fieldInfoList[7] = fieldInfoOutputAnalog;
		
		FieldInfo fieldInfoOutputIdlTone = new FieldInfo();
		fieldInfoOutputIdlTone.setFieldName(OUTPUT_IDLTONE);
		fieldInfoOutputIdlTone.setLabel("Idle Tone:");
		fieldInfoOutputIdlTone.setUnit("dBm");
		fieldInfoOutputIdlTone.setHelpTag("otac_out_idltone_hlp");
		fieldInfoOutputIdlTone.setMinValue(-20);
		fieldInfoOutputIdlTone.setMaxValue(0);
		fieldInfoOutputIdlTone.setColumn(-1);
		fieldInfoOutputIdlTone.setRow(-1);
		fieldInfoOutputIdlTone.setRowCount(-1);
		fieldInfoOutputIdlTone.setEnabled(true);
		fieldInfoOutputIdlTone.setVisible(true);
		fieldInfoList[8] = fieldInfoOutputIdlTone;
		
		FieldInfo fieldInfoOutputModem = new FieldInfo();
		fieldInfoOutputModem.setFieldName(OUTPUT_MODEM);
		fieldInfoOutputModem.setLabel("Modem:");
		fieldInfoOutputModem.setUnit("dBm");
		fieldInfoOutputModem.setHelpTag("otac_out_modem_hlp");
		fieldInfoOutputModem.setMinValue(-20);
		fieldInfoOutputModem.setMaxValue(3);
		fieldInfoOutputModem.setColumn(-1);
		fieldInfoOutputModem.setRow(-1);
		fieldInfoOutputModem.setRowCount(-1);
		fieldInfoOutputModem.setEnabled(true);
		fieldInfoOutputModem.setVisible(true);
		fieldInfoList[9] = fieldInfoOutputModem;
		
		// Range 0 to 999 msec. The widest value, 999, has three digits, which matches the
		// attribute length of 3.
		FieldInfo fieldInfoInputDigital = new FieldInfo();
		fieldInfoInputDigital.setFieldName(INPUT_DIGITAL);
		fieldInfoInputDigital.setLabel("Digital Input Delay:");
		fieldInfoInputDigital.setUnit("msec");
		fieldInfoInputDigital.setHelpTag("otac_in_digital_hlp");
		fieldInfoInputDigital.setMinValue(0);
		fieldInfoInputDigital.setMaxValue(999);
		fieldInfoInputDigital.setColumn(-1);
		fieldInfoInputDigital.setRow(-1);
		fieldInfoInputDigital.setRowCount(-1);
		fieldInfoInputDigital.setEnabled(true);
		fieldInfoInputDigital.setVisible(true);
		fieldInfoList[10] = fieldInfoInputDigital;
		
		// Range 0 to 15, the same bounds the tooltip states as 0-15.
		FieldInfo fieldInfoDiuRank = new FieldInfo();
		fieldInfoDiuRank.setFieldName(DIU_RANK);
		fieldInfoDiuRank.setLabel("DIU Rank:");
		fieldInfoDiuRank.setUnit("");
		fieldInfoDiuRank.setHelpTag("otac_diu_rank_hlp");
		fieldInfoDiuRank.setMinValue(0);
		fieldInfoDiuRank.setMaxValue(15);
		fieldInfoDiuRank.setColumn(-1);
		fieldInfoDiuRank.setRow(-1);
		fieldInfoDiuRank.setRowCount(-1);
		fieldInfoDiuRank.setEnabled(true);
		fieldInfoDiuRank.setVisible(true);
		fieldInfoList[11] = fieldInfoDiuRank;
		
		FieldInfo fieldInfoAnalogLinkTimer = new FieldInfo();
		fieldInfoAnalogLinkTimer.setFieldName(AN_LINK_TIMER);
		fieldInfoAnalogLinkTimer.setLabel("Output Analog Link Timer:");
		// The 10-second step appears only in this unit text. The bounds 10 and 300 are the only
		// numeric limits set, so a value such as 15 lies inside them.
		fieldInfoAnalogLinkTimer.setUnit("sec (use 10 sec intervals)");
		fieldInfoAnalogLinkTimer.setHelpTag("otac_link_timr_hlp");
		fieldInfoAnalogLinkTimer.setMinValue(10);
		fieldInfoAnalogLinkTimer.setMaxValue(300);
		fieldInfoAnalogLinkTimer.setColumn(-1);
		fieldInfoAnalogLinkTimer.setRow(-1);
		fieldInfoAnalogLinkTimer.setRowCount(-1);
		fieldInfoAnalogLinkTimer.setEnabled(true);
		fieldInfoAnalogLinkTimer.setVisible(true);
		fieldInfoList[12] = fieldInfoAnalogLinkTimer;
		
		// Uses the same 1 to 16 bounds as PORT_NUMBER. This field and DSSP_CHASSISNUM share the
		// help tag otac_alt_data_hlp.
		FieldInfo fieldInfoDataSiteSteering = new FieldInfo();
		fieldInfoDataSiteSteering.setFieldName(ALT_DATA_SITE);
		fieldInfoDataSiteSteering.setLabel("Data Site Steering Port:");
		fieldInfoDataSiteSteering.setUnit("");
		fieldInfoDataSiteSteering.setHelpTag("otac_alt_data_hlp");
		fieldInfoDataSiteSteering.setMinValue(1);
		fieldInfoDataSiteSteering.setMaxValue(16);
		fieldInfoDataSiteSteering.setColumn(-1);
		fieldInfoDataSiteSteering.setRow(-1);
		fieldInfoDataSiteSteering.setRowCount(-1);
		fieldInfoDataSiteSteering.setEnabled(true);
		fieldInfoDataSiteSteering.setVisible(true);
		fieldInfoList[13] = fieldInfoDataSiteSteering;
		
		// Chooser for the chassis of the steering port: a five-entry choice list and no numeric
		// bounds.
		FieldInfo fieldInfoPortChassisNum = new FieldInfo();
		fieldInfoPortChassisNum.setFieldName(DSSP_CHASSISNUM);
		fieldInfoPortChassisNum.setLabel("Chassis #:");
		fieldInfoPortChassisNum.setUnit("");
		fieldInfoPortChassisNum.setHelpTag("otac_alt_data_hlp");
		fieldInfoPortChassisNum.setColumn(-1);
		fieldInfoPortChassisNum.setRow(-1);
		fieldInfoPortChassisNum.setRowCount(-1);
		fieldInfoPortChassisNum.setEnabled(true);
		fieldInfoPortChassisNum.setVisible(true);
		// Five choices, of which the longest, such as SECONDARY1, have ten characters.
		String[] chasiisNumClist = {"PRIMARY","SECONDARY1",
				"SECONDARY2","SECONDARY3",
				"SECONDARY4"};
		fieldInfoPortChassisNum.setClist(chasiisNumClist);
		fieldInfoList[14] = fieldInfoPortChassisNum;
		
		// Attributes use the same slot order as the fields above, so slot n here describes the
		// field in slot n there. The size must stay 15 to match.
		FieldAttribute[] fieldAttributeList = new FieldAttribute[15];
		metadata.setFieldAttributes(fieldAttributeList);
		
		FieldAttribute fatributeCurChassisNum = new FieldAttribute();
		fatributeCurChassisNum.setFieldName(CUR_CHASSIS_NUM);
		fatributeCurChassisNum.setToolTip("Current Chassis Number being configured.");
		// Length 10 matches the ten-character picture string on the next line.
		fatributeCurChassisNum.setLength(10);
		fatributeCurChassisNum.setFieldPicture("!!!!!!!!!!");
		fieldAttributeList[0] = fatributeCurChassisNum;
		
		FieldAttribute fatributePortNumber = new FieldAttribute();
		fatributePortNumber.setFieldName(PORT_NUMBER);
		fatributePortNumber.setToolTip("Please Enter a Port Number. Valid Range is 1 to 16.");
		// Length 2 fits the largest allowed value, 16. The tooltip repeats the FieldInfo bounds.
		fatributePortNumber.setLength(2);
		fatributePortNumber.setFieldPicture("UU");
		// Range checking is turned on for exactly the nine attributes whose fields received min
		// and max values. The chooser fields and the free-text fields leave it unset.
		fatributePortNumber.setRangeCheckingUsed(true);
		fieldAttributeList[1] = fatributePortNumber;
		
		FieldAttribute fatributePortRangeMsg = new FieldAttribute();
		fatributePortRangeMsg.setFieldName(PORT_RANGE_MSG);
		fatributePortRangeMsg.setToolTip("");
		fatributePortRangeMsg.setLength(20);
		fatributePortRangeMsg.setFieldPicture("!!!!!!!!!!!!!!!!!!!!");
		fieldAttributeList[2] = fatributePortRangeMsg;
		
		FieldAttribute fatributePortType = new FieldAttribute();
		fatributePortType.setFieldName(PORT_TYPE);
		fatributePortType.setToolTip("Use Up/Dn Arrow Keys To Select Port Type.");
		// Length 16 equals the longest port type choice.
		fatributePortType.setLength(16);
		fatributePortType.setFieldPicture("!!!!!!!!!!!!!!!!");
		fieldAttributeList[3] = fatributePortType;
		
		FieldAttribute fatributePortAlias = new FieldAttribute();
		fatributePortAlias.setFieldName(PORT_ALIAS);
		// The promised limit of 10 characters matches the length and the ten-character picture.
		fatributePortAlias.setToolTip("Please Enter a Port Alias up to 10 characters.");
		fatributePortAlias.setLength(10);
		fatributePortAlias.setFieldPicture("XXXXXXXXXX");
		fieldAttributeList[4] = fatributePortAlias;
		
		FieldAttribute fatributeLinkType = new FieldAttribute();
		fatributeLinkType.setFieldName(LINK_TYPE);
		fatributeLinkType.setToolTip("Use Up/Dn Arrow Keys To Select Link Type.");
		// Length 37 equals the character count of the longest link type choice, so every option
		// fits.
		fatributeLinkType.setLength(37);
		fatributeLinkType.setFieldPicture("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		fieldAttributeList[5] = fatributeLinkType;

		FieldAttribute fatributeInLevelDiff = new FieldAttribute();
		fatributeInLevelDiff.setFieldName(IN_LEVEL_DIFF);
		// The tooltip repeats the FieldInfo bounds -20 and +3. A length of 3 holds both -20 and
		// +3.
		fatributeInLevelDiff.setToolTip("Enter Input Level Differential. Valid Range is -20 to +3 dB.");
		fatributeInLevelDiff.setLength(3);
		// The four level fields whose minimum is negative all use the picture 999. The
		// range-checked fields whose minimum is zero or more use pictures of U characters instead.
		fatributeInLevelDiff.setFieldPicture("999");
		fatributeInLevelDiff.setRangeCheckingUsed(true);
		fieldAttributeList[6] = fatributeInLevelDiff;

		FieldAttribute fatributeOutputAnalog = new FieldAttribute();
		fatributeOutputAnalog.setFieldName(OUTPUT_ANALOG);
		// The tooltip states -20 to 0 dBm, the same bounds set on the OUTPUT_ANALOG FieldInfo.
		fatributeOutputAnalog.setToolTip("Please Enter Analog Output Level. Valid Range is -20 to 0 dBm.");
		fatributeOutputAnalog.setLength(3);
		fatributeOutputAnalog.setFieldPicture("999");
		fatributeOutputAnalog.setRangeCheckingUsed(true);
		fieldAttributeList[7] = fatributeOutputAnalog;
		
		FieldAttribute fatributeOutputIdltone = new FieldAttribute();
		fatributeOutputIdltone.setFieldName(OUTPUT_IDLTONE);
		fatributeOutputIdltone.setToolTip("Please Enter Idle Tone Output Level. Valid Range is -20 to 0 dBm.");
		fatributeOutputIdltone.setLength(3);
		fatributeOutputIdltone.setFieldPicture("999");
		fatributeOutputIdltone.setRangeCheckingUsed(true);
		fieldAttributeList[8] = fatributeOutputIdltone;
		
		FieldAttribute fatributeOutputModem = new FieldAttribute();
		fatributeOutputModem.setFieldName(OUTPUT_MODEM);
		// The upper bound +3 here differs from the 0 used for the analog and idle tone levels,
		// matching the FieldInfo maximum of 3.
		fatributeOutputModem.setToolTip("Please Enter Modem Output Level. Valid Range is -20 to +3 dBm.");
		fatributeOutputModem.setLength(3);
		fatributeOutputModem.setFieldPicture("999");
		fatributeOutputModem.setRangeCheckingUsed(true);
		fieldAttributeList[9] = fatributeOutputModem;
		
		FieldAttribute fatributeInputDigital = new FieldAttribute();
		fatributeInputDigital.setFieldName(INPUT_DIGITAL);
		// The tooltip range 0 to 999 msec matches the FieldInfo bounds, and the length 3 fits 999.
		fatributeInputDigital.setToolTip("Please Enter Digital Input Delay. Valid Range is 0 to 999 msec.");
		fatributeInputDigital.setLength(3);
		fatributeInputDigital.setFieldPicture("UUU");
		fatributeInputDigital.setRangeCheckingUsed(true);
		fieldAttributeList[10] = fatributeInputDigital;
		
		FieldAttribute fatributeDiuRank = new FieldAttribute();
		fatributeDiuRank.setFieldName(DIU_RANK);
		fatributeDiuRank.setToolTip("Enter the priority for this DIU. Valid range is 0-15.");
		fatributeDiuRank.setLength(2);
		fatributeDiuRank.setFieldPicture("UU");
		fatributeDiuRank.setRangeCheckingUsed(true);
		fieldAttributeList[11] = fatributeDiuRank;
		
		FieldAttribute fatributeAnLinkTimer = new FieldAttribute();
		fatributeAnLinkTimer.setFieldName(AN_LINK_TIMER);
		// The tooltip states only the bounds 10 to 300 sec; the 10-second step appears only in the
		// field's unit text.
		fatributeAnLinkTimer.setToolTip("Enter Output Analog Link Timer. Valid Range is 10 to 300 sec.");
		fatributeAnLinkTimer.setLength(3);
		fatributeAnLinkTimer.setFieldPicture("UUU");
		fatributeAnLinkTimer.setRangeCheckingUsed(true);
		fieldAttributeList[12] = fatributeAnLinkTimer;
		
		FieldAttribute fatributeAltDataSite = new FieldAttribute();
		fatributeAltDataSite.setFieldName(ALT_DATA_SITE);
		// The same text and bounds as the PORT_NUMBER attribute, with length 2 for values up to
		// 16.
		fatributeAltDataSite.setToolTip("Enter Data Site Steering Port. Valid Range is 1 to 16.");
		fatributeAltDataSite.setLength(2);
		fatributeAltDataSite.setFieldPicture("UU");
		fatributeAltDataSite.setRangeCheckingUsed(true);
		fieldAttributeList[13] = fatributeAltDataSite;
		
		FieldAttribute fatributeDsspChassisNum = new FieldAttribute();
		fatributeDsspChassisNum.setFieldName(DSSP_CHASSISNUM);
		fatributeDsspChassisNum.setToolTip("Use Up/Dn Arrow Keys to Select the Data Site Steering Port Chassis #");
		// Length 11 is one more than the longest ten-character choice. The picture string is ten
		// characters followed by a space, also 11 in all.
		fatributeDsspChassisNum.setLength(11);
		fatributeDsspChassisNum.setFieldPicture("!!!!!!!!!! ");
		fieldAttributeList[14] = fatributeDsspChassisNum;
				
		// Five buttons fill slots 0 to 4 below, and every one is enabled and visible.
		ButtonActionInfo[] buttons = new ButtonActionInfo[5];
		metadata.setButtons(buttons);
		
		// The help button sits first, in slot 0, ahead of the four navigation buttons.
		ButtonActionInfo helpActionInfo = new ButtonActionInfo();
		helpActionInfo.setActionName(HELP);
		helpActionInfo.setActionLabel("Help");
		helpActionInfo.setActionEnabled(true);
		helpActionInfo.setButtonVisible(true);
		buttons[0] = helpActionInfo;		
		
		// The comparator buttons take the outer slots 1 and 4, and the port buttons take the inner
		// slots 2 and 3.
		ButtonActionInfo previousinfo = new ButtonActionInfo();
		previousinfo.setActionName(PREV_COMP);
		previousinfo.setActionLabel("Previous Comparator");
		previousinfo.setActionEnabled(true);
		previousinfo.setButtonVisible(true);
		buttons[1] = previousinfo;
		
		ButtonActionInfo prevPortinfo = new ButtonActionInfo();
		prevPortinfo.setActionName(PREV_PORT);
		prevPortinfo.setActionLabel("Previous Port");
		prevPortinfo.setActionEnabled(true);
		prevPortinfo.setButtonVisible(true);
		buttons[2] = prevPortinfo;
		
		ButtonActionInfo nextPortinfo = new ButtonActionInfo();
		nextPortinfo.setActionName(NEXT_PORT);
		nextPortinfo.setActionLabel("Next Port");
		nextPortinfo.setActionEnabled(true);
		nextPortinfo.setButtonVisible(true);
		buttons[3] = nextPortinfo;
		
		// The last slot, 4, completes the button array; no slot is left null.
		ButtonActionInfo nextCompinfo = new ButtonActionInfo();
		nextCompinfo.setActionName(NEXT_COMP);
		nextCompinfo.setActionLabel("Next Comparator");
		nextCompinfo.setActionEnabled(true);
		nextCompinfo.setButtonVisible(true);
		buttons[4] = nextCompinfo;
		
		// The result is not cached, so a caller that changes it affects only its own instance.
		return metadata;
	}
}
