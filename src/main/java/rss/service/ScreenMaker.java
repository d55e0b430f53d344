package rss.service;

import javax.swing.JDialog;

public abstract class ScreenMaker
{
  // Subclasses must insert JDialog into this variable.
  protected JDialog m_window;
  protected GuiListener m_guiListener;
  protected Object [] [] m_guiListenerRulesTable;
  protected Object [] [] m_guiUpdaterRulesTable;
  protected Object [] [] m_cmdHandlerRulesTable;

  public abstract void buildService();

  public abstract void initialize();

  /** Stops the GUI listener, if there is one */
  public void haltService()
  {
    if (m_guiListener != null)
      m_guiListener.exitProcess();
  }

  public JDialog getWindow()
  {
    return m_window;
  }
}
