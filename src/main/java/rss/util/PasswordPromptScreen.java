package rss.util;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

import rss.audit.Audit;
import rss.gui.shell.RssMain;
import rss.gui.tools.UIStatusBar;

public class PasswordPromptScreen extends JDialog implements
		RssConstants, RssErrorCodes
{
	
	/** the rss filename */
	public static final String FILE = "PasswordPromptScreen.java";
	
	/** the UIStatusBar widget */
	private UIStatusBar m_statusBar;
	
	/**object that is used to display the password prompt*/
	public PasswordPrompt m_passwordPrompt;
	
	/**
	* Constructor
	*
	*/
	public PasswordPromptScreen()
	{
		super (RssMain.getInstance(), true);
	
		//Initialize the Dialog
		Audit.audit(AUDIT_ENTER_METHOD, FILE, "Initialize the Dialog For the Password Prompt");
	
		setTitle ("Station Password Prompt");
	
		//create a status bar
		m_statusBar = new UIStatusBar();
		
		//build the password prompt component
		m_passwordPrompt = new PasswordPrompt();
		m_passwordPrompt.buildScreen(m_statusBar, this);
	
		//register a window event to check when the used pressed the Close Button on the
	 	//default window menu
		addWindowListener(new PasswordPromptWindowHandler());
	
		//Build the screen. The ScrollPane is used in case the screen's resolution
		// is too low so the user would be able to scroll the screen
		JScrollPane keyPad = new JScrollPane(m_passwordPrompt);
		getContentPane().add(keyPad, "Center");
	
		//add the status bar to the dialog - the statusbar is used by
		//the PasswordPrompt Class
		getContentPane().add(m_statusBar, "South");
	
		setSize(new Dimension (330,190));
	
		setResizable (false);
	
		//center the dialog window
		setLocationRelativeTo(RssMain.getInstance());
	
		//display the window
		setVisible (true);
	
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit the constructor of Date And Time Screen class ");
	
	}
	
	/**
	 * This handler is used to handle a the Window Closing event
	 */
	class PasswordPromptWindowHandler extends WindowAdapter
	{
	
		/**
		 * This method is called when user clicks on the 'X'(closing) button on the
		 * password prompt screen, it marks the prompt as cancelled
		 * and disposes of the dialog
		 * 
		 * @param event Description of the Parameter
		 */
		@Override
		public void windowClosing(WindowEvent event)
		{
			m_passwordPrompt.m_CancelPressed = true;
			
			//close the password prompt dialog
			( (JDialog) (event.getSource())).dispose();
	
		}
	
	}

}
