package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.utils.POS_Print;

// The sale order: the sale bill with group 9, moving no stock and posting nothing
public class Entr_SaleOrder extends Entr_Sale {

    public Entr_SaleOrder() {
        super();
        setVoucher();
    }

    public Entr_SaleOrder(long masterId) {
        super(masterId);
        setVoucher();
    }

    private void setVoucher() {
        setVoucher(9, "N/A", 0, POS_Print.SALE_ORDER, "SALE ORDER", POS_Print::SaleOrder);
    }
}
