/*
 * Writes a sale discount into the DEFAULT_SALE_DISCOUNT column of INVENTORY_PRICING through
 * DbUpdater, either on every row or on one item batch, and reports true when at least one row
 * changed.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbUpdater;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class PriceUpdater {

    public static final String TABLE_NAME = "INVENTORY_PRICING";

    // Sets the default sale discount on every pricing row
    public boolean updateDiscount(double discP) {
        DbUpdater updater = new DbUpdater().setQuery(QUERY_UPDATE_DISCOUNT_ALL)
                .bindParam(discP);
        int row = updater.execute();
        // A count of zero gives false, for example when the table holds no rows.
        return row > 0;
    }

    // Sets the default sale discount for a single item batch
    public boolean updateDiscount(double discP, long invId, String batchNo) {
        DbUpdater updater = new DbUpdater().setQuery(QUERY_UPDATE_DISCOUNT)
                .bindParam(discP).bindParam(invId).bindParam(batchNo);
        int row = updater.execute();
        // Gives false when no row has this INV_ID and BATCH_NO pair.
        return row > 0;
    }

    /**
     * The placeholders bind in order: discount, item id, batch number, matching the bindParam
     * chain above.
     */
    public static String QUERY_UPDATE_DISCOUNT = "UPDATE " + TABLE_NAME + " SET  DEFAULT_SALE_DISCOUNT = ?"
            + " WHERE INV_ID = ? AND BATCH_NO = ?";

    public static String QUERY_UPDATE_DISCOUNT_ALL = "UPDATE " + TABLE_NAME + " SET  DEFAULT_SALE_DISCOUNT = ? ";

    boolean success = false;
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
