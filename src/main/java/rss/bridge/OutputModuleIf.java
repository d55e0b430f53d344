package rss.bridge;

import java.io.File;

/**
 * The output module through which the RSS core talks to the user.
 */
public interface OutputModuleIf
{
    void log(int level, String message);

    /**
     * @param defaultInput the buttons: 0 Continue, 1 Yes/No, 2 Continue/Abort,
     *        3 Retry/Cancel, 5 Yes/No/Cancel
     * @return Continue/Yes 0, No 1, Abort 2, Retry 3, Cancel 4, none -1
     */
    int popup(int type, String title, String message, String input, String userData, int defaultInput);

    String getInput(String message, int minLength, int maxLength);

    void writeStatus(String label, String message);

    int openProgressBar(String message);

    void updateProgressBarPercentage(int position);

    void updateProgressBarMessage(String message);

    void closeProgressBar();

    void refresh();

    RangeValues popupAddRangeValues();

    RangeValues popupDeleteRangeValues();

    File popupGetMcsReportFileLocation();

    String popupDateTime();

    Integer popupStartupChannelNumber(int firstchan, int lastchan);
}
