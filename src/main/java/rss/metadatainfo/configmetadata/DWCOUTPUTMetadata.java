/*
 * Builds the description of the wildcard output screen as a FormMetadata, created fresh on each
 * call to the static createInstance with no state kept between calls. The form has three group
 * selectors, each followed by its active-level selector, then a one-character dummy field and an
 * entry for the scroll region. Each FieldInfo has a FieldAttribute with the same name at the same
 * index in a parallel array. The scroll region repeats that pairing for its four columns, and two
 * buttons are added last.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;

public class DWCOUTPUTMetadata
{
	/**
	 * Field-name keys. The top-level fields below are named with literal strings equal to these
	 * values, so a rename has to change both places.
	 */
	public static final String CHANNEL_GROUP = "channel_group";
	public static final String CHNL_ACT_LEVEL="chnl_act_level";
	public static final String MCS_GROUP = "mcs_group";
	public static final String MCS_ACT_LEVEL="mcs_act_level";
	public static final String ACT_GROUP = "act_group";
	public static final String ACT_ACT_LEVEL="act_act_level";
	public static final String DUMMY_STRING = "dummy_string";
	public static final String WC_OUTPUT_REC = "wc_output_rec";
	/**
	 * Column names for the scroll region. Unlike the keys above, these constants are passed
	 * straight to setFieldName.
	 */
	public static final String SR0_OUTPUT_NO = "output_no";
	public static final String SR0_OUTPUT_TYPE="output_type";
	public static final String SR0_ACT_LEVEL="act_level";
	public static final String SR0_OUTPUT_GRP_DEF="output_grp_def";

	/**
	 * Action names for the two buttons built at the end of createInstance.
	 */
	public static final String HELP = "help";
	public static final String SET_TO_DEFAULT = "set_to_default";

	public static FormMetadata createInstance()
	{
		FormMetadata fmd = new FormMetadata();

		// Form Attributes
		fmd.setFormName("DWCOUTPUT");
		fmd.setFormLabel("WildCard Output");
		fmd.setFormHelpTag("wc_output_screen_help");
		fmd.setFormEnabled(true);

		// Field Info
		FieldInfo[] fis = new FieldInfo[8];
		FieldInfo fi;
		fmd.setFields(fis);

		fis[0] = new FieldInfo(); // Channel Group
		fi = fis[0];
		fi.setFieldName("channel_group");
		fi.setLabel("Binary Group:");
		fi.setUnit("");
		fi.setHelpTag("wc_out_grp_help");
		fi.setColumn(-1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);
		// Eight choices, NONE plus groups 1 to 7. The longest, "6(OUTPUTS 7-10)", is 15
		// characters, which matches the length of 15 given to this field's attribute.
		fi.setClist( new String[] {"NONE","1(OUTPUTS 1-2)","2(OUTPUTS 1-4)","3(OUTPUTS 5-6)","4(OUTPUTS 1-6)","5(OUTPUTS 7-8)","6(OUTPUTS 7-10)","7(OUTPUTS 3-6)"} );

		fis[1] = new FieldInfo(); // Channel Active Level
		fi = fis[1];
		fi.setFieldName("chnl_act_level");
		fi.setLabel("Active Level:");
		fi.setUnit("");
		fi.setHelpTag("grp_act_level_help");
		fi.setColumn(-1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);
		// Three choices with an empty first entry, unlike the scroll region's level list, which
		// offers only LO and HI.
		fi.setClist( new String[] {"","LO","HI"} );

		fis[2] = new FieldInfo(); // MCS Group
		fi = fis[2];
		fi.setFieldName("mcs_group");
		fi.setLabel("Binary Group:");
		fi.setUnit("");
		fi.setHelpTag("wc_out_grp_help");
		fi.setColumn(-1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);
		fi.setClist( new String[] {"NONE","1(OUTPUTS 1-2)","2(OUTPUTS 1-4)","3(OUTPUTS 5-6)","4(OUTPUTS 1-6)","5(OUTPUTS 7-8)","6(OUTPUTS 7-10)","7(OUTPUTS 3-6)"} );

		fis[3] = new FieldInfo(); // MCS Active Level
		fi = fis[3];
		fi.setFieldName("mcs_act_level");
		fi.setLabel("Active Level:");
		fi.setUnit("");
		fi.setHelpTag("grp_act_level_help");
		fi.setColumn(-1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);
		fi.setClist( new String[] {"","LO","HI"} );

		fis[4] = new FieldInfo(); // ACT Group
		fi = fis[4];
		fi.setFieldName("act_group");
		fi.setLabel("Binary Group:");
		fi.setUnit("");
		fi.setHelpTag("wc_out_grp_help");
		fi.setColumn(-1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);
		fi.setClist( new String[] {"NONE","1(OUTPUTS 1-2)","2(OUTPUTS 1-4)","3(OUTPUTS 5-6)","4(OUTPUTS 1-6)","5(OUTPUTS 7-8)","6(OUTPUTS 7-10)","7(OUTPUTS 3-6)"} );

		fis[5] = new FieldInfo(); // ACT Active Level
		fi = fis[5];
		fi.setFieldName("act_act_level");
		fi.setLabel("Active Level:");
		fi.setUnit("");
		fi.setHelpTag("grp_act_level_help");
		fi.setColumn(-1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);
		fi.setClist( new String[] {"","LO","HI"} );

		fis[6] = new FieldInfo(); // Dummy
		fi = fis[6];
		fi.setFieldName("dummy_string");
		fi.setLabel("");
		fi.setUnit("");
		fi.setHelpTag("");
		fi.setColumn(-1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);

		fis[7] = new FieldInfo(); // scroll region
		fi = fis[7];
		fi.setFieldName("wc_output_rec");
		// Only the name and row count are set for this entry. The row count of 10 matches the 10
		// rows given to the region below, so the two values should change together.
		fi.setRowCount(10);

		// Field Attributes
		FieldAttribute[] fas = new FieldAttribute[8];
		FieldAttribute fa;
		fmd.setFieldAttributes(fas);

		fas[0] = new FieldAttribute(); // Channel Group
		fa = fas[0];
		fa.setFieldName("channel_group");
		fa.setToolTip("Use Up/Dn Arrow Keys To Select Channel Group");
		// Length equals the number of X characters in the picture (15 here). Keep the two equal
		// when widening the field.
		fa.setLength(15);
		fa.setFieldPicture("XXXXXXXXXXXXXXX");

		fas[1] = new FieldAttribute(); // Channel Active Level
		fa = fas[1];
		fa.setFieldName("chnl_act_level");
		fa.setToolTip("Use Up/Dn Arrow Keys To Select Active Level");
		// Two characters, enough for the longest level choice, LO or HI.
		fa.setLength(2);
		fa.setFieldPicture("XX");

		fas[2] = new FieldAttribute(); // MCS Group
		fa = fas[2];
		fa.setFieldName("mcs_group");
		fa.setToolTip("Use Up/Dn Arrow Keys To Select MCS Group");
		fa.setLength(15);
		fa.setFieldPicture("XXXXXXXXXXXXXXX");

		fas[3] = new FieldAttribute(); // MCS Active Level
		fa = fas[3];
		fa.setFieldName("mcs_act_level");
		fa.setToolTip("Use Up/Dn Arrow Keys To Select Active Level");
		fa.setLength(2);
		fa.setFieldPicture("XX");

		fas[4] = new FieldAttribute(); // ACT Group
		fa = fas[4];
		fa.setFieldName("act_group");
		fa.setToolTip("Use Up/Dn Arrow Keys To Select ACT Group");
		fa.setLength(15);
		fa.setFieldPicture("XXXXXXXXXXXXXXX");

		fas[5] = new FieldAttribute(); // ACT Active Level
		fa = fas[5];
		fa.setFieldName("act_act_level");
		fa.setToolTip("Use Up/Dn Arrow Keys To Select Active Level");
		fa.setLength(2);
		fa.setFieldPicture("XX");

		fas[6] = new FieldAttribute(); // dummy string
		fa = fas[6];
		fa.setFieldName("dummy_string");
		fa.setToolTip("");
		// One character, matching the single X of its picture.
		fa.setLength(1);
		fa.setFieldPicture("X");

		fas[7] = new FieldAttribute(); // Scroll Region
		fa = fas[7];
		fa.setFieldName("wc_output_rec");
		fa.setToolTip("");
		// Zero length and an empty picture, because this entry only names the scroll region; its
		// columns get their own attributes below.
		fa.setLength(0);
		fa.setFieldPicture("");

		// Scroll Regions
		ScrollableRegion[] srs = new ScrollableRegion[1];
		ScrollableRegion sr;
		fmd.setRegions(srs);

		srs[0] = new ScrollableRegion(); // Scroll Region
		sr = srs[0];
		sr.setRegionName("wc_output_rec");
		// Ten rows, the same as the row count set on the wc_output_rec field.
		sr.setRows(10);
		sr.setRegionHelpTag("");

		// Using the Scroll Table Support
		FieldInfo[] srfis = new FieldInfo[4];
		sr.setFields(srfis);

		srfis[0] = new FieldInfo();	// Aux Output
		fi = srfis[0];
		fi.setFieldName(SR0_OUTPUT_NO);
		fi.setLabel("Aux Output");
		fi.setHelpTag("");
		fi.setColumn(0);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);

		srfis[1] = new FieldInfo();	// HW Output Type
		fi = srfis[1];
		fi.setFieldName(SR0_OUTPUT_TYPE);
		fi.setLabel("HW Output Type");
		fi.setHelpTag("");
		fi.setColumn(1);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);

		srfis[2] = new FieldInfo(); // Active Level
		fi = srfis[2];
		fi.setFieldName(SR0_ACT_LEVEL);
		fi.setLabel("Active Level");
		fi.setHelpTag("wc_act_level_help");
		fi.setColumn(2);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);
		// The only column with a choice list; both values fit the length of 2 given in its
		// attribute.
		fi.setClist( new String[] {"LO","HI"} );

		srfis[3] = new FieldInfo();	// Group Definition
		fi = srfis[3];
		fi.setFieldName(SR0_OUTPUT_GRP_DEF);
		fi.setLabel("Group Definition");
		fi.setHelpTag("");
		fi.setColumn(3);
		fi.setRow(-1);
		fi.setRowCount(-1);
		fi.setEnabled(true);
		fi.setVisible(true);


		FieldAttribute[] srfas;

		// Field Attributes
		srfas = new FieldAttribute[4];
		sr.setFieldAttributes(srfas);

		fa = new FieldAttribute(); // Aux Output
		srfas[0] = fa;
		fa.setFieldName(SR0_OUTPUT_NO);
		fa.setToolTip("");
		fa.setLength(2);
		fa.setFieldPicture("XX");

		fa = new FieldAttribute(); // HW Output Type
		srfas[1] = fa;
		fa.setFieldName(SR0_OUTPUT_TYPE);
		fa.setToolTip("");
		// 17 characters, matching the 17 X characters of the picture.
		fa.setLength(17);
		fa.setFieldPicture("XXXXXXXXXXXXXXXXX");

		fa = new FieldAttribute(); // Active Level
		srfas[2] = fa;
		fa.setFieldName(SR0_ACT_LEVEL);
		fa.setToolTip("Use Up/Dn Arrow Keys To Select Active Level");
		fa.setLength(2);
		fa.setFieldPicture("XX");

		fa = new FieldAttribute(); // Group Definition
		srfas[3] = fa;
		fa.setFieldName(SR0_OUTPUT_GRP_DEF);
		fa.setToolTip("");
		// 14 characters, matching the 14 X characters of the picture.
		fa.setLength(14);
		fa.setFieldPicture("XXXXXXXXXXXXXX");

		// Button Action Info
		ButtonActionInfo[] bais = new ButtonActionInfo[2];
		ButtonActionInfo bai;
		fmd.setButtons(bais);

		bais[0] = new ButtonActionInfo();
		bai = bais[0];
		bai.setActionName(HELP);
		bai.setActionLabel("Help");
		bai.setActionEnabled(true);
		bai.setButtonVisible(true);

		bais[1] = new ButtonActionInfo();
		bai = bais[1];
		bai.setActionName(SET_TO_DEFAULT);
		bai.setActionLabel("Set To Default");
		bai.setActionEnabled(true);
		bai.setButtonVisible(true);


		return fmd;
	}

}
