/*
 * Shows a field's value as label text, and either paints normally or blanks itself according to
 * the visibility flag of its FieldInfo. The constructor fills its own listener list with an
 * RssLabelWidgetListener. updateComponent copies the value into the text and reports visibility to
 * WidgetFocusListener. The paint methods fall back to default drawing when no info is set, and
 * validation always succeeds.
 */
package rss.gui.widget;

import java.awt.Graphics;
import java.util.EventListener;

import javax.swing.JLabel;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.widget.evt.RssLabelWidgetListener;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;

/**
 * This class represents a standard database field, it serves almost as a JLabel
 * but also implements the listener needed for the rss code.
 */
public class RssLabelField extends JLabel implements RssValidate, RssWidgetListener {

	private static Logger log = Logger.getLogger(RssLabelField.class.getName());

	private EventListenerList rssWidgetListener;

	private FieldAttribute attribute;

	private FieldInfo info;

	/**
	 * Default Constructor, this constructor take all necessary parameters to work
	 * correctly.
	 */
	public RssLabelField(String text, FieldAttribute attribute, FieldInfo info) {
		super(text);
		// The list must exist before the addRssWidgetListener call below, because that method
		// writes straight into it.
		rssWidgetListener = new EventListenerList();

		this.attribute = attribute;
		this.info = info;

		// This listener is not an RssGroupPanel, so a group that later receives this label still
		// registers itself alongside it.
		addRssWidgetListener(new RssLabelWidgetListener());
	}
	
	public void addRssWidgetListener(EventListener listener) {
		rssWidgetListener.add(EventListener.class, listener);
	}

	public EventListenerList getRssListenerList() {
		return rssWidgetListener;
	}

	public FieldAttribute getFieldAttribute() {
		return this.attribute;
	}

	public FieldInfo getFieldInfo() {
		return info;
	}

	public void setFieldInfo(FieldInfo info) {
		this.info = info;
	}

	/**
	 * Unlike the paint methods, this has no null check, so info must be set before it is called.
	 */
	public void updateComponent() {
		setText(info.getValue());

		if(info.isVisible()){
		    WidgetFocusListener.fireComponentRssVisible(this);
		}else{
		    WidgetFocusListener.fireComponentRssHidden(this);
		}
	}

	public boolean validateWidget() {
		if(log.isDebugEnabled()){
			log.debug("A label validation has been asked. It is always valid.");
		}
		return true;
	}

	protected void paintComponent(Graphics g) {
		FieldInfo info = getFieldInfo();

		if (info == null) {
			log.fatal("FieldInfo is null, default paint of the label field");
			super.paintComponent(g);
		} else if (info.isVisible()) {
			super.paintComponent(g);
		} else {
			// If the field is not visible we set the pen to background color.
			g.setColor(getParent().getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	protected void paintBorder(Graphics g) {
		FieldInfo info = getFieldInfo();

		if (info == null) {
			log.fatal("FieldInfo is null, default paint of the label field's border.");
			super.paintBorder(g);
		} else if (info.isVisible()) {
			super.paintBorder(g);
		}
	}
}
