/*
 * Names the SYNC_LOG columns through constants whose values equal their own names, each carrying
 * its SQL type in a DataType annotation.
 */
package px.peasx.db.schema.tables.xtra;

import com.peasx.desktop.db2.schema.DataType;
import com.peasx.desktop.db2.schema.Table;

@Table(tableName = "SYNC_LOG")
public interface T__SyncLog {

	/**
	 * The database numbers ID from 1 upward, but unlike DB_LOG the type text declares no PRIMARY
	 * KEY.
	 */
	@DataType(type = "BIGINT GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1)")
	public final static String ID = "ID";

	@DataType(type = "BIGINT")
	public final static String GEN_ID = "GEN_ID";

	@DataType(type = "INTEGER")
	public final static String OPERATION = "OPERATION";

	@DataType(type = "VARCHAR(100)")
	public final static String TABLE_NAME = "TABLE_NAME";

	@DataType(type = "INTEGER")
	public final static String DONE = "DONE";

}
