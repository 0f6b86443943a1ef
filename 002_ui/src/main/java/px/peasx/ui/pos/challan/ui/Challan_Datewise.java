/*
 * Shows the delivery-challan register between two dates, with a search, an invoice count, item
 * total, tax and grand total. Changing either date reloads it, and search runs the helper's
 * search.
 */
package px.peasx.ui.pos.challan.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.challan.utils.Challan__Datewise;

// The delivery-challan register between two dates
public class Challan_Datewise extends ReportFrame {

    /**
     * Field initializers run after ReportFrame's constructor returns, so the helper gets the
     * already-built frame.
     */
    final Challan__Datewise utils = new Challan__Datewise(this);

    public Challan_Datewise(long from, long to) {
        super("DELIVERY CHALLAN | REGISTER", "ID", "DATE", "INV NO", "LEDGER", "ITEM COUNT", "ITEM VALUE", "TAX", "G.TOTAL");
        utils.setupTable(table);
        // From and to are given to the helper alongside the pickers; both pickers reload through
        // the same date-wise load.
        utils.setupUI(date("From", utils::LoadDatewise), date("To", utils::LoadDatewise), from, to, search(utils::LoadSearch));
        JLabel invoices = total("Invoices"), itemTotal = total("Item total"), tax = total("Tax");
        utils.setupUI(total("Grand total"), invoices, itemTotal, tax);
        utils.addShortCuts();
        utils.LoadDatewise();
    }
}
