/*
 * Builds the form description for the DVOICE screen. It holds eight fields (seven numeric with
 * bounds and one ENABLED/DISABLED choice), a matching array of eight FieldAttribute entries and a
 * help button. Each numeric field's bounds are set on its FieldInfo, while the matching attribute
 * turns on range checking and repeats the range in its tooltip, so the two have to be kept in step
 * by hand. Fields and attributes share the name constants and are written in the same order
 * through one index that is reset before the attributes.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

public class DVOICEMetadata
{
	// DVOICE fields
	public final static String VOTE_SAMPLE="vote_sample";
	public final static String FIRST_VOTE_SET="first_vote_set";
	public final static String VOICEHOLD_OP="voicehold_op";
	public final static String FIRST_VOTE_HLD="first_vote_hld";
	public final static String VOTE_HOLD="vote_hold";
	public final static String VOTE_SWITCH="vote_switch";
	public final static String LINE_TRANS_SET="line_trans_set";
	public final static String VOTE_HYST="vote_hyst";
	
	// buttons
	public final static String HELP = "help";
	
	/**
	 * Returns a new form per call. The six timing fields all use bounds of 5 to 10000 msec. Only
	 * the hysteresis field has different bounds and a decimal place.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata form = new FormMetadata();
		FieldInfo[] fields;
		FieldAttribute[] fieldAttributes;
		ButtonActionInfo[] buttons;
		
		form.setFormName("DVOICE");
		form.setFormLabel("");
		form.setFormHelpTag("otac_dvoice_hlp");
		form.setFormEnabled(true);
		
		// Sized for exactly eight entries; writing past index 7 throws
		// ArrayIndexOutOfBoundsException.
		fields = new FieldInfo[8];
		form.setFields(fields);
		
		int i=0;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(VOTE_SAMPLE);
		fields[i].setLabel("Analog Voting Sample Period:");
		fields[i].setUnit("msec");
		fields[i].setHelpTag("otac_vote_samp_hlp");
		// Bounds of 5 and 10000 msec. The tooltip on the matching attribute states the same range
		// as a separate literal, so changing one means changing the other.
		fields[i].setMinValue(5);
		fields[i].setMaxValue(10000);
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
				
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(FIRST_VOTE_SET);
		fields[i].setLabel("Analog First Vote Settle Time:");
		fields[i].setUnit("msec");
		fields[i].setHelpTag("otac_fvote_set_hlp");
		fields[i].setMinValue(5);
		fields[i].setMaxValue(10000);
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(VOICEHOLD_OP);
		fields[i].setLabel("Vote And Hold Operation:");
		fields[i].setUnit("");
		fields[i].setHelpTag("ot_voicehold_op_help");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		// The only field on this form with a choice list and no numeric bounds. Its attribute
		// below does not call setRangeCheckingUsed.
		fields[i].setClist(new String[]{"ENABLED", "DISABLED"});
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(FIRST_VOTE_HLD);
		fields[i].setLabel("First Vote Hold Time:");
		fields[i].setUnit("msec");
		fields[i].setHelpTag("otac_fvote_hold_hlp");
		fields[i].setMinValue(5);
		fields[i].setMaxValue(10000);
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);	
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(VOTE_HOLD);
		fields[i].setLabel("Voting Hold Time:");
		fields[i].setUnit("msec");
		fields[i].setHelpTag("otac_vote_hold_hlp");
		fields[i].setMinValue(5);
		fields[i].setMaxValue(10000);
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);		
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(VOTE_SWITCH);
		fields[i].setLabel("Analog Signal Quality Debounce Time:");
		fields[i].setUnit("msec");
		fields[i].setHelpTag("otac_vote_swtch_hlp");
		fields[i].setMinValue(5);
		fields[i].setMaxValue(10000);
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);		

		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(LINE_TRANS_SET);
		fields[i].setLabel("Analog Line Transient Settle:");
		fields[i].setUnit("msec");
		fields[i].setHelpTag("otac_line_trans_hlp");
		fields[i].setMinValue(5);
		fields[i].setMaxValue(10000);
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);		
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(VOTE_HYST);
		fields[i].setLabel("Analog Voting Hysteresis:");
		fields[i].setUnit("dB");
		fields[i].setHelpTag("otac_vote_hyst_hlp");
		// Bounds of 0 and 120 line up with the tooltip's 0.0 to 12.0 dB when read in tenths, which
		// fits the one decimal set on its attribute.
		fields[i].setMinValue(0);
		fields[i].setMaxValue(120);
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);		
		
		// Same size and order as the fields array, matched entry by entry through the name
		// constants.
		fieldAttributes = new FieldAttribute[8];
		form.setFieldAttributes(fieldAttributes);
				
		i=0;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(VOTE_SAMPLE);
		fieldAttributes[i].setToolTip("Enter Analog Voting Sample Period. Valid Range is 5 to 10000 msec.");
		// Five positions hold the largest allowed value, 10000, with no room for a sixth digit.
		fieldAttributes[i].setLength(5);
		fieldAttributes[i].setFieldPicture("UUUUU");
		fieldAttributes[i].setRangeCheckingUsed(true);
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(FIRST_VOTE_SET);
		fieldAttributes[i].setToolTip("Enter Analog First Vote Settle Time. Valid Range is 5 to 10000 msec.");
		fieldAttributes[i].setLength(5);
		fieldAttributes[i].setFieldPicture("UUUUU");
		fieldAttributes[i].setRangeCheckingUsed(true);
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(VOICEHOLD_OP);
		// Arrow-key selection tooltip, as on the choice-list fields of the other forms. No range
		// checking is requested because there are no bounds.
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Vote And Hold Operation.");
		fieldAttributes[i].setLength(8);
		fieldAttributes[i].setFieldPicture("!!!!!!!!");
				
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(FIRST_VOTE_HLD);
		fieldAttributes[i].setToolTip("Enter Analog First Vote Hold Time. Valid Range is 5 to 10000 msec.");
		fieldAttributes[i].setLength(5);
		fieldAttributes[i].setFieldPicture("UUUUU");
		fieldAttributes[i].setRangeCheckingUsed(true);
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(VOTE_HOLD);
		fieldAttributes[i].setToolTip("Enter Analog Voting Hold Time. Valid Range is 5 to 10000 msec.");
		fieldAttributes[i].setLength(5);
		fieldAttributes[i].setFieldPicture("UUUUU");
		fieldAttributes[i].setRangeCheckingUsed(true);
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(VOTE_SWITCH);
		fieldAttributes[i].setToolTip("Enter Signal Quality Debounce Time. Valid Range is 5 to 10000 msec.");
		fieldAttributes[i].setLength(5);
		fieldAttributes[i].setFieldPicture("UUUUU");
		fieldAttributes[i].setRangeCheckingUsed(true);
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(LINE_TRANS_SET);
		fieldAttributes[i].setToolTip("Enter Analog Line Transient Settle. Valid Range is 5 to 10000 msec.");
		fieldAttributes[i].setLength(5);
		fieldAttributes[i].setFieldPicture("UUUUU");
		fieldAttributes[i].setRangeCheckingUsed(true);
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(VOTE_HYST);
		fieldAttributes[i].setToolTip("Enter Analog Voting Hysteresis. Valid Range is 0.0 to 12.0 dB.");
		// Four positions fit the widest value together with its decimal point, for example 12.0.
		fieldAttributes[i].setLength(4);
		fieldAttributes[i].setFieldPicture("##@#");
		// One decimal place. Read against the 0 to 120 bounds, this gives values from 0.0 to 12.0
		// dB.
		fieldAttributes[i].setNumberOfDecimals(1);
		fieldAttributes[i].setRangeCheckingUsed(true);
		
		
		buttons = new ButtonActionInfo[1];
		form.setButtons(buttons);
		
		// Index reset so the help button is written to slot 0 of the one-slot array.
		i=0;
		buttons[i] = new ButtonActionInfo();
		buttons[i].setActionName(HELP);
		buttons[i].setActionLabel("Help");
		buttons[i].setActionEnabled(true);
		buttons[i].setButtonVisible(true);
		
		return form;
	}
}
