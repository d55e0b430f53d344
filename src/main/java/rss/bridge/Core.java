package rss.bridge;

import org.apache.log4j.Logger;

import rss.util.RssCoreConstants;

/**
 * The state of the RSS core: the loaded codeplug, the output module and the device
 * handler it talks through. A codeplug is replaced as a whole, so a failed load or
 * a device error leaves the loaded one as it was.
 */
final class Core implements RssCoreConstants
{
    private static Logger log = Logger.getLogger(Core.class.getName());

    static final String ORGANIZATION = "Radio Service Software";
    static final String VERSION = "R14.08.01";

    private static OutputModuleIf m_output;
    private static DevHandlerIf m_device;
    private static Codeplug m_codeplug;

    private Core()
    {
    }

    static synchronized Codeplug getCodeplug()
    {
        return m_codeplug;
    }

    static synchronized void setCodeplug(Codeplug codeplug)
    {
        m_codeplug = codeplug;
    }

    static synchronized OutputModuleIf getOutput()
    {
        return m_output;
    }

    static synchronized void setOutput(OutputModuleIf output)
    {
        m_output = output;
    }

    static synchronized DevHandlerIf getDevice()
    {
        return m_device;
    }

    static synchronized void setDevice(DevHandlerIf device)
    {
        m_device = device;
    }

    /**
     * Tells the user something, with a Continue button.
     */
    static void tell(String title, String message)
    {
        ask(title, message, DO_CONTINUE);
    }

    /**
     * Asks the user, with the buttons given.
     *
     * @return the answer: YES_RESPONSE (also Continue), NO_RESPONSE, ...
     */
    static int ask(String title, String message, int buttons)
    {
        log.info(title + " " + message);
        OutputModuleIf output = getOutput();
        if (output == null)
        {
            return (buttons == DO_CONTINUE) ? YES_RESPONSE : NO_RESPONSE;
        }
        return output.popup(0, title, message, "", "", buttons);
    }
}
