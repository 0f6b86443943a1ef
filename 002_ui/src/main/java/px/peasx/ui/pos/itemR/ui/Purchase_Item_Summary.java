/*
 * Builds the purchase item summary window on ReportFrame and hands its table, search box, date
 * pickers, total fields and title label to Purchase__Item__Summary, which does the loading.
 */
package px.peasx.ui.pos.itemR.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Purchase__Item__Summary;

// Purchased items of a period, a row for each item; ENTER opens the item's bills
public class Purchase_Item_Summary extends ReportFrame {

    final Purchase__Item__Summary utils = new Purchase__Item__Summary(this);

    public Purchase_Item_Summary() {
        super("PURCHASE | ITEM SUMMARY", "ID", "CODE", "ITEM NAME", "INVOICE", "QNTY", "FREE", "BILLED", "T.DISC",
                "C.DISC", "TAXABLE", "TAX", "TOTAL");
        utils.setupUI(table, search(null));
        utils.setupUI(date("From", utils::Load_by_Date), date("To", utils::Load_by_Date), total("Items"),
                totalField("Billed"), totalField("Discount"), totalField("Tax"), total("Total"), lTitle);
        // Voucher type 3, the same value Item_Summary_ByParty passes when it loads purchases; the
        // sale item summaries pass 1 here.
        utils.setVoucherType(3);
        utils.setShortcuts();
        utils.Load_by_Date();
    }
}
