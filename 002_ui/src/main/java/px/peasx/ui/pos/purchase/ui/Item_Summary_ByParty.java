/*
 * Builds a purchase item summary for one party: the picker callback stores the chosen ledger id,
 * shows its name and reloads, and date changes reload through load(), which hands the current
 * ledger id to Item__Summary__ByParty.
 */
package px.peasx.ui.pos.purchase.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.common.VchTypeLedger_Search;
import px.peasx.ui.pos.purchase.utils.Item__Summary__ByParty;

// The items bought from one party, a row for each item; F3 picks the party, ENTER opens the item's bills
public class Item_Summary_ByParty extends ReportFrame {

    final Item__Summary__ByParty utils = new Item__Summary__ByParty(this);
    final JLabel lLedger = new JLabel("F3: pick a party");
    /**
     * Stays 0 until a party is picked, so a date change before the first pick loads with ledger id
     * 0.
     */
    long ledgerId;

    public Item_Summary_ByParty() {
        super("PURCHASE | ITEM SUMMARY BY PARTY", "ITEM_ID", "CODE", "NAME", "QNTY", "FREE", "BILLED", "T.DISC",
                "C.DISC", "TAXABLE", "TAX", "TOTAL");
        top.add(lLedger);
        VchTypeLedger_Search glass = new VchTypeLedger_Search(l -> {
            ledgerId = l.getId();
            lLedger.setText(l.getLedgerName());
            load();
        });
        utils.setupTable(table);
        utils.setupUI(date("From", this::load), date("To", this::load), glass);
        utils.setupUI(total("Billed"), total("Taxable"), total("Discount"), total("Tax"), total("Total"),
                total("Items"), lLedger);
        utils.setVchName("PURCHASE");
        utils.shortcuts();
        // The constructor never calls load; rows first appear after a pick or a date change.
        utils.showGlass();
    }

    private void load() {
        utils.loadByDate(3, "I", ledgerId);
    }
}
