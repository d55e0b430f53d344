package rss.bridge;

/**
 * The attributes of a codeplug archive: its type and version, who saved it last and
 * when, the user's comment and the codeplug header.
 */
public class ArchiveAttributes
{
    private String m_fileType = "";
    private String m_rawCodeplugVersion = "";
    private String m_lastUser = "";
    private String m_date = "";
    private String m_comment = "";
    private CodeplugHeaderInformation m_header = new CodeplugHeaderInformation();

    ArchiveAttributes()
    {
    }

    public String getFileType()
    {
        return m_fileType;
    }

    void setFileType(String fileType)
    {
        m_fileType = fileType;
    }

    /**
     * @return the codeplug version as shown to the user, a number
     */
    public String getDisplayedCodeplugVersion()
    {
        return rss.util.CodeplugUtilities.getConvertedCPVer(m_rawCodeplugVersion);
    }

    /**
     * @return the codeplug version as the core and the device write it, "major.minor"
     */
    public String getRawCodeplugVersion()
    {
        return m_rawCodeplugVersion;
    }

    void setRawCodeplugVersion(String version)
    {
        m_rawCodeplugVersion = version;
    }

    public String getLastUser()
    {
        return m_lastUser;
    }

    public void setLastUser(String lastUser)
    {
        m_lastUser = (lastUser == null) ? "" : lastUser;
    }

    /**
     * @return the date the archive was saved, MM/dd/yy
     */
    public String getDate()
    {
        return m_date;
    }

    public void setDate(String date)
    {
        m_date = (date == null) ? "" : date;
    }

    public String getComment()
    {
        return m_comment;
    }

    public void setComment(String comment)
    {
        m_comment = (comment == null) ? "" : comment;
    }

    public CodeplugHeaderInformation getCodeplugHeaderInformation()
    {
        return m_header;
    }
}
