package px.peasx.ui.pos.itemR.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Itemwise__By__Party;

// The bills of one voucher group that carry one item for one party; ENTER opens the bill
public class Itemwise_By_Party extends ReportFrame {

    final Itemwise__By__Party utils;

    public Itemwise_By_Party(long itemId, long ledgerId, int vchGroup, long f, long t, String itemName,
            String vchName) {
        super(vchName + " | " + itemName, "ID", "MASTER_ID", "DATE", "INV NO", "LEDGER", "QNTY", "FREE", "RATE",
                "BILLED", "T.DISC", "C.DISC", "TAXABLE", "TAX", "TOTAL");
        utils = new Itemwise__By__Party(this, itemId, ledgerId);
        utils.setupTable(table);
        utils.setVoucherType(vchGroup);
        // the helper never fills the shipped quantity or the opening stock, so they are not shown
        utils.setupUI(date("From", utils::loadBy_Date), date("To", utils::loadBy_Date), f, t, totalField("Billed"),
                totalField("Discount"), totalField("Total"), totalField("Tax"), totalField("Qnty"), new JTextField(),
                new JLabel(), total("Invoices"));
        utils.setItemName(itemName);
        utils.shortCut();
        utils.loadBy_Date();
    }
}
