package rss.comm.protocol.ascii;

import rss.audit.Audit;
import rss.service.NotFoundException;
import rss.util.RssConstants;

/**
 * This class provide the table configretion for parsing <br>
 * RssCoreCmds / blasttool commands with ascii protocol. <br>
 * This class is designed for ascii commands parsing.
*/
public class AsciiCmdParsingRules implements RssConstants
{
   /** Column index of the key value.*/
    static final int KEY_INDEX = 0;
   /** Hold the command title value.*/
    static final int CMD_INDEX = 1;
   /** Hold a reply by the return propt key.*/
    static final int REPLY_INDEX = 2;
   /** Hold a entering propt key and before a command.*/
    static final int PROMPT_PRE_MODE_INDEX = 3;
   /** Hold a exit propt key, after a command.*/
    static final int PROMPT_MODE_INDEX = 4;

   /**
    * Hold the commands rules table.
    */ 
    private Object m_asciiCmdsRulesTable[][];

    
   /**
    * Constructor.
    */ 
    public AsciiCmdParsingRules(Object g_asciiCmdsRulesTable[][])
    {
        Audit.audit( AUDIT_ENTER_METHOD, this.toString(), 
            "Enter AsciiCmdParsingRules: arguments: g_asciiCmdsRulesTable =" + g_asciiCmdsRulesTable);
        if(g_asciiCmdsRulesTable == null)
        {
            Audit.audit( AUDIT_FATAL_EXCEPTION, this.toString(), 
                "AsciiCmdParsingRules: g_asciiCmdsRulesTable =" + g_asciiCmdsRulesTable);
        }
        m_asciiCmdsRulesTable = g_asciiCmdsRulesTable;
        Audit.audit( AUDIT_EXIT_METHOD, this.toString(), "Exit AsciiCmdParsingRules ");
    }

   /**
    * Find the row index for the protocol key and return it.
    * @param g_protocolKey the protocol key to be search.
    * @return the row index of the protocol key, else throws NotFoundException exception.
    */ 
    public int getIndex(int g_protocolKey) throws NotFoundException
    {
        Integer currentKeyValueObj = null;
        
        Audit.audit( AUDIT_ENTER_METHOD, this.toString(), "Enter getIndex: arguments: g_protocolKey =" + g_protocolKey);
        
        for(int currentIndex=0 ; currentIndex<m_asciiCmdsRulesTable.length ; currentIndex++)
        {   
            //Fetch the key value from the current row.
            currentKeyValueObj = (Integer)m_asciiCmdsRulesTable[currentIndex][KEY_INDEX];            
            if(currentKeyValueObj == null)
            {
                Audit.audit( AUDIT_FATAL_EXCEPTION, this.toString(), "getIndex key value = null  in row:" +currentIndex);
            }            
            else if(currentKeyValueObj.intValue() == g_protocolKey)
            {
                Audit.audit( AUDIT_EXIT_METHOD, this.toString(), "Exit getIndex: return " + currentIndex);
                return currentIndex;
            } 
        }//for
        throw new NotFoundException("There is no index for g_protocolKey:" + g_protocolKey + "in getIndex method");
    }//getIndex 

   /**
    * Returns the command keyword for the selected index. 
    * @param g_index the command keyword index.
    * @return the command keyword for the according index, 
    * else Logs informatin that index is illegal. 
    */ 
    public String getCmd(int g_index)
    {
        String result = null;
        
        Audit.audit( AUDIT_ENTER_METHOD, this.toString(), "Enter getCmd: arguments: g_index =" + g_index);
        
        if(g_index >= 0 && g_index <m_asciiCmdsRulesTable.length)
            result = (String)m_asciiCmdsRulesTable[g_index][CMD_INDEX];
        else
           Audit.audit( AUDIT_FATAL_EXCEPTION, this.toString(), "getCmd: index out of range =" + g_index);
       
       Audit.audit( AUDIT_EXIT_METHOD, this.toString(), "Exit getCmd: return " + result);
       
       return result;        
    }//getCmd

   /**
    * Return the return prompt for the selected index. 
    * @param g_index the cmd prompt index.
    * @return the cmd prompt according the index. 
    * else Logs informatin that index is illegal. 
    */ 
    public String getReply(int g_index)
    {
        String result = null;
        
        Audit.audit( AUDIT_ENTER_METHOD, this.toString(), "Enter getReply: arguments: g_index =" + g_index);
        
        if(g_index >= 0 && g_index <m_asciiCmdsRulesTable.length)
            result = (String)m_asciiCmdsRulesTable[g_index][REPLY_INDEX];
        else
           Audit.audit( AUDIT_FATAL_EXCEPTION, this.toString(), "getReply: index out of range =" + g_index);
       
        Audit.audit( AUDIT_EXIT_METHOD, this.toString(), "Exit getReply: return " + result);
       
        return result;    
    }//getReply
    
   /**
    * Return the prompt key before command for the selected index. 
    * @param g_index the pre-command prompt key index.
    * @return the pre-command prompt key rule according the index. 
    * else Logs informatin that index is illegal. 
    */ 
    public String getPreCmdPromptMode(int g_index)
    {
        String result = null;
        
        Audit.audit( AUDIT_ENTER_METHOD, this.toString(), "Enter getPreCmdPromptMode: arguments: g_index =" + g_index);
        
        if(g_index >= 0 && g_index <m_asciiCmdsRulesTable.length)
            result = (String)m_asciiCmdsRulesTable[g_index][PROMPT_PRE_MODE_INDEX];
        else
           Audit.audit( AUDIT_FATAL_EXCEPTION, this.toString(), "getPreCmdPromptMode: index out of range =" + g_index);
       
        Audit.audit( AUDIT_EXIT_METHOD, this.toString(), "Exit getPreCmdPromptMode: return " + result);
       
        return result;    
    }
    
   /**
    * Return the prompt after command for the selected index. 
    * @param g_index the command prompt key index.
    * @return the command prompt key according the index. 
    * else Logs informatin that index is illegal. 
    */ 
    public String getCmdPromptMode(int g_index)
    {
       String result = null;
       
       Audit.audit( AUDIT_ENTER_METHOD, this.toString(), "Enter getCmdPromptMode: arguments: g_index =" + g_index);
       
       if(g_index >= 0 && g_index <m_asciiCmdsRulesTable.length)
           result = (String)m_asciiCmdsRulesTable[g_index][PROMPT_MODE_INDEX];
       else
          Audit.audit( AUDIT_FATAL_EXCEPTION, this.toString(), "getCmdPromptMode: index out of range =" + g_index);
      
       Audit.audit( AUDIT_EXIT_METHOD, this.toString(), "Exit getCmdPromptMode: return " + result);
      
       return result;    
    }//getCmdPromptMode

   /**
    * Return the number of keys in the table. 
    * @return number of keys in the table.
    */ 
    public int getTotalNumberOfKeys()
    {
        Audit.audit( AUDIT_ENTER_METHOD, this.toString(), "Enter getTotalNumberOfKeys:");
        Audit.audit( AUDIT_EXIT_METHOD, this.toString(), "Exit getTotalNumberOfKeys: return " + m_asciiCmdsRulesTable.length);
        return(m_asciiCmdsRulesTable.length);
    }//getTotalNumberOfKeys

}//AsciiCmdParsingRules
