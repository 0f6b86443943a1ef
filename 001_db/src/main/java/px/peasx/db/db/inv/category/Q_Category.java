/*
 * Holds the SQL for the category view, shared by the classes that implement this interface. Rows
 * with GROUP_ID = 1 act as groups, rows with a larger GROUP_ID act as categories filed under a
 * group, and each list query sorts by name.
 */
package px.peasx.db.db.inv.category;

public interface Q_Category {

    String VIEW_NAME = "VIEW_INV_CATEGORY";
 
    String SELECT_ALL_GROUPS = "SELECT * FROM " + VIEW_NAME + " "
            + "WHERE "
            + "GROUP_ID = 1 "
            + "ORDER BY CATEGORY_NAME ASC";

 
    String SELECT_ALL_CATEGORIES = "SELECT * FROM " + VIEW_NAME + " "
            + "WHERE "
            + "GROUP_ID > 1 "
            + "ORDER BY CATEGORY_NAME ASC";
    
    
    String SELECT_CATEGORIES = "SELECT * FROM " + VIEW_NAME +" "
            + "WHERE "
            + "GROUP_ID = ? "
            + "ORDER BY CATEGORY_NAME ASC";

    
    /**
     * The one placeholder takes a LIKE pattern, which callers build with % on both sides.
     */
    String SEARCH_GROUPS = "SELECT * FROM " + VIEW_NAME + " "
            + "WHERE "
            + "GROUP_ID = 1 AND "
            + "CATEGORY_NAME LIKE ? "
            + "ORDER BY CATEGORY_NAME ASC";

    String SEARCH_CATEGORY = "SELECT * FROM " + VIEW_NAME + " "
            + "WHERE "
            + "GROUP_ID > 1 AND "
            + "CATEGORY_NAME LIKE ? "
            + "ORDER BY CATEGORY_NAME ASC";

    String LOAD_BY_ID = "SELECT * FROM " + VIEW_NAME + " WHERE ID = ? ";
    String LOAD_BY_NAME = "SELECT * FROM " + VIEW_NAME + " WHERE CATEGORY_NAME = ? ";

}
