package rss.gui.shell;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * A glass pane is a transparent layer that is put up over other swing components to
 * temporarily block user input or display graphics.
 */
public class GlassPane extends JComponent implements AWTEventListener {
  private Window theWindow;
  private Component activeComponent;
   
  
  /**
   * @param c the component which will broadcast the event.
   * @param instantShow whether to create and install a glass pane if none is mounted yet.
   */
  public static synchronized GlassPane mount(Component c, boolean instantShow) {
    Component temp = c;
    RootPaneContainer theRoot = null;
    GlassPane gp = null;
    
    while ((temp.getParent() != null) &&
           !(temp instanceof RootPaneContainer))
      temp = temp.getParent();
      
    if (temp instanceof RootPaneContainer)
      theRoot = (RootPaneContainer)temp;
      
    if (theRoot != null) {        
      if ((theRoot.getGlassPane() != null) &&  
          (theRoot.getGlassPane() instanceof GlassPane)) {
        gp = (GlassPane)theRoot.getGlassPane();
      } else if (instantShow) {
        gp = new GlassPane(c);
        theRoot.setGlassPane(gp);
      }
    }
    return gp;    
  }
  
  /**
   * Constructor for the glass pane.
   * 
   * @param c the component which will broadcast the event.
   */
  protected GlassPane(Component c) {
    super();
    MouseAdapter mouseAdapter = new MouseAdapter() {
        // Don't need anything here, just setting up for event consumption
    };
    KeyAdapter keyAdapter = new KeyAdapter() {
        // Don't need anything here, just setting up for event consumption.
    };
    this.addMouseListener(mouseAdapter);
    this.addKeyListener(keyAdapter);
    
    setActiveComponent(c);
  }
  
  public void eventDispatched(AWTEvent e) {
    Object source = e.getSource();
    
    boolean isComponent = (e.getSource() instanceof Component);
    
    if (e instanceof KeyEvent) {
      // Consume keystrokes going to the targeted window only
      if (isComponent &&
          SwingUtilities.windowForComponent((Component)source) == theWindow) {
        ((KeyEvent)e).consume();
      }
    }
  }
  
  /**
   * Sets the component which will broadcast the event.
   */
  private void setActiveComponent(Component comp) {
    activeComponent = comp; 
  }
  
  // Hiding the glasspane removes the event listener and resets the cursor.
  // Showing the glasspane sets the wait cursor and starts the listener.
  @Override
  public void setVisible(boolean visible) {
    if (visible) {
      if (theWindow == null) {
        theWindow = SwingUtilities.windowForComponent(activeComponent);
        
        // Sometimes, the active component is the window itself.  If that is the
        // case, then it is truly the window.
        if ((theWindow == null) && (activeComponent instanceof Window))
          theWindow = (Window)activeComponent;
      }
      this.getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      activeComponent = theWindow.getFocusOwner();
      Toolkit.getDefaultToolkit().addAWTEventListener(this,
         AWTEvent.KEY_EVENT_MASK);
      this.requestFocus();
      super.setVisible(visible);
    } else {
      Toolkit.getDefaultToolkit().removeAWTEventListener(this);
      super.setVisible(visible);
      if (this.getTopLevelAncestor() != null)
        this.getTopLevelAncestor().setCursor(null);  
    }
  }
}
