/*
 * These tests drive the running program with real input, against a single program instance started
 * by TestUser's class rule for the whole class. Each test opens a sample with File > Open and
 * clicks a form's tree entry with a java.awt.Robot mouse click. Keys are sent as KEY_TYPED events
 * to whichever component owns the keyboard focus at that moment. Since the GUI answers
 * asynchronously, each step is followed by a wait: waitForSelected polls RssWindowHandler for the
 * selected field, and TestUser.waitUntil polls a condition. Swing objects are read and changed
 * through TestUser.onEdt.
 */
package rss.gui.configuration;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuSelectionManager;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rss.TestInstall;
import rss.TestUser;
import rss.controller.RssTreeNodeUserObject;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.gui.shell.RssMain;
import rss.gui.widget.RssTree;
import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldInfo;

/**
 * The configuration forms in the main window as the user meets them: a form opened as
 * its tree entry opens it, into the real RssConfigWindow, its fields typed in and left
 * with TAB, another form chosen from the Configuration menu, its buttons clicked.
 */
public class ConfigWindowTest
{
    /**
     * The program starts once for the class, so both tests run in the same program, and each test
     * begins with its own File > Open.
     */
    @ClassRule
    public static TestUser m_user = TestUser.startingTheProgram();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachValueTypedInTheFormIsSaved() throws Exception
    {
        open("quantar.cp", "Radio Service Software - Base Radio", "DSTCG");
        // The form puts the focus on serial_number first, and each TAB then moves it on to
        // station_name and then to hw_platform.
        waitForSelected("serial_number");
        // The trailing tab leaves the field, which commits the typed value.
        type("473CSR7777\t");
        waitForSelected("station_name");
        type("NEW SITE\t");
        waitForSelected("hw_platform");
        choose("Wireline Configuration"); // the form chosen from the menu takes the focus on its first field
        waitForSelected("wireline_oper");

        final File saved = new File(folder.getRoot(), "edited.cp");
        // The TestUser gives this file to the file chooser that Save As opens.
        m_user.file = saved;
        // The answer is registered before the menu is used, so the comments question raised by the
        // save is answered No.
        m_user.answer("Do You Wish To Enter Comments?", "No");
        m_user.menu("File", "Save As...");
        m_user.waitUntil("the file saved", new Callable<Boolean>()
        {
            public Boolean call()
            {
                // The check also requires DWIREL to still be the selected form once the file
                // exists.
                return Boolean.valueOf(saved.exists() && "DWIREL".equals(RssWindowHandler.getInstance().getSelectedWindowName()));
            }
        });
        List<String> lines = Files.readAllLines(saved.toPath());
        // The saved file is text with one line per value, keyed form.<form>.<record>.<field>,
        // where record 0 is the form's only record.
        assertTrue(lines.toString(), lines.contains("form.DSTCG.0.serial_number=473CSR7777"));
        assertTrue(lines.toString(), lines.contains("form.DSTCG.0.station_name=NEW SITE"));
    }

    @Test
    public void theTreeOpensAnotherFormAfterAButtonThatDisablesItself() throws Exception
    {
        open("comparator.cp", "Radio Service Software - AstroTAC Comparator", "DPORTCTL");
        waitForSelected("cur_chassis_num");
        // Next then Previous brings the form back to port 1, where Previous Port disables itself.
        m_user.click("Next Port");
        m_user.click("Previous Port");
        m_user.waitUntil("Previous Port disabled at port 1", new Callable<Boolean>()
        {
            public Boolean call()
            {
                ButtonActionInfo[] buttons = DataHandler.getInstance().getButtonActionInfo();
                for (int i = 0; i < buttons.length; i++)
                {
                    if (buttons[i].getActionName().equals("prev_port"))
                    {
                        return Boolean.valueOf(!buttons[i].isActionEnabled());
                    }
                }
                // If the form has no prev_port action, the condition stays false and the wait runs
                // out.
                return Boolean.FALSE;
            }
        });

        // Checks that a tree click still opens a form after the focused button has been disabled.
        clickTree("DGEN"); // General Voting
        m_user.waitUntil("General Voting open", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf("DGEN".equals(RssWindowHandler.getInstance().getSelectedWindowName()));
            }
        });
    }

    /** File > Open of a sample codeplug, then a click on the form in the tree. */
    private static void open(String sample, String title, final String form) throws Exception
    {
        m_user.file = TestInstall.codeplug(sample);
        m_user.menu("File", "Open...");
        m_user.window(title);
        clickTree(form);
    }

    /** A click on the form's entry in the tree (its Configuration node expanded). */
    private static void clickTree(final String form) throws Exception
    {
        // The row lookup and its screen position are computed through onEdt, and the Robot click
        // is made outside it.
        Point entry = TestUser.onEdt(new Callable<Point>()
        {
            public Point call()
            {
                RssTree tree = RssMain.getInstance().getRssTreeInstance();
                for (int row = 0; row < tree.getRowCount(); row++)
                {
                    // Each row is expanded as the loop reaches it, and getRowCount is read again
                    // on every pass, so the children of an expanded node become rows later in the
                    // same loop.
                    tree.expandRow(row);
                    Object node = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
                    if (((RssTreeNodeUserObject) node).getRSSItemInfo().getName().equals(form))
                    {
                        Rectangle bounds = tree.getRowBounds(row);
                        Point origin = tree.getLocationOnScreen();
                        // The centre of the row in screen coordinates is the tree's screen origin
                        // plus the row's offset plus half its size.
                        return new Point(origin.x + bounds.x + bounds.width / 2, origin.y + bounds.y + bounds.height / 2);
                    }
                }
                throw new IllegalArgumentException("no tree entry " + form);
            }
        });
        // Robot makes real mouse events at screen coordinates, so the click passes through the
        // tree's own listeners.
        Robot robot = new Robot();
        robot.mouseMove(entry.x, entry.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }

    /** Waits until the field has the focus and keeps it. */
    private static void waitForSelected(String field) throws Exception
    {
        // The field must hold the selection for five polls in a row, about half a second at 100 ms
        // each, within ten seconds. Any poll that finds another field resets the count to zero, so
        // a focus that only passes through the field does not count.
        long end = System.currentTimeMillis() + 10000;
        int steady = 0;
        while (steady < 5)
        {
            FieldInfo selected = RssWindowHandler.getInstance().getCurrentlySelectedField();
            steady = selected != null && field.equals(selected.getFieldName()) ? steady + 1 : 0;
            if (System.currentTimeMillis() > end)
            {
                fail(field + " does not keep the focus; " + (selected == null ? null : selected.getFieldName()) + " has it");
            }
            Thread.sleep(100);
        }
    }

    /** Types over the text of the field with the focus, key by key; a tab moves on. */
    private static void type(String text) throws Exception
    {
        TestUser.onEdt(new Callable<Object>()
        {
            public Object call()
            {
                ((JTextComponent) KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()).selectAll();
                return null;
            }
        });
        for (int i = 0; i < text.length(); i++)
        {
            final char key = text.charAt(i);
            // The focus owner is read again for every key, so after a tab the next keys go to the
            // field that took the focus.
            TestUser.onEdt(new Callable<Object>()
            {
                public Object call()
                {
                    Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    owner.dispatchEvent(new KeyEvent(owner, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                                                     KeyEvent.VK_UNDEFINED, key));
                    return null;
                }
            });
        }
    }

    /** Opens the Configuration menu and clicks its item, as the mouse does (the open menu holds the focus). */
    private static void choose(final String item) throws Exception
    {
        // Menu index 1 is the second menu of the bar, which is Configuration in the order File
        // Configuration Service Tools Help.
        final JMenu menu = RssMain.getInstance().getJMenuBar().getMenu(1);
        TestUser.onEdt(new Callable<Object>()
        {
            public Object call()
            {
                menu.doClick(0);
                return null;
            }
        });
        m_user.waitUntil("the Configuration menu open", new Callable<Boolean>()
        {
            public Boolean call()
            {
                // The wait repeats until the menu's popup is showing.
                if (!menu.isPopupMenuVisible())
                {
                    return Boolean.FALSE;
                }
                for (int i = 0; i < menu.getItemCount(); i++)
                {
                    JMenuItem it = menu.getItem(i);
                    if (item.equals(it.getText()))
                    {
                        // The menu's selection path is cleared to close the open menu before the
                        // matching item is clicked.
                        MenuSelectionManager.defaultManager().clearSelectedPath();
                        it.doClick(0);
                    }
                }
                return Boolean.TRUE;
            }
        });
    }
}
