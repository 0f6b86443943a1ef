/*
 * Lists an item's batches in a combo and fills the price, MRP and date fields from the selected
 * batch's InvPrice whenever the choice changes. Saving copies the fields back into that loaded
 * InvPrice and then either inserts it as a new batch or updates it. setPrices derives the sub-unit
 * figures from the item's unit conversion and is shared with the item creation form.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.conf.Application;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.db.db.inv.master.InvCustomLoader;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.price.InvPriceFactory;
import px.peasx.db.db.inv.price.PriceLoader;
import px.peasx.db.db.inv.price.PriceSave;
import px.peasx.db.models.inv.InvPrice;
import px.peasx.db.models.inv.ViewInventory;

import styles.TF;

import uistyle.dtPiker.DatePicker;
import uistyle.tf.TextField;

// A batch's prices, MRP and dates; with addNew a new batch that starts from the chosen batch's values
public class Update_BatchDetail extends Inv_Window {

    public Update_BatchDetail(long itemId, String batchNo, boolean addNew) {
        super(addNew ? "ADD BATCH" : "UPDATE BATCH", 2);
        this.itemId = itemId;
        this.addNew = addNew;
        item = new InventoryLoader().getInventory(itemId);
        field("Item", new JLabel(item.getItemName()));
        box_Batch = field("Batch", new JComboBox());
        TF_BatchNo = field("Batch No", new TextField().text());
        TF_Mrp = field("MRP", new TF().AMOUNT());
        TF_Cost = field("Cost With Tax", new TF().AMOUNT());
        TF_Price = field("Price With Tax", new TF().AMOUNT());
        dt_Mfg = field("Mfg Date", new DatePicker());
        dt_Exp = field("Exp Date", new DatePicker());
        // Duplicate batch numbers are shown once.
        new InvCustomLoader().getBatchList(itemId).stream().distinct().forEach(box_Batch::addItem);
        // An empty batchNo leaves the combo on its first entry.
        if (!batchNo.isEmpty()) {
            box_Batch.setSelectedItem(batchNo);
        }
        load();
        // The listener is attached only after filling and the first load, so adding entries and
        // the initial selection trigger no extra loads.
        box_Batch.addActionListener(e -> load());
        button("Save", this::save);
        pack();
    }

    void load() {
        price = new PriceLoader().getPrice(itemId, String.valueOf(box_Batch.getSelectedItem()));
        // In add mode the batch number is cleared for a new one, while the selected batch's prices
        // and dates stay as a starting point.
        TF_BatchNo.setText(addNew ? "" : price.getBatchNO());
        TF_Mrp.setText(df.format(price.getMrp()));
        TF_Cost.setText(df.format(price.getCostWithTax()));
        TF_Price.setText(df.format(price.getPriceWithTax()));
        // A stored date of 0 means none and shows an empty picker, and save maps an empty picker
        // back to 0.
        dt_Mfg.setDate(price.getMfgDate() == 0 ? null : new Date(price.getMfgDate()));
        dt_Exp.setDate(price.getExpDate() == 0 ? null : new Date(price.getExpDate()));
    }

    void save() {
        price.setBatchNO(TF_BatchNo.getText());
        price.setMfgDate(dt_Mfg.getDate() == null ? 0 : dt_Mfg.getDate().getTime());
        price.setExpDate(dt_Exp.getDate() == null ? 0 : dt_Exp.getDate().getTime());
        setPrices(price, item.getUnitConversion(), num(TF_Mrp, 0), num(TF_Cost, 0), num(TF_Price, 0));
        price.setModifyOn(System.currentTimeMillis());
        price.setModifyBy(Application.PEASX_USER_ID);
        int rows = addNew ? new PriceSave(price).insert() : new PriceSave(price).update();
        // Once an insert succeeds, later saves go through update rather than insert; a failed
        // insert keeps add mode.
        addNew = addNew && rows == 0;
        L_Message.setText(rows > 0 ? "Saved." : "Not saved.");
    }

    // MRP, cost and price as entered with tax, and the same per sub unit
    static void setPrices(InvPrice price, double conversion, double mrp, double cost, double sale) {
        // MRP is set directly and its sub-unit value taken from the factory. Cost and sale go to
        // the factory, which setPrice has bound to this price.
        InvPriceFactory factory = new InvPriceFactory(conversion, true).setPrice(price);
        price.setMrp(mrp);
        price.setMrpSu(factory.getSubUnitPrice(new BigDecimal(mrp)).doubleValue());
        factory.calculateCost(new BigDecimal(cost));
        factory.calculatePrice(new BigDecimal(sale));
    }

    long itemId;
    boolean addNew;
    ViewInventory item;
    InvPrice price;
    /**
     * Two decimals are shown, so 12.5 appears as 12.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    JComboBox box_Batch;
    JTextField TF_BatchNo, TF_Mrp, TF_Cost, TF_Price;
    JXDatePicker dt_Mfg, dt_Exp;
}
