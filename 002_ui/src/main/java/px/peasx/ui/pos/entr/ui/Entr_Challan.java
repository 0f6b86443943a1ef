package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.utils.POS_Print;

// The delivery challan: the sale bill with group 7, sending stock out and posting nothing
public class Entr_Challan extends Entr_Sale {

    public Entr_Challan() {
        super();
        setVoucher();
    }

    public Entr_Challan(long masterId) {
        super(masterId);
        setVoucher();
    }

    private void setVoucher() {
        setVoucher(7, "O", 0, POS_Print.CHALLAN, "DELIVERY CHALLAN", POS_Print::Challan);
    }
}
