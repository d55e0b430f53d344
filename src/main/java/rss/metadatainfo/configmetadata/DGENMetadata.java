/*
 * Builds the screen description for the DGEN form: a name, a help tag, eleven fields, a display
 * attribute for each field and one Help button. createInstance fills a FieldInfo array for labels,
 * units, help tags, choice lists and numeric limits. It then fills a FieldAttribute array that
 * keeps the same index and field name for each field, adding tooltips, lengths, pictures, decimals
 * and range checking. Both arrays are attached to the form before their slots are filled, and the
 * filled form is returned. The public name constants are the keys that tie the two arrays
 * together.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Metadata for the DGEN form.
 */
public class DGENMetadata {
     //Field Names

     /** Voice Repeat Operation list box field name */
     public static final String VOICE_REPEAT = "voice_repeat";

     /** Vote Priority list box field name */
     public static final String VOTE_PRIORITY = "vote_priority";

     /** Source-Based Priority list box field name */
     public static final String SRC_BASE_PRIOR = "src_base_prior";

     /** Diu Repeat Operation list box field name */
     public static final String DIU_REPEAT = "diu_repeat";

     /** Analog Hang Time Repeat text field name */
     public static final String ANA_REP_HANG = "ana_rep_hang";

     /** Analog Hang Time Console text field name */
     public static final String ANA_CON_HANG = "ana_con_hang";

     /** Digital Hang Time Repeat text field name */
     public static final String DIG_REP_HANG = "dig_rep_hang";

     /** Digital Hang Time Console text field name */
     public static final String DIG_CON_HANG = "dig_con_hang";

     /** Digital Data Console Hang Time text field name  */
     public static final String DIG_DATCON_HANG = "dig_datcon_hang";

     /** Default Tx Steering Address text field name  */
     public static final String DEF_TX_ST_ADDR = "def_tx_st_addr";

     /** HDLC Address text field name */
     public static final String HT_HDLC_ADDRESS = "ht_hdlc_address";

     /** Help button name */
     public static final String HELP = "help";

     /**
      * Create a metadata instance.
      *
      * @return FormMetadata object for this form
      */
     public static FormMetadata createInstance() {
        // Each call builds a new FormMetadata, so separate calls never return the same instance.
        FormMetadata form = new FormMetadata();

        form.setFormName("DGEN");
        form.setFormLabel("");
        form.setFormHelpTag("otac_dgen_hlp");
        form.setFormEnabled(true);

        // The size 11 must match the fields filled below, indexes 0 through 10. A larger size
        // would leave a blank FieldInfo at the end, and a smaller one would throw
        // ArrayIndexOutOfBoundsException at fields[10].
        FieldInfo[] fields = new FieldInfo[11];
        form.setFields(fields);

        // A new object array holds only nulls, so every slot gets an object here before any setter
        // runs; otherwise fields[0].setFieldName would throw NullPointerException.
        for (int i = 0; i < fields.length; i++) {
           fields[i] = new FieldInfo();
        }

        // for each field in the form, define its attributes

        fields[0].setFieldName(VOICE_REPEAT);
        fields[0].setLabel("Voice Repeat Operation:");
        fields[0].setUnit("");
        fields[0].setHelpTag("otac_voice_rpt_hlp");
        // Column, row and row count take the same value, -1, on all eleven fields of this form.
        fields[0].setColumn(-1);
        fields[0].setRow(-1);
        fields[0].setRowCount(-1);
        fields[0].setEnabled(true);
        fields[0].setVisible(true);

        // DISABLED, at 8 characters, is the longest entry, and it matches the length of 8 set in
        // attributes[0].
        String[] fieldList0 = {"ENABLED",
                               "DISABLED"};

        fields[0].setClist(fieldList0);

        fields[1].setFieldName(VOTE_PRIORITY);
        fields[1].setLabel("Vote Priority:");
        fields[1].setUnit("");
        fields[1].setHelpTag("otac_vote_prior_hlp");
        fields[1].setColumn(-1);
        fields[1].setRow(-1);
        fields[1].setRowCount(-1);
        fields[1].setEnabled(true);
        fields[1].setVisible(true);

        // ANALOG>DIGITAL and DIGITAL>ANALOG are 14 characters each, the longest here, and
        // attributes[1] allows 16.
        String[] fieldList1 = {"ANALOG>DIGITAL",
                               "DIGITAL>ANALOG",
                               "FIRST IN"};

        fields[1].setClist(fieldList1);

        fields[2].setFieldName(SRC_BASE_PRIOR);
        fields[2].setLabel("Source-Based Priority:");
        fields[2].setUnit("");
        fields[2].setHelpTag("otac_src_base_hlp");
        fields[2].setColumn(-1);
        fields[2].setRow(-1);
        fields[2].setRowCount(-1);
        fields[2].setEnabled(true);
        fields[2].setVisible(true);

        // CONSOLE, at 7 characters, is the longest entry and matches the length of 7 in
        // attributes[2].
        String[] fieldList2 = {"REPEAT",
                               "CONSOLE"};

        fields[2].setClist(fieldList2);

        fields[3].setFieldName(DIU_REPEAT);
        // The label reads Parallel Audio Operation, but the stored field name is still diu_repeat
        // from DIU_REPEAT.
        fields[3].setLabel("Parallel Audio Operation:");
        fields[3].setUnit("");
        fields[3].setHelpTag("otac_diu_rpt_hlp");
        fields[3].setColumn(-1);
        fields[3].setRow(-1);
        fields[3].setRowCount(-1);
        fields[3].setEnabled(true);
        fields[3].setVisible(true);

        String[] fieldList3 = {"ENABLED",
                               "DISABLED"};

        fields[3].setClist(fieldList3);

        fields[4].setFieldName(ANA_REP_HANG);
        fields[4].setLabel("Voice Repeat Hangtime:");
        // Unit is sec with limits 0 and 150. attributes[4] adds one decimal place, and its tooltip
        // states the same span as 0.0 to 15.0 sec.
        fields[4].setUnit("sec");
        fields[4].setHelpTag("otac_an_rep_hng_hlp");
        fields[4].setMinValue(0);
        fields[4].setMaxValue(150);
        fields[4].setColumn(-1);
        fields[4].setRow(-1);
        fields[4].setRowCount(-1);
        fields[4].setEnabled(true);
        fields[4].setVisible(true);

        fields[5].setFieldName(ANA_CON_HANG);
        fields[5].setLabel("Voice Console Hangtime:");
        fields[5].setUnit("sec");
        fields[5].setHelpTag("otac_an_con_hng_hlp");
        fields[5].setMinValue(0);
        fields[5].setMaxValue(150);
        fields[5].setColumn(-1);
        fields[5].setRow(-1);
        fields[5].setRowCount(-1);
        fields[5].setEnabled(true);
        fields[5].setVisible(true);

        fields[6].setFieldName(DIG_REP_HANG);
        // The label is the same text as fields[4]; the field name dig_rep_hang and its own help
        // tag are what set the two apart.
        fields[6].setLabel("Voice Repeat Hangtime:");
        fields[6].setUnit("sec");
        fields[6].setHelpTag("otac_dig_rep_hng_hlp");
        fields[6].setMinValue(0);
        fields[6].setMaxValue(150);
        fields[6].setColumn(-1);
        fields[6].setRow(-1);
        fields[6].setRowCount(-1);
        fields[6].setEnabled(true);
        fields[6].setVisible(true);

        fields[7].setFieldName(DIG_CON_HANG);
        // The label repeats that of fields[5]; only the field name and the help tag differ.
        fields[7].setLabel("Voice Console Hangtime:");
        fields[7].setUnit("sec");
        fields[7].setHelpTag("otac_dig_con_hng_hlp");
        fields[7].setMinValue(0);
        fields[7].setMaxValue(150);
        fields[7].setColumn(-1);
        fields[7].setRow(-1);
        fields[7].setRowCount(-1);
        fields[7].setEnabled(true);
        fields[7].setVisible(true);

        fields[8].setFieldName(DIG_DATCON_HANG);
        fields[8].setLabel("Data Console Hangtime:");
        fields[8].setUnit("sec");
        fields[8].setHelpTag("otac_dig_datcon_hng_hlp");
        fields[8].setMinValue(0);
        fields[8].setMaxValue(150);
        fields[8].setColumn(-1);
        fields[8].setRow(-1);
        fields[8].setRowCount(-1);
        fields[8].setEnabled(true);
        fields[8].setVisible(true);

        fields[9].setFieldName(DEF_TX_ST_ADDR);
        fields[9].setLabel("Default Transmitter Steering Address:");
        // No min or max is set for this hex field. The 2-character length and picture in
        // attributes[9] are the only bounds defined in this method, while its tooltip states 00 to
        // 3F.
        fields[9].setUnit("hex");
        fields[9].setHelpTag("otac_def_tx_help");
        fields[9].setColumn(-1);
        fields[9].setRow(-1);
        fields[9].setRowCount(-1);
        fields[9].setEnabled(true);
        fields[9].setVisible(true);

        fields[10].setFieldName(HT_HDLC_ADDRESS);
        fields[10].setLabel("Hangtime HDLC Address:");
        fields[10].setUnit("hex");
        fields[10].setHelpTag("otac_ht_hdlc_help");
        fields[10].setColumn(-1);
        fields[10].setRow(-1);
        fields[10].setRowCount(-1);
        fields[10].setEnabled(true);
        fields[10].setVisible(true);

        // The attributes run parallel to fields, with the same size of 11 and the same field name
        // at each index. Index i in both arrays therefore describes one field, and adding a field
        // means growing both arrays.
        FieldAttribute[] attributes = new FieldAttribute[11];
        form.setFieldAttributes(attributes);

        // The slots start as null here too, so each one needs an object before it is indexed
        // below.
        for (int i = 0; i < attributes.length; i++) {
           attributes[i] = new FieldAttribute();
        }


        // for each field in the form, define its attributes

        attributes[0].setFieldName(VOICE_REPEAT);
        attributes[0].setToolTip("Use Up/Dn Arrow Keys To Select Voice Repeat Operation.");
        attributes[0].setLength(8);
        attributes[0].setFieldPicture("!!!!!!!!");

        attributes[1].setFieldName(VOTE_PRIORITY);
        attributes[1].setToolTip("Use Up/Dn Arrow Keys To Select Vote Priority.");
        attributes[1].setLength(16);
        attributes[1].setFieldPicture("!!!!!!!!!!!!!!!!");

        attributes[2].setFieldName(SRC_BASE_PRIOR);
        attributes[2].setToolTip("Use Up/Dn Arrow Keys To Select Source-Based Priority.");
        attributes[2].setLength(7);
        attributes[2].setFieldPicture("!!!!!!!");

        attributes[3].setFieldName(DIU_REPEAT);
        attributes[3].setToolTip("Use Up/Dn Arrow Keys To Select Parallel Audio Operation.");
        attributes[3].setLength(8);
        attributes[3].setFieldPicture("!!!!!!!!");

        attributes[4].setFieldName(ANA_REP_HANG);
        attributes[4].setToolTip("Enter Analog Voice Repeat Hangtime. Valid Range is 0.0 to 15.0 sec.");
        // A length of 4 fits the widest value, 15.0: three digits plus the decimal point.
        attributes[4].setLength(4);
        attributes[4].setFieldPicture("##@#");
        attributes[4].setNumberOfDecimals(1);
        // Range checking is switched on only for the five hangtime fields, indexes 4 to 8. The
        // list fields and the two hex fields leave it unset.
        attributes[4].setRangeCheckingUsed(true);

        attributes[5].setFieldName(ANA_CON_HANG);
        attributes[5].setToolTip("Enter Analog Voice Console Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[5].setLength(4);
        attributes[5].setFieldPicture("##@#");
        attributes[5].setNumberOfDecimals(1);
        attributes[5].setRangeCheckingUsed(true);

        attributes[6].setFieldName(DIG_REP_HANG);
        attributes[6].setToolTip("Enter Digital Voice Repeat Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[6].setLength(4);
        attributes[6].setFieldPicture("##@#");
        attributes[6].setNumberOfDecimals(1);
        attributes[6].setRangeCheckingUsed(true);

        attributes[7].setFieldName(DIG_CON_HANG);
        attributes[7].setToolTip("Enter Dig. Voice Console Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[7].setLength(4);
        attributes[7].setFieldPicture("##@#");
        attributes[7].setNumberOfDecimals(1);
        attributes[7].setRangeCheckingUsed(true);

        attributes[8].setFieldName(DIG_DATCON_HANG);
        attributes[8].setToolTip("Enter Digital Data Console Hangtime. Valid Range is 0.0 to 15.0 sec.");
        attributes[8].setLength(4);
        attributes[8].setFieldPicture("##@#");
        attributes[8].setNumberOfDecimals(1);
        attributes[8].setRangeCheckingUsed(true);

        attributes[9].setFieldName(DEF_TX_ST_ADDR);
        attributes[9].setToolTip("Enter Default Tx Steering Address. Valid Range is 00 to 3F hex.");
        // Two characters cover every value from 00 through 3F.
        attributes[9].setLength(2);
        attributes[9].setFieldPicture("!!");

        attributes[10].setFieldName(HT_HDLC_ADDRESS);
        attributes[10].setToolTip("Enter Hangtime HDLC Address. Valid Range is 00 to 3F hex.");
        attributes[10].setLength(2);
        attributes[10].setFieldPicture("!!");

        // Define the action buttons for the form

        ButtonActionInfo[] buttons = new ButtonActionInfo[1];
        form.setButtons(buttons);

        buttons[0] = new ButtonActionInfo();

        buttons[0].setActionName(HELP);
        buttons[0].setActionLabel("Help");
        buttons[0].setActionEnabled(true);
        buttons[0].setButtonVisible(true);

        return form;
     }
}
