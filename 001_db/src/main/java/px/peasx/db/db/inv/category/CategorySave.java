/*
 * Writes one InvCategory through DbUpdater. Insert and update set its active flag to "Y", and
 * delete sets it to "N", so a delete keeps the row but marks it inactive.
 */
package px.peasx.db.db.inv.category;

import com.peasx.desktop.db2.query.AutoIncrement;
import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.inv.InvCategory;

public class CategorySave {

    public CategorySave(InvCategory category) {
        this.category = category;
    }

    public long insert() {

        category.setId(AutoIncrement.get().getId());
        category.setIsActive("Y");

        int rows = new DbUpdater().insert(category);
        // Returns the new id when a row was written, else 0.
        return rows > 0 ? category.getId() : 0;
    }

    public int update() {
        category.setIsActive("Y");
        int rows = new DbUpdater().update(category);
        return rows;
    }

    public int delete() {
        category.setIsActive("N");
        int rows = new DbUpdater().update(category);
        return rows;
    }

    InvCategory category;
}
