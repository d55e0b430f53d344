package rss;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.rules.ExternalResource;

import rss.gui.shell.RssMain;
import rss.gui.shell.SplashScreen;

/**
 * The user, as the tests play him (a JUnit rule): the program set up in its install
 * folder (TestInstall.ensure), or started as rss.sh starts it; every dialog that comes
 * up with a message is answered (Yes, OK or Continue, or the button set with answer())
 * with its message kept, a file chooser given the file set here, so that no modal dialog
 * waits for a person; and the user's hands: the menu items, windows, buttons and fields
 * the tests work with, and what they show.
 */
public class TestUser extends ExternalResource implements Runnable
{
    /**
     * A dialog is answered once it has been showing for 100 ms: with polls every 50 ms, seen at 0
     * ms, answered at the poll at 100 ms or later.
     */
    private static final long ANSWER_DELAY_MS = 100;
    /**
     * Every waitUntil fails after 20 s.
     */
    protected static final long WAIT_MS = 20000;

    /** The messages of the dialogs answered, in order. */
    public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    /** The file a file chooser is given. */
    public volatile File file;

    private final boolean m_startsTheProgram;
    /**
     * Kept in the order of answer(); when several parts match a message, the last matching entry's
     * button is the one clicked.
     */
    private final Map<String, String> m_answers = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /**
     * Keyed by identity and only touched on the event thread, so they need no lock of their own.
     */
    private final Map<Window, Boolean> m_answered = new IdentityHashMap<Window, Boolean>();
    private final Map<Window, Long> m_seen = new IdentityHashMap<Window, Long>();
    /**
     * Volatile: set by the test thread, read by the answerer thread.
     */
    private volatile boolean m_stopped;
    private volatile Window m_window;

    /** The user of the program set up by TestInstall.ensure. */
    public TestUser()
    {
        this(false);
    }

    private TestUser(boolean startsTheProgram)
    {
        m_startsTheProgram = startsTheProgram;
        // Started in the constructor, so dialogs are answered even before before() runs; a daemon,
        // so it never keeps the JVM alive.
        Thread answerer = new Thread(this, "test user");
        answerer.setDaemon(true);
        answerer.start();
    }

    /** The user who starts the program as rss.sh does and takes its splash away with Continue. */
    public static TestUser startingTheProgram()
    {
        return new TestUser(true);
    }

    @Override
    protected void before() throws Throwable
    {
        if (!m_startsTheProgram)
        {
            TestInstall.ensure();
            return;
        }
        TestInstall.startProgram();
        // The splash's Continue is clicked only once it is enabled; until then the condition is
        // checked again.
        waitUntil("an enabled Continue on the splash screen", new Callable<Boolean>()
        {
            public Boolean call()
            {
                for (Window window : Window.getWindows())
                {
                    AbstractButton button = find(window, AbstractButton.class, "Continue");
                    if (window instanceof SplashScreen && window.isShowing() && button != null && button.isEnabled())
                    {
                        button.doClick();
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
        });
        // From here the main window is what the user works in.
        window("Radio Service Software");
    }

    @Override
    protected void after()
    {
        try
        {
            finish();
        }
        catch (Exception e)
        {
            // after() cannot throw checked exceptions, so they are wrapped.
            throw new IllegalStateException(e);
        }
    }

    /** Stops answering; a dialog still open (after a failure) is closed. */
    public void finish() throws Exception
    {
        // The answerer sees this at its next loop and ends; dialogs shown after it are no longer
        // answered.
        m_stopped = true;
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                for (Window window : Window.getWindows())
                {
                    // Only dialogs are disposed; the main window stays for the next test using it.
                    if (window instanceof JDialog && window.isShowing())
                    {
                        window.dispose();
                    }
                }
                return null;
            }
        });
    }

    /** A dialog whose message contains part is answered with that button from now on. */
    public void answer(String part, String button)
    {
        m_answers.put(part, button);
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
                            // Dialogs without an option pane are never marked answered, so they
                            // are looked at on every poll but left to the test.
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
                // Any exception, an interrupt among them, ends this thread for good.
                return;
            }
        }
    }

    private void answer(JDialog dialog)
    {
        JFileChooser chooser = find(dialog, JFileChooser.class, null);
        if (chooser != null)
        {
            // Marked before approving, so a later poll does not answer the same dialog twice; a
            // null file is handed on as it is.
            m_answered.put(dialog, Boolean.TRUE);
            messages.add("file: " + file);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return;
        }
        JOptionPane pane = find(dialog, JOptionPane.class, null);
        if (pane == null)
        {
            return; // a window of the program's own: the test works in it
        }
        String message = text(pane.getMessage());
        AbstractButton button = null;
        synchronized (m_answers)
        {
            // No break: every matching part is tried, and the last match with such a button wins.
            for (Map.Entry<String, String> answer : m_answers.entrySet())
            {
                if (message.contains(answer.getKey()))
                {
                    button = find(dialog, AbstractButton.class, answer.getValue());
                }
            }
        }
        // A set answer naming a button the dialog lacks falls back to Yes, then OK, then Continue.
        button = button != null ? button : find(dialog, AbstractButton.class, "Yes");
        button = button != null ? button : find(dialog, AbstractButton.class, "OK");
        button = button != null ? button : find(dialog, AbstractButton.class, "Continue");
        // With none of these buttons the dialog stays unmarked and is tried again on the next
        // poll.
        if (button != null)
        {
            m_answered.put(dialog, Boolean.TRUE);
            messages.add(message);
            button.doClick();
        }
    }

    private static String text(Object message)
    {
        // Parts are joined without separators and null parts dropped: {"a", null, "b"} gives "ab".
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

    /** Clicks the item of the main window's menu once it is enabled. */
    public void menu(final String menu, final String item) throws Exception
    {
        waitUntil(menu + " > " + item + " enabled", new Callable<Boolean>()
        {
            public Boolean call()
            {
                JMenuBar bar = RssMain.getInstance().getJMenuBar();
                for (int i = 0; i < bar.getMenuCount(); i++)
                {
                    JMenu m = bar.getMenu(i);
                    // The menu text is in the loop condition, so the items of other menus are
                    // never looked at.
                    for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++)
                    {
                        final JMenuItem it = m.getItem(j);
                        // JMenu.getItem gives null for separators.
                        if (it != null && item.equals(it.getText()) && it.isEnabled() && !busy())
                        {
                            // Clicked later, so this check returns at once instead of waiting for
                            // a modal dialog the item opens.
                            later(new Runnable()
                            {
                                public void run()
                                {
                                    it.doClick();
                                }
                            });
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
        });
    }

    /** Waits until a window with that title shows; the user works in it from now on. */
    public void window(final String title) throws Exception
    {
        waitUntil("a window " + title, new Callable<Boolean>()
        {
            public Boolean call()
            {
                for (Window window : Window.getWindows())
                {
                    // Only dialogs and frames have titles; other windows never match.
                    String shown = window instanceof Dialog ? ((Dialog) window).getTitle()
                        : window instanceof Frame ? ((Frame) window).getTitle() : null;
                    if (window.isShowing() && title.equals(shown))
                    {
                        // Written on the event thread, read by the test thread through the
                        // volatile field.
                        m_window = window;
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
        });
    }

    /** Waits until the window the user works in has closed. */
    public void waitForClosed() throws Exception
    {
        final Window window = m_window;
        waitUntil(window + " closed", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf(!window.isShowing());
            }
        });
    }

    /** Closes the window the user works in, as its close box does. */
    public void closeWindow() throws Exception
    {
        final Window window = m_window;
        later(new Runnable()
        {
            public void run()
            {
                // The same event as the close box, so the window's own close handling decides what
                // happens.
                window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
        });
    }

    /**
     * Clicks the button showing text (or that tool tip) once it and the program take input;
     * a click that fires no action (the button disabled again during the press by a reading
     * still on its way) is tried again.
     */
    public void click(final String text) throws Exception
    {
        // An array, so the listener can set the flag; it is written and read only on the event
        // thread.
        final boolean[] clicked = {false};
        waitUntil("an enabled button " + text, new Callable<Boolean>()
        {
            public Boolean call()
            {
                // A click queued at an earlier check that fired its action ends the wait; one that
                // fired none leaves this false, and the button is looked for again.
                if (clicked[0])
                {
                    return Boolean.TRUE;
                }
                final AbstractButton button = find(screen(), AbstractButton.class, text);
                if (button == null || !button.isEnabled() || busy())
                {
                    return Boolean.FALSE;
                }
                Window window = SwingUtilities.getWindowAncestor(button);
                // Each check does one step only and returns false, so the button's state is seen
                // afresh before the click.
                if (button.isFocusable() && window != null && window.isShowing() && !button.hasFocus())
                {
                    button.requestFocus(); // a press on it gives it (and its window) the focus first
                    return Boolean.FALSE;
                }
                later(new Runnable()
                {
                    public void run()
                    {
                        ActionListener fired = new ActionListener()
                        {
                            public void actionPerformed(ActionEvent e)
                            {
                                clicked[0] = true;
                            }
                        };
                        button.addActionListener(fired); // told first, before a modal dialog that the click opens
                        button.doClick();
                        // Removed again, so repeated tries do not pile listeners on the button.
                        button.removeActionListener(fired);
                    }
                });
                return Boolean.FALSE;
            }
        });
    }

    /** Types text over the n-th (from 0) editable text field or area of the window. */
    public void type(final int n, final String text) throws Exception
    {
        waitUntil("a text field " + n, new Callable<Boolean>()
        {
            public Boolean call()
            {
                List<JTextComponent> fields = new ArrayList<JTextComponent>();
                collect(screen(), fields);
                // Index n needs n + 1 fields; field 3 needs four.
                if (fields.size() <= n || busy())
                {
                    return Boolean.FALSE;
                }
                // Sets the text directly; no key events are sent.
                fields.get(n).setText(text);
                return Boolean.TRUE;
            }
        });
    }

    private static void collect(Component c, List<JTextComponent> fields)
    {
        // Only showing, editable, enabled fields count toward n, in component order; a text
        // component's own children are not searched.
        if (c instanceof JTextComponent && c.isShowing() && ((JTextComponent) c).isEditable() && c.isEnabled())
        {
            fields.add((JTextComponent) c);
        }
        else if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
            {
                collect(child, fields);
            }
        }
    }

    /** Selects the tab with that title, as a click on it does once the program takes input. */
    public void tab(final String title) throws Exception
    {
        waitUntil("a tab " + title, new Callable<Boolean>()
        {
            public Boolean call()
            {
                final JTabbedPane tabs = find(screen(), JTabbedPane.class, null);
                // indexOfTab gives -1 for a title it lacks.
                final int index = tabs == null ? -1 : tabs.indexOfTab(title);
                if (index < 0 || busy())
                {
                    return Boolean.FALSE;
                }
                later(new Runnable()
                {
                    public void run()
                    {
                        tabs.setSelectedIndex(index);
                    }
                });
                // True once the selection is queued; it happens later on the event thread.
                return Boolean.TRUE;
            }
        });
    }

    /** Selects a row of the window's table, as a click on it does. */
    public void selectRow(final int row) throws Exception
    {
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                // Runs at once without waiting; a row outside the table makes
                // setRowSelectionInterval throw.
                find(screen(), JTable.class, null).setRowSelectionInterval(row, row);
                return null;
            }
        });
    }

    /** Waits until the window shows text in a label, button, field, table cell or bar. */
    public void waitFor(final String text) throws Exception
    {
        waitUntil("the window showing " + text, new Callable<Boolean>()
        {
            public Boolean call()
            {
                // While the window is closed screen() is null and the wait goes on.
                return Boolean.valueOf(screen() != null && shows(screen(), text));
            }
        });
    }

    /** Waits until the window no longer shows text. */
    public void waitForGone(final String text) throws Exception
    {
        waitUntil("the window no longer showing " + text, new Callable<Boolean>()
        {
            public Boolean call()
            {
                // A closed window does not count as no longer showing the text.
                return Boolean.valueOf(screen() != null && !shows(screen(), text));
            }
        });
    }

    /** Waits until a dialog with a message containing part has been answered; returns that message. */
    public String waitForMessage(final String part) throws Exception
    {
        final String[] found = new String[1];
        waitUntil("a message " + part, new Callable<Boolean>()
        {
            public Boolean call()
            {
                // A synchronized list must be locked by hand while it is iterated.
                synchronized (messages)
                {
                    for (String message : messages)
                    {
                        if (message.contains(part))
                        {
                            found[0] = message;
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            }
        });
        return found[0];
    }

    /** Waits until the condition (checked on the event thread) holds, or fails naming what. */
    public void waitUntil(String what, Callable<Boolean> condition) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        // The condition runs on the event thread every 50 ms; fail throws an AssertionError that
        // lists the messages answered so far.
        while (!onEdt(condition).booleanValue())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("no " + what + " after " + WAIT_MS + " ms; messages " + messages);
            }
            Thread.sleep(50);
        }
    }

    /** While the program works on a request its glass pane takes the user's input away. */
    protected static boolean busy()
    {
        return RssMain.getInstance().getGlassPane().isVisible();
    }

    /** What the user works in: the window last waited for. */
    protected Container screen()
    {
        Window window = m_window;
        // A window that has closed counts as nothing to work in.
        return window == null || !window.isShowing() ? null
            : window instanceof JDialog ? ((JDialog) window).getRootPane() : ((JFrame) window).getRootPane();
    }

    private static boolean shows(Component c, String text)
    {
        if (!c.isVisible())
        {
            return false;
        }
        // Labels and buttons match with their text trimmed; fields and progress bars only exactly.
        if (c instanceof JLabel && text.equals(String.valueOf(((JLabel) c).getText()).trim())
            || c instanceof AbstractButton && text.equals(String.valueOf(((AbstractButton) c).getText()).trim())
            || c instanceof JTextComponent && text.equals(((JTextComponent) c).getText())
            || c instanceof JProgressBar && text.equals(((JProgressBar) c).getString()))
        {
            return true;
        }
        if (c instanceof JTable)
        {
            JTable table = (JTable) c;
            for (int row = 0; row < table.getRowCount(); row++)
            {
                for (int column = 0; column < table.getColumnCount(); column++)
                {
                    Object value = table.getValueAt(row, column); // the meters' tables hold labels
                    if (text.equals((value instanceof JLabel ? ((JLabel) value).getText() : String.valueOf(value)).trim()))
                    {
                        return true;
                    }
                }
            }
        }
        // Only the selected tab is searched; text on the other tabs does not count as shown.
        if (c instanceof JTabbedPane)
        {
            Component selected = ((JTabbedPane) c).getSelectedComponent();
            return selected != null && shows(selected, text);
        }
        if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
            {
                if (shows(child, text))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first component of that type (showing text, for a button) under c, in the selected tabs. */
    protected static <T> T find(Component c, Class<T> type, String text)
    {
        if (c == null)
        {
            return null;
        }
        // With text given, the cast to AbstractButton means type must be a button type; it matches
        // the trimmed text or the exact tool tip.
        if (type.isInstance(c) && (text == null || text.equals(String.valueOf(((AbstractButton) c).getText()).trim())
                                   || text.equals(((AbstractButton) c).getToolTipText())))
        {
            return type.cast(c);
        }
        // The other tabs are skipped unless the tabbed pane itself is looked for.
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

    /** Runs a user's action as events are: later, on the event thread, without waiting for it. */
    protected static void later(Runnable action)
    {
        SwingUtilities.invokeLater(action);
    }

    public static <T> T onEdt(Callable<T> task) throws Exception
    {
        // Called on the event thread it runs directly, since invokeAndWait there would throw.
        if (SwingUtilities.isEventDispatchThread())
        {
            return task.call();
        }
        FutureTask<T> future = new FutureTask<T>(task);
        SwingUtilities.invokeAndWait(future);
        // An exception from the task comes back wrapped in an ExecutionException.
        return future.get();
    }
}
