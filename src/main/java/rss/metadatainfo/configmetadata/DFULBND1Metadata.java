/*
 * Builds the description of the DFULBND1 "Full/Sub Band Partition" screen. The form has a single
 * top-level field, "block_rec", plus a scrollable region of the same name with 11 rows. That
 * region holds its own four-column FieldInfo and FieldAttribute arrays: block number, low ID, high
 * ID, and a range picked from "FULL BAND" or "SUB BAND". Help, add and delete buttons complete the
 * form. Each call builds and returns a new form, and the region's two arrays follow the same index
 * order, so entry i in each describes the same column.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;

/**
 * Metadata for DFULBND1 Screen
 */
public class DFULBND1Metadata 
{

	/**
	 * BLOCK_REC names both the form-level field and the region; the SR0_ constants hold the names
	 * of the fields placed inside regions[0].
	 */
	public static final String BLOCK_REC = "block_rec";
	public static final String SR0_BLOCK_NO = "block_no";
	public static final String SR0_LO_ID = "lo_id";
	public static final String SR0_HI_ID = "hi_id";
	public static final String SR0_FREQ_RANGE = "freq_range";
	public static final String HELP = "help";
	public static final String ADD = "add";
	public static final String DELETE = "delete";

	/**
	 * Static factory with no input; every call returns a separate, newly built form.
	 */
	public static FormMetadata createInstance()
	{
		FormMetadata metadataForm = new FormMetadata();
		metadataForm.setFormName("DFULBND1");
		metadataForm.setFormLabel("Full/Sub Band Partition");
		metadataForm.setFormHelpTag("partition_screen_help");
		metadataForm.setFormEnabled(true);

		{
			// The only form-level field; it sets just a name and a row count, and its row count of
			// 11 equals the region's row count set further down.
			FieldInfo[] fields = new FieldInfo[1]; 
			metadataForm.setFields(fields);
			
			{	//BLOCK_REC
				fields[0] = new FieldInfo();
				fields[0].setFieldName("block_rec");
				fields[0].setRowCount(11);
			}
		}
		{	
			FieldAttribute [] fieldAttributes = new FieldAttribute[1]; 
			metadataForm.setFieldAttributes(fieldAttributes);
			{	//BLOCK_REC
				fieldAttributes[0] = new FieldAttribute();
				fieldAttributes[0].setFieldName("block_rec");
				fieldAttributes[0].setToolTip("");
				fieldAttributes[0].setLength(0);
				fieldAttributes[0].setFieldPicture("");
			}
		}
		{
			ScrollableRegion[] regions = new ScrollableRegion[1]; 
			metadataForm.setRegions(regions);
			{	//BLOCK_REC
				// The region takes the same name as the form-level field, which links the two.
				regions[0] = new ScrollableRegion();
				regions[0].setRegionName("block_rec");
				regions[0].setRows(11);
				regions[0].setRegionHelpTag("");
			}
			{
				// Four column fields whose column indices, 0 through 3, follow their array order.
				FieldInfo[] fields = new FieldInfo[4]; 
				regions[0].setFields(fields);
				{	//SR0_BLOCK_NO
					fields[0] = new FieldInfo();
					fields[0].setFieldName("block_no");
					fields[0].setLabel("ID Block");
					fields[0].setHelpTag("");
					fields[0].setColumn(0);
					fields[0].setRow(-1);
					fields[0].setRowCount(-1);
					fields[0].setEnabled(true);
					fields[0].setVisible(true);
				}
				{	//SR0_LO_ID
					fields[1] = new FieldInfo();
					fields[1].setFieldName("lo_id");
					fields[1].setLabel("HEX ID Low");
					fields[1].setHelpTag("");
					fields[1].setColumn(1);
					fields[1].setRow(-1);
					fields[1].setRowCount(-1);
					fields[1].setEnabled(true);
					fields[1].setVisible(true);
				}
				{	//SR0_HI_ID
					fields[2] = new FieldInfo();
					fields[2].setFieldName("hi_id");
					fields[2].setLabel("HEX ID High");
					fields[2].setHelpTag("");
					fields[2].setColumn(2);
					fields[2].setRow(-1);
					fields[2].setRowCount(-1);
					fields[2].setEnabled(true);
					fields[2].setVisible(true);
				}
				{	//SR0_FREQ_RANGE
					fields[3] = new FieldInfo();
					fields[3].setFieldName("freq_range");
					fields[3].setLabel("Block Range");
					fields[3].setHelpTag("");
					fields[3].setColumn(3);
					fields[3].setRow(-1);
					fields[3].setRowCount(-1);
					fields[3].setEnabled(true);
					fields[3].setVisible(true);
					// The range is picked from these two entries; the attribute length of 11
					// exceeds the longer one, "FULL BAND" (9 characters).
					fields[3].setClist(new String[]{"FULL BAND", "SUB BAND"});
				}
			}
			{	
				// Same order as the region's fields array, so index i describes the same column in
				// both arrays.
				FieldAttribute [] fieldAttributes = new FieldAttribute[4]; 
				regions[0].setFieldAttributes(fieldAttributes);
				{	//SR0_BLOCK_NO
					fieldAttributes[0] = new FieldAttribute();
					fieldAttributes[0].setFieldName("block_no");
					fieldAttributes[0].setToolTip("");
					// A two-character block number.
					fieldAttributes[0].setLength(2);
					fieldAttributes[0].setFieldPicture("XX");
				}
				{	//SR0_LO_ID
					fieldAttributes[1] = new FieldAttribute();
					fieldAttributes[1].setFieldName("lo_id");
					fieldAttributes[1].setToolTip("");
					// The low and high IDs use the same length of 4 and the same picture, "XXXX".
					fieldAttributes[1].setLength(4);
					fieldAttributes[1].setFieldPicture("XXXX");
				}
				{	//SR0_HI_ID
					fieldAttributes[2] = new FieldAttribute();
					fieldAttributes[2].setFieldName("hi_id");
					fieldAttributes[2].setToolTip("");
					fieldAttributes[2].setLength(4);
					fieldAttributes[2].setFieldPicture("XXXX");
				}
				{	//SR0_FREQ_RANGE
					fieldAttributes[3] = new FieldAttribute();
					fieldAttributes[3].setFieldName("freq_range");
					// Only the range column has a tooltip; the other three region attributes leave
					// it empty.
					fieldAttributes[3].setToolTip("Use Up/Dn Arrow Keys To Select");
					fieldAttributes[3].setLength(11);
					fieldAttributes[3].setFieldPicture("XXXXXXXXXXX");
				}
			}
		}
		{
			//Buttons
			ButtonActionInfo[] buttonActionInfo = new ButtonActionInfo[3];
			// Three buttons, whose action names "help", "add" and "delete" equal the HELP, ADD and
			// DELETE constants.
			metadataForm.setButtons(buttonActionInfo);
			{	//HELP
				buttonActionInfo[0] = new ButtonActionInfo();
				buttonActionInfo[0].setActionName("help");
				buttonActionInfo[0].setActionLabel("Help");
				buttonActionInfo[0].setActionEnabled(true);
				buttonActionInfo[0].setButtonVisible(true);
			}
			{	//ADD
				buttonActionInfo[1] = new ButtonActionInfo();
				buttonActionInfo[1].setActionName("add");
				buttonActionInfo[1].setActionLabel("Add");
				buttonActionInfo[1].setActionEnabled(true);
				buttonActionInfo[1].setButtonVisible(true);
			}
			{	//DELETE
				buttonActionInfo[2] = new ButtonActionInfo();
				buttonActionInfo[2].setActionName("delete");
				buttonActionInfo[2].setActionLabel("Delete");
				buttonActionInfo[2].setActionEnabled(true);
				buttonActionInfo[2].setButtonVisible(true);
			}
		}

		return metadataForm;

	}

}
