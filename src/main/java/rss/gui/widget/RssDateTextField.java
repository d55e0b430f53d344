/*
 * A text field bound to a FieldInfo that accepts only month/day/year dates. updateComponent copies
 * the stored value, the enabled flag and the visibility into the widget. validateWidget first runs
 * the parent's checks, then parses the text strictly, and stores the text in the FieldInfo only if
 * the whole text parsed.
 */
package rss.gui.widget;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.WidgetValidationException;

public class RssDateTextField extends RssTextField {

	private final String ERROR_MSG = "The field must be a valid date format [MM/DD/YYYY].";
    private static Logger log = Logger.getLogger(RssDateTextField.class.getName());

	public RssDateTextField(FieldAttribute attribute, FieldInfo info) {
		super(attribute, info);
	}
	
	/* (non-Javadoc)
	 * @see rss.gui.main.RssWidget#updateComponent()
	 */
	public void updateComponent() {
		setText(getFieldInfo().getValue());
		setEnabled(getFieldInfo().isEnabled());
		if (getFieldInfo().isVisible()) {
			WidgetFocusListener.fireComponentRssVisible(this);
		} else {
			WidgetFocusListener.fireComponentRssHidden(this);
		}
	}

	public boolean validateWidget() throws WidgetValidationException {
		// If the parent's validation throws, the exception passes straight out and the date check
		// never runs.
		super.validateWidget();
		SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
		// With lenient parsing off, "13/01/2020" is rejected instead of rolling over into January
		// of the next year.
		formatter.setLenient(false); 
		try {
			ParsePosition pos = new ParsePosition(0);
			// parse with a ParsePosition returns null instead of throwing. The index check also
			// rejects trailing text: for "01/02/2020x" parsing stops at index 10, the length is
			// 11, and so the text fails.
			if (formatter.parse(getText(), pos) == null || pos.getIndex() != getText().length()) {
				throw new ParseException(getText(), pos.getIndex());
			}
		} catch (ParseException e) {
			log.error(ERROR_MSG);
			throw new WidgetValidationException(ERROR_MSG);	
		} 
		
		FieldInfo fieldInfo = getFieldInfo();
		if (fieldInfo == null) {
			String msg = "The field info is null. The changes will not be saved.";
			log.fatal(msg);
			throw new WidgetValidationException(msg);
		}
        fieldInfo.setValue(getText());
		
		return true;
	}
	
}
