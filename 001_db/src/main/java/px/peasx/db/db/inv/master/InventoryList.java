/*
 * Offers the same list shapes as the minimal list, but reads from the full VIEW_INVENTORY with the
 * queries written inline. Each method sets the loader and calls loadModel to map the rows into
 * invList, then returns that list. Results come newest ID first, except search, which sorts by
 * item name.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class InventoryList implements Q_Inventory {

    public ArrayList<ViewInventory> latest() {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY");
        loadModel();

        return invList;
    }

    public ArrayList<ViewInventory> all() {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY ORDER BY ID DESC");
        loadModel();

        return invList;
    }

    public ArrayList<ViewInventory> search(String keyword) {

        // The name matches anywhere through "%keyword%", while the code matches only as a prefix
        // through "keyword%"; "AB" finds codes such as AB12 but not XAB.
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE ITEM_NAME LIKE ? OR ITEM_CODE LIKE ? ORDER BY ITEM_NAME ASC")
                .bindParam(1, "%" + keyword + "%")
                .bindParam(2, keyword + "%");
        loadModel();

        return invList;
    }

    public ArrayList<ViewInventory> byCategory(long catId) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE CATEGORY_ID = ? ORDER BY ID DESC")
                .bindParam(catId);
        loadModel();

        return invList;
    }

    public ArrayList<ViewInventory> byGroup(long groupId) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_INVENTORY WHERE GROUP_ID = ? ORDER BY ID DESC")
                .bindParam(groupId);
        loadModel();

        return invList;
    }

    private void loadModel() {
        loader.load((ResultSet rs) -> {

            Result<ViewInventory> result = new Result(ViewInventory.class).setResult(rs).build();

            invList = result.getList();
        });
    }
    
    

    ArrayList<ViewInventory> invList = new ArrayList<>();
    DbLoader loader;
}
