package rss.gui.service;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import rss.TestInstall;
import rss.TestUser;
import rss.TestOutput;
import rss.bridge.BridgeInitializers;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.shell.RssMain;
import rss.metadatainfo.RSSItemInfo;
import station.StationSim;

/**
 * The user of the service screens, as the tests play him: a station stand-in of one kind
 * whose codeplug the program holds (as after File > Read), the screens opened from their
 * Service tree entries through RssWindowHandler, their buttons clicked, what they show
 * read, and every dialog the program puts up answered (Yes or OK, the file set here for
 * a file chooser) with its message kept, so that no modal dialog waits for a person.
 */
public final class ServiceUser extends TestUser
{
    private static final long WAIT_MS = 20000;
    private static boolean m_mainWindow;

    public final StationSim station;

    public ServiceUser(String device, File codeplug) throws Exception
    {
        TestInstall.ensure();
        synchronized (ServiceUser.class)
        {
            if (!m_mainWindow)
            {
                RssMain.getInstance().init(); // the service screens use its status bar and tree
                m_mainWindow = true;
            }
        }
        BridgeInitializers.setOutputModule(new TestOutput());
        station = new StationSim("--port", "0", "--device", device);
        TestInstall.useStation(station.start());
        if (DataHandler.getInstance().getCpController().loadConfigurationFromFile(codeplug) != 0)
        {
            throw new IllegalStateException("cannot load " + codeplug);
        }
        RssWindowHandler.getInstance().cpLoaded(true);
        RssWindowHandler.getInstance().setHasReadFromDevice(true);
    }

    /** Opens the screen from its Service tree entry, as a click on it does. */
    public void open(String screen) throws Exception
    {
        for (RSSItemInfo item : DataHandler.getInstance().getServiceTreeInfo())
        {
            if (item.getName().equals(screen))
            {
                RssWindowHandler.getInstance().openServiceWindow(item);
                long end = System.currentTimeMillis() + WAIT_MS;
                while (System.currentTimeMillis() < end)
                {
                    JDialog window = RssWindowHandler.getInstance().getCurrentServiceWindow();
                    if (window != null && screen.equals(RssWindowHandler.getInstance().getSelectedWindowName()))
                    {
                        return;
                    }
                    Thread.sleep(50);
                }
                fail(screen + " did not open; messages " + messages);
            }
        }
        throw new IllegalArgumentException("no service screen " + screen);
    }

    /** Closes the screen open now, as selecting another tree entry does. */
    public void close()
    {
        RssWindowHandler.getInstance().closeCurrentWindow();
    }

    /** Closes the screen and stops the station; a dialog still open (after a failure) is closed. */
    public void stop() throws Exception
    {
        try
        {
            close();
        }
        finally
        {
            station.stop();
            finish();
        }
    }

    /** Clicks the button of the screen open now showing text (or that tool tip) once it and the program take input. */
    public void click(final String text) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end)
        {
            boolean clicked = onEdt(new Callable<Boolean>()
            {
                public Boolean call()
                {
                    final AbstractButton button = find(screen(), AbstractButton.class, text);
                    if (button == null || !button.isEnabled() || busy())
                    {
                        return Boolean.FALSE;
                    }
                    later(new Runnable()
                    {
                        public void run()
                        {
                            button.doClick();
                        }
                    });
                    return Boolean.TRUE;
                }
            }).booleanValue();
            if (clicked)
            {
                return;
            }
            Thread.sleep(50);
        }
        fail("no enabled button " + text + "; messages " + messages);
    }

    /** Selects the tab with that title, as a click on it does once the program takes input. */
    public void tab(String title) throws Exception
    {
        final JTabbedPane tabs = onEdt(new Callable<JTabbedPane>()
        {
            public JTabbedPane call()
            {
                return find(screen(), JTabbedPane.class, null);
            }
        });
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end && onEdt(new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf(busy());
            }
        }).booleanValue())
        {
            Thread.sleep(50);
        }
        final int index = tabs == null ? -1 : tabs.indexOfTab(title);
        if (index < 0)
        {
            fail("no tab " + title);
        }
        later(new Runnable()
        {
            public void run()
            {
                tabs.setSelectedIndex(index);
            }
        });
    }

    /** Selects a row of the screen's table, as a click on it does. */
    public void selectRow(final int row) throws Exception
    {
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                find(screen(), JTable.class, null).setRowSelectionInterval(row, row);
                return null;
            }
        });
    }

    /** Waits until the screen open now shows text in a label, button, field, table cell or bar. */
    public void waitFor(String text) throws Exception
    {
        waitFor(text, true);
    }

    /** Waits until the screen open now no longer shows text. */
    public void waitForGone(String text) throws Exception
    {
        waitFor(text, false);
    }

    private void waitFor(final String text, boolean shown) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end)
        {
            boolean now = onEdt(new Callable<Boolean>()
            {
                public Boolean call()
                {
                    return Boolean.valueOf(screen() != null && shows(screen(), text));
                }
            }).booleanValue();
            if (now == shown)
            {
                return;
            }
            Thread.sleep(50);
        }
        fail("the screen " + (shown ? "does not show " : "still shows ") + text + "; messages " + messages);
    }

    /** Waits until a dialog with a message containing part has been answered. */
    public String waitForMessage(String part) throws InterruptedException
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end)
        {
            synchronized (messages)
            {
                for (String message : messages)
                {
                    if (message.contains(part))
                    {
                        return message;
                    }
                }
            }
            Thread.sleep(50);
        }
        fail("no message " + part + " among " + messages);
        return null;
    }

    /** Waits until the station holds value under key (see StationSim.getValue). */
    public void waitForStation(String key, String value) throws InterruptedException
    {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end && !value.equals(station.getValue(key)))
        {
            Thread.sleep(50);
        }
        if (!value.equals(station.getValue(key)))
        {
            fail("the station holds " + key + " = " + station.getValue(key) + ", not " + value + "; messages " + messages);
        }
    }

    /** While the program works on a request its glass pane takes the user's input away. */
    private static boolean busy()
    {
        return RssMain.getInstance().getGlassPane().isVisible();
    }

    private static Container screen()
    {
        JDialog window = RssWindowHandler.getInstance().getCurrentServiceWindow();
        return window == null ? null : window.getContentPane();
    }

    private static boolean shows(Component c, String text)
    {
        if (!c.isVisible())
        {
            return false;
        }
        if (c instanceof JLabel && text.equals(((JLabel) c).getText())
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

    /** Runs a user's action as events are: later, on the event thread, without waiting for it. */
    private static void later(Runnable action)
    {
        SwingUtilities.invokeLater(action);
    }
}
