/*
 * Reads stock rows from the VIEW_STOCK view and turns them into InvStock lists, either as per-item
 * summaries or as raw rows. Each public method builds its SQL by joining the shared SELECT text,
 * an optional WHERE filter, the GROUP BY clause and an optional HAVING filter. It then runs the
 * query through DbLoader or DbList, and the result set is mapped by getList. Every method writes
 * its result into the shared stockList field and returns that field, so on one instance each call
 * replaces the previous result.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.InvStock;

public class Stock_ListLoader {

    /**
     * When zeroStock is true no HAVING clause is added, so items with any closing stock are
     * listed; when false, only items whose summed closing stock is above zero are kept. HAVING
     * must follow GROUP BY, which is why the filter is appended last.
     */
    public ArrayList<InvStock> loadSummary(boolean zeroStock) {

        DbLoader loader = new DbLoader()
                .setQuery(zeroStock ? QUERY_SUMMARY + GROUP_BY : QUERY_SUMMARY + GROUP_BY + FILTER_SHOW_NON_ZERO_ONLY);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });

        return stockList;
    }

    public ArrayList<InvStock> loadSummary(String itemName) {
        DbList<InvStock> db = new DbList<>(InvStock.class);
        // The WHERE filter has to sit before GROUP BY, unlike the HAVING filters used elsewhere.
        db.setQuery(QUERY_SUMMARY + FILTER_ITEM_SEARCH + GROUP_BY);
          // The first placeholder matches ITEM_CODE exactly; the second wraps the text in %
          // wildcards for LIKE, so an itemName of "pen" also finds "Ball pen".
          db.bindParam(itemName);
           db.bindParam("%" + itemName + "%");
           stockList = db.getAll();        
    
        return stockList;
    }

    public ArrayList<InvStock> loadSummary(long id, boolean isCategory) {        

        // The id is read as a category id when isCategory is true and as a group id otherwise;
        // both filters use a single placeholder at index 1.
        DbLoader loader = new DbLoader().setQuery(isCategory ? QUERY_SUMMARY + FILTER_CATEGORY + GROUP_BY : QUERY_SUMMARY + FILTER_GROUP + GROUP_BY)
                .bindParam(1, id);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });

        return stockList;
    }

    public ArrayList<InvStock> loadNegative(boolean negativeOnly) {

        // negativeOnly true keeps items with summed closing stock below zero; false also keeps
        // items at exactly zero.
        DbLoader loader = new DbLoader()
                .setQuery(negativeOnly ? QUERY_SUMMARY + GROUP_BY + FILTER_SHOW_NEGATIVE_ONLY : QUERY_SUMMARY + GROUP_BY + FILTER_SHOW_ZERO_AND_NEGATIVE);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });

        return stockList;
    }
    
    public ArrayList<InvStock> getByInvId(long invId) {
        
        // QUERY_ALL is not grouped, so each matching view row comes back on its own rather than
        // summed per item.
        DbLoader loader = new DbLoader().setQuery(QUERY_ALL + FILTER_INV_ID)
                .bindParam(1, invId);
        
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        
        return stockList;
    }
    
    public ArrayList<InvStock> getByGodown(long godownId) {
        
         DbLoader loader = new DbLoader().setQuery(QUERY_ALL + FILTER_GODOWN)
                .bindParam(1, godownId);
        
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                stockList = getList(rs);
            }
        });
        
        return stockList;
    }
    
    

    // Obtain result from resultSet
    private ArrayList<InvStock> getList(ResultSet rs) {
        // Result maps the result set's columns onto InvStock by class, so the column aliases in
        // QUERY_SUMMARY use the same names as the ungrouped view.
        Result<InvStock> result = new Result<>(InvStock.class)
                .setResult(rs)
                .build();

        stockList = result.getList();

        return stockList;
    }

    // properties
    ArrayList<InvStock> stockList = new ArrayList<>();

    // view
    String VIEW_NAME = "VIEW_STOCK";

    // queries
    String QUERY_ALL = "SELECT * FROM " + VIEW_NAME + " ";

    /**
     * Every quantity and value column is summed so that all view rows for one item fold into a
     * single row; the non-summed columns must match GROUP_BY exactly.
     */
    String QUERY_SUMMARY = "SELECT "
            + " INV_ID, ITEM_CODE, ITEM_NAME, "
            + " UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
            + " SUM(OPENING_VALUE) AS OPENING_VALUE, "
            + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
            + " SUM(INWARD_VALUE) AS INWARD_VALUE, "
            + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
            + " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
            + " SUM(CLOSING_STOCK) AS CLOSING_STOCK, "
            + " SUM(CLOSING_VALUE) AS CLOSING_VALUE "
            + " FROM " + VIEW_NAME + " ";
    

    String GROUP_BY = " GROUP BY "
            + " INV_ID, ITEM_CODE, ITEM_NAME, "
            + " UNIT, ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE ";

    // filters
    String FILTER_SHOW_NON_ZERO_ONLY = " HAVING SUM(CLOSING_STOCK) > 0 ";
    String FILTER_SHOW_NEGATIVE_ONLY = " HAVING SUM(CLOSING_STOCK) < 0 ";
    String FILTER_SHOW_ZERO_AND_NEGATIVE = " HAVING SUM(CLOSING_STOCK) <= 0 ";
    String FILTER_ITEM_SEARCH = " WHERE ITEM_CODE = ? OR ITEM_NAME LIKE ? ";
    String FILTER_GROUP = " WHERE GROUP_ID = ? ";
    String FILTER_CATEGORY = " WHERE CATEGORY_ID = ? ";
    String FILTER_INV_ID = " WHERE INV_ID = ? ";
    String FILTER_GODOWN = " WHERE GODOWN_ID = ? ";

}
