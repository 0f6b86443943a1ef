package px.peasx.ui.pos.entr.ui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;

import px.peasx.ui.pos.entr.utils.POS_Print;

// The sale return: the sale bill with group 2, stock coming back in and the return posted to the ledgers
public class SaleR extends Entr_Sale {

    public SaleR() {
        super();
        setVoucher();
    }

    public SaleR(long masterId) {
        super(masterId);
        setVoucher();
    }

    private void setVoucher() {
        VOUCHER_GROUP = 2;
        IO_TYPE = "I";
        TAX_IO = "O";
        VchMaster.setInventoryIO(IO_TYPE);
        VchMaster.setTaxIO(TAX_IO);
        posComponent.setLedgerVchType(3);
        posComponent.setInvVoucherType(VOUCHER_GROUP, 0);
        posComponent.setCounterSale(false);
        // the PRINT button calls Sale()
        posPrint = new POS_Print(this, posComponent) {
            @Override
            public void Sale(boolean showPreview) {
                SaleReturn(showPreview);
            }
        };
        posPrint.printWithShortcut(POS_Print.SALE_RETURN);
        retitle(getRootPane(), "SALE", "SALE RETURN");
    }

    // the window's heading and the entry layer's, set by the sale bill
    static void retitle(Container c, String from, String to) {
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel && from.equals(((JLabel) k).getText())) {
                ((JLabel) k).setText(to);
            } else if (k instanceof Container) {
                retitle((Container) k, from, to);
            }
        }
    }
}
