/*
 * Builds the sale-return register, which adds a BILL NO column. SaleR__Datewise gets the table,
 * date pickers reloading through LoadDatewise, the from/to values passed in and a search field
 * bound to LoadSearch, then the totals and shortcuts. LoadDatewise runs once so the frame opens
 * filled.
 */
package px.peasx.ui.pos.saleR.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.saleR.utils.SaleR__Datewise;

// The sale-return register between two dates
public class SaleR_Datewise extends ReportFrame {

    final SaleR__Datewise utils = new SaleR__Datewise(this);

    public SaleR_Datewise(long from, long to) {
        super("SALE RETURN | REGISTER", "ID", "DATE", "INV NO", "LEDGER", "BILL NO", "ITEM COUNT", "ITEM TOTAL", "TAX",
                "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to, search(utils::LoadSearch));
        JLabel invoices = total("Invoices"), itemTotal = total("Item total"), tax = total("Tax");
        utils.setupUI(total("Grand total"), invoices, itemTotal, tax);
        utils.addShortCuts();
        utils.LoadDatewise();
    }
}
