/*
 * Recomputes the stored inward, outward and closing stock of INVENTORY_STOCKS rows from the
 * movement records in VIEW_STOCK_IO. Callers can reconcile one stock row, every stock row for an
 * inventory item, or every stock row referenced by a voucher's items. The totals are rebuilt from
 * the sums each time, so running a reconcile twice gives the same result.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;

import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.pos.InvVoucher;

public class Stock_Reconciler {  
    
    
    public void reconcileVoucherItems(long masterId) {
        DbList<InvVoucher> db = new DbList<>(InvVoucher.class);
        db.setQuery("SELECT * FROM INV_VOUCHER_ITEM WHERE MASTER_ID = ? ");
        db.bindParam(masterId);
        ArrayList<InvVoucher> list = db.getAll();
        
        // A stock id that appears on several items of the voucher is reconciled once per item.
        for (InvVoucher item : list) {
            reconcile(item.getStockId());
        }
    }
    
    public void reconcileItem(long itemId) {
        DbList<InvStock> db = new DbList<>(InvStock.class);
        db.setQuery("SELECT * FROM INVENTORY_STOCKS WHERE INV_ID = ? ");
        db.bindParam(itemId);
        ArrayList<InvStock> list = db.getAll();
        
        for (InvStock item : list) {
            reconcile(item.getId());
        }
    }
    
    /**
     * The three updates must run in this order: the closing update reads the INWARD_STOCK and
     * OUTWARD_STOCK columns that the first two have just written. For example, opening 10, inward
     * 5 and outward 3 give a closing of 12.
     */
    public void reconcile(long stockId) {
        // Both placeholders take stockId: the first is the quantity subquery's STOCK_ID, the
        // second is the row's ID in the WHERE clause.
        DbUpdater inwardUpdater = new DbUpdater()
                .setQuery(STOCK_INWARD)
                .bindParam(stockId)
                .bindParam(stockId);
        
        DbUpdater outwardUpdater = new DbUpdater()
                .setQuery(STOCK_OUTWARD)
                .bindParam(stockId)
                .bindParam(stockId);
        
        DbUpdater closingUpdater = new DbUpdater()
                .setQuery(STOCK_CLOSING)
                .bindParam(stockId);
        
        System.out.println("Updating Inward: " + stockId);
        
        inwardUpdater.execute();
        
        System.out.println("Updating Outward: " + stockId);
        
        outwardUpdater.execute();
        
        System.out.println("Updating Closing: " + stockId);
        
        closingUpdater.execute();
    }    
    
    /**
     * COALESCE turns a stock with no inward movements into 0 instead of NULL. The value subquery
     * is correlated through STK.ID instead of a placeholder.
     */
    String STOCK_INWARD = "UPDATE INVENTORY_STOCKS STK SET "
            + "INWARD_STOCK = (SELECT COALESCE(SUM(QNTY_SHIPPED), 0) "
            + "FROM VIEW_STOCK_IO IO WHERE IO.STOCK_ID = ? AND IO.INVENTORY_IO = 'I'), "
            + "INWARD_VALUE = (SELECT COALESCE(SUM(TOTAL_AMOUNT), 0) FROM VIEW_STOCK_IO IO WHERE IO.STOCK_ID = STK.ID AND IO.INVENTORY_IO = 'I') "
            + "WHERE STK.ID = ? ";
    
    String STOCK_OUTWARD = "UPDATE INVENTORY_STOCKS STK SET "
            + "OUTWARD_STOCK = (SELECT COALESCE(SUM(QNTY_SHIPPED), 0) "
            + "FROM VIEW_STOCK_IO IO WHERE IO.STOCK_ID = ? AND IO.INVENTORY_IO = 'O'), "
            + "OUTWARD_VALUE = (SELECT COALESCE(SUM(TOTAL_AMOUNT), 0) FROM VIEW_STOCK_IO IO WHERE IO.STOCK_ID = STK.ID AND IO.INVENTORY_IO = 'O') "
            + "WHERE STK.ID = ? ";
    
    String STOCK_CLOSING = "UPDATE INVENTORY_STOCKS SET "
            + "CLOSING_STOCK =  INWARD_STOCK - OUTWARD_STOCK + OPENING_STOCK "
            + "WHERE ID = ? ";
    
}
