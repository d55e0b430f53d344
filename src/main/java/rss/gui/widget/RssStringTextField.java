package rss.gui.widget;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.WidgetValidationException;

/**
 * RssStringTextField is a custom component which creates the
 * tool for editing data stored in an RpgIV database.
 * <br>
 */
public class RssStringTextField extends RssTextField {
    private static Logger log = Logger.getLogger(RssStringTextField.class.getName());

/**
 * Class constructor that takes the field attribute and field info which are used to
 * populate this instance.
 * <br>
 * @param attribute rss.metadatainfo.FieldAttribute object which contain various field
 * level attributes.
 * @param info rss.metadatainfo.FieldInfo object which contains both information
 * about the field and values of the fields.
 */
public RssStringTextField(FieldAttribute attribute, FieldInfo info) {
	super(attribute, info);
}

/**
 * Make this component reflect its internal values.
 */
public void updateComponent()
{
	// The caret is read before setText replaces the text, so the user's position can be restored
	// afterwards.
	int caretPos = getCaretPosition();
	String val = getFieldInfo().getValue();
	
	// set the text of this object.
	setText(val);

	// Check to make sure the caret position wasn't too big
	try
	{
		String trimmedVal = val == null ? "" : val.trim();
		// setText trims the value, so the caret is clamped to the trimmed length: a value "ab  "
		// shows as "ab", and a saved caret of 4 becomes 2.
		if (caretPos < trimmedVal.length())
		{
			setCaretPosition(caretPos);
		}
		else
		{
			setCaretPosition(trimmedVal.length());
		}
	}
	catch(IllegalArgumentException e)
	{
		// Ignore, maybe the value in the textfield was empty.
	}
    // enable or disable the component according to the field info.
    setEnabled(getFieldInfo().isEnabled());

    // fire the field's events, if any
    if (getFieldInfo().isVisible())
    {
        // One of these events fires on every update, not only when visibility changes.
        WidgetFocusListener.fireComponentRssVisible(this);
	} 
	else 
	{
		WidgetFocusListener.fireComponentRssHidden(this);
	}
}

/**
 * Set the contents of the component.
 * A convenience method that calls the JTextField's setText(text), but trims the text first.
 * @param text String which contains the text to put into this component.
 */
public void setText(String text)
{
	super.setText(text.trim());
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

    // A missing field info fails validation instead of failing later when the value is stored.
    if (fieldInfo == null)
    {
        String message = "The field info is null. The changes will not be saved.";

        log.fatal(message);
        throw new WidgetValidationException(message);		
    } 

	// Runs only if the superclass validation did not throw. The trimmed display text is what gets
	// stored.
	fieldInfo.setValue(getText());

	return true; // no exception.
}
}
