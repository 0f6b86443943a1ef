/*
 * Fetches the InvPrice that matches an item id and batch number through DbObjects, binding the
 * INV_ID and BATCH_NO columns, and keeps it in price.
 */
package px.peasx.db.db.inv.price;

import com.peasx.desktop.db2.query.DbObjects;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvPrice;

public class PriceLoader {

    public InvPrice getPrice(long invId, String batchNo) {
        DbObjects<InvPrice> db = new DbObjects<>(InvPrice.class)
                .bindParam("INV_ID", invId)
                .bindParam("BATCH_NO", batchNo);
        price = db.getModel();
        return price;
    }

    InvPrice price;

    ArrayList<InvPrice> prices = new ArrayList<>();
}
