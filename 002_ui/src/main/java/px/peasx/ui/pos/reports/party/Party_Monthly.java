/*
 * Base window showing one party's totals in each fiscal-year month. The constructor adds a row per
 * month from FYMonths, loads the ledger at once to show its name and balance, and queues loadData.
 * updateTableRow writes a month's master into its row and loadTotal sums the columns into the five
 * labels; unlike MonthlySummary there is no TOTAL row.
 */
package px.peasx.ui.pos.reports.party;

import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.common.ReportFrame;

import uiAction.table.TableSum;
import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// One party's totals in each month of the fiscal year
public abstract class Party_Monthly extends ReportFrame {

    /**
     * INVOICE (2) through G_TOTAL (10) are the numeric columns, right-aligned below.
     */
    public static final int INVOICE = 2, G_TOTAL = 10;

    final long ledgerId;
    final List<FYMonths.FYDates> months = new FYMonths().getMonths();
    final JLabel lLedger = new JLabel(), lBalance = new JLabel();
    final JLabel lInvoice = total("Invoices"), lBilled = total("Billed"), lDiscount = total("Discount"),
            lTax = total("Tax"), lGrandTotal = total("Grand total");

    public Party_Monthly(long ledgerId) {
        super("PARTY | MONTHLY SUMMARY", "SL", "MONTH-YEAR", "INVOICE", "MRP", "BILLED", "ITEM TOTAL", "DISCOUNT", "TAX",
                "EXT CHARGE", "ADJUSTMENT", "G.TOTAL");
        this.ledgerId = ledgerId;
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        for (int col = INVOICE; col <= G_TOTAL; col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        for (int i = 0; i < months.size(); i++) {
            getModel().addRow(new Object[]{String.valueOf(i + 1), months.get(i).getStrMonth()});
        }
        // Loaded synchronously in the constructor, so the name and balance are set before any
        // month data.
        Ledgers ledger = new LedgerLoader().getLedger(ledgerId);
        lLedger.setText(ledger.getLedgerName());
        lLedger.setFont(lTitle.getFont().deriveFont(16f));
        // The balance text joins the formatted balance and getCrdr with a space.
        lBalance.setText("Balance: " + Decimals.get2(ledger.getBalance()) + " " + ledger.getCrdr());
        top.add(lLedger);
        top.add(lBalance);
        setTableKeys();
        new WinKeysAction(this).setFocusOnTable(table);
        SwingUtilities.invokeLater(this::loadData);
    }

    public abstract void loadData();

    public abstract void setTableKeys();

    public long getLedgerId() {
        return ledgerId;
    }

    public List<FYMonths.FYDates> getMonths() {
        return months;
    }

    // "MMM yyyy" of the selected month (the first when none is selected)
    public String getSelectedMonth() {
        // Reads column 1, the getStrMonth text added in the constructor.
        return String.valueOf(table.getValueAt(Math.max(table.getSelectedRow(), 0), 1));
    }

    public void updateTableRow(InvVoucherMaster m, int row) {
        table.setValueAt(String.valueOf(m.getInvoiceCount()), row, INVOICE);
        // Eight values fill columns 3 (MRP) to 10 (G.TOTAL) in header order.
        double[] v = {m.getSumMRP(), m.getSumBilledAmount(), m.getSumItemTotal(), m.getTotalDiscAmount(),
            m.getTaxAmount(), m.getExtraCharge(), m.getAdjustment(), m.getGrandTotal()};
        for (int i = 0; i < v.length; i++) {
            table.setValueAt(Decimals.get2(v[i]), row, INVOICE + 1 + i);
        }
    }

    public void loadTotal() {
        TableSum sum = new TableSum(table);
        // The invoice count is shown with toPlainString, the money sums with Decimals.get2.
        lInvoice.setText(sum.getSum(INVOICE).toPlainString());
        // Fixed indexes 4, 6 and 7 are BILLED, DISCOUNT and TAX; MRP, ITEM TOTAL, EXT CHARGE and
        // ADJUSTMENT get no label.
        lBilled.setText(Decimals.get2(sum.getSum(4)));
        lDiscount.setText(Decimals.get2(sum.getSum(6)));
        lTax.setText(Decimals.get2(sum.getSum(7)));
        lGrandTotal.setText(Decimals.get2(sum.getSum(G_TOTAL)));
    }
}
