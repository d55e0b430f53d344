package rss.comm.protocol.ftp;

/**
 * An exception that provides information on an Ftp error.
 */

public class FtpErrorException extends Exception
 {
    private int m_ftpError = -1;

	/**
     * Constructs a FtpErrorException with the specified detail message and the error
     * error to be used by the <code>getError</code> method.
     * A detail message is a String that describes this particular exception.
     * @param s the String containing a detail message
     * @param ftpError an error to be used by the <code>getError</code> method.
     */
     public FtpErrorException(String s, int ftpError) {
        super(s+" error #:"+ftpError);
        m_ftpError = ftpError;
    }

	/**
     * Constructs a FtpErrorException with the specified detail message.
     * A detail message is a String that describes this particular exception.
     * @param s the String containing a detail message
     */
     public FtpErrorException(String s) {
        super(s);
    }

	/**
     * Constructs a FtpErrorException with the specified error
     * to be used by the <code>getError</code> method.
     * A detail message is a String that describes this particular exception.
     * @param ftpError an error to be used by the <code>getError</code> method.
     */
     public FtpErrorException(int ftpError) {
        super("Error #:"+ftpError);
        m_ftpError = ftpError;
    }

	/**
     * Constructs a FtpErrorException with no detail message.
     * A detail message is a String that describes this particular exception.
     */
     public FtpErrorException() {
    }


    /**
     * Returns the ftp error number.
     *
     * @return       the error number
     */
    public int getError() {
        return m_ftpError;
    }
}
