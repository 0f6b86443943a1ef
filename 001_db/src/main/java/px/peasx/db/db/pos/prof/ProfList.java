/*
 * Builds and runs read queries on the VIEW_PROFORMA view and returns the rows as InvVoucherMaster
 * objects. Each query method creates a fresh DbLoader with its SQL and bound values, stores it in
 * loader and returns this, so calls chain as byDate(f, t).get(). get() then runs the stored loader
 * and collects the mapped rows into sList. Only the query method called last before get() takes
 * effect.
 */
package px.peasx.db.db.pos.prof;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.db.pos.q.Q_Proforma;
import px.peasx.db.models.pos.InvVoucherMaster;

public class ProfList implements Q_Proforma {

    /**
     * Replaced by every query method; a query method must run before get(), or this is still null
     * when get() uses it.
     */
    DbLoader loader;

    /**
     * Both date bounds are inclusive, and rows come with the highest SL_NO first.
     */
    public ProfList byDate(long f, long t) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_PROFORMA " + FILTER_DATE + ORDER_SL_NO_DESC)
                .bindParam(1, f)
                .bindParam(2, t);
        return this;
    }
    /**
     * Values are bound as ledger, then from, then to, in the order of the three placeholders.
     * There is no ORDER BY, so the database decides the row order.
     */
    public ProfList byParty(long ledgerId, long f, long t) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_PROFORMA "
                        + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )")
                .bindParam(ledgerId)
                .bindParam(f)
                .bindParam(t);
        return this;
    }
    
    
    
    /**
     * Returns one row per ledger over the date range. COALESCE turns a sum over only NULL values
     * into 0.
     */
    public ProfList partySummary(long f, long t) {
        loader = new DbLoader()
                .setQuery("SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT,  "
                        + "COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL,  "
                        + "COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT,  "
                        + "COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT,  "
                        + "COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE,  "
                        + "COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP,  "
                        + "COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT,  "
                        + "COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE,  "
                        + "COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT,  "
                        + "COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT,  "
                        + "COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE,  "
                        + "COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT,  "
                        + "COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL  "
                        + "FROM VIEW_PROFORMA  "
                        + "WHERE LONGDATE >= ? AND LONGDATE <= ?  "
                        + "GROUP BY LEDGER_ID, LEDGER_NAME ")
                .bindParam(f)
                .bindParam(t);
        return this;
    }

    
    /**
     * The same wrapped pattern fills both placeholders, so a row matches when either the ledger
     * name or the voucher number contains s. A null s becomes the text null through string
     * concatenation.
     */
    public ProfList search(String s) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_PROFORMA " + FILTER_SEARCH  + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + s + "%")
                .bindParam(2, "%" + s + "%");
        return this;
    }

    /**
     * The list returned is the one the callback last assigned, or the starting empty list if the
     * callback has never run.
     */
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

    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();

}
