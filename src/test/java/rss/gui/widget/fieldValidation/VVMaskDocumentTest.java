package rss.gui.widget.fieldValidation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultCaret;

import org.junit.Test;

/**
 * Tests of the picture translation of VVMaskFormatter and of the input
 * checking of VVMaskDocument.
 */
public class VVMaskDocumentTest
{
    /**
     * Creates a text field whose document checks the picture, as the callers do.
     */
    private static JFormattedTextField createField(String picture) throws ParseException
    {
        JFormattedTextField field = new JFormattedTextField();
        VVMaskFormatter formatter = new VVMaskFormatter(picture);
        field.setDocument(new VVMaskDocument(formatter, field));
        // the caret follows the insertions also outside the event dispatch thread
        ((DefaultCaret) field.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        return field;
    }

    /**
     * Types the characters one by one at the caret, as the user does.
     */
    private static void type(JFormattedTextField field, String keys)
    {
        for (int i = 0; i < keys.length(); i++)
        {
            field.replaceSelection(String.valueOf(keys.charAt(i)));
        }
    }

    private static String typeInto(String picture, String keys) throws ParseException
    {
        JFormattedTextField field = createField(picture);
        type(field, keys);
        return field.getText();
    }

    @Test
    public void pictureCodesAreTranslatedPositionByPosition() throws ParseException
    {
        VVMaskFormatter formatter = new VVMaskFormatter("!XU9#@/");

        // '!' : any printable character, upper-cased
        assertEquals('A', formatter.convertCharacter(0, 'a'));
        assertTrue(formatter.isAccepted(0, 'A'));
        assertTrue(formatter.isAccepted(0, '-'));
        assertFalse(formatter.isAccepted(0, 'a'));
        assertFalse(formatter.isAccepted(0, '\t'));
        // 'X' : any character, case kept
        assertEquals('a', formatter.convertCharacter(1, 'a'));
        assertTrue(formatter.isAccepted(1, 'a'));
        assertTrue(formatter.isAccepted(1, '%'));
        // 'U' : digit or blank
        assertTrue(formatter.isAccepted(2, '7'));
        assertTrue(formatter.isAccepted(2, ' '));
        assertFalse(formatter.isAccepted(2, 'A'));
        assertFalse(formatter.isAccepted(2, '-'));
        // '9' : digit or sign
        assertTrue(formatter.isAccepted(3, '5'));
        assertTrue(formatter.isAccepted(3, '-'));
        assertFalse(formatter.isAccepted(3, 'x'));
        // '#' : digit (and the sign, point and exponent of a number)
        assertTrue(formatter.isAccepted(4, '0'));
        assertTrue(formatter.isAccepted(4, '.'));
        assertFalse(formatter.isAccepted(4, 'x'));
        // '@' : the decimal point only
        assertTrue(formatter.isAccepted(5, '.'));
        assertFalse(formatter.isAccepted(5, '5'));
        // anything else is a literal
        assertFalse(formatter.isLiteral(5));
        assertTrue(formatter.isLiteral(6));
        assertTrue(formatter.isAccepted(6, '/'));
        assertFalse(formatter.isAccepted(6, '1'));
    }

    @Test
    public void bangPictureUpperCasesTypedText() throws ParseException
    {
        assertEquals("AB1-", typeInto("!!!!", "ab1-"));
        assertEquals("X Y", typeInto("!!!", "x y"));
    }

    @Test
    public void digitPicturesRefuseLetters() throws ParseException
    {
        assertEquals("12", typeInto("UU", "1a2"));
        assertEquals("1 ", typeInto("UU", "1 "));
        assertEquals("42", typeInto("###", "4x2"));
        assertEquals("-12", typeInto("999", "-a12"));
    }

    @Test
    public void literalPositionsAreKeptAndFilledIn() throws ParseException
    {
        // the separators are filled in when the user skips them
        assertEquals("12/34/5678", typeInto("UU/UU/UUUU", "12345678"));
        // or typed by the user
        assertEquals("12/34/5678", typeInto("UU/UU/UUUU", "12/34/5678"));
        assertEquals("12:30:05", typeInto("UU:UU:UU", "12:30:05"));
        // a separator is refused where the picture wants a digit
        assertEquals("1", typeInto("UU:UU:UU", "1:"));
    }

    @Test
    public void insertionThatMovesLiteralsOffTheirPositionIsRefused() throws ParseException
    {
        JFormattedTextField field = createField("UU/UU");
        type(field, "12/34");
        field.setCaretPosition(0);
        type(field, "9");
        assertEquals("12/34", field.getText());

        // a character removed and typed again puts the text back in place
        field.setCaretPosition(1);
        field.moveCaretPosition(0);
        field.replaceSelection("");
        assertEquals("2/34", field.getText());
        field.setCaretPosition(0);
        type(field, "5");
        assertEquals("52/34", field.getText());
    }

    @Test
    public void textNeverExceedsPictureLength() throws ParseException
    {
        assertEquals("12", typeInto("UU", "123"));

        JFormattedTextField field = createField("UUU");
        field.replaceSelection("1234");
        assertEquals("", field.getText());
        field.replaceSelection("123");
        assertEquals("123", field.getText());
        field.setCaretPosition(0);
        type(field, "0");
        assertEquals("123", field.getText());
    }

    @Test
    public void decimalPointPosition() throws ParseException
    {
        assertEquals("12.5", typeInto("##@#", "12.5"));
        // only the decimal point goes where the picture has '@'
        assertEquals("12", typeInto("##@#", "125"));
        assertEquals("851.012500", typeInto("###@######", "851.0125007"));
        // a shorter integer part puts the point where the picture has '@'
        assertEquals("2.5", typeInto("##@#", "2.5"));
        assertEquals("01.5", typeInto("##@#", "01.5"));
        assertEquals(" 1.5", typeInto("##@#", " 1.5"));
    }

    @Test
    public void refusedReplacementKeepsTheSelectedText() throws ParseException
    {
        JFormattedTextField field = createField("UU");
        type(field, "12");
        field.selectAll();
        field.replaceSelection("a");
        assertEquals("12", field.getText());
        field.selectAll();
        field.replaceSelection("7");
        assertEquals("7", field.getText());
    }

    @Test
    public void programTextIsTakenUncheckedWhileNotEditing() throws ParseException
    {
        JFormattedTextField field = createField("##@#");
        VVMaskDocument document = (VVMaskDocument) field.getDocument();

        document.setCurrentlyEditing(false);
        field.setText("abc12.345");
        assertEquals("abc12.345", field.getText());

        // the user's input is checked again
        document.setCurrentlyEditing(true);
        field.setText("");
        type(field, "1x");
        assertEquals("1", field.getText());

        // while editing, the program's text is checked too
        field.setText("12345");
        assertEquals("1", field.getText());
        field.setText("ab");
        assertEquals("1", field.getText());
    }

    @Test
    public void emptyPictureAcceptsAnyText() throws ParseException
    {
        assertEquals("any Text 12", typeInto("", "any Text 12"));
    }
}
