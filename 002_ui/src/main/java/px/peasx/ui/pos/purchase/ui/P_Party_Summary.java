/*
 * Builds the purchase party summary window and hands Utils__P_Party_Summary its table, date
 * pickers, search box and total labels; loadAll serves both the date changes and the first load.
 */
package px.peasx.ui.pos.purchase.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.purchase.utils.Utils__P_Party_Summary;

// Purchases of a period, a row for each party; ENTER opens the party's months
public class P_Party_Summary extends ReportFrame {

    final Utils__P_Party_Summary utils = new Utils__P_Party_Summary(this);

    public P_Party_Summary() {
        super("PURCHASE | PARTY SUMMARY", "SL", "LEDGER_ID", "LEDGER", "INVOICES", "ITEM TOTAL", "DISCOUNT", "TAX",
                "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::loadAll), date("To", utils::loadAll));
        // The search box gets no callback of its own; it is only passed on to the helper.
        utils.setupUI(search(null));
        utils.setupUI(total("Item total"), total("Tax"), total("Grand total"), total("Invoices"), total("Parties"));
        utils.addShortCuts();
        utils.loadAll();
    }
}
