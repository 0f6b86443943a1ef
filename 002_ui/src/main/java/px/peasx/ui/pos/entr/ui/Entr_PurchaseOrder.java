package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.utils.POS_Print;

// The purchase order: the purchase bill with group 10, moving no stock and posting nothing
public class Entr_PurchaseOrder extends Purchase {

    public Entr_PurchaseOrder() {
        super();
        setVoucher();
    }

    public Entr_PurchaseOrder(long masterId) {
        super(masterId);
        setVoucher();
    }

    private void setVoucher() {
        VOUCHER_GROUP = 10;
        IO_TYPE = "N/A";
        VchMaster.setInventoryIO(IO_TYPE);
        posComponent.setLedgerVchType(0);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        // the PRINT button calls Purchase()
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Purchase(boolean showPreview) {
                PurchaseOrder(showPreview);
            }
        };
        posPrint.printWithShortcut(POS_Print.PURCHASE_ORDER);
        SaleR.retitle(getRootPane(), "PURCHASE", "PURCHASE ORDER");
    }
}
