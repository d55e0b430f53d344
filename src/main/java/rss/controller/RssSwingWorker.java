package rss.controller;

import java.awt.Component;

import org.apache.log4j.Logger;

import rss.gui.shell.GlassPane;
import rss.util.component.SwingWorker;

/**
 * Runs the non UI part of a task off the event dispatching thread, then its UI
 * part on it. While the task runs, the user's input to the given component's
 * window can be blocked by a glass pane with the wait cursor.
 */
public abstract class RssSwingWorker extends SwingWorker
{
    private static Logger log = Logger.getLogger(RssSwingWorker.class.getName());

    private Component m_component;
    private boolean m_blockInput;
    private GlassPane m_glassPane;

    /**
     * @param component the component whose window is blocked while the task runs
     */
    public RssSwingWorker(Component component)
    {
        this(component, true);
    }

    /**
     * @param component the component whose window is blocked while the task runs
     * @param blockInput whether the user's input is blocked while the task runs
     */
    public RssSwingWorker(Component component, boolean blockInput)
    {
        m_component = component;
        m_blockInput = blockInput;
    }

    /**
     * The part of the task that runs off the event dispatching thread.
     */
    protected abstract void doNonUILogic();

    /**
     * The part of the task that runs on the event dispatching thread afterwards.
     */
    protected abstract void doUIUpdateLogic();

    public void start()
    {
        if (m_blockInput && m_component != null)
        {
            m_glassPane = GlassPane.mount(m_component, true);
            if (m_glassPane != null)
            {
                m_glassPane.setVisible(true);
            }
        }
        super.start();
    }

    public Object construct()
    {
        try
        {
            doNonUILogic();
        }
        catch (RuntimeException e)
        {
            log.error("The task failed.", e);
        }
        return null;
    }

    protected void finished()
    {
        try
        {
            doUIUpdateLogic();
        }
        finally
        {
            if (m_glassPane != null)
            {
                m_glassPane.setVisible(false);
            }
        }
    }
}
