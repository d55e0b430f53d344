package rss.bridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;

import org.apache.log4j.Logger;

import rss.util.RssCoreConstants;
import rss.util.RssErrorCodes;

/**
 * The operations of the RSS core: codeplug files and device transfers, the form
 * engine, the codeplug report, wildcard merge and upgrade.
 */
public final class BridgeController implements RssCoreConstants, RssErrorCodes
{
    private static Logger log = Logger.getLogger(BridgeController.class.getName());

    /** The text of codeplug files. */
    static final String CHARSET = "UTF-8";

    private static final String MERGE_TITLE = "Merge WildCard Data";

    /** The return code of an operation the user declined. */
    static final int DECLINED = -8;

    private BridgeController()
    {
    }

    /**
     * Reads the codeplug from the connected device; on failure the loaded codeplug
     * stays and the user is told why.
     *
     * @return 0, or an error code
     */
    public static int loadConfigurationFromDevice()
    {
        return DeviceTransfer.load();
    }

    /**
     * Writes the loaded codeplug to the connected device, after the user confirms.
     *
     * @return 0, -8 if the user declined, or an error code
     */
    public static int saveConfigurationToDevice()
    {
        return DeviceTransfer.save();
    }

    /**
     * Loads a codeplug file; on failure the loaded codeplug stays and the user is
     * told why.
     *
     * @return 0, or an error code
     */
    public static int loadConfigurationFromFile(String fileName, String dirPath)
    {
        File file = new File(dirPath, fileName);
        if (!file.isFile())
        {
            Core.tell("Open Codeplug", "The file " + file + " does not exist.");
            return FILE_DOES_NOT_EXIST;
        }
        try
        {
            Core.setCodeplug(CodeplugText.read(readText(file)));
            return 0;
        }
        catch (IOException e)
        {
            log.error("Unable to load the codeplug file [" + file + "].", e);
            Core.tell("Open Codeplug", file.getName() + ": " + e.getMessage());
            return INVALID_CP_FILE;
        }
    }

    /**
     * Saves the loaded codeplug, with the given attributes, to a file.
     *
     * @param overwrite 1 to overwrite the file, 0 to ask first if it exists
     * @return 0, -8 if the user declined to overwrite, or an error code
     */
    public static int saveConfigurationToFile(String fileName, String dirPath, ArchiveAttributes attrs, int overwrite)
    {
        Codeplug cp = Core.getCodeplug();
        if (cp == null)
        {
            return CP_SAVE_FAILED;
        }
        File file = new File(dirPath, fileName);
        if (overwrite == 0 && file.exists()
            && Core.ask("Save Codeplug", "The file " + file.getName() + " exists. Overwrite it?", DO_YES_NO) != YES_RESPONSE)
        {
            return DECLINED;
        }
        if (attrs != null && attrs != cp.getAttributes())
        {
            cp.getAttributes().setLastUser(attrs.getLastUser());
            cp.getAttributes().setDate(attrs.getDate());
            cp.getAttributes().setComment(attrs.getComment());
        }
        try
        {
            writeText(file, CodeplugText.write(cp, CodeplugText.ALL));
            return 0;
        }
        catch (IOException e)
        {
            log.error("Unable to save the codeplug to [" + file + "].", e);
            Core.tell("Save Codeplug", "The codeplug could not be saved to " + file + ": " + e.getMessage());
            return CP_SAVE_FAILED;
        }
    }

    /**
     * Writes the codeplug report, a text of every form's values.
     *
     * @param invisibleFlag true to overwrite the file without asking
     */
    public static boolean saveCodeplugReport(String fileName, String dirPath, boolean invisibleFlag)
    {
        Codeplug cp = Core.getCodeplug();
        File file = new File(dirPath, fileName);
        if (cp == null || (!invisibleFlag && file.exists()
            && Core.ask("Codeplug Report", "The file " + file.getName() + " exists. Overwrite it?", DO_YES_NO) != YES_RESPONSE))
        {
            return false;
        }
        try
        {
            writeText(file, CodeplugReport.write(cp));
            return true;
        }
        catch (IOException e)
        {
            log.error("Unable to write the codeplug report to [" + file + "].", e);
            Core.tell("Codeplug Report", "The report could not be written to " + file + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Raises the loaded codeplug to the latest codeplug version; values the new
     * version adds take their defaults.
     */
    public static boolean upgradeCodeplug()
    {
        Codeplug cp = Core.getCodeplug();
        if (cp == null)
        {
            return false;
        }
        synchronized (cp)
        {
            cp.setVersion(DataStoreIf.latestVersion(cp));
        }
        return true;
    }

    /**
     * @return whether the loaded codeplug has wildcard operation; if not, the user is told
     */
    public static boolean checkWildcard()
    {
        Codeplug cp = Core.getCodeplug();
        if (cp != null && Menu.isShown(cp, rss.metadatainfo.Forms.DWCSTATE))
        {
            return true;
        }
        Core.tell(MERGE_TITLE, "WildCard operation is disabled in this codeplug: there are no WildCard tables to merge into.");
        return false;
    }

    /**
     * Replaces the loaded codeplug's wildcard tables by those of a codeplug file of
     * the same kind.
     */
    public static boolean mergeWildcard(String fileName, String dirPath)
    {
        Codeplug cp = Core.getCodeplug();
        File file = new File(dirPath, fileName);
        Codeplug other;
        try
        {
            other = CodeplugText.read(readText(file));
        }
        catch (IOException e)
        {
            Core.tell(MERGE_TITLE, file.getName() + ": " + e.getMessage());
            return false;
        }
        if (cp == null || other.isComparator() != cp.isComparator())
        {
            Core.tell(MERGE_TITLE, file.getName() + " is not a codeplug of the same kind.");
            return false;
        }
        synchronized (cp)
        {
            cp.replaceWildcardForms(other);
        }
        return true;
    }

    /**
     * Reads the attributes and the header of a codeplug file alone.
     *
     * @return the attributes, or null if the file is not a codeplug
     */
    public static ArchiveAttributes readArchiveAttributes(String fileName, String dirPath)
    {
        File file = new File(dirPath, fileName);
        if (!file.isFile())
        {
            return null;
        }
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), CHARSET));
            return CodeplugText.readAttributes(reader);
        }
        catch (IOException e)
        {
            log.error("Unable to read the attributes of [" + file + "].", e);
            return null;
        }
        finally
        {
            close(reader);
        }
    }

    public static boolean beginForm(String formName, FmProcIf fmProc)
    {
        return FormEngine.beginForm(formName, fmProc);
    }

    public static boolean beginField(String fieldName, int row, int column)
    {
        return FormEngine.beginField(fieldName, row, column);
    }

    public static boolean endField(String value)
    {
        return FormEngine.endField(value);
    }

    public static boolean endForm()
    {
        return FormEngine.endForm();
    }

    public static boolean performFormAction(String action)
    {
        return FormEngine.performFormAction(action);
    }

    /**
     * @return the PC's date and time
     */
    public static Date getLocalTime()
    {
        return new Date();
    }

    static String readText(File file) throws IOException
    {
        Reader reader = new InputStreamReader(new FileInputStream(file), CHARSET);
        try
        {
            StringBuffer text = new StringBuffer();
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) > 0)
            {
                text.append(buffer, 0, count);
            }
            return text.toString();
        }
        finally
        {
            close(reader);
        }
    }

    static void writeText(File file, String text) throws IOException
    {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET);
        try
        {
            writer.write(text);
        }
        finally
        {
            close(writer);
        }
    }

    private static void close(java.io.Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException e)
            {
                log.error("Unable to close a file.", e);
            }
        }
    }
}
