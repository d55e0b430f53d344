package rss.datahandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rss.TestOutput;
import rss.bridge.ArchiveAttributes;
import rss.bridge.BridgeInitializers;
import rss.bridge.DataStoreIf;
import rss.metadatainfo.RSSItemInfo;

public class CpControllerTest
{
    static final File QUANTAR = new File("stubs/codeplug/quantar.cp");
    static final File COMPARATOR = new File("stubs/codeplug/comparator.cp");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private TestOutput output = new TestOutput();
    private DataHandler dataHandler;
    private CpController cpController;

    @Before
    public void setUp()
    {
        dataHandler = DataHandler.getInstance();
        BridgeInitializers.setOutputModule(output);
        cpController = dataHandler.getCpController();
    }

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

    private File copy(File sample, String name, String from, String to) throws IOException
    {
        String text = new String(java.nio.file.Files.readAllBytes(sample.toPath()), "UTF-8").replace(from, to);
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes(Charset.forName("UTF-8")));
        out.close();
        return file;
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
        assertFalse(forms.contains("DHWCFG"));
        assertEquals("Base Radio Codeplug", dataHandler.getArchiveAttributes().getFileType());

        assertEquals(0, cpController.loadConfigurationFromFile(COMPARATOR));
        assertTrue(DataStoreIf.isComparatorCPLoaded());
        assertEquals("[DHWCFG, DGEN, DVOICE, DPORTCTL, DTRKOTAC]", shownForms(dataHandler.getConfigTreeInfo()).toString());
        assertEquals("3.02", dataHandler.getArchiveAttributes().getDisplayedCodeplugVersion());
    }

    @Test
    public void attributesChangedAndSavedAreThereWhenTheFileIsOpenedAgain() throws Exception
    {
        assertEquals(0, cpController.loadConfigurationFromFile(QUANTAR));
        ArchiveAttributes attributes = dataHandler.getArchiveAttributes();
        attributes.setLastUser("TECH 7");
        attributes.setDate("12/10/26");
        attributes.setComment("line one\nline two");
        File saved = new File(folder.getRoot(), "saved.cp");
        assertEquals(0, cpController.saveConfigurationToFile(saved, false));

        // Save As onto an existing file asks first; No leaves it
        output.answer = 1;
        assertEquals(-8, cpController.saveConfigurationToFile(saved, false));

        assertEquals(0, cpController.loadConfigurationFromFile(COMPARATOR));
        assertEquals(0, cpController.loadConfigurationFromFile(saved));
        attributes = dataHandler.getArchiveAttributes();
        assertEquals("TECH 7", attributes.getLastUser());
        assertEquals("12/10/26", attributes.getDate());
        assertEquals("line one\nline two", attributes.getComment());
        assertEquals("473CSR0123", attributes.getCodeplugHeaderInformation().getDeviceId());
        assertEquals("SAMPLE SITE", DataStoreIf.getFormFieldValue("DSTCG", "station_name"));
    }

    @Test
    public void aDamagedFileIsRefusedWithItsReasonAndThePreviousCodeplugStays() throws Exception
    {
        assertEquals(0, cpController.loadConfigurationFromFile(COMPARATOR));
        File damaged = copy(QUANTAR, "damaged.cp", "form.DCHN.1.rx_freq", "form.DCHN.9.rx_freq");
        assertEquals(-115, cpController.loadConfigurationFromFile(damaged));
        assertTrue(output.messages.get(0).contains("damaged at line"));
        assertTrue(DataStoreIf.isComparatorCPLoaded());

        File notACodeplug = folder.newFile("notes.txt");
        assertEquals(-115, cpController.loadConfigurationFromFile(notACodeplug));
        assertTrue(output.messages.get(1).contains("not an RSS codeplug"));
        assertNull(cpController.readArchiveAttributes("notes.txt", folder.getRoot().getPath()));
    }

    @Test
    public void thePreviewReadsTheAttributesAloneFromTheFirstLines() throws Exception
    {
        File damaged = copy(QUANTAR, "preview.cp", "form.DSTCG.0.serial_number", "garbage");
        ArchiveAttributes attributes = cpController.readArchiveAttributes("preview.cp", folder.getRoot().getPath() + File.separator);
        assertNotNull(attributes);
        assertEquals("7.27", attributes.getDisplayedCodeplugVersion());
        assertEquals("RSS SAMPLE", attributes.getLastUser());
        assertEquals("R020.14.034", attributes.getCodeplugHeaderInformation().getApplication());
        assertEquals(-115, cpController.loadConfigurationFromFile(damaged));
    }

    @Test
    public void formsAreShownByTheFieldsThatGateThem() throws Exception
    {
        File trunking = copy(QUANTAR, "trunking.cp", "form.DSTCG.0.site_number=12",
                             "form.DSTCG.0.site_number=12\nform.DSTCG.0.system_type=TRUNKING (6809 SMARTNET)\n"
                             + "form.DSTCG.0.scan_rcvr_opt=DISABLED\nform.DSTCG.0.multi_coded_sq=DISABLED");
        assertEquals(0, cpController.loadConfigurationFromFile(trunking));
        List<String> forms = shownForms(dataHandler.getConfigTreeInfo());
        assertTrue(forms.contains("DCHN3") && forms.contains("DACCT") && forms.contains("D6809T") && forms.contains("DCUST"));
        assertFalse(forms.contains("DCHN") || forms.contains("DRFCFG") || forms.contains("DSCANL") || forms.contains("DMCS"));

        File noWildcard = copy(QUANTAR, "nowildcard.cp", "wildcard_oper=BASIC", "wildcard_oper=DISABLED");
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
        DataStoreIf.setIndexedCodeplugFieldValue(17, delay, "35");
        assertEquals("35", dataHandler.getCodeplugFieldValue(delay, 17));
        assertEquals("0", dataHandler.getCodeplugFieldValue(delay, 18));
    }
}
