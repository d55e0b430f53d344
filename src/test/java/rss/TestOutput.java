package rss;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rss.bridge.OutputModuleIf;
import rss.bridge.RangeValues;

/**
 * The user, as the tests play it: an output module that records what the core shows
 * and gives the answers the test sets.
 */
public class TestOutput implements OutputModuleIf
{
    public final List<String> messages = new ArrayList<String>();
    public int answer;
    public RangeValues range;
    public File file;
    public Integer startupChannel;

    public void log(int level, String message)
    {
    }

    public int popup(int type, String title, String message, String input, String userData, int defaultInput)
    {
        messages.add(title + ": " + message);
        return answer;
    }

    public String getInput(String message, int minLength, int maxLength)
    {
        return null;
    }

    public void writeStatus(String label, String message)
    {
    }

    public int openProgressBar(String message)
    {
        return 1;
    }

    public void updateProgressBarPercentage(int position)
    {
    }

    public void updateProgressBarMessage(String message)
    {
    }

    public void closeProgressBar()
    {
    }

    public void refresh()
    {
    }

    public RangeValues popupAddRangeValues()
    {
        return range;
    }

    public RangeValues popupDeleteRangeValues()
    {
        return range;
    }

    public File popupGetMcsReportFileLocation()
    {
        return file;
    }

    public String popupDateTime()
    {
        return null;
    }

    public Integer popupStartupChannelNumber(int firstchan, int lastchan)
    {
        return startupChannel;
    }
}
