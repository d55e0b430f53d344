/*
 * These tests check context help for form fields. Two widgets are built from the channel form's
 * metadata with WidgetFactory, and the help keyword each carries in its HELP_KEYWORD client
 * property is read. HelpResource is then asked to show that keyword, and the text of the help
 * window that opens is read. shownHelp takes the first showing HelpFrame, reads its first text
 * component, and disposes the frame so that a later call finds only the new one.
 */
package rss.gui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DCHNMetadata;

/**
 * Context help as a click on a form field asks for it: the field's help tag, set on
 * the widget from the form's metadata, shown from /xmlfiles/help.xml.
 */
public class HelpResourceTest
{
    @Test
    public void aFormFieldsHelpTagShowsItsTextAndATagWithoutAnEntrySaysSo() throws Exception
    {
        FormMetadata form = DCHNMetadata.createInstance();
        WidgetFactory widgets = WidgetFactory.getInstance();
        JComponent rxFrequency = widgets.createNumberField(form.getFieldAttrByName("rx_freq"), form.getFieldByName("rx_freq"),
                                                           widgets.createLabel(""), widgets.createLabel(""));
        // The label field for the channel range gets an empty keyword, and the help answers with
        // its no-help message for it.
        JComponent channelRange = widgets.createLabelField(form.getFieldAttrByName("channel_num"),
                                                           form.getFieldByName("channel_num"), null, null);

        String keyword = (String) rxFrequency.getClientProperty("HELP_KEYWORD");
        assertEquals("rx_freq", keyword);
        String shown = shownHelp(keyword);
        assertTrue(shown, shown.startsWith("Rx1 Frequency"));
        assertTrue(shown, shown.contains("Unit: MHz"));

        assertEquals("No help available for ''.", shownHelp((String) channelRange.getClientProperty("HELP_KEYWORD")));
    }

    /** What the help window shows for the keyword; the window is closed again. */
    private static String shownHelp(String keyword)
    {
        HelpResource.getInstance().displayHelp(null, keyword);
        // Window.getWindows lists every window the program owns, and only a HelpFrame that is
        // showing is taken; if none is found the result is null.
        for (Window window : Window.getWindows())
        {
            if (window instanceof HelpFrame && window.isShowing())
            {
                String text = text(window);
                window.dispose();
                return text;
            }
        }
        return null;
    }

    /**
     * The search is depth first in component order and returns the first text component it finds,
     * so it reaches text nested in panels and scroll panes.
     */
    private static String text(Container container)
    {
        for (Component component : container.getComponents())
        {
            if (component instanceof JTextComponent)
            {
                return ((JTextComponent) component).getText();
            }
            if (component instanceof Container)
            {
                String text = text((Container) component);
                if (text != null)
                {
                    return text;
                }
            }
        }
        return null;
    }
}
