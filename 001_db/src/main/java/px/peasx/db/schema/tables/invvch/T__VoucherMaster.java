/*
 * Declares the VOUCHER_MASTER table as column-name constants whose values equal their own names,
 * each carrying its SQL type text in a DataType annotation. Callers can name a column through the
 * constant instead of a literal.
 */
package px.peasx.db.schema.tables.invvch;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "VOUCHER_MASTER")
public interface T__VoucherMaster {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	/**
	 * The type text declares no foreign key, so the schema does not check PARENT_ID against any
	 * other table's ID.
	 */
	@DataType(type = "BIGINT")
	public final static String PARENT_ID = "PARENT_ID";

	@DataType(type = "VARCHAR(30)")
	public final static String PARENT_TYPE = "PARENT_TYPE";

	@DataType(type = "VARCHAR(40)")
	public final static String VOUCHER_NAME = "VOUCHER_NAME";

	@DataType(type = "VARCHAR(40)")
	public final static String PRINT_NAME = "PRINT_NAME";

	@DataType(type = "VARCHAR(100)")
	public final static String DESCRIPTION = "DESCRIPTION";

	@DataType(type = "VARCHAR(3)")
	public final static String AUTO_NUM = "AUTO_NUM";

	@DataType(type = "INTEGER")
	public final static String START_NUM = "START_NUM";

	@DataType(type = "VARCHAR(3)")
	public final static String ADD_FY = "ADD_FY";

	@DataType(type = "VARCHAR(10)")
	public final static String VCH_PREFIX = "VCH_PREFIX";

	@DataType(type = "VARCHAR(3)")
	public final static String IS_DEFAULT = "IS_DEFAULT";

	@DataType(type = "VARCHAR(3)")
	public final static String AFFECT_LEDGER = "AFFECT_LEDGER";

	@DataType(type = "VARCHAR(3)")
	public final static String AFFECT_STOCK = "AFFECT_STOCK";
	
	/**
	 * Unlike the VARCHAR(3) flag columns above, which have no default, this column stores 'Y' when
	 * an insert leaves it out.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
