/*
 * Stand-in for the Quantar base station / AstroTAC comparator (the device), not the
 * device's own software: it lets the program's own serial code run on a machine that
 * has no station.
 *
 * What the stand-in remembers: the values that SET and the alignment commands store,
 * the clock, the access and station disable bits, the password, the codeplug, wildcard
 * and MCS memories, the alarms, and the readings its metering streams show.
 */
package station;

import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StationState
{
    /** The station refuses a command: it answers ?(n). */
    static final class Refused extends Exception
    {
        final int m_code;

        Refused(int code)
        {
            super("?(" + code + ")");
            m_code = code;
        }
    }

    // the station's error numbers n of ?(n) (the program reports -196400 - n, see RssErrorCodes)
    static final int INVALID_ARG = 12;
    static final int INVALID_ARG_SIZE = 13;
    static final int INVALID_DEC_INT = 15;
    static final int INVALID_HEX_NUM = 16;
    static final int INVALID_SREC_CHK = 21;
    static final int NO_CP_ALLOCATED = 26;
    static final int OUT_OF_RANGE_ARG = 28;
    static final int UNSUPPORTED_SREC = 33;
    static final int INVALID_DATE = 40;
    static final int INVALID_TIME = 41;
    static final int PASSWORD_INCORRECT = 76;
    static final int INVALID_PASSWD_LEN = 77;
    static final int INVALID_CHAR_IN_PASSWD = 78;
    static final int PASSWD_NOT_MATCH = 80;
    static final int NO_WC_ALLOCATED = 85;
    static final int INVALID_TIMESTAMP = 89;

    static final String FIRMWARE = "R020.14.034";
    static final String STAMP = "2005/01/01 12:00:00";
    private static final String FIRMWARE_STAMPED = FIRMWARE + " " + STAMP;
    private static final int MAX_MEMORY = 16 * 1024 * 1024;
    private static final int PORTS = 80;

    /**
     * What a read answers until something sets it: {key, value}. The key is the command's
     * words after GET as the program's table writes them, "AL X" for an alignment value,
     * or the whole command for other reads. A value fills the reply's [%s] after the "=".
     */
    private static final String[][] DEFAULTS =
    {
        {"BPN", "3210987654"},
        {"STN NAME", "STATION_1"},
        {"STN SN", "473CSR0001"},
        {"STN SYS", "CONVENTIONAL"},
        {"FW_VER SC", FIRMWARE},
        {"FW_VER EX", FIRMWARE},
        {"FW_VER WL", FIRMWARE},
        {"FW_VER SC.O", FIRMWARE_STAMPED},
        {"FW_VER BOOT.O", "R020.14.001 " + STAMP},
        {"FW_VER BOOT2.O", "R020.14.002 " + STAMP},
        {"FW_VER WL.O", FIRMWARE_STAMPED},
        {"FW_VER [%s]", FIRMWARE_STAMPED},
        {"OC_VER [%s]", FIRMWARE_STAMPED},
        {"ADDR IP", "10.1.1.2"},
        {"ADDR PHYS", "08003E000102"},
        {"ADDR NETMASK", "255.255.255.0"},
        {"ADDR GATEWAY", "10.1.1.1"},
        {"ADDR ISV", "239.1.1.1"},
        {"ADDR SCM", "239.1.1.2"},
        {"MGR1 IP", "10.1.1.100"},
        {"MGR2 IP", "10.1.1.101"},
        {"BOX NUM", "1"},
        {"RX FREQ", "456012500"},
        {"RX2 FREQ", "0"},
        {"TX FREQ", "451012500"},
        {"DSP BER [%s] [%s] [%s] [%s] [%s]", "1 -80 100 0.00"},
        {"DSP RSSI [%s] [%s] [%s]", "1 -80 100"},
        {"PA TEST", "OFF"},
        {"PS EQUAL", "OFF"},
        {"PS BATT_TYPE", "NONE"},
        {"CHN CUR", "1"},
        {"CHN MAX", "16"},
        {"WL SQL", "NORMAL"},
        {"ASTRO_TONE", "OFF"},
        {"V52", "OFF"},
        {"REF_CAL", "128"},
        {"FP VER", "3"},
        {"OC NUM", "1"},
        {"OC [%s] SW VER", FIRMWARE},
        {"OC [%s] SW PART", "5885995Z01"},
        {"OC [%s] SW VER OC", FIRMWARE},
        {"OC [%s] SW PART OC", "5885995Z01"},
        {"OC [%s] SW VER B1", "R020.14.001"},
        {"OC [%s] SW VER B2", "R020.14.002"},
        {"OC [%s] SW PART B1", "5885996Z01"},
        {"OC [%s] SW PART B2", "5885997Z01"},
        {"OC [%s] WL [%s] SW VER WL", FIRMWARE},
        {"OC [%s] WL [%s] SW VER", FIRMWARE},
        {"OC [%s] WL [%s] SW VER WB", "R020.14.003"},
        {"OC [%s] WL [%s] SW PART WL", "5885998Z01"},
        {"OC [%s] WL [%s] SW PART", "5885998Z01"},
        {"OC [%s] WL [%s] SW PART WB", "5885999Z01"},
        {"CM_MODE", "NORMAL"},
        {"CM_NUM", "PRIMARY"},
        {"RX FREQ_BAND", "UHF_R2"},
        {"RX2 FREQ_BAND", "NONE"},
        {"TX FREQ_BAND", "UHF_R2"},
        {"RX TYPE", "ASTRO"},
        {"PA TYPE", "UHF_R2 110W"},
        {"PA ORD_PWR", "110"},
        {"TX COMPA", "ASTRO CAPABLE"},
        {"WL PORT_STAT", "4-WIRE"},
        {"PS RATED_PWR", "AC LOW"},
        {"REF_TYPE", "INTERNAL"},
        {"AL SQ", "64"},
        {"AL PEND", "108"},
        {"AL PEND NOREF", "451012500"},
        {"AL PEND STATUS", "LOCKED"},
        {"AL UHSO", "2048"},
        {"AL REFMOD", "64"},
        {"AL REFMOD F5", "451012000"},
        {"AL REFMOD F6", "451013000"},
        {"AL TXDEV", "2900 2900 2900 2900"},
        {"AL TXDEV GO F1", "451012500"},
        {"AL TXDEV GO F2", "451025000"},
        {"AL TXDEV GO F3", "451037500"},
        {"AL TXDEV GO F4", "451050000"},
        {"AL RXWL C1 1KHZ", "0"},
        {"AL RXWL C2 1KHZ", "0"},
        {"AL RXWL C1 LB", "0"},
        {"AL RXWL C1 HB", "0"},
        {"AL RXWL C1 HBF", "2000"},
        {"AL RXWL C1 ST", "0"},
        {"AL RXWL C1 AT", "0"},
        {"AL LTO", "0"},
        {"AL TXWL C1", "0"},
        {"AL TXWL C2", "0"},
        {"SWDL [%s] [%s] SLIP [%s]", "193.0.0.2 193.0.0.1"},
        {"SWDL MODE", "NORMAL"},
        {"TX PWR", "100"},
        {"PTT", "OFF"},
        {"ACC_DIS", "OFF"},
        {"STATION_DISABLE", "OFF"},
        {"SQ", "CSQ"},
        {"INTCOM", "OFF"},
        {"SPKRVOL", "50"},
        {"LCM", "OFF"},
    };

    private final boolean m_comparator;
    private final Map<String, String> m_defaults = new HashMap<String, String>();
    private final Map<String, String> m_values = new LinkedHashMap<String, String>();
    private long m_clockOffset;
    private String m_password = "";
    private final Memory m_codeplug;
    private final Memory m_wildcard = new Memory("WC", NO_WC_ALLOCATED, new byte[0]);
    private byte[] m_mcs = new byte[128];
    private final List<String> m_alarms = new ArrayList<String>();
    private final List<String> m_alarmsExt = new ArrayList<String>();
    private final char[] m_ports = new char[PORTS];
    private int m_forceVote;

    StationState(boolean comparator, byte[] codeplug, String password)
    {
        m_comparator = comparator;
        for (String[] row : DEFAULTS)
        {
            m_defaults.put(row[0], row[1]);
        }
        m_defaults.put("HW_VER", comparator ? "ASTROTAC" : "QUANTAR");
        m_defaults.put("BOX APP", comparator ? "ASTROTAC" : "QUANTAR");
        m_codeplug = new Memory("CP", NO_CP_ALLOCATED, codeplug);
        m_password = password == null ? "" : password;
        for (int i = 0; i < m_mcs.length; i++)
        {
            m_mcs[i] = (byte) (i < 16 ? i + 1 : 0); // a few accounting counters
        }
        if (comparator)
        {
            m_alarms.add("ALARM 1 2005/01/01.12:00:00 2005/01/01.12:30:00 3 AC 1 WL 2 LINK FAILURE");
            m_alarms.add("ALARM 2 2005/01/01.12:05:00 2005/01/01.12:05:00 1 AC 1 PORT 3 AUDIO LOSS");
            m_alarmsExt.add("ALARM 1 2004/12/31.23:00:00 2005/01/01.08:00:00 2 AC POWER FAIL");
        }
        else
        {
            m_alarms.add("ALARM 1 2005/01/01.12:00:00 2005/01/01.12:30:00 3 PA LOW POWER");
            m_alarms.add("ALARM 2 2005/01/01.12:05:00 2005/01/01.12:05:00 1 RX1 SYNTH UNLOCKED");
            m_alarmsExt.add("ALARM 1 2004/12/31.23:00:00 2005/01/01.08:00:00 2 AC POWER FAIL");
        }
        for (int i = 0; i < PORTS; i++)
        {
            m_ports[i] = i < 4 ? '1' : '6'; // ports 1-4 idle, the others disabled
        }
    }

    boolean isComparator()
    {
        return m_comparator;
    }

    // ------------------------------------------------------------------ values

    /** The value stored under key, else the default under key, else under templateKey. */
    synchronized String value(String key, String templateKey)
    {
        String value = m_values.get(key);
        if (value == null)
        {
            value = m_defaults.get(key);
        }
        if (value == null && templateKey != null)
        {
            value = m_defaults.get(templateKey);
        }
        return value;
    }

    String value(String key)
    {
        return value(key, null);
    }

    synchronized void set(String key, String value)
    {
        m_values.put(key, value);
    }

    boolean isOn(String key)
    {
        String value = value(key);
        return value != null && (value.equalsIgnoreCase("ON") || value.equalsIgnoreCase("XMIT"));
    }

    // ------------------------------------------------------------------ clock

    synchronized Date now()
    {
        return new Date(System.currentTimeMillis() + m_clockOffset);
    }

    /** GET TIME: yyyy/MM/dd.HH:mm:ss */
    String time()
    {
        return format("yyyy/MM/dd.HH:mm:ss", now());
    }

    /** yyyy/MM/dd HH:mm:ss */
    String stamp()
    {
        return format("yyyy/MM/dd HH:mm:ss", now());
    }

    synchronized void setDate(String text) throws Refused
    {
        Calendar day = calendar(parse(text, INVALID_DATE, "yyyy/MM/dd"));
        Calendar now = calendar(now());
        now.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        m_clockOffset = now.getTimeInMillis() - System.currentTimeMillis();
    }

    synchronized void setTime(String text) throws Refused
    {
        Calendar time = calendar(parse(text, INVALID_TIME, "HH:mm:ss", "HH:mm"));
        Calendar now = calendar(now());
        now.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        now.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        now.set(Calendar.SECOND, time.get(Calendar.SECOND));
        m_clockOffset = now.getTimeInMillis() - System.currentTimeMillis();
    }

    static Date parse(String text, int error, String... patterns) throws Refused
    {
        for (String pattern : patterns)
        {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text.trim(), position);
            if (date != null && position.getIndex() == text.trim().length())
            {
                return date;
            }
        }
        throw new Refused(error);
    }

    private static String format(String pattern, Date date)
    {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static Calendar calendar(Date date)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    // ------------------------------------------------------------------ status and password

    /** GET STATION_STATUS n: charAt(15) odd = access disabled, charAt(17) 8 = enabled, C = disabled. */
    String status(String which)
    {
        if (!"4".equals(which))
        {
            return "000000000000000000";
        }
        return "000000000000000" + (isOn("ACC_DIS") ? '1' : '0') + '0' + (isOn("STATION_DISABLE") ? 'C' : '8');
    }

    synchronized String getPassword()
    {
        return m_password;
    }

    synchronized boolean hasPassword()
    {
        return m_password.length() > 0;
    }

    synchronized boolean isPassword(String text)
    {
        return hasPassword() && m_password.equalsIgnoreCase(text.trim());
    }

    /** SETPASS old new confirm; NONE stands for no password. */
    synchronized void setPassword(String old, String fresh, String confirm) throws Refused
    {
        String current = m_password.length() == 0 ? "NONE" : m_password;
        if (old == null || !current.equalsIgnoreCase(old))
        {
            throw new Refused(PASSWORD_INCORRECT);
        }
        if (fresh == null || confirm == null || !fresh.equalsIgnoreCase(confirm))
        {
            throw new Refused(PASSWD_NOT_MATCH);
        }
        if (fresh.length() > 16)
        {
            throw new Refused(INVALID_PASSWD_LEN);
        }
        for (char c : fresh.toCharArray())
        {
            if (!Character.isLetterOrDigit(c))
            {
                throw new Refused(INVALID_CHAR_IN_PASSWD);
            }
        }
        m_password = fresh.equalsIgnoreCase("NONE") ? "" : fresh;
    }

    // ------------------------------------------------------------------ memories

    Memory codeplug()
    {
        return m_codeplug;
    }

    Memory wildcard()
    {
        return m_wildcard;
    }

    /** GET CP VER: the 4th word of the codeplug's first line ("RSS CODEPLUG QUANTAR 7.27"). */
    String codeplugVersion()
    {
        byte[] data = m_codeplug.data();
        int end = 0;
        while (end < data.length && data[end] != '\n' && data[end] != '\r')
        {
            end++;
        }
        String[] words = Rules.split(new String(data, 0, end, StandardCharsets.ISO_8859_1));
        return words.length > 3 ? words[3] : "N/A";
    }

    synchronized int mcsSize()
    {
        return m_mcs.length;
    }

    synchronized String readMcs(String start, String end) throws Refused
    {
        return hex(m_mcs, start, end);
    }

    synchronized void clearMcs()
    {
        m_mcs = new byte[m_mcs.length];
    }

    /** RD X start end: the bytes start..end (decimal, inclusive) as upper case hex. */
    static String hex(byte[] data, String start, String end) throws Refused
    {
        int from = decimal(start);
        int to = decimal(end);
        if (from < 0 || to < from || to >= data.length)
        {
            throw new Refused(OUT_OF_RANGE_ARG);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = from; i <= to; i++)
        {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    static int decimal(String text) throws Refused
    {
        try
        {
            return Integer.parseInt(text == null ? "" : text.trim());
        }
        catch (NumberFormatException e)
        {
            throw new Refused(INVALID_DEC_INT);
        }
    }

    /** The codeplug or the wildcard memory, with its staging area for NEW / WR / MOVE / STOP. */
    final class Memory
    {
        private final String m_name;
        private final int m_unallocated;
        private byte[] m_data;
        private byte[] m_staging;
        private String m_isv = STAMP;

        Memory(String name, int unallocated, byte[] data)
        {
            m_name = name;
            m_unallocated = unallocated;
            m_data = data;
        }

        synchronized byte[] data()
        {
            return m_data.clone();
        }

        synchronized int size()
        {
            return m_data.length;
        }

        synchronized String isv()
        {
            return m_isv;
        }

        synchronized String read(String start, String end) throws Refused
        {
            return hex(m_data, start, end);
        }

        synchronized void open(String size) throws Refused
        {
            int bytes = decimal(size);
            if (bytes < 0 || bytes > MAX_MEMORY)
            {
                throw new Refused(OUT_OF_RANGE_ARG);
            }
            m_staging = new byte[bytes];
        }

        /** WR X S3-record: S3, count, 4 address bytes, data, checksum (ones' complement of the sum). */
        synchronized void write(String record) throws Refused
        {
            if (m_staging == null)
            {
                throw new Refused(m_unallocated);
            }
            String text = record == null ? "" : record.trim();
            if (!text.regionMatches(true, 0, "S3", 0, 2))
            {
                throw new Refused(UNSUPPORTED_SREC);
            }
            String digits = text.substring(2);
            if (digits.length() % 2 != 0 || !digits.matches("[0-9A-Fa-f]*"))
            {
                throw new Refused(INVALID_HEX_NUM);
            }
            byte[] bytes = new byte[digits.length() / 2];
            for (int i = 0; i < bytes.length; i++)
            {
                bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
            }
            int count = bytes.length > 0 ? bytes[0] & 0xFF : -1;
            if (count < 5 || count != bytes.length - 1)
            {
                throw new Refused(INVALID_ARG_SIZE);
            }
            int sum = 0;
            for (int i = 0; i < bytes.length - 1; i++)
            {
                sum += bytes[i] & 0xFF;
            }
            if (((~sum) & 0xFF) != (bytes[bytes.length - 1] & 0xFF))
            {
                throw new Refused(INVALID_SREC_CHK);
            }
            long address = ((bytes[1] & 0xFFL) << 24) | ((bytes[2] & 0xFFL) << 16)
                           | ((bytes[3] & 0xFFL) << 8) | (bytes[4] & 0xFFL);
            int length = count - 5;
            if (address + length > m_staging.length)
            {
                throw new Refused(OUT_OF_RANGE_ARG);
            }
            System.arraycopy(bytes, 5, m_staging, (int) address, length);
        }

        /** MOVE X (stamp null: the station's clock) or MOVE X_XL date time. */
        synchronized void move(String date, String time) throws Refused
        {
            if (m_staging == null)
            {
                throw new Refused(m_unallocated);
            }
            String isv = stamp();
            if (date != null)
            {
                parse(date, INVALID_DATE, "yyyy/MM/dd");
                String clock = time == null ? "00:00:00" : time.trim();
                parse(clock, INVALID_TIME, "HH:mm:ss", "HH:mm");
                isv = date.trim() + " " + (clock.length() == 5 ? clock + ":00" : clock);
            }
            m_data = m_staging;
            m_staging = null;
            m_isv = isv;
        }

        synchronized void drop()
        {
            m_staging = null;
        }

        public String toString()
        {
            return m_name + " " + m_data.length + " bytes" + (m_staging != null ? ", staging " + m_staging.length : "");
        }
    }

    // ------------------------------------------------------------------ reports

    synchronized List<String> alarms(boolean external)
    {
        return new ArrayList<String>(external ? m_alarmsExt : m_alarms);
    }

    /** ALARM RD n (the legacy row-by-row read): alarm n, from 1. */
    synchronized String alarm(String number) throws Refused
    {
        int n = decimal(number);
        if (n < 1 || n > m_alarms.size())
        {
            throw new Refused(OUT_OF_RANGE_ARG);
        }
        return m_alarms.get(n - 1);
    }

    synchronized void clearAlarms(boolean external)
    {
        (external ? m_alarmsExt : m_alarms).clear();
    }

    /** LIST_ALL_ALERTS at DEBUG>: the comparator's alert log, ended by DONE. */
    List<String> alerts()
    {
        return Rules.lines("0001 2005/01/01.12:00:00 AC 1 WL 2 LINK FAILURE",
                           "0002 2005/01/01.12:05:00 AC 1 PORT 3 AUDIO LOSS",
                           "0003 2005/01/01.12:10:00 AC 1 WL 2 LINK RESTORED",
                           "DONE");
    }

    // ------------------------------------------------------------------ real-time readings

    private boolean keyed()
    {
        return isOn("PTT");
    }

    /** One reading of MTR kind (TX_PA_P1, RX_P1, RX2_P1, PS_P1, UHSO, WL_P1) as NAME = VALUE lines. */
    synchronized List<String> meter(String kind)
    {
        Map<String, String> m = new LinkedHashMap<String, String>();
        boolean keyed = keyed();
        if (kind.equals("TX_PA_P1"))
        {
            double set = number(value("TX PWR"), 0);
            double power = !keyed ? 0 : set > 0 ? set : number(value("PA ORD_PWR"), 100); // SET TX PWR 0: the rated power
            m.put("TX_PA_ID_A", "TLF1960A");
            m.put("TX_PA_ID_B", "TLF2020A");
            m.put("TX_V_OMNI", "2.50");
            m.put("TX_PA_TEMP", keyed ? "41" : "35");
            m.put("TX_IPA_VF", keyed ? "1.20" : "0.00");
            m.put("TX_DPA_VF", keyed ? "1.45" : "0.00");
            m.put("TX_FPA_VF", keyed ? "2.10" : "0.00");
            m.put("TX_VF", keyed ? "2.80" : "0.00");
            m.put("TX_VR", keyed ? "0.10" : "0.00");
            m.put("TX_PCIC_VCTRL_DIV2", "2.10");
            m.put("TX_SL_LEVEL_SYNTH", "5.50");
            m.put("TX_2PT1_REF_LEVEL", "1.00");
            m.put("TX_PF", String.format(Locale.US, "%.1f", power));
            m.put("TX_PR", String.format(Locale.US, "%.1f", power / 100));
            m.put("TX_VSWR", keyed ? "1.2" : "1.0");
            m.put("EXT_WM_PF", String.format(Locale.US, "%.1f", power * 0.98));
            m.put("EXT_WM_PR", String.format(Locale.US, "%.1f", power / 100));
            m.put("EXT_WM_VSWR", keyed ? "1.2" : "1.0");
            m.put("TX_FPA_I2_A", keyed ? "4.10" : "0.00");
            m.put("TX_FPA_I2_B", keyed ? "4.05" : "0.00");
            m.put("TX_28V", "28.1");
            m.put("TX_14PT2V", "14.2");
            m.put("TX_10PT2V", "10.2");
            m.put("TX_IPA_I", keyed ? "0.45" : "0.00");
            m.put("TX_DPA_I", keyed ? "1.10" : "0.00");
            m.put("PA_FULL", keyed ? "FULL" : "OFF");
            m.put("PA_TEST", isOn("PA TEST") ? "ON" : "OFF");
        }
        else if (kind.equals("RX_P1") || kind.equals("RX2_P1"))
        {
            String rx = kind.equals("RX_P1") ? "RX_" : "RX2_";
            m.put(rx + "ID", "CLN1283A");
            m.put(rx + "APLUS", "14.2");
            m.put(rx + "10V", "10.0");
            m.put(rx + "5V", "5.0");
            m.put(rx + "SL_LO1", "4.5");
            m.put(rx + "SL_LO2", "4.1");
            m.put(rx + "REF_LEVEL", "1.1");
            m.put(rx + "LO1_LOCK", "LOCKED");
            m.put(rx + "INJ_LEVEL", "0.9");
            m.put(rx + "PRE_BIAS", "2.3");
            m.put(rx + "AD_CHK", "PASS");
        }
        else if (kind.equals("PS_P1"))
        {
            m.put("PS_MOD_ID", "CPN1047A");
            m.put("PS_28V", "28.3");
            m.put("PS_14V", "14.2");
            m.put("PS_5V", "5.1");
            m.put("PS_BAT_TEMP", "25");
            m.put("PS_HS_TEMP", "38");
            m.put("PS_BAT_CHR_VOLT", "0.0");
        }
        else if (kind.equals("UHSO"))
        {
            m.put("UHSO_MOD_ID", "CLN1359A");
            m.put("UHSO_14PT2", "14.2");
            m.put("UHSO_10V", "10.0");
            m.put("UHSO_5V", "5.0");
            m.put("UHSO_8V", "8.0");
            m.put("UHSO_OSC_STR", "2.5");
            m.put("UHSO_OSC_FREQ", "2048");
            m.put("UHSO_VTEMP1", "1.8");
            m.put("UHSO_5MHZ_ACT", "1");
        }
        else if (kind.equals("WL_P1"))
        {
            m.put("SC_ID", "CLN1614A");
            m.put("BPN_ID", value("BPN"));
            m.put("WL_ID", "CLN1206A");
            m.put("WL_9PT6V", "9.6");
            m.put("WL_NEG_9PT6V", "-9.6");
        }
        return lines(m);
    }

    /** The front panel (FPM) readings, NAME to VALUE. */
    synchronized Map<String, String> frontPanel()
    {
        Map<String, String> m = new LinkedHashMap<String, String>();
        boolean keyed = keyed();
        m.put("TIME", time());
        m.put("CHN", value("CHN CUR"));
        m.put("RPTR TX FREQ", String.format(Locale.US, "%.4f", number(value("TX FREQ"), 0) / 1e6));
        m.put("RPTR RX FREQ", String.format(Locale.US, "%.4f", number(value("RX FREQ"), 0) / 1e6));
        m.put("TX_LOCK", "ON");
        m.put("RX_LOCK", "ON");
        m.put("PA STATUS", "ENABLED");
        m.put("PA_TEST", isOn("PA TEST") ? "ON" : "OFF"); // before PA_FAIL and PA_FULL, which show the transmitter
        m.put("PA_FAIL", "OFF");
        m.put("PA_FULL", keyed ? "FULL" : "OFF");
        m.put("STN REF STATUS", "ACTIVE");
        m.put("SC STATUS", "ENABLED");
        m.put("RPTR MODE", "VOICE");
        m.put("RPTR ACT MAST", "NO");
        m.put("RX1_ACTIVE", "OFF");
        m.put("RPTR SITE STATUS", isOn("STATION_DISABLE") ? "DISABLED" : "WIDE");
        m.put("AC_ON", "ON");
        m.put("CHN STATUS", isOn("STATION_DISABLE") ? "DISABLED" : isOn("ACC_DIS") ? "ACC_DIS" : "ENABLED");
        m.put("WL_ON", "ON");
        m.put("BOOSTER_FAIL", "OFF");
        m.put("RPTR PIB STATUS", "ENABLE");
        m.put("RPTR WL STATUS", "ENABLE");
        m.put("RPTR TX STATUS", "ENABLE");
        m.put("RPTR RX STATUS", "ENABLE");
        m.put("RPTR DLM STATUS", "ENABLE");
        m.put("SQ", value("SQ"));
        m.put("INTCOM", value("INTCOM"));
        m.put("SPKRVOL", value("SPKRVOL"));
        return m;
    }

    /** What the comparator's local status (LS:) session shows first: aliases, addresses, port states. */
    synchronized List<String> localStatus()
    {
        List<String> lines = new ArrayList<String>();
        for (int port = 1; port <= 4; port++)
        {
            lines.add("AL " + port + " SITE " + port);
            lines.add("HA " + port + " 0" + port);
        }
        for (int group = 1; group <= PORTS / 16; group++)
        {
            lines.add(portStates(group));
        }
        lines.add("VV 1");
        lines.add("FV " + m_forceVote);
        lines.add("LCM " + value("LCM"));
        return lines;
    }

    synchronized List<String> linkDelays()
    {
        List<String> lines = new ArrayList<String>();
        for (int port = 1; port <= 4; port++)
        {
            lines.add("LD " + port + " " + (15 + 5 * port));
        }
        return lines;
    }

    /** FVP n ON/OFF: force vote port n (FV 0: none). */
    synchronized String forceVote(String port, boolean on) throws Refused
    {
        int n = port(port);
        m_forceVote = on ? n : 0;
        return "FV " + m_forceVote;
    }

    /** VDP n ON/OFF: local vote disable of port n; answers the port's group of states. */
    synchronized String voteDisable(String port, boolean on) throws Refused
    {
        int n = port(port);
        m_ports[n - 1] = on ? 'B' : '1';
        return portStates((n - 1) / 16 + 1);
    }

    private int port(String text) throws Refused
    {
        int n = decimal(text);
        if (n < 1 || n > PORTS)
        {
            throw new Refused(OUT_OF_RANGE_ARG);
        }
        return n;
    }

    private String portStates(int group)
    {
        return "S" + group + " " + new String(m_ports, (group - 1) * 16, 16);
    }

    static List<String> lines(Map<String, String> readings)
    {
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, String> e : readings.entrySet())
        {
            lines.add(e.getKey() + " = " + e.getValue());
        }
        return lines;
    }

    static double number(String text, double otherwise)
    {
        try
        {
            return Double.parseDouble(text);
        }
        catch (RuntimeException e)
        {
            return otherwise;
        }
    }
}
