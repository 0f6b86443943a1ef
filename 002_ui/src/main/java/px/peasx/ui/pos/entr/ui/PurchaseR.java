package px.peasx.ui.pos.entr.ui;

import px.peasx.ui.pos.entr.utils.POS_Print;

// The purchase return: the purchase bill with group 5, stock going back out and the return posted to the ledgers
public class PurchaseR extends Purchase {

    public PurchaseR() {
        super();
        setVoucher();
    }

    public PurchaseR(long masterId) {
        super(masterId);
        setVoucher();
    }

    private void setVoucher() {
        VOUCHER_GROUP = 5;
        IO_TYPE = "O";
        TAX_IO = "I";
        VchMaster.setInventoryIO(IO_TYPE);
        VchMaster.setTaxIO(TAX_IO);
        posComponent.setLedgerVchType(4);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        // the PRINT button calls Purchase()
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Purchase(boolean showPreview) {
                PurchaseReturn(showPreview);
            }
        };
        posPrint.printWithShortcut(POS_Print.PURCHASE_RETURN);
        SaleR.retitle(getRootPane(), "PURCHASE", "PURCHASE RETURN");
    }
}
