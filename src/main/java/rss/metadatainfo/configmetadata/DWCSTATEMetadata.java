/*
 * Builds and returns the layout description of the "DWCSTATE" form ("WildCard Tables"). The form
 * has three State fields, each followed by a value field and joined by two condition fields. It
 * also has two eight-row scrollable tables of command type/value pairs and nine buttons.
 * createInstance is static and keeps no state: each call fills a new FormMetadata from literals,
 * and the name constants above tie each FieldInfo to its FieldAttribute. The form-level field and
 * attribute arrays are parallel, as are the per-region arrays, with the same constant at the same
 * index in both.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;

/**
 * WildCard Tables (DWCSTATE) form meta-data.
 * 
 */
public class DWCSTATEMetadata
{
	
	/** The Constant DESCRIPTION. */
	public final static String DESCRIPTION = "description";
	
	/** The Constant FORM_TITLE. */
	public final static String FORM_TITLE = "form_title";
	
	/** The Constant JUMP_TO_NUMBER. */
	public final static String JUMP_TO_NUMBER = "jump_to_number";
	
	/** The Constant STATE_1. */
	public final static String STATE_1 = "state_1";
	
	/** The Constant STATE_1_VALUE. */
	public final static String STATE_1_VALUE = "state_1_value";
	
	/** The Constant CONDITION_1. */
	public final static String CONDITION_1 = "condition_1";
	
	/** The Constant STATE_2. */
	public final static String STATE_2 = "state_2";
	
	/** The Constant STATE_2_VALUE. */
	public final static String STATE_2_VALUE = "state_2_value";
	
	/** The Constant CONDITION_2. */
	public final static String CONDITION_2 = "condition_2";
	
	/** The Constant STATE_3. */
	public final static String STATE_3 = "state_3";
	
	/** The Constant STATE_3_VALUE. */
	public final static String STATE_3_VALUE = "state_3_value";
	
	/** The Constant ACTION_TABLE. */
	public final static String ACTION_TABLE = "action_table";
	
	/** The Constant SR0_ACTION_TYPE. */
	public final static String SR0_ACTION_TYPE = "action_type";
	
	/** The Constant SR0_ACTION_VALUE. */
	public final static String SR0_ACTION_VALUE = "action_value";
	
	/** The Constant INACTION_TABLE. */
	public final static String INACTION_TABLE = "inaction_table";
	
	/** The Constant SR1_INACTION_TYPE. */
	public final static String SR1_INACTION_TYPE = "inaction_type";
	
	/** The Constant SR1_INACTION_VALUE. */
	public final static String SR1_INACTION_VALUE = "inaction_value";
	
	/** The Constant HELP. */
	public final static String HELP = "help";
	
	/** The Constant CHOICE_LIST. */
	public final static String CHOICE_LIST = "choice_list";
	
	/** The Constant ADD_TABLE. */
	public final static String ADD_TABLE = "add_table";
	
	/** The Constant SET_TO_DEFAULT. */
	public final static String SET_TO_DEFAULT = "set_to_default";
	
	/** The Constant PREV_TABLE. */
	public final static String PREV_TABLE = "prev_table";
	
	/** The Constant NEXT_TABLE. */
	public final static String NEXT_TABLE = "next_table";
	
	/** The Constant DEL_TABLE. */
	public final static String DEL_TABLE = "del_table";
	
	/** The Constant PROGRAMMING_RULES. */
	public final static String PROGRAMMING_RULES = "programming_rules";
	
	/** The Constant ADDT_L_CMDS. */
	public final static String ADDT_L_CMDS = "addt_l_cmds";
	
	/**
	 * Creates the instance.
	 * 
	 * @return the form metadata
	 */
	public static FormMetadata createInstance()
	{
		// A new FormMetadata is created on every call, so each caller gets its own object and none
		// of the arrays built here are shared between calls.
		FormMetadata metadata  = new FormMetadata();
		
		// The form name, label, help tag and enabled flag are set first; everything after this
		// only adds fields, attributes, regions and buttons.
		metadata.setFormName("DWCSTATE");
		metadata.setFormLabel("WildCard Tables");
		metadata.setFormHelpTag("wc_state_cond_act_tbl_help");
		metadata.setFormEnabled( true);

		// Thirteen slots, indices 0 to 12, and every one is assigned below; adding a field means
		// enlarging this array and the attribute array at the same index, or the new slot stays
		// null.
		FieldInfo[] fields = new FieldInfo[13];
		metadata.setFields(fields);
		
		// Every top-level field except the two table placeholders sets column, row and row count
		// to -1, unlike the region fields further down, which use columns 0 and 1.
		fields[0] = new FieldInfo();
		fields[0].setFieldName(DESCRIPTION);
		fields[0].setLabel("Description:");
		fields[0].setUnit("");
		fields[0].setHelpTag("wc_state_description_help");
		fields[0].setColumn( -1 );
		fields[0].setRow( -1 );
		fields[0].setRowCount( -1 );
		fields[0].setEnabled( true );
		fields[0].setVisible( true );
		
		// The title field has an empty label and help tag; its attribute at index 1 gives it 24
		// characters.
		fields[1] = new FieldInfo();
		fields[1].setFieldName(FORM_TITLE);
		fields[1].setLabel("");
		fields[1].setUnit("");
		fields[1].setHelpTag("");
		fields[1].setColumn( -1 );
		fields[1].setRow( -1 );
		fields[1].setRowCount( -1 );
		fields[1].setEnabled( true );
		fields[1].setVisible( true );
		
		// This is the only top-level field given a minimum and maximum: 0 to 999. That bound fits
		// the 3-character "999" picture and the range-checking flag set on fieldAtts[2], so
		// changing one means checking the others.
		fields[2] = new FieldInfo();
		fields[2].setFieldName(JUMP_TO_NUMBER);
		fields[2].setLabel("Jump to Table:");
		fields[2].setUnit("");
		fields[2].setHelpTag("wc_jump_to_help");
		fields[2].setMinValue(0);
		fields[2].setMaxValue(999);
		fields[2].setColumn( -1 );
		fields[2].setRow( -1 );
		fields[2].setRowCount( -1 );
		fields[2].setEnabled( true );
		fields[2].setVisible( true );
		
		// First of three State selectors; STATE_2 and STATE_3 are built the same way with the same
		// help tag and their own copy of the choice list.
		fields[3] = new FieldInfo();
		fields[3].setFieldName(STATE_1);
		fields[3].setLabel("State:");
		fields[3].setUnit("");
		fields[3].setHelpTag("wc_state_help");
		fields[3].setColumn( -1 );
		fields[3].setRow( -1 );
		fields[3].setRowCount( -1 );
		fields[3].setEnabled( true );
		fields[3].setVisible( true );
		// The choice list starts with an empty string, then the state names. The longest entries,
		// such as "EXT WM REFL ALM" and "DGTL LINK ALARM", are 15 characters, exactly the length
		// given to this field in fieldAtts[3]. The same literal list is repeated for STATE_2 and
		// STATE_3 as separate arrays, so an edit here must be made in all three.
		fields[3].setClist( new String[]
		{ 
			"",
			"1PPS TRACK ALM", "1PPS INIT SYNC", "1PPS INIT SRCH",
			"1PPS RT SYNC", "1PPS RT SRCH", "1PPS READY", "ACC CODE TBL",
			"ACC DISABLED", "ANLG LINK ALARM", "ASTRO LINE PTT", "ASTRO RPTR PTT",
			"BATTERY REVERT", "BOOSTER FAIL", "BTRY OVR ALARM", "CLR LINE PTT",
			"CLR RPTR PTT", "COLD RESET", "CONTROL CHN", "CUR CHN", "DATA PTT",
			"DGTL LINK ALARM", "EVENT FLAG 1", "EVENT FLAG 2", "EVENT FLAG 3",
			"EVENT FLAG 4", "EVENT FLAG 5", "EVENT FLAG 6", "EVENT FLAG 7", "EVENT FLAG 8",
			"EVENT FLAG 9", "EVENT FLAG 10", "EVENT FLAG 11", "EVENT FLAG 12",
			"EVENT FLAG 13", "EVENT FLAG 14", "EVENT FLAG 15", "EVENT FLAG 16",
			"EXCITER ALARM", "EXT WM FWD ALM", "EXT WM REFL ALM", "FAILSOFT", "FWD PWR ALARM",
			"HLGT DETECT", "INPUT 1", "INPUT 2", "INPUT 3",	"INPUT 4",
			"INPUT 5", "INPUT 6", "INPUT 7", "INPUT 8", "INPUT 9", "INPUT 10",
			"INPUT 11", "INPUT 12", "INTERCOM", "LINE PTT", "LLGT DETECT",
			"LOCAL PTT", "MAIN", "MCS USER", "MRTI PTT", "OUTPUT 1",
			"OUTPUT 2", "OUTPUT 3", "OUTPUT 4", "OUTPUT 5", "OUTPUT 6",
			"OUTPUT 7", "OUTPUT 8", "OUTPUT 9", "OUTPUT 10", "PA ALARM",
			"PIB ALARM", "PWR SPLY ALARM", "REFL PWR ALARM", "RPTR PTT",
			"RPTR QUAL MET", "RPTR SET UP", "RX ANALOG", "RX1 ALARM",
			"RX ASTRO ID", "RX CAR DETECT", "RX CD DETECT", "RX INHIBITED",
			"RX1 LOCK", "RX PL DETECT", "RX PL DISABLED", "RX QUAL MET",
			"SAM ALARM", "SAM COMMAND", "SCAN SUSPENDED", "SCANNING RX",
			"SECUR LINE PTT", "SECUR RPTR PTT", "STN ALARM", "STN KEYED",
			"TIMER DONE 1", "TIMER DONE 2", "TIMER DONE 3", "TIMER DONE 4",
			"TIMER DONE 5", "TIMER DONE 6", "TIMER DONE 7", "TIMER DONE 8",
			"TIMER DONE 9", "TIMER DONE 10", "TRC TONE", "TX INHIBITED",
			"TX LOCK", "TX PL DISABLED", "TX WL1 CD DET", "UHSO ALARM",
			"WARM RESET", "WL ALARM"

		});
		
		// Value that goes with STATE_1: it has no label, no choice list and no minimum or maximum,
		// and its attribute limits it to a 4-character "9999" picture.
		fields[4] = new FieldInfo();
		fields[4].setFieldName(STATE_1_VALUE);
		fields[4].setLabel("");
		fields[4].setUnit("");
		fields[4].setHelpTag("wc_state_value_help");
		fields[4].setColumn( -1 );
		fields[4].setRow( -1 );
		fields[4].setRowCount( -1 );
		fields[4].setEnabled( true );
		fields[4].setVisible( true );
		
		// Condition that joins the first state to the second; CONDITION_2 plays the same part
		// between the second and third.
		fields[5] = new FieldInfo();
		fields[5].setFieldName(CONDITION_1);
		fields[5].setLabel("Cond:");
		fields[5].setUnit("");
		fields[5].setHelpTag("wc_condition_help");
		fields[5].setColumn( -1 );
		fields[5].setRow( -1 );
		fields[5].setRowCount( -1 );
		fields[5].setEnabled( true );
		fields[5].setVisible( true );
		// Five choices with an empty first entry; the longest, "AND NOT", is 7 characters,
		// matching the length 7 in fieldAtts[5].
		fields[5].setClist( new String[]{ "", "AND", "AND NOT", "OR", "OR NOT" });
		
		// Second State selector, identical to STATE_1 except for its field name.
		fields[6] = new FieldInfo();
		fields[6].setFieldName(STATE_2);
		fields[6].setLabel("State:");
		fields[6].setUnit("");
		fields[6].setHelpTag("wc_state_help");
		fields[6].setColumn( -1 );
		fields[6].setRow( -1 );
		fields[6].setRowCount( -1 );
		fields[6].setEnabled( true );
		fields[6].setVisible( true );
		// Separate copy of the same state list used for STATE_1 and STATE_3.
		fields[6].setClist( new String[]
		{ 
			"",
			"1PPS TRACK ALM", "1PPS INIT SYNC", "1PPS INIT SRCH",
			"1PPS RT SYNC", "1PPS RT SRCH", "1PPS READY", "ACC CODE TBL",
			"ACC DISABLED", "ANLG LINK ALARM", "ASTRO LINE PTT", "ASTRO RPTR PTT",
			"BATTERY REVERT", "BOOSTER FAIL", "BTRY OVR ALARM", "CLR LINE PTT",
			"CLR RPTR PTT", "COLD RESET", "CONTROL CHN", "CUR CHN", "DATA PTT",
			"DGTL LINK ALARM", "EVENT FLAG 1", "EVENT FLAG 2", "EVENT FLAG 3",
			"EVENT FLAG 4", "EVENT FLAG 5", "EVENT FLAG 6", "EVENT FLAG 7", "EVENT FLAG 8",
			"EVENT FLAG 9", "EVENT FLAG 10", "EVENT FLAG 11", "EVENT FLAG 12",
			"EVENT FLAG 13", "EVENT FLAG 14", "EVENT FLAG 15", "EVENT FLAG 16",
			"EXCITER ALARM", "EXT WM FWD ALM", "EXT WM REFL ALM", "FAILSOFT", "FWD PWR ALARM",
			"HLGT DETECT", "INPUT 1", "INPUT 2", "INPUT 3",	"INPUT 4",
			"INPUT 5", "INPUT 6", "INPUT 7", "INPUT 8", "INPUT 9", "INPUT 10",
			"INPUT 11", "INPUT 12", "INTERCOM", "LINE PTT", "LLGT DETECT",
			"LOCAL PTT", "MAIN", "MCS USER", "MRTI PTT", "OUTPUT 1",
			"OUTPUT 2", "OUTPUT 3", "OUTPUT 4", "OUTPUT 5", "OUTPUT 6",
			"OUTPUT 7", "OUTPUT 8", "OUTPUT 9", "OUTPUT 10", "PA ALARM",
			"PIB ALARM", "PWR SPLY ALARM", "REFL PWR ALARM", "RPTR PTT",
			"RPTR QUAL MET", "RPTR SET UP", "RX ANALOG", "RX1 ALARM",
			"RX ASTRO ID", "RX CAR DETECT", "RX CD DETECT", "RX INHIBITED",
			"RX1 LOCK", "RX PL DETECT", "RX PL DISABLED", "RX QUAL MET",
			"SAM ALARM", "SAM COMMAND", "SCAN SUSPENDED", "SCANNING RX",
			"SECUR LINE PTT", "SECUR RPTR PTT", "STN ALARM", "STN KEYED",
			"TIMER DONE 1", "TIMER DONE 2", "TIMER DONE 3", "TIMER DONE 4",
			"TIMER DONE 5", "TIMER DONE 6", "TIMER DONE 7", "TIMER DONE 8",
			"TIMER DONE 9", "TIMER DONE 10", "TRC TONE", "TX INHIBITED",
			"TX LOCK", "TX PL DISABLED", "TX WL1 CD DET", "UHSO ALARM",
			"WARM RESET", "WL ALARM"

		});
		
		// Value for STATE_2, configured like STATE_1_VALUE and sharing its help tag.
		fields[7] = new FieldInfo();
		fields[7].setFieldName(STATE_2_VALUE);
		fields[7].setLabel("");
		fields[7].setUnit("");
		fields[7].setHelpTag("wc_state_value_help");
		fields[7].setColumn( -1 );
		fields[7].setRow( -1 );
		fields[7].setRowCount( -1 );
		fields[7].setEnabled( true );
		fields[7].setVisible( true );
		
		// Second and last condition; STATE_3 has no condition after it, so the form holds at most
		// three states joined by two conditions.
		fields[8] = new FieldInfo();
		fields[8].setFieldName(CONDITION_2);
		fields[8].setLabel("Cond:");
		fields[8].setUnit("");
		fields[8].setHelpTag("wc_condition_help");
		fields[8].setColumn( -1 );
		fields[8].setRow( -1 );
		fields[8].setRowCount( -1 );
		fields[8].setEnabled( true );
		fields[8].setVisible( true );
		// Same five entries as CONDITION_1, in a separate array.
		fields[8].setClist( new String[]{ "", "AND", "AND NOT", "OR", "OR NOT" });
		
		// Third and final State selector, built like the first two.
		fields[9] = new FieldInfo();
		fields[9].setFieldName(STATE_3);
		fields[9].setLabel("State:");
		fields[9].setUnit("");
		fields[9].setHelpTag("wc_state_help");
		fields[9].setColumn( -1 );
		fields[9].setRow( -1 );
		fields[9].setRowCount( -1 );
		fields[9].setEnabled( true );
		fields[9].setVisible( true );
		// Third copy of the state list; keep it identical to the two above.
		fields[9].setClist( new String[]
		{ 
			"",
			"1PPS TRACK ALM", "1PPS INIT SYNC", "1PPS INIT SRCH",
			"1PPS RT SYNC", "1PPS RT SRCH", "1PPS READY", "ACC CODE TBL",
			"ACC DISABLED", "ANLG LINK ALARM", "ASTRO LINE PTT", "ASTRO RPTR PTT",
			"BATTERY REVERT", "BOOSTER FAIL", "BTRY OVR ALARM", "CLR LINE PTT",
			"CLR RPTR PTT", "COLD RESET", "CONTROL CHN", "CUR CHN", "DATA PTT",
			"DGTL LINK ALARM", "EVENT FLAG 1", "EVENT FLAG 2", "EVENT FLAG 3",
			"EVENT FLAG 4", "EVENT FLAG 5", "EVENT FLAG 6", "EVENT FLAG 7", "EVENT FLAG 8",
			"EVENT FLAG 9", "EVENT FLAG 10", "EVENT FLAG 11", "EVENT FLAG 12",
			"EVENT FLAG 13", "EVENT FLAG 14", "EVENT FLAG 15", "EVENT FLAG 16",
			"EXCITER ALARM", "EXT WM FWD ALM", "EXT WM REFL ALM", "FAILSOFT", "FWD PWR ALARM",
			"HLGT DETECT", "INPUT 1", "INPUT 2", "INPUT 3",	"INPUT 4",
			"INPUT 5", "INPUT 6", "INPUT 7", "INPUT 8", "INPUT 9", "INPUT 10",
			"INPUT 11", "INPUT 12", "INTERCOM", "LINE PTT", "LLGT DETECT",
			"LOCAL PTT", "MAIN", "MCS USER", "MRTI PTT", "OUTPUT 1",
			"OUTPUT 2", "OUTPUT 3", "OUTPUT 4", "OUTPUT 5", "OUTPUT 6",
			"OUTPUT 7", "OUTPUT 8", "OUTPUT 9", "OUTPUT 10", "PA ALARM",
			"PIB ALARM", "PWR SPLY ALARM", "REFL PWR ALARM", "RPTR PTT",
			"RPTR QUAL MET", "RPTR SET UP", "RX ANALOG", "RX1 ALARM",
			"RX ASTRO ID", "RX CAR DETECT", "RX CD DETECT", "RX INHIBITED",
			"RX1 LOCK", "RX PL DETECT", "RX PL DISABLED", "RX QUAL MET",
			"SAM ALARM", "SAM COMMAND", "SCAN SUSPENDED", "SCANNING RX",
			"SECUR LINE PTT", "SECUR RPTR PTT", "STN ALARM", "STN KEYED",
			"TIMER DONE 1", "TIMER DONE 2", "TIMER DONE 3", "TIMER DONE 4",
			"TIMER DONE 5", "TIMER DONE 6", "TIMER DONE 7", "TIMER DONE 8",
			"TIMER DONE 9", "TIMER DONE 10", "TRC TONE", "TX INHIBITED",
			"TX LOCK", "TX PL DISABLED", "TX WL1 CD DET", "UHSO ALARM",
			"WARM RESET", "WL ALARM"

		});
		
		// Value for STATE_3, the last of the three 4-digit value fields.
		fields[10] = new FieldInfo();
		fields[10].setFieldName(STATE_3_VALUE);
		fields[10].setLabel("");
		fields[10].setUnit("");
		fields[10].setHelpTag("wc_state_value_help");
		fields[10].setColumn( -1 );
		fields[10].setRow( -1 );
		fields[10].setRowCount( -1 );
		fields[10].setEnabled( true );
		fields[10].setVisible( true );
		
		// Placeholder for the action table: only its name and a row count of 8 are set, and other
		// properties keep FieldInfo defaults. The name matches regions[0] and the 8 matches that
		// region's setRows(8), so the two must change together.
		fields[11] = new FieldInfo();
		fields[11].setFieldName(ACTION_TABLE);
		fields[11].setRowCount( 8 );
		
		// Placeholder for the inaction table, paired by name and the 8-row count with regions[1]
		// in the same way.
		fields[12] = new FieldInfo();
		fields[12].setFieldName(INACTION_TABLE);
		fields[12].setRowCount( 8 );
		
		
		// Parallel to the fields array: same size 13 and the same name constant at each index. In
		// each entry the length equals the number of characters in the picture string.
		FieldAttribute[] fieldAtts = new FieldAttribute[13];
		metadata.setFieldAttributes( fieldAtts );
		
		// The picture "!!!!!!!!!!!!!!!" has 15 characters, matching length 15.
		fieldAtts[0] = new FieldAttribute();
		fieldAtts[0].setFieldName(DESCRIPTION);
 		fieldAtts[0].setToolTip("Enter a Description of the State Condition");
		fieldAtts[0].setLength(15);
		fieldAtts[0].setFieldPicture("!!!!!!!!!!!!!!!");
		
		// Twenty-four "X" characters for length 24; the tooltip is empty like the field's label.
		fieldAtts[1] = new FieldAttribute();
		fieldAtts[1].setFieldName(FORM_TITLE);
 		fieldAtts[1].setToolTip("");
		fieldAtts[1].setLength(24);
		fieldAtts[1].setFieldPicture("XXXXXXXXXXXXXXXXXXXXXXXX");
		
		// The only attribute with range checking turned on; it goes with the 0 to 999 minimum and
		// maximum set on fields[2].
		fieldAtts[2] = new FieldAttribute();
		fieldAtts[2].setFieldName(JUMP_TO_NUMBER);
 		fieldAtts[2].setToolTip("Enter table number to jump to.");
		fieldAtts[2].setLength(3);
		fieldAtts[2].setFieldPicture("999");
		fieldAtts[2].setRangeCheckingUsed(true);
		
		// Tooltip points to the F2 key for the choice list; STATE_2 and STATE_3 get the same text,
		// length and picture.
		fieldAtts[3] = new FieldAttribute();
		fieldAtts[3].setFieldName(STATE_1);
 		fieldAtts[3].setToolTip("Press F2 For State Field Choice List");
		fieldAtts[3].setLength(15);
		fieldAtts[3].setFieldPicture("!!!!!!!!!!!!!!!");
		
		// Four characters, picture "9999"; range checking is not set here, and the field itself
		// has no minimum or maximum.
		fieldAtts[4] = new FieldAttribute();
		fieldAtts[4].setFieldName(STATE_1_VALUE);
 		fieldAtts[4].setToolTip("Enter A Value For The State");
		fieldAtts[4].setLength(4);
		fieldAtts[4].setFieldPicture("9999");
		
		// Length 7 holds the longest condition choice, "AND NOT".
		fieldAtts[5] = new FieldAttribute();
		fieldAtts[5].setFieldName(CONDITION_1);
 		fieldAtts[5].setToolTip("Use Up/Dn Arrow Keys To Select Condition Field");
		fieldAtts[5].setLength(7);
		fieldAtts[5].setFieldPicture("!!!!!!!");
		
		// Same attributes as STATE_1.
		fieldAtts[6] = new FieldAttribute();
		fieldAtts[6].setFieldName(STATE_2);
 		fieldAtts[6].setToolTip("Press F2 For State Field Choice List");
		fieldAtts[6].setLength(15);
		fieldAtts[6].setFieldPicture("!!!!!!!!!!!!!!!");
		
		// Same 4-character value attribute as STATE_1_VALUE.
		fieldAtts[7] = new FieldAttribute();
		fieldAtts[7].setFieldName(STATE_2_VALUE);
 		fieldAtts[7].setToolTip("Enter A Value For The State");
		fieldAtts[7].setLength(4);
		fieldAtts[7].setFieldPicture("9999");
		
		// Same attributes as CONDITION_1.
		fieldAtts[8] = new FieldAttribute();
		fieldAtts[8].setFieldName(CONDITION_2);
 		fieldAtts[8].setToolTip("Use Up/Dn Arrow Keys To Select Condition Field");
		fieldAtts[8].setLength(7);
		fieldAtts[8].setFieldPicture("!!!!!!!");
		
		// Same attributes as STATE_1 and STATE_2.
		fieldAtts[9] = new FieldAttribute();
		fieldAtts[9].setFieldName(STATE_3);
 		fieldAtts[9].setToolTip("Press F2 For State Field Choice List");
		fieldAtts[9].setLength(15);
		fieldAtts[9].setFieldPicture("!!!!!!!!!!!!!!!");
		
		// Last of the three identical 4-character value attributes.
		fieldAtts[10] = new FieldAttribute();
		fieldAtts[10].setFieldName(STATE_3_VALUE);
 		fieldAtts[10].setToolTip("Enter A Value For The State");
		fieldAtts[10].setLength(4);
		fieldAtts[10].setFieldPicture("9999");
		
		// The table placeholders get length 0 and an empty picture; the cells inside each table
		// get their own attributes in the region arrays below.
		fieldAtts[11] = new FieldAttribute();
		fieldAtts[11].setFieldName(ACTION_TABLE);
 		fieldAtts[11].setToolTip("");
		fieldAtts[11].setLength(0);
		fieldAtts[11].setFieldPicture("");
		
		fieldAtts[12] = new FieldAttribute();
		fieldAtts[12].setFieldName(INACTION_TABLE);
 		fieldAtts[12].setToolTip("");
		fieldAtts[12].setLength(0);
		fieldAtts[12].setFieldPicture("");
		
		

		// Two regions, one per table, each with its own FieldInfo and FieldAttribute arrays that
		// are parallel to each other like the form-level ones.
		ScrollableRegion[] regions = new ScrollableRegion[2];
		metadata.setRegions( regions );
		regions[0] = new ScrollableRegion();
		regions[0].setRegionName(ACTION_TABLE);
		regions[0].setRows( 8 );
		regions[0].setRegionHelpTag("");
		// Each table row has two cells: the type in column 0 and the value in column 1.
		FieldInfo[] reg00 = new FieldInfo[2];
		regions[0].setFields( reg00 );
		reg00[0] = new FieldInfo();
		reg00[0].setFieldName(SR0_ACTION_TYPE);
		reg00[0].setLabel("");
		reg00[0].setHelpTag("wc_command_help");
		reg00[0].setColumn( 0 );
		reg00[0].setRow( -1 );
		reg00[0].setRowCount( -1 );
		reg00[0].setEnabled( true );
		reg00[0].setVisible( true );
		// Action choices begin with an empty entry. The longest, such as "RXDSC-AUXRX OFF" and
		// "TSTAT NON-ACTIV", are 15 characters, the length set in regMetd00[0]. The identical list
		// is repeated as a separate array for the inaction table.
		reg00[0].setClist( new String[]
		{
			"", "ABORT TIMER 1",
			"ABORT TIMER 2", "ABORT TIMER 3", "ABORT TIMER 4", "ABORT TIMER 5",
			"ABORT TIMER 6", "ABORT TIMER 7", "ABORT TIMER 8", "ABORT TIMER 9",
			"ABORT TIMER 10", "ACC TABLE", "ACC TBL NORM", "ALARM NORMAL",
			"ALARM OFF", "AUXPL+TX OFF", "AUXPL+TX ON", "AUXTX-TX OFF",
			"AUXTX-TX ON", "CHN", "CLR EVENT FLAG", "CLR OUTPUT", "CLR SAM SPI",
			"DEKEY FROM WB", "DEKEY FROM WL", "DEKEY PL", "DPLX DISABLE",
			"DPLX ENABLE", "EXT CD DETECT", "EXT CD UNDETEC", "FAILSOFT NORM",
			"FAILSOFT OFF", "FAILSOFT ON", "HLGT ON", "KEY FROM WB", "KEY FROM WL",
			"KEY WITH PL", "LLGT OFF", "LLGT ON", "MAIN", "MRTI DISABLE",
			"MRTI ENABLE", "MUTE TX", "NULL", "RESET", "RF TONE OFF",
			"RF TONE ON", "RPTR KNOCKDOWN", "RPTR QUAL FORCE", "RPTR QUAL NORM",
			"RPTR SETUP", "RSTR SVD CHN", "RX ENABLE", "RX INHIBIT", "RX WL ENABLE",
			"RX WL INHIBIT", "RX WL MUTE", "RX PL DISABLE", "RX PL ENABLE",
			"RX QUAL FORCE", "RX QUAL NORM", "RX1+AUXRX OFF", "RX1+AUXRX ON",
			"RX1-AUXRX OFF", "RX1-AUXRX ON", "RX1-WL4 OFF", "RX1-WL4 ON",
			"RXDSC-AUXRX OFF", "RXDSC-AUXRX ON", "SAVE CUR CHN",
			"SCAN OFF", "SCAN ON", "SCAN RESUME", "SCAN SUSPEND",
			"SEL ALM DISABL", "SEL ALM ENABLE", "SET EVENT FLAG", "SET OUTPUT",
			"SET SAM SPI", "ST DISABLE", "ST ENABLE", "STANDBY", "START TIMER 1",
			"START TIMER 2", "START TIMER 3", "START TIMER 4", "START TIMER 5",
			"START TIMER 6", "START TIMER 7", "START TIMER 8", "START TIMER 9",
			"START TIMER 10", "TRC FT", "TRUNK RPT OFF", "TRUNK RPT ON",
			"TSTAT ACTIVE", "TSTAT NON-ACTIV", "TSTAT NORM", "TX ENABLE",
			"TX INHIBIT", "TX PL DISABLE", "TX PL ENABLE",
			"UNMUTE TX", "WAIT", "WL TONE OFF", "WL TONE ON", "WL1+AUXRX OFF",
			"WL1+AUXRX ON", "WL1+WL2 OFF", "WL1+WL2 ON",
			"WL1-AUXRX OFF", "WL1-AUXRX ON", "WL1-WL2 OFF", "WL1-WL2 ON",
			"WL3+TX OFF", "WL3+TX ON", "WL3+WL2 OFF", "WL3+WL2 ON",
			"WL3-TX OFF", "WL3-TX ON", "WL3-WL2 OFF", "WL3-WL2 ON"

		});
		// Value cell in column 1, with no choice list and a 5-character picture in its attribute.
		reg00[1] = new FieldInfo();
		reg00[1].setFieldName(SR0_ACTION_VALUE);
		reg00[1].setLabel("");
		reg00[1].setHelpTag("wc_command_value_help");
		reg00[1].setColumn( 1 );
		reg00[1].setRow( -1 );
		reg00[1].setRowCount( -1 );
		reg00[1].setEnabled( true );
		reg00[1].setVisible( true );
		// Attribute order matches reg00: type at 0, value at 1.
		FieldAttribute[] regMetd00 = new FieldAttribute[2];
		regions[0].setFieldAttributes( regMetd00);
		regMetd00[0] = new FieldAttribute();
		regMetd00[0].setFieldName(SR0_ACTION_TYPE);
 		regMetd00[0].setToolTip("Enter Action Type");
		regMetd00[0].setLength(15);
		regMetd00[0].setFieldPicture("!!!!!!!!!!!!!!!");
		
		// Action values allow 5 digits, "99999", one more than the 4-digit state values on the
		// main form.
		regMetd00[1] = new FieldAttribute();
		regMetd00[1].setFieldName(SR0_ACTION_VALUE);
 		regMetd00[1].setToolTip("Enter A Value For The Action");
		regMetd00[1].setLength(5);
		regMetd00[1].setFieldPicture("99999");
		

		// The inaction table mirrors the action table: 8 rows, type in column 0 and value in
		// column 1. It shares the same help tags and differs only in field names and tooltips.
		regions[1] = new ScrollableRegion();
		regions[1].setRegionName(INACTION_TABLE);
		regions[1].setRows( 8 );
		regions[1].setRegionHelpTag("");
		FieldInfo[] reg01 = new FieldInfo[2];
		regions[1].setFields( reg01 );
		reg01[0] = new FieldInfo();
		reg01[0].setFieldName(SR1_INACTION_TYPE);
		reg01[0].setLabel("");
		reg01[0].setHelpTag("wc_command_help");
		reg01[0].setColumn( 0 );
		reg01[0].setRow( -1 );
		reg01[0].setRowCount( -1 );
		reg01[0].setEnabled( true );
		reg01[0].setVisible( true );
		// Separate copy of the action list; keep it identical to the one in reg00[0].
		reg01[0].setClist( new String[]
		{
			"", "ABORT TIMER 1",
			"ABORT TIMER 2", "ABORT TIMER 3", "ABORT TIMER 4", "ABORT TIMER 5",
			"ABORT TIMER 6", "ABORT TIMER 7", "ABORT TIMER 8", "ABORT TIMER 9",
			"ABORT TIMER 10", "ACC TABLE", "ACC TBL NORM", "ALARM NORMAL",
			"ALARM OFF", "AUXPL+TX OFF", "AUXPL+TX ON", "AUXTX-TX OFF",
			"AUXTX-TX ON", "CHN", "CLR EVENT FLAG", "CLR OUTPUT", "CLR SAM SPI",
			"DEKEY FROM WB", "DEKEY FROM WL", "DEKEY PL", "DPLX DISABLE",
			"DPLX ENABLE", "EXT CD DETECT", "EXT CD UNDETEC", "FAILSOFT NORM",
			"FAILSOFT OFF", "FAILSOFT ON", "HLGT ON", "KEY FROM WB", "KEY FROM WL",
			"KEY WITH PL", "LLGT OFF", "LLGT ON", "MAIN", "MRTI DISABLE",
			"MRTI ENABLE", "MUTE TX", "NULL", "RESET", "RF TONE OFF",
			"RF TONE ON", "RPTR KNOCKDOWN", "RPTR QUAL FORCE", "RPTR QUAL NORM",
			"RPTR SETUP", "RSTR SVD CHN", "RX ENABLE", "RX INHIBIT", "RX WL ENABLE",
			"RX WL INHIBIT", "RX WL MUTE", "RX PL DISABLE", "RX PL ENABLE",
			"RX QUAL FORCE", "RX QUAL NORM", "RX1+AUXRX OFF", "RX1+AUXRX ON",
			"RX1-AUXRX OFF", "RX1-AUXRX ON", "RX1-WL4 OFF", "RX1-WL4 ON",
			"RXDSC-AUXRX OFF", "RXDSC-AUXRX ON", "SAVE CUR CHN",
			"SCAN OFF", "SCAN ON", "SCAN RESUME", "SCAN SUSPEND",
			"SEL ALM DISABL", "SEL ALM ENABLE", "SET EVENT FLAG", "SET OUTPUT",
			"SET SAM SPI", "ST DISABLE", "ST ENABLE", "STANDBY", "START TIMER 1",
			"START TIMER 2", "START TIMER 3", "START TIMER 4", "START TIMER 5",
			"START TIMER 6", "START TIMER 7", "START TIMER 8", "START TIMER 9",
			"START TIMER 10", "TRC FT", "TRUNK RPT OFF", "TRUNK RPT ON",
			"TSTAT ACTIVE", "TSTAT NON-ACTIV", "TSTAT NORM", "TX ENABLE",
			"TX INHIBIT", "TX PL DISABLE", "TX PL ENABLE",
			"UNMUTE TX", "WAIT", "WL TONE OFF", "WL TONE ON", "WL1+AUXRX OFF",
			"WL1+AUXRX ON", "WL1+WL2 OFF", "WL1+WL2 ON",
			"WL1-AUXRX OFF", "WL1-AUXRX ON", "WL1-WL2 OFF", "WL1-WL2 ON",
			"WL3+TX OFF", "WL3+TX ON", "WL3+WL2 OFF", "WL3+WL2 ON",
			"WL3-TX OFF", "WL3-TX ON", "WL3-WL2 OFF", "WL3-WL2 ON"

		});
		// Value cell of the inaction table, configured like SR0_ACTION_VALUE.
		reg01[1] = new FieldInfo();
		reg01[1].setFieldName(SR1_INACTION_VALUE);
		reg01[1].setLabel("");
		reg01[1].setHelpTag("wc_command_value_help");
		reg01[1].setColumn( 1 );
		reg01[1].setRow( -1 );
		reg01[1].setRowCount( -1 );
		reg01[1].setEnabled( true );
		reg01[1].setVisible( true );
		// Parallel to reg01, with the same 15- and 5-character lengths as the action table's
		// attributes.
		FieldAttribute[] regMetd01 = new FieldAttribute[2];
		regions[1].setFieldAttributes( regMetd01);
		regMetd01[0] = new FieldAttribute();
		regMetd01[0].setFieldName(SR1_INACTION_TYPE);
 		regMetd01[0].setToolTip("Enter Inaction Type");
		regMetd01[0].setLength(15);
		regMetd01[0].setFieldPicture("!!!!!!!!!!!!!!!");
		
		regMetd01[1] = new FieldAttribute();
		regMetd01[1].setFieldName(SR1_INACTION_VALUE);
 		regMetd01[1].setToolTip("Enter A Value For The Inaction");
		regMetd01[1].setLength(5);
		regMetd01[1].setFieldPicture("99999");
	
		
		// Nine buttons, indices 0 to 8, all assigned below; each uses one of the name constants as
		// its action name and is enabled and visible.
		ButtonActionInfo[] buttons = new ButtonActionInfo[9];
		metadata.setButtons(buttons);
		
		// Help button, first in the array.
		buttons[0] = new ButtonActionInfo();
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		
		buttons[1] = new ButtonActionInfo();
		buttons[1].setActionName(CHOICE_LIST);
		buttons[1].setActionLabel("Choice List");
		buttons[1].setActionEnabled(true);
		buttons[1].setButtonVisible(true);
		
		// Add, previous, next and delete buttons use the table-related constants ADD_TABLE,
		// PREV_TABLE, NEXT_TABLE and DEL_TABLE.
		buttons[2] = new ButtonActionInfo();
		buttons[2].setActionName(ADD_TABLE);
		buttons[2].setActionLabel("Add Table");
		buttons[2].setActionEnabled(true);
		buttons[2].setButtonVisible(true);
		
		buttons[3] = new ButtonActionInfo();
		buttons[3].setActionName(SET_TO_DEFAULT);
		buttons[3].setActionLabel("Set To Default");
		buttons[3].setActionEnabled(true);
		buttons[3].setButtonVisible(true);
		
		buttons[4] = new ButtonActionInfo();
		buttons[4].setActionName(PREV_TABLE);
		buttons[4].setActionLabel("Previous Table");
		buttons[4].setActionEnabled(true);
		buttons[4].setButtonVisible(true);
		
		buttons[5] = new ButtonActionInfo();
		buttons[5].setActionName(NEXT_TABLE);
		buttons[5].setActionLabel("Next Table");
		buttons[5].setActionEnabled(true);
		buttons[5].setButtonVisible(true);
		
		buttons[6] = new ButtonActionInfo();
		buttons[6].setActionName(DEL_TABLE);
		buttons[6].setActionLabel("Delete Table");
		buttons[6].setActionEnabled(true);
		buttons[6].setButtonVisible(true);
		
		buttons[7] = new ButtonActionInfo();
		buttons[7].setActionName(PROGRAMMING_RULES);
		buttons[7].setActionLabel("Programming Rules");
		buttons[7].setActionEnabled(true);
		buttons[7].setButtonVisible(true);
		
		buttons[8] = new ButtonActionInfo();
		buttons[8].setActionName(ADDT_L_CMDS);
		buttons[8].setActionLabel("Additional commands");
		buttons[8].setActionEnabled(true);
		buttons[8].setButtonVisible(true);
		
			// Every array slot has been filled by this point, so the returned metadata has no null
			// fields, attributes, regions or buttons.
			return metadata;
	}
}
