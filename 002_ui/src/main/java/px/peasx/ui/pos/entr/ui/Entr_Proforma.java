package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.utils.POS_Print;

// The proforma invoice: the sale bill with group 8, moving no stock and posting nothing
public class Entr_Proforma extends Entr_Sale {

    public Entr_Proforma() {
        super();
        setVoucher();
    }

    public Entr_Proforma(long masterId) {
        super(masterId);
        setVoucher();
    }

    private void setVoucher() {
        setVoucher(8, "N/A", 0, POS_Print.PROFORMA, "PROFORMA INVOICE", POS_Print::Proforma);
    }
}
