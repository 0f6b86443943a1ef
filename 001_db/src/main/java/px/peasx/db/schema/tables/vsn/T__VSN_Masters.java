/*
 * Names the VSN_MASTERS columns through constants whose values equal their own names, each tagged
 * with its SQL type text.
 */
package px.peasx.db.schema.tables.vsn;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "VSN_MASTERS")
public interface T__VSN_Masters {

	@DataType(type = "BIGINT PRIMARY KEY")
	public final static String ID = "ID";

	@DataType(type = "VARCHAR(50)")
	public final static String GROUP_NAME = "GROUP_NAME";

	@DataType(type = "VARCHAR(100)")
	public final static String DESCRIPTION = "DESCRIPTION";

	/**
	 * An insert that omits this column stores 'Y'.
	 */
	@DataType(type = "VARCHAR(1) DEFAULT 'Y'")
	public final static String IS_ACTIVE = "IS_ACTIVE";

}
