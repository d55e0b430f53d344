/*
 * Builds the metadata for the "DIRRPTRS" form, a single scrollable region of 28 rows and five
 * repeater columns with Help and Reorder Repeaters buttons. createInstance fills a new
 * FormMetadata with arrays: one FieldInfo and one FieldAttribute for the region as a whole, a
 * ScrollableRegion that holds a FieldInfo and a FieldAttribute for each column, and the button
 * list. Entries refer to one another only through matching name strings, so a field, its attribute
 * and its region must use the same constant. Each call allocates a new set of objects, so no state
 * is shared between calls.
 */
package rss.metadatainfo.configmetadata;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.ScrollableRegion;

public class DIRRPTRSMetadata {
    //Field and scrollable region name:
    static final public String REPEATER_SUM = "repeater_sum";
    //field
    static final public String SR0_CURRENT_RPT_POS = "current_rpt_pos";
    //field
    static final public String SR0_DESIRED_RPT_POS = "desired_rpt_pos";
    //field
    static final public String SR0_RPTR_SERIAL_NUM = "rptr_serial_num";
    //field
    static final public String SR0_RPTR_RX_FREQ = "rptr_rx_freq";
    //field
    static final public String SR0_RPTR_TX_FREQ = "rptr_tx_freq";

    //Button name
    static final public String HELP = "help";
    static final public String REORDER_RPTRS = "reorder_rptrs";


    /**
     * Each array is passed to its setter before its slots are filled, and the slots are not
     * written anywhere else. The filled entries therefore reach the form only if the setter keeps
     * the same array it was given. Keep that in mind before replacing an array or reordering these
     * steps.
     */
    public static FormMetadata createInstance() {
        FormMetadata formMetadata = new FormMetadata();
        formMetadata.setFormName( "DIRRPTRS" );
        formMetadata.setFormLabel("Repeater Summary");
        formMetadata.setFormHelpTag("repeater_sum_help");  //to enable help on a form level
        formMetadata.setFormEnabled( true );
        //Set fields
        FieldInfo [] fields = new FieldInfo[1];
        formMetadata.setFields( fields );
           fields[0] = new FieldInfo();
           // The lone top-level field uses the same name, REPEATER_SUM, as the region below. Its
           // row count of 28 equals the region's rows, so a change to one needs the same change to
           // the other.
           fields[0].setFieldName( REPEATER_SUM );
           //Set rowcount here:
           fields[0].setRowCount( 28 );
        //Set field attributes:
        FieldAttribute[] fieldAttribs = new FieldAttribute[1];
        formMetadata.setFieldAttributes( fieldAttribs );
        fieldAttribs[0] = new FieldAttribute();
        fieldAttribs[0].setFieldName( REPEATER_SUM );
        // The top-level attribute has an empty tool tip, zero length and an empty picture. Lengths
        // and pictures for the visible cells are set per column on the region's own attributes
        // further down.
        fieldAttribs[0].setToolTip( "" );
        fieldAttribs[0].setLength( 0 );
        fieldAttribs[0].setFieldPicture( "" );

        //Set regions

           //Todo: move set-up of scrollable regions into a separate
           //factory class that can be used from all forms.

           ScrollableRegion[] scrollableRegions = new ScrollableRegion[1]; //1 for now
           formMetadata.setRegions( scrollableRegions );
           scrollableRegions[0] = new ScrollableRegion();
           // The region reuses the form's name constant and help tag "repeater_sum_help", and its
           // 28 rows must stay equal to the row count given to the top-level field.
           scrollableRegions[0].setRegionName( REPEATER_SUM );
           scrollableRegions[0].setRows( 28 );
           scrollableRegions[0].setRegionHelpTag("repeater_sum_help");
           //Set region column labels
           FieldInfo [] regionFields = new FieldInfo[5];
           // Five columns, each with its column index set equal to its array position from 0 to 4.
           // If a column is added or moved, update the array size, the index and the matching
           // attribute together.
           scrollableRegions[0].setFields( regionFields );
               regionFields[0] = new FieldInfo();
               regionFields[0].setFieldName( SR0_CURRENT_RPT_POS );
               // Each label is an HTML string with two centered paragraphs, so the header reads as
               // two lines, for example "Current" over "Repeater #".
               regionFields[0].setLabel( "<html><p align=\"center\">Current<p align=\"center\">Repeater #");
               regionFields[0].setHelpTag( "" );
               regionFields[0].setColumn( 0 );
               //Default values in case not defined in field attributes:
               regionFields[0].setRow( -1 );
               regionFields[0].setRowCount( -1 );
               regionFields[0].setEnabled( true );
               regionFields[0].setVisible( true );
               regionFields[1] = new FieldInfo();
               regionFields[1].setFieldName( SR0_DESIRED_RPT_POS );
               regionFields[1].setLabel( "<html><p align=\"center\">New<p align=\"center\">Repeater #");
               // Only the New Repeater # column gets a help tag; the other four columns pass an
               // empty string.
               regionFields[1].setHelpTag( "desired_rpt_pos_help" );
               regionFields[1].setColumn( 1 );
               //Default values in case not defined in field attributes:
               regionFields[1].setRow( -1 );
               regionFields[1].setRowCount( -1 );
               regionFields[1].setEnabled( true );
               regionFields[1].setVisible( true );
               regionFields[2] = new FieldInfo();
               regionFields[2].setFieldName( SR0_RPTR_SERIAL_NUM );
               regionFields[2].setLabel( "<html><p align=\"center\">Serial<p align=\"center\">Number");
               regionFields[2].setHelpTag( "" );
               regionFields[2].setColumn( 2 );
               //Default values in case not defined in field attributes:
               regionFields[2].setRow( -1 );
               regionFields[2].setRowCount( -1 );
               regionFields[2].setEnabled( true );
               regionFields[2].setVisible( true );
               regionFields[3] = new FieldInfo();
               regionFields[3].setFieldName( SR0_RPTR_RX_FREQ );
               regionFields[3].setLabel( "<html><p align=\"center\">Receive<p align=\"center\">Frequency (MHz)");
               regionFields[3].setHelpTag( "" );
               regionFields[3].setMinValue( 0 );
               regionFields[3].setMaxValue( 0 );
               regionFields[3].setColumn( 3 );
               //Default values in case not defined in field attributes:
               regionFields[3].setRow( -1 );
               regionFields[3].setRowCount( -1 );
               regionFields[3].setEnabled( true );
               regionFields[3].setVisible( true );
               regionFields[4] = new FieldInfo();
               regionFields[4].setFieldName( SR0_RPTR_TX_FREQ );
               regionFields[4].setLabel( "<html><p align=\"center\">Transmit<p align=\"center\">Frequency (MHz)");
               regionFields[4].setHelpTag( "" );
               regionFields[4].setMinValue( 0 );
               regionFields[4].setMaxValue( 0 );
               regionFields[4].setColumn( 4 );
               //Default values in case not defined in field attributes:
               regionFields[4].setRow( -1 );
               regionFields[4].setRowCount( -1 );
               regionFields[4].setEnabled( true );
               regionFields[4].setVisible( true );
           //Scrollable Region field attributes
           FieldAttribute[] regionFieldAttribs = new FieldAttribute[5];
           // Attributes match columns by field name and are listed in the same order as
           // regionFields. Each picture has as many characters as its length, for example "UU" for
           // 2 and "!!!!!!!!!!" for 10.
           scrollableRegions[0].setFieldAttributes( regionFieldAttribs );
           regionFieldAttribs[0] = new FieldAttribute();
           regionFieldAttribs[0].setFieldName( SR0_CURRENT_RPT_POS );
           regionFieldAttribs[0].setToolTip( "" );
           regionFieldAttribs[0].setLength( 2 );
           regionFieldAttribs[0].setFieldPicture( "UU" );
           regionFieldAttribs[1] = new FieldAttribute();
           regionFieldAttribs[1].setFieldName( SR0_DESIRED_RPT_POS );
           // The only column with a tool tip is New Repeater #, the same column that has the help
           // tag.
           regionFieldAttribs[1].setToolTip( "Enter New Repeater Position" );
           regionFieldAttribs[1].setLength( 2 );
           regionFieldAttribs[1].setFieldPicture( "UU" );
           regionFieldAttribs[2] = new FieldAttribute();
           regionFieldAttribs[2].setFieldName( SR0_RPTR_SERIAL_NUM );
           regionFieldAttribs[2].setToolTip( "" );
           regionFieldAttribs[2].setLength( 10 );
           regionFieldAttribs[2].setFieldPicture( "!!!!!!!!!!" );
           regionFieldAttribs[3] = new FieldAttribute();
           regionFieldAttribs[3].setFieldName( SR0_RPTR_RX_FREQ );
           regionFieldAttribs[3].setToolTip( "" );
           regionFieldAttribs[3].setLength( 10 );
           regionFieldAttribs[3].setFieldPicture( "###@######" );
           // Both frequency columns use a length of 10, the same 10-character picture and six
           // decimals. Receive and transmit are set up identically, so a change to one usually
           // belongs in the other too.
           regionFieldAttribs[3].setNumberOfDecimals( 6 );
           regionFieldAttribs[4] = new FieldAttribute();
           regionFieldAttribs[4].setFieldName( SR0_RPTR_TX_FREQ );
           regionFieldAttribs[4].setToolTip( "" );
           regionFieldAttribs[4].setLength( 10 );
           regionFieldAttribs[4].setFieldPicture( "###@######" );
           regionFieldAttribs[4].setNumberOfDecimals( 6 );

        //Set buttons
        ButtonActionInfo[] buttons = new ButtonActionInfo[2];
        formMetadata.setButtons( buttons );
        // Help is added first and Reorder Repeaters second. Their action names come from the class
        // constants, so each action string is defined only once.
        buttons[0] = new ButtonActionInfo();
        buttons[0].setActionName( HELP );
        buttons[0].setActionLabel( "Help" );
        buttons[0].setActionEnabled( true );
        buttons[0].setButtonVisible( true );
        buttons[1] = new ButtonActionInfo();
        buttons[1].setActionName( REORDER_RPTRS );
        buttons[1].setActionLabel( "Reorder Repeaters" );
        buttons[1].setActionEnabled( true );
        buttons[1].setButtonVisible( true );

        return formMetadata;
    }   
}
