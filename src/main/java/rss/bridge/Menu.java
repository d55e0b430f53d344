package rss.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The configuration menu of a codeplug: its forms, in menu order, each shown only
 * when the codeplug's values call for it.
 */
final class Menu
{
    private Menu()
    {
    }

    static MenuItem[] items(Codeplug cp)
    {
        List<MenuItem> items = new ArrayList<MenuItem>();
        synchronized (cp)
        {
            for (Iterator<Codeplug.FormData> forms = cp.forms(); forms.hasNext();)
            {
                Codeplug.FormData form = forms.next();
                items.add(new MenuItem(true, form.getName(), form.getMetadata().getFormLabel()));
            }
        }
        return items.toArray(new MenuItem[items.size()]);
    }
}
