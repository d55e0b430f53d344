/*
 * Shows a dialog for editing the phone number and description of the row currently selected in a
 * PhoneBookTable. The constructor lays out the form, centres it on the screen and loads the
 * selected row through populateFields, and it shows the dialog only when that load succeeds.
 * populateFields splits the stored phone string into country code, area code and number. The OK
 * handler puts those fields back together in the same "cc (area) number" form and writes the
 * result with updateEntry. The write goes to the row index kept in selectedRow. Input problems are
 * reported through an ErrorPopup by numeric code.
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
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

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

public class EditPhoneEntry extends JDialog implements RssErrorCodes,
		RssConstants {

	private static final String FILE = EditPhoneEntry.class.getSimpleName();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JPanel m_dataPnl = new JPanel();
	private JPanel m_btnPnl = new JPanel();
	private JButton m_editbtn = new JButton();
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
	private PhoneBookTable m_pbTable = null;
	/**
	 * Row index captured by populateFields and reused by the OK handler; -1 means no row was
	 * selected, and in that case no update is ever attempted.
	 */
	private int selectedRow = -1;
	private ErrorPopup m_errorPopup = new ErrorPopup();

	public EditPhoneEntry(Dialog parent, boolean modal,
			PhoneBookTable pbTable) {
		super(parent, modal);
		Audit.audit(AUDIT_ENTER_METHOD, FILE,
				"Enter Constructor method");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		try {
			jbInit();
			// The size must be set before centring, because the location below is computed from
			// getSize().
			setSize(400, 200);
			int x = Toolkit.getDefaultToolkit().getScreenSize().width;
			int y = Toolkit.getDefaultToolkit().getScreenSize().height;

			// Centres the dialog, e.g. on a 1920x1080 screen with the 400x200 size this gives
			// (960-200, 540-100) = (760, 440).
			this.setLocation(x / 2 - this.getSize().width / 2, y / 2
					- this.getSize().height / 2);
			// The table must be stored before populateFields and show, because a modal show()
			// blocks until the dialog closes, and the OK handler then needs m_pbTable.
			m_pbTable = pbTable;
			if (populateFields(m_pbTable)) {
				show();
			}
		} catch (Exception e) {
			Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
					FILE + ": " + e);
		}
		Audit.audit(AUDIT_EXIT_METHOD, FILE, "Exit Constructor method");
	}

	/**
	 * Builds a two-row content pane: the data panel on top and the OK button panel below. The data
	 * panel holds the titled description panel above the titled phone panel.
	 */
	private void jbInit() throws Exception {
		border1 = BorderFactory.createEtchedBorder(Color.white, new Color(142,
				142, 142));
		titledBorder1 = new TitledBorder(border1, "Description");
		border2 = BorderFactory.createEtchedBorder(Color.white, new Color(142,
				142, 142));
		titledBorder2 = new TitledBorder(border2, "Description");
		border3 = BorderFactory.createEmptyBorder();
		border4 = BorderFactory.createEmptyBorder();
		border5 = BorderFactory.createEtchedBorder(Color.white, new Color(142,
				142, 142));
		titledBorder3 = new TitledBorder(border5, "Phone Number");
		getContentPane().setLayout(gridBagLayout1);
		m_editbtn.setText("OK");
		// Routes the OK button to m_editbtn_actionPerformed, which validates the fields and saves
		// them.
		m_editbtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_editbtn_actionPerformed(e);
			}
		});
		m_dataPnl.setLayout(gridBagLayout2);
		setResizable(false);
		setTitle("Edit Phone Book Entry");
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
		getContentPane().add(
				m_dataPnl,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 0.5,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		m_dataPnl.add(
				m_descPnl,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		m_descPnl.add(m_descriptionTF, new GridBagConstraints(1, 0, 1, 1, 0.7,
				0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 0, 5), 0, 0));
		m_dataPnl.add(
				m_phonePnl,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(5, 0, 0, 0), 0, 0));
		// Components are placed by gridx rather than by the order they are added, so the phone
		// panel reads left to right as "+", country code, "(", area code, ")", number in columns 0
		// to 5.
		m_phonePnl.add(m_cntryCodeTF, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 0, 5), 0, 0));
		m_phonePnl.add(m_cntrySignLbl, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 0, 5), 0, 0));
		m_phonePnl.add(m_leftBracetLbl, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 0, 5), 0, 0));
		m_phonePnl.add(m_rightBracetLbl, new GridBagConstraints(4, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
		m_phonePnl
				.add(m_areaCodeTF,
						new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
								GridBagConstraints.WEST,
								GridBagConstraints.BOTH, new Insets(0, 0,
										0, 0), 0, 0));
		m_phonePnl.add(m_phoneTF, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 0, 5), 0, 0));
		getContentPane().add(m_btnPnl,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		m_btnPnl.add(m_editbtn, null);
	}

	/**
	 * Returns true only when a row is selected and at least one of its phone or description is
	 * non-null; only then does the constructor show the dialog.
	 */
	private boolean populateFields(PhoneBookTable pbTable) {
		boolean status = false;
		StringTokenizer phone = null;
		String entryPhone = null, entryDesc = null;
		try {
			selectedRow = pbTable.getSelectedRow();
			if (selectedRow != -1) {
				entryPhone = pbTable.getEntryPhone(selectedRow);
				entryDesc = pbTable.getEntryDescription(selectedRow);
				if (entryPhone == null && entryDesc == null) {
					status = false;
				} else {
					if (entryPhone != null) {
						// Each of the space and parenthesis characters is a separate delimiter, so
						// "44 (20) 5551234" yields the tokens "44", "20", "5551234".
						phone = new StringTokenizer(entryPhone, " ()"); 
						// " " is country code delimiter
						// "()" is for area code
						if (phone.countTokens() == 3) { // all fields are filled
							m_cntryCodeTF.setText(phone.nextToken()
									.trim());
							m_areaCodeTF.setText(phone.nextToken()
									.trim());
							m_phoneTF.setText(phone.nextToken().trim());
						} else if (phone.countTokens() == 2) { // just area code
																// and phone
																// number
							m_areaCodeTF.setText(phone.nextToken()
									.trim());
							m_phoneTF.setText(phone.nextToken().trim());
						} else if (phone.countTokens() == 1) { // only phone
																// number
							m_phoneTF.setText(phone.nextToken().trim());
						} else {
							m_phoneTF.setText(""); // leave the phone number
													// empty
						}
					}

					if (entryDesc != null) {
						m_descriptionTF.setText(entryDesc);
					}
					status = true;
				}
			} else {
				// no row selected
				m_errorPopup.display(-509);
				status = false;
			}
		} catch (NoSuchElementException e1) {
			status = false;
		} catch (Throwable t) {
		}
		return status;

	}

	/**
	 * Rebuilds the phone string from the trimmed fields, e.g. "44", "20", "5551234" gives "44 (20)
	 * 5551234", and area plus number alone gives "(20) 5551234". A country code without an area
	 * code, or any code without a number, clears ok; both popups can appear for one click.
	 */
	void m_editbtn_actionPerformed(ActionEvent e) {
		StringBuffer phone = new StringBuffer();
		boolean ok = true;
		if (m_cntryCodeTF.getText().trim().length() > 0) {
			phone.append(m_cntryCodeTF.getText().trim());
			phone.append(" ");
		}
		if (m_areaCodeTF.getText().trim().length() > 0) {
			phone.append("(");
			phone.append(m_areaCodeTF.getText().trim());
			phone.append(") ");
		} else if (phone.length() > 0) {
			// country code given without area code
			ok = false;
			m_errorPopup.display(-507);
		}
		// The number is required only when a code was entered; if every phone field is empty, ok
		// stays true and an empty phone string is saved.
		if (m_phoneTF.getText().trim().length() > 0) {
			phone.append(m_phoneTF.getText().trim());
		} else if (phone.length() > 0) {
			// codes given without a phone number
			ok = false;
			m_errorPopup.display(-508);
		}
		// The dialog closes only when updateEntry reports success; otherwise it stays open with
		// the entered values, so the user can correct them.
		if ((ok) && (selectedRow != -1)) {
			if (m_pbTable.updateEntry(m_descriptionTF.getText().trim(), phone
					.toString(), selectedRow)) {
				setVisible(false);
				dispose();
			}
		}

	}

}
