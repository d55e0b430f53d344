/*
 * Holds the phone-book entries as a Vector of PhoneData and exposes them to Swing as a read-only,
 * two-column model. The constructor loads the vector from phone.dat in the program data directory,
 * and savePhoneBook writes the whole vector back to that file. Between those two points,
 * PhoneBookTable edits and sorts m_DataVector directly.
 */
package rss.comm.connection;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import rss.audit.Audit;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.popup.ErrorPopup;
import rss.util.popup.InfoPopup;

class PhoneBookTableModel
    extends AbstractTableModel
    implements Serializable, RssErrorCodes, RssConstants
{

  private static final String FILE = "PhoneBookTableModel";
  private static final String MODEM_PHONEBOOK_FILE = "phone.dat";

  //Table Columns
  public static final ColumnData m_columns[] =
  {
    new ColumnData("Base Station Description", 100, SwingConstants.LEFT),
    new ColumnData("Phone Number", 100, SwingConstants.LEFT),
  };

  /**
   * Rows in display order; PhoneBookTable inserts, replaces and sorts its elements directly.
   */
  protected Vector m_DataVector = new Vector();
  private ErrorPopup m_errorPopup = new ErrorPopup();
  private InfoPopup m_infoPopup = new InfoPopup();

  public PhoneBookTableModel()
  {
    m_DataVector.removeAllElements();
    // If loading fails the vector stays empty and popup -515 is shown, but the model is still
    // usable.
    if (! unserialize())
    {
      m_errorPopup.display(-515);
    }
  }

  public int getRowCount()
  {
    return m_DataVector == null ? 0 : m_DataVector.size();
  }

  public int getColumnCount()
  {
    return m_columns.length;
  }

  @Override
  public String getColumnName(int column)
  {
    return m_columns[column].m_title;
  }

  @Override
  public boolean isCellEditable(int nRow, int nCol)
  {
    return false;
  }

  public Object getValueAt(int nRow, int nCol)
  {
    // Out-of-range rows and any column other than 0 or 1 yield an empty string rather than an
    // exception.
    if (nRow < 0 || nRow >= getRowCount())
    {
      return "";
    }
    PhoneData row = (PhoneData)m_DataVector.elementAt(nRow);
    switch (nCol)
    {
      case 0:
        return row.m_description;
      case 1:
        return row.m_phoneNumber;
    }
    return "";
  }

  private boolean serialize()
  {
    boolean success = false;
    try
    {
      FileOutputStream fileOut =
          new FileOutputStream(RssCommonProperties.getProgramDataDir() + java.io.File.separator + MODEM_PHONEBOOK_FILE);

      ObjectOutputStream out = new ObjectOutputStream(fileOut);
      // The whole vector is written as one object with Java serialization, so the file holds the
      // Vector together with its PhoneData elements.
      out.writeObject(m_DataVector);

      out.flush();
      out.close();
      success = true;
      // Success shows info popup -518; an IOException is audited and shows error popup -517, and
      // any other Throwable returns false without a popup.
      m_infoPopup.display(-518);
    }
    catch (IOException i)
    {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION, FILE,
                  "serialize: " + i);
      success = false;
      m_errorPopup.display(-517);
    }
    catch (Throwable t)
    {

    }

    return success;
  }

  private boolean unserialize()
  {
    boolean success = false;
    try
    {
      FileInputStream fileIn =
          new FileInputStream(RssCommonProperties.getProgramDataDir() + java.io.File.separator + MODEM_PHONEBOOK_FILE);
      ObjectInputStream in = new ObjectInputStream(fileIn);
      // m_DataVector is replaced only after readObject succeeds, so on a missing or unreadable
      // file the empty vector from the constructor remains.
      m_DataVector = (Vector)in.readObject();
      fileIn.close();
      success = true;
    }
    catch (IOException i)
    {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION,
                  FILE, "unserialize: " + i);
      return success;
    }
    catch (ClassNotFoundException c)
    {
      Audit.audit(AUDIT_UNEXPECTED_CONDITION,
                  FILE,
                  "unserialize: " + c);
      return success;
    }
    catch (Throwable t)
    {

    }

    return success;
  }

  public boolean savePhoneBook()
  {
    return serialize();
  }

}
