package uiAction.table;

import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class TableSum {

    JTable table;

    public TableSum(JTable table) {
        this.table = table;
    }

    // sum of a column over all rows; cells are "0.00" texts
    public BigDecimal getSum(int column) {
        TableModel model = table.getModel();
        BigDecimal sum = BigDecimal.ZERO;
        for (int row = 0; row < model.getRowCount(); row++) {
            Object value = model.getValueAt(row, column);
            String text = value == null ? "" : value.toString().replace(",", "").trim();
            try {
                sum = sum.add(new BigDecimal(text));
            } catch (NumberFormatException ex) {
                // blank or text cell adds nothing
            }
        }
        return sum;
    }
}
