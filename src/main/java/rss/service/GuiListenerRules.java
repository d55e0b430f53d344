/*
 * Wraps a table of rule rows, each an Object array, and gives typed, index-checked reads of its
 * columns: component name, key, condition, conditional method, method, wait flag and continue
 * flag. The constructor stores the table and scans it once to record the first INI row, the first
 * X row and the first row naming any other component. Out-of-range indexes are logged and answered
 * with null, -1 or false instead of an exception; only getIndex throws, when no row has the name.
 * Cells are cast directly, so a cell of another type raises ClassCastException.
 */
package rss.service;

import org.apache.log4j.Logger;

import rss.util.RssConstants;

public class GuiListenerRules implements RssConstants {
    /**
     * Column positions within a row. isContinue is the only reader that checks row length, so a
     * row may leave out the continue column but needs the first six.
     */
    static final int COMPONENT_INDEX = 0;
    static final int KEY_INDEX = 1;
    static final int COND_INDEX = 2;
    static final int COND_METHOD_INDEX = 3;
    static final int METHOD_INDEX = 4;
    static final int WAIT_INDEX = 5;
    static final int CONTINUE_INDEX = 6;
    /* m_TableIniIndex: first row with COMPONENT:INI */
    private int m_TableIniIndex = -1;
    /* m_TableExitIndex: first row with COMPONENT:X */
    private int m_TableExitIndex = -1;
    /* m_tableComponentsIndex: points to the beginning of Gui components rows */
    private int m_tableComponentsIndex = -1;
    private Object[][] m_guiListenerRulesTable = null;
    private static Logger m_logger = Logger.getLogger(GuiListenerRules.class);

    public GuiListenerRules(Object[][] guiListenerRulesTable) {
        // A null table is only logged, not rejected; setTableIndexes reads its length next.
        if (guiListenerRulesTable == null)
            m_logger.error("g_guiListenerRulesTable =" + guiListenerRulesTable);
        m_guiListenerRulesTable = guiListenerRulesTable;
        // Must follow the assignment, since the scan reads the stored table.
        setTableIndexes();
    }

    /**
     * getIndex
     *
     * @return int
     * @param name String
     * @exception NotFoundException
     */
    public int getIndex(String name) throws NotFoundException {
        // Linear scan returning the first row whose name equals the argument, so a later duplicate
        // is never found and rows with a null name are skipped.
        for (int i = 0; i < m_guiListenerRulesTable.length; i++)
            if (m_guiListenerRulesTable[i][COMPONENT_INDEX] != null &&
                    ((String) m_guiListenerRulesTable[i][COMPONENT_INDEX]).equals(name))
                return i;
        throw new NotFoundException("There is no index for component name " + name + "in getIndex method");
    }

    /**
     * getTotalNumberOfComponents
     *
     * @return int
     */
    public int getTotalNumberOfComponents() {
        // Counts every row, including INI, X and name-less rows, not only component rows.
        return m_guiListenerRulesTable.length;
    }

    /**
     * getComponentName
     *
     * @return String
     * @param guiListenerIndex int
     */
    public String getComponentName(int guiListenerIndex) {
        String componentName = null;
        if (guiListenerIndex >= 0 && guiListenerIndex < m_guiListenerRulesTable.length) {
            // Null here is logged as an error and returned unchanged.
            componentName = (String) m_guiListenerRulesTable[guiListenerIndex][COMPONENT_INDEX];
            if (componentName == null)
                m_logger.error("getComponentName: ComponentName=null in row " + guiListenerIndex);
        } else
            m_logger.error("getComponentName index out of range =" + guiListenerIndex);
        return componentName;
    }

    /**
     * getConditionalMethod
     *
     * @return String
     * @param guiListenerIndex int
     */
    public String getConditionalMethod(int guiListenerIndex) {
        String conditionalMethod = null;
        if (guiListenerIndex >= 0 && guiListenerIndex < m_guiListenerRulesTable.length) {
            // No null check or log here, unlike the name and key readers, since a row may have no
            // conditional method.
            conditionalMethod = (String) m_guiListenerRulesTable[guiListenerIndex][COND_METHOD_INDEX];
        } else
            m_logger.error("getConditionalMethod index out of range =" + guiListenerIndex);
        return conditionalMethod;
    }

    /**
     * getGuiMethod
     *
     * @return String
     * @param guiListenerIndex int
     */
    public String getGuiMethod(int guiListenerIndex) {
        String guiMethod = null;
        if (guiListenerIndex >= 0 && guiListenerIndex < m_guiListenerRulesTable.length) {
            guiMethod = (String) m_guiListenerRulesTable[guiListenerIndex][METHOD_INDEX];
        } else
            m_logger.error("getGuiMethod index out of range =" + guiListenerIndex);
        return guiMethod;
    }

    /**
     * getKey, -1 if the row has no key
     *
     * @return int
     * @param guiListenerIndex int
     */
    public int getKey(int guiListenerIndex) {
        // -1 is returned both for a null key cell and for an out-of-range index, so callers cannot
        // tell these from a stored key of -1.
        int key = -1;
        // When the cell is null the second call is skipped, so the error is logged once; a cell
        // holding 5 gives 5.
        if (getKeyAsInteger(guiListenerIndex) != null)
            key = getKeyAsInteger(guiListenerIndex).intValue();
        return key;
    }

    /**
     * getKeyAsInteger
     *
     * @return Integer
     * @param guiListenerIndex int
     */
    public Integer getKeyAsInteger(int guiListenerIndex) {
        Integer key = null;
        if (guiListenerIndex >= 0 && guiListenerIndex < m_guiListenerRulesTable.length) {
            key = (Integer) m_guiListenerRulesTable[guiListenerIndex][KEY_INDEX];
            if (key == null)
                m_logger.error("getKey: key=null in row " + guiListenerIndex);
        } else
            m_logger.error("getKey index out of range =" + guiListenerIndex);
        return key;
    }

    /**
     * getCondition
     *
     * @return Boolean
     * @param guiListenerIndex int
     */
    public Boolean getCondition(int guiListenerIndex) {
        Boolean condition = null;
        if (guiListenerIndex >= 0 && guiListenerIndex < m_guiListenerRulesTable.length) {
            // Null is returned without logging when the row holds no condition.
            condition = (Boolean) m_guiListenerRulesTable[guiListenerIndex][COND_INDEX];
        } else
            m_logger.error("getCondition index out of range =" + guiListenerIndex);
        return condition;
    }

    /**
     * isWaitRequired
     *
     * @return boolean
     * @param guiListenerIndex int
     */
    public boolean isWaitRequired(int guiListenerIndex) {
        boolean waitRequired = false;
        if (guiListenerIndex >= 0 && guiListenerIndex < m_guiListenerRulesTable.length) {
            // A null wait cell reads as false without any log.
            if (m_guiListenerRulesTable[guiListenerIndex][WAIT_INDEX] != null)
                waitRequired = ((Boolean) m_guiListenerRulesTable[guiListenerIndex][WAIT_INDEX]).booleanValue();
        } else
            m_logger.error("isWaitRequired index out of range =" + guiListenerIndex);
        return waitRequired;
    }

    /**
     * setTableIndexes
     */
    private void setTableIndexes() {
        // Example: names [null, "INI", "X", "button", "INI"] give ini index 1, exit index 2 and
        // components index 3; the loop stops at "button", so the later INI row is never seen.
        // Indexes that are never found stay -1.
        boolean found_INI = false;
        boolean found_X = false;
        for (int i = 0; i < m_guiListenerRulesTable.length; i++) {
            String componentName = (String) m_guiListenerRulesTable[i][COMPONENT_INDEX];
            if (componentName != null) { // skip rows without a component name
                // The found flags make only the first INI and first X count.
                if (componentName.equals("INI") && !found_INI) {
                    m_TableIniIndex = i;
                    found_INI = true;
                } else if (componentName.equals("X") && !found_X) {
                    m_TableExitIndex = i;
                    found_X = true;
                } else if (!componentName.equals("X") && !componentName.equals("INI")) {
                    m_tableComponentsIndex = i;
                    // Ends the scan at the first component row.
                    break;
                }
            }
        }
    }

    /**
     * getTableIniIndex
     *
     * @return int
     */
    int getTableIniIndex() {
        // Package-private; -1 means the table has no INI row.
        return m_TableIniIndex;
    }

    /**
     * getTableExitIndex
     *
     * @return int
     */
    int getTableExitIndex() {
        // -1 means no X row was found before the component rows.
        return m_TableExitIndex;
    }

    /**
     * getTableComponentsIndex
     *
     * @return int
     */
    int getTableComponentsIndex() {
        // -1 means the table has no row naming another component.
        return m_tableComponentsIndex;
    }

    /**
     * isContinue
     *
     * @return boolean
     * @param relatedIndex int
     */
    public boolean isContinue(int relatedIndex) {
        boolean isContinue = false;
        if (relatedIndex >= 0 && relatedIndex < m_guiListenerRulesTable.length) {
            // The length check lets rows omit the continue column; a missing or null cell reads as
            // false.
            if (m_guiListenerRulesTable[relatedIndex].length > CONTINUE_INDEX &&
                    m_guiListenerRulesTable[relatedIndex][CONTINUE_INDEX] != null)
                isContinue = ((Boolean) m_guiListenerRulesTable[relatedIndex][CONTINUE_INDEX]).booleanValue();
        } else
            m_logger.error("isWaitRequired index out of range =" + relatedIndex);
        return isContinue;
    }
}
