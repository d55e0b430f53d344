/*
 * Holds the shared constants for a text command protocol spoken with a device: millisecond
 * timeouts, integer keys, the prompt strings the device prints, and the words that enter and leave
 * each session. ASCII_CMDS_RULES_TABLE ties them together in five-column rows: key, text to send,
 * reply pattern (null where no reply is matched), prompt expected before and prompt expected
 * after, so each row also says which session its command belongs to. SESSION_TABLE maps each
 * prompt to the command that reaches it and the one that leaves it. Interface fields are
 * implicitly public, static and final, so every implementing or importing class sees one set of
 * values, though the elements of the two arrays can still be reassigned. Keys are boxed with new
 * Integer, which makes distinct objects, so key columns compare by intValue() or equals(), not by
 * ==.
 */
package rss.comm.protocol.ascii;

/**
 * AsciiCmdsRulesTable - This interface declares constants and assigns values for the ascii commands table.
 *
 */
public interface AsciiCmdsRulesTable
{
	/**
	 * Table strings write these same four characters inline rather than referring to VALUE; a row
	 * with n markers takes or yields n values, e.g. the ASCII_RSSI command carries three.
	 */
	static final String VALUE = "[%s]";	// placeholder for a value in a command or response

	/**
	 * A lone carriage return (character code 13) with no line feed after it.
	 */
	static final String CR = "\r";

	/**
	 * Two characters long, so text that follows it begins two positions past where it is found; in
	 * "?(5)" the opener is at index 0 and "5" at index 2.
	 */
	static final String ERROR_START_INDEX = "?(";
	/**
	 * One character; searched for after the opener's position, it closes a marker such as "?(5)"
	 * at index 3.
	 */
	static final String ERROR_END_INDEX = ")";

	// Response timeout for ascii interface - 2.5 seconds
	public static final int RESPONSE_TIMEOUT = 2500;

	// write STN time out
	public static final int WRITE_STN_TIME = 20000;

	// reset wait time for send STATION RESET
	public static final int RESET_WAIT_TIME = 40000;

	/**
	 * Four response timeouts long: 4 × 2500 = 10000.
	 */
	static final int WAIT_10_SECOND = 10000; // 10 seconds in ms
	/**
	 * Only 500 ms longer than RESPONSE_TIMEOUT (3000 − 2500).
	 */
	static final int WAIT_3_SECOND = 3000; // 3 seconds in ms

	// table index for ascii commands table columns
	static final int CSS_START_CSS_MODE = 21002; // start css session
	/**
	 * Its row sends EXIT at CSS: and expects the main prompt ]-O afterwards, with no reply
	 * pattern.
	 */
	static final int CSS_EXIT_CSS_MODE = 21003; // close css session
	static final int OPEN_PORT = 21000;	// open comm port
	static final int CLOSE_PORT = 21001;	// close commport data
	static final int CHECK_PORT = 21005; // check link to device
	/**
	 * Row sends DORSS at the main prompt ]-O and expects RSS: afterwards; most rows in the table
	 * run at RSS:, so the device has to reach that prompt before them.
	 */
	public static final int CSS_START_RSS_MODE = 21006; // start rss session
	/**
	 * Sends EXIT at RSS: and returns the device to ]-O.
	 */
	public static final int CSS_EXIT_RSS_MODE = 21007;	// close rss session
	/**
	 * Sends DORAP at ]-O and expects RAP:, the prompt the front panel, PTT and MTR test rows need.
	 */
	public static final int CSS_START_RAP_SESSION_KEY = 21008; // start rap session
	/**
	 * Sends EXIT at RAP: and expects ]-O afterwards.
	 */
	public static final int CSS_EXIT_RAP_SESSION_KEY = 21009;	// exit rap session
	public static final int CHECK_DEVICE_PROMPT = 21010;	// check prompt value
	public static final int MODEM_DIAL = 21011; // dial modem number
	public static final int MODEM_HANGUP = 21012; // hang modem
	public static final int MODEM_INIT = 21013;	// init modem communication
	public static final int MODEM_CNTRL = 21014; // send string to modem
	static final int CORE_CMD = 21015;	// core command
	/**
	 * Row sends DOLS at the main prompt ]-O, not at RSS:, and expects LS: afterwards; the GET LD,
	 * LCM, FVP and VDP rows run at that prompt.
	 */
	static final int RSS_START_LS_MODE = 21016; // start ls
	/**
	 * Sends EXIT at LS: and returns to ]-O.
	 */
	static final int RSS_STOP_LS_MODE = 21017; // stop ls
	/**
	 * Row sends LIST_ALL_ALERTS with DEBUG> as both prompts, so the debug session must already be
	 * open; no reply is matched.
	 */
	static final int START_LIST_ALERTS_SESSION_KEY = 21018; // list all alerts
	/**
	 * Sits outside the 21xxx range used by the other session keys; its row sends DODEBUG at ]-O
	 * and expects DEBUG>.
	 */
	static final int CSS_START_DEBUG_MODE = 25001; // start debug session
	/**
	 * Sends EXIT at DEBUG> and expects ]-O afterwards.
	 */
	static final int CSS_EXIT_DEBUG_MODE = 25002; // close debug session
	/**
	 * Despite the CSS prefix its row runs at RSS:, sending GET ADDR IP and reading one value after
	 * "IP ADDR = ".
	 */
	static final int CSS_GET_IP_ADDR = 21020; // get ip addr
	/**
	 * Sends GET ADDR PHYS at RSS: and reads one value after "PHYS ADDR = ".
	 */
	static final int CSS_GET_PHY_ADDR = 21021; // get physical addr
	/**
	 * Sends SET ADDR IP with one value filled in at RSS:; the reply is not matched.
	 */
	static final int CSS_SET_IP_ADDR = 21022; // set ip addr
	/**
	 * Sends SET ADDR PHYS with one value at RSS:, reply not matched.
	 */
	static final int CSS_SET_PHY_ADDR = 21023; // set physical addr
	/**
	 * Sends RESTART at RSS:; the whole reply is taken as one value because the pattern is only
	 * "[%s]".
	 */
	static final int CSS_RESTART = 21024; // restart box
	/**
	 * Command text starts with a space; runs at CSS: and reads one value after "SUBNET MASK = ".
	 */
	static final int CSS_GET_NETMASK = 21025; // get subnet mask
	/**
	 * Also space-prefixed; runs at CSS: and reads one value after "DEF GATEWAY = ".
	 */
	static final int CSS_GET_DEF_GATEWAY = 21026; // get defult gateway
	/**
	 * Sends SET ADDR NETMASK with one value at CSS:, reply not matched.
	 */
	static final int CSS_SET_NETMASK = 21027; // set subnet mask
	/**
	 * Sends SET ADDR GATEWAY with one value at CSS:, reply not matched.
	 */
	static final int CSS_SET_DEF_GATEWAY = 21028; // set defult gateway
	/**
	 * Sends GET BOX NUM at CSS: and reads one value after "BOX NUMBER = ".
	 */
	static final int CSS_GET_BOX_NUM = 21029; // get box number
	/**
	 * Sends SET BOX NUM with one value at CSS:, reply not matched.
	 */
	static final int CSS_SET_BOX_NUM = 21030; // set box number
	/**
	 * Row sends SET ECHO OFF at ]-O, expects the fixed lower-case text "echo is off" with no value
	 * slot, and expects CSS: afterwards.
	 */
	static final int CSS_SET_ECHO_OFF = 21031; // set echo off
	/**
	 * Sends SET ECHO ON at ]-O, matches the fixed text "echo is on", then expects CSS:.
	 */
	static final int CSS_SET_ECHO_ON = 21032; // set echo on
	/**
	 * Sends GET BOX APP at ]-O, reads one value after "BOX APPLICATION = ", then expects CSS:.
	 */
	static final int CSS_GET_BOX_APP = 21033; // get box application
	/**
	 * Its command "GET BPN " ends with a space; reads one value after "BPN = " at RSS:, the same
	 * reply pattern GET_BPN uses.
	 */
	static final int ASCII_GET_SWDL_ID_KEY = 21150; // get bpn
	/**
	 * Sends "GET STN NAME " (trailing space) at RSS: and reads one value after "STN NAME = ".
	 */
	static final int ASCII_GET_STATION_NAME_KEY = 21151; // get site name
	/**
	 * Sends "GET STN SN " at RSS:; the reply pattern has two spaces before the equals sign.
	 */
	static final int ASCII_GET_SERIAL_NUMBER_KEY = 21152; // get serial number
	/**
	 * Sends "GET TIME " with a trailing space; ASCII_GET_DATE_TIME sends the same words without it
	 * and uses the same reply pattern.
	 */
	static final int ASCII_GET_DEVICE_DATE_TIME_KEY = 21153; // get device time
	/**
	 * Sends "GET FW_VER SC " at RSS: and reads one value after " FW_VER SC = ".
	 */
	static final int ASCII_GET_STATION_CONTROL_FW_KEY = 21154; // get station control fw version
	/**
	 * Sends GET FW_VER EX at RSS: and reads one value after " FW_VER EX = ".
	 */
	static final int ASCII_GET_STATION_EXCITER_FW_KEY = 21155; // get excitet fw version
	/**
	 * Sends GET FW_VER WL at RSS: and reads one value after " FW_VER WL = ".
	 */
	static final int ASCII_GET_STATION_WIRELINE_FW_KEY = 21156; // get wireline fw version
	/**
	 * The reply pattern has a single slot, so everything after " CP VER = " arrives as one value.
	 */
	static final int ASCII_GET_CODEPLUG_VERSION_KEY = 21157; // get codeplug version and date
	/**
	 * Sends ALARM RD with no argument at RSS:; the reply pattern is a space and one slot, so the
	 * rest of the reply is one value.
	 */
	static final int ASCII_GET_INTERNAL_STATUS_REPORT_KEY = 21158; // get current alarm stack
	/**
	 * Command text starts with a space; the rest of the reply after a space is taken as one value.
	 */
	static final int ASCII_GET_EXTERNAL_STATUS_REPORT_KEY = 21159; // get alarm log
	/**
	 * Sends " ALARM CLEAR" at RSS:, reply not matched.
	 */
	static final int ASCII_CLEAR_INTERNAL_STATUS_REPORT_KEY = 21160; // clear current alarm stack
	/**
	 * Sends " ALARM_EXT CLEAR" at RSS:, reply not matched.
	 */
	static final int ASCII_CLEAR_EXTERNAL_STATUS_REPORT_KEY = 21161; // clear alarm log
	/**
	 * Sends "GET HW_VER " with a trailing space at RSS: and reads one value after "HW_VER = ".
	 */
	static final int ASCII_HARDWARE_VERSION_KEY = 21162; // get hardware version

	// legacy variant of the alarm read command, takes a parameter
	static final int ASCII_GET_INTERNAL_STATUS_REPORT_LEGACY_KEY = 21163; // get internal status

	/**
	 * Sends FPM at RAP: with no reply pattern; ASCII_STOP_FPM_KEY ends it with STOP.
	 */
	static final int ASCII_FPM_KEY = 21200; // start fpm
	/**
	 * Its row sends the plain word STOP at RAP:, the same text as every MTR stop key.
	 */
	static final int ASCII_STOP_FPM_KEY = 21201;// stop fpm
	/**
	 * Sends FP SET IR_RPTR ENABLE at RAP:, reply not matched.
	 */
	static final int ASCII_CHANNEL_ENABLE_KEY = 21202;
	/**
	 * Sends FP SET IR_RPTR DISABLE at RAP:, reply not matched.
	 */
	static final int ASCII_CHANNEL_DISABLE_KEY = 21203;
	/**
	 * Sends "FP ACC_DIS ON" at RAP: without the leading space that ASCII_SCREEN_SET_ACC_DIS_ON's
	 * text carries.
	 */
	static final int ASCII_ACCESS_DISABLE_KEY = 21204;
	/**
	 * Sends "FP ACC_DIS OFF" at RAP:, no leading space.
	 */
	static final int ASCII_ACCESS_ENABLE_KEY = 21205;
	/**
	 * Sends RC SET PTT OFF at RAP:, reply not matched.
	 */
	static final int ASCII_STATION_DEKEY_KEY = 21206;
	/**
	 * Sends RC SET PTT XMIT at RAP:; the reply pattern is two spaces with no value slot.
	 */
	static final int ASCII_STATION_KEYED_KEY = 21207;
	static final int ASCII_GET_FPM_KEY = 20208;
	/**
	 * Sends GET STN SYS at RSS: and reads one value after "STN SYS = ".
	 */
	static final int ASCII_STATION_SYSTEM_TYPE_KEY = 20209;
	/**
	 * Sends GET FP VER at RSS: and reads one value after "FP VER = ".
	 */
	static final int ASCII_FRONT_PANEL_VERSION_KEY = 20210; // get front panel version

	/**
	 * Sends FP SQ with one value at RAP: and reads one value back after " SQ = ".
	 */
	static final int ASCII_SQ_OFFCSQPL = 20211; // squelch
	/**
	 * Sends FP INTCOM ON at RAP: and reads the resulting state after " INTCOM = ".
	 */
	static final int ASCII_INTCOM_ON = 20214;
	/**
	 * Same reply pattern as ASCII_INTCOM_ON, so the value read back is what tells the two states
	 * apart.
	 */
	static final int ASCII_INTCOM_OFF = 20215;
	/**
	 * Row matches ASCII_SPKR_VOL_DN in every column but the key, so the volume comes only from the
	 * value filled into "FP SPKRVOL [%s]".
	 */
	public final static int ASCII_SPKR_VOL_UP = 20216;
	/**
	 * Identical command and reply to ASCII_SPKR_VOL_UP; only the value sent differs.
	 */
	public final static int ASCII_SPKR_VOL_DN = 20217;
	/**
	 * Unlike the other FP rows it runs at RSS:, sending GET CHN MAX and reading one value after "
	 * CHN MAX = ".
	 */
	public final static int ASCII_GET_MAX_CHANNELS = 20218;
	/**
	 * Sends FP CHN with one value at RAP:, reply not matched.
	 */
	public final static int ASCII_SET_CHANNEL = 20219;

	/**
	 * Sends GET RX FREQ at RSS: and reads one value after " RX_FREQ = "; ASCII_SCREEN_GET_RX_FREQ
	 * sends a space-prefixed variant whose pattern has no leading space.
	 */
	static final int ASCII_RX1FREQ = 21250;
	/**
	 * Sends GET RX2 FREQ at RSS: and reads one value after " RX2_FREQ = ".
	 */
	static final int ASCII_RX2FREQ = 21251;
	/**
	 * Five values go into "GET DSP BER"; the reply yields five, the first before the equals sign
	 * and four after it.
	 */
	static final int ASCII_BER = 21252;
	/**
	 * Three values go into "GET DSP RSSI" and three come back after " RSSI = ".
	 */
	static final int ASCII_RSSI = 21253;

	/**
	 * Sends GET RX FREQ_BAND at RSS: and reads one value after " RX_FREQ_BAND = ".
	 */
	static final int ASCII_RX_FREQ_BAND = 21275;	  // get rx frequency bands
	/**
	 * Sends GET RX2 FREQ_BAND and reads one value after " RX2_FREQ_BAND = ".
	 */
	static final int ASCII_RX2_FREQ_BAND = 21276;	  // get rx2 frequency bands
	/**
	 * Sends GET TX FREQ_BAND and reads one value after " TX_FREQ_BAND = ".
	 */
	static final int ASCII_TX_FREQ_BAND = 21277;	  // get tx frequency bands
	/**
	 * Sends GET RX TYPE at RSS: and reads one value after " RX_TYPE = ".
	 */
	static final int ASCII_GET_RX_TYPE = 21278;		// get receiver type
	/**
	 * Sends GET PA TYPE and reads one value after " PA_TYPE = ".
	 */
	static final int ASCII_GET_PA_TYPE = 21279;		// get power amp type
	/**
	 * Sends GET PA ORD_PWR, so a single slot after " PA_ORD_PWR = " carries the whole answer.
	 */
	static final int ASCII_GET_PA_ORD = 21280;		// get order / power
	/**
	 * Sends GET TX COMPA and reads one value after " TX_COMPA = ".
	 */
	static final int ASCII_GET_TX_COMPA = 21281;		// get compatibility
	/**
	 * Sends GET WL PORT_STAT and reads one value after " WL_PORT_STAT = ".
	 */
	static final int ASCII_GET_WL_PORT_STAT = 21282;	// get wireline port status
	/**
	 * Sends GET PS RATED_PWR and reads one value after " PS_RATED_PWR = ".
	 */
	static final int ASCII_GET_PS_RATED_PWR = 21283;	// get power supply rated power
	/**
	 * Same command as ASCII_SCREEN_GET_PS_BATT_TYPE, but this reply pattern starts with a space
	 * and the other does not.
	 */
	static final int ASCII_GET_PS_BATT_TYPE = 21284;	// get power supply batery type
	/**
	 * Sends GET REF_TYPE and reads one value after " REF_TYPE = ".
	 */
	static final int ASCII_GET_REF_TYPE = 21285;		// get reference type

	/**
	 * Sends GET TIME at RSS: and reads one value after " TIME = ".
	 */
	static final int ASCII_GET_DATE_TIME = 21300; // get station clock clock time
	/**
	 * Sends SET DATE with one value at RSS:, reply not matched; the time is set by a separate row.
	 */
	static final int ASCII_SET_DEVICE_DATE = 21301; // set station clock date
	/**
	 * Sends SET TIME with one value at RSS:, so setting both date and time takes two commands.
	 */
	static final int ASCII_SET_DEVICE_TIME = 21302; // set station clock time

	/**
	 * Sends " FP ACC_DIS ON" at RAP:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_ACC_DIS_ON = 21350;	// set access disable on
	/**
	 * Sends " FP ACC_DIS OFF" at RAP:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_ACC_DIS_OFF = 21351;	// set access disable off
	/**
	 * Sends " RESET" at RSS: with no reply pattern.
	 */
	static final int ASCII_SCREEN_STATION_RESET = 21352;		// reset the station
	/**
	 * Sends " GET PA ON" at RSS: and reads one value after "PA ON = ".
	 */
	static final int ASCII_SCREEN_GET_PA_ON = 21353;			// get pa on state

	// power supply alignment table index for ascii commands table columns
	static final int ASCII_SCREEN_GET_PS_EQUAL = 21400;	    // get power supply alignment state
	/**
	 * Sends " SET PS EQUAL OFF" at RSS:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_PS_EQUAL_OFF = 21401;	// set power supply alignment off
	/**
	 * Sends " SET PS EQUAL ON" at RSS:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_PS_EQUAL_ON = 21402;	// set power supply alignment on
	/**
	 * Sends GET PS BATT_TYPE and reads one value after "PS_BATT_TYPE = ", with no leading space in
	 * the pattern.
	 */
	static final int ASCII_SCREEN_GET_PS_BATT_TYPE = 21403;	// get the battery type

	// receiver alignment table index for ascii commands table columns
	static final int ASCII_SCREEN_GET_RX_FREQ = 21450;		// get the rx freq
	/**
	 * Numbered 21454 though listed before 21451; sends " GET RX2 FREQ" and reads one value after
	 * "RX2_FREQ = ".
	 */
	static final int ASCII_SCREEN_GET_RX2_FREQ = 21454;		// get the rx2 freq
	/**
	 * Sends " AL RSSI" with one value at RSS:, reply not matched.
	 */
	static final int ASCII_SCREEN_AL_RSSI_DATA = 21451;		// get rssi data
	/**
	 * Sends " SET CHN CUR" with one value at RSS:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_CHN_CUR = 21452;		// set channel number
	/**
	 * Sends " GET CHN CUR" and reads one value after "CHN CUR = ".
	 */
	static final int ASCII_SCREEN_GET_CHN_CUR = 21453;		// get channel number

	// test data display commands
	static final int ASCII_SCREEN_AL_TDATA_SAVE = 21475;		// get rx slip count data
	/**
	 * Sends " SET TDATA ON" at RSS:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_TDATA_ON = 21476;		// set display rx slip count data on
	/**
	 * Sends " SET TDATA OFF" at RSS:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_TDATA_OFF = 21477;		// set display rx slip count data off

	// OS CP and WC Get Old Commands
	static final int ASCII_CP_READ = 21500; // get cp data
	/**
	 * Two values go into " RD WC"; the reply pattern is "[%s]", so the whole reply returns as one
	 * value.
	 */
	static final int ASCII_WC_READ = 21501; // get wc data
	/**
	 * Sends " GET CP SIZE" and reads one value after "CP SIZE = ".
	 */
	static final int ASCII_GET_CP_SIZE = 21502;
	/**
	 * Sends " GET MCS SIZE" and reads one value after "MCS SIZE = ".
	 */
	static final int ASCII_GET_MCS_SIZE = 21503;
	/**
	 * Sends " GET WC SIZE" and reads one value after "WC SIZE = ".
	 */
	static final int ASCII_GET_WC_SIZE = 21504;
	/**
	 * Sends " GET FW_VER BOOT.O"; its three-slot reply gives the version and then two timestamp
	 * parts.
	 */
	static final int GET_FW_VER_BOOT1 = 21505; // get firmware version
	/**
	 * Sends " GET FW_VER BOOT2.O" with the same three-slot reply as BOOT1.
	 */
	static final int GET_FW_VER_BOOT2 = 21506; // get firmware version
	/**
	 * Sends " GET BPN" with a leading space; the reply pattern matches ASCII_GET_SWDL_ID_KEY's.
	 */
	static final int GET_BPN = 21507; // get bpn
	/**
	 * Sends " GET ADDR IP" with a leading space at RSS:; the reply pattern is the same as
	 * CSS_GET_IP_ADDR's.
	 */
	static final int GET_ADDR_IP = 21508; // get ip
	/**
	 * Sends " GET ADDR PHYS" at RSS: and reads one value after "PHYS ADDR = ".
	 */
	static final int GET_ADDR_PHYS = 21509; // get phys

	// OS CP and WC Get New Commands
	static final int ASCII_GET_CP_ISV = 21510; // get equipment isv address
	/**
	 * Sends " NEW CP" with one value at RSS:, reply not matched.
	 */
	static final int ASCII_NEW_CP = 21511;
	/**
	 * Sends " NEW WC" with one value at RSS:, reply not matched.
	 */
	static final int ASCII_NEW_WC = 21512;
	/**
	 * Sends " WR CP" with one value; no reply pattern is checked.
	 */
	static final int ASCII_CP_WRITE = 21513; // write cp data
	/**
	 * Sends " WR WC" with one value; no reply pattern is checked.
	 */
	static final int ASCII_WC_WRITE = 21514; // write wc data
	/**
	 * Sends " MOVE CP" with no values at RSS:.
	 */
	static final int ASCII_MOVE_CP = 21515;
	/**
	 * Sends " MOVE CP_XL" with two values at RSS:.
	 */
	static final int ASCII_MOVE_CP_XL = 21516;
	/**
	 * Numbered 21521, after ASCII_STOP_WC, though listed here; sends " MOVE WC_XL" with two
	 * values.
	 */
	static final int ASCII_MOVE_WC_XL = 21521;
	/**
	 * Sends " MOVE WC" with no values at RSS:.
	 */
	static final int ASCII_MOVE_WC = 21517;
	/**
	 * Sends " RESET SITE" at RSS:, reply not matched.
	 */
	static final int ASCII_SITE_RESET = 21518;
	/**
	 * Sends " STOP CP" at RSS:.
	 */
	static final int ASCII_STOP_CP = 21519;
	/**
	 * Sends " STOP WC" at RSS:.
	 */
	static final int ASCII_STOP_WC = 21520;
	/**
	 * Two values go into " RD MCS"; the whole reply comes back as one value.
	 */
	static final int ASCII_MCS_READ = 21522;
	/**
	 * Sends " CLEAR MCS" at RSS:, reply not matched.
	 */
	static final int ASCII_CLEAR_MCS = 21523;

	// Maintenance keys index columns
	static final int ASCII_START_MTR_WL_P1 = 21550;	 // start mantanence wireline test
	/**
	 * Sends the plain word STOP at RAP:.
	 */
	static final int ASCII_STOP_MTR_WL_P1 = 21551;		// stop maintanence wireline test
	/**
	 * Numbered 21563, above the other MTR keys; sends MTR RX2_P1 at RAP:.
	 */
	static final int ASCII_START_MTR_RX2_P1 = 21563;	 // start mantanence receiver2 test
	/**
	 * Sends STOP at RAP:.
	 */
	static final int ASCII_STOP_MTR_RX2_P1 = 21564;		// stop maintanence receiver2 test
	/**
	 * Sends MTR TX_PA_P1 at RAP:, reply not matched.
	 */
	static final int ASCII_START_MTR_TX_PA_P1 = 21552;	// start mantanence transmitter/poweramp test
	/**
	 * Sends STOP at RAP:.
	 */
	static final int ASCII_STOP_MTR_TX_PA_P1 = 21553;	// stop maintanence transmitter/poweramp test
	/**
	 * Sends MTR RX_P1 at RAP:, reply not matched.
	 */
	static final int ASCII_START_MTR_RX_P1 = 21554;		// start maintanence receiver xmit test
	/**
	 * Sends STOP at RAP:.
	 */
	static final int ASCII_STOP_MTR_RX_P1 = 21555;		// stop ,maintanence receiver xmit test
	/**
	 * Sends MTR PS_P1 at RAP:, reply not matched.
	 */
	static final int ASCII_START_MTR_PS_P1 = 21556;		// start maintanence power supply test
	/**
	 * Sends STOP at RAP:.
	 */
	static final int ASCII_STOP_MTR_PS_P1 = 21557;		// stop ,maintanence power supply test
	/**
	 * Sends MTR UHSO at RAP:, reply not matched.
	 */
	static final int ASCII_START_MTR_UHSO = 21558;		// start UHSO test
	/**
	 * Sends STOP at RAP:.
	 */
	static final int ASCII_STOP_MTR_UHSO = 21559;		// stop UHSO test
	/**
	 * Sends RC SET PA TEST ON at RAP:; the reply pattern is two spaces with no slot.
	 */
	static final int ASCII_PA_TEST_ON_KEY = 21560; // activate power amp test
	/**
	 * Sends RC SET PA TEST OFF at RAP:, reply not matched.
	 */
	static final int ASCII_PA_TEST_OFF_KEY = 21561;// deactivate power amp test
	/**
	 * Sends the same STOP text as each per-test stop key, naming no test.
	 */
	static final int ASCII_STOP_MTR = 21562; // stop mtr
	/**
	 * Reads the state at RSS: although the PA test is switched on and off at RAP:, so reading it
	 * back needs a change of session.
	 */
	static final int ASCII_GET_PA_TEST_KEY = 21565; // get power amp test state

	// general / snmp index columns
	static final int ASCII_GET_TX_FREQ = 21600; // get the tx freq
	/**
	 * Sends " AL STNPWR RESET" at RSS:, reply not matched.
	 */
	static final int ASCII_AL_STNPWR_RESET = 21601; // reset station power alignment
	/**
	 * Sends " SET TX PWR" with one value at RSS:.
	 */
	static final int ASCII_SET_TX_PWR = 21602;	// set tx power
	/**
	 * Sends " KEYUP" at RSS:, unlike the RAP: row for RC SET PTT XMIT; ASCII_DEKEY is its
	 * counterpart.
	 */
	static final int ASCII_KEYUP = 21603; // keyup
	/**
	 * Sends " AL STNPWR WR" with two values at RSS:.
	 */
	static final int ASCII_AL_STNPWR_WR = 21604;
	/**
	 * Sends " AL STNPWR SAVE" at RSS:.
	 */
	static final int ASCII_AL_STNPWR_SAVE = 21605;
	/**
	 * Sends " DEKEY" at RSS:, reply not matched.
	 */
	static final int ASCII_DEKEY = 21606;
	/**
	 * Sends " SET FREQ TX" with one value at RSS:.
	 */
	static final int ASCII_SET_FREQ_TX = 21607;
	/**
	 * Same command as ASCII_SET_FREQ_TX with the value fixed at 0.
	 */
	static final int ASCII_SET_FREQ_TX_0 = 21608;
	/**
	 * Sends " AL PEND RD" and reads one value after "PEND = ".
	 */
	static final int ASCII_AL_PEND_RD = 21610;
	/**
	 * Sends " AL PEND NOREF"; its reply is read after "TXFREQ = ", not a PEND label.
	 */
	static final int ASCII_AL_PEND_NOREF = 21611;
	/**
	 * Sends " AL PEND STATUS"; the pattern "PEND [%s]" has no equals sign.
	 */
	static final int ASCII_AL_PEND_STATUS = 21612;
	/**
	 * Sends " AL PEND DN" with one value at RSS:.
	 */
	static final int ASCII_AL_PEND_DN = 21613;
	/**
	 * Sends " AL PEND UP" with one value at RSS:.
	 */
	static final int ASCII_AL_PEND_UP = 21614;
	/**
	 * Sends " AL PEND AUTO" at RSS:.
	 */
	static final int ASCII_AL_PEND_AUTO = 21615;
	/**
	 * Sends " AL PEND SAVE" at RSS:.
	 */
	static final int ASCII_AL_PEND_SAVE = 21616;
	/**
	 * Takes the reference setting as a value; the four rows after it send fixed words in that
	 * slot.
	 */
	static final int ASCII_SET_REF = 21617;
	/**
	 * Sends " SET REF INT" at RSS:.
	 */
	static final int ASCII_SET_REF_INT = 21618;
	/**
	 * Sends " SET REF 5MHZ" at RSS:.
	 */
	static final int ASCII_SET_REF_5MHZ = 21619;
	/**
	 * Sends " SET REF 10MHZ" at RSS:.
	 */
	static final int ASCII_SET_REF_10MHZ = 21620;
	/**
	 * Sends " SET REF EXT" at RSS:.
	 */
	static final int ASCII_SET_REF_EXT = 21621;
	/**
	 * Sends " AL PEND ABORT" at RSS:, reply not matched.
	 */
	static final int ASCII_AL_PEND_ABORT = 21622;
	/**
	 * Sends " AL UHSO RD" and reads one value after "UHSO = ".
	 */
	static final int ASCII_AL_UHSO_RD = 21623;
	/**
	 * Sends " AL UHSO DN" with one value at RSS:.
	 */
	static final int ASCII_AL_UHSO_DN = 21624;
	/**
	 * Sends " AL UHSO UP" with one value at RSS:.
	 */
	static final int ASCII_AL_UHSO_UP = 21625;
	/**
	 * Sends " AL UHSO WARM" at RSS:.
	 */
	static final int ASCII_AL_UHSO_WARM = 21626;
	/**
	 * Sends " AL UHSO SAVE" at RSS:.
	 */
	static final int ASCII_AL_UHSO_SAVE = 21627;
	/**
	 * Sends " GET ADDR ISV" and reads one value after "ISV MULTICAST ADDR = ".
	 */
	static final int ASCII_GET_ADDR_ISV = 21630;	  // get isv multicast address
	/**
	 * Sends " GET ADDR SCM"; the reply label is "STN CTRL MULTICAST ADDR = ".
	 */
	static final int ASCII_GET_ADDR_SCM = 21631;	  // get station multicast address
	/**
	 * Sends " SET ADDR ISV" with one value at RSS:.
	 */
	static final int ASCII_SET_ADDR_ISV = 21632;	  // set isv multicast address
	/**
	 * Sends " SET ADDR SCM" with one value at RSS:.
	 */
	static final int ASCII_SET_ADDR_SCM = 21633;	  // set station multicast address

	// Ref Mod Cal Commands
	static final int ASCII_AL_REFMOD_UP = 21800; // increment refmod value
	/**
	 * Sends " AL REFMOD RD" and reads one value after "REFMOD = ".
	 */
	static final int ASCII_REFMOD_RD = 21801; // get refmod value
	/**
	 * Sends " AL REFMOD DN" with one value at RSS:.
	 */
	static final int ASCII_AL_REFMOD_DN = 21802;
	/**
	 * Sends " AL REFMOD F5" and reads one value after "VCO1FREQ = ".
	 */
	static final int ASCII_AL_REFMOD_ONE = 21803;
	/**
	 * Sends " AL REFMOD F6" and reads one value after "VCO2FREQ = ".
	 */
	static final int ASCII_AL_REFMOD_TWO = 21804;
	/**
	 * Sends " AL REFMOD SAVE" at RSS:.
	 */
	static final int ASCII_REFMOD_SAVE = 21805;
	/**
	 * Sends " SET TEST_TONE OFF" at RSS:, reply not matched.
	 */
	static final int ASCII_SET_TEST_TONE_OFF = 21806;
	/**
	 * Sends " SET EEP REFMOD -1" with the value fixed at -1.
	 */
	static final int ASCII_SET_EEP_REFMOD_MINUS_1 = 21807;

	// static table ip addresses and physical addresses
	static final int ASCII_GET_MGR1_IP_ADDR = 21700; // get manager 1 ip address
	/**
	 * Sends " GET MGR2 IP" and reads one value after "IP MGR2 = ".
	 */
	static final int ASCII_GET_MGR2_IP_ADDR = 21701;// get manager 2 ip address
	/**
	 * Sends "SET MGR1 IP" with one value, without the leading space the GET rows carry.
	 */
	static final int ASCII_SET_MGR1_IP_ADDR = 21702;// set manager 1 ip address
	/**
	 * Sends "SET MGR2 IP" with one value at RSS:.
	 */
	static final int ASCII_SET_MGR2_IP_ADDR = 21703;// set manager 2 ip address
	/**
	 * Same words as CSS_SET_IP_ADDR's command but with a leading space.
	 */
	static final int ASCII_SET_IP_ADDR = 21704;// set ip address
	/**
	 * Sends " SET ADDR PHYS" with one value at RSS:.
	 */
	static final int ASCII_SET_PHY_ADDR = 21705;

	// txdev
	static final int ASCII_SCREEN_GET_AL_TXDEV_RD = 21750;	// get transmit deviation values
	/**
	 * Takes four values, the same count the TXDEV read reply yields after " TXDEV = ".
	 */
	static final int ASCII_SCREEN_AL_TXDEV_WR = 21751;		// set transmit deviation values
	/**
	 * Sends " AL TXDEV GO F1" and reads one value after "TX1FREQ = ".
	 */
	static final int ASCII_SCREEN_AL_TXDEV_F1 = 21752;		// set transmit deviation value f1
	/**
	 * Sends " AL TXDEV GO F2" and reads one value after "TX2FREQ = ".
	 */
	static final int ASCII_SCREEN_AL_TXDEV_F2 = 21753;		// set transmit deviation value f2
	/**
	 * Sends " AL TXDEV GO F3" and reads one value after "TX3FREQ = ".
	 */
	static final int ASCII_SCREEN_AL_TXDEV_F3 = 21754;		// set transmit deviation value f3
	/**
	 * Sends " AL TXDEV GO F4" and reads one value after "TX4FREQ = ".
	 */
	static final int ASCII_SCREEN_AL_TXDEV_F4 = 21755;		// set transmit deviation value f4
	/**
	 * Sends " SET EEP TXDEV -1" with the value fixed at -1.
	 */
	static final int ASCII_SCREEN_SET_EEP_TXDEV_MINUS_1 = 21758;
	/**
	 * Sends " AL TXDEV SAVE" at RSS:.
	 */
	static final int ASCII_SCREEN_AL_TXDEV_SAVE = 21760;	// save transmit deviation values

	// Astro tone
	static final int ASCII_GET_ASTRO_TONE = 21850;	// get astrotone frequency value
	/**
	 * Sends " SET ASTRO_TONE" with one value at RSS:.
	 */
	static final int ASCII_SET_ASTRO_TONE = 21851;	// set astrotone frequency value
	/**
	 * Sends " SET ASTRO_TONE OFF" at RSS:.
	 */
	static final int ASCII_SET_ASTRO_TONE_OFF = 21852;
	/**
	 * Sends " GET V52" and reads one value after " V52 = ".
	 */
	static final int ASCII_GET_V52 = 21853; // get v52 on or off state
	/**
	 * Sends " SET V52 ON" at RSS:.
	 */
	static final int ASCII_SET_V52_ON = 21854;
	/**
	 * Sends " SET V52 OFF" at RSS:.
	 */
	static final int ASCII_SET_V52_OFF = 21855;
	/**
	 * Sends " GET FW_VER SC.O" with the three-slot version and timestamp reply.
	 */
	static final int ASCII_GET_STATION_CONTROL_TIMESTAMP_KEY = 21902;// get station control timestamp
	/**
	 * Sends " GET FW_VER WL.O" with the same three-slot reply as the SC.O row.
	 */
	public final static int ASCII_GET_STATION_WIRELINE_TIMESTAMP_KEY = 21903;// get wireline timestamp

	// Get state
	static final int ASCII_GET_STATE_PASS = 21950;
	/**
	 * Takes three values and writes its prompts as the literal "]-O", the same text as
	 * MAIN_PROMPT, so it runs at the main prompt.
	 */
	static final int ASCII_SET_NEW_PASS = 21951;

	/**
	 * Runs at CSS:, sending " GET REF_CAL" and reading one value after "REF_CAL = ".
	 */
	static final int ASCII_GET_REF_CAL = 22000;
	/**
	 * Sends "SET REF_CAL" with one value at CSS:.
	 */
	static final int ASCII_SET_REF_CAL = 22001;
	/**
	 * Sends "SET REF_CAL_SAVE" at CSS:, reply not matched.
	 */
	static final int ASCII_AL_REF_SAVE = 22002;
	/**
	 * Sends "SET REF_CAL_ABORT " with a trailing space at CSS:.
	 */
	static final int ASCII_AL_REF_ABORT = 22003;

	// squelch keys
	static final int ASCII_GET_SQUELCH_VALUE = 22001;
	/**
	 * Sends " GET WL SQL" and reads one value after "WL SQL = ".
	 */
	static final int ASCII_GET_SQL_MODE = 22004;
	/**
	 * Writes the fixed value 0 with " AL SQ WR 0".
	 */
	static final int ASCII_SET_SQ_OPEN = 22005;
	/**
	 * Sends " AL SQ DN" with one value at RSS:.
	 */
	static final int ASCII_SQUELCH_DN = 22006;
	/**
	 * Sends " AL SQ UP" with one value at RSS:.
	 */
	static final int ASCII_SQUELCH_UP = 22007;
	/**
	 * Writes the fixed value 127, the other end from ASCII_SET_SQ_OPEN's 0.
	 */
	static final int ASCII_SET_SQ_TIGHT = 22008;
	/**
	 * Sends " SET WL SQL NORMAL" at RSS:.
	 */
	static final int ASCII_SET_SQL_NORMAL = 22009;
	/**
	 * Sends " SET WL SQL CSQ" at RSS:.
	 */
	static final int ASCII_SET_SQL_CSQ = 22010;
	/**
	 * Sends " AL SQ SAVE" at RSS:, reply not matched.
	 */
	static final int ASCII_SQUELCH_SAVE = 22011;

	// swdl key
	public static final int ASCII_GET_VERSION_TIMESTAMP = 22050;	// get version and timestamp from file
	/**
	 * Sends " CHECK ID" with one value at RSS:, reply not matched.
	 */
	public static final int ASCII_CHECK_ID = 22051;					// verify file id
	/**
	 * Three values fill " SWDL [%s] [%s] SLIP [%s]"; the reply "FLASH ME [%s] [%s]" yields two.
	 */
	public static final int ASCII_SET_SWDL_MODE = 22052;			// set swdl mode
	/**
	 * Sends " GET OC_VER" with one value and reads the three-slot version and timestamp reply.
	 */
	public static final int ASCII_GET_OC_VERSION_TIMESTAMP = 22053;	// get version and timestamp of oc sw file from file


	// wireline command
	static final int ASCII_SCREEN_AL_RXWL_C1_RD_1KHZ = 22060;		// 	get 1khz tone coupling value
	/**
	 * Reply pattern "1KHZ = [%s]" is the same as the C1 row's, so only the key shows which port
	 * was read.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C2_RD_1KHZ = 22061;		// 	get 1khz tone coupling value
	/**
	 * Sends AL RXWL C1 RD LB and reads one value after "LB = ".
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_RD_LB = 22062;		// 	get low band noise coupling value
	/**
	 * Sends AL RXWL C1 RD HB and reads one value after "HB = ".
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_RD_HB = 22063;		// 	get high noise coupling value
	/**
	 * Sends AL RXWL C1 RD HBF and reads one value after "HBF = ".
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_RD_HBF = 22064;		// 	get flat 3-5 khz band noise coupling value
	/**
	 * Sends AL RXWL C1 RD ST and reads one value after "ST = ".
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_RD_ST = 22065;		// 	get 1khz sinad audio level value
	/**
	 * Sends SET TEST_TONE WL C1 1KHZ at RSS:, reply not matched.
	 */
	static final int ASCII_SCREEN_SET_TEST_TONE_WL_C1_1KHZ = 22066;	// 	set rx wireline 1khz tone on
	/**
	 * Sends SET TEST_TONE WL C2 1KHZ at RSS:.
	 */
	static final int ASCII_SCREEN_SET_TEST_TONE_WL_C2_1KHZ = 22067;	// 	set rx wireline 1khz tone on
	/**
	 * Sends SET TEST_TONE WL C1 LB at RSS:.
	 */
	static final int ASCII_SCREEN_SET_TEST_TONE_WL_C1_LB = 22068;	// 	set rx wireline LB tone on
	/**
	 * Sends SET TEST_TONE WL C1 HB at RSS:.
	 */
	static final int ASCII_SCREEN_SET_TEST_TONE_WL_C1_HB = 22069;	// 	set rx wireline HB tone on
	/**
	 * Sends SET TEST_TONE WL C1 ST at RSS:.
	 */
	static final int ASCII_SCREEN_SET_TEST_TONE_WL_C1_ST = 22070;			// 	sets sinad tone on
	/**
	 * Sends AL RXWL C1 WR 1KHZ with one value at RSS:.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_WR_1KHZ = 22071;		//	set 1khz tone coupling value
	/**
	 * Sends AL RXWL C2 WR 1KHZ with one value at RSS:.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C2_WR_1KHZ = 22072;		//	set 1khz tone coupling value
	/**
	 * Sends AL RXWL C1 WR LB with one value.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_WR_LB = 22073;		//	set 1khz low band tone coupling value
	/**
	 * Sends AL RXWL C1 WR HB with one value.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_WR_HB = 22074;		//	set 1khz high band tone coupling value
	/**
	 * Sends AL RXWL C1 WR HBF with one value.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_WR_HBF = 22075;		//	set 1khz 3-5khz flat band tone coupling value
	/**
	 * Sends AL RXWL C1 WR ST with one value.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_WR_ST = 22076;	//	set sinad tone coupling at 1khz
	/**
	 * Sends AL RXWL C1 SAVE at RSS:.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_SAVE = 22077;			//	save 1khz tone to eeprom
	/**
	 * Sends AL RXWL C2 SAVE at RSS:.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C2_SAVE = 22078;			//	save 1khz tone to eeprom
	/**
	 * Sends AL RXWL C1 RD AT and reads one value after "AT = ".
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_RD_AT = 22079;
	/**
	 * Sends AL RXWL C1 WR AT with one value at RSS:.
	 */
	static final int ASCII_SCREEN_AL_RXWL_C1_WR_AT = 22080;

	// LTO command
	static final int ASCII_SCREEN_AL_LTO_RD = 22120;
	/**
	 * Command text has two spaces before its slot, and unlike the other write rows it reads a
	 * value back after "LTO = ".
	 */
	static final int ASCII_SCREEN_AL_LTO_WR_DATA = 22121;
	/**
	 * Sends AL LTO TEST_OFF at RSS:.
	 */
	static final int ASCII_SCREEN_AL_LTO_TEST_OFF = 22122;
	/**
	 * Sends AL LTO TEST_ON at RSS:.
	 */
	static final int ASCII_SCREEN_AL_LTO_TEST_ON = 22123;
	/**
	 * Sends AL LTO SAVE at RSS:.
	 */
	static final int ASCII_SCREEN_AL_LTO_SAVE = 22124;
	/**
	 * Sends AL LTO RESET at RSS:.
	 */
	static final int ASCII_SCREEN_AL_LTO_RESET = 22125;

	// Tx WireLine commands
	static final int ASCII_AL_TXWL_RD_REF_C1_5 = 22201;		// Transmit wireline refererence at C1 port 5
	/**
	 * Sends AL TXWL RD_REF C2 5 and reads one value after "C2 = ".
	 */
	static final int ASCII_AL_TXWL_RD_REF_C2_5 = 22202;		// Transmit wireline refererence at C2 port 5
	/**
	 * Sends AL TXWL WR_REF C1 with one value at RSS:.
	 */
	static final int ASCII_AL_TXWL_WR_REF_C1 = 22203;		// save reference value to EEPROM
	/**
	 * Sends AL TXWL WR_REF C2 with one value at RSS:.
	 */
	static final int ASCII_AL_TXWL_WR_REF_C2 = 22204;		// save reference value to EEPROM
	/**
	 * Sends AL TXWL KEYUP 10 at RSS:, reply not matched.
	 */
	static final int ASCII_AL_TXWL_KEYUP_10 = 22205;		// key up for tx wireline alignment
	/**
	 * Sends AL TXWL DEKEY at RSS:.
	 */
	static final int ASCII_AL_TXWL_DEKEY = 22206;			// dekey after tx wireline alignment
	/**
	 * Matches the fixed text "TXWL DONE", which has no value slot.
	 */
	static final int ASCII_AL_TXWL_GO_C1_5 = 22207;			// run tx wireline alignment at C1 port 5
	/**
	 * Same "TXWL DONE" reply as the C1 row.
	 */
	static final int ASCII_AL_TXWL_GO_C2_5 = 22208;			// run tx wireline alignment at C2 port 5

	// Operational Control Commands
	public static final int ASCII_GET_STATION_STATUS_KEY = 22250;		// get station status
	/**
	 * Enabling sends " SET STATION_DISABLE OFF", turning the disable flag off.
	 */
	public static final int ASCII_ENABLE_STATION_KEY = 22251;			// enable station
	/**
	 * Disabling sends " SET STATION_DISABLE ON".
	 */
	public static final int ASCII_DISABLE_STATION_KEY = 22252;			// disable station
	/**
	 * Sends " GET STATION_STATUS 3", while ASCII_GET_STATION_STATUS_KEY sends 4; both return the
	 * whole reply as one value.
	 */
	public static final int ASCII_GET_STATION_STATUS3_KEY = 22253;		// get station status 3

	// fan commands
	static final int ASCII_FAN_ON_KEY = 22300;								// set station fan on
	/**
	 * Sends SET SC_FAN AUTO at RSS:; the rest of the reply after a space is one value.
	 */
	static final int ASCII_FAN_AUTO_KEY = 22301;							// set station fan auto

	// oracle ascii commands
	static final int ASCII_GET_OC_NUM = 22350;
	/**
	 * The reply pattern starts with a space and repeats the sent value in its first slot, so two
	 * values come back.
	 */
	static final int ASCII_GET_OC_SW_VER_OLD = 22351;
	/**
	 * Sends GET OC with one value then SW PART; the reply yields the echoed value and the part.
	 */
	static final int ASCII_GET_OC_SW_PART_OLD = 22352;
	/**
	 * Sends GET OC [%s] SW VER OC; the reply yields two values.
	 */
	static final int ASCII_GET_OC_SW_NEW = 22353;
	/**
	 * Sends GET OC [%s] SW PART OC; the reply yields two values.
	 */
	static final int ASCII_GET_OC_SW_PART_NEW = 22354;
	/**
	 * Sends GET OC [%s] SW VER B1; the reply yields two values.
	 */
	static final int ASCII_GET_OC_SW_VER_B1 = 22355;
	/**
	 * Sends GET OC [%s] SW VER B2; the reply yields two values.
	 */
	static final int ASCII_GET_OC_SW_VER_B2 = 22356;
	/**
	 * Sends GET OC [%s] SW PART B1; the reply yields two values.
	 */
	static final int ASCII_GET_OC_SW_PART_B1 = 22357;
	/**
	 * Sends GET OC [%s] SW PART B2; the reply yields two values.
	 */
	static final int ASCII_GET_OC_SW_PART_B2 = 22358;
	/**
	 * Takes two values; the reply drops the trailing WL word and yields three values, the same
	 * pattern as the OLD and WB version rows.
	 */
	static final int ASCII_GET_OC_WL_VER_NEW = 22359;
	/**
	 * Sends GET OC [%s] WL [%s] SW VER with no suffix; the reply yields three values.
	 */
	static final int ASCII_GET_OC_WL_VER_OLD = 22360;
	/**
	 * Sends the PART command with a WL suffix; the reply omits the suffix and yields three values.
	 */
	static final int ASCII_GET_OC_WL_PART_NEW = 22361;
	/**
	 * Sends GET OC [%s] WL [%s] SW PART with no suffix.
	 */
	static final int ASCII_GET_OC_WL_PART_OLD = 22362;
	/**
	 * Sends the version command with a WB suffix; the reply has no WB word.
	 */
	static final int ASCII_GET_OC_WL_VER_WB = 22363;
	/**
	 * Sends the PART command with a WB suffix; the reply has no WB word.
	 */
	static final int ASCII_GET_OC_WL_PART_WB = 22364;

	// motorcade ascii commands
	public static final int ASCII_GET_CM_MODE = 22450;
	/**
	 * Sends GET CM_NUM at RSS: and reads one value after "CM_NUM = ".
	 */
	public static final int ASCII_GET_CM_NUM = 22451;
	/**
	 * Runs at LS:, so RSS_START_LS_MODE must have been sent first; the reply is not matched.
	 */
	public static final int ASCII_GET_LD = 22452;
	/**
	 * Sends LCM ON at LS: and matches the same fixed text "LCM ON" back.
	 */
	public static final int ASCII_LCM_ON = 22453;
	/**
	 * Sends LCM OFF at LS: and matches the fixed text "LCM OFF".
	 */
	public static final int ASCII_LCM_OFF = 22454;
	/**
	 * Sends FVP with one value and ON at LS:, reply not matched.
	 */
	public static final int ASCII_FVP_ON = 22455;
	/**
	 * Sends FVP with one value and OFF at LS:.
	 */
	public static final int ASCII_FVP_OFF = 22456;
	/**
	 * Sends VDP with one value and ON at LS:.
	 */
	public static final int ASCII_VDP_ON = 22457;
	/**
	 * Sends VDP with one value and OFF at LS:.
	 */
	public static final int ASCII_VDP_OFF = 22458;

	// empty command
	static final int ASCII_EMPTY_COMMAND = 22500;

	// device prompts
	static final String CSS_PROMPT = "CSS:";
	/**
	 * Its SESSION_TABLE row has a null quit command, and the SETPASS row writes this same text
	 * inline.
	 */
	static final String MAIN_PROMPT = "]-O";
	/**
	 * Before and after prompt for most rows of the table.
	 */
	static final String RSS_PROMPT = "RSS:";
	/**
	 * Prompt for the GET LD, LCM, FVP and VDP rows.
	 */
	static final String LS_PROMPT = "LS:";
	/**
	 * Prompt for the front panel, PTT and MTR test rows.
	 */
	static final String RAP_PROMPT = "RAP:";
	static final String PASSWORD_PROMPT = "Password:";
	/**
	 * Prompt for the LIST_ALL_ALERTS row.
	 */
	static final String DEBUG_PROMPT = "DEBUG>";

	// session commands
	static final String EXIT_MODE_CMD = "EXIT";
	/**
	 * Used both as the CSS_START_CSS_MODE row's command and as the start column of SESSION_TABLE's
	 * CSS row.
	 */
	static final String CSS_START_CSS_MODE_CMD = "DOCSS";
	/**
	 * SESSION_TABLE also lists this EXIT as the start command of the main-prompt row, so leaving
	 * CSS is the way recorded for reaching ]-O.
	 */
	static final String CSS_EXIT_CSS_MODE_CMD = "EXIT";
	/**
	 * Start command of both the CSS_START_RSS_MODE row and SESSION_TABLE's RSS row.
	 */
	static final String CSS_START_RSS_MODE_CMD = "DORSS";
	/**
	 * Quit column of SESSION_TABLE's RSS row.
	 */
	static final String CSS_EXIT_RSS_MODE_CMD = "EXIT";
	/**
	 * Start command for the RAP session row in both tables.
	 */
	static final String CSS_START_RAP_SESSION = "DORAP";
	/**
	 * Quit column of SESSION_TABLE's RAP row.
	 */
	static final String CSS_EXIT_RAP_SESSION = "EXIT";
	/**
	 * Start command for the LS session in both tables.
	 */
	static final String RSS_START_LS_SESSION = "DOLS";
	/**
	 * Quit column of SESSION_TABLE's LS row.
	 */
	static final String RSS_STOP_LS_SESSION = "EXIT";
	/**
	 * The CSS_SET_ECHO_OFF row carries its own text "SET ECHO OFF", so changing this string leaves
	 * that row unchanged.
	 */
	static final String CSS_SET_ECHO_OFF_CMD = "PCTL -ECHO OFF";
	/**
	 * Start command of the debug rows and of SESSION_TABLE's DEBUG row.
	 */
	static final String CSS_START_DEBUG_MODE_CMD = "DODEBUG";
	/**
	 * Quit column of SESSION_TABLE's DEBUG row.
	 */
	static final String CSS_EXIT_DEBUG_MODE_CMD = "EXIT";


	/**
	 * Table of ascii commands.
	 * Each row describes one command in 5 columns:
	 * 1. index key of the command
	 * 2. command sent to the device (may contain [%s] parameters)
	 * 3. expected response format (null if the response is ignored)
	 * 4. prompt of the device before the command
	 * 5. prompt of the device after the command
	 */
	static final Object[][] ASCII_CMDS_RULES_TABLE =
        {
            // css session
            {
                  new Integer(CSS_START_CSS_MODE) , CSS_START_CSS_MODE_CMD , null  , MAIN_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_START_DEBUG_MODE) , CSS_START_DEBUG_MODE_CMD , null  , MAIN_PROMPT , DEBUG_PROMPT
            },
            {
                  new Integer(CSS_EXIT_CSS_MODE) , CSS_EXIT_CSS_MODE_CMD , null  , CSS_PROMPT , MAIN_PROMPT
            },
            {
                  new Integer(CSS_GET_IP_ADDR) , "GET ADDR IP" , "IP ADDR = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(CSS_GET_PHY_ADDR) , "GET ADDR PHYS" , "PHYS ADDR = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(CSS_SET_IP_ADDR) , "SET ADDR IP [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(CSS_SET_PHY_ADDR) , "SET ADDR PHYS [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(CSS_RESTART) , "RESTART" , "[%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(CSS_GET_NETMASK) , " GET ADDR NETMASK" , "SUBNET MASK = [%s]" , CSS_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_GET_DEF_GATEWAY) , " GET ADDR GATEWAY" , "DEF GATEWAY = [%s]" , CSS_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_SET_NETMASK) , "SET ADDR NETMASK [%s]" , null , CSS_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_SET_DEF_GATEWAY) , "SET ADDR GATEWAY [%s]" , null , CSS_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_GET_BOX_NUM) , "GET BOX NUM" , "BOX NUMBER = [%s]" , CSS_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_SET_BOX_NUM) , "SET BOX NUM [%s]" , null , CSS_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_SET_ECHO_OFF) , "SET ECHO OFF" , "echo is off" , MAIN_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_SET_ECHO_ON) , "SET ECHO ON" , "echo is on" , MAIN_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(CSS_GET_BOX_APP) , "GET BOX APP" , "BOX APPLICATION = [%s]" , MAIN_PROMPT , CSS_PROMPT
            },
            // end of css session

            // rss session
            {
                  new Integer(CSS_START_RSS_MODE) , CSS_START_RSS_MODE_CMD , null  , MAIN_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(CSS_EXIT_RSS_MODE) , CSS_EXIT_RSS_MODE_CMD , null  , RSS_PROMPT , MAIN_PROMPT
            },
            {
            	new Integer(RSS_START_LS_MODE), RSS_START_LS_SESSION, null, MAIN_PROMPT, LS_PROMPT
            },
            {
            	new Integer(RSS_STOP_LS_MODE), RSS_STOP_LS_SESSION, null, LS_PROMPT, MAIN_PROMPT
            },
            {
            	new Integer(ASCII_HARDWARE_VERSION_KEY), "GET HW_VER ", "HW_VER = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_SWDL_ID_KEY), "GET BPN ", "BPN = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_STATION_NAME_KEY) , "GET STN NAME ", "STN NAME = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_SERIAL_NUMBER_KEY) , "GET STN SN ", "STN SN  = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_DEVICE_DATE_TIME_KEY) , "GET TIME ", " TIME = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_STATION_CONTROL_FW_KEY) , "GET FW_VER SC ", " FW_VER SC = [%s]", RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_STATION_EXCITER_FW_KEY) , "GET FW_VER EX", " FW_VER EX = [%s]", RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_STATION_WIRELINE_FW_KEY) , "GET FW_VER WL", " FW_VER WL = [%s]", RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_CODEPLUG_VERSION_KEY), "GET CP VER", " CP VER = [%s]", RSS_PROMPT, RSS_PROMPT // get codeplug version and date
            },
            {
                  new Integer(ASCII_GET_INTERNAL_STATUS_REPORT_KEY) , "ALARM RD", " [%s]", RSS_PROMPT, RSS_PROMPT
            },
            // legacy variant of the alarm read command
            {
                  new Integer(ASCII_GET_INTERNAL_STATUS_REPORT_LEGACY_KEY) , "ALARM RD [%s]", " [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_EXTERNAL_STATUS_REPORT_KEY) , " ALARM_EXT RD", " [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_CLEAR_INTERNAL_STATUS_REPORT_KEY) , " ALARM CLEAR", null, RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_CLEAR_EXTERNAL_STATUS_REPORT_KEY) , " ALARM_EXT CLEAR", null, RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_DATE_TIME) , "GET TIME", " TIME = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_RX1FREQ) , "GET RX FREQ", " RX_FREQ = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_RX2FREQ) , "GET RX2 FREQ", " RX2_FREQ = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_BER) , "GET DSP BER [%s] [%s] [%s] [%s] [%s]", " BER [%s] = [%s] [%s] [%s] [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_RSSI) , "GET DSP RSSI [%s] [%s] [%s]", " RSSI = [%s] [%s] [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_DEVICE_DATE) , "SET DATE [%s]", null, RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_DEVICE_TIME) , "SET TIME [%s]", null, RSS_PROMPT, RSS_PROMPT
            },

            // end of rss session
            // start of ascii cmd /rap session
            {
                  new Integer(ASCII_FPM_KEY) , "FPM", null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_FPM_KEY) , "STOP" , null  , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_START_MTR_WL_P1) , "MTR WL_P1", null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_MTR_WL_P1) , "STOP" , null  , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_START_MTR_TX_PA_P1) , "MTR TX_PA_P1", null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_MTR_TX_PA_P1) , "STOP" , null  , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_START_MTR_RX_P1) , "MTR RX_P1", null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_MTR_RX_P1) , "STOP" , null  , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_START_MTR_RX2_P1) , "MTR RX2_P1", null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_MTR_RX2_P1) , "STOP" , null  , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_START_MTR_PS_P1) , "MTR PS_P1", null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_MTR_PS_P1) , "STOP" , null  , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_START_MTR_UHSO) , "MTR UHSO", null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_MTR_UHSO) , "STOP" , null  , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_STOP_MTR) , "STOP" , null  , RAP_PROMPT ,RAP_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_ACC_DIS_ON) , " FP ACC_DIS ON" , null  , RAP_PROMPT ,RAP_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_ACC_DIS_OFF) , " FP ACC_DIS OFF" , null  , RAP_PROMPT ,RAP_PROMPT
            },
            {
            	new Integer(ASCII_SCREEN_STATION_RESET), " RESET", null, RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_SCREEN_GET_PA_ON), " GET PA ON", "PA ON = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            // power supply alignment
            {
                  new Integer(ASCII_SCREEN_GET_PS_EQUAL) , " GET PS EQUAL" , "PS EQUAL = [%s]"  , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_PS_EQUAL_OFF) , " SET PS EQUAL OFF" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_PS_EQUAL_ON) , " SET PS EQUAL ON" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
        		new Integer(ASCII_SCREEN_GET_PS_BATT_TYPE), "GET PS BATT_TYPE", "PS_BATT_TYPE = [%s]", RSS_PROMPT, RSS_PROMPT
        	},
            // Receiver alignment
            {
                  new Integer(ASCII_SCREEN_GET_RX_FREQ) , " GET RX FREQ" , "RX_FREQ = [%s]" , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_GET_RX2_FREQ) , " GET RX2 FREQ" , "RX2_FREQ = [%s]" , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RSSI_DATA) , " AL RSSI [%s]" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_CHN_CUR) , " SET CHN CUR [%s]" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_GET_CHN_CUR) , " GET CHN CUR" , "CHN CUR = [%s]" , RSS_PROMPT ,RSS_PROMPT
            },

            // OS squelch commands
            {
                  new Integer(ASCII_GET_SQUELCH_VALUE) , " AL SQ RD" , "SQ = [%s]" , RSS_PROMPT ,RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_SQL_MODE), " GET WL SQL", "WL SQL = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SQUELCH_DN) , " AL SQ DN [%s]" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SQUELCH_UP) , " AL SQ UP [%s]" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_SQ_TIGHT) , " AL SQ WR 127" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_SQ_OPEN) , " AL SQ WR 0" , null  , RSS_PROMPT ,RSS_PROMPT
            },
            {
            	new Integer(ASCII_SET_SQL_NORMAL), " SET WL SQL NORMAL", null, RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_SET_SQL_CSQ), " SET WL SQL CSQ", null, RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SQUELCH_SAVE) , " AL SQ SAVE" , null  , RSS_PROMPT ,RSS_PROMPT
            },

            // general / snmp commands
            {
                  new Integer(ASCII_GET_TX_FREQ) , " GET TX FREQ" , "TX_FREQ = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_STNPWR_RESET) , " AL STNPWR RESET" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_TX_PWR) , " SET TX PWR [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_KEYUP) , " KEYUP" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_STNPWR_WR) , " AL STNPWR WR [%s] [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_STNPWR_SAVE) , " AL STNPWR SAVE" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_DEKEY) , " DEKEY" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_FREQ_TX) , " SET FREQ TX [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_FREQ_TX_0) , " SET FREQ TX 0" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_RD) , " AL PEND RD" , "PEND = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_NOREF) , " AL PEND NOREF" , "TXFREQ = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_STATUS) , " AL PEND STATUS" , "PEND [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_DN) , " AL PEND DN [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_UP) , " AL PEND UP [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_AUTO) , " AL PEND AUTO" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_SAVE) , " AL PEND SAVE" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_REF) , " SET REF [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_REF_INT) , " SET REF INT" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_REF_5MHZ) , " SET REF 5MHZ" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_REF_10MHZ) , " SET REF 10MHZ" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_REF_EXT) , " SET REF EXT" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_PEND_ABORT) , " AL PEND ABORT" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_UHSO_RD) , " AL UHSO RD" , "UHSO = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_UHSO_DN) , " AL UHSO DN [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_UHSO_UP) , " AL UHSO UP [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_UHSO_WARM) , " AL UHSO WARM" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_UHSO_SAVE) , " AL UHSO SAVE" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_ADDR_ISV) , " GET ADDR ISV" , "ISV MULTICAST ADDR = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_ADDR_SCM) , " GET ADDR SCM" , "STN CTRL MULTICAST ADDR = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_ADDR_ISV) , " SET ADDR ISV [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_ADDR_SCM) , " SET ADDR SCM [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_STATION_SYSTEM_TYPE_KEY) , "GET STN SYS" , "STN SYS = [%s]" , RSS_PROMPT , RSS_PROMPT
            },

            // get CP and WC relates
            {
                  new Integer(ASCII_GET_CP_ISV) , " GET CP ISV" , "CP ISV = [%s] [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_CP_SIZE) , " GET CP SIZE" , "CP SIZE = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_NEW_CP) , " NEW CP [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_NEW_WC) , " NEW WC [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_MCS_SIZE) , " GET MCS SIZE" , "MCS SIZE = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_WC_SIZE) , " GET WC SIZE" , "WC SIZE = [%s]" , RSS_PROMPT, RSS_PROMPT
            },

            {
                  new Integer(GET_FW_VER_BOOT1) , " GET FW_VER BOOT.O" , "FW_VER = [%s] TIMESTAMP = [%s] [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(GET_FW_VER_BOOT2) , " GET FW_VER BOOT2.O" , "FW_VER = [%s] TIMESTAMP = [%s] [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(GET_BPN) , " GET BPN" , "BPN = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(GET_ADDR_IP) , " GET ADDR IP" , "IP ADDR = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(GET_ADDR_PHYS) , " GET ADDR PHYS" , "PHYS ADDR = [%s]" , RSS_PROMPT, RSS_PROMPT
            },

            // read and write os CP and WC
            {
                  new Integer(ASCII_CP_READ) , " RD CP [%s] [%s]" , "[%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_WC_READ) , " RD WC [%s] [%s]" , "[%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_CP_WRITE) , " WR CP [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_WC_WRITE) , " WR WC [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_MOVE_CP) , " MOVE CP" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_MOVE_CP_XL) , " MOVE CP_XL [%s] [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_MOVE_WC_XL) , " MOVE WC_XL [%s] [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_MOVE_WC) , " MOVE WC" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SITE_RESET) , " RESET SITE" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_STOP_CP) , " STOP CP" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_STOP_WC) , " STOP WC" , null , RSS_PROMPT, RSS_PROMPT
            },

            // Static table IP address and Physical address
            {
                  new Integer(ASCII_GET_MGR1_IP_ADDR) , " GET MGR1 IP" , "IP MGR1 = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_MGR2_IP_ADDR) , " GET MGR2 IP" , "IP MGR2 = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_MGR1_IP_ADDR) , "SET MGR1 IP [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_MGR2_IP_ADDR) ,"SET MGR2 IP [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_IP_ADDR) , " SET ADDR IP [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_PHY_ADDR) , " SET ADDR PHYS [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },

            // Ref Mod Cal Commands
            {
                  new Integer(ASCII_AL_REFMOD_UP) , " AL REFMOD UP [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_REFMOD_DN) , " AL REFMOD DN [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_REFMOD_RD) , " AL REFMOD RD" , "REFMOD = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_REFMOD_ONE) , " AL REFMOD F5" , "VCO1FREQ = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_REFMOD_TWO) , " AL REFMOD F6" , "VCO2FREQ = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_REFMOD_SAVE) , " AL REFMOD SAVE" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_TEST_TONE_OFF) , " SET TEST_TONE OFF" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_EEP_REFMOD_MINUS_1) , " SET EEP REFMOD -1" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_TXDEV_F1) , " AL TXDEV GO F1" , "TX1FREQ = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_TXDEV_F2) , " AL TXDEV GO F2" , "TX2FREQ = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_TXDEV_F3) , " AL TXDEV GO F3" , "TX3FREQ = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_TXDEV_F4) , " AL TXDEV GO F4" , "TX4FREQ = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_EEP_TXDEV_MINUS_1) , " SET EEP TXDEV -1" , null , RSS_PROMPT, RSS_PROMPT
            },

            {
                  new Integer(ASCII_SCREEN_GET_AL_TXDEV_RD) , " AL TXDEV RD" , " TXDEV = [%s] [%s] [%s] [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_TXDEV_WR) , " AL TXDEV WR [%s] [%s] [%s] [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_TXDEV_SAVE) , " AL TXDEV SAVE" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_ASTRO_TONE) , " GET ASTRO_TONE" , " ASTRO_TONE = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_ASTRO_TONE) , " SET ASTRO_TONE [%s]" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_ASTRO_TONE_OFF) , " SET ASTRO_TONE OFF" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_V52) , " GET V52" , " V52 = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_V52_ON) , " SET V52 ON" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_V52_OFF) , " SET V52 OFF" , null , RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_STATION_CONTROL_TIMESTAMP_KEY), " GET FW_VER SC.O", "FW_VER = [%s] TIMESTAMP = [%s] [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_STATION_WIRELINE_TIMESTAMP_KEY), " GET FW_VER WL.O", "FW_VER = [%s] TIMESTAMP = [%s] [%s]", RSS_PROMPT, RSS_PROMPT
            },

            {
            	new Integer(ASCII_GET_STATE_PASS), " GET STATE PASS" , "STATE PASS = [%s]" , RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_SET_NEW_PASS), " SETPASS [%s] [%s] [%s]" , null , "]-O", "]-O"
            },

            //Get Ref Cal Values
            {
                  new Integer(ASCII_GET_REF_CAL) , " GET REF_CAL" , "REF_CAL = [%s]", CSS_PROMPT ,CSS_PROMPT
            },
            {
                  new Integer(ASCII_SET_REF_CAL) , "SET REF_CAL [%s]", null, CSS_PROMPT, CSS_PROMPT

            },
            {
                  new Integer(ASCII_AL_REF_SAVE) , "SET REF_CAL_SAVE", null, CSS_PROMPT , CSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_REF_ABORT) , "SET REF_CAL_ABORT ", null, CSS_PROMPT , CSS_PROMPT
            },

            {
                  new Integer(CSS_GET_BOX_APP) , "GET BOX APP" , "BOX APPLICATION = [%s]" , MAIN_PROMPT , CSS_PROMPT
            },

            //wireline
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_RD_1KHZ) , "AL RXWL C1 RD 1KHZ" , "1KHZ = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C2_RD_1KHZ) , "AL RXWL C2 RD 1KHZ" , "1KHZ = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_RD_LB) , "AL RXWL C1 RD LB" , "LB = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_RD_HB) , "AL RXWL C1 RD HB" , "HB = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_RD_HBF) , "AL RXWL C1 RD HBF" , "HBF = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_RD_ST) , "AL RXWL C1 RD ST" , "ST = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_TEST_TONE_WL_C1_1KHZ) , "SET TEST_TONE WL C1 1KHZ" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_TEST_TONE_WL_C2_1KHZ) , "SET TEST_TONE WL C2 1KHZ" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_TEST_TONE_WL_C1_LB) , "SET TEST_TONE WL C1 LB" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_TEST_TONE_WL_C1_HB) , "SET TEST_TONE WL C1 HB" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_SET_TEST_TONE_WL_C1_ST) , "SET TEST_TONE WL C1 ST" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_WR_1KHZ) , "AL RXWL C1 WR 1KHZ [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C2_WR_1KHZ) , "AL RXWL C2 WR 1KHZ [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_WR_LB) , "AL RXWL C1 WR LB [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_WR_HB) , "AL RXWL C1 WR HB [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_WR_HBF) , "AL RXWL C1 WR HBF [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_WR_ST) , "AL RXWL C1 WR ST [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_SAVE) , "AL RXWL C1 SAVE", null, RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C2_SAVE) , "AL RXWL C2 SAVE", null, RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_RD_AT) , "AL RXWL C1 RD AT", "AT = [%s]", RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_RXWL_C1_WR_AT) , "AL RXWL C1 WR AT [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_LTO_RD) , "AL LTO RD", "LTO = [%s]", RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_LTO_WR_DATA) , "AL LTO WR  [%s]","LTO = [%s]", RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_LTO_TEST_OFF) , "AL LTO TEST_OFF" , null, RSS_PROMPT,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_LTO_TEST_ON) , "AL LTO TEST_ON" , null,RSS_PROMPT,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_LTO_SAVE) , "AL LTO SAVE" , null,RSS_PROMPT,RSS_PROMPT
            },
            {
                  new Integer(ASCII_SCREEN_AL_LTO_RESET) , "AL LTO RESET" , null,RSS_PROMPT,RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_VERSION_TIMESTAMP) , " GET FW_VER [%s]", "FW_VER = [%s] TIMESTAMP = [%s] [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_VERSION_TIMESTAMP) , " GET OC_VER [%s]", "FW_VER = [%s] TIMESTAMP = [%s] [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_CHECK_ID), " CHECK ID [%s]", null , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_SET_SWDL_MODE), " SWDL [%s] [%s] SLIP [%s]", "FLASH ME [%s] [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_RX_FREQ_BAND), "GET RX FREQ_BAND", " RX_FREQ_BAND = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
             {
                    new Integer(ASCII_RX2_FREQ_BAND), "GET RX2 FREQ_BAND", " RX2_FREQ_BAND = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_RX_TYPE), "GET RX TYPE", " RX_TYPE = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_PA_TYPE), "GET PA TYPE", " PA_TYPE = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_PA_ORD), "GET PA ORD_PWR", " PA_ORD_PWR = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_TX_COMPA), "GET TX COMPA", " TX_COMPA = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_WL_PORT_STAT), "GET WL PORT_STAT", " WL_PORT_STAT = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_PS_RATED_PWR), "GET PS RATED_PWR", " PS_RATED_PWR = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_PS_BATT_TYPE), "GET PS BATT_TYPE", " PS_BATT_TYPE = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_REF_TYPE), "GET REF_TYPE", " REF_TYPE = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_TX_FREQ_BAND), "GET TX FREQ_BAND", " TX_FREQ_BAND = [%s]" , RSS_PROMPT , RSS_PROMPT
            },

            // Tx WireLine commands
            {
                  new Integer(ASCII_AL_TXWL_RD_REF_C1_5) , "AL TXWL RD_REF C1 5" , "C1 = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_TXWL_RD_REF_C2_5) , "AL TXWL RD_REF C2 5" , "C2 = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_TXWL_WR_REF_C1) , "AL TXWL WR_REF C1 [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_TXWL_WR_REF_C2) , "AL TXWL WR_REF C2 [%s]" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_TXWL_KEYUP_10) , "AL TXWL KEYUP 10" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_TXWL_DEKEY) , "AL TXWL DEKEY" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_TXWL_GO_C1_5) , "AL TXWL GO C1 5" , "TXWL DONE" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_AL_TXWL_GO_C2_5) , "AL TXWL GO C2 5" , "TXWL DONE" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_VERSION_TIMESTAMP) , " GET FW_VER [%s]", "FW_VER = [%s] TIMESTAMP = [%s] [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_CHECK_ID), " CHECK ID [%s]", null , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_SET_SWDL_MODE), " SWDL [%s] [%s] SLIP [%s]", "FLASH ME [%s] [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_STATION_STATUS_KEY), " GET STATION_STATUS 4", "[%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_STATION_STATUS3_KEY), " GET STATION_STATUS 3", "[%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_ENABLE_STATION_KEY), " SET STATION_DISABLE OFF" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_DISABLE_STATION_KEY), " SET STATION_DISABLE ON" , null , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_MCS_READ), " RD MCS [%s] [%s]" , "[%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_CLEAR_MCS), " CLEAR MCS" , null , RSS_PROMPT , RSS_PROMPT
            },
            //end version timestamp and swdl commands

            {
            	new Integer(ASCII_SCREEN_AL_TDATA_SAVE), " AL TDATA GO" , null, RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_SCREEN_SET_TDATA_ON), " SET TDATA ON" , null, RSS_PROMPT, RSS_PROMPT
            },
            {
            	new Integer(ASCII_SCREEN_SET_TDATA_OFF), " SET TDATA OFF" , null, RSS_PROMPT, RSS_PROMPT
            },

            // end of ascii cmd/rap session

            // rap and debug sessions
            {
                  new Integer(CSS_START_RAP_SESSION_KEY) , CSS_START_RAP_SESSION , null  , MAIN_PROMPT , RAP_PROMPT
            },
            {
            	new Integer(CSS_EXIT_RAP_SESSION_KEY) , CSS_EXIT_RAP_SESSION , null  , RAP_PROMPT , MAIN_PROMPT
            },
            {
            	new Integer(CSS_START_DEBUG_MODE) , CSS_START_DEBUG_MODE_CMD , null  , MAIN_PROMPT , DEBUG_PROMPT
            },
            {
            	new Integer(CSS_EXIT_DEBUG_MODE) , CSS_EXIT_DEBUG_MODE_CMD , null  , DEBUG_PROMPT , MAIN_PROMPT
            },
            {
                  new Integer(ASCII_FRONT_PANEL_VERSION_KEY) , "GET FP VER", "FP VER = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_CHANNEL_ENABLE_KEY) , "FP SET IR_RPTR ENABLE" , null  , RAP_PROMPT ,RAP_PROMPT
            },
            {
                  new Integer(ASCII_CHANNEL_DISABLE_KEY) , "FP SET IR_RPTR DISABLE" , null  , RAP_PROMPT ,RAP_PROMPT
            },
            {
                  new Integer(ASCII_ACCESS_DISABLE_KEY) , "FP ACC_DIS ON" , null  , RAP_PROMPT ,RAP_PROMPT
            },
            {
                  new Integer(ASCII_ACCESS_ENABLE_KEY) , "FP ACC_DIS OFF" , null  , RAP_PROMPT ,RAP_PROMPT
            },
            {
            	new Integer(ASCII_STATION_KEYED_KEY) , "RC SET PTT XMIT", "  ", RAP_PROMPT,RAP_PROMPT
        	},
            {
                  new Integer(ASCII_STATION_DEKEY_KEY) , "RC SET PTT OFF" , null, RAP_PROMPT, RAP_PROMPT
            },
            {
                  new Integer(ASCII_PA_TEST_ON_KEY) , "RC SET PA TEST ON" , "  " , RAP_PROMPT,RAP_PROMPT
            },
            {
                  new Integer(ASCII_PA_TEST_OFF_KEY) , "RC SET PA TEST OFF" , null  , RAP_PROMPT ,RAP_PROMPT
            },

            {
            	new Integer(ASCII_GET_PA_TEST_KEY) , "GET PA TEST" , "PA TEST = [%s]" , RSS_PROMPT , RSS_PROMPT
            },

            // front panel, channel and fan commands
            {
                  new Integer(ASCII_SQ_OFFCSQPL) , "FP SQ [%s]" , " SQ = [%s]" , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_SET_CHANNEL) , "FP CHN [%s]" , null , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_INTCOM_ON) , "FP INTCOM ON" , " INTCOM = [%s]" , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_INTCOM_OFF) , "FP INTCOM OFF" , " INTCOM = [%s]" , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_SPKR_VOL_UP) , "FP SPKRVOL [%s]" , " SPKRVOL = [%s]" , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_SPKR_VOL_DN) , "FP SPKRVOL [%s]" , " SPKRVOL = [%s]" , RAP_PROMPT , RAP_PROMPT
            },
            {
                  new Integer(ASCII_GET_MAX_CHANNELS) , "GET CHN MAX" , " CHN MAX = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_FAN_ON_KEY) , "SET SC_FAN ON" , " [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
                  new Integer(ASCII_FAN_AUTO_KEY) , "SET SC_FAN AUTO" , " [%s]" , RSS_PROMPT , RSS_PROMPT
            },

            // oracle ascii cmds
            {
                  new Integer(ASCII_GET_OC_NUM) , "GET OC NUM" , "OC NUM = [%s]"  , RSS_PROMPT ,RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_VER_OLD) , "GET OC [%s] SW VER", " OC [%s] SW VER = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_PART_OLD), "GET OC [%s] SW PART", "OC [%s] SW PART = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_NEW) , "GET OC [%s] SW VER OC", "OC [%s] SW VER OC = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_PART_NEW), "GET OC [%s] SW PART OC" , "OC [%s] SW PART OC = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_VER_B1), "GET OC [%s] SW VER B1" , "OC [%s] SW VER B1 = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_VER_B2) , "GET OC [%s] SW VER B2" , "OC [%s] SW VER B2 = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_PART_B1), "GET OC [%s] SW PART B1", "OC [%s] SW PART B1 = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_SW_PART_B2), "GET OC [%s] SW PART B2", "OC [%s] SW PART B2 = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_WL_VER_NEW), "GET OC [%s] WL [%s] SW VER WL", "OC [%s] WL [%s] SW VER = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_WL_VER_OLD), "GET OC [%s] WL [%s] SW VER", "OC [%s] WL [%s] SW VER = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_WL_PART_WB), "GET OC [%s] WL [%s] SW PART WB", "OC [%s] WL [%s] SW PART = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_WL_VER_WB), "GET OC [%s] WL [%s] SW VER WB", "OC [%s] WL [%s] SW VER = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_WL_PART_NEW), "GET OC [%s] WL [%s] SW PART WL", "OC [%s] WL [%s] SW PART = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            {
            	new Integer(ASCII_GET_OC_WL_PART_OLD), "GET OC [%s] WL [%s] SW PART", "OC [%s] WL [%s] SW PART = [%s]" , RSS_PROMPT , RSS_PROMPT
            },
            
            // Motorcade
            {
                  new Integer(ASCII_GET_CM_MODE) , "GET CM_MODE", "CM_MODE = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_CM_NUM) , "GET CM_NUM", "CM_NUM = [%s]", RSS_PROMPT, RSS_PROMPT
            },
            {
                  new Integer(ASCII_GET_LD) , "GET LD", null, LS_PROMPT, LS_PROMPT
            },
            {
                  new Integer(ASCII_LCM_ON) , "LCM ON", "LCM ON", LS_PROMPT, LS_PROMPT
            },
            {
                  new Integer(ASCII_LCM_OFF) , "LCM OFF", "LCM OFF", LS_PROMPT, LS_PROMPT
            },
            {
                  new Integer(ASCII_FVP_ON) , "FVP [%s] ON", null, LS_PROMPT, LS_PROMPT
            },
            {
                  new Integer(ASCII_FVP_OFF) , "FVP [%s] OFF", null, LS_PROMPT, LS_PROMPT
            },
            {
                  new Integer(ASCII_VDP_ON) , "VDP [%s] ON", null, LS_PROMPT, LS_PROMPT
            },
            {
                  new Integer(ASCII_VDP_OFF) , "VDP [%s] OFF", null, LS_PROMPT, LS_PROMPT
            },
            
            // Motorcade / Debug Session
            {
                  new Integer(START_LIST_ALERTS_SESSION_KEY) , "LIST_ALL_ALERTS", null, DEBUG_PROMPT , DEBUG_PROMPT
            },


            {
                  new Integer(ASCII_EMPTY_COMMAND) , "" , null  , RSS_PROMPT , RSS_PROMPT
            },

        };

	/**
	 * Table of sessions.
	 * Each row contains:
	 * 1. prompt of the session
	 * 2. command that starts the session
	 * 3. command that quits the session
	 */
	static final Object[][] SESSION_TABLE =
		{
			// CSS
			{
				CSS_PROMPT, CSS_START_CSS_MODE_CMD, CSS_EXIT_CSS_MODE_CMD
			},
			// main prompt
			{
				MAIN_PROMPT, CSS_EXIT_CSS_MODE_CMD, null
			},
			// RSS
			{
				RSS_PROMPT, CSS_START_RSS_MODE_CMD, CSS_EXIT_RSS_MODE_CMD
			},
			// RAP
			{
				RAP_PROMPT, CSS_START_RAP_SESSION, CSS_EXIT_RAP_SESSION
			},
			{
				LS_PROMPT, RSS_START_LS_SESSION, RSS_STOP_LS_SESSION
			},
			//DEBUG
			{
				DEBUG_PROMPT, CSS_START_DEBUG_MODE_CMD, CSS_EXIT_DEBUG_MODE_CMD
			}
		};

}
