/*
 * A Swing panel that lets the user choose between a serial and a modem connection with two radio
 * buttons in one group, with serial selected at start. Both buttons share one listener, which
 * routes each click to the matching select method. getConnectionType reads the serial button alone
 * to report "serial" or "modem". Most public methods write enter and exit audit records around
 * their work, using the class's simple name as the source.
 */
package rss.comm.connection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import rss.audit.Audit;
import rss.util.RssConstants;

public class ConnectionTypePanel extends JPanel implements RssConstants {
	
	private static final String FILE=ConnectionTypePanel.class.getSimpleName();	
	public static final String SERIAL_CONNECTION_LABEL = "Serial";
	public static final String MODEM_CONNECTION_LABEL = "Modem";	
	
	public JRadioButton m_serialConnectionRBtn;
	public JRadioButton m_modemConnectionRBtn;	
	private JPanel m_connectionTypePanel;
	private JPanel m_connectionTypePanelInt_1;
	GridBagConstraints gridBagConstraints;
	GridBagConstraints gridBagConstraints_1;
	

	public ConnectionTypePanel() {
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter ConnectionTypePanel ");
		initComponents();
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit ConnectionTypePanel ");
	}
	

	private void initComponents() { 		
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter initComponents ");
		
		m_serialConnectionRBtn = new JRadioButton();
		m_modemConnectionRBtn = new JRadioButton();
	
		m_connectionTypePanel = new JPanel();
		m_connectionTypePanelInt_1 = new JPanel();
		
		// Because the row count is fixed at 1, GridLayout works out the columns from the number of
		// children: the two buttons get two cells, each (300 - 10) / 2 = 145 px wide, and each is
		// stretched to fill its cell whatever its own size hints say.
		m_connectionTypePanelInt_1.setLayout(new GridLayout(1, 3, 10, 10));
		m_connectionTypePanelInt_1.setPreferredSize(new Dimension(300, 55));
		m_connectionTypePanelInt_1.setMaximumSize(new Dimension(300, 55));
		m_connectionTypePanelInt_1.setMinimumSize(new Dimension(300, 55));
		
		gridBagConstraints_1 = new GridBagConstraints();
		gridBagConstraints_1.gridx = 0;
		gridBagConstraints_1.gridy = 0;
		gridBagConstraints_1.insets = new Insets(15, 10, 25, 0);
		gridBagConstraints_1.anchor = GridBagConstraints.WEST;
		add(m_connectionTypePanelInt_1, gridBagConstraints_1);


		m_serialConnectionRBtn.setPreferredSize(new Dimension(50, 24));
		m_serialConnectionRBtn.setMinimumSize(new Dimension(50, 24));
		m_serialConnectionRBtn.setMaximumSize(new Dimension(50, 24));
		m_serialConnectionRBtn.setName("m_serialConnectionRBtn");
		// These action commands match the strings that getConnectionType returns.
		m_serialConnectionRBtn.setActionCommand("serial");
		m_serialConnectionRBtn.setLabel(SERIAL_CONNECTION_LABEL);
		// Serial is selected up front, so getConnectionType returns "serial" before the user
		// clicks anything.
		m_serialConnectionRBtn.setSelected(true);

		m_connectionTypePanelInt_1.add(m_serialConnectionRBtn);

		m_modemConnectionRBtn.setPreferredSize(new Dimension(50, 24));
		m_modemConnectionRBtn.setMinimumSize(new Dimension(50, 24));
		m_modemConnectionRBtn.setMaximumSize(new Dimension(50, 24));
		m_modemConnectionRBtn.setName("m_modemConnectionRBtn");
		m_modemConnectionRBtn.setActionCommand("modem");
		m_modemConnectionRBtn.setLabel(MODEM_CONNECTION_LABEL);

		m_connectionTypePanelInt_1.add(m_modemConnectionRBtn);
		

				
		// With both buttons in one group, selecting either one clears the other, so a click can
		// never leave both selected.
		ButtonGroup btnGrp = new ButtonGroup();
		btnGrp.add(m_serialConnectionRBtn);
		btnGrp.add(m_modemConnectionRBtn);
		// A single handler serves both buttons and tells them apart by the event source.
		ConnectionTypeRBtnActionEventHandler buttonHandler = new ConnectionTypeRBtnActionEventHandler();
		m_serialConnectionRBtn.addActionListener(buttonHandler);
		m_modemConnectionRBtn.addActionListener(buttonHandler);
	
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit initComponents ");
	}
	
	public void ethernetConnectionSelected(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter ethernetConnectionSelected ");
		m_serialConnectionRBtn.setSelected(false);
		m_modemConnectionRBtn.setSelected(false);
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit ethernetConnectionSelected ");
	}
	
	public void serialConnectionSelected(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter serialConnectionSelected ");
		m_serialConnectionRBtn.setSelected(true);
		m_modemConnectionRBtn.setSelected(false);	
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit serialConnectionSelected ");
	}
	
	public void modemConnectionSelected(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter modemConnectionSelected ");
		m_modemConnectionRBtn.setSelected(true);
		m_serialConnectionRBtn.setSelected(false);	
		Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit modemConnectionSelected ");
	}
	
	/**
	 * Only the serial button is checked, so any state in which it is not selected reports "modem".
	 */
	public String getConnectionType(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter getConnectionType ");
		if (m_serialConnectionRBtn.isSelected()){
			Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit getConnectionType return serial");
			return "serial";
		}else {
			Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit getConnectionType return modem");
			return "modem";
		}
	}
	
	
	/**
	 * This only greys out the buttons and leaves the selection as it is, so getConnectionType
	 * still returns the last choice; unlike the other public methods, it writes no audit records.
	 */
	public void disablePanel(){
		m_serialConnectionRBtn.setEnabled(false);
		m_modemConnectionRBtn.setEnabled(false);	
	}
	
	
	public void enablePanel(){
		m_serialConnectionRBtn.setEnabled(true);
		m_modemConnectionRBtn.setEnabled(true);	
		
	}

	/**
	 * As an inner class, it reaches the outer panel's buttons and select methods directly. Any
	 * source other than the serial button is treated as a modem click.
	 */
	class ConnectionTypeRBtnActionEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e){
			if (e.getSource() == m_serialConnectionRBtn) {
				serialConnectionSelected();
			} else {
				modemConnectionSelected();
			}
		}
	}
}
