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
     * Fills the hardware configuration fields from the station's answers.
     */
    static boolean validateConfiguration(Codeplug cp, Codeplug.FormData form)
    {
        Core.tell("Validate Configuration", "Validating the configuration needs the station.");
        return false;
    }
}
