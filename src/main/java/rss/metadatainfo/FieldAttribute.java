/*
 * Holds one form field's input attributes: its name, tool tip, length, Vermont Views picture,
 * range-checking flag, number of decimals and fillable flag. Each has a getter and a setter and is
 * otherwise stored unchanged.
 */
package rss.metadatainfo;

/**
 * This class contains the input validation attributes of one field of a form:
 * its length, its Vermont Views picture, its range checking and its decimals.
 */
public class FieldAttribute
{
    private String  field_name;
    /**
     * The tool tip starts as an empty string, not null, so getToolTip returns a non-null value
     * until setToolTip is given null.
     */
    private String  tool_tip = "";
    private int     length;
    /**
     * The picture is null until it is set. If it is given to VVMaskFormatter, a null picture makes
     * that constructor throw ParseException, and an empty one puts no restriction on the text.
     */
    private String  field_picture;
    private boolean range_checking_used;
    private int     number_of_decimals;
    private boolean fillable;

    /**
     * Until the setters are called, the length and decimals are 0, the flags are false, and the
     * name and picture are null.
     */
    public FieldAttribute()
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

    public String getToolTip()
    {
        return tool_tip;
    }

    public void setToolTip( String toolTip )
    {
        this.tool_tip = toolTip;
    }

    public int getLength()
    {
        return length;
    }

    public void setLength( int length )
    {
        this.length = length;
    }

    public String getFieldPicture()
    {
        return field_picture;
    }

    public void setFieldPicture( String picture )
    {
        this.field_picture = picture;
    }

    public boolean isRangeCheckingUsed()
    {
        return range_checking_used;
    }

    public void setRangeCheckingUsed( boolean used )
    {
        this.range_checking_used = used;
    }

    public int getNumberOfDecimals()
    {
        return number_of_decimals;
    }

    public void setNumberOfDecimals( int decimals )
    {
        this.number_of_decimals = decimals;
    }

    public boolean isFillable()
    {
        return fillable;
    }

    public void setFillable( boolean fillable )
    {
        this.fillable = fillable;
    }
}
