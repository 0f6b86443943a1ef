/*
 * Reads a single InvVoucherMaster by ID, or by voucher type plus number, using the query text
 * inherited from Q_VchMaster.
 */
package px.peasx.db.db.pos.vchmaster;

import com.peasx.desktop.db2.query.DbModel;

import px.peasx.db.models.pos.InvVoucherMaster;

public class VchMaster implements Q_VchMaster {

    public InvVoucherMaster byId(long _id) {
        DbModel<InvVoucherMaster> dbModel = new DbModel(InvVoucherMaster.class);
        dbModel.setQuery(SELECT_BY_ID);
        dbModel.bindParam(1, _id);

        return dbModel.get();
    }

    /**
     * Voucher numbers are matched within a type, so the type must be given as well to pick out one
     * voucher.
     */
    public InvVoucherMaster byVchNo(String vchType, String vchNo) {
        DbModel<InvVoucherMaster> dbModel = new DbModel(InvVoucherMaster.class);
        dbModel.setQuery(SELECT_BY_VCH_NO);
        dbModel.bindParam(1, vchType);
        dbModel.bindParam(2, vchNo);

        return dbModel.get();
    }

}
