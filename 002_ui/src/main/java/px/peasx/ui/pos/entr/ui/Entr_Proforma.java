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
        VOUCHER_GROUP = 8;
        IO_TYPE = "N/A";
        VchMaster.setInventoryIO(IO_TYPE);
        posComponent.setLedgerVchType(0);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        posComponent.setCounterSale(false);
        // the PRINT button calls Sale()
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Sale(boolean showPreview) {
                Proforma(showPreview);
            }
        };
        posPrint.printWithShortcut(POS_Print.PROFORMA);
        SaleR.retitle(getRootPane(), "SALE", "PROFORMA INVOICE");
    }
}
