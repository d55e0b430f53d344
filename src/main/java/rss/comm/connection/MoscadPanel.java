/*
 * Shows one editable text field for the Moscad response time multiplier, with a caption label and
 * a blank spacer label, and checks that the entered value is a whole number from 1 to 30. Callers
 * read or set the field's raw text, enable or disable it, and can call validation directly. A
 * focus listener on the field runs the same check each time the user leaves a non-empty field, so
 * bad input is reported as soon as focus moves on rather than only when the value is read.
 */
package rss.comm.connection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import rss.audit.Audit;
import rss.gui.shell.RssMain;
import rss.util.RssConstants;

public class MoscadPanel extends JPanel implements RssConstants 
{

    /**
     * Source tag passed to every Audit call so that entries from this class can be grouped.
     */
    private static final String FILE = "MoscadPanel";
    private final String MOSCAD_MULTIPLIER_LABEL_STRING = "Moscad Response Time Multiplier";
    /**
     * Initial text of the field, which sits at the lower bound of the accepted 1 to 30 range.
     */
    private final String MOSCAD_DEFAULT = "1";

    private JLabel m_moscadLbl;
    /**
     * Public, so other classes can reach the field directly and skip the getter, the setter and
     * the validation.
     */
    public JTextField m_moscadTFld;
    private JLabel m_nullLbl1;
    private Window m_window;

    private JPanel m_moscadPanelInt_1;
    private JPanel m_moscadPanelInt_2;
	private JPanel m_moscadPanelInt_3;

	GridBagConstraints gridBagConstraints_1;
	GridBagConstraints gridBagConstraints_2;
	GridBagConstraints gridBagConstraints_3;

    /**
     * Stores the window and builds the components, with an audit entry before and after.
     */
    public MoscadPanel(Window window) 
	{
    	Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter MoscadPanel g_window" + window);

    	m_window = window;
		initComponents ();
    	Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit MoscadPanel ");
    }
        
	/**
	 * Builds three inner panels and adds them to this panel in order: the label, the spacer, then
	 * the field. The focus listener goes on last, after the field exists.
	 */
	private void initComponents() 
	{    
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter initComponents ");
			
		m_moscadLbl = new JLabel();
		m_nullLbl1 = new JLabel();
		m_moscadTFld = new JTextField();
		
		m_moscadPanelInt_1 = new JPanel();
		m_moscadPanelInt_2 = new JPanel();
		m_moscadPanelInt_3 = new JPanel();
		
		// A one-row, two-column grid holding only the label, so the second column stays empty.
		m_moscadPanelInt_1.setLayout(new GridLayout(1,2,10,5));
		m_moscadPanelInt_1.setPreferredSize(new java.awt.Dimension(225, 24));
		m_moscadPanelInt_1.setMaximumSize(new java.awt.Dimension(225, 24));
		m_moscadPanelInt_1.setMinimumSize(new java.awt.Dimension(225, 24));
		
		gridBagConstraints_1 = new GridBagConstraints();
		gridBagConstraints_1.gridx = 0;
		gridBagConstraints_1.gridy = 0;
		gridBagConstraints_1.insets = new Insets(25, 15, 25, 25);
		gridBagConstraints_1.anchor = GridBagConstraints.WEST;
		this.add(m_moscadPanelInt_1, gridBagConstraints_1);
		
		m_moscadLbl.setText(MOSCAD_MULTIPLIER_LABEL_STRING);
		m_moscadLbl.setPreferredSize(new java.awt.Dimension(15, 20));
		m_moscadLbl.setMaximumSize(new java.awt.Dimension(15, 20));
		m_moscadLbl.setMinimumSize(new java.awt.Dimension(15, 20));
		
		m_moscadPanelInt_1.add(m_moscadLbl);
		
		m_moscadPanelInt_2.setLayout(new GridLayout(1,1,0,0));
		m_moscadPanelInt_2.setPreferredSize(new java.awt.Dimension(20, 27));
		m_moscadPanelInt_2.setMaximumSize(new java.awt.Dimension(20, 27));
		m_moscadPanelInt_2.setMinimumSize(new java.awt.Dimension(20, 27));
		
		gridBagConstraints_2 = new GridBagConstraints();
		gridBagConstraints_2.gridx = 1;
		gridBagConstraints_2.gridy = 0;
		gridBagConstraints_2.insets = new Insets(25, 0, 25, 25);
		gridBagConstraints_2.anchor = GridBagConstraints.EAST;
		this.add(m_moscadPanelInt_2, gridBagConstraints_2);
		
		// A single space keeps the spacer label non-empty so it still takes up its fixed size.
		m_nullLbl1.setText(" ");
		m_nullLbl1.setPreferredSize(new java.awt.Dimension(5, 27));
		m_nullLbl1.setMaximumSize(new java.awt.Dimension(5, 27));
		m_nullLbl1.setMinimumSize(new java.awt.Dimension(5, 27));
		
		m_moscadPanelInt_2.add(m_nullLbl1);
		
		m_moscadPanelInt_3.setLayout(new GridLayout(1,1,0,0));
		m_moscadPanelInt_3.setPreferredSize(new java.awt.Dimension(110, 24));
		m_moscadPanelInt_3.setMaximumSize(new java.awt.Dimension(110, 24));
		m_moscadPanelInt_3.setMinimumSize(new java.awt.Dimension(110, 24));
		
		gridBagConstraints_3 = new GridBagConstraints();
		gridBagConstraints_3.gridx = 2;
		gridBagConstraints_3.gridy = 0;
		gridBagConstraints_3.insets = new Insets(25, 0, 25, 0);
		gridBagConstraints_3.anchor = GridBagConstraints.EAST;
		this.add(m_moscadPanelInt_3, gridBagConstraints_3);
		
		m_moscadTFld.setText(MOSCAD_DEFAULT);
		m_moscadTFld.setPreferredSize(new java.awt.Dimension(40, 24));
		m_moscadTFld.setMaximumSize(new java.awt.Dimension(40, 24));
		m_moscadTFld.setMinimumSize(new java.awt.Dimension(40, 24));
		
		m_moscadPanelInt_3.add(m_moscadTFld);
		
		MoscadListener moscadListener = new MoscadListener();
		m_moscadTFld.addFocusListener(moscadListener);		
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit initComponents ");
	}

	/**
	 * Sets the text as given without checking it, so an out-of-range value stays until
	 * validateMoscadMult runs.
	 */
	public void setMoscadMultiplier(String moscadMultiplier)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter setMoscadPanelValues g_moscadMultiplier " + moscadMultiplier);
		
		m_moscadTFld.setText(moscadMultiplier);
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit setMoscadPanelValues ");
	}
	
	/**
	 * Returns the raw text, which may be empty or non-numeric; callers should call
	 * validateMoscadMult first if they need a checked value.
	 */
	public String getMoscadMultiplier()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter getMoscadMultiplier ");
		String moscadMultiplier = null;		
		
		moscadMultiplier = m_moscadTFld.getText();
		
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit getMoscadMultiplier moscad " + moscadMultiplier);
		
		return moscadMultiplier;
	}

	/**
	 * Returns true only for an integer from 1 to 30 and shows an information dialog otherwise. An
	 * empty field also fails, because parseInt throws on an empty string.
	 */
	public boolean validateMoscadMult()
	{
		boolean isMoscadValid = false;

		try
		{
            int moscadVal = Integer.parseInt(m_moscadTFld.getText());
			// Both bounds are inclusive: "30" passes, while "0" and "31" fail and bring up the
			// dialog.
			if ( (moscadVal >= 1) && (moscadVal <= 30) )
			{
				isMoscadValid = true;
			}
			
		}
		catch (NumberFormatException nfe)
		{
			// incorrect formatting
			Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"number format exception - incorrect value in moscad field " + nfe );
			isMoscadValid = false;
		}

		// The dialog is modal on the main application frame, and an exception from parseInt leads
		// here too: for "abc", or " 5" with its leading space, the dialog appears once.
		if (!isMoscadValid)
			JOptionPane.showMessageDialog(RssMain.getInstance(), "The MOSCAD value is not valid.", "Rss Information", JOptionPane.INFORMATION_MESSAGE);
		return(isMoscadValid);
	}

	/**
	 * Only the text field is disabled; the labels stay as they are.
	 */
	public void disablePanel()
	{
		m_moscadTFld.setEnabled(false);
	}
	
	public void enablePanel()
	{
		m_moscadTFld.setEnabled(true);
	}
	
	/**
	 * An inner class, so it can read the outer panel's field and call its validateMoscadMult.
	 */
	class MoscadListener extends FocusAdapter 
	{
        @Override
		public void focusLost(FocusEvent fle) 
		{
			// returns true when the focus event is the symtem events. 
			// these aren't tied to a specific component, they happen
			// as a result of something like a window manager operation or
			// the user switches to a different virtual desktop

			Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter focusLost()");
			
			// Temporary focus loss, for example when another window is activated, is skipped, so
			// validation runs only when focus moves to another component.
			if(!fle.isTemporary()) 
			{
				Object focusLostComp = fle.getSource();
				if (focusLostComp == m_moscadTFld)
				{
					if (((JTextField)focusLostComp).getText() != null)
					{
						// An empty field is not validated here, so clearing the field and tabbing
						// away shows no dialog.
						if (((JTextField)focusLostComp).getText().length() > 0)
						{
							validateMoscadMult();
						}
					}
				}					
			}
			Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit focusLost()");
		}
			    
	}
						    
					
}
