/*
 * Builds and runs closing-stock queries against VIEW_INVENTORY and maps the rows to ViewInventory.
 * Each selector method replaces the shared loader with a newly configured DbLoader and returns
 * this, so a caller chains one selector and then getList. A selector must be called before
 * getList. Per-item summaries sum CLOSING_STOCK across view rows that share the item, batch and
 * cost columns. The group and category rollups instead put total stock value in that column. Query
 * text is concatenated in the order SELECT, optional WHERE fragment, then GROUP BY.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.util.ArrayList;

import px.peasx.db.models.inv.ViewInventory;

public class ClosingStockLoader {

    public ClosingStockLoader summary(boolean loadZeroStock) {

        // When loadZeroStock is false, only view rows with positive closing stock are kept, so a
        // row with 0 or -3 is dropped before grouping. When it is true, the empty string adds no
        // WHERE clause.
        String where = loadZeroStock ? "" : FILTER_SHOW_NON_ZERO_ONLY;

        loader = new DbLoader()
                .setQuery(SELECT_SUMMARY + where + GROUP_BY);

        return this;
    }

    /**
     * Rolls up the whole view per group, with no filter and no parameters, ordered by group name.
     */
    public ClosingStockLoader ByGroup() {
        loader = new DbLoader()
                .setQuery(SELECT_SUMMARY_GROUP);
        return this;
    }

    public ClosingStockLoader ByCategory() {
        loader = new DbLoader()
                .setQuery(SELECT_SUMMARY_CATEGORY);
        return this;
    }

    /**
     * The group id fills the single placeholder in FILTER_GROUP.
     */
    public ClosingStockLoader summaryByGroup(long groupId) {
        loader = new DbLoader()
                .setQuery(SELECT_SUMMARY + FILTER_GROUP + GROUP_BY)
                .bindParam(1, groupId);
        return this;
    }

    /**
     * The argument is bound to CATEGORY_ID. The category select list and CATEGORY_BY grouping are
     * used, so category columns appear in the rows.
     */
    public ClosingStockLoader summaryByCategory(long groupId) {
        loader = new DbLoader()
                .setQuery(SELECT_SUMMARY_CAT + FILTER_CATEGORY + CATEGORY_BY)
                .bindParam(1, groupId);
        return this;
    }

    public ClosingStockLoader summaryByGodown(long godownId) {
        loader = new DbLoader()
                .setQuery(SELECT_SUMMARY + FILTER_GODOWN + GROUP_BY)
                .bindParam(godownId);
        return this;
    }

    /**
     * Runs the configured query, and the callback maps the result set into ViewInventory objects.
     * The list field is assigned inside the callback and returned after load.
     */
    public ArrayList<ViewInventory> getList() {
        loader.load((rs) -> {
            Result<ViewInventory> result = new Result(ViewInventory.class)
                    .setResult(rs)
                    .build();
            list = result.getList();
        });
        return list;
    }

    String VIEW_NAME = "VIEW_INVENTORY";

    String SELECT_SUMMARY = "SELECT INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, BATCH_NO,  "
            + "COST_WITHOUT_TAX_SU AS PRODUCT_VALUE, SUM(CLOSING_STOCK) AS CLOSING_STOCK  "
            + "FROM " + VIEW_NAME + " ";

    String SELECT_SUMMARY_CAT = "SELECT INV_ID, ITEM_CODE, ITEM_NAME, CATEGORY_ID, CATEGORY_NAME, GROUP_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, BATCH_NO,  "
            + "COST_WITHOUT_TAX_SU AS PRODUCT_VALUE, SUM(CLOSING_STOCK) AS CLOSING_STOCK  "
            + "FROM " + VIEW_NAME + " ";

    String GROUP_BY = " GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME, GROUP_ID, GROUP_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, BATCH_NO, COST_WITHOUT_TAX_SU";

    String CATEGORY_BY = " GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME, CATEGORY_ID, CATEGORY_NAME, GROUP_NAME, UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, BATCH_NO, COST_WITHOUT_TAX_SU";

    /**
     * COUNT(ID) of view rows goes into the ID column, and the sum of unit cost times stock goes
     * into CLOSING_STOCK. PRODUCT_VALUE is fixed at 1. For example, costs 10 and 5 with stocks 3
     * and 4 give 10*3 + 5*4 = 50.
     */
    String SELECT_SUMMARY_GROUP
            = "SELECT GROUP_ID, GROUP_NAME, 1 AS PRODUCT_VALUE,  "
            + "COUNT(ID) AS ID,  "
            + "SUM(COST_WITHOUT_TAX_SU * CLOSING_STOCK) AS CLOSING_STOCK  "
            + "FROM VIEW_INVENTORY  "
            + "GROUP BY GROUP_ID, GROUP_NAME  "
            + "ORDER BY GROUP_NAME ASC ";

    String SELECT_SUMMARY_CATEGORY
            = "SELECT CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME, 1 AS PRODUCT_VALUE,  "
            + "COUNT(ID) AS ID,  "
            + "SUM(COST_WITHOUT_TAX_SU * CLOSING_STOCK) AS CLOSING_STOCK  "
            + "FROM VIEW_INVENTORY  "
            + "GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME  "
            + "ORDER BY CATEGORY_NAME ASC ";

    /**
     * Every fragment begins with WHERE, so at most one can be appended to a query. Fragments
     * containing ? need a matching bindParam.
     */
    String FILTER_SHOW_NON_ZERO_ONLY = " WHERE CLOSING_STOCK > 0 ";
    String FILTER_SHOW_NEGATIVE_ONLY = " WHERE CLOSING_STOCK < 0 ";
    String FILTER_SHOW_ZERO_AND_NEGATIVE = " WHERE CLOSING_STOCK <= 0 ";
    String FILTER_ITEM_SEARCH = " WHERE NAME LIKE ? ";
    String FILTER_GROUP = " WHERE GROUP_ID = ? ";
    String FILTER_CATEGORY = " WHERE CATEGORY_ID = ? ";
    String FILTER_INV_ID = " WHERE INV_ID = ? ";
    String FILTER_GODOWN = " WHERE GODOWN_ID = ? ";

    // properties
    DbLoader loader;

    ArrayList<ViewInventory> list;
}
