/*
 * Loads the stock-journal rows that fall between two dates from VIEW_STOCK_JOURNAL as
 * InvVoucherMaster objects. Each byDate call builds and runs a fresh DbLoader, then returns the
 * list that its callback stored in sList.
 */
package px.peasx.db.db.pos.jrnls;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucherMaster;

// the out (13) and in (14) vouchers of the stock journals, both halves of a journal sharing PARENT_ID
public class StockJournalList {

    public ArrayList<InvVoucherMaster> byDate(long from, long to) {
        new DbLoader()
                .setQuery(QUERY_BY_DATE)
                .bindParam(1, from)
                .bindParam(2, to)
                .load(new OnLoad() {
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

    /**
     * Both date bounds are inclusive. Sorting by PARENT_ID after the date keeps a journal's two
     * halves next to each other, and ascending VCH_GROUP puts 13 before 14.
     */
    String QUERY_BY_DATE = "SELECT * FROM VIEW_STOCK_JOURNAL WHERE LONGDATE >= ? AND LONGDATE <= ? "
            + "ORDER BY LONGDATE DESC, PARENT_ID DESC, VCH_GROUP";
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
