/*
 * Shows the closing stock of one category's items, titled by the category name and using the group
 * report's seven columns. The helper needs the id and name set before it filters and loads.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Closing__Stock__By__Category;

public class Closing_Stock_By_Category extends Stock_Frame {

    public Closing_Stock_By_Category(long categoryId, String name) {
        // Reuses the group columns, which have no batch column.
        super(name, Closing_Stock_By_Group.COLUMNS);
        JTextField search = search();
        JLabel items = total(""), value = total("CLOSING VALUE"), qnty = total("");

        Closing__Stock__By__Category utils = new Closing__Stock__By__Category(this);
        utils.setupTable(table);
        utils.setupUI(search, items, value, qnty);
        utils.setGroup_id(categoryId);
        utils.setName(name);
        // The helper's shortcuts need a check box, so a new box is passed that is never added to
        // the window.
        utils.Shortcuts(new JCheckBox());
        utils.setTableFilter();
        utils.LoadAll();
        pack();
    }
}
