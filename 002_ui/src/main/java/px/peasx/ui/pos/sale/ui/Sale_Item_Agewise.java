/*
 * Lays out the ageing columns on ReportFrame and hands the rest to Sale__Item__Agewise. The helper
 * gets the table and a search field, six total labels, the voucher type "SALE" and the shortcuts,
 * then loads once.
 */
package px.peasx.ui.pos.sale.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.sale.utils.Sale__Item__Agewise;

// Sold items of the fiscal year by age: 1-30, 31-60, 61-90, 91-120 and over 120 days
public class Sale_Item_Agewise extends ReportFrame {

    final Sale__Item__Agewise utils = new Sale__Item__Agewise(this);

    public Sale_Item_Agewise() {
        super("SALE | ITEM AGEING", "INV_ID", "CODE", "NAME", "INV 1-30", "QTY 1-30", "AMT 1-30", "INV 31-60",
                "QTY 31-60", "AMT 31-60", "INV 61-90", "QTY 61-90", "AMT 61-90", "INV 91-120", "QTY 91-120", "AMT 91-120",
                "INV 120+", "QTY 120+", "AMT 120+");
        utils.setupUI(table, search(null));
        utils.setupUI(total("Items"), total("1-30"), total("31-60"), total("61-90"), total("91-120"), total("120+"));
        // The voucher type is set here, before Load_by_Date runs as the constructor's last step.
        utils.setVoucherType("SALE");
        utils.setShortcuts();
        utils.Load_by_Date();
    }
}
