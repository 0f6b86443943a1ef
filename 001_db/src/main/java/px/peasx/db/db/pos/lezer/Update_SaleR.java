package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucherMaster;

// sale return: the party is credited
public class Update_SaleR extends VchLedger {

    public Update_SaleR(InvVoucherMaster master) {
        super(master, -1);
    }
}
