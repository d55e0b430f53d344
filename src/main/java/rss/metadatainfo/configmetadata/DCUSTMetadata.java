/*
 * Builds the description of the DCUST "RF Configuration" screen, a wider form than DCUSA that
 * reuses the same label, the same help tag and four of the same field definitions. createInstance
 * creates a new FormMetadata on each call. It fills seven FieldInfo entries, five numeric with
 * min/max bounds and two picked from string lists. It then fills a seven-entry FieldAttribute
 * array in the same order, adds one help button and returns the form. Entry i in the FieldInfo
 * array and entry i in the FieldAttribute array share a field name, which is how the two describe
 * one field.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;

/**
 * Metadata for DCUST Screen
 */
public class DCUSTMetadata 
{
	/**
	 * Each value equals the literal passed to setFieldName or setActionName below; a rename has to
	 * touch both places.
	 */
	public static final String CALL_SIGN_INTER = "call_sign_inter";
	public static final String MAX_DEVIATION = "max_deviation";
	public static final String ANT_RELAY_DELAY = "ant_relay_delay";
	public static final String LOW_SPEED_DATA = "low_speed_data";
	public static final String RX_FADE_TIMER = "rx_fade_timer";
	public static final String FADE_TOLERANCE = "fade_tolerance";
	public static final String ENHANCED_SQUELCH = "enhanced_squelch";
	public static final String HELP = "help";

	/**
	 * Static factory taking no input; each call returns a separate, newly built form.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata metadataForm = new FormMetadata();
		metadataForm.setFormName("DCUST");
		// Same label and form help tag as the DCUSA form; only the form name "DCUST" tells the two
		// apart.
		metadataForm.setFormLabel("RF Configuration");
		metadataForm.setFormHelpTag("advanced_info_gen_help");
		metadataForm.setFormEnabled(true);

		{
			// Sized for exactly the seven blocks below; an index left unfilled would remain null.
			FieldInfo[] fields = new FieldInfo[7]; 
			metadataForm.setFields(fields);
			{	//CALL_SIGN_INTER
				fields[0] = new FieldInfo();
				fields[0].setFieldName("call_sign_inter");
				fields[0].setLabel("Call Sign Interval:");
				fields[0].setUnit("min");
				fields[0].setHelpTag("call_sign_inter_help");
				// The lower bound is 1, not 0, matching the tooltip range 1 - 60; the attribute
				// length of 2 fits the largest value, 60.
				fields[0].setMinValue(1);
				fields[0].setMaxValue(60);
				fields[0].setColumn(-1);
				fields[0].setRow(-1);
				fields[0].setRowCount(-1);
				fields[0].setEnabled(true);
				fields[0].setVisible(true);
			}
			{	//MAX_DEVIATION
				fields[1] = new FieldInfo();
				fields[1].setFieldName("max_deviation");
				fields[1].setLabel("Max Deviation:");
				fields[1].setUnit("%");
				fields[1].setHelpTag("max_deviation_help");
				fields[1].setMinValue(0);
				fields[1].setMaxValue(100);
				fields[1].setColumn(-1);
				fields[1].setRow(-1);
				fields[1].setRowCount(-1);
				fields[1].setEnabled(true);
				fields[1].setVisible(true);
			}
			{	//ANT_RELAY_DELAY
				fields[2] = new FieldInfo();
				fields[2].setFieldName("ant_relay_delay");
				fields[2].setLabel("Antenna Relay Delay:");
				fields[2].setUnit("msec");
				fields[2].setHelpTag("ant_relay_delay_help");
				// Bounds 30 to 900 match the attribute tooltip, and the attribute length of 3 fits
				// 900.
				fields[2].setMinValue(30);
				fields[2].setMaxValue(900);
				fields[2].setColumn(-1);
				fields[2].setRow(-1);
				fields[2].setRowCount(-1);
				fields[2].setEnabled(true);
				fields[2].setVisible(true);
			}
			{	//LOW_SPEED_DATA
				fields[3] = new FieldInfo();
				fields[3].setFieldName("low_speed_data");
				fields[3].setLabel("Low Speed Deviation:");
				fields[3].setUnit("%");
				fields[3].setHelpTag("low_speed_data_help");
				fields[3].setMinValue(0);
				fields[3].setMaxValue(250);
				fields[3].setColumn(-1);
				fields[3].setRow(-1);
				fields[3].setRowCount(-1);
				fields[3].setEnabled(true);
				fields[3].setVisible(true);
			}
			{	//RX_FADE_TIMER
				fields[4] = new FieldInfo();
				fields[4].setFieldName("rx_fade_timer");
				fields[4].setLabel("Rx Carrier Detect Fade Timer:");
				fields[4].setUnit("msec");
				// The help tag here is "rx_carrier_timer_help", not the field name plus "_help" as
				// on the other fields, so help lookups for this field use that tag.
				fields[4].setHelpTag("rx_carrier_timer_help");
				fields[4].setMinValue(0);
				fields[4].setMaxValue(0);
				fields[4].setColumn(-1);
				fields[4].setRow(-1);
				fields[4].setRowCount(-1);
				fields[4].setEnabled(true);
				fields[4].setVisible(true);
			}
			{	//FADE_TOLERANCE
				fields[5] = new FieldInfo();
				fields[5].setFieldName("fade_tolerance");
				fields[5].setLabel("ASTRO Fade Tolerance:");
				fields[5].setUnit("");
				fields[5].setHelpTag("fade_tolerance_help");
				fields[5].setColumn(-1);
				fields[5].setRow(-1);
				fields[5].setRowCount(-1);
				fields[5].setEnabled(true);
				fields[5].setVisible(true);
				// List-driven field with no min/max; the attribute length of 8 fits "2 FRAMES" and
				// "3 FRAMES".
				fields[5].setClist(new String[]{"1 FRAME", "2 FRAMES", "3 FRAMES"});
			}
			{	//ENHANCED_SQUELCH
				fields[6] = new FieldInfo();
				fields[6].setFieldName("enhanced_squelch");
				fields[6].setLabel("Extended Squelch:");
				fields[6].setUnit("");
				fields[6].setHelpTag("enhanced_squelch_help");
				fields[6].setColumn(-1);
				fields[6].setRow(-1);
				fields[6].setRowCount(-1);
				fields[6].setEnabled(true);
				fields[6].setVisible(true);
				// The attribute length of 8 fits the longer entry, "DISABLED".
				fields[6].setClist(new String[]{"ENABLED", "DISABLED"});
			}
		}
		{
			// Same order as the fields array, so index 0 to 6 refers to the same field in both
			// arrays.
			FieldAttribute [] fieldAttributes = new FieldAttribute[7]; 
			metadataForm.setFieldAttributes(fieldAttributes);
			{	//CALL_SIGN_INTER
				fieldAttributes[0] = new FieldAttribute();
				fieldAttributes[0].setFieldName("call_sign_inter");
				fieldAttributes[0].setToolTip("Enter the Call Sign Interval Valid Range 1 - 60 Minutes");
				fieldAttributes[0].setLength(2);
				fieldAttributes[0].setFieldPicture("UU");
				// Range checking is turned on for call_sign_inter, max_deviation, ant_relay_delay
				// and low_speed_data; rx_fade_timer and the two list fields leave it unset.
				fieldAttributes[0].setRangeCheckingUsed(true);
			}
			{	//MAX_DEVIATION
				fieldAttributes[1] = new FieldAttribute();
				fieldAttributes[1].setFieldName("max_deviation");
				fieldAttributes[1].setToolTip("Enter the Maximum Deviation Valid Range 0 - 100 %");
				fieldAttributes[1].setLength(3);
				fieldAttributes[1].setFieldPicture("UUU");
				fieldAttributes[1].setRangeCheckingUsed(true);
			}
			{	//ANT_RELAY_DELAY
				fieldAttributes[2] = new FieldAttribute();
				fieldAttributes[2].setFieldName("ant_relay_delay");
				fieldAttributes[2].setToolTip("Enter the Antenna Relay Delay Valid Range 30 - 900 Msec");
				fieldAttributes[2].setLength(3);
				fieldAttributes[2].setFieldPicture("UUU");
				fieldAttributes[2].setRangeCheckingUsed(true);
			}
			{	//LOW_SPEED_DATA
				fieldAttributes[3] = new FieldAttribute();
				fieldAttributes[3].setFieldName("low_speed_data");
				fieldAttributes[3].setToolTip("Enter Low Speed Data Deviation Range: 0.0 - 25.0 %");
				fieldAttributes[3].setLength(4);
				fieldAttributes[3].setFieldPicture("##@#");
				// One decimal place agrees with the tooltip range 0.0 - 25.0; the length of 4 fits
				// 25.0.
				fieldAttributes[3].setNumberOfDecimals(1);
				fieldAttributes[3].setRangeCheckingUsed(true);
			}
			{	//RX_FADE_TIMER
				fieldAttributes[4] = new FieldAttribute();
				fieldAttributes[4].setFieldName("rx_fade_timer");
				// This attribute sets no range checking, and its tooltip states no range, unlike
				// the four numeric attributes before it.
				fieldAttributes[4].setToolTip("Enter A Timer Value");
				fieldAttributes[4].setLength(4);
				fieldAttributes[4].setFieldPicture("UUUU");
			}
			{	//FADE_TOLERANCE
				fieldAttributes[5] = new FieldAttribute();
				fieldAttributes[5].setFieldName("fade_tolerance");
				fieldAttributes[5].setToolTip("Use Up/Dn Arrow Keys To Select ASTRO Fade Tolerance");
				fieldAttributes[5].setLength(8);
				fieldAttributes[5].setFieldPicture("!!!!!!!!");
			}
			{	//ENHANCED_SQUELCH
				fieldAttributes[6] = new FieldAttribute();
				fieldAttributes[6].setFieldName("enhanced_squelch");
				fieldAttributes[6].setToolTip("Use Up/Dn Arrow Keys To Select Extended Squelch");
				fieldAttributes[6].setLength(8);
				fieldAttributes[6].setFieldPicture("!!!!!!!!");
			}
		}
		{
			//Buttons
			ButtonActionInfo[] buttonActionInfo = new ButtonActionInfo[1];
			// The single button; its name "help" equals the HELP constant.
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
