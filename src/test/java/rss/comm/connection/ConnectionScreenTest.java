package rss.comm.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import rss.TestInstall;
import rss.TestUser;
import rss.comm.cs.ConnectionService;
import rss.comm.cs.ci.ModemDeviceObject;
import station.StationSim;

/**
 * Tools > Connection Configuration on a fresh install, against the station stand-in:
 * the serial connection with its settings kept, the phone book, and the modem (its
 * configuration saved first) dialling the stand-in's modem front end.
 */
public class ConnectionScreenTest
{
    /**
     * Static, so one running program serves every test in the class and carries its state, such as
     * its message log, from one test to the next.
     */
    @ClassRule
    public static TestUser m_user = TestUser.startingTheProgram();

    private StationSim station;

    @Before
    public void forgetTheMessagesOfTheTestsBefore()
    {
        // Without this a waitForMessage could be satisfied by a message left by an earlier test,
        // since the user object is shared.
        m_user.messages.clear();
    }

    @After
    public void stop() throws Exception
    {
        ConnectionService.disconnect();
        station.stop();
    }

    private void openTheScreen(String... stationArgs) throws Exception
    {
        if (station == null)
        {
            station = new StationSim(stationArgs);
            TestInstall.useStation(station.start());
        }
        m_user.menu("Tools", "Connection Configuration");
        m_user.window("Connection Screen");
    }

    @Test
    public void aSerialConnectionKeepsItsSettingsAndThePhoneBookKeepsAnAddedEntry() throws Exception
    {
        openTheScreen("--port", "0", "--device", "QUANTAR");
        m_user.click("Modem");
        m_user.click("Phone Book");
        m_user.window("Phone Book");
        m_user.click("Add");
        m_user.window("Add Phone Book Entry");
        // Fields 0 to 3 take the entry's name, country code, area code and number; 1, 555 and
        // 1234567 are later listed as 1 (555) 1234567.
        m_user.type(0, "NORTH HILL");
        m_user.type(1, "1");
        m_user.type(2, "555");
        m_user.type(3, "1234567");
        m_user.click("OK");
        m_user.window("Phone Book");
        m_user.click("Save");
        m_user.waitForMessage("The phone book has been saved");
        m_user.click("Cancel");
        m_user.window("Connection Screen");
        // Reopening the phone book after Cancel shows the entry was kept by Save, not only held in
        // the closed dialog.
        m_user.click("Phone Book");
        m_user.window("Phone Book");
        m_user.waitFor("1 (555) 1234567");
        // an entry edited to a country code without an area code is refused and stays as it was
        m_user.selectRow(0);
        m_user.click("Edit");
        m_user.window("Edit Phone Book Entry");
        // Emptying field 2 removes the area code while the country code 1 stays, a pair that OK
        // refuses.
        m_user.type(2, "");
        m_user.click("OK");
        m_user.waitForMessage("Please enter a valid area code.");
        m_user.window("Edit Phone Book Entry");
        // Closing the dialog drops the refused edit, so the list still shows the saved entry.
        m_user.closeWindow();
        m_user.window("Phone Book");
        m_user.waitFor("1 (555) 1234567");
        m_user.click("Cancel");

        m_user.window("Connection Screen");
        m_user.click("Serial");
        // Field 0 of the serial settings is what the last assertion finds saved as
        // moscad.multiplier.
        m_user.type(0, "3");
        m_user.click("Connect/Dial");
        m_user.waitForMessage("successfully connected");
        m_user.window("Radio Service Software");
        m_user.waitFor("Connected");
        // The settings are read back from the install's data/connection.properties after
        // connecting; COM1 was not typed, so it is the port the screen already showed.
        Properties kept = new Properties();
        FileInputStream in = new FileInputStream(new File(TestInstall.folder(), "data/connection.properties"));
        kept.load(in);
        in.close();
        assertEquals("serial", kept.getProperty("connectionType"));
        assertEquals("COM1", kept.getProperty("serial.port"));
        assertEquals("3", kept.getProperty("moscad.multiplier"));
    }

    @Test
    public void theModemConfigurationIsSavedOnAFreshInstallAndTheModemDialsTheStation() throws Exception
    {
        openTheScreen("--port", "0", "--modem", "--no-carrier", "5550000");
        m_user.click("Modem");
        m_user.click("Modem Configuration");
        // A fresh install has no data/modem.cfg, so the dialog reports it cannot read one before
        // it opens; Save then creates the file.
        m_user.waitForMessage("Unable to read the modem configuration file");
        m_user.window("Modem Configuration");
        // an outside line reached by a code that is not only digits
        m_user.click("To access an outside line, dial:");
        enterTheOutsideLine("*9");
        m_user.click("Save");
        m_user.waitForMessage("The modem configuration has been saved");
        assertTrue(new File(TestInstall.folder(), "data/modem.cfg").isFile());
        m_user.click("Cancel");

        m_user.window("Connection Screen");
        m_user.type(0, "5551234");
        m_user.click("Connect/Dial");
        m_user.waitForMessage("successfully connected");
        // A successful dial closes the Connection Screen, so the modem link is then checked
        // directly.
        m_user.waitForClosed();
        assertTrue(ModemDeviceObject.isModemConnectionActive());
        // a control string that the modem leaves unanswered fails, and the call carries on
        openTheScreen();
        m_user.click("Modem Configuration");
        m_user.window("Modem Configuration");
        m_user.type(12, "HELLO");
        m_user.click("Send Control String");
        m_user.waitForMessage("No response from the device");
        m_user.click("Cancel");
        m_user.window("Connection Screen");
        m_user.closeWindow();
        m_user.menu("Tools", "Set Device Date And Time");
        m_user.window("Set Date And Time Screen");
        // Reading the station's date while the call is up shows the failed control string left the
        // connection working; the screen is expected to show the first ten characters of TIME with
        // every slash turned into a hyphen.
        m_user.waitFor(station.getValue("TIME").substring(0, 10).replace('/', '-'));
        m_user.click("Cancel");
        openTheScreen();
        m_user.click("Disconnect/Hang Up");
        // The hang-up may finish after the click returns, so the modem state is polled rather than
        // checked once.
        m_user.waitUntil("the modem hung up", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf(!ModemDeviceObject.isModemConnectionActive());
            }
        });

        // a number that does not answer fails the connection, with the modem's reply told
        openTheScreen();
        m_user.type(0, "5550000");
        m_user.click("Connect/Dial");
        m_user.waitForMessage("NO CARRIER");
        assertFalse(ModemDeviceObject.isModemConnectionActive());
    }

    /** Types the code into the outside line's box of the Modem Configuration and leaves it, which the box takes. */
    private static void enterTheOutsideLine(final String code) throws Exception
    {
        // Swing components are touched on the event dispatch thread, so the search and the edit
        // run through onEdt.
        TestUser.onEdt(new Callable<Object>()
        {
            public Object call()
            {
                for (Window window : Window.getWindows())
                {
                    // Only a showing dialog with exactly this title is changed; other windows are
                    // skipped.
                    if (window instanceof Dialog && window.isShowing() && "Modem Configuration".equals(((Dialog) window).getTitle()))
                    {
                        JComboBox box = editableBox(window);
                        // Setting the editor's text alone leaves the selection as it was;
                        // selecting the editor's item commits the code as the box's value, as
                        // leaving the field would.
                        box.getEditor().setItem(code);
                        box.setSelectedItem(box.getEditor().getItem());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Searches depth first, in component order, for the first enabled editable combo box,
     * returning null if none; disabled boxes are skipped, which is why the outside-line option is
     * clicked before the code is entered.
     */
    private static JComboBox editableBox(Container container)
    {
        for (Component c : container.getComponents())
        {
            JComboBox box = c instanceof JComboBox && ((JComboBox) c).isEditable() && c.isEnabled() ? (JComboBox) c
                : c instanceof Container ? editableBox((Container) c) : null;
            if (box != null)
            {
                return box;
            }
        }
        return null;
    }
}
