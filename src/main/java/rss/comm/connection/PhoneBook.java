/*
 * Shows a phone book table in a Swing dialog where the user can pick an entry to dial, or add,
 * edit, delete, save and print entries. The three-argument constructor builds the layout through
 * jbInit, sizes the dialog to 500x400 and centres it on the screen. Each button's listener routes
 * to one handler method. The dial handler strips spaces and parentheses from the selected entry's
 * phone text, passes the result to the parent ModemPanel and closes the dialog. Delete edits the
 * model's data vector directly and then refreshes the table itself, while save and print hand off
 * to the model and the table.
 */
package rss.comm.connection;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;

import rss.audit.Audit;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

public class PhoneBook extends JDialog implements RssConstants,RssErrorCodes,Serializable{
	 
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JScrollPane m_phoneBookTableSP = new JScrollPane();
    JPanel m_btnPnl = new JPanel();
    JPanel m_OperBtnPnl = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border1;
    TitledBorder titledBorder1;
    JPanel m_topPnl = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel m_botPnl = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    JButton m_addBtn = new JButton();
    JButton m_editBtn = new JButton();
    JButton m_delBtn = new JButton();
    JButton m_printBtn = new JButton();
    JButton m_SaveBtn = new JButton();
    JButton m_cancelBtn = new JButton();
    JButton m_dialSelBtn = new JButton();
    FlowLayout flowLayout3 = new FlowLayout();

	/**
	 * Set only by the three-argument constructor; the dial handler writes the chosen number into
	 * it through setPhoneNumber.
	 */
	ModemPanel m_parent = null;
	PhoneBookTable m_phoneBookTbl = new PhoneBookTable();
	/**
	 * Source name written into audit records by the constructor's catch block.
	 */
	private static final String FILE = "PhoneBook";
	/**
	 * Shows the numeric error codes used by the dial and delete handlers.
	 */
	private ErrorPopup m_errorPopup = new ErrorPopup();
	
   //Construct the dialog
   public PhoneBook() {
      // Builds the components only: no owner, parent panel, size or position is set.
      try
      {
         jbInit();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   public PhoneBook(Dialog d,ModemPanel p,boolean b) {
   		super(d,b);
   		// Closing the window releases the dialog rather than just hiding it.
   		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
   	
      	try{
      			m_parent = p;
      			jbInit();
      			// setSize must come before the centring step, because getSize then yields 500x400.
      			// On a 1920x1080 screen the location is (960-250, 540-200), which is (710, 340).
      			setSize(500,400);
      			Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();       
      			int width = screenDim.width;
      			int height = screenDim.height;
      			setLocation(width/2-getSize().width/2,height/2-getSize().height/2);
      		}catch(Exception e){
      			// A layout failure is only audited and not rethrown, so the caller still gets a
      			// dialog that may be partly built.
      			Audit.audit(AUDIT_UNEXPECTED_CONDITION,FILE,"PhoneBook(Dialog d,boolean b): " + e);
      		}
   }
   
   public static void main(String args[]){
   		// Only constructs the dialog; setVisible is never called here.
   		new PhoneBook();
   }
   
   //Component initialization
   private void jbInit() throws Exception  {
   
   	// Both scroll bars stay visible even when the table fits.
   	m_phoneBookTableSP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   	m_phoneBookTableSP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
   	setResizable(false);
   	m_phoneBookTableSP.getViewport().add(m_phoneBookTbl);
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142)),"Phone Book Operations");
    getContentPane().setLayout(gridBagLayout1);
    m_OperBtnPnl.setLayout(gridBagLayout2);
    m_OperBtnPnl.setBorder(titledBorder1);
    m_topPnl.setLayout(flowLayout1);
    m_botPnl.setLayout(flowLayout2);
    m_addBtn.setMaximumSize(new Dimension(71, 27));
    m_addBtn.setMinimumSize(new Dimension(71, 27));
    m_addBtn.setPreferredSize(new Dimension(71, 27));
    m_addBtn.setText("Add");
    m_addBtn.addActionListener(new ActionListener(){
    								public void actionPerformed(ActionEvent e){
    										m_addBtn_actionPerformed(e);
    								}
    						});
    m_editBtn.setMaximumSize(new Dimension(71, 27));
    m_editBtn.setMinimumSize(new Dimension(71, 27));
    m_editBtn.setPreferredSize(new Dimension(71, 27));
    m_editBtn.setText("Edit");
    m_editBtn.addActionListener(new ActionListener(){
    								public void actionPerformed(ActionEvent e){
    										m_editBtn_actionPerformed(e);
    								}
    						});
    m_delBtn.setText("Delete");
    m_delBtn.addActionListener(new ActionListener(){
    								public void actionPerformed(ActionEvent e){
    										m_delBtn_actionPerformed(e);
    								}
    						});
    m_printBtn.setMaximumSize(new Dimension(71, 27));
    m_printBtn.setMinimumSize(new Dimension(71, 27));
    m_printBtn.setPreferredSize(new Dimension(71, 27));
    m_printBtn.setText("Print");
    m_printBtn.addActionListener(new ActionListener(){
    								public void actionPerformed(ActionEvent e){
    										m_printBtn_actionPerformed(e);
    								}
    						});
    m_SaveBtn.setMaximumSize(new Dimension(71, 27));
    m_SaveBtn.setMinimumSize(new Dimension(71, 27));
    m_SaveBtn.setPreferredSize(new Dimension(71, 27));
    m_SaveBtn.setText("Save");
    m_SaveBtn.addActionListener(new ActionListener(){
    								public void actionPerformed(ActionEvent e){
    										m_SaveBtn_actionPerformed(e);
    								}
    						});
    m_cancelBtn.setPreferredSize(new Dimension(103, 27));
    m_cancelBtn.setText("Cancel");
    m_cancelBtn.addActionListener(new ActionListener(){
    								public void actionPerformed(ActionEvent e){
    										m_cancelBtn_actionPerformed(e);
    								}
    						});
    m_dialSelBtn.setText("Dial Selected");
    m_dialSelBtn.addActionListener(new ActionListener(){
    								public void actionPerformed(ActionEvent e){
    										m_dialSelBtn_actionPerformed(e);
    								}
    						});
    setTitle("Phone Book");
    m_btnPnl.setLayout(flowLayout3);
    flowLayout3.setHgap(30);
    // The content pane is one column of three rows: the table, the dial/cancel buttons and the
    // operations panel. Only the table row has a nonzero weighty, so it takes all extra vertical
    // space.
    getContentPane().add(m_phoneBookTableSP,
    						new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5
            				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    getContentPane().add(m_btnPnl,
    						new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 0, 5, 0), 0, 0));
    // The dial and cancel buttons are spaced 30 pixels apart by flowLayout3.
    m_btnPnl.add(m_dialSelBtn, null);
    m_btnPnl.add(m_cancelBtn, null);
    getContentPane().add(m_OperBtnPnl,
    						new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // Inside the titled operations panel, add/edit/delete sit on the top row and save/print on the
    // bottom row, and each row gets half of any extra height.
    m_OperBtnPnl.add(m_topPnl,
    						new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5
            				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_topPnl.add(m_addBtn, null);
    m_topPnl.add(m_editBtn, null);
    m_topPnl.add(m_delBtn, null);
    m_OperBtnPnl.add(m_botPnl,
    						new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5
            				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_botPnl.add(m_SaveBtn, null);
    m_botPnl.add(m_printBtn, null);
   }
   
	void m_dialSelBtn_actionPerformed(ActionEvent e){
		
		// ok stays false unless one of the token branches succeeds, and only then is the number
		// sent and the dialog closed.
		int selectedRow = -1;
		String selectedPhone = null;
		StringBuffer phoneNum  = new StringBuffer();
		StringTokenizer phoneTokenizer = null;
		boolean ok = false;
		
		
		PhoneBookTableModel rs = (PhoneBookTableModel)m_phoneBookTbl.getModel();

	    if ((selectedRow = m_phoneBookTbl.getSelectedRow()) >= 0){
        	// If the entry has no phone text, no popup is shown and the dialog stays open.
        	if((selectedPhone = m_phoneBookTbl.getEntryPhone(selectedRow)) != null){

        		// strip the spaces and parentheses around the area code
        		phoneTokenizer = new StringTokenizer(selectedPhone," ()");

        		// countTokens runs before any nextToken call, so it counts every piece of the
        		// text. "(555) 123 4567" splits into 555, 123 and 4567, giving 5551234567. Hyphens
        		// are not delimiters, so "(555) 123-4567" gives two tokens and becomes
        		// 555123-4567.
        		if(phoneTokenizer.countTokens() == 3){

        			phoneNum.append(phoneTokenizer.nextToken().trim());
        			phoneNum.append(phoneTokenizer.nextToken().trim());
        			phoneNum.append(phoneTokenizer.nextToken().trim());
        			ok = true;
        			
        		}else if(phoneTokenizer.countTokens() == 2){

        			phoneNum.append(phoneTokenizer.nextToken().trim());
        			phoneNum.append(phoneTokenizer.nextToken().trim());
        			ok = true;
        			
        		}else if(phoneTokenizer.countTokens() == 1){

        			phoneNum.append(phoneTokenizer.nextToken().trim());
        			ok = true;
        			
        		}else{
        			// Zero tokens (text that is blank or only delimiters) or more than three
        			// tokens gives error -514.
        			m_errorPopup.display(-514);
        			ok = false;
        		}
        	}
        }else{
        	// No row is selected.
        	m_errorPopup.display(-509);
        	ok = false;
        }
		
		if(ok == true){
		
			// The dialog is hidden and disposed only after the number has been handed to the
			// parent.
			m_parent.setPhoneNumber(phoneNum.toString());
			this.setVisible(false);
			dispose();
		}
	}
	
	void m_cancelBtn_actionPerformed(ActionEvent e){
	
	    this.setVisible(false);
	    dispose();
	}
	
	void m_addBtn_actionPerformed(ActionEvent e){
	
		// The new entry dialog receives this dialog as its owner and the shared table it adds to.
		AddPhoneEntry a = new AddPhoneEntry(this,true,m_phoneBookTbl);
		a.show();
	}
	
	void m_editBtn_actionPerformed(ActionEvent e){
	
		// Receives the same owner, flag and table as the add dialog; this handler makes no show
		// call.
		EditPhoneEntry ep = new EditPhoneEntry(this,true,m_phoneBookTbl);
	}
	
	void m_delBtn_actionPerformed(ActionEvent e){
	
		int selectedRow =-1;
		PhoneBookTableModel rs = (PhoneBookTableModel)m_phoneBookTbl.getModel();
		
		// getSelectedRow returns -1 when nothing is selected, which leads to error -509.
		if ((selectedRow = m_phoneBookTbl.getSelectedRow()) >= 0){
			
			try{
				// Removing from the backing vector directly fires no model event, so the table is
				// told to refresh by hand below.
				rs.m_DataVector.removeElementAt(selectedRow);
		
        		// The event spans rows 0 to the new size across all columns (-1), so the table
        		// re-reads every row. Deleting row 2 of 5 leaves 4 elements and the event covers
        		// rows 0 to 4.
        		m_phoneBookTbl.tableChanged(new TableModelEvent(rs,0,rs.m_DataVector.size(),-1,TableModelEvent.INSERT));
        		// Clearing the selection stops the old index from pointing at the row that moved
        		// up into its place.
        		m_phoneBookTbl.clearSelection();
        		m_phoneBookTbl.repaint();
			}catch(ArrayIndexOutOfBoundsException e2){
				m_errorPopup.display(-512);
			}
        }else{
       		m_errorPopup.display(-509);
        }
	}
	
	void m_SaveBtn_actionPerformed(ActionEvent e){
		
		PhoneBookTableModel rs = (PhoneBookTableModel)m_phoneBookTbl.getModel();
		// Persistence is left entirely to the model; nothing is checked or shown here after
		// saving.
		rs.savePhoneBook();
	}

	void m_printBtn_actionPerformed(ActionEvent e){
		
		// Printing is handed off to the phone book table.
		m_phoneBookTbl.print();
	}
	
}
