/*
 * Serves as the ledger model for reads and writes: LedgerList and LedgerList__POS fill lists of it
 * through DbList, LedgerLoader loads one through DbModel and then replaces its balance and crdr
 * from LedgerBalance, and LedgerSave inserts it and copies its address fields into a
 * LedgerAddress. Fields tagged with @Fields are LEDGER_MASTER columns; the untagged ones take
 * values only through setters, most of which name a view column with @Column.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__LedgerMaster;

// a ledger with its group, address and balance, as the ledger views give it
@Table(tableName = "LEDGER_MASTER")
public class Ledgers implements T__LedgerMaster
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

	@Fields(column = "CHILD_GROUP_ID")
	long childGroupId = 0;

	@Fields(column = "NATURE")
	String nature = "";

	@Fields(column = "INVENTORY_VALUE")
	String inventoryValue = "NO";

	@Fields(column = "COST_CENTER")
	String costCenter = "NO";

	@Fields(column = "TAX_RATE")
	double taxRate = 0;

	@Fields(column = "INTEREST_RATE")
	double interestRate = 0;

	@Fields(column = "SHOW_IN_SALE")
	String showInSale = "YES";

	@Fields(column = "IS_ACTIVE")
	String isActive = "Y";

	// NOT IN LEDGER_MASTER
	String groupName = "";
	String crdr = "Dr";
	double opening = 0;
	double debit = 0;
	double credit = 0;
	/**
	 * After LedgerLoader.getLedger this holds Math.abs of the LedgerBalance sum, so it is not
	 * negative there and the side is in crdr: -250 gives 250 and "Cr".
	 */
	double balance = 0;

	String address = "";
	String city = "";
	String state = "";
	/**
	 * An int, copied as is into LedgerAddress.stateCode by LedgerSave.
	 */
	int stateCode = 0;
	String zip = "";
	String phoneNo = "";
	String email = "";
	String gstn = "";
	/**
	 * "Unregistered" unless set; LedgerSave passes it on to the address row.
	 */
	String gstRegType = "Unregistered";
	String panItNo = "";
	String salesTaxNo = "";
	String cstNo = "";

	String memberType = "";
	String memberNo = "";
	String customerType = "";
	double membershipAmount = 0;

	@Column(name = "ID")
	public void setId(long id) { this.id = id; }

	@Column(name = "LEDGER_NAME")
	public void setLedgerName(String ledgerName) { this.ledgerName = ledgerName; }

	@Column(name = "LEDGER_ALIAS")
	public void setLedgerAlias(String ledgerAlias) { this.ledgerAlias = ledgerAlias; }

	@Column(name = "PARENT_GROUP_ID")
	public void setParentGroupId(long parentGroupId) { this.parentGroupId = parentGroupId; }

	/**
	 * Tagged LEDGER_GROUP rather than CHILD_GROUP_ID, tying childGroupId to the view column that
	 * LedgerList and the POS search filter on.
	 */
	@Column(name = "LEDGER_GROUP")
	public void setChildGroupId(long childGroupId) { this.childGroupId = childGroupId; }

	@Column(name = "NATURE")
	public void setNature(String nature) { this.nature = nature; }

	@Column(name = "INVENTORY_VALUE")
	public void setInventoryValue(String inventoryValue) { this.inventoryValue = inventoryValue; }

	@Column(name = "COST_CENTER")
	public void setCostCenter(String costCenter) { this.costCenter = costCenter; }

	@Column(name = "TAX_RATE")
	public void setTaxRate(double taxRate) { this.taxRate = taxRate; }

	@Column(name = "INTEREST_RATE")
	public void setInterestRate(double interestRate) { this.interestRate = interestRate; }

	@Column(name = "SHOW_IN_SALE")
	public void setShowInSale(String showInSale) { this.showInSale = showInSale; }

	@Column(name = "IS_ACTIVE")
	public void setIsActive(String isActive) { this.isActive = isActive; }

	/**
	 * GROUP_NAME is a view column; LEDGER_MASTER's own fields hold no group name.
	 */
	@Column(name = "GROUP_NAME")
	public void setGroupName(String groupName) { this.groupName = groupName; }

	public void setCrdr(String crdr) { this.crdr = crdr; }

	public void setOpening(double opening) { this.opening = opening; }

	@Column(name = "DEBIT")
	public void setDebit(double debit) { this.debit = debit; }

	@Column(name = "CREDIT")
	public void setCredit(double credit) { this.credit = credit; }

	/**
	 * LedgerLoader calls this with the absolute summed balance, replacing what the view gave.
	 */
	@Column(name = "BALANCE")
	public void setBalance(double balance) { this.balance = balance; }

	@Column(name = "ADDRESS")
	public void setAddress(String address) { this.address = address; }

	@Column(name = "CITY")
	public void setCity(String city) { this.city = city; }

	@Column(name = "STATE")
	public void setState(String state) { this.state = state; }

	@Column(name = "STATE_CODE")
	public void setStateCode(int stateCode) { this.stateCode = stateCode; }

	@Column(name = "ZIP")
	public void setZip(String zip) { this.zip = zip; }

	@Column(name = "PHONE_NO")
	public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }

	@Column(name = "EMAIL")
	public void setEmail(String email) { this.email = email; }

	@Column(name = "GSTN")
	public void setGstn(String gstn) { this.gstn = gstn; }

	@Column(name = "GST_REG_TYPE")
	public void setGstRegType(String gstRegType) { this.gstRegType = gstRegType; }

	@Column(name = "PAN_IT_NO")
	public void setPanItNo(String panItNo) { this.panItNo = panItNo; }

	@Column(name = "SALES_TAX_NO")
	public void setSalesTaxNo(String salesTaxNo) { this.salesTaxNo = salesTaxNo; }

	@Column(name = "CST_NO")
	public void setCstNo(String cstNo) { this.cstNo = cstNo; }

	public long getId() { return id; }
	public String getLedgerName() { return ledgerName; }
	public String getLedgerAlias() { return ledgerAlias; }
	public long getParentGroupId() { return parentGroupId; }
	public long getChildGroupId() { return childGroupId; }
	public String getNature() { return nature; }
	public String getInventoryValue() { return inventoryValue; }
	public String getCostCenter() { return costCenter; }
	public double getTaxRate() { return taxRate; }
	public double getInterestRate() { return interestRate; }
	public String getShowInSale() { return showInSale; }
	public String getIsActive() { return isActive; }
	public String getGroupName() { return groupName; }
	public String getCrdr() { return crdr; }
	public double getOpening() { return opening; }
	public double getDebit() { return debit; }
	public double getCredit() { return credit; }
	public double getBalance() { return balance; }

	public String getAddress() { return address; }
	public String getCity() { return city; }
	public String getState() { return state; }
	public int getStateCode() { return stateCode; }
	public String getZip() { return zip; }
	public String getPhoneNo() { return phoneNo; }
	public String getEmail() { return email; }
	public String getGstn() { return gstn; }
	public String getGstRegType() { return gstRegType; }
	public String getPanItNo() { return panItNo; }
	public String getSalesTaxNo() { return salesTaxNo; }
	public String getCstNo() { return cstNo; }

	public String getMemberType() { return memberType; }
	public String getMemberNo() { return memberNo; }
	public String getCustomerType() { return customerType; }
	public double getMembershipAmount() { return membershipAmount; }
}
