/*
 * Holds the drawing state of one form field as plain mutable properties, each read and written
 * through a getter and setter pair with no checks except that a null tool tip becomes empty.
 * update() copies every property from another instance. FormMetadata uses it that way to turn a
 * region's template field into a table cell: it copies the template, then overwrites the name, row
 * and column.
 */
package rss.metadatainfo;

/**
 * This class contains the drawing information of one field of a form: its label,
 * unit, help tag, value and state. A field of a scrollable region (a table cell) is
 * addressed by its row and column; row and column -1 mean the field is not a cell.
 */
public class FieldInfo
{
    private String   field_name;
    private String   label;
    private String   unit;
    private String   help_tag;
    /**
     * Starts empty, and setToolTip() turns null into "". update() copies only from another
     * instance kept by the same rules, so getToolTip() never returns null.
     */
    private String   tool_tip = "";
    private String   value;
    private String[] clist;
    /**
     * Both default to 0 and are stored as given; nothing here compares them with each other or
     * with value.
     */
    private int      min_value;
    private int      max_value;
    /**
     * Both stay -1 unless set; FormMetadata sets them only on the cell copies it builds.
     */
    private int      row = -1;
    private int      column = -1;
    /**
     * A negative value means unset: FormMetadata then takes the row count from the region itself
     * instead of from this field.
     */
    private int      row_count = -1;
    private boolean  enabled = true;
    private boolean  visible = true;
    private boolean  field_protected;

    public FieldInfo()
    {
    }

    public String getFieldName()
    {
        return field_name;
    }

    public void setFieldName( String name )
    {
        this.field_name = name;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel( String label )
    {
        this.label = label;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setUnit( String unit )
    {
        this.unit = unit;
    }

    public String getHelpTag()
    {
        return help_tag;
    }

    public void setHelpTag( String help )
    {
        this.help_tag = help;
    }

    public String getToolTip()
    {
        return tool_tip;
    }

    public void setToolTip( String toolTip )
    {
        // Maps null to "" so the tool tip field keeps its non-null rule.
        this.tool_tip = ( toolTip == null ) ? "" : toolTip;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue( String value )
    {
        this.value = value;
    }

    public String[] getClist()
    {
        return clist;
    }

    public void setClist( String[] clist )
    {
        this.clist = clist;
    }

    public int getMinValue()
    {
        return min_value;
    }

    public void setMinValue( int min )
    {
        this.min_value = min;
    }

    public int getMaxValue()
    {
        return max_value;
    }

    public void setMaxValue( int max )
    {
        this.max_value = max;
    }

    public int getRow()
    {
        return row;
    }

    public void setRow( int row )
    {
        this.row = row;
    }

    public int getColumn()
    {
        return column;
    }

    public void setColumn( int column )
    {
        this.column = column;
    }

    public int getRowCount()
    {
        return row_count;
    }

    public void setRowCount( int rows )
    {
        this.row_count = rows;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled( boolean enabled )
    {
        this.enabled = enabled;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible( boolean visible )
    {
        this.visible = visible;
    }

    public boolean isProtected()
    {
        return field_protected;
    }

    public void setProtected( boolean fieldProtected )
    {
        this.field_protected = fieldProtected;
    }

    /**
     * Copies the whole state of another field info into this one.
     *
     * @param other the field info to copy; null changes nothing
     */
    public void update( FieldInfo other )
    {
        if ( other == null )
        {
            return;
        }
        // Every property is overwritten, name and cell position included, so a caller that wants a
        // distinct cell must set those after calling this.
        this.field_name = other.field_name;
        this.label = other.label;
        this.unit = other.unit;
        this.help_tag = other.help_tag;
        this.tool_tip = other.tool_tip;
        this.value = other.value;
        // Copies the array reference, so both instances share one array and a change to its
        // elements shows in both.
        this.clist = other.clist;
        this.min_value = other.min_value;
        this.max_value = other.max_value;
        this.row = other.row;
        this.column = other.column;
        this.row_count = other.row_count;
        this.enabled = other.enabled;
        this.visible = other.visible;
        this.field_protected = other.field_protected;
    }
}
