/*
 * Saves the typed name as a category record whose parent is 1 for a group or 2 for a category. It
 * then tells the opening Inv__Masters window the new id and closes.
 */
package px.peasx.ui.inv.master.entr;

import javax.swing.JTextField;

import px.peasx.db.db.inv.category.CategorySave;
import px.peasx.db.models.inv.InvCategory;

import uistyle.tf.TextField;

// A new item group (parent 1) or category (parent 2), handed back to the item window
public class Add_InvCategory extends Inv_Window {

    public Add_InvCategory(Inv__Masters masters, boolean group) {
        super(group ? "ADD GROUP" : "ADD CATEGORY", 1);
        this.masters = masters;
        this.group = group;
        TF_Name = field("Name", new TextField().text());
        TF_Name.setColumns(20);
        button("Save", this::save);
        pack();
    }

    void save() {
        InvCategory category = new InvCategory();
        category.setPid(group ? 1 : 2);
        category.setCategoryName(TF_Name.getText());
        long id = new CategorySave(category).insert();
        // A non-positive id means the insert did not take place. The window then stays open with
        // no message, so the name can be saved again.
        if (id > 0) {
            if (group) {
                masters.onGroupAdd(id);
            } else {
                masters.onCategoryAdd(id);
            }
            doDefaultCloseAction();
        }
    }

    Inv__Masters masters;
    boolean group;
    JTextField TF_Name;
}
