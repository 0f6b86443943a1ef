/*
 * Names the ADDRESS_BOOK columns: contact and tax-registration details for a ledger, joined to it
 * through LEDGER_ID.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "ADDRESS_BOOK")
public interface T__AddressBook {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	/**
	 * A plain BIGINT with no unique rule, so the schema allows several address rows for one
	 * ledger.
	 */
	@DataType(type = "BIGINT")
	public final static String LEDGER_ID = "LEDGER_ID";

	@DataType(type = "VARCHAR(250)")
	public final static String ADDRESS = "ADDRESS";

	@DataType(type = "VARCHAR(100)")
	public final static String CITY = "CITY";

	@DataType(type = "VARCHAR(50)")
	public final static String STATE = "STATE";

	/**
	 * An INTEGER code kept beside the free-text STATE; the schema does not tie the two columns
	 * together.
	 */
	@DataType(type = "INTEGER")
	public final static String STATE_CODE = "STATE_CODE";

	@DataType(type = "VARCHAR(20)")
	public final static String ZIP = "ZIP";

	/**
	 * A single VARCHAR(100) per row, so several numbers or addresses must fit in one string.
	 */
	@DataType(type = "VARCHAR(100)")
	public final static String PHONE_NO = "PHONE_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String EMAIL = "EMAIL";

	@DataType(type = "VARCHAR(100)")
	public final static String GSTN = "GSTN";

	@DataType(type = "VARCHAR(50)")
	public final static String GST_REG_TYPE = "GST_REG_TYPE";

	@DataType(type = "VARCHAR(100)")
	public final static String PAN_IT_NO = "PAN_IT_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String SALES_TAX_NO = "SALES_TAX_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String CST_NO = "CST_NO";

	@DataType(type = "VARCHAR(100)")
	public final static String LICENCE_NO = "LICENCE_NO";

}
