/*
 * Builds a log4j configuration as a Properties object that sends ERROR-level and higher messages
 * from the root logger to a rolling file, rss.log, in the program data directory.
 */
package rss.gui.shell;

import java.util.Properties;

import rss.util.RssCommonProperties;

public class RssLogProperties extends Properties {

    private static final String ROOTLOGGER = "ERROR, FileApp";
    private static final String APPENDER = "org.apache.log4j.RollingFileAppender";
    /**
     * Resolved once, when the class loads.
     */
    private static final String APPENDER_FILE = RssCommonProperties.getProgramDataDir() + java.io.File.separator + "rss.log";
    private static final String APPENDER_APPEND = "true";
    /**
     * With ten backups, the logs stay within about eleven files of roughly 10 MB each.
     */
    private static final String APPENDER_MAX_FILE_SIZE = "10000KB";
    private static final String APPENDER_MAX_BACKUP_INDEX = "10";
    private static final String LAYOUT =
            "org.apache.log4j.PatternLayout";
    private static final String LAYOUT_CONVERSION_PATTERN =
            "%d [%t] %p %c %x - %m%n";


    public RssLogProperties() {
        super();
        setProperty("log4j.rootLogger", ROOTLOGGER);
        setProperty("log4j.appender.FileApp", APPENDER);
        setProperty("log4j.appender.FileApp.File", APPENDER_FILE);
        setProperty("log4j.appender.FileApp.Append", APPENDER_APPEND);
        setProperty("log4j.appender.FileApp.MaxFileSize", APPENDER_MAX_FILE_SIZE);
        setProperty("log4j.appender.FileApp.MaxBackupIndex", APPENDER_MAX_BACKUP_INDEX);
        setProperty("log4j.appender.FileApp.layout", LAYOUT);
        setProperty("log4j.appender.FileApp.layout.ConversionPattern", LAYOUT_CONVERSION_PATTERN);
    }
}
