/*
 * Lists items from VIEW_INVENTORY_MIN_LIST: the newest 500, all items, items by group or by
 * category, or a name or code search. Each public method sets the shared loader to its query and
 * calls loadList, which maps the rows to ViewInventory models in invList, then returns that list.
 * Results come newest first by ID, except search, which sorts by name.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class InvMinList {

    public ArrayList<ViewInventory> latest() {
        loader = new DbLoader().setQuery(QUERY_LOAD_LATEST);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> all() {
        loader = new DbLoader().setQuery(QUERY_LOAD_ALL);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> byGroup(long groupId) {
        loader = new DbLoader()
                .setQuery(QUERY_LOAD_ALL_BY_GROUP)
                .bindParam(1, groupId);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> byCategory(long catId) {
        loader = new DbLoader()
                .setQuery(QUERY_LOAD_ALL_BY_CATEGORY)
                .bindParam(1, catId);
        loadList();
        return invList;
    }

    public ArrayList<ViewInventory> search(String keyword) {
        // The first placeholder takes a substring LIKE pattern for the name, and the second takes
        // the keyword unchanged for an exact code match; "abc" finds names containing abc or a
        // code equal to abc.
        loader = new DbLoader()
                .setQuery(QUERY_LOAD_SEARCH)
                .bindParam(1, "%" + keyword + "%")
                .bindParam(2, keyword);
        loadList();

        return invList;
    }

    private void loadList() {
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

    ArrayList<ViewInventory> invList = new ArrayList<>();
    DbLoader loader;

    String VIEW_NAME = "VIEW_INVENTORY_MIN_LIST";

    /**
     * FETCH FIRST 500 ROWS ONLY caps the latest list at the 500 highest IDs.
     */
    String QUERY_LOAD_LATEST = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY";
    String QUERY_LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC";
    String QUERY_LOAD_ALL_BY_GROUP = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY ID DESC";
    String QUERY_LOAD_ALL_BY_CATEGORY = "SELECT * FROM " + VIEW_NAME + " WHERE CATEGORY_ID = ? ORDER BY ID DESC";
    String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME + " WHERE ITEM_NAME LIKE ? OR ITEM_CODE = ? ORDER BY ITEM_NAME ASC";
}
