/*
 * Fills the shared ledger-info form for one item. loadData gathers the item, the ledgers of four
 * account groups and every tax class. save writes the chosen tax class with its rates, the ledger,
 * the supply type and the stock flag through InventorySave.updateLedgerInfo.
 */
package px.peasx.ui.inv.master.entr;

import com.peasx.desktop.utils.xtra.KeyValue;

import px.accounts.v3.db.ledger.LedgerList;
import px.accounts.v3.db.tax.TaxList;
import px.accounts.v3.models.Statutory;
import px.peasx.db.db.inv.master.InventoryLoader;
import px.peasx.db.db.inv.master.InventorySave;

// An item's tax class, ledger (sales, purchase, indirect income and expense accounts), supply type and stock flag
public class Update_ItemLedger extends Update_LedgerInfo {

    public Update_ItemLedger(long invId) {
        super(invId);
        setTitle();
    }

    @Override
    public void setTitle() {
        lTitle.setText("ITEM TAX & LEDGER");
    }

    @Override
    public void loadData() {
        inventory = new InventoryLoader().getInventory(invId);
        // The ledgers of each listed group are appended in turn to the one list.
        for (long group : new long[]{11, 10, 6, 5}) {
            ledgerList.addAll(new LedgerList().getByGroup(group).get());
        }
        taxList = new TaxList().all().get();
        TF_Stock.setText(inventory.getMaintainStock());
        setData();
    }

    @Override
    public void save() {
        // The tax is matched by its position in taxList, and the ledger by the id held in the
        // selected KeyValue.
        Statutory tax = taxList.get(box_TaxClass.getSelectedIndex());
        inventory.setTaxClass(tax.getId());
        inventory.setTaxPercentage(tax.getIntegratedTax());
        inventory.setCessPercentage(tax.getCess());
        inventory.setLedgerId(((KeyValue) box_Ledger.getSelectedItem()).getLong());
        inventory.setSupplyType(box_supplyType.getSelectedItem().toString());
        inventory.setMaintainStock(TF_Stock.getText());
        L_Message.setText(new InventorySave().updateLedgerInfo(inventory) > 0 ? "Saved." : "Not saved.");
    }
}
