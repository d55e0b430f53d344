package rss.service;

/**
 * This class is used to process a single request for a CmdHandler.
 * 
 */
public class CmdHandlerObject {
	private int m_key;
	private int m_waitIndex;
	private Object[] m_value;
	private CmdHandler m_cmdHandler;
	
	/**
	 * Constructs a CmdHandlerObject.
	 * 
	 * @param cmdHandler	The CmdHandler to associate this Object with.
	 * @param key			The key for the command.
	 * @param value			The values required to construct the command.
	 * @param waitIndex		The waitIndex for the command.
	 * 
	 */
	public CmdHandlerObject(	CmdHandler cmdHandler,
							    int key,					  
							    Object[] value,
							    int waitIndex) {
		m_key = key;
		m_cmdHandler = cmdHandler;
		m_value = value;
		m_waitIndex = waitIndex;
	}
	
	/**
	 * Calls the associated CmdHandler to create, send and report the command.
	 * 
	 */
	public void run() {		
		DataObject dataObject;
		
		try {
			dataObject = m_cmdHandler.createDataObject(m_key, m_value, m_waitIndex);
			m_cmdHandler.sendCmd(dataObject);
			m_cmdHandler.update(dataObject);
		}
		catch(DataObjectCreationException e) {
		
		}			
	}
	/**
	 * Returns the key of the associated command.
	 * 
	 * @return	The command's key.
	 * 
	 */
	public int getKey() {
		return m_key;
	}
	/**
	 * Returns the values associated with the command.
	 * 
	 * @return	The command's value.
	 * 
	 */
	public Object[] getValues() {
		return m_value;
	}
	/**
	 * Returns the waitIndex of this Object.
	 * 
	 * @return	The Object's waitIndex.
	 * 
	 */
	public int getWaitIndex() {
		return m_waitIndex;
	}
}
