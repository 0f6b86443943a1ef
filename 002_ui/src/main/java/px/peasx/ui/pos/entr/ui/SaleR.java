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
        TAX_IO = "O";
        VchMaster.setTaxIO(TAX_IO);
        setVoucher(2, "I", 3, POS_Print.SALE_RETURN, "SALE RETURN", POS_Print::SaleReturn);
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
