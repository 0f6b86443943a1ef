/*
 * Writes one held InvVoucher item through DbUpdater as an insert, an update or a soft delete that
 * marks it inactive.
 */
package px.peasx.db.db.pos.vchitems;

import com.peasx.desktop.db2.query.DbUpdater;

import px.peasx.db.models.pos.InvVoucher;

public class VchItem_Save {

    InvVoucher vch;

    public VchItem_Save() {
    }

    public VchItem_Save(InvVoucher vch) {
        this.vch = vch;
    }

    public int insert() {
        return new DbUpdater()
                .insert(vch);
    }

    public int update() {
        return new DbUpdater()
                .update(vch);
    }

    /**
     * Deletion keeps the row: IS_ACTIVE is set to N on the model, and the model is then saved as
     * an update.
     */
    public int delete() {
        vch.setIsActive("N");
        return new DbUpdater()
                .update(vch);
    }

    /**
     * Marks every item row of the given master inactive. It ignores the held item, so it also
     * works after the no-argument constructor.
     */
    public int deleteByMaster(long masterId) {
        String query = "UPDATE INV_VOUCHER_ITEM SET IS_ACTIVE = 'N' WHERE MASTER_ID = " + masterId;
        return new DbUpdater().runQuery(query);
    }

}
