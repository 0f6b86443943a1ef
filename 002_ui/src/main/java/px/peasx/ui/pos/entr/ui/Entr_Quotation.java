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
        VOUCHER_GROUP = 25;
        IO_TYPE = "N/A";
        VchMaster.setInventoryIO(IO_TYPE);
        posComponent.setLedgerVchType(0);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        posComponent.setCounterSale(false);
        // the PRINT button calls Sale()
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Sale(boolean showPreview) {
                Quotation(showPreview);
            }
        };
        posPrint.printWithShortcut(POS_Print.QUOTATION);
        SaleR.retitle(getRootPane(), "SALE", "QUOTATION");
    }
}
