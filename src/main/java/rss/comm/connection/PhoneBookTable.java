/*
 * Shows the stored phone book as a single-selection, read-only table and lets callers read,
 * append, replace and print entries by row index. The table owns a PhoneBookTableModel, which
 * loads the saved list when it is built. Edits go straight into the model's m_DataVector and are
 * followed by a table-changed event so the view refreshes. Clicking the description header sorts
 * that vector in place and flips the direction, which getColumnName shows in the header text.
 */
package rss.comm.connection;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;

public class PhoneBookTable extends JTable implements RssErrorCodes, RssConstants
{

  private static final String FILE = "PhoneBookTable";
  private static final String MODEM_PHONEBOOK_FILE = "phone.dat";
  private ErrorPopup m_errorPopup = new ErrorPopup();
  /**
   * Model index of the sorted column and its direction, changed by ColumnListener and read by
   * getColumnName; only column 0 can become the sort column.
   */
  protected int m_sortCol = 0;
  protected boolean m_sortAsc = true;

  //
  // Class variables
  //
  private PhoneBookTableModel m_pbModel;

  public PhoneBookTable()
  {
    super();

    getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_pbModel = new PhoneBookTableModel();

    // With automatic column creation off, setModel adds no default columns, and the loop below
    // builds each TableColumn with the width and alignment from the model's m_columns.
    setAutoCreateColumnsFromModel(false);
    setModel(m_pbModel);
    for (int k = 0; k < m_pbModel.m_columns.length; k++)
    {
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setHorizontalAlignment(m_pbModel.m_columns[k].m_alignment);
      TableColumn column = new TableColumn(k,
                                           m_pbModel.m_columns[k].m_width,
                                           renderer,
                                           null);

      addColumn(column);
    }

    JTableHeader header = getTableHeader();
    header.setReorderingAllowed(false);
    header.setUpdateTableInRealTime(true);
    header.addMouseListener(new ColumnListener(this));

  }

  public boolean print()
  {
    try
    {
      Vector data = m_pbModel.m_DataVector;

      // An empty phone book shows popup -519 and returns false before any dialog opens.
      if (m_pbModel == null
          || m_pbModel.getRowCount() < 1)
      {
        m_errorPopup.display(-519);
        return false;
      }

      PrinterJob pjob = PrinterJob.getPrinterJob();
      PageFormat pf = pjob.defaultPage();
      PageFormat pf2 = pjob.pageDialog(pf);
      // pageDialog returns the original format when the user cancels, so an equal result skips
      // printing; that path, like declining the print dialog, still returns true.
      if (!pf2.equals(pf))
      {
        pjob.setPrintable(new PhoneBookPrintable(m_pbModel), pf2);
        if (pjob.printDialog())
        {
          pjob.print();
        }
      }
    }
    catch (Exception e)
    {
      // Any failure while setting up or running the job shows popup -520, prints the stack trace
      // and returns false.
      m_errorPopup.display(-520);
      e.printStackTrace();
      return false;
    }
    return true;
  }

  public String getEntryDescription(int idx)
  {
    PhoneData pData = null;
    String retStr = null;
    try
    {
      // An index outside the vector yields null; any other Throwable is swallowed and also leaves
      // null.
      pData = (PhoneData)m_pbModel.m_DataVector.elementAt(idx);
      retStr = pData.m_description;
    }
    catch (ArrayIndexOutOfBoundsException a)
    {
      retStr = null;
    }
    catch (Throwable t)
    {

    }

    return retStr;
  }

  public boolean insertEntry(String desc, String phone)
  {
    boolean valid = false;

    try
    {
      // Inserting at size() appends the entry last, whatever the current sort order.
      m_pbModel.m_DataVector.insertElementAt(new PhoneData(desc, phone),
                                             m_pbModel.m_DataVector.size());

      tableChanged(new TableModelEvent(m_pbModel, 0,
                                       m_pbModel.m_DataVector.size(), -1,
                                       TableModelEvent.INSERT));
      clearSelection();
      repaint();
      valid = true;
    }
    catch (ArrayIndexOutOfBoundsException a)
    {
      valid = false;
    }
    catch (Throwable t)
    {

    }

    return valid;

  }

  public boolean updateEntry(String desc, String phone, int idx)
  {
    boolean valid = false;

    try
    {
      // idx is a row of the model vector; with three entries, idx 3 makes setElementAt throw and
      // the method returns false with nothing changed.
      m_pbModel.m_DataVector.setElementAt(new PhoneData(desc, phone),
                                          idx);

      tableChanged(new TableModelEvent(m_pbModel, 0,
                                       m_pbModel.m_DataVector.size(),
                                       -1, TableModelEvent.UPDATE));
      clearSelection();
      repaint();
      valid = true;
    }
    catch (ArrayIndexOutOfBoundsException a)
    {
      valid = false;
    }
    catch (Throwable t)
    {

    }
    return valid;

  }

  @Override
  public String getColumnName(int column)
  {
    String str = m_pbModel.getColumnName(column);
    // With column 0 ascending this yields "Base Station Description  (a > z)"; other columns keep
    // their plain title.
    if (column == m_sortCol)
    {
      str += ((m_sortAsc) ? "  (a > z)" : "  (z > a)");
    }
    return str;

  }

  public String getEntryPhone(int idx)
  {
    PhoneData pData = null;
    String retStr = null;
    try
    {
      pData = (PhoneData)m_pbModel.m_DataVector.elementAt(idx);
      retStr = pData.m_phoneNumber;
    }
    catch (ArrayIndexOutOfBoundsException a)
    {
      retStr = null;

    }
    catch (Throwable t)
    {

    }

    return retStr;
  }

  public static void main(String[] args)
  {
    PhoneBookTable view = new PhoneBookTable();
  }

  /**
   * Only column 0 is compared, by description with String.compareTo. Any other column, or a
   * non-PhoneData argument, gives 0, which leaves those rows in place under the stable
   * Collections.sort. Descending negates the result, so "Alpha" against "Beta" is negative
   * ascending and positive descending.
   */
  class PhoneEntryComparator implements Comparator
  {

    protected int m_sortCol;
    protected boolean m_sortAsc;

    public PhoneEntryComparator(int sortCol, boolean sortAsc)
    {
      m_sortCol = sortCol;
      m_sortAsc = sortAsc;
    }

    public int compare(Object o1, Object o2)
    {
      int retValue = 0;
      if (!(o1 instanceof PhoneData) || !(o2 instanceof PhoneData))
      {
        return 0;
      }
      PhoneData p1 = (PhoneData)o1;
      PhoneData p2 = (PhoneData)o2;

      switch (m_sortCol)
      {
        case 0:
        {
          retValue = p1.m_description.compareTo(p2.m_description);
          break;
        }
        default:
          break;
      }

      if (!m_sortAsc)
      {
        retValue = -retValue;
      }

      return retValue;
    }

    public boolean equals(Object obj)
    {

      if (obj instanceof PhoneEntryComparator)
      {
        PhoneEntryComparator c = (PhoneEntryComparator)obj;
        return (c.m_sortCol == m_sortCol && c.m_sortAsc == m_sortAsc);
      }
      return false;
    }
  }

  /**
   * Reads and changes the enclosing table's m_sortCol and m_sortAsc rather than fields of its own.
   */
  class ColumnListener
      extends MouseAdapter
  {

    protected PhoneBookTable m_table;

    public ColumnListener(PhoneBookTable table)
    {
      m_table = table;

    }

    public void mouseClicked(MouseEvent e)
    {
      TableColumnModel colModel = m_table.getColumnModel();
      int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
      int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();

      // the phone number column is not sortable
      if (modelIndex < 0 || modelIndex == 1)
      {
        return;
      }
      // A click on the current sort column flips the direction; a click on another column switches
      // to it and keeps the current direction.
      if (m_sortCol == modelIndex)
      {
        m_sortAsc = !m_sortAsc;
      }
      else
      {
        m_sortCol = modelIndex;
      }

      // Header values are rewritten from getColumnName so the direction suffix follows the sort
      // column.
      for (int i = 0; i < m_pbModel.m_columns.length; i++)
      {
        TableColumn column = colModel.getColumn(i);
        column.setHeaderValue(getColumnName(column.getModelIndex()));
      }

      m_table.getTableHeader().repaint();

      // The sort reorders the model vector itself, so row indices given afterwards to
      // getEntryPhone, getEntryDescription and updateEntry follow the sorted order.
      Collections.sort(m_pbModel.m_DataVector, new PhoneEntryComparator(
          modelIndex, m_sortAsc));

      m_table.tableChanged(new TableModelEvent(m_pbModel));
      m_table.repaint();

    }
  }

}
