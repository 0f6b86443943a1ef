/*
 * Holds an invoice master and its line list, both supplied through setData. deleteInvoice runs
 * deleteItems first, then calls removeItems on the components' item holder.
 */
package px.peasx.ui.pos.entr.utils;

import java.util.ArrayList;

import px.peasx.db.models.pos.InvVoucher;
import px.peasx.db.models.pos.InvVoucherMaster;

public class POS_UIDelete {

    InvVoucherMaster master;
    ArrayList<InvVoucher> vchList;
    POS_Components components;

    public POS_UIDelete(POS_Components components) {
        this.components = components;
    }

    public void setData(InvVoucherMaster master, ArrayList<InvVoucher> vchList) {
        this.master = master;
        this.vchList = vchList;
    }

    public void deleteInvoice() {

        deleteItems();
        components.getPosItems().removeItems();
    }

    private void deleteItems() {

    }
}
