/*
 * Builds a Swing form for the DACCT settings from DACCTMetadata. Two connect-tone combo boxes and
 * the rx and tx codeword text fields fill window rows 0 to 3. A Smart Connect Tone group panel
 * holds pl_ct_disable and the disable_delay number with its unit. The constructor runs creation,
 * layout and registration in that order, then sets the first focus on connect_tone_1.
 */
package rss.gui.configuration;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import rss.gui.widget.WidgetFactory;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.configmetadata.DACCTMetadata;

public class DACCTConfigWindow extends ConfigWindow
{
	/**
	 * This is set by its initializer before the constructor body runs, and initConfigWindow reads
	 * every field entry, the help button entry and the help tag from it.
	 */
	FormMetadata metaData = DACCTMetadata.createInstance();
	
	//top-level widgets
	private JComboBox connect_tone_1;
	private JComboBox connect_tone_2;
	private JFormattedTextField rx_codeword;
	private JFormattedTextField tx_codeword;
	
	//group
	private JComboBox pl_ct_disable;
	private JFormattedTextField disable_delay; 

	//labels
	private JLabel connect_tone_1_label;
	private JLabel connect_tone_2_label;
	private JLabel rx_codeword_label;
	private JLabel tx_codeword_label;
	private JLabel pl_ct_disable_label;
	private JLabel disable_delay_label;
	
	//units
	private JLabel disable_delay_unit;
	
	private JPanel smart_connect_tone_group;
	private JButton help_button;

	public DACCTConfigWindow()
	{
		super();
		
		// Creation must come first because initLayout calls add on smart_connect_tone_group, which
		// stays null until initConfigWindow sets it.
		initConfigWindow();
		initLayout();
		addFieldToConfigWindow();
		setFirstFocusableComponent(connect_tone_1);
	}

	
	private void addFieldToConfigWindow()
	{
		addComponent("connect_tone_1", connect_tone_1);
		addComponent("connect_tone_2", connect_tone_2);
		addComponent("rx_codeword", rx_codeword);
		addComponent("tx_codeword", tx_codeword);		

		// pl_ct_disable and disable_delay are registered like the top-level fields even though
		// they are placed inside the group panel.
		addComponent("pl_ct_disable", pl_ct_disable);
		addComponent("disable_delay", disable_delay);		
		addButton("help", help_button);
	}
	
	private void initLayout()
	{
		GridBagConstraints gridBagConstraints ;
		JPanel fieldPanel ;

		setLayout(new GridBagLayout());

		//group first
		gridBagConstraints = getDefaultLabelConstraints(0,0);
		// The group is filled before the top-level fields, but every position is explicit, so this
		// order does not change where anything appears. Rows here count from 0 inside the group.
		smart_connect_tone_group.add(pl_ct_disable_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,0);
		fieldPanel = getFieldPanel(pl_ct_disable, null);
		smart_connect_tone_group.add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,1);
		smart_connect_tone_group.add(disable_delay_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,1);		
		// disable_delay is the only field given a unit label, shown beside it; every other field
		// passes null.
		fieldPanel = getFieldPanel(disable_delay, disable_delay_unit);
		smart_connect_tone_group.add(fieldPanel,gridBagConstraints);
		
		//other...
		gridBagConstraints = getDefaultLabelConstraints(0,0);
		add(connect_tone_1_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,0);
		fieldPanel = getFieldPanel(connect_tone_1,null);
		add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,1);
		add(connect_tone_2_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,1);
		fieldPanel = getFieldPanel(connect_tone_2,null);
		add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,2);
		add(rx_codeword_label, gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,2);
		fieldPanel = getFieldPanel(rx_codeword,null);
		add(fieldPanel,gridBagConstraints);
		
		gridBagConstraints = getDefaultLabelConstraints(0,3) ;
		add(tx_codeword_label,gridBagConstraints);
		gridBagConstraints = getDefaultFieldPanelConstraints(0,3);
		fieldPanel = getFieldPanel(tx_codeword,null);
		add(fieldPanel,gridBagConstraints);
		
		//group
		gridBagConstraints = getDefaultGroupConstraints(0,4,2,3);
		// The group starts at window row 4, right after tx_codeword in row 3. With a fourth
		// argument of 3, the button panel follows at row 7 = 4 + 3.
		add(smart_connect_tone_group, gridBagConstraints);
		
		//spacer panel
		add(new JPanel(), getDefaultGroupConstraints(6,4,1,3));
		
		//button panel
		addButtonInPanel (help_button);	
		gridBagConstraints = getDefaultButtonPanelConstraints(0,7);
		add(buttonPanel, gridBagConstraints);
	}

	private void initConfigWindow()
	{
		WidgetFactory widgetFactory = WidgetFactory.getInstance();

		// Each field follows one pattern: an empty label is created, then passed with the field's
		// attribute and field entries to the factory method for its widget type.
		connect_tone_1_label = widgetFactory.createLabel("");
		connect_tone_1 =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("connect_tone_1"),
				metaData.getFieldByName("connect_tone_1"),
				connect_tone_1_label,
				null);
		
		connect_tone_2_label = widgetFactory.createLabel("");
		connect_tone_2 =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("connect_tone_2"),
				metaData.getFieldByName("connect_tone_2"),
				connect_tone_2_label,
				null);		
		
		rx_codeword_label = widgetFactory.createLabel("");
		// The codewords come from createStringField but are held as JFormattedTextField, like the
		// number field disable_delay.
		rx_codeword =
			widgetFactory.createStringField(
				metaData.getFieldAttrByName("rx_codeword"),
				metaData.getFieldByName("rx_codeword"),
				rx_codeword_label,
				null);
		
		tx_codeword_label = widgetFactory.createLabel("");
		tx_codeword =
			widgetFactory.createStringField(
				metaData.getFieldAttrByName("tx_codeword"),
				metaData.getFieldByName("tx_codeword"),
				tx_codeword_label,
				null);
		
		smart_connect_tone_group = widgetFactory.createGroup("Smart Connect Tone");
		pl_ct_disable_label = widgetFactory.createLabel("");
		pl_ct_disable =
			widgetFactory.createComboBox(
				metaData.getFieldAttrByName("pl_ct_disable"),
				metaData.getFieldByName("pl_ct_disable"),
				pl_ct_disable_label,
				null);
				
		disable_delay_label = widgetFactory.createLabel("");
		// The unit label exists before createNumberField so the same object reaches both the
		// factory and getFieldPanel in initLayout.
		disable_delay_unit = widgetFactory.createLabel("");
		disable_delay =
			widgetFactory.createNumberField(
				metaData.getFieldAttrByName("disable_delay"),
				metaData.getFieldByName("disable_delay"),
				disable_delay_label,
				disable_delay_unit);
		
		// The help button's entry and the form help tag come from the same metadata; the button is
		// later placed via addButtonInPanel and registered under help.
		help_button = widgetFactory.createHelpButton(metaData.getButtonByName("help"), metaData.getFormHelpTag());
		
	}
}
