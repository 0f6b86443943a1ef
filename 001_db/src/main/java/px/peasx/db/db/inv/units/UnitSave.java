/*
 * Saves units through DbUpdater, which inserts or updates a row from an InvUnits object.
 */
package px.peasx.db.db.inv.units;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvUnits;

public class UnitSave {  
    
    public void insert(InvUnits units) {
        new DbUpdater().insert(units);
    }
    
    public void update(InvUnits units) {
        new DbUpdater().update(units);
    }
    
}
