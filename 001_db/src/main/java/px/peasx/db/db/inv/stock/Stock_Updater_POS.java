/*
 * Applies incremental changes to one INVENTORY_STOCKS row, chosen once in the constructor. Each
 * call builds an UPDATE statement that adds to or subtracts from the inward or outward totals and
 * from the closing totals. The database then applies it against the row's current values. A call
 * with addClosing false undoes a call with addClosing true that used the same quantity and value,
 * so a document can be reversed by repeating its numbers with the opposite flag.
 */
package px.peasx.db.db.inv.stock;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.ViewInventory;

public class Stock_Updater_POS {     

    public Stock_Updater_POS(long stockId) {       
        
        this.stockId = stockId;
        
    }
    
    // inward true will add to closing stock, false will subtract from closing
    public synchronized void updateInward(double qnty, double value, boolean addClosing) {
        
        // The quantity, value and stock id are appended to the SQL text as literals; a double is
        // rendered by StringBuilder, so 2 becomes "2.0".
        String where = " WHERE ID = " + stockId;
        StringBuilder qB = new StringBuilder(QUERY);

        // For example, qnty 2 and value 50 raise INWARD_STOCK and CLOSING_STOCK by 2, and
        // INWARD_VALUE and CLOSING_VALUE by 50.
        if (addClosing) {
            qB = qB.append("INWARD_STOCK = INWARD_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("INWARD_VALUE = INWARD_VALUE + ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(value).append(where);
            
            new DbUpdater().runQuery(qB.toString());
                        
        } else {
            qB = qB.append("INWARD_STOCK = INWARD_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("INWARD_VALUE = INWARD_VALUE - ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(value).append(where);
            
            new DbUpdater().runQuery(qB.toString());           
            
        }
        
       

    }

    // true reduces outward and adds to closing stock, false adds to outward and subtracts from closing
    public void updateOutward(double qnty, double value, boolean addClosing) {
        
        String where = " WHERE ID = " + stockId;
        StringBuilder qB = new StringBuilder(QUERY);

        if (addClosing) {
            // Outward moves opposite to closing: a true flag lowers outward and raises closing,
            // returning stock.
            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE - ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE + ").append(value).append(where);
            
            int row = new DbUpdater().runQuery(qB.toString());
            // The printed count is the number of rows the update changed; 0 means no row has this
            // stockId.
            System.out.println("Stock updated: " + row);
            
        } else {
            qB = qB.append("OUTWARD_STOCK = OUTWARD_STOCK + ").append(qnty).append(" , ");
            qB = qB.append("OUTWARD_VALUE = OUTWARD_VALUE + ").append(value).append(" , ");
            qB = qB.append("CLOSING_STOCK = CLOSING_STOCK - ").append(qnty).append(" , ");
            qB = qB.append("CLOSING_VALUE = CLOSING_VALUE - ").append(value).append(where);
            
            int row = new DbUpdater().runQuery(qB.toString());          
            System.out.println("Stock updated: " + row);
            
        }
        
    }
  

    String QUERY = "UPDATE INVENTORY_STOCKS SET ";
    /**
     * Set once by the constructor; every statement targets only this row.
     */
    long stockId = 0;
    boolean success = true;
    ViewInventory batch;
    
    

  
}
