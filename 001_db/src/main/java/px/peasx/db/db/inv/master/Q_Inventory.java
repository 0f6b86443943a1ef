/*
 * Holds the SQL that callers run against VIEW_INVENTORY, as interface constants that are
 * implicitly public, static and final. Each ? is bound by the caller in the order it appears. Most
 * lists sort newest first by descending ID, while the search lists sort by ITEM_NAME.
 */
package px.peasx.db.db.inv.master;

public interface Q_Inventory {

    public static final String VIEW_NAME = "VIEW_INVENTORY";

    // Queries - All Latest items
    static String QUERY_LOAD_LATEST = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC FETCH FIRST 500 ROWS ONLY";

    static String QUERY_LOAD_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY ID DESC";
    static String QUERY_LOAD_ALL_BY_GROUP = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY ID DESC";
    static String QUERY_LOAD_ALL_BUT_ZERO = "SELECT * FROM " + VIEW_NAME + " WHERE CLOSING_STOCK > 0 ORDER BY ID DESC";
    /**
     * The LIKE patterns contain no wildcard, so a caller must pass one, such as "%soap%", to get a
     * partial match.
     */
    static String QUERY_LOAD_SEARCH = "SELECT * FROM " + VIEW_NAME
            + " WHERE ITEM_NAME LIKE ? OR ITEM_CODE LIKE ? ORDER BY ITEM_NAME ASC";

    static String QUERY_LOAD_BY_ID = "SELECT * FROM " + VIEW_NAME + " WHERE INV_ID = ?";
    static String QUERY_LOAD_BY_GROUP_ID = "SELECT * FROM " + VIEW_NAME + " WHERE GROUP_ID = ? ORDER BY ID DESC";
    static String QUERY_LOAD_BY_CATEGORY_ID = "SELECT * FROM " + VIEW_NAME
            + " WHERE CATEGORY_ID = ? ORDER BY ID DESC";

    // Get Only the opening stock and Batch ID
    static String QUERY_LOAD_OPENING_BATCH = "SELECT * FROM " + VIEW_NAME
            + " WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";

    /**
     * Selects a stock row by item id, godown and batch, and the three values bind in that order.
     */
    static String QUERY_LOAD_BY_INV_ID_GODWN_ID_BATCH_NO = "SELECT * FROM " + VIEW_NAME
            + " WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";

    static String QUERY_LOAD_BY_INV_CODE_GODWN_ID = "SELECT * FROM " + VIEW_NAME
            + " WHERE ITEM_CODE = ? AND GODOWN_ID = ? ";

    static String QUERY_LOAD_BY_INV_CODE_GODWN_ID_BATCH_NO = "SELECT * FROM " + VIEW_NAME
            + " WHERE ITEM_CODE = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";

    static String QUERY_LOAD_BY_INV_ID = "SELECT * FROM " + VIEW_NAME + " WHERE INV_ID = ? ";

    /**
     * ITEM_CODE must match exactly, while the name is matched with LIKE.
     */
    static String QUERY_SEARCH_IN_SALE = "SELECT * FROM " + VIEW_NAME
            + " WHERE ITEM_CODE = ? OR ITEM_NAME LIKE ? ORDER BY ITEM_NAME ASC ";

    /**
     * The parentheses keep the stock filter on both the code and the name match; without them,
     * CLOSING_STOCK > 0 would apply only to the LIKE branch.
     */
    static String QUERY_SEARCH_IN_SALE_STOCK_ONLY = "SELECT * FROM " + VIEW_NAME
            + " WHERE (ITEM_CODE = ? OR ITEM_NAME LIKE ?) AND CLOSING_STOCK > 0 ORDER BY ITEM_NAME ASC ";

    static String QUERY_LOAD_ALL_EXPIRED = "SELECT * FROM " + VIEW_NAME + " WHERE EXP_DATE <= ? ORDER BY ID DESC";

    static String QUERY_LOAD_ALL_NEAR_EXPIRED = "SELECT * FROM " + VIEW_NAME + " WHERE EXP_DATE >= ? ORDER BY ID DESC";

    /**
     * Both bounds are inclusive: bind the start date first, then the end date.
     */
    static String QUERY_LOAD_ALL_EXPIRED_BY_DATE = "SELECT * FROM " + VIEW_NAME
            + " WHERE EXP_DATE >= ? AND EXP_DATE <= ? ORDER BY ID DESC";

}
