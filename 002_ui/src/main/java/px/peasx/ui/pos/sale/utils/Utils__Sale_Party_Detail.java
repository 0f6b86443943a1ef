/*
 * Shows the sale vouchers of one party ledger within a chosen date range in a caller-supplied
 * table, with summed amounts in labels. Callers first bind the table, labels, date pickers and
 * ledger id. loadAll then queries the vouchers off the event thread; when the query finishes, it
 * rebuilds the rows, recomputes the label totals and fetches the ledger record that print uses as
 * its heading. Fields carry data between steps: list holds the last query result and ledgers the
 * last fetched ledger. Key bindings open the voucher at the table selection, print the table or
 * export it to a spreadsheet.
 */
package px.peasx.ui.pos.sale.utils;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.DateTimes;
import com.peasx.desktop.utils.xtra.Decimals;
import com.peasx.desktop.utils.xtra.Duration;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.accounts.v3.db.ledger.LedgerLoader;
import px.accounts.v3.models.Ledgers;
import px.peasx.db.db.pos.sale.SalesList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Entr_Sale;

import uiAction.table.TableKeysAction;
import uiAction.table.TableSum;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__Sale_Party_Detail {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    JXDatePicker pickF, pickT;
    JLabel l_InvoiceCount, l_ItemTotal, l_MRP_Total, l_Billed, l_Discount, l_Tax, l_Extcharge, l_Adjustment, l_GrandTotal;
    TableStyle ts;

    public Utils__Sale_Party_Detail(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Set this before loadAll; with the default of 0, the query runs for ledger id 0.
     */
    public void setLedger(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * Right-aligns the amount columns, 6 to 13, that the COL_ constants name.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(12, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(13, TableStyle.CELL_ALIGN_RIGHT);
        ts.clearRows();
        ts.autoResize();
    }

    /**
     * Only loadSum writes these labels, so they must be bound before the first load completes, or
     * loadSum fails on a null label.
     */
    public void setUpUI(JLabel l_InvoiceCount, JLabel l_ItemTotal, JLabel l_MRP_Total,
            JLabel l_Billed, JLabel l_Discount, JLabel l_Tax, JLabel l_Extcharge,
            JLabel l_Adjustment, JLabel l_GrandTotal) {
        this.l_InvoiceCount = l_InvoiceCount;
        this.l_ItemTotal = l_ItemTotal;
        this.l_MRP_Total = l_MRP_Total;
        this.l_Billed = l_Billed;
        this.l_Discount = l_Discount;
        this.l_Tax = l_Tax;
        this.l_Extcharge = l_Extcharge;
        this.l_Adjustment = l_Adjustment;
        this.l_GrandTotal = l_GrandTotal;
    }

    /**
     * A 0 for f or t falls back to the matching end of Duration().getThisMonth(). Passing 0, 0
     * opens on the current month; real millis reopen a given range.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long f, long t) {
        this.pickF = dateFrom;
        this.pickT = dateTo;
        long[] duration = new Duration().getThisMonth();
        pickF.setDateInMillis(f == 0 ? duration[0] : f);
        pickT.setDateInMillis(t == 0 ? duration[1] : t);
    }

    public void loadAll() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // The pickers are read when the task runs. Widening to the first and last
                // millisecond of each day means a same-day from and to covers that whole day.
                long from = ds.getFirstMillisOfDay(pickF);
                long to = ds.getLastMillisOfDay(pickT);
                // list is assigned on the worker thread; done reads it afterwards on the event
                // thread.
                list = new SalesList().byParty(ledgerId, from, to).get();

                return null;
            }

            @Override
            protected void done() {
                // done runs on the event dispatch thread, so the table and labels are updated
                // there. loadSum must follow loadTable because it totals the rows just added.
                loadTable();
                loadSum();
                loadLedger();
                // loadTime only increases when a load completes, so calls made before the first
                // one finishes also get the initial delay.
                loadTime += 1;
            }
        };

        // the first load waits briefly before querying
        long delay = (loadTime == 0 ? 800 : 0);
        // A SwingWorker is a Runnable, so after the delay the scheduler thread runs doInBackground
        // itself, and done is still posted to the event thread. Calling shutdown right after
        // scheduling lets the already-delayed task run and then ends the thread, so no executor
        // stays alive per call.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    /**
     * Fire-and-forget fetch of the ledger record. Until it completes, ledgers still holds the
     * previous or initial empty Ledgers, and print would use that for the party name.
     */
    private void loadLedger() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                ledgers = new LedgerLoader().getLedger(ledgerId);
                return null;
            }
        };
        task.execute();
    }

    /**
     * Ctrl+P and Ctrl+E are bound on the frame, and Enter on the table. Enter opens the sale entry
     * window for the voucher id that ts.getLong reads from the COL_ID column.
     */
    public void addShortCuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);
        actions.setFocusDuration(pickF);
        actions.setFocusOnTable(table);
        actions.setCTRL_P(() -> print());
        actions.setCTRL_E(() -> exportToXL());

        tKey.onENTER(() -> {
            long _id = ts.getLong(COL_ID);
            new WindowOpener(frame).OpenDown(new Entr_Sale(_id));
        });

    }

    /**
     * Column 0, the voucher id, is left out of the export. Headers pair with columns by position.
     */
    public void exportToXL() {
        String[] header = {"DATE", "INVOICE NO", "SHIPPED TO", "ORDER NO", "ORDER DATE", "ITEM TOTAL", "MRP TOTAL", "BILLED AMOUNT",
            "DISCOUNT", "TAX AMOUNT", "ADJUSTMENT", "CHARGED", "GRAND TOTAL"};
        int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};

        new WindowOpener(frame).OpenDown(new Table_XLSExport(table, header, columns));

    }

    public void print() {

        // The names of all fourteen columns, id included, are keyed to COLUMN_n placeholders. The
        // dates come from the pickers as they are now, which can differ from the range last
        // loaded.
        Map<String, String> hm = new HashMap<>();
        hm.put("PARTY_NAME", ledgers.getLedgerName());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(pickF.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(pickT.getDateInMillis()));
        hm.put("PAGE_TITLE", "SALES REPORT");
        for (int col = 0; col < 14; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/pos_party_sale_detail.jasper";
        Print_JTable jTable = new Print_JTable(fileName, hm, table);
        new WindowOpener(frame).OpenDown(jTable);
    }

    public void loadTable() {

        // Rows are cleared before the empty check, so a query with no vouchers leaves an empty
        // table and loadSum then shows zero invoices.
        ts.ClearRows();

        if (list.isEmpty()) {
            return;
        }

        for (InvVoucherMaster item : list) {

            Calendar cl = Calendar.getInstance();
            cl.setTimeInMillis(item.getLongDate());

            // Cell order must match the COL_ constants, since loadSum, the Enter action and the
            // alignment in setupTable address columns by those indexes. Amounts are stored as
            // two-decimal strings.
            model.addRow(new Object[]{
                item.getId(),
                datTimes.getStrDate(item.getLongDate()),
                item.getVchNo(),
                item.getName(),
                item.getOrderNo(),
                item.getOrderDate(),
                df.format(item.getSumItemTotal()),
                df.format(item.getSumMRP()),
                df.format(item.getSumBilledAmount()),
                df.format(item.getTotalDiscAmount()),
                df.format(item.getTaxAmount()),
                df.format(item.getAdjustment()),
                df.format(item.getExtraCharge()),
                df.format(item.getGrandTotal())
            });
        }
        model.fireTableDataChanged();

    }

    public void loadSum() {
        // Each total is taken through TableSum from the table column, not from list.
        TableSum tableSum = new TableSum(table);
        BigDecimal mrpTotal = tableSum.getSum(COL_MRP_TOTAL);
        BigDecimal itemTotal = tableSum.getSum(COL_ITEM_TOTAL);
        BigDecimal billed = tableSum.getSum(COL_BILLED);
        BigDecimal disc = tableSum.getSum(COL_DISCOUNT);
        BigDecimal tax = tableSum.getSum(COL_TAX);
        BigDecimal adjustment = tableSum.getSum(COL_ADJUSTMENT);
        BigDecimal charged = tableSum.getSum(COL_EXT_CHARGE);
        BigDecimal grandT = tableSum.getSum(COL_G_TOTAL);

        l_ItemTotal.setText(Decimals.get2(itemTotal));
        l_MRP_Total.setText(Decimals.get2(mrpTotal));
        l_Billed.setText(Decimals.get2(billed));
        l_Discount.setText(Decimals.get2(disc));
        l_Tax.setText(Decimals.get2(tax));
        l_Extcharge.setText(Decimals.get2(charged));
        l_Adjustment.setText(Decimals.get2(adjustment));
        l_GrandTotal.setText(Decimals.get2(grandT));
        // The invoice count is the row count, one row per voucher loaded.
        l_InvoiceCount.setText(String.valueOf(table.getRowCount()));

    }

    /**
     * Parses each cell of column positation with Double.parseDouble and writes the running total
     * after every row. Two cells, 10.50 and 4.25, leave 14.75 in TF. An empty table leaves TF
     * unchanged, and a null or non-numeric cell throws.
     */
    public void SetCountToTextField(JTable jTable1, int positation, JTextField TF) {
        double total = 0;
        int i = 0;
        while (i < jTable1.getRowCount()) {
            double Amount = Double.parseDouble(jTable1.getValueAt(i, positation).toString());
            total = (Amount + total);
            TF.setText(df.format(total));
            i++;
        }
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    /**
     * Two-decimal pattern for the amount cells, so 99.5 becomes 99.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateTimes datTimes = new DateTimes();
    DateSetter ds = new DateSetter();
    /**
     * Starts empty, so calling loadTable before the first query adds no rows.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    Ledgers ledgers = new Ledgers();

    long ledgerId = 0;
    /**
     * Counts completed loads. Only whether it is 0 matters, because that selects the initial delay
     * in loadAll.
     */
    int loadTime = 0;

    /**
     * Model column layout matching the row built in loadTable.
     */
    final int COL_ID = 0;
    final int COL_DATE = 1;
    final int COL_INV_NO = 2;
    final int COL_SHIIPED_TO = 3;
    final int COL_ORDER_NO = 4;
    final int COL_ORDER_DATE = 5;
    final int COL_ITEM_TOTAL = 6;
    final int COL_MRP_TOTAL = 7;
    final int COL_BILLED = 8;
    final int COL_DISCOUNT = 9;
    final int COL_TAX = 10;
    final int COL_ADJUSTMENT = 11;
    final int COL_EXT_CHARGE = 12;
    final int COL_G_TOTAL = 13;

}
