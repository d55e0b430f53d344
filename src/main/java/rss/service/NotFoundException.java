/*
 * Checked exception thrown by RealTimeDataObject lookups when an index or name has no entry.
 */
package rss.service;

public class NotFoundException extends Exception
{
  public NotFoundException(String message)
  {
    super(message);
  }

  public NotFoundException()
  {
    super();
  }
}
