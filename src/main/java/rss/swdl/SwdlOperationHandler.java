/*
 * Runs firmware download, flash erase, normal-mode switch and status-log retrieval against a
 * device reached over Ethernet, over SLIP on a serial line, or over SLIP through a modem. Each
 * public do* method accepts a request only while the shared state is SWDL_IDLE, records the
 * connection settings in fields and starts a SwingWorker whose construct builds one inner task
 * object; that task's constructor performs the whole operation. Tasks report through shared state,
 * progress, status and error fields, which the screen reads through the synchronized getters and
 * Observable notifications, and tasks treat a return of the state to SWDL_IDLE as an abort. Device
 * commands are small files built in a temp directory and sent by FTP to the device command path,
 * with replies fetched back from the device RAM path; serial and modem tasks also send text
 * requests through a second command handler. Serial and modem tasks save the global ConnectionInfo
 * settings first and put them back when done.
 */
package rss.swdl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import rss.audit.Audit;
import rss.comm.connection.ConnectionInfo;
import rss.comm.connection.ModemConfiguration;
import rss.comm.cs.ci.ModemDeviceObject;
import rss.comm.protocol.ProtocolMultiplexer;
import rss.comm.protocol.ascii.AsciiCmdsRulesTable;
import rss.comm.protocol.ftp.FtpSession;
import rss.comm.protocol.slip.SlipOperation;
import rss.gui.swdl.SwdlScreen;
import rss.service.CmdHandler;
import rss.service.CmdHandlerRules;
import rss.service.DataObject;
import rss.util.Ping;
import rss.util.RssCommonProperties;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;
import rss.util.component.SwingWorker;
import rss.util.popup.ConfirmationPopup;
import rss.util.popup.ErrorPopup;

/**
 * The implemented interfaces supply the constants used here without qualification, such as the
 * audit levels, and extending Observable lets the screen be told of progress and status changes.
 */
public class SwdlOperationHandler extends Observable implements RssConstants, RssErrorCodes, AsciiCmdsRulesTable
{
   private static final String   FILE                         = "SwdlOperationHandler";

   /**
    * Operation states. Only SWDL_IDLE lets a do* method start; SWDL_DOWNLOAD marks a download and
    * SWDL_OTHER the erase, normal-mode and save-status operations. SWDL_ERROR is entered only
    * through setErrorCondition and left only through resetState. Because abortDownload and a
    * successful finish both call resetState, every task treats a return to SWDL_IDLE as the signal
    * to stop.
    */
   public static final int       SWDL_IDLE            = 0;
   public static final int       SWDL_DOWNLOAD          = 1;
   public static final int       SWDL_ERROR           = 2;
   public static final int           SWDL_OTHER               = 3;

   /**
    * Values of m_connectType; setupConnectionParam maps "Ethernet" and "Serial"
    * case-insensitively, and every other type string becomes MODEM_CONNECTION.
    */
   public static final int       ETHERNET_CONNECTION          = 0;
   public static final int       SERIAL_CONNECTION          = 1;
   public static final int       MODEM_CONNECTION          = 2;

   /**
    * Baud rate written into the global ConnectionInfo for the text-command port; the SLIP link
    * uses the user's m_baudrate instead, and closePortIfSettingsHasChanged compares the saved
    * global rate against this value.
    */
   private static final String   BAUD_RATE_DEFAULT_VALUE = "9600";

   private static final int      COMMON_OPERATION_LENGTH      = 20;
   private static final int      REPEAT_OPERATION_LENGTH      = 90;
   /**
    * Progress added per task step. With a scale of 100 per config section, the three increments
    * made before the first section (task start, step 0, step 1) give the 30 that later section
    * progress values add back.
    */
   private static final int      SINGLE_STEP_LENGTH            = 10;
   /**
    * Length in milliseconds of each SLIP polling window in checkSlipConnectionAfterReset and of
    * the four-ping stability window in socketWaitForFirmwareProgramming.
    */
   private static final int      ONE_MINUTE_DELAY             = 60000;

   /**
    * Command and reply file names. Command files are created under m_configDirTemp and uploaded to
    * DEV_CMD_PATH with the same name, except that the program-mode file is uploaded as
    * "flash_mode"; the *_OUTPUT_FILE replies are downloaded from DEV_RAM_PATH into m_configDirTemp
    * and deleted after parsing.
    */
   private static final String   SET_TIMESTAMP_FILE            = "swdl";

   private static final String   PROGRAM_MODE_FILE             = "flash_md";

   private static final String   GET_VERSION_FILE             = "fm_ver";
   private static final String   GET_TIMESTAMP_FILE           = "fm_ver2";
   private static final String   SET_TIMESTAMP_OUTPUT_FILE = "dl_stat";

   private static final String   ERASE_FLASH_FILE             = "erase_fl";
   private static final String   NORMAL_MODE_FILE             = "norm_md";
   private static final String   SAVE_STATUS_FILE             = "bld_log";

   private static final String   REQ_BPID_FILE                = "bpid";
   private static final String   BPID_OUTPUT_FILE                = "bpn_stat";
   
   private static final String   FLASHING_STATUS_FILE          = "fp_ask";
   private static final String   FLASHING_STATUS_OUTPUT_FILE   = "fp_stat";

   /**
    * Local working directory for generated command files and fetched replies; it already ends with
    * the separator, so names are appended to it directly.
    */
   private static final String   m_configDirTemp               = RssCommonProperties.getProgramDataDir() + java.io.File.separator + "temp" + java.io.File.separator;
   private static final String   DEV_CMD_PATH               = "/dev/cmd/";
   private static final String   DEV_RAM_PATH               = "/dev/ram/";

   private static final int      RETRIES                        = 3;	   

   /**
    * Keys of the m_ftpRulesTable rows; passing one to m_cmdHandler.processSyncRequest selects the
    * FTP action, and PUT and GET take a two-element source and destination array.
    */
   private final int            FTP_PUT_REQUEST_KEY      = 101;
   private final int            FTP_GET_REQUEST_KEY      = 102;
   private final int            FTP_OPEN_SESSION_KEY      = 103;
   private final int            FTP_CLOSE_SESSION_KEY      = 104;

   /**
    * Values of m_stationMode. NORMAL_MODE is set when the device answers with its text prompt and
    * FLASH_MODE once a SLIP link is up; in the serial and modem download tasks the mode decides
    * whether versions are read by serial request or by FTP.
    */
   private final int            FLASH_MODE                  = 1;
   private final int            NORMAL_MODE                  = 2;
   private final int            UNKNOWN_MODE               = 3;

   /**
    * Mode string the serial and modem erase tasks pass to serialSetFlashMode when they find the
    * device at its prompt.
    */
   private final String         FORCE_BOOT1               = "FORCE_BOOT1";
   
   /**
    * Device addresses used on a SLIP link; the open methods pick the front address when
    * m_devicePort is 30000 and the back one otherwise, and either can be replaced through the
    * named system property.
    */
   private final String         FRONT_PORT_IP               = System.getProperty("css.swdl.frontPortIp", "193.0.0.2");
   private final String         BACK_PORT_IP               = System.getProperty("css.swdl.backPortIp", "193.0.0.1");
   
   private static final int   RETRY_DELAY                     = 10000;
   
   /**
    * Bounds on the third version field that validateFirmware accepts when the first two fields are
    * 20 and 14; each range includes both ends.
    */
   private static final int      EPIC5_SC_APP_RANGE1_MIN         = 34;
   private static final int      EPIC5_SC_APP_RANGE1_MAX         = 49;
   private static final int      EPIC5_SC_APP_RANGE2_MIN         = 60;
   private static final int      EPIC5_SC_APP_RANGE2_MAX         = 99;
   
   private static final int   EPIC5_IR_APP_MIN               = 519;
   private static final int   EPIC5_IR_APP_MAX               = 549;
   

   //Fields
   private int                    m_state                        = SWDL_IDLE;
   /**
    * Directory of the selected config file including its trailing separator; firmware images, BPID
    * files and the transfer command file are read relative to it.
    */
   private String                m_configDir                  = null;
   private String                m_configFile               = null;
   /**
    * Timestamp in "date hour:minute" form from buildTimeStamp, written into the set-timestamp
    * command file and sent in the serial flash-mode request.
    */
   private String            m_timeStamp               = null;
   private String                m_ipAddress               = null;
   private String                m_serialPort               = null;
   private String                m_phoneNumber               = null;
   private int                m_baudrate               = 0;
   private int                    m_connectType               = 0;
   /**
    * Device port number; 30000 selects the front-port address once SLIP connects, and Ethernet
    * operations set it to -1.
    */
   private int                    m_devicePort                  = 30000;
   /**
    * Device family code set by every do* call; 30010 enables the wait-for-reset ping phase in
    * serialWaitForFirmwareProgramming, and 30011 makes the download tasks count a flashed section
    * done without reading its version back.
    */
   private int                    m_deviceFamily               = 30010;
   /**
    * Copies of the global ConnectionInfo values taken before a serial or modem task changes them;
    * Ethernet tasks save and restore only the device address.
    */
   private String                m_conInfoIpAddressBkp    = null;
   private String                m_conInfoSerialPortBkp   = null;
   private String                m_conInfoBaudrateBkp     = null;
   private String                m_conInfoPhoneNumBkp     = null;
   /**
    * Set from the reply to the serial flash-mode request, together with m_ipAddress.
    */
   private String                m_pcIpAddress            = null;
   /**
    * Progress scale and current value; parseConfigFile sets the maximum to 100 per config section.
    */
   private int                    m_maxProgressValue        = 0;
   private int                    m_progressValue         = 0;
   private int                    m_errorCode               = 0;
   /**
    * Latest status text; getStatusMessage hands it out once and clears it.
    */
   private String            m_statusMsg                  = null;
   private String                m_errorMsg                        = null;
   /**
    * Firmware version and timestamp read from the device; the version is compared with the section
    * data to skip an up-to-date boot section, and the timestamp is quoted in the invalid-timestamp
    * error.
    */
   private String                m_deviceFwTimestamp      = "";
   private String                m_deviceFwVersion        = "";

   /**
    * Worker of the running operation; abortDownload interrupts it, and the download loops stop
    * when Thread.interrupted reports the interrupt.
    */
   private SwingWorker         m_worker                        = null;

   private SwdlConfigUtilities    m_swdlUtil                  = new SwdlConfigUtilities();
   /**
    * Device mode as last determined by a download task; it starts as UNKNOWN_MODE.
    */
   private int                    m_stationMode               = UNKNOWN_MODE;
   /**
    * Whether the device answered at its prompt before the current section was flashed; when true
    * the serial and modem download tasks skip the FTP-side version, BPID, timestamp and flash-mode
    * steps.
    */
   private boolean               m_stationWasInNormalMode   = false;
   /**
    * Handshake with the screen: checkSlipConnectionAfterReset sets m_requestUserForRetry and
    * waits, the screen sees it through getRequestForRetry and answers through setUserRetryAnswer,
    * which stores the answer and clears the request.
    */
   private boolean               m_userRetryAnswer      = false;
   private boolean               m_requestUserForRetry  = false;
   
   /**
    * Text-command rules for the serial handler. Each row holds a request key, the names of its
    * reply parameters, their types and a value; the names are the ones later read with
    * getParameterValue, such as "devicePrompt" for request 21010 and "version", "date" and "time"
    * for request 22050.
    */
   private Object[][]        m_serialAsciiRulesTable = {
         {                  new Integer(21000),      null,         null,         new Integer(21000) },
         {                  new Integer(21005),      null,         null,         new Integer(21005) },
         {                  new Integer(21001),      null,         null,         new Integer(21001) },
         {                  new Integer(21012),      null,         null,         new Integer(21012) },
         {                  new Integer(21010),      new String[]{"devicePrompt"},    new String[]{"String"},      new Integer(21010) },
         {                  new Integer(22050),      new String[]{"version", "date", "time"},                new String[]{"String", "String", "String"},      new Integer(22050) },
         {                  new Integer(22051),      new String[]{"dummy"},                 new String[]{"String"},         new Integer(22051) },
         {                  new Integer(22052),      new String[]{"deviceIp", "pcIp", "dummy"},    new String[]{"String", "String", "String"},   new Integer(22052) }
   };
   
   /**
    * FTP rules: each row holds one of the FTP_*_KEY values, its parameter names and types, and a
    * value; PUT and GET take a source and a destination path, open and close take none.
    */
   private Object[][]        m_ftpRulesTable = {
         {                  new Integer(FTP_PUT_REQUEST_KEY),  new String[]{"source", "destination"},      new String[]{"String", "String"},   new Integer(5)   },
         {                  new Integer(FTP_GET_REQUEST_KEY),  new String[]{"source", "destination"},        new String[]{"String", "String"},   new Integer(3)  },
         {                  new Integer(FTP_OPEN_SESSION_KEY),  null,         null,         new Integer(1) },
         {                  new Integer(FTP_CLOSE_SESSION_KEY),  null,         null,         new Integer(2) }
   };

   /**
    * FTP commands go through m_cmdHandler and serial text commands through
    * m_serialAsciiCmdHandler; the constructor binds both to the core protocol multiplexer.
    */
   private CmdHandler            m_cmdHandler               = null;
   private CmdHandler            m_serialAsciiCmdHandler      = null;
   
   /**
    * One SLIP link shared by every operation; the open methods reuse it when slipStatus already
    * returns 30008.
    */
   private SlipOperation         m_slipOperation            = new SlipOperation();
   
   /**
    * Upper bound on modem dial attempts and on request-21005 polls made while looking for the
    * device prompt.
    */
   private final int         MAX_RETRY                  = 5;

   /**
    * Wraps each rules table in CmdHandlerRules and creates the FTP handler and the serial text
    * handler; both exist before any task runs, since every task sends its requests through them.
    */
   public SwdlOperationHandler()
   {
      CmdHandlerRules   rules = new CmdHandlerRules(m_ftpRulesTable);
      
      m_cmdHandler = new CmdHandler(rules, "Software Download", ProtocolMultiplexer.getCoreProtocolMultiplexer()) ;

      CmdHandlerRules   serial_rules = new CmdHandlerRules(m_serialAsciiRulesTable);
      
      m_serialAsciiCmdHandler = new CmdHandler(serial_rules, "Serial Software Download", ProtocolMultiplexer.getCoreProtocolMultiplexer()) ;
   }

   /**
    * Every accessor here holds the object's monitor and calls notifyAll, waking any thread waiting
    * on this handler; the state read here is what tasks poll to notice an abort.
    */
   public synchronized int getState()
   {
      notifyAll();
      return m_state;
   }

   /**
    * Returns true when the state is SWDL_IDLE, which is how the modem download loop learns that
    * abortDownload or a finished run reset the state.
    */
   public boolean isAbortRequested()
   {
      boolean result = false;
      
      if (getState() == SWDL_IDLE) 
         result = true;
      
      return result;
   }
   
   /**
    * Returns to SWDL_IDLE and clears progress. Once the state is idle, setErrorCondition leaves it
    * idle, so errors raised by a task still unwinding after an abort do not turn into a failure.
    */
   public synchronized void resetState()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter resetState()");
      m_state = SWDL_IDLE;
      m_progressValue = 0;
      notifyObservers();
      notifyAll();
   }

   /**
    * Consumes the message: the caller gets the text set since the last call, or null if none, and
    * the next call returns null until a new message is set.
    */
   public synchronized String getStatusMessage()
   {
      String result = m_statusMsg;
      m_statusMsg = null;
      notifyAll();
      return result;
   }

   private synchronized void setStatusMessage(String msg)
   {
      m_statusMsg = msg;
      notifyObservers();
      notifyAll();
   }

   /**
    * Returns the message stored by the string form of setErrorCondition, or null after the integer
    * form.
    */
   public synchronized String getErrorMessage()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getErrorMessage()");
      notifyAll();
      return m_errorMsg;
   }

   /**
    * Returns the code stored by the integer form of setErrorCondition; the string form stores 0,
    * so SWDL_ERROR with a zero code means the message holds the reason.
    */
   public synchronized int getErrorCode()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter getErrorCode()");
      notifyAll();
      return m_errorCode;
   }

   /**
    * Maximum progress value: 100 per config section once parseConfigFile succeeds, 0 before that.
    */
   public synchronized int getTaskLength()
   {
      notifyAll();
      return m_maxProgressValue;
   }

   private synchronized void setTaskLength(int progress)
   {
      notifyAll();
      m_maxProgressValue = progress;
   }

   public synchronized int getProgressValue()
   {
      notifyAll();
      return m_progressValue;
   }

   /**
    * Sets progress to an absolute value, used when a section ends, e.g. section 2 of 3 done gives
    * 230. setChanged is needed because java.util.Observable notifies observers only while its
    * changed flag is set; the yield gives other threads, such as the screen's, a turn.
    */
   private synchronized void setProgressValue(int progress)
   {
      m_progressValue = progress;
      setChanged();
      notifyObservers();
      notifyAll();
      Thread.yield();
   }

   /**
    * Adds to progress without notifying observers; the new value shows at the next notification or
    * the next getProgressValue poll.
    */
   private synchronized void incProgressValue(int value)
   {
      m_progressValue += value;
      notifyAll();
   }

   /**
    * Called by the screen with the user's choice; clearing m_requestUserForRetry ends the
    * one-second sleep loop in checkSlipConnectionAfterReset, which then reads the answer to decide
    * on another one-minute window.
    */
   public synchronized void setUserRetryAnswer(boolean answer)
   {
      m_userRetryAnswer = answer;
      m_requestUserForRetry = false;
      notifyAll();
   }
   
   /**
    * Polled by the screen; true while checkSlipConnectionAfterReset waits for the user to say
    * whether to keep waiting for the device.
    */
   public synchronized boolean getRequestForRetry()
   {
      notifyAll();
      return m_requestUserForRetry;
   }
   
   /**
    * Saves the global device address, port and baud rate, plus the phone number for modem links,
    * so restoreConnectionInfo can put them back; m_connectType must already be set by
    * setupConnectionParam.
    */
   private void backupConnectionInfo()
   {
      m_conInfoIpAddressBkp = ConnectionInfo.getDeviceIpAddress();
      m_conInfoSerialPortBkp = ConnectionInfo.getSerialPortName();
      m_conInfoBaudrateBkp = ConnectionInfo.getSerialPortbaudRate();
      
      if (m_connectType == MODEM_CONNECTION)
         m_conInfoPhoneNumBkp = ConnectionInfo.getPhoneNumber();
   }
   
   /**
    * Points the global settings at the user's port with the fixed text-command baud rate; the
    * device address is written later, when a SLIP link opens.
    */
   private void updateConnectionInfo()
   {
      ConnectionInfo.setPort(m_serialPort);
      ConnectionInfo.setBaudRate(BAUD_RATE_DEFAULT_VALUE);
      
      if (m_connectType == MODEM_CONNECTION)
         ConnectionInfo.setPhoneNumber(m_phoneNumber);
   }
   
   /**
    * Writes back only the values that were saved; a null backup leaves the current global value
    * unchanged.
    */
   private void restoreConnectionInfo()
   {
      if (m_conInfoIpAddressBkp != null)
         ConnectionInfo.setDeviceIpAddr(m_conInfoIpAddressBkp);
      
      if (m_conInfoSerialPortBkp != null)
         ConnectionInfo.setPort(m_conInfoSerialPortBkp);
      
      if (m_conInfoBaudrateBkp != null)
         ConnectionInfo.setBaudRate(m_conInfoBaudrateBkp);
      
      if ((m_connectType == MODEM_CONNECTION) && (m_conInfoPhoneNumBkp != null))
         ConnectionInfo.setPhoneNumber(m_conInfoPhoneNumBkp);
   }
   
   /**
    * Closes the port in use when the saved port or baud rate, or for modem links the phone number,
    * differs from the new settings, so the next request opens it with the new ones. The
    * comparisons ignore case and call methods on the saved values, so backupConnectionInfo must
    * run first and yield non-null values. An active modem call is cancelled; otherwise request
    * 21001 goes to the serial handler, the same request the SLIP openers send before connecting.
    */
   private void closePortIfSettingsHasChanged()
   {
      boolean              hasSettingsChanged = false;
      
      
      if ((! m_conInfoSerialPortBkp.equalsIgnoreCase(m_serialPort)) ||
            (! m_conInfoBaudrateBkp.equalsIgnoreCase(BAUD_RATE_DEFAULT_VALUE)))
      {
         hasSettingsChanged = true;
      }
      else
      {
         if (m_connectType == MODEM_CONNECTION)
         {
            if (! m_conInfoPhoneNumBkp.equalsIgnoreCase(m_phoneNumber))
               hasSettingsChanged = true;
         }
      }
      
      if (true == hasSettingsChanged)
      {
         if (m_connectType == MODEM_CONNECTION)
         {
            if (ModemDeviceObject.isModemConnectionActive())
               ModemDeviceObject.cancelConnection();
            else
               m_serialAsciiCmdHandler.processSyncRequest(21001);
         }
         else
            m_serialAsciiCmdHandler.processSyncRequest(21001);
      }
   }
   
   /**
    * Starts a download only while idle; a call in any other state is logged and ignored. The state
    * becomes SWDL_DOWNLOAD before the worker starts, so a second call during a run starts nothing.
    */
   public void doDownload(String configFile, String date, String time, String connectionType,
                           String ipAddress, String serialPort, String phoneNumber,
                           String baudrate, int devicePort, int deviceFamily)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter doDownload(): swdlFile="+configFile+" date="+date+" time="+time+" connectionType="+connectionType+" ipAddress="+ipAddress+" serialPort="+serialPort+" phoneNumber="+phoneNumber+" baudrate="+baudrate+" devicePort="+devicePort+" deviceFamily="+deviceFamily);
      if (getState() == SWDL_IDLE)
      {
         m_state = SWDL_DOWNLOAD;
         m_configFile = configFile;
         // Keeps the path up to and including the last separator, e.g. "/data/fw/set.cfg" gives
         // "/data/fw/"; a path with no separator gives an empty directory because lastIndexOf
         // returns -1 and the end index becomes 0.
         m_configDir = configFile.substring(0, configFile.lastIndexOf(System.getProperty("file.separator")) + 1);
         // Needs a time with two colons; see buildTimeStamp.
         m_timeStamp = buildTimeStamp(date, time);
         setupConnectionParam(connectionType, ipAddress, serialPort, phoneNumber, baudrate, devicePort, deviceFamily);

         // The task object is created inside construct, so its constructor, which performs the
         // whole download, runs wherever the SwingWorker runs construct rather than on the
         // caller's thread; the returned object is not read here.
         m_worker = new SwingWorker()
         {
            public Object construct()
            {
               if (m_connectType == ETHERNET_CONNECTION)
                  return new EthernetDownloadTask();
               else if (m_connectType == SERIAL_CONNECTION)
                  return new SerialDownloadTask();
               else if (m_connectType == MODEM_CONNECTION)
                  return new ModemDownloadTask();
                  
               return null;
            }
         };
         m_worker.start();
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit doDownload()");
   }
   
   /**
    * Both branches do the same work: interrupt the worker, cancel an active modem call or
    * otherwise cancel and close the SLIP link, then reset to idle; only an aborted download also
    * gets a status message. Running tasks notice through Thread.interrupted or the idle state at
    * their next check.
    */
   public void abortDownload()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter abortDownload()");
      if (getState() == SWDL_DOWNLOAD)
      {
         m_worker.interrupt();
         if (ModemDeviceObject.isModemConnectionActive())
            ModemDeviceObject.cancelConnection();
         else
         {
            ModemDeviceObject.cancelConnection();
            closeSlipConnection();
         }
         resetState();
         setStatusMessage("Download aborted");
      }
      else
      {
         m_worker.interrupt();
         if (ModemDeviceObject.isModemConnectionActive())
            ModemDeviceObject.cancelConnection();
         else
         {
            ModemDeviceObject.cancelConnection();
            closeSlipConnection();
         }
         resetState();
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit abortDownload()");
   }

   
   /**
    * Starts a flash erase only while idle, under state SWDL_OTHER; the task is chosen by
    * connection type in the same way as in doDownload.
    */
   public void doErase(String date, String time, String connectionType,
                           String ipAddress, String serialPort, String phoneNumber,
                           String baudrate, int devicePort, int deviceFamily)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter doErase(): date="+date+" time="+time+" connectionType="+connectionType+" ipAddress="+ipAddress+" serialPort="+serialPort+" phoneNumber="+phoneNumber+" baudrate="+baudrate+" devicePort="+devicePort+" deviceFamily="+deviceFamily);
      if (getState() == SWDL_IDLE)
      {
         m_state = SWDL_OTHER;
         m_timeStamp = buildTimeStamp(date, time);
         setupConnectionParam(connectionType, ipAddress, serialPort, phoneNumber, baudrate, devicePort, deviceFamily);

         m_worker = new SwingWorker()
         {
            public Object construct()
            {
               
               if (m_connectType == ETHERNET_CONNECTION)
                  return new EthernetEraseTask();
               else if (m_connectType == SERIAL_CONNECTION)
                  return new SerialEraseTask();
               else if (m_connectType == MODEM_CONNECTION)
                  return new ModemEraseTask();
               
               return null;
            }
         };
         m_worker.start();
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit doErase()");
   }
   
   /**
    * Switches the device back to normal mode, with the same state gate and task choice as doErase
    * but without a timestamp.
    */
   public void doNormalMode(String connectionType,
                           String ipAddress, String serialPort, String phoneNumber,
                           String baudrate, int devicePort, int deviceFamily)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter doNormalMode(): connectionType="+connectionType+" ipAddress="+ipAddress+" serialPort="+serialPort+" phoneNumber="+phoneNumber+" baudrate="+baudrate+" devicePort="+devicePort+" deviceFamily="+deviceFamily);
      if (getState() == SWDL_IDLE)
      {
         m_state = SWDL_OTHER;
         setupConnectionParam(connectionType, ipAddress, serialPort, phoneNumber, baudrate, devicePort, deviceFamily);
         m_worker = new SwingWorker()
         {
            public Object construct()
            {                  
               if (m_connectType == ETHERNET_CONNECTION)
                  return new EthernetNormalModeTask();
               else if (m_connectType == SERIAL_CONNECTION)
                  return new SerialNormalModeTask();
               else if (m_connectType == MODEM_CONNECTION)
                  return new ModemNormalModeTask();
               
               return null;

            }
         };
         m_worker.start();
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit doNormalMode()");
   }
   
   /**
    * Retrieves the device status log into statusFile; the path is copied to a final local so the
    * anonymous worker can pass it to the task constructor.
    */
   public void doSaveStatus(String connectionType,
                           String ipAddress, String serialPort, String phoneNumber,
                           String baudrate, String statusFile, int devicePort, int deviceFamily)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter doSaveStatus(): connectionType="+connectionType+" ipAddress="+ipAddress+" serialPort="+serialPort+" phoneNumber="+phoneNumber+" baudrate="+baudrate+" file="+statusFile+" devicePort="+devicePort+" deviceFamily="+deviceFamily);
      if (getState() == SWDL_IDLE)
      {
         m_state = SWDL_OTHER;
         setupConnectionParam(connectionType, ipAddress, serialPort, phoneNumber, baudrate, devicePort, deviceFamily);
         final String   statusFileTemp = statusFile;

         m_worker = new SwingWorker()
         {
            public Object construct()
            {
               if (m_connectType == ETHERNET_CONNECTION)
                  return new EthernetSaveStatusTask(statusFileTemp);
               else if (m_connectType == SERIAL_CONNECTION)
                  return new SerialSaveStatusTask(statusFileTemp);
               else if (m_connectType == MODEM_CONNECTION)
                  return new ModemSaveStatusTask(statusFileTemp);
               
               return null;
            }
         };
         m_worker.start();
      } 
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit doSaveStatus()");
   }
   
   /**
    * Only serial and modem links have a prompt check; for Ethernet this returns false.
    */
   private boolean checkForPrompt()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter checkForPrompt(): ");
      boolean         rc = false;
      
      if (m_connectType == SERIAL_CONNECTION)
      {
         rc = checkForPromptSerial();
      }
      else if (m_connectType == MODEM_CONNECTION)
      {
         rc = checkForPromptModem();
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit checkForPrompt() return=" + rc);
      return rc;
   }
   
   /**
    * Dials through ModemDeviceObject up to MAX_RETRY times, then polls request 21005 up to
    * MAX_RETRY times and finally reads the prompt with request 21010; the result is true only if
    * the prompt matches one of the four accepted strings, ignoring case. A failed dial that
    * reports a port message or a baud code ends the dialing with that error recorded.
    */
   private boolean checkForPromptModem()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter checkForPromptModem(): ");
      
      boolean        rc = false;
      int            loopCount = 0;
      boolean        isModemConnActive = false;
      
      while ((loopCount < MAX_RETRY) && (!isModemConnActive))
      {
         // The returned vector holds a Boolean success flag, then a port error message and a baud
         // error code, either of which may be null.
         Vector vect = ModemDeviceObject.modemSWDLConnect(SwdlScreen.getReference(), this);         
         
         // An idle state here means the operation was aborted during dialing, so the loop stops
         // with no connection.
         if (getState() != SWDL_IDLE)
         {
            Boolean result     = (Boolean)vect.elementAt(0);
            String   serialPortName = (String)vect.elementAt(1);
            Integer  baudRate     = (Integer)vect.elementAt(2);
               
            if (result == true)
            {
               isModemConnActive = true;
               break;
            }
            else if ((! result) && (!(serialPortName == null)))
            {
               rc = false;
               setErrorCondition(serialPortName);
               break;
            }
            else if ((! result) && (!(baudRate == null)))
            {
               rc = false;
               setErrorCondition(baudRate.intValue());
               break;
            }
            
            // Only a failed dial that reports neither a message nor a code is tried again.
            loopCount++;
         }
         else
         {
            if (isModemConnActive)
               ModemDeviceObject.cancelConnection();
            isModemConnActive = false;
            break;
         }
      }
      
      boolean     device_comm_state = false;

      if (true == isModemConnActive)
      {
         
         // The device counts as reachable after the first successful 21005 request out of at most
         // MAX_RETRY; the prompt is read only then.
         updateGuiStatusNoInc("Checking Device Communication Mode");
         
         for (int i = 0; ((i < MAX_RETRY) && (device_comm_state == false)); i++)
         {
            if (m_serialAsciiCmdHandler.processSyncRequest(21005).getError() == 0)
               device_comm_state = true;
         }
      }

      if (device_comm_state == true)
      {
         updateGuiStatusNoInc("Checking Device prompt");
         DataObject  dataObj2 = m_serialAsciiCmdHandler.processSyncRequest(21010);
         
         if (dataObj2.getError() == 0)
         { 
            String      devicePrompt = (String)dataObj2.getParameterValue("devicePrompt");
            
            // Any other prompt text, or a failed 21010 request, leaves the result false.
            if (devicePrompt.equalsIgnoreCase("]-O") ||
                  devicePrompt.equalsIgnoreCase("RSS:") ||
                  devicePrompt.equalsIgnoreCase("RAP:") ||
                  devicePrompt.equalsIgnoreCase("Password:"))
            {
               rc = true;
            }
         }   
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit checkForPromptModem() return=" + rc);
      return rc;
   }
   
   /**
    * Sends request 21000 and, if it succeeds, runs the same 21005 poll and 21010 prompt check as
    * the modem path. A failed 21000 is reported as the port not opening, unless the operation was
    * already aborted.
    */
   private boolean checkForPromptSerial()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter checkForPromptSerial(): ");
      boolean        rc = false;
      DataObject        dataObj = null;
      
      dataObj = m_serialAsciiCmdHandler.processSyncRequest(21000);
      
      if (dataObj.getError() == 0)
      {
         boolean     device_comm_state = false;

         for (int i = 0; ((i < MAX_RETRY) && (device_comm_state == false)); i++)
         {
            if (m_serialAsciiCmdHandler.processSyncRequest(21005).getError() == 0)
               device_comm_state = true;
         }

         if (device_comm_state == true)
         {
            DataObject  dataObj2 = m_serialAsciiCmdHandler.processSyncRequest(21010);
            
            if (dataObj2.getError() == 0)
            { 
               String      devicePrompt = (String)dataObj2.getParameterValue("devicePrompt");
               
               if (devicePrompt.equalsIgnoreCase("]-O") ||
                     devicePrompt.equalsIgnoreCase("RSS:") ||
                     devicePrompt.equalsIgnoreCase("RAP:") ||
                     devicePrompt.equalsIgnoreCase("Password:"))
               {
                  rc = true;
               }
            }   
            
         }
      }
      else
      {
         if (getState() != SWDL_IDLE)
            setErrorCondition("RSS cannot open the serial port.");
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit checkForPromptSerial() return=" + rc);
      return rc;
   }
   
   /**
    * Opens the SLIP link on the serial port, or reuses it when slipStatus already returns 30008.
    * Request 21001 is sent before slipConnect. On success the device address is chosen from
    * m_devicePort and written to ConnectionInfo; on any failure the link is hung up and, unless
    * aborted, the error is recorded, as the SLIP layer's text for -404 and -402 and as the
    * returned code otherwise.
    */
   private boolean openSlipConnectionSerial()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter openSlipConnectionSerial(): ");
      boolean     rc = false;
      int         retVal = 0;
      
      if (m_slipOperation.slipStatus() == 30008)
         rc = true;
      else
      {
         m_serialAsciiCmdHandler.processSyncRequest(21001);
         
         retVal = m_slipOperation.slipConnect(m_serialPort, m_baudrate, m_devicePort);
         
         if (retVal == -404)
         {
            if (getState() != SWDL_IDLE)
            {
               setErrorCondition(m_slipOperation.slipGetError());
               m_slipOperation.slipHangUp();
            }
            else
               m_slipOperation.slipHangUp();
         }
         else if (retVal == -402)
         {
            if (getState() != SWDL_IDLE)
            {
               setErrorCondition(m_slipOperation.slipGetError());
               m_slipOperation.slipHangUp();
            }
            else
               m_slipOperation.slipHangUp();
         }
         else if (retVal == 0)
         {
            // 30000 selects the front port
            if (30000 == m_devicePort)
               m_ipAddress = FRONT_PORT_IP;
            else
               m_ipAddress = BACK_PORT_IP;
            
            // The wait and ping methods read the device address from ConnectionInfo, so it must be
            // set before they run.
            ConnectionInfo.setDeviceIpAddr(m_ipAddress);
            rc = true;
         }
         else
         {
            if (getState() != SWDL_IDLE)
            {
               m_slipOperation.slipHangUp();
               setErrorCondition(retVal);
            }
            else
            {
               m_slipOperation.slipHangUp();
            }
         }
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit openSlipConnectionSerial()  return=" + rc);
      return rc;
   }
   
    /**
     * Polling form of openSlipConnectionSerial that records no error: it returns 0 on success or
     * reuse, -404 unchanged, and the initial 30009 for every other failure. Callers stop on -404
     * and keep polling on 30009.
     */
    private int tryOpenSlipConnectionSerial()
    {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter tryOpenSlipConnectionSerial(): ");
      int         rc = 30009;
      int         retVal = 0;
      
      if (m_slipOperation.slipStatus() == 30008)
         rc = 0;
      else
      {
         m_serialAsciiCmdHandler.processSyncRequest(21001);
         
         retVal = m_slipOperation.slipConnect(m_serialPort, m_baudrate, m_devicePort);
         
         if (retVal == -404)
         {
            rc = -404;
         }
         else if (retVal == 0)
         {
            if (30000 == m_devicePort)
               m_ipAddress = FRONT_PORT_IP;
            else
               m_ipAddress = BACK_PORT_IP;
            
            ConnectionInfo.setDeviceIpAddr(m_ipAddress);
            rc = 0;
         }
         else
         {
            m_slipOperation.slipHangUp();
         }
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit tryOpenSlipConnectionSerial()  return=" + rc);
      return rc;
   }
    
    /**
     * Modem form of openSlipConnectionSerial. An active modem call is cancelled first, otherwise
     * request 21001 goes out, and the method waits 10 seconds plus the configured pause between
     * calls before dialing, e.g. a pause of 5 gives 15000 ms; if the pause cannot be read it waits
     * 20000 ms. Dial results are handled as in the serial form.
     */
    private boolean openSlipConnectionModem()
    {
       Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter openSlipConnectionModem(): ");
       boolean     rc = false;
       DataObject  dataObj = new DataObject();
       int         retVal = 0;
       Integer         newPause = null;
       
       if (m_slipOperation.slipStatus() == 30008)
          rc = true;
       else
       {
          if (ModemDeviceObject.isModemConnectionActive())
             ModemDeviceObject.cancelConnection();
          else
          {
             m_serialAsciiCmdHandler.processSyncRequest(21001);
          }
          
          // The pause value reports its own failure through dataObj, which decides between the
          // configured and the fixed wait.
          newPause = ModemConfiguration.getPauseBetCalls(dataObj);
          
          if (dataObj.getError() == 0)
              pauseOperation(10000 + (newPause.intValue() * 1000));
           else
              pauseOperation(20000);
          
          retVal = m_slipOperation.slipConnectMdm(m_serialPort, m_baudrate, m_phoneNumber, m_devicePort);
          
          if (retVal == -404)
          {
             if (getState() != SWDL_IDLE)
             {
                setErrorCondition(m_slipOperation.slipGetError());
                m_slipOperation.slipHangUp();
             }
             else
                m_slipOperation.slipHangUp();
          }
          else if (retVal == -402)
          {
             if (getState() != SWDL_IDLE)
             {
                setErrorCondition(m_slipOperation.slipGetError());
                m_slipOperation.slipHangUp();
             }
             else
                m_slipOperation.slipHangUp();
          }
          else if (retVal == 0)
          {
             if (30000 == m_devicePort)
                m_ipAddress = FRONT_PORT_IP;
             else
                m_ipAddress = BACK_PORT_IP;
             
             ConnectionInfo.setDeviceIpAddr(m_ipAddress);
             rc = true;
          }
          else
          {
             if (getState() != SWDL_IDLE)
             {
                m_slipOperation.slipHangUp();
                setErrorCondition(retVal);
             }
             else
             {
                m_slipOperation.slipHangUp();
             }
          }
       }
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit openSlipConnectionModem()  return=" + rc);
       return rc;
    }
    
     /**
      * Polling form of openSlipConnectionModem with the same return values as the serial polling
      * form. It pauses both before dialing and after the attempt, whatever the result, so each
      * call takes at least two of those pauses, 20 seconds plus twice the configured pause.
      */
     private int tryOpenSlipConnectionModem()
     {
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter tryOpenSlipConnectionModem(): ");
        int         rc = 30009;
        DataObject  dataObj = new DataObject();
        int         retVal = 0;
        Integer         newPause = null;
        
        if (m_slipOperation.slipStatus() == 30008)
           rc = 0;
        else
        {
           if (ModemDeviceObject.isModemConnectionActive())
              ModemDeviceObject.cancelConnection();
           else
           {
              m_serialAsciiCmdHandler.processSyncRequest(21001);
           }
           
           newPause = ModemConfiguration.getPauseBetCalls(dataObj);
           
           if (dataObj.getError() == 0)
              pauseOperation(10000 + (newPause.intValue() * 1000));
           else
              pauseOperation(20000);
           
           retVal = m_slipOperation.slipConnectMdm(m_serialPort, m_baudrate, m_phoneNumber, m_devicePort);
           
           if (retVal == -404)
           {
              rc = -404;
           }
           else if (retVal == 0)
           {
              if (30000 == m_devicePort)
                 m_ipAddress = FRONT_PORT_IP;
              else
                 m_ipAddress = BACK_PORT_IP;
              
              ConnectionInfo.setDeviceIpAddr(m_ipAddress);
              rc = 0;
           }
           else
           {
              m_slipOperation.slipHangUp();
           }
        }
        
        newPause = ModemConfiguration.getPauseBetCalls(dataObj);
        
        if (dataObj.getError() == 0)
           pauseOperation(10000 + (newPause.intValue() * 1000));
        else
           pauseOperation(20000);
        
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit tryOpenSlipConnectionModem()  return=" + rc);
        return rc;
     }
    
     /**
      * Busy-waits for a little more than pauseTime milliseconds, yielding and calling
      * notifyObservers on each pass. It neither sleeps nor checks for interrupts or the idle
      * state, so an abort takes effect only once the pause is over.
      */
     private void pauseOperation(long pauseTime)
     {
        long startTime = System.currentTimeMillis();
        long endTime = startTime;
        
        Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter pauseOperation(): ");
        while (endTime - startTime <= pauseTime)
        {
           notifyObservers();
           Thread.yield();
           endTime = System.currentTimeMillis();
        }
        Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit pauseOperation()");
     }
     
   /**
    * Dispatches to the serial or modem opener; for Ethernet it returns false without doing
    * anything.
    */
   private boolean openSlipConnection()
   {
      boolean rc = false;
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter openSlipConnection(): ");
      if (m_connectType == SERIAL_CONNECTION)
      {
         rc = openSlipConnectionSerial();
      }
      else if (m_connectType == MODEM_CONNECTION)
      {
         rc = openSlipConnectionModem();
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit openSlipConnection()  return=" + rc);
      return rc;
   }
   
    /**
     * Dispatches like openSlipConnection; for Ethernet it returns 30009.
     */
    private int tryOpenSlipConnection()
    {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter tryOpenSlipConnection(): ");
       int rc = 30009;
       if (m_connectType == SERIAL_CONNECTION)
       {
          rc = tryOpenSlipConnectionSerial();
       }
       else if (m_connectType == MODEM_CONNECTION)
       {
          rc = tryOpenSlipConnectionModem();
       }
       Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit tryOpenSlipConnection()  return=" + rc);
       return rc;
    }
    
   /**
    * Hangs up the SLIP link when slipStatus returns 30008, recording the SLIP error text if the
    * hang-up returns -402; for any other status except -402 it hangs up anyway. On modem links it
    * then waits the same pause between calls used before a dial.
    */
   public void closeSlipConnection()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter closeSlipConnection(): ");
      int         retVal = 0;
      DataObject  dataObj = new DataObject();
      Integer         newPause = null;
      
      retVal = m_slipOperation.slipStatus();
      
      if (retVal == 30008)
      {
         retVal = m_slipOperation.slipHangUp();
         
         if (retVal == -402)
         {
            setErrorCondition(m_slipOperation.slipGetError());
         }
      }
      else if (retVal != -402)
         m_slipOperation.slipHangUp();
      
      if (m_connectType == MODEM_CONNECTION)
      {
         newPause = ModemConfiguration.getPauseBetCalls(dataObj);

         if (dataObj.getError() == 0)
            pauseOperation(10000 + (newPause.intValue() * 1000));
         else
            pauseOperation(20000);
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit closeSlipConnection() return=" + retVal);
       
   }
   
   /**
    * Fills the connection fields for the chosen type. Ethernet clears port and baud rate and sets
    * the device port to -1; serial and modem parse the baud rate with Integer.parseInt, so a
    * non-numeric rate throws NumberFormatException out of the calling do* method before any worker
    * starts. The phone number is stored only for modem links.
    */
   private void setupConnectionParam(String connectionType, String ipAddress, String serialPort, String phoneNumber, String baudrate, int devicePort, int deviceFamily)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setupConnectionParam(): connectionType=" + connectionType + " ipAddress="+ipAddress+" serialPort="+serialPort+" baudrate="+baudrate+" phoneNumber="+phoneNumber+" devicePort="+devicePort+" deviceFamily="+deviceFamily);
      if (connectionType.equalsIgnoreCase("Ethernet"))
      {
         m_connectType = ETHERNET_CONNECTION;
         m_ipAddress = ipAddress;
         m_serialPort = null;
         m_baudrate = 0;
         m_devicePort = -1;
         m_deviceFamily = deviceFamily;
      }
      else if (connectionType.equalsIgnoreCase("Serial"))
      {
         m_connectType = SERIAL_CONNECTION;
         m_ipAddress = null;
         m_serialPort = serialPort;
         m_baudrate = Integer.parseInt(baudrate);
         m_devicePort = devicePort;
         m_deviceFamily = deviceFamily;
      }
      else
      {
         m_connectType = MODEM_CONNECTION;
         m_ipAddress = null;
         m_serialPort = serialPort;
         m_baudrate = Integer.parseInt(baudrate);
         m_devicePort = devicePort;
         m_deviceFamily = deviceFamily;
         m_phoneNumber = phoneNumber;
      }
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setupConnectionParam()");
   }

   /**
    * Keeps hours and minutes of an "h:m:s" time and appends them to the date unchanged, e.g.
    * "14:05:30" gives "14:05". A time with fewer than two colons makes indexOf return -1 and
    * substring throw.
    */
   private String buildTimeStamp(String date, String time)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildTimeStamp(): date="+date+" time="+time);
      int colonIndex  = time.indexOf(":");
      String hour  = time.substring(0, colonIndex);
      String minute  = time.substring(colonIndex + 1, time.indexOf(":", colonIndex + 1));
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildTimeStamp()");
      return date + " " + hour + ":" + minute;
   }
   
   /**
    * Records a text error. Progress always drops to 0, but state, code and message change only
    * while an operation runs, so an aborted, idle handler stays idle. The code is set to 0 so
    * readers know the message carries the reason.
    */
   private synchronized void setErrorCondition(String errorMsg)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setErrorCondition(): errorMsg="+errorMsg);
      m_progressValue = 0;
      if (m_state != SWDL_IDLE)
      {
         m_state         = SWDL_ERROR;
         m_errorCode      = 0;
         m_errorMsg      = errorMsg;
      }
      notifyAll();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setErrorCondition()");
   }
   
   /**
    * Integer form: stores the code and clears the message, with the same idle guard.
    */
   private synchronized void setErrorCondition(int errCode)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter setErrorCondition(): errCode="+errCode);
      m_progressValue = 0;
      if (m_state != SWDL_IDLE)
      {
         m_state         = SWDL_ERROR;
         m_errorCode      = errCode;
         m_errorMsg      = null;
      }
      notifyAll();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit setErrorCondition()");
   }

   /**
    * Sets the status text, adds one SINGLE_STEP_LENGTH to progress and notifies observers.
    */
   public void updateGuiStatus(String msg)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateGuiStatus(): msg="+msg);
      setStatusMessage(msg);
      incProgressValue(10);
      setChanged();
      notifyObservers();
      Thread.yield();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateGuiStatus()");
   }

   /**
    * Same as updateGuiStatus without moving the progress value.
    */
   public void updateGuiStatusNoInc(String msg)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter updateGuiStatusNoInc(): msg="+msg);
      setStatusMessage(msg);
      setChanged();
      notifyObservers();
      Thread.yield();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit updateGuiStatusNoInc()");
   }

   /**
    * Parses the config file through m_swdlUtil; on success the task length becomes 100 per
    * download section, e.g. 3 sections give 300. Failure records -200 unless aborted.
    */
   private boolean parseConfigFile()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter parseConfigFile()");
      boolean rc = false;
      
      setStatusMessage("Parsing " + m_configFile);
      rc = m_swdlUtil.parseConfigFile(m_configFile);
      if (rc)
      {
         setTaskLength(m_swdlUtil.getDownloadIteration() * 100);
         setChanged();
         notifyObservers();
      }
      else
         if (getState() != SWDL_IDLE)
            setErrorCondition(-200);
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit parseConfigFile()");
      return rc;
   }

   /**
    * Asks m_swdlUtil to check the config directory; failure records -201 unless aborted.
    */
   private boolean validateConfigDir()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter validateConfigDir()");
      boolean  rc = false;
      
      updateGuiStatusNoInc("Validating required files in selected directory");
      rc = m_swdlUtil.validateDirectory(m_configDir);
      if (!rc)
         if (getState() != SWDL_IDLE)
            setErrorCondition(-201);
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit validateConfigFile()");
      return rc;
   }

   /**
    * Builds five command files in order, kinds 1, 2, 3, 4 and 8, each only if the one before
    * succeeded; the set-timestamp file receives m_timeStamp and the program-mode file the
    * connection type. Any failure records -202 unless aborted. The download tasks call this once
    * per section because the files take that section's data.
    */
   private boolean buildCmdFile(SwdlConfigData data)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter buildCmdFile()");
      boolean rc = false;
      
      updateGuiStatusNoInc("Building command files");
      rc = m_swdlUtil.createCmdFile(1, m_configDirTemp + SET_TIMESTAMP_FILE, data, m_timeStamp);
      if (rc)
         rc = m_swdlUtil.createCmdFile(2, m_configDirTemp + PROGRAM_MODE_FILE, data, new Integer(m_connectType));
      if (rc)
         rc = m_swdlUtil.createCmdFile(3, m_configDirTemp + GET_VERSION_FILE, data, null);
      if (rc)
         rc = m_swdlUtil.createCmdFile(4, m_configDirTemp + GET_TIMESTAMP_FILE, data, null);
      if (rc)
         rc = m_swdlUtil.createCmdFile(8, m_configDirTemp  + FLASHING_STATUS_FILE, data, null);
      if (!rc)
         if (getState() != SWDL_IDLE)
            setErrorCondition(-202);
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit buildCmdFile()");
      return rc;
   }

   /**
    * Pings the device address held in ConnectionInfo with a count of 3; failure records -203
    * unless aborted. The status update also moves progress one step.
    */
   private boolean socketCheckConnection()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketCheckConnection()");
      boolean rc = false;
      
      updateGuiStatus("Checking connection to " + ConnectionInfo.getDeviceIpAddress());
      rc = (new Ping()).ping(ConnectionInfo.getDeviceIpAddress(), 3);
      
      if (!rc)
         if (getState() != SWDL_IDLE)
            setErrorCondition(-203);
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketCheckConnection()");
      return rc;
   }

   /**
    * Opens an FTP session and sets transfer type 1; downloadFirmware switches to type 0 for the
    * images and back to 1 for the transfer command file. Each open here is paired with
    * closeFtpConnection.
    */
   private void openFtpConnection()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter openFtpConnection()");
      m_cmdHandler.processSyncRequest(FTP_OPEN_SESSION_KEY);
      FtpSession.setTransferType(1);
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit openFtpConnection()");
   }
   
   private void closeFtpConnection()
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter closeFtpConnection()");
      m_cmdHandler.processSyncRequest(FTP_CLOSE_SESSION_KEY);
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit closeFtpConnection()");
   }
   
   /**
    * Sends request 22050 with the section's station file name and, on success, stores the reply's
    * version and date; the version is what the serial and modem download tasks compare to skip a
    * boot section or verify a flash.
    */
   private boolean serialGetFirmwareTimestamp(SwdlConfigData data)
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter serialGetFirmwareTimestamp()");
      boolean rc = false;
      Object[] paramKey = {null};
      
      updateGuiStatusNoInc("Retrieving device's firmware timestamp information");
      paramKey[0] = data.getStationFilenameString();
      
      DataObject  dataObj = m_serialAsciiCmdHandler.processSyncRequest(22050, paramKey);
      
      if (dataObj.getError() == 0)
         rc = true;
      
      if (rc)
      {
         m_deviceFwVersion =  (String)dataObj.getParameterValue("version");
         m_deviceFwTimestamp =  (String)dataObj.getParameterValue("date");
         m_deviceFwTimestamp.concat((String)dataObj.getParameterValue("time"));
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit serialGetFirmwareTimestamp() return=" + rc);
      return rc;
   }
   
   /**
    * Polls for the device over SLIP after it was told to reset, in one-minute windows: each pass
    * tries to open the link and pings with a count of 3, closing the link again whatever the ping
    * result. Returns 0 once a ping answers, -404 as soon as opening returns it, and 30009 when
    * aborted or when the user declines to wait longer. On modem links each attempt pauses twice,
    * so a window holds only a few attempts. Thread.sleep throws InterruptedException if the worker
    * is interrupted during the user wait.
    */
   private int checkSlipConnectionAfterReset() throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter checkSlipConnectionAfterReset()");
      Ping  ping = new Ping();
      boolean pingResult = false;
      int rc = 30009;
      int slipResult = 0;
      long startTime = 0;
      long endTime = 0;
      
      // Set so the outer loop runs at least once; after that only the user's answer can set it
      // again.
      m_userRetryAnswer = true;
      
      while ((m_userRetryAnswer) && (slipResult != -404))
      {
         startTime = System.currentTimeMillis();
         endTime = startTime;
         
         while ((endTime - startTime <= ONE_MINUTE_DELAY) && (slipResult != -404))
         {
            if (getState() == SWDL_IDLE)
            {
               pingResult = false;
               rc = 30009; 
               break;
            }
            
            slipResult = tryOpenSlipConnection();
            if (slipResult == 0)
            {
               pingResult = ping.ping(ConnectionInfo.getDeviceIpAddress(), 3);
               if (pingResult)
               {
                  m_userRetryAnswer = false;
                  rc = 0;
                  // The link is closed even on success, so the caller or a later step opens its
                  // own.
                  closeSlipConnection();
                  break;
               }
               else
                  closeSlipConnection();
            }
            else
               if (slipResult == -404)
                  rc = slipResult;
           
           endTime = System.currentTimeMillis();
           Thread.yield();
         }
         
         // The user is asked only if no ping answered, the operation still runs and opening did
         // not fail with -404; otherwise the outer loop ends.
         if ((pingResult == false) && (getState() != SWDL_IDLE) && (rc != -404))
         {
            // ask the user whether to keep waiting for the device
            m_requestUserForRetry = true;
            notifyObservers();
            // Sleeps in one-second steps until setUserRetryAnswer clears the request;
            // m_userRetryAnswer then decides whether another window starts.
            while (m_requestUserForRetry)
            {
               Thread.yield();
               Thread.sleep(1000);
            }
         }
         else
            m_userRetryAnswer = false;
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit checkSlipConnectionAfterReset() return=" + rc);
      return rc;
   }
   
   /**
    * Sends request 22052 with the section's flash-mode string, m_timeStamp and the SLIP baud rate;
    * the reply gives the device and PC addresses. The device then resets, so success depends on
    * checkSlipConnectionAfterReset reaching it over SLIP; a -404 from that wait records the SLIP
    * error text and any other failure -203. A failed request records its own error code unless
    * aborted.
    */
   private boolean serialSetFlashMode(SwdlConfigData data) throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter serialSetFlashMode()");
      boolean rc = false;
      int      pingResult = 0;
      
      Object[] paramKey = {null, null, null};
      updateGuiStatus("Changing device into firmware programming mode");
      paramKey[0] = data.getSwdlMode(true);
      paramKey[1] = m_timeStamp;
      paramKey[2] = Integer.toString(m_baudrate);
      
      DataObject  dataObj = m_serialAsciiCmdHandler.processSyncRequest(22052, paramKey);
      
      if (dataObj.getError() == 0)
      {
         m_ipAddress =  (String)dataObj.getParameterValue("deviceIp");
         m_pcIpAddress =  (String)dataObj.getParameterValue("pcIp");
         
         pingResult = checkSlipConnectionAfterReset();
         if (pingResult == 0)
         {
            rc = true;
         }
         else
         {
            if (pingResult == -404)
               setErrorCondition(m_slipOperation.slipGetError());
            else
               setErrorCondition(-203);
         }
      }
      else
      {
         if (getState() != SWDL_IDLE)
            setErrorCondition(dataObj.getError());
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit serialSetFlashMode() return=" + rc);
      return rc;
   }
   
   /**
    * Same as the config-data form but with the mode string given directly; the serial and modem
    * erase tasks pass FORCE_BOOT1.
    */
   private boolean serialSetFlashMode(String g_mode) throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter serialSetFlashMode() g_mode=" + g_mode);
      boolean rc = false;
      int pingResult = 0;
      
      Object[] paramKey = {null, null, null};
      updateGuiStatus("Changing device into firmware programming mode");
      paramKey[0] = g_mode;
      paramKey[1] = m_timeStamp;
      paramKey[2] = Integer.toString(m_baudrate);
      
      DataObject  dataObj = m_serialAsciiCmdHandler.processSyncRequest(22052, paramKey);
      
      if (dataObj.getError() == 0)
      {
         m_ipAddress =  (String)dataObj.getParameterValue("deviceIp");
         m_pcIpAddress =  (String)dataObj.getParameterValue("pcIp");
         
         pingResult = checkSlipConnectionAfterReset();
         if (pingResult == 0)
         {
            rc = true;
         }
         else
         {
            if (pingResult == -404)
               setErrorCondition(m_slipOperation.slipGetError());
            else
               setErrorCondition(-203);
         }
      }
      else
      {
         if (getState() != SWDL_IDLE)
            setErrorCondition(dataObj.getError());
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit serialSetFlashMode() return=" + rc);
      return rc;
   }
   
   /**
    * Waits for the device to finish programming and come back, then finds out which mode it came
    * back in. Before the result is trusted the device must answer twice in a row by the same
    * channel. A final prompt check sets NORMAL_MODE; otherwise a SLIP link that opens sets
    * FLASH_MODE and is left open for the version check in the next step. An abort returns false
    * without an error; a -404 or a device that never answers records one.
    */
   private boolean serialWaitForFirmwareProgramming() throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter serialWaitForFirmwareProgramming()");
      updateGuiStatus("Waiting for device to be programmed and reset");
      boolean rc = false;
      boolean deviceAnswered = false;
      boolean aborted = false;
      int slipResult = 0;
      int pingFailures = 0;
      int pingSuccess = 0;
      int promptCount = 0;
      Ping ping = new Ping();
      String  ipAddr = ConnectionInfo.getDeviceIpAddress();
      
      // wait until the device stops answering, i.e. it has started its reset
      if (m_deviceFamily == 30010)
      {
         // One failed ping ends this phase; the loop has no time limit and ends early only on an
         // abort.
         pingFailures = 1;
         while ((pingFailures > 0) && (!aborted))
         {
            if (ping.ping(ipAddr, 1) == false)
               pingFailures--;
            
            Thread.yield();
            
            if (getState() == SWDL_IDLE)
               aborted = true;
         }
      }
      // Each later pass opens and closes its own link, so this one is closed first.
      closeSlipConnection();
      
      // wait until the device answers again, either with its prompt or over SLIP
      while ((!deviceAnswered) && (!aborted) && (slipResult != -404))
      {
         // Each pass tries the prompt first and, if the device is silent there, a SLIP link and a
         // ping with a count of 3; the link is closed again after the ping.
         deviceAnswered = checkForPrompt();
         updateGuiStatusNoInc("Waiting for device to be programmed and reset");
         Thread.sleep(3000);
         
         if (!deviceAnswered)
         {
            slipResult = tryOpenSlipConnection();
            if (slipResult == 0)
            {
               deviceAnswered = ping.ping(ipAddr, 3);
               closeSlipConnection();
            }
         }
         
         Thread.yield();
         
         if (getState() == SWDL_IDLE)
            aborted = true;
      }
      
      // The stability check is skipped when the answer loop ended by abort or -404; -404 then
      // records the SLIP error text, and a still running operation with no answer records -203.
      if (deviceAnswered && (!aborted) && (slipResult != -404))
      {
         // wait for two answers in a row on the same channel
         while ((pingSuccess < 2) && (promptCount < 2) && (!aborted))
         {
            Thread.sleep(1000);
            // A prompt resets the ping count and a missed prompt resets the prompt count, so
            // answers alternating between channels never end the loop.
            if (checkForPrompt())
            {
               promptCount++;
               pingSuccess = 0;
            }
            else
            {
               promptCount = 0;
               Thread.sleep(3000);
               
               if (tryOpenSlipConnection() == 0)
               {
                  if (ping.ping(ipAddr, 5) == true)
                     pingSuccess++;
                  else
                     pingSuccess = 0;
                  closeSlipConnection();
               }
               Thread.sleep(1000);
            }
            
            Thread.yield();
            
            if (getState() == SWDL_IDLE)
               aborted = true;
         }
         
         // The stability loop ends only on two matching answers or an abort; the channel is
         // checked once more here to set the mode.
         if (((pingSuccess >= 2) || (promptCount >= 2)) && (!aborted))
         {
            if (checkForPrompt())
            {
               m_stationMode = NORMAL_MODE;
               m_stationWasInNormalMode = true;
               rc = true;
            }
            else
            {
               Thread.sleep(3000);
               
               if (tryOpenSlipConnection() == 0)
               {
                  m_stationMode = FLASH_MODE;
                  m_stationWasInNormalMode = false;
                  rc = true;
               }
            }
         }
      }
      else if (slipResult == -404)
         setErrorCondition(m_slipOperation.slipGetError());
      else if (getState() != SWDL_IDLE)
         setErrorCondition(-203);
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit serialWaitForFirmwareProgramming() return=" + rc);
      return rc;
   }
   
   /**
    * Reads version and timestamp with two FTP round trips. A missing version only leaves
    * m_deviceFwVersion empty; a missing timestamp makes the result false unless aborted. The
    * download tasks use the result to order the set-timestamp and flash-mode steps.
    */
   private boolean socketGetTimestamp(SwdlConfigData data) throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketGetTimestamp()");
      boolean rc = true;
      
      updateGuiStatusNoInc("Retrieving device's firmware timestamp information");
      String version = socketGetFirmwareTimestamp(data, true);
      if (version != null)
         m_deviceFwVersion = version;
      else
         m_deviceFwVersion = "";
      
      String timestamp = socketGetFirmwareTimestamp(data, false);
      if (timestamp != null)
         m_deviceFwTimestamp = timestamp;
      else
         m_deviceFwTimestamp = "";
      
      if (timestamp == null)
         if (getState() != SWDL_IDLE)
            rc = false;
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketGetTimestamp()");
      return rc;
   }
   
   /**
    * Uploads the version or timestamp command file, waits one second, fetches the reply named by
    * the section data and returns field 0 (version) or field 1 (timestamp) of the parsed first
    * line. The local reply copy is deleted and the session closed on every path except an
    * InterruptedException, which is rethrown at once so the task loop stops; other exceptions are
    * logged and give null.
    */
   private String socketGetFirmwareTimestamp(SwdlConfigData data, boolean getVersion) throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketGetFirmwareTimestamp()");
      Object[] paramKey = new Object[2];
      String rc = null;
      
      if (getVersion)
      {
         paramKey[0] = m_configDirTemp + GET_VERSION_FILE;
         paramKey[1] = DEV_CMD_PATH + GET_VERSION_FILE;
      }
      else
      {
         paramKey[0] = m_configDirTemp + GET_TIMESTAMP_FILE;
         paramKey[1] = DEV_CMD_PATH + GET_VERSION_FILE;
      }
      
      openFtpConnection();
      
      try
      {
         DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
         if (dataObj.getError() ==  0)
         {
            Thread.sleep(1000);

            paramKey[0] = DEV_RAM_PATH + data.getVersionOutputFilename();
            paramKey[1] = m_configDirTemp + data.getVersionOutputFilename();
            dataObj = m_cmdHandler.processSyncRequest(FTP_GET_REQUEST_KEY, paramKey);
            if (dataObj.getError() ==  0)
            {
               String[] timestampInfo = parseGetTimestampResponseFile(m_configDirTemp + data.getVersionOutputFilename());
               if (getVersion)
               {
                  // parseGetTimestampResponseFile always returns two elements, so this check
                  // passes and the chosen field itself may be null.
                  if (timestampInfo.length >= 2)
                     rc = timestampInfo[0];
                  else
                     rc = null;
               }
               else
               {
                  if (timestampInfo.length >= 2)
                     rc = timestampInfo[1];
                  else
                     rc = null;
               }
            }
            
         
         }
      }
      catch (InterruptedException e)
      {
         throw e;
      }      
      catch (Exception e)
      {
         Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "socketGetFirmwareTimestamp: " + e.toString());
      }
      
      m_swdlUtil.deleteFile(m_configDirTemp + data.getVersionOutputFilename());
      closeFtpConnection();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketGetFirmwareTimestamp()");
      return rc;
   }
   
   /**
    * Asks the device for its flashing status by FTP and returns the first line of the reply file,
    * or null when a transfer fails or reading throws; the local reply copy is removed afterwards.
    */
   private String socketGetFlashingStatus(SwdlConfigData data) throws InterruptedException, IOException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketGetFlashingStatus()");
      Object[] paramKey = new Object[2];
      String rc = null;
      
      paramKey[0] = m_configDirTemp + FLASHING_STATUS_FILE;
      paramKey[1] = DEV_CMD_PATH + FLASHING_STATUS_FILE;
      
      openFtpConnection();
      
      try
      {
         DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
         if (dataObj.getError() ==  0)
         {
            Thread.sleep(1000);

            paramKey[0] = DEV_RAM_PATH + FLASHING_STATUS_OUTPUT_FILE;
            paramKey[1] = m_configDirTemp + FLASHING_STATUS_OUTPUT_FILE;
            dataObj = m_cmdHandler.processSyncRequest(FTP_GET_REQUEST_KEY, paramKey);
            if (dataObj.getError() ==  0)
            {
               FileInputStream fis = new FileInputStream(m_configDirTemp + FLASHING_STATUS_OUTPUT_FILE);
               BufferedReader br = new BufferedReader(new InputStreamReader(fis));
               
               try
               {
                  // readLine gives null for an empty reply file, which the method returns
                  // unchanged.
                  rc = br.readLine();
               }
               finally
               {
                  fis.close();
                  br.close();
               }
            }
            
         
         }
      }
      catch (InterruptedException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "socketGetFlashingStatus: " + e.toString());
      }
      
      m_swdlUtil.deleteFile(m_configDirTemp + FLASHING_STATUS_OUTPUT_FILE);
      closeFtpConnection();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketGetFlashingStatus()");
      return rc;
   }
   
   /**
    * Reads only the first line of the reply. The version is the text starting two characters after
    * the first '=' up to the next space, and the timestamp everything from two characters after
    * the last '=', taken only when there are at least two '=' signs. E.g. "v = A1 t = B2" gives
    * "A1" and "B2"; a line with no '=' gives two nulls. An empty file, or a version with no space
    * after it, throws, and the callers catch that.
    */
   private String[] parseGetTimestampResponseFile(String respFile) throws IOException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter parseGetTimestampResponseFile()");
      String[] rc = {null, null};
      String textLine = null;
      int cursor = 0;
      FileInputStream fis = new FileInputStream(respFile);
      BufferedReader temp_buffer= new BufferedReader(new InputStreamReader(fis));
      
      try
      {
         textLine = temp_buffer.readLine();
         cursor = textLine.indexOf("=");
         
         if (cursor > 0)
         {
            rc[0] = textLine.substring(cursor + 2, textLine.indexOf(" ", cursor + 2));

            if (cursor != textLine.lastIndexOf("="))
               rc[1] = textLine.substring(textLine.lastIndexOf("=") + 2);
         }
      }
      finally
      {
         fis.close();
         temp_buffer.close();
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit parseGetTimestampResponseFile()");
      return rc;
   }
   
   /**
    * Reads the BPID file from the config directory into one space-separated string; the first
    * token must be "DECRYPT", and each later token is sent as request 22051 until the device
    * accepts one. With no accepted token, or on any exception, -204 is recorded unless aborted.
    */
   private boolean serialValidateBpid(String bpidFilename) throws IOException, Exception
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter serialValidateBpid()");
      boolean rc = false;
      
      
      updateGuiStatus("Validating backplane ID in the device");
      try
      {
         FileInputStream fis = new FileInputStream(m_configDir + bpidFilename);
         BufferedReader br = new BufferedReader(new InputStreamReader(fis));
         String textLine = null;
         StringBuffer szString = new StringBuffer(100);
         
         while ((textLine = br.readLine()) != null)
            szString.append(textLine + " ");
         
         StringTokenizer st = new StringTokenizer(szString.toString());
         Object[] paramKey = {null};
         
         // A file whose first token is anything else is rejected without sending any request.
         if ((st.hasMoreTokens()) && st.nextToken().equalsIgnoreCase("DECRYPT"))
         {
            // the first ID accepted by the device validates the backplane
            while (st.hasMoreTokens())
            {
               paramKey[0] = st.nextToken();
               if (m_serialAsciiCmdHandler.processSyncRequest(22051, paramKey).getError() == 0)
               {
                  rc = true;
                  break;
               }
            }
         }
         
         br.close();
         fis.close();
      }
      catch (Exception e)
      {
         Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "serialValidateBpid: " + e.toString());
      }
      
      if ((rc == false) && (getState() != SWDL_IDLE))
         setErrorCondition(-204);
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit serialValidateBpid() return=" + rc);
      return rc;
   }
   
   /**
    * FTP form of BPID validation: while m_swdlUtil.splitBpidFile fills the temp file from the
    * tokens and returns true, and the operation still runs, that file is uploaded, the reply
    * fetched after three seconds and parsed for OK. An FTP failure records its own code and stops
    * the loop; otherwise a missing OK records -204. The finally block deletes both temp files and
    * closes the session even when an InterruptedException is rethrown.
    */
   private boolean socketValidateBpid(String bpidFilename) throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketValidateBpid()");
      new ErrorPopup();
      boolean rc = false;
      boolean errorSet = false;
      
      updateGuiStatusNoInc("Validating backplane ID in the device");
      m_swdlUtil.deleteFile(m_configDirTemp + BPID_OUTPUT_FILE);
      
      Object[] paramKey = new Object[2];
      // Temp copy named after the BPID file with a "tmp_" prefix; the finally block deletes it by
      // the same name.
      String tmpFile = m_configDirTemp + "tmp_" + bpidFilename;
      DataObject                   dataObj;
      
      openFtpConnection();
      
      try
      {
         FileInputStream fis = new FileInputStream(m_configDir + bpidFilename);
         BufferedReader br = new BufferedReader(new InputStreamReader(fis));
         String textLine = null;
         String szString = "";
         
         while ((textLine = br.readLine()) != null)
            szString = szString + textLine + " ";
         
         StringTokenizer st = new StringTokenizer(szString);        
         
         while (m_swdlUtil.splitBpidFile(st, tmpFile) && (getState() != SWDL_IDLE))
         {
            paramKey[0] = tmpFile;
            paramKey[1] = DEV_CMD_PATH + REQ_BPID_FILE;
         
            dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
            if (dataObj.getError() != 0)
            {
               setErrorCondition(dataObj.getError());
               errorSet = true;
               break;
            }
            
            // The reply is fetched only after this wait, so each chunk gets three seconds before
            // its answer is read.
            Thread.sleep(3000);
            
            paramKey[0] = DEV_RAM_PATH + BPID_OUTPUT_FILE;
            paramKey[1] = m_configDirTemp + BPID_OUTPUT_FILE;
            dataObj = m_cmdHandler.processSyncRequest(FTP_GET_REQUEST_KEY, paramKey);
            if (dataObj.getError() != 0)
            {
               setErrorCondition(dataObj.getError());
               errorSet = true;
               break;
            }
            
            rc = parseBpidResponseFile(m_configDirTemp + BPID_OUTPUT_FILE);
            if (rc == true)
               break;
            
            m_swdlUtil.deleteFile(m_configDirTemp + BPID_OUTPUT_FILE);
         }
         
         fis.close();
         br.close();
      }
      catch (InterruptedException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "socketValidateBpid: " + e.toString());
      }
      finally
      {
         if ((!errorSet) && (rc == false) && (getState() != SWDL_IDLE))
            setErrorCondition(-204);
      
         m_swdlUtil.deleteFile(m_configDirTemp + "tmp_" + bpidFilename);
         m_swdlUtil.deleteFile(m_configDirTemp + BPID_OUTPUT_FILE);
         closeFtpConnection();
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketValidateBpid()");
      }
      
      return rc;
   }
   
   /**
    * True when the last space-separated word of the first trimmed reply line is OK in any case,
    * e.g. "bpid 7 ok" gives true; a one-word line, even "OK", gives false because no space is
    * found. An empty file throws.
    */
   private boolean parseBpidResponseFile(String respFile) throws IOException, Exception
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter parseBpidResponseFile()");
      boolean rc = false;
      String textLine = null;
      FileInputStream fis = new FileInputStream(respFile);
      BufferedReader temp_buffer= new BufferedReader(new InputStreamReader(fis));
      
      try
      {
         textLine = temp_buffer.readLine().trim();
         
         int cursor = textLine.lastIndexOf(" ");
         
         if ((cursor != -1) && (textLine.substring(cursor + 1).equalsIgnoreCase("OK")))
            rc = true;
      }
      finally
      {
         fis.close();
         temp_buffer.close();
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit parseBpidResponseFile()");
      return rc;
   }
   
   /**
    * Uploads the set-timestamp command file. Only when newTimestamp is true does it wait one
    * second, fetch the reply and return its parsed result; with false the result stays false even
    * after a successful upload, and the download tasks ignore it in that case. Non-interrupt
    * exceptions record -196489 during a download.
    */
   private boolean socketSetTimestamp(boolean newTimestamp) throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketSetTimestamp()");
      boolean rc = false;
      updateGuiStatusNoInc("Setting new firmware timestamp in the device");
      
      openFtpConnection();
      
      try
      {
         Object[] paramKey = new Object[2];
      
         paramKey[0] = m_configDirTemp + SET_TIMESTAMP_FILE;
         paramKey[1] = DEV_CMD_PATH + SET_TIMESTAMP_FILE;
         if (m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey).getError() == 0)
         {
            if (newTimestamp)
            {
               Thread.sleep(1000);
               
               paramKey[0] = DEV_RAM_PATH + SET_TIMESTAMP_OUTPUT_FILE;
               paramKey[1] = m_configDirTemp + SET_TIMESTAMP_OUTPUT_FILE;
               if (m_cmdHandler.processSyncRequest(FTP_GET_REQUEST_KEY, paramKey).getError() == 0)
                  rc = parseSetTimestampResponseFile(m_configDirTemp + SET_TIMESTAMP_OUTPUT_FILE);
            }
         }
      }
      catch (InterruptedException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "socketSetTimestamp: " + e.toString());
         if (getState() == SWDL_DOWNLOAD)
            setErrorCondition(-196489);
      }
      
      m_swdlUtil.deleteFile(m_configDirTemp + SET_TIMESTAMP_OUTPUT_FILE);
      closeFtpConnection();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketSetTimestamp()");
      return rc;
   }
   
   /**
    * Judges the last word of the first trimmed reply line: OK, or a line with no space at all,
    * gives true; INVALID_TIMESTAMP records a message quoting the device timestamp; any other word
    * records -196489. E.g. "set INVALID_TIMESTAMP" gives false with that message.
    */
   private boolean parseSetTimestampResponseFile(String respFile) throws IOException, Exception
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter parseSetTimestampResponseFile()");
      boolean rc = false;
      String textLine = null;
      FileInputStream fis = new FileInputStream(respFile);
      BufferedReader temp_buffer= new BufferedReader(new InputStreamReader(fis));
      
      try
      {
         textLine = temp_buffer.readLine().trim();
         int cursor = textLine.lastIndexOf(" ");
         if ((cursor != -1) && !(textLine.substring(cursor + 1).equalsIgnoreCase("OK")))
         {
            if (textLine.substring(cursor + 1).equalsIgnoreCase("INVALID_TIMESTAMP"))
                setErrorCondition("Host Error Received: Requested Timestamp is Equal or Older than Device's Timestamp.\n" + m_deviceFwTimestamp);
            else
                setErrorCondition(-196489);   
         }
         else
            rc = true;
      }
      finally
      {
         fis.close();
         temp_buffer.close();
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit parseSetTimestampResponseFile()");
      return rc;
   }
   
   /**
    * Uploads the program-mode file as "flash_mode" and closes the session at once, since the
    * device then resets. Over Ethernet it waits 5 seconds and pings with a count of 3; over SLIP
    * it waits through checkSlipConnectionAfterReset and then reopens the link, leaving it open for
    * the steps that follow. A -404 records the SLIP error text and any other failure -203, unless
    * aborted.
    */
   private boolean socketSetFlashMode() throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketSetFlashMode()");
      boolean rc = false;
      int swdlResult = 0;
      updateGuiStatusNoInc("Changing device into firmware programming mode");
      openFtpConnection();
      
      try
      {
         Object[] paramKey = new Object[2];
      
         paramKey[0] = m_configDirTemp + PROGRAM_MODE_FILE;
         paramKey[1] = DEV_CMD_PATH + "flash_mode";
         DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
         
         closeFtpConnection();
         
         if ((dataObj.getError() != 0) && (getState() != SWDL_IDLE))
         {
            setErrorCondition(dataObj.getError());
         }
         else
         {   
            if (m_connectType == ETHERNET_CONNECTION)
            {
               Thread.sleep(5000);
               rc = (new Ping()).ping(ConnectionInfo.getDeviceIpAddress(), 3);
            }
            else if ((m_connectType == SERIAL_CONNECTION) || (m_connectType == MODEM_CONNECTION))
            {
               swdlResult = checkSlipConnectionAfterReset();
               if (swdlResult == 0)
               {
                  swdlResult = tryOpenSlipConnection();
                  if (swdlResult == 0)
                  {
                     rc = true;
                  }
                  else
                  {
                     rc = false;
                  }
               }
            }
            
            if (swdlResult == -404)
               setErrorCondition(m_slipOperation.slipGetError());
            else if ((rc == false) && (getState() != SWDL_IDLE))
               setErrorCondition(-203);   
         }
      }
      catch (InterruptedException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "socketSetFlashMode: " + e.toString());
      }
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketSetFlashMode()");
      return rc;
   }
   
   /**
    * Uploads each firmware image from the config directory to the station path at the same index,
    * so stationFilename needs at least as many entries, and stops at the first failure; after a
    * two-second wait it uploads the transfer command file. An FTP error is recorded unless
    * aborted. An empty image list leaves dataObj null, and the resulting exception is logged and
    * gives false.
    */
   private boolean downloadFirmware(SwdlConfigData data) throws InterruptedException
   {
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter downloadFirmware()");
      boolean rc = false;
      DataObject      dataObj = null;
      
      updateGuiStatusNoInc("Downloading firmware to device");
      openFtpConnection();
      FtpSession.setTransferType(0);
      try
      {
         Object[] paramKey = new Object[2];
         String[] firmwareFilename = data.getFirmwareFilename();
         String[] stationFilename = data.getStationFilename();
      
         for (int i = 0 ; i < firmwareFilename.length; i++)
         {
            paramKey[0] = m_configDir + firmwareFilename[i];
            paramKey[1] = stationFilename[i];
            dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
            if (dataObj.getError() != 0)
               break;
         }
         
         if (dataObj.getError() == 0)
         {
            Thread.sleep(2000);
            
            // The transfer command file goes back to type 1, the same type openFtpConnection sets
            // for the other command files.
            FtpSession.setTransferType(1);
            
            paramKey[0] = m_configDir + data.getTransferCmdFilename();
            paramKey[1] = DEV_CMD_PATH + data.getTransferCmdFilename();
            dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
         }
      
      
         
         if ((dataObj.getError() != 0) && (getState() != SWDL_IDLE))
         {
            setErrorCondition(dataObj.getError());
         }
         else 
            rc = true;
      }
      catch (InterruptedException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "downloadFirmware: " + e.toString());
      }
      
      closeFtpConnection();
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit downloadFirmware() return=" + rc);
      return rc;
   }
   
   /**
    * Ethernet counterpart of serialWaitForFirmwareProgramming, in three phases: one missed ping
    * marks the reset, pings every two seconds wait for the first answer with no time limit, and
    * then four answers in a row must come within one minute of that answer, a miss starting the
    * count again from zero. An abort returns false at once without error; running out of the
    * minute records -203.
    */
   private boolean socketWaitForFirmwareProgramming() throws InterruptedException
   {
      boolean rc = false;
      boolean done = false;
      int     pingSuccess = 0;
      long startTime = 0;
      
      Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter socketWaitForFirmwareProgramming()");
      updateGuiStatus("Waiting for device to be programmed and reset");
      
      Ping ping = new Ping();
      String ipAddr = ConnectionInfo.getDeviceIpAddress();
      int i = 1;

      // wait until the device stops answering, i.e. it has started its reset
      while (i > 0)
      {
         if (ping.ping(ipAddr, 1) == false)
            i--;
         
         Thread.yield();
         
         if (getState() == SWDL_IDLE)
            return false;
      }
      
      while (done == false)
      {
         Thread.sleep(2000);
         rc = ping.ping(ipAddr, 3);
         Thread.yield();
         
         if (getState() == SWDL_IDLE)
            return false;
         
         if (rc == true)
            done = true;
      }
      
      startTime = System.currentTimeMillis();
      
      // the device must answer four pings in a row within one minute
      while (pingSuccess < 4)
      {
         Thread.sleep(2000);
         rc = ping.ping(ipAddr, 1);
         
         if (rc == false)
            pingSuccess = 0;
         else
            pingSuccess ++;
         
         Thread.yield();
      
         if (getState() == SWDL_IDLE)
            return false;
         
         if (System.currentTimeMillis() - startTime >= ONE_MINUTE_DELAY)
         {
            rc = false;
            break;
         }
      }
      
      if ((rc == false) && (getState() != SWDL_IDLE))
         setErrorCondition(-203);
      
      Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit socketWaitForFirmwareProgramming()");
      return rc;
   }
   
   /**
    * Elapsed time between two millisecond readings, treating an end below the start as a wrap past
    * Long.MAX_VALUE, e.g. start 100 and end 40 give Long.MAX_VALUE - 60.
    */
   private long calculateTimeout(long start, long end)
   {
      if (end < start)
         return (Long.MAX_VALUE - start + end);
      else
         return (end - start);
   }
   
   /**
    * Pings once per pass until the device has been silent for at least pingInterval and then
    * answers, returning true, or until timeout milliseconds have passed, returning false. E.g.
    * with 10000 and 360000, a 12 second silence followed by an answer within six minutes gives
    * true; a silence still going on at the deadline does not count.
    */
   private boolean waitUntilTimeout(long pingInterval, long timeout)
   {
      long               dropTime = 0;
      long               pingActive = 0;
      long               startTime = 0;
      boolean            isPingActive = false;
      boolean            isPingDrop = false;
      Ping               ping = new Ping();
      String             ipAddr = ConnectionInfo.getDeviceIpAddress();
      
      // succeeds once the device has been silent for at least pingInterval and answers again
      startTime = System.currentTimeMillis();
      do
      {
         isPingActive = ping.ping(ipAddr, 1);
         
         if ((isPingActive == false) && (isPingDrop == false))
         {
            dropTime = System.currentTimeMillis();
            isPingDrop = true;
         }
         else if ((isPingActive == true) && (isPingDrop == true))
         {
            pingActive = System.currentTimeMillis();
            isPingDrop = false;
            
            if (calculateTimeout(dropTime, pingActive) >= pingInterval)
               return true;
         }         
      }
      while (calculateTimeout(startTime, System.currentTimeMillis()) < timeout);
      
      return false;
   }
   
   /**
    * Checks the [app] section's firmware version, the last such section if there are several,
    * against the accepted versions, and asks the user to confirm when it falls outside them; the
    * user's answer then becomes the result. Digits are taken at fixed positions, e.g.
    * "R020.14.060" gives 20, 14 and 60, which lies in the second range. Non-digits there or a
    * version shorter than 11 characters throw, ending the task through its catch; with no [app]
    * section all fields stay 0 and the user is asked.
    */
   private boolean validateFirmware()
   {
      int[]  versionNum = {0, 0, 0};
      String         version = null;
      boolean         rc = false;
      
      for (int i=0; i < m_swdlUtil.getDownloadIteration(); i++)
      {
         if (m_swdlUtil.getConfigData(i).getSectionName().compareToIgnoreCase("[app]") == 0)
         {
            version = m_swdlUtil.getConfigData(i).getFirmwareVersion();
            if (version != null)
            {
               versionNum[0] = new Integer(version.substring(1, 4)).intValue();
               versionNum[1] = new Integer(version.substring(5, 7)).intValue();
               versionNum[2] = new Integer(version.substring(8, 11)).intValue();
            }
         }
      }
      
      // Accepts any major above 20, major 20 with minor above 14, or 20.14 with the third field
      // inside one of the three ranges.
      if (versionNum[0] == 20)
      {
         if (versionNum[1] == 14)
         {
            if (((versionNum[2] >= EPIC5_SC_APP_RANGE1_MIN) && (versionNum[2] <= EPIC5_SC_APP_RANGE1_MAX))
                  || ((versionNum[2] >= EPIC5_SC_APP_RANGE2_MIN) && (versionNum[2] <= EPIC5_SC_APP_RANGE2_MAX))
                  || ((versionNum[2] >= EPIC5_IR_APP_MIN) && (versionNum[2] <= EPIC5_IR_APP_MAX)))
               
               rc = true;
         }
         else if (versionNum[1] > 14)
            rc = true;
      }
      else if (versionNum[0] > 20)
         rc = true;
      
      if (rc == false)
      {
         ConfirmationPopup showPopup = new ConfirmationPopup();
         showPopup.showYesNoDialog("This version of software can only be loaded to EPIC II control boards, e.g. CLN6961.\nDo you wish to proceed?");
         rc = showPopup.getStatus();
      }
      
      return rc;
   }
   
   /**
    * Ethernet download as a step machine run inside the constructor. Steps 0 and 1 parse the
    * config and check the directory once; steps 2 to 10 repeat per section, count being the
    * section index: build files, ping, read the timestamp, validate the BPID, set timestamp and
    * flash mode in an order chosen by step 4, download, wait for the reset and verify. A step that
    * sets step to -1 ends the loop, and the failing method has already recorded any error.
    */
   class EthernetDownloadTask
   {
      EthernetDownloadTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter EthernetDownloadTask()");
         boolean timestampOk = true;
         int step = 0;
         int count = 0;
         SwdlConfigData data = null;

         // Only the device address is switched for Ethernet; it is put back after the loop.
         m_conInfoIpAddressBkp = ConnectionInfo.getDeviceIpAddress();
         ConnectionInfo.setDeviceIpAddr(m_ipAddress);
       
         // This increment and those of steps 0 and 1 make the 30 that the section progress values
         // add.
         incProgressValue(SINGLE_STEP_LENGTH);

         try
         {
            // The loop also ends when abortDownload interrupts the worker; Thread.interrupted
            // clears the flag as it reads it.
            while ((!Thread.interrupted()) && (step != -1))
            {
               switch (step)
               {
                  // A version the user declines in validateFirmware ends the run as aborted, back
                  // in idle, rather than as an error.
                  case 0:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!parseConfigFile())
                        step = -1;
                     else if (! validateFirmware())
                     {
                        step = -1;
                        resetState();
                        setStatusMessage("Download aborted");
                     }
                     else
                        step++;
                     break;
                  case 1:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!validateConfigDir())
                        step = -1;
                     else
                        step++;
                     break;
                  // Each section starts here with its own config data, so every pass rebuilds the
                  // command files for that section.
                  case 2:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     data = m_swdlUtil.getConfigData(count);
                     if (!buildCmdFile(data))
                        step = -1;
                     else
                        step++;
                     break;
                  case 3:
                     if (!socketCheckConnection())
                        step = -1;
                     else
                        step++;
                     break;
                  // timestampOk decides the order of steps 6 and 7: with a readable timestamp the
                  // new one is set and checked before the flash-mode switch; otherwise the switch
                  // comes first and the timestamp is sent afterwards without checking its reply.
                  case 4:
                     timestampOk = socketGetTimestamp(data);
                     step++;
                     // Progress for a skipped section, e.g. skipping section 0 of 3 sets 130
                     // before step 2 builds the next section's files.
                     if (data.getSectionName().equalsIgnoreCase("[boot2]") &&
                        m_swdlUtil.compareVersion(m_deviceFwVersion, data.getFirmwareVersion()))
                     {  // boot code is already up to date, go on with the next section
                        count++;
                        step = 2;
                        setProgressValue((count * 100) + 30);
                     }
                     break;
                  case 5:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!socketValidateBpid(data.getBpidFilename()))
                        step = -1;
                     else
                        step++;
                     break;
                  case 6:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (timestampOk)
                     {
                        if (!socketSetTimestamp(timestampOk))
                           step = -1;
                        else
                           step++;
                     }
                     else
                     {
                        if (!socketSetFlashMode())
                           step = -1;
                        else
                           step++;
                     }
                     break;
                  // After a flash-mode switch the timestamp upload's result is ignored, so a
                  // rejected timestamp does not stop the section.
                  case 7:
                     if (!timestampOk)
                     {
                        Thread.sleep(2000);
                        socketSetTimestamp(timestampOk);
                        step++;
                     }
                     else
                     {
                        if (!socketSetFlashMode())
                           step = -1;
                        else
                           step++;
                     }
                     break;
                  case 8:
                     // Two-second wait between the last command step and the image upload.
                     Thread.sleep(2000);
                     incProgressValue(SINGLE_STEP_LENGTH);
                     // A section that needs no reset is done after its upload: count advances,
                     // progress goes to count*100, or count*100+30 while sections remain, and the
                     // loop returns to step 2.
                     if (!downloadFirmware(data))
                        step = -1;
                     else if (!data.waitForReset()) //skip this step if no reset is required
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        step = 2;
                     }
                     else
                        step++;
                     
                     break;
                  // Waits for the device to drop and answer again by ping; an abort or a device
                  // that does not settle within the minute ends the run.
                  case 9:
                     if (!socketWaitForFirmwareProgramming())
                        step = -1;
                     else
                        step++;
                     break;
                  
                  // For family 30011 the section is counted done without reading its version back;
                  // otherwise progress advances first and the version is read by FTP.
                  case 10:
                     boolean                      matchFound = false;
                     
                     if (30011 == m_deviceFamily)
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        step = 2;
                     }
                     else
                     {
                        
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        updateGuiStatusNoInc("Validating firmware in device "); 
                        // An [app] section ends the loop whatever the outcome, since step is set
                        // to -1 first. The version is polled once a second for up to a minute;
                        // after a match, waitUntilTimeout must see a silence of at least 10
                        // seconds followed by an answer within six minutes, or an error is
                        // recorded.
                        if (data.getSectionName().equalsIgnoreCase("[app]"))
                        {
                           String deviceVersion = null;
                           long startTime = System.currentTimeMillis();
                           
                           step = -1;
                           do
                           {
                              deviceVersion = socketGetFirmwareTimestamp(data, true);
                              if ((deviceVersion != null) && (m_swdlUtil.compareVersion(deviceVersion, data.getFirmwareVersion())))
                              {
                                 matchFound = true;
                                 break;
                              }
                              else
                                 Thread.sleep(1000);

                           }
                           while (calculateTimeout(startTime, System.currentTimeMillis()) < 60000);
                        
                           if (!matchFound)
                              setErrorCondition("Firmware Verification Failed! Firmware Version In Device Is " + deviceVersion);
                           else
                           {
                              updateGuiStatusNoInc("Waiting to finish flashing procedure in station");
                              if (!waitUntilTimeout(10000, 360000))
                                 setErrorCondition("The flashing procedure exceeded timeout or station did not respond!");
                           }
                        }
                        else
                        {
                           // Other sections are read once; a match goes on with the next section
                           // at step 2, and a mismatch or failed read records an error quoting the
                           // version read, possibly null.
                           String deviceVersion = socketGetFirmwareTimestamp(data, true);
                           
                           if ((deviceVersion != null) && (m_swdlUtil.compareVersion(deviceVersion, data.getFirmwareVersion())))
                              step = 2;
                           else
                           {
                              step = -1;
                              setErrorCondition("Firmware Verification Failed! Firmware Version In Device Is " + deviceVersion);
                           }

                        }
                     }
                     break;
               }
               
               Thread.yield();

               // Checked after every step: once all sections are counted and the state is still
               // SWDL_DOWNLOAD the run ends as completed; an error or an abort has already changed
               // the state, so no completion is reported then.
               if ((count >= m_swdlUtil.getDownloadIteration()) && (getState() == SWDL_DOWNLOAD))
               {
                  step = -1;
                  resetState();
                  setStatusMessage("Download completed");
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "EthernetDownloadTask: " + e.toString());
         }
         
         // Runs after the try whether it ended normally or through a caught exception, putting
         // back the address saved at the start and deleting the generated command files.
         if (null != m_conInfoIpAddressBkp)
            ConnectionInfo.setDeviceIpAddr(m_conInfoIpAddressBkp);

         m_swdlUtil.deleteFile(m_configDirTemp + GET_VERSION_FILE);
         m_swdlUtil.deleteFile(m_configDirTemp + GET_TIMESTAMP_FILE);
         m_swdlUtil.deleteFile(m_configDirTemp + SET_TIMESTAMP_FILE);
         m_swdlUtil.deleteFile(m_configDirTemp + PROGRAM_MODE_FILE);
         m_swdlUtil.deleteFile(m_configDirTemp + FLASHING_STATUS_FILE);
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit EthernetDownloadTask()");
      }
   }
   
   /**
    * Ethernet erase: pings the device, builds a command file of kind 6 and uploads it; success
    * returns the state to idle with a status message, and an upload failure records its code. The
    * saved device address is put back at the end.
    */
   class EthernetEraseTask
   {
      EthernetEraseTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter EthernetEraseTask()");
         m_conInfoIpAddressBkp = ConnectionInfo.getDeviceIpAddress();
         ConnectionInfo.setDeviceIpAddr(m_ipAddress);
         
         try
         {
            if (socketCheckConnection())
            {
               updateGuiStatus("Sending erase flash command file to device ");
               
               String eraseOutputFile = m_configDirTemp;
               
               if (!eraseOutputFile.endsWith(System.getProperty("file.separator")))
                  eraseOutputFile +=  System.getProperty("file.separator");
               
               if (!m_swdlUtil.createCmdFile(6, (eraseOutputFile + ERASE_FLASH_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = eraseOutputFile + ERASE_FLASH_FILE;
                  paramKey[1] = DEV_CMD_PATH + ERASE_FLASH_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);

                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
                  else
                  {
                     // The erase counts as done once the upload succeeds; no reply is fetched from
                     // the device.
                     resetState();
                     setStatusMessage("Erase firmware command sent");
                  }
            
                  closeFtpConnection();
                  
                  m_swdlUtil.deleteFile(eraseOutputFile + ERASE_FLASH_FILE);
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "EthernetEraseTask: " + e.toString());
         }
         
         if (null != m_conInfoIpAddressBkp)
            ConnectionInfo.setDeviceIpAddr(m_conInfoIpAddressBkp);
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit EthernetEraseTask()");
      }
   }
   
   /**
    * Ethernet normal-mode switch, the same sequence as EthernetEraseTask with a command file of
    * kind 5.
    */
   class EthernetNormalModeTask
   {
      EthernetNormalModeTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter EthernetNormalModeTask()");
         m_conInfoIpAddressBkp = ConnectionInfo.getDeviceIpAddress();
         ConnectionInfo.setDeviceIpAddr(m_ipAddress);
         
         try
         {
            if (socketCheckConnection())
            {
               updateGuiStatus("Sending Normal Mode command file to device ");
               
               String normalModeOutputFile = m_configDirTemp;
               
               if (! normalModeOutputFile.endsWith(System.getProperty("file.separator")))
                  normalModeOutputFile +=  System.getProperty("file.separator");
               
               if (!m_swdlUtil.createCmdFile(5, (normalModeOutputFile + NORMAL_MODE_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = normalModeOutputFile + NORMAL_MODE_FILE;
                  paramKey[1] = DEV_CMD_PATH + NORMAL_MODE_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
                  
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
                  else
                  {
                     resetState();
                     setStatusMessage("Normal Mode command sent");
                  }
            
                  closeFtpConnection();
                  m_swdlUtil.deleteFile(normalModeOutputFile + NORMAL_MODE_FILE);
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "EthernetNormalModeTask: " + e.toString());
         }
         
         if (null != m_conInfoIpAddressBkp)
            ConnectionInfo.setDeviceIpAddr(m_conInfoIpAddressBkp);
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit EthernetNormalModeTask()");
      }
   }
   
   /**
    * Ethernet status save: uploads a command file of kind 7, waits three seconds and downloads the
    * log from the RAM path to statusFile. Either transfer's error is recorded after the session is
    * closed and the local command file removed; success resets to idle with a message naming the
    * file.
    */
   class EthernetSaveStatusTask
   {
      EthernetSaveStatusTask(String statusFile)
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter EthernetSaveStatusTask()");
         m_conInfoIpAddressBkp = ConnectionInfo.getDeviceIpAddress();
         ConnectionInfo.setDeviceIpAddr(m_ipAddress);
         
         try
         {
            if (socketCheckConnection())
            {
               updateGuiStatus("Sending save status command file to device ");
               
               // The command file goes to the temp directory, while statusFile is only the local
               // destination of the fetched log; a statusFile with no separator throws on the next
               // line, and the catch below logs it and ends the task.
               String statusOutputFile = m_configDirTemp;
               // the status file name must contain a directory
               statusFile.substring(0, statusFile.lastIndexOf(System.getProperty("file.separator")));
               
               if (!m_swdlUtil.createCmdFile(7, (statusOutputFile + SAVE_STATUS_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = statusOutputFile + SAVE_STATUS_FILE;
                  paramKey[1] = DEV_CMD_PATH + SAVE_STATUS_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
            
                  if (dataObj.getError() ==  0)
                  {
                     updateGuiStatus("Retrieving status file from device ");
                     Thread.sleep(3000);

                     paramKey[0] = DEV_RAM_PATH + "error_log";
                     paramKey[1] = statusFile;
                     dataObj = m_cmdHandler.processSyncRequest(FTP_GET_REQUEST_KEY, paramKey);

                     if (dataObj.getError() == 0)
                     {
                        resetState();
                        setStatusMessage("Status file is save as " + statusFile);
                     }
            
                  }
               
                  closeFtpConnection();
                  
                  m_swdlUtil.deleteFile(statusOutputFile + SAVE_STATUS_FILE);
                  
                  // dataObj holds the last transfer made, so this reports the upload's error, or
                  // the download's if the upload succeeded.
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "EthernetSaveStatusTask: " + e.toString());
         }
         
         if (null != m_conInfoIpAddressBkp)
            ConnectionInfo.setDeviceIpAddr(m_conInfoIpAddressBkp);
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit EthernetSaveStatusTask()");
      }
   }
   
   /**
    * Serial download step machine. The prompt check before the loop tells whether the device runs
    * normally; steps 3 to 5 then read the version, check the BPID and request flash mode by serial
    * text, step 6 opens SLIP, and steps 7 to 10 do the FTP forms of those checks only when the
    * device was not at its prompt. Steps 11 to 13 download, wait for programming and verify,
    * returning to step 2 per section.
    */
   class SerialDownloadTask
   {
      SerialDownloadTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SerialDownloadTask()");
         boolean     timestampOk = true;
         int         step = 0;
         int         count = 0;
         SwdlConfigData   data = null;
         // The settings are saved before closePortIfSettingsHasChanged compares against them and
         // before updateConnectionInfo overwrites them.
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         // Mode at the start; serialWaitForFirmwareProgramming updates both fields after each
         // flashed section, so a device back at its prompt repeats steps 3 to 5 for the next
         // section, and one back in flash mode skips them and reuses the open link at step 6.
         if (checkForPrompt())
         {
            m_stationMode = NORMAL_MODE;
            m_stationWasInNormalMode = true;
         }
         else
         {
            m_stationMode = UNKNOWN_MODE;
            m_stationWasInNormalMode = false;
         }
         
         incProgressValue(SINGLE_STEP_LENGTH);
         
         try
         {
            while ((!Thread.interrupted()) && (step != -1))
            {
               switch (step)
               {
                  case 0:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!parseConfigFile())
                        step = -1;
                     else if (! validateFirmware())
                     {
                        step = -1;
                        resetState();
                        setStatusMessage("Download aborted");
                     }
                     else
                        step++;
                     break;
                  case 1:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!validateConfigDir())
                        step = -1;
                     else
                        step++;
                     break;
                  case 2:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     data = m_swdlUtil.getConfigData(count);
                     if (!buildCmdFile(data))
                        step = -1;
                     else
                        step++;
                     break;
                  // The serial version read runs only at the prompt; an up-to-date [boot2] section
                  // is skipped only if that read succeeded.
                  case 3:
                     if (m_stationMode == NORMAL_MODE)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        boolean stLogOk = serialGetFirmwareTimestamp(data);
                        step++;
                        if (data.getSectionName().equalsIgnoreCase("[boot2]") && stLogOk &&
                            m_swdlUtil.compareVersion(m_deviceFwVersion, data.getFirmwareVersion()))
                        {  // boot code is already up to date, go on with the next section
                           count++;
                           step = 2;
                           setProgressValue((count * 100) + 30);
                        }
                     }
                     else
                        step++;
                     break;
                  case 4:
                     if (m_stationMode == NORMAL_MODE)
                     {
                        if (!serialValidateBpid(data.getBpidFilename()))
                           step = -1;
                        else
                           step++;
                     }
                     else
                        step++;
                     break;
                  // serialSetFlashMode leaves the link closed after its reset check, so step 6
                  // opens a new one.
                  case 5:
                     if (m_stationMode == NORMAL_MODE)
                     {
                        if (!serialSetFlashMode(data))
                           step = -1;
                        else
                           step++;
                     }
                     else
                        step++;
                     break;
                  // A link left open by serialWaitForFirmwareProgramming is reused; after this
                  // step the device is treated as being in flash mode.
                  case 6:
                     if (!openSlipConnection())
                     {
                        step = -1;
                     }
                     else
                     {
                        step++;
                        m_stationMode = FLASH_MODE;
                     }
                     break;
                  case 7:
                     // Skipped when the device started the section at its prompt, since steps 3 to
                     // 5 already did this work over the serial line.
                     if (!m_stationWasInNormalMode)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        timestampOk = socketGetTimestamp(data);
                        step++;
                        if (data.getSectionName().equalsIgnoreCase("[boot2]") &&
                            m_swdlUtil.compareVersion(m_deviceFwVersion, data.getFirmwareVersion()))
                        {
                            count++;
                            step = 2;
                            setProgressValue((count * 100) + 30);
                        }
                     }
                     else
                        step++;
                     break;
                  case 8:
                     if (!m_stationWasInNormalMode)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        if (!socketValidateBpid(data.getBpidFilename()))
                           step = -1;
                        else
                           step++;
                     }
                     else
                        step++;
                     break;
                  // Same ordering rule as the Ethernet task: a readable timestamp is set first;
                  // otherwise flash mode comes first and the timestamp follows unchecked in step
                  // 10.
                  case 9:
                     if (!m_stationWasInNormalMode)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        if (timestampOk)
                        {
                           if (!socketSetTimestamp(timestampOk))
                              step = -1;
                           else
                              step++;
                        }
                        else
                        {
                           if (!socketSetFlashMode())
                              step = -1;
                           else
                              step++;
                        }
                     }
                     else
                        step++;
                     break;
                  case 10:
                     if (!m_stationWasInNormalMode)
                     {
                        if (!timestampOk)
                        {
                           Thread.sleep(2000);
                           socketSetTimestamp(timestampOk);
                           step++;
                        }
                        else
                        {
                           if (!socketSetFlashMode())
                              step = -1;
                           else
                              step++;
                        }
                     }
                     else
                        step++;
                     break;
                  case 11:
                     Thread.sleep(2000);
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!downloadFirmware(data))
                     {
                        step = -1;
                     }
                     else if (!data.waitForReset()) //skip this step if no reset is required
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        step = 2;
                     }
                     else
                        step++;
                     
                     break;
                  // Unlike the Ethernet task, the return is judged by the device's prompt or SLIP
                  // answers, and the mode it came back in is recorded for step 13.
                  case 12:
                     if (!serialWaitForFirmwareProgramming())
                        step = -1;
                     else
                        step++;
                     break;
                  
                  // Verification reads the version by serial request when the device came back at
                  // its prompt and by FTP over the link left open when it came back in flash mode.
                  case 13:
                     if (30011 == m_deviceFamily)
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        step = 2;
                     }
                     else
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        
                        updateGuiStatusNoInc("Validating firmware in device "); 
                        String deviceVersion = null;
                        
                        if (m_stationMode == NORMAL_MODE)
                        {
                           boolean     stLogOk = serialGetFirmwareTimestamp(data);
                           
                           if (stLogOk)
                              deviceVersion = m_deviceFwVersion;
                        }
                        else if (m_stationMode == FLASH_MODE)
                        {
                           deviceVersion = socketGetFirmwareTimestamp(data, true);
                        }
                        
                        if ((deviceVersion != null) && (m_swdlUtil.compareVersion(deviceVersion, data.getFirmwareVersion())))
                           step = 2;
                        else
                        {
                           step = -1;
                           setErrorCondition("Firmware Verification Failed! Firmware Version In Device Is " + deviceVersion);
                        }
                     }
                     break;
               }
               
               Thread.yield();
               
               // Same completion rule as the Ethernet task.
               if ((count >= m_swdlUtil.getDownloadIteration()) && (getState() == SWDL_DOWNLOAD))
               {
                  step = -1;
                  resetState();
                  setStatusMessage("Download completed");
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "SerialDownloadTask: " + e.toString());
         }
         finally
         {
            // Runs on every exit: the SLIP link is closed, the global settings restored and four
            // generated command files deleted.
            closeSlipConnection();
            
            restoreConnectionInfo();
            
            m_swdlUtil.deleteFile(m_configDirTemp + GET_VERSION_FILE);
            m_swdlUtil.deleteFile(m_configDirTemp + GET_TIMESTAMP_FILE);
            m_swdlUtil.deleteFile(m_configDirTemp + SET_TIMESTAMP_FILE);
            m_swdlUtil.deleteFile(m_configDirTemp + PROGRAM_MODE_FILE);
         }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SerialDownloadTask()");
      }
   }
   /**
    * Serial erase: a device found at its prompt is first switched to flash mode with FORCE_BOOT1,
    * then the SLIP link is opened and a command file of kind 6 uploaded. The early return below
    * still passes through the finally block, which closes the link and restores the settings.
    */
   class SerialEraseTask
   {
      SerialEraseTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SerialEraseTask()");
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         try
         {
            if (checkForPrompt())
            {
               if (!serialSetFlashMode(FORCE_BOOT1))
               {
                  restoreConnectionInfo();
                  return;
               }
            }
            
            // A device not at its prompt is expected to be reachable over SLIP already; if the
            // link cannot open, the opener has recorded the error.
            if (openSlipConnection())
            {
               updateGuiStatus("Sending erase flash command file to device ");
               
               String eraseOutputFile = m_configDirTemp;
               
               if (!eraseOutputFile.endsWith(System.getProperty("file.separator")))
                  eraseOutputFile +=  System.getProperty("file.separator");
               
               if (!m_swdlUtil.createCmdFile(6, (eraseOutputFile + ERASE_FLASH_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = eraseOutputFile + ERASE_FLASH_FILE;
                  paramKey[1] = DEV_CMD_PATH + ERASE_FLASH_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
                  
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
                  else
                  {
                     resetState();
                     setStatusMessage("Erase firmware command sent");
                  }
            
                  closeFtpConnection();
                  
                  m_swdlUtil.deleteFile(eraseOutputFile + ERASE_FLASH_FILE);
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "SerialEraseTask: " + e.toString());
         }
         finally
         {
            closeSlipConnection();
            
            restoreConnectionInfo();
         }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SerialEraseTask()");
      }
   }
   
   /**
    * Serial normal-mode switch. A device that answers at its prompt is already in normal mode, so
    * the task restores the settings and records that as an error before any SLIP link opens;
    * otherwise a command file of kind 5 is uploaded over SLIP.
    */
   class SerialNormalModeTask
   {
      SerialNormalModeTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SerialNormalModeTask()");
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         if (checkForPrompt())
         {
            restoreConnectionInfo();
            setErrorCondition("Device is Already in Normal Mode");
            return;
         }
         
         try
         {
            if (openSlipConnection())
            {
               updateGuiStatus("Sending Normal Mode command file to device ");
               
               String normalModeOutputFile = m_configDirTemp;
               
               if (! normalModeOutputFile.endsWith(System.getProperty("file.separator")))
                  normalModeOutputFile +=  System.getProperty("file.separator");
               
               if (!m_swdlUtil.createCmdFile(5, (normalModeOutputFile + NORMAL_MODE_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = normalModeOutputFile + NORMAL_MODE_FILE;
                  paramKey[1] = DEV_CMD_PATH + NORMAL_MODE_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
                  
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
                  else
                  {
                     resetState();
                     setStatusMessage("Normal Mode command sent");
                  }
            
                  closeFtpConnection();
                  // Three-second wait after the session closes, before the local file is removed
                  // and the finally block closes the link.
                  Thread.sleep(3000);
                  m_swdlUtil.deleteFile(normalModeOutputFile + NORMAL_MODE_FILE);
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "SerialNormalModeTask: " + e.toString());
         }
         finally
         {
            closeSlipConnection();
            
            restoreConnectionInfo();
         }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SerialNormalModeTask()");
      }
   }
   
   /**
    * Serial status save: like SerialNormalModeTask it refuses a device at its prompt, then runs
    * the Ethernet status-save sequence over SLIP, with an extra three-second wait after the
    * session closes.
    */
   class SerialSaveStatusTask
   {
      SerialSaveStatusTask(String statusFile)
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter SerialSaveStatusTask()");
         
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         if (checkForPrompt())
         {
            restoreConnectionInfo();
            setErrorCondition("Device is Already in Normal Mode. Please use the Status Report screen to view the status log.");
            return;
         }
         
         try
         {
            if (openSlipConnection())
            {
               updateGuiStatus("Sending save status command file to device ");
               
               // As in the Ethernet task, a statusFile with no separator throws on the next line
               // and the catch below ends the task.
               String statusOutputFile = m_configDirTemp;
               // the status file name must contain a directory
               statusFile.substring(0, statusFile.lastIndexOf(System.getProperty("file.separator")));
               
               if (!m_swdlUtil.createCmdFile(7, (statusOutputFile + SAVE_STATUS_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = statusOutputFile + SAVE_STATUS_FILE;
                  paramKey[1] = DEV_CMD_PATH + SAVE_STATUS_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
            
                  if (dataObj.getError() ==  0)
                  {
                     updateGuiStatus("Retrieving status file from device ");
                     Thread.sleep(3000);

                     paramKey[0] = DEV_RAM_PATH + "error_log";
                     paramKey[1] = statusFile;
                     dataObj = m_cmdHandler.processSyncRequest(FTP_GET_REQUEST_KEY, paramKey);

                     if (dataObj.getError() == 0)
                     {
                        resetState();
                        setStatusMessage("Status file is save as " + statusFile);
                     }
            
                  }
               
                  closeFtpConnection();
                  Thread.sleep(3000);    
                  m_swdlUtil.deleteFile(statusOutputFile + SAVE_STATUS_FILE);
                  
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "SerialSaveStatusTask: " + e.toString());
         }
         finally
         {
            closeSlipConnection();
            
            restoreConnectionInfo();
         }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit SerialSaveStatusTask()");
      }
   }
   
   /**
    * Modem download: the same step machine as SerialDownloadTask, with the prompt check and the
    * SLIP links made through the modem; it also checks for an abort at the top of every pass,
    * before a step begins.
    */
   class ModemDownloadTask
   {
      ModemDownloadTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter ModemDownloadTask()");
         boolean     timestampOk = true;
         int         step = 0;
         int         count = 0;
         SwdlConfigData   data = null;
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         if (checkForPrompt())
         {
            m_stationMode = NORMAL_MODE;
            m_stationWasInNormalMode = true;
         }
         else
         {
            m_stationMode = UNKNOWN_MODE;
            m_stationWasInNormalMode = false;
         }
         
         incProgressValue(SINGLE_STEP_LENGTH);
         
         try
         {
            while ((!Thread.interrupted()) && (step != -1))
            {
               // Ends the loop before the next step once the state is back to SWDL_IDLE, as after
               // abortDownload.
               if (isAbortRequested())
               {
                  step = -1;
                  break;
               }
               
               switch (step)
               {
                  case 0:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!parseConfigFile())
                        step = -1;
                     else if (! validateFirmware())
                     {
                        step = -1;
                        resetState();
                        setStatusMessage("Download aborted");
                     }
                     else
                        step++;
                     break;
                  case 1:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!validateConfigDir())
                        step = -1;
                     else
                        step++;
                     break;
                  case 2:
                     incProgressValue(SINGLE_STEP_LENGTH);
                     data = m_swdlUtil.getConfigData(count);
                     if (!buildCmdFile(data))
                        step = -1;
                     else
                        step++;
                     break;
                  case 3:
                     if (m_stationMode == NORMAL_MODE)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        boolean stLogOk = serialGetFirmwareTimestamp(data);
                        step++;
                        if (data.getSectionName().equalsIgnoreCase("[boot2]") && stLogOk &&
                            m_swdlUtil.compareVersion(m_deviceFwVersion, data.getFirmwareVersion()))
                        {  // boot code is already up to date, go on with the next section
                           count++;
                           step = 2;
                           setProgressValue((count * 100) + 30);
                        }
                     }
                     else
                        step++;
                     break;
                  case 4:
                     if (m_stationMode == NORMAL_MODE)
                     {
                        if (!serialValidateBpid(data.getBpidFilename()))
                           step = -1;
                        else
                           step++;
                     }
                     else
                        step++;
                     break;
                  case 5:
                     if (m_stationMode == NORMAL_MODE)
                     {
                        if (!serialSetFlashMode(data))
                           step = -1;
                        else
                           step++;
                     }
                     else
                        step++;
                     break;
                  case 6:
                     if (!openSlipConnection())
                     {
                        step = -1;
                     }
                     else
                     {
                        step++;
                        m_stationMode = FLASH_MODE;
                     }
                     break;
                  case 7:
                     if (!m_stationWasInNormalMode)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        timestampOk = socketGetTimestamp(data);
                        step++;
                        if (data.getSectionName().equalsIgnoreCase("[boot2]") &&
                            m_swdlUtil.compareVersion(m_deviceFwVersion, data.getFirmwareVersion()))
                        {
                           count++;
                           step = 2;
                           setProgressValue((count * 100) + 30);
                        }
                     }
                     else
                        step++;
                     break;
                  case 8:
                     if (!m_stationWasInNormalMode)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        if (!socketValidateBpid(data.getBpidFilename()))
                           step = -1;
                        else
                           step++;
                     }
                     else
                        step++;
                     break;
                  case 9:
                     if (!m_stationWasInNormalMode)
                     {
                        incProgressValue(SINGLE_STEP_LENGTH);
                        if (timestampOk)
                        {
                           if (!socketSetTimestamp(timestampOk))
                              step = -1;
                           else
                              step++;
                        }
                        else
                        {
                           if (!socketSetFlashMode())
                              step = -1;
                           else
                              step++;
                        }
                     }
                     else
                        step++;
                     break;
                  case 10:
                     if (!m_stationWasInNormalMode)
                     {
                        if (!timestampOk)
                        {
                           Thread.sleep(2000);
                           socketSetTimestamp(timestampOk);
                           step++;
                        }
                        else
                        {
                           if (!socketSetFlashMode())
                              step = -1;
                           else
                              step++;
                        }
                     }
                     else
                        step++;
                     break;
                  case 11:
                     Thread.sleep(2000);
                     incProgressValue(SINGLE_STEP_LENGTH);
                     if (!downloadFirmware(data))
                     {
                        step = -1;
                     }
                     else if (!data.waitForReset()) //skip this step if no reset is required
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        step = 2;
                     }
                     else
                        step++;
                     
                     break;
                  case 12:
                     if (!serialWaitForFirmwareProgramming())
                        step = -1;
                     else
                        step++;
                     break;
                  
                  case 13:
                     if (30011 == m_deviceFamily)
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        step = 2;
                     }
                     else
                     {
                        count++;
                        if (count >= m_swdlUtil.getDownloadIteration())
                           setProgressValue(count * 100);
                        else
                           setProgressValue((count * 100) + 30);
                        
                        updateGuiStatusNoInc("Validating firmware in device "); 
                        String deviceVersion = null;
                        
                        // As in the serial task, the channel used to read the version follows the
                        // mode serialWaitForFirmwareProgramming found.
                        if (m_stationMode == NORMAL_MODE)
                        {
                           boolean     stLogOk = serialGetFirmwareTimestamp(data);
                           
                           if (stLogOk)
                              deviceVersion = m_deviceFwVersion;
                        }
                        else if (m_stationMode == FLASH_MODE)
                        {
                           deviceVersion = socketGetFirmwareTimestamp(data, true);
                        }
                        
                        if ((deviceVersion != null) && (m_swdlUtil.compareVersion(deviceVersion, data.getFirmwareVersion())))
                           step = 2;
                        else
                        {
                           step = -1;
                           setErrorCondition("Firmware Verification Failed! Firmware Version In Device Is " + deviceVersion);
                        }
                     }
                     break;
               }
               
               Thread.yield();
               
               if ((count >= m_swdlUtil.getDownloadIteration()) && (getState() == SWDL_DOWNLOAD))
               {
                  step = -1;
                  resetState();
                  setStatusMessage("Download completed");
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "ModemDownloadTask: " + e.toString());
         }
         finally
         {
            // An active modem call is cancelled; otherwise the SLIP link is closed, which on modem
            // links also waits the pause between calls.
            if (ModemDeviceObject.isModemConnectionActive())
               ModemDeviceObject.cancelConnection();
            else
               closeSlipConnection();
            
            restoreConnectionInfo();
            
            m_swdlUtil.deleteFile(m_configDirTemp + GET_VERSION_FILE);
            m_swdlUtil.deleteFile(m_configDirTemp + GET_TIMESTAMP_FILE);
            m_swdlUtil.deleteFile(m_configDirTemp + SET_TIMESTAMP_FILE);
            m_swdlUtil.deleteFile(m_configDirTemp + PROGRAM_MODE_FILE);
         }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit ModemDownloadTask()");
      }
   }
   /**
    * Modem erase, the same flow as SerialEraseTask; when the flash-mode switch fails the modem
    * call is cancelled as well before the early return, and the finally block runs after it.
    */
   class ModemEraseTask
   {
      ModemEraseTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter ModemEraseTask()");
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         try
         {
            if (checkForPrompt())
            {
               if (!serialSetFlashMode(FORCE_BOOT1))
               {
                  restoreConnectionInfo();
                  if (ModemDeviceObject.isModemConnectionActive())
                     ModemDeviceObject.cancelConnection();
                  return;
               }
            }
            
            if (openSlipConnection())
            {
               updateGuiStatus("Sending erase flash command file to device ");
               
               String eraseOutputFile = m_configDirTemp;
               
               if (!eraseOutputFile.endsWith(System.getProperty("file.separator")))
                  eraseOutputFile +=  System.getProperty("file.separator");
               
               if (!m_swdlUtil.createCmdFile(6, (eraseOutputFile + ERASE_FLASH_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = eraseOutputFile + ERASE_FLASH_FILE;
                  paramKey[1] = DEV_CMD_PATH + ERASE_FLASH_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
                  
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
                  else
                  {
                     resetState();
                     setStatusMessage("Erase firmware command sent");
                  }
            
                  closeFtpConnection();
                  
                  m_swdlUtil.deleteFile(eraseOutputFile + ERASE_FLASH_FILE);
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "ModemEraseTask: " + e.toString());
         }
         finally
         {
            if (ModemDeviceObject.isModemConnectionActive())
               ModemDeviceObject.cancelConnection();
            else
               closeSlipConnection();
            
            restoreConnectionInfo();
         }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit ModemEraseTask()");
      }
   }
   
   /**
    * Modem normal-mode switch, the same flow as SerialNormalModeTask, also cancelling the modem
    * call when the device is already at its prompt.
    */
   class ModemNormalModeTask
   {
      ModemNormalModeTask()
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter ModemNormalModeTask()");
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         if (checkForPrompt())
         {
            restoreConnectionInfo();
            
            if (ModemDeviceObject.isModemConnectionActive())
               ModemDeviceObject.cancelConnection();
            
            setErrorCondition("Device is Already in Normal Mode");
            return;
         }
         
         try
         {
            if (openSlipConnection())
            {
               updateGuiStatus("Sending Normal Mode command file to device ");
               
               String normalModeOutputFile = m_configDirTemp;
               
               if (! normalModeOutputFile.endsWith(System.getProperty("file.separator")))
                  normalModeOutputFile +=  System.getProperty("file.separator");
               
               if (!m_swdlUtil.createCmdFile(5, (normalModeOutputFile + NORMAL_MODE_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = normalModeOutputFile + NORMAL_MODE_FILE;
                  paramKey[1] = DEV_CMD_PATH + NORMAL_MODE_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
                  
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
                  else
                  {
                     resetState();
                     setStatusMessage("Normal Mode command sent");
                  }
            
                  closeFtpConnection();
                  Thread.sleep(3000);
                  m_swdlUtil.deleteFile(normalModeOutputFile + NORMAL_MODE_FILE);
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "ModemNormalModeTask: " + e.toString());
         }
         finally
         {
            if (ModemDeviceObject.isModemConnectionActive())
               ModemDeviceObject.cancelConnection();
            else
               closeSlipConnection();
            
            restoreConnectionInfo();
         }
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit ModemNormalModeTask()");
      }
   }
   
   /**
    * Modem status save, the same flow as SerialSaveStatusTask, with the modem call cancelled on
    * refusal and again in the finally block.
    */
   class ModemSaveStatusTask
   {
      ModemSaveStatusTask(String statusFile)
      {
         Audit.audit(AUDIT_APP_ENTER_METHOD, FILE, "Enter ModemSaveStatusTask()");
         backupConnectionInfo();
         closePortIfSettingsHasChanged();
         updateConnectionInfo();
         
         if (checkForPrompt())
         {
            restoreConnectionInfo();
            if (ModemDeviceObject.isModemConnectionActive())
               ModemDeviceObject.cancelConnection();
            setErrorCondition("Device is Already in Normal Mode. Please use the Status Report screen to view the status log.");
            return;
         }
         
         try
         {
            if (openSlipConnection())
            {
               updateGuiStatus("Sending save status command file to device ");
               
               // As in the other status-save tasks, a statusFile with no separator throws on the
               // next line and the catch below ends the task.
               String statusOutputFile = m_configDirTemp;
               // the status file name must contain a directory
               statusFile.substring(0, statusFile.lastIndexOf(System.getProperty("file.separator")));
               
               if (!m_swdlUtil.createCmdFile(7, (statusOutputFile + SAVE_STATUS_FILE), null, null))
                  setErrorCondition(-202);
               else
               {
                  openFtpConnection();
                  Object[] paramKey = new Object[2];
      
                  paramKey[0] = statusOutputFile + SAVE_STATUS_FILE;
                  paramKey[1] = DEV_CMD_PATH + SAVE_STATUS_FILE;
                  DataObject dataObj = m_cmdHandler.processSyncRequest(FTP_PUT_REQUEST_KEY, paramKey);
            
                  if (dataObj.getError() ==  0)
                  {
                     updateGuiStatus("Retrieving status file from device ");
                     Thread.sleep(3000);

                     paramKey[0] = DEV_RAM_PATH + "error_log";
                     paramKey[1] = statusFile;
                     dataObj = m_cmdHandler.processSyncRequest(FTP_GET_REQUEST_KEY, paramKey);

                     if (dataObj.getError() == 0)
                     {
                        resetState();
                        setStatusMessage("Status file is save as " + statusFile);
                     }
            
                  }
               
                  closeFtpConnection();
                  Thread.sleep(3000);    
                  m_swdlUtil.deleteFile(statusOutputFile + SAVE_STATUS_FILE);
                  
                  if (dataObj.getError() != 0)
                     setErrorCondition(dataObj.getError());
               }
            }
         }
         catch (Exception e)
         {
            Audit.audit(AUDIT_NONFATAL_EXCEPTION, FILE, "ModemSaveStatusTask: " + e.toString());
         }
         finally
         {
            if (ModemDeviceObject.isModemConnectionActive())
               ModemDeviceObject.cancelConnection();
            else
               closeSlipConnection();
            
            restoreConnectionInfo();
         }
         
         Audit.audit(AUDIT_APP_EXIT_METHOD, FILE, "Exit ModemSaveStatusTask()");
      }
   }  
}
