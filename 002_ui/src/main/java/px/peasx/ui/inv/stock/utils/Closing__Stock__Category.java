/*
 * Shows closing stock per category in a Swing table. `loadAll` fetches rows from
 * `ClosingStockLoader().ByCategory()` on a `SwingWorker` background thread, and `done()` then
 * fills the table on the event thread through `setTableItem`. `setTableItem` multiplies each row's
 * stock by its product value, adds the products into `closingValue` and writes the labels.
 * `setupTable` and `setupUI` must run before `loadAll` and `addShortCuts`, because those read
 * `table`, `model`, `tfSearch` and the labels. Enter opens the selected category's detail window,
 * Ctrl+P prints and Ctrl+E exports to a spreadsheet.
 */
package px.peasx.ui.inv.stock.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_XLSExport;
import com.peasx.desktop.utils.xtra.Decimals;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.stock.ClosingStockLoader;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.stock.ui.Closing_Stock_By_Category;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Closing__Stock__Category {

    JInternalFrame frame;
    JTable table;
    /**
     * Taken from the table in `setupTable`; the cast throws ClassCastException if the table
     * carries any other model type.
     */
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_TotalItem;
    JLabel L_ClosingValue;
    JLabel L_TotalQnty;

    public Closing__Stock__Category(JInternalFrame frame) {
        this.frame = frame;
    }

    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Null until the first background load assigns it, so `setTableItem` needs a completed
     * `loadAll` first.
     */
    ArrayList<ViewInventory> list;

    public void setupTable(JTable table) {

        this.table = table;

        model = (DefaultTableModel) table.getModel();

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();

        // Columns 0 and 2 receive the category id and group id in `setTableItem`, and the Enter
        // action reads the id from column 0.
        ts.HideColumn(0);
        ts.HideColumn(2);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);

    }

    public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClosingValue) {
        this.tfSearch = tfSearch;
        this.L_TotalItem = L_TotalItem;
        this.L_ClosingValue = L_ClosingValue;

        L_TotalItem.setText("0 Items");
        L_ClosingValue.setText("0.00");

    }

    public void loadAll() {

        SwingWorker<Void, Void> thread = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // Runs off the event thread; `done()` runs on the event thread after this returns
                // and reads the list assigned here.
                list = new ClosingStockLoader().ByCategory().getList();
                return null;
            }

            @Override
            protected void done() {
                setTableItem();
            }

        };

        thread.execute();

    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusOnSearch(tfSearch);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The id comes from the selected row's column 0 and must parse as a long; with no
                // selection `getSelectedRow` returns -1.
                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                String name = table.getValueAt(table.getSelectedRow(), 1).toString();

                new WindowOpener(frame).OpenDown(new Closing_Stock_By_Category(id, name));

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

    public void setTableItem() {

        TableStyle ts = new TableStyle(table);
        ts.ClearRows();

        // Reset on each fill so that reloading does not add to the previous total.
        closingValue = BigDecimal.ZERO;

        if (list.size() > 0) {
            for (ViewInventory item : list) {

                BigDecimal stock = new BigDecimal(item.getCurrentStock());
                BigDecimal productVal = new BigDecimal(item.getProductValue());

                // Each row is rounded half-even to two places before it is summed, so the total
                // matches the listed values; for example, 3 × 0.125 = 0.375 becomes 0.38 and 1 ×
                // 0.125 = 0.125 becomes 0.12.
                BigDecimal totalValue = stock.multiply(productVal).setScale(2, RoundingMode.HALF_EVEN);

                closingValue = closingValue.add(totalValue);

                model.addRow(new Object[]{
                    item.getCategoryId(),
                    item.getCategoryName(),
                    item.getGroupId(),
                    item.getGroupName(),
                    String.valueOf(item.getId()),
                    String.valueOf(totalValue)
                });

            }
        }

        // Counts the entries in the loaded list, not the rows left visible by any filter.
        L_TotalItem.setText(list.size() + " Categories");
        L_ClosingValue.setText(Decimals.get2(closingValue.doubleValue()));

    }

    public void exportToXL() {

        String[] header = {"CATEGORY NAME", "ITEM COUNT", "CLOSING VALUE"};
        // These positions pair in order with the headers above, so column 1 is exported as
        // "CATEGORY NAME", column 4 as "ITEM COUNT" and column 5 as "CLOSING VALUE".
        int[] columns = {1, 4, 5};

        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
    }

    public void Print() {

        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "CATEGORY CLOSING REPORT ");

        // Maps the names of table columns 0 to 2 onto the placeholders COLUMN_0 to COLUMN_2 that
        // the report layout receives.
        for (int col = 0; col < 3; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Closing_Stock_Category.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    BigDecimal closingValue = BigDecimal.ZERO;

}
