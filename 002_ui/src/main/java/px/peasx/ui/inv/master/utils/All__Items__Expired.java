/*
 * Lists the inventory entries returned by InventoryLoader.LoadAllExpiried for the current time,
 * using the same setup-then-load pattern as the other item lists, plus printing and Excel export.
 * Every load refetches with a fresh System.currentTimeMillis(), and a search filters that fresh
 * result in memory instead of running a separate query. PopulateTable turns each ViewInventory
 * into one row of twelve values, formatting dates and two-decimal numbers, and writes the row
 * count to the total label. Key handlers index the list field by the selected row, which works
 * because rows are added in list order. setupTable and setupUI must run before loading, since
 * PopulateTable uses the model and the label they store.
 */
package px.peasx.ui.inv.master.utils;

import com.peasx.desktop.company.localdb.CompanyData;
import com.peasx.desktop.print.preview.ui.Print_JTable;
import com.peasx.desktop.utils.files.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.xtra.prefs.Preference;
import px.peasx.db.models.inv.ViewInventory;
import px.peasx.ui.inv.master.entr.Update_BatchDetail;
import px.peasx.ui.inv.stock.ui.Stock_By_InvId;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class All__Items__Expired {
    
    public static final int TCOL_INV_ID = 0;
    /**
     * setupTable hides this column when batches are not maintained.
     */
    public static final int TCOL_BATCH_NO = 6;
    public static final int TCOL_MNF = 7;
    public static final int TCOL_EXP = 8;
    public static final int TCOL_TAX = 9;
    public static final int TCOL_PRICE = 10;
    /**
     * Stock is the twelfth value, at index 11, in each row PopulateTable adds.
     */
    public static final int TCOL_STOCK = 11;
    
    public All__Items__Expired(
            JInternalFrame frame
            ) {
        this.frame = frame;
    }
    
    public void setupTable(JTable table) {
        
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        // The preference value is compared with "YES" exactly, so any other value, including a
        // different casing, hides the batch column. The field's default of true applies only until
        // this runs.
        maintainBatch = Preference.getValue(1003).equals("YES");
        TableStyle ts = new TableStyle(table);
        ts.HideColumn(TCOL_INV_ID);
        ts.changeHeader();
        
        if(!maintainBatch) {
            ts.HideColumn(TCOL_BATCH_NO);
        }
        
        ts.cellAlign(TCOL_TAX, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(TCOL_PRICE, TableStyle.CELL_ALIGN_RIGHT);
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
    
    public void Load() {
        // The current time is passed as the cutoff on every call, so each reload uses a fresh
        // cutoff rather than one fixed when the object was built.
        list =  new InventoryLoader().LoadAllExpiried(System.currentTimeMillis());
        PopulateTable();
        
    }
    
    public void LoadAll() {
        list =  new InventoryLoader().LoadAllExpiried(System.currentTimeMillis());
        PopulateTable();
        
        if(list.size() > 0) {
             table.grabFocus();
            table.setRowSelectionAllowed(true);
            table.setRowSelectionInterval(0, 0);
        }
    }
    
    public void LoadSearch(String search) {
        list =  new InventoryLoader().LoadAllExpiried(System.currentTimeMillis());
        // Keeps an item when its name contains the search text, case-sensitively, or its code
        // equals it exactly. For example, with "PARA" an item named "PARACETAMOL" stays, while one
        // named "Paracetamol" is dropped unless its code is exactly "PARA".
        list.removeIf(item -> !item.getItemName().contains(search) && !item.getItemCode().equals(search));
        PopulateTable();
    }
    
    
    public void setShortCuts() {
        
    WinKeysAction actions = new WinKeysAction(frame);
    actions.setFocusOnTable(table);
    actions.setFocusOnSearch(tf_ItemSearch);
        
        new TableKeys(table)
                .setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long id = list.get(table.getSelectedRow()).getId();
                        
                    }
        });
        
       
            new TableKeys(table)
                .setKey(KeyEvent.VK_P, "P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        
                       long id = list.get(table.getSelectedRow()).getItemId();
                       String batch =  list.get(table.getSelectedRow()).getBatchNo();
                       // P opens the batch editor for the selected row's item and batch number
                       // with false as the last argument; B below opens the same editor with true.
                       new WindowOpener(frame).OpenDown(new Update_BatchDetail(id, batch, false));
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
                       
                     new WindowOpener(frame).OpenDown(new Update_BatchDetail(id, batch, true));
                    }
        });
            
             new WinKeys(frame)
                .setKey(KeyEvent.VK_F5, "F5")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    LoadAll();
                    
                    }
        });
        
              new WinKeys(frame)
                .setKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    Print();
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
    
    public void PopulateTable() {
       new TableStyle(table).ClearRows();
        
        if(list.size() > 0) {
        for (ViewInventory item : list) {
            
            
            // A stored date of 0 is shown as a blank cell instead of being converted.
            String mdate = item.getMfgDate() == 0 ? "" : ds.LongToStrDate(item.getMfgDate());
            String edate = item.getExpDate() == 0 ? "" : ds.LongToStrDate(item.getExpDate());

            // Twelve values in model column order; tax and price pass through df, so 18 becomes
            // "18.00" and 2.5 becomes "2.50".
            model.addRow(new Object[]{
                item.getItemId(),
                item.getItemCode(),
                item.getItemName(),
                item.getHsnCode(),
                item.getGroupName(),
                item.getCategoryName(),
                item.getBatchNo(),
                mdate,
                edate,
                df.format(item.getTaxPercentage()),
                df.format(item.getProductValue()),
                 item.getStrStock()
            });

        }
        }
        
        model.fireTableDataChanged();
        // The label shows the list size, which after LoadSearch is the filtered count.
        L_TotalItems.setText(list.size()+"");
    }
    
    public void exportToXL() {
        
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        int retValue = dc.showSaveDialog(null);
        
            
        // Only a dialog result of 0 exports; any other result does nothing.
        if (retValue==0) {
            
      String[] header = {"ITEM CODE", "ITEM NAME", "HSN CODE", "GROUP", "CATEGORY","BATCH NO", "MFG DATE", "EXP DATE", "TAX (%)", "PRICE","STOCK"};
      // Indexes 1 to 11 pair with the eleven headers in order and skip the id column.
      int[] columns = {1,2,3,4,5,6,7,8,9,10,11};
      
             // The output name is the chosen directory path followed by "/001_Item_List_Expiry".
             Table_To_Excel toEx = new Table_To_Excel()
                     .setColumnNames(header)
                                .setColumns(columns)
                                .setFileName(dc.getSelectedFile()+"/"+"001_Item_List_Expiry")
                                .setTable(table);
             toEx.export();

            
        }
}
    
    public void Print() {
    
    
    // Builds the parameter map for the report file: company name and address, a page title, and
    // the table's row count as text.
    Map<String,String> params = new HashMap<>();
    params.put("COMPANY_NAME", CompanyData.getCompany().getCompanyName());
    params.put("ADDRESS", CompanyData.getCompany().getAddress());

    params.put("PAGE_TITTLE","ITEM LIST | EXPIRED");
    params.put("TOTAL_ITEM", table.getRowCount()+"");

            // Maps the header text of columns 0 to 10 to placeholder keys, for example the header
            // of column 2 to "COLUMN_2". Because the header text is the map key, two identical
            // headers would overwrite each other's entry.
            for (int col = 0; col < 11; col++ ) {
                params.put(table.getColumnName(col), "COLUMN_"+col);
            }

      String fileName = "info/print/001_Item_List_Batch.jasper";
      Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName,params, table);
      new WindowOpener(frame).OpenDown(PT);
      
    
    }

    
    
   DecimalFormat df = new DecimalFormat("0.00");
   JInternalFrame frame;
   JTable table;
   JTextField tf_ItemSearch;
   DefaultTableModel model;
    ArrayList<ViewInventory> list = new ArrayList<>();
    
    /**
     * setupTable overwrites this from the stored preference.
     */
    boolean maintainBatch = true;
    
   JLabel L_TotalItems;
   
   /**
    * PopulateTable uses this to turn non-zero millisecond dates into display text.
    */
   DateSetter ds = new DateSetter();

 
   }
