/*
 * Builds the form description for the DWCINPUT WildCard Input screen in two layers. The first is
 * six primary fields with their attributes. The second is one scrollable region of twelve rows
 * holding four column fields with their own attributes. The last primary entry, WC_INPUT_REC,
 * carries only a name and a row count of 12, and the region uses that same name and row count. Two
 * buttons, Help and Set To Default, are placed at fixed indexes, and each call returns a new form.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;

public class DWCINPUTMetadata
{
	// Primary Attribute Group
	public static final String CHANNEL_GROUP="channel_group";
	public static final String CHNL_ACT_LEVEL="chnl_act_level";
	public static final String ACT_GROUP="act_group";
	public static final String ACT_ACT_LEVEL="act_act_level";
	public static final String DUMMY_STRING="dummy_string";

	// Records
	public static final String WC_INPUT_REC="wc_input_rec";
	
	// Repeating Group Fields
	public static final String SR0_INPUT_NO="input_no";
	public static final String SR0_INPUT_TYPE="input_type";
	public static final String SR0_ACT_LEVEL="act_level";
	public static final String SR0_INPUT_GRP_DEF="input_grp_def";
	
	// Buttons
	public static final String HELP="help";
	public static final String SET_TO_DEFAULT="set_to_default";
		
	/**
	 * Primary fields use row and row count of -1 and column -1, except the record entry. Region
	 * fields instead get explicit columns 0 to 3.
	 */
	public static FormMetadata createInstance()
	{
		int i;
		FormMetadata form = new FormMetadata();
		FieldInfo[] fields;
		ScrollableRegion[] regions;
		FieldAttribute[] fieldAttributes;
		ButtonActionInfo[] buttons;
		FieldInfo[] regionFields;
		FieldAttribute[] regionFieldAttributes;
		
		form.setFormName("DWCINPUT");
		form.setFormLabel("WildCard Input");
		form.setFormHelpTag("wc_input_screen_help");
		form.setFormEnabled(true);

		// Primary Fields
		
		fields=new FieldInfo[6];
		// Six slots: five single-value fields plus the record entry for the repeating group.
		form.setFields(fields);
		
		i=0;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(CHANNEL_GROUP);
		fields[i].setLabel("Binary Group:");
		fields[i].setUnit("");
		fields[i].setHelpTag("wc_input_group");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		// Six choices, NONE plus five input ranges. The same list is repeated literally for
		// ACT_GROUP, so any edit has to be made in both places.
		fields[i].setClist(new String[]{"NONE", "1(INPUTS 1-4)", "2(INPUTS 1-8)", 
				"3(INPUTS 9-10)", "4(INPUTS 9-12)", "5(INPUTS 5-8)"} );

		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(CHNL_ACT_LEVEL);
		fields[i].setLabel("Active Level:");
		fields[i].setUnit("");
		fields[i].setHelpTag("wc_grp_act_level_help");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		// The first choice is an empty string, ahead of LO and HI. The region's own active-level
		// column has no empty choice.
		fields[i].setClist(new String[]{"", "LO", "HI"} );

		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(ACT_GROUP);
		fields[i].setLabel("Binary Group:");
		fields[i].setUnit("");
		fields[i].setHelpTag("wc_input_group");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		fields[i].setClist(new String[]{"NONE", "1(INPUTS 1-4)", "2(INPUTS 1-8)", 
				"3(INPUTS 9-10)", "4(INPUTS 9-12)", "5(INPUTS 5-8)"} );

		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(ACT_ACT_LEVEL);
		fields[i].setLabel("Active Level:");
		fields[i].setUnit("");
		fields[i].setHelpTag("grp_act_level_help");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		fields[i].setClist(new String[]{"", "LO", "HI"} );
		
		++i;
		fields[i] = new FieldInfo();
		// Empty label and help tag, paired with a one-position attribute below.
		fields[i].setFieldName(DUMMY_STRING);
		fields[i].setLabel("");
		fields[i].setUnit("");
		fields[i].setHelpTag("");
		fields[i].setColumn(-1);
		fields[i].setRow(-1);
		fields[i].setRowCount(-1);
		fields[i].setEnabled(true);
		fields[i].setVisible(true);
		
		++i;
		fields[i] = new FieldInfo();
		fields[i].setFieldName(WC_INPUT_REC);
		// Only the name and a row count are set here. Column, row, label and the enabled and
		// visible flags keep whatever FieldInfo starts with. The count of 12 matches the region's
		// setRows(12) below.
		fields[i].setRowCount(12);
		
		fieldAttributes=new FieldAttribute[6];
		form.setFieldAttributes(fieldAttributes);
		
		i=0;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(CHANNEL_GROUP);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Channel Group");
		// Width 15 fits the longest group choices, such as 3(INPUTS 9-10), at 14 characters.
		fieldAttributes[i].setLength(15);
		fieldAttributes[i].setFieldPicture("XXXXXXXXXXXXXXX");
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(CHNL_ACT_LEVEL);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Active Level");
		// Width 2 fits LO and HI; the empty choice needs no width.
		fieldAttributes[i].setLength(2);
		fieldAttributes[i].setFieldPicture("XX");
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(ACT_GROUP);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select ACT Group");
		fieldAttributes[i].setLength(15);
		fieldAttributes[i].setFieldPicture("XXXXXXXXXXXXXXX");
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(ACT_ACT_LEVEL);
		fieldAttributes[i].setToolTip("Use Up/Dn Arrow Keys To Select Active Level");
		fieldAttributes[i].setLength(2);
		fieldAttributes[i].setFieldPicture("XX");
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(DUMMY_STRING);
		fieldAttributes[i].setToolTip("");
		fieldAttributes[i].setLength(1);
		fieldAttributes[i].setFieldPicture("X");
		
		++i;
		fieldAttributes[i] = new FieldAttribute();
		fieldAttributes[i].setFieldName(WC_INPUT_REC);
		fieldAttributes[i].setToolTip("");
		// Zero length and an empty picture for the record entry, which has no label or choice list
		// of its own.
		fieldAttributes[i].setLength(0);
		fieldAttributes[i].setFieldPicture("");
		

		// Repeating Group
		
		regions = new ScrollableRegion[1];
		form.setRegions(regions);
		
		i=0;
		regions[i] = new ScrollableRegion();
		// The region takes the same name as the WC_INPUT_REC primary entry, and twelve rows to
		// match that entry's row count.
		regions[i].setRegionName(WC_INPUT_REC);
		regions[i].setRows(12);
		regions[i].setRegionHelpTag("");
			

		// Four columns, placed left to right by setColumn 0 through 3 in the same order as this
		// array.
		regionFields = new FieldInfo[4];
		regions[i].setFields(regionFields);
		
		int j=0;
		regionFields[j] = new FieldInfo();
		regionFields[j].setFieldName(SR0_INPUT_NO);
		regionFields[j].setLabel("Aux Input");
		regionFields[j].setHelpTag("");
		regionFields[j].setColumn(0);
		regionFields[j].setRow(-1);
		regionFields[j].setRowCount(-1);
		regionFields[j].setEnabled(true);
		regionFields[j].setVisible(true);
		
		++j;
		regionFields[j] = new FieldInfo();
		regionFields[j].setFieldName(SR0_INPUT_TYPE);
		regionFields[j].setLabel("HW Input Type");
		regionFields[j].setHelpTag("");
		regionFields[j].setColumn(1);
		regionFields[j].setRow(-1);
		regionFields[j].setRowCount(-1);
		regionFields[j].setEnabled(true);
		regionFields[j].setVisible(true);
		
		++j;
		regionFields[j] = new FieldInfo();
		regionFields[j].setFieldName(SR0_ACT_LEVEL);
		regionFields[j].setLabel("Active Level");
		regionFields[j].setHelpTag("wc_act_level_help");
		regionFields[j].setColumn(2);
		regionFields[j].setRow(-1);
		regionFields[j].setRowCount(-1);
		regionFields[j].setEnabled(true);
		regionFields[j].setVisible(true);
		// Only LO and HI here, unlike the primary active-level lists, which also allow an empty
		// choice.
		regionFields[j].setClist(new String[]{"LO", "HI"} );
		
		++j;
		regionFields[j] = new FieldInfo();
		regionFields[j].setFieldName(SR0_INPUT_GRP_DEF);
		regionFields[j].setLabel("Group Definition");
		regionFields[j].setHelpTag("");
		regionFields[j].setColumn(3);
		regionFields[j].setRow(-1);
		regionFields[j].setRowCount(-1);
		regionFields[j].setEnabled(true);
		regionFields[j].setVisible(true);
		
		regionFieldAttributes = new FieldAttribute[4];
		// Parallel to regionFields and matched by the same SR0_ name constants. The widths set
		// below apply per column.
		regions[i].setFieldAttributes(regionFieldAttributes);
		
		j=0;
		regionFieldAttributes[j] = new FieldAttribute();
		regionFieldAttributes[j].setFieldName(SR0_INPUT_NO);
		regionFieldAttributes[j].setToolTip("");
		regionFieldAttributes[j].setLength(2);
		regionFieldAttributes[j].setFieldPicture("XX");
		
		++j;
		regionFieldAttributes[j] = new FieldAttribute();
		regionFieldAttributes[j].setFieldName(SR0_INPUT_TYPE);
		regionFieldAttributes[j].setToolTip("");
		regionFieldAttributes[j].setLength(17);
		regionFieldAttributes[j].setFieldPicture("XXXXXXXXXXXXXXXXX");
		
		++j;
		regionFieldAttributes[j] = new FieldAttribute();
		regionFieldAttributes[j].setFieldName(SR0_ACT_LEVEL);
		regionFieldAttributes[j].setToolTip("Use Up/Dn Arrow Keys To Select Active Level");
		regionFieldAttributes[j].setLength(2);
		regionFieldAttributes[j].setFieldPicture("XX");
		
		++j;
		regionFieldAttributes[j] = new FieldAttribute();
		regionFieldAttributes[j].setFieldName(SR0_INPUT_GRP_DEF);
		regionFieldAttributes[j].setToolTip("");
		regionFieldAttributes[j].setLength(14);
		regionFieldAttributes[j].setFieldPicture("XXXXXXXXXXXXXX");

		// The two buttons are filled by literal index rather than the counter used elsewhere.
		// Adding a button means growing this array and writing the next index by hand.
		buttons = new ButtonActionInfo[2];
		form.setButtons(buttons);
		
		buttons[0] = new ButtonActionInfo();
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		
		buttons[1] = new ButtonActionInfo();
		buttons[1].setActionName(SET_TO_DEFAULT);
		buttons[1].setActionLabel("Set To Default");
		buttons[1].setActionEnabled(true);
		buttons[1].setButtonVisible(true);
		
		return form;
	}
}
