/*
 * Numbers the voucher groups 1 through 25 as int constants. VoucherSetup.getDefault and getList
 * take such a number and compare it with each setup's getGroupId(), so a value here finds setups
 * only when it equals the group ID stored on them.
 */
package px.peasx.db.db.xtra.vch;

public interface VchGroupIds {

    public int SALE = 1;
    public int SALE_RETURN = 2;

    public int PURCHASE = 3;
    public int GRN = 4;
    public int PURCHASE_RETURN = 5;
    public int PURCHASE_ESTIMATE = 6;

    public int CHALLAN = 7;
    public int PROFORMA = 8;
    public int SALES_ORDER = 9;
    public int PURCHASE_ORDER = 10;

    public int PRODUCTION = 11;
    public int CONSUMPTION = 12;
    
    public int STOCK_OUT = 13;
    public int STOCK_IN = 14;
    public int LOST = 15;
    
    public int ADJUSTMENT_IN = 16;
    public int ADJUSTMENT_OUT = 17;
    
    public int PAYMENT = 18;
    public int RECEIPT = 19;
    public int JOURNAL = 20;
    
    public int CREDIT_NOTE = 21;
    public int DEBIT_NOTE = 22;
    public int CONTRA = 23;
    public int MEMORANDUM = 24;
    
    public int QUOTATION = 25;

}
