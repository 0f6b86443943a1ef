/*
 * Drives a closing-stock report for one item group inside an internal frame. The caller first
 * hands over the table (setupTable) and the search field and total labels (setupUI), and sets the
 * group id. After that, LoadAll fetches ClosingStockLoader.summaryByGroup for that id and
 * PopulateTable rebuilds the rows and totals. The list and the running total are shared between
 * those two calls. Shortcuts binds F5 to reload, Ctrl+P to print and Ctrl+E to export.
 * setTableFilter makes the search field filter rows or jump into the table.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.stock.ClosingStockLoader;
import px.peasx.db.models.inv.ViewInventory;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Closing__Stock__By__Group {

    /**
     * Frame that the shortcut keys are bound to and from which the print and export windows are
     * opened.
     */
    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    /**
     * L_TotalQnty is only blanked in setupUI; the other two receive the item count and the summed
     * value.
     */
    JLabel L_TotalItem, L_ClosingValue, L_TotalQnty;

    public Closing__Stock__By__Group(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Two decimals with a zero before the point, e.g. 12.5 is shown as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<ViewInventory> list;
    /**
     * Running sum of per-row stock values, reset to zero at the start of each PopulateTable.
     */
    BigDecimal closingValue;
    /**
     * Stays 0 until setGroup_id is called; it is passed to summaryByGroup on every LoadAll.
     */
    private long group_id;

    /**
     * Must run before PopulateTable, because the model used by addRow is captured here; the
     * table's model must be a DefaultTableModel. Columns 4 to 6 are right-aligned, and any rows
     * already in the table are cleared.
     */
    public void setupTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
    }

    /**
     * Keeps the field and labels for later use and shows the empty-report state.
     */
    public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClosingValue, JLabel L_TotalQnty) {
        this.tfSearch = tfSearch;
        this.L_TotalItem = L_TotalItem;
        this.L_ClosingValue = L_ClosingValue;
        this.L_TotalQnty = L_TotalQnty;
        L_TotalItem.setText("0 Items");
        L_ClosingValue.setText("0.00");
        L_TotalQnty.setText("");
    }

    /**
     * Re-queries on every call, so F5 replaces the list rather than appending to it.
     */
    public void LoadAll() {
        list = new ClosingStockLoader().summaryByGroup(group_id).getList();
        PopulateTable();
    }

    /**
     * Binds the three shortcut keys to this frame and gives WinKeysAction the search field and
     * table, so setupUI and setupTable must have run first.
     */
    public void Shortcuts(JCheckBox zeroStock) {
        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tfSearch);
        actions.setFocusOnTable(table);
        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LoadAll();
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

    /**
     * Listens on key release, so the typed character is already in the field. Down arrow focuses
     * the table and selects row 0 when there is one. Other keys re-filter with the upper-cased
     * field text.
     */
    public void setTableFilter() {
        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    if (table.getRowCount() > 0) {
                        table.setRowSelectionInterval(0, 0);
                    }
                } else {
                    new TableRowFilter(table).filter(tfSearch.getText().toUpperCase());
                }
            }
        });
    }

    /**
     * The closing value is computed per row in a local variable and, unlike the category report,
     * is not stored back into the item. For example, stock 3 at 1.25 gives 3.75, which is shown as
     * "1.25" and "3.75".
     */
    public void PopulateTable() {
        new TableStyle(table).ClearRows();
        closingValue = new BigDecimal("0");

        // An empty list leaves no rows and the labels at a zero total and "0 Items".
        if (list.size() > 0) {
            for (ViewInventory item : list) {
                double clValu = item.getCurrentStock() * item.getProductValue();
                model.addRow(new Object[]{
                    item.getItemId(),
                    item.getItemCode(),
                    item.getItemName(),
                    item.getGroupName(),
                    item.getStrStock(),
                    df.format(item.getProductValue()),
                    df.format(clValu)
                });
                // new BigDecimal(double) adds the exact binary value of each double; rounding
                // happens only when the total is formatted.
                closingValue = closingValue.add(new BigDecimal(clValu));
            }
        }
        // The total is formatted by Decimals.get2 rather than by df.
        L_ClosingValue.setText(Decimals.get2(closingValue));
        L_TotalItem.setText(list.size() + " Items");
    }

    public void exportToXL() {

        String header[] = {
            "ITEM CODE",
            "ITEM NAME",
            "GROUP",
            "CLOSING STOCK",
            "VALUE/UNIT",
            "CLOSING VALUE"
        };
        // Exports columns 1 to 6 under the six headers above; the id column 0 is left out.
        int column[] = {1, 2, 3, 4, 5, 6};

        new WindowOpener(frame).Open(new Table_XLSExport(table, header, column));
    }

    /**
     * Builds the report parameters: company name and address, a fixed page title, the name set by
     * setName, and the total as the label currently shows it. The names of columns 0 to 5 are
     * mapped to "COLUMN_0" to "COLUMN_5".
     */
    public void Print() {
        Map< String, String> hm = new HashMap<>();

        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "CLOSING REPORT | GROUP");
        hm.put("GROUP_NAME", name);
        hm.put("CLOSEING_VALUE", L_ClosingValue.getText());

        for (int j = 0; j < 6; j++) {
            hm.put(table.getColumnName(j), "COLUMN_" + j);
        }

        String fileName = "info/print/001_Closing_Stock_By_Group.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);
    }

    /**
     * Used only as the GROUP_NAME print parameter; it stays empty until setName is called.
     */
    private String name = "";

    /**
     * The new id is used from the next LoadAll.
     */
    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
