package rss.bridge;

/**
 * The RSS core's transfers with the device.
 */
final class DeviceTransfer
{
    private DeviceTransfer()
    {
    }

    /**
     * @return a part of the codeplug as the device's memory holds it
     */
    static byte[] image(Codeplug cp, int part)
    {
        try
        {
            return CodeplugText.write(cp, part).getBytes(BridgeController.CHARSET);
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills the hardware configuration fields from the station's answers.
     */
    static boolean validateConfiguration(Codeplug cp, Codeplug.FormData form)
    {
        Core.tell("Validate Configuration", "Validating the configuration needs the station.");
        return false;
    }
}
