package rss.gui.service;

import java.awt.Container;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JDialog;

import rss.TestInstall;
import rss.TestUser;
import rss.controller.RssWindowHandler;
import rss.datahandling.DataHandler;
import rss.metadatainfo.RSSItemInfo;
import station.StationSim;

/**
 * The user of a station, as the tests play him (a JUnit rule): a station stand-in of one
 * kind on the serial port COM1 whose codeplug the program holds (as after File > Read);
 * the service screens opened from their Service tree entries through RssWindowHandler,
 * the tools from their menu items, and TestUser's hands on them.
 */
public final class ServiceUser extends TestUser
{
    /**
     * Public so tests can set the station's values before opening a screen.
     */
    public final StationSim station;
    private final String m_sample;
    private final String[] m_replacements;

    /** The station and a copy of its sample codeplug (TestInstall.codeplug) that the program holds. */
    public ServiceUser(String device, String sample, String... replacements)
    {
        station = new StationSim("--port", "0", "--device", device);
        m_sample = sample;
        m_replacements = replacements;
    }

    @Override
    protected void before() throws Throwable
    {
        // TestUser is set up first; the station and codeplug then build on it.
        super.before();
        // The program is pointed at this station before the codeplug loads, so every screen opened
        // later talks to it.
        TestInstall.useStation(station.start());
        File codeplug = TestInstall.codeplug(m_sample, m_replacements);
        // Any nonzero result is a failed load; throwing stops the test before it runs without a
        // codeplug.
        if (DataHandler.getInstance().getCpController().loadConfigurationFromFile(codeplug) != 0)
        {
            throw new IllegalStateException("cannot load " + codeplug);
        }
        // Both flags are set as File > Read leaves them.
        RssWindowHandler.getInstance().cpLoaded(true);
        RssWindowHandler.getInstance().setHasReadFromDevice(true);
    }

    /** Closes the screen and stops the station; a dialog still open (after a failure) is closed. */
    @Override
    protected void after()
    {
        // The finally block stops the station and ends TestUser even when closing the screen
        // throws.
        try
        {
            RssWindowHandler.getInstance().closeCurrentWindow();
        }
        finally
        {
            station.stop();
            super.after();
        }
    }

    /** Opens the screen from its Service tree entry, as a click on it does, and waits until it is open. */
    public void open(final String screen) throws Exception
    {
        select(screen);
        // The name must match as well, so a screen left open from before doesn't count as this
        // one.
        waitUntil(screen + " open", new Callable<Boolean>()
        {
            public Boolean call()
            {
                return Boolean.valueOf(RssWindowHandler.getInstance().getCurrentServiceWindow() != null
                                       && screen.equals(RssWindowHandler.getInstance().getSelectedWindowName()));
            }
        });
    }

    /** Clicks the screen's Service tree entry without waiting for it (a screen that closes itself on an error). */
    public void select(String screen)
    {
        RssWindowHandler.getInstance().openServiceWindow(item(screen));
    }

    /** The screen's Service tree entry. */
    public RSSItemInfo item(String screen)
    {
        // The first entry with exactly this name; an unknown name throws rather than returning
        // null.
        for (RSSItemInfo item : DataHandler.getInstance().getServiceTreeInfo())
        {
            if (item.getName().equals(screen))
            {
                return item;
            }
        }
        throw new IllegalArgumentException("no service screen " + screen);
    }

    /** Closes the service screen open now, as selecting another tree entry does. */
    public void close()
    {
        RssWindowHandler.getInstance().closeCurrentWindow();
    }

    /** Waits until the station holds value under key (see StationSim.getValue). */
    public void waitForStation(final String key, final String value) throws Exception
    {
        waitUntil("station value " + key + " = " + value, new Callable<Boolean>()
        {
            public Boolean call()
            {
                // value.equals keeps a null from the station as "not yet", not an error.
                return Boolean.valueOf(value.equals(station.getValue(key)));
            }
        });
    }

    /** On the reference oscillator's alignment tab: KEYUP, Increment by 1 (the station's value 100 to 101), SAVE. */
    public void keyStepUpAndSaveTheOscillator() throws Exception
    {
        // Each click waits for the station's answer: transmitting before the step, 101 held before
        // SAVE.
        click("KEYUP");
        waitForStation("PTT", "XMIT");
        click("Increment by 1");
        waitForStation("AL PEND", "101");
        click("SAVE");
        waitForMessage("Reference Oscillator Alignment has been successfully saved");
    }

    /** The service screen open now, or else the window last waited for. */
    @Override
    protected Container screen()
    {
        JDialog window = RssWindowHandler.getInstance().getCurrentServiceWindow();
        // With no service screen open, as for tools and dialogs, the window last waited for is
        // searched.
        return window == null ? super.screen() : window.getContentPane();
    }
}
