/*
 * Names the LEDGER_MASTER columns: a ledger's name and alias, its parent and child group ids, its
 * nature and type, a set of VARCHAR(3) flags, rates and a credit limit, stored running totals, and
 * audit and active fields.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_MASTER")
public interface T__LedgerMaster {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(250)")
	public final static String LEDGER_NAME = "LEDGER_NAME";

	@DataType(type = "VARCHAR(250)")
	public final static String LEDGER_ALIAS = "LEDGER_ALIAS";

	/**
	 * Each ledger has two separate group ids, and the schema does not check either against
	 * LEDGER_GROUP.
	 */
	@DataType(type = "BIGINT")
	public final static String PARENT_GROUP_ID = "PARENT_GROUP_ID";

	@DataType(type = "BIGINT")
	public final static String CHILD_GROUP_ID = "CHILD_GROUP_ID";

	@DataType(type = "VARCHAR(20)")
	public final static String NATURE = "NATURE";

	@DataType(type = "VARCHAR(50)")
	public final static String LEDGER_TYPE = "LEDGER_TYPE";

	@DataType(type = "VARCHAR(3)")
	public final static String IS_VISIBLE = "IS_VISIBLE";

	@DataType(type = "VARCHAR(3)")
	public final static String INVENTORY_VALUE = "INVENTORY_VALUE";

	@DataType(type = "VARCHAR(3)")
	public final static String GST_APPLICABLE = "GST_APPLICABLE";

	@DataType(type = "VARCHAR(3)")
	public final static String COST_CENTER = "COST_CENTER";

	/**
	 * Rates and the credit limit default to 0, so a ledger saved without them reads as zero, not
	 * NULL.
	 */
	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String TAX_RATE = "TAX_RATE";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String INTEREST_RATE = "INTEREST_RATE";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String CREDIT_LIMIT = "CREDIT_LIMIT";

	@DataType(type = "VARCHAR(3)")
	public final static String CAN_EDIT_FROM_LEDGER_MASTER = "CAN_EDIT_FROM_LEDGER_MASTER";

	@DataType(type = "VARCHAR(3)")
	public final static String SHOW_IN_LEDGER_MASTER = "SHOW_IN_LEDGER_MASTER";

	@DataType(type = "VARCHAR(3)")
	public final static String SHOW_IN_SALE = "SHOW_IN_SALE";

	/**
	 * Stored totals with a default of 0; nothing in this table recomputes them from
	 * LEDGER_ACCOUNT.
	 */
	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String TOTAL_DEBIT = "TOTAL_DEBIT";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String TOTAL_CREDIT = "TOTAL_CREDIT";

	@DataType(type = "DOUBLE DEFAULT 0")
	public final static String BALANCE = "BALANCE";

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
