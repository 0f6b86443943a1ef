/*
 * Base for the monthly reports: the constructor adds one row per fiscal-year month from FYMonths
 * plus a TOTAL row, right-aligns the number columns and queues the subclass's loadData.
 * updateTableRow writes one month's master into its row, loadTotal sums the month rows into the
 * TOTAL row, and getDuration turns the selection into a date range for drilling down.
 */
package px.peasx.ui.pos.reports.cmn;

import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.FYMonths;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.common.ReportFrame;

import uiAction.win.WinKeysAction;

import uistyle.table.style.TableStyle;

// The twelve months of the fiscal year, one voucher group's totals in each, and a TOTAL row (12)
public abstract class MonthlySummary extends ReportFrame {

    /**
     * COUNT to GRAND_TOTAL (2 to 9) are the eight numeric columns; TOTAL_ROW (12) is where the
     * TOTAL row lands after the twelve month rows.
     */
    public static final int COUNT = 2, GRAND_TOTAL = 9, TOTAL_ROW = 12;

    final List<FYMonths.FYDates> months = new FYMonths().getMonths();
    final TableStyle ts = new TableStyle(table);

    public MonthlySummary() {
        super("", "SL", "MONTH", "COUNT", "BILLED", "DISCOUNT", "CHARGED", "ADJUSTMENT", "TAXABLE", "TAX", "GRAND TOTAL");
        ts.changeHeader();
        for (int col = COUNT; col <= GRAND_TOTAL; col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        for (int i = 0; i < months.size(); i++) {
            getModel().addRow(new Object[]{String.valueOf(i + 1), months.get(i).getStrMonth()});
        }
        getModel().addRow(new Object[]{"", "TOTAL"});
        setTitle();
        setTableKeys();
        new WinKeysAction(this).setFocusOnTable(table);
        new WinKeysAction(this).setCTRL_P(this::printReport);
        // loadData is queued on the event dispatch thread rather than run inside the constructor.
        SwingUtilities.invokeLater(this::loadData);
    }

    public abstract void setTitle();

    public abstract void loadData();

    public abstract void setTableKeys();

    public abstract void printReport();

    public JLabel getLTitle() {
        return lTitle;
    }

    public List<FYMonths.FYDates> getMonths() {
        return months;
    }

    // the master of byDatewiseSummary: its id carries the invoice count
    public void updateTableRow(InvVoucherMaster m, int row) {
        table.setValueAt(String.valueOf(m.getId()), row, COUNT);
        // Seven values fill columns 3 to 9; the discount value is trade plus cash discount, e.g.
        // 10.00 and 2.50 give 12.50.
        double[] v = {m.getSumBilledAmount(), m.getSumTreadDiscount() + m.getCashDiscAmount(),
            m.getExtraCharge(), m.getAdjustment(), m.getTaxableValue(), m.getTaxAmount(), m.getGrandTotal()};
        for (int i = 0; i < v.length; i++) {
            table.setValueAt(Decimals.get2(v[i]), row, COUNT + 1 + i);
        }
    }

    public void loadTotal() {
        for (int col = COUNT; col <= GRAND_TOTAL; col++) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int row = 0; row < TOTAL_ROW; row++) {
                sum = sum.add(ts.getBigDecimal(row, col));
            }
            // COUNT stays a plain integer string (e.g. 5 and 3 give 8); the money columns are
            // formatted with Decimals.get2.
            table.setValueAt(col == COUNT ? sum.toPlainString() : Decimals.get2(sum), TOTAL_ROW, col);
        }
    }

    // {from, to} of the selected month; the TOTAL row (or none) gives the whole year
    public long[] getDuration() {
        int row = table.getSelectedRow();
        // Row 3 gives the fourth month's from and to; row 12 or no selection (-1) spans from the
        // first month's start to the twelfth month's end.
        return row > -1 && row < TOTAL_ROW ? new long[]{months.get(row).getDatFrom(), months.get(row).getDatTo()}
                : new long[]{months.get(0).getDatFrom(), months.get(TOTAL_ROW - 1).getDatTo()};
    }

    public Map getPrintMap() {
        return new HashMap<String, String>();
    }
}
