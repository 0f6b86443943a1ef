/*
 * Loads a single InvStock from VIEW_STOCK, either for an exact item, godown and batch, or as a
 * summary across all godowns and batches of one item. A byId overload configures the shared loader
 * and returns this, then get runs it and returns the mapped model.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;

import px.peasx.db.models.inv.InvStock;

public class StockLoader {

    /**
     * Parameters bind in the order item, godown, batch to match FILTER_ID_BATCH_GODOWN, and the
     * whole view row is selected.
     */
    public StockLoader byId(long inventoryId, long godownId, String batchNo) {
        loader = new DbLoader()
                .setQuery(SELECT_ROW + FILTER_ID_BATCH_GODOWN)
                .bindParam(1, inventoryId)
                .bindParam(2, godownId)
                .bindParam(3, batchNo);
        return this;
    }

    /**
     * Sums opening, inward, outward and closing stock and value across all rows of the item,
     * grouped by the item and unit columns. For example, 10 units in one godown and 5 in another
     * give CLOSING_STOCK 15.
     */
    public StockLoader byId(long inventoryId) {
        loader = new DbLoader()
                .setQuery(QUERY_SUMMARY + FILTER_INV_ID + GROUP_BY)
                .bindParam(1, inventoryId);
        return this;
    }

    /**
     * The stock field starts as an empty InvStock and is replaced only when the callback assigns
     * the mapped model.
     */
    public InvStock get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvStock> result = new Result(InvStock.class)
                        .setResult(rs)
                        .build();
                stock = result.getModel();
            }
        });
        return stock;
    }

    String SELECT_ROW = "SELECT * FROM VIEW_STOCK ";

    String FILTER_ID_BATCH_GODOWN = " WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";
    String FILTER_INV_ID = " WHERE INV_ID = ? ";

    String QUERY_SUMMARY = "SELECT  INV_ID, ITEM_CODE, ITEM_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE,  "
            + "SUM(OPENING_STOCK) AS OPENING_STOCK,  "
            + "SUM(OPENING_VALUE) AS OPENING_VALUE,  "
            + "SUM(INWARD_STOCK) AS INWARD_STOCK,  "
            + "SUM(INWARD_VALUE) AS INWARD_VALUE,  "
            + "SUM(OUTWARD_STOCK) AS OUTWARD_STOCK,  "
            + "SUM(OUTWARD_VALUE) AS OUTWARD_VALUE,  "
            + "SUM(CLOSING_STOCK) AS CLOSING_STOCK,  "
            + "SUM(CLOSING_VALUE) AS CLOSING_VALUE  "
            + "FROM VIEW_STOCK ";

    String GROUP_BY = " GROUP BY  INV_ID, ITEM_CODE, ITEM_NAME,  UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

    DbLoader loader;
    InvStock stock = new InvStock();

}
