/*
 * Drives an inventory item table inside an internal frame: it styles the table, fills it from a
 * list of ViewInventory entries fetched through InvMinList, and binds keyboard shortcuts that open
 * other windows for the selected item. Each loader replaces the shared list field and then calls
 * PopulateTable, which adds one row per list entry in list order. Because of that order, a table
 * row index doubles as a list index in every shortcut handler. Callers construct it with the
 * frame, then call setupTable and setupUI before setShortCuts or any loader, since those read the
 * table, model and search field stored there.
 */
package px.peasx.ui.inv.master.utils;

import com.peasx.desktop.utils.files.Table_XLSExport;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InvMinList;
import px.peasx.db.db.inv.master.InventoryCounter;
import px.peasx.db.db.inv.master.InventorySave;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Barcode;
import px.peasx.ui.inv.master.entr.Change_OpeningStock;
import px.peasx.ui.inv.master.entr.Inventory_Updater;
import px.peasx.ui.inv.master.entr.Update_BatchDetail;
import px.peasx.ui.inv.stock.ui.Stock_By_InvId;

import uiAction.table.TableKeys;
import uiAction.table.TableKeysAction;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class All__Items {
    
    /**
     * Model column 0 holds the item id; setupTable hides it, and exportToXL leaves it out.
     */
    public static final int TCOL_INV_ID = 0;
    /**
     * Matches the sixth value PopulateTable adds to each row, the stock text, which setupTable
     * right-aligns.
     */
    public static final int TCOL_STOCK = 5;
    
    public All__Items(
            JInternalFrame frame
            ) {
        this.frame = frame;
    }
    
    /**
     * Stores the table and casts its model to DefaultTableModel, so the table must be built with
     * that model type or the cast throws ClassCastException. All later row additions and removals
     * go through this stored model.
     */
    public void setupTable(JTable table) {
        
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();
        ts.cellAlign(TCOL_STOCK, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }
    
    
    public void setupUI(
            JTextField tf_ItemSearch,
            JLabel L_TotalItems
            ) {
       this.tf_ItemSearch = tf_ItemSearch;
       this.L_TotalItems = L_TotalItems; 
    }
    
    /**
     * Unlike LoadAll and the category and group loaders, this leaves focus and row selection
     * unchanged.
     */
    public void Load() {
        list =  new InvMinList().latest();
        PopulateTable();
        
    }
    
    public void LoadAll() {
        list =  new InvMinList().all();
        PopulateTable();
        
        // setRowSelectionInterval(0, 0) needs row 0 to exist, hence the size check; an empty
        // result just leaves the table empty and unselected.
        if(list.size() > 0) {
             table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }
    
    public void LoadSearch(String search) {
        list = new InvMinList().search(search);
        PopulateTable();
    }
    
    public void LoadByCategory(long category) {
        list = new InvMinList().byCategory(category);
        PopulateTable();
        if(list.size() > 0) {
             table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }
    
    public void LoadByGroup(long group) {
        list = new InvMinList().byGroup(group);
        PopulateTable();
        if(list.size() > 0) {
             table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }
    
    /**
     * Every handler reads the list field when its key is pressed, not when it is bound, so after
     * any reload it indexes the newest list.
     */
    public void setShortCuts() {
        
    WinKeysAction act = new WinKeysAction(frame);
    act.setFocusOnTable(table);
    act.setFocusOnSearch(tf_ItemSearch);
        
     TableKeysAction tKey = new TableKeysAction(table);
      
      tKey.onO(()->{
        // The selected row is used directly as the list index, which relies on PopulateTable
        // adding exactly one row per entry in list order.
        long id = list.get(table.getSelectedRow()).getItemId();
        new WindowOpener(frame).OpenDown(new Change_OpeningStock(id));
      });
        
      tKey.onP(()-> {
          
       long itemId =  list.get(table.getSelectedRow()).getItemId();
       // Opens the batch editor with an empty batch string and false as its last argument.
       new WindowOpener(frame)
               .OpenDown(new Update_BatchDetail(itemId, "", false));
       
      });
      
        
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                    }
        });
        
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                       new WindowOpener(frame).OpenDown(new Inventory_Updater(id));
                    }
        });
        
           new TableKeys(table)
                .setKey(KeyEvent.VK_S, "S")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                       new WindowOpener(frame).OpenDown(new Stock_By_InvId(id));
                    }
        });
        
        
            new TableKeys(table)
                .setKey(KeyEvent.VK_B, "B")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getItemId();
                       String batch =  list.get(table.getSelectedRow()).getBatchNo();
                       new WindowOpener(frame).OpenDown(new Barcode(id));
                    }
        });
        
        
            new TableKeys(table)
                .setKey(KeyEvent.VK_DELETE, "DELETE")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    
                    // The row is read once so the database delete, the model row and the list
                    // entry all use the same index.
                    int row = table.getSelectedRow();
                    long itemId = list.get(row).getItemId();
                    
                    int choice = JOptionPane.showConfirmDialog(null, "Item will be deleted. Proceed?");
                    // Only an explicit Yes proceeds; No, Cancel or closing the dialog leaves the
                    // item and the table as they are.
                    if(choice == JOptionPane.YES_OPTION) {
                       int deletedRows =  new InventorySave().deleteItem(itemId);
                        // The table changes only when the delete reports at least one affected
                        // row, so a zero-row delete leaves the item visible.
                        if(deletedRows > 0) {
                            
                         model.removeRow(row);
                         // keep the backing list aligned with the table rows
                         list.remove(row);
                        }
                       
                    }
                    
                    }
        });
            
             new WinKeys(frame)
                .setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    // F5 reloads through LoadAll, which also focuses the table and selects the
                    // first row when there is one.
                    LoadAll();
                    
                    }
        });
            
             new WinKeys(frame)
                .setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    exportToXL();
                    }
        });
    }
    
    /**
     * The label is filled from InventoryCounter, independent of the list currently shown;
     * PopulateTable in this class never touches this label.
     */
    public void InventoryCount() {
        InventoryCounter counter = new InventoryCounter();
         L_TotalItems.setText(counter.getItemCount()+"");
    }
    
    public void PopulateTable() {
       new TableStyle(table).ClearRows();
        
        if(list.size() > 0) {
        for (ViewInventory item : list) {

            // Row layout is id, code, name, group, category and stock text, matching the TCOL
            // constants and the export column indexes.
            model.addRow(new Object[]{
                item.getItemId(),
                item.getItemCode(),
                item.getItemName(),
                item.getGroupName(),
                item.getCategoryName(),
                item.getStrStock()
            });

        }
        }
        
        model.fireTableDataChanged();  
    }
    
    public void exportToXL() {
       String[] headers = {"ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY","STOCK"};
       // Model indexes 1 to 5 pair with the five headers in order, leaving out the hidden id
       // column 0.
       int[] columns = {1,2,3,4,5};
       new WindowOpener(frame).Open(new Table_XLSExport(table, headers, columns));
    }
    
    
   DecimalFormat df = new DecimalFormat("0.00");
   JInternalFrame frame;
   JTable table;
   JTextField tf_ItemSearch;
   DefaultTableModel model;
   
   /**
    * Starts empty so PopulateTable works even before any loader has run.
    */
   ArrayList<ViewInventory> list = new ArrayList<>();
   
   JLabel L_TotalItems;

 
   }
