package rss.util;

/**
 * This class is a collection of methods used to map character picture codes to
 * valid character masks and regular expressions.
 *
 */

public class PictureMapping
{
    // Base character sets...
    /** Mask characters for uppercase letters. */
    private static final String UPPERCASE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /** Mask characters for lowercase letters. */
    private static final String LOWERCASE_CHARS = "abcdefghijklmnopqrstuvwxyz";
    /** Mask characters for special symbols. */
    private static final String SYMBOLS =
        "~`!@#$%^&*()_-+={[}]|\\:;\"'<,>.?/";
    /** Mask characters for numbers. */
    private static final String NUMBERS = "0123456789";
    /** Mask characters for decimal separator. */
    private static final String DECIMAL_SEPARATOR = ".";

    // Composite character sets...
    /** Mask characters for all letters and blank.  */
    private static final String ALPHA_CHARS = LOWERCASE_CHARS + UPPERCASE_CHARS + " ";
    /** Mask characters for numbers and blank. */
    private static final String NUMERIC_CHARS = NUMBERS + " ";
    /** Mask characters for signed numbers. */
    private static final String SIGNED_NUMERIC_CHARS = NUMERIC_CHARS + "+-";
    /** Mask characters for numbers in scientific notation. */
    private static final String SCIENTIFIC_NUMERIC_CHARS = SIGNED_NUMERIC_CHARS + DECIMAL_SEPARATOR + "Ee";
    /** Mask characters for printable characters without lowercase letters. */
    private static final String PRINTABLE_UPPERCASE_CHARS =
        UPPERCASE_CHARS + NUMBERS + SYMBOLS + " ";
    /** Mask characters for all printable characters. */
    private static final String PRINTABLE_CHARS =
        LOWERCASE_CHARS + UPPERCASE_CHARS + NUMBERS + SYMBOLS + " ";
    
    private static final String ALL_CHARS = null;

    /**
     *  Constructor.
     */
    protected PictureMapping()
    {
    }

    /**
     * Generate a RE for a given picture code.
     * 
     * @param picture The picture code to match.
     * @return A regular expression string.
     */
    public static String convertToPattern(String picture)
    {
        String token = null;

        StringBuffer pattern = new StringBuffer();

        char prev_code = ' ';
        int count = 0;
        for (int i = 0; i < picture.length(); i++) {
            char code = picture.charAt(i);
            if (code != prev_code) {
                if (count > 0) {
                    token = getPatternForToken(prev_code, count);
                    pattern.append(token);
                }

                prev_code = code;
                count = 1;
            }
            else
                count += 1;
        }

        if (count > 0) {
            token = getPatternForToken(prev_code, count);
            pattern.append(token);
        }

        return pattern.toString();
    }

    /**
     * This method serves as the basis for conversion of {@code '<picture>'}
     * (picture) codes into {@code '<pattern>'} codes.
     * 
     * @param code - picture code to convert
     * @param count - repeat count of picture code
     * 
     * @return An RE string
     */

    private static String getPatternForToken(char code, int count)
    {
        String pattern = "";

        switch (code) {
        case '9':
            pattern = "[\\d\\+\\-\\s]";
            break;
        case 'A':
            pattern = "[a-zA-Z\\s]";
            break;
        case '#':
            pattern = "[\\dE\\+\\-\\.\\s]";
            break;
        case 'U':
            pattern = "[\\d\\s]";
            break;
        case 'X':
        case 'Z':
            pattern = ".";
            break;
        case '@':
            pattern = "\\.";
            break;
        case '!':
            pattern = "[^a-z]";
            break;
        default:
            System.out.println("PictureMapping.convertToPattern() - Unhandled picture code: " + code);
            break;
        }

        if (count > 1)
            pattern += "{0," + count + "}";
        
        return pattern;
    }

    /**
     * Convert coarse picture classification to a general character mask.
     * <p>
     * Each character of the original picture 
     * (i.e. XXXX9999Z@999999XX) is mapped to a general format character
     * that is used to build the mask.  The mask characters produced are:
     * <ul>
     * 	<li>* (any character)</li> 
     *  <li>. (decimal separator)</li>
     *  <li>U (uppercase)</li>
     *  </ul>
     * 
     * @param picture
     * @return  Mask character string.
     */
    public static String convertToMask(String picture)
    {
        StringBuffer mask = new StringBuffer();

        for (int i = 0; i < picture.length(); i++) {
            char code = picture.charAt(i);
            switch (code) {
            case '9':
            case '#':
            case 'A':
            case 'X':
            case 'Z':
            case 'U':
                mask.append('*');
                break;
            case '@':
                mask.append('.');
                break;
            case '!':
                mask.append('U');
                break;
            default:
                System.out.println("PictureMapping.convertToMask() - Unhandled picture code: " + code);
                break;
            }
        }

        return mask.toString();
    }

    /**
     * Return a list of valid characters in a picture.
     *
     * @return A string list of valid mask characters from the picture.
     */
    public static String getValidMaskCharacters(String picture)
    {
        System.out.println(">>>getValidMaskCharacters()");
        System.out.println("picture: " + picture);

        StringBuffer list = new StringBuffer();

        if (picture.indexOf('A') >= 0)
            addChars(list, ALPHA_CHARS);
        if (picture.indexOf('9') >= 0)
            addChars(list, SIGNED_NUMERIC_CHARS);
        if (picture.indexOf('#') >= 0)
            addChars(list, SCIENTIFIC_NUMERIC_CHARS);
        if (picture.indexOf('X') >= 0)
            addChars(list, PRINTABLE_CHARS);
        if (picture.indexOf('Z') >= 0)
            addChars(list, PRINTABLE_CHARS);
        if (picture.indexOf('!') >= 0)
            addChars(list, PRINTABLE_UPPERCASE_CHARS);
        if (picture.indexOf('U') >= 0)
            addChars(list, NUMERIC_CHARS);
        if (picture.indexOf('@') >= 0)
            addChars(list, DECIMAL_SEPARATOR);

        if (list != null)
            System.out.println("return: '" + list.toString() + "'\n<<<");

        return list.toString();
    }

    /**
     * Add characters to a StringBuffer if not already in list.
     *
     * @param chars - A list of mask characters
     * @param newChars - new characters to be added to the list
     */
    private static void addChars(StringBuffer chars, String newChars)
    {
        if (chars == null || newChars == null)
            return;

        for (int i = 0; i < newChars.length(); i++) {
            String ch = newChars.substring(i, i + 1);
            if (chars.indexOf(ch) == -1)
                chars.append(ch);
        }
    }

    public static int getDecimalCount(String picture)
    {
        return 0;
    }
}
