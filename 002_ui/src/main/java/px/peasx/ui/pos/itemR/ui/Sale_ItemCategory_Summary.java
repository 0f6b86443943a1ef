/*
 * Sets up the sale item-category summary on ReportFrame and wires its table, date pickers and
 * total labels into Sale__ItemCategory__Summary, which loads and totals the rows.
 */
package px.peasx.ui.pos.itemR.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Sale__ItemCategory__Summary;

// Sales of a period, a row for each item category; ENTER opens the category's items
public class Sale_ItemCategory_Summary extends ReportFrame {

    final Sale__ItemCategory__Summary utils = new Sale__ItemCategory__Summary(this);

    public Sale_ItemCategory_Summary() {
        super("SALE | ITEM CATEGORY SUMMARY", "ID", "CATEGORY", "GROUP_ID", "GROUP", "BILLED", "C.DISC", "T.DISC",
                "TAXABLE", "TAX", "TOTAL");
        utils.setupUI(table);
        // Both pickers reload through utils::Load_by_Date; the bound method reference works here
        // because the utils field initializer has already run when the constructor body starts.
        utils.setupUI(date("From", utils::Load_by_Date), date("To", utils::Load_by_Date), total("Billed"),
                total("Discount"), total("Taxable"), total("Tax"), total("Total"), total("Categories"));
        utils.setVoucherType(1);
        utils.addShortCuts();
        utils.Load_by_Date();
    }
}
