/*
 * Base window summing the items a party had between two dates, a row per item. Both pickers reload
 * through loadData, and loadParty and loadData are queued together after construction, party
 * first. setList stores the rows, then setTableItems draws them and setTotal fills the five labels
 * from the same list; getLedgerName reads back the name set by setLedgerDetail.
 */
package px.peasx.ui.pos.reports.items;

import com.peasx.desktop.utils.xtra.Decimals;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.common.ReportFrame;
import px.peasx.ui.pos.reports.utils.Utils__Item_SoldToParty;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;

// The items one party had in a period, a row for each item
public abstract class Item_ToPartySummary extends ReportFrame {

    final long ledgerId;
    /**
     * Built in field initializers, after ReportFrame's constructor, so setupUI can receive them
     * before their dates are set.
     */
    final JXDatePicker fromPkr = date("From", this::loadData), toPkr = date("To", this::loadData);
    final JLabel lLedger = new JLabel();
    final JLabel lItems = total("Items"), lBilled = total("Billed"), lDiscount = total("Discount"),
            lTax = total("Tax"), lTotal = total("Total");
    /**
     * Empty until setList, so setTableItems or setTotal before it give no rows and an item count
     * of 0.
     */
    ArrayList<InvVoucher> list = new ArrayList<>();

    public Item_ToPartySummary(long ledgerId, long dtFrom, long dtTo) {
        super("ITEMS TO PARTY", "ITEM_ID", "CODE", "NAME", "BILLED QTY", "UNBILLED QTY", "BILLED", "T.DISC", "C.DISC",
                "TAXABLE", "TAX", "TOTAL");
        this.ledgerId = ledgerId;
        // Kept only as a local; the frame holds no reference to it after the constructor.
        Utils__Item_SoldToParty utils = new Utils__Item_SoldToParty(this);
        utils.setupUI(fromPkr, toPkr);
        fromPkr.setDateInMillis(dtFrom);
        toPkr.setDateInMillis(dtTo);
        lLedger.setFont(lTitle.getFont().deriveFont(16f));
        top.add(lLedger);
        utils.setupTable(table);
        utils.setLedgerId(ledgerId);
        utils.shortcuts(); // ENTER opens the item's bills for the party and period
        WinKeysAction keys = new WinKeysAction(this);
        keys.setCTRL_P(this::print);
        // Queued as one task: loadParty first, then loadData.
        SwingUtilities.invokeLater(() -> {
            loadParty();
            loadData();
        });
    }

    public abstract void loadParty();

    public abstract void loadData();

    public abstract void print();

    public long getLedgerId() {
        return ledgerId;
    }

    public long getDateFrom() {
        return DatePkrs.getFirstMillis(fromPkr);
    }

    public long getDateTo() {
        return DatePkrs.getLastMillis(toPkr);
    }

    public String getStrDateF() {
        return DatePkrs.getStrDate(fromPkr);
    }

    public String getStrDateT() {
        return DatePkrs.getStrDate(toPkr);
    }

    public void setLedgerDetail(Ledgers ledger) {
        lLedger.setText(ledger.getLedgerName());
    }

    public String getLedgerName() {
        // Empty text until setLedgerDetail has run, since lLedger starts blank.
        return lLedger.getText();
    }

    public void setList(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    public void setTableItems() {
        getModel().setRowCount(0);
        for (InvVoucher v : list) {
            // TAX is inclusive minus exclusive total per row, e.g. 56.00 - 50.00 = 6.00.
            getModel().addRow(new Object[]{String.valueOf(v.getItemId()), v.getItemCode(), v.getItemName(),
                StockFactory.getBilledQnty(v), StockFactory.getUnbilledQnty(v), Decimals.get2(v.getBilledAmountExclTax()),
                Decimals.get2(v.getTotalTreadDiscExclTax()), Decimals.get2(v.getTotalCashDiscExclTax()),
                Decimals.get2(v.getItemTotalExclTax()), Decimals.get2(v.getItemTotalInclTax() - v.getItemTotalExclTax()),
                Decimals.get2(v.getItemTotalInclTax())});
        }
    }

    public void setTotal() {
        double billed = 0, disc = 0, excl = 0, total = 0;
        for (InvVoucher v : list) {
            billed += v.getBilledAmountExclTax();
            disc += v.getTotalDiscAmountExclTax();
            excl += v.getItemTotalExclTax();
            total += v.getItemTotalInclTax();
        }
        // Counts list entries, one per item row.
        lItems.setText(String.valueOf(list.size()));
        lBilled.setText(Decimals.get2(billed));
        lDiscount.setText(Decimals.get2(disc));
        // Tax comes from the summed totals, e.g. inclusive 118 + 56 = 174 minus exclusive 100 + 50
        // = 150 gives 24.
        lTax.setText(Decimals.get2(total - excl));
        lTotal.setText(Decimals.get2(total));
    }
}
