/*
 * Collects an ordered set of parameters, each a name, a type string and a value, together with an
 * integer error code, and is Serializable so it can travel through an object stream such as the
 * one RealTimeListener reads. Parameters live in three Vectors that share one index, and
 * insertValue keeps them aligned by appending to all three at once. Readers fetch entries by
 * position or by case-insensitive name, and both paths throw NotFoundException when nothing
 * matches.
 */
package rss.service;

import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;

import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class RealTimeDataObject implements RssConstants,RssErrorCodes,
        Serializable
{
    /**
     * Parallel lists: entry i of each of the three vectors describes the same parameter, so they
     * must only grow together.
     */
    private Vector m_paramName = new Vector();
    private Vector m_paramValue = new Vector();
    private Vector m_paramType = new Vector();
    /**
     * Error code carried along with the data; this class only stores and returns it.
     */
    private int m_error;

    /**
     * Static, so the logger is not part of the serialized state.
     */
    private static Logger m_logger = 
        Logger.getLogger(RealTimeDataObject.class);

    public RealTimeDataObject() {}

    public int insertValue(String name, String type, Object value)
    {
        int rtnValue = 0;

        m_logger.debug("Enter insertValue");

        // A null value is accepted, but a null name or type adds nothing to any vector and returns
        // -24 instead of 0.
        if (name != null && type != null)
        {
            m_paramName.addElement(name);
            m_paramType.addElement(type);
            m_paramValue.addElement(value);
        }
        else
        {
            m_logger.error(" NULL value in name field ");
            rtnValue = -24;

        }
        m_logger.debug("Exit insertValue " + rtnValue);
        return rtnValue;
    }

    public int getSize()
    {
        int size = 0;

        m_logger.debug("Enter getSize");

        // All three vectors have the same length, so the name vector's size is the parameter
        // count.
        size = m_paramName.size();

        m_logger.debug("Exit getSize " + size);

        return size;
    }

    public Object getValue(int index) throws NotFoundException
    {
        Object value;

        m_logger.debug("Enter getValue");

        // An index at or past getSize() raises NotFoundException; for example, with 3 parameters,
        // index 3 throws.
        if (index < getSize())
        {
            value = (Object)m_paramValue.elementAt(index);
            m_logger.debug("Exit getValue " + value);
            return value;
        }
        else
        {
            m_logger.error("Index pass is out of range");
            throw new NotFoundException();
        }

    }

    public Object getValue(String name) throws NotFoundException
    {
        Object value;

        m_logger.debug("Enter getValue");
        // Name lookup ignores case, and with duplicate names the last one inserted wins: after
        // inserting "Temp" then "TEMP", getValue("temp") returns the second value.
        int index = getIndex(name);

        if (index != -1)
        {
            value = (Object)m_paramValue.elementAt(index);
            m_logger.debug("Exit getValue " + value);
            return value;
        }
        else
        {
            m_logger.error("index  is out of range");
            throw new NotFoundException();
        }
    }

    public String getName(int index) throws NotFoundException
    {
        String name;

        m_logger.debug("Enter getName");
        // Same bound check as getValue(int); the cast holds because insertValue stores only
        // Strings as names.
        if (index < getSize())
        {
            name = (String)m_paramName.elementAt(index);
            m_logger.debug("Exit getName " + name);
            return name;
        }
        else
        {
            m_logger.error("Index pass is out of range");
            throw new NotFoundException();
        }
    }

    public String getType(int index) throws NotFoundException
    {
        String type = null;

        m_logger.debug("Enter getType");

        if (index < getSize())
        {
            type = (String)m_paramType.elementAt(index);
            m_logger.debug("Exit getType " + type);
            return type;
        }
        else
        {
            m_logger.error("Index pass is out of range");
            throw new NotFoundException();
        }
    }
    public String getType(String name) throws NotFoundException
    {
        String type;

        m_logger.debug("Enter getType");

        // Same case-insensitive, last-match lookup as getValue(String), so both return data for
        // the same entry.
        int index = getIndex(name);

        if (index != -1)
        {
            type = (String)m_paramType.elementAt(index);
            m_logger.debug("Exit getType " + type);
            return type;
        }
        else
        {
            m_logger.error("Index pass is out of range");
            throw new NotFoundException();
        }
    }

    // Returns the index of the last parameter whose name matches (ignoring case), or -1
    private int getIndex(String name)
    {
        int index = -1;

        // The loop never stops early, so each later match overwrites the index found before it.
        for (int i = 0; i < m_paramName.size(); i++)
        {
            if (name.equalsIgnoreCase((String)(String)m_paramName.elementAt(i)))
            {
                index = i;
            }
        }
        return index;
    }

    public int getError()
    {
        return m_error;
    }

    public void setError(int error)
    {
        m_error = error;
    }
}
