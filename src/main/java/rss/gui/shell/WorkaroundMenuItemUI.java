/*
 * Replaces BasicMenuItemUI's mouse handler with one that changes what happens when the pointer
 * leaves a menu item with no button held. In that case it drops the last element of the selected
 * menu path, unless that element is a JPopupMenu. The static createUI factory follows Swing's UI
 * delegate convention, so the class can be installed through UIManager.
 */
package rss.gui.shell;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Menu item UI whose mouseExited handling accounts for the case
 * of a <code>JPopupMenu</code> being the last element of the
 * selected menu path.
 */
public class WorkaroundMenuItemUI extends BasicMenuItemUI 
{

  private WorkaroundMenuItemUI() 
  {
	  
  }

  /**
   * Returns a new delegate on every call, so no state is shared between menu items.
   */
  public static ComponentUI createUI(JComponent jComponent) 
  {
    return new WorkaroundMenuItemUI();
  }

  @Override
  protected MouseInputListener createMouseInputListener(JComponent jComponent) 
  {
    return new ModifiedMouseInputHandler();
  }

  private class ModifiedMouseInputHandler extends MouseInputHandler 
  {
    @Override
    public void mouseExited(MouseEvent mouseEvent) 
    {
      MenuSelectionManager defaultManager = MenuSelectionManager.defaultManager();
      int eventModifiers = mouseEvent.getModifiers();

      // While any of the three buttons is held, the event goes to the selection manager unchanged,
      // so drag-selection through menus keeps working.
      if (((eventModifiers & InputEvent.BUTTON1_MASK) != 0) || ((eventModifiers & InputEvent.BUTTON2_MASK) != 0)
          || ((eventModifiers & InputEvent.BUTTON3_MASK) != 0)) 
      {
        MenuSelectionManager.defaultManager().processMouseEvent(mouseEvent);
      } 
      else 
      {
        MenuElement menuElements[] = defaultManager.getSelectedPath();
        // Example: a path [menu bar, menu, popup, item] becomes [menu bar, menu, popup]. A path
        // already ending in a popup, or a path of length 1 or less, is left as is.
        if (menuElements.length > 1) 
        {
          if (!(menuElements[menuElements.length - 1] instanceof JPopupMenu))
          {
            defaultManager.setSelectedPath(removeLastPathElement(menuElements));
          }
        }
      }
    }

    private MenuElement[] removeLastPathElement(MenuElement[] menuElements) 
    {
      // The copy keeps the first length − 1 elements in order. The caller's length check
      // guarantees the new array is never negative in size.
      MenuElement newElements[] = new MenuElement[menuElements.length - 1];
      for (int i = 0; i < menuElements.length - 1; i++)
      {
    	  newElements[i] = menuElements[i];
      }
        
      return newElements;
    }

  }
}
