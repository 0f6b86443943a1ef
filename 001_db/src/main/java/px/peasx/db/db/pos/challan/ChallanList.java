/*
 * Loads challan rows from VIEW_CHALLAN as InvVoucherMaster objects. byDate or search builds the
 * DbLoader with its query and bound values, and get runs it. get needs one of them to be called
 * first, because loader stays null until then.
 */
package px.peasx.db.db.pos.challan;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherMaster;

public class ChallanList {

    DbLoader loader;

    public ChallanList byDate(long f, long t) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_DATE + ORDER_SL_NO_DESC)
                .bindParam(1, f)
                .bindParam(2, t);
        return this;
    }

    /**
     * The text is wrapped in % on both sides and bound to both placeholders, so "ab" matches
     * ledger names or voucher numbers that contain ab anywhere.
     */
    public ChallanList search(String s) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_SEARCH + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + s + "%")
                .bindParam(2, "%" + s + "%");
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class)
                        .setResult(rs)
                        .build();
                sList = res.getList();
            }
        });
        return sList;
    }

    String SELECT_ALL = "SELECT * FROM VIEW_CHALLAN ";
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? ";
    /**
     * Sorts by newest serial first; each fragment keeps its own surrounding spaces so the
     * concatenated SQL stays well-formed.
     */
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();

}
