/*
 * Maps one INVENTORY_CATEGORY row. Each stored field carries @Fields with its column, and the
 * setter for that field carries @Column with the same name, so a column rename must change both
 * annotations. A new category defaults to the GOODS supply type, with stock maintained and the
 * IS_ACTIVE flag set to "Y".
 */
package px.peasx.db.models.inv;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.peasx.db.schema.tables.inv.T__InventoryCategory;

@Table(tableName = "INVENTORY_CATEGORY")
public class InvCategory implements T__InventoryCategory
{

	@Identity
	@Fields(column = "ID")
	long id = 0;
	
	@Fields(column = "P_ID")
	long pid = 0;
	
	@Fields(column = "CATEGORY_NAME")
	String categoryName = "";
	
	@Fields(column = "SUPPLY_TYPE")
	String supplyType = InvCategory.SupplyTypes.GOODS;
	
	@Fields(column = "MAINTAIN_STOCK")
	String maintainStock = "YES";
	
	@Fields(column = "IS_ACTIVE")
	String isActive = "Y";
	
	// NOT IN DB
	long groupId = 0;
	String groupName = "";
	
	@Column(name = "ID")
	public void setId(long id) { this.id = id; }
	
	@Column(name = "P_ID")
	public void setPid(long pid) { this.pid = pid; }
	
	@Column(name = "CATEGORY_NAME")
	public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
	
	@Column(name = "SUPPLY_TYPE")
	public void setSupplyType(String supplyType) { this.supplyType = supplyType; }
	
	@Column(name = "MAINTAIN_STOCK")
	public void setMaintainStock(String maintainStock) { this.maintainStock = maintainStock; }
	
	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) { this.isActive = isActive; }
	
	@Column(name = "GROUP_ID")
	public void setGroupId(long groupId) { this.groupId = groupId; }
	
	@Column(name = "GROUP_NAME")
	public void setGroupName(String groupName) { this.groupName = groupName; }
	
	public long getId() { return id; }
	public long getPid() { return pid; }
	public String getCategoryName() { return categoryName; }
	public String getSupplyType() { return supplyType; }
	public String getMaintainStock() { return maintainStock; }
	public String getIsActive() { return isActive; }
	
	public long getGroupId() { return groupId; }
	public String getGroupName() { return groupName; }
	
	/**
	 * Supply type strings for the SUPPLY_TYPE column. listOfTypes holds all five in declaration
	 * order with GOODS first; GOODS is also the default supply type of both InvCategory and
	 * InvMaster.
	 */
	public interface SupplyTypes
	{
		String GOODS = "GOODS";
		String SERVICE = "SERVICE";
		String BILL_SUNDRY = "BILL-SUNDRY";
		String ROW_MATERIAL = "ROW-MATERIAL";
		String FIXED_ASSETS = "FIXED-ASSETS";
		
		String[] listOfTypes = new String[]
		{
			GOODS,
			SERVICE,
			BILL_SUNDRY,
			ROW_MATERIAL,
			FIXED_ASSETS
		};
	}
}
