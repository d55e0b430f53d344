package rss.gui.widget;

import java.awt.GridBagLayout;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

import rss.controller.FormActionCode;
import rss.controller.WidgetFocusListener;
import rss.gui.help.ConfigWindowHelpListener;
import rss.gui.help.FieldHelpListener;
import rss.gui.shell.RssToolBar;
import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;

/**
 * A factory to create the RSS widgets.
 */
public class WidgetFactory {

  /** logger */
  private static Logger log = Logger.getLogger(WidgetFactory.class.getName());

  /** The unique instance of the factory. */
  private static WidgetFactory uniqueInstance;

  /**
   * Construct a WidgetFactory instance
   */
  private WidgetFactory() {
    super();
  }

  /**
   * Returns the unique instance of the factory, creating it on first use.
   * 
   * @return the factory.
   */
  public static WidgetFactory getInstance() {
    if (WidgetFactory.uniqueInstance == null) {
      WidgetFactory.uniqueInstance = new WidgetFactory();
    }
    return WidgetFactory.uniqueInstance;
  }

  /**
   * Creates a RssFormActionButton for a given action.
   * 
   * @param buttonInfo
   *          the action informations.
   * @param actionCode
   *          the action code used when executing the action.
   * @return the new RssFormActionButton instance.
   */
  public RssFormActionButton createFormActionButton(
      ButtonActionInfo buttonInfo, FormActionCode actionCode) {
    RssFormActionButton button = new RssFormActionButton(buttonInfo, actionCode);

    // Add an icon on some form action buttons
    String buttonLabel = buttonInfo.getActionLabel();
    if ((buttonLabel.startsWith("Add ")) || (buttonLabel.equals("Add"))) {
      ImageIcon icon = this.getAddIcon();
      if (icon != null) {
        button.setIcon(icon);
      }
    } else if ((buttonLabel.startsWith("Delete ")) || (buttonLabel.equals("Delete"))) {
      ImageIcon icon = this.getDeleteIcon();
      if (icon != null) {
        button.setIcon(icon);
      }
    } else if ((buttonLabel.startsWith("Previous ")) || (buttonLabel.equals("Previous"))) {
      ImageIcon icon = this.getPreviousIcon();
      if (icon != null) {
        button.setIcon(icon);
      }
    } else if ((buttonLabel.startsWith("Next ")) || (buttonLabel.equals("Next"))) {
      ImageIcon icon = this.getNextIcon();
      if (icon != null) {
        button.setIcon(icon);
      }
      button.setHorizontalTextPosition(SwingConstants.LEFT);
    }

    return button;
  }

  /**
   * Creates a RssButton for the Help action.
   * 
   * @param buttonInfo
   *          the action informations.
   * @param helpKeyWord
   *          the keyword to find the appropriate help.
   * @return the new RssButton instance.
   */
  public RssButton createHelpButton(ButtonActionInfo buttonInfo, String helpKeyWord) {
    RssButton button = new RssButton(buttonInfo.getActionLabel());
    button.setName(buttonInfo.getActionName());
    button.setEnabled(buttonInfo.isActionEnabled());
    button.setVisible(buttonInfo.isButtonVisible());
    // set some listeners
    button.addActionListener(new ConfigWindowHelpListener());
    button.putClientProperty("BUTTON_ACTION_INFO", buttonInfo);
    button.putClientProperty("HELP_KEYWORD", helpKeyWord);
    button.addMouseListener(new FieldHelpListener());

    return button;
  }

  /**
   * Creates a RssStringTextField.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @param fieldUnit
   *          the unit of the field (in appropriate situations).
   * @return the new field.
   */
  public RssStringTextField createStringField(FieldAttribute fieldAttribute,
      FieldInfo fieldInfo, JLabel fieldLabel, JLabel fieldUnit) {
    RssStringTextField field = new RssStringTextField(fieldAttribute, fieldInfo);

    this.addAndMakeGenericProperties(field, fieldAttribute, fieldInfo, fieldLabel,
        fieldUnit);

    return field;
  }

  /**
   * Creates a RssList.
   * 
   * @param masterField
   *          the field on which will apply some modifications.
   * @param fieldName
   *          the name of list.
   * @param helpKeyWord
   *          the keyword to find the appropriate help.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @param fieldUnit
   *          the unit of the field (in appropriate situations).
   * @return the new list.
   */
  public JPanel createListField(RssTextField masterField, String fieldName,
      String helpKeyWord, JLabel fieldLabel, JLabel fieldUnit) {
    RssList listField =
        new RssList(masterField, fieldName, helpKeyWord, this.getUpIcon(), this
            .getDownIcon());

    if (fieldLabel != null) {
      RssLabel label = (RssLabel) fieldLabel;
      // set name
      label.setName(listField.getName() + "_label");
      label.setIsLabel(true);
      listField.putClientProperty("FIELD_LABEL", label);
    }

    if (fieldUnit != null) {
      RssLabel unit = (RssLabel) fieldUnit;
      // set name
      unit.setName(listField.getName() + "_unit");
      unit.setIsUnit(true);
      listField.putClientProperty("FIELD_UNIT", unit);
    }

    return listField;
  }

  /**
   * Creates a RssDateTextField.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @return the new field.
   */
  public RssDateTextField createDateField(FieldAttribute fieldAttribute,
      FieldInfo fieldInfo, JLabel fieldLabel) {
    RssDateTextField field = new RssDateTextField(fieldAttribute, fieldInfo);

    this.addAndMakeGenericProperties(field, fieldAttribute, fieldInfo, fieldLabel, null);

    return field;
  }

  /**
   * Creates a RssTimeTextField.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @return the new field.
   */
  public RssTimeTextField createTimeField(FieldAttribute fieldAttribute,
      FieldInfo fieldInfo, JLabel fieldLabel) {
    RssTimeTextField field = new RssTimeTextField(fieldAttribute, fieldInfo);

    this.addAndMakeGenericProperties(field, fieldAttribute, fieldInfo, fieldLabel, null);

    return field;
  }

  /**
   * Creates a RssNumberTextField.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @param fieldUnit
   *          the unit of the field (in appropriate situations).
   * @return the new field.
   */
  public RssNumberTextField createNumberField(FieldAttribute fieldAttribute,
      FieldInfo fieldInfo, JLabel fieldLabel, JLabel fieldUnit) {
    RssNumberTextField field = new RssNumberTextField(fieldAttribute, fieldInfo);

    this.addAndMakeGenericProperties(field, fieldAttribute, fieldInfo, fieldLabel,
        fieldUnit);

    return field;
  }

  /**
   * Creates a RssCheckBox.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @return the new field.
   */
  public RssCheckBox createCheckBox(FieldAttribute fieldAttribute, FieldInfo fieldInfo,
      JLabel fieldLabel) {
    RssCheckBox field = new RssCheckBox(fieldAttribute, fieldInfo);

    this.addAndMakeGenericProperties(field, fieldAttribute, fieldInfo, fieldLabel, null);

    return field;
  }

  /**
   * Creates a RssComboBox.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @param fieldUnit
   *          the unit of the field (in appropriate situations).
   * @return the new field.
   */
  public RssComboBox createComboBox(FieldAttribute fieldAttribute,
      FieldInfo fieldInfo, JLabel fieldLabel, JLabel fieldUnit) {
    RssComboBox field = new RssComboBox(fieldAttribute, fieldInfo);

    this.addAndMakeGenericProperties(field, fieldAttribute, fieldInfo, fieldLabel,
        fieldUnit);

    return field;
  }

  /**
   * Creates a RssTable.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @return the new field.
   */
  public RssTable createFieldTable(FieldAttribute fieldAttribute, FieldInfo fieldInfo) {
    RssTable table = new RssTable(fieldAttribute, fieldInfo);
    table.setName(fieldAttribute.getFieldName());
    table.putClientProperty("HELP_KEYWORD", fieldInfo.getHelpTag());

    return table;
  }

  /**
   * Creates a RssLabelField.
   * 
   * @param fieldAttribute
   *          the attributes of the field.
   * @param fieldInfo
   *          the actual state of the field.
   * @param fieldLabel
   *          the label of the field (in appropriate situations).
   * @param fieldUnit
   *          the unit of the field (in appropriate situations).
   * @return the new field.
   */
  public RssLabelField createLabelField(FieldAttribute fieldAttribute,
      FieldInfo fieldInfo, JLabel fieldLabel, JLabel fieldUnit) {
    // Dummy value => Fill with X char
    StringBuffer value = new StringBuffer(fieldAttribute.getLength());

    for (int index = 0; index < fieldAttribute.getLength(); index++) {
      value.append('X');
    }

    RssLabelField field = new RssLabelField(value.toString(), fieldAttribute, fieldInfo);
    this.addAndMakeGenericProperties(field, fieldAttribute, fieldInfo, fieldLabel,
        fieldUnit);

    return field;
  }

  /**
   * Creates a RssTabbedPane.
   * 
   * @param tabbedPaneName
   *          the name of the tabbedPane.
   * @param tabs
   *          the tabs to be added to the tabbedPane.
   * @return the new component.
   */
  public RssTabbedPane createTabbedPane(String tabbedPaneName, RssTab[] tabs) {
    return new RssTabbedPane(tabbedPaneName, tabs);
  }

  /**
   * Creates a simple RssLabel.
   * 
   * @param labelName
   *          the name of the simple label.
   * @return the new label.
   */
  public RssLabel createLabel(String labelName) {
    return new RssLabel(labelName, false);
  }

  /**
   * Creates a RssLabel.
   * 
   * @param labelName
   *          the name of the label.
   * @param center
   *          <code>true</code> if the label should be centered inside the panel.
   * @return the new label.
   */
  public RssLabel createLabel(String labelName, boolean center) {
    return new RssLabel(labelName, center);
  }

  /**
   * Creates a RssGroupPanel.
   * 
   * @param groupName
   *          the name of the RssGroupPanel.
   * @return the new component.
   */
  public RssGroupPanel createGroup(String groupName) {
    RssGroupPanel group = new RssGroupPanel(groupName);
    group.setLayout(new GridBagLayout());

    return group;
  }

  /**
   * Creates a RssGroupPanel.
   * 
   * @param groupName
   *          the name of the RssGroupPanel.
   * @param groupAttribute
   *          the attributes of the RssGroupPanel.
   * @param groupInfo
   *          the states of the RssGroupPanel.
   * @return the new component.
   */
  public RssGroupPanel createGroup(String groupName, FieldAttribute groupAttribute,
      FieldInfo groupInfo) {
    RssGroupPanel group = new RssGroupPanel(groupName, groupAttribute, groupInfo);
    group.setLayout(new GridBagLayout());

    return group;
  }

  /**
   * Used to add and create the generic properties of the component : All the high-level components
   * used to display MDS items are a JComponent.<br>
   * 
   * @param component
   *          the component (the root text field for example).
   * @param fieldAttribute
   *          the attribute of the field.
   * @param fieldInfo
   *          the field information.
   * @param fieldLabel
   *          the label of the field.
   * @param fieldUnit
   *          the unit of the field (for example, <i>$</i> for a money field.)
   */
  private void addAndMakeGenericProperties(JComponent component,
      FieldAttribute fieldAttribute, FieldInfo fieldInfo, JLabel fieldLabel,
      JLabel fieldUnit) {
    if (fieldLabel != null) {
      RssLabel label = (RssLabel) fieldLabel;
      // set name
      label.setName(component.getName() + "_label");
      label.setIsLabel(true);
      component.putClientProperty("FIELD_LABEL", label);
    }

    if (fieldUnit != null) {
      RssLabel unit = (RssLabel) fieldUnit;
      // set name
      unit.setName(component.getName() + "_unit");
      unit.setIsUnit(true);
      component.putClientProperty("FIELD_UNIT", unit);
    }

    // error handling
    if (fieldAttribute == null) {
      WidgetFactory.log
          .fatal("Unable to create the component properly, a FieldAttribute is needed.");
      return;
    } else if (fieldAttribute.getFieldName() == null) {
      WidgetFactory.log
          .fatal("Unable to create the component properly, a field name is needed.");
      return;
    } else if ((fieldLabel != null) && !(fieldLabel instanceof RssLabel)) {
      WidgetFactory.log.fatal("The component [" + component.getName()
          + "] label must be a RssLabel");
      return;
    } else if ((fieldUnit != null) && !(fieldUnit instanceof RssLabel)) {
      WidgetFactory.log.fatal("The component [" + component.getName()
          + "] unit must be a RssLabel");
      return;
    }

    // Some specific names
    if ((fieldInfo == null) || (fieldInfo.getRow() == -1 && fieldInfo.getColumn() == -1)) {
      // Normal case
      component.setName(fieldAttribute.getFieldName());
    } else {
      // Field with a row or column index : add them to the name
      component.setName(fieldAttribute.getFieldName() + "_" + fieldInfo.getRow() + "_"
          + fieldInfo.getColumn());
    }

    // Set the help keyword and add the listener
    component.addMouseListener(new FieldHelpListener());
    if (fieldInfo != null) {
      if (fieldInfo.getHelpTag() != null) {
        component.putClientProperty("HELP_KEYWORD", fieldInfo.getHelpTag());
      }
    } else {
      WidgetFactory.log.error("No FieldInfo has been provided for the field ["
          + fieldAttribute.getFieldName() + "].");
    }

    // add the widget focus listener
    WidgetFocusListener widgetFocusLis = new WidgetFocusListener();
    if (component instanceof RssWidgetListener) {
      ((RssWidgetListener) component).addRssWidgetListener(widgetFocusLis);
    }
    component.addMouseListener(widgetFocusLis);
  }

  /**
   * Returns the "up" icon.
   * 
   * @return the icon, or <code>null</code> if it cannot be found.
   */
  protected ImageIcon getUpIcon() {
    return this.getIcon("/images/up.png");
  }

  /**
   * Returns the "down" icon.
   * 
   * @return the icon, or <code>null</code> if it cannot be found.
   */
  protected ImageIcon getDownIcon() {
    return this.getIcon("/images/down.png");
  }

  /**
   * Returns the "add" icon.
   * 
   * @return the icon, or <code>null</code> if it cannot be found.
   */
  protected ImageIcon getAddIcon() {
    return this.getIcon("/images/add.png");
  }

  /**
   * Returns the "delete" icon.
   * 
   * @return the icon, or <code>null</code> if it cannot be found.
   */
  protected ImageIcon getDeleteIcon() {
    return this.getIcon("/images/delete.png");
  }

  /**
   * Returns the "previous" icon.
   * 
   * @return the icon, or <code>null</code> if it cannot be found.
   */
  protected ImageIcon getPreviousIcon() {
    return this.getIcon("/images/prev.png");
  }

  /**
   * Returns the "next" icon.
   * 
   * @return the icon, or <code>null</code> if it cannot be found.
   */
  protected ImageIcon getNextIcon() {
    return this.getIcon("/images/next.png");
  }

  /**
   * Loads an icon from the class path.
   * 
   * @param icon
   *          the resource path of the icon.
   * @return the icon, or <code>null</code> if it cannot be found.
   */
  private ImageIcon getIcon(String icon) {
    ImageIcon imageIcon;

    URL url = RssToolBar.class.getResource(icon);
    if (url != null) {
      imageIcon = new ImageIcon(url);
    } else {
      imageIcon = null;
      WidgetFactory.log.error("Unable to find the icon [" + icon + "].");
    }

    return imageIcon;
  }
}
