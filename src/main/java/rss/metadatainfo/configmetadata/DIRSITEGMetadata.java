/*
 * Builds the metadata for the "DIRSITEG" form: fifteen site-level settings on a flat form with no
 * scrollable region, plus a single Help button. createInstance allocates a FormMetadata and fills
 * two fifteen-slot arrays index by index. The FieldInfo entries carry the label, help tag, value
 * range and choice list. The FieldAttribute entry at the same index, under the same name constant,
 * carries the tool tip, display length and picture. Every field with a choice list has a length
 * exactly as long as its longest choice. Each call returns a new set of objects, so no state is
 * shared between calls.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * The string constants are the keys that tie each FieldInfo to its FieldAttribute. Both arrays
 * must use the same constant for a field, and changing a constant's value renames the field in
 * both places.
 */
public class DIRSITEGMetadata {

    //field names w field info level in form metadata info
    static final public String SYSTEM_ID = "system_id";
    static final public String SITE_ID = "site_id";
    static final public String SITE_TYPE = "site_type";
    static final public String REPEATERS_AT_SITE = "repeaters_at_site";
    static final public String FSS_SUPPORT = "fss_support";
    static final public String MIN_RPTR_TRUNK = "min_rptr_trunk";

    static final public String TOKEN_RPTR = "token_rptr";
    static final public String CONNECT_TONE = "connect_tone";
    static final public String ACCESS_CODE = "access_code";
    static final public String VOICE_ON_CNTRL = "voice_on_cntrl";
    static final public String MAX_CC_RANGE = "max_cc_range";

    static final public String FAILSOFT_MOD = "failsoft_mod";
    static final public String ASTRO_WL_INTERF = "astro_wl_interf";

    static final public String EXT_TX_CLOCK = "ext_tx_clock";
    static final public String ZC_PARITY = "zc_parity";

    //Button name
    static final public String HELP = "help";

    
    /**
     * Fields are filled first, then attributes, then the button. Each array is given to the form
     * before its slots are filled, and the slots are written only here. The entries arrive only if
     * the form keeps the array it was passed.
     */
    public static FormMetadata createInstance() {
        FormMetadata formMetadata = new FormMetadata();
        formMetadata.setFormName( "DIRSITEG" );
        formMetadata.setFormLabel( "Site General" );
        formMetadata.setFormHelpTag( "site_general_help" ); //to enable help on a form level
        formMetadata.setFormEnabled( true );
        //Create/set fields
        FieldInfo[] fields = new FieldInfo[15];
        formMetadata.setFields( fields );
        // The field order, from system ID at index 0 to zone controller parity at index 14, is
        // mirrored slot for slot by fieldAttribs below. Inserting a field means growing both
        // arrays from 15 and shifting both in step.
        fields[0] = new FieldInfo();
        fields[0].setFieldName( SYSTEM_ID );
        fields[0].setLabel( "System ID:" );
        fields[0].setUnit( "" );
        fields[0].setHelpTag( "system_id_help" );
        //Default values in case not defined in field attributes:
        fields[0].setColumn( -1 );
        fields[0].setRow( -1 );
        fields[0].setRowCount( -1 );
        fields[0].setEnabled( true );
        fields[0].setVisible( true );
        fields[1] = new FieldInfo();
        fields[1].setFieldName( SITE_ID );
        fields[1].setLabel( "Site ID:" );
        fields[1].setUnit( "" );
        fields[1].setHelpTag( "site_id_help" );
        // Site ID is the only field with a nonzero range, 1 to 64. Its attribute turns range
        // checking on, and its tool tip repeats the range as "01 - 64", so the bounds, the flag
        // and the text have to change together.
        fields[1].setMinValue( 1 );
        fields[1].setMaxValue( 64 );
        //Default values in case not defined in field attributes:
        fields[1].setColumn( -1 );
        fields[1].setRow( -1 );
        fields[1].setRowCount( -1 );
        fields[1].setEnabled( true );
        fields[1].setVisible( true );
        fields[2] = new FieldInfo();
        fields[2].setFieldName( SITE_TYPE );
        fields[2].setLabel( "Site Type:" );
        fields[2].setUnit( "" );
        fields[2].setHelpTag( "site_type_help" );
        //Default values in case not defined in field attributes:
        fields[2].setColumn( -1 );
        fields[2].setRow( -1 );
        fields[2].setRowCount( -1 );
        fields[2].setEnabled( true );
        fields[2].setVisible( true );
        //Create/set clist entries
        fields[2].setClist( new String[]{"REMOTE", "STAND ALONE"} );
        fields[3] = new FieldInfo();
        fields[3].setFieldName( REPEATERS_AT_SITE );
        fields[3].setLabel( "Repeaters at Site:" );
        fields[3].setUnit( "" );
        // Repeaters at Site and Zone Controller Link Parity are the only two fields that pass an
        // empty help tag. Repeaters at Site also has no choice list, so its value is typed rather
        // than picked.
        fields[3].setHelpTag( "" );
        //Default values in case not defined in field attributes:
        fields[3].setColumn( -1 );
        fields[3].setRow( -1 );
        fields[3].setRowCount( -1 );
        fields[3].setEnabled( true );
        fields[3].setVisible( true );

        fields[4] = new FieldInfo();
        fields[4].setFieldName( FSS_SUPPORT );
        fields[4].setLabel( "Full Spectrum Scan Support:" );
        fields[4].setUnit( "" );
        fields[4].setHelpTag( "fss_support_help" );
        //Default values in case not defined in field attributes:
        fields[4].setColumn( -1 );
        fields[4].setRow( -1 );
        fields[4].setRowCount( -1 );
        fields[4].setEnabled( true );
        fields[4].setVisible( true );
        //Create/set clist entries
        fields[4].setClist( new String[] {"ENABLED","DISABLED"} );
        fields[5] = new FieldInfo();
        fields[5].setFieldName( MIN_RPTR_TRUNK );
        fields[5].setLabel( "Minimum Repeaters To Trunk:" );
        fields[5].setUnit( "" );
        fields[5].setHelpTag( "min_rptr_trunk_help" );
        fields[5].setMinValue( 0 );
        fields[5].setMaxValue( 0 );
        //Default values in case not defined in field attributes:
        fields[5].setColumn( -1 );
        fields[5].setRow( -1 );
        fields[5].setRowCount( -1 );
        fields[5].setEnabled( true );
        fields[5].setVisible( true );
        fields[6] = new FieldInfo();
        fields[6].setFieldName( TOKEN_RPTR );
        fields[6].setLabel( "Token Repeater Number:" );
        fields[6].setUnit( "" );
        fields[6].setHelpTag( "token_rptr_help" );
        fields[6].setMinValue( 0 );
        fields[6].setMaxValue( 0 );
        //Default values in case not defined in field attributes:
        fields[6].setColumn( -1 );
        fields[6].setRow( -1 );
        fields[6].setRowCount( -1 );
        fields[6].setEnabled( true );
        fields[6].setVisible( true );
        fields[7] = new FieldInfo();
        fields[7].setFieldName( CONNECT_TONE );
        fields[7].setLabel( "Connect Tone:" );
        fields[7].setUnit( "" );
        fields[7].setHelpTag( "connect_tone_help" );
        //Default values in case not defined in field attributes:
        fields[7].setColumn( -1 );
        fields[7].setRow( -1 );
        fields[7].setRowCount( -1 );
        fields[7].setEnabled( true );
        fields[7].setVisible( true );
        //Create/set clist entries
        fields[7].setClist( new String[] {"0 : 105.9 Hz","1 : 76.6 Hz","2 : 83.7 Hz",
                "3 : 90.0 Hz","4 : 97.3 Hz","5 : 116.1 Hz","6 : 128.6 Hz","7 : 138.5 Hz"} );
        fields[8] = new FieldInfo();
        fields[8].setFieldName( ACCESS_CODE );
        fields[8].setLabel( "ASTRO Rx/Tx Access Code:" );
        fields[8].setUnit( "" );
        fields[8].setHelpTag( "astro_access_code_help" );
        //Default values in case not defined in field attributes:
        fields[8].setColumn( -1 );
        fields[8].setRow( -1 );
        fields[8].setRowCount( -1 );
        fields[8].setEnabled( true );
        fields[8].setVisible( true );
        fields[9] = new FieldInfo();
        fields[9].setFieldName( VOICE_ON_CNTRL );
        fields[9].setLabel( "Voice on Control:" );
        fields[9].setUnit( "" );
        fields[9].setHelpTag( "voice_on_cntrl_help" );
        //Default values in case not defined in field attributes:
        fields[9].setColumn( -1 );
        fields[9].setRow( -1 );
        fields[9].setRowCount( -1 );
        fields[9].setEnabled( true );
        fields[9].setVisible( true );
        //Create/set clist entries          
        fields[9].setClist( new String[] {"ENABLED","DISABLED"} );
        fields[10] = new FieldInfo();
        fields[10].setFieldName( MAX_CC_RANGE );
        fields[10].setLabel( "Maximum Control Channel Range:" );
        fields[10].setUnit( "" );
        fields[10].setHelpTag( "max_cc_range_help" );
        //Default values in case not defined in field attributes:
        fields[10].setColumn( -1 );
        fields[10].setRow( -1 );
        fields[10].setRowCount( -1 );
        fields[10].setEnabled( true );
        fields[10].setVisible( true );
        //Create/set clist entries          
        fields[10].setClist( new String[] {
            "< 25 mi/40 km","< 50 mi/80 km","< 75 mi/125 km","< 100 mi/165 km",
            "< 125 mi/205 km", "< 155 mi/250 km","< 180 mi/290 km","< 205 mi/330 km",
            "< 230 mi/375 km", "< 255 mi/415 km","< 285 mi/455 km",
            "< 310 mi/495 km", "< 335 mi/540 km","< 360 mi/580 km","< 385 mi/625 km",
            "< 410 mi/665 km","< 440 mi/705 km","< 465 mi/750 km",
            "< 490 mi/790 km","< 515 mi/830 km","< 540 mi/870 km","< 565 mi/915 km",
            "< 595 mi/955 km"} );
        fields[11] = new FieldInfo();
        fields[11].setFieldName( FAILSOFT_MOD );
        fields[11].setLabel( "Failsoft Modulation Type:" );
        fields[11].setUnit( "" );
        fields[11].setHelpTag( "failsoft_mod_help" );
        //Default values in case not defined in field attributes:
        fields[11].setColumn( -1 );
        fields[11].setRow( -1 );
        fields[11].setRowCount( -1 );
        fields[11].setEnabled( true );
        fields[11].setVisible( true );
        //Create/set clist entries
        fields[11].setClist( new String[] {"ANALOG","ASTRO"} );
        fields[12] = new FieldInfo();
        fields[12].setFieldName( ASTRO_WL_INTERF );
        fields[12].setLabel( "Wireline Interface:" );
        fields[12].setUnit( "" );
        fields[12].setHelpTag( "ir_wl_interf_help" );
        //Default values in case not defined in field attributes:
        fields[12].setColumn( -1 );
        fields[12].setRow( -1 );
        fields[12].setRowCount( -1 );
        fields[12].setEnabled( true );
        fields[12].setVisible( true );
        //Create/set clist entries
        fields[12].setClist( new String[] {"V.24 ONLY","V.24 HYBRID"} );
        fields[13] = new FieldInfo();
        fields[13].setFieldName( EXT_TX_CLOCK );
        fields[13].setLabel( "V.24 External Transmit Clock:" );
        fields[13].setUnit( "" );
        fields[13].setHelpTag( "ext_tx_clock_help" );
        //Default values in case not defined in field attributes:
        fields[13].setColumn( -1 );
        fields[13].setRow( -1 );
        fields[13].setRowCount( -1 );
        fields[13].setEnabled( true );
        fields[13].setVisible( true );
        //Create/set clist entries
        fields[13].setClist( new String[] {"ENABLED","DISABLED"} );
        fields[14] = new FieldInfo();
        fields[14].setFieldName( ZC_PARITY );
        fields[14].setLabel( "Zone Controller Link Parity:" );
        fields[14].setUnit( "" );
        fields[14].setHelpTag( "" );
        //Default values in case not defined in field attributes:
        fields[14].setColumn( -1 );
        fields[14].setRow( -1 );
        fields[14].setRowCount( -1 );
        fields[14].setEnabled( true );
        fields[14].setVisible( true );
        //Create/set clist entries
        fields[14].setClist( new String[] {"ODD","NONE"} );

        //Create/set field attributes
        FieldAttribute[] fieldAttribs = new FieldAttribute[15];
        formMetadata.setFieldAttributes( fieldAttribs );
        fieldAttribs[0] = new FieldAttribute();
        fieldAttribs[0].setFieldName( SYSTEM_ID );
        // The length of 4 and the four-character picture match the four-digit bounds written in
        // the tool tip text.
        fieldAttribs[0].setToolTip( "Enter System Identification Number. Valid Range: 0001 - FFFF" );
        fieldAttribs[0].setLength( 4 );
        fieldAttribs[0].setFieldPicture( "!!!!" );
        fieldAttribs[1] = new FieldAttribute();
        fieldAttribs[1].setFieldName( SITE_ID );
        fieldAttribs[1].setToolTip( "Enter Site Identification Number Valid Range: 01 - 64" );
        fieldAttribs[1].setLength( 2 );
        fieldAttribs[1].setFieldPicture( "UU" );
        // Range checking is turned on for only three attributes, at indexes 1, 5 and 6. These are
        // the three fields whose FieldInfo sets min and max values.
        fieldAttribs[1].setRangeCheckingUsed( true );
        fieldAttribs[2] = new FieldAttribute();
        fieldAttribs[2].setFieldName( SITE_TYPE );
        fieldAttribs[2].setToolTip( "Use Up/Dn Arrow Keys To Select Site Type" );
        fieldAttribs[2].setLength( 11 );
        fieldAttribs[2].setFieldPicture( "!!!!!!!!!!!" );
        fieldAttribs[3] = new FieldAttribute();
        fieldAttribs[3].setFieldName( REPEATERS_AT_SITE );
        fieldAttribs[3].setToolTip( "Total number of repeaters at the site" );
        fieldAttribs[3].setLength( 2 );
        fieldAttribs[3].setFieldPicture( "!!" );

        fieldAttribs[4] = new FieldAttribute();
        fieldAttribs[4].setFieldName( FSS_SUPPORT );
        fieldAttribs[4].setToolTip( "Use Up/Dn Arrow Keys to Select FSS Capability" );
        fieldAttribs[4].setLength( 8 );
        fieldAttribs[4].setFieldPicture( "!!!!!!!!" );
        fieldAttribs[5] = new FieldAttribute();
        fieldAttribs[5].setFieldName( MIN_RPTR_TRUNK );
        // Minimum Repeaters To Trunk, Token Repeater Number and Zone Controller Link Parity are
        // the fields left with an empty tool tip.
        fieldAttribs[5].setToolTip( "" );
        fieldAttribs[5].setLength( 2 );
        fieldAttribs[5].setFieldPicture( "UU" );
        fieldAttribs[5].setRangeCheckingUsed( true );
        fieldAttribs[6] = new FieldAttribute();
        fieldAttribs[6].setFieldName( TOKEN_RPTR );
        fieldAttribs[6].setToolTip( "" );
        fieldAttribs[6].setLength( 2 );
        fieldAttribs[6].setFieldPicture( "UU" );
        fieldAttribs[6].setRangeCheckingUsed( true );
        fieldAttribs[7] = new FieldAttribute();
        fieldAttribs[7].setFieldName( CONNECT_TONE );
        fieldAttribs[7].setToolTip( "Use Up/Dn Arrow Keys To Select Connect Tone" );
        fieldAttribs[7].setLength( 12 );
        fieldAttribs[7].setFieldPicture( "!!!!!!!!!!!!" );
        fieldAttribs[8] = new FieldAttribute();
        fieldAttribs[8].setFieldName( ACCESS_CODE );
        fieldAttribs[8].setToolTip( "Enter A Valid Code" );
        fieldAttribs[8].setLength( 3 );
        fieldAttribs[8].setFieldPicture( "!!!" );
        // The access code attribute is the only one in this form marked fillable; its
        // three-character picture matches its length of 3.
        fieldAttribs[8].setFillable( true );
        fieldAttribs[9] = new FieldAttribute();
        fieldAttribs[9].setFieldName( VOICE_ON_CNTRL );
        fieldAttribs[9].setToolTip( "Use Up/Dn Arrow Keys To Select Voice On Channel" );
        fieldAttribs[9].setLength( 8 );
        fieldAttribs[9].setFieldPicture( "!!!!!!!!" );
        fieldAttribs[10] = new FieldAttribute();
        fieldAttribs[10].setFieldName( MAX_CC_RANGE );
        fieldAttribs[10].setToolTip( "Use Up/Dn Arrow Keys To Select Maximum Control Channel Range" );
        fieldAttribs[10].setLength( 15 );
        fieldAttribs[10].setFieldPicture( "!!!!!!!!!!!!!!!" );
        fieldAttribs[11] = new FieldAttribute();
        fieldAttribs[11].setFieldName( FAILSOFT_MOD );
        fieldAttribs[11].setToolTip( "Use Up/Dn Arrow Keys To Select Failsoft Modulation" );
        fieldAttribs[11].setLength( 6 );
        fieldAttribs[11].setFieldPicture( "!!!!!!" );
        fieldAttribs[12] = new FieldAttribute();
        fieldAttribs[12].setFieldName( ASTRO_WL_INTERF );
        fieldAttribs[12].setToolTip( "Use Up/Dn Arrow Keys To Select Wireline Interface" );
        fieldAttribs[12].setLength( 11 );
        fieldAttribs[12].setFieldPicture( "!!!!!!!!!!!" );
        fieldAttribs[13] = new FieldAttribute();
        fieldAttribs[13].setFieldName( EXT_TX_CLOCK );
        fieldAttribs[13].setToolTip( "Use Up/Dn Arrow Keys To Select External Transmit Clock" );
        fieldAttribs[13].setLength( 8 );
        fieldAttribs[13].setFieldPicture( "!!!!!!!!" );
        fieldAttribs[14] = new FieldAttribute();
        fieldAttribs[14].setFieldName( ZC_PARITY );
        fieldAttribs[14].setToolTip( "" );
        fieldAttribs[14].setLength( 4 );
        fieldAttribs[14].setFieldPicture( "!!!!" );

        //Create/set buttons
        ButtonActionInfo[] buttons = new ButtonActionInfo[1];
        formMetadata.setButtons( buttons );
        // The only button is Help. Its action name comes from HELP, which has the same "help"
        // value as the HELP constant in the repeater summary form.
        buttons[0] = new ButtonActionInfo();
        buttons[0].setActionName( HELP );
        buttons[0].setActionLabel("Help");
        buttons[0].setActionEnabled( true );
        buttons[0].setButtonVisible( true );

        return formMetadata;
    }
}
