/*
 * A Swing check box kept in step with a FieldInfo whose string value "true" or "false" sets the
 * selection when updateComponent runs, and which receives the selection back when validateWidget
 * runs. Visibility comes from the FieldInfo: updateComponent reports it through
 * WidgetFocusListener's static fire methods, and the paint overrides draw only the parent's
 * background when the field is hidden. One WidgetFocusListener instance gets both focus and key
 * events. A private listener stored in the EventListenerList logs focus changes and, when a focus
 * gain is cancelled, clears the button model's pressed state.
 */
package rss.gui.widget;

import java.awt.Graphics;
import java.util.EventListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.widget.evt.RssWidgetEventListener;
import rss.gui.widget.evt.RssWidgetFocusEvent;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.WidgetValidationException;

public class RssCheckBox extends JCheckBox implements RssWidgetListener, RssValidate {
	private static Logger log = Logger.getLogger(RssCheckBox.class
			.getName());
	/**
	 * Listeners are stored under the EventListener class key, so code reading getRssListenerList
	 * must look them up with that same key.
	 */
	private EventListenerList rssWidgetListener = new EventListenerList();
	private FieldAttribute attribute;
    private FieldInfo info;
	private WidgetFocusListener focusListener;

	public RssCheckBox(FieldAttribute attribute, FieldInfo info) {
		super();
        this.attribute = attribute;
        this.info = info;
        this.focusListener = new WidgetFocusListener();
        this.addFocusListener(focusListener);
        this.addKeyListener(focusListener);
        // Every box starts with the private default listener, so the list is never empty after
        // construction.
        addRssWidgetListener(new DefaultRssWidgetListener());
	}

	public void addRssWidgetListener(EventListener listener) {
		this.rssWidgetListener.add(EventListener.class, listener);
	}

	public EventListenerList getRssListenerList() {
		return this.rssWidgetListener;
	}

	public FieldAttribute getFieldAttribute() {
		return this.attribute;
	}

	public FieldInfo getFieldInfo() {
		return this.info;
	}
    
    public void setFieldInfo(FieldInfo info) {
        this.info = info;
    }

	/* (non-Javadoc)
	 * @see rss.gui.main.RssWidget#updateComponent()
	 */
	public void updateComponent() {
		// The label text is cleared, so only the box itself shows the field's state.
		setText("");
		setEnabled(info.isEnabled());
		// Only the exact lowercase strings change the selection. "TRUE", an empty string or null
		// are logged and leave the current state as it is; "true".equals(null) is false, so a null
		// value does not throw here.
		if ("true".equals(info.getValue()))
			setSelected(true);
		else if ("false".equals(info.getValue()))
			setSelected(false);
		else
			log.error("The value [" + info.getValue()
					+ "] is not supported for a checkbox. It will not be updated.");
		
		if (info.isVisible()) {
			WidgetFocusListener.fireComponentRssVisible(this);
		} else {
			WidgetFocusListener.fireComponentRssHidden(this);
		}
	}

	/**
	 * Always returns true when info is set, and throws when it is null, so callers cannot get
	 * false from this widget.
	 */
	public boolean validateWidget() throws WidgetValidationException {
		if (info == null) {
			String errorMsg = "The field info is null. The changes will not be saved.";
			log.fatal(errorMsg);
			throw new WidgetValidationException(errorMsg);
		}
			
		// Boolean's toString gives "true" or "false", the same strings updateComponent accepts, so
		// a save followed by an update restores the same selection.
		info.setValue(new Boolean(this.isSelected()).toString());
		
		return true;
	}
	

    protected void paintComponent(Graphics g) {
        FieldInfo info = getFieldInfo();
        // With no FieldInfo the box is logged and painted normally rather than hidden.
        if (info == null) {
            log.fatal("FieldInfo is null");
            super.paintComponent(g);
        }
        else if (info.isVisible()) {
            super.paintComponent(g);
        } else {
            // We just paint a colored background.
            g.setColor(getParent().getBackground());
            g.fillRect(0,0,getWidth(),getHeight());
        }
    }

    protected void paintBorder(Graphics g) { 
        FieldInfo info = getFieldInfo();
        if (info == null) {
            log.fatal("FieldInfo is null");
            super.paintBorder(g);
        }
        else if (info.isVisible()) {
            super.paintBorder(g);
        }
    }		

    /**
     * The gained and lost handlers only log at debug level, and the cancel handler resets the
     * model.
     */
    private class DefaultRssWidgetListener implements RssWidgetEventListener {
        public void finalFocusGainedEvent(RssWidgetFocusEvent e) {
            JComponent lostComponent = e.getLostComponent();
            JComponent gainedComponent = e.getGainedComponent();
            
            if (log.isDebugEnabled()) {
				log.debug("***************************************");
				log.debug("Final Focus gained event in RssCheckBox");
				if (lostComponent == null) {
					log.debug("There is no lost component");
				} else {
					log.debug("Lost component name : "
							+ lostComponent.getName());
				}
				log.debug("Gained component name : " + gainedComponent
						.getName());
				log.debug("Nothing to do.");
				log.debug("***************************************");
			}
            
        }
        public void finalFocusLostEvent(RssWidgetFocusEvent e) {
            JComponent lostComponent = e.getLostComponent();
            JComponent gainedComponent = e.getGainedComponent();
            
            if (log.isDebugEnabled()) {
				log.debug("*************************************");
				log.debug("Final Focus lost event in RssCheckBox");
				log.debug("Lost component name : " + lostComponent.getName());

				if (gainedComponent == null) {
					log.debug("There is no gained component");
				} else {
					log.debug("Gained component name : "	+ gainedComponent.getName());	
				}
				log.debug("Nothing to do.");
				log.debug("*************************************");
			}
               
        }
        public void cancelFocusGainedEvent(RssWidgetFocusEvent e) {
            JComponent lostComponent = e.getLostComponent();
            JComponent gainedComponent = e.getGainedComponent();
            
            if (log.isDebugEnabled()) {
				log.debug("*********************************");
				log.debug("Cancel Focus event in RssCheckBox");
				log.debug("Lost component name : " + lostComponent.getName());
				log.debug("Gained component name : " + gainedComponent.getName());
				log.debug("Making the checkbox : " + lostComponent.getName() + " \"disarmed\".");
				log.debug("*********************************");	
			}
            // Armed is cleared before pressed because a toggle model flips the selection on
            // release only while it is still armed. In this order, the cancelled focus change
            // leaves the check mark unchanged.
            getModel().setArmed(false);
            getModel().setPressed(false);
        }
    }
}
