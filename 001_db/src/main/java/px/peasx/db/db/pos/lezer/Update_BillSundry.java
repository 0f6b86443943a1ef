package px.peasx.db.db.pos.lezer;

import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

// a line with an item ledger (a bill sundry) posted to that ledger, keyed by the line's own id
public class Update_BillSundry extends VchLedger {

    public Update_BillSundry(InvVoucherMaster master) {
        super(master, master.getVchGroup() == 1 || master.getVchGroup() == 5 ? 1 : -1);
    }

    public void onItemAdd(InvVoucher vch) {
        postItem(vch);
    }

    public void onItemUpdate(InvVoucher vch) {
        postItem(vch);
    }

    public void onItemDelete(InvVoucher vch) {
        postItem(vch);
    }

    private void postItem(InvVoucher vch) {
        if (vch.getItemLedgerId() > 0) {
            synchronized (LOCK) {
                post(vch.getId(), vch.getItemLedgerId(), -side * vch.getItemTotalExclTax(), vch.getIsActive().equals("Y"));
            }
        }
    }
}
