/*
 * Stand-in for the Quantar base station / AstroTAC comparator (the device), not the
 * device's own software: it lets the program's own serial code run on a machine that
 * has no station.
 *
 * The station's console as the program sees it on the wire: prompts, echo, the password
 * login, the commands of the program's table, and the real-time (metering, front panel,
 * local status) streams.
 */
package station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

import station.StationState.Refused;

/**
 * One console session: it starts at the main prompt with echo on for each connection
 * (and each modem call). Each reply goes out in one write:
 * [echo CR LF] reply lines, each ended by CR LF (a lone CR LF if there are none), prompt.
 */
final class Console
{
    static final String MAIN = "]-O";
    static final String LS = "LS:";
    static final String PASSWORD = "Password:";

    private static Logger log = Logger.getLogger(Console.class.getName());
    private static final long STREAM_PERIOD_MS = 1000;
    private static final long LOCAL_STATUS_DELAY_MS = 500;

    /** What a handler returns when it wrote the reply lines itself. */
    private static final String WRITTEN = new String("written");
    /** What a handler returns when it started a stream: no prompt follows. */
    private static final String STREAMING = new String("streaming");

    /** Commands only a comparator knows; a Quantar answers ?(12). */
    private static final String[] COMPARATOR_ONLY = {"GET OC", "GET CM_MODE", "GET CM_NUM", "DOLS", "DODEBUG", "SET SC_FAN"};
    private static final List<String> ALIGN_VERBS = Arrays.asList("RD", "UP", "DN", "WR", "RD_REF", "WR_REF");
    /** Alignment commands that key the transmitter up on their test frequency. */
    private static final List<String> KEYING = Arrays.asList("AL TXDEV GO F1", "AL TXDEV GO F2", "AL TXDEV GO F3",
                                                             "AL TXDEV GO F4", "AL REFMOD F5", "AL REFMOD F6");

    private final StationSim m_sim;
    private final StationState m_state;
    private final Link m_link;
    private String m_prompt = MAIN;
    private boolean m_echo = true;
    private boolean m_locked;
    private String m_held;
    private ScheduledFuture<?> m_stream;
    private int m_streamNumber;
    private final Map<String, String> m_shown = new HashMap<String, String>();
    private boolean m_closed;

    Console(StationSim sim, Link link)
    {
        m_sim = sim;
        m_state = sim.state();
        m_link = link;
        m_locked = m_state.hasPassword();
    }

    synchronized String prompt()
    {
        return m_locked ? PASSWORD : m_prompt;
    }

    synchronized void close()
    {
        m_closed = true;
        stopStream();
    }

    /** One line from the client, without its CR (LFs are dropped before). */
    synchronized void line(String raw)
    {
        if (m_closed)
        {
            return;
        }
        StationFtp ftp = m_sim.ftp();
        if (ftp != null)
        {
            ftp.consoleUsed();
            if (!StationFtp.NORMAL.equals(m_state.value(StationFtp.MODE)))
            {
                return; // in flash mode the line carries SLIP, and while it resets nothing answers
            }
        }
        String text = raw.trim();
        if (m_locked)
        {
            login(text);
            return;
        }
        String echo = m_echo ? raw : "";
        if (m_held != null)
        {
            // the command that asked for the password goes through on the line after it
            String held = m_held;
            m_held = null;
            if (text.length() == 0)
            {
                text = held;
            }
        }
        if (text.length() == 0)
        {
            m_link.send("\r\n" + m_prompt);
            return;
        }
        Integer fault = m_sim.fault(text);
        if (fault != null)
        {
            if (fault.intValue() != StationSim.MUTE)
            {
                error(echo, fault.intValue());
            }
            return;
        }
        String[] words = Rules.split(text);
        if (words[0].equalsIgnoreCase("PCTL"))
        {
            echoControl(echo, words);
            return;
        }
        Rules.Match match = m_sim.rules().match(text, m_prompt);
        if (match == null || !supported(match))
        {
            error(echo, StationState.INVALID_ARG);
            return;
        }
        try
        {
            List<String> lines = new ArrayList<String>();
            String value = answer(match, lines);
            if (value != WRITTEN && value != STREAMING && match.m_rule.m_reply != null)
            {
                String filled = fill(match, value);
                if (filled != null)
                {
                    lines.add(filled);
                }
            }
            if (match.m_rule.changesPrompt())
            {
                enter(match.m_rule.m_after);
            }
            reply(echo, lines, value != STREAMING);
        }
        catch (Refused refused)
        {
            error(echo, refused.m_code);
        }
    }

    /**
     * While a password is set and not yet given: the password unlocks the console; a
     * command waits for it and goes through on the next empty line; an empty line asks
     * for the password; anything else is a wrong password, refused with ?(76)
     * (PASSWORD_INCORRECT) and asked again. Nothing is echoed.
     */
    private void login(String text)
    {
        if (m_state.isPassword(text))
        {
            m_locked = false;
            log.info("password accepted");
            m_link.send("\r\n");
        }
        else if (text.length() == 0)
        {
            m_link.send("\r\n" + PASSWORD);
        }
        else if (m_sim.rules().match(text, null) != null)
        {
            m_held = text;
            m_link.send("\r\n" + PASSWORD);
        }
        else
        {
            log.info("wrong password");
            m_link.send("?(" + StationState.PASSWORD_INCORRECT + ")\r\n" + PASSWORD);
        }
    }

    private void echoControl(String echo, String[] words)
    {
        if (words.length == 3 && words[1].equalsIgnoreCase("-ECHO")
            && (words[2].equalsIgnoreCase("ON") || words[2].equalsIgnoreCase("OFF")))
        {
            m_echo = words[2].equalsIgnoreCase("ON");
            reply(echo, new ArrayList<String>(), true);
        }
        else
        {
            error(echo, StationState.INVALID_ARG);
        }
    }

    private boolean supported(Rules.Match match)
    {
        String command = match.m_rule.words(0) + " ";
        for (String only : COMPARATOR_ONLY)
        {
            if (!m_state.isComparator() && command.startsWith(only + " "))
            {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ commands

    /**
     * Carries out a matched command. Returns the value for the reply's [%s] (null: none),
     * WRITTEN when the reply lines are in lines, or STREAMING when a stream started.
     */
    private String answer(Rules.Match m, List<String> lines) throws Refused
    {
        String verb = m.verb();
        String[] w = m.m_words;
        if (verb.equals("GET"))
        {
            return get(m, lines);
        }
        if (verb.equals("SET"))
        {
            return set(m);
        }
        if (verb.equals("RC"))
        {
            return store(m, 2); // RC SET PTT XMIT, RC SET PA TEST ON
        }
        if (verb.equals("FP"))
        {
            return store(m, w[1].equalsIgnoreCase("SET") ? 2 : 1); // FP SQ v, FP CHN n, FP SET IR_RPTR ENABLE
        }
        if (verb.equals("AL"))
        {
            return align(m);
        }
        if (verb.equals("KEYUP") || verb.equals("DEKEY"))
        {
            m_state.set("PTT", verb.equals("KEYUP") ? "XMIT" : "OFF");
            return null;
        }
        if (verb.equals("RD"))
        {
            if (w[1].equalsIgnoreCase("MCS"))
            {
                return m_state.readMcs(m.param(0), m.param(1));
            }
            return memory(w[1]).read(m.param(0), m.param(1));
        }
        if (verb.equals("NEW"))
        {
            memory(w[1]).open(m.param(0));
            return null;
        }
        if (verb.equals("WR"))
        {
            memory(w[1]).write(m.param(0));
            return null;
        }
        if (verb.equals("MOVE"))
        {
            String area = w[1].toUpperCase();
            memory(area.replace("_XL", "")).move(m.param(0), m.param(1));
            return null;
        }
        if (verb.equals("STOP"))
        {
            if (w.length == 1)
            {
                stopStream(); // the metering or front panel stream at RAP:
            }
            else
            {
                memory(w[1]).drop();
            }
            return null;
        }
        if (verb.equals("CLEAR"))
        {
            m_state.clearMcs();
            return null;
        }
        if (verb.equals("MTR") || verb.equals("FPM"))
        {
            String kind = verb.equals("MTR") ? w[1].toUpperCase() : "FPM";
            startStream(kind);
            lines.addAll(readings(kind));
            return STREAMING;
        }
        if (verb.equals("ALARM") || verb.equals("ALARM_EXT"))
        {
            boolean external = verb.equals("ALARM_EXT");
            if (w[1].equalsIgnoreCase("CLEAR"))
            {
                m_state.clearAlarms(external);
                return null;
            }
            if (w.length > 2)
            {
                return m_state.alarm(m.param(0)); // ALARM RD n
            }
            lines.addAll(m_state.alarms(external));
            return WRITTEN;
        }
        if (verb.equals("LIST_ALL_ALERTS"))
        {
            lines.addAll(m_state.alerts());
            return WRITTEN;
        }
        if (verb.equals("LCM"))
        {
            m_state.set("LCM", w[1].toUpperCase());
            return null;
        }
        if (verb.equals("FVP") || verb.equals("VDP"))
        {
            boolean on = w[2].equalsIgnoreCase("ON");
            lines.add(verb.equals("FVP") ? m_state.forceVote(m.param(0), on) : m_state.voteDisable(m.param(0), on));
            return WRITTEN;
        }
        if (verb.equals("SETPASS"))
        {
            m_state.setPassword(m.param(0), m.param(1), m.param(2));
            return null;
        }
        if (verb.equals("RESTART"))
        {
            return "RESTARTING";
        }
        if (verb.equals("CHECK") && !m.param(0).equals(m_state.value("BPN")))
        {
            throw new Refused(StationState.INVALID_ARG); // CHECK ID: not this backplane
        }
        if (verb.equals("SWDL") && m_sim.ftp() != null)
        {
            // SWDL mode date time SLIP baud: the timestamp, then flash mode (SLIP on the line)
            m_sim.ftp().swdlFromConsole(m.param(1));
            m_state.set(StationFtp.MODE, StationFtp.FLASH);
        }
        // DORSS, EXIT, RESET, CHECK ID, SWDL, ...: nothing to do but answer the row's reply
        return m_state.value(m.words(0), m.m_rule.words(0));
    }

    private String get(Rules.Match m, List<String> lines) throws Refused
    {
        String key = m.words(1);
        if (key.equals("TIME"))
        {
            return m_state.time();
        }
        if (key.startsWith("STATION_STATUS"))
        {
            return m_state.status(m.m_words[2]);
        }
        if (key.equals("CP SIZE") || key.equals("WC SIZE"))
        {
            return Integer.toString(memory(m.m_words[1]).size());
        }
        if (key.equals("MCS SIZE"))
        {
            return Integer.toString(m_state.mcsSize());
        }
        if (key.equals("CP ISV"))
        {
            return m_state.codeplug().isv();
        }
        if (key.equals("CP VER"))
        {
            return m_state.codeplugVersion();
        }
        if (key.equals("STATE PASS"))
        {
            return m_state.hasPassword() ? "ENABLED" : "DISABLED";
        }
        if (key.equals("PA ON"))
        {
            return m_state.isOn("PTT") ? "ACTIVE" : "INACTIVE";
        }
        if (key.equals("LD"))
        {
            lines.addAll(m_state.linkDelays());
            return WRITTEN;
        }
        return m_state.value(key, m.m_rule.words(1));
    }

    private String set(Rules.Match m) throws Refused
    {
        String what = m.m_words[1].toUpperCase();
        if (what.equals("DATE"))
        {
            m_state.setDate(m.param(0));
            return null;
        }
        if (what.equals("TIME"))
        {
            m_state.setTime(m.param(0));
            return null;
        }
        if (what.equals("ECHO"))
        {
            m_echo = m.m_words[2].equalsIgnoreCase("ON");
            return null;
        }
        String value = store(m, 1);
        // the comparator answers the fan commands with its prompt alone: any text is an error message
        return what.equals("SC_FAN") ? null : value;
    }

    /**
     * Stores the command's value (its last word, or what its last [%s] took) under the
     * words from index from up to it, as GET reads them back: SET ADDR IP v → "ADDR IP".
     */
    private String store(Rules.Match m, int from)
    {
        String[] w = m.m_words;
        String[] template = m.m_rule.m_words;
        String key;
        String value;
        if (Rules.VALUE.equals(template[template.length - 1]))
        {
            key = Rules.join(w, from, template.length - 1);
            value = m.param(m.m_params.size() - 1);
        }
        else if (w.length - from >= 2)
        {
            key = Rules.join(w, from, w.length - 1);
            value = w[w.length - 1];
        }
        else
        {
            key = Rules.join(w, from, w.length);
            value = "ON";
        }
        key = key.toUpperCase();
        if (key.equals("CHN"))
        {
            key = "CHN CUR"; // FP CHN n changes the channel that GET CHN CUR reads
        }
        m_state.set(key, value);
        return value;
    }

    /**
     * The alignment families AL X ... RD / UP n / DN n / WR v... keep a value under
     * "AL X" (plus the literal words after the verb, e.g. AL RXWL C1 1KHZ).
     * Other AL commands are actions or reads of their own (AL PEND NOREF).
     */
    private String align(Rules.Match m) throws Refused
    {
        String[] w = m.m_words;
        String[] template = m.m_rule.m_words;
        int verbAt = 1;
        while (verbAt < w.length && !ALIGN_VERBS.contains(w[verbAt].toUpperCase()))
        {
            verbAt++;
        }
        if (verbAt == w.length)
        {
            String command = m.words(0);
            if (command.contains("KEYUP") || command.contains("DEKEY") || KEYING.contains(m.m_rule.words(0)))
            {
                m_state.set("PTT", command.contains("DEKEY") ? "OFF" : "XMIT");
            }
            return m_state.value(command, m.m_rule.words(0));
        }
        StringBuilder key = new StringBuilder(Rules.join(w, 0, verbAt).toUpperCase());
        List<String> values = new ArrayList<String>();
        for (int i = verbAt + 1; i < w.length; i++)
        {
            boolean literal = i < template.length && !Rules.VALUE.equals(template[i]);
            if (literal && !isNumber(w[i]))
            {
                key.append(' ').append(w[i].toUpperCase());
            }
            else
            {
                values.add(w[i]);
            }
        }
        String name = key.toString();
        String verb = w[verbAt].toUpperCase();
        if (verb.startsWith("RD"))
        {
            return m_state.value(name);
        }
        if (verb.startsWith("WR"))
        {
            String value = Rules.join(values.toArray(new String[0]), 0, values.size());
            m_state.set(name, value);
            return value;
        }
        int step = values.isEmpty() ? 1 : StationState.decimal(values.get(0));
        long current = Math.round(StationState.number(m_state.value(name), 0));
        m_state.set(name, Long.toString(verb.equals("UP") ? current + step : current - step));
        return null;
    }

    private StationState.Memory memory(String area) throws Refused
    {
        if (area.equalsIgnoreCase("CP"))
        {
            return m_state.codeplug();
        }
        if (area.equalsIgnoreCase("WC"))
        {
            return m_state.wildcard();
        }
        throw new Refused(StationState.INVALID_ARG);
    }

    private static boolean isNumber(String word)
    {
        return word.matches("-?[0-9.]+");
    }

    /**
     * The row's reply template with its [%s] filled: those before the "=" repeat the
     * command's values in order (OC [%s] SW VER = ...), those after it take the words of
     * value, the last one the rest. A lone [%s] is the whole value.
     */
    private static String fill(Rules.Match m, String value)
    {
        String template = m.m_rule.m_reply;
        if (template.trim().length() == 0)
        {
            return null;
        }
        if (template.trim().equals(Rules.VALUE))
        {
            return value;
        }
        int equals = template.indexOf('=');
        String left = equals < 0 ? "" : template.substring(0, equals + 1);
        String right = equals < 0 ? template : template.substring(equals + 1);
        StringBuilder sb = new StringBuilder();
        String[] pieces = left.split("\\[%s\\]", -1);
        for (int i = 0; i < pieces.length; i++)
        {
            sb.append(pieces[i]);
            if (i < pieces.length - 1)
            {
                sb.append(m.param(i) != null ? m.param(i) : "0");
            }
        }
        String[] words = value == null ? new String[0] : Rules.split(value);
        pieces = right.split("\\[%s\\]", -1);
        int slots = pieces.length - 1;
        for (int i = 0; i < pieces.length; i++)
        {
            sb.append(pieces[i]);
            if (i < slots)
            {
                String word = i < slots - 1 ? (i < words.length ? words[i] : null)
                                            : (i < words.length ? Rules.join(words, i, words.length) : null);
                sb.append(word != null ? word : "0");
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ sessions and streams

    private void enter(String prompt)
    {
        stopStream(); // leaving a real-time session ends its stream
        m_prompt = prompt;
        if (LS.equals(prompt))
        {
            // the local status session shows the comparator's ports once the program listens
            final int number = ++m_streamNumber;
            m_stream = m_sim.timer().schedule(new Runnable()
            {
                public void run()
                {
                    tick(number, null);
                }
            }, LOCAL_STATUS_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void startStream(final String kind)
    {
        stopStream();
        m_shown.clear();
        final int number = ++m_streamNumber;
        m_stream = m_sim.timer().scheduleAtFixedRate(new Runnable()
        {
            public void run()
            {
                tick(number, kind);
            }
        }, STREAM_PERIOD_MS, STREAM_PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void tick(int number, String kind)
    {
        if (m_closed || m_stream == null || number != m_streamNumber)
        {
            return;
        }
        List<String> lines = kind == null ? m_state.localStatus() : readings(kind);
        if (!lines.isEmpty())
        {
            reply("", lines, false);
        }
    }

    private void stopStream()
    {
        if (m_stream != null)
        {
            m_stream.cancel(false);
            m_stream = null;
        }
        m_streamNumber++;
    }

    /**
     * One reading of a stream; the front panel sends only what changed since the last one,
     * then each alarm not shown yet as ALARM = first last count message.
     */
    private List<String> readings(String kind)
    {
        if (!kind.equals("FPM"))
        {
            return m_state.meter(kind);
        }
        Map<String, String> changed = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : m_state.frontPanel().entrySet())
        {
            if (!e.getValue().equals(m_shown.get(e.getKey())))
            {
                changed.put(e.getKey(), e.getValue());
                m_shown.put(e.getKey(), e.getValue());
            }
        }
        List<String> lines = StationState.lines(changed);
        for (String alarm : m_state.alarms(false))
        {
            String[] words = Rules.split(alarm); // ALARM n first last count message
            String key = words[0] + " " + words[1];
            String value = Rules.join(words, 2, words.length);
            if (!value.equals(m_shown.get(key)))
            {
                m_shown.put(key, value);
                lines.add("ALARM = " + value);
            }
        }
        return lines;
    }

    // ------------------------------------------------------------------ output

    private void reply(String echo, List<String> lines, boolean prompt)
    {
        StringBuilder sb = new StringBuilder();
        if (echo.trim().length() > 0)
        {
            sb.append(echo).append("\r\n");
        }
        for (String line : lines)
        {
            sb.append(line).append("\r\n");
        }
        if (prompt)
        {
            if (lines.isEmpty())
            {
                sb.append("\r\n");
            }
            sb.append(m_prompt);
        }
        if (sb.length() > 0)
        {
            m_link.send(sb.toString());
        }
    }

    private void error(String echo, int code)
    {
        reply(echo, Rules.lines("?(" + code + ")"), true);
    }
}
