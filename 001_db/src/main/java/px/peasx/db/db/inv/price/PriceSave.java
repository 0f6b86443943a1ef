/*
 * Persists one InvPrice and keeps its linked InvStock rows in step with it.
 */
package px.peasx.db.db.inv.price;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;

public class PriceSave {

    public PriceSave(InvPrice price) {
        this.price = price;
    }

    /**
     * Gives the price and a new stock row ids from AutoIncrement and links the stock through its
     * pricing id in godown 1. The stock row is inserted only if the price insert changed rows, and
     * the method returns the summed count, which is 2 when both inserts succeed.
     */
    public int insert() {
        price.setId(AutoIncrement.get().getId());

        InvStock stock = new InvStock();
        stock.setId(AutoIncrement.get().getId());
        stock.setPricingId(price.getId());
        stock.setInvId(price.getInvId());
        stock.setBatchNO(price.getBatchNO());
        stock.setGodownId(1L);

        int rows =  new DbUpdater().insert(price);

        if (rows > 0) {
            rows +=  new DbUpdater().insert(stock);
        }

         return rows;

    }

    public int update() {
        int rows =  new DbUpdater().update(price);

        // Copies the price's batch number onto every INVENTORY_STOCKS row linked through
        // PRICING_ID.
        if(rows > 0) {
            String upd = "UPDATE INVENTORY_STOCKS SET BATCH_NO = ? WHERE PRICING_ID = ? ";
            rows += new DbUpdater().setQuery(upd).bindParam(price.getBatchNO()).bindParam(price.getId()).execute();
        }

        return rows;

    }

    InvPrice price;

}
