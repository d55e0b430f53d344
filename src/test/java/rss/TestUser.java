package rss;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * The user, as the tests play them at the program's own message dialogs: each dialog
 * that comes up is read and closed, as a user reads a message and presses its
 * default button.
 */
public class TestUser extends Thread
{
    private final List<String> m_seen = new ArrayList<String>();
    private volatile boolean m_done;

    public TestUser()
    {
        setDaemon(true);
        start();
    }

    /** @return the texts of the dialogs closed so far */
    public synchronized List<String> seen()
    {
        return new ArrayList<String>(m_seen);
    }

    public void finish()
    {
        m_done = true;
    }

    public void run()
    {
        while (!m_done)
        {
            try
            {
                Thread.sleep(100);
                SwingUtilities.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        closeDialogs();
                    }
                });
            }
            catch (Exception e)
            {
                return;
            }
        }
    }

    private void closeDialogs()
    {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
        {
            if (windows[i] instanceof JDialog && windows[i].isShowing() && ((JDialog) windows[i]).isModal())
            {
                StringBuffer text = new StringBuffer();
                collect(windows[i], text);
                synchronized (this)
                {
                    m_seen.add(text.toString().trim());
                }
                JOptionPane pane = find((Container) windows[i]);
                if (pane != null && pane.getOptions() == null)
                {
                    pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
                }
                windows[i].dispose();
            }
        }
    }

    private static JOptionPane find(Container container)
    {
        if (container instanceof JOptionPane)
        {
            return (JOptionPane) container;
        }
        for (Component child : container.getComponents())
        {
            if (child instanceof Container)
            {
                JOptionPane pane = find((Container) child);
                if (pane != null)
                {
                    return pane;
                }
            }
        }
        return null;
    }

    private static void collect(Component component, StringBuffer text)
    {
        if (component instanceof JLabel)
        {
            text.append(((JLabel) component).getText()).append(' ');
        }
        else if (component instanceof JTextComponent)
        {
            text.append(((JTextComponent) component).getText()).append(' ');
        }
        if (component instanceof Container)
        {
            for (Component child : ((Container) component).getComponents())
            {
                collect(child, text);
            }
        }
    }
}
