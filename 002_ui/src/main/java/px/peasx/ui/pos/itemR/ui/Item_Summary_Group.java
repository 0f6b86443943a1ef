/*
 * Opens a report of one item group's items over a date range. The frame supplies the title,
 * columns, date fields and total fields, while Sale__Item__Summary__Group fills and totals them.
 */
package px.peasx.ui.pos.itemR.ui;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Sale__Item__Summary__Group;

// The items of one item group in the bills of one voucher group (sale or purchase); ENTER opens an item's bills
public class Item_Summary_Group extends ReportFrame {

    final Sale__Item__Summary__Group utils = new Sale__Item__Summary__Group(this);

    public Item_Summary_Group(long f, long t, long groupId, int vchGroup, String groupName, String vchName) {
        super(vchName + " | GROUP | " + groupName, "ID", "CODE", "ITEM NAME", "INVOICE", "QNTY", "FREE", "BILLED",
                "T.DISC", "C.DISC", "TAXABLE", "TAX", "TOTAL");
        // The same loader backs both date fields and the first fill, so any date change reloads
        // the same group.
        Runnable load = () -> utils.Load_by_Date(groupId);
        utils.setupUI(table, search(null));
        utils.setupUI(date("From", load), date("To", load), f, t);
        utils.setupUI(totalField("Billed"), totalField("Discount"), totalField("Tax"), totalField("Total"),
                total("Invoices"));
        utils.setVoucherType(vchGroup);
        utils.setGroupName(groupName);
        utils.setVoucherName(vchName);
        utils.setShortcuts();
        // The first load runs last, after the voucher group, names and shortcuts are set.
        load.run();
    }
}
