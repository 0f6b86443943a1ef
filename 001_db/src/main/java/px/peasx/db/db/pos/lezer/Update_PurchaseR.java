package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucherMaster;

// purchase return: the party is debited
public class Update_PurchaseR extends VchLedger {

    public Update_PurchaseR(InvVoucherMaster master) {
        super(master, 1);
    }
}
