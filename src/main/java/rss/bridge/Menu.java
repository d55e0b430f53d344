package rss.bridge;

import java.util.ArrayList;
import java.util.List;

import rss.metadatainfo.Forms;

/**
 * The configuration menu of a codeplug: its forms in menu order, each shown only
 * when the codeplug's values call for it: the trunking forms for a 6809 trunking
 * system, the IntelliRepeater forms for an IntelliRepeater, the wildcard tables
 * with wildcard operation, the Multi-Coded Squelch table with multi-coded squelch,
 * the scan list with a scanning receiver, the TRC commands with TRC remote control,
 * and one of the RF configuration forms by system type.
 */
final class Menu
{
    private static final String[] QUANTAR_ORDER =
    {
        Forms.DSTCG, Forms.DRFCFG, Forms.DADV, Forms.DCUSA, Forms.DCUST, Forms.DCHN, Forms.DCHN3, Forms.DACC,
        Forms.DACCT, Forms.D6809T, Forms.DWIREL, Forms.DTRC, Forms.DDCRC, Forms.DSCANL, Forms.DMCS,
        Forms.DWCSTATE, Forms.DWCINPUT, Forms.DWCOUTPUT, Forms.DIRSITEG, Forms.DIRSITET1, Forms.DIFRE,
        Forms.DIRG, Forms.DIRRPTRS, Forms.DFULBND1, Forms.DMODID
    };

    /** The comparator forms with the labels their metadata leaves empty. */
    private static final String[][] COMPARATOR_MENU =
    {
        { Forms.DHWCFG, "Hardware Configuration" },
        { Forms.DGEN, "General Voting" },
        { Forms.DVOICE, "Analog Voting" },
        { Forms.DPORTCTL, "Port Control" },
        { Forms.DTRKOTAC, "Trunking Failsoft" },
    };

    /** The DSTCG system types of a 6809 trunking system and of an IntelliRepeater start so. */
    private static final String TRUNKING_6809 = "TRUNKING (6809";
    private static final String INTELLIREPEATER = "INTELLIREPEATER";

    private static final String[] TRUNKING_FORMS = { Forms.DCHN3, Forms.DACCT, Forms.D6809T };
    private static final String[] INTELLIREPEATER_FORMS =
        { Forms.DIRSITEG, Forms.DIRSITET1, Forms.DIFRE, Forms.DIRG, Forms.DIRRPTRS, Forms.DFULBND1, Forms.DMODID };
    private static final String[] RF_FORMS = { Forms.DRFCFG, Forms.DADV, Forms.DCUSA, Forms.DCUST };

    private Menu()
    {
    }

    static MenuItem[] items(Codeplug cp)
    {
        List<MenuItem> items = new ArrayList<MenuItem>();
        synchronized (cp)
        {
            if (cp.isComparator())
            {
                for (int i = 0; i < COMPARATOR_MENU.length; i++)
                {
                    items.add(new MenuItem(true, COMPARATOR_MENU[i][0], COMPARATOR_MENU[i][1]));
                }
            }
            else
            {
                for (int i = 0; i < QUANTAR_ORDER.length; i++)
                {
                    MenuItem item = new MenuItem(true, QUANTAR_ORDER[i],
                                                 cp.getForm(QUANTAR_ORDER[i]).getMetadata().getFormLabel());
                    item.setVisible(isShown(cp, QUANTAR_ORDER[i]));
                    items.add(item);
                }
            }
        }
        return items.toArray(new MenuItem[items.size()]);
    }

    /**
     * @return whether the form is in the codeplug's menu
     */
    static boolean isShown(Codeplug cp, String formName)
    {
        if (cp.getForm(formName) == null)
        {
            return false;
        }
        if (cp.isComparator())
        {
            return true;
        }
        String systemType = cp.getValue(Forms.DSTCG, "system_type");
        boolean trunking = systemType.startsWith(TRUNKING_6809);
        boolean intellirepeater = systemType.startsWith(INTELLIREPEATER);
        if (Codeplug.indexOf(RF_FORMS, formName) >= 0)
        {
            return formName.equals(rfConfigurationForm(cp));
        }
        if (Codeplug.indexOf(TRUNKING_FORMS, formName) >= 0)
        {
            return trunking;
        }
        if (Codeplug.indexOf(INTELLIREPEATER_FORMS, formName) >= 0)
        {
            return intellirepeater;
        }
        if (formName.equals(Forms.DCHN) || formName.equals(Forms.DACC))
        {
            return !trunking && !intellirepeater;
        }
        if (CodeplugText.isWildcardForm(formName))
        {
            return !"DISABLED".equals(cp.getValue(Forms.DSTCG, "wildcard_oper"));
        }
        if (formName.equals(Forms.DMCS))
        {
            return !"DISABLED".equals(cp.getValue(Forms.DSTCG, "multi_coded_sq"));
        }
        if (formName.equals(Forms.DSCANL))
        {
            return "ENABLED".equals(cp.getValue(Forms.DSTCG, "scan_rcvr_opt"));
        }
        if (formName.equals(Forms.DTRC))
        {
            return "TRC".equals(cp.getValue(Forms.DWIREL, "remote_control"));
        }
        return true;
    }

    /**
     * @return the RF configuration form of the codeplug's system type
     */
    static String rfConfigurationForm(Codeplug cp)
    {
        String systemType = cp.getValue(Forms.DSTCG, "system_type");
        if (systemType.startsWith(TRUNKING_6809))
        {
            return Forms.DCUST;
        }
        if (systemType.startsWith(INTELLIREPEATER))
        {
            return Forms.DCUSA;
        }
        if (systemType.equals("DSSIII") || systemType.equals("QUANTAR DATA BASE STATION"))
        {
            return Forms.DADV;
        }
        return Forms.DRFCFG;
    }

    /**
     * @return the form holding the codeplug's channels
     */
    static String channelForm(Codeplug cp)
    {
        return cp.getValue(Forms.DSTCG, "system_type").startsWith(TRUNKING_6809) ? Forms.DCHN3 : Forms.DCHN;
    }
}
