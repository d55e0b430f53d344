/*
 * Builds a Swing form with two formatted number fields and two combo boxes, each created by
 * WidgetFactory from metadata looked up by name in a DCUSAMetadata instance. The constructor runs
 * three steps in a fixed order: create the widgets, place them in a GridBagLayout beside a column
 * of fixed range hints and above a button panel, then register them with the ConfigWindow base
 * under the names used for the metadata lookups.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DCUSAMetadata;

public class DCUSAConfigWindow extends ConfigWindow { 

        /**
         * Field initializers run before the constructor body, so this is ready when
         * initConfigWindow reads from it.
         */
        FormMetadata metaData = DCUSAMetadata.createInstance();
        /** 
         * Fields
         */
        private JFormattedTextField max_deviation;
        private JFormattedTextField low_speed_data;
        private JComboBox fade_tolerance;
        private JComboBox enhanced_squelch;

        /**
         * Labels
         */
        private JLabel max_deviation_label;
        private JLabel low_speed_data_label;
        private JLabel fade_tolerance_label;
        private JLabel enhanced_squelch_label;

        /**
         * Units
         */
        private JLabel max_deviation_unit;
        private JLabel low_speed_data_unit;
		/**
		 * Buttons
		 */
		private JButton help_button;

    
	/**
	 * Creates a new DCUSAConfigWindow.
	*/
    public DCUSAConfigWindow() {
        // Must come first: initLayout and addFieldToConfigWindow use the widget fields, which are
        // null until this call assigns them.
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();

        setFirstFocusableComponent(max_deviation);
    }

        private void addFieldToConfigWindow() {
        // These keys are the same strings passed to the metadata lookups in initConfigWindow, so
        // renaming a field means changing both places.
        addComponent("max_deviation", max_deviation);
        addComponent("low_speed_data", low_speed_data);
        addComponent("fade_tolerance", fade_tolerance);
        addComponent("enhanced_squelch", enhanced_squelch);
		addButton("help", help_button);
        }

	private void initLayout() {
		setLayout(new GridBagLayout());

        GridBagConstraints constraints;
		// The second argument is the row: rows 0 to 3 each hold one field's label and, beside it,
		// its field panel.
		constraints = getDefaultLabelConstraints(0, 0);
		add(max_deviation_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
        add(getFieldPanel(max_deviation, max_deviation_unit), constraints);

		constraints = getDefaultLabelConstraints(0, 1);
		add(low_speed_data_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 1);
        add(getFieldPanel(low_speed_data, low_speed_data_unit), constraints);

		constraints = getDefaultLabelConstraints(0, 2);
		add(fade_tolerance_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 2);
        // Combo boxes get no unit label, so null is passed here, matching the null unit given to
        // createComboBox.
        add(getFieldPanel(fade_tolerance, null), constraints);

		constraints = getDefaultLabelConstraints(0, 3);
		add(enhanced_squelch_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 3);
        add(getFieldPanel(enhanced_squelch, null), constraints);


		addVerticalSpacer(2);

		// Hard-coded hint text in column 3 that does not come from the metadata; row 0 lines up
		// with max_deviation, row 1 with low_speed_data, and row 2 gets an empty label.
		constraints = getDefaultLabelConstraints(3, 0);
        add(new JLabel("0 - 100  Percent"), constraints);

        constraints = getDefaultLabelConstraints(3, 1);
        add(new JLabel("0.0 - 25.0 Percent "), constraints);

		constraints = getDefaultLabelConstraints(3, 2);
		add(new JLabel(""), constraints);


		addButtonInPanel(help_button);

		// Row 4 is the first row below the four field rows.
		constraints = getDefaultButtonPanelConstraints(0, 4);
		add(buttonPanel, constraints);


        }
        private void initConfigWindow() {

          // Labels start with empty text and are handed to the factory along with the field's
          // attribute and field metadata.
          max_deviation_label = WidgetFactory.getInstance().createLabel("");
          max_deviation_unit = WidgetFactory.getInstance().createLabel("");
          max_deviation = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("max_deviation"), metaData.getFieldByName("max_deviation"), max_deviation_label, max_deviation_unit);


          low_speed_data_label = WidgetFactory.getInstance().createLabel("");
          low_speed_data_unit = WidgetFactory.getInstance().createLabel("");
          low_speed_data = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("low_speed_data"), metaData.getFieldByName("low_speed_data"), low_speed_data_label, low_speed_data_unit);


          fade_tolerance_label = WidgetFactory.getInstance().createLabel("");
          fade_tolerance = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("fade_tolerance"), metaData.getFieldByName("fade_tolerance"), fade_tolerance_label, null);


          enhanced_squelch_label = WidgetFactory.getInstance().createLabel("");
          enhanced_squelch = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("enhanced_squelch"), metaData.getFieldByName("enhanced_squelch"), enhanced_squelch_label, null);


		  help_button = WidgetFactory.getInstance().createHelpButton(
				metaData.getButtonByName("help"),
				metaData.getFormHelpTag()
			);
        }

}
