/*
 * Builds a Swing configuration form whose field attributes and values come from a DADVMetadata
 * instance. The constructor runs its steps in a fixed order. initConfigWindow asks WidgetFactory
 * for each label, unit label, input widget and the help button. initLayout places them on a
 * GridBagLayout, putting the two fade timers and secure_to_wl inside a separate group panel.
 * addFieldToConfigWindow registers each widget under its metadata name. Each step uses fields
 * filled by the step before, so reordering them would hand null widgets to the layout or the
 * registry.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DADVMetadata;

public class DADVConfigWindow extends ConfigWindow {
  /**
   * Assigned by its initializer before the constructor body runs, so initConfigWindow can already
   * read field attributes and values from it.
   */
  FormMetadata metaData = DADVMetadata.createInstance();
  private JFormattedTextField call_sign_inter;
  private JFormattedTextField max_deviation;
  private JFormattedTextField low_speed_data;
  private JComboBox fade_tolerance;
  private JComboBox enhanced_squelch;
  private JFormattedTextField rx_fade_timer;
  private JFormattedTextField tx_fade_timer;
  /**
   * Shown value built by createLabelField, so it is a JLabel rather than an input component like
   * the other settings.
   */
  private JLabel secure_to_wl;
  private JLabel call_sign_inter_label;
  private JLabel max_deviation_label;
  private JLabel low_speed_data_label;
  private JLabel fade_tolerance_label;
  private JLabel enhanced_squelch_label;
  private JLabel rx_fade_timer_label;
  private JLabel tx_fade_timer_label;
  private JLabel secure_to_wl_label;
  private JLabel call_sign_inter_unit;
  private JLabel max_deviation_unit;
  private JLabel low_speed_data_unit;
  private JLabel rx_fade_timer_unit;
  private JLabel tx_fade_timer_unit;
  /**
   * Group panel holding the rx and tx fade timers and secure_to_wl; components added to it use
   * their own grid coordinates starting again at 0.
   */
  private JPanel securenet_group;
  private JButton help_button;

  public DADVConfigWindow() {
    super();
    initConfigWindow();
    initLayout();
    addFieldToConfigWindow();
    setFirstFocusableComponent(call_sign_inter);
  }

  /**
   * Registers each widget under the same name string used to fetch its metadata in
   * initConfigWindow; the two sets of names must stay in step for a widget to match its metadata
   * entry.
   */
  private void addFieldToConfigWindow() {
    addComponent("call_sign_inter", call_sign_inter);
    addComponent("max_deviation", max_deviation);
    addComponent("low_speed_data", low_speed_data);
    addComponent("fade_tolerance", fade_tolerance);
    addComponent("enhanced_squelch", enhanced_squelch);
    addComponent("rx_fade_timer", rx_fade_timer);
    addComponent("tx_fade_timer", tx_fade_timer);
    addComponent("secure_to_wl", secure_to_wl);
    addButton("help", this.help_button);
  }

  private void initLayout() {
    setLayout(new GridBagLayout());
    // Each setting uses the same coordinate pair for its label and its field panel, with the
    // second argument stepping from 0 to 4 for the five settings placed directly on the window.
    GridBagConstraints layoutConstraints = getDefaultLabelConstraints(0, 0);
    add(call_sign_inter_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 0);
    add(getFieldPanel(call_sign_inter, call_sign_inter_unit), layoutConstraints);

    layoutConstraints = getDefaultLabelConstraints(0, 1);
    add(max_deviation_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 1);
    add(getFieldPanel(max_deviation, max_deviation_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 2);
    add(low_speed_data_label, layoutConstraints);

    layoutConstraints = getDefaultFieldPanelConstraints(0, 2);
    add(getFieldPanel(low_speed_data, low_speed_data_unit), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 3);
    add(fade_tolerance_label, layoutConstraints);

    layoutConstraints = getDefaultFieldPanelConstraints(0, 3);
    // The combo boxes have no unit label, so null fills the unit slot of their field panels.
    add(getFieldPanel(fade_tolerance, null), layoutConstraints);
    layoutConstraints = getDefaultLabelConstraints(0, 4);
    add(enhanced_squelch_label, layoutConstraints);

    layoutConstraints = getDefaultFieldPanelConstraints(0, 4);
    add(getFieldPanel(enhanced_squelch, null), layoutConstraints);

    // Coordinates restart at 0 here because these components go into securenet_group, not into the
    // window.
    layoutConstraints = getDefaultLabelConstraints(0, 0);
    securenet_group.add(rx_fade_timer_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 0);
    securenet_group.add(getFieldPanel(rx_fade_timer, rx_fade_timer_unit), layoutConstraints);

    layoutConstraints = getDefaultLabelConstraints(0, 1);
    securenet_group.add(tx_fade_timer_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 1);
    securenet_group.add(getFieldPanel(tx_fade_timer, tx_fade_timer_unit), layoutConstraints);

    layoutConstraints = getDefaultLabelConstraints(0, 2);
    securenet_group.add(secure_to_wl_label, layoutConstraints);
    layoutConstraints = getDefaultFieldPanelConstraints(0, 2);
    securenet_group.add(getFieldPanel(secure_to_wl, null), layoutConstraints);

    // The group is added to the window only after its three rows are placed in it, at (0, 5) below
    // the five top-level rows.
    layoutConstraints = getDefaultGroupConstraints(0, 5, 4, 3);
    add(securenet_group, layoutConstraints);
    // An empty panel takes the cell at (4, 5) beside the group.
    JPanel panel = new JPanel();
    layoutConstraints = getDefaultGroupConstraints(4, 5, 1, 1);
    add(panel, layoutConstraints);
    this.addVerticalSpacer(2);

    // Column 3 carries fixed range text for the top-level number fields, with an empty label at
    // row 0. These strings are literals, so a change to a field's range in the metadata does not
    // update them.
    layoutConstraints = getDefaultLabelConstraints(3, 0);
    JLabel unitLabel = new JLabel("");
    add(unitLabel, layoutConstraints);

    layoutConstraints = getDefaultLabelConstraints(3, 1);
    unitLabel = new JLabel("0 - 100  Percent");
    add(unitLabel, layoutConstraints);

    layoutConstraints = getDefaultLabelConstraints(3, 2);
    unitLabel = new JLabel("0.0 - 25.0 Percent ");
    add(unitLabel, layoutConstraints);

    addVerticalSpacer(2, securenet_group);

    // Range text for the two fade timers sits at column 11 inside the group, rows 0 and 1;
    // secure_to_wl at row 2 gets none.
    layoutConstraints = getDefaultLabelConstraints(11, 0);
    unitLabel = new JLabel("0 - 9999 msec");
    securenet_group.add(unitLabel, layoutConstraints);

    layoutConstraints = getDefaultLabelConstraints(11, 1);
    unitLabel = new JLabel("0 - 9999 msec");
    securenet_group.add(unitLabel, layoutConstraints);
    // The help button goes into the inherited buttonPanel, which is then placed at (0, 8) below
    // the group.
    addButtonInPanel(this.help_button);

    layoutConstraints = getDefaultButtonPanelConstraints(0, 8);
    add(buttonPanel, layoutConstraints);
  }

  /**
   * Creates every widget before layout. Labels and unit labels start with empty text and are
   * handed to the factory together with the field's attributes and value from metaData, each
   * looked up by its name string.
   */
  private void initConfigWindow() {
    call_sign_inter_label = WidgetFactory.getInstance().createLabel("");
    call_sign_inter_unit = WidgetFactory.getInstance().createLabel("");
    call_sign_inter = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("call_sign_inter"),
      metaData.getFieldByName("call_sign_inter"), call_sign_inter_label, call_sign_inter_unit);
    max_deviation_label = WidgetFactory.getInstance().createLabel("");
    max_deviation_unit = WidgetFactory.getInstance().createLabel("");
    max_deviation = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("max_deviation"),
      metaData.getFieldByName("max_deviation"), max_deviation_label, max_deviation_unit);
    low_speed_data_label = WidgetFactory.getInstance().createLabel("");
    low_speed_data_unit = WidgetFactory.getInstance().createLabel("");
    low_speed_data = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("low_speed_data"),
      metaData.getFieldByName("low_speed_data"), low_speed_data_label, low_speed_data_unit);
    fade_tolerance_label = WidgetFactory.getInstance().createLabel("");
    fade_tolerance = WidgetFactory.getInstance().createComboBox(
      metaData.getFieldAttrByName("fade_tolerance"),
      metaData.getFieldByName("fade_tolerance"),
      fade_tolerance_label, null);
    enhanced_squelch_label = WidgetFactory.getInstance().createLabel("");
    enhanced_squelch = WidgetFactory.getInstance().createComboBox(
      metaData.getFieldAttrByName("enhanced_squelch"),
      metaData.getFieldByName("enhanced_squelch"),
      enhanced_squelch_label, null);
    // The group must exist before initLayout adds the timer rows and secure_to_wl to it.
    securenet_group = WidgetFactory.getInstance().createGroup("Securenet");
    rx_fade_timer_label = WidgetFactory.getInstance().createLabel("");
    rx_fade_timer_unit = WidgetFactory.getInstance().createLabel("");
    rx_fade_timer = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("rx_fade_timer"),
      metaData.getFieldByName("rx_fade_timer"), rx_fade_timer_label, rx_fade_timer_unit);
    tx_fade_timer_label = WidgetFactory.getInstance().createLabel("");
    tx_fade_timer_unit = WidgetFactory.getInstance().createLabel("");
    tx_fade_timer = WidgetFactory.getInstance().createNumberField(
      metaData.getFieldAttrByName("tx_fade_timer"),
      metaData.getFieldByName("tx_fade_timer"), tx_fade_timer_label, tx_fade_timer_unit);
    // This label is the only one created with the extra true argument, and its field comes from
    // createLabelField instead of a number field or combo box.
    secure_to_wl_label = WidgetFactory.getInstance().createLabel("", true);
    secure_to_wl = WidgetFactory.getInstance().createLabelField(
      metaData.getFieldAttrByName("secure_to_wl"),
      metaData.getFieldByName("secure_to_wl"),
      secure_to_wl_label, null);
    // Built from the button's metadata and the form-level help tag; it is registered under "help"
    // in addFieldToConfigWindow.
    help_button = WidgetFactory.getInstance().createHelpButton(
      metaData.getButtonByName("help"), metaData.getFormHelpTag());
  }
}
