package rss.bridge;

/**
 * The codeplug versions the RSS core knows.
 */
public class CodeplugVersionInformation
{
    CodeplugVersionInformation()
    {
    }
}
