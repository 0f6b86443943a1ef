/*
 * Builds the item-discount window: a search field over a batch table, with all loading, editing
 * keys and searching handed to Utils__Price_ItemDiscount.
 */
package px.peasx.ui.inv.pricing;

import javax.swing.JTable;
import javax.swing.JTextField;

import px.peasx.ui.inv.master.entr.Inv_Window;

import uistyle.table.style.TableStyle;
import uistyle.tf.TextField;

// Sale discounts of every batch; ENTER changes one, CTRL+ENTER edits the batch
public class Price_ItemDiscount extends Inv_Window {

    public Price_ItemDiscount() {
        super("ITEM DISCOUNTS", 1);
        TF_Search = field("Search", new TextField().text());
        table = table("ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "PRICE", "DISC%", "DISCOUNT", "SALE PRICE");
        discounts = new Utils__Price_ItemDiscount(this);
        discounts.setupTable(table);
        // The ID column stays in the model but is hidden from view, after the helper has set the
        // table up.
        new TableStyle(table).HideColumn(0);
        discounts.setupUI(TF_Search);
        discounts.setShortCuts();
        discounts.LoadAll();
        // The whole list is loaded once above, then every change in the search field reloads
        // through the helper's search.
        onInput(TF_Search, discounts::LoadSearch);
        pack();
    }

    Utils__Price_ItemDiscount discounts;
    JTable table;
    JTextField TF_Search;
}
