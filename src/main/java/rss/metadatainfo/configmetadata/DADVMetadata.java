/*
 * Builds the description of the DADV RF configuration form. createInstance returns a new
 * FormMetadata with eight field definitions, eight display attributes paired to those fields by
 * index and by field name, and one help button. Numeric fields carry min and max values, and their
 * attributes give the matching input width, picture and decimal count. Choice fields carry a list
 * of strings, and their attribute length fits the longest entry. The public constants repeat the
 * field names, which createInstance writes as literals.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Class to create metadata for DADV form.
 */
public class DADVMetadata {

	/**
	 * Keys naming each field of this form. Each value must stay equal to the literal name used for
	 * the matching FieldInfo and FieldAttribute below. HELP equals the button's action name.
	 */
	public static final String CALL_SIGN_INTER            = "call_sign_inter";            // label: 'Call Sign Interval:'
    public static final String MAX_DEVIATION              = "max_deviation";              // label: 'Max Deviation:'
    public static final String LOW_SPEED_DATA             = "low_speed_data";             // label: 'Low Speed Deviation:'
    public static final String FADE_TOLERANCE             = "fade_tolerance";             // label: 'ASTRO Fade Tolerance:'
    public static final String ENHANCED_SQUELCH           = "enhanced_squelch";           // label: 'Extended Squelch:'
    public static final String RX_FADE_TIMER              = "rx_fade_timer";              // label: 'Rx Code Detect Fade Timer:'
    public static final String TX_FADE_TIMER              = "tx_fade_timer";              // label: 'Fade EOM Timer:'
    public static final String SECURE_TO_WL               = "secure_to_wl";               // label: 'Rx Securenet to Wireline:'
    public static final String HELP                       = "help";                         // label: 'Help'
    
	/**
	 * Returns a newly built form on every call. The steps are form identity, then fields, then
	 * attributes, then the button.
	 */
	public static FormMetadata createInstance() {
		FormMetadata formMetadata = new FormMetadata();
		
		formMetadata.setFormName("DADV");
		formMetadata.setFormLabel("RF Configuration");
		formMetadata.setFormHelpTag("advanced_info_gen_help");
	
		formMetadata.setFormEnabled(true);
		
		// The size 8 must match the eight slots filled below. Otherwise the extra slots stay null,
		// or an ArrayIndexOutOfBoundsException is thrown.
		FieldInfo[] fields = new FieldInfo[8];
		formMetadata.setFields(fields);
		
		fields[0] = new FieldInfo();
		fields[0].setFieldName("call_sign_inter");
		fields[0].setLabel("Call Sign Interval:");
		fields[0].setUnit("min");
		fields[0].setHelpTag("call_sign_inter");
		// The range 1 to 60 minutes fits the two-character attribute width, and the attribute
		// tooltip states the same range.
		fields[0].setMinValue(1);
		fields[0].setMaxValue(60);
		fields[0].setColumn(-1);
		fields[0].setRow(-1);
		fields[0].setRowCount(-1);
		fields[0].setEnabled(true);
		fields[0].setVisible(true);
		
		fields[1] = new FieldInfo();
		fields[1].setFieldName("max_deviation");
		fields[1].setLabel("Max Deviation:");
		fields[1].setUnit("%");
		fields[1].setHelpTag("max_deviation_help");
		// The upper limit of 100 needs the three characters that the attribute allows.
		fields[1].setMinValue(0);
		fields[1].setMaxValue(100);
		fields[1].setColumn(-1);
		fields[1].setRow(-1);
		fields[1].setRowCount(-1);
		fields[1].setEnabled(true);
		fields[1].setVisible(true);
		
		fields[2] = new FieldInfo();
		fields[2].setFieldName("low_speed_data");
		fields[2].setLabel("Low Speed Deviation:");
		fields[2].setUnit("%");
		fields[2].setHelpTag("low_speed_data_help");
		// The limits are 0 and 250, while the attribute sets one decimal place and its tooltip
		// reads 0.0 - 25.0 %. All three must be changed together.
		fields[2].setMinValue(0);
		fields[2].setMaxValue(250);
		fields[2].setColumn(-1);
		fields[2].setRow(-1);
		fields[2].setRowCount(-1);
		fields[2].setEnabled(true);
		fields[2].setVisible(true);
		
		fields[3] = new FieldInfo();
		fields[3].setFieldName("fade_tolerance");
		fields[3].setLabel("ASTRO Fade Tolerance:");
		fields[3].setUnit("");
		fields[3].setHelpTag("fade_tolerance_help");
		fields[3].setColumn(-1);
		fields[3].setRow(-1);
		fields[3].setRowCount(-1);
		fields[3].setEnabled(true);
		fields[3].setVisible(true);
		// The longest entry, "3 FRAMES", has 8 characters, which is the attribute length for this
		// field.
		fields[3].setClist( new String[] {
			"1 FRAME",
			"2 FRAMES",
			"3 FRAMES"
		} );
		
		fields[4] = new FieldInfo();
		fields[4].setFieldName("enhanced_squelch");
		fields[4].setLabel("Extended Squelch:");
		fields[4].setUnit("");
		fields[4].setHelpTag("enhanced_squelch_help");
		fields[4].setColumn(-1);
		fields[4].setRow(-1);
		fields[4].setRowCount(-1);
		fields[4].setEnabled(true);
		fields[4].setVisible(true);
		// Here and in secure_to_wl, DISABLED is the longest choice at 8 characters, which sets the
		// attribute length of 8 for both fields.
		fields[4].setClist( new String[] {
			"ENABLED",
			"DISABLED"
		} );
		
		fields[5] = new FieldInfo();
		fields[5].setFieldName("rx_fade_timer");
		fields[5].setLabel("Rx Code Detect Fade Timer:");
		fields[5].setUnit("msec");
		fields[5].setHelpTag("rx_code_timer_help");
		// For this timer and tx_fade_timer, min and max are both 0. Their attributes below do not
		// turn range checking on, unlike the other numeric fields in this form.
		fields[5].setMinValue(0);
		fields[5].setMaxValue(0);
		fields[5].setColumn(-1);
		fields[5].setRow(-1);
		fields[5].setRowCount(-1);
		fields[5].setEnabled(true);
		fields[5].setVisible(true);
		
		fields[6] = new FieldInfo();
		fields[6].setFieldName("tx_fade_timer");
		fields[6].setLabel("Fade EOM Timer:");
		fields[6].setUnit("msec");
		fields[6].setHelpTag("fade_eom_timer_help");
		fields[6].setMinValue(0);
		fields[6].setMaxValue(0);
		fields[6].setColumn(-1);
		fields[6].setRow(-1);
		fields[6].setRowCount(-1);
		fields[6].setEnabled(true);
		fields[6].setVisible(true);
		
		fields[7] = new FieldInfo();
		fields[7].setFieldName("secure_to_wl");
		fields[7].setLabel("Rx Securenet to Wireline:");
		fields[7].setUnit("");
		fields[7].setHelpTag("rx_secure_to_wl_help");
		fields[7].setColumn(-1);
		fields[7].setRow(-1);
		fields[7].setRowCount(-1);
		fields[7].setEnabled(true);
		fields[7].setVisible(true);
		fields[7].setClist( new String[] {
			"ENABLED",
			"DISABLED"
		} );
		
		
		// Same count and order as the fields, paired by field name. Each picture string has as
		// many characters as the length set beside it.
		FieldAttribute[] fldAttributes = new FieldAttribute[8];
		formMetadata.setFieldAttributes(fldAttributes);
		
		fldAttributes[0] = new FieldAttribute();
		fldAttributes[0].setFieldName("call_sign_inter");
		fldAttributes[0].setToolTip("Enter the Call Sign Interval Valid Range 1 - 60 Minutes");
		fldAttributes[0].setLength(2);
		fldAttributes[0].setFieldPicture("UU");
		fldAttributes[0].setRangeCheckingUsed(true);
		
		fldAttributes[1] = new FieldAttribute();
		fldAttributes[1].setFieldName("max_deviation");
		fldAttributes[1].setToolTip("Enter the Maximum Deviation Valid Range 0 - 100 %");
		fldAttributes[1].setLength(3);
		fldAttributes[1].setFieldPicture("UUU");
		fldAttributes[1].setRangeCheckingUsed(true);
		
		fldAttributes[2] = new FieldAttribute();
		fldAttributes[2].setFieldName("low_speed_data");
		fldAttributes[2].setToolTip("Enter Low Speed Data Deviation Range: 0.0 - 25.0 %");
		fldAttributes[2].setLength(4);
		// The four-character picture with one decimal fits the tooltip's largest value, 25.0,
		// which uses all four places.
		fldAttributes[2].setFieldPicture("##@#");
		fldAttributes[2].setNumberOfDecimals(1);
		fldAttributes[2].setRangeCheckingUsed(true);
		
		fldAttributes[3] = new FieldAttribute();
		fldAttributes[3].setFieldName("fade_tolerance");
		fldAttributes[3].setToolTip("Use Up/Dn Arrow Keys To Select ASTRO Fade Tolerance");
		fldAttributes[3].setLength(8);
		fldAttributes[3].setFieldPicture("!!!!!!!!");
		
		fldAttributes[4] = new FieldAttribute();
		fldAttributes[4].setFieldName("enhanced_squelch");
		fldAttributes[4].setToolTip("Use Up/Dn Arrow Keys To Select Extended Squelch");
		fldAttributes[4].setLength(8);
		fldAttributes[4].setFieldPicture("!!!!!!!!");
		
		fldAttributes[5] = new FieldAttribute();
		fldAttributes[5].setFieldName("rx_fade_timer");
		fldAttributes[5].setToolTip("Enter A Timer Value");
		fldAttributes[5].setLength(4);
		fldAttributes[5].setFieldPicture("UUUU");
		
		fldAttributes[6] = new FieldAttribute();
		fldAttributes[6].setFieldName("tx_fade_timer");
		fldAttributes[6].setToolTip("Enter A Timer Value");
		fldAttributes[6].setLength(4);
		fldAttributes[6].setFieldPicture("UUUU");
		
		fldAttributes[7] = new FieldAttribute();
		fldAttributes[7].setFieldName("secure_to_wl");
		fldAttributes[7].setToolTip("Use Up/Dn Arrow keys To Select Rx Securenet To Wireline");
		fldAttributes[7].setLength(8);
		fldAttributes[7].setFieldPicture("!!!!!!!!");
		
		
		// The only button. Its action name matches the HELP constant.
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
