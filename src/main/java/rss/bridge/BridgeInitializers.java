package rss.bridge;

import rss.metadatainfo.Forms;
import rss.rssexceptions.RssCoreException;

/**
 * Starts the RSS core and gives it the output module and the device handler.
 */
public final class BridgeInitializers
{
    private BridgeInitializers()
    {
    }

    /**
     * Loads the forms' metadata the core works with.
     *
     * @throws RssCoreException if the metadata cannot be loaded
     */
    public static void init() throws RssCoreException
    {
        try
        {
            Forms.getInstance();
        }
        catch (ExceptionInInitializerError e)
        {
            throw new RssCoreException("The forms' metadata cannot be loaded: " + e.getCause());
        }
    }

    public static void setOutputModule(OutputModuleIf out)
    {
        Core.setOutput(out);
    }

    public static void setDeviceHandler(DevHandlerIf dev)
    {
        Core.setDevice(dev);
    }
}
