package rss.datahandling;

/**
 * FmProcMsg is a vehicle to pass messages from the Presentation Layer to the RSS Core.
 */

public class FmProcMsg {
	private Integer m_msgType;

	private String m_msgInfo;

	private Integer m_row;

	private Integer m_column;

	/**
	 * @param type -- the message type
	 * @param info -- associated message information 
	 * @param row -- used for radio display; row and column are used as a secondary identification 
	 * 				 to display the proper information.
	 * @param column 
	 */
	public FmProcMsg(Integer type, String info, Integer row, Integer column) {
		m_msgType = type;
		m_msgInfo = info;
		m_row = row;
		m_column = column;
	}

	/**
	 * @param type -- the message type
	 * @param info -- associated message information
	 */
	public FmProcMsg(Integer type, String info) {
		this(type, info, null, null);
	}

	/**
	 * @param type -- the message type
	 */
	public FmProcMsg(Integer type) {
		this(type, null, null, null);
	}

	/**
	 * @return -- the message type
	 */
	public Integer getMsgType() {
		return m_msgType;
	}
	
	/**
	 * @return - the intended row destination.
	 */
	public Integer getRow() {
		return m_row;
	}
	
	/**
	 * @return - the intended column destination (along with row).
	 */
	public Integer getColumn() {
		return m_column;
	}

	/**
	 * @return -- the message information associated with the message type
	 */
	public String getMsgInfo() {
		return m_msgInfo;
	}
}// FmProcMsg
