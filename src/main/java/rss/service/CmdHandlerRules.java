package rss.service;

/**
 * It maintains and extracts information for creating a command.
 *
 */
public class CmdHandlerRules {
	private Object[][] m_cmdHandlerRulesTable;
	
	/**
	 * Constructs the CmdHandlerRules object with the given array of rules
	 * 
	 * @param cmdHandlerRulesTable An array of rules for constructing 
	 * 								commands.
	 */
	public CmdHandlerRules(Object[][] cmdHandlerRulesTable) {
		m_cmdHandlerRulesTable = cmdHandlerRulesTable;
	}
	
	/**
	 * Returns the index of the rule for constructing the command specified
	 * by the given key.
	 * 
	 * @param key	Identifies the command, by its key.
	 * @return int	The index of the matching rule.
	 * @throws NotFoundException
	 */
	public int getIndex(int key) throws NotFoundException {
		int index = -1;
		for(int i = 0; i < m_cmdHandlerRulesTable.length; i++) {
			if(key == ((Integer)m_cmdHandlerRulesTable[i][0]).intValue())
				index = i;
		}
		if(index == -1)
			throw new NotFoundException();
		else
			return index;
	}
	
	/**
	 * Returns the parameter names from the rule at the given index.
	 * 
	 * @param index	The index into the table from which to extract the names.
	 * @return String[]	The rule's parameterNames.
	 * 
	 */
	public String[] getParamNames(int index) {
		return (String[])m_cmdHandlerRulesTable[index][1];
	}
	
	/**
	 * Returns the parameter types from the rule at the given index.
	 * 
	 * @param index	The index into the table from which to extract the types.
	 * @return String[]	The rule's parameterTypes.
	 * 
	 */
	public String[] getParamTypes(int index) {
		return (String[])m_cmdHandlerRulesTable[index][2];
	}
	
	/**
	 * Returns the protocolKey from the rule at the given index.
	 * 
	 * @param index	The index into the table from which to extract the key.
	 * @return int	The rule's protocolKey.
	 * 
	 */
	public int getProtocolKey(int index) {
		return ((Integer)m_cmdHandlerRulesTable[index][3]).intValue();
	}
}
