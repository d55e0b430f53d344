package rss.gui.widget;

import java.awt.Graphics;

import javax.swing.JLabel;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.metadatainfo.FieldInfo;

/**
 * This class represent a standard database link label.
 */
public class RssLabel extends JLabel {
	private static Logger log = Logger.getLogger(RssLabel.class.getName());

	private FieldInfo info;

	private boolean isLabel = false;
	
	private boolean isUnit = false;
	
	private boolean isAlwaysEnabled = false;
	
	public RssLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}
	
	/**
	 * Convenience constructor to create an always enabled label, even if the fieldinfo disallow it to be.
	 */
	public RssLabel(String text, boolean isAlwaysEnabled) {
		super(text);
		this.isAlwaysEnabled = isAlwaysEnabled; 
	}
	
	/**
	 * This method allow to tell the label that it is a label.
	 */
    public void setIsLabel(boolean isLabel){
        this.isLabel = isLabel;
    }
    
	/**
     * This method allow to tell the label that it is a unit.
     */
    public void setIsUnit(boolean isUnit){
        this.isUnit = isUnit;
    }
	
	public FieldInfo getFieldInfo() {
		return info;
	}
	
	public void setFieldInfo(FieldInfo info) {
		this.info = info;
	}
	
	public void updateComponent() {
		if(isUnit && isLabel){
		    log.error("The label ["+getName()+"] can't be both a label and a unit, it's text will not be updated");
		}else if(!isUnit && !isLabel){
		    log.error("The label ["+getName()+"] is neither a label or a unit, it's text will not be updated");
		}
        
		
	    if(isUnit){
	        setText(getFieldInfo().getUnit());
	    }else if(isLabel){
	        setText(getFieldInfo().getLabel());
	    }
	    
		if(isAlwaysEnabled){
		    setEnabled(true);
		}else{
		    setEnabled(getFieldInfo().isEnabled() && getFieldInfo().isVisible());
		}
		
		if(info.isVisible()){
		    WidgetFocusListener.fireComponentRssVisible(this);
		}else{
		    WidgetFocusListener.fireComponentRssHidden(this);
		    
		}
	}
	
	protected void paintComponent(Graphics g) {
		FieldInfo info = getFieldInfo();

		if (info == null) {
			log.debug("FieldInfo is null, default paint of the label ("+getText()+")");
			super.paintComponent(g);
		} else if (info.isVisible()) {
			super.paintComponent(g);
		} else {
			// If the label is not visible we set the pen to background color.
			g.setColor(getParent().getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	protected void paintBorder(Graphics g) {
		FieldInfo info = getFieldInfo();

		if (info == null) {
			log.debug("FieldInfo is null, default paint of the label's border.");
			super.paintBorder(g);
		} else if (info.isVisible()) {
			super.paintBorder(g);
		}
	}
}
