package rss.comm.cs;

import rss.audit.Audit;
import rss.util.RssConstants;

/**
 * Thrown when a connection problem occurs; the exception can be marked
 * as fatal or non-fatal.
 */
public class ConnectionException 
	extends java.lang.Exception
	implements RssConstants
{
	public static final String FILE = "ConnectionException.java";
	private boolean m_isFatal;

	/**
	 * Constructs a new fatal instance of ConnectionException
	 */
	public ConnectionException(String g_message) {
		this(true,g_message);
Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter ConnectionException "+
	"g_message"+g_message);

Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit ConnectionException ");

	}
	
	/**
	 * Construct a new instance with a message specifying whether or not the 
	 * exception is fatal
	 */
	public ConnectionException(boolean g_isFatal, String g_message) {
		super(g_message);
Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter ConnectionException "+
	"g_isFatal"+g_isFatal+
	"g_message"+g_message);

		m_isFatal = g_isFatal;
Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit ConnectionException ");

	}
	
	/**
	 * Return whether or not the exception was fatal
	 */
	public boolean isFatal() {
Audit.audit(AUDIT_APP_ENTER_METHOD,
      FILE,
	"Enter isFatal ");
Audit.audit(AUDIT_APP_EXIT_METHOD,
      FILE,
	"Exit isFatal "+
	"m_isFatal "+
	m_isFatal);

		return m_isFatal;
	}
}
