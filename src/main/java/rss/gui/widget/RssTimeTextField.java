/*
 * Time-of-day text field that loads its text and enabled state from the FieldInfo and reports
 * whether it is visible. Validation runs the inherited fill check first, then requires the whole
 * text to be a strict HH:mm:ss time before copying it back into the FieldInfo.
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

public class RssTimeTextField extends RssTextField {
	private final String SEPARATOR = ":";
	private final String DEFAULT_ERROR_MSG = "The field must be a valid time format [HH:MM:SS].";

	private static Logger log = Logger.getLogger(RssTimeTextField.class.getName());

	public RssTimeTextField(FieldAttribute a, FieldInfo i) {
		super(a, i);
	}

	public void updateComponent() {
		setText(getFieldInfo().getValue());
		setEnabled(getFieldInfo().isEnabled());

		if (getFieldInfo().isVisible()) {
			WidgetFocusListener.fireComponentRssVisible(this);
		} else {
			WidgetFocusListener.fireComponentRssHidden(this);
		}
	}

	@Override
	public boolean validateWidget() throws WidgetValidationException {

		// The returned value is ignored, so a failure of the inherited check only shows up as the
		// thrown exception.
		super.validateWidget();

		// check if time format is valid
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		// Non-lenient parsing rejects out-of-range parts, such as minute 61, instead of rolling
		// them over.
		sdf.setLenient(false);
		try {
			ParsePosition pos = new ParsePosition(0);
			// Both a null result and a parse that stops early count as failures; "12:30:15x" stops
			// at index 8 of 9, so trailing text is rejected.
			if (sdf.parse(getText(), pos) == null || pos.getIndex() != getText().length()) {
				throw new ParseException(getText(), pos.getIndex());
			}
		} catch (ParseException pe) {
			log.error(DEFAULT_ERROR_MSG);
			throw new WidgetValidationException(DEFAULT_ERROR_MSG);
		}

		FieldInfo info = getFieldInfo();
		if (info == null) {
			String errorMsg = "The field info is null. The changes will not be saved.";
			log.fatal(errorMsg);
			throw new WidgetValidationException(errorMsg);
		}
		// The value reaches the model only after every check has passed.
		info.setValue(getText());

		return true;
	}
}
