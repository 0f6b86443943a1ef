package px.peasx.db.db.inv.q;

public interface Q_StockIO {

    public final String VIEW_NAME = "VIEW_STOCK_IO";
    public final String SELECT_ALL = "SELECT * FROM " + VIEW_NAME + " ORDER BY LONGDATE ASC";
    public final String ITEM_BY_VCH_GROUP = "SELECT * FROM " + VIEW_NAME + "  WHERE VCH_GROUP = ? AND ITEM_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " ORDER BY LONGDATE ASC";

    public final String TOTAL_SUM = "SUM(QNTY_BILLED) AS QNTY_BILLED, SUM(QNTY_SHIPPED) AS QNTY_SHIPPED,   "
            + "SUM(ITEM_TOTAL_INCL_TAX) AS ITEM_TOTAL_INCL_TAX,   "
            + "SUM(ITEM_TOTAL_EXCL_TAX) AS ITEM_TOTAL_EXCL_TAX,   "
            + "SUM(TOTAL_TAX) AS TOTAL_TAX,   "
            + "SUM(MRP_TOTAL) AS MRP_TOTAL  ";

    public final String ITEM_SUMMARY_LIST = "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE, "
            + TOTAL_SUM
            + " FROM " + VIEW_NAME + " WHERE  VCH_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, ITEM_UNIT, ITEM_ALT_UNIT, UNIT_CONVERSION, UNIT_DECIMAL_SCALE";
}
