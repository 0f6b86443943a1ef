/*
 * Loads sale-return voucher headers from VIEW_SALE_RETURN_MASTER as InvVoucherMaster lists,
 * highest SL_NO first. A caller picks a filter with byDate or search, which builds and stores the
 * loader, then calls get to run it, so get needs one of them called first.
 */
package px.peasx.db.db.pos.saleR;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherMaster;

public class SalesRList {

    DbLoader loader;

    /**
     * Both bounds are inclusive, so equal from and to values match only vouchers with exactly that
     * LONGDATE.
     */
    public SalesRList byDate(long fromDate, long toDate) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_DATE + ORDER_SL_NO_DESC)
                .bindParam(1, fromDate)
                .bindParam(2, toDate);
        return this;
    }

    /**
     * The keyword is wrapped as %keyword%, so "12" matches any ledger name or voucher number
     * containing 12.
     */
    public SalesRList search(String keyword) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_SEARCH + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + keyword + "%")
                .bindParam(2, "%" + keyword + "%");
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

    String SELECT_ALL = "SELECT * FROM VIEW_SALE_RETURN_MASTER ";
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
