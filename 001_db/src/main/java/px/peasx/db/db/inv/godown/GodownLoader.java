/*
 * Reads godowns from INVENTORY_GODOWN: all rows, active rows, one row by id, or the count of
 * active rows. The list and single-model methods write into the shared list and godown fields from
 * the load callback and return those fields.
 */
package px.peasx.db.db.inv.godown;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.inv.InvGodown;

public class GodownLoader implements Q_InvGodown {

    public ArrayList<InvGodown> getGodowns() {

        DbLoader loader = new DbLoader()
                .setQuery(Q_ALL);

        loader.load((ResultSet rs) -> {
            Result<InvGodown> res = new Result(InvGodown.class).setResult(rs).build();
            list = res.getList();
        });

        return list;
    }
    
    public ArrayList<InvGodown> getActiveGodowns() {

        DbLoader loader = new DbLoader()
                .setQuery(Q_ACTIVE_ONLY);

        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                 Result<InvGodown> res = new Result(InvGodown.class).setResult(rs).build();
                 list = res.getList();
            }
        });

        return list;
    }

    /**
     * Binds id to the single placeholder of Q_BY_ID, and the model built from the result replaces
     * godown.
     */
    public InvGodown getGodown(long id) {

        DbLoader loader = new DbLoader()
                .setQuery(Q_BY_ID)
                .bindParam(1, id);

        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                 Result<InvGodown> res = new Result(InvGodown.class).setResult(rs).build();
                 godown = res.getModel();
            }
        });

        return godown;
    }

    /**
     * Counts only godowns whose IS_ACTIVE is 'Y'.
     */
    public int getGodownCount() {
        DbLoader loader = new DbLoader()
                .setQuery(Q_GODOWN_COUNT);
        
        return loader.getCount();
    }
    
    /**
     * Starts empty, so until a load assigns it, the list methods return an empty list rather than
     * null.
     */
    ArrayList<InvGodown> list = new ArrayList<>();
    InvGodown godown = new InvGodown();
}
