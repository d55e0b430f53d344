/*
 * Builds the description of the DCHN3 channel information form. createInstance returns a new
 * FormMetadata with nine field definitions, nine display attributes and one help button. Field and
 * attribute arrays are paired by index and by field name. Three frequency fields share the same
 * limits and decimal layout. Two power fields and one call sign field are free input. Three more
 * fields choose from fixed lists whose entries are padded to the attribute width. The constants
 * repeat the literal field names used inside createInstance.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Class to create metadata for DCHN3 form.
 */
public class DCHN3Metadata {

	/**
	 * Keys naming each field. Each value must equal the literal name set on the matching FieldInfo
	 * and FieldAttribute in createInstance. HELP equals the button's action name.
	 */
	public static final String RX_FREQ                    = "rx_freq";                      // label: 'Rx Frequency:'
	public static final String TX_FREQ                    = "tx_freq";                      // label: 'Tx Frequency:'
	public static final String TX_IDLE_FREQ               = "tx_idle_freq";               // label: 'Tx Idle Frequency:'
	public static final String MOD_TYPE                   = "mod_type";                     // label: 'Modulation Type:'
	public static final String RATED_DEV                  = "rated_dev";                   // label: 'Tx Rated Deviation:'
	public static final String CHN_SPACING                = "chn_spacing";                 // label: 'Receive Channel BW:'
	public static final String CALLSIGN                   = "callsign";                     // label: 'Call Sign:'
	public static final String TX_PWR_OUT                 = "tx_pwr_out";                 // label: 'Tx Power Out:'
	public static final String TX_PWR_OUT_BATT            = "tx_pwr_out_batt";           // label: 'Tx Power Out Battery Backup:'
	public static final String HELP                       = "help";                         // label: 'Help'
	
	/**
	 * Returns a newly built form on every call. It fills identity, fields, attributes and the
	 * button, in that order.
	 */
	public static FormMetadata createInstance() {
		FormMetadata formMetadata = new FormMetadata();
		
		formMetadata.setFormName("DCHN3");
		formMetadata.setFormLabel("Channel Information");
		formMetadata.setFormHelpTag("channel_data");
	
		formMetadata.setFormEnabled(true);
		
		// Nine slots are filled below, so this size and the attribute array size must both stay 9.
		// If either is too small, ArrayIndexOutOfBoundsException is thrown; if too large, trailing
		// nulls are left.
		FieldInfo[] fields = new FieldInfo[9];
		formMetadata.setFields(fields);
		
		fields[0] = new FieldInfo();
		fields[0].setFieldName("rx_freq");
		fields[0].setLabel("Rx Frequency:");
		fields[0].setUnit("MHz");
		fields[0].setHelpTag("rx_freq");
		// The three frequency fields share limits 0 to 999999999. Their attributes use six
		// decimals and the ten-character picture "###@######", so the upper limit lines up with
		// 999.999999 in MHz.
		fields[0].setMinValue(0);
		fields[0].setMaxValue(999999999);
		fields[0].setColumn(-1);
		fields[0].setRow(-1);
		fields[0].setRowCount(-1);
		fields[0].setEnabled(true);
		fields[0].setVisible(true);
		
		fields[1] = new FieldInfo();
		fields[1].setFieldName("tx_freq");
		fields[1].setLabel("Tx Frequency:");
		fields[1].setUnit("MHz");
		fields[1].setHelpTag("tx_freq");
		fields[1].setMinValue(0);
		fields[1].setMaxValue(999999999);
		fields[1].setColumn(-1);
		fields[1].setRow(-1);
		fields[1].setRowCount(-1);
		fields[1].setEnabled(true);
		fields[1].setVisible(true);
		
		fields[2] = new FieldInfo();
		fields[2].setFieldName("tx_idle_freq");
		fields[2].setLabel("Tx Idle Frequency:");
		fields[2].setUnit("MHz");
		fields[2].setHelpTag("tx_idle_freq");
		fields[2].setMinValue(0);
		fields[2].setMaxValue(999999999);
		fields[2].setColumn(-1);
		fields[2].setRow(-1);
		fields[2].setRowCount(-1);
		fields[2].setEnabled(true);
		fields[2].setVisible(true);
		
		fields[3] = new FieldInfo();
		fields[3].setFieldName("mod_type");
		fields[3].setLabel("Modulation Type:");
		fields[3].setUnit("");
		fields[3].setHelpTag("mod_type");
		fields[3].setColumn(-1);
		fields[3].setRow(-1);
		fields[3].setRowCount(-1);
		fields[3].setEnabled(true);
		fields[3].setVisible(true);
		// The only choice is ANALOG, though the attribute still reserves 15 characters.
		fields[3].setClist( new String[] {
			"ANALOG"
		} );
		
		fields[4] = new FieldInfo();
		fields[4].setFieldName("rated_dev");
		fields[4].setLabel("Tx Rated Deviation:");
		fields[4].setUnit("kHz");
		fields[4].setHelpTag("rated_dev");
		fields[4].setColumn(-1);
		fields[4].setRow(-1);
		fields[4].setRowCount(-1);
		fields[4].setEnabled(true);
		fields[4].setVisible(true);
		// Each choice has five characters, matching the attribute length of 5 for this field.
		fields[4].setClist( new String[] {
			"2.500",
			"4.000",
			"5.000"
		} );
		
		fields[5] = new FieldInfo();
		fields[5].setFieldName("chn_spacing");
		fields[5].setLabel("Receive Channel BW:");
		fields[5].setUnit("kHz Channel Spacing");
		fields[5].setHelpTag("chn_spacing");
		fields[5].setColumn(-1);
		fields[5].setRow(-1);
		fields[5].setRowCount(-1);
		fields[5].setEnabled(true);
		fields[5].setVisible(true);
		// Every entry is padded with spaces to exactly 15 characters. For example, "NARROW
		// 12.5" is 6 letters, 5 spaces and 4 digit characters, which equals the attribute length
		// of 15. New entries should keep that width.
		fields[5].setClist( new String[] {
			"NARROW     12.5",
			"NARROW  12.5-15",
			"WIDE      25-30",
			"NPSPAC       25"
		} );
		
		// The call sign has no limits or choice list. Its attribute allows 15 characters.
		fields[6] = new FieldInfo();
		fields[6].setFieldName("callsign");
		fields[6].setLabel("Call Sign:");
		fields[6].setUnit("");
		fields[6].setHelpTag("callsign");
		fields[6].setColumn(-1);
		fields[6].setRow(-1);
		fields[6].setRowCount(-1);
		fields[6].setEnabled(true);
		fields[6].setVisible(true);
		
		fields[7] = new FieldInfo();
		fields[7].setFieldName("tx_pwr_out");
		fields[7].setLabel("Tx Power Out:");
		fields[7].setUnit("Watts");
		fields[7].setHelpTag("tx_pwr_out");
		// For this field and tx_pwr_out_batt, min and max are both 0, while their attributes below
		// set a three-character width and turn range checking on.
		fields[7].setMinValue(0);
		fields[7].setMaxValue(0);
		fields[7].setColumn(-1);
		fields[7].setRow(-1);
		fields[7].setRowCount(-1);
		fields[7].setEnabled(true);
		fields[7].setVisible(true);
		
		fields[8] = new FieldInfo();
		fields[8].setFieldName("tx_pwr_out_batt");
		fields[8].setLabel("Tx Power Out Battery Backup:");
		fields[8].setUnit("Watts");
		fields[8].setHelpTag("tx_pwr_out_batt");
		fields[8].setMinValue(0);
		fields[8].setMaxValue(0);
		fields[8].setColumn(-1);
		fields[8].setRow(-1);
		fields[8].setRowCount(-1);
		fields[8].setEnabled(true);
		fields[8].setVisible(true);
		
		
		// Same count and order as the fields above, paired by field name. Each picture has as many
		// characters as the length beside it.
		FieldAttribute[] fldAttributes = new FieldAttribute[9];
		formMetadata.setFieldAttributes(fldAttributes);
		
		fldAttributes[0] = new FieldAttribute();
		fldAttributes[0].setFieldName("rx_freq");
		// The frequency and power attributes set an empty tooltip. The other attributes set prompt
		// text.
		fldAttributes[0].setToolTip("");
		fldAttributes[0].setLength(10);
		fldAttributes[0].setFieldPicture("###@######");
		fldAttributes[0].setNumberOfDecimals(6);
		fldAttributes[0].setRangeCheckingUsed(true);
		
		fldAttributes[1] = new FieldAttribute();
		fldAttributes[1].setFieldName("tx_freq");
		fldAttributes[1].setToolTip("");
		fldAttributes[1].setLength(10);
		fldAttributes[1].setFieldPicture("###@######");
		fldAttributes[1].setNumberOfDecimals(6);
		fldAttributes[1].setRangeCheckingUsed(true);
		
		fldAttributes[2] = new FieldAttribute();
		fldAttributes[2].setFieldName("tx_idle_freq");
		fldAttributes[2].setToolTip("");
		fldAttributes[2].setLength(10);
		fldAttributes[2].setFieldPicture("###@######");
		fldAttributes[2].setNumberOfDecimals(6);
		fldAttributes[2].setRangeCheckingUsed(true);
		
		fldAttributes[3] = new FieldAttribute();
		fldAttributes[3].setFieldName("mod_type");
		fldAttributes[3].setToolTip("Use Up/Dn Arrow Keys To Select Modulation Type");
		fldAttributes[3].setLength(15);
		fldAttributes[3].setFieldPicture("!!!!!!!!!!!!!!!");
		
		fldAttributes[4] = new FieldAttribute();
		fldAttributes[4].setFieldName("rated_dev");
		fldAttributes[4].setToolTip("Use Up/Dn Arrow Keys To Select Tx Rated Deviation");
		fldAttributes[4].setLength(5);
		fldAttributes[4].setFieldPicture("!!!!!");
		fldAttributes[4].setRangeCheckingUsed(true);
		
		fldAttributes[5] = new FieldAttribute();
		fldAttributes[5].setFieldName("chn_spacing");
		fldAttributes[5].setToolTip("Use Up/Dn Arrow Keys To Select Channel Spacing");
		fldAttributes[5].setLength(15);
		fldAttributes[5].setFieldPicture("!!!!!!!!!!!!!!!");
		
		fldAttributes[6] = new FieldAttribute();
		fldAttributes[6].setFieldName("callsign");
		fldAttributes[6].setToolTip("Please Enter The Call Sign");
		fldAttributes[6].setLength(15);
		fldAttributes[6].setFieldPicture("!!!!!!!!!!!!!!!");
		
		fldAttributes[7] = new FieldAttribute();
		fldAttributes[7].setFieldName("tx_pwr_out");
		fldAttributes[7].setToolTip("");
		fldAttributes[7].setLength(3);
		fldAttributes[7].setFieldPicture("UUU");
		fldAttributes[7].setRangeCheckingUsed(true);
		
		fldAttributes[8] = new FieldAttribute();
		fldAttributes[8].setFieldName("tx_pwr_out_batt");
		fldAttributes[8].setToolTip("");
		fldAttributes[8].setLength(3);
		fldAttributes[8].setFieldPicture("UUU");
		fldAttributes[8].setRangeCheckingUsed(true);
		
		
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
