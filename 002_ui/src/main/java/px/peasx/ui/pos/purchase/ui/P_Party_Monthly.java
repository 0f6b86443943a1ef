package px.peasx.ui.pos.purchase.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.purchase.utils.Utils__P_Party_Monthly;

// One party's purchases in each month of the fiscal year; ENTER opens the month's bills
public class P_Party_Monthly extends ReportFrame {

    final Utils__P_Party_Monthly utils = new Utils__P_Party_Monthly(this);

    public P_Party_Monthly(long ledgerId) {
        super("PURCHASE | PARTY MONTHLY", "SL", "MONTH-YEAR", "INVOICE", "MRP", "BILLED", "ITEM TOTAL", "DISCOUNT",
                "TAX", "EXT CHARGE", "ADJUSTMENT", "G.TOTAL");
        JTextField tfLedger = new JTextField(30);
        tfLedger.setEditable(false);
        top.add(tfLedger);
        utils.setupTable(table);
        utils.setUI(total("Invoices"), total("MRP"), total("Grand total"), total("Discount"), total("Billed"),
                total("Tax"));
        // the helper never fills the balance, so it is not shown
        utils.setUI(tfLedger, new JLabel());
        utils.setLedgerId(ledgerId);
        utils.addShortCuts();
        utils.loadAll();
    }
}
