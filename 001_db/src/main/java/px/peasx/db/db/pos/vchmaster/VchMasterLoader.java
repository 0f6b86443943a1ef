/*
 * Builds queries over VIEW_INV_VOUCHER_MASTER and reads the results as InvVoucherMaster objects or
 * as JSON. Each by* method replaces the shared dbLoader with a newly configured one and returns
 * this. A call chain is therefore one by* method followed by get for a single model or by getList
 * for many rows. getJVchMaster stands apart: it returns the row as a JSONObject and does not touch
 * that shared state. Because the loader and the result fields live on the instance, reusing one
 * object leaves earlier results in place until a new load overwrites them.
 */
package px.peasx.db.db.pos.vchmaster;

import com.peasx.desktop.db2.query.DbJSON;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.OnLoad;
import com.peasx.desktop.db2.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.json.JSONObject;

import px.peasx.db.models.pos.InvVoucherMaster;

public class VchMasterLoader {

    public VchMasterLoader byId(long id) {

        dbLoader = new DbLoader()
                .setQuery(QUERY_BY_ID)
                .bindParam(1, id);
        return this;
    }

    /**
     * Runs the same ID lookup as byId but returns a JSONObject, without using or changing
     * dbLoader.
     */
    public JSONObject getJVchMaster(long id) {
        DbJSON json = new DbJSON();
        json.setQuery(QUERY_BY_ID);
        json.bindParam(id);
        return json.get();
    }

    /**
     * Matches child masters by PARENT_ID and INVENTORY_IO. The binds follow call order, so id goes
     * first and ioType second.
     */
    public VchMasterLoader byParent(long id, String ioType) {

        dbLoader = new DbLoader()
                .setQuery(QUERY_BY_PARENT)
                .bindParam(id)
                .bindParam(ioType);

        return this;
    }

    /**
     * Returns the single model built from the result set. If the callback has not stored one, this
     * is the blank InvVoucherMaster created with the object.
     */
    public InvVoucherMaster get() {
        dbLoader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {

                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class)
                        .setResult(rs)
                        .build();
                master = res.getModel();
            }
        });
        return master;
    }

    /**
     * Groups by ledger, so each row holds one party's totals over the range. COUNT(ID) is aliased
     * ID, so that column holds a voucher count rather than an id. For example, three vouchers for
     * one ledger give ID = 3, with FROM_DATE and TO_DATE set to the earliest and latest LONGDATE
     * among them.
     */
    public static String QUERY_DATEWISE_PARTY_SUMMARY
            = "SELECT "
            + "LEDGER_ID, LEDGER_NAME, "
            + " MIN(LONGDATE) AS FROM_DATE, "
            + " MAX(LONGDATE) AS TO_DATE, "
            + " COUNT(ID) ID, "
            + " SUM(ITEM_COUNT) ITEM_COUNT, "
            + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
            + " SUM(SUM_SHIPPED_AMOUNT) AS SUM_SHIPPED_AMOUNT, "
            + " SUM(SUM_MRP) AS SUM_MRP, "
            + " SUM(SUM_TREAD_DISCOUNT) AS SUM_TREAD_DISCOUNT, "
            + " SUM(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ROUND_OFF) AS ROUND_OFF, "
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL, "
            + " SUM(PAYABLE_AMOUNT) AS PAYABLE_AMOUNT "
            + " FROM VIEW_INV_VOUCHER_MASTER WHERE (LONGDATE >= ? AND LONGDATE <= ?) AND VCH_GROUP = ? "
            + "GROUP BY LEDGER_ID, LEDGER_NAME";

    /**
     * Several ledgers give several rows, so read this with getList.
     */
    public VchMasterLoader byPartySummary(long fromDate, long toDate, int vchGroup) {

        dbLoader = new DbLoader()
                .setQuery(QUERY_DATEWISE_PARTY_SUMMARY)
                .bindParam(1, fromDate)
                .bindParam(2, toDate)
                .bindParam(3, vchGroup);

        return this;
    }

    /**
     * There is no GROUP BY, so the whole range and group collapse into one totals row, read with
     * get. Ledger columns and SUM_SHIPPED_AMOUNT are not selected here.
     */
    public static String QUERY_DATEWISE_SUMMARY
            = "SELECT "
            + " COUNT(ID) ID, "
            + " SUM(ITEM_COUNT) ITEM_COUNT, "
            + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
            + " SUM(SUM_MRP) AS SUM_MRP, "
            + " SUM(SUM_TREAD_DISCOUNT) AS SUM_TREAD_DISCOUNT, "
            + " SUM(CASH_DISC_AMOUNT) AS CASH_DISC_AMOUNT, "
            + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
            + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
            + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ROUND_OFF) AS ROUND_OFF, "
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL, "
            + " SUM(PAYABLE_AMOUNT) AS PAYABLE_AMOUNT "
            + " FROM VIEW_INV_VOUCHER_MASTER WHERE (LONGDATE >= ? AND LONGDATE <= ?) AND VCH_GROUP = ? ";
    
    public VchMasterLoader byDatewiseSummary(long fromDate, long toDate, int vchGroup) {

        dbLoader = new DbLoader()
                .setQuery(QUERY_DATEWISE_SUMMARY)
                .bindParam(1, fromDate)
                .bindParam(2, toDate)
                .bindParam(3, vchGroup);

        return this;
    }

    public static String QUERY_SELECT_ALL_BY_LEDGER_ID
            = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE (LONGDATE >= ? AND LONGDATE <= ?) "
            + "AND LEDGER_ID = ? AND VCH_GROUP = ? "
            + "ORDER BY LONGDATE DESC";

    /**
     * The parameters arrive ledger first but are bound in query order: from, to, ledger, then
     * group.
     */
    public VchMasterLoader byLedgerDate(long ledgerId, int vchGroup, long fromDate, long toDate) {

        dbLoader = new DbLoader()
                .setQuery(QUERY_SELECT_ALL_BY_LEDGER_ID)
                .bindParam(1, fromDate)
                .bindParam(2, toDate)
                .bindParam(3, ledgerId)
                .bindParam(4, vchGroup);
        return this;
    }

    /**
     * Returns the list stored by the callback. If none was stored, it returns the list from an
     * earlier call or the initial empty list.
     */
    public ArrayList<InvVoucherMaster> getList() {
        dbLoader.load(new OnLoad() {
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

    String QUERY_BY_ID = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE ID = ? ";
    String QUERY_BY_PARENT = "SELECT * FROM VIEW_INV_VOUCHER_MASTER WHERE PARENT_ID = ? AND INVENTORY_IO = ? ";

    DbLoader dbLoader;
    InvVoucherMaster master = new InvVoucherMaster();

    ArrayList<InvVoucherMaster> sList = new ArrayList<>();
}
