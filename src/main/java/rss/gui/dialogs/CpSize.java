/*
 * Shows how many bytes the loaded codeplug uses, how many remain and the maximum allowed size, as
 * three label/value rows in a dialog with only an OK button. The constructor reads both sizes from
 * the DataHandler singleton and turns them into strings. It must do this before calling init(),
 * because init() builds the value labels from those strings. Pressing OK only closes the dialog.
 */
package rss.gui.dialogs;

import java.awt.Dimension;

import javax.swing.JLabel;

import org.apache.log4j.Logger;

import rss.datahandling.DataHandler;
import rss.gui.shell.RssMain;
import rss.rssexceptions.NoCodeplugPresentException;

/**
 * Dialog showing the size information of the loaded codeplug.
 */
public class CpSize extends RssDialog
{
	private final String TITLE = "Codeplug Size Information";
	private final String IN_USE = "Codeplug Bytes In Use";
	private final String BYTES_REMAINING = "Codeplug Bytes Remaining";
	private final String MAXIMUM_SIZE = "Maximum Codeplug Size";
	private final Dimension PREFERRED_SIZE = new Dimension(150,20);
	private static Logger log = Logger.getLogger(CpSize.class.getName());

	private JLabel cpBytesInUseLabel;
	private JLabel cpBytesInUseValue;
	/**
	 * Starts as DEFAULT_VALUE, but the constructor always replaces it before init() reads it; the
	 * two fields below work the same way.
	 */
	private String cpBytesInUseString = new String(DEFAULT_VALUE);

	private JLabel cpBytesRemainingLabel;
	private JLabel cpBytesRemainingValue;
	private String cpBytesRemainingString = new String(DEFAULT_VALUE);

	private JLabel cpMaximumSizeLabel;
	private JLabel cpMaximumSizeValue;
	private String cpMaximumSizeString = new String(DEFAULT_VALUE);

	public CpSize()
	{
		super(RssMain.getInstance());
		// Stays 0 when no codeplug is present, so the dialog then shows 0 in use and the whole
		// maximum as remaining.
		int currentCpSize = 0;
		try
		{
			currentCpSize = DataHandler.getInstance().getCodeplugSize();
		}
		catch(NoCodeplugPresentException e)
		{
			log.error("Unable to get the codeplug size, no codeplug is present. The empty size will be " +
				"used.");
		}
		int maxCodeplugSize = DataHandler.getInstance().getMaxCodeplugSize();
		cpBytesInUseString = (new Integer(currentCpSize)).toString();
		cpMaximumSizeString = (new Integer(maxCodeplugSize)).toString();
		// Remaining is the maximum minus the bytes in use; for example, a maximum of 65536 and
		// 1000 bytes in use shows 64536.
		cpBytesRemainingString = (new Integer(maxCodeplugSize - currentCpSize)).toString();

		setCancelVisible(false);
		setTitle(TITLE);
		// Must run after the three strings are set, since the value labels are built from them.
		init();
	}

	private void init()
	{
		cpBytesInUseLabel = new JLabel(IN_USE);
		cpBytesInUseLabel.setPreferredSize(PREFERRED_SIZE);
		cpBytesInUseValue = new JLabel(cpBytesInUseString);
		cpBytesInUseValue.setPreferredSize(PREFERRED_SIZE);

		cpBytesRemainingLabel = new JLabel(BYTES_REMAINING);
		cpBytesRemainingLabel.setPreferredSize(PREFERRED_SIZE);
		cpBytesRemainingValue = new JLabel(cpBytesRemainingString);
		cpBytesRemainingValue.setPreferredSize(PREFERRED_SIZE);

		cpMaximumSizeLabel = new JLabel(MAXIMUM_SIZE);
		cpMaximumSizeLabel.setPreferredSize(PREFERRED_SIZE);
		cpMaximumSizeValue = new JLabel(cpMaximumSizeString);
		cpMaximumSizeValue.setPreferredSize(PREFERRED_SIZE);

		// Each row is a label placed with the basic constraint and a value placed with the
		// end-of-line constraint, so each pair ends its row.
		addField(cpBytesInUseLabel, getBasicCst());
		addField(cpBytesInUseValue, getEndOfLineCst());
		addField(cpBytesRemainingLabel, getBasicCst());
		addField(cpBytesRemainingValue, getEndOfLineCst());
		addField(cpMaximumSizeLabel, getBasicCst());
		addField(cpMaximumSizeValue, getEndOfLineCst());

		pack();
		setLocationRelativeTo(RssMain.getInstance());
	}

	public void okPressed()
	{
		dispose();
	}


}
