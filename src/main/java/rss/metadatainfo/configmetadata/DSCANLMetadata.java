/*
 * Builds, on each call to createInstance, a new FormMetadata describing the DSCANL scan list form.
 * It sets the form name, caption and help tag, then ten top-level fields and one 16-row scrollable
 * region of four columns, then a single Help button. Each field is described twice, in parallel
 * arrays: a FieldInfo holds label, unit, choice list and numeric limits, and a FieldAttribute at
 * the same index holds tooltip, length and edit picture. The public name constants tie the two
 * arrays and the region together, so callers can find a control by name. Each array is handed to
 * its owner before its slots are filled, and no state is kept between calls.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;

/**
 This class supplies the metadata information that describes the
 contents of the DSCANL form.  This class may be used
 by various classes that need information about names of controls,
 relationship of controls to scrollable regions, captions and
 names for the form edit fields, masks for editing single lines of data,
 description of button actions, and the like.  This class supplies
 no behaviors, only descriptive information about the controls.
 */
public class DSCANLMetadata
{
    /**
     Constant for the field in Configuration List page
     */
    public static final String SCAN_AT_RESET = "scan_at_reset";
    public static final String PRIORITY_CHNL = "priority_chnl";
    public static final String FLOAT_PRIORITY = "float_priority";
    public static final String CHANNEL_MARKING = "channel_marking";
    public static final String SCAN_DELAY = "scan_delay";
    public static final String PRI_SCAN_DELAY = "pri_scan_delay";
    public static final String SCAN_SAMPLE = "scan_sample";
    public static final String RX_QUALIFY_TM = "rx_qualify_tm";
    public static final String RESUME_SCAN_TM = "resume_scan_tm";
    /**
     * SCAN_CHNL_LIST names three things at once: the tenth FieldInfo, the tenth FieldAttribute and
     * the scrollable region, so renaming it keeps all three matched.
     */
    public static final String SCAN_CHNL_LIST = "scan_chnl_list";

    /**
     Constant for the fields in ScrollRegion
     */
    public static final String SR0_CHANNEL_NO = "channel_no";
    /**
     * Column names inside the scan channel region, shared by the region's FieldInfo array and its
     * FieldAttribute array.
     */
    public static final String SR0_SCAN = "scan";
    public static final String SR0_TX_SLAVE = "tx_slave";
    public static final String SR0_DUMMY = "dummy";
    
    /**
     Constant for button actions
     */
    public static final String HELP = "help";

    /**
     Assembles meta information into a new instance of form metadata
     @return complete set of information for the specified form
     */
    public static FormMetadata createInstance ()
    {
        // Declare storage locations
        FormMetadata rInfo = new FormMetadata();

        // Supply form name and caption
        rInfo.setFormName("DSCANL");
        // Caption of the form; the form name set just above is the key "DSCANL", separate from
        // this text.
        rInfo.setFormLabel("Scan List Configuration");

        // Define form help tag, form dialog is enabled
        rInfo.setFormHelpTag("scan_list_help");
        rInfo.setFormEnabled(true);

        // Supply fields description
        FieldInfo rFieldInfo[] = new FieldInfo[10];
        // Ten slots, one per top-level field; index i here and index i in rFieldAttributes
        // describe the same field, so adding a field means growing both arrays and filling both
        // slots.
        rInfo.setFields(rFieldInfo);

        // Store information about a field in configuration List page
        rFieldInfo[0] = new FieldInfo();
        rFieldInfo[0].setFieldName(SCAN_AT_RESET);
        rFieldInfo[0].setLabel("Scan On At Reset:");
        rFieldInfo[0].setUnit("");
        rFieldInfo[0].setHelpTag("scan_at_reset_help");
        // Every top-level field except the list entry gets the same column, row and row count of
        // -1, while the region's columns get explicit column numbers 0 to 3.
        rFieldInfo[0].setColumn(-1);
        rFieldInfo[0].setRow(-1);
        rFieldInfo[0].setRowCount(-1);
        rFieldInfo[0].setEnabled(true);
        rFieldInfo[0].setVisible(true);
        // The same two choices are later rebuilt for the region's Scan and TX Slave columns; the
        // longest, DISABLED, is eight characters, matching the attribute length of 8 at index 0.
        String saClist_scan_at_reset [] = {
            "ENABLED", "DISABLED" };
        rFieldInfo[0].setClist(saClist_scan_at_reset);

        rFieldInfo[1] = new FieldInfo();
        rFieldInfo[1].setFieldName(PRIORITY_CHNL);
        rFieldInfo[1].setLabel("Priority Channel:");
        rFieldInfo[1].setUnit("");
        rFieldInfo[1].setHelpTag("priority_chnl_help");
        rFieldInfo[1].setColumn(-1);
        rFieldInfo[1].setRow(-1);
        rFieldInfo[1].setRowCount(-1);
        rFieldInfo[1].setEnabled(true);
        rFieldInfo[1].setVisible(true);
        // Eighteen choices: NONE, FLOAT, then channels 1 to 16, the same count as the 16 rows of
        // the scan channel region; the longest entry, FLOAT, is five characters, matching
        // attribute length 5.
        String saClist_priority_chnl [] = {
            "NONE", "FLOAT", "1",  "2",  "3",  "4",  "5",  "6",  "7",  "8",
            "9", "10", "11", "12", "13", "14", "15", "16"};
        rFieldInfo[1].setClist(saClist_priority_chnl);
        
        rFieldInfo[2] = new FieldInfo();
        rFieldInfo[2].setFieldName(FLOAT_PRIORITY);
        rFieldInfo[2].setLabel("Floating Priority:");
        rFieldInfo[2].setUnit("");
        rFieldInfo[2].setHelpTag("float_priority_help");
        rFieldInfo[2].setColumn(-1);
        rFieldInfo[2].setRow(-1);
        rFieldInfo[2].setRowCount(-1);
        rFieldInfo[2].setEnabled(true);
        rFieldInfo[2].setVisible(true);
        String saClist_float_priority [] = {
            "OFF", "RX", "TX", "RX+TX" };
        rFieldInfo[2].setClist(saClist_float_priority);

        rFieldInfo[3] = new FieldInfo();
        rFieldInfo[3].setFieldName(CHANNEL_MARKING);
        rFieldInfo[3].setLabel("Channel Marking:");
        rFieldInfo[3].setUnit("");
        rFieldInfo[3].setHelpTag("channel_marking_help");
        rFieldInfo[3].setColumn(-1);
        rFieldInfo[3].setRow(-1);
        rFieldInfo[3].setRowCount(-1);
        rFieldInfo[3].setEnabled(true);
        rFieldInfo[3].setVisible(true);
        // The longest choice, NORMAL+PRIORITY, is fifteen characters, which is why attribute index
        // 3 has length 15 and a fifteen-character picture.
        String saClist_channel_marking [] = {
            "OFF", "NORMAL", "PRIORITY", "NORMAL+PRIORITY" };
        rFieldInfo[3].setClist(saClist_channel_marking);

        rFieldInfo[4] = new FieldInfo();
        rFieldInfo[4].setFieldName(SCAN_DELAY);
        rFieldInfo[4].setLabel("Scan Delay:");
        // The five timer fields (indexes 4 to 8) have no choice list; they carry a unit and
        // min/max limits instead, and their attributes switch range checking on.
        rFieldInfo[4].setUnit("msec");
        rFieldInfo[4].setHelpTag("scan_delay_help");
        rFieldInfo[4].setMinValue(0);
        // The maximum 10000 has five digits, which fits the length of 5 and the five-character
        // picture given to attribute index 4.
        rFieldInfo[4].setMaxValue(10000);
        rFieldInfo[4].setColumn(-1);
        rFieldInfo[4].setRow(-1);
        rFieldInfo[4].setRowCount(-1);
        rFieldInfo[4].setEnabled(true);
        rFieldInfo[4].setVisible(true);

        rFieldInfo[5] = new FieldInfo();
        rFieldInfo[5].setFieldName(PRI_SCAN_DELAY);
        rFieldInfo[5].setLabel("Priority Scan Delay:");
        rFieldInfo[5].setUnit("msec");
        rFieldInfo[5].setHelpTag("pri_scan_delay_help");
        rFieldInfo[5].setMinValue(0);
        rFieldInfo[5].setMaxValue(10000);
        rFieldInfo[5].setColumn(-1);
        rFieldInfo[5].setRow(-1);
        rFieldInfo[5].setRowCount(-1);
        rFieldInfo[5].setEnabled(true);
        rFieldInfo[5].setVisible(true);

        rFieldInfo[6] = new FieldInfo();
        rFieldInfo[6].setFieldName(SCAN_SAMPLE);
        rFieldInfo[6].setLabel("Scan Sample Time:");
        rFieldInfo[6].setUnit("msec");
        // The help tags are literal strings and do not always follow the field name: this one is
        // scan_sample_time_help, not scan_sample_help.
        rFieldInfo[6].setHelpTag("scan_sample_time_help");
        // The lower limit is 20, not 0; the tooltip on attribute index 6 repeats "20-10000", so a
        // change here must be made in both places.
        rFieldInfo[6].setMinValue(20);
        rFieldInfo[6].setMaxValue(10000);
        rFieldInfo[6].setColumn(-1);
        rFieldInfo[6].setRow(-1);
        rFieldInfo[6].setRowCount(-1);
        rFieldInfo[6].setEnabled(true);
        rFieldInfo[6].setVisible(true);

        rFieldInfo[7] = new FieldInfo();
        rFieldInfo[7].setFieldName(RX_QUALIFY_TM);
        rFieldInfo[7].setLabel("Rx Qualify Time:");
        rFieldInfo[7].setUnit("msec");
        rFieldInfo[7].setHelpTag("rx_qualify_tm_help");
        // The lower limit is 210, repeated in the tooltip on attribute index 7 as "210-10000".
        rFieldInfo[7].setMinValue(210);
        rFieldInfo[7].setMaxValue(10000);
        rFieldInfo[7].setColumn(-1);
        rFieldInfo[7].setRow(-1);
        rFieldInfo[7].setRowCount(-1);
        rFieldInfo[7].setEnabled(true);
        rFieldInfo[7].setVisible(true);

        rFieldInfo[8] = new FieldInfo();
        rFieldInfo[8].setFieldName(RESUME_SCAN_TM);
        rFieldInfo[8].setLabel("Resume Scan Timer:");
        rFieldInfo[8].setUnit("msec");
        rFieldInfo[8].setHelpTag("resume_scan_tm_help");
        rFieldInfo[8].setMinValue(0);
        rFieldInfo[8].setMaxValue(10000);
        rFieldInfo[8].setColumn(-1);
        rFieldInfo[8].setRow(-1);
        rFieldInfo[8].setRowCount(-1);
        rFieldInfo[8].setEnabled(true);
        rFieldInfo[8].setVisible(true);

        rFieldInfo[9] = new FieldInfo();
        rFieldInfo[9].setFieldName(SCAN_CHNL_LIST);
        // The list entry sets only its name and a row count of 16, equal to the region's
        // setRows(16); label, help tag, column, enabled and visible are left at whatever FieldInfo
        // starts with.
        rFieldInfo[9].setRowCount(16);

        // Supply attributes for configuration list
        FieldAttribute rFieldAttributes[] = new FieldAttribute[10];
        // Ten attributes, in the same order as rFieldInfo; each slot repeats the field name so the
        // pairing can also be checked by name.
        rInfo.setFieldAttributes(rFieldAttributes);

        // Attibutes for scan on at reset
        rFieldAttributes[0] = new FieldAttribute();
        rFieldAttributes[0].setFieldName(SCAN_AT_RESET);
        rFieldAttributes[0].setToolTip("Use Up/Dn Arrow Keys To Select Scan On At Reset");
        rFieldAttributes[0].setLength(8);
        // In every attribute here the picture string has as many characters as the length set just
        // above, for example eight here for length 8.
        rFieldAttributes[0].setFieldPicture ("!!!!!!!!");

        rFieldAttributes[1] = new FieldAttribute();
        rFieldAttributes[1].setFieldName(PRIORITY_CHNL);
        rFieldAttributes[1].setToolTip("Use Up/Dn Arrow Keys To Select Priority Channel");
        rFieldAttributes[1].setLength(5);
        rFieldAttributes[1].setFieldPicture ("!!!!!");
        
        rFieldAttributes[2] = new FieldAttribute();
        rFieldAttributes[2].setFieldName(FLOAT_PRIORITY);
        rFieldAttributes[2].setToolTip("Use Up/Dn Arrow Keys To Select Floating Priority");
        rFieldAttributes[2].setLength(7);
        rFieldAttributes[2].setFieldPicture ("!!!!!!!");

        rFieldAttributes[3] = new FieldAttribute();
        rFieldAttributes[3].setFieldName(CHANNEL_MARKING);
        rFieldAttributes[3].setToolTip("Use Up/Dn Arrow Keys To Select Channel Marking");
        rFieldAttributes[3].setLength(15);
        rFieldAttributes[3].setFieldPicture ("!!!!!!!!!!!!!!!");
        
        // Value range 0-10000
        rFieldAttributes[4] = new FieldAttribute();
        rFieldAttributes[4].setFieldName(SCAN_DELAY);
        rFieldAttributes[4].setToolTip("Enter A Scan Delay Value Range 0-10000");
        rFieldAttributes[4].setLength(5);
        rFieldAttributes[4].setFieldPicture ("UUUUU");
        // Range checking is switched on for exactly the five attributes whose FieldInfo has
        // min/max values (indexes 4 to 8); the non-numeric fields leave it unset.
        rFieldAttributes[4].setRangeCheckingUsed(true);

        rFieldAttributes[5] = new FieldAttribute();
        rFieldAttributes[5].setFieldName(PRI_SCAN_DELAY);
        rFieldAttributes[5].setToolTip("Enter A Priority Scan Delay Value Range 0-10000");
        rFieldAttributes[5].setLength(5);
        rFieldAttributes[5].setFieldPicture ("UUUUU");
        rFieldAttributes[5].setRangeCheckingUsed(true);

        rFieldAttributes[6] = new FieldAttribute();
        rFieldAttributes[6].setFieldName(SCAN_SAMPLE);
        rFieldAttributes[6].setToolTip("Enter A Scan Sample Time Range 20-10000");
        rFieldAttributes[6].setLength(5);
        rFieldAttributes[6].setFieldPicture ("UUUUU");
        rFieldAttributes[6].setRangeCheckingUsed(true);

        rFieldAttributes[7] = new FieldAttribute();
        rFieldAttributes[7].setFieldName(RX_QUALIFY_TM);
        rFieldAttributes[7].setToolTip("Enter An Rx Qualify Time Range 210-10000");
        rFieldAttributes[7].setLength(5);
        rFieldAttributes[7].setFieldPicture ("UUUUU");
        rFieldAttributes[7].setRangeCheckingUsed(true);

        rFieldAttributes[8] = new FieldAttribute();
        rFieldAttributes[8].setFieldName(RESUME_SCAN_TM);
        rFieldAttributes[8].setToolTip("Enter A Resume Scan Timer Value Range 0-10000");
        rFieldAttributes[8].setLength(5);
        rFieldAttributes[8].setFieldPicture ("UUUUU");
        rFieldAttributes[8].setRangeCheckingUsed(true);

        rFieldAttributes[9] = new FieldAttribute();
        rFieldAttributes[9].setFieldName(SCAN_CHNL_LIST);
        // The list entry's attribute has an empty tooltip, length 0 and an empty picture, since
        // its content is edited through the region's own columns.
        rFieldAttributes[9].setToolTip("");
        rFieldAttributes[9].setLength(0);
        rFieldAttributes[9].setFieldPicture ("");

        // Define scrollable regions for the form
        ScrollableRegion rRegions[] = new ScrollableRegion[1];
        // One region only, named after SCAN_CHNL_LIST so it matches the tenth top-level field.
        rInfo.setRegions(rRegions);
        
        rRegions[0] = new ScrollableRegion();
        rRegions[0].setRegionName(SCAN_CHNL_LIST);
        rRegions[0].setRows(16);
        rRegions[0].setRegionHelpTag("");
        // Four columns, at column numbers 0 to 3; rCrFieldAttributes below is sized to the same
        // count.
        FieldInfo rRegionFieldInfo[] = new FieldInfo[4];
        rRegions[0].setFields(rRegionFieldInfo);

        rRegionFieldInfo[0] = new FieldInfo();
        rRegionFieldInfo[0].setFieldName(SR0_CHANNEL_NO);
        rRegionFieldInfo[0].setLabel("Channel");
        rRegionFieldInfo[0].setHelpTag("");
        // The channel number column has no choice list and an empty help tag; its attribute gives
        // it three positions, enough for channel numbers up to 16.
        rRegionFieldInfo[0].setColumn(0);
        rRegionFieldInfo[0].setRow(-1);
        rRegionFieldInfo[0].setRowCount(-1);
        rRegionFieldInfo[0].setEnabled(true);
        rRegionFieldInfo[0].setVisible(true);

        rRegionFieldInfo[1] = new FieldInfo();
        rRegionFieldInfo[1].setFieldName(SR0_SCAN);
        rRegionFieldInfo[1].setLabel("Scan");
        rRegionFieldInfo[1].setHelpTag("scan_help");
        rRegionFieldInfo[1].setColumn(1);
        rRegionFieldInfo[1].setRow(-1);
        rRegionFieldInfo[1].setRowCount(-1);
        rRegionFieldInfo[1].setEnabled(true);
        rRegionFieldInfo[1].setVisible(true);
        // A new array is allocated for each column, so the Scan and TX Slave columns and top-level
        // field 0 each hold their own array object with equal contents, even though the variable
        // is reused.
        saClist_scan_at_reset = new String[2];
        saClist_scan_at_reset[0] = "ENABLED";
        saClist_scan_at_reset[1] = "DISABLED";
        rRegionFieldInfo[1].setClist(saClist_scan_at_reset);

        rRegionFieldInfo[2] = new FieldInfo();
        rRegionFieldInfo[2].setFieldName(SR0_TX_SLAVE);
        rRegionFieldInfo[2].setLabel("TX Slave");
        rRegionFieldInfo[2].setHelpTag("tx_slave_help");
        rRegionFieldInfo[2].setColumn(2);
        rRegionFieldInfo[2].setRow(-1);
        rRegionFieldInfo[2].setRowCount(-1);
        rRegionFieldInfo[2].setEnabled(true);
        rRegionFieldInfo[2].setVisible(true);
        saClist_scan_at_reset = new String[2];
        saClist_scan_at_reset[0] = "ENABLED";
        saClist_scan_at_reset[1] = "DISABLED";
        rRegionFieldInfo[2].setClist(saClist_scan_at_reset);

        rRegionFieldInfo[3] = new FieldInfo();
        rRegionFieldInfo[3].setFieldName(SR0_DUMMY);
        rRegionFieldInfo[3].setLabel("");
        rRegionFieldInfo[3].setHelpTag("");
        // Fourth column, with an empty label and help tag; its attribute gives it a single
        // position with picture "X".
        rRegionFieldInfo[3].setColumn(3);
        rRegionFieldInfo[3].setRow(-1);
        rRegionFieldInfo[3].setRowCount(-1);
        rRegionFieldInfo[3].setEnabled(true);
        rRegionFieldInfo[3].setVisible(true);

        // Declare and set storage locations for region field attributes
        FieldAttribute rCrFieldAttributes [] =
            new FieldAttribute[4];
        // Region attributes in the same order and with the same names as rRegionFieldInfo.
        rRegions[0].setFieldAttributes(rCrFieldAttributes);

        rCrFieldAttributes[0] = new FieldAttribute();
        rCrFieldAttributes[0].setFieldName(SR0_CHANNEL_NO);
        rCrFieldAttributes[0].setToolTip("");
        rCrFieldAttributes[0].setLength(3);
        rCrFieldAttributes[0].setFieldPicture ("UUU");

        rCrFieldAttributes[1] = new FieldAttribute();
        rCrFieldAttributes[1].setFieldName(SR0_SCAN);
        rCrFieldAttributes[1].setToolTip("Use Up/Dn Arrow Keys To Select Scan Option");
        // Length 8 matches the longest choice, DISABLED; the TX Slave column below uses the same
        // length and picture for the same choice pair.
        rCrFieldAttributes[1].setLength(8);
        rCrFieldAttributes[1].setFieldPicture ("!!!!!!!!");
        
        rCrFieldAttributes[2] = new FieldAttribute();
        rCrFieldAttributes[2].setFieldName(SR0_TX_SLAVE);
        rCrFieldAttributes[2].setToolTip("Use Up/Dn Arrow Keys To Select Tx Slave Option");
        rCrFieldAttributes[2].setLength(8);
        rCrFieldAttributes[2].setFieldPicture ("!!!!!!!!");

        rCrFieldAttributes[3] = new FieldAttribute();
        rCrFieldAttributes[3].setFieldName(SR0_DUMMY);
        rCrFieldAttributes[3].setToolTip("");
        rCrFieldAttributes[3].setLength(1);
        rCrFieldAttributes[3].setFieldPicture ("X");

        // Define push buttons for the form
        ButtonActionInfo rButtons[] = new ButtonActionInfo[1];
        // One button; its action name is the HELP constant, which callers can match when the
        // button is pressed.
        rInfo.setButtons(rButtons);

        rButtons[0] = new ButtonActionInfo();
        rButtons[0].setActionName(HELP);
        rButtons[0].setActionLabel("Help");
        rButtons[0].setActionEnabled(true);
        // The button is both enabled and visible, like every field on this form that sets those
        // flags.
        rButtons[0].setButtonVisible(true);

        // Return complete record to caller for usage
        return rInfo;
    } // createInstance
} // DSCANLMetadata
