/*
 * Shows the purchase vouchers of one party ledger between two picked dates, one row per voucher,
 * with totals in labels and shortcuts to open a voucher, print or export. Callers set the ledger
 * id and bind the table, the summary labels and the date pickers, then call loadAll. loadAll
 * queries in the background and then, on the event thread, fills the table, sums it into the
 * labels and fetches the ledger used in the print heading. The voucher list, the ledger and the
 * load counter are fields shared between these steps.
 */
package px.peasx.ui.pos.purchase.utils;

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
import px.peasx.db.db.pos.purchase.PurchaseList;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.entr.ui.Purchase;

import uiAction.table.TableKeysAction;
import uiAction.table.TableSum;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__P_Party_Detail {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker pickF;
    JXDatePicker pickT;
    JLabel l_InvoiceCount;
    JLabel l_ItemTotal;
    JLabel l_MRP_Total;
    JLabel l_Billed;
    JLabel l_Discount;
    JLabel l_Tax;
    JLabel l_Extcharge;
    JLabel l_Adjustment;
    JLabel l_GrandTotal;

    TableStyle ts;

    public Utils__P_Party_Detail(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Until this is called, ledgerId stays 0 and loads query for that id.
     */
    public void setLedger(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);

        ts.changeHeader();
        ts.cellAlign(COL_ITEM_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_MRP_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_DISCOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_EXT_CHARGE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_ADJUSTMENT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(COL_G_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

        ts.clearRows();
        ts.autoResize();
    }

    public void setUpUI(JLabel l_InvoiceCount,
            JLabel l_ItemTotal, JLabel l_MRP_Total,
            JLabel l_Billed,
            JLabel l_Discount,
            JLabel l_Tax,
            JLabel l_Extcharge,
            JLabel l_Adjustment,
            JLabel l_GrandTotal) {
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

    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, long f, long t) {
        this.pickF = dateFrom;
        this.pickT = dateTo;

        // A zero f or t falls back to the start or end of the current month from Duration, so a
        // caller passing 0 and 0 gets this month's range.
        long[] duration = new Duration().getThisMonth();

        pickF.setDateInMillis(f == 0 ? duration[0] : f);
        pickT.setDateInMillis(t == 0 ? duration[1] : t);
    }

    public void loadAll() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {

                // Day bounds widen the picked dates so that both end days are included in full.
                long from = ds.getFirstMillisOfDay(pickF);
                long to = ds.getLastMillisOfDay(pickT);

                // The result replaces list, and done() reads it on the event dispatch thread after
                // this background step.
                list = new PurchaseList().byParty(ledgerId, from, to).get();
                return null;
            }

            @Override
            protected void done() {

                // loadTable must run before loadSum because the sums are read back from the table
                // cells, not from list.
                loadTable();
                loadSum();
                loadLedger();
                // loadTime counts completed loads, so only the very first call to loadAll waits.
                loadTime++;
            }
        };

        // The first load is delayed 800 ms and later ones start at once. Scheduling the worker as
        // a Runnable runs doInBackground on the scheduler thread and done on the event thread.
        // shutdown still lets the already scheduled delayed task run and then releases the thread.
        long delay = loadTime == 0 ? 800 : 0;
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    private void loadLedger() {
        SwingWorker<Void, Void> task = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // Fetched in its own worker; Print reads the party name from ledgers, so until
                // this finishes it uses the empty Ledgers created with the field.
                ledgers = new LedgerLoader().getLedger(ledgerId);
                return null;
            }
        };

        task.execute();
    }

    public void addShortCuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        TableKeysAction tKey = new TableKeysAction(table);

        actions.setFocusDuration(pickF);
        actions.setFocusOnTable(table);

        actions.setCTRL_P(() -> {
            Print();
        });

        actions.setCTRL_E(() -> {
            exportToXL();
        });

        tKey.onENTER(() -> {
            // Enter opens the Purchase voucher whose id is in column COL_ID, read through
            // TableStyle.
            long _id = ts.getLong(COL_ID);
            new WindowOpener(frame).OpenDown(new Purchase(_id));
        });

    }

    public void exportToXL() {
        // Header order follows the columns array below, which skips COL_ID; tax, adjustment and
        // charged appear in that order to match columns 10, 11 and 12.
        String[] header = {"DATE", "INVOICE NO", "SHIPPED TO",
            "ORDER NO", "ORDER DATE", "ITEM TOTAL", "MRP TOTAL",
            "BILLED AMOUNT",
            "DISCOUNT", "TAX AMOUNT", "ADJUSTMENT", "CHARGED", "GRAND TOTAL"
        };

        int[] columns = {COL_DATE, COL_INV_NO, COL_SHIIPED_TO, COL_ORDER_NO, COL_ORDER_DATE, COL_ITEM_TOTAL,
            COL_MRP_TOTAL, COL_BILLED, COL_DISCOUNT, COL_TAX, COL_ADJUSTMENT, COL_EXT_CHARGE, COL_G_TOTAL};

        new WindowOpener(frame).OpenDown(new Table_XLSExport(table, header, columns));

    }

    public void Print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("PARTY_NAME", ledgers.getLedgerName());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(pickF.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(pickT.getDateInMillis()));
        hm.put("PAGE_TITLE", "PURCHASE REPORT");

        // All fourteen column names, 0 to 13, map to COLUMN_n keys for the report at fileName,
        // together with the party name, date range and title.
        for (int col = 0; col < 14; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/pos_party_purchase_detail.jasper";
        Print_JTable jTable = new Print_JTable(fileName, hm, table);
        new WindowOpener(frame).OpenDown(jTable);
    }

    public void loadTable() {
        // Rows are cleared even when list is empty, so an empty result leaves a blank table.
        ts.ClearRows();
        if (list.isEmpty()) {
            return;
        }
        for (InvVoucherMaster item : list) {
            Calendar cl = Calendar.getInstance();
            cl.setTimeInMillis(item.getLongDate());

            // Row values follow the COL_ constants: id, date text, voucher number, party name,
            // bill number and bill date, then eight amounts formatted with two decimals.
            model.addRow(new Object[]{
                item.getId(),
                datTimes.getStrDate(item.getLongDate()),
                item.getVchNo(),
                item.getName(),
                item.getBillNo(),
                item.getBillDate(),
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
        TableSum tableSum = new TableSum(table);

        // TableSum totals each amount column over all table rows, and the invoice count is simply
        // the row count.
        BigDecimal mrpTotal = tableSum.getSum(COL_MRP_TOTAL);
        BigDecimal itemTotal = tableSum.getSum(COL_ITEM_TOTAL);
        BigDecimal billed = tableSum.getSum(COL_BILLED);
        BigDecimal disc = tableSum.getSum(COL_DISCOUNT);
        BigDecimal tax = tableSum.getSum(COL_TAX);
        BigDecimal adjustment = tableSum.getSum(COL_ADJUSTMENT);
        BigDecimal charged = tableSum.getSum(COL_EXT_CHARGE);
        BigDecimal grandT = tableSum.getSum(COL_G_TOTAL);

        l_InvoiceCount.setText(String.valueOf(table.getRowCount()));
        l_ItemTotal.setText(Decimals.get2(itemTotal));
        l_MRP_Total.setText(Decimals.get2(mrpTotal));
        l_Billed.setText(Decimals.get2(billed));
        l_Discount.setText(Decimals.get2(disc));
        l_Tax.setText(Decimals.get2(tax));
        l_Extcharge.setText(Decimals.get2(charged));
        l_Adjustment.setText(Decimals.get2(adjustment));
        l_GrandTotal.setText(Decimals.get2(grandT));
    }

    public void SetCountToTextField(JTable jTable1, int positation, JTextField TF) {
        // Adds up column positation of jTable1, parsing each cell as a double, and writes the
        // running total into TF after every row. An empty table leaves TF untouched, and a cell
        // that is not a number throws NumberFormatException.
        double total = 0;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            double Amount = Double.parseDouble(jTable1.getValueAt(i, positation).toString());
            total = Amount + total;
            TF.setText(df.format(total));
        }
    }

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateTimes datTimes = new DateTimes();
    DateSetter ds = new DateSetter();

    /**
     * Starts empty and is replaced by loadLedger.
     */
    Ledgers ledgers = new Ledgers();
    /**
     * Voucher rows from the last completed query; because it starts empty, loadTable can run
     * before any load.
     */
    ArrayList<InvVoucherMaster> list = new ArrayList<>();
    long ledgerId = 0;
    int loadTime = 0;

    /**
     * Table column indexes used for alignment, row layout, sums, export and the Enter lookup.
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
