/*
 * Renders each cell right-aligned and turns its text red when the value's text, trimmed of spaces,
 * starts with a minus sign.
 */
package px.peasx.ui.extr.uistyle;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

// Right-aligned stock cell ("-5 PCS" etc.), red when the stock is negative
public class TableCell_NegativeStockHighlighter extends DefaultTableCellRenderer {

    int column;

    public TableCell_NegativeStockHighlighter(int column) {
        this.column = column;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        // The test is on text, so "-5 PCS" and " -2 BOX" are red, "5 PCS" is not, and a null value
        // keeps the normal colour.
        if (value != null && value.toString().trim().startsWith("-")) {
            c.setForeground(Color.RED);
        } else {
            // The renderer hands back one shared component for every cell, so the colour has to be
            // reset here or a red set for one cell would carry over to the next.
            c.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        }
        return c;
    }
}
