/*
 * Connects a Swing screen to a rules table: each row names a component by a dotted path of public
 * fields under the screen object, and clicks on that component send the row's command. At
 * construction, registerAllComponents resolves each row's component by reflection, calls its
 * addActionListener with this listener and records the component-to-row mapping in m_hashTable.
 * actionPerformed later looks the clicked source up in that table and runs
 * processRequestForTableRow on an RssSwingWorker. That method walks a run of consecutive rows
 * naming the same component, optionally gating each on a reflective condition method, calling a
 * reflective GUI method for arguments and handing them to CmdHandler.processRequest. startProcess,
 * exitProcess and the closing listeners run the table's initialisation and exit rows the same way.
 */
package rss.service;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.log4j.Logger;

import rss.controller.RssSwingWorker;
import rss.gui.shell.RssMain;
import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class GuiListener 
	implements ActionListener, RssConstants,RssErrorCodes
{
    /**
     * Root object from which every dotted component and method path is resolved through public
     * fields.
     */
    private Object          m_screen;
    
    /**
     * Expected to be a Window or a JInternalFrame; only used to attach the closing listener that
     * runs the exit row.
     */
    private Object          m_windowFrame;
    
    /**
     * Receives one processRequest call for each row whose command is sent.
     */
    private CmdHandler      m_cmdHdlr;
    
    private GuiListenerRules m_rules;

    private GuiWindowAdapter m_exitWindowListener;
    
    /**
     * Maps each registered component instance to the row where its run of rows starts; created
     * lazily, so it stays null until at least one component registers.
     */
    private Hashtable   m_hashTable;
    
    private static Logger m_logger = Logger.getLogger(GuiListener.class);

    

/**
 * Null arguments are only logged; the fields are still assigned and registration still runs.
 */
public GuiListener(Object         a_screen,
                   Object         a_windowFrame,
                   CmdHandler     a_cmdHdlr,
                   GuiListenerRules a_rules) {
     if (
	  (a_screen == null) ||
	  (a_cmdHdlr == null) ||
	  (a_rules == null) ||
	  (a_windowFrame == null)
	 )
      m_logger.error(" GuiListener: passing null in constructor "+
	   "g_screen ="+a_screen+
	   "g_windowFrame ="+a_windowFrame+
	   " g_cmdHdlr ="+a_cmdHdlr+
	   " g_rules = "+ a_rules);

        m_screen    = a_screen;
        m_cmdHdlr   = a_cmdHdlr;
        m_rules     = a_rules;
        m_windowFrame = a_windowFrame;
        // Registration happens here, so the screen's components must already be non-null public
        // fields when this listener is built; a component that is null at this point is skipped
        // and never reports clicks.
        registerAllComponents();
}

/**
* registerAllComponents
*/
public void registerAllComponents(){
    Class      fieldClass = null;
    Object     fieldInterface = null;
    Object     fieldInstance  = null;
    Class      argList[ ] = { ActionListener.class };
    Object     argObject[] = { this };
    String     currentFullName = "";
    String     fullName = "";

    // The closing listener is attached before the loop, so it is in place even if no component row
    // registers.
    if(m_rules == null)
      return;
	  /************* register for closing exit window event **************/
    registerForWindowClosingEvent();

    // Starts at the first component row of the table; a negative start index such as -1 fails the
    // nRow>=0 test and registers nothing.
    for(int nRow=m_rules.getTableComponentsIndex(); nRow>=0 && nRow<m_rules.getTotalNumberOfComponents(); nRow++){
            try{
            currentFullName = fullName;
            fullName = m_rules.getComponentName(nRow);
            // Only a repeat of the immediately preceding row's name is skipped, because
            // processRequestForTableRow already walks such a run from its first row; a name that
            // reappears after a different name is resolved and registered again, and its table
            // entry then holds the later row.
            if(fullName.equals(currentFullName)) // not to register on the same component in different rows
              continue;
            fieldInstance = getFieldClassInstance(fullName,m_screen);
            // Null comes back when a field on the path, or the final one, holds null at
            // registration time.
            if(fieldInstance == null)
              continue;
            try{
                fieldClass = fieldInstance.getClass();
                // getMethod finds only public methods, so a component without a public
                // addActionListener(ActionListener) lands in the NoSuchMethodException branch and
                // the row is skipped.
                Method methodObj = fieldClass.getMethod("addActionListener",argList);
                methodObj.invoke(fieldInstance, argObject);

            if(m_hashTable == null)
              m_hashTable = new Hashtable(m_rules.getTotalNumberOfComponents());

             m_hashTable.put(fieldInstance, new Integer(nRow));

            } catch (NoSuchMethodException e) {
                m_logger.error("registerAllComponents: NoSuchMethodException: "+
                                "field "+m_rules.getComponentName(nRow)+
                                "doesn't have Method addActionListener in row:"+nRow+
                                " screen:"+m_screen.getClass().getName());

            } catch (IllegalAccessException ex) {
                m_logger.error("registerAllComponents: IllegalAccessException: "+
                                "field "+m_rules.getComponentName(nRow)+" in row:"+nRow+
                                " screen:"+m_screen.getClass().getName());

            } catch (InvocationTargetException e) {
               m_logger.error("registerAllComponents: InvocationTargetException: "+
						   "field "+m_rules.getComponentName(nRow)+
                           " Exception has been invoked inside addActionListener method"+
		                    " in row:"+nRow+
                            " screen:"+m_screen.getClass().getName());
            }// end of inner try-catch
       } catch (NoSuchFieldException e) {
		   m_logger.error("registerAllComponents:NoSuchFieldException "+
                          m_rules.getComponentName(nRow)+"in row:"+nRow);
        } catch (SecurityException e) {
			  m_logger.error("registerAllComponents: can't access "+
                            m_rules.getComponentName(nRow)+"in row:"+nRow);

        } catch (IllegalAccessException e) {
				m_logger.error("registerAllComponents:IllegalAccessException "+
                                m_rules.getComponentName(nRow)+"in row:"+nRow);

       }// end of outer try-catch
    }  // end of for
} // end of registerAllComponents


/**
* getFieldClassInstance  -- it gets a dotted full path as parameter and finds the field instance it names,
*								it throws NoSuchFieldException, SecurityException, IllegalAccessException
*/
private Object getFieldClassInstance(String fullPath,Object screen)
    throws NoSuchFieldException, SecurityException, IllegalAccessException
{
        Object     parentInstance = screen;
        Object     classInstance = null;
        Object     fieldInstance = null;
        Class      fieldClass = null;
        String     fieldName = null;
        Field	   classField = null;

    // Each dot-separated token is one public field name, read from the object reached by the
    // previous token; an empty path returns the screen itself.
    StringTokenizer token = new StringTokenizer(fullPath,".");

    try{
        while(token.hasMoreTokens()){
            fieldName = token.nextToken();
            fieldClass = parentInstance.getClass();
            // getField sees only public fields, declared or inherited, so private or protected
            // members raise NoSuchFieldException.
            classField = fieldClass.getField(fieldName);
            fieldInstance = classField.get(parentInstance);
            // A null value is accepted only for the last token, in which case null is returned; a
            // null in the middle of the path is logged and also yields null.
            if(fieldInstance != null || !token.hasMoreTokens()){
                parentInstance = fieldInstance;
              }else{
                m_logger.error("fieldInstance: on the screen equals to null ("+
                                fieldName+")Full Path:"+fullPath);

                return fieldInstance;
               } // end of else
         } // end of while
    } catch (NoSuchFieldException e) {
        m_logger.error("getFieldClassInstance: "+
                        e+" "+fieldName  +" Full Path:"+fullPath);
        throw e;

    } catch (IllegalAccessException ex) {
        m_logger.error("getFieldClassInstance:"+
                        ex+" "+fieldName  +" Full Path:"+fullPath);
        throw ex;

    } catch (SecurityException e) {
        m_logger.error("getFieldClassInstance:"+
                             e+" "+fieldName  +" Full Path:"+fullPath);
        throw e;
    }// end of try-catch

        return parentInstance;

} // end of getFieldClassInstance

/**
* actionPerformed
*/
public void actionPerformed(ActionEvent event) {
   final Integer index;

   // A source that was never registered finds no row and the event is ignored; index is final so
   // the worker's anonymous class can use it.
   if( ( index = (Integer) m_hashTable.get(event.getSource()) ) != null ) {
       // The second RssSwingWorker argument is false only for the two buttons matched by
       // isTestAndMeasurement and true for every other component.
       if (isTestAndMeasurement(event)) {
           new RssSwingWorker(RssMain.getInstance(), false) {
               protected void doNonUILogic() throws RuntimeException {
                   processRequestForTableRow(index.intValue());
               }
               protected void doUIUpdateLogic() throws RuntimeException {
                   
               }
           }.start();
       }
       else {
           new RssSwingWorker(RssMain.getInstance(), true) {
               protected void doNonUILogic() throws RuntimeException {
                   processRequestForTableRow(index.intValue());
               }
               protected void doUIUpdateLogic() throws RuntimeException {
                   
               }
           }.start();
       }
    }
}

    private boolean isTestAndMeasurement(ActionEvent event) {
        boolean isTestAndMeasurement      = false;
        String  sourceName         = null;

        if (event.getSource() instanceof JButton) {
            // Matches on the button's displayed text, not on the field name, so a button labelled
            // with one of these strings is treated the same way.
            sourceName = ((JButton)event.getSource()).getText();
        }

        if (sourceName != null && 
           (sourceName.equalsIgnoreCase("m_berSendCmdBtn") || 
            sourceName.equalsIgnoreCase("m_rssiSendCmdBtn"))) {
            isTestAndMeasurement = true;
        }

        return isTestAndMeasurement;
    }

    /**
     * processRequestForTableRow
     * 
     * @param a_lineIndex the table line index
     * @return int
     */
	public int processRequestForTableRow(int a_lineIndex) {
        
		Object      fieldInstance = null;
		Object      parentInstance = null;
		Object      returnObj = null;
		int			actionSucceeded = 0;
		String      fullName = null;
		String      conditionMethodName = null;
		int         waitIndex = -1;
		Boolean condition = null;
		boolean     conditionFailed = true;
		String      currentFullName = "";
        String      nextFullName = "";
        int         conditionCount = 0;
        int         rowIndex = a_lineIndex;


		try {
        // Both names start as "", so the first row always runs when rowIndex is inside the table;
        // further rows run only while they name the same component and no wait row has been
        // reached. Example: rows 3, 4 and 5 named "p.b", "p.b" and "q"; starting at 3, rows 3 and
        // 4 are processed and row 5 stops the loop.
        while(nextFullName.equals(currentFullName) && waitIndex == -1 && rowIndex<m_rules.getTotalNumberOfComponents()){

                // Despite its name, true here means the row's command will be sent; it turns false
                // only when the row's condition does not match.
                conditionFailed = true;
                currentFullName = m_rules.getComponentName(rowIndex);

                if(m_rules.isWaitRequired(rowIndex)){
                    // A wait row sends its command with the next row's index and ends the loop
                    // after this row; in the example above, a wait on row 3 sends waitIndex 4 and
                    // row 4 is not processed now.
                    waitIndex = rowIndex+1;
                 }

                if((condition = m_rules.getCondition(rowIndex)) != null) {
                /* getting the conditional method name */
                conditionMethodName = m_rules.getConditionalMethod(rowIndex);
                fullName = conditionMethodName;
                returnObj = null;
                conditionCount = 0;
                parentInstance = getMethodParent(conditionMethodName);
                // The condition method's result is compared with the expected Boolean from the
                // rules; on a mismatch the row's command is skipped, and if the row is marked to
                // continue, the wait set above is cancelled so the loop goes on.
                if(invokeCondtionMethod(parentInstance,conditionMethodName) != condition.booleanValue()){
                    conditionFailed = false;
                    if(m_rules.isContinue(rowIndex)){
                        waitIndex = -1;
                    }
                 } // end of if
              }// end of if getCondition != null
                   

                if(conditionFailed){
                // A row without a GUI method still sends its command, with null as the argument
                // array.
                fullName = m_rules.getGuiMethod(rowIndex);
                Object[] obj = null;
                if(fullName != null){

                parentInstance = getMethodParent(fullName);
                // The GUI method must return an Object array or null; any other result raises
                // ClassCastException, which ends up in the general catch below.
                obj = (Object[]) invokeGuiMethod(parentInstance,fullName);

                 } else {
                parentInstance = null;
                 } // end of if !null



                m_cmdHdlr.processRequest(m_rules.getKey(rowIndex),
				    (Object[])obj,
				    waitIndex
				    );

                 } // end of if conditionFalied

                ++rowIndex;
                // At the table's end nextFullName keeps its value and the rowIndex bound ends the
                // loop instead.
                if(rowIndex != m_rules.getTotalNumberOfComponents())
                    nextFullName = m_rules.getComponentName(rowIndex);

        } // end of while
        } catch (NoSuchFieldException e) {
              // Any exception stops the run at the failing row; commands already sent for earlier
              // rows in the run stay sent.
              actionSucceeded = -1;
              m_logger.error(formatError("processRequestForTableRow: can't find field in row",
                                             rowIndex,fullName,e,m_screen,parentInstance));

        } catch (NoSuchMethodException e) {
              actionSucceeded = -1;
              m_logger.error(formatError("processRequestForTableRow: can't find method in row ",
                                             rowIndex,fullName,e,m_screen,parentInstance));

        } catch (SecurityException e) {
              actionSucceeded = -1;
              m_logger.error(formatError("processRequestForTableRow: can't access method or field in row ",
                                             rowIndex,fullName,e,m_screen,parentInstance));

        } catch (IllegalAccessException e) {
              actionSucceeded = -1;
              m_logger.error(formatError("processRequestForTableRow: Illegal Access in row",
                                             rowIndex,fullName,e,m_screen,parentInstance));

        } catch (InvocationTargetException e) {
              actionSucceeded = -1;
              m_logger.error(formatError("processRequestForTableRow: Invocation Target error in row ",
                                             rowIndex,fullName,e,m_screen,parentInstance));
        // to cover all exception raised from other programs
		 } catch (Exception e) {
              actionSucceeded = -1;
              m_logger.error(formatError("processRequestForTableRow: general error in row  ",
                                             rowIndex,fullName,e,m_screen,parentInstance));
        }
	// 0 when every row ran, -1 when any exception was caught.
	return actionSucceeded;
       }

private String formatError(String errorSubject,
                           int rowIndex,
                           String methodName,
                           Object error,
                           Object screen,
                           Object parentInstance){

	  String screenClassName = null;
	  String parentClassName = null;

	  // A failure before a parent was resolved prints "null" as the parent class; the screen, by
	  // contrast, must be non-null here.
	  if(parentInstance != null)
		  parentClassName = parentInstance.getClass().getName();

  StringBuffer errorMessage = new StringBuffer(errorSubject+
  		" "+rowIndex+
        "\n Full Name: "+methodName+
        "\n Exception: "+error+
        "\n screen: "+screen.getClass().getName()+
        "\n parent: "+parentClassName);

	return new String(errorMessage);


} // end of formatError


    /**
     * invokeCondtionMethod
     * @param parentInstance
     * @param fullConditionName
     * @return boolean
     */
    boolean invokeCondtionMethod(Object parentInstance, String fullConditionName)
      throws NoSuchMethodException, InvocationTargetException, IllegalAccessException
    {
        boolean     conditionFailed = false;
        String      conditionMethodName = null;
        Object      fieldInstance = null;
        Object      returnObj = null;
        Class       conditionClass = null;

        try {
        conditionMethodName = extractName(fullConditionName);

        conditionClass = parentInstance.getClass();
        // A null parameter-type list selects the public no-argument method of that name on the
        // parent's runtime class.
        Method methodObject = conditionClass.getMethod(conditionMethodName,null);
        returnObj  = methodObject.invoke(parentInstance,null);

        // A result that is not a Boolean, null included, counts as false.
        if(returnObj instanceof Boolean)
          conditionFailed = ((Boolean)returnObj).booleanValue();

        return conditionFailed;
    } catch (NoSuchMethodException e) {
                throw e ;
            } catch (IllegalAccessException ex) {
                throw ex;
        } catch (InvocationTargetException e) {
                throw e;
            }
}

    /**
     * invokeGuiMethod
     * @param parentInstance
     * @param fullGuiName
     * @return Object
    */
    Object invokeGuiMethod(Object parentInstance, String fullGuiName)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        Object     returnObj = null;
        Class      methodClass = null;
        String     methodName = null;

	try {
	 methodName = extractName(fullGuiName);
     		methodClass = parentInstance.getClass();
     	// As with conditions, only a public no-argument method is found, and it is invoked on the
     	// object the dotted path led to.
     	Method methodObj = methodClass.getMethod(methodName,null);
     	returnObj  = methodObj.invoke(parentInstance,null);
       	return returnObj;
   } catch (NoSuchMethodException e) {
           throw e ;
    } catch (IllegalAccessException ex) {
	    throw ex;
    } catch (InvocationTargetException e) {
          throw e;
   }

} // end of invokeGuiMethod


 /**
  * getMethodParent
  *
  * @param a_fullMethodName
  * @return Object
  */
    Object getMethodParent(String a_fullMethodName)
	throws NoSuchFieldException, SecurityException, IllegalAccessException
    {
            String       methodPath = null;
            Object       parentObject = null;

            methodPath = extractPath(a_fullMethodName);
            // A name with no dot is a method on the screen itself; otherwise everything before the
            // last dot is a field path from the screen.
            if(methodPath == null){
                parentObject = m_screen;
             }else{
                parentObject = getFieldClassInstance(methodPath,m_screen);
             } // end of else
            return parentObject;
} // end of getMethodParent

  /**
   * extractPath
   *
   * @param a_fullName
   * @return String
   */
    String extractPath(String a_fullName){
            StringBuffer buffer = null;
            int          lastIndex = -1;

            // Uses > 0 rather than >= 0, so "a.b.m" gives "a.b" while "m" and ".m" give null.
            if((lastIndex = a_fullName.lastIndexOf(".")) > 0){
                return a_fullName.substring(0,lastIndex);
             }else {
                return null;
             }// end of else
} // end of extractPath

/**
* extractName
*/
String extractName(String a_fullName){

          int          lastIndex = -1;
	      // Mirror of extractPath: "a.b.m" gives "m", while a name without a dot or with only a
	      // leading dot, such as ".m", is returned whole.
	      if((lastIndex = a_fullName.lastIndexOf(".")) > 0){
		  return a_fullName.substring(lastIndex+1);
		}else{
		   return a_fullName;
		} // end of else
} // end of extractName

/**
 * updateDone
 * processes the rules table starting at the given row
 * @param a_key
 * @return int
 */
public int updateDone(int a_key){
        // Takes a row index, the same kind of value processRequestForTableRow hands to the command
        // handler as waitIndex, and runs the table from that row.
        return processRequestForTableRow(a_key);
}

  /**
   * startProcess
   * Process the initialisation line from the rules table
   * @return int
  */
public int startProcess(){

        int     index = m_rules.getTableIniIndex();
        int     startSucceeded = 0;

        // -1 means the table has no initialisation row, which is reported as success (0).
        if(index != -1)
           /******** invoke Rss command for the 'initialisation' line **********/
           startSucceeded = processRequestForTableRow(index);
        else
            startSucceeded = 0;

        return startSucceeded;
}

  /**
   * exitProcess
   * Process the exit line from the rules table
   * @return int
  */
public int exitProcess(){
		int    index = m_rules.getTableExitIndex();
		int    startSucceeded = 0;

		// The row is processed on the calling thread between these two cursor calls; because
		// processRequestForTableRow catches every Exception, the cursor is reset after a failing
		// row too.
		RssMain.getInstance().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if(index != -1)
           /******** invoke Rss command for the 'exit' line **********/
           startSucceeded = processRequestForTableRow(index);
        else
			 startSucceeded = 0;

		RssMain.getInstance().setCursor(null);
        return startSucceeded;
}

public Hashtable getHashTable(){
	// Returns the live map, which is null if no component was registered.
	return m_hashTable;
}

/**
* registerForWindowClosingEvent
*/
private void registerForWindowClosingEvent(){
    // No closing listener is attached when the table has no exit row.
    if(m_rules.getTableExitIndex() >= 0){
    // The frame is first tried as a Window, then as a JInternalFrame; if it is neither, the
    // failure is only logged and closing never runs the exit row.
    try{
		((Window)m_windowFrame).addWindowListener(new GuiWindowAdapter());
            }catch(ClassCastException e){
				try{
					((JInternalFrame)m_windowFrame).addInternalFrameListener(new GuiInternalFrameAdapter());
                } catch(ClassCastException ex){
                    m_logger.error("can't register Closing window event for "+m_windowFrame.toString());
                }
	         }

    }

} // end of registerForWindowClosingEvent


/**
 * Runs the table's exit row when a top-level window starts closing; the exit index is read when
 * the event arrives, not when the listener was attached.
 */
class  GuiWindowAdapter extends WindowAdapter{

	public void windowClosing(WindowEvent e) {
        // Uses the one-argument RssSwingWorker constructor, unlike actionPerformed, and leaves the
        // UI update step empty.
        new RssSwingWorker(RssMain.getInstance()){
            protected void doNonUILogic() throws RuntimeException {
                processRequestForTableRow(m_rules.getTableExitIndex());
            }
            protected void doUIUpdateLogic() throws RuntimeException {
            	
            }
        }.start();
	}

}// end of GuiWindowAdapter

/**
 * Counterpart of GuiWindowAdapter for internal frames; it runs the same exit row on a worker when
 * the frame starts closing.
 */
class GuiInternalFrameAdapter extends InternalFrameAdapter{

	
	public void internalFrameClosing(InternalFrameEvent e){
        new RssSwingWorker(RssMain.getInstance()){
            protected void doNonUILogic() throws RuntimeException {
                processRequestForTableRow(m_rules.getTableExitIndex());
            }
            protected void doUIUpdateLogic() throws RuntimeException {

            }
        }.start();
	}


} // end of GuiInternalFrameAdapter



} // end of GuiListener class
