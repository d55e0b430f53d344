package rss.service;

/**
 * This exception is thrown when incompatible types are encountered during
 * a conversion.
 * 
 */
public class ConversionFailureException extends Exception {
	
	/**
	 * This constructor allows the user to provide a custom system message
	 * for this exception.
	 * 
	 * @param	text	Text specifying the values and types that were
	 * being converted at the time this exception was thrown.
	 * 
	 */
	public ConversionFailureException(String text) {
		super(text);
	}
	
	/**
	 * This constructor creates the exception without a message.
	 * 
	 */
	public ConversionFailureException() {
		super();
	}
}
