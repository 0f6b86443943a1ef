/*
 * Holds one row of the INVENTORY_STOCKS table: opening, inward, outward and closing quantities and
 * values for an inventory entry, with a batch number, a godown id and a pricing id. Seventeen
 * fields carry @Fields column tags. Fifteen more fields, from godownName to categoryId, have no
 * @Fields tag and are reachable only through setters tagged with @Column names such as
 * GODOWN_NAME, ITEM_NAME and UNIT. All values are stored as given and returned unchanged. The
 * class never computes one figure from another, so callers must set every quantity and value
 * themselves.
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryStocks;

@Table(tableName = "INVENTORY_STOCKS")
public class InvStock implements T__InventoryStocks {

    @Identity
    @Fields(column = "ID")
    private long id = 0;

    @Fields(column = "INV_ID")
    private long invId = 0;

    /**
     * PRICING_ID is stored as a plain long. This class does not look up or check the row it names.
     */
    @Fields(column = "PRICING_ID")
    private long pricingId = 0;

    /**
     * Starts as "N/A", the same default that InvPrice uses for its BATCH_NO field.
     */
    @Fields(column = "BATCH_NO")
    private String batchNO = "N/A";

    /**
     * GODOWN_ID starts at 1, not 0, so a new instance already points at godown 1 before anything
     * is set.
     */
    @Fields(column = "GODOWN_ID")
    private long godownId = 1;

    /**
     * The four stock quantities are independent doubles. Nothing here keeps closingStock equal to
     * openingStock + inwardStock - outwardStock: for example, opening 10, inward 5 and outward 3
     * still leave closingStock at 0 until it is set to 12.
     */
    @Fields(column = "OPENING_STOCK")
    private double openingStock = 0;

    @Fields(column = "INWARD_STOCK")
    private double inwardStock = 0;

    @Fields(column = "OUTWARD_STOCK")
    private double outwardStock = 0;

    @Fields(column = "CLOSING_STOCK")
    private double closingStock = 0;

    /**
     * The value columns mirror the quantity columns and are likewise set one by one. None is
     * derived from a quantity or a price in this class.
     */
    @Fields(column = "OPENING_VALUE")
    private double openingValue = 0;

    @Fields(column = "INWARD_VALUE")
    private double inwardValue = 0;

    @Fields(column = "OUTWARD_VALUE")
    private double outwardValue = 0;

    @Fields(column = "CLOSING_VALUE")
    private double closingValue = 0;

    /**
     * The audit fields start at 0 and are never stamped automatically.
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
     * The active flag is kept as text, starting at "Y".
     */
    @Fields(column = "IS_ACTIVE")
    private String isActive = "Y";

    private String godownName = "";
    private double productValue = 0;
    private String itemCode = "";
    private String itemName = "";
    /**
     * itemUnit and itemAltUnit are filled by setters tagged UNIT and ALT_UNIT, the same column
     * names that InvUnits uses.
     */
    private String itemUnit = "";
    private String itemAltUnit = "";
    /**
     * This field starts at 0, while InvUnits starts its conversion at 1. A caller that divides by
     * this value before it is set gets an infinite or NaN result.
     */
    private double itemUnitConversion = 0;
    /**
     * Filled by the setter tagged UNIT_DECIMAL_SCALE, not by a column named after the field.
     */
    private int itemUnitScale = 0;
    private String packing = "";
    private String supplyType = "";
    private String maintainStock = "";
    private String groupName = "";
    private String categoryName = "";
    private long groupId = 0;
    private long categoryId = 0;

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
     * @return the pricingId
     */
    public long getPricingId() {
        return pricingId;
    }

    /**
     * @return the batchNO
     */
    public String getBatchNO() {
        return batchNO;
    }

    /**
     * @return the godownId
     */
    public long getGodownId() {
        return godownId;
    }

    /**
     * @return the openingStock
     */
    public double getOpeningStock() {
        return openingStock;
    }

    /**
     * @return the inwardStock
     */
    public double getInwardStock() {
        return inwardStock;
    }

    /**
     * @return the outwardStock
     */
    public double getOutwardStock() {
        return outwardStock;
    }

    /**
     * @return the closingStock
     */
    public double getClosingStock() {
        return closingStock;
    }

    /**
     * @return the openingValue
     */
    public double getOpeningValue() {
        return openingValue;
    }

    /**
     * @return the inwardValue
     */
    public double getInwardValue() {
        return inwardValue;
    }

    /**
     * @return the outwardValue
     */
    public double getOutwardValue() {
        return outwardValue;
    }

    /**
     * @return the closingValue
     */
    public double getClosingValue() {
        return closingValue;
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
     * @return the godownName
     */
    public String getGodownName() {
        return godownName;
    }

    /**
     * @return the productValue
     */
    public double getProductValue() {
        return productValue;
    }

    /**
     * @return the itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @return the itemName
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * @return the itemUnit
     */
    public String getItemUnit() {
        return itemUnit;
    }

    /**
     * @return the itemAltUnit
     */
    public String getItemAltUnit() {
        return itemAltUnit;
    }

    /**
     * @return the itemUnitConversion
     */
    public double getItemUnitConversion() {
        return itemUnitConversion;
    }

    /**
     * @return the itemUnitScale
     */
    public int getItemUnitScale() {
        return itemUnitScale;
    }

    /**
     * @return the packing
     */
    public String getPacking() {
        return packing;
    }

    /**
     * @return the supplyType
     */
    public String getSupplyType() {
        return supplyType;
    }

    /**
     * @return the maintainStock
     */
    public String getMaintainStock() {
        return maintainStock;
    }

    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * @return the categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @return the groupId
     */
    public long getGroupId() {
        return groupId;
    }

    /**
     * @return the categoryId
     */
    public long getCategoryId() {
        return categoryId;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "INV_ID")
    public void setInvId(long invId) {
        this.invId = invId;
    }

    @Column(name = "PRICING_ID")
    public void setPricingId(long pricingId) {
        this.pricingId = pricingId;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNO(String batchNO) {
        this.batchNO = batchNO;
    }

    @Column(name = "GODOWN_ID")
    public void setGodownId(long godownId) {
        this.godownId = godownId;
    }

    @Column(name = "OPENING_STOCK")
    public void setOpeningStock(double openingStock) {
        this.openingStock = openingStock;
    }

    @Column(name = "INWARD_STOCK")
    public void setInwardStock(double inwardStock) {
        this.inwardStock = inwardStock;
    }

    @Column(name = "OUTWARD_STOCK")
    public void setOutwardStock(double outwardStock) {
        this.outwardStock = outwardStock;
    }

    @Column(name = "CLOSING_STOCK")
    public void setClosingStock(double closingStock) {
        this.closingStock = closingStock;
    }

    @Column(name = "OPENING_VALUE")
    public void setOpeningValue(double openingValue) {
        this.openingValue = openingValue;
    }

    @Column(name = "INWARD_VALUE")
    public void setInwardValue(double inwardValue) {
        this.inwardValue = inwardValue;
    }

    @Column(name = "OUTWARD_VALUE")
    public void setOutwardValue(double outwardValue) {
        this.outwardValue = outwardValue;
    }

    @Column(name = "CLOSING_VALUE")
    public void setClosingValue(double closingValue) {
        this.closingValue = closingValue;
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

    @Column(name = "GODOWN_NAME")
    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    @Column(name = "PRODUCT_VALUE")
    public void setProductValue(double productValue) {
        this.productValue = productValue;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * The column name UNIT differs from the field name itemUnit. A search for the field name alone
     * will not find this column.
     */
    @Column(name = "UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    @Column(name = "ALT_UNIT")
    public void setItemAltUnit(String itemAltUnit) {
        this.itemAltUnit = itemAltUnit;
    }

    /**
     * UNIT_CONVERSION and UNIT_DECIMAL_SCALE differ from the CONVERSION and DECIMAL_SCALE columns
     * declared in InvUnits.
     */
    @Column(name = "UNIT_CONVERSION")
    public void setItemUnitConversion(double itemUnitConversion) {
        this.itemUnitConversion = itemUnitConversion;
    }

    @Column(name = "UNIT_DECIMAL_SCALE")
    public void setItemUnitScale(int itemUnitScale) {
        this.itemUnitScale = itemUnitScale;
    }

    @Column(name = "PACKING")
    public void setPacking(String packing) {
        this.packing = packing;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "MAINTAIN_STOCK")
    public void setMaintainStock(String maintainStock) {
        this.maintainStock = maintainStock;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Column(name = "CATEGORY_NAME")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * groupId and categoryId start at 0 and are stored as given, with no lookup.
     */
    @Column(name = "GROUP_ID")
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Column(name = "CATEGORY_ID")
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

}
