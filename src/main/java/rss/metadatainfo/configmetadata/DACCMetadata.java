/*
 * Builds, on each call to createInstance, a fresh FormMetadata for the "DACC" form titled "Access
 * Code Table": thirty input fields, thirty matching field attributes and six action buttons. The
 * class holds no mutable state. Its string constants are the keys that tie each FieldInfo to its
 * FieldAttribute and that name each button action. createInstance fills three fixed-size arrays by
 * index. The field and attribute arrays are parallel, so slot i of one carries the same key as
 * slot i of the other for every i from 0 to 29, and every value set is a literal.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Declares no instance fields; its members are static constants plus one static factory method.
 */
public class DACCMetadata
{
	/**
	 * Field keys. createInstance passes each to setFieldName on both the FieldInfo and the
	 * FieldAttribute at the same array index, so changing a value here renames both records at
	 * once; code that looks fields up by name must use these same strings.
	 */
	public static final String ACCESS_TABLE = "access_table";
	public static final String ACCESS_TB_RANGE = "access_tb_range";
	public static final String RX_SQUELCH_TYPE = "rx_squelch_type";

	/**
	 * For the _1/_2 pairs, the _1 keys (indices 3 and 6) get the visible "PL/DPL Code" label and
	 * help tag. The _2 keys (indices 4 and 7) get an empty label and help tag and an
	 * eight-character attribute instead of six.
	 */
	public static final String RX_PL_DPL_1 = "rx_pl_dpl_1";
	public static final String RX_PL_DPL_2 = "rx_pl_dpl_2";
	public static final String TX_SQUELCH_TYPE = "tx_squelch_type";

	public static final String TX_PL_DPL_1 = "tx_pl_dpl_1";
	public static final String TX_PL_DPL_2 = "tx_pl_dpl_2";
	/**
	 * ASTRO_CAR_SQU is the key of the four-choice field labelled "RX NAC Operation:" at index 8;
	 * the carrier-squelch wording appears only in its tooltip.
	 */
	public static final String ASTRO_CAR_SQU = "astro_car_squ";

	public static final String RX_CODEWORD = "rx_codeword";
	public static final String TX_CODEWORD = "tx_codeword";
	public static final String TRSMT_LAST_NAC = "trsmt_last_nac";

	/**
	 * EXP_TIME and ACCESS_TABLE are the only two keys whose fields get min/max values and whose
	 * attributes turn range checking on; this one is bounded 1 to 30 with unit "min".
	 */
	public static final String EXP_TIME = "exp_time";
	/**
	 * Eight RX/TX NAC key pairs, numbered 1 to 8. In createInstance pair n lands at indices 11 +
	 * 2n (RX) and 12 + 2n (TX), so pair 1 is 13/14 and pair 8 is 27/28, with every RX key at an
	 * odd index.
	 */
	public static final String RX_NAC1 = "rx_nac1";
	public static final String TX_NAC1 = "tx_nac1";

	public static final String RX_NAC2 = "rx_nac2";
	public static final String TX_NAC2 = "tx_nac2";
	public static final String RX_NAC3 = "rx_nac3";

	public static final String TX_NAC3 = "tx_nac3";
	public static final String RX_NAC4 = "rx_nac4";
	public static final String TX_NAC4 = "tx_nac4";

	public static final String RX_NAC5 = "rx_nac5";
	public static final String TX_NAC5 = "tx_nac5";
	public static final String RX_NAC6 = "rx_nac6";

	public static final String TX_NAC6 = "tx_nac6";
	public static final String RX_NAC7 = "rx_nac7";
	public static final String TX_NAC7 = "tx_nac7";
	public static final String RX_NAC8 = "rx_nac8";
	public static final String TX_NAC8 = "tx_nac8";

	/**
	 * Key of the last field, index 29, whose attribute has length 0 and an empty picture and whose
	 * tooltip calls it non-editable.
	 */
	public static final String CHANNELS = "channels";

	/**
	 * Button action names, assigned in this order to buttonList slots 0 to 5; none of them equals
	 * a field key above, so a field and a button never share a name.
	 */
	public static final String HELP = "help";
	public static final String ADD_TABLE = "add_table";
	public static final String PREV_TABLE = "prev_table";
	public static final String NEXT_TABLE = "next_table";
	public static final String RESET_M_NAC = "reset_m_nac";
	public static final String DELETE_TABLE = "delete_table";

	/**
	 * Every FieldInfo, FieldAttribute, ButtonActionInfo and array filled here is created with new
	 * inside this call, so two calls return separate object graphs. The steps run in this order:
	 * form-level settings, then the field array, then the attribute array, then the buttons. The
	 * method takes no input, so it has no empty or null cases of its own.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata formMetadata = new FormMetadata();

		// Form identity: the name "DACC", the title used as its label, a help tag for the whole
		// form, and enabled set to true; none of these depend on the fields below.
		formMetadata.setFormName("DACC");
		formMetadata.setFormLabel("Access Code Table");
		formMetadata.setFormHelpTag("access_screen_help");
		formMetadata.setFormEnabled(true);

		// The size 30 must equal the number of slots assigned below (indices 0 to 29). A larger
		// size would leave trailing null slots, and writing index 30 or above would throw
		// ArrayIndexOutOfBoundsException. The attribute array has the same size, and both must
		// change together when a field is added or removed.
		FieldInfo[] fieldInfoList = new FieldInfo[30];
		// The array goes to the form while all its slots are still null; the entries are written
		// afterwards through this local reference.
		formMetadata.setFields(fieldInfoList);

		// Every FieldInfo in this method gets column, row and rowCount of -1 and is enabled and
		// visible. Entries differ only in name, label, unit and help tag, plus, for some, min/max
		// or a choice list.
		fieldInfoList[0] = new FieldInfo();
		fieldInfoList[0].setFieldName(ACCESS_TABLE);
		fieldInfoList[0].setLabel("Access Code Table Number:");
		fieldInfoList[0].setUnit("");
		fieldInfoList[0].setHelpTag("access_code_table_number_help");
		// The table number runs from 1 to 256. Its attribute at index 0 has length 3, enough for
		// 256, and turns range checking on. That attribute's tooltip points the user to the range
		// shown in the next field, ACCESS_TB_RANGE at index 1.
		fieldInfoList[0].setMinValue(1);
		fieldInfoList[0].setMaxValue(256);
		fieldInfoList[0].setColumn(-1);
		fieldInfoList[0].setRow(-1);
		fieldInfoList[0].setRowCount(-1);
		fieldInfoList[0].setEnabled(true);
		fieldInfoList[0].setVisible(true);

		fieldInfoList[1] = new FieldInfo();
		fieldInfoList[1].setFieldName(ACCESS_TB_RANGE);
		// This field has an empty label, unit and help tag and no bounds. It is the field the
		// index 0 tooltip refers to, and its attribute gives it a width of 35.
		fieldInfoList[1].setLabel("");
		fieldInfoList[1].setUnit("");
		fieldInfoList[1].setHelpTag("");
		fieldInfoList[1].setColumn(-1);
		fieldInfoList[1].setRow(-1);
		fieldInfoList[1].setRowCount(-1);
		fieldInfoList[1].setEnabled(true);
		fieldInfoList[1].setVisible(true);

		fieldInfoList[2] = new FieldInfo();
		fieldInfoList[2].setFieldName(RX_SQUELCH_TYPE);
		fieldInfoList[2].setLabel("Rx Squelch Type:");
		fieldInfoList[2].setUnit("");
		fieldInfoList[2].setHelpTag("");
		fieldInfoList[2].setColumn(-1);
		fieldInfoList[2].setRow(-1);
		fieldInfoList[2].setRowCount(-1);
		fieldInfoList[2].setEnabled(true);
		fieldInfoList[2].setVisible(true);

		// Choice list for the RX squelch type, with three entries in the order PL, DPL, CSQ. The
		// tooltip at attribute index 2 tells the user to pick one with the up and down arrow keys.
		String[] clist = new String[3];

		clist[0] = "PL";
		clist[1] = "DPL";
		clist[2] = "CSQ";

		fieldInfoList[2].setClist(clist);

		fieldInfoList[3] = new FieldInfo();
		fieldInfoList[3].setFieldName(RX_PL_DPL_1);
		fieldInfoList[3].setLabel("Rx PL/DPL Code:");
		fieldInfoList[3].setUnit("");
		fieldInfoList[3].setHelpTag("pl_dpl_code_help");
		fieldInfoList[3].setColumn(-1);
		fieldInfoList[3].setRow(-1);
		fieldInfoList[3].setRowCount(-1);
		fieldInfoList[3].setEnabled(true);
		fieldInfoList[3].setVisible(true);

		fieldInfoList[4] = new FieldInfo();
		fieldInfoList[4].setFieldName(RX_PL_DPL_2);
		fieldInfoList[4].setLabel("");
		fieldInfoList[4].setUnit("");
		fieldInfoList[4].setHelpTag("");
		fieldInfoList[4].setColumn(-1);
		fieldInfoList[4].setRow(-1);
		fieldInfoList[4].setRowCount(-1);
		fieldInfoList[4].setEnabled(true);
		fieldInfoList[4].setVisible(true);

		fieldInfoList[5] = new FieldInfo();
		fieldInfoList[5].setFieldName(TX_SQUELCH_TYPE);
		fieldInfoList[5].setLabel("Tx Squelch Type:");
		fieldInfoList[5].setUnit("");
		fieldInfoList[5].setHelpTag("squelch_type_help");
		fieldInfoList[5].setColumn(-1);
		fieldInfoList[5].setRow(-1);
		fieldInfoList[5].setRowCount(-1);
		fieldInfoList[5].setEnabled(true);
		fieldInfoList[5].setVisible(true);

		// A new array rather than reuse of the previous one, so the RX and TX squelch fields hold
		// separate choice lists with equal contents.
		clist = new String[3];

		clist[0] = "PL";
		clist[1] = "DPL";
		clist[2] = "CSQ";
		fieldInfoList[5].setClist(clist);

		fieldInfoList[6] = new FieldInfo();
		fieldInfoList[6].setFieldName(TX_PL_DPL_1);
		fieldInfoList[6].setLabel("Tx PL/DPL Code:");
		fieldInfoList[6].setUnit("");
		fieldInfoList[6].setHelpTag("pl_dpl_code_help");
		fieldInfoList[6].setColumn(-1);
		fieldInfoList[6].setRow(-1);
		fieldInfoList[6].setRowCount(-1);
		fieldInfoList[6].setEnabled(true);
		fieldInfoList[6].setVisible(true);

		fieldInfoList[7] = new FieldInfo();
		fieldInfoList[7].setFieldName(TX_PL_DPL_2);
		fieldInfoList[7].setLabel("");
		fieldInfoList[7].setUnit("");
		fieldInfoList[7].setHelpTag("");
		fieldInfoList[7].setColumn(-1);
		fieldInfoList[7].setRow(-1);
		fieldInfoList[7].setRowCount(-1);
		fieldInfoList[7].setEnabled(true);
		fieldInfoList[7].setVisible(true);

		fieldInfoList[8] = new FieldInfo();
		fieldInfoList[8].setFieldName(ASTRO_CAR_SQU);
		fieldInfoList[8].setLabel("RX NAC Operation:");
		fieldInfoList[8].setUnit("");
		fieldInfoList[8].setHelpTag("astro_carrier_squelch");
		fieldInfoList[8].setColumn(-1);
		fieldInfoList[8].setRow(-1);
		fieldInfoList[8].setRowCount(-1);
		fieldInfoList[8].setEnabled(true);
		fieldInfoList[8].setVisible(true);

		// The only list here with four entries, belonging to the field labelled "RX NAC
		// Operation:".
		clist = new String[4];

		clist[0] = "NORMAL";
		clist[1] = "DCS";
		clist[2] = "NAC $F7E";
		clist[3] = "CR $F7F";
		fieldInfoList[8].setClist(clist);

		// The RX and TX access-code fields at indices 9 and 10 use the same "astro_voice_help" tag
		// as all sixteen NAC fields at indices 13 to 28.
		fieldInfoList[9] = new FieldInfo();
		fieldInfoList[9].setFieldName(RX_CODEWORD);
		fieldInfoList[9].setLabel("Rx Astro Access Code:");
		fieldInfoList[9].setUnit("");
		fieldInfoList[9].setHelpTag("astro_voice_help");
		fieldInfoList[9].setColumn(-1);
		fieldInfoList[9].setRow(-1);
		fieldInfoList[9].setRowCount(-1);
		fieldInfoList[9].setEnabled(true);
		fieldInfoList[9].setVisible(true);

		fieldInfoList[10] = new FieldInfo();
		fieldInfoList[10].setFieldName(TX_CODEWORD);
		fieldInfoList[10].setLabel("Tx Astro Access Code:");
		fieldInfoList[10].setUnit("");
		fieldInfoList[10].setHelpTag("astro_voice_help");
		fieldInfoList[10].setColumn(-1);
		fieldInfoList[10].setRow(-1);
		fieldInfoList[10].setRowCount(-1);
		fieldInfoList[10].setEnabled(true);
		fieldInfoList[10].setVisible(true);

		fieldInfoList[11] = new FieldInfo();
		fieldInfoList[11].setFieldName(TRSMT_LAST_NAC);
		fieldInfoList[11].setLabel("Transmit Using Last Received NAC:");
		fieldInfoList[11].setUnit("");
		fieldInfoList[11].setHelpTag("trsmt_lastnac_help");
		fieldInfoList[11].setColumn(-1);
		fieldInfoList[11].setRow(-1);
		fieldInfoList[11].setRowCount(-1);
		fieldInfoList[11].setEnabled(true);
		fieldInfoList[11].setVisible(true);

		// Two entries, ENABLED first and DISABLED second. Attribute index 11 gives this field
		// length 8, which exactly fits the longer entry, "DISABLED".
		clist = new String[2];

		clist[0] = "ENABLED";
		clist[1] = "DISABLED";
		fieldInfoList[11].setClist(clist);

		fieldInfoList[12] = new FieldInfo();
		fieldInfoList[12].setFieldName(EXP_TIME);
		fieldInfoList[12].setLabel("Expiration Time:");
		// "min" is the only non-empty unit set on any field in this form.
		fieldInfoList[12].setUnit("min");
		fieldInfoList[12].setHelpTag("exp_time_help");
		// Bounds 1 to 30 match the range stated in the tooltip at attribute index 12, and that
		// attribute's length of 2 holds the largest value, 30.
		fieldInfoList[12].setMinValue(1);
		fieldInfoList[12].setMaxValue(30);
		fieldInfoList[12].setColumn(-1);
		fieldInfoList[12].setRow(-1);
		fieldInfoList[12].setRowCount(-1);
		fieldInfoList[12].setEnabled(true);
		fieldInfoList[12].setVisible(true);

		// Sixteen NAC fields follow, one RX/TX pair for each number 1 to 8. Each RX field is
		// labelled "n:" and each TX field has an empty label, so only the RX entry of a pair
		// carries label text.
		fieldInfoList[13] = new FieldInfo();
		fieldInfoList[13].setFieldName(RX_NAC1);
		fieldInfoList[13].setLabel("1:");
		fieldInfoList[13].setUnit("");
		fieldInfoList[13].setHelpTag("astro_voice_help");
		fieldInfoList[13].setColumn(-1);
		fieldInfoList[13].setRow(-1);
		fieldInfoList[13].setRowCount(-1);
		fieldInfoList[13].setEnabled(true);
		fieldInfoList[13].setVisible(true);

		fieldInfoList[14] = new FieldInfo();
		fieldInfoList[14].setFieldName(TX_NAC1);
		fieldInfoList[14].setLabel("");
		fieldInfoList[14].setUnit("");
		fieldInfoList[14].setHelpTag("astro_voice_help");
		fieldInfoList[14].setColumn(-1);
		fieldInfoList[14].setRow(-1);
		fieldInfoList[14].setRowCount(-1);
		fieldInfoList[14].setEnabled(true);
		fieldInfoList[14].setVisible(true);

		fieldInfoList[15] = new FieldInfo();
		fieldInfoList[15].setFieldName(RX_NAC2);
		fieldInfoList[15].setLabel("2:");
		fieldInfoList[15].setUnit("");
		fieldInfoList[15].setHelpTag("astro_voice_help");
		fieldInfoList[15].setColumn(-1);
		fieldInfoList[15].setRow(-1);
		fieldInfoList[15].setRowCount(-1);
		fieldInfoList[15].setEnabled(true);
		fieldInfoList[15].setVisible(true);

		fieldInfoList[16] = new FieldInfo();
		fieldInfoList[16].setFieldName(TX_NAC2);
		fieldInfoList[16].setLabel("");
		fieldInfoList[16].setUnit("");
		fieldInfoList[16].setHelpTag("astro_voice_help");
		fieldInfoList[16].setColumn(-1);
		fieldInfoList[16].setRow(-1);
		fieldInfoList[16].setRowCount(-1);
		fieldInfoList[16].setEnabled(true);
		fieldInfoList[16].setVisible(true);

		fieldInfoList[17] = new FieldInfo();
		fieldInfoList[17].setFieldName(RX_NAC3);
		fieldInfoList[17].setLabel("3:");
		fieldInfoList[17].setUnit("");
		fieldInfoList[17].setHelpTag("astro_voice_help");
		fieldInfoList[17].setColumn(-1);
		fieldInfoList[17].setRow(-1);
		fieldInfoList[17].setRowCount(-1);
		fieldInfoList[17].setEnabled(true);
		fieldInfoList[17].setVisible(true);

		fieldInfoList[18] = new FieldInfo();
		fieldInfoList[18].setFieldName(TX_NAC3);
		fieldInfoList[18].setLabel("");
		fieldInfoList[18].setUnit("");
		fieldInfoList[18].setHelpTag("astro_voice_help");
		fieldInfoList[18].setColumn(-1);
		fieldInfoList[18].setRow(-1);
		fieldInfoList[18].setRowCount(-1);
		fieldInfoList[18].setEnabled(true);
		fieldInfoList[18].setVisible(true);

		fieldInfoList[19] = new FieldInfo();
		fieldInfoList[19].setFieldName(RX_NAC4);
		fieldInfoList[19].setLabel("4:");
		fieldInfoList[19].setUnit("");
		fieldInfoList[19].setHelpTag("astro_voice_help");
		fieldInfoList[19].setColumn(-1);
		fieldInfoList[19].setRow(-1);
		fieldInfoList[19].setRowCount(-1);
		fieldInfoList[19].setEnabled(true);
		fieldInfoList[19].setVisible(true);

		fieldInfoList[20] = new FieldInfo();
		fieldInfoList[20].setFieldName(TX_NAC4);
		fieldInfoList[20].setLabel("");
		fieldInfoList[20].setUnit("");
		fieldInfoList[20].setHelpTag("astro_voice_help");
		fieldInfoList[20].setColumn(-1);
		fieldInfoList[20].setRow(-1);
		fieldInfoList[20].setRowCount(-1);
		fieldInfoList[20].setEnabled(true);
		fieldInfoList[20].setVisible(true);

		fieldInfoList[21] = new FieldInfo();
		fieldInfoList[21].setFieldName(RX_NAC5);
		fieldInfoList[21].setLabel("5:");
		fieldInfoList[21].setUnit("");
		fieldInfoList[21].setHelpTag("astro_voice_help");
		fieldInfoList[21].setColumn(-1);
		fieldInfoList[21].setRow(-1);
		fieldInfoList[21].setRowCount(-1);
		fieldInfoList[21].setEnabled(true);
		fieldInfoList[21].setVisible(true);

		fieldInfoList[22] = new FieldInfo();
		fieldInfoList[22].setFieldName(TX_NAC5);
		fieldInfoList[22].setLabel("");
		fieldInfoList[22].setUnit("");
		fieldInfoList[22].setHelpTag("astro_voice_help");
		fieldInfoList[22].setColumn(-1);
		fieldInfoList[22].setRow(-1);
		fieldInfoList[22].setRowCount(-1);
		fieldInfoList[22].setEnabled(true);
		fieldInfoList[22].setVisible(true);

		fieldInfoList[23] = new FieldInfo();
		fieldInfoList[23].setFieldName(RX_NAC6);
		fieldInfoList[23].setLabel("6:");
		fieldInfoList[23].setUnit("");
		fieldInfoList[23].setHelpTag("astro_voice_help");
		fieldInfoList[23].setColumn(-1);
		fieldInfoList[23].setRow(-1);
		fieldInfoList[23].setRowCount(-1);
		fieldInfoList[23].setEnabled(true);
		fieldInfoList[23].setVisible(true);

		fieldInfoList[24] = new FieldInfo();
		fieldInfoList[24].setFieldName(TX_NAC6);
		fieldInfoList[24].setLabel("");
		fieldInfoList[24].setUnit("");
		fieldInfoList[24].setHelpTag("astro_voice_help");
		fieldInfoList[24].setColumn(-1);
		fieldInfoList[24].setRow(-1);
		fieldInfoList[24].setRowCount(-1);
		fieldInfoList[24].setEnabled(true);
		fieldInfoList[24].setVisible(true);

		fieldInfoList[25] = new FieldInfo();
		fieldInfoList[25].setFieldName(RX_NAC7);
		fieldInfoList[25].setLabel("7:");
		fieldInfoList[25].setUnit("");
		fieldInfoList[25].setHelpTag("astro_voice_help");
		fieldInfoList[25].setColumn(-1);
		fieldInfoList[25].setRow(-1);
		fieldInfoList[25].setRowCount(-1);
		fieldInfoList[25].setEnabled(true);
		fieldInfoList[25].setVisible(true);

		fieldInfoList[26] = new FieldInfo();
		fieldInfoList[26].setFieldName(TX_NAC7);
		fieldInfoList[26].setLabel("");
		fieldInfoList[26].setUnit("");
		fieldInfoList[26].setHelpTag("astro_voice_help");
		fieldInfoList[26].setColumn(-1);
		fieldInfoList[26].setRow(-1);
		fieldInfoList[26].setRowCount(-1);
		fieldInfoList[26].setEnabled(true);
		fieldInfoList[26].setVisible(true);

		fieldInfoList[27] = new FieldInfo();
		fieldInfoList[27].setFieldName(RX_NAC8);
		fieldInfoList[27].setLabel("8:");
		fieldInfoList[27].setUnit("");
		fieldInfoList[27].setHelpTag("astro_voice_help");
		fieldInfoList[27].setColumn(-1);
		fieldInfoList[27].setRow(-1);
		fieldInfoList[27].setRowCount(-1);
		fieldInfoList[27].setEnabled(true);
		fieldInfoList[27].setVisible(true);

		fieldInfoList[28] = new FieldInfo();
		fieldInfoList[28].setFieldName(TX_NAC8);
		fieldInfoList[28].setLabel("");
		fieldInfoList[28].setUnit("");
		fieldInfoList[28].setHelpTag("astro_voice_help");
		fieldInfoList[28].setColumn(-1);
		fieldInfoList[28].setRow(-1);
		fieldInfoList[28].setRowCount(-1);
		fieldInfoList[28].setEnabled(true);
		fieldInfoList[28].setVisible(true);

		// The last field, index 29, has no bounds and no choice list; its attribute sets length 0
		// with an empty picture.
		fieldInfoList[29] = new FieldInfo();
		fieldInfoList[29].setFieldName(CHANNELS);
		fieldInfoList[29].setLabel("Channel(s) Using This Table:");
		fieldInfoList[29].setUnit("");
		fieldInfoList[29].setHelpTag("channels_using_help");
		fieldInfoList[29].setColumn(-1);
		fieldInfoList[29].setRow(-1);
		fieldInfoList[29].setRowCount(-1);
		fieldInfoList[29].setEnabled(true);
		fieldInfoList[29].setVisible(true);

		// Parallel to fieldInfoList: the key at slot i here equals the key at slot i there for
		// every i from 0 to 29. Because the keys are also distinct, pairing the two arrays by
		// index gives the same matches as pairing them by name. Flags not set on an entry, such as
		// range checking or fillable, keep whatever FieldAttribute defaults to.
		FieldAttribute[] fieldAttributeList = new FieldAttribute[30];
		formMetadata.setFieldAttributes(fieldAttributeList);

		// Where the picture is short, its character count matches the length set with it: "UUU"
		// with 3 here, "UU" with 2 at index 12, "" with 0 at index 29. Any change to one should
		// change the other too.
		fieldAttributeList[0] = new FieldAttribute();
		fieldAttributeList[0].setFieldName(ACCESS_TABLE);
		fieldAttributeList[0].setToolTip("Enter A Value In The Range Shown In The Next Field.");
		fieldAttributeList[0].setLength(3);
		fieldAttributeList[0].setFieldPicture("UUU");
		// Range checking is turned on only here and at index 12, the two fields that got min and
		// max values in their FieldInfo.
		fieldAttributeList[0].setRangeCheckingUsed(true);

		fieldAttributeList[1] = new FieldAttribute();
		fieldAttributeList[1].setFieldName(ACCESS_TB_RANGE);
		fieldAttributeList[1].setToolTip("");
		fieldAttributeList[1].setLength(35);
		fieldAttributeList[1].setFieldPicture("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

		// Length 3 fits every RX squelch choice, since "PL", "DPL" and "CSQ" are at most three
		// characters long; the TX attribute at index 5 uses the same length for the same list.
		fieldAttributeList[2] = new FieldAttribute();
		fieldAttributeList[2].setFieldName(RX_SQUELCH_TYPE);
		fieldAttributeList[2].setToolTip("Use Up/Dn Arrow Keys To Select Rx Squelch Type");
		fieldAttributeList[2].setLength(3);
		fieldAttributeList[2].setFieldPicture("XXX");

		fieldAttributeList[3] = new FieldAttribute();
		fieldAttributeList[3].setFieldName(RX_PL_DPL_1);
		fieldAttributeList[3].setToolTip("Enter A Valid Code Or Frequency.");
		fieldAttributeList[3].setLength(6);
		fieldAttributeList[3].setFieldPicture("!!!!!!");

		fieldAttributeList[4] = new FieldAttribute();
		fieldAttributeList[4].setFieldName(RX_PL_DPL_2);
		fieldAttributeList[4].setToolTip("");
		fieldAttributeList[4].setLength(8);
		fieldAttributeList[4].setFieldPicture("XXXXXXXX");

		fieldAttributeList[5] = new FieldAttribute();
		fieldAttributeList[5].setFieldName(TX_SQUELCH_TYPE);
		fieldAttributeList[5].setToolTip("Use Up/Dn Arrow Keys To Select Tx Squelch Type");
		fieldAttributeList[5].setLength(3);
		fieldAttributeList[5].setFieldPicture("XXX");

		fieldAttributeList[6] = new FieldAttribute();
		fieldAttributeList[6].setFieldName(TX_PL_DPL_1);
		fieldAttributeList[6].setToolTip("Enter A Valid Code Or Frequency.");
		fieldAttributeList[6].setLength(6);
		fieldAttributeList[6].setFieldPicture("!!!!!!");

		fieldAttributeList[7] = new FieldAttribute();
		fieldAttributeList[7].setFieldName(TX_PL_DPL_2);
		fieldAttributeList[7].setToolTip("");
		fieldAttributeList[7].setLength(8);
		fieldAttributeList[7].setFieldPicture("XXXXXXXX");

		// Length 8 equals the longest of the four "RX NAC Operation:" choices, "NAC $F7E", which
		// is eight characters counting the space.
		fieldAttributeList[8] = new FieldAttribute();
		fieldAttributeList[8].setFieldName(ASTRO_CAR_SQU);
		fieldAttributeList[8].setToolTip("Use Up/Dn Arrow Keys To Select ASTRO Carrier Squelch");
		fieldAttributeList[8].setLength(8);
		fieldAttributeList[8].setFieldPicture("!!!!!!!!");

		// Only the two access-code attributes, here and at index 10, set fillable to true; every
		// other entry leaves it at the FieldAttribute default.
		fieldAttributeList[9] = new FieldAttribute();
		fieldAttributeList[9].setFieldName(RX_CODEWORD);
		fieldAttributeList[9].setToolTip("Enter A Valid Code");
		fieldAttributeList[9].setLength(3);
		fieldAttributeList[9].setFieldPicture("!!!");
		fieldAttributeList[9].setFillable(true);

		fieldAttributeList[10] = new FieldAttribute();
		fieldAttributeList[10].setFieldName(TX_CODEWORD);
		fieldAttributeList[10].setToolTip("Enter A Valid Code");
		fieldAttributeList[10].setLength(3);
		fieldAttributeList[10].setFieldPicture("!!!");
		fieldAttributeList[10].setFillable(true);

		fieldAttributeList[11] = new FieldAttribute();
		fieldAttributeList[11].setFieldName(TRSMT_LAST_NAC);
		fieldAttributeList[11].setToolTip("Use Up/Dn Arrow Keys To Select Transmit Using Last Received NAC.");
		fieldAttributeList[11].setLength(8);
		fieldAttributeList[11].setFieldPicture("!!!!!!!!");

		fieldAttributeList[12] = new FieldAttribute();
		fieldAttributeList[12].setFieldName(EXP_TIME);
		fieldAttributeList[12].setToolTip("Please Enter An Expiration Time. Valid Range Is 1 to 30 min.");
		fieldAttributeList[12].setLength(2);
		fieldAttributeList[12].setFieldPicture("UU");
		fieldAttributeList[12].setRangeCheckingUsed(true);

		// From here to index 28 the NAC attributes differ only in their key. Each has tooltip
		// "Enter A Valid Code", length 3 and picture "!!!", with neither range checking nor the
		// fill flag set.
		fieldAttributeList[13] = new FieldAttribute();
		fieldAttributeList[13].setFieldName(RX_NAC1);
		fieldAttributeList[13].setToolTip("Enter A Valid Code");
		fieldAttributeList[13].setLength(3);
		fieldAttributeList[13].setFieldPicture("!!!");

		fieldAttributeList[14] = new FieldAttribute();
		fieldAttributeList[14].setFieldName(TX_NAC1);
		fieldAttributeList[14].setToolTip("Enter A Valid Code");
		fieldAttributeList[14].setLength(3);
		fieldAttributeList[14].setFieldPicture("!!!");

		fieldAttributeList[15] = new FieldAttribute();
		fieldAttributeList[15].setFieldName(RX_NAC2);
		fieldAttributeList[15].setToolTip("Enter A Valid Code");
		fieldAttributeList[15].setLength(3);
		fieldAttributeList[15].setFieldPicture("!!!");

		fieldAttributeList[16] = new FieldAttribute();
		fieldAttributeList[16].setFieldName(TX_NAC2);
		fieldAttributeList[16].setToolTip("Enter A Valid Code");
		fieldAttributeList[16].setLength(3);
		fieldAttributeList[16].setFieldPicture("!!!");

		fieldAttributeList[17] = new FieldAttribute();
		fieldAttributeList[17].setFieldName(RX_NAC3);
		fieldAttributeList[17].setToolTip("Enter A Valid Code");
		fieldAttributeList[17].setLength(3);
		fieldAttributeList[17].setFieldPicture("!!!");

		fieldAttributeList[18] = new FieldAttribute();
		fieldAttributeList[18].setFieldName(TX_NAC3);
		fieldAttributeList[18].setToolTip("Enter A Valid Code");
		fieldAttributeList[18].setLength(3);
		fieldAttributeList[18].setFieldPicture("!!!");

		fieldAttributeList[19] = new FieldAttribute();
		fieldAttributeList[19].setFieldName(RX_NAC4);
		fieldAttributeList[19].setToolTip("Enter A Valid Code");
		fieldAttributeList[19].setLength(3);
		fieldAttributeList[19].setFieldPicture("!!!");

		fieldAttributeList[20] = new FieldAttribute();
		fieldAttributeList[20].setFieldName(TX_NAC4);
		fieldAttributeList[20].setToolTip("Enter A Valid Code");
		fieldAttributeList[20].setLength(3);
		fieldAttributeList[20].setFieldPicture("!!!");

		fieldAttributeList[21] = new FieldAttribute();
		fieldAttributeList[21].setFieldName(RX_NAC5);
		fieldAttributeList[21].setToolTip("Enter A Valid Code");
		fieldAttributeList[21].setLength(3);
		fieldAttributeList[21].setFieldPicture("!!!");

		fieldAttributeList[22] = new FieldAttribute();
		fieldAttributeList[22].setFieldName(TX_NAC5);
		fieldAttributeList[22].setToolTip("Enter A Valid Code");
		fieldAttributeList[22].setLength(3);
		fieldAttributeList[22].setFieldPicture("!!!");

		fieldAttributeList[23] = new FieldAttribute();
		fieldAttributeList[23].setFieldName(RX_NAC6);
		fieldAttributeList[23].setToolTip("Enter A Valid Code");
		fieldAttributeList[23].setLength(3);
		fieldAttributeList[23].setFieldPicture("!!!");

		fieldAttributeList[24] = new FieldAttribute();
		fieldAttributeList[24].setFieldName(TX_NAC6);
		fieldAttributeList[24].setToolTip("Enter A Valid Code");
		fieldAttributeList[24].setLength(3);
		fieldAttributeList[24].setFieldPicture("!!!");

		fieldAttributeList[25] = new FieldAttribute();
		fieldAttributeList[25].setFieldName(RX_NAC7);
		fieldAttributeList[25].setToolTip("Enter A Valid Code");
		fieldAttributeList[25].setLength(3);
		fieldAttributeList[25].setFieldPicture("!!!");

		fieldAttributeList[26] = new FieldAttribute();
		fieldAttributeList[26].setFieldName(TX_NAC7);
		fieldAttributeList[26].setToolTip("Enter A Valid Code");
		fieldAttributeList[26].setLength(3);
		fieldAttributeList[26].setFieldPicture("!!!");

		fieldAttributeList[27] = new FieldAttribute();
		fieldAttributeList[27].setFieldName(RX_NAC8);
		fieldAttributeList[27].setToolTip("Enter A Valid Code");
		fieldAttributeList[27].setLength(3);
		fieldAttributeList[27].setFieldPicture("!!!");

		fieldAttributeList[28] = new FieldAttribute();
		fieldAttributeList[28].setFieldName(TX_NAC8);
		fieldAttributeList[28].setToolTip("Enter A Valid Code");
		fieldAttributeList[28].setLength(3);
		fieldAttributeList[28].setFieldPicture("!!!");

		// The channels entry is the only attribute with length 0 and an empty picture. Its tooltip
		// says the field cannot be edited and is scrolled with the left and right arrow keys.
		fieldAttributeList[29] = new FieldAttribute();
		fieldAttributeList[29].setFieldName(CHANNELS);
		fieldAttributeList[29].setToolTip("This Field Is Non Editable. Use Left/Right Arrow Keys To Scroll.");
		fieldAttributeList[29].setLength(0);
		fieldAttributeList[29].setFieldPicture("");

		// Six slots, each filled below. All six buttons are enabled and visible, in the order
		// Help, Add Table, Previous Table, Next Table, Reset Multi-NAC, Delete Table. As with the
		// fields, the array is handed over before its slots are filled, and its size must grow if
		// a button is added.
		ButtonActionInfo[] buttonList = new ButtonActionInfo[6];
		formMetadata.setButtons(buttonList);

		buttonList[0] = new ButtonActionInfo();
		buttonList[0].setActionName(HELP);
		buttonList[0].setActionLabel("Help");
		buttonList[0].setActionEnabled(true);
		buttonList[0].setButtonVisible(true);

		buttonList[1] = new ButtonActionInfo();
		buttonList[1].setActionName(ADD_TABLE);
		buttonList[1].setActionLabel("Add Table");
		buttonList[1].setActionEnabled(true);
		buttonList[1].setButtonVisible(true);

		buttonList[2] = new ButtonActionInfo();
		buttonList[2].setActionName(PREV_TABLE);
		buttonList[2].setActionLabel("Previous Table");
		buttonList[2].setActionEnabled(true);
		buttonList[2].setButtonVisible(true);

		buttonList[3] = new ButtonActionInfo();
		buttonList[3].setActionName(NEXT_TABLE);
		buttonList[3].setActionLabel("Next Table");
		buttonList[3].setActionEnabled(true);
		buttonList[3].setButtonVisible(true);

		buttonList[4] = new ButtonActionInfo();
		buttonList[4].setActionName(RESET_M_NAC);
		buttonList[4].setActionLabel("Reset Multi-NAC");
		buttonList[4].setActionEnabled(true);
		buttonList[4].setButtonVisible(true);

		buttonList[5] = new ButtonActionInfo();
		buttonList[5].setActionName(DELETE_TABLE);
		buttonList[5].setActionLabel("Delete Table");
		buttonList[5].setActionEnabled(true);
		buttonList[5].setButtonVisible(true);
		// The returned form carries three fully filled arrays with no null slots: 30 fields, 30
		// attributes and 6 buttons.
		return formMetadata;
	}
}
