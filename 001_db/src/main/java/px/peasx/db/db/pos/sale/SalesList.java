/*
 * Builds and runs sales queries on the view named by Q_Sales, mapping each row to an
 * InvVoucherMaster. The filter methods replace the loader and return this for chaining into get().
 * Because loader starts unset, one of them must be called before get().
 */
package px.peasx.db.db.pos.sale;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.db.pos.q.Q_Sales;
import px.peasx.db.models.pos.InvVoucherMaster;

public class SalesList implements Q_Sales {

    DbLoader loader;

    public SalesList byDate(long f, long t) {
        loader = new DbLoader();
        loader.setQuery(SELECT_ALL + FILTER_DATE + ORDER_SL_NO_DESC);
        loader.bindParam(1, f);
        loader.bindParam(2, t);
        return this;
    }

    public SalesList byParty(long ledgerId, long f, long t) {
        loader = new DbLoader();
        // Takes its SQL from Q_Sales, so the query's placeholders must accept ledger, start and
        // end in that order.
        loader.setQuery(Q_Sales.BY_PARTY);
        loader.bindParam(ledgerId);
        loader.bindParam(f);
        loader.bindParam(t);
        return this;
    }

    public SalesList partySummary(long f, long t) {
        loader = new DbLoader();
        loader.setQuery(Q_Sales.PARTY_SUMMARY);
        loader.bindParam(f);
        loader.bindParam(t);
        return this;
    }

    public SalesList search(String str) {
        loader = new DbLoader();
        loader.setQuery(SELECT_ALL + FILTER_SEARCH + ORDER_SL_NO_DESC);
        // The value is wrapped in % on both sides, so the search matches the text anywhere in the
        // ledger name or the voucher number.
        loader.bindParam(1, "%" + str + "%");
        loader.bindParam(2, "%" + str + "%");
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result<>(InvVoucherMaster.class).setResult(rs).build();
                // The callback replaces sList; the same list object is returned until the next
                // run.
                sList = res.getList();
            }
        });
        return sList;
    }

    /**
     * byDate and search join these fragments, and the spaces at their edges keep the joined SQL
     * words apart.
     */
    String SELECT_ALL = "SELECT * FROM " + VIEW_SALE_MASTER + " ";
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
