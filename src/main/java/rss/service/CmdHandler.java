package rss.service;

import java.io.PipedInputStream;

import rss.comm.protocol.ProtocolMultiplexer;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

/**
 * This class is responsible for handling a user request.
 *
 */
public class CmdHandler implements RssConstants, RssErrorCodes {
	private String m_sessionName = null;
	private GuiUpdater m_guiUpdater = null;
	private CmdHandlerRules m_cmdHandlerRules = null;
	private RealTimeListener m_realTimeListener = null;
	private ProtocolMultiplexer m_protocolMultiplexer = null;
	
	/**
	 * Constructs a CmdHandler object.
	 * 
	 * @param cmdHandlerRules
	 *            A set of rules used in constructing the commands.
	 * @param sessionName
	 *            The current session's name.
	 * @param protocolMplexor
	 *            A protocol multiplexor.
	 * 
	 */
	public CmdHandler(	CmdHandlerRules cmdHandlerRules,
						String sessionName,
						ProtocolMultiplexer protocolMplexor) {
		m_cmdHandlerRules = cmdHandlerRules;
		m_protocolMultiplexer = protocolMplexor;
		m_sessionName = sessionName;		
	}
	
	/**
	 * Allows the GuiUpdater to be registered with this class.
	 * 
	 * @param updater	A GuiUpdater
	 * 
	 */
	public void setGuiUpdater(GuiUpdater updater) {
		m_guiUpdater = updater;
	}
	
	/**
	 * Requests that CmdHandler process a command, in an asynchronous manner.
	 * 
	 * @param key	The command's key.
	 * 
	 */
	public void processRequest(int key) {
		// A waitIndex of -1 means no GUI table is waiting on the result.
		processRequest(key, (Object[]) null, -1);
	}
	
	/**
	 * Requests that CmdHandler process a command, in an asynchronous manner.
	 * 
	 * @param key		The command's key.
	 * @param waitIndex	The waitIndex used by the GUI to update Tables.
	 * 
	 */
	public void processRequest(int key, int waitIndex) {
		processRequest(key, (Object[]) null, waitIndex);
	}
	
	/**
	 * Requests that CmdHandler process a command, in an asynchronous manner.
	 * 
	 * @param key		The command's key.
	 * @param value		The values required to construct the command.
	 * 
	 */
	public void processRequest(int key, Object[] value) {
		processRequest(key, value, -1);
	}
	
	/**
	 * Requests that CmdHandler process a command, in an asynchronous manner.
	 * 
	 * @param key		The command's key.
	 * @param value		The values required to construct the command.
	 * @param waitIndex	The waitIndex used by the GUI to update Tables.
	 * 
	 */
	public void processRequest(int key, Object[] value, int waitIndex) {
		int index;
		Object[] paramValues = null;
		String paramNames[] = null;
		
		try {
			index = m_cmdHandlerRules.getIndex(key);
			paramNames = m_cmdHandlerRules.getParamNames(index);
			// With no parameter names, paramValues stays null and the caller's values are dropped.
			if(paramNames != null) {
				paramValues = new Object[paramNames.length];
			
				if(value != null) {
					// Copy the given values and clear the remaining slots.
					for(int i = 0; i < value.length; i++)
						paramValues[i] = value[i];
					// Values fill the first slots in order and must not outnumber the rule's
					// names; with 3 names and 1 value, slots 1 and 2 stay null.
					for(int i = value.length; i < paramValues.length; i++)
						paramValues[i] = null;
				}
			}
					
			// This will only happen with StartUpdatingRT
			if(key == 10001) {				
				// A new listener replaces any earlier one, and sendCmd starts or stops whichever
				// was created last. It captures the GuiUpdater current at this moment, so
				// setGuiUpdater must be called before key 10001 is requested.
				m_realTimeListener = new RealTimeListener(m_guiUpdater);
				PipedInputStream pipeStream = m_realTimeListener.getPipeReader();
				// The pipe always takes the last parameter slot and overwrites any caller value
				// there, so the rule for key 10001 needs at least one parameter name.
				paramValues[paramNames.length - 1] = pipeStream;
			}
				
			CmdHandlerObject cmdObject = new CmdHandlerObject(	this,
																key,
																paramValues,
																waitIndex);
			cmdObject.run();
		}
		catch(NotFoundException e) {
			
		}
	}
	
	/**
	 * Requests that CmdHandler process a command, in a synchronous manner,
	 * and return the corresponding DataObject.
	 * 
	 * @param key		The command's key.
	 * @return DataObject	The command's DataObject.
	 * 
	 */
	public DataObject processSyncRequest(int key) {
		return processSyncRequest(key, (Object[]) null);
	}
	
	/**
	 * Requests that CmdHandler process a command, in a synchronous manner,
	 * and return the corresponding DataObject.
	 * 
	 * @param key		The command's key.
	 * @param value		The values required to construct the command.
	 * @return DataObject	The command's DataObject.
	 * 
	 */
	public DataObject processSyncRequest(int key, Object[] value) {

		DataObject dataObject = null;
		int index;
		Object[] paramValues = null;
		String paramNames[] = null;
		
		try {						
			index = m_cmdHandlerRules.getIndex(key);
			paramNames = m_cmdHandlerRules.getParamNames(index);
			if(paramNames != null) {
				paramValues = new Object[paramNames.length];
			
				if(value != null) {	
					// Copy the given values and clear the remaining slots.
					for(int i = 0; i < value.length; i++)
						paramValues[i] = value[i];
					for(int i = value.length; i < paramValues.length; i++)
						paramValues[i] = null;
				}
			}
			
			// Synchronous requests always pass -1 as their waitIndex.
			dataObject = createDataObject(key, paramValues, -1);
			sendCmd(dataObject);
		
		}
		catch(NotFoundException e) {
				
		}
		catch(DataObjectCreationException e) {
				
		}
		// This is null when the key has no rule, and then nothing is sent.
		return dataObject;	
	}
	
	/**
	 * Used to create a DataObject, an object used to send commands to the
	 * RSS.
	 * 
	 * @param key		The command's key.
	 * @param value		The values required to construct the command.
	 * @param waitIndex	The waitIndex.
	 * @return DataObject	The command's DataObject.
	 * @throws DataObjectCreationException
	 * 
	 */
	public DataObject createDataObject(int key, Object[] value, int waitIndex) throws DataObjectCreationException {
		
		int index;		
		DataObject dataObject = new DataObject();
		
		if(dataObject != null) {			
			try {
				index = m_cmdHandlerRules.getIndex(key);
				dataObject.setKey(key);
				dataObject.setSessionName(m_sessionName);
				dataObject.addParameterNameArray(m_cmdHandlerRules.getParamNames(index));
				dataObject.addParameterTypeArray(m_cmdHandlerRules.getParamTypes(index));
				dataObject.addParameterValueArray(value);
				dataObject.setProtocolKey(m_cmdHandlerRules.getProtocolKey(index));
				// An error of 0 marks success; sendCmd starts or stops the real-time listener only
				// on 0.
				dataObject.setError(0);
				dataObject.setWaitIndex(waitIndex);				
				dataObject.validate();
				
				if(!dataObject.validate())
					dataObject.setError(VALIDATION_ERROR);
								
			}
			catch(NotFoundException e) {
				// The lookup runs first, so on failure the object carries only this error code,
				// with no key, session or parameters.
				dataObject.setError(INDEX_NOT_FOUND_ERROR);
			}
		}
		else
			throw new DataObjectCreationException();			
		return dataObject;					
	}
	
	/**
	 * Sends a command to the RSS.
	 * 
	 * @param dataObject	The command's dataObject that will be sent to the RSS.
	 * 
	 */
	public void sendCmd(DataObject dataObject){
		// Sends the DataObject through the protocolMultiplexor chain.
		m_protocolMultiplexer.process(dataObject);
		
		// If this was a Start Updating Realtime data command, then
		// we must start the realTimeListener.
		if(	dataObject.getKey() == 10001
			&& 0 == dataObject.getError())
			m_realTimeListener.start();
		
		// Key 10002 needs an earlier 10001 request to have created the listener. After 2000 ms it
		// returns even if the listener is still running, and an interrupt is ignored.
		if(	dataObject.getKey() == 10002
			&& 0 == dataObject.getError()) {
			m_realTimeListener.stopListeningToPipe();
			try {
				// Wait up to two seconds for the listener to finish.
				m_realTimeListener.join(2000);
			}
			catch(InterruptedException e) {}
		}
	}
	
	/**
	 * Updates the GuiUpdater with the given DataObject.
	 * 
	 * @param dataObj	The DataObject to update with.
	 * 
	 */
	public void update(DataObject dataObj) {
		// setGuiUpdater must have been called before any update arrives.
		m_guiUpdater.update(dataObj);
	}
}
