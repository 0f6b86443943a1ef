/*
 * Queries on INVENTORY_GODOWN. The active-only list and the count both filter on IS_ACTIVE = 'Y',
 * while Q_ALL and Q_BY_ID do not.
 */
package px.peasx.db.db.inv.godown;

public interface Q_InvGodown {

   String TABLE_NAME = "INVENTORY_GODOWN";
   String Q_ALL = "SELECT * FROM "+TABLE_NAME +"";
   String Q_ACTIVE_ONLY = "SELECT * FROM "+TABLE_NAME +" WHERE IS_ACTIVE = 'Y' ";
   String Q_GODOWN_COUNT = "SELECT COUNT(*) AS TOTAL FROM "+TABLE_NAME +" WHERE IS_ACTIVE = 'Y' ";

   String Q_BY_ID = "SELECT * FROM "+TABLE_NAME +" WHERE ID = ? ";
}
