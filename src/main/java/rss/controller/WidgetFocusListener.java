/*
 * Coordinates focus changes between form widgets by listening to focus, key and mouse events and
 * deciding whether the widget losing focus may let go of its field. focusLost passes the two
 * components to verify, which validates and unselects the field holding the RSS focus, then posts
 * either final lost/gained events or cancel events to the RssWidgetEventListeners registered on
 * the widgets, on the event dispatch thread. When an instance later receives a final gained event,
 * it either selects the field in the form controller or, for a disabled target, moves focus on
 * through an AbstractRssFocusPolicy. The component holding the RSS focus and the element that lost
 * focus to a JRootPane are static and so shared by all instances, while the mouse-pressed flag and
 * the opened screen belong to each instance.
 */
package rss.controller;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import org.apache.log4j.Logger;

import rss.datahandling.DataHandler;
import rss.datahandling.FmProc;
import rss.gui.focuspolicy.AbstractRssFocusPolicy;
import rss.gui.shell.RssMain;
import rss.gui.widget.RssMenu;
import rss.gui.widget.RssTabbedPane;
import rss.gui.widget.RssValidate;
import rss.gui.widget.RssWidgetListener;
import rss.gui.widget.evt.RssWidgetEventListener;
import rss.gui.widget.evt.RssWidgetFocusEvent;
import rss.gui.widget.evt.RssWidgetVisibilityListener;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.RSSItemInfo;
import rss.rssexceptions.NoFormPresentException;
import rss.rssexceptions.WidgetValidationException;

public class WidgetFocusListener extends KeyAdapter
								 implements FocusListener, MouseListener, RssWidgetEventListener {

	private static Logger log = Logger.getLogger(WidgetFocusListener.class.getName());
	/**
	 * Shared by every instance; set only after the form controller has selected a field, and
	 * cleared by verify after a successful validate and unselect, or by clearRssFocus. While it is
	 * non-null, verify accepts only a focus loss from this very component.
	 */
	private static JComponent componentWithRssFocus = null;
	/**
	 * Set by mousePressed and reset by every final or cancel event this instance receives, so a
	 * disabled target reached by a mouse click is cancelled rather than skipped past.
	 */
	private boolean isMousePressed = false;
	/**
	 * Recorded when focus is lost temporarily to a JRootPane, and compared by reference in
	 * focusLost when the root pane gives the focus away again.
	 */
	private static JComponent elementWhichLostFocus = null;
	/**
	 * The screen selected in RssWindowHandler when elementWhichLostFocus was recorded; focusLost
	 * restores the element only while the same screen, compared by reference, is still selected.
	 */
	RSSItemInfo openedScreen;
	
	/**
	 * Only forgets the component; unlike verify, it neither validates nor unselects the field, nor
	 * clears RssWindowHandler's selected field.
	 */
	public static void clearRssFocus() {
		componentWithRssFocus = null;
	}
	
	public static void fireFinalFocusLostEvent(final JComponent compLoosingFocus, final JComponent compGainingFocus) {
		
		// Notifies the RssWidgetEventListeners registered on the component loosing
		// the focus that the focus change is final.
		// The notification is posted on the event dispatch thread.
		if(compLoosingFocus instanceof RssWidgetListener) {
			
			final EventListenerList rssListenerList 
				= ((RssWidgetListener)compLoosingFocus).getRssListenerList();			
			
			if(rssListenerList != null) {
				// EventListenerList stores class and listener entries alternately, so this loop
				// visits both kinds and the instanceof test keeps only the listener entries. A
				// listener registered twice is posted twice.
				for(int listenerIdx = 0; listenerIdx < rssListenerList.getListenerList().length; listenerIdx++) {
					if(rssListenerList.getListenerList()[listenerIdx] instanceof RssWidgetEventListener) {
						final RssWidgetEventListener listener = (RssWidgetEventListener)(rssListenerList.getListenerList()[listenerIdx]);
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								// The event is built inside run, so each listener gets its own
								// event instance when the runnable executes, after the current
								// event has finished.
								RssWidgetFocusEvent event = new RssWidgetFocusEvent(compLoosingFocus, compGainingFocus);
								listener.finalFocusLostEvent(event);
							}
						});
					}
				}
			}
		}
	}
	
	public static void fireFinalFocusGainedEvent(final JComponent compLoosingFocus, final JComponent compGainingFocus) {
		
		// Notifies the RssWidgetEventListeners registered on the component gaining
		// the focus that the focus change is final.
		// The notification is posted on the event dispatch thread.
		if(compGainingFocus instanceof RssWidgetListener) {
			
			// Same pattern as the lost notification, but it reads the listeners of the gaining
			// component.
			final EventListenerList rssListenerList 
				= ((RssWidgetListener)compGainingFocus).getRssListenerList();			
				
			if(rssListenerList != null) {
				for(int listenerIdx = 0; listenerIdx < rssListenerList.getListenerList().length; listenerIdx++) {
					if(rssListenerList.getListenerList()[listenerIdx] instanceof RssWidgetEventListener) {
						final RssWidgetEventListener listener = (RssWidgetEventListener)(rssListenerList.getListenerList()[listenerIdx]);
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								RssWidgetFocusEvent event = new RssWidgetFocusEvent(compLoosingFocus, compGainingFocus);
								listener.finalFocusGainedEvent(event);
							}
						});
					}
				}
			}
		}		
	}
	
	public static void fireCancelEvents(
						final JComponent compLoosingFocus, final JComponent compGainingFocus) {
		// Notifies the RssWidgetEventListeners registered on the component that
		// requested the focus that the focus change is cancelled, so that the focus
		// can be given back to the original component (for example when the
		// validation of the component loosing the focus failed).
		if(compGainingFocus instanceof RssWidgetListener) {
			
			// The cancel is sent to the gaining component's listeners, and the event still carries
			// the losing component so that cancelFocusGainedEvent can request focus back on it.
			final EventListenerList rssListenerList 
				= ((RssWidgetListener)compGainingFocus).getRssListenerList();			
			
			if(rssListenerList != null) {
				for(int listenerIdx = 0; listenerIdx < rssListenerList.getListenerList().length; listenerIdx++) {
					if(rssListenerList.getListenerList()[listenerIdx] instanceof RssWidgetEventListener) {
						final RssWidgetEventListener listener = (RssWidgetEventListener)(rssListenerList.getListenerList()[listenerIdx]);
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								RssWidgetFocusEvent event = new RssWidgetFocusEvent(compLoosingFocus, compGainingFocus);
								listener.cancelFocusGainedEvent(event);
							}
						});
					}
				}
			}
		}
	}
	
	/**
	 * Unlike the focus notifications, visibility listeners are called directly on the caller's
	 * thread, not through invokeLater.
	 */
	public static void fireComponentRssVisible(JComponent component) {
		if(component instanceof RssWidgetListener) {
			EventListenerList rssListenerList 
				= ((RssWidgetListener)component).getRssListenerList();			
			
			if(rssListenerList != null) {
				for(int listenerIdx = 0; listenerIdx < rssListenerList.getListenerList().length; listenerIdx++) {
					if(rssListenerList.getListenerList()[listenerIdx] instanceof RssWidgetVisibilityListener) {
						((RssWidgetVisibilityListener)rssListenerList.getListenerList()[listenerIdx]).widgetIsRssVisible(component);
					}
				}
			}
		}
	}

	/**
	 * Counterpart of fireComponentRssVisible, calling widgetIsRssHidden synchronously on each
	 * visibility listener.
	 */
	public static void fireComponentRssHidden(JComponent component) {
		if(component instanceof RssWidgetListener) {
			EventListenerList rssListenerList 
				= ((RssWidgetListener)component).getRssListenerList();			
			
			if(rssListenerList != null) {
				for(int listenerIdx = 0; listenerIdx < rssListenerList.getListenerList().length; listenerIdx++) {
					if(rssListenerList.getListenerList()[listenerIdx] instanceof RssWidgetVisibilityListener) {
						((RssWidgetVisibilityListener)rssListenerList.getListenerList()[listenerIdx]).widgetIsRssHidden(component);
					}
				}
			}
		}
	}

	/** 
	 * Implements RssWidgetEventListener method.
	 */
	public void finalFocusLostEvent(RssWidgetFocusEvent event) {
		logDebugEvt("finalFocusLostEvent", event.getLostComponent(), event.getGainedComponent());
		// The focus change is settled, so a mouse press seen before it must not affect the next
		// one.
		isMousePressed = false;
	}
	
	/** 
	 * Implements RssWidgetEventListener method.
	 */
	public void finalFocusGainedEvent(RssWidgetFocusEvent event) {
		JComponent lostComponent = event.getLostComponent(); 
		JComponent gainedComponent  = event.getGainedComponent();
		
		logDebugEvt("finalFocusGainedEvent", lostComponent, gainedComponent);

		// Nothing is done for a null target, and isMousePressed is not reset on this path.
		if(gainedComponent == null) {			
			log.fatal("A final focus gained has been fired on a null gaining component. Nothing will be done.");
			return;
		}
		// A RssValidate widget is enabled according to its FieldInfo,
		// other components according to their Swing state.
		if(gainedComponent instanceof RssValidate) {
			if(((RssValidate)(gainedComponent)).getFieldInfo().isEnabled()) {
				finalFocusGainedEventOnEnabledComponent(lostComponent, gainedComponent);
			} else {
				finalFocusGainedEventOnDisabledComponent(lostComponent, gainedComponent);
			}				
		} else {
			if(gainedComponent.isEnabled()) {
				finalFocusGainedEventOnEnabledComponent(lostComponent, gainedComponent);
			} else {
				finalFocusGainedEventOnDisabledComponent(lostComponent, gainedComponent);
			}
		}
		// Reset after either branch has run, since the disabled branch reads the flag to choose
		// between cancelling and skipping.
		isMousePressed = false;
	}
	
	/**
	 * For a mouse click, the change is cancelled so focus returns to the losing component. For
	 * keyboard traversal, the policy's offset from the lost to the gained component is used to
	 * step past the disabled one. Any missing cycle root or non-Rss policy is logged and leaves
	 * focus where it is.
	 */
	private void finalFocusGainedEventOnDisabledComponent(JComponent lostComponent, JComponent gainedComponent) {
		if(isMousePressed) {
			logDebug("The focus is gained on a disabled component from a mouse event, the focus should not change.");
			fireCancelEvents(lostComponent, gainedComponent);			
		} else {
		
			logDebug("The focus is gained on a disabled component.");
			// Move the focus past the disabled component using the focus policy.
			if(gainedComponent.getFocusCycleRootAncestor() == null) {
				log.error("The focus cycle root of the (gaining) component [" 
						+ gainedComponent.getName()
						+ "] is null.");
			} else {
				Container gainingRootAncestor = gainedComponent.getFocusCycleRootAncestor();
				if(gainingRootAncestor.getFocusTraversalPolicy() == null) {
					log.error("The focus cycle root of the (gaining) component [" 
							+ gainedComponent.getName()
							+ "] is null.");
				} else if(!(gainingRootAncestor.getFocusTraversalPolicy() instanceof AbstractRssFocusPolicy)) {
					log.error("The focus cycle root of the (gaining) component [" 
							+ gainedComponent.getName()
							+ "] is not an AbstractRssFocusPolicy.");
				} else {
					AbstractRssFocusPolicy focusTraversalPolicy 
						= (AbstractRssFocusPolicy)(gainingRootAncestor.getFocusTraversalPolicy());
					
					if(lostComponent == null) {
						log.error("Unable to get the next focusable component, the component lossing the focus is null.");
					} else {
						if(lostComponent.getFocusCycleRootAncestor() == null) {
							log.error("The focus cycle root of the (loosing) component [" 
									+ lostComponent.getName()
									+ "] is null.");
						} else {
							Container losingRootAncestor = lostComponent.getFocusCycleRootAncestor();
							if(losingRootAncestor.getFocusTraversalPolicy() == null) {
								log.error("The focus cycle root of the (loosing) component [" 
										+ lostComponent.getName()
										+ "] is null.");
							} else if(!(losingRootAncestor.getFocusTraversalPolicy() instanceof AbstractRssFocusPolicy)) {
								log.error("The focus cycle root of the (loosing) component [" 
										+ lostComponent.getName()
										+ "] is not an AbstractRssFocusPolicy.");
							} else {
								// Get focus offset
								int componentOffset 
									= focusTraversalPolicy.getComponentOffset(lostComponent, gainedComponent);

								// Offset -2 cancels the change and 0 leaves focus alone. Any other
								// value, for example 1 or -1, is passed unchanged to
								// getFocusableComponent starting from the disabled component.
								if(componentOffset == -2) {
									// The focus should not be changed
									fireCancelEvents(lostComponent, gainedComponent);
								} else if(componentOffset != 0) {
									// Get the proper component, if a component is found
									Component focusableComp 
										= focusTraversalPolicy.getFocusableComponent(gainedComponent, componentOffset);
									
									if(focusableComp != null) {
										// This request starts a new round of focus events that
										// passes through focusLost and verify again.
										focusableComp.requestFocusInWindow();
									} else {
										fireCancelEvents(lostComponent, gainedComponent);
									}
								} else {
									logDebug("Focus offset is 0, nothing to change in focus.");
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * The parameter hides the static field of the same name, so the assignment below has to
	 * qualify it with the class name to update the shared state.
	 */
	private void finalFocusGainedEventOnEnabledComponent(
			JComponent lostComponent, JComponent componentWithRssFocus) {
		// If a component will take the focus, it should be a RssValidate, the latter
		// having an FieldInfo.
		if(!(componentWithRssFocus instanceof RssValidate)) {
			logDebug("The component that gained the focus is not a RssValidate. Unable to select it.");
			return;
		}
		RssValidate rssComp = (RssValidate)componentWithRssFocus;
		if(rssComp.getFieldInfo() == null) {
			logDebug("The component that gained the focus has a null FieldInfo. Unable to select it.");
			return;
		}
		FieldInfo fieldInfo = rssComp.getFieldInfo();
		// Despite its name, fieldValue holds the field's name. It is both the key passed to
		// selectField and what is compared with the currently selected field.
		String fieldValue = fieldInfo.getFieldName();
		
		// It is considered that fieldValue, row and column belongs to an existing 
		// and unique field and location in the report	
		FieldInfo selectedField = RssWindowHandler.getInstance().getCurrentlySelectedField();
		// Fields are matched by name only; on a match, the method returns without touching the
		// static RSS-focus component.
		if(selectedField != null) {
			if(fieldValue.equals(selectedField.getFieldName())) {
				if(log.isDebugEnabled()) {
					log.debug("The component that gained the focus is already the one that had the focus. Unable to select it.");
				}
				return;
			}
		}		
		try {
			// Only when selectField returns true are the selected field, the shared RSS focus and
			// the status bar updated. On false or an exception, nothing changes, so verify keeps
			// treating no field as holding the RSS focus.
			if(DataHandler.getInstance().getFormController().selectField(fieldValue, fieldInfo.getRow(), fieldInfo.getColumn())) {
				RssWindowHandler.getInstance().setCurrentlySelectedField(fieldInfo);
				WidgetFocusListener.componentWithRssFocus = componentWithRssFocus;
				
				log.info("Last selected field [" + fieldValue + "]");
				// replaceAll takes a regex; "\\n" matches newline characters, which are turned
				// into spaces so the tooltip fits the single-line status bar.
				RssMain.getInstance().getStatusBar().updateLabel(fieldInfo.getToolTip().replaceAll("\\n", " "));
			} else {
				log.error("Unable to select the field [" + fieldValue + "]" 
						+ ", selectField failed");
			}				
		} catch (NoFormPresentException ex) {
			log.error("Unable to select the field [" + fieldValue + "]" 
					+ ", no Form is present.");
		} catch (NullPointerException ex) {
			log.error("Unable to select the field [" + fieldValue + "].", ex);
		}		
	}
	
	/** 
	 * Implements RssWidgetEventListener method.
	 * A cancel event result of an RssWidgetFocusEvent has been fired. It is implied that any
	 * change occured in the focus has been cancelled and the original state has to be setup.
	 * The component which had the focus is available in the event queried with getLostComponent.
	 */
	public void cancelFocusGainedEvent(RssWidgetFocusEvent event) {
		JComponent lostComponent = event.getLostComponent(); 
		logDebugEvt("cancelFocusGainedEvent", lostComponent, event.getGainedComponent());
		isMousePressed = false;
		if(lostComponent != null) {
			// Giving focus back starts another round of focus events on the losing component.
			lostComponent.requestFocusInWindow();
		}		
	}
	
	/**
	 * Implements FocusListener method.
	 */
	public void focusGained(FocusEvent event) {
		// The event is queued while FmProc is not available.
		if(!FmProc.isAvailable()) {
			FmProc.queueEvent(event);
			// Nothing else in this method runs for a queued event: no logging, no final events and
			// no scrolling.
			return;
		}
		
		Component comp = event.getComponent();
		if(componentWithRssFocus == null) {
			logDebug("RssFocus component is null");
		} else {
			logDebug("RssFocus component : " + componentWithRssFocus.getName()
					+ " a " + componentWithRssFocus.getClass().getName());
		}
		
		String evetToLog = "";
		if(event.isTemporary()) {
			evetToLog += "Temporary ";
		}
		logDebug(evetToLog + "Focus gained on " + comp.getName()
				+ " a " + comp.getClass().getName());
		if(event.getOppositeComponent() != null) {
			logDebug("From " + event.getOppositeComponent().getName()
											+ " a " + event.getOppositeComponent().getClass().getName());
		} else {
			logDebug("From a null component");
		}
		
		JComponent oppComponent = null;
		if(event.getOppositeComponent() instanceof JComponent) {
			oppComponent = (JComponent)(event.getOppositeComponent());
		}
		
		// No need to reinitiate the change of fields if the root frame of the selected
		// field is involved in the focus change
		if(oppComponent instanceof JRootPane && comp instanceof JComponent) {
			return;
		}
		
		// Final events are fired here only when no field holds the RSS focus and the opposite
		// component is not an RssWidgetListener; otherwise this method only logs. A null opposite
		// also qualifies, and fireFinalFocusLostEvent then does nothing because null fails its
		// instanceof test.
		if(componentWithRssFocus == null && !(oppComponent instanceof RssWidgetListener)) {
			if(comp instanceof JComponent) { 
				fireFinalFocusLostEvent(oppComponent, (JComponent)comp);
				fireFinalFocusGainedEvent(oppComponent, (JComponent)comp);
			} else {
				log.error("Unable to fire final events, the component gaining the focus is not a JComponent");
			}
		} else {
			if(oppComponent != null) {
				logDebug("From " + oppComponent.getName() 
						+ " a " + oppComponent.getClass().getName());
			} else {
				logDebug("From a null component");
			}
		}
		
		// Scroll the component gaining the focus into view, except for tabbed panes
		Container parent = comp.getParent();
		// getBounds is in the parent's coordinates, which is what the parent's scrollRectToVisible
		// expects.
		if(parent instanceof JComponent
			   && !(comp instanceof RssTabbedPane)) { 
			((JComponent)parent).scrollRectToVisible(comp.getBounds());
		}		
	}
	
	/**
	 * Implements FocusListener method.
	 */
	public void focusLost(FocusEvent event) {		
		if(componentWithRssFocus == null) {
			logDebug("RssFocus component is null");
		} else {
			logDebug("RssFocus component : " + componentWithRssFocus.getName()
					+ " a " + componentWithRssFocus.getClass().getName());
		}
		
		String evetToLog = "";
		if(event.isTemporary()) {
			evetToLog += "Temporary ";
		}
		logDebug(evetToLog + "Focus lost on " + event.getComponent().getName()
						+ " a " + event.getComponent().getClass().getName());
		if(event.getOppositeComponent() != null) {
			logDebug("To " + event.getOppositeComponent().getName()
											+ " a " + event.getOppositeComponent().getClass().getName());
		}
		// Leaving for a null component returns before verify, so the widget is not validated on
		// this loss.
		if(event.getOppositeComponent() == null) {
			logDebug("To a null component (most likely a popup)");
			return;
		}
		
		if(event.getOppositeComponent() instanceof JFrame) {
			// This is likely due to a help screen.			
			logDebug("To a JFrame, should be a help dialog");
			return;
		}
		
		// Only JComponents are handled in the focus change
		if(!(event.getComponent() instanceof JComponent)) {
			log.info("The component loosing the focus is not a JComponent, nothing will be done.");
			return;
		}
		if(!(event.getOppositeComponent() instanceof JComponent)) {
			log.info("The component gaining the focus is not a JComponent, nothing will be done.");
			return;
		}
		
		JComponent loosingComponent = (JComponent)(event.getComponent());
		JComponent gainingComponent = (JComponent)(event.getOppositeComponent());
		
		// The focus leaves the JRootPane while the same screen is still opened:
		// give the focus back to the element that lost it to the JRootPane.
		if(loosingComponent instanceof JRootPane
			    && gainingComponent instanceof JComponent) {
			// The element is restored only when the root pane hands focus straight back to the
			// element it took it from and that element is enabled. In every case on this screen,
			// the method returns without calling verify.
			if(openedScreen != null
				   && openedScreen == RssWindowHandler.getInstance().getSelectedRSSItemInfo()) {
				if(elementWhichLostFocus != null
				   		&& (elementWhichLostFocus == gainingComponent)
				   		&& elementWhichLostFocus.isEnabled()) {
					log.debug("Element which lost focus " + elementWhichLostFocus + ", opposite component "
							+ gainingComponent);
					// The JRootPane is passed as the losing component; the selection is skipped if
					// this field is already the selected one.
					finalFocusGainedEventOnEnabledComponent(loosingComponent, gainingComponent);
				}				
				return;
			}
		}		
		
		if(event.isTemporary()) {
			// A temporary loss to the JRootPane: remember the element and the opened
			// screen, and verify the element against the selected menu.
			if(gainingComponent instanceof JRootPane) {
				if(loosingComponent instanceof JComponent) {
					elementWhichLostFocus = loosingComponent;
					openedScreen = RssWindowHandler.getInstance().getSelectedRSSItemInfo();
					log.debug("elementWhichLostFocus " + elementWhichLostFocus);
				}

				// The selected menu is treated as the component gaining focus, so the losing field
				// is validated before the menu takes over.
				RssMenu selectedMenu = getSelectedMenu((JRootPane)gainingComponent);
				if(selectedMenu != null) {
					verify(loosingComponent, selectedMenu);
				} else {
					log.error("No menu is selected, while the JRootPane gained the focus.");
				}
			}
		} else {
			// On a permanent loss from the root pane, a still-selected menu stands in as the
			// losing component; if no menu is selected, the root pane itself is used.
			if(loosingComponent instanceof JRootPane) {				
				RssMenu selectedMenu = getSelectedMenu((JRootPane)loosingComponent);
				if(selectedMenu != null) {
					verify(selectedMenu, gainingComponent);					
				} else {
					logDebug("A menu has been deselected.");
					verify(loosingComponent, gainingComponent);
				}
			} else {
				verify(loosingComponent, gainingComponent);
			}
		}
	}
	
	/**
	 * Returns the first RssMenu reported as selected and ignores other menu types even when they
	 * are selected; returns null if there is none.
	 */
	private RssMenu getSelectedMenu(JRootPane rootPane) {
		JMenuBar menuBar = rootPane.getJMenuBar();
		RssMenu selectedMenu = null;
		boolean menuFound = false;
		for(int menuIdx = 0; menuIdx < menuBar.getMenuCount() && !menuFound; menuIdx++) {				
			if(menuBar.getMenu(menuIdx) instanceof RssMenu) {
				RssMenu aMenu = (RssMenu)(menuBar.getMenu(menuIdx));
				if(menuBar.getMenu(menuIdx).isSelected()) {
					selectedMenu = aMenu;
					menuFound = true;		
				}
			}
		}
		return selectedMenu;
	}
	
	/**
	 * Returns true only when the widget may release its field: validateWidget returned true, or
	 * the user chose not to fix the value, and then unselect also succeeded. If validateWidget
	 * returns false without throwing, no dialog is shown and the result is false.
	 */
	private boolean validateAndUnselectWidget(RssValidate rssComp) {
		int userChoice = 0;
		boolean doUnselect = false;
		try {
			doUnselect = rssComp.validateWidget();
		} catch (WidgetValidationException e) {
			doUnselect = showValidationExceptionMessage(e);
		}
		if(doUnselect) {
			doUnselect = unselect(rssComp);
		}
		return doUnselect;
	}
	
	/**
	 * Yes means the user wants to fix the value, so the field is kept (false). Any other result is
	 * true, including No and closing the dialog, which returns CLOSED_OPTION (-1), not YES_OPTION
	 * (0).
	 */
	private boolean showValidationExceptionMessage(WidgetValidationException e){
		boolean doUnselect;
		int userChoice;
		if(e.getMessage() != null) {
			userChoice = JOptionPane.showOptionDialog(RssMain.getInstance(),
					 e.getMessage() 
					 + "\r\nDo you want to fix the value? Press \"No\" to put back the original value.",
					 "Validation Error",
					 JOptionPane.YES_NO_OPTION,
					 JOptionPane.ERROR_MESSAGE,
					 null, null, null);
		} else {
			log.error("The input is invalid, though no exception were thrown. A default error message will be used.");
			userChoice = JOptionPane.showOptionDialog(RssMain.getInstance(),
					 "The field content is not valid.\r\nDo you want to fix the value? Press \"No\" to put back the original value.",
					 "Validation Error",
					 JOptionPane.YES_NO_OPTION,
					 JOptionPane.ERROR_MESSAGE,
					 null, null, null);
		}
		if(userChoice == JOptionPane.YES_OPTION) {
			doUnselect = false;
		} else {
			doUnselect = true;
		}
		return doUnselect;
	}
	
	/**
	 * Returns whether the change was accepted. If another component holds the RSS focus, nothing
	 * is fired and false is returned, whether or not the losing component is an RssValidate.
	 */
	public boolean verify(JComponent loosingFocus, JComponent gainingFocus) {
		// If the focus is lost from the field that has the RssFocus, it has to be
		// validated and unselected before the final events are fired. If that
		// fails, the focus change is cancelled.
			
		// If no field has the RssFocus, the final events are fired directly.
		boolean focusChanged = false;

		if(loosingFocus instanceof RssValidate) {
			RssValidate rssComp = (RssValidate) loosingFocus;
			if(componentWithRssFocus == loosingFocus) {
				focusChanged = validateAndUnselectWidget(rssComp);
				if(focusChanged) {
					logDebug("Fire final events.");
					// Cleared before the events are posted, so the later finalFocusGainedEvent is
					// free to select the new field.
					componentWithRssFocus = null;
					fireFinalFocusLostEvent(loosingFocus, gainingFocus);
					fireFinalFocusGainedEvent(loosingFocus, gainingFocus);
				} else {
					logDebug("Fire cancel events.");
					fireCancelEvents(loosingFocus, gainingFocus);					
				}
			} else if(componentWithRssFocus == null) {
				fireFinalFocusLostEvent(loosingFocus, gainingFocus);
				fireFinalFocusGainedEvent(loosingFocus, gainingFocus);
				focusChanged = true;
			}
		} else if(componentWithRssFocus == null) {
			fireFinalFocusLostEvent(loosingFocus, gainingFocus);
			fireFinalFocusGainedEvent(loosingFocus, gainingFocus);
			focusChanged = true;
		}
		
		return focusChanged;
	}

	/**
	 * Passes the FieldInfo's value, not its name, to unselectField. On success, only
	 * RssWindowHandler's selected field is cleared; the static RSS focus is cleared by verify.
	 */
	private boolean unselect(RssValidate rssComp) {
		
		int userChoice = 0;
		boolean doUnselect = false;
		if(rssComp.getFieldInfo() == null) {
			doUnselect = false;
			log.error("The field info is null, unable to unselect the field.");
		} else {
			String fieldValue = rssComp.getFieldInfo().getValue(); 
			if(fieldValue == null) {
				log.warn("The field value is null and it is used to unselect it by the DataHandler module.");
			}
			doUnselect 
				= DataHandler.getInstance().getFormController().unselectField(fieldValue);
			if(doUnselect) {
				RssWindowHandler.getInstance().setCurrentlySelectedField(null);
			}
		}
		return doUnselect;
	}

	/**
	 * Implements KeyListener method.
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		// Handles the ENTER and TAB keys.
		// Buttons and tab panes are handled even if no field is selected.
		if(!(e.getSource() instanceof JButton) && !(e.getSource() instanceof RssTabbedPane)) {
			// Drop if no field has been selected before
			if(RssWindowHandler.getInstance().getCurrentlySelectedField() == null) {
				logDebug("Key typed and no focus gain yet... returning");
				return;
			}
		}

		// KEY_TYPED events report Enter as '\n' and Tab as '\t', so a one-character string is
		// compared against both.
		String keyChar = (new String(new char[] { e.getKeyChar() }));
		if("\n".equals(keyChar)) {
			if(!(e.getComponent() instanceof JComponent)) {
				logDebug("The enter key has been typed on a not JComponent, a "
						+ e.getComponent().getClass().getName());
				return;
			}
			if(e.getComponent() instanceof JButton) {
				// The enter action on a button is left to its own listeners.
				logDebug("The enter key has been typed on a " + e.getComponent().getClass().getName());
				return;		
			}
			
			JComponent component = (JComponent)(e.getComponent());
			logDebug("Enter key released after VK_ENTER has been pressed");				

			// The same component is passed on both sides, so the field is validated and unselected
			// in place. On success, the final events name it as both loser and gainer; on failure,
			// the cancel requests focus back on it.
			verify(component, component);
			logDebug("End key released after VK_ENTER has been pressed");
		} else if("\t".equals(keyChar)) {
			logDebug("Enter key released after VK_TAB has been pressed");				
			// -2 serves as a "do not move" marker: Alt+Tab keeps it, Shift+Tab gives -1
			// (getComponentBefore) and plain Tab gives 1 (getComponentAfter).
			int keyOffset = -2;
			if(e.isAltDown()) {
				keyOffset = -2;
			} else if(e.isShiftDown()) {
				logDebug("VK_SHIFT was pressed, moving backward");
				keyOffset = -1;
			} else {
				logDebug("VK_SHIFT was NOT pressed, moving forward");
				keyOffset = 1;
			}
			if(keyOffset != -2) {
				selectComponentOnKeyEvent(e, keyOffset);
			}
			logDebug("End key released after VK_TAB has been pressed");
		}
	}
	
	/**
	 * Implements MouseListener method.
	 */
	public void mousePressed(MouseEvent mouseEvent) {
		logDebug("Mouse pressed on [" + mouseEvent.getComponent().getName() + "].");
		// The flag stays set until the next final or cancel event this instance receives.
		isMousePressed = true;
	}

	/**
	 * Empty bodies are required because MouseListener is implemented directly rather than through
	 * an adapter.
	 */
	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	
	public void mouseReleased(MouseEvent e) {}
	
	private void logDebug(String msg) {
		if(log.isDebugEnabled()) {
			log.debug(msg);
		}		
	}
	
	/**
	 * Produces, for example, "finalFocusGainedEvent javax.swing.JTextField(name) -> null" when the
	 * gaining component is null.
	 */
	private void logDebugEvt(String methName, JComponent lossing, JComponent gaining) {
		if(log.isDebugEnabled()) {
			String toLog = methName + " ";
			if(lossing != null) {
				toLog += lossing.getClass().getName() + "(" + lossing.getName() + ")";
			} else {
				toLog += "null";
			}
			toLog += " -> ";
			if(gaining != null) {
				toLog += gaining.getClass().getName() + "(" + gaining.getName() + ")";
			} else {
				toLog += "null";
			}
			log.debug(toLog);
		}								
	}
	
	/**
	 * Accepts -1, 0 or 1, although keyTyped only passes -1 or 1. It uses the standard
	 * getComponentBefore/getComponentAfter of the cycle root's policy rather than the offset-based
	 * lookup used for disabled components.
	 */
	private void selectComponentOnKeyEvent(KeyEvent e, int keyOffset) {
		// Moves the focus to the previous (-1) or next (+1) component
		// according to the focus policy of the cycle root ancestor.
		if((keyOffset != -1) && (keyOffset != 0) && (keyOffset != 1)) {
			log.error("Unable to select the requested component. The offset must be either -1 or +1.");			
			return;
		}
		if(keyOffset == 0) {
			if(log.isDebugEnabled()) {
				log.debug("Nothing to change in the focus.");
			}
			return;
		}
		
		Component loosingFocusComponent = e.getComponent();
		if(loosingFocusComponent.getFocusCycleRootAncestor() == null) {
			log.error("Unable to select the requested component. The component [" 
					  + loosingFocusComponent.getName() + "] cycle root ancestor is null.");
			return;
		}
		if(loosingFocusComponent.getFocusCycleRootAncestor().getFocusTraversalPolicy() == null) {
			log.error("Unable to select the requested component. The component [" 
					  + loosingFocusComponent.getName() + "] cycle root ancestor has no focus policy.");
			return;			
		}
		if(!(loosingFocusComponent.getFocusCycleRootAncestor().getFocusTraversalPolicy() instanceof AbstractRssFocusPolicy)) {
			log.error("Unable to select the requested component. The component [" 
					  + loosingFocusComponent.getName() + "] cycle root ancestor focus policy is not an AbstractRssFocusPolicy.");			
			return;
		}
		AbstractRssFocusPolicy policy 
			= (AbstractRssFocusPolicy)(loosingFocusComponent.getFocusCycleRootAncestor().getFocusTraversalPolicy());
		
		Component nextVisibleField = null;
		if(keyOffset == -1) {
			nextVisibleField = policy.getComponentBefore(loosingFocusComponent.getFocusCycleRootAncestor(), loosingFocusComponent);
		} else {
			nextVisibleField = policy.getComponentAfter(loosingFocusComponent.getFocusCycleRootAncestor(), loosingFocusComponent);
		}
		if(nextVisibleField != null) {
			// The focus request goes through the normal focusLost and verify path, so validation
			// of the field being left happens there, not here.
			nextVisibleField.requestFocusInWindow();
		}
	}
}
