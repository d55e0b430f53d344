package rss.gui.widget;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.EventListener;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.shell.RssMain;
import rss.gui.widget.evt.RssTextFieldWidgetListener;
import rss.gui.widget.fieldValidation.VVMaskDocument;
import rss.gui.widget.fieldValidation.VVMaskFormatter;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.WidgetValidationException;

/**
 * Base class of the text fields. A validate method is provided, to allow the
 * field to be validated. The FieldAttribute and the FieldInfo share the
 * informations that a TextField needs. If the FieldAttribute has a picture, a
 * mask document is used. Should be extended.
 */
public abstract class RssTextField extends JFormattedTextField implements
		RssWidgetListener, RssValidate {

	private static Logger log = Logger.getLogger(RssTextField.class.getName());

	private EventListenerList rssWidgetListener = new EventListenerList();

	private FieldAttribute attribute;

	private FieldInfo info;

	private WidgetFocusListener focusListener;
	
    private Color m_disabledColor;
    

	/**
	 * Constructeur.
	 * 
	 * @param a
	 * @param i
	 */
	public RssTextField(FieldAttribute a, FieldInfo i) {
		attribute = a;
		info = i;
		
        focusListener = new WidgetFocusListener();
		addFocusListener(focusListener);
		addKeyListener(focusListener); // Needed for Tab
		addRssWidgetListener(new RssTextFieldWidgetListener());
		setMaskFormatter(attribute);
	    
	    JLabel cLabel = new JLabel();
	    cLabel.setEnabled(false);
	    
	    m_disabledColor = cLabel.getBackground();
	}

	    /* getBackground
	     * 
	     * Use the background color of a disabled JLabel when
	     * the text field is disabled.
	     * 
	     */
	    @Override
	    public Color getBackground() {
	        if (isEnabled()) {
	            return super.getBackground();
	        } else
	            return m_disabledColor;
	    } //end getBackground

		/**
	 * Sets the mask formatter according to the picture received in the
	 * FieldAttribute. If the FieldAttribute has a picture, a mask document is
	 * created and the number of columns is set to the field length. If the
	 * picture is null, no mask is used.
	 * 
	 * @param a
	 */
private void setMaskFormatter(FieldAttribute a) {
        if (a == null) {
            log
                    .error("The Field Attribute is null and no mask formatter will be used.");
        } else if (a.getFieldPicture() == null) {
            log.info("The provided Mask Formatter for field ["
                    + a.getFieldName() + "] is null. No Mask Formatter will be used.");
        } else {
            try {
                VVMaskFormatter vvmf = new VVMaskFormatter(a.getFieldPicture());
                VVMaskDocument vvmd = new VVMaskDocument(vvmf, this);
                setDocument(vvmd);
                        } catch (ParseException e) {
                            log.error(
                                    "The provided Mask Formatter ["
                                            + a.getFieldPicture()
                                            + "] is not valid. No Mask Formatter will be used.", e);
                        }
            
            this.setColumns(a.getLength());
        }
    }

	public void addRssWidgetListener(EventListener l) {
		rssWidgetListener.add(EventListener.class, l);
	}

	public EventListenerList getRssListenerList() {
		return rssWidgetListener;
	}

    public FieldInfo getFieldInfo() {
        return info;
    }

    public void setFieldInfo(FieldInfo newInfo) {
        info = newInfo;
    }

    /**
	 * @return Returns the attribute.
	 */
	public FieldAttribute getFieldAttribute() {
		return attribute;
	}

	/**
	 * A protected field only lets the tab key through; any other typed key
	 * shows an error message.
	 */
    @Override
    public void processKeyEvent(KeyEvent evt) {
        if (!info.isProtected()) {
            super.processKeyEvent(evt);
        } else { // info.isProtected() == true
            if (evt.getKeyChar() == KeyEvent.VK_TAB) {

                super.processKeyEvent(evt);
            } else if (evt.getID() == KeyEvent.KEY_TYPED) {
                // display the error message
                JOptionPane.showMessageDialog(RssMain.getInstance(),
                        "This Is A Non-Editable Field", "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        }

    } //processKeyEvent

    /**
	 * Paint the RSSTextField component. If the FieldInfo is null, default
	 * paint. If the info is visible (true), the rrstextField has mandatory
	 * to be painted(super.paintComponent(g)). If the info is set to hidden
	 * (false), the cell is erased and replaced with the parent background color.
	 * 
	 */
	@Override
	protected void paintComponent(Graphics g) {
		FieldInfo info = getFieldInfo();
		if (info == null) {
			// No fieldInfo, use default paint
			log.fatal("FieldInfo is null, default paint of the text field.");
			super.paintComponent(g);
		} else if (info.isVisible()) {
			// the text field is visible, the component has to be painted
			super.paintComponent(g);
		} else {
			// the panel is hidden, paint the background color
			g.setColor(getParent().getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	/**
	 * Paint the border of a text field. If the info is null or if the info is
	 * set to visible, the border has mandatory to be painted. The super.paintBorder
	 * is called. If the info is set to hidden, the border is not painted.
	 */
	@Override
	protected void paintBorder(Graphics g) {
		FieldInfo info = getFieldInfo();
		if (info == null) {
			// No fieldInfo, use default paint
			log
					.fatal("FieldInfo is null, default paint of the text field's border.");
			super.paintBorder(g);
		} else if (info.isVisible()) {
			// the text field is visible, the border has to be painted
			super.paintBorder(g);
		}
	}	

	/**
	 * If the FieldAttribute is fillable, the text must contain no blank space
	 * and, when not empty, must be as long as the field picture.
	 * 
	 * @throws WidgetValidationException
     * @return   TRUE if valid.
     */
    public boolean validateWidget() throws WidgetValidationException {
        
        // invalid if the field is fillable and not entirely filled
        if (attribute.isFillable()) {
            int length = getText().length();
            if ((getText().indexOf(' ') > -1)
            		|| (length > 0 && (!(length == this.attribute.getFieldPicture()
                    .length())))) {
                String errorMsg = "Value must be "
                        + this.attribute.getFieldPicture().length()
                        + " characters long";
                log.error(errorMsg + "Field must be filled");
                throw new WidgetValidationException(errorMsg);
            } 
        }
    
        return true;
    }
    
	/**
	 * The text is trimmed before being set in the text field.
	 */
	@Override
	public void setText(String s) {
		super.setText(s.trim());
	}
}
