/*
 * Holds one payload as bytes and records whether it was set from a String, so getData can rebuild
 * the text or return null for binary data.
 */
package rss.service;

import java.io.Serializable;

public class RealTimeData implements Serializable
{
  private byte [] m_data;
  private boolean m_binary = false;

  public void setData(byte [] data)
  {
    m_binary = true;
    m_data = data;
  }
  
  public void setData(String data)
  {
    m_binary = false;
    // Converted with the platform default charset, which getData also uses to turn the bytes back
    // into text.
    m_data = data.getBytes();
  }

  public byte [] getBinaryData()
  {
    return m_data;
  }

  public String getData()
  {
    if (!m_binary)
      {
        return new String(m_data);
      }
    else
      {
        return null;
      }
  }
}
