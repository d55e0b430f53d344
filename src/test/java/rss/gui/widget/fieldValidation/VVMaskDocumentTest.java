package rss.gui.widget.fieldValidation;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;
import javax.swing.text.DefaultCaret;

import org.junit.Test;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DCHNMetadata;
import rss.metadatainfo.configmetadata.DGENMetadata;
import rss.metadatainfo.configmetadata.DSTCGMetadata;

/**
 * The picture rules the form fields rest on, through the VVMaskDocument that RssTextField
 * installs from a field's metadata: each typed character is taken, refused or upper-cased
 * as the picture says at its position, and the text never runs past the picture.
 */
public class VVMaskDocumentTest
{
    /** A form's field as the forms create it; keys typed one by one at the caret. */
    private static String type(FormMetadata form, String name, boolean number, String keys)
    {
        // Fields are built through WidgetFactory from the metadata, so each gets the
        // VVMaskDocument its form would use.
        WidgetFactory widgets = WidgetFactory.getInstance();
        JTextField field = number
            ? widgets.createNumberField(form.getFieldAttrByName(name), form.getFieldByName(name), widgets.createLabel(""), null)
            : widgets.createStringField(form.getFieldAttrByName(name), form.getFieldByName(name), widgets.createLabel(""), null);
        ((DefaultCaret) field.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        for (int i = 0; i < keys.length(); i++)
        {
            // Each key is inserted at the caret as typing does, so the document can take, refuse
            // or change it.
            field.replaceSelection(String.valueOf(keys.charAt(i)));
        }
        return field.getText();
    }

    @Test
    public void typedCharactersAreTakenRefusedOrUpperCasedAsThePictureSays()
    {
        FormMetadata hardware = DSTCGMetadata.createInstance();
        // "!!!!!!!!!!!!!!!!!!!!!": any printable character, upper-cased, 21 at most
        assertEquals("NORTH HILL-1", type(hardware, "station_name", false, "north hill-1"));
        // 26 letters typed, 21 kept: the picture's length is the limit.
        assertEquals("ABCDEFGHIJKLMNOPQRSTU", type(hardware, "station_name", false, "abcdefghijklmnopqrstuvwxyz"));
        // "UU": digits
        assertEquals("12", type(hardware, "site_number", true, "1a2"));
        // "###@######": digits, the decimal point where the picture has '@'
        assertEquals("851.012500", type(DCHNMetadata.createInstance(), "rx_freq", true, "85x1.0125007"));
        // "##@#": a point typed before the '@' goes to it, so fewer integer digits can be typed
        assertEquals("2.5", type(DGENMetadata.createInstance(), "ana_rep_hang", true, "2.5"));
    }
}
