package rss.swdl;

import java.util.ArrayList;

/**
 * This class contains information used for performing a firmware download,
 * such as the firmware filename(s).
 */
public class SwdlConfigData
{
  private String m_sectionName = null;
  private String m_stnFilenameString = null;
  private ArrayList m_stnFilename = new ArrayList();
  private ArrayList m_firmwareList = new ArrayList();
  private String m_version = null;
  private String m_bpidFilename = null;
  private String m_transferCmdFilename = null;
  private String m_serialSwdlMode = null;
  private String m_etherSwdlMode = null;
  private String m_versionOutputFilename = null;
  private boolean m_waitForReset = true;
  private boolean m_autoIp = true;

  /**
   * Queries/modifies the name of the configuration section
   *
   * @return  the name of the secion
   */
  public String getSectionName()
  {
    return m_sectionName;
  }

  public void setSectionName(String name)
  {
    m_sectionName = name;
  }

  public String getStationFilenameString()
  {
    return m_stnFilenameString;
  }

  public void setStationFilenameString(String stnFilenameString)
  {
    m_stnFilenameString = stnFilenameString;
  }


  /**
   * Queries/modifies the station file names
   *
   * @return the names of the station files
   */
  public String [] getStationFilename()
  {
    int fileCount = m_stnFilename.size();
    String[] stnFilenames = new String[fileCount];
    for (int i=0; i<fileCount; i++) {
        stnFilenames[i] = (String) m_stnFilename.get(i);
    }
    return stnFilenames;
  }

  public void setStationFilename(String filename)
  {
    m_stnFilename.add(filename);
  }



  /**
   * Queries/modifies the firmware file names
   *
   * @return the names of the compiled firmware files
   */
  public String [] getFirmwareFilename()
  {
    int fileCount = m_firmwareList.size();
    String[] firmwareFilenames = new String[fileCount];
    for (int i=0; i<fileCount; i++) {
        firmwareFilenames[i] = (String) m_firmwareList.get(i);
    }
   return firmwareFilenames;
  }

  public void setFirmwareFilename(String filename)
  {
    m_firmwareList.add(filename);
  }

  /**
   * Queries/modifies the firmware version number
   *
   * @return the firmware version number
   */
  public String getFirmwareVersion()
  {
    return m_version;
  }

  public void setFirmwareVersion(String version)
  {
    m_version = version;
  }


  /**
   *  Gets the serial or Ethernet swdl mode, depending on the boolean parameter.
   *
   *  @param serial True if the serial swdl mode is desired, false if Ethernet.
   *  @return The swdl mode string for the chosen connection.
   */
  public String getSwdlMode(boolean serial)
  {
    return serial ? m_serialSwdlMode : m_etherSwdlMode;
  }

  public void setSerialSwdlMode(String serialSwdlMode)
  {
    m_serialSwdlMode = serialSwdlMode;
  }

  public void setEthernetSwdlMode(String etherSwdlMode)
  {
    m_etherSwdlMode = etherSwdlMode;
  }


  /**
   * Queries/modifies the flag which determines if swdl should wait for a
   * reset response before continuing.
   * 
   * @return  value of m_waitForReset
   */
  public boolean waitForReset()
  {
    return m_waitForReset;
  }

  public void setResetResponse(boolean newValue)
  {
    m_waitForReset = newValue;
  }


  /**
   *  Queries/modifies the name of the file containing the BPID log
   *
   *  @return  the name of the file
   */
  public String getBpidFilename()
  {
    return m_bpidFilename;
  }

  public void setBpidFilename(String bpidFilename)
  {
    m_bpidFilename = bpidFilename;
  }


  /**
   *  Determines if the IP configuration should be performed automatically or manually.
   *
   *  @return  True if the IP should be configured automatically, false if the user
   *    should perform configuration manually.
   */
  public boolean autoConfigureIp()
  {
    return m_autoIp;
  }

  public void setAutoConfigureIp(boolean autoConfig)
  {
    m_autoIp = autoConfig;
  }


  /**
   *  Queries/modifies the transferLoader command file name  
   *
   *  @return  The transferLoader command file name
   */
  public String getTransferCmdFilename()
  {
    return m_transferCmdFilename;
  }

  public void setTransferCmdFilename(String transferCmdFilename)
  {
    m_transferCmdFilename = transferCmdFilename;
  }


  /**
   *  Queries/modifies the name of the file to use when displaying the results
   *  of checking the firmware version
   *
   *  @return  The display file name
   */
  public String getVersionOutputFilename()
  {
    return m_versionOutputFilename;
  }

  public void setVersionOutputFilename(String versionOutputFilename)
  {
    m_versionOutputFilename = versionOutputFilename;
  }


  /**
   *  Constructs a String array containing the names of the files which should be
   *  copied during the "copy files" operation.
   *
   *  @return  a String array containing the names of the files to copy (the firmware
   *    files, the BPID log and the TransferLoader command file).
   */
  public String [] getFileList()
  {
    int length = m_firmwareList.size();
    int fileCount = length;
    String [] files = new String[fileCount + 2];
    
    for (int i = 0; i < length; i++)
    {
      files[i] = (String) m_firmwareList.get(i);
    }
    files[fileCount] = getBpidFilename();
    files[fileCount+1] = getTransferCmdFilename();
    return files;
  }
    
  public void dump()
  {
      System.out.println("m_sectionName = " + m_sectionName);
      System.out.println("m_stnFilenameString = " + m_stnFilenameString);
      System.out.println("m_version = " + m_version);
      System.out.println("m_bpidFilename = " + m_bpidFilename);
      System.out.println("m_transferCmdFilename = " + m_transferCmdFilename);
      System.out.println("m_serialSwdlMode = " + m_serialSwdlMode);
      System.out.println("m_etherSwdlMode = " + m_etherSwdlMode);
      System.out.println("m_versionOutputFilename = " + m_versionOutputFilename);
      System.out.println("m_waitForReset = " + m_waitForReset);
      System.out.println("m_autoIp = " + m_autoIp);
      System.out.println("Firmware list contains " + m_firmwareList.size() + " entries");
      
      for (int i=0; i<m_firmwareList.size(); i++)
      {
          String firmwareFilename = (String) m_firmwareList.get(i);
          String stationFilename = (String) m_stnFilename.get(i);
          System.out.println("Firmware filenames = " + firmwareFilename);
          System.out.println("Station filename = " + stationFilename);
      }
  }

}
