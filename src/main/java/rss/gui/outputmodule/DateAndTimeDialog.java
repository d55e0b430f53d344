/*
 * Shows the caller-supplied current PC time and date and collects a new date and time in six
 * separately masked text fields. The caller opens it with show(timeStr, dateStr), which clears the
 * fields and resets the accepted flag. When OK is pressed, okPressed checks that every field is
 * full and parses the combined value strictly before setting m_okPressed and disposing. getValue
 * then returns that value as a "yyyy/MM/dd HH:mm:ss" string, or null otherwise. While a field is
 * being edited, a DateTimeVerifier per field keeps focus there until it is full, and the cancel
 * and help buttons bypass that check.
 */
package rss.gui.outputmodule;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import rss.gui.dialogs.RssDialog;
import rss.gui.shell.RssMain;
import rss.gui.widget.fieldValidation.VVMaskDocument;
import rss.gui.widget.fieldValidation.VVMaskFormatter;

/**
 * Dialog for entering the time and date.
 */
public class DateAndTimeDialog extends RssDialog
{
    private static Logger log = Logger.getLogger(DateAndTimeDialog.class.getName());

    /**
     * The two-character mask serves month, day, hour, minute and second, and the four-character
     * mask only the year. The minimum lengths of 2 and 4 in okPressed and DateTimeVerifier match
     * these masks.
     */
    private final String TWODIGITSMASK = "UU";
    private final String FOURDIGITSMASK = "UUUU";

    private JLabel m_warningTop = new JLabel("IMPORTANT: MAKE SURE TO ENTER A \t\t\tDATE AND TIME BEFORE DOWNLOADING CODEPLUG", SwingConstants.CENTER);
    /**
     * Each field holds one component without separators; getDateAndTimeStr joins them in year,
     * month, day, hour, minute, second order.
     */
    private JFormattedTextField m_newDateFieldMonth = new JFormattedTextField();
    private JFormattedTextField m_newDateFieldDay = new JFormattedTextField();
    private JFormattedTextField m_newDateFieldYear = new JFormattedTextField();
    private JFormattedTextField m_newTimeFieldHour = new JFormattedTextField();
    private JFormattedTextField m_newTimeFieldMin = new JFormattedTextField();
    private JFormattedTextField m_newTimeFieldSec = new JFormattedTextField();

    private String m_TitleText = "Please enter the desired time and date";

    private JLabel m_newDateLabel = new JLabel("Date (MM/DD/YYYY) :");
    private JLabel m_newTimeLabel = new JLabel("Time (24 Hour Time) :");
    private JLabel m_currentTimeLabel = new JLabel("Current PC Time:");
    private JLabel m_currentDateLabel = new JLabel("Current PC Date:");
    /**
     * Filled by show with the caller's strings exactly as given; they are displayed only, never
     * parsed.
     */
    private JLabel m_currentTimeValueLabel = new JLabel();
    private JLabel m_currentDateValueLabel = new JLabel();

    /**
     * Set only after a successful strict parse in okPressed; show resets it so a later cancelled
     * opening cannot return an earlier value through getValue.
     */
    private boolean m_okPressed = false;

    public DateAndTimeDialog()
    {
        super(RssMain.getInstance());

        // Create the VVMaskDocuments and add them to the new date and time fields.
        try
        {
            // A new formatter and VVMaskDocument are built for every field because each document
            // is constructed with the field it belongs to.
            VVMaskFormatter formatter = new VVMaskFormatter(TWODIGITSMASK);
            VVMaskDocument vvmd = new VVMaskDocument(formatter, m_newDateFieldMonth);
            m_newDateFieldMonth.setDocument(vvmd);

            formatter = new VVMaskFormatter(TWODIGITSMASK);
            vvmd = new VVMaskDocument(formatter, m_newDateFieldDay);
            m_newDateFieldDay.setDocument(vvmd);

            formatter = new VVMaskFormatter(FOURDIGITSMASK);
            vvmd = new VVMaskDocument(formatter, m_newDateFieldYear);
            m_newDateFieldYear.setDocument(vvmd);

            formatter = new VVMaskFormatter(TWODIGITSMASK);
            vvmd = new VVMaskDocument(formatter, m_newTimeFieldHour);
            m_newTimeFieldHour.setDocument(vvmd);

            formatter = new VVMaskFormatter(TWODIGITSMASK);
            vvmd = new VVMaskDocument(formatter, m_newTimeFieldMin);
            m_newTimeFieldMin.setDocument(vvmd);

            formatter = new VVMaskFormatter(TWODIGITSMASK);
            vvmd = new VVMaskDocument(formatter, m_newTimeFieldSec);
            m_newTimeFieldSec.setDocument(vvmd);
        }
        catch(ParseException pe)
        {
            // Unable to parse the mask
            log.error("Unable to maximize the service internal frame.", pe);
        }

        // Reached even if a mask fails to parse; any field not yet assigned keeps its default
        // document and the layout still proceeds.
        init();

        // Each field gets its own verifier instance; the verifier compares the field against
        // m_newDateFieldYear to choose its required length.
        m_newDateFieldMonth.setInputVerifier(new DateTimeVerifier());
        m_newDateFieldDay.setInputVerifier(new DateTimeVerifier());
        m_newDateFieldYear.setInputVerifier(new DateTimeVerifier());
        m_newTimeFieldHour.setInputVerifier(new DateTimeVerifier());
        m_newTimeFieldMin.setInputVerifier(new DateTimeVerifier());
        m_newTimeFieldSec.setInputVerifier(new DateTimeVerifier());

        // Without this, clicking cancel or help would first run the focused field's verifier and
        // be blocked while that field is incomplete.
        cancelButton.setVerifyInputWhenFocusTarget(false);
        helpButton.setVerifyInputWhenFocusTarget(false);
    }

    private void init()
    {
        super.setHelpVisible(true);
        super.setHelpKeyword("crossload_screen_help");

        // Only the label changes here.
        super.setOkButtonText("Next >>");

        addHorizontalSpacer();
        addField(m_warningTop, getEndOfLineCst());
        addHorizontalSpacer();

        addField(m_currentTimeLabel, getBasicCst());
        // Fill NONE keeps the value label at its preferred size, while weightx 100 gives its cell
        // the spare width.
        GridBagConstraints value_constraint = getEndOfLineCst();
        value_constraint.fill = GridBagConstraints.NONE;
        value_constraint.weightx = 100;
        addField(m_currentTimeValueLabel, value_constraint);

        addField(m_currentDateLabel, getBasicCst());
        value_constraint = getEndOfLineCst();
        value_constraint.fill = GridBagConstraints.NONE;
        value_constraint.weightx = 100;
        addField(m_currentDateValueLabel, getEndOfLineCst());

        addHorizontalSpacer();

        addField(m_newTimeLabel, getBasicCst());
        JPanel new_time_panel = new JPanel();
        value_constraint = getEndOfLineCst();
        value_constraint.fill = GridBagConstraints.NONE;
        value_constraint.weightx = 100;

        // Fixes the width at 25 pixels (50 for the year below) but keeps each field's own
        // preferred height.
        m_newTimeFieldHour.setPreferredSize(new Dimension(25, (int)m_newTimeFieldHour.getPreferredSize().getHeight()));
        m_newTimeFieldMin.setPreferredSize(new Dimension(25, (int)m_newTimeFieldMin.getPreferredSize().getHeight()));
        m_newTimeFieldSec.setPreferredSize(new Dimension(25, (int)m_newTimeFieldSec.getPreferredSize().getHeight()));
        // The colon and slash labels are visual only; getDateAndTimeStr inserts its own
        // separators.
        new_time_panel.add(m_newTimeFieldHour);
        new_time_panel.add(new JLabel(":"));
        new_time_panel.add(m_newTimeFieldMin);
        new_time_panel.add(new JLabel(":"));
        new_time_panel.add(m_newTimeFieldSec);
        addField(new_time_panel, value_constraint);

        addField(m_newDateLabel, getBasicCst());
        JPanel new_date_panel = new JPanel();
        value_constraint = getEndOfLineCst();
        value_constraint.fill = GridBagConstraints.NONE;
        value_constraint.weightx = 100;

        m_newDateFieldMonth.setPreferredSize(new Dimension(25, (int)m_newDateFieldMonth.getPreferredSize().getHeight()));
        m_newDateFieldDay.setPreferredSize(new Dimension(25, (int)m_newDateFieldDay.getPreferredSize().getHeight()));
        m_newDateFieldYear.setPreferredSize(new Dimension(50, (int)m_newDateFieldYear.getPreferredSize().getHeight()));
        new_date_panel.add(m_newDateFieldMonth);
        new_date_panel.add(new JLabel("/"));
        new_date_panel.add(m_newDateFieldDay);
        new_date_panel.add(new JLabel("/"));
        new_date_panel.add(m_newDateFieldYear);
        addField(new_date_panel, value_constraint);

        // pack runs after every row is added so the dialog is sized to fit them all.
        setTitle(m_TitleText);
        pack();
        setLocationRelativeTo(RssMain.getInstance());
    }

    /**
     * Gets the date and time as entered in the dialog, or returns null if the user pressed
     * cancel.
     * @return the date and time as entered in the dialog, or null if the user pressed cancel
     */
    public String getValue()
    {
        if(m_okPressed)
        {
            return getDateAndTimeStr();
        }
        else
        {
            return null;
        }
    }

    /**
     * Clears every entry field and resets m_okPressed before showing, so each opening starts blank
     * regardless of earlier input.
     */
    public void show(String timeStr, String dateStr)
    {
        m_currentTimeValueLabel.setText(timeStr);
        m_currentDateValueLabel.setText(dateStr);
        m_newDateFieldYear.setText("");
        m_newDateFieldMonth.setText("");
        m_newDateFieldDay.setText("");
        m_newTimeFieldHour.setText("");
        m_newTimeFieldMin.setText("");
        m_newTimeFieldSec.setText("");

        m_okPressed = false;
        super.show();
    }

    @Override
    public void okPressed()
    {
        // The length checks come first so that empty or partial fields get their own message
        // instead of the generic parse error.
        if(m_newDateFieldMonth.getText().length() >= 2 && m_newDateFieldDay.getText().length() >= 2 &&
            m_newDateFieldYear.getText().length() >= 4 && m_newTimeFieldHour.getText().length() >= 2 &&
            m_newTimeFieldMin.getText().length() >= 2 && m_newTimeFieldSec.getText().length() >= 2)
        {
            // Must match the order and separators produced by getDateAndTimeStr.
            String dateTimePattern = "yyyy/MM/dd HH:mm:ss";

            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat(dateTimePattern);

                // Non-lenient parsing rejects out-of-range values such as 2003/13/14 28:72:99.
                sdf.setLenient(false);
                // The parsed result is discarded and only success matters; getValue later returns
                // the raw assembled string. For example, month "02" with day "30" is rejected
                // here, where lenient parsing would roll it into March.
                sdf.parse(getDateAndTimeStr());
                // An invalid value throws a ParseException or IllegalArgumentException

                m_okPressed = true;
                // The flag is set before dispose so that getValue sees it once the dialog has
                // closed.
                this.dispose();
            }
            catch (ParseException pe)
            {
                // Both failure paths leave the dialog open with m_okPressed false, so the user can
                // correct the value and press OK again.
                JOptionPane.showMessageDialog(DateAndTimeDialog.this,
                    "Invalid date or time",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            }
            catch (IllegalArgumentException iae)
            {
                JOptionPane.showMessageDialog(DateAndTimeDialog.this,
                    "Invalid date or time",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            }
        }
        else
        {
            JOptionPane.showMessageDialog(DateAndTimeDialog.this,
                    "Please enter a complete value in all fields",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Uses field text as typed, with no padding. A minute typed as "7" would yield ":7:", which
     * okPressed rejects by length before any parse.
     */
    private String getDateAndTimeStr()
    {
        return m_newDateFieldYear.getText() + "/" +
                m_newDateFieldMonth.getText() + "/" +
                m_newDateFieldDay.getText() + " " +
                m_newTimeFieldHour.getText() + ":" +
                m_newTimeFieldMin.getText() + ":" +
                m_newTimeFieldSec.getText();
    }

    /**
     * An inner class because it needs the enclosing dialog's m_newDateFieldYear to pick the year's
     * longer requirement.
     */
    class DateTimeVerifier extends InputVerifier
    {
        @Override
        public boolean verify(JComponent input)
        {
            if (input instanceof JTextField)
            {
                // Two characters by default; only the year field requires four.
                int length = 2;

                if(input == m_newDateFieldYear)
                {
                    length = 4;
                }

                if (((JTextField)input).getText().length() < length)
                {
                    // The message is deferred because verify runs in the middle of a focus change.
                    // Returning false below is what keeps focus in the field.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            // The verifier is detached while the message box is open; otherwise
                            // focus moving to the box would rerun verify on the still-incomplete
                            // field and repeat the error. It is reattached afterwards.
                            InputVerifier veri = input.getInputVerifier();
                            input.setInputVerifier(null);

                            // A null parent centers the message box on the screen rather than on
                            // the dialog.
                            JOptionPane.showMessageDialog(null,
                                    "This Entry Must Completely Fill Field",
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);

                            input.setInputVerifier(veri);
                        }
                    });
                    return false;
                }
            }
            // Components that are not text fields, and fields that are long enough, always pass.
            return true;
        }
    }
}
