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
        VOUCHER_GROUP = 7;
        posComponent.setLedgerVchType(0);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        posComponent.setCounterSale(false);
        // the PRINT button calls Sale()
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Sale(boolean showPreview) {
                Challan(showPreview);
            }
        };
        posPrint.printWithShortcut(POS_Print.CHALLAN);
        SaleR.retitle(getRootPane(), "SALE", "DELIVERY CHALLAN");
    }
}
