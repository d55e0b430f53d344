/*
 * Holds shared constants for device services: paths of per-service error message text files,
 * session type names, integer keys that identify commands and responses, string keys for LSS
 * measurement values, and a few mode and status codes. Every field is a compile-time constant, so
 * code that implements or imports the interface reads them without an instance and with no setup
 * order. The integer keys are grouped into numeric blocks by feature: 2000 to 2210 for command
 * manager, SSC, exciter, test pattern and LSS traffic, 3001 to 3105 for session-specific commands,
 * and 4000 to 4200 for ISR alignment and metering.
 */
package rss.util;

/**
 * Every field here is implicitly public, static and final, whether or not it repeats those
 * modifiers. Because each is a constant expression, its value is copied into the classes that use
 * it when those classes compile, so changing a number or string means recompiling every user, or
 * it keeps the old value.
 */
public interface DeviceConstants
{

	//File to read error messages from
	String SSC_SERVICE_ERROR_MESSAGES_FILE = "rss/util/ssc_error_msg.txt";
	String ISC_SERVICE_ERROR_MESSAGES_FILE = "rss/util/isc_error_msg.txt";
	String LSS_SERVICE_ERROR_MESSAGES_FILE = "rss/util/lss_error_msg.txt";
	String CR_SERVICE_ERROR_MESSAGES_FILE = "rss/util/cr_error_msg.txt";
	String ISR_SERVICE_ERROR_MESSAGES_FILE = "rss/util/isr_error_msg.txt";
	String COMPARATOR_SERVICE_ERROR_MESSAGES_FILE = "rss/util/cm_error_msg.txt";
	String QUANTAR_SERVICE_ERROR_MESSAGES_FILE = "rss/util/quantar_error_msg.txt";
	/**
	 * Unlike the per-service names above, this path names one shared file, DeviceErrorMsg.txt, in
	 * the same rss/util directory.
	 */
	String COMMON_SERVICE_ERROR_MESSAGES_FILE = "rss/util/DeviceErrorMsg.txt";
	/**
	 * The two platform paths point outside rss/util; the Quantar one ends in the same file name,
	 * quantar_error_msg.txt, as QUANTAR_SERVICE_ERROR_MESSAGES_FILE, so the two differ only by
	 * directory and must not be swapped.
	 */
	String QUANTAR_PLATFORM_SERVICE_ERROR_MESSAGES_FILE = 
            "css/device/platform/quantar/util/quantar_error_msg.txt";
	String STR_PLATFORM_SERVICE_ERROR_MESSAGES_FILE = 
            "css/device/platform/str/util/str_error_msg.txt";
	/**
	 * Session type names are lowercase strings, and the real-time one joins its words with
	 * underscores, so exact string comparisons must use "real_time_status" and not a spaced form.
	 */
	String COMMAND_SESSION_TYPE = "command";
	String ALIGNMENT_SESSION_TYPE = "alignment";
	String MEASUREMENT_SESSION_TYPE = "measurement";
	String MISCELLANEOUS_SESSION_TYPE = "miscellaneous";
	String REAL_TIME_STATUS_SESSION_TYPE = "real_time_status";
	
	//Key-Value pair for ID-to-command mapping in Screen
	public int SCREEN_GET_AGENT_STATE_KEY = 4;
	
	//Command Manager
	public int COMMAND_ACKNOWLEDGE_KEY = 2000;
	/**
	 * The command manager keys run without gaps from COMMAND_ACKNOWLEDGE_KEY at 2000 to
	 * GET_COMPARATOR_STATE at 2019. Each start-session key has a stop key four higher, for example
	 * START_ALIGNMENT_SESSION_KEY 2002 and STOP_ALIGNMENT_SESSION_KEY 2006.
	 */
	public int START_REAL_TIME_STATUS_SESSION_KEY = 2001;
	public int START_ALIGNMENT_SESSION_KEY = 2002;
	public int START_MEASUREMENT_SESSION_KEY = 2003;
	public int START_MISCELLANEOUS_SESSION_KEY = 2004;
	public int STOP_REAL_TIME_STATUS_SESSION_KEY = 2005;
	public int STOP_ALIGNMENT_SESSION_KEY = 2006;
	public int STOP_MEASUREMENT_SESSION_KEY = 2007;
	public int STOP_MISCELLANEOUS_SESSION_KEY = 2008;
	public int SET_NORMAL_MODE_KEY = 2009;
	public int SET_SERVICE_MODE_KEY = 2010;
	public int GET_DEVICE_MODE_KEY = 2011;
	public int GET_PROTOCOL_VERSION_KEY = 2012;
	public int GET_SESSION_VERSION_KEY = 2013;
	public int RESTART_KEY = 2014;
	public int DESTROY_KEY = 2015;
	/**
	 * These three keys drop the _KEY suffix used by the rest of the block but share its numbering,
	 * so a search by suffix misses them.
	 */
	public int SET_CHANNEL_NUMBER = 2016;
	public int SET_COMPARATOR_ENABLE = 2017;
	public int SET_COMPARATOR_DISABLE = 2018;
	public int GET_COMPARATOR_STATE = 2019;
	/**
	 * LAST_COMMAND_MANAGER_KEY sits at 2049 rather than right after 2019, leaving 2020 to 2048
	 * unassigned; a new command manager key placed in that gap stays below it and clear of the SSC
	 * block that starts at 2100.
	 */
	public int LAST_COMMAND_MANAGER_KEY = 2049;
	
	//Real Time Session Key
	public static final int START_RTS_DISPLAY_KEY = 3001;
	/**
	 * Real-time session keys occupy 3001 to 3008. The alignment and measurement blocks start at
	 * 3050 and 3100, so each session kind has its own range of about fifty values.
	 */
	public static final int LOCAL_CONTROL_KEY = 3002;
	public static final int GET_LINK_DELAY_KEY = 3003;
	public static final int SET_VOTE_DISABLE_KEY = 3004;
	public static final int CLEAR_VOTE_DISABLE_KEY = 3005;
	public static final int SET_FORCE_VOTE_KEY = 3006;
	public static final int CLEAR_FORCE_VOTE_KEY = 3007;
	public static final int STOP_COMPARATOR_RTS_SESSION = 3008;
	
	//Alignment Session Key
	public static final int GET_BATTERY_STATE = 3050;
	/**
	 * Alignment session keys run from 3050 to 3055 with no gaps.
	 */
	public static final int START_BATTERY = 3051;
	public static final int STOP_BATTERY = 3052;
	public static final int START_ALIGNMENT = 3053;
	public static final int STOP_COMPARATOR_ALIGNMENT = 3054;
	public static final int ALIGNMENT_RESPONSE = 3055;

    //Measurement Session
    public static final int SET_FAN_ON_KEY = 3100;
    /**
     * Measurement session keys run from 3100 to 3105, and the V52 test pattern start, stop and
     * response take the last three.
     */
    public static final int SET_FAN_AUTO_KEY = 3101;
    public static final int STOP_COMPARATOR_MEASUREMENT = 3102;
    public static final int START_V52_TEST_PATTERN = 3103;
    public static final int STOP_V52_TEST_PATTERN = 3104;
    public static final int V52_TEST_PATTERN_RESPONSE = 3105;

	//Synthesizer Test Key-Value pair for command Manager Map
	//SSC Commands

	public static final int GET_DEVICE_MODE                 =2100;
	/**
	 * The SSC block starts at GET_DEVICE_MODE = 2100, a different value from GET_DEVICE_MODE_KEY =
	 * 2011 in the command manager block. The two names are not interchangeable even though both
	 * mention device mode.
	 */
	public static final int GET_LTO						    =2101;
	public static final int SET_CAL_INJECTION_POINT			=2102;
	public static final int SET_LTO							=2103;
	public static final int SET_LTO_NEW						=2104;
	public static final int INITIATE_TEST_PATTERN		    =2105;
	public static final int STOP_TEST_PATTERN				=2106;
	public static final int SET_DEVICE_IN_NORMAL_MODE       =2107;
	public static final int SET_DEVICE_IN_SERVICE_MODE      =2108;
    public static final int STOP_ALIGNMENT                  =2109;
    public static final int CAL_INJECTION_POINT_RESPONSE    =2110;
    public static final int START_PA_ALIGNMENT              =2111;
    public static final int PA_ALIGNMENT_RESPONSE           =2112;
    public static final int PA_ALIGNMENT_ERROR_RESPONSE     =2113;

	// Response from the Exciter
	public static final int TRANSMITTER_ENABLE				=2150;
	/**
	 * Exciter response keys run from 2150 to 2180 with no gaps, after the SSC block that ends at
	 * 2113.
	 */
	public static final int TRANSMITTER_DISABLE				=2151;
	public static final int RECEIVER_ENABLE					=2152;
	public static final int RECEIVER_DISABLE				=2153;
	public static final int START_RTD                       =2154;
	public static final int STOP_REAL_TIME_SESSION          =2155;
	public static final int EXCITER_STATUS_RESPONSE			=2156;
	public static final int RECEIVER_STATUS_RESPONSE		=2157;
	public static final int TXSYNTHESIZER_STATUS_RESPONSE  	=2158;
	public static final int RXSYNTHESIZER_STATUS_RESPONSE  	=2159;
	public static final int POWERAMPLIFIER_STATUS_RESPONSE  =2160;
	public static final int CONTROL_STATUS_RESPONSE			=2161;
	public static final int POWERSUPPLY_STATUS_RESPONSE	    =2162;
	public static final int V24LINK_STATUS_RESPONSE			=2163;
	public static final int EXTERNALREF_STATUS_RESPONSE		=2164;
	public static final int OPERATIONALMODE_STATUS_RESPONSE =2165;
	public static final int STATIONUSAGE_STATUS_RESPONSE    =2166;
	public static final int ACCESSCODE_STATUS_RESPONSE      =2167;
	public static final int TRANSMITTER_RESPONSE            =2168;
	public static final int RECEIVER_RESPONSE               =2169;
	public static final int TRANSMITTER_ACTIVITY_RESPONSE   =2170;
	public static final int RECEIVER_ACTIVITY_RESPONSE      =2171;
	public static final int FAULT_MESSAGE_RESPONSE          =2172;
	public static final int INITIAL_RESPONSE                =2173;
	public static final int EPOCH_TIME_RESPONSE             =2174;
	public static final int TRANSMITTER_TEST                =2175;
	public static final int TRANSMITTER_TEST_RESPONSE       =2176;
         public static final int TRANSMITTER_TEST_ERROR_RESPONSE	=2177;
	public static final int START_TRANSMISSION_ERROR_RESPONSE=2178;
	public static final int TX_NETWORK_ACCESS_CODE = 2179;
	public static final int REPEATER_STATUS = 2180;
	
	/**
	 * Test pattern and measurement keys take 2200 to 2207, and the LSS keys below continue the
	 * same run from 2208 to 2210.
	 */
	public static final int GET_TEST_PATTERN                =2200;
	public static final int START_ASTRO_TEST_PATTERN	    =2201;
    public static final int STOP_ASTRO_TEST_PATTERN	        =2202;
    public static final int START_BER_MEASUREMENT	        =2203;
    public static final int STOP_BER_MEASUREMENT	        =2204;
    public static final int START_RSSI_MEASUREMENT	        =2205;
    public static final int STOP_RSSI_MEASUREMENT	        =2206;
    public static final int STOP_MEASUREMENT_SESSION	    =2207;
	
	//Key-Value pair for ID-to-command mapping in LSS
	public static final int LSS_START_BER                    	= 2208;
	public static final int BER_REAL_TIME						= 2209;
	public static final int RSSI_REAL_TIME						= 2210;
	
	//Key-Value pair of the value parameters in LSS
	public static final String LSS_BER_VALUE = "berValue";
	/**
	 * The first three strings are camelCase value names, while the injection point strings are
	 * display text with spaces, so the two groups are not formatted alike.
	 */
	public static final String LSS_RSSI_VALUE = "rssiValue";
	public static final String LSS_RFERROR_VALUE = "rfErrorValue";
	public static final String LSS_NO_INJECTION_POINT				= "Choose Injection Point"; 
	public static final String LSS_STATION_INPUT                    = "Station Input";       
	public static final String LSS_RFDS_INPUT                       = "RFDS Input";         
	public static final String LSS_ANTENNA_INPUT                    = "Antenna Input";
	
	//Commands for driver
	public static final int START_TX_METERING_KEY						= 2150; 
	/**
	 * START_TX_METERING_KEY and STOP_TX_METERING_KEY reuse 2150 and 2151, the values of
	 * TRANSMITTER_ENABLE and TRANSMITTER_DISABLE. A switch cannot list both names of a pair as
	 * case labels, and an int-keyed map holds one entry for each shared value.
	 */
	public static final int STOP_TX_METERING_KEY						= 2151; 
	
	//Device mode
	public static final int NORMAL_MODE					= 2;
	/**
	 * Device mode values 2 and 5 lie outside every key range and differ from SET_NORMAL_MODE_KEY
	 * 2009 and SET_SERVICE_MODE_KEY 2010, so a mode value and a mode-setting key cannot be
	 * mistaken for each other by number.
	 */
	public static final int SERVICE_MODE				= 5;
	
	//Values for ISR Signal Levels
	public static final int ISR_GET_BATTERY_EQ			   = 4000; 
	public static final int ISR_SET_BATTERY_EQ_ON		   = 4001; 
	public static final int ISR_SET_BATTERY_EQ_OFF		   = 4002; 
	public static final int ISR_GET_RX_FREQ                = 4003; 
	public static final int ISR_AL_RSSI_CALIBRATE          = 4004;
	public static final int ISR_AL_STNPWR_RESET            = 4005;
	public static final int ISR_AL_STNPWR_WR               = 4006;
	public static final int ISR_AL_STNPWR_SAVE             = 4007;
	/**
	 * The save response and error codes take 4038 and 4039. They are declared here beside
	 * ISR_AL_STNPWR_SAVE, but by value they follow ISR_SAVE_UHSO_VALUE at 4037. Declaration order
	 * is not value order, so check the whole block before picking a new number; 4042 to 4050 are
	 * the free values before the exciter metering block.
	 */
	public static final int ISR_AL_STNPWR_SAVE_RESPONSE =4038;
	public static final int ISR_AL_STNPWR_SAVE_ERROR               =4039;
	public static final int ISR_GET_AL_TXDEV_RD			   = 4008; 
	public static final int ISR_AL_TXDEV_F1                = 4009;
	public static final int ISR_AL_TXDEV_F2                = 4010;
	public static final int ISR_AL_TXDEV_F3                = 4011;
	public static final int ISR_AL_TXDEV_F4                = 4012;
	public static final int ISR_AL_TXDEV_WR                = 4013;
	public static final int ISR_AL_TXDEV_SAVE              = 4014;
	public static final int ISR_SET_TEST_TONE_OFF          = 4015; 
	public static final int ISR_SET_EEP_TXDEV_MINUS_1      = 4016;
	public static final int ISR_ALIGN_REF_MOD_1            = 4017;
	public static final int ISR_ALIGN_REF_MOD_2            = 4018;
	public static final int ISR_GET_REF_MOD_LEVEL          = 4019;
	public static final int ISR_INC_REF_MOD_LEVEL          = 4020;
	public static final int ISR_DEC_REF_MOD_LEVEL          = 4021;
	public static final int ISR_SAVE_REF_MOD        	   = 4022;
	/**
	 * KEYUP, DEKEY and GET_DEVICE_KEYUP_STATUS carry no ISR_ prefix but are numbered inside the
	 * ISR range, at 4023 to 4025.
	 */
	public static final int KEYUP					       = 4023;
	public static final int DEKEY					       = 4024;		
	public static final int GET_DEVICE_KEYUP_STATUS        = 4025;	
	public static final int ISR_GET_PEND_VALUE             = 4026; 
	public static final int ISR_GET_UHSO_VALUE             = 4027; 
	public static final int ISR_GET_REF_STATUS             = 4028;
	public static final int ISR_UHSO_WARM                  = 4029;
	public static final int ISR_INC_REF_UHSO               = 4030;
	public static final int ISR_DEC_REF_UHSO               = 4031;
	public static final int ISR_INC_REF_PEND               = 4032;
	public static final int ISR_DEC_REF_PEND               = 4033;
	public static final int ISR_5MHZ_AUTO_NET              = 4034; 
	public static final int ISR_10MHZ_AUTO_NET             = 4035; 	
	public static final int ISR_SAVE_PEND_VALUE            = 4036;
	public static final int ISR_SAVE_UHSO_VALUE            = 4037;
	/**
	 * ISR_AUTO_NET_ABORT at 4040 and ISR_GET_REF_STATUS_ERROR at 4041 close the ISR range, which
	 * then covers 4000 to 4041 with every value used.
	 */
	public static final int ISR_AUTO_NET_ABORT             = 4040;
	public static final int ISR_GET_REF_STATUS_ERROR             = 4041;
	//Values for KeyUp and DeKey Status
	public static final int KEYED_UP_STATUS			       = 1; 	
	/**
	 * KEYED_UP_STATUS 1 and DEKEYED_STATUS 0 are status values rather than message keys, and
	 * unlike KEYUP 4023 and DEKEY 4024 they lie outside every key range.
	 */
	public static final int DEKEYED_STATUS			       = 0; 		
    /**
     * The ISR alignment keyup error response is numbered 4200, above the last metering key at
     * 4130, so it falls outside the 4000 to 4041 ISR range that its name suggests.
     */
    public static final int ISR_ALIGNMENT_KEYUP_ERROR_RESPONSE		= 4200;

	//values for Exciter Metering Tests
	public static final int START_EXCITER_METERING_KEY		  = 4051;
	/**
	 * Exciter metering keys run from 4051 to 4074. STATION_KEY_UP_KEY 4072 and STATION_DEKEY_KEY
	 * 4073 are distinct values from KEYUP 4023 and DEKEY 4024.
	 */
	public static final int STOP_EXCITER_METERING_KEY		  = 4052;
	public static final int TX_REFLECTED_VOLTAGE_RESPONSE	  = 4053;
	public static final int TX_FORWARD_VOLTAGE_RESPONSE		  = 4054;
	public static final int POWER_CONTROL_VOLTAGE_RESPONSE	  = 4055;
	public static final int VCO_STEERING_LINE_VOLTAGE_RESPONSE= 4056;
	public static final int EXCITER_VOLTAGE_RESPONSE		  = 4057;
	public static final int REFERENCE_LEVEL_RESPONSE		  = 4058;
	public static final int INTERNAL_POWER_RESPONSE		      = 4059;
	public static final int EXTERNAL_POWER_RESPONSE		      = 4060;
	public static final int FINAL_PA_SIDEA_CURRENT_RESPONSE   = 4061;
	public static final int FINAL_PA_SIDEB_CURRENT_RESPONSE   = 4062;
	public static final int INTERMEDIATE_PA_CURRENT_RESPONSE  = 4063;
	public static final int DRIVER_PA_CURRENT_RESPONSE        = 4064;
	public static final int OMNI_CURRENT_VOLTAGE_RESPONSE     = 4065;
	public static final int THERMISTOR_VOLTAGE_RESPONSE       = 4066;
	public static final int INTERMEDIATE_PA_FORWARD_VOLTAGE_RESPONSE = 4067;
	public static final int DRIVER_PA_FORWARD_VOLTAGE_RESPONSE=4068;
	public static final int FINAL_PA_FORWARD_VOLTAGE_RESPONSE = 4069;
	public static final int PA_28_VOLTAGE_RESPONSE            = 4070;
	public static final int PA_142_VOLTAGE_RESPONSE           = 4071;
	public static final int STATION_KEY_UP_KEY                = 4072;
	public static final int STATION_DEKEY_KEY                 = 4073;
	public static final int STOP_METERING_SESSION             = 4074;
	// Values for Power Amplifier side A & B
	public static final int SET_PA_ON_KEY                     = 4076;
	/**
	 * SET_PA_ON_KEY and SET_PA_OFF_KEY take 4076 and 4077, after STOP_METERING_SESSION at 4074,
	 * leaving 4075 unassigned.
	 */
	public static final int SET_PA_OFF_KEY                    = 4077;
	   
	//Values for Receiver Metering Tests
	public static final int START_RECEIVER_METERING_KEY  	   = 4090;
	/**
	 * Receiver metering keys run from 4090 to 4101 with no gaps, leaving 4078 to 4089 free after
	 * the power amplifier keys.
	 */
	public static final int STOP_RECEIVER_METERING_KEY 	   = 4091;
	public static final int MAIN_POWER_SUPPLY_VOLTAGE_RESPONSE = 4092;
	public static final int REGULATED_10V_SUPPLY_RESPONSE      = 4093;  
	public static final int ANALOG_5V_SUPPLY_RESPONSE          = 4094;
	public static final int STEERING_LINE_LEVEL_OSC1_RESPONSE  = 4095;
	public static final int STEERING_LINE_LEVEL_OSC2_RESPONSE  = 4096;
	public static final int RECEIVER_REFERENCE_LEVEL_RESPONSE  = 4097;
	public static final int OSCILLATOR_LOCK_INDICATOR_RESPONSE = 4098;
	public static final int INJECTION_LEVEL_RESPONSE           = 4099;
	public static final int PREAMP_BIAS_RESPONSE               = 4100;
	public static final int AD_SELF_CHECK_RESPONSE             = 4101;
	
	//Values for Power Supply Metering
	public static final int START_POWER_SUPPLY_METERING_KEY = 4111;
	/**
	 * Power supply metering keys run from 4111 to 4118, with 4102 to 4110 unassigned before them.
	 */
	public static final int STOP_POWER_SUPPLY_METERING_KEY = 4112;
	public static final int POWER_28SUPPLY_RESPONSE        = 4113;
	public static final int POWER_14SUPPLY_RESPONSE        = 4114;
	public static final int POWER_5SUPPLY_RESPONSE         = 4115;
	public static final int BATTERY_CHARGER_VOLTAGE_RESPONSE =4116;
	public static final int BATTERY_TEMPERATURE_RESPONSE   = 4117;
	public static final int HEATSINK_TEMPERATURE_RESPONSE  = 4118;
	   
	//Values for HSO USHO Metering
	public static final int START_HSO_USHO_METERING_KEY = 4121;
	/**
	 * HSO/USHO metering keys run from 4121 to 4130, the highest value in any metering block. Only
	 * ISR_ALIGNMENT_KEYUP_ERROR_RESPONSE at 4200 lies above it, so 4131 to 4199 are free.
	 */
	public static final int STOP_HSO_USHO_METERING_KEY = 4122;
	public static final int SUPPLY_142V_IN_RESPONSE    = 4123;
	public static final int REGULATOR_10V_RESPONSE     = 4124;
	public static final int SUPPLY_5V_IN_RESPONSE      = 4125;
	public static final int OSC_REFERENCE_RESPONSE     = 4126;
	public static final int OSC_STEERING_LINE_RESPONSE = 4127;
	public static final int OSC_FREQUENCY_RESPONSE     = 4128;
	public static final int VTEMP_RT200_RESPONSE       = 4129;
	public static final int REFERENCE_5MHZ_RESPONSE    = 4130;
		 	   	 	
}
