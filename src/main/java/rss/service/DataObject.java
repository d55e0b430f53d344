package rss.service;

import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.util.RssErrorCodes;

/**
 * This class represent object that is received/sent to App service.
 *
 */
public class DataObject 
		implements RssErrorCodes, 
				   AsciiCmdsRulesTable 
{
	
	private int m_key;

	private String m_paramNames[];
	private String m_paramTypes[];
	private Object m_paramValues[];

	private int m_protocolKey;
	private int m_waitIndex;

	private String m_sessionName;

	private String m_coreCmd;
	private String m_coreReply;
	
	private int m_error;

	/**
	 * Default constructor.
	 *
	 */
	public DataObject() { }
	
	public int getKey() {
		return m_key;
	}
	
	public void setKey(int key) {
		m_key = key;
	}
	
	/**
	* This method returns index in which to wait before performing this operation.
	* @return int
	*/
	public int getWaitIndex() { 
		return m_waitIndex; 
	}

	public void setWaitIndex(int index) { 
		m_waitIndex = index; 
	}
	
	public int getError() {
		return m_error;
	}
	
	public void setError(int error) {
		m_error = error;
	}
	
	public int getProtocolKey() {
		return m_protocolKey;
	}
	
	public void setProtocolKey(int protocolKey) {
		m_protocolKey = protocolKey;
	}
	
	public String getSessionName() {
		return m_sessionName;
	}
	
	public void setSessionName(String sessionName) {
		m_sessionName = sessionName;
	}
	
	/**
	 * This method sets ascii core command.
	 * @param cmd
	 */
	public void setCoreCmd(String cmd) { 

        // remove '\r' from the end of non compound commands
        if (cmd.endsWith("\r")) {
            String[] splited = cmd.split("\r");
            
            if (splited.length < 1) {
                m_coreCmd = "";
            } else {
                m_coreCmd = splited[0]; // take the only one
            }
        } else {
            m_coreCmd = cmd; 
        }
    }
	
	/**
	 * This method sets ascii core reply.
	 * @param reply
	 */
	public void setCoreReply(String reply) {
        m_coreReply = reply; 
    }
    
	/**
	 * This method returns ascii core command.
	 * @return java.lang.String
	 */
	public String getCoreCmd() { return m_coreCmd; }
	
	/**
	 * This method returns ascii core reply.
	 * @return java.lang.String
	 */
	public String getCoreReply() { return m_coreReply; }

	/**
	 * This method gets a parameter name according to the parameter index in the arrays.
	 * @param index 
	 * @return java.lang.String
	 */
    public String getParameterName(int index) {
		return m_paramNames[index];
	}
    
    /**
     * This method returns parameters names.
	 * @return java.lang.String[]
     */
	public String[] getParameterNamesArray(){
		return m_paramNames;
	}
	
	/**
	 * This method gets parameter type according to parameter index in the array.
	 * @param index 
	 * @return java.lang.String
	 */
	public String getParameterType(int index) {
		return m_paramTypes[index];
	}
	
	/**
	 * This method gets parameter type from the array according to parameter name.
	 * @param parameterName
	 * @return java.lang.String
	 */
	public String getParameterType(String parameterName) {
		int index = getIndex(parameterName);
		if (index != -1) {
			return m_paramTypes[index];
		}
        else {
            return (new Integer(-1)).toString();
        }
	}
	
	/**
	 * This method returns an array of parameters values.
	 */
	public Object[] getParameterValuesArray(){
		return m_paramValues;
	}

	/**
	 * This method gets parameter value from the array
	 * according to parameter index.
	 * @param index
	 * @return Object
	 */
	public Object getParameterValue(int index) {
		return m_paramValues[index];
	}
	
	/**
	 * This method gets parameter value from the array
	 * according to parameter name.
	 * @param parameterName
	 * @return Object
	 */
	public Object getParameterValue(String parameterName) {
		int index = getIndex(parameterName);
		if (index != -1) {
			return m_paramValues[index];
		}
        else {
            return new Integer(-1);
        }
	}
	
	/**
	 * This method gets the parameter index according to its name.
	 * @param parameterName
	 * @return int
	 */
	public int getIndex(String parameterName) {
		int index = -1;

		for (int i = 0; i < m_paramNames.length; i++) {
			if (m_paramNames[i].equals(parameterName)) {
				index = i;
			}
		}
		return index;
	}
	
	/**
	 * This method returns the total number of parameters for the current protocol.
	 * @return int
	 */
	public int getTotalNumOfParameters() {
	  int count = 0;
	  
	  if (m_paramNames != null) 
		  count = m_paramNames.length;
	  return count;
	}

	/**
	 * This method validates the structure of DataObject.
	 * @return boolean
	 */
	public boolean validate() {
		int i = 0;
		boolean valid = true;
		int paramNum;

		if (m_paramNames != null) {
			paramNum = m_paramNames.length; 
			if (paramNum != m_paramTypes.length || paramNum != m_paramValues.length) {
				return false;
			}
		}
		return valid;
	}

	/**
	 * This method converts all primitive types to their default objects of type object.
	 */
	public void convertAllTypeToDefault() {
		
		if (m_paramTypes != null) {
			for(int i=0 ; i < m_paramTypes.length; i++) {
			  if (m_paramTypes[i].equals("String")) {
				m_paramValues[i] = ConvertTypes.toString(m_paramValues[i]);
			  }
			  else if (m_paramTypes[i].equals("Integer") ||
					   m_paramTypes[i].equals("int")) {
				try {
					m_paramValues[i] = ConvertTypes.toInteger(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			  else if (m_paramTypes[i].equals("Float") ||
					   m_paramTypes[i].equals("float")) {
				try {
					m_paramValues[i] = ConvertTypes.toFloat(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			  else if (m_paramTypes[i].equals("Boolean") ||
					   m_paramTypes[i].equals("boolean")) {
				try {
					m_paramValues[i] = ConvertTypes.toBoolean(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			  else if (m_paramTypes[i].equals("Short") ||
					   m_paramTypes[i].equals("short")) {
				try {
					m_paramValues[i] = ConvertTypes.toShort(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}	
			  }
			  else if (m_paramTypes[i].equals("Long") ||
					   m_paramTypes[i].equals("long")) {
				try {
					m_paramValues[i] = ConvertTypes.toLong(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			  else if (m_paramTypes[i].equals("Double") ||
					   m_paramTypes[i].equals("double")) {
				try {
					m_paramValues[i] = ConvertTypes.toDouble(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			  else if (m_paramTypes[i].equals("Byte") ||
					   m_paramTypes[i].equals("byte")) {
				try {
					m_paramValues[i] = ConvertTypes.toByte(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			  else if (m_paramTypes[i].equals("Character") ||
					   m_paramTypes[i].equals("char")) {
				// characters are left unchanged
			  }
			  else if (m_paramTypes[i].equals("String[]")) {
				try {
					m_paramValues[i] = ConvertTypes.toStringArray(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			  else if (m_paramTypes[i].equals("Integer[]")) {
				try {
					m_paramValues[i] = ConvertTypes.toIntegerArray(m_paramValues[i]);
				} catch (ConversionFailureException e) {
					setError(-22);
				}
			  }
			}
		}
	}

/**
 * This method sets the DataObject parameter name array.
 * @param paramNameArray 
 */
public void addParameterNameArray(String[] paramNameArray) {
	m_paramNames = paramNameArray;
}

/**
 * This method sets the DataObject parameter type array.
 * @param paramTypeArray 
 */
public void addParameterTypeArray(String[] paramTypeArray) {
	m_paramTypes = paramTypeArray;
}

/**
 * This method sets the DataObject parameter value array.
 * @param objectArray 
 */
public void addParameterValueArray(Object[] objectArray) {
	m_paramValues = objectArray;
}


/**
 * This method sets the parameter value according to parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, float value) {
	setParameterValue(getIndex(parameterName), new Float(value));
}

/**
 * This method sets the parameter value according to parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, float value) {
	setParameterValue(index, new Float(value));
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, Float value) {
	setParameterValue(getIndex(parameterName), value);
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, Float value) {
	m_paramValues[index] = value;
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, int value) {
	setParameterValue(getIndex(parameterName), new Integer(value));
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, int value) {
	setParameterValue(index, new Integer(value));
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, Integer value) {
	setParameterValue(getIndex(parameterName), value);
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, Integer value) {
	m_paramValues[index] = value;
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, boolean value) {
	setParameterValue(getIndex(parameterName), new Boolean(value));
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, boolean value) {
	setParameterValue(index, new Boolean(value));
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, Boolean value) {
	setParameterValue(getIndex(parameterName), value);
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, Boolean value) {
	m_paramValues[index] = value;
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, byte value) {
	setParameterValue(getIndex(parameterName), new Byte(value));
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, byte value) {
	setParameterValue(index, new Byte(value));
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, Byte value) {
	setParameterValue(getIndex(parameterName), value);
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, Byte value) {
	m_paramValues[index] = value;
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, String value) {
	setParameterValue(getIndex(parameterName), value);
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, String value) {
	m_paramValues[index] = value;
}

/**
 * This method sets the parameter value according to the parameter name.
 * @param parameterName 
 * @param value 
 */
public void setParameterValue(String parameterName, Object value) {
	setParameterValue(getIndex(parameterName), value);
}

/**
 * This method sets the parameter value according to the parameter index.
 * @param index 
 * @param value 
 */
public void setParameterValue(int index, Object value) {
	m_paramValues[index] = value;
}

	
    public String toString() {
        String s = "DataObject :\n" + 
                    "Key=" + m_key + "\n" + 
                    "m_protocolKey:" + m_protocolKey + "\n" +
                    "m_waitIndex:" + m_waitIndex + "\n" +
                    "m_sessionName:" + m_sessionName + "\n" +
                    "m_error:" + m_error + "\n";
        
        
        if (m_paramNames != null) {
            s += "m_paramNames: ";
            for (int i=0 ; i<m_paramNames.length ; i++)
                s += m_paramNames[i] + ", ";
        }
        else {
            s += "m_paramNames: null";
        }
        
        if (m_paramTypes != null) {
            s += "\nm_paramTypes: ";
            for (int i=0 ; i<m_paramTypes.length ; i++)
                s += m_paramTypes[i] + ", ";
        }
        else {
            s += "m_paramTypes: null";
        }
        
        if (m_paramValues != null) {
            s += "\nm_paramValues: ";
            for (int i=0 ; i<m_paramValues.length ; i++)
                s += m_paramValues[i] + ", ";
        }
        else {
            s += "m_paramValues: null";
        }
        
        return s;
    }
}
