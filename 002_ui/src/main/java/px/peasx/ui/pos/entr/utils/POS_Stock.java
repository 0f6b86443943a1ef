/*
 * Applies a voucher line's quantity and amount to stock through Stock_Updater_POS, choosing
 * updateInward or updateOutward by the line's inventory direction code. onAdd and onDelete pass
 * the full figures with opposite boolean flags. onUpdate passes only the absolute change from the
 * earlier copy, with each flag taken from the sign of that change. Every method hands the work to
 * a new thread and returns at once, so the caller does not wait for the stock write.
 */
package px.peasx.ui.pos.entr.utils;

import px.peasx.db.db.inv.stock.Stock_Updater_POS;
import px.peasx.db.models.pos.InvVoucher;

public class POS_Stock {

    InvVoucher voucher;
    InvVoucher oldVoucher;

    public POS_Stock(InvVoucher voucher) {
        this.voucher = voucher;
    }

    /**
     * The flag is true for inward lines and false for outward lines here, and onDelete uses the
     * reverse pair for the same figures.
     */
    public synchronized void onAdd() {

        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (voucher.getInventoryIO().equals(INWARD)) {
                    new Stock_Updater_POS(voucher.getStockId()).updateInward(voucher.getQntyShipped(), voucher.getTotalAmount(), true);
                }

                if (voucher.getInventoryIO().equals(OUTWARD)) {
                    new Stock_Updater_POS(voucher.getStockId()).updateOutward(voucher.getQntyShipped(), voucher.getTotalAmount(), false);
                }
            }
        };

        new Thread(r).start();

    }

    /**
     * eVch is the line as it stood before editing and voucher is the edited line. Quantity and
     * amount are sent in two separate calls, each with its own flag.
     */
    public synchronized void onUpdate(InvVoucher eVch) {
        final double nStock;
        nStock = voucher.getQntyShipped();
        final double nValue;
        nValue = voucher.getTotalAmount();

        final double oStock;
        oStock = eVch.getQntyShipped();
        final double oValue;
        oValue = eVch.getTotalAmount();

        // Example: old quantity 5 and new quantity 8 give q = -3, so qnty is 3. The inward flag q
        // < 0 is then true, which is the same flag onAdd uses for an inward line.
        final double q;
        q = oStock - nStock;

        final double qnty;
        qnty = (q < 0) ? q * -1 : q;

        final double d;
        d = oValue - nValue;

        final double value;
        value = (d < 0) ? d * -1 : d;

        Runnable r = new Runnable() {
            @Override
            public void run() {

                if (voucher.getInventoryIO().equals(INWARD)) {
                    new Stock_Updater_POS(voucher.getStockId()).updateInward(qnty, 0, q < 0);
                    new Stock_Updater_POS(voucher.getStockId()).updateInward(0, value, d < 0);
                }

                if (voucher.getInventoryIO().equals(OUTWARD)) {
                    new Stock_Updater_POS(voucher.getStockId()).updateOutward(qnty, 0, q > 0);
                    new Stock_Updater_POS(voucher.getStockId()).updateOutward(0, value, d > 0);
                }

            }
        };

        new Thread(r).start();
    }

    public synchronized void onDelete() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (voucher.getInventoryIO().equals(INWARD)) {
                    new Stock_Updater_POS(voucher.getStockId()).updateInward(voucher.getQntyShipped(), voucher.getTotalAmount(), false);
                }

                if (voucher.getInventoryIO().equals(OUTWARD)) {
                    new Stock_Updater_POS(voucher.getStockId()).updateOutward(voucher.getQntyShipped(), voucher.getTotalAmount(), true);
                }
            }
        };

        new Thread(r).start();

    }

    /**
     * Only a line whose direction code equals one of these two triggers an update, and any other
     * code leaves stock untouched.
     */
    private static final String INWARD = "I";
    private static final String OUTWARD = "O";
    private static final String ADJUSTMENT = "A";
    private static final String NOT_APPLICABLE = "N/A";

}
