/*
 * Builds the field, attribute and button description for a "Site Frequency" form. The form has one
 * band field and six blocks, three receive and three transmit, and each block is a base frequency,
 * a channel-spacing pick list and a channel count. createInstance fills a FormMetadata with two
 * arrays of 19 entries each. The FieldInfo array holds labels, help tags, limits and choices, and
 * the FieldAttribute array holds tooltips, lengths, pictures and range-check flags, with entries
 * paired by name at the same index. The class keeps no instance state, so each call returns a
 * newly built object.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Holds only static members: the public name constants, which tie each FieldInfo entry to its
 * FieldAttribute entry, and the single factory method.
 */
public class DIFREMetadata {

	/**
	 * Name of the only field with no limits, no pick list and an empty help tag; it is used at
	 * index 0 of both arrays.
	 */
	public static final String FREQ_BAND = "freq_band";
    /**
     * The Rx constants come in groups of three per block (base frequency, spacing, count) with
     * suffixes 1 to 3, and fill indices 1 to 9 of both arrays in that order.
     */
    public static final String RX_BASE_FREQ1 = "rx_base_freq1";
    public static final String RX_CHN_SPACING1 = "rx_chn_spacing1";
    public static final String NUM_CHAN_RX1 = "num_chan_rx1";
    public static final String RX_BASE_FREQ2 = "rx_base_freq2";
    public static final String RX_CHN_SPACING2 = "rx_chn_spacing2";
    public static final String NUM_CHAN_RX2 = "num_chan_rx2";
    public static final String RX_BASE_FREQ3 = "rx_base_freq3";
    public static final String RX_CHN_SPACING3 = "rx_chn_spacing3";
    public static final String NUM_CHAN_RX3 = "num_chan_rx3";
    /**
     * The Tx constants follow the same three-per-block pattern and fill indices 10 to 18; renaming
     * any constant changes the key for both its field and its attribute at once.
     */
    public static final String TX_BASE_FREQ1 = "tx_base_freq1";
    public static final String TX_CHN_SPACING1 = "tx_chn_spacing1";
    public static final String NUM_CHAN_TX1 = "num_chan_tx1";
    public static final String TX_BASE_FREQ2 = "tx_base_freq2";
    public static final String TX_CHN_SPACING2 = "tx_chn_spacing2";
    public static final String NUM_CHAN_TX2 = "num_chan_tx2";
    public static final String TX_BASE_FREQ3 = "tx_base_freq3";
    public static final String TX_CHN_SPACING3 = "tx_chn_spacing3";    
    public static final String NUM_CHAN_TX3 = "num_chan_tx3";
    /**
     * Used as the action name of the form's one button, not as a field name.
     */
    public static final String HELP = "help";
    
    /**
     * Sets the form-level values first, then the fields, the attributes and the button, and
     * returns the result; no argument is read, so every call yields the same content.
     */
    public static FormMetadata createInstance() {
        FormMetadata metadata = new FormMetadata();

        metadata.setFormName("DIFRE");
        metadata.setFormLabel( "Site Frequency");
        metadata.setFormHelpTag("intellirepeater_freq");
        metadata.setFormEnabled( true );
        
        // The size must equal the number of entries assigned below (0 to 18). A new field needs
        // this size and the attribute array size raised together, or a slot is left null or an
        // index goes out of bounds.
        FieldInfo[] fieldInfo = new FieldInfo[19];
        // The array is passed in before any slot is filled; all 19 slots are then assigned through
        // this same local reference.
        metadata.setFields( fieldInfo );

        // Define the metadata for each field.
        fieldInfo[0] = new FieldInfo();
        // The band field gets no min, max or pick list, and its help tag is empty, unlike every
        // other field here.
        fieldInfo[0].setFieldName( FREQ_BAND );
        fieldInfo[0].setLabel( "IntelliRepeater Frequency Band:" );
        fieldInfo[0].setUnit( "" );
        fieldInfo[0].setHelpTag( "" );
        // Column, row and row count are -1 for all 19 fields, so no field in this form has its own
        // position values.
        fieldInfo[0].setColumn( -1 );
        fieldInfo[0].setRow(-1 );
        fieldInfo[0].setRowCount( -1 );
        fieldInfo[0].setEnabled(true);
        fieldInfo[0].setVisible(true);
        
        fieldInfo[1] = new FieldInfo();
        // Base-frequency fields (indices 1, 4, 7, 10, 13, 16) share the limits 0 to 999999990;
        // attribute entries at the same indices turn range checking on.
        fieldInfo[1].setFieldName( RX_BASE_FREQ1 );
        fieldInfo[1].setLabel( "Rx-1:" );
        fieldInfo[1].setUnit( "" );
        // Each Rx base field shares this help tag, and each Tx base field uses "tx_base_freq", so
        // help is per kind of field rather than per block.
        fieldInfo[1].setHelpTag( "rx_base_freq" );
        fieldInfo[1].setMinValue( 0 );
        fieldInfo[1].setMaxValue( 999999990 );
        fieldInfo[1].setColumn( -1 );
        fieldInfo[1].setRow(-1 );
        fieldInfo[1].setRowCount( -1 );
        fieldInfo[1].setEnabled(true);
        fieldInfo[1].setVisible(true);
        
        fieldInfo[2] = new FieldInfo();
        // Spacing fields have an empty label, so only the base-frequency fields in each block
        // carry a visible label ("Rx-1:" and so on).
        fieldInfo[2].setFieldName( RX_CHN_SPACING1 );
        fieldInfo[2].setLabel( "" );
        fieldInfo[2].setUnit( "" );
        fieldInfo[2].setHelpTag( "channel_spacing" );
        fieldInfo[2].setColumn( -1 );
        fieldInfo[2].setRow(-1 );
        fieldInfo[2].setRowCount( -1 );
        fieldInfo[2].setEnabled(true);
        fieldInfo[2].setVisible(true);
        // Sixteen literal display strings, two of them 25 kHz entries told apart only by the text
        // in parentheses. The same list is written out six times, so changing a choice means
        // editing all six copies.
        fieldInfo[2].setClist(new String[] { "5.00 kHz", "6.25 kHz", "10.00 kHz", "12.50 kHz", "15.00 kHz", "18.75 kHz","20.00 kHz", "25kHz,(5kHz)", 
        									 "25kHz,(6.25kHz)","30.00 kHz", "31.25 kHz", "35.00 kHz", "37.50 kHz", "40.00 kHz", "43.75 kHz", "50.00 kHz" });
       
        fieldInfo[3] = new FieldInfo();
        // Count fields (indices 3, 6, 9, 12, 15, 18) allow 0 to 380; the three-digit maximum fits
        // the length of 3 given in the matching attributes.
        fieldInfo[3].setFieldName( NUM_CHAN_RX1 );
        fieldInfo[3].setLabel( "" );
        fieldInfo[3].setUnit( "" );
        fieldInfo[3].setHelpTag( "number_of_channels" );
        fieldInfo[3].setMinValue( 0 );
        fieldInfo[3].setMaxValue( 380 );
        fieldInfo[3].setColumn( -1 );
        fieldInfo[3].setRow(-1 );
        fieldInfo[3].setRowCount( -1 );
        fieldInfo[3].setEnabled(true);
        fieldInfo[3].setVisible(true);
        
        // Block 2 repeats block 1 at indices 4 to 6, differing only in names and the label
        // "Rx-2:".
        fieldInfo[4] = new FieldInfo();
        fieldInfo[4].setFieldName( RX_BASE_FREQ2 );
        fieldInfo[4].setLabel( "Rx-2:" );
        fieldInfo[4].setUnit( "" );
        fieldInfo[4].setHelpTag( "rx_base_freq" );
        fieldInfo[4].setMinValue( 0 );
        fieldInfo[4].setMaxValue( 999999990 );
        fieldInfo[4].setColumn( -1 );
        fieldInfo[4].setRow(-1 );
        fieldInfo[4].setRowCount( -1 );
        fieldInfo[4].setEnabled(true);
        fieldInfo[4].setVisible(true);
        
        fieldInfo[5] = new FieldInfo();
        fieldInfo[5].setFieldName( RX_CHN_SPACING2 );
        fieldInfo[5].setLabel( "" );
        fieldInfo[5].setUnit( "" );
        fieldInfo[5].setHelpTag( "channel_spacing" );
        fieldInfo[5].setColumn( -1 );
        fieldInfo[5].setRow(-1 );
        fieldInfo[5].setRowCount( -1 );
        fieldInfo[5].setEnabled(true);
        fieldInfo[5].setVisible(true);
        fieldInfo[5].setClist(new String[] { "5.00 kHz", "6.25 kHz", "10.00 kHz", "12.50 kHz", "15.00 kHz", "18.75 kHz","20.00 kHz", "25kHz,(5kHz)", 
		 "25kHz,(6.25kHz)","30.00 kHz", "31.25 kHz", "35.00 kHz", "37.50 kHz", "40.00 kHz", "43.75 kHz", "50.00 kHz" });
        
        fieldInfo[6] = new FieldInfo();
        fieldInfo[6].setFieldName( NUM_CHAN_RX2 );
        fieldInfo[6].setLabel( "" );
        fieldInfo[6].setUnit( "" );
        fieldInfo[6].setHelpTag( "number_of_channels" );
        fieldInfo[6].setMinValue( 0 );
        fieldInfo[6].setMaxValue( 380 );
        fieldInfo[6].setColumn( -1 );
        fieldInfo[6].setRow(-1 );
        fieldInfo[6].setRowCount( -1 );
        fieldInfo[6].setEnabled(true);
        fieldInfo[6].setVisible(true);
        
        // Block 3 of receive, indices 7 to 9, same limits and help tags as blocks 1 and 2.
        fieldInfo[7] = new FieldInfo();
        fieldInfo[7].setFieldName( RX_BASE_FREQ3 );
        fieldInfo[7].setLabel( "Rx-3:" );
        fieldInfo[7].setUnit( "" );
        fieldInfo[7].setHelpTag( "rx_base_freq" );
        fieldInfo[7].setMinValue( 0 );
        fieldInfo[7].setMaxValue( 999999990 );
        fieldInfo[7].setColumn( -1 );
        fieldInfo[7].setRow(-1 );
        fieldInfo[7].setRowCount( -1 );
        fieldInfo[7].setEnabled(true);
        fieldInfo[7].setVisible(true);
        
        fieldInfo[8] = new FieldInfo();
        fieldInfo[8].setFieldName( RX_CHN_SPACING3 );
        fieldInfo[8].setLabel( "" );
        fieldInfo[8].setUnit( "" );
        fieldInfo[8].setHelpTag( "channel_spacing" );
        fieldInfo[8].setColumn( -1 );
        fieldInfo[8].setRow(-1 );
        fieldInfo[8].setRowCount( -1 );
        fieldInfo[8].setEnabled(true);
        fieldInfo[8].setVisible(true);       
        fieldInfo[8].setClist(new String[] { "5.00 kHz", "6.25 kHz", "10.00 kHz", "12.50 kHz", "15.00 kHz", "18.75 kHz","20.00 kHz", "25kHz,(5kHz)", 
				 "25kHz,(6.25kHz)","30.00 kHz", "31.25 kHz", "35.00 kHz", "37.50 kHz", "40.00 kHz", "43.75 kHz", "50.00 kHz" });
        
        fieldInfo[9] = new FieldInfo();
        fieldInfo[9].setFieldName( NUM_CHAN_RX3 );
        fieldInfo[9].setLabel( "" );
        fieldInfo[9].setUnit( "" );
        fieldInfo[9].setHelpTag( "number_of_channels" );
        fieldInfo[9].setMinValue( 0 );
        fieldInfo[9].setMaxValue( 380 );
        fieldInfo[9].setColumn( -1 );
        fieldInfo[9].setRow(-1 );
        fieldInfo[9].setRowCount( -1 );
        fieldInfo[9].setEnabled(true);
        fieldInfo[9].setVisible(true);
        
        // Transmit blocks start here; their values match the receive blocks except for names,
        // labels and the base help tag.
        fieldInfo[10] = new FieldInfo();
        fieldInfo[10].setFieldName( TX_BASE_FREQ1 );
        fieldInfo[10].setLabel( "Tx-1:" );
        fieldInfo[10].setUnit( "" );
        fieldInfo[10].setHelpTag( "tx_base_freq" );
        fieldInfo[10].setMinValue( 0 );
        fieldInfo[10].setMaxValue( 999999990 );
        fieldInfo[10].setColumn( -1 );
        fieldInfo[10].setRow(-1 );
        fieldInfo[10].setRowCount( -1 );
        fieldInfo[10].setEnabled(true);
        fieldInfo[10].setVisible(true);
        
        fieldInfo[11] = new FieldInfo();
        fieldInfo[11].setFieldName( TX_CHN_SPACING1 );
        fieldInfo[11].setLabel( "" );
        fieldInfo[11].setUnit( "" );
        fieldInfo[11].setHelpTag( "channel_spacing" );
        fieldInfo[11].setColumn( -1 );
        fieldInfo[11].setRow(-1 );
        fieldInfo[11].setRowCount( -1 );
        fieldInfo[11].setEnabled(true);
        fieldInfo[11].setVisible(true);
        fieldInfo[11].setClist(new String[] { "5.00 kHz", "6.25 kHz", "10.00 kHz", "12.50 kHz", "15.00 kHz", "18.75 kHz","20.00 kHz", "25kHz,(5kHz)", 
				 "25kHz,(6.25kHz)","30.00 kHz", "31.25 kHz", "35.00 kHz", "37.50 kHz", "40.00 kHz", "43.75 kHz", "50.00 kHz" });
     
        // Same 0 to 380 limit as the receive counts.
        fieldInfo[12] = new FieldInfo();
        fieldInfo[12].setFieldName( NUM_CHAN_TX1 );
        fieldInfo[12].setLabel( "" );
        fieldInfo[12].setUnit( "" );
        fieldInfo[12].setHelpTag( "number_of_channels" );
        fieldInfo[12].setMinValue( 0 );
        fieldInfo[12].setMaxValue( 380 );
        fieldInfo[12].setColumn( -1 );
        fieldInfo[12].setRow(-1 );
        fieldInfo[12].setRowCount( -1 );
        fieldInfo[12].setEnabled(true);
        fieldInfo[12].setVisible(true);
        
        fieldInfo[13] = new FieldInfo();
        fieldInfo[13].setFieldName( TX_BASE_FREQ2 );
        fieldInfo[13].setLabel( "Tx-2:" );
        fieldInfo[13].setUnit( "" );
        fieldInfo[13].setHelpTag( "tx_base_freq" );
        fieldInfo[13].setMinValue( 0 );
        fieldInfo[13].setMaxValue( 999999990 );
        fieldInfo[13].setColumn( -1 );
        fieldInfo[13].setRow(-1 );
        fieldInfo[13].setRowCount( -1 );
        fieldInfo[13].setEnabled(true);
        fieldInfo[13].setVisible(true);
        
        fieldInfo[14] = new FieldInfo();
        fieldInfo[14].setFieldName( TX_CHN_SPACING2 );
        fieldInfo[14].setLabel( "" );
        fieldInfo[14].setUnit( "" );
        fieldInfo[14].setHelpTag( "channel_spacing" );
        fieldInfo[14].setColumn( -1 );
        fieldInfo[14].setRow(-1 );
        fieldInfo[14].setRowCount( -1 );
        fieldInfo[14].setEnabled(true);
        fieldInfo[14].setVisible(true);
        fieldInfo[14].setClist(new String[] { "5.00 kHz", "6.25 kHz", "10.00 kHz", "12.50 kHz", "15.00 kHz", "18.75 kHz","20.00 kHz", "25kHz,(5kHz)", 
				 "25kHz,(6.25kHz)","30.00 kHz", "31.25 kHz", "35.00 kHz", "37.50 kHz", "40.00 kHz", "43.75 kHz", "50.00 kHz" });
        
        fieldInfo[15] = new FieldInfo();
        fieldInfo[15].setFieldName( NUM_CHAN_TX2 );
        fieldInfo[15].setLabel( "" );
        fieldInfo[15].setUnit( "" );
        fieldInfo[15].setHelpTag( "number_of_channels" );
        fieldInfo[15].setMinValue( 0 );
        fieldInfo[15].setMaxValue( 380 );
        fieldInfo[15].setColumn( -1 );
        fieldInfo[15].setRow(-1 );
        fieldInfo[15].setRowCount( -1 );
        fieldInfo[15].setEnabled(true);
        fieldInfo[15].setVisible(true);
        
        // Last transmit block, indices 16 to 18; index 18 is the final slot of the 19-entry array.
        fieldInfo[16] = new FieldInfo();
        fieldInfo[16].setFieldName( TX_BASE_FREQ3 );
        fieldInfo[16].setLabel( "Tx-3:" );
        fieldInfo[16].setUnit( "" );
        fieldInfo[16].setHelpTag( "tx_base_freq" );
        fieldInfo[16].setMinValue( 0 );
        fieldInfo[16].setMaxValue( 999999990 );
        fieldInfo[16].setColumn( -1 );
        fieldInfo[16].setRow(-1 );
        fieldInfo[16].setRowCount( -1 );
        fieldInfo[16].setEnabled(true);
        fieldInfo[16].setVisible(true);
        
        fieldInfo[17] = new FieldInfo();
        fieldInfo[17].setFieldName( TX_CHN_SPACING3 );
        fieldInfo[17].setLabel( "" );
        fieldInfo[17].setUnit( "" );
        fieldInfo[17].setHelpTag( "channel_spacing" );
        fieldInfo[17].setColumn( -1 );
        fieldInfo[17].setRow( -1 );
        fieldInfo[17].setRowCount( -1 );
        fieldInfo[17].setEnabled(true);
        fieldInfo[17].setVisible(true);
        fieldInfo[17].setClist(new String[] { "5.00 kHz", "6.25 kHz", "10.00 kHz", "12.50 kHz", "15.00 kHz", "18.75 kHz","20.00 kHz", "25kHz,(5kHz)", 
				 "25kHz,(6.25kHz)","30.00 kHz", "31.25 kHz", "35.00 kHz", "37.50 kHz", "40.00 kHz", "43.75 kHz", "50.00 kHz" });
      
        fieldInfo[18] = new FieldInfo();
        fieldInfo[18].setFieldName( NUM_CHAN_TX3 );
        fieldInfo[18].setLabel( "" );
        fieldInfo[18].setUnit( "" );
        fieldInfo[18].setHelpTag( "number_of_channels" );
        fieldInfo[18].setMinValue( 0 );
        fieldInfo[18].setMaxValue( 380 );
        fieldInfo[18].setColumn( -1 );
        fieldInfo[18].setRow(-1 );
        fieldInfo[18].setRowCount( -1 );
        fieldInfo[18].setEnabled(true);
        fieldInfo[18].setVisible(true);
 
        // Next, set the attributes for the metadata.
       FieldAttribute[] fieldAttr = new FieldAttribute[19];
       // As with the fields, every slot is assigned after the array is passed in.
       metadata.setFieldAttributes( fieldAttr );

       // Now for each metadata.
       fieldAttr[0] = new FieldAttribute();
       // Length 15 matches the 15-character picture; the band attribute sets no decimals and no
       // range checking, in line with its field having no limits.
       fieldAttr[0].setFieldName(FREQ_BAND);
       fieldAttr[0].setToolTip(  "" );
       fieldAttr[0].setLength(15);
       fieldAttr[0].setFieldPicture(  "XXXXXXXXXXXXXXX" );
    
       fieldAttr[1] = new FieldAttribute();
       fieldAttr[1].setFieldName(RX_BASE_FREQ1);
       fieldAttr[1].setToolTip(  "Enter The Rx Base Frequency For Rx Block 1" );
       // Length 10 equals the length of the picture string. Six decimals and range checking apply
       // to all six base-frequency attributes, and range checking is on only where the matching
       // field set a min and max.
       fieldAttr[1].setLength(10);
       fieldAttr[1].setFieldPicture(  "###@######" );
       fieldAttr[1].setNumberOfDecimals( 6 );
       fieldAttr[1].setRangeCheckingUsed(true);
      
       fieldAttr[2] = new FieldAttribute();
       fieldAttr[2].setFieldName(RX_CHN_SPACING1);
       // Tooltips name the block, so each of the six spacing attributes carries its own text
       // although their pictures and lengths match.
       fieldAttr[2].setToolTip(  "Use Up/Dn Arrows To Select Channel Spacing For Rx Block 1" );
       // Spacing attributes use length 15 and a 15-character picture, and turn on no range
       // checking, as their fields set no min or max.
       fieldAttr[2].setLength(15);
       fieldAttr[2].setFieldPicture(  "!!!!!!!!!!!!!!!" );
    
       fieldAttr[3] = new FieldAttribute();
       fieldAttr[3].setFieldName(NUM_CHAN_RX1);
       fieldAttr[3].setToolTip(  "Enter The Number Of Channels To Use For Rx Block 1" );
       // Count attributes use length 3 with a three-character picture and range checking, pairing
       // with the 0 to 380 limits on the count fields.
       fieldAttr[3].setLength(3);
       fieldAttr[3].setFieldPicture(  "UUU" );
       fieldAttr[3].setRangeCheckingUsed(true);
       
       fieldAttr[4] = new FieldAttribute();
       // Block 2 attributes, indices 4 to 6, repeat the block 1 pattern with block-specific
       // tooltips.
       fieldAttr[4].setFieldName(RX_BASE_FREQ2);
       fieldAttr[4].setToolTip(  "Enter The Rx Base Frequency For Rx Block 2" );
       fieldAttr[4].setLength(10);
       fieldAttr[4].setFieldPicture(  "###@######" );
       fieldAttr[4].setNumberOfDecimals( 6 );
       fieldAttr[4].setRangeCheckingUsed(true);
      
       fieldAttr[5] = new FieldAttribute();
       fieldAttr[5].setFieldName(RX_CHN_SPACING2);
       fieldAttr[5].setToolTip(  "Use Up/Dn Arrows To Select Channel Spacing For Rx Block 2" );
       fieldAttr[5].setLength(15);
       fieldAttr[5].setFieldPicture(  "!!!!!!!!!!!!!!!" );
    
       fieldAttr[6] = new FieldAttribute();
       fieldAttr[6].setFieldName(NUM_CHAN_RX2);
       fieldAttr[6].setToolTip(  "Enter The Number Of Channels To Use For Rx Block 2" );
       fieldAttr[6].setLength(3);
       fieldAttr[6].setFieldPicture(  "UUU" );
       fieldAttr[6].setRangeCheckingUsed(true);
       
       fieldAttr[7] = new FieldAttribute();
       // Block 3 attributes, indices 7 to 9.
       fieldAttr[7].setFieldName(RX_BASE_FREQ3);
       fieldAttr[7].setToolTip(  "Enter The Rx Base Frequency For Rx Block 3" );
       fieldAttr[7].setLength(10);
       fieldAttr[7].setFieldPicture(  "###@######" );
       fieldAttr[7].setNumberOfDecimals( 6 );
       fieldAttr[7].setRangeCheckingUsed(true);
      
       fieldAttr[8] = new FieldAttribute();
       fieldAttr[8].setFieldName(RX_CHN_SPACING3);
       fieldAttr[8].setToolTip(  "Use Up/Dn Arrows To Select Channel Spacing For Rx Block 3" );
       fieldAttr[8].setLength(15);
       fieldAttr[8].setFieldPicture(  "!!!!!!!!!!!!!!!" );
    
       fieldAttr[9] = new FieldAttribute();
       fieldAttr[9].setFieldName(NUM_CHAN_RX3);
       fieldAttr[9].setToolTip(  "Enter The Number Of Channels To Use For Rx Block 3" );
       fieldAttr[9].setLength(3);
       fieldAttr[9].setFieldPicture(  "UUU" );
       fieldAttr[9].setRangeCheckingUsed(true);
       
       fieldAttr[10] = new FieldAttribute();
       // Transmit attributes from index 10 mirror the receive ones; only names and tooltips
       // differ.
       fieldAttr[10].setFieldName(TX_BASE_FREQ1);
       fieldAttr[10].setToolTip( "Enter The Tx Base Frequency For Tx Block 1" );
       fieldAttr[10].setLength(10);
       fieldAttr[10].setFieldPicture(  "###@######" );
       fieldAttr[10].setNumberOfDecimals( 6 );
       fieldAttr[10].setRangeCheckingUsed(true);
      
       fieldAttr[11] = new FieldAttribute();
       fieldAttr[11].setFieldName(TX_CHN_SPACING1);
       fieldAttr[11].setToolTip(  "Use Up/Dn Arrows To Select Channel Spacing For Tx Block 1" );
       fieldAttr[11].setLength(15);
       fieldAttr[11].setFieldPicture(  "!!!!!!!!!!!!!!!" );
    
       fieldAttr[12] = new FieldAttribute();
       // Count for Tx block 1; the same length, picture and range checking as every other count.
       fieldAttr[12].setFieldName(NUM_CHAN_TX1);
       fieldAttr[12].setToolTip(  "Enter The Number Of Channels To Use For Tx Block 1" );
       fieldAttr[12].setLength(3);
       fieldAttr[12].setFieldPicture(  "UUU" );
       fieldAttr[12].setRangeCheckingUsed(true);
       
       fieldAttr[13] = new FieldAttribute();
       fieldAttr[13].setFieldName(TX_BASE_FREQ2);
       fieldAttr[13].setToolTip(  "Enter The Tx Base Frequency For Tx Block 2" );
       fieldAttr[13].setLength(10);
       fieldAttr[13].setFieldPicture(  "###@######" );
       fieldAttr[13].setNumberOfDecimals( 6 );
       fieldAttr[13].setRangeCheckingUsed(true);
      
       fieldAttr[14] = new FieldAttribute();
       fieldAttr[14].setFieldName(TX_CHN_SPACING2);
       fieldAttr[14].setToolTip(  "Use Up/Dn Arrows To Select Channel Spacing For Tx Block 2" );
       fieldAttr[14].setLength(15);
       fieldAttr[14].setFieldPicture(  "!!!!!!!!!!!!!!!" );
    
       fieldAttr[15] = new FieldAttribute();
       fieldAttr[15].setFieldName(NUM_CHAN_TX2);
       fieldAttr[15].setToolTip(  "Enter The Number Of Channels To Use For Tx Block 2" );
       fieldAttr[15].setLength(3);
       fieldAttr[15].setFieldPicture(  "UUU" );
       fieldAttr[15].setRangeCheckingUsed(true);
       
       fieldAttr[16] = new FieldAttribute();
       // Last transmit block attributes, indices 16 to 18.
       fieldAttr[16].setFieldName(TX_BASE_FREQ3);
       fieldAttr[16].setToolTip(  "Enter The Tx Base Frequency For Tx Block 3" );
       fieldAttr[16].setLength(10);
       fieldAttr[16].setFieldPicture(  "###@######" );
       fieldAttr[16].setNumberOfDecimals( 6 );
       fieldAttr[16].setRangeCheckingUsed(true);
      
       fieldAttr[17] = new FieldAttribute();
       fieldAttr[17].setFieldName(TX_CHN_SPACING3);
       fieldAttr[17].setToolTip(  "Use Up/Dn Arrows To Select Channel Spacing For Tx Block 3" );
       fieldAttr[17].setLength(15);
       fieldAttr[17].setFieldPicture(  "!!!!!!!!!!!!!!!" );
    
       fieldAttr[18] = new FieldAttribute();
       // Final attribute slot; its name must stay the same as fieldInfo[18] so the pair still
       // matches.
       fieldAttr[18].setFieldName(NUM_CHAN_TX3);
       fieldAttr[18].setToolTip(  "Enter The Number Of Channels To Use For Tx Block 3" );
       fieldAttr[18].setLength(3);
       fieldAttr[18].setFieldPicture(  "UUU" );
       fieldAttr[18].setRangeCheckingUsed(true);

        // One button only; adding another needs a larger array and a new entry.
        ButtonActionInfo[] buttonInfo = new ButtonActionInfo[1];
        metadata.setButtons( buttonInfo );

        // Define the metadata for each button.
        buttonInfo[0] = new ButtonActionInfo();
        // The action name comes from the HELP constant, while the visible label is set separately
        // as "Help".
        buttonInfo[0].setActionName( HELP );
        buttonInfo[0].setActionLabel( "Help" );
        buttonInfo[0].setActionEnabled(true);
        buttonInfo[0].setButtonVisible(true);

        // Returns the fully populated object; at this point both 19-entry arrays and the button
        // array have no null slots.
        return metadata;
    }
}
