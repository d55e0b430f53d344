package rss.gui.outputmodule;

import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import rss.gui.dialogs.RssDialog;
import rss.gui.shell.RssMain;

/**
 * A dialog with a message and a progress bar.
 */
public class ProgressBarDialog extends RssDialog
{
    private static Logger log =
        Logger.getLogger(RssDialog.class.getName());

    /**
     * Created with JProgressBar's default range of 0 to 100, so values passed to setPercentage
     * read directly as percentages.
     */
    private JProgressBar m_progressbar = new JProgressBar();
    private JLabel m_messageLabel = new JLabel("", SwingConstants.CENTER);

    private Dimension DEFAULT_SIZE = new Dimension(300,150);

    public ProgressBarDialog()
    {
        super(RssMain.getInstance(), false);
        init();

        if(log.isDebugEnabled())
        {
            log.debug("Done creating the ProgressBarDialog");
        }
    }

    /**
     * Clears the message, empties the bar and restores the 300x150 size, so a dialog reused for a
     * new task does not show the last message or a width grown by setMessage.
     */
    public void reset()
    {
        // Make sure that the UI is updated
        SwingUtilities.updateComponentTreeUI(ProgressBarDialog.this);
        // Reset all information stored within this frame.
        m_messageLabel.setText("");
        m_progressbar.setValue(0);
        setSize(DEFAULT_SIZE);
    }

    private void init()
    {
        setSize(DEFAULT_SIZE);
        setTitle("RSS");

        // A spacer goes before each field, giving the label and the bar room above them.
        addHorizontalSpacer();
        addField(m_messageLabel, getEndOfLineCst());
        addHorizontalSpacer();
        addField(m_progressbar, getEndOfLineCst());

        // With both buttons hidden and the close button ignored, the user cannot dismiss the
        // dialog; only code can hide it.
        setOkVisible(false);
        setCancelVisible(false);
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(RssMain.getInstance());

    }

    public void setPercentage(int value)
    {
        if(log.isDebugEnabled())
        {
            log.debug("set value" + value);
        }
        // The bar's model clamps out-of-range values, so 150 shows as full and -5 as empty.
        m_progressbar.setValue(value);
    }

    public void windowClosing(WindowEvent e)
    {
        // No matter what the user does, the window must remain visible.
    }

    /**
     * Sets the message and resizes the dialog if necessary
     */
    public void setMessage(String msg)
    {
        if(log.isDebugEnabled())
        {
            log.debug("setting message:" + msg);
        }

        m_messageLabel.setText(msg);
        // The dialog only grows: a message needing 420 px in a 300 px dialog triggers pack, but a
        // shorter message later keeps the wider size until reset.
        double currentWidth = getSize().getWidth();
        double preferredWidth = getPreferredSize().getWidth();
        if(preferredWidth > currentWidth)
        {
            pack();
            // we may need to recenter
            setLocationRelativeTo(RssMain.getInstance());
        }
    }

    @Override
    protected void okPressed()
    {
        return;
    }
}
