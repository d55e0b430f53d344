/*
 * Builds, on each call to createInstance, a new FormMetadata whose only content is an eleven-row
 * scrolling table of ID blocks, plus three buttons. Each row holds a block number, low and high
 * hex IDs and a modulation choice. It follows the same pattern as DMCSMetadata: a form-level
 * FieldInfo and FieldAttribute pair for the table placeholder, then the region's column FieldInfo
 * and FieldAttribute arrays paired by index and name, then ButtonActionInfo entries.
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
public class DMODIDMetadata {
	
	// Region data constants
	public static final String BLOCK_REC = "block_rec";
	/**
	 * Column names used only in regions[0]. BLOCK_REC above names both the single form field and
	 * the region itself.
	 */
	public static final String SR0_BLOCK_NO = "block_no";
	public static final String SR0_LO_ID = "lo_id";
	public static final String SR0_HI_ID = "hi_id";
	public static final String SR0_MOD = "mod";
		
	/* Action Name Constants */
	public static final String HELP = "help";
	/**
	 * Together with HELP, these action names are applied in declaration order to buttons[0]
	 * through buttons[2].
	 */
	public static final String ADD = "add";
	public static final String DELETE = "delete";
	
	/**
	 * Method that builds the form metadata information
	 * @return FormMetadata
	 */
	public static FormMetadata createInstance() {
		
		// Form Metadata
		FormMetadata formMetadata = new FormMetadata();
		// Form members
		formMetadata.setFormName("DMODID");
		formMetadata.setFormLabel("Radio Modulation Partition");
		formMetadata.setFormHelpTag("modid_partition_help");
		formMetadata.setFormEnabled(true);
		
		// Create array of field info
		FieldInfo[] fields = new FieldInfo[1];
		
		// Field metadata
		formMetadata.setFields(fields);
		
		// Field information
		fields[0] = new FieldInfo();
		// The only form field is a placeholder for the table. Its name equals the region name, and
		// its row count of 11 equals the rows given to regions[0].
		fields[0].setFieldName(BLOCK_REC);
		fields[0].setRowCount(11);
		
		// Field Attributes
		FieldAttribute[] fieldAttributes = new FieldAttribute[1];
		
		// Field Metadata
		formMetadata.setFieldAttributes(fieldAttributes);
		
		// Field Metadata
		fieldAttributes[0] = new FieldAttribute();
		fieldAttributes[0].setFieldName(BLOCK_REC);
		fieldAttributes[0].setToolTip("");
		fieldAttributes[0].setLength(0);
		fieldAttributes[0].setFieldPicture("");
		
		// Scrollable Regions
		ScrollableRegion[] regions = new ScrollableRegion[1];
		
		// Scrollable Regions
		formMetadata.setRegions(regions);
		
		// Region Metadata
		regions[0] = new ScrollableRegion();
		// Uses the BLOCK_REC constant, so the region and the placeholder field share one string by
		// construction. The region's help tag is left empty.
		regions[0].setRegionName(BLOCK_REC);
		regions[0].setRows(11);
		regions[0].setRegionHelpTag("");
		
		// Create array of scrollfields
		FieldInfo[] scrollableFields = new FieldInfo[4];
		
		// Region Metadata
		regions[0].setFields(scrollableFields);
		
		// Block record fields
		scrollableFields[0] = new FieldInfo();
		// Columns 0 to 3 follow array order. Only the column index is fixed, with row and row
		// count left at the not-set flag.
		scrollableFields[0].setFieldName(SR0_BLOCK_NO);
		scrollableFields[0].setLabel("ID Block");
		scrollableFields[0].setHelpTag("");
		scrollableFields[0].setColumn(0);
		scrollableFields[0].setRow(-1); // flag to not set
		scrollableFields[0].setRowCount(-1 ); // flag to not set
		scrollableFields[0].setEnabled(true);
		scrollableFields[0].setVisible(true);
		
		scrollableFields[1] = new FieldInfo();
		scrollableFields[1].setFieldName(SR0_LO_ID);
		// The low and high ID columns are each allowed four characters by their attributes below.
		scrollableFields[1].setLabel("HEX ID Low");
		scrollableFields[1].setHelpTag("");
		scrollableFields[1].setColumn(1);
		scrollableFields[1].setRow(-1); // flag to not set
		scrollableFields[1].setRowCount(-1 ); // flag to not set
		scrollableFields[1].setEnabled(true);
		scrollableFields[1].setVisible(true);
		
		scrollableFields[2] = new FieldInfo();
		scrollableFields[2].setFieldName(SR0_HI_ID);
		scrollableFields[2].setLabel("HEX ID High");
		scrollableFields[2].setHelpTag("");
		scrollableFields[2].setColumn(2);
		scrollableFields[2].setRow(-1); // flag to not set
		scrollableFields[2].setRowCount(-1 ); // flag to not set
		scrollableFields[2].setEnabled(true);
		scrollableFields[2].setVisible(true);
		
		scrollableFields[3] = new FieldInfo();
		scrollableFields[3].setFieldName(SR0_MOD);
		scrollableFields[3].setLabel("Modulation");
		scrollableFields[3].setHelpTag("");
		scrollableFields[3].setColumn(3);
		scrollableFields[3].setRow(-1); // flag to not set
		scrollableFields[3].setRowCount(-1 ); // flag to not set
		scrollableFields[3].setEnabled(true);
		scrollableFields[3].setVisible(true);
		// ANALOG at six characters is the longer choice and fits within the attribute length of 7.
		scrollableFields[3].setClist(new String[] { "ANALOG", "ASTRO" });
				
		// Field Attributes
		FieldAttribute[] dataAttrs2 = new FieldAttribute[4];
		
		// Region Metadata
		regions[0].setFieldAttributes(dataAttrs2);
		
		dataAttrs2[0] = new FieldAttribute();
		dataAttrs2[0].setFieldName(SR0_BLOCK_NO);
		dataAttrs2[0].setToolTip("");
		dataAttrs2[0].setLength(2);
		dataAttrs2[0].setFieldPicture("XX");
		
		dataAttrs2[1] = new FieldAttribute();
		dataAttrs2[1].setFieldName(SR0_LO_ID);
		dataAttrs2[1].setToolTip("");
		dataAttrs2[1].setLength(4);
		dataAttrs2[1].setFieldPicture("XXXX");
		
		dataAttrs2[2] = new FieldAttribute();
		dataAttrs2[2].setFieldName(SR0_HI_ID);
		dataAttrs2[2].setToolTip("");
		dataAttrs2[2].setLength(4);
		dataAttrs2[2].setFieldPicture("XXXX");
		
		dataAttrs2[3] = new FieldAttribute();
		dataAttrs2[3].setFieldName(SR0_MOD);
		// The modulation column is the only one with a tool tip, pointing the user at the arrow
		// keys for its choice list.
		dataAttrs2[3].setToolTip("Use Up/Dn Arrow Keys To Select");
		dataAttrs2[3].setLength(7);
		dataAttrs2[3].setFieldPicture("XXXXXXX");
		
		// Buttons
		ButtonActionInfo[] buttons = new ButtonActionInfo[3];
		
		//  Button Metadata
		formMetadata.setButtons(buttons);
		
		// All three buttons start enabled and visible.
		buttons[0] = new ButtonActionInfo();
		buttons[0].setActionName(HELP);
		buttons[0].setActionLabel("Help");
		buttons[0].setActionEnabled(true);
		buttons[0].setButtonVisible(true);
		
		buttons[1] = new ButtonActionInfo();
		buttons[1].setActionName(ADD);
		buttons[1].setActionLabel("Add");
		buttons[1].setActionEnabled(true);
		buttons[1].setButtonVisible(true);
		
		buttons[2] = new ButtonActionInfo();
		buttons[2].setActionName(DELETE);
		buttons[2].setActionLabel("Delete");
		buttons[2].setActionEnabled(true);
		buttons[2].setButtonVisible(true);
		
		// A new object graph is returned on every call; nothing is cached between calls.
		return formMetadata;
	}

}
