/*
 * Builds a Swing form for one repeater record, with every label, field, tab and button created
 * from a DIRGMetadata form description. The constructor runs three steps in a fixed order.
 * initConfigWindow creates the widgets through the WidgetFactory singleton, initLayout places them
 * with GridBagLayout into the window and into a Basic tab and an Advanced tab, and
 * addFieldToConfigWindow registers each one with the ConfigWindow base class under its metadata
 * name. Each field is linked to its label, and where present its unit label, when the factory
 * creates it, so layout only has to position the pieces.
 */
package rss.gui.configuration;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.RssTab;
import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.RssTextField;
import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DIRGMetadata;

/**
 * Holds a reference to every widget on the form so the three set-up steps can share them; the
 * fields stay null until initConfigWindow runs.
 */
public class DIRGConfigWindow extends ConfigWindow {	
	/**
	 * Each instance gets its own metadata object; every string key passed to getFieldAttrByName,
	 * getFieldByName and getButtonByName below is looked up here, so a renamed key must change in
	 * the metadata and in this class together.
	 */
	FormMetadata metaData = DIRGMetadata.createInstance();						  		
		
    // Variable Declaration	
    private JLabel repeater_string;
	/**
	 * Receives the initial focus through setFirstFocusableComponent in the constructor.
	 */
	private JFormattedTextField repeater_number;
	private JFormattedTextField base_station_id;
	private JFormattedTextField rx_freq;
	/**
	 * Wrapper returned by createListField around rx_freq; the layout shows this panel, not the
	 * bare rx_freq field.
	 */
	private JPanel rx_freq_panel;
	private JFormattedTextField tx_freq;
	/**
	 * Same wrapper arrangement as rx_freq_panel, built around tx_freq.
	 */
	private JPanel tx_freq_panel;
	private JFormattedTextField pccr;
	private JComboBox dispatch_cap;
	private JComboBox failsft_capable;
	private JComboBox failsoft_mod;
	private JComboBox bsi_capable;
	private JComboBox dfb_capable;
	private JComboBox secure_capable;
	private JComboBox protect_capable;
	private JComboBox subband_capable;
	private JFormattedTextField serial_number;
	private JComboBox mod_type;
	/**
	 * Like repeater_string, rx_number and tx_number are JLabels filled through createLabelField,
	 * and each sits beside its frequency row.
	 */
	private JLabel rx_number;
	private JLabel tx_number;
	private JComboBox ctrl_chan_cap;
	private JComboBox chn_spacing;
	private JComboBox rated_dev;
	private JFormattedTextField tx_pwr_out;
	private JFormattedTextField tx_pwr_out_batt;
	private JComboBox data_polarity;
	private JComboBox repeater_boost;
	private JComboBox compander;
	private JComboBox noise_canceller;
		
	/**
	 * Each label is created with empty text and passed to the factory together with its field; any
	 * text it later shows is set by the factory, not by this class.
	 */
	private JLabel repeater_number_label;
	private JLabel base_station_id_label;
	private JLabel rx_freq_label;
	private JLabel tx_freq_label;
	private JLabel pccr_label;
	private JLabel dispatch_cap_label;
	private JLabel failsft_capable_label;
	private JLabel failsoft_mod_label;
	private JLabel bsi_capable_label;
	private JLabel dfb_capable_label;
	private JLabel secure_capable_label;
	private JLabel protect_capable_label;
	private JLabel subband_capable_label;
	private JLabel serial_number_label;
	private JLabel mod_type_label;
	private JLabel rx_number_label;
	private JLabel tx_number_label;
	private JLabel ctrl_chan_cap_label;
	private JLabel chn_spacing_label;
	private JLabel rated_dev_label;
	private JLabel tx_pwr_out_label;
	private JLabel tx_pwr_out_batt_label;
	private JLabel data_polarity_label;
	private JLabel repeater_boost_label;
	private JLabel compander_label;
	private JLabel noise_canceller_label;
	
	/**
	 * Unit labels are passed as the fourth factory argument only for fields that carry a unit;
	 * every other field passes null there and is laid out with a null unit.
	 */
	private JLabel rx_freq_unit;
	private JLabel tx_freq_unit;
	private JLabel chn_spacing_unit;
	private JLabel rated_dev_unit;
	private JLabel tx_pwr_out_unit;
	private JLabel tx_pwr_out_batt_unit;
		
	/**
	 * Holds m_basicTab and m_advancedTab in that order, and is registered with the base class
	 * under its own getName().
	 */
	private RssTabbedPane m_tabbedPane;
	
	private RssTab m_advancedTab;
	private RssTab m_basicTab;
	
	/**
	 * The help button is built differently from the other four, which are generic form action
	 * buttons.
	 */
	private JButton help_button;
	private JButton next_rptr_button;
	private JButton delete_rptr_button;
	private JButton prev_rptr_button;	
	private JButton add_rptr_button;	
   
	
    /**
     * initConfigWindow must run first, because initLayout and addFieldToConfigWindow dereference
     * the widgets; in the reverse order the first m_basicTab.add or m_tabbedPane.getName() would
     * throw a NullPointerException.
     */
    public DIRGConfigWindow()
    {    	    	        		       
        initConfigWindow();
        initLayout();        
        addFieldToConfigWindow();
        // Runs last, so repeater_number already exists and is registered when the base class is
        // told it is the first focusable component.
        setFirstFocusableComponent(repeater_number);        
    }

    /**
     * Registration keys repeat the metadata names used in initConfigWindow, which ties each widget
     * back to its metadata entry; buttons go through addButton rather than addComponent.
     */
    private void addFieldToConfigWindow() {
    	// repeater_string and the tabbed pane use the overloads with extra boolean flags, while
    	// plain edit fields use the two-argument form; the flags are interpreted by ConfigWindow.
    	addComponent("repeater_string", repeater_string, false);
    	addComponent("repeater_number", repeater_number);
         
    	addComponent(m_tabbedPane.getName(), m_tabbedPane, false, true);
    	
        addComponent("serial_number", serial_number);
        // rx_freq is registered twice under the same key: the inner field with (false, true) and
        // its wrapping panel with (true, false). Changing one of these entries needs a matching
        // change to the other.
        addComponent("rx_freq", rx_freq, false, true);
        addComponent("rx_freq", rx_freq_panel, true, false);
        addComponent("rx_number", rx_number);
        // Same paired registration as rx_freq, for tx_freq and its panel.
        addComponent("tx_freq", tx_freq, false, true);
        addComponent("tx_freq", tx_freq_panel, true, false);
        addComponent("tx_number", tx_number);
        addComponent("base_station_id", base_station_id);
        addComponent("ctrl_chan_cap", ctrl_chan_cap);
        addComponent("pccr", pccr);
        addComponent("dispatch_cap", dispatch_cap);
        addComponent("failsft_capable", failsft_capable);
        addComponent("failsoft_mod", failsoft_mod);
        addComponent("bsi_capable", bsi_capable);
        addComponent("dfb_capable", dfb_capable);
        addComponent("secure_capable", secure_capable);
        addComponent("protect_capable", protect_capable);
        addComponent("subband_capable", subband_capable);
        addComponent("mod_type", mod_type);
        addComponent("rated_dev", rated_dev);
        addComponent("chn_spacing", chn_spacing);
        addComponent("tx_pwr_out", tx_pwr_out);
        addComponent("tx_pwr_out_batt", tx_pwr_out_batt);
        addComponent("data_polarity", data_polarity);
        addComponent("repeater_boost", repeater_boost);
        addComponent("compander", compander);
        addComponent("noise_canceller", noise_canceller);                             
        
        // Button keys must match the names passed to getButtonByName in initConfigWindow.
        addButton("help", help_button);
        addButton("add_rptr", add_rptr_button);
        addButton("prev_rptr", prev_rptr_button);
        addButton("next_rptr", next_rptr_button);
        addButton("delete_rptr", delete_rptr_button);
    }
    
    /**
     * Builds a single grid for the window itself: the repeater number and string in row 0, a
     * spacer in row 1, the tabbed pane, and the button panel in row 17. Each tab holds its own
     * grid, and helper constraints take a logical column and row.
     */
    private void initLayout() {
    	setLayout(new GridBagLayout()); //use GridBagLayout
    	GridBagConstraints c;
    	
    	// The label and the field panel receive the same logical column; the helper methods turn
    	// it into separate label and field grid positions.
    	c = getDefaultLabelConstraints(0, 0);
        add(repeater_number_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 0);                
        add(getFieldPanel(repeater_number, null), c);
        
        // The helper's column is overridden so repeater_string starts at grid column 2 and spans
        // two columns on the same row as repeater_number.
        c = getDefaultFieldPanelConstraints(2,0);
        c.gridx = 2;
        c.gridwidth = 2;
        add(getFieldPanel(repeater_string, null), c);
        
        // Fills row 1 of the window grid, separating the repeater header from the tabs.
        addHorizontalSpacer(1);
                
        // Basic tab rows begin at 2 and skip rows 5 and 11; GridBagLayout gives an empty row no
        // height, so these gaps add no visible space, unlike the explicit spacers in the Advanced
        // tab.
        c = getDefaultLabelConstraints(0,2);
        m_basicTab.add(serial_number_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 2);                        
        m_basicTab.add(getFieldPanel(serial_number, null), c);      
                
        c = getDefaultLabelConstraints(0, 3);
        m_basicTab.add(rx_freq_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 3);                
        // The list panel wrapping rx_freq is what gets placed, together with its unit label;
        // rx_freq is already inside that panel.
        m_basicTab.add(getFieldPanel(rx_freq_panel, rx_freq_unit), c);
                     
        // Logical column 2 puts rx_number on the same row as rx_freq, to its right.
        c = getDefaultLabelConstraints(2, 3);
        m_basicTab.add(rx_number_label, c);                                
            
        c = getDefaultFieldPanelConstraints(2, 3);                
        m_basicTab.add(getFieldPanel(rx_number, null), c);                 
                  
        c = getDefaultLabelConstraints(0, 4);
        m_basicTab.add(tx_freq_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 4);                        
        m_basicTab.add(getFieldPanel(tx_freq_panel, tx_freq_unit), c);
        
        // tx_number pairs with tx_freq on row 4, matching the rx pair on row 3.
        c = getDefaultLabelConstraints(2,4);
        m_basicTab.add(tx_number_label, c);
        
        c = getDefaultFieldPanelConstraints(2, 4);                        
        m_basicTab.add(getFieldPanel(tx_number, null), c);                
           
        c = getDefaultLabelConstraints(0, 6);
        m_basicTab.add(base_station_id_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 6);                        
        m_basicTab.add(getFieldPanel(base_station_id, null), c);     
        
        
        c = getDefaultLabelConstraints(0, 7);
        m_basicTab.add(ctrl_chan_cap_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 7);                        
        m_basicTab.add(getFieldPanel(ctrl_chan_cap, null), c);
        
        c = getDefaultLabelConstraints(0, 8);
        m_basicTab.add(pccr_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 8); 
        m_basicTab.add(getFieldPanel(pccr, null), c);       
        
       
        c = getDefaultLabelConstraints(0, 9);
        m_basicTab.add(dispatch_cap_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 9);                        
        m_basicTab.add(getFieldPanel(dispatch_cap, null), c);    
       
        
        c = getDefaultLabelConstraints(0, 10);
        m_basicTab.add(failsft_capable_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 10);                        
        m_basicTab.add(getFieldPanel(failsft_capable, null), c);   
       
        // failsoft_mod shares row 10 with failsft_capable, in the second column.
        c = getDefaultLabelConstraints(2, 10);
        m_basicTab.add(failsoft_mod_label, c);        
                                            
        c = getDefaultFieldPanelConstraints(2, 10);                        
        m_basicTab.add(getFieldPanel(failsoft_mod, null), c);    
       
                
        c = getDefaultLabelConstraints(0, 12);
        m_basicTab.add(bsi_capable_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 12);                        
        m_basicTab.add(getFieldPanel(bsi_capable, null), c);    
        
              
        c = getDefaultLabelConstraints(0, 13);
        m_basicTab.add(dfb_capable_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 13);                        
        m_basicTab.add(getFieldPanel(dfb_capable, null), c);  
       
        
        c = getDefaultLabelConstraints(0, 14);
        m_basicTab.add(secure_capable_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 14);                        
        m_basicTab.add(getFieldPanel(secure_capable, null), c);    
       
        c = getDefaultLabelConstraints(0, 15);
        m_basicTab.add(protect_capable_label, c);                                
        
        c = getDefaultFieldPanelConstraints(0, 15);                        
        m_basicTab.add(getFieldPanel(protect_capable, null), c);    
       
                
        c = getDefaultLabelConstraints(0, 16);
        m_basicTab.add(subband_capable_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 16);                        
        m_basicTab.add(getFieldPanel(subband_capable, null), c);    
        
        
        
        // Row numbering restarts at 0 because the Advanced tab is its own container with its own
        // grid, separate from the Basic tab.
        c = getDefaultLabelConstraints(0, 0);
        m_advancedTab.add(mod_type_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 0);                        
        m_advancedTab.add(getFieldPanel(mod_type, null), c);    
        
        
        c = getDefaultLabelConstraints(0, 1);
        m_advancedTab.add(rated_dev_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 1);                        
        // rated_dev and chn_spacing are combo boxes, yet each is laid out with a unit label, the
        // same way the numeric power fields are.
        m_advancedTab.add(getFieldPanel(rated_dev, rated_dev_unit), c);    
            
        
        c = getDefaultLabelConstraints(0, 2);
        m_advancedTab.add(chn_spacing_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 2);                        
        m_advancedTab.add(getFieldPanel(chn_spacing, chn_spacing_unit), c);
        
        // Spacers in rows 3, 6 and 9 split the Advanced tab into groups: modulation, power, data
        // and boost, and compander and noise canceller.
        addHorizontalSpacer(3, m_advancedTab);
       
        c = getDefaultLabelConstraints(0, 4);
        m_advancedTab.add(tx_pwr_out_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 4);                        
        m_advancedTab.add(getFieldPanel(tx_pwr_out, tx_pwr_out_unit), c);
        
        c = getDefaultLabelConstraints(0, 5);
        m_advancedTab.add(tx_pwr_out_batt_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 5);                        
        m_advancedTab.add(getFieldPanel(tx_pwr_out_batt, tx_pwr_out_batt_unit), c);
        
        addHorizontalSpacer(6, m_advancedTab);
                
        c = getDefaultLabelConstraints(0, 7);
        m_advancedTab.add(data_polarity_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 7);                        
        m_advancedTab.add(getFieldPanel(data_polarity, null), c);   
        
        c = getDefaultLabelConstraints(0, 8);
        m_advancedTab.add(repeater_boost_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 8);                        
        m_advancedTab.add(getFieldPanel(repeater_boost, null), c);      
          
        addHorizontalSpacer(9, m_advancedTab);
        
        c = getDefaultLabelConstraints(0, 10);
        m_advancedTab.add(compander_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 10);                        
        m_advancedTab.add(getFieldPanel(compander, null), c);        
        
        c = getDefaultLabelConstraints(0, 11);
        m_advancedTab.add(noise_canceller_label, c);
        
        c = getDefaultFieldPanelConstraints(0, 11);                        
        m_advancedTab.add(getFieldPanel(noise_canceller, null), c); 
        
               
        // The tabbed pane is added to the window only after both tabs have been filled.
        c = getDefaultGroupConstraints(0, 5, 0, 1);                      
        add(m_tabbedPane, c);
        
    	// add buttons
        addButtonInPanel(help_button);              
        addButtonInPanel(add_rptr_button);
        addButtonInPanel(prev_rptr_button);
      	addButtonInPanel(next_rptr_button);    
      	addButtonInPanel(delete_rptr_button);      
        
        // buttonPanel is inherited and is added to the window only after all five buttons are
        // inside it.
        c = getDefaultButtonPanelConstraints(0, 17);
        add(buttonPanel, c);              
    }

	/**
	 * Creates every widget. Each label, and unit label where present, is created before the field
	 * that receives it, and each frequency field is created before the list panel that wraps it.
	 */
	private void initConfigWindow() {
    	m_basicTab = new RssTab("basic", "Basic");    	            
		m_advancedTab = new RssTab("advanced", "Advanced");    	
    	// The tab array order sets the order of the tabs inside the pane: Basic first, then
    	// Advanced.
    	m_tabbedPane = WidgetFactory.getInstance().createTabbedPane("basic_advanced", new RssTab[] {m_basicTab, m_advancedTab});		    			    
    	
    	// repeater_string gets null for both its label and its unit, so it has no separate caption
    	// on the form.
    	repeater_string = WidgetFactory.getInstance().createLabelField(
    			metaData.getFieldAttrByName("repeater_string"), 
    			metaData.getFieldByName("repeater_string"), 
    			null, 
    			null);
    	
    	// The label must exist before the factory call below, which receives it to link it to the
    	// field.
    	repeater_number_label = WidgetFactory.getInstance().createLabel("");
    	repeater_number = WidgetFactory.getInstance().createNumberField(
    			metaData.getFieldAttrByName("repeater_number"), 
    			metaData.getFieldByName("repeater_number"), 
    			repeater_number_label, 
    			null);
    	
    	base_station_id_label = WidgetFactory.getInstance().createLabel("");
    	base_station_id = WidgetFactory.getInstance().createStringField(
    			metaData.getFieldAttrByName("base_station_id"), 
    			metaData.getFieldByName("base_station_id"), 
    			base_station_id_label, 
    			null);
    	
    	rx_freq_label = WidgetFactory.getInstance().createLabel("");
    	rx_freq_unit = WidgetFactory.getInstance().createLabel("");
    	rx_freq = WidgetFactory.getInstance().createNumberField(
    			metaData.getFieldAttrByName("rx_freq"), 
    			metaData.getFieldByName("rx_freq"), 
    			rx_freq_label, 
    			rx_freq_unit);
    	
    	// The cast needs createNumberField to return an RssTextField at runtime; otherwise it
    	// throws ClassCastException. The two string arguments name the up-key and down-key
    	// behaviour of the list field, and the label and unit are passed again for the panel.
    	rx_freq_panel = WidgetFactory.getInstance().createListField((RssTextField) rx_freq, "RXFrequencyKeyUp", "RXFrequencyKeyDown", 
    			rx_freq_label, 
    			rx_freq_unit);    	
   
    	
    	
    	tx_freq_label = WidgetFactory.getInstance().createLabel("");
    	tx_freq_unit = WidgetFactory.getInstance().createLabel("");
    	tx_freq = WidgetFactory.getInstance().createNumberField(
    			metaData.getFieldAttrByName("tx_freq"), 
    			metaData.getFieldByName("tx_freq"), 
    			tx_freq_label, 
    			tx_freq_unit);
    	
    	// Same construction as rx_freq_panel, using the TX key names.
    	tx_freq_panel = WidgetFactory.getInstance().createListField((RssTextField) tx_freq, "TXFrequencyKeyUp", "TXFrequencyKeyDown", 
    			tx_freq_label, 
    			tx_freq_unit);
    	
    	pccr_label = WidgetFactory.getInstance().createLabel("");
    	pccr = WidgetFactory.getInstance().createNumberField(
    			metaData.getFieldAttrByName("pccr"), 
    			metaData.getFieldByName("pccr"), 
    			pccr_label, 
    			null);
    	
    	dispatch_cap_label = WidgetFactory.getInstance().createLabel("");
    	dispatch_cap = WidgetFactory.getInstance().createComboBox(
			    			metaData.getFieldAttrByName("dispatch_cap"), 
			    			metaData.getFieldByName("dispatch_cap"), 
			    			dispatch_cap_label, 
			    			null);  
    	
    	failsft_capable_label = WidgetFactory.getInstance().createLabel("");
    	failsft_capable = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("failsft_capable"), 
    			metaData.getFieldByName("failsft_capable"), 
    			failsft_capable_label, 
    			null);
    	
    	failsoft_mod_label = WidgetFactory.getInstance().createLabel("");    
    	failsoft_mod = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("failsoft_mod"), 
    			metaData.getFieldByName("failsoft_mod"), 
    			failsoft_mod_label, 
    			null);
    	
    	bsi_capable_label = WidgetFactory.getInstance().createLabel("");
    	bsi_capable = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("bsi_capable"), 
    			metaData.getFieldByName("bsi_capable"), 
    			bsi_capable_label, 
    			null);
    	
    	dfb_capable_label = WidgetFactory.getInstance().createLabel("");
    	dfb_capable = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("dfb_capable"), 
    			metaData.getFieldByName("dfb_capable"), 
    			dfb_capable_label, 
    			null);
    	
    	secure_capable_label = WidgetFactory.getInstance().createLabel("");
    	secure_capable = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("secure_capable"), 
    			metaData.getFieldByName("secure_capable"), 
    			secure_capable_label, 
    			null);
    	
    	protect_capable_label = WidgetFactory.getInstance().createLabel("");
    	protect_capable = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("protect_capable"), 
    			metaData.getFieldByName("protect_capable"), 
    			protect_capable_label, 
    			null);
    	
    	subband_capable_label = WidgetFactory.getInstance().createLabel("");
    	subband_capable = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("subband_capable"), 
    			metaData.getFieldByName("subband_capable"), 
    			subband_capable_label, 
    			null);
    	
    	serial_number_label = WidgetFactory.getInstance().createLabel("");
    	serial_number = WidgetFactory.getInstance().createStringField(
    			metaData.getFieldAttrByName("serial_number"), 
    			metaData.getFieldByName("serial_number"), 
    			serial_number_label, null);
    	
    	mod_type_label = WidgetFactory.getInstance().createLabel("");
    	mod_type = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("mod_type"), 
    			metaData.getFieldByName("mod_type"), 
    			mod_type_label, 
    			null);
    	
    	// Unlike every other label, rx_number_label and tx_number_label are created with an extra
    	// true argument to createLabel.
    	rx_number_label = WidgetFactory.getInstance().createLabel("", true);
    	rx_number = WidgetFactory.getInstance().createLabelField(
    			metaData.getFieldAttrByName("rx_number"), 
    			metaData.getFieldByName("rx_number"), 
    			rx_number_label, 
    			null);
    	
    	tx_number_label = WidgetFactory.getInstance().createLabel("", true);
    	tx_number = WidgetFactory.getInstance().createLabelField(
    			metaData.getFieldAttrByName("tx_number"), 
    			metaData.getFieldByName("tx_number"), 
    			tx_number_label, 
    			null);
    	
    	ctrl_chan_cap_label = WidgetFactory.getInstance().createLabel("");
    	ctrl_chan_cap = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("ctrl_chan_cap"), 
    			metaData.getFieldByName("ctrl_chan_cap"), 
    			ctrl_chan_cap_label, 
    			null);   	
    	    	     	
    	chn_spacing_label = WidgetFactory.getInstance().createLabel("");
    	chn_spacing_unit = WidgetFactory.getInstance().createLabel("");
    	// Combo boxes take the same four arguments as the other fields, so chn_spacing can carry a
    	// unit label too.
    	chn_spacing = WidgetFactory.getInstance().createComboBox(
			    	metaData.getFieldAttrByName("chn_spacing"), 
			    	metaData.getFieldByName("chn_spacing"), 
			    	chn_spacing_label, 
			    	chn_spacing_unit);    	
    	
    	rated_dev_label = WidgetFactory.getInstance().createLabel("");
    	rated_dev_unit = WidgetFactory.getInstance().createLabel("");
    	rated_dev = WidgetFactory.getInstance().createComboBox(
			    	metaData.getFieldAttrByName("rated_dev"), 
			    	metaData.getFieldByName("rated_dev"), 
			    	rated_dev_label, 
			    	rated_dev_unit);    	
  
    	tx_pwr_out_label = WidgetFactory.getInstance().createLabel("");
    	tx_pwr_out_unit = WidgetFactory.getInstance().createLabel("");
    	tx_pwr_out = WidgetFactory.getInstance().createNumberField(
    			metaData.getFieldAttrByName("tx_pwr_out"), 
    			metaData.getFieldByName("tx_pwr_out"), 
    			tx_pwr_out_label, 
    			tx_pwr_out_unit);
    	
    	tx_pwr_out_batt_label = WidgetFactory.getInstance().createLabel("");
    	tx_pwr_out_batt_unit = WidgetFactory.getInstance().createLabel("");
    	tx_pwr_out_batt = WidgetFactory.getInstance().createNumberField(
    			metaData.getFieldAttrByName("tx_pwr_out_batt"), 
    			metaData.getFieldByName("tx_pwr_out_batt"), 
    			tx_pwr_out_batt_label, 
    			tx_pwr_out_batt_unit);

    	data_polarity_label = WidgetFactory.getInstance().createLabel("");
    	data_polarity = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("data_polarity"), 
    			metaData.getFieldByName("data_polarity"), 
    			data_polarity_label, 
    			null); 
    
    	repeater_boost_label = WidgetFactory.getInstance().createLabel("");
    	repeater_boost = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("repeater_boost"), 
    			metaData.getFieldByName("repeater_boost"), 
    			repeater_boost_label, 
    			null); 
    	
    	compander_label = WidgetFactory.getInstance().createLabel("");
    	compander = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("compander"), 
    			metaData.getFieldByName("compander"), 
    			compander_label, 
    			null); 
    
    	noise_canceller_label = WidgetFactory.getInstance().createLabel("");
    	noise_canceller = WidgetFactory.getInstance().createComboBox(
    			metaData.getFieldAttrByName("noise_canceller"), 
    			metaData.getFieldByName("noise_canceller"), 
    			noise_canceller_label, 
    			null); 
    	
    	// Only the help button receives the form's help tag; the four action buttons are passed
    	// null as their second argument.
    	help_button = WidgetFactory.getInstance().createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag()); 
        // next_rptr_button must be created before the size adjustment below, which reads its
        // preferred height.
        next_rptr_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("next_rptr"), null);    	  
    	delete_rptr_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("delete_rptr"), null); 
    	prev_rptr_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("prev_rptr"), null); 
    	add_rptr_button = WidgetFactory.getInstance().createFormActionButton(metaData.getButtonByName("add_rptr"), null); 
    	
    	// give the add and delete buttons the height of the next button
    	Dimension dim = new Dimension();
    	// Each button keeps its own preferred width but takes next_rptr_button's preferred height.
    	// For example, if add is 80×20 and next is 70×26, add becomes 80×26. prev_rptr_button's
    	// size is not changed.
    	dim.setSize(add_rptr_button.getPreferredSize().getWidth(), next_rptr_button.getPreferredSize().getHeight());
    	add_rptr_button.setPreferredSize(dim);
    	
    	// The same Dimension object is reset, this time to delete_rptr_button's width and the next
    	// button's height.
    	dim.setSize(delete_rptr_button.getPreferredSize().getWidth(), next_rptr_button.getPreferredSize().getHeight());
    	delete_rptr_button.setPreferredSize(dim);
    }
}
