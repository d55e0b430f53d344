/*
 * Builds the screen description for the DHWCFG hardware form: ten fields, a display attribute for
 * each, and Help and Validate Configuration buttons. createInstance first fills a FieldInfo array
 * with labels, units, help tags, choice lists and numeric limits. It then fills a FieldAttribute
 * array in which each index carries the same field name, adding tooltips, lengths, pictures and
 * range checking. Both arrays and the button array are attached to the form before their slots are
 * filled, and the filled form is returned. The public name constants are the keys that pair
 * entries across the arrays.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Metadata for the DHWCFG form.
 */
public class DHWCFGMetadata {
     //Field Names

     /** System Type list box field name */
     public static final String SYSTEM_TYPE = "system_type";

     /** Comparator Type list box field name */
     public static final String COMPARATOR_TYPE = "comparator_type";

     /** Chassis Number list box field name */
     public static final String CHASSIS_NUMBER = "chassis_number";

     /** Serial Number text field name */
     public static final String SERIAL_NUMBER = "serial_number";

     /** Comparator Name text field name */
     public static final String COMPARATOR_NAME = "comparator_name";

     /** Battery list box field name */
     public static final String BATTERY = "battery";

     /** Simulcast list box field name */
     public static final String SIMULCAST = "simulcast";

     /** Simulcast Launch Time Delay text field name */
     public static final String SIMUL_LT_DELAY = "simul_lt_delay";

     /** Vote Scan list box field name */
     public static final String VOTE_SCAN = "vote_scan";

     /** TSBK Preamble Duration text field name */
     public static final String TSBK_PREAMBLE = "tsbk_preamble";

     /** Help button name */
     public static final String HELP = "help";

     /** Validate Configuration button name */
     public static final String VALIDATE_CONFIG = "validate_config";

     /**
      * Create a metadata instance.
      *
      * @return FormMetadata object for this form
      */
     public static FormMetadata createInstance() {
        // Each call returns a new FormMetadata rather than a shared one.
        FormMetadata form = new FormMetadata();

        form.setFormName("DHWCFG");
        form.setFormLabel("");
        form.setFormHelpTag("hardware_config_help");
        form.setFormEnabled(true);

        // The size 10 must equal the fields defined below, indexes 0 through 9. A mismatch either
        // leaves a blank FieldInfo or throws ArrayIndexOutOfBoundsException.
        FieldInfo[] fields = new FieldInfo[10];
        form.setFields(fields);

        // Array slots start as null, so each is filled before the setters below dereference it.
        for (int i = 0; i < fields.length; i++) {
           fields[i] = new FieldInfo();
        }

        // for each field in the form, define its attributes

        fields[0].setFieldName(SYSTEM_TYPE);
        fields[0].setLabel("System Type:");
        fields[0].setUnit("");
        fields[0].setHelpTag("ot_system_type_help");
        // Column, row and row count are -1 on all ten fields of this form.
        fields[0].setColumn(-1);
        fields[0].setRow(-1);
        fields[0].setRowCount(-1);
        fields[0].setEnabled(true);
        fields[0].setVisible(true);

        // CONVENTIONAL, at 12 characters, is the longest choice and matches the length of 12 in
        // fieldAttributes[0].
        String[] fieldList0 = {"CONVENTIONAL",
                               "SMARTZONE"};

        fields[0].setClist(fieldList0);

        fields[1].setFieldName(COMPARATOR_TYPE);
        fields[1].setLabel("Comparator Type:");
        fields[1].setUnit("");
        fields[1].setHelpTag("otc_comparator_type");
        fields[1].setColumn(-1);
        fields[1].setRow(-1);
        fields[1].setRowCount(-1);
        fields[1].setEnabled(true);
        fields[1].setVisible(true);

        // Both choices are 8 characters, matching the length of 8 in fieldAttributes[1].
        String[] fieldList1 = {"STANDARD",
                               "EXPANDED"};

        fields[1].setClist(fieldList1);

        fields[2].setFieldName(CHASSIS_NUMBER);
        fields[2].setLabel("Chassis Number:");
        fields[2].setUnit("");
        fields[2].setHelpTag("otc_chassis_num");
        fields[2].setColumn(-1);
        fields[2].setRow(-1);
        fields[2].setRowCount(-1);
        fields[2].setEnabled(true);
        fields[2].setVisible(true);

        // There are five chassis choices. SECONDARY1 through SECONDARY4 are 10 characters each,
        // matching the length of 10 in fieldAttributes[2].
        String[] fieldList2 = {"PRIMARY",
                               "SECONDARY1",
                               "SECONDARY2",
                               "SECONDARY3",
                               "SECONDARY4"};

        fields[2].setClist(fieldList2);

        // This field has no choice list and no min or max, so its only limits here are the length
        // and picture set in fieldAttributes[3].
        fields[3].setFieldName(SERIAL_NUMBER);
        fields[3].setLabel("Serial Number:");
        fields[3].setUnit("");
        fields[3].setHelpTag("ot_serial_number_help");
        fields[3].setColumn(-1);
        fields[3].setRow(-1);
        fields[3].setRowCount(-1);
        fields[3].setEnabled(true);
        fields[3].setVisible(true);

        fields[4].setFieldName(COMPARATOR_NAME);
        fields[4].setLabel("Comparator Name:");
        fields[4].setUnit("");
        fields[4].setHelpTag("comparator_name_help");
        fields[4].setColumn(-1);
        fields[4].setRow(-1);
        fields[4].setRowCount(-1);
        fields[4].setEnabled(true);
        fields[4].setVisible(true);

        fields[5].setFieldName(BATTERY);
        fields[5].setLabel("Battery:");
        fields[5].setUnit("");
        fields[5].setHelpTag("ot_battery_help");
        fields[5].setColumn(-1);
        fields[5].setRow(-1);
        fields[5].setRowCount(-1);
        fields[5].setEnabled(true);
        fields[5].setVisible(true);

        // LEAD_ACID_LIN and LEAD_ACID_NON are 13 characters each, the longest, and match the
        // length of 13 in fieldAttributes[5].
        String[] fieldList5 = {"NONE",
                               "LEAD_ACID_LIN",
                               "LEAD_ACID_NON",
                               "NICAD"};

        fields[5].setClist(fieldList5);

        fields[6].setFieldName(SIMULCAST);
        fields[6].setLabel("Simulcast:");
        fields[6].setUnit("");
        fields[6].setHelpTag("ot_simulcast_help");
        fields[6].setColumn(-1);
        fields[6].setRow(-1);
        fields[6].setRowCount(-1);
        fields[6].setEnabled(true);
        fields[6].setVisible(true);

        String[] fieldList6 = {"ENABLED",
                               "DISABLED"};

        fields[6].setClist(fieldList6);

        fields[7].setFieldName(SIMUL_LT_DELAY);
        fields[7].setLabel("Simulcast Launch Time Delay:");
        fields[7].setUnit("msec");
        fields[7].setHelpTag("simul_lt_delay_help");
        // The limits run from 0 to 999 msec. 999 is the largest three-digit value, which matches
        // the attribute length of 3.
        fields[7].setMinValue(0);
        fields[7].setMaxValue(999);
        fields[7].setColumn(-1);
        fields[7].setRow(-1);
        fields[7].setRowCount(-1);
        fields[7].setEnabled(true);
        fields[7].setVisible(true);

        fields[8].setFieldName(VOTE_SCAN);
        fields[8].setLabel("Vote Scan:");
        fields[8].setUnit("");
        fields[8].setHelpTag("vote_scan_help");
        fields[8].setColumn(-1);
        fields[8].setRow(-1);
        fields[8].setRowCount(-1);
        fields[8].setEnabled(true);
        fields[8].setVisible(true);

        String[] fieldList8 = {"ENABLED",
                               "DISABLED"};

        fields[8].setClist(fieldList8);

        fields[9].setFieldName(TSBK_PREAMBLE);
        fields[9].setLabel("TSBK Preamble Duration:");
        fields[9].setUnit("msec");
        fields[9].setHelpTag("tsbk_preamble_help");
        // The lower limit is 35 rather than 0, and the tooltip in fieldAttributes[9] states the
        // same 35 to 999.
        fields[9].setMinValue(35);
        fields[9].setMaxValue(999);
        fields[9].setColumn(-1);
        fields[9].setRow(-1);
        fields[9].setRowCount(-1);
        fields[9].setEnabled(true);
        fields[9].setVisible(true);


        // This array parallels fields, with the same size of 10 and the same field name at each
        // index. Adding a field means extending both arrays in step.
        FieldAttribute[] fieldAttributes = new FieldAttribute[10];
        form.setFieldAttributes(fieldAttributes);

        // Each slot needs an object before the indexed setters run.
        for (int i = 0; i < fieldAttributes.length; i++) {
           fieldAttributes[i] = new FieldAttribute();
        }

        // for each field in the form, define its attributes

        fieldAttributes[0].setFieldName(SYSTEM_TYPE);
        fieldAttributes[0].setToolTip("Use Up/Dn Arrow Keys To Select System Type.");
        fieldAttributes[0].setLength(12);
        fieldAttributes[0].setFieldPicture("!!!!!!!!!!!!");

        fieldAttributes[1].setFieldName(COMPARATOR_TYPE);
        fieldAttributes[1].setToolTip("Use Up/Dn Arrow Keys to select the Comparator Type");
        fieldAttributes[1].setLength(8);
        fieldAttributes[1].setFieldPicture("!!!!!!!!");

        fieldAttributes[2].setFieldName(CHASSIS_NUMBER);
        fieldAttributes[2].setToolTip("Use Up/Dn Arrow Keys to select the Chassis Number");
        fieldAttributes[2].setLength(10);
        fieldAttributes[2].setFieldPicture("!!!!!!!!!!");

        fieldAttributes[3].setFieldName(SERIAL_NUMBER);
        fieldAttributes[3].setToolTip("This field is not editable. Serial Number.");
        fieldAttributes[3].setLength(10);
        fieldAttributes[3].setFieldPicture("!!!!!!!!!!");

        fieldAttributes[4].setFieldName(COMPARATOR_NAME);
        fieldAttributes[4].setToolTip("Please Enter The Comparator Name. Use Alphanumeric/Punctuation Chars.");
        fieldAttributes[4].setLength(10);
        fieldAttributes[4].setFieldPicture("!!!!!!!!!!");

        fieldAttributes[5].setFieldName(BATTERY);
        fieldAttributes[5].setToolTip("Use Up/Dn Arrow Keys To Select Battery.");
        fieldAttributes[5].setLength(13);
        fieldAttributes[5].setFieldPicture("!!!!!!!!!!!!!");

        fieldAttributes[6].setFieldName(SIMULCAST);
        fieldAttributes[6].setToolTip("Use Up/Dn Arrow Keys To Select Simulcast Operation.");
        fieldAttributes[6].setLength(8);
        fieldAttributes[6].setFieldPicture("!!!!!!!!");

        fieldAttributes[7].setFieldName(SIMUL_LT_DELAY);
        fieldAttributes[7].setToolTip("Please Enter A Simulcast Launch Time Delay. Valid Range Is 0 To 999.");
        fieldAttributes[7].setLength(3);
        fieldAttributes[7].setFieldPicture("UUU");
        // Range checking is on only for the two numeric fields, indexes 7 and 9, which are also
        // the only ones given a min and max in fields.
        fieldAttributes[7].setRangeCheckingUsed(true);

        fieldAttributes[8].setFieldName(VOTE_SCAN);
        fieldAttributes[8].setToolTip("Use Up/Dn Arrow Keys To Select Vote Scan Operation.");
        fieldAttributes[8].setLength(8);
        fieldAttributes[8].setFieldPicture("!!!!!!!!");

        fieldAttributes[9].setFieldName(TSBK_PREAMBLE);
        fieldAttributes[9].setToolTip("Please Enter A TSBK Preamble Duration. Valid Range Is 35 To 999.");
        fieldAttributes[9].setLength(3);
        fieldAttributes[9].setFieldPicture("UUU");
        fieldAttributes[9].setRangeCheckingUsed(true);



        // Define the action buttons for the form

        ButtonActionInfo[] buttons = new ButtonActionInfo[2];
        form.setButtons(buttons);

        // Both slots get objects before any setter runs, since a new array holds nulls.
        buttons[0] = new ButtonActionInfo();
        buttons[1] = new ButtonActionInfo();

        buttons[0].setActionName(HELP);
        buttons[0].setActionLabel("Help");
        buttons[0].setActionEnabled(true);
        buttons[0].setButtonVisible(true);

        buttons[1].setActionName(VALIDATE_CONFIG);
        buttons[1].setActionLabel("Validate Configuration");
        buttons[1].setActionEnabled(true);
        buttons[1].setButtonVisible(true);

        return form;
     }
}
