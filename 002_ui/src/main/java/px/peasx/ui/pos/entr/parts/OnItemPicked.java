package px.peasx.ui.pos.entr.parts;

import px.peasx.db.models.inv.ViewInventory;

/**
 * Callback for a picked inventory item, with full and display-only entry points.
 */
public interface OnItemPicked {

    //UI + Internal Data
    void process(ViewInventory inv);
    
    //UI only Data
    void processUi(ViewInventory inv);
    
}
