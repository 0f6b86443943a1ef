/*
 * Builds the party summary on ReportFrame and passes its table, date pickers, search field and
 * five total labels to Utils__Sale_Party_Summary. Both dates reload through loadAll, which also
 * runs once at the end to fill the table.
 */
package px.peasx.ui.pos.sale.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.sale.utils.Utils__Sale_Party_Summary;

// Sales of a period, a row for each party
public class Sale_Party_Summary extends ReportFrame {

    final Utils__Sale_Party_Summary utils = new Utils__Sale_Party_Summary(this);

    public Sale_Party_Summary() {
        super("SALE | PARTY SUMMARY", "SL", "LEDGER_ID", "LEDGER", "INVOICES", "ITEM TOTAL", "DISCOUNT", "TAX", "G.TOTAL");
        utils.setupTable(table);
        utils.setupUI(date("From", utils::loadAll), date("To", utils::loadAll));
        utils.setupUI(search(null));
        utils.setupUI(total("Item total"), total("Tax"), total("Grand total"), total("Invoices"), total("Parties"));
        utils.addShortCuts();
        utils.loadAll();
    }
}
