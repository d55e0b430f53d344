package rss.gui.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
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
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.RSSItemInfo;

/**
 * The configuration forms in the main window as the user meets them: a form opened from
 * the tree into the real RssConfigWindow, its fields typed in and left with TAB, its
 * buttons clicked.
 */
public class ConfigWindowTest extends TestUser
{
    private static final long WAIT_MS = 10000;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeForm() throws Exception
    {
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                RssWindowHandler.getInstance().closeCurrentWindow();
                DataHandler.getInstance().deleteObserver(RssMain.getInstance());
                RssWindowHandler.getInstance().deleteObserver(RssMain.getInstance());
                RssMain.getInstance().setVisible(false);
                return null;
            }
        });
        finish();
    }

    @Test
    public void eachValueTypedInTheFormIsSaved() throws Exception
    {
        open("stubs/codeplug/quantar.cp", "DSTCG");
        waitForSelected("serial_number");
        type("473CSR7777\t");
        waitForSelected("station_name");
        type("NEW SITE\t");
        waitForSelected("hw_platform");
        choose("Wireline Configuration"); // from the Configuration menu, the first field takes the focus
        waitForSelected("wireline_oper");

        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                return Boolean.valueOf(RssWindowHandler.getInstance().closeCurrentWindow());
            }
        });
        File saved = new File(folder.getRoot(), "edited.cp");
        assertEquals(0, DataHandler.getInstance().getCpController().saveConfigurationToFile(saved, false));
        List<String> lines = Files.readAllLines(saved.toPath());
        assertTrue(lines.toString(), lines.contains("form.DSTCG.0.serial_number=473CSR7777"));
        assertTrue(lines.toString(), lines.contains("form.DSTCG.0.station_name=NEW SITE"));
    }

    @Test
    public void theTreeOpensAnotherFormAfterAButtonThatDisablesItself() throws Exception
    {
        open("stubs/codeplug/comparator.cp", "DPORTCTL");
        waitForSelected("cur_chassis_num");
        click("Next Port");
        assertFalse(click("Previous Port").isEnabled());

        // a click on General Voting in the tree: the tree takes the focus, the node is selected
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                RssTree tree = RssMain.getInstance().getRssTreeInstance();
                tree.requestFocusInWindow();
                for (int row = 0; row < tree.getRowCount(); row++)
                {
                    TreePath path = tree.getPathForRow(row);
                    Object node = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
                    if (((RssTreeNodeUserObject) node).getRSSItemInfo().getName().equals("DGEN"))
                    {
                        tree.setSelectionPath(path);
                    }
                }
                return null;
            }
        });
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!"DGEN".equals(RssWindowHandler.getInstance().getSelectedWindowName()))
        {
            if (System.currentTimeMillis() > end)
            {
                fail("General Voting did not open; " + RssWindowHandler.getInstance().getSelectedWindowName() + " stays");
            }
            Thread.sleep(50);
        }
    }

    /** The main window shows the codeplug's tree; the form is opened as its tree entry opens it. */
    private void open(String codeplug, final String form) throws Exception
    {
        TestInstall.ensure();
        final RssMain main = RssMain.getInstance();
        if (main.getStatusBar() == null)
        {
            main.init();
        }
        assertEquals(0, DataHandler.getInstance().getCpController().loadConfigurationFromFile(new File(codeplug)));
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                DataHandler.getInstance().addObserver(main);
                RssWindowHandler.getInstance().addObserver(main);
                main.setVisible(true);
                RssWindowHandler.getInstance().cpLoaded(true);
                RssWindowHandler.getInstance().notifyNewCPLoaded();
                RSSItemInfo[] forms = DataHandler.getInstance().getConfigTreeInfo();
                for (int i = 0; i < forms.length; i++)
                {
                    if (forms[i].getName().equals(form))
                    {
                        RssWindowHandler.getInstance().openConfigWindow(forms[i]);
                    }
                }
                return null;
            }
        });
    }

    /** Waits until the field has the focus and keeps it. */
    private void waitForSelected(String field) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT_MS;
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

    /** Types over the text of the component with the focus, as the keyboard does; a tab moves on. */
    private void type(String text) throws Exception
    {
        onEdt(new Callable<Object>()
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
            onEdt(new Callable<Object>()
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

    /** Opens the Configuration menu and clicks its item, as the mouse does. */
    private void choose(final String item) throws Exception
    {
        final JMenu menu = onEdt(new Callable<JMenu>()
        {
            public JMenu call()
            {
                JMenu menu = RssMain.getInstance().getJMenuBar().getMenu(1);
                menu.doClick(0);
                return menu;
            }
        });
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!menu.isPopupMenuVisible() && System.currentTimeMillis() < end)
        {
            Thread.sleep(50);
        }
        onEdt(new Callable<Object>()
        {
            public Object call()
            {
                AbstractButton button = find(menu.getPopupMenu(), AbstractButton.class, item);
                MenuSelectionManager.defaultManager().clearSelectedPath();
                button.doClick(0);
                return null;
            }
        });
    }

    /** Clicks the button: it takes the focus, then acts. */
    private AbstractButton click(final String text) throws Exception
    {
        final AbstractButton button = onEdt(new Callable<AbstractButton>()
        {
            public AbstractButton call()
            {
                AbstractButton button = find(RssMain.getInstance(), AbstractButton.class, text);
                button.requestFocusInWindow();
                return button;
            }
        });
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!button.isFocusOwner() && System.currentTimeMillis() < end)
        {
            Thread.sleep(50);
        }
        return onEdt(new Callable<AbstractButton>()
        {
            public AbstractButton call()
            {
                button.doClick();
                return button;
            }
        });
    }
}
