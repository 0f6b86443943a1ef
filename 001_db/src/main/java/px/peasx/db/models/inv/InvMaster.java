/*
 * Maps one INVENTORY_MASTER item row, covering identity, naming, grouping, packing, units, stock
 * and tax flags, reorder limits and audit stamps. Each field's @Fields column matches the @Column
 * name on its setter, so the same strings drive loading a row and writing it back. The getters and
 * setters only copy values with no checks, so any validation happens outside this class.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryMaster;

@Table(tableName = "INVENTORY_MASTER")
public class InvMaster implements T__InventoryMaster
{	
	@Identity
	@Fields(column = "ID")
	private long id = 0;
	
	@Fields(column = "COMPANY_ID")
	private long companyId = 0;
	
	/**
	 * Text columns default to the empty string, so a new item's getters return "" rather than null
	 * until a value is set.
	 */
	@Fields(column = "ITEM_CODE")
	private String itemCode = "";
	
	@Fields(column = "ITEM_NAME")
	private String itemName = "";
        
    @Fields(column = "PART_NO")
	private String partNo = "";

	@Fields(column = "GROUP_ID")
	private long groupId = 0;
	
	@Fields(column = "CATEGORY_ID")
	private long categoryId = 0;
	
	@Fields(column = "HSN_CODE")
	private String hsnCode = "";
	
	@Fields(column = "PACKING")
	private double packing = 0;
	
	@Fields(column = "PACKING_UNIT")
	private String packingUnit = "";
	
	@Fields(column = "RACK_NO")
	private String rackNo = "";
	
	@Fields(column = "DESCRIPTION")
	private String description = "";
	
	@Fields(column = "UNIT")
	private String unit = "";
	
	@Fields(column = "ALT_UNIT")
	private String altUnit = "";
	
	@Fields(column = "PKGING_UNIT")
	private String pkgingUnit = "";
	
	/**
	 * unitConversion starts at 1, unlike the other numeric fields, which start at 0;
	 * unitDecimalScale starts at 0.
	 */
	@Fields(column = "UNIT_CONVERSION")
	private double unitConversion = 1;
	
	@Fields(column = "UNIT_DECIMAL_SCALE")
	private int unitDecimalScale = 0;
        
        /**
         * UNIT_IS_SIMPLE is held as an int starting at 1, unlike the "YES"/"NO" strings used for
         * the stock, batch and tax flags below.
         */
        @Fields(column = "UNIT_IS_SIMPLE")
	private int unitIsSimple = 1;
	
	/**
	 * defaultSalesUnit and defaultPurchaseUnit have package access, unlike the private fields
	 * around them, so other classes in px.peasx.db.models.inv can read them directly. The field
	 * says Sales while the column says SALE.
	 */
	@Fields(column = "DEFAULT_SALE_UNIT")
	String defaultSalesUnit = "";
	
	@Fields(column = "DEFAULT_PURCHASE_UNIT")
	String defaultPurchaseUnit = "";
	
	/**
	 * Uses the GOODS constant from InvCategory.SupplyTypes, so a new item and a new category start
	 * with the same supply type string.
	 */
	@Fields(column = "SUPPLY_TYPE")
	private String supplyType = InvCategory.SupplyTypes.GOODS;
	
	/**
	 * These flags store the words "YES" or "NO". A new item maintains stock, does not maintain
	 * batches and has tax enabled.
	 */
	@Fields(column = "MAINTAIN_STOCK")
	private String maintainStock = "YES";
	
	@Fields(column = "MAINTAIN_BATCH")
	private String maintainBatch = "NO";
	
	@Fields(column = "ENABLE_TAX")
	private String enableTax = "YES";
	
	@Fields(column = "INV_STATUS")
	private int inventoryStatus = 1;

	@Fields(column = "LEDGER_ID")
	private long ledgerId = 0;
	
	/**
	 * Defaults to "YES", stored as a word like the stock and tax flags.
	 */
	@Fields(column = "BILL_SUNDRY_IS_INCOME")
	private String billSundryIsIncome = "YES";
	
	/**
	 * The reorder quantities are ints and ROL_MIN_TIME is a long, all starting at 0.
	 */
	@Fields(column = "ROL_MIN_QNTY")
	private int rolMinQnty = 0;
	
	@Fields(column = "ROL_MAX_QNTY")
	private int rolMaxQnty = 0;
	
	@Fields(column = "ROL_MIN_TIME")
	private long rolMinTime = 0;
	
	/**
	 * The audit columns are longs starting at 0. This class does not stamp them; they change only
	 * through their setters.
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
	 * IS_ACTIVE uses the single letter "Y", unlike the "YES"/"NO" words of the other flags, so a
	 * comparison must use the matching form.
	 */
	@Fields(column = "IS_ACTIVE")
	private String isActive = "Y";
	

	/**
	 * The getters return each stored field as it is, with nothing converted.
	 */
	public long getId()
	{
		return id;
	}

	public long getCompanyId()
	{
		return companyId;
	}

	public String getItemCode()
	{
		return itemCode;
	}

	public String getItemName()
	{
		return itemName;
	}
        
        public String getPartNo()
	{
		return partNo;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getHsnCode()
	{
		return hsnCode;
	}

	public double getPacking()
	{
		return packing;
	}

	public String getPackingUnit()
	{
		return packingUnit;
	}

	public String getRackNo()
	{
		return rackNo;
	}

	public String getDescription()
	{
		return description;
	}

	public String getUnit()
	{
		return unit;
	}

	public String getAltUnit()
	{
		return altUnit;
	}

	public String getPkgingUnit()
	{
		return pkgingUnit;
	}

        
        public int getUnitIsSimple()
	{
		return unitIsSimple;
	}

	public double getUnitConversion()
	{
		return unitConversion;
	}

	public int getUnitDecimalScale()
	{
		return unitDecimalScale;
	}
	

	public String getDefaultSalesUnit()
	{
		return defaultSalesUnit;
	}
	public String getDefaultPurchaseUnit()
	{
		return defaultPurchaseUnit;
	}
	
	public String getSupplyType()
	{
		return supplyType;
	}

	public String getMaintainStock()
	{
		return maintainStock;
	}
	
	public String getMaintainBatch()
	{
		return maintainBatch;
	}

	public String getEnableTax()
	{
		return enableTax;
	}
	
	public int getInventoryStatus()
	{
		return inventoryStatus;
	}

	public long getLedgerId() 
	{ 
		return ledgerId;
	}
	
	public String getBillSundryIsIncome() {
		return billSundryIsIncome;
	}

	public int getRolMinQnty() {
		return rolMinQnty;
	}

	public int getRolMaxQnty() {
		return rolMaxQnty;
	}

	public long getRolMinTime() {
		return rolMinTime;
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

	public String getIsActive()
	{
		return isActive;
	}
	
	@Column(name = "ID")
	public void setId(long id)
	{
		this.id = id;
	}

	@Column(name = "COMPANY_ID")
	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}

	@Column(name = "ITEM_CODE")
	public void setItemCode(String itemCode)
	{
		this.itemCode = itemCode;
	}

	@Column(name = "ITEM_NAME")
	public void setItemName(String itemName)
	{
		this.itemName = itemName;
	}
        
        @Column(name = "PART_NO")
	public void setPartNo(String partNo)
	{
		this.partNo = partNo;
	}

	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}
	@Column(name = "CATEGORY_ID")
	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	@Column(name = "HSN_CODE")
	public void setHsnCode(String hsnCode)
	{
		this.hsnCode = hsnCode;
	}

	@Column(name = "PACKING")
	public void setPacking(double packing)
	{
		this.packing = packing;
	}

	@Column(name = "PACKING_UNIT")
	public void setPackingUnit(String packingUnit)
	{
		this.packingUnit = packingUnit;
	}

	@Column(name = "RACK_NO")
	public void setRackNo(String rackNo)
	{
		this.rackNo = rackNo;
	}

	@Column(name = "DESCRIPTION")
	public void setDescription(String description)
	{
		this.description = description;
	}

	@Column(name = "UNIT")
	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	@Column(name = "ALT_UNIT")
	public void setAltUnit(String altUnit)
	{
		this.altUnit = altUnit;
	}

	@Column(name = "PKGING_UNIT")
	public void setPkgingUnit(String pkgingUnit)
	{
		this.pkgingUnit = pkgingUnit;
	}

	/**
	 * Stores any double, including 0 or a negative value; no check is made here.
	 */
	@Column(name = "UNIT_CONVERSION")
	public void setUnitConversion(double unitConversion)
	{
		this.unitConversion = unitConversion;
	}

	@Column(name = "UNIT_DECIMAL_SCALE")
	public void setUnitDecimalScale(int unitDecimalScale)
	{
		this.unitDecimalScale = unitDecimalScale;
	}
        
        @Column(name = "UNIT_IS_SIMPLE")
	public void setUnitIsSimple(int unitIsSimple)
	{
		this.unitIsSimple = unitIsSimple;
	}
	
	@Column(name = "DEFAULT_SALE_UNIT")
	public void setDefaultSalesUnit(String defaultSalesUnit)
	{
		this.defaultSalesUnit = defaultSalesUnit;
	}
	
	@Column(name = "DEFAULT_PURCHASE_UNIT")
	public void setDefaultPurchaseUnit(String defaultPurchaseUnit)
	{
		this.defaultPurchaseUnit = defaultPurchaseUnit;
	}
	
	@Column(name = "SUPPLY_TYPE")
	public void setSupplyType(String supplyType)
	{
		this.supplyType = supplyType;
	}
	
	@Column(name = "MAINTAIN_STOCK")
	public void setMaintainStock(String maintainStock)
	{
		this.maintainStock = maintainStock;
	}
	
	@Column(name = "MAINTAIN_BATCH")
	public void setMaintainBatch(String maintainBatch)
	{
		this.maintainBatch = maintainBatch;
	}

	@Column(name = "ENABLE_TAX")
	public void setEnableTax(String enableTax)
	{
		this.enableTax = enableTax;
	}
	
	/**
	 * Accepts any int; the class defines no named values for the status.
	 */
	@Column(name = "INV_STATUS")
	public void setInventoryStatus(int inventoryStatus)
	{
		this.inventoryStatus = inventoryStatus;
	}

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) 
	{ 
		this.ledgerId = ledgerId;
	}
	
	@Column(name = "BILL_SUNDRY_IS_INCOME")
	public void setBillSundryIsIncome(String billSundryIsIncome) {
		this.billSundryIsIncome = billSundryIsIncome;
	}
	
	/**
	 * The minimum and maximum reorder quantities are set independently, and nothing here keeps the
	 * minimum at or below the maximum.
	 */
	@Column(name = "ROL_MIN_QNTY")
	public void setRolMinQnty(int rolMinQnty) {
		this.rolMinQnty = rolMinQnty;
	}

	@Column(name = "ROL_MAX_QNTY")
	public void setRolMaxQnty(int rolMaxQnty) {
		this.rolMaxQnty = rolMaxQnty;
	}

	@Column(name = "ROL_MIN_TIME")
	public void setRolMinTime(long rolMinTime) {
		this.rolMinTime = rolMinTime;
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
	public void setIsActive(String isActive)
	{
		this.isActive = isActive;
	}
	
}
