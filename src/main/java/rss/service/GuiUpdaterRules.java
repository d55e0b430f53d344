/*
 * Wraps a rules table whose rows hold an Integer key, a String method name and a String[] argument
 * sequence, read through the column constants below. The constructor stores the table, then looks
 * up the row whose key is GENERAL_ERROR_KEY and caches its index. The row accessors take a row
 * index: out of range, they log an error and return null, or -1 from getKey. getIndex goes the
 * other way, from key to row, and checkForAddErrorArg reads a negative first argument as a signal
 * value.
 */
package rss.service;

import org.apache.log4j.Logger;

import rss.util.RssConstants;
import rss.util.RssErrorCodes;

/**
 * Wraps the GUI updater rules table (array of Objects).  Each row holds a key,
 * the name of the GUI update method to call for real time data with that key,
 * and the argument sequence to pass to that method.
 */
public class GuiUpdaterRules implements RssConstants, RssErrorCodes
{
  /**
   * Column positions within each row; every accessor reads its cell through these.
   */
  static final int KEY_INDEX = 0;
  static final int METHOD_INDEX = 1;
  static final int ARG_SEQUENCE_INDEX = 2;
  static final int GENERAL_ERROR_KEY = 0;

  /**
   * Stays -1 unless setTableIndexes finds a row keyed GENERAL_ERROR_KEY.
   */
  private int m_errorIndex = -1;
  private Object[] [] m_guiUpdaterRulesTable;
  private static Logger m_logger = Logger.getLogger(GuiUpdaterRules.class);

  public GuiUpdaterRules(Object[] [] guiUpdaterRules)
  {
    m_logger.debug("Enter (constructor) GuiUpdaterRules" + " :"
               + "g_guiUpdaterRulesTable " + guiUpdaterRules);

    if (guiUpdaterRules == null)
      {
        m_logger.error("g_guiListenerRulesTable =" + m_guiUpdaterRulesTable);
      }
    m_guiUpdaterRulesTable = guiUpdaterRules;

    // Must follow the assignment above, because setTableIndexes scans m_guiUpdaterRulesTable
    // through getIndex.
    setTableIndexes();

    m_logger.debug("Exit (constructor) GuiUpdaterRules");
  }

  public String getMethodName(int index)
  {
    m_logger.debug("Enter getMethodName"+ " :"
               +"g_index "+index);

    String methodName=null;

    // The bounds check yields null rather than an exception; a row whose method cell is not a
    // String would still throw ClassCastException on the cast.
    if ((index >= 0 )&&(index < m_guiUpdaterRulesTable.length))
      {
  methodName = (String)m_guiUpdaterRulesTable[index][METHOD_INDEX];
      }
    else
      {
    m_logger.error("getMethodName index out of range ="+index);
      }

    m_logger.debug("Exit getMethodName : "+" "+methodName);
    return methodName;
  }

  public String [] getArgumentSequence(int index)
  {
      m_logger.debug("Enter getArgumentSequence"+ " :"
         +"g_index "+index);

    String [] argumentSequence = null;

    if ((index >= 0 )&&(index < m_guiUpdaterRulesTable.length))
      {
        argumentSequence = (String []) (String [])
    m_guiUpdaterRulesTable[index][ARG_SEQUENCE_INDEX];
      }
    else
      {
        m_logger.error("getMethodName index out of range ="+index);
      }
    
    m_logger.debug("Exit getArgumentSequence : "+" "+argumentSequence);
    return argumentSequence;
  }

  public int getTotalNumberOfKeys() 
  {
    m_logger.debug("Enter getTotalNumberOfKeys :");

    m_logger.debug("Exit getTotalNumberOfKeys : "+" "
               + m_guiUpdaterRulesTable.length);
    return m_guiUpdaterRulesTable.length;
  }

  public int getKey(int index)
  {
    m_logger.debug("Enter getKey"+ " :"
               +"g_index "+index);

    int key = -1;
    // A -1 result covers an out-of-range index, a null key and a stored key of -1 alike.
    if (getKeyAsInteger(index) != null)
      {
        key = getKeyAsInteger(index).intValue();
      }
    m_logger.debug("Exit getKey : "+" "+key);
    return key;
  }


  public Integer getKeyAsInteger(int index)
  {
    m_logger.debug("Enter getKeyAsInteger"+ " :"
               +"g_index "+index);

    Integer key_ret =null;
    if ((index >= 0 )&&(index < m_guiUpdaterRulesTable.length))
      {
  key_ret =(Integer)m_guiUpdaterRulesTable[index][KEY_INDEX];

  if (key_ret == null)
    {
      m_logger.error("getKey: key=null in row " + index);
    }
      }
    else
      {
        m_logger.error("getKey index out of range ="+index);
      }
    
    m_logger.debug("Exit getKeyAsInteger : "+" "+key_ret);
    
    return key_ret;
  }

  public int getIndex(int key) throws NotFoundException
  {
    m_logger.debug("Enter getIndex"+ " :"
               +"g_key "+key);
    
    int index=0;
    Integer localKey =null;

    // A linear scan that returns the first matching row, so with duplicate keys the lowest row
    // wins; null keys are logged and skipped. Example: keys {5, null, 0} with key 0 logs row 1 and
    // returns 2.
    for (index =0; index <
     m_guiUpdaterRulesTable.length;
   index++)
      {
        localKey = (Integer)m_guiUpdaterRulesTable[index][KEY_INDEX];

        if (localKey == null)
          m_logger.error("getIndex key value = null "
       + " in row:" + index);
        else
          if (localKey.intValue() == key)
            {
        m_logger.debug("Exit getIndex : "+" "+index);
        return index;
            }
      }

    throw new NotFoundException("There is no index "+
        "for Key"+key+
        "in getIndex method");    
  }

  void setTableIndexes()
  {
    m_logger.debug("Enter setTableIndexes : ");
    
    try
      {
        // A missing error row is not an error here: the exception is swallowed and m_errorIndex
        // keeps -1.
        m_errorIndex = getIndex(GENERAL_ERROR_KEY);
      }
    catch (NotFoundException e)
      {
      }
    
    m_logger.debug("Exit setTableIndexes : ");
  }

  public int getTableErrorIndex()
  {
    m_logger.debug("Enter getTableErrorIndex : ");

    m_logger.debug("Exit getTableErrorIndex : "+" "+m_errorIndex);
    return m_errorIndex;
  }

  public int checkForAddErrorArg(int index)
  {
    m_logger.debug("Enter checkForAddErrorArg:g_index "+ index);

    // 0 means no error argument; only a negative first entry replaces it.
    int rtnValue = 0;

    String [] argIndexArray = getArgumentSequence(index);
    if (argIndexArray != null)
      {
        try
          {
            // Examples: {"-2","x"} returns -2, {"3"} returns 0, {"abc"} fails to parse, is logged
            // as fatal and returns 0; an empty array throws ArrayIndexOutOfBoundsException, also
            // caught, and returns 0.
            int errArgIndex = Integer.parseInt(argIndexArray[0]);
            if ( errArgIndex < 0)
              rtnValue = errArgIndex;
          }
        catch(Exception e)
          {
            m_logger.fatal("checkForAddErrorArg:"
          + " error "
          + 	"Integer.parseInt(argIndexArray[0]) "
          + " argIndexArray[0]= "
          + (argIndexArray.length > 0 ? argIndexArray[0] : null)
          + " Excpetion e = "+e.toString());

          }
      }
    m_logger.debug("Exit checkForAddErrorArg:rtnValue "+ rtnValue);
    return rtnValue;
  }
}
