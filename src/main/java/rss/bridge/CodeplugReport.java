/*
 * Builds the codeplug report text while holding the codeplug's lock. It starts with a few lines
 * from the archive attributes. Then, for each visible menu item, it writes the item's form record
 * by record: each field becomes a label/value line, and each scrollable region becomes a table. To
 * walk the records, writeForm makes each record current in turn and puts back the record that was
 * shown.
 */
package rss.bridge;

import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.ScrollableRegion;

/**
 * The codeplug report: the values of every form of the codeplug's menu, record by
 * record, with their labels and units, as plain text.
 */
final class CodeplugReport
{
    private static final String NEW_LINE = System.getProperty("line.separator");

    private CodeplugReport()
    {
    }

    static String write(Codeplug cp)
    {
        StringBuffer report = new StringBuffer();
        // BridgeController also synchronizes on the codeplug for upgrade and wildcard merge, so
        // neither can change it while the report reads it or moves forms' current records.
        synchronized (cp)
        {
            ArchiveAttributes attributes = cp.getAttributes();
            line(report, Core.ORGANIZATION + " " + Core.VERSION + " - Codeplug Report");
            line(report, attributes.getFileType() + ", version " + attributes.getDisplayedCodeplugVersion());
            line(report, "Last User: " + attributes.getLastUser() + "    Date: " + attributes.getDate());
            // "Comment: " is nine characters, so the nine spaces after each line break put
            // continuation lines of a multi-line comment under its first line.
            line(report, "Comment: " + attributes.getComment().replace("\n", NEW_LINE + "         "));
            MenuItem[] items = Menu.items(cp);
            for (int i = 0; i < items.length; i++)
            {
                if (items[i].isVisible())
                {
                    writeForm(report, cp, cp.getForm(items[i].getName()), items[i].getLabel());
                }
            }
        }
        return report.toString();
    }

    private static void writeForm(StringBuffer report, Codeplug cp, Codeplug.FormData form, String label)
    {
        // writeForm moves the current record to read each one; the shown record is remembered here
        // and restored at the end so the report leaves the user's view unchanged.
        int shown = form.getCurrentIndex();
        int records = form.getRecords().size();
        for (int r = 0; r < records; r++)
        {
            form.setCurrentIndex(r);
            line(report, "");
            // The record count is added only when the form has more than one record; for 80 port
            // records the first heading reads "label - record 1 of 80".
            line(report, label + (records > 1 ? " - record " + (r + 1) + " of " + records : ""));
            FieldInfo[] fields = form.getMetadata().getFields();
            for (int f = 0; f < fields.length; f++)
            {
                String name = fields[f].getFieldName();
                ScrollableRegion region = form.getMetadata().getRegionbyName(name);
                // Row and column -1 ask for the field as a whole rather than a cell of a region.
                FieldInfo info = FormEngine.fieldInfo(cp, form, name, -1, -1);
                // A field whose name is also a region's name is written as a table with the row
                // count that fieldInfo reports.
                if (region != null)
                {
                    writeRegion(report, cp, form, region, info.getRowCount());
                }
                else if (info.isVisible())
                {
                    // A unit, when present, is trimmed and set off from the value by one space.
                    String unit = (info.getUnit() == null) ? "" : " " + info.getUnit().trim();
                    line(report, "  " + pad(text(info.getLabel(), name), 36) + " " + info.getValue() + unit);
                }
            }
        }
        form.setCurrentIndex(shown);
    }

    private static void writeRegion(StringBuffer report, Codeplug cp, Codeplug.FormData form, ScrollableRegion region,
                                    int rows)
    {
        FieldInfo[] columns = region.getFields();
        StringBuffer header = new StringBuffer("  ");
        for (int c = 0; c < columns.length; c++)
        {
            header.append(pad(text(columns[c].getLabel(), columns[c].getFieldName()), 18)).append(' ');
        }
        line(report, header.toString());
        for (int r = 0; r < rows; r++)
        {
            StringBuffer row = new StringBuffer("  ");
            for (int c = 0; c < columns.length; c++)
            {
                // Each cell is looked up by the region's name with its row and column index, and
                // padded to the same 18 columns as the header.
                row.append(pad(FormEngine.fieldInfo(cp, form, region.getRegionName(), r, c).getValue(), 18)).append(' ');
            }
            line(report, row.toString());
        }
    }

    /** @return a label as plain text, or the name if it has none */
    private static String text(String label, String name)
    {
        // Tags are replaced by spaces and runs of space collapsed, e.g. "<html>Rx<br>Freq</html>"
        // gives "Rx Freq".
        String plain = (label == null) ? "" : label.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return (plain.length() == 0) ? name : plain;
    }

    static String pad(String text, int width)
    {
        // Pads with spaces to the width but never cuts a longer text, so an overlong label or
        // value pushes the following columns right.
        StringBuffer padded = new StringBuffer(text == null ? "" : text);
        while (padded.length() < width)
        {
            padded.append(' ');
        }
        return padded.toString();
    }

    private static void line(StringBuffer report, String text)
    {
        // Uses the platform's line separator, whereas CodeplugText always ends lines with '\n'.
        report.append(text).append(NEW_LINE);
    }
}
