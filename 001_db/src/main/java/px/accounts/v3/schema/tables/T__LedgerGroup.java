/*
 * Names the LEDGER_GROUP columns: a group's name and nature, a PARENT_ID link and two short flags.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "LEDGER_GROUP")
public interface T__LedgerGroup {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String PARENT_ID = "PARENT_ID";

	@DataType(type = "VARCHAR(100)")
	public final static String GROUP_NAME = "GROUP_NAME";

	@DataType(type = "VARCHAR(20)")
	public final static String NATURE = "NATURE";

	/**
	 * VARCHAR(3) flags; unlike the ledger tables, this table has no IS_ACTIVE column.
	 */
	@DataType(type = "VARCHAR(3)")
	public final static String HAS_ADDRESS = "HAS_ADDRESS";

	@DataType(type = "VARCHAR(3)")
	public final static String INTEREST = "INTEREST";

}
