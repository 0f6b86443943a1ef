/*
 * Lists each inventory item's opening, inward, outward and closing stock in a table. `loadAll` and
 * `loadNegative` call `Stock_ListLoader().loadNegative` with false or true, load on the calling
 * thread and then call `populateTable`. `calculateTotal` sums the loaded list's values into the
 * `BigDecimal` fields and writes some of them to the labels it is given. `setupUI` must run before
 * any load, because `populateTable` uses `table` and `model`, and `shortCuts` and `setTableFilter`
 * need `TF_Search`. F5 always reloads through `loadAll`, so after F5 the table shows the `false`
 * set even if `loadNegative` was used before.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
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

import px.peasx.db.db.inv.stock.Stock_ListLoader;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.StockFactory;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Nagative__Stock {

    public Nagative__Stock(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Stores the table, model and search field, and clears any existing rows. Column 0 is not
     * hidden here, so the inventory id stays visible.
     */
    public void setupUI(JTable table, JTextField TF_Search) {

        this.table = table;

        model = (DefaultTableModel) table.getModel();

        this.TF_Search = TF_Search;

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

    }

    public void loadAll() {

        // Runs on the caller's thread; when called from a key action, the window waits until the
        // loader returns.
        sList = new Stock_ListLoader().loadNegative(false);

        populateTable();

    }

    public void loadNegative() {

        sList = new Stock_ListLoader().loadNegative(true);

        populateTable();

    }

    /**
     * Needs `sList` to have been loaded; the four value totals are reset to zero at the start, so
     * repeated calls never accumulate.
     */
    public void calculateTotal(JLabel L_OpStock, JLabel L_InStock, JLabel L_OutStock, JLabel L_OpValue, JLabel L_InValue, JLabel L_OutValue) {

        openingValue = new BigDecimal("0");
        inwardValue = new BigDecimal("0");
        outwardValue = new BigDecimal("0");
        closingValue = new BigDecimal("0");

        int opStock = 0;
        int inStock = 0;
        int outStock = 0;

        // The quantity labels are cleared, but none of the quantity totals computed below is
        // written to them.
        L_OpStock.setText("");
        L_InStock.setText("");
        L_OutStock.setText("");

        for (InvStock stk : sList) {

            openingValue = openingValue.add(new BigDecimal(stk.getOpeningValue()));
            inwardValue = inwardValue.add(new BigDecimal(stk.getInwardValue()));
            outwardValue = outwardValue.add(new BigDecimal(stk.getOutwardValue()));
            closingValue = closingValue.add(new BigDecimal(stk.getClosingValue()));

            // Running quantities are kept as int by casting after each addition.
            opStock = (int) (opStock + stk.getOpeningStock());
            inStock = (int) (inStock + stk.getInwardStock());
            outStock = (int) (outStock + stk.getOutwardStock());

        }

        // The "0.00" pattern always shows two decimals and no grouping separators, so 1234.5
        // prints as "1234.50". DecimalFormat rounds half-even by default.
        L_OpValue.setText(df.format(openingValue));
        L_InValue.setText(df.format(inwardValue));
        L_OutValue.setText(df.format(outwardValue));

        List<Double> unitValueList = new ArrayList<>();
        List<String> unitList = new ArrayList<>();
        List<String> subUnitList = new ArrayList<>();

        for (int i = 0; i < sList.size(); i++) {

            unitList.add(sList.get(i).getItemUnit().toUpperCase());
            subUnitList.add(sList.get(i).getItemAltUnit().toUpperCase());

            unitValueList.add(sList.get(i).getItemUnitConversion());

        }

        Set<Double> unitValueSet = new HashSet<>(unitValueList);
        Set<String> unitSet = new HashSet<>(unitList);
        Set<String> subUnitSet = new HashSet<>(subUnitList);

        unitValueList = new ArrayList<>(unitValueSet);
        unitList = new ArrayList<>(unitSet);
        subUnitList = new ArrayList<>(subUnitSet);

        if (unitValueList.size() <= 1 && unitList.size() <= 1) {
            return;
        }

    }

    /**
     * Clears the table first and returns early on an empty list, leaving the table empty.
     * Otherwise it adds one row per item, with the id followed by the four stock figures as
     * `StockFactory` renders them.
     */
    public void populateTable() {

        TableStyle ts = new TableStyle(table);
        ts.ClearRows();

        if (sList.isEmpty()) {
            return;
        }

        for (InvStock stk : sList) {

            model.addRow(new Object[]{
                stk.getInvId(),
                stk.getItemName(),
                StockFactory.getOpeningStock(stk),
                StockFactory.getInwardStock(stk),
                StockFactory.getOutwardStock(stk),
                StockFactory.getClosingStock(stk)
            });

        }

    }

    public void exportToXL() {

        String[] header = new String[]{"ITEM NAME", "OPENING", "INWARD", "OUTWARD", "CLOSING"};

        // Skips column 0, which holds the id, and pairs columns 1 to 5 in order with the five
        // headers.
        int[] columns = new int[]{1, 2, 3, 4, 5};

        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));

    }

    public void shortCuts() {

        WinKeysAction wKey = new WinKeysAction(frame);
        wKey.setFocusOnSearch(TF_Search);
        wKey.setFocusOnTable(table);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadAll();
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

    public void setTableFilter() {

        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {

                // Key code 40 is the Down arrow, which focuses the table and selects row 0; this
                // assumes at least one row is shown. Other keys filter by the upper-cased search
                // text.
                if (e.getKeyCode() == 40) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                } else {
                    new TableRowFilter(table).filter(TF_Search.getText().toUpperCase());
                }

            }

        });

    }

    public void Print() {

        Map hm = new HashMap();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "Negative and Zero Stock");
        // Passes the row count as the table reports it at print time.
        hm.put("TOTAL_ITEM", "" + table.getRowCount());

        // Maps the names of columns 0 to 4 onto the COLUMN_0 to COLUMN_4 placeholders used by the
        // report layout.
        for (int col = 0; col < 5; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Zero_Stock.jasper";
        new WindowOpener(frame).OpenDown(new Print_JTable("INVENTORY STATEMENT SUMMARY", fileName, hm, table));

    }

    /**
     * These hold the totals from the last `calculateTotal` call and stay zero until it runs.
     */
    BigDecimal openingValue = new BigDecimal("0");
    BigDecimal inwardValue = new BigDecimal("0");
    BigDecimal outwardValue = new BigDecimal("0");
    BigDecimal closingValue = new BigDecimal("0");

    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Null until `loadAll` or `loadNegative` assigns it. `populateTable` and `calculateTotal` both
     * read it.
     */
    ArrayList<InvStock> sList;
    StockFactory sf = new StockFactory();

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;

    JTextField TF_Search;

}
