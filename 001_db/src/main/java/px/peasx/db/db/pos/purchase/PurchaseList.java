/*
 * Builds and runs read queries on the VIEW_PURCHASE_MASTER view and returns the rows as
 * InvVoucherMaster objects. byDate, byParty, partySummary and search each put a new DbLoader into
 * loader and return this. get() then runs that loader and maps the rows into sList. As a result,
 * the call order is always a query method first and get() after it, and the most recent query
 * method wins.
 */
package px.peasx.db.db.pos.purchase;

import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.db.db.pos.q.Q_Purchase;
import px.peasx.db.models.pos.InvVoucherMaster;

public class PurchaseList implements Q_Purchase {

    /**
     * Holds the query set most recently; it stays null until a query method has run.
     */
    DbLoader loader;

    public PurchaseList byDate(long f, long t) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL  + FILTER_DATE + ORDER_SL_NO_DESC)
                .bindParam(1, f)
                .bindParam(2, t);
        return this;
    }
    /**
     * The three values are bound in placeholder order: ledger, start date, end date. Both ends of
     * the range are inclusive, and no sort order is requested.
     */
    public PurchaseList byParty(long ledgerId, long f, long t) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_PURCHASE_MASTER "
                        + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )")
                .bindParam(ledgerId)
                .bindParam(f)
                .bindParam(t);
        return this;
    }
    
    
    
    /**
     * Groups the range by ledger. These sums have no COALESCE, so a column whose values are all
     * NULL within a ledger sums to NULL and not 0.
     */
    public PurchaseList partySummary(long f, long t) {
        loader = new DbLoader()
                .setQuery("SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT,  "
                        + "SUM(SUM_ITEM_TOTAL) AS SUM_ITEM_TOTAL,  "
                        + "SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT,  "
                        + "SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT,  "
                        + "SUM(TAXABLE_VALUE) AS TAXABLE_VALUE,  "
                        + "SUM(SUM_MRP) AS SUM_MRP,  "
                        + "SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT,  "
                        + "SUM(TAXABLE_VALUE) AS TAXABLE_VALUE,  "
                        + "SUM(TAX_AMOUNT) AS TAX_AMOUNT,  "
                        + "SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT,  "
                        + "SUM(EXTRA_CHARGE) AS EXTRA_CHARGE,  "
                        + "SUM(ADJUSTMENT) AS ADJUSTMENT,  "
                        + "SUM(GRAND_TOTAL) AS GRAND_TOTAL  "
                        + "FROM VIEW_PURCHASE_MASTER  "
                        + "WHERE LONGDATE >= ? AND LONGDATE <= ?  "
                        + "GROUP BY LEDGER_ID, LEDGER_NAME ")
                .bindParam(f)
                .bindParam(t);
        return this;
    }

    
    /**
     * s is wrapped as %s% and bound to both placeholders, so it matches a substring of the ledger
     * name or of the voucher number.
     */
    public PurchaseList search(String s) {
        loader = new DbLoader()
                .setQuery(SELECT_ALL + FILTER_SEARCH  + ORDER_SL_NO_DESC)
                .bindParam(1, "%" + s + "%")
                .bindParam(2, "%" + s + "%");
        return this;
    }

    /**
     * Runs the stored query. The callback replaces sList with the mapped rows, and that field is
     * what gets returned.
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

    String SELECT_ALL = "SELECT * FROM VIEW_PURCHASE_MASTER ";
    String FILTER_DATE = " WHERE LONGDATE >= ? AND LONGDATE <= ? ";
    String FILTER_SEARCH = " WHERE LEDGER_NAME LIKE ? OR VCH_NO LIKE ? ";
    String ORDER_SL_NO_DESC = " ORDER BY SL_NO DESC";
    /**
     * Starts empty and keeps the last mapped list between calls of get().
     */
    ArrayList<InvVoucherMaster> sList = new ArrayList<>();

}
