package rss.gui.widget;

import rss.controller.FormActionCode;
import rss.controller.RssActionEventController;
import rss.metadatainfo.ButtonActionInfo;

/**
 * RssFormActionButton is the button to go with a Rss form.
 * 
 */
public class RssFormActionButton extends RssButton {

	public RssFormActionButton(
		ButtonActionInfo info,
		FormActionCode actionCode) {
		this(info, actionCode, new RssActionEventController());
	}

	public RssFormActionButton(
		ButtonActionInfo buttonActionInfo,
		FormActionCode actionCode,
		RssActionEventController controller) {
		super(buttonActionInfo.getActionLabel());
		setName(buttonActionInfo.getActionName());
		setEnabled(buttonActionInfo.isActionEnabled());
		setVisible(buttonActionInfo.isButtonVisible());

		addActionListener(controller);

		//We put the FormActionInfo in the client property
		//to be used by the listener
		putClientProperty("BUTTON_ACTION_INFO", buttonActionInfo);
		putClientProperty("FORM_ACTION_CODE", actionCode);
	}

}
