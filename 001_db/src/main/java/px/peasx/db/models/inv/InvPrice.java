/*
 * Holds one row of the INVENTORY_PRICING table as a plain mutable bean. Each private field carries
 * its column name through @Fields, each setter repeats that name through @Column, and each getter
 * returns the field unchanged. A new instance already has defaults for every column, so a caller
 * can create one, set only the values it knows and keep the rest. No method checks, rounds or
 * derives anything: every tax, cost, price and discount figure stays exactly as the initializer or
 * the last setter left it, and the with-tax and without-tax figures are never computed from each
 * other here.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryPricing;

@Table(tableName = "INVENTORY_PRICING")
public class InvPrice implements T__InventoryPricing {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    /**
     * INV_ID is stored as given; nothing in this class checks that it refers to an existing row.
     */
    @Fields(column = "INV_ID")
    private long invId = 0;

    /**
     * Starts as the text "N/A" rather than null or empty. The setter stores whatever it is handed,
     * including null, which then replaces the default.
     */
    @Fields(column = "BATCH_NO")
    private String batchNO = "N/A";

    /**
     * MFG_DATE and EXP_DATE are raw long values that start at 0. No ordering is enforced between
     * them: for example, mfgDate 100 with expDate 50 is accepted.
     */
    @Fields(column = "MFG_DATE")
    private long mfgDate = 0;

    @Fields(column = "EXP_DATE")
    private long expDate = 0;

    /**
     * TAX_CLASS starts at 1, whereas almost every other numeric field here starts at 0.
     */
    @Fields(column = "TAX_CLASS")
    private long taxClass = 1;

    /**
     * Starts as the text "GST"; any string passed to the setter replaces it.
     */
    @Fields(column = "TAX_TYPE")
    private String taxType = "GST";

    /**
     * Both percentages are stored as given and are never divided by 100 or added together here.
     * For example, setTaxPercentage(18) leaves 18 in the field.
     */
    @Fields(column = "TAX_PERCENTAGE")
    private double taxPercentage = 0;

    @Fields(column = "CESS_PERCENTAGE")
    private double cessPercentage = 0;

    /**
     * A yes/no flag kept as text, starting at "N". The setter accepts any string, not only "Y" or
     * "N".
     */
    @Fields(column = "IS_GST_RCM")
    private String isGSTRcm = "N";

    /**
     * MRP and MRP_SU are two independent columns. Setting one leaves the other at whatever value
     * it held before.
     */
    @Fields(column = "MRP")
    private double mrp = 0;

    @Fields(column = "MRP_SU")
    private double mrpSu = 0;

    /**
     * The four cost columns form two with-tax/without-tax pairs, each with an _SU twin, and all
     * four are set separately. For example, setCostWithTax(118) with taxPercentage 18 leaves
     * costWithoutTax at 0 until its own setter is called.
     */
    @Fields(column = "COST_WITH_TAX")
    private double costWithTax = 0;

    @Fields(column = "COST_WITH_TAX_SU")
    private double costWithTaxSu = 0;

    @Fields(column = "COST_WITHOUT_TAX")
    private double costWithoutTax = 0;

    @Fields(column = "COST_WITHOUT_TAX_SU")
    private double costWithoutTaxSu = 0;

    /**
     * The price columns follow the same four-way split as the cost columns, with no link between
     * them in this class.
     */
    @Fields(column = "PRICE_WITH_TAX")
    private double priceWithTax = 0;

    @Fields(column = "PRICE_WITH_TAX_SU")
    private double priceWithTaxSu = 0;

    @Fields(column = "PRICE_WITHOUT_TAX")
    private double priceWithoutTax = 0;

    @Fields(column = "PRICE_WITHOUT_TAX_SU")
    private double priceWithoutTaxSu = 0;
    
    /**
     * The last and average purchase and sale prices are plain stored values. Setting a last price
     * does not recompute the matching average.
     */
    @Fields(column = "LAST_PURCHASE_PRICE")
    private double lastPurchasePrice = 0;
    
    @Fields(column = "AVG_PURCHASE_PRICE")
    private double avgPurchasePrice = 0;
    
    @Fields(column = "LAST_SALE_PRICE")
    private double lastSalePrice = 0;
    
    @Fields(column = "AVG_SALE_PRICE")
    private double avgSalePrice = 0;
    
    /**
     * None of the discount fields is range-checked against another. A defaultSaleDiscount larger
     * than maxSaleDiscount is stored as it stands.
     */
    @Fields(column = "DEFAULT_PURCHASE_DISCOUNT")
    private double defaultPurchaseDiscount = 0;

    @Fields(column = "DEFAULT_SALE_DISCOUNT")
    private double defaultSaleDiscount = 0;
    
     @Fields(column = "MAX_SALE_DISCOUNT")
    private double maxSaleDiscount = 0;

    /**
     * MIN_MARGIN_P has its setter and getter placed at the end of the class.
     */
    @Fields(column = "MIN_MARGIN_P")
    private double minMarginP = 0;
    
    /**
     * Starts as the text "Rs".
     */
    @Fields(column = "CURRENCY")
    private String currency = "Rs";
    
    /**
     * APPLY_FROM is a raw long that starts at 0, like the other date-like fields here.
     */
    @Fields(column = "APPLY_FROM")
    private long applyFrom = 0;

    /**
     * The four audit fields stay 0 until their setters are called. No setter in this class stamps
     * a time or a user on its own.
     */
    @Fields(column = "CREATE_ON")
    private long createOn = 0;

    @Fields(column = "CREATE_BY")
    private long createBy = 0;

    @Fields(column = "MODIFY_ON")
    private long modifyOn = 0;

    @Fields(column = "MODIFY_BY")
    private long modifyBy = 0;

    /**
     * The active flag is kept as text and starts at "Y". The setter accepts any string.
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the invId
     */
    public long getInvId() {
        return invId;
    }

    /**
     * @return the batchNO
     */
    public String getBatchNO() {
        return batchNO;
    }

    /**
     * @return the mfgDate
     */
    public long getMfgDate() {
        return mfgDate;
    }

    /**
     * @return the expDate
     */
    public long getExpDate() {
        return expDate;
    }

    /**
     * @return the taxClass
     */
    public long getTaxClass() {
        return taxClass;
    }

    /**
     * @return the taxType
     */
    public String getTaxType() {
        return taxType;
    }

    /**
     * @return the taxPercentage
     */
    public double getTaxPercentage() {
        return taxPercentage;
    }

    /**
     * @return the cessPercentage
     */
    public double getCessPercentage() {
        return cessPercentage;
    }

    /**
     * @return the isGSTRcm
     */
    public String getIsGSTRcm() {
        return isGSTRcm;
    }

    /**
     * @return the mrp
     */
    public double getMrp() {
        return mrp;
    }

    /**
     * @return the mrpSu
     */
    public double getMrpSu() {
        return mrpSu;
    }

    /**
     * @return the costWithTax
     */
    public double getCostWithTax() {
        return costWithTax;
    }

    /**
     * @return the costWithTaxSu
     */
    public double getCostWithTaxSu() {
        return costWithTaxSu;
    }

    /**
     * @return the costWithoutTax
     */
    public double getCostWithoutTax() {
        return costWithoutTax;
    }

    /**
     * @return the costWithoutTaxSu
     */
    public double getCostWithoutTaxSu() {
        return costWithoutTaxSu;
    }

    /**
     * @return the priceWithTax
     */
    public double getPriceWithTax() {
        return priceWithTax;
    }

    /**
     * @return the priceWithTaxSu
     */
    public double getPriceWithTaxSu() {
        return priceWithTaxSu;
    }

    /**
     * @return the priceWithoutTax
     */
    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    /**
     * @return the priceWithoutTaxSu
     */
    public double getPriceWithoutTaxSu() {
        return priceWithoutTaxSu;
    }

    /**
     * @return the defaultPurchaseDiscount
     */
    public double getDefaultPurchaseDiscount() {
        return defaultPurchaseDiscount;
    }

    /**
     * @return the defaultSaleDiscount
     */
    public double getDefaultSaleDiscount() {
        return defaultSaleDiscount;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @return the applyFrom
     */
    public long getApplyFrom() {
        return applyFrom;
    }

    /**
     * @return the createOn
     */
    public long getCreateOn() {
        return createOn;
    }

    /**
     * @return the createBy
     */
    public long getCreateBy() {
        return createBy;
    }

    /**
     * @return the modifyOn
     */
    public long getModifyOn() {
        return modifyOn;
    }

    /**
     * @return the modifyBy
     */
    public long getModifyBy() {
        return modifyBy;
    }

    /**
     * @return the isActive
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     * @return the lastPurchasePrice
     */
    public double getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    /**
     * @return the avgPurchasePrice
     */
    public double getAvgPurchasePrice() {
        return avgPurchasePrice;
    }

    /**
     * @return the lastSalePrice
     */
    public double getLastSalePrice() {
        return lastSalePrice;
    }

    /**
     * @return the avgSalePrice
     */
    public double getAvgSalePrice() {
        return avgSalePrice;
    }

    /**
     * @return the maxSaleDiscount
     */
    public double getMaxSaleDiscount() {
        return maxSaleDiscount;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "INV_ID")
    public void setInvId(long invId) {
        this.invId = invId;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNO(String batchNO) {
        this.batchNO = batchNO;
    }

    @Column(name = "MFG_DATE")
    public void setMfgDate(long mfgDate) {
        this.mfgDate = mfgDate;
    }

    @Column(name = "EXP_DATE")
    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    @Column(name = "MRP")
    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    @Column(name = "MRP_SU")
    public void setMrpSu(double mrpSu) {
        this.mrpSu = mrpSu;
    }

    @Column(name = "COST_WITH_TAX")
    public void setCostWithTax(double costWithTax) {
        this.costWithTax = costWithTax;
    }

    @Column(name = "COST_WITH_TAX_SU")
    public void setCostWithTaxSu(double costWithTaxSu) {
        this.costWithTaxSu = costWithTaxSu;
    }

    @Column(name = "COST_WITHOUT_TAX")
    public void setCostWithoutTax(double costWithoutTax) {
        this.costWithoutTax = costWithoutTax;
    }

    @Column(name = "COST_WITHOUT_TAX_SU")
    public void setCostWithoutTaxSu(double costWithoutTaxSu) {
        this.costWithoutTaxSu = costWithoutTaxSu;
    }

    @Column(name = "PRICE_WITH_TAX")
    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    @Column(name = "PRICE_WITH_TAX_SU")
    public void setPriceWithTaxSu(double priceWithTaxSu) {
        this.priceWithTaxSu = priceWithTaxSu;
    }

    @Column(name = "PRICE_WITHOUT_TAX")
    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    @Column(name = "PRICE_WITHOUT_TAX_SU")
    public void setPriceWithoutTaxSu(double priceWithoutTaxSu) {
        this.priceWithoutTaxSu = priceWithoutTaxSu;
    }

    @Column(name = "DEFAULT_PURCHASE_DISCOUNT")
    public void setDefaultPurchaseDiscount(double defaultPurchaseDiscount) {
        this.defaultPurchaseDiscount = defaultPurchaseDiscount;
    }

    @Column(name = "DEFAULT_SALE_DISCOUNT")
    public void setDefaultSaleDiscount(double defaultSaleDiscount) {
        this.defaultSaleDiscount = defaultSaleDiscount;
    }

    @Column(name = "CURRENCY")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Column(name = "APPLY_FROM")
    public void setApplyFrom(long applyFrom) {
        this.applyFrom = applyFrom;
    }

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
     * These setters cover the columns declared later among the fields. Their position in the class
     * has no effect on behaviour.
     */
    @Column(name = "LAST_PURCHASE_PRICE")
    public void setLastPurchasePrice(double lastPurchasePrice) {
        this.lastPurchasePrice = lastPurchasePrice;
    }

    @Column(name = "AVG_PURCHASE_PRICE")
    public void setAvgPurchasePrice(double avgPurchasePrice) {
        this.avgPurchasePrice = avgPurchasePrice;
    }

    @Column(name = "LAST_SALE_PRICE")
    public void setLastSalePrice(double lastSalePrice) {
        this.lastSalePrice = lastSalePrice;
    }

    @Column(name = "AVG_SALE_PRICE")
    public void setAvgSalePrice(double avgSalePrice) {
        this.avgSalePrice = avgSalePrice;
    }

    @Column(name = "MAX_SALE_DISCOUNT")
    public void setMaxSaleDiscount(double maxSaleDiscount) {
        this.maxSaleDiscount = maxSaleDiscount;
    }
    
    

    /**
     * This setter sits before its getter, unlike the other pairs in this class; the order changes
     * nothing.
     */
    @Column(name = "MIN_MARGIN_P")
    public void setMinMarginP(double minMarginP) {
        this.minMarginP = minMarginP;
    }

    /**
     * @return the minMarginP
     */
    public double getMinMarginP() {
        return minMarginP;
    }

}
