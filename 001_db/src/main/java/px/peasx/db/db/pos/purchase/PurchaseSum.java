/*
 * Computes purchase totals over a date range from VIEW_PURCHASE_MASTER and returns them as one
 * InvVoucherMaster. Each overload builds its own DbModel, sets an aggregate query with no GROUP
 * BY, binds its values in placeholder order and returns db.get(), so no state is carried from one
 * call to the next. One overload limits the totals to a single ledger, and the other covers every
 * ledger.
 */
package px.peasx.db.db.pos.purchase;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.db.pos.q.Q_Purchase;
import px.peasx.db.models.pos.InvVoucherMaster;

public class PurchaseSum implements Q_Purchase {

    InvVoucherMaster vchMaster;

    /**
     * Totals for one ledger, with both dates inclusive. When no row matches, the aggregate still
     * gives one row: INVOICE_COUNT is 0 and each SUM is NULL, because nothing here coalesces it.
     */
    public InvVoucherMaster getbyDate(long ledgrId, long dateFrom, long dateTo) {
        DbModel<InvVoucherMaster> db = new DbModel<>(InvVoucherMaster.class);
        db.setQuery(" SELECT COUNT(ID) AS INVOICE_COUNT, "
                + " SUM(SUM_ITEM_TOTAL) AS SUM_ITEM_TOTAL, "
                + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
                + " SUM(SUM_MRP) AS SUM_MRP, "
                + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
                + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
                + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL "
                + " FROM VIEW_PURCHASE_MASTER"
                + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )"
        );
        db.bindParam(ledgrId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.get();
    }
    /**
     * Same columns as the ledger overload but without the LEDGER_ID condition, so just two values
     * are bound, from and then to.
     */
    public InvVoucherMaster getbyDate(long dateFrom, long dateTo ) {
        DbModel<InvVoucherMaster> db = new DbModel<>(InvVoucherMaster.class);
        db.setQuery(" SELECT COUNT(ID) AS INVOICE_COUNT, "
                + " SUM(SUM_ITEM_TOTAL) AS SUM_ITEM_TOTAL, "
                + " SUM(SUM_BILLED_AMOUNT) AS SUM_BILLED_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
                + " SUM(SUM_MRP) AS SUM_MRP, "
                + " SUM(TOTAL_DISC_AMOUNT) AS TOTAL_DISC_AMOUNT, "
                + " SUM(TAXABLE_VALUE) AS TAXABLE_VALUE, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(EXTRA_CHARGE) AS EXTRA_CHARGE, "
                + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL "
                + " FROM VIEW_PURCHASE_MASTER"
                + " WHERE LONGDATE >= ? AND LONGDATE <=? "
        );
     
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.get();
    }

}
