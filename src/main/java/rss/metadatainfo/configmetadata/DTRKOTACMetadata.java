/*
 * Builds the form description for the DTRKOTAC screen. The result is a FormMetadata holding four
 * choice-list fields, a parallel array of four FieldAttribute entries paired with the fields by
 * the same name constants, and a single help button. Each createInstance call builds and returns a
 * new form. Fields and attributes are written in the same order through one index that is reset
 * between the arrays, so each array's declared size must match the number of entries written.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

public class DTRKOTACMetadata
{
	// tac fields
	public final static String FAILSOFT="failsoft";
	public final static String FAILSOFT_MODE="failsoft_mode";
	public final static String CHANNEL_NO="channel_no";
	public final static String VOTE_PRIORITY="vote_priority";
	
	// buttons
	public final static String HELP = "help";
	
	/**
	 * Every field gets column, row and row count of -1 and is enabled and visible. The fields
	 * differ only in name, label, help tag and choice list.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata form = new FormMetadata();
		FieldInfo[] fields;
		FieldAttribute[] fieldAttributes;
		ButtonActionInfo[] buttons;
		
		form.setFormName("DTRKOTAC");
		form.setFormLabel("");
		form.setFormHelpTag("otac_dtrkotac_hlp");
		form.setFormEnabled(true);
		
		// Sized for exactly four fields. A fifth block writing fields[4] would throw
		// ArrayIndexOutOfBoundsException, and an unfilled slot would stay null.
		fields = new FieldInfo[4];
		form.setFields(fields);
		
		int i=0;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(FAILSOFT);
		fields[i].setLabel("Failsoft Enable:");
		fields[i].setUnit("");
		fields[i].setHelpTag("otac_failsoft_hlp");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		fields[i].setClist(new String[]{"ENABLED", "DISABLED"});
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(FAILSOFT_MODE);
		fields[i].setLabel("Failsoft Mode:");
		fields[i].setUnit("");
		fields[i].setHelpTag("otac_fs_mode_hlp");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		fields[i].setClist(new String[]{"ANALOG", "DIGITAL"});
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(CHANNEL_NO);
		fields[i].setLabel("Channel Number:");
		fields[i].setUnit("");
		fields[i].setHelpTag("otac_chan_no_hlp");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		// Twenty-nine choices: NONE first, then channel numbers counting down from 28 to 1.
		fields[i].setClist(new String[]{"NONE","28","27","26","25","24","23","22","21","20",
				"19","18","17","16","15","14","13","12","11","10","9","8","7","6","5","4","3","2","1"});
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(VOTE_PRIORITY);
		fields[i].setLabel("Vote Priority:");
		fields[i].setUnit("");
		fields[i].setHelpTag("otac_vote_prior_hlp");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		fields[i].setClist(new String[]{"ANALOG>DIGITAL","DIGITAL>ANALOG","FIRST IN"});
		
		// Same length and order as the fields array. Each attribute names its field through the
		// same constant used above.
		fieldAttributes = new FieldAttribute[4];
		form.setFieldAttributes(fieldAttributes);
		
		i=0;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(FAILSOFT);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Failsoft Enable.");
		// Width 8 fits the longest choice, DISABLED, and the picture string has one character per
		// position.
		fieldAttributes[i].setLength(8);
		fieldAttributes[i].setFieldPicture("!!!!!!!!");
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(FAILSOFT_MODE);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Failsoft Mode.");
		// Width 7 fits DIGITAL, the longer of the two mode choices.
		fieldAttributes[i].setLength(7);
		fieldAttributes[i].setFieldPicture("!!!!!!!");
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(CHANNEL_NO);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Channel Number.");
		// Width 4 fits NONE and every two-digit channel number.
		fieldAttributes[i].setLength(4);
		fieldAttributes[i].setFieldPicture("!!!!");		

		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(VOTE_PRIORITY);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Vote Priority.");
		// Width 16 leaves room for the longest choices, ANALOG>DIGITAL and DIGITAL>ANALOG, at 14
		// characters each.
		fieldAttributes[i].setLength(16);
		fieldAttributes[i].setFieldPicture("!!!!!!!!!!!!!!!!");
		
		buttons = new ButtonActionInfo[1];
		form.setButtons(buttons);
		
		// Index reset so the single help button lands in slot 0 of the one-slot array.
		i=0;
		buttons[i] = new ButtonActionInfo();
		buttons[i].setActionName(HELP);
		buttons[i].setActionLabel("Help");
		buttons[i].setActionEnabled(true);
		buttons[i].setButtonVisible(true);
		
		return form;
	}
}
