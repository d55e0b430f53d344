/*
 * Builds the "Repeater Information" form description on each call to createInstance. The result is
 * a FormMetadata holding 27 FieldInfo entries, 27 FieldAttribute entries and 9 ButtonActionInfo
 * actions. The public string constants link these pieces: each field takes its name from a
 * constant, and the attribute at the same array index is given that same constant. Nothing is kept
 * between calls, because every call allocates new arrays and objects. Changing one returned form
 * therefore has no effect on a form built later.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Holds only static members: the name constants and the factory method that uses them.
 */
public class DIRGMetadata
{	

	/**
	 * Field-name constants. createInstance uses each one twice, once for a FieldInfo and once for
	 * the FieldAttribute at the same index. Because they are public, code outside this class can
	 * address a field by this string instead of by its array position.
	 */
	public static final String REPEATER_STRING = "repeater_string";
	public static final String REPEATER_NUMBER = "repeater_number";
	public static final String SERIAL_NUMBER = "serial_number";
	public static final String RX_FREQ = "rx_freq";
	public static final String RX_NUMBER = "rx_number";
	public static final String TX_FREQ = "tx_freq";
	public static final String TX_NUMBER = "tx_number";
	public static final String BASE_STATION_ID = "base_station_id";
	public static final String CTRL_CHAN_CAP = "ctrl_chan_cap";
	public static final String PCCR = "pccr";
	public static final String DISPATCH_CAP = "dispatch_cap";
	public static final String FAILSFT_CAPABLE = "failsft_capable";
	public static final String FAILSOFT_MOD = "failsoft_mod";
	public static final String BSI_CAPABLE = "bsi_capable";	
	public static final String DFB_CAPABLE = "dfb_capable";	
	public static final String SECURE_CAPABLE = "secure_capable";	
	public static final String PROTECT_CAPABLE = "protect_capable";	
	public static final String SUBBAND_CAPABLE = "subband_capable";	
	public static final String MOD_TYPE = "mod_type";
	public static final String RATED_DEV = "rated_dev";
	public static final String CHN_SPACING = "chn_spacing";
	public static final String TX_PWR_OUT = "tx_pwr_out";
	public static final String TX_PWR_OUT_BATT = "tx_pwr_out_batt";
	public static final String DATA_POLARITY = "data_polarity";
	public static final String REPEATER_BOOST =	"repeater_boost";
	public static final String COMPANDER = "compander";
	public static final String NOISE_CANCELLER = "noise_canceller";
	
	/**
	 * Action name given to the first button slot.
	 */
	public static final String HELP = "help";
	
	/**
	 * Names for the repeater add, previous, next and delete actions, which take button slots 1 to
	 * 4 in this order.
	 */
	public static final String ADD_RPTR = "add_rptr";
	public static final String PREV_RPTR = "prev_rptr";
	public static final String NEXT_RPTR = "next_rptr";
	public static final String DELETE_RPTR = "delete_rptr";
	
	/**
	 * Action names for the four frequency key buttons. Unlike the other action names these are
	 * mixed-case words. The buttons built from them get a null label, so the name is the only text
	 * those buttons carry.
	 */
	public static final String TXUP = "TXFrequencyKeyUp";
	public static final String TXDOWN = "TXFrequencyKeyDown";
	public static final String RXUP = "RXFrequencyKeyUp";
	public static final String RXDOWN = "RXFrequencyKeyDown";
	
	/**
	 * Assembles the form in three passes: fields, then attributes, then buttons. Each pass fills
	 * an array that was handed to the form before filling began. Nothing is read back from the
	 * form, so the passes do not depend on each other. The code does keep the field and attribute
	 * arrays the same length and in the same name order, so an edit to one list should be mirrored
	 * in the other.
	 */
	public static FormMetadata createInstance() {
		FormMetadata form = new FormMetadata();
		 
		// Form-level identity: the form name, the title text and the help tag. The form is marked
		// enabled from the start.
		form.setFormName("DIRG");
		form.setFormLabel("Repeater Information");
		form.setFormHelpTag("intellirepeater_gen");
		form.setFormEnabled(true);

		// create fields
		FieldInfo[] fields = new FieldInfo[27];
		// The array reaches the form while every slot is still null, and each slot is then filled
		// through this same reference. The size of 27 must cover indexes 0 to 26 below, so a new
		// field needs both a larger array and a new slot, or the assignment throws
		// ArrayIndexOutOfBoundsException.
		form.setFields(fields);

        // Every field below sets column, row and row count to -1 and is enabled and visible. What
        // differs from field to field is only the name, label, unit, help tag, numeric limits and
        // choice list.
        fields[0] = new FieldInfo();     
        fields[0].setFieldName(REPEATER_STRING);
        // The first field has an empty label, unit and help tag and no numeric limits. Its
        // attribute at index 0 gives it a length of 20.
        fields[0].setLabel("");
        fields[0].setUnit("");
        fields[0].setHelpTag("");
        fields[0].setColumn(-1);
        fields[0].setRow(-1);
        fields[0].setRowCount(-1);
        fields[0].setEnabled(true);
        fields[0].setVisible(true);        
        
        fields[1] = new FieldInfo();     
        fields[1].setFieldName(REPEATER_NUMBER);
        fields[1].setLabel("Repeater Number:");
        fields[1].setUnit("");
        fields[1].setHelpTag("repeater_number");
        // Minimum and maximum are both set to 0 here. Attribute 1 turns range checking on for this
        // field and gives it a length of 2.
        fields[1].setMinValue(0);
        fields[1].setMaxValue(0);
        fields[1].setColumn(-1);
        fields[1].setRow(-1);
        fields[1].setRowCount(-1);
        fields[1].setEnabled(true);
        fields[1].setVisible(true);
		
        fields[2] = new FieldInfo();     
        fields[2].setFieldName(SERIAL_NUMBER);
        fields[2].setLabel("Serial Number:");
        fields[2].setUnit("");
        // Several help tags differ from their field names, such as ir_serial_number here and
        // ir_rx_freq below. A tag therefore cannot be derived from the field name and has to be
        // set explicitly.
        fields[2].setHelpTag("ir_serial_number");
        fields[2].setColumn(-1);
        fields[2].setRow(-1);
        fields[2].setRowCount(-1);
        fields[2].setEnabled(true);
        fields[2].setVisible(true);		

        fields[3] = new FieldInfo();     
        fields[3].setFieldName(RX_FREQ);
        fields[3].setLabel("Base Repeater Rx Frequency:");
        // The unit is MHz. Attribute 3 sets six decimals and a 10-character picture in which six
        // characters follow the @. The Tx frequency field uses the identical setup.
        fields[3].setUnit("MHz");
        fields[3].setHelpTag("ir_rx_freq");
        fields[3].setMinValue(0);
        fields[3].setMaxValue(0);
        fields[3].setColumn(-1);
        fields[3].setRow(-1);
        fields[3].setRowCount(-1);
        fields[3].setEnabled(true);
        fields[3].setVisible(true);
		
        fields[4] = new FieldInfo();     
        fields[4].setFieldName(RX_NUMBER);
        fields[4].setLabel("Rx Channel#:");
        fields[4].setUnit("");
        // Like the first field and the Tx channel number, this field has an empty help tag.
        fields[4].setHelpTag("");
        // Channel numbers are limited to 1 through 99. Attribute 4 gives this field a length of 4
        // with range checking on.
        fields[4].setMinValue(1);
        fields[4].setMaxValue(99);
        fields[4].setColumn(-1);
        fields[4].setRow(-1);
        fields[4].setRowCount(-1);
        fields[4].setEnabled(true);
        fields[4].setVisible(true);
		
        fields[5] = new FieldInfo();     
        fields[5].setFieldName(TX_FREQ);
        fields[5].setLabel("Base Repeater Tx Frequency:");
        fields[5].setUnit("MHz");
        fields[5].setHelpTag("ir_tx_freq");
        fields[5].setMinValue(0);
        fields[5].setMaxValue(0);
        fields[5].setColumn(-1);
        fields[5].setRow(-1);
        fields[5].setRowCount(-1);
        fields[5].setEnabled(true);
        fields[5].setVisible(true);		
        
        fields[6] = new FieldInfo();     
        fields[6].setFieldName(TX_NUMBER);
        fields[6].setLabel("Tx Channel#:");
        fields[6].setUnit("");
        fields[6].setHelpTag("");
        // Same 1 to 99 limits as the Rx channel number, with range checking on in attribute 6.
        fields[6].setMinValue(1);
        fields[6].setMaxValue(99);
        fields[6].setColumn(-1);
        fields[6].setRow(-1);
        fields[6].setRowCount(-1);
        fields[6].setEnabled(true);
        fields[6].setVisible(true);
		
        fields[7] = new FieldInfo();     
        fields[7].setFieldName(BASE_STATION_ID);
        fields[7].setLabel("Base Station Identification:");
        fields[7].setUnit("");
        fields[7].setHelpTag("base_station_id");
        fields[7].setColumn(-1);
        fields[7].setRow(-1);
        fields[7].setRowCount(-1);
        fields[7].setEnabled(true);
        fields[7].setVisible(true);		
        
        fields[8] = new FieldInfo();     
        fields[8].setFieldName(CTRL_CHAN_CAP);
        fields[8].setLabel("Control Channel Capability:");
        fields[8].setUnit("");
        fields[8].setHelpTag("ctrl_chan_cap");
        fields[8].setColumn(-1);
        fields[8].setRow(-1);
        fields[8].setRowCount(-1);
        fields[8].setEnabled(true);
        fields[8].setVisible(true); 
        // Fields with a clist take their value from a fixed list rather than a number range. The
        // tooltip on the matching attribute tells the user to pick with the up and down arrows.
        // For ENABLED/DISABLED lists the attribute length of 8 fits the longer choice: DISABLED is
        // 8 characters, ENABLED is 7.
        fields[8].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[9] = new FieldInfo();     
        fields[9].setFieldName(PCCR);
        fields[9].setLabel("Preferred Control Channel Rank:");
        fields[9].setUnit("");
        fields[9].setHelpTag("pccr");
        // The rank runs from 0 to 4 in this field. Attribute 9 turns range checking on and allows
        // a single character.
        fields[9].setMinValue(0);
        fields[9].setMaxValue(4);
        fields[9].setColumn(-1);
        fields[9].setRow(-1);
        fields[9].setRowCount(-1);
        fields[9].setEnabled(true);
        fields[9].setVisible(true);		
        
        fields[10] = new FieldInfo();     
        fields[10].setFieldName(DISPATCH_CAP);
        fields[10].setLabel("Dispatch Capability:");
        fields[10].setUnit("");
        fields[10].setHelpTag("dispatch_cap");
        fields[10].setColumn(-1);
        fields[10].setRow(-1);
        fields[10].setRowCount(-1);
        fields[10].setEnabled(true);
        fields[10].setVisible(true);	
        // Dispatch capability uses the same two choices, but attribute 10 gives it a length of 12
        // instead of 8; secure capability does the same.
        fields[10].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[11] = new FieldInfo();     
        fields[11].setFieldName(FAILSFT_CAPABLE);
        fields[11].setLabel("Failsoft Capability:");
        fields[11].setUnit("");
        fields[11].setHelpTag("failsoft_capable");
        fields[11].setColumn(-1);
        fields[11].setRow(-1);
        fields[11].setRowCount(-1);
        fields[11].setEnabled(true);
        fields[11].setVisible(true);	
        fields[11].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[12] = new FieldInfo();     
        fields[12].setFieldName(FAILSOFT_MOD);
        fields[12].setLabel("Failsoft Modulation:");
        fields[12].setUnit("");
        // Help tags such as fs_mod_help here carry a suffix that the field name does not have.
        fields[12].setHelpTag("fs_mod_help");
        fields[12].setColumn(-1);
        fields[12].setRow(-1);
        fields[12].setRowCount(-1);
        fields[12].setEnabled(true);
        fields[12].setVisible(true);	
        // The failsoft modulation choices are ANALOG and ASTRO. The length of 6 in attribute 12
        // matches ANALOG, the longer of the two.
        fields[12].setClist(new String[] { "ANALOG", "ASTRO" });
   
        fields[13] = new FieldInfo();     
        fields[13].setFieldName(BSI_CAPABLE);
        fields[13].setLabel("BSI Capability:");
        fields[13].setUnit("");
        fields[13].setHelpTag("bsi_capable");
        fields[13].setColumn(-1);
        fields[13].setRow(-1);
        fields[13].setRowCount(-1);
        fields[13].setEnabled(true);
        fields[13].setVisible(true);	
        fields[13].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[14] = new FieldInfo();     
        fields[14].setFieldName(DFB_CAPABLE);
        fields[14].setLabel("DFB Capability:");
        fields[14].setUnit("");
        fields[14].setHelpTag("dfb_capable");
        fields[14].setColumn(-1);
        fields[14].setRow(-1);
        fields[14].setRowCount(-1);
        fields[14].setEnabled(true);
        fields[14].setVisible(true);	
        fields[14].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[15] = new FieldInfo();     
        fields[15].setFieldName(SECURE_CAPABLE);
        fields[15].setLabel("Secure Capability:");
        fields[15].setUnit("");
        fields[15].setHelpTag("secure_capable");
        fields[15].setColumn(-1);
        fields[15].setRow(-1);
        fields[15].setRowCount(-1);
        fields[15].setEnabled(true);
        fields[15].setVisible(true);	
        fields[15].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[16] = new FieldInfo();     
        fields[16].setFieldName(PROTECT_CAPABLE);
        fields[16].setLabel("Protect Capability:");
        fields[16].setUnit("");
        fields[16].setHelpTag("protect_capable_help");
        fields[16].setColumn(-1);
        fields[16].setRow(-1);
        fields[16].setRowCount(-1);
        fields[16].setEnabled(true);
        fields[16].setVisible(true);	
        fields[16].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[17] = new FieldInfo();     
        fields[17].setFieldName(SUBBAND_CAPABLE);
        fields[17].setLabel("SubBand Capability:");
        fields[17].setUnit("");
        fields[17].setHelpTag("subband_capable_help");
        fields[17].setColumn(-1);
        fields[17].setRow(-1);
        fields[17].setRowCount(-1);
        fields[17].setEnabled(true);
        fields[17].setVisible(true);	
        fields[17].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[18] = new FieldInfo();     
        fields[18].setFieldName(MOD_TYPE);
        fields[18].setLabel("Modulation Type:");
        fields[18].setUnit("");
        fields[18].setHelpTag("mod_type");
        fields[18].setColumn(-1);
        fields[18].setRow(-1);
        fields[18].setRowCount(-1);
        fields[18].setEnabled(true);
        fields[18].setVisible(true);	
        // Four modulation choices. The longest, ASTRO RX WIDE DEV, is 5 + 1 + 2 + 1 + 4 + 1 + 3 =
        // 17 characters, which is the length attribute 18 sets.
        fields[18].setClist(new String[] { "ANALOG", "ASTRO", "ANALOG/ASTRO", "ASTRO RX WIDE DEV" });        
        
        fields[19] = new FieldInfo();     
        fields[19].setFieldName(RATED_DEV);
        fields[19].setLabel("Tx Rated Deviation:");
        fields[19].setUnit("kHz");
        fields[19].setHelpTag("rated_dev");
        fields[19].setColumn(-1);
        fields[19].setRow(-1);
        fields[19].setRowCount(-1);
        fields[19].setEnabled(true);
        fields[19].setVisible(true);	
        // Deviation is picked from three values, each written with three decimals. That makes each
        // one 5 characters long, the length set in attribute 19.
        fields[19].setClist(new String[] { "2.500", "4.000", "5.000" });
        
        fields[20] = new FieldInfo();     
        fields[20].setFieldName(CHN_SPACING);
        fields[20].setLabel("Receive Channel BW:");
        fields[20].setUnit("kHz Channel Spacing");
        fields[20].setHelpTag("chn_spacing");
        fields[20].setColumn(-1);
        fields[20].setRow(-1);
        fields[20].setRowCount(-1);
        fields[20].setEnabled(true);
        fields[20].setVisible(true);	
        // Each choice is padded with spaces to exactly 15 characters, which right-aligns the
        // numbers. For example, NARROW (6) + 5 spaces + 12.5 (4) = 15, and WIDE (4) + 6 spaces +
        // 25-30 (5) = 15. Attribute 20 sets length 15, so a new choice should keep this width.
        fields[20].setClist(new String[] { "NARROW     12.5", "NARROW  12.5-15", "WIDE      25-30", "NPSPAC       25" });
        
        fields[21] = new FieldInfo();     
        fields[21].setFieldName(TX_PWR_OUT);
        fields[21].setLabel("Tx Power Out:");
        fields[21].setUnit("Watts");
        fields[21].setHelpTag("tx_pwr_out");
        // Power is in watts, with minimum and maximum both set to 0, as for the battery backup
        // field that follows. Attributes 21 and 22 give both power fields a length of 3 with range
        // checking on.
        fields[21].setMinValue(0);
        fields[21].setMaxValue(0);
        fields[21].setColumn(-1);
        fields[21].setRow(-1);
        fields[21].setRowCount(-1);
        fields[21].setEnabled(true);
        fields[21].setVisible(true);		        
        
        fields[22] = new FieldInfo();     
        fields[22].setFieldName(TX_PWR_OUT_BATT);
        fields[22].setLabel("Tx Power Out Battery Backup:");
        fields[22].setUnit("Watts");
        fields[22].setHelpTag("tx_pwr_out_batt");
        fields[22].setMinValue(0);
        fields[22].setMaxValue(0);
        fields[22].setColumn(-1);
        fields[22].setRow(-1);
        fields[22].setRowCount(-1);
        fields[22].setEnabled(true);
        fields[22].setVisible(true);
        
        fields[23] = new FieldInfo();     
        fields[23].setFieldName(DATA_POLARITY);
        fields[23].setLabel("Rcv Signal Inversion:");
        fields[23].setUnit("");
        fields[23].setHelpTag("data_polarity");
        fields[23].setColumn(-1);
        fields[23].setRow(-1);
        fields[23].setRowCount(-1);
        fields[23].setEnabled(true);
        fields[23].setVisible(true);	
        // This field and every field after it, up to the last, offer the same ENABLED/DISABLED
        // pair, and each matching attribute has length 8.
        fields[23].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[24] = new FieldInfo();     
        fields[24].setFieldName(REPEATER_BOOST);
        fields[24].setLabel("Analog Repeater Boost:");
        fields[24].setUnit("");
        fields[24].setHelpTag("repeater_boost");
        fields[24].setColumn(-1);
        fields[24].setRow(-1);
        fields[24].setRowCount(-1);
        fields[24].setEnabled(true);
        fields[24].setVisible(true);	
        fields[24].setClist(new String[] { "ENABLED", "DISABLED" });        

        fields[25] = new FieldInfo();     
        fields[25].setFieldName(COMPANDER);
        fields[25].setLabel("Compander:");
        fields[25].setUnit("");
        fields[25].setHelpTag("compander_help");
        fields[25].setColumn(-1);
        fields[25].setRow(-1);
        fields[25].setRowCount(-1);
        fields[25].setEnabled(true);
        fields[25].setVisible(true);	
        fields[25].setClist(new String[] { "ENABLED", "DISABLED" });
        
        fields[26] = new FieldInfo();     
        fields[26].setFieldName(NOISE_CANCELLER);
        fields[26].setLabel("Noise Canceller:");
        fields[26].setUnit("");
        fields[26].setHelpTag("noise_canceller_help");
        fields[26].setColumn(-1);
        fields[26].setRow(-1);
        fields[26].setRowCount(-1);
        fields[26].setEnabled(true);
        fields[26].setVisible(true);	
        fields[26].setClist(new String[] { "ENABLED", "DISABLED" });
        
        // Create field attributes
		FieldAttribute[] attribs = new FieldAttribute[27];
		// The attributes go into a second array of the same size as the fields. For every index i,
		// attribs[i] names the same constant as fields[i], which keeps the two lists in step for
		// code that pairs them by position. This array also reaches the form empty and is filled
		// afterwards.
		form.setFieldAttributes(attribs);
				
		// Set attributes		
        attribs[0] = new FieldAttribute();
        attribs[0].setFieldName(REPEATER_STRING);
        attribs[0].setToolTip("");
        // The picture is as long as the length set just above it, 20 characters here. A changed
        // length therefore calls for a picture of the new size.
        attribs[0].setLength(20);
        attribs[0].setFieldPicture("!!!!!!!!!!!!!!!!!!!!");											
        
        attribs[1] = new FieldAttribute();
        attribs[1].setFieldName(REPEATER_NUMBER);
        attribs[1].setToolTip("");
        attribs[1].setLength(2);
        attribs[1].setFieldPicture("UU");		
        // Range checking is turned on only in the attributes at indexes 1, 4, 6, 9, 19, 21 and 22.
        attribs[1].setRangeCheckingUsed(true); 
        
        attribs[2] = new FieldAttribute();
        attribs[2].setFieldName(SERIAL_NUMBER);
        attribs[2].setToolTip("Enter The Serial Number");
        attribs[2].setLength(10);
        attribs[2].setFieldPicture("!!!!!!!!!!");
        // The serial number is the only attribute marked fillable.
        attribs[2].setFillable(true);
        
        attribs[3] = new FieldAttribute();
        attribs[3].setFieldName(RX_FREQ);
        // Attributes 0, 1, 3 to 6, 21 and 22 have an empty tooltip. The others carry prompt text.
        attribs[3].setToolTip("");
        attribs[3].setLength(10);
        attribs[3].setFieldPicture("###@######");
        // Only the two frequency attributes set a number of decimals. Both use 6 and the same
        // 10-character picture.
        attribs[3].setNumberOfDecimals(6);
        
        attribs[4] = new FieldAttribute();
        attribs[4].setFieldName(RX_NUMBER);
        attribs[4].setToolTip("");
        attribs[4].setLength(4);
        attribs[4].setFieldPicture("UUUU");
        attribs[4].setRangeCheckingUsed(true);
        
        attribs[5] = new FieldAttribute();
        attribs[5].setFieldName(TX_FREQ);
        attribs[5].setToolTip("");
        attribs[5].setLength(10);
        attribs[5].setFieldPicture("###@######");
        attribs[5].setNumberOfDecimals(6);        
        
        attribs[6] = new FieldAttribute();
        attribs[6].setFieldName(TX_NUMBER);
        attribs[6].setToolTip("");
        attribs[6].setLength(4);
        attribs[6].setFieldPicture("UUUU");
        attribs[6].setRangeCheckingUsed(true);
        
        attribs[7] = new FieldAttribute();
        attribs[7].setFieldName(BASE_STATION_ID);
        // Free-text fields such as this one and the serial number get a prompt asking the user to
        // enter a value. Choice fields get a prompt naming the arrow keys.
        attribs[7].setToolTip("Please Enter The Base Station Identification");
        attribs[7].setLength(8);
        attribs[7].setFieldPicture("!!!!!!!!");
        
        attribs[8] = new FieldAttribute();
        attribs[8].setFieldName(CTRL_CHAN_CAP);
        attribs[8].setToolTip("Use Up/Dn Arrows To Select Control Channel Capable");
        attribs[8].setLength(8);
        attribs[8].setFieldPicture("!!!!!!!!");
        
        attribs[9] = new FieldAttribute();
        attribs[9].setFieldName(PCCR);
        attribs[9].setToolTip("Please Enter the PCCR. Valid Range is 1 to 4");
        attribs[9].setLength(1);
        attribs[9].setFieldPicture("U");
        attribs[9].setRangeCheckingUsed(true);
        
        attribs[10] = new FieldAttribute();
        attribs[10].setFieldName(DISPATCH_CAP);
        attribs[10].setToolTip("Use Up/Dn Arrows To Select Dispatch Capability");
        attribs[10].setLength(12);
        attribs[10].setFieldPicture("!!!!!!!!!!!!");
        
        attribs[11] = new FieldAttribute();
        attribs[11].setFieldName(FAILSFT_CAPABLE);
        attribs[11].setToolTip("Use Up/Dn Arrows To Select Failsoft Capability");
        attribs[11].setLength(8);
        attribs[11].setFieldPicture("!!!!!!!!");
        
        attribs[12] = new FieldAttribute();
        attribs[12].setFieldName(FAILSOFT_MOD);
        attribs[12].setToolTip("Use Up/Dn Arrows To Select Failsoft Modulation");
        attribs[12].setLength(6);
        attribs[12].setFieldPicture("!!!!!!");        
        
        attribs[13] = new FieldAttribute();
        attribs[13].setFieldName(BSI_CAPABLE);
        attribs[13].setToolTip("Use Up/Dn Arrows To Select Base Station ID Capability");
        attribs[13].setLength(8);
        attribs[13].setFieldPicture("!!!!!!!!");        
        
        attribs[14] = new FieldAttribute();
        attribs[14].setFieldName(DFB_CAPABLE);
        attribs[14].setToolTip("Use Up/Dn Arrows To Select DFB Capability");
        attribs[14].setLength(8);
        attribs[14].setFieldPicture("!!!!!!!!");        
        
        attribs[15] = new FieldAttribute();
        attribs[15].setFieldName(SECURE_CAPABLE);
        attribs[15].setToolTip("Use Up/Dn Arrows To Select Secure Capability");
        attribs[15].setLength(12);
        attribs[15].setFieldPicture("!!!!!!!!!!!!");        
        
        attribs[16] = new FieldAttribute();
        attribs[16].setFieldName(PROTECT_CAPABLE);
        attribs[16].setToolTip("Use Up/Dn Arrows To Seclect Protection Capability");
        attribs[16].setLength(8);
        attribs[16].setFieldPicture("!!!!!!!!");        
        
        attribs[17] = new FieldAttribute();
        attribs[17].setFieldName(SUBBAND_CAPABLE);
        attribs[17].setToolTip("Use Up/Dn Arrows To Select Subband Capability");
        attribs[17].setLength(8);
        attribs[17].setFieldPicture("!!!!!!!!");        
        
        attribs[18] = new FieldAttribute();
        attribs[18].setFieldName(MOD_TYPE);
        attribs[18].setToolTip("Use Up/Dn Arrow Keys To Select Modulation Type");
        attribs[18].setLength(17);
        attribs[18].setFieldPicture("!!!!!!!!!!!!!!!!!");    
        
        attribs[19] = new FieldAttribute();
        attribs[19].setFieldName(RATED_DEV);
        attribs[19].setToolTip("Use Up/Dn Arrow Keys To Select Tx Rated Deviation");
        attribs[19].setLength(5);
        attribs[19].setFieldPicture("!!!!!"); 
        // Range checking is on for this choice field, the only attribute with a clist-backed field
        // that sets it.
        attribs[19].setRangeCheckingUsed(true);
        
        attribs[20] = new FieldAttribute();
        attribs[20].setFieldName(CHN_SPACING);
        attribs[20].setToolTip("Use Up/Dn Arrow Keys To Select Channel Spacing");
        attribs[20].setLength(15);
        attribs[20].setFieldPicture("!!!!!!!!!!!!!!!");   
        
        attribs[21] = new FieldAttribute();
        attribs[21].setFieldName(TX_PWR_OUT);
        attribs[21].setToolTip("");
        attribs[21].setLength(3);
        attribs[21].setFieldPicture("UUU");
        attribs[21].setRangeCheckingUsed(true);
        
        attribs[22] = new FieldAttribute();
        attribs[22].setFieldName(TX_PWR_OUT_BATT);
        attribs[22].setToolTip("");
        attribs[22].setLength(3);
        attribs[22].setFieldPicture("UUU");
        attribs[22].setRangeCheckingUsed(true);
        
        
        attribs[23] = new FieldAttribute();
        attribs[23].setFieldName(DATA_POLARITY);
        attribs[23].setToolTip("Use Up/Dn Arrow Keys To Select Data Polarity");
        attribs[23].setLength(8);
        attribs[23].setFieldPicture("!!!!!!!!");  
        
        attribs[24] = new FieldAttribute();
        attribs[24].setFieldName(REPEATER_BOOST);
        attribs[24].setToolTip("Use Up/Dn Arrow Keys To Select Repeater Boost");
        attribs[24].setLength(8);
        attribs[24].setFieldPicture("!!!!!!!!");

        attribs[25] = new FieldAttribute();
        attribs[25].setFieldName(COMPANDER);
        attribs[25].setToolTip("Use Up/Dn Arrow Keys To Select Compander");
        attribs[25].setLength(8);
        attribs[25].setFieldPicture("!!!!!!!!");
        
        attribs[26] = new FieldAttribute();
        attribs[26].setFieldName(NOISE_CANCELLER);
        attribs[26].setToolTip("Use Up/Dn Arrow Keys To Select Noise Canceller");
        attribs[26].setLength(8);
        attribs[26].setFieldPicture("!!!!!!!!");
	             		
		// Create the actions and enable all by default
        
		ButtonActionInfo[] buttons = new ButtonActionInfo[9];
		// Nine actions. The array again reaches the form empty and is filled slot by slot, so its
		// size must be the highest index used, 8, plus one.
		form.setButtons(buttons);

		// Define the buttons
		buttons[0] = new ButtonActionInfo();
		// Help and the four repeater actions have visible labels. Every button in the array is
		// enabled and visible when the form is created.
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		
		buttons[1] = new ButtonActionInfo();
		buttons[1].setActionName(ADD_RPTR);
		buttons[1].setActionLabel("Add Repeater");
		buttons[1].setActionEnabled(true);
		buttons[1].setButtonVisible(true);
		
		buttons[2] = new ButtonActionInfo();
		buttons[2].setActionName(PREV_RPTR);
		buttons[2].setActionLabel("Previous Repeater");
		buttons[2].setActionEnabled(true);
		buttons[2].setButtonVisible(true);
		
		buttons[3] = new ButtonActionInfo();
		buttons[3].setActionName(NEXT_RPTR);
		buttons[3].setActionLabel("Next Repeater");
		buttons[3].setActionEnabled(true);
		buttons[3].setButtonVisible(true);
		
		buttons[4] = new ButtonActionInfo();
		buttons[4].setActionName(DELETE_RPTR);
		buttons[4].setActionLabel("Delete Repeater");
		buttons[4].setActionEnabled(true);
		buttons[4].setButtonVisible(true);
		
		buttons[5] = new ButtonActionInfo();
		buttons[5].setActionName(RXDOWN);
		// The four frequency key actions have a null label and come in Rx-down, Rx-up, Tx-down,
		// Tx-up order, so only the action name tells them apart.
		buttons[5].setActionLabel(null);
		buttons[5].setActionEnabled(true);
		buttons[5].setButtonVisible(true);	

		buttons[6] = new ButtonActionInfo();
		buttons[6].setActionName(RXUP);
		buttons[6].setActionLabel(null);
		buttons[6].setActionEnabled(true);
		buttons[6].setButtonVisible(true);
		
		buttons[7] = new ButtonActionInfo();
		buttons[7].setActionName(TXDOWN);
		buttons[7].setActionLabel(null);
		buttons[7].setActionEnabled(true);
		buttons[7].setButtonVisible(true);
		
		buttons[8] = new ButtonActionInfo();
		buttons[8].setActionName(TXUP);
		buttons[8].setActionLabel(null);
		buttons[8].setActionEnabled(true);
		buttons[8].setButtonVisible(true);

		// The caller gets a form whose three arrays are fully populated. Nothing is cached, so a
		// second call returns a separate form built from scratch.
		return form;		
	}
}
