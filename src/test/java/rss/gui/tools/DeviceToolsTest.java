package rss.gui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import rss.TestInstall;
import rss.comm.cs.ConnectionService;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.gui.shell.RssMain;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.util.PasswordPromptScreen;
import station.StationSim;

/**
 * The Tools menu's device tools against a station stand-in over the serial port: each
 * tool's requests go out as its buttons send them, by the command rules of the tool's
 * own screen maker, and what the station then holds is read back.
 */
public class DeviceToolsTest
{
    private StationSim station;

    @BeforeClass
    public static void install() throws Exception
    {
        TestInstall.ensure();
        if (RssMain.getInstance().getStatusBar() == null)
        {
            RssMain.getInstance().init();
        }
    }

    @Before
    public void connect() throws Exception
    {
        station = new StationSim("--port", "0", "--device", "QUANTAR");
        TestInstall.useStation(station.start());
        assertTrue(ConnectionService.connect());
    }

    @After
    public void disconnect() throws Exception
    {
        ConnectionService.disconnect();
        station.stop();
    }

    @Test(timeout = 60000)
    public void theIpAndPhysicalAddressSetAreStoredInTheStationAndReadBack()
    {
        CmdHandler tool = handler(new SetIpAddressMaker(true)
        {
            Object[][] rules()
            {
                return m_cmdHandlerRulesTable;
            }
        }.rules());
        assertEquals(0, tool.processSyncRequest(3).getError());
        assertEquals(0, tool.processSyncRequest(5, new Object[] { "10.9.8.7" }).getError());
        assertEquals(0, tool.processSyncRequest(6, new Object[] { "0800AB12CD34" }).getError());

        assertEquals("10.9.8.7", station.getValue("ADDR IP"));
        assertEquals("0800AB12CD34", station.getValue("ADDR PHYS"));
        assertEquals("10.9.8.7", tool.processSyncRequest(1).getParameterValue("ipaddress"));
        assertEquals("0800AB12CD34", tool.processSyncRequest(2).getParameterValue("physicaladdress"));
        assertEquals(0, tool.processSyncRequest(9).getError());
    }

    @Test(timeout = 60000)
    public void theDateAndTimeSetAreTheStationsClockOnTheNextRead()
    {
        CmdHandler tool = handler(new SetDateAndTimeMaker()
        {
            Object[][] rules()
            {
                return m_cmdHandlerRulesTable;
            }
        }.rules());
        assertEquals(0, tool.processSyncRequest(10).getError());
        assertEquals(0, tool.processSyncRequest(4, new Object[] { "2024/02/29" }).getError());
        assertEquals(0, tool.processSyncRequest(5, new Object[] { "23:59:30" }).getError());

        assertTrue(station.getValue("TIME").startsWith("2024/02/29.23:59:"));
        DataObject read = tool.processSyncRequest(1);
        assertEquals(0, read.getError());
        assertTrue((String) read.getParameterValue("DeviceDateTime"), ((String) read.getParameterValue("DeviceDateTime"))
                   .startsWith("2024/02/29.23:59:"));
    }

    @Test(timeout = 60000)
    public void aPasswordSetIsAskedForOnTheNextConnectionAndAWrongOneIsRefused() throws Exception
    {
        CmdHandler tool = handler(new PasswordProtectionScreenMaker()
        {
            Object[][] rules()
            {
                return m_cmdHandlerRulesTable;
            }
        }.rules());
        assertEquals(0, tool.processSyncRequest(1).getError());
        assertEquals("DISABLED", tool.processSyncRequest(3).getParameterValue("PaswdState"));
        assertEquals(0, tool.processSyncRequest(4, new Object[] { "NONE", "SECRET1", "SECRET1" }).getError());
        assertEquals("SECRET1", station.getPassword());

        // a new connection finds the station asking for its password
        assertTrue(ConnectionService.disconnect());
        assertTrue(ConnectionService.connect());
        assertEquals("Password:", station.getPrompt());

        Thread answer = answerPasswordPrompt("wrong99");
        DataObject refused = tool.processSyncRequest(3);
        answer.join();
        assertEquals(-196476, refused.getError());
        assertEquals("Password:", station.getPrompt());

        answer = answerPasswordPrompt("secret1");
        DataObject accepted = tool.processSyncRequest(3);
        answer.join();
        assertEquals(0, accepted.getError());
        assertEquals("ENABLED", accepted.getParameterValue("PaswdState"));
        assertEquals("RSS:", station.getPrompt());
    }

    @Test(timeout = 60000)
    public void theStationDisabledAndEnabledIsTheStateReadAndShown()
    {
        CmdHandler tool = handler(new StationEnableDisableMaker()
        {
            Object[][] rules()
            {
                return m_cmdHandlerRulesTable;
            }
        }.rules());
        StationEnableDisable screen = new StationEnableDisable();
        screen.buildScreen(new JDialog(), new StatusBarListener(new UIStatusBar()));
        assertEquals(0, tool.processSyncRequest(1).getError());

        assertEquals(0, tool.processSyncRequest(6).getError());
        assertEquals("ON", station.getValue("STATION_DISABLE"));
        screen.updateStationStatusGet(0, (String) tool.processSyncRequest(3).getParameterValue("status"));
        assertTrue(labels(screen).contains("Disabled"));

        assertEquals(0, tool.processSyncRequest(5).getError());
        assertEquals("OFF", station.getValue("STATION_DISABLE"));
        screen.updateStationStatusGet(0, (String) tool.processSyncRequest(3).getParameterValue("status"));
        assertTrue(labels(screen).contains("Enabled"));
    }

    private static CmdHandler handler(Object[][] rules)
    {
        return new CmdHandler(new CmdHandlerRules(rules), "Device Tools Test", ProtocolMultiplexer.getCoreProtocolMultiplexer());
    }

    private static List<String> labels(Container container)
    {
        List<String> texts = new ArrayList<String>();
        for (Component component : container.getComponents())
        {
            if (component instanceof JLabel)
            {
                texts.add(((JLabel) component).getText());
            }
            else if (component instanceof Container)
            {
                texts.addAll(labels((Container) component));
            }
        }
        return texts;
    }

    /**
     * The user at the program's password dialog: once it shows, types the password and
     * presses its OK button.
     */
    private static Thread answerPasswordPrompt(final String password)
    {
        Thread user = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    final PasswordPromptScreen prompt = waitForPasswordPrompt();
                    SwingUtilities.invokeAndWait(new Runnable()
                    {
                        public void run()
                        {
                            prompt.m_passwordPrompt.m_passwordFld.setText(password);
                            button(prompt, "OK").doClick();
                        }
                    });
                }
                catch (Exception e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }, "user at the password prompt");
        user.setDaemon(true);
        user.start();
        return user;
    }

    private static PasswordPromptScreen waitForPasswordPrompt() throws InterruptedException
    {
        while (true)
        {
            for (Window window : Window.getWindows())
            {
                if (window instanceof PasswordPromptScreen && window.isShowing())
                {
                    return (PasswordPromptScreen) window;
                }
            }
            Thread.sleep(50);
        }
    }

    private static AbstractButton button(Container container, String text)
    {
        for (Component component : container.getComponents())
        {
            if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
            {
                return (AbstractButton) component;
            }
            if (component instanceof Container)
            {
                AbstractButton found = button((Container) component, text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
