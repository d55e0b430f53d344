/*
 * Carries out the form actions that FormEngine.performFormAction hands over: record navigation and
 * editing, ID blocks, frequency steps, repeater reordering and the Multi-Coded Squelch table. Each
 * change to the codeplug is made while holding the codeplug's monitor. Questions, popups, messages
 * and file writes happen outside that lock, before or after the change. A true result means the
 * action was done or the user backed out. False means it was refused or unknown. channelPlan is
 * shared by stepFrequency and channelNumber.
 */
package rss.bridge;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rss.metadatainfo.Forms;
import rss.util.RssCoreConstants;

/**
 * The form actions of the RSS core: record navigation, adding and deleting records,
 * resetting to defaults, the ID blocks of the partition forms, the IntelliRepeater
 * frequency steps, the repeater reordering and the Multi-Coded Squelch table.
 */
final class FormActions implements RssCoreConstants
{
    /**
     * Title of every question and message these actions show through Core.ask and Core.tell.
     */
    private static final String TITLE = "Configuration";

    /** The columns of a DMCS entry that its Modify Entry dialog edits, and the dialog's fields. */
    private static final String[] MCS_FIELDS = { "rx_squelch_type", "rx_code", "tx_squelch_type", "tx_code", "access" };

    /** The widths of the MCS report's columns; the last column is not padded. */
    private static final int[] MCS_REPORT_WIDTHS = { 3, 7, 12, 7, 12, 11, 15 };

    /**
     * Only static methods; never instantiated.
     */
    private FormActions()
    {
    }

    /**
     * add_*, prev_*, next_*, delete_* and del_table, set_to_default and reset_m_nac.
     */
    static boolean recordAction(Codeplug cp, Codeplug.FormData form, String action)
    {
        List<Codeplug.Record> records = form.getRecords();
        // Deleting asks first, outside the lock, and shows a one-based position: current index 1
        // of 3 records reads "(2 of 3)".
        if (action.startsWith("delete_") || action.equals("del_table"))
        {
            if (records.size() < 2 || Core.ask(TITLE, "Delete the record shown (" + (form.getCurrentIndex() + 1)
                                               + " of " + records.size() + ")?", DO_YES_NO) != YES_RESPONSE)
            {
                // With a single record no question is asked and false is returned, so the last
                // record is never deleted. A "no" answer returns true, because declining is not a
                // failure.
                return records.size() > 1;
            }
        }
        synchronized (cp)
        {
            // The index is read under the lock so that it matches the record list being changed.
            int current = form.getCurrentIndex();
            if (action.startsWith("add_"))
            {
                // Adding stops at the form's FormRules.maxRecords. The new record is built from
                // the form's metadata and becomes the current one.
                if (records.size() >= FormRules.maxRecords(form.getName()))
                {
                    return false;
                }
                records.add(new Codeplug.Record(form.getMetadata()));
                form.setCurrentIndex(records.size() - 1);
            }
            else if (action.startsWith("prev_"))
            {
                // On DPORTCTL, prev_comp and next_comp move by a whole chassis, PORTS_PER_CHASSIS
                // records, which keeps the same port. The form's buttons are enabled only when the
                // step stays within the chassis count (see FormEngine.isActionEnabled).
                form.setCurrentIndex(current - (form.getName().equals(Forms.DPORTCTL) && action.endsWith("comp")
                                                ? FormRules.PORTS_PER_CHASSIS : 1));
            }
            else if (action.startsWith("next_"))
            {
                form.setCurrentIndex(current + (form.getName().equals(Forms.DPORTCTL) && action.endsWith("comp")
                                                ? FormRules.PORTS_PER_CHASSIS : 1));
            }
            else if (action.startsWith("delete_") || action.equals("del_table"))
            {
                records.remove(current);
                // Setting the same index again after the removal shows the record that moved into
                // the deleted one's place.
                form.setCurrentIndex(current);
            }
            else if (action.equals("set_to_default"))
            {
                form.current().clear();
            }
            else if (action.equals("reset_m_nac"))
            {
                // Removes rx_nac1..rx_nac8 and tx_nac1..tx_nac8, sixteen keys, from the current
                // record's values.
                for (int i = 1; i <= 8; i++)
                {
                    form.current().getValues().remove("rx_nac" + i);
                    form.current().getValues().remove("tx_nac" + i);
                }
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds or deletes an ID block of DFULBND1 or DMODID: a range of hexadecimal IDs
     * whose low ID ends in 0 and high ID in F.
     */
    static boolean idBlockAction(Codeplug cp, Codeplug.FormData form, boolean add)
    {
        // With no output module, or when the user cancels the range popup, nothing changes and
        // true is returned.
        OutputModuleIf output = Core.getOutput();
        RangeValues range = (output == null) ? null : add ? output.popupAddRangeValues() : output.popupDeleteRangeValues();
        if (range == null)
        {
            return true;
        }
        String refusal;
        // Checking and editing happen under the lock. Any refusal text is shown only after the
        // lock is released.
        synchronized (cp)
        {
            refusal = add ? addBlock(form, range) : deleteBlocks(form, range);
        }
        if (refusal != null)
        {
            Core.tell(TITLE, refusal);
            return false;
        }
        return true;
    }

    private static String addBlock(Codeplug.FormData form, RangeValues range)
    {
        // Both ends are trimmed and upper-cased, so "12a0" is checked and stored as "12A0".
        String low = range.getLow().trim().toUpperCase();
        String high = range.getHigh().trim().toUpperCase();
        // Each end needs exactly four hex digits, the low end must end in 0 and the high end in F,
        // and low must not exceed high. For example, 1230 - 12FF passes, while 1231 - 12FF and
        // 1300 - 12FF are refused.
        if (!low.matches("[0-9A-F]{4}") || !high.matches("[0-9A-F]{4}") || !low.endsWith("0") || !high.endsWith("F")
            || Integer.parseInt(low, 16) > Integer.parseInt(high, 16))
        {
            return "The range " + low + " - " + high + " is not valid: the low ID must end in 0, the high ID in F,"
                + " and the low ID must not be above the high ID.";
        }
        // Each block row keeps its low ID in column 1 and its high ID in column 2.
        List<String[]> blocks = form.current().rows("block_rec");
        // Capacity is the block_rec region's row count from the form metadata.
        if (blocks.size() >= form.getMetadata().getRegionbyName("block_rec").getRegionRows())
        {
            return "No more ID blocks can be added.";
        }
        int position = 0;
        for (int i = 0; i < blocks.size(); i++)
        {
            String[] block = blocks.get(i);
            // Two inclusive ranges overlap when each one starts no later than the other ends. For
            // example, 1230-12FF against 12F0-13FF gives 0x1230 <= 0x13FF and 0x12FF >= 0x12F0, so
            // it is refused.
            if (Integer.parseInt(low, 16) <= Integer.parseInt(block[2], 16)
                && Integer.parseInt(high, 16) >= Integer.parseInt(block[1], 16))
            {
                return "The range " + low + " - " + high + " overlaps the ID block " + block[1] + " - " + block[2] + ".";
            }
            // Counts the blocks that start below the new low ID. Inserting at that count keeps the
            // list ascending by low ID.
            if (Integer.parseInt(block[1], 16) < Integer.parseInt(low, 16))
            {
                position++;
            }
        }
        String[] block = form.current().newRow("block_rec");
        block[1] = low;
        block[2] = high;
        blocks.add(position, block);
        return null;
    }

    private static String deleteBlocks(Codeplug.FormData form, RangeValues range)
    {
        int low = Integer.parseInt(range.getLow().trim(), 16);
        int high = Integer.parseInt(range.getHigh().trim(), 16);
        List<String[]> blocks = form.current().rows("block_rec");
        List<String[]> kept = new ArrayList<String[]>();
        for (int i = 0; i < blocks.size(); i++)
        {
            String[] block = blocks.get(i);
            int blockLow = Integer.parseInt(block[1], 16);
            int blockHigh = Integer.parseInt(block[2], 16);
            // A block is deleted only if it lies wholly inside the range. One block that the range
            // cuts refuses the whole request, and nothing is removed, because retainAll runs only
            // after the loop. For example, 1200-12FF removes 1200-120F but is refused if 12F0-130F
            // exists.
            boolean inside = blockLow >= low && blockHigh <= high;
            if (!inside && blockLow <= high && blockHigh >= low)
            {
                return "The range " + range.getLow() + " - " + range.getHigh() + " cuts the ID block " + block[1]
                    + " - " + block[2] + ": delete whole blocks.";
            }
            if (!inside)
            {
                kept.add(block);
            }
        }
        if (kept.size() == blocks.size())
        {
            return "No ID block lies in the range " + range.getLow() + " - " + range.getHigh() + ".";
        }
        // The kept list holds the very row arrays, so retainAll drops exactly the blocks found
        // inside the range.
        blocks.retainAll(kept);
        return null;
    }

    /**
     * @return the frequencies (Hz) of the IntelliRepeater site's channel plan, "rx" or
     *         "tx": each block of the Site Frequency form gives its base frequency
     *         and a channel every spacing
     */
    static List<Long> channelPlan(Codeplug cp, String direction)
    {
        List<Long> plan = new ArrayList<Long>();
        Codeplug.Record site = cp.getForm(Forms.DIFRE).current();
        for (int block = 1; block <= 3; block++)
        {
            // The base is parsed with 6 decimals and the spacing with 3, which turns MHz and kHz
            // into Hz. The regex cuts the spacing text at the first character that is neither
            // digit nor dot, so "12.5 kHz" becomes "12.5", which is 12500.
            Long base = Scaled.parse(site.get(direction + "_base_freq" + block), 6);
            Long spacing = Scaled.parse(site.get(direction + "_chn_spacing" + block).replaceAll("[^0-9.].*", ""), 3);
            int channels = Integer.parseInt(site.get("num_chan_" + direction + block));
            // A block whose base or spacing does not parse adds no channels. Example: base
            // 450.0125 with spacing 12.5 gives 450012500, 450025000, 450037500, and so on.
            for (int n = 0; base != null && spacing != null && n < channels; n++)
            {
                plan.add(Long.valueOf(base.longValue() + n * spacing.longValue()));
            }
        }
        return plan;
    }

    /**
     * @return the channel number (from 1) of the repeater's frequency in the site's
     *         plan, or "" if it is not a channel of the plan
     */
    static String channelNumber(Codeplug cp, Codeplug.Record repeater, String direction)
    {
        // indexOf compares Long values by equals. A frequency that does not parse, or is off the
        // plan, gives -1 and so "".
        int index = channelPlan(cp, direction).indexOf(Scaled.parse(repeater.get(direction + "_freq"), 6));
        return (index < 0) ? "" : String.valueOf(index + 1);
    }

    /**
     * Steps the repeater's Rx or Tx frequency to the next or previous channel of the
     * site's plan.
     */
    static boolean stepFrequency(Codeplug cp, Codeplug.FormData form, String direction, int step)
    {
        synchronized (cp)
        {
            List<Long> plan = channelPlan(cp, direction);
            if (plan.isEmpty())
            {
                return false;
            }
            Codeplug.Record repeater = form.current();
            // A frequency off the plan gives indexOf -1. Up then lands on the first channel, and
            // Down gives -2, which is also clamped to the first.
            int index = plan.indexOf(Scaled.parse(repeater.get(direction + "_freq"), 6)) + step;
            // Clamping keeps the frequency on the first or last channel at the ends. For example,
            // Up from the last of 5 channels yields index 5, which is held at 4.
            index = Math.max(0, Math.min(plan.size() - 1, index < 0 && step > 0 ? 0 : index));
            repeater.set(direction + "_freq", Scaled.format(plan.get(index).longValue(), 6));
        }
        return true;
    }

    /**
     * Puts the repeaters in the order the summary's New Repeater # column gives.
     */
    static boolean reorderRepeaters(Codeplug cp, Codeplug.FormData form)
    {
        String refusal = null;
        synchronized (cp)
        {
            List<Codeplug.Record> repeaters = cp.getForm(Forms.DIRG).getRecords();
            List<String[]> rows = form.current().rows("repeater_sum");
            Codeplug.Record[] ordered = new Codeplug.Record[repeaters.size()];
            for (int i = 0; i < repeaters.size() && refusal == null; i++)
            {
                // Column 1 of each summary row is the new one-based number. A repeater with no
                // summary row keeps its own position.
                String desired = (i < rows.size()) ? rows.get(i)[1].trim() : String.valueOf(i + 1);
                int position = desired.matches("\\d+") ? Integer.parseInt(desired) - 1 : -1;
                // The ordered array catches duplicates, since a slot already filled refuses the
                // number. For three repeaters, 2,3,1 is accepted and 2,2,1 is refused, and nothing
                // moves until every number is valid.
                if (position < 0 || position >= ordered.length || ordered[position] != null)
                {
                    refusal = "The new repeater numbers must be 1 to " + ordered.length + ", each once.";
                }
                else
                {
                    ordered[position] = repeaters.get(i);
                }
            }
            if (refusal == null)
            {
                for (int i = 0; i < ordered.length; i++)
                {
                    repeaters.set(i, ordered[i]);
                }
                // Clearing the summary lets FormEngine.rows rebuild it, numbering rows 1..n in the
                // new order.
                form.current().getRegions().clear();
            }
        }
        if (refusal != null)
        {
            Core.tell(TITLE, refusal);
            return false;
        }
        return true;
    }

    /**
     * modify_user, accept, clear_accntng and save_report of the Multi-Coded Squelch table.
     */
    static boolean mcsAction(Codeplug cp, Codeplug.FormData form, String action)
    {
        // The report is handled first; it asks for a file without taking the lock.
        if (action.equals("save_report"))
        {
            return saveMcsReport(cp, form);
        }
        // Declining to clear returns true and leaves the accounting columns as they are.
        if (action.equals("clear_accntng")
            && Core.ask(TITLE, "Clear the time used and the number of calls of every entry?", DO_YES_NO) != YES_RESPONSE)
        {
            return true;
        }
        synchronized (cp)
        {
            Codeplug.Record record = form.current();
            List<String[]> entries = record.rows("mcs_entry");
            if (action.equals("modify_user"))
            {
                // showMcsDialog(true) marks the dialog as up and returns the row last selected in
                // beginField. entry_no shows that row one-based.
                int entry = FormEngine.showMcsDialog(true);
                record.set("entry_no", String.valueOf(entry + 1));
                for (int i = 0; i < MCS_FIELDS.length; i++)
                {
                    // Entry column i+1 feeds MCS_FIELDS[i]. An empty column leaves the field unset
                    // instead of storing "".
                    record.getValues().remove(MCS_FIELDS[i]);
                    if (entries.get(entry)[i + 1].length() > 0)
                    {
                        record.set(MCS_FIELDS[i], entries.get(entry)[i + 1]);
                    }
                }
            }
            else if (action.equals("accept"))
            {
                // showMcsDialog(false) closes the dialog and gives the same entry. An access value
                // of DELETE blanks all five columns of that entry.
                String[] entry = entries.get(FormEngine.showMcsDialog(false));
                boolean delete = "DELETE".equals(record.get("access"));
                for (int i = 0; i < MCS_FIELDS.length; i++)
                {
                    entry[i + 1] = delete ? "" : record.get(MCS_FIELDS[i]);
                }
            }
            else if (action.equals("clear_accntng"))
            {
                for (int i = 0; i < entries.size(); i++)
                {
                    // Columns 6 and 7 hold the time used and the number of calls.
                    entries.get(i)[6] = "0000:00:00";
                    entries.get(i)[7] = "0";
                }
            }
            else
            {
                return false;
            }
        }
        return true;
    }

    /** Appends one line of the MCS report: the header's or an entry's columns. */
    private static void mcsReportLine(StringBuffer report, String[] columns)
    {
        // Columns 0 to 6 are padded to their widths, each followed by a space. columns must
        // therefore hold eight entries, the last one unpadded.
        for (int i = 0; i < MCS_REPORT_WIDTHS.length; i++)
        {
            report.append(CodeplugReport.pad(columns[i], MCS_REPORT_WIDTHS[i])).append(' ');
        }
        report.append(columns[MCS_REPORT_WIDTHS.length]).append('\n');
    }

    private static boolean saveMcsReport(Codeplug cp, Codeplug.FormData form)
    {
        OutputModuleIf output = Core.getOutput();
        File file = (output == null) ? null : output.popupGetMcsReportFileLocation();
        if (file == null)
        {
            return true;
        }
        // The text is built under the lock, and the file is written after the lock is released.
        StringBuffer report = new StringBuffer("Multi-Coded Squelch Table\n\n");
        synchronized (cp)
        {
            report.append("Station Serial Number: ").append(cp.getValue(Forms.DSTCG, "serial_number")).append("\n\n");
            mcsReportLine(report, new String[] { "#", "Rx Type", "Rx Freq/Code", "Tx Type", "Tx Freq/Code", "User Access",
                                                 "Total Time Used", "Number of Calls" });
            List<String[]> entries = form.current().peekRows("mcs_entry");
            for (int i = 0; i < entries.size(); i++)
            {
                String[] e = entries.get(i);
                mcsReportLine(report, new String[] { String.valueOf(i + 1), e[1], e[2], e[3], e[4], e[5], e[6], e[7] });
            }
        }
        try
        {
            // A write failure is reported with the file and the exception's message, and returns
            // false.
            BridgeController.writeText(file, report.toString());
            return true;
        }
        catch (IOException e)
        {
            Core.tell(TITLE, "The report could not be saved to " + file + ": " + e.getMessage());
            return false;
        }
    }
}
