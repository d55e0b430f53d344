/*
 * Holds one scrollable region's name, help tag, row count, drawing fields and validation
 * attributes, plus a cursor for walking the fields in order. A walk starts with getFirstField and
 * continues with getNextField until that returns null. The name lookups scan the arrays without
 * touching the cursor.
 */
package rss.metadatainfo;

/**
 * This class contains scrollable region definition from the metadata and methods
 * to access them.
 */
public class ScrollableRegion
{
	private String   region_name;
	private FieldInfo[] region_fields;      // field info for drawing fields
	private FieldAttribute[] region_field_attrs;       // field attributes for input validation
	private String   region_help_tag;
    private int      region_rows;           // number of rows for the scrollable region
    /**
     * -1 means no walk has begun. Calling getNextField at -1 advances to 0, so it also returns the
     * first field.
     */
    private int      current_field_index = -1;

	public ScrollableRegion()
	{
	}
	public String getRegionName()
	{
		return region_name;
	}
    
    public int getRegionRows()
    {
        return region_rows;
    }
    
	public String getRegionHelpTag()
	{
		return region_help_tag;
	}
    
    /**
     * Resets the cursor to 0. This throws if the fields array is empty or was never set.
     */
    public FieldInfo getFirstField()
    {
        this.current_field_index = 0;
        return this.region_fields[0];
    }
    
    /**
     * With three fields, a walk returns indexes 0, 1 and 2, then null. The cursor stays at 2, so
     * every later call keeps returning null.
     */
    public FieldInfo getNextField()
    {
        FieldInfo field = null;
        if ( this.current_field_index < (this.region_fields.length - 1) )
        {
            this.current_field_index++;
            field = this.region_fields[this.current_field_index];
        }
        
        return field;
    }

	public FieldInfo[] getFields()
	{
		return region_fields;
	}

	public FieldAttribute[] getFieldAttributes()
	{
		return region_field_attrs;
	}
	/**
	 * Returns the first field whose name matches, or null when none matches, which includes a null
	 * argument.
	 */
	public FieldInfo getFieldByName( String name )
	{
        FieldInfo return_field = null;
		for ( int i = 0; i < this.region_fields.length; i++ )
		{
			if ( this.region_fields[i].getFieldName().equals( name ) )
			{
				return_field = this.region_fields[i];
                break;
			}
		}
		return return_field;
	}
    
	public FieldAttribute getFieldAttrByName( String name )
	{
        FieldAttribute return_field = null;
		for ( int i = 0; i < this.region_field_attrs.length; i++ )
		{
			if ( this.region_field_attrs[i].getFieldName().equals( name ) )
			{
				return_field = this.region_field_attrs[i];
                break;
			}
        }
        return return_field;
	}
	public void setRegionName( String name )
	{
		this.region_name = name;
	}
	public void setFields( FieldInfo[] fields )
	{
		this.region_fields = fields;
    }

	public void setFieldAttributes( FieldAttribute[] fieldattrs )
	{
		this.region_field_attrs = fieldattrs;
    }

	public void setRegionHelpTag( String help )
	{
		this.region_help_tag = help;
	}
	public void setRows( int rows )
	{
		this.region_rows =  rows;
	}
    
    /**
     * Makes a new enabled, visible FieldInfo that stands for the whole region, carrying its name,
     * help tag and row count, with an empty unit.
     */
    public FieldInfo toFieldInfo()
    {
        FieldInfo return_info = new FieldInfo();
        return_info.setEnabled( true );
        return_info.setFieldName( this.getRegionName() );
        return_info.setHelpTag( this.getRegionHelpTag() );
        return_info.setRowCount( this.getRegionRows() );
        return_info.setUnit( "" );
        return_info.setVisible( true );
        
        return return_info;
    }
}
