/*
 * Names the columns of the INV_VOUCHER_SETUP table. Each constant's value is its own column name,
 * and its @DataType gives the SQL type. ID is the BIGINT key; the other columns hold a group, a
 * voucher id, a default godown and default ledger ids. IS_ACTIVE defaults to 'Y'.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "INV_VOUCHER_SETUP")
public interface T__InvVoucherSetup {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "INTEGER")
	public final static String GROUP_ID = "GROUP_ID";

	@DataType(type = "BIGINT")
	public final static String VOUCHER_ID = "VOUCHER_ID";

	@DataType(type = "BIGINT")
	public final static String DEFAULT_GODOWN = "DEFAULT_GODOWN";

	@DataType(type = "BIGINT")
	public final static String PARTY_LEDGER_ID = "PARTY_LEDGER_ID";

	@DataType(type = "BIGINT")
	public final static String AC_LEDGER_ID = "AC_LEDGER_ID";

	@DataType(type = "BIGINT")
	public final static String TAX_LEDGER_ID = "TAX_LEDGER_ID";

	@DataType(type = "BIGINT")
	public final static String EXTRA_CHARGE_LEDGER_ID = "EXTRA_CHARGE_LEDGER_ID";

	@DataType(type = "BIGINT")
	public final static String ADJUSTMENT_LEDGER_ID = "ADJUSTMENT_LEDGER_ID";

	@DataType(type = "BIGINT")
	public final static String ROUND_OFF_LEDGER_ID = "ROUND_OFF_LEDGER_ID";

	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
