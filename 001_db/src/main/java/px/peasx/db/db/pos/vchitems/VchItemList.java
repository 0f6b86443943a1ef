/*
 * Fetches voucher item rows from VIEW_INV_VOUCHER for one item and voucher group within a date
 * range, highest ID first.
 */
package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbList;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucher;

public class VchItemList {

    public  ArrayList<InvVoucher> getItems(long itemId, long vchGroup, long fromDate, long toDate) {
        String QUERY = SELECT
                + "WHERE ITEM_ID = ? AND VCH_GROUP = ?  AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY ID DESC ";

        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery(QUERY);
        // These binds carry no index, so their call order must match the placeholders: item,
        // group, then the inclusive start and end LONGDATE.
        db.bindParam(itemId);
        db.bindParam(vchGroup);
        db.bindParam(fromDate);
        db.bindParam(toDate);
        
        return db.getAll();
    }

    String SELECT = "SELECT * FROM VIEW_INV_VOUCHER ";
}
