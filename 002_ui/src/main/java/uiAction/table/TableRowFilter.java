/*
 * Narrows a JTable to the rows matching text typed in a field.
 */
package uiAction.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

// Shows only the rows with a cell containing the text (any case)
public class TableRowFilter {

    JTable table;

    public TableRowFilter(JTable table) {
        this.table = table;
    }

    @SuppressWarnings("unchecked")
    public void filter(String text) {
        RowSorter<? extends TableModel> rs = table.getRowSorter();
        TableRowSorter<TableModel> sorter;
        // An existing TableRowSorter is kept, along with its sort order. Any other row sorter, or
        // none, is replaced by a new TableRowSorter on the model.
        if (rs instanceof TableRowSorter) {
            sorter = (TableRowSorter<TableModel>) rs;
        } else {
            sorter = new TableRowSorter<>(table.getModel());
            table.setRowSorter(sorter);
        }
        // Empty text clears the filter. Otherwise the quoted text matches literally and without
        // case in any column: "abc" keeps a row holding "xABCy".
        sorter.setRowFilter(text.isEmpty() ? null : RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
    }

    public void filterOnKeyPress(JTextField field) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // DOWN moves into the table and selects its first visible row, if any. Every other
                // key release, SHIFT included, reapplies the filter.
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    if (table.getRowCount() > 0) {
                        table.setRowSelectionInterval(0, 0);
                    }
                } else {
                    filter(field.getText());
                }
            }
        });
    }
}
