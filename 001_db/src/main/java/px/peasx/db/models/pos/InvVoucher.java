/*
 * Holds one row of the INV_VOUCHER_ITEM table as a mutable bean. The row carries ids linking the
 * line to other rows, then quantities, prices, discounts, tax, cess and totals, then audit fields
 * and Y/N status flags. Each persisted field is tagged with a @Fields column name, and each has a
 * setter tagged with the same name in @Column. A second block of untagged fields also has
 * @Column-tagged setters, so values such as ledger, voucher, item and godown details can be set
 * under their own labels on the same object. No method computes anything: every amount, tax
 * variant and string quantity holds whatever was last set, and two deprecated getters only alias
 * other totals.
 */
package px.peasx.db.models.pos;

import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.invvch.T__InvVoucherItem;

/**
 * Maps to INV_VOUCHER_ITEM even though the class is named InvVoucher. Each instance stands for one
 * row of that table and refers to other rows only through the long ids declared below.
 */
@Table(tableName = "INV_VOUCHER_ITEM")
public class InvVoucher implements T__InvVoucherItem {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    /**
     * Link ids are plain longs defaulting to 0, so 0 is the only sign that a link was never set.
     * Nothing here checks that a referenced row exists.
     */
    @Fields(column = "MASTER_ID")
    private long masterId = 0;

    @Fields(column = "ITEM_ID")
    private long itemId = 0;

    @Fields(column = "PRICING_ID")
    private long pricingId = 0;

    @Fields(column = "STOCK_ID")
    private long stockId = 0;

    @Fields(column = "ITEM_LEDGER_ID")
    private long itemLedgerId = 0;

    /**
     * Text fields start as empty strings rather than null, so their getters return non-null values
     * until a setter is handed null. Setters store their argument without any check.
     */
    @Fields(column = "BATCH_NO")
    private String batchNo = "";

    /**
     * GODOWN_ID defaults to 1, which pairs with the untagged godownName default of MAIN LOCATION.
     * Changing one default without the other gives a fresh line an id and a name that no longer
     * match.
     */
    @Fields(column = "GODOWN_ID")
    private long godownId = 1;

    @Fields(column = "DESCRIPTION")
    private String description = "";

    /**
     * The expiry date is held as text rather than a date type, so its format is whatever the
     * caller supplies. An empty string means it was never set.
     */
    @Fields(column = "EXP_DATE")
    private String expDate = "";

    /**
     * Billed, shipped and unbilled quantities are each kept twice: as a double here and as text in
     * the QNTY_STR_ columns below. Setting one form never updates the other, so a caller changing
     * a quantity sets both.
     */
    @Fields(column = "QNTY_BILLED")
    private double qntyBilledd = 0.0;

    @Fields(column = "QNTY_SHIPPED")
    private double qntyShipped = 0.0;

    @Fields(column = "QNTY_UNBILLED")
    private double qntyUnbilled = 0.0;

    @Fields(column = "QNTY_STR_BILLED")
    private String qntyStrBilled = "";

    @Fields(column = "QNTY_STR_SHIPPED")
    private String qntyStrShipped = "";

    @Fields(column = "QNTY_STR_UNBILLED")
    private String qntyStrUnbilled = "";

    /**
     * Packaging quantity follows the same pattern, with numeric and string forms plus its own
     * unit, kept apart from the line's UNIT field.
     */
    @Fields(column = "PKGING_QNTY")
    private double pkgingQnty = 0.0;

    @Fields(column = "PKGING_UNIT")
    private String pkgingUnit = "";

    @Fields(column = "PKGING_STR_QNTY")
    private String pkgingStrQnty = "";

    @Fields(column = "UNIT")
    private String unit = "";

    /**
     * MRP and the three price fields are independent stored values, and none is derived from
     * another or from taxPercentage inside this class. For example, setting price to 100 and
     * taxPercentage to 18 on a fresh object leaves priceInclTax at 0.
     */
    @Fields(column = "MRP")
    private double mrp = 0.0;

    @Fields(column = "PRICE")
    private double price = 0.0;

    @Fields(column = "PRICE_EXCL_TAX")
    private double priceExclTax = 0.0;

    @Fields(column = "PRICE_INCL_TAX")
    private double priceInclTax = 0.0;

    /**
     * The TREAD_ discount is stored as a percentage, an amount and three discounted prices. The
     * Y/N flag isTreadDiscInP, defaulting to Y, sits beside these values, but nothing in this
     * class reads it or reconciles percentage with amount.
     */
    @Fields(column = "TREAD_DISC_PERCENTAGE")
    private double treadDiscPercent = 0.0;

    @Fields(column = "TREAD_DISC_AMOUNT")
    private double treadDiscAmount = 0.0;

    @Fields(column = "TREAD_DISCOUNTED_PRICE")
    private double treadDiscPrice = 0.0;

    @Fields(column = "TREAD_DISCOUNTED_PRICE_INCL_TAX")
    private double treadDiscPriceInclTax = 0.0;

    @Fields(column = "TREAD_DISCOUNTED_PRICE_EXCL_TAX")
    private double treadDiscPriceExclTax = 0.0;

    /**
     * The cash discount mirrors the TREAD_ group. It has a percentage, an amount and the separate
     * flag isCashDiscInP, which defaults to Y and is likewise not read here.
     */
    @Fields(column = "CASH_DISC_PERCENTAGE")
    private double cashDiscPercent = 0.0;

    @Fields(column = "CASH_DISC_AMOUNT")
    private double cashDiscAmount = 0.0;

    /**
     * discountedPrice and its incl/excl-tax forms come after both discount groups but are set
     * independently. Changing a discount percentage leaves all three untouched.
     */
    @Fields(column = "DISCOUNTED_PRICE")
    private double discountedPrice = 0.0;

    @Fields(column = "DISC_PRICE_INCL_TAX")
    private double discPriceInclTax = 0.0;

    @Fields(column = "DISC_PRICE_EXCL_TAX")
    private double discPriceExclTax = 0.0;

    /**
     * TAX_CLASS is a long id while TAX_TYPE is free text. Tax and cess each keep a percentage and
     * an amount, and the amount is never computed from the percentage here.
     */
    @Fields(column = "TAX_CLASS")
    private long taxClass = 0;

    @Fields(column = "TAX_TYPE")
    private String taxType = "";

    @Fields(column = "TAX_PERCENTAGE")
    private double taxPercentage = 0;

    @Fields(column = "TAX_AMOUNT")
    private double taxAmount = 0;

    @Fields(column = "CESS_PERCENTAGE")
    private double cessPercentage = 0;

    @Fields(column = "CESS_AMOUNT")
    private double cessAmount = 0;

    /**
     * IS_GST_RCM is a text flag that defaults to N. Callers compare it as a string, since the
     * class exposes no boolean form.
     */
    @Fields(column = "IS_GST_RCM")
    private String isGSTRcm = "N";

    /**
     * Line totals by billed, shipped and unbilled quantity follow, each with an excl-tax twin. No
     * method multiplies quantity by price, so a caller that changes qntyBilledd must also set
     * billedAmount and billedAmountExclTax itself.
     */
    @Fields(column = "MRP_TOTAL")
    private double mrpTotal = 0.0;

    @Fields(column = "BILLED_AMOUNT")
    private double billedAmount = 0.0;

    @Fields(column = "SHIPPED_AMOUNT")
    private double shippedAmount = 0.0;

    @Fields(column = "UNBILLED_AMOUNT")
    private double unbilledAmount = 0.0;

    @Fields(column = "BILLED_AMOUNT_EXCL_TAX")
    private double billedAmountExclTax = 0.0;

    @Fields(column = "SHIPPED_AMOUNT_EXCL_TAX")
    private double shippedAmountExclTax = 0.0;

    @Fields(column = "UNBILLED_AMOUNT_EXCL_TAX")
    private double unbilledAmountExclTax = 0.0;

    /**
     * Discount totals come in three triples, for TREAD_, cash and combined, each plain, incl tax
     * and excl tax. No relation such as combined equals TREAD_ plus cash is enforced here.
     */
    @Fields(column = "TOTAL_TREAD_DISC")
    private double totalTreadDisc = 0.0;

    @Fields(column = "TOTAL_TREAD_DISC_INCL_TAX")
    private double totalTreadDiscInclTax = 0.0;

    @Fields(column = "TOTAL_TREAD_DISC_EXCL_TAX")
    private double totalTreadDiscExclTax = 0.0;

    @Fields(column = "TOTAL_CASH_DISC")
    private double totalCashDisc = 0.0;

    @Fields(column = "TOTAL_CASH_DISC_INCL_TAX")
    private double totalCashDiscInclTax = 0.0;

    @Fields(column = "TOTAL_CASH_DISC_EXCL_TAX")
    private double totalCashDiscExclTax = 0.0;

    @Fields(column = "TOTAL_DISC_AMOUNT")
    private double totalDiscAmount = 0.0;

    @Fields(column = "TOTAL_DISC_AMOUNT_INCL_TAX")
    private double totalDiscAmountInclTax = 0.0;

    @Fields(column = "TOTAL_DISC_AMOUNT_EXCL_TAX")
    private double totalDiscAmountExclTax = 0.0;

    /**
     * ITEM_TOTAL and its two tax variants are stored independently. The deprecated
     * getActualTaxable reads the excl-tax one.
     */
    @Fields(column = "ITEM_TOTAL")
    private double itemTotal = 0.0;

    @Fields(column = "ITEM_TOTAL_INCL_TAX")
    private double itemTotalInclTax = 0.0;

    @Fields(column = "ITEM_TOTAL_EXCL_TAX")
    private double itemTotalExclTax = 0.0;

    /**
     * TOTAL_TAX and TOTAL_TAX_AMOUNT are separate columns with separate setters.
     * getActualTaxAmount returns the latter.
     */
    @Fields(column = "TOTAL_TAX")
    private double totalTax = 0.0;

    @Fields(column = "TOTAL_TAX_AMOUNT")
    private double totalTaxAmount = 0.0;

    @Fields(column = "TOTAL_CESS_AMOUNT")
    private double totalCessAmount = 0.0;

    /**
     * The three TOTAL_AMOUNT columns are the last money fields. Like the rest, they hold only what
     * a caller sets.
     */
    @Fields(column = "TOTAL_AMOUNT")
    private double totalAmount = 0.0;

    @Fields(column = "TOTAL_AMOUNT_EXCL_TAX")
    private double totalAmountExclTax = 0.0;

    @Fields(column = "TOTAL_AMOUNT_INCL_TAX")
    private double totalAmountInclTax = 0.0;

    /**
     * Status flags use the strings Y and N. A new object therefore reads as active, with isActive
     * Y, and unreconciled, with isStockReconciled N.
     */
    @Fields(column = "IS_STOCK_RECONCILED")
    private String isStockReconciled = "N";

    @Fields(column = "IS_TREAD_DISC_IN_P")
    private String isTreadDiscInP = "Y";

    @Fields(column = "IS_CASH_DISC_IN_P")
    private String isCashDiscInP = "Y";

    /**
     * CREATE_ON and MODIFY_ON are longs starting at 0. No code here stamps them, so they stay 0
     * unless a caller sets them.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0;

    /**
     * The user id is read from Application.PEASX_USER_ID when each object is constructed. Later
     * changes to that static value do not reach existing objects, and modifyBy starts with the
     * same value.
     */
    @Fields(column = "CREATE_BY")
    private long createBy = Application.PEASX_USER_ID;

    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0;

    @Fields(column = "MODIFY_BY")
    private long modifyBy = Application.PEASX_USER_ID;

    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

  
  


    // non-database
    private long longDate = 0;
    private long ledgerId = 0;
    private String ledgerName = "";
    /**
     * inventoryIO and taxIO default to the text N/A, and vchGroup defaults to 1. An object never
     * given voucher details therefore still reports these markers rather than empty values.
     */
    private String inventoryIO = "N/A";
    private String taxIO = "N/A";
    private String vchNo = "";
    private String vchType = "";
    private int vchGroup = 1;
    private long itemGroupId = 0;
    private long itemCategoryId = 0;
    private String itemCode = "";
    private String itemName = "";
    private String itemUnit = "";
    private String itemAltUnit = "";
    /**
     * These two are set under the labels UNIT_CONVERSION and UNIT_DECIMAL_SCALE, whose names
     * differ from the field names. Until set, they read 0.0 and 0.
     */
    private double itemUnitConversion = 0.0D;
    private int itemUnitScale = 0;
    private String itemHSNCode = "";
    private String itemGroupName = "";
    private String itemCategoryName = "";
    /**
     * itemSupplyType defaults to GOODS and godownName to MAIN LOCATION. The latter matches the
     * godownId default of 1.
     */
    private String itemSupplyType = "GOODS";
    private String godownName = "MAIN LOCATION";

    /**
     * Getters return fields directly, with no copying, rounding or fallback. Each value is exactly
     * the declared default or the last value set.
     */
    public long getId() {
        return id;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getStockId() {
        return stockId;
    }

    public long getPricingId() {
        return pricingId;
    }

    public long getItemLedgerId() {
        return itemLedgerId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getGodownId() {
        return godownId;
    }

    public String getDescription() {
        return description;
    }

    public String getExpDate() {
        return expDate;
    }

    /**
     * The doubled d in this name comes from the field qntyBilledd. Renaming the getter changes the
     * accessor every caller binds to.
     */
    public double getQntyBilledd() {
        return qntyBilledd;
    }

    public double getQntyShipped() {
        return qntyShipped;
    }

    public double getQntyUnbilled() {
        return qntyUnbilled;
    }

    public String getQntyStrBilled() {
        return qntyStrBilled;
    }

    public String getQntyStrShipped() {
        return qntyStrShipped;
    }

    public String getQntyStrUnbilled() {
        return qntyStrUnbilled;
    }

    public double getPkgingQnty() {
        return pkgingQnty;
    }

    public String getPkgingUnit() {
        return pkgingUnit;
    }

    public String getPkgingStrQnty() {
        return pkgingStrQnty;
    }

    public String getUnit() {
        return unit;
    }

    public double getMrp() {
        return mrp;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceExclTax() {
        return priceExclTax;
    }

    public double getPriceInclTax() {
        return priceInclTax;
    }

    public double getTreadDiscPercent() {
        return treadDiscPercent;
    }

    public double getTreadDiscAmount() {
        return treadDiscAmount;
    }

  
    public double getCashDiscPercent() {
        return cashDiscPercent;
    }

    public double getCashDiscAmount() {
        return cashDiscAmount;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public double getDiscPriceInclTax() {
        return discPriceInclTax;
    }

    public double getDiscPriceExclTax() {
        return discPriceExclTax;
    }

    public long getTaxClass() {
        return taxClass;
    }

   
    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    public double getMrpTotal() {
        return mrpTotal;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    public double getUnbilledAmount() {
        return unbilledAmount;
    }

    public double getBilledAmountExclTax() {
        return billedAmountExclTax;
    }

    public double getShippedAmountExclTax() {
        return shippedAmountExclTax;
    }

    public double getUnbilledAmountExclTax() {
        return unbilledAmountExclTax;
    }

    public double getTotalTreadDisc() {
        return totalTreadDisc;
    }

    public double getTotalTreadDiscInclTax() {
        return totalTreadDiscInclTax;
    }

    public double getTotalTreadDiscExclTax() {
        return totalTreadDiscExclTax;
    }

    public double getTotalCashDisc() {
        return totalCashDisc;
    }

    public double getTotalCashDiscInclTax() {
        return totalCashDiscInclTax;
    }

    public double getTotalCashDiscExclTax() {
        return totalCashDiscExclTax;
    }

    public double getTotalDiscAmount() {
        return totalDiscAmount;
    }

    public double getTotalDiscAmountInclTax() {
        return totalDiscAmountInclTax;
    }

    public double getTotalDiscAmountExclTax() {
        return totalDiscAmountExclTax;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public double getItemTotalInclTax() {
        return itemTotalInclTax;
    }

    public double getItemTotalExclTax() {
        return itemTotalExclTax;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public double getTotalCessAmount() {
        return totalCessAmount;
    }

    /**
     * getTotalTax returns the TOTAL_TAX value, which is distinct from the TOTAL_TAX_AMOUNT
     * returned just above.
     */
    public double getTotalTax() {
        return totalTax;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalAmountExclTax() {
        return totalAmountExclTax;
    }

    public double getTotalAmountInclTax() {
        return totalAmountInclTax;
    }

    public String getIsStockReconciled() {
        return isStockReconciled;
    }

    public String getIsTreadDiscInP() {
        return isTreadDiscInP;
    }

    public String getIsCashDiscInP() {
        return isCashDiscInP;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getCreateBy() {
        return createBy;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    public long getModifyBy() {
        return modifyBy;
    }

    public String getIsActive() {
        return isActive;
    }
    


    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

  

   
    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    /**
     * QNTY_BILLED is set through setQntyBilledd. The string form and the billed amounts for the
     * same quantity need their own setter calls.
     */
    @Column(name = "QNTY_BILLED")
    public void setQntyBilledd(double qntyBilledd) {
        this.qntyBilledd = qntyBilledd;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(double qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    @Column(name = "QNTY_UNBILLED")
    public void setQntyUnbilled(double qntyUnbilled) {
        this.qntyUnbilled = qntyUnbilled;
    }

    @Column(name = "QNTY_STR_BILLED")
    public void setQntyStrBilled(String qntyStrBilled) {
        this.qntyStrBilled = qntyStrBilled;
    }

    @Column(name = "QNTY_STR_SHIPPED")
    public void setQntyStrShipped(String qntyStrShipped) {
        this.qntyStrShipped = qntyStrShipped;
    }

    @Column(name = "QNTY_STR_UNBILLED")
    public void setQntyStrUnbilled(String qntyStrUnbilled) {
        this.qntyStrUnbilled = qntyStrUnbilled;
    }

    @Column(name = "PKGING_QNTY")
    public void setPkgingQnty(double pkgingQnty) {
        this.pkgingQnty = pkgingQnty;
    }

    @Column(name = "PKGING_UNIT")
    public void setPkgingUnit(String pkgingUnit) {
        this.pkgingUnit = pkgingUnit;
    }

    @Column(name = "PKGING_STR_QNTY")
    public void setPkgingStrQnty(String pkgingStrQnty) {
        this.pkgingStrQnty = pkgingStrQnty;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }



    @Column(name = "TREAD_DISC_PERCENTAGE")
    public void setTreadDiscPercent(double treadDiscPercent) {
        this.treadDiscPercent = treadDiscPercent;
    }

    @Column(name = "TREAD_DISC_AMOUNT")
    public void setTreadDiscAmount(double treadDiscAmount) {
        this.treadDiscAmount = treadDiscAmount;
    }

  
  
    @Column(name = "CASH_DISC_PERCENTAGE")
    public void setCashDiscPercent(double cashDiscPercent) {
        this.cashDiscPercent = cashDiscPercent;
    }

    @Column(name = "CASH_DISC_AMOUNT")
    public void setCashDiscAmount(double cashDiscAmount) {
        this.cashDiscAmount = cashDiscAmount;
    }

    @Column(name = "DISCOUNTED_PRICE")
    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    @Column(name = "DISC_PRICE_INCL_TAX")
    public void setDiscPriceInclTax(double discPriceInclTax) {
        this.discPriceInclTax = discPriceInclTax;
    }

    @Column(name = "DISC_PRICE_EXCL_TAX")
    public void setDiscPriceExclTax(double discPriceExclTax) {
        this.discPriceExclTax = discPriceExclTax;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

  
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "CESS_AMOUNT")
    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    @Column(name = "MRP_TOTAL")
    public void setMrpTotal(double mrpTotal) {
        this.mrpTotal = mrpTotal;
    }

    @Column(name = "BILLED_AMOUNT")
    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    @Column(name = "UNBILLED_AMOUNT")
    public void setUnbilledAmount(double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    @Column(name = "BILLED_AMOUNT_EXCL_TAX")
    public void setBilledAmountExclTax(double billedAmountExclTax) {
        this.billedAmountExclTax = billedAmountExclTax;
    }

    @Column(name = "SHIPPED_AMOUNT_EXCL_TAX")
    public void setShippedAmountExclTax(double shippedAmountExclTax) {
        this.shippedAmountExclTax = shippedAmountExclTax;
    }

    @Column(name = "UNBILLED_AMOUNT_EXCL_TAX")
    public void setUnbilledAmountExclTax(double unbilledAmountExclTax) {
        this.unbilledAmountExclTax = unbilledAmountExclTax;
    }

    @Column(name = "TOTAL_TREAD_DISC")
    public void setTotalTreadDisc(double totalTreadDisc) {
        this.totalTreadDisc = totalTreadDisc;
    }

    @Column(name = "TOTAL_TREAD_DISC_INCL_TAX")
    public void setTotalTreadDiscInclTax(double totalTreadDiscInclTax) {
        this.totalTreadDiscInclTax = totalTreadDiscInclTax;
    }

    @Column(name = "TOTAL_TREAD_DISC_EXCL_TAX")
    public void setTotalTreadDiscExclTax(double totalTreadDiscExclTax) {
        this.totalTreadDiscExclTax = totalTreadDiscExclTax;
    }

    @Column(name = "TOTAL_CASH_DISC")
    public void setTotalCashDisc(double totalCashDisc) {
        this.totalCashDisc = totalCashDisc;
    }

    @Column(name = "TOTAL_CASH_DISC_INCL_TAX")
    public void setTotalCashDiscInclTax(double totalCashDiscInclTax) {
        this.totalCashDiscInclTax = totalCashDiscInclTax;
    }

    @Column(name = "TOTAL_CASH_DISC_EXCL_TAX")
    public void setTotalCashDiscExclTax(double totalCashDiscExclTax) {
        this.totalCashDiscExclTax = totalCashDiscExclTax;
    }

    @Column(name = "TOTAL_DISC_AMOUNT")
    public void setTotalDiscAmount(double totalDiscAmount) {
        this.totalDiscAmount = totalDiscAmount;
    }

    @Column(name = "TOTAL_DISC_AMOUNT_INCL_TAX")
    public void setTotalDiscAmountInclTax(double totalDiscAmountInclTax) {
        this.totalDiscAmountInclTax = totalDiscAmountInclTax;
    }

    @Column(name = "TOTAL_DISC_AMOUNT_EXCL_TAX")
    public void setTotalDiscAmountExclTax(double totalDiscAmountExclTax) {
        this.totalDiscAmountExclTax = totalDiscAmountExclTax;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    @Column(name = "ITEM_TOTAL_INCL_TAX")
    public void setItemTotalInclTax(double itemTotalInclTax) {
        this.itemTotalInclTax = itemTotalInclTax;
    }

    @Column(name = "ITEM_TOTAL_EXCL_TAX")
    public void setItemTotalExclTax(double itemTotalExclTax) {
        this.itemTotalExclTax = itemTotalExclTax;
    }

    @Column(name = "TOTAL_TAX_AMOUNT")
    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    @Column(name = "TOTAL_CESS_AMOUNT")
    public void setTotalCessAmount(double totalCessAmount) {
        this.totalCessAmount = totalCessAmount;
    }

    @Column(name = "TOTAL_TAX")
    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * The flag setters accept any string. Nothing here limits the value to Y or N.
     */
    @Column(name = "IS_STOCK_RECONCILED")
    public void setIsStockReconciled(String isStockReconciled) {
        this.isStockReconciled = isStockReconciled;
    }

    /**
     * Audit setters take raw longs. Nothing here fills in the current time or user.
     */
    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    @Column(name = "MODIFY_BY")
    public void setModifyBy(long modifyBy) {
        this.modifyBy = modifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Getters for the untagged fields return the declared defaults, such as N/A, GOODS and MAIN
     * LOCATION, until their setters run.
     */
    public long getLongDate() {
        return longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public String getVchNo() {
        return vchNo;
    }

    public String getVchType() {
        return vchType;
    }

    public int getVchGroup() {
        return vchGroup;
    }

    public long getItemGroupId() {
        return itemGroupId;
    }

    public long getItemCategoryId() {
        return itemCategoryId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getItemAltUnit() {
        return itemAltUnit;
    }

    public double getItemUnitConversion() {
        return itemUnitConversion;
    }

    public int getItemUnitScale() {
        return itemUnitScale;
    }

    public String getItemHSNCode() {
        return itemHSNCode;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public String getItemSupplyType() {
        return itemSupplyType;
    }



    /**
     * LONGDATE is written without an underscore. It is distinct from the persisted CREATE_ON and
     * MODIFY_ON.
     */
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(int vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "ITEM_GROUP_ID")
    public void setItemGroupId(long itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    @Column(name = "ITEM_CATEGORY_ID")
    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "ITEM_ALT_UNIT")
    public void setItemAltUnit(String itemAltUnit) {
        this.itemAltUnit = itemAltUnit;
    }

    /**
     * The recorded label is UNIT_CONVERSION, not a name built from the field itemUnitConversion. A
     * source supplying this value has to use that label.
     */
    @Column(name = "UNIT_CONVERSION")
    public void setItemUnitConversion(double itemUnitConversion) {
        this.itemUnitConversion = itemUnitConversion;
    }

    @Column(name = "UNIT_DECIMAL_SCALE")
    public void setItemUnitScale(int itemUnitScale) {
        this.itemUnitScale = itemUnitScale;
    }

    @Column(name = "ITEM_HSN_CODE")
    public void setItemHSNCode(String itemHSNCode) {
        this.itemHSNCode = itemHSNCode;
    }

    /**
     * The label is spelled ITEM_GROOUP_NAME exactly as written. A source must use that spelling
     * for itemGroupName to be set under it.
     */
    @Column(name = "ITEM_GROOUP_NAME")
    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    @Column(name = "ITEM_CATEGORY_NAME")
    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    /**
     * Setters for STOCK_ID, PRICING_ID, the price and total columns, the flags and the TREAD_
     * prices sit down here, away from their getters. They are tagged the same way as the earlier
     * setters.
     */
    @Column(name = "STOCK_ID")
    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "ITEM_SUPPLY_TYPE")
    public void setItemSupplyType(String itemSupplyType) {
        this.itemSupplyType = itemSupplyType;
    }

    @Column(name = "PRICE_EXCL_TAX")
    public void setPriceExclTax(double priceExclTax) {
        this.priceExclTax = priceExclTax;
    }

    @Column(name = "PRICE_INCL_TAX")
    public void setPriceInclTax(double priceInclTax) {
        this.priceInclTax = priceInclTax;
    }

    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Column(name = "TOTAL_AMOUNT_EXCL_TAX")
    public void setTotalAmountExclTax(double totalAmountExclTax) {
        this.totalAmountExclTax = totalAmountExclTax;
    }

    @Column(name = "TOTAL_AMOUNT_INCL_TAX")
    public void setTotalAmountInclTax(double totalAmountInclTax) {
        this.totalAmountInclTax = totalAmountInclTax;
    }

   

    @Column(name = "ITEM_LEDGER_ID")
    public void setItemLedgerId(long itemLedgerId) {
        this.itemLedgerId = itemLedgerId;
    }

    @Column(name = "IS_CASH_DISC_IN_P")
    public void setIsCashDiscInP(String isCashDiscInP) {
        this.isCashDiscInP = isCashDiscInP;
    }

    @Column(name = "IS_TREAD_DISC_IN_P")
    public void setIsTreadDiscInP(String isTreadDiscInP) {
        this.isTreadDiscInP = isTreadDiscInP;
    }

    @Column(name = "TREAD_DISCOUNTED_PRICE")
    public void setTreadDiscPrice(double treadDiscPrice) {
        this.treadDiscPrice = treadDiscPrice;
    }

    @Column(name = "TREAD_DISCOUNTED_PRICE_INCL_TAX")
    public void setTreadDiscPriceInclTax(double treadDiscPriceInclTax) {
        this.treadDiscPriceInclTax = treadDiscPriceInclTax;
    }

    @Column(name = "TREAD_DISCOUNTED_PRICE_EXCL_TAX")
    public void setTreadDiscPriceExclTax(double treadDiscPriceExclTax) {
        this.treadDiscPriceExclTax = treadDiscPriceExclTax;
    }

    /**
     * The three TREAD_ discounted prices are read back exactly as stored. Their getters sit after
     * the setters rather than with the other getters.
     */
    public double getTreadDiscPrice() {
        return treadDiscPrice;
    }

    public double getTreadDiscPriceInclTax() {
        return treadDiscPriceInclTax;
    }

    public double getTreadDiscPriceExclTax() {
        return treadDiscPriceExclTax;
    }

    /**
     * Returns the IS_GST_RCM text, N unless set otherwise.
     */
    public String getIsGSTRcm() {
        return isGSTRcm;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    public String getTaxType() {
        return taxType;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * GODOWN_NAME is an untagged label. Setting it does not change godownId, and setting godownId
     * does not change the name.
     */
    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    public String getGodownName() {
        return godownName;
    }

    @Deprecated
    public double getActualTaxable() {
        return getItemTotalExclTax();
    }

    /**
     * Deprecated alias that returns TOTAL_TAX_AMOUNT through getTotalTaxAmount, not TOTAL_TAX.
     * With totalTaxAmount 45.0 and totalTax 18.0, it returns 45.0.
     */
    @Deprecated
    public double getActualTaxAmount() {
        return getTotalTaxAmount();
    }

  
}
