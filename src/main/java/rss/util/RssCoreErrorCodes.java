/*
 * Integer error codes for port, prompt, station response and password failures; every value is
 * negative, so none equals RssConstants.OK, which is zero.
 */
package rss.util;

/**
 * Error codes used by the RssCore
 * 
 *
 */

public interface RssCoreErrorCodes
{

	public static final int ERR_PORT_BUSY = -19;  
	public static final int PORT_WRITE_ERROR = -20;
	public static final int WRONG_PROMPT_RECEIVED = -21;
	public static final int PROMPT_ERROR = -22 ;
	public static final int NO_RESPONSE_FROM_STATION = -23;
	public static final int PASSWORD_INCORRECT = -575 ;
	public static final int MUST_ENTER_PASSWORD = -220 ;
	

}
