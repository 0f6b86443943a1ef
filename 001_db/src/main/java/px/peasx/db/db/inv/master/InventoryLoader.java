/*
 * Looks up inventory rows in VIEW_INVENTORY. The getInventory overloads and the name check go
 * through loadModel, which keeps one ViewInventory in the inventory field. The expiry methods go
 * through getList, which fills invList. Each public method first replaces the shared loader with
 * its query and parameters, so loadModel and getList run the query set just before them.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class InventoryLoader implements Q_Inventory {

    public ViewInventory getInventory(long invId) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ?")
                .bindParam(1, invId);

        loadModel();

        return inventory;
    }

    public ViewInventory getInventory(long invId, long godownId, String batchNo) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ")
                .bindParam(1, invId)
                .bindParam(2, godownId)
                .bindParam(3, batchNo);

        loadModel();

        return inventory;
    }

    public ViewInventory getInventory(String itemCode, long godownId, String batchNo) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_CODE = ? AND GODOWN_ID = ? AND BATCH_NO = ? ")
                .bindParam(1, itemCode)
                .bindParam(2, godownId)
                .bindParam(3, batchNo);

        loadModel();

        return inventory;
    }

    /**
     * Matches on code and godown only, so any batch of that item in that godown may match, and
     * loadModel keeps the single model the Result builds.
     */
    public ViewInventory getInventory(String itemCode, long godownId) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_CODE = ? AND GODOWN_ID = ? ")
                .bindParam(1, itemCode)
                .bindParam(2, godownId);

        loadModel();

        return inventory;
    }

    public boolean ItenNameExists(String itemName) {
        final String QUERY = "SELECT ID FROM VIEW_INVENTORY WHERE ITEM_NAME = ? ";

        loader = new DbLoader()
                .setQuery(QUERY)
                .bindParam(1, itemName);

        loadModel();

        // The query selects only ID, so the built model carries just that; an id above 0 means a
        // row with that name was found.
        if (inventory.getId() > 0) {
            return true;
        }

        return false;
    }

    
    /**
     * An item counts as expired when EXP_DATE is set (above 0) and at or before the given date;
     * rows with EXP_DATE 0 are left out.
     */
    public ArrayList<ViewInventory> LoadAllExpiried(long date) {
         loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE > 0 AND EXP_DATE <= ? ORDER BY ID DESC")
                 .bindParam(1,date);
         getList();
         return invList;
    }

    public ArrayList<ViewInventory> LoadAllNearExpiried(long date) {
         // Near expiry is the window after now and up to date; with now 1000 and date 5000,
         // EXP_DATE 3000 is included and 1000 is not.
         loader = new DbLoader().setQuery("SELECT * FROM VIEW_INVENTORY WHERE EXP_DATE > ? AND EXP_DATE <= ? ORDER BY ID DESC")
                 .bindParam(1,System.currentTimeMillis())
                 .bindParam(2,date);
         getList();
         return invList;
    }
    
    private void loadModel() {
        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                Result<ViewInventory> result
                        = new Result(ViewInventory.class)
                                .setResult(rs)
                                .build();
                inventory = result.getModel();
            }
        });
    }
    
     /**
      * Works like loadModel but keeps the whole list in invList.
      */
     private void getList() {
        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                Result<ViewInventory> result
                        = new Result(ViewInventory.class)
                                .setResult(rs)
                                .build();
                invList = result.getList();
            }
        });
    }

    ViewInventory inventory = new ViewInventory();
    ArrayList<ViewInventory> invList = new ArrayList<>();

    DbLoader loader;
}
