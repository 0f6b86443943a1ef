/*
 * Lists closing stock summed per group, with item count and closing value, plus totals for items
 * and value.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Closing__Stock__Grouped;

public class Closing_Stock_Grouped extends Stock_Frame {

    public Closing_Stock_Grouped() {
        super("CLOSING STOCK BY GROUP", "ID", "GROUP", "ITEM COUNT", "CLOSING VALUE");
        JTextField search = search();
        JLabel items = total(""), value = total("CLOSING VALUE");

        Closing__Stock__Grouped utils = new Closing__Stock__Grouped(this);
        utils.setupTable(table);
        utils.setupUI(search, items, value);
        utils.addShortCuts();
        // Here the helper sets up the row filter itself.
        utils.setTableFilter();
        utils.LoadAll();
        pack();
    }
}
