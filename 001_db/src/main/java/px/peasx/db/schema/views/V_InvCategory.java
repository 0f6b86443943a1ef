/*
 * Creates a view that pairs each active inventory category with its parent's name by joining
 * INVENTORY_CATEGORY to itself on P_ID.
 */
package px.peasx.db.schema.views;

public interface V_InvCategory {
    
    
    public final String VIEW_INV_CATEGORY = "VIEW_INV_CATEGORY";
    
    /**
     * The inner join drops categories whose P_ID matches no row, and only the child's IS_ACTIVE is
     * checked.
     */
    public final String Q_VIEW_INV_CATEGORY =  
                        " CREATE VIEW VIEW_INV_CATEGORY AS "
                        +" SELECT IC_2.ID, "
                        +" IC_2.P_ID AS GROUP_ID , "
                        +" IC_1.CATEGORY_NAME AS GROUP_NAME, "
                        +" IC_2.CATEGORY_NAME,  IC_2.IS_ACTIVE "
                        +" FROM INVENTORY_CATEGORY AS IC_2 "
                        +" INNER JOIN INVENTORY_CATEGORY AS IC_1 ON IC_2.P_ID = IC_1.ID "
                        +" WHERE IC_2.IS_ACTIVE = 'Y' ";
}
