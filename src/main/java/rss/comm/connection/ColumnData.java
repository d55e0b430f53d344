package rss.comm.connection;

/**
 * This class encapsulates the information about a table column<br>
 * 
 * <p>
 * The data includes the column title, width, and alignment ( e.g., left,
 * center, right)
 * </p>
 * 
 */
class ColumnData
{

  /******************************************************************
   * 
   * 1. Variables
   * 
   
   *****************************************************************/
  /**
   * the title of the column
   */
  public String m_title;

  /**
   * the width of the column
   */
  public int m_width;

  /**
   * the alignment of the column (left, center, right)
   */
  public int m_alignment;

  /******************************************************************
   * 
   * 2. Constructors
   * 
   
   *****************************************************************/

  /**
   * Constructor
   * 
   * @param title
   *          The column title
   * @param width
   *          the column width
   * @param alignment
   *          the column alignment
   */
  public ColumnData(String title, int width, int alignment)
  {
    m_title = title;
    m_width = width;
    m_alignment = alignment;
  }
}
