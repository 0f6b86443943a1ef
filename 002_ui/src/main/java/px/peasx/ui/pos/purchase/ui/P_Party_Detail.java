/*
 * One party's purchase bills, first for the month passed in and then for whatever range the date
 * fields are set to. The title looks the ledger name up once; the month becomes a from-to pair
 * that seeds both date fields, and each field reloads through loadAll.
 */
package px.peasx.ui.pos.purchase.ui;

import com.peasx.desktop.utils.xtra.Duration;


import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.purchase.utils.Utils__P_Party_Detail;

// One party's purchase bills in a month ("MMM yyyy"); ENTER opens the bill
public class P_Party_Detail extends ReportFrame {

    final Utils__P_Party_Detail utils = new Utils__P_Party_Detail(this);

    public P_Party_Detail(long ledgerId, String month) {
        super("PURCHASE | " + new LedgerLoader().getLedger(ledgerId).getLedgerName() + " | " + month, "ID", "DATE",
                "INV NO", "SHIPPED TO", "ORDER NO", "ORDER DATE", "ITEM TOTAL", "MRP TOTAL", "BILLED", "DISCOUNT", "TAX",
                "ADJUSTMENT", "EXT CHARGE", "G.TOTAL");
        // element 0 is passed as the starting From value and element 1 as the starting To value.
        long[] duration = new Duration().getMonthDuration(month);
        utils.setLedger(ledgerId);
        utils.setupTable(table);
        utils.setUpUI(total("Invoices"), total("Item total"), total("MRP"), total("Billed"), total("Discount"),
                total("Tax"), total("Charged"), total("Adjustment"), total("Grand total"));
        utils.setupUI(date("From", utils::loadAll), date("To", utils::loadAll), duration[0], duration[1]);
        utils.addShortCuts();
        utils.loadAll();
    }
}
