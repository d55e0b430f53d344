package rss.comm.protocol.ftp;

/**
 * An exception that provides information on an Ftp Protocol error.
 */

public class FtpProtocolErrorException extends Exception
 {
    private int m_ftpError = -1;

	/**
     * Constructs a FtpProtocolErrorException with the specified error to be used by the <code>getError</code> method.
     * A detail message is a String that describes this particular exception.
     *
     * @param ftpError an error to be used by the <code>getError</code> method.
     */
    public FtpProtocolErrorException(int ftpError) {
        super("FTP protocol standard error ("+ftpError+")");
        m_ftpError = ftpError;
    }

	/**
     * Constructs a FtpProtocolErrorException for the specified command and error
     * to be used by the <code>getError</code> method.
     * A detail message is a String that describes this particular exception.
     *
     * @param command the command that failed, included in the detail message
     * @param ftpError an ftpError to be used by the <code>getError</code> method.
     */
    public FtpProtocolErrorException(String command, int ftpError) {
        super("FTP protocol standard error for command "+command+" Error#:("+ftpError+")");
        m_ftpError = ftpError;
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
