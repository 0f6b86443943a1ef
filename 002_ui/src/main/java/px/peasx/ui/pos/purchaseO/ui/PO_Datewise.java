/*
 * Builds the purchase-order register on ReportFrame; Utils__PO_Datewise receives the date pickers
 * with 0 for both ends, a search box that calls LoadSearch and the total labels, and LoadDatewise
 * reloads on each date change and runs once at the end.
 */
package px.peasx.ui.pos.purchaseO.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.purchaseO.utils.Utils__PO_Datewise;

// The purchase-order register, this month to begin with
public class PO_Datewise extends ReportFrame {

    final Utils__PO_Datewise utils = new Utils__PO_Datewise(this);

    public PO_Datewise() {
        super("PURCHASE ORDER | REGISTER", "ID", "DATE", "INV NO", "LEDGER", "ITEM COUNT", "ITEM VALUE", "TAX",
                "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), 0, 0,
                search(utils::LoadSearch));
        utils.setupUI(total("Grand total"), total("Invoices"), total("Item total"), total("Tax"));
        utils.addShortCuts();
        utils.LoadDatewise();
    }
}
