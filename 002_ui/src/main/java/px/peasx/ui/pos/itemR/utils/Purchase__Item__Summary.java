/*
 * Builds a date-ranged, per-item summary of voucher lines for a voucher group inside an internal
 * frame, with a search box attached to the table. The two setupUI calls store the table, search
 * field, date pickers and total fields. Load_by_Date pulls rows from VchItemLoader, and
 * populateTable fills the table and the footer. setShortcuts binds ENTER to an item detail window
 * and adds keys for print and export. Both setupUI calls are needed before loading or binding
 * keys. The BigDecimal totals are rebuilt on every load and read again by Print, so Print needs a
 * load to have run first.
 */
package px.peasx.ui.pos.itemR.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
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

public class Purchase__Item__Summary {

    StockFactory sf = new StockFactory();
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");

    /**
     * Voucher group sent to the loader and to the detail window; it stays 3 unless setVoucherType
     * sets another value before loading.
     */
    int VCH_GROUP = 3;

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
    JLabel totalItem;
    JLabel JTextField;
    JLabel L_Total;
    JLabel L_Headline;

    /**
     * Footer totals, null until the first populateTable call and replaced on each later load.
     */
    BigDecimal billed;
    BigDecimal disc;
    BigDecimal tax;

    BigDecimal total;

    /**
     * Model column indices for the rows built in populateTable, also used by the styling and by
     * the ENTER action.
     */
    short TCOL_INV_ID = 0;
    short TCOL_ITEM_CODE = 1;
    short TCOL_ITEM_NAME = 2;

    short TCOL_INVOICE = 3;
    short TCOL_FREE_QNTY = 4;
    short TCOL_QNTY = 5;
    short TCOL_BILLED = 6;

    short TCOL_TDISC = 7;
    short TCOL_CDISC = 8;

    short TCOL_TAXABLE = 9;
    short TCOL_TAX = 10;

    short TCOL_TOTAL = 11;

    public Purchase__Item__Summary(JInternalFrame frame) {
        this.frame = frame;

    }

    public void setupUI(JTable table, JTextField tfSearch) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();

        this.tfSearch = tfSearch;

        // Column 0 keeps the item id in the model for the ENTER action while it is hidden from
        // view.
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(TCOL_INV_ID);

        ts.cellAlign(TCOL_INVOICE, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_QNTY, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_FREE_QNTY, TableStyle.CELL_ALIGN_RIGHT);

        ts.cellAlign(TCOL_BILLED, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TDISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_CDISC, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TAXABLE, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(TCOL_TOTAL, TableStyle.CELL_ALIGN_RIGHT);

        // The table is filtered from key presses in the search field.
        new TableRowFilter(this.table).filterOnKeyPress(tfSearch);

    }

    public void setupUI(JXDatePicker dt_from, JXDatePicker dt_to, JLabel totalItem, JTextField tf_billed, JTextField tf_disc, JTextField tf_tax, JLabel L_Total, JLabel L_Headline
    ) {
        this.dt_from = dt_from;
        this.dt_to = dt_to;
        this.totalItem = totalItem;

        this.tf_billed = tf_billed;
        this.tf_disc = tf_disc;
        this.tf_tax = tf_tax;
        this.L_Total = L_Total;
        this.L_Headline = L_Headline;

        // Presets both pickers through DateSetter so that a load right after setup has a range.
        ds.setFirstDateOfMonth(dt_from);
        ds.setDateToday(dt_to);
    }

    public void setVoucherType(int vchGroup) {
        this.VCH_GROUP = vchGroup;
    }

    public void Load_by_Date() {

        // The range runs from the first millisecond of the from-day to the last of the to-day, so
        // both end days are included whole.
        long f = ds.getFirstMillisOfDay(dt_from);
        long t = ds.getLastMillisOfDay(dt_to);

        // vchItemSummary takes the voucher group; the list is replaced, not merged with earlier
        // results.
        sList = new VchItemLoader().vchItemSummary(f, t, VCH_GROUP).getList();
        populateTable();

    }

    public void setShortcuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        // Registers focus shortcuts for the search field, the table and the date range through the
        // frame's key action helper.
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dt_from);

        // opens the vouchers that carry the selected item
        new TableKeys(table).setKey(
                KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {

                        long f, t;
                        f = ds.getFirstMillisOfDay(dt_from);
                        t = ds.getLastMillisOfDay(dt_to);
                        // The id comes from the hidden column 0 and the name from column 2. With
                        // no row selected, getSelectedRow gives -1 and the cell lookup throws, so
                        // a row must be selected.
                        long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), TCOL_INV_ID).toString());
                        String name = table.getValueAt(table.getSelectedRow(), TCOL_ITEM_NAME).toString();
                        new WindowOpener(frame).OpenDown(new Itemwise_Detail(id, VCH_GROUP, f, t, name));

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

    private void populateTable() {

        // Clearing first keeps repeated loads from duplicating rows.
        new TableStyle(table).ClearRows();

        billed = new BigDecimal("0");
        disc = new BigDecimal("0");
        tax = new BigDecimal("0");

        total = new BigDecimal("0");

        for (InvVoucher vch : sList) {

            // The footer totals use their own voucher fields rather than the row cells. Billed
            // adds the taxable value, discount adds cash plus total discount, and tax and total
            // use the voucher's total tax and its item total including tax.
            billed = billed.add(new BigDecimal(vch.getActualTaxable()));
            disc = disc.add(new BigDecimal(vch.getCashDiscAmount() + vch.getTotalDiscAmount()));
            tax = tax.add(new BigDecimal(vch.getTotalTaxAmount()));
            total = total.add(new BigDecimal(vch.getItemTotalInclTax()));

            // Each row holds the id, code and name, the voucher id as text, two quantities from
            // StockFactory, then amounts at two places. For taxable 200, trade discount 10, cash
            // discount 4 and actual tax 24, the bill cell is 214.00 and the total is 224.00.
            model.addRow(new Object[]{
                vch.getItemId(),
                vch.getItemCode(),
                vch.getItemName(),
                String.valueOf(vch.getId()),
                StockFactory.getBilledQnty(vch),
                StockFactory.getUnbilledQnty(vch),
                df.format(vch.getActualTaxable() + vch.getTreadDiscAmount() + vch.getCashDiscAmount()),
                df.format(vch.getTreadDiscAmount()),
                df.format(vch.getCashDiscAmount()),
                df.format(vch.getActualTaxable()),
                df.format(vch.getActualTaxAmount()),
                df.format(vch.getActualTaxable() + vch.getActualTaxAmount())
            });
        }

        model.fireTableDataChanged();

        // Counts the loaded list, so the search filter does not change it.
        totalItem.setText(sList.size() + " Items");
        tf_billed.setText(df.format(billed.doubleValue()));
        tf_disc.setText(df.format(disc.doubleValue()));
        tf_tax.setText(df.format(tax.doubleValue()));
        L_Total.setText(df.format(total.doubleValue()));

    }

    public void exportToXL() {
        // Headers pair by position with the model columns listed in columns, leaving out the
        // hidden id column.
        String[] headers = {"ITEM CODE", "ITEM NAME", "INVOICE", "QUANTITY", "FREE QUANTITY", "BILL AMOUNT", "TRADE DISCOUNT", "CASH DISCOUNT", "TAXABLE VALUE", "TAX AMOUNT", "GRAND TOTAL"};
        int[] columns = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));
    }

    public void Print() {
        Map<String, String> hm = new HashMap<String, String>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());

        hm.put("DATE_FROM", "" + ds.LongToStrDate(dt_from.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(dt_to.getDateInMillis()));

        // The title is taken from the headline label so the printout matches the screen.
        hm.put("PAGE_TITTLE", L_Headline.getText());
        // Rows are counted from the table, not from the loaded list.
        hm.put("TOTAL_ITEM", "" + table.getRowCount());

        hm.put("TOTAl_ITEM_AMOUNT", "" + df.format(billed.doubleValue()));
        hm.put("TOTAl_TAX_AMOUNT", "" + df.format(tax.doubleValue()));
        hm.put("TOTAl_DISCOUNT_AMOUNT", "" + df.format(disc.doubleValue()));
        hm.put("TOTAl_AMOUNT", "" + df.format(total.doubleValue()));

        // Maps the first nine column names to COLUMN_n keys for the report template.
        for (int col = 0; col < 9; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + (col));
        }
        String fileName = "info/print/001_Item_Summary.jasper";

        Print_JTable PT = new Print_JTable("SALE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }
}
