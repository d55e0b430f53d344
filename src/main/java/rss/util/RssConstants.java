/*
 * Shared constants for the RSS: operation and screen names, sentinel and status codes, connection
 * types and states, FTP and SNMP operation codes, metadata archive and device names, port codes
 * and user prompts. Interface fields are implicitly public, static and final, so any class naming
 * or implementing the interface can use them. Most are compile-time constants that javac copies
 * into each class using them, so editing one requires recompiling those classes. The AUDIT_ levels
 * differ: they are read from system properties once, when the interface is first initialized, and
 * are not copied that way.
 */
package rss.util;

/**
 * Constants used by the RSS.
 * 
 *
 */
public interface RssConstants
{

	
	/**
	 * Several operation names share their text with the menu names further down (OPEN, SAVE,
	 * REPORT, PROPERTIES_MENU). SAVE_AS_OPERATION is "save as" while SAVE_AS is "saveAs", so
	 * comparing strings across the two groups fails only for save-as.
	 */
	static final String OPEN_OPERATION = "open" ;
    static final String CLOSE_OPERATION = "close" ;
	static final String SAVE_OPERATION = "save" ; 
	static final String SAVE_AS_OPERATION = "save as" ;
	/**
	 * Same text as WRITE_CONFIGURATION_TO_DEVICE, and READ_OPERATION matches
	 * READ_CONFIGURATION_FROM_DEVICE, so equals() cannot tell which constant a given string came
	 * from.
	 */
	static final String WRITE_OPERATION = "write configuration to device" ; 
	static final String READ_OPERATION = "read configuration from device" ;
	static final String SYSTEM_TYPE_OPERATION = "select system type" ;
	static final String MERGE_WILDCARD_DATA_FROM_FILE_OPERATION = "Merge WildCard Data From File" ;
	static final String EXIT_OPERATION = "exit" ;
	static final String REPORT_OPERATION = "report" ;
	static final String PROPERTIES_OPERATION = "properties" ;
	static final String CONNECTION_CONFIG_OPERATION = "Connection Configuration" ;
	static final String SOFTWARE_DOWNLOAD_OPERATION = "Software Download" ;
	static final String MANAGER_NTP_OPERATION = "Manager/NTP Definition" ;
	static final String DEVICE_DATE_OPERATION = "Set Device Date And Time" ;
	static final String DEVICE_IP_OPERATION = "Set Device IP Address" ;
	static final String CHANGE_CODEPLUG_VERSION = "Change Codeplug Version" ;
	// DSR operations.
	static final String DSR_CCV_OPERATION = "Change Codeplug Version (DSR)" ;
	static final String DSR_READ_OPERATION = "DSR Read" ;
	static final String STATION_ENABLE_DISABLE_OPERATION = "Enable/Disable Station" ;
	static final String DEVICE_PASSWORD_OPERATION = "Set Device Password" ;
	
	static final String FIND_FIELD_OPERATION = "Find Device Fields" ;
	
	// Service Screen Names used for Auditing
	static final String VERSION_SERVICE_SCREEN = "Version Screen" ;
	static final String ALIGN_SERVICE_SCREEN = "Alignment Screen" ;
	static final String METER_SERVICE_SCREEN = "Metering Screen" ;
	static final String STATUS_REPORT_SERVICE_SCREEN = "Status Report Screen" ;
	static final String TEST_AND_MEAS_SERVICE_SCREEN = "Test And Measurement Screen" ;
	static final String STATUS_PANEL_SERVICE_SCREEN = "Status Panel Screen" ;
	static final String DIAGNOSTICS_SERVICE_SCREEN = "Diagnostics Screen" ;

	/**
	 * OK is zero, and every error code in this interface and in RssCoreErrorCodes is negative, so
	 * success never shares a value with any of them.
	 */
	public static final int OK = 0;

	/**
	 * NOT_APPLICABLE, CP_FIELD_ERROR, NO_WAIT, ADD_ERROR_ARG and WITH_ERROR_ARGUMENT_INT all equal
	 * -1, so a -1 by itself does not show which of them was meant.
	 */
	public static final int NOT_APPLICABLE = -1 ;

	public static final String SCREEN_ERROR_DISPLAY_STR = "Error!" ;

	public static final int CP_FIELD_ERROR = -1 ;
	
	// CSS auditing levels, overridable through system properties.
     
    public static final int AUDIT_FATAL_EXCEPTION = 
    	Integer.parseInt(System.getProperty("css.audit.fatalException", "3"));
  
    /**
     * Each AUDIT_ level is parsed with Integer.parseInt when the interface is initialized. A
     * setting such as css.audit.unexpectedCondition=abc throws NumberFormatException there, which
     * reaches the caller as ExceptionInInitializerError on first access to these fields. With no
     * properties set, the levels in order are 3, 5, 7, 8, 10, 11, 12, 13, 14, 14, 15, 15.
     */
    public static final int AUDIT_UNEXPECTED_CONDITION = 
    	Integer.parseInt(System.getProperty("css.audit.unexpectedCondition","5"));
    
    public static final int AUDIT_NONFATAL_EXCEPTION = 
    	Integer.parseInt(System.getProperty("css.audit.nonFatalException","7"));
    
    // COMMAND protocol.
    public static final int AUDIT_COMMAND_PROTOCOL = 
    	Integer.parseInt(System.getProperty("css.audit.commandProtocol","8"));
    
    public static final int AUDIT_ASCII_PROTOCOL = 
    	Integer.parseInt(System.getProperty("css.audit.asciiProtocol","10"));
    
    public static final int AUDIT_SNMP_PROTOCOL = 
    	Integer.parseInt(System.getProperty("css.audit.snmpProtocol","11"));
  
    public static final int AUDIT_FTP_PROTOCOL = 
    	Integer.parseInt(System.getProperty("css.audit.ftpProtocol","12"));
  
    public static final int AUDIT_BACKEND = 
    	Integer.parseInt(System.getProperty("css.audit.backend","13"));
    
    public static final int AUDIT_APP_ENTER_METHOD = 
    	Integer.parseInt(System.getProperty("css.audit.enterApp","14"));
  
    /**
     * The enter and exit levels read separate property keys that share a default, so each pair
     * stays equal (14 here, 15 for the method pair below) unless only one of its two properties is
     * set.
     */
    public static final int AUDIT_APP_EXIT_METHOD = 	
        Integer.parseInt(System.getProperty("css.audit.exitApp","14"));

    public static final int AUDIT_ENTER_METHOD = 
    	Integer.parseInt(System.getProperty("css.audit.enterMethod","15"));
    
    public static final int AUDIT_EXIT_METHOD = 
        Integer.parseInt(System.getProperty("css.audit.exitMethod","15"));
		
	public static final int NO_WAIT = -1 ;
	
	public static final int ADD_ERROR_ARG = -1 ;
	
	public static final String EXIT_SCREEN = "X" ;
	
	public static final String INITIALIZE_SCREEN = "INI" ;
	
	public static final String PANEL_SEPARATOR = "." ;
	
	/**
	 * String form of WITH_ERROR_ARGUMENT_INT: Integer.parseInt("-1") gives -1, and
	 * ONLY_ERROR_ARGUMENT_STR parses in the same way to ONLY_ERROR_ARGUMENT_INT, which is -2.
	 */
	public static final String WITH_ERROR_ARGUMENT_STR = "-1" ;
	
	public static final String ONLY_ERROR_ARGUMENT_STR = "-2" ;
	
	public static final int WITH_ERROR_ARGUMENT_INT = -1 ;
	
	public static final int ONLY_ERROR_ARGUMENT_INT = -2 ;
	
	public static final String MESSAGE_PIPE = "realTimeDataPipe" ;
	
	/**
	 * START_SESSION_KEY (10001) and STOP_SESSION_KEY (10002) are not the SNMP STARTSESSION_KEY
	 * (1007) and STOPSESSION_KEY (1008) below, despite the similar names.
	 */
	public static final int START_SESSION_KEY = 10001 ;
	
	public static final int STOP_SESSION_KEY = 10002 ;
	
	public static final String COMMON_SERVICE_INITIALIZATION = "Common Service Initialization" ;
	
	/** Driver constant integer value for serial connection type. */
	public static final int SERIAL_CONNECTION_TYPE = 0;
	
	/** Driver constant integer value for modem connection type. */
	public static final int MODEM_CONNECTION_TYPE = 2;
	
    /** Driver Connection Types */
	public static final int DEFAULT_CONNECTION_TYPE = SERIAL_CONNECTION_TYPE;    

    /** Device connection States */
    public static final int NOT_CONNECTED_STATE = 0;
    /**
     * Only CONNECTED_STATE is positive; NOT_CONNECTED_STATE is zero and CONNECTION_FAILED_STATE is
     * negative.
     */
    public static final int CONNECTION_FAILED_STATE = -1;
    public static final int CONNECTED_STATE = 1;
	
	public static final int MOSCAD_MULTIPLIER = 1;
	
	public static final String SERIAL_CONNECTION_STRING = "serial";
	public static final String ETHERNET_CONNECTION_STRING = "ethernet";
	public static final String MODEM_CONNECTION_STRING = "modem";
	
	
	/** FTP Miscellaneous Strings. */
	public static final String FTP_SOURCE_ARG = "source";
	public static final String FTP_DESTINATION_ARG = "destination";
	public static final String FTP_BUFFER_ARG = "buff";
	
	/** FTP Operations. */


	public static final int FTP_OPEN_SESSION_OPERATION = 1;
    public static final int FTP_CLOSE_SESSION_OPERATION = 2;
	public static final int FTP_GET_SESSION_OPERATION = 3;
	public static final int FTP_GET_TO_BUFF_SESSION_OPERATION = 4;
	public static final int FTP_PUT_SESSION_OPERATION = 5;
	public static final int FTP_PUT_FROM_BUFF_SESSION_OPERATION = 6;
	public static final int FTP_GET_OPERATION = 7;
	public static final int FTP_GET_TO_BUFF_OPERATION = 8;
	public static final int FTP_PUT_OPERATION = 9;
	public static final int FTP_PUT_FROM_BUFF_OPERATION = 10;

	/** SNMP Miscellaneous Strings. */
	public static final String DEVICE_OID_PARAM_NAME = "deviceOidParName";

	/** SNMP Operations. */
	public static final int ADD_LSS_OIDS = 1001;
	public static final int ADD_CM_OIDS = 1002;
	public static final int ADD_SSC_OIDS = 1003;
	public static final int GET_KEY = 1004;
	public static final int SET_KEY = 1005;
	public static final int GETNEXT_KEY = 1006;
	public static final int STARTSESSION_KEY = 1007;
	public static final int STOPSESSION_KEY = 1008;
	public static final int ADD_DEVICE_OID = 1009;
	public static final int DYNAMIC_SET_KEY = 1010 ;
	public static final int DYNAMIC_GET_KEY = 1011 ;
	public static final int ADD_ISR_OIDS = 1012;
	public static final int ADD_ISC_OIDS = 1013;
	public static final int STATIC_GETNEXT_KEY = 1014;

	/**
	 * Begins with the same period used as PANEL_SEPARATOR.
	 */
	public static final String INSTANCE_ID_STRING = ".instanceId" ;
			
	/** Menu Names. */
	public static final String OPEN = "open";
	public static final String SAVE = "save";
	public static final String SAVE_AS = "saveAs";
	public static final String READ_CONFIGURATION_FROM_DEVICE = "read configuration from device";
	public static final String WRITE_CONFIGURATION_TO_DEVICE = "write configuration to device";
	public static final String REPORT = "report";
	public static final String PROPERTIES_MENU = "properties";

	/** Meta Data file names.  */
	public static final String LSS_METADATA = "lss_metadata.zip";
	public static final String CM_METADATA = "cm_metadata.zip";
	public static final String ISC_METADATA = "isc_metadata.zip";
	public static final String ISR_METADATA = "isr_metadata.zip";
	public static final String SSC_METADATA = "ssc_metadata.zip";
	public static final String CR_METADATA = "cr_metadata.zip";
	public static final String UNKNOWN = "UNKNOWN";
	public static final String SSC_DEVICE_NAME = "MTC 9600";
	public static final String ISC_DEVICE_NAME = "PSC 9600";
	public static final String ISR_DEVICE_NAME = "ISR";
	public static final String LSS_DEVICE_NAME = "STR 3000 Simulcast Radio";
	public static final String CM_DEVICE_NAME = "ASTRO-TAC 9600";
	/**
	 * IR_DEVICE_NAME is a prefix of the IR60, IR30 and IR203 names, so
	 * startsWith("INTELLIREPEATER") matches all four, and only equals picks out one device.
	 */
	public static final String IR_DEVICE_NAME = "INTELLIREPEATER";
	public static final String	IR60_DEVICE_NAME = "INTELLIREPEATER 6.0";
	public static final String  CR_DEVICE_NAME	=	"Conventional Repeater";
	public static final String	QUANTAR_HARDWARE = "Quantar Hardware";
	public static final String	STR_HARDWARE = "STR Hardware";
	public static final String IR30_DEVICE_NAME = "INTELLIREPEATER 3.0/3.5";
	public static final String IR203_DEVICE_NAME = "INTELLIREPEATER 2.0.3/2.7E";
	public static final String TRKSN_DEVICE_NAME = "TRUNKING (6809 SMARTNET)";
	public static final String TRKSZ_DEVICE_NAME = "TRUNKING (6809 SMARTZONE)";
	public static final String DSSIII_DEVICE_NAME = "DSSIII";
	public static final String CONV_DEVICE_NAME = "CONVENTIONAL";	
	public static final String QDBS_DEVICE_NAME = "QUANTAR DATA BASE STATION";
	public static final String NEW_ISR_DEVICE_NAME = "ASTRO\u00AE25 Repeater Site Base Radio";
	public static final String NEW_LSS_DEVICE_NAME = "ASTRO\u00AE25 Multisite Base Radio";	
	public static final String NEW_SSC_DEVICE_NAME = "ASTRO\u00AE25 Multisite Controller";	
	public static final String NEW_ISC_DEVICE_NAME = "ASTRO\u00AE25 Repeater Site Controller";	
	public static final String NEW_CM_DEVICE_NAME = "ASTRO\u00AE25 Comparator";	
	/**
	 * NEW_IR_DEVICE_NAME, NEW_IR60_DEVICE_NAME and NEW_CR_DEVICE_NAME have the same text as
	 * IR_DEVICE_NAME, IR60_DEVICE_NAME and CR_DEVICE_NAME, so for these three the new and old
	 * names compare equal.
	 */
	public static final String NEW_IR_DEVICE_NAME = "INTELLIREPEATER";
	public static final String NEW_IR60_DEVICE_NAME = "INTELLIREPEATER 6.0";
	public static final String NEW_CR_DEVICE_NAME = "Conventional Repeater";
	public static final String ACTIVE = "Active";
	public static final String STANDBY = "Standby";
	public static final String NON_REDUNDANT = "Non Redundant";
	
	public static final int UNDEFINED_ENTITY_ERR = -100 ;
	
	/**
	 * Codes 30000 to 30012 are distinct and run with no gaps. SLIP_WINDOWS_VISTA comes after the
	 * two family codes, so the Windows SLIP codes are not one unbroken range.
	 */
	public static final int BS_FRONT_PORT = 30000 ;
	public static final int BS_BACK_PORT = 30001 ;
	public static final int SLIP_WINDOWS_95 = 30002 ;
	public static final int SLIP_WINDOWS_98 = 30003 ;
	public static final int SLIP_WINDOWS_ME = 30004 ;
	public static final int SLIP_WINDOWS_NT = 30005 ;
	public static final int SLIP_WINDOWS_2K = 30006 ;
	public static final int SLIP_WINDOWS_XP = 30007 ;
	public static final int SLIP_CONNECTED = 30008 ;
	public static final int SLIP_DISCONNECTED = 30009 ;
	public static final int QNTR_FAMILY_BR = 30010 ;
	public static final int ASTROTAC_COMP_BR = 30011 ;
	public static final int SLIP_WINDOWS_VISTA = 30012 ;
		
	// Common strings used across classes.
	
	public static final String ENTERING_ALIGNMENT_SCREEN = "The station will automatically be put into Access Disable mode. " + "A station reset will be required to return the station to Access Enabled. Do you want to continue ?";
	/**
	 * The entry prompt above joins two literals at compile time and remains a single constant. The
	 * space that ends its first literal keeps the two sentences apart.
	 */
	public static final String LEAVING_ALIGNMENT_SCREEN = "To leave the Alignment Screens the RSS will Access Enable the Station and reset it. Do you want to continue ?";
	public static final String PASSWORD_INCORRECT_PROMPT = "The Password You Have Entered Does Not Match The Connected Device Password.";
	public static final String MUST_ENTER_PASSWORD_PROMPT = "The Connected Device Is Password Protected. You Must Enter A Valid Password Before You Can Access The Device.";
		
}
