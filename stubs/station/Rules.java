/*
 * Stand-in for the Quantar base station / AstroTAC comparator (the device), not the
 * device's own software: it lets the program's own serial code run on a machine that
 * has no station.
 *
 * The console commands the stand-in knows are the rows of the program's own table,
 * rss.comm.protocol.ascii.AsciiCmdsRulesTable.ASCII_CMDS_RULES_TABLE.
 */
package station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rss.comm.protocol.ascii.AsciiCmdsRulesTable;

/**
 * Matches a received console line against the rows of the program's command table.
 * A row is {key, command with [%s], reply template or null, prompt before, prompt after}.
 */
final class Rules
{
    static final String VALUE = "[%s]";

    /** One row of the program's table. */
    static final class Rule
    {
        final int m_key;
        final String[] m_words;
        final String m_reply;
        final String m_before;
        final String m_after;
        final int m_literals;

        Rule(Object[] row)
        {
            m_key = ((Integer) row[0]).intValue();
            m_words = split((String) row[1]);
            m_reply = (String) row[2];
            m_before = (String) row[3];
            m_after = (String) row[4];
            int literals = 0;
            for (String word : m_words)
            {
                if (!VALUE.equals(word))
                {
                    literals++;
                }
            }
            m_literals = literals;
        }

        /** The command's words from index from on, joined by one space, upper case ("[%s]" kept). */
        String words(int from)
        {
            return join(m_words, from, m_words.length).toUpperCase().replace("[%S]", VALUE);
        }

        boolean changesPrompt()
        {
            return !m_before.equals(m_after);
        }

        public String toString()
        {
            return m_key + " " + join(m_words, 0, m_words.length);
        }
    }

    /** A received line bound to a row: the line's words and what each [%s] of the command took. */
    static final class Match
    {
        final Rule m_rule;
        final String[] m_words;
        final List<String> m_params;

        Match(Rule rule, String[] words, List<String> params)
        {
            m_rule = rule;
            m_words = words;
            m_params = params;
        }

        /** The received words from index from on, joined by one space, upper case. */
        String words(int from)
        {
            return join(m_words, from, m_words.length).toUpperCase();
        }

        String param(int i)
        {
            return i < m_params.size() ? m_params.get(i) : null;
        }

        /** The template's first word (GET, SET, AL, ...), upper case. */
        String verb()
        {
            return m_rule.m_words[0].toUpperCase();
        }
    }

    private final List<Rule> m_rules = new ArrayList<Rule>();

    Rules()
    {
        for (Object[] row : AsciiCmdsRulesTable.ASCII_CMDS_RULES_TABLE)
        {
            if (((String) row[1]).trim().length() > 0) // the empty command (22500) is a bare CR
            {
                m_rules.add(new Rule(row));
            }
        }
    }

    /**
     * The row that the line matches at this prompt (null: at any prompt). Literal words
     * compare without case; [%s] takes one word, the last [%s] the rest of the line.
     * The row with the most literal words wins, then the first in the table.
     */
    Match match(String line, String prompt)
    {
        String[] words = split(line);
        Match best = null;
        for (Rule rule : m_rules)
        {
            if (prompt != null && !rule.m_before.equals(prompt))
            {
                continue;
            }
            List<String> params = bind(rule.m_words, words);
            if (params != null && (best == null || rule.m_literals > best.m_rule.m_literals))
            {
                best = new Match(rule, words, params);
            }
        }
        return best;
    }

    /**
     * What the [%s] of template take from words, or null if they do not match. A [%s]
     * takes one word or more (a value may hold a space: SWDL mode "2024/01/01 12:00" SLIP
     * 9600), as few as the words after it allow; the last [%s] takes the rest.
     */
    private static List<String> bind(String[] template, String[] words)
    {
        List<String> params = new ArrayList<String>();
        return bind(template, 0, words, 0, params) ? params : null;
    }

    private static boolean bind(String[] template, int t, String[] words, int w, List<String> params)
    {
        if (t == template.length)
        {
            return w == words.length;
        }
        if (w == words.length)
        {
            return false;
        }
        if (!VALUE.equals(template[t]))
        {
            return template[t].equalsIgnoreCase(words[w]) && bind(template, t + 1, words, w + 1, params);
        }
        int last = t == template.length - 1 ? words.length : words.length - (template.length - t - 1);
        for (int end = t == template.length - 1 ? words.length : w + 1; end <= last; end++)
        {
            params.add(join(words, w, end));
            if (bind(template, t + 1, words, end, params))
            {
                return true;
            }
            params.remove(params.size() - 1);
        }
        return false;
    }

    static String[] split(String text)
    {
        String trimmed = text.trim();
        return trimmed.length() == 0 ? new String[0] : trimmed.split("\\s+");
    }

    static String join(String[] words, int from, int to)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++)
        {
            if (sb.length() > 0)
            {
                sb.append(' ');
            }
            sb.append(words[i]);
        }
        return sb.toString();
    }

    static List<String> lines(String... lines)
    {
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, lines);
        return list;
    }
}
