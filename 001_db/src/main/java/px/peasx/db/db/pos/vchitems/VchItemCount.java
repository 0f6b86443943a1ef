/*
 * Counts the VIEW_INV_VOUCHER rows that carry a given ITEM_ID and returns that count as an int.
 */
package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbLoader;

public class VchItemCount {

    public int rowCountInVoucher(long itemId) {
        String query = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER WHERE ITEM_ID = ? ";
        DbLoader loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, itemId);
        
        
        return loader.getCount();
    }
}
