/*
 * Checked exception that callers must catch or declare in throws clauses.
 */
package rss.service;

public class DataObjectCreationException extends Exception {
	
	public DataObjectCreationException(String message) {
		
	   super(message);
	   
	}

	/**
	 * With no message given, getMessage returns null.
	 */
	public DataObjectCreationException() {
	}

}
