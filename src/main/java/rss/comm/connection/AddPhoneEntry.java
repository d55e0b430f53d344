/*
 * Shows a small dialog where the user types a description and an optional country code, area code
 * and number, then presses OK to add one entry to the given PhoneBookTable. The constructor stores
 * that table, builds the widgets in jbInit and centres the dialog. All later work happens in
 * m_addbtn_actionPerformed, which checks the fields, joins the phone parts into one string and
 * calls insertEntry. The dialog closes only when that insert reports success; a failed check or
 * insert shows an ErrorPopup and leaves the dialog open for another try.
 */
package rss.comm.connection;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import rss.audit.Audit;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

/**
 * This class allows the user to add a new entry in the
 * phone book after the user enters the required information 
 * and clicks OK.
*/
public class AddPhoneEntry extends JDialog implements RssErrorCodes, RssConstants 
{
  private static final String FILE = "AddPhoneEntry";
  
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JPanel m_dataPnl = new JPanel();
  private JPanel m_btnPnl = new JPanel();
  private JButton m_addbtn = new JButton();
  private GridBagLayout gridBagLayout2 = new GridBagLayout();
  private JPanel m_descPnl = new JPanel();
  private JPanel m_phonePnl = new JPanel();
  private GridBagLayout gridBagLayout3 = new GridBagLayout();
  private GridBagLayout gridBagLayout4 = new GridBagLayout();
  private JTextField m_descriptionTF = new JTextField();
  private Border border1;
  private TitledBorder titledBorder1;
  private Border border2;
  private TitledBorder titledBorder2;
  private Border border3;
  private Border border4;
  private Border border5;
  private TitledBorder titledBorder3;
  private JTextField m_cntryCodeTF = new JTextField();
  private JLabel m_cntrySignLbl = new JLabel();
  private JLabel m_leftBracetLbl = new JLabel();
  private JLabel m_rightBracetLbl = new JLabel();
  private JTextField m_areaCodeTF = new JTextField();
  private JTextField m_phoneTF = new JTextField();
  /**
   * Target of the OK action; it is set once in the constructor and read only when OK is pressed.
   */
  private PhoneBookTable m_pbTable = null;
  private ErrorPopup m_errorPopup = new ErrorPopup();



  public AddPhoneEntry(Dialog parent, boolean modal, PhoneBookTable pbTable)
  {
    super(parent,modal);
    Audit.audit(AUDIT_ENTER_METHOD, FILE, "Enter Constructor method");                 
    
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // A failure inside jbInit is audited rather than thrown, so the caller still gets a dialog
    // object, possibly without all of its widgets.
    try
    {
      m_pbTable = pbTable;
      // The size must be set before the centring below, which reads getSize; for example, on a
      // 1920x1080 screen the 400x200 dialog lands at (760, 440).
      setSize(400,200);
      jbInit();
      
      int  width  = Toolkit.getDefaultToolkit().getScreenSize().width;
      int  height = Toolkit.getDefaultToolkit().getScreenSize().height;
      setLocation( (width/2 - (this.getSize().width/2)),
                  (height/2 - (this.getSize().height/2)));
    }
    catch(Exception e)
    {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "AddPhoneEntry: "+e);                 	
    }
    Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit Constructor method"); 
  }

  /**
   * Place Gui components on the panel.
   */
  private void jbInit() throws Exception
  {
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    titledBorder1 = new TitledBorder(border1,"Description");
    border2 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    titledBorder2 = new TitledBorder(border2,"Description");
    border3 = BorderFactory.createEmptyBorder();
    border4 = BorderFactory.createEmptyBorder();
    border5 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    titledBorder3 = new TitledBorder(border5,"Phone Number");
    this.getContentPane().setLayout(gridBagLayout1);
    m_addbtn.setText("OK");
    m_addbtn.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        m_addbtn_actionPerformed(e);
      }
    }
    );
    m_dataPnl.setLayout(gridBagLayout2);
    this.setTitle("Add Phone Book Entry");
    m_phonePnl.setLayout(gridBagLayout3);
    m_descPnl.setLayout(gridBagLayout4);
    m_descPnl.setBorder(titledBorder2);
    m_phonePnl.setBorder(titledBorder3);
    m_cntryCodeTF.setMaximumSize(new Dimension(63, 21));
    m_cntryCodeTF.setToolTipText("Country Code (optional)");
    m_cntryCodeTF.setColumns(3);
    m_cntrySignLbl.setText("+");
    m_leftBracetLbl.setText("(");
    m_rightBracetLbl.setText(")");
    m_areaCodeTF.setMaximumSize(new Dimension(63, 21));
    m_areaCodeTF.setPreferredSize(new Dimension(33, 21));
    m_areaCodeTF.setToolTipText("Area Code (Optional)");
    m_areaCodeTF.setCaretPosition(0);
    m_areaCodeTF.setColumns(4);
    m_phoneTF.setToolTipText("Phone Number");
    m_phoneTF.setColumns(20);
    // The data panel takes all the vertical weight (0.5 against 0.0 for the button row), so extra
    // height goes to the fields and the OK button keeps its own height.
    this.getContentPane().add(m_dataPnl, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_dataPnl.add(m_descPnl, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_descPnl.add(m_descriptionTF, new GridBagConstraints(1, 0, 1, 1, 0.7, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    m_dataPnl.add(m_phonePnl, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
    // The gridx values give the on-screen order "+", country code, "(", area code, ")", number,
    // which differs from the order these add calls run in.
    m_phonePnl.add(m_cntryCodeTF, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    m_phonePnl.add(m_cntrySignLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    m_phonePnl.add(m_leftBracetLbl, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    m_phonePnl.add(m_rightBracetLbl, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    m_phonePnl.add(m_areaCodeTF, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_phonePnl.add(m_phoneTF, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    this.getContentPane().add(m_btnPnl, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_btnPnl.add(m_addbtn, null);
  }

  /**
   * Handles the "OK" button action.
   * 
   * @param e the action event
   */
  void m_addbtn_actionPerformed(ActionEvent e)
  {
    // add phone entry
    StringBuffer phoneNumBuf = new StringBuffer();
    // The number is built as "<country> (<area>) <number>", so 44, 20 and 7946 give "44 (20)
    // 7946"; the "+" shown in the dialog is not stored. isValid only ever turns false below, and
    // each failed check shows one popup, so a click shows at most one popup.
    boolean isValid = true;
    
    //validation starts from here
    
    if(m_cntryCodeTF.getText().trim().length() > 0)
    {
      phoneNumBuf.append(m_cntryCodeTF.getText().trim());
      phoneNumBuf.append(" ");
      isValid = true;
    }
    
    // An area code is required once a country code was given: country "1" with an empty area code
    // fails here, and the number checks below are then skipped because isValid is false.
    if(m_areaCodeTF.getText().trim().length() > 0 )
    {
      phoneNumBuf.append("(");
      phoneNumBuf.append(m_areaCodeTF.getText().trim());
      phoneNumBuf.append(") ");
      isValid = true;
    }
    else if(phoneNumBuf.length() > 0)
    {
      isValid = false;
      
      //error, please enter a valid area code
      m_errorPopup.display(-507);
    }
    
    // Requiring isValid keeps a number from being appended after a failed area code check, and the
    // same test in the else branch stops a second popup in that case.
    if(m_phoneTF.getText().trim().length() > 0 && isValid)
    {
      phoneNumBuf.append(m_phoneTF.getText().trim());
      isValid = true;
    }
    else if(phoneNumBuf.length() > 0 && isValid)
    {
      // This branch is reached when a country or area code was typed but the number was left
      // empty, for example area "555" alone.
      isValid = false;
      
      //error, please enter a Phone number
      m_errorPopup.display(-508);
    }
    
    // An entry needs at least a description or a number; a description alone is inserted with an
    // empty phone string, and a number alone with an empty description.
    if(phoneNumBuf.length() <= 0 && m_descriptionTF.getText().trim().length() <= 0)
    {
      isValid = false;
      
      m_errorPopup.display(-513);
    }
    
    if(isValid)
    {
	    // insertEntry's boolean decides the outcome: true hides and disposes the dialog, while
	    // false shows a popup, audits the event and keeps the dialog open with its fields intact.
	    if(m_pbTable.insertEntry(m_descriptionTF.getText().trim(),
	        phoneNumBuf.toString()))
	    {
	      setVisible(false);
	      dispose();
	    }
	    else
	    {
	      m_errorPopup.display(-510);
	      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE, "m_addbtn_actionPerformed: "+e);          
	    }
    }
  }  
}
