package rss.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.Timer;

import org.apache.log4j.Logger;

/**
 *  Object responsible for collecting the garbage allocated
 *  by the RSS application.
 *
 */
public class GarbageCollector implements Runnable, ActionListener, RssConstants
{
    /*
     *  Default frequency that the GarbageCollector checks on the number of
     *  free and total memory.  ( 5 minutes )
     */
    private static final int DEFAULT_GC_FREQUENCY = 1000 * 60 * 5;

    /*
     *  Lower bound for number of free bytes in the JVM
     */
    private static final long DEFAULT_FREE_MEM_THRESHOLD = 5120000;

    /*
     *  Upper bound for number of total bytes in the JVM
     */
    private static final long DEFAULT_TOT_MEM_THRESHOLD = 25600000;

    /*
     * Number of milliseconds between checks
     */
    private static int GC_FREQUENCY = DEFAULT_GC_FREQUENCY;

    private static long GC_FREE_MEM_THRESHOLD = DEFAULT_FREE_MEM_THRESHOLD;

    private static long GC_TOT_MEM_THRESHOLD = DEFAULT_TOT_MEM_THRESHOLD;

    /*
     *  Logger object
     */
    private static Logger m_logger = Logger.getLogger(GarbageCollector.class.getName());

    /*
     *  Properties:
     */
    private static final Properties c_gcProperties = new Properties();
    private static final String m_gcPropertiesFile = "GarbageCollector.properties";

    private static File propertyfile = new File(RssCommonProperties.getProgramFilesDir() + File.separator + m_gcPropertiesFile);

    private static GarbageCollector c_gc = new GarbageCollector();

    private Thread m_gcThread;

    private boolean m_runGC = true;

    private Timer m_timer;

    protected GarbageCollector()
    {
        if (m_logger.isDebugEnabled())
        {
            m_logger.debug("Garbage Collector constructor");
        }

        try
        {
            // Try and open up properties file:
            if (propertyfile.exists())
            {
                FileInputStream appPropStream = new FileInputStream(propertyfile);
                c_gcProperties.load(appPropStream);
                // Now take all of the properties and set them into the system:
                Enumeration propEnum = c_gcProperties.propertyNames();
                while (propEnum.hasMoreElements())
                {
                    String propName = propEnum.nextElement().toString();
                    System.setProperty(propName, c_gcProperties.get(propName).toString());
                }
            } // File Exists...
        }
        catch (IOException e)
        {
            if (m_logger.isDebugEnabled())
            {
                m_logger.debug("Could not load GarbageCollector properties file: " + m_gcPropertiesFile);
            }
            return;
        }
        finally
        {
            // Read the system properties:
            GC_FREQUENCY = Integer.getInteger("rss.util.gcFreq", DEFAULT_GC_FREQUENCY);
            GC_FREE_MEM_THRESHOLD = Long.getLong("rss.util.gcFreeMemThres", DEFAULT_FREE_MEM_THRESHOLD);
            GC_TOT_MEM_THRESHOLD = Long.getLong("rss.util.gcTotalMemThres", DEFAULT_TOT_MEM_THRESHOLD);

            // Initialize the GC thread:
            m_gcThread = new Thread(this);
        } // Finally
    } // Constructor

    @Override
    public void finalize()
    {
        m_runGC = false;
        m_timer.stop();
    }

    /**
     *  return this objects singleton instance
     */
    public static GarbageCollector getInstance()
    {
        return c_gc;
    } // getInstance()

    /**
     *  Start the GarbageCollector
     */
    public void start()
    {
        if (m_logger.isDebugEnabled())
        {
            m_logger.debug("Starting Garbage Collection");
        } // if

        m_runGC = true;
        m_gcThread.start();
    } // start()

    /**
     *  Stop the GarbageCollector
     */
    public void stop()
    {
        if (m_logger.isDebugEnabled())
        {
            m_logger.debug("Stopping Garbage Collection");
        } // if

        m_runGC = false;
    } // stop()

    /**
     *  The main method that runs in a
     *  seperate thread.  Checks against
     *  the free and tot memory thresholds and
     *  salvages the allotted garbage.
     */
    public void run()
    {
        if (m_logger.isDebugEnabled())
        {
            m_logger.debug("Garbage Collection thread running!");
        } // if

        m_timer = new Timer(GC_FREQUENCY, this);
        while (m_runGC)
        {
            // Check against the current amount of free memory:
            long freeMemory = Runtime.getRuntime().freeMemory();
            long totalMemory = Runtime.getRuntime().totalMemory();

            if (m_logger.isDebugEnabled())
            {
                m_logger.debug("Total memory in JVM: " + totalMemory);
                m_logger.debug("Amount of memory currently free: " + freeMemory);
            } // if

            if ((freeMemory <= GC_FREE_MEM_THRESHOLD) || (totalMemory >= GC_TOT_MEM_THRESHOLD))
            {
                if (m_logger.isDebugEnabled())
                {
                    m_logger.debug("Salvaging memory ...");
                } // if

                // Garbage Collect:
                System.gc();

                long freeMemoryAfterGC = Runtime.getRuntime().freeMemory();
                if (m_logger.isDebugEnabled())
                {
                    m_logger.debug("New free memory amount: " + freeMemoryAfterGC);
                } // if
            } // If below free threshold or
            // above total threshold ...

            // Put this thread to sleep until
            // the timer notifies it again:
            synchronized (this)
            {
                try
                {
                    m_timer.restart();
                    wait();
                } // try
                catch (Exception e)
                {
                    e.printStackTrace();
                } // catch
            } // synchronized
        } // while
    } // run()

    /**
     *  Called by the timer.
     *
     */
    public void actionPerformed(ActionEvent e)
    {
        if (m_logger.isDebugEnabled())
        {
            m_logger.debug("Received timer notification");
        }

        synchronized (this)
        {
            notify();
        }
    }
} // GarbageCollector
