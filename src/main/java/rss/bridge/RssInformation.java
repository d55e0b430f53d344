/*
 * Carries the RSS core's organization and version, fixed at construction. Only this package can
 * create one, and nothing can change it afterwards.
 */
package rss.bridge;

/**
 * The name and version of the RSS core.
 */
public class RssInformation
{
    private String m_rssOrganization;
    private String m_rssVersion;

    RssInformation(String rssOrganization, String rssVersion)
    {
        m_rssOrganization = rssOrganization;
        m_rssVersion = rssVersion;
    }

    public String getRssOrganization()
    {
        return m_rssOrganization;
    }

    public String getRssVersion()
    {
        return m_rssVersion;
    }
}
