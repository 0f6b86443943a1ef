/*
 * Computes an item's inward and outward stock over a date range by summing QNTY_SHIPPED from
 * VIEW_INV_VOUCHER. Rows are filtered by item, by the INVENTORY_IO code ("I" for inward, "O" for
 * outward) and by an inclusive LONGDATE range. Each method builds and runs its own DbLoader, so
 * the calls share no state.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbLoader;

import px.peasx.db.models.pos.InvVoucher;

public class StockIO_Sum {

    DbLoader dbLoader;

    public double getTotalIn(long itemId, long from, long to) {
        DbLoader dbIn = new DbLoader()
                .setQuery(BY_ITEM_ID_DATE_IO_TYPE)
                .bindParam(1, itemId)
                .bindParam(2, "I")
                .bindParam(3, from)
                .bindParam(4, to);
        double inward = dbIn.getSum();
        return inward;
    }

    public double getTotalOut(long itemId, long from, long to) {
        DbLoader dbIn = new DbLoader()
                .setQuery(BY_ITEM_ID_DATE_IO_TYPE)
                .bindParam(1, itemId)
                .bindParam(2, "O")
                .bindParam(3, from)
                .bindParam(4, to);
        double outward = dbIn.getSum();
        return outward;
    }

    /**
     * Returns net movement as the inward sum minus the outward sum, using two separate queries
     * over the same range. For example, 120 in and 45 out give 75.
     */
    public double getTotalIO(long itemId, long from, long to) {

        DbLoader dbIn = new DbLoader()
                .setQuery(BY_ITEM_ID_DATE_IO_TYPE)
                .bindParam(1, itemId)
                .bindParam(2, "I")
                .bindParam(3, from)
                .bindParam(4, to);

        double inward = dbIn.getSum();

        DbLoader dbOut = new DbLoader()
                .setQuery(BY_ITEM_ID_DATE_IO_TYPE)
                .bindParam(1, itemId)
                .bindParam(2, "O")
                .bindParam(3, from)
                .bindParam(4, to);

        double outward = dbOut.getSum();

        return inward - outward;
    }

    /**
     * Returns a two-element array holding total quantity at index 0 and total value excluding tax
     * at index 1, both taken from one aggregate row. ioType is bound exactly as given.
     */
    public double[] getStockIOWithValue(long itemId, String ioType, long from, long to) {

        String QUERY = "SELECT SUM(QNTY_SHIPPED) AS TOTAL_QNTY, SUM(TOTAL_AMOUNT_EXCL_TAX) AS TOTAL_VALUE FROM "
                + "VIEW_INV_VOUCHER "
                + "WHERE ITEM_ID = ? AND INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";

        DbLoader dbIn = new DbLoader()
                .setQuery(QUERY)
                .bindParam(1, itemId)
                .bindParam(2, ioType)
                .bindParam(3, from)
                .bindParam(4, to);

        // Column indexes 1 and 2 follow the SELECT order TOTAL_QNTY, TOTAL_VALUE.
        double qnty = dbIn.getDoubleValue(1);
        double value = dbIn.getDoubleValue(2);

        return new double[]{qnty, value};
    }

    InvVoucher invVch = new InvVoucher();

    String SELECT = "SELECT SUM(QNTY_SHIPPED) AS TOTAL FROM VIEW_INV_VOUCHER";
    String LOAD_BY_ITEM_ID = " WHERE ITEM_ID = ? ";
    /**
     * Placeholders run item, direction, from, to, matching bind indexes 1 to 4. Both date bounds
     * are inclusive, so a voucher dated exactly at from or at to is counted.
     */
    String BY_ITEM_ID_DATE_IO_TYPE = SELECT + " WHERE ITEM_ID = ? AND INVENTORY_IO = ? AND ( LONGDATE >= ? AND LONGDATE <= ? )";

}
