package rss.gui.widget;

import javax.swing.text.Document;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.widget.fieldValidation.VVMaskDocument;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.WidgetValidationException;

/**
 * RssNumberTextField is a custom component which replicates the functionality
 * of an RpgIV database field which contains a number.
 * There are special rules for checking the values when they are validated:
 * embedded blanks, multiple signs and exponential notation are rejected, and
 * the value is range checked if the field attribute asks for it.
 * <br>
 */
public class RssNumberTextField extends RssTextField
{
    private static Logger log = Logger.getLogger(RssNumberTextField.class.getName());

/**
 * Class constructor that takes the field attribute and field info which are used to
 * populate this instance.
 * <br>
 * @param attribute rss.metadatainfo.FieldAttribute object which contain various field
 * level attributes.
 * @param info rss.metadatainfo.FieldInfo object which contains both information
 * about the field and values of the fields.
 */
public RssNumberTextField(FieldAttribute attribute, FieldInfo info) {
	super(attribute, info);
}
/**
 * Make this component reflect its internal values.
 */
public void updateComponent()
{
    // get the document object used by the super class
    Document document = getDocument();

    if (document instanceof VVMaskDocument)
    {
        // specify that this document is not being used for editing for now.
        ((VVMaskDocument)document).setCurrentlyEditing(false);
    }

    // set the text of this object.
    setText(getFieldInfo().getValue());

    if (document instanceof VVMaskDocument) 
    {
        // specify that this document will be used for editing.
        ((VVMaskDocument)document).setCurrentlyEditing(true);
    }

    // enable or disable the component according to the field info.
    setEnabled(getFieldInfo().isEnabled());

    // fire the field's events, if any
    if (getFieldInfo().isVisible())
    {
        WidgetFocusListener.fireComponentRssVisible(this);
	} 
	else 
	{
		WidgetFocusListener.fireComponentRssHidden(this);
	}
}
/**
 * Validate the component, if it doesn't validate, throw an exception to tell 
 * the object that called this that the data entered didn't pass the validation criteria.
 * This method will also copy the values of the Swing object to the internal value mechanisms.
 * <br>
 * @return boolean value that tells whether or not the validation passed.  Failures
 * are reported by the exception, so this always returns true.
 * @exception rss.rssexceptions.WidgetValidationException if there was a validation error in this object.
 */
public boolean validateWidget() throws WidgetValidationException
{
	super.validateWidget();
	
    FieldInfo fieldInfo = getFieldInfo();

    if (fieldInfo == null)
    {
        String message = "The field m_fieldInfo is null. The changes will not be saved.";

        log.fatal(message);
        throw new WidgetValidationException(message);		
    } 
    
    FieldAttribute fieldAttribute = getFieldAttribute();

    if (fieldAttribute == null)
    {
        String message = "The field attribute is null. The changes will not be saved.";
        
        log.fatal(message);
        throw new WidgetValidationException(message);		
    }
    Double formatedValue = null;    
    // a trailing decimal point gets a zero appended
    if(getText().indexOf('.')!= -1 &&  getText().indexOf('.') == (getText().trim().length()-1))
      setText(getText().trim()+"0");
    String currentText = getText();
    
    try
    {
       if (numOccurence(currentText.trim(), ' ')>0)
        {
            String message = new String("Embedded Blanks Not Permitted");
            log.error(message + " found in [" + currentText + "]");
            throw new WidgetValidationException(message);
        }
       if(numOccurence(currentText, '-')>1 || numOccurence(currentText, '+')>1)
        {
            String message = new String("Multiple Signs Not Permitted");
            log.error(message + " found in [" + currentText + "]");
            throw new WidgetValidationException(message);
        }
       if (numOccurence(currentText, 'E')>0 || numOccurence(currentText, 'e')>0 )
        {
            String	message = new String("Exponential Notation Not Allowed");
            log.error(message + " found in [" + currentText + "]");
            throw new WidgetValidationException(message);
        }            
		formatedValue = new Double(currentText);
    }
    catch (java.lang.NumberFormatException e)
    {
        String message = new String("Value \"" + getText() + "\" is not a valid number.");

        log.error(message);
        throw new WidgetValidationException(message);
    }
    
    if ((fieldAttribute.isRangeCheckingUsed() == true) && formatedValue != null && 
    		(int)(formatedValue * new Double(Math.pow(10, fieldAttribute.getNumberOfDecimals()))) > fieldInfo.getMaxValue())
    {
    	double newMaxValue =  fieldInfo.getMaxValue() / new Double(Math.pow(10, fieldAttribute.getNumberOfDecimals()));
    	
        String message;
        if(fieldAttribute.getNumberOfDecimals()>0)
        	message = "Field Value Is Out Of Range. Maximum Value: " + newMaxValue + ".";
        else
        	message = "Field Value Is Out Of Range. Maximum Value: " + (int)(newMaxValue) + ".";

        log.error(message);
        throw new WidgetValidationException(message);
    }

    if ((fieldAttribute.isRangeCheckingUsed() == true) && formatedValue != null && 
    		(int)(formatedValue * new Double(Math.pow(10, fieldAttribute.getNumberOfDecimals()))) < fieldInfo.getMinValue())
    {
        String message = "Field Value Is Out Of Range. Minimum Value: " + fieldInfo.getMinValue() + ".";

        log.error(message);
        throw new WidgetValidationException(message);
    }
    fieldInfo.setValue(getText());
    return true; // no exception.
}
private int numOccurence(String str, char cr)
{
	int count = 0;
	int Idx = str.indexOf(cr);
	while (Idx != -1)
	{
		count++;
		Idx = str.indexOf(cr,Idx+1);
	}
	return count;
}
}
