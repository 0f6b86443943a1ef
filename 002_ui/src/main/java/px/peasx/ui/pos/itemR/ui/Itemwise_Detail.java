package px.peasx.ui.pos.itemR.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.itemR.utils.Itemwise;

// The bills of one voucher group (1 sale, 3 purchase) that carry one item; ENTER opens the bill
public class Itemwise_Detail extends ReportFrame {

    final Itemwise utils;

    public Itemwise_Detail(long itemId, int vchGroup, long f, long t, String itemName) {
        super((vchGroup == 3 ? "PURCHASE" : "SALE") + " | " + itemName, "ID", "MASTER_ID", "DATE", "INV NO", "LEDGER",
                "QNTY", "FREE", "RATE", "BILLED", "C.DISC", "T.DISC", "TAXABLE", "TAX", "TOTAL");
        utils = new Itemwise(this, itemId);
        utils.setupTable(table);
        utils.setVoucherType(vchGroup);
        // the helper never fills the shipped quantity or the stocks, so they are not shown
        utils.setupUI(date("From", utils::loadBy_Date), date("To", utils::loadBy_Date), f, t, totalField("Billed"),
                totalField("Discount"), totalField("Total"), totalField("Tax"), totalField("Qnty"), new JTextField(),
                new JLabel(), new JLabel(), total("Invoices"));
        utils.setItemName(itemName);
        utils.shortCut();
        utils.loadBy_Date();
    }
}
