/*
 * Inserts one active location row with ID 1 and an empty description, only when the godown table
 * holds no rows at all.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvGodown;

public class Default_Data__InvGodown {

    String TABLE_NAME = "INVENTORY_GODOWN";

    public void InsertDefaultData() {
        Default_Data_Exists _exists = new Default_Data_Exists(TABLE_NAME);
        if (_exists.exists()) {
            return;
        }

        InvGodown _p = new InvGodown();
        _p.setId(1);
        _p.setGodownName("MAIN LOCATION");
        _p.setDescription("");
        _p.setIsActive("Y");
        new DbUpdater().insert(_p);

    }

}
