/*
 * Checks the order in which a form's fields come out when walked the way DataHandler does,
 * scroll-region cells included, and that a new walk starts from the beginning.
 */
package rss.metadatainfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rss.metadatainfo.configmetadata.DFULBND1Metadata;

public class FormMetadataTest
{
    /** Walks the form as DataHandler does: fields, then the region cells. */
    private static List<String> walk(FormMetadata form)
    {
        List<String> names = new ArrayList<String>();
        FieldInfo field = form.getFirstField();
        // Each time getNextField runs out, getNextScrollRegionField is asked for the next field;
        // the walk ends only when both return null.
        while (true)
        {
            if (field == null)
            {
                field = form.getNextScrollRegionField();
            }
            if (field == null)
            {
                return names;
            }
            names.add(field.getFieldName() + " " + field.getRow() + " " + field.getColumn());
            field = form.getNextField();
        }
    }

    @Test
    public void walksFieldsThenEveryCellOfTheRegionRowsAndStartsAgain()
    {
        FormMetadata form = DFULBND1Metadata.createInstance();
        // the core says the region holds two rows
        form.getFieldByName("block_rec").setRowCount(2);

        List<String> first = walk(form);
        assertEquals("block_rec -1 -1", first.get(0));
        assertEquals("block_rec 0 0", first.get(1));
        assertEquals("block_rec 0 3", first.get(4));
        assertEquals("block_rec 1 0", first.get(5));
        assertEquals("block_rec 1 3", first.get(8));
        // One entry for the region field itself at -1 -1, then 2 rows of 4 columns: 1 + 8 = 9.
        assertEquals(9, first.size());
        assertNull(form.getNextField());
        assertNull(form.getNextScrollRegionField());

        // a second walk, broken off and started again, gives the same list
        form.getFirstField();
        // After a walk is broken off partway, getFirstField in the next walk must start again from
        // the top.
        form.getNextScrollRegionField();
        assertEquals(first, walk(form));
    }
}
