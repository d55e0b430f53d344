/*
 * Builds the description of the DCUSA "RF Configuration" screen and hands it back as a
 * FormMetadata. Each call creates a new form and fills four FieldInfo entries: two numeric entries
 * with min/max bounds, and two whose value is picked from a fixed string list. It then fills a
 * parallel four-entry FieldAttribute array with tooltip, length and entry picture, adds a single
 * help button, and returns the form. Entry i of the FieldInfo array and entry i of the
 * FieldAttribute array carry the same field name, so they describe the same field. Nothing is kept
 * between calls.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Metadata for DCUSA Screen
 */
public class DCUSAMetadata 
{
	/**
	 * These values equal the string literals passed to setFieldName and setActionName inside
	 * createInstance, so renaming a field means changing both the constant and the literal.
	 */
	public static final String MAX_DEVIATION = "max_deviation";
	public static final String LOW_SPEED_DATA = "low_speed_data";
	public static final String FADE_TOLERANCE = "fade_tolerance";
	public static final String ENHANCED_SQUELCH = "enhanced_squelch";
	public static final String HELP = "help";

	/**
	 * Static factory with no inputs; every call builds a new FormMetadata, so a caller that alters
	 * the returned form does not affect later calls.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata metadataForm = new FormMetadata();
		metadataForm.setFormName("DCUSA");
		metadataForm.setFormLabel("RF Configuration");
		metadataForm.setFormHelpTag("advanced_info_gen_help");
		metadataForm.setFormEnabled(true);

		{
			// The array length must equal the number of field blocks that follow; any index not
			// filled below would stay null.
			FieldInfo[] fields = new FieldInfo[4]; 
			metadataForm.setFields(fields);

			{	//MAX_DEVIATION
				fields[0] = new FieldInfo();
				fields[0].setFieldName("max_deviation");
				fields[0].setLabel("Max Deviation:");
				fields[0].setUnit("%");
				fields[0].setHelpTag("max_deviation_help");
				// Bounds 0 to 100 agree with the tooltip on the matching attribute, whose length
				// of 3 leaves room for the widest value, 100.
				fields[0].setMinValue(0);
				fields[0].setMaxValue(100);
				fields[0].setColumn(-1);
				fields[0].setRow(-1);
				fields[0].setRowCount(-1);
				fields[0].setEnabled(true);
				fields[0].setVisible(true);
			}
			{	//LOW_SPEED_DATA
				fields[1] = new FieldInfo();
				fields[1].setFieldName("low_speed_data");
				fields[1].setLabel("Low Speed Deviation:");
				fields[1].setUnit("%");
				fields[1].setHelpTag("low_speed_data_help");
				fields[1].setMinValue(0);
				fields[1].setMaxValue(250);
				fields[1].setColumn(-1);
				fields[1].setRow(-1);
				fields[1].setRowCount(-1);
				fields[1].setEnabled(true);
				fields[1].setVisible(true);
			}
			{	//FADE_TOLERANCE
				fields[2] = new FieldInfo();
				fields[2].setFieldName("fade_tolerance");
				fields[2].setLabel("ASTRO Fade Tolerance:");
				fields[2].setUnit("");
				fields[2].setHelpTag("fade_tolerance_help");
				fields[2].setColumn(-1);
				fields[2].setRow(-1);
				fields[2].setRowCount(-1);
				fields[2].setEnabled(true);
				fields[2].setVisible(true);
				// No min/max is set here; the value comes from this three-entry list, and the
				// attribute length of 8 fits the longest entries, "2 FRAMES" and "3 FRAMES" (8
				// characters each).
				fields[2].setClist(new String[]{"1 FRAME", "2 FRAMES", "3 FRAMES"});
			}
			{	//ENHANCED_SQUELCH
				fields[3] = new FieldInfo();
				fields[3].setFieldName("enhanced_squelch");
				fields[3].setLabel("Extended Squelch:");
				fields[3].setUnit("");
				fields[3].setHelpTag("enhanced_squelch_help");
				fields[3].setColumn(-1);
				fields[3].setRow(-1);
				fields[3].setRowCount(-1);
				fields[3].setEnabled(true);
				fields[3].setVisible(true);
				// The attribute length of 8 fits the longer entry, "DISABLED" (8 characters).
				fields[3].setClist(new String[]{"ENABLED", "DISABLED"});
			}
		}
		{
			// Kept in the same order as the fields array, so index 0 to 3 names the same field in
			// both arrays.
			FieldAttribute [] fieldAttributes = new FieldAttribute[4]; 
			metadataForm.setFieldAttributes(fieldAttributes);
			{	//MAX_DEVIATION
				fieldAttributes[0] = new FieldAttribute();
				fieldAttributes[0].setFieldName("max_deviation");
				fieldAttributes[0].setToolTip("Enter the Maximum Deviation Valid Range 0 - 100 %");
				fieldAttributes[0].setLength(3);
				fieldAttributes[0].setFieldPicture("UUU");
				// Range checking is switched on only for the two numeric fields; the two
				// list-driven fields below leave it unset.
				fieldAttributes[0].setRangeCheckingUsed(true);
			}
			{	//LOW_SPEED_DATA
				fieldAttributes[1] = new FieldAttribute();
				fieldAttributes[1].setFieldName("low_speed_data");
				fieldAttributes[1].setToolTip("Enter Low Speed Data Deviation Range: 0.0 - 25.0 %");
				fieldAttributes[1].setLength(4);
				fieldAttributes[1].setFieldPicture("##@#");
				// One decimal place agrees with the tooltip range 0.0 - 25.0, and the length of 4
				// fits its widest entry, 25.0.
				fieldAttributes[1].setNumberOfDecimals(1);
				fieldAttributes[1].setRangeCheckingUsed(true);
			}
			{	//FADE_TOLERANCE
				fieldAttributes[2] = new FieldAttribute();
				fieldAttributes[2].setFieldName("fade_tolerance");
				fieldAttributes[2].setToolTip("Use Up/Dn Arrow Keys To Select ASTRO Fade Tolerance");
				fieldAttributes[2].setLength(8);
				fieldAttributes[2].setFieldPicture("!!!!!!!!");
			}
			{	//ENHANCED_SQUELCH
				fieldAttributes[3] = new FieldAttribute();
				fieldAttributes[3].setFieldName("enhanced_squelch");
				fieldAttributes[3].setToolTip("Use Up/Dn Arrow Keys To Select Extended Squelch");
				fieldAttributes[3].setLength(8);
				fieldAttributes[3].setFieldPicture("!!!!!!!!");
			}
		}
		{
			//Buttons
			ButtonActionInfo[] buttonActionInfo = new ButtonActionInfo[1];
			// The form's only button, named "help".
			metadataForm.setButtons(buttonActionInfo);
			{	//HELP
				buttonActionInfo[0] = new ButtonActionInfo();
				buttonActionInfo[0].setActionName("help");
				buttonActionInfo[0].setActionLabel("Help");
				buttonActionInfo[0].setActionEnabled(true);
				buttonActionInfo[0].setButtonVisible(true);
			}
		}

		return metadataForm;

	}

}
