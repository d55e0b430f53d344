package rss;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The user, as the tests play him at the program's dialogs: every dialog that comes up
 * is answered (Yes, OK or Continue; the file set here for a file chooser) with its
 * message kept, so that no modal dialog waits for a person.
 */
public class TestUser implements Runnable
{
    private static final long ANSWER_DELAY_MS = 100;

    /** The messages of the dialogs answered, in order. */
    public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    /** The file a file chooser is given. */
    public volatile File file;

    private final Map<Window, Boolean> m_answered = new IdentityHashMap<Window, Boolean>();
    private final Map<Window, Long> m_seen = new IdentityHashMap<Window, Long>();
    private volatile boolean m_stopped;

    public TestUser()
    {
        Thread answerer = new Thread(this, "test user");
        answerer.setDaemon(true);
        answerer.start();
    }

    /** Stops answering; a dialog still open (after a failure) is closed. */
    public void finish() throws Exception
    {
        m_stopped = true;
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                for (Window window : Window.getWindows())
                {
                    if (window instanceof JDialog && window.isShowing())
                    {
                        window.dispose();
                    }
                }
                return null;
            }
        });
    }

    public void run()
    {
        while (!m_stopped)
        {
            try
            {
                onEdt(new Callable<Object>()
                {
                    public Object call()
                    {
                        long now = System.currentTimeMillis();
                        for (Window window : Window.getWindows())
                        {
                            if (window instanceof JDialog && window.isShowing() && !m_answered.containsKey(window))
                            {
                                // answered once its own shown event is through (JOptionPane resets its value then)
                                Long seen = m_seen.get(window);
                                if (seen == null)
                                {
                                    m_seen.put(window, Long.valueOf(now));
                                }
                                else if (now - seen.longValue() >= ANSWER_DELAY_MS)
                                {
                                    answer((JDialog) window);
                                }
                            }
                        }
                        return null;
                    }
                });
                Thread.sleep(50);
            }
            catch (Exception e)
            {
                return;
            }
        }
    }

    private void answer(JDialog dialog)
    {
        JFileChooser chooser = find(dialog, JFileChooser.class, null);
        if (chooser != null)
        {
            m_answered.put(dialog, Boolean.TRUE);
            messages.add("file: " + file);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return;
        }
        JOptionPane pane = find(dialog, JOptionPane.class, null);
        if (pane == null)
        {
            return; // a progress window: it closes by itself
        }
        AbstractButton button = find(dialog, AbstractButton.class, "Yes");
        button = button != null ? button : find(dialog, AbstractButton.class, "OK");
        button = button != null ? button : find(dialog, AbstractButton.class, "Continue");
        if (button != null)
        {
            m_answered.put(dialog, Boolean.TRUE);
            messages.add(text(pane.getMessage()));
            button.doClick();
        }
    }

    private static String text(Object message)
    {
        if (message instanceof Object[])
        {
            StringBuilder sb = new StringBuilder();
            for (Object part : (Object[]) message)
            {
                sb.append(part == null ? "" : part.toString());
            }
            return sb.toString();
        }
        return String.valueOf(message);
    }

    /** The first component of that type (showing text, for a button) under c, in the selected tabs. */
    protected static <T> T find(Component c, Class<T> type, String text)
    {
        if (type.isInstance(c) && (text == null || text.equals(String.valueOf(((AbstractButton) c).getText()).trim())
                                   || text.equals(((AbstractButton) c).getToolTipText())))
        {
            return type.cast(c);
        }
        if (c instanceof JTabbedPane && type != JTabbedPane.class)
        {
            Component selected = ((JTabbedPane) c).getSelectedComponent();
            return selected == null ? null : find(selected, type, text);
        }
        if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
            {
                T found = find(child, type, text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T> T onEdt(Callable<T> task) throws Exception
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            return task.call();
        }
        FutureTask<T> future = new FutureTask<T>(task);
        SwingUtilities.invokeAndWait(future);
        return future.get();
    }
}
