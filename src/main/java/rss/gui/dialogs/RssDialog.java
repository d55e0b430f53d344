package rss.gui.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import rss.gui.help.HelpResource;

/**
 * Class that handles common dialog box operations. Each child dialog will need to override
 * okPressed to add custom method executed when pressing the ok button. The cancelPressed and
 * helpPressed methods could as well be overriden by children.
 */
public abstract class RssDialog extends JDialog implements ActionListener
{
	private final String HELP = "Help";
	private final String OK   = "Ok";
	private final String CANCEL = "Cancel";
	
	/**
	 * Default displayed value. If this value is displayed it means something wrong happened and this
	 * information could be used to debug.
	 */
	protected final String DEFAULT_VALUE = "xx";

	private static Logger log = Logger.getLogger(RssDialog.class.getName());
	private GridBagLayout panelLayout;

	protected JButton okButton;
	protected JButton cancelButton;
	protected JButton helpButton;
	private JPanel panel;

	//Help keyword for each child of this dialog.
	private String m_helpKeyword = "";

	protected RssDialog(JFrame owner)
	{
		super(owner, true);
		init();
	}

	protected RssDialog(JFrame owner, boolean modality)
	{
		super(owner, modality);
		init();
	}

	/**
	 * Setter to set the help keyword that will be used for each child of this dialog.
	 *
	 * @param helpKeyword Help keyword for the dialog.
	 */
	protected void setHelpKeyword(String helpKeyword)
	{
		m_helpKeyword = helpKeyword;
	}

	private void init()
	{
		helpButton = new JButton(HELP);
		helpButton.setName("HelpButton");
		helpButton.addActionListener(this);
		helpButton.setVisible(false);

		okButton = new JButton(OK);
		okButton.setName("OkButton");
		okButton.addActionListener(this);

		cancelButton = new JButton(CANCEL);
		cancelButton.setName("CancelButton");
		cancelButton.addActionListener(this);

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					if(cancelButton.isVisible())
						cancelButton.doClick();
					else
						okButton.doClick();
				}
			}
		);
		panel = new JPanel();
		panelLayout = new GridBagLayout();
		panel.setLayout(panelLayout);

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(helpButton);
		buttonsPanel.add(Box.createHorizontalStrut(10));
		buttonsPanel.add(okButton);
		buttonsPanel.add(Box.createHorizontalStrut(10));
		buttonsPanel.add(cancelButton);
		buttonsPanel.add(Box.createHorizontalGlue());
		GridBagConstraints buttonsPanelCst = getEndOfLineCst();
		buttonsPanelCst.insets = new Insets(15, 1, 15, 1);
		panelLayout.addLayoutComponent(buttonsPanel, buttonsPanelCst);
		panel.add(buttonsPanel);

		getContentPane().add(panel);
		setResizable(false);
	}

	/**
	 * Method that creates an already filled GridBagConstraints to use inside the panel.
	 *
	 * @return Constraints which width is equal to 1 column.
	 */
	protected GridBagConstraints getBasicCst()
	{
		GridBagConstraints cst = new GridBagConstraints();

		cst.weightx = 1.0;
		cst.weighty = 0.0;
		cst.fill = GridBagConstraints.BOTH;
		cst.gridwidth = 1;
		cst.gridheight = 1;
		cst.insets = new Insets(2,5,2,5);
		cst.anchor = GridBagConstraints.WEST;

		return cst;
	}

	/**
	 * Method that creates an already filled GridBagConstraints to use inside the panel. This method
	 * creates a constraints that will fill the remaining columns of a row.
	 *
	 * @return Constraints which width will fill remaining columns of a row.
	 */
	protected GridBagConstraints getEndOfLineCst()
	{
		GridBagConstraints cst = new GridBagConstraints();

		cst.weightx = 1.0;
		cst.weighty = 0.0;
		cst.fill = GridBagConstraints.BOTH;
		cst.gridwidth = GridBagConstraints.REMAINDER;
		cst.gridheight = 1;
		cst.insets = new Insets(2,5,2,5);
		cst.anchor = GridBagConstraints.WEST;

		return cst;
	}

	protected void addField(JComponent c, GridBagConstraints cst)
	{
		//Insert before the buttons panel, which always stays last
		int index = panel.getComponentCount();
		panel.add(c, cst, index-1);
	}

	/**
	 * Method that adds a new empty row to the dialog.
	 */
	protected void addHorizontalSpacer()
	{
		GridBagConstraints cst = getBasicCst();
		JPanel empty = new JPanel();
		cst.gridx = 0;
		cst.gridwidth = 0;
		cst.insets = new Insets(5,0,0,0);

		addField(empty, cst);
	}

	protected void setOkButtonText(String okText)
	{
		okButton.setText(okText);
	}

	/**
	 * Method that children inheritating from this class should override. It is the method that is
	 * executed when pressing the Ok button.
	 */
	abstract protected void okPressed();

	/**
	 * Method that will be executed by default when pressing the cancel button. Children can override
	 * this method to add some custom behaviour.
	 */
	public void cancelPressed()
	{
		if(log.isDebugEnabled())
			log.debug("Default cancel action. Only dispose the dialog");
		dispose();
	}

	/**
	 * Method that handles help button.
	 */
	public void helpPressed()
	{
		HelpResource.getInstance().displayHelp(this, m_helpKeyword);
	}

	/**
	 * Method that reacts to various button actions.
	 *
	 * @param e Event that occurred.
	 */
	public void actionPerformed(ActionEvent e)
	 {
		 if(e.getSource() == helpButton)
		 {
			 if(log.isDebugEnabled())
				 log.debug("Help button has been pressed.");
			 helpPressed();
		 }
		 else if(e.getSource() == okButton)
		 {
			 if(log.isDebugEnabled())
				 log.debug("Ok button has been pressed.");
			 okPressed();
		 }
		 else if(e.getSource() == cancelButton)
		 {
			 if(log.isDebugEnabled())
				 log.debug("Cancel button has been pressed.");
			 cancelPressed();
		 }
		 else
			 log.fatal("Unknown button pressed");
	 }

	public void setOkVisible(boolean okVisible)
	{
		okButton.setVisible(okVisible);
	}

	public void setCancelVisible(boolean cancelVisible)
	{
		cancelButton.setVisible(cancelVisible);
	}

	public void setHelpVisible(boolean helpVisible)
	{
		helpButton.setVisible(helpVisible);
	}

}
