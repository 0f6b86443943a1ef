/*
 * Searches inventory with the typed text uppercased and lists each match as item code, name, batch
 * number and stock, separated by " | ". A pick made with the mouse goes to the callback's
 * processUi, and a keyboard pick goes to process.
 */
package px.peasx.ui.pos.entr.parts;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import px.peasx.db.db.inv.master.InventoryList;
import px.peasx.db.models.inv.ViewInventory;

public class Glass_ItemPicker extends Glass_Picker<ViewInventory> {

    OnItemPicked onPick;

    public Glass_ItemPicker(JTextField field, JInternalFrame frame) {
        super(field, frame);
    }

    public void AddAction(OnItemPicked onPick) {
        this.onPick = onPick;
    }

    @Override
    ArrayList<ViewInventory> find(String text) {
        return new InventoryList().search(text.toUpperCase());
    }

    @Override
    String show(ViewInventory inv) {
        return inv.getItemCode() + "  |  " + inv.getItemName() + "  |  " + inv.getBatchNo() + "  |  " + inv.getStrStock();
    }

    @Override
    void picked(ViewInventory inv, boolean ui) {
        // Until AddAction has set a callback, picks are ignored.
        if (onPick == null) {
            return;
        }
        if (ui) {
            onPick.processUi(inv);
        } else {
            onPick.process(inv);
        }
    }
}
