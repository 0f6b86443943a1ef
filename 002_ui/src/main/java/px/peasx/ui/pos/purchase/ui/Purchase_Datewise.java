/*
 * Builds the purchase register window and passes Purchase__Datewise the pickers with the requested
 * range, a search box wired to LoadSearch and four total labels; LoadDatewise reloads on date
 * changes.
 */
package px.peasx.ui.pos.purchase.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.purchase.utils.Purchase__Datewise;

// The purchase register between two dates (0: this month's first day / today)
public class Purchase_Datewise extends ReportFrame {

    final Purchase__Datewise utils = new Purchase__Datewise(this);

    public Purchase_Datewise(long from, long to) {
        super("PURCHASE | REGISTER", "ID", "DATE", "VCH TYPE", "INV NO", "LEDGER", "SUPPL INV", "SUPPL INV DATE",
                "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to,
                search(utils::LoadSearch));
        utils.setupUI(total("Grand total"), total("Invoices"), total("Item total"), total("Tax"));
        utils.addShortCuts();
        // Runs once all widgets are set, loading the given range.
        utils.LoadDatewise();
    }
}
