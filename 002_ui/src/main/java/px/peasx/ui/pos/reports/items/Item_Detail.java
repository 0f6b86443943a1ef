/*
 * Base window listing one item's voucher lines between two dates. Both pickers reload through the
 * subclass's loadData, which is also queued once after construction. setList stores the lines and
 * setTableItem redraws the table and the six total labels from them, so the two are called in that
 * order; getMasterId gives the hidden voucher id of the selected row for drilling down.
 */
package px.peasx.ui.pos.reports.items;

import com.peasx.desktop.utils.xtra.Decimals;

import globals.DateSetter;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.common.ReportFrame;

import uiAction.win.WinKeysAction;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

// The vouchers of one item in a period, a row for each voucher line
public abstract class Item_Detail extends ReportFrame {

    /**
     * Fixed at construction; setItem looks the item up by it.
     */
    final long itemId;
    /**
     * Built as field initializers, after ReportFrame's constructor and before the body below sets
     * their dates from dateFrom and dateTo.
     */
    final JXDatePicker fromPkr = date("From", this::loadData), toPkr = date("To", this::loadData);
    final JLabel lItem = new JLabel();
    final JLabel lInvoice = total("Invoices"), lQnty = total("Qnty"), lBilled = total("Billed"),
            lDiscount = total("Discount"), lTax = total("Tax"), lTotal = total("Total");
    /**
     * Starts empty, so setTableItem before any setList clears the table and shows a count of 0.
     */
    ArrayList<InvVoucher> list = new ArrayList<>();

    public Item_Detail(long inventoryId, long dateFrom, long dateTo) {
        super("ITEM DETAIL", "ID", "MASTER_ID", "DATE", "INV NO", "LEDGER", "QNTY", "FREE", "RATE", "BILLED", "DISC",
                "T.DISC", "TAXABLE", "TAX", "TOTAL");
        this.itemId = inventoryId;
        fromPkr.setDateInMillis(dateFrom);
        toPkr.setDateInMillis(dateTo);
        lItem.setFont(lTitle.getFont().deriveFont(16f));
        top.add(lItem);
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        // Columns 0 and 1 hold the line id and the voucher id and are hidden from view.
        ts.HideColumn(0);
        ts.HideColumn(1);
        // Right-aligns QNTY (5) through TOTAL (13).
        for (int col = 5; col < table.getColumnCount(); col++) {
            ts.cellAlign(col, TableStyle.CELL_ALIGN_RIGHT);
        }
        setTableKeys();
        WinKeysAction keys = new WinKeysAction(this);
        keys.setFocusOnTable(table);
        keys.setCTRL_P(this::printReport);
        keys.setCTRL_E(this::exportToXL);
        // loadData is queued on the event dispatch thread rather than run from this constructor.
        SwingUtilities.invokeLater(this::loadData);
    }

    public abstract void setTableKeys();

    public abstract void loadData();

    public abstract void exportToXL();

    public abstract void printReport();

    public long getItemId() {
        return itemId;
    }

    public long getDateFrom() {
        return DatePkrs.getFirstMillis(fromPkr);
    }

    public long getDateTo() {
        return DatePkrs.getLastMillis(toPkr);
    }

    // the voucher of the selected row
    public long getMasterId() {
        // Reads MASTER_ID (column 1) of the selected row as a long, so a row must be selected.
        return Long.parseLong(String.valueOf(table.getValueAt(table.getSelectedRow(), 1)));
    }

    public void setList(ArrayList<InvVoucher> list) {
        this.list = list;
    }

    public void setTableItem() {
        getModel().setRowCount(0);
        double qnty = 0, billed = 0, disc = 0, tax = 0, total = 0;
        DateSetter ds = new DateSetter();
        for (InvVoucher v : list) {
            // Tax per line is the inclusive minus the exclusive total, e.g. 118.00 - 100.00 =
            // 18.00; the same figure fills the TAX column and the tax sum.
            double lineTax = v.getItemTotalInclTax() - v.getItemTotalExclTax();
            qnty += v.getQntyBilledd();
            billed += v.getBilledAmountExclTax();
            // The discount total uses getTotalDiscAmountExclTax, while the row shows cash and
            // trade discount in separate columns (DISC, T.DISC).
            disc += v.getTotalDiscAmountExclTax();
            tax += lineTax;
            total += v.getItemTotalInclTax();
            getModel().addRow(new Object[]{v.getId(), v.getMasterId(), ds.LongToStrDate(v.getLongDate()), v.getVchNo(),
                v.getLedgerName(), StockFactory.getBilledQnty(v), StockFactory.getUnbilledQnty(v), Decimals.get2(v.getPrice()),
                Decimals.get2(v.getBilledAmountExclTax()), Decimals.get2(v.getTotalCashDiscExclTax()),
                Decimals.get2(v.getTotalTreadDiscExclTax()), Decimals.get2(v.getItemTotalExclTax()), Decimals.get2(lineTax),
                Decimals.get2(v.getItemTotalInclTax())});
        }
        // Counts the entries in list, one per row shown.
        lInvoice.setText(String.valueOf(list.size()));
        // The quantity total is shown as a raw double, e.g. 5.0.
        lQnty.setText(String.valueOf(qnty));
        lBilled.setText(Decimals.get2(billed));
        lDiscount.setText(Decimals.get2(disc));
        lTax.setText(Decimals.get2(tax));
        lTotal.setText(Decimals.get2(total));
    }

    // the item's name over the table
    public void setItem() {
        // Queries InventoryLoader on each call.
        lItem.setText(new InventoryLoader().getInventory(itemId).getItemName());
    }
}
