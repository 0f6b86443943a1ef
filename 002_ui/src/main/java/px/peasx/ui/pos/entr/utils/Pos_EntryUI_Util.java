/*
 * Holds the inventory item chosen for an entry, with defaults for a two-decimal formatter, the
 * inventory id, the batch number and the category.
 */
package px.peasx.ui.pos.entr.utils;

import java.text.DecimalFormat;

import px.peasx.db.models.inv.InvCategory;
import px.peasx.db.models.inv.ViewInventory;

public class Pos_EntryUI_Util {

    public void LoadItem(ViewInventory inv) {
        // Replaces the empty default ViewInventory with the item passed in.
        this.inv = inv;
    }
    DecimalFormat df = new DecimalFormat("0.00");
    long inventoryId = 0;
    String batchNo = "";
    ViewInventory inv = new ViewInventory();
    InvCategory invCategory = new InvCategory();
}
