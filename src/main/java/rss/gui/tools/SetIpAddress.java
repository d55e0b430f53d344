/*
 * Builds and runs a Swing panel, placed in a JDialog the caller supplies. The panel shows a
 * device's stored IP address and Ethernet physical address, lets the user edit each one, validates
 * the input, and reports the results of set and reset requests. buildScreen must run before any
 * other method, because it stores the dialog and creates every component the other methods touch.
 * The methods work in pairs: updateDeviceIPAddress and updateEthernetPhysical fill and enable the
 * fields from read results, and setDeviceIpAddress and setEthernetPhysicalAddress raise a glass
 * pane and return the typed text. The matching updateDeviceSetIPAddress or
 * updateSetEthernetPhysicalAddress then hides the pane and sets m_changeFlag, which makes closing
 * the dialog click Reset. isDeviceRestart raises the serial timeout property, and
 * updateResetDependencies lowers it again.
 */
package rss.gui.tools;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import rss.audit.Audit;
import rss.comm.connection.SerialPanel;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.gui.help.ServiceWindowHelpButton;
import rss.gui.shell.GlassPane;
import rss.util.IpAddressValidater;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * Implementing RssConstants, RssErrorCodes and AsciiCmdsRulesTable brings their constants into
 * scope, so the AUDIT_ levels used below need no qualifier; as ActionListener the panel handles
 * its own fields and buttons.
 */
public class SetIpAddress extends JPanel 
  implements ActionListener,
             RssConstants,
             RssErrorCodes,
             AsciiCmdsRulesTable 
{

  /**
   * Only audits, so every component field stays null until buildScreen runs.
   */
  public SetIpAddress()
  {
    Audit.audit( AUDIT_APP_ENTER_METHOD , FILE , "Enter constructor method");    
    Audit.audit( AUDIT_APP_EXIT_METHOD  , FILE , "Exit constructor method");    

  } // constructor

  /**
   * Stores the dialog and prompt flag, then lays out a three-row titled grid (captions, IP row,
   * physical address row) and a lower panel holding the reset message and the Reset, Close and
   * Help buttons.
   */
  public void buildScreen(JDialog g_window
                         ,UIStatusBar g_statusBar
                         ,boolean g_rssPrompt)
  {
      Audit.audit( AUDIT_ENTER_METHOD , FILE , "Enter buildScreen()"
                   + " arguments: g_window = " + g_window 
             + ", g_statusBar = "  + g_statusBar);


     m_window =g_window; 
     m_rssPrompt = g_rssPrompt; 
     // The registerComponent calls at the end of this method link each component to the text that
     // g_statusBar should show for it.
     StatusBarListener statusBarListener = new StatusBarListener( g_statusBar );    
    // Closing from the title bar goes through SetIpWindowHandler, so it gets the same
    // pending-reset check as the Close button.
    SetIpWindowHandler windowAdapter = new SetIpWindowHandler();
    m_window.addWindowListener(windowAdapter);


    // Set up the IP Address Info Panel
    JPanel ipAddressInfoPanel= new JPanel();
    ipAddressInfoPanel.setLayout( new GridLayout( 3 , 1 , 1 , 1 ));
    ipAddressInfoPanel.setBorder(new TitledBorder(new EtchedBorder(),"IP and MAC Address Settings"));
    
     // Panel to hold by captions
     JPanel capPanel =new JPanel( new FlowLayout(FlowLayout.LEFT));

     // The blank caption is 130 wide, like the field-name labels, so "Stored" (95) and "Set" (100)
     // sit over the stored-value labels and text fields of the same widths.
     JLabel emptyLbl = new JLabel("                 ");
     emptyLbl.setPreferredSize(new Dimension(130,15));
     capPanel.add(emptyLbl);
     
     // stored one
     JLabel storedLbl = new JLabel(" Stored  ");
     storedLbl.setHorizontalAlignment(SwingConstants.CENTER);
     storedLbl.setPreferredSize(new Dimension(95,15));
     capPanel.add(storedLbl);
     
     // Set 
     JLabel setLbl = new JLabel(" Set ");
     setLbl.setHorizontalAlignment(SwingConstants.CENTER);
     setLbl.setPreferredSize(new Dimension(100,15));
     capPanel.add(setLbl);
     ipAddressInfoPanel.add(capPanel);

     JPanel namePanel =new JPanel( new FlowLayout(FlowLayout.LEFT));
    
     // Panel for the deviceIpAddress
     JPanel deviceIpPanel =new JPanel( new FlowLayout(FlowLayout.LEFT));

    // Field name label 1
    
    JLabel deviceIpAddressLbl = new JLabel();
    deviceIpAddressLbl.setPreferredSize(new Dimension(130,25));
    deviceIpAddressLbl.setToolTipText("Shows the IP Address of the Device" );
    deviceIpAddressLbl.setText("Device IP Address");
    deviceIpPanel.add(deviceIpAddressLbl);

    // Field value Label 1
    m_storedDeviceIpAddressLbl = new JLabel();
    m_storedDeviceIpAddressLbl.setPreferredSize(new Dimension(95,25));
    m_storedDeviceIpAddressLbl.setHorizontalAlignment(SwingConstants.CENTER);
    
    // "Not Applicable" is a placeholder kept until updateDeviceIPAddress receives a good read;
    // initialize and failed reads restore it.
    m_storedDeviceIpAddressLbl.setText("Not Applicable");
    deviceIpPanel.add(m_storedDeviceIpAddressLbl);    

    m_deviceIpAddressTFld = new JTextField();
    
    m_deviceIpAddressTFld.setPreferredSize(new Dimension(100,25));
     // Stays disabled, with its Set button, until a read succeeds, so an unread device cannot be
     // edited.
     m_deviceIpAddressTFld.setEnabled(false);
     m_deviceIpAddressTFld.setHorizontalAlignment(SwingConstants.CENTER);

    m_deviceIpAddressTFld.setText("Not Applicable");
    // Pressing Enter in the field fires actionPerformed, which runs the same validation as
    // clicking Set IP Address.
    m_deviceIpAddressTFld.addActionListener(this);
    deviceIpPanel.add(m_deviceIpAddressTFld);

    // Set up Set Device IP Address Button

    m_setDeviceIpAddressBtn = new JButton();
    m_setDeviceIpAddressBtn.setText(" Set IP Address ");
    m_setDeviceIpAddressBtn.setToolTipText("Set IP Address in the Device");
    m_setDeviceIpAddressBtn.setPreferredSize(new Dimension(150,25));
    m_setDeviceIpAddressBtn.setEnabled(false);
    m_setDeviceIpAddressBtn.addActionListener(this);
    deviceIpPanel.add(m_setDeviceIpAddressBtn);
    ipAddressInfoPanel.add(deviceIpPanel);

    // Do the Gridlayout to hold the PhysicalAddress

    // Panel for Physical Address
    JPanel physicalAddressPanel =new JPanel( new FlowLayout(FlowLayout.LEFT));

    // Field name label .3
    JLabel physicalAddressLbl = new JLabel();
    physicalAddressLbl.setPreferredSize(new Dimension(130,12));
    physicalAddressLbl.setToolTipText("Shows the Physical Address of the Device" );
    physicalAddressLbl.setText("Physical Address ");
    physicalAddressPanel.add(physicalAddressLbl);

    // Field Value Lable .3 
    m_storedEthernetPhysicalAddressLbl = new JLabel();
    m_storedEthernetPhysicalAddressLbl.setPreferredSize(new Dimension(95,25));
    m_storedEthernetPhysicalAddressLbl.setHorizontalAlignment(SwingConstants.CENTER);
    
    m_storedEthernetPhysicalAddressLbl.setText("Not Applicable");
   
    physicalAddressPanel.add(m_storedEthernetPhysicalAddressLbl);
    m_ethernetPhysicalAddressTFld = new JTextField();
    m_ethernetPhysicalAddressTFld.setEnabled(false);
    m_ethernetPhysicalAddressTFld.setPreferredSize(new Dimension(100,25));
    m_ethernetPhysicalAddressTFld.setHorizontalAlignment(SwingConstants.CENTER);

    m_ethernetPhysicalAddressTFld.setText("Not Applicable");
    // Enter in this field validates just like clicking Set Physical Address.
    m_ethernetPhysicalAddressTFld.addActionListener(this);
    physicalAddressPanel.add(m_ethernetPhysicalAddressTFld);

    m_setEthernetPhysicalAddressBtn = new JButton();
    m_setEthernetPhysicalAddressBtn.setText("Set Physical Address");
    m_setEthernetPhysicalAddressBtn.setPreferredSize(new Dimension(150,25));
    m_setEthernetPhysicalAddressBtn.setToolTipText("Set Ethernet Physical Address in the Device");
    m_setEthernetPhysicalAddressBtn.setEnabled(false);
    m_setEthernetPhysicalAddressBtn.addActionListener(this);
    physicalAddressPanel.add(m_setEthernetPhysicalAddressBtn);
    ipAddressInfoPanel.add(physicalAddressPanel);

    JPanel appnameInfoPanel =new JPanel( new FlowLayout(FlowLayout.LEFT));

    add( ipAddressInfoPanel , BorderLayout.NORTH);
    // Hold the buttons and other to display

    // Panel for the reset message and the buttons
     JPanel mainPanel = new JPanel();
     mainPanel.setLayout( new GridBagLayout() );

    // Set up the Restart message

    m_infoLbl= new JLabel();
    m_infoLbl.setText("Please reset the device for the stored value to take effect.");
    // gridBagConstraints is a shared scratch field, replaced with a fresh object before each add
    // so no settings leak from one component to the next.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    // The message goes in row 1 and the button row in row 2, so the message shows above the
    // buttons.
    gridBagConstraints.gridy = 1;
    mainPanel.add(m_infoLbl,gridBagConstraints);
    
    JPanel layoutButtonPanel1 = new JPanel();
    layoutButtonPanel1.setLayout( new GridBagLayout() );
    
    m_restartBtn= new JButton();
    m_restartBtn.setPreferredSize( new Dimension(100,25));
    m_restartBtn.setText("Reset");
    m_restartBtn.setToolTipText("This Operation Resets the Device");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(5,5,10,5);
    // The buttons keep the default RELATIVE gridx, so they line up left to right in the order
    // added: Reset, Close, Help.
    layoutButtonPanel1.add( m_restartBtn,gridBagConstraints );
    
    m_cancelBtn = new JButton();
    m_cancelBtn.setPreferredSize( new Dimension(100,25));
    m_cancelBtn.setText("Close");
    gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.insets = new Insets(5,5,10,5);
 
    m_cancelBtn.setToolTipText("Click this Button to close the Screen" );
    m_cancelBtn.addActionListener( this );
    layoutButtonPanel1.add(m_cancelBtn,gridBagConstraints);

    // Help button and its topics
    
    Vector helpVector = new Vector();
    // These topic keys are handed to ServiceWindowHelpButton, which owns what the Help button
    // shows.
    helpVector.add("ethernet_params_help"); 
    helpVector.add("ip_addr_help");
    helpVector.add("physical_addr_help");


    m_helpBtn = new ServiceWindowHelpButton(helpVector);
    m_helpBtn.setPreferredSize( new Dimension(100,25));
    m_helpBtn.setText("Help");
    m_helpBtn.setToolTipText("Provides help for this screen");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(5,5,10,5);

    m_helpBtn.setToolTipText("Click this Button to get help." );
    layoutButtonPanel1.add(m_helpBtn,gridBagConstraints );
 gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    // REMAINDER lets the button row span the rest of row 2.
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
mainPanel.add(layoutButtonPanel1,gridBagConstraints);


    add( mainPanel, BorderLayout.SOUTH);
    // Register the status bar messages
    
    statusBarListener.registerComponent(  m_cancelBtn
            ,"Click this Button to close the Screen");
            
    statusBarListener.registerComponent( m_deviceIpAddressTFld
            ,"Enter each Component of the IP Address, from 0 to 255. No leading zeros required");
    
    statusBarListener.registerComponent( m_setDeviceIpAddressBtn
               ,"Click this button to set the IP Address in the device");
    
    statusBarListener.registerComponent( m_ethernetPhysicalAddressTFld
               ,"Enter the Ethernet Physical Address of the device");
    
    statusBarListener.registerComponent( m_setEthernetPhysicalAddressBtn
               ,"Click this button to set Ethernet Physical address in the device");
    
    
    
    statusBarListener.registerComponent( m_restartBtn
               ,"Click this button to reset the Device");
    statusBarListener.registerComponent( m_helpBtn
               ,"Click this button to get help.");
    // Close starts with focus, so an accidental Enter does not touch the disabled address
    // controls.
    m_cancelBtn.requestDefaultFocus();

    // Tab from the Set IP Address button moves straight to the physical address field.
    m_setDeviceIpAddressBtn.setNextFocusableComponent(m_ethernetPhysicalAddressTFld);

     Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit buildScreen()");   

} //buildScreen

 // Method to initialize the varaiables
  public void initialize()
   {

     Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter initialize()");    
     // Returns the panel to the state buildScreen left it in before the dialog is reused; clearing
     // etherPopup makes updateEthernetPhysical create a fresh one.
     etherPopup = null;
     m_setDeviceIpAddressBtn.setEnabled(false);
     m_storedDeviceIpAddressLbl.setText("Not Applicable");
     m_deviceIpAddressTFld.setText("Not Applicable");
     m_deviceIpAddressTFld.setEnabled(false);
     m_setEthernetPhysicalAddressBtn.setEnabled(false);
     m_storedEthernetPhysicalAddressLbl.setText("Not Applicable");
     m_ethernetPhysicalAddressTFld.setText("Not Applicable");
     m_ethernetPhysicalAddressTFld.setEnabled(false);
     m_cancelBtn.requestFocus();
     Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit initialize()");   
   } // initialize

   public void updateHardwareVersion(int g_error
                                    ,String g_hwVersion)
   {
     Audit.audit( AUDIT_APP_ENTER_METHOD  , FILE , "Enter updateHardwareVersion"
                  + "g_error" + g_error + "g_hwVersion" + g_hwVersion);      
      
      // Shows a wait cursor while the device is queried; updateDeviceIPAddress and
      // updateEthernetPhysical put the default cursor back.
      m_window.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      m_hardwareVersion = g_hwVersion;
      
      Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit updateHardwareVersion()"); 
   }
  
   public String [] setDeviceIpAddress()
   {
     Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter getIPAddress()");    
     // Mounts a glass pane that blocks input on the dialog until updateDeviceSetIPAddress hides
     // it; the method returns the field text as a one-element array and sends nothing itself.
     m_window.getRootPane().setGlassPane(GlassPane.mount(m_window,true));
     m_window.getRootPane().getGlassPane().setVisible(true);
     String [] g_arr = new String[1];
     g_arr[0] = m_deviceIpAddressTFld.getText();
     Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit getIPAddress()"
                + ", arguments: returnValue = " + g_arr);   
     return g_arr;
   } // setDeviceIpAddress


   // Shows the glass pane and returns the entered physical address
   public String[] setEthernetPhysicalAddress()
   {
     Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter getEthernetPhysicalAddress()");    
     // Same blocking as for the IP address; updateSetEthernetPhysicalAddress is the call that
     // hides this pane.
     m_window.getRootPane().setGlassPane(GlassPane.mount(m_window,true));
     m_window.getRootPane().getGlassPane().setVisible(true);
     String [] g_arr = new String[1];
     g_arr[0] = m_ethernetPhysicalAddressTFld.getText();
     Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit getEthernetPhysicalAddress()"
                  + ", arguments: returnValue = " + g_arr);   
     return g_arr;
   } // setEthernetPhysicalAddress
   
   // update method for the IP Address
   public void updateDeviceIPAddress(int g_error
                                    ,String g_ipAddress) 
   {
      Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter updateDeviceIPAddress()"
                   + ", arguments: g_ipaddress = " + g_ipAddress
                 + " g_error " + g_error);    

     // The cursor is reset first, so the wait cursor from updateHardwareVersion clears on both
     // success and failure.
     m_window.setCursor(Cursor.getDefaultCursor());
     
     // A null address with error 0 still takes this branch, and 0 is then passed to the error
     // popup.
     if ( ( g_error != 0 ) || ( g_ipAddress == null ))
     { 
       
       
       m_errorPopup.display(g_error);
       m_deviceIpAddressTFld.setText("Not Applicable");
       m_storedDeviceIpAddressLbl.setText("Not Applicable");
       m_deviceIpAddressTFld.setEnabled(false);
       
       m_setDeviceIpAddressBtn.setEnabled(false);
     }
      
      else
     {
       // Only -44 is rejected here; any other code, -45 included, falls through and the value is
       // shown and made editable.
       int validateCode = IpAddressValidater.validate( g_ipAddress );
       if( validateCode == -44 )
       {
         // The fields keep whatever state they had before, which after initialize means disabled
         // and "Not Applicable".
         m_errorPopup.display(-44); //error_popup
       }
       else
       {
        
         m_deviceIpAddressTFld.setEnabled(true);
         m_setDeviceIpAddressBtn.setEnabled(true);
         m_deviceIpAddressTFld.setText(g_ipAddress);
         m_storedDeviceIpAddressLbl.setText(g_ipAddress); 
         m_window.setCursor(Cursor.getDefaultCursor()); 
       }
     }    

      
      Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit updateDeviceIPAddress()");
   } // updateDeviceIPAddress
   
   // update method for the Ethernet physical address
   public void updateEthernetPhysical(int g_error
                                     ,String g_physicalAddress)
   {
      Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter updateEthernetPhysical()"
                   + ", arguments: g_physicalAddress = " + g_physicalAddress
                 + "g_error" + g_error);    
     
     m_window.setCursor(Cursor.getDefaultCursor());
    
     // The address must be exactly 12 characters, six two-digit hex bytes with no separators, so a
     // 17-character colon-separated form is rejected here.
     if ( ( g_error != 0 ) 
            || ( g_physicalAddress == null )
            || ( g_physicalAddress.length() != 12 ))
     {
       m_errorPopup.display(g_error);
       m_storedEthernetPhysicalAddressLbl.setText("Not Applicable");
       m_ethernetPhysicalAddressTFld.setText("Not Applicable");
       m_ethernetPhysicalAddressTFld.setEnabled(false);
       m_setEthernetPhysicalAddressBtn.setEnabled(false);
     }
     else
     {
       // etherPopup is created only here, and updateSetEthernetPhysicalAddress uses it, so a
       // successful read must come before a successful set.
       if ( etherPopup == null )
       {
         etherPopup = new InfoPopup();
       }
       m_physicalAddress= g_physicalAddress;
       m_ethernetPhysicalAddressTFld.setEnabled(true);
       m_setEthernetPhysicalAddressBtn.setEnabled(true);
       m_ethernetPhysicalAddressTFld.setText(m_physicalAddress);
       m_storedEthernetPhysicalAddressLbl.setText(m_physicalAddress);
       m_window.setCursor(Cursor.getDefaultCursor());  
     } 
   
      Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit updateEthernetPhysical()");   
   } // updateEthernetPhysical
 
   // Update method for Get Set ethernetPhysical Address
   public void updateSetEthernetPhysicalAddress(int g_error)
   {
     Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter updateSetEthernetPhysicalAddress()"
                  + ", arguments: g_error" + g_error);      
     // The glass pane from setEthernetPhysicalAddress is hidden whatever the outcome, so the
     // dialog takes input again.
     m_window.getRootPane().getGlassPane().setVisible(false);
     if (g_error == 0 )
     {
       // Marks a stored change that needs a device reset; Close and the window handler check this
       // flag and click Reset.
       m_changeFlag = true;
       // The stored label takes the field text, which the glass pane kept unchanged since
       // setEthernetPhysicalAddress read it.
       m_storedEthernetPhysicalAddressLbl.setText(m_ethernetPhysicalAddressTFld.getText());
       
       etherPopup.display("Ethernet physical address is successfully set. Click the reset button to put it in effect." );
     }
     else
     {
       m_errorPopup.display(-154);
     }
     m_window.setCursor(Cursor.getDefaultCursor());
     Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit updateSetEthernetPhysicalAddress()");      
   } // updateSetEthernetPhysicalAddress
  
   // Update method for Get Set Ip Address
   public void updateDeviceSetIPAddress(int g_error)
   {
     Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter updateDeviceSetIPAddress()"
                  + ", arguments: g_error" + g_error);      
     // Hides the pane mounted by setDeviceIpAddress before any popup appears.
     m_window.getRootPane().getGlassPane().setVisible(false);
     if (g_error == 0 )
     {
        m_changeFlag = true;
        m_storedDeviceIpAddressLbl.setText(m_deviceIpAddressTFld.getText());
      
       ipPopup.display("IP address is successfully set. Click the reset button to put it in effect." );
     }
     else if(g_error == -131092)
     {
       m_errorPopup.display("Unable to set IP address because IP address cannot\nbe a Network, Broadcast or DefGateway address.");
     }
     else
     {
      m_errorPopup.display(-153); 
     }
     m_window.setCursor(Cursor.getDefaultCursor());
     Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit updateDeviceSetIPAddress()");  
   } // updateDeviceSetIPAddress
   
   // Asks whether to reset the device
   public boolean isDeviceRestart()
   {
     Audit.audit( AUDIT_APP_ENTER_METHOD  , FILE , "Enter isDeviceRestart()");    
     m_confirmPopup.showYesNoDialog("You have requested changes or reset. Do you want to reset the device for the stored changes to take effect?");
      // getStatus is read right after showYesNoDialog and gives the user's yes or no.
      boolean rtnValue = m_confirmPopup.getStatus();
      
     if( rtnValue == true )
     {
      // Raises the serial timeout property to 20000 before the reset goes out, and mounts a glass
      // pane; updateResetDependencies sets the property back to 2500 and hides the pane.
      System.setProperty("css.serialASCIITimeout",Integer.toString(20000));
      m_window.getRootPane().setGlassPane(GlassPane.mount(m_window,true));
      m_window.getRootPane().getGlassPane().setVisible(true);
     }
      
      Audit.audit( AUDIT_APP_EXIT_METHOD  , FILE , "Exit isDeviceRestart()"
                   + ",arguments: rtnValue = " + rtnValue); 
     
     return rtnValue ;
   } // end isDeviceRestart


   // update method for the dependencies of the Reset
   
   public void updateResetDependencies(int g_error)
   {
     Audit.audit( AUDIT_APP_ENTER_METHOD  , FILE , "Enter updateResetDependencies()"
                  + ", arguments: g_error = " + g_error);     

     // The timeout is restored and the pane hidden before the error check, so both happen even
     // when the reset failed.
     System.setProperty("css.serialASCIITimeout" , Integer.toString(2500));
     m_window.getRootPane().getGlassPane().setVisible(false);
     
     // On failure the dialog stays open and m_changeFlag keeps its value; on success the flag
     // clears and the dialog hides.
     if( g_error != 0 )
     {
       ErrorPopup errorPopup = new ErrorPopup();
       errorPopup.display(g_error);
     }
     else
     {
       m_changeFlag = false;
       m_window.setVisible(false);
       
     }
     Audit.audit( AUDIT_EXIT_METHOD  , FILE , "Exit updateResetDependencies()");   

   } // updateResetDependencies 
   
   // See if IP is valid
   public boolean isIpValid()
   {
     boolean rtnValue=false;
      Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter isIpValid()");    

      // IpAddressValidater returns 0 for an acceptable address; every other code makes this method
      // return false.
      int gatewayValue = IpAddressValidater.validate( m_deviceIpAddressTFld.getText() );

      if ( gatewayValue == 0 )
      {
        rtnValue=true;
     }
     Audit.audit( AUDIT_EXIT_METHOD , FILE , "Exit isIpValid(), "
              + "arguments: rtnValue = " + rtnValue);    

     return rtnValue;
   } // isIpValid

   // Method used to validate the physicale address

   public boolean isEthernetPhysicalAddressValid()
   {
     
     boolean result= false;
     Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter isPhysicalAddressValid()");    
     // True only when validatePhysicalAddress returns 0.
     if( validatePhysicalAddress() == 0 )
     {
       result =true;
     }
     
     Audit.audit( AUDIT_EXIT_METHOD  , FILE ,"Exit isPhysicalAddressValid()," 
                  + " arguments: result = "  + result);  
     return result;
   } // end isEthernetPhysicalAddressValid

   // Method used to validate the physicale address
   public int validatePhysicalAddress()
   {
      // Returns 0 when valid, -150 for a wrong length and -151 for a non-hex character.
      int result = 0;
      
      Audit.audit( AUDIT_ENTER_METHOD , FILE , "Enter validatePhysicalAddress()");
      StringBuffer temp = new StringBuffer(m_ethernetPhysicalAddressTFld.getText());
      String temp1= temp.toString();
      // The length check does not return early, so the character loop below still runs.
      if(temp1.length() != 12  )
      {
        result = -150;
      }
      
      // A character error overwrites the length code: "12345" gives -150, but "1234z" gives -151
      // because 'z' sets result after the length check.
      for ( int i =0; i< temp1.length(); i++)
      {
        
        char eachChar = temp1.charAt(i);
        boolean rtnValue = Character.isDigit(eachChar);
        
        // Accepts 0-9 through isDigit, plus a-f and A-F listed one by one; any other character
        // sets -151.
        if ((rtnValue == false) && ( eachChar != 'a') && 
            (eachChar != 'b')&&(eachChar != 'c')&& ( eachChar != 'd') && 
            (eachChar != 'e')&&(eachChar != 'f')&&
            (eachChar != 'A') && (eachChar != 'B')&&(eachChar != 'C')&& ( eachChar != 'D') && 
            (eachChar != 'E')&&(eachChar != 'F'))
          {
            result = -(151);
          }
     }
      
    Audit.audit( AUDIT_EXIT_METHOD , FILE , "Exit validatePhysicalAddress()"
                + ", arguments: returnValue = " + result);
     return result;
   } // validatePhysicalAddress


   // Methods in Action Listener
   public void actionPerformed( ActionEvent g_event)
   {
     Audit.audit( AUDIT_ENTER_METHOD  , FILE , "Enter actionPerformed()"
            + ", arguments: g_event = " + g_event);    
     
     // Enter in the IP field and the Set IP Address button share this branch; it only validates
     // and shows popups for -45 or -44, and sends nothing.
     if ((g_event.getSource()== m_deviceIpAddressTFld)||
         (g_event.getSource()==m_setDeviceIpAddressBtn))
     {
       ErrorPopup errorPopup= new ErrorPopup();
       int gatewayValue=0;
       gatewayValue  = IpAddressValidater.validate( m_deviceIpAddressTFld.getText() );
       if ( gatewayValue == -45 )
       {
         errorPopup.display(-45);  
       }
       else if (gatewayValue == -44  )
       {
         errorPopup.display(-44);
       }
     }
     else if((g_event.getSource()==m_ethernetPhysicalAddressTFld)|| 
             (g_event.getSource()==m_setEthernetPhysicalAddressBtn))
     {
       ErrorPopup ePopup= new ErrorPopup();
       // The code from validatePhysicalAddress goes straight to the popup, so -150 and -151 each
       // show their own error.
       int result = validatePhysicalAddress();
       if( result != 0 )
       {
         ePopup.display(result);
       }
     }
     else if( g_event.getSource() == m_cancelBtn )
     {
       // Clearing the flag before doClick stops a later close from starting a second reset;
       // doClick fires whatever action listeners the Reset button has.
       if( m_changeFlag )
       {
          m_changeFlag = false;
          m_restartBtn.doClick();
       } 
       
        m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Hides the dialog rather than disposing it, so buildScreen's components stay alive and
        // initialize can prepare them for the next showing.
        m_window.hide();
     }
   } // End ActionPerformed

   // Dispatches an error to the handler named by g_methodName
   public void handleError( int g_error
                         ,String g_methodName)
   {
     Audit.audit( AUDIT_APP_ENTER_METHOD  , FILE , "Enter handle Error Method "
                  + "g_error" + g_error + "g_methodName" + g_methodName);    

     // Names are matched ignoring case; a name other than these two is ignored beyond the audit
     // calls.
     if (g_methodName.equalsIgnoreCase("handleStartSession"))
     {
       handleStartSession(g_error);
     }
     else if (g_methodName.equalsIgnoreCase("closeSession"))
     {
       closeScreen( g_error);
     }
     Audit.audit( AUDIT_APP_EXIT_METHOD  , FILE , "Exit handle Error Method ");    
    
    }

    public void handleStartSession(int g_error)
    {
      Audit.audit( AUDIT_APP_ENTER_METHOD  , FILE , "Enter handleStartSession" 
                  + g_error);    

      // A failed session start shows the -70 popup and hides the dialog, since nothing can be read
      // without a session.
      if (g_error != 0 )
      {
        m_errorPopup.display(-70);
        m_window.hide();
      }

      Audit.audit( AUDIT_APP_EXIT_METHOD  , FILE , "Exit handleStartSession");    
    }

    // Close screen
    public void closeScreen( int g_error)
    {
      Audit.audit( AUDIT_APP_ENTER_METHOD  , FILE , "Enter closeScreen method ");    

       // An error only shows the popup and resets the cursor; this method does not hide the
       // dialog.
       if (g_error != 0 )
       {
         Audit.audit( AUDIT_UNEXPECTED_CONDITION , FILE , "Unable to close screen ");
         m_errorPopup.display(-70);
       }
       m_window.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       Audit.audit( AUDIT_APP_EXIT_METHOD  , FILE , "Exit closeScreen method ");  

    }

  /** *****************************INNER CLASSES******************************** */
    
  class SetIpWindowHandler extends WindowAdapter 
  {
    /**
     * Mirrors the Close button: a pending stored change clicks Reset once, then the dialog that
     * fired the event is hidden.
     */
    public void windowClosing(WindowEvent g_event)
    { 
      if( m_changeFlag )
       {
         m_changeFlag = false;
         m_restartBtn.doClick();
      }
    ((JDialog) g_event.getSource() ).hide();
    }
  }

    // Declaration
    private final String FILE="SetIpAddress";

    private final String c_deviceIpAddress= "Device IP Address";
    private final String c_ethernetPhysicalAddress= "Physical Address ";
    private JPanel m_ipAddrPanel;
    private JPanel m_buttonPanel;
    private JPanel m_infoPanel;
    private JPanel m_resetPanel;
    private JTextField m_deviceIpAddressTFld;
    private JTextField m_ethernetPhysicalAddressTFld;
    private JLabel m_emptyLbl;
    private JLabel m_storedLbl;
    private JLabel m_setLbl;
    private JLabel m_storedDeviceIpAddressLbl;
    private JLabel m_storedEthernetPhysicalAddressLbl;
    private JLabel m_infoLbl;

    public JButton m_setDeviceIpAddressBtn;
    public JButton m_setEthernetPhysicalAddressBtn;
    public JButton m_restartBtn;
    public JButton m_cancelBtn;
    public  ServiceWindowHelpButton m_helpBtn; 
    public JButton m_connectBtn;
    private SerialPanel m_serialPanel; 
    /**
     * Scratch constraints reused and replaced throughout buildScreen; read nowhere else.
     */
    private GridBagConstraints gridBagConstraints;
    /**
     * The dialog given to buildScreen; cursor, glass pane and visibility calls in every other
     * method rely on it.
     */
    private JDialog m_window;
   
    // popups user for confirmatione error info
    private ConfirmationPopup m_confirmPopup = new ConfirmationPopup();
    /**
     * Shared popup for errors reported through m_errorPopup; some handlers create a local
     * ErrorPopup instead.
     */
    private ErrorPopup m_errorPopup = new ErrorPopup();
    private GridBagConstraints layoutConstraints;
    private String m_physicalAddress="";
    /**
     * Created eagerly, unlike etherPopup, so updateDeviceSetIPAddress can use it without a prior
     * read.
     */
    private InfoPopup ipPopup = new InfoPopup();
    /**
     * Stays null until updateEthernetPhysical has a good read; initialize sets it back to null.
     */
    private InfoPopup etherPopup = null;
    /**
     * Set by updateHardwareVersion.
     */
    private String m_hardwareVersion;
    private boolean m_rssPrompt = true;
    /**
     * True between a successful set and either a successful reset or the Reset click made on
     * close.
     */
    private boolean m_changeFlag = false;

}  // end class
