package rss.bridge;

import java.util.List;

import rss.metadatainfo.Forms;

/**
 * The rules the form engine applies on top of the metadata: the record number
 * fields and the labels beside them, the display fields the core computes from
 * other forms, the limits the metadata leaves open, the protected fields, the fields
 * another field enables, and how many records a form may hold.
 */
final class FormRules
{
    /** Fields that show and choose the record shown: form, field. */
    private static final String[][] RECORD_NUMBERS =
    {
        { Forms.DCHN, "channel" }, { Forms.DACC, "access_table" }, { Forms.DIRG, "repeater_number" },
        { Forms.DWCSTATE, "jump_to_number" }, { Forms.DPORTCTL, "port_number" },
    };

    /** Labels showing the range of the record numbers: form, field. */
    private static final String[][] RECORD_RANGES =
    {
        { Forms.DCHN, "channel_num" }, { Forms.DACC, "access_tb_range" }, { Forms.DIRG, "repeater_string" },
        { Forms.DWCSTATE, "form_title" }, { Forms.DPORTCTL, "port_range_msg" },
    };

    /** Display fields that show a field of another form: form, field, source form, source field. */
    private static final String[][] MIRRORS =
    {
        { Forms.DIFRE, "freq_band", Forms.DSTCG, "ir_freq_band" },
        { Forms.DADV, "secure_to_wl", Forms.DWIREL, "rx_secure_to_wl" },
        { Forms.DTRC, "hlgt_frequency", Forms.DWIREL, "hlgt_frequency" },
        { Forms.DMCS, "serial_number", Forms.DSTCG, "serial_number" },
    };

    /** Fields enabled only while another field of the form has a value: form, field, controlling field, value. */
    private static final String[][] ENABLED_BY =
    {
        { Forms.DWIREL, "status_tone_frq", "status_tone", "ENABLED" },
        { Forms.DWIREL, "wlsq_threshold", "wl_squelch", "ENABLED" },
        { Forms.DWIREL, "wlsq_hysteresis", "wl_squelch", "ENABLED" },
        { Forms.DHWCFG, "simul_lt_delay", "simulcast", "ENABLED" },
        { Forms.DHWCFG, "tsbk_preamble", "system_type", "SMARTZONE" },
    };

    /** Fields the user may not change: form, field. */
    private static final String[][] PROTECTED =
    {
        { Forms.DHWCFG, "serial_number" }, { Forms.DPORTCTL, "cur_chassis_num" },
    };

    /** The chassis of a comparator, 16 ports each. */
    static final String[] CHASSIS = { "PRIMARY", "SECONDARY1", "SECONDARY2", "SECONDARY3", "SECONDARY4" };
    static final int PORTS_PER_CHASSIS = 16;

    /** Scrollable regions whose rows are numbered by a column: form, region, column. */
    private static final String[][] ROW_NUMBERS =
    {
        { Forms.DFULBND1, "block_rec", "0" }, { Forms.DMODID, "block_rec", "0" }, { Forms.DMCS, "mcs_entry", "0" },
        { Forms.DSCANL, "scan_chnl_list", "0" }, { Forms.DWCINPUT, "wc_input_rec", "0" },
        { Forms.DWCOUTPUT, "wc_output_rec", "0" }, { Forms.DIRRPTRS, "repeater_sum", "0" },
    };

    private FormRules()
    {
    }

    private static boolean is(String[] rule, String form, String field)
    {
        return rule[0].equals(form) && rule[1].equals(field);
    }

    static boolean isRecordNumber(String form, String field)
    {
        return Codeplug.indexOf(RECORD_NUMBERS, form, field) >= 0;
    }

    /** @return the most records a form may hold */
    static int maxRecords(String form)
    {
        if (form.equals(Forms.DCHN) || form.equals(Forms.DACC))
        {
            return 16;
        }
        if (form.equals(Forms.DIRG))
        {
            return 28;
        }
        if (form.equals(Forms.DWCSTATE))
        {
            return 999;
        }
        return 1;
    }

    /**
     * @return the value of a field the core computes, or null for a field that
     *         holds its own value
     */
    static String computedValue(Codeplug cp, Codeplug.FormData form, String field)
    {
        String name = form.getName();
        int current = form.getCurrentIndex();
        int count = form.getRecords().size();
        for (int i = 0; i < RECORD_NUMBERS.length; i++)
        {
            if (is(RECORD_NUMBERS[i], name, field))
            {
                return String.valueOf(name.equals(Forms.DPORTCTL) ? current % PORTS_PER_CHASSIS + 1 : current + 1);
            }
            if (is(RECORD_RANGES[i], name, field))
            {
                if (name.equals(Forms.DWCSTATE))
                {
                    return "Table " + (current + 1) + " of " + count;
                }
                return name.equals(Forms.DPORTCTL) ? "(1 - " + PORTS_PER_CHASSIS + ")" : "(1 - " + count + ")";
            }
        }
        for (int i = 0; i < MIRRORS.length; i++)
        {
            if (is(MIRRORS[i], name, field))
            {
                return cp.getValue(MIRRORS[i][2], MIRRORS[i][3]);
            }
        }
        if (name.equals(Forms.DPORTCTL) && field.equals("cur_chassis_num"))
        {
            return CHASSIS[current / PORTS_PER_CHASSIS];
        }
        if (name.equals(Forms.DIRSITEG) && field.equals("repeaters_at_site"))
        {
            return String.valueOf(cp.getForm(Forms.DIRG).getRecords().size());
        }
        if (name.equals(Forms.DACC) && field.equals("channels"))
        {
            return channelsUsingTable(cp, current + 1);
        }
        if (name.equals(Forms.DIRG) && (field.equals("rx_number") || field.equals("tx_number")))
        {
            return FormActions.channelNumber(cp, form.current(), field.substring(0, 2));
        }
        if (name.equals(Forms.DMCS) && field.equals("keep_dialog"))
        {
            return "0";
        }
        return null;
    }

    /** @return the DCHN channels whose access code table is the given one, e.g. "1, 3", or "NONE" */
    private static String channelsUsingTable(Codeplug cp, int table)
    {
        StringBuffer channels = new StringBuffer();
        List<Codeplug.Record> records = cp.getForm(Forms.DCHN).getRecords();
        for (int i = 0; i < records.size(); i++)
        {
            if (String.valueOf(table).equals(records.get(i).get("acc_tbl_num")))
            {
                channels.append(channels.length() > 0 ? ", " : "").append(i + 1);
            }
        }
        return (channels.length() == 0) ? "NONE" : channels.toString();
    }

    /**
     * @return { min, max } for a field whose metadata leaves its range open, or null
     */
    static int[] range(Codeplug cp, Codeplug.FormData form, String field)
    {
        String name = form.getName();
        if (isRecordNumber(name, field) && !name.equals(Forms.DPORTCTL) && !name.equals(Forms.DWCSTATE))
        {
            return new int[] { 1, form.getRecords().size() };
        }
        if (field.equals("tx_pwr_out") || field.equals("tx_pwr_out_batt"))
        {
            return new int[] { 0, Integer.parseInt(cp.getValue(Forms.DSTCG, "pa_rated").split("\\s+")[0]) };
        }
        if (name.equals(Forms.DIRSITEG) && (field.equals("min_rptr_trunk") || field.equals("token_rptr")))
        {
            return new int[] { 0, cp.getForm(Forms.DIRG).getRecords().size() };
        }
        return null;
    }

    static boolean isEnabled(Codeplug.Record record, String form, String field)
    {
        for (int i = 0; i < ENABLED_BY.length; i++)
        {
            if (is(ENABLED_BY[i], form, field))
            {
                return ENABLED_BY[i][3].equals(record.get(ENABLED_BY[i][2]));
            }
        }
        return true;
    }

    static boolean isProtected(String form, String field)
    {
        return Codeplug.indexOf(PROTECTED, form, field) >= 0;
    }

    /** @return the number shown in a region's numbering column for a row, or null */
    static String rowNumber(String form, String region, int row, int column)
    {
        for (int i = 0; i < ROW_NUMBERS.length; i++)
        {
            if (is(ROW_NUMBERS[i], form, region) && Integer.parseInt(ROW_NUMBERS[i][2]) == column)
            {
                return String.valueOf(row + 1);
            }
        }
        return null;
    }

    /**
     * @return whether a region's rows are given by the user (ID blocks) or computed
     *         (the repeater summary), rather than fixed by the metadata
     */
    static boolean hasVariableRows(String form)
    {
        return form.equals(Forms.DFULBND1) || form.equals(Forms.DMODID) || form.equals(Forms.DIRRPTRS);
    }

    /** @return the number of chassis of the comparator: all five when expanded */
    static int chassisCount(Codeplug cp)
    {
        return "EXPANDED".equals(cp.getValue(Forms.DHWCFG, "comparator_type")) ? CHASSIS.length : 1;
    }
}
