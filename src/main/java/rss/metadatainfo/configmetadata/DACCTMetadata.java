/*
 * Builds the description of the DACCT access code table form. createInstance returns a new
 * FormMetadata that holds three parts: six input field definitions, six display attributes for
 * those fields, and one help button. The FieldInfo and the FieldAttribute at the same array index
 * describe the same field, and they are linked by identical field name strings. The public
 * constants expose those same names to other code. Each call builds new objects from literals, so
 * no state is shared between calls.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Class to create metadata for DACCT form.
 */
public class DACCTMetadata {

	/**
	 * Field-name keys for this form. Each value equals the name that createInstance sets on the
	 * matching FieldInfo and FieldAttribute, but createInstance writes those names as literals, so
	 * renaming one here must be repeated there. HELP equals the action name of the only button.
	 */
	public static final String CONNECT_TONE_1             = "connect_tone_1";             // label: 'Connect Tone #1:'
	public static final String CONNECT_TONE_2             = "connect_tone_2";             // label: 'Connect Tone #2:'
	public static final String RX_CODEWORD                = "rx_codeword";                  // label: 'Rx Astro Access Code:'
	public static final String TX_CODEWORD                = "tx_codeword";                  // label: 'Tx Astro Access Code:'
	public static final String PL_CT_DISABLE              = "pl_ct_disable";              // label: 'Smart Connect Tone Decoder:'
	public static final String DISABLE_DELAY              = "disable_delay";              // label: 'Smart Connect Tone Disable Delay:'
    public static final String HELP                       = "help";                         // label: 'Help'
	
	
	/**
	 * Fills the form in a fixed sequence: identity, fields, attributes, buttons. Each array is
	 * sized by a literal count.
	 */
	public static FormMetadata createInstance() {
		FormMetadata formMetadata = new FormMetadata();
		
		formMetadata.setFormName("DACCT");
		formMetadata.setFormLabel("Access Code Table");
		formMetadata.setFormHelpTag("trunking_access_code_table_help");
	
		formMetadata.setFormEnabled(true);
		
		// The size 6 must equal the number of slots filled below. A larger size leaves null
		// entries at the end, and a smaller one throws ArrayIndexOutOfBoundsException at the first
		// extra assignment.
		FieldInfo[] fields = new FieldInfo[6];
		formMetadata.setFields(fields);
		
		fields[0] = new FieldInfo();
		fields[0].setFieldName("connect_tone_1");
		fields[0].setLabel("Connect Tone #1:");
		fields[0].setUnit("");
		fields[0].setHelpTag("connect_tone_1_help");
		// Every field in this form uses -1 for column, row and row count, and is enabled and
		// visible.
		fields[0].setColumn(-1);
		fields[0].setRow(-1);
		fields[0].setRowCount(-1);
		fields[0].setEnabled(true);
		fields[0].setVisible(true);
		// The longest choice, such as "0 : 105.9 Hz", has 12 characters, which matches the
		// attribute length of 12 given to this field below.
		fields[0].setClist( new String[] {
			"0 : 105.9 Hz",
			"1 : 76.6 Hz",
			"2 : 83.7 Hz",
			"3 : 90.0 Hz",
			"4 : 97.3 Hz",
			"5 : 116.1 Hz",
			"6 : 128.6 Hz",
			"7 : 138.5 Hz"
		} );
		
		fields[1] = new FieldInfo();
		fields[1].setFieldName("connect_tone_2");
		fields[1].setLabel("Connect Tone #2:");
		fields[1].setUnit("");
		fields[1].setHelpTag("connect_tone_2_help");
		fields[1].setColumn(-1);
		fields[1].setRow(-1);
		fields[1].setRowCount(-1);
		fields[1].setEnabled(true);
		fields[1].setVisible(true);
		// Same tones as connect_tone_1 but with DISABLED first, so every tone sits one position
		// later. For example, "0 : 105.9 Hz" is at index 0 in the first list and at index 1 here.
		fields[1].setClist( new String[] {
			"DISABLED",
			"0 : 105.9 Hz",
			"1 : 76.6 Hz",
			"2 : 83.7 Hz",
			"3 : 90.0 Hz",
			"4 : 97.3 Hz",
			"5 : 116.1 Hz",
			"6 : 128.6 Hz",
			"7 : 138.5 Hz"
		} );
		
		// The two codeword fields share one help tag and have no choice list or limits. Their
		// attributes instead give a length of 3 and mark them fillable.
		fields[2] = new FieldInfo();
		fields[2].setFieldName("rx_codeword");
		fields[2].setLabel("Rx Astro Access Code:");
		fields[2].setUnit("");
		fields[2].setHelpTag("astro_access_code_help");
		fields[2].setColumn(-1);
		fields[2].setRow(-1);
		fields[2].setRowCount(-1);
		fields[2].setEnabled(true);
		fields[2].setVisible(true);
		
		fields[3] = new FieldInfo();
		fields[3].setFieldName("tx_codeword");
		fields[3].setLabel("Tx Astro Access Code:");
		fields[3].setUnit("");
		fields[3].setHelpTag("astro_access_code_help");
		fields[3].setColumn(-1);
		fields[3].setRow(-1);
		fields[3].setRowCount(-1);
		fields[3].setEnabled(true);
		fields[3].setVisible(true);
		
		fields[4] = new FieldInfo();
		fields[4].setFieldName("pl_ct_disable");
		fields[4].setLabel("Smart Connect Tone Decoder:");
		fields[4].setUnit("");
		fields[4].setHelpTag("pl_ct_disable_help");
		fields[4].setColumn(-1);
		fields[4].setRow(-1);
		fields[4].setRowCount(-1);
		fields[4].setEnabled(true);
		fields[4].setVisible(true);
		// The longest choice, "MUTE TICKLE", has 11 characters, matching the attribute length of
		// 11 for this field.
		fields[4].setClist( new String[] {
			"MUTE TICKLE",
			"DISABLED",
			"UNSQUELCH"
		} );
		
		fields[5] = new FieldInfo();
		fields[5].setFieldName("disable_delay");
		fields[5].setLabel("Smart Connect Tone Disable Delay:");
		fields[5].setUnit("msec");
		fields[5].setHelpTag("disable_delay_help");
		// The limits of 0 to 1000 msec are repeated in the attribute tooltip, and that attribute
		// turns range checking on. Changing the range means editing both places.
		fields[5].setMinValue(0);
		fields[5].setMaxValue(1000);
		fields[5].setColumn(-1);
		fields[5].setRow(-1);
		fields[5].setRowCount(-1);
		fields[5].setEnabled(true);
		fields[5].setVisible(true);
		
		
		// Attributes keep the same count and order as the fields above and are paired by field
		// name. Each picture string has as many characters as the length set beside it, for
		// example "UUUUU" with length 5.
		FieldAttribute[] fldAttributes = new FieldAttribute[6];
		formMetadata.setFieldAttributes(fldAttributes);
		
		fldAttributes[0] = new FieldAttribute();
		fldAttributes[0].setFieldName("connect_tone_1");
		fldAttributes[0].setToolTip("Use Up/Dn Arrow Keys To Select Connect Tone #1");
		fldAttributes[0].setLength(12);
		fldAttributes[0].setFieldPicture("!!!!!!!!!!!!");
		
		fldAttributes[1] = new FieldAttribute();
		fldAttributes[1].setFieldName("connect_tone_2");
		fldAttributes[1].setToolTip("Use Up/Dn Arrow Keys To Select Connect Tone #2");
		fldAttributes[1].setLength(12);
		fldAttributes[1].setFieldPicture("!!!!!!!!!!!!");
		
		fldAttributes[2] = new FieldAttribute();
		fldAttributes[2].setFieldName("rx_codeword");
		fldAttributes[2].setToolTip("Enter A Valid Code");
		fldAttributes[2].setLength(3);
		fldAttributes[2].setFieldPicture("!!!");
		fldAttributes[2].setFillable(true);
		
		fldAttributes[3] = new FieldAttribute();
		fldAttributes[3].setFieldName("tx_codeword");
		fldAttributes[3].setToolTip("Enter A Valid Code");
		fldAttributes[3].setLength(3);
		fldAttributes[3].setFieldPicture("!!!");
		fldAttributes[3].setFillable(true);
		
		fldAttributes[4] = new FieldAttribute();
		fldAttributes[4].setFieldName("pl_ct_disable");
		fldAttributes[4].setToolTip("Use Up/Dn Arrow Keys To Select PL/CT Disable");
		fldAttributes[4].setLength(11);
		fldAttributes[4].setFieldPicture("!!!!!!!!!!!");
		
		fldAttributes[5] = new FieldAttribute();
		fldAttributes[5].setFieldName("disable_delay");
		fldAttributes[5].setToolTip("Enter Disable Delay Range: 0 - 1000 msec");
		fldAttributes[5].setLength(5);
		fldAttributes[5].setFieldPicture("UUUUU");
		fldAttributes[5].setRangeCheckingUsed(true);
		
		
        // A single button whose action name equals the HELP constant.
        ButtonActionInfo[] buttons = new ButtonActionInfo[1]; 
		formMetadata.setButtons(buttons);
		
		buttons[0] = new ButtonActionInfo();
		buttons[0].setActionName("help");
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		
			
		return formMetadata;
	}	
	
	
}
