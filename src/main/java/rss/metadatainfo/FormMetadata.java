package rss.metadatainfo;

/**
 * This class contains the metadata of one configuration form: its fields, their
 * attributes, its buttons and its scrollable regions, with methods to find them by
 * name and to walk over the fields and the cells of the scrollable regions.
 */
public class FormMetadata
{
    private String form_name;
    private String form_label;
    private String form_help_tag;
    private boolean form_enabled;
    private FieldInfo[] fields;
    private FieldAttribute[] field_attrs;
    private ButtonActionInfo[] buttons;
    private ScrollableRegion[] regions;

    private int current_field_index = -1;
    private int current_region_index = 0;
    private int current_cell_row = 0;
    private int current_cell_column = -1;

    public FormMetadata()
    {
    }

    public String getFormName()
    {
        return form_name;
    }

    public void setFormName( String name )
    {
        this.form_name = name;
    }

    public String getFormLabel()
    {
        return form_label;
    }

    public void setFormLabel( String label )
    {
        this.form_label = label;
    }

    public String getFormHelpTag()
    {
        return form_help_tag;
    }

    public void setFormHelpTag( String help )
    {
        this.form_help_tag = help;
    }

    public void setFormEnabled( boolean enabled )
    {
        this.form_enabled = enabled;
    }

    public FieldInfo[] getFields()
    {
        return fields;
    }

    public void setFields( FieldInfo[] fields )
    {
        this.fields = fields;
    }

    public void setFieldAttributes( FieldAttribute[] attrs )
    {
        this.field_attrs = attrs;
    }

    public ButtonActionInfo[] getButtons()
    {
        return buttons;
    }

    public void setButtons( ButtonActionInfo[] buttons )
    {
        this.buttons = buttons;
    }

    public void setRegions( ScrollableRegion[] regions )
    {
        this.regions = regions;
    }

    public FieldInfo getFieldByName( String name )
    {
        if ( fields != null )
        {
            for ( int i = 0; i < fields.length; i++ )
            {
                if ( fields[i].getFieldName().equals( name ) )
                {
                    return fields[i];
                }
            }
        }
        return null;
    }

    public FieldAttribute getFieldAttrByName( String name )
    {
        if ( field_attrs != null )
        {
            for ( int i = 0; i < field_attrs.length; i++ )
            {
                if ( field_attrs[i].getFieldName().equals( name ) )
                {
                    return field_attrs[i];
                }
            }
        }
        return null;
    }

    public ButtonActionInfo getButtonByName( String name )
    {
        if ( buttons != null )
        {
            for ( int i = 0; i < buttons.length; i++ )
            {
                if ( buttons[i].getActionName().equals( name ) )
                {
                    return buttons[i];
                }
            }
        }
        return null;
    }

    public ScrollableRegion getRegionbyName( String name )
    {
        if ( regions != null )
        {
            for ( int i = 0; i < regions.length; i++ )
            {
                if ( regions[i].getRegionName().equals( name ) )
                {
                    return regions[i];
                }
            }
        }
        return null;
    }

    /**
     * Starts a new walk over the fields and the scrollable region cells.
     *
     * @return the first field of the form, or null
     */
    public FieldInfo getFirstField()
    {
        current_field_index = 0;
        current_region_index = 0;
        current_cell_row = 0;
        current_cell_column = -1;
        return ( fields == null || fields.length == 0 ) ? null : fields[0];
    }

    /**
     * @return the next field of the form, or null once all are walked
     */
    public FieldInfo getNextField()
    {
        if ( fields == null || current_field_index >= fields.length - 1 )
        {
            current_field_index = ( fields == null ) ? 0 : fields.length;
            return null;
        }
        current_field_index++;
        return fields[current_field_index];
    }

    /**
     * Walks over the cells of the scrollable regions, region by region, row by row.
     * A cell is named after its region and addressed by its row and column; the
     * number of rows is the row count of the region's form field, as last updated.
     *
     * @return the next cell, or null once all are walked
     */
    public FieldInfo getNextScrollRegionField()
    {
        while ( regions != null && current_region_index < regions.length )
        {
            ScrollableRegion region = regions[current_region_index];
            int columns = ( region.getFields() == null ) ? 0 : region.getFields().length;
            current_cell_column++;
            if ( current_cell_column >= columns )
            {
                current_cell_column = 0;
                current_cell_row++;
            }
            if ( columns > 0 && current_cell_row < getRegionRowCount( region ) )
            {
                FieldInfo cell = new FieldInfo();
                cell.update( region.getFields()[current_cell_column] );
                cell.setFieldName( region.getRegionName() );
                cell.setRow( current_cell_row );
                cell.setColumn( current_cell_column );
                return cell;
            }
            current_region_index++;
            current_cell_row = 0;
            current_cell_column = -1;
        }
        return null;
    }

    private int getRegionRowCount( ScrollableRegion region )
    {
        FieldInfo regionField = getFieldByName( region.getRegionName() );
        if ( regionField == null || regionField.getRowCount() < 0 )
        {
            return region.getRegionRows();
        }
        return regionField.getRowCount();
    }
}
