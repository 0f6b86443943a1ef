/*
 * Models a LEDGER_MASTER row holding only the master's own columns, each field tied to its column
 * by @Fields and each setter by @Column. Ledgers maps the same table but adds TAX_RATE,
 * INTEREST_RATE and fields the views supply, such as group name, address and balance, and tags its
 * child group setter LEDGER_GROUP instead of CHILD_GROUP_ID.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerMaster;

@Table(tableName = "LEDGER_MASTER")
public class LedgerMaster implements T__LedgerMaster
{

	@Identity
	@Fields(column = "ID")
	long id = 0;

	@Fields(column = "LEDGER_NAME")
	String ledgerName = "";

	@Fields(column = "LEDGER_ALIAS")
	String ledgerAlias = "";

	@Fields(column = "PARENT_GROUP_ID")
	long parentGroupId = 0;

	/**
	 * Tagged CHILD_GROUP_ID on both field and setter here, while the setter in Ledgers is tied to
	 * LEDGER_GROUP, the column LedgerList filters on.
	 */
	@Fields(column = "CHILD_GROUP_ID")
	long childGroupId = 0;

	@Fields(column = "NATURE")
	String nature = "";

	@Fields(column = "INVENTORY_VALUE")
	String inventoryValue = "NO";

	@Fields(column = "COST_CENTER")
	String costCenter = "NO";

	@Fields(column = "SHOW_IN_SALE")
	String showInSale = "NO";

	@Fields(column = "IS_ACTIVE")
	String isActive = "Y";

	@Column(name = "ID")
	public void setId(long id) { this.id = id; }

	@Column(name = "LEDGER_NAME")
	public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }

	@Column(name = "LEDGER_ALIAS")
	public void setLedgerAlias(String ledgerAlias) { this.ledgerAlias = ledgerAlias; }

	@Column(name = "PARENT_GROUP_ID")
	public void setParentGroupId(long parentGroupId) { this.parentGroupId = parentGroupId; }

	@Column(name = "CHILD_GROUP_ID")
	public void setChildGroupId(long childGroupId) { this.childGroupId = childGroupId; }

	@Column(name = "NATURE")
	public void setNature(String nature) { this.nature = nature; }

	@Column(name = "INVENTORY_VALUE")
	public void setInventoryValue(String inventoryValue) { this.inventoryValue = inventoryValue; }

	@Column(name = "COST_CENTER")
	public void setCostCenter(String costCenter) { this.costCenter = costCenter; }

	@Column(name = "SHOW_IN_SALE")
	public void setShowInSale(String showInSale) { this.showInSale = showInSale; }

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) { this.isActive = isActive; }

	public long getId() { return id; }
	public String getLedgerName() { return ledgerName; }
	public String getLedgerAlias() { return ledgerAlias; }
	public long getParentGroupId() { return parentGroupId; }
	public long getChildGroupId() { return childGroupId; }
	public String getNature() { return nature; }
	public String getInventoryValue() { return inventoryValue; }
	public String getCostCenter() { return costCenter; }
	public String getShowInSale() { return showInSale; }
	public String getIsActive() { return isActive; }
}
