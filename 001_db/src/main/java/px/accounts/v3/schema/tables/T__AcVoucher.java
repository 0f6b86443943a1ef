/*
 * Names the AC_VOUCHER table's columns: a voucher row that carries one debit ledger id, one credit
 * ledger id and a single AMOUNT between them, plus note and audit fields.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "AC_VOUCHER")
public interface T__AcVoucher {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(20)")
	public final static String VCH_TYPE = "VCH_TYPE";

	@DataType(type = "VARCHAR(50)")
	public final static String VCH_NO = "VCH_NO";

	/**
	 * A BIGINT number rather than an SQL date, like the audit times below.
	 */
	@DataType(type = "BIGINT")
	public final static String LONGDATE = "LONGDATE";

	@DataType(type = "BIGINT")
	public final static String DR_LEDGER_ID = "DR_LEDGER_ID";

	@DataType(type = "BIGINT")
	public final static String CR_LEDGER_ID = "CR_LEDGER_ID";

	@DataType(type = "DOUBLE")
	public final static String AMOUNT = "AMOUNT";

	@DataType(type = "VARCHAR(250)")
	public final static String NOTE = "NOTE";

	@DataType(type = "BIGINT")
	public final static String CREATE_ON = "CREATE_ON";

	@DataType(type = "BIGINT")
	public final static String CREATE_BY = "CREATE_BY";

	@DataType(type = "BIGINT")
	public final static String MODIFY_ON = "MODIFY_ON";

	@DataType(type = "BIGINT")
	public final static String MODIFY_BY = "MODIFY_BY";

	/**
	 * Defaults to 'Y' when an insert leaves it out.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
