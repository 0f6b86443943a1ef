/*
 * Builds the report on ReportFrame and passes its parts to Item__List__ByParty, which loads the
 * rows. Those parts are the table, both date pickers, the ledger search layer and the total
 * labels. The constructor ends with showGlass, before any load. Picking a ledger stores its id,
 * shows its name and reloads. A date change reloads with whatever id is stored.
 */
package px.peasx.ui.pos.sale.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.VchTypeLedger_Search;
import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.sale.utils.Item__List__ByParty;

// The items sold to one party, invoice by invoice; F3 picks the party
public class Item_List_ByParty extends ReportFrame {

    final Item__List__ByParty utils = new Item__List__ByParty(this);
    final JLabel lLedger = new JLabel("F3: pick a party");
    /**
     * Stays 0 until the search callback sets it, so a date change before any pick loads with
     * ledger id 0.
     */
    long ledgerId;

    public Item_List_ByParty() {
        super("SALE | ITEMS BY PARTY", "ITEM_ID", "MASTER_ID", "CODE", "NAME", "INV NO", "DATE", "QNTY", "FREE", "RATE",
                "BILLED", "T.DISC %", "T.DISC", "C.DISC %", "C.DISC", "TAX %", "TAXABLE", "TAX", "TOTAL");
        top.add(lLedger);
        VchTypeLedger_Search glass = new VchTypeLedger_Search(l -> {
            ledgerId = l.getId();
            lLedger.setText(l.getLedgerName());
            load();
        });
        utils.setupTable(table);
        utils.setupUI(date("From", this::load), date("To", this::load), glass);
        utils.setupUI(total("Billed"), total("Unbilled"), total("Discount"), total("Tax"), total("Total"), total("Items"),
                lLedger);
        utils.setVoucherType(1);
        utils.shortcuts();
        utils.showGlass();
    }

    private void load() {
        utils.loadByDateWithInvoiceNo("SALE", "O", ledgerId);
    }
}
