/*
 * Holds view names and CREATE VIEW statements that expose active inventory voucher masters
 * together with their ledger's name. There is one view for all masters and one per voucher-group
 * value. Every query joins INV_VOUCHER_MASTER to LEDGER_MASTER on LEDGER_ID, so a master whose
 * ledger has no row is left out. Each query selects all master columns plus LEDGER_NAME, and the
 * per-group views differ only in their VCH_GROUP filter.
 */
package px.peasx.db.schema.views;

public interface V_InvVoucherMaster {
    /**
     * Each value equals the view name created by the matching Q_ statement below, for use when
     * querying the view.
     */
    public final String VIEW_INV_VOUCHER_MASTER = "VIEW_INV_VOUCHER_MASTER";
    public final String VIEW_SALE_MASTER = "VIEW_SALE_MASTER";
    public final String VIEW_PURCHASE_MASTER = "VIEW_PURCHASE_MASTER";

    public final String VIEW_SALE_RETURN_MASTER = "VIEW_SALE_RETURN_MASTER";
    public final String VIEW_PURCHASE_RETURN_MASTER = "VIEW_PURCHASE_RETURN_MASTER";

    public final String VIEW_SALE_ORDER = "VIEW_SALE_ORDER";
    public final String VIEW_PURCHASE_ORDER = "VIEW_PURCHASE_ORDER";

    public final String VIEW_CHALLAN = "VIEW_CHALLAN";
    public final String VIEW_PROFORMA = "VIEW_PROFORMA";
    public final String VIEW_QUOTATION = "VIEW_QUOTATION";
    
    
    /**
     * This view has no group filter, so it returns every active master whatever its VCH_GROUP.
     */
    public final String Q_VIEW_INV_VOUCHER_MASTER
            = "CREATE VIEW VIEW_INV_VOUCHER_MASTER AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' "

            + "";

    /**
     * The sale, purchase and return views each keep a single VCH_GROUP value: 1 here, and 3, 2 and
     * 5 in the next three.
     */
    public final String Q_VIEW_SALE_MASTER
            = "CREATE VIEW VIEW_SALE_MASTER AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 1"
            + "";

    public final String Q_VIEW_PURCHASE_MASTER
            = "CREATE VIEW VIEW_PURCHASE_MASTER AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 3"
            + "";
    
    public final String Q_VIEW_SALE_RETURN_MASTER
            = "CREATE VIEW VIEW_SALE_RETURN_MASTER AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 2"
            + "";
    
    public final String Q_VIEW_PURCHASE_RETURN_MASTER
            = "CREATE VIEW VIEW_PURCHASE_RETURN_MASTER AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 5"
            + "";
    
    /**
     * The view is named PURCHASE_ESTIMATE, without the VIEW_ prefix the others use, and it selects
     * VCH_GROUP 6.
     */
    public final String Q_PURCHASE_ESTIMATE
            = "CREATE VIEW PURCHASE_ESTIMATE AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 6"
            + "";

    
    /**
     * This view selects VCH_GROUP 7; the sale and purchase order views below use 9 and 10.
     */
    public final String Q_VIEW_CHALLAN
            = "CREATE VIEW VIEW_CHALLAN AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 7"
            + "";
    
     public final String Q_VIEW_SALE_ORDER
            = "CREATE VIEW VIEW_SALE_ORDER AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 9"
            + "";
    
     public final String Q_VIEW_PURCHASE_ORDER
            = "CREATE VIEW VIEW_PURCHASE_ORDER AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 10"
            + "";
     
     /**
      * This is the only view taking two groups, 13 or 14. The parentheses keep the OR inside the
      * IS_ACTIVE condition. Without them AND binds first, and group 14 masters would appear
      * whether active or not.
      */
     public final String Q_VIEW_STOCK_JOURNAL
            = "CREATE VIEW VIEW_STOCK_JOURNAL AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND ( IVM.VCH_GROUP = 13 OR IVM.VCH_GROUP = 14 ) "
            + "";
     
     /**
      * This view selects VCH_GROUP 8, and the quotation view below uses 25.
      */
     public final String Q_VIEW_PROFORMA
            = "CREATE VIEW VIEW_PROFORMA AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 8"
            + " ";
     
     public final String Q_VIEW_QUOTATION
            = "CREATE VIEW VIEW_QUOTATION AS "
            + "SELECT "
            + " IVM.*, LM.LEDGER_NAME  "
            + " FROM INV_VOUCHER_MASTER IVM "
            + " INNER JOIN LEDGER_MASTER LM ON LM.ID = IVM.LEDGER_ID "
            + " WHERE IVM.IS_ACTIVE = 'Y' AND IVM.VCH_GROUP = 25"
            + " ";

}
