package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.utils.POS_Print;

// The quotation: the sale bill with group 25, moving no stock and posting nothing
public class Entr_Quotation extends Entr_Sale {

    public Entr_Quotation() {
        super();
        setVoucher();
    }

    public Entr_Quotation(long masterId) {
        super(masterId);
        setVoucher();
    }

    private void setVoucher() {
        setVoucher(25, "N/A", 0, POS_Print.QUOTATION, "QUOTATION", POS_Print::Quotation);
    }
}
