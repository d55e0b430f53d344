package rss.comm.io;

import rss.comm.protocol.ascii.AsciiCmdsRulesTable;

/**
 * This interface includes constants of read/write commands.
 * 
 * <BR><B>Notes:</B><BR>
 * <ul>
 *  <li> If the test-bed will required support of addional read/write commands, 
 *        it should be updated here.   <BR> 
 *  <li>If the test-bed command will be deleted and/or changed, it should be updated here<BR>     
 * 
 * </ul>
*/

public interface AsciiReadWriteCmdsRulesTable extends AsciiCmdsRulesTable
{
   //Commands keys.
   
    public static final int
        NUM_OF_TRIES = 3,
        OPEN_PORT_KEY   = 1, 
        CLOSE_PORT_KEY  = 2,
        HW_VER_KEY      = 3,
        CP_READ_KEY     = 4,    
        WC_READ_KEY     = 5,    
        GET_CP_VER_KEY  = 6,
        GET_CP_SIZE_KEY  = 7,
        GET_MCS_SIZE_KEY  = 8,
        GET_WC_SIZE_KEY   = 9,
        GET_FW_VER_SC_KEY   = 10,
        GET_FW_VER_BOOT1_KEY   = 11,
        GET_FW_VER_BOOT2_KEY   = 12,
        GET_FW_VER_WL_KEY   = 13,
        GET_BPN_KEY   =   14,
        GET_ADDR_IP_KEY =    15,
        GET_ADDR_PHYS_KEY =   16,
        GET_CP_ISV_KEY =   17,
        SET_NEW_CP_SIZE = 18,
        SET_NEW_WC_SIZE = 19,
        CP_WRITE_KEY    = 20,
        WC_WRITE_KEY    = 21,
        MOVE_CP_XL_KEY  = 22,
        MOVE_WC_XL_KEY  = 23,
        MOVE_CP_KEY     = 24,
        MOVE_WC_KEY     = 25,
        STOP_CP_KEY     = 26,
        STOP_WC_KEY     = 27,
        SITE_RESET_KEY  = 28,
        STN_RESET_KEY   = 29,
        EXIT_KEY   = 31,
        STN_SN_KEY   = 30,
        MCS_READ_KEY = 32,
        GET_FW_VER_EX_KEY = 33,
        CLEAR_MCS_KEY = 34,
        GET_TIME_KEY = 35,
        MODEM_DIAL_KEY = 36,
        MODEM_HANGUP_KEY = 37,
        MODEM_INIT_KEY = 38,
        MODEM_CNTRL_KEY = 39,
        CORE_CMD_KEY = 40
        ;

   /**
    * Hold the commands rules table.
    * Row layout: command key, parameter titles, parameter types, protocol key.
    */ 
    public static final Object[][] READ_WRITE_CMDS_RULES_TABLE={
          {new Integer(CLOSE_PORT_KEY),  new String[]{"closeport"}, new String[]{"String"}, new Integer(21001)},
          {new Integer(OPEN_PORT_KEY),   new String[]{"openport"},  new String[]{"String"}, new Integer(21000)},
          {new Integer(HW_VER_KEY),      new String[]{"hardwareVersion"},     new String[]{"String"}, new Integer(21162)},
          {new Integer(GET_CP_VER_KEY),  new String[]{"CPVersion"}, new String[]{"String"}, new Integer(21157)},
          {new Integer(GET_CP_SIZE_KEY),  new String[]{"CPSize"}, new String[]{"String"}, new Integer(21502)},
          {new Integer(GET_MCS_SIZE_KEY),  new String[]{"MCSSize"}, new String[]{"String"}, new Integer(21503)},
          {new Integer(GET_WC_SIZE_KEY),  new String[]{"WCSize"}, new String[]{"String"}, new Integer(21504)},
          {new Integer(GET_FW_VER_SC_KEY),  new String[]{"FWVerSc"}, new String[]{"String"}, new Integer(21154)},
          {new Integer(GET_FW_VER_BOOT1_KEY),  new String[]{"FWVerBoot1", "Boot1Date", "Boot1Time"},
                                            new String[]{"String", "String", "String"}, new Integer(21505)},
          {new Integer(GET_FW_VER_BOOT2_KEY),  new String[]{"FWVerBoot2", "Boot2Date", "Boot2Time"},
                                            new String[]{"String", "String", "String"}, new Integer(21506)},
          {new Integer(GET_FW_VER_WL_KEY),  new String[]{"FWVerWl"}, new String[]{"String"}, new Integer(21156)},
          {new Integer(GET_BPN_KEY),  new String[]{"Bpn"}, new String[]{"String"}, new Integer(21507)},
          {new Integer(GET_ADDR_IP_KEY),  new String[]{"AddrIp"}, new String[]{"String"}, new Integer(21508)},
          {new Integer(GET_ADDR_PHYS_KEY),  new String[]{"AddrPhys"}, new String[]{"String"}, new Integer(21509)},
          {new Integer(WC_READ_KEY),    new String[]{"startAddress","endAddress"},    new String[]{"String", "String"}, new Integer(21501)},
          {new Integer(CP_READ_KEY),    new String[]{"startAddress","endAddress"},    new String[]{"String", "String"}, new Integer(21500)},
          {new Integer(GET_CP_ISV_KEY),  new String[]{"date", "time"}, new String[]{"String", "String"}, new Integer(21510)},
          {new Integer(SET_NEW_CP_SIZE),  new String[]{"cpSize"}, new String[]{"String"}, new Integer(21511)},
          {new Integer(SET_NEW_WC_SIZE),  new String[]{"wcSize"}, new String[]{"String"}, new Integer(21512)},
          {new Integer(CP_WRITE_KEY),   new String[]{"SRecord"},      new String[]{"String"}, new Integer(21513)},
          {new Integer(WC_WRITE_KEY),   new String[]{"SRecord"},      new String[]{"String"}, new Integer(21514)},
          {new Integer(MOVE_CP_XL_KEY), new String[]{"Date","Time"},  new String[]{"String", "String"}, new Integer(21516)},
          {new Integer(MOVE_CP_KEY),    null,                             null,                    new Integer(21515)},
          {new Integer(MOVE_WC_XL_KEY), new String[]{"Date","Time"},  new String[]{"String", "String"}, new Integer(21521)},    
          {new Integer(MOVE_WC_KEY),    null,                             null, new Integer(21517)},
          {new Integer(STOP_CP_KEY),    null,                             null, new Integer(21519)},
          {new Integer(STOP_WC_KEY),    null,                             null, new Integer(21520)},
          {new Integer(SITE_RESET_KEY),     null,                         null, new Integer(21518)},
          {new Integer(STN_RESET_KEY),      null,                             null, new Integer(21352)},
          {new Integer(EXIT_KEY),           null,                             null, new Integer(21007)},
          {new Integer(STN_SN_KEY),  new String[]{"SerialNo"}, new String[]{"String"}, new Integer(21152)},
          {new Integer(MCS_READ_KEY), new String[]{"startAddress","endAddress"},    new String[]{"String", "String"}, new Integer(21522)},
          {new Integer(GET_FW_VER_EX_KEY),  new String[]{"FWVerEx"}, new String[]{"String"}, new Integer(21155)},
          {new Integer(CLEAR_MCS_KEY),  null,   null, new Integer(21523)},
          {new Integer(GET_TIME_KEY),  new String[]{"dateAndTime"}, new String[]{"String"}, new Integer(21300)},
          {new Integer(21005),  null, null, new Integer(21005)},
          {new Integer(MODEM_DIAL_KEY),      null,                             null,  new Integer(21011)},
          {new Integer(MODEM_HANGUP_KEY),      null,                             null,  new Integer(21012)},
          {new Integer(MODEM_INIT_KEY),      null,                             null,  new Integer(21013)},
          {new Integer(MODEM_CNTRL_KEY),    null,             null,  new Integer(21014)},
          {new Integer(CORE_CMD_KEY),    null,             null,  new Integer(21015)},
 
    };

}
