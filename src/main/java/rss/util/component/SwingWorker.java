package rss.util.component;

import javax.swing.SwingUtilities;

/**
 * Runs a long task on a thread of its own, then, when it is done, its finishing
 * part on the event dispatching thread.
 */
public abstract class SwingWorker
{
    private Thread m_thread;

    /**
     * The task, run on the worker thread.
     *
     * @return the task's result
     */
    public abstract Object construct();

    /**
     * Run on the event dispatching thread after construct() returns.
     */
    protected void finished()
    {
    }

    /**
     * Starts the task on its worker thread.
     */
    public void start()
    {
        final Runnable doFinished = new Runnable()
        {
            public void run()
            {
                finished();
            }
        };
        Runnable doConstruct = new Runnable()
        {
            public void run()
            {
                try
                {
                    construct();
                }
                finally
                {
                    synchronized (SwingWorker.this)
                    {
                        m_thread = null;
                    }
                }
                SwingUtilities.invokeLater(doFinished);
            }
        };
        Thread thread = new Thread(doConstruct);
        synchronized (this)
        {
            m_thread = thread;
        }
        thread.start();
    }

    /**
     * Interrupts the worker thread, if the task is still running.
     */
    public synchronized void interrupt()
    {
        if (m_thread != null)
        {
            m_thread.interrupt();
        }
    }
}
