/*
 * Shows the closing stock of the items in one group, titled by the group name. The helper gets the
 * group id and name before its filter is set and the first load runs.
 */
package px.peasx.ui.inv.stock.ui;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.ui.inv.stock.utils.Closing__Stock__By__Group;

public class Closing_Stock_By_Group extends Stock_Frame {

    /**
     * Seven columns with no batch column; Closing_Stock_By_Category reuses them.
     */
    static final String[] COLUMNS = {"ID", "CODE", "ITEM NAME", "GROUP", "CLOSING STOCK", "VALUE/UNIT",
        "CLOSING VALUE"};

    public Closing_Stock_By_Group(long groupId, String name) {
        super(name, COLUMNS);
        JTextField search = search();
        JLabel items = total(""), value = total("CLOSING VALUE"), qnty = total("");

        Closing__Stock__By__Group utils = new Closing__Stock__By__Group(this);
        utils.setupTable(table);
        utils.setupUI(search, items, value, qnty);
        utils.setGroup_id(groupId);
        utils.setName(name);
        utils.Shortcuts(new JCheckBox());
        utils.setTableFilter();
        utils.LoadAll();
        pack();
    }
}
