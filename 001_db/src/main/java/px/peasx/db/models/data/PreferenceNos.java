/*
 * Names the numeric IDs of application preference rows, in blocks: 1000s for inventory, 2000s for
 * sale and 3000s for purchase settings. Preference.getValue(int) compares its argument with each
 * loaded row's ID, so one of these values yields a setting only when APP_PREFERENCE holds a row
 * with that ID. Otherwise getValue returns "N/A".
 */
package px.peasx.db.models.data;

public interface PreferenceNos {
    
    public final int INV_DEFAULT_SUPPLY_TYPE = 1001;
    public final int INV_MAINTAIN_STOCK = 1002;
    public final int INV_MAINTAIN_BATCH = 1003;
    public final int INV_MULTIPLE_GODOWN = 1004;
    public final int INV_HAS_PRICE = 1005;
    public final int INV_MULTIPLE_PRICING = 1006;
    public final int INV_ENABLE_TAX = 1007;
    public final int INV_DEFAULT_TAX = 1008;
    public final int INV_ALTERNET_UNIT = 1009;
    public final int INV_PRICE_IS_INCL_TAX = 1010;
    public final int INV_ENABLE_PACKAGING = 1011;
    public final int INV_ENABLE_COMPANY = 1012;
    public final int INV_ENABLE_RACK = 1013;
    public final int INV_ENABLE_SL_NO = 1014;
    public final int INV_ENABLE_ITEM_GROUP = 1015;
    public final int INV_ALLOW_AUTO_ITEM_CODE = 1016;
    public final int INV_SALE_IN_ALT_UNIT = 1017;
    
 
    /**
     * The sale block skips 2006, so an ID here cannot be computed from its position in the block.
     */
    public final int SALE_ENABLE_ITEM_DISCOUNT = 2001;
    public final int SALE_DISCOUNT_IN_PERCENTAGE = 2002;
    public final int SALE_ALLOW_CASH_DISCOUNT = 2003;
    public final int SALE_ALLOW_ADJUSTMENT = 2004;
    public final int SALE_NETAGIVE_STOCK_ENTRY = 2005;
    public final int SALE_DIFF_SHIPPED_N_BILLED_QNTY = 2007;
    public final int SALE_ROUND_OFF_GRAND_TOTAL = 2008;
    public final int SALE_ALLOW_DUPLICATE_ENTRY = 2009;
    public final int SALE_ENABLE_COUNTER_SALE = 2010;
    public final int SALE_PRICE_IS_INCL_TAX = 2011;
    public final int SALE_EXTRA_DESCRIPTION = 2012;
    public final int SALE_ENABLE_THIRD_UNIT = 2013;

    /**
     * The purchase block runs from 3001 to 3012 without gaps. Several entries mirror sale settings
     * under different numbers, for example rounding off the grand total is 2008 for sale and 3006
     * for purchase.
     */
    public final int PRCH_ENABLE_ITEM_DISCOUNT = 3001;
    public final int PRCH_DISCOUNT_IN_PERCENTAGE = 3002;
    public final int PRCH_ENABLE_CASH_DISCOUNT = 3003;
    public final int PRCH_ENABLE_ADJUSTMENT = 3004;
    public final int PRCH_DIFF_SHIPPED_N_BILLED_QNTY = 3005;
    public final int PRCH_ROUND_OFF_GRAND_TOTAL = 3006;
    public final int PRCH_ALLOW_DUPLICATE_ENTRY = 3007;
    public final int PRCH_AUTO_CREATE_BATCH = 3008;
    public final int PRCH_AUTO_CREATE_ITEM = 3009;
    public final int PRCH_PRICE_IS_INCL_TAX = 3010;
    public final int PRCH_EXTRA_DESCRIPTION = 3011;
    public final int PRCH_ENABLE_THIRD_UNIT = 3012;
    

}
