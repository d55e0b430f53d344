/*
 * Shows a dialog that asks for a low and a high hexadecimal ID, set up either for adding or for
 * deleting a range according to the constructor flag. The constructor puts masked documents on
 * both fields, and then init lays out the labels and fields in the RssDialog grid. Each show()
 * clears both fields and resets the accepted flag. okPressed parses both texts in base 16 and
 * rejects low above high; only when the input passes does it mark the dialog accepted and dispose
 * it. getValues() returns null unless that has happened.
 */
package rss.gui.outputmodule;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

import rss.bridge.RangeValues;
import rss.gui.dialogs.RssDialog;
import rss.gui.shell.RssMain;
import rss.gui.widget.fieldValidation.VVMaskDocument;
import rss.gui.widget.fieldValidation.VVMaskFormatter;

public class RangeValuesDialog extends RssDialog
{
	//----------- attributes-----------
	private final String LOWFIELDMASK = "!!!!";
	private final String HIGHFIELDMASK = "!!!!";

	/**
	 * These fields keep raw text. okPressed parses it only to check it, and getValues passes the
	 * text itself, not the parsed numbers, into RangeValues.
	 */
	private JFormattedTextField m_lowRangeFld = new JFormattedTextField();
	private JFormattedTextField m_highRangeFld = new JFormattedTextField();

	private String m_AddRangeTitleText = "Enter the range value to add";
	private String m_DelRangeTitleText = "Enter the range value to delete";

	private JLabel m_topInfoLabel = new JLabel( "", SwingConstants.CENTER);
	private JLabel m_lowRangeLbl = new JLabel ("Low ID (Must end in 0) :");
	private JLabel m_highRangeLbl = new JLabel ("High ID (Must end in F) :");
	private JLabel m_RangeNote = new JLabel( "NOTE: The ID is the Hexadecimal equivalent of the individual ID - 700000.", SwingConstants.CENTER);

	private static Logger log = Logger.getLogger(StartUpChannelDialog.class.getName());
	/**
	 * Set only by okPressed after the input passes, and cleared by show(), so a dialog that is
	 * reopened and then cancelled yields null from getValues.
	 */
	private boolean m_okPressed = false;

	//-----------methods-----------

	public RangeValuesDialog(boolean adding)
	{
		super(RssMain.getInstance());

		try
		{
			// If either formatter throws ParseException, the code after it in this block is
			// skipped, so the high field is also left with its default document, while init still
			// runs.
			VVMaskFormatter formatter = new VVMaskFormatter(LOWFIELDMASK);
			VVMaskDocument document = new VVMaskDocument(formatter, m_lowRangeFld);
			m_lowRangeFld.setDocument(document);

			VVMaskFormatter highFormatter = new VVMaskFormatter(HIGHFIELDMASK);
			VVMaskDocument highDocument = new VVMaskDocument(highFormatter, m_highRangeFld);
			m_highRangeFld.setDocument(highDocument);

		}
		catch (ParseException e)
		{
			log.error("Unable to maximize the service internal frame.", e);
		}

		init(adding);
	}

	private void init(boolean adding)
	{
		super.setHelpVisible(true);
		super.setHelpKeyword("add_new_range");

		addHorizontalSpacer();

		// The flag changes only the title and the heading text; layout and checks are the same for
		// adding and deleting.
		if (adding)
		{
			setTitle(m_AddRangeTitleText);
			m_topInfoLabel.setText("ADD NEW RANGE");
		}
		else
		{
			setTitle(m_DelRangeTitleText);
			m_topInfoLabel.setText("DELETE RANGE");
		}

		addField(m_topInfoLabel, getEndOfLineCst());
		addHorizontalSpacer();

		addField(m_lowRangeLbl, getBasicCst());
		GridBagConstraints endOfLineCst = getEndOfLineCst();
		// NONE keeps the field at its preferred width instead of stretching it, and the weight of
		// 100 lets its cell take up the spare horizontal space.
		endOfLineCst.fill = GridBagConstraints.NONE;
		endOfLineCst.weightx = 100;
		// Width is fixed at 50 pixels, and the height the field already prefers is kept.
		m_lowRangeFld.setPreferredSize(new Dimension(50, (int)m_lowRangeFld.getPreferredSize().getHeight()));
		addField(m_lowRangeFld, endOfLineCst);

		addField(m_highRangeLbl, getBasicCst());
		// A new constraints object with the same settings as the low field is used for the high
		// field.
		GridBagConstraints endOfLineCst1 = getEndOfLineCst();
		endOfLineCst1.fill = GridBagConstraints.NONE;
		endOfLineCst1.weightx = 100;
		m_highRangeFld.setPreferredSize(new Dimension(50, (int)m_highRangeFld.getPreferredSize().getHeight()));
		addField(m_highRangeFld, endOfLineCst1);

		addHorizontalSpacer();
		addField(m_RangeNote, getEndOfLineCst());

		// pack sizes the dialog to its content before it is centred on the main window.
		pack();
		setLocationRelativeTo(RssMain.getInstance());
	}

	public RangeValues getValues()
	{
		// Returns text only after an accepted OK; cancelling or closing leaves the flag false and
		// gives null.
		if (m_okPressed == true)
			return new RangeValues(m_lowRangeFld.getText(), m_highRangeFld.getText());
		else
			return null;
	}

	public void show()
	{
		// The same dialog object can be shown again, so old input is cleared before it appears.
		m_lowRangeFld.setText("");
		m_highRangeFld.setText("");

		m_okPressed = false;

		super.show();
	}

	protected void okPressed()
	{
		// Both fields must be non-empty before any parsing is tried; otherwise the dialog stays
		// open with an error.
		if ( (m_lowRangeFld.getText().length() >= 1) && (m_highRangeFld.getText().length() >= 1))
		{
			//Check for valid hex values
			try
			{
				Integer low = Integer.valueOf(m_lowRangeFld.getText(), 16);
				Integer high = Integer.valueOf(m_highRangeFld.getText(), 16);

				// Example: low "0B00" is 2816 and high "0A1F" is 2591, so it is rejected; "0A10"
				// (2576) to "0A1F" passes, and equal values pass too.
				if (low.intValue() > high.intValue())
					JOptionPane.showMessageDialog(this, "Low ID must be less than the high ID", "Error", JOptionPane.ERROR_MESSAGE);
				else
				{
					m_okPressed = true;
					dispose();
				}
			}
			catch (NumberFormatException e)
			{
				// Thrown by the base-16 parse for any character outside 0-9 and A-F, such as
				// "0G00"; the dialog stays open.
				JOptionPane.showMessageDialog(this, "Invalid Hexadecimal Digit Entered.", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		else
		{
			JOptionPane.showMessageDialog(this, "Please enter a value in all fields", "Error", JOptionPane.ERROR_MESSAGE);
		}

	}

}
