/*
 * Opens the sale register on the from/to values it is given. Sale__Datewise gets the table, both
 * date pickers (each reloading through LoadDatewise), the starting range and a search field bound
 * to LoadSearch, then the total labels and the shortcuts. The closing LoadDatewise call fills the
 * table before the frame is shown.
 */
package px.peasx.ui.pos.sale.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.sale.utils.Sale__Datewise;

// The sale register between two dates
public class Sale_Datewise extends ReportFrame {

    final Sale__Datewise utils = new Sale__Datewise(this);

    public Sale_Datewise(long from, long to) {
        super("SALE | REGISTER", "ID", "DATE", "VCH TYPE", "INV NO", "LEDGER", "ITEM COUNT", "ITEM TOTAL", "TAX", "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to, search(utils::LoadSearch));
        JLabel invoices = total("Invoices"), itemTotal = total("Item total"), tax = total("Tax");
        utils.setupUI(total("Grand total"), invoices, itemTotal, tax);
        utils.addShortCuts();
        utils.LoadDatewise();
    }
}
