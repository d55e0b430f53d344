/*
 * Shows the loaded codeplug's version and the version it would be upgraded to, and runs the
 * upgrade when the user presses the button relabelled "Upgrade". The constructor takes both
 * version strings from the DataHandler singleton; if the archive attributes are missing, both stay
 * at DEFAULT_VALUE. isCurrentCpObsolete compares the two strings as numbers and can be called once
 * the dialog is built. okPressed asks the codeplug controller to upgrade, then closes the dialog.
 */
package rss.gui.dialogs;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import rss.bridge.ArchiveAttributes;
import rss.datahandling.DataHandler;
import rss.gui.shell.RssMain;
import rss.rssexceptions.FormBusyException;
import rss.rssexceptions.NoCodeplugPresentException;
import rss.rssexceptions.RssCoreException;

/**
 * Dialog that offers to upgrade the loaded codeplug to the latest codeplug version.
 */
public class CpUpgrade extends RssDialog
{
	private final String TITLE = "Upgrade Codeplug Data";
	private final String CURRENT_CP_VERSION = "Current Codeplug Version";
	private final String TARGET_CP_VERSION = "Upgrade To Codeplug Version";
	private final Dimension PREFERRED_SIZE = new Dimension(150,20);

	private JLabel currentCPVersionLabel;
	private JLabel currentCPVersionValue;
	private String currentCPVersionString = new String(DEFAULT_VALUE);

	private JLabel targetCPVersionLabel;
	private JLabel targetCPVersionValue;
	private String targetCPVersionString = new String(DEFAULT_VALUE);

	private static Logger log = Logger.getLogger(CpUpgrade.class.getName());

	public CpUpgrade()
	{
		super(RssMain.getInstance());
		ArchiveAttributes archiveAttributes = DataHandler.getInstance().getArchiveAttributes();
		// Both version strings are only overwritten when attributes exist, so the target version
		// is also left at DEFAULT_VALUE when they are missing.
		if(archiveAttributes == null)
			log.error("Unable to get the codeplug properties. All displayed values will be set up to " +
				"[" + DEFAULT_VALUE + "].");
		else
		{
			currentCPVersionString = archiveAttributes.getDisplayedCodeplugVersion();
			targetCPVersionString = DataHandler.getInstance().getLatestCodeplugVersion();
		}
		setTitle(TITLE);
		currentCPVersionLabel = new JLabel(CURRENT_CP_VERSION);
		currentCPVersionLabel.setPreferredSize(PREFERRED_SIZE);
		currentCPVersionValue = new JLabel(currentCPVersionString);
		currentCPVersionValue.setPreferredSize(PREFERRED_SIZE);

		targetCPVersionLabel = new JLabel(TARGET_CP_VERSION);
		targetCPVersionLabel.setPreferredSize(PREFERRED_SIZE);
		targetCPVersionValue = new JLabel(targetCPVersionString);
		targetCPVersionValue.setPreferredSize(PREFERRED_SIZE);

		addField(currentCPVersionLabel, getBasicCst());
		addField(currentCPVersionValue, getEndOfLineCst());
		addField(targetCPVersionLabel, getBasicCst());
		addField(targetCPVersionValue, getEndOfLineCst());

		setOkButtonText("Upgrade");
		setHelpVisible(true);
		setHelpKeyword("upgrade_codeplug_help");
		// Makes Enter trigger the Upgrade button.
		getRootPane().setDefaultButton(okButton);
		// The focus request is queued on the event thread so that it runs after the constructor
		// returns, rather than during construction before pack().
		SwingUtilities.invokeLater(
			new Runnable()
			{
				public void run()
				{
					JButton defaultButton = getRootPane().getDefaultButton();
					if(defaultButton != null)
						defaultButton.requestFocusInWindow();
				}
			}
		);
		pack();
		setLocationRelativeTo(RssMain.getInstance());
	}

	/**
	 * Method that tells if the current codeplug is obsolete or not.
	 * @return true if the current codeplug version is lower than the target version, false otherwise.
	 */
	public boolean isCurrentCpObsolete() throws Exception
	{
		Double currentCPVersion = null;
		try
		{
			currentCPVersion = new Double(currentCPVersionString);
		}
		catch(NumberFormatException e)
		{
			String errorMsg = "Unable to get Double version of the loaded codeplug from the value : " +
				"[" + currentCPVersionString + "].";
			log.fatal(errorMsg);
			throw new Exception(errorMsg);
		}

		Double targetCPVersion = null;
		try
		{
			targetCPVersion = new Double(targetCPVersionString);
		}
		catch(NumberFormatException e)
		{
			String errorMsg = "Unable to get Double version of the target codeplug version from the value " +
				"[" + targetCPVersionString + "].";
			log.fatal(errorMsg);
			throw new Exception(errorMsg);
		}

		return currentCPVersion < targetCPVersion;
	}


	/**
	 * The dialog is disposed whether the upgrade succeeds or fails. Failures are only logged and
	 * are not shown to the user, and the busy-form and no-codeplug cases are caught before the
	 * broader RssCoreException.
	 */
	public void okPressed()
	{
		try
		{
			DataHandler.getInstance().getCpController().upgradeCodeplug();
		}
		catch(FormBusyException e)
		{
			log.error("Unable to upgrade the codeplug, the form is busy.", e);
		}
		catch(NoCodeplugPresentException e)
		{
			log.error("Unable to upgrade the codeplug, no codeplug is loaded.");
		}
		catch(RssCoreException e)
		{
			log.error("Unable to upgrade the codeplug.", e);
		}
		dispose();
	}
}
