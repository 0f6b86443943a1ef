/*
 * Counts the rows of one named table so that seeders can tell whether it already holds data.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbLoader;

public class Default_Data_Exists {

    /**
     * This name is joined straight into the SQL text, so it must be a bare table name.
     */
    String tableName;

    Default_Data_Exists(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns true for any count above zero, so an empty table gives false.
     */
    public boolean exists() {
        String query = "SELECT COUNT(*) AS TOTAL FROM " + tableName + " ";
        DbLoader _db = new DbLoader().setQuery(query);
        int count = _db.getCount();
        return (count > 0) ? true : false;
    }

    public int dataExists(){
        String query = "SELECT COUNT(*) AS TOTAL FROM " + tableName + " ";
        DbLoader _db = new DbLoader().setQuery(query);
        int count = _db.getCount();
        return count;
    }
}
