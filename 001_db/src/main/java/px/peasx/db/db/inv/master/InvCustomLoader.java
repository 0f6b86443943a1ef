/*
 * Reads the batch numbers of one inventory item from VIEW_INVENTORY into a plain list of strings,
 * walking the result set by hand instead of mapping rows to a model.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InvCustomLoader { 

    public List<String> getBatchList(long invId) {

        String query = "SELECT BATCH_NO FROM VIEW_INVENTORY WHERE INV_ID = ? ";

        DbLoader loader
                = new DbLoader()
                        .setQuery(query)
                        .bindParam(1, invId);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                try {
                    while (rs.next()) {
                         
                        // Each row adds its BATCH_NO, so repeated values stay as duplicates. The
                        // list is a field, so a second call on the same object appends to the
                        // first call's results.
                        batchList.add(rs.getString("BATCH_NO"));
                    }
                } catch (SQLException ex) {
                    System.out.println("Error: " + ex.toString());
                }
            }

        });
        
        return batchList;

    }

    List<String> batchList = new ArrayList<>();
}
