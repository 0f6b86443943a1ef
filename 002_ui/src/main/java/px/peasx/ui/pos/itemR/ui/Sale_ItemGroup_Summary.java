/*
 * Sets up the sale item-group summary window, passing its table, date pickers and total labels to
 * Sale__ItemGroup__Summary, which fills and totals the rows.
 */
package px.peasx.ui.pos.itemR.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Sale__ItemGroup__Summary;

// Sales of a period, a row for each item group; ENTER opens the group's items
public class Sale_ItemGroup_Summary extends ReportFrame {

    final Sale__ItemGroup__Summary utils = new Sale__ItemGroup__Summary(this);

    public Sale_ItemGroup_Summary() {
        super("SALE | ITEM GROUP SUMMARY", "ID", "GROUP", "BILLED", "C.DISC", "T.DISC", "TAXABLE", "TAX", "TOTAL");
        utils.setupUI(table);
        utils.setupUI(date("From", utils::Load_by_Date), date("To", utils::Load_by_Date), total("Groups"),
                total("Billed"), total("Discount"), total("Taxable"), total("Tax"), total("Total"));
        // Voucher type 1 and the shortcuts are handed over before the first Load_by_Date, which is
        // the constructor's last step.
        utils.setVoucherType(1);
        utils.addShortCuts();
        utils.Load_by_Date();
    }
}
