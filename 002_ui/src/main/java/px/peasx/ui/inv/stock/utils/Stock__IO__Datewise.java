/*
 * Builds a date-range report of stock moving in and out per item inside a Swing internal frame.
 * The caller wires it up with setupTable and setupUI (or setDate) before calling Load_All, which
 * fetches voucher lines for the chosen days, adds one row per distinct item ID, then fills each
 * row's code, name, batch, quantities and values from those lines while summing inward and outward
 * totals. The fetched list in sList and the two running BigDecimal totals are shared by the fill
 * steps and by getInOutSummary. Key bindings open a per-item detail window, print the table or
 * export it to a spreadsheet.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import px.peasx.ui.inv.stock.ui.Stock_IO;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Stock__IO__Datewise {

    StockFactory sf = new StockFactory();
    DecimalFormat df = new DecimalFormat("0.00");
    DecimalFormat dff = new DecimalFormat("0.000");
    /**
     * Voucher lines from the last Load_All; every fill step scans this whole list once for each
     * table row.
     */
    ArrayList<InvVoucher> sList = new ArrayList<>();
    /**
     * Distinct item IDs, rebuilt by getDistinctItem on each load.
     */
    List<Long> itemIdList = new ArrayList<>();
    /**
     * Running totals, reset to zero at the start of Load_All and null before the first load;
     * getInOutSummary reads them.
     */
    BigDecimal inAmount;
    BigDecimal outAmount;
    JInternalFrame frame;
    private JTable table;
    DefaultTableModel model;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;
    JLabel LTotalItem;
    JLabel L_OutwardValue;
    JLabel L_InwardValue;
    DateSetter ds = new DateSetter();
    JTextField TF_Search;
    
    /**
     * Model column indexes; columns 0 and 1 are hidden in setupTable, so the ID columns hold
     * lookup keys the user does not see.
     */
    static final int TCOL_ITEM_ID = 0;
    static final int TCOL_GOWOWN_ID = 1;
    static final int TCOL_ITEM_CODE = 2;
    static final int TCOL_ITEM_NAME = 3;
    static final int TCOL_PACKING = 4;
    static final int TCOL_IN_QNTY = 5;
    static final int TCOL_IN_VALUE = 6;
    static final int TCOL_OUT_QNTY = 7;
    static final int TCOL_OUT_VALUE = 8;

    public Stock__IO__Datewise(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Must run before Load_All, since table and model are assigned here and used by the populate
     * and fill steps. Columns 4 to 8, the packing and numeric columns, are right aligned.
     */
    public void setupTable(JTable table) {
        setTable(table);
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.HideColumn(0);
        ts.HideColumn(1);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    public void setDate(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Widens the range to whole days, from the first millisecond of the start date to the last
     * millisecond of the end date, so lines on both end dates are included. Order matters:
     * PopulateTable creates rows holding only the item ID, and the three later steps find their
     * row by parsing that ID back, so run before it they would see no rows.
     */
    public void Load_All() {
        DateSetter ds = new DateSetter();
        long f, t;
        f = ds.getFirstMillisOfDay(dateFrom);
        t = ds.getLastMillisOfDay(dateTo);
        
        inAmount = new BigDecimal("0");
        outAmount = new BigDecimal("0");

        sList = new VchItemLoader().StockIoDatewise(f, t).getList();
        PopulateTable();
        setItems();
        calCulateInward();
        calCulateOutward();
    }

    /**
     * Stores the controls that the shortcuts and printing read, then presets the pickers through
     * DateSetter to the month's first date and to today.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo, JLabel LTotalItem, JLabel L_OutwardValue, JLabel L_InwardValue, JTextField TF_Search) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.LTotalItem = LTotalItem;
        this.L_OutwardValue = L_OutwardValue;
        this.L_InwardValue = L_InwardValue;
        this.TF_Search = TF_Search;

        ds.setFirstDateOfMonth(dateFrom);
        ds.setDateToday(dateTo);
    }

    /**
     * Removes duplicate IDs through a HashSet, so the returned order follows hash iteration, not
     * voucher or sorted order; IDs 5, 3, 5 give two entries, one each for 5 and 3. The same
     * distinct set is also kept in itemIdList.
     */
    private List<Long> getDistinctItem() {
        List<Long> list = new ArrayList<>();
        for (int i = 0; i < sList.size(); i++) {
            list.add(sList.get(i).getItemId());
        }
        Set<Long> itemList = new HashSet<>(list);
        list = new ArrayList<Long>(itemList);
        itemIdList = new ArrayList<Long>(itemList);
        return list;
    }

    /**
     * For each row, every voucher line with the same item ID rewrites code, name and the batch
     * number shown in the packing column, so the row ends with the values of the last matching
     * line.
     */
    private void setItems() {
        int rowCount = table.getRowCount();
        long itemId;
        for (int i = 0; i < rowCount; i++) {
            itemId = Long.parseLong(table.getValueAt(i, TCOL_ITEM_ID).toString());
            for (InvVoucher io : sList) {
                if (itemId == io.getItemId()) {
                    table.setValueAt(io.getItemCode(), i, TCOL_ITEM_CODE);
                    table.setValueAt(io.getItemName(), i, TCOL_ITEM_NAME);
                    table.setValueAt(io.getBatchNo(), i, TCOL_PACKING);
                }
            }
        }
    }

    /**
     * Only lines flagged "I" count here. Each match adds its total to inAmount and writes its
     * quantity and two-decimal value into the row, so two inward lines of 100 and 40 for one item
     * raise inAmount by 140 while the value cell ends showing 40.00 from the later line.
     */
    private void calCulateInward() {

        int rowCount = table.getRowCount();
        long itemId;
        for (int i = 0; i < rowCount; i++) {
            itemId = Long.parseLong(table.getValueAt(i, TCOL_ITEM_ID).toString());
            for (InvVoucher io : sList) {
                
                System.out.println("QNTY SHIPPED" +io.getQntyShipped());
                System.out.println("UNIT CONVERSION " + io.getItemUnitConversion());
                System.out.println("ALT UNIT SCALE" +io.getItemUnitScale());
                System.out.println("ITEM UNIT"+io.getItemUnit());
                System.out.println("ITEM ALT UNIT"+io.getItemAltUnit());
                
                
                if (itemId == io.getItemId() && io.getInventoryIO().equals("I")) {
                    inAmount = inAmount.add(new BigDecimal(io.getTotalAmount()));
                    table.setValueAt(StockFactory.getShippedQnty(io), i, TCOL_IN_QNTY);
                    table.setValueAt(df.format(io.getTotalAmount()), i, TCOL_IN_VALUE);
                }
            }
        }
    }

    /**
     * Same scan as calCulateInward for lines flagged "O", adding to outAmount and writing the
     * outward quantity and value columns.
     */
    private void calCulateOutward() {
        int rowCount = table.getRowCount();
        long itemId;
        for (int i = 0; i < rowCount; i++) {
            itemId = Long.parseLong(table.getValueAt(i, TCOL_ITEM_ID).toString());
            for (InvVoucher io : sList) {
                if (itemId == io.getItemId() && io.getInventoryIO().equals("O")) {
                    outAmount = outAmount.add(new BigDecimal(io.getTotalAmount()));
                    table.setValueAt(StockFactory.getShippedQnty(io), i, TCOL_OUT_QNTY);
                    table.setValueAt(df.format(io.getTotalAmount()), i, TCOL_OUT_VALUE);
                }
            }
        }
    }

    /**
     * Needs frame, table, TF_Search and the date pickers set first, because each binding captures
     * them when it is created.
     */
    public void addShortCuts() {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusOnSearch(TF_Search);
        actions.setFocusDuration(dateFrom);
        
        TableKeys tableShortCuts = new TableKeys(table);
        tableShortCuts.setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Enter reuses the whole-day range that Load_All uses and passes the
                        // selected row's hidden item ID from column 0 to the detail window.
                        long from = ds.getFirstMillisOfDay(dateFrom);
                        long to = ds.getLastMillisOfDay(dateTo);
                        long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                        new WindowOpener(frame).OpenDown(
                                new Stock_IO(id, from, to)
                        );
                    }
                });
        
        WinKeys printKey = new WinKeys(frame);
        printKey.setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(
                        new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                Print();
                            }
                        }
                );
        
        WinKeys xlKey = new WinKeys(frame);
        xlKey.setKey(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(
                        new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                exportToXL();
                            }
                        }
                );
    }

    /**
     * Clears old rows, then adds one row per distinct item with only the ID column filled, as
     * text; the other cells stay empty until the fill steps run.
     */
    private void PopulateTable() {
        new TableStyle(table).ClearRows();
        List<Long> itemList = getDistinctItem();
        for (Long L : itemList) {
            model.addRow(new Object[]{
                L + ""
            });
        }
    }

    /**
     * Formats the totals with two decimals; both fields are null until Load_All has set them.
     */
    public void getInOutSummary(JLabel L_iTotal, JLabel L_oTotal) {
        L_iTotal.setText(df.format(inAmount.doubleValue()));
        L_oTotal.setText(df.format(outAmount.doubleValue()));
    }
    
    /**
     * Exports model columns 3 to 8, leaving out the two hidden ID columns and the item code; each
     * header entry pairs with the column at the same position.
     */
    public void exportToXL() {
        String header[] = {"NAME", "BATCH NO", "INWARD QNTY ", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE"};
        int columns[] = {3, 4, 5, 6, 7, 8};
        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
    }

    /**
     * Passes the company name, address and the whole-day range to the compiled report at fileName,
     * plus a mapping from each of the first six column names to COLUMN_0 through COLUMN_5.
     */
    public void Print() {
        Map hm = new HashMap();

        DateSetter ds = new DateSetter();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("DATE_FROM", ds.LongToStrDate(ds.getFirstMillisOfDay(dateFrom)));
        hm.put("DATE_TO", ds.LongToStrDate(ds.getLastMillisOfDay(dateTo)));
        for (int col = 0; col < 6; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_In_Out_Items.jasper";
        Print_JTable PT = new Print_JTable("INVENTORY STATEMENT SUMMARY", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    public void setTable(JTable table) {
        this.table = table;
    }

}
