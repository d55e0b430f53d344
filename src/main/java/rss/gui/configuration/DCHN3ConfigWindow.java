/*
 * Builds a Swing configuration form for nine settings described by a DCHN3Metadata instance: five
 * number fields, three combo boxes and one string field. The constructor calls initConfigWindow to
 * create every label, unit label and widget through WidgetFactory, then initLayout to place them
 * row by row in a GridBagLayout, then addFieldToConfigWindow to register each widget under its
 * metadata name. Finally it sets rx_freq as the first focused component. The steps depend on that
 * order because each one reads the fields the previous one filled.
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
import rss.metadatainfo.configmetadata.DCHN3Metadata;

public class DCHN3ConfigWindow extends ConfigWindow {
  /**
   * Assigned by its initializer before the constructor body runs, so initConfigWindow can look up
   * field attributes and values from it.
   */
  FormMetadata metaData = DCHN3Metadata.createInstance();
  private JFormattedTextField rx_freq;
  private JFormattedTextField tx_freq;
  private JFormattedTextField tx_idle_freq;
  private JComboBox mod_type;
  private JComboBox rated_dev;
  private JComboBox chn_spacing;
  private JFormattedTextField callsign;
  private JFormattedTextField tx_pwr_out;
  private JFormattedTextField tx_pwr_out_batt;
  private JLabel rx_freq_label;
  private JLabel tx_freq_label;
  private JLabel tx_idle_freq_label;
  private JLabel mod_type_label;
  private JLabel rated_dev_label;
  private JLabel chn_spacing_label;
  private JLabel callsign_label;
  private JLabel tx_pwr_out_label;
  private JLabel tx_pwr_out_batt_label;
  private JLabel rx_freq_unit;
  private JLabel tx_freq_unit;
  private JLabel tx_idle_freq_unit;
  private JLabel rated_dev_unit;
  private JLabel chn_spacing_unit;
  private JLabel tx_pwr_out_unit;
  private JLabel tx_pwr_out_batt_unit;
  private JButton help_button;

  public DCHN3ConfigWindow() {
    super();
    initConfigWindow();
    initLayout();
    addFieldToConfigWindow();
    setFirstFocusableComponent(rx_freq);
  }

  /**
   * Uses the same name strings that initConfigWindow passes to metaData, so each registered widget
   * matches the metadata entry it was built from; renaming one side alone breaks that match.
   */
  private void addFieldToConfigWindow() {
    addComponent("rx_freq", rx_freq);
    addComponent("tx_freq", tx_freq);
    addComponent("tx_idle_freq", tx_idle_freq);
    addComponent("mod_type", mod_type);
    addComponent("rated_dev", rated_dev);
    addComponent("chn_spacing", chn_spacing);
    addComponent("callsign", callsign);
    addComponent("tx_pwr_out", tx_pwr_out);
    addComponent("tx_pwr_out_batt", tx_pwr_out_batt);
    addButton("help", this.help_button);
  }

  private void initLayout() {
    setLayout(new GridBagLayout());
    // Label and field panel share each coordinate pair. Rows 0 to 6 hold the first seven settings,
    // row 7 is taken by a spacer, and the two power settings follow at rows 8 and 9.
    GridBagConstraints layoutConstraints = getDefaultLabelConstraints(0, 0);
    add(rx_freq_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 0);
    add(getFieldPanel(rx_freq, rx_freq_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 1);
    add(tx_freq_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 1);
    add(getFieldPanel(tx_freq, tx_freq_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 2);
    add(tx_idle_freq_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 2);
    add(getFieldPanel(tx_idle_freq, tx_idle_freq_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 3);
    add(mod_type_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 3);
    // mod_type and callsign get null in the unit slot because no unit label is created for them.
    add(getFieldPanel(mod_type, null), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 4);
    add(rated_dev_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 4);
    // rated_dev and chn_spacing are combo boxes, but unlike mod_type they are paired with a unit
    // label.
    add(getFieldPanel(rated_dev, rated_dev_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 5);
    add(chn_spacing_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 5);
    add(getFieldPanel(chn_spacing, chn_spacing_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 6);
    add(callsign_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 6);
    add(getFieldPanel(callsign, null), layoutConstraints);
    // The spacer occupies row 7, separating tx_pwr_out and tx_pwr_out_batt from the rows above.
    addHorizontalSpacer(7);
    layoutConstraints = getDefaultLabelConstraints(0, 8);
    add(tx_pwr_out_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 8);
    add(getFieldPanel(tx_pwr_out, tx_pwr_out_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 9);
    add(tx_pwr_out_batt_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 9);
    add(getFieldPanel(tx_pwr_out_batt, tx_pwr_out_batt_unit), layoutConstraints);
    // The help button is added to the inherited buttonPanel before that panel is placed at row 10,
    // below the last setting.
    addButtonInPanel(this.help_button);
    layoutConstraints = getDefaultButtonPanelConstraints(0, 10);
    add(buttonPanel, layoutConstraints);
  }

  /**
   * Creates all widgets before initLayout needs them. Each label and unit label starts with empty
   * text and is handed to the factory with the field's attributes and value, looked up in metaData
   * by the setting's name.
   */
  private void initConfigWindow() {
    rx_freq_label = WidgetFactory.getInstance().createLabel("");
    rx_freq_unit = WidgetFactory.getInstance().createLabel("");
    rx_freq = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("rx_freq"),
      metaData.getFieldByName("rx_freq"), rx_freq_label, rx_freq_unit);
    tx_freq_label = WidgetFactory.getInstance().createLabel("");
    tx_freq_unit = WidgetFactory.getInstance().createLabel("");
    tx_freq = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("tx_freq"),
      metaData.getFieldByName("tx_freq"), tx_freq_label, tx_freq_unit);
    tx_idle_freq_label = WidgetFactory.getInstance().createLabel("");
    tx_idle_freq_unit = WidgetFactory.getInstance().createLabel("");
    tx_idle_freq = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("tx_idle_freq"),
      metaData.getFieldByName("tx_idle_freq"), tx_idle_freq_label, tx_idle_freq_unit);
    mod_type_label = WidgetFactory.getInstance().createLabel("");
    mod_type = WidgetFactory.getInstance().createComboBox(
      metaData.getFieldAttrByName("mod_type"),
      metaData.getFieldByName("mod_type"),
      mod_type_label, null);
    rated_dev_label = WidgetFactory.getInstance().createLabel("");
    rated_dev_unit = WidgetFactory.getInstance().createLabel("");
    // rated_dev and chn_spacing are built as combo boxes that also receive a unit label, unlike
    // mod_type above.
    rated_dev = WidgetFactory.getInstance().createComboBox(
      metaData.getFieldAttrByName("rated_dev"),
      metaData.getFieldByName("rated_dev"),
      rated_dev_label, rated_dev_unit);
    chn_spacing_label = WidgetFactory.getInstance().createLabel("");
    chn_spacing_unit = WidgetFactory.getInstance().createLabel("");
    chn_spacing = WidgetFactory.getInstance().createComboBox(
      metaData.getFieldAttrByName("chn_spacing"),
      metaData.getFieldByName("chn_spacing"),
      chn_spacing_label, chn_spacing_unit);
    callsign_label = WidgetFactory.getInstance().createLabel("");
    // callsign is the only setting built with createStringField; the other text inputs come from
    // createNumberField.
    callsign = WidgetFactory.getInstance().createStringField(
      metaData.getFieldAttrByName("callsign"),
      metaData.getFieldByName("callsign"),
      callsign_label, null);
    tx_pwr_out_label = WidgetFactory.getInstance().createLabel("");
    tx_pwr_out_unit = WidgetFactory.getInstance().createLabel("");
    tx_pwr_out = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("tx_pwr_out"),
      metaData.getFieldByName("tx_pwr_out"),
      tx_pwr_out_label, tx_pwr_out_unit);
    tx_pwr_out_batt_label = WidgetFactory.getInstance().createLabel("");
    tx_pwr_out_batt_unit = WidgetFactory.getInstance().createLabel("");
    tx_pwr_out_batt = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("tx_pwr_out_batt"),
      metaData.getFieldByName("tx_pwr_out_batt"),
      tx_pwr_out_batt_label, tx_pwr_out_batt_unit);
    // Built from the "help" button metadata and the form-level help tag, then registered under
    // "help" in addFieldToConfigWindow.
    help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
  }
}
