/*
 * Shows, for one category and group within a date range, each sold item line with its invoice
 * reference, billed and free quantities, discounts, taxable value and tax. It mirrors the plain
 * item summary but takes three setupUI calls: one for the table, one for the dates with optional
 * preset millis, and one for the total fields. Load_by_Date passes the category and group ids to
 * VchItemLoader and then calls populateTable, which fills the rows and the BigDecimal totals. The
 * totals are later read by Print. The Enter, Ctrl+P and Ctrl+E shortcuts are registered by
 * setShortcuts once the table and date picker are stored.
 */
package px.peasx.ui.pos.itemR.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.pos.vchitems.VchItemLoader;
import px.peasx.db.models.inv.StockFactory;
import px.peasx.db.models.pos.InvVoucher;
import px.peasx.ui.pos.itemR.ui.Itemwise_Detail;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Sale__Item__Summary__Category {

    public Sale__Item__Summary__Category(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Column 0 is hidden but keeps the item id for the Enter shortcut. The invoice column is
     * centred and the numeric columns are right-aligned.
     */
    public void setupUI(JTable table, JTextField tfSearch) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        this.tfSearch = tfSearch;
        TableStyle ts = new TableStyle(this.table);
        ts.changeHeader();
        ts.HideColumn(TCOL_INV_ID);
        ts.cellAlign(TCOL_INVOICE, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_BQNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_FQNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TDISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_CDISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

        new TableRowFilter(this.table).filterOnKeyPress(tfSearch);
    }

    /**
     * Sets the default range first, from the first day of the month to today, then overrides each
     * end only when a positive millis value is given. For example, from=0 keeps the month start,
     * while to=1700000000000 replaces today.
     */
    public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, long from, long to) {
        this.dt_from = dt_from;
        this.dt_to = dt_to;

        ds.setFirstDateOfMonth(dt_from);
        ds.setDateToday(dt_to);

        if (from > 0) {
            dt_from.setDateInMillis(from);
        }

        if (to > 0) {
            dt_to.setDateInMillis(to);
        }
    }

    /**
     * The total fields given here are written by populateTable, so this call must come before any
     * load.
     */
    public void setupUI(JTextField tf_billed, JTextField tf_disc, JTextField tf_tax, JTextField L_Total, JLabel L_Invoice) {
        this.tf_billed = tf_billed;
        this.tf_disc = tf_disc;
        this.tf_tax = tf_tax;
        this.TF_Total = L_Total;
        this.L_Invoice = L_Invoice;

    }

    public void setVoucherType(int vchType) {
        VCH_TYPE = vchType;
    }

    public void setCategoryName(String vchType) {
        CATEGORY_NAME = vchType;
    }

    public void setVchName(String vchName) {
        VCH_NAME = vchName;
    }

    /**
     * The range is made inclusive by taking the start of the first day and the end of the last
     * day. The group and category ids go to the loader in that order: groupId, then categoryId.
     */
    public void Load_by_Date(Long categoryId, Long groupId) {
        long f = ds.getFirstMillisOfDay(dt_from);
        long t = ds.getLastMillisOfDay(dt_to);

        sList
                = new VchItemLoader()
                        .vchItemByCategorySummary(f, t, VCH_TYPE, groupId, categoryId)
                        .getList();

        populateTable();
    }

    /**
     * No search-focus shortcut is registered here, unlike the plain summary, because tfSearch is
     * only used for row filtering.
     */
    public void setShortcuts() {
        /* This will set the pre keyed action to the ui */
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dt_from);

        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long fFormDate = ds.getFirstMillisOfDay(dt_from);
                        long toDate = ds.getLastMillisOfDay(dt_to);
                        // Takes the id from hidden column 0 and the name from column 2 of the
                        // selected row. The detail window opens for the current picker range and
                        // VCH_TYPE.
                        Long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                        String itemName = table.getValueAt(table.getSelectedRow(), TCOL_ITEM_NAME).toString();
                        new WindowOpener(frame).OpenDown(new Itemwise_Detail(itemId, VCH_TYPE, fFormDate, toDate, itemName));
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        Print();
                    }
                });

        new WinKeys(frame)
                .setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        exportToXL();
                    }
                });

    }

    /**
     * Indexes 1 to 11 leave out the hidden id column. The eleven headers line up with them in
     * order.
     */
    public void exportToXL() {

        String header[] = {
            "ITEM CODE",
            "ITEM NAME",
            "INVOICE",
            "BILLED QUANTITY",
            "FREE QUANTITY",
            "BILL AMOUNT",
            "CASH DISCOUNT",
            "TRADE DISCOUNT",
            "TAXABLE VALUE",
            "TAX AMOUNT",
            "GRAND TOTAL"
        };

        int columns[] = {
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11
        };

        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
    }

    public void Print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDateInMillis()));
        hm.put("ITEM_NAME", CATEGORY_NAME);
        // The title is built from the numeric type, so a VCH_TYPE of 1 gives "1 ITEM DETAILS |
        // CATEGORY".
        hm.put("PAGE_TITTLE", VCH_TYPE + " ITEM DETAILS | CATEGORY");
        hm.put("TOTAL_ITEM", "" + table.getRowCount());
        hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(billed.doubleValue()));
        hm.put("TOTAl_TAX_AMOUNT", "" + df.format(tax.doubleValue()));
        hm.put("TOTAl_DISCOUNT_AMOUNT", "" + df.format(disc.doubleValue()));
        hm.put("TOTAl_AMOUNT", "" + df.format(total.doubleValue()));
        // Only the first nine column names, indexes 0 to 8, get COLUMN_n placeholder keys.
        for (int col = 0; col < 9; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }
        String fileName = "info/print/001_Itemwise_By_Category.jasper";

        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    /**
     * Every total, including the invoice sum, is reset to zero so that each load starts fresh.
     */
    private void populateTable() {
        new TableStyle(table).ClearRows();
        billed = new BigDecimal("0");
        disc = new BigDecimal("0");
        tax = new BigDecimal("0");
        total = new BigDecimal("0");
        invoice = new BigDecimal("0");

        for (InvVoucher vch : sList) {
            billed = billed.add(new BigDecimal(vch.getBilledAmount()));
            // Trade and cash discount are added as doubles before the conversion to BigDecimal.
            disc = disc.add(new BigDecimal(vch.getTreadDiscAmount() + vch.getCashDiscAmount()));
            tax = tax.add(new BigDecimal(vch.getTaxAmount()));
            total = total.add(new BigDecimal(vch.getTotalAmountInclTax()));
            // Accumulates the sum of the getId() values of all rows.
            invoice = invoice.add(new BigDecimal(vch.getId()));

            // The row's bill amount is rebuilt as taxable plus both discounts, and its grand total
            // as taxable plus tax. For example, taxable 90 with trade 6 and cash 4 gives 100.00,
            // and tax 10.8 then gives 100.80. These use the actual* getters, while the totals
            // above use different getters.
            model.addRow(new Object[]{
                vch.getItemId(),
                vch.getItemCode(),
                vch.getItemName(),
                vch.getId(),
                StockFactory.getBilledQnty(vch),
                StockFactory.getUnbilledQnty(vch),
                df.format(vch.getActualTaxable() + vch.getTreadDiscAmount() + vch.getCashDiscAmount()),
                df.format(vch.getCashDiscAmount()),
                df.format(vch.getTreadDiscAmount()),
                df.format(vch.getActualTaxable()),
                df.format(vch.getActualTaxAmount()),
                df.format(vch.getActualTaxable() + vch.getActualTaxAmount())
            });
        }
        model.fireTableDataChanged();
        tf_billed.setText(df.format(billed.doubleValue()));
        tf_disc.setText(df.format(disc.doubleValue()));
        tf_tax.setText(df.format(tax.doubleValue()));

        TF_Total.setText(df.format(total.doubleValue()));

        // The BigDecimal sum is parsed through its string form as an int. A value with a fraction,
        // or one beyond int range, would throw NumberFormatException.
        L_Invoice.setText(Integer.parseInt(invoice + "") + "");

    }

    StockFactory sf = new StockFactory();
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");

    /**
     * Voucher type passed to the loader and the detail window, and printed in the page title.
     */
    int VCH_TYPE = 1;
    String VCH_NAME = "SALE";
    String CATEGORY_NAME = "SALE";

    ArrayList<InvVoucher> sList = new ArrayList<>();
    List<Long> itemIdList = new ArrayList<>();

    DateSetter ds = new DateSetter();

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JXDatePicker dt_from;
    JXDatePicker dt_to;

    JTextField tfSearch;

    JTextField tf_billed;
    JTextField tf_disc;
    JTextField tf_tax;

    JTextField TF_Total;

    JLabel L_Invoice;

    /**
     * Model column positions, matching the twelve values added per row in populateTable.
     */
    short TCOL_INV_ID = 0;
    short TCOL_ITEM_CODE = 1;
    short TCOL_ITEM_NAME = 2;
    short TCOL_INVOICE = 3;
    short TCOL_BQNTY = 4;
    short TCOL_FQNTY = 5;
    short TCOL_BILLED = 6;
    short TCOL_TDISC = 7;
    short TCOL_CDISC = 8;
    short TCOL_TAXABLE = 9;
    short TCOL_TAX = 10;
    short TCOL_TOTAL = 11;

    /**
     * Sums rebuilt by populateTable and read by Print, so they are null until the first load.
     */
    BigDecimal billed;
    BigDecimal disc;
    BigDecimal tax;
    BigDecimal total;
    BigDecimal invoice;

}
