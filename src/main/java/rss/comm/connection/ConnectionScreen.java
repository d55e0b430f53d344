/*
 * Builds a Swing form for choosing a serial or modem link, its port, baud rate, phone number and
 * MOSCAD multiplier, and turns button clicks and key presses into calls on ConnectionService. The
 * constructor creates the sub-panels and attaches listeners. displayConnectionScreen must then be
 * called with the hosting dialog, because the window listener, the status bar placement,
 * closeScreen and the key handler all use m_window. Stored settings come in through
 * setConnectionInfoOnGUI and go back out through getConnectionInfoFromGUI as a seven-slot Object
 * array. Each change of radio button runs a helper that enables, disables and reloads the serial
 * and modem panels to match the chosen type.
 */
package rss.comm.connection;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import rss.audit.Audit;
import rss.comm.cs.ConnectionService;
import rss.comm.cs.ci.ModemDeviceObject;
import rss.comm.cs.ci.SerialDeviceObject;
import rss.gui.tools.UIStatusBar;
import rss.util.RssConstants;

public class ConnectionScreen extends JPanel implements RssConstants
{
  /**
   * Source tag passed as the second argument to every Audit.audit call in this class.
   */
  private static final String FILE="ConnectionScreen";

  // GUI Component Titles
  private static final String CONNECTION_TYPE_PANEL_TITLE="Connection Type";
  private static final String DEVICE_TYPE_PANEL_TITLE="Device Type";
  private static final String SERIAL_PANEL_TITLE="Serial Settings";
  private static final String MODEM_PANEL_TITLE="Modem Settings";

  // Connection Info Object Indexes
  private static final int CONNECTION_INFO_SIZE  = 7;

  /**
   * Null until displayConnectionScreen assigns it. closeScreen, the window listener, the key
   * handler and the cancel calls to ConnectionService all dereference it.
   */
  public JDialog m_window;

  /**
   * Shown at the bottom of the dialog. The connect handler writes "Connecting...", "Dialing..." or
   * a phone-number failure here, and cancel, close and reset clear it to an empty string.
   */
  public UIStatusBar m_statusBar=null;

  private ConnectionBtnPanel m_connectionBtnPanel;
  private ConnectionTypePanel m_connectionTypePanel;
  private SerialPanel m_serialPanel;
  private ModemPanel m_modemPanel;
  private MoscadPanel m_moscadPanel;

  /**
   * Copies of the values last loaded by setConnectionInfoOnGUI. getConnectionInfoFromGUI reads the
   * panels directly, not these fields.
   */
  private String         m_connectionType=null;
  private String         m_baudRate=null;
  private String         m_comPort=null;
  private String         m_phoneNumber=null;
  private String         m_ipAddress=null;
  private String         m_moscadMultiplier=null;

  private static JPanel  connectionPanel;

  /**
   * Replaced with a fresh instance before each panel is added, so no inset or anchor from one
   * panel carries over to the next.
   */
  GridBagConstraints gridBagConstraints;

  /******************************************************************************/
  // ConnectionScreen()
  // Method called at the time of object creation.
  /******************************************************************************/
  public ConnectionScreen()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter ConnectionScreen()");

    m_connectionBtnPanel =  new ConnectionBtnPanel();
    m_connectionTypePanel = new ConnectionTypePanel();
    m_serialPanel = new SerialPanel();
    m_modemPanel = new ModemPanel();
    m_moscadPanel = new MoscadPanel(m_window);
    m_statusBar = new UIStatusBar();

    // Adding listener for connection button panel
    ConnectButtonActionEventHandler connectBtnActionHandler =
        new ConnectButtonActionEventHandler();
    // Connect and Cancel share one handler, which tells them apart by comparing the event source
    // with each button.
    m_connectionBtnPanel.m_connectBtn.addActionListener(connectBtnActionHandler);
    m_connectionBtnPanel.m_cancelBtn.addActionListener(connectBtnActionHandler);

    // Adding listener for connection type panel radio buttons
    ConnectionTypeRBtnActionEventHandler connectionTypeRBtnActionHandler =
        new ConnectionTypeRBtnActionEventHandler();

    // Lets the Up and Down arrow keys switch between the two radio buttons, and lets Escape cancel
    // the screen.
    ConnectionTypeRBtnKeyHandler connectionTypeRBtnKeyHandler = new
        ConnectionTypeRBtnKeyHandler();
    m_connectionTypePanel.m_serialConnectionRBtn.addActionListener(
        connectionTypeRBtnActionHandler);
    m_connectionTypePanel.m_modemConnectionRBtn.addActionListener(
        connectionTypeRBtnActionHandler);
    m_connectionTypePanel.m_serialConnectionRBtn.addKeyListener(
        connectionTypeRBtnKeyHandler);
    m_connectionTypePanel.m_modemConnectionRBtn.addKeyListener(
        connectionTypeRBtnKeyHandler);

    Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit ConnectionScreen()");
  } // End of constructor.

  /******************************************************************************/
  // displayConnectionScreen()
  // This method is called from outside to initialize the ConnectionScreen.
  // 1. window - dialog that displays the contents of the
  //    Connection Screen.
  // 2. g_gui - panel the connection screen components are added to
  /******************************************************************************/
  public void displayConnectionScreen(JDialog window, final JPanel g_gui)
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter displayConnectionScreen()" +
    "g_contentPane" + window + "g_gui" +
                g_gui);

    // Stored before anything else because the modem panel parent, the window listener and the
    // status bar placement below all need it.
    m_window=window;
    m_modemPanel.setParent(m_window);

    m_window.addWindowListener(new WindowAdapter()
    {
      // Clears any leftover status text when the user closes the dialog, so it does not appear on
      // the next showing.
      public void windowClosing(WindowEvent e)
      {
        m_statusBar.update("");

      } // End of windowClosing()

    }); // End of window listener

    // ConnectionScreenMaker passes this screen itself as g_gui. All panels stack in one column at
    // gridx 0 on rows 0, 2, 3, 4 and 5, and the unused row 1 takes no height in GridBagLayout.
    g_gui.setLayout(new GridBagLayout());

    // Adding Connection type panel
    m_connectionTypePanel.setLayout(new GridBagLayout());
    // Preferred, maximum and minimum sizes are all set to 400 by 80, so the layout neither
    // stretches nor shrinks this panel. The next three panels follow the same pattern with their
    // own heights.
    m_connectionTypePanel.setPreferredSize(new Dimension(400, 80));
    m_connectionTypePanel.setMaximumSize(new Dimension(400, 80));
    m_connectionTypePanel.setMinimumSize(new Dimension(400, 80));
    m_connectionTypePanel.setBorder( new TitledBorder (CONNECTION_TYPE_PANEL_TITLE) );
    m_connectionTypePanel.setName("m_connectionTypePanel");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0 ;
    gridBagConstraints.gridy = 0 ;
    gridBagConstraints.insets = new Insets (10,0,3,0);
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    g_gui.add (m_connectionTypePanel,gridBagConstraints);

    // Added Serial connection panel
    m_serialPanel.setLayout(new GridBagLayout());
    m_serialPanel.setPreferredSize(new Dimension(400, 90));
    m_serialPanel.setMaximumSize(new Dimension(400, 90));
    m_serialPanel.setMinimumSize(new Dimension(400, 90));
    m_serialPanel.setBorder( new TitledBorder (SERIAL_PANEL_TITLE) );
    m_serialPanel.setName("m_serialPanel");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0 ;
    gridBagConstraints.gridy = 2 ;
    gridBagConstraints.insets = new Insets (10,0,3,0);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    g_gui.add (m_serialPanel,gridBagConstraints);

    // Adding Modem connection panel
    m_modemPanel.setPreferredSize(new Dimension(400, 90));
    m_modemPanel.setMaximumSize(new Dimension(400, 90));
    m_modemPanel.setMinimumSize(new Dimension(400, 90));
    m_modemPanel.setBorder( new TitledBorder (MODEM_PANEL_TITLE) );
    m_modemPanel.setName("m_modemPanel");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0 ;
    gridBagConstraints.gridy = 3 ;
    gridBagConstraints.insets = new Insets (10,0,3,0);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    g_gui.add (m_modemPanel,gridBagConstraints);

    // Adding MOSCAD multiplier panel
    m_moscadPanel.setLayout(new GridBagLayout());
    m_moscadPanel.setPreferredSize(new Dimension(400, 40));
    m_moscadPanel.setMaximumSize(new Dimension(400, 40));
    m_moscadPanel.setMinimumSize(new Dimension(400, 40));
    // This is the only one of the four settings panels that gets no titled border.
    m_moscadPanel.setName("m_moscadPanel");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0 ;
    gridBagConstraints.gridy = 4 ;
    gridBagConstraints.insets = new Insets (10,0,3,0);
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    g_gui.add (m_moscadPanel,gridBagConstraints);


    // Adding connection button panel
    m_connectionBtnPanel.setLayout(new GridBagLayout());
    // Only the preferred and minimum sizes are fixed here; no maximum size is set for the button
    // row.
    m_connectionBtnPanel.setPreferredSize(new Dimension(400, 30));
    m_connectionBtnPanel.setName("m_connectBtnPanel");
    m_connectionBtnPanel.setMinimumSize(new Dimension(400, 30));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0 ;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.insets = new Insets (10,0,10,0);
    gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
    g_gui.add (m_connectionBtnPanel,gridBagConstraints);

    // Setting focusable compontents
    m_serialPanel.m_serialPortCBox.
        setNextFocusableComponent(m_serialPanel.m_baudRateCBox);
    // The explicit tab order runs serial port, baud rate, phone book, modem config, phone number,
    // MOSCAD field, Connect, Cancel, and back to the serial radio button. The key handler later
    // repoints Cancel's successor to whichever radio button it moves focus to.
    m_serialPanel.m_baudRateCBox.
        setNextFocusableComponent(m_modemPanel.m_phoneBookBtn);
    m_modemPanel.m_phoneBookBtn.
        setNextFocusableComponent(m_modemPanel.m_modemConfigBtn);
    m_modemPanel.m_modemConfigBtn.
        setNextFocusableComponent(m_modemPanel.m_phoneNumberFld);
    m_modemPanel.m_phoneNumberFld.
        setNextFocusableComponent(m_moscadPanel.m_moscadTFld);
    m_moscadPanel.m_moscadTFld.
        setNextFocusableComponent(m_connectionBtnPanel.m_connectBtn);
    m_connectionBtnPanel.m_connectBtn.
        setNextFocusableComponent(m_connectionBtnPanel.m_cancelBtn);
    m_connectionBtnPanel.m_cancelBtn.
        setNextFocusableComponent(m_connectionTypePanel.m_serialConnectionRBtn);
    // The status bar goes at SOUTH of the dialog's content pane, and ConnectionScreenMaker places
    // this screen at CENTER of the same pane.
    m_window.getContentPane().add(m_statusBar, BorderLayout.SOUTH);

    Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit displayConnectionScreen()");

  } // End of  displayConnectionScreen()

  /*************************************************************************/
  // setConnectionInfoOnGUI()
  // The method is called from outside to set the Connection Information on
  // screen.
  // Parameters - Object[] with all the connection parameters stored
  // Return - Nothing
  /*************************************************************************/
  public void setConnectionInfoOnGUI( Object[]  connectionInfoObj )
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter setConnectionInfoOnGUI()"+
                "g_connectionInfoObj"+connectionInfoObj);

    // Slot layout: 0 connection type, 2 baud rate, 3 COM port, 4 IP address, 5 MOSCAD multiplier,
    // 6 phone number; slot 1 is not read. A null array, an array shorter than seven, or a
    // non-String in a read slot throws before any panel is touched.
    m_connectionType    = (String)connectionInfoObj[0];
    m_baudRate          = (String)connectionInfoObj[2];
    m_comPort           = (String)connectionInfoObj[3];
    m_ipAddress         = (String)connectionInfoObj[4];
    m_moscadMultiplier  = (String)connectionInfoObj[5];
    m_phoneNumber       = (String)connectionInfoObj[6];

    // Only a type equal to "serial", ignoring case, takes the serial branch; "Serial" and "SERIAL"
    // both match. Any other non-null value, such as "modem", takes the modem branch, and a null
    // type throws NullPointerException.
    if( m_connectionType.equalsIgnoreCase("serial") )
    {
      m_connectionTypePanel.serialConnectionSelected();
      m_serialPanel.setSerialPanelEnable();
      m_serialPanel.setSerialBaudRates();
      m_modemPanel.setModemPanelDisable();
    }
    else
    {
      m_connectionTypePanel.modemConnectionSelected();
      // The serial panel stays enabled for modem links too, but its baud-rate list is replaced
      // with the modem rates.
      m_serialPanel.setSerialPanelEnable();
      m_serialPanel.setModemBaudRates();
      m_modemPanel.setModemPanelEnable();
    }
    // The stored baud rate and port are applied only after the branch above has loaded the
    // baud-rate list for the chosen type.
    m_serialPanel.setSerialPanelValues( m_baudRate, m_comPort);
    m_modemPanel.setPhoneNumber( m_phoneNumber);
    m_moscadPanel.setMoscadMultiplier(m_moscadMultiplier);
    Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit setConnectionInfoOnGUI()");
  } //End of setConnectionInfoOnGUI()


  /*********************************************************************************/
  //  getConnectionInfoFromGUI()
  //  The method is called from outside to get the Connection Information from
  //  the user interface.
  //  Parameters - Nothing
  //  Return - Object[] with all the connection information
  /*********************************************************************************/
  public Object[] getConnectionInfoFromGUI()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter getConnectionInfoFromGUI()");

    // Slots mirror setConnectionInfoOnGUI. Slot 1 repeats the connection type and slot 4 is never
    // filled, so it stays null.
    Object[]  connectionInfoObj = new Object[CONNECTION_INFO_SIZE];

    connectionInfoObj[0] = m_connectionTypePanel.getConnectionType();
    connectionInfoObj[1] = m_connectionTypePanel.getConnectionType();
    connectionInfoObj[2] = m_serialPanel.getBaudRate();
    connectionInfoObj[3] = m_serialPanel.getPort();
    connectionInfoObj[5] = m_moscadPanel.getMoscadMultiplier();
    connectionInfoObj[6] = m_modemPanel.getPhoneNumber();

    Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit getConnectionInfoFromGUI()" +
                "connectionInfoObj" + connectionInfoObj );

    return connectionInfoObj;
  } // End of getConnectionInfoFromGUI()


  /*********************************************************************************/
  // ethernetRBtnActionPerformed()
  // This method is called when the ethernet radio button is selected.
  /*********************************************************************************/
  private void ethernetRBtnActionPerformed()
  {
    // Choosing ethernet disables both the serial and the modem panels.
    m_connectionTypePanel.ethernetConnectionSelected();
    m_serialPanel.setSerialPanelDisable();
    m_modemPanel.setModemPanelDisable();
  }


  /*********************************************************************************/
  // serialRBtnActionPerformed()
  // This method is called when the serial radio button is selected.
  /*********************************************************************************/
  private void serialRBtnActionPerformed()
  {
    m_connectionTypePanel.serialConnectionSelected();
    m_serialPanel.setSerialPanelEnable();
    // The serial rate list replaces any modem rates loaded earlier, and the modem panel is
    // disabled so only serial settings can be edited.
    m_serialPanel.setSerialBaudRates();
    m_modemPanel.setModemPanelDisable();
  }

  /*********************************************************************************/
  // modemRBtnActionPerformed()
  // This method is called when the modem radio button is selected.
  /*********************************************************************************/
  private void modemRBtnActionPerformed()
  {
    m_connectionTypePanel.modemConnectionSelected();
    // The modem panel and the serial panel are both enabled, and the serial panel's baud-rate list
    // is switched to modem rates.
    m_modemPanel.setModemPanelEnable();
    m_serialPanel.setSerialPanelEnable();
    m_serialPanel.setModemBaudRates();
  }

  /*********************************************************************************/
  // closeScreen()
  // This method is called to close the Connection Screen invoked internally or
  // from outside.
  /*********************************************************************************/
  public void closeScreen()
  {
    Audit.audit(AUDIT_APP_ENTER_METHOD,FILE,"Enter closeScreen()");
    // Focus returns to the serial radio button before hiding. The dialog is hidden rather than
    // disposed, so the same instance and its field values can be shown again.
    m_connectionTypePanel.m_serialConnectionRBtn.requestFocus();
    m_window.setVisible(false);
    Audit.audit(AUDIT_APP_EXIT_METHOD,FILE,"Exit closeScreen()");
  }


  /*********************************************************************************/
  // resetScreenComponents()
  // Clears the status bar and enables the components again.
  /*********************************************************************************/
  public void resetScreenComponents()
  {
    // Undoes disableScreenComponents and also clears the status text.
    m_statusBar.update("");
    m_connectionTypePanel.enablePanel();
    m_moscadPanel.enablePanel();
    // When serial is selected only the serial panel is enabled and the modem panel is left as it
    // is. Otherwise both panels are enabled, because modem links also use the serial panel for the
    // baud rate.
    if ( m_connectionTypePanel.m_serialConnectionRBtn.isSelected() )
    {
      m_serialPanel.enablePanel();
    }
    else
    {
      m_serialPanel.enablePanel();
      m_modemPanel.enablePanel();
    }
    m_connectionBtnPanel.m_connectBtn.setEnabled(true);
    m_connectionBtnPanel.m_cancelBtn.setEnabled(true);
  }

  /*********************************************************************************/
  // disableScreenComponents()
  // Disables all components so the ConnectionScreen is not in editable mode.
  /*********************************************************************************/
  public void disableScreenComponents()
  {
    // Disables all four panels and both buttons, whereas the connect handler disables only the
    // panels in use and leaves Cancel enabled.
    m_connectionTypePanel.disablePanel();
    m_moscadPanel.disablePanel();
    m_serialPanel.disablePanel();
    m_modemPanel.disablePanel();
    m_connectionBtnPanel.m_connectBtn.setEnabled(false);
    m_connectionBtnPanel.m_cancelBtn.setEnabled(false);
  }


  /*#################################################################################*/
  // Innerclass KeyHandler - for handling the key pressed event
  /*#################################################################################*/
  class ConnectionTypeRBtnKeyHandler implements KeyListener
  {

    /*********************************************************************************/
    //    keyPressed
    /*********************************************************************************/
    public void keyPressed ( java.awt.event.KeyEvent e)
    {
      // Holds the component that fired the key event, which is compared by identity with the two
      // radio buttons.
      Object                     event = e.getSource();
      // With only two radio buttons, Down and Up behave the same way: either arrow moves to the
      // other button and runs the helper a click would run.
      if ( e.getKeyCode() == e.VK_DOWN )
      {
        if ( event == m_connectionTypePanel.m_serialConnectionRBtn)
        {
          // If the cursor is on Serial RadioButton, it goes to the "Modem"
          // RadioButton.
          m_connectionBtnPanel.m_cancelBtn.setNextFocusableComponent(
              m_connectionTypePanel.m_modemConnectionRBtn);
          // Cancel's successor was repointed just above, so Tab from Cancel now returns to the
          // modem button, which receives focus here.
          m_connectionTypePanel.m_modemConnectionRBtn.requestFocus();
          modemRBtnActionPerformed();
          // Redraws the dialog after the helper has enabled or disabled panels.
          m_window.repaint();
        }
        else if ( event == m_connectionTypePanel.m_modemConnectionRBtn)
        {
          // If the cursor is on Modem RadioButton, it goes to the "Serial"
          // RadioButton.
          m_connectionBtnPanel.m_cancelBtn.setNextFocusableComponent(
              m_connectionTypePanel.m_serialConnectionRBtn);
          m_connectionTypePanel.m_serialConnectionRBtn.requestFocus();
          serialRBtnActionPerformed();
          m_window.repaint();
        }
      }
      else if ( e.getKeyCode() == e.VK_UP)
      {
        if ( event == m_connectionTypePanel.m_serialConnectionRBtn)
        {
          // If the cursor is on Serial RadioButton, it goes to the "Modem"
          // RadioButton.
          m_connectionBtnPanel.m_cancelBtn.setNextFocusableComponent(
              m_connectionTypePanel.m_modemConnectionRBtn);
          m_connectionTypePanel.m_modemConnectionRBtn.requestFocus();
          modemRBtnActionPerformed();
          m_window.repaint();
        }
        else if ( event == m_connectionTypePanel.m_modemConnectionRBtn)
        {
          // If the cursor is on Modem RadioButton, it goes to the "Serial"
          // RadioButton.
          m_connectionBtnPanel.m_cancelBtn.setNextFocusableComponent(
              m_connectionTypePanel.m_serialConnectionRBtn);
          m_connectionTypePanel.m_serialConnectionRBtn.requestFocus();
          serialRBtnActionPerformed();
          m_window.repaint();
        }
      }
      // Checked separately from the arrow keys, so Escape on either radio button clears the status
      // bar and asks ConnectionService to cancel with this dialog.
      if ( e.getKeyCode() == e.VK_ESCAPE )
      {
        m_statusBar.update("");
        ConnectionService.cancelBtnActionPerformed(m_window);
      }
    } // End of keyPressed.


    /*********************************************************************************/
    //    keyReleased
    /*********************************************************************************/
    public void keyReleased( java.awt.event.KeyEvent e)
    {} // End of keyReleased

    /*********************************************************************************/
    //    keyTyped
    /*********************************************************************************/
    public void keyTyped( java.awt.event.KeyEvent e)
    {} // End of keyTyped

  } // Close of inner class ConnectionTypeRBtnKeyHandler


  /*#################################################################################*/
  // Inner class ConnectionTypeRBtnActionEventHandler - Handling the action event
  // generated when clicked on the Connection Type radio button
  /*#################################################################################*/
  class ConnectionTypeRBtnActionEventHandler implements ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
      // Only the two radio buttons register this handler; any other source falls through both
      // tests and does nothing.
      Object   event = e.getSource();

      if( event == m_connectionTypePanel.m_serialConnectionRBtn)
      {
        serialRBtnActionPerformed();
      }
      else if( event == m_connectionTypePanel.m_modemConnectionRBtn)
      {
        modemRBtnActionPerformed();
      }

    } // End of actionPerformed()

  } // End of inner class ConnectionTypeRBtnActionEventHandler


  /*#################################################################################*/
  // Inner class ConnectButtonActionEventHandler -
  // Handling the action event generated when user clicks on the Connect/Cancel button
  /*#################################################################################*/
  class ConnectButtonActionEventHandler implements ActionListener
  {
    /*********************************************************************************/
    // actionPerformed()
    // This method is responsible for taking the action depending on the object -
    // Connect or Cancel button.
    /*********************************************************************************/
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
      Object   event = e.getSource();

      if( event == m_connectionBtnPanel.m_connectBtn )
      {
        // The Connect branch decides by focus. A Connect event while Cancel holds focus is treated
        // as Cancel, and if neither button has focus nothing happens.
        if( m_connectionBtnPanel.m_connectBtn.hasFocus())
        {
          // Nothing further happens unless the MOSCAD multiplier passes validation.
          if( m_moscadPanel.validateMoscadMult()) {
            if (m_connectionTypePanel.m_serialConnectionRBtn.isSelected()) {
              // Disconnect Modem Connection if active
              if( ModemDeviceObject.isModemConnectionActive()){
                // Cancels an active modem link and calls updateConnectionInfoInternal(false)
                // before the serial attempt starts, so two links are not open at once.
                ModemDeviceObject.cancelConnection();
                ConnectionService.updateConnectionInfoInternal(false);
              }
              // Calling ConnectionService for Serial Connection
              m_connectionTypePanel.disablePanel();
              m_moscadPanel.disablePanel();
              m_serialPanel.disablePanel();
              // Only Connect is disabled, so Cancel stays usable during the attempt, and
              // resetScreenComponents re-enables Connect. The modem panel is not disabled here
              // because serial mode has already disabled it.
              m_connectionBtnPanel.m_connectBtn.setEnabled(false);
              m_statusBar.update("Connecting...");
              ConnectionService.connectBtnActionPerformed();
            }
            else {
              // Disconnect Serial Connection if active
              if( SerialDeviceObject.isSerialConnectionActive()) {
                // The serial link is dropped here even when the phone-number check below then
                // fails.
                SerialDeviceObject.cancelConnection();
                ConnectionService.updateConnectionInfoInternal(false);
              }
              // Calling ConnectionService for Modem Connection
              if( m_modemPanel.validatePhoneNumber(m_modemPanel.getPhoneNumber())) {
                // Reached only with a valid phone number. A failed check sets only the status
                // message and leaves every control editable.
                m_connectionTypePanel.disablePanel();
                m_moscadPanel.disablePanel();
                m_serialPanel.disablePanel();
                m_modemPanel.disablePanel();
                m_connectionBtnPanel.m_connectBtn.setEnabled(false);
                m_statusBar.update("Dialing...");
                ConnectionService.connectBtnActionPerformed();
              }
              else
                m_statusBar.update("Phone Number validation failed.");
            }
          }
        }
        else if( m_connectionBtnPanel.m_cancelBtn.hasFocus())
        {
          m_statusBar.update("");
          ConnectionService.cancelBtnActionPerformed(m_window);
        }
      }
      else if ( event == m_connectionBtnPanel.m_cancelBtn )
      {
        // A Cancel event always cancels, with no focus check, unlike the Connect branch.
        m_statusBar.update("");
        ConnectionService.cancelBtnActionPerformed(m_window);
      }

    } // End of actionPerformed()

  } // End of inner class ConnectButtonActionEventHandler

} // End of class ConnectionScreen
