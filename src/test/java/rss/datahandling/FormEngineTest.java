/*
 * These tests check the configuration forms of the data layer with no window shown, working
 * through the FormController that DataHandler hands out. Before each test the base radio sample is
 * loaded, so every test starts from its known values. Each test opens a form by name, edits fields
 * the way the GUI does (select a field, then unselect it with the typed text) and reads the
 * results back. Results are checked through DataHandler's field info, the button actions of the
 * form and the DataStoreIf lookups. After each test, any form still open is cancelled and closed
 * so that it does not carry over into the next test.
 */
package rss.datahandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rss.TestUser;
import rss.bridge.DataStoreIf;
import rss.controller.TextFilePrintable;
import rss.metadatainfo.ButtonActionInfo;

public class FormEngineTest
{
    /**
     * Saved codeplugs and reports go here, and JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The messages list holds the texts the program reported to the user in order, and the tests
     * expect it to start empty: three refusals give a size of three.
     */
    @Rule
    public TestUser user = new TestUser();

    private DataHandler dataHandler = DataHandler.getInstance();
    private FormController forms = dataHandler.getFormController();

    @Before
    public void openTheSample() throws Exception
    {
        // loadConfigurationFromFile returns 0 on success, and the tests rely on the sample's
        // values, such as the station name SAMPLE SITE.
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromFile(CpControllerTest.QUANTAR));
    }

    @After
    public void closeForm() throws Exception
    {
        // getFormName is null when no form is open, either because the test already closed it or
        // because selectConfigWindow refused it.
        if (forms.getFormName() != null)
        {
            // The form's own cancel action runs first, so the close that follows is asserted on a
            // form with its pending edits dropped.
            forms.performFormAction("cancel");
            assertTrue(forms.closeConfigWindow());
        }
    }

    /**
     * A row and column of -1 address a plain field, and any other pair addresses one cell of a
     * table field.
     */
    private String value(String field, int row, int column) throws Exception
    {
        return dataHandler.getFieldInfo(field, row, column).getValue();
    }

    /** Edits a field as the GUI does: select it, then unselect it with the typed value. */
    private boolean edit(String field, int row, int column, String typed) throws Exception
    {
        assertTrue(forms.selectField(field, row, column));
        // false means the typed text was refused, and the field then stays selected, which is why
        // the tests retry with unselectField alone.
        return forms.unselectField(typed);
    }

    private boolean isEnabled(String action)
    {
        ButtonActionInfo[] buttons = dataHandler.getButtonActionInfo();
        for (int i = 0; i < buttons.length; i++)
        {
            if (buttons[i].getActionName().equals(action))
            {
                return buttons[i].isActionEnabled();
            }
        }
        // An action name the form does not have fails the test instead of reading as a disabled
        // button.
        throw new IllegalArgumentException(action);
    }

    @Test
    public void anEditedFieldIsSavedToTheFileAndReadBack() throws Exception
    {
        assertTrue(forms.selectConfigWindow("DSTCG"));
        assertEquals("SAMPLE SITE", value("station_name", -1, -1));
        assertTrue(edit("station_name", -1, -1, "NORTH HILL"));
        // The text is typed in lower case but read back as DSSIII below, so the stored value is
        // upper-cased.
        assertTrue(edit("system_type", -1, -1, "dssiii"));
        assertTrue(forms.closeConfigWindow());

        File saved = new File(folder.getRoot(), "edited.cp");
        assertEquals(0, dataHandler.getCpController().saveConfigurationToFile(saved, true));
        // Loading the comparator sample in between replaces what is held, so the values read next
        // can only come from the saved file.
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromFile(CpControllerTest.COMPARATOR));
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromFile(saved));
        assertEquals("NORTH HILL", DataStoreIf.getFormFieldValue("DSTCG", "station_name"));
        assertEquals("DSSIII", DataStoreIf.getFormFieldValue("DSTCG", "system_type"));
    }

    @Test
    public void outOfRangeOffListAndTooLongValuesAreRefusedWithTheReason() throws Exception
    {
        assertTrue(forms.selectConfigWindow("DSTCG"));
        // 64 is one past the top of the range 0 to 63, and the refusal message names that range.
        assertFalse(edit("site_number", -1, -1, "64"));
        assertTrue(user.messages.get(0).contains("Valid range: 0 to 63"));
        // The field is still selected after the refusal, so the valid value is given to
        // unselectField directly.
        assertTrue(forms.unselectField("63"));
        assertFalse(edit("hw_platform", -1, -1, "QUANTUM"));
        // A value off the list is refused, while its lower-case spelling is accepted and stored as
        // QUANTRO.
        assertTrue(forms.unselectField("quantro"));
        assertFalse(edit("station_name", -1, -1, "A NAME LONGER THAN 21 CHARACTERS"));
        assertTrue(forms.unselectField("SAMPLE SITE"));
        // Only the three refusals add messages, because the accepted retries report nothing.
        assertEquals(3, user.messages.size());
        assertEquals("63", value("site_number", -1, -1));
        assertEquals("QUANTRO", value("hw_platform", -1, -1));
        assertTrue(forms.closeConfigWindow());

        // a scaled range: 0.0 to 25.0 % is kept as 0 to 250
        assertTrue(forms.selectConfigWindow("DRFCFG"));
        // 25.1 % scales to 251, which is above the stored maximum of 250.
        assertFalse(edit("low_speed_data", -1, -1, "25.1"));
        assertTrue(forms.unselectField("12.5"));
        assertEquals("12.5", value("low_speed_data", -1, -1));
        // The codeplug holds the displayed value times ten, so 12.5 becomes 125.
        assertEquals("125", DataStoreIf.getCodeplugFieldValue("station_info.station_info_table.low_speed_data_dev"));
    }

    @Test
    public void channelsAreAddedWalkedAndDeletedWithTheButtonsFollowing() throws Exception
    {
        assertTrue(forms.selectConfigWindow("DCHN"));
        assertEquals("1", value("channel", -1, -1));
        // The range text shows the first and last channel numbers, here two records.
        assertEquals("(1 - 2)", value("channel_num", -1, -1));
        assertFalse(isEnabled("prev_chn"));
        assertTrue(isEnabled("next_chn"));

        // add_chn appends record 3 and shows it, and since it is the last record, next_chn turns
        // off.
        forms.performFormAction("add_chn");
        assertEquals("3", value("channel", -1, -1));
        assertEquals("(1 - 3)", value("channel_num", -1, -1));
        assertFalse(isEnabled("next_chn"));
        assertTrue(edit("rx_freq", -1, -1, "460.5"));
        // Frequencies are shown with six decimals, so 460.5 reads as 460.500000.
        assertEquals("460.500000", value("rx_freq", -1, -1));

        forms.performFormAction("prev_chn");
        assertEquals("453.250000", value("rx_freq", -1, -1));
        // the channel number field jumps to a channel
        assertTrue(edit("channel", -1, -1, "1"));
        assertEquals("453.125000", value("rx_freq", -1, -1));

        // Deleting the shown channel 1 leaves two records and shows the one that followed it.
        forms.performFormAction("delete_chn");
        assertEquals("(1 - 2)", value("channel_num", -1, -1));
        assertEquals("453.250000", value("rx_freq", -1, -1));
        // The codeplug keeps the frequency as an integer, 460.5 times 1,000,000.
        assertEquals("460500000", DataStoreIf.getIndexedCodeplugFieldValue(2, "channel_info.channel_data_array.rx_freq"));

        // Fourteen adds (i from 2 to 15) take the two records to sixteen, where add_chn turns off.
        for (int i = 2; i < 16; i++)
        {
            forms.performFormAction("add_chn");
        }
        assertFalse(isEnabled("add_chn"));
        assertTrue(isEnabled("delete_chn"));
    }

    @Test
    public void aTableCellIsEditedByItsRowAndColumn() throws Exception
    {
        assertTrue(forms.selectConfigWindow("DSCANL"));
        assertEquals(16, dataHandler.getFieldInfo("scan_chnl_list", -1, -1).getRowCount());
        // Rows are counted from zero, so row 2 is the third row, which holds channel number 3 in
        // column 0.
        assertEquals("3", value("scan_chnl_list", 2, 0));
        assertEquals("ENABLED", value("scan_chnl_list", 2, 1));
        assertTrue(edit("scan_chnl_list", 2, 1, "DISABLED"));
        // MAYBE is refused in column 2, and the same cell stays selected for the retry with
        // ENABLED.
        assertFalse(edit("scan_chnl_list", 2, 2, "MAYBE"));
        assertTrue(forms.unselectField("ENABLED"));
        assertEquals("DISABLED", value("scan_chnl_list", 2, 1));
        // Row 3 is unchanged, so the edit touched only its own cell.
        assertEquals("ENABLED", value("scan_chnl_list", 3, 1));
    }

    @Test
    public void fieldsFollowTheFieldsThatGateThem() throws Exception
    {
        assertTrue(forms.selectConfigWindow("DWIREL"));
        assertTrue(dataHandler.getFieldInfo("wlsq_threshold", -1, -1).isEnabled());
        // Turning wl_squelch off disables the threshold field that it gates.
        assertTrue(edit("wl_squelch", -1, -1, "DISABLED"));
        assertFalse(dataHandler.getFieldInfo("wlsq_threshold", -1, -1).isEnabled());
        assertTrue(edit("remote_control", -1, -1, "NONE"));
        assertTrue(forms.closeConfigWindow());
        // the TRC command table leaves the menu with TRC remote control
        assertFalse(forms.selectConfigWindow("DTRC"));
    }

    @Test
    public void theReportHoldsEveryFormsValuesAndPrintsAsPages() throws Exception
    {
        File report = folder.newFile("report.txt");
        // The report's name and directory are passed separately.
        assertTrue(dataHandler.getCpController().saveCodeplugReport(report.getName(), report.getParent(), true));
        String text = new String(Files.readAllBytes(report.toPath()), "UTF-8");
        assertTrue(text.contains("Base Radio Codeplug, version 7.27"));
        assertTrue(text.contains("Hardware Configuration"));
        // (?s) lets .* run across line breaks, and \\s+ allows the padding between a label and its
        // value.
        assertTrue(text.matches("(?s).*Station Name:\\s+SAMPLE SITE.*"));
        assertTrue(text.matches("(?s).*Channel Information - record 2 of 2\\s+Channel Number:\\s+2.*"));
        assertTrue(text.matches("(?s).*Rx1 Frequency:\\s+453.250000 MHz.*"));
        assertTrue(text.contains("ft1_cmd0"));

        Printable printable = new TextFilePrintable(report);
        // The Graphics of an in-memory image gives print something to draw on without a printer.
        Graphics graphics = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB).getGraphics();
        PageFormat page = new PageFormat();
        assertEquals(Printable.PAGE_EXISTS, printable.print(graphics, page, 0));
        int pages = 1;
        // Page indexes are asked for in turn until print stops answering PAGE_EXISTS, so pages
        // ends as the number of pages.
        while (printable.print(graphics, page, pages) == Printable.PAGE_EXISTS)
        {
            pages++;
        }
        assertTrue(pages > 1);
    }

    @Test
    public void wildcardTablesAreMergedFromAnotherCodeplugOfTheSameKind() throws Exception
    {
        // checkWildcard is true for the base radio sample, which is the precondition for merging
        // into it.
        assertTrue(dataHandler.getCpController().checkWildcard());
        assertTrue(forms.selectConfigWindow("DWCSTATE"));
        assertTrue(edit("description", -1, -1, "FROM FILE"));
        assertTrue(forms.closeConfigWindow());
        File other = new File(folder.getRoot(), "other.cp");
        assertEquals(0, dataHandler.getCpController().saveConfigurationToFile(other, true));

        // Reloading the sample resets the description to empty, so the value after the merge can
        // only come from the other file.
        assertEquals(0, dataHandler.getCpController().loadConfigurationFromFile(CpControllerTest.QUANTAR));
        assertEquals("", DataStoreIf.getFormFieldValue("DWCSTATE", "description"));
        dataHandler.getCpController().mergeWildcard(other);
        assertEquals("FROM FILE", DataStoreIf.getFormFieldValue("DWCSTATE", "description"));

        try
        {
            dataHandler.getCpController().mergeWildcard(CpControllerTest.COMPARATOR);
            // Reached only if mergeWildcard did not throw, and it fails the test in that case.
            assertTrue("a comparator codeplug has no wildcard tables to merge", false);
        }
        catch (rss.rssexceptions.RssCoreException e)
        {
            assertTrue(user.messages.get(0).contains("not a codeplug of the same kind"));
        }
    }

    @Test
    public void upgradeRaisesTheVersionAndTheSizeFitsTheDevice() throws Exception
    {
        assertEquals("7.28", dataHandler.getLatestCodeplugVersion());
        dataHandler.getArchiveAttributes().setComment("kept");
        // The upgrade raises the codeplug to the latest version and keeps the archive comment set
        // just before.
        dataHandler.getCpController().upgradeCodeplug();
        assertEquals("7.28", dataHandler.getArchiveAttributes().getDisplayedCodeplugVersion());
        assertEquals("kept", dataHandler.getArchiveAttributes().getComment());

        int size = dataHandler.getCodeplugSize();
        // The size must be positive and stay below the largest size the device takes.
        assertTrue(size > 0 && size < dataHandler.getMaxCodeplugSize());
    }
}
