/*
 * Callbacks through which an item form receives its chosen or newly added group and category.
 */
package px.peasx.ui.inv.master.entr;

import px.peasx.db.models.inv.InvCategory;

public interface Inv__Masters {

    public void setInvGroup(InvCategory invGroup);

    public void setGroup(long groupId);

    public void setCategory(long categoryId);

    public void onGroupAdd(long groupId);
    
    public void onCategoryAdd(long categoryId);

}
