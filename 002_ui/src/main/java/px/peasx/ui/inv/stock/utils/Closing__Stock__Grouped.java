/*
 * Builds a per-group closing-stock summary on the client from the full inventory list. `LoadAll`
 * fetches `InventoryList().all()` on a `SwingWorker` thread. `done()` then runs `createList`,
 * which folds the items into one entry per distinct group id with an item count and a summed stock
 * value, and afterwards runs `setTableItem` to write the rows and the totals. `setupTable` and
 * `setupUI` must come first, because the later steps use the table, the model, the search field
 * and the labels. Shortcuts are Enter for the group detail, F5 to reload, Ctrl+P to print and
 * Ctrl+E to export, and `setTableFilter` adds text filtering.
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
import java.math.RoundingMode;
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
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.stock.ui.Closing_Stock_By_Group;

import uiAction.table.TableKeys;
import uiAction.table.TableRowFilter;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Closing__Stock__Grouped {

    JInternalFrame frame;
    JTable table;
    DefaultTableModel model;
    JTextField tfSearch;
    JLabel L_TotalItem;
    JLabel L_ClosingValue;
    JLabel L_TotalQnty;

    public Closing__Stock__Grouped(JInternalFrame frame) {
        this.frame = frame;
    }

    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Both lists start empty, so `createList` or `setTableItem` called before a load produce zero
     * rows rather than failing.
     */
    ArrayList<ViewInventory> list = new ArrayList<>();
    ArrayList<ViewInventory> invList = new ArrayList<>();

    public void setupTable(JTable table) {

        this.table = table;

        model = (DefaultTableModel) table.getModel();

        TableStyle ts = new TableStyle(table);
        ts.changeHeader();

        ts.HideColumn(0);
        ts.cellAlign(2, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);

    }

    public void setupUI(JTextField tfSearch, JLabel L_TotalItem, JLabel L_ClosingValue) {
        this.tfSearch = tfSearch;
        this.L_TotalItem = L_TotalItem;
        this.L_ClosingValue = L_ClosingValue;

        L_TotalItem.setText("0 Items");
        L_ClosingValue.setText("0.00");

    }

    public void LoadAll() {

        SwingWorker<Void, Void> thread = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // Replaces `invList` off the event thread; `done()` runs afterwards on the event
                // thread, so `createList` always sees the result of this load.
                invList = new InventoryList().all();
                return null;
            }

            @Override
            protected void done() {
                createList();
                setTableItem();
            }

        };

        thread.execute();

    }

    // Builds one entry per distinct group with its item count and stock value.
    public void createList() {

        // Collects the group id of every inventory item, keeping duplicates.
        List<Long> l1 = new ArrayList<>();

        invList.stream().forEach((i1) -> {
            l1.add(i1.getGroupId());
        });

        // The HashSet drops duplicates, so ids 4, 7, 4 become {4, 7}; row order then follows the
        // set's iteration order, not the order of the inventory.
        Set<Long> gIds = new HashSet<>(l1);

        List<Long> groupIds = new ArrayList<>(gIds);

        // A fresh list gets one placeholder per distinct group, and each placeholder is replaced
        // below at the same index.
        list = new ArrayList<>();

        for (int i = 0; i < groupIds.size(); i++) {

            ViewInventory inv = new ViewInventory();
            inv.setGroupId(groupIds.get(i));

            list.add(inv);
        }

        // Scans the whole `invList` once for every group, so the work grows with the number of
        // groups times the number of items.
        for (int i = 0; i < list.size(); i++) {

            long groupId = list.get(i).getGroupId();
            String groupName = "";

            int itemCount = 0;
            double stkValue = 0;

            for ( ViewInventory v : invList ) {

                if (v.getGroupId() == groupId) {
                    // When items in the same group carry different group names, the last matching
                    // item sets the name.
                    groupName = v.getGroupName();
                    
                    itemCount++;
                    
                    // Adds current stock times the cost without tax for each matching item; items
                    // with stock 10 at 2.5 and stock −2 at 3 give a count of 2 and a value of 25 −
                    // 6 = 19.
                    stkValue += (v.getCurrentStock() * v.getCostWithoutTaxSU());
                    
                }

            }
                    // Only the group id, name, item count and stock value are set on the new
                    // entry, and `setTableItem` displays those four.
                    ViewInventory inv = new ViewInventory();
                        inv.setGroupId(groupId);
                        inv.setGroupName(groupName);
                        inv.setItemCount(itemCount);
                        inv.setCurrentStockValue(stkValue);
            list.set(i, inv);

        }

    }

    public void addShortCuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusOnSearch(tfSearch);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                String name = table.getValueAt(table.getSelectedRow(), 1).toString();

                new WindowOpener(frame).OpenDown(new Closing_Stock_By_Group(id, name));

            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Clears the search text before reloading, so the new rows are not shown through
                // the old filter text.
                tfSearch.setText("");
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

    public void setTableFilter() {

        tfSearch.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {

                // Key code 40 is the Down arrow, which moves focus to the table and selects row 0;
                // this assumes at least one row is shown.
                if (e.getKeyCode() == 40) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                } else {
                    // Any other key release filters the rows by the upper-cased search text.
                    new TableRowFilter(table).filter(tfSearch.getText().toUpperCase());
                }

            }

        });

    }

    public void setTableItem() {

        TableStyle ts = new TableStyle(table);
        ts.ClearRows();

        // Reset before summing so that each reload starts from zero.
        closingValue = BigDecimal.ZERO;

        if (list.size() > 0) {
            for (ViewInventory item : list) {

                BigDecimal stock = new BigDecimal(item.getCurrentStock());
                BigDecimal productVal = new BigDecimal(item.getProductValue());

                BigDecimal totalValue = stock.multiply(productVal).setScale(2, RoundingMode.HALF_EVEN);

                // The label total adds the unrounded per-group values from `createList`, and each
                // row shows its own value through `Decimals.get2`.
                closingValue = closingValue.add(new BigDecimal(item.getCurrentStockValue()));

                model.addRow(new Object[]{
                    item.getGroupId(),
                    item.getGroupName(),
                    String.valueOf(item.getItemCount()),
                    Decimals.get2(item.getCurrentStockValue())
                });

            }
        }

        // Reports the number of distinct groups in `list`, whatever rows the filter currently
        // hides.
        L_TotalItem.setText(list.size() + " Groups");
        L_ClosingValue.setText(Decimals.get2(closingValue.doubleValue()));

    }

    public void exportToXL() {

        String[] header = {"GROUP NAME", "ITEM COUNT", "CLOSING VALUE"};
        // Skips hidden column 0, which holds the group id, and pairs columns 1 to 3 in order with
        // the three headers.
        int[] columns = {1, 2, 3};

        new WindowOpener(frame).Open(new Table_XLSExport(table, header, columns));
    }

    public void Print() {

        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "GROUP CLOSING STOCK");

        // Maps the names of columns 0 to 2 onto the COLUMN_0 to COLUMN_2 placeholders for the
        // report layout.
        for (int col = 0; col < 3; col++) {
            hm.put(table.getColumnName(col), "COLUMN_" + col);
        }

        String fileName = "info/print/001_Closing_Stock_Group.jasper";
        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    BigDecimal closingValue = BigDecimal.ZERO;

}
