package rss.util;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import rss.audit.Audit;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.StatusBarListener;
import rss.gui.tools.UIStatusBar;
import rss.util.popup.ErrorPopup;

public class PasswordPrompt extends JPanel implements RssConstants, ActionListener, RssErrorCodes
{
	/**The identifier for this file for auditing*/
	public static final String FILE = "PasswordPrompt.java";
	
	
	/** Label Display Device is password Protected*/
	private JLabel m_passwordLbl;
	
	/** Label Display Enter Station Password*/
	private JLabel m_stationPasswordLbl;
	
	/** field that takes in the password*/
	public	 JPasswordField m_passwordFld;
	
	/** object on the Button Bar */
	private ServiceWindowHelpButton m_helpBtn;
	
	/** object on the Button Bar */
	private JButton m_okBtn;
	
	/** object on the Button Bar */
	private JButton m_cancelBtn;

	/** object for error code*/
	private ErrorPopup m_errorPopup = new ErrorPopup();
	
	/** window containing the main screen */
	private JDialog m_window;
	
	/** flag that shows if hte cancel btn was pressed */
	public boolean m_CancelPressed = false;
	
	/**
	 * Constructor
	 *
	 */
	public PasswordPrompt()
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");
		
	}

	
		/**
		 * This method creates the application screen
		 * @param g_statusBar status bar being used for this screen
		 * @param g_window window which contains the application screen
		 */
	public void buildScreen(UIStatusBar g_statusBar, Object g_window)
	{
			
			Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter PasswordPrompt:buildScreen "+
					"g_window " + g_window + "g_statusBar " + g_statusBar);
			
			//get the window main gui starts from
			m_window = (JDialog) g_window;
			
			setLayout(new GridLayout(3,1,5,5));
			
			
			JPanel panel1 = new JPanel();
			panel1.setLayout(new FlowLayout(FlowLayout.CENTER));
			
			m_passwordLbl = new JLabel("Device Is Password Protected");
			panel1.add(m_passwordLbl);
			
			JPanel panel2 = new JPanel();
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			
			m_stationPasswordLbl = new JLabel ("Enter Station Password");
			panel2.add (m_stationPasswordLbl);
			
			
			m_passwordFld = new JPasswordField();
			m_passwordFld.setToolTipText("Enter The Station Password");
			m_passwordFld.setPreferredSize(new java.awt.Dimension(100, 25));
			panel2.add(m_passwordFld);
			
			JPanel panel3 = new JPanel();
			panel3.setLayout(new FlowLayout(FlowLayout.CENTER));
			
			Vector message = new Vector();
			message.add("password_field");
			m_helpBtn = new ServiceWindowHelpButton(message);
			m_helpBtn.setPreferredSize(new java.awt.Dimension(75, 30));
			m_helpBtn.setMinimumSize(new java.awt.Dimension(75, 30));
			panel3.add(m_helpBtn);
			
			JLabel tempLabelBtn1 = new JLabel("    ");
			tempLabelBtn1.setPreferredSize(new Dimension (30,30));
			panel3.add (tempLabelBtn1);
			
			m_okBtn = new JButton ("OK");
			m_okBtn.addActionListener(this);
			m_okBtn.setPreferredSize(new java.awt.Dimension(75, 30));
			m_okBtn.setMinimumSize(new java.awt.Dimension(75, 30));
			m_okBtn.setToolTipText("Sends The Password To The Device");
			
			panel3.add (m_okBtn);
			JLabel tempLabelBtn2 = new JLabel("    ");
			tempLabelBtn2.setPreferredSize(new Dimension (30,30));
			panel3.add (tempLabelBtn2);
			
			m_cancelBtn = new JButton ("Cancel");
			m_cancelBtn.addActionListener(this);
			m_cancelBtn.setToolTipText("Close The Screen");
			m_cancelBtn.setPreferredSize(new java.awt.Dimension(75, 30));
			m_cancelBtn.setMinimumSize(new java.awt.Dimension(75, 30));
			
			panel3.add (m_cancelBtn);
			
			add(panel1);
			add(panel2);
			add(panel3);
			
			//create an object to handle the components focus events
			//that display the statues information on the statusBar
			StatusBarListener statusBarListener = new StatusBarListener (g_statusBar);
			
	
			statusBarListener.registerComponent(m_passwordFld, new String ("Enter the Station Password"));
			statusBarListener.registerComponent(m_okBtn, new String ("Click to send the Device Password"));
			statusBarListener.registerComponent(m_cancelBtn, new String ("Click to exit the Password Prompt"));
			
			
			
			Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit PasswordPrompt:buildScreen ");
			
	}
	
	/**
	 * This public actionPerformed method implements the ActionListener interface, used to
	 * handle the user input from the m_okBtn and m_cancelBtn
	 * 
	 * @param event Description of the Parameter
	 */
	public void actionPerformed (ActionEvent event)
	{
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter actionPerformed " +
				"Command:" + event.getActionCommand() + " Param:" + event.paramString());
		
		//if the user pressed the m_cancelBtn then exit the screen
		//and let the tree know the user cancelled the password prompt
		if(event.getSource() == m_cancelBtn)
		{
			m_CancelPressed = true;
			m_window.setVisible(false);
		}
		
		else

		//if the user is trying to send a password, make sure that the
		//password field is not blank
		if(event.getSource() == m_okBtn)
		{
			
			if (isPasswordEmpty())
			{
				m_errorPopup.display(-170);
			}
			else
			{
				m_CancelPressed = false;
				m_window.setVisible(false);
			}
			
		}
		
		
		
		m_window.setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit PasswordPrompt:actionPerformed ");
	}
	
	/**
	 * Method that checks to see if the password field is empty
	 * 
	 * 
	 */
	public boolean isPasswordEmpty ()
	{
		Audit.audit(AUDIT_ENTER_METHOD,FILE,"Enter isPasswordEmpty");
		
		boolean isEmpty = false;
		
		if(m_passwordFld.getText().equals(""))
		{
			isEmpty = true;
		}
		
		Audit.audit(AUDIT_ENTER_METHOD,FILE,"Exit isPasswordEmpty " + isEmpty);
		
		return isEmpty;
	}

}
