/*
 * Builds a panel that holds two buttons, one to connect or dial and one to disconnect or hang up,
 * laid side by side in an inner panel. The buttons are public and carry the action commands
 * "connect" and "cancel", so code outside the panel can attach one listener and tell the two
 * apart. The constructor calls initComponents, so both button fields are non-null once
 * construction finishes.
 */
package rss.comm.connection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import rss.audit.Audit;
import rss.util.RssConstants;

public class ConnectionBtnPanel extends JPanel implements RssConstants
{
  public final static String FILE = "ConnectionBtnPanel";

  /**
   * String of connect button.
   */
  public final static String CONNECT_BUTTON_STRING = "Connect/Dial";
  
  
  /**
   * String of cancel button.
   */  
  public final static String CANCEL_BUTTON_STRING = "Disconnect/Hang Up";

  /**
   * A button to establishes connection.
   */  
  public JButton m_connectBtn;

  /**
   * A button to cancel connection.
   */  
  public JButton m_cancelBtn;
  
  /******************************************************************
   *
   * 1. Local Methods
   *
   ******************************************************************/
  /**
   * Place Gui components on the panel.
   */
  public ConnectionBtnPanel()
  {
    Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter ConnectionBtnPanel ");

    initComponents();

    Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit ConnectionBtnPanel ");
  }
  
  private void initComponents ()
  {
    Audit.audit( AUDIT_APP_ENTER_METHOD, FILE, "Enter initComponents ");
    
    
    m_connectBtn = new JButton();
    m_cancelBtn = new JButton();
    m_connectionBtnPanelInt_1 = new JPanel();

    // With one fixed row, GridLayout ignores the column count of 3 and makes as many columns as
    // there are components, here two, separated by a 70-pixel gap; the 30-pixel vertical gap has
    // no effect with a single row.
    m_connectionBtnPanelInt_1.setLayout( new GridLayout(1,3,70,30 ) );
    // GridLayout sizes each cell from the container, so at this 400-pixel width each button gets
    // about (400 - 70) / 2 = 165 pixels, wider than its own 100-pixel preferred size.
    m_connectionBtnPanelInt_1.setPreferredSize( new Dimension(400,27));
    m_connectionBtnPanelInt_1.setMinimumSize( new Dimension(400,27));
    gridBagConstraints_1 = new GridBagConstraints();
    gridBagConstraints_1.gridx = 0;
    gridBagConstraints_1.gridy = 0;
    gridBagConstraints_1.anchor = GridBagConstraints.SOUTH;
    this.add(m_connectionBtnPanelInt_1, gridBagConstraints_1);

    m_connectBtn.setPreferredSize( new Dimension(100,27));
    m_connectBtn.setMaximumSize( new Dimension(100,27));
    // A shared listener can compare this command string against "cancel" to tell which of the two
    // buttons fired.
    m_connectBtn.setActionCommand("connect");
    m_connectBtn.setText(CONNECT_BUTTON_STRING);
    m_connectBtn.setMinimumSize( new Dimension(100,27));
    m_connectionBtnPanelInt_1.add(m_connectBtn);

    m_cancelBtn.setPreferredSize( new Dimension(100,27));
    m_cancelBtn.setMaximumSize( new Dimension 
      (100,27));
    m_cancelBtn.setActionCommand("cancel");
    m_cancelBtn.setText(CANCEL_BUTTON_STRING);
    m_cancelBtn.setMinimumSize( new Dimension(100,27));
    m_connectionBtnPanelInt_1.add(m_cancelBtn);


    Audit.audit( AUDIT_APP_EXIT_METHOD, FILE, "Exit initComponents ");
  }

  private JPanel m_connectionBtnPanelInt_1;
  GridBagConstraints gridBagConstraints_1;
  
   
}
