package rss.gui.widget;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.gui.widget.evt.RssWidgetVisibilityListener;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;

/**
 * This class represents a standard edit group of rss, it extend JPanel and define a border with title.
 * It also listens to its child components and hides itself when none of them is visible.
 */
public class RssGroupPanel extends JPanel implements RssValidate, RssWidgetVisibilityListener, RssWidgetListener, ContainerListener {

	private static Logger log = Logger.getLogger(RssGroupPanel.class.getName());

	//Group title
	private String m_title;

	//Group title border, its title is updated on every group update
	private TitledBorder m_titledBorder;

	//List of components that are visible, if empty the group will be hidden 
	private Vector m_visibleComponents;

	private EventListenerList m_rssWidgetListener = new EventListenerList();
	
	private FieldInfo fieldInfo;

	private FieldAttribute attribute;

	/*
	 * This method construct an RssGroupPanel with a title.
	 */
	public RssGroupPanel(String title) {
		this(title, null, null);
	}

	/*
	 * Constructor, this method construct an Rss group panel 
	 * with a title and it set the group's FieldInfo. 
	 */
	public RssGroupPanel(String title, FieldAttribute attribute, FieldInfo info) {

		//Save the global group title
		m_title = title;

		//Create the group visible components cache
		m_visibleComponents = new Vector();

		//Create the group border 
		m_titledBorder = BorderFactory.createTitledBorder(m_title);

		fieldInfo = info;

		this.attribute = attribute;
		
		setName(m_title + "_group");

		setBorder(m_titledBorder);

		//Add the container listener to catch added components
		addContainerListener(this);
	}

	/**
	 * This method add a listener on the group.
	 * @param listener The listener that is going to be added.
	 */
	public void addRssWidgetListener(EventListener listener) {
		m_rssWidgetListener.add(EventListener.class, listener);
	}

	/**
	 * This method allow to retrieve the listener list.
	 * @return The currently attached list of listener.
	 */
	public EventListenerList getRssListenerList() {
		return m_rssWidgetListener;
	}

	/**
	 * This method needs to be called when a component is be rss hidden.
	 * It will set the that component's visibility to false and repaint
	 * the group.
	 * @param component The component that is being set to hidden.
	 */
	public void widgetIsRssHidden(JComponent component) {
		if (m_visibleComponents.indexOf(component) != -1) {
			m_visibleComponents.remove(component);
		}
		if (m_visibleComponents.size() == 0) {
			repaint();
			WidgetFocusListener.fireComponentRssHidden(this);
		}
	}

	/**
	 * This method needs to be called when a component is be rss visible.
	 * It will set the that component's visibility to true and repaint
	 * the group.
	 * @param component The component that is being set to visible.
	 */
	public void widgetIsRssVisible(JComponent component) {
		if (m_visibleComponents.indexOf(component) == -1) {
			m_visibleComponents.add(component);
		}
		if (m_visibleComponents.size() > 0) {
			repaint();
			WidgetFocusListener.fireComponentRssVisible(this);
		}
	}

	/**
	 * Registers the group as listener on an rss widget, unless a group already listens to it,
	 * and marks the widget as visible.
	 */
	private void addRssComponent(JComponent component) {
		if (component instanceof RssWidgetListener) {
			//Cast the component in an rssWidgetListener
			RssWidgetListener list = (RssWidgetListener) component;

			//Recover the event listener associated with the component
			EventListenerList list_events = list.getRssListenerList();

			//Set a flag to know when we found that group 
			boolean found = false;

			//Check if a group is already listening to this rss widget
			if (list_events != null) {
				for (int j = 0; (j < list_events.getListenerList().length) && !found; j++) {

					if (list_events.getListenerList()[j] instanceof RssGroupPanel) {
						found = true;
					}
				}
			}

			//If we didn't found the group - that means we are the main group-, 
			//we add ourselves as listener on the component's event
			if (!found) {
				list.addRssWidgetListener(this);
			}

			//Set the component's initial visibility
			if (m_visibleComponents.indexOf(component) == -1) {
				m_visibleComponents.add(component);
			}
		}
	}

	/**
	 * This method will be triggered when a component is added to the group.
	 * Plain panels have each of their components registered, other components
	 * are registered directly.
	 */
	public void componentAdded(ContainerEvent event) {
		if (event.getChild() != null) {
			if (event.getChild() instanceof JPanel && !(event.getChild() instanceof RssTable) && !(event.getChild() instanceof RssGroupPanel)) {
				//Cast the event's component into a panel  
				JPanel pane = (JPanel) event.getChild();

				//Add one by one it's component.
				for (int i = 0; i < pane.getComponents().length; i++) {

					if (pane.getComponents()[i] instanceof JComponent) {
						addRssComponent((JComponent) pane.getComponents()[i]);
					}
				}

			} else if (event.getChild() instanceof JComponent) {
				addRssComponent((JComponent) event.getChild());
			}
		}
	}

	/**
	 * This method is not used.
	 */
	public void componentRemoved(ContainerEvent event) {

	}

	public void add(Component component, Object constraints) {
		//Components other than labels take the extra horizontal space
		if (!(component instanceof RssLabel)) {
			((GridBagConstraints) constraints).weightx = 1;
		}
		super.add(component, constraints);
	}


	/*
	 * The next methods only paint the group while at least one of its components is visible.
	 */

	protected void paintComponent(Graphics g) {
		if (m_visibleComponents == null) {
			log.fatal("visible components cache is null, default paint of the group.");
			super.paintComponent(g);
		} else if (m_visibleComponents.size() > 0) {
			super.paintComponent(g);
		} else {
			//If no component are visible we set the pen to background color.
			g.setColor(getParent().getBackground());	
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	protected void paintBorder(Graphics g) {
		if (m_visibleComponents == null) {
			log.fatal("visible components cache is null, default paint of the group's border.");
			super.paintComponent(g);
		} else if (m_visibleComponents.size() > 0) {
			super.paintBorder(g);
		}
	}

	protected void paintChildren(Graphics g) {
		if (m_visibleComponents == null) {
			log.fatal("visible components cache is null, default paint of the group's children.");
			super.paintComponent(g);
		} else if (m_visibleComponents.size() > 0) {
			super.paintChildren(g);
		}
	}

	public boolean validateWidget() {
		//Always return true. A group has no real content so it does not need to be validated.
		return true;
	}

	public void updateComponent() {
		m_titledBorder.setTitle(m_title + fieldInfo.getValue());
	}

	public void setFieldInfo(FieldInfo info) {
		fieldInfo = info;
	}

	public FieldAttribute getFieldAttribute() {
		return attribute;
	}

	public FieldInfo getFieldInfo() {
		return fieldInfo;
	}
}
