/*
 * Shows an item batch's name, batch and price without tax, and saves a new default sale discount
 * for that item and batch through PriceUpdater, reporting whether it took effect.
 */
package px.peasx.ui.inv.master.entr;

import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.master.PriceUpdater;
import px.peasx.db.db.inv.price.PriceLoader;
import px.peasx.db.models.inv.InvPrice;

import styles.TF;

// The default sale discount (%) of an item batch
public class Update_Discount extends Inv_Window {

    public Update_Discount(long itemId, String batchNo) {
        super("ITEM DISCOUNT", 1);
        this.itemId = itemId;
        this.batchNo = batchNo;
        InvPrice price = new PriceLoader().getPrice(itemId, batchNo);
        field("Item", new JLabel(new InventoryLoader().getInventory(itemId).getItemName()));
        field("Batch", new JLabel(batchNo));
        field("Price", new JLabel(new DecimalFormat("0.00").format(price.getPriceWithoutTax())));
        TF_Discount = field("Sale Discount %", new TF().AMOUNT());
        // The stored discount shows as double text, such as 5.0.
        TF_Discount.setText(String.valueOf(price.getDefaultSaleDiscount()));
        button("Save", this::save);
        pack();
    }

    void save() {
        // A blank field saves a discount of 0.
        boolean saved = new PriceUpdater().updateDiscount(num(TF_Discount, 0), itemId, batchNo);
        L_Message.setText(saved ? "Saved." : "Not saved.");
    }

    long itemId;
    String batchNo;
    JTextField TF_Discount;
}
