package rss.service;

import org.apache.log4j.Logger;

import rss.util.RssConstants;

/**
 * This class converts byte[]s to ints/longs/floats/strings/booleans/bytes.
 * 
 */
public class Convert implements RssConstants{

	private static Logger m_logger = Logger.getLogger(Convert.class);
	
	public Convert() {
		m_logger.debug("Enter Protocol Constructor");
		m_logger.debug("Exit Protocol Constructor");
	}
	
	/**
	 * Converts from a byte[] to an int.
	 * 
	 * @param buffer the byte array
	 * @return an Integer value
	 * 
	 */
	public static Integer toInteger(byte[] buffer) {
		int answer = 0; 
		
		m_logger.debug("Enter toInteger");
        answer = 0x00FF & buffer[0];

        for (int i = 1; i < buffer.length; i++)
            answer = answer << 8 | 0x00FF & buffer[i];
		
        m_logger.debug("Exit toInteger" + answer);
		return new Integer(answer);
	}
	
	/**
	 * Converts from a byte[] to a long.
	 * 
	 * @param buffer the byte array
	 * @return an Long value
	 * 
	 */
	public static Long toLong(byte[] buffer) {
		long answer = 0; 
		
		m_logger.debug("Enter toLong");
        answer = 0x00FF & buffer[0];

        for (int i = 1; i < buffer.length; i++)
            answer = answer << 8 | 0x00FF & buffer[i];
		
        m_logger.debug("Exit toLong" + answer);
		return new Long(answer);
	}

	/**
	 * Converts from a byte[] to an String.
	 * 
	 * @param buffer the byte array
	 * @return an String
	 * 
	 */
	public static String toString(byte[] buffer) {
		
		m_logger.debug("Enter toString");
		return (new String(buffer));
	}
	
	/**
	 * Converts from a byte[] to an float.
	 * 
	 * @param buffer the byte array
	 * @return a Float value 
	 * 
	 */
	public static Float toFloat(byte[] buffer) {
		float answer = 0; 
		
		m_logger.debug("Enter toFloat");
		answer = 0x00FF & buffer[0];
		
		m_logger.debug("Exit toFloat" + answer);
		return new Float(answer);
	}
	
	/**
	 * Converts from a byte[] to a boolean.
	 * 
	 * @param buffer the byte array
	 * @return a boolean
	 * 
	 */
	public static Boolean toBoolean(byte[] buffer) {
		Boolean answer = null; 
		
		m_logger.debug("Enter toBoolean");
		if(buffer[0] == 1) 
			answer = new Boolean(true);
		else if(buffer[0] == 0)
			answer = new Boolean(false);

		m_logger.debug("Exit toBoolean" + answer);
		return answer;
	}	
	
	/**
	 * Converts from a byte[] to a byte.
	 * 
	 * @param buffer the byte array
	 * @return a Byte value
	 * 
	 */
	public static Byte toByte(byte[] buffer) {
		byte answer = 0; 
		
		m_logger.debug("Enter tobyte");
		answer = buffer[0];
		
		m_logger.debug("Exit toFloat" + answer);
		return new Byte(answer);
	}	
}
