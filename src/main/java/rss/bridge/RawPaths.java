/*
 * Reads and writes raw codeplug paths. set stores an indexed value in the codeplug's path map,
 * except that a port delay row goes into the DPORTCTL record. get returns a stored value first,
 * then falls back to derive for plain paths or deriveRow for indexed channel paths. derive and
 * deriveWireline turn form values into digits through choice tables and flag, and return null for
 * a path they do not know; get reads that null as "0". Both public methods hold the codeplug's
 * lock, and comparator codeplugs never derive.
 */
package rss.bridge;

import rss.metadatainfo.Forms;

/**
 * The raw codeplug paths the service screens read: plain decimal integers, derived
 * from the forms' values where a form holds the setting, else kept as set (default 0).
 * Indexed paths "path[i]" number the channels from 1.
 */
final class RawPaths
{
    /**
     * derive builds the paths it answers by appending field names to these prefixes, so renaming
     * one changes every path built on it.
     */
    private static final String STATION = "station_info.station_info_table.";
    private static final String HARDWARE = STATION + "hardware_configuration.";
    private static final String WIRELINE = "wl_board_info.wl_board_info_table.";
    private static final String CHANNELS = "channel_info.channel_data_array.";
    private static final String EXTRA_CHANNELS = "extra_channel_info.extra_channel_info_table.";

    /** DSTCG.ref_selection choices and their (ext_reference, reference_type, reference_freq). */
    private static final String[][] REFERENCES =
    {
        { "INTERNAL - STANDARD", "0", "0", "0" },
        { "EXTERNAL - 5 MHZ", "1", "1", "0" },
        { "EXTERNAL - 10 MHZ", "1", "1", "1" },
        { "INTERNAL - HIGH STABILITY", "1", "2", "0" },
    };

    /** DSTCG.modulation choices, numbered as the station type. */
    private static final String[] MODULATIONS =
        { "", "ANALOG ONLY", "ASTRO CAPABLE", "ASTRO CAI CAPABLE", "SEC XL CAPABLE", "SEC CFB CAPABLE" };

    /** DWIREL.astro_wl_interf choices, numbered as the digital connection. */
    private static final String[] CONNECTIONS = { "", "MODEM", "V.24 ONLY", "V.24 HYBRID" };

    /** The link delay of a comparator port, row 0 to 79, kept in its port control record. */
    static final String PORT_DELAY = "port_params_info.port_params_entry.digital_input_delay";

    private RawPaths()
    {
    }

    /**
     * Sets an indexed path of the codeplug; a comparator port's link delay goes to
     * its port control record.
     */
    static void set(Codeplug cp, String path, int row, String value)
    {
        // Holding the codeplug's lock makes the port-form check and the write one step for any
        // other code that synchronizes on the codeplug.
        synchronized (cp)
        {
            Codeplug.FormData ports = cp.getForm(Forms.DPORTCTL);
            // Only the bare PORT_DELAY path, with row 0 to Codeplug.PORTS - 1 and a DPORTCTL form
            // present, goes to a port record. get(row) assumes that form holds at least PORTS
            // records.
            if (path.equals(PORT_DELAY) && ports != null && row >= 0 && row < Codeplug.PORTS)
            {
                ports.getRecords().get(row).set("input_digital", value);
            }
            else
            {
                // Every other case, including a port row out of range, is stored under
                // "path[row]". get checks this map before it derives anything.
                cp.getPaths().put(path + "[" + row + "]", value);
            }
        }
    }

    /**
     * @return the path's value, or null for a channel row the codeplug does not have
     */
    static String get(Codeplug cp, String path)
    {
        synchronized (cp)
        {
            String value = cp.getPaths().get(path);
            // For a comparator, the port record's input_digital value replaces whatever the map
            // holds for this path.
            if (path.startsWith(PORT_DELAY + "[") && cp.isComparator())
            {
                // Takes the text between PORT_DELAY's bracket and the last character, e.g.
                // PORT_DELAY + "[5]" gives 5. A non-numeric index throws NumberFormatException.
                int row = Integer.parseInt(path.substring(PORT_DELAY.length() + 1, path.length() - 1));
                return (row >= 0 && row < Codeplug.PORTS)
                    ? cp.getForm(Forms.DPORTCTL).getRecords().get(row).get("input_digital") : null;
            }
            // Derivation runs only when nothing was set for the path on a station codeplug, so on
            // a station a value stored by set always takes precedence.
            if (value == null && !cp.isComparator())
            {
                int bracket = path.indexOf('[');
                // Splits at the first '[', e.g. CHANNELS + "rx_freq[2]" gives base CHANNELS +
                // "rx_freq" and row 2.
                value = (bracket < 0) ? derive(cp, path)
                    : deriveRow(cp, path.substring(0, bracket),
                                Integer.parseInt(path.substring(bracket + 1, path.length() - 1)));
                // Indexed paths return deriveRow's result unchanged, so a channel row the codeplug
                // lacks stays null instead of becoming "0".
                if (bracket >= 0)
                {
                    return value;
                }
            }
            return (value == null) ? "0" : value;
        }
    }

    /**
     * Tests the path against each known setting in turn and returns the first match; a path that
     * none of the tests claims gives null.
     */
    private static String derive(Codeplug cp, String path)
    {
        String platform = cp.getValue(Forms.DSTCG, "hw_platform");
        String modulation = cp.getValue(Forms.DSTCG, "modulation");
        String wireline = cp.getValue(Forms.DWIREL, "wireline_oper");
        // Gives -1 when ref_selection is not one of the four listed choices; control_board paths
        // then match nothing and read as "0".
        int reference = Codeplug.indexOf(REFERENCES, cp.getValue(Forms.DSTCG, "ref_selection"));
        if (path.startsWith(HARDWARE + "control_board.") && reference >= 0)
        {
            String field = path.substring((HARDWARE + "control_board.").length());
            // Picks column 1, 2 or 3 of the REFERENCES row. Any other control_board field gets
            // reference_freq, e.g. "EXTERNAL - 10 MHZ" gives "1".
            int column = field.equals("ext_reference") ? 1 : field.equals("reference_type") ? 2 : 3;
            return REFERENCES[reference][column];
        }
        if (path.equals(HARDWARE + "power_amp.board_enable") || path.equals(HARDWARE + "transmitter.board_enable"))
        {
            return flag(platform.equals("QUANTAR") || platform.equals("QUANTRO"));
        }
        if (path.equals(HARDWARE + "receiver_1.astrotac_rcvr"))
        {
            return flag(platform.equals("ASTRO-TAC RECEIVER"));
        }
        if (path.equals(HARDWARE + "power_amp.pa_type"))
        {
            return flag(platform.equals("QUANTRO"));
        }
        // Derived only for a PA band starting with 900; other bands fall through and read as "0".
        if (path.equals(HARDWARE + "power_amp.freq_band") && cp.getValue(Forms.DSTCG, "pa_freq_band").startsWith("900"))
        {
            return "12";
        }
        if (path.equals(HARDWARE + "power_amp.ordered_power"))
        {
            // Takes the first whitespace-separated word of pa_rated, e.g. "110 W" gives "110".
            return cp.getValue(Forms.DSTCG, "pa_rated").split("\\s+")[0];
        }
        if (path.equals(HARDWARE + "station_type"))
        {
            // Uses the modulation's index in MODULATIONS, e.g. ASTRO CAPABLE gives 2. Math.max
            // turns an unknown choice into 0.
            return String.valueOf(Math.max(0, java.util.Arrays.asList(MODULATIONS).indexOf(modulation)));
        }
        if (path.startsWith(STATION + "station_type."))
        {
            String flag = path.substring((STATION + "station_type.").length());
            if (flag.equals("astro"))
            {
                // Every choice starting with ASTRO sets this, so ASTRO CAI CAPABLE sets both astro
                // and cai_astro.
                return flag(modulation.startsWith("ASTRO"));
            }
            if (flag.equals("cai_astro"))
            {
                return flag(modulation.equals("ASTRO CAI CAPABLE"));
            }
            if (flag.equals("secure_xl"))
            {
                return flag(modulation.equals("SEC XL CAPABLE"));
            }
            if (flag.equals("secure_cfb"))
            {
                return flag(modulation.equals("SEC CFB CAPABLE"));
            }
            if (flag.equals("simulcast"))
            {
                return flag("ENABLED".equals(cp.getValue(Forms.DSTCG, "simulcast_oper")));
            }
            if (flag.equals("comparator"))
            {
                // Any astro_spectra value other than NONE, null included, sets the comparator
                // flag.
                return flag(!"NONE".equals(cp.getValue(Forms.DWIREL, "astro_spectra")));
            }
        }
        if (path.equals(STATION + "low_speed_data_dev"))
        {
            // Reads the RF configuration form that the system type selects, scaled by one decimal
            // and truncated, e.g. "2.57" gives 25. Text that is not a number gives "0".
            Long percent = Scaled.parse(cp.getValue(Menu.rfConfigurationForm(cp), "low_speed_data"), 1);
            return (percent == null) ? "0" : percent.toString();
        }
        if (path.equals(CHANNELS + "numOfEntries") || path.equals(EXTRA_CHANNELS + "numOfEntries"))
        {
            // Both counts come from the channel form's records, DCHN3 for 6809 trunking and DCHN
            // otherwise.
            return String.valueOf(cp.getForm(Menu.channelForm(cp)).getRecords().size());
        }
        if (path.startsWith(WIRELINE))
        {
            return deriveWireline(cp, path.substring(WIRELINE.length()), modulation);
        }
        if (path.startsWith(HARDWARE + "wireline_1."))
        {
            String wire = path.substring((HARDWARE + "wireline_1.").length());
            if (wire.equals("four_wire"))
            {
                // Any mode not starting with 2 WIRE counts as four-wire, so an 8 WIRE mode sets
                // both four_wire and eight_wire.
                return flag(!wireline.startsWith("2 WIRE"));
            }
            if (wire.equals("eight_wire"))
            {
                return flag(wireline.startsWith("8 WIRE"));
            }
            if (wire.equals("full_duplex"))
            {
                return flag(wireline.endsWith("FULL DUPLEX"));
            }
        }
        return null;
    }

    /**
     * Maps wireline board fields to DWIREL values. The squelch threshold and hysteresis pass
     * through exactly as DWIREL holds them.
     */
    private static String deriveWireline(Codeplug cp, String field, String modulation)
    {
        if (field.equals("wl_features.wl_tx_alc"))
        {
            return enabled(cp, "auto_level_ctrl");
        }
        if (field.equals("wl_features_2.wl_sq_enabled"))
        {
            return enabled(cp, "wl_squelch");
        }
        if (field.equals("wl_sq_threshold"))
        {
            return cp.getValue(Forms.DWIREL, "wlsq_threshold");
        }
        if (field.equals("wl_sq_hysteresis"))
        {
            return cp.getValue(Forms.DWIREL, "wlsq_hysteresis");
        }
        if (field.equals("wl_features.wl_rx_equalizer"))
        {
            return enabled(cp, "equalization");
        }
        if (field.equals("wl_features.status_tone_enabled"))
        {
            return enabled(cp, "status_tone");
        }
        if (field.equals("wl_features.digital_connection"))
        {
            int connection = java.util.Arrays.asList(CONNECTIONS).indexOf(cp.getValue(Forms.DWIREL, "astro_wl_interf"));
            // A non-ASTRO modulation forces 0. Otherwise the astro_wl_interf index in CONNECTIONS
            // is used, e.g. V.24 ONLY gives 2, and an unknown choice gives 0.
            return String.valueOf(modulation.startsWith("ASTRO") ? Math.max(0, connection) : 0);
        }
        return null;
    }

    /** Channel rows: 1 to the number of channels, else null. */
    private static String deriveRow(Codeplug cp, String path, int row)
    {
        Codeplug.FormData channels = cp.getForm(Menu.channelForm(cp));
        // Rows count from 1, so row 1 is record 0. Row 0 or a row past the end gives null.
        if (row < 1 || row > channels.getRecords().size())
        {
            return null;
        }
        Codeplug.Record channel = channels.getRecords().get(row - 1);
        if (path.equals(CHANNELS + "rx_freq"))
        {
            return hertz(channel.get("rx_freq"), 6);
        }
        if (path.equals(EXTRA_CHANNELS + "extra_channel_data.rx2_freq"))
        {
            return hertz(channel.get("rx2_freq"), 6);
        }
        if (path.equals(CHANNELS + "rated_deviation"))
        {
            return hertz(channel.get("rated_dev"), 3);
        }
        // A channel path not handled above still reads as "0" for a row that exists.
        return "0";
    }

    /** @return a frequency in MHz (decimals 6) or kHz (decimals 3) as Hz, "0" when blank */
    private static String hertz(String value, int decimals)
    {
        // Scales by 10^decimals and truncates, e.g. "851.0125" with 6 gives 851012500 and "2.5"
        // with 3 gives 2500.
        Long hertz = Scaled.parse(value, decimals);
        return (hertz == null) ? "0" : hertz.toString();
    }

    private static String enabled(Codeplug cp, String field)
    {
        // A null value, or any value other than ENABLED, gives "0".
        return flag("ENABLED".equals(cp.getValue(Forms.DWIREL, field)));
    }

    private static String flag(boolean set)
    {
        return set ? "1" : "0";
    }
}
