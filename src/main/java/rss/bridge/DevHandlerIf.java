package rss.bridge;

/**
 * The device handler through which the RSS core talks to the station.
 */
public interface DevHandlerIf
{
    /**
     * Sends a command to the station.
     *
     * @return { Integer error, String reply }
     */
    Object[] sendCommand(int cmdType, String cmd);

    /**
     * Sends a command to the station.
     *
     * @return { Integer error, String reply }
     */
    Object[] sendCommand(String cmd);

    /**
     * Sends a command that changes the station's prompt.
     *
     * @param prompt the command
     * @param cmd the expected prompt (its last word)
     * @return 0, or -21 for another prompt; other values are errors
     */
    int changePrompt(String prompt, String cmd);
}
