package rss.gui.service.screens;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

import rss.audit.Audit;
import rss.gui.tools.RssStatusBarListener;
import rss.util.DeviceConstants;
import rss.util.DeviceErrorCodes;
import rss.util.GridBagAdder;
import rss.util.RssConstants;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

/**
 * Bean for the Quantar Hardware Status panel that shows the Hardware Status and station configuration
 * of Quantar Rx/Tx.
 * 
 */
public class QuantarHardwareStatus extends JPanel implements RssConstants,DeviceErrorCodes,DeviceConstants{
	
	private static Logger m_logger = Logger.getLogger(QuantarHardwareStatus.class.getName());
	//station configuration labels
	private String c_serialNumber = "Serial Number";
	private String c_channelNumber = "Channel Number";
	private String c_stationName = "Station Name"; 
	private String c_rx1Frequency = "Rx 1 Frequency(Hz)";
	private String c_rx2Frequency = "Rx 2 Frequency(Hz)";
	private String c_txFrequency = "Tx Frequency(Hz)";
	//station status labels
    private String c_exciter = "Exciter";
    private String c_txSynthesizer = "Tx Synthesizer";
    private String c_powerAmplifier = "Power Amplifier";
    private String c_externalRef = "Reference";
    private String c_control = "Control";
    private String c_receiver1 = "Receiver 1"; 
    private String c_receiver2 = "Receiver 2";
    private String c_rx1Synthesizer = "Rx 1 Synthesizer";
    private String c_rx2Synthesizer = "Rx 2 Synthesizer";
    private String c_powerSupply = "Power Supply";
    private String c_v24Link = "V.24 Link";
    private String c_stationConfiguration = "Station Configuration";
    private String c_hardwareStatus = "Hardware Status";
    private String c_wireline = "Wireline";
    private String c_highPwrBooster = "High Power Booster";
    
    public JButton m_startRapMode = new JButton();
    
    //Labels for the station configuration.
    private JLabel m_serialNumberLbl = new JLabel("N/A");//serial number
    private JLabel m_channelNumberLbl = new JLabel("N/A");//channel no
    private JLabel m_stationNameLbl = new JLabel("N/A");//station name
    private JLabel m_rx1FrequencyLbl = new JLabel("N/A");//receiver 1 frequency
    private JLabel m_rx2FrequencyLbl = new JLabel("N/A");//receiver 2 frequency
    private JLabel m_txFrequencyLbl = new JLabel("N/A");//Transmitter Frequency
   
    //Labels for the hardware status.
    private JLabel m_exciterLbl = new JLabel("N/A");
    private JLabel m_txSynthesizerLbl = new JLabel("N/A");
    private JLabel m_powerAmplifierLbl = new JLabel("N/A");
    private JLabel m_externalRefLbl = new JLabel("N/A");
    private JLabel m_controlLbl = new JLabel("N/A");
    private JLabel m_receiver1Lbl = new JLabel("N/A");
    private JLabel m_receiver2Lbl = new JLabel("N/A");
    private JLabel m_rx1SynthesizerLbl = new JLabel("N/A");
    private JLabel m_rx2SynthesizerLbl = new JLabel("N/A");
    private JLabel m_powerSupplyLbl = new JLabel("N/A");
    private JLabel m_v24LinkLbl = new JLabel("N/A");
    private JLabel m_wirelineLbl = new JLabel("N/A");
    private JLabel m_highPwrBoosterLbl = new JLabel("N/A");
    //Error Popup for displaying the error.
    private ErrorPopup m_errorPopup = new ErrorPopup();
    //Dialog displayed for station configuration and hardware status screen  
    private JDialog m_window;
    //Info Popup used to display the warning or info messages.
    private InfoPopup m_infoPopup = new InfoPopup();
    
	public QuantarHardwareStatus() {
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter constructor method");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit constructor method");
	}
	

	public void buildScreen(JDialog window, RssStatusBarListener statusBar){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter buildScreen()");
		m_window = window;
		this.setLayout(new GridBagLayout());	
		//station configuration label
		JLabel stationConfigLabel = new JLabel();
		stationConfigLabel.setHorizontalAlignment(JLabel.CENTER);
		stationConfigLabel.setText(c_stationConfiguration);
		stationConfigLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagAdder.add(this,stationConfigLabel,0,1,0.25,0.0,
			1,4,13,2,5,5,5,0,0);
		//station hardware status label
		JLabel hardwareStatusLabel = new JLabel();
		hardwareStatusLabel.setText(c_hardwareStatus);
		hardwareStatusLabel.setHorizontalAlignment(JLabel.CENTER);
		hardwareStatusLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagAdder.add(this,hardwareStatusLabel,0,6,0.25,0.0,
			1,4,13,2,5,5,5,0,0);
		//serial number lable
		JLabel serialNumberJLabel = new JLabel();
		serialNumberJLabel.setText(c_serialNumber);
		serialNumberJLabel.setToolTipText("Serial number of the station");
		GridBagAdder.add(this,serialNumberJLabel,0, 2, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//station name lable
		JLabel stationNameJLabel = new JLabel();
		stationNameJLabel.setText(c_stationName);
		stationNameJLabel.setToolTipText("Name given to the station");
		GridBagAdder.add(this,stationNameJLabel,0, 3, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//channel number lable
		JLabel channelNumberJLabel = new JLabel();
		channelNumberJLabel.setText(c_channelNumber);
		channelNumberJLabel.setToolTipText("Channel Number of the station");
		GridBagAdder.add(this,channelNumberJLabel,0, 4, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//receiver 1 frequency lable
		JLabel receiver1FrequencyJLabel = new JLabel();
		receiver1FrequencyJLabel.setText(c_rx1Frequency);
		receiver1FrequencyJLabel.setToolTipText("Configured frequency of Receiver 1");
		GridBagAdder.add(this,receiver1FrequencyJLabel,2, 2, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//receiver 2 frequency lable
		JLabel receiver2FrequencyJLabel = new JLabel();
		receiver2FrequencyJLabel.setText(c_rx2Frequency);
		receiver2FrequencyJLabel.setToolTipText("Configured frequency of Receiver 2");
		GridBagAdder.add(this,receiver2FrequencyJLabel,2, 3, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//Transmitter frequency lable
		JLabel txFrequencyJLabel = new JLabel();
		txFrequencyJLabel.setText(c_txFrequency);
		txFrequencyJLabel.setToolTipText("Frequency assigned to the Transmitter of the station");
		GridBagAdder.add(this,txFrequencyJLabel,2, 4, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//Exciter lable
		JLabel exciterJLabel = new JLabel();
		exciterJLabel.setText(c_exciter);
		exciterJLabel.setToolTipText("Current status of the Exciter");
		GridBagAdder.add(this,exciterJLabel,0, 8, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Tx  Synthethizer lable
		JLabel txSynthesizerJLabel = new JLabel();
		txSynthesizerJLabel.setText(c_txSynthesizer);
		txSynthesizerJLabel.setToolTipText("Current status of the Tx Synthesizer");
		GridBagAdder.add(this,txSynthesizerJLabel,0, 9, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Power Amplifier lable
		JLabel powerAmplifierJLabel = new JLabel();
		powerAmplifierJLabel.setText(c_powerAmplifier);
		powerAmplifierJLabel.setToolTipText("Current status of the Power Amplifier");
		GridBagAdder.add(this,powerAmplifierJLabel,0, 10, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//External Reference lable
		JLabel externalRefJLabel = new JLabel();
		externalRefJLabel.setText(c_externalRef);
		externalRefJLabel.setToolTipText("Current status of the External Reference");
		GridBagAdder.add(this,externalRefJLabel,0, 11, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Control lable
		JLabel controlJLabel = new JLabel();
		controlJLabel.setText(c_control);
		controlJLabel.setToolTipText("Current status of the Control module");
		GridBagAdder.add(this,controlJLabel,0, 12, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Wireline lable
		JLabel wirelineJLabel = new JLabel();
		wirelineJLabel.setText(c_wireline);
		wirelineJLabel.setToolTipText("Current status of the Wireline module");
		GridBagAdder.add(this,wirelineJLabel,0, 13, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//High Power Booster lable
		JLabel highPwrBoosterJLabel = new JLabel();
		highPwrBoosterJLabel.setText(c_highPwrBooster);
		highPwrBoosterJLabel.setToolTipText("Current status of the High Power Booster module");
		GridBagAdder.add(this,highPwrBoosterJLabel,0, 14, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Receiver 1 lable
		JLabel receiver1JLabel = new JLabel();
		receiver1JLabel.setText(c_receiver1);
		receiver1JLabel.setToolTipText("Current status of Receiver 1");
		GridBagAdder.add(this,receiver1JLabel,2, 8, 0.25, 0.0,
			1,2,17,2,5,50,5,0,0); 
		//Rx1 Synthesizer lable
		JLabel rx1SynthesizerJLabel = new JLabel();
		rx1SynthesizerJLabel.setText(c_rx1Synthesizer);
		rx1SynthesizerJLabel.setToolTipText("Current status of the Rx 1 Synthesizer");
		GridBagAdder.add(this,rx1SynthesizerJLabel,2, 9, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//Receiver 2 lable
		JLabel receiver2JLabel = new JLabel();
		receiver2JLabel.setText(c_receiver2);
		receiver2JLabel.setToolTipText("Current status of Receiver 2");
		GridBagAdder.add(this,receiver2JLabel,2, 10, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//Rx2 Synthesizer lable
		JLabel rx2SynthesizerJLabel = new JLabel();
		rx2SynthesizerJLabel.setText(c_rx2Synthesizer);
		rx2SynthesizerJLabel.setToolTipText("Current status of the Rx 2 Synthesizer");
		GridBagAdder.add(this, rx2SynthesizerJLabel,2, 11, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//Power Supply lable
		JLabel powerSupplyJLabel = new JLabel();
		powerSupplyJLabel.setText(c_powerSupply);
		powerSupplyJLabel.setToolTipText("Current status of the Power Supply");
		GridBagAdder.add(this,powerSupplyJLabel,2, 12, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//V.24Link lable
		JLabel v24LinkJLabel = new JLabel();
		v24LinkJLabel.setText(c_v24Link);
		v24LinkJLabel.setToolTipText("Current status of the V.24 Link");
		GridBagAdder.add(this,v24LinkJLabel,2, 13, 0.25, 0.0,
			1,1,17,2,5,50,5,0,0);
		//serial number value label
		m_serialNumberLbl.setText("N/A");
		m_serialNumberLbl.setBackground(Color.white);
		m_serialNumberLbl.setOpaque(true);
		GridBagAdder.add(this,m_serialNumberLbl,1, 2, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Station name value label
		m_stationNameLbl.setText("N/A");
		m_stationNameLbl.setBackground(Color.white);
		m_stationNameLbl.setOpaque(true);
		GridBagAdder.add(this,m_stationNameLbl,1, 3, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Channel number value label
		m_channelNumberLbl.setText("N/A");
		m_channelNumberLbl.setBackground(Color.white);
		m_channelNumberLbl.setOpaque(true);
		GridBagAdder.add(this,m_channelNumberLbl,1, 4, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Receiver 1 frequency value label
		m_rx1FrequencyLbl.setText("N/A");
		m_rx1FrequencyLbl.setBackground(Color.white);
		m_rx1FrequencyLbl.setOpaque(true);
		GridBagAdder.add(this,m_rx1FrequencyLbl,3, 2, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Receiver 2 frequency value label
		m_rx2FrequencyLbl.setText("N/A");
		m_rx2FrequencyLbl.setBackground(Color.white);
		m_rx2FrequencyLbl.setOpaque(true);
		GridBagAdder.add(this,m_rx2FrequencyLbl,3, 3, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Transmitter Frequency value label
		m_txFrequencyLbl.setText("N/A");
		m_txFrequencyLbl.setBackground(Color.white);
		m_txFrequencyLbl.setOpaque(true);
		GridBagAdder.add(this,m_txFrequencyLbl,3, 4, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Exciter value label
		m_exciterLbl.setText("N/A");
		m_exciterLbl.setBackground(Color.white);
		m_exciterLbl.setOpaque(true);
		GridBagAdder.add(this,m_exciterLbl,1, 8, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Transmitter Synthesizer value label
		m_txSynthesizerLbl.setText("N/A");
		m_txSynthesizerLbl.setBackground(Color.white);
		m_txSynthesizerLbl.setOpaque(true);
		GridBagAdder.add(this,m_txSynthesizerLbl,1, 9, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Power Amplifier value label
		m_powerAmplifierLbl.setText("N/A");
		m_powerAmplifierLbl.setBackground(Color.white);
		m_powerAmplifierLbl.setOpaque(true);
		GridBagAdder.add(this,m_powerAmplifierLbl,1, 10, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//External referece value label
		m_externalRefLbl.setText("N/A");
		m_externalRefLbl.setBackground(Color.white);
		m_externalRefLbl.setOpaque(true);
		GridBagAdder.add(this,m_externalRefLbl,1, 11, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		 //Control value label
		m_controlLbl.setText("N/A");
		m_controlLbl.setBackground(Color.white);
		m_controlLbl.setOpaque(true);
		GridBagAdder.add(this,m_controlLbl,1, 12, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Wireline value label
		m_wirelineLbl.setText("N/A");
		m_wirelineLbl.setBackground(Color.white);
		m_wirelineLbl.setOpaque(true);
		GridBagAdder.add(this,m_wirelineLbl,1, 13, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//High Power Booster value label
		m_highPwrBoosterLbl.setText("N/A");
		m_highPwrBoosterLbl.setBackground(Color.white);
		m_highPwrBoosterLbl.setOpaque(true);
		GridBagAdder.add(this,m_highPwrBoosterLbl,1, 14, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Receiver 1 value label
		m_receiver1Lbl.setText("N/A");
		m_receiver1Lbl.setBackground(Color.white);
		m_receiver1Lbl.setOpaque(true);
		GridBagAdder.add(this,m_receiver1Lbl,3, 8, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Rx1 Synthesizer value label
		m_rx1SynthesizerLbl.setText("N/A");
		m_rx1SynthesizerLbl.setBackground(Color.white);
		m_rx1SynthesizerLbl.setOpaque(true);
		GridBagAdder.add(this,m_rx1SynthesizerLbl,3, 9, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Receiver 2 value label
		m_receiver2Lbl.setText("N/A");
		m_receiver2Lbl.setBackground(Color.white);
		m_receiver2Lbl.setOpaque(true);
		GridBagAdder.add(this,m_receiver2Lbl,3, 10, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Rx2 Synthesizer value label
		m_rx2SynthesizerLbl.setText("N/A");
		m_rx2SynthesizerLbl.setBackground(Color.white);
		m_rx2SynthesizerLbl.setOpaque(true);
		GridBagAdder.add(this,m_rx2SynthesizerLbl,3, 11, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//Power Supply value label
		m_powerSupplyLbl.setText("N/A");
		m_powerSupplyLbl.setBackground(Color.white);
		m_powerSupplyLbl.setOpaque(true);
		GridBagAdder.add(this,m_powerSupplyLbl,3, 12, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		//V.24Link value label
		m_v24LinkLbl.setText("N/A");
		m_v24LinkLbl.setBackground(Color.white);
		m_v24LinkLbl.setOpaque(true);
		GridBagAdder.add(this,m_v24LinkLbl,3, 13, 0.25, 0.0,
			1,1,17,2,5,5,5,0,0);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit buildScreen()");
	}
	/**
	 * 
	 * This method initializes the Station configuration and status labels for Quantar Rx/Tx.
	 *
	 **/      		
	public void initialize(){
		Audit.audit(AUDIT_ENTER_METHOD,this.toString(),"Enter initialize()");
	    m_serialNumberLbl.setText("N/A");
	    m_serialNumberLbl.setBackground(Color.white);
	    m_stationNameLbl.setText("N/A");
	    m_stationNameLbl.setBackground(Color.white);
	    m_channelNumberLbl.setText("N/A");
	    m_channelNumberLbl.setBackground(Color.white);
	    m_rx1FrequencyLbl.setText("N/A");
	    m_rx1FrequencyLbl.setBackground(Color.white);
	    m_rx2FrequencyLbl.setText("N/A");
	    m_rx2FrequencyLbl.setBackground(Color.white);
	    m_txFrequencyLbl.setText("N/A");
	    m_txFrequencyLbl.setBackground(Color.white);
	    
	    m_exciterLbl.setText("N/A");
	    m_exciterLbl.setBackground(Color.white);
	    m_txSynthesizerLbl.setText("N/A");
	    m_txSynthesizerLbl.setBackground(Color.white);
	    m_powerAmplifierLbl.setText("N/A");
	    m_powerAmplifierLbl.setBackground(Color.white);
	    m_externalRefLbl.setText("N/A");
	    m_externalRefLbl.setBackground(Color.white);
	    m_controlLbl.setText("N/A");
	    m_controlLbl.setBackground(Color.white);
	    
	    m_wirelineLbl.setText("N/A");
	    m_wirelineLbl.setBackground(Color.white);
	    m_highPwrBoosterLbl.setText("N/A");
	    m_highPwrBoosterLbl.setBackground(Color.white);
	    
	    m_receiver1Lbl.setText("N/A");
	    m_receiver1Lbl.setBackground(Color.white);
	    m_rx1SynthesizerLbl.setText("N/A");
	    m_rx1SynthesizerLbl.setBackground(Color.white);
	    m_receiver2Lbl.setText("N/A");
	    m_receiver2Lbl.setBackground(Color.white);
	    m_rx2SynthesizerLbl.setText("N/A");
	    m_rx2SynthesizerLbl.setBackground(Color.white);
	    m_powerSupplyLbl.setText("N/A");
	    m_powerSupplyLbl.setBackground(Color.white);
	    m_v24LinkLbl.setText("N/A");
	    m_v24LinkLbl.setBackground(Color.white);
		Audit.audit(AUDIT_EXIT_METHOD,this.toString(),"Exit initialize()");
	}
	/**
	 * 
	 * This method updates the station name according to the given error code.
	 *
	 **/     
	public void updateStationName(int i_error, String i_stationName){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString()," Enter updateStationName g_error"+i_error+"g_stationName"+i_stationName);
		switch(i_error){
			case 0:                            //If there is no error, then set the station name.
				m_stationNameLbl.setText(i_stationName);
				m_startRapMode.doClick();
				break;
			case -196414:
			case -196417:
			case -196412:
				m_stationNameLbl.setText("N/A");
				m_startRapMode.doClick();
				break;
			default:
				//Display an error for all other cases
				m_errorPopup.display(i_error);
		}
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit updateStationName()");
	}
	/**
	 * 
	 * This method returns the station name. 
	 *
	 **/  
	public String getStationName(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getStationUsage()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getStationName()");
		return m_stationNameLbl.getText();
	}
	/**
	 * 
	 * This method updates the serial number according to the given error code.
	 *
	 **/ 
	public void updateSerialNumber(int i_error, String i_serialNumber){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString()," Enter updateSerialNumber() g_error"+i_error+"g_serialNumber"+i_serialNumber);
		switch(i_error){
			case 0:                         //If there is no error, set the serial number.
				m_serialNumberLbl.setText(i_serialNumber);
				break;
			//any other error: re-enable the window and show a generic error.
			default:
				m_window.setEnabled(true);
				m_errorPopup.display(-589877);
		} 
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit updateSerialNumber()");
	}
	/**
	 * 
	 * This method returns the serial number.
	 *
	 **/	 
	public String getSerialNumber(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getStationUsage()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getSerialNumber()");
		return m_serialNumberLbl.getText();
	}
	/**
	 * 
	 * This method sets the channel number.
	 *
	 **/  
	public void setChannelNumber(String i_chn){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setChannelNumber()g_chn"+i_chn);
		m_channelNumberLbl.setText(i_chn);	
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setStationUsage()");
	}
	/**
	 * 
	 * This method returns the channel number.
	 *
	 **/ 
	public String getChannelNumber(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getChannelNumber()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getChannelNumber()");
		return m_channelNumberLbl.getText();
	}
	/**
	 * 
	 * This method sets the Receiver 1 frequency.
	 *
	 **/
	public void setRx1Frequency(String i_rxFreq){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setRx1Frequency()g_rxFreq"+i_rxFreq);
		m_rx1FrequencyLbl.setText(i_rxFreq);	
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setRx1Frequency()");	
	}
	/**
	 * 
	 * This method sets the Receiver 2 frequency
	 *
	 **/	
	public void setRx2Frequency(String i_rxFreq){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setRx2Frequency()g_rxFreq"+i_rxFreq);
		m_rx2FrequencyLbl.setText(i_rxFreq);	
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setRx2Frequency()");
	}
	/**
	 * 
	 * This method returns the Receiver 1 frequency.
	 *
	 **/  
	public String getRx1Frequency(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getRx1Frequency()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getRx1Frequency()");
		return m_rx1FrequencyLbl.getText();
	}
	/**
	 * 
	 * This method returns the Receiver 2 frequency.
	 *
	 **/  
	public String getRx2Frequency(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getRx2Frequency()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getRx2Frequency()");
		return m_rx2FrequencyLbl.getText();
	}
	/**
	 * 
	 * This method sets the Transmit frequency.
	 *
	 **/  
	public void setTxFrequency(String i_txFreq){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setTxFrequency()g_txFreq"+i_txFreq);
		m_txFrequencyLbl.setText(i_txFreq);	
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setTxFrequency()");
	}
	/**
	 * 
	 * This method returns the Tx frequency.
	 *
	 **/ 
	public String getTxFrequency(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getTxFrequency()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getTxFrequency()");
		return m_txFrequencyLbl.getText();
	}
	/**
	 * 
	 * This method sets the exciter label with the given status color.
	 *
	 **/ 
	public void setExciter(String i_exciter, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setExciter()g_exciter"+i_exciter);
		m_exciterLbl.setText(i_exciter);
		m_exciterLbl.setOpaque(true);
		m_exciterLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setExciter()");
	}
	/**
	 * 
	 * This method gets the status of the exciter.
	 *
	 **/ 
	public String getExciter(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getExciter()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getExciter()");
		return m_exciterLbl.getText();
	}
	/**
	 * 
	 * This method sets the Receiver 1 label with the given status color.
	 *
	 **/ 
	public void setReceiver1(String i_receiver, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setReceiver1()g_receiver"+i_receiver);
		m_receiver1Lbl.setText(i_receiver);
		m_receiver1Lbl.setOpaque(true);
		m_receiver1Lbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setReceiver1()");
	}
	/**
	 * 
	 * This method sets the Receiver 2 label with the given status color.
	 *
	 **/ 
	public void setReceiver2(String i_receiver, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setReceiver2()g_receiver"+i_receiver);
		m_receiver2Lbl.setText(i_receiver);
		m_receiver2Lbl.setOpaque(true);
		m_receiver2Lbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setReceiver2()");
	}
	/**
	 * 
	 * This method gets the status of the Receiver 1.
	 *
	 **/ 
	public String getReceiver1(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getReceiver1()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getReceiver1()");
		return m_receiver1Lbl.getText();
	}
	/**
	 * 
	 * This method gets the status of the Receiver 2.
	 *
	 **/ 
	public String getReceiver2(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getReceiver2()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getReceiver2()");
		return m_receiver2Lbl.getText();
	}
	/**
	 * 
	 * This method sets the Tx Synthesizer label with the given status color.
	 *
	 **/ 
	public void setTxSynthesizer(String i_txSynth, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setTxSynthesizer()g_txSynth"+i_txSynth);
		m_txSynthesizerLbl.setText(i_txSynth);
		m_txSynthesizerLbl.setOpaque(true);
		m_txSynthesizerLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setTxSynthesizer()");
	}
	/**
	 * 
	 * This method gets the status of the Tx Synthesizer.
	 *
	 **/ 
	public String getTxSynthesizer(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getTxSynthesizer()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getTxSynthesizer()");
		return m_txSynthesizerLbl.getText();
	}
	/**
	 * 
	 * This method sets the Rx1 Synthesizer label with the given status color.
	 *
	 **/ 
	public void setRx1Synthesizer(String i_rxSynth, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setRx1Synthesizer()g_rxSynth"+i_rxSynth);
		m_rx1SynthesizerLbl.setText(i_rxSynth);
		m_rx1SynthesizerLbl.setOpaque(true);
		m_rx1SynthesizerLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setRx1Synthesizer()");
	}
	/**
	 * 
	 * This method gets the status of the Rx-1 Synthesizer.
	 *
	 **/ 
	public String getRx1Synthesizer(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getRx1Synthesizer()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getRx1Synthesizer()");
		return m_rx1SynthesizerLbl.getText();
	}
	/**
	 * 
	 * This method sets the Rx2 Synthesizer label with the given status color.
	 *
	 **/
	public void setRx2Synthesizer(String i_rxSynth, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setRx2Synthesizer()g_rxSynth"+i_rxSynth);
		m_rx2SynthesizerLbl.setText(i_rxSynth);
		m_rx2SynthesizerLbl.setOpaque(true);
		m_rx2SynthesizerLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setRx2Synthesizer()");
	}
	/**
	 * 
	 * This method gets the status of the Rx-2 Synthesizer.
	 *
	 **/ 
	public String getRx2Synthesizer(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getRx2Synthesizer()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getRx2Synthesizer()");
		return m_rx2SynthesizerLbl.getText();
	}
	/**
	 * 
	 * This method sets the Power Amplifier label with the given status color.
	 *
	 **/
	public void setPowerAmplifier(String i_powAmpli, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setPowerAmplifier()g_powAmpli"+i_powAmpli);
		m_powerAmplifierLbl.setText(i_powAmpli);
		m_powerAmplifierLbl.setOpaque(true);
		m_powerAmplifierLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setPowerAmplifier()");
	}
	/**
	 * 
	 * This method gets the status of the Power Amplifier.
	 *
	 **/ 
	public String getPowerAmplifier(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getPowerAmplifier()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getPowerAmplifier()");
		return m_powerAmplifierLbl.getText();
	}
	/**
	 * 
	 * This method sets the Power supply label with the given status color.
	 *
	 **/
	public void setPowerSupply(String i_powSupp, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setPowerSupply()g_powSupp"+i_powSupp);
		m_powerSupplyLbl.setText(i_powSupp);
		m_powerSupplyLbl.setOpaque(true);
		m_powerSupplyLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setPowerSupply()");
	}
	/**
	 * 
	 * This method gets the status of the Power Supply.
	 *
	 **/ 
	public String getPowerSupply(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getPowerSupply()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getPowerSupply()");
		return m_powerSupplyLbl.getText();
	}
	/**
	 * 
	 * This method sets the External Reference label with the given status color.
	 *
	 **/
	public void setExternalRef(String i_externalRef, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setExternalRef()g_externalRef"+i_externalRef);
		m_externalRefLbl.setText(i_externalRef);
		m_externalRefLbl.setOpaque(true);
		m_externalRefLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setExternalRef()");
	}
	/**
	 * 
	 * This method gets the status of the External Reference.
	 *
	 **/ 
	public String getExternalRef(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getExternalRef()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getExternalRef()");
		return m_externalRefLbl.getText();
	}
	/**
	 * 
	 * This method sets the V24 Link label with the given status color.
	 *
	 **/
	public void setV24Link(String i_v24Link, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setV24Link()g_v24Link"+i_v24Link);
		m_v24LinkLbl.setText(i_v24Link);
		m_v24LinkLbl.setOpaque(true);
		m_v24LinkLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setV24Link()");
	}
	/**
	 * 
	 * This method gets the status of the V24 link.
	 *
	 **/ 
	public String getV24Link(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getV24Link()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getV24Link()");
		return m_v24LinkLbl.getText();
	}
	/**
	 * 
	 * This method sets the Control label with the given status color.
	 *
	 **/
	public void setControl(String i_control, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setControl()g_control"+i_control);
		m_controlLbl.setText(i_control);
		m_controlLbl.setOpaque(true);
		m_controlLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setControl()");
	}
	/**
	 * 
	 * This method gets the status of the control.
	 *
	 **/ 
	public String getControl(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getControl()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getControl()");
		return m_controlLbl.getText();
	}
	/**
	 * 
	 * This method sets the Wireline label with the given status color.
	 *
	 **/
	public void setWireline(String i_wireline, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter setWireline()g_wireline"+i_wireline);
		m_wirelineLbl.setText(i_wireline);
		m_wirelineLbl.setOpaque(true);
		m_wirelineLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit setWireline()");
	}
	/**
	 * 
	 * This method gets the status of the wireline.
	 *
	 **/ 
	public String getWireline(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter getWireline()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit getWireline()");
		return m_wirelineLbl.getText();
	}
	/**
	 * 
	 * This method sets the High Power Booster label with the given status color.
	 *
	 **/
	public void sethighPwrBooster(String i_highPwrBooster, Color i_statusColor){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter sethighPwrBooster()g_highPwrBooster"+i_highPwrBooster);
		m_highPwrBoosterLbl.setText(i_highPwrBooster);
		m_highPwrBoosterLbl.setOpaque(true);
		m_highPwrBoosterLbl.setBackground(i_statusColor);
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit sethighPwrBooster()");
	}
	/**
	 * 
	 * This method gets the status of the High power booster.
	 *
	 **/ 
	public String gethighPwrBooster(){
		Audit.audit(AUDIT_APP_ENTER_METHOD,this.toString(),"Enter gethighPwrBooster()");
		Audit.audit(AUDIT_APP_EXIT_METHOD,this.toString(),"Exit gethighPwrBooster()");
		return m_highPwrBoosterLbl.getText();
	}
}
