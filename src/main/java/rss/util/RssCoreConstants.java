package rss.util;

/**
 * Constants used by the RSS Core.
 * 
 *
 */

public interface RssCoreConstants {

	/** YES response integer. */
	public static final int YES_RESPONSE = 0;
	/** NO response integer. */
	public static final int NO_RESPONSE = 1;
	/** ABORT response integer. */
	public static final int ABORT_RESPONSE = 2;
	/** RETRY response integer. */
	public static final int RETRY_RESPONSE = 3;
	/** CANCEL response integer. */
	public static final int CANCEL_RESPONSE = 4;

	/** Integer value for continue type. */
	public static final int DO_CONTINUE = 0;
	/** Integer value for yes no type. */
	public static final int DO_YES_NO = 1;
	/** Integer value for continue abort type. */
	public static final int DO_CONTINUE_ABORT = 2;
	/** Integer value for retry cancel type. */
	public static final int DO_RETRY_CANCEL = 3;

}
