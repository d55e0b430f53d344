package rss.gui.widget.fieldValidation;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.text.MaskFormatter;

import rss.util.PictureMapping;

/**
 * A MaskFormatter built from a Vermont Views picture string (for example
 * "!!!!", "UU/UU/UUUU" or "###@######"). It knows, for each position of the
 * picture, which characters are accepted: picture codes are translated with
 * {@link PictureMapping}, any other character of the picture is a literal that
 * stands for itself. The checking of the typed text is done by
 * {@link VVMaskDocument}.
 */
public class VVMaskFormatter extends MaskFormatter
{
    private static final long serialVersionUID = 1L;

    /** The picture codes that PictureMapping translates; any other character is a literal. */
    private static final String PICTURE_CODES = "9A#UXZ@!";

    /** The PictureMapping mask character of a code whose input is upper-cased. */
    private static final char UPPERCASE_MASK = 'U';

    /** The Vermont Views picture. */
    private String m_picture;

    /** The accepted characters of each position; null for a literal position. */
    private Pattern[] m_patterns;

    /** True for each position whose input is upper-cased. */
    private boolean[] m_upperCase;

    /**
     * Creates a formatter for a Vermont Views picture.
     *
     * @param picture the picture; an empty picture puts no restriction on the text.
     * @throws ParseException if the picture is null.
     */
    public VVMaskFormatter(String picture) throws ParseException
    {
        super();

        if (picture == null)
        {
            throw new ParseException("The picture is null", 0);
        }

        m_picture = picture;
        m_patterns = new Pattern[picture.length()];
        m_upperCase = new boolean[picture.length()];

        Map<Character, Pattern> patternsByCode = new HashMap<Character, Pattern>();

        for (int i = 0; i < picture.length(); i++)
        {
            char code = picture.charAt(i);

            if (PICTURE_CODES.indexOf(code) >= 0)
            {
                Pattern pattern = patternsByCode.get(code);
                if (pattern == null)
                {
                    pattern = Pattern.compile(PictureMapping.convertToPattern(String.valueOf(code)));
                    patternsByCode.put(code, pattern);
                }
                m_patterns[i] = pattern;
                m_upperCase[i] =
                    PictureMapping.convertToMask(String.valueOf(code)).indexOf(UPPERCASE_MASK) >= 0;
            }
        }
    }

    /**
     * @return the Vermont Views picture.
     */
    public String getPicture()
    {
        return m_picture;
    }

    /**
     * @param position a position of the picture.
     * @return true if the picture has a literal character at this position.
     */
    public boolean isLiteral(int position)
    {
        return m_patterns[position] == null;
    }

    /**
     * Converts a character as the picture asks at a position: upper-cased
     * where the picture says '!', unchanged elsewhere.
     *
     * @param position a position of the picture.
     * @param c the character.
     * @return the converted character.
     */
    public char convertCharacter(int position, char c)
    {
        if (m_upperCase[position])
        {
            return Character.toUpperCase(c);
        }
        return c;
    }

    /**
     * Tells whether a (converted) character may be at a position: a literal
     * position accepts only its own literal, a code position the characters
     * of its PictureMapping pattern, control characters excepted.
     *
     * @param position a position of the picture.
     * @param c the character, already converted.
     * @return true if the character is accepted at this position.
     */
    public boolean isAccepted(int position, char c)
    {
        if (isLiteral(position))
        {
            return c == m_picture.charAt(position);
        }
        if (Character.isISOControl(c))
        {
            return false;
        }
        return m_patterns[position].matcher(String.valueOf(c)).matches();
    }
}
