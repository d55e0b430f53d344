/*
 * Delivers incoming data objects to methods of a GUI screen object by reflection. update looks up
 * a row of the rules table by the data object's key, builds argument types and values from the
 * data object following that row's error-argument flag and argument sequence, and invokes the
 * row's method, whose dotted name may first walk public fields down from the screen to reach the
 * target object. Invocation failures and data errors go to the table's error method through
 * reportErrorToGui, and successful waited-on updates are acknowledged to the listener by wait
 * index. updateRealTime skips the table and calls realTimeUpdate(Object) on the screen directly.
 * Screen, rules and listener are set once in the constructor and shared by every call.
 */
package rss.service;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

import rss.util.RssConstants;
import rss.util.RssErrorCodes;

public class GuiUpdater implements RssConstants, RssErrorCodes {
    // real time updates are delivered to the screen object through this method name
    final static String REALTIME_UPDATE_METHOD = "realTimeUpdate";
    /**
     * Target of every reflective call and root of every dotted field path; update casts it to
     * java.awt.Component, so it must be one.
     */
    private Object m_screen = null;
    /**
     * Rules table mapping data keys to rows that hold a method name, an error-argument flag and an
     * optional argument sequence.
     */
    private GuiUpdaterRules m_rules = null;
    /**
     * Told through updateDone when a data object carrying a wait index has been applied.
     */
    private GuiListener m_guiListener = null;
    private static Logger m_logger = Logger.getLogger(GuiUpdater.class);

    /**
     * constructor for GuiUpdater
     *
     * @param guiUpdaterRules   GuiUpdaterRules
     * @param screen            Object
     * @param guiListener       GuiListener
     */
    public GuiUpdater(GuiUpdaterRules guiUpdaterRules, Object screen, GuiListener guiListener) {
        m_logger.debug("Enter (constructor) GuiUpdater " + ":g_rules " + guiUpdaterRules + " g_screen " + screen + " g_guiListener " + guiListener);
        // Null arguments are only logged; construction still goes on and stores them as given.
        if (screen == null || guiListener == null || guiUpdaterRules == null)
            m_logger.error(" GuiUpdater: passing null in constructor g_screen =" + screen + " g_guiListener =" + guiListener + " g_rules = " + guiUpdaterRules);
        m_screen = screen;
        m_guiListener = guiListener;
        m_rules = guiUpdaterRules;
        m_logger.debug("Exit (constructor) GuiUpdater");
    }

    /**
     * update
     *
     * @param dataObject DataObject
     */
    public void update(DataObject dataObject) {
        // Flow: skip if the screen is hidden, find the row, invoke its method, then report errors
        // and acknowledge the wait index depending on the outcome.
        m_logger.debug("Enter update " + ":g_dataObject " + dataObject);
        Object[] methodArguments = null;
        Class[] argumentTypes = null;
        int index = -1;
        int methodExecutionError = 0;
        // Captured before any conversion; it may later be replaced by the invocation status if the
        // data object itself carried no error.
        int error = dataObject.getError();
        // Cleared when the key has no row, leaving index at -1 so that no method is invoked.
        boolean found = true;
        // updates for a screen that is not shown are ignored
        if (!((Component) m_screen).isVisible()) {
            m_logger.debug("Exit update: Associated screen object is not visible");
            return;
        }
        try {
            index = m_rules.getIndex(dataObject.getKey());
        } catch (NotFoundException e) {
            found = false;
        }
        if (found) {
            // Type conversion runs only on error-free data objects; erroneous ones are passed
            // through unchanged.
            if (dataObject.getError() == 0)
                dataObject.convertAllTypeToDefault();
            methodArguments = getMethodArguments(dataObject, index);
            // getMethodArguments packs the Class[] at slot 0 and the values at slot 1.
            argumentTypes = (Class[]) methodArguments[0];
            methodExecutionError = processTableRow(index, (Object[]) methodArguments[1], argumentTypes);
        }
        // A separate error report is needed when invocation failed, or when the data object has an
        // error and the row flag is 0 or more; flags -1 and -2 already pass the error code as an
        // argument, so with data error 5 and flag -1 the method receives 5 first and nothing more
        // is reported.
        if (methodExecutionError != 0 || (error != 0 && m_rules.checkForAddErrorArg(index) >= 0)) {
            // A data object's own error takes precedence; the invocation status of -1 is used only
            // when the data error was 0.
            if (methodExecutionError != 0 && error == 0) error = methodExecutionError;
            if (found) {
                // The error method receives the failing row's method name so the screen can tell
                // which update failed.
                if (reportErrorToGui(error, m_rules.getMethodName(index)) != 0)
                    m_logger.error(" Failed to report error to GUI screen method :" + m_rules.getMethodName(index) + "\n and to the generic error method:" + m_rules.getMethodName(0));
            } else
                m_logger.error("Can't report error to GUI screen: generic error method is not defined..");
        }
        // Acknowledge only when invocation succeeded, the error is 0 or exactly -196417, and the
        // data object carries a wait index; -1 means nobody is waiting.
        if (methodExecutionError == 0 && (error == 0 || error == -196417)
                && dataObject.getWaitIndex() != -1)
            m_guiListener.updateDone(dataObject.getWaitIndex());
        m_logger.debug("Exit updater");
    }

    /**
     * reportErrorToGui
     *
     * @return int
     * @param error      int
     * @param methodName String
     */
    public int reportErrorToGui(int error, String methodName) {
        m_logger.debug("Enter reportErrorToGui " + ":g_error " + error + " g_methodName " + methodName);
        int methodExecutionStatus = 0;
        // An error index of -1 means the table defines no error method, so the call returns -1
        // without invoking anything.
        if (m_rules.getTableErrorIndex() == -1) {
            m_logger.error("GuiUpdaterRules does not have error method specified in table");
            methodExecutionStatus = -1;
        } else {
            Object[] methodArguments = new Object[2];
            methodArguments[0] = new Integer(error);
            methodArguments[1] = methodName;
            Class[] argumentTypes = new Class[2];
            argumentTypes[0] = int.class;
            argumentTypes[1] = String.class;
            // The error method must be declared public with parameters (int, String), matched
            // exactly by getMethod.
            methodExecutionStatus = processTableRow(m_rules.getTableErrorIndex(), methodArguments, argumentTypes);
        }
        m_logger.debug("Exit reportErrorToGui" + methodExecutionStatus);
        return methodExecutionStatus;
    }

    /**
     * processTableRow
     *
     * @return int
     * @param index          int
     * @param arguments      Object[]
     * @param argumentsTypes Class[]
     */
    int processTableRow(int index, Object[] arguments, Class[] argumentsTypes) {
        // Returns 0 on success and -1 when resolving or invoking the row's method throws; every
        // exception is caught and logged with the row index, so callers see only the status.
        m_logger.debug("Enter processTableRow " + ":g_index " + index + " g_arguments " + arguments + " g_argumentsTypes " + argumentsTypes);
        int methodExecutionStatus = 0;
        Object methodParent = null;
        String fullMethodName = null;
        int i = index;
        try {
            // A null method name is logged but leaves the status at 0.
            fullMethodName = m_rules.getMethodName(i);
            if (fullMethodName != null) {
                // Resolving the dotted path can throw NoSuchFieldException, which has no catch of
                // its own and lands in the general Exception branch.
                methodParent = getMethodParent(fullMethodName);
                // The return value of the GUI method is discarded; only whether it threw matters
                // here.
                invokeGuiMethod(methodParent, fullMethodName, arguments, argumentsTypes);
            } else
                m_logger.error("processTableRow: Error fullMethodName must not equals to null");
        } catch (NoSuchMethodException e) {
            m_logger.error(formatError("processTableRow: can't find method in row ", i, fullMethodName, e, m_screen, methodParent));
            methodExecutionStatus = -1;
        } catch (SecurityException e) {
            m_logger.error(formatError("processTableRow: can't access method or field in row ", i, fullMethodName, e, m_screen, methodParent));
            methodExecutionStatus = -1;
        } catch (IllegalAccessException e) {
            m_logger.error(formatError("processTableRow: Illegal Access in row", i, fullMethodName, e, m_screen, methodParent));
            methodExecutionStatus = -1;
        } catch (InvocationTargetException e) {
            m_logger.error(formatError("processTableRow: Invocation Target error in row ", i, fullMethodName, e, m_screen, methodParent));
            methodExecutionStatus = -1;
        } catch (Exception e) {
            m_logger.error(formatError("processTableRow: general error in row  ", i, fullMethodName, e, m_screen, methodParent));
            methodExecutionStatus = -1;
        }
        m_logger.debug("Exit processTableRow" + methodExecutionStatus);
        return methodExecutionStatus;
    }

    /**
     * invokeGuiMethod
     *
     * @return Object
     * @param methodParent     Object
     * @param fullMethodPath   String
     * @param parameters       Object[]
     * @param parametersType   Class[]
     * @exception NoSuchMethodException
     * @exception InvocationTargetException
     * @exception IllegalAccessException
     */
    Object invokeGuiMethod(Object methodParent, String fullMethodPath, Object[] parameters, Class[] parametersType)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        m_logger.debug("Enter invokeGuiMethod " + ":g_parent " + methodParent +
                " g_fullPath " + fullMethodPath + " g_parametersType " + parametersType + " g_parameters " + parameters);
        Object returned = null;
        int index = -1;
        // Only the part after the last dot names the method; the path before it was already used
        // to find methodParent.
        String methodName = extractName(fullMethodPath);
        Class objClass = methodParent.getClass();
        // getMethod finds public methods only, including inherited ones, and matches parameter
        // types exactly, so int.class does not match a declared Integer parameter or the reverse.
        Method method = objClass.getMethod(methodName, parametersType);
        // Boxed values such as Integer are unboxed for primitive parameters; exceptions thrown
        // inside the GUI method arrive wrapped in InvocationTargetException.
        returned = method.invoke(methodParent, parameters);
        m_logger.debug("Exit invokeGuiMethod" + returned);
        return returned;
    }

    /**
     * updateRealTime
     *
     * @param data Object
     */
    public void updateRealTime(Object data) {
        // Failures are only logged and never propagated; -1 stands in the row position of the
        // messages because no table row is involved.
        m_logger.debug("Enter updateRealTime " + ":g_data " + data);
        try {
            // The screen must declare a public realTimeUpdate taking exactly Object; a narrower
            // parameter type would not be found.
            invokeGuiMethod(m_screen, REALTIME_UPDATE_METHOD, new Object[]{data},
                    new Class[]{Object.class});
        } catch (NoSuchMethodException e) {
            m_logger.error(formatError("updateRealTime: can't find method ", -1, REALTIME_UPDATE_METHOD, e, m_screen, null));
        } catch (SecurityException e) {
            m_logger.error(formatError("updateRealTime: can't access method  ", -1, REALTIME_UPDATE_METHOD, e, m_screen, null));
        } catch (IllegalAccessException e) {
            m_logger.error(formatError("updateRealTime: Illegal Access in row", -1, REALTIME_UPDATE_METHOD, e, m_screen, null));
        } catch (InvocationTargetException e) {
            m_logger.error(formatError("updateRealTime: Invocation Target error in row ", -1, REALTIME_UPDATE_METHOD, e, m_screen, null));
        } catch (Exception e) {
            m_logger.error(formatError("updateRealTime: general error in row  ", -1, REALTIME_UPDATE_METHOD, e, m_screen, null));
        }
        m_logger.debug("Exit updateRealTime");
    }

    /**
     * getMethodArguments
     *
     * @return Object[] holding the argument types and the argument values
     * @param d_Obj DataObject
     * @param index int
     */
    Object[] getMethodArguments(DataObject d_Obj, int index) {
        // Flag -2 passes only the error code; flag -1 puts the error code first; any other flag
        // passes data only, all parameters when the sequence is null or just those at the listed
        // indices.
        m_logger.debug("Enter getMethodArguments " + ":g_dataObject " + d_Obj + " g_index " + index);
        int addErrorArg = -1;
        int numOfParam = d_Obj.getTotalNumOfParameters();
        Class[] argumentesType = null;
        Object[] arguments = null;
        d_Obj.getKey();
        int i = index;
        Object[] returned = new Object[2];
        addErrorArg = m_rules.checkForAddErrorArg(i);
        // the method takes only the error code
        if (addErrorArg == -2) {
            arguments = new Object[1];
            arguments[0] = new Integer(d_Obj.getError());
            argumentesType = new Class[1];
            argumentesType[0] = int.class;
        } else {
			/*  extracting parameters:
				 1: the error argument is added first
				 2: no error argument is added
				 in both cases either all data object parameters are used or only
				 those listed in the sequence array
				 */
            String[] sequenceArray = m_rules.getArgumentSequence(i);
            addErrorArg = m_rules.checkForAddErrorArg(i);
            int lengthOfSequence = 0;
            if (addErrorArg == -1) {
                // A one-entry sequence means all parameters after the error code; e.g. parameter
                // types "String" and "int" give types {int, String, int}.
                if (sequenceArray.length == 1) {
                    arguments = new Object[numOfParam + 1];
                    arguments[0] = new Integer(d_Obj.getError());
                    argumentesType = new Class[numOfParam + 1];
                    argumentesType[0] = int.class;
                    for (int j = 0; j < numOfParam; j++) {
                        arguments[j + 1] = d_Obj.getParameterValue(j);
                        argumentesType[j + 1] = getClassType(d_Obj.getParameterType(j));
                    }
                } else {
                    // the first sequence slot is taken by the error code
                    lengthOfSequence = sequenceArray.length;
                    arguments = new Object[lengthOfSequence];
                    arguments[0] = new Integer(d_Obj.getError());
                    argumentesType = new Class[lengthOfSequence];
                    argumentesType[0] = int.class;
                    int dataOffset = 1;
                    for (int j = dataOffset; j < lengthOfSequence; j++) {
                        try {
                            // A non-numeric entry or an index outside the data object is logged
                            // and that slot keeps a null value and a null type.
                            int indexOfDataObj = Integer.parseInt(sequenceArray[j]);
                            arguments[j] = d_Obj.getParameterValue(indexOfDataObj);
                            argumentesType[j] = getClassType(d_Obj.getParameterType(indexOfDataObj));
                        } catch (Exception e) {
                            m_logger.error("\n getArguments: accessing error in Data Object value for i=  " + j
                                    + "check Sequence array in GuiUpdaterTable of index:  " + index + "DObj=" + d_Obj);
                        }
                    }
                }

            } else {
                // Without a sequence every parameter is passed in data-object order, with no error
                // argument.
                if (sequenceArray == null) {
                    int lengthOfParam = d_Obj.getTotalNumOfParameters();
                    arguments = new Object[lengthOfParam];
                    argumentesType = new Class[lengthOfParam];
                    for (int j = 0; j < lengthOfParam; j++) {
                        arguments[j] = d_Obj.getParameterValue(j);
                        argumentesType[j] = getClassType(d_Obj.getParameterType(j));
                    }
                } else {
                    lengthOfSequence = sequenceArray.length;
                    arguments = new Object[lengthOfSequence];
                    argumentesType = new Class[lengthOfSequence];
                    // Each entry is a data-object parameter index, so entries may reorder or
                    // repeat parameters, e.g. {"1","1"} passes parameter 1 twice.
                    for (int j = 0; j < lengthOfSequence; j++) {
                        try {
                            int indexOfDataObj = Integer.parseInt(sequenceArray[j]);
                            arguments[j] = d_Obj.getParameterValue(indexOfDataObj);
                            argumentesType[j] = getClassType(d_Obj.getParameterType(indexOfDataObj));
                        } catch (Exception e) {
                            m_logger.error("\n getArguments: accessing error in Data Object value/Type for i=  " + j
                                    + "check Sequence array in GuiUpdaterTable of index:  " + index + "DObj=" + d_Obj);
                        }
                    }
                }
            }
        }

        returned[0] = argumentesType;
        returned[1] = arguments;
        m_logger.debug("Exit getMethodArguments " + returned);
        return returned;
    }

    /**
     * getMethodParent
     *
     * @return Object
     * @param fullMethodName String
     * @exception NoSuchFieldException
     * @exception SecurityException
     * @exception IllegalAccessException
     */
    Object getMethodParent(String fullMethodName) throws NoSuchFieldException, SecurityException, IllegalAccessException {
        m_logger.debug("Enter getMethodParent " + ":g_fullMethodName " + fullMethodName);
        // A name with no dot before its last segment has no path, and the method is looked up on
        // the screen itself.
        String fullPath = extractPath(fullMethodName);
        Object methodParent = null;
        if (fullPath == null)
            methodParent = m_screen;
        else
            // if full path exist, get the actual Class Object in the Path
            methodParent = getFieldClassInstance(fullPath, m_screen);
        m_logger.debug("Exit getMethodParent " + methodParent);
        return methodParent;
    }

    /**
     * getFieldClassInstance
     *
     * @return Object
     * @param fullFieldName  String
     * @param windowInstance Object
     * @exception NoSuchFieldException
     * @exception SecurityException
     * @exception IllegalAccessException
     */
    private Object getFieldClassInstance(String fullFieldName, Object windowInstance)
            throws NoSuchFieldException, SecurityException, IllegalAccessException {
        m_logger.debug("Enter getFieldClassInstance " + ":g_fieldName " + fullFieldName + " g_windowInstance " + windowInstance);
        // Walks the path one public field at a time, e.g. "panel.table" reads screen.panel and
        // then that object's table field.
        StringTokenizer tokenizer = new StringTokenizer(fullFieldName, ".");
        Object parent = windowInstance;
        Object child = null;
        Object methodParent = null;
        String token = null;
        try {
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                // getField sees public fields only; a null value part way along makes the next
                // getClass call throw NullPointerException, which is not caught here and passes to
                // the caller.
                child = parent.getClass().getField(token).get(parent);
                parent = child;
            }
            methodParent = parent;
        } catch (NoSuchFieldException e) {
            m_logger.error("getFieldClassInstance: " + e + " " + token + " Full Path:" + fullFieldName);
            // The failing token is logged here and the exception rethrown so processTableRow
            // records status -1.
            throw e;
        } catch (IllegalAccessException accessException) {
            m_logger.error("getFieldClassInstance:" + accessException + " " + token + " Full Path:" + fullFieldName);
            throw accessException;
        } catch (SecurityException s) {
            m_logger.error("getFieldClassInstance:" + s + " " + token + " Full Path:" + fullFieldName);
            throw s;
        }
        m_logger.debug("Exit getFieldClassInstance " + methodParent);
        return methodParent;
    }

    /**
     * formatError
     *
     * @return String
     * @param msg                   String
     * @param rowIndex              int
     * @param fullMethodName        String
     * @param exception             Object
     * @param m_screenInstance      Object
     * @param methodParent          Object
     */
    private String formatError(String msg, int rowIndex, String fullMethodName, Object exception, Object m_screenInstance, Object methodParent) {
        // parentName stays null when no parent was resolved, as in updateRealTime; the screen
        // instance itself is dereferenced and must not be null.
        String parentName = null;
        if (methodParent != null)
            parentName = methodParent.getClass().getName();
        return new String(msg + " " + rowIndex + "\n Full Name: " + fullMethodName + "\n Exception: " + exception + "\n screen: " + m_screenInstance.getClass().getName() + "\n parent: " + parentName);
    }

    /**
     * extractName
     *
     * @return String
     * @param fullPath String
     */
    String extractName(String fullPath) {
        m_logger.debug("Enter extractName " + ":g_fullPath " + fullPath);
        String name = fullPath;
        // A dot at index 0 is not treated as a separator, so ".x" is returned whole, while "a.b.c"
        // gives "c".
        int last = fullPath.lastIndexOf(".");
        if (last > 0)
            name = fullPath.substring(last + 1);
        m_logger.debug("Exit extractName " + name);
        return name;
    }

    /**
     * extractPath
     *
     * @return String
     * @param fullPath String
     */
    String extractPath(String fullPath) {
        m_logger.debug("Enter extractPath " + ":g_fullPath " + fullPath);
        String path = null;
        int last = fullPath.lastIndexOf(".");
        // For "a.b.c" the path is "a.b"; for "c" or ".c" it is null, which getMethodParent reads
        // as the screen itself.
        if (last > 0)
            path = fullPath.substring(0, last);
        m_logger.debug("Exit extractPath " + path);
        return path;
    }

    /**
     * getClassType
     *
     * @return Class
     * @param parameterType String
     */
    public static Class getClassType(String parameterType) {
        // Names are matched exactly and case-sensitively against primitive, wrapper and Object
        // names and their one-dimensional arrays; a null name throws NullPointerException.
        m_logger.debug("Enter extractPath " + ":g_parameterType " + parameterType);
        Class returnClass = null;
        if (parameterType.equals("String"))
            returnClass = String.class;
        else if (parameterType.equals("String[]"))
            returnClass = String[].class;
        else if (parameterType.equals("int"))
            returnClass = int.class;
        else if (parameterType.equals("int[]"))
            returnClass = int[].class;
        else if (parameterType.equals("Integer"))
            returnClass = Integer.class;
        else if (parameterType.equals("Integer[]"))
            returnClass = Integer[].class;
        else if (parameterType.equals("boolean"))
            returnClass = boolean.class;
        else if (parameterType.equals("boolean[]"))
            returnClass = boolean[].class;
        else if (parameterType.equals("Boolean"))
            returnClass = Boolean.class;
        else if (parameterType.equals("Boolean[]"))
            returnClass = Boolean[].class;
        else if (parameterType.equals("Float"))
            returnClass = Float.class;
        else if (parameterType.equals("Float[]"))
            returnClass = Float[].class;
        else if (parameterType.equals("float"))
            returnClass = float.class;
        else if (parameterType.equals("float[]"))
            returnClass = float[].class;
        else if (parameterType.equals("Double"))
            returnClass = Double.class;
        else if (parameterType.equals("Double[]"))
            returnClass = Double[].class;
        else if (parameterType.equals("double"))
            returnClass = double.class;
        else if (parameterType.equals("double[]"))
            returnClass = double[].class;
        else if (parameterType.equals("Long"))
            returnClass = Long.class;
        else if (parameterType.equals("Long[]"))
            returnClass = Long[].class;
        else if (parameterType.equals("long"))
            returnClass = long.class;
        else if (parameterType.equals("long[]"))
            returnClass = long[].class;
        else if (parameterType.equals("Short"))
            returnClass = Short.class;
        else if (parameterType.equals("Short[]"))
            returnClass = Short[].class;
        else if (parameterType.equals("short"))
            returnClass = short.class;
        else if (parameterType.equals("short[]"))
            returnClass = short[].class;
        else if (parameterType.equals("Character"))
            returnClass = Character.class;
        else if (parameterType.equals("Character[]"))
            returnClass = Character[].class;
        else if (parameterType.equals("char"))
            returnClass = char.class;
        else if (parameterType.equals("char[]"))
            returnClass = char[].class;
        else if (parameterType.equals("Byte"))
            returnClass = Byte.class;
        else if (parameterType.equals("Byte[]"))
            returnClass = Byte[].class;
        else if (parameterType.equals("byte"))
            returnClass = byte.class;
        else if (parameterType.equals("byte[]"))
            returnClass = byte[].class;
        else if (parameterType.equals("Object"))
            returnClass = Object.class;
        else if (parameterType.equals("Object[]"))
            returnClass = Object[].class;
        else
            returnClass = Object.class;
        m_logger.debug("Exit getClassType " + returnClass);
        return returnClass;
    }

}
