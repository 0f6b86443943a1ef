/*
 * Names the AC_VCH_REF table and its seven columns; each constant is the column name, and the
 * @DataType on it carries the SQL type, key and default for the schema package to read.
 */
package px.accounts.v3.schema.tables;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "AC_VCH_REF")
public interface T__AcVchRef {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String LEDGER_ID = "LEDGER_ID";

	@DataType(type = "VARCHAR(20)")
	public final static String REF_TYPE = "REF_TYPE";

	@DataType(type = "VARCHAR(50)")
	public final static String REF_NO = "REF_NO";

	/**
	 * Held as a BIGINT number, not an SQL date.
	 */
	@DataType(type = "BIGINT")
	public final static String REF_DUE_DATE = "REF_DUE_DATE";

	@DataType(type = "DOUBLE")
	public final static String AMOUNT = "AMOUNT";

	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
