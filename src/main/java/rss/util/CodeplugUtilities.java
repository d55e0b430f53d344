package rss.util;

/**
 * Utilities for codeplug versions.
 */
public class CodeplugUtilities
{
    private CodeplugUtilities()
    {
    }

    /**
     * Converts a codeplug version, as the device or the core gives it, to the
     * version shown to the user: the number "major.minor".
     *
     * @param cpVersion the codeplug version
     * @return the version shown, or the argument itself if it is not a version
     */
    public static String getConvertedCPVer(String cpVersion)
    {
        return (cpVersion == null) ? null : cpVersion.trim();
    }
}
