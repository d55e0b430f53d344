package rss.bridge;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import rss.metadatainfo.ButtonActionInfo;
import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.Forms;
import rss.metadatainfo.ScrollableRegion;
import rss.util.RssCoreConstants;

/**
 * The form engine of the RSS core: the open form, the field selected in it, the
 * values it shows and takes, its buttons and its actions. A form is opened on the
 * core thread, which then serves the form through FmProcIf.fm_proc(); no lock is
 * held across that call or across a call to the output module.
 */
final class FormEngine implements RssCoreConstants
{
    private static Logger log = Logger.getLogger(FormEngine.class.getName());

    private static final String TITLE = "Configuration";

    /** The open form, or null. */
    private static String m_form;
    /** The selected field or region, or null; its row and column for a table cell. */
    private static String m_field;
    private static int m_row;
    private static int m_column;
    /** The DMCS entry last selected, and whether its Modify Entry dialog is up. */
    private static int m_mcsEntry;
    private static boolean m_mcsDialog;

    private FormEngine()
    {
    }

    static synchronized String getOpenForm()
    {
        return m_form;
    }

    private static synchronized void open(String form)
    {
        m_form = form;
        m_field = null;
        m_mcsEntry = 0;
        m_mcsDialog = false;
    }

    /**
     * Opens a form of the loaded codeplug that its menu shows, then serves it.
     *
     * @return false if the form cannot be opened
     */
    static boolean beginForm(String formName, FmProcIf fmProc)
    {
        Codeplug cp = Core.getCodeplug();
        boolean shown;
        if (cp == null)
        {
            return false;
        }
        synchronized (cp)
        {
            shown = Menu.isShown(cp, formName);
        }
        if (!shown)
        {
            log.error("The form [" + formName + "] is not in the codeplug's menu.");
            return false;
        }
        open(formName);
        fmProc.fm_proc();
        open(null);
        return true;
    }

    static boolean endForm()
    {
        synchronized (FormEngine.class)
        {
            m_field = null;
        }
        return true;
    }

    /**
     * Selects a field, or a cell of a region (region name, row, column).
     */
    static boolean beginField(String fieldName, int row, int column)
    {
        Codeplug cp = Core.getCodeplug();
        String form = getOpenForm();
        if (cp == null || form == null)
        {
            return false;
        }
        FormMetadata metadata = Forms.getInstance().getFormByName(form);
        boolean known;
        if (row < 0 && column < 0)
        {
            known = metadata.getFieldByName(fieldName) != null;
        }
        else
        {
            ScrollableRegion region = metadata.getRegionbyName(fieldName);
            synchronized (cp)
            {
                known = region != null && column >= 0 && column < region.getFields().length
                    && row >= 0 && row < rows(cp, cp.getForm(form), fieldName).size();
            }
        }
        if (!known)
        {
            log.error("Unknown field [" + fieldName + "," + row + "," + column + "] in [" + form + "].");
            return false;
        }
        synchronized (FormEngine.class)
        {
            m_field = fieldName;
            m_row = row;
            m_column = column;
            if (form.equals(Forms.DMCS) && row >= 0)
            {
                m_mcsEntry = row;
            }
        }
        return true;
    }

    /**
     * Takes the selected field's new value, checked against its choice list, its
     * range and its length; a bad value is refused with the reason.
     */
    static boolean endField(String value)
    {
        Codeplug cp = Core.getCodeplug();
        String form = getOpenForm();
        String field;
        int row;
        int column;
        synchronized (FormEngine.class)
        {
            field = m_field;
            row = m_row;
            column = m_column;
        }
        if (field == null || cp == null || form == null)
        {
            return true;
        }
        if (value != null)
        {
            String refusal;
            synchronized (cp)
            {
                refusal = store(cp, cp.getForm(form), field, row, column, value);
            }
            if (refusal != null)
            {
                Core.tell(TITLE, refusal);
                return false;
            }
        }
        synchronized (FormEngine.class)
        {
            m_field = null;
        }
        return true;
    }

    /**
     * Checks and stores a value; a record number field shows that record instead.
     *
     * @return null when the value is taken, else the reason it is refused
     */
    private static String store(Codeplug cp, Codeplug.FormData form, String field, int row, int column, String value)
    {
        Codeplug.Record record = form.current();
        FieldInfo info = fieldInfo(cp, form, field, row, column);
        if (info.isProtected() || value.equals(info.getValue()))
        {
            return null;
        }
        FieldAttribute attr = attribute(form.getMetadata(), field, column);
        String checked = check(info, attr, value);
        if (checked == null)
        {
            return refusal(info, attr, value);
        }
        if (FormRules.isRecordNumber(form.getName(), field))
        {
            int number = Integer.parseInt(checked) - 1;
            form.setCurrentIndex(form.getName().equals(Forms.DPORTCTL)
                                 ? form.getCurrentIndex() / FormRules.PORTS_PER_CHASSIS * FormRules.PORTS_PER_CHASSIS + number
                                 : number);
        }
        else if (row >= 0)
        {
            // the record keeps the region's rows once a cell is changed
            (form.getName().equals(Forms.DIRRPTRS) ? rows(cp, form, field) : record.rows(field)).get(row)[column] = checked;
        }
        else
        {
            record.set(field, checked);
        }
        return null;
    }

    /** @return the reason a value the field does not take is refused */
    static String refusal(FieldInfo info, FieldAttribute attr, String value)
    {
        return "\"" + value.trim() + "\" is not a valid " + describe(info) + "." + limits(info, attr);
    }

    private static String describe(FieldInfo info)
    {
        String label = (info.getLabel() == null) ? "" : info.getLabel().replaceAll("<[^>]*>", " ").replace(":", "").trim();
        return label.length() == 0 ? "value" : "value for " + label.replaceAll("\\s+", " ");
    }

    private static String limits(FieldInfo info, FieldAttribute attr)
    {
        if (info.getClist() != null && info.getClist().length > 0)
        {
            return " Choose one of the list.";
        }
        if (attr != null && attr.isRangeCheckingUsed())
        {
            return " Valid range: " + Scaled.format(info.getMinValue(), attr.getNumberOfDecimals()) + " to "
                + Scaled.format(info.getMaxValue(), attr.getNumberOfDecimals()) + ".";
        }
        return (attr != null && attr.getLength() > 0) ? " At most " + attr.getLength() + " characters." : "";
    }

    /**
     * @return the value as stored (the choice list's entry, the number with its
     *         decimals), or null if the field does not take it
     */
    static String check(FieldInfo info, FieldAttribute attr, String value)
    {
        String[] clist = info.getClist();
        if (clist != null && clist.length > 0)
        {
            for (int i = 0; i < clist.length; i++)
            {
                if (clist[i].trim().equalsIgnoreCase(value.trim()))
                {
                    return clist[i];
                }
            }
            return null;
        }
        if (attr != null && attr.isRangeCheckingUsed())
        {
            Long scaled = Scaled.parse(value, attr.getNumberOfDecimals());
            if (scaled == null || scaled.longValue() < info.getMinValue() || scaled.longValue() > info.getMaxValue())
            {
                return null;
            }
            return Scaled.format(scaled.longValue(), attr.getNumberOfDecimals());
        }
        if (attr != null && attr.getLength() > 0 && value.length() > attr.getLength())
        {
            return null;
        }
        return value;
    }

    private static FieldAttribute attribute(FormMetadata metadata, String field, int column)
    {
        if (column >= 0)
        {
            ScrollableRegion region = metadata.getRegionbyName(field);
            return region.getFieldAttrByName(region.getFields()[column].getFieldName());
        }
        return metadata.getFieldAttrByName(field);
    }

    /**
     * @return a fresh FieldInfo of the open form's field or cell, as shown now
     */
    static FieldInfo getConfigurationField(String fieldName, int row, int column)
    {
        Codeplug cp = Core.getCodeplug();
        String form = getOpenForm();
        if (cp == null || form == null)
        {
            FieldInfo info = new FieldInfo();
            info.setFieldName(fieldName);
            info.setRow(row);
            info.setColumn(column);
            return info;
        }
        synchronized (cp)
        {
            return fieldInfo(cp, cp.getForm(form), fieldName, row, column);
        }
    }

    static FieldInfo fieldInfo(Codeplug cp, Codeplug.FormData form, String fieldName, int row, int column)
    {
        FormMetadata metadata = form.getMetadata();
        FieldInfo info = new FieldInfo();
        String name = form.getName();
        ScrollableRegion region = metadata.getRegionbyName(fieldName);
        if (region != null && column >= 0)
        {
            FieldInfo columnInfo = region.getFields()[column];
            info.update(columnInfo);
            List<String[]> rows = rows(cp, form, fieldName);
            String number = FormRules.rowNumber(name, fieldName, row, column);
            info.setValue(number != null ? number : (row < rows.size() ? rows.get(row)[column] : ""));
            if (name.equals(Forms.DIRRPTRS) && column > 1 && row < rows.size())
            {
                info.setValue(repeaterColumn(cp, row, column));
            }
        }
        else
        {
            FieldInfo metadataInfo = metadata.getFieldByName(fieldName);
            if (metadataInfo != null)
            {
                info.update(metadataInfo);
            }
            if (region != null)
            {
                info.setRowCount(rows(cp, form, fieldName).size());
            }
            else if (metadataInfo != null)
            {
                String computed = FormRules.computedValue(cp, form, fieldName);
                info.setValue(computed != null ? computed : form.current().get(fieldName));
                info.setEnabled(FormRules.isEnabled(form.current(), name, fieldName));
                info.setProtected(FormRules.isProtected(name, fieldName));
                int[] range = FormRules.range(cp, form, fieldName);
                if (range != null)
                {
                    info.setMinValue(range[0]);
                    info.setMaxValue(range[1]);
                }
                if (name.equals(Forms.DMCS) && fieldName.equals("keep_dialog"))
                {
                    info.setVisible(isMcsDialogUp());
                }
            }
        }
        FieldAttribute attr = attribute(metadata, fieldName, region != null ? column : -1);
        info.setToolTip(attr == null ? "" : attr.getToolTip());
        info.setFieldName(fieldName);
        info.setRow(row);
        info.setColumn(column);
        return info;
    }

    private static synchronized boolean isMcsDialogUp()
    {
        return m_mcsDialog;
    }

    /**
     * @return the rows of a region of the form's current record; the repeater
     *         summary has a row per repeater of the Repeater Information form
     */
    private static List<String[]> rows(Codeplug cp, Codeplug.FormData form, String region)
    {
        Codeplug.Record record = form.current();
        if (!form.getName().equals(Forms.DIRRPTRS))
        {
            return record.peekRows(region);
        }
        List<String[]> rows = record.rows(region);
        int repeaters = cp.getForm(Forms.DIRG).getRecords().size();
        while (rows.size() > repeaters)
        {
            rows.remove(rows.size() - 1);
        }
        while (rows.size() < repeaters)
        {
            String[] row = record.newRow(region);
            row[1] = String.valueOf(rows.size() + 1);
            rows.add(row);
        }
        return rows;
    }

    /** @return a column of the repeater summary: the repeater's serial number, Rx or Tx frequency */
    private static String repeaterColumn(Codeplug cp, int row, int column)
    {
        String[] fields = { "serial_number", "rx_freq", "tx_freq" };
        return cp.getForm(Forms.DIRG).getRecords().get(row).get(fields[column - 2]);
    }

    /**
     * @return the state of each of the form's buttons
     */
    static ButtonItem[] getButtonItems(String formName)
    {
        Codeplug cp = Core.getCodeplug();
        if (cp == null || formName == null || cp.getForm(formName) == null)
        {
            return null;
        }
        List<ButtonItem> items = new ArrayList<ButtonItem>();
        synchronized (cp)
        {
            Codeplug.FormData form = cp.getForm(formName);
            ButtonActionInfo[] buttons = form.getMetadata().getButtons();
            for (int i = 0; buttons != null && i < buttons.length; i++)
            {
                String action = buttons[i].getActionName();
                items.add(new ButtonItem(action, isActionEnabled(cp, form, action), buttons[i].isButtonVisible()));
            }
        }
        return items.toArray(new ButtonItem[items.size()]);
    }

    private static boolean isActionEnabled(Codeplug cp, Codeplug.FormData form, String action)
    {
        int current = form.getCurrentIndex();
        int count = form.getRecords().size();
        if (form.getName().equals(Forms.DPORTCTL))
        {
            int port = current % FormRules.PORTS_PER_CHASSIS;
            int chassis = current / FormRules.PORTS_PER_CHASSIS;
            return action.equals("prev_port") ? port > 0 : action.equals("next_port") ? port < FormRules.PORTS_PER_CHASSIS - 1
                : action.equals("prev_comp") ? chassis > 0 : action.equals("next_comp") ? chassis < FormRules.chassisCount(cp) - 1
                : true;
        }
        if (action.startsWith("prev_"))
        {
            return current > 0;
        }
        if (action.startsWith("next_"))
        {
            return current < count - 1;
        }
        if (action.startsWith("add_"))
        {
            return count < FormRules.maxRecords(form.getName());
        }
        if (action.startsWith("delete_") || action.equals("del_table"))
        {
            return count > 1;
        }
        if (action.equals("add") || action.equals("delete"))
        {
            int blocks = form.current().peekRows("block_rec").size();
            return action.equals("add") ? blocks < form.getMetadata().getRegionbyName("block_rec").getRegionRows() : blocks > 0;
        }
        return true;
    }

    /**
     * Performs an action of the open form.
     *
     * @return false if the action failed or is unknown
     */
    static boolean performFormAction(String action)
    {
        Codeplug cp = Core.getCodeplug();
        String formName = getOpenForm();
        if (cp == null || formName == null)
        {
            return false;
        }
        Codeplug.FormData form = cp.getForm(formName);
        if (action.equals("cancel"))
        {
            synchronized (FormEngine.class)
            {
                m_field = null;
                m_mcsDialog = false;
            }
            return true;
        }
        if (action.equals("validate_config"))
        {
            return DeviceTransfer.validateConfiguration(cp, form);
        }
        if (formName.equals(Forms.DMCS))
        {
            return FormActions.mcsAction(cp, form, action);
        }
        if (action.equals("add") || action.equals("delete"))
        {
            return FormActions.idBlockAction(cp, form, action.equals("add"));
        }
        if (action.endsWith("FrequencyKeyUp") || action.endsWith("FrequencyKeyDown"))
        {
            return FormActions.stepFrequency(cp, form, action.startsWith("RX") ? "rx" : "tx", action.endsWith("Up") ? 1 : -1);
        }
        if (action.equals("reorder_rptrs"))
        {
            return FormActions.reorderRepeaters(cp, form);
        }
        return FormActions.recordAction(cp, form, action);
    }

    /**
     * Shows the Modify Entry dialog of DMCS for the entry last selected.
     *
     * @return the entry
     */
    static synchronized int showMcsDialog(boolean shown)
    {
        m_mcsDialog = shown;
        return m_mcsEntry;
    }
}
