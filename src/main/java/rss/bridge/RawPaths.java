package rss.bridge;

/**
 * The raw codeplug paths the service screens read.
 */
final class RawPaths
{
    private RawPaths()
    {
    }

    static String get(Codeplug cp, String path)
    {
        synchronized (cp)
        {
            String value = cp.getPaths().get(path);
            return (value == null) ? "0" : value;
        }
    }
}
