/*
 * Builds the sale-order register the same way as the sale register. SaleO__Datewise gets the
 * table, date pickers that reload through LoadDatewise, the from/to values passed in and a search
 * field bound to LoadSearch, then the totals and shortcuts. LoadDatewise runs once so the frame
 * opens filled.
 */
package px.peasx.ui.pos.saleO.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.saleO.utils.SaleO__Datewise;

// The sale-order register between two dates
public class SaleO_Datewise extends ReportFrame {

    final SaleO__Datewise utils = new SaleO__Datewise(this);

    public SaleO_Datewise(long from, long to) {
        super("SALE ORDER | REGISTER", "ID", "DATE", "INV NO", "LEDGER", "ITEM COUNT", "ITEM VALUE", "TAX", "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to, search(utils::LoadSearch));
        JLabel invoices = total("Invoices"), itemTotal = total("Item total"), tax = total("Tax");
        utils.setupUI(total("Grand total"), invoices, itemTotal, tax);
        utils.addShortCuts();
        utils.LoadDatewise();
    }
}
