/*
 * Models one ADDRESS_BOOK row of a ledger's contact and tax registration details, each field tied
 * to its column by @Fields and each setter by @Column. LedgerSave builds one for each ledger it
 * inserts, giving it a new AutoIncrement id and the ledger's id, and copies the matching fields
 * from the Ledgers object.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__AddressBook;

@Table(tableName = "ADDRESS_BOOK")
public class LedgerAddress implements T__AddressBook
{

	@Identity
	@Fields(column = "ID")
	long id = 0;

	@Fields(column = "LEDGER_ID")
	long ledgerId = 0;

	@Fields(column = "ADDRESS")
	String address = "";

	@Fields(column = "CITY")
	String city = "";

	@Fields(column = "STATE")
	String state = "";

	@Fields(column = "STATE_CODE")
	int stateCode = 0;

	@Fields(column = "ZIP")
	String zip = "";

	@Fields(column = "PHONE_NO")
	String phoneNo = "";

	@Fields(column = "EMAIL")
	String email = "";

	@Fields(column = "GSTN")
	String gstn = "";

	@Fields(column = "GST_REG_TYPE")
	String gstRegType = "Unregistered";

	@Fields(column = "PAN_IT_NO")
	String panItNo = "";

	@Fields(column = "SALES_TAX_NO")
	String salesTaxNo = "";

	@Fields(column = "CST_NO")
	String cstNo = "";

	@Fields(column = "LICENCE_NO")
	String licenceNo = "";

	@Column(name = "ID")
	public void setId(long id) { this.id = id; }

	@Column(name = "LEDGER_ID")
	public void setLedgerId(long ledgerId) { this.ledgerId = ledgerId; }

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

	@Column(name = "LICENCE_NO")
	public void setLicenceNo(String licenceNo) { this.licenceNo = licenceNo; }

	public long getId() { return id; }
	public long getLedgerId() { return ledgerId; }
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
	public String getLicenceNo() { return licenceNo; }
}
