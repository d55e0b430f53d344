package rss.audit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import rss.util.RssConstants;

/**
 * The audit trail of RSS. Each entry carries an audit level (the AUDIT_* values of
 * RssConstants, where a smaller number is a more serious entry), the file or object
 * it comes from and its message; it is written to the log through log4j.
 */
public class Audit implements RssConstants
{
    private static Logger log = Logger.getLogger(Audit.class.getName());

    private Audit()
    {
    }

    /**
     * Writes an audit entry.
     *
     * @param level one of the AUDIT_* levels of RssConstants
     * @param source the file or object that writes the entry
     * @param message the entry
     */
    public static void audit(int level, String source, String message)
    {
        Level logLevel;
        if (level <= AUDIT_FATAL_EXCEPTION)
        {
            logLevel = Level.ERROR;
        }
        else if (level <= AUDIT_NONFATAL_EXCEPTION)
        {
            logLevel = Level.WARN;
        }
        else
        {
            logLevel = Level.DEBUG;
        }
        if (log.isEnabledFor(logLevel))
        {
            log.log(logLevel, "[" + level + "] " + source + ": " + message);
        }
    }

    /**
     * Writes an error entry.
     *
     * @param source the file or object that writes the entry
     * @param message the error
     */
    public static void error(String source, String message)
    {
        log.error(source + ": " + message);
    }
}
