/*
 * Turns a codeplug into the line-based text described below and reads it back. write() can emit
 * the whole codeplug or just one part. read() builds a fresh Codeplug from the first line, which
 * already has default records for every form of its kind, and then applies each "key=value" line
 * by its prefix. readAttributes stops after the attribute and header lines. escape and unescape
 * keep every value on one line.
 */
package rss.bridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import rss.metadatainfo.Forms;
import rss.metadatainfo.ScrollableRegion;

/**
 * The core's plain text form of a codeplug, used for codeplug files and, split in
 * its codeplug and wildcard parts, for the device's codeplug memory. The first line
 * names the kind and the version; the archive attributes and the header come next,
 * so that they can be read alone; then one line "key=value" per value the codeplug
 * holds:
 * <pre>
 * RSS CODEPLUG QUANTAR 7.27
 * attr.lastUser=..., attr.date=..., attr.comment=...
 * header.deviceId=... (and the other header keys)
 * form.DCHN.records=2
 * form.DCHN.1.rx_freq=451.125000
 * form.DFULBND1.0.block_rec.rows=1
 * form.DFULBND1.0.block_rec.0.1=1230
 * path.station_info.station_info_table.low_speed_data_dev=0
 * </pre>
 */
final class CodeplugText
{
    private static Logger log = Logger.getLogger(CodeplugText.class.getName());

    /**
     * The first line must begin with these characters, with no leading space.
     */
    static final String MAGIC = "RSS CODEPLUG";

    /** What part of a codeplug a text holds. */
    static final int ALL = 0;
    /**
     * CODEPLUG_PART and WILDCARD_PART together hold every form line. Only the codeplug part has
     * the first line, attributes, header and paths, so a wildcard part can only be read into an
     * existing codeplug via readWildcard.
     */
    static final int CODEPLUG_PART = 1;
    static final int WILDCARD_PART = 2;

    /**
     * Codeplug.replaceWildcardForms uses this same list through isWildcardForm.
     */
    private static final String[] WILDCARD_FORMS = { Forms.DWCSTATE, Forms.DWCINPUT, Forms.DWCOUTPUT };

    /**
     * readLine tells the three attributes apart by these positions: 0 last user, 1 date, 2
     * comment.
     */
    private static final String[] ATTRIBUTE_KEYS = { "attr.lastUser", "attr.date", "attr.comment" };

    private CodeplugText()
    {
    }

    static boolean isWildcardForm(String formName)
    {
        return Codeplug.indexOf(WILDCARD_FORMS, formName) >= 0;
    }

    /**
     * @param part ALL, CODEPLUG_PART (all but the wildcard forms) or WILDCARD_PART
     *        (the wildcard forms' lines only, without the first lines)
     */
    static String write(Codeplug cp, int part)
    {
        StringBuffer text = new StringBuffer();
        if (part != WILDCARD_PART)
        {
            // readFirstLine demands exactly four whitespace-separated words, so the version must
            // itself contain no whitespace.
            text.append(MAGIC).append(' ').append(cp.getKind()).append(' ').append(cp.getVersion()).append('\n');
            ArchiveAttributes attrs = cp.getAttributes();
            line(text, ATTRIBUTE_KEYS[0], attrs.getLastUser());
            line(text, ATTRIBUTE_KEYS[1], attrs.getDate());
            line(text, ATTRIBUTE_KEYS[2], attrs.getComment());
            CodeplugHeaderInformation header = attrs.getCodeplugHeaderInformation();
            for (int i = 0; i < CodeplugHeaderInformation.KEYS.length; i++)
            {
                line(text, "header." + CodeplugHeaderInformation.KEYS[i], header.get(i));
            }
        }
        for (Iterator<Codeplug.FormData> forms = cp.forms(); forms.hasNext();)
        {
            Codeplug.FormData form = forms.next();
            // With ALL nothing is skipped. With CODEPLUG_PART the test is false != isWildcard, so
            // wildcard forms are skipped. With WILDCARD_PART the test is true != isWildcard, so
            // every other form is skipped.
            if ((part == WILDCARD_PART) != isWildcardForm(form.getName()) && part != ALL)
            {
                continue;
            }
            List<Codeplug.Record> records = form.getRecords();
            String prefix = "form." + form.getName() + ".";
            // A new Codeplug already has one record per form, or 80 for port control, so the count
            // is needed only beyond one. It comes first because readFormLine only grows the list
            // and needs each record to exist before its values are set.
            if (records.size() > 1)
            {
                line(text, prefix + "records", String.valueOf(records.size()));
            }
            for (int r = 0; r < records.size(); r++)
            {
                Codeplug.Record record = records.get(r);
                // Only values the record holds are written, sorted by key for a stable order;
                // fields left at their default stay absent and read back as defaults through
                // Record.get.
                Map<String, String> values = new TreeMap<String, String>(record.getValues());
                for (Iterator<Map.Entry<String, String>> i = values.entrySet().iterator(); i.hasNext();)
                {
                    Map.Entry<String, String> value = i.next();
                    line(text, prefix + r + "." + value.getKey(), value.getValue());
                }
                // Only regions the record keeps, those obtained through rows(), are written. Their
                // "rows" line precedes the cells so that the reader can add the rows before
                // filling them.
                Map<String, List<String[]>> regions = new TreeMap<String, List<String[]>>(record.getRegions());
                for (Iterator<Map.Entry<String, List<String[]>>> i = regions.entrySet().iterator(); i.hasNext();)
                {
                    Map.Entry<String, List<String[]>> region = i.next();
                    String regionPrefix = prefix + r + "." + region.getKey() + ".";
                    List<String[]> rows = region.getValue();
                    line(text, regionPrefix + "rows", String.valueOf(rows.size()));
                    for (int row = 0; row < rows.size(); row++)
                    {
                        for (int column = 0; column < rows.get(row).length; column++)
                        {
                            // Cell keys are row then column, e.g. form.DFULBND1.0.block_rec.0.1
                            // for row 0, column 1.
                            line(text, regionPrefix + row + "." + column, rows.get(row)[column]);
                        }
                    }
                }
            }
        }
        if (part != WILDCARD_PART)
        {
            for (Iterator<Map.Entry<String, String>> i = cp.getPaths().entrySet().iterator(); i.hasNext();)
            {
                Map.Entry<String, String> path = i.next();
                line(text, "path." + path.getKey(), path.getValue());
            }
        }
        return text.toString();
    }

    /**
     * Reads a codeplug from its text.
     *
     * @throws IOException with the reason, if the text is not a codeplug
     */
    static Codeplug read(String text) throws IOException
    {
        BufferedReader reader = new BufferedReader(new StringReader(text));
        // The first line is consumed here, so readLines starts counting at 1 and its damage
        // messages give line numbers from the top of the text.
        Codeplug cp = readFirstLine(reader.readLine());
        readLines(cp, reader, 1);
        return cp;
    }

    /**
     * Reads the wildcard part of a codeplug into it.
     *
     * @throws IOException with the reason, if the text is not a wildcard part
     */
    static void readWildcard(Codeplug cp, String text) throws IOException
    {
        // A wildcard part has no first line, so counting starts at 0, and its lines are applied on
        // top of what cp already holds.
        readLines(cp, new BufferedReader(new StringReader(text)), 0);
    }

    /**
     * Reads the attributes and the header alone, from the first lines.
     *
     * @return the attributes, or null if the text does not start as a codeplug
     */
    static ArchiveAttributes readAttributes(BufferedReader reader) throws IOException
    {
        try
        {
            Codeplug cp = readFirstLine(reader.readLine());
            String line;
            // Reading stops at the first line that is neither an attribute nor a header line,
            // normally the first form line, so the rest of the file is never parsed.
            while ((line = reader.readLine()) != null && (line.startsWith("attr.") || line.startsWith("header.")))
            {
                readLine(cp, line);
            }
            return cp.getAttributes();
        }
        catch (IOException e)
        {
            log.error("Unable to read the attributes of a codeplug file.", e);
            return null;
        }
        catch (RuntimeException e)
        {
            log.error("Unable to read the attributes of a codeplug file.", e);
            return null;
        }
    }

    private static Codeplug readFirstLine(String line) throws IOException
    {
        // A null line, i.e. empty text, gives no words and so fails the test below. The whitespace
        // split uses the trimmed line, but the prefix test uses the line as read.
        String[] words = (line == null) ? new String[0] : line.trim().split("\\s+");
        if (words.length != 4 || !line.startsWith(MAGIC)
            || !(Codeplug.QUANTAR.equals(words[2]) || Codeplug.COMPARATOR.equals(words[2])))
        {
            throw new IOException("The file is not an RSS codeplug.");
        }
        // The kind word decides which forms the new codeplug gets; the version is kept as written.
        return new Codeplug(Codeplug.COMPARATOR.equals(words[2]), words[3]);
    }

    private static void readLines(Codeplug cp, BufferedReader reader, int lineNumber) throws IOException
    {
        String line;
        while ((line = reader.readLine()) != null)
        {
            lineNumber++;
            // Blank lines are skipped but still counted, so reported line numbers match the text.
            if (line.trim().length() == 0)
            {
                continue;
            }
            try
            {
                readLine(cp, line);
            }
            catch (RuntimeException e)
            {
                // Any failure of a line becomes one IOException naming it. For example, a line
                // without '=' makes substring(0, -1) throw, as does an unknown key, a bad number
                // or an index past the records or rows.
                throw new IOException("The codeplug is damaged at line " + lineNumber + ": " + line);
            }
        }
    }

    private static void readLine(Codeplug cp, String line)
    {
        // Only the first '=' splits, so a value may contain '=' but a key may not.
        int equal = line.indexOf('=');
        String key = line.substring(0, equal);
        String value = unescape(line.substring(equal + 1));
        if (key.startsWith("attr."))
        {
            ArchiveAttributes attrs = cp.getAttributes();
            if (key.equals(ATTRIBUTE_KEYS[0]))
            {
                attrs.setLastUser(value);
            }
            else if (key.equals(ATTRIBUTE_KEYS[1]))
            {
                attrs.setDate(value);
            }
            else if (key.equals(ATTRIBUTE_KEYS[2]))
            {
                attrs.setComment(value);
            }
            else
            {
                throw new IllegalArgumentException(key);
            }
        }
        else if (key.startsWith("header."))
        {
            setHeader(cp, key.substring("header.".length()), value);
        }
        else if (key.startsWith("path."))
        {
            cp.getPaths().put(key.substring("path.".length()), value);
        }
        else if (key.startsWith("form."))
        {
            // Keys split at every dot, e.g. form.DCHN.1.rx_freq gives DCHN, 1, rx_freq; form,
            // field and region names must therefore contain no dots.
            readFormLine(cp, key.substring("form.".length()).split("\\."), value);
        }
        else
        {
            throw new IllegalArgumentException(key);
        }
    }

    private static void setHeader(Codeplug cp, String name, String value)
    {
        for (int i = 0; i < CodeplugHeaderInformation.KEYS.length; i++)
        {
            if (CodeplugHeaderInformation.KEYS[i].equals(name))
            {
                cp.getAttributes().getCodeplugHeaderInformation().set(i, value);
                return;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Reads form.F.records, form.F.r.field, form.F.r.region.rows or form.F.r.region.row.column. */
    private static void readFormLine(Codeplug cp, String[] key, String value)
    {
        // A form not of this codeplug's kind makes getForm return null and the next line throw,
        // which readLines reports as damage.
        Codeplug.FormData form = cp.getForm(key[0]);
        List<Codeplug.Record> records = form.getRecords();
        if (key.length == 2 && key[1].equals("records"))
        {
            int count = Integer.parseInt(value);
            // The count only adds records; a count below the current number of records leaves them
            // all.
            while (records.size() < count)
            {
                records.add(new Codeplug.Record(form.getMetadata()));
            }
            return;
        }
        Codeplug.Record record = records.get(Integer.parseInt(key[1]));
        // A three-part key naming a field of the form sets a plain value; any other key is taken
        // as belonging to a region named by key[2].
        if (key.length == 3 && form.getMetadata().getFieldByName(key[2]) != null)
        {
            record.set(key[2], value);
            return;
        }
        ScrollableRegion region = form.getMetadata().getRegionbyName(key[2]);
        // rows() makes the record keep the region, so it is written back later. A fixed-row form
        // starts from its default rows and a variable-row form from none, and the "rows" line then
        // adds rows only up to its count.
        List<String[]> rows = record.rows(region.getRegionName());
        if (key.length == 4 && key[3].equals("rows"))
        {
            int count = Integer.parseInt(value);
            while (rows.size() < count)
            {
                rows.add(record.newRow(region.getRegionName()));
            }
        }
        else if (key.length == 5)
        {
            // The row must already exist, which the preceding "rows" line ensures; a row or column
            // out of range throws.
            rows.get(Integer.parseInt(key[3]))[Integer.parseInt(key[4])] = value;
        }
        else
        {
            throw new IllegalArgumentException(key[2]);
        }
    }

    private static void line(StringBuffer text, String key, String value)
    {
        text.append(key).append('=').append(escape(value)).append('\n');
    }

    /**
     * Backslash, newline and carriage return become two-character sequences starting with a
     * backslash, so every value fits on one line and the first '=' stays the only split.
     */
    private static String escape(String value)
    {
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '\\')
            {
                escaped.append("\\\\");
            }
            else if (c == '\n')
            {
                escaped.append("\\n");
            }
            else if (c == '\r')
            {
                escaped.append("\\r");
            }
            else
            {
                escaped.append(c);
            }
        }
        return escaped.toString();
    }

    private static String unescape(String value)
    {
        StringBuffer plain = new StringBuffer();
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // A backslash followed by n or r gives a line break or carriage return; followed by
            // anything else, including a second backslash, it gives that character. A lone
            // backslash at the end is kept as is.
            if (c == '\\' && i + 1 < value.length())
            {
                i++;
                c = value.charAt(i);
                plain.append(c == 'n' ? '\n' : c == 'r' ? '\r' : c);
            }
            else
            {
                plain.append(c);
            }
        }
        return plain.toString();
    }
}
