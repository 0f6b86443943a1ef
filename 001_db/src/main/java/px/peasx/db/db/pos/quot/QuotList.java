/*
 * Runs quotation queries against VIEW_QUOTATION and maps each row to an InvVoucherMaster. Each
 * filter method swaps in a fresh loader with its query and bound values and returns this, so it
 * chains into get(), which runs the query. A filter must be called before get(), because loader
 * starts unset, and the last filter called is the one that runs.
 */
package px.peasx.db.db.pos.quot;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.db.pos.q.Q_Quotation;
import px.peasx.db.models.pos.InvVoucherMaster;

public class QuotList implements Q_Quotation {

    DbLoader loader;

    /**
     * Both bounds are inclusive: with f=100 and t=200, rows whose LONGDATE is 100 or 200 are kept,
     * and the highest serial numbers come first.
     */
    public QuotList byDate(long f, long t) {
        loader = new DbLoader();
        loader.setQuery("SELECT * FROM VIEW_QUOTATION " + FILTER_DATE + ORDER_SL_NO_DESC);
        loader.bindParam(1, f);
        loader.bindParam(2, t);
        return this;
    }

    public QuotList byParty(long ledgerId, long f, long t) {
        loader = new DbLoader();
        loader.setQuery("SELECT * FROM VIEW_QUOTATION  WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )");
        // Values are bound in the order ledger, start, end, matching the placeholders left to
        // right.
        loader.bindParam(ledgerId);
        loader.bindParam(f);
        loader.bindParam(t);
        return this;
    }

    public QuotList partySummary(long f, long t) {
        loader = new DbLoader();
        // Gives one row per ledger: how many quotations it has and the sum of each amount, with
        // COALESCE turning an all-null sum into 0.
        loader.setQuery("SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT,  COALESCE(SUM(SUM_ITEM_TOTAL), 0) AS SUM_ITEM_TOTAL,  COALESCE(SUM(SUM_BILLED_AMOUNT), 0) AS SUM_BILLED_AMOUNT,  COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT,  COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE,  COALESCE(SUM(SUM_MRP), 0) AS SUM_MRP,  COALESCE(SUM(TOTAL_DISC_AMOUNT), 0) AS TOTAL_DISC_AMOUNT,  COALESCE(SUM(TAXABLE_VALUE), 0) AS TAXABLE_VALUE,  COALESCE(SUM(TAX_AMOUNT), 0) AS TAX_AMOUNT,  COALESCE(SUM(TOTAL_AMOUNT), 0) AS TOTAL_AMOUNT,  COALESCE(SUM(EXTRA_CHARGE), 0) AS EXTRA_CHARGE,  COALESCE(SUM(ADJUSTMENT), 0) AS ADJUSTMENT,  COALESCE(SUM(GRAND_TOTAL), 0) AS GRAND_TOTAL  FROM VIEW_QUOTATION  WHERE LONGDATE >= ? AND LONGDATE <= ?  GROUP BY LEDGER_ID, LEDGER_NAME ");
        loader.bindParam(f);
        loader.bindParam(t);
        return this;
    }

    public QuotList search(String str) {
        loader = new DbLoader();
        loader.setQuery("SELECT * FROM VIEW_QUOTATION " + FILTER_SEARCH + ORDER_SL_NO_DESC);
        // The same pattern fills both placeholders, so search("ab") keeps rows whose ledger name
        // or voucher number contains "ab".
        loader.bindParam(1, "%" + str + "%");
        loader.bindParam(2, "%" + str + "%");
        return this;
    }

    public ArrayList<InvVoucherMaster> get() {
        loader.load((ResultSet rs) -> {
            Result<InvVoucherMaster> res = new Result<>(InvVoucherMaster.class).setResult(rs).build();
            // The callback replaces sList, so if it does not run, get() returns the previous list,
            // which is empty at first.
            sList = res.getList();
        });
        return sList;
    }

    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
