/*
 * Shows the closing stock of every batch with totals for item count, closing value and quantity.
 * Utils__Closing_Stock loads the rows and fills the three labels, and the zero-stock box decides
 * whether zero-stock rows are included.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Utils__Closing_Stock;

import uiAction.win.WinKeysAction;

public class Closing_Stock extends Stock_Frame {

    /**
     * Package-visible so that Closing_Stock_By_Godown uses the same eight columns.
     */
    static final String[] COLUMNS = {"ID", "CODE", "ITEM NAME", "BATCH NO", "GROUP", "CLOSING STOCK", "VALUE/UNIT",
        "CLOSING VALUE"};

    public Closing_Stock() {
        super("CLOSING STOCK", COLUMNS);
        JTextField search = search();
        JCheckBox zeroStock = box("SHOW ZERO STOCK");
        JLabel items = total(""), value = total("CLOSING VALUE"), qnty = total("");

        Utils__Closing_Stock utils = new Utils__Closing_Stock(this);
        utils.setupTable(table);
        utils.setupUI(search, items, value, qnty, zeroStock);
        utils.Shortcuts();
        utils.LoadAll();
        // Each tick or untick of the box runs a full reload, not a filter of the rows already
        // shown.
        zeroStock.addActionListener(e -> utils.LoadAll());
        WinKeysAction keys = new WinKeysAction(this);
        keys.setCTRL_P(() -> utils.print());
        keys.setCTRL_E(() -> utils.exportToXL());
        pack();
    }
}
