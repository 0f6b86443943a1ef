/*
 * Maps one INVENTORY_GODOWN row: ID, name, description and active flag. Values are read in through
 * the @Column setters and written out from the @Fields fields, and both annotations name the same
 * column.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryGodown;

@Table(tableName = "INVENTORY_GODOWN")
public class InvGodown implements T__InventoryGodown {    

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "GODOWN_NAME")
    private String godownName = "";

    @Fields(column = "DESCRIPTION")
    private String description = "";

    /**
     * Defaults to "Y", the same single-letter IS_ACTIVE flag that InvCategory and InvMaster use.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    public long getId() {
        return id;
    }

    public String getGodownName() {
        return godownName;
    }

    public String getDescription() {
        return description;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
