/*
 * Holds one phone-book row, a description and a phone number, and is serializable so it can be
 * saved in the phone-book file.
 */
package rss.comm.connection;

import java.io.Serializable;

class PhoneData
    implements Serializable
{
  public String m_description;
  public String m_phoneNumber;

  public PhoneData(String description, String phoneNumber)
  {
    m_description = description;
    m_phoneNumber = phoneNumber;
  }
}
