/*
 * Returns one InvVoucherMaster holding sales totals, either for one party or for all parties over
 * a date range, using a fresh DbModel for each call.
 */
package px.peasx.db.db.pos.sale;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.db.pos.q.Q_Sales;
import px.peasx.db.models.pos.InvVoucherMaster;

public class Sale_Sum implements Q_Sales {

    InvVoucherMaster vchMaster;

    public InvVoucherMaster getbyDate(long ledgrId, long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel(InvVoucherMaster.class);
        db.setQuery(TOTAL_SUM_BY_PARTY);
        // Bound in the order party, start, end, matching the query's placeholders.
        db.bindParam(ledgrId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.get();
    }

    public InvVoucherMaster getbyDate(long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel(InvVoucherMaster.class);
        db.setQuery(TOTAL_SUM_BY_DATE);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.get();
    }

}
