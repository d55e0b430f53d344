package rss.gui.tools;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import rss.audit.Audit;
import rss.gui.help.ServiceWindowHelpButton;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 *
 *          This class contains all GUI of the password protection service. It
 *          displays the GUI and provides the methods called depending on the
 *          error values returned by the device operations.
 *         
 */
public class PasswordProtectionScreen extends JPanel implements RssConstants, RssErrorCodes
{
  	//Password state value meaning the password is enabled.
	private static final String ENABLED = "ENABLED";

	//Each password must minimum five character long and maximum of eight characters long.
  	private static final int MIN_PASS_LEN = 5;
	private static final int MAX_PASS_LEN = 8;

	//This is used for a NULL the Plain text password.
	private static final String NONE = "NONE";

  	/** File name for auditing    */
	private static final String FILE = "PasswordProtectionScreen";

	/** JLabel to display "Enter Current Password"*/
	private JLabel m_currPaswdLbl;

	/** JPasswordField to enter the current password*/
	private JPasswordField m_currPaswdFld;

	/** JLabel to display "Enter New Password"*/
	private JLabel m_newPaswdLbl;

	/** JPasswordField to enter the new password*/
	private JPasswordField m_newPaswdFld;

	/** JLabel to display "Confirm New Password"*/
	private JLabel m_conNewPaswdLbl;

	/** JPasswordField to confirm  the new password*/
	private JPasswordField m_conNewPaswdFld;

	/**OK  Buton on the GUI  */
	public JButton m_okBtn;

	/**Cancel Buton on the GUI  */
	public JButton m_cancelBtn;

	/**Help Button on the GUI  */
	private ServiceWindowHelpButton m_helpBtn;

	/**An instance of ErrorPoup, for displaying Error messages.*/
	private ErrorPopup m_errorPopup = new ErrorPopup();

	/**An instance of Info popup, for displaying Information messages.*/
	private InfoPopup m_infoPopup = new InfoPopup();

	/**JDialog Window, which holds the GUI.*/
	private JDialog m_window;

	/** Holds the current password .*/
	private String m_currentPassword;

	/** Holds the new password .*/
	private String m_newPassword;

	/** This flag is true if password is enabled for the current device. */
	public boolean m_paswdEnabled = false;

	/** This flag is true if the screen needs to be shown. */
	boolean m_showScreen = true;

	/**
	 * Default Construtor.
	 */
	public PasswordProtectionScreen()
	{
	  Audit.audit(AUDIT_APP_ENTER_METHOD, FILE,"Enter constructor method");

	  Audit.audit(AUDIT_APP_EXIT_METHOD, FILE,"Exit constructor method");
	}
   
	/**
	* This method is responsible for building the GUI Components.
	* This class builds the GUI and associates the Gui components with listeners.
	* Associates the GUI components with the StatusBarListener.
	*
	* @param g_statusBarListener instance of StatusBarListener
	* @param g_window  JDialog Window which displays the GUI.
	*/   
	public void buildScreen(StatusBarListener g_statusBarListener, Object g_window)
	{
	  
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter PasswordProtectionScreen:buildScreen g_window " + g_window +"g_statusBarListener " +g_statusBarListener );
		m_window = (JDialog)g_window;
		
		setLayout(new GridLayout(4,1,5,5));
		//Creating panel 1 with FlowLAyout (left aligned)
		JPanel panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
		m_currPaswdLbl = new JLabel("Enter Current Password");
		m_currPaswdLbl.setPreferredSize(new Dimension(140,25));
		panel1.add(m_currPaswdLbl);
		m_currPaswdFld = new JPasswordField();
		m_currPaswdFld.setToolTipText("Enter The Current Station Password");
		m_currPaswdFld.setNextFocusableComponent(m_newPaswdFld);
		m_currPaswdFld.setPreferredSize(new Dimension(100,25));
		panel1.add(m_currPaswdFld);
		
		//Creating panel 2 with FlowLAyout (left alligned)
		JPanel panel2 = new JPanel();
		panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
		m_newPaswdLbl = new JLabel("Enter New Password");
		m_newPaswdLbl.setPreferredSize(new Dimension(140,25));
		panel2.add(m_newPaswdLbl);       
		m_newPaswdFld = new JPasswordField();
		m_newPaswdFld.setToolTipText("Enter The New Station Password");
		m_newPaswdFld.setNextFocusableComponent(m_conNewPaswdFld);
		m_newPaswdFld.setPreferredSize(new Dimension(100,25));
		panel2.add(m_newPaswdFld);
	
		//Creating panel 3 with FlowLAyout (left alligned)
		JPanel panel3 = new JPanel();
		panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
		m_conNewPaswdLbl = new JLabel("Confirm New Password");
		m_conNewPaswdLbl.setPreferredSize(new Dimension(140,25));
		panel3.add(m_conNewPaswdLbl);       
		m_conNewPaswdFld = new JPasswordField();
		m_conNewPaswdFld.setToolTipText("Confirm The New Station Password");
		m_conNewPaswdFld.setNextFocusableComponent(m_okBtn);
		m_conNewPaswdFld.setPreferredSize(new Dimension(100,25));
		panel3.add(m_conNewPaswdFld); 
	
		//Creating panel 4 with  Flow layout (Centre Alligned)
		JPanel panel4 = new JPanel();
		panel4.setLayout(new FlowLayout(FlowLayout.CENTER));
		m_okBtn = new JButton("OK");
		m_okBtn.setNextFocusableComponent(m_cancelBtn);
		m_okBtn.setToolTipText("Click To Send The Password To The Device");
		panel4.add(m_okBtn);

		JLabel space1 = new JLabel(" ");
		space1.setPreferredSize(new Dimension(30,30));
		panel4.add(space1);       

		m_cancelBtn  = new JButton("Cancel");
		m_cancelBtn.setToolTipText("Close The Screen");
		panel4.add(m_cancelBtn);       

		JLabel space2 = new JLabel(" ");
		space2.setPreferredSize(new Dimension(30,30));
		panel4.add(space2);       

		//Create tooltip vector for help
		Vector helpTopics = new Vector();
		helpTopics.add("change_pswd_help");

		//Create help button
		m_helpBtn = new ServiceWindowHelpButton(helpTopics);
		m_helpBtn.setToolTipText("Provides help for this screen");

		//Add help button to panel4
		panel4.add(m_helpBtn);
		
		add(panel1);
		add(panel2);
		add(panel3);
		add(panel4);
	
		//Call the Initialize Method.
		initialize();

	   //Register the components with the status bar

		g_statusBarListener.registerComponent(m_currPaswdFld,"Enter The Current Password If Any");
		g_statusBarListener.registerComponent(m_newPaswdFld,"Enter The New Station Password");
		g_statusBarListener.registerComponent(m_conNewPaswdFld,"Confirm The New Station Password");
		g_statusBarListener.registerComponent(m_okBtn,"Click To Set The New Password");
		g_statusBarListener.registerComponent(m_cancelBtn,"Click To Exit The Screen");
		g_statusBarListener.registerComponent(m_helpBtn, "Click to get help on screen.");
	
      Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit PasswordProtectionScreen:buildScreen " );
	}
  
	/**
	* This method initialize the GUI to its initial state. 
	* 
	*/
	public void initialize(){

	Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Enter PasswordProtectionScreen:initialize " );
	//Clear the password fields.
 	m_currPaswdFld.setText("");
 	m_newPaswdFld.setText("");
 	m_conNewPaswdFld.setText("");

	//Reset current and new password object to null.
 	m_currentPassword = null;
 	m_newPassword  = null;

	Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit PasswordProtectionScreen:initialize " );
	}

	/**
	 * This method is called to lock the window.
	 *
	 */
	public void lockWindow(){

		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter lockWindow()");
		//Disabling the window acts as the window lock.
		m_window.setEnabled(false);

  		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit lockWindow()");
	}

	/**
	 * Checks if the password field is empty.
	 *
	 * @param g_password  JPasswordField
	 *
	 * @return if password field is empty then returns true else false
	 */
	private boolean isPasswordEmpty(JPasswordField g_password ){

		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Enter isPasswordEmpty " );
		boolean empty = false;
		if (g_password.getText().equals("")){

			empty = true;
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit isPasswordEmpty " );
		return empty;
	}

	/**
	 * This method checks if the param string is alphanumeric or not.
	 * 
	 * @param g_password character array of the passoword
	 * @return true if the param string is alphanumeric else false
	 */
	private boolean isAlphanumeric(char[] g_password){

		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Enter isAlphanumeric " );	

		int passLength = String.valueOf(g_password).length();

		for(int i = 0;i < passLength;++i){

			if((!Character.isLetterOrDigit(g_password[i]))){

				return false;
			}
		}

		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit isAlphanumeric " );	
			return true;
	}

	/**
	 * Checks if the password entered is valid or not. It checks
	 * for size of the password and it checks the password and 
	 * confirm password for equity. It calls isAlphanumeric to check 
	 * if the password is alphanumeric or not.
	 *
	 * @return true if the password is valid else false
	 */
	public boolean isPasswordValid(){

		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Enter isPasswordValid " );	

		Object passwordHolder = null;
		Object confirmHolder  = null;
		String origPassword  = m_newPaswdFld.getText();
		String confirmPassword  = m_conNewPaswdFld.getText();
		char[] passArray = m_newPaswdFld.getPassword();
		char[] confuArray = m_conNewPaswdFld.getPassword();
	  
		//Validate only if at least one of the new password fields is filled.
		if( !( isPasswordEmpty(m_newPaswdFld) &&  isPasswordEmpty(m_conNewPaswdFld) ) ){

			//Checking if both the passwords are equal or not.
			if (!(origPassword.equalsIgnoreCase(confirmPassword))){ 

				m_errorPopup.display(-172);
				m_newPaswdFld.setText("");
				m_conNewPaswdFld.setText("");
				return false;
		 	}
			else{

				//Checking if the password length is acceptable or not.
				if((origPassword.length() > MAX_PASS_LEN) || (origPassword.length() < MIN_PASS_LEN  )){

					m_errorPopup.display(-173);
					m_newPaswdFld.setText("");
					m_conNewPaswdFld.setText("");
					return false;
			   	}
			   	else{

					//Checks if the password is alphanumeric or not.
					if(!isAlphanumeric(passArray)){

						m_errorPopup.display(-175);
						m_newPaswdFld.setText("");
						m_conNewPaswdFld.setText("");
						return false;
				    }
				} //else
		  } //else
	   }//if

  		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit isPasswordValid " );	
		return true;
	}

	/**
    * This method is called when Start Session has been executed.
    * If an error is found then this method displays an error message
    * and hides the screen.
    * @param g_error - int 
    */
    public void handleStartSession(int g_error)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter handleStartSession" + g_error ) ;     

      if( g_error != 0  )
      {
			m_errorPopup.display(-70);
			m_showScreen = false;
			m_window.setVisible(m_showScreen);

      }//if
      
      Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit handleStartSession" ) ;        
   } 

   /**
    * This method is called after an attempt to read the Hardware version 
    * has been made. It checks the error value and displays 
    * an error unless the error is one of the tolerated ones.
    * @param g_error int
    * @param g_hardwareVers String
    */
   public void updateHardwareVersion(int g_error, String g_hardwareVers)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD,toString()," Enter updateHardwareVersion() g_error" + g_error + "g_hardwareVers" + g_hardwareVers ) ;
      
      if( g_error != 0 && 
          g_error != -196414 &&
		  	 g_error != -196417 &&
		  	 g_error != -196412 &&
          g_error != -196475 )
      {
         m_errorPopup.display(g_error);
			m_showScreen = false;
			m_window.setVisible(m_showScreen);

      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD,toString(), "Exit updateHardwareVersion()" ) ;
   }

  /**
   * This method is called after an attempt to read the Password State
   * has been made. It checks the error value and the Password state
   * and updates the UI Properties accordingly.
   *
   *  @param g_error Integer error value returned by serial adapter.
   *  @param g_passState String Value of password state
   *  
   */

  public void updatePaswdState(int g_error,String g_passState )
  {

      Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter updatePaswdState: g_passState = " + g_passState + "g_error = " + g_error ) ;

      if(g_error == 0){

      	//If password is enabled then set this value.
      	if(g_passState.equalsIgnoreCase(ENABLED)){

			m_paswdEnabled = true;
		}
		else{

			//If password is disabled then set this value.
			m_paswdEnabled = false;
		}
  	 }
  	 else{

  	 		m_errorPopup.display(g_error);

			//Setting the screen so that it wont be displayed.
			m_showScreen = false;
			m_window.setVisible(m_showScreen);
	 }	 	

	 //Screen does not need to be locked.
	 m_window.setEnabled(true);
	 m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

      Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit updatePaswdState");

  }

  /**
   * This is called to handle result of the Set Password
   * query. If any error occurs then this method
   * displays the error value.
   * If password is set successfully then an information
   * is displayed to the operator.
   *
   * @param  g_error Integer error value returned by serial adapter.
   *  
   */

  public void handlePaswdSet(int g_error){

  	  Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter handlePaswdSet" + g_error ) ;

	  if(g_error != 0){

 	  	m_errorPopup.display(g_error);
	 	m_showScreen = false;
	 	m_window.setVisible(m_showScreen);
      } 
	  else{

	  	  //If new password variable holds the NULL value then it means
      	  //old protection has been removed.
	  	  if(m_newPassword.equals(NONE)){

	   		m_infoPopup.display(-177);
         	m_showScreen = false;
	     	m_window.setVisible(m_showScreen);
		  }
		  else{

	      	//Return the password protection set message
			m_infoPopup.display(-178);
 	    	m_showScreen = false;
	    	m_window.setVisible(m_showScreen);
	      }
	  }

	 m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  	 Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit handlePaswdSet" );		  
  }
 
  /**
   * This method gets the string value from the password fields.
   * 
   * @return an array of strings with current and new  (new 
   * and confirm new both are same)passwords.
   */
  public Object[] setPasswords(){

	 Object[] passObject = {null,null,null};

  	 Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter setPasswords" );	

	 m_window.setCursor(new Cursor(Cursor.WAIT_CURSOR));

	 //Getting current password from password field and setting it in an variable.
     if( ! ( isPasswordEmpty(m_currPaswdFld))){

		m_currentPassword = (m_currPaswdFld.getText()).toUpperCase();

	 }
	 else{

		m_currentPassword = NONE; 
	 }

	 //Getting new password from password field and setting it in an variable.
	 if( ! ( ( isPasswordEmpty(m_newPaswdFld) && isPasswordEmpty(m_conNewPaswdFld)  ) ) ){

		  m_newPassword = (m_newPaswdFld.getText()).toUpperCase();
	 }
	 else{

		//Setting this value if password protection needs to be removed.
		m_newPassword = NONE;
	 } 

	 //Adding the passwords in the object array.
	 passObject[0] = m_currentPassword;
	 passObject[1] = m_newPassword ;
	 passObject[2] = m_newPassword;
 
	 
   	 Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Enter setPasswords " );	
	
	 //Returning the Object array which contains three elements- Current pass, new pass, and
	 //confirm new pass.
     return passObject;	
  }//setPasswords

  /**
   * This method is called to close the Password screen. It set the visible 
   * attribute of the screen to be false and displays an error message if any.
   * 
   * @param g_error error value of the serial adapter
   */
  public void closeScreen(int g_error){

  	  Audit.audit(AUDIT_APP_ENTER_METHOD,FILE, "Enter closeScreen method " );	

	  if(g_error != 0){

	  	Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE, "Unable to close screen " ) ;                 
	  	m_errorPopup.display(-85);
	  }	

	  m_showScreen = false;
	  m_window.setVisible(m_showScreen);
	  m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	  Audit.audit(AUDIT_APP_EXIT_METHOD,FILE, "Exit closeScreen method " );		  	
  }
}
