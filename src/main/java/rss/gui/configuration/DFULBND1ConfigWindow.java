/*
 * Builds a Swing form holding a single RssTable for the scrollable region "block_rec", with help,
 * add and delete buttons below it. The constructor creates the table and buttons from
 * DFULBND1Metadata, lays them out in a GridBagLayout, then registers them with the ConfigWindow
 * base by name; layout and registration read fields that are assigned only in the first step.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;

import rss.gui.widget.RssTable;
import rss.gui.widget.VermontViewType;
import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;
import rss.metadatainfo.configmetadata.DFULBND1Metadata;

public class DFULBND1ConfigWindow extends ConfigWindow { 

        FormMetadata metaData = DFULBND1Metadata.createInstance();
        /** 
         * Fields
         */
        private RssTable block_rec;

		/**
		 * Buttons
		 */
		private JButton help_button;
		private JButton delete_button;
		private JButton add_button;

    
	/**
	 * Creates a new DFULBND1ConfigWindow.
	*/
    public DFULBND1ConfigWindow() {
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();

        setFirstFocusableComponent(block_rec);
    }

        private void addFieldToConfigWindow() {
        addComponent("block_rec", block_rec);
		addButton("help", help_button);
		addButton("add", add_button);
		addButton("delete", delete_button);
		
        }

	private void initLayout() {
		setLayout(new GridBagLayout());

        GridBagConstraints constraints;
		// Table constraints come from the same "block_rec" region metadata that initConfigWindow
		// uses to build the table's columns.
		constraints = getDefaultFieldTableConstraints(metaData.getRegionbyName("block_rec"),
			0, 0);
		add(block_rec, constraints);

		addButtonInPanel(help_button);
		addButtonInPanel(add_button);
		addButtonInPanel(delete_button);

		// Row 25 keeps the button panel below the table, which sits at row 0.
		constraints = getDefaultButtonPanelConstraints(0, 25);
		add(buttonPanel, constraints);


        }
        private void initConfigWindow() {

		  ScrollableRegion region = metaData.getRegionbyName("block_rec");
          // The table is created from the region's own attributes and its field info, and columns
          // are added afterwards.
          block_rec = WidgetFactory.getInstance().createFieldTable(
			  metaData.getFieldAttrByName("block_rec"),
			  region.toFieldInfo()
		  );
		  // Columns are added in this order: three use LABEL_FIELD and freq_range, the last, uses
		  // CHOICE_LIST_FIELD.
		  block_rec.addColumn(region.getFieldAttrByName("block_no"),
			  region.getFieldByName("block_no"), VermontViewType.LABEL_FIELD);
		  block_rec.addColumn(region.getFieldAttrByName("lo_id"),
			  region.getFieldByName("lo_id"), VermontViewType.LABEL_FIELD);
		  block_rec.addColumn(region.getFieldAttrByName("hi_id"),
			  region.getFieldByName("hi_id"), VermontViewType.LABEL_FIELD);
		  block_rec.addColumn(region.getFieldAttrByName("freq_range"),
			  region.getFieldByName("freq_range"), VermontViewType.CHOICE_LIST_FIELD);


		  help_button = WidgetFactory.getInstance().createHelpButton(
				metaData.getButtonByName("help"),
				metaData.getFormHelpTag()
			);
		  // Add and delete pass null as the second argument, where the help button passes the form
		  // help tag.
		  add_button = WidgetFactory.getInstance().createFormActionButton(
				metaData.getButtonByName("add"), null
			);
		  delete_button = WidgetFactory.getInstance().createFormActionButton(
				metaData.getButtonByName("delete"), null
			);

        }

}
