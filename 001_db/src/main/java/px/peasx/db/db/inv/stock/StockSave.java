/*
 * Ensures a stock record exists for an item, batch and godown, and creates one when the lookup
 * finds none. The check and any insert run on a new thread. checkIfStockExists therefore returns
 * before either finishes and reports nothing back to its caller.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbObjects;
import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.schema.tables.inv.T__InventoryStocks;

public class StockSave implements T__InventoryStocks {

    public void checkIfStockExists(long itemId, String batchNo, long godownId) {

        Runnable r = () -> {

            DbObjects db = new DbObjects(InvStock.class);
            db.bindParam("INV_ID", itemId);
            db.bindParam("BATCH_NO", batchNo);
            db.bindParam("GODOWN_ID", godownId);

            InvStock stock = (InvStock) db.getModel();

            // An id above zero marks an existing row; otherwise a new record is inserted.
            if (stock.getId() > 0) {
                System.out.println("Stock found in godown");
            } else {
                insertStock(itemId, batchNo, godownId);
            }
        };

        new Thread(r).start();

    }

    /**
     * Links the new stock row to the price record found for the same item and batch. The row's id
     * is taken from AutoIncrement.
     */
    private void insertStock(long itemId, String batchNo, long godownId) {
        DbObjects db2 = new DbObjects(InvPrice.class);
        db2.bindParam("INV_ID", itemId);
        db2.bindParam("BATCH_NO", batchNo);

        InvPrice price = (InvPrice) db2.getModel();

        InvStock stock = new InvStock();
        stock.setId(AutoIncrement.get().getId());
        stock.setInvId(itemId);
        stock.setPricingId(price.getId());
        stock.setBatchNO(batchNo);
        stock.setGodownId(godownId);
        new DbUpdater().insert(stock);
    }

}
