/*
 * Styles and reads the one JTable given at construction. A hidden column is marked only by a zero
 * maximum width, and autoResize checks that width to leave such columns at zero. Row clearing
 * expects a DefaultTableModel, and getLong and getString read from whichever row is selected when
 * they are called.
 */
package uistyle.table.style;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TableStyle {

    /**
     * Values for cellAlign's align argument.
     */
    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;
    public static final int CELL_ALIGN_CENTER = SwingConstants.CENTER;

    JTable table;

    public TableStyle(JTable table) {
        this.table = table;
    }

    public void changeHeader() {
        JTableHeader header = table.getTableHeader();
        header.setFont(new Font("Tahoma", Font.BOLD, 12));
        header.setBackground(new Color(0, 102, 102));
        header.setForeground(Color.WHITE);
        // callers address columns by index
        header.setReorderingAllowed(false);
    }

    // the column stays in the model and the column model, only with no width
    public void HideColumn(int col) {
        TableColumn column = table.getColumnModel().getColumn(col);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setWidth(0);
        column.setResizable(false);
    }

    /**
     * Each call installs a new default renderer on that column and replaces any earlier one, so
     * the last call for a column wins.
     */
    public void cellAlign(int col, int align) {
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        table.getColumnModel().getColumn(col).setCellRenderer(renderer);
    }

    // widths to fit header and cells; hidden columns stay hidden
    public void autoResize() {
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            if (column.getMaxWidth() == 0) {
                continue;
            }
            TableCellRenderer hr = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
                    : table.getTableHeader().getDefaultRenderer();
            // Row -1 asks the header renderer for the header cell, so the header text's width is
            // the starting width.
            Component c = hr.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
            int width = c.getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            // Adds ten pixels of padding, so a widest cell of 80 pixels gives a preferred width of
            // 90.
            column.setPreferredWidth(width + 10);
        }
    }

    /**
     * Casts the model, so any other model type throws ClassCastException; clearRows below does the
     * same thing.
     */
    public void ClearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    public void clearRows() {
        ClearRows();
    }

    public BigDecimal getBigDecimal(int row, int col) {
        Object value = table.getValueAt(row, col);
        try {
            // Commas are stripped, so "1,234.50" gives 1234.50; a null cell or unparseable text
            // gives zero rather than an exception.
            return new BigDecimal(value.toString().replace(",", "").trim());
        } catch (NullPointerException | NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    public long getLong(int col) {
        // A null cell reads as the text "null", and non-numeric text throws NumberFormatException.
        return Long.parseLong(getString(col).trim());
    }

    public String getString(int col) {
        // With no row selected, getSelectedRow returns -1, and that index is passed to getValueAt
        // unchanged.
        return String.valueOf(table.getValueAt(table.getSelectedRow(), col));
    }
}
