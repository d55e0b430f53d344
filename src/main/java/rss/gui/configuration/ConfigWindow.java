package rss.gui.configuration;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.controller.WidgetFocusListener;
import rss.datahandling.DataHandler;
import rss.gui.focuspolicy.ConfigWindowFocusPolicy;
import rss.gui.focuspolicy.RssTabFocusPolicy;
import rss.gui.focuspolicy.RssTabbedPaneFocusPolicy;
import rss.gui.shell.RssToolBar;
import rss.gui.widget.RssLabel;
import rss.gui.widget.RssTab;
import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.RssValidate;
import rss.gui.widget.RssWidgetListener;
import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.ScrollableRegion;
import rss.rssexceptions.NoFormPresentException;
import rss.rssexceptions.RssCoreException;

/**
 *This class is used to implement a Form's configWindow. It is the
 * visual element of a form that will contain most of the actual information
 * gathered from or sent to the common core.
 * 
 * Any data container in a form should be an ConfigWindow child class
 * 
 */
public abstract class ConfigWindow extends JPanel implements RssWidgetListener
{
	// Layout constraints
	protected final int INSETS_TOP = 2;
	protected final int INSETS_BOTTOM = 2;
	protected final int INSETS_LEFT = 5;
	protected final int INSETS_RIGHT = 5;

	// Default Insets
	protected final Insets DEFAULT_INSETS = new Insets(INSETS_TOP,
			INSETS_LEFT, INSETS_BOTTOM, INSETS_RIGHT);

	// Logger for this class
	private static Logger log = Logger.getLogger(ConfigWindow.class.getName());

	private JComponent firstFocusableComponent;
	private Hashtable components;
	private Hashtable formActionbuttons;

	// Window focus policy management
	protected ConfigWindowFocusPolicy focusPolicy;

	// Button panel used to know witch button has been added
	// in this window
	protected JPanel buttonPanel;

	// Static icon used by buttons
	private ImageIcon m_addImageIcon;
	private ImageIcon m_deleteImageIcon;
	private ImageIcon m_previousImageIcon;
	private ImageIcon m_nextImageIcon;
	/**
	 * The listener list
	 */
	private EventListenerList rssWidgetListener = 
		new EventListenerList();	
	/**
	 * Constructor for this class
	 */

	public ConfigWindow() {
		this.setName("AbstractConfigWindow");

		// Initialize variable
		firstFocusableComponent = null;
		components = new Hashtable();
		formActionbuttons = new Hashtable();

		// Set focus
		focusPolicy = new ConfigWindowFocusPolicy();
		// Making this panel a focus cycle root and clearing both traversal key sets means the
		// focus manager no longer consumes Tab or Shift+Tab inside this window. Focus order comes
		// only from focusPolicy, which is filled by addButton and addComponent.
		setFocusCycleRoot(true);
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				Collections.EMPTY_SET);
		setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				Collections.EMPTY_SET);
		setFocusTraversalPolicy(focusPolicy);

		// Initialize command panel
		buttonPanel = new JPanel();

		// Ignore component focus snooping,
		// some TAB controller components can listen to this
		// sort of event and update the focus by themselves
		// in an unwanted manner
		// We replace the actionMap for these entries with
		// an empty one
		String actionKey = "EMPTY_ACTION_KEY";
		// Bindings in WHEN_ANCESTOR_OF_FOCUSED_COMPONENT are checked on each ancestor of the
		// focused component in turn. Ctrl+Tab pressed in any descendant that has no binding of its
		// own therefore stops here on a no-op, and containers above this window never receive it.
		KeyStroke ctrlTabKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
				KeyEvent.CTRL_MASK, false);
		getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(ctrlTabKeyStroke, actionKey);
		AbstractAction emptyAction = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

			}
		};
		getActionMap().put(actionKey, emptyAction);

		// Add default window focus listener
		addFocusListener(new WidgetFocusListener());
	}

	/**
	 * This method is used to add a listener to the RssWidgetListener's
	 * listeners list
	 * 
	 * @param l RssWidgetListener to add to the listeners list
	 */
	public void addRssWidgetListener(EventListener l) {
		// Listeners are stored under EventListener.class, so readers of getRssListenerList must
		// ask for that same class to get them back.
		rssWidgetListener.add(EventListener.class, l);
		return;
	}

	/**
	 * This method is used to return a the current RssListenerList
	 */
	public EventListenerList getRssListenerList() {
		return rssWidgetListener;
	}

	/**
	 * This method updates the field components and the form action
	 * buttons of this window after the model has changed.
	 */  
	public void modelChanged()
	{
		if (log.isDebugEnabled())
		{
			log.debug("Configwindow.modelChanged()");
		}

		// GUI component variables
		JComponent compToUpdate;
		JButton buttonToUpdate;

		// Update each component the DataHandler asks us to update
		FieldInfo fieldToUpdate = null;
		try
		{
			// Only NoFormPresentException is caught here. If it is thrown, fieldToUpdate stays
			// null, the field loop is skipped, and the button update below still runs.
			fieldToUpdate = DataHandler.getInstance().getFirstFieldChanged();
		}
		catch (NoFormPresentException e)
		{
			log.error("Unable to get the field to update. No form is present.",
					e);
		}

		// Update each field (if included in the config window)
		while (fieldToUpdate != null)
		{

			// Make sure we have a RssValidate component related to this
			// fieldInfo
			compToUpdate = (JComponent) getFieldComponent(fieldToUpdate);
			// Components added with registerLabel false are not in the components table, so they
			// always end up in the "not found" branch.
			if (compToUpdate != null)
			{
				// Update each field component
				if (compToUpdate instanceof RssValidate)
				{
					RssValidate validate = (RssValidate) compToUpdate;
					// The new FieldInfo is set first, so the label, unit and updateComponent calls
					// below all work from the updated field data.
					validate.setFieldInfo(fieldToUpdate);

					// Update the component's label, units, help tag and tooltip
					updateComponentLabel(compToUpdate, fieldToUpdate);
					updateComponentUnit(compToUpdate, fieldToUpdate);
					updateComponentHelpTag(compToUpdate, fieldToUpdate);
					updateComponentToolTip(compToUpdate, fieldToUpdate);

					// Update the field component
					validate.updateComponent();
					if (log.isDebugEnabled())
					{
						log.debug("Component ["+
								fieldToUpdate.getFieldName() +"] updated");
					}
				}
				else
				{
					log.error("The component to update is not a RssValidate.");
				}
			}
			else
			{
				log.error("Component to update ["+
						fieldToUpdate.getFieldName() +
						"] is not found in config window");
			}

			// Get the field to update
			try
			{
				fieldToUpdate = DataHandler.getInstance().getNextFieldChanged();
			}
			catch (NoFormPresentException e)
			{
				fieldToUpdate = null;
				log.error("Unable to get the next field to update. No form is present.");
			}
			catch (RssCoreException e)
			{
				fieldToUpdate = null;
				log.error("Unable to get the next field to update.", e);
			}
		}

		// Update each buttons (if included in the config window)
		Enumeration buttons = formActionbuttons.elements();
		while (buttons.hasMoreElements())
		{
			buttonToUpdate = (JButton) buttons.nextElement();

			Object obj = buttonToUpdate.getClientProperty("BUTTON_ACTION_INFO");
			if (obj != null)
			{
				// Check to make sure the property contains an ButtonActionInfo
				if (obj instanceof ButtonActionInfo)
				{
					// Cast the property into an ButtonActionInfo
					ButtonActionInfo currentInfo = (ButtonActionInfo) obj;
					ButtonActionInfo newInfo = null;

					// Iterate over all ButtonActionInfo to find the one
					// that matches this button
					ButtonActionInfo[] newInfos = DataHandler.getInstance()
					.getButtonActionInfo();
					// newInfo is reset to null on every miss, so after the loop it is non-null
					// only when an action name matched. An empty array yields null. With duplicate
					// names, the first match wins.
					for (int i = 0; i < newInfos.length; i++)
					{
						newInfo = newInfos[i];
						if (newInfo.getActionName().equals(
								currentInfo.getActionName()))
						{
							break;
						}
						else
						{
							newInfo = null;
						}
					}

					// Update the current ButtonActionInfo
					if (newInfo != null)
					{
						// The matched info replaces the old one, so the next modelChanged call
						// matches against the action name in the latest info.
						buttonToUpdate.putClientProperty("BUTTON_ACTION_INFO",
								newInfo);

						// Update the button
						buttonToUpdate.setVisible(newInfo.isButtonVisible()); 
						buttonToUpdate.setEnabled(newInfo.isActionEnabled());
						

					}
					else
					{
						log
						.error("Unable to update the button []."+
								" No new ActionInfo has been info from "+
						"the DataHandler");
					}
				}
			}
			else
			{
				log.error("Unable to update a form action button, it's action info property could not be found.");
			}
		}

	}

	/**
	 * This method is used to add a button to the Form. 
	 * 
	 * @param name String name of the button used to identify
	 *  the button in this class
	 * @param button JButton reference to the button to 
	 * add to this window
	 */
	protected void addButton(String name, JButton button)
	{
		// Add button to table
		formActionbuttons.put(name, button);
		// The button is registered for updates and focus but is not placed in buttonPanel;
		// addButtonInPanel does that. Reusing a name replaces the table entry, so the earlier
		// button is no longer updated by modelChanged, while the focus policy keeps both.
		focusPolicy.addComponent(button);
	}

	/**
	 * This method is used to add a multiple field to the
	 * ConfigWindow. The fields are laid out four per line,
	 * with the label on the left of the first line.
	 * 
	 * @param lineCount Integer[] reference to the number
	 *  of line already in the panel
	 * @param multipleTitle JLabel title of the multiple field (can be null)
	 * @param comps JComponent[] reference to the multiple field's
	 *  array of components (axis)
	 * @param startColumn int first column in the line (used
	 *  to alignment)
	 */
	protected void addMultipleFields(Integer[] lineCount,
			JLabel multipleTitle, JComponent[] comps, int startColumn)
	{
		// lineCount is a one-element in/out array. It holds the first free grid line on entry and
		// the next free line on return.
		addMultipleFields(this, lineCount, multipleTitle, comps, startColumn);
	}

	/**
	 * This method does the same work as addMultiplefields,
	 * but allows to add this multiplefield into an already
	 * existing container.
	 * 
	 * @see addMultipleFields
	 * @param container Jcomponent reference to the container
	 *  where to add the multipleField
	 */
	protected void addMultipleFields(JComponent container,
			Integer[] lineCount, JLabel multipleTitle, JComponent[] comps,
			int startColumn)
	{
		int numComps = comps.length;

		// Keep track of the end line
		int endLine = lineCount[0];

		// Set current next line and column
		int nextLineCount = endLine;
		int nextStartColumn = startColumn;

		for(int i=0; i < numComps; i++)
		{
			// Get constraints
			GridBagConstraints fieldCon = getDefaultFieldPanelConstraints(
					nextStartColumn, nextLineCount);
			// Add components in the container
			container.add(getFieldPanel(comps[i], null), fieldCon);


			// Increment next start column
			nextStartColumn += 1;

			// If we reached the 4th column, go back to the first one
			// and shift down one line
			if( nextStartColumn > startColumn+3)
			{
				nextStartColumn = startColumn;
				nextLineCount += 1;
			}
		}

		// Create constraints
		GridBagConstraints contGBL = getDefaultLabelConstraints(startColumn,
				endLine);

		// Add the label on the left of the fields
		if (multipleTitle != null)
		{
			container.add(multipleTitle, contGBL);
		}

		// Increment line number
		lineCount[0] = new Integer(nextLineCount+1);
	}

	/**
	 * This method will add a vertical spacer in the Configwindow
	 * grid GridBagLayout.
	 * 
	 * Note:
	 * 	gridheight = 0 is an important property for the spacer.
	 * 
	 * @param column the column (location in x) to add
	 *  the spacer
	 */
	protected void addVerticalSpacer(int column) {

		addVerticalSpacer(column, this);
	} // end addSpacer

	/**
	 * This method will add a vertical spacer to a container
	 * using GridBagLayout constraints.
	 * 
	 * Note:
	 * 	gridheight = 0 is an important property for the spacer.
	 * 
	 * @param x the horizontal location
	 * @param container where to add the spacer
	 */
	protected void addVerticalSpacer(int x, Container container) {

		// Local variables
		GridBagConstraints contGBL = getDefaultLabelConstraints(0, 0);
		JPanel panel = new JPanel ();

		// Initialize vertical spacer
		contGBL.gridx = x;
		contGBL.gridy = 0;
		// A gridheight of 0 equals GridBagConstraints.REMAINDER, so the spacer spans from row 0 to
		// the last row of the container.
		contGBL.gridheight = 0;
		contGBL.insets = new Insets (0, INSETS_LEFT, 0, 0);

		// Add the panel in the configuration window
		container.add(panel, contGBL);

	} // end addSpacer

	/**
	 * This method will add a horizontal spacer in the Configwindow
	 * grid GridBagLayout.
	 * 
	 * Note:
	 * 	gridwidth = 0 is an important property for the spacer.
	 * 
	 * @param line the line (location in y) to add
	 *  the spacer
	 */
	protected void addHorizontalSpacer(int line) {

		addHorizontalSpacer(line, this);
	} // end addSpacer

	/**
	 * This method will add a horizontal spacer to a container
	 * using GridBagLayout constraints.
	 * 
	 * Note:
	 * 	gridwidth = 0 is an important property for the spacer.
	 * 
	 * @param y the vertical location
	 * @param container where to add the spacer
	 */
	protected void addHorizontalSpacer(int y, Container container) {

		// Local variables
		GridBagConstraints contGBL = getDefaultLabelConstraints(0, 0);
		JPanel panel = new JPanel ();

		// Initialize horizontal spacer
		contGBL.gridx = 0;
		contGBL.gridy = y;
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the spacer spans from column 0
		// to the last column of the container.
		contGBL.gridwidth = 0;
		contGBL.insets = new Insets (5, 0, 0, 0);

		// Add the panel in the configuration window
		container.add(panel, contGBL);

	} // end addSpacer

	/**
	 * This method will be used to add the corresponding
	 * field (graphical component) to the panel.
	 * The component is registered in this window and added
	 * to the focus policy.
	 * 
	 * @param name fieldinfo's name
	 * @param field the graphical component to add
	 */
	protected void addComponent(String name, JComponent field)
	{
		addComponent(name, field, true, true);
	} // end addComponent

	/**
	 * The method will be used to add the corresponding
	 * field (graphical component) to the panel.
	 * The component is always registered in this window.
	 * 
	 * @param name the field's fieldinfo name
	 * @param field the graphical component to add
	 * @param registerInFocusPolicy true if the component has to be added
	 *  to the focus policy.
	 */
	protected void addComponent(String name, JComponent field,
			boolean registerInFocusPolicy)
	{
		addComponent(name, field, true, registerInFocusPolicy);
		return;
	} // end addComponent
	/**
	 * The method will be used to add the corresponding
	 * field (graphical component) to the panel.
	 * 
	 * @param name the field's fieldinfo name
	 * @param field the graphical component to add
	 * @param registerLabel true if the component has to be registred
	 *  in the current window. This is important for update purpose.
	 * @param registerInFocusPolicy true if the component has to be added
	 *  to the focus policy. Set to false if for example to
	 *  manage an arraySpinner in a table where the spinner will
	 *  get the focus and not the table.
	 */
	protected void addComponent(String name, JComponent field,
			boolean registerLabel, boolean registerInFocusPolicy)
	{
		// Register field in this class
		if(registerLabel)
		{
			// Components are keyed by FieldInfo name, which getFieldComponent and modelChanged use
			// for lookup. A second component with the same name replaces the first.
			components.put(name, field);
		}

		// Add the component in the focus policy
		if(registerInFocusPolicy)
		{
			// Get the focus cycle root ancestor of the component
			// if the ancestor is a RssTab, the focus is managed
			// by the RssTab focus policy.
			if (field.getFocusCycleRootAncestor() instanceof RssTab)
			{
				RssTab tabAncestor = (RssTab) field.getFocusCycleRootAncestor();
				if(tabAncestor.getFocusTraversalPolicy() == null)
				{
					log.error("The rssTab ["+ tabAncestor.getName() +
					"] focus policy is null.");
					// These early returns skip focus registration only. The field has already been
					// stored in components above.
					return;
				}
				if (!(tabAncestor.getFocusTraversalPolicy() 
						instanceof RssTabFocusPolicy) )
				{
					log.error("The rssTab ["+ tabAncestor.getName() +
					"] focus policy is not a RssTabFocusPolicy.");
					return;
				}

				// We don't include label in the focus policy
				RssTabFocusPolicy rssTabPolicy = (RssTabFocusPolicy) tabAncestor
				.getFocusTraversalPolicy();
				if (!(field instanceof JLabel))
				{
					rssTabPolicy.addComponent(field);
				}


			}
			// If the component is a RssTabbedPane, each of its tabs
			// is added to the tabbed pane focus policy and the
			// tabbed pane itself to the ConfigWindow focus list.
			else if (field instanceof RssTabbedPane )
			{
				RssTabbedPane tabbedPane = (RssTabbedPane) field;

				if(tabbedPane.getFocusTraversalPolicy() == null)
				{
					log.error("The rssTabbedPane ["+ tabbedPane.getName() +
					"] focus policy is null.");
					return;
				}
				if (!(tabbedPane.getFocusTraversalPolicy() 
						instanceof RssTabbedPaneFocusPolicy) )
				{
					log.error("The rssTabbedPane ["+ tabbedPane.getName() +
					"] focus policy is not a RssTabbedPaneFocusPolicy.");
					return;
				}

				// Add each RssTab to the RssTabbedPane focus policy
				RssTabbedPaneFocusPolicy tabbedPanePolicy = (RssTabbedPaneFocusPolicy) tabbedPane
				.getFocusTraversalPolicy();
				for (int i = 0; i < tabbedPane.getTabCount(); i++)
				{
					// Every tab content is cast to RssTab; any other tab component throws
					// ClassCastException.
					RssTab currentTab = (RssTab) tabbedPane
					.getComponentAt(i);
					tabbedPanePolicy.addComponent(currentTab);
				} 
				// We include the tabbed pane in the ConfigWindows's policy
				focusPolicy.addComponent(field);
			}
			// Otherwise the ConfigWindow's policy manages the focus.
			else
			{
				// We don't include label in the focus policy
				if (!(field instanceof JLabel))
				{
					focusPolicy.addComponent(field);
				}
			}
		}
		return;
	} // end addComponent


	/**
	 * Focusability is propagated only to components registered with registerLabel true. Buttons
	 * and unregistered components keep their own setting.
	 */
	public void setFocusable(boolean focusable)
	{
		super.setFocusable(focusable);

		// Disable/Enable each field component (those
		// with saved information)
		Enumeration enumComp = components.elements();
		while (enumComp.hasMoreElements())
		{
			((JComponent) enumComp.nextElement()).setFocusable(focusable);
		}
	}

	/**
	 * Force window to get focus
	 */
	public void setFocus() {

		// firstFocusableComponent only decides whether focus is moved. The component that actually
		// gets focus is chosen by focusPolicy.
		if (firstFocusableComponent != null)
		{
			log.info("Focus will be setup to ["+
					firstFocusableComponent.getName() +"]");

			// First show current focus owner
			Component compWithFocus =
				KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.getFocusOwner();
			if (compWithFocus == null)
			{
				log.info("While no component currently have the focus.");
			}
			else
			{
				log.info("While the component ["+ compWithFocus.getName() +
				"] currently has the focus.");
			}

			// Get the first focusable component
			final Component compToFocus = focusPolicy.getFirstFocusableComponent(
					this.getFocusCycleRootAncestor());
			if (compToFocus != null)
			{
				// Request focus to the first component of the app window
				SwingUtilities.invokeLater(new Runnable(){
					@Override
					public void run() {		    		
						compToFocus.requestFocusInWindow();
					} // end run method
				});
			}
			else
			{
				log.error("No component is focusable, unable to update the focus.");
			}
		} else {
			if (log.isDebugEnabled())
			{
				log.debug("Focus is left unchanged in setFocus");
			}
		}
	} // end setFocus

	/**
	 * This method will set the first focusable component.
	 */
	protected void setFirstFocusableComponent(JComponent component) {
		firstFocusableComponent = component;
	} // end setFirstFocusableComponent

	/**
	 * Allows to use a default constraint for label (non-field) in the configuration window.
	 *
	 * @param x the horizontal position of the component 
	 * @param y the vertical position of the component 
	 * @return the default label constraints
	 */
	protected GridBagConstraints getDefaultLabelConstraints(int x, int y)
	{
		// Initialize the GridBagConstraints for the entry 
		GridBagConstraints gbc = new GridBagConstraints();

		// Component label alignment
		gbc.anchor = GridBagConstraints.WEST;

		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		// The left inset is 7, not INSETS_LEFT, so labels sit slightly further in than fields.
		gbc.insets = new Insets(
				INSETS_TOP, 7, INSETS_BOTTOM, INSETS_RIGHT);
		gbc.fill = GridBagConstraints.NONE;

		return gbc;
	} // end getDefaultLabelConstraints

	/**
	 * This method will return the default constraints to be
	 * used by the third party panel. The latter will contain
	 * the barebone configwindow and some action buttons (button bar).
	 * 
	 * @param x the horizontal position of the panel
	 * @param y the vertical position of the panel
	 */
	protected GridBagConstraints getDefaultButtonPanelConstraints(int x, int y)
	{
		// Initialize the GridBagConstraints for the entry 
		GridBagConstraints gbc = new GridBagConstraints();

		// Component field alignment on left
		gbc.anchor = GridBagConstraints.WEST;

		gbc.gridx = x;
		gbc.gridy = y;
		// REMAINDER makes the button panel span every column to the end of its row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.insets = new Insets(
				INSETS_TOP, 7, INSETS_BOTTOM, INSETS_RIGHT);

		return gbc;

	} // endDefaultButtonPanelConstraints

	/**
	 * This method will return the default cosntraints used
	 * for a scrollableregion
	 * 
	 * @param region the scrollableregion on which the constraints
	 *  will be used
	 */
	protected GridBagConstraints getDefaultFieldTableConstraints(
			ScrollableRegion region, int x, int y)
	{
		// Init variables
		GridBagConstraints gbc = new GridBagConstraints();

		// Set width and height
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = x;
		gbc.gridy = y;
		// The region takes one grid column per field and one grid row per region row.
		gbc.gridwidth = region.getFields().length;
		gbc.gridheight = region.getRegionRows();

		// Insets
		gbc.insets = DEFAULT_INSETS;

		return gbc;

	} // end getDefaultFieldTableConstraints

	/**
	 * This method will return the default cosntraints used
	 * for a group 
	 * 
	 * @param x the horizontal position of the group
	 * @param y the vertical position of the group
	 * @param gridwidth the number of columns used by the group
	 * @param gridheight the number of lines used by the group
	 */
	protected GridBagConstraints getDefaultGroupConstraints(int x, int y,
			int gridwidth, int gridheight) {

		// Initialize the GridBagConstraints for the entry 
		GridBagConstraints gbc = new GridBagConstraints();

		// Component field alignment
		gbc.anchor = GridBagConstraints.WEST;

		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.insets = DEFAULT_INSETS;
		gbc.fill = GridBagConstraints.BOTH;

		return gbc;

	} // end getDefaultGroupConstraints

	/**
	 * This method will return the default constraints used
	 * for the field panel.
	 * 
	 * @param x the column of the field label; the field panel is
	 *  placed in the next column
	 * @param y the vertical position of the field panel
	 */
	protected GridBagConstraints getDefaultFieldPanelConstraints(int x, int y)
	{
		// Initialize the GridBagConstraints for the entry 
		GridBagConstraints gbc = new GridBagConstraints();

		// Component field alignment on left
		gbc.anchor = GridBagConstraints.WEST;

		// Position in grid
		gbc.gridx = x+1;
		gbc.gridy = y;

		gbc.weightx = 0;

		// Zero outer insets are used because getFieldPanel already applies DEFAULT_INSETS inside
		// the panel; insets here would add to them.
		gbc.insets = new Insets(0, 0, 0, 0);

		return gbc;

	} // endDefaultFieldPanelConstraints

	/**
	 * This method will return a JPanel containing the component
	 * and its unit using a Grid bag layout.
	 * 
	 * @param field the field's graphical component
	 * @param unit the field's units (can be null)
	 */
	protected JPanel getFieldPanel(JComponent field, JLabel unit)
	{
		// Init variables
		JPanel panel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		panel.setLayout(layout);
		GridBagConstraints gbc = new GridBagConstraints();

		// Default Grid Bag Constraints
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = DEFAULT_INSETS;
		gbc.fill = GridBagConstraints.NONE;

		// Create a special panel for components that already have units
		if (unit != null)
		{
			// Add field component
			panel.add(field, gbc);

			// Add units
			gbc.gridx = 1;
			panel.add(unit, gbc);

		}
		// Add the component to the panel
		else 
		{
			// Add field component
			panel.add(field, gbc);
		}				
		return panel;
	} // end getFieldPanel

	/**
	 * This method will add a button to the Button panel of the
	 * configuration window. The button's graphical property are 
	 * not set by this method, they have to be set before.
	 * 
	 * @param button the button to add
	 */
	protected void addButtonInPanel(JButton button)
	{
		// Add button to panel
		buttonPanel.add(button);

	} // end addButtonInPanel

	/**
	 * This method will return the add icon
	 * 
	 * @return the add ImageIcon to be used by other class
	 */
	protected ImageIcon getAddIcon() {
		if(m_addImageIcon == null)
		{
			// The leading slash resolves the path from the classpath root. A missing image is
			// replaced by an empty ImageIcon, which is cached, so the lookup and the error log
			// happen only once.
			URL imageURL = RssToolBar.class.getResource("/images/add.png");
			if (imageURL != null) {
				m_addImageIcon = new ImageIcon(imageURL);
			}
			else
			{
				m_addImageIcon = new ImageIcon();
				log.error("Unable to find the icon [/images/add.png]. Tooltip used instead.");
			}	
		}

		return m_addImageIcon;
	} // end getAddIcon

	/**
	 * This method will return the delete icon
	 * 
	 * @return the delete ImageIcon to be used by other classes
	 */
	protected ImageIcon getDeleteIcon() {
		if(m_deleteImageIcon == null)
		{
			// The leading slash resolves the path from the classpath root. A missing image is
			// replaced by an empty ImageIcon, which is cached, so the lookup and the error log
			// happen only once.
			URL imageURL = RssToolBar.class.getResource("/images/delete.png");
			if (imageURL != null) {
				m_deleteImageIcon = new ImageIcon(imageURL);
			}
			else
			{
				m_deleteImageIcon = new ImageIcon();
				log.error("Unable to find the icon [/images/delete.png]. Tooltip used instead.");
			}	
		}

		return m_deleteImageIcon;
	} // end getDeleteIcon

	/**
	 * This method will return the "go to the prevoius" icon
	 * 
	 * @return the "go to the prevoius" ImageIcon to be used by other classes
	 */
	protected ImageIcon getPreviousIcon() {
		if(m_previousImageIcon == null)
		{
			// The leading slash resolves the path from the classpath root. A missing image is
			// replaced by an empty ImageIcon, which is cached, so the lookup and the error log
			// happen only once.
			URL imageURL = RssToolBar.class.getResource("/images/prev.png");
			if (imageURL != null) {
				m_previousImageIcon = new ImageIcon(imageURL);
			}
			else
			{
				m_previousImageIcon = new ImageIcon();
				log.error("Unable to find the icon [/images/prev.png]. Tooltip used instead.");
			}	
		}

		return m_previousImageIcon;
	} // end getPreviousIcon

	/**
	 * This method will return the "go to the next" icon
	 * 
	 * @return the "go to the next" ImageIcon to be used by other classes
	 */
	protected ImageIcon getNextIcon() {
		if(m_nextImageIcon == null)
		{
			// The leading slash resolves the path from the classpath root. A missing image is
			// replaced by an empty ImageIcon, which is cached, so the lookup and the error log
			// happen only once.
			URL imageURL = RssToolBar.class.getResource("/images/next.png");
			if (imageURL != null) {
				m_nextImageIcon = new ImageIcon(imageURL);
			}
			else
			{
				m_nextImageIcon = new ImageIcon();
				log.error("Unable to find the icon [/images/next.png]. Tooltip used instead.");
			}	
		}

		return m_nextImageIcon;
	} // end getNextIcon

	/**
	 * This method updates the label of the
	 * specified graphical component
	 * 
	 * 	@param component graphical component of the field
	 * 	@param fieldToUpdate field containing the updated information
	 * */
	private void updateComponentLabel(JComponent component, FieldInfo fieldToUpdate)
	{
		// Initialization
		RssLabel fieldLabel;
		// Update each field label (label is optional in fieldinfo)
		if (fieldToUpdate != null)
		{
			// Update label
			// Make sure the label is not null
			// Some fields purposely don't have labels
			// ex. path. radio
			if (component.getClientProperty("FIELD_LABEL") != null)
			{
				// Make sure the label is a RssLabel
				if (component.getClientProperty("FIELD_LABEL")
						instanceof RssLabel)
				{
					// The label is found through the FIELD_LABEL client property; a component
					// without it is left alone.
					fieldLabel = (RssLabel) component
					.getClientProperty("FIELD_LABEL");
					fieldLabel.setFieldInfo(fieldToUpdate);

					// Update the field label
					fieldLabel.updateComponent();
					if (log.isDebugEnabled())
					{
						log.debug("Component ["+ fieldToUpdate.getFieldName() +
						"] label updated.");
					}
				}
				else // should have been aa JLabel
				{
					log.error("The component ["+ fieldToUpdate.getFieldName() +
					"] label is not a JLabel. It will not be updated.");
				}

			}
		}
		else
		{
			log.error("The field info is null. The label will NOT be updated.");
		}
	} // end updateComponentLabel

	/**
	 * This method updates the unit of the
	 * specified graphical component
	 * 
	 * 	@param component graphical component of the field
	 * 	@param fieldToUpdate field containing the updated information
	 * */
	private void updateComponentUnit(JComponent component, FieldInfo fieldToUpdate)
	{
		// Initialization
		RssLabel unitLabel;
		// Update each field label (label is optional in fieldinfo)
		if (fieldToUpdate != null)
		{
			// Update unit label
			// Make sure the unit is not null
			// Some fields purposely don't have units
			// ex. path, radio
			if (component.getClientProperty("FIELD_UNIT") != null)
			{

				// Make sure the unit is a RssLabel
				if (component.getClientProperty("FIELD_UNIT") instanceof RssLabel)
				{
					// The unit is found through the FIELD_UNIT client property; a component
					// without it is left alone.
					unitLabel = (RssLabel) component.getClientProperty("FIELD_UNIT");
					unitLabel.setFieldInfo(fieldToUpdate);

					// Update the field unit
					unitLabel.updateComponent();
					if (log.isDebugEnabled())
					{
						log.debug("Component ["+ fieldToUpdate.getFieldName() +
						"] unit updated.");	
					}
				}
				else // unit should have been aa JLabel
				{
					log.error("The component ["+ fieldToUpdate.getFieldName() +
					"] unit is not a JLabel. It will not be updated.");
				}

			}
		}
		else
		{
			log.error("The field info is null. The unit will NOT be updated.");
		}
	} // end updateComponentUnit

	/**
	 * This method updates the HER (help tag) of the
	 * specified graphical component
	 * 
	 * 	@param component graphical component of the field
	 * 	@param fieldToUpdate field containing the updated information
	 * */
	private void updateComponentHelpTag(JComponent component, FieldInfo fieldToUpdate)
	{
		if (fieldToUpdate != null)
		{
			// A null help tag leaves any HELP_KEYWORD already set unchanged.
			if (fieldToUpdate.getHelpTag() != null)
			{
				Component[] comps;
				// Add help tag information if possible
				component.putClientProperty("HELP_KEYWORD", fieldToUpdate
						.getHelpTag());

				// If component is composed of multiple, also update
				// his sub-components
				comps = component.getComponents();
				// Only direct children get the keyword; components nested deeper are not updated.
				for (int i = 0; i < comps.length; i++)
				{
					// Update component
					if (comps[i] instanceof JComponent)
					{
						((JComponent) comps[i]).putClientProperty("HELP_KEYWORD",
								fieldToUpdate.getHelpTag());
					}
				}
			}
		}
	} // end updateComponentHelpTag

	/**
	 * This method updates the tooltip of the
	 * specified graphical component
	 * 
	 * 	@param component graphical component of the field
	 * 	@param fieldToUpdate field containing the updated information
	 * */
	private void updateComponentToolTip(JComponent component, FieldInfo fieldToUpdate)
	{
		if (fieldToUpdate != null)
		{
			// A tooltip is set only for a visible field with a non-empty text. Otherwise it is
			// cleared, so a hidden field shows no tooltip.
			if (fieldToUpdate.getToolTip() != null
					&& !fieldToUpdate.getToolTip().equals("") && fieldToUpdate.isVisible())
			{
				// Swing tooltips ignore plain newlines, so the text is wrapped in html and each
				// newline becomes <br>. For example, "a\nb" is shown as "<html>a<br>b</html>".
				component.setToolTipText("<html>"
						+ fieldToUpdate.getToolTip().replaceAll("\\n", "<br>") +
						"</html>");
			}
			else
			{
				component.setToolTipText(null);
			}
		}
	} // end updateComponentToolTip

	/**
	 * This method return the JComponent of a specific FieldInfo.
	 * If the JComponent is not found a null pointer will be returned.
	 * 
	 * @param fi the FieldInfo of the searched JComponent
	 * @return the JComponent related to the FieldInfo or null if
	 *  not found.
	 */
	protected JComponent getFieldComponent(FieldInfo fi)
	{
		// Init
		JComponent result = null;

		// Get the component using the FieldInfo's name
		if(fi != null && fi.getFieldName() != null)
		{
			// A null FieldInfo or a null field name returns null, the same result as a name that
			// was never registered.
			result = (JComponent) components.get(fi.getFieldName());
		}

		// Return the result
		return result;

	} // end getFieldComponent

} // end ConfigWindow
