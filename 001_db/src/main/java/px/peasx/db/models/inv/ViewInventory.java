/*
 * Carries one inventory listing row: item identity and grouping, units, batch and dates, tax
 * settings, two sets of cost and price figures, godown and closing stock. Setters carry @Column
 * bindings to result columns, and some names differ from their fields, such as INV_ID for itemId
 * and MRP_SU for MRPSU. The only logic is getStrStock, which passes currentStock and the unit
 * fields to StockFactory.getStrStock. StockFactory.getCurrentStock reads the same fields but has
 * no "N/A" case.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;

public class ViewInventory {

	/**
	 * Row id, set from ID and separate from itemId, which comes from INV_ID.
	 */
	private long id = 0;
	private long itemId = 0;
	private String itemCode = "";
	private String itemName = "";
	private String partNo = "";
	/**
	 * Group and category start at 1 and 2 rather than 0 like the other ids, so an object whose
	 * setters were never called still reports those values.
	 */
	private long groupId = 1;
	private long categoryId = 2;
	private String hsnCode = "";
	private String description = "";
	private String groupName = "";
	private String categoryName = "";
	private String supplyType = "GOODS";
	/**
	 * getStrStock tests this with a case-sensitive equals("NO"), so only that exact text hides the
	 * stock and "no" or "N" still shows it. A null passed to setMaintainStock makes getStrStock
	 * throw NullPointerException.
	 */
	private String maintainStock = "YES";
	private String packing = "";
	
	private long ledgerId = 0L;
	private String billSundryIsIncome = "YES";
	
	
	/**
	 * These are the unit fields StockFactory.getStrStock takes. With the defaults (empty unit,
	 * conversion 1.0, scale 0), stock 3 prints as "3 " with nothing after the space.
	 */
	private String unit = "";
	private String altUnit = "";
	private double unitConversion = 1.0;
	private int unitDecimalScale = 0;
	
	/**
	 * These three are package-private, unlike the fields around them, so code in the same package
	 * can read them without the getters.
	 */
	String defaultSalesUnit = ""; 
	String defaultPurchaseUnit = ""; 
	String pkgingUnit = "";
	
	private String batchNo = "";
	/**
	 * Dates are held as long values as loaded from MFG_DATE and EXP_DATE, and stay 0 when unset.
	 */
	private long mfgDate = 0L;
	private long expDate = 0L;
	/**
	 * MRP and the four cost and price fields hold the plain values. The SU fields further down
	 * come from the matching _SU columns and are stored apart from these.
	 */
	private double MRP = 0.00;
	private long taxClass = 0L;
	private String taxType = "GST";
	private String taxName = "";
	private String isGSTRcm = "N";
	/**
	 * Tax and cess percentages are kept as given, and nothing in this class applies them to the
	 * prices.
	 */
	private double taxPercentage = 0.00;
	private double cessPercentage = 0.00;
	private double costWithTax = 0.0;
	private double costWithoutTax = 0.0;
	private double priceWithTax = 0.0;
	private double priceWithoutTax = 0.0;
	
	private double MRPSU = 0.00;
	private double costwithtaxSU = 0.0;
	private double costWithoutTaxSU = 0.0;
	private double priceWithTaxSU = 0.0;
	private double priceWithoutTaxSU = 0.0;
	
	private double saleDisc = 0.0;
	private double purchaseDisc = 0.0;
	private double minMarginP = 0.0;
	private String currency = "";
	/**
	 * Held as a long like the dates above, filled from APPLY_FROM. Its accessors keep the
	 * underscore in their names.
	 */
	private long apply_from = 0L;
	private long pricingId = 0L;
	private long godownId = 0L;
	private String godownName = "";
	private String rackNo = "";
	/**
	 * currentStock is filled from CLOSING_STOCK and currentStockValue from CLOSING_STOCK_VALUE, so
	 * "current" here means the closing figure of the loaded row.
	 */
	private double currentStock = 0.0;
	private double productValue = 0.0;
	
	private double currentStockValue = 0.0;
	private String strStock = "";

	/**
	 * Count taken from ITEM_COUNT as an int, 0 when the setter was never called.
	 */
	private int itemCount = 0;
	

	public long getId() {
		return id;
	}

	public long getItemId() {
		return itemId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public String getPartNo() {
		return partNo;
	}

	public long getGroupId() {
		return groupId;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getHsnCode() {
		return hsnCode;
	}

	public String getDescription() {
		return description;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getUnit() {
		return unit;
	}

	public String getAltUnit() {
		return altUnit;
	}

	/**
	 * getStrStock and StockFactory.getCurrentStock use this as the divisor, so 0 makes them throw
	 * ArithmeticException for any non-zero stock. getStrStock avoids the throw only when
	 * maintainStock is "NO".
	 */
	public double getUnitConversion() {
		return unitConversion;
	}
	
	public int getUnitDecimalScale() {
		return unitDecimalScale;
	}
	
	public String getDefaultSalesUnit() {
		return defaultSalesUnit;
	}
	
	public String getDefaultPurchaseUnit() {
		return defaultPurchaseUnit;
	}
	
	public String getPkgingUnit() {
		return pkgingUnit;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public long getMfgDate() {
		return mfgDate;
	}

	public long getExpDate() {
		return expDate;
	}

	public double getMRP() {
		return MRP;
	}

	public double getCostWithTax() {
		return costWithTax;
	}

	public double getCostWithoutTax() {
		return costWithoutTax;
	}

	public double getPriceWithTax() {
		return priceWithTax;
	}

	public double getPriceWithoutTax() {
		return priceWithoutTax;
	}

	public double getCurrentStockValue() {
		return currentStockValue;
	}

	public String getCurrency() {
		return currency;
	}

	public long getApply_from() {
		return apply_from;
	}

	public long getPricingId() {
		return pricingId;
	}

	public long getGodownId() {
		return godownId;
	}

	public double getCurrentStock() {
		return currentStock;
	}

	/**
	 * The checks run before any arithmetic: zero stock, or maintainStock "NO", gives "N/A" where
	 * StockFactory would print "0 unit". Otherwise, with stock 27, conversion 12, scale 0, unit
	 * "BOX" and alt unit "PCS", the text is "2 BOX 3 PCS". It is built from the current field
	 * values on each call.
	 */
	public String getStrStock() {
		if (currentStock == 0 || maintainStock.equals("NO")) {
			return "N/A";
		}
		return StockFactory.getStrStock(currentStock, unitConversion, unitDecimalScale, unit, altUnit);
	}

	@Column(name = "ID")
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "INV_ID")
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	@Column(name = "ITEM_CODE")
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	@Column(name = "ITEM_NAME")
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	
	@Column(name = "PART_NO")
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	@Column(name = "CATEGORY_ID")
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	@Column(name = "HSN_CODE")
	public void setHsnCode(String hsnCode) {
		this.hsnCode = hsnCode;
	}

	@Column(name = "DESCRIPTION")
	public void setDescription(String description) {
		this.description = description;
	}

	@Column(name = "GROUP_NAME")
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Column(name = "CATEGORY_NAME")
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	@Column(name = "UNIT")
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * The parameter is named subUnit but it fills altUnit, the label StockFactory gives the
	 * remainder.
	 */
	@Column(name = "ALT_UNIT")
	public void setAltUnit(String subUnit) {
		this.altUnit = subUnit;
	}

	@Column(name = "UNIT_CONVERSION")
	public void setUnitConversion(double unitConversion) {
		this.unitConversion = unitConversion;
	}

	/**
	 * Sets the decimals StockFactory keeps for a single-unit figure or for the remainder. Scale 2
	 * turns stock 1.5 with conversion 1 into "1.50 unit".
	 */
	@Column(name = "UNIT_DECIMAL_SCALE")
	public void setUnitDecimalScale(int subUnitValue) {
		this.unitDecimalScale = subUnitValue;
	}

	@Column(name = "DEFAULT_SALE_UNIT")
	public void setDefaultSalesUnit(String defaultSalesUnit) {
		this.defaultSalesUnit = defaultSalesUnit;
	}

	@Column(name = "DEFAULT_PURCHASE_UNIT")
	public void setDefaultPurchaseUnit(String defaultPurchaseUnit) {
		this.defaultPurchaseUnit = defaultPurchaseUnit;
	}

	@Column(name = "PKGING_UNIT")
	public void setPkgingUnit(String pkgingUnit) {
		this.pkgingUnit = pkgingUnit;
	}

	@Column(name = "BATCH_NO")
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	@Column(name = "MFG_DATE")
	public void setMfgDate(long mfgDate) {
		this.mfgDate = mfgDate;
	}

	@Column(name = "EXP_DATE")
	public void setExpDate(long expDate) {
		this.expDate = expDate;
	}

	@Column(name = "MRP")
	public void setMRP(double MRP) {
		this.MRP = MRP;
	}
	
	/**
	 * Takes a parameter named MRP but fills MRPSU, leaving MRP unchanged.
	 */
	@Column(name = "MRP_SU")
	public void setMRPsu(double MRP) {
		this.MRPSU = MRP;
	}

	@Column(name = "COST_WITH_TAX")
	public void setCostWithTax(double costWithTax) {
		this.costWithTax = costWithTax;
	}

	@Column(name = "COST_WITHOUT_TAX")
	public void setCostWithoutTax(double costWithoutTax) {
		this.costWithoutTax = costWithoutTax;
	}

	@Column(name = "PRICE_WITH_TAX")
	public void setPriceWithTax(double priceWithTax) {
		this.priceWithTax = priceWithTax;
	}

	@Column(name = "PRICE_WITHOUT_TAX")
	public void setPriceWithoutTax(double priceWithoutTax) {
		this.priceWithoutTax = priceWithoutTax;
	}

	@Column(name = "CURRENCY")
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Column(name = "CLOSING_STOCK_VALUE")
	public void setCurrentStockValue(double currentStockValue) {
		this.currentStockValue = currentStockValue;
	}

	@Column(name = "APPLY_FROM")
	public void setApply_from(long apply_from) {
		this.apply_from = apply_from;
	}

	@Column(name = "PRICING_ID")
	public void setPricingId(long pricingId) {
		this.pricingId = pricingId;
	}

	@Column(name = "GODOWN_ID")
	public void setGodownId(long godownId) {
		this.godownId = godownId;
	}

	@Column(name = "CLOSING_STOCK")
	public void setCurrentStock(double currentStock) {
		this.currentStock = currentStock;
	}

	public void setStrStock(String strStock) {
		this.strStock = strStock;
	}

	public double getTaxPercentage() {
		return taxPercentage;
	}

	@Column(name = "TAX_PERCENTAGE")
	public void setTaxPercentage(double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public String getSupplyType() {
		return supplyType;
	}

	public String getPacking() {
		return packing;
	}

	@Column(name = "SUPPLY_TYPE")
	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	@Column(name = "PACKING")
	public void setPacking(String packing) {
		this.packing = packing;
	}

	public String getMaintainStock() {
		return maintainStock;
	}

	@Column(name = "MAINTAIN_STOCK")
	public void setMaintainStock(String maintainStock) {
		this.maintainStock = maintainStock;
	}
	
	public String getGodownName() {
		return this.godownName;
	}
	
	/**
	 * The name comes from GODOWN_NAME alongside the GODOWN_ID number, and both are only stored.
	 */
	@Column(name = "GODOWN_NAME")
	public void setGodownName(String godownName) {
		this.godownName = godownName;
	}

	public double getCostwithtaxSU() {
		return costwithtaxSU;
	}

	public double getCostWithoutTaxSU() {
		return costWithoutTaxSU;
	}

	public double getPriceWithTaxSU() {
		return priceWithTaxSU;
	}

	public double getPriceWithoutTaxSU() {
		return priceWithoutTaxSU;
	}

	@Column(name = "COST_WITH_TAX_SU")
	public void setCostwithtaxSU(double costwithtaxSU) {
		this.costwithtaxSU = costwithtaxSU;
	}
	

	@Column(name = "COST_WITHOUT_TAX_SU")
	public void setCostWithoutTaxSU(double costWithoutTaxSU) {
		this.costWithoutTaxSU = costWithoutTaxSU;
	}
	

	@Column(name = "PRICE_WITH_TAX_SU")
	public void setPriceWithTaxSU(double priceWithTaxSU) {
		this.priceWithTaxSU = priceWithTaxSU;
	}

	@Column(name = "PRICE_WITHOUT_TAX_SU")
	public void setPriceWithoutTaxSU(double priceWithoutTaxSU) {
		this.priceWithoutTaxSU = priceWithoutTaxSU;
	}

	public double getCessPercentage() {
		return cessPercentage;
	}

	@Column(name = "CESS_PERCENTAGE")
	public void setCessPercentage(double cessPercentage) {
		this.cessPercentage = cessPercentage;
	}

	public long getTaxClass() {
		return taxClass;
	}

	public String getTaxType() {
		return taxType;
	}

	public String getTaxName() {
		return taxName;
	}

	@Column(name = "TAX_CLASS")
	public void setTaxClass(long taxClass) {
		this.taxClass = taxClass;
	}

	@Column(name = "TAX_TYPE")
	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	@Column(name = "TAX_NAME")
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	/**
	 * The column names carry DEFAULT_, while the fields and accessors are saleDisc and
	 * purchaseDisc.
	 */
	@Column(name = "DEFAULT_SALE_DISCOUNT")
	public void setSaleDisc(double saleDisc) {
		this.saleDisc = saleDisc;
	}

	@Column(name = "DEFAULT_PURCHASE_DISCOUNT")
	public void setPurchaseDisc(double purchaseDisc) {
		this.purchaseDisc = purchaseDisc;
	}

	@Column(name = "RACK_NO")
	public void setRackNo(String rackNo) {
		this.rackNo = rackNo;
	}

	public double getSaleDisc() {
		return saleDisc;
	}

	public double getPurchaseDisc() {
		return purchaseDisc;
	}

	public String getRackNo() {
		return rackNo;
	}

	public double getProductValue() {
		return productValue;
	}

	@Column(name = "PRODUCT_VALUE")
	public void setProductValue(double productValue) {
		this.productValue = productValue;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	public String getBillSundryIsIncome() {
		return billSundryIsIncome;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	/**
	 * Defaults to "YES" in the same spelling as maintainStock, but nothing in this class tests it.
	 */
	@Column(name = "BILL_SUNDRY_IS_INCOME")
	public void setBillSundryIsIncome(String billSundryIsIncome) {
		this.billSundryIsIncome = billSundryIsIncome;
	}

	
	/**
	 * MIN_MARGIN_P is stored as given, and this class runs no margin check with it.
	 */
	@Column(name = "MIN_MARGIN_P")
	public void setMinMarginP(double minMarginP) {
		this.minMarginP = minMarginP;
	}
	
	public double getMinMarginP() {
		return this.minMarginP;
	}

	public String getIsGSTRcm() {
		return isGSTRcm;
	}

	/**
	 * Defaults to "N", a one-letter flag, unlike the "YES"/"NO" spelling of maintainStock and
	 * billSundryIsIncome.
	 */
	@Column(name = "IS_GST_RCM")
	public void setIsGSTRcm(String isGSTRcm) {
		this.isGSTRcm = isGSTRcm;
	}

	@Column(name = "ITEM_COUNT")
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public int getItemCount() {
		return itemCount;
	}

}
