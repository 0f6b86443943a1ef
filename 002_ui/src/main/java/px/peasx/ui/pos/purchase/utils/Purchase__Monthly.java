/*
 * Builds a fiscal-year purchase summary table with one row per month and a closing TOTAL row, then
 * fills it from per-month voucher summaries and adds shortcuts to open a month, print or export.
 * setupUI must run first to bind the table and clear it. LoadAll then adds the month rows and
 * writes figures into them, keeping running totals in fields that LoadTotal later copies into
 * labels. The month list built by populateTable is shared with setData and the Enter shortcut,
 * which both treat table row i as month i.
 */
package px.peasx.ui.pos.purchase.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.FYMonths;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.pos.vchmaster.VchMasterLoader;
import px.peasx.db.models.pos.InvVoucherMaster;
import px.peasx.ui.pos.purchase.ui.Purchase_Datewise;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Purchase__Monthly {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel tableModel;

    TableStyle ts;

    public Purchase__Monthly(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupUI(JTable table) {
        this.table = table;
        tableModel = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(COUNT, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(DISCOUNT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(CHARGED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(AJUSTMENT, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(GRAND_TOTAL, TableStyle.CELL_ALIGN_RIGHT);
        // Clearing here keeps month i at row i, which setData and the Enter handler rely on when
        // they address rows by index.
        ts.ClearRows();
    }

    public void LoadAll() {
        populateTable();
        setData();
    }

    private void populateTable() {
        // The month list is kept in mList because setData and the Enter shortcut later read each
        // month's from and to millis by row index.
        mList = new FYMonths().getMonths();
        DefaultTableModel mdl = (DefaultTableModel) table.getModel();

        int count = 1;
        for (FYMonths.FYDates dates : mList) {
            // Column 0 gets a 1-based serial and column 1 the month label; the figure columns stay
            // empty until setData fills them.
            mdl.addRow(new Object[]{
                "" + count,
                dates.getStrMonth()

            });
            count++;
        }

        // The TOTAL row is added last, so it sits at row 12, the index setData and the Enter
        // handler use, only when FYMonths returns twelve months.
        mdl.addRow(new Object[]{
            "",
            "TOTAL"

        });

    }

    /**
     * Copies the totals left by the last setData run into the given labels; called before LoadAll
     * it shows zero and 0.00 values. L_ItemTotal receives the taxable total.
     */
    public void LoadTotal(JLabel L_Invoice, JLabel L_Billed, JLabel L_ItemTotal,
            JLabel L_Tax, JLabel L_GrandTotal, JLabel L_Discount, JLabel L_Charged, JLabel L_Adjustment) {
        L_Invoice.setText("" + invoice);
        L_Billed.setText(df.format(billed.doubleValue()));
        L_ItemTotal.setText(df.format(taxable.doubleValue()));
        L_Tax.setText(df.format(taxAmount.doubleValue()));
        L_GrandTotal.setText(df.format(grandTotal.doubleValue()));
        L_Discount.setText(df.format(discount.doubleValue()));
        L_Charged.setText(df.format(charged.doubleValue()));
        L_Adjustment.setText(df.format(adjustment.doubleValue()));

    }

    private void setData() {
        // Totals are reset first so that a repeated load sums only the current pass instead of
        // adding to the previous one.
        invoice = 0;
        billed = new BigDecimal("0");
        discount = new BigDecimal("0");
        charged = new BigDecimal("0");
        adjustment = new BigDecimal("0");
        taxable = new BigDecimal("0");
        taxAmount = new BigDecimal("0");
        grandTotal = new BigDecimal("0");

        for (int i = 0; i < mList.size(); i++) {
            long first = mList.get(i).getDatFrom();
            long last = mList.get(i).getDatTo();

            // Runs one summary query per month over that month's from-to millis for voucher group
            // vchGroup; the record's id is what this code shows and adds up in the COUNT column.
            InvVoucherMaster master = new VchMasterLoader().byDatewiseSummary(first, last, vchGroup).get();
            invoice += master.getId();
            // Each double is turned into a BigDecimal through its string form before adding, so
            // the yearly totals build up in decimal instead of compounding double rounding across
            // months.
            billed = billed.add(new BigDecimal(String.valueOf(master.getSumBilledAmount() + master.getSumTreadDiscount())));
            discount = discount.add(new BigDecimal(String.valueOf(master.getSumTreadDiscount() + master.getCashDiscAmount())));
            taxAmount = taxAmount.add(new BigDecimal(String.valueOf(master.getTaxAmount())));
            grandTotal = grandTotal.add(new BigDecimal(String.valueOf(master.getGrandTotal())));
            taxable = taxable.add(new BigDecimal(String.valueOf(master.getTaxableValue())));
            charged = charged.add(new BigDecimal(String.valueOf(master.getExtraCharge())));
            adjustment = adjustment.add(new BigDecimal(String.valueOf(master.getAdjustment())));

            table.setValueAt(String.valueOf(master.getId()), i, COUNT);
            // Billed is shown before trade discount, and discount is trade plus cash discount. For
            // a month with billed 900, trade discount 100 and cash discount 20, BILLED reads
            // 1000.00 and DISCOUNT reads 120.00.
            table.setValueAt(df.format(master.getSumBilledAmount() + master.getSumTreadDiscount()), i, BILLED);
            table.setValueAt(df.format(master.getSumTreadDiscount() + master.getCashDiscAmount()), i, DISCOUNT);
            table.setValueAt(df.format(master.getExtraCharge()), i, CHARGED);
            table.setValueAt(df.format(master.getAdjustment()), i, AJUSTMENT);
            table.setValueAt(df.format(master.getTaxableValue()), i, TAXABLE);
            table.setValueAt(df.format(master.getTaxAmount()), i, TAX);
            table.setValueAt(df.format(master.getGrandTotal()), i, GRAND_TOTAL);

        }

        // Row 12 is the TOTAL row appended by populateTable; its label cells are rewritten before
        // the summed figures, each formatted with two decimals.
        table.setValueAt("", 12, 0);
        table.setValueAt("TOTAL", 12, 1);
        table.setValueAt(String.valueOf(invoice), 12, COUNT);

        table.setValueAt(df.format(billed), 12, BILLED);

        table.setValueAt(df.format(discount), 12, DISCOUNT);
        table.setValueAt(df.format(charged), 12, CHARGED);
        table.setValueAt(df.format(adjustment), 12, AJUSTMENT);
        table.setValueAt(df.format(taxable), 12, TAXABLE);
        table.setValueAt(df.format(taxAmount), 12, TAX);
        table.setValueAt(df.format(grandTotal), 12, GRAND_TOTAL);
    }

    public void setShortcuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                // Enter on the TOTAL row opens the datewise purchase view from the first millis of
                // the fiscal year up to now; any other row opens it for that month's range taken
                // from mList.
                if (row == 12) {//TOTAL
                    new WindowOpener(frame).Open(new Purchase_Datewise(new DateSetter().getFirstMillisOfFiscalYear(), System.currentTimeMillis()));

                } else {
                    long first = mList.get(row).getDatFrom();
                    long last = mList.get(row).getDatTo();

                    new WindowOpener(frame).Open(new Purchase_Datewise(first, last));
                }
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Print();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }

        });

    }

    public void exportToXL() {
        // Column 0, the serial, is left out: the nine headers map in order to columns 1 to 9.
        String[] headers = {"MONTH -YEAR", "INVOICE", "BILLED AMOUNT", "DISCOUNT AMOUNT", "CHARGED", "ADJUSTMENT", "TAXABLE", "TAX AMOUNT", "GRAND TOTAL"};
        int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));

    }

    public void Print() {
        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "SALE MONTHLY SUMMARY");
        // Each of the first nine column names is mapped to a COLUMN_n key that feeds the report at
        // fileName, together with the company name, address and page title.
        for (int col = 0; col < 9; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Monthly.jasper";
        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    /**
     * Two-decimal pattern used for every amount cell, so 1234.5 shows as 1234.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    DateSetter ds = new DateSetter();

    List<FYMonths.FYDates> mList;
    static final String MONTH_YEAR = "MMM yyyy";
    /**
     * Voucher group passed to every monthly summary query.
     */
    int vchGroup = 3;

    /**
     * Running totals written by setData and read by LoadTotal.
     */
    int invoice = 0;
    BigDecimal billed = new BigDecimal("0");
    BigDecimal discount = new BigDecimal("0");
    BigDecimal charged = new BigDecimal("0");
    BigDecimal adjustment = new BigDecimal("0");
    BigDecimal taxable = new BigDecimal("0");
    BigDecimal taxAmount = new BigDecimal("0");
    BigDecimal grandTotal = new BigDecimal("0");

    /**
     * Table column indexes; column 0 holds the serial and column 1 the month label.
     */
    private final static int COUNT = 2;
    private final static int BILLED = 3;
    private final static int DISCOUNT = 4;
    private final static int CHARGED = 5;
    private final static int AJUSTMENT = 6;
    private final static int TAXABLE = 7;
    private final static int TAX = 8;
    private final static int GRAND_TOTAL = 9;

}
