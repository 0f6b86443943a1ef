/*
 * Lays out the sale item summary on ReportFrame; Sale__Item__Summary gets the table with a search
 * box, the date pickers, the total widgets and the title label, and does the loading.
 */
package px.peasx.ui.pos.itemR.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Sale__Item__Summary;

// Sold items of a period, a row for each item; ENTER opens the item's bills
public class Sale_Item_Summary extends ReportFrame {

    final Sale__Item__Summary utils = new Sale__Item__Summary(this);

    public Sale_Item_Summary() {
        super("SALE | ITEM SUMMARY", "ID", "CODE", "ITEM NAME", "QNTY", "BILLED", "DISCOUNT", "TAXABLE", "TAX",
                "MRP TOTAL", "TOTAL");
        utils.setupUI(table, search(null));
        utils.setupUI(date("From", utils::Load_by_Date), date("To", utils::Load_by_Date), total("Items"),
                totalField("Billed"), totalField("Discount"), totalField("Tax"), total("Total"), lTitle);
        // Voucher type 1, as in the other sale summaries; Purchase_Item_Summary passes 3 here.
        utils.setVoucherType(1);
        utils.setShortcuts();
        utils.Load_by_Date();
    }
}
