/*
 * Builds a Swing configuration form whose widgets are all created from the metadata returned by
 * DACCMetadata.createInstance(), laid out with GridBagLayout, and registered by name with the
 * ConfigWindow base class. The constructor runs three steps in a fixed order: create the widgets,
 * place them, then register them. Layout and registration both read fields that only creation
 * assigns, so changing that order would hand null components to the layout and registry calls. Two
 * titled group panels are filled first: an eight-row table of paired RX/TX fields, and a two-row
 * panel. Both are then placed in the main grid beside the top-level fields, and six buttons go
 * into the inherited button panel.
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
import rss.metadatainfo.configmetadata.DACCMetadata;

/**
 * Every widget field below is assigned only inside initConfigWindow, so each one stays null until
 * the constructor has made that call.
 */
public class DACCConfigWindow extends ConfigWindow {
  /**
   * A field initializer runs after super() returns and before the constructor body, so this
   * metadata is ready when initConfigWindow looks up attributes, values and buttons by name; every
   * lookup in the form goes through this one instance.
   */
  FormMetadata metaData = DACCMetadata.createInstance();
  private JFormattedTextField	access_table;
  /**
   * Read-only field built by createLabelField with no caption; it is still registered through
   * addComponent under the same name as the editable fields.
   */
  private JLabel access_tb_range;
  private JComboBox	rx_squelch_type;
  private JFormattedTextField rx_pl_dpl_1;
  /**
   * Read-only companion of rx_pl_dpl_1, placed in the column beside it with zero horizontal
   * weight; tx_pl_dpl_2 mirrors this for the transmit row.
   */
  private JLabel rx_pl_dpl_2;
  private JComboBox	tx_squelch_type;
  private JFormattedTextField tx_pl_dpl_1;
  private JLabel tx_pl_dpl_2;
  private JComboBox	astro_car_squ;
  private JFormattedTextField rx_codeword;
  private JFormattedTextField tx_codeword;
  private JComboBox trsmt_last_nac;
  private JFormattedTextField exp_time;
  private JFormattedTextField rx_nac1;
  private JFormattedTextField tx_nac1;
  private JFormattedTextField rx_nac2;
  private JFormattedTextField tx_nac2;
  private JFormattedTextField rx_nac3;
  private JFormattedTextField tx_nac3;
  private JFormattedTextField rx_nac4;
  private JFormattedTextField tx_nac4;
  private JFormattedTextField rx_nac5;
  private JFormattedTextField tx_nac5;
  private JFormattedTextField rx_nac6;
  private JFormattedTextField tx_nac6;
  private JFormattedTextField rx_nac7;
  private JFormattedTextField tx_nac7;
  private JFormattedTextField rx_nac8;
  private JFormattedTextField tx_nac8;
  /**
   * Unlike the other label fields, channels has its own caption label and spans four columns at
   * the bottom of the main grid.
   */
  private JLabel channels;

  /**
   * Caption labels are created with empty text and passed to the factory together with their
   * field; they are laid out but never registered through addComponent.
   */
  private JLabel access_table_label;
  private JLabel rx_squelch_type_label;
  private JLabel rx_pl_dpl_1_label;
  private JLabel tx_squelch_type_label;
  private JLabel tx_pl_dpl_1_label;
  private JLabel astro_car_squ_label;
  private JLabel rx_codeword_label;
  private JLabel tx_codeword_label;
  private JLabel trsmt_last_nac_label;
  private JLabel exp_time_label;
  private JLabel rx_nac1_label;
  private JLabel rx_nac2_label;
  private JLabel rx_nac3_label;
  private JLabel rx_nac4_label;
  private JLabel rx_nac5_label;
  private JLabel rx_nac6_label;
  private JLabel rx_nac7_label;
  private JLabel rx_nac8_label;
  private JLabel channels_label;
  /**
   * Unit label handed to createNumberField as its fourth argument and to getFieldPanel as its
   * second, so it is drawn beside exp_time.
   */
  private JLabel exp_time_unit;
  /**
   * Titled group panel from createGroup; its children are added in initLayout before the panel
   * itself goes into the main grid.
   */
  private JPanel multi_nac_group;
  private JLabel column1;
  private JLabel column2;
  private JPanel lastreceivednAC_group;
  /**
   * Buttons are created from metadata button entries and registered with addButton, not
   * addComponent.
   */
  private JButton help_button;
  private JButton next_table_button;
  private JButton delete_table_button;
  private JButton prev_table_button;
  private JButton add_table_button;
  private JButton reset_m_nac_button;
  
  public DACCConfigWindow()
  {
    // The base class is set up first; buttonPanel, the constraint helpers and the add/register
    // methods used below all come from it.
    super();
    // Must run before initLayout and addFieldToConfigWindow, because both read the widget fields
    // it assigns.
    initConfigWindow();
    initLayout();
    addFieldToConfigWindow();

    // The access table number field sits in the first row of the main grid and is the component
    // given initial focus.
    setFirstFocusableComponent(access_table);
  }
  
/*****************************************************************************
 * addFieldToConfigWindow()
 *****************************************************************************/
private void addFieldToConfigWindow()
{
	// Each name string is the same key used to look up that widget's metadata in initConfigWindow,
	// so a component is registered under the name its metadata was read with.
	addComponent("access_table",access_table);
	addComponent("access_tb_range",access_tb_range);
	addComponent("rx_squelch_type",rx_squelch_type);
	addComponent("rx_pl_dpl_1",rx_pl_dpl_1);
	addComponent("rx_pl_dpl_2",rx_pl_dpl_2);
	addComponent("tx_squelch_type",tx_squelch_type);
	addComponent("tx_pl_dpl_1",tx_pl_dpl_1);
	addComponent("tx_pl_dpl_2",tx_pl_dpl_2);
	addComponent("astro_car_squ",astro_car_squ);
	addComponent("rx_codeword",rx_codeword);
	addComponent("tx_codeword",tx_codeword);
	addComponent("trsmt_last_nac",trsmt_last_nac);
	addComponent("exp_time",exp_time);
	addComponent("rx_nac1",rx_nac1);
	addComponent("tx_nac1",tx_nac1);
	addComponent("rx_nac2",rx_nac2);
	addComponent("tx_nac2",tx_nac2);
	addComponent("rx_nac3",rx_nac3);
	addComponent("tx_nac3",tx_nac3);
	addComponent("rx_nac4",rx_nac4);
	addComponent("tx_nac4",tx_nac4);
	addComponent("rx_nac5",rx_nac5);
	addComponent("tx_nac5",tx_nac5);
	addComponent("rx_nac6",rx_nac6);
	addComponent("tx_nac6",tx_nac6);
	addComponent("rx_nac7",rx_nac7);
	addComponent("tx_nac7",tx_nac7);
	addComponent("rx_nac8",rx_nac8);
	addComponent("tx_nac8",tx_nac8);
	addComponent("channels",channels);

	// Button names match the getButtonByName keys in initConfigWindow; registration order here
	// does not decide on-screen order, which comes from the addButtonInPanel calls in initLayout.
	addButton("help",help_button);
	addButton("add_table",add_table_button);
	addButton("prev_table",prev_table_button);
	addButton("next_table",next_table_button);
	addButton("reset_m_nac",reset_m_nac_button);
	addButton("delete_table",delete_table_button);
}


/*****************************************************************************
 * initLayout()
 *****************************************************************************/
private void initLayout()
{
  // Only the window itself gets GridBagLayout here; the group panels receive their children
  // through the same constraint helpers.
  setLayout(new GridBagLayout());

/*============================================================================
 * Multi-NAC Table
 *============================================================================*/
{
/*----------------------------------------------------------------------------
 * Multi-NAC Table labels
 *----------------------------------------------------------------------------*/
	GridBagConstraints cnstrnts;
	// The two column headings go in row 0 at columns 1 and 2, above the RX and TX fields; row
	// labels and fields start at row 1.
	cnstrnts = getDefaultLabelConstraints(1,0);
  multi_nac_group.add(column1, cnstrnts);
	cnstrnts = getDefaultLabelConstraints(2,0);
  multi_nac_group.add(column2, cnstrnts);
	// Each of rows 1 to 8 repeats one pattern: an RX caption label, the RX field panel, then the
	// TX field panel. The label helper and the field-panel helper receive the same coordinate
	// pair, and those base-class helpers decide the actual cells.
	cnstrnts = getDefaultLabelConstraints(0,1);
  multi_nac_group.add(rx_nac1_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,1);
	// CENTER replaces the default anchor so each field sits centered under its column heading.
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac1,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,1);
	// A width of 2 overrides the default, letting the TX field panel span two grid columns in the
	// table.
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac1,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,2);
  multi_nac_group.add(rx_nac2_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,2);
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac2,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,2);
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac2,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,3);
  multi_nac_group.add(rx_nac3_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,3);
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac3,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,3);
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac3,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,4);
  multi_nac_group.add(rx_nac4_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,4);
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac4,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,4);
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac4,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,5);
  multi_nac_group.add(rx_nac5_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,5);
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac5,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,5);
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac5,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,6);
  multi_nac_group.add(rx_nac6_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,6);
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac6,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,6);
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac6,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,7);
  multi_nac_group.add(rx_nac7_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,7);
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac7,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,7);
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac7,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,8);
  multi_nac_group.add(rx_nac8_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,8);
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(getFieldPanel(rx_nac8,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,8);
	cnstrnts.gridwidth = 2;
	cnstrnts.anchor = GridBagConstraints.CENTER;
  multi_nac_group.add(	getFieldPanel(tx_nac8,null), cnstrnts);
}

/*============================================================================
 * Transmit last received NAC
 *============================================================================*/
{
/*----------------------------------------------------------------------------
 * Last Received NAC panel
 *----------------------------------------------------------------------------*/
	GridBagConstraints cnstrnts;
	// Row 0 of the Last Received NAC panel holds the combo box and row 1 holds the expiry time.
	cnstrnts = getDefaultLabelConstraints(0,0);
  lastreceivednAC_group.add(trsmt_last_nac_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,0);
  lastreceivednAC_group.add(
		getFieldPanel(trsmt_last_nac,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,1);
  lastreceivednAC_group.add(exp_time_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,1);
  // This is the only getFieldPanel call in the form with a non-null second argument, which puts
  // the unit label beside exp_time.
  lastreceivednAC_group.add(
		getFieldPanel(exp_time,exp_time_unit), cnstrnts
	);
}

/*============================================================================
 * Main Panel
 *============================================================================*/
{
/*----------------------------------------------------------------------------
 * Top Part
 *----------------------------------------------------------------------------*/
	GridBagConstraints cnstrnts;
	// Main grid rows, top to bottom: access table at 0, spacer at 1, squelch and PL/DPL rows at 2
	// to 5, spacer at 6, carrier squelch and codewords at 7 to 9, the last-received group from row
	// 10, and channels at 13.
	cnstrnts = getDefaultLabelConstraints(0,0);
  add(access_table_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,0);
  add(getFieldPanel(access_table,null), cnstrnts);
	// The range label goes at column 3 of row 0, with its width forced to 1 instead of the
	// helper's default.
	cnstrnts = getDefaultFieldPanelConstraints(3,0);
	cnstrnts.gridwidth = 1;
  add(getFieldPanel(access_tb_range,null), cnstrnts);
	// Adds a horizontal spacer at row 1, separating the access-table row from the squelch rows;
	// addHorizontalSpacer(6) does the same below the transmit PL/DPL row.
	addHorizontalSpacer(1);
	cnstrnts = getDefaultLabelConstraints(0,2);
  add(rx_squelch_type_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,2);
  add(getFieldPanel(rx_squelch_type,null), cnstrnts);
	// The multi-NAC group is placed starting at column 4, row 2. Fill NONE keeps the group at its
	// preferred size instead of stretching it to its cells.
	cnstrnts = getDefaultGroupConstraints(4,2,2,11);
	cnstrnts.fill = GridBagConstraints.NONE;
  add(multi_nac_group, cnstrnts);
	// An empty JPanel takes up the grid area given by these group constraints, reserving space
	// without any content.
	add(new JPanel(), getDefaultGroupConstraints(6,10,1,3));
	cnstrnts = getDefaultLabelConstraints(0,3);
  add(rx_pl_dpl_1_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,3);
  add(getFieldPanel(rx_pl_dpl_1,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,3);
	// Zero weight means extra horizontal space is not given to this read-only companion column.
	cnstrnts.weightx = 0.0;
  add(getFieldPanel(rx_pl_dpl_2,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,4);
  add(tx_squelch_type_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,4);
  add(getFieldPanel(tx_squelch_type,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,5);
  add(tx_pl_dpl_1_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,5);
  add(getFieldPanel(tx_pl_dpl_1,null), cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(1,5);
	cnstrnts.weightx = 0.0;
  add(getFieldPanel(tx_pl_dpl_2,null), cnstrnts);
	addHorizontalSpacer(6);
	cnstrnts = getDefaultLabelConstraints(0,7);
  add(astro_car_squ_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,7);
  add(getFieldPanel(astro_car_squ,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,8);
  add(rx_codeword_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,8);
  add(getFieldPanel(rx_codeword,null), cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,9);
  add(tx_codeword_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,9);
  add(getFieldPanel(tx_codeword,null), cnstrnts);
	// The group starts at row 10, and the last argument is 3; channels is placed at row 13, which
	// equals 10 + 3.
	cnstrnts = getDefaultGroupConstraints(0,10,4,3);
  add(lastreceivednAC_group, cnstrnts);
	cnstrnts = getDefaultLabelConstraints(0,13);
  add(channels_label, cnstrnts);
	cnstrnts = getDefaultFieldPanelConstraints(0,13);
	// Width 4 lets the channels field panel stretch across the columns under the group.
	cnstrnts.gridwidth = 4;
  add(getFieldPanel(channels,null), cnstrnts);
  
/*----------------------------------------------------------------------------
 * Button Panel
 *----------------------------------------------------------------------------*/
	addButtonInPanel(help_button);
	// Buttons appear in the panel in the order of these calls (help, add, prev, next, reset,
	// delete), not in the order they were created.
	addButtonInPanel(add_table_button);
	addButtonInPanel(prev_table_button);
	addButtonInPanel(next_table_button);
	addButtonInPanel(reset_m_nac_button);
	addButtonInPanel(delete_table_button);
	// Row 20 is below every content row; the highest content row is 13, so the button panel always
	// comes last.
	cnstrnts = getDefaultButtonPanelConstraints(0,20);
  // buttonPanel is inherited from ConfigWindow and collects the buttons added just above.
  add(buttonPanel, cnstrnts);
}
}


/*****************************************************************************
 * initConfigWindow()
 *****************************************************************************/
private void initConfigWindow()
{

/*============================================================================
 * main panel
 *============================================================================*/
/*----------------------------------------------------------------------------
 * Top part
 *----------------------------------------------------------------------------*/

	access_table_label = WidgetFactory.getInstance().createLabel("");
	// The factory receives the field's attributes, its value entry and its caption label; null
	// means no unit label.
	access_table = WidgetFactory.getInstance().createNumberField(
		metaData.getFieldAttrByName("access_table"),
		metaData.getFieldByName("access_table"),
		access_table_label,
		null);

	// A read-only display field with neither a caption nor a unit, both passed as null.
	access_tb_range = WidgetFactory.getInstance().createLabelField(
		metaData.getFieldAttrByName("access_tb_range"),
		metaData.getFieldByName("access_tb_range"),
		null,
		null);

	rx_squelch_type_label = WidgetFactory.getInstance().createLabel("");
	// The combo box's choices come from the rx_squelch_type metadata passed here.
	rx_squelch_type = WidgetFactory.getInstance().createComboBox(
		metaData.getFieldAttrByName("rx_squelch_type"),
		metaData.getFieldByName("rx_squelch_type"),
		rx_squelch_type_label,
		null);

  rx_pl_dpl_1_label = WidgetFactory.getInstance().createLabel("");
	// The PL/DPL entry is a string field rather than a number field, unlike access_table and
	// exp_time.
	rx_pl_dpl_1 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_pl_dpl_1"),
		metaData.getFieldByName("rx_pl_dpl_1"),
		rx_pl_dpl_1_label,
		null);

	// Read-only field shown beside rx_pl_dpl_1; it has no caption because it shares that row's
	// label.
	rx_pl_dpl_2 = WidgetFactory.getInstance().createLabelField(
		metaData.getFieldAttrByName("rx_pl_dpl_2"),
		metaData.getFieldByName("rx_pl_dpl_2"),
		null,
		null);

	tx_squelch_type_label = WidgetFactory.getInstance().createLabel("");
	tx_squelch_type = WidgetFactory.getInstance().createComboBox(
		metaData.getFieldAttrByName("tx_squelch_type"),
		metaData.getFieldByName("tx_squelch_type"),
		tx_squelch_type_label,
		null);

  tx_pl_dpl_1_label = WidgetFactory.getInstance().createLabel("");
	// Transmit counterpart of rx_pl_dpl_1; it is built the same way and shown two rows lower.
	tx_pl_dpl_1 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_pl_dpl_1"),
		metaData.getFieldByName("tx_pl_dpl_1"),
		tx_pl_dpl_1_label,
		null);

	tx_pl_dpl_2 = WidgetFactory.getInstance().createLabelField(
		metaData.getFieldAttrByName("tx_pl_dpl_2"),
		metaData.getFieldByName("tx_pl_dpl_2"),
		null,
		null);

	astro_car_squ_label = WidgetFactory.getInstance().createLabel("");
	// A combo box driven by astro_car_squ metadata; it heads the codeword rows that follow it.
	astro_car_squ = WidgetFactory.getInstance().createComboBox(
		metaData.getFieldAttrByName("astro_car_squ"),
		metaData.getFieldByName("astro_car_squ"),
		astro_car_squ_label,
		null);

  rx_codeword_label = WidgetFactory.getInstance().createLabel("");
	rx_codeword = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_codeword"),
		metaData.getFieldByName("rx_codeword"),
		rx_codeword_label,
		null);

  tx_codeword_label = WidgetFactory.getInstance().createLabel("");
	tx_codeword = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_codeword"),
		metaData.getFieldByName("tx_codeword"),
		tx_codeword_label,
		null);

  // The title string is passed directly to createGroup, not read from metaData.
  lastreceivednAC_group = WidgetFactory.getInstance().createGroup(
		"Last Received NAC");
	trsmt_last_nac_label = WidgetFactory.getInstance().createLabel("");
	trsmt_last_nac = WidgetFactory.getInstance().createComboBox(
		metaData.getFieldAttrByName("trsmt_last_nac"),
		metaData.getFieldByName("trsmt_last_nac"),
		trsmt_last_nac_label,
		null);

  exp_time_label = WidgetFactory.getInstance().createLabel("");
	// The unit label must exist before createNumberField is called, because it is passed in as the
	// fourth argument.
	exp_time_unit = WidgetFactory.getInstance().createLabel("");
	exp_time = WidgetFactory.getInstance().createNumberField(
		metaData.getFieldAttrByName("exp_time"),
		metaData.getFieldByName("exp_time"),
		exp_time_label,
		exp_time_unit);

  // The panel holds the eight paired RX/TX rows; its column captions are the two fixed HTML labels
  // below rather than values from metadata.
  multi_nac_group = WidgetFactory.getInstance().createGroup(
		"Multi-NAC Table");
	// Swing renders label text that begins with "<html>" as HTML, so the paragraph tag here splits
	// the heading over two lines.
	column1 = WidgetFactory.getInstance().createLabel("<html>RX Network<p>Access Code");

/***
 * Must use html format for multiple lines
 ***/
	column2 = WidgetFactory.getInstance().createLabel("<html>TX Network<p>Access Code");
  rx_nac1_label = WidgetFactory.getInstance().createLabel("");
	rx_nac1 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac1"),
		metaData.getFieldByName("rx_nac1"),
		rx_nac1_label,
		null);

  // TX NAC fields get a null caption, so the column2 heading is the only caption for the whole TX
  // column.
  tx_nac1 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac1"),
		metaData.getFieldByName("tx_nac1"),
		null,
		null);

  rx_nac2_label = WidgetFactory.getInstance().createLabel("");
	rx_nac2 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac2"),
		metaData.getFieldByName("rx_nac2"),
		rx_nac2_label,
		null);

  tx_nac2 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac2"),
		metaData.getFieldByName("tx_nac2"),
		null,
		null);

  rx_nac3_label = WidgetFactory.getInstance().createLabel("");
	rx_nac3 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac3"),
		metaData.getFieldByName("rx_nac3"),
		rx_nac3_label,
		null);

  tx_nac3 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac3"),
		metaData.getFieldByName("tx_nac3"),
		null,
		null);

  rx_nac4_label = WidgetFactory.getInstance().createLabel("");
	rx_nac4 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac4"),
		metaData.getFieldByName("rx_nac4"),
		rx_nac4_label,
		null);

  tx_nac4 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac4"),
		metaData.getFieldByName("tx_nac4"),
		null,
		null);

  rx_nac5_label = WidgetFactory.getInstance().createLabel("");
	rx_nac5 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac5"),
		metaData.getFieldByName("rx_nac5"),
		rx_nac5_label,
		null);

  tx_nac5 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac5"),
		metaData.getFieldByName("tx_nac5"),
		null,
		null);

  rx_nac6_label = WidgetFactory.getInstance().createLabel("");
	rx_nac6 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac6"),
		metaData.getFieldByName("rx_nac6"),
		rx_nac6_label,
		null);

  tx_nac6 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac6"),
		metaData.getFieldByName("tx_nac6"),
		null,
		null);

  rx_nac7_label = WidgetFactory.getInstance().createLabel("");
	rx_nac7 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac7"),
		metaData.getFieldByName("rx_nac7"),
		rx_nac7_label,
		null);

  tx_nac7 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac7"),
		metaData.getFieldByName("tx_nac7"),
		null,
		null);

  rx_nac8_label = WidgetFactory.getInstance().createLabel("");
	rx_nac8 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("rx_nac8"),
		metaData.getFieldByName("rx_nac8"),
		rx_nac8_label,
		null);

  tx_nac8 = WidgetFactory.getInstance().createStringField(
		metaData.getFieldAttrByName("tx_nac8"),
		metaData.getFieldByName("tx_nac8"),
		null,
		null);

	channels_label = WidgetFactory.getInstance().createLabel("");
	// Unlike access_tb_range and the PL/DPL companions, this read-only field is given a caption
	// label.
	channels = WidgetFactory.getInstance().createLabelField(
		metaData.getFieldAttrByName("channels"),
		metaData.getFieldByName("channels"),
		channels_label,
		null);


/*============================================================================
 * button panel
 *============================================================================*/

	help_button = WidgetFactory.getInstance().createHelpButton(
		metaData.getButtonByName("help"),
		metaData.getFormHelpTag());
	// Each form action button is built only from its metadata button entry; the second argument is
	// null for all five.
	next_table_button = WidgetFactory.getInstance().createFormActionButton(
		metaData.getButtonByName("next_table"),
		null);
	delete_table_button = WidgetFactory.getInstance().createFormActionButton(
		metaData.getButtonByName("delete_table"),
		null);
	prev_table_button = WidgetFactory.getInstance().createFormActionButton(
		metaData.getButtonByName("prev_table"),
		null);
	add_table_button = WidgetFactory.getInstance().createFormActionButton(
		metaData.getButtonByName("add_table"),
		null);
	reset_m_nac_button = WidgetFactory.getInstance().createFormActionButton(
		metaData.getButtonByName("reset_m_nac"),
		null);

} // end initConfigWindow()

} // end DACCConfigWindow
