/*
 * Groups three callback interfaces that report, by long ID, item creation, update or deletion, new
 * categories and new groups.
 */
package px.peasx.db.models.inv;

public class InvObserver {
    
    public interface OnInventoryUpdate{
        void onInvCreate(long id);
        void onInvUpdate(long id);
        void onInvDelete(long id);
    }
    
    public interface OnCategoryCreate{
        void setCategory(long id);
    }
    
    public interface OnGroupCreate{
        void setGroup(long id);
    }
    
}
