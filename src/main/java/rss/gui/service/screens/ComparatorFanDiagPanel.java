/*
 * Shows the comparator fan diagnostic screen, whose three instruction steps have the user turn the
 * fan on, check it and return it to Auto mode. The constructor only writes audit entries, and
 * buildScreen lays out the labels, a help button and the two fan buttons, so it must run before
 * the panel can show anything. The buttons and the status label are public fields that outside
 * code can reach. After each fan request, that code calls updateFanONStatusLabel or
 * updateFanAutoStatusLabel, which set the shared status label and show a popup. exitScreen puts
 * the label back to its starting text.
 */
package rss.gui.service.screens;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.audit.Audit;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.tools.RssStatusBarListener;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
* The ComparatorFanDiagPanel holds the GUI objects of the comparator
* fan diagnostics screen.
*/

public class ComparatorFanDiagPanel extends JPanel implements RssConstants, RssErrorCodes, DeviceErrorCodes 
{
	
	/**
	 * Button captions; the instruction labels quote these same words, so changing one means
	 * changing the matching label text as well.
	 */
	private final String c_fanOnString = "Fan On";
	private final String c_fanAutoString = "Fan Auto";
	
	///////// Labels ///////////////////
	private final JLabel m_instruction1 = new JLabel("1. Turn the Fan on - press \"Fan On\"");
	private final JLabel m_instruction2 = new JLabel("2. Verify that the fan is operating properly");
	private final JLabel m_instruction3 = new JLabel("3. Set the Fan back to Auto mode - press \"Fan Auto\"");
	/**
	 * Starts as the bare "Fan Status:" prefix, and the update methods replace it with a state
	 * suffix.
	 */
	public JLabel m_fanStatusLabel = new JLabel("Fan Status:");

    /** This is popup for errors */
    private ErrorPopup m_errorPopup = new ErrorPopup();

    /** This is popup for info messages */
    private InfoPopup m_infoPopup = new InfoPopup();

	/**
	 * Tag passed to every Audit call in this class, so its enter and exit entries can be told
	 * apart in the audit log.
	 */
	private static final String FILE = " ComparatorFanDiag ";

	/////// Buttons ////////////////

	public JButton m_fanOnBtn = new JButton(c_fanOnString);
	public JButton m_fanAutoBtn = new JButton(c_fanAutoString);
    
    /**
	* Construct the Comparator FanDiag Panel
	*/
    public ComparatorFanDiagPanel() 
    {
		// No components are added here; until buildScreen runs the panel is empty.
		Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter constructor method");
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit constructor method");    
    }
   
    /**
	* Create the Comparator Fan diag GUI.<br>
	* The pannel contains:<br>
	* <ul>
	*	<li>Three instruction labels</li>
	*	<li>A fan status label</li>
	* 	<li>A help button and the "Fan On" and "Fan Auto" buttons</li>
	* </ul>
	*/
	public void buildScreen(JDialog window, RssStatusBarListener statusBarListener) 
	{
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildScreen method ");
        
        // The GridBagAdder calls on this panel below rely on this GridBagLayout being set first,
        // which is why buildScreen sets it rather than the constructor.
        setLayout(new GridBagLayout());
		
		//instruction labels
		GridBagAdder.add(this, m_instruction1, 0, 0, 1, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 5, 15, 5, 0, 0);
		GridBagAdder.add(this, m_instruction2, 0, 1, 1, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 5, 15, 5, 0, 0);
		GridBagAdder.add(this, m_instruction3, 0, 2, 1, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 5, 15, 5, 0, 0);
		
		//Status label
		GridBagAdder.add(this, m_fanStatusLabel, 0 , 3, 1, 0, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, 15, 15, 10, 0, 0);
		
		//buttons panel
		JPanel controlPanel = new JPanel();
		
		// creating help buttons
		Vector helpPages = new Vector();
		// One help page key, handed to the help button in a one-element Vector.
		helpPages.add("otac_fan_diag_hlp");
		ServiceWindowHelpButton helpButton = new ServiceWindowHelpButton(helpPages);
		
		GridBagAdder.add(controlPanel, helpButton, 0, 0, 1, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.CENTER, GridBagConstraints.NONE, 0, 0, 0, 0, 0);
		GridBagAdder.add(controlPanel, m_fanOnBtn, 1, 0, 1, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.CENTER, GridBagConstraints.NONE, 0, 0, 0, 0, 0);
		GridBagAdder.add(controlPanel, m_fanAutoBtn, 2, 0, 1, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, GridBagConstraints.CENTER, GridBagConstraints.NONE, 0, 0, 0, 0, 0);
		// The button row goes into the first cell of a two-row GridLayout wrapper, and that
		// wrapper is added to this panel's grid.
		JPanel ctrlPnt = new JPanel();
		ctrlPnt.setLayout(new GridLayout(2,1));
		ctrlPnt.add(controlPanel);		
		GridBagAdder.add(this, ctrlPnt, 0, 4, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, 0);
			
		// Each fan button gets the same hint twice: once for the status bar through the listener
		// and once as its own tooltip.
		statusBarListener.updateComponent(m_fanOnBtn, "Press to start the fan test");
		m_fanOnBtn.setToolTipText("Press to start the fan test");
		statusBarListener.updateComponent(m_fanAutoBtn, "Press to put fan in Auto mode");
		m_fanAutoBtn.setToolTipText("Press to put fan in Auto mode");
		
		// Fix up the focus handling between the screen components
		helpButton.setNextFocusableComponent(m_fanOnBtn);
		// With the lines before and after it, this sets a closed keyboard focus cycle: help, then
		// Fan On, then Fan Auto, then back to help.
		m_fanOnBtn.setNextFocusableComponent(m_fanAutoBtn);
		m_fanAutoBtn.setNextFocusableComponent(helpButton);
		
		Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildScreen()");
	}

	/**
	 * Shows ON only when err is 0 and errorMsg is empty; a nonzero err or any text in errorMsg
	 * gives ERROR and an error popup. For example, (0, "") gives ON and (0, "busy") gives ERROR.
	 * When err is 0, errorMsg must not be null, because length() is then called on it; with a
	 * nonzero err the && stops early and errorMsg is never read.
	 */
	public void updateFanONStatusLabel(int err, String errorMsg)
	{
		if( err == 0 && errorMsg.length() == 0 )
		{
			m_fanStatusLabel.setText("Fan Status: ON");
			m_infoPopup.display("The fan is ON");
		}	
		else
		{
			m_fanStatusLabel.setText("Fan Status: ERROR");
			m_errorPopup.display("An error occured. Could not start the fan test");
		}	
	}
	
	/**
	 * Uses the same success test as updateFanONStatusLabel, but on success it reports Auto mode.
	 */
	public void updateFanAutoStatusLabel(int err, String errorMsg)
	{
		if( err == 0 && errorMsg.length() == 0 )
		{		
			m_fanStatusLabel.setText("Fan Status: Auto");
			m_infoPopup.display("Fan is in Auto Mode");
		}	
		else
		{
			m_fanStatusLabel.setText("Fan Status: ERROR");
			m_errorPopup.display("An error occured. Could not put fan in auto mode");
		}	
	}

	/**
	* Resets the fan status label when leaving the screen.
	*/
	public void exitScreen(int err, String errorMsg)
	{
		// Neither argument is read. The label goes back to its starting text, so the next visit
		// does not show the last fan state.
		m_fanStatusLabel.setText("Fan Status:");
	}

	
}
