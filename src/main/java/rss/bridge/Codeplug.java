package rss.bridge;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rss.metadatainfo.FieldAttribute;
import rss.metadatainfo.FieldInfo;
import rss.metadatainfo.FormMetadata;
import rss.metadatainfo.Forms;
import rss.metadatainfo.ScrollableRegion;

/**
 * A codeplug: the configuration of one device, a Quantar base radio or an AstroTAC
 * comparator. It holds the records of the forms of its kind (a value it does not
 * hold takes its default from the form's metadata), its archive attributes with
 * the header, and the raw codeplug paths the service screens read.
 */
final class Codeplug
{
    static final String QUANTAR = "QUANTAR";
    static final String COMPARATOR = "ASTROTAC";

    /** The forms of a comparator codeplug; every other form belongs to a base radio. */
    private static final String[] COMPARATOR_FORMS =
        { Forms.DHWCFG, Forms.DGEN, Forms.DVOICE, Forms.DPORTCTL, Forms.DTRKOTAC };

    /** The ports of a comparator: 16 ports on each of 5 chassis. */
    static final int PORTS = 80;

    private final boolean m_comparator;
    private final ArchiveAttributes m_attributes = new ArchiveAttributes();
    private final Map<String, FormData> m_forms = new LinkedHashMap<String, FormData>();
    private final Map<String, String> m_paths = new TreeMap<String, String>();

    Codeplug(boolean comparator, String version)
    {
        m_comparator = comparator;
        m_attributes.setFileType(comparator ? "AstroTAC Comparator Codeplug" : "Base Radio Codeplug");
        m_attributes.setRawCodeplugVersion(version);
        Enumeration names = Forms.getInstance().getFormTable().keys();
        List<String> sorted = new ArrayList<String>();
        while (names.hasMoreElements())
        {
            String name = (String) names.nextElement();
            if (isComparatorForm(name) == comparator)
            {
                sorted.add(name);
            }
        }
        java.util.Collections.sort(sorted);
        for (int i = 0; i < sorted.size(); i++)
        {
            m_forms.put(sorted.get(i), new FormData(Forms.getInstance().getFormByName(sorted.get(i))));
        }
    }

    static boolean isComparatorForm(String formName)
    {
        return indexOf(COMPARATOR_FORMS, formName) >= 0;
    }

    /**
     * Looks names up in a list of names, or in a table whose rows begin with them.
     *
     * @return the index of the first name, or row, that matches; -1 if none does
     */
    static int indexOf(Object[] list, String... names)
    {
        for (int i = 0; i < list.length; i++)
        {
            Object[] row = (list[i] instanceof Object[]) ? (Object[]) list[i] : new Object[] { list[i] };
            int n = 0;
            while (n < names.length && row[n].equals(names[n]))
            {
                n++;
            }
            if (n == names.length)
            {
                return i;
            }
        }
        return -1;
    }

    boolean isComparator()
    {
        return m_comparator;
    }

    String getKind()
    {
        return m_comparator ? COMPARATOR : QUANTAR;
    }

    ArchiveAttributes getAttributes()
    {
        return m_attributes;
    }

    String getVersion()
    {
        return m_attributes.getRawCodeplugVersion();
    }

    void setVersion(String version)
    {
        m_attributes.setRawCodeplugVersion(version);
    }

    /** @return the form's data, or null if the form is not of this codeplug's kind */
    FormData getForm(String formName)
    {
        return m_forms.get(formName);
    }

    Iterator<FormData> forms()
    {
        return m_forms.values().iterator();
    }

    /** @return the value of a field in the current record of a form, or null */
    String getValue(String formName, String fieldName)
    {
        FormData form = getForm(formName);
        return (form == null) ? null : form.current().get(fieldName);
    }

    /**
     * Takes the wildcard tables of another codeplug of the same kind.
     */
    void replaceWildcardForms(Codeplug other)
    {
        for (Iterator<Map.Entry<String, FormData>> forms = other.m_forms.entrySet().iterator(); forms.hasNext();)
        {
            Map.Entry<String, FormData> form = forms.next();
            if (CodeplugText.isWildcardForm(form.getKey()))
            {
                m_forms.put(form.getKey(), form.getValue());
            }
        }
    }

    Map<String, String> getPaths()
    {
        return m_paths;
    }

    /**
     * The default value of a field: the first entry of its choice list, the low end
     * of its range, 0 for a number, or empty.
     */
    static String defaultValue(FieldInfo info, FieldAttribute attr)
    {
        if (info.getClist() != null && info.getClist().length > 0)
        {
            return info.getClist()[0];
        }
        if (attr != null && (attr.isRangeCheckingUsed() || isNumber(attr.getFieldPicture())))
        {
            return Scaled.format(attr.isRangeCheckingUsed() ? info.getMinValue() : 0, attr.getNumberOfDecimals());
        }
        return "";
    }

    /** @return whether a picture takes only a number: digits, sign and decimal point */
    private static boolean isNumber(String picture)
    {
        return picture != null && picture.matches("[U9#@]+");
    }

    /**
     * The records of one form of a codeplug, with the record shown.
     */
    static final class FormData
    {
        private final FormMetadata m_metadata;
        private final List<Record> m_records = new ArrayList<Record>();
        private int m_current;

        FormData(FormMetadata metadata)
        {
            m_metadata = metadata;
            // the comparator's port control has a record per port: 16 ports of 5 chassis
            int records = metadata.getFormName().equals(Forms.DPORTCTL) ? PORTS : 1;
            while (m_records.size() < records)
            {
                m_records.add(new Record(metadata));
            }
        }

        String getName()
        {
            return m_metadata.getFormName();
        }

        FormMetadata getMetadata()
        {
            return m_metadata;
        }

        List<Record> getRecords()
        {
            return m_records;
        }

        int getCurrentIndex()
        {
            return m_current;
        }

        void setCurrentIndex(int index)
        {
            m_current = Math.max(0, Math.min(index, m_records.size() - 1));
        }

        Record current()
        {
            return m_records.get(m_current);
        }
    }

    /**
     * One record of a form: the values it holds and the rows of its scrollable regions.
     */
    static final class Record
    {
        private final FormMetadata m_metadata;
        private final Map<String, String> m_values = new HashMap<String, String>();
        private final Map<String, List<String[]>> m_regions = new HashMap<String, List<String[]>>();

        Record(FormMetadata metadata)
        {
            m_metadata = metadata;
        }

        /** @return the field's value, its default if the record does not hold it, or null for no such field */
        String get(String fieldName)
        {
            String value = m_values.get(fieldName);
            if (value == null)
            {
                FieldInfo info = m_metadata.getFieldByName(fieldName);
                if (info != null)
                {
                    value = defaultValue(info, m_metadata.getFieldAttrByName(fieldName));
                }
            }
            return value;
        }

        void set(String fieldName, String value)
        {
            m_values.put(fieldName, value);
        }

        Map<String, String> getValues()
        {
            return m_values;
        }

        void clear()
        {
            m_values.clear();
            m_regions.clear();
        }

        /**
         * @return the rows of a scrollable region, each holding a value per column,
         *         to change them: the record keeps them from now on
         */
        List<String[]> rows(String regionName)
        {
            List<String[]> rows = m_regions.get(regionName);
            if (rows == null)
            {
                rows = peekRows(regionName);
                m_regions.put(regionName, rows);
            }
            return rows;
        }

        /**
         * @return the rows of a scrollable region to read them: those the record
         *         keeps, else the region's default rows
         */
        List<String[]> peekRows(String regionName)
        {
            List<String[]> rows = m_regions.get(regionName);
            if (rows == null)
            {
                rows = new ArrayList<String[]>();
                if (!FormRules.hasVariableRows(m_metadata.getFormName()))
                {
                    while (rows.size() < m_metadata.getRegionbyName(regionName).getRegionRows())
                    {
                        rows.add(newRow(regionName));
                    }
                }
            }
            return rows;
        }

        Map<String, List<String[]>> getRegions()
        {
            return m_regions;
        }

        /** @return a new row of default values for a region */
        String[] newRow(String regionName)
        {
            ScrollableRegion region = m_metadata.getRegionbyName(regionName);
            FieldInfo[] columns = region.getFields();
            String[] row = new String[columns.length];
            for (int c = 0; c < columns.length; c++)
            {
                row[c] = defaultValue(columns[c], region.getFieldAttrByName(columns[c].getFieldName()));
            }
            return row;
        }
    }
}
