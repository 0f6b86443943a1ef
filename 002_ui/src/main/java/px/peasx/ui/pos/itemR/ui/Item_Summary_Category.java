/*
 * Opens a report of one category's items over a date range. The frame supplies the title, columns,
 * search field, date fields and total fields, while Sale__Item__Summary__Category fills and totals
 * them.
 */
package px.peasx.ui.pos.itemR.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Sale__Item__Summary__Category;

// The items of one category of an item group in the bills of one voucher group; ENTER opens an item's bills
public class Item_Summary_Category extends ReportFrame {

    final Sale__Item__Summary__Category utils = new Sale__Item__Summary__Category(this);

    public Item_Summary_Category(long f, long t, long groupId, long categoryId, int vchGroup, String categoryName,
            String groupName, String vchName) {
        super(vchName + " | CATEGORY | " + categoryName + " | " + groupName, "ID", "CODE", "ITEM NAME", "INVOICE",
                "QNTY", "FREE", "BILLED", "C.DISC", "T.DISC", "TAXABLE", "TAX", "TOTAL");
        // One loader serves both date fields and the first fill, so changing either date reruns
        // the query for the same category and group.
        Runnable load = () -> utils.Load_by_Date(categoryId, groupId);
        utils.setupUI(table, search(null));
        utils.setupUI(date("From", load), date("To", load), f, t);
        utils.setupUI(totalField("Billed"), totalField("Discount"), totalField("Tax"), totalField("Total"),
                total("Invoices"));
        utils.setVoucherType(vchGroup);
        utils.setCategoryName(categoryName);
        utils.setVchName(vchName);
        utils.setShortcuts();
        // The first load runs last, once the voucher group, names and shortcuts are set.
        load.run();
    }
}
