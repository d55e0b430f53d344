/*
 * Collects named int result codes for the rss layer, grouped by the comment headings. The
 * interface has no methods, and every field is implicitly public, static and final. Classes read
 * the values by name or by implementing the interface. Each value is a compile-time constant, so
 * it is copied into the classes that use it, and a changed value reaches them only when they are
 * recompiled. Most codes are small negative numbers. The FTP, serial ASCII and SNMP blocks restart
 * at -1 and sit next to block-offset constants that are multiples of -0x10000.
 */
package rss.util;

/**
 *	this interface stores all the error codes used to identify errors in
 *	in the rss layer !!!
 **/

public interface RssErrorCodes
{
	/**
	*	CSS_ERROR codes
	**/
	final int CSS_ERROR_BLOCK_OFFSET = 0;

	/**
	 * This block's offset is 0, and its run starts at -1. The FTP, serial and SNMP blocks reuse
	 * the same small values: FTP_GET_OPERATION_FAILED and UNABLE_TO_READ_PARAMETERFILE are both
	 * -4. A bare int therefore does not say which block it came from unless the block is known
	 * from context.
	 */
	final int INVALID_ARCHIVE_FILE =   -1;
	final int UNABLE_TO_READ_HELPFILE = -2;
	final int UNABLE_TO_READ_METADATAFILE = -3;
	final int UNABLE_TO_READ_PARAMETERFILE = -4;

	final int UNABLE_TO_CREATE_BACKUP = -5;
	final int UNABLE_TO_GET_METADATA_FILE = -6;
	final int UNABLE_TO_GET_HELP_FILE = -7;
	final int UNABLE_TO_GET_SERVICE_FILE = -8;
	final int UNABLE_TO_GET_VERSION = -9;

	final int REQUIRES_MERGE = -10;
	final int UNABLE_TO_GET_PATH = -11;
	final int UNABLE_TO_OPEN_FTP_SESSION = -12;
	final int UNABLE_TO_CLOSE_FTP_SESSION = -13;
	final int UNABLE_TO_GET_SERVICEFILENAME = -14;
	final int UNABLE_TO_GET_METADATAFILENAME = -15;
	final int UNABLE_TO_READ_PROPERTIES_FILE = -16;

	/**
	 * DEVICE_TYPE_MISMATCH further down holds -101, not -17, so a comparison against one of these
	 * two constants never matches the other.
	 */
	final int DEVICE_TYPE_DOES_NOT_MATCH = -17;
	final int UNABLE_TO_SAVE_ARCHIVE =-31;
	final int UNABLE_TO_SAVE_PARAMATERS_FILES = -32;
	final int UNABLE_TO_SAVE_SERVICE_FILES = -33;
	final int UNABLE_TO_GET_HARDWARE_INFO = -34;
	final int HARDWARE_DOES_NOT_MATCH = -35;
	/**
	 * Outcome codes such as this one, WRITE_DEVICE_SUCCESSFULL at -43 and CONNECTION_SUCCESSFULL
	 * at -28 are negative like the failure codes. A sign test cannot tell success from failure;
	 * compare against the named constant instead.
	 */
	final int HARDWARE_VALIDATED = -36;
	final int WRITE_DEVICE_FAILED = -37;
	final int INVALID_IP_ADDRESS_FORMAT = -41;
	final int WRITE_DEVICE_SUCCESSFULL = -43;
	final int FILE_DOES_NOT_EXIST = -46;
	final int UNABLE_TO_ESTABLISH_CONNECTION = -70;
	final int UNABLE_TO_INITIALIZE_SERVICE = -71;
	final int UNABLE_TO_LOAD_SERVICE_ERROR_FILE = -72;
	/**
	 * -76 follows the SSCP codes -73 to -75, which are declared much later. Numeric order here
	 * does not follow declaration order.
	 */
	final int NOT_TO_PRINT = -76;
	final int UNABLE_TO_READ_FILE = -77;
	final int UNABLE_TO_PRINT_DATA = -78;
	final int UNABLE_TO_WRITE_TO_FILE = -79;
	final int READ_PROCESS_ABORTED = -82;

	final int UNABLE_TO_INITIALIZE_SCREEN = -84;
	final int UNABLE_TO_CLOSE_SCREEN = -85;

	/**
	 * Confirmation prompts share the same negative numbering as errors, so callers must tell them
	 * apart by exact value.
	 */
	final int STANDBY_CONFIRMATION_WRITE = -93;
	final int NON_REDUNDANT_CONFIRMATION_WRITE = -94;

	final int NO_SCREEN_SELECTED_TO_PRINT = -95;
	final int UNABLE_TO_LAUNCH_BROWSER = -96;
	final int CODEPLUG_NOT_COMPATIBLE = -97;
	final int DEVICE_CODEPLUG_MISSING = -98;
	final int DEVICE_WILDCARD_MISSING = -99;
	/**
	 * SNMP_TIME_OUT in the SNMP block also holds -100. One switch statement cannot use both as
	 * case labels, because Java rejects duplicate constant labels.
	 */
	final int UNABLE_TO_GET_STATION_INFO = -100;
	final int DEVICE_TYPE_MISMATCH = -101;
	final int CODEPLUG_WRITE_CONFIRM = -102;
	final int CROSSLOAD_CODEPLUG_CONFIRM = -103;

/**
*	Qunatar specific error numbers
**/
	final int DATE_AND_TIME_ERROR = -104;
	/**
	 * The codes under this heading run without a gap from -104 to -116.
	 */
	final int CP_VER_MAJOR_ERROR = -105;
	final int CP_VER_MINOR_ERROR = -106;
	final int CP_SAVE_FAILED = -107;
	final int CONFIRM_SITE_RESET = -108;
	final int CONFIRM_DEVICE_RESET = -109;
	final int RESET_IN_PROGRESS = -110;
	final int SAVE_CODEPLUG_DONE = -111;
	final int CODEPLUG_READ_WAIT = -112;
	final int CODEPLUG_WRITE_WAIT = -113;
	final int READ_CP_ABORTED = -114;
	final int INVALID_CP_FILE = -115;
	final int WRITE_CP_ABORTED = -116;

/**
*	MDC Specific error numbers
**/

	final int INVALID_QUANTAR_DATE = -117;
	/**
	 * The MDC heading continues the numbering from -117 to -121, including INVALID_QUANTAR_DATE
	 * just above, which is a different constant from QUANTAR_INVALID_DATE at -196440.
	 */
	final int RPTR_INFO_EMPTY = -118;
	final int INVALID_CHN_NO = -119;

	final int RPTR_FORMVIEW_INVALID_VALUE = -120;
	final int INVALID_TABLE_ENTRY_VIEW = -121;

	final int UNABLE_TO_RETREIVE_CP = -123;

	/**
	 * -122 is skipped in this run and is held by CR_HW_VALIDATION_FAILED in the hardware
	 * validation group. A range test from -117 to -124 would therefore include that code.
	 */
	final int INVALID_CP_WC_CHECKSUM = -124;
/**
*
*	SSCP specific errors
*	don't rescramble the list !!!!
**/

	final int PARAMS_REQUIRE_RESET = -73;
	/**
	 * The SSCP codes fill gaps left above: -73 to -75, then -86 to -92, then -44 onward. A range
	 * test meant for one heading's codes would also match codes from other headings.
	 */
	final int RESETTING_DEVICE_FAILED = -74;
	final int WRITE_OPERATION_ABORTED = -75;

	final int UNABLE_TO_GET_VIEW_INFO = -86;
	final int UNABLE_TO_LOAD_PROPERTIES_FILE = -87;
	final int PARAM_FILE_WRITE_FAILED = -88;
	final int NULL_BUNDLE = -89;
	final int UNABLE_TO_CREATE_PARAM_FILE = -90;
	final int OK_TO_SEND_DATA = -91;
	final int OK_TO_CLOSE = -92;

	/**
	 * These values sit on both sides of FILE_DOES_NOT_EXIST at -46, which is declared earlier.
	 */
	final int IP_ADDRESS_INVALID = -44;
	final int RESERVED_IP_ADDRESS = -45;
	final int MANAGER_DATA_UNAVAILABLE = -47;
	final int ROW_UNSELECTED_FOR_DEREGISTRATION = -48;
	final int MANAGER_DEREGISTRATION_FAILED = -49;
	final int NTP_DATA_UNAVAILABLE = -50;
	final int ROW_UNSELECTED_FOR_NTP_REMOVAL = -51;
	final int DATA_UNAVAILABLE_FOR_NTP_REMOVAL = -52;
	final int IP_ADDRESS_MISMATCH_FOR_NTP = -53;
	final int NTP_IP_SUCCESSFULLY_REMOVED = -54;
	final int NTP_IP_SUCCESSFULLY_SET = -55;
	final int NTP_IP_SET_FAILED = -56;

	/**
	 * The network address codes start at -150, and -150 to -167 contain no gap.
	 */
	final int INVALID_PHYSICAL_ADDRESS_CHANGE = -150;
	final int PHYSICAL_ADDRESS_OUT_OF_RANGE = -151;
	final int IP_ADDRESS_OUT_OF_RANGE = -152;
	final int UNABLE_TO_SET_IP_ADDRESS = -153;
	final int UNABLE_TO_SET_PHYS_ADDRESS = -154;
	final int UNABLE_TO_GET_IP_ADDRESS = -155;
	final int NEED_RESTART = -156;
	final int UNABLE_TO_RESTART = -157;
	final int UNABLE_TO_GET_PHYS_ADDRESS = -158;
	final int MGR1_IP_ADDRESS_INVALID = -159;
	final int MGR2_IP_ADDRESS_INVALID = -160;

	final int UNABLE_TO_SET_MGR1_IP_ADDRESS = -161;
	final int UNABLE_TO_SET_MGR2_IP_ADDRESS = -162;
	final int INVALID_NETMASK_ADDRESS = -163;
	final int INVALID_DEF_GATEWAY_ADDRESS = -164;
	final int UNABLE_TO_CALC_DEF_GATEWAY = -165;
	final int UNABLE_TO_SET_DEF_GATEWAY = -166;
	final int UNABLE_TO_SET_NETMASK	= -167;
	/**
	 * -180 is declared here between -167 and -170. -168 is CONNECTION_REQUIRED further down, and
	 * -169 is not used by any constant.
	 */
	final int UNABLE_TO_SET_IP = -180;
	final int PASWD_EMPTY_MSG = -170;
	final int SERIAL_CON_REQ_MSG = -171;
	final int PASWD_DONT_MATCH = -172;
	final int PASWD_INVALID_LEN = -173;
	final int PASWD_RESERVED = -174;
	final int PASWD_INVALID_CHAR = -175;
	final int DEVICE_NOT_SUPPORTED = -176;
	final int PASWD_DISABLED = -177;
	final int PASWD_SET = -178;
	/**
	 * UNSUPPORTED_DEVICE at -181 and DEVICE_NOT_SUPPORTED at -176 are separate values.
	 */
	final int UNSUPPORTED_DEVICE = -181;
/**
*	VALIDATOR ERROR CODES
**/

	final int VALIDATION_ERROR = -21;
	/**
	 * -21 to -25 are also the values of MDU_INIT_ERROR through MDU_FAIL3_ERROR in the serial
	 * block.
	 */
	final int CONVERSION_ERROR = -22;
	final int INDEX_NOT_FOUND_ERROR = -23;
	final int NULL_PARAM_NAME = -24;
	/**
	 * -81 sits apart from its neighbours because the neighbouring values were already taken
	 * elsewhere.
	 */
	final int NULL_MESSAGE = -81;
	final int NO_PERS_FOUND = -25;

	/**
	 * These continue the validator numbering at -26 to -30, then jump to -40 and -42. -41 and -43
	 * are held by constants declared near the top.
	 */
	final int FILE_NOT_FOUND = -26;
	final int ALREADY_CONNECTED = -27;
	final int CONNECTION_SUCCESSFULL = -28;
	final int CONNECTION_FAILED = -29;
	final int INVALID_IP_ADDRESS = -30;
	final int NOT_CONNECTED_SERIAL = -40;
	final int NOT_CONNECTED_ETHERNET = -42;
	final int CONNECTION_REQUIRED = -168;

	/**
	 * The date, time and NTP overwrite codes run -57 to -63, between the NTP codes ending at -56
	 * and the hardware codes starting at -64.
	 */
	final int INVALID_DATE = -57;
	final int INVALID_TIME = -58;
	final int DATE_TIME_GET_ERROR = -59;
	final int DATE_TIME_SET_ERROR = -60;

	final int NTP_OVERWRITE_GET_ERROR = -61;
	final int NTP_OVERWRITE_SET_ERROR = -62;
	final int INVALID_VALUE = -63;

/*
*	Following errors are generated by FDM module when all data isnt available for tool
*
*/
	final int CONFIG_FILE_PARSE_ERROR = -200;
	/**
	 * The codes under this heading run without a gap from -200 to -213.
	 */
	final int FLASH_FILES_MISSING = -201;
	final int FILE_WRITE_ERROR = -202;
	final int SWDL_TIMEOUT = -203;
	final int SWDL_INVALID_ID = -204;
	final int SWDL_INVALID_DATE = -205;
	final int SWDL_INVALID_TIME = -206;
	final int ABORT_WARNING = -207;
	final int ERASE_WARNING1 = -208;
	final int ERASE_WARNING2 = -209;
	final int DIR_ERROR = -210;
	final int DEVICE_NOT_ACTIVE_NTP_IP_SET_FAILED = -211;
	final int DEVICE_NOT_ACTIVE_NTP_IP_REMOVE_FAILED = -212;
	final int RETRY_QUESTION = -213;
/*
*	Following errors are generated by SIP during HARDWARE VALIDATION
*
*/
	final int HW_VALIDATION_GET_FAILED = -64;
	/**
	 * These three codes take -64 to -66. The next two, -122 and -83, reuse gaps in the earlier
	 * numbering.
	 */
	final int HW_VALIDATION_SUCCESSFUL = -65;
	final int HW_VALIDATION_FAILED = -66;
	final int CR_HW_VALIDATION_FAILED = -122;
	final int RF_THRESHOLD_SET_FAILED = -83;

/* DUSI error code */
	final int UNABLE_TO_WRITE_TO_READ_ONLY_FILE = -179;

/*
*	Following codes are generated by Slip Class to inform SIP to inform user
*/
	final int SLIP_UNSUPPORTED_OS = -400;
	/**
	 * The codes under this heading run from -400 to -404, clear of every other value in the
	 * offset-0 block.
	 */
	final int SLIP_UNRECOGNIZED_OS = -401;
	final int SLIP_DRIVER_ERROR = -402;
	final int SLIP_CONN_ERROR = -403;
	final int SLIP_ENTRY_MISSING = -404;

/**
*	MCM/MDC Phone Book error messages
**/

	final int MDU_CONFIG_FILE_READ_ERROR	=	-501;
	/**
	 * The phone book codes run without a gap from -501 to -520. Codes that report success, such as
	 * MDU_CONFIG_FILE_READ_OK, are negative like the errors.
	 */
	final int MDU_CONFIG_FILE_READ_OK	=	-502;
	final int MDU_CONFIG_FILE_SAVE_ERROR =	-503;
	final int MDU_CONFIG_FILE_SAVE_OK	=	-504;
	final int MDU_CONFIG_PREV_LOADED	=	-505;
	final int MDU_CONFIG_DEFAULT_LOADED	=	-506;
	final int MDU_MISSING_AREA_CODE		=	-507;
	final int MDU_MISSING_PHONE_NUMBER	=	-508;
	final int MDU_ENTRY_NOT_SELECTED	=	-509;
	final int MDU_ERROR_ADDING_PBENTRY =	-510;
	final int MDU_ERROR_EDITING_PBENTRY =	-511;
	final int MDU_ERROR_REMOVING_PBENTRY=	-512;
	final int MDU_ALL_FIELDS_EMPTY_ERROR =	-513;
	final int MDU_ENTRY_MISSING_PHONENUMBER	=	-514;
	final int MDU_PHONE_BOOK_READ_ERROR	=	-515;
	final int MDU_PHONE_BOOK_READ_OK	=-516;
	final int MDU_PHONE_BOOK_SAVE_ERROR	=-517;
	final int MDU_PHONE_BOOK_SAVE_OK	=	-518;
	final int MDU_PHONEBOOK_EMPTY_ERROR	=	-519;
	final int MDU_PHONEBOOK_PRINT_ERROR	=	-520;
/*
*	FTP Error Codes
**/

	final int FTP_ERROR_BLOCK_OFFSET 	= 	-(0x00010000);

	/**
	 * These values are relative to FTP_ERROR_BLOCK_OFFSET, which is -65536. Adding the offset
	 * gives -65537 for this code and -65542 for FTP_OPERATION_NOT_SUPPORTED.
	 */
	final int FTP_OPEN_SESSION_OPERATION_FAILED	= -1;
	final int FTP_OPEN_SESSION_OPERATION_REQUIRED	= -2;
	final int FTP_CLOSE_SESSION_OPERATION_FAILED	= -3;
	final int FTP_GET_OPERATION_FAILED	= -4;
	final int FTP_PUT_OPERATION_FAILED	= -5;
	final int FTP_OPERATION_NOT_SUPPORTED	= -6;

/*
*	Following are SERIAL ASCII ERROR CODES
*
**/
	final int SER_ASCII_ERROR_BLOCK_OFFSET =  -(0x00020000);
	/**
	 * The serial codes run without a gap from -1 to -28. With SER_ASCII_ERROR_BLOCK_OFFSET at
	 * -131072, the first code plus the offset is -131073.
	 */
	final int SERIAL_CMD_OPERATION_NOT_SUPPORTED	=	-1;
	final int SERIAL_FAIL_TO_OPEN_SERIAL_PORT	=	-2;
	final int SERIAL_INVALID_CMD_RESPONSE_FORMAT	=	-3;
	final int SERIAL_INVALID_CMD_FORMAT	=	-4;
	final int SERIAL_NO_SUCH_PORT_EXIST =	-5;
	final int SERIAL_PORT_IN_USE		=	-6;
	final int SERIAL_CAN_NOT_OPEN_IO_STREAMS =	-7;
	final int SERIAL_UNSUPPORTED_COMM_OPERATION	=	-8;
	final int SERIAL_INVALID_PORT_BAUDRATE	=	-9;
	final int SERIAL_FAILED_OPEN_PORT			=	-10;
	final int SERIAL_NOT_SERIAL_PORT_TYPE		=	-11;
	final int SERIAL_PORT_NOT_OPEN				=	-12;
	final int SERIAL_DO_OPERATION_FAILED		=	-13;
	final int SERIAL_UNKNOWN_ERROR_RESPONSE_FORMAT	=	-14;
	final int SERIAL_CMD_RESPONSE_TIMEOUT		=	-15;
	final int SERIAL_PORT_IO_ERROR				=	-16;
	final int SERIAL_CHANGE_PROMPT_FAILED		=	-17;
	final int SERIAL_PORT_NOT_ACTIVE			=	-18;
	/**
	 * PASWD_CANCEL_MSG and the MDU codes below use this block's numbering despite their prefixes,
	 * so they also carry small values shared with the offset-0 block.
	 */
	final int PASWD_CANCEL_MSG					=	-19;
	final int SERIAL_CAN_NOT_SET_IP_OR_NETMASK	=	-20;
	final int MDU_INIT_ERROR	=	-21;
	final int MDU_BUSY_ERROR	=	-22;
	final int MDU_FAIL1_ERROR	=	-23;
	final int MDU_FAIL2_ERROR	=	-24;
	final int MDU_FAIL3_ERROR	=	-25;
	final int MDU_FAIL4_ERROR	=	-26;
	final int MDU_HANGUP_ERROR	=	-27;
	final int MDU_MODEM_NOT_ONLINE	=	-28;
/*
*	Following are SNMP ERROR CODES
*/

	final int SNMP_ERROR_BLOCK_OFFSET = -(0x00030000);
	/**
	 * The SNMP codes run from -1 to -11, and then SNMP_TIME_OUT jumps to -100. With
	 * SNMP_ERROR_BLOCK_OFFSET at -196608, the first code plus the offset is -196609.
	 */
	final int INVALID_PROTOCOL_KEY = -1;
	final int NO_NAMES_ERROR = -2;
	final int PIPE_CREATION_ERROR = -3;
	final int OPENING_SESSION_ERROR = -4;
	final int TRAP_HANDLING_ERROR = -5;
	final int FAIL_ADDING_DEVICE_OID_TABLE = -6;
	final int DOBJ_INVALID_ARG_ADD_DEVICE_OID_TABLE = -7;
	final int WRONG_ARGS_IN_DYNAMIC_SET = -8;
	final int CSS_IP_ADDRESS_UNAVAILABLE = -9;
	final int OID_NOT_FOUND = -10;
	final int WRONG_ARGS_IN_DYNAMIC_GET = -11;
	final int SNMP_TIME_OUT = -100;

/*
*	Following are QUANTAR ASCII ERROR CODES
*/
	final int QUANTAR_ASCII_ERROR_BLOCK_OFFSET = -(0x0000ff30);
	/**
	 * Unlike the blocks above, the Quantar ASCII codes are written as full literals rather than
	 * small numbers beside their offset. None of these literals references
	 * QUANTAR_ASCII_ERROR_BLOCK_OFFSET. They start at -196401 and drop by one per constant.
	 */
	final int ALREADY_ALLOC_AL = -196401 ;
	final int ALREADY_ALLOC_CP = -196402 ;
	final int BOGUS_DSP_VALUE  = -196403 ;
	final int CANT_ALLOCATE    = -196404 ;
	final int CANT_DEALLOC_AL  = -196405 ;
	final int CANT_DEALLOC_CP  = -196406 ;
	final int DL_AL_ABORTED    = -196407 ;
	final int DL_CP_ABORTED    = -196408 ;
	final int DO_NOT_PASS_GO   = -196409 ;
	final int INACTIVE_TASK    = -196410 ;
	final int INTERNAL_ERROR   = -196411 ;
	final int INVALID_ARG      = -196412 ;
	final int INVALID_ARG_SIZE = -196413 ;
	final int INVALID_CMD      = -196414 ;
	final int INVALID_DEC_INT  = -196415 ;
	final int INVALID_HEX_NUM  = -196416 ;
	final int INVALID_OPT      = -196417 ;
	final int INVALID_OPT_STR  = -196418 ;
	final int INVALID_SIGNED_INT = -196419 ;
	final int INVALID_SREC_HOST   = -196420 ;
	final int INVALID_SREC_CHK 	 = -196421 ;
	final int LEVEL_TOO_HIGH     = -196422 ;
	final int LEVEL_TOO_LOW      = -196423 ;
	final int MISSING_ARG        = -196424 ;
	final int NO_AL_ALLOCATED    = -196425 ;
	final int NO_CP_ALLOCATED    = -196426 ;
	final int OUT_OF_ORDER_ARG   = -196427 ;
	final int OUT_OF_RANGE_ARG   = -196428 ;
	final int PEND_OUTOFBOUNDS   = -196429 ;
	final int TOO_MANY_BYTES 	 = -196430 ;
	final int TOO_MANY_TOKENS 	 = -196431 ;
	final int UNEXPECTED_OP		 = -196432 ;
	final int UNSUPPORTED_SREC	 = -196433 ;
	final int WRONG_NUM_PARAMS 	 = -196434 ;
	final int SQ_ADJ_ERROR 	 	 = -196435 ;
	final int INVALID_AD_RESP 	 = -196436 ;
	final int CANT_CALIBRATE 	 = -196437 ;
	final int BOGUS_TASK_VALUE 	 = -196438 ;
	final int BPN_ID_BAD 	     = -196439 ;
	final int QUANTAR_INVALID_DATE = -196440 ;
	final int QUANTAR_INVALID_TIME 	= -196441 ;
	final int INVALID_MTR_STATE    	=	-196442 ;
	final int INVALID_MTR_ARG       =	-196443 ;
	final int SECOND_MTR_REQUEST    =	-196444 ;
	final int WL_BRD_DISABLED 	    = -196445 ;
	final int TX_BRD_DISABLED 	    = -196446 ;
	final int RX_BRD_DISABLED 	    = -196447 ;
	final int TX_PA_PROBLEM 	    = -196448 ;
	final int INVALID_NUM_OF_ARGS   = -196449 ;
	final int INVALID_CURRENT_RESP =  -196450 ;
	final int NEED_CODEPLUG   =  -196451 ;
	final int UNABLE_START_ODR_CAL =  -196452 ;
	final int CAL_ODR_TX_LOCK_INACT =-196453 ;
	final int CAL_ODR_TX_HOLDOFF_ACT =-196454 ;
	final int CAL_ODR_TX_INHIBIT_ACT =-196455 ;
	final int CAL_ODR_PA_FAIL_ACT =   -196456 ;
	final int CAL_ODR_FINAL_PA_VSWR_ALRM = -196457 ;
	final int CAL_ODR_TX_FINAL_VSWR_ALRM = -196458 ;
	final int CAL_ODR_OPEN_PWR_LOOP_ALRM = -196459 ;
	/**
	 * The space after the minus sign is legal Java and is still unary minus, so the value is
	 * -196460, in sequence with its neighbours.
	 */
	final int CAL_ODR_POWER_LEVEL_ALRM = - 196460 ;
	final int CAL_ODR_NO_FWD_POWER_ALRM =  -196461 ;
	final int CAL_ODR_PA_TEMP_ALRM = -196462 ;
	final int CAL_ODR_PA_LOW_SUPPLY_ALRM = -196463 ;
	final int CAL_ODR_PA_FAN_ALRM = -196464 ;
	final int CAL_ODR_TX_LOCK_ALRM = -196465 ;
	final int CAL_ODR_CIRC_TEMP_ALRM = -196466 ;
	final int CAL_ODR_NOT_KEYED_2_SECS = -196467 ;
	final int SIMULCAST_1PPS_PROBLEM = -196468 ;
	final int INVALID_FLOAT_NUM = -196469 ;
	final int TX_PA_DEKEY_PROB = -196470 ;
	final int UHSO_INPUT_LEVEL_UNKNOWN = -196471 ;
	/**
	 * No constant takes -196472; the sequence goes from -196471 straight to -196473.
	 */
	final int UHSO_ADJ_BEYOND_LIMIT = -196473 ;
	final int UHSO_UNABLE_TO_LOCK_PEND = -196474 ;
	final int LOAD_CP_AND_RESET    = -196475 ;
	final int PASSWORD_INCORRECT =   -196476 ;
	final int INVALID_PASSWD_LEN =   -196477 ;
	final int INVALID_CHAR_IN_PASSWD = -196478 ;
	final int SPECIAL_MODE_NOT_ALLOWED = -196479 ;
	final int PASSWD_NOT_MATCH = -196480 ;
	final int PWD_ACCESS = -196481 ;
	final int INVALID_DL_FLAG = -196482 ;
	final int DL_WC_ABORTED = -196483 ;
	final int ALREADY_ALLOC_WC = -196484 ;
	final int NO_WC_ALLOCATED =  -196485 ;
	final int RX2_BOARD_DISABLE_DETECTED = -196486 ;
	/**
	 * DOASYNC_WRONG_PORT and DOAYNC_NOT_IR are spelled differently, so references must match each
	 * name exactly.
	 */
	final int DOASYNC_WRONG_PORT	= -196487 ;
	final int DOAYNC_NOT_IR		=	-196488 ;
	final int INVALID_TIMESTAMP	=	-196489 ;
	final int INVALID_PROTOCOL	=	-196490 ;
	final int INVALID_DL_BAUDRATE = -196491 ;
	final int OLDER_TIMESTAMP 	= -196492 ;
	final int INVALID_DEBUG_COMMAND = -196493 ;
	final int CANNOT_CROSSLOAD_CODEPLUG = -196494 ;
	final int NOT_IN_RSS_ONLY 			= -196495 ;
	/**
	 * This is the last Quantar code at -196496. MAX_HOST_ERROR_NUMBER, declared just after, is one
	 * lower at -196497, past the end of this run.
	 */
	final int BER_RX_SIGNAL_NOT_DETECTED = -196496 ;

// general host errors
	final int MAX_HOST_ERROR_NUMBER     = -196497;

}
