package rss.gui.widget.fieldValidation;

import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

/**
 * Document of a text field that holds a Vermont Views picture. While the user
 * edits, each inserted character is checked against its position of the
 * picture (see {@link VVMaskFormatter}): refused characters are dropped with
 * an error beep, '!' positions are upper-cased, skipped literal characters are
 * filled in, and the text never exceeds the length of the picture. While the
 * program sets the text ({@link #setCurrentlyEditing(boolean)} false) the text
 * is taken as it is. An empty picture puts no restriction on the text.
 */
public class VVMaskDocument extends PlainDocument
{
    private static final long serialVersionUID = 1L;

    private static Logger log = Logger.getLogger(VVMaskDocument.class.getName());

    /** The formatter that holds the picture. */
    private VVMaskFormatter m_formatter;

    /** The component that shows this document; it gets the error feedback. */
    private JTextComponent m_component;

    /** True while the user edits the text, false while the program sets it. */
    private boolean m_currentlyEditing = true;

    /**
     * Creates the document.
     *
     * @param formatter the formatter that holds the picture.
     * @param component the component that shows this document.
     */
    public VVMaskDocument(VVMaskFormatter formatter, JTextComponent component)
    {
        super();
        m_formatter = formatter;
        m_component = component;
    }

    /**
     * @param editing true while the user edits the text (the input is
     * checked), false while the program sets it (the text is taken as it is).
     */
    public void setCurrentlyEditing(boolean editing)
    {
        m_currentlyEditing = editing;
    }

    /**
     * Inserts the text if the picture accepts it at this offset.
     */
    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
    {
        if (!m_currentlyEditing || str == null || str.length() == 0)
        {
            super.insertString(offs, str, a);
            return;
        }

        String current = getText(0, getLength());
        if (offs < 0 || offs > current.length())
        {
            throw new BadLocationException("Invalid insert", offs);
        }

        String accepted = checkInsertion(current, offs, str);
        if (accepted == null)
        {
            refuse(str);
        }
        else
        {
            super.insertString(offs, accepted, a);
        }
    }

    /**
     * Replaces a part of the text (typing over a selection, or setText) only
     * if the picture accepts the new text; otherwise the text is left as it is.
     */
    @Override
    public void replace(int offset, int length, String text, AttributeSet attrs)
        throws BadLocationException
    {
        if (!m_currentlyEditing || text == null || text.length() == 0)
        {
            super.replace(offset, length, text, attrs);
            return;
        }

        String current = getText(0, getLength());
        if (offset < 0 || length < 0 || offset + length > current.length())
        {
            throw new BadLocationException("Invalid replace", offset);
        }

        String remaining = current.substring(0, offset) + current.substring(offset + length);
        String accepted = checkInsertion(remaining, offset, text);
        if (accepted == null)
        {
            refuse(text);
        }
        else
        {
            super.replace(offset, length, accepted, attrs);
        }
    }

    /**
     * Checks the insertion of a string into the text, position by position.
     *
     * @param current the text before the insertion.
     * @param offset where the string is inserted.
     * @param inserted the string.
     * @return the string to insert (converted, with the skipped literals
     * filled in), or null if the picture refuses it.
     */
    private String checkInsertion(String current, int offset, String inserted)
    {
        String picture = m_formatter.getPicture();
        if (picture.length() == 0)
        {
            return inserted;
        }

        StringBuffer accepted = new StringBuffer();
        int position = 0;
        for (int i = 0; i < offset; i++)
        {
            position = decimalPoint(position, current.charAt(i)) + 1;
        }

        for (int i = 0; i < inserted.length(); i++)
        {
            char c = inserted.charAt(i);

            // fill in the literal characters the user skipped
            while (position < picture.length() && m_formatter.isLiteral(position)
                && c != picture.charAt(position))
            {
                accepted.append(picture.charAt(position));
                position++;
            }

            position = decimalPoint(position, c);
            if (position >= picture.length())
            {
                return null;
            }

            c = m_formatter.convertCharacter(position, c);
            if (!m_formatter.isAccepted(position, c))
            {
                return null;
            }
            accepted.append(c);
            position++;
        }

        // the characters after the insertion move: they must fit their new positions
        String tail = current.substring(offset);
        for (int i = 0; i < tail.length(); i++)
        {
            int newPosition = decimalPoint(position, tail.charAt(i));
            if (newPosition >= picture.length())
            {
                return null;
            }
            char c = m_formatter.convertCharacter(newPosition, tail.charAt(i));
            if (!m_formatter.isAccepted(newPosition, c))
            {
                return null;
            }
            position = newPosition + 1;
        }

        return accepted.toString();
    }

    /**
     * @return the picture's decimal point position ('@') for a point typed
     * before it, so that fewer integer digits than the picture's can be typed;
     * else the position itself.
     */
    private int decimalPoint(int position, char c)
    {
        int point = m_formatter.getPicture().indexOf('@', position);
        return (c == '.' && point > position) ? point : position;
    }

    /**
     * Gives the error feedback for a refused input.
     *
     * @param str the refused input.
     */
    private void refuse(String str)
    {
        if (log.isDebugEnabled())
        {
            log.debug("Input [" + str + "] refused by the picture [" + m_formatter.getPicture() + "]");
        }
        UIManager.getLookAndFeel().provideErrorFeedback(m_component);
    }
}
