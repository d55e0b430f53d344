/*
 * Checked exception that callers must catch or declare.
 */
package rss.comm.protocol.ascii;

public class SerialCmdFailedException extends Exception{
  public SerialCmdFailedException (String str){
    super(str);
  }
  /**
   * Leaves the message null.
   */
  public SerialCmdFailedException(){

  }
}
