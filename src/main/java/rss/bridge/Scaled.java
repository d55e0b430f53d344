package rss.bridge;

import java.math.BigDecimal;

/**
 * Numbers kept as integers scaled by a power of ten, as the metadata's ranges are.
 */
final class Scaled
{
    private Scaled()
    {
    }

    /** @return the scaled integer written with its decimals, e.g. (250, 1) gives "25.0" */
    static String format(long scaled, int decimals)
    {
        return BigDecimal.valueOf(scaled, decimals).toPlainString();
    }

    /**
     * @return the number scaled by 10^decimals and rounded toward zero, as the GUI
     *         compares it; null if the text is not a number
     */
    static Long parse(String text, int decimals)
    {
        try
        {
            return Long.valueOf(new BigDecimal(text.trim()).movePointRight(decimals).longValue());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }
}
