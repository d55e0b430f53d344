/*
 * Builds a Swing configuration form of 96 single-line string fields, created from the DDCRC form
 * metadata and arranged as twelve rows of eight. The constructor runs a fixed sequence.
 * initConfigWindow creates every field, group panel and the help button. initLayout nests them:
 * each pair of rows becomes a "Detect" and an "Undetect" panel inside one of six titled outer
 * panels, and those go into this window's GridBagLayout. addFieldToConfigWindow then registers
 * each field and the button with the inherited ConfigWindow under its metadata name. The widget
 * fields are the state shared by all three steps, so creation has to come first.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DDCRCMetadata;

/**
 * Subclass of ConfigWindow that supplies only the widgets and their arrangement for one form.
 * Adding components, buttons, spacers and constraints all goes through inherited helpers. Every
 * widget is created once in the constructor and kept in a field, so the layout and registration
 * steps refer to the same instance.
 */
public class DDCRCConfigWindow extends ConfigWindow {

    // Instance Variables
    FormMetadata metaData;

    /**
     * Naming rule: ftN_cmdK is the field in row N (1 to 12) and column K (0 to 7). The same string
     * is the metadata key used to create it and the name used to register it, so renaming a field
     * means changing the declaration, both lookups in initConfigWindow and the addComponent call
     * together. Odd rows go into a Detect panel and even rows into the Undetect panel that follows
     * it.
     */
    private JFormattedTextField ft1_cmd0;
    private JFormattedTextField ft1_cmd1;
    private JFormattedTextField ft1_cmd2;
    private JFormattedTextField ft1_cmd3;
    private JFormattedTextField ft1_cmd4;
    private JFormattedTextField ft1_cmd5;
    private JFormattedTextField ft1_cmd6;
    private JFormattedTextField ft1_cmd7;
    private JFormattedTextField ft2_cmd0;
    private JFormattedTextField ft2_cmd1;
    private JFormattedTextField ft2_cmd2;
    private JFormattedTextField ft2_cmd3;
    private JFormattedTextField ft2_cmd4;
    private JFormattedTextField ft2_cmd5;
    private JFormattedTextField ft2_cmd6;
    private JFormattedTextField ft2_cmd7;
    private JFormattedTextField ft3_cmd0;
    private JFormattedTextField ft3_cmd1;
    private JFormattedTextField ft3_cmd2;
    private JFormattedTextField ft3_cmd3;
    private JFormattedTextField ft3_cmd4;
    private JFormattedTextField ft3_cmd5;
    private JFormattedTextField ft3_cmd6;
    private JFormattedTextField ft3_cmd7;
    private JFormattedTextField ft4_cmd0;
    private JFormattedTextField ft4_cmd1;
    private JFormattedTextField ft4_cmd2;
    private JFormattedTextField ft4_cmd3;
    private JFormattedTextField ft4_cmd4;
    private JFormattedTextField ft4_cmd5;
    private JFormattedTextField ft4_cmd6;
    private JFormattedTextField ft4_cmd7;
    private JFormattedTextField ft5_cmd0;
    private JFormattedTextField ft5_cmd1;
    private JFormattedTextField ft5_cmd2;
    private JFormattedTextField ft5_cmd3;
    private JFormattedTextField ft5_cmd4;
    private JFormattedTextField ft5_cmd5;
    private JFormattedTextField ft5_cmd6;
    private JFormattedTextField ft5_cmd7;
    private JFormattedTextField ft6_cmd0;
    private JFormattedTextField ft6_cmd1;
    private JFormattedTextField ft6_cmd2;
    private JFormattedTextField ft6_cmd3;
    private JFormattedTextField ft6_cmd4;
    private JFormattedTextField ft6_cmd5;
    private JFormattedTextField ft6_cmd6;
    private JFormattedTextField ft6_cmd7;
    private JFormattedTextField ft7_cmd0;
    private JFormattedTextField ft7_cmd1;
    private JFormattedTextField ft7_cmd2;
    private JFormattedTextField ft7_cmd3;
    private JFormattedTextField ft7_cmd4;
    private JFormattedTextField ft7_cmd5;
    private JFormattedTextField ft7_cmd6;
    private JFormattedTextField ft7_cmd7;
    private JFormattedTextField ft8_cmd0;
    private JFormattedTextField ft8_cmd1;
    private JFormattedTextField ft8_cmd2;
    private JFormattedTextField ft8_cmd3;
    private JFormattedTextField ft8_cmd4;
    private JFormattedTextField ft8_cmd5;
    private JFormattedTextField ft8_cmd6;
    private JFormattedTextField ft8_cmd7;
    private JFormattedTextField ft9_cmd0;
    private JFormattedTextField ft9_cmd1;
    private JFormattedTextField ft9_cmd2;
    private JFormattedTextField ft9_cmd3;
    private JFormattedTextField ft9_cmd4;
    private JFormattedTextField ft9_cmd5;
    private JFormattedTextField ft9_cmd6;
    private JFormattedTextField ft9_cmd7;
    private JFormattedTextField ft10_cmd0;
    private JFormattedTextField ft10_cmd1;
    private JFormattedTextField ft10_cmd2;
    private JFormattedTextField ft10_cmd3;
    private JFormattedTextField ft10_cmd4;
    private JFormattedTextField ft10_cmd5;
    private JFormattedTextField ft10_cmd6;
    private JFormattedTextField ft10_cmd7;
    private JFormattedTextField ft11_cmd0;
    private JFormattedTextField ft11_cmd1;
    private JFormattedTextField ft11_cmd2;
    private JFormattedTextField ft11_cmd3;
    private JFormattedTextField ft11_cmd4;
    private JFormattedTextField ft11_cmd5;
    private JFormattedTextField ft11_cmd6;
    private JFormattedTextField ft11_cmd7;
    private JFormattedTextField ft12_cmd0;
    private JFormattedTextField ft12_cmd1;
    private JFormattedTextField ft12_cmd2;
    private JFormattedTextField ft12_cmd3;
    private JFormattedTextField ft12_cmd4;
    private JFormattedTextField ft12_cmd5;
    private JFormattedTextField ft12_cmd6;
    private JFormattedTextField ft12_cmd7;
    /**
     * Each of these panels holds one row of eight fields. detectN_group and undetectN_group share
     * the outer panel biggroupN, so outer panel N holds rows 2N-1 and 2N. For example,
     * detect3_group holds the ft5 row and undetect3_group holds the ft6 row, both inside
     * biggroup3.
     */
    private JPanel detect1_group;
    private JPanel undetect1_group;
    private JPanel detect2_group;
    private JPanel undetect2_group;
    private JPanel detect3_group;
    private JPanel undetect3_group;
    private JPanel detect4_group;
    private JPanel undetect4_group;
    private JPanel detect5_group;
    private JPanel undetect5_group;
    private JPanel detect6_group;
    private JPanel undetect6_group;
    /**
     * Six titled outer panels, each wrapping one Detect and one Undetect panel. They are placed in
     * this window in numeric order, with spacers between them.
     */
    private JPanel biggroup1;
    private JPanel biggroup2;
    private JPanel biggroup3;
    private JPanel biggroup4;
    private JPanel biggroup5;
    private JPanel biggroup6;
    /**
     * The only button on the form. It is created from the form's "help" button metadata and help
     * tag, and it is placed in the inherited buttonPanel rather than directly in the grid.
     */
    private JButton help_button;

    /**
     * Takes no arguments; all field definitions, attributes and the help tag come from the
     * DDCRCMetadata instance made on the next line.
     */
    public DDCRCConfigWindow() {
        // metaData has to be set before initConfigWindow runs, because every widget there is built
        // from a lookup on it by name.
        metaData = DDCRCMetadata.createInstance();
        // Must run before initLayout. Otherwise the widget fields are still null and the first
        // biggroup1.add call in initLayout throws NullPointerException.
        initConfigWindow();
        initLayout();
        // Registration runs after layout and uses the same names as the metadata lookups. That
        // name is what links each widget back to its metadata entry in the inherited class.
        addFieldToConfigWindow();
        // Initial keyboard focus goes to row 1, column 0, the first field both laid out and
        // registered.
        setFirstFocusableComponent( ft1_cmd0 );
    }

    /**
     * Registers all 96 fields in row-major order, from ft1_cmd0 to ft12_cmd7, and then the help
     * button. Each string must stay equal to the key used for that widget in initConfigWindow; the
     * calls are otherwise independent, so their order only affects the order in which the
     * inherited class receives them.
     */
    private void addFieldToConfigWindow() {
        addComponent("ft1_cmd0", ft1_cmd0);
        addComponent("ft1_cmd1", ft1_cmd1);
        addComponent("ft1_cmd2", ft1_cmd2);
        addComponent("ft1_cmd3", ft1_cmd3);
        addComponent("ft1_cmd4", ft1_cmd4);
        addComponent("ft1_cmd5", ft1_cmd5);
        addComponent("ft1_cmd6", ft1_cmd6);
        addComponent("ft1_cmd7", ft1_cmd7);
        // Row 2 begins here; it is the first Undetect row. The same eight calls repeat for each of
        // rows 3 to 12.
        addComponent("ft2_cmd0", ft2_cmd0);
        addComponent("ft2_cmd1", ft2_cmd1);
        addComponent("ft2_cmd2", ft2_cmd2);
        addComponent("ft2_cmd3", ft2_cmd3);
        addComponent("ft2_cmd4", ft2_cmd4);
        addComponent("ft2_cmd5", ft2_cmd5);
        addComponent("ft2_cmd6", ft2_cmd6);
        addComponent("ft2_cmd7", ft2_cmd7);
        addComponent("ft3_cmd0", ft3_cmd0);
        addComponent("ft3_cmd1", ft3_cmd1);
        addComponent("ft3_cmd2", ft3_cmd2);
        addComponent("ft3_cmd3", ft3_cmd3);
        addComponent("ft3_cmd4", ft3_cmd4);
        addComponent("ft3_cmd5", ft3_cmd5);
        addComponent("ft3_cmd6", ft3_cmd6);
        addComponent("ft3_cmd7", ft3_cmd7);
        addComponent("ft4_cmd0", ft4_cmd0);
        addComponent("ft4_cmd1", ft4_cmd1);
        addComponent("ft4_cmd2", ft4_cmd2);
        addComponent("ft4_cmd3", ft4_cmd3);
        addComponent("ft4_cmd4", ft4_cmd4);
        addComponent("ft4_cmd5", ft4_cmd5);
        addComponent("ft4_cmd6", ft4_cmd6);
        addComponent("ft4_cmd7", ft4_cmd7);
        addComponent("ft5_cmd0", ft5_cmd0);
        addComponent("ft5_cmd1", ft5_cmd1);
        addComponent("ft5_cmd2", ft5_cmd2);
        addComponent("ft5_cmd3", ft5_cmd3);
        addComponent("ft5_cmd4", ft5_cmd4);
        addComponent("ft5_cmd5", ft5_cmd5);
        addComponent("ft5_cmd6", ft5_cmd6);
        addComponent("ft5_cmd7", ft5_cmd7);
        addComponent("ft6_cmd0", ft6_cmd0);
        addComponent("ft6_cmd1", ft6_cmd1);
        addComponent("ft6_cmd2", ft6_cmd2);
        addComponent("ft6_cmd3", ft6_cmd3);
        addComponent("ft6_cmd4", ft6_cmd4);
        addComponent("ft6_cmd5", ft6_cmd5);
        addComponent("ft6_cmd6", ft6_cmd6);
        addComponent("ft6_cmd7", ft6_cmd7);
        addComponent("ft7_cmd0", ft7_cmd0);
        addComponent("ft7_cmd1", ft7_cmd1);
        addComponent("ft7_cmd2", ft7_cmd2);
        addComponent("ft7_cmd3", ft7_cmd3);
        addComponent("ft7_cmd4", ft7_cmd4);
        addComponent("ft7_cmd5", ft7_cmd5);
        addComponent("ft7_cmd6", ft7_cmd6);
        addComponent("ft7_cmd7", ft7_cmd7);
        addComponent("ft8_cmd0", ft8_cmd0);
        addComponent("ft8_cmd1", ft8_cmd1);
        addComponent("ft8_cmd2", ft8_cmd2);
        addComponent("ft8_cmd3", ft8_cmd3);
        addComponent("ft8_cmd4", ft8_cmd4);
        addComponent("ft8_cmd5", ft8_cmd5);
        addComponent("ft8_cmd6", ft8_cmd6);
        addComponent("ft8_cmd7", ft8_cmd7);
        addComponent("ft9_cmd0", ft9_cmd0);
        addComponent("ft9_cmd1", ft9_cmd1);
        addComponent("ft9_cmd2", ft9_cmd2);
        addComponent("ft9_cmd3", ft9_cmd3);
        addComponent("ft9_cmd4", ft9_cmd4);
        addComponent("ft9_cmd5", ft9_cmd5);
        addComponent("ft9_cmd6", ft9_cmd6);
        addComponent("ft9_cmd7", ft9_cmd7);
        addComponent("ft10_cmd0", ft10_cmd0);
        addComponent("ft10_cmd1", ft10_cmd1);
        addComponent("ft10_cmd2", ft10_cmd2);
        addComponent("ft10_cmd3", ft10_cmd3);
        addComponent("ft10_cmd4", ft10_cmd4);
        addComponent("ft10_cmd5", ft10_cmd5);
        addComponent("ft10_cmd6", ft10_cmd6);
        addComponent("ft10_cmd7", ft10_cmd7);
        addComponent("ft11_cmd0", ft11_cmd0);
        addComponent("ft11_cmd1", ft11_cmd1);
        addComponent("ft11_cmd2", ft11_cmd2);
        addComponent("ft11_cmd3", ft11_cmd3);
        addComponent("ft11_cmd4", ft11_cmd4);
        addComponent("ft11_cmd5", ft11_cmd5);
        addComponent("ft11_cmd6", ft11_cmd6);
        addComponent("ft11_cmd7", ft11_cmd7);
        addComponent("ft12_cmd0", ft12_cmd0);
        addComponent("ft12_cmd1", ft12_cmd1);
        addComponent("ft12_cmd2", ft12_cmd2);
        addComponent("ft12_cmd3", ft12_cmd3);
        addComponent("ft12_cmd4", ft12_cmd4);
        addComponent("ft12_cmd5", ft12_cmd5);
        addComponent("ft12_cmd6", ft12_cmd6);
        addComponent("ft12_cmd7", ft12_cmd7);

        // "help" is the same name passed to getButtonByName when the button was created in
        // initConfigWindow.
        addButton("help", help_button);
    }

     /**
      * Lays the form out in two stages. First, each row of eight fields is handed to
      * addMultipleFields with its Detect or Undetect panel, and that panel is added to its outer
      * panel. Second, the six outer panels are added to this window with spacers between them, and
      * the button panel is added last. Both stages reuse the single cons variable, so each
      * constraints object is fetched fresh before each add.
      */
     private void initLayout() {

        GridBagConstraints cons;
        // One-element array that works as a mutable holder for an Integer. The same array is
        // passed to every addMultipleFields call, so this method and the callee share one row
        // value rather than each holding a copy.
        Integer[] field_y = new Integer[1];

        // Replaces the window's layout before any add call, so every constraints object below is
        // interpreted by GridBagLayout.
        setLayout( new GridBagLayout() );
        // Starts the shared row value at 0. This method advances it by hand only once, after the
        // first Detect panel.
        field_y[0]= new Integer(0);
        // Row 1 fields in column order. The array order is the order passed to addMultipleFields
        // for this panel.
        JComponent detect1_group_widgets[] = {ft1_cmd0, ft1_cmd1, ft1_cmd2, ft1_cmd3, ft1_cmd4, ft1_cmd5, ft1_cmd6, ft1_cmd7};
        // The null third argument and the trailing 0 are passed unchanged for all twelve rows, so
        // every row is handled the same way apart from its panel and widgets.
        addMultipleFields(detect1_group, field_y, null, detect1_group_widgets, 0 );
        // Constraints for biggroup1's Detect panel. In every outer panel the Undetect panel gets a
        // larger second argument than its Detect panel: 0 then 2 here, and later 4/5, 7/8, 10/11,
        // 13/14 and 16/17. The other three arguments are always 0, 1 and 1.
        cons = getDefaultGroupConstraints(0, 0, 1, 1);
        // Adds the filled Detect panel, not the individual fields, to the outer panel.
        biggroup1.add(detect1_group, cons);
        // Integer is immutable, so advancing the shared value means storing a new Integer in the
        // array. Any callee holding the array then sees 1 instead of 0. This is the only place in
        // the method that changes field_y.
        field_y[0] = new Integer( field_y[0].intValue() + 1);
        // Row 2 fields for the first Undetect panel, built the same way as row 1.
        JComponent undetect1_group_widgets[] = {ft2_cmd0, ft2_cmd1, ft2_cmd2, ft2_cmd3, ft2_cmd4, ft2_cmd5, ft2_cmd6, ft2_cmd7};
        addMultipleFields(undetect1_group, field_y, null, undetect1_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 2, 1, 1);
        biggroup1.add(undetect1_group, cons);
        // super.addHorizontalSpacer acts on this window itself, not on biggroup1 or biggroup2,
        // even though it is called while the inner panels are still being filled. Across the first
        // stage it is called with 3, 6, 9, 12 and 15.
        super.addHorizontalSpacer(3);
        // Rows 3 and 4 fill biggroup2 with the same three steps as above: build the widget array,
        // call addMultipleFields, then add the panel to its outer group. From here on, field_y is
        // not changed again by this method.
        JComponent detect2_group_widgets[] = {ft3_cmd0, ft3_cmd1, ft3_cmd2, ft3_cmd3, ft3_cmd4, ft3_cmd5, ft3_cmd6, ft3_cmd7};
        addMultipleFields(detect2_group, field_y, null, detect2_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 4, 1, 1);
        biggroup2.add(detect2_group, cons);
        JComponent undetect2_group_widgets[] = {ft4_cmd0, ft4_cmd1, ft4_cmd2, ft4_cmd3, ft4_cmd4, ft4_cmd5, ft4_cmd6, ft4_cmd7};
        addMultipleFields(undetect2_group, field_y, null, undetect2_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 5, 1, 1);
        biggroup2.add(undetect2_group, cons);
        super.addHorizontalSpacer(6);
        // Rows 5 and 6 fill biggroup3.
        JComponent detect3_group_widgets[] = {ft5_cmd0, ft5_cmd1, ft5_cmd2, ft5_cmd3, ft5_cmd4, ft5_cmd5, ft5_cmd6, ft5_cmd7};
        addMultipleFields(detect3_group, field_y, null, detect3_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 7, 1, 1);
        biggroup3.add(detect3_group, cons);
        JComponent undetect3_group_widgets[] = {ft6_cmd0, ft6_cmd1, ft6_cmd2, ft6_cmd3, ft6_cmd4, ft6_cmd5, ft6_cmd6, ft6_cmd7};
        addMultipleFields(undetect3_group, field_y, null, undetect3_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 8, 1, 1);
        biggroup3.add(undetect3_group, cons);
        super.addHorizontalSpacer(9);
        // Rows 7 and 8 fill biggroup4.
        JComponent detect4_group_widgets[] = {ft7_cmd0, ft7_cmd1, ft7_cmd2, ft7_cmd3, ft7_cmd4, ft7_cmd5, ft7_cmd6, ft7_cmd7};
        addMultipleFields(detect4_group, field_y, null, detect4_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 10, 1, 1);
        biggroup4.add(detect4_group, cons);
        JComponent undetect4_group_widgets[] = {ft8_cmd0, ft8_cmd1, ft8_cmd2, ft8_cmd3, ft8_cmd4, ft8_cmd5, ft8_cmd6, ft8_cmd7};
        addMultipleFields(undetect4_group, field_y, null, undetect4_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 11, 1, 1);
        biggroup4.add(undetect4_group, cons);
        super.addHorizontalSpacer(12);
        // Rows 9 and 10 fill biggroup5.
        JComponent detect5_group_widgets[] = {ft9_cmd0, ft9_cmd1, ft9_cmd2, ft9_cmd3, ft9_cmd4, ft9_cmd5, ft9_cmd6, ft9_cmd7};
        addMultipleFields(detect5_group, field_y, null, detect5_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 13, 1, 1);
        biggroup5.add(detect5_group, cons);
        JComponent undetect5_group_widgets[] = {ft10_cmd0, ft10_cmd1, ft10_cmd2, ft10_cmd3, ft10_cmd4, ft10_cmd5, ft10_cmd6, ft10_cmd7};
        addMultipleFields(undetect5_group, field_y, null, undetect5_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 14, 1, 1);
        biggroup5.add(undetect5_group, cons);
        super.addHorizontalSpacer(15);
        // Rows 11 and 12 fill biggroup6, the last outer panel. After the Undetect panel below is
        // added, every field has a parent panel.
        JComponent detect6_group_widgets[] = {ft11_cmd0, ft11_cmd1, ft11_cmd2, ft11_cmd3, ft11_cmd4, ft11_cmd5, ft11_cmd6, ft11_cmd7};
        addMultipleFields(detect6_group, field_y, null, detect6_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 16, 1, 1);
        biggroup6.add(detect6_group, cons);
        JComponent undetect6_group_widgets[] = {ft12_cmd0, ft12_cmd1, ft12_cmd2, ft12_cmd3, ft12_cmd4, ft12_cmd5, ft12_cmd6, ft12_cmd7};
        addMultipleFields(undetect6_group, field_y, null, undetect6_group_widgets, 0 );
        cons = getDefaultGroupConstraints(0, 17, 1, 1);
        biggroup6.add(undetect6_group, cons);

        // Second stage. biggroupN is added to this window with second argument 2(N-1), giving 0,
        // 2, 4, 6, 8 and 10 for the six outer panels. Each one gets its own fresh constraints
        // object.
        cons = getDefaultGroupConstraints(0, 0, 1, 1);
        // NONE keeps the outer panel at its preferred size instead of stretching to fill its cell.
        // It is the static GridBagConstraints constant reached through the instance.
        cons.fill = cons.NONE;
        add(biggroup1, cons);
        // Spacers go on the odd values between panels: 1, 3, 5, 7 and 9. No spacer is added after
        // biggroup6.
        super.addHorizontalSpacer(1);
        cons = getDefaultGroupConstraints(0, 2, 1, 1);
        cons.fill = cons.NONE;
        add(biggroup2, cons);
        super.addHorizontalSpacer(3);
        cons = getDefaultGroupConstraints(0, 4, 1, 1);
        cons.fill = cons.NONE;
        add(biggroup3, cons);
        super.addHorizontalSpacer(5);
        cons = getDefaultGroupConstraints(0, 6, 1, 1);
        cons.fill = cons.NONE;
        add(biggroup4, cons);
        super.addHorizontalSpacer(7);
        cons = getDefaultGroupConstraints(0, 8, 1, 1);
        cons.fill = cons.NONE;
        add(biggroup5, cons);
        super.addHorizontalSpacer(9);
        cons = getDefaultGroupConstraints(0, 10, 1, 1);
        cons.fill = cons.NONE;
        add(biggroup6, cons);
        // The help button is placed in the inherited buttonPanel, and that panel is then added to
        // this window as a single component.
        addButtonInPanel( help_button );
        // 96 is larger than any value used above for groups or spacers, the highest being 17, so
        // the button panel never shares a value with a group.
        cons = getDefaultButtonPanelConstraints( 0, 96);
        add( buttonPanel, cons );
    }

    /**
     * Creates every widget through the WidgetFactory singleton. Each field is built from two
     * metaData lookups under its own name string, plus two null arguments that are the same for
     * all 96 fields. Each group panel is created just before the rows it will hold, but the order
     * within this method does not matter; it only has to finish before initLayout runs.
     */
    private void initConfigWindow() {
// Initialize the Fields

        detect1_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Detect");

        // Both lookups use the same key as the field name and the addComponent name, here
        // "ft1_cmd0".
        ft1_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd0"),
	       metaData.getFieldByName("ft1_cmd0"), null, null);

        ft1_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd1"),
	       metaData.getFieldByName("ft1_cmd1"), null, null);

        ft1_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd2"),
	       metaData.getFieldByName("ft1_cmd2"), null, null);

        ft1_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd3"),
	       metaData.getFieldByName("ft1_cmd3"), null, null);

        ft1_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd4"),
	       metaData.getFieldByName("ft1_cmd4"), null, null);

        ft1_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd5"),
	       metaData.getFieldByName("ft1_cmd5"), null, null);

        ft1_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd6"),
	       metaData.getFieldByName("ft1_cmd6"), null, null);

        ft1_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd7"),
	       metaData.getFieldByName("ft1_cmd7"), null, null);

        // If createGroup returns anything other than a JPanel, this cast throws ClassCastException
        // while the constructor is running. The same holds for every group cast in this method.
        undetect1_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Undetect");

        ft2_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd0"),
	       metaData.getFieldByName("ft2_cmd0"), null, null);

        ft2_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd1"),
	       metaData.getFieldByName("ft2_cmd1"), null, null);

        ft2_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd2"),
	       metaData.getFieldByName("ft2_cmd2"), null, null);

        ft2_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd3"),
	       metaData.getFieldByName("ft2_cmd3"), null, null);

        ft2_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd4"),
	       metaData.getFieldByName("ft2_cmd4"), null, null);

        ft2_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd5"),
	       metaData.getFieldByName("ft2_cmd5"), null, null);

        ft2_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd6"),
	       metaData.getFieldByName("ft2_cmd6"), null, null);

        ft2_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd7"),
	       metaData.getFieldByName("ft2_cmd7"), null, null);

        // The second Detect panel, which will hold row 3 (ft3).
        detect2_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Detect");

        ft3_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd0"),
	       metaData.getFieldByName("ft3_cmd0"), null, null);

        ft3_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd1"),
	       metaData.getFieldByName("ft3_cmd1"), null, null);

        ft3_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd2"),
	       metaData.getFieldByName("ft3_cmd2"), null, null);

        ft3_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd3"),
	       metaData.getFieldByName("ft3_cmd3"), null, null);

        ft3_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd4"),
	       metaData.getFieldByName("ft3_cmd4"), null, null);

        ft3_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd5"),
	       metaData.getFieldByName("ft3_cmd5"), null, null);

        ft3_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd6"),
	       metaData.getFieldByName("ft3_cmd6"), null, null);

        ft3_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd7"),
	       metaData.getFieldByName("ft3_cmd7"), null, null);

        // The second Undetect panel, which will hold row 4 (ft4).
        undetect2_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Undetect");

        ft4_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd0"),
	       metaData.getFieldByName("ft4_cmd0"), null, null);

        ft4_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd1"),
	       metaData.getFieldByName("ft4_cmd1"), null, null);

        ft4_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd2"),
	       metaData.getFieldByName("ft4_cmd2"), null, null);

        ft4_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd3"),
	       metaData.getFieldByName("ft4_cmd3"), null, null);

        ft4_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd4"),
	       metaData.getFieldByName("ft4_cmd4"), null, null);

        ft4_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd5"),
	       metaData.getFieldByName("ft4_cmd5"), null, null);

        ft4_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd6"),
	       metaData.getFieldByName("ft4_cmd6"), null, null);

        ft4_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd7"),
	       metaData.getFieldByName("ft4_cmd7"), null, null);

        // Panels and rows continue in the same pattern: detectN_group and then its odd row,
        // followed by undetectN_group and then its even row.
        detect3_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Detect");

        ft5_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd0"),
	       metaData.getFieldByName("ft5_cmd0"), null, null);

        ft5_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd1"),
	       metaData.getFieldByName("ft5_cmd1"), null, null);

        ft5_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd2"),
	       metaData.getFieldByName("ft5_cmd2"), null, null);

        ft5_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd3"),
	       metaData.getFieldByName("ft5_cmd3"), null, null);

        ft5_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd4"),
	       metaData.getFieldByName("ft5_cmd4"), null, null);

        ft5_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd5"),
	       metaData.getFieldByName("ft5_cmd5"), null, null);

        ft5_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd6"),
	       metaData.getFieldByName("ft5_cmd6"), null, null);

        ft5_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd7"),
	       metaData.getFieldByName("ft5_cmd7"), null, null);

        undetect3_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Undetect");

        ft6_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd0"),
	       metaData.getFieldByName("ft6_cmd0"), null, null);

        ft6_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd1"),
	       metaData.getFieldByName("ft6_cmd1"), null, null);

        ft6_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd2"),
	       metaData.getFieldByName("ft6_cmd2"), null, null);

        ft6_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd3"),
	       metaData.getFieldByName("ft6_cmd3"), null, null);

        ft6_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd4"),
	       metaData.getFieldByName("ft6_cmd4"), null, null);

        ft6_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd5"),
	       metaData.getFieldByName("ft6_cmd5"), null, null);

        ft6_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd6"),
	       metaData.getFieldByName("ft6_cmd6"), null, null);

        ft6_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd7"),
	       metaData.getFieldByName("ft6_cmd7"), null, null);

        detect4_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Detect");

        ft7_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd0"),
	       metaData.getFieldByName("ft7_cmd0"), null, null);

        ft7_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd1"),
	       metaData.getFieldByName("ft7_cmd1"), null, null);

        ft7_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd2"),
	       metaData.getFieldByName("ft7_cmd2"), null, null);

        ft7_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd3"),
	       metaData.getFieldByName("ft7_cmd3"), null, null);

        ft7_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd4"),
	       metaData.getFieldByName("ft7_cmd4"), null, null);

        ft7_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd5"),
	       metaData.getFieldByName("ft7_cmd5"), null, null);

        ft7_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd6"),
	       metaData.getFieldByName("ft7_cmd6"), null, null);

        ft7_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd7"),
	       metaData.getFieldByName("ft7_cmd7"), null, null);

        undetect4_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Undetect");

        ft8_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd0"),
	       metaData.getFieldByName("ft8_cmd0"), null, null);

        ft8_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd1"),
	       metaData.getFieldByName("ft8_cmd1"), null, null);

        ft8_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd2"),
	       metaData.getFieldByName("ft8_cmd2"), null, null);

        ft8_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd3"),
	       metaData.getFieldByName("ft8_cmd3"), null, null);

        ft8_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd4"),
	       metaData.getFieldByName("ft8_cmd4"), null, null);

        ft8_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd5"),
	       metaData.getFieldByName("ft8_cmd5"), null, null);

        ft8_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd6"),
	       metaData.getFieldByName("ft8_cmd6"), null, null);

        ft8_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd7"),
	       metaData.getFieldByName("ft8_cmd7"), null, null);

        detect5_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Detect");

        ft9_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd0"),
	       metaData.getFieldByName("ft9_cmd0"), null, null);

        ft9_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd1"),
	       metaData.getFieldByName("ft9_cmd1"), null, null);

        ft9_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd2"),
	       metaData.getFieldByName("ft9_cmd2"), null, null);

        ft9_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd3"),
	       metaData.getFieldByName("ft9_cmd3"), null, null);

        ft9_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd4"),
	       metaData.getFieldByName("ft9_cmd4"), null, null);

        ft9_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd5"),
	       metaData.getFieldByName("ft9_cmd5"), null, null);

        ft9_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd6"),
	       metaData.getFieldByName("ft9_cmd6"), null, null);

        ft9_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd7"),
	       metaData.getFieldByName("ft9_cmd7"), null, null);

        undetect5_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Undetect");

        ft10_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd0"),
	       metaData.getFieldByName("ft10_cmd0"), null, null);

        ft10_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd1"),
	       metaData.getFieldByName("ft10_cmd1"), null, null);

        ft10_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd2"),
	       metaData.getFieldByName("ft10_cmd2"), null, null);

        ft10_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd3"),
	       metaData.getFieldByName("ft10_cmd3"), null, null);

        ft10_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd4"),
	       metaData.getFieldByName("ft10_cmd4"), null, null);

        ft10_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd5"),
	       metaData.getFieldByName("ft10_cmd5"), null, null);

        ft10_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd6"),
	       metaData.getFieldByName("ft10_cmd6"), null, null);

        ft10_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd7"),
	       metaData.getFieldByName("ft10_cmd7"), null, null);

        // The last Detect panel, which will hold row 11.
        detect6_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Detect");

        ft11_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd0"),
	       metaData.getFieldByName("ft11_cmd0"), null, null);

        ft11_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd1"),
	       metaData.getFieldByName("ft11_cmd1"), null, null);

        ft11_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd2"),
	       metaData.getFieldByName("ft11_cmd2"), null, null);

        ft11_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd3"),
	       metaData.getFieldByName("ft11_cmd3"), null, null);

        ft11_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd4"),
	       metaData.getFieldByName("ft11_cmd4"), null, null);

        ft11_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd5"),
	       metaData.getFieldByName("ft11_cmd5"), null, null);

        ft11_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd6"),
	       metaData.getFieldByName("ft11_cmd6"), null, null);

        ft11_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd7"),
	       metaData.getFieldByName("ft11_cmd7"), null, null);

        // The last Undetect panel, which will hold row 12. Its eight fields below complete all 96.
        undetect6_group  = ( JPanel )WidgetFactory.getInstance().createGroup("Undetect");

        ft12_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd0"),
	       metaData.getFieldByName("ft12_cmd0"), null, null);

        ft12_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd1"),
	       metaData.getFieldByName("ft12_cmd1"), null, null);

        ft12_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd2"),
	       metaData.getFieldByName("ft12_cmd2"), null, null);

        ft12_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd3"),
	       metaData.getFieldByName("ft12_cmd3"), null, null);

        ft12_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd4"),
	       metaData.getFieldByName("ft12_cmd4"), null, null);

        ft12_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd5"),
	       metaData.getFieldByName("ft12_cmd5"), null, null);

        ft12_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd6"),
	       metaData.getFieldByName("ft12_cmd6"), null, null);

        ft12_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd7"),
	       metaData.getFieldByName("ft12_cmd7"), null, null);

// Initialize the buttons.

        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());

// Initialize the groups.

        biggroup1 = ( JPanel )WidgetFactory.getInstance().createGroup("+12.5 ma");
        // Outer panel titles, ordered from the first panel to the sixth. biggroup1 holds rows 1
        // and 2, biggroup6 holds rows 11 and 12, and initLayout adds them to the window in this
        // order. These are created after the inner panels, but they are only used once initLayout
        // runs.
        biggroup2 = ( JPanel )WidgetFactory.getInstance().createGroup("+5.5 ma");
        biggroup3 = ( JPanel )WidgetFactory.getInstance().createGroup("+2.5 ma");
        biggroup4 = ( JPanel )WidgetFactory.getInstance().createGroup("-2.5 ma");
        biggroup5 = ( JPanel )WidgetFactory.getInstance().createGroup("-5.5 ma");
        // Last outer panel. Once it exists, every field initLayout reads has been assigned.
        biggroup6 = ( JPanel )WidgetFactory.getInstance().createGroup("-12.5 ma");

    }

}
