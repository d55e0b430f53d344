/*
 * Asks for a decimal start-up channel number that may not go above a maximum given by the caller,
 * using one shared dialog instance. getInstance creates the instance the first time it is called.
 * The private constructor puts a masked document on the channel field and lays out the labels,
 * with the OK button relabelled "Next >>". Each show(channel, max) fills in the field, resets the
 * accepted flag and stores the maximum. okPressed checks the input before accepting and disposing,
 * and getStartUpChannel then returns the parsed number, or null if OK was not accepted.
 */
package rss.gui.outputmodule;

import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

import rss.gui.dialogs.RssDialog;
import rss.gui.shell.RssMain;
import rss.gui.widget.fieldValidation.VVMaskDocument;
import rss.gui.widget.fieldValidation.VVMaskFormatter;

/**
 * This dialog will get the Startup Channel
 * from the user.
 *
 * This class is a Singleton
 *
 */
public class StartUpChannelDialog extends RssDialog
{
	private static Logger log = Logger.getLogger(StartUpChannelDialog.class.getName());
	/**
	 * Created on the first getInstance call and returned by every later one, so field text and
	 * flags carry over between showings; this is why show resets them.
	 */
	private static StartUpChannelDialog m_instance = null;

	private final String NEWCHANNELFIELDMASK = "UU";
	private final Dimension PREFERRED_SIZE = new Dimension(120, 20);

	private JFormattedTextField m_startUpChannelFld = new JFormattedTextField();

	private String m_TitleText = "Please enter the Start Up Channel";

	private JLabel m_topInfoLabel = new JLabel( "IR STARTUP CHANNEL", SwingConstants.CENTER);
	private JLabel m_infoLabel1 = new JLabel( "Enter the Startup Channel for this IntelliRepeater Repeater");
	private JLabel m_infoLabel2 = new JLabel("Press Next when you are ready to reprogram the Codeplug");
	private JLabel m_infoLabel3 = new JLabel("of the Repeater connected to this RSS.");
	private JLabel m_startUpChannelLbl = new JLabel("Startup Channel");
	private boolean m_okPressed = false;
	/**
	 * Stored by show and read by okPressed; it is 0 until the first show.
	 */
	private int m_maxChannel = 0;

	// method: getInstance
	public static StartUpChannelDialog getInstance()
	{
		if (m_instance == null)
			m_instance = new StartUpChannelDialog();

		return m_instance;
	}

	// method: StartUpChannelDialog constructor (private)
	private StartUpChannelDialog()
	{
		super(RssMain.getInstance());

		try
		{
			// On ParseException the channel field keeps its default document and the layout still
			// goes ahead.
			VVMaskFormatter formatter = new VVMaskFormatter(NEWCHANNELFIELDMASK);
			VVMaskDocument document = new VVMaskDocument(formatter, m_startUpChannelFld);
			m_startUpChannelFld.setDocument(document);
		}
		catch (ParseException e)
		{
			log.error("Unable to maximize the service internal frame.", e);
		}

		init();
	}

	private void init()
	{
		super.setHelpVisible(true);
		super.setHelpKeyword("ir_startup_chn_help");
		// The OK button is relabelled, but it still leads to okPressed.
		super.setOkButtonText("Next >>");

		// Fixed at 120 by 20 pixels.
		m_startUpChannelFld.setPreferredSize(PREFERRED_SIZE);
		addHorizontalSpacer();

		addField(m_topInfoLabel, getEndOfLineCst());
		addHorizontalSpacer();

		addField(m_startUpChannelLbl, getBasicCst());
		addField(m_startUpChannelFld, getEndOfLineCst());

		addHorizontalSpacer();
		addField(m_infoLabel1, getEndOfLineCst());
		addField(m_infoLabel2, getEndOfLineCst());
		addField(m_infoLabel3, getEndOfLineCst());

		setTitle(m_TitleText);

		pack();
		setLocationRelativeTo(RssMain.getInstance());
	}

	// method: getStartUpChannel
	public Integer getStartUpChannel()
	{
		// Parses the trimmed text as a decimal number, for example " 12" gives 12; this happens
		// only after okPressed has accepted the same text.
		if (m_okPressed == true)
			return new Integer(m_startUpChannelFld.getText().trim());
		else
			return null;
	}

	// method: show
	public void show(int startUpChannel, int maxChannel)
	{
		// The int is turned into decimal text, for example 5 becomes "5", so the field starts out
		// showing the current channel.
		m_startUpChannelFld.setText(startUpChannel+"");
		m_okPressed = false;
		m_maxChannel = maxChannel;
		super.show();
	}

	protected void okPressed()
	{
		String text = m_startUpChannelFld.getText().trim();
		// Example with a maximum of 16: "17" is refused with an error, while "16" is accepted,
		// sets the flag and closes the dialog.
		if (text.length() < 1)
			JOptionPane.showMessageDialog(this, "Please enter a value", "Error", JOptionPane.ERROR_MESSAGE);
		else if (Integer.parseInt(text, 10) > m_maxChannel)
			JOptionPane.showMessageDialog(this, "Value cannot exceed "+m_maxChannel, "Error", JOptionPane.ERROR_MESSAGE);
		else
		{
			m_okPressed = true;
			dispose();
		}

	}

}
