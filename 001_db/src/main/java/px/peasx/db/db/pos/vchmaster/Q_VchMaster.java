/*
 * Holds SQL text for reading voucher masters from VIEW_INV_VOUCHER_MASTER, either by ID or by
 * voucher type and number.
 */
package px.peasx.db.db.pos.vchmaster;

public interface Q_VchMaster {

    String VIEW_NAME = "VIEW_INV_VOUCHER_MASTER";
    String SELECT_ALL = "SELECT * FROM " + VIEW_NAME;
    String SELECT_BY_ID = SELECT_ALL + " WHERE ID = ? ";
    String SELECT_BY_VCH_NO = SELECT_ALL + " WHERE VCH_TYPE = ? AND VCH_NO = ? ";
}
