package rss.gui.shell;

import org.apache.log4j.Logger;

/**
 * The thread group of the RSS worker threads. An exception that a worker does not
 * catch is written to the log.
 */
public class RssThreadGroup extends ThreadGroup
{
    private static Logger log = Logger.getLogger(RssThreadGroup.class.getName());

    public RssThreadGroup(String name)
    {
        super(name);
    }

    public void uncaughtException(Thread thread, Throwable exception)
    {
        log.fatal("Uncaught exception in thread [" + thread.getName() + "].", exception);
    }
}
