/*
 * Names the LEDGER_ACCOUNT columns: one posting line per row, carrying the voucher's serial, date,
 * type, group and number, the ledger it hits, its debit or credit, and audit and active fields.
 * VchLedger builds these lines and switches them off by ID through IS_ACTIVE rather than deleting
 * them.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_ACCOUNT")
public interface T__LedgerAccount {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String SL_NO = "SL_NO";

	@DataType(type = "BIGINT")
	public final static String LONGDATE = "LONGDATE";

	@DataType(type = "VARCHAR(250)")
	public final static String PARTICULARS = "PARTICULARS";

	@DataType(type = "VARCHAR(250)")
	public final static String NOTE = "NOTE";

	@DataType(type = "VARCHAR(40)")
	public final static String VOUCHER_TYPE = "VOUCHER_TYPE";

	@DataType(type = "INTEGER")
	public final static String VOUCHER_GROUP = "VOUCHER_GROUP";

	@DataType(type = "VARCHAR(50)")
	public final static String VOUCHER_NO = "VOUCHER_NO";

	@DataType(type = "VARCHAR(20)")
	public final static String REF_TYPE = "REF_TYPE";

	@DataType(type = "BIGINT")
	public final static String REF_DUE_DATE = "REF_DUE_DATE";

	@DataType(type = "BIGINT")
	public final static String LEDGER_ID = "LEDGER_ID";

	/**
	 * DEBIT and CREDIT default to 0, and VchLedger.post fills at most one of them from a signed
	 * amount.
	 */
	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String CREDIT = "CREDIT";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String DEBIT = "DEBIT";

	/**
	 * Two characters, enough for the Dr or Cr that post writes.
	 */
	@DataType(type = "VARCHAR(2)")
	public final static String CRDR = "CRDR";

	/**
	 * Signed: post stores the amount itself, positive for a debit and negative for a credit.
	 */
	@DataType(type = "DOUBLE")
	public final static String BALANCE = "BALANCE";

	@DataType(type = "DOUBLE")
	public final static String REF_PAID_TOTAL = "REF_PAID_TOTAL";

	@DataType(type = "DOUBLE")
	public final static String REF_BALANCE_TOTAL = "REF_BALANCE_TOTAL";

	@DataType(type = "BIGINT")
	public final static String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public final static String CREATE_BY = "CREATE_BY";

	@DataType(type = "BIGINT")
	public final static String MODIFY_ON = "MODIFY_ON";

	@DataType(type = "BIGINT")
	public final static String MODIFY_BY = "MODIFY_BY";

	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
