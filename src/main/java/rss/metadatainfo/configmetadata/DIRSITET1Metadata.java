/*
 * Builds the form description for a site timer settings screen as a FormMetadata object with seven
 * numeric timer fields, seven matching input attributes and one help button. The one static
 * method, createInstance, creates a new FormMetadata and new arrays on each call. Each FieldInfo
 * and its FieldAttribute carry the same name constant and sit at the same index in their arrays.
 * Each field's minimum and maximum are repeated as text in its attribute tooltip.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

public class DIRSITET1Metadata {
	/**
	 * These name keys are set on both a FieldInfo and its FieldAttribute, so reusing the constants
	 * rather than literals keeps the two entries tied to the same name.
	 */
	public static final String ITEM17="item17";
	public static final String ITEM18="item18";
	public static final String ITEM19="item19";
	public static final String ITEM20="item20";
	public static final String ITEM21="item21";
	public static final String VOC_ACT_TIME="voc_act_time";
	public static final String PEND_EMRG_REQ="pend_emrg_req";
	/**
	 * Action name for the only button the form defines.
	 */
	public static final String HELP="help";
	
	public static FormMetadata createInstance() {
		FormMetadata metadata=new FormMetadata();
		metadata.setFormName("DIRSITET1");
		metadata.setFormLabel("Site Timer");
		metadata.setFormHelpTag("site_timers_help");
		metadata.setFormEnabled(true);

		// The size must equal the number of fields filled below. An unfilled slot would stay null,
		// and a seventh index past the end would throw ArrayIndexOutOfBoundsException.
		FieldInfo[] fields= new FieldInfo[7];
		// The array is handed over before its slots are filled, so the entries reach the metadata
		// only if the setter keeps this same array rather than a copy.
		metadata.setFields(fields);

		fields[0]=new FieldInfo();
		fields[0].setFieldName(ITEM17);
		fields[0].setLabel("Link Recovery:");
		fields[0].setUnit("sec");
		fields[0].setHelpTag("recovery_tot_help");
		// These bounds are restated in the tooltip of fieldAttributes[0] as 5 - 99, so a change
		// here needs the same change there.
		fields[0].setMinValue(5);
		fields[0].setMaxValue(99);
		fields[0].setColumn(-1);
		fields[0].setRow(-1);
		fields[0].setRowCount(-1);
		fields[0].setEnabled(true);
		fields[0].setVisible(true);
		
		fields[1]=new FieldInfo();
		fields[1].setFieldName(ITEM18);
		fields[1].setLabel("Carrier Malfunction:");
		fields[1].setUnit("sec");
		fields[1].setHelpTag("carrier_malf_tot_help");
		fields[1].setMinValue(1);
		fields[1].setMaxValue(254);
		fields[1].setColumn(-1);
		fields[1].setRow(-1);
		fields[1].setRowCount(-1);
		fields[1].setEnabled(true);
		fields[1].setVisible(true);
		
		fields[2]=new FieldInfo();
		fields[2].setFieldName(ITEM19);
		fields[2].setLabel("Carrier:");
		// From here on the carrier, trunk and fade timers are in milliseconds while the others are
		// in seconds, which is why their ranges run into the thousands.
		fields[2].setUnit("msec");
		fields[2].setHelpTag("carrier_tot_help");
		fields[2].setMinValue(200);
		fields[2].setMaxValue(6300);
		fields[2].setColumn(-1);
		fields[2].setRow(-1);
		fields[2].setRowCount(-1);
		fields[2].setEnabled(true);
		fields[2].setVisible(true);
		
		fields[3]=new FieldInfo();
		
		fields[3].setFieldName(ITEM20);
		fields[3].setLabel("Message Trunk:");
		fields[3].setUnit("msec");
		fields[3].setHelpTag("message_trunk_tot_help");
		fields[3].setMinValue(100);
		fields[3].setMaxValue(6300);
		fields[3].setColumn(-1);
		fields[3].setRow(-1);
		fields[3].setRowCount(-1);
		fields[3].setEnabled(true);
		fields[3].setVisible(true);
		
		fields[4]=new FieldInfo();
		fields[4].setFieldName(ITEM21);
		fields[4].setLabel("Fade:");
		fields[4].setUnit("msec");
		fields[4].setHelpTag("fade_tot_help");
		fields[4].setMinValue(100);
		fields[4].setMaxValue(6300);
		fields[4].setColumn(-1);
		fields[4].setRow(-1);
		fields[4].setRowCount(-1);
		fields[4].setEnabled(true);
		fields[4].setVisible(true);

		fields[5]=new FieldInfo();
		fields[5].setFieldName(VOC_ACT_TIME);
		fields[5].setLabel("VOC Activation Time:");
		fields[5].setUnit("sec");
		fields[5].setHelpTag("voc_act_time_help");
		fields[5].setMinValue(1);
		fields[5].setMaxValue(15);
		fields[5].setColumn(-1);
		fields[5].setRow(-1);
		fields[5].setRowCount(-1);
		fields[5].setEnabled(true);
		fields[5].setVisible(true);

		fields[6]=new FieldInfo();
		fields[6].setFieldName(PEND_EMRG_REQ);
		fields[6].setLabel("Pended Emergency Request Time:");
		fields[6].setUnit("sec");
		fields[6].setHelpTag("pend_emrg_req_help");
		fields[6].setMinValue(5);
		fields[6].setMaxValue(50);
		fields[6].setColumn(-1);
		fields[6].setRow(-1);
		fields[6].setRowCount(-1);
		fields[6].setEnabled(true);
		fields[6].setVisible(true);

		// Attributes use the same order and names as the fields, so index 0 here describes ITEM17
		// just as fields[0] does.
		FieldAttribute[] fieldAttributes=new FieldAttribute[7];
		metadata.setFieldAttributes(fieldAttributes);
		fieldAttributes[0]=new FieldAttribute();
		fieldAttributes[0].setFieldName(ITEM17);
		fieldAttributes[0].setToolTip("Enter Link Recovery Timeout Time. Valid Range: 5 - 99 sec.");
		// The length equals the digit count of the field's largest allowed value: 99 needs 2
		// digits, 254 needs 3 and 6300 needs 4.
		fieldAttributes[0].setLength(2);
		fieldAttributes[0].setFieldPicture("UU");
		fieldAttributes[0].setRangeCheckingUsed(true);
		
		fieldAttributes[1]=new FieldAttribute();
		fieldAttributes[1].setFieldName(ITEM18);
		fieldAttributes[1].setToolTip("Enter Carrier Malfunction Timeout. Valid Range: 1 - 254 sec.");
		fieldAttributes[1].setLength(3);
		fieldAttributes[1].setFieldPicture("UUU");
		fieldAttributes[1].setRangeCheckingUsed(true);
		
		fieldAttributes[2]=new FieldAttribute();
		fieldAttributes[2].setFieldName(ITEM19);
		fieldAttributes[2].setToolTip("Enter Carrier Timeout Time. Valid Range: 200 - 6300 msec.");
		fieldAttributes[2].setLength(4);
		fieldAttributes[2].setFieldPicture("UUUU");
		fieldAttributes[2].setRangeCheckingUsed(true);
		
		fieldAttributes[3]=new FieldAttribute();
		fieldAttributes[3].setFieldName(ITEM20);
		fieldAttributes[3].setToolTip("Enter Message Trunk Timeout Time. Valid Range: 100 - 6300 msec.");
		fieldAttributes[3].setLength(4);
		fieldAttributes[3].setFieldPicture("UUUU");
		fieldAttributes[3].setRangeCheckingUsed(true);
		
		fieldAttributes[4]=new FieldAttribute();
		fieldAttributes[4].setFieldName(ITEM21);
		fieldAttributes[4].setToolTip("Enter Fade Timeout Time. Valid Range: 100 - 6300 msec.");
		fieldAttributes[4].setLength(4);
		fieldAttributes[4].setFieldPicture("UUUU");
		fieldAttributes[4].setRangeCheckingUsed(true);
		
		fieldAttributes[5]=new FieldAttribute();
		fieldAttributes[5].setFieldName(VOC_ACT_TIME);
		fieldAttributes[5].setToolTip("Enter VOC Activation Time Valid Range: 1 - 15 sec.");
		fieldAttributes[5].setLength(2);
		fieldAttributes[5].setFieldPicture("UU");
		fieldAttributes[5].setRangeCheckingUsed(true);

		fieldAttributes[6]=new FieldAttribute();
		fieldAttributes[6].setFieldName(PEND_EMRG_REQ);
		// This is the only field with a decimal place. Its tooltip range 0.5 - 5.0 matches the
		// bounds 5 and 50 set on fields[6] when those are read with the one decimal that
		// setNumberOfDecimals(1) sets below.
		fieldAttributes[6].setToolTip("Enter Pended Emergency Request Time Valid Range: 0.5 - 5.0 sec.");
		fieldAttributes[6].setLength(3);
		fieldAttributes[6].setFieldPicture("#@#");
		fieldAttributes[6].setNumberOfDecimals(1);
		fieldAttributes[6].setRangeCheckingUsed(true);

		// The form has a single Help button, which is identified by the HELP action name.
		ButtonActionInfo[] buttons=new ButtonActionInfo[1];
		metadata.setButtons(buttons);
		buttons[0]=new ButtonActionInfo();
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		return metadata;
	}
}
