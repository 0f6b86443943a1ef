package px.peasx.ui.inv.master.entr;

// Edits an item: the item window loaded with it, saving through InventorySave.update
public class Inventory_Updater extends Inv_Master {

    public Inventory_Updater(long invId) {
        super(invId);
    }
}
