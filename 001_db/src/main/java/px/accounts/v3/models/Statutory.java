/*
 * Models one STATUTORY_MASTER tax row: four text fields for type, name, nature and taxability plus
 * six numeric fields for integrated, state and central tax, cess, VAT and a total, each field tied
 * to its column by @Fields and each setter by @Column. TaxList loads every row of the table into
 * these objects in ID order.
 */
package px.accounts.v3.models;

import com.peasx.desktop.db2.schema.Column;
import com.peasx.desktop.db2.schema.Fields;
import com.peasx.desktop.db2.schema.Identity;
import com.peasx.desktop.db2.schema.Table;

import px.accounts.v3.schema.tables.T__Statutory;

@Table(tableName = "STATUTORY_MASTER")
public class Statutory implements T__Statutory
{

	@Identity
	@Fields(column = "ID")
	long id = 0;

	@Fields(column = "TAX_TYPE")
	String taxType = "";

	@Fields(column = "TAX_NAME")
	String taxName = "";

	@Fields(column = "TAX_NATURE")
	String taxNature = "";

	@Fields(column = "TAXABILITY")
	String taxability = "";

	@Fields(column = "INTEGRATED_TAX")
	double integratedTax = 0;

	@Fields(column = "STATE_TAX")
	double stateTax = 0;

	@Fields(column = "CENTRAL_TAX")
	double centralTax = 0;

	@Fields(column = "CESS")
	double cess = 0;

	@Fields(column = "VAT")
	double vat = 0;

	@Fields(column = "TOTAL_TAX")
	double totalTax = 0;

	@Column(name = "ID")
	public void setId(long id) { this.id = id; }

	@Column(name = "TAX_TYPE")
	public void setTaxType(String taxType) { this.taxType = taxType; }

	@Column(name = "TAX_NAME")
	public void setTaxName(String taxName) { this.taxName = taxName; }

	@Column(name = "TAX_NATURE")
	public void setTaxNature(String taxNature) { this.taxNature = taxNature; }

	@Column(name = "TAXABILITY")
	public void setTaxability(String taxability) { this.taxability = taxability; }

	@Column(name = "INTEGRATED_TAX")
	public void setIntegratedTax(double integratedTax) { this.integratedTax = integratedTax; }

	@Column(name = "STATE_TAX")
	public void setStateTax(double stateTax) { this.stateTax = stateTax; }

	@Column(name = "CENTRAL_TAX")
	public void setCentralTax(double centralTax) { this.centralTax = centralTax; }

	@Column(name = "CESS")
	public void setCess(double cess) { this.cess = cess; }

	@Column(name = "VAT")
	public void setVat(double vat) { this.vat = vat; }

	@Column(name = "TOTAL_TAX")
	public void setTotalTax(double totalTax) { this.totalTax = totalTax; }

	public long getId() { return id; }
	public String getTaxType() { return taxType; }
	public String getTaxName() { return taxName; }
	public String getTaxNature() { return taxNature; }
	public String getTaxability() { return taxability; }
	public double getIntegratedTax() { return integratedTax; }
	public double getStateTax() { return stateTax; }
	public double getCentralTax() { return centralTax; }
	public double getCess() { return cess; }
	public double getVat() { return vat; }
	public double getTotalTax() { return totalTax; }
}
