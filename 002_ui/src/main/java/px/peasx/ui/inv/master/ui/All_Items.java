/*
 * Builds the item list window and hands the table, search field and count label to All__Items,
 * which loads the rows and handles the keys. Two combos filter by group or by category, and every
 * edit of the search text reloads through LoadSearch.
 */
package px.peasx.ui.inv.master.ui;

import com.peasx.desktop.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.function.LongConsumer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import px.peasx.db.db.inv.category.CategoryList;
import px.peasx.db.models.inv.InvCategory;
import px.peasx.ui.inv.master.entr.Inv_Window;
import px.peasx.ui.inv.master.utils.All__Items;

import uistyle.tf.TextField;

// The item list: search, by group, by category; keys of All__Items (CTRL+ENTER edit, O opening stock, DELETE ...)
public class All_Items extends Inv_Window {

    public All_Items() {
        super("ITEM LIST", 2);
        TF_Search = field("Search", new TextField().text());
        L_TotalItems = field("Total Items", new JLabel());
        box_Group = field("Group", new JComboBox());
        box_Category = field("Category", new JComboBox());
        table = table("ID", "ITEM CODE", "ITEM NAME", "GROUP", "CATEGORY", "STOCK");
        items = new All__Items(this);
        items.setupTable(table);
        items.setupUI(TF_Search, L_TotalItems);
        items.setShortCuts();
        items.LoadAll();
        items.InventoryCount();
        // The two filters do not reset each other, so the last choice made decides what the table
        // shows.
        filter(box_Group, new CategoryList().loadGroup().getList(), items::LoadByGroup);
        filter(box_Category, new CategoryList().loadCategory().getList(), items::LoadByCategory);
        onInput(TF_Search, items::LoadSearch);
        pack();
    }

    private void filter(JComboBox box, ArrayList<InvCategory> list, LongConsumer load) {
        // Entry 0, "ALL", comes first and reloads every item instead of filtering.
        box.addItem(new KeyValue(0, "ALL"));
        list.forEach(c -> box.addItem(new KeyValue(c.getId(), c.getCategoryName())));
        // The listener is attached after the entries are added, so filling the combo loads
        // nothing. Picking a group with id 7 calls LoadByGroup(7).
        box.addActionListener(e -> {
            long id = ((KeyValue) box.getSelectedItem()).getLong();
            if (id == 0) {
                items.LoadAll();
            } else {
                load.accept(id);
            }
        });
    }

    All__Items items;
    JTable table;
    JTextField TF_Search;
    JLabel L_TotalItems;
    JComboBox box_Group, box_Category;
}
