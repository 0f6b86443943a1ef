package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucherMaster;

// purchase: the party is credited
public class Update_Purchase extends VchLedger {

    public Update_Purchase(InvVoucherMaster master) {
        super(master, -1);
    }
}
