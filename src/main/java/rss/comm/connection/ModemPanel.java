/*
 * Builds a Swing panel for dialing by modem: two buttons open the Phone Book and Modem
 * Configuration dialogs, and a text field holds the phone number to dial. Callers read and write
 * the number through getPhoneNumber and setPhoneNumber, check it with validatePhoneNumber, and
 * switch every control on or off together with the enable and disable methods. Both dialogs are
 * owned by the JDialog given to setParent, so that call should come before a button is pressed.
 * Most methods record entry and exit through Audit.
 */
package rss.comm.connection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import rss.audit.Audit;
import rss.util.RssConstants;
import rss.util.popup.ErrorPopup;

public class ModemPanel extends JPanel implements RssConstants
{
	
	
	/**
	 * Source name passed to every Audit call so its entries can be traced to this panel.
	 */
	private static final String FILE = "ModemPanel";
		
	/**
	 * Used only by main to hold the panel it shows.
	 */
	private static ModemPanel m_modemPanel = null;
	
    public final String PHONE_BOOK_STRING = "Phone Book";
    public final String MODEM_CONFIG_STRING = "Modem Configuration";
    public final String PHONE_NUMBER_STRING = "Phone Number";
	
    public JButton m_phoneBookBtn;
    public JButton m_modemConfigBtn;
    public JTextField m_phoneNumberFld = new JTextField();
	/**
	 * Static, so every panel instance reports errors through this one popup.
	 */
	private static ErrorPopup m_errorPopup = new ErrorPopup();
	private JLabel m_phoneNumberLbl;
	/**
	 * Owner passed to both dialogs; stays null until setParent is called.
	 */
	private JDialog m_Screen = null;	
	
    /** Creates new ModemPanel */
	public ModemPanel() 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter ModemPanel ");
		// The components must exist before setModemPanelEnable runs, since it dereferences the
		// buttons and field.
		initComponents();
		setModemPanelEnable();
   		setSize (300, 400);
				
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit ModemPanel ");
	}
	
    /** Initialize the modemPanel components. */
	private void initComponents() 
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter initComponents ");
		
		m_modemConfigBtn = new JButton(MODEM_CONFIG_STRING);
		m_modemConfigBtn.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				m_modemConfigBtn_actionPerformed(evt);
			}
		});

		m_phoneBookBtn = new JButton(PHONE_BOOK_STRING);
		m_phoneBookBtn.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				m_phoneBookBtn_actionPerformed(evt);
			}
		});
		
		m_phoneNumberLbl = new JLabel(PHONE_NUMBER_STRING);
		
		GridBagConstraints gridBagConstraints;
		
		// Lays out a 2x2 grid: row 0 holds the two buttons and row 1 the label and field. Every
		// cell has weights of .5, so any extra space is split evenly between the columns and rows.
		this.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = .5;
		gridBagConstraints.weighty = .5;
		gridBagConstraints.insets = new Insets(0,5,5,5);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(m_phoneBookBtn, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = .5;
		gridBagConstraints.weighty = .5;
		gridBagConstraints.insets = new Insets(0,5,5,5);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(m_modemConfigBtn, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = .5;
		gridBagConstraints.weighty = .5;
		gridBagConstraints.insets = new Insets(0,5,5,5);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(m_phoneNumberLbl, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = .5;
		gridBagConstraints.weighty = .5;
		gridBagConstraints.insets = new Insets(0,5,5,5);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(m_phoneNumberFld, gridBagConstraints);
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit initComponents ");
	}
	
	public void setModemPanelEnable()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter setModemPanelEnable ");
		m_modemConfigBtn.setEnabled(true);
		m_phoneBookBtn.setEnabled(true);
		m_phoneNumberFld.setEditable(true);	
		m_phoneNumberFld.setEnabled(true);		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit setModemPanelEnable ");
	}
	
	public void setModemPanelDisable()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter setModemPanelDisable ");
		m_modemConfigBtn.setEnabled(false);
		m_phoneBookBtn.setEnabled(false);
		m_phoneNumberFld.setEditable(false);
		m_phoneNumberFld.setEnabled(false);
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit setModemPanelDisable ");
	}

	/**
	 * Same effect as setModemPanelDisable, but without audit entries.
	 */
	public void disablePanel()
	{
		m_modemConfigBtn.setEnabled(false);
		m_phoneBookBtn.setEnabled(false);
		m_phoneNumberFld.setEditable(false);
		m_phoneNumberFld.setEnabled(false);		
	}

	/**
	 * Same effect as setModemPanelEnable, but without audit entries.
	 */
	public void enablePanel()
	{
		m_modemConfigBtn.setEnabled(true);
		m_phoneBookBtn.setEnabled(true);
		m_phoneNumberFld.setEditable(true);	
		m_phoneNumberFld.setEnabled(true);		
	}

	public String getPhoneNumber()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter getPhoneNumber ");
		String phoneNumber = null;
		
		// Surrounding whitespace is stripped, so an empty field or one holding only spaces yields
		// "".
		phoneNumber = m_phoneNumberFld.getText().trim();
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit getPhoneNumber phoneNumber" + phoneNumber);
		
		return phoneNumber;
	}
	
	public void setPhoneNumber(String phoneNumber)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter setPhoneNumber ");
		
		// A null argument clears the field rather than failing.
		m_phoneNumberFld.setText(phoneNumber == null ? "" : phoneNumber.trim());
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit setPhoneNumber phoneNumber" + phoneNumber);
	}

	/**
	 * phoneNumber must not be null, since trim is called on it. The number is trimmed, then
	 * rejected if it is empty or 20 or more characters long. Each character must be a digit, a
	 * letter, a space or a comma, and the only letters allowed are 'w' and 'W'. For example,
	 * "555,w 12" passes, while "1800FLOWERS" fails at 'F' and shows a popup.
	 */
	public boolean validatePhoneNumber(String phoneNumber)
	{
		boolean validationResult = true;
		String currentPhoneNumber = null;
				
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter validatePhoneNumber ");
		
	    currentPhoneNumber = phoneNumber.trim();
		
		if (currentPhoneNumber.length() < 1)
		{
			validationResult = false;
			m_phoneNumberFld.grabFocus();
			m_phoneNumberFld.selectAll();
			m_errorPopup.display("Please enter a valid Phone Number in the Phone Number field");			
		}
		
		// Both length checks can run, but an empty string cannot also reach 20, so at most one
		// popup appears here.
		if (currentPhoneNumber.length() >= 20)
		{
			validationResult = false;
			m_phoneNumberFld.grabFocus();
			m_phoneNumberFld.selectAll();
			m_errorPopup.display("The Phone Number can only have a maximum length of 20.");				
		}	
		
	    // The loop stops as soon as validationResult turns false, so a length failure skips the
	    // character checks.
	    for (int i = 0; i < currentPhoneNumber.length() && validationResult == true; i++)  
		{
        	// A character outside the allowed classes, such as '-', fails here and leaves the loop
        	// without a popup or a change of focus.
        	if (!(Character.isDigit(currentPhoneNumber.charAt(i)) || (Character.isLetter(currentPhoneNumber.charAt(i))) || (Character.isSpaceChar(currentPhoneNumber.charAt(i)))
				|| currentPhoneNumber.substring(i,i+1).equalsIgnoreCase(",")))
			{
				validationResult = false;
				break;
			} 
			validationResult = true;
			
			// catch the not allowed invalid characters
			if ( (!(Character.isLetter(currentPhoneNumber.charAt(i)))) && !(currentPhoneNumber.substring(i,i+1).equalsIgnoreCase(",")) )
				continue;
			     
	    	switch (currentPhoneNumber.charAt(i))
			{	
				case 'w': 
				case 'W': 
				case ',':
					validationResult = true;
					break;
					     	
				default: 
					validationResult = false;
					m_phoneNumberFld.grabFocus();
					m_phoneNumberFld.selectAll();
					m_errorPopup.display("The only characters allowed are the" +
						", ',' to pause, and 'w' to wait for a dialtone");
					// This break leaves only the switch; the loop ends because validationResult is
					// now false.
					break;
			}
		}
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit validatePhoneNumber validationResult" + validationResult);
		
		return validationResult;
	}

    void m_modemConfigBtn_actionPerformed(ActionEvent evt) 
	{                                         
		ModemConfiguration modemConfiguration = null;
		
	    // The dialog's owner is m_Screen, which is null if setParent was never called.
	    modemConfiguration = new ModemConfiguration(m_Screen,true);
	    modemConfiguration.setVisible(true);
	    modemConfiguration = null;
    }                                        

    void m_phoneBookBtn_actionPerformed(ActionEvent evt) 
	{                                         
		PhoneBook phoneBook = null;
		
		// Unlike the configuration dialog, the phone book also receives this panel.
		phoneBook = new PhoneBook(m_Screen, this, true);
		phoneBook.setVisible(true);
		phoneBook = null;	
    }              
                          
	/**
	 * Sets the owner that both button handlers pass to the dialogs they open.
	 */
	public void setParent( JDialog screen )
	{
		m_Screen = screen;
	}
	    
    /**
     * @param args the command line arguments
     */
    public static void main (String args[]) 
	{
		
		// Shows the panel on its own in a frame, outside any parent dialog, so m_Screen stays
		// null.
		m_modemPanel = new ModemPanel();
		JFrame window = new JFrame ();
		
		window.getContentPane().add(m_modemPanel);
		m_modemPanel.setModemPanelEnable();
		m_modemPanel.setSize(300, 300);
		m_modemPanel.setVisible(true);
		window.setVisible(true);
		
		// pack runs last and resizes the frame to its contents' preferred size, so it overrides
		// the earlier setSize calls.
		window.pack();
    }    
}
