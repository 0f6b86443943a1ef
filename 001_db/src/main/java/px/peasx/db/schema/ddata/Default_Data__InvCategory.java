/*
 * Inserts two fixed, active inventory categories with IDs 1 and 2, but only into an empty category
 * table.
 */
package px.peasx.db.schema.ddata;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvCategory;

public class Default_Data__InvCategory {

    String TABLE_NAME = "INVENTORY_CATEGORY";

    public void InsertDefaultData() {
        Default_Data_Exists _exists = new Default_Data_Exists(TABLE_NAME);
        // Any existing row, even one unrelated to these two, skips both inserts.
        if (_exists.exists()) {
            return;
        }

        InvCategory _p = new InvCategory();
        _p.setId(1);
        _p.setPid(1);
        _p.setCategoryName("PRIMARY");
        _p.setIsActive("Y");
        new DbUpdater().insert(_p);

        // A new object is built for each insert, so the second row carries no values over from the
        // first.
        _p = new InvCategory();
        _p.setId(2);
        _p.setPid(2);
        _p.setCategoryName("UNCATEGORIZED");
        _p.setIsActive("Y");
        new DbUpdater().insert(_p);

    }

}
