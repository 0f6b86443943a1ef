/*
 * Renders each cell right-aligned, with red text whenever the value's trimmed text begins with a
 * minus sign.
 */
package px.peasx.ui.extr.uistyle;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

// Right-aligned amount cell ("0.00"), red when the value is negative
public class TableCell_NegativeValueHighlighter extends DefaultTableCellRenderer {

    int column;

    public TableCell_NegativeValueHighlighter(int column) {
        this.column = column;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        // Only the leading character counts, so "-12.50" and "-0.00" turn red, while "12.50" and a
        // null value do not.
        if (value != null && value.toString().trim().startsWith("-")) {
            c.setForeground(Color.RED);
        } else {
            // The same component paints every cell, so a cell that isn't negative must get its
            // normal selected or unselected colour back.
            c.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        }
        return c;
    }
}
