/*
 * These tests cover the whole program as it starts, together with File and Help jobs that need no
 * station, all against a single program started once by TestUser's class rule. The open helper
 * hands a file to the chooser and uses File > Open. It then waits for a main window titled with
 * the codeplug's kind, which shows the file was recognised. The tests check the menu bar at start,
 * the Properties dialog saved with the file and read back from it, and the versions in the About
 * box.
 */
package rss.gui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JMenuBar;

import org.junit.ClassRule;
import org.junit.Test;

import rss.TestInstall;
import rss.TestUser;

/**
 * The program started as rss.sh starts it, and the jobs of its File and Help menus that
 * need no station: the start itself, a codeplug's properties, About.
 */
public class RssMainTest
{
    @ClassRule
    public static TestUser m_user = TestUser.startingTheProgram();

    private static final String BASE_RADIO = "Radio Service Software - Base Radio";

    /** File > Open, the file given to the chooser; returns once the main window's title names the codeplug's kind. */
    private static void open(File codeplug, String title) throws Exception
    {
        m_user.file = codeplug;
        m_user.menu("File", "Open...");
        m_user.window(title);
    }

    @Test
    public void theProgramStartsToItsMainWindowWithItsMenusAndNoWarning() throws Exception
    {
        m_user.window("Radio Service Software");
        // With no station attached, the status reads Disconnected.
        m_user.waitFor("Disconnected");
        // The menu names are read through onEdt, joined with spaces, and trimmed to drop the last
        // space.
        String menus = TestUser.onEdt(new Callable<String>()
        {
            public String call()
            {
                JMenuBar bar = RssMain.getInstance().getJMenuBar();
                String names = "";
                for (int i = 0; i < bar.getMenuCount(); i++)
                {
                    names += bar.getMenu(i).getText() + " ";
                }
                return names.trim();
            }
        });
        assertEquals("File Configuration Service Tools Help", menus);
        // No message may mention the installation, which is how the test checks that the start
        // raised no warning.
        assertFalse(m_user.messages.toString(), m_user.messages.toString().contains("installation"));
    }

    @Test
    public void thePropertiesEditedAreSavedWithTheFileAndADateNotInMmDdYyIsRefused() throws Exception
    {
        File codeplug = TestInstall.codeplug("quantar.cp");
        open(codeplug, BASE_RADIO);
        m_user.menu("File", "Properties");
        m_user.window("Properties");
        // type takes the Properties dialog's text fields by their position.
        m_user.type(0, "TECH 7");
        m_user.type(1, "2026-12-10");
        m_user.type(2, "line one\nline two");
        m_user.click("Ok");
        // A date not in mm/dd/yy is refused with a message and the dialog stays open, so the date
        // is typed again.
        m_user.waitForMessage("2026-12-10 is not valid as a date");
        m_user.type(1, "12/10/26");
        m_user.click("Ok");

        // The answer is registered before Save, because the save asks whether to enter comments.
        m_user.answer("Do You Wish To Enter Comments?", "No");
        m_user.menu("File", "Save");
        // The file's contents are polled because the save is not otherwise awaited.
        m_user.waitUntil("the file saved", new Callable<Boolean>()
        {
            public Boolean call() throws Exception
            {
                return Boolean.valueOf(new String(Files.readAllBytes(codeplug.toPath()), "UTF-8").contains("TECH 7"));
            }
        });
        // Opening the comparator sample in between makes the values shown next come from the saved
        // file and not from memory.
        open(TestInstall.codeplug("comparator.cp"), "Radio Service Software - AstroTAC Comparator");
        open(codeplug, BASE_RADIO);
        m_user.menu("File", "Properties");
        m_user.window("Properties");
        m_user.waitFor("TECH 7");
        m_user.waitFor("12/10/26");
        // The third field keeps its line break through the save and the reload.
        m_user.waitFor("line one\nline two");
        m_user.click("Ok");
    }

    @Test
    public void aboutShowsTheProgramsVersionAndTheLoadedCodeplugsVersion() throws Exception
    {
        open(TestInstall.codeplug("comparator.cp"), "Radio Service Software - AstroTAC Comparator");
        m_user.menu("Help", "About");
        m_user.window("About Radio Service Software");
        m_user.waitFor("Version: R14.08.01");
        m_user.waitFor("Codeplug Version: 3.02");
        m_user.click("Ok");
    }
}
