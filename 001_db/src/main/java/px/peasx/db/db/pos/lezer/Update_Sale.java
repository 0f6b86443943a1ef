package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucherMaster;

// sale: the party is debited
public class Update_Sale extends VchLedger {

    public Update_Sale(InvVoucherMaster master) {
        super(master, 1);
    }
}
