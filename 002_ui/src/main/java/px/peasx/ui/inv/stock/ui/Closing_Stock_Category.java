/*
 * Lists the closing stock summed per category, with its group, an item count and a closing value,
 * plus totals for items and value.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Closing__Stock__Category;

import uiAction.table.TableRowFilter;

public class Closing_Stock_Category extends Stock_Frame {

    public Closing_Stock_Category() {
        super("CLOSING STOCK BY CATEGORY", "ID", "CATEGORY", "GROUP ID", "GROUP", "ITEM COUNT", "CLOSING VALUE");
        JTextField search = search();
        JLabel items = total(""), value = total("CLOSING VALUE");

        Closing__Stock__Category utils = new Closing__Stock__Category(this);
        utils.setupTable(table);
        utils.setupUI(search, items, value);
        utils.addShortCuts();
        // Typing in the search field filters the rows already loaded; it does not reload from the
        // helper.
        new TableRowFilter(table).filterOnKeyPress(search);
        utils.loadAll();
        pack();
    }
}
