/*
 * A Swing table model holding a fixed 16-by-7 grid of port rows. The constructor numbers the rows
 * and blanks the other cells. The overridden methods report this grid to a JTable, and since
 * isCellEditable is not overridden, the table's cells cannot be edited.
 */
package rss.gui.service.screens;

import javax.swing.table.AbstractTableModel;

class LocStatTableModel extends AbstractTableModel {

    String[] columnNames = {
            "Port",
            "Alias",
            "State",
            "HDLC Address",
            "Link Delay",
            "Voted Port",
            "Force Vote"
    };


    public Object [][] data = new Object[16][7];

    public LocStatTableModel() {
        for (int i = 0; i < 16; i++) {
            data[i] = new Object[] {
                    "index", "", "", "", "", new Boolean(false), new Boolean(false)
            };
            // Overwrites the "index" placeholder with the 1-based port number, so row 0 shows "1"
            // and row 15 shows "16".
            data[i][0] = String.valueOf(i + 1);
        }
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return data.length;
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        return data[row][col];
    }

    @Override
    public Class getColumnClass(int c) {
        // Reads the class from row 0, so the two Boolean columns report Boolean.class, which a
        // JTable draws as check boxes. This requires row 0 to hold non-null values.
        return getValueAt(0, c).getClass();
    }

}
