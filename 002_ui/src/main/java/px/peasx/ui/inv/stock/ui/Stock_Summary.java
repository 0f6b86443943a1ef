/*
 * Shows opening, inward, outward and closing stock and value per item, with four totals. The
 * zero-stock box reloads the list.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Utils__Stock_Summary;

import uiAction.win.WinKeysAction;

public class Stock_Summary extends Stock_Frame {

    public Stock_Summary() {
        super("STOCK SUMMARY", "ID", "CODE", "ITEM NAME", "OPENING", "OPENING VALUE", "INWARD", "INWARD VALUE",
                "OUTWARD", "OUTWARD VALUE", "CLOSING", "CLOSING VALUE");
        JTextField search = search();
        JCheckBox zeroStock = box("SHOW ZERO STOCK");
        JLabel opening = total("OPENING"), inward = total("INWARD"), outward = total("OUTWARD"), closing = total("CLOSING");

        Utils__Stock_Summary utils = new Utils__Stock_Summary(this);
        utils.setupTable(table);
        utils.setupUI(search, zeroStock);
        utils.Shortcuts();
        // Rows and totals reload together, so the labels always match the rows in the table.
        Runnable load = () -> {
            utils.LoadAll();
            utils.calculateTotal(opening, inward, outward, closing);
        };
        load.run();
        zeroStock.addActionListener(e -> load.run());
        // Only export is bound to a key here; there is no print shortcut.
        new WinKeysAction(this).setCTRL_E(() -> utils.exportToXL());
        pack();
    }
}
