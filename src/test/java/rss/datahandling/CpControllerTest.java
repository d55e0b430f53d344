/*
 * Loads stub codeplug files through the CpController of the DataHandler singleton. The tests check
 * which forms the configuration tree shows, the archive attributes, the comparator flag and the
 * return codes: 0 for a load or save that succeeds, -115 for a refused file and -8 for an
 * overwrite that is declined. TestInstall.codeplug is given a stub name, a text in it and a
 * replacement, to build variants of a stub. Because the DataHandler is shared, each test that
 * checks loaded content loads its own codeplug first.
 */
package rss.datahandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rss.TestInstall;
import rss.TestUser;
import rss.bridge.ArchiveAttributes;
import rss.bridge.DataStoreIf;
import rss.metadatainfo.RSSItemInfo;

public class CpControllerTest
{
    /**
     * Relative paths, resolved from the directory the tests run in.
     */
    static final File QUANTAR = new File("stubs/codeplug/quantar.cp");
    static final File COMPARATOR = new File("stubs/codeplug/comparator.cp");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public TestUser user = new TestUser();

    /**
     * getInstance hands every test the same DataHandler, so state from one test's load stays until
     * the next load.
     */
    private DataHandler dataHandler = DataHandler.getInstance();
    private CpController cpController = dataHandler.getCpController();

    /**
     * Keeps tree order and drops hidden items, so the checks on forms.get(0) and on the full list
     * also test the order.
     */
    private static List<String> shownForms(RSSItemInfo[] items)
    {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].isVisible())
            {
                names.add(items[i].getName());
            }
        }
        return names;
    }

    @Test
    public void openingACodeplugOfEachKindFillsTheTreeWithItsForms() throws Exception
    {
        assertEquals(0, cpController.loadConfigurationFromFile(QUANTAR));
        assertFalse(DataStoreIf.isComparatorCPLoaded());
        List<String> forms = shownForms(dataHandler.getConfigTreeInfo());
        assertEquals("DSTCG", forms.get(0));
        assertTrue(forms.contains("DCHN"));
        assertTrue(forms.contains("DTRC"));
        assertTrue(forms.contains("DWCSTATE"));
        // DHWCFG is only shown for the comparator codeplug loaded next.
        assertFalse(forms.contains("DHWCFG"));
        assertEquals("Base Radio Codeplug", dataHandler.getArchiveAttributes().getFileType());

        assertEquals(0, cpController.loadConfigurationFromFile(COMPARATOR));
        assertTrue(DataStoreIf.isComparatorCPLoaded());
        // An exact match: these five visible forms and this order.
        assertEquals("[DHWCFG, DGEN, DVOICE, DPORTCTL, DTRKOTAC]", shownForms(dataHandler.getConfigTreeInfo()).toString());
        assertEquals("3.02", dataHandler.getArchiveAttributes().getDisplayedCodeplugVersion());
    }

    @Test
    public void saveAsOntoAnExistingFileAsksFirstAndNoLeavesIt() throws Exception
    {
        assertEquals(0, cpController.loadConfigurationFromFile(QUANTAR));
        File existing = folder.newFile("existing.cp");
        user.answer("exists. Overwrite it?", "No");
        // Answering No gives -8, and the file keeps the zero length newFile gave it.
        assertEquals(-8, cpController.saveConfigurationToFile(existing, false));
        assertEquals(0, existing.length());
    }

    @Test
    public void aDamagedFileIsRefusedWithItsReasonAndThePreviousCodeplugStays() throws Exception
    {
        assertEquals(0, cpController.loadConfigurationFromFile(COMPARATOR));
        File damaged = TestInstall.codeplug("quantar.cp", "form.DCHN.1.rx_freq", "form.DCHN.9.rx_freq");
        // The altered key makes the load fail, and the message names the line where it fails.
        assertEquals(-115, cpController.loadConfigurationFromFile(damaged));
        assertTrue(user.messages.get(0).contains("damaged at line"));
        // The comparator flag is still set, so the codeplug loaded before the failed load is still
        // in place.
        assertTrue(DataStoreIf.isComparatorCPLoaded());

        File notACodeplug = folder.newFile("notes.txt");
        // An empty file is refused with the same -115 code but with its own reason.
        assertEquals(-115, cpController.loadConfigurationFromFile(notACodeplug));
        assertTrue(user.messages.get(1).contains("not an RSS codeplug"));
        // Nothing that is not a codeplug yields attributes, so the preview gets null.
        assertNull(cpController.readArchiveAttributes("notes.txt", folder.getRoot().getPath()));
    }

    @Test
    public void thePreviewReadsTheAttributesAloneFromTheFirstLines() throws Exception
    {
        // The attributes still read, while the full load of the same file fails with -115.
        File damaged = TestInstall.codeplug("quantar.cp", "form.DSTCG.0.serial_number", "garbage");
        ArchiveAttributes attributes = cpController.readArchiveAttributes(damaged.getName(), damaged.getParent() + File.separator);
        assertNotNull(attributes);
        assertEquals("7.27", attributes.getDisplayedCodeplugVersion());
        assertEquals("RSS SAMPLE", attributes.getLastUser());
        assertEquals("R020.14.034", attributes.getCodeplugHeaderInformation().getApplication());
        assertEquals(-115, cpController.loadConfigurationFromFile(damaged));
    }

    @Test
    public void formsAreShownByTheFieldsThatGateThem() throws Exception
    {
        // Site_number=12 is kept, and three lines are added after it, including a trunking system
        // type.
        File trunking = TestInstall.codeplug("quantar.cp", "form.DSTCG.0.site_number=12",
                             "form.DSTCG.0.site_number=12\nform.DSTCG.0.system_type=TRUNKING (6809 SMARTNET)\n"
                             + "form.DSTCG.0.scan_rcvr_opt=DISABLED\nform.DSTCG.0.multi_coded_sq=DISABLED");
        assertEquals(0, cpController.loadConfigurationFromFile(trunking));
        List<String> forms = shownForms(dataHandler.getConfigTreeInfo());
        // With those values the trunking forms are shown and the conventional channel, RF, scan
        // and multi-coded forms are hidden.
        assertTrue(forms.contains("DCHN3") && forms.contains("DACCT") && forms.contains("D6809T") && forms.contains("DCUST"));
        assertFalse(forms.contains("DCHN") || forms.contains("DRFCFG") || forms.contains("DSCANL") || forms.contains("DMCS"));

        // Only wildcard_oper changes here, so the three wildcard forms go away while the forms
        // hidden above come back.
        File noWildcard = TestInstall.codeplug("quantar.cp", "wildcard_oper=BASIC", "wildcard_oper=DISABLED");
        assertEquals(0, cpController.loadConfigurationFromFile(noWildcard));
        forms = shownForms(dataHandler.getConfigTreeInfo());
        assertFalse(forms.contains("DWCSTATE") || forms.contains("DWCINPUT") || forms.contains("DWCOUTPUT"));
        assertTrue(forms.contains("DRFCFG") && forms.contains("DSCANL") && forms.contains("DMCS"));
    }

    @Test
    public void rawCodeplugPathsFollowTheFormsAndKeepWhatIsSet() throws Exception
    {
        assertEquals(0, cpController.loadConfigurationFromFile(QUANTAR));
        String hardware = "station_info.station_info_table.hardware_configuration.";
        assertEquals("110", dataHandler.getCodeplugFieldValue(hardware + "power_amp.ordered_power"));
        assertEquals("2", dataHandler.getCodeplugFieldValue(hardware + "station_type"));
        assertEquals("1", dataHandler.getCodeplugFieldValue("station_info.station_info_table.station_type.astro"));
        // With numOfEntries at 2, index 2 reads a frequency and index 3 throws, so 2 is the last
        // valid index.
        assertEquals("2", dataHandler.getCodeplugFieldValue("channel_info.channel_data_array.numOfEntries"));
        assertEquals("453250000", dataHandler.getCodeplugFieldValue("channel_info.channel_data_array.rx_freq", 2));
        try
        {
            dataHandler.getCodeplugFieldValue("channel_info.channel_data_array.rx_freq", 3);
            assertTrue("no third channel", false);
        }
        catch (rss.rssexceptions.RssCoreException e)
        {
            // the codeplug has two channels
        }
        assertEquals("0", dataHandler.getCodeplugFieldValue("station_info.station_info_table.station_type.booster_amp"));

        assertEquals(0, cpController.loadConfigurationFromFile(COMPARATOR));
        String delay = "port_params_info.port_params_entry.digital_input_delay";
        // A value set at index 17 reads back, while its neighbour at 18 keeps "0".
        DataStoreIf.setIndexedCodeplugFieldValue(17, delay, "35");
        assertEquals("35", dataHandler.getCodeplugFieldValue(delay, 17));
        assertEquals("0", dataHandler.getCodeplugFieldValue(delay, 18));
    }
}
