package rss.gui.widget;

import javax.swing.plaf.basic.BasicComboBoxUI;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.EventListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.widget.evt.RssComboBoxWidgetListener;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.rssexceptions.WidgetValidationException;

/**
  * <P>A Rss combobox.</P>
  *
  */
public class RssComboBox extends JComboBox implements RssWidgetListener, RssValidate
{
	private static Logger log = Logger.getLogger(RssComboBox.class.getName());

	private EventListenerList rssWidgetListener = new EventListenerList();
	private FieldAttribute attribute;
	private FieldInfo m_fieldInfo;

	private WidgetFocusListener focusListener;
	private boolean m_shouldShowPopup = false;
    private Object previousSelectedItem = null;
	
	//If true, it is currently processing a Key Event
	private static boolean m_keyEventProcessing = false;

	public RssComboBox(FieldAttribute attribute, FieldInfo fieldInfo) {
		super();
		setKeySelectionManager(createDefaultKeySelectionManager());
		this.attribute = attribute;
		m_fieldInfo = fieldInfo;
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		setModel(model);
		if (getUI() instanceof BasicComboBoxUI) {
			// Only a Basic-derived UI is replaced; other look-and-feel UIs are kept.
			setUI(new RssComboUI(this)); 
		} 
		focusListener = new WidgetFocusListener();
		this.addFocusListener(focusListener);
		this.addKeyListener(focusListener);
		this.addRssWidgetListener(new RssComboBoxWidgetListener(this));
		//The popup may be shown once the combo has gained the focus
		this.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				// The flag is set after the pending focus events are handled. The Thread is only
				// used as a Runnable and is never started.
				SwingUtilities.invokeLater(new Thread() {
					public void run() {
						setShowPopup(true);
					}
				});
			}
            public void focusLost(FocusEvent e) {
            }
		});
	}
			
	public void processKeyEvent(KeyEvent e) {
		// The flag is static, so while any combo is handling a key event, nested key events on
		// every combo are dropped.
		if (!m_keyEventProcessing) {
			m_keyEventProcessing = true;
			try {
				// super runs first so the selection has already moved. With the popup closed, a
				// plain arrow commits the new item at once, so it is verified right away.
				super.processKeyEvent(e);
				switch (e.getKeyCode()) {
				case KeyEvent.VK_UP:
					if (e.isAltDown()) {
						hidePopup();
					} else {
						if (!isPopupVisible()) {
							verifyNewValueOnTheFly();
						}	
					}
					break;
				case KeyEvent.VK_DOWN:
					if (e.isAltDown()) {
						showPopup();
					} else {
						if (!isPopupVisible()) {
							verifyNewValueOnTheFly();
						}
					}
					break;
				}
			} finally {
				// Reset in finally so an exception does not block all later key events.
				m_keyEventProcessing = false;
			}
		}
	}

	/* (non-Javadoc)
	 * @see rss.gui.widget.RssWidgetListener#addRssWidgetListener(java.util.EventListener)
	 */
	public void addRssWidgetListener(EventListener listener) {
		this.rssWidgetListener.add(EventListener.class, listener);
	}

	/**
	 * m_shouldShowPopup.
	 * 
	 * @return boolean
	 */
	public boolean shouldShowPopup () {
		return m_shouldShowPopup;
	}

	/**
	 * setShowPopup.
	 * 
	 * @param b boolean
	 */
	public void setShowPopup(boolean b) {
		m_shouldShowPopup = b;
	}

	public void clearShouldShowPopup() {
		m_shouldShowPopup = false;
	}

	/* (non-Javadoc)
	 * @see rss.gui.widget.RssWidgetListener#getRssListenerList()
	 */
	public EventListenerList getRssListenerList() {
		return this.rssWidgetListener;
	}

	public FieldInfo getFieldInfo() {
		return m_fieldInfo;
	}

	public FieldAttribute getFieldAttribute() {
		return this.attribute;
	}
    
    public void setFieldInfo(FieldInfo info) {
        this.m_fieldInfo = info;
    }

	/* (non-Javadoc)
	 * @see rss.gui.main.RssWidget#updateComponent()
	 */
	public void updateComponent() {
        setEnabled(m_fieldInfo.isEnabled());
        
        // Only the first trimmed, case-insensitive match counts. For example, value " witness"
        // selects "Witness" even if "WITNESS" comes later.
        int selectedItem = -1;
		DefaultComboBoxModel model = (DefaultComboBoxModel)getModel();

		model.removeAllElements();
		if (m_fieldInfo.getClist() != null) {
			for (int i=0; i < m_fieldInfo.getClist().length; i++) {
				String s = m_fieldInfo.getClist()[i];
				model.addElement(s);
				if (selectedItem == -1) {
					if (m_fieldInfo.getValue() != null && s.trim().equalsIgnoreCase(m_fieldInfo.getValue().trim())) {
						//We found the selected item.
						selectedItem = i;
					}
				}
			}

			if (selectedItem > -1) {
				// This goes to the model directly, so the overridden setSelectedItem is skipped
				// and previousSelectedItem is not updated.
				model.setSelectedItem(m_fieldInfo.getClist()[selectedItem]);
				// We now have to set the good value for the field info.
				// Which means, that in some cases (where the field info was lowercase and the clist value 
				// was uppercase it will set the good one (uppercase) in the field info.
				// (Eg.  Key is Witness, but since it was saved with a lowercase witness in the meta data,
				// then the field info was saved with the ID, and thus has a lowercase witness inside, when
				// we update it, we need to make it uppercase
				m_fieldInfo.setValue(getSelectedItem().toString());
			} else { 
				//We just set the value as is...  
				model.setSelectedItem(m_fieldInfo.getValue());
			}

		} else { 
			//It should not go here...
			model.setSelectedItem(m_fieldInfo.getValue());
			log.error("CList is empty in a combo box");
		}

		if (m_fieldInfo.isVisible()) {
			WidgetFocusListener.fireComponentRssVisible(this);
		}
		else {
			WidgetFocusListener.fireComponentRssHidden(this);
		}		
	}

	public boolean validateWidget() throws WidgetValidationException {
		// An empty selection passes without touching the field info, even when m_fieldInfo is
		// null.
		if (getSelectedItem() == null)  {
            return true;
        } else {
    		if (m_fieldInfo == null) {
                final String ERROR_MSG = "The field m_fieldInfo is null. The changes will not be saved.";
    			log.fatal(ERROR_MSG);
                throw new WidgetValidationException(ERROR_MSG);
    		}
    
    		m_fieldInfo.setValue(getSelectedItem().toString());
    
    		return true;
        }
	}
	
	
    
    public Dimension getPreferredSize() {
       Dimension d = new Dimension();
       // Each dimension takes the larger of the UI's and the superclass's preferred size.
       d.width = Math.max(ui.getPreferredSize(this).width, super.getPreferredSize().width);
       d.height = Math.max(ui.getPreferredSize(this).height, super.getPreferredSize().height);
       return d;
    }
	
	public void checkValueChanged() {
		// Verifies only when the shown item differs from the stored value, compared by exact
		// string.
		if (getSelectedItem() != null && !getSelectedItem().toString().equals(m_fieldInfo.getValue())) {
			verifyNewValueOnTheFly();
		}
	}
	
	private void verifyNewValueOnTheFly() {
		// On a failed check, go back to the last stored item, write it back to the field info, and
		// allow the popup again. The result of the second verify is ignored. If no previous item
		// was recorded, the selection becomes null and the field info is left as is.
		if (!focusListener.verify(this, this)) {
			this.setSelectedItem(previousSelectedItem);
			Object obj = getSelectedItem();
			if (m_fieldInfo != null && obj != null) {
				m_fieldInfo.setValue(obj.toString());
			}
			setShowPopup(true);
			focusListener.verify(this, this);
		}			
	}

	public void setSelectedItem(Object anObject) {
		// The current item is remembered only while it equals the stored value. This makes
		// previousSelectedItem the last committed value, not just the last item shown. m_fieldInfo
		// must not be null here.
		if (m_fieldInfo.getValue() != null && m_fieldInfo.getValue().equals(getSelectedItem())) {
			previousSelectedItem = getSelectedItem();
		}
		super.setSelectedItem(anObject);
	}

	/**
	 * Paints the combo box.<br>
	 * 1.  If the visible propertie is true, it paints it as normal.<br>
	 * 2.  If the visible propertie is false, it fills the whole component's area with the parent's background color.
	 * @param g Graphics
	 */
	protected void paintComponent(Graphics g) {
		if (m_fieldInfo == null) {
			log.fatal("FieldInfo is null, default paint of the Combo.");
			super.paintComponent(g);
		} else if (m_fieldInfo.isVisible()) {
			super.paintComponent(g);
		} else {
			// We just paint a colored background.
			g.setColor(getParent().getBackground());
			g.fillRect(0,0,getWidth(),getHeight());
		}
	}

	/**
	 * Paints the combo box's border.<br>
	 * 1.  If the visible propertie is true, it paints it as normal.<br>
	 * 2.  If the visible propertie is false, it won't paint it at all.
	 * @param g Graphics
	 */
	protected void paintBorder(Graphics g) {
		if (m_fieldInfo == null) {
			log.fatal("FieldInfo is null, default paint of the Combo's border.");
			super.paintBorder(g);
		} else if (m_fieldInfo.isVisible()) {
			super.paintBorder(g);
		} else {
			// We don't paint the border at all.
		}
	}

	/**
	 * Paints the combo box's sub components.<br>
	 * 1.  If the visible propertie is true, it paints it as normal.<br>
	 * 2.  If the visible propertie is false, it won't paint it at all.
	 * @param g Graphics
	 */
	protected void paintChildren(Graphics g) {
		if (m_fieldInfo == null) {
			log.fatal("FieldInfo is null, default paint of the Combo's children.");
			super.paintChildren(g);
		} else if (m_fieldInfo.isVisible()) {
			super.paintChildren(g);
		} else {
			// We don't paint the children at all.
		}
	}
}
