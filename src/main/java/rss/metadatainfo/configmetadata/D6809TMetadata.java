/*
 * Builds the metadata for the 6809 trunking-interface form, which Forms registers under "D6809T"
 * after one createInstance call. Each call sets the general properties first, then eleven
 * FieldInfo entries that describe display, then eleven FieldAttribute entries for validation, then
 * one Help button. A field and its attribute sit at the same array index and carry the same name
 * constant; that shared name is what pairs them. Eight fields offer a fixed choice list, two are
 * numeric with range checking, and the system ID is free four-character entry.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * This class contains field metadata for D6809T form.
 */
public class D6809TMetadata 
{
    /**
     * Field names shared by each FieldInfo and its FieldAttribute, so changing a value renames
     * both halves together. Because they are public, other code can refer to these fields by the
     * same names.
     */
    public static final String RSTAT_MODE        = "rstat_mode";
    public static final String FAILSOFT          = "failsoft";
    public static final String LINE_TRC_ENCODE   = "line_trc_encode";
    public static final String CARRIER_SQUELCH   = "carrier_squelch";
    public static final String DUAL_CT_ONLY      = "dual_ct_only";
    public static final String FAILSOFT_MOD      = "failsoft_mod";
    public static final String TRK_TICKLE_SRC    = "trk_tickle_src";
    public static final String TRK_TICKLE_TOT    = "trk_tickle_tot";
    public static final String CSC_LOG_CHAN      = "csc_log_chan";
    public static final String SYSTEM_ID         = "system_id";
    public static final String RX_DISCRIM        = "rx_discrim";
    /**
     * Action name of the form's only button, not a field name.
     */
    public static final String HELP              = "help";
    
    public static FormMetadata createInstance()
    {
        // Each call returns a new object. The form name set next is the same string as
        // Forms.D6809T, the key this form is registered under.
        FormMetadata metadata = new FormMetadata();		
        //form general properties
        metadata.setFormName( "D6809T" );
        metadata.setFormLabel( "6809 Trunking Interface" );
        metadata.setFormHelpTag( "trunking_6809_gen_help" );
        metadata.setFormEnabled( true );

        //form's field definitions
        FieldInfo[] fields = new FieldInfo[11];
        // The array is handed over before its slots are filled, so the assignments below reach the
        // metadata only through this shared reference. Indexes 0 to 10 are each filled once; a
        // shorter fill would leave a null slot.
        metadata.setFields( fields );
        fields[0] = new FieldInfo();
        fields[0].setFieldName( RSTAT_MODE );
        fields[0].setLabel( "RSTAT Mode:" );
        fields[0].setUnit( "" );
        fields[0].setHelpTag( "rstat_mode_help" );
        fields[0].setColumn( -1 );    //use scrollable or notebook page manager
        fields[0].setRow( -1 );         //to determine real column and row
		fields[0].setRowCount( -1 );
        fields[0].setEnabled( true );
        fields[0].setVisible( true );
        // Choice lists hold the values offered for a field. The matching attribute's length must
        // fit the longest choice, here "DUAL CT" at 7 characters against a length of 8.
        fields[0].setClist( new String[] { "NORMAL", "DUAL CT" } );

        fields[1] = new FieldInfo();
        fields[1].setFieldName( FAILSOFT );
        fields[1].setLabel( "Failsoft:" );
        fields[1].setUnit( "" );
        fields[1].setHelpTag( "failsoft_help" );
        fields[1].setColumn( -1 );    //use scrollable or notebook page manager
        fields[1].setRow( -1 );         //to determine real column and row
		fields[1].setRowCount( -1 );
        fields[1].setEnabled( true );
        fields[1].setVisible( true );
        fields[1].setClist( new String[] { "ENABLED", "DISABLED" } );

        fields[2] = new FieldInfo();
        fields[2].setFieldName( LINE_TRC_ENCODE );
        fields[2].setLabel( "Line TRC Encode:" );
        fields[2].setUnit( "" );
        fields[2].setHelpTag( "line_trc_encode_help" );
        fields[2].setColumn( -1 );    //use scrollable or notebook page manager
        fields[2].setRow( -1 );         //to determine real column and row
		fields[2].setRowCount( -1 );
        fields[2].setEnabled( true );
        fields[2].setVisible( true );
        fields[2].setClist( new String[] { "ENABLED", "DISABLED" } );

        fields[3] = new FieldInfo();
        fields[3].setFieldName( CARRIER_SQUELCH );
        fields[3].setLabel( "Failsoft Carrier Squelch:" );
        fields[3].setUnit( "" );
        fields[3].setHelpTag( "carrier_squelch_help" );
        fields[3].setColumn( -1 );    //use scrollable or notebook page manager
        fields[3].setRow( -1 );         //to determine real column and row
		fields[3].setRowCount( -1 );
        fields[3].setEnabled( true );
        fields[3].setVisible( true );
        fields[3].setClist( new String[] { "ENABLED", "DISABLED" } );

        fields[4] = new FieldInfo();
        fields[4].setFieldName( DUAL_CT_ONLY );
        fields[4].setLabel( "Dual CT Failsoft Only:" );
        fields[4].setUnit( "" );
        fields[4].setHelpTag( "dual_ct_only_help" );
        fields[4].setColumn( -1 );    //use scrollable or notebook page manager
        fields[4].setRow( -1 );         //to determine real column and row
		fields[4].setRowCount( -1 );
        fields[4].setEnabled( true );
        fields[4].setVisible( true );
        fields[4].setClist( new String[] { "ENABLED", "DISABLED" } );

        fields[5] = new FieldInfo();
        fields[5].setFieldName( FAILSOFT_MOD );
        fields[5].setLabel( "Modulation Type:" );
        fields[5].setUnit( "" );
        fields[5].setHelpTag( "failsoft_mod_help" );
        fields[5].setColumn( -1 );    //use scrollable or notebook page manager
        fields[5].setRow( -1 );         //to determine real column and row
		fields[5].setRowCount( -1 );
        fields[5].setEnabled( true );
        fields[5].setVisible( true );
        fields[5].setClist( new String[] { "ANALOG", "ASTRO" } );

        fields[6] = new FieldInfo();
        fields[6].setFieldName( TRK_TICKLE_SRC );
        fields[6].setLabel( "Trunking Tickle Source:" );
        fields[6].setUnit( "" );
        fields[6].setHelpTag( "trk_tickle_src_help" );
        fields[6].setColumn( -1 );    //use scrollable or notebook page manager
        fields[6].setRow( -1 );         //to determine real column and row
		fields[6].setRowCount( -1 );
        fields[6].setEnabled( true );
        fields[6].setVisible( true );
        fields[6].setClist( new String[] { "MUTE LINE", "TX DATA LINE" } );

        fields[7] = new FieldInfo();
        fields[7].setFieldName( TRK_TICKLE_TOT );
        fields[7].setLabel( "Trunking Tickle Source TOT:" );
        fields[7].setUnit( "sec" );
        fields[7].setHelpTag( "trk_tickle_tot_help" );
        // The bounds 1 and 72 live on the display field. fieldattrs[7] turns on range checking,
        // and its tooltip states the same 1 - 72 sec range.
        fields[7].setMinValue( 1 );
        fields[7].setMaxValue( 72 );
        fields[7].setColumn( -1 );    //use scrollable or notebook page manager
        fields[7].setRow( -1 );         //to determine real column and row
		fields[7].setRowCount( -1 );
        fields[7].setEnabled( true );
        fields[7].setVisible( true );

        fields[8] = new FieldInfo();
        fields[8].setFieldName( CSC_LOG_CHAN );
        fields[8].setLabel( "CSC Logical Channel Number:" );
        fields[8].setUnit( "" );
        fields[8].setHelpTag( "csc_log_chan_help" );
        // 32 is the largest allowed value, and its two digits fit the attribute length of 2.
        fields[8].setMinValue( 1 );
        fields[8].setMaxValue( 32 );
        fields[8].setColumn( -1 );    //use scrollable or notebook page manager
        fields[8].setRow( -1 );         //to determine real column and row
		fields[8].setRowCount( -1 );
        fields[8].setEnabled( true );
        fields[8].setVisible( true );

        // Unlike fields 7 and 8, this field sets no choice list and no min or max, so the system
        // ID is entered as plain text.
        fields[9] = new FieldInfo();
        fields[9].setFieldName( SYSTEM_ID );
        fields[9].setLabel( "System ID:" );
        fields[9].setUnit( "" );
        fields[9].setHelpTag( "system_id_help" );
        fields[9].setColumn( -1 );    //use scrollable or notebook page manager
        fields[9].setRow( -1 );         //to determine real column and row
		fields[9].setRowCount( -1 );
        fields[9].setEnabled( true );
        fields[9].setVisible( true );

        fields[10] = new FieldInfo();
        fields[10].setFieldName( RX_DISCRIM );
        fields[10].setLabel( "Rx Discriminator Type:" );
        fields[10].setUnit( "" );
        fields[10].setHelpTag( "rx_discrim_hlp" );
        fields[10].setColumn( -1 );    //use scrollable or notebook page manager
        fields[10].setRow( -1 );         //to determine real column and row
		fields[10].setRowCount( -1 );
        fields[10].setEnabled( true );
        fields[10].setVisible( true );
        fields[10].setClist( new String[] { "QUANTAR/MICOR", "MSF" } );

        //form's field attributes (for validation)
        FieldAttribute[] fieldattrs = new FieldAttribute[11];
        // Same size and index order as fields, and each slot uses the same name constant as the
        // field it validates.
        metadata.setFieldAttributes( fieldattrs );
        fieldattrs[0] = new FieldAttribute();
        fieldattrs[0].setFieldName( RSTAT_MODE );
        fieldattrs[0].setToolTip( "Use Up/Dn Arrow Keys To Select RSTAT Mode" );
        // In every attribute, the picture string has exactly as many characters as the length,
        // here 8 for 8. That length also exceeds the longest RSTAT choice, which is 7 characters.
        fieldattrs[0].setLength( 8 );
        fieldattrs[0].setFieldPicture( "!!!!!!!!" );

        fieldattrs[1] = new FieldAttribute();
        fieldattrs[1].setFieldName( FAILSOFT );
        fieldattrs[1].setToolTip( "Use Up/Dn Arrow Keys To Select Failsoft" );
        // Length 8 matches "DISABLED", the longest choice. The same length serves the next three
        // ENABLED/DISABLED fields.
        fieldattrs[1].setLength( 8 );
        fieldattrs[1].setFieldPicture( "!!!!!!!!" );

        fieldattrs[2] = new FieldAttribute();
        fieldattrs[2].setFieldName( LINE_TRC_ENCODE );
        fieldattrs[2].setToolTip( "Use Up/Dn Arrow Keys To Select Line TRC Encode" );
        fieldattrs[2].setLength( 8 );
        fieldattrs[2].setFieldPicture( "!!!!!!!!" );

        fieldattrs[3] = new FieldAttribute();
        fieldattrs[3].setFieldName( CARRIER_SQUELCH );
        fieldattrs[3].setToolTip( "Use Up/Dn Arrow Keys To Select Carrier Squelch" );
        fieldattrs[3].setLength( 8 );
        fieldattrs[3].setFieldPicture( "!!!!!!!!" );

        fieldattrs[4] = new FieldAttribute();
        fieldattrs[4].setFieldName( DUAL_CT_ONLY );
        fieldattrs[4].setToolTip( "Use Up/Dn Arrow Keys To Select Dual CT Failsoft Only" );
        fieldattrs[4].setLength( 8 );
        fieldattrs[4].setFieldPicture( "!!!!!!!!" );

        fieldattrs[5] = new FieldAttribute();
        fieldattrs[5].setFieldName( FAILSOFT_MOD );
        fieldattrs[5].setToolTip( "Use Up/Dn Arrow Keys To Select Failsoft Modulation" );
        // Length 6 matches "ANALOG", the longer of the two modulation choices.
        fieldattrs[5].setLength( 6 );
        fieldattrs[5].setFieldPicture( "!!!!!!" );

        fieldattrs[6] = new FieldAttribute();
        fieldattrs[6].setFieldName( TRK_TICKLE_SRC );
        fieldattrs[6].setToolTip( "Use Up/Dn Arrow Keys To Select Trunking Tickle Source" );
        // Length 13 leaves one spare position beyond "TX DATA LINE", which is 12 characters.
        fieldattrs[6].setLength( 13 );
        fieldattrs[6].setFieldPicture( "!!!!!!!!!!!!!" );

        fieldattrs[7] = new FieldAttribute();
        fieldattrs[7].setFieldName( TRK_TICKLE_TOT );
        fieldattrs[7].setToolTip( "Enter Time Out Time Range: 1 - 72 sec" );
        // Five positions with a five-character picture. The value itself is limited by range
        // checking against the 1 and 72 set on fields[7].
        fieldattrs[7].setLength( 5 );
        fieldattrs[7].setFieldPicture( "UUUUU" );
        // Range checking is turned on only here and in fieldattrs[8], the two attributes whose
        // fields set min and max values.
        fieldattrs[7].setRangeCheckingUsed( true );

        fieldattrs[8] = new FieldAttribute();
        fieldattrs[8].setFieldName( CSC_LOG_CHAN );
        fieldattrs[8].setToolTip( "Enter CSC Logical Channel Number Range: 1 - 32" );
        fieldattrs[8].setLength( 2 );
        fieldattrs[8].setFieldPicture( "UU" );
        fieldattrs[8].setRangeCheckingUsed( true );

        fieldattrs[9] = new FieldAttribute();
        fieldattrs[9].setFieldName( SYSTEM_ID );
        fieldattrs[9].setToolTip( "Enter System Identification Number. Valid Range: 0001 - FFFF" );
        // Four positions fit four hex digits, 0001 to FFFF. No range checking is set, so that
        // range appears only in the tooltip text.
        fieldattrs[9].setLength( 4 );
        fieldattrs[9].setFieldPicture( "!!!!" );

        fieldattrs[10] = new FieldAttribute();
        fieldattrs[10].setFieldName( RX_DISCRIM );
        fieldattrs[10].setToolTip( "Use Up/Dn Arrow Keys To Select Rx Discriminator Type." );
        // 13 is exactly the length of "QUANTAR/MICOR", the longer discriminator choice.
        fieldattrs[10].setLength( 13 );
        fieldattrs[10].setFieldPicture( "!!!!!!!!!!!!!" );
        
        //add buttons
        ButtonActionInfo[] button_actions = new ButtonActionInfo[1];
        // The form's single button, registered before it is filled in, just as the fields and
        // attributes are. Its action name is the HELP constant, "help".
        metadata.setButtons( button_actions );
        button_actions[0] = new ButtonActionInfo();
        button_actions[0].setActionName( HELP );
        button_actions[0].setActionLabel( "Help" );
        button_actions[0].setActionEnabled( true );
        button_actions[0].setButtonVisible( true );

        return metadata;
    }
}
