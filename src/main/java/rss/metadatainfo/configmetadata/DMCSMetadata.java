/*
 * Builds, on each call to createInstance, a new FormMetadata for a multi-coded squelch table form.
 * The form has eleven form-level fields, the last of which stands for a twelve-row scrolling
 * table, plus one table region with eight columns and six buttons. The method fills arrays in a
 * fixed pattern: form FieldInfo entries paired by index and name with FieldAttribute entries, then
 * the region's column FieldInfo and FieldAttribute pairs, then ButtonActionInfo entries. The
 * public string constants give other code the same names for fields, columns and actions. Nothing
 * is kept between calls; the only static members are the constants.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;

/**
 * Class that defines the form attribute information.
 */
public class DMCSMetadata {
	
	// Field data constants
	public static final String SERIAL_NUMBER = "serial_number";
	/**
	 * Each form field name here is used twice below: once in a FieldInfo and once in the
	 * FieldAttribute at the same index. Renaming a constant therefore renames both halves of the
	 * pair at once.
	 */
	public static final String MCS_DATE = "mcs_date";
	public static final String MCS_TIME = "mcs_time";
	/**
	 * ENTRY_NO, RX_CODE, TX_CODE and ACCESS hold the same strings as SR0_ENTRY_NO, SR0_RX_CODE,
	 * SR0_TX_CODE and SR0_ACCESS. The name alone does not tell a form field from a table column;
	 * which array holds it does.
	 */
	public static final String ENTRY_NO = "entry_no";
	public static final String RX_SQUELCH_TYPE = "rx_squelch_type";
	public static final String RX_CODE = "rx_code";
	public static final String TX_SQUELCH_TYPE = "tx_squelch_type";
	public static final String TX_CODE = "tx_code";
	public static final String ACCESS = "access";
	/**
	 * KEEP_DIALOG gets the only minimum and maximum values set in this form, and it has an empty
	 * label and help tag.
	 */
	public static final String KEEP_DIALOG = "keep_dialog";
	
	// Region data constants
	public static final String MCS_ENTRY = "mcs_entry";
	/**
	 * Every SR0_ constant is used only in the fields and attributes of regions[0], the mcs_entry
	 * table.
	 */
	public static final String SR0_ENTRY_NO = "entry_no";
	public static final String SR0_RX_SQ = "rx_sq";
	public static final String SR0_RX_CODE = "rx_code";
	public static final String SR0_TX_SQ = "tx_sq";
	public static final String SR0_TX_CODE = "tx_code";
	public static final String SR0_ACCESS = "access";
	public static final String SR0_TIME_USED = "time_used";
	public static final String SR0_NO_OF_CALLS = "no_of_calls";
	
	/* Action Name Constants */
	public static final String HELP = "help";
	/**
	 * Together with HELP, these action names are given to buttons[0] through buttons[5] in
	 * declaration order, so the constant order mirrors the button order.
	 */
	public static final String SAVE_REPORT = "save_report";
	public static final String MODIFY_USER = "modify_user";
	public static final String CLEAR_ACCNTNG = "clear_accntng";
	public static final String ACCEPT = "accept";
	public static final String CANCEL = "cancel";
	
	/**
	 * Method that builds the form metadata information
	 * @return FormMetadata
	 */
	public static FormMetadata createInstance() {
		
		// Form Metadata
		FormMetadata formMetadata = new FormMetadata();
		// Form members
		formMetadata.setFormName("DMCS");
		// The form help tag mcs_help is given to the region below as well. Individual fields carry
		// their own tag or an empty string.
		formMetadata.setFormLabel("Multi-Coded Squelch Table");
		formMetadata.setFormHelpTag("mcs_help");
		formMetadata.setFormEnabled(true);
		
		// Create array of field info
		FieldInfo[] fields = new FieldInfo[11];
		
		// Field metadata
		formMetadata.setFields(fields);
		
		// Field information
		fields[0] = new FieldInfo();
		// The first three fields have empty help tags. Their attributes give them the fixed
		// pictures XXXXXXXXXX, UU/UU/UUUU and UU:UU:UU, sized 10, 10 and 8 characters.
		fields[0].setFieldName(SERIAL_NUMBER);
		fields[0].setLabel("Station Serial Number:");
		fields[0].setUnit("");
		fields[0].setHelpTag("");
		fields[0].setColumn(-1);  // flag to not set
		fields[0].setRow(-1);  // flag to not set
		fields[0].setRowCount(-1);  // flag to not set
		fields[0].setEnabled(true);
		fields[0].setVisible(true);
				
		fields[1] = new FieldInfo();
		fields[1].setFieldName(MCS_DATE);
		fields[1].setLabel("Station Date:");
		fields[1].setUnit("");
		fields[1].setHelpTag("");
		fields[1].setColumn(-1);  // flag to not set
		fields[1].setRow(-1);  // flag to not set
		fields[1].setRowCount(-1);  // flag to not set
		fields[1].setEnabled(true);
		fields[1].setVisible(true);
			
		fields[2] = new FieldInfo();
		fields[2].setFieldName(MCS_TIME);
		fields[2].setLabel("Station Time:");
		fields[2].setUnit("");
		fields[2].setHelpTag("");
		fields[2].setColumn(-1);  // flag to not set
		fields[2].setRow(-1);  // flag to not set
		fields[2].setRowCount(-1);  // flag to not set
		fields[2].setEnabled(true);
		fields[2].setVisible(true);
				
		fields[3] = new FieldInfo();
		// Its attribute allows two characters (picture XX), the same width as the entry-number
		// column of the region.
		fields[3].setFieldName(ENTRY_NO);
		fields[3].setLabel("Modify Entry #");
		fields[3].setUnit("");
		fields[3].setHelpTag("");
		fields[3].setColumn(-1);  // flag to not set
		fields[3].setRow(-1);  // flag to not set
		fields[3].setRowCount(-1);  // flag to not set
		fields[3].setEnabled(true);
		fields[3].setVisible(true);
		
		fields[4] = new FieldInfo();
		// Rx and Tx each use a pair of fields: a type chosen from a list, then a code field with
		// an empty label. The visible Rx or Tx label therefore comes from the type field alone.
		// Both type fields share the help tag mcs_code_type_help, and both code fields share
		// mcs_code_help.
		fields[4].setFieldName(RX_SQUELCH_TYPE);
		fields[4].setLabel("Rx");
		fields[4].setUnit("");
		fields[4].setHelpTag("mcs_code_type_help");
		fields[4].setColumn(-1);  // flag to not set
		fields[4].setRow(-1);  // flag to not set
		fields[4].setRowCount(-1);  // flag to not set
		fields[4].setEnabled(true);
		fields[4].setVisible(true);
		// The longest choice, DPL, is three characters, which fits the attribute length of 3 given
		// to this field.
		fields[4].setClist(new String[] { "PL", "DPL" });
		
		fields[5] = new FieldInfo();
		fields[5].setFieldName(RX_CODE);
		fields[5].setLabel("");
		fields[5].setUnit("");
		fields[5].setHelpTag("mcs_code_help");
		fields[5].setColumn(-1);  // flag to not set
		fields[5].setRow(-1);  // flag to not set
		fields[5].setRowCount(-1);  // flag to not set
		fields[5].setEnabled(true);
		fields[5].setVisible(true);
		// Each entry is nine characters (two spaces, a dash, three spaces, three digits), exactly
		// the attribute length 9 for this field. Entries run from highest to lowest number. The Tx
		// list below is the same literal, so keeping the two alike means editing both.
		fields[5].setClist(new String[] { "  -   754",
						"  -   743", "  -   734", "  -   732", "  -   731",
						"  -   723", "  -   712", "  -   703", "  -   664",
						"  -   662", "  -   654", "  -   646", "  -   632",
						"  -   631", "  -   627", "  -   624", "  -   612",
						"  -   606", "  -   565", "  -   546", "  -   532",
						"  -   516", "  -   506", "  -   503", "  -   466",
						"  -   465", "  -   464", "  -   445", "  -   432",
						"  -   431", "  -   423", "  -   413", "  -   412",
						"  -   411", "  -   371", "  -   365", "  -   364",
						"  -   351", "  -   346", "  -   343", "  -   331",
						"  -   315", "  -   311", "  -   306", "  -   271",
						"  -   265", "  -   263", "  -   261", "  -   251",
						"  -   245", "  -   244", "  -   243", "  -   226",
						"  -   223", "  -   205", "  -   174", "  -   172",
						"  -   165", "  -   162", "  -   156", "  -   155",
						"  -   152", "  -   143", "  -   134", "  -   132",
						"  -   131", "  -   125", "  -   116", "  -   115",
						"  -   114", "  -   074", "  -   073", "  -   072",
						"  -   071", "  -   065", "  -   054", "  -   051",
						"  -   047", "  -   043", "  -   032", "  -   031",
						"  -   026", "  -   025", "  -   023" });
		
		fields[6] = new FieldInfo();
		// Mirrors fields[4] in every setting except the field name and the Tx label.
		fields[6].setFieldName(TX_SQUELCH_TYPE);
		fields[6].setLabel("Tx");
		fields[6].setUnit("");
		fields[6].setHelpTag("mcs_code_type_help");
		fields[6].setColumn(-1);  // flag to not set
		fields[6].setRow(-1);  // flag to not set
		fields[6].setRowCount(-1);  // flag to not set
		fields[6].setEnabled(true);
		fields[6].setVisible(true);
		fields[6].setClist(new String[] { "PL", "DPL" });
		
		fields[7] = new FieldInfo();
		fields[7].setFieldName(TX_CODE);
		fields[7].setLabel("");
		fields[7].setUnit("");
		fields[7].setHelpTag("mcs_code_help");
		fields[7].setColumn(-1);  // flag to not set
		fields[7].setRow(-1);  // flag to not set
		fields[7].setRowCount(-1);  // flag to not set
		fields[7].setEnabled(true);
		fields[7].setVisible(true);
		// Same literal as the Rx code list, built as a separate array, so changing one array at
		// run time leaves the other as it is.
		fields[7].setClist(new String[] { "  -   754",
				"  -   743", "  -   734", "  -   732", "  -   731",
				"  -   723", "  -   712", "  -   703", "  -   664",
				"  -   662", "  -   654", "  -   646", "  -   632",
				"  -   631", "  -   627", "  -   624", "  -   612",
				"  -   606", "  -   565", "  -   546", "  -   532",
				"  -   516", "  -   506", "  -   503", "  -   466",
				"  -   465", "  -   464", "  -   445", "  -   432",
				"  -   431", "  -   423", "  -   413", "  -   412",
				"  -   411", "  -   371", "  -   365", "  -   364",
				"  -   351", "  -   346", "  -   343", "  -   331",
				"  -   315", "  -   311", "  -   306", "  -   271",
				"  -   265", "  -   263", "  -   261", "  -   251",
				"  -   245", "  -   244", "  -   243", "  -   226",
				"  -   223", "  -   205", "  -   174", "  -   172",
				"  -   165", "  -   162", "  -   156", "  -   155",
				"  -   152", "  -   143", "  -   134", "  -   132",
				"  -   131", "  -   125", "  -   116", "  -   115",
				"  -   114", "  -   074", "  -   073", "  -   072",
				"  -   071", "  -   065", "  -   054", "  -   051",
				"  -   047", "  -   043", "  -   032", "  -   031",
				"  -   026", "  -   025", "  -   023" });
		
		fields[8] = new FieldInfo();
		// User access is picked from a choice list rather than typed, as the tool tip on its
		// attribute tells the user.
		fields[8].setFieldName(ACCESS);
		fields[8].setLabel("User Access");
		fields[8].setUnit("");
		fields[8].setHelpTag("mcs_access_help");
		fields[8].setColumn(-1);  // flag to not set
		fields[8].setRow(-1);  // flag to not set
		fields[8].setRowCount(-1);  // flag to not set
		fields[8].setEnabled(true);
		fields[8].setVisible(true);
		// DISABLED is the longest choice at eight characters, which matches the attribute length 8
		// for ACCESS.
		fields[8].setClist(new String[] { "DISABLED", "ENABLED", "GATED", "DELETE" });
		
		fields[9] = new FieldInfo();
		fields[9].setFieldName(KEEP_DIALOG);
		fields[9].setLabel("");
		fields[9].setUnit("");
		fields[9].setHelpTag("");
		// Both ends of the range are 0, so the minimum and maximum name the single value 0.
		fields[9].setMinValue(0);
		fields[9].setMaxValue(0);
		fields[9].setColumn(-1);  // flag to not set
		fields[9].setRow(-1);  // flag to not set
		fields[9].setRowCount(-1);  // flag to not set
		fields[9].setEnabled(true);
		fields[9].setVisible(true);
		
		fields[10] = new FieldInfo();
		// This entry stands for the scrolling table, not a single value. Only its name and row
		// count are set, and other properties keep FieldInfo's defaults. Its name equals the
		// region name mcs_entry, and its count of 12 equals the rows given to regions[0].
		fields[10].setFieldName(MCS_ENTRY);
		fields[10].setRowCount(12);
		
		// Field Attributes
		FieldAttribute[] fieldAttributes = new FieldAttribute[11];
		
		// Field Metadata
		formMetadata.setFieldAttributes(fieldAttributes);
		
		// Field Metadata
		fieldAttributes[0] = new FieldAttribute();
		// Attributes follow fields[0] to fields[10] by index and name. For indexes 0 to 8 the
		// length equals the picture's character count; for example UU/UU/UUUU has 10 characters
		// and length 10.
		fieldAttributes[0].setFieldName(SERIAL_NUMBER);
		fieldAttributes[0].setToolTip("");
		fieldAttributes[0].setLength(10);
		fieldAttributes[0].setFieldPicture("XXXXXXXXXX");
		
		fieldAttributes[1] = new FieldAttribute();
		fieldAttributes[1].setFieldName(MCS_DATE);
		fieldAttributes[1].setToolTip("");
		fieldAttributes[1].setLength(10);
		fieldAttributes[1].setFieldPicture("UU/UU/UUUU");
		
		fieldAttributes[2] = new FieldAttribute();
		fieldAttributes[2].setFieldName(MCS_TIME);
		fieldAttributes[2].setToolTip("");
		fieldAttributes[2].setLength(8);
		fieldAttributes[2].setFieldPicture("UU:UU:UU");
		
		fieldAttributes[3] = new FieldAttribute();
		fieldAttributes[3].setFieldName(ENTRY_NO);
		fieldAttributes[3].setToolTip("");
		fieldAttributes[3].setLength(2);
		fieldAttributes[3].setFieldPicture("XX");
		
		fieldAttributes[4] = new FieldAttribute();
		fieldAttributes[4].setFieldName(RX_SQUELCH_TYPE);
		// The tool tips on the four Rx/Tx fields point the user at the arrow keys, because those
		// fields take their values from choice lists.
		fieldAttributes[4].setToolTip("Use Up/Dn Arrows To Select A Valid MCS Code Type.");
		fieldAttributes[4].setLength(3);
		fieldAttributes[4].setFieldPicture("XXX");
		
		fieldAttributes[5] = new FieldAttribute();
		fieldAttributes[5].setFieldName(RX_CODE);
		fieldAttributes[5].setToolTip("Use Up/Dn Arrows To Select A Valid MCS Rx Code.");
		fieldAttributes[5].setLength(9);
		fieldAttributes[5].setFieldPicture("XXXXXXXXX");
		
		fieldAttributes[6] = new FieldAttribute();
		fieldAttributes[6].setFieldName(TX_SQUELCH_TYPE);
		fieldAttributes[6].setToolTip("Use Up/Dn Arrows To Select A Valid MCS Code Type.");
		fieldAttributes[6].setLength(3);
		fieldAttributes[6].setFieldPicture("XXX");
		
		fieldAttributes[7] = new FieldAttribute();
		fieldAttributes[7].setFieldName(TX_CODE);
		fieldAttributes[7].setToolTip("Use Up/Dn Arrows To Select A Valid MCS Tx Code.");
		fieldAttributes[7].setLength(9);
		fieldAttributes[7].setFieldPicture("XXXXXXXXX");
		
		fieldAttributes[8] = new FieldAttribute();
		fieldAttributes[8].setFieldName(ACCESS);
		fieldAttributes[8].setToolTip("Use Up/Dn Arrows To Select MCS User Access Mode.");
		fieldAttributes[8].setLength(8);
		fieldAttributes[8].setFieldPicture("XXXXXXXX");
		
		fieldAttributes[9] = new FieldAttribute();
		fieldAttributes[9].setFieldName(KEEP_DIALOG);
		fieldAttributes[9].setToolTip("");
		fieldAttributes[9].setLength(2);
		fieldAttributes[9].setFieldPicture("9");
		
		fieldAttributes[10] = new FieldAttribute();
		// The table placeholder gets zero length and an empty picture, matching the bare FieldInfo
		// at fields[10].
		fieldAttributes[10].setFieldName(MCS_ENTRY);
		fieldAttributes[10].setToolTip("");
		fieldAttributes[10].setLength(0);
		fieldAttributes[10].setFieldPicture("");
		
		// Scrollable Regions
		ScrollableRegion[] regions = new ScrollableRegion[1];
		
		// Scrollable Regions
		formMetadata.setRegions(regions);
		
		// Region Metadata
		regions[0] = new ScrollableRegion();
		// The literal here equals MCS_ENTRY, which is how fields[10] and fieldAttributes[10] share
		// a name with this region.
		regions[0].setRegionName("mcs_entry");
		// Twelve rows, the same count set on fields[10]. Changing one without the other leaves
		// them out of step.
		regions[0].setRows(12);
		regions[0].setRegionHelpTag("mcs_help");
		
		// Create array of scrollfields
		FieldInfo[] scrollableFields = new FieldInfo[8];
		
		// Region Metadata
		regions[0].setFields(scrollableFields);
		
		// MCS ENTRY Fields
		scrollableFields[0] = new FieldInfo();
		// Columns are numbered 0 to 7 in array order. Only the column is fixed; row and row count
		// keep the not-set flag used for form fields.
		scrollableFields[0].setFieldName(SR0_ENTRY_NO);
		scrollableFields[0].setLabel("#");
		scrollableFields[0].setHelpTag("mcs_entry_help");
		scrollableFields[0].setColumn(0);
		scrollableFields[0].setRow(-1); // flag to not set
		scrollableFields[0].setRowCount(-1 ); // flag to not set
		scrollableFields[0].setEnabled(true);
		scrollableFields[0].setVisible(true);
		
		scrollableFields[1] = new FieldInfo();
		scrollableFields[1].setFieldName(SR0_RX_SQ);
		scrollableFields[1].setLabel("Rx Type");
		scrollableFields[1].setHelpTag("");
		scrollableFields[1].setColumn(1);
		scrollableFields[1].setRow(-1); // flag to not set
		scrollableFields[1].setRowCount(-1 ); // flag to not set
		scrollableFields[1].setEnabled(true);
		scrollableFields[1].setVisible(true);
		
		scrollableFields[2] = new FieldInfo();
		scrollableFields[2].setFieldName(SR0_RX_CODE);
		// The table labels the code columns Freq/Code, while the form's code fields have empty
		// labels.
		scrollableFields[2].setLabel("Rx Freq/Code");
		scrollableFields[2].setHelpTag("");
		scrollableFields[2].setColumn(2);
		scrollableFields[2].setRow(-1); // flag to not set
		scrollableFields[2].setRowCount(-1 ); // flag to not set
		scrollableFields[2].setEnabled(true);
		scrollableFields[2].setVisible(true);
		
		scrollableFields[3] = new FieldInfo();
		scrollableFields[3].setFieldName(SR0_TX_SQ);
		scrollableFields[3].setLabel("Tx Type");
		scrollableFields[3].setHelpTag("");
		scrollableFields[3].setColumn(3);
		scrollableFields[3].setRow(-1); // flag to not set
		scrollableFields[3].setRowCount(-1 ); // flag to not set
		scrollableFields[3].setEnabled(true);
		scrollableFields[3].setVisible(true);
		
		scrollableFields[4] = new FieldInfo();
		scrollableFields[4].setFieldName(SR0_TX_CODE);
		scrollableFields[4].setLabel("Tx Freq/Code");
		scrollableFields[4].setHelpTag("");
		scrollableFields[4].setColumn(4);
		scrollableFields[4].setRow(-1); // flag to not set
		scrollableFields[4].setRowCount(-1 ); // flag to not set
		scrollableFields[4].setEnabled(true);
		scrollableFields[4].setVisible(true);
		
		scrollableFields[5] = new FieldInfo();
		scrollableFields[5].setFieldName(SR0_ACCESS);
		scrollableFields[5].setLabel("User Access");
		scrollableFields[5].setHelpTag("");
		scrollableFields[5].setColumn(5);
		scrollableFields[5].setRow(-1); // flag to not set
		scrollableFields[5].setRowCount(-1 ); // flag to not set
		scrollableFields[5].setEnabled(true);
		scrollableFields[5].setVisible(true);
		
		scrollableFields[6] = new FieldInfo();
		scrollableFields[6].setFieldName(SR0_TIME_USED);
		scrollableFields[6].setLabel("Total Time Used");
		scrollableFields[6].setHelpTag("");
		scrollableFields[6].setColumn(6);
		scrollableFields[6].setRow(-1); // flag to not set
		scrollableFields[6].setRowCount(-1 ); // flag to not set
		scrollableFields[6].setEnabled(true);
		scrollableFields[6].setVisible(true);
		
		scrollableFields[7] = new FieldInfo();
		// The last column is 7, so the region's eight FieldInfo slots are all filled.
		scrollableFields[7].setFieldName(SR0_NO_OF_CALLS);
		scrollableFields[7].setLabel("Number of Calls");
		scrollableFields[7].setHelpTag("");
		scrollableFields[7].setColumn(7);
		scrollableFields[7].setRow(-1); // flag to not set
		scrollableFields[7].setRowCount(-1 ); // flag to not set
		scrollableFields[7].setEnabled(true);
		scrollableFields[7].setVisible(true);
		
		// Field Attributes
		FieldAttribute[] dataAttrs2 = new FieldAttribute[8];
		
		// Region Metadata
		regions[0].setFieldAttributes(dataAttrs2);
		
		dataAttrs2[0] = new FieldAttribute();
		// The region's attributes follow scrollableFields by index and name. Only this
		// entry-number column has a tool tip, which tells the user how to pick a row to modify.
		dataAttrs2[0].setFieldName(SR0_ENTRY_NO);
		dataAttrs2[0].setToolTip("Use Up/Dn Arrows To Highlight Entry, And Press F5 To Modify.");
		dataAttrs2[0].setLength(2);
		dataAttrs2[0].setFieldPicture("XX");
		
		dataAttrs2[1] = new FieldAttribute();
		dataAttrs2[1].setFieldName(SR0_RX_SQ);
		dataAttrs2[1].setToolTip("");
		dataAttrs2[1].setLength(3);
		dataAttrs2[1].setFieldPicture("XXX");
		
		dataAttrs2[2] = new FieldAttribute();
		dataAttrs2[2].setFieldName(SR0_RX_CODE);
		dataAttrs2[2].setToolTip("");
		// The Rx and Tx code columns are nine characters wide, the same width as the code choice
		// entries in the form fields.
		dataAttrs2[2].setLength(9);
		dataAttrs2[2].setFieldPicture("XXXXXXXXX");
		
		dataAttrs2[3] = new FieldAttribute();
		dataAttrs2[3].setFieldName(SR0_TX_SQ);
		dataAttrs2[3].setToolTip("");
		dataAttrs2[3].setLength(3);
		dataAttrs2[3].setFieldPicture("XXX");
		
		dataAttrs2[4] = new FieldAttribute();
		dataAttrs2[4].setFieldName(SR0_TX_CODE);
		dataAttrs2[4].setToolTip("");
		dataAttrs2[4].setLength(9);
		dataAttrs2[4].setFieldPicture("XXXXXXXXX");
		
		dataAttrs2[5] = new FieldAttribute();
		dataAttrs2[5].setFieldName(SR0_ACCESS);
		dataAttrs2[5].setToolTip("");
		dataAttrs2[5].setLength(8);
		dataAttrs2[5].setFieldPicture("XXXXXXXX");
		
		dataAttrs2[6] = new FieldAttribute();
		dataAttrs2[6].setFieldName(SR0_TIME_USED);
		dataAttrs2[6].setToolTip("");
		dataAttrs2[6].setLength(10);
		// Ten characters fit the picture UUUU:UU:UU: four places before the first colon and two
		// after each colon.
		dataAttrs2[6].setFieldPicture("UUUU:UU:UU");
		
		dataAttrs2[7] = new FieldAttribute();
		dataAttrs2[7].setFieldName(SR0_NO_OF_CALLS);
		dataAttrs2[7].setToolTip("");
		dataAttrs2[7].setLength(6);
		// Six characters, matching the six places in the picture UUUUUU.
		dataAttrs2[7].setFieldPicture("UUUUUU");
		
		// Buttons
		ButtonActionInfo[] buttons = new ButtonActionInfo[6];
		
		//  Button Metadata
		formMetadata.setButtons(buttons);
		
		// Buttons appear in array order: Help, Save Report, Modify User, Clear Accounting, Accept,
		// Cancel. Every one starts enabled and visible.
		buttons[0] = new ButtonActionInfo();
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		
		buttons[1] = new ButtonActionInfo();
		buttons[1].setActionName(SAVE_REPORT);
		buttons[1].setActionLabel("Save Report");
		buttons[1].setActionEnabled(true);
		buttons[1].setButtonVisible(true);
		
		buttons[2] = new ButtonActionInfo();
		buttons[2].setActionName(MODIFY_USER);
		buttons[2].setActionLabel("Modify User");
		buttons[2].setActionEnabled(true);
		buttons[2].setButtonVisible(true);
		
		buttons[3] = new ButtonActionInfo();
		buttons[3].setActionName(CLEAR_ACCNTNG);
		buttons[3].setActionLabel("Clear Accounting");
		buttons[3].setActionEnabled(true);
		buttons[3].setButtonVisible(true);
		
		buttons[4] = new ButtonActionInfo();
		buttons[4].setActionName(ACCEPT);
		buttons[4].setActionLabel("Accept");
		buttons[4].setActionEnabled(true);
		buttons[4].setButtonVisible(true);
		
		buttons[5] = new ButtonActionInfo();
		buttons[5].setActionName(CANCEL);
		buttons[5].setActionLabel("Cancel");
		buttons[5].setActionEnabled(true);
		buttons[5].setButtonVisible(true);
		
		// Every object in the result, including each choice-list array, is built fresh in this
		// call. A caller can change the returned form without affecting later calls.
		return formMetadata;
	}
	
}
