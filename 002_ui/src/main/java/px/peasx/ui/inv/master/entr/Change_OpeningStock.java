/*
 * Loads the item's opening-batch row, then the stock record with that row's id, and shows the
 * opening and closing figures. Saving writes the new opening stock with the user and time. Only
 * when a row changed does it run the reconciler over the whole item and reread the record.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbList;
import com.peasx.desktop.db2.query.DbObjects;
import com.peasx.desktop.db2.query.DbUpdater;

import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.Q_Inventory;
import px.peasx.db.db.inv.stock.Stock_Reconciler;
import px.peasx.db.models.inv.InvStock;
import px.peasx.db.models.inv.ViewInventory;

import styles.TF;

// The opening stock of an item's first batch; the reconciler then brings its closing stock in line
public class Change_OpeningStock extends Inv_Window {

    public Change_OpeningStock(long invId) {
        super("CHANGE OPENING STOCK", 1);
        this.invId = invId;
        ViewInventory inv = new DbList<>(ViewInventory.class).setQuery(Q_Inventory.QUERY_LOAD_OPENING_BATCH)
                .bindParam(invId).getAll().stream().findFirst().orElse(new ViewInventory());
        stock = new DbObjects<>(InvStock.class).loadById(inv.getId());
        field("Item", new JLabel(inv.getItemName()));
        field("Batch / Godown", new JLabel(inv.getBatchNo() + " / " + inv.getGodownName()));
        TF_Opening = field("Opening Stock", new TF().AMOUNT());
        L_Closing = field("Closing Stock", new JLabel());
        TF_Opening.setText(String.valueOf(stock.getOpeningStock()));
        L_Closing.setText(String.valueOf(stock.getClosingStock()));
        button("Save", this::save);
        pack();
    }

    void save() {
        // A blank field saves 0 as the opening stock.
        stock.setOpeningStock(num(TF_Opening, 0));
        stock.setModifyOn(System.currentTimeMillis());
        stock.setModifyBy(Application.PEASX_USER_ID);
        if (new DbUpdater().update(stock) > 0) {
            new Stock_Reconciler().reconcileItem(invId);
            // The reconciler changes the closing stock in the database, not in this object, so the
            // record is read back before its closing stock is shown.
            stock = new DbObjects<>(InvStock.class).loadById(stock.getId());
            L_Closing.setText(String.valueOf(stock.getClosingStock()));
            L_Message.setText("Saved.");
        }
    }

    long invId;
    InvStock stock;
    JTextField TF_Opening;
    JLabel L_Closing;
}
