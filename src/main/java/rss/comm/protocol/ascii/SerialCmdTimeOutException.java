/*
 * Checked exception, a distinct type that handlers can catch separately.
 */
package rss.comm.protocol.ascii;

public class SerialCmdTimeOutException extends Exception{
  public SerialCmdTimeOutException(String str){
    super(str);
  }
  /**
   * getMessage returns null here.
   */
  public SerialCmdTimeOutException(){

  }
}
