/*
 * Counts active items in INVENTORY_MASTER, those with IS_ACTIVE = 'Y', by running a COUNT query
 * through DbLoader.getCount.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.db2.query.DbLoader;

public class InventoryCounter {

    public int getItemCount() {
        
        int total=0;
        DbLoader loader  =new DbLoader().setQuery(QUERY_TOTAL_ITEM);
        total = loader.getCount();
        return total;
    }

    static String QUERY_TOTAL_ITEM = "SELECT COUNT(*) AS TOTAL FROM INVENTORY_MASTER WHERE IS_ACTIVE = 'Y' ";
}
