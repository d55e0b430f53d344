package rss.bridge;


import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.RssCoreException;

/**
 * What the RSS core holds: the loaded codeplug's menu, forms, fields, buttons,
 * attributes, sizes and versions, and its raw codeplug paths.
 */
public final class DataStoreIf
{
    /** The latest codeplug versions this core writes. */
    static final String QUANTAR_LATEST_VERSION = "7.28";
    static final String COMPARATOR_LATEST_VERSION = "3.02";

    /** The codeplug memory of the devices, in bytes. */
    static final int QUANTAR_MEMORY = 65536;
    static final int COMPARATOR_MEMORY = 32768;

    private DataStoreIf()
    {
    }

    public static boolean isComparatorCPLoaded()
    {
        Codeplug cp = Core.getCodeplug();
        return cp != null && cp.isComparator();
    }

    /**
     * @return the loaded codeplug's attributes, or null when no codeplug is loaded
     */
    public static ArchiveAttributes getCodeplugAttributes()
    {
        Codeplug cp = Core.getCodeplug();
        return (cp == null) ? null : cp.getAttributes();
    }

    /**
     * @return a fresh FieldInfo of a field, or of a cell (region name, row, column),
     *         of the open form
     */
    public static FieldInfo getConfigurationField(String fieldName, int row, int column)
    {
        return FormEngine.getConfigurationField(fieldName, row, column);
    }

    /**
     * @return the configuration menu of the loaded codeplug, or null
     */
    public static MenuItem[] getMenuItems()
    {
        Codeplug cp = Core.getCodeplug();
        return (cp == null) ? null : Menu.items(cp);
    }

    /**
     * @return the value of a raw codeplug path, or null if there is no codeplug
     */
    public static String getCodeplugFieldValue(String cpPath)
    {
        Codeplug cp = Core.getCodeplug();
        return (cp == null) ? null : RawPaths.get(cp, cpPath);
    }

    /**
     * @return the value of an indexed raw codeplug path, or null if there is no codeplug
     */
    public static String getIndexedCodeplugFieldValue(int row, String cpPath)
    {
        return getCodeplugFieldValue(cpPath + "[" + row + "]");
    }

    /**
     * Sets the value of an indexed raw codeplug path of the loaded codeplug.
     */
    public static void setIndexedCodeplugFieldValue(int row, String cpPath, String value)
    {
        Codeplug cp = Core.getCodeplug();
        if (cp != null)
        {
            RawPaths.set(cp, cpPath, row, value);
        }
    }

    public static ButtonItem[] getButtonItems(String formName)
    {
        return FormEngine.getButtonItems(formName);
    }

    public static CodeplugVersionInformation getVersionInfo()
    {
        return new CodeplugVersionInformation();
    }

    public static RssInformation getRssInformation()
    {
        return new RssInformation(Core.ORGANIZATION, Core.VERSION);
    }

    /**
     * @return the bytes the loaded codeplug takes in the device, its codeplug and
     *         wildcard parts; 0 with no codeplug
     */
    public static int getCodeplugSize()
    {
        Codeplug cp = Core.getCodeplug();
        if (cp == null)
        {
            return 0;
        }
        synchronized (cp)
        {
            return DeviceTransfer.image(cp, CodeplugText.CODEPLUG_PART).length
                + DeviceTransfer.image(cp, CodeplugText.WILDCARD_PART).length;
        }
    }

    /**
     * @return the bytes of codeplug memory a device of the loaded codeplug's kind has
     */
    public static int getMaxCodeplugSize()
    {
        return isComparatorCPLoaded() ? COMPARATOR_MEMORY : QUANTAR_MEMORY;
    }

    /**
     * @return the latest codeplug version of the loaded codeplug's kind
     */
    public static String getLatestCodeplugVersion()
    {
        Codeplug cp = Core.getCodeplug();
        return (cp == null) ? null : latestVersion(cp);
    }

    static String latestVersion(Codeplug cp)
    {
        return cp.isComparator() ? COMPARATOR_LATEST_VERSION : QUANTAR_LATEST_VERSION;
    }

    /**
     * @return the display value of a field in the current record of a form; a
     *         comparator codeplug answers DSTCG's system type with its own
     * @throws RssCoreException if no codeplug is loaded or it has no such field
     */
    public static String getFormFieldValue(String formName, String fieldName) throws RssCoreException
    {
        Codeplug cp = Core.getCodeplug();
        if (cp == null)
        {
            throw new RssCoreException("No codeplug is loaded.");
        }
        String value;
        synchronized (cp)
        {
            value = cp.getValue(formName, fieldName);
            if (value == null && cp.isComparator())
            {
                value = cp.getValue(rss.metadatainfo.Forms.DHWCFG, fieldName);
            }
        }
        if (value == null)
        {
            throw new RssCoreException("The codeplug has no field " + formName + "." + fieldName + ".");
        }
        return value;
    }
}
