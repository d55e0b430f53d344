/*
 * Builds a Swing configuration form of 144 string text fields, arranged as 18 rows of eight with
 * each row boxed in its own titled group panel, plus a help button. The constructor runs three
 * private steps in a fixed order. initConfigWindow creates every widget from the per-window
 * metaData descriptor. initLayout fills each group panel and stacks the panels down a
 * GridBagLayout. addFieldToConfigWindow then registers the widgets with the inherited ConfigWindow
 * under names that match their metadata lookups. The first group is bound to the hlgt_frequency
 * metadata entry, while the other seventeen get fixed titles only.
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
import rss.metadatainfo.configmetadata.DTRCMetadata;

/** 
 * DTRC configuration.
 */
public class DTRCConfigWindow extends ConfigWindow {
    /** DTRC meta data */
    FormMetadata metaData = DTRCMetadata.createInstance();

    /** list all widgets used by this form  */
    private JFormattedTextField ft0_cmd0;
    /**
     * The ft0 row, ft0_cmd0 to ft0_cmd7, is the only row that initLayout puts into guardtone_group
     * rather than into a group named after it; every later ftN row goes into ftN_group.
     */
    private JFormattedTextField ft0_cmd1;
    private JFormattedTextField ft0_cmd2;
    private JFormattedTextField ft0_cmd3;
    private JFormattedTextField ft0_cmd4;
    private JFormattedTextField ft0_cmd5;
    private JFormattedTextField ft0_cmd6;
    private JFormattedTextField ft0_cmd7;
    /**
     * Each ftN_cmdM field follows the same scheme: N picks the group panel (1 to 17) and M the
     * slot 0 to 7 within it. The field name is also the metadata key in initConfigWindow and the
     * registration key in addFieldToConfigWindow, so renaming or adding a field means changing the
     * declaration, the creation line, the layout array and the registration together.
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
    private JFormattedTextField ft13_cmd0;
    private JFormattedTextField ft13_cmd1;
    private JFormattedTextField ft13_cmd2;
    private JFormattedTextField ft13_cmd3;
    private JFormattedTextField ft13_cmd4;
    private JFormattedTextField ft13_cmd5;
    private JFormattedTextField ft13_cmd6;
    private JFormattedTextField ft13_cmd7;
    private JFormattedTextField ft14_cmd0;
    private JFormattedTextField ft14_cmd1;
    private JFormattedTextField ft14_cmd2;
    private JFormattedTextField ft14_cmd3;
    private JFormattedTextField ft14_cmd4;
    private JFormattedTextField ft14_cmd5;
    private JFormattedTextField ft14_cmd6;
    private JFormattedTextField ft14_cmd7;
    private JFormattedTextField ft15_cmd0;
    private JFormattedTextField ft15_cmd1;
    private JFormattedTextField ft15_cmd2;
    private JFormattedTextField ft15_cmd3;
    private JFormattedTextField ft15_cmd4;
    private JFormattedTextField ft15_cmd5;
    private JFormattedTextField ft15_cmd6;
    private JFormattedTextField ft15_cmd7;
    private JFormattedTextField ft16_cmd0;
    private JFormattedTextField ft16_cmd1;
    private JFormattedTextField ft16_cmd2;
    private JFormattedTextField ft16_cmd3;
    private JFormattedTextField ft16_cmd4;
    private JFormattedTextField ft16_cmd5;
    private JFormattedTextField ft16_cmd6;
    private JFormattedTextField ft16_cmd7;
    /**
     * The ft17 row is the last row of fields. Its group panel is the only one that initLayout
     * places with constraint values of its own.
     */
    private JFormattedTextField ft17_cmd0;
    private JFormattedTextField ft17_cmd1;
    private JFormattedTextField ft17_cmd2;
    private JFormattedTextField ft17_cmd3;
    private JFormattedTextField ft17_cmd4;
    private JFormattedTextField ft17_cmd5;
    private JFormattedTextField ft17_cmd6;
    private JFormattedTextField ft17_cmd7;
    /**
     * Unlike the other group panels, this one is built from the hlgt_frequency metadata entry and
     * is itself registered as a component under that key. It holds the ft0 row of fields.
     */
    private JPanel guardtone_group;
    /**
     * ft1_group to ft17_group are titled containers created from a title string alone. They are
     * never passed to addComponent; they are only filled by initLayout and added to the window.
     */
    private JPanel ft1_group;
    private JPanel ft2_group;
    private JPanel ft3_group;
    private JPanel ft4_group;
    private JPanel ft5_group;
    private JPanel ft6_group;
    private JPanel ft7_group;
    private JPanel ft8_group;
    private JPanel ft9_group;
    private JPanel ft10_group;
    private JPanel ft11_group;
    private JPanel ft12_group;
    private JPanel ft13_group;
    private JPanel ft14_group;
    private JPanel ft15_group;
    private JPanel ft16_group;
    /**
     * Last group panel, placed at row 136 of the main layout with constraints that differ from the
     * sixteen groups above it.
     */
    private JPanel ft17_group;
    /**
     * Created from the metadata's help button entry and the form help tag. It is both registered
     * through addButton and placed into the inherited buttonPanel.
     */
    private JButton help_button;
    
    /** default constructor  */
    public DTRCConfigWindow() {
        // Java runs the metaData field initializer only after super() returns, so that field is
        // still null for the whole of ConfigWindow's own constructor. Every step that reads
        // metaData comes after this call.
        super();
        // This must run first because it assigns every widget field, and they are all null until
        // it does. Run later, initLayout would pass null entries to addMultipleFields, and its
        // Container.add calls would receive null panels and fail.
        initConfigWindow();
        // Runs before registration, so by the time addFieldToConfigWindow hands the widgets to
        // ConfigWindow, each field already sits in its group panel and each panel in the window.
        initLayout();
        // Registers each widget under its metadata name. The strings used there must match those
        // used in initConfigWindow for a widget to line up with its own metadata entry.
        addFieldToConfigWindow();
        // ft0_cmd0 is the first slot of the first group, the top-left field of the form, so
        // keyboard focus starts on the guard tone row. The field must already exist, which the
        // initConfigWindow call above ensures.
        setFirstFocusableComponent(ft0_cmd0);
    }
    /**
     * Hands each widget to the inherited registry together with a string key. The 144 text fields
     * use the two-argument addComponent, the guard tone group uses the three-argument form with
     * false, and the help button goes through addButton. The keys are written out by hand to
     * mirror the field names. A misspelled key therefore pairs a widget with the wrong name, or
     * with none, and the compiler cannot catch it.
     */
    private void addFieldToConfigWindow() {
        // add all fields to ConfigWindow
        addComponent("ft0_cmd0", ft0_cmd0);
        // The order follows the field list: eight keys per ftN row from ft0 through ft17, 144
        // text-field registrations in all. Each key is spelled exactly like the metadata name used
        // for the same widget in initConfigWindow.
        addComponent("ft0_cmd1", ft0_cmd1);
        addComponent("ft0_cmd2", ft0_cmd2);
        addComponent("ft0_cmd3", ft0_cmd3);
        addComponent("ft0_cmd4", ft0_cmd4);
        addComponent("ft0_cmd5", ft0_cmd5);
        addComponent("ft0_cmd6", ft0_cmd6);
        addComponent("ft0_cmd7", ft0_cmd7);
        // The ft1 row starts here. From this point each block of eight belongs to one of the
        // seventeen ftN_group panels rather than to the guard tone group.
        addComponent("ft1_cmd0", ft1_cmd0);
        addComponent("ft1_cmd1", ft1_cmd1);
        addComponent("ft1_cmd2", ft1_cmd2);
        addComponent("ft1_cmd3", ft1_cmd3);
        addComponent("ft1_cmd4", ft1_cmd4);
        addComponent("ft1_cmd5", ft1_cmd5);
        addComponent("ft1_cmd6", ft1_cmd6);
        addComponent("ft1_cmd7", ft1_cmd7);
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
        // From ft10 on, the keys have two-digit row numbers but are registered exactly like the
        // single-digit rows above.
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
        addComponent("ft13_cmd0", ft13_cmd0);
        addComponent("ft13_cmd1", ft13_cmd1);
        addComponent("ft13_cmd2", ft13_cmd2);
        addComponent("ft13_cmd3", ft13_cmd3);
        addComponent("ft13_cmd4", ft13_cmd4);
        addComponent("ft13_cmd5", ft13_cmd5);
        addComponent("ft13_cmd6", ft13_cmd6);
        addComponent("ft13_cmd7", ft13_cmd7);
        addComponent("ft14_cmd0", ft14_cmd0);
        addComponent("ft14_cmd1", ft14_cmd1);
        addComponent("ft14_cmd2", ft14_cmd2);
        addComponent("ft14_cmd3", ft14_cmd3);
        addComponent("ft14_cmd4", ft14_cmd4);
        addComponent("ft14_cmd5", ft14_cmd5);
        addComponent("ft14_cmd6", ft14_cmd6);
        addComponent("ft14_cmd7", ft14_cmd7);
        addComponent("ft15_cmd0", ft15_cmd0);
        addComponent("ft15_cmd1", ft15_cmd1);
        addComponent("ft15_cmd2", ft15_cmd2);
        addComponent("ft15_cmd3", ft15_cmd3);
        addComponent("ft15_cmd4", ft15_cmd4);
        addComponent("ft15_cmd5", ft15_cmd5);
        addComponent("ft15_cmd6", ft15_cmd6);
        addComponent("ft15_cmd7", ft15_cmd7);
        addComponent("ft16_cmd0", ft16_cmd0);
        addComponent("ft16_cmd1", ft16_cmd1);
        addComponent("ft16_cmd2", ft16_cmd2);
        addComponent("ft16_cmd3", ft16_cmd3);
        addComponent("ft16_cmd4", ft16_cmd4);
        addComponent("ft16_cmd5", ft16_cmd5);
        addComponent("ft16_cmd6", ft16_cmd6);
        addComponent("ft16_cmd7", ft16_cmd7);
        // Keys for the ft17 row. Its group panel is laid out differently from the others, but its
        // fields are registered in the same way.
        addComponent("ft17_cmd0", ft17_cmd0);
        addComponent("ft17_cmd1", ft17_cmd1);
        addComponent("ft17_cmd2", ft17_cmd2);
        addComponent("ft17_cmd3", ft17_cmd3);
        addComponent("ft17_cmd4", ft17_cmd4);
        addComponent("ft17_cmd5", ft17_cmd5);
        addComponent("ft17_cmd6", ft17_cmd6);
        // ft17_cmd7 is the 144th and last text-field registration. A new row would need its eight
        // keys added here, as well as in the field list, in initConfigWindow and in initLayout.
        addComponent("ft17_cmd7", ft17_cmd7);
        // The guard tone group panel is registered as a component in its own right, under the same
        // hlgt_frequency key that initConfigWindow used to fetch its metadata. It is the only
        // registration in this form that passes a third argument.
        addComponent("hlgt_frequency", guardtone_group, false);
        // Registered under "help", the same name passed to metaData.getButtonByName when the
        // button was created in initConfigWindow.
        addButton("help", help_button);
    }
    /**
     * Works in two passes that share one row holder. The first pass gives each of the 18 group
     * panels its eight fields through addMultipleFields, with no label and a final argument of 0.
     * The second pass resets the row to 0, adds each panel to this window's GridBagLayout eight
     * rows below the previous one, and then places the inherited buttonPanel below the last group.
     * Both passes handle the groups in the same order, from guard tone through ft17.
     */
    private void initLayout() {
        // the main layout
        setLayout(new GridBagLayout());
        // layout for the group panel
        Integer[] startRow = new Integer[1];
        // startRow is a one-element array rather than an int, so the callee receives a reference
        // it can write back into; each ++ below advances whatever value the array holds after the
        // previous call. noLabel stays null and is passed as the label argument of every
        // addMultipleFields call. JLabel is written fully qualified because it is not imported.
        javax.swing.JLabel noLabel = null;
        // Reassigned for every group: each block allocates a fresh eight-element array before
        // filling it, so no two addMultipleFields calls share an array.
        JComponent[] fields;
        // set starting row
        startRow[0] = 0;
        // guardtone_group
        fields = new JComponent[8];
        // Array slots 0 to 7 follow cmd0 to cmd7, which fixes the order in which the fields are
        // handed over. The same order repeats for every group below.
        fields[0] = ft0_cmd0;
        fields[1] = ft0_cmd1;
        fields[2] = ft0_cmd2;
        fields[3] = ft0_cmd3;
        fields[4] = ft0_cmd4;
        fields[5] = ft0_cmd5;
        fields[6] = ft0_cmd6;
        fields[7] = ft0_cmd7;
        // The guard tone group receives the ft0 row at the current row value, which is 0 for this
        // first call.
        addMultipleFields(guardtone_group, startRow, noLabel, fields, 0);
        // ft1_group
        startRow[0]++;
        // The ++ just above moves the row value one past what startRow[0] held after the previous
        // call. If addMultipleFields leaves the value unchanged, the eighteen groups receive rows
        // 0 through 17.
        fields = new JComponent[8];
        fields[0] = ft1_cmd0;
        fields[1] = ft1_cmd1;
        fields[2] = ft1_cmd2;
        fields[3] = ft1_cmd3;
        fields[4] = ft1_cmd4;
        fields[5] = ft1_cmd5;
        fields[6] = ft1_cmd6;
        fields[7] = ft1_cmd7;
        // Same shape as the guard tone call, but into ft1_group. Each later block repeats this
        // with its own ftN fields and panel.
        addMultipleFields(ft1_group, startRow, noLabel, fields, 0);
        // ft2_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft2_cmd0;
        fields[1] = ft2_cmd1;
        fields[2] = ft2_cmd2;
        fields[3] = ft2_cmd3;
        fields[4] = ft2_cmd4;
        fields[5] = ft2_cmd5;
        fields[6] = ft2_cmd6;
        fields[7] = ft2_cmd7;
        addMultipleFields(ft2_group, startRow, noLabel, fields, 0);
        // ft3_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft3_cmd0;
        fields[1] = ft3_cmd1;
        fields[2] = ft3_cmd2;
        fields[3] = ft3_cmd3;
        fields[4] = ft3_cmd4;
        fields[5] = ft3_cmd5;
        fields[6] = ft3_cmd6;
        fields[7] = ft3_cmd7;
        addMultipleFields(ft3_group, startRow, noLabel, fields, 0);
        // ft4_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft4_cmd0;
        fields[1] = ft4_cmd1;
        fields[2] = ft4_cmd2;
        fields[3] = ft4_cmd3;
        fields[4] = ft4_cmd4;
        fields[5] = ft4_cmd5;
        fields[6] = ft4_cmd6;
        fields[7] = ft4_cmd7;
        addMultipleFields(ft4_group, startRow, noLabel, fields, 0);
        // ft5_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft5_cmd0;
        fields[1] = ft5_cmd1;
        fields[2] = ft5_cmd2;
        fields[3] = ft5_cmd3;
        fields[4] = ft5_cmd4;
        fields[5] = ft5_cmd5;
        fields[6] = ft5_cmd6;
        fields[7] = ft5_cmd7;
        addMultipleFields(ft5_group, startRow, noLabel, fields, 0);
        // ft6_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft6_cmd0;
        fields[1] = ft6_cmd1;
        fields[2] = ft6_cmd2;
        fields[3] = ft6_cmd3;
        fields[4] = ft6_cmd4;
        fields[5] = ft6_cmd5;
        fields[6] = ft6_cmd6;
        fields[7] = ft6_cmd7;
        addMultipleFields(ft6_group, startRow, noLabel, fields, 0);
        // ft7_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft7_cmd0;
        fields[1] = ft7_cmd1;
        fields[2] = ft7_cmd2;
        fields[3] = ft7_cmd3;
        fields[4] = ft7_cmd4;
        fields[5] = ft7_cmd5;
        fields[6] = ft7_cmd6;
        fields[7] = ft7_cmd7;
        addMultipleFields(ft7_group, startRow, noLabel, fields, 0);
        // ft8_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft8_cmd0;
        fields[1] = ft8_cmd1;
        fields[2] = ft8_cmd2;
        fields[3] = ft8_cmd3;
        fields[4] = ft8_cmd4;
        fields[5] = ft8_cmd5;
        fields[6] = ft8_cmd6;
        fields[7] = ft8_cmd7;
        addMultipleFields(ft8_group, startRow, noLabel, fields, 0);
        // ft9_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft9_cmd0;
        fields[1] = ft9_cmd1;
        fields[2] = ft9_cmd2;
        fields[3] = ft9_cmd3;
        fields[4] = ft9_cmd4;
        fields[5] = ft9_cmd5;
        fields[6] = ft9_cmd6;
        fields[7] = ft9_cmd7;
        addMultipleFields(ft9_group, startRow, noLabel, fields, 0);
        // ft10_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft10_cmd0;
        fields[1] = ft10_cmd1;
        fields[2] = ft10_cmd2;
        fields[3] = ft10_cmd3;
        fields[4] = ft10_cmd4;
        fields[5] = ft10_cmd5;
        fields[6] = ft10_cmd6;
        fields[7] = ft10_cmd7;
        // From ft10 on, the blocks differ only in their two-digit names; the row value keeps
        // rising by one per group.
        addMultipleFields(ft10_group, startRow, noLabel, fields, 0);
        // ft11_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft11_cmd0;
        fields[1] = ft11_cmd1;
        fields[2] = ft11_cmd2;
        fields[3] = ft11_cmd3;
        fields[4] = ft11_cmd4;
        fields[5] = ft11_cmd5;
        fields[6] = ft11_cmd6;
        fields[7] = ft11_cmd7;
        addMultipleFields(ft11_group, startRow, noLabel, fields, 0);
        // ft12_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft12_cmd0;
        fields[1] = ft12_cmd1;
        fields[2] = ft12_cmd2;
        fields[3] = ft12_cmd3;
        fields[4] = ft12_cmd4;
        fields[5] = ft12_cmd5;
        fields[6] = ft12_cmd6;
        fields[7] = ft12_cmd7;
        addMultipleFields(ft12_group, startRow, noLabel, fields, 0);
        // ft13_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft13_cmd0;
        fields[1] = ft13_cmd1;
        fields[2] = ft13_cmd2;
        fields[3] = ft13_cmd3;
        fields[4] = ft13_cmd4;
        fields[5] = ft13_cmd5;
        fields[6] = ft13_cmd6;
        fields[7] = ft13_cmd7;
        addMultipleFields(ft13_group, startRow, noLabel, fields, 0);
        // ft14_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft14_cmd0;
        fields[1] = ft14_cmd1;
        fields[2] = ft14_cmd2;
        fields[3] = ft14_cmd3;
        fields[4] = ft14_cmd4;
        fields[5] = ft14_cmd5;
        fields[6] = ft14_cmd6;
        fields[7] = ft14_cmd7;
        addMultipleFields(ft14_group, startRow, noLabel, fields, 0);
        // ft15_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft15_cmd0;
        fields[1] = ft15_cmd1;
        fields[2] = ft15_cmd2;
        fields[3] = ft15_cmd3;
        fields[4] = ft15_cmd4;
        fields[5] = ft15_cmd5;
        fields[6] = ft15_cmd6;
        fields[7] = ft15_cmd7;
        addMultipleFields(ft15_group, startRow, noLabel, fields, 0);
        // ft16_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft16_cmd0;
        fields[1] = ft16_cmd1;
        fields[2] = ft16_cmd2;
        fields[3] = ft16_cmd3;
        fields[4] = ft16_cmd4;
        fields[5] = ft16_cmd5;
        fields[6] = ft16_cmd6;
        fields[7] = ft16_cmd7;
        addMultipleFields(ft16_group, startRow, noLabel, fields, 0);
        // ft17_group
        startRow[0]++;
        fields = new JComponent[8];
        fields[0] = ft17_cmd0;
        fields[1] = ft17_cmd1;
        fields[2] = ft17_cmd2;
        fields[3] = ft17_cmd3;
        fields[4] = ft17_cmd4;
        fields[5] = ft17_cmd5;
        fields[6] = ft17_cmd6;
        fields[7] = ft17_cmd7;
        // Last fill call. The reset that follows discards the row value, so the numbers used in
        // this first pass never reach the main layout.
        addMultipleFields(ft17_group, startRow, noLabel, fields, 0);
        
        // Second pass, for the window's own GridBagLayout only. The same row holder is reused from
        // 0, and each group is now placed eight rows below the one before it.
        GridBagConstraints gbc;
        // set starting row
        startRow[0] = 0;
        // guardtone_group
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        // NONE keeps the panel at its preferred size within its grid cell instead of stretching
        // it, whatever fill the default group constraints carry.
        gbc.fill = GridBagConstraints.NONE;
        // The guard tone group goes at row 0, the top of the window.
        add(guardtone_group, gbc);
        // ft1_group
        startRow[0] += 8;
        // Row values step by 8: ft1 at 8, ft2 at 16, and in general ftN at 8 × N, so ft16 lands at
        // 128 and ft17 at 136.
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        // Each group gets a newly returned constraints object, so forcing fill to NONE for one
        // group does not carry over to the next unless the helper itself shares state.
        add(ft1_group, gbc);
        // ft2_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft2_group, gbc);
        // ft3_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft3_group, gbc);
        // ft4_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft4_group, gbc);
        // ft5_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft5_group, gbc);
        // ft6_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft6_group, gbc);
        // ft7_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft7_group, gbc);
        // ft8_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft8_group, gbc);
        // ft9_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft9_group, gbc);
        // ft10_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft10_group, gbc);
        // ft11_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft11_group, gbc);
        // ft12_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft12_group, gbc);
        // ft13_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft13_group, gbc);
        // ft14_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft14_group, gbc);
        // ft15_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft15_group, gbc);
        // ft16_group
        startRow[0] += 8;
        gbc = getDefaultGroupConstraints(0, startRow[0], 4, 2);
        gbc.fill = GridBagConstraints.NONE;
        add(ft16_group, gbc);
        // ft17_group
        startRow[0] += 8;
        // ft17_group is the only group placed with 2 and 8 as the last two arguments instead of 4
        // and 2. Its row is 136.
        gbc = getDefaultGroupConstraints(0, startRow[0], 2, 8);
        // No fill override here, so this panel keeps whatever fill getDefaultGroupConstraints
        // returns. Every group above is forced to NONE.
        add(ft17_group, gbc);

        // add the button panel at the bottom
        addButtonInPanel(help_button);
        // The button was put into buttonPanel just above, before the panel is added to the window.
        // This step moves 8 rows past ft17's 136, so the button panel goes at row 144.
        startRow[0] += 8;
        // Only column 0 and the row come from this method; all other placement for the button
        // panel comes from the inherited helper.
        gbc = getDefaultButtonPanelConstraints(0, startRow[0]);
        // buttonPanel is a field inherited from ConfigWindow. It already holds help_button when it
        // is added to the layout here.
        add(buttonPanel, gbc);
        
    }

    /**
     * Creates every widget from this window's metaData. Each string field is built from the field
     * attributes and field descriptor that metaData returns for that field's own name. Group
     * panels get a title, and the help button gets the help button descriptor and the form help
     * tag. Each call fetches WidgetFactory.getInstance() again instead of keeping a local
     * reference. metaData has no access modifier, so other classes in rss.gui.configuration can
     * reach it as well.
     */
    private void initConfigWindow() {
        // add all needed widget    
        guardtone_group = WidgetFactory.getInstance().createGroup("Guard Tone - ", //$NON-NLS-1$
                metaData.getFieldAttrByName("hlgt_frequency"), //$NON-NLS-1$
                metaData.getFieldByName("hlgt_frequency")); //$NON-NLS-1$
        // The guard tone group, created just above, is the only group whose createGroup call takes
        // metadata: a fixed title prefix plus the attribute and field entries for hlgt_frequency.
        // Each text field takes its own attribute and field entries, looked up by the same name,
        // followed by the same two null arguments that all 144 fields pass.
        ft0_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd0"), metaData.getFieldByName("ft0_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft0_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd1"), metaData.getFieldByName("ft0_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft0_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd2"), metaData.getFieldByName("ft0_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft0_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd3"), metaData.getFieldByName("ft0_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft0_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd4"), metaData.getFieldByName("ft0_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft0_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd5"), metaData.getFieldByName("ft0_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft0_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd6"), metaData.getFieldByName("ft0_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft0_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft0_cmd7"), metaData.getFieldByName("ft0_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // From FT1 on, group panels take only a fixed title. The titled frequency drops by 100 Hz
        // per group, so FTn reads 2150 − 100 × n Hz; for example FT1 is 2050, FT11 is 1050 and
        // FT17 is 450.
        ft1_group = WidgetFactory.getInstance().createGroup("FT1 - 2050 Hz"); //$NON-NLS-1$
        // The ft1 fields are created after ft1_group but are not put into it here; initLayout does
        // that once this method returns.
        ft1_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd0"), metaData.getFieldByName("ft1_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft1_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd1"), metaData.getFieldByName("ft1_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft1_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd2"), metaData.getFieldByName("ft1_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft1_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd3"), metaData.getFieldByName("ft1_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft1_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd4"), metaData.getFieldByName("ft1_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft1_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd5"), metaData.getFieldByName("ft1_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft1_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd6"), metaData.getFieldByName("ft1_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft1_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft1_cmd7"), metaData.getFieldByName("ft1_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // The NON-NLS markers tell the IDE's string externalization check to skip these literals,
        // so the group titles appear exactly as written.
        ft2_group = WidgetFactory.getInstance().createGroup("FT2 - 1950 Hz"); //$NON-NLS-1$
        ft2_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd0"), metaData.getFieldByName("ft2_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft2_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd1"), metaData.getFieldByName("ft2_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft2_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd2"), metaData.getFieldByName("ft2_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft2_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd3"), metaData.getFieldByName("ft2_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft2_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd4"), metaData.getFieldByName("ft2_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft2_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd5"), metaData.getFieldByName("ft2_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft2_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd6"), metaData.getFieldByName("ft2_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft2_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft2_cmd7"), metaData.getFieldByName("ft2_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_group = WidgetFactory.getInstance().createGroup("FT3 - 1850 Hz"); //$NON-NLS-1$
        ft3_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd0"), metaData.getFieldByName("ft3_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd1"), metaData.getFieldByName("ft3_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd2"), metaData.getFieldByName("ft3_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd3"), metaData.getFieldByName("ft3_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd4"), metaData.getFieldByName("ft3_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd5"), metaData.getFieldByName("ft3_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd6"), metaData.getFieldByName("ft3_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft3_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft3_cmd7"), metaData.getFieldByName("ft3_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_group = WidgetFactory.getInstance().createGroup("FT4 - 1750 Hz"); //$NON-NLS-1$
        ft4_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd0"), metaData.getFieldByName("ft4_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd1"), metaData.getFieldByName("ft4_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd2"), metaData.getFieldByName("ft4_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd3"), metaData.getFieldByName("ft4_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd4"), metaData.getFieldByName("ft4_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd5"), metaData.getFieldByName("ft4_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd6"), metaData.getFieldByName("ft4_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft4_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft4_cmd7"), metaData.getFieldByName("ft4_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_group = WidgetFactory.getInstance().createGroup("FT5 - 1650 Hz"); //$NON-NLS-1$
        ft5_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd0"), metaData.getFieldByName("ft5_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd1"), metaData.getFieldByName("ft5_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd2"), metaData.getFieldByName("ft5_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd3"), metaData.getFieldByName("ft5_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd4"), metaData.getFieldByName("ft5_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd5"), metaData.getFieldByName("ft5_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd6"), metaData.getFieldByName("ft5_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft5_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft5_cmd7"), metaData.getFieldByName("ft5_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_group = WidgetFactory.getInstance().createGroup("FT6 - 1550 Hz"); //$NON-NLS-1$
        ft6_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd0"), metaData.getFieldByName("ft6_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd1"), metaData.getFieldByName("ft6_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd2"), metaData.getFieldByName("ft6_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd3"), metaData.getFieldByName("ft6_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd4"), metaData.getFieldByName("ft6_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd5"), metaData.getFieldByName("ft6_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd6"), metaData.getFieldByName("ft6_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft6_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft6_cmd7"), metaData.getFieldByName("ft6_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_group = WidgetFactory.getInstance().createGroup("FT7 - 1450 Hz"); //$NON-NLS-1$
        ft7_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd0"), metaData.getFieldByName("ft7_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd1"), metaData.getFieldByName("ft7_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd2"), metaData.getFieldByName("ft7_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd3"), metaData.getFieldByName("ft7_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd4"), metaData.getFieldByName("ft7_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd5"), metaData.getFieldByName("ft7_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd6"), metaData.getFieldByName("ft7_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft7_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft7_cmd7"), metaData.getFieldByName("ft7_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_group = WidgetFactory.getInstance().createGroup("FT8 - 1350 Hz"); //$NON-NLS-1$
        ft8_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd0"), metaData.getFieldByName("ft8_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd1"), metaData.getFieldByName("ft8_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd2"), metaData.getFieldByName("ft8_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd3"), metaData.getFieldByName("ft8_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd4"), metaData.getFieldByName("ft8_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd5"), metaData.getFieldByName("ft8_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd6"), metaData.getFieldByName("ft8_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft8_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft8_cmd7"), metaData.getFieldByName("ft8_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_group = WidgetFactory.getInstance().createGroup("FT9 - 1250 Hz"); //$NON-NLS-1$
        ft9_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd0"), metaData.getFieldByName("ft9_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd1"), metaData.getFieldByName("ft9_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd2"), metaData.getFieldByName("ft9_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd3"), metaData.getFieldByName("ft9_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd4"), metaData.getFieldByName("ft9_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd5"), metaData.getFieldByName("ft9_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd6"), metaData.getFieldByName("ft9_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft9_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft9_cmd7"), metaData.getFieldByName("ft9_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Groups with two-digit numbers are created like the earlier ones; only the title and the
        // names change.
        ft10_group = WidgetFactory.getInstance().createGroup("FT10 - 1150 Hz"); //$NON-NLS-1$
        ft10_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd0"), metaData.getFieldByName("ft10_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft10_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd1"), metaData.getFieldByName("ft10_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft10_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd2"), metaData.getFieldByName("ft10_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft10_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd3"), metaData.getFieldByName("ft10_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft10_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd4"), metaData.getFieldByName("ft10_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft10_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd5"), metaData.getFieldByName("ft10_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft10_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd6"), metaData.getFieldByName("ft10_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft10_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft10_cmd7"), metaData.getFieldByName("ft10_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_group = WidgetFactory.getInstance().createGroup("FT11 - 1050 Hz"); //$NON-NLS-1$
        ft11_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd0"), metaData.getFieldByName("ft11_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd1"), metaData.getFieldByName("ft11_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd2"), metaData.getFieldByName("ft11_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd3"), metaData.getFieldByName("ft11_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd4"), metaData.getFieldByName("ft11_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd5"), metaData.getFieldByName("ft11_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd6"), metaData.getFieldByName("ft11_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft11_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft11_cmd7"), metaData.getFieldByName("ft11_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_group = WidgetFactory.getInstance().createGroup("FT12 - 950 Hz"); //$NON-NLS-1$
        ft12_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd0"), metaData.getFieldByName("ft12_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd1"), metaData.getFieldByName("ft12_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd2"), metaData.getFieldByName("ft12_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd3"), metaData.getFieldByName("ft12_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd4"), metaData.getFieldByName("ft12_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd5"), metaData.getFieldByName("ft12_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd6"), metaData.getFieldByName("ft12_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft12_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft12_cmd7"), metaData.getFieldByName("ft12_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_group = WidgetFactory.getInstance().createGroup("FT13 - 850 Hz"); //$NON-NLS-1$
        ft13_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd0"), metaData.getFieldByName("ft13_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd1"), metaData.getFieldByName("ft13_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd2"), metaData.getFieldByName("ft13_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd3"), metaData.getFieldByName("ft13_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd4"), metaData.getFieldByName("ft13_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd5"), metaData.getFieldByName("ft13_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd6"), metaData.getFieldByName("ft13_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft13_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft13_cmd7"), metaData.getFieldByName("ft13_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_group = WidgetFactory.getInstance().createGroup("FT14 - 750 Hz"); //$NON-NLS-1$
        ft14_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd0"), metaData.getFieldByName("ft14_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd1"), metaData.getFieldByName("ft14_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd2"), metaData.getFieldByName("ft14_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd3"), metaData.getFieldByName("ft14_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd4"), metaData.getFieldByName("ft14_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd5"), metaData.getFieldByName("ft14_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd6"), metaData.getFieldByName("ft14_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft14_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft14_cmd7"), metaData.getFieldByName("ft14_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_group = WidgetFactory.getInstance().createGroup("FT15 - 650 Hz"); //$NON-NLS-1$
        ft15_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd0"), metaData.getFieldByName("ft15_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd1"), metaData.getFieldByName("ft15_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd2"), metaData.getFieldByName("ft15_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd3"), metaData.getFieldByName("ft15_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd4"), metaData.getFieldByName("ft15_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd5"), metaData.getFieldByName("ft15_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd6"), metaData.getFieldByName("ft15_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft15_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft15_cmd7"), metaData.getFieldByName("ft15_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // The FT16 and FT17 titles carry an extra note in parentheses after the frequency. Their
        // fields are otherwise created exactly like the rest.
        ft16_group = WidgetFactory.getInstance().createGroup("FT16 - 550 Hz (for station control software release R14.06.00 and later)"); //$NON-NLS-1$
        ft16_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd0"), metaData.getFieldByName("ft16_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft16_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd1"), metaData.getFieldByName("ft16_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft16_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd2"), metaData.getFieldByName("ft16_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft16_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd3"), metaData.getFieldByName("ft16_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft16_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd4"), metaData.getFieldByName("ft16_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft16_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd5"), metaData.getFieldByName("ft16_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft16_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd6"), metaData.getFieldByName("ft16_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft16_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft16_cmd7"), metaData.getFieldByName("ft16_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Last group panel. initLayout places it with constraints that differ from every other
        // group.
        ft17_group = WidgetFactory.getInstance().createGroup("FT17 - 450 Hz (for station control software release R14.06.00 and later)"); //$NON-NLS-1$
        ft17_cmd0 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd0"), metaData.getFieldByName("ft17_cmd0"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft17_cmd1 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd1"), metaData.getFieldByName("ft17_cmd1"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft17_cmd2 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd2"), metaData.getFieldByName("ft17_cmd2"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft17_cmd3 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd3"), metaData.getFieldByName("ft17_cmd3"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft17_cmd4 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd4"), metaData.getFieldByName("ft17_cmd4"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft17_cmd5 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd5"), metaData.getFieldByName("ft17_cmd5"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        ft17_cmd6 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd6"), metaData.getFieldByName("ft17_cmd6"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Last text field. At this point all 144 field references and all eighteen group panels
        // are assigned, which initLayout and the constructor's focus call depend on.
        ft17_cmd7 = WidgetFactory.getInstance().createStringField(metaData.getFieldAttrByName("ft17_cmd7"), metaData.getFieldByName("ft17_cmd7"), null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Built from the button descriptor named "help" and the form's help tag. The same "help"
        // name is used when the button is registered through addButton.
        help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag()); //$NON-NLS-1$
    }
}
