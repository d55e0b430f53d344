/*
 * Builds a Swing form with five formatted number fields and two combo boxes, each created by
 * WidgetFactory from metadata looked up by name in a DCUSTMetadata instance. The constructor runs
 * three steps in a fixed order: create the widgets, place them one per row in a GridBagLayout with
 * a column of fixed range hints and a button panel underneath, then register them with the
 * ConfigWindow base under the same names used for the metadata lookups. The widget fields are null
 * until the first step runs, so the two later steps depend on it. Field order is repeated in the
 * declarations, the layout rows, the registration calls and the widget creation.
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
import rss.metadatainfo.configmetadata.DCUSTMetadata;

public class DCUSTConfigWindow extends ConfigWindow { 

        /**
         * Field initializers run before the constructor body, so the metadata is available when
         * initConfigWindow reads it.
         */
        FormMetadata metaData = DCUSTMetadata.createInstance();
        /** 
         * Fields
         */
        private JFormattedTextField call_sign_inter;
        private JFormattedTextField max_deviation;
        private JFormattedTextField ant_relay_delay;
        private JFormattedTextField low_speed_data;
        private JFormattedTextField rx_fade_timer;
        private JComboBox fade_tolerance;
        private JComboBox enhanced_squelch;

        /**
         * Labels
         */
        private JLabel call_sign_inter_label;
        private JLabel max_deviation_label;
        private JLabel ant_relay_delay_label;
        private JLabel low_speed_data_label;
        private JLabel rx_fade_timer_label;
        private JLabel fade_tolerance_label;
        private JLabel enhanced_squelch_label;

        /**
         * Units
         */
        private JLabel call_sign_inter_unit;
        private JLabel max_deviation_unit;
        private JLabel ant_relay_delay_unit;
        private JLabel low_speed_data_unit;
        private JLabel rx_fade_timer_unit;
		/**
		 * Buttons
		 */
		private JButton help_button;

    
	/**
	 * Creates a new DCUSTConfigWindow.
	*/
    public DCUSTConfigWindow() {
        // Must run before the other two steps, which add and register the widget fields this call
        // assigns.
        initConfigWindow();
        initLayout();
        addFieldToConfigWindow();

        // call_sign_inter is placed in row 0, so focus starts at the top of the form.
        setFirstFocusableComponent(call_sign_inter);
    }

        private void addFieldToConfigWindow() {
        // Keys must stay identical to the strings passed to getFieldAttrByName and getFieldByName
        // in initConfigWindow.
        addComponent("call_sign_inter", call_sign_inter);
        addComponent("max_deviation", max_deviation);
        addComponent("ant_relay_delay", ant_relay_delay);
        addComponent("low_speed_data", low_speed_data);
        addComponent("rx_fade_timer", rx_fade_timer);
        addComponent("fade_tolerance", fade_tolerance);
        addComponent("enhanced_squelch", enhanced_squelch);
		addButton("help", help_button);
        }

	private void initLayout() {
		setLayout(new GridBagLayout());

        GridBagConstraints constraints;
		// The second argument is the row; rows 0 to 6 each hold one field's label and its field
		// panel, in the same order as the registration calls.
		constraints = getDefaultLabelConstraints(0, 0);
		add(call_sign_inter_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 0);
        add(getFieldPanel(call_sign_inter, call_sign_inter_unit), constraints);

		constraints = getDefaultLabelConstraints(0, 1);
		add(max_deviation_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 1);
        add(getFieldPanel(max_deviation, max_deviation_unit), constraints);

		constraints = getDefaultLabelConstraints(0, 2);
		add(ant_relay_delay_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 2);
        add(getFieldPanel(ant_relay_delay, ant_relay_delay_unit), constraints);

		constraints = getDefaultLabelConstraints(0, 3);
		add(low_speed_data_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 3);
        add(getFieldPanel(low_speed_data, low_speed_data_unit), constraints);

		constraints = getDefaultLabelConstraints(0, 4);
		add(rx_fade_timer_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 4);
        add(getFieldPanel(rx_fade_timer, rx_fade_timer_unit), constraints);

		constraints = getDefaultLabelConstraints(0, 5);
		add(fade_tolerance_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 5);
        // The combo boxes in rows 5 and 6 have no unit label, so null is passed, matching the null
        // unit given to createComboBox.
        add(getFieldPanel(fade_tolerance, null), constraints);

		constraints = getDefaultLabelConstraints(0, 6);
		add(enhanced_squelch_label, constraints);
		constraints = getDefaultFieldPanelConstraints(0, 6);
        add(getFieldPanel(enhanced_squelch, null), constraints);


		addVerticalSpacer(2);

		// Hint column 3 uses hard-coded text, separate from the metadata, and is matched to field
		// rows only by row number: row 0 (call_sign_inter) and row 2 (ant_relay_delay) are empty,
		// row 1 is max_deviation and row 3 is low_speed_data. Inserting a field row above these
		// would shift which field each hint sits beside.
		constraints = getDefaultLabelConstraints(3, 0);
		add(new JLabel(""), constraints);

		constraints = getDefaultLabelConstraints(3, 1);
        add(new JLabel("0 - 100  Percent"), constraints);

		constraints = getDefaultLabelConstraints(3, 2);
		add(new JLabel(""), constraints);

        constraints = getDefaultLabelConstraints(3, 3);
        add(new JLabel("0.0 - 25.0 Percent "), constraints);


		// The button goes into the shared buttonPanel before that panel is itself added to the
		// form.
		addButtonInPanel(help_button);

		// Row 7 is the first row below the seven field rows.
		constraints = getDefaultButtonPanelConstraints(0, 7);
		add(buttonPanel, constraints);


        }
        private void initConfigWindow() {

          // Labels start with empty text and are handed to createNumberField together with the
          // field's attribute and field metadata.
          call_sign_inter_label = WidgetFactory.getInstance().createLabel("");
          call_sign_inter_unit = WidgetFactory.getInstance().createLabel("");
          call_sign_inter = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("call_sign_inter"), metaData.getFieldByName("call_sign_inter"), call_sign_inter_label, call_sign_inter_unit);


          max_deviation_label = WidgetFactory.getInstance().createLabel("");
          max_deviation_unit = WidgetFactory.getInstance().createLabel("");
          max_deviation = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("max_deviation"), metaData.getFieldByName("max_deviation"), max_deviation_label, max_deviation_unit);


          ant_relay_delay_label = WidgetFactory.getInstance().createLabel("");
          ant_relay_delay_unit = WidgetFactory.getInstance().createLabel("");
          ant_relay_delay = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("ant_relay_delay"), metaData.getFieldByName("ant_relay_delay"), ant_relay_delay_label, ant_relay_delay_unit);


          low_speed_data_label = WidgetFactory.getInstance().createLabel("");
          low_speed_data_unit = WidgetFactory.getInstance().createLabel("");
          low_speed_data = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("low_speed_data"), metaData.getFieldByName("low_speed_data"), low_speed_data_label, low_speed_data_unit);


          rx_fade_timer_label = WidgetFactory.getInstance().createLabel("");
          rx_fade_timer_unit = WidgetFactory.getInstance().createLabel("");
          rx_fade_timer = WidgetFactory.getInstance().createNumberField(metaData.getFieldAttrByName("rx_fade_timer"), metaData.getFieldByName("rx_fade_timer"), rx_fade_timer_label, rx_fade_timer_unit);


          fade_tolerance_label = WidgetFactory.getInstance().createLabel("");
          // Unlike the number fields, the combo boxes get no unit label, so null is passed for it.
          fade_tolerance = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("fade_tolerance"), metaData.getFieldByName("fade_tolerance"), fade_tolerance_label, null);


          enhanced_squelch_label = WidgetFactory.getInstance().createLabel("");
          enhanced_squelch = WidgetFactory.getInstance().createComboBox(metaData.getFieldAttrByName("enhanced_squelch"), metaData.getFieldByName("enhanced_squelch"), enhanced_squelch_label, null);


		  // The help button is tied to the form-level help tag, not to a single field.
		  help_button = WidgetFactory.getInstance().createHelpButton(
				metaData.getButtonByName("help"),
				metaData.getFormHelpTag()
			);
        }

}
