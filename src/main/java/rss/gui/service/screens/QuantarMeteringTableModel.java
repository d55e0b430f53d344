package rss.gui.service.screens;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the metering tables: the meters are shown, never edited.
 */
public class QuantarMeteringTableModel extends DefaultTableModel
{
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
