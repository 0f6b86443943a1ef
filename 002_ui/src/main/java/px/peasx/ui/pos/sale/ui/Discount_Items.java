/*
 * Builds the discounted-items window: Discount__Items gets the table, search box and pickers, and
 * each load reruns the date query and then LoadSummary, which receives the items and billed fields
 * and the discount label.
 */
package px.peasx.ui.pos.sale.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.sale.utils.Discount__Items;

// Items sold with a discount in a period
public class Discount_Items extends ReportFrame {

    final Discount__Items utils = new Discount__Items(this);
    final JTextField tfItems = totalField("Items"), tfBilled = totalField("Billed");
    final JLabel lDiscount = total("Discount");

    public Discount_Items() {
        super("SALE | DISCOUNTED ITEMS", "ID", "CODE", "NAME", "QNTY", "FREE", "BILLED", "DISCOUNT");
        utils.setupUI(table, search(null));
        utils.setupUI(date("From", this::load), date("To", this::load));
        utils.setVoucherType("SALE");
        utils.setShortcuts();
        // The same load the pickers call, so the summary is refreshed on every reload.
        load();
    }

    private void load() {
        utils.Load_by_Date();
        utils.LoadSummary(tfItems, tfBilled, lDiscount);
    }
}
