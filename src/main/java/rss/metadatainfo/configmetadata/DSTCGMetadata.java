/*
 * Builds the description of a hardware configuration form as a FormMetadata: 22 fields with
 * display details, 22 matching field attributes for editing, and two buttons. createInstance
 * creates three arrays, attaches them to the form, and then fills them slot by slot. Entries for
 * one field sit at the same index in both field arrays and carry the same name. Most fields offer
 * a fixed list of text choices; serial number and station name take typed input, and site number
 * takes a bounded number. The string constants hold the same names as the literals the builder
 * writes, but the builder never reads them.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Has only static members and keeps no state between calls, so createInstance can be called any
 * number of times.
 */
public class DSTCGMetadata
{

    /**
     * Each value equals the literal passed to setFieldName for the matching field below. The
     * builder uses literals, not these constants, so renaming a field means changing the constant
     * and both literals for that field, in FieldInfo and in FieldAttribute.
     */
    public static final String SERIAL_NUMBER = "serial_number";
    public static final String STATION_NAME = "station_name";
    public static final String HW_PLATFORM = "hw_platform";
    public static final String SYSTEM_TYPE = "system_type";
    public static final String MODULATION = "modulation";
    public static final String RX_FREQ_BAND = "rx_freq_band";
    public static final String PA_FREQ_BAND = "pa_freq_band";
    /**
     * RX_FREQ_BAND and RX_FREQ_BAND2 name two fields that offer identical choice lists.
     */
    public static final String RX_FREQ_BAND2= "rx_freq_band2";
    public static final String IR_FREQ_BAND = "ir_freq_band";
    public static final String PA_RATED = "pa_rated";
    public static final String POWER_SUPPLY = "power_supply";
    public static final String BATTERY_TYPE = "battery_type";
    public static final String WIRELINE = "wireline";
    public static final String WILDCARD_OPER = "wildcard_oper";
    public static final String REF_SELECTION = "ref_selection";
    public static final String SIMULCAST_OPER = "simulcast_oper";
    public static final String MULTI_CODED_SQ = "multi_coded_sq";
    public static final String MRTI_INTERFACE = "mrti_interface";
    public static final String SCAN_RCVR_OPT = "scan_rcvr_opt";
    public static final String SITE_NUMBER = "site_number";
    public static final String EXT_WATTMETER = "ext_wattmeter";
    public static final String MAIN_STANDBY = "main_standby";

    /**
     * These equal the action names of the two buttons built at the end of createInstance.
     */
    public static final String HELP = "help";
    public static final String VALIDATE_CONFIG = "validate_config";

    /**
     * Each call returns a newly built form with new arrays and new entries. Nothing is cached, so
     * changes a caller makes to one result do not reach later calls.
     */
    public static FormMetadata createInstance() {

        FormMetadata metaInfo = new FormMetadata();
        // Array sizes must equal the number of entries assigned below, which are 22 fields at
        // indexes 0 to 21. Assigning a 23rd index without growing both arrays throws
        // ArrayIndexOutOfBoundsException. Growing an array without filling the new slot leaves a
        // null entry in the form.
        FieldInfo[] fields = new FieldInfo[22];
        FieldAttribute[] fieldAttributes = new FieldAttribute[22];
        // Two slots, one for the help button and one for the validate_config button.
        ButtonActionInfo[] buttons = new ButtonActionInfo[2];

        metaInfo.setFormName ("DSTCG");
        metaInfo.setFormLabel ("Hardware Configuration");
        // The form's help tag station_config matches none of the field help tags used below.
        metaInfo.setFormHelpTag("station_config");
        metaInfo.setFormEnabled(true);
        // The arrays are attached while every slot is still null, and the code below fills them
        // afterwards. The result holds the entries only if FormMetadata keeps these same array
        // objects. Moving these three setters below the filling code removes that dependence.
        metaInfo.setFields(fields);
        metaInfo.setFieldAttributes(fieldAttributes);
        metaInfo.setButtons(buttons);

        //---------------------------------------------------------------------
        //  Station Configuration Fields
        //---------------------------------------------------------------------

        fields[ 0] = new FieldInfo ();
        // Every field repeats the same block: name, label, unit, help tag, three layout values,
        // then enabled and visible. This field and station_name get no choice list; their
        // attributes below give tooltips asking the user to enter text.
        fields[ 0].setFieldName("serial_number");
        fields[ 0].setLabel("Serial Number:");
        fields[ 0].setUnit("");
        fields[ 0].setHelpTag("serial_number");
        // All 22 fields set column, row and row count to the same -1, so a new field copied from
        // any block keeps this pattern.
        fields[ 0].setColumn(-1);
        fields[ 0].setRow(-1);
        fields[ 0].setRowCount(-1);
        fields[ 0].setEnabled(true);
        fields[ 0].setVisible(true);

        fields[ 1] = new FieldInfo ();
        fields[ 1].setFieldName("station_name");
        fields[ 1].setLabel("Station Name:");
        fields[ 1].setUnit("");
        fields[ 1].setHelpTag("station_name");
        fields[ 1].setColumn(-1);
        fields[ 1].setRow(-1);
        fields[ 1].setRowCount(-1);
        fields[ 1].setEnabled(true);
        fields[ 1].setVisible(true);

        fields[ 2] = new FieldInfo ();
        fields[ 2].setFieldName("hw_platform");
        fields[ 2].setLabel("Hardware Platform:");
        fields[ 2].setUnit("");
        // Help tags do not always equal the field name. This one adds a _help suffix, and others
        // use different words, such as pa_licensed for pa_rated or mcs_field_help for
        // multi_coded_sq. Look fields up by field name, not by help tag.
        fields[ 2].setHelpTag("hw_platform_help");
        fields[ 2].setColumn(-1);
        fields[ 2].setRow(-1);
        fields[ 2].setRowCount(-1);
        fields[ 2].setEnabled(true);
        fields[ 2].setVisible(true);

        // Four choices. The longest is exactly 26 characters, the length given to this field's
        // attribute below.
        fields[ 2].setClist(new String[] {
            "QUANTRO",
            "QUANTAR",
            "QUANTAR SATELLITE RECEIVER",
            "ASTRO-TAC RECEIVER"
        });

        fields[ 3] = new FieldInfo ();
        fields[ 3].setFieldName("system_type");
        fields[ 3].setLabel("System Type:");
        fields[ 3].setUnit("");
        fields[ 3].setHelpTag("system_type");
        fields[ 3].setColumn(-1);
        fields[ 3].setRow(-1);
        fields[ 3].setRowCount(-1);
        fields[ 3].setEnabled(true);
        fields[ 3].setVisible(true);

        // Eight choices. The longest is 26 characters and exactly fills this field's attribute
        // length of 26.
        fields[ 3].setClist(new String[] {
            "CONVENTIONAL",
            "INTELLIREPEATER 2.0.3/2.7E",
            "INTELLIREPEATER 3.0/3.5",
            "INTELLIREPEATER 5.0",
            "TRUNKING (6809 SMARTZONE)",
            "TRUNKING (6809 SMARTNET)",
            "DSSIII",
            "QUANTAR DATA BASE STATION" }
        );

        fields[ 4] = new FieldInfo ();
        fields[ 4].setFieldName("modulation");
        // The label reads Station Type, while the field name and its tooltip speak of modulation.
        // Any value lookup goes by the name modulation.
        fields[ 4].setLabel("Station Type:");
        fields[ 4].setUnit("");
        fields[ 4].setHelpTag("modulation_help");
        fields[ 4].setColumn(-1);
        fields[ 4].setRow(-1);
        fields[ 4].setRowCount(-1);
        fields[ 4].setEnabled(true);
        fields[ 4].setVisible(true);

        // Five choices. The longest, ASTRO CAI CAPABLE, is 17 characters, matching the attribute
        // length of 17.
        fields[ 4].setClist(new String[] {
            "ANALOG ONLY",
            "SEC XL CAPABLE",
            "SEC CFB CAPABLE",
            "ASTRO CAPABLE",
            "ASTRO CAI CAPABLE"
        });

        fields[ 5] = new FieldInfo ();
        fields[ 5].setFieldName("rx_freq_band");
        fields[ 5].setLabel("Rx Freq Band 1:");
        // Unit MHz is set only on the three band fields at indexes 5 to 7. The ir_freq_band field
        // has an empty unit.
        fields[ 5].setUnit("MHz");
        fields[ 5].setHelpTag("rx_freq_band");
        fields[ 5].setColumn(-1);
        fields[ 5].setRow(-1);
        fields[ 5].setRowCount(-1);
        fields[ 5].setEnabled(true);
        fields[ 5].setVisible(true);

        // Each band choice packs a band name, padding spaces and a range into exactly 15
        // characters. For example, the first entry is 3 name characters, 5 spaces and the
        // 7-character range 896-902. The final choice, NONE, is shorter. A longer entry would
        // exceed the attribute length of 15.
        fields[ 5].setClist(new String[] {
            "900     896-902",
            "800     806-825",
            "UHF_R4  494-520",
            "UHF_R3  470-494",
            "UHF_R2  438-470",
            "UHF_R1  403-433",
            "VHF_R2  150-174",
            "VHF_R1  132-154",
            "NONE"
        });

        fields[ 6] = new FieldInfo ();
        fields[ 6].setFieldName("pa_freq_band");
        fields[ 6].setLabel("Tx Freq Band:");
        fields[ 6].setUnit("MHz");
        fields[ 6].setHelpTag("pa_freq_band");
        fields[ 6].setColumn(-1);
        fields[ 6].setRow(-1);
        fields[ 6].setRowCount(-1);
        fields[ 6].setEnabled(true);
        fields[ 6].setVisible(true);

        // Uses the same eight band names and padding as the receive list, but the 900 and 800
        // ranges differ. There is no NONE entry, so this field offers only real bands.
        fields[ 6].setClist(new String[] {
            "900     935-941",
            "800     851-870",
            "UHF_R4  494-520",
            "UHF_R3  470-494",
            "UHF_R2  438-470",
            "UHF_R1  403-433",
            "VHF_R2  150-174",
            "VHF_R1  132-154"
        });

        fields[ 7] = new FieldInfo ();
        fields[ 7].setFieldName("rx_freq_band2");
        fields[ 7].setLabel("Rx Freq Band 2:");
        fields[ 7].setUnit("MHz");
        fields[ 7].setHelpTag("second_rx_freq_band");
        fields[ 7].setColumn(-1);
        fields[ 7].setRow(-1);
        fields[ 7].setRowCount(-1);
        fields[ 7].setEnabled(true);
        fields[ 7].setVisible(true);

        // Identical, entry for entry, to the rx_freq_band list. Editing one list without the other
        // makes the two receive fields offer different choices.
        fields[ 7].setClist(new String[] {
            "900     896-902",
            "800     806-825",
            "UHF_R4  494-520",
            "UHF_R3  470-494",
            "UHF_R2  438-470",
            "UHF_R1  403-433",
            "VHF_R2  150-174",
            "VHF_R1  132-154",
            "NONE"
        });

        fields[ 8] = new FieldInfo ();
        fields[ 8].setFieldName("ir_freq_band");
        fields[ 8].setLabel("IR Freq Band:");
        fields[ 8].setUnit("");
        fields[ 8].setHelpTag("ir_freq_band");
        fields[ 8].setColumn(-1);
        fields[ 8].setRow(-1);
        fields[ 8].setRowCount(-1);
        fields[ 8].setEnabled(true);
        fields[ 8].setVisible(true);


        // Eight choices. The longest, 800-821 INTL SP, is 15 characters, the attribute length.
        fields[ 8].setClist(new String[] {
            "VHF",
            "UHF",
            "800-821 INTL",
            "800-821 INTL SP",
            "800-821 USA",
            "800-821 USA SP",
            "900",
            "NONE"
        });

        fields[ 9] = new FieldInfo ();
        fields[ 9].setFieldName("pa_rated");
        fields[ 9].setLabel("PA Power Rating:");
        fields[ 9].setUnit("");
        fields[ 9].setHelpTag("pa_licensed");
        fields[ 9].setColumn(-1);
        fields[ 9].setRow(-1);
        fields[ 9].setRowCount(-1);
        fields[ 9].setEnabled(true);
        fields[ 9].setVisible(true);

        // Eight choices of exactly 32 characters each. The wattage is padded with spaces so the
        // entries line up: 225 has one space after it, 40 has two and 6 has three. Each entry
        // fills the attribute length of 32.
        fields[ 9].setClist(new String[] {
            "225 Watts with Triple Circulator",
            "225 Watts with Single Circulator",
            "110 Watts with Triple Circulator",
            "110 Watts with Single Circulator",
            "40  Watts with Triple Circulator",
            "40  Watts with Single Circulator",
            "6   Watts with Triple Circulator",
            "6   Watts with Single Circulator"
        });

        fields[10] = new FieldInfo ();
        fields[10].setFieldName("power_supply");
        fields[10].setLabel("Power Supply:");
        fields[10].setUnit("");
        fields[10].setHelpTag("power_supply");
        fields[10].setColumn(-1);
        fields[10].setRow(-1);
        fields[10].setRowCount(-1);
        fields[10].setEnabled(true);
        fields[10].setVisible(true);

        // Four choices. AC HIGH and DC HIGH are the longest, at 7 characters, which equals the
        // attribute length.
        fields[10].setClist(new String[] {
            "AC LOW",
            "AC HIGH",
            "DC LOW",
            "DC HIGH"
        });

        fields[11] = new FieldInfo ();
        fields[11].setFieldName("battery_type");
        fields[11].setLabel("Battery Type:");
        fields[11].setUnit("");
        fields[11].setHelpTag("battery_type");
        fields[11].setColumn(-1);
        fields[11].setRow(-1);
        fields[11].setRowCount(-1);
        fields[11].setEnabled(true);
        fields[11].setVisible(true);

        // NONE comes first here, while the band lists put NONE last. The longest choice,
        // LEAD_ACID_LIN, is 13 characters, matching the attribute length.
        fields[11].setClist(new String[] {
            "NONE",
            "LEAD_ACID_LIN",
            "LEAD_ACID_NON",
            "NICAD"
        });

        fields[12] = new FieldInfo ();
        fields[12].setFieldName("wireline");
        fields[12].setLabel("Wireline:");
        fields[12].setUnit("");
        fields[12].setHelpTag("wireline");
        fields[12].setColumn(-1);
        fields[12].setRow(-1);
        fields[12].setRowCount(-1);
        fields[12].setEnabled(true);
        fields[12].setVisible(true);

        // Three choices. The longest, 4-WIRE and 8-WIRE, are 6 characters, the attribute length.
        fields[12].setClist(new String[] {
            "NONE",
            "4-WIRE",
            "8-WIRE"
        });

        fields[13] = new FieldInfo ();
        fields[13].setFieldName("wildcard_oper");
        fields[13].setLabel("WildCard:");
        fields[13].setUnit("");
        fields[13].setHelpTag("wildcard_oper");
        fields[13].setColumn(-1);
        fields[13].setRow(-1);
        fields[13].setRowCount(-1);
        fields[13].setEnabled(true);
        fields[13].setVisible(true);

        // DISABLED and ENHANCED are both 8 characters, the attribute length.
        fields[13].setClist(new String[] {
            "DISABLED",
            "BASIC",
            "ENHANCED"
        });

        fields[14] = new FieldInfo ();
        fields[14].setFieldName("ref_selection");
        fields[14].setLabel("Freq Ref:");
        fields[14].setUnit("");
        fields[14].setHelpTag("ref_selection_help");
        fields[14].setColumn(-1);
        fields[14].setRow(-1);
        fields[14].setRowCount(-1);
        fields[14].setEnabled(true);
        fields[14].setVisible(true);

        // Four choices. The longest, INTERNAL - HIGH STABILITY, is 25 characters, the attribute
        // length.
        fields[14].setClist(new String[] {
            "INTERNAL - STANDARD",
            "EXTERNAL - 5 MHZ",
            "EXTERNAL - 10 MHZ",
            "INTERNAL - HIGH STABILITY"
        });

        fields[15] = new FieldInfo ();
        fields[15].setFieldName("simulcast_oper");
        fields[15].setLabel("Simulcast Operation:");
        fields[15].setUnit("");
        fields[15].setHelpTag("simulcast_oper_help");
        fields[15].setColumn(-1);
        fields[15].setRow(-1);
        fields[15].setRowCount(-1);
        fields[15].setEnabled(true);
        fields[15].setVisible(true);

        // Here and in the two two-choice fields at indexes 17 and 18, ENABLED comes before
        // DISABLED. The external wattmeter and main/standby lists instead start with their off
        // state.
        fields[15].setClist(new String[] {
            "ENABLED",
            "DISABLED"
        });

        fields[16] = new FieldInfo ();
        fields[16].setFieldName("multi_coded_sq");
        fields[16].setLabel("Multi-Coded Squelch:");
        fields[16].setUnit("");
        fields[16].setHelpTag("mcs_field_help");
        fields[16].setColumn(-1);
        fields[16].setRow(-1);
        fields[16].setRowCount(-1);
        fields[16].setEnabled(true);
        fields[16].setVisible(true);

        // Three choices. The longest, MULTI-PL ONLY, is 13 characters, which is shorter than this
        // field's attribute length of 19.
        fields[16].setClist(new String[] {
            "MULTI-PL ONLY",
            "MULTI-NAC",
            "DISABLED"
        });

        fields[17] = new FieldInfo ();
        fields[17].setFieldName("mrti_interface");
        // The label says phone patch interface, while the field name and its tooltip say MRTI.
        fields[17].setLabel("Phone Patch Interface:");
        fields[17].setUnit("");
        fields[17].setHelpTag("mrti_interface_help");
        fields[17].setColumn(-1);
        fields[17].setRow(-1);
        fields[17].setRowCount(-1);
        fields[17].setEnabled(true);
        fields[17].setVisible(true);

        fields[17].setClist(new String[] {
            "ENABLED",
            "DISABLED"
        });

        fields[18] = new FieldInfo ();
        fields[18].setFieldName("scan_rcvr_opt");
        fields[18].setLabel("Scanning Receiver:");
        fields[18].setUnit("");
        fields[18].setHelpTag("scan_rcvr_help");
        fields[18].setColumn(-1);
        fields[18].setRow(-1);
        fields[18].setRowCount(-1);
        fields[18].setEnabled(true);
        fields[18].setVisible(true);

        fields[18].setClist(new String[] {
            "ENABLED",
            "DISABLED"
        });

        fields[19] = new FieldInfo ();
        fields[19].setFieldName("site_number");
        fields[19].setLabel("Site Number:");
        fields[19].setUnit("");
        fields[19].setHelpTag("site_number_help");
        // This is the only field given minimum and maximum values, and it has no choice list. Its
        // attribute below turns on range checking and allows two characters, enough for the
        // maximum of 63.
        fields[19].setMinValue(0);
        fields[19].setMaxValue(63);
        fields[19].setColumn(-1);
        fields[19].setRow(-1);
        fields[19].setRowCount(-1);
        fields[19].setEnabled(true);
        fields[19].setVisible(true);

        fields[20] = new FieldInfo ();
        fields[20].setFieldName("ext_wattmeter");
        fields[20].setLabel("External Wattmeter:");
        // This field's attribute below has an empty tooltip.
        fields[20].setUnit("");
        fields[20].setHelpTag("ext_wm_help");
        fields[20].setColumn(-1);
        fields[20].setRow(-1);
        fields[20].setRowCount(-1);
        fields[20].setEnabled(true);
        fields[20].setVisible(true);

        fields[20].setClist(new String[] {
            "NONE",
            "INSTALLED"
        });

		// This is the last slot, index 21, which fills the final place of the 22-slot array.
		fields[21] = new FieldInfo ();
        fields[21].setFieldName("main_standby");
        fields[21].setLabel("Main/Standby:");
        fields[21].setUnit("");
        fields[21].setHelpTag("main_standby_help");
        fields[21].setColumn(-1);
        fields[21].setRow(-1);
        fields[21].setRowCount(-1);
        fields[21].setEnabled(true);
        fields[21].setVisible(true);

        // Java allows the trailing comma after STANDBY, and it adds no element, so the list still
        // has exactly three choices.
        fields[21].setClist(new String[] {
                "DISABLED",
                "MAIN",
                "STANDBY",
        });


        //========================================================================
        //  Field Attributes
        //========================================================================

        fieldAttributes[ 0] = new FieldAttribute ();
        // Attributes come in the same order as the fields: for each index from 0 to 21,
        // fieldAttributes[i] names the same field as fields[i]. Each sets a name, tooltip, length
        // and picture; only a few set extra flags.
        fieldAttributes[ 0].setFieldName("serial_number");
        fieldAttributes[ 0].setToolTip("Please Enter The Serial Number Type Alphanumeric/Punctuation Chars.");
        fieldAttributes[ 0].setLength(10);
        fieldAttributes[ 0].setFieldPicture("!!!!!!!!!!");
        // serial_number is the only attribute marked fillable.
        fieldAttributes[ 0].setFillable (true);

        fieldAttributes[ 1] = new FieldAttribute ();
        fieldAttributes[ 1].setFieldName("station_name");
        fieldAttributes[ 1].setToolTip("Please Enter A Station Name Use Alpha/Numeric Keys.");
        // Unlike serial_number, this attribute sets no fillable flag.
        fieldAttributes[ 1].setLength(21);
        fieldAttributes[ 1].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!");

        fieldAttributes[ 2] = new FieldAttribute ();
        fieldAttributes[ 2].setFieldName("hw_platform");
        fieldAttributes[ 2].setToolTip("Use Up/Dn Arrow Keys To Select Hardware Platform");
        fieldAttributes[ 2].setLength(26);
        // This picture uses X, as do the pictures for ir_freq_band and pa_rated. The other list
        // fields use !.
        fieldAttributes[ 2].setFieldPicture("XXXXXXXXXXXXXXXXXXXXXXXXXX");

        fieldAttributes[ 3] = new FieldAttribute ();
        fieldAttributes[ 3].setFieldName("system_type");
        fieldAttributes[ 3].setToolTip("Use Up/Dn Arrow Keys To Select System Type");
        fieldAttributes[ 3].setLength(26);
        fieldAttributes[ 3].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!!!!!!");

        fieldAttributes[ 4] = new FieldAttribute ();
        fieldAttributes[ 4].setFieldName("modulation");
        // The tooltip speaks of modulation type, while the field label reads Station Type.
        fieldAttributes[ 4].setToolTip("Use Up/Dn Arrow Keys To Select Modulation Type");
        fieldAttributes[ 4].setLength(17);
        fieldAttributes[ 4].setFieldPicture("!!!!!!!!!!!!!!!!!");

        fieldAttributes[ 5] = new FieldAttribute ();
        fieldAttributes[ 5].setFieldName("rx_freq_band");
        fieldAttributes[ 5].setToolTip("Use Up/Dn Arrow Keys To Select Rx Frequency Band");
        fieldAttributes[ 5].setLength(15);
        fieldAttributes[ 5].setFieldPicture("!!!!!!!!!!!!!!!");

        fieldAttributes[ 6] = new FieldAttribute ();
        fieldAttributes[ 6].setFieldName("pa_freq_band");
        // The tooltip says PA/Exciter band, while the field label says Tx Freq Band.
        fieldAttributes[ 6].setToolTip("Use Up/Dn Arrow Keys To Select PA/Exciter Frequency Band");
        fieldAttributes[ 6].setLength(15);
        fieldAttributes[ 6].setFieldPicture("!!!!!!!!!!!!!!!");

        fieldAttributes[ 7] = new FieldAttribute ();
        fieldAttributes[ 7].setFieldName("rx_freq_band2");
        // The tooltip text is identical to rx_freq_band's, so both receive fields show the same
        // hint.
        fieldAttributes[ 7].setToolTip("Use Up/Dn Arrow Keys To Select Rx Frequency Band");
        fieldAttributes[ 7].setLength(15);
        fieldAttributes[ 7].setFieldPicture("!!!!!!!!!!!!!!!");

        fieldAttributes[ 8] = new FieldAttribute ();
        fieldAttributes[ 8].setFieldName("ir_freq_band");
        fieldAttributes[ 8].setToolTip("Use Up/Dn Arrow Keys To Select IntelliRepeater Frequency Band");
        fieldAttributes[ 8].setLength(15);
        fieldAttributes[ 8].setFieldPicture("XXXXXXXXXXXXXXX");

        fieldAttributes[ 9] = new FieldAttribute ();
        fieldAttributes[ 9].setFieldName("pa_rated");
        fieldAttributes[ 9].setToolTip("Use Up/Dn Arrow Keys To Select PA Licensed Power");
        // The length of 32 equals the width of every padded wattage choice.
        fieldAttributes[ 9].setLength(32);
        fieldAttributes[ 9].setFieldPicture("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

        fieldAttributes[10] = new FieldAttribute ();
        fieldAttributes[10].setFieldName("power_supply");
        fieldAttributes[10].setToolTip("Use Up/Dn Arrow Keys To Select Power Supply Type");
        fieldAttributes[10].setLength(7);
        fieldAttributes[10].setFieldPicture("!!!!!!!");

        fieldAttributes[11] = new FieldAttribute ();
        fieldAttributes[11].setFieldName("battery_type");
        fieldAttributes[11].setToolTip("Use Up/Dn Arrow Keys To Select Battery Type");
        fieldAttributes[11].setLength(13);
        fieldAttributes[11].setFieldPicture("!!!!!!!!!!!!!");

        fieldAttributes[12] = new FieldAttribute ();
        fieldAttributes[12].setFieldName("wireline");
        fieldAttributes[12].setToolTip("Use Up/Dn Arrow Keys To Select Wireline");
        fieldAttributes[12].setLength(6);
        fieldAttributes[12].setFieldPicture("!!!!!!");

        fieldAttributes[13] = new FieldAttribute ();
        fieldAttributes[13].setFieldName("wildcard_oper");
        fieldAttributes[13].setToolTip("Use Up/Dn Arrows to Select WildCard Operation");
        fieldAttributes[13].setLength(8);
        fieldAttributes[13].setFieldPicture("!!!!!!!!");

        fieldAttributes[14] = new FieldAttribute ();
        fieldAttributes[14].setFieldName("ref_selection");
        fieldAttributes[14].setToolTip("Use Up/Dn Arrow Keys To Select Frequency Reference");
        fieldAttributes[14].setLength(25);
        fieldAttributes[14].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!!!!!");

        fieldAttributes[15] = new FieldAttribute ();
        fieldAttributes[15].setFieldName("simulcast_oper");
        fieldAttributes[15].setToolTip("Use Up/Dn Arrow Keys To Select Simulcast Operation");
        fieldAttributes[15].setLength(8);
        fieldAttributes[15].setFieldPicture("!!!!!!!!");

        fieldAttributes[16] = new FieldAttribute ();
        fieldAttributes[16].setFieldName("multi_coded_sq");
        fieldAttributes[16].setToolTip("Use Up/Dn Arrows to Enable/Disable Multi-Coded Squelch");
        // This length is larger than any choice of this field, which tops out at 13 characters.
        fieldAttributes[16].setLength(19);
        fieldAttributes[16].setFieldPicture("!!!!!!!!!!!!!!!!!!!");

        fieldAttributes[17] = new FieldAttribute ();
        fieldAttributes[17].setFieldName("mrti_interface");
        fieldAttributes[17].setToolTip("Use Up/Dn Arrow Keys To Select MRTI Interface");
        fieldAttributes[17].setLength(8);
        fieldAttributes[17].setFieldPicture("!!!!!!!!");

        fieldAttributes[18] = new FieldAttribute ();
        fieldAttributes[18].setFieldName("scan_rcvr_opt");
        fieldAttributes[18].setToolTip("Use Up/Dn Arrow Keys To Select Scanning Receiver");
        fieldAttributes[18].setLength(8);
        fieldAttributes[18].setFieldPicture("!!!!!!!!");

        fieldAttributes[19] = new FieldAttribute ();
        fieldAttributes[19].setFieldName("site_number");
        // The tooltip repeats the 0 to 63 bounds set on the field. Changing setMinValue or
        // setMaxValue leaves this text out of date unless it is edited too.
        fieldAttributes[19].setToolTip("Enter Site Number Range: 0 - 63");
        fieldAttributes[19].setLength(2);
        // UU is the only picture built from U. The length of 2 covers values up to 63.
        fieldAttributes[19].setFieldPicture("UU");
        // This is the only attribute with range checking turned on. It pairs with the minimum and
        // maximum set on the same field.
        fieldAttributes[19].setRangeCheckingUsed (true);

        fieldAttributes[20] = new FieldAttribute ();
        fieldAttributes[20].setFieldName("ext_wattmeter");
        // This is the only attribute with an empty tooltip.
        fieldAttributes[20].setToolTip("");
        fieldAttributes[20].setLength(9);
        fieldAttributes[20].setFieldPicture("!!!!!!!!!");

        fieldAttributes[21] = new FieldAttribute ();
        fieldAttributes[21].setFieldName("main_standby");
        fieldAttributes[21].setToolTip("Use Up/Dn Arrows To Select Main/Standby");
        fieldAttributes[21].setLength(8);
        // DISABLED is 8 characters and STANDBY is 7, so the length of 8 fits every choice.
        fieldAttributes[21].setFieldPicture("!!!!!!!!");

        //========================================================================
        //  Button Actions
        //========================================================================

        buttons[0] = new ButtonActionInfo ();
        // This action name equals the HELP constant; the action label is the text the button
        // shows.
        buttons[0].setActionName("help");
        buttons[0].setActionLabel("Help");
        buttons[0].setActionEnabled(true);
        buttons[0].setButtonVisible(true);

        buttons[1] = new ButtonActionInfo ();
        // This action name equals the VALIDATE_CONFIG constant.
        buttons[1].setActionName("validate_config");
        buttons[1].setActionLabel("Validate Configuration");
        buttons[1].setActionEnabled(true);
        buttons[1].setButtonVisible(true);

        // Every slot of all three arrays has now been assigned, so no entry in the returned form
        // is null.
        return metaInfo;
    }


}
