/*
 * Builds the near-expiry window. All__Items__Near__Expired sets up the table, search field and
 * count label, loads all rows and binds its keys, and every edit of the search text reloads
 * through LoadSearch.
 */
package px.peasx.ui.inv.master.ui;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import px.peasx.ui.inv.master.entr.Inv_Window;
import px.peasx.ui.inv.master.utils.All__Items__Near__Expired;

import uistyle.tf.TextField;

// Batches that expire within the next 30 days
public class All_Items_Near_Expired extends Inv_Window {

    public All_Items_Near_Expired() {
        super("NEAR EXPIRY ITEMS", 2);
        TF_Search = field("Search", new TextField().text());
        L_TotalItems = field("Total Items", new JLabel());
        table = table("ID", "ITEM CODE", "ITEM NAME", "HSN CODE", "GROUP", "CATEGORY", "BATCH NO", "MFG DATE", "EXP DATE", "EXPIRY IN",
                "TAX (%)", "PRICE", "STOCK");
        items = new All__Items__Near__Expired(this);
        items.setupTable(table);
        items.setupUI(TF_Search, L_TotalItems);
        items.setShortCuts();
        // Unlike the full item list, there are no group or category filters here and no separate
        // count call.
        items.LoadAll();
        onInput(TF_Search, items::LoadSearch);
        pack();
    }

    All__Items__Near__Expired items;
    JTable table;
    JTextField TF_Search;
    JLabel L_TotalItems;
}
