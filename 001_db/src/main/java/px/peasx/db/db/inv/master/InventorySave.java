/*
 * Writes inventory items. createNew inserts the master, price and stock models, and update
 * rewrites the master model. The config and ledger methods update chosen columns through column
 * and key maps, and deleteItem marks the master row inactive. Each method returns the row counts
 * reported by DbUpdater, summed where it runs more than one write.
 */
package px.peasx.db.db.inv.master;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.HashMap;
import java.util.Map;

import px.peasx.db.models.inv.InvMaster;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.ViewInventory;

public class InventorySave {

    public int createNew(
            InvMaster master,
            InvPrice price,
            InvStock stock
    ) {

        // save master
        DbUpdater updater = new DbUpdater();
        int rows = updater.insert(master);

        // save price and stock
        if (rows > 0) {
            rows += new DbUpdater().insert(price);
            rows += new DbUpdater().insert(stock);
        }

        return rows;
    }

    public int update(
            InvMaster master
    ) {

        DbUpdater updater = new DbUpdater();
        int rows = updater.update(master);

        return rows;
    }

    // updates the config columns directly, without a dedicated model
    public int updateItemConfig(ViewInventory inventory) {

        // iCols holds the column-to-value pairs to set, and iPrms holds the key columns for the
        // WHERE match, here only ID, taken from the view model's item id.
        Map iCols = new HashMap();
        Map iPrms = new HashMap();

        iCols.put("SUPPLY_TYPE", inventory.getSupplyType());
        iCols.put("MAINTAIN_STOCK", inventory.getMaintainStock());
        iCols.put("UNIT", inventory.getUnit());
        iCols.put("ALT_UNIT", inventory.getAltUnit());
        iCols.put("UNIT_CONVERSION", inventory.getUnitConversion());
        iCols.put("DEFAULT_SALE_UNIT", inventory.getDefaultSalesUnit());
        iCols.put("DEFAULT_PURCHASE_UNIT", inventory.getDefaultPurchaseUnit());
        iCols.put("PKGING_UNIT", inventory.getPkgingUnit());
        // Stamps the modify time in milliseconds and the current user id on each config change.
        iCols.put("MODIFY_ON", System.currentTimeMillis());
        iCols.put("MODIFY_BY", Application.PEASX_USER_ID);

        iPrms.put("ID", inventory.getItemId());

        DbUpdater mUpdater = new DbUpdater();
        int rows = mUpdater.update("INVENTORY_MASTER", iCols, iPrms);
        return rows;

    }

    public int updateLedgerInfo(ViewInventory inventory) {

        Map iCols = new HashMap();
        Map iPrms = new HashMap();
        
        iCols.put("SUPPLY_TYPE", inventory.getSupplyType());
        iCols.put("MAINTAIN_STOCK", inventory.getMaintainStock());
        iCols.put("LEDGER_ID", inventory.getLedgerId());
        iCols.put("BILL_SUNDRY_IS_INCOME", inventory.getBillSundryIsIncome());
        iCols.put("MODIFY_ON", System.currentTimeMillis());
        iCols.put("MODIFY_BY", Application.PEASX_USER_ID);

        iPrms.put("ID", inventory.getItemId());

        Map pCols = new HashMap();
        Map pPrms = new HashMap();

        pCols.put("TAX_CLASS", inventory.getTaxClass());
        pCols.put("TAX_PERCENTAGE", inventory.getTaxPercentage());
        pCols.put("CESS_PERCENTAGE", inventory.getCessPercentage());

        // The pricing row is matched by INV_ID rather than ID, so the same item id links both
        // tables.
        pPrms.put("INV_ID", inventory.getItemId());

        DbUpdater mUpdater = new DbUpdater();

        int rows = 0;

        // Both updates share one DbUpdater and add their counts; one changed row in each table
        // gives 2.
        rows += mUpdater.update("INVENTORY_MASTER", iCols, iPrms);
        rows += mUpdater.update("INVENTORY_PRICING", pCols, pPrms);

        return rows;

    }
    
    public int deleteItem(long invId) {
        // The row is kept, with IS_ACTIVE set to 'N', the same soft delete the category save uses.
        String QUERY_DELETE = "UPDATE INVENTORY_MASTER SET IS_ACTIVE = 'N' WHERE ID ="+invId;
        
        int rows = new DbUpdater().runQuery(QUERY_DELETE);
        return rows;  
    }

}
