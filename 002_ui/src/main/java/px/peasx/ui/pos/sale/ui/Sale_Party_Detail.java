/*
 * Shows one ledger's sale bills for the month passed in. The title carries the ledger's name, and
 * Duration turns the month text into a from/to pair. Utils__Sale_Party_Detail gets the ledger, the
 * table, nine total labels and the date pickers, then loads once.
 */
package px.peasx.ui.pos.sale.ui;

import com.peasx.desktop.utils.xtra.Duration;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.sale.utils.Utils__Sale_Party_Detail;

// One party's sale bills in a month ("MMM yyyy")
public class Sale_Party_Detail extends ReportFrame {

    final Utils__Sale_Party_Detail utils = new Utils__Sale_Party_Detail(this);

    public Sale_Party_Detail(long ledgerId, String month) {
        // The ledger is looked up inside the super call, so it runs before the utils field of this
        // class is initialised.
        super("SALE | " + new LedgerLoader().getLedger(ledgerId).getLedgerName(), "ID", "DATE", "INV NO", "SHIPPED TO",
                "ORDER NO", "ORDER DATE", "ITEM TOTAL", "MRP TOTAL", "BILLED", "DISCOUNT", "TAX", "ADJUSTMENT", "EXT CHARGE",
                "G.TOTAL");
        // getMonthDuration returns the range as an array; index 0 becomes the From date and index
        // 1 the To date.
        long[] duration = new Duration().getMonthDuration(month);
        // The ledger is set before loadAll first runs at the end of the constructor.
        utils.setLedger(ledgerId);
        utils.setupTable(table);
        utils.setUpUI(total("Invoices"), total("Item total"), total("MRP"), total("Billed"), total("Discount"),
                total("Tax"), total("Charged"), total("Adjustment"), total("Grand total"));
        utils.setupUI(date("From", utils::loadAll), date("To", utils::loadAll), duration[0], duration[1]);
        utils.addShortCuts();
        utils.loadAll();
    }
}
