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
        VOUCHER_GROUP = 9;
        IO_TYPE = "N/A";
        VchMaster.setInventoryIO(IO_TYPE);
        posComponent.setLedgerVchType(0);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        posComponent.setCounterSale(false);
        // the PRINT button calls Sale()
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Sale(boolean showPreview) {
                SaleOrder(showPreview);
            }
        };
        posPrint.printWithShortcut(POS_Print.SALE_ORDER);
        SaleR.retitle(getRootPane(), "SALE", "SALE ORDER");
    }
}
