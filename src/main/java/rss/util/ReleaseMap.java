package rss.util;

/**
 *  This class is used to record entries in an RSS release map(s), which maps
 *  CP versions to RSS releases.
 *
 */
class ReleaseMap
{
    /** The CP version to check. */
    public String m_cp_version;
    /** The RSS minor release number that supports the CP version. */
    public String m_minor_rel_version;
    /** The RSS major release number that supports the CP version. */
    public String m_major_rel_version;

    /**
     *  Create a new ReleaseMap
     *
     *  @param cp_version   CP version of device
     *  @param major_rel    RSS major release number
     *  @param minor_rel    RSS minor release number
     */
    public ReleaseMap(String cp_version, String major_rel, String minor_rel)
    {
        m_cp_version = cp_version;
        m_minor_rel_version = minor_rel;
        m_major_rel_version = major_rel;
    }
}
