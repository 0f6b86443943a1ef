/*
 * Builds the purchase-return register window; PurchaseR__Datewise receives the pickers and the
 * requested range, a search box wired to LoadSearch and four total labels, and reloads through
 * LoadDatewise whenever a date changes.
 */
package px.peasx.ui.pos.purchaseR.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.purchaseR.utils.PurchaseR__Datewise;

// The purchase-return register between two dates (0: this month's first day / today)
public class PurchaseR_Datewise extends ReportFrame {

    final PurchaseR__Datewise utils = new PurchaseR__Datewise(this);

    public PurchaseR_Datewise(long from, long to) {
        super("PURCHASE RETURN | REGISTER", "ID", "DATE", "VCH TYPE", "INV NO", "LEDGER", "SUPP INV", "SUPP INV DATE",
                "ITEM COUNT", "ITEM VALUE", "DISCOUNT", "CHARGED", "ADJUSTMENT", "TAXABLE", "TAX", "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to,
                search(utils::LoadSearch));
        // Only four totals are shown, though the table also has discount, charged, adjustment and
        // taxable columns.
        utils.setupUI(total("Grand total"), total("Invoices"), total("Item total"), total("Tax"));
        utils.addShortCuts();
        utils.LoadDatewise();
    }
}
