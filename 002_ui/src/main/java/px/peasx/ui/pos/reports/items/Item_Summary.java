/*
 * Base for item summaries of one voucher group: Utils__Item_Summary is built with the group and
 * receives the table, search box, pickers and total labels; the subclass supplies the headline,
 * table keys and printing, and getItemId reads the selected item for drill-down.
 */
package px.peasx.ui.pos.reports.items;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.reports.utils.Utils__Item_Summary;

import uiAction.win.WinKeysAction;

// Items of one voucher group in a period, driven by Utils__Item_Summary
public abstract class Item_Summary extends ReportFrame {

    final Utils__Item_Summary utils;
    final JXDatePicker fromPkr, toPkr;

    public Item_Summary(int vchGroup, String vchName) {
        super(vchName + " | ITEM SUMMARY", "INV_ID", "CODE", "NAME", "INVOICE", "QNTY", "BILLED", "TAX", "TOTAL");
        // Created in the constructor because it needs vchGroup, and before the pickers:
        // utils::loadByDate would throw a NullPointerException if utils were still null.
        utils = new Utils__Item_Summary(this, vchGroup);
        fromPkr = date("From", utils::loadByDate);
        toPkr = date("To", utils::loadByDate);
        JTextField search = search(null);
        utils.setupUI(table, search);
        utils.setupUI(fromPkr, toPkr, 0, 0);
        utils.setupUI(total("Items"), total("Invoices"), total("Item total"), total("Tax"), total("Grand total"));
        utils.setWinKeys();
        setHeadline();
        setTableKeys();
        WinKeysAction keys = new WinKeysAction(this);
        keys.setCTRL_P(this::print);
        keys.setCTRL_E(utils::exportToXL);
        // Loads at once here instead of queuing the load as the other base frames do.
        utils.loadByDate();
    }

    public abstract void setHeadline();

    public abstract void setTableKeys();

    public abstract void print();

    public JLabel getLHeadLine() {
        return lTitle;
    }

    public JXDatePicker getFromPkr() {
        return fromPkr;
    }

    public JXDatePicker getToPkr() {
        return toPkr;
    }

    // column 0 of the selected row holds the item id
    public long getItemId() {
        // Requires a selected row.
        return Long.parseLong(String.valueOf(table.getValueAt(table.getSelectedRow(), 0)));
    }
}
