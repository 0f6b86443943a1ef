/*
 * Builds the purchase partywise window: picking a ledger in VchTypeLedger_Search stores its id,
 * shows its name and reloads, while date changes reload through load(), which passes the current
 * ledger id to Partywise.LoadAll.
 */
package px.peasx.ui.pos.purchase.ui;

import javax.swing.JLabel;

import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.common.VchTypeLedger_Search;
import px.peasx.ui.pos.purchase.utils.Partywise;

// One party's purchase bills between two dates; F3 picks the party, ENTER opens the bill
public class P_Partywise extends ReportFrame {

    final Partywise utils = new Partywise(this);
    final JLabel lLedger = new JLabel("F3: pick a party");
    /**
     * 0 until the first pick, so a date change before it loads with ledger id 0.
     */
    long ledgerId;

    public P_Partywise() {
        super("PURCHASE | PARTYWISE", "ID", "DATE", "INV NO", "ORDER NO", "ORDER DATE", "BILLED", "DISCOUNT", "CHARGED",
                "ADJUSTMENT", "TAXABLE", "TAX", "G.TOTAL");
        top.add(lLedger);
        VchTypeLedger_Search glass = new VchTypeLedger_Search(l -> {
            ledgerId = l.getId();
            lLedger.setText(l.getLedgerName());
            load();
        });
        utils.setupTable(table);
        utils.setupUI(totalField("Billed"), totalField("Discount"), totalField("Charged"), totalField("Adjustment"),
                totalField("Taxable"), totalField("Tax"), glass.getTF_Search(), total("Invoices"),
                total("Grand total"));
        // The picker's search field goes into both setupUI calls, and the picker itself is handed
        // over here too.
        utils.setupUI(date("From", this::load), date("To", this::load), glass.getTF_Search(), glass, 0, 0);
        utils.addShortCuts();
        utils.showLayer();
    }

    private void load() {
        utils.LoadAll(ledgerId);
    }
}
