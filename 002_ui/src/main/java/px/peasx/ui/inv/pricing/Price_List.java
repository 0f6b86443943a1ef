/*
 * Builds the price-list window: a search field, an item-count label and a batch price table.
 * Price__List fills the table, counts the inventory and handles print and export; the window only
 * wires keys and search to it.
 */
package px.peasx.ui.inv.pricing;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import px.peasx.ui.inv.master.entr.Inv_Window;

import uiAction.win.WinKeysAction;

import uistyle.tf.TextField;

// Prices of every batch; ENTER edit batch, B add batch, O batch discount, C barcode, CTRL+P print, CTRL+E export
public class Price_List extends Inv_Window {

    public Price_List() {
        super("PRICE LIST", 2);
        TF_Search = field("Search", new TextField().text());
        L_TotalItems = field("Total Items", new JLabel());
        table = table("ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "TAX", "COST", "PRICE", "PURCHASE PRICE", "SALE PRICE");
        prices = new Price__List(this);
        prices.setupTable(table);
        prices.setupUI(TF_Search);
        prices.setShortCuts();
        prices.LoadAll();
        // The count label is filled after the first full load.
        prices.InventoryCount(L_TotalItems);
        // CTRL+P and CTRL+E go to the helper's print and export; the other keys come from
        // setShortCuts above.
        WinKeysAction keys = new WinKeysAction(this);
        keys.setCTRL_P(prices::print);
        keys.setCTRL_E(prices::exportToXL);
        onInput(TF_Search, prices::LoadSearch);
        pack();
    }

    Price__List prices;
    JTable table;
    JTextField TF_Search;
    JLabel L_TotalItems;
}
